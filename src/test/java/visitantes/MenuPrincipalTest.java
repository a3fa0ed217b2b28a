/*
 * Covers navigation from the main menu: logging in through Sesion, clicking each tile, and
 * checking that the menu closes while a module is open and returns when the module closes. entrar
 * and pulsar are shared by the other test classes as their way to reach a logged-in menu and open
 * a module. Tile clicks and window closes are queued on the event thread with invokeLater and
 * never awaited, so callers look up the resulting window afterwards.
 */
package visitantes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MenuPrincipalTest {

    @AfterEach
    void cerrar() {
        Ui.closeAll();
    }

    static MenuPrincipal entrar(String usuario, String password) {
        Sesion s = Ui.open(Sesion::new);
        SesionTest.login(s, usuario, password);
        MenuPrincipal menu = Ui.window(MenuPrincipal.class);
        Ui.edt(() -> null); // el acceso carga los permisos despues de abrir el menu
        return menu;
    }

    static void pulsar(MenuPrincipal menu, String mosaico) {
        JLabel l = Ui.get(menu, mosaico);
        // Returns before the handler runs, which lets the caller respond to whatever the handler
        // shows, as sinElPermisoElMosaicoNoAbreElModulo does with the refusal message.
        SwingUtilities.invokeLater(() -> Ui.mouse(l));
    }

    static void cerrarVentana(Window w) {
        // Sends WINDOW_CLOSING, as the title-bar close button does, so the window's own close
        // listeners run instead of a plain dispose.
        SwingUtilities.invokeLater(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
    }

    @Test
    void cadaMosaicoAbreSuModuloYAlCerrarloVuelveAlMenu() {
        // Each tile name is paired with the window class it must open. Sesion2 comes last because
        // the loop ends there.
        Object[][] mosaicos = {
            {"lbseguridad", Parametros.class}, {"jLabel5", Capu_1.class}, {"jLabel7", submenu.class},
            {"jLabel11", Cap_transportes_ext.class}, {"jLabel13", Consul_Visitas.class}, {"jLabel15", Graficas.class},
            {"jLabel9", Sesion2.class}};
        MenuPrincipal menu = entrar("admin", "admin");
        for (Object[] m : mosaicos) {
            @SuppressWarnings("unchecked")
            Class<? extends Window> clase = (Class<? extends Window>) m[1];
            pulsar(menu, (String) m[0]);
            Window w = Ui.window(clase);
            assertFalse(menu.isDisplayable(), (String) m[0]);
            // The walk ends at Sesion2: the loop breaks before closing it, so no menu is expected
            // afterwards.
            if (clase == Sesion2.class) {
                break;
            }
            cerrarVentana(w);
            // Closing Graficas leads to submenu, which must also be closed to get back to the
            // menu. Closing Cap_transportes_ext leads to Sesion2, so the test disposes that window
            // and opens a new menu itself.
            if (clase == Graficas.class) {
                cerrarVentana(Ui.window(submenu.class));
            } else if (clase == Cap_transportes_ext.class) {
                Ui.window(Sesion2.class).dispose();
                Ui.open(MenuPrincipal::new);
            }
            // The menu is looked up again on every round because the window that comes back can be
            // a new instance.
            menu = Ui.window(MenuPrincipal.class);
        }
    }

    @Test
    void sinElPermisoElMosaicoNoAbreElModulo() throws Exception {
        // User guardia gets a single permisos row, for 'Reportes', with every flag 0, so the
        // Consul_Visitas tile jLabel13 must refuse with the permissions message.
        Ui.sql("delete from usuarios where usuario='guardia'");
        Ui.sql("insert into usuarios (usuario,password,tipo,status) values ('guardia','guardia','SUPERVISOR',1)");
        Ui.sql("delete from permisos where id_usuario=(select id_usuario from usuarios where usuario='guardia')");
        Ui.sql("insert into permisos (id_usuario,catalogo,ver,insertar,editar,eliminar) "
                + "select id_usuario,'Reportes',0,0,0,0 from usuarios where usuario='guardia'");
        MenuPrincipal menu = entrar("guardia", "guardia");
        pulsar(menu, "jLabel13");
        assertEquals("No cuenta con los permisos para realizar esta accion", Ui.ok());
        assertFalse(Ui.showing(Consul_Visitas.class));
    }

    @Test
    void elSubmenuAbreUnCatalogo() {
        // The login is kept only for its session state. The menu is disposed and submenu is opened
        // directly.
        entrar("admin", "admin").dispose();
        submenu s = Ui.open(submenu::new);
        Ui.click(Ui.<JButton>get(s, "btnempresas"));
        Ui.window(Cat_Empresa.class);
        assertFalse(s.isDisplayable());
    }
}
