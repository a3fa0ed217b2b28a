/*
 * End-to-end tests of the catalog windows reached from submenu: companies, employees, accounts,
 * cards, providers, authorized residents and vehicles. Each test logs in through
 * MenuPrincipalTest.entrar and opens a catalog by clicking its submenu button. It then drives add,
 * search, edit, delete and CSV import, checking both the window's messages and the database rows.
 * Test rows carry the run marker U in a text column, so the after-each cleanup can remove them
 * with LIKE whatever keys they got. Permission tests create their own users and log in as them.
 */
package visitantes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CatalogosTest {

    /** Marca de esta corrida: los registros de las pruebas la llevan para no chocar con otros. */
    static final String U = Long.toString(System.currentTimeMillis() % 100000000L, 36).toUpperCase();

    @BeforeEach
    void entrar() {
        // Logs in as admin before every test and closes the menu that opens, so the submenu starts
        // each test with admin's permissions.
        MenuPrincipalTest.entrar("admin", "admin").dispose();
    }

    @AfterEach
    void cerrar() throws Exception {
        Ui.closeAll();
        // Each entry names a table and the column that holds the marker. For vehiculos the marker
        // sits in tarjeta, the field the vehicle test fills with "V" plus U.
        for (String t : new String[] {"empresas where empresa", "trabajadores where trabajador", "cuentas where cuenta",
            "tarjetas where tarjeta", "proveedores where proveedor", "autorizados where caracteristica",
            "vehiculos where tarjeta"}) {
            Ui.sql("delete from " + t + " like ?", "%" + U + "%");
        }
    }

    /** Abre un catalogo con su boton del submenu, con el usuario que entro. */
    static <T extends Window> T abrir(String boton, Class<T> clase) {
        // Builds a new submenu on each call. A permitted catalog button disposes of the submenu,
        // so only the catalog window stays open.
        submenu s = Ui.open(submenu::new);
        Ui.click(Ui.<AbstractButton>get(s, boton));
        return Ui.window(clase);
    }

    static void poner(Object w, String campo, String valor) {
        Ui.edt(() -> {
            Ui.<JTextField>get(w, campo).setText(valor);
            return null;
        });
    }

    static String leer(Object w, String campo) {
        return Ui.edt(() -> Ui.<JTextField>get(w, campo).getText());
    }

    static void elegir(Object w, String combo, Object valor) {
        Ui.edt(() -> {
            JComboBox<?> c = Ui.get(w, combo);
            // An Integer selects by position and any other value by matching item, so elegir(w,
            // "JEmp", 1) picks the second entry.
            if (valor instanceof Integer) {
                c.setSelectedIndex((Integer) valor);
            } else {
                c.setSelectedItem(valor);
            }
            return null;
        });
    }

    /** Pulsa un boton que no abre dialogos y espera a que termine. */
    static void pulsar(Object w, String boton) {
        Ui.edt(() -> {
            Ui.<AbstractButton>get(w, boton).doClick();
            return null;
        });
    }

    static boolean activo(Object w, String campo) {
        return Ui.edt(() -> Ui.<java.awt.Component>get(w, campo).isEnabled());
    }

    /** Escribe en un campo como el teclado: keyTyped y despues keyReleased. */
    static void teclear(Object w, String campo, String texto) {
        Ui.edt(() -> {
            JTextField f = Ui.get(w, campo);
            f.setText(texto);
            // Listeners are called directly with synthetic events instead of posting real
            // keystrokes. The text is set first, then every keyTyped and every keyReleased
            // listener runs in keyboard order, so handlers that filter on release see the full
            // text.
            for (KeyListener k : f.getKeyListeners()) {
                k.keyTyped(new KeyEvent(f, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'x'));
            }
            for (KeyListener k : f.getKeyListeners()) {
                k.keyReleased(new KeyEvent(f, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_X, 'x'));
            }
            return null;
        });
    }

    /** Selecciona la fila cuya primera columna es clave (o ninguna, con null) y le da clic. */
    static void clicFila(Object w, String tabla, String clave) {
        JTable t = Ui.get(w, tabla);
        Runnable clic = () -> {
            t.clearSelection();
            // If several rows share the key, the last match stays selected. clearSelection keeps
            // an earlier selection from surviving when the key is absent.
            for (int r = 0; clave != null && r < t.getRowCount(); r++) {
                if (clave.equals(String.valueOf(t.getValueAt(r, 0)))) {
                    t.setRowSelectionInterval(r, r);
                }
            }
            assertTrue(clave == null || t.getSelectedRow() >= 0, "sin fila " + clave);
            Ui.mouse(t);
        };
        // With a key, selecting and clicking run through Ui.edt, so the missing-row assertion
        // fails inside that call. With null the click is posted without waiting, because the
        // proveedor test expects a notice after clicking with no row selected.
        if (clave == null) {
            SwingUtilities.invokeLater(clic);
        } else {
            Ui.edt(() -> {
                clic.run();
                return null;
            });
        }
    }

    /** Valor de la fila con esa clave, en la columna dada, como se ve en la tabla. */
    static String celda(Object w, String tabla, String clave, int columna) {
        JTable t = Ui.get(w, tabla);
        return Ui.edt(() -> {
            for (int r = 0; r < t.getRowCount(); r++) {
                if (clave.equals(String.valueOf(t.getValueAt(r, 0)))) {
                    // Returns the column name and value joined by "=", for example TELEFONO=555,
                    // so a check also fails if a column moves to another position. Returns null
                    // when no row has the key.
                    return t.getColumnName(columna) + "=" + t.getValueAt(r, columna);
                }
            }
            return null;
        });
    }

    /** La clave que AGREGAR propone: prefijo y la ultima numeracion mas uno; vacia si no hay filas. */
    static String siguiente(String prefijo, String tabla) throws Exception {
        // Reads max(numeracion)+1 from the table itself. For example, a max of 7 with prefix E
        // gives E8, and an empty table gives null and so an empty string.
        String n = Ui.value("select max(numeracion)+1 from " + tabla);
        return n == null ? "" : prefijo + n;
    }

    /** Contesta el usuario y la contraseña que Cat_Tarjetas pide para cada cambio. */
    static void autorizar(String usuario, String password) {
        // The user name answers the first prompt. The password prompt's message is a
        // JPasswordField, so the password is set on that field and OK is chosen by setting the
        // pane's value.
        Ui.answer(usuario);
        JOptionPane p = Ui.dialog();
        Ui.edt(() -> {
            ((JPasswordField) p.getMessage()).setText(password);
            p.setValue(JOptionPane.OK_OPTION);
            return null;
        });
    }

    @Test
    void empresaSeAgregaBuscaModificaYEliminaTrasConfirmar() throws Exception {
        Cat_Empresa w = abrir("btnempresas", Cat_Empresa.class);
        String siguiente = siguiente("E", "empresas");
        // jButton6 is this catalog's add button. The proposed key must equal the computed next
        // number before anything is saved.
        pulsar(w, "jButton6");
        String clave = leer(w, "JClave");
        assertEquals(siguiente, clave);
        poner(w, "JNombre", "EDIFICIO " + U);
        poner(w, "JDireccion", "CALLE 1");
        poner(w, "JTelefono", "555");
        Ui.click(Ui.get(w, "jButton2"));
        assertEquals("Registrado Correctamente", Ui.ok());
        assertEquals("EDIFICIO " + U, Ui.value("select empresa from empresas where id_empresa=? and status=1", clave));

        // The search combo is set to its second entry, and typing the new name must narrow the
        // table to exactly one row.
        elegir(w, "JEmp", 1);
        teclear(w, "jTextField1", "EDIFICIO " + U);
        assertEquals(1, Ui.edt(() -> Ui.<JTable>get(w, "Tabla1").getRowCount()));
        clicFila(w, "Tabla1", clave);
        assertEquals("CALLE 1", leer(w, "JDireccion"));
        poner(w, "JDireccion", "CALLE 2");
        Ui.click(Ui.get(w, "jButton4"));
        assertEquals("Registro Modificado Correctamente", Ui.ok());
        assertEquals("CALLE 2", Ui.value("select direccion from empresas where id_empresa=?", clave));

        teclear(w, "jTextField1", "EDIFICIO " + U);
        clicFila(w, "Tabla1", clave);
        Ui.click(Ui.get(w, "jButton5"));
        // Answering No must leave the row unchanged. On the second attempt the first message must
        // be the confirmation question and the next one the deletion notice.
        Ui.answer(JOptionPane.NO_OPTION);
        assertEquals("CALLE 2", Ui.value("select direccion from empresas where id_empresa=?", clave));
        Ui.click(Ui.get(w, "jButton5"));
        assertEquals("¿Seguro que deseas eliminar este registro?", Ui.ok());
        assertEquals("Registro Eliminado Correctamente", Ui.ok());
        assertNull(Ui.value("select id_empresa from empresas where id_empresa=?", clave));
        java.util.List<Object> filas = Consul_VisitasTest.columna(Ui.get(w, "Tabla1"), 0);
        assertFalse(filas.contains(clave), filas.toString());
        // After deletion the table is reloaded with every company row, so its row count equals the
        // table's full count.
        assertEquals(Ui.value("select count(*) from empresas"), String.valueOf(filas.size()));
    }

    @Test
    void empleadoSeAgregaFiltraPorEstatusModificaYElimina() throws Exception {
        Cat_Empleados w = abrir("btnempleados", Cat_Empleados.class);
        pulsar(w, "jButton1");
        String clave = leer(w, "JClave");
        assertEquals(siguiente("T", "trabajadores"), clave);
        poner(w, "JNom", "EMPLEADO " + U);
        poner(w, "JEmp", "AREA 1");
        poner(w, "JDep", "101");
        Ui.click(Ui.get(w, "jButton4"));
        assertEquals("Registrado Correctamente", Ui.ok());
        // A new employee is saved with status 0; the status filter below depends on that value.
        assertEquals("0", Ui.value("select status from trabajadores where id_trabajador=?", clave));

        elegir(w, "JCom", "Estatus");
        // Filtering Estatus by 0 must list the new row as =0 and no row whose fifth column is 1.
        teclear(w, "jTextField1", "0");
        JTable t = Ui.get(w, "Tabla1");
        String filas = Ui.edt(() -> {
            String s = " ";
            for (int r = 0; r < t.getRowCount(); r++) {
                s += t.getValueAt(r, 0) + "=" + t.getValueAt(r, 4) + " ";
            }
            return s;
        });
        assertTrue(filas.contains(" " + clave + "=0 "), filas);
        assertFalse(filas.contains("=1 "), filas);
        clicFila(w, "Tabla1", clave);
        assertEquals("AREA 1", leer(w, "JEmp"));
        poner(w, "JDep", "102");
        Ui.click(Ui.get(w, "jButton2"));
        // The message is compared exactly as the window spells it.
        assertEquals("Registor Modificado Correctamente", Ui.ok());
        assertEquals("102", Ui.value("select departamento from trabajadores where id_trabajador=?", clave));

        teclear(w, "jTextField1", "0");
        clicFila(w, "Tabla1", clave);
        Ui.click(Ui.get(w, "jButton3"));
        Ui.ok();
        assertEquals("Registro Eliminado Correctamente", Ui.ok());
        assertNull(Ui.value("select id_trabajador from trabajadores where id_trabajador=?", clave));
    }

    @Test
    void cuentaSeAgregaYAlDarClicEnSuFilaSeModificaYElimina() throws Exception {
        Cat_Cuentas w = abrir("btncuentas", Cat_Cuentas.class);
        pulsar(w, "jButton6");
        String clave = leer(w, "JClave");
        assertEquals(siguiente("C", "cuentas"), clave);
        poner(w, "JNombre", "DEPTO " + U);
        poner(w, "JDireccion", "NAVE 1");
        poner(w, "JTelefono", "201");
        pulsar(w, "JAc");
        Ui.click(Ui.get(w, "jButton2"));
        assertEquals("Registrado Correctamente", Ui.ok());
        // Columns nave, telefono and status are checked together as NAVE 1, 201 and 0.
        assertEquals("NAVE 1 201 0", Ui.value("select concat_ws(' ',nave,telefono,status) from cuentas where id_cuenta=?", clave));

        pulsar(w, "JAc");
        clicFila(w, "Tabla1", clave);
        // After JAc is pressed again and the row clicked, the form is reloaded from the row and
        // JAc must be cleared.
        assertEquals("NAVE 1", leer(w, "JDireccion"));
        assertFalse(Ui.<AbstractButton>get(w, "JAc").isSelected());
        poner(w, "JDireccion", "NAVE 2");
        Ui.click(Ui.get(w, "jButton4"));
        assertEquals("Registro Modificado Correctamente", Ui.ok());
        assertEquals("NAVE 2", Ui.value("select nave from cuentas where id_cuenta=?", clave));

        clicFila(w, "Tabla1", clave);
        Ui.click(Ui.get(w, "jButton5"));
        Ui.ok();
        assertEquals("Registro Eliminado Correctamente", Ui.ok());
        assertNull(Ui.value("select id_cuenta from cuentas where id_cuenta=?", clave));
    }

    /** Empresas, empleados y cuentas: boton AGREGAR, campo del nombre, boton GUARDAR y la tabla. */
    static final Object[][] CATALOGOS = {
        {"btnempresas", Cat_Empresa.class, "jButton6", "JNombre", "jButton2", "empresas (id_empresa,empresa)"},
        {"btnempleados", Cat_Empleados.class, "jButton1", "JNom", "jButton4", "trabajadores (id_trabajador,trabajador)"},
        {"btncuentas", Cat_Cuentas.class, "jButton6", "JNombre", "jButton2", "cuentas (id_cuenta,cuenta)"}};

    /**
     * Unpacks a CATALOGOS row: element 0 is the submenu button and element 1 the window class. The
     * unchecked cast holds because every row stores a Window subclass.
     */
    @SuppressWarnings("unchecked")
    static Window abrir(Object[] catalogo) {
        return abrir((String) catalogo[0], (Class<Window>) catalogo[1]);
    }

    @Test
    void guardarUnaClaveQueOtroYaTomoAvisaDelError() throws Exception {
        for (Object[] c : CATALOGOS) {
            Window w = abrir(c);
            pulsar(w, (String) c[2]);
            // Another row takes the proposed key before the save, so the save collides on it and
            // the window must show MySQL's Duplicate entry error.
            Ui.sql("insert into " + c[5] + " values (?,?)", leer(w, "JClave"), "OTRO " + U);
            poner(w, (String) c[3], "NUEVO " + U);
            Ui.click(Ui.get(w, (String) c[4]));
            String mensaje = Ui.ok();
            assertTrue(mensaje.startsWith("Error: Duplicate entry"), mensaje);
            w.dispose();
        }
    }

    @Test
    void losCamposNoSumanUnOyentePorTecla() {
        for (Object[] c : CATALOGOS) {
            Window w = abrir(c);
            // The search field and the name field are checked in each of the three catalogs; the
            // same check then runs on the other windows with typed fields.
            unOyente(w, "jTextField1");
            unOyente(w, (String) c[3]);
            w.dispose();
        }
        Cat_Tarjetas t = abrir("btntarjetas", Cat_Tarjetas.class);
        unOyente(t, "jTextField1");
        unOyente(t, "JNombre");
        unOyente(abrir("btnproveedores", Cat_proveedor.class), "T_Nom_prove");
        unOyente(Ui.open(Capu_1::new), "tfnombre");
        unOyente(Ui.open(Vis_prog::new), "JVisitante");
    }

    /** La segunda tecla en el campo no le agrega otro oyente. */
    static void unOyente(Window w, String campo) {
        // The count is taken after the first keystroke, so one listener added on first use is
        // tolerated. The second keystroke must add none, and the text must end as AB.
        teclear(w, campo, "A");
        int oyentes = Ui.edt(() -> Ui.<JTextField>get(w, campo).getKeyListeners().length);
        teclear(w, campo, "AB");
        assertEquals(oyentes, Ui.edt(() -> Ui.<JTextField>get(w, campo).getKeyListeners().length), campo);
        assertEquals("AB", Ui.edt(() -> Ui.<JTextField>get(w, campo).getText()), campo);
    }

    @Test
    void unUsuarioSinFilasDePermisosNoSeQuedaConLosDelAnterior() throws Exception {
        // Both catalogs are opened once as admin first, so the checks below would catch
        // permissions left over from that session.
        abrir("btnempresas", Cat_Empresa.class).dispose();
        abrir("btnempleados", Cat_Empleados.class).dispose();
        // Permission rows are deleted both before and after the user is recreated, so catalogos7
        // logs in with no permission rows at all.
        Ui.sql("delete from permisos where id_usuario=(select id_usuario from usuarios where usuario='catalogos7')");
        Ui.sql("delete from usuarios where usuario='catalogos7'");
        Ui.sql("insert into usuarios (usuario,password,tipo,status) values ('catalogos7','c7','SUPERVISOR',1)");
        Ui.sql("delete from permisos where id_usuario=(select id_usuario from usuarios where usuario='catalogos7')");
        MenuPrincipalTest.entrar("catalogos7", "c7").dispose();

        Cat_Empresa e = abrir("btnempresas", Cat_Empresa.class);
        // With no permission rows, every action button in both catalogs must be disabled instead
        // of keeping admin's state.
        assertFalse(activo(e, "jButton6") || activo(e, "jButton2") || activo(e, "jButton4") || activo(e, "jButton5"));
        e.dispose();
        Cat_Empleados t = abrir("btnempleados", Cat_Empleados.class);
        assertFalse(activo(t, "jButton1") || activo(t, "jButton4") || activo(t, "jButton2") || activo(t, "jButton3"));
    }

    @Test
    void tarjetaSoloCambiaConElAccesoDeUnSupervisorOAdministrador() throws Exception {
        Cat_Tarjetas w = abrir("btntarjetas", Cat_Tarjetas.class);
        pulsar(w, "jButton6");
        String clave = leer(w, "JClave");
        String n = Ui.value("select max(numeracion)+1 from tarjetas");
        // Card keys use the prefix B and fall back to B1 when the table is empty, whereas
        // siguiente would give an empty key.
        assertEquals("B" + (n == null ? 1 : n), clave);
        poner(w, "JNombre", "TARJETA " + U);
        Ui.click(Ui.get(w, "jButton2"));
        // A wrong password must refuse the save and insert nothing; the same prompt then accepts
        // admin's real password.
        autorizar("admin", "otra");
        assertTrue(Ui.ok().startsWith("No tienes los permisos"));
        assertNull(Ui.value("select id_tarjeta from tarjetas where id_tarjeta=?", clave));
        Ui.click(Ui.get(w, "jButton2"));
        autorizar("admin", "admin");
        assertEquals("Registrado Correctamente", Ui.ok());
        assertEquals("TARJETA " + U, Ui.value("select tarjeta from tarjetas where id_tarjeta=?", clave));

        clicFila(w, "Tabla1", clave);
        poner(w, "JNombre", "TARJETA " + U + " B");
        Ui.click(Ui.get(w, "jButton4"));
        autorizar("admin", "admin");
        assertEquals("Registro Modificado Correctamente", Ui.ok());
        assertEquals("TARJETA " + U + " B", Ui.value("select tarjeta from tarjetas where id_tarjeta=?", clave));

        clicFila(w, "Tabla1", clave);
        Ui.click(Ui.get(w, "jButton7"));
        autorizar("admin", "admin");
        assertEquals("Registro Modificado Correctamente", Ui.ok());
        // jButton7 sets the card's status to 2 and records the authorizing user in the row.
        assertEquals("2 admin", Ui.value("select concat(status,' ',usuario) from tarjetas where id_tarjeta=?", clave));

        clicFila(w, "Tabla1", clave);
        Ui.click(Ui.get(w, "jButton5"));
        autorizar("admin", "admin");
        Ui.ok();
        assertEquals("Registro Eliminado Correctamente", Ui.ok());
        assertNull(Ui.value("select id_tarjeta from tarjetas where id_tarjeta=?", clave));
    }

    @Test
    void tarjetaSinCalleSeSeleccionaConSuEstatus() throws Exception {
        // A card inserted with a null nave; clicking its row must still select JAc because its
        // status is 1.
        Ui.sql("insert into tarjetas (id_tarjeta,tarjeta,status,nave) values (?,?,1,null)", "N" + U, "TARJETA " + U);
        Cat_Tarjetas w = abrir("btntarjetas", Cat_Tarjetas.class);
        clicFila(w, "Tabla1", "N" + U);
        assertTrue(Ui.edt(() -> Ui.<AbstractButton>get(w, "JAc").isSelected()));
    }

    /** Cat_proveedor y el dialogo Proveedores2 que abre "Agregar" en la captura hacen lo mismo. */
    void proveedorSeAgregaBuscaModificaYElimina(Window w, boolean demo) throws Exception {
        String siguiente = siguiente("P", "proveedores");
        pulsar(w, "B_Nuevo");
        String clave = leer(w, "T_Id_prove");
        assertEquals(siguiente, clave);
        poner(w, "T_Nom_prove", "PROVEEDOR " + U);
        poner(w, "T_Tel_prove", "555");
        poner(w, "T_Dir_prove", "CALLE P");
        pulsar(w, "Activo");
        Ui.click(Ui.get(w, "B_Agregar"));
        // Proveedores2 shows one extra notice before the save message; Cat_proveedor does not.
        if (demo) {
            Ui.ok();
        }
        assertEquals("Registro guardado correctamente", Ui.ok());
        assertEquals("PROVEEDOR " + U + " 555 CALLE P 1", Ui.value(
                "select concat_ws(' ',sucursal,telefono,direccion,status) from proveedores where id_proveedor=?", clave));
        // Columns 3 and 4 are checked by header and value, so the grid must show TELEFONO and
        // DIRECCION in those positions.
        assertEquals("TELEFONO=555", celda(w, "Tab_proveedor", clave, 3));
        assertEquals("DIRECCION=CALLE P", celda(w, "Tab_proveedor", clave, 4));

        teclear(w, "T_Buscar", "PROVEEDOR " + U);
        assertEquals(1, Ui.edt(() -> Ui.<JTable>get(w, "Tab_proveedor").getRowCount()));
        clicFila(w, "Tab_proveedor", clave);
        assertEquals("555", leer(w, "T_Tel_prove"));
        assertEquals("CALLE P", leer(w, "T_Dir_prove"));
        poner(w, "T_Tel_prove", "556");
        Ui.click(Ui.get(w, "B_Actualizar"));
        assertEquals("Registro Actualizado", Ui.ok());
        assertEquals("556", Ui.value("select telefono from proveedores where id_proveedor=?", clave));

        // Clicking with no row selected must show the no-selection notice instead of loading a
        // row.
        clicFila(w, "Tab_proveedor", null);
        assertEquals("No has seleccionado ninguna fila", Ui.ok());
        clicFila(w, "Tab_proveedor", clave);
        Ui.click(Ui.get(w, "B_Eliminar"));
        assertEquals("El registro se eliminara completamente", Ui.ok());
        assertEquals("Registro eliminado corractamente", Ui.ok());
        assertNull(Ui.value("select id_proveedor from proveedores where id_proveedor=?", clave));
    }

    @Test
    void catalogoDeProveedores() throws Exception {
        proveedorSeAgregaBuscaModificaYElimina(abrir("btnproveedores", Cat_proveedor.class), false);
    }

    @Test
    void proveedorDesdeLaCapturaConElAvisoDeLaVersionDemo() throws Exception {
        MenuPrincipalTest.pulsar(Ui.open(MenuPrincipal::new), "jLabel5");
        Ui.click(Ui.get(Ui.window(Capu_1.class), "jbagregar"));
        proveedorSeAgregaBuscaModificaYElimina(Ui.window(Proveedores2.class), true);
    }

    @Test
    void proveedores2GuardaInactivoElProveedorInactivoElegidoTrasUnoActivo() throws Exception {
        String alta = "insert into proveedores (id_proveedor,proveedor,sucursal,telefono,direccion,status) values (?,?,'S','555','CALLE',?)";
        Ui.sql(alta, "A" + U, "PROVEEDOR A " + U, 1);
        Ui.sql(alta, "B" + U, "PROVEEDOR B " + U, 0);
        MenuPrincipalTest.pulsar(Ui.open(MenuPrincipal::new), "jLabel5");
        Ui.click(Ui.get(Ui.window(Capu_1.class), "jbagregar"));
        Proveedores2 w = Ui.window(Proveedores2.class);
        // An active provider is clicked first, then an inactive one. After the update, status must
        // still be 0, so the form must take its status from the last row clicked.
        clicFila(w, "Tab_proveedor", "A" + U);
        clicFila(w, "Tab_proveedor", "B" + U);
        Ui.click(Ui.get(w, "B_Actualizar"));
        assertEquals("Registro Actualizado", Ui.ok());
        assertEquals("0", Ui.value("select status from proveedores where id_proveedor=?", "B" + U));
    }

    @Test
    void autorizadoSeAgregaModificaYElimina() throws Exception {
        Cat_autorizados w = abrir("btnautorizados", Cat_autorizados.class);
        pulsar(w, "jButton6");
        String clave = leer(w, "JClave");
        String ultimo = Ui.value("select max(id_autorizado) from autorizados");
        // The key check is skipped when the table is empty, since max returns null and there is no
        // number to compare.
        if (ultimo != null) {
            assertEquals(String.valueOf(Integer.parseInt(ultimo) + 1), clave);
        }
        poner(w, "JCaracteristica", "RESIDENTE " + U);
        poner(w, "JTorre", "T1");
        poner(w, "JDepartamento", "D1");
        poner(w, "JExtension", "E1");
        poner(w, "jExtension2", "E2");
        Ui.click(Ui.get(w, "jButton2"));
        assertEquals("Registrado Correctamente", Ui.ok());
        assertEquals("T1 D1 E1 E2", Ui.value(
                "select concat_ws(' ',torre,departamento,extension,extension2) from autorizados where id_autorizado=?", clave));

        teclear(w, "jTextField1", clave);
        // Typing the same search twice must not increase the listener count.
        int escuchas = Ui.edt(() -> Ui.<JTextField>get(w, "jTextField1").getKeyListeners().length);
        teclear(w, "jTextField1", clave);
        assertEquals(escuchas, Ui.edt(() -> Ui.<JTextField>get(w, "jTextField1").getKeyListeners().length));
        clicFila(w, "Tabla1", clave);
        poner(w, "JTorre", "T2");
        Ui.click(Ui.get(w, "jButton4"));
        assertEquals("Registro Modificado Correctamente", Ui.ok());
        assertEquals("T2 D1 E1 E2", Ui.value(
                "select concat_ws(' ',torre,departamento,extension,extension2) from autorizados where id_autorizado=?", clave));

        clicFila(w, "Tabla1", clave);
        Ui.click(Ui.get(w, "jButton5"));
        Ui.ok();
        assertEquals("Registro Eliminado Correctamente", Ui.ok());
        assertNull(Ui.value("select id_autorizado from autorizados where id_autorizado=?", clave));
    }

    @Test
    void vehiculoSeAgregaModificaYElimina() throws Exception {
        Cat_vehiculos w = abrir("btnvehiculos", Cat_vehiculos.class);
        String ultimo = Ui.value("select max(id_vehiculos) from vehiculos");
        pulsar(w, "agregar_vehiculos");
        String clave = leer(w, "id_vehiculos");
        // Vehicle keys are plain numbers: the max plus one, or 1 for an empty table.
        assertEquals(ultimo == null ? "1" : String.valueOf(Integer.parseInt(ultimo) + 1), clave);
        // The item text ends with a space. The "|"-separated check below shows the stored tipo
        // keeps that space.
        elegir(w, "tipo_vehiculos", "CAMIONETA ");
        elegir(w, "empresa_vehiculos", "DHL");
        poner(w, "tarjeta_vehiculos", "V" + U);
        pulsar(w, "Activo");
        Ui.click(Ui.get(w, "guardar_vehiculos"));
        assertEquals("Registro guardado correctamente", Ui.ok());
        assertEquals("CAMIONETA |DHL|1", Ui.value(
                "select concat_ws('|',tipo,empresa,status) from vehiculos where id_vehiculos=?", clave));

        clicFila(w, "Tab_vehiculos", clave);
        assertEquals("CAMIONETA ", Ui.edt(() -> Ui.<JComboBox<?>>get(w, "tipo_vehiculos").getSelectedItem()));
        elegir(w, "empresa_vehiculos", "FEDEX");
        Ui.click(Ui.get(w, "modificar_vehiculos"));
        assertEquals("Registro Actualizado", Ui.ok());
        assertEquals("FEDEX", Ui.value("select empresa from vehiculos where id_vehiculos=?", clave));

        clicFila(w, "Tab_vehiculos", clave);
        Ui.click(Ui.get(w, "eliminar_vehiculos"));
        Ui.ok();
        assertEquals("Registro eliminado corractamente", Ui.ok());
        assertNull(Ui.value("select id_vehiculos from vehiculos where id_vehiculos=?", clave));
    }

    @Test
    void losPermisosDelUsuarioDesactivanLosBotonesDelCatalogo() throws Exception {
        Ui.sql("delete from permisos where id_usuario=(select id_usuario from usuarios where usuario='catalogos5')");
        Ui.sql("delete from usuarios where usuario='catalogos5'");
        Ui.sql("insert into usuarios (usuario,password,tipo,status) values ('catalogos5','c5','SUPERVISOR',1)");
        // Empresas gets view and edit only; Proveedores gets view, insert and delete but not edit.
        // Catalog names, accent included, must match exactly what the login reads.
        Ui.sql("insert into permisos (id_usuario,catalogo,ver,insertar,editar,eliminar) select id_usuario,?,1,0,1,0 "
                + "from usuarios where usuario='catalogos5'", "Catálogo de Empresas");
        Ui.sql("insert into permisos (id_usuario,catalogo,ver,insertar,editar,eliminar) select id_usuario,?,1,1,0,1 "
                + "from usuarios where usuario='catalogos5'", "Catálogo de Proveedores");
        MenuPrincipalTest.entrar("catalogos5", "c5").dispose();

        Cat_Empresa e = abrir("btnempresas", Cat_Empresa.class);
        // Only the edit button of Cat_Empresa may remain enabled, and on Cat_proveedor only update
        // must be disabled.
        assertFalse(activo(e, "jButton6") || activo(e, "jButton2") || activo(e, "jButton5"));
        assertTrue(activo(e, "jButton4"));
        e.dispose();
        Cat_proveedor p = abrir("btnproveedores", Cat_proveedor.class);
        assertTrue(activo(p, "B_Nuevo") && activo(p, "B_Agregar") && activo(p, "B_Eliminar"));
        assertFalse(activo(p, "B_Actualizar"));
    }

    /** Escribe un CSV en work/, lo importa con el boton de la ventana y revisa que entro la fila. */
    static void importar(Window w, String boton, String csv, String tabla, String columna, String clave) throws Exception {
        File f = new File("importa5.csv").getAbsoluteFile();
        // The same importa5.csv is overwritten for each import, so consecutive imports never read
        // an older file.
        Files.writeString(f.toPath(), csv);
        Ui.click(Ui.get(w, boton));
        Ui.choose(f);
        assertEquals("Importacion Realizada Correctamente", Ui.ok());
        assertEquals(clave, Ui.value("select " + columna + " from " + tabla + " where " + columna + "=?", clave));
        // The imported row is deleted by its key right away, so each import starts without the
        // previous one's row.
        Ui.sql("delete from " + tabla + " where " + columna + "=?", clave);
        w.dispose();
    }

    @Test
    void cadaCatalogoImportaUnCsvDeEsteEquipo() throws Exception {
        // These CSV lines have no header row, unlike the card and authorized CSVs below.
        importar(abrir("btnempresas", Cat_Empresa.class), "jButton3",
                "I" + U + ",EMPRESA CSV " + U + ",CALLE,555,1,0\n", "empresas", "id_empresa", "I" + U);
        importar(abrir("btnempleados", Cat_Empleados.class), "jButton6",
                "I" + U + ",EMPLEADO CSV " + U + ",AREA,101,555,1,0\n", "trabajadores", "id_trabajador", "I" + U);
        importar(abrir("btncuentas", Cat_Cuentas.class), "jButton3",
                "I" + U + ",CUENTA CSV " + U + ",NAVE,101,1,0\n", "cuentas", "id_cuenta", "I" + U);
        importar(abrir("btnproveedores", Cat_proveedor.class), "jButton1",
                "I" + U + ",PROVEEDOR CSV " + U + ",SUCURSAL,CALLE,555,1,0\n", "proveedores", "id_proveedor", "I" + U);
    }

    @Test
    void tarjetaImportadaSeCargaYSeModificaConSuCalle() throws Exception {
        Cat_Tarjetas w = abrir("btntarjetas", Cat_Tarjetas.class);
        File f = new File("importa5.csv").getAbsoluteFile();
        // This CSV has a header row and no street column. After an edit, the stored nave must be
        // the placeholder text "Selecciona una calle", with status 1.
        Files.writeString(f.toPath(), "id,tarjeta,status,numeracion\nI" + U + ",TARJETA CSV " + U + ",1,0\n");
        Ui.click(Ui.get(w, "jButton3"));
        Ui.choose(f);
        assertEquals("Importacion Realizada Correctamente", Ui.ok());
        clicFila(w, "Tabla1", "I" + U);
        poner(w, "JNombre", "TARJETA CSV " + U + " B");
        Ui.click(Ui.get(w, "jButton4"));
        autorizar("admin", "admin");
        assertEquals("Registro Modificado Correctamente", Ui.ok());
        assertEquals("1 Selecciona una calle", Ui.value("select concat(status,' ',nave) from tarjetas where id_tarjeta=?", "I" + U));
    }

    @Test
    void autorizadosSeImportanDesdeSuCatalogoYDesdeLicencia() throws Exception {
        // A ten-digit key derived from the current second. For example, 1,700,000,000 seconds
        // gives 1000000000 + 0. The key stays below the int limit and only repeats after
        // 100,000,000 seconds, about three years.
        String id = String.valueOf(1000000000 + (int) (System.currentTimeMillis() / 1000 % 100000000));
        String csv = "id,caracteristica,torre,departamento,ext,ext2,status\n" + id + ",IMPORTADO " + U + ",T,D,1,2,1\n";
        importar(abrir("btnautorizados", Cat_autorizados.class), "jButton3", csv, "autorizados", "id_autorizado", id);
        // Licencia's jButton2 imports the same CSV into autorizados. importar deleted the first
        // import's row, so the same key can be imported again.
        importar(Ui.open(Licencia::new), "jButton2", csv, "autorizados", "id_autorizado", id);
    }
}
