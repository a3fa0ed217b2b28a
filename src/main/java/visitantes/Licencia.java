package visitantes;

import com.toedter.calendar.JDateChooser;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import mysql.MySqlConexion;

public class Licencia extends javax.swing.JFrame
{

    MySqlConexion my = new MySqlConexion();
    String consulta = null;
    boolean excepcion = false;
    public static String tipo = null;
    public static String usuario = null;
    public static String nombre;
    public static String contra;
    static String server;
    String sql = null;

    public String cla; //clave residente 
    public String ope; //operacion
    public String veh; //vehiculo  
    public String pla; //placa
    public String tur; //turno
    public String b;
    public String id; //id captura
    public String est; //status
    public String emp; //empresa
    public String pro; //proveedor
    public String fo; //foto
    public String mar; //marca vehiculo
    public String tar;
    public String fec; // fecha inicial
    public String hor;
    public String fecha;
    public String hora;
    public String fecci;
    public String fecfi;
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
    public Calendar hoy = Calendar.getInstance();
    DefaultComboBoxModel modeloCombo1 = new DefaultComboBoxModel();
    
    public Licencia()
    {
        initComponents();
        // A missing ip.txt or a failed connection shows one dialog, and the constructor carries
        // on, so the window opens anyway. Each line is passed as a host with the same user and
        // database. An empty file makes no connection call.
        try
        {
            // Conecta con cada IP listada en el archivo de configuracion
            BufferedReader bf = new BufferedReader(new FileReader("C:\\VISITANTES\\complementos\\ip.txt"));
            String sCadena;
            while ((sCadena = bf.readLine()) != null)
            {
                System.out.println(sCadena);
                String ip = sCadena;
                my.ConectarMySql("db_visitantes", ip);
            }
        } catch (Exception ex)
        {
            JOptionPane.showMessageDialog(null, "Error de conexion" + ex);
        }
        
        this.setResizable(false);
        this.setLocationRelativeTo(null);
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
        setIconImage(icon);

        // These controls stay in the null layout but are not displayed.
        jLabel4.setVisible(false);
        jLabel3.setVisible(false);
        jLabel5.setVisible(false);
        jLabel12.setVisible(false);
        jLabel2.setVisible(false);
        jahri.setVisible(false);
        Fec_Inc.setVisible(false);
        jnumd.setVisible(false);
        jinx.setVisible(false);

        Toolkit toolkit = Toolkit.getDefaultToolkit();
        String logos = "C:\\VISITANTES\\VisitantesDemo\\src\\imagenes\\Logo_Negro.png";
        Image image = toolkit.getImage(logos);
        // The logo is scaled to 200x90 to fit jLabel5's 200x100 bounds.
        Image scaledImage = image.getScaledInstance(200, 90, Image.SCALE_DEFAULT);
        ImageIcon icono = new ImageIcon(scaledImage);
        jLabel5.setIcon(icono);
    }
    /**
     * Replaces the close action with pasar(), which is empty, so after this call the window's
     * close button does nothing. It overrides the EXIT_ON_CLOSE set in initComponents. Each call
     * adds another listener.
     */
    public void Cambiar()
    {
        try
        {
            // Prohibe cerrar la app con Alt + F4
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            addWindowListener(new WindowAdapter(){
                public void windowClosing(WindowEvent e)
                {
                pasar();
                }
                } );
        } catch (Exception e1)
        {

        }

    }

    public void pasar()
    {
    }

    /**
     * Sets fecci to today's date as yyyy-MM-dd and fecfi to the date 365 days later. It adds 365
     * days rather than one calendar year, so when the span covers a 29 February, fecfi lands one
     * day before the same day of the next year.
     */
    public void CalcFecha() throws ParseException
    {

        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int fec2 = 365;
        fecci = sdf.format(now);
        // Formatting and parsing back drops the time of day, so hoy starts at midnight. setTime
        // also resets the shared hoy field on every call, so repeated clicks never add 365 days
        // twice.
        hoy.setTime(sdf.parse(fecci));
        // DATE is the static Calendar.DATE field reached through the instance. add() carries
        // overflow into month and year.
        hoy.add(hoy.DATE, fec2);  // numero de días a añadir, o restar en caso de días<0

        fecfi = sdf.format(hoy.getTime());
        System.out.println("Fecha Formateada: " + sdf.format(hoy.getTime()));

        System.out.println(hoy.getTime());
    }

    private void initComponents()
    {

        jButton1 = new JButton();
        jLabel55 = new JLabel();
        jLabel1 = new JLabel();
        jahri = new JRadioButton();
        jLabel12 = new JLabel();
        jinx = new JRadioButton();
        jLabel5 = new JLabel();
        jnumd = new JTextField();
        jLabel2 = new JLabel();
        Fec_Inc = new JDateChooser();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jButton2 = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(401, 310));
        addWindowListener(new java.awt.event.WindowAdapter()
        {
            public void windowActivated(java.awt.event.WindowEvent evt)
            {
                formWindowActivated(evt);
            }
        });
        // With a null layout, every component needs explicit setBounds or it stays invisible at
        // size zero.
        getContentPane().setLayout(null);

        jButton1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton1.setText("Ejecutar");
        jButton1.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(150, 160, 100, 27);

