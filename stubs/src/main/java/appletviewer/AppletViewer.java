package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the browser's Java plug-in, the applet's host. It puts the applet into a Frame,
 * answers getParameter from name=value arguments, calls init() and start(), and calls stop() and
 * destroy() when the window is closed. Usage: AppletViewer className [name=value ...]
 */
public class AppletViewer {

    public static void main(String[] args) throws ReflectiveOperationException {
        open(args[0], Arrays.copyOfRange(args, 1, args.length));
    }

    public static Applet open(String className, String... parameters) throws ReflectiveOperationException {
        final Map<String, String> values = new HashMap<String, String>();
        for (String parameter : parameters) {
            int equals = parameter.indexOf('=');
            values.put(parameter.substring(0, equals), parameter.substring(equals + 1));
        }
        final Applet applet = (Applet) Class.forName(className).getDeclaredConstructor().newInstance();
        final Frame frame = new Frame(className);
        applet.setStub(new AppletStub() {
            public boolean isActive() {
                return frame.isShowing();
            }
            // No page holds the applet here, so it has no document or code base.
            public URL getDocumentBase() {
                return null;
            }
            public URL getCodeBase() {
                return null;
            }
            public String getParameter(String name) {
                return values.get(name);
            }
            public AppletContext getAppletContext() {
                return null;
            }
            public void appletResize(int width, int height) {
                applet.setSize(width, height);
            }
        });
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                frame.dispose();
            }
        });
        frame.add(applet);
        frame.setSize(800, 600);
        applet.init();
        frame.setVisible(true);
        applet.start();
        return applet;
    }
}
