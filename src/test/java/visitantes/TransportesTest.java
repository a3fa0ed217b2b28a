/*
 * Exercises the transport modules against the shared database. Cap_transportes_ext registers
 * arriving trucks. Autorizador, reached through Sesion2, authorizes them, sends a turn code over a
 * socket and records entry and exit times from access readings. Status_car_des shows the day's
 * board, and Asignacion pairs flights, vehicles and operators. Tests seed rows directly through
 * transporte and asignacion, using keys from unico, and drive each form's timer by hand: they set
 * its counters and call the timer's first action listener. The table helpers locate rows by the id
 * in column 0.
 */
package visitantes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Timestamp;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import stubs.ControlAcceso;

class TransportesTest {

    @AfterEach
    void cerrar() {
        Ui.closeAll();
    }

    /**
     * A "6" followed by the current time in base 36, in upper case. For example, 35 ms would give
     * "6Z". Two calls within the same millisecond return the same value.
     */
    static String unico() {
        return "6" + Long.toString(System.currentTimeMillis(), 36).toUpperCase();
    }

    /** Un transporte de hoy escrito directo en la base; devuelve su id. */
    static String transporte(String empresa, String operacion, String turno, String tarjeta, int status) throws Exception {
        // The id is max plus one, read just before the insert. An empty table gives 1.
        String id = Ui.value("select coalesce(max(id_transporte),0)+1 from cap_transportes");
        // tarjeta is also used as the plate, and the arrival time and date come from the database
        // clock, so the row counts as today's.
        Ui.sql("insert into cap_transportes (id_transporte,operador,vehiculo,placa,operacion,proveedor,empresa,turno,tarjeta,"
                + "h_llegada,fecha,status) values (?,'OPERADOR','TORTON',?,?,'FLETES',?,?,?,curtime(),curdate(),?)",
                id, tarjeta, operacion, empresa, turno, tarjeta, status);
        return id;
    }

    /** Hace clic en un componente, como el raton, sobre la fila de la tabla cuyo ID es el dado. */
    static void clic(JComponent c, String id) {
        // For a table, selects the row whose column 0 equals id before clicking. The search has no
        // upper bound, so an id missing from the table ends in an index exception. For other
        // components id is ignored.
        Ui.edt(() -> {
            if (c instanceof JTable) {
                JTable t = (JTable) c;
                int r = 0;
                while (!id.equals(t.getValueAt(r, 0))) {
                    r++;
                }
                t.setRowSelectionInterval(r, r);
            }
            Ui.mouse(c);
            return null;
        });
    }

    /**
     * Scans one column on the event thread and returns true at the first cell equal to valor. An
     * empty table gives false.
     */
    static boolean contiene(JTable t, int columna, String valor) {
        return Ui.edt(() -> {
            for (int r = 0; r < t.getRowCount(); r++) {
                if (valor.equals(t.getValueAt(r, columna))) {
                    return true;
                }
            }
            return false;
        });
    }

    static Object celda(JTable t, String id, int columna) {
        return Ui.edt(() -> {
            for (int r = 0; r < t.getRowCount(); r++) {
                if (id.equals(t.getValueAt(r, 0))) {
                    // A negative column returns the background that column 1's renderer paints for
                    // that row, which is how the status colours are checked. An id that is not
                    // found gives null.
                    return columna < 0 ? t.prepareRenderer(t.getCellRenderer(r, 1), r, 1).getBackground() : t.getValueAt(r, columna);
                }
            }
            return null;
        });
    }

