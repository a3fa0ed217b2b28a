/*
 * Swing window for maintaining the trabajadores table over a MySQL connection: it lists every row
 * in a JTable, lets the user add, edit and delete one row through the form, filters the table by a
 * chosen column, and bulk-loads a comma-separated file. Button handlers copy the form into shared
 * instance fields (cla, nom, emp, dep, est), and Insertar, Modificar and Eliminar bind their
 * statements from those fields before Actualizar rebuilds the table model from the database. The
 * constructor runs initComponents before Cambiar, Actualizar and Permisos, because all three act
 * on components it creates. Permisos disables buttons according to the current user's row in
 * permisos, and closing the window opens MenuPrincipal instead of ending the program.
 */
package visitantes;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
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
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.RowFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import mysql.MySqlConexion;

public class Cat_Empleados extends javax.swing.JFrame {

    /**
     * Connection wrapper shared by every query in this window; the constructor connects it, and
     * the methods below use its Conexion, conexion and rs members.
     */
    MySqlConexion my = new MySqlConexion();

    String consulta = null;
    boolean excepcion = false;

    static String server;

    /**
     * Form values copied by the button handlers and read by Insertar, Modificar and Eliminar when
     * binding parameters, so they must be assigned before those methods run.
     */
    public String cla, nom, emp, dep, b, tel, id;
    /**
     * est is the status sent to the database (1 for Activo, 0 otherwise), fil_emp the table column
     * the search filter uses, bb the status parsed from a clicked row, and f the counter Id
     * increments.
     */
    public int est, fil_emp, bb, f;
    public ResultSet rs;
    public boolean est1;
    /**
     * Null until the first keystroke in the search box; jTextField1KeyTyped uses that null to
     * attach its release listener only once.
     */
    public TableRowSorter trsfiltro;

    /**
     * Static, so one set of values is shared by every instance in the JVM; Permisos resets
     * agregar, actualizar and borrar before loading them.
     */
    public static int visualizar, agregar, actualizar, borrar;
    String sql = null;

    /**
     * Emptied by the delete handler; Actualizar builds and installs its own local model instead of
     * this one.
     */
    DefaultTableModel tabla = new DefaultTableModel();

