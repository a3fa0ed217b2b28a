/*
 * Runs the visitor registration window over the db_visitantes database. The guard fills in a
 * visitor's name, origin supplier, nave, account, area, vehicle and three images, and Registrar
 * then writes a row in the captura table. Which save happens depends on the accion field and the
 * lb_tipo label: a walk-in insert, the arrival of a programmed visit, or the exit of a visit
 * loaded with Buscar. After an entry is saved, the chosen images are moved to name-based paths
 * under C:\VISITANTES, the photo is shrunk, a ticket PDF is written and sent to print, and the
 * form is cleared with a new folio.
 */
package visitantes;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import mysql.MySqlConexion;

import org.imgscalr.Scalr;

/**
 * One frame owns the whole form and its handlers. The database wrapper is created as a field, and
 * the constructor connects it, so every new window of this class opens its own connection.
 */
public class Capu_1 extends javax.swing.JFrame {
    /**
     * Every query goes through this wrapper. my.conexion runs plain SQL strings and my.Conexion
     * prepares statements with parameters. Most reads leave their rows in the shared my.rs, so a
     * read loop must be done with my.rs before anything it calls runs another query into it.
     */
    MySqlConexion my = new MySqlConexion();
    String hour;
    String sql;
    String sql1;
    /**
     * Static, so the last computed folio survives when this frame is disposed and a new one is
     * built; generarfolio only overwrites it when the captura table returns rows.
     */
    public static int folio;
    /**
     * Set by Buscar2 to the id_captura found for the folio shown; being public and static it keeps
     * that value after this frame is disposed.
     */
    public static String id = null;
    /**
     * Mode flag for the accessory screen: the Buscar button sets it to busqueda before loading a
     * visit, and limpiar puts nuevo back.
     */
    public static String accesorios = "nuevo";
    /**
     * Filled by guardarRegistro from the selected supplier entry split at its dash. Both are
     * appended to rather than replaced, and they are emptied only when the visitor-type list
     * closes its popup.
     */
    public static String nombreproveedor = "";
    public static String provsucursal = "";
    /**
     * Scratch values shared between handlers: the Programada lookup puts the visit's folio, name,
     * date, type, nave and area into cla, visi, fech, tipo, tor and dep; nomu holds the logged-in
     * user's id, type the label read by Registrar, and ext1 and ext2 the last extensions read.
     */
    public static String iden, cla, tipo, visi, fech, tor, dep, type, nomu, empresa = "", sucursal = "", ext1, ext2;
    /**
     * prov holds the supplier of the programmed visit found by the Programada lookup; foto is set
     * by Nuevo to the stored photo path of a returning visitor.
     */
    public static String prov, foto;
    String TicketEntrada = "";
    String codigo = "";
    /**
     * Decides what Registrar does: nuevo saves an entry and editar records an exit. The Buscar
     * button sets editar; limpiar, Nuevo and a completed save set nuevo again.
     */
    String accion = "nuevo";
    String accion2 = "";
    String accion3 = "general";
    static Scanner miscaner = new Scanner(System.in);
    static int cantidad;
    static double total = 0;
    static double precio = 0;
    int clikagregar=0;
    int idmax=0;
    Chunk c;
    
    public Capu_1() {
        super("Captura de Proveedores");
        // The connection has to open before the folio and list queries below, and initComponents
        // has to run before them too, because those methods write into the components it creates.
        my.ConectarMySql("db_visitantes", "localhost");
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
        setIconImage(icon);
        initComponents();
        generarfolio();
        // Runs after initComponents, so its DO_NOTHING_ON_CLOSE replaces the EXIT_ON_CLOSE set
        // there; closing the window then returns to the main menu instead of ending the program.
        Cambiar();
        llenarProveedores();
        llenarEmpresas();
        llenarTarjetas();
        // These path fields, the date, id and type labels, the user label, the extension fields
        // and the card list stay hidden; they carry values between steps without being shown to
        // the guard.
        rut.setVisible(false);
        rut2.setVisible(false);
        rut3.setVisible(false);
        rut4.setVisible(false);
        lb_fechahoy.setVisible(false);
        lb_id.setVisible(false);
        lb_tipo.setVisible(false);
        jLabel17.setVisible(false);
        jLabel19.setVisible(false);
        nomusu.setVisible(false);
        rut5.setVisible(false);
        rut6.setVisible(false);
        jLabel9.setVisible(false);
        jExtension1.setVisible(false);
        jExtension2.setVisible(false);
        cbtarjeta.setVisible(false);
        
    }
    /**
     * Rebuilds the supplier list from active suppliers sorted by name. Each entry joins supplier
     * and branch with a dash, for example ABC-NORTE, which guardarRegistro splits apart again.
     * Index 0 is always the placeholder, so limpiar can reset with setSelectedIndex(0). The query
     * runs before removeAllItems, so if it throws the list keeps its earlier entries and the error
     * is only printed.
     */
    public void llenarProveedores() {
        DefaultComboBoxModel llenarproveedores = new DefaultComboBoxModel<>();
        try {
            sql="";
            sql = "select proveedor,sucursal from proveedores where status=1 order by proveedor asc";
            my.rs = my.conexion.executeQuery(sql);
            cbproveedores.removeAllItems();
            cbproveedores.addItem("Seleccione una Empresa");
            while (my.rs.next()) {
                cbproveedores.addItem(my.rs.getString(1)+"-"+my.rs.getString(2));
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    
    /**
     * Installs the close behaviour; the listener sends the user back to the menu through pasar
     * instead of letting the window close on its own.
     */
    public void Cambiar() {
        try {
            setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            this.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {
                    pasar();
                }
            });
        } catch (Exception ex) {
        }
    }
    
    /**
     * Opens a fresh main menu and disposes this frame; the static fields of this class keep their
     * values for the next window that uses them.
     */
    public void pasar() {
        MenuPrincipal win = new MenuPrincipal();
        win.setVisible(true);
        dispose();
    }
    
    /**
     * The next folio is the id_captura of the last row returned, the highest by the ORDER BY, plus
     * one. With no rows, or with a non-numeric id, the static folio keeps its previous value (0 at
     * start). Padding examples: 7 becomes "00000000007" and 120 becomes "00000000120".
     */
    public void generarfolio() {
        try {
            String sql = "select id_captura from captura order by id_captura";
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                folio = Integer.parseInt(my.rs.getString(1));
                folio++;
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }

        // The chain pads by comparing the folio against 9, 99, 999 and so on. For example 45 is
        // below 99 and gets nine zeros, giving 00000000045; 1500 is below 9999 and gets seven,
        // giving 00000001500; a folio of 99999 or more, such as 123456, falls to the last branch
        // and is shown without padding.
        if (folio < 9) {

            tfidcaptura.setText("0000000000" + folio);

        } else if (folio < 99) {

            tfidcaptura.setText("000000000" + folio);
        } else if (folio < 999) {
            tfidcaptura.setText("00000000" + folio);
        } else if (folio < 9999) {
            tfidcaptura.setText("0000000" + folio);
        } else if (folio < 99999) {
            tfidcaptura.setText("000000" + folio);
        } else if (folio < 99999) {
            tfidcaptura.setText("00000" + folio);
        } else if (folio < 99999) {
            tfidcaptura.setText("0000" + folio);
        } else if (folio < 99999) {
            tfidcaptura.setText("000" + folio);
        } else if (folio < 99999) {
            tfidcaptura.setText("00" + folio);
        } else if (folio < 99999) {
            tfidcaptura.setText("0" + folio);
        } else {
            tfidcaptura.setText("" + folio);
        }
        // codigo keeps the padded folio exactly as it was displayed when generated.
        codigo = tfidcaptura.getText();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jLabel12 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jBuscar = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        tfidcaptura = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        tfnombre = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jCaracteristica = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jAsunto = new javax.swing.JTextArea();
        jLabel9 = new javax.swing.JLabel();
        jExtension1 = new javax.swing.JTextField();
        jExtension2 = new javax.swing.JTextField();
        jButton6 = new javax.swing.JButton();
        l_ifeb = new javax.swing.JLabel();
        lbfoto = new javax.swing.JLabel();
        l_ifea = new javax.swing.JLabel();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        rut2 = new javax.swing.JTextField();
        rut = new javax.swing.JTextField();
        rut3 = new javax.swing.JTextField();
        rut4 = new javax.swing.JTextField();
        lbhora_s = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        lbhora_e = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        lbfecha = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        lb_tipo = new javax.swing.JLabel();
        lb_fechahoy = new javax.swing.JLabel();
        lb_id = new javax.swing.JLabel();
        jbbuscar = new javax.swing.JButton();
        cbproveedores = new javax.swing.JComboBox<>();
        cbempresa = new javax.swing.JComboBox<>();
        cbdepartamentos1 = new javax.swing.JComboBox<>();
        jLabel4 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        rut5 = new javax.swing.JTextField();
        rut6 = new javax.swing.JTextField();
        jbagregar = new javax.swing.JButton();
        jbaccesorios = new javax.swing.JButton();
        nomusu = new javax.swing.JLabel();
        jButton5 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        cbdepartamentos = new javax.swing.JComboBox<>();
        jLabel14 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        tvehiculos = new javax.swing.JTextField();
        tmarca = new javax.swing.JTextField();
        cbempresa1 = new javax.swing.JComboBox<>();
        tmodelos = new javax.swing.JTextField();
        tcolor = new javax.swing.JTextField();
        JAc = new javax.swing.JCheckBox();
        cbtarjeta = new javax.swing.JComboBox<>();
        jButton8 = new javax.swing.JButton();
        jButton7 = new javax.swing.JButton();
        jLabel22 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jTextField3 = new javax.swing.JTextField();

        // Overridden afterwards by Cambiar, which the constructor calls after this method.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(1267, 650));
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowActivated(java.awt.event.WindowEvent evt) {
                formWindowActivated(evt);
            }
        });
        // Null layout: every component is placed with setBounds in pixels and the frame cannot be
        // resized, so moving a control means editing its bounds here.
        getContentPane().setLayout(null);