    @Test
    void registrarGuardaElTransporteYSuTicketYAlCerrarVaASesion2() throws Exception {
        String u = unico();
        // The company row is inserted only when none with that name exists, so reruns do not
        // duplicate it.
        Ui.sql("insert into empresas (id_empresa,empresa,status) select 'E6IJ','INTERJET',1 from dual "
                + "where not exists (select 1 from empresas where empresa='INTERJET')");
        File ticket = new File("C:\\VISITANTES\\Transporte.pdf");
        // The old PDF is deleted first, so the file read later must come from this registration.
        ticket.delete();
        Cap_transportes_ext c = Ui.open(Cap_transportes_ext::new);
        JTextField opera = Ui.get(c, "opera");
        teclea(opera, "op");
        // Typing "op" must leave "OP" in the field, and the field must have exactly two key
        // listeners.
        assertEquals("OP|2", Ui.edt(() -> opera.getText() + "|" + opera.getKeyListeners().length));
        String[] clave = Ui.edt(() -> {
            Ui.<JTextField>get(c, "opera").setText("OPERADOR " + u);
            Ui.<JTextField>get(c, "vehi").setText("TORTON");
            Ui.<JTextField>get(c, "placa").setText(u);
            Ui.<JTextField>get(c, "Ttarjeta").setText(u);
            Ui.<JComboBox<?>>get(c, "empre").setSelectedItem("INTERJET");
            Ui.<AbstractButton>get(c, "jchnuevo").setSelected(true);
            Ui.<JTextField>get(c, "prov2").setText("FLETES " + u);
            Ui.<AbstractButton>get(c, "jdes").setSelected(true);
            // Captures the id and turn the form proposed on its own, to compare with the saved
            // row.
            return new String[] {Ui.<JTextField>get(c, "cla_trans").getText(), Ui.<JTextField>get(c, "turno").getText()};
        });
        Ui.click(Ui.get(c, "jButton1"));
        assertTrue(Ui.ok().contains("OPERADOR " + u));
        // Two messages arrive in turn: first one naming the operator, then the success notice.
        assertEquals("Registrado Correctamente", Ui.ok());
        // Expected row: DESCARGA from jdes, the provider from prov2, the proposed turn, the card,
        // status 0, and 1 for a date equal to today.
        assertEquals("DESCARGA|FLETES " + u + "|INTERJET|" + clave[1] + "|" + u + "|0|1", Ui.value("select concat_ws('|',operacion,"
                + "proveedor,empresa,turno,tarjeta,status,fecha=curdate()) from cap_transportes where id_transporte=?", clave[0]));
        PdfReader pdf = new PdfReader(ticket.getPath());
        // The ticket's first page must show the operator and the provider on consecutive lines.
        assertTrue(PdfTextExtractor.getTextFromPage(pdf, 1).contains("OPERADOR " + u + "\nFLETES " + u));
        pdf.close();

        // Sin elegir carga ni descarga no se guarda la operacion del registro anterior.
        String otra = Ui.edt(() -> {
            opera.setText("OTRO " + u);
            return Ui.<JTextField>get(c, "cla_trans").getText();
        });
        Ui.click(Ui.get(c, "jButton1"));
        assertTrue(Ui.ok().contains("OTRO " + u));
        assertEquals("Registrado Correctamente", Ui.ok());
        // coalesce turns a null operacion into "-", so "|-" proves that no operation was stored.
        assertEquals("OTRO " + u + "|-", Ui.value("select concat(operador,'|',coalesce(operacion,'-')) from cap_transportes where id_transporte=?", otra));

        // El ID propuesto lo ocupa antes otra caseta: se muestra el error.
        String ocupado = Ui.edt(() -> {
            opera.setText("TERCERO " + u);
            return Ui.<JTextField>get(c, "cla_trans").getText();
        });
        // Taking the proposed id first makes the form's insert collide. The other row's operator
        // must stay unchanged.
        Ui.sql("insert into cap_transportes (id_transporte,operador,fecha,status) values (?,?,curdate(),0)", ocupado, "OCUPADO " + u);
        Ui.click(Ui.get(c, "jButton1"));
        assertTrue(Ui.ok().startsWith("Error al registrar"));
        assertEquals("OCUPADO " + u, Ui.value("select operador from cap_transportes where id_transporte=?", ocupado));

        // Closing the capture window must lead to Sesion2 and dispose the form.
        MenuPrincipalTest.cerrarVentana(c);
        Ui.window(Sesion2.class);
        assertFalse(c.isDisplayable());
    }

    /** Teclea en un campo: avisa a sus KeyListener de cada tecla como el teclado y escribe la letra. */
    static void teclea(JTextField f, String letras) {
        // For each character, keyTyped goes to every listener, then the character is appended,
        // then keyReleased goes out with the character's extended key code. Listeners acting on
        // release therefore see the text that already includes the new letter.
        Ui.edt(() -> {
            for (char k : letras.toCharArray()) {
                for (KeyListener l : f.getKeyListeners()) {
                    l.keyTyped(new KeyEvent(f, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, k));
                }
                f.setText(f.getText() + k);
                for (KeyListener l : f.getKeyListeners()) {
                    l.keyReleased(new KeyEvent(f, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.getExtendedKeyCodeForChar(k), k));
                }
            }
            return null;
        });
    }

