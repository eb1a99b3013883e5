package com.sun.star.lib.loader;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the office SDK's installation finder, whose own class cannot be called from
 * outside its package. Only getPath() is written: the office program directory, taken from
 * UNO_PATH, else from the directory of the soffice found on PATH with its links resolved.
 */
public class InstallationFinder {

    public static String getPath() {
        String unoPath = System.getenv("UNO_PATH");
        if (unoPath != null && new File(unoPath).isDirectory()) {
            return unoPath;
        }
        String path = System.getenv("PATH");
        if (path == null) {
            return null;
        }
        for (String dir : path.split(File.pathSeparator)) {
            File soffice = new File(dir, "soffice");
            if (soffice.isFile()) {
                try {
                    return soffice.toPath().toRealPath().getParent().toString();
                } catch (IOException ex) {
                    // an unreadable link: go on with the next directory on PATH
                }
            }
        }
        return null;
    }
}
