/*
 * Provides a fixed-size Swing form that records a transport's arrival in the cap_transportes table
 * and prints a ticket for it. The constructor reads server addresses from a local file, connects,
 * fills the company and provider combos, and proposes the next ID and turno through the shared
 * static folio counter. On REGISTRAR, jButton1ActionPerformed stamps the date and time, copies
 * every input into instance fields, and calls Insertar. Insertar binds those fields into an
 * insert, writes the PDF ticket through CrearPDF, resets the form, and returns to the handler,
 * which sends the PDF to print. Closing the window opens Sesion2 and disposes this frame rather
 * than ending the program.
 */
package visitantes;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import mysql.MySqlConexion;

/**
 * One instance shows one capture form, but folio and codigo are static, so any other instance in
 * the same program shares them.
 */
public class Cap_transportes_ext extends javax.swing.JFrame {

    /**
     * Holds the connection made in the constructor: its Conexion member prepares the insert and
     * combo queries, while conexion and rs run and hold the plain queries of generarclave and
     * generarturno.
     */
    MySqlConexion my = new MySqlConexion();
    String consulta = null;
    boolean excepcion = false;
    public static String tipo = null;
    public static String usuario = null;
    public static String nombre = null;
    public static String contra = null;
    static String server;

    /**
     * Creates new form Cap_transportes_ext
     */
    public Cap_transportes_ext() {

        super("CAPTURA DE TRANSPORTISTAS");
        initComponents();
        // Cambiar must come after initComponents, which sets EXIT_ON_CLOSE; run later, it replaces
        // that with DO_NOTHING_ON_CLOSE so closing goes through pasar.
        Cambiar();
        try {

            // Each line of the file is taken as a server address and passed to ConectarMySql for
            // db_visitantes, so a two-line file makes two calls in file order; a missing or
            // unreadable file shows the error in a dialog and construction carries on.
            BufferedReader bf = new BufferedReader(new FileReader("C:\\VISITANTES\\complementos\\ip.txt"));
            String sCadena;
            while ((sCadena = bf.readLine()) != null) {
                System.out.println(sCadena);
                String ip = sCadena;
                my.ConectarMySql("db_visitantes", ip);

            }
            bf.close();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error de conexion" + ex);
        }

        setResizable(false);//VENTANA FIJA
        // Centering works here because pack in initComponents has already given the frame its
        // size.
        setLocationRelativeTo(null);  //VENTANA AL CENTRO
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
        this.setIconImage(icon);//ICONO DE LA VENTANA
        // These queries need the connection made above; generarclave shows its result in the ID
        // field, then generarturno overwrites folio with the next turno number.
        generarclave();
        generarturno();
        // Each combo gets a placeholder at index 0, which the save and cancel paths reselect with
        // setSelectedIndex(0).
        llenar_emp();
        llenar_prov();
        // prov2 has the same bounds as prov, so only one of them may show; the combo starts
        // visible and jchnuevoMouseClicked swaps them.
        prov2.setVisible(false);
    }