    @Test
    void autorizarEnviaElTurnoALaPantallaYElRelojMarcaEntradaYSalidaPorTarjeta() throws Exception {
        String u = unico();
        // A user whose tipo matches the transport's company. admin, whose tipo does not match, is
        // refused in sesion2RechazaAUnUsuarioQueNoEsDeInterjetNiSwissport.
        Ui.sql("insert into usuarios (usuario,password,tipo,status) values (?,?,'INTERJET',1)", u, u);
        String id = transporte("INTERJET", "DESCARGA", "12", u, 0);
        // A transport for another company and turn, which must not appear in this user's list.
        String otra = transporte("AEROMAR", "CARGA", "13", u + "X", 0);
        Autorizador a;
        // Listens on loopback port 8000, where the authorize action connects. The timeout limits
        // accept to Ui.ESPERA ms so a missing connection fails the test instead of hanging it.
        try (ServerSocket pantalla = new ServerSocket(8000, 50, InetAddress.getLoopbackAddress())) {
            pantalla.setSoTimeout((int) Ui.ESPERA);
            Sesion2 s = Ui.open(Sesion2::new);
            SesionTest.login(s, u, u);
            a = Ui.window(Autorizador.class);
            // Abierta desde otro dia: la recarga de cada minuto lista el dia de hoy.
            Autorizador abierta = a;
            // Calling the timer's first listener with a null event runs one tick straight away on
            // the event thread. The backdated dates and segundos set to 60 choose the reload
            // branch.
            Ui.edt(() -> {
                abierta.fecha = "2000-01-01";
                abierta.fecha2 = "2000-01-01";
                abierta.segundos = 60;
                abierta.Reloj.getActionListeners()[0].actionPerformed(null);
                return null;
            });
            assertFalse(contiene(Ui.get(a, "jtlista"), 0, otra));
            clic(Ui.get(a, "jtlista"), id);
            Ui.click(Ui.get(a, "jbautorizar"));
            assertEquals("Transporte Autorizado", Ui.ok());
            try (Socket turno = pantalla.accept()) {
                // For this DESCARGA transport with turn 12 the bytes must be exactly "D12".
                // readAllBytes returns once the sender closes its end.
                assertEquals("D12", new String(turno.getInputStream().readAllBytes()));
            }
            assertEquals("Correcto", Ui.ok());
        }
        // Authorization sets the status to 1.
        assertEquals("1", Ui.value("select status from cap_transportes where id_transporte=?", id));
        assertTrue(contiene(Ui.get(a, "jtautorizados"), 0, id));

        // Whole seconds, one minute ago. Characters 11 to 19 of Timestamp.toString are HH:mm:ss,
        // which is what h_entrada must hold.
        Timestamp entrada = new Timestamp(System.currentTimeMillis() / 1000 * 1000 - 60000);
        // After reading 0 the row must have h_entrada set with status still 1. After reading 1,
        // thirty seconds later, it must have h_salida set and status 3.
        ControlAcceso.leer(u, 0, entrada);
        reloj(a);
        assertEquals(entrada.toString().substring(11, 19) + "|1", Ui.value("select concat(h_entrada,'|',status) from cap_transportes where id_transporte=?", id));
        Timestamp salida = new Timestamp(entrada.getTime() + 30000);
        ControlAcceso.leer(u, 1, salida);
        reloj(a);
        assertEquals(salida.toString().substring(11, 19) + "|3", Ui.value("select concat(h_salida,'|',status) from cap_transportes where id_transporte=?", id));
        Ui.edt(() -> {
            a.Reloj.stop();
            return null;
        });
    }

    /** La vuelta del reloj de cada dos minutos: lee el registro de accesos y marca las horas. */
    static void reloj(Autorizador a) {
        // veces is set to 119 so this single tick performs the two-minute pass. The tick is queued
        // rather than awaited because the pass shows two messages that are answered in turn.
        SwingUtilities.invokeLater(() -> {
            a.veces = 119;
            a.Reloj.getActionListeners()[0].actionPerformed(null);
        });
        assertEquals("Termina metodo de registro", Ui.ok());
        assertEquals("Termina metodo de registro", Ui.ok());
    }

