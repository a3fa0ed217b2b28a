/*
 * Runs a gate-desk window that lists transport records from a MySQL table, lets the operator
 * authorize one, and matches card-reader events against authorized records. Waiting rows (status
 * 0) and authorized or released rows (status 1 and up) are read for yesterday and today into two
 * table models, and reloaded after every change. Authorizing sets status 1 and sends the turn code
 * to a host on port 8000. A one-second Swing timer reloads the waiting list about once a minute.
 * About every two minutes it reads entry and then exit events from an Access log and writes
 * h_entrada, or h_salida with status 3, onto the matching rows. All MySQL queries go through one
 * MySqlConexion and its shared rs field.
 */
package visitantes;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.table.DefaultTableModel;

import mysql.MySqlConexion;

/**
 * Every method runs on the Swing event thread, either from listeners or from the Swing Timer, so
 * the shared fields and hidden labels below are read and written without locking.
 */
public class Autorizador extends JFrame {

    /**
     * The one database helper for this frame; every MySQL query and update in the class goes
     * through its conexion, and reads land in its rs field, so a new query replaces the previous
     * result set.
     */
    MySqlConexion my = new MySqlConexion();
    String sql = null;
    String accion = null;
    public String server = null;
    public ResultSet rs;
    /**
     * Rebuilt as a new object by each llenarLista call; initComponents attaches the instance that
     * exists when the frame is built, and later reloads attach the new one themselves.
     */
    DefaultTableModel modelespera;
    DefaultTableModel modelautorizados;
    /**
     * Id of the row last clicked in the waiting list, copied into lbidtransporte for Autorizar and
     * OPERACIONActionPerformed.
     */
    String fila = "";
    /**
     * Upper bound of the date range (today, yyyy-MM-dd); llenarAutorizados only reads it, so its
     * range is whatever llenarLista or the constructor last computed.
     */
    String fecha = "";
    /**
     * Lower bound of the date range, one day before fecha; with BETWEEN both days are included, so
     * a row dated yesterday still shows shortly after midnight.
     */
    String fecha2 = "";
    public static String valor;
    public static String mens;
    public static String va;
    public int a;
    /**
     * Set to 1 at the start of every AUTORIZAR click and back to 0 after Autorizar returns
     * normally.
     */
    public int autoriza = 0;
    Date now = new Date(System.currentTimeMillis());
    SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Replaced by a fresh instance in llenarLista before each subtraction, so repeated reloads do
     * not keep moving the range one more day back.
     */
    Calendar calendario;
    PrintStream in;
    /**
     * The one-second refresh timer; stopped by RestartActionPerformed and by the AUTORIZAR button,
     * and replaced on each window activation.
     */
    Timer Reloj;
    Timer Reloj2;
    /**
     * Ticks since the last waiting-list reload; at 60 the list is reloaded and the count starts
     * again.
     */
    int segundos;
    /**
     * Timer period in milliseconds, so one tick is about one second.
     */
    int delay;
    /**
     * Ticks since the last card-reader sync; at 120, about two minutes, the sync runs and the
     * count returns to 0.
     */
    int veces;
    String emp;

    /**
     * Builds the window in a fixed order: connect, compute the date range, fill both models, build
     * the components, then take over the close action and hide the helper widgets.
     */
    public Autorizador() throws InterruptedException {
        super("Pantalla Autorizador");
        GregorianCalendar cal = new GregorianCalendar();
        calendario = GregorianCalendar.getInstance();
        in = new PrintStream(new PrintStream(System.out));
        segundos = 0;
        delay = 1000;
        veces = 0;
        emp="";

        try {
            BufferedReader bf = new BufferedReader(new FileReader("C:\\VISITANTES\\complementos\\ip.txt"));
            String sCadena, ip;
            // ConectarMySql is called once per line of ip.txt, passing that line as the host; a
            // missing file or a failed connect ends in the error dialog and the window still
            // opens.
            while ((sCadena = bf.readLine()) != null) {
                System.out.println(sCadena);
                ip = sCadena;
                my.ConectarMySql("db_visitantes", ip);
            }
            bf.close();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error de conexion" + ex);
        }
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
        setIconImage(icon);
        // Today and yesterday as yyyy-MM-dd, used by the first two queries; llenarLista then
        // recomputes both from the clock.
        fecha = date.format(now);
        calendario.add(Calendar.DAY_OF_MONTH, -1);
        fecha2 = date.format(calendario.getTime());
        // These two must run before initComponents, which attaches modelespera and
        // modelautorizados to the tables; the tables do not exist yet at this point, so only the
        // models are built here.
        llenarLista();
        llenarAutorizados();
        initComponents();
        // Must come after initComponents, which sets EXIT_ON_CLOSE; run earlier, that setting
        // would win and closing the window would end the program instead of returning to Sesion2.
        Cambiar();
        // Installed only now because jtautorizados is created in initComponents.
        jtautorizados.setDefaultRenderer(Object.class, new Colores());
        lbfecha.setText(fecha);
        lbfecha2.setText(fecha2);
        // These labels, buttons and the access table are kept as hidden working storage: the sync
        // and authorize code passes ids, times, pins and states through their text.
        lbfecha.setVisible(false);
        lbfecha2.setVisible(false);
        lbturno.setVisible(false);
        lbhora_a.setVisible(false);
        lbidtransporte.setVisible(false);
        lboperacion.setVisible(false);
        lbbyteArray.setVisible(false);
        numero.setVisible(false);
        texto.setVisible(false);
        lbhora_s.setVisible(false);
        OPERACION.setVisible(false);
        jButton1.setVisible(false);
        jtaccesos.setVisible(false);
        jScrollPane2.setVisible(false);
        lbtime.setVisible(false);
        lbpin.setVisible(false);
        lbstate.setVisible(false);
        lbh_salida.setVisible(false);
        lbh_entrada.setVisible(false);
        lbtarjeta.setVisible(false);
        jHoraES.setVisible(false);
        jButton2.setVisible(false);
    }