    public void Cambiar() {
   try {
            this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            // This listener is the only close path: with DO_NOTHING_ON_CLOSE Swing leaves the
            // window open until pasar disposes it.
            addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {
                    pasar();
                }
            });
        } catch (Exception e1) {
        }
    }

    public void pasar() {
        // The new Sesion2 window is shown before dispose, so another frame is already visible when
        // this one goes away.
        Sesion2 win = new Sesion2();
        win.setVisible(true);
        dispose();

    }

    public void llenar_prov() {

        // A fresh model on each call means calling llenar_prov again rebuilds the list rather than
        // appending to the old one.
        DefaultComboBoxModel modeloCombo1 = new DefaultComboBoxModel();

        try {
            String consulta = "select proveedor from proveedores ";

            java.sql.PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            rs = estancia.executeQuery(consulta);
            // Added first so it sits at index 0, the entry the reset code returns to.
            modeloCombo1.addElement("Seleccione un Proveedor");
            prov.setModel(modeloCombo1);

            while (rs.next()) {
                modeloCombo1.addElement(rs.getObject("proveedor"));
                prov.setModel(modeloCombo1);
            }

        } catch (Exception e) {
            // On a query error only the message is printed; prov keeps whatever model it had,
            // possibly holding only the placeholder.
            System.err.println(e.getMessage());
        }

    }

    public void llenar_emp() {
        try {
            // distinct lists each company name once even when the table repeats it.
            String consulta = "select distinct empresa from empresas ";

            java.sql.PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            rs = estancia.executeQuery(consulta);
            // Unlike llenar_prov, this appends to the field modeloCombo1, which already exists
            // because field initializers run before the constructor body; the constructor calls it
            // once on that empty model.
            modeloCombo1.addElement("Seleccione una Empresa");
            empre.setModel(modeloCombo1);
            while (rs.next()) {
                modeloCombo1.addElement(rs.getObject("empresa"));
                empre.setModel(modeloCombo1);
            }

        } catch (Exception e) {
            System.err.println(e.getMessage());
        }

    }
    //GENERAR CLAVE
    public int fil_emp;
    public int bb;
    /**
     * These fields carry the form values from jButton1ActionPerformed into Insertar, which binds
     * cla, ope, veh, pla, est, pro, emp, tur, tar, hor and fec as statement parameters.
     */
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
    public int f;
    /**
     * Insertar sets this to 0 just before binding it as the status of each new row.
     */
    public int esta;

    /**
     * Proposes the next transport ID as the highest id_transporte plus one, e.g. highest "41"
     * gives 42. With no rows, folio keeps whatever value it already holds, 1 on first use.
     */
    public void generarclave() {
        try {
            String sql = "select id_transporte from cap_transportes order by id_transporte";
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                // A value that does not parse as an integer throws here, and the catch then skips
                // fo and the ID field, leaving the previous ID on screen.
                folio = Integer.parseInt(my.rs.getString(1));
                folio++;
            }
            // jButton1ActionPerformed reads the ID back from cla_trans itself, not from fo.
            fo = String.valueOf(folio);
            cla_trans.setText(fo);

        } catch (Exception ex) {
            System.out.println(ex);

        }
    }

    /**
     * Static and shared by generarclave and generarturno; with an empty table neither loop runs,
     * so each method shows whatever value the other left in folio.
     */
    public static int folio = 1;
    /**
     * Holds the padded turno text that generarturno last displayed.
     */
    public static String codigo = "";

    public void generarturno() {
        try {
            // With no ORDER BY, folio ends as the turno of the last row the server returns, plus
            // one: a last turno of 0041 parses as 41 and gives 42.
            String sql = "select turno from cap_transportes";
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                folio = Integer.parseInt(my.rs.getString(1));
                folio++;
            }

        } catch (Exception ex) {
            // A parse or query error is only printed; the padding below still runs on the current
            // value of folio.
            System.out.println(ex);

        }
        // rellena el turno con ceros a la izquierda hasta 4 digitos
        if (folio < 10) {
            // Worked cases: 7 gives 0007, 42 gives 0042 and 512 gives 0512.
            turno.setText("000" + folio);
        } else if (folio < 100) {
            turno.setText("00" + folio);
        } else if (folio < 1000) {
            turno.setText("0" + folio);
        } else if (folio < 9999) {
            // From 1000 up no zeros are added; 9999 itself falls to the last branch, which yields
            // the same text, and 12345 shows as five digits.
            turno.setText("" + folio);
        } else {
            turno.setText("" + folio);
        }
        codigo = turno.getText();

    }

    /**
     * Holds the result of the most recent combo query from llenar_prov or llenar_emp.
     */
    public ResultSet rs;
    public boolean est1;
    public static String accion = "nuevo";

    //PROCEDIMIENTO INSERTAR (COMANDO SQL DE INSERTAR DATOS).
    public void Insertar() throws SQLException {
        try {

            // Parameter indexes follow this column list, so 5 is operacion, 10 is h_llegada and 12
            // is status; reordering the columns means renumbering every setter below.
            String consulta = "insert into cap_transportes (id_transporte,operador,vehiculo,placa,operacion,proveedor,empresa,turno,tarjeta,h_llegada,fecha,status) values (?,?,?,?,?,?,?,?,?,?,?,?)";
            esta = 0;
            java.sql.PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1, cla);
            estancia.setString(2, ope);
            estancia.setString(3, veh);
            estancia.setString(4, pla);
            // est goes to the operacion column: CARGA or DESCARGA from the radio buttons, or null
            // when neither is selected.
            estancia.setString(5, est);
            estancia.setString(6, pro);
            estancia.setString(7, emp);
            estancia.setString(8, tur);
            estancia.setString(9, tar);
            estancia.setString(10, hor);
            estancia.setString(11, fec);
            estancia.setInt(12, esta);
            estancia.execute();
            // The ticket is built only after execute returns, from the same operator, provider,
            // company and turno values just stored.
            CrearPDF(ope, pro, emp, tur);
            JOptionPane.showMessageDialog(this, "Registrado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            // Turno is refreshed before clave, as in the cancel handler; both queries now include
            // the new row, so each proposes the number after it.
            generarturno();
            generarclave();

            // This clearing matches jbcancelarActionPerformed, except that jchnuevo and the
            // prov/prov2 visibility stay as they were.
            vehi.setText("");
            placa.setText("");
            opera.setText("");
            Ttarjeta.setText("");
            // set() fills these labels again at the start of the next save.
            lbfecha.setText("");
            lbhora.setText("");
            buttonGroup1.clearSelection();
            // Index 0 is the placeholder added by llenar_emp and llenar_prov.
            empre.setSelectedIndex(0);
            prov.setSelectedIndex(0);

        } catch (Exception e) {
            // A failure is printed and shown and then rethrown before the clearing steps, so the
            // inputs stay filled and jButton1ActionPerformed receives the exception.
            System.err.println("Error");
            System.err.println(e.getMessage());
            JOptionPane.showMessageDialog(this, "Error al registrar: " + e.getMessage(), "Atencion", JOptionPane.ERROR_MESSAGE);
            throw e;
        }
    }

    /**
     * Model used by llenar_emp for empre; it is created before the constructor body runs.
     */
    DefaultComboBoxModel modeloCombo1 = new DefaultComboBoxModel();
    public String a = "abc";


    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        lbfecha = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        lbhora = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        cla_trans = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        opera = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        empre = new javax.swing.JComboBox<>();
        prov = new javax.swing.JComboBox<>();
        jLabel8 = new javax.swing.JLabel();
        vehi = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        placa = new javax.swing.JTextField();
        jLabel11 = new javax.swing.JLabel();
        turno = new javax.swing.JTextField();
        jLabel12 = new javax.swing.JLabel();
        jcar = new javax.swing.JRadioButton();
        jdes = new javax.swing.JRadioButton();
        jLabel13 = new javax.swing.JLabel();
        Ttarjeta = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        prov2 = new javax.swing.JTextField();
        jchnuevo = new javax.swing.JCheckBox();
        jbcancelar = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();

        // Replaced afterwards by Cambiar, which the constructor calls after this method.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(1366, 768));
        // Null layout: each component gets its position and size from the setBounds call that
        // follows it, on a frame at least 1366 by 768.
        getContentPane().setLayout(null);

        lbfecha.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        lbfecha.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(lbfecha);
        lbfecha.setBounds(1080, 450, 140, 30);

        jButton1.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jButton1.setText("REGISTRAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(500, 640, 160, 39);

        lbhora.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        lbhora.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(lbhora);
        lbhora.setBounds(1080, 510, 140, 30);

        jLabel4.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jLabel4.setText("ID:");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(290, 140, 40, 30);

        cla_trans.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        // Disabled, so the ID shown always comes from generarclave and cannot be typed.
        cla_trans.setEnabled(false);
        getContentPane().add(cla_trans);
        cla_trans.setBounds(340, 140, 110, 30);

        jLabel5.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jLabel5.setText("Nombre del Operador:");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(60, 530, 280, 40);

        opera.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        opera.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                operaKeyTyped(evt);
            }
        });
        getContentPane().add(opera);
        opera.setBounds(340, 530, 440, 37);

        jLabel6.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jLabel6.setText("Empresa a la que visita:");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(50, 390, 290, 30);

        jLabel7.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jLabel7.setText("Empresa de procencia:");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(60, 460, 280, 30);

        empre.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        getContentPane().add(empre);
        empre.setBounds(340, 390, 440, 37);

        prov.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        getContentPane().add(prov);
        prov.setBounds(340, 460, 440, 37);

        jLabel8.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jLabel8.setText("Vehiculo / Marca:");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(120, 270, 220, 40);

        vehi.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        vehi.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                vehiKeyTyped(evt);
            }
        });
        getContentPane().add(vehi);
        vehi.setBounds(340, 270, 440, 37);

        jLabel10.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jLabel10.setText("Placa:");
        getContentPane().add(jLabel10);
        jLabel10.setBounds(260, 330, 80, 40);

        placa.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        placa.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                placaKeyTyped(evt);
            }
        });
        getContentPane().add(placa);
        placa.setBounds(340, 330, 140, 37);

        jLabel11.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jLabel11.setText("Turno:");
        getContentPane().add(jLabel11);
        jLabel11.setBounds(1000, 310, 100, 40);

        turno.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        // Disabled for the same reason: the turno text comes only from generarturno.
        turno.setEnabled(false);
        getContentPane().add(turno);
        turno.setBounds(1080, 310, 140, 37);

        jLabel12.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jLabel12.setText("Operación:");
        getContentPane().add(jLabel12);
        jLabel12.setBounds(190, 200, 140, 30);

        // Both radio buttons join buttonGroup1, so selecting one clears the other, and
        // clearSelection leaves neither selected.
        buttonGroup1.add(jcar);
        jcar.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jcar.setText("Carga");
        getContentPane().add(jcar);
        jcar.setBounds(340, 200, 110, 39);

        buttonGroup1.add(jdes);
        jdes.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jdes.setText("Descarga");
        getContentPane().add(jdes);
        jdes.setBounds(470, 200, 141, 39);

        jLabel13.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jLabel13.setText("No. Tarjeta:");
        getContentPane().add(jLabel13);
        jLabel13.setBounds(940, 380, 140, 40);

        Ttarjeta.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        Ttarjeta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                TtarjetaKeyTyped(evt);
            }
        });
        getContentPane().add(Ttarjeta);
        Ttarjeta.setBounds(1080, 380, 140, 37);

        jLabel2.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jLabel2.setText("Fecha:");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(990, 450, 100, 31);

        jLabel3.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jLabel3.setText("Hora:");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(1010, 510, 80, 30);

        jLabel14.setFont(new java.awt.Font("Tahoma", 3, 14)); // NOI18N
        jLabel14.setForeground(new java.awt.Color(51, 51, 255));
        jLabel14.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel14.setText("www.proveedor-sistemas.example");
        jLabel14.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel14MouseClicked(evt);
            }
        });
        getContentPane().add(jLabel14);
        jLabel14.setBounds(1150, 690, 170, 20);

        jLabel15.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/logovisitantes.png"))); // NOI18N
        getContentPane().add(jLabel15);
        jLabel15.setBounds(30, 40, 100, 100);

        prov2.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        getContentPane().add(prov2);
        // Same bounds as prov; the two share one slot on screen, and jchnuevoMouseClicked decides
        // which is visible.
        prov2.setBounds(340, 460, 440, 40);

        jchnuevo.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jchnuevo.setText("Nuevo");
        jchnuevo.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jchnuevo.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jchnuevoMouseClicked(evt);
            }
        });
        getContentPane().add(jchnuevo);
        jchnuevo.setBounds(790, 460, 110, 39);

        jbcancelar.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jbcancelar.setText("CANCELAR");
        jbcancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbcancelarActionPerformed(evt);
            }
        });
        getContentPane().add(jbcancelar);
        jbcancelar.setBounds(750, 640, 170, 39);

        // Added last, this full-frame background label is painted beneath the earlier components,
        // which Swing keeps in front because they come first in the container.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/fondoV.jpg"))); // NOI18N
        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, 0, 1370, 770);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * set() runs first so the date and time labels are filled before being copied into fec and
     * hor.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        set();
        cla = cla_trans.getText();
        veh = vehi.getText();
        pla = placa.getText();
        ope = opera.getText();
        emp = empre.getSelectedItem().toString();
        // With jchnuevo checked, the provider comes from the free-text prov2 instead of the combo,
        // so a name not listed in proveedores can be recorded.
        if (jchnuevo.isSelected()) {
            pro = prov2.getText();
        } else {
            pro = prov.getSelectedItem().toString();
        }

        tur = turno.getText();
        tar = Ttarjeta.getText();
        fec = lbfecha.getText();
        hor = lbhora.getText();
        // Reset on every save so a previous CARGA or DESCARGA is not carried over when no radio
        // button is selected.
        est = null;
        if (jcar.isSelected() == true) {
            est = "CARGA";
        } else if (jdes.isSelected() == true) {
            est = "DESCARGA";
        }

        try {
            Insertar();

            // Points at the same file CrearPDF writes; the Windows start command launches acrord32
            // on it with the /P and /h switches.
            String path = "cmd.exe /C start acrord32 /P /h C:\\VISITANTES\\Transporte.pdf";

            try {
                // Runs only when Insertar succeeded; a failed insert is shown and thrown, skipping it.
                Runtime.getRuntime().exec(path);
            } catch (Throwable t) {
                t.printStackTrace();
            }

        } catch (SQLException ex) {
            // Only SQLException is caught here; a failure rethrown by Insertar arrives this way
            // and is logged at SEVERE.
            Logger.getLogger(Cap_transportes_ext.class.getName()).log(Level.SEVERE, null, ex);
        }

    }//GEN-LAST:event_jButton1ActionPerformed

    private void operaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_operaKeyTyped
        // The first typed key registers the keyReleased listener that uppercases the text; later
        // keys add none.
        if (opera.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        opera.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                // Runs on each key release, replacing the text with its uppercase form, so typing
                // abc leaves ABC in the field.
                String cadena = opera.getText().toUpperCase();
                opera.setText(cadena);
                repaint();
            }
        });
    }//GEN-LAST:event_operaKeyTyped

    private void vehiKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_vehiKeyTyped
        // Same one-time uppercase listener as operaKeyTyped, applied to the vehicle field; the
        // threshold of one counts the keyTyped adapter from initComponents.
        if (vehi.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        vehi.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                String cadena = vehi.getText().toUpperCase();
                vehi.setText(cadena);
                repaint();
            }
        });
    }//GEN-LAST:event_vehiKeyTyped

    private void placaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_placaKeyTyped
        // Same scheme for the plate field: the first key adds the uppercase listener and later
        // keys return here.
        if (placa.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        placa.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                String cadena = placa.getText().toUpperCase();
                placa.setText(cadena);
                repaint();
            }
        });
    }//GEN-LAST:event_placaKeyTyped

    private void TtarjetaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_TtarjetaKeyTyped
        // Same scheme for the card number field.
        if (Ttarjeta.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        Ttarjeta.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                String cadena = Ttarjeta.getText().toUpperCase();
                Ttarjeta.setText(cadena);
                repaint();
            }
        });
    }//GEN-LAST:event_TtarjetaKeyTyped

    private void jLabel14MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel14MouseClicked

        String direccion = "http://www.proveedor-sistemas.example/";
        try {
            // rundll32 passes the address to the Windows URL protocol handler, which opens it with
            // the default program; a failure to start the process is shown in a dialog.
            Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + direccion);
        } catch (Exception err) {
            JOptionPane.showMessageDialog(null, "Error: " + err);
        }

    }//GEN-LAST:event_jLabel14MouseClicked

    private void jchnuevoMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jchnuevoMouseClicked
        // prov2 is emptied on every click, so unchecking and checking again discards any provider
        // typed before.
        prov2.setText("");
        if (jchnuevo.isSelected()) {
            prov.setVisible(false);
            prov2.setVisible(true);
        } else {
            prov.setVisible(true);
            prov2.setVisible(false);
        }
    }//GEN-LAST:event_jchnuevoMouseClicked

    private void jbcancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbcancelarActionPerformed
        // Cancel resets without saving: fresh turno and clave, empty inputs, both combos on their
        // placeholders, and the combo-based provider mode restored.
        generarturno();
        generarclave();
        vehi.setText("");
        placa.setText("");
        opera.setText("");
        Ttarjeta.setText("");
        lbfecha.setText("");
        lbhora.setText("");
        buttonGroup1.clearSelection();
        empre.setSelectedIndex(0);
        prov.setSelectedIndex(0);
        jchnuevo.setSelected(false);
        prov2.setVisible(false);
        prov.setVisible(true);
    }//GEN-LAST:event_jbcancelarActionPerformed

    public void set() {

        // Both formats use this one Date, so the date and time labels always describe the same
        // instant; HH gives 24-hour hours, so a quarter past two in the afternoon shows as
        // 14:15:00.
        java.util.Date now = new java.util.Date(System.currentTimeMillis());
        java.text.SimpleDateFormat date = new java.text.SimpleDateFormat("yyyy-MM-dd");

        java.text.SimpleDateFormat hour = new java.text.SimpleDateFormat("HH:mm:ss");

        lbfecha.setText(date.format(now));
        lbhora.setText(hour.format(now));

    }


    Chunk c;

    public void CrearPDF(String operador, String prov, String emp, String turno) {

        String sep = "*******************************";

        // The dialog is modal, so the PDF below is written only after the user dismisses it.
        JOptionPane.showMessageDialog(null, operador + "\n" + prov + "\n" + sep + "\n" + emp + "\n" + turno, "kAYROS VISITANTES", JOptionPane.INFORMATION_MESSAGE, new ImageIcon("C:\\VISITANTES\\fotos\\transportistas.jpg"));

        // Page size is in points; the Document arguments set the margins to left 3, right 19, top
        // 3 and bottom 2.
        Rectangle pagesize = new Rectangle(300, 1200);//ancho y largo de ticket
        Document document = new Document(pagesize, 3, 19, 3, 2);//margenes

        try {
            // Writing to the same fixed path each time replaces the previous ticket, which is the
            // file jButton1ActionPerformed prints.
            PdfWriter.getInstance(document, new FileOutputStream("C:\\VISITANTES\\Transporte.pdf"));
            document.open();

            String imageUrl = "C:\\VISITANTES\\fotos\\transportistas.jpg";
            com.itextpdf.text.Image image2 = com.itextpdf.text.Image.getInstance(imageUrl);
            // PDF coordinates start at the bottom-left, so y 1103 on a 1200-point page puts the
            // image's lower edge 97 points below the top.
            image2.setAbsolutePosition(25f, 1103f);//posicion imagen
            document.add(image2);
            com.itextpdf.text.Font fuente = FontFactory.getFont("arial", 14);
            FontFactory.register("C:\\VISITANTES\\3OF9_NEW.ttf", "bar");
            com.itextpdf.text.Font fuent = FontFactory.getFont("bar", 32);
            fuent.getBaseFont();

            c = new Chunk(operador, fuente);
            // Each value becomes its own right-aligned paragraph in this order: operator,
            // provider, separator, turno, company; the dialog above lists company before turno.
            Paragraph Parra = new Paragraph(operador, fuente);
            Parra.setAlignment(Element.ALIGN_RIGHT);
            document.add(Parra);

            c = new Chunk(prov, fuente);
            Paragraph Parra1 = new Paragraph(prov, fuente);
            Parra1.setAlignment(Element.ALIGN_RIGHT);
            document.add(Parra1);

            c = new Chunk(sep, fuente);
            Paragraph Parra2 = new Paragraph(sep, fuente);
            Parra2.setAlignment(Element.ALIGN_RIGHT);
            document.add(Parra2);

            c = new Chunk(operador, fuente);
            Paragraph Parra3 = new Paragraph(turno, fuente);
            Parra3.setAlignment(Element.ALIGN_RIGHT);
            document.add(Parra3);

            c = new Chunk(emp, fuente);
            Paragraph Parra4 = new Paragraph(emp, fuente);
            Parra4.setAlignment(Element.ALIGN_RIGHT);
            document.add(Parra4);

            // If anything earlier throws, the exception is only printed and the method returns
            // normally, so Insertar still shows its success message.
            document.close();
        } catch (Exception e) {
            e.printStackTrace();

        }//fin catch
    }//fin

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTextField Ttarjeta;
    /**
     * Groups jcar and jdes; Insertar and the cancel handler call clearSelection on it.
     */
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JTextField cla_trans;
    private javax.swing.JComboBox empre;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JButton jbcancelar;
    private javax.swing.JRadioButton jcar;
    private javax.swing.JCheckBox jchnuevo;
    private javax.swing.JRadioButton jdes;
    private javax.swing.JLabel lbfecha;
    private javax.swing.JLabel lbhora;
    private javax.swing.JTextField opera;
    private javax.swing.JTextField placa;
    private javax.swing.JComboBox prov;
    private javax.swing.JTextField prov2;
    private javax.swing.JTextField turno;
    private javax.swing.JTextField vehi;
    // End of variables declaration//GEN-END:variables

    public static void main(String args[]) {

        try {
            // Nimbus is chosen only if installed; otherwise the default look and feel stays, and
            // the four catches below only log.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Cap_transportes_ext.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Cap_transportes_ext.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Cap_transportes_ext.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Cap_transportes_ext.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Cap_transportes_ext().setVisible(true);
            }
        });
    }
}