    @Test
    void sesion2RechazaAUnUsuarioQueNoEsDeInterjetNiSwissport() {
        Sesion2 s = Ui.open(Sesion2::new);
        SesionTest.login(s, "admin", "admin");
        assertEquals("No cuenta con los permisos para realizar esta accion", Ui.ok());
        assertFalse(Ui.showing(Autorizador.class));
    }

    @Test
    void elTableroMuestraLosAutorizadosYLasAsignacionesDelDiaConElColorDeSuEstado() throws Exception {
        String u = unico();
        // A status-2 transport, one assignment that left at 09:30:00 with status 2, and one
        // released assignment with status 3 and no departure time.
        String id = transporte("AEROMAR", "CARGA", "14", u, 2);
        String camino = asignacion(u + "A", "10:00:00", "09:30:00", 2);
        String liberado = asignacion(u + "B", "10:00:00", null, 3);
        Status_car_des s = Ui.open(Status_car_des::new);
        Ui.window(Status_car_des.class);
        assertEquals("2", celda(Ui.get(s, "jStatus"), id, 6));
        JTable asignados = Ui.get(s, "jAsignados");
        assertEquals("09:30:00 En camino", celda(asignados, camino, 8) + " " + celda(asignados, camino, 9));
        // Status 2 must paint gray (153,153,153) and status 3 green (0,204,0), as read from column
        // 1's renderer.
        assertEquals(new Color(153, 153, 153), celda(asignados, camino, -1));
        // A released row shows 00:00:00 as its time left.
        assertEquals("00:00:00 Liberado", celda(asignados, liberado, 8) + " " + celda(asignados, liberado, 9));
        assertEquals(new Color(0, 204, 0), celda(asignados, liberado, -1));

        // Abierto desde otro dia y activado otra vez: la recarga lista el dia de hoy.
        Ui.edt(() -> {
            // windowActivated is sent first so the form's activation handling runs. The timer tick
            // that follows, with backdated dates, must list today again.
            for (WindowListener l : s.getWindowListeners()) {
                l.windowActivated(new WindowEvent(s, WindowEvent.WINDOW_ACTIVATED));
            }
            s.fecha = "2000-01-01";
            s.fecha2 = "2000-01-01";
            s.segundos1 = 60;
            s.Reloj.getActionListeners()[0].actionPerformed(null);
            return null;
        });
        assertEquals("2", celda(Ui.get(s, "jStatus"), id, 6));
        // Al cerrarla sus relojes se detienen.
        MenuPrincipalTest.cerrarVentana(s);
        Ui.window(Sesion.class);
        // Samples both counters, waits 1.5 s and compares. They can only be equal if both timers
        // stopped when the window closed.
        String cuenta = Ui.edt(() -> s.segundos + "|" + s.segundos1);
        Ui.pause(1500);
        assertEquals(cuenta, Ui.edt(() -> s.segundos + "|" + s.segundos1));
    }

    static String asignacion(String vuelo, String hmax, String sale, int status) throws Exception {
        // id_vehiculo 1 and the operator name are fixed. vuelo is the unique key used to read back
        // the generated id_asignacion.
        Ui.sql("insert into asignacion (vuelo,id_vehiculo,trabajador,fecha_asignacion,hmax_s,h_sale,status) "
                + "values (?,1,'OPERADOR',curdate(),?,?,?)", vuelo, hmax, sale, status);
        return Ui.value("select id_asignacion from asignacion where vuelo=?", vuelo);
    }

    @Test
    void elTableroDaElTiempoRestanteYElEstadoDeCadaAsignacion() throws Exception {
        String u = unico();
        LocalTime ahora = LocalTime.now();
        // Las horas del tablero no cruzan la medianoche.
        assumeTrue(ahora.isAfter(LocalTime.of(0, 5)) && ahora.isBefore(LocalTime.of(23, 40)));
        // Seconds left per assignment: 270 late, 810, 990, 20 late and 30 ahead. estados holds the
        // board state expected for each, so 810 gives Tiempo Limite, 990 gives En proceso, and 30
        // ahead still gives Retrazado.
        int[] restan = {-270, 13 * 60 + 30, 16 * 60 + 30, -20, 30};
        String[] estados = {"Retrazado", "Tiempo Limite", "En proceso", "Retrazado", "Retrazado"};
        String[] ids = new String[restan.length];
        for (int i = 0; i < restan.length; i++) {
            ids[i] = asignacion(u + i, ahora.plusSeconds(restan[i]).format(DateTimeFormatter.ofPattern("HH:mm:ss")), null, 1);
        }
        Status_car_des s = Ui.open(Status_car_des::new);
        Ui.window(Status_car_des.class);
        JTable t = Ui.get(s, "jAsignados");
        for (int i = 0; i < restan.length; i++) {
            // Allows 5 seconds of drift between writing the rows and reading the board.
            assertTrue(Math.abs(segundos(celda(t, ids[i], 8)) - restan[i]) <= 5, celda(t, ids[i], 8) + " para " + restan[i]);
            assertEquals(estados[i], celda(t, ids[i], 9));
        }
    }

