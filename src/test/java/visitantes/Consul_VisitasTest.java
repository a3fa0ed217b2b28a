/*
 * Drives the Consul_Visitas and Consul_Visitas1 windows through the Ui helpers against rows in
 * captura. Setup inserts three visits of today with statuses 1, 2 and 3 and writes blank JPEGs at
 * the paths the row that is inside stores in ife, ifeb and foto. Each test waits for the table to
 * fill, then simulates typing, a date change followed by window activation, or a row click. It
 * checks the rows shown, a cell colour, the counters and the icon sizes. Windows are closed after
 * every test.
 */
package visitantes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

class Consul_VisitasTest {

    /** Tres visitas de hoy: una dentro, con sus tres imagenes, una ya liberada y una programada. */
    @BeforeAll
    static void visitas() throws Exception {
        // Removing every DIA T4 row first makes setup repeatable, including the other-date row the
        // second test inserts.
        Ui.sql("delete from captura where visitante like 'DIA T4%'");
        String[] rutas = {"C:\\VISITANTES\\identificaciones\\DIA T4 DENTROf.jpg",
            "C:\\VISITANTES\\identificaciones\\DIA T4 DENTROt.jpg", "C:\\VISITANTES\\fotos\\DIA T4 DENTRO.jpg"};
        for (String r : rutas) {
            // The image content and its 80×95 size are arbitrary; the test only needs readable
            // files at the stored paths.
            ImageIO.write(new BufferedImage(80, 95, BufferedImage.TYPE_INT_RGB), "jpg", new File(r));
        }
        Ui.sql("insert into captura (folio,visitante,empresa,departamento,fecha,hora_e,status,ife,ifeb,foto) "
                + "values ('00009401003','DIA T4 DENTRO','NAVE T4','AREA T4',curdate(),'09:00:00',2,?,?,?)", (Object[]) rutas);
        Ui.sql("insert into captura (folio,visitante,empresa,departamento,fecha,hora_e,hora_s,status) "
                + "values ('00009401004','DIA T4 LIBERADO','NAVE T4','AREA T4',curdate(),'08:00:00','08:30:00',3)");
        Ui.sql("insert into captura (folio,visitante,empresa,departamento,fecha,status) "
                + "values ('00009401005','DIA T4 PROGRAMADO','NAVE T4','AREA T4',curdate(),1)");
    }

    @AfterEach
    void cerrar() {
        Ui.closeAll();
    }

    /** Escribe en la busqueda con la opcion del combo dada, como al teclear. */
    static void buscar(Window w, int opcion, String texto) {
        // The combo index picks the field being searched; the tests only use index 0.
        JTextField f = Ui.get(w, "jTextField1");
        Ui.edt(() -> {
            Ui.<JComboBox<?>>get(w, "JEmp").setSelectedIndex(opcion);
            f.setText(texto);
            // setText alone fires no key listeners, so a KEY_TYPED event with the last character
            // is handed directly to each listener, first as typed and then as released.
            KeyEvent e = new KeyEvent(f, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, texto.charAt(texto.length() - 1));
            for (KeyListener l : f.getKeyListeners()) {
                l.keyTyped(e);
            }
            for (KeyListener l : f.getKeyListeners()) {
                l.keyReleased(e);
            }
            return null;
        });
    }

