/*
 * Writes the text to a temporary file and hosts the applet on it with AppletViewer.open. Each
 * result is checked by storing the document to bytes and searching the content.xml entry of that
 * zip. tearDown closes the host window after every test, so stop and destroy always run. Printing
 * is checked by polling the user's PDF folder until a new file appears.
 */
package es.seltedor.openOffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import appletviewer.AppletViewer;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The applet as the page uses it, hosted by the stand-in host on the real office. */
public class AppletOpenOfficeTest {

    /**
     * Each test gets a fresh folder, so the single newFile("document.txt") call in host cannot
     * collide with an earlier file.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AppletOpenOffice applet;

    private void host(String text) throws Exception {
        File document = folder.newFile("document.txt");
        Files.write(document.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // open runs init and then start before it returns, so the returned applet already has the
        // document loaded.
        applet = (AppletOpenOffice) AppletViewer.open(AppletOpenOffice.class.getName(), "url=" + document.toPath().toUri());
    }

    // Closes the host's window, which stops and destroys the applet.
    private void close() {
        // The parent is the Frame that AppletViewer added the applet to.
        Window frame = (Window) applet.getParent();
        // A frame that is already disposed is skipped. destroyStopsTheConnection closes the window
        // itself, and without this check tearDown would send a second close and destroy would run
        // twice.
        if (frame.isDisplayable()) {
            frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
        }
    }

    @After
    public void tearDown() {
        // Null when host failed before it assigned the applet.
        if (applet != null) {
            close();
        }
    }

    private static String content(byte[] odt) throws Exception {
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(odt));
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            if (entry.getName().equals("content.xml")) {
                return new String(zip.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        throw new AssertionError("no content.xml in the stored document");
    }

    private static int count(String text, String word) {
        // The limit -1 keeps trailing empty strings, so a match at the end is still counted. For
        // example, "gato y otro gato" split on "gato" gives three parts, so the count is 2. The
        // word is treated as a regex.
        return text.split(word, -1).length - 1;
    }

    @Test
    public void startOpensTheDocumentOfTheUrlParameter() throws Exception {
        host("Hola mundo");
        assertTrue(applet.isOoconnected());
        assertNotNull(applet.officeBean.getDocument());
        assertTrue(content(applet.storeToByteArray()).contains("Hola mundo"));
    }

    @Test
    public void replaceAllReplacesEveryOccurrence() throws Exception {
        host("gato y otro gato");
        applet.replaceAll("gato", "perro");
        String text = content(applet.storeToByteArray());
        assertEquals(2, count(text, "perro"));
        assertEquals(0, count(text, "gato"));
    }

    @Test
    public void insertFieldWritesTheNameInAngleBracketsAndUndoTakesItOut() throws Exception {
        host("Fecha: ");
        applet.insertField("FECHA");
        // content.xml escapes angle brackets, so the name written as <FECHA> appears as
        // &lt;FECHA&gt;.
        assertTrue(content(applet.storeToByteArray()).contains("&lt;FECHA&gt;"));
        applet.executeDispatch(".uno:Undo");
        assertFalse(content(applet.storeToByteArray()).contains("FECHA"));
    }

    // The cups-pdf printer writes each job as a PDF into the printing user's PDF folder.
    private static boolean printedSince(File output, long since) {
        File[] printed = output.listFiles();
        for (int i = 0; printed != null && i < printed.length; i++) {
            // The >= check counts a file stamped in the same second as since.
            if (printed[i].lastModified() >= since) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void printDocumentPrintsOnTheDefaultPrinter() throws Exception {
        host("Para imprimir");
        File output = new File(System.getProperty("user.home"), "PDF");
        // The time is truncated to whole seconds because file times may have only second
        // resolution. For example, 1700000000123 ms becomes 1700000000000.
        long since = System.currentTimeMillis() / 1000 * 1000;
        applet.printDocument();
        // Polls up to 60 times, one second apart, before the final assert.
        for (int i = 0; i < 60 && !printedSince(output, since); i++) {
            Thread.sleep(1000);
        }
        assertTrue(printedSince(output, since));
    }

    @Test
    public void destroyStopsTheConnection() throws Exception {
        host("Hola");
        close();
        // Closing the window ran destroy, which called stopOOoConnection.
        assertFalse(applet.isOoconnected());
    }

    @Test
    public void bytesStoredOpenAgainWithTheSameText() throws Exception {
        host("Texto guardado");
        byte[] stored = applet.storeToByteArray();
        // The live document is changed after the bytes were taken. Reloading those bytes must
        // bring back the original text, which shows that later edits do not affect the stored
        // copy.
        applet.replaceAll("Texto", "Otro");
        applet.officeBean.loadFromByteArray(stored);
        assertTrue(content(applet.storeToByteArray()).contains("Texto guardado"));
    }
}