    public Cat_Empleados() {

        // LEER NOMBRE DE SERVIDOR DESDE TXT //
        try {
            // Each line of the configuration file is passed as the host to ConectarMySql for
            // db_visitantes; a missing file or any read error shows a dialog and construction
            // carries on.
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

        setResizable(false);
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
        this.setIconImage(icon);
        // initComponents has to come first: Cambiar replaces the close operation it sets,
        // Actualizar fills Tabla1, and Permisos disables its buttons.
        initComponents();
        Cambiar();
        setLocationRelativeTo(null);
        Actualizar();
        Permisos();
        // This label only carries the import file path, so it stays hidden.
        jLabel16.setVisible(false);

        //CANRGAR LOGOTIPO
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        String logos = "C:\\VISITANTES\\VisitantesDemo\\src\\imagenes\\Temps_Negro.png";
        Image image = toolkit.getImage(logos);
        // 200 by 90 fits inside jLabel15's 200 by 100 bounds, and this icon replaces the one
        // initComponents set on it.
        Image scaledImage = image.getScaledInstance(200, 90, Image.SCALE_DEFAULT); // Change width and height as needed
        ImageIcon icono = new ImageIcon(scaledImage);
        jLabel15.setIcon(icono);
    }

    /**
     * Builds every component with absolute bounds on a null layout and wires each listener to the
     * handler methods below.
     */
    @SuppressWarnings("unchecked")

    private void initComponents() {

        jLabel9 = new javax.swing.JLabel();
        JClave = new javax.swing.JTextField();
        jLabel55 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        JEmp = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        JNom = new javax.swing.JTextField();
        jLabel14 = new javax.swing.JLabel();
        JAc = new javax.swing.JCheckBox();
        jLabel12 = new javax.swing.JLabel();
        JDep = new javax.swing.JTextField();
        jTextField1 = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        JCom = new javax.swing.JComboBox<>();
        jScrollPane1 = new javax.swing.JScrollPane();
        Tabla1 = new javax.swing.JTable();
        jButton5 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jLabel17 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jButton6 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        JTel = new javax.swing.JTextField();

        // Replaced by DO_NOTHING_ON_CLOSE when the constructor calls Cambiar afterwards.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Catalogo de empleados");
        setMinimumSize(new java.awt.Dimension(1267, 650));
        getContentPane().setLayout(null);

        jLabel9.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(255, 255, 255));
        jLabel9.setText("Clave:");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(110, 70, 70, 19);

        JClave.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // The key field starts disabled; its value comes from Id or from clicking a table row.
        JClave.setEnabled(false);
        JClave.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                JClaveKeyTyped(evt);
            }
        });
        getContentPane().add(JClave);
        JClave.setBounds(240, 70, 70, 25);

        jLabel55.setFont(new java.awt.Font("Century Gothic", 3, 18)); // NOI18N
        jLabel55.setForeground(new java.awt.Color(255, 255, 255));
        jLabel55.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel55.setText("www.empresa.example");
        jLabel55.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel55MouseClicked(evt);
            }
        });
        getContentPane().add(jLabel55);
        jLabel55.setBounds(904, 570, 260, 23);

        jLabel11.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(255, 255, 255));
        jLabel11.setText("Area:");
        getContentPane().add(jLabel11);
        jLabel11.setBounds(115, 150, 60, 19);

        JEmp.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        JEmp.setEnabled(false);
        JEmp.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                JEmpKeyTyped(evt);
            }
        });
        getContentPane().add(JEmp);
        JEmp.setBounds(240, 150, 160, 25);

        jLabel10.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(255, 255, 255));
        jLabel10.setText("Nombre:");
        getContentPane().add(jLabel10);
        jLabel10.setBounds(99, 110, 80, 19);

        JNom.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        JNom.setEnabled(false);
        JNom.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                JNomKeyTyped(evt);
            }
        });
        getContentPane().add(JNom);
        JNom.setBounds(240, 110, 220, 25);

        jLabel14.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel14.setForeground(new java.awt.Color(255, 255, 255));
        jLabel14.setText("Estatus:");
        getContentPane().add(jLabel14);
        jLabel14.setBounds(110, 270, 60, 19);

        JAc.setBackground(new java.awt.Color(153, 153, 153));
        JAc.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        JAc.setText("Activo");
        getContentPane().add(JAc);
        JAc.setBounds(240, 270, 69, 27);

        jLabel12.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel12.setForeground(new java.awt.Color(255, 255, 255));
        jLabel12.setText("Extension:");
        getContentPane().add(jLabel12);
        jLabel12.setBounds(90, 200, 100, 19);

        JDep.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        JDep.setEnabled(false);
        JDep.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                JDepKeyTyped(evt);
            }
        });
        getContentPane().add(JDep);
        JDep.setBounds(240, 200, 220, 25);

        jTextField1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextField1KeyTyped(evt);
            }
        });
        getContentPane().add(jTextField1);
        jTextField1.setBounds(560, 100, 170, 30);

        jLabel3.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(255, 255, 255));
        jLabel3.setText("Busqueda");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(610, 60, 170, 30);

        jLabel2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(255, 255, 255));
        jLabel2.setText("Elija el filtro para buscar:");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(760, 60, 180, 20);

        JCom.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // The selected index is used directly as the JTable column index for the filter, so these
        // five items line up by position with the five columns Actualizar creates.
        JCom.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"ID", "Empleado", "Empresa", "Departamentos", "Estatus"}));
        getContentPane().add(JCom);
        JCom.setBounds(780, 100, 150, 30);

        Tabla1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // Placeholder model; Actualizar replaces it with the database rows during construction.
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
        Tabla1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                Tabla1MouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(Tabla1);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(160, 330, 860, 200);

        jButton5.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton5.setText("CANCELAR");
        jButton5.setMaximumSize(new java.awt.Dimension(72, 77));
        jButton5.setMinimumSize(new java.awt.Dimension(72, 77));
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton5);
        jButton5.setBounds(1050, 370, 130, 37);

        jButton3.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton3.setText("ELIMINAR");
        jButton3.setMaximumSize(new java.awt.Dimension(72, 77));
        jButton3.setMinimumSize(new java.awt.Dimension(72, 77));
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3);
        jButton3.setBounds(1050, 310, 130, 37);

        jButton2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton2.setText("MODIFICAR");
        jButton2.setMaximumSize(new java.awt.Dimension(72, 77));
        jButton2.setMinimumSize(new java.awt.Dimension(72, 77));
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(1050, 250, 130, 37);

        jButton4.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton4.setText("GUARDAR");
        jButton4.setMaximumSize(new java.awt.Dimension(72, 77));
        jButton4.setMinimumSize(new java.awt.Dimension(72, 77));
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4);
        jButton4.setBounds(1050, 190, 130, 37);

        jButton1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton1.setText("AGREGAR");
        jButton1.setMaximumSize(new java.awt.Dimension(72, 77));
        jButton1.setMinimumSize(new java.awt.Dimension(72, 77));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(1050, 130, 130, 37);

        // Hidden holder: Tabla1MouseClicked writes the clicked row's status here and reads it back
        // to parse it.
        jLabel17.setEnabled(false);
        getContentPane().add(jLabel17);
        jLabel17.setBounds(770, 240, 60, 50);
        jLabel15.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/logovisitantes.png")));
        getContentPane().add(jLabel15);
        jLabel15.setBounds(980, 20, 200, 100);

        jButton6.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton6.setText("IMPORTACIÓN");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton6);
        jButton6.setBounds(860, 300, 130, 27);

        // Added after the widgets above, so with a null layout it is painted behind them as the
        // window background.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/fondoV.jpg"))); // NOI18N
        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(-20, -40, 1260, 650);

        jLabel16.setText("jLabel4");
        getContentPane().add(jLabel16);
        jLabel16.setBounds(100, 270, 270, 14);

        jLabel13.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel13.setText("Telefono:");
        getContentPane().add(jLabel13);
        jLabel13.setBounds(95, 190, 90, 19);

        JTel.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        JTel.setEnabled(false);
        JTel.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                JTelKeyTyped(evt);
            }
        });
        getContentPane().add(JTel);
        JTel.setBounds(240, 190, 220, 25);

        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Upper-cases the key field. The keyTyped adapter from initComponents is the field's only
     * listener at first, so a count above one means the release listener below is already
     * attached; without this check every keystroke would stack another copy.
     */
    private void JClaveKeyTyped(java.awt.event.KeyEvent evt) {
        if (JClave.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        JClave.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Runs on key release so the typed character is already in the text; setText
                // rewrites the whole value, e.g. "t12" becomes "T12".
                String cadena = JClave.getText().toUpperCase();
                JClave.setText(cadena);
                repaint();
            }
        });

    }

    /**
     * Same one-time upper-casing listener as JClaveKeyTyped, here for the area field.
     */
    private void JEmpKeyTyped(java.awt.event.KeyEvent evt) {
        if (JEmp.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        JEmp.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                String cadena = JEmp.getText().toUpperCase();
                JEmp.setText(cadena);
                repaint();
            }
        });

    }

    /**
     * Same one-time upper-casing listener, for the name field.
     */
    private void JNomKeyTyped(java.awt.event.KeyEvent evt) {
        if (JNom.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        JNom.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                String cadena = JNom.getText().toUpperCase();
                JNom.setText(cadena);
                repaint();
            }
        });

    }

    /**
     * Same one-time upper-casing listener, for the phone field.
     */
    private void JTelKeyTyped(java.awt.event.KeyEvent evt) {
        if (JTel.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        JTel.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                String cadena = JTel.getText().toUpperCase();
                JTel.setText(cadena);
                repaint();
            }
        });

    }

    /**
     * Same one-time upper-casing listener, for the extension field.
     */
    private void JDepKeyTyped(java.awt.event.KeyEvent evt) {
        if (JDep.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        JDep.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                String cadena = JDep.getText().toUpperCase();
                JDep.setText(cadena);
                repaint();
            }
        });

    }

    /**
     * Reads the chosen filter column on every keystroke and, on the first one only, attaches the
     * release listener that upper-cases the search text and applies the filter.
     */
    private void jTextField1KeyTyped(java.awt.event.KeyEvent evt) {

        fil_emp = JCom.getSelectedIndex();

        // Each branch assigns the value fil_emp already holds, so indexes 0 to 4, the combo's five
        // items, pass through unchanged.
        if (fil_emp == 0) {
            fil_emp = 0;
        } else if (fil_emp == 1) {
            fil_emp = 1;
        } else if (fil_emp == 2) {
            fil_emp = 2;
        } else if (fil_emp == 3) {
            fil_emp = 3;
        } else if (fil_emp == 4) {
            fil_emp = 4;
        }

        // The listener is added on the first keystroke only, while trsfiltro is still null, and
        // serves every later one.
        if (trsfiltro == null) {
        jTextField1.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Release comes after keyTyped, so trsfiltro has already been assigned below by
                // the time filtro uses it.
                String cadena = jTextField1.getText().toUpperCase();
                jTextField1.setText(cadena);
                repaint();

                try {
                    filtro();
                } catch (SQLException ex) {
                    Logger.getLogger(Cat_Empleados.class.getName()).log(Level.SEVERE, null, ex);
                }

            }
        });
        }

        // A new sorter is built on every keystroke from whatever model Tabla1 has at that moment,
        // so after Actualizar swaps in a fresh model and removes the sorter, the next keystroke
        // filters the new rows.
        trsfiltro = new TableRowSorter(Tabla1.getModel());
        Tabla1.setRowSorter(trsfiltro);
    }

    /**
     * Loads the clicked row into the form and enables name, area and extension for editing.
     */
    private void Tabla1MouseClicked(java.awt.event.MouseEvent evt) {

        JEmp.setEnabled(true);
        JNom.setEnabled(true);
        JDep.setEnabled(true);

        // est1 records the Activo box as it was before the row's status overwrites it below.
        if (JAc.isSelected()) {
            est1 = true;
        } else {
            est1 = false;
        }
        // getSelectedRow and getValueAt both use view indexes, so a filtered or sorted table still
        // yields the row the user clicked; -1, meaning no selection, skips loading.
        int datos = Tabla1.getSelectedRow();
        if (datos >= 0) {
            JClave.setText(Tabla1.getValueAt(datos, 0).toString());
            JNom.setText(Tabla1.getValueAt(datos, 1).toString());
            JEmp.setText(Tabla1.getValueAt(datos, 2).toString());
            JDep.setText(Tabla1.getValueAt(datos, 3).toString());
            // Cells hold strings from Actualizar, so the status arrives as text such as "1"; a
            // null cell or non-numeric text throws from toString or parseInt and ends the handler.
            jLabel17.setText(Tabla1.getValueAt(datos, 4).toString());
            jLabel17.setVisible(false);
            b = jLabel17.getText();
            bb = Integer.parseInt(b);
            // Only 1 ticks Activo; 0 or any other number clears it.
            if (bb == 1) {
                JAc.setSelected(true);
            } else {
                JAc.setSelected(false);
            }
        }
    }

    /**
     * Clears only the key, name, area and extension fields; JTel and the Activo box keep their
     * values, and enabled states are left as they were.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        JClave.setText("");
        JNom.setText("");
        JEmp.setText("");
        JDep.setText("");
    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        tabla.setRowCount(0);

        // The key is read before the confirmation, so the row loaded by the last table click is
        // the one deleted; only YES runs Eliminar and then reloads the table.
        cla = JClave.getText();
        try {
            int op = JOptionPane.showConfirmDialog(this, "¿Seguro que deseas eliminar este registro?", "Eliminar", JOptionPane.YES_NO_OPTION);

            if (op == JOptionPane.YES_OPTION) {
                System.out.println(op);

                Eliminar();
                Actualizar();
            }

        } catch (SQLException ex) {
            Logger.getLogger(Cat_Empleados.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {

        // The shared fields are filled first because Modificar binds its parameters from them; a
        // ticked Activo maps to 1 and an unticked one to 0.
        cla = JClave.getText();
        nom = JNom.getText();
        emp = JEmp.getText();
        dep = JDep.getText();
        tel = JTel.getText();
        if (JAc.isSelected()) {
            est = 1;
        } else {
            est = 0;
        }

        try {
            Modificar();
            // Actualizar also runs after a failed update, because Modificar catches its own
            // exceptions.
            Actualizar();
        } catch (SQLException ex) {
            Logger.getLogger(Cat_Empleados.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        // Same collection of form values as the modify handler, followed by an insert and a table
        // reload.
        cla = JClave.getText();
        nom = JNom.getText();
        emp = JEmp.getText();
        dep = JDep.getText();
        tel = JTel.getText();

        if (JAc.isSelected()) {
            est = 1;
        } else {
            est = 0;
        }
        try {
            Insertar();
            Actualizar();
        } catch (SQLException ex) {
            Logger.getLogger(Cat_Empleados.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // Prepares a new record: Id writes the next key into JClave, then name, area and extension
        // are enabled and emptied.
        Id();
        JEmp.setEnabled(true);
        JNom.setEnabled(true);
        JDep.setEnabled(true);
        JNom.setText("");
        JEmp.setText("");
        JDep.setText("");
    }

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
        // Asks for a single file and hands its absolute path to importData, passing it through the
        // hidden jLabel16.
        JFileChooser chooser = new JFileChooser();

        chooser.setCurrentDirectory(new java.io.File("\\home"));

        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

        chooser.showOpenDialog(null);
        File selectedPfile = chooser.getSelectedFile();
        // Dialogo cancelado: no hay archivo que importar
        if (selectedPfile == null) {
            return;
        }
        jLabel16.setText(selectedPfile.getAbsolutePath());
        String rut = jLabel16.getText();
        importData(rut);
    }

    private void jLabel55MouseClicked(java.awt.event.MouseEvent evt) {
        // Hands the address to the Windows URL handler through rundll32; if the process cannot
        // start, the error is shown in a dialog.
        String direccion = "http://www.empresa.example/";
        try {
            Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + direccion);
        } catch (Exception err) {
            JOptionPane.showMessageDialog(null, "Error: " + err);
        }
    }

    /**
     * Inserts one trabajadores row from the shared fields, with the five placeholders in the order
     * of the column list and the status bound as an integer. On success the form is cleared and
     * locked; on any failure the message is shown and the fields keep their values for correction.
     */
    public void Insertar() throws SQLException {

        try {

            String consulta = "insert into trabajadores (id_trabajador,trabajador,empresa,departamento,status) values (?,?,?,?,?)";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1, cla);
            estancia.setString(2, nom);
            estancia.setString(3, emp);
            estancia.setString(4, dep);
            estancia.setInt(5, est);

            estancia.execute();

            JOptionPane.showMessageDialog(this, "Registrado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);

            // Vaciado de campos de acuerdo a botones PRESIONADOS //
            JClave.setText("");
            JNom.setText("");
            JEmp.setText("");
            JDep.setText("");

            JClave.setEnabled(false);
            JNom.setEnabled(false);
            JEmp.setEnabled(false);
            JDep.setEnabled(false);

        } catch (Exception e) {
            System.err.println("Error");
            System.err.println(e.getMessage());
            JOptionPane.showMessageDialog(this, "Error: " + e.getMessage());
        }
    }

    /**
     * Rebuilds the table from scratch: one model row per database row, with every value read
     * through getString, so each cell is a string and the status shows as text such as "1" or "0".
     */
    public void Actualizar() {
        // A new local model on every call, separate from the tabla field.
        DefaultTableModel tabla = new DefaultTableModel();
        try {
            tabla.addColumn("ID");
            tabla.addColumn("EMPLEADO");
            tabla.addColumn("AREA");
            tabla.addColumn("EXTENSION");
            tabla.addColumn("ESTATUS");
            String consulta = "select id_trabajador,trabajador,empresa,departamento,status from trabajadores ";
            Statement st = my.Conexion.createStatement();
            rs = st.executeQuery(consulta);
            while (rs.next()) {
                Object dato[] = new Object[5];
                for (int i = 0; i < 5; i++) {
                    dato[i] = rs.getString(i + 1);
                }
                tabla.addRow(dato);
            }
            Tabla1.setModel(tabla);
            // The old sorter is bound to the replaced model, so it is removed here; any exception
            // above leaves the previous model on screen.
            Tabla1.setRowSorter(null);
        } catch (Exception e) {

        }

    }

    /**
     * Updates the row whose id_trabajador equals cla; the key is bound last because its
     * placeholder sits in the WHERE clause. Errors go only to standard error, with no dialog, and
     * the form stays filled.
     */
    public void Modificar() throws SQLException {

        try {
            String consulta = "update trabajadores set trabajador=?,empresa=?,departamento=?,status=? where id_trabajador=?";

            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1, nom);
            estancia.setString(2, emp);
            estancia.setString(3, dep);
            estancia.setInt(4, est);
            estancia.setString(5, cla);

            estancia.executeUpdate();
            JOptionPane.showMessageDialog(this, "Registor Modificado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            JClave.setText("");
            JNom.setText("");
            JEmp.setText("");
            JDep.setText("");

            JClave.setEnabled(false);
            JNom.setEnabled(false);
            JEmp.setEnabled(false);
            JDep.setEnabled(false);

        } catch (Exception e) {
            System.err.println("Error");
            System.err.println(e.getMessage());
        }

    }

    /**
     * Deletes by the key in cla. The success message appears whenever executeUpdate returns, which
     * includes a key that matched no row; errors go only to standard error.
     */
    public void Eliminar() throws SQLException {
        try {
            String consulta = "delete from trabajadores where id_trabajador=?";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1, cla);

            estancia.executeUpdate();
            JOptionPane.showMessageDialog(this, "Registro Eliminado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            JClave.setText("");
            JNom.setText("");
            JEmp.setText("");
            JDep.setText("");

            JClave.setEnabled(false);
            JNom.setEnabled(false);
            JEmp.setEnabled(false);
            JDep.setEnabled(false);

        } catch (Exception e) {
            System.err.println("Error");
            System.err.println(e.getMessage());
        }

    }

    /**
     * Filters column fil_emp with the search text as a regular expression; regexFilter matches
     * anywhere in the cell, so "AN" keeps every row whose value in that column contains "AN". Text
     * that is not a valid pattern makes regexFilter throw the unchecked PatternSyntaxException.
     */
    public void filtro() throws SQLException {
        trsfiltro.setRowFilter(RowFilter.regexFilter(jTextField1.getText(), fil_emp));
    }

    /**
     * Fills JClave with "T" followed by one more than a numeracion value; errors are only printed,
     * and JClave keeps whatever was written before them.
     */
    public void Id() {

        try {
            String sql = "select numeracion from trabajadores order by numeracion";
            my.rs = my.conexion.executeQuery(sql);
            // Every row overwrites the key, so the result comes from the last row returned, which
            // the ORDER BY makes the highest numeracion. With numeracion "41" the key becomes
            // "T42". An empty table leaves JClave unchanged, and a non-numeric value ends the loop
            // with the last good key in place.
            while (my.rs.next()) {
                f = Integer.parseInt(my.rs.getString(1));
                f++;
                id = "T" + f;
                System.out.println(id);
                JClave.setText(String.valueOf(id));
            }

        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    /**
     * Makes closing the window return to the main menu instead of ending the program; it must run
     * after initComponents, which sets EXIT_ON_CLOSE.
     */
    public void Cambiar() {
        try {
            this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
            this.addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowClosing(java.awt.event.WindowEvent e) {
                    pasar();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Opens a new MenuPrincipal and disposes this frame instead of exiting.
     */
    public void pasar() {
        MenuPrincipal win = new MenuPrincipal();
        win.setVisible(true);
        this.dispose();

    }

    /**
     * The permission values are static and are set to 0 first, so if no row matches or the query
     * fails the buttons are disabled, whatever an earlier window in this JVM loaded.
     * If several rows match, the last one wins.
     */
    public void Permisos() {

        // The catalog text must match the stored value exactly, accent included, and the user is
        // looked up by Sesion.nombre.
        sql = "select insertar,editar,eliminar from permisos where catalogo='Catálogo de Empleados' and id_usuario=(select id_usuario from usuarios where usuario=?)";
        agregar = 0; actualizar = 0; borrar = 0;

        try // Una excepcion indica un error
        {

            PreparedStatement ps = my.Conexion.prepareStatement(sql);
            ps.setString(1, Sesion.nombre);
            my.rs = ps.executeQuery();
            while (my.rs.next()) {

                // Any nonzero value keeps the matching buttons enabled; a non-numeric value jumps
                // to the catch, keeping the values already parsed and zeros for the rest.
                agregar = Integer.parseInt(my.rs.getString(1));
                actualizar = Integer.parseInt(my.rs.getString(2));
                borrar = Integer.parseInt(my.rs.getString(3));

            }
        } catch (Exception ex) {
            System.out.println(ex);
        }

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

    /**
     * The modify permission controls only MODIFICAR.
     */
    public void bloquear_modificar() {
        jButton2.setEnabled(false);

    }

    /**
     * The delete permission controls only ELIMINAR.
     */
    public void bloquear_eliminar() {
        jButton3.setEnabled(false);

    }

    /**
     * The insert permission covers both AGREGAR, which prepares a new key, and GUARDAR, which
     * stores the row.
     */
    public void bloquear_agregar() {
        jButton1.setEnabled(false);
        jButton4.setEnabled(false);
    }

    /**
     * Bulk-loads a comma-separated file into trabajadores with MySQL's LOAD DATA LOCAL INFILE,
     * which reads the file on the client side and sends it to the server.
     */
    public void importData(String filename) {
        // replaceAll takes regular expressions, so the pattern is one backslash and the
        // replacement is two: a path like C:\datos\lista.csv becomes C:\\datos\\lista.csv, which
        // the SQL string literal reads back as the original path.
        String doubleSlashed = filename.replaceAll("\\\\","\\\\\\\\");
        // Escapar comillas simples para el literal SQL
        doubleSlashed = doubleSlashed.replace("'", "''");
        System.out.println(doubleSlashed);
        try {
            Statement stmt = my.Conexion.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
                    ResultSet.CONCUR_UPDATABLE); // create a statement that can execute queries //
            // Each line holds seven comma-separated values in the listed column order, e.g.
            // T7,NOMBRE,AREA,101,TEL,1,7; the Java text '\\n' reaches MySQL as the escape \n, so
            // lines are split on newline characters.
            String query = "LOAD DATA LOCAL INFILE '" + doubleSlashed+ "' INTO TABLE trabajadores "
                    + " FIELDS TERMINATED BY ',' LINES TERMINATED BY '\\n' "
                    + " (id_trabajador,trabajador,empresa,departamento,telefonos,status,numeracion)";
            // On failure only a stack trace is printed, with no dialog and no table refresh; on
            // success the table is reloaded so the imported rows appear.
            stmt.executeUpdate(query); // execute the LOAD DATA IN FILE
            JOptionPane.showMessageDialog(null, "Importacion Realizada Correctamente");
            Actualizar();
        } catch (Exception e) {
            e.printStackTrace();
            Statement stmt =null;
        }

    }

    /**
     * Starts this window on its own: Nimbus is applied when it is installed, otherwise the default
     * look and feel stays, and the frame is created on the event dispatch thread.
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(Cat_Empleados.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Cat_Empleados.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Cat_Empleados.class.getName()).log(Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Cat_Empleados.class.getName()).log(Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Cat_Empleados().setVisible(true);
            }
        });
    }

    private javax.swing.JCheckBox JAc;
    private javax.swing.JTextField JClave;
    private javax.swing.JComboBox JCom;
    private javax.swing.JTextField JDep;
    private javax.swing.JTextField JEmp;
    private javax.swing.JTextField JNom;
    private javax.swing.JTextField JTel;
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
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel55;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextField jTextField1;

}
