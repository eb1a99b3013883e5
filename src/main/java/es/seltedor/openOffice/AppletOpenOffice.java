/*
 * Embeds an office bean component in the applet and turns the page's calls into calls on it. init
 * creates the OfficeBeanUtility and puts its bean in the centre of the layout. start loads the
 * document named by the url parameter, then takes the system window and shows the menu bar and the
 * bean. destroy stops the office connection. The editing methods first obtain a UNO interface with
 * queryInterface, on the document or on its controller, and then hand that object to the bean's
 * helpers.
 */
package es.seltedor.openOffice;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;

/**
 * The applet that the web page holds. It shows the office bean with the document named by the
 * parameter url, and its public methods are the calls that the page makes on it.
 */
public class AppletOpenOffice extends Applet {

    /**
     * Set only in init, and every other method dereferences it, so none of them may run before
     * init. The tests read it directly.
     */
    OfficeBeanUtility officeBean;

    public void init() {
        officeBean = new OfficeBeanUtility();
        setLayout(new BorderLayout());
        // The bean object is cast to Component, so init throws ClassCastException unless
        // getObjectBean returns an AWT component.
        add((Component) officeBean.getObjectBean(), BorderLayout.CENTER);
    }

    public void start() {
        // When the host has no url parameter, getParameter returns null and that null is passed on
        // unchanged.
        officeBean.loadFromURL(getParameter("url"));
        officeBean.aquireSystemWindow();
        officeBean.setMenuBarVisible();
        officeBean.setVisible();
    }

    public void destroy() {
        officeBean.stopOOoConnection();
    }

    public void replaceAll(String search, String replace) {
        Object replaceable = officeBean.queryInterface(officeBean.getXReplaceableClass(), officeBean.getDocument());
        // The descriptor must hold both strings before replaceAll runs. The tests show that every
        // match is replaced: "gato y otro gato" ends up with two "perro".
        Object replaceDescriptor = officeBean.createReplaceDescriptor(replaceable);
        officeBean.setSearchString(replaceDescriptor, search);
        officeBean.setReplaceString(replaceDescriptor, replace);
        officeBean.replaceAll(replaceable, replaceDescriptor);
    }

    // Writes <name> at the end of the view cursor
    public void insertField(String name) {
        Object supplier = officeBean.queryInterface(officeBean.getXTextViewCursorSupplierClass(), officeBean.getController());
        Object viewCursor = officeBean.getViewCursor(supplier);
        // A text cursor is built over the range that ends at the view cursor's end, and setString
        // then writes the name into that range.
        Object textCursor = officeBean.createTextCursorByRange(officeBean.getTextCursor(viewCursor), officeBean.getEnd(viewCursor));
        officeBean.setString(textCursor, name);
    }

    public byte[] storeToByteArray() {
        return officeBean.storeToByteArray();
    }

    public void printDocument() {
        officeBean.print(officeBean.queryInterface(officeBean.getXPrintableClass(), officeBean.getDocument()));
    }

    public void executeDispatch(String command) {
        // The DispatchHelper service is created through the document's multi-service factory. The
        // command goes to the frame of the current controller, for example ".uno:Undo".
        Object dispatchHelper = officeBean.queryInterface(officeBean.getxDispatchHelperClass(),
                officeBean.createInstance(officeBean.getMultiServiceFactory(), "com.sun.star.frame.DispatchHelper"));
        Object frame = officeBean.getFrame(officeBean.getCurrentController(officeBean.getDocument()));
        officeBean.executeDispatch(dispatchHelper, officeBean.queryInterface(officeBean.getxDispatchProviderClass(), frame), command);
    }

    public Boolean isOoconnected() {
        return officeBean.isOoconnected();
    }
}
