/*
 * Tests login through Sesion and supplies login, which the other test classes use on any window
 * with tfusuario, tfpass and btnlogin fields. A correct login must open MenuPrincipal and fill
 * Sesion's static fields. A wrong password must show the error text and open no menu.
 */
package visitantes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SesionTest {

    @AfterEach
    void cerrar() {
        Ui.closeAll();
    }

    /**
     * Both fields are filled on the event thread before the click, so the login handler reads the
     * new text.
     */
    static void login(Object ventana, String usuario, String password) {
        Ui.edt(() -> {
            Ui.<JTextField>get(ventana, "tfusuario").setText(usuario);
            Ui.<JTextField>get(ventana, "tfpass").setText(password);
            return null;
        });
        Ui.click(Ui.<JButton>get(ventana, "btnlogin"));
    }

    @Test
    void elUsuarioDelSeedEntraAlMenuConSusPermisos() {
        // Cleared first so the "1" asserted below comes from this login and not from an earlier
        // test in the same run.
        Sesion.verusuario = null;
        Sesion s = Ui.open(Sesion::new);
        login(s, "admin", "admin");
        Ui.window(MenuPrincipal.class);
        Ui.edt(() -> null); // el acceso carga los permisos despues de abrir el menu
        assertEquals("admin", Sesion.nombre);
        assertEquals("ADMINISTRADOR", Sesion.tipo);
        assertEquals("1", Sesion.verusuario);
        assertEquals("1", Sesion.verayuda);
    }

    @Test
    void unaContrasenaIncorrectaNoAbreElMenu() {
        Sesion s = Ui.open(Sesion::new);
        login(s, "admin", "otra");
        assertEquals("Usuario y/o contraseña incorrectas", Ui.ok());
        assertFalse(Ui.showing(MenuPrincipal.class));
    }
}
