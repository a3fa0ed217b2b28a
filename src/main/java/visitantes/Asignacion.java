/*
 * Swing window that pairs a free flight, vehicle and operator into one row of the asignacion table
 * and keeps each pairing's remaining time up to date. The constructor connects using the address
 * read from a local text file, loads the records with status 1 into table models, and then builds
 * the widgets. Clicking a flight or vehicle row stores its key in the shared vuelo and vehiculo
 * fields, and ASIGNAR inserts the pairing and sets all three records to status 0 in one
 * transaction. A one-second timer, started when the window is activated, reruns CalcularDif every
 * sixty ticks to fill the remaining-time and status columns. Every method reuses the sql string
 * and my.rs, so each query reads its rows to the end before the next one runs.
 */
package visitantes;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JOptionPane;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;

import mysql.MySqlConexion;

public class Asignacion extends javax.swing.JFrame {

    /**
     * Each reload builds a new model from scratch and installs it on its table. initComponents
     * installs whichever instances exist when it runs.
     */
    DefaultTableModel modelvehiculos;
    DefaultTableModel modelvuelos;
    DefaultTableModel modelasignados;

    /**
     * All queries share this helper and write their result into my.rs, so a new query replaces the
     * previous result set.
     */
    MySqlConexion my = new MySqlConexion();
    String sql = "";
    /**
     * vuelo holds the flight code from column 1 of the flights table and vehiculo holds the
     * vehicle ID from column 0. A successful assignment clears both.
     */
    String vuelo = "";
    String vehiculo = "";
    String operador = "";
    int seleccionVuelos, seleccionVehiculos, seleccionAsignados, horas, retrazo;

    Timer Reloj;
    /**
     * Counts timer ticks. Only RestartActionPerformed zeroes it; reactivating the window does not.
     */
    int segundos = 0;
    /**
     * Timer period in milliseconds, which gives one tick per second.
     */
    int delay = 1000;
    /**
     * Today and yesterday as yyyy-MM-dd strings, the inclusive range that llenarAsignados filters
     * on.
     */
    String fecha = "";
    String fecha2 = "";
    /**
     * Fixed when the frame is constructed and read only by the constructor. The other methods take
     * their own current time.
     */
    Date now = new Date(System.currentTimeMillis());
    SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
    Calendar calendario;

    /**
     * Order matters here: the connection is opened first, the three models are built before
     * initComponents installs them on the new tables, and CalcularDif runs only after the tables
     * exist.
     */
    public Asignacion() {
        GregorianCalendar fech;
        fech = new GregorianCalendar();
        
        calendario = GregorianCalendar.getInstance();
        /* obteniendo la ip del txt*/
        try {
        // Each line of the file is passed to ConectarMySql as the address for db_visitantes, so a
        // file with several lines makes one call per line. A missing file or a failed connection
        // only shows a dialog, and the constructor carries on.
        BufferedReader bf = new BufferedReader(new FileReader("C:\\VISITANTES\\complementos\\" + "ip.txt"));
            String sCadena;
            while ((sCadena = bf.readLine()) != null) {
                System.out.println(sCadena);
                String ip = sCadena;
               my.ConectarMySql("db_visitantes", ip);
            }
            bf.close();
        }
        catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error de conexion" + ex);
        }

