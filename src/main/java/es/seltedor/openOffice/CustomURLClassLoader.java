package es.seltedor.openOffice;

import java.net.URL;
import java.net.URLClassLoader;

/**
 * Loads the office bean and the UNO jars. Directories given to addResourcePath are searched for
 * resources too, so that the bean finds its native library in the office program directory.
 */
public class CustomURLClassLoader extends URLClassLoader {

    public CustomURLClassLoader(URL[] urls) {
        super(urls);
    }

    public void addResourcePath(URL path) {
        addURL(path);
    }
}
