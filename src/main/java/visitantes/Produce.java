/*
 * Records the entry of a visitor vehicle at a parking lot and issues its entry ticket. Pressing
 * the print button first reads the free-space count. It then makes an entry time and a five-digit
 * folio. It builds the ticket text from the newest capture row, renames that capture's photo after
 * the barcode value and writes a PDF with the text and an Interleaved 2 of 5 barcode. Last, it
 * inserts a cobro row and lowers the free-space count in one transaction. These steps pass data
 * through instance fields (codigo, hour, tf, plate, TicketEntrada, conta1 and the jLcod label), so
 * Hora must run before Ticket1, and Ticket1 before crearPdf and Guardar. The database connection
 * is opened in the constructor and closed only when the window closes through pasar.
 */
package visitantes;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.table.TableRowSorter;

import mysql.MySqlConexion;

import net.sourceforge.jbarcodebean.BarcodeException;
import net.sourceforge.jbarcodebean.JBarcodeBean;
import net.sourceforge.jbarcodebean.model.Interleaved25;

public class Produce extends javax.swing.JFrame {

    /**
     * Database helper shared by every method. my.Conexion is the JDBC connection used for prepared
     * statements and the transaction in Guardar. my.conexion runs the plain query strings, and
     * my.rs holds whichever result was read last.
     */
    MySqlConexion my = new MySqlConexion();
    String consulta = null;
    boolean excepcion = false;
    static String server;
    /**
     * Barcode value built by Hora from six time digits and the folio text. crearPdf encodes it,
     * print draws it, and Ticket1 names the renamed photo after it.
     */
    String codigo;//Codigo de Barras
    String docu;
    /**
     * Ticket text set by Ticket1, shown in jmens and written into the PDF by crearPdf. It stays
     * empty until Ticket1 has run.
     */
    String TicketEntrada = "";
    /**
     * Plate read from the newest checadas row in Ticket1, not from the tfplaca field. Both the
     * ticket text and the cobro insert use it.
     */
    String plate;
    /**
     * Entry time as HH:mm:ss from Hora. It is passed to Ticket1 and shown in lbhora, which Guardar
     * stores as H_Entrada.
     */
    String hour;
    /**
     * foto_auto and its six fotoParte pieces come from splitting the stored capture photo path at
     * fixed offsets in Ticket1. fotoParte6 keeps its last value if a later split fails.
     */
    public String cla, nom, dir, pi, tel, id, idtarifa = null, foto_auto, fotoParte1, fotoParte2, fotoParte3, fotoParte4, fotoParte5, fotoParte6;
    public int est, fil_emp, bb;
    public ResultSet rs;
    public boolean est1;
    /**
     * Permission flags filled by Permisos, where 0 disables a button. Being static, they keep the
     * values of an earlier window when a later query returns nothing or fails.
     */
    public static int visualizar, agregar, actualizar, borrar;
    int res = 1;
    /**
     * Guardar resets this field to 0 after a successful save. The count written to the database
     * comes from a local variable of the same name.
     */
    int sul;
    String sql = null;
    int mensaje, mensaje2, mensaje3;
    /**
     * fecha holds the system date as yyyy-MM-dd from the constructor. tf holds the padded folio
     * copied in Ticket1, which becomes both id_folio and Boleto in the insert and the name of the
     * barcode image file.
     */
    String papel, rfc, empresa, direccion, m, fecha, fechaFin, tf = null;
    /**
     * Free spaces read by the print button from admin_tarifa. Guardar writes back this value minus
     * one.
     */
    int conta1;

    Calendar actual = new GregorianCalendar();
    int ano = actual.get(Calendar.YEAR);
    int mes = actual.get(Calendar.MONTH);
    int dia = actual.get(Calendar.DAY_OF_MONTH);
    /**
     * Calendar.MONTH counts from zero, hence the +1. The parts are not zero-padded, so the fifth
     * of March ends in "-3-5", unlike the padded fecha.
     */
    String hoy = ano + "-" + (mes + 1) + "-" + dia;

    String Mensaje;

    public TableRowSorter trsfiltro;

    public Produce() {

        //Lee el archivo txt donde se guarda la ip del servidor y se conecta a la base de datos
        try {
            // Each line of the address file is passed to ConectarMySql as the server address. A
            // failure only shows a dialog, and the window is still built.
            BufferedReader bf;
            bf = new BufferedReader(
                    new FileReader("C:\\ParkingApp\\complementos\\ip.txt"));
            String sCadena;
            while ((sCadena = bf.readLine()) != null) {
                System.out.println(sCadena);
                String ip = sCadena;
                my.ConectarMySql("C:\\ParkingApp\\complementos\\usuario.txt", "parking", ip);
            }
            bf.close();
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error de conexion" + ex);
        }

        setResizable(false);
        initComponents();
        // Cambiar replaces the default close action, so closing the window always goes through
        // pasar.
        Cambiar();
        setLocationRelativeTo(null);

        SimpleDateFormat formato2 = new SimpleDateFormat("yyyy-MM-dd"); //Toma la fecha de la computadora
        Date fechaDate = new Date();
        // The date comes from the local clock. It fills the fecha column of every ticket saved
        // from this window.
        fecha = formato2.format(fechaDate);

        // Shows the logged-in user's name from Sesion. The ticket text reads the same
        // Sesion.nombre directly.
        lbempleado.setText(Sesion.nombre);//Cajero
        jLabel13.setVisible(false);

    }