        // llenarAsignados recomputes fecha and fecha2 right after this, so these values last only
        // until that call.
        fecha = date.format(now);
         calendario.add(Calendar.DATE, -1);
         //con el metodo format se le aplica el formato indicado
         fecha2 = date.format(calendario.getTime());
        // The table fields are still null at this point, so each loader's setModel call ends in
        // its catch and only prints. The models are already filled by then, and initComponents
        // attaches them.
        llenarVehiculos();
        llenarVuelos();
        llenarAsignados();
        initComponents();
        // Fills the remaining-time and status columns once at startup, before the timer first
        // fires.
        CalcularDif();
        // DefaultTableModel reports Object as the class of every column, so this renderer draws
        // every cell of the assignments table.
        jtasignacion.setDefaultRenderer(Object.class, new ColorAsignacion());
    }

    /**
     * Lists the active workers of the department picked by the radio buttons. If neither button is
     * selected, depto stays empty.
     */
    public void llenarOperadores() {
        String depto = "";
        if (jratar.isSelected()) {
            depto = "ATAR";
        } else if (jrsercom.isSelected()) {
            depto = "SERCOM";
        }
        sql = "";
        // status=1 marks a worker as free. AsignarElementos sets it to 0, so an assigned operator
        // drops out of the list on the next reload.
        sql = "select trabajador from trabajadores where departamento='" + depto + "' and status=1";
        try {
            my.rs = my.conexion.executeQuery(sql);
            // The combo is cleared only after the query has succeeded, so a failed query leaves
            // the old list in place. The placeholder is always item 0.
            jcoperadores.removeAllItems();
            jcoperadores.addItem("Seleccione un Operador");
            while (my.rs.next()) {
                jcoperadores.addItem(my.rs.getString(1));
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    public void llenarVehiculos() {
        modelvehiculos = new DefaultTableModel();
        modelvehiculos.addColumn("ID");
        modelvehiculos.addColumn("EMPRESA");
        modelvehiculos.addColumn("TIPO");
        sql = "";
        // Adding 0 makes MySQL sort the IDs by numeric value, so an ID of 10 comes after 9 rather
        // than after 1.
        sql = "select id_vehiculos,empresa,tipo from vehiculos where status=1 order by id_vehiculos+0";
        try {
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                // The ID in column 0 is the value that AsignarElementos writes without quotes into
                // its insert and update.
                modelvehiculos.addRow(new Object[]{my.rs.getString(1), my.rs.getString(2), my.rs.getString(3)});
            }
            jtvehiculos.setModel(modelvehiculos);
        } catch (Exception ex) {
            System.out.println(ex);
        }

    }

    public void llenarVuelos() {
        modelvuelos = new DefaultTableModel();
        modelvuelos.addColumn("ID");
        modelvuelos.addColumn("VUELO");
        modelvuelos.addColumn("DESTINO");
        modelvuelos.addColumn("EDT");

        sql = "";
        // Only open flights are listed, earliest departure first. Column 1 (VUELO), not the ID, is
        // the key that the click handler and AsignarElementos use.
        sql = "select id_vuelo,vuelo,destino,h_despegue from vuelos where  status=1 order by h_despegue asc";
        try {
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                modelvuelos.addRow(new Object[]{my.rs.getString(1), my.rs.getString(2), my.rs.getString(3), my.rs.getString(4)});
            }

            jtvuelos.setModel(modelvuelos);

        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    /**
     * Loads the pairings dated yesterday or today, with the earliest hmax_s on top. Each row gets
     * eight values for ten columns, so DefaultTableModel pads TIEMPO RESTANTE and ESTATUS, and
     * they stay blank until CalcularDif runs over the new model.
     */
    public void llenarAsignados() {
        //el rango sigue al reloj (hoy y ayer), para que despues de medianoche se vea el dia nuevo
        calendario = GregorianCalendar.getInstance();
        fecha = date.format(calendario.getTime());
        calendario.add(Calendar.DATE, -1);
        fecha2 = date.format(calendario.getTime());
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
        // between includes both ends, and the yyyy-MM-dd strings compare in date order, so rows
        // from both days match.
        sql = "select id_asignacion,vuelo,id_vehiculo,trabajador,fecha_asignacion,h_carga,h_sale,h_regreso from asignacion "
            + "where fecha_asignacion between '" + fecha2 + "' and '" + fecha + "' order by hmax_s asc";
        try {
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                modelasignados.addRow(new Object[]{my.rs.getString(1), my.rs.getString(2), my.rs.getString(3),
                    my.rs.getString(4), my.rs.getString(5), my.rs.getString(6), my.rs.getString(7), my.rs.getString(8)});
            }
            jtasignacion.setModel(modelasignados);

        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    /**
     * Uses the vuelo and vehiculo chosen by the last table clicks, the operator currently shown in
     * the combo, and the deadline that the flight click put in lbhmax_s.
     */
    public void AsignarElementos() {
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat hour = new SimpleDateFormat("HH:mm:ss");
        // The date goes through lbfecha_asignacion, and the insert reads it back from that label.
        lbfecha_asignacion.setText(date.format(now));
        operador = jcoperadores.getSelectedItem().toString();
 
        sql = "";
        // vehiculo is written unquoted as a number, while the flight code, operator name, date and
        // deadline are quoted.
        sql = "insert into asignacion(vuelo,id_vehiculo,trabajador,fecha_asignacion,hmax_s)"
                + "values('" + vuelo + "'," + vehiculo + ",'" + operador + "','" + lbfecha_asignacion.getText() + "','"
                + lbhmax_s.getText() + "')";

        try {
            // La asignacion y los tres cambios de estatus se guardan juntos o ninguno
            my.Conexion.setAutoCommit(false);
            my.conexion.executeUpdate(sql);
            llenarAsignados();

            sql = "";
            sql = "update vuelos set status=0 where vuelo='" + vuelo + "'";
            my.conexion.executeUpdate(sql);
            llenarVuelos();

            sql = "";

            sql = "update vehiculos set status=0 where id_vehiculos=" + vehiculo + "";
            my.conexion.executeUpdate(sql);
            llenarVehiculos();

            sql = "";
            // If several workers share the name, the loop keeps the last id. The id then travels
            // through the id_trabajador label to the update below.
            sql = "select id_trabajador from trabajadores where trabajador='" + operador + "'";
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                id_trabajador.setText(my.rs.getString(1));
            }

            sql = "";
            sql = "update trabajadores set status=0 where id_trabajador='" + id_trabajador.getText() + "'";
            my.conexion.executeUpdate(sql);
            // Autocommit is switched back on after the commit, so statements run elsewhere later
            // commit on their own again.
            my.Conexion.commit();
            my.Conexion.setAutoCommit(true);
            //recargar los operadores para quitar los que ya estan ocupados
            llenarOperadores();
            // el vuelo y el vehiculo ya no estan libres: hay que elegir otros
            vuelo = "";
            vehiculo = "";
            // Clears the deadline of the flight just used, so the next insert cannot pick it up.
            lbhmax_s.setText("");
            JOptionPane.showMessageDialog(this, "Transporte asignado correctamente", "Asignacion de Transportes y Vuelos", JOptionPane.INFORMATION_MESSAGE);

        } catch (Exception ex) {
            // Rollback and the autocommit restore have their own try block, so a failure there
            // only prints and the reloads and the error dialog still happen.
            try { my.Conexion.rollback(); my.Conexion.setAutoCommit(true); } catch (Exception e) { System.out.println(e); }
            //las listas se recargaron a medias: vuelven a lo que quedo guardado
            llenarAsignados();
            llenarVuelos();
            llenarVehiculos();
            JOptionPane.showMessageDialog(this, "Error al asignar: " + ex, "Asignacion de Transportes y Vuelos", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * For each row of the assignments table, looks up the deadline, departure time and status by
     * the ID in column 0, then fills column 8 (remaining time) and column 9 (status text).
     * Statuses 0 and 1 count down to hmax_s, status 2 shows the departure time, and status 3 shows
     * zero. Any other status leaves both cells untouched.
     */
    public void CalcularDif() {
        String h_sale = "";
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat hour = new SimpleDateFormat("HH:mm:ss");
        // The current time is stored in lb_hsistema and read back as hora1 below. lb_status
        // likewise holds each row's status as text.
        lb_hsistema.setText(hour.format(now));
        int filas = 0;
        DefaultTableModel dtm = (DefaultTableModel) jtasignacion.getModel();
        // for para recorrer las filas 
        filas = dtm.getRowCount();
        // f runs from 1 to filas and every access uses f - 1, so rows 0 to filas-1 are visited. An
        // empty table does nothing.
        for (int f = 1; f <= filas; f++) {
            sql = "";
            sql = "select hmax_s,h_sale,status from asignacion where id_asignacion=" + jtasignacion.getValueAt(f - 1, 0) + "";
            try {
                my.rs = my.conexion.executeQuery(sql);
                while (my.rs.next()) {
                    h_sale = my.rs.getString(2);
                    lb_status.setText(my.rs.getString(3));
                    String hora1 = lb_hsistema.getText();
                    String hora2 = my.rs.getString(1);
                    if (lb_status.getText().equals("0") || lb_status.getText().equals("1")) {
                        String h1[] = hora1.split(":");
                        String h2[] = hora2.split(":");
                        int resto = 0;
                        int hora = 0;
                        int segundo = 0;
                        int minuto = 0;
                        int s2 = Integer.parseInt(h2[2]);
                        int s1 = Integer.parseInt(h1[2]);
                        int contseg = 0;
                        // The difference is taken field by field and then borrowed. With a current
                        // time of 10:20:30 and hmax_s 11:05:10, the raw values are seconds -20,
                        // minutes -15 and hours 1. The seconds borrow gives 40 and -16, the
                        // minutes borrow gives 44 and 0, and the cell shows 0:44:40.
                        segundo = s2 - s1;
                        int m2 = Integer.parseInt(h2[1]);
                        int m1 = Integer.parseInt(h1[1]);
                        int contmin = 0;
                        minuto = m2 - m1 + contseg;
                        int hr2 = Integer.parseInt(h2[0]);
                        int hr1 = Integer.parseInt(h1[0]);
                        hora = hr2 - hr1;
                        //condicion para contar los minutos
                        while (segundo >= 60) {
                            segundo = segundo - 60;
                            contseg++;
                        }
                        // condicion para contar las horas
                        while (minuto > 60) {
                            minuto = minuto - 60;
                            contmin++;
                        }
                        if (segundo < 0) {
                            segundo = segundo + 60;
                            minuto = minuto - 1;
                        }
                        if (minuto < 0) {
                            minuto = minuto + 60;
                            hora = hora - 1;
                            if (hora < -1) {
                                hora = hora + 1;
                            }
                        }
                        if (minuto >= 0 && minuto < 60) {
                            minuto = minuto;
                        } else {
                            minuto = minuto + 1;
                        }
                        // The fields are joined without zero padding, so five minutes and three
                        // seconds shows as 0:5:3.
                        dtm.setValueAt(hora + ":" + minuto + ":" + segundo, f - 1, 8);
    
                        // With less than an hour left, more than 15 minutes reads En proceso, 11
                        // to 14 minutes reads Tiempo Limite, and 10 or fewer reads Retrazado, so
                        // 0:12:00 gives Tiempo Limite. A negative hour means the deadline has
                        // passed.
                        if (hora == 0) {
                            if (minuto > 15) {
                                dtm.setValueAt("En proceso", f - 1, 9);

                            } else if ((minuto < 15) && (minuto > 10)) {
                                dtm.setValueAt("Tiempo Limite", f - 1, 9);

                            } else if (minuto <= 10) {
                                dtm.setValueAt("Retrazado", f - 1, 9);
                            }
                        } else if (hora < 0) {
                            dtm.setValueAt("Retrazado", f - 1, 9);

                        } else if (hora > 0) {
                            dtm.setValueAt("En proceso", f - 1, 9);
                        }
                    } // aqui termina el if de los status
                    else if (lb_status.getText().equals("2")) {
                        // Once the vehicle has left, column 8 shows the stored departure time
                        // instead of a countdown.
                        dtm.setValueAt(h_sale, f - 1, 8);
                        dtm.setValueAt("En camino", f - 1, 9);
                    } else if (lb_status.getText().equals("3")) {
                        dtm.setValueAt("00:00:00", f - 1, 8);
                        dtm.setValueAt("Liberado", f - 1, 9);
                    }
                }
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(null, "ERROR" + ex);
            }
        }
    }


    /**
     * The timer calls this at the sixtieth tick: it stops the timer, recalculates and zeroes the
     * counter. The caller restarts the timer afterwards.
     */
    private void RestartActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_RestartActionPerformed

        Reloj.stop();//reloj utilizado para el conteo
        CalcularDif();
        lbtexto.setText("Cuenta  reiniciada.");
        segundos = 0;
    }//GEN-LAST:event_RestartActionPerformed

    /**
     * Builds the fixed-size window with absolute positions and wires each widget to its handler.
     * The three models must already exist, because they are installed here directly.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        buttonGroup2 = new javax.swing.ButtonGroup();
        buttonGroup3 = new javax.swing.ButtonGroup();
        jScrollPane1 = new javax.swing.JScrollPane();
        jtvehiculos = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        jtvuelos = new javax.swing.JTable();
        jbasignar = new javax.swing.JButton();
        jScrollPane3 = new javax.swing.JScrollPane();
        jtasignacion = new javax.swing.JTable();
        jbcancelar = new javax.swing.JButton();
        jbeliminar = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jcoperadores = new javax.swing.JComboBox<>();
        lbfecha_asignacion = new javax.swing.JLabel();
        lbh_carga = new javax.swing.JLabel();
        lbhmax_s = new javax.swing.JLabel();
        lbh_sale = new javax.swing.JLabel();
        lbh_regreso = new javax.swing.JLabel();
        id_trabajador = new javax.swing.JLabel();
        lbfecha_vuelo = new javax.swing.JLabel();
        lbtexto = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        lb_hsistema = new javax.swing.JLabel();
        lb_tiempoR = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        lb_status = new javax.swing.JLabel();
        jratar = new javax.swing.JRadioButton();
        jrsercom = new javax.swing.JRadioButton();
        jLabel1 = new javax.swing.JLabel();

        // Closing this window ends the whole program.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(1200, 650));
        setResizable(false);
        // Every activation, including regaining focus, goes to formWindowActivated, which replaces
        // the running timer.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowActivated(java.awt.event.WindowEvent evt) {
                formWindowActivated(evt);
            }
        });
        // With a null layout, each component appears only where its setBounds call places it.
        getContentPane().setLayout(null);

        jtvehiculos.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jtvehiculos.setModel(modelvehiculos);
        jtvehiculos.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jtvehiculosMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(jtvehiculos);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(72, 141, 370, 196);

        jtvuelos.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jtvuelos.setModel(modelvuelos);
        jtvuelos.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jtvuelosMouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(jtvuelos);

        getContentPane().add(jScrollPane2);
        jScrollPane2.setBounds(755, 141, 370, 196);

        jbasignar.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jbasignar.setText("ASIGNAR");
        jbasignar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbasignarActionPerformed(evt);
            }
        });
        getContentPane().add(jbasignar);
        jbasignar.setBounds(550, 177, 110, 31);

        jtasignacion.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jtasignacion.setModel(modelasignados);
        jtasignacion.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jtasignacionMouseClicked(evt);
            }
        });
        jScrollPane3.setViewportView(jtasignacion);

        getContentPane().add(jScrollPane3);
        jScrollPane3.setBounds(35, 355, 1127, 247);

        jbcancelar.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jbcancelar.setText("CANCELAR");
        getContentPane().add(jbcancelar);
        jbcancelar.setBounds(550, 226, 110, 31);

        jbeliminar.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jbeliminar.setText("ELIMINAR");
        getContentPane().add(jbeliminar);
        jbeliminar.setBounds(550, 275, 110, 34);

        jLabel2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel2.setText("Operador: ");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(360, 80, 80, 30);

        jLabel3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/logovisitantes.png"))); // NOI18N
        getContentPane().add(jLabel3);
        jLabel3.setBounds(20, 20, 100, 100);

        jLabel5.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel5.setText("CATÁLOGO DE VUELOS");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(860, 120, 180, 20);

        jLabel6.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel6.setText("CATÁLOGO DE VEHÍCULOS");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(170, 120, 180, 20);

        jcoperadores.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jcoperadores.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Seleccione un Operador" }));
        getContentPane().add(jcoperadores);
        jcoperadores.setBounds(450, 80, 320, 30);

        lbfecha_asignacion.setText("fecha_asignacion");
        getContentPane().add(lbfecha_asignacion);
        lbfecha_asignacion.setBounds(560, 330, 100, 14);

        lbh_carga.setText("h_carga");
        getContentPane().add(lbh_carga);
        lbh_carga.setBounds(560, 10, 50, 14);

        // lbhmax_s and the other small labels along the top edge also act as storage: the code
        // writes values into them and reads them back later, so their text is data and not only
        // display.
        lbhmax_s.setText("hmax_s");
        getContentPane().add(lbhmax_s);
        lbhmax_s.setBounds(190, 10, 50, 14);

        lbh_sale.setText("h_sale");
        getContentPane().add(lbh_sale);
        lbh_sale.setBounds(520, 10, 31, 14);

        lbh_regreso.setText("h_regreso");
        getContentPane().add(lbh_regreso);
        lbh_regreso.setBounds(450, 10, 60, 14);

        id_trabajador.setText("id_trabajador");
        getContentPane().add(id_trabajador);
        id_trabajador.setBounds(730, 10, 160, 14);

        lbfecha_vuelo.setText("lbfecha_vuelo");
        getContentPane().add(lbfecha_vuelo);
        lbfecha_vuelo.setBounds(620, 10, 90, 14);

        lbtexto.setText("lbtexto");
        getContentPane().add(lbtexto);
        lbtexto.setBounds(940, 10, 170, 14);

        jLabel7.setText("jLabel7");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(1140, 630, 34, 14);

        lb_hsistema.setText("lb_hsistema");
        getContentPane().add(lb_hsistema);
        lb_hsistema.setBounds(100, 10, 70, 14);

        lb_tiempoR.setText("lb_tiempoR");
        getContentPane().add(lb_tiempoR);
        lb_tiempoR.setBounds(270, 10, 90, 20);

        jButton1.setText("jButton1");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(1120, 10, 73, 23);

        lb_status.setText("lb_status");
        getContentPane().add(lb_status);
        lb_status.setBounds(360, 10, 60, 14);

        // buttonGroup1 makes ATAR and SERCOM mutually exclusive, which llenarOperadores relies on
        // to pick a single department.
        buttonGroup1.add(jratar);
        jratar.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jratar.setText("ATAR");
        // The reload is tied to mouse clicks, so selecting a radio button from the keyboard does
        // not refresh the operator list.
        jratar.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jratarMouseClicked(evt);
            }
        });
        getContentPane().add(jratar);
        jratar.setBounds(480, 50, 57, 27);

        buttonGroup1.add(jrsercom);
        jrsercom.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jrsercom.setText("SERCOM");
        jrsercom.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jrsercomMouseClicked(evt);
            }
        });
        getContentPane().add(jrsercom);
        jrsercom.setBounds(610, 50, 85, 27);

        jLabel1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // The background loads from a fixed disk path, while the logo above loads from the
        // classpath.
        jLabel1.setIcon(new javax.swing.ImageIcon("C:\\VISITANTES\\Visitantes\\src\\imagenes\\fondoV.jpg"));
        jLabel1.setText("jLabel1");
        // Added last, so it sits lowest in the z-order. With a null layout Swing paints
        // later-added children beneath earlier ones, which keeps the controls visible over the
        // full-size background.
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, 0, 1200, 650);

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void jtvehiculosMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jtvehiculosMouseClicked
        // Only the ID from column 0 is kept for the insert. AsignarElementos reads the operator
        // again from the combo, so the value captured here matters only for the printout.
        int seleccionVehiculos = jtvehiculos.getSelectedRow();
        if (seleccionVehiculos >= 0) {
            vehiculo = jtvehiculos.getValueAt(seleccionVehiculos, 0).toString();
            operador = jcoperadores.getSelectedItem().toString();
            System.out.println(vehiculo + " / " + operador);
        }
    }//GEN-LAST:event_jtvehiculosMouseClicked

    private void jtvuelosMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jtvuelosMouseClicked
        seleccionVuelos = jtvuelos.getSelectedRow();
        if (seleccionVuelos >= 0) {
            // Takes the flight code from column 1 and loads that flight's deadline and date into
            // the helper labels. If several rows match, the last one wins.
            vuelo = jtvuelos.getValueAt(seleccionVuelos, 1).toString();
            operador = jcoperadores.getSelectedItem().toString();
            sql = "";
            sql = "select hmax_s,fecha from vuelos where vuelo='" + vuelo + "'";
            try {
                my.rs = my.conexion.executeQuery(sql);
                while (my.rs.next()) {
                    lbhmax_s.setText(my.rs.getString(1));
                    lbfecha_vuelo.setText(my.rs.getString(2));
                }
                System.out.println(vuelo + " / " + operador);
            } catch (Exception ex) {
                System.out.println(ex);
            }
        }
    }//GEN-LAST:event_jtvuelosMouseClicked

    private void jbasignarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbasignarActionPerformed
        AsignarElementos();
    }//GEN-LAST:event_jbasignarActionPerformed

    private void jtasignacionMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jtasignacionMouseClicked
    }//GEN-LAST:event_jtasignacionMouseClicked

    private void formWindowActivated(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowActivated
        // Runs on the event thread once per second. The first cycle shows ticks 0 to 59, and the
        // next tick sees 60, refreshes and zeroes the counter. The increment that follows makes it
        // 1, so later cycles show 1 to 60.
        ActionListener taskperformer = new ActionListener() {

            @Override

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                lbtexto.setText("tiempo: " + segundos);
                //cada 60 segundos se reinicia la cuenta y se recalculan las celdas de la tabla
                if (segundos == 60) {
                   
                    lbtexto.setText("Ciclo cumplido");
                    RestartActionPerformed(evt);

                    // Starts the timer again after RestartActionPerformed stopped it, so the next
                    // tick comes a full delay later.
                    Reloj.restart();

                }
                segundos++;

            }

        };
        //detener el reloj anterior para no acumular varios al reactivar la ventana
        if (this.Reloj != null) {
            this.Reloj.stop();
        }
        this.Reloj = new Timer(this.delay, taskperformer);
        this.Reloj.start();

    }//GEN-LAST:event_formWindowActivated

    /**
     * Manual refresh: recomputes both columns and reinstalls the renderer.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        CalcularDif();
        jtasignacion.setDefaultRenderer(Object.class, new ColorAsignacion());
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jratarMouseClicked(MouseEvent evt) {//GEN-FIRST:event_jratarMouseClicked
        llenarOperadores();
    }//GEN-LAST:event_jratarMouseClicked

    private void jrsercomMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jrsercomMouseClicked
        llenarOperadores();
    }//GEN-LAST:event_jrsercomMouseClicked

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            // Switches to Nimbus when it is installed. Otherwise the default look and feel stays,
            // and any failure is only logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Asignacion.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Asignacion.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Asignacion.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Asignacion.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // The frame is created on the event dispatch thread, which Swing requires for building
            // components.
            public void run() {
                new Asignacion().setVisible(true);
            }
        });

    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.ButtonGroup buttonGroup2;
    private javax.swing.ButtonGroup buttonGroup3;
    /**
     * Holds the chosen operator's id between the lookup and the status update in AsignarElementos.
     */
    private javax.swing.JLabel id_trabajador;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JButton jbasignar;
    private javax.swing.JButton jbcancelar;
    private javax.swing.JButton jbeliminar;
    private javax.swing.JComboBox jcoperadores;
    private javax.swing.JRadioButton jratar;
    private javax.swing.JRadioButton jrsercom;
    private javax.swing.JTable jtasignacion;
    private javax.swing.JTable jtvehiculos;
    private javax.swing.JTable jtvuelos;
    private javax.swing.JLabel lb_hsistema;
    private javax.swing.JLabel lb_status;
    private javax.swing.JLabel lb_tiempoR;
    private javax.swing.JLabel lbfecha_asignacion;
    private javax.swing.JLabel lbfecha_vuelo;
    private javax.swing.JLabel lbh_carga;
    private javax.swing.JLabel lbh_regreso;
    private javax.swing.JLabel lbh_sale;
    private javax.swing.JLabel lbhmax_s;
    private javax.swing.JLabel lbtexto;
    // End of variables declaration//GEN-END:variables
}
