/*
 * Maintains the tarjetas table from a Swing window. It lists every card in a grid and lets the
 * user pick a row to fill the edit fields. From there the user can add, edit, delete or mark cards
 * lost, and can bulk-import cards from a CSV file. The constructor opens the database connection
 * from an IP file, builds the form, loads the nave choices and the grid, and routes window closing
 * back to the main menu. Each write except the import asks for a user name and password and
 * proceeds only when the user's tipo is ADMINISTRADOR or SUPERVISOR. Handlers copy widget values
 * into shared fields that Modificar and Eliminar read, and Actualizar rebuilds the grid after each
 * write.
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

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.RowFilter;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import mysql.MySqlConexion;

public class Cat_Tarjetas extends javax.swing.JFrame {

    /**
     * Connection holder shared by every query here; the constructor connects it before the nave
     * combo or the grid are loaded.
     */
    MySqlConexion my = new MySqlConexion();
    String consulta = null;
    boolean excepcion = false;
    static String server;

    /**
     * Card id copied from JClave by each write handler; Modificar, Eliminar and the lost-card
     * update use it as the id_tarjeta in their WHERE clause.
     */
    public String cla;
    /**
     * Card name set by the modify handler just before Modificar reads it.
     */
    public String nom;
    public String dir;
    public String pi;
    public String tel;
    /**
     * Text and parsed value of the status cell taken on a grid click; a value of 1 checks the
     * Activo box and anything else clears it.
     */
    public String b;
    public String id;
    /**
     * Selected nave name, set by the modify handler for Modificar.
     */
    public String nave;
    /**
     * Role returned by the last login lookup; handlers reset it to an empty string afterwards so
     * that a later lookup matching no row cannot reuse an earlier role.
     */
    public String tip;
    /**
     * 1 when Activo is checked, 0 otherwise; the lost-card action writes 2 directly instead of
     * going through this field.
     */
    public int est;
    /**
     * Column index for the search filter, taken from JEmp's selected index: 0 is ID, 1 is TARJETA
     * and 2 is STATUS, matching the first three grid columns.
     */
    public int fil_emp;
    public int bb;
    /**
     * Last numeracion read plus one, used by Id to build the next key.
     */
    public int f;
    
    /**
     * Result set of the grid query in Actualizar; the other queries go through my.rs instead.
     */
    public ResultSet rs;
    /**
     * Mirrors the Activo checkbox at the moment of a grid click, before the clicked row's status
     * overwrites the checkbox.
     */
    public boolean est1;

    public static int visualizar, agregar, actualizar, borrar;
    String sql = null;

    /**
     * Row sorter that applies the search filter; it stays null until the first key typed in the
     * search field, which lets that first key install the filtering listener exactly once.
     */
    public TableRowSorter trsfiltro;

    /**
     * Creates new form Cat_Tarjetas
     */
    public Cat_Tarjetas() {
    	// Each line of the IP file triggers a ConectarMySql call against db_visitantes with that
    	// line as host; any failure, including a missing file, only shows an error dialog, and the
    	// window is still built.
    	try {
    		//Metodo para leer IP
    		BufferedReader bf = new BufferedReader(new FileReader("C:\\VISITANTES\\complementos\\ip.txt"));
    		String sCadena;
    		while ((sCadena = bf.readLine())!=null)
    		{
    			System.out.println(sCadena);
    		String ip = sCadena;
    		my.ConectarMySql("db_visitantes", ip);
    		}
    		bf.close();
    	} catch (Exception ex) {
    		JOptionPane.showMessageDialog(null,"Error de conexion" + ex);
            }
        // Order matters: the components must exist before the nave combo is filled and the grid is
        // loaded, and both of those need the connection opened above.
        setResizable(false);
        Image icon = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/imagenes/icono.png"));
         setIconImage(icon);
        initComponents();
       
        llenarEmpresas();
        Cambiar();
        setLocationRelativeTo(null);
        Actualizar();
        // jLabel4 only holds the path of the last imported file, so it starts hidden.
        jLabel4.setVisible(false);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel2 = new javax.swing.JLabel();
        JClave = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        JNombre = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        JAc = new javax.swing.JCheckBox();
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
        jButton7 = new javax.swing.JButton();
        cnave = new javax.swing.JComboBox<>();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jButton3 = new javax.swing.JButton();
        jLabel17 = new javax.swing.JLabel();

        // Null layout: every component is placed with explicit setBounds coordinates, so moving or
        // resizing one means editing its bounds here.
        setTitle("Catalogo de empresas");
        setMinimumSize(new java.awt.Dimension(1267, 650));
        getContentPane().setLayout(null);

        jLabel2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel2.setText("Clave:");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(130, 110, 70, 19);

        JClave.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // Clave stays disabled, since nothing in this class enables it; its value comes only from
        // Id or from a grid click.
        JClave.setEnabled(false);
        JClave.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                JClaveKeyTyped(evt);
            }
        });
        getContentPane().add(JClave);
        JClave.setBounds(220, 100, 70, 25);

        jLabel3.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel3.setText("Tarjeta:");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(120, 150, 80, 19);

        JNombre.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // Nombre is enabled by AGREGAR or by a grid click, and is disabled again after each
        // successful write or by CANCELAR.
        JNombre.setEnabled(false);
        JNombre.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                JNombreKeyTyped(evt);
            }
        });
        getContentPane().add(JNombre);
        JNombre.setBounds(220, 140, 220, 25);

        jLabel7.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel7.setText("Estatus:");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(120, 230, 60, 19);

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
        JAc.setBounds(220, 220, 69, 27);

        jTextField1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextField1KeyTyped(evt);
            }
        });
        getContentPane().add(jTextField1);
        jTextField1.setBounds(520, 140, 170, 30);

        JEmp.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // The positions of these filter choices double as column indexes for the search filter, so
        // reordering them changes which column is searched.
        JEmp.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "ID", "Tarjeta", "Estatus" }));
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
        // Placeholder model; the constructor's call to Actualizar replaces it with the real
        // five-column card grid.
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
        jButton1.setBounds(1050, 360, 130, 37);

        jButton7.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton7.setText("PERDIDA");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton7);
        jButton7.setBounds(1050, 410, 130, 37);

        cnave.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // Index 0 is a prompt entry; llenarEmpresas appends the real names after it, and several
        // handlers reset the selection back to index 0.
        cnave.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Selecciona una calle" }));
        cnave.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                cnaveMouseClicked(evt);
            }
        });
        cnave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cnaveActionPerformed(evt);
            }
        });
        getContentPane().add(cnave);
        cnave.setBounds(220, 180, 220, 30);

        // Hidden scratch holder for the status text of the clicked row.
        jLabel11.setEnabled(false);
        getContentPane().add(jLabel11);
        jLabel11.setBounds(640, 240, 60, 50);

        jLabel12.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/logovisitantes.png"))); // NOI18N
        getContentPane().add(jLabel12);
        jLabel12.setBounds(10, 0, 100, 100);

        jLabel8.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel8.setText("Nave:");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(130, 190, 60, 19);

        jLabel5.setFont(new java.awt.Font("Century Gothic", 3, 14)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(51, 51, 255));
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("www.proveedor.example");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(1050, 590, 142, 19);

        jLabel4.setText("jLabel4");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(70, 320, 270, 14);

        jButton3.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton3.setText("IMPORTACIÓN");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3);
        jButton3.setBounds(860, 300, 130, 27);

        // The full-window background image is added last; in a null layout, later-added components
        // are painted beneath earlier ones, so it stays behind the controls.
        jLabel17.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/fondoV.jpg"))); // NOI18N
        jLabel17.setText("jLabel17");
        getContentPane().add(jLabel17);
        jLabel17.setBounds(10, 0, 1270, 660);

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Appends the name of every empresa with status 1 to the nave combo, after the prompt entry;
     * errors are only printed, leaving just the prompt.
     */
    public void llenarEmpresas() {
        try {
            sql = "select empresa from empresas where status=1";
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                cnave.addItem(my.rs.getString(1));
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    private void JClaveKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_JClaveKeyTyped
        // initComponents registers one keyTyped listener, so a count above one means the uppercase
        // listener was already added on an earlier key.
        if (JClave.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        // Uppercasing runs on key release, after the character has reached the text, so the whole
        // field is rewritten; typing "ab" leaves "AB".
        JClave.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                String cadena = (JClave.getText()).toUpperCase();
                JClave.setText(cadena);
                repaint();

            }
        });
    }//GEN-LAST:event_JClaveKeyTyped

    private void JNombreKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_JNombreKeyTyped
        // Same one-time uppercase hookup as the clave field.
        if (JNombre.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        JNombre.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                String cadena = (JNombre.getText()).toUpperCase();
                JNombre.setText(cadena);
                repaint();

            }
        });
    }//GEN-LAST:event_JNombreKeyTyped

    private void JAcActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_JAcActionPerformed
    }//GEN-LAST:event_JAcActionPerformed

    private void jTextField1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField1KeyTyped
        
        // columna de la tabla sobre la que se filtra
        fil_emp = JEmp.getSelectedIndex();
        // The index is used directly as the column index; these branches leave each value as it
        // is.
        if (fil_emp == 0) {
            fil_emp = 0;
        } else if (fil_emp == 1) {
            fil_emp = 1;
        } else if (fil_emp == 2) {
            fil_emp = 2;
        }

        // el oyente se agrega con la primera tecla, mientras trsfiltro sigue en null
        if (trsfiltro == null) {
        jTextField1.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                String cadena = (jTextField1.getText()).toUpperCase();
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

        // A fresh sorter is built on every keystroke against the current model, because Actualizar
        // replaces the model and removes the sorter after each reload.
        trsfiltro = new TableRowSorter(Tabla1.getModel());
        Tabla1.setRowSorter(trsfiltro);
    }//GEN-LAST:event_jTextField1KeyTyped

    private void JEmpMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_JEmpMouseClicked
    }//GEN-LAST:event_JEmpMouseClicked

    private void JEmpActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_JEmpActionPerformed

    }//GEN-LAST:event_JEmpActionPerformed

    private void Tabla1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_Tabla1MouseClicked
        // Clicking a row enables the name field so the selected card can be edited.
        JNombre.setEnabled(true);
        if (JAc.isSelected()) {
            est1 = true;
        } else {
            est1 = false;
        }

        int datos = Tabla1.getSelectedRow();
        // getSelectedRow returns -1 when nothing is selected; in that case the fields are left as
        // they were.
        if (datos >= 0) {
            JClave.setText(Tabla1.getValueAt(datos, 0).toString());
            JNombre.setText(Tabla1.getValueAt(datos, 1).toString());
            // Column 3 is NAVE; the combo switches only if that name is among its items, and
            // otherwise the previous selection stays.
            cnave.setSelectedItem(String.valueOf(Tabla1.getValueAt(datos, 3)));

            jLabel11.setText(Tabla1.getValueAt(datos, 2).toString());
            jLabel11.setVisible(false);

            b = jLabel11.getText();
            // Status text "1" becomes 1 and checks Activo; "0" or the lost value "2" clear it.
            bb = Integer.parseInt(b);

            if (bb == 1) {
                JAc.setSelected(true);
            } else {
                JAc.setSelected(false);
            }
        }
    }//GEN-LAST:event_Tabla1MouseClicked

    private void Tabla1MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_Tabla1MouseEntered
    }//GEN-LAST:event_Tabla1MouseEntered

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        // AGREGAR fills Clave with the next generated key and opens a blank name field; nothing is
        // written until GUARDAR.
        Id();

        JNombre.setEnabled(true);
        JNombre.setText("");

    }//GEN-LAST:event_jButton6ActionPerformed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed

        cla = JClave.getText();

        String user = JOptionPane.showInputDialog(null, "Intoduce el usuario");

        JPasswordField pwd = new JPasswordField(10);
        int action = JOptionPane.showConfirmDialog(null,
                pwd, "Introduce la contraseña",
                JOptionPane.OK_CANCEL_OPTION);

        // action is negative only when the dialog is closed without pressing a button; the message
        // is shown, and the lookup below still runs with whatever was typed.
        if (action < 0) {
            JOptionPane.showMessageDialog(null, "Cancelar, X o tecla escape");
        }

        System.out.println("user:" + user);
        String pass = String.valueOf(pwd.getPassword());

        try {
            sql = "";
            // Credentials are bound as parameters; the tipo of the last matching active user ends
            // up in tip, and with no match tip keeps its earlier value.
            sql = "select tipo from usuarios where usuario=? and password=? and status=1";
            PreparedStatement login = my.Conexion.prepareStatement(sql);
            login.setString(1, user);
            login.setString(2, pass);
            my.rs = login.executeQuery();
            while (my.rs.next()) {
                tip = my.rs.getString(1);
                System.out.println("tipo:" + tip);
            }
        } catch (Exception ex) {
            System.out.println(ex);

        }

        try {
            // tip is null until a lookup has matched; equals then throws, and the outer catch
            // shows the same permission message.
            if (tip.equals("ADMINISTRADOR") || tip.equals("SUPERVISOR")) {
                //Accion a realiar
                try {
        		 Insertar();
        		 tip="";user="";pass="";
        		 } catch (Exception ex) {
        		    JOptionPane.showMessageDialog(null, "No tienes los permisos para realizar esta accion, favor de comunicarse con su administrador");
                            }
            } else {
                JOptionPane.showMessageDialog(null, "No tienes los permisos para realizar esta accion, favor de comunicarse con su administrador");
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "No tienes los permisos para realizar esta accion, favor de comunicarse con su administrador");
        }

        // Clearing tip here covers every path, including denial and failure, so this lookup's role
        // is not carried into the next button press.
        tip="";user="";pass="";
        
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        // Values are copied into fields because Modificar reads nom, est, nave and cla rather than
        // the widgets.
        cla = JClave.getText();
        nom = JNombre.getText();
        nave = cnave.getSelectedItem().toString();

        if (JAc.isSelected()) {
            est = 1;
        } else {
            est = 0;
        }
