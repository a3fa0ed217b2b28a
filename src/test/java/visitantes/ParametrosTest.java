/*
 * Tests the permission editors. Parametros reads and saves a user's per-catalog flags, Parametros2
 * lists the catalogs and one user's flags, and Parametros_Vn writes eight module switches into
 * tv_params. Before each test the user parametros5 is rebuilt, and afterwards the apostrophe user
 * is removed. Every save is checked against the stored values: success must report and then clear
 * the form's boxes, and a rejected row or a lost connection must report an error without leaving a
 * partial write.
 */
package visitantes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ParametrosTest {

    @BeforeEach
    void usuario() throws Exception {
        // Permissions are removed first because they are found through the user's id, and the next
        // line deletes that user.
        Ui.sql("delete from permisos where id_usuario=(select id_usuario from usuarios where usuario='parametros5')");
        Ui.sql("delete from usuarios where usuario='parametros5'");
        // Only the user row is inserted here. The tests below update permisos rows for this user
        // and expect one row per catalog, so they assume those rows appear without being inserted
        // here.
        Ui.sql("insert into usuarios (usuario,password,tipo,status) values ('parametros5','p5','SUPERVISOR',1)");
    }

    /**
     * The apostrophe in the name checks that reading and saving a user's permissions work with a
     * quote inside the value.
     */
    static final String APOSTROFO = "o'parametros5";

    @AfterEach
    void cerrar() throws Exception {
        Ui.closeAll();
        Ui.sql("delete from permisos where id_usuario=(select id_usuario from usuarios where usuario=?)", APOSTROFO);
        Ui.sql("delete from usuarios where usuario=?", APOSTROFO);
    }

    static boolean marcado(Object w, String casilla) {
        // Swing component state is read on the event thread through the lambda.
        return Ui.edt(() -> Ui.<AbstractButton>get(w, casilla).isSelected());
    }

    @Test
    void unUsuarioNuevoRecibeSusPermisosConActualizar() {
        MenuPrincipalTest.pulsar(MenuPrincipalTest.entrar("admin", "admin"), "lbseguridad");
        Parametros w = Ui.window(Parametros.class);
        CatalogosTest.elegir(w, "cbusuarios", "parametros5");
        // A freshly created user starts with both boxes unchecked.
        assertFalse(marcado(w, "empresasver") || marcado(w, "reportesver"));
        CatalogosTest.pulsar(w, "reportesver");
        Ui.click(Ui.get(w, "actualizar"));
        assertEquals("guardado", Ui.ok());
        // After a save the form clears its boxes, so reportesver reads false even though it was
        // stored as 1.
        assertFalse(marcado(w, "reportesver"));

        // Logging in as the new user fills Sesion's static flags. Only reportes was granted, so
        // empresas and captura stay "0".
        MenuPrincipalTest.entrar("parametros5", "p5");
        assertEquals("0", Sesion.verempresas);
        assertEquals("1", Sesion.verreportes);
        assertEquals("0", Sesion.vercaptura);
    }

    @Test
    void unUsuarioConApostrofoLeeYGuardaSusPermisos() throws Exception {
        Ui.sql("insert into usuarios (usuario,password,tipo,status) values (?,'p5','SUPERVISOR',1)", APOSTROFO);
        Ui.sql("update permisos set ver=1 where catalogo='Catálogo de Empresas' and id_usuario=(select id_usuario from usuarios where usuario=?)", APOSTROFO);
        MenuPrincipalTest.pulsar(MenuPrincipalTest.entrar("admin", "admin"), "lbseguridad");
        Parametros w = Ui.window(Parametros.class);
        CatalogosTest.elegir(w, "cbusuarios", APOSTROFO);
        assertTrue(marcado(w, "empresasver"));
        CatalogosTest.pulsar(w, "reportesver");
        Ui.click(Ui.get(w, "actualizar"));
        assertEquals("guardado", Ui.ok());
        // The catalog name comes from label lbreportes rather than being spelled out, so the query
        // matches whatever name the form saves under.
        assertEquals("1", Ui.value("select ver from permisos where catalogo=? and id_usuario=(select id_usuario from usuarios where usuario=?)",
                Ui.<JLabel>get(w, "lbreportes").getText(), APOSTROFO));
    }

    @Test
    void siSePierdeLaConexionNoDiceGuardado() throws Exception {
        MenuPrincipalTest.pulsar(MenuPrincipalTest.entrar("admin", "admin"), "lbseguridad");
        Parametros w = Ui.window(Parametros.class);
        CatalogosTest.elegir(w, "cbusuarios", "parametros5");
        CatalogosTest.pulsar(w, "reportesver");
        // Ui.cortar is applied to the form's my field before the save, and the message must then
        // carry "Communications link failure" instead of "guardado".
        Ui.cortar(Ui.get(w, "my"));
        Ui.click(Ui.get(w, "actualizar"));
        String mensaje = Ui.ok();
        assertTrue(mensaje.contains("Communications link failure"), mensaje);
    }

    @Test
    void parametros2MuestraLosCatalogosActivosYLosPermisosDelUsuario() throws Exception {
        Ui.sql("update permisos set ver=1 where catalogo='Catálogo de Empresas' and id_usuario=(select id_usuario from usuarios where usuario='parametros5')");
        Parametros2 w = Ui.open(Parametros2::new);
        String catalogos = Ui.value("select count(*) from catalogos where status=1");
        // jtcatalogos has to show only the active catalogs, while jtpermisos below must have one
        // row for every catalog, active or not.
        assertEquals(catalogos, String.valueOf(Ui.edt(Ui.<JTable>get(w, "jtcatalogos")::getRowCount)));
        CatalogosTest.elegir(w, "cbusuarios", "parametros5");
        JTable permisos = Ui.get(w, "jtpermisos");
        // Joins column 0 of every row into one string. With cells of 0 or 1, the length equals the
        // row count, and stripping the zeros leaves one "1" per granted catalog. A result of "1"
        // therefore means exactly the one flag set above.
        String ver = Ui.edt(() -> {
            String s = "";
            for (int r = 0; r < permisos.getRowCount(); r++) {
                s += permisos.getValueAt(r, 0);
            }
            return s;
        });
        assertEquals(Ui.value("select count(*) from catalogos"), String.valueOf(ver.length()));
        assertEquals("1", ver.replace("0", ""));
    }

    @Test
    void parametrosVnGuardaLosModulosEnTvParams() throws Exception {
        Parametros_Vn w = Ui.open(Parametros_Vn::new);
        try {
            CatalogosTest.pulsar(w, "jCVRes");
            CatalogosTest.pulsar(w, "jCETranspo");
            CatalogosTest.pulsar(w, "jCCTranspo");
            Ui.click(Ui.get(w, "jButton1"));
            assertEquals("Parametros Actualizados", Ui.ok());
            assertEquals("RESID=A RESIDCAP=I RESIDPROG=I TRANSPO=I TRANSPOASIG=I TRANSPOCAP=A TRANSPOLPR=I TRANSPOTIME=A",
                    Ui.value("select group_concat(par_cve_str,'=',par_valor_str order by par_cve_str separator ' ') "
                            + "from tv_params"));
            assertFalse(marcado(w, "jCVRes"));
        } finally {
            // Resets every key to A whether or not the asserts passed, so the next test finds them
            // all at A.
            Ui.sql("update tv_params set par_valor_str='A'");
        }
    }

    @Test
    void parametrosVnAvisaCuandoNoPuedeGuardar() throws Exception {
        Parametros_Vn w = Ui.open(Parametros_Vn::new);
        // Si falla una de las ocho claves no queda ninguna guardada a medias.
        Ui.sql("create trigger tv_params_falla before update on tv_params for each row "
                + "if new.par_cve_str = 'TRANSPO' then signal sqlstate '45000'; end if");
        // The trigger rejects only the TRANSPO row, so a save that writes the keys one at a time
        // fails partway through the eight.
        try {
            Ui.click(Ui.get(w, "jButton1"));
            assertTrue(Ui.ok().startsWith("Error al guardar los parametros"));
        } finally {
            Ui.sql("drop trigger tv_params_falla");
        }
        // No row differs from A, so none of the keys written before TRANSPO was kept.
        assertEquals("0", Ui.value("select count(*) from tv_params where par_valor_str<>'A'"));
        // Closes the JDBC connection held in the Conexion field of the form's my object. The next
        // save then has to fail with the same error prefix.
        Ui.<java.sql.Connection>get(Ui.get(w, "my"), "Conexion").close();
        Ui.click(Ui.get(w, "jButton1"));
        assertTrue(Ui.ok().startsWith("Error al guardar los parametros"));
    }
}