    //Ventana para realizar visitas temporales
    private void initComponents() {

        jLabel12 = new javax.swing.JLabel();
        jButton2 = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        lbhora = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        folio = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jButton3 = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        jmens = new javax.swing.JTextArea();
        l_ifeb = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        jPuerta = new javax.swing.JTextField();
        jLabel15 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        lbempleado = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jLabel13 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel26 = new javax.swing.JLabel();
        tfplaca = new javax.swing.JTextField();
        tfmodelo = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jTarifa = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        JAc = new javax.swing.JCheckBox();
        jLabel6 = new javax.swing.JLabel();
        jTiempo = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        Tabla1 = new javax.swing.JTable();
        jTextField1 = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        JEmp = new javax.swing.JComboBox<>();
        jLabel8 = new javax.swing.JLabel();
        jTiempoMax = new javax.swing.JTextField();
        jLcod = new javax.swing.JLabel();
        
        setTitle("Catalogos de Mensajes");
        setMinimumSize(new java.awt.Dimension(660, 651));
        // With a null layout, every component is placed by its setBounds call in absolute pixels.
        // Moving a control means editing those numbers.
        getContentPane().setLayout(null);

        jLabel12.setFont(new java.awt.Font("Century Gothic", 0, 18)); // NOI18N
        jLabel12.setText("Folio");
        getContentPane().add(jLabel12);
        jLabel12.setBounds(100, 90, 100, 40);

        jButton2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton2.setText("IMPRIMIR");
        jButton2.setToolTipText("");
        // The print button (jButton2) runs the whole ticket flow in jButton2ActionPerformed.
        // Permisos disables it when the user lacks insert rights.
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(90, 580, 130, 27);

        jLabel3.setFont(new java.awt.Font("Century Gothic", 0, 18)); // NOI18N
        jLabel3.setText("Hora de Entrada");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(50, 40, 170, 60);

        lbhora.setFont(new java.awt.Font("Century Gothic", 0, 18)); // NOI18N
        lbhora.setText("00:00:00");
        getContentPane().add(lbhora);
        lbhora.setBounds(270, 50, 150, 40);

        jLabel11.setEnabled(false);
        getContentPane().add(jLabel11);
        jLabel11.setBounds(640, 240, 60, 50);

        folio.setFont(new java.awt.Font("Century Gothic", 0, 18)); // NOI18N
        folio.setText("00000");
        getContentPane().add(folio);
        folio.setBounds(270, 90, 310, 50);

        jLabel5.setFont(new java.awt.Font("Century Gothic", 3, 14)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(51, 51, 255));
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("www.vendor.example");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(1050, 620, 142, 19);

        jButton3.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton3.setText("CANCELAR");
        // This CANCELAR button only clears the plate and model fields.
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3);
        jButton3.setBounds(400, 580, 130, 27);

        jScrollPane2.setOpaque(false);

        jmens.setColumns(20);
        jmens.setRows(5);
        // Ticket text area, disabled so the cashier cannot edit it. Ticket1 fills it with
        // TicketEntrada.
        jmens.setEnabled(false);
        jmens.setOpaque(false);
        jScrollPane2.setViewportView(jmens);

        getContentPane().add(jScrollPane2);
        jScrollPane2.setBounds(90, 130, 410, 230);