cla = JClave.getText();

        String user = JOptionPane.showInputDialog(null, "Intoduce el usuario");

        JPasswordField pwd = new JPasswordField(10);
        int action = JOptionPane.showConfirmDialog(null,
                pwd, "Introduce la contraseña",
                JOptionPane.OK_CANCEL_OPTION);

        if (action < 0) {
            JOptionPane.showMessageDialog(null, "Cancelar, X o tecla escape");
        }

        System.out.println("user:" + user);
        String pass = String.valueOf(pwd.getPassword());

        try {
            sql = "";
            sql = "select tipo from usuarios where usuario=? and password=? and status=1";
            PreparedStatement login = my.Conexion.prepareStatement(sql);
            login.setString(1, user);
            login.setString(2, pass);
            my.rs = login.executeQuery();
            while (my.rs.next()) {
                tip = my.rs.getString(1);
                System.out.println("tipo:" + tip);
            }
        } catch (Exception ex) {
            System.out.println(ex);

        }

        // Putting the constant first handles a null tip without throwing.
        if ("ADMINISTRADOR".equals(tip) || "SUPERVISOR".equals(tip)) {
            //Accion a realiar
            try {
                // Modificar clears the form; Actualizar then reloads the grid so the change shows.
                Modificar();
                Actualizar();
                tip="";user="";pass="";
            } catch (SQLException ex) {
                Logger.getLogger(Cat_Empresa.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else {
            JOptionPane.showMessageDialog(null, "No tienes los permisos para realizar esta accion, favor de comunicarse con su administrador");
        }
        tip="";user="";pass="";
    }//GEN-LAST:event_jButton4ActionPerformed

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        // cla is the only value Eliminar reads, taken from the clave field filled by a grid click.
        cla = JClave.getText();

        String user = JOptionPane.showInputDialog(null, "Intoduce el usuario");

        JPasswordField pwd = new JPasswordField(10);
        int action = JOptionPane.showConfirmDialog(null,
                pwd, "Introduce la contraseña",
                JOptionPane.OK_CANCEL_OPTION);

        if (action < 0) {
            JOptionPane.showMessageDialog(null, "Cancelar, X o tecla escape");
        }

        System.out.println("user:" + user);
        String pass = String.valueOf(pwd.getPassword());

        try {
            sql = "";
            sql = "select tipo from usuarios where usuario=? and password=? and status=1";
            PreparedStatement login = my.Conexion.prepareStatement(sql);
            login.setString(1, user);
            login.setString(2, pass);
            my.rs = login.executeQuery();
            while (my.rs.next()) {
                tip = my.rs.getString(1);
                System.out.println("tipo:" + tip);
            }
        } catch (Exception ex) {
            System.out.println(ex);

        }

        if ("ADMINISTRADOR".equals(tip) || "SUPERVISOR".equals(tip)) {
            //Accion a realiar
            cla = JClave.getText();
            try {
                // Second confirmation: choosing No or closing the dialog leaves the record in
                // place and skips the reload.
                int op = JOptionPane.showConfirmDialog(this, "¿Seguro que deseas eliminar este registro?", "Eliminar", JOptionPane.YES_NO_OPTION);
                if (op == JOptionPane.YES_OPTION) {
                    System.out.println(op);
                    Eliminar();
                    Actualizar();
                    tip="";user="";pass="";
                }
            } catch (SQLException ex) {
                Logger.getLogger(Cat_Empresa.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else {
            JOptionPane.showMessageDialog(null, "No tienes los permisos para realizar esta accion, favor de comunicarse con su administrador");
        }
         tip="";user="";pass="";
    }//GEN-LAST:event_jButton5ActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        JClave.setText("");
        JNombre.setText("");
        JNombre.setEnabled(false);
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * No login is requested for the import; choosing a file goes straight to importData.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed

        JFileChooser chooser = new JFileChooser();

        chooser.setCurrentDirectory(new java.io.File("\\home"));
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        // The dialog's return value is ignored; a cancelled dialog leaves getSelectedFile null,
        // which the check below handles.
        chooser.showOpenDialog(null);
        File selectedPfile = chooser.getSelectedFile();
        if (selectedPfile == null) {
            return;
        }
        // The path is stored in the hidden label and read back from it.
        jLabel4.setText(selectedPfile.getAbsolutePath());

        String rut = jLabel4.getText();
        importData(rut);

    }//GEN-LAST:event_jButton3ActionPerformed

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        // PERDIDA marks the card whose id is in Clave as lost.
        cla = JClave.getText();

        String user = JOptionPane.showInputDialog(null, "Intoduce el usuario");

        JPasswordField pwd = new JPasswordField(10);
        int action = JOptionPane.showConfirmDialog(null,
                pwd, "Introduce la contraseña",
                JOptionPane.OK_CANCEL_OPTION);

        if (action < 0) {
            JOptionPane.showMessageDialog(null, "Cancelar, X o tecla escape");
        }

        System.out.println("user:" + user);
        String pass = String.valueOf(pwd.getPassword());

        try {
            sql = "";
            sql = "select tipo from usuarios where usuario=? and password=? and status=1";
            PreparedStatement login = my.Conexion.prepareStatement(sql);
            login.setString(1, user);
            login.setString(2, pass);
            my.rs = login.executeQuery();
            while (my.rs.next()) {
                tip = my.rs.getString(1);
                System.out.println("tipo:" + tip);
            }
        } catch (Exception ex) {
            System.out.println(ex);

        }

        if ("ADMINISTRADOR".equals(tip) || "SUPERVISOR".equals(tip)) {
            //Accion a realiar
            try {
                // Status 2 marks the card lost, and the usuario column records the typed user
                // name; for example, card B7 ends with status 2 and that name.
                String consulta = "update tarjetas set status=?,usuario=? where id_tarjeta=?";
                int a = 2;
                PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
                estancia.setInt(1, a);
                estancia.setString(2, user);
                estancia.setString(3, cla);
                estancia.executeUpdate();
                JOptionPane.showMessageDialog(this, "Registro Modificado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
                JClave.setText("");
                JNombre.setText("");
                // Resets the form to its empty state, with the nave prompt selected and both
                // fields disabled.
                cnave.setSelectedIndex(0);
                JClave.setEnabled(false);
                JNombre.setEnabled(false);
            } catch (Exception e) {
                System.err.println("Error");
                System.err.println(e.getMessage());
            }
            
        } else {
            JOptionPane.showMessageDialog(null, "No tienes los permisos para realizar esta accion, favor de comunicarse con su administrador");

        }
       
        // The reload runs even on denial, so the grid is refreshed either way.
        Actualizar();
        tip="";user="";pass="";
    }//GEN-LAST:event_jButton7ActionPerformed

    private void cnaveMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cnaveMouseClicked
        
    }//GEN-LAST:event_cnaveMouseClicked

    private void cnaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cnaveActionPerformed
        
    }//GEN-LAST:event_cnaveActionPerformed

    public void importData(String filename) {
        // The path goes inside a SQL string literal, so each backslash is doubled and each single
        // quote is escaped. For example, C:\datos\t.csv becomes C:\\datos\\t.csv. The first regex
        // matches one backslash, and its replacement yields two.
        String doubleSlashed = filename.replaceAll("\\\\", "\\\\\\\\").replace("'", "\\'");
        System.out.println(doubleSlashed);
        try {
            Statement stmt = my.Conexion.createStatement(java.sql.ResultSet.TYPE_SCROLL_SENSITIVE, java.sql.ResultSet.CONCUR_UPDATABLE);
            // The file must be comma separated, with newline line ends and one header row that
            // IGNORE 1 ROWS skips. Its four fields map in order to id_tarjeta, tarjeta, status and
            // numeracion, so nave and usuario are not filled.
            String query = "LOAD DATA LOCAL INFILE '" + doubleSlashed + "' INTO TABLE tarjetas  FIELDS TERMINATED BY ',' LINES TERMINATED BY '\\n' IGNORE 1 ROWS (id_tarjeta,tarjeta,status,numeracion)";
            stmt.executeUpdate(query);
            JOptionPane.showMessageDialog(null, "Importacion Realizada Correctamente");
            Actualizar();
        } catch (Exception e) {
            // Failures only print a stack trace; no dialog is shown and the grid is not reloaded.
            e.printStackTrace();
        }
    }

    /**
     * Inserts a card from the current widgets, reading them directly rather than the shared
     * fields.
     */
    public void Insertar() {
        try {
            String consulta = "insert into tarjetas (id_tarjeta,tarjeta,status,nave) values (?,?,?,?)";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            // Activo maps to status 1, otherwise to 0.
            if (JAc.isSelected()) {
                est = 1;
            } else {
                est = 0;
            }

            estancia.setString(1, JClave.getText());
            estancia.setString(2, JNombre.getText());
            estancia.setInt(3, est);
            estancia.setString(4, cnave.getSelectedItem().toString());
            estancia.executeUpdate();
            // The grid is reloaded before the success dialog, so the new row is visible while the
            // message shows.
            Actualizar();
            JOptionPane.showMessageDialog(this, "Registrado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            JClave.setText("");
            JNombre.setText("");

            JClave.setEnabled(false);
            JNombre.setEnabled(false);
        } catch (Exception e) {
            // A failed insert only prints to stderr; the fields keep their values and stay
            // enabled.
            System.err.println("Error");
            System.err.println(e.getMessage());
        }
    }

    public void Actualizar() {
        // A new model is built on every call rather than clearing the old one.
        DefaultTableModel tabla = new DefaultTableModel();
        try {
            tabla.addColumn("ID");
            tabla.addColumn("TARJETA");
            tabla.addColumn("STATUS");
            tabla.addColumn("NAVE");
            tabla.addColumn("USUARIO");
            // There is no ORDER BY, so rows appear in whatever order the server returns them.
            String consulta = "select id_tarjeta,tarjeta,status,nave,usuario from tarjetas ";

            Statement st = my.Conexion.createStatement();
            rs = st.executeQuery(consulta);
            while (rs.next()) {
                // Every column is read as a String, so the status shows as text such as "1", which
                // the grid click then parses.
                Object[] dato = new Object[5];
                for (int i = 0; i < 5; i++) {
                    dato[i] = rs.getString(i + 1);
                }
                tabla.addRow(dato);
            }
            // The model is swapped only after all rows are read, so a failed query leaves the
            // previous grid in place; the sorter is removed because it was bound to the old model.
            Tabla1.setModel(tabla);
            Tabla1.setRowSorter(null);
        } catch (Exception e) {
        }
    }

    /**
     * Expects nom, est, nave and cla to hold the values to save, as set by the modify handler;
     * errors are caught and printed inside, so the declared SQLException does not come out of this
     * body.
     */
    public void Modificar() throws SQLException {
        try {
            String consulta = "update tarjetas set tarjeta=?,status=?,nave=? where id_tarjeta=?";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1, nom);
            estancia.setInt(2, est);
            estancia.setString(3, nave);
            // The row is matched by id_tarjeta alone; executeUpdate's count is not checked, so the
            // success message shows even when no row had that id.
            estancia.setString(4, cla);
            estancia.executeUpdate();
            JOptionPane.showMessageDialog(this, "Registro Modificado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            JClave.setText("");
            JNombre.setText("");
            cnave.setSelectedIndex(0);
            JClave.setEnabled(false);
            JNombre.setEnabled(false);
        } catch (Exception e) {
            System.err.println("Error");
            System.err.println(e.getMessage());
        }
    }

    public void Eliminar() throws SQLException {
        try {
            // Deletes the single card whose id is in cla, then clears and disables the edit
            // fields.
            String consulta = "delete from tarjetas where id_tarjeta=?";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1, cla);
            estancia.executeUpdate();
            JOptionPane.showMessageDialog(this, "Registro Eliminado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            JClave.setText("");
            JNombre.setText("");
            JClave.setEnabled(false);
            JNombre.setEnabled(false);
        } catch (Exception e) {
            System.err.println("Error");
            System.err.println(e.getMessage());
        }
    }

    /**
     * regexFilter treats the search text as a regular expression and matches any part of a cell in
     * column fil_emp; for example, "B1" on column 0 keeps B1, B10 and B12.
     */
    public void filtro() throws SQLException {
        //Funcion Filtro 
        trsfiltro.setRowFilter(RowFilter.regexFilter(jTextField1.getText(), fil_emp));
    }

    //Sacar id
    public void Id() {
        try {
            //suma id
            String sql = "select numeracion from tarjetas order by numeracion";
            my.rs = my.conexion.executeQuery(sql);
            JClave.setText("B1");
            while (my.rs.next()) {

                // A non-numeric numeracion throws here and ends the loop, leaving the key built
                // from the previous row.
                f = Integer.parseInt(my.rs.getString(1));
                f = f + 1;
                id = "B" + f;
                JClave.setText(String.valueOf(id));

            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    public void Cambiar() {
        try {
            // Closing must go through pasar, so the default close action is disabled and the
            // listener does the work instead.
            this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);//evita que se cierre la ventana
            this.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    pasar();

                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Opens a new main menu window, then disposes this frame so its resources are released.
     */
    public void pasar() {
        MenuPrincipal win = new MenuPrincipal();
        win.setVisible(true);
        dispose();
    }

    public static void main(String args[]) {

        try {
            // Nimbus is used if installed; otherwise the default look and feel remains, and any
            // failure is only logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Cat_Empresa.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Cat_Empresa.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Cat_Empresa.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Cat_Empresa.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Cat_Tarjetas().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox JAc;
    private javax.swing.JTextField JClave;
    private javax.swing.JComboBox JEmp;
    private javax.swing.JTextField JNombre;
    private javax.swing.JTable Tabla1;
    private javax.swing.JComboBox cnave;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextField jTextField1;
    // End of variables declaration//GEN-END:variables
}
