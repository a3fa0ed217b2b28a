/*
 * A Swing settings window that stores eight on/off switches as "A" or "I" in the tv_params table
 * and can bulk-load a comma-separated file into the autorizados table. The constructor builds the
 * widgets, reroutes the close button back to the main menu and opens the MySQL connection held in
 * `my`, which the save and import handlers then share. Saving writes all eight parameter rows
 * inside one transaction. Importing picks a file, shows its path in a hidden label and passes that
 * path to a LOAD DATA statement. CalcFecha adds the number of days typed in the day field to the
 * start date.
 */
package visitantes;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import mysql.MySqlConexion;

public class Parametros_Vn extends javax.swing.JFrame {

    /**
     * Connection helper shared by every database call here. The constructor connects it, and the
     * save and import handlers use its Conexion and conexion members afterwards.
     */
    MySqlConexion my = new MySqlConexion();
    String consulta = null;
    boolean excepcion = false;
    public static String tipo = null;
    public static String usuario = null;
    public static String nombre = null;
    public static String contra = null;
    static String server;
    String sql = null;
    public String cla;
    public String ope;
    public String veh;
    public String pla;
    public String tur;
    public String b;
    public String id;
    public String est;
    public String emp;
    public String pro;
    public String fo;
    public String mar;
    public String tar;
    public String fec;
    public String hor;
    public String fecha;
    public String hora;
    public String fecci;
    public String fecfi;
    /**
     * One value per checkbox, each set to "A" or "I" in jButton1ActionPerformed and written in
     * this order to the keys RESID through TRANSPOTIME.
     */
    String act, act1, act2, act3, act4, act5, act6, act7;
    public int fil_emp;
    public int bb;
    public int f;
    public int esta;
    public ResultSet rs;
    public boolean est1;
    public static int folio = 1;
    public static String codigo = "";
    public static String accion = "nuevo";
    public Calendar inc = Calendar.getInstance();
    /**
     * Only CalcFecha uses this calendar. It calls setTime before adding days, so a second call
     * starts again from the parsed date instead of from the previous result.
     */
    public Calendar hoy = Calendar.getInstance();

    DefaultComboBoxModel modeloCombo1 = new DefaultComboBoxModel();

    
    /**
     * The order matters here: the widgets must exist before Cambiar and the icon and label calls
     * touch the frame. If the ip file is missing or unreadable, a dialog is shown but the window
     * still opens.
     */
    public Parametros_Vn() {

        initComponents();
        // initComponents sets EXIT_ON_CLOSE, so Cambiar has to run after it. It replaces that
        // setting, and closing the window then goes through pasar instead of ending the program.
        Cambiar();
        try {
            String sCadena;
            BufferedReader bf = new BufferedReader(new FileReader("C:\\VISITANTES\\complementos\\ip.txt"));
            // Each line of the file is passed as the server address, so a file with several lines
            // leads to one ConectarMySql call per line.
            while ((sCadena = bf.readLine()) != null) {
                System.out.println(sCadena);
                String ip = sCadena;
                my.ConectarMySql("db_visitantes", ip);
             

            }
            bf.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error de conexion" + ex);
        }
        this.setResizable(false);
        this.setLocationRelativeTo(null);
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
        this.setIconImage(icon);
        // This label holds the path of the file chosen for import. It stays hidden, so the path is
        // never shown on screen.
        jLabel4.setVisible(false);

    }
    
