/*
 * Shows a window with two tables read from the db_visitantes MySQL database: transports with
 * status 1 or more dated yesterday or today, and the assignments dated in the same range with a
 * countdown to each one's hmax_s time. The constructor connects using the lines of ip.txt, builds
 * both table models, then lays out the form, which attaches them to the tables. CalcularDif
 * queries each assignment row again and writes its remaining time and a state label into the last
 * two columns. From the first window activation, two Swing timers tick every second and about once
 * a minute recompute the countdowns and reload the transports. Closing the window stops them and
 * opens Sesion.
 */
package visitantes;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.PrintStream;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JOptionPane;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;

import mysql.MySqlConexion;

public class Status_car_des extends javax.swing.JFrame {

    /**
     * The connection wrapper that every query here goes through; each query result is stored in
     * my.rs, replacing the previous one, so each method reads its rows fully before the next query
     * runs.
     */
    MySqlConexion my = new MySqlConexion();
    String sql = null;
    String accion = null;
    public String server = null;
    public ResultSet rs;
    DefaultTableModel modelespera;
    DefaultTableModel modelaStatus;
    DefaultTableModel modelasignados;
    String fila = "";
    /**
     * fecha holds today and fecha2 yesterday, as yyyy-MM-dd strings placed directly in the between
     * clauses; both are set in the constructor and again on each llenarAutorizados call.
     */
    String fecha = "";
    String fecha2 = "";
    public static String valor;
    public static String mens;
    public static String va;
    public int a;
    public int autoriza = 0;
    Date now = new Date(System.currentTimeMillis());
    SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
    Calendar calendario = GregorianCalendar.getInstance();
    PrintStream in = new PrintStream(new PrintStream(System.out));
    Timer Reloj;
    Timer Reloj2;
    /**
     * segundos is counted by Reloj2 and segundos1 by Reloj; reaching 60 triggers a refresh, and
     * RestartActionPerformed sets both back to 0.
     */
    int segundos = 0;
    int segundos1 = 0;
    /**
     * Tick interval in milliseconds for both timers.
     */
    int delay = 1000;
    /**
     * Counted only by Reloj2 and not reset by RestartActionPerformed; at 120 it reloads the
     * transport table and starts again from 0.
     */
    int veces = 0;
    String emp = "";

    /**
     * Creates new form Status_car_des
     */
    public Status_car_des() {

        try {
            // Each line of ip.txt is passed in turn to ConectarMySql as its second argument, with
            // the database name fixed; a missing file or failed read only shows an error dialog,
            // and the form is still built.
            BufferedReader bf = new BufferedReader(new FileReader("C:\\VISITANTES\\complementos\\ip.txt"));
            String sCadena;
            while ((sCadena = bf.readLine()) != null) {
                my.ConectarMySql("db_visitantes", sCadena);
            }
            bf.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error de conexion" + ex);
        }
        Image icon = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/imagenes/icono.png"));
        setIconImage(icon);
        // Sets fecha to today and moves calendario back one day for fecha2; llenarAutorizados then
        // recomputes both from the clock.
        fecha = date.format(now);
        calendario.add(calendario.DATE, -1);
        fecha2 = date.format(calendario.getTime());
        // Both models are built before initComponents because it calls setModel with modelaStatus
        // and modelasignados on the newly created tables.
        llenarAutorizados();
        llenarAsignados();
        initComponents();
        // Must follow initComponents, which sets EXIT_ON_CLOSE; Cambiar replaces that so closing
        // goes through pasar.
        Cambiar();
        // Fills the countdown and state columns once at startup; after that they change only on
        // the timer cycle or the button.
        CalcularDif();
        // Renderers are set on the tables, not on the models, so they still apply after
        // llenarAutorizados installs a new model.
        jStatus.setDefaultRenderer(Object.class, new Colores());
        jAsignados.setDefaultRenderer(Object.class, new ColorAsignacion());
        lbfecha.setText(fecha);
        lbfecha2.setText(fecha2);
        // These labels stay hidden; lb_status serves CalcularDif as scratch storage for the status
        // read for each row.
        lb_tiempoR.setVisible(false);
        lb_status.setVisible(false);
        lbh_regreso.setVisible(false);
        lbh_sale.setVisible(false);
        lbh_carga.setVisible(false);
        lbfecha_vuelo.setVisible(false);
        texto.setVisible(false);

    }