        l_ifeb.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        l_ifeb.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                l_ifebMouseClicked(evt);
            }
        });
        getContentPane().add(l_ifeb);
        // After each ticket this bordered label shows a fixed image, scaled to its 400 by 180
        // size.
        l_ifeb.setBounds(100, 380, 400, 180);

        jLabel17.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/fondoV.jpg"))); // NOI18N
        jLabel17.setText("jLabel17");
        getContentPane().add(jLabel17);
        // The background label is larger than the window and offset by -60 and -20, so the image
        // covers the whole frame.
        jLabel17.setBounds(-60, -20, 1230, 790);

        jPuerta.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(jPuerta);
        // The door number typed here goes into the ticket text and the puerta column of the cobro
        // row.
        jPuerta.setBounds(520, 60, 60, 30);

        jLabel15.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel15.setText("Puerta:");
        getContentPane().add(jLabel15);
        jLabel15.setBounds(450, 70, 50, 19);

        jLabel14.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel14.setText("Le atendio");
        getContentPane().add(jLabel14);
        jLabel14.setBounds(100, 461, 74, 19);

        lbempleado.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        lbempleado.setText("USER");
        getContentPane().add(lbempleado);
        lbempleado.setBounds(370, 460, 270, 19);

        jButton1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton1.setText("CANCELAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(370, 500, 130, 37);

        jButton5.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton5.setText("ELIMINAR");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton5);
        jButton5.setBounds(370, 440, 130, 37);

        jButton4.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton4.setText("MODIFICAR");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4);
        jButton4.setBounds(370, 380, 130, 37);

        jLabel13.setText("jLabel4");
        getContentPane().add(jLabel13);
        jLabel13.setBounds(100, 270, 270, 14);

        jLabel1.setFont(new java.awt.Font("Century Gothic", 0, 14));
        jLabel1.setText("Clave Festivo:");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(520, 40, 95, 19);

        jLabel26.setFont(new java.awt.Font("Century Gothic", 0, 14));
        jLabel26.setText("No. de Placa");
        getContentPane().add(jLabel26);
        jLabel26.setBounds(60, 120, 163, 19);

        tfplaca.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(tfplaca);
        tfplaca.setBounds(200, 120, 230, 25);

        tfmodelo.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(tfmodelo);
        tfmodelo.setBounds(200, 180, 230, 25);

        jLabel2.setFont(new java.awt.Font("Century Gothic", 0, 14));
        jLabel2.setText("Modelo Vehiculo");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(60, 180, 155, 19);

        jLabel4.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel4.setText("Tarifa:");
        jLabel4.setEnabled(false);
        jLabel4.setFocusable(false);
        jLabel4.setInheritsPopupMenu(false);
        jLabel4.setRequestFocusEnabled(false);
        jLabel4.setVerifyInputWhenFocusTarget(false);
        getContentPane().add(jLabel4);
        jLabel4.setBounds(90, 90, 110, 19);

        // The rate, time, status, table, search and filter controls below are disabled and
        // unfocusable, so in this window they only display text.
        jTarifa.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jTarifa.setAutoscrolls(false);
        jTarifa.setEnabled(false);
        jTarifa.setFocusable(false);
        jTarifa.setOpaque(false);
        jTarifa.setRequestFocusEnabled(false);
        jTarifa.setVerifyInputWhenFocusTarget(false);
        jTarifa.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTarifaKeyTyped(evt);
            }
        });
        getContentPane().add(jTarifa);
        jTarifa.setBounds(220, 90, 220, 25);

        jLabel7.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel7.setText("Estatus:");
        jLabel7.setEnabled(false);
        jLabel7.setFocusable(false);
        jLabel7.setInheritsPopupMenu(false);
        jLabel7.setRequestFocusEnabled(false);
        jLabel7.setVerifyInputWhenFocusTarget(false);
        getContentPane().add(jLabel7);
        jLabel7.setBounds(130, 200, 60, 19);

        JAc.setBackground(new java.awt.Color(204, 204, 204));
        JAc.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        JAc.setSelected(true);
        JAc.setText("Activo");
        JAc.setEnabled(false);
        JAc.setFocusable(false);
        JAc.setOpaque(false);
        JAc.setRequestFocusEnabled(false);
        JAc.setVerifyInputWhenFocusTarget(false);
        JAc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JAcActionPerformed(evt);
            }
        });
        getContentPane().add(JAc);
        JAc.setBounds(220, 190, 69, 27);

        jLabel6.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel6.setText("Tiempo:");
        jLabel6.setEnabled(false);
        jLabel6.setFocusable(false);
        jLabel6.setInheritsPopupMenu(false);
        jLabel6.setRequestFocusEnabled(false);
        jLabel6.setVerifyInputWhenFocusTarget(false);
        getContentPane().add(jLabel6);
        jLabel6.setBounds(90, 120, 100, 19);

        jTiempo.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jTiempo.setAutoscrolls(false);
        jTiempo.setEnabled(false);
        jTiempo.setFocusable(false);
        jTiempo.setOpaque(false);
        jTiempo.setRequestFocusEnabled(false);
        jTiempo.setVerifyInputWhenFocusTarget(false);
        jTiempo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTiempoKeyTyped(evt);
            }
        });
        getContentPane().add(jTiempo);
        jTiempo.setBounds(220, 120, 220, 25);

        jScrollPane1.setEnabled(false);
        jScrollPane1.setFocusable(false);
        jScrollPane1.setOpaque(false);
        jScrollPane1.setRequestFocusEnabled(false);
        jScrollPane1.setVerifyInputWhenFocusTarget(false);
        jScrollPane1.setWheelScrollingEnabled(false);

        Tabla1.setAutoCreateColumnsFromModel(false);
        Tabla1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // The table starts with a four-by-four placeholder model of null cells. No method here
        // loads data into it.
        Tabla1.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null}
                },
                new String [] {
                        "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        Tabla1.setAutoscrolls(false);
        Tabla1.setEnabled(false);
        Tabla1.setFocusable(false);
        Tabla1.setOpaque(false);
        Tabla1.setRequestFocusEnabled(false);
        Tabla1.setShowHorizontalLines(false);
        Tabla1.setShowVerticalLines(false);
        Tabla1.setUpdateSelectionOnSort(false);
        Tabla1.setVerifyInputWhenFocusTarget(false);
        Tabla1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                Tabla1MouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                Tabla1MouseEntered(evt);
            }
        });
        jScrollPane1.setViewportView(Tabla1);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(90, 300, 810, 220);

        jTextField1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jTextField1.setAutoscrolls(false);
        jTextField1.setEnabled(false);
        jTextField1.setFocusable(false);
        jTextField1.setOpaque(false);
        jTextField1.setRequestFocusEnabled(false);
        jTextField1.setVerifyInputWhenFocusTarget(false);
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextField1KeyTyped(evt);
            }
        });
        getContentPane().add(jTextField1);
        jTextField1.setBounds(520, 140, 170, 30);

        jLabel9.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel9.setText("Busqueda");
        jLabel9.setEnabled(false);
        jLabel9.setFocusable(false);
        jLabel9.setInheritsPopupMenu(false);
        jLabel9.setRequestFocusEnabled(false);
        jLabel9.setVerifyInputWhenFocusTarget(false);
        getContentPane().add(jLabel9);
        jLabel9.setBounds(570, 100, 170, 30);

        jLabel10.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel10.setText("Elija el filtro para buscar:");
        jLabel10.setEnabled(false);
        jLabel10.setFocusable(false);
        jLabel10.setInheritsPopupMenu(false);
        jLabel10.setRequestFocusEnabled(false);
        jLabel10.setVerifyInputWhenFocusTarget(false);
        getContentPane().add(jLabel10);
        jLabel10.setBounds(700, 100, 180, 20);

        JEmp.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // Filter choices for the search box: ID, Empresa and Estatus.
        JEmp.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "ID", "Empresa","Estatus" }));
        JEmp.setEnabled(false);
        JEmp.setFocusable(false);
        JEmp.setOpaque(false);
        JEmp.setRequestFocusEnabled(false);
        JEmp.setVerifyInputWhenFocusTarget(false);
        getContentPane().add(JEmp);
        JEmp.setBounds(710, 140, 130, 25);

        jLabel8.setFont(new java.awt.Font("Century Gothic", 0, 14));
        jLabel8.setText("Tiempo Maximo:");
        jLabel8.setEnabled(false);
        jLabel8.setFocusable(false);
        jLabel8.setInheritsPopupMenu(false);
        jLabel8.setRequestFocusEnabled(false);
        jLabel8.setVerifyInputWhenFocusTarget(false);
        getContentPane().add(jLabel8);
        jLabel8.setBounds(70, 150, 120, 19);

        jTiempoMax.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jTiempoMax.setAutoscrolls(false);
        jTiempoMax.setEnabled(false);
        jTiempoMax.setFocusable(false);
        jTiempoMax.setOpaque(false);
        jTiempoMax.setRequestFocusEnabled(false);
        jTiempoMax.setVerifyInputWhenFocusTarget(false);
        jTiempoMax.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTiempoMaxKeyTyped(evt);
            }
        });
        getContentPane().add(jTiempoMax);
        jTiempoMax.setBounds(220, 150, 220, 25);

        // Hidden carrier for the renamed photo path. Ticket1 sets it and Guardar stores it in the
        // foto_auto column.
        jLcod.setText("jLabel16");
        getContentPane().add(jLcod);
        jLcod.setBounds(550, 410, 40, 14);

        // pack runs before setLocationRelativeTo so the window is centred at its final size.
        pack();
        setLocationRelativeTo(null);
    }

    private void jTarifaKeyTyped(java.awt.event.KeyEvent evt) {
    }

    private void JAcActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void jTiempoKeyTyped(java.awt.event.KeyEvent evt) {
        // The upper-casing listener is added from inside keyTyped, so it works only after a first
        // key has been typed. It rewrites the whole text in upper case on each key release.
        jTiempo.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {

                String cadena = (jTiempo.getText()).toUpperCase();
                jTiempo.setText(cadena);
                repaint();
            }
        });
    }

    private void jTextField1KeyTyped(java.awt.event.KeyEvent evt) {

    }

    private void Tabla1MouseClicked(java.awt.event.MouseEvent evt) {
    }

    private void Tabla1MouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        // Turns the Activo checkbox into 1 or 0 in est.
        if (JAc.isSelected()) {
            est = 1;
        } else {
            est = 0;
        }

    }

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        tfplaca.setText("");
        tfmodelo.setText("");
    }

    private void jTiempoMaxKeyTyped(java.awt.event.KeyEvent evt) {
    }

    //Guarda datos del ticket
    public boolean Guardar() {
        try {
            // Auto-commit is off so the ticket insert and the space decrement are committed
            // together or rolled back together.
            my.Conexion.setAutoCommit(false);
            // Both id_folio and Boleto take tf, the padded folio. H_Entrada is read back from
            // lbhora, which Hora filled. foto_auto gets the renamed photo path that Ticket1 put in
            // jLcod.
            sql = "insert into cobro (id_folio,Boleto, H_Entrada,fecha,puerta,placa,foto_auto) values (?,?,?,?,?,?,?)";
            PreparedStatement insercion = my.Conexion.prepareStatement(sql);
            insercion.setString(1, tf);
            insercion.setString(2, tf);
            insercion.setString(3, lbhora.getText());
            insercion.setString(4, fecha);
            insercion.setString(5, jPuerta.getText());
            insercion.setString(6, plate);
            insercion.setString(7, jLcod.getText());
            insercion.executeUpdate();

            int res = 1;
            // Example: with conta1 at 12 free spaces, the update below writes 11. conta1 must have
            // been read by the print button first.
            int sul = conta1 - res;

            String sql1 = "update admin_tarifa set cajones='" + sul + "' where id_admin_tarifa='1'";//disminuir un cajon de estacionamiento
            my.conexion.executeUpdate(sql1);
            // Auto-commit is restored after the commit, so later plain queries on the same
            // connection run on their own again.
            my.Conexion.commit();
            my.Conexion.setAutoCommit(true);
            tfplaca.setText("");
            tfmodelo.setText("");

        } catch (Exception ex) {
            // On any failure, both statements are rolled back and auto-commit is restored before
            // the error dialog. The false result tells the caller nothing was saved.
            try { my.Conexion.rollback(); my.Conexion.setAutoCommit(true); } catch (Exception e) { System.out.println(e); }
            JOptionPane.showMessageDialog(null, ex);
            return false;
        }
        sul = 0;
        return true;
    }

    //Genera el texto del ticket de entrada
    public void Ticket1(String folio, String nameLocal, String direccion, String rfc, String expedition, String cajero, String hora_e, String placa, String mod) throws Exception {

        try {
            // Takes the plate and photo path of the newest capture by id_ch. If checadas is empty,
            // plate and the photo fields keep their earlier values.
            String sql = "select placa,foto_auto from checadas order by id_ch desc limit 1;";//toma la placa y la foto de la ultima checada
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                plate = my.rs.getString(1);
                foto_auto = my.rs.getString(2);
                // The path is cut at offsets 2, 27, 39, 47 and 54, and the last piece starts at
                // 55. A stored path shorter than 55 characters, or a null one, throws here, and
                // the catch below only prints it. For a 60-character path, fotoParte6 is its last
                // five characters.
                fotoParte1 = foto_auto.substring(0, 2);
                fotoParte2 = foto_auto.substring(2, 27);
                fotoParte3 = foto_auto.substring(27, 39);
                fotoParte4 = foto_auto.substring(39, 47);
                fotoParte5 = foto_auto.substring(47, 54);
                fotoParte6 = foto_auto.substring(55);

                // Rejoins the pieces with "//" between them. fotoParte6 alone is used below as the
                // file name to rename.
                foto_auto = fotoParte1 + "//" + fotoParte2 + "//" + fotoParte3 + "//" + fotoParte4 + "//" + fotoParte5 + "//" + fotoParte6;

            }
        } catch (Exception ex) {
            System.out.println(ex);
        }

        try {

            // Records the path the photo will have after the rename, named after codigo. This is
            // set even when the move below does not happen.
            jLcod.setText("C://ParkingApp//complementos//x64Debug//Capture//" + codigo + ".jpg");
            //Cambia el nombre de la fotografia por el codigo de barras
            Path carpetaCaptura = Paths.get("C:\\ParkingApp\\complementos\\x64Debug\\Capture").toAbsolutePath().normalize();
            if (fotoParte6 != null) {
                Path origen = carpetaCaptura.resolve(fotoParte6).normalize();
                Path destino = carpetaCaptura.resolve(codigo + ".jpg").normalize();
                // Both paths are normalized and checked to stay inside the capture folder, so a
                // name containing ".." cannot move a file outside it. Files.move without options
                // fails if the target already exists, and that IOException is printed and ignored.
                if (origen.startsWith(carpetaCaptura) && destino.startsWith(carpetaCaptura)) {
                    Files.move(origen, destino);
                }
            }

        } catch (IOException | InvalidPathException e) {
            e.printStackTrace(System.out);
        }

        // The folio passed in, already padded by Hora, becomes tf. Guardar and crearPdf read it
        // from there.
        tf = folio;

        //Propiedades de la impresión del ticket
        TicketEntrada = "ACMEPARK VISITANTES" + "   \n Folio No. " + folio + "  \n"
                + "FECHA: " + expedition + "\n"
                + "LE ATENDIO: " + Sesion.nombre + "\n"
                + " TURNO:" + " \n"
                + "Hora de entrada: " + hora_e + "\n"
                + "PLACA: " + plate + " \n"
                + " ENTRADA: " + jPuerta.getText() + "  \n";

        String v1 = "CIA. MODELO "
                + " DE APARCAMIENTO "
                + " DEL SUR, COL. CENTRO, MEX "
                + " Ticket No. " + folio + "  "
                + "DIR:" + direccion + ""
                + " MEXICO " + "RFC:" + rfc + ""
                + "" + "FECHA: " + expedition + ""
                + "" + "LE ATENDIO: " + Sesion.nombre + ""
                + "" + "Hora de entrada: " + hora_e + ""
                + "" + "PLACA: " + plate + ""
                + " ENTRADA: " + jPuerta.getText();

        // One string per printed line, as print expects. The entries made only of spaces add
        // vertical gaps.
        String[] impresion = {"          Ticket No. " + folio, "" + "  " + direccion + "", "          " + rfc + "", "" + "  ", "" + "  ", "FECHA " + expedition + "", "LE ATENDIO: " + cajero + "", "Hora de entrada: " + hora_e + "", "" + "  ", "" + "  ", "" + "  ", "" + "  "};

        jmens.setText(TicketEntrada);
    }

    //Imprimir el  ticket
    public void print(String[] impresion) {

        // lin is the y position of the text. Each line moves it down 13 pixels, so twelve lines
        // land at 13 through 156 and the barcode at 186.
        int lin = 0;

        Frame f = new Frame("prueba");

        //paquete awt
        f.pack();
        // The frame only serves as the parent the AWT toolkit needs to open the system print
        // dialog. pack gives it a native peer first.
        PrintJob pjob = f.getToolkit().getPrintJob(f, "Impresion del Saludo", null);

        //Esta instruccion le indica el inicio de la hoja al objeto
        Graphics pg = pjob.getGraphics();
        Graphics pg1 = pjob.getGraphics();

        pg1.setFont(new Font("Calibri", Font.PLAIN, 10));

        for (int fo = 0; fo < impresion.length; fo++) {

            pg1.drawString(impresion[fo], 40, lin += 13);

        }
        pg1.dispose();
        //Fuente de codigo de barras
        pg.setFont(new Font("Free 3 of 9", Font.PLAIN, 29));
        // The asterisks around codigo mark start and stop for the barcode font. The code is drawn
        // 30 pixels below the last text line.
        pg.drawString("*" + codigo + "*", 40, lin += 30);

        pg.dispose();

        //Esta instruccion termina la impresion del trabajo y cierra la hoja
        pjob.end();
    }

    //Hora y fecha
    public void Hora() {

        int f = 0;
        try {
            // No ORDER BY is used, so f ends as one more than the first column of whichever row
            // the server returns last. An empty table leaves f at 0, and a non-numeric id stops
            // the loop with f at its last value.
            String sql = "select * from cobro";
            my.rs = my.conexion.executeQuery(sql);

            while (my.rs.next()) {
                f = (Integer.parseInt(my.rs.getString(1)));
                f++;
                folio.setText(String.valueOf(f));

            }
        } catch (Exception ex) {
            System.out.println(ex);
        }

        Calendar calendario = new GregorianCalendar();
        int hora_s, segundos_s, minutos_s;
        hora_s = calendario.get(Calendar.HOUR_OF_DAY);
        segundos_s = calendario.get(Calendar.SECOND);
        minutos_s = calendario.get(Calendar.MINUTE);
        // Each branch zero-pads whichever of hour, minute and second are below 10, so codigo is
        // always six digits. Example: 9:05:30 matches the hour-and-minute branch and gives
        // "090530" and "09:05:30".
        if ((hora_s < 10) && (minutos_s < 10) && (segundos_s < 10)) {
            codigo = "0" + hora_s + "" + "0" + minutos_s + "" + "0" + segundos_s;
            hour = "0" + hora_s + ":" + "0" + minutos_s + ":" + "0" + segundos_s;
        } else if ((minutos_s < 10) && (segundos_s < 10)) {
            codigo = "" + hora_s + "" + "0" + minutos_s + "" + "0" + segundos_s;
            hour = "" + hora_s + ":" + "0" + minutos_s + ":" + "0" + segundos_s;
        } else if ((hora_s < 10) && (segundos_s < 10)) {
            codigo = "0" + hora_s + "" + minutos_s + "" + "0" + segundos_s;
            hour = "0" + hora_s + ":" + minutos_s + ":" + "0" + segundos_s;
        } else if ((hora_s < 10) && (minutos_s < 10)) {
            codigo = "0" + hora_s + "" + "0" + minutos_s + "" + segundos_s;
            hour = "0" + hora_s + ":" + "0" + minutos_s + ":" + segundos_s;
        } else if (hora_s < 10) {
            codigo = "0" + hora_s + "" + minutos_s + "" + segundos_s;
            hour = "0" + hora_s + ":" + minutos_s + ":" + segundos_s;
        } else if (minutos_s < 10) {
            codigo = "" + hora_s + "" + "0" + minutos_s + "" + segundos_s;
            hour = "" + hora_s + ":" + "0" + minutos_s + ":" + segundos_s;
        } else if (segundos_s < 10) {
            codigo = "" + hora_s + "" + minutos_s + "" + "0" + segundos_s;
            hour = "" + hora_s + ":" + minutos_s + ":" + "0" + segundos_s;
        } else {
            codigo = "" + hora_s + "" + minutos_s + "" + segundos_s;
            hour = "" + hora_s + ":" + minutos_s + ":" + segundos_s;
        }

        // Pads the folio to five digits, so 42 becomes "00042". Above 9999 no branch matches, and
        // the label keeps the unpadded value set in the loop.
        if (f <= 9) {
            folio.setText("0000" + f);
        } else if (f <= 99) {
            folio.setText("000" + f);
        } else if (f <= 999) {
            folio.setText("00" + f);
        } else if (f <= 9999) {
            folio.setText("0" + f);
        }
        lbhora.setText(hour);
        // Time digits plus folio: 09:05:30 with folio 00042 gives "09053000042". This must run
        // after the folio label is padded.
        codigo = codigo + folio.getText();//codigo de barras
    }

    //Devuelve datos de la apliacion
    public void despedida() {
        try {
            // Keeps columns 2, 5 and 6 of the last licencia row as company, address and tax id for
            // the ticket. An empty table leaves them unchanged, null on first use.
            sql = "select * from licencia";
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                empresa = (my.rs.getString(2));
                direccion = (my.rs.getString(5));
                rfc = (my.rs.getString(6));
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    //Crear el archivo PDF
    public void crearPdf() throws IOException, BarcodeException, Exception {

        // Encodes codigo as Interleaved 2 of 5 with a check digit, drawn into a 150 by 150 image.
        // Errors from the barcode or the image write go to the caller.
        JBarcodeBean barcode = new JBarcodeBean();
        barcode.setCodeType(new Interleaved25());
        barcode.setCode(codigo);
        barcode.setCheckDigit(true);
        BufferedImage bufer = barcode.draw(new BufferedImage(150, 150, BufferedImage.TYPE_INT_RGB));

        // The image is written as tf.jpg in the working directory and read back just below. tf
        // must have been set by Ticket1 first.
        File f = new File(tf + ".jpg");
        ImageIO.write(bufer, "jpg", f);

        Document documento = new Document();

        try {
            //imagen
            Image imagen = Image.getInstance(tf + ".jpg"); //formato de imagen        
            // Every ticket writes to the same PDF path, so each new ticket replaces the previous
            // file.
            PdfWriter.getInstance(documento, new FileOutputStream("C:\\ParkingApp\\ticket_digital\\Image.pdf")); // Archivo PDF creado 
            com.itextpdf.text.Font fuente = FontFactory.getFont("arial", 6);
            Paragraph parrafo = new Paragraph(TicketEntrada, fuente);
            // Abrir el archivo 
            documento.open();//open document    

            parrafo.setAlignment(Element.ALIGN_LEFT);
            imagen.setAlignment(Element.ALIGN_LEFT);

            String imageUrl = "C:\\ParkingApp\\complementos\\logo.png";
            Image image2 = Image.getInstance(imageUrl);
            // The page order is logo, ticket text, then barcode. Any failure in this block only
            // shows a dialog, and the method still returns normally.
            documento.add(image2);
            documento.add(parrafo);
            documento.add(imagen);
            documento.close();//close document
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex);
        }

    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        try {

            // Reads the free-space count into conta1. If the query fails, conta1 keeps its
            // previous value, 0 on first use, which shows the no-spaces message.
            String consu = "select cajones from admin_tarifa where id_admin_tarifa='1' ;";
            my.rs = my.conexion.executeQuery(consu);
            while (my.rs.next()) {
                conta1 = (my.rs.getInt(1));
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }

        if (conta1 > 0) {

            // Order matters: Hora makes the folio, hour and codigo. despedida loads company data.
            // Ticket1 sets tf, plate and jLcod. crearPdf and Guardar then read those fields.
            Hora();
            despedida();
            try {
                Ticket1(folio.getText(), empresa, direccion, rfc, fecha, lbempleado.getText(), hour, tfplaca.getText(), tfmodelo.getText());//genera el ticket
                crearPdf();//ticket digital con el codigo de barras

            } catch (Exception ex) {
                // A failure in Ticket1 or crearPdf is only printed, and Guardar below still runs.
                // The row can be saved without a PDF.
                System.out.println(ex);
            }

            // Guardar already clears both fields on success. On failure they keep the typed text.
            if (Guardar()) {
                tfplaca.setText("");
                tfmodelo.setText("");
            }
            String f_placa = "C:\\VISITANTES\\identificaciones\\568t.jpg";
            ImageIcon img2 = new ImageIcon(f_placa);
            l_ifeb.setIcon(new javax.swing.ImageIcon(img2.getImage().getScaledInstance(l_ifeb.getWidth(), l_ifeb.getHeight(), java.awt.Image.SCALE_DEFAULT)));

        } else {
            javax.swing.JOptionPane.showMessageDialog(null, "Ya no hay mas cajones disponibles");
        }

    }

    private void l_ifebMouseClicked(java.awt.event.MouseEvent evt) {

    }

    //Importar datos de un exel cvs a mysql
    public void importData(String filename) {
        // Backslashes are doubled only for the console echo. The statement binds filename exactly
        // as given.
        String doubleSlashed = filename.replaceAll("\\\\", "\\\\\\\\");
        System.out.println(doubleSlashed);

        try {
            // LOAD DATA LOCAL reads the file on the client side, which both the MySQL driver and
            // the server must allow. The first row is skipped as a header, and each line maps to
            // the six listed empresas columns. Errors are only printed.
            String query = "LOAD DATA LOCAL INFILE ? INTO TABLE empresas  FIELDS TERMINATED BY ',' LINES TERMINATED BY '\\n' IGNORE 1 ROWS (id_empresa,empresa,direccion,telefono,status,numeracion)";//IGNORA LA PRIMERA FILA (ENCABEZADO)
            PreparedStatement stmt = my.Conexion.prepareStatement(query);
            stmt.setString(1, filename);
            stmt.executeUpdate();
            JOptionPane.showMessageDialog(null, "Importacion Realizada Correctamente");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void Cambiar() {//cerrar ventana
        try {
            // DO_NOTHING_ON_CLOSE stops Swing from hiding the frame by itself, so the listener's
            // call to pasar decides what happens on close.
            this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            this.addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowClosing(java.awt.event.WindowEvent e) {
                    pasar();
                }
            });
        } catch (Exception e1) {
        }
    }

    public void pasar() {
        // Reopens the main menu and closes the shared connection before disposing. The frame
        // cannot run queries after this.
        MenuPrincipal win = new MenuPrincipal();
        win.setVisible(true);

        try {
            my.Conexion.close();
        } catch (SQLException ex) {
            Logger.getLogger(Produce.class.getName()).log(Level.SEVERE, null, ex);
        }
        dispose();

    }

    public void Permisos() {
        // Fetches the insert, edit and delete flags for the session user on the 'Catálogo de
        // Empresas' catalogue. If several rows match, the last one wins.
        sql = "select insertar,editar,eliminar from permisos where catalogo='Catálogo de Empresas' and id_usuario=(select id_usuario from usuarios where usuario=?)";
        try {
            PreparedStatement consultaPermisos = my.Conexion.prepareStatement(sql);
            consultaPermisos.setString(1, Sesion.nombre);
            my.rs = consultaPermisos.executeQuery();
            while (my.rs.next()) {
                agregar = Integer.parseInt(my.rs.getString(1));
                actualizar = Integer.parseInt(my.rs.getString(2));
                borrar = Integer.parseInt(my.rs.getString(3));
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
        // A flag of 0 disables its button: insert disables print (jButton2), edit disables
        // MODIFICAR (jButton4) and delete disables ELIMINAR (jButton5).
        if (agregar == 0) {
            bloquear_agregar();
        }
        if (actualizar == 0) {
            bloquear_modificar();
        }
        if (borrar == 0) {
            bloquear_eliminar();
        }
    }

    public void bloquear_modificar() {
        jButton4.setEnabled(false);
    }

    public void bloquear_eliminar() {
        jButton5.setEnabled(false);
    }

    public void bloquear_agregar() {
        jButton2.setEnabled(false);
    }

    public static void main(String args[]) {

        try {
            // Uses the Nimbus look and feel when it is installed. Otherwise the default look
            // stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Produce.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Produce.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Produce.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Produce.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        
        // The window is built and shown on the Swing event thread.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Produce().setVisible(true);
            }
        });
    }
    private javax.swing.JCheckBox JAc;
    private javax.swing.JComboBox<String> JEmp;
    private javax.swing.JTable Tabla1;
    private javax.swing.JLabel folio;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    /**
     * jLcod, folio and lbhora carry values between steps: the photo path from Ticket1 to Guardar,
     * and the folio and entry time from Hora to the ticket and the insert.
     */
    private javax.swing.JLabel jLcod;
    private javax.swing.JTextField jPuerta;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTextField jTarifa;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTiempo;
    private javax.swing.JTextField jTiempoMax;
    private javax.swing.JTextArea jmens;
    private javax.swing.JLabel l_ifeb;
    private javax.swing.JLabel lbempleado;
    private javax.swing.JLabel lbhora;
    private javax.swing.JTextField tfmodelo;
    private javax.swing.JTextField tfplaca;
}
