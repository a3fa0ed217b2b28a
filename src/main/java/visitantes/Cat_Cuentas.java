/*
 * Swing window for keeping the cuentas table: it lists the rows in a JTable and lets the user add,
 * edit, delete, search and bulk-import them from a comma-separated file. The constructor calls
 * ConectarMySql once for each line of a text file, builds the widgets and loads the table.
 * Clicking a row copies its columns into the form. Each button reads the form or the shared cla,
 * nom, dir, tel and est fields, runs a parameterized statement through the shared MySqlConexion,
 * then calls Actualizar to rebuild the table model from a fresh select. The search box filters the
 * current model on the column picked in the combo box, and closing the window opens the main menu
 * instead of exiting.
 */
package visitantes;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.RowFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import mysql.MySqlConexion;

public class Cat_Cuentas extends javax.swing.JFrame {

    /**
     * Shared connection holder used by every query in this window; its Conexion field runs the
     * statements and its rs and conexion fields are used by Id.
     */
    MySqlConexion my = new MySqlConexion();
    String consulta = null;
    boolean excepcion = false;
    static String server;

    /**
     * cla, nom, dir, tel and est carry the form values from the MODIFICAR and ELIMINAR handlers
     * into Modificar and Eliminar, which bind these fields rather than reading the text boxes
     * themselves.
     */
    public String cla;
    public String nom;
    public String dir;
    public String pi;
    public String tel;
    public String b;
    public String id;
    /**
     * 1 when the Activo box is checked, 0 otherwise; recomputed just before each insert or update,
     * so a stale value is never bound.
     */
    public int est;
    /**
     * Model column the search filters on, mapped from the combo index: ID gives 0, Empresa gives
     * 1, Estatus gives 4.
     */
    public int fil_emp;
    /**
     * Status of the last clicked row, parsed from its STATUS cell; 1 means active.
     */
    public int bb;
    /**
     * Numeric part of the next key, built by Id from the highest numeracion plus one.
     */
    public int f;
    /**
     * Result set of the last Actualizar query, kept on the window.
     */
    public ResultSet rs;
    /**
     * Activo state as it was when a row was clicked, read before that row's own status replaces
     * the checkbox.
     */
    public boolean est1;
    public static int visualizar;
    public static int agregar;
    public static int actualizar;
    public static int borrar;

    String sql = null;
    /**
     * Row sorter over the current table model; rebuilt by the search box on each keystroke and
     * used by filtro to apply the regex filter.
     */
    public TableRowSorter trsfiltro;
    private javax.swing.JCheckBox JAc;
    private javax.swing.JTextField JClave;
    private javax.swing.JTextField JDireccion;
    private javax.swing.JComboBox JEmp;
    private javax.swing.JTextField JNombre;
    private javax.swing.JTextField JTelefono;
    private javax.swing.JTable Tabla1;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel55;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JTextField jObs;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextField jTextField1;