        jLabel12.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/logovisitantes.png"))); // NOI18N
        getContentPane().add(jLabel12);
        jLabel12.setBounds(10, 20, 100, 100);

        jLabel5.setFont(new java.awt.Font("Century Gothic", 3, 14)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(51, 51, 255));
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("www.proveedor.example");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(1050, 590, 142, 19);

        jBuscar.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jBuscarKeyTyped(evt);
            }
        });
        getContentPane().add(jBuscar);
        jBuscar.setBounds(250, 30, 230, 27);

        jLabel2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel2.setText("Buscar:");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(190, 40, 50, 19);

        jLabel13.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel13.setText("Clave:");
        getContentPane().add(jLabel13);
        jLabel13.setBounds(190, 80, 50, 19);

        tfidcaptura.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // Disabled so the folio is only changed by generarfolio, the Programada lookup and
        // Buscar2, never typed by hand.
        tfidcaptura.setEnabled(false);
        getContentPane().add(tfidcaptura);
        tfidcaptura.setBounds(250, 70, 170, 27);

        jLabel3.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel3.setText("Nombre del Visitante:");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(90, 120, 150, 19);

        tfnombre.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                tfnombreKeyTyped(evt);
            }
        });
        getContentPane().add(tfnombre);
        tfnombre.setBounds(250, 110, 280, 27);

        jLabel7.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel7.setText("Persona que autoriza:");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(100, 280, 160, 19);

        jCaracteristica.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jCaracteristicaKeyTyped(evt);
            }
        });
        getContentPane().add(jCaracteristica);
        jCaracteristica.setBounds(250, 280, 230, 27);

        jLabel8.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel8.setText("Asunto:");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(150, 400, 60, 14);

        jAsunto.setColumns(20);
        jAsunto.setRows(5);
        jAsunto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jAsuntoKeyTyped(evt);
            }
        });
        jScrollPane1.setViewportView(jAsunto);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(220, 380, 410, 150);

        jLabel9.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel9.setText("Extension: ");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(80, 590, 80, 19);

        jExtension1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // Display only; the extensions are written by llenarExtension and the Programada lookup.
        jExtension1.setEnabled(false);
        getContentPane().add(jExtension1);
        jExtension1.setBounds(170, 590, 60, 27);

        jExtension2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jExtension2.setEnabled(false);
        getContentPane().add(jExtension2);
        jExtension2.setBounds(240, 590, 60, 27);

        jButton6.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton6.setText("Programada");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton6);
        jButton6.setBounds(490, 70, 119, 30);

        l_ifeb.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        l_ifeb.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                l_ifebMouseClicked(evt);
            }
        });
        getContentPane().add(l_ifeb);
        // Each image box opens a file chooser when clicked; the chooser previews are scaled to
        // these same 400x180 and 190x190 bounds.
        l_ifeb.setBounds(810, 410, 400, 180);

        lbfoto.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbfoto.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lbfotoMouseClicked(evt);
            }
        });
        getContentPane().add(lbfoto);
        lbfoto.setBounds(910, 10, 190, 190);

        l_ifea.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        l_ifea.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                l_ifeaMouseClicked(evt);
            }
        });
        getContentPane().add(l_ifea);
        l_ifea.setBounds(810, 210, 400, 180);

        jButton2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton2.setText("Registrar");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(660, 410, 100, 27);

        jButton3.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton3.setText("Programar Cita");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3);
        jButton3.setBounds(640, 500, 140, 27);

        jButton4.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton4.setText("Cancelar");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4);
        jButton4.setBounds(660, 440, 100, 27);

        rut2.setText("rut2");
        getContentPane().add(rut2);
        rut2.setBounds(620, 570, 90, 20);

        rut.setText("rut");
        getContentPane().add(rut);
        rut.setBounds(540, 570, 70, 20);

        rut3.setText("rut3");
        getContentPane().add(rut3);
        rut3.setBounds(590, 600, 70, 20);

        rut4.setText("rut4");
        getContentPane().add(rut4);
        rut4.setBounds(690, 600, 90, 20);

        lbhora_s.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        lbhora_s.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(lbhora_s);
        lbhora_s.setBounds(550, 540, 120, 20);

        jLabel16.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel16.setText("Hora de salida:");
        getContentPane().add(jLabel16);
        jLabel16.setBounds(440, 540, 105, 19);

        lbhora_e.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        lbhora_e.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(lbhora_e);
        lbhora_e.setBounds(310, 540, 120, 20);

        jLabel15.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel15.setText("Hora de entrada:");
        getContentPane().add(jLabel15);
        jLabel15.setBounds(180, 540, 121, 19);

        lbfecha.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        lbfecha.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(lbfecha);
        lbfecha.setBounds(60, 540, 110, 20);

        jLabel18.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel18.setText("Fecha:");
        getContentPane().add(jLabel18);
        jLabel18.setBounds(10, 540, 48, 19);

        jLabel19.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel19.setText("Tipo");
        getContentPane().add(jLabel19);
        jLabel19.setBounds(360, 570, 40, 14);

        lb_tipo.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        lb_tipo.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(lb_tipo);
        lb_tipo.setBounds(410, 570, 100, 20);

        lb_fechahoy.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(lb_fechahoy);
        lb_fechahoy.setBounds(320, 610, 90, 20);

        lb_id.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        lb_id.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(lb_id);
        lb_id.setBounds(420, 610, 80, 20);

        jbbuscar.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jbbuscar.setText("Buscar");
        jbbuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbbuscarActionPerformed(evt);
            }
        });
        getContentPane().add(jbbuscar);
        jbbuscar.setBounds(620, 70, 120, 27);

        cbproveedores.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // This placeholder is replaced when the constructor calls llenarProveedores.
        cbproveedores.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Seleccione el Proveedor" }));
        cbproveedores.setToolTipText("");
        getContentPane().add(cbproveedores);
        cbproveedores.setBounds(250, 150, 280, 25);

        cbempresa.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        cbempresa.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Selecciona la Nave" }));
        // Changing the nave refills the account list through llenarCuentas.
        cbempresa.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cbempresaItemStateChanged(evt);
            }
        });
        cbempresa.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
                cbempresaPopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
            }
        });
        cbempresa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbempresaActionPerformed(evt);
            }
        });
        getContentPane().add(cbempresa);
        cbempresa.setBounds(250, 180, 280, 25);

        cbdepartamentos1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // Fixed visitor types; the selected one is also printed as the ticket header and shown as
        // the title of the summary dialog.
        cbdepartamentos1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Seleccionar el tipo de Visitante", "GENERAL", "PROVEEDORES", "CONTRATISTAS", "TRANSPORTISTAS","VISITANTE" }));
        cbdepartamentos1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cbdepartamentos1ItemStateChanged(evt);
            }
        });
        cbdepartamentos1.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
                cbdepartamentos1PopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
            }
        });
        getContentPane().add(cbdepartamentos1);
        cbdepartamentos1.setBounds(540, 250, 260, 25);

        jLabel4.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel4.setText("Area correspondiente:");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(90, 250, 160, 19);

        jLabel10.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel10.setText("Nave a la que visita:");
        getContentPane().add(jLabel10);
        jLabel10.setBounds(86, 180, 150, 19);

        jLabel11.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel11.setText("Empresa de procedencia:");
        getContentPane().add(jLabel11);
        jLabel11.setBounds(60, 150, 181, 19);

        rut5.setText("rut2");
        getContentPane().add(rut5);
        rut5.setBounds(720, 570, 90, 20);

        rut6.setText("rut4");
        getContentPane().add(rut6);
        rut6.setBounds(790, 600, 90, 20);

        jbagregar.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jbagregar.setText("Agregar");
        jbagregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbagregarActionPerformed(evt);
            }
        });
        getContentPane().add(jbagregar);
        jbagregar.setBounds(540, 150, 87, 27);

        jbaccesorios.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jbaccesorios.setText("Accesorios");
        jbaccesorios.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbaccesoriosActionPerformed(evt);
            }
        });
        getContentPane().add(jbaccesorios);
        jbaccesorios.setBounds(650, 470, 110, 27);

        nomusu.setText("jLabel14");
        getContentPane().add(nomusu);
        nomusu.setBounds(520, 600, 40, 14);

        jButton5.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton5.setText("Status");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton5);
        jButton5.setBounds(660, 380, 100, 25);

        jButton1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton1.setText("Nuevo");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(490, 40, 120, 27);

        cbdepartamentos.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        cbdepartamentos.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Selecciona el Area" }));
        cbdepartamentos.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cbdepartamentosItemStateChanged(evt);
            }
        });
        cbdepartamentos.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
                cbdepartamentosPopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
            }
        });
        getContentPane().add(cbdepartamentos);
        cbdepartamentos.setBounds(250, 250, 280, 25);

        jLabel14.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel14.setText("Cuenta a la que visita:");
        getContentPane().add(jLabel14);
        jLabel14.setBounds(80, 210, 160, 19);

        jLabel20.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel20.setText("Vehiculo:");
        getContentPane().add(jLabel20);
        jLabel20.setBounds(30, 320, 90, 19);

        tvehiculos.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        tvehiculos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                tvehiculosKeyTyped(evt);
            }
        });
        getContentPane().add(tvehiculos);
        tvehiculos.setBounds(100, 320, 180, 27);

        tmarca.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        tmarca.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                tmarcaKeyTyped(evt);
            }
        });
        getContentPane().add(tmarca);
        tmarca.setBounds(100, 350, 180, 27);

        cbempresa1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        cbempresa1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Selecciona la Cuenta" }));
        // Changing the account refills the area list through llenarDepartamentos.
        cbempresa1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cbempresa1ItemStateChanged(evt);
            }
        });
        cbempresa1.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
                cbempresa1PopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
            }
        });
        cbempresa1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbempresa1ActionPerformed(evt);
            }
        });
        getContentPane().add(cbempresa1);
        cbempresa1.setBounds(250, 210, 280, 25);

        tmodelos.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        tmodelos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                tmodelosKeyTyped(evt);
            }
        });
        getContentPane().add(tmodelos);
        tmodelos.setBounds(340, 320, 180, 27);

        tcolor.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        tcolor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                tcolorKeyTyped(evt);
            }
        });
        getContentPane().add(tcolor);
        tcolor.setBounds(340, 350, 180, 27);

        JAc.setBackground(new java.awt.Color(204, 204, 204));
        JAc.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        JAc.setText("Ingreso con tarjeta");
        // Ticking this box shows the hidden card list.
        JAc.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                JAcItemStateChanged(evt);
            }
        });
        JAc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JAcActionPerformed(evt);
            }
        });
        getContentPane().add(JAc);
        JAc.setBounds(570, 180, 160, 27);

        cbtarjeta.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        cbtarjeta.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Selecciona la Tarjeta" }));
        cbtarjeta.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cbtarjetaItemStateChanged(evt);
            }
        });
        cbtarjeta.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
                cbtarjetaPopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
            }
        });
        cbtarjeta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbtarjetaActionPerformed(evt);
            }
        });
        getContentPane().add(cbtarjeta);
        cbtarjeta.setBounds(540, 210, 210, 25);

        jButton8.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton8.setText("Tarjetas");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton8);
        jButton8.setBounds(660, 320, 100, 27);

        jButton7.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton7.setText("Cuentas");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton7);
        jButton7.setBounds(660, 350, 100, 27);

        jLabel22.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel22.setText("Color:");
        getContentPane().add(jLabel22);
        jLabel22.setBounds(300, 360, 50, 19);

        jLabel21.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel21.setText("Modelo:");
        getContentPane().add(jLabel21);
        jLabel21.setBounds(280, 320, 70, 19);

        jLabel6.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel6.setText("Marca:");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(40, 350, 70, 19);

        // The two background labels are added after all controls, so with the null layout they sit
        // at the bottom of the z-order and are painted behind everything else. jLabel17 is hidden
        // by the constructor and only carries the ticket date in CrearPDF.
        jLabel17.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/fondoV.jpg"))); // NOI18N
        jLabel17.setText("jLabel1");
        getContentPane().add(jLabel17);
        jLabel17.setBounds(0, 0, 1260, 640);

        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/fondoV.jpg"))); // NOI18N
        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, 0, 1270, 640);

        jTextField3.setText("jTextField3");
        getContentPane().add(jTextField3);
        jTextField3.setBounds(340, 360, 59, 20);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jBuscarKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jBuscarKeyTyped
        if (jBuscar.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        // The listener is added while the first key's keyTyped is being handled, and that key's
        // release arrives later as its own event, so the first character is upper-cased too. From
        // then on each key release rewrites the whole text in upper case, for example ana becomes
        // ANA.
        jBuscar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                String texto = jBuscar.getText().toUpperCase();
                jBuscar.setText(texto);
                repaint();
            }
        });
    }//GEN-LAST:event_jBuscarKeyTyped

    private void tfnombreKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tfnombreKeyTyped
        if (tfnombre.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        // Same upper-casing scheme as the search field; the name typed here also becomes part of
        // the three image file names built by Registrar.
        tfnombre.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                String texto = tfnombre.getText().toUpperCase();
                tfnombre.setText(texto);
                repaint();
            }
        });
    }//GEN-LAST:event_tfnombreKeyTyped

    private void jAsuntoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jAsuntoKeyTyped
        if (jAsunto.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        // Same upper-casing scheme, applied to the subject text area.
        jAsunto.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                String texto = jAsunto.getText().toUpperCase();
                jAsunto.setText(texto);
                repaint();
            }
        });
    }//GEN-LAST:event_jAsuntoKeyTyped

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        // Loads today's programmed visit for the name typed in the search field. The text goes to
        // LIKE as typed, so unless it contains % or _ it has to equal the stored name.
        String nombre = jBuscar.getText();
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
        // Today in yyyy-MM-dd, the same format Registrar writes into the fecha column, so the date
        // comparison matches.
        lb_fechahoy.setText(date.format(now));
        
        sql = "";
        sql = "select folio,visitante,proveedor,fecha,tipo,empresa,departamento from captura where visitante like ? and fecha=? and tipo='PROGRAMADA'";
        try {
            PreparedStatement ps = my.Conexion.prepareStatement(sql);
            ps.setString(1, nombre);
            ps.setString(2, lb_fechahoy.getText());
            my.rs = ps.executeQuery();
            // With several matches the last row wins. With none, the form is left as it is rather
            // than filled with the static values of an earlier lookup.
            visi = null;
            while (my.rs.next()) {
                cla = my.rs.getString(1);
                visi = my.rs.getString(2);
                prov = my.rs.getString(3);
                fech = my.rs.getString(4);
                tipo = my.rs.getString(5);
                tor = my.rs.getString(6);
                dep = my.rs.getString(7);
            }
            if (visi == null) {
                return;
            }
            // Each setSelectedItem only takes effect when the stored value is one of the list
            // entries; otherwise that combo keeps its current choice. Selecting the nave also
            // reloads the account list through its item listener.
            tfidcaptura.setText(cla);
            lbfecha.setText(fech);
            tfnombre.setText(visi);
            cbempresa.setSelectedItem(tor);
            cbdepartamentos1.setSelectedItem(dep);
            // lb_tipo now reads PROGRAMADA, which makes the next Registrar update this row instead
            // of inserting a new one.
            lb_tipo.setText(tipo);
            cbproveedores.setSelectedItem(prov);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error: " + ex);
        }
        // Also reached after an error above, reading whatever the type and nave combos now show.
        // Only the last matching autorizados row is kept; with no row the previous ext1 and ext2
        // are shown again.
        String dep = cbdepartamentos1.getSelectedItem().toString();
        String torre = cbempresa.getSelectedItem().toString();
        sql = "";
        sql = " select extension,extension2 from autorizados where departamento=? and torre=?;";
        try {
            PreparedStatement ps = my.Conexion.prepareStatement(sql);
            ps.setString(1, dep);
            ps.setString(2, torre);
            my.rs = ps.executeQuery();
            while (my.rs.next()) {
                ext1 = my.rs.getString(1);
                ext2 = my.rs.getString(2);
            }
            jExtension1.setText(ext1);
            jExtension2.setText(ext2);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error: " + ex);
        }
    }//GEN-LAST:event_jButton6ActionPerformed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat hour = new SimpleDateFormat("HH:mm:ss");
        String nom= tfnombre.getText();
        // Only new entries check the name, because it becomes part of three file names; the exit
        // path writes no files.
        if (accion.equals("nuevo") && !nombreValido(nom)) {
            JOptionPane.showMessageDialog(this, "Nombre de visitante no valido", "Mensaje", JOptionPane.ERROR_MESSAGE);
            return;
        }
        type = lb_tipo.getText();
        // Timestamps depend on the path: an exit stamps only the exit time, a walk-in gets today's
        // date and entry time, and a programmed visit keeps the scheduled date from its lookup and
        // only gets an entry time.
        if (accion.equals("editar")) {lbhora_s.setText(hour.format(now));}// para el registro de la salida.
        if (accion.equals("nuevo")&&type.equals("")) { lbfecha.setText(date.format(now)); lbhora_e.setText(hour.format(now)); }
        if (accion.equals("nuevo")&&type.equals("PROGRAMADA")) {lbhora_e.setText(hour.format(now));}
        // Destinations are built from the visitor name, so ANA gives C:\VISITANTES\fotos\ANA.jpg
        // plus ANAf.jpg and ANAt.jpg under identificaciones. guardarRegistro stores these paths in
        // the row and Renombrar_fichero moves the chosen files to them.
        rut2.setText("C:\\VISITANTES\\fotos\\"+nom+".jpg");
        rut4.setText("C:\\VISITANTES\\identificaciones\\"+nom+"f.jpg");
        rut6.setText("C:\\VISITANTES\\identificaciones\\"+nom+"t.jpg");
        // guardarRegistro writes C:\VISITANTES\Image.pdf through CrearPDF. It must finish before
        // the print command below reads that file. If the save failed, the form stays as it is.
        if (!guardarRegistro()) {
            return;
        }
        // Only entries print; an exit is saved without creating a ticket, so there is nothing new
        // to print.
        if (accion.equals("nuevo")) {
            try {
                try {
                    // Opens Acrobat Reader through cmd.exe; /P /h prints the ticket and closes
                    Runtime.getRuntime().exec("cmd.exe /C start acrord32 /P /h C:\\VISITANTES\\Image.pdf");
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(null, ex);
            }
        }
        // accion2 records that a save happened; limpiar then clears the form and generates the
        // next folio.
        accion2 = "guardado";
        accion = "nuevo";
        limpiar();
    }//GEN-LAST:event_jButton2ActionPerformed
    /**
     * Saves the form. Walk-ins (empty lb_tipo) get a new row, programmed visits update their row
     * on arrival, and "editar" records the exit. Returns false, after showing the error, when the
     * row could not be written.
     */
    public boolean guardarRegistro() {
        sql = "";
        // Splits the supplier entry at its dash: ABC-NORTE adds ABC to nombreproveedor and NORTE
        // to provsucursal. After a second dash basura is no longer a single dash, so the
        // characters that follow go back to nombreproveedor.
        String consulta = cbproveedores.getSelectedItem().toString();
        String basura = "";
        for (int x = 0; x < consulta.length(); x++) {
            char c = consulta.charAt(x);
            if (String.valueOf(c).equals("-")) {
                basura = basura + String.valueOf(c);
            } else if (basura.equals("-")) {
                provsucursal = provsucursal + String.valueOf(c);
            } else {
                nombreproveedor = nombreproveedor + String.valueOf(c);
            }
        }

        sql = "";
        // Looks up the id of the user named in Sesion.nombre; nomusu carries it into the insert as
        // the usuario column. With no match nomusu keeps its earlier text.
        sql = "select id_usuario from usuarios where usuario=?";

        try {
            PreparedStatement ps = my.Conexion.prepareStatement(sql);
            ps.setString(1, Sesion.nombre);
            my.rs = ps.executeQuery();
            while (my.rs.next()) {
                nomu = my.rs.getString(1);
                nomusu.setText(nomu);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error: " + ex);
        }
        type = lb_tipo.getText();
        if (accion.equals("nuevo")&&type.equals("")) {
            
            // Setting the label here does not change the type field read above.
            lb_tipo.setText("NO PROGRAMADA");

            sql = "";
            // On an empty table max returns NULL and parseInt throws; the error dialog appears,
            // and the insert below still runs because it has its own try block.
            sql = "select max(id_captura) from captura";
            try {
                my.rs = my.conexion.executeQuery(sql);
                while (my.rs.next()) {
                    idmax = Integer.parseInt(my.rs.getString(1));
                }
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(null, "Error: " + ex);
            }

            try {
                // Status 2 marks a visitor who is inside; the exit path later moves the row to
                // status 3.
                int estado = 2;
                sql = "insert into captura (proveedor,empresa,departamento,trabajador,usuario,visitante,fecha,hora_e,asunto,ife,ifeb,foto,tipo,folio,status,temporal1,vehiculo,marca,modelo,color) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                PreparedStatement estancia = my.Conexion.prepareStatement(sql);
                tipo = lb_tipo.getText();
                // The type column is written as NO PROGRAMADA directly, the same text just placed
                // in lb_tipo.
                String tip = "NO PROGRAMADA";
                estancia.setString(1, cbproveedores.getSelectedItem().toString());
                estancia.setString(2, cbempresa.getSelectedItem().toString());
                estancia.setString(3, cbdepartamentos.getSelectedItem().toString());
                estancia.setString(4, jCaracteristica.getText());
                System.out.println(jCaracteristica.getText());
                estancia.setString(5, nomusu.getText());
                estancia.setString(6, tfnombre.getText());
                System.out.println(tfnombre.getText());
                estancia.setString(7, lbfecha.getText());
                estancia.setString(8, lbhora_e.getText());
                estancia.setString(9, jAsunto.getText());
                estancia.setString(10, rut4.getText());
                estancia.setString(11, rut6.getText());
                System.out.println(rut6.getText());
                estancia.setString(12, rut2.getText());
                estancia.setString(13, tip);
                estancia.setString(14, tfidcaptura.getText());
                estancia.setInt(15, estado);
                // temporal1 stores the account chosen in cbempresa1; Buscar2 reads it back into
                // that combo.
                estancia.setString(16, cbempresa1.getSelectedItem().toString());
                estancia.setString(17, tvehiculos.getText());
                estancia.setString(18, tmarca.getText());
                estancia.setString(19, tmodelos.getText());
                estancia.setString(20, tcolor.getText());
                estancia.executeUpdate();
                // Files are moved only after the row is written. A failed insert skips the rename,
                // ticket and success dialog, and shows the error.
                Renombrar_fichero();
                JOptionPane.showMessageDialog(this, "Registrado correctamente", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
                // The last argument is the folio wrapped in asterisks, for example *00000000045*,
                // which CrearPDF prints in the font it registers as bar.
                CrearPDF(tfnombre.getText(),cbproveedores.getSelectedItem().toString(),cbempresa.getSelectedItem().toString(),cbempresa1.getSelectedItem().toString(),cbdepartamentos.getSelectedItem().toString(),"*"+tfidcaptura.getText()+"*");
            } catch (Exception e) {
                System.err.println("Error");
                System.err.println(e.getMessage());
                JOptionPane.showMessageDialog(null, "Error: " + e);
                // Nothing was saved, so the next Registrar tries the walk-in save again.
                lb_tipo.setText("");
                return false;
            }

        }
        // A walk-in never enters this chain: type still holds the empty text read before the label
        // changed, and accion is nuevo, not editar.
        if (accion.equals("nuevo")&&type.equals("PROGRAMADA")) {
            try {
                // The programmed row already exists, so arrival only fills in entry time, status
                // 2, image paths, subject, authorizing person and vehicle, matched on the
                // id_captura equal to the text in the folio field.
                sql = "update captura set hora_e=?, status=2 , ife=?, ifeb=?,foto=? , asunto=?,trabajador=?,vehiculo=?,marca=?,modelo=?,color=? where id_captura=?";
                PreparedStatement ps = my.Conexion.prepareStatement(sql);
                ps.setString(1, lbhora_e.getText());
                ps.setString(2, rut4.getText());
                ps.setString(3, rut6.getText());
                ps.setString(4, rut2.getText());
                ps.setString(5, jAsunto.getText());
                ps.setString(6, jCaracteristica.getText());
                ps.setString(7, tvehiculos.getText());
                ps.setString(8, tmarca.getText());
                ps.setString(9, tmodelos.getText());
                ps.setString(10, tcolor.getText());
                ps.setString(11, tfidcaptura.getText());
                ps.executeUpdate();
                Renombrar_fichero();
                JOptionPane.showMessageDialog(this, "Registrado correctamente", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
                CrearPDF(tfnombre.getText(),cbproveedores.getSelectedItem().toString(),cbempresa.getSelectedItem().toString(),cbempresa1.getSelectedItem().toString(),cbdepartamentos.getSelectedItem().toString(),"*"+tfidcaptura.getText()+"*");
            } catch (Exception ex) {
                System.out.println(ex);
                JOptionPane.showMessageDialog(null, "Error: " + ex);
                return false;
            }
        } else if (accion.equals("editar")) {
            try {
                
                // The exit is matched on the folio column and only sets the exit time and status
                // 3; no file is moved and no ticket is written.
                sql = "update captura set hora_s=? , status=3 where folio=?";
                PreparedStatement ps = my.Conexion.prepareStatement(sql);
                ps.setString(1, lbhora_s.getText());
                ps.setString(2, tfidcaptura.getText());
                ps.executeUpdate();
                JOptionPane.showMessageDialog(this, "Salida registrada correctamente", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            } catch (Exception ex) {
                System.out.println(ex);
                JOptionPane.showMessageDialog(null, "Error: " + ex);
                return false;
            }
        }
        // Clearing the type makes the next save a walk-in unless a Programada lookup or Buscar2
        // sets it again.
        lb_tipo.setText("");
        return true;
    }
    
    /**
     * Returns every visible input to empty text or its placeholder at index 0 and generates the
     * next folio. When a nave, account or type selection actually changes back to index 0, its
     * item listener runs the account, area or extension lookup again for the placeholder.
     */
    public void limpiar(){
        cbproveedores.setSelectedIndex(0);
        cbdepartamentos.setSelectedIndex(0);
        cbdepartamentos1.setSelectedIndex(0);
        cbempresa.setSelectedIndex(0);
        cbempresa1.setSelectedIndex(0);
        tfnombre.setText("");
        jAsunto.setText("");
        jCaracteristica.setText("");
        jAsunto.setText("");
        generarfolio();
        lbfecha.setText("");
        lbhora_e.setText("");
        lbhora_s.setText("");
        l_ifea.setIcon(null);
        l_ifeb.setIcon(null);
        lbfoto.setIcon(null);
        // With the chosen-file paths empty, the renames of the next save find no file to move
        // unless new images are picked.
        rut.setText("");
        rut3.setText("");
        rut5.setText("");
        accesorios = "nuevo";
        accion= "nuevo";
        jExtension1.setText("");
        lbfecha.setText("");
        lbhora_e.setText("");
        lbhora_s.setText("");
        jBuscar.setText("");
        tvehiculos.setText("");
        tmarca.setText("");
        tmodelos.setText("");
        tcolor.setText("");
    }

    /**
     * Picks the image for the upper identification box, which Renombrar_fichero later moves to the
     * name ending in f.jpg. Only JPG and PNG filters are offered. The path goes into hidden rut3
     * with backslashes turned into double slashes. Cancelling leaves getSelectedFile null, the
     * exception is printed, and the earlier image and path stay.
     */
    public void seleccionarIdentificacion() {

        try {

            JFileChooser choose = new javax.swing.JFileChooser(new File("C://VISITANTES//identificaciones"));
            choose.setAcceptAllFileFilterUsed(false);
            FileFilter Filtro1 = new FileNameExtensionFilter("JPG file", "jpg");
            FileFilter Filtro2 = new FileNameExtensionFilter("PNG file", "png");
            choose.setFileFilter(Filtro1);
            choose.addChoosableFileFilter(Filtro2);
            choose.showOpenDialog(null);
            File archivo = choose.getSelectedFile();
            String filename = archivo.getAbsolutePath();

            rut3.setText(filename.replace("\\", "//"));
            String Ruta = rut3.getText();
            ImageIcon img = new ImageIcon(Ruta);
            l_ifea.setIcon(new ImageIcon(img.getImage().getScaledInstance(400, 180, Image.SCALE_DEFAULT)));

        } catch (Exception e) {
            System.out.println(e);
        }

    }
    /**
     * Same as seleccionarIdentificacion but for the lower box: the path goes into rut5 and is
     * later moved to the name ending in t.jpg.
     */
    public void seleccionarIdentificacion2() {

        try {

            JFileChooser choose = new javax.swing.JFileChooser(new File("C://VISITANTES//identificaciones"));
            choose.setAcceptAllFileFilterUsed(false);
            FileFilter Filtro1 = new FileNameExtensionFilter("JPG file", "jpg");
            FileFilter Filtro2 = new FileNameExtensionFilter("PNG file", "png");
            choose.setFileFilter(Filtro1);
            choose.addChoosableFileFilter(Filtro2);
            choose.showOpenDialog(null);
            File archivo = choose.getSelectedFile();
            String filename = archivo.getAbsolutePath();

            rut5.setText(filename.replace("\\", "//"));
            String Ruta = rut5.getText();
            ImageIcon img = new ImageIcon(Ruta);
            l_ifeb.setIcon(new ImageIcon(img.getImage().getScaledInstance(400, 180, Image.SCALE_DEFAULT)));

        } catch (Exception e) {
            System.out.println(e);
        }

    }

    /**
     * Same chooser for the visitor photo: the path goes into rut, the preview fills the 190x190
     * box, and the file is later moved to fotos under the visitor name.
     */
    public void seleccionarFoto() {

        try {

            JFileChooser choose = new javax.swing.JFileChooser(new File("C://VISITANTES//fotos"));
            choose.setAcceptAllFileFilterUsed(false);
            FileFilter Filtro1 = new FileNameExtensionFilter("JPG file", "jpg");
            FileFilter Filtro2 = new FileNameExtensionFilter("PNG file", "png");
            choose.setFileFilter(Filtro1);
            choose.addChoosableFileFilter(Filtro2);
            choose.showOpenDialog(null);
            File archivo = choose.getSelectedFile();
            String filename = archivo.getAbsolutePath();

            rut.setText(filename.replace("\\", "//"));
            String Ruta = rut.getText();
            ImageIcon img = new ImageIcon(Ruta);
            lbfoto.setIcon(new ImageIcon(img.getImage().getScaledInstance(190, 190, Image.SCALE_DEFAULT)));

        } catch (Exception e) {
            System.out.println(e);
        }

    }
    /**
     * True only when the file name, joined to the folder and fully resolved, lands directly inside
     * that folder. ANA.jpg under fotos has fotos as its parent and passes; ..\ANA.jpg resolves to
     * the parent of fotos and A\B.jpg to a subfolder, so both fail. An IOException while resolving
     * also counts as outside.
     */
    private boolean dentroDeCarpeta(String carpeta, String archivo) {
        try {
            File base = new File(carpeta).getCanonicalFile();
            File destino = new File(base, archivo).getCanonicalFile();
            return base.equals(destino.getParentFile());
        } catch (IOException ex) {
            return false;
        }
    }

    /**
     * Checks the same three names that Registrar and Renombrar_fichero build, so a single refused
     * name stops a new entry before any row is written or file moved.
     */
    private boolean nombreValido(String nom) {
        return dentroDeCarpeta("C://VISITANTES//fotos", nom + ".jpg")
                && dentroDeCarpeta("C://VISITANTES//identificaciones", nom + "f.jpg")
                && dentroDeCarpeta("C://VISITANTES//identificaciones", nom + "t.jpg");
    }

    /**
     * Runs after the row has been written; a refused name shows a message and moves nothing, while
     * the saved row stays.
     */
    public void Renombrar_fichero(){
        String nom= tfnombre.getText();
        if (!nombreValido(nom)) {
            JOptionPane.showMessageDialog(null, "Nombre de visitante no valido");
            return;
        }
        try {
            
            // Moves each chosen file to its name-based destination: rut to rut2, rut3 to rut4 and
            // rut5 to rut6. renameTo signals failure by returning false rather than throwing, so a
            // file that was never chosen simply stays where it is.
            File archivo = new File(rut.getText());
            archivo.renameTo(new File(rut2.getText()));

            File archivo2 = new File(rut3.getText());
            archivo2.renameTo(new File(rut4.getText()));

            File archivo3 = new File(rut5.getText());
            archivo3.renameTo(new File(rut6.getText()));
            BufferedImage img = null;
            try {
            // Reads the photo from its new name, so the renames must come first. If the read
            // fails, img stays null and the resize below fails into the outer catch, which shows
            // the message.
            img = ImageIO.read(new File("C:\\VISITANTES\\fotos\\"+nom+".jpg"));
        } catch (IOException ex) {
            Logger.getLogger(Capu_1.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        // FIT_EXACT forces exactly 80 by 95 pixels whatever the original proportions, and the
        // result overwrites the photo file; this small copy is the image CrearPDF later places on
        // the ticket.
        BufferedImage scaledImg = Scalr.resize(img, Scalr.Mode.FIT_EXACT, 
                80, 95);
        File destFile = new File("C:\\VISITANTES\\fotos\\"+nom+".jpg");
        try {
			ImageIO.write(scaledImg, "jpg", destFile);
		} catch (IOException ex) {
			Logger.getLogger(Capu_1.class.getName()).log(Level.SEVERE, null, ex);
		}
        
        try {
            img = ImageIO.read(new File("C:\\VISITANTES\\identificaciones\\"+nom+"f.jpg"));
        } catch (IOException ex) {
            Logger.getLogger(Capu_1.class.getName()).log(Level.SEVERE, null, ex);}
        
        try {
            img = ImageIO.read(new File("C:\\VISITANTES\\identificaciones\\"+nom+"t.jpg"));
        } catch (IOException ex) {
            Logger.getLogger(Capu_1.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        System.out.println("Done resizing");
            

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }
    /**
     * Writes the visit ticket to C:\VISITANTES\Image.pdf, after first showing a summary dialog
     * with the photo. That dialog is modal, so the file is written only once it is dismissed, and
     * Registrar's print command waits for the whole call. nom is the visitor, prov the supplier
     * entry, vis the nave, cue the account, emp the area and cod the asterisk-wrapped folio.
     */
    public void CrearPDF(String nom,String prov,String vis,String cue,String emp,String cod) {
        String sep="*******************************";
        JOptionPane.showMessageDialog(null,prov+"\n"+sep+"\n"+vis+"\n"+emp,""+cbdepartamentos1.getSelectedItem()+"",JOptionPane.INFORMATION_MESSAGE,new ImageIcon("C:\\VISITANTES\\fotos\\"+tfnombre.getText()+".jpg"));
        
        // The page is 280 by 180 points with margins of 2 left, 19 right, 3 top and 1 bottom. The
        // photo is fixed at 30,52 measured from the lower left, while the text lines flow down the
        // page, most of them right-aligned.
        Rectangle pagesize = new Rectangle(280, 180);
        Document document = new Document(pagesize, 2, 19, 3, 1);
        try {
            Date now = new Date(System.currentTimeMillis());
            SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat hour = new SimpleDateFormat("HH:mm:ss");
            // jLabel17 is a hidden background label; its text is reused to carry today's date into
            // the date line of the ticket.
            jLabel17.setText(date.format(now));
            // Opening the output stream replaces any earlier ticket, so each save overwrites the
            // single file that the print command reads.
            PdfWriter.getInstance(document, new FileOutputStream("C:\\VISITANTES\\Image.pdf"));
             document.open();
             String imageUrl = "C:\\VISITANTES\\fotos\\"+tfnombre.getText()+".jpg";
             com.itextpdf.text.Image image2 = com.itextpdf.text.Image.getInstance(imageUrl);
             image2.setAbsolutePosition(30, 52);
             
              document.add(image2);
             Font fuente=FontFactory.getFont("arial",10);
             // The font file is registered under the alias bar before the size 29 font is
             // requested by that alias; the other lines use the arial font name at 10 points.
             FontFactory.register("C:\\VISITANTES\\3OF9_NEW.ttf", "bar");
            Font fuent=FontFactory.getFont("bar", 29);
            fuent.getBaseFont();
            
            // The header line is the visitor type chosen in cbdepartamentos1, followed by a dashed
            // rule and then the detail lines.
            Paragraph Parrac = new Paragraph(""+cbdepartamentos1.getSelectedItem().toString()+"",fuente);
            Parrac.setAlignment(Element.ALIGN_CENTER);
            document.add(Parrac);
            Paragraph Parras = new Paragraph("-------------------------------------------------------------------", fuente);
            Parras.setAlignment(Element.ALIGN_RIGHT); 
            document.add(Parras);
            c=new Chunk(nom, fuente);
            Paragraph Parra = new Paragraph(nom, fuente);

            Parra.setAlignment(Element.ALIGN_RIGHT);
            document.add(Parra);
            c=new Chunk(prov, fuente);
            Paragraph Parra1 = new Paragraph(prov, fuente);
            Parra1.setAlignment(Element.ALIGN_RIGHT);
            document.add(Parra1);
            Paragraph Parra3 = new Paragraph("NAVE: "+vis, fuente);
            Parra3.setAlignment(Element.ALIGN_RIGHT);
            document.add(Parra3);
            Paragraph Parra6 = new Paragraph("CUENTA: "+cue, fuente);
            Parra6.setAlignment(Element.ALIGN_RIGHT);
            document.add(Parra6);
            c=new Chunk(emp, fuente);
            Paragraph Parra4 = new Paragraph("DEPARTAMENTO: "+emp, fuente);
            Parra4.setAlignment(Element.ALIGN_RIGHT);
            document.add(Parra4);
            Paragraph Parrasep = new Paragraph(jLabel17.getText(), fuente);
            Parrasep.setAlignment(Element.ALIGN_RIGHT);
            document.add(Parrasep);
            c=new Chunk(cod, fuent); 
            Paragraph Parra5 = new Paragraph(cod, fuent);
            Parra5.setAlignment(Element.ALIGN_CENTER);
            document.add(Parra5);

            document.close();

        } catch (Exception e) {
            // Any failure, such as a missing photo file, is only printed, so guardarRegistro still
            // returns true and Registrar still sends the file to print.
            e.printStackTrace();
        }
    }
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        // Replaces this window with the appointment window; anything typed here is discarded.
        new Vis_prog().setVisible(true);
        dispose();
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Clears the form including the type label, so the next save is a walk-in. The cancelar value
     * of accion lasts only until limpiar resets it to nuevo, and the Registrar and accessory
     * buttons, which Buscar2 may have disabled, are enabled again.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        tfnombre.setText("");
        cbproveedores.setSelectedIndex(0);
        cbdepartamentos.setSelectedIndex(0);
        cbdepartamentos1.setSelectedIndex(0);
        cbempresa.setSelectedIndex(0);
        cbempresa1.setSelectedIndex(0);
        jCaracteristica.setText("");
        jAsunto.setText("");
        jExtension1.setText("");
        lbfecha.setText("");
        lbhora_e.setText("");
        lbhora_s.setText("");
        jBuscar.setText("");
        l_ifea.setIcon(null);
        l_ifeb.setIcon(null);
        tvehiculos.setText("");
        tmarca.setText("");
        tmodelos.setText("");
        tcolor.setText("");
        lb_tipo.setText("");
        accion = "cancelar";
        limpiar();
        jButton2.setEnabled(true);
        jbaccesorios.setEnabled(true);
        // Hides the card list again; the check box keeps its ticked state.
        cbtarjeta.setVisible(false);
        
    }//GEN-LAST:event_jButton4ActionPerformed

    private void lbfotoMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lbfotoMouseClicked
        seleccionarFoto();
    }//GEN-LAST:event_lbfotoMouseClicked

    private void l_ifeaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_l_ifeaMouseClicked
        seleccionarIdentificacion();
    }//GEN-LAST:event_l_ifeaMouseClicked

    private void jbbuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbbuscarActionPerformed
        // Switches to exit mode before the lookup, so the next Registrar records the exit of
        // whatever visit Buscar2 loads. iden first receives the folio shown before the search.
        accion = "editar";
        accesorios = "busqueda";
        iden = tfidcaptura.getText();
        Buscar2();
    }//GEN-LAST:event_jbbuscarActionPerformed
    /**
     * Loads an existing visit by folio so its exit can be recorded. The folio typed in the dialog
     * drives the main query; tfidcaptura is set to it only when a row matches, and the later
     * queries read tfidcaptura, so with no match they use the folio that was shown before.
     */
    public void Buscar2() {
        String proveedor = "", emp = "", depto = "", trabajador = "", visitante = "", asunto = "", ife = "", foto = "", tipo = "", ifea = "", cta = "",veh="",marc="",mod="",color="";
        
        String buscar;
        buscar = JOptionPane.showInputDialog(null, "Intoduce el folio de la visita");
        try {
            sql = "";
            // This first query uses the folio already in tfidcaptura, not the one just typed; id
            // keeps its previous value when nothing matches.
            sql = "select id_captura from captura where folio=?";
            
            PreparedStatement ps = my.Conexion.prepareStatement(sql);
            ps.setString(1, tfidcaptura.getText());
            my.rs = ps.executeQuery();
            while (my.rs.next()) {
                id = my.rs.getString(1);
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }

        try {
            sql = "";
            sql = "select proveedor,empresa,temporal1,departamento,trabajador,visitante,asunto,ife,ifeb,foto,tipo,fecha,hora_e,hora_s,vehiculo,marca,modelo,color from captura where folio=?";

            PreparedStatement ps = my.Conexion.prepareStatement(sql);
            ps.setString(1, buscar);
            my.rs = ps.executeQuery();
            while (my.rs.next()) {
                tfidcaptura.setText(buscar);
                proveedor = my.rs.getString(1);
                // Parent lists are set before their children: choosing the nave rebuilds the
                // account list through llenarCuentas, and choosing the account rebuilds the area
                // list through llenarDepartamentos, so the reverse order would lose the child
                // selection. Both fillers use their own result sets, which leaves this loop's
                // my.rs intact.
                cbproveedores.setSelectedItem(proveedor);
                emp = my.rs.getString(2);
                cbempresa.setSelectedItem(emp);
                cta=my.rs.getString(3);
                cbempresa1.setSelectedItem(cta);
                depto = my.rs.getString(4);
                cbdepartamentos.setSelectedItem(depto);
                trabajador = my.rs.getString(5);
                tfnombre.setText(my.rs.getString(6));
                jAsunto.setText(my.rs.getString(7));
                ife = my.rs.getString(8);
                // The stored image paths are shown scaled to 365x161 for the identifications and
                // 200x200 for the photo.
                ImageIcon img2 = new ImageIcon(ife);

                l_ifea.setIcon(new ImageIcon(img2.getImage().getScaledInstance(365, 161, Image.SCALE_DEFAULT)));
                ifea = my.rs.getString(9);
                ImageIcon img3 = new ImageIcon(ifea);

                l_ifeb.setIcon(new ImageIcon(img3.getImage().getScaledInstance(365, 161, Image.SCALE_DEFAULT)));

                foto = my.rs.getString(10);
                ImageIcon img = new ImageIcon(foto);
                lbfoto.setIcon(new ImageIcon(img.getImage().getScaledInstance(200, 200, Image.SCALE_DEFAULT)));
                lb_tipo.setText(my.rs.getString(11));
                lbfecha.setText(my.rs.getString(12));
                lbhora_e.setText(my.rs.getString(13));
                lbhora_s.setText(my.rs.getString(14));
                tvehiculos.setText(my.rs.getString(15));
                tmarca.setText(my.rs.getString(16));
                tmodelos.setText(my.rs.getString(17));
                tcolor.setText(my.rs.getString(18));
            }
            sql = "";
            
            // Counts accessories stored under the folio now shown; a positive count is announced
            // and enables the accessory button with iden set, and zero disables the button.
            sql = "select count(id_captura) from accesorios where id_captura=?";
            
            ps = my.Conexion.prepareStatement(sql);
            ps.setString(1, tfidcaptura.getText());
            my.rs = ps.executeQuery();
            while (my.rs.next()) {
                String res = my.rs.getString(1);
                int acce;
                acce = Integer.valueOf(res);
                System.out.println(res);
                if (acce > 0) {
                    JOptionPane.showMessageDialog(null, "Este visitante tiene "+res+" accesorios \n Presionar botòn de accesorios para visualizar");
                    iden= tfidcaptura.getText();
                    jbaccesorios.setEnabled(true);
                } else {jbaccesorios.setEnabled(false);}
                
              }
            // A NULL exit time from the row arrives as null label text and is treated as empty. An
            // empty exit time keeps Registrar enabled; a recorded one disables it, so an exit
            // cannot be stored twice.
            String horasalida = lbhora_s.getText();
            {
                if (lbhora_s.getText() == null) {
                    horasalida = "";
                } else {
                    horasalida = lbhora_s.getText();
                }

            }
            if (horasalida.equals("")) {jButton2.setEnabled(true);} 
            else {jButton2.setEnabled(false); horasalida="";}
            try {
            sql = "";
            // Selects the nave again from a separate read of the same row, matched on the folio
            // now in tfidcaptura.
            sql = "select empresa from captura where folio=?";

            ps = my.Conexion.prepareStatement(sql);
            ps.setString(1, tfidcaptura.getText());
            my.rs = ps.executeQuery();
            while (my.rs.next()) {
                cbempresa.setSelectedItem(my.rs.getString(1));
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
            try {
            sql = "";
            // The stored area is offered to the visitor-type list; the selection only changes when
            // the value equals one of its fixed entries, and such a change runs llenarExtension.
            sql = "select departamento from captura where folio=?";

            ps = my.Conexion.prepareStatement(sql);
            ps.setString(1, tfidcaptura.getText());
            my.rs = ps.executeQuery();
            while (my.rs.next()) {
                cbdepartamentos1.setSelectedItem(my.rs.getString(1));
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
            try {

            
            sql = "";
            // Loads the authorizing person stored for the visit into jCaracteristica.
            sql = "select trabajador from captura where folio=?";

            ps = my.Conexion.prepareStatement(sql);
            ps.setString(1, tfidcaptura.getText());
            my.rs = ps.executeQuery();
            while (my.rs.next()) {
                jCaracteristica.setText(my.rs.getString(1));
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
            
        
        } catch (Exception ex) {
            System.out.println(ex);
        }
        
        

    }

    private void cbempresaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cbempresaItemStateChanged
        
        // Swing reports both the deselected and the newly selected item, so each change of nave
        // runs llenarCuentas twice.
        llenarCuentas();
        
    }//GEN-LAST:event_cbempresaItemStateChanged

    private void cbempresaPopupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {//GEN-FIRST:event_cbempresaPopupMenuWillBecomeInvisible
        
    }//GEN-LAST:event_cbempresaPopupMenuWillBecomeInvisible

    private void cbempresaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbempresaActionPerformed

    }//GEN-LAST:event_cbempresaActionPerformed

    private void cbdepartamentos1ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cbdepartamentos1ItemStateChanged
        // Each change of visitor type looks up the extensions again, twice per change for the same
        // deselect and select reason.
        llenarExtension();
    }//GEN-LAST:event_cbdepartamentos1ItemStateChanged
    /**
     * Looks up two extensions in departamentos by the visitor-type selection and the nave, keeping
     * the last row's values. With no row, ext1 and ext2 keep the values of the previous lookup and
     * are shown again.
     */
    public void llenarExtension(){
        try {
            sql = "select extension1,extension2 from departamentos where departamento=? and telefono=?";

            PreparedStatement ps = my.Conexion.prepareStatement(sql);
            ps.setString(1, cbdepartamentos1.getSelectedItem().toString());
            ps.setString(2, cbempresa.getSelectedItem().toString());
            my.rs = ps.executeQuery();
            while (my.rs.next()) {
                ext1 = my.rs.getString(1);
                ext2 = my.rs.getString(2);
            }
            jExtension1.setText(ext1);
            jExtension2.setText(ext2);
        } catch (Exception ex) {
            System.out.println(ex);
        }
        
    }
    /**
     * Closing the visitor-type popup is the only place that empties the supplier name and branch
     * that guardarRegistro appends to, along with empresa and sucursal.
     */
    private void cbdepartamentos1PopupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {//GEN-FIRST:event_cbdepartamentos1PopupMenuWillBecomeInvisible
        empresa = "";
        sucursal ="";
        nombreproveedor = "";
        provsucursal = "";
    }//GEN-LAST:event_cbdepartamentos1PopupMenuWillBecomeInvisible

    private void l_ifebMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_l_ifebMouseClicked
       seleccionarIdentificacion2();
    }//GEN-LAST:event_l_ifebMouseClicked

    private void jbagregarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbagregarActionPerformed
        // Records that Agregar was used, then opens the supplier window with this frame as its
        // owner.
        clikagregar=1;
        Proveedores2 n=new Proveedores2(this,true);
        n.setVisible(true);
    }//GEN-LAST:event_jbagregarActionPerformed

    private void jbaccesoriosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbaccesoriosActionPerformed
        // Publishes the current folio in static iden before opening the accessory window owned by
        // this frame.
        iden = tfidcaptura.getText();
        accesorio accesorio=new accesorio(this,true);
        accesorio.setVisible(true);
    }//GEN-LAST:event_jbaccesoriosActionPerformed

    private void jCaracteristicaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jCaracteristicaKeyTyped
        if (jCaracteristica.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        // Same upper-casing scheme, applied to the authorizing person field.
        jCaracteristica.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                String texto = jCaracteristica.getText().toUpperCase();
                jCaracteristica.setText(texto);
                repaint();
            }
        });
    }//GEN-LAST:event_jCaracteristicaKeyTyped

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        // Replaces this window with the visit status window.
        new Consul_Visitas().setVisible(true);
        dispose();
    }//GEN-LAST:event_jButton5ActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Starts a new entry for a returning visitor: earlier visits are looked up by the name in
        // the search field and their stored images are shown. The text goes to LIKE as typed, just
        // as in the Programada lookup.
        String nombre = jBuscar.getText();
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
        lb_fechahoy.setText(date.format(now));
        sql = "";
        // Only earlier visits that have all three image paths qualify. The last matching row
        // supplies the images and name; with none, the name is left empty, not an earlier one.
        sql = "select distinct visitante,ife,ifeb,foto from captura where visitante like ? and ife is not null and ifeb is not null and foto is not null";
        try {
            PreparedStatement ps = my.Conexion.prepareStatement(sql);
            ps.setString(1, nombre);
            my.rs = ps.executeQuery();
            visi = null;
            while (my.rs.next()) {
                visi = my.rs.getString(1);
                String ifea = my.rs.getString(2);
                ImageIcon img2 = new ImageIcon(ifea);
                l_ifea.setIcon(new ImageIcon(img2.getImage().getScaledInstance(400, 180, Image.SCALE_DEFAULT)));
                String ifeb = my.rs.getString(3);
                ImageIcon img3 = new ImageIcon(ifeb);
                l_ifeb.setIcon(new ImageIcon(img3.getImage().getScaledInstance(400, 180, Image.SCALE_DEFAULT)));
                foto = my.rs.getString(4);
                ImageIcon img4 = new ImageIcon(foto);
                lbfoto.setIcon(new ImageIcon(img4.getImage().getScaledInstance(200, 200, Image.SCALE_DEFAULT)));
            }
            tfnombre.setText(visi);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error: " + ex);
        }
        // A new folio and accion nuevo are set whether or not a match was found, so Registrar
        // treats the form as a new entry.
        generarfolio();
        accion = "nuevo";
    }//GEN-LAST:event_jButton1ActionPerformed

    private void formWindowActivated(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowActivated
    }//GEN-LAST:event_formWindowActivated

    private void cbempresa1ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cbempresa1ItemStateChanged
        // Each change of account refills the area list, twice per change because both deselect and
        // select are reported.
        llenarDepartamentos();
    }//GEN-LAST:event_cbempresa1ItemStateChanged

    private void cbempresa1PopupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {//GEN-FIRST:event_cbempresa1PopupMenuWillBecomeInvisible
        
    }//GEN-LAST:event_cbempresa1PopupMenuWillBecomeInvisible

    private void cbempresa1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbempresa1ActionPerformed
        
        
    }//GEN-LAST:event_cbempresa1ActionPerformed

    private void cbdepartamentosItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cbdepartamentosItemStateChanged
       
    }//GEN-LAST:event_cbdepartamentosItemStateChanged

    private void cbdepartamentosPopupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {//GEN-FIRST:event_cbdepartamentosPopupMenuWillBecomeInvisible
        
    }//GEN-LAST:event_cbdepartamentosPopupMenuWillBecomeInvisible

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        // Replaces this window with the accounts catalog window.
        new Cat_Cuentas().setVisible(true);
        dispose();
    }//GEN-LAST:event_jButton7ActionPerformed

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        // Replaces this window with the cards catalog window.
        new Cat_Tarjetas().setVisible(true);
        dispose();
    }//GEN-LAST:event_jButton8ActionPerformed

    private void JAcActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_JAcActionPerformed
       
        
    }//GEN-LAST:event_JAcActionPerformed