    /** Valores a la vista de una columna. */
    static List<Object> columna(JTable t, int c) {
        // Reads on the EDT through getValueAt, so the values follow the rows as the table shows
        // them.
        return Ui.edt(() -> {
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < t.getRowCount(); i++) {
                l.add(t.getValueAt(i, c));
            }
            return l;
        });
    }

    @Test
    void lasVisitasDelDiaSeFiltranYSePintanSegunSuEstatus() throws Exception {
        Consul_Visitas w = Ui.open(Consul_Visitas::new);
        JTable t = Ui.get(w, "jTConsul");
        // Polls every 100 ms until the inside row appears or Ui.ESPERA runs out; a timeout does
        // not fail here, the assertions below do.
        for (long fin = System.currentTimeMillis() + Ui.ESPERA; !columna(t, 0).contains("DIA T4 DENTRO") && System.currentTimeMillis() < fin; ) {
            Ui.pause(100);
        }
        buscar(w, 0, "DIA T4");
        // All three visits of today are listed, in this order, whatever their status.
        assertEquals(List.of("DIA T4 PROGRAMADO", "DIA T4 DENTRO", "DIA T4 LIBERADO"), columna(t, 0));
        // Row 1 is DIA T4 DENTRO, status 2; its rendered cell in column 3 must take jLabel4's
        // background colour.
        assertEquals(Ui.<JLabel>get(w, "jLabel4").getBackground(),
                Ui.edt(() -> t.prepareRenderer(t.getCellRenderer(1, 3), 1, 3).getBackground()));
        // Programadas, Dentro y Fuera cuentan los estatus 1, 2 y 3 que escriben Vis_prog y Capu_1.
        assertEquals(Ui.value("select concat_ws(' ',sum(status=1),sum(status=2),sum(status=3)) from captura "
                + "where fecha=curdate() and visitante is not null"), Ui.edt(() -> Ui.<JLabel>get(w, "jPro1").getText()
                + " " + Ui.<JLabel>get(w, "jDen1").getText() + " " + Ui.<JLabel>get(w, "jFue1").getText()));
    }

    @Test
    void laFechaConsultadaSeConservaAlVolverALaVentana() throws Exception {
        // A status-2 visit on a fixed past date that the default view of today does not list.
        Ui.sql("insert into captura (folio,visitante,empresa,departamento,fecha,status) "
                + "values ('00009401006','DIA T4 OTRA FECHA','NAVE T4','AREA T4','2025-06-18',2)");
        Consul_Visitas w = Ui.open(Consul_Visitas::new);
        JTable t = Ui.get(w, "jTConsul");
        for (long fin = System.currentTimeMillis() + Ui.ESPERA; !columna(t, 0).contains("DIA T4 DENTRO") && System.currentTimeMillis() < fin; ) {
            Ui.pause(100);
        }
        Ui.edt(() -> {
            // Choosing the date and clicking jButton1 runs the query, and the windowActivated
            // calls then stand in for returning to the window.
            Ui.<JDateChooser>get(w, "FechaInicial").setDate(new SimpleDateFormat("yyyy-MM-dd").parse("2025-06-18"));
            Ui.<JButton>get(w, "jButton1").doClick();
            for (WindowListener l : w.getWindowListeners()) {
                l.windowActivated(new WindowEvent(w, WindowEvent.WINDOW_ACTIVATED));
            }
            return null;
        });
        // After reactivation only the past-date row remains, so the chosen date was not reset to
        // today.
        assertEquals(List.of("DIA T4 OTRA FECHA"), columna(t, 0));
    }

    @Test
    void laVistaConImagenesFiltraPorVisitanteYMuestraLasImagenesDeLaFila() {
        Consul_Visitas1 w = Ui.open(Consul_Visitas1::new);
        JTable t = Ui.get(w, "jTConsul");
        // In Consul_Visitas1 the visitor's name is in column 1.
        buscar(w, 0, "DIA T4 DENTRO");
        assertEquals(List.of("DIA T4 DENTRO"), columna(t, 1));
        Ui.edt(() -> {
            // The row is selected before the click so the mouse listeners read a selection; the
            // event has a click count of 1 at (5, 5).
            t.setRowSelectionInterval(0, 0);
            for (MouseListener m : t.getMouseListeners()) {
                m.mouseClicked(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
            }
            return null;
        });
        // The 80-pixel source images come back 430, 430 and 220 pixels wide, so the window scales
        // each image to its label's width.
        assertEquals("430 430 220", Ui.edt(() -> Ui.<JLabel>get(w, "jFotoA").getIcon().getIconWidth() + " "
                + Ui.<JLabel>get(w, "jFotoB").getIcon().getIconWidth() + " " + Ui.<JLabel>get(w, "jFotoC").getIcon().getIconWidth()));
    }
}