    public Cat_Cuentas() {

        //ip de donde se conectara a la base de datos
        //se toma la ruta de donde se obtiene y el usuario y contraseña de la base de datos
        try {

            // The file is read line by line and every line is handed to ConectarMySql with the
            // database name, so a file with several lines makes one call per line; a missing or
            // unreadable file goes to the catch below.
            BufferedReader bf = new BufferedReader(new FileReader("C:\\VISITANTES\\complementos\\ip.txt"));
            String sCadena;
            while ((sCadena = bf.readLine()) != null) {

                System.out.println(sCadena);
                String ip = sCadena;

                my.ConectarMySql("db_visitantes", ip);

            }
            bf.close();

        } catch (Exception ex) {

            // The error is only shown: construction goes on, the widgets are built and Actualizar
            // still runs.
            JOptionPane.showMessageDialog(null, "Error de conexion" + ex);
        }

        this.setResizable(false);
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
        setIconImage(icon);
        
        // The widgets must exist before Cambiar, Actualizar and the label calls below touch them,
        // so this call has to stay ahead of them.
        initComponents();
        Cambiar();//impide que se cierren todas las ventanas de golpe
        setLocationRelativeTo(null);
        // First load of the table, replacing the placeholder model set in initComponents.
        Actualizar();
        jLabel13.setVisible(false);
        
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        // The small logo placed on jLabel12 by initComponents is replaced here by an image read
        // from a fixed disk path and scaled to 200 by 90 pixels.
        String logos = "C:\\VISITANTES\\VisitantesDemo\\src\\imagenes\\Temps_Negro.png";
        Image image = toolkit.getImage(logos);
        Image scaledImage = image.getScaledInstance(200, 90, Image.SCALE_DEFAULT);
        ImageIcon icono = new ImageIcon(scaledImage);
        jLabel12.setIcon(icono);


    }

 
    /**
     * Builds every widget with absolute bounds on a null layout, so moving or resizing one means
     * editing its setBounds; each listener only forwards to a handler method below.
     */
    private void initComponents() {

        jLabel2 = new javax.swing.JLabel();
        JClave = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jLabel55 = new javax.swing.JLabel();
        JNombre = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jObs = new javax.swing.JTextField();
        JDireccion = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        JAc = new javax.swing.JCheckBox();
        jLabel6 = new javax.swing.JLabel();
        JTelefono = new javax.swing.JTextField();
        jTextField1 = new javax.swing.JTextField();
        JEmp = new javax.swing.JComboBox<>();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        Tabla1 = new javax.swing.JTable();
        jButton6 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jButton3 = new javax.swing.JButton();
        jLabel17 = new javax.swing.JLabel();

        setTitle("Catalogo de empresas");
        setMinimumSize(new java.awt.Dimension(1267, 650));
        // With a null layout nothing is arranged automatically; each component is shown only where
        // its setBounds puts it.
        getContentPane().setLayout(null);

        jLabel2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel2.setText("Clave:");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(130, 110, 70, 19);

        JClave.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // Clave is never enabled in this class; its text comes only from Id or from a clicked row.
        JClave.setEnabled(false);
        JClave.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                JClaveKeyTyped(evt);
            }
        });
        getContentPane().add(JClave);
        JClave.setBounds(220, 100, 70, 25);

        jLabel3.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel3.setText("Depto:");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(120, 150, 80, 19);

        jLabel55.setFont(new java.awt.Font("Century Gothic", 3, 18)); // NOI18N
        jLabel55.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel55.setText("www.empresa.example");
        jLabel55.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel55MouseClicked(evt);
            }
        });
        getContentPane().add(jLabel55);
        jLabel55.setBounds(950, 570, 214, 23);

        JNombre.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        JNombre.setEnabled(false);
        JNombre.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                JNombreKeyTyped(evt);
            }
        });
        getContentPane().add(JNombre);
        JNombre.setBounds(220, 140, 220, 25);

        jLabel4.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel4.setText("Calle:");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(130, 190, 90, 19);

        jObs.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jObs.setEnabled(false);
        getContentPane().add(jObs);
        jObs.setBounds(220, 310, 220, 25);

        JDireccion.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        JDireccion.setEnabled(false);
        JDireccion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                JDireccionKeyTyped(evt);
            }
        });
        getContentPane().add(JDireccion);
        JDireccion.setBounds(220, 180, 220, 25);

        jLabel1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel1.setText("Observaciones:");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(70, 310, 106, 19);

        jLabel7.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel7.setText("Estatus:");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(120, 270, 60, 19);

        JAc.setBackground(new java.awt.Color(204, 204, 204));
        JAc.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        JAc.setSelected(true);
        JAc.setText("Activo");
        JAc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JAcActionPerformed(evt);
            }
        });
        getContentPane().add(JAc);
        JAc.setBounds(220, 270, 69, 27);

        jLabel6.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel6.setText("Telefono:");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(110, 230, 80, 19);

        JTelefono.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        JTelefono.setEnabled(false);
        JTelefono.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                JTelefonoKeyTyped(evt);
            }
        });
        getContentPane().add(JTelefono);
        JTelefono.setBounds(220, 230, 130, 25);

        jTextField1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextField1KeyTyped(evt);
            }
        });
        getContentPane().add(jTextField1);
        jTextField1.setBounds(520, 140, 170, 30);

        JEmp.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // The order of these items matters: jTextField1KeyTyped maps index 0, 1 and 2 to model
        // columns 0, 1 and 4.
        JEmp.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"ID", "Empresa", "Estatus"}));
        JEmp.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                JEmpMouseClicked(evt);
            }
        });
        JEmp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JEmpActionPerformed(evt);
            }
        });
        getContentPane().add(JEmp);
        JEmp.setBounds(720, 140, 150, 30);

        jLabel9.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel9.setText("Busqueda");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(570, 100, 170, 30);

        jLabel10.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel10.setText("Elija el filtro para buscar:");
        getContentPane().add(jLabel10);
        jLabel10.setBounds(700, 100, 180, 20);

        Tabla1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // Placeholder four-column model; Actualizar replaces it with the five real columns before
        // the window is shown.
        Tabla1.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        Tabla1.setCellSelectionEnabled(true);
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
        jScrollPane1.setBounds(90, 340, 900, 220);

        jButton6.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton6.setText("AGREGAR");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton6);
        jButton6.setBounds(1050, 130, 130, 37);

        jButton2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton2.setText("GUARDAR");
        jButton2.setMinimumSize(new java.awt.Dimension(256, 256));
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(1050, 190, 130, 37);

        jButton4.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton4.setText("MODIFICAR");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4);
        jButton4.setBounds(1050, 250, 130, 37);

        jButton5.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton5.setText("ELIMINAR");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton5);
        jButton5.setBounds(1050, 310, 130, 37);

        jButton1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton1.setText("CANCELAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(1050, 370, 130, 37);

        jLabel11.setEnabled(false);
        getContentPane().add(jLabel11);
        jLabel11.setBounds(640, 240, 60, 50);

        // This icon is overwritten in the constructor by the scaled logo.
        jLabel12.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/Logo Pequeño.jpg"))); // NOI18N
        getContentPane().add(jLabel12);
        jLabel12.setBounds(1030, 10, 200, 100);

        jLabel13.setText("jLabel4");
        getContentPane().add(jLabel13);
        jLabel13.setBounds(30, 430, 270, 14);

        jButton3.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton3.setText("IMPORTACIÓN");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3);
        jButton3.setBounds(860, 300, 130, 27);

        // Full-window background added last; with a null layout, components added earlier are
        // painted over it, so any new widget must be added before this label to stay visible.
        jLabel17.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/fondoV.jpg"))); // NOI18N
        jLabel17.setText("jLabel17");
        getContentPane().add(jLabel17);
        jLabel17.setBounds(10, 0, 1270, 660);

        pack();
        setLocationRelativeTo(null);
    }

    /**
     * initComponents gives the field exactly one key listener, so a count above one means the
     * uppercase listener already exists; without this check every keystroke would stack another
     * listener.
     */
    private void JClaveKeyTyped(java.awt.event.KeyEvent evt) {
         if (JClave.getKeyListeners().length > 1) {
             return; // el oyente de mayusculas ya se agrego con la primera tecla
         }
         // From then on each key release rewrites the whole text in upper case, so typing "ab"
         // leaves "AB" in the field.
         JClave.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                
                String cadena = JClave.getText().toUpperCase();
                JClave.setText(cadena);
                repaint();
            }
        });
    }

    /**
     * Same one-time setup as the Clave handler: the first keystroke adds a listener that
     * uppercases the Depto text on each key release.
     */
    private void JNombreKeyTyped(java.awt.event.KeyEvent evt) {
        if (JNombre.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        JNombre.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                
                String cadena = JNombre.getText().toUpperCase();
                JNombre.setText(cadena);
                repaint();
            }
        });
    }

    /**
     * Same one-time setup, uppercasing the Calle text on each key release.
     */
    private void JDireccionKeyTyped(java.awt.event.KeyEvent evt) {
        if (JDireccion.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        JDireccion.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                
                String cadena = JDireccion.getText().toUpperCase();
                JDireccion.setText(cadena);
                repaint();
            }
        });
    }

    private void JAcActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Same one-time setup, also applied to the phone field, so any letters typed there become
     * upper case.
     */
    private void JTelefonoKeyTyped(java.awt.event.KeyEvent evt) {
         if (JTelefono.getKeyListeners().length > 1) {
             return; // el oyente de mayusculas ya se agrego con la primera tecla
         }
         JTelefono.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                
                String cadena = JTelefono.getText().toUpperCase();
                JTelefono.setText(cadena);
                repaint();
            }
        });
    }

    /**
     * Runs on every keystroke in the search box, before that key is released, so the sorter built
     * here is the one filtro uses when the release listener fires.
     */
    private void jTextField1KeyTyped(java.awt.event.KeyEvent evt) {

                // Example: with Estatus selected (index 2) the filter uses model column 4, the
                // STATUS column that Actualizar builds; ID and Empresa keep columns 0 and 1.
                fil_emp = JEmp.getSelectedIndex();
                if (fil_emp == 0) {
                    fil_emp = 0;
                } else if (fil_emp == 1) {
                    fil_emp = 1;
                } else if (fil_emp == 2) {
                    fil_emp = 4;
                }
                // The listener is added on the first keystroke only, while trsfiltro is still null,
                // and serves every later one.
                if (trsfiltro == null) {
                jTextField1.addKeyListener(new KeyAdapter() {
                    @Override
                    public void keyReleased(KeyEvent e) {
                        
                        // The search text is uppercased before filtering, which matches the
                        // uppercase values the form fields produce.
                        String cadena = jTextField1.getText().toUpperCase();
                        jTextField1.setText(cadena);
                        repaint();
                        try {
                            filtro();
                        } catch (SQLException ex) {
                            Logger.getLogger(Cat_Empresa.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                });
                }
                // A fresh sorter is made on each keystroke because Actualizar swaps in a new model
                // and clears the table's sorter, so an older sorter would still point at the old
                // model.
                trsfiltro = new TableRowSorter(Tabla1.getModel());
                Tabla1.setRowSorter(trsfiltro);

    }

    private void JEmpMouseClicked(java.awt.event.MouseEvent evt) {

    }

    private void JEmpActionPerformed(java.awt.event.ActionEvent evt) {
      
    }

    /**
     * Loads the clicked row into the form and enables its editable fields; Clave is filled but
     * stays locked, since it identifies the record for MODIFICAR and ELIMINAR.
     */
    private void Tabla1MouseClicked(java.awt.event.MouseEvent evt) {
        JNombre.setEnabled(true);
        JDireccion.setEnabled(true);
        JTelefono.setEnabled(true);
        jObs.setEnabled(true);

        if (JAc.isSelected()) {
            est1 = true;
        } else {
            est1 = false;
        }

        // getSelectedRow and getValueAt both work in view indices, so the clicked row is read
        // correctly even while a filter is active; -1, with nothing selected, skips the copy.
        int datos = Tabla1.getSelectedRow();
        if (datos >= 0) {

            JClave.setText(Tabla1.getValueAt(datos, 0).toString());
            JNombre.setText(Tabla1.getValueAt(datos, 1).toString());
            JDireccion.setText(Tabla1.getValueAt(datos, 2).toString());
            JTelefono.setText(Tabla1.getValueAt(datos, 3).toString());
            // The STATUS cell is parked in the hidden jLabel11 and parsed: "1" checks Activo, any
            // other number, such as "0", clears it.
            jLabel11.setText(Tabla1.getValueAt(datos, 4).toString());
            jLabel11.setVisible(false);
            b = jLabel11.getText();
            bb = Integer.parseInt(b);
            if (bb == 1) {
                JAc.setSelected(true);
            } else {
                JAc.setSelected(false);
            }
        }
    }

    private void Tabla1MouseEntered(java.awt.event.MouseEvent evt) {
    }

    /**
     * Proposes the next key through Id and opens empty fields for a new record; nothing is written
     * until GUARDAR calls Insertar.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
        Id();
        JNombre.setEnabled(true);
        JDireccion.setEnabled(true);
        jObs.setEnabled(true);
        JTelefono.setEnabled(true);

        JNombre.setText("");
        JDireccion.setText("");
        jObs.setText("");
        JTelefono.setText("");

    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        Insertar();
    }

    /**
     * Copies the form into the shared fields that Modificar binds, then reloads the table so the
     * edited row shows its new values.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {

        cla = JClave.getText();
        nom = JNombre.getText();
        dir = JDireccion.getText();
        tel = JTelefono.getText();
        
        if (JAc.isSelected()) {
            est = 1;
        } else {
            est = 0;

        }

        try {
            Modificar();
            Actualizar();
        } catch (SQLException ex) {
            Logger.getLogger(Cat_Empresa.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Deletes the record whose key is in Clave, which a row click fills in; the table is reloaded
     * only after a confirmed delete.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        cla = JClave.getText();

        try {
            int op = JOptionPane.showConfirmDialog(this, "¿Seguro que deseas eliminar este registro?", "Eliminar", JOptionPane.YES_NO_OPTION);
            // Closing the dialog or choosing No deletes nothing.
            if (op == JOptionPane.YES_OPTION) {
                System.out.println(op);
                Eliminar();
                Actualizar();
            }
        } catch (SQLException ex) {
            Logger.getLogger(Cat_Empresa.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Clears and locks the form without touching the database; the Activo box keeps its state.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        JClave.setText("");
        jObs.setText("");
        JNombre.setText("");
        JDireccion.setText("");
        JTelefono.setText("");
        JNombre.setEnabled(false);
        JDireccion.setEnabled(false);
        JTelefono.setEnabled(false);
        jObs.setEnabled(false);
    }

    /**
     * Lets the user pick one file and hands its path to importData.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        chooser.setCurrentDirectory(new java.io.File("\\home"));
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

        chooser.showOpenDialog(null);
        
        File selectedPfile = chooser.getSelectedFile();
        // sin archivo elegido (dialogo cancelado) no hay nada que importar
        if (selectedPfile == null) {
            return;
        }
        
        // The chosen path is shown in jLabel4, the Calle caption, and read back from it as the
        // file name passed to importData.
        jLabel4.setText(selectedPfile.getAbsolutePath());
        
        String rut;
        rut=jLabel4.getText();
        importData(rut);
        
    }

    /**
     * Asks Windows, through rundll32 and url.dll, to open the company web address with its default
     * handler; a launch error is shown in a dialog.
     */
    private void jLabel55MouseClicked(java.awt.event.MouseEvent evt) {
        String direccion = "http://www.empresa.example/";
        try {
            Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + direccion);
        } catch (Exception err) {
            JOptionPane.showMessageDialog(null, "Error: " + err);
        }
    }

    /**
     * Bulk-loads a comma-separated file into cuentas with MySQL's LOAD DATA LOCAL INFILE and
     * reloads the table on success; on failure the stack trace is only printed and no dialog
     * appears.
     */
    public void importData(String filename) {
        // la ruta va dentro de un literal SQL: se duplican las barras y las comillas
        String doubleSlashed = filename.replaceAll("\\\\", "\\\\\\\\").replace("'", "''");
        System.out.println(doubleSlashed);
        try {

            Statement stmt = my.Conexion.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
		                         ResultSet.CONCUR_UPDATABLE);

            // Each line of the file must hold six comma-separated values in this column order,
            // numeracion last; the Java "\\n" reaches MySQL as \n, which it reads as a newline.
            String query = "LOAD DATA LOCAL INFILE '"
                    + doubleSlashed
                    + "' INTO TABLE cuentas  "
                    + "FIELDS TERMINATED BY ',' "
                    + "LINES TERMINATED BY '\\n' "
                    + " (id_cuenta,cuenta,nave,telefono,status,numeracion)";

  
            stmt.executeUpdate(query);

            JOptionPane.showMessageDialog(null, "Importacion Realizada Correctamente");
            // Reload after the success message so the imported rows appear.
            Actualizar();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }

    /**
     * Inserts a new row from the form: Clave, Depto, Calle, Telefono and the Activo state as 1 or
     * 0; Observaciones is not part of the insert.
     */
    public void Insertar() {
        try {
           
            String consulta = "insert into cuentas (id_cuenta,cuenta,nave,telefono,status) values (?,?,?,?,?)"; //se sube a la base de datos

            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);

            if (JAc.isSelected()) {
                est = 1;
            } else {
                est = 0;
            }

            estancia.setString(1, JClave.getText());
            estancia.setString(2, JNombre.getText());
            estancia.setString(3, JDireccion.getText());
            estancia.setString(4, JTelefono.getText());           
            estancia.setInt(5, est);

            // On failure nothing below runs, so the form keeps its values for another try and the
            // error is shown in a dialog.
            estancia.executeUpdate();
            // The table is reloaded before the message so the new row is already listed when the
            // dialog appears; the form is then cleared and locked.
            Actualizar();
            JOptionPane.showMessageDialog(this, "Registrado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            JClave.setText("");
            JNombre.setText("");
            JDireccion.setText("");
            JTelefono.setText("");

            JClave.setEnabled(false);
            JNombre.setEnabled(false);
            JDireccion.setEnabled(false);
            JTelefono.setEnabled(false);
        } catch (Exception e) {
            System.err.println("Error");
            System.err.println(e.getMessage());
            JOptionPane.showMessageDialog(this, "Error: " + e.getMessage());
        }
    }

    /**
     * Rebuilds the table from a full select of cuentas into a new five-column model; any error is
     * swallowed, leaving the previous model on screen because setModel runs only after every row
     * is read.
     */
    public void Actualizar() {
        
        DefaultTableModel tabla = new DefaultTableModel();

            try {
                tabla.addColumn("ID");
                tabla.addColumn("DEPARTAMENTO");
                tabla.addColumn("EDIFICIO");
                tabla.addColumn("EXT");
                tabla.addColumn("STATUS");
                // Column order here fixes the model indices used elsewhere: 0 for the key, 1 to 3
                // for the form fields, 4 for status.
                String consulta = "select id_cuenta,cuenta,nave,telefono,status from cuentas ";
                Statement st = my.Conexion.createStatement();
                rs = st.executeQuery(consulta);
                while (rs.next()) {
                    Object[] dato = new Object[5];
                    for (int i = 0; i < 5; i++) {
                        // Every value is read as a string, so STATUS shows as "1" or "0" and
                        // Tabla1MouseClicked parses it back to a number.
                        dato[i] = rs.getString(i + 1);
                    }
                    tabla.addRow(dato);
                }
                Tabla1.setModel(tabla);
                // Clearing the sorter drops any active search filter; the text stays in the search
                // box until the next keystroke rebuilds the sorter.
                Tabla1.setRowSorter(null);
            } catch (Exception e) {

            }

    }

    /**
     * Updates the row whose id_cuenta equals cla with nom, dir, tel and est, so the caller must
     * set those fields first; errors are only printed, and the form then keeps its values.
     */
    public void Modificar() throws SQLException {
        try {
           
            // Parameter order: 1 cuenta from nom, 2 nave from dir, 3 telefono from tel, 4 status
            // from est, 5 the key from cla.
            String consulta = "update cuentas set cuenta=?,nave=?,telefono=?,status=? where id_cuenta=?"; //se actualiza en la base de datos columna -->  parametro

            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1, nom);
            estancia.setString(2, dir);
            estancia.setString(3, tel);
            estancia.setInt(4, est);
            estancia.setString(5, cla);

            estancia.executeUpdate();

            JOptionPane.showMessageDialog(this, "Registro Modificado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            JClave.setText("");
            JNombre.setText("");
            JDireccion.setText("");
            JTelefono.setText("");
            jObs.setText("");
            
            JClave.setEnabled(false);
            JNombre.setEnabled(false);
            JDireccion.setEnabled(false);
            jObs.setEnabled(false);
            JTelefono.setEnabled(false);
        } catch (Exception e) {
            System.err.println("Error");
            System.err.println(e.getMessage());
        }
    }

    /**
     * Deletes the row whose id_cuenta equals cla, which the caller sets from Clave; errors are
     * only printed and the form is left as it was.
     */
    public void Eliminar() throws SQLException {
        try {
            
            //se elimina con la columna -->  parametro
            String consulta = "delete from cuentas where id_cuenta=?";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1, cla);

            estancia.executeUpdate();

            JOptionPane.showMessageDialog(this, "Registro Eliminado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            JClave.setText("");
            JNombre.setText("");
            JDireccion.setText("");
            JTelefono.setText("");
            JClave.setEnabled(false);
            JNombre.setEnabled(false);
            JDireccion.setEnabled(false);
            JTelefono.setEnabled(false);
        } catch (Exception e) {
            System.err.println("Error");
            System.err.println(e.getMessage());
        }
    }


    /**
     * Needs trsfiltro and fil_emp, both set by the search box's keyTyped handler before the
     * release listener calls this; the text is a regular expression found anywhere in the cell, so
     * "1" also matches "10" and an empty text shows every row.
     */
    public void filtro() throws SQLException {
        trsfiltro.setRowFilter(RowFilter.regexFilter(jTextField1.getText(), fil_emp));
    }

    /**
     * Puts the next free key, "C" followed by the highest numeracion plus one, into Clave.
     */
    public void Id() {
        try {

            
            String sql = "select numeracion from cuentas order by numeracion";
            my.rs = my.conexion.executeQuery(sql);
            // The loop overwrites the key on every row, so the key shown comes from the last row
            // returned, the highest numeracion by the ORDER BY, plus one. For example, a last
            // numeracion of 41 gives "C42". With no rows, JClave keeps its text. A non-numeric
            // value stops the loop, and the error is only printed.
            while (my.rs.next()) {
                f = Integer.parseInt(my.rs.getString(1));
                f++;
               
                id = "C" + f;
                JClave.setText(String.valueOf(id));

            }
        } catch (Exception ex) {

            System.out.println(ex);
        }
    }
    /**
     * Called from the constructor: the close button no longer ends the window, and closing it goes
     * through pasar instead.
     */
    public void Cambiar() {
        try {
            setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);            // la ventana no se cierra sola
            addWindowListener(new WindowAdapter() {                   // al cerrar se vuelve al menu principal
                public void windowClosing(WindowEvent e) {
                    pasar();

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Opens a new main menu window and frees this one, so closing the catalog returns to the menu.
     */
    public void pasar() {

        MenuPrincipal win = new MenuPrincipal();
        win.setVisible(true);
        dispose();

    }
    public static void main(String args[]) {

        try {
            // Nimbus is used when installed; otherwise the default look and feel stays and no
            // error is raised.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Cat_Empresa.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Cat_Empresa.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Cat_Empresa.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Cat_Empresa.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        // The window is created and shown on the event dispatch thread, where Swing components
        // must be built.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Cat_Cuentas().setVisible(true);

            }
        });
    }

}
