/*
 * End-to-end tests of the Vis_prog window over table captura rows with tipo PROGRAMADA. Each test
 * first deletes its own rows by visitor name, opens the window through Ui, fills its private
 * fields, clicks buttons and answers the dialogs, then checks both the database row and the JTable
 * Tabla1. Catalog setup runs once per class, and every window is disposed after each test.
 */
package visitantes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

class Vis_progTest {

    @BeforeAll
    static void catalogos() throws Exception {
        Capu_1Test.catalogos();
    }

    @AfterEach
    void cerrar() {
        Ui.closeAll();
    }

    /** Fila de la lista de citas pendientes con ese id, o -1. */
    static int fila(Vis_prog w, String id) {
        JTable t = Ui.get(w, "Tabla1");
        return Ui.edt(() -> {
            for (int i = 0; i < t.getRowCount(); i++) {
                // equals against the String id from Ui.value means the id column must hold a
                // String; a cell of a numeric type would never match, giving -1.
                if (id.equals(t.getValueAt(i, 0))) {
                    return i;
                }
            }
            return -1;
        });
    }

    /**
     * Selects the row, then calls Tabla1's mouse listeners directly so they see the chosen row. If
     * the id is not in the list, i is -1, setRowSelectionInterval throws, and edt rethrows it
     * wrapped.
     */
    static void seleccionar(Vis_prog w, String id) {
        int i = fila(w, id);
        JTable t = Ui.get(w, "Tabla1");
        Ui.edt(() -> {
            t.setRowSelectionInterval(i, i);
            for (MouseListener m : t.getMouseListeners()) {
                m.mouseClicked(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
            }
            return null;
        });
    }

    @Test
    void unaCitaSeAgendaYSeEdita() throws Exception {
        // Clears rows from earlier runs under both names, so the lookup by visitor finds only this
        // run's row.
        Ui.sql("delete from captura where visitante in ('CITA T4','CITA T4 EDITADA')");
        Vis_prog w = Ui.open(Vis_prog::new);
        Ui.edt(() -> {
            Ui.<JTextField>get(w, "JVisitante").setText("CITA T4");
            Ui.<JComboBox<?>>get(w, "cbproveedores").setSelectedItem("PROV T4-CENTRO");
            Ui.<JComboBox<?>>get(w, "cbempresa").setSelectedItem("NAVE T4");
            Ui.<JComboBox<?>>get(w, "cbdepartamentos").setSelectedItem("CUENTA T4");
            return null;
        });
        // The first click has no date yet; the window must refuse it with this message.
        Ui.click(Ui.<JButton>get(w, "jButton1"));
        assertEquals("Seleccione la fecha de la cita", Ui.ok());
        Ui.edt(() -> {
            Ui.<JDateChooser>get(w, "jFecha").setDate(new SimpleDateFormat("yyyy-MM-dd").parse("2030-03-09"));
            return null;
        });
        Ui.click(Ui.<JButton>get(w, "jButton1"));
        assertEquals("Registrado Correctamente", Ui.ok());
        // The id is looked up by every saved field, so finding it proves all of them reached the
        // row.
        String id = Ui.value("select id_captura from captura where visitante='CITA T4' and tipo='PROGRAMADA' and status=1 "
                + "and proveedor='PROV T4-CENTRO' and empresa='NAVE T4' and departamento='CUENTA T4' and fecha='2030-03-09'");
        seleccionar(w, id);
        Ui.edt(() -> {
            Ui.<JTextField>get(w, "JVisitante").setText("CITA T4 EDITADA");
            Ui.<JDateChooser>get(w, "jFecha").setDate(new SimpleDateFormat("yyyy-MM-dd").parse("2030-03-10"));
            return null;
        });
        Ui.click(Ui.<JButton>get(w, "jButton3"));
        assertEquals("Registro Modificado Correctamente", Ui.ok());
        assertEquals("CITA T4 EDITADA 2030-03-10 PROGRAMADA", Ui.value(
                "select concat_ws(' ',visitante,fecha,tipo) from captura where id_captura=?", id));
        // The list is looked up again because it reloads after saving; column 1 holds the visitor
        // name.
        int i = fila(w, id);
        assertEquals("CITA T4 EDITADA", Ui.edt(() -> Ui.<JTable>get(w, "Tabla1").getValueAt(i, 1)));
    }

    @Test
    void unaCitaCanceladaSaleDeLaListaYConservaSusDatos() throws Exception {
        Ui.sql("delete from captura where visitante='CITA CANCELADA T4'");
        // Inserted before the window opens, so the pending list loaded by the window includes it.
        Ui.sql("insert into captura (visitante,proveedor,empresa,departamento,fecha,tipo,status) "
                + "values ('CITA CANCELADA T4','PROV T4-CENTRO','NAVE T4','CUENTA T4','2030-03-09','PROGRAMADA',1)");
        String id = Ui.value("select id_captura from captura where visitante='CITA CANCELADA T4'");
        Vis_prog w = Ui.open(Vis_prog::new);
        seleccionar(w, id);
        // jButton4 asks first; answer gives YES_OPTION to that question, then ok closes the result
        // message.
        Ui.click(Ui.<JButton>get(w, "jButton4"));
        assertEquals("¿Seguro que deseas eliminar este registro?", Ui.answer(JOptionPane.YES_OPTION));
        assertEquals("Registro Eliminado Correctamente", Ui.ok());
        // An empty round trip waits for events queued before it, such as the list refresh, to run.
        Ui.edt(() -> null);
        assertEquals(-1, fila(w, id));
        // After removal the id field shows the next id, max(id_captura)+1 padded to 11 digits: a
        // max of 41 gives 00000000042.
        assertEquals(String.format("%011d", Integer.parseInt(Ui.value("select max(id_captura)+1 from captura"))),
                Ui.edt(() -> Ui.<JTextField>get(w, "tfidcaptura").getText()));
        // The row survives with tipo CANCELADA and status 0, so removal marks the row instead of
        // deleting it.
        assertEquals("CITA CANCELADA T4 2030-03-09 CANCELADA 0", Ui.value(
                "select concat_ws(' ',visitante,fecha,tipo,status) from captura where id_captura=?", id));
    }
}
