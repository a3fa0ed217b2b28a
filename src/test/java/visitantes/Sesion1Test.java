/*
 * Checks that Sesion1 refuses login while the license is expired and accepts it after Licencia
 * renews it. The expiry is forced by writing temporal2 on captura row 1. The static Sesion fields
 * are cleared first, so the final asserts can only pass on values set by the second login.
 */
package visitantes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class Sesion1Test {

    @AfterEach
    void cerrar() {
        Ui.closeAll();
    }

    @Test
    void laLicenciaVencidaRechazaHastaQueLicenciaLaRenueva() throws Exception {
        Ui.sql("update captura set temporal2='2026-01-01' where id_captura=1");
        Sesion.nombre = null;
        Sesion.vercaptura = null;
        Sesion1 s = Ui.open(Sesion1::new);
        SesionTest.login(s, "admin", "admin");
        assertTrue(Ui.ok().startsWith("Su licencia ha expirado"));
        assertFalse(Ui.showing(MenuPrincipal.class));

        Licencia l = Ui.open(Licencia::new);
        // Pressing jButton1 in Licencia performs the renewal. The same Sesion1 window is then
        // reused for the second login.
        Ui.click(Ui.<JButton>get(l, "jButton1"));
        Ui.ok();

        SesionTest.login(s, "admin", "admin");
        Ui.window(MenuPrincipal.class);
        Ui.edt(() -> null); // el acceso carga los permisos despues de abrir el menu
        assertEquals("admin", Sesion.nombre);
        assertEquals("1", Sesion.vercaptura);
    }
}
