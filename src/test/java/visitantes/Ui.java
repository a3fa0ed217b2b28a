/*
 * Drives the application's real Swing windows from JUnit tests as a user would, and reaches the
 * local MySQL database for setup and checks. Work on components goes through edt, so it runs on
 * the event thread while the test thread waits. Clicks that may open modal dialogs are posted with
 * invokeLater instead, which leaves the test thread free to poll for those dialogs with dialog,
 * answer, choose or window; each poll gives up after ESPERA. Private fields of windows are read by
 * reflection, and the database helpers open a new connection on every call.
 */
package visitantes;

import java.awt.Window;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Ayuda de las pruebas: maneja las ventanas reales como un usuario, en el hilo de Swing. */
final class Ui {

    /**
     * Deadline in milliseconds for choose, dialog and window; they retry every 100 ms, so about
     * 150 tries before failing.
     */
    static final long ESPERA = 15000;

    /** Lee un campo privado de una ventana. */
    @SuppressWarnings("unchecked")
    static <T> T get(Object o, String campo) {
        try {
            // getDeclaredField sees only fields declared by one class, so the loop climbs the
            // superclasses; a field in a subclass hides one of the same name further up.
            for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(campo);
                    // Needed because the window's controls are private; without it f.get throws
                    // IllegalAccessException, which is wrapped below.
                    f.setAccessible(true);
                    return (T) f.get(o);
                } catch (NoSuchFieldException ex) {
                    // sigue con la superclase
                }
            }
            throw new IllegalArgumentException(campo);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Runs c on the event thread and blocks until it ends, returning its result. An exception from
     * c is caught inside the Runnable and rethrown here on the calling thread, wrapped in
     * IllegalStateException, so it is not lost on the event thread; a failure of invokeAndWait
     * itself is wrapped the same way. Must not be called from the event thread, where
     * invokeAndWait refuses to run.
     */
    static <T> T edt(Callable<T> c) {
        AtomicReference<T> r = new AtomicReference<>();
        AtomicReference<Exception> e = new AtomicReference<>();
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    r.set(c.call());
                } catch (Exception ex) {
                    e.set(ex);
                }
            });
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
        if (e.get() != null) {
            throw new IllegalStateException(e.get());
        }
        // Null when c returns null, as the lambdas that only act do.
        return r.get();
    }

    /** Crea la ventana en el hilo de Swing y la muestra. */
    static <T extends Window> T open(Callable<T> c) {
        // The window is built on the event thread and waited for, but setVisible is only posted:
        // if the window were a modal dialog, setVisible(true) would block until it closed and hang
        // the test thread. Later edt calls are queued behind that posted setVisible, so they run
        // after it.
        T w = edt(c);
        SwingUtilities.invokeLater(() -> w.setVisible(true));
        return w;
    }

    /** Pulsa un boton sin esperar: los dialogos modales que abra se contestan con answer(). */
    static void click(AbstractButton b) {
        // The call returns at once and doClick runs later on the event thread, so a modal dialog
        // opened by the action does not block the test.
        SwingUtilities.invokeLater(b::doClick);
    }

    /** Da clic con el raton a un componente: avisa a sus MouseListener. Se llama en el hilo de Swing. */
    static void mouse(java.awt.Component c) {
        for (java.awt.event.MouseListener m : c.getMouseListeners()) {
            // Listeners are called directly with a made-up single click at (5,5) with no
            // modifiers, so nothing goes through the event queue; a listener that checks the
            // button or position sees these values.
            m.mouseClicked(new java.awt.event.MouseEvent(c, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        }
    }

    /** Contesta el dialogo de abrir archivo que esta a la vista con el archivo dado. */
    static void choose(java.io.File archivo) {
        long fin = System.currentTimeMillis() + ESPERA;
        while (System.currentTimeMillis() < fin) {
            for (Window w : Window.getWindows()) {
                // Only showing JDialogs are searched, and the first JFileChooser in their
                // component tree is used.
                javax.swing.JFileChooser fc = w instanceof JDialog && w.isShowing() ? find(w, javax.swing.JFileChooser.class) : null;
                if (fc != null) {
                    edt(() -> {
                        fc.setSelectedFile(archivo);
                        // approveSelection closes the chooser with APPROVE_OPTION, so the
                        // application's waiting open dialog returns with this file.
                        fc.approveSelection();
                        return null;
                    });
                    return;
                }
            }
            pause(100);
        }
        throw new AssertionError("no aparecio el dialogo de archivos");
    }

    /** Espera el dialogo de JOptionPane que esta a la vista. */
    static JOptionPane dialog() {
        long fin = System.currentTimeMillis() + ESPERA;
        while (System.currentTimeMillis() < fin) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    // The first JOptionPane found wins; with several dialogs up, which one follows
                    // the order of Window.getWindows.
                    JOptionPane p = find(w, JOptionPane.class);
                    if (p != null) {
                        return p;
                    }
                }
            }
            pause(100);
        }
        throw new AssertionError("no aparecio ningun dialogo");
    }

    /** Contesta el dialogo que esta a la vista con el valor dado y devuelve su mensaje. */
    static String answer(Object valor) {
        JOptionPane p = dialog();
        // String.valueOf turns a non-text message into its toString and a null message into
        // "null".
        String mensaje = String.valueOf(p.getMessage());
        edt(() -> {
            // An input pane keeps the typed value in inputValue and closes when value becomes
            // OK_OPTION; a plain pane closes on setValue, and that value is what the application's
            // show method returns, for example YES_OPTION answers a yes/no question.
            if (p.getWantsInput()) {
                p.setInputValue(valor);
                p.setValue(JOptionPane.OK_OPTION);
            } else {
                p.setValue(valor);
            }
            return null;
        });
        return mensaje;
    }

    /** Cierra el dialogo de mensaje que esta a la vista y devuelve su mensaje. */
    static String ok() {
        return answer(JOptionPane.OK_OPTION);
    }

    /** Espera la ventana de la clase dada que esta a la vista. */
    static <T extends Window> T window(Class<T> clase) {
        long fin = System.currentTimeMillis() + ESPERA;
        while (System.currentTimeMillis() < fin) {
            for (Window w : Window.getWindows()) {
                if (clase.isInstance(w) && w.isShowing()) {
                    return clase.cast(w);
                }
            }
            pause(100);
        }
        throw new AssertionError("no se abrio " + clase.getSimpleName());
    }

    /**
     * Tells whether a window of the class is showing, without waiting like window does. The empty
     * invokeLater and the 300 ms sleep only give queued event-thread work time to run; nothing
     * waits for it to finish.
     */
    static boolean showing(Class<? extends Window> clase) {
        SwingUtilities.invokeLater(() -> { });
        pause(300);
        for (Window w : Window.getWindows()) {
            if (clase.isInstance(w) && w.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Cierra todas las ventanas, entre prueba y prueba. */
    static void closeAll() {
        edt(() -> {
            for (Window w : Window.getWindows()) {
                // After dispose a window is no longer showing, so the isShowing checks of the next
                // test skip leftovers.
                w.dispose();
            }
            return null;
        });
    }

    /**
     * Depth-first search that checks the component itself first, then its children in order;
     * returns the first match, or null.
     */
    static <T extends java.awt.Component> T find(java.awt.Component c, Class<T> clase) {
        if (clase.isInstance(c)) {
            return clase.cast(c);
        }
        if (c instanceof java.awt.Container) {
            for (java.awt.Component h : ((java.awt.Container) c).getComponents()) {
                T t = find(h, clase);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ex) {
            // Restores the interrupt flag instead of throwing, so the polling loops carry on until
            // their deadline.
            Thread.currentThread().interrupt();
        }
    }

    /** Conexion de las pruebas a la base local. */
    static Connection db(String base) throws Exception {
        // Every call opens a new connection that the caller must close; base becomes the database
        // name in the URL.
        return DriverManager.getConnection("jdbc:mysql://127.0.0.1/" + base
                + "?allowLoadLocalInfile=true&useSSL=false&allowPublicKeyRetrieval=true", "root", "");
    }

    static Connection db() throws Exception {
        return db("db_visitantes");
    }

    /** Ejecuta una sentencia con parametros. */
    static int sql(String sentencia, Object... valores) throws Exception {
        // One connection per statement. Values bind in order from index 1, and the count of
        // changed rows is returned.
        try (Connection c = db(); java.sql.PreparedStatement ps = c.prepareStatement(sentencia)) {
            for (int i = 0; i < valores.length; i++) {
                ps.setObject(i + 1, valores[i]);
            }
            return ps.executeUpdate();
        }
    }

    /** Primer valor de una consulta con parametros, o null. */
    static String value(String consulta, Object... valores) throws Exception {
        try (Connection c = db(); java.sql.PreparedStatement ps = c.prepareStatement(consulta)) {
            for (int i = 0; i < valores.length; i++) {
                ps.setObject(i + 1, valores[i]);
            }
            ResultSet rs = ps.executeQuery();
            // Only the first column of the first row is read; the result is null both when there
            // is no row and when that column is SQL NULL.
            return rs.next() ? rs.getString(1) : null;
        }
    }

    /** Corta desde el servidor la conexion de una ventana, como cuando se cae la red. */
    static void cortar(mysql.MySqlConexion my) throws Exception {
        // Reads the server-side id of the window's own connection, then kills that id through a
        // separate connection opened by sql, so the window's connection drops as if the network
        // failed.
        ResultSet rs = my.Conexion.createStatement().executeQuery("select connection_id()");
        rs.next();
        sql("kill ?", rs.getLong(1));
    }

    private Ui() {
    }
}