        jLabel55.setFont(new java.awt.Font("Century Gothic", 3, 18)); // NOI18N
        jLabel55.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel55.setText("www.empresa.example");
        jLabel55.addMouseListener(new java.awt.event.MouseAdapter()
        {
            public void mouseClicked(java.awt.event.MouseEvent evt)
            {
                jLabel55MouseClicked(evt);
            }
        });
        getContentPane().add(jLabel55);
        jLabel55.setBounds(20, 260, 214, 23);

        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/fondoV.jpg"))); // NOI18N
        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, 0, 550, 300);

        jahri.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jahri.setText("Activo");
        getContentPane().add(jahri);
        jahri.setBounds(120, 170, 70, 30);

        jLabel12.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel12.setText("Status:");
        getContentPane().add(jLabel12);
        jLabel12.setBounds(30, 170, 90, 30);

        jinx.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jinx.setText("Inactivo");
        getContentPane().add(jinx);
        jinx.setBounds(210, 170, 100, 30);

        jLabel5.setText("jLabel5");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(340, 10, 200, 100);
        getContentPane().add(jnumd);
        jnumd.setBounds(150, 120, 130, 30);

        jLabel2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel2.setText("Ndd:");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(20, 130, 120, 19);

        // The day is unpadded, so single-digit days show without a leading zero.
        Fec_Inc.setDateFormatString("yyyy-MM-d");
        Fec_Inc.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(Fec_Inc);
        Fec_Inc.setBounds(150, 70, 180, 25);

        jLabel3.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel3.setText("feci:");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(20, 70, 120, 19);

        jLabel4.setText("jLabel4");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(100, 270, 270, 14);

        jButton2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton2.setText("Importacion");
        jButton2.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(10, 230, 120, 27);

        pack();
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)
    {
        try
        {

            // CalcFecha must run first because the statement below reads fecfi.
            CalcFecha();
            sql = "";
            // Only the row whose id_captura is '1' is touched, and id_captura is rewritten to the
            // same value. If no such row exists, nothing changes and the dialog below still
            // appears.
            sql ="update captura set id_captura='1',temporal2='"  + fecfi+ "' where id_captura='1'";

            my.conexion.executeUpdate(sql);             
                JOptionPane.showMessageDialog(this, "345 file reset","Mensaje" , 1);   
        } catch (Exception ex)
        {
            // Any failure, including a date parse error, goes only to the console. No dialog is
            // shown.
            System.out.println(ex);
        }
    }

    private void formWindowActivated(java.awt.event.WindowEvent evt)
    {
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt)
    {

        JFileChooser chooser = new JFileChooser();
        // If this folder does not exist, the chooser falls back to a default directory.
        chooser.setCurrentDirectory(new java.io.File("\\home"));
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        // The dialog result is not checked. Cancelling leaves getSelectedFile null, which the next
        // test handles.
        chooser.showOpenDialog(null);
        File selectedPfile = chooser.getSelectedFile();
        if (selectedPfile == null)
        {
            return;
        }
        jLabel4.setText(selectedPfile.getAbsolutePath());
        // The chosen path goes through the hidden jLabel4, and its text is what gets imported.
        String rut = jLabel4.getText();
        importData(rut);
    }

    private void jLabel55MouseClicked(java.awt.event.MouseEvent evt)
    {
        String direccion = "http://www.empresa.example/";
        try
        {
            // rundll32 with url.dll opens the address in the default browser and works only on
            // Windows.
            Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + direccion);
        } catch (Exception err)
        {
            JOptionPane.showMessageDialog(null, "Error: " + err);
        }
    }

    public void importData(String filename)
    {
        /*
         * Because you're using ' for your strings, you'll need to replace '
         * in the path with the escaped version \' However, \ is also the
         * escape prefix, so that needs to be replaced too.
         */
        String doubleSlashed = filename.replaceAll("\\\\", "\\\\\\\\").replace("'", "\\'");

        System.out.println(doubleSlashed);
        try
        {
            Statement stmt = my.Conexion.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            // LOAD DATA INFILE reads the file on the MySQL server host, so the path must exist
            // there. IGNORE 1 ROWS skips a header line, and each line must give seven
            // comma-separated fields in the listed column order.
            String query = "LOAD DATA INFILE '" + doubleSlashed + "' INTO TABLE autorizados "
                    + " FIELDS TERMINATED BY ',' LINES TERMINATED BY '\\n'"
                    + " IGNORE 1 ROWS "
                    + "(id_autorizado,caracteristica,torre,departamento,extension,extension2,status)";

            stmt.executeUpdate(query);

            JOptionPane.showMessageDialog(null, "Importacion Realizada Correctamente");
        } catch (Exception e)
        {
            e.printStackTrace();

        }
    }

    /**
     * Nimbus is used if installed. Otherwise the default look stays, and any error is logged
     * without stopping startup.
     */
    public static void main(String args[])
    {
        try
        {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels())
            {
                if ("Nimbus".equals(info.getName()))
                {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex)
        {
            java.util.logging.Logger.getLogger(Licencia.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex)
        {
            java.util.logging.Logger.getLogger(Licencia.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex)
        {
            java.util.logging.Logger.getLogger(Licencia.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex)
        {
            java.util.logging.Logger.getLogger(Licencia.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        // The frame is built on the event dispatch thread.
        java.awt.EventQueue.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                new Licencia().setVisible(true);
            }
        });
    }

    private JDateChooser Fec_Inc;
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel12;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel55;
    private JRadioButton jahri;
    private JRadioButton jinx;
    private JTextField jnumd;

}