    /** Los segundos de un tiempo restante "h:m:s" del tablero. */
    static int segundos(Object hms) {
        // Hours, minutes and seconds are each parsed and summed. For example, "0:13:30" gives 810.
        String[] h = String.valueOf(hms).split(":");
        return Integer.parseInt(h[0]) * 3600 + Integer.parseInt(h[1]) * 60 + Integer.parseInt(h[2]);
    }

    /** La vuelta de cada 60 segundos del reloj de Asignacion, que recalcula los tiempos. */
    static void ciclo(Asignacion a) {
        Ui.edt(() -> {
            // Setting segundos to 60 makes this tick perform the 60-second recalculation.
            a.segundos = 60;
            a.Reloj.getActionListeners()[0].actionPerformed(null);
            return null;
        });
    }

    @Test
    void asignarUneVueloVehiculoYOperadorYLosQuitaDeLasListasLibres() throws Exception {
        String u = unico();
        LocalTime ahora = LocalTime.now();
        // Las horas del tablero no cruzan la medianoche.
        assumeTrue(ahora.isAfter(LocalTime.of(0, 1)) && ahora.isBefore(LocalTime.of(23, 59)));
        // Two new vehicles with consecutive ids. The second one is used later to attempt a repeat
        // assignment.
        String veh = Ui.value("select coalesce(max(id_vehiculos),0)+1 from vehiculos");
        Ui.sql("insert into vehiculos (id_vehiculos,tipo,empresa,tarjeta,status) values (?,'TRACTOR','ATAR',?,1),(?+1,'TRACTOR','ATAR',?,1)",
                veh, u, veh, u + "B");
        Ui.sql("insert into trabajadores (id_trabajador,trabajador,empresa,departamento,status) values (?,?,'ATAR','ATAR',1)", "T" + u, "OPERADOR " + u);
        LocalTime limite = ahora.plusMinutes(30);
        String hmax = limite.format(DateTimeFormatter.ofPattern("HH:mm:ss"));
        // The flight's hmax_s is 30 minutes from now. The assignment copies it, and the final
        // state check depends on it.
        Ui.sql("insert into vuelos (vuelo,destino,h_despegue,status,hmax_s,fecha) values (?,'CANCUN',?,1,?,curdate())", "V" + u, hmax, hmax);
        String vuelo = Ui.value("select id_vuelo from vuelos where vuelo=?", "V" + u);
        // Three filler assignments: one fixed at 10:00:00, one 20 s late and one 30 s ahead, read
        // back after a tick.
        asignacion(u + "C", "10:00:00", null, 1);
        String tarde = asignacion(u + "T", ahora.minusSeconds(20).format(DateTimeFormatter.ofPattern("HH:mm:ss")), null, 1);
        String justo = asignacion(u + "J", ahora.plusSeconds(30).format(DateTimeFormatter.ofPattern("HH:mm:ss")), null, 1);
        Asignacion a = Ui.open(Asignacion::new);
        Ui.window(Asignacion.class);
        // Sin vehiculo ni vuelo elegidos la asignacion falla y lo dice.
        Ui.click(Ui.get(a, "jbasignar"));
        assertTrue(Ui.ok().startsWith("Error al asignar"));
        Ui.edt(() -> {
            Ui.<AbstractButton>get(a, "jratar").setSelected(true);
            return null;
        });
        // clic with a null id only clicks, since jratar is not a table.
        clic(Ui.get(a, "jratar"), null);
        // El operador se elige despues de las filas.
        clic(Ui.get(a, "jtvehiculos"), veh);
        clic(Ui.get(a, "jtvuelos"), vuelo);
        JComboBox<?> operadores = Ui.get(a, "jcoperadores");
        Ui.edt(() -> {
            operadores.setSelectedItem("OPERADOR " + u);
            return null;
        });
        assertEquals("OPERADOR " + u, operadores.getSelectedItem());
        // Si falla un cambio de estatus no queda nada de la asignacion y el vuelo sigue libre.
        Ui.sql("create trigger vehiculo_falla before update on vehiculos for each row signal sqlstate '45000'");
        try {
            Ui.click(Ui.get(a, "jbasignar"));
            assertTrue(Ui.ok().startsWith("Error al asignar"));
        } finally {
            Ui.sql("drop trigger vehiculo_falla");
        }
        // Counts assignments for the flight and reads its status in one query, expecting "0|1".
        assertEquals("0|1", Ui.value("select concat((select count(*) from asignacion where vuelo=?),'|',"
                + "(select status from vuelos where id_vuelo=?))", "V" + u, vuelo));
        assertTrue(contiene(Ui.get(a, "jtvuelos"), 0, vuelo));
        ciclo(a);
        JTable asignados = Ui.get(a, "jtasignacion");
        // The late row must show about -20 s and the other about +30 s, each within 5 s.
        assertTrue(Math.abs(segundos(celda(asignados, tarde, 8)) + 20) <= 5, celda(asignados, tarde, 8) + " para -20");
        assertTrue(Math.abs(segundos(celda(asignados, justo, 8)) - 30) <= 5, celda(asignados, justo, 8) + " para 30");
        // Abierta desde otro dia: la lista que se recarga al asignar muestra el dia de hoy.
        Ui.edt(() -> {
            a.fecha = "2000-01-01";
            a.fecha2 = "2000-01-01";
            return null;
        });
        // The same flight, vehicle and operator are still selected, so this retry must succeed
        // where the trigger made the previous one fail.
        Ui.click(Ui.get(a, "jbasignar"));
        assertEquals("Transporte asignado correctamente", Ui.ok());

        assertEquals(veh + "|OPERADOR " + u + "|1|" + hmax, Ui.value("select concat_ws('|',id_vehiculo,trabajador,"
                + "fecha_asignacion=curdate(),hmax_s) from asignacion where vuelo=?", "V" + u));
        // Once assigned, the flight, vehicle and worker statuses must all be 0.
        assertEquals("000", Ui.value("select concat((select status from vuelos where id_vuelo=?),(select status from vehiculos "
                + "where id_vehiculos=?),(select status from trabajadores where id_trabajador=?))", vuelo, veh, "T" + u));
        assertFalse(contiene(Ui.get(a, "jtvehiculos"), 0, veh));
        assertFalse(contiene(Ui.get(a, "jtvuelos"), 0, vuelo));
        // The assigned operator must be gone from the combo model.
        assertFalse(Ui.edt(() -> ((javax.swing.DefaultComboBoxModel<?>) operadores.getModel()).getIndexOf("OPERADOR " + u) >= 0));
        // Sin elegir otro vuelo y otro vehiculo no se asignan los mismos otra vez.
        Ui.click(Ui.get(a, "jbasignar"));
        assertTrue(Ui.ok().startsWith("Error al asignar"));
        // Choosing only a different vehicle still fails, because the assigned flight is no longer
        // listed. One assignment for the flight and none for the second vehicle confirm that.
        clic(Ui.get(a, "jtvehiculos"), String.valueOf(Integer.parseInt(veh) + 1));
        Ui.click(Ui.get(a, "jbasignar"));
        assertTrue(Ui.ok().startsWith("Error al asignar"));
        assertEquals("1|0", Ui.value("select concat((select count(*) from asignacion where vuelo=?),'|',"
                + "(select count(*) from asignacion where id_vehiculo=?))", "V" + u, Integer.parseInt(veh) + 1));

        String asignada = Ui.value("select id_asignacion from asignacion where vuelo=?", "V" + u);
        ciclo(a);
        // plusMinutes wraps past midnight when ahora is after 23:30, leaving limite earlier than
        // ahora. The expected state follows whichever case occurred.
        assertEquals(limite.isAfter(ahora) ? "En proceso" : "Retrazado", celda(asignados, asignada, 9));
    }
}