/**
 * Fills the card list with active cards in order after a placeholder at index 0; as in
 * llenarProveedores, a failing query leaves the list as it was and is only printed.
 */
public void llenarTarjetas() {
        DefaultComboBoxModel llenarproveedores = new DefaultComboBoxModel<>();
        try {
            sql="";
            sql = "select tarjeta from tarjetas where status=1 order by tarjeta asc";
            my.rs = my.conexion.executeQuery(sql);
            cbtarjeta.removeAllItems();
            cbtarjeta.addItem("Seleccione una Tarjeta");
            while (my.rs.next()) {
                cbtarjeta.addItem(my.rs.getString(1));
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    private void JAcItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_JAcItemStateChanged
        // Ticking the box shows the card list; unticking leaves it shown, and only Cancelar hides
        // it again.
        if (JAc.isSelected()) {
            cbtarjeta.setVisible(true);
        }
    }//GEN-LAST:event_JAcItemStateChanged

    private void cbtarjetaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cbtarjetaItemStateChanged
        
    }//GEN-LAST:event_cbtarjetaItemStateChanged

    private void cbtarjetaPopupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {//GEN-FIRST:event_cbtarjetaPopupMenuWillBecomeInvisible
        
    }//GEN-LAST:event_cbtarjetaPopupMenuWillBecomeInvisible

    private void cbtarjetaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbtarjetaActionPerformed
        
    }//GEN-LAST:event_cbtarjetaActionPerformed

    private void tvehiculosKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tvehiculosKeyTyped
        if (tvehiculos.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        // Same upper-casing scheme, applied to the vehicle field.
        tvehiculos.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                String texto = tvehiculos.getText().toUpperCase();
                tvehiculos.setText(texto);
                repaint();
            }
        });
    }//GEN-LAST:event_tvehiculosKeyTyped

    private void tmarcaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tmarcaKeyTyped
        if (tmarca.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        // Same upper-casing scheme, applied to the brand field.
        tmarca.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                String texto = tmarca.getText().toUpperCase();
                tmarca.setText(texto);
                repaint();
            }
        });
    }//GEN-LAST:event_tmarcaKeyTyped

    private void tmodelosKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tmodelosKeyTyped
        if (tmodelos.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        // Same upper-casing scheme, applied to the model field.
        tmodelos.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                String texto = tmodelos.getText().toUpperCase();
                tmodelos.setText(texto);
                repaint();
            }
        });
    }//GEN-LAST:event_tmodelosKeyTyped

    private void tcolorKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tcolorKeyTyped
        if (tcolor.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        // Same upper-casing scheme, applied to the color field.
        tcolor.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                String texto = tcolor.getText().toUpperCase();
                tcolor.setText(texto);
                repaint();
            }
        });
    }//GEN-LAST:event_tcolorKeyTyped
    /**
     * Appends active naves after the placeholder set in initComponents. The constructor calls it
     * once; it never clears the list, so each further call would add every nave again.
     */
    public void llenarEmpresas() {

        try {
            sql = "select empresa from empresas where status=1";

            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                cbempresa.addItem(my.rs.getString(1));
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    /**
     * Builds a fresh area list for the chosen account with a placeholder first, using a local
     * result set so it can run from a combo event while another read of my.rs is in progress. The
     * model is installed inside the loop, so an account with no active areas leaves the previous
     * list in place.
     */
    public void llenarDepartamentos() {

        DefaultComboBoxModel llenardpto = new DefaultComboBoxModel<>();
        try {
            System.out.println(cbempresa1.getSelectedItem().toString());
            sql = "select departamento from departamentos where telefono=? and status=1";

            PreparedStatement ps = my.Conexion.prepareStatement(sql);
            ps.setString(1, cbempresa1.getSelectedItem().toString());
            java.sql.ResultSet rs = ps.executeQuery();
            llenardpto.removeAllElements();
            llenardpto.addElement("Seleccione un Departamento");
            while (rs.next()) {
                llenardpto.addElement(rs.getObject("departamento"));
                cbdepartamentos.setModel(llenardpto);
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    /**
     * Builds a fresh account list for the chosen nave in the same way as llenarDepartamentos; a
     * nave with no active accounts leaves the previous account list in place.
     */
    public void llenarCuentas() {

        DefaultComboBoxModel llenardpto = new DefaultComboBoxModel<>();
        try {
            System.out.println(cbempresa.getSelectedItem().toString());
            sql = "";
            sql = "select cuenta from cuentas where nave=? and status=1";

            PreparedStatement ps = my.Conexion.prepareStatement(sql);
            ps.setString(1, cbempresa.getSelectedItem().toString());
            java.sql.ResultSet rs = ps.executeQuery();
            llenardpto.removeAllElements();
            llenardpto.addElement("Seleccione una Cuenta");
            while (rs.next()) {
                llenardpto.addElement(rs.getObject("cuenta"));
                cbempresa1.setModel(llenardpto);
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox JAc;
    private javax.swing.JComboBox cbdepartamentos;
    private javax.swing.JComboBox cbdepartamentos1;
    private javax.swing.JComboBox cbempresa;
    private javax.swing.JComboBox cbempresa1;
    private javax.swing.JComboBox cbproveedores;
    private javax.swing.JComboBox cbtarjeta;
    private javax.swing.JTextArea jAsunto;
    private javax.swing.JTextField jBuscar;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JTextField jCaracteristica;
    private javax.swing.JTextField jExtension1;
    private javax.swing.JTextField jExtension2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JButton jbaccesorios;
    private javax.swing.JButton jbagregar;
    private javax.swing.JButton jbbuscar;
    private javax.swing.JLabel l_ifea;
    private javax.swing.JLabel l_ifeb;
    private javax.swing.JLabel lb_fechahoy;
    private javax.swing.JLabel lb_id;
    private javax.swing.JLabel lb_tipo;
    private javax.swing.JLabel lbfecha;
    private javax.swing.JLabel lbfoto;
    private javax.swing.JLabel lbhora_e;
    private javax.swing.JLabel lbhora_s;
    private javax.swing.JLabel nomusu;
    /**
     * Hidden path holders: rut, rut3 and rut5 hold the files chosen for the photo and the two
     * identification images, and rut2, rut4 and rut6 the name-based destinations they are moved
     * to.
     */
    private javax.swing.JTextField rut;
    private javax.swing.JTextField rut2;
    private javax.swing.JTextField rut3;
    private javax.swing.JTextField rut4;
    private javax.swing.JTextField rut5;
    private javax.swing.JTextField rut6;
    private javax.swing.JTextField tcolor;
    private javax.swing.JTextField tfidcaptura;
    private javax.swing.JTextField tfnombre;
    private javax.swing.JTextField tmarca;
    private javax.swing.JTextField tmodelos;
    private javax.swing.JTextField tvehiculos;
    // End of variables declaration//GEN-END:variables

    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        try {
            // Nimbus is applied when installed; otherwise the default look stays, and any failure
            // to set it is only logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Capu_1.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Capu_1.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Capu_1.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Capu_1.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
      
        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The frame is built on the event dispatch thread, and building it also opens the
                // database connection and runs the list queries.
                new Capu_1().setVisible(true);
            }
        });
    }

}
