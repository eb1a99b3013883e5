/*
 * Checks that addResourcePath widens the resource search. A file in a temporary folder is not
 * found by a loader with no URLs, but it is found once the folder's URL is added.
 */
package es.seltedor.openOffice;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.net.URL;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CustomURLClassLoaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void findsResourcesInAnAddedPathOnlyAfterItIsAdded() throws Exception {
        File dir = folder.newFolder("program");
        new File(dir, "libofficebean.so").createNewFile();
        CustomURLClassLoader loader = new CustomURLClassLoader(new URL[0]);
        // The loader's parent loaders have no such resource either, so the result is null here.
        assertNull(loader.getResource("libofficebean.so"));
        loader.addResourcePath(dir.toURI().toURL());
        assertNotNull(loader.getResource("libofficebean.so"));
    }
}