    /**
     * Switches the close button to do nothing by itself and adds a listener, so closing the window
     * opens the main menu through pasar.
     */
    public void Cambiar()
    {
                    try {
                this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
                this.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        pasar();
                    }
                });

            } catch (Exception e1) {

            }
    }

    /**
     * Opens a new MenuPrincipal first, then releases this frame, so the user always lands on the
     * menu when leaving this window.
     */
    public void pasar() {

        MenuPrincipal win = new MenuPrincipal();
        win.setVisible(true);
        this.dispose();

    }
    


    /**
     * Parses the day count from jnumd and the start date from the date chooser's text field, then
     * stores the start in fecci and the start plus the days in fecfi, both as yyyy-MM-dd. Empty or
     * non-numeric day text throws NumberFormatException, which this method does not declare. Date
     * text that will not parse throws ParseException.
     */
    public void CalcFecha() throws ParseException {
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        String fec = jnumd.getText();
        int fec2 = Integer.parseInt(fec);
        fecci = ((JTextField) Fec_Inc.getDateEditor().getUiComponent()).getText();
        // The chooser shows dates as yyyy-MM-d, but parsing still accepts a one-digit day, because
        // SimpleDateFormat ignores the count of pattern letters for numbers when parsing.
        hoy.setTime(sdf.parse(fecci));
        // Calendar carries overflow into the next month, so day 30 of a 31-day month plus 3 days
        // gives day 2 of the next month. A negative count moves the date backwards.
        hoy.add(Calendar.DATE, fec2);
        fecfi = sdf.format(hoy.getTime());
        System.out.println("Fecha Formateada: " + sdf.format(hoy.getTime()));
        System.out.println(hoy.getTime());
    }




    /**
     * Builds every widget with absolute positions. Nothing is resizable, because the constructor
     * also turns resizing off.
     */
    private void initComponents() {

        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jCVRes = new javax.swing.JCheckBox();
        jCCRes = new javax.swing.JCheckBox();
        jLabel9 = new javax.swing.JLabel();
        jCViRes = new javax.swing.JCheckBox();
        jLabel8 = new javax.swing.JLabel();
        jCVTranspo = new javax.swing.JCheckBox();
        jButton1 = new javax.swing.JButton();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jCCTranspo = new javax.swing.JCheckBox();
        jCCLTranspo = new javax.swing.JCheckBox();
        jCATranspo = new javax.swing.JCheckBox();
        jCETranspo = new javax.swing.JCheckBox();
        jLabel1 = new javax.swing.JLabel();
        jahri = new javax.swing.JRadioButton();
        jLabel12 = new javax.swing.JLabel();
        jinx = new javax.swing.JRadioButton();
        jnumd = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        Fec_Inc = new com.toedter.calendar.JDateChooser();
        jLabel3 = new javax.swing.JLabel();
        jButton2 = new javax.swing.JButton();
        jLabel4 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(745, 339));
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowActivated(java.awt.event.WindowEvent evt) {
                formWindowActivated(evt);
            }
        });
        // With no layout manager, every component appears only where its setBounds call puts it.
        getContentPane().setLayout(null);

        jLabel5.setFont(new java.awt.Font("Century Gothic", 1, 16)); // NOI18N
        jLabel5.setText("Transportes");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(60, 200, 90, 21);

        jLabel6.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel6.setText("Ver");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(230, 50, 34, 14);

        jLabel7.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel7.setText("Cap Residentes");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(350, 50, 108, 19);

        // Each checkbox is non-opaque so the background image behind it shows through.
        jCVRes.setOpaque(false);
        getContentPane().add(jCVRes);
        jCVRes.setBounds(230, 80, 21, 21);

        jCCRes.setOpaque(false);
        getContentPane().add(jCCRes);
        jCCRes.setBounds(400, 80, 21, 21);

        jLabel9.setFont(new java.awt.Font("Century Gothic", 1, 16)); // NOI18N
        jLabel9.setText("Residentes");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(60, 80, 90, 21);

        jCViRes.setOpaque(false);
        getContentPane().add(jCViRes);
        jCViRes.setBounds(570, 80, 30, 21);

        jLabel8.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel8.setText("Visita Programada");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(510, 50, 130, 19);

        jCVTranspo.setOpaque(false);
        getContentPane().add(jCVTranspo);
        jCVTranspo.setBounds(170, 230, 21, 21);

        jButton1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton1.setText("Guardar");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(370, 270, 100, 27);

        jLabel10.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel10.setText("Ver");
        getContentPane().add(jLabel10);
        jLabel10.setBounds(170, 210, 34, 14);

        jLabel11.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel11.setText("Cap Transporte");
        getContentPane().add(jLabel11);
        jLabel11.setBounds(220, 210, 105, 19);

        jLabel13.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel13.setText("Camara LPR");
        getContentPane().add(jLabel13);
        jLabel13.setBounds(340, 210, 100, 19);

        jLabel14.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel14.setText("Estatus Transpo");
        getContentPane().add(jLabel14);
        jLabel14.setBounds(600, 210, 120, 19);

        jLabel15.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel15.setText("Asignacion Transpo");
        getContentPane().add(jLabel15);
        jLabel15.setBounds(450, 210, 140, 19);

        jCCTranspo.setOpaque(false);
        getContentPane().add(jCCTranspo);
        jCCTranspo.setBounds(260, 230, 21, 21);

        jCCLTranspo.setOpaque(false);
        getContentPane().add(jCCLTranspo);
        jCCLTranspo.setBounds(370, 230, 21, 21);

        jCATranspo.setOpaque(false);
        getContentPane().add(jCATranspo);
        jCATranspo.setBounds(510, 230, 21, 21);

        jCETranspo.setOpaque(false);
        getContentPane().add(jCETranspo);
        jCETranspo.setBounds(640, 230, 21, 21);

        // The background label covers the whole window. Components added before it are above it in
        // z-order, and those added after it are below it.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/fondoV.jpg"))); // NOI18N
        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, 0, 750, 350);

        jahri.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jahri.setText("Activo");
        // The two status radio buttons are created disabled and belong to no ButtonGroup, so
        // selecting one does not clear the other.
        jahri.setEnabled(false);
        getContentPane().add(jahri);
        jahri.setBounds(120, 170, 70, 30);

        jLabel12.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel12.setText("Status:");
        jLabel12.setEnabled(false);
        getContentPane().add(jLabel12);
        jLabel12.setBounds(30, 170, 90, 30);

        jinx.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jinx.setText("Inactivo");
        jinx.setEnabled(false);
        getContentPane().add(jinx);
        jinx.setBounds(210, 170, 100, 30);

        jnumd.setEnabled(false);
        getContentPane().add(jnumd);
        jnumd.setBounds(150, 120, 130, 30);

        jLabel2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel2.setText("Numero de dias:");
        jLabel2.setEnabled(false);
        getContentPane().add(jLabel2);
        jLabel2.setBounds(20, 130, 120, 19);

        // The displayed text of this chooser is what CalcFecha parses.
        Fec_Inc.setDateFormatString("yyyy-MM-d");
        Fec_Inc.setEnabled(false);
        Fec_Inc.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(Fec_Inc);
        Fec_Inc.setBounds(150, 70, 180, 25);

        jLabel3.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel3.setText("Fecha de inicio:");
        jLabel3.setEnabled(false);
        getContentPane().add(jLabel3);
        jLabel3.setBounds(20, 70, 120, 19);

        jButton2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton2.setText("Importacion");
        // Created disabled, so the import handler runs only after something enables this button.
        jButton2.setEnabled(false);
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(10, 230, 120, 27);

        jLabel4.setText("jLabel4");
        jLabel4.setEnabled(false);
        getContentPane().add(jLabel4);
        jLabel4.setBounds(100, 270, 270, 14);

        pack();
    }

    /**
     * Turns each checkbox into "A" (checked) or "I" (unchecked) and writes the result to the
     * parameter row whose par_cve_str matches. The SQL therefore only ever contains the fixed keys
     * and those two letters.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
try
{
    if(jCVRes.isSelected())
    {
        act="A";
    }else{act="I";}
    if(jCCRes.isSelected())
    {
        act1="A";
    }else{act1="I";}
    if(jCViRes.isSelected())
    {
        act2="A";
    }else{act2="I";}
    if(jCVTranspo.isSelected())
    {
        act3="A";
    }else{act3="I";}
    if(jCCTranspo.isSelected())
    {
        act4="A";
    }else{act4="I";}
    if(jCCLTranspo.isSelected())
    {
        act5="A";
    }else{act5="I";}
    if(jCATranspo.isSelected())
    {
        act6="A";
    }else{act6="I";}
    if(jCETranspo.isSelected())
    {
        act7="A";
    }else{act7="I";}
    
    // The eight updates run in one transaction. If one throws, the rest are skipped, the earlier
    // ones are rolled back and the error is shown in a dialog instead of the success message.
    my.Conexion.setAutoCommit(false);
    sql="";
    // Each update targets exactly one key. If no row has that key, the update changes nothing and
    // raises no error.
    sql="update tv_params set par_valor_str='"+act+"' where par_cve_str='RESID'";
    my.conexion.executeUpdate(sql);
    sql="";
    sql="update tv_params set par_valor_str='"+act1+"' where par_cve_str='RESIDCAP'";
    my.conexion.executeUpdate(sql);
    sql="";
    sql="update tv_params set par_valor_str='"+act2+"' where par_cve_str='RESIDPROG'";
    my.conexion.executeUpdate(sql);
    sql="";
    sql="update tv_params set par_valor_str='"+act3+"' where par_cve_str='TRANSPO'";
    my.conexion.executeUpdate(sql);
     sql="";
    sql="update tv_params set par_valor_str='"+act4+"' where par_cve_str='TRANSPOCAP'";
    my.conexion.executeUpdate(sql);
    sql="";
    sql="update tv_params set par_valor_str='"+act5+"' where par_cve_str='TRANSPOLPR'";
    my.conexion.executeUpdate(sql);
    sql="";
    sql="update tv_params set par_valor_str='"+act6+"' where par_cve_str='TRANSPOASIG'";
    my.conexion.executeUpdate(sql);
    sql="";
    sql="update tv_params set par_valor_str='"+act7+"' where par_cve_str='TRANSPOTIME'";
    my.conexion.executeUpdate(sql);
    // The commit makes all eight values visible together, and autocommit is switched back on so
    // later statements on this connection are not left in an open transaction.
    my.Conexion.commit();
    my.Conexion.setAutoCommit(true);
    
     JOptionPane.showMessageDialog(this, "Parametros Actualizados", "Mensaje", JOptionPane.INFORMATION_MESSAGE); 
     // The boxes are cleared only after a successful save. If the save fails, they keep their
     // state, so the user can press Guardar again without re-entering them.
     jCVRes.setSelected(false);
     jCCRes.setSelected(false);
     jCViRes.setSelected(false);
     jCVTranspo.setSelected(false);
     jCCTranspo.setSelected(false);
     jCCLTranspo.setSelected(false);
     jCATranspo.setSelected(false);
     jCETranspo.setSelected(false);
    
}
catch(Exception ex)
   {System.out.println(ex);
    // The rollback has its own try, so a failure while rolling back is only printed and the error
    // dialog below is still shown.
    try { my.Conexion.rollback(); my.Conexion.setAutoCommit(true); } catch (Exception e) { System.out.println(e); }
    JOptionPane.showMessageDialog(this, "Error al guardar los parametros " + ex);}
    }

    /**
     * Registered for window activation in initComponents, but it does nothing.
     */
    private void formWindowActivated(java.awt.event.WindowEvent evt) {
    }

    /**
     * Lets the user pick one file. Cancelling leaves the selection null, and the method returns
     * without importing.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser chooser= new JFileChooser();
        chooser.setCurrentDirectory(new java.io.File("\\home"));
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        chooser.showOpenDialog(null);
        File selectedPfile=chooser.getSelectedFile();
        if (selectedPfile == null) {
            return;
        }
        jLabel4.setText(selectedPfile.getAbsolutePath());
        // The path goes through the hidden label, so jLabel4 always holds the last file imported.
        String rut = jLabel4.getText();
      importData(rut);
       
    }

    /**
     * Runs the import as one LOAD DATA statement on the shared connection. Any failure is only
     * printed as a stack trace, and the success dialog is skipped.
     */
    public void importData(String filename)
    {
        // MySQL string literals need the backslashes of the path escaped
        String doubleSlashed = filename.replaceAll("\\\\", "\\\\\\\\");
        // For example, C:\data\a'b.csv becomes C:\\data\\a'b.csv here. The query then turns the
        // quote into two, giving 'C:\\data\\a''b.csv' inside the literal.
        System.out.println(doubleSlashed);
      try {
               Statement stmt = my.Conexion.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_UPDATABLE);

         // LOCAL makes MySQL read the file from this machine, not from the database server's
         // host. IGNORE 1 ROWS skips a header line, and the seven listed columns take the
         // comma-separated fields in order. Because the terminator is a bare \n, a trailing \r
         // from CRLF files stays in the last column.
         String query = "LOAD DATA LOCAL INFILE '"+doubleSlashed.replace("'", "''")+"' INTO TABLE autorizados  FIELDS TERMINATED BY ',' LINES TERMINATED BY '\\n' IGNORE 1 ROWS (id_autorizado,caracteristica,torre,departamento,extension,extension2,status)";
        // The row count returned by executeUpdate is ignored, so the success dialog does not say
        // how many rows were loaded.
        stmt.executeUpdate(query);
        JOptionPane.showMessageDialog(null, "Importacion Realizada Correctamente");
      } catch(Exception e) {e.printStackTrace();}
    }
    
    /**
     * Uses the Nimbus look and feel if it is installed and otherwise keeps the default. Lookup
     * failures are only logged. The window is then created on the event dispatch thread.
     */
    public static void main(String args[]) {

        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Parametros_Vn.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Parametros_Vn.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Parametros_Vn.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Parametros_Vn.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Parametros_Vn().setVisible(true);
            }
        });
    }

/// Variables Creadas
    private com.toedter.calendar.JDateChooser Fec_Inc;
    /**
     * jButton1 saves the eight switches, and jButton2 starts the file import.
     */
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JCheckBox jCATranspo;
    private javax.swing.JCheckBox jCCLTranspo;
    private javax.swing.JCheckBox jCCRes;
    private javax.swing.JCheckBox jCCTranspo;
    private javax.swing.JCheckBox jCETranspo;
    private javax.swing.JCheckBox jCVRes;
    private javax.swing.JCheckBox jCVTranspo;
    private javax.swing.JCheckBox jCViRes;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    /**
     * This label carries the import path from the chooser to importData.
     */
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JRadioButton jahri;
    private javax.swing.JRadioButton jinx;
    /**
     * Its text is the day count that CalcFecha adds to the start date.
     */
    private javax.swing.JTextField jnumd;
    // End of variables declaration                   
}