    /**
     * Closing the window then runs pasar instead of ending the program.
     */
    public void Cambiar() {
        try {
            setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    pasar();
                }
            });
        } catch (Exception e1) {
            // closing falls back to the default behaviour
        }

    }

    /**
     * The close operation is DO_NOTHING_ON_CLOSE, so this frame stays open until dispose is called
     * here, after Sesion is shown and the two timers are stopped.
     */
    public void pasar() {
        Sesion win = new Sesion();
        win.setVisible(true);
        // Reloj2 is created before Reloj in formWindowActivated, so a non-null Reloj means both
        // timers exist; if the window closes before its first activation, neither exists.
        if (Reloj != null) {
            Reloj.stop();
            Reloj2.stop();
        }
        this.dispose();
    }

    // Fills the remaining time (column 8) and state (column 9) of every assignment
    public void CalcularDif() {
        String status = "";
        String h_sale = "";
        // One timestamp, written to lb_hsistema, is compared with every row, so all countdowns in
        // a pass use the same time.
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat hour = new SimpleDateFormat("HH:mm:ss");
        lb_hsistema.setText(hour.format(now));
        DefaultTableModel dtm = (DefaultTableModel) jAsignados.getModel();
        int filas = dtm.getRowCount();

        // x runs from 1 to the row count and rows are addressed as x - 1; an empty table runs no
        // query.
        for (int x = 1; x <= filas; x++) {
            sql = "";
            try {
                // The id comes from column 0 of the table, so a non-numeric id throws and goes to
                // the catch below, which reports it and moves on to the next row.
                long idAsignacion = Long.parseLong(String.valueOf(jAsignados.getValueAt(x - 1, 0)).trim());
                sql = "select hmax_s,h_sale,status from asignacion where id_asignacion=" + idAsignacion + "";
                my.rs = my.conexion.executeQuery(sql);

                while (my.rs.next()) {

                    // Values pass through lbhmax_s and lb_status and are read back as text; hmax_s
                    // must be in HH:mm:ss form because its parts are parsed by position after
                    // splitting on colons.
                    lbhmax_s.setText(my.rs.getString(1));
                    h_sale = my.rs.getString(2);
                    lb_status.setText(my.rs.getString(3));

                    String tiempo = lbhmax_s.getText();
                    status = lb_status.getText();
                    // Only statuses 0 to 3 write columns 8 and 9; a row with any other status
                    // keeps its previous values. Statuses 0 and 1 get hmax_s minus the current
                    // time, computed field by field with borrows.
                    if (status.equals("0") || status.equals("1")) {
                        String hora1 = lb_hsistema.getText();
                        String hora2 = lbhmax_s.getText();

                        String[] h1 = hora1.split(":");
                        String[] h2 = hora2.split(":");
                        int resto = 0;
                        int hora = 0;
                        int segundo = 0;
                        int m2 = 0;
                        int m1 = 0;
                        int minuto = 0;
                        int s2 = Integer.parseInt(h2[2]);
                        int s1 = Integer.parseInt(h1[2]);
                        int contseg = 0;
                        segundo = s2 - s1;

                        m2 = Integer.parseInt(h2[1]);
                        m1 = Integer.parseInt(h1[1]);
                        int contmin = 0;
                        minuto = m2 - m1 + contseg;
                        int hr2 = Integer.parseInt(h2[0]);
                        int hr1 = Integer.parseInt(h1[0]);
                        hora = hr2 - hr1;
                        // A negative seconds difference wraps by adding 60 and borrows a minute,
                        // so 05 - 50 = -45 becomes 15, as Asignacion does.
                        if (segundo < 0) {
                            segundo = 60 + segundo;
                            minuto--;
                        }

                        // A negative minutes value wraps the same way and borrows an hour: with
                        // the time 10:20:50 and hmax_s 11:05:05, seconds wrap to 15, minutes are 5
                        // - 20 - 1 = -16 and become 44, and the hour drops from 1 to 0, giving
                        // 0:44:15.
                        if (minuto < 0) {
                            minuto = 60 + minuto;
                            hora--;
                            // If the borrow takes the hour below -1 it is raised again by one:
                            // with the time 10:30:00 and hmax_s 08:00:00, minutes become 30 and
                            // the hour goes from -2 to -3 and back to -2, so the row shows
                            // -2:30:0.
                            if (hora < -1) {
                                hora++;

                            }
                        }

                        while (segundo >= 60) {

                            segundo = segundo - 60;
                            contseg++;

                        }

                        while (minuto > 60) {
                            minuto = minuto - 60;
                            contmin++;

                        }
                        // A minutes value below 0, or of 60 or more, is raised by one before it is
                        // shown; after the borrows above it is always 0 to 59.
                        if (minuto < 0 || minuto >= 60) {
                            minuto++;
                        }

                        if (hora < -1) {
                            if (minuto >= 60) {
                                hora++;
                                minuto = 60 - minuto;
                            }
                        }
                        // Fields are joined without zero padding, so the cell reads like 0:44:15
                        // or -2:30:0 rather than HH:mm:ss.
                        dtm.setValueAt(hora + ":" + minuto + ":" + segundo, x - 1, 8);

                        // With hour 0 the minutes choose the state: above 15 is En proceso, 11 to
                        // 14 Tiempo Limite, 10 or fewer Retrazado; exactly 15 matches no branch,
                        // so column 9 keeps what it held before.
                        if (hora == 0) {

                            if (minuto > 15) {
                                dtm.setValueAt("En proceso", x - 1, 9);
                            } else if (minuto < 15 && minuto > 10) {
                                dtm.setValueAt("Tiempo Limite", x - 1, 9);
                            } else if (minuto <= 10) {
                                dtm.setValueAt("Retrazado", x - 1, 9);
                            }
                        } else if (hora < 0) {
                            dtm.setValueAt("Retrazado", x - 1, 9);
                        } else if (hora > 0) {
                            dtm.setValueAt("En proceso", x - 1, 9);
                        }

                    } else if (status.equals("2")) {
                        // Status 2 shows the departure time h_sale in the time column instead of a
                        // countdown.
                        dtm.setValueAt(h_sale, x - 1, 8);
                        dtm.setValueAt("En camino", x - 1, 9);
                    } else if (status.equals("3")) {
                        dtm.setValueAt("00:00:00", x - 1, 8);
                        dtm.setValueAt("Liberado", x - 1, 9);
                    }

                }

            } catch (Exception ex) {
                // A failure on one row shows a dialog and the loop carries on with the next row;
                // while the timers run, a row that keeps failing brings up a dialog on every
                // refresh.
                JOptionPane.showMessageDialog(null, "ERROR" + ex);
            }

        }
    }

    public void llenarAutorizados() {
        // The range follows the clock, today and yesterday, so a reload after midnight lists the
        // new day.
        calendario = GregorianCalendar.getInstance();
        fecha = date.format(calendario.getTime());
        calendario.add(calendario.DATE, -1);
        fecha2 = date.format(calendario.getTime());
        // A fresh model is built on each call, so the table's rows are replaced rather than
        // appended to.
        modelaStatus = new DefaultTableModel();
        modelaStatus.addColumn("ID");
        modelaStatus.addColumn("TURNO");
        modelaStatus.addColumn("VEHICULO");
        modelaStatus.addColumn("PROVEEDOR");
        modelaStatus.addColumn("EMPRESA");
        modelaStatus.addColumn("OPERACION");
        modelaStatus.addColumn("ESTATUS");
        sql = "";
        // Lists only transports dated yesterday or today with status 1 or above, lowest status
        // first.
        sql = "select id_transporte,turno,vehiculo,proveedor,empresa,operacion,status from cap_transportes where fecha between '" + fecha2 + "' and '" + fecha + "' and status>=1 order by status asc";
        try {
            my.rs = my.conexion.executeQuery(sql);

            while (my.rs.next()) {
                modelaStatus.addRow(new Object[]{my.rs.getString(1), my.rs.getString(2), my.rs.getString(3), my.rs.getString(4), my.rs.getString(5), my.rs.getString(6), my.rs.getString(7)});
            }
            jStatus.setModel(modelaStatus);

        } catch (Exception ex) {
            // Errors are only printed to standard output, and the table keeps its previous model.
            System.out.println(ex);
        }
    }

    /**
     * Called by both timer callbacks when their counter reaches 60. It stops Reloj, which each
     * caller restarts, recomputes the countdowns, reloads the transports and zeroes both counters,
     * so the timer that reaches 60 first also resets the other's count.
     */
    private void RestartActionPerformed(java.awt.event.ActionEvent evt) {

        Reloj.stop();
        CalcularDif();
        llenarAutorizados();
        lbtexto.setText("Cuenta  reiniciada.");

        segundos = 0;
        segundos1 = 0;

    }

    /**
     * Builds the ten-column assignment model from rows dated yesterday or today, ordered by
     * hmax_s; the query fills eight columns, and TIEMPO RESTANTE and ESTATUS stay empty until
     * CalcularDif writes them. Within this class only the constructor calls it, so it uses the
     * fecha and fecha2 computed there.
     */
    public void llenarAsignados() {
        modelasignados = new DefaultTableModel();
        modelasignados.addColumn("ID");
        modelasignados.addColumn("VUELO");
        modelasignados.addColumn("VEHICULO");
        modelasignados.addColumn("OPERADOR");
        modelasignados.addColumn("FECHA");
        modelasignados.addColumn("CARGA");
        modelasignados.addColumn("SALIDA");
        modelasignados.addColumn("REGRESO");
        modelasignados.addColumn("TIEMPO RESTANTE");
        modelasignados.addColumn("ESTATUS");

        sql = "";
        sql = "select id_asignacion,vuelo,id_vehiculo,trabajador,fecha_asignacion,h_carga,h_sale,h_regreso from asignacion where fecha_asignacion between '" + fecha2 + "' and '" + fecha + "' order by hmax_s asc";
        try {
            my.rs = my.conexion.executeQuery(sql);

            while (my.rs.next()) {
                modelasignados.addRow(new Object[]{my.rs.getString(1), my.rs.getString(2), my.rs.getString(3), my.rs.getString(4), my.rs.getString(5), my.rs.getString(6), my.rs.getString(7), my.rs.getString(8)});
            }
            jAsignados.setModel(modelasignados);

        } catch (Exception ex) {
            System.out.println(ex);
        }

    }

    /**
     * Creates every component and places it at fixed bounds; the tables receive modelaStatus and
     * modelasignados, which must already exist when this runs.
     */
    private void initComponents() {

        numero = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jStatus = new javax.swing.JTable();
        texto = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jAsignados = new javax.swing.JTable();
        lbfecha = new javax.swing.JLabel();
        lbfecha2 = new javax.swing.JLabel();
        lb_hsistema = new javax.swing.JLabel();
        lbhmax_s = new javax.swing.JLabel();
        lb_tiempoR = new javax.swing.JLabel();
        lb_status = new javax.swing.JLabel();
        lbh_regreso = new javax.swing.JLabel();
        lbh_sale = new javax.swing.JLabel();
        lbh_carga = new javax.swing.JLabel();
        lbfecha_vuelo = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        lbtexto = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();

        // Cambiar replaces this with DO_NOTHING_ON_CLOSE after this method returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(1200, 700));
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowActivated(java.awt.event.WindowEvent evt) {
                formWindowActivated(evt);
            }
        });
        // With a null layout each component is positioned only by its setBounds call, so moving
        // one means changing its numbers there.
        getContentPane().setLayout(null);

        numero.setFont(new java.awt.Font("Tahoma", 0, 36)); // NOI18N
        numero.setText("jLabel9");
        getContentPane().add(numero);
        numero.setBounds(290, 620, 270, 44);

        jStatus.setModel(modelaStatus);
        jScrollPane1.setViewportView(jStatus);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(0, 130, 470, 460);

        texto.setFont(new java.awt.Font("Tahoma", 0, 36)); // NOI18N
        texto.setText("jLabel9");
        getContentPane().add(texto);
        texto.setBounds(630, 620, 303, 46);

        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/logovisitantes.png"))); // NOI18N
        jLabel2.setText("jLabel2");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(20, 20, 100, 100);

        jAsignados.setModel(modelasignados);
        jScrollPane2.setViewportView(jAsignados);

        getContentPane().add(jScrollPane2);
        jScrollPane2.setBounds(482, 130, 700, 460);

        lbfecha.setText("fecha");
        getContentPane().add(lbfecha);
        lbfecha.setBounds(100, 610, 27, 14);

        lbfecha2.setText("fecha2");
        getContentPane().add(lbfecha2);
        lbfecha2.setBounds(220, 610, 33, 14);

        lb_hsistema.setText("lb_hsistema");
        getContentPane().add(lb_hsistema);
        lb_hsistema.setBounds(100, 10, 70, 14);

        lbhmax_s.setText("hmax_s");
        getContentPane().add(lbhmax_s);
        lbhmax_s.setBounds(190, 10, 50, 14);

        lb_tiempoR.setText("lb_tiempoR");
        getContentPane().add(lb_tiempoR);
        lb_tiempoR.setBounds(270, 10, 90, 20);

        lb_status.setText("lb_status");
        getContentPane().add(lb_status);
        lb_status.setBounds(360, 10, 60, 14);

        lbh_regreso.setText("h_regreso");
        getContentPane().add(lbh_regreso);
        lbh_regreso.setBounds(450, 10, 60, 14);

        lbh_sale.setText("h_sale");
        getContentPane().add(lbh_sale);
        lbh_sale.setBounds(520, 10, 31, 14);

        lbh_carga.setText("h_carga");
        getContentPane().add(lbh_carga);
        lbh_carga.setBounds(560, 10, 50, 14);

        lbfecha_vuelo.setText("lbfecha_vuelo");
        getContentPane().add(lbfecha_vuelo);
        lbfecha_vuelo.setBounds(620, 10, 90, 14);

        jLabel13.setFont(new java.awt.Font("Tahoma", 3, 14)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(51, 51, 255));
        jLabel13.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel13.setText("www.vendor.example");
        jLabel13.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel13MouseClicked(evt);
            }
        });
        getContentPane().add(jLabel13);
        jLabel13.setBounds(1010, 620, 170, 20);

        lbtexto.setText("lbtexto");
        getContentPane().add(lbtexto);
        lbtexto.setBounds(940, 10, 170, 14);

        jButton1.setText("jButton1");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(860, 60, 73, 23);

        // The background label is added last, giving it the highest index, so Swing paints it
        // beneath the earlier components, which stay visible on top.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/fondoV.jpg"))); // NOI18N
        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, 0, 1200, 700);

        pack();
    }

    /**
     * Opens the address through the Windows rundll32 url.dll handler, so it works only where that
     * program exists; a failure to start the process is shown in a dialog.
     */
    private void jLabel13MouseClicked(java.awt.event.MouseEvent evt) {                                      //GEN-FIRST:event_jLabel13MouseClicked

        String direccion = "http://www.vendor.example/";

        try {
            Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + direccion);
        } catch (Exception err) {
            JOptionPane.showMessageDialog(null, "Error: " + err);
        }
    }//GEN-LAST:event_jLabel13MouseClicked

    /**
     * The first activation of the window starts two one-second timers, which run until pasar stops
     * them; later activations start none. Reloj2 holds the first and Reloj the second, so
     * Reloj.stop and Reloj.restart affect only the second timer.
     */
    private void formWindowActivated(java.awt.event.WindowEvent evt) {
        // Activation fires each time the window regains focus; this check keeps a second pair of
        // timers from starting.
        if (Reloj != null) {
            return;
        }
        ActionListener taskperformer = new ActionListener() {
            public void actionPerformed(ActionEvent evt) {

                // Both timers fire on the Swing event thread, so their callbacks can update labels
                // and tables directly.
                texto.setText("tiempo: " + segundos);
                numero.setText("tiempo2:" + veces);
                if (segundos == 60) {
                    texto.setText("Ciclo cumplido");
                    RestartActionPerformed(evt);
                    // RestartActionPerformed stopped Reloj, so it is restarted here; Reloj2, which
                    // runs this callback, keeps running throughout.
                    Reloj.restart();

                }
                segundos++;
                veces++;
                // veces counts apart from the 60-tick cycle and adds a transport reload every 120
                // ticks.
                if (veces == 120) {
                    numero.setText("2 ciclo cumplido");
                    llenarAutorizados();

                    veces = 0;
                }

            }
        };
        Reloj2 = new javax.swing.Timer(delay, taskperformer);
        Reloj2.start();
        ActionListener taskperformer1 = new ActionListener() {
            public void actionPerformed(ActionEvent evt) {

                lbtexto.setText("tiempo: " + segundos1);
                // Same cycle as the other timer: at 60 it refreshes, zeroes both counters and
                // restarts itself after RestartActionPerformed stopped it.
                if (segundos1 == 60) {
                    lbtexto.setText("Ciclo cumplido");
                    RestartActionPerformed(evt);

                    Reloj.restart();

                }
                segundos1++;
            }
        };
        Reloj = new javax.swing.Timer(delay, taskperformer1);
        Reloj.start();

    }

    /**
     * Recomputes the countdowns at once without touching the timers or reloading either table.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        CalcularDif();

    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        try {
            // Nimbus is used when installed; if it is absent or setting it fails, the default look
            // and feel stays and the error is logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Status_car_des.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Status_car_des.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Status_car_des.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Status_car_des.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The frame is built on the event dispatch thread, as Swing requires.
                new Status_car_des().setVisible(true);
            }
        });
    }
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JTable jAsignados;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable jStatus;
    private javax.swing.JLabel lb_hsistema;
    private javax.swing.JLabel lb_status;
    private javax.swing.JLabel lb_tiempoR;
    private javax.swing.JLabel lbfecha;
    private javax.swing.JLabel lbfecha2;
    private javax.swing.JLabel lbfecha_vuelo;
    private javax.swing.JLabel lbh_carga;
    private javax.swing.JLabel lbh_regreso;
    private javax.swing.JLabel lbh_sale;
    private javax.swing.JLabel lbhmax_s;
    private javax.swing.JLabel lbtexto;
    private javax.swing.JLabel numero;
    private javax.swing.JLabel texto;
    // End of variables declaration
}