    /**
     * Replaces the close action with pasar, so the window X opens Sesion2 and disposes this frame
     * instead of exiting; an exception while wiring the listener is ignored.
     */
    public void Cambiar() {
        try {
            setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
            addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {
                    pasar();
                }
            });
        } catch (Exception e1) {
        }
    }

    /**
     * Opens Sesion2 before disposing this frame, so the program always has a window on screen
     * during the switch.
     */
    public void pasar() {
        Sesion2 win = new Sesion2();
        win.setVisible(true);
        dispose();
    }

    /**
     * Recomputes the date range from the clock and fills a new waiting-list model with status-0
     * rows; Sesion2.tipo2 must be non-null, and when it matches neither tested value the table
     * keeps its previous model.
     */
    public void llenarLista() {
        System.out.println(Sesion2.tipo2);
        //el rango sigue al reloj (hoy y ayer), para que despues de medianoche se vea el dia nuevo
        calendario = GregorianCalendar.getInstance();
        fecha = date.format(calendario.getTime());
        calendario.add(Calendar.DAY_OF_MONTH, -1);
        fecha2 = date.format(calendario.getTime());
        modelespera = new DefaultTableModel();
        modelespera.addColumn("ID");
        modelespera.addColumn("TURNO");
        modelespera.addColumn("VEHICULO");
        modelespera.addColumn("PROVEEDOR");
        modelespera.addColumn("EMPRESA");
        modelespera.addColumn("OPERACION");

        // The two branches split the same query by empresa: the first keeps only rows whose
        // empresa equals the tested company value, the second keeps every row that differs from
        // it.
        if (Sesion2.tipo2.equals("INTERJET")) {
            sql = "";
            // Adding 0 makes MySQL sort id_transporte as a number, so ids 9 and 10 list as 9, 10
            // rather than the text order 10, 9.
            sql = "select id_transporte,turno,vehiculo,proveedor,empresa,operacion from cap_transportes where fecha between '" + fecha2 + "' and '" + fecha + "' and status='0' and empresa='INTERJET'  order by id_transporte+0";
            try {
                my.rs = my.conexion.executeQuery(sql);
                while (my.rs.next()) {

                    modelespera.addRow(new Object[]{my.rs.getString(1), my.rs.getString(2), my.rs.getString(3), my.rs.getString(4), my.rs.getString(5), my.rs.getString(6)});

                }
                jtlista.setModel(modelespera);
            } catch (Exception ex) {
                System.out.println(ex);
            }
        } else if (Sesion2.tipo2.equals("SWISSPORT"))
        {
            sql = "";
            // Same columns and sort as the first branch, with the empresa test inverted, so
            // between them the two modes cover every status-0 row in the range exactly once.
            sql = "select id_transporte,turno,vehiculo,proveedor,empresa,operacion from cap_transportes where fecha between '" + fecha2 + "' and '" + fecha + "' and status='0' and empresa!='INTERJET'  order by id_transporte+0";
            try {
                my.rs = my.conexion.executeQuery(sql);
                while (my.rs.next()) {

                    modelespera.addRow(new Object[]{my.rs.getString(1), my.rs.getString(2), my.rs.getString(3), my.rs.getString(4), my.rs.getString(5), my.rs.getString(6)});

                }
                jtlista.setModel(modelespera);
            } catch (Exception ex) {
                System.out.println(ex);
            }
        }

    }

    /**
     * Fills a new model with rows of status 1 or more in the current fecha2 to fecha range; it
     * does not recompute the range, so callers run llenarLista first when the day may have
     * changed.
     */
    public void llenarAutorizados() {
        modelautorizados = new DefaultTableModel();
        modelautorizados.addColumn("ID");
        modelautorizados.addColumn("TURNO");
        modelautorizados.addColumn("VEHICULO");
        modelautorizados.addColumn("PROVEEDOR");
        modelautorizados.addColumn("EMPRESA");
        modelautorizados.addColumn("OPERACION");
        modelautorizados.addColumn("ESTATUS");
        sql = "";
        // Ascending status puts authorized rows (1) ahead of released rows (3).
        sql = "select id_transporte,turno,vehiculo,proveedor,empresa,operacion,status from cap_transportes where fecha between '" + fecha2 + "' and '" + fecha + "' and status>=1 order by status asc";
        try {
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                modelautorizados.addRow(new Object[]{my.rs.getString(1), my.rs.getString(2), my.rs.getString(3), my.rs.getString(4), my.rs.getString(5), my.rs.getString(6), my.rs.getString(7)});
            }
            jtautorizados.setModel(modelautorizados);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    /**
     * Marks the selected transport as authorized, reloads both lists so its row moves from the
     * waiting table to the authorized one, then sends the turn code over TCP.
     */
    public void Autorizar() throws IOException {
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat hour = new SimpleDateFormat("HH:mm:ss");
        lbhora_a.setText(hour.format(now));
        sql = "";
        // lbidtransporte holds the id copied from the waiting list by jtlistaMouseClicked; status
        // 1 is what the exit-matching queries later look for.
        sql = "update cap_transportes set status=1 where id_transporte=" + lbidtransporte.getText();

        try {
            my.conexion.executeUpdate(sql);
            JOptionPane.showMessageDialog(this, "Transporte Autorizado", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            // llenarLista first, because it refreshes the date range that llenarAutorizados
            // reuses.
            llenarLista();
            llenarAutorizados();
        } catch (Exception ex) {
            System.out.println(ex);
        }
        // A separate try block, so the turn code is still sent when the status update failed.
        try {
            // The host is the first line of pantalla.txt and the port is fixed at 8000; one
            // connection is opened and closed per authorization.
            Socket cli = new Socket(new BufferedReader(new FileReader("C:\\VISITANTES\\complementos\\pantalla.txt")).readLine(), 8000);
            OutputStream flujo = new DataOutputStream(cli.getOutputStream());
            String stringToConvert = lbturno.getText();
            // The payload is the text of lbturno, for example C7 or D7, encoded with the platform
            // default charset; an empty code sends zero bytes.
            byte[] theByteArray = stringToConvert.getBytes();
            String mens = theByteArray.toString();
            flujo.write(theByteArray);
            System.out.println(theByteArray);

            flujo.flush();
            cli.close();
            System.out.println(mens);

            JOptionPane.showMessageDialog(null, "Correcto");
        } catch (IOException ex) {
            Logger.getLogger(Autorizador.class.getName()).log(Level.SEVERE, null, ex);
            System.err.println(ex.getMessage());
        }

    }

    /**
     * Stops the timer and reloads the waiting list; the caller restarts the timer afterwards, and
     * segundos is zeroed so the next cycle counts from the start.
     */
    private void RestartActionPerformed(java.awt.event.ActionEvent evt) {
        Reloj.stop();
        llenarLista();
        texto.setText("Cuenta  reiniciada.");
        segundos = 0;
    }

    /**
     * Loads every row of acc_monitor_log, newest time first, as time, pin and state into
     * jtaccesos, replacing its model.
     */
    public void conecta() {
        try {
            DefaultTableModel tabla = new DefaultTableModel();
            tabla.addColumn("hora");
            tabla.addColumn("pin");
            tabla.addColumn("estado");
            // Opens a new JDBC connection to the Access file for each call and closes it after
            // reading; any failure shows an error dialog and leaves jtaccesos unchanged.
            Connection conn = DriverManager.getConnection("jdbc:ucanaccess://C:\\Program Files (x86)\\ZKTeco\\ZKAccess3.5\\ZKAccess.mdb");
            String consulta = "select time,pin,state from acc_monitor_log  order by time desc";
            Statement st = conn.createStatement();
            ResultSet rs = st.executeQuery(consulta);
            while (rs.next()) {
                Object dato[] = new Object[3];
                for (int i = 0; i < 3; i++) {
                    dato[i] = rs.getString(i + 1);
                }
                tabla.addRow(dato);

            }
            conn.close();
            jtaccesos.setModel(tabla);
            System.out.println("entra metodo conectar");
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error" + ex, "ERROR", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Matches the ten newest rows of jtaccesos against every row of jtautorizados; a pin equal to
     * a record's tarjeta with state 0 records an entry time, with state 1 an exit time plus status
     * 3.
     */
    public void HoraEntrada() {
        DefaultTableModel dtm = (DefaultTableModel) jtautorizados.getModel();
        int filas = dtm.getRowCount();
        // j stops at 10 or at the table size, whichever comes first, so an access table with 4
        // rows is scanned 4 times.
        for (int j = 1; j <= 10 && j <= jtaccesos.getRowCount(); j++) {
            lbpin.setText(jtaccesos.getValueAt(j - 1, 1).toString());
            lbstate.setText(jtaccesos.getValueAt(j - 1, 2).toString());
            String gethora = jtaccesos.getValueAt(j - 1, 0).toString();
            // Takes characters 11 to 18 of the time text, the HH:mm:ss part of a yyyy-MM-dd
            // HH:mm:ss value; a shorter value throws outside the try and ends the scan.
            String res = gethora.substring(11, 19);
            lbtime.setText(res);
            // filas is read once before the loop, so it stays the row count at entry even when
            // llenarAutorizados swaps the model below.
            for (int i = 1; i <= filas; i++) {
                sql = "";
                // The status=1 filter skips rows already released (status 3), so an event never
                // rewrites a finished record.
                sql = "select tarjeta,h_entrada,h_salida from cap_transportes where id_transporte=" + jtautorizados.getValueAt(i - 1, 0) + " and status=1";
                try {
                    my.rs = my.conexion.executeQuery(sql);
                    while (my.rs.next()) {
                        // The row's values pass through hidden labels; a NULL column becomes a
                        // null label text, which is what the null checks below test.
                        lbtarjeta.setText(my.rs.getString(1));
                        lbh_entrada.setText(my.rs.getString(2));
                        lbh_salida.setText(my.rs.getString(3));

                        String pin = lbpin.getText();
                        String tarjeta = lbtarjeta.getText();
                        String estado = lbstate.getText();
                        String h_entrada = lbh_entrada.getText();
                        String salida = lbh_salida.getText();
                        System.out.println(h_entrada + "\n" + salida);

                        // State 0 is treated as an entry event; the time is written only while
                        // h_entrada is still NULL, so a repeated read of the same event leaves the
                        // first time in place.
                        if (pin.equals(tarjeta) && estado.equals("0")) {
                            if (h_entrada == null) {
                                sql = "";
                                sql = "update cap_transportes set h_entrada='" + lbtime.getText() + "' where id_transporte=" + jtautorizados.getValueAt(i - 1, 0);
                                try {
                                    my.conexion.executeUpdate(sql);
                                    System.out.println("hora de entrada registrada");
                                } catch (Exception ex) {
                                    JOptionPane.showMessageDialog(null, ex);
                                }
                            }
                        } else if (pin.equals(tarjeta) && estado.equals("1") && salida == null) {
                            // State 1 with no h_salida yet is treated as an exit: the time is
                            // written and status becomes 3, which drops the row from every later
                            // status=1 match.
                            sql = "";
                            sql = "update cap_transportes set h_salida='" + lbtime.getText() + "',status=3 where id_transporte=" + jtautorizados.getValueAt(i - 1, 0);
                            try {
                                my.conexion.executeUpdate(sql);

                                System.out.println("hora de salida registrada");
                                // Reloaded at once so the table shows the row as released.
                                llenarAutorizados();
                            } catch (Exception ex) {
                                JOptionPane.showMessageDialog(null, ex);
                            }
                        }
                    }
                    System.out.println("entra metodo hora entrada");
                } catch (Exception ex) {
                    System.out.println(ex);
                }
            }
        }
    }

    /**
     * Like conecta, but keeps only rows with state 0 and event_type 0 and adds the event_type
     * column, so a HoraEntrada2 run right after it can only record entry times.
     */
    public void conecta2() {
        try {
            DefaultTableModel tabla = new DefaultTableModel();
            tabla.addColumn("hora");
            tabla.addColumn("pin");
            tabla.addColumn("estado");
            tabla.addColumn("evento");
            Connection conn = DriverManager.getConnection("jdbc:ucanaccess://C:\\Program Files (x86)\\ZKTeco\\ZKAccess3.5\\ZKAccess.mdb");
            // Both filters are fixed, so only events of type 0 are ever considered for entry
            // times.
            String consulta = "select time,pin,state,event_type from acc_monitor_log where state=0 and event_type=0 order by time desc";
            Statement st = conn.createStatement();
            ResultSet rs = st.executeQuery(consulta);
            while (rs.next()) {
                Object dato[] = new Object[4];
                for (int i = 0; i < 4; i++) {
                    dato[i] = rs.getString(i + 1);
                }
                tabla.addRow(dato);

            }
            conn.close();
            jtaccesos.setModel(tabla);
            System.out.println("entra metodo conectar");
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error" + ex, "ERROR", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Like conecta2 but with state 1, so a HoraEntrada2 run right after it can only record exit
     * times and status 3.
     */
    public void conecta3() {
        try {
            DefaultTableModel tabla = new DefaultTableModel();
            tabla.addColumn("hora");
            tabla.addColumn("pin");
            tabla.addColumn("estado");
            tabla.addColumn("evento");
            Connection conn = DriverManager.getConnection("jdbc:ucanaccess://C:\\Program Files (x86)\\ZKTeco\\ZKAccess3.5\\ZKAccess.mdb");
            String consulta = "select time,pin,state,event_type from acc_monitor_log where state=1 and event_type=0 order by time desc";
            Statement st = conn.createStatement();
            ResultSet rs = st.executeQuery(consulta);
            while (rs.next()) {
                Object dato[] = new Object[4];
                for (int i = 0; i < 4; i++) {
                    dato[i] = rs.getString(i + 1);
                }
                tabla.addRow(dato);

            }
            conn.close();
            jtaccesos.setModel(tabla);
            System.out.println("entra metodo conectar");
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error" + ex, "ERROR", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Same matching as HoraEntrada, but over the six newest access rows; it ends with a dialog, so
     * each sync, which calls it twice, shows the dialog twice.
     */
    public void HoraEntrada2() {
        DefaultTableModel dtm = (DefaultTableModel) jtautorizados.getModel();
        int filas = dtm.getRowCount();
        // Six newest rows: with events ordered newest first, an older entry or exit beyond the
        // sixth row is not seen by this pass.
        for (int j = 1; j <= 6 && j <= jtaccesos.getRowCount(); j++) {
            lbpin.setText(jtaccesos.getValueAt(j - 1, 1).toString());
            lbstate.setText(jtaccesos.getValueAt(j - 1, 2).toString());
            String gethora = jtaccesos.getValueAt(j - 1, 0).toString();
            String res = gethora.substring(11, 19);
            lbtime.setText(res);
            for (int i = 1; i <= filas; i++) {
                sql = "";
                sql = "select tarjeta,h_entrada,h_salida from cap_transportes where id_transporte=" + jtautorizados.getValueAt(i - 1, 0) + " and status=1";
                try {
                    my.rs = my.conexion.executeQuery(sql);
                    while (my.rs.next()) {
                        lbtarjeta.setText(my.rs.getString(1));
                        lbh_entrada.setText(my.rs.getString(2));
                        lbh_salida.setText(my.rs.getString(3));

                        String pin = lbpin.getText();
                        String tarjeta = lbtarjeta.getText();
                        String estado = lbstate.getText();
                        String h_entrada = lbh_entrada.getText();
                        String salida = lbh_salida.getText();
                        System.out.println(h_entrada + "\n" + salida);
                        if (pin.equals(tarjeta) && estado.equals("0")) {
                            if (h_entrada == null) {
                                sql = "";
                                sql = "update cap_transportes set h_entrada='" + lbtime.getText() + "' where id_transporte=" + jtautorizados.getValueAt(i - 1, 0);
                                try {
                                    my.conexion.executeUpdate(sql);
                                    System.out.println("hora de entrada registrada");
                                } catch (Exception ex) {
                                    JOptionPane.showMessageDialog(null, ex);

                                }
                            }
                        } else if (pin.equals(tarjeta) && estado.equals("1") && salida == null) {

                            sql = "";
                            sql = "update cap_transportes set h_salida='" + lbtime.getText() + "',status=3 where id_transporte=" + jtautorizados.getValueAt(i - 1, 0);
                            try {
                                my.conexion.executeUpdate(sql);

                                System.out.println("hora de salida registrada");
                                llenarAutorizados();
                            } catch (Exception ex) {
                                JOptionPane.showMessageDialog(null, ex);

                            }
                        }
                    }
                    System.out.println("entra metodo hora entrada");
                } catch (Exception ex) {
                    System.out.println(ex);
                }
            }
        }
        // Shown even when nothing matched.
        JOptionPane.showMessageDialog(null, "Termina metodo de registro");
    }

    /**
     * Builds the absolute-positioned layout and wires the listeners; it attaches modelespera and
     * modelautorizados, so both must be built before this runs.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        jtlista = new JTable();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jbautorizar = new JButton();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        lbfecha = new JLabel();
        lbfecha2 = new JLabel();
        lbidtransporte = new JLabel();
        jScrollPane3 = new JScrollPane();
        jtautorizados = new JTable();
        lbturno = new JLabel();
        lboperacion = new JLabel();
        lbbyteArray = new JLabel();
        texto = new JLabel();
        numero = new JLabel();
        lbhora_a = new JLabel();
        OPERACION = new JButton();
        lbhora_s = new JLabel();
        jLabel9 = new JLabel();
        jLabel13 = new JLabel();
        jLabel10 = new JLabel();
        jButton1 = new JButton();
        jScrollPane2 = new JScrollPane();
        jtaccesos = new JTable();
        lbtime = new JLabel();
        lbpin = new JLabel();
        lbstate = new JLabel();
        lbtarjeta = new JLabel();
        lbh_salida = new JLabel();
        lbh_entrada = new JLabel();
        jButton2 = new JButton();
        jHoraES = new JLabel();
        jLabel11 = new JLabel();

        // Overridden by Cambiar, which the constructor calls after this method.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setMinimumSize(new Dimension(1250, 650));
        setPreferredSize(new Dimension(1200, 650));
        setResizable(false);
        // Every activation, including the one after a modal dialog closes, starts a fresh refresh
        // timer through formWindowActivated.
        addWindowListener(new WindowAdapter() {
            public void windowActivated(WindowEvent evt) {
                formWindowActivated(evt);
            }
        });
        // With no layout manager each component needs the explicit bounds set below.
        getContentPane().setLayout(null);

        jtlista.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jtlista.setModel(modelespera);
        jtlista.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jtlistaMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(jtlista);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(10, 149, 570, 312);

        jLabel1.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jLabel1.setText("LISTA EN ESPERA");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(224, 123, 105, 19);

        jLabel2.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jLabel2.setText("AUTORIZADOS");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(918, 123, 92, 19);

        jbautorizar.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jbautorizar.setText("AUTORIZAR");
        jbautorizar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbautorizarActionPerformed(evt);
            }
        });
        getContentPane().add(jbautorizar);
        jbautorizar.setBounds(190, 479, 113, 38);

        // Three colored squares with the texts beside them form the legend for the authorized
        // table.
        jLabel3.setBackground(new Color(255, 153, 0));
        jLabel3.setIcon(new ImageIcon("C:\\VISITANTES\\Visitantes\\src\\imagenes\\orange.jpg")); // NOI18N
        jLabel3.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        getContentPane().add(jLabel3);
        jLabel3.setBounds(700, 480, 20, 20);

        jLabel4.setIcon(new ImageIcon("C:\\VISITANTES\\Visitantes\\src\\imagenes\\gris.jpg")); // NOI18N
        jLabel4.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        getContentPane().add(jLabel4);
        jLabel4.setBounds(880, 480, 20, 20);

        jLabel5.setIcon(new ImageIcon("C:\\VISITANTES\\Visitantes\\src\\imagenes\\verde.jpg")); // NOI18N
        jLabel5.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        getContentPane().add(jLabel5);
        jLabel5.setBounds(1060, 480, 20, 20);

        jLabel6.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jLabel6.setText("Espera atenci\u00f3n");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(730, 480, 116, 19);

        jLabel7.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jLabel7.setText("Carga/Descarga");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(910, 480, 116, 19);

        jLabel8.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jLabel8.setText("Liberado");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(1090, 480, 61, 19);

        lbfecha.setText("fecha");
        getContentPane().add(lbfecha);
        lbfecha.setBounds(92, 583, 27, 14);

        lbfecha2.setText("fecha2");
        getContentPane().add(lbfecha2);
        lbfecha2.setBounds(215, 583, 33, 14);

        // This initial text is what the AUTORIZAR handler checks to tell that no waiting row has
        // been clicked yet.
        lbidtransporte.setText("id_transporte");
        getContentPane().add(lbidtransporte);
        lbidtransporte.setBounds(206, 608, 74, 14);

        jtautorizados.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jtautorizados.setModel(modelautorizados);
        jScrollPane3.setViewportView(jtautorizados);

        getContentPane().add(jScrollPane3);
        jScrollPane3.setBounds(626, 149, 604, 312);

        lbturno.setText("turno");
        getContentPane().add(lbturno);
        lbturno.setBounds(93, 608, 26, 14);

        lboperacion.setText("operacion");
        getContentPane().add(lboperacion);
        lboperacion.setBounds(298, 608, 47, 14);

        lbbyteArray.setText("theByteArray");
        getContentPane().add(lbbyteArray);
        lbbyteArray.setBounds(390, 608, 65, 14);

        texto.setFont(new Font("Tahoma", 0, 36)); // NOI18N
        texto.setText("jLabel9");
        getContentPane().add(texto);
        texto.setBounds(620, 530, 303, 46);

        numero.setFont(new Font("Tahoma", 0, 36)); // NOI18N
        numero.setText("jLabel9");
        getContentPane().add(numero);
        numero.setBounds(280, 530, 270, 44);

        lbhora_a.setText("hora");
        getContentPane().add(lbhora_a);
        lbhora_a.setBounds(280, 580, 116, 14);

        OPERACION.setText("OPERACION");
        OPERACION.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                OPERACIONActionPerformed(evt);
            }
        });
        getContentPane().add(OPERACION);
        OPERACION.setBounds(820, 620, 101, 23);

        // Placeholder text only; OPERACIONActionPerformed writes the current time here before
        // using it.
        lbhora_s.setText("01:20:00");
        getContentPane().add(lbhora_s);
        lbhora_s.setBounds(940, 630, 80, 14);

        jLabel9.setIcon(new ImageIcon(getClass().getResource("/imagenes/logovisitantes.png"))); // NOI18N
        getContentPane().add(jLabel9);
        jLabel9.setBounds(20, 20, 100, 100);

        jLabel13.setFont(new Font("Tahoma", 3, 14)); // NOI18N
        jLabel13.setForeground(new Color(51, 51, 255));
        jLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel13.setText("www.proveedor.example");
        jLabel13.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel13MouseClicked(evt);
            }
        });
        getContentPane().add(jLabel13);
        jLabel13.setBounds(1060, 580, 170, 20);

        jLabel10.setText("jLabel10");
        getContentPane().add(jLabel10);
        jLabel10.setBounds(1190, 620, 40, 14);

        jButton1.setText("jButton1");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(570, 70, 73, 23);

        jScrollPane2.setViewportView(jtaccesos);

        getContentPane().add(jScrollPane2);
        jScrollPane2.setBounds(700, 20, 452, 90);

        lbtime.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        getContentPane().add(lbtime);
        lbtime.setBounds(160, 10, 200, 20);

        lbpin.setText("pin");
        lbpin.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        getContentPane().add(lbpin);
        lbpin.setBounds(160, 30, 200, 16);

        lbstate.setText("state");
        lbstate.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        getContentPane().add(lbstate);
        lbstate.setBounds(160, 50, 200, 16);

        lbtarjeta.setText("tarjeta");
        lbtarjeta.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        getContentPane().add(lbtarjeta);
        lbtarjeta.setBounds(160, 70, 200, 16);

        lbh_salida.setText("h_salida");
        lbh_salida.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        getContentPane().add(lbh_salida);
        lbh_salida.setBounds(160, 90, 200, 16);

        lbh_entrada.setText("h_entrada");
        lbh_entrada.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        getContentPane().add(lbh_entrada);
        lbh_entrada.setBounds(370, 90, 140, 16);

        jButton2.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jButton2.setText("Entrada/Salida");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(880, 520, 140, 38);

        jHoraES.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jHoraES.setText("jLabel12");
        getContentPane().add(jHoraES);
        jHoraES.setBounds(1070, 519, 100, 30);

        // Added last, so it has the lowest stacking order and is painted beneath every other
        // component as the full-window background.
        jLabel11.setIcon(new ImageIcon("C:\\VISITANTES\\Visitantes\\src\\imagenes\\fondoV.jpg")); // NOI18N
        jLabel11.setText("jLabel11");
        getContentPane().add(jLabel11);
        jLabel11.setBounds(0, 0, 1250, 650);

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Copies the clicked row's id, operation and turn into the hidden labels; lbturno gets C or D
     * for CARGA or DESCARGA before the turn, so turn 7 with DESCARGA gives D7, and any other
     * operation gives just 7.
     */
    private void jtlistaMouseClicked(MouseEvent evt) {//GEN-FIRST:event_jtlistaMouseClicked
        int seleccion = jtlista.getSelectedRow();
        String turno = "";
        String letra = "";
        // getSelectedRow returns -1 when nothing is selected, and then the labels keep their
        // previous values.
        if (seleccion >= 0) {
            fila = jtlista.getValueAt(seleccion, 0).toString();
            lbidtransporte.setText(fila);
            turno = jtlista.getValueAt(seleccion, 1).toString();
            lboperacion.setText(jtlista.getValueAt(seleccion, 5).toString());
            if ((lboperacion.getText()).equals("CARGA")) {
                letra = "C" ;
            }
            else if ((lboperacion.getText()).equals("DESCARGA")) {
                letra = "D" ;
            }
            lbturno.setText(letra + turno);

        }
    }//GEN-LAST:event_jtlistaMouseClicked

    /**
     * Builds the tick handler and starts a new timer; segundos and veces are fields and are not
     * reset here, so both counts carry over across activations.
     */
    private void formWindowActivated(WindowEvent evt) {//GEN-FIRST:event_formWindowActivated
        ActionListener taskperformer = new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                //...Permorforma el actual tarea.
                texto.setText("tiempo: " + segundos);
                numero.setText("tiempo2:" + veces);
                // With the first tick showing 0, the first reload happens on tick 61, then every
                // 60 ticks, since the count is reset to 0 and incremented again on the same tick.
                if (segundos == 60) {
                    texto.setText("Ciclo cumplido");
                    RestartActionPerformed(evt);
                    // Needed because RestartActionPerformed stops the timer; restart also resets
                    // its delay.
                    Reloj.restart();
                } 
                    // Runs on every tick, including a reset tick, so after a reset segundos is 1.
                    segundos++;

                    veces++;
                // Entry events are matched first and exit events second, so a record can get its
                // entry time and then its exit in the same sync.
                if (veces == 120) {

                    numero.setText("2 ciclo cumplido");
                    conecta2();
                    HoraEntrada2();

                    conecta3();
                    HoraEntrada2();

                    veces = 0;//==========reiniciar el conteo=========
                }
            }
        };
        // cada activacion de la ventana reemplaza el temporizador anterior
        if (Reloj != null) {
            Reloj.stop();
        }
        Reloj = new Timer(delay, taskperformer);
        Reloj.start();
    }//GEN-LAST:event_formWindowActivated

    /**
     * Stops the timer before any dialog; closing the dialog reactivates the frame, and that
     * activation starts a new timer.
     */
    private void jbautorizarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jbautorizarActionPerformed
        autoriza = 1;
        Reloj.stop();
        try {
            // lbidtransporte still holding its initial text means no waiting row was clicked, so
            // the operator is asked to choose one.
            if (lbidtransporte.getText() == "id_transporte") {
                JOptionPane.showMessageDialog(this, "Seleccione el transporte que desea autorizar", "Autorizador", JOptionPane.INFORMATION_MESSAGE);

            } else if (autoriza == 1) {
                Autorizar();
                autoriza = 0;
            } else {
                JOptionPane.showMessageDialog(this, "Error al autorizar contacte a sistemas", "Autorizador", JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (IOException ex) {
            Logger.getLogger(Autorizador.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_jbautorizarActionPerformed

    /**
     * Releases the transport selected in the waiting list by writing the current time as h_salida
     * and setting status 3, then reloads both lists.
     */
    private void OPERACIONActionPerformed(ActionEvent evt) {//GEN-FIRST:event_OPERACIONActionPerformed
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat hour = new SimpleDateFormat("HH:mm:ss");
        lbhora_s.setText(hour.format(now));
        sql = "";
        // Depends on a waiting-list click having set lbidtransporte.
        sql = "update cap_transportes set h_salida='" + lbhora_s.getText() + "',status=3 where id_transporte=" + lbidtransporte.getText();

        try {
            my.conexion.executeUpdate(sql);
            JOptionPane.showMessageDialog(this, "Transporte Liberado", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            llenarLista();
            llenarAutorizados();
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }//GEN-LAST:event_OPERACIONActionPerformed

    /**
     * Opens the address in the Windows default browser through the url.dll handler; any failure is
     * shown in a dialog.
     */
    private void jLabel13MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jLabel13MouseClicked
        String direccion="http://www.proveedor.example/";
        try
        {
            Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler "+direccion);
        } catch(Exception err)
        {
            JOptionPane.showMessageDialog(null, "Error: "+err);
        }
    }//GEN-LAST:event_jLabel13MouseClicked

    /**
     * Runs the same entry-then-exit sync as the timer's two-minute cycle, on demand.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        conecta2();
        HoraEntrada2();

        conecta3();
        HoraEntrada2();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Stamps the current time into jHoraES, runs the HoraEntrada matching over whatever jtaccesos
     * holds now (up to ten rows), then runs HoraEntrada2 over the same rows.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        set();
             DefaultTableModel dtm = (DefaultTableModel) jtautorizados.getModel();
            int filas = dtm.getRowCount();
            for (int j = 1; j <= 10 && j <= jtaccesos.getRowCount(); j++) {
                lbpin.setText(jtaccesos.getValueAt(j - 1, 1).toString());
                lbstate.setText(jtaccesos.getValueAt(j - 1, 2).toString());
                String gethora = jtaccesos.getValueAt(j - 1, 0).toString();
                String res = gethora.substring(11, 19);
                lbtime.setText(res);
                for (int i = 1; i <= filas; i++) {
                    sql = "";
                    sql = "select tarjeta,h_entrada,h_salida from cap_transportes where id_transporte=" + jtautorizados.getValueAt(i - 1, 0) + " and status=1";
                    try {
                        my.rs = my.conexion.executeQuery(sql);
                        while (my.rs.next()) {
                            lbtarjeta.setText(my.rs.getString(1));
                            lbh_entrada.setText(my.rs.getString(2));
                            lbh_salida.setText(my.rs.getString(3));

                            String pin = lbpin.getText();
                            String tarjeta = lbtarjeta.getText();
                            String estado = lbstate.getText();
                            String h_entrada = lbh_entrada.getText();
                            String salida = lbh_salida.getText();
                            System.out.println(h_entrada + "\n" + salida);

                            if (pin.equals(tarjeta) && estado.equals("0")) {
                                if (h_entrada == null) {
                                    sql = "";
                                    sql = "update cap_transportes set h_entrada='" + lbtime.getText() + "' where id_transporte=" + jtautorizados.getValueAt(i - 1, 0);
                                    try {
                                        my.conexion.executeUpdate(sql);
                                        System.out.println("hora de entrada registrada");
                                    } catch (Exception ex) {
                                        JOptionPane.showMessageDialog(null, ex);
                                    }
                                }
                            } else if (pin.equals(tarjeta) && estado.equals("1") && salida == null) {
                                sql = "";
                                sql = "update cap_transportes set h_salida='" + lbtime.getText() + "',status=3 where id_transporte=" + jtautorizados.getValueAt(i - 1, 0);
                                try {
                                    my.conexion.executeUpdate(sql);

                                    System.out.println("hora de salida registrada");
                                    llenarAutorizados();
                                } catch (Exception ex) {
                                    JOptionPane.showMessageDialog(null, ex);
                                }
                            }
                        }
                        System.out.println("entra metodo hora entrada");
                    } catch (Exception ex) {
                        System.out.println(ex);
                    }
                }
            }
      // Runs on the same access rows, so a match already written by the loop above is skipped by
      // the null and status=1 checks.
      HoraEntrada2();
       
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Only the time of day is shown; the date format is built but unused.
     */
    public void set() {
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat hour = new SimpleDateFormat("HH:mm:ss");
        jHoraES.setText(hour.format(now));
    }

   
 /**
  * Chooses the Nimbus look and feel when it is installed, keeping the default otherwise, and
  * builds the frame on the Swing event thread.
  */
 public static void main(String[] args) {
 try {
 // The first installed look and feel named Nimbus is applied, and the loop stops there.
 for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
 if ("Nimbus".equals(info.getName())) {
 UIManager.setLookAndFeel(info.getClassName());
 break;
 }
 }
 } catch (ClassNotFoundException ex) {
 Logger.getLogger(Autorizador.class.getName()).log(Level.SEVERE, null, ex);
 } catch (InstantiationException ex) {
 Logger.getLogger(Autorizador.class.getName()).log(Level.SEVERE, null, ex);
 } catch (IllegalAccessException ex) {
 Logger.getLogger(Autorizador.class.getName()).log(Level.SEVERE, null, ex);
 } catch (UnsupportedLookAndFeelException ex) {
 Logger.getLogger(Autorizador.class.getName()).log(Level.SEVERE, null, ex);
 }

 // The constructor opens the database connection and builds components, so it runs on the event
 // thread via invokeLater.
 EventQueue.invokeLater(new Runnable() {
 public void run() {
 try {
 new Autorizador().setVisible(true);
 } catch (InterruptedException ex) {
 Logger.getLogger(Autorizador.class.getName()).log(Level.SEVERE, null, ex);
 }
 }
 });
 }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton OPERACION;
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jHoraES;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel13;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JButton jbautorizar;
    /**
     * Hidden; holds the last access-log read from conecta, conecta2 or conecta3, and the matching
     * methods read its columns by position (0 time, 1 pin, 2 state).
     */
    private JTable jtaccesos;
    /**
     * Shown; its first column is the id used by the matching methods to look up each record.
     */
    private JTable jtautorizados;
    /**
     * Shown; clicking a row feeds jtlistaMouseClicked, whose labels drive Autorizar and
     * OPERACIONActionPerformed.
     */
    private JTable jtlista;
    private JLabel lbbyteArray;
    private JLabel lbfecha;
    private JLabel lbfecha2;
    private JLabel lbh_entrada;
    private JLabel lbh_salida;
    private JLabel lbhora_a;
    private JLabel lbhora_s;
    private JLabel lbidtransporte;
    private JLabel lboperacion;
    private JLabel lbpin;
    private JLabel lbstate;
    private JLabel lbtarjeta;
    private JLabel lbtime;
    private JLabel lbturno;
    private JLabel numero;
    private JLabel texto;
    // End of variables declaration//GEN-END:variables
}
