/*
 * Finds an office installation at run time, loads the office bean and UNO jars through a custom
 * class loader, and resolves the needed classes and reflected methods once in a static
 * initializer, so the program drives a document bean without compiling against those jars. Each
 * instance creates its own bean, while the loaded classes and Method handles are static and shared
 * by all instances. Instance methods call a cached Method on the bean or on a UNO object the
 * caller passes in, logging reflective errors and returning a default instead of throwing. Callers
 * chain them: load a document, fetch it or its controller, narrow it with queryInterface using a
 * Class from the getters, then replace, insert, print, dispatch or store.
 */
package es.seltedor.openOffice;

import com.sun.star.lib.loader.InstallationFinder;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OfficeBeanUtility {
    
    /**
     * Static, so one loader serves every instance; each Class and Method below comes from it.
     */
    private static CustomURLClassLoader classLoader;
    /**
     * Handles to bean and UNO types that only the custom loader can see, so code elsewhere cannot
     * name them directly. They serve as getMethod parameter types and as queryInterface targets.
     * arrayPropiedades and printOptsClass both end up as the PropertyValue[] class.
     */
    private static Class beanClass,xTextDocumentClass,xReplaceableClass,rangeClass,xTextViewCursorSupplierClass,
            xTextViewCursorClass,xTextCursorClass,unoClass,xTextClass,OfficeDocumentClass,
            xReplaceDescriptorClass,xSearchDescriptorClass,xControllerClass,propiedades,
            arrayPropiedades,xPrintableClass,printOptsClass,xMultiServiceFactoryClass,
            xDispatchHelperClass,xDispatchProviderClass,xFrameClass;
    /**
     * Method handles looked up once, then reused by the instance methods of the same name. Each is
     * bound to the class it was looked up on, so the object passed to invoke must implement the
     * interface that declares the method.
     */
    private static Method loadFromByteArray,loadFromURL,setMenuBarVisible,aquireSystemWindow,queryInterface,
            getDocument,createReplaceDescriptor,getController,getViewCursor,createTextCursorByRange,
            getEnd,setVisible,stopOOoConnection,setReplaceString,setSearchString,replaceAll,
            getTextCursor,setString,storeToByteArray,isOoconnected,print,getMultiServiceFactory,
            createInstance,getCurrentController,getFrame,executeDispatch;
    static{
        URL uri;
        
            try {
                // classLoader is still null when the initializer runs, so this branch runs once
                // each time the class is loaded. If any checked exception below ends it early,
                // every field not yet set stays null.
                if (classLoader == null) {
                    // If no installation is found and this is null, new File(null) throws
                    // NullPointerException, which the catches below do not handle, so class
                    // initialization fails.
                    String pathO = InstallationFinder.getPath();

                    System.out.println("sun.awt.noxembed: "+System.getProperty("sun.awt.noxembed"));
                    // Set here, before the bean class is loaded and before any bean window exists.
                    System.setProperty("sun.awt.xembedserver", "true");
                    // File.toURL adds a trailing slash when the path is an existing directory,
                    // which the string concatenations below depend on; for /opt/office/program,
                    // uri becomes file:/opt/office/program/ and parent becomes file:/opt/office/.
                    uri = new File(pathO).toURL();
                    URL parent = new File(pathO).getParentFile().toURL();
                    
                    System.out.println("URI OpenOffice = "+uri.toString()+" con base de aplicacion en="+parent.toString());
                    // Jar locations for the installation layouts before 3.0, 3.0 and LibreOffice 4
                    URL[] desUrlsANT = new URL[]{
                        new URL(uri.toString() + "classes/officebean.jar"),new URL(uri.toString() + "classes/jurt.jar"),
                        new URL(uri.toString() + "classes/ridl.jar"),new URL(uri.toString() + "classes/unoil.jar"),
                        new URL(uri.toString() + "classes/java_uno.jar"),new URL(uri.toString() + "classes/juh.jar")
                    };
                    // Same six jars as desUrlsANT, but found from the parent directory:
                    // officebean.jar and unoil.jar under Basis/program/classes, the other four
                    // under URE/java.
                    URL[] desUrlsNew = new URL[]{
                        new URL(parent.toString() + "Basis/program/classes/officebean.jar"), new URL(parent.toString() + "URE/java/jurt.jar"),
                        new URL(parent.toString() + "URE/java/ridl.jar"),new URL(parent.toString() + "Basis/program/classes/unoil.jar"),
                        new URL(parent.toString() + "URE/java/java_uno.jar"),new URL(parent.toString() + "URE/java/juh.jar")
                    };
                    // Differs from desUrlsNew only in that officebean.jar and unoil.jar sit under
                    // program/classes instead of Basis/program/classes.
                    URL[] desUrlsExeBeta = new URL[]{
                        new URL(parent.toString() + "program/classes/officebean.jar"), new URL(parent.toString() + "URE/java/jurt.jar"),
                        new URL(parent.toString() + "URE/java/ridl.jar"),new URL(parent.toString() + "program/classes/unoil.jar"),
                        new URL(parent.toString() + "URE/java/java_uno.jar"),new URL(parent.toString() + "URE/java/juh.jar")
                    };
                    
                    // Probe for the first layout: java_uno.jar inside the classes folder under the
                    // installation path.
                    String VersAntigua = uri.toString() + "classes/java_uno.jar";
                    URL urlVersAntigua = new URL(VersAntigua);
                    File fVersAntigua = new File(urlVersAntigua.getPath());
                    System.out.println(VersAntigua+"-"+fVersAntigua.exists());
                    
                    // Probe for the second layout: officebean.jar under Basis beside the
                    // installation directory.
                    String VersActual = parent.toString() + "Basis/program/classes/officebean.jar";
                    URL urlVersActual = new URL(VersActual);
                    File fVersActual = new File(urlVersActual.getPath());
                    System.out.println(VersActual+"-"+fVersActual.exists());
                    
                    
                    // The order matters: the first layout wins if both probe files exist, and the
                    // third array is chosen without checking any of its files, so a missing jar
                    // only shows up as ClassNotFoundException during loadClass below.
                    if (fVersAntigua.exists()) { 
                        System.out.println("VERSIÓN ACTUAL DEL PAQUETE ANTERIOR A 3.0");
                        classLoader = new CustomURLClassLoader(desUrlsANT);
                    }else if(fVersActual.exists()){
                        System.out.println("VERSIÓN ACTUAL DEL PAQUETE ES--> 3.0");
                        classLoader = new CustomURLClassLoader(desUrlsNew);
                    }else{
                        System.out.println("Se está empleando LibreOffice 4");
                        classLoader = new CustomURLClassLoader(desUrlsExeBeta);
                    }
                    
                    // Besides the six jars, the installation directory itself is handed to the
                    // loader.
                    classLoader.addResourcePath(uri);
                    // All types are loaded through the same loader as the bean, so their Class
                    // objects match the bean's parameter types; a Class from another loader would
                    // make the getMethod lookups below fail.
                    beanClass = classLoader.loadClass("com.sun.star.comp.beans.OOoBean");

                    propiedades = classLoader.loadClass("com.sun.star.beans.PropertyValue");
                    // A zero-length array instance is the way to get the PropertyValue[] class
                    // while PropertyValue is known only reflectively; getMethod needs it for the
                    // load, store, dispatch and print signatures.
                    arrayPropiedades = Array.newInstance(propiedades, 0).getClass();
                    xTextDocumentClass = classLoader.loadClass("com.sun.star.text.XTextDocument");
                    xReplaceableClass = classLoader.loadClass("com.sun.star.util.XReplaceable");
                    rangeClass = classLoader.loadClass("com.sun.star.text.XTextRange");
                    xTextViewCursorSupplierClass = classLoader.loadClass("com.sun.star.text.XTextViewCursorSupplier");
                    xTextViewCursorClass = classLoader.loadClass("com.sun.star.text.XTextViewCursor");
                    xTextCursorClass = classLoader.loadClass("com.sun.star.text.XTextCursor");
                    unoClass = classLoader.loadClass("com.sun.star.uno.UnoRuntime");
                    xTextClass = classLoader.loadClass("com.sun.star.text.XText");
                    OfficeDocumentClass = classLoader.loadClass("com.sun.star.comp.beans.OfficeDocument");
                    xReplaceDescriptorClass = classLoader.loadClass("com.sun.star.util.XReplaceDescriptor");            
                    xSearchDescriptorClass = classLoader.loadClass("com.sun.star.util.XSearchDescriptor");
                    xControllerClass = classLoader.loadClass("com.sun.star.frame.XController");
                    xPrintableClass =classLoader.loadClass("com.sun.star.view.XPrintable");
                    printOptsClass = Array.newInstance(propiedades, 0).getClass();
                    xMultiServiceFactoryClass = classLoader.loadClass("com.sun.star.lang.XMultiServiceFactory");
                    xDispatchHelperClass= classLoader.loadClass("com.sun.star.frame.XDispatchHelper");
                    xDispatchProviderClass = classLoader.loadClass("com.sun.star.frame.XDispatchProvider");
                    xFrameClass =  classLoader.loadClass("com.sun.star.frame.XFrame");



                    // getMethod matches parameter types exactly, so the primitive boolean.class is
                    // needed here, not Boolean.class.
                    setMenuBarVisible = beanClass.getMethod("setMenuBarVisible", new Class[]{boolean.class});
                    aquireSystemWindow =  beanClass.getMethod("aquireSystemWindow", new Class[]{});
                    // queryInterface is static on UnoRuntime, so the target object later given to
                    // invoke is ignored.
                    queryInterface = unoClass.getMethod("queryInterface", new Class[]{Class.class,Object.class});
                    getDocument = beanClass.getMethod("getDocument", new Class[]{});
                    createReplaceDescriptor = xReplaceableClass.getMethod("createReplaceDescriptor", new Class[]{});
                    getController = beanClass.getMethod("getController",new Class[]{});
                    getViewCursor = xTextViewCursorSupplierClass.getMethod("getViewCursor",new Class[]{});
                    createTextCursorByRange = xTextClass.getMethod("createTextCursorByRange",new Class[]{rangeClass});
                    getEnd = xTextViewCursorClass.getMethod("getEnd", new Class[]{});
                    loadFromByteArray = beanClass.getMethod("loadFromByteArray", new Class[]{byte[].class,arrayPropiedades});
                    loadFromURL = beanClass.getMethod("loadFromURL", new Class[]{String.class,arrayPropiedades});
                    setVisible= beanClass.getMethod("setVisible", new Class[]{boolean.class});
                    stopOOoConnection= beanClass.getMethod("stopOOoConnection", new Class[]{});
                    setReplaceString= xReplaceDescriptorClass.getMethod("setReplaceString", new Class[]{String.class});
                    setSearchString= xReplaceDescriptorClass.getMethod("setSearchString", new Class[]{String.class});
                    replaceAll= xReplaceableClass.getMethod("replaceAll", new Class[]{xSearchDescriptorClass});
                    // Stored as getTextCursor but bound to getText, reached through the view
                    // cursor interface; the instance method getTextCursor returns whatever that
                    // call yields.
                    getTextCursor= xTextViewCursorClass.getMethod("getText", new Class[]{});
                    setString= xTextCursorClass.getMethod("setString", new Class[]{String.class});
                    storeToByteArray= beanClass.getMethod("storeToByteArray", new Class[]{byte[].class,arrayPropiedades});
                    // The field is spelled isOoconnected, while the bean method it binds is
                    // isOOoConnected.
                    isOoconnected=  beanClass.getMethod("isOOoConnected", new Class[]{});
                    print=  xPrintableClass.getMethod("print", new Class[]{printOptsClass});
                    getMultiServiceFactory=  beanClass.getMethod("getMultiServiceFactory",new Class[]{});
                    createInstance=  xMultiServiceFactoryClass.getMethod("createInstance", new Class[]{String.class});
                    getCurrentController=OfficeDocumentClass.getMethod("getCurrentController", new Class[]{});
                    getFrame= xControllerClass.getMethod("getFrame", new Class[]{});
                    // Parameters, in order: dispatch provider, command URL, target frame name,
                    // search flags and a PropertyValue[]; executeDispatch below fills the last
                    // three with null, 0 and null.
                    executeDispatch= xDispatchHelperClass.getMethod("executeDispatch", new Class[]{xDispatchProviderClass,String.class,String.class,int.class,arrayPropiedades});


                }
            } catch (MalformedURLException ex) {
                // All three failures are logged under the AppletOpenOffice logger and not
                // rethrown, so the class still finishes initializing with some handles left null.
                Logger.getLogger(AppletOpenOffice.class.getName()).log(Level.SEVERE, null, ex);
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(AppletOpenOffice.class.getName()).log(Level.SEVERE, null, ex);
            } catch (NoSuchMethodException ex) {
                Logger.getLogger(AppletOpenOffice.class.getName()).log(Level.SEVERE, null, ex);
            } 
    }
    /**
     * Public, so callers may read or replace the bean directly; every bean call below goes through
     * this field.
     */
    public Object objectBean = null;
    
    /**
     * Calls the bean's no-argument constructor reflectively. beanClass must have been loaded by
     * the static initializer; instantiation errors are logged and leave objectBean null.
     */
    public OfficeBeanUtility(){
         try {
                this.objectBean =  beanClass.newInstance();
            } catch (InstantiationException ex) {
                Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IllegalAccessException ex) {
                Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
            }
    }

    public Object getObjectBean() {
        return objectBean;
    }

    /**
     * These getters give callers the loader's Class objects for queryInterface and castTo, since
     * those types cannot be named at compile time.
     */
    public Class getOfficeDocumentClass() {
        return OfficeDocumentClass;
    }

    public Class getXPrintableClass() {
        return xPrintableClass;
    }

    public Class getRangeClass() {
        return rangeClass;
    }

    public Class getXControllerClass() {
        return xControllerClass;
    }

    public Class getXReplaceDescriptorClass() {
        return xReplaceDescriptorClass;
    }

    public Class getXReplaceableClass() {
        return xReplaceableClass;
    }

    public Class getXTextClass() {
        return xTextClass;
    }

    public Class getXTextCursorClass() {
        return xTextCursorClass;
    }

    public Class getXTextDocumentClass() {
        return xTextDocumentClass;
    }

    public Class getXTextViewCursorClass() {
        return xTextViewCursorClass;
    }

    public Class getXTextViewCursorSupplierClass() {
        return xTextViewCursorSupplierClass;
    }

    public Class getxDispatchHelperClass() {
        return xDispatchHelperClass;
    }

    public Class getxDispatchProviderClass() {
        return xDispatchProviderClass;
    }

    public Class getxFrameClass() {
        return xFrameClass;
    }

    public Class getxMultiServiceFactoryClass() {
        return xMultiServiceFactoryClass;
    }
    
    /**
     * Returns the bean's current document, or null on any failure: three reflective errors are
     * logged, and any other Throwable is swallowed without a log entry.
     */
    public Object getDocument() {
        
        Object document = null;
        
        try {
            document = getDocument.invoke(this.objectBean,(Object[]) null);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        }catch (Throwable th) { }
        
        return document;
    }
    
    /**
     * document must implement XReplaceable, usually the result of queryInterface with
     * getXReplaceableClass(); any other object makes invoke throw IllegalArgumentException, which
     * is logged, and the method returns null.
     */
    public Object createReplaceDescriptor(Object document){
        Object replaceDescriptor = null;
        
        try {
            replaceDescriptor = this.createReplaceDescriptor.invoke(document,(Object[]) null);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        }catch (Throwable th) { }
        return replaceDescriptor;
        
    }
    
    /**
     * Reads the controller from the bean itself, not from a document; null on any failure.
     */
    public Object getController(){
        Object controller = null;
        
        try {
            controller = getController.invoke(this.objectBean,(Object[]) null);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        }catch (Throwable th) { }
        
        return controller;
    }
    
    /**
     * supplier must implement XTextViewCursorSupplier, for example the controller after
     * queryInterface with getXTextViewCursorSupplierClass(); the view cursor it returns feeds
     * getEnd and getTextCursor.
     */
    public Object getViewCursor(Object supplier){
        Object viewCursor = null;
        
        try {
            viewCursor = getViewCursor.invoke(supplier,(Object[]) null);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        }catch (Throwable th) { }
        
        return viewCursor;
    }
    
    /**
     * range must be an XTextRange instance, such as the value from getEnd, and text must implement
     * XText; the result is a cursor spanning that range, ready for setString.
     */
    public Object createTextCursorByRange( Object text, Object range){
        Object cursor = null;
        
        try {
            cursor = createTextCursorByRange.invoke(text, range) ;
        } catch (IllegalAccessException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        }catch (Throwable th) { }
        
        return cursor;
    }
    
    /**
     * Returns the range at the end of the view cursor, which createTextCursorByRange can turn into
     * an insertion point.
     */
    public Object getEnd(Object viewCursor){
        Object end = null;
        
        try {
            end = getEnd.invoke(viewCursor,(Object[]) null);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        }catch (Throwable th) { }
        
        return end;
    }
   
    /**
     * clazz is typed Object but must be a Class, normally one from the getters above; anything
     * else raises IllegalArgumentException, which is logged. The unoClass argument is ignored
     * because the method is static. Returns null when object does not support the interface or any
     * call fails.
     */
    public Object queryInterface(Object clazz, Object object){

        Object queried = null;
        
        try {
            queried = queryInterface.invoke(unoClass, clazz, object);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        }catch (Throwable th) { }
        
       
        return queried;
    }
    
    /**
     * Unlike the other methods nothing is caught here: Class.cast throws ClassCastException for an
     * object of another type and returns null for null.
     */
    public Object castTo(Class clazz, Object object){
        
        return clazz.cast(object);
    }
    
    /**
     * Only the three reflective exceptions are caught; a load failure inside the bean arrives
     * wrapped in InvocationTargetException and is only logged, so the caller cannot tell the
     * document did not load.
     */
    public void loadFromByteArray(byte[] file){
        
        try {
            // The trailing null is the PropertyValue[] argument, so the document loads with no
            // load properties.
            loadFromByteArray.invoke(this.objectBean,file,null);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    public void loadFromURL(String URL){
        try {
            // The string is passed to the bean unchanged, with a null PropertyValue[] as for
            // byte-array loading.
            loadFromURL.invoke(this.objectBean, URL,null);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    public void setMenuBarVisible(){

        try {
            // Always passes false, so this hides the menu bar; there is no way to show it through
            // this wrapper.
            setMenuBarVisible.invoke(this.objectBean, false);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    public void aquireSystemWindow(){
        try {
            // A no-argument bean call, made on this instance's bean after it has been created.
            aquireSystemWindow.invoke(this.objectBean,(Object[]) null);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    public void setVisible(){

        try {
            // Always passes true; the boolean is autoboxed and unboxed again by invoke.
            setVisible.invoke(this.objectBean,true);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void stopOOoConnection(){

        try {
            // Closes this bean's connection; later calls on the same bean depend on the bean
            // reconnecting itself.
            stopOOoConnection.invoke(this.objectBean, (Object[]) null);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    public void setReplaceString(Object replaceDescriptor, String replaceString){
        try {
            // replaceDescriptor should come from createReplaceDescriptor; setSearchString and
            // setReplaceString both act on it before replaceAll.
            setReplaceString.invoke(replaceDescriptor, replaceString);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    public void setSearchString(Object replaceDescriptor, String searchString){
        try {
            setSearchString.invoke(replaceDescriptor, searchString);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    public void replaceAll(Object replaceable,Object replaceDescriptor){
        try {
            // The descriptor is cast to XSearchDescriptor, the parameter type replaceAll was
            // looked up with; a descriptor of another type throws ClassCastException, which is not
            // caught. The count that replaceAll returns is discarded.
            replaceAll.invoke(replaceable, xSearchDescriptorClass.cast(replaceDescriptor));
        } catch (IllegalAccessException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    public Object getTextCursor(Object viewCursor){
        Object textCursor = null;

        try {
            // Returns the result of getText on the view cursor, not a new cursor; null on any
            // failure.
            textCursor = getTextCursor.invoke(viewCursor,(Object[]) null);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        }catch (Throwable th) { }

        return textCursor;
    }
    
    // Writes the text wrapped in angle brackets
    public void setString(Object textCursor,String text){
         try {
            // For text "NAME" this writes "<NAME>", replacing whatever the cursor spans; a null
            // text writes "<null>".
            setString.invoke(textCursor,"<"+ text +">");
        } catch (IllegalAccessException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    public byte[] storeToByteArray(){
        // Starts as an empty array, so a failed store returns zero bytes instead of null; callers
        // cannot tell a failure from an empty result.
        byte[] newByteArray = new byte[0];
        try {
             // Both arguments are null: no target byte array and no store properties are passed to
             // the bean.
             newByteArray = (byte[])storeToByteArray.invoke(this.objectBean,null,null);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        }catch (Throwable th) { }
        return newByteArray;
    }
    
    public Boolean isOoconnected(){
        // Defaults to false, so any failure, logged or swallowed, reads as not connected.
        Boolean isConnect = false;
        try {
            // A lone null in the varargs position is taken as no arguments, which matches the
            // no-argument isOOoConnected.
            isConnect = (Boolean)isOoconnected.invoke(this.objectBean, null);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        }catch (Throwable th) { }
        return isConnect;
    }
    
    public Object getMultiServiceFactory(){
        Object multiServiceFact = null;
        
        try {
            // The factory returned here is the one createInstance expects as its first argument.
            multiServiceFact = getMultiServiceFactory.invoke(this.objectBean,(Object[]) null);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        }catch (Throwable th) { }
        
        return multiServiceFact;
    }
    
    public Object createInstance(Object multiServiceFact,String strCreateInstance){
        Object instance = null;
        
        try {
            // This returns whatever service the factory creates for the given name.
            instance = createInstance.invoke(multiServiceFact,new Object[]{strCreateInstance} );
        } catch (IllegalAccessException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        }catch (Throwable th) { }
         
        return instance;
    }
    
    public Object getCurrentController(Object doc){
        Object currentController = null;

          try {
              // doc must implement the interface that declares getCurrentController, such as the
              // OfficeDocument from getDocument; the controller returned feeds getFrame.
              currentController = getCurrentController.invoke(doc, (Object[]) null);
          } catch (IllegalAccessException ex) {
              Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
          } catch (IllegalArgumentException ex) {
              Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
          } catch (InvocationTargetException ex) {
              Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
          }catch (Throwable th) { }

        return currentController;
    }
    
    public Object getFrame(Object controller){
        Object frame = null;
        
          try {    
              // controller must implement XController; the resulting frame is what executeDispatch
              // sends commands to.
              frame = getFrame.invoke(controller, (Object[]) null);
          } catch (IllegalAccessException ex) {
              Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
          } catch (IllegalArgumentException ex) {
              Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
          } catch (InvocationTargetException ex) {
              Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
          }catch (Throwable th) { }
        return frame;
    }

    public void executeDispatch(Object dispatchHelper,Object frame,String strDispatch){
        try {
              // The frame is cast to XDispatchProvider, an interface that XFrame extends; the
              // target frame name is null, the search flags are 0 and no properties are passed.
              // strDispatch is a command URL such as ".uno:Print". The dispatch result is
              // discarded, and a failed cast throws ClassCastException, which is not caught.
              executeDispatch.invoke(dispatchHelper,new Object[]{xDispatchProviderClass.cast(frame),strDispatch,null,0,null});
          } catch (IllegalAccessException ex) {
              Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
          } catch (IllegalArgumentException ex) {
              Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
          } catch (InvocationTargetException ex) {
              Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
          }
         
    }

    public void print(Object xPrintable){
        
         try {
             // An explicit one-element array is needed: passing a bare null would be read as no
             // arguments and fail the one-parameter signature, while this passes a null
             // PropertyValue[] of print options.
             print.invoke(xPrintable, new Object[]{null});
        } catch (IllegalAccessException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(OfficeBeanUtility.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

}
