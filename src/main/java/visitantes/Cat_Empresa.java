/*
 * A Swing window that keeps the empresas table of a MySQL database. It lists the rows, lets the
 * user add, edit, delete and bulk-import them, and filters the visible rows by a chosen column.
 * The constructor reads server addresses from a text file and connects through the MySqlConexion
 * in my. It then builds the components, installs the close handler, loads the table and applies
 * the signed-in user's permissions. Clicking a row copies it into the edit fields, and the buttons
 * pass those values to Insertar, Modificar or Eliminar, after which Actualizar reloads the grid.
 * Closing the window opens MenuPrincipal and disposes this one instead of ending the program.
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
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.RowFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import mysql.MySqlConexion;

public class Cat_Empresa extends javax.swing.JFrame {

    /**
     * Holds the connection used by every query here. Its Conexion member prepares statements,
     * while Id and Permisos also put their result sets in its shared rs member.
     */
    MySqlConexion my=new MySqlConexion();
    String consulta=null;
    boolean excepcion=false;
    static String server;
    /**
     * cla, nom, dir and tel carry the edit-field text from the MODIFICAR button into Modificar,
     * and cla alone carries the key into Eliminar. b keeps the clicked row's status text and id
     * keeps the key that Id builds.
     */
    public String cla,nom,dir,pi,tel,b,id;
    /**
     * est is the status written to the database, 1 when JAc is checked and 0 otherwise. fil_emp is
     * the model column the search filter matches, bb is the parsed status of the clicked row, and
     * f is the last numeracion read by Id plus one.
     */
    public int est, fil_emp, bb,f;
    public ResultSet rs;
    public boolean est1;
    /**
     * These are static, so every instance of this window shares them. Permisos resets them and
     * reloads them each time a window is built.
     */
    public static int visualizar,agregar,actualizar,borrar;
    String sql=null;
    
    /**
     * Stays null until the first keystroke in the search box, which uses that null to decide
     * whether to attach the filtering listener. Actualizar removes the sorter from the table but
     * leaves this field set.
     */
    public javax.swing.table.TableRowSorter trsfiltro;
    
    
    public Cat_Empresa() 
    {
        try {
                // Each line of the file is taken as a server address, and ConectarMySql is called
                // once per line against db_visitantes, in file order. An empty file makes no
                // connection attempt.
                BufferedReader bf =  new BufferedReader(new FileReader("C:\\VISITANTES\\complementos\\ip.txt"));
                String sCadena;                
                while ((sCadena = bf.readLine()) != null) {
                    System.out.println(sCadena);
                    String ip = sCadena;                                      

                    my.ConectarMySql("db_visitantes", ip);                 
               }
                bf.close();
                
        } catch (Exception ex) {
                // A failure to read the file or to connect only shows this dialog. Construction
                // goes on, and the later queries use whatever connection my holds.
                JOptionPane.showMessageDialog(null, "Error de conexion"+ex);
        }
        
        setResizable(false);
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
        this.setIconImage(icon);
        // The components must exist before Actualizar fills Tabla1 and Permisos disables buttons,
        // so this call has to stay ahead of both.
        initComponents();
        Cambiar();
        setLocationRelativeTo(null);
        Actualizar();
        Permisos();
       
        // Placeholder label that is hidden for the whole life of the window.
        jLabel13.setVisible(false);
        
        //Logotipo
        Toolkit toolkit=Toolkit.getDefaultToolkit();
        // This icon, loaded from a fixed disk path, replaces the classpath logo that
        // initComponents set on jLabel12. Toolkit.getImage loads lazily, so a missing file gives a
        // blank icon rather than an exception.
        String logos="C:\\VISITANTES\\VisitantesDemo\\src\\imagenes\\Temps_Negro.png";
        Image image=toolkit.getImage(logos);
        // Scaled to 200 by 90 so that it fits inside the 200 by 100 bounds that initComponents
        // gives jLabel12.
        Image newimg=image.getScaledInstance(200,90,java.awt.Image.SCALE_DEFAULT);  
        ImageIcon icono=new ImageIcon(newimg);
        
        jLabel12.setIcon(icono);

    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel2 = new javax.swing.JLabel();
        jLabel55 = new javax.swing.JLabel();
        JClave = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        JNombre = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        JDireccion = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        JAc = new javax.swing.JCheckBox();
        jLabel6 = new javax.swing.JLabel();
        JTelefono = new javax.swing.JTextField();
        jTextField1 = new javax.swing.JTextField();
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
        JEmp = new javax.swing.JComboBox<>();
        jButton3 = new javax.swing.JButton();
        jLabel17 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();

        setTitle("Catalogo de empresas");
        setMinimumSize(new java.awt.Dimension(1267, 650));
        // With a null layout each component is placed only by its setBounds call. The background
        // label jLabel17 is added after the others, so Swing paints it beneath them.
        getContentPane().setLayout(null);

        jLabel2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(255, 255, 255));
        jLabel2.setText("Clave:");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(130, 110, 70, 19);

        jLabel55.setFont(new java.awt.Font("Century Gothic", 3, 18)); // NOI18N
        jLabel55.setForeground(new java.awt.Color(255, 255, 255));
        jLabel55.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel55.setText("www.visitantes-demo.example");
        jLabel55.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel55MouseClicked(evt);
            }
        });
        getContentPane().add(jLabel55);
        jLabel55.setBounds(904, 570, 260, 23);

        JClave.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // The edit fields start disabled. AGREGAR or a row click enables name, address and phone,
        // but JClave is never enabled in this class, so its text comes only from Id or a row
        // click.
        JClave.setEnabled(false);
        JClave.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                // Each text field routes keyTyped to a handler that attaches an uppercasing
                // listener on the first keystroke.
                JClaveKeyTyped(evt);
            }
        });
        getContentPane().add(JClave);
        JClave.setBounds(220, 100, 70, 25);

        jLabel3.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(255, 255, 255));
        jLabel3.setText("Edificio:");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(120, 150, 80, 19);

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
        jLabel4.setForeground(new java.awt.Color(255, 255, 255));
        jLabel4.setText("Dirección:");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(110, 190, 90, 19);

        JDireccion.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        JDireccion.setEnabled(false);
        JDireccion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                JDireccionKeyTyped(evt);
            }
        });
        getContentPane().add(JDireccion);
        JDireccion.setBounds(220, 180, 220, 25);

        jLabel7.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel7.setForeground(new java.awt.Color(255, 255, 255));
        jLabel7.setText("Estatus:");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(120, 270, 60, 19);

        JAc.setBackground(new java.awt.Color(204, 204, 204));
        JAc.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // Starts checked, so a new record is saved with status 1 unless the user clears it.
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
        jLabel6.setForeground(new java.awt.Color(255, 255, 255));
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

        jLabel9.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(255, 255, 255));
        jLabel9.setText("Busqueda");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(570, 100, 170, 30);

        jLabel10.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(255, 255, 255));
        jLabel10.setText("Elija el filtro para buscar:");
        getContentPane().add(jLabel10);
        jLabel10.setBounds(700, 100, 180, 20);

        Tabla1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // Placeholder model only. Actualizar swaps in a five-column model that the row click and
        // the filter depend on.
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
        jButton1.setBounds(1050, 370, 130, 37);

        jLabel11.setEnabled(false);
        getContentPane().add(jLabel11);
        jLabel11.setBounds(640, 240, 60, 50);

        jLabel12.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/Logo Pequeño.jpg"))); // NOI18N
        getContentPane().add(jLabel12);
        jLabel12.setBounds(1010, 10, 200, 100);

        JEmp.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // The order of these items matters: jTextField1KeyTyped maps index 0, 1 and 2 to model
        // columns 0, 1 and 4.
        JEmp.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "ID", "Empresa", "Estatus" }));
        getContentPane().add(JEmp);
        JEmp.setBounds(710, 140, 130, 25);

        jButton3.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton3.setText("IMPORTACIÓN");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3);
        jButton3.setBounds(860, 300, 130, 27);

        // The full-window background image, sized to cover the whole content pane.
        jLabel17.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/fondoV.jpg"))); // NOI18N
        jLabel17.setText("jLabel17");
        getContentPane().add(jLabel17);
        jLabel17.setBounds(0, 0, 1280, 660);

        jLabel13.setText("jLabel4");
        getContentPane().add(jLabel13);
        jLabel13.setBounds(100, 270, 270, 14);

        // pack has little effect under a null layout, so the window size comes mostly from the
        // minimum size set above.
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * keyTyped fires between the press and the release of a key, so the listener added here
     * already receives the release of the first key. From then on the field has two key listeners,
     * the generated one and this one, so the guard stops any more from being added.
     */
    private void JClaveKeyTyped(java.awt.event.KeyEvent evt) {                                        
        if (JClave.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        JClave.addKeyListener(new KeyAdapter() {
             public void keyReleased(KeyEvent e) {    
                String cadena = (JClave.getText());
                // setText replaces the whole content, so the field is uppercased again after every
                // key release, including text that was pasted in.
                JClave.setText(cadena.toUpperCase());
                repaint();  
            }});
    }   
    
    /**
     * Same one-time uppercasing setup as JClaveKeyTyped, applied to the name field.
     */
    private void JNombreKeyTyped(java.awt.event.KeyEvent evt) {                                        
        if (JNombre.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        JNombre.addKeyListener(new KeyAdapter() {
             public void keyReleased(KeyEvent e) {    
                String cadena = (JNombre.getText());
                JNombre.setText(cadena.toUpperCase());
                repaint();  
            }});
    }   
    
    /**
     * Same one-time uppercasing setup, applied to the address field.
     */
    private void JDireccionKeyTyped(java.awt.event.KeyEvent evt) {                                        
       if (JDireccion.getKeyListeners().length > 1) {
           return; // el oyente de mayusculas ya se agrego con la primera tecla
       }
       JDireccion.addKeyListener(new KeyAdapter() {
             public void keyReleased(KeyEvent e) {    
                String cadena = (JDireccion.getText());
                JDireccion.setText(cadena.toUpperCase());
                repaint();  
            }});
    }                                    

    /**
     * Left empty on purpose: the checkbox state is read only when a record is saved or modified.
     */
    private void JAcActionPerformed(java.awt.event.ActionEvent evt) {                                    
                                            
    }                                  

    /**
     * Same one-time uppercasing setup, applied to the phone field, which uppercases any letters
     * typed into it.
     */
    private void JTelefonoKeyTyped(java.awt.event.KeyEvent evt) {                                   
        if (JTelefono.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        JTelefono.addKeyListener(new KeyAdapter() {
             public void keyReleased(KeyEvent e) {    
                String cadena = (JTelefono.getText());
                JTelefono.setText(cadena.toUpperCase());
                repaint();  
            }});
    }                                  

    /**
     * Turns the combo choice into a column of the five-column model. ID maps to column 0 and
     * Empresa to column 1, while Estatus maps to column 4 (STATUS), skipping DIRECCION and
     * TELEFONO. For example, choosing Estatus and typing 1 matches column 4 against the pattern
     * "1". The choice is read on every keystroke, so changing the combo takes effect on the next
     * key.
     */
    private void jTextField1KeyTyped(java.awt.event.KeyEvent evt) {                                     
        fil_emp=JEmp.getSelectedIndex();
        if(fil_emp==0)/*Filtrar por ID*/
        { 
            fil_emp=0;
        }
        else if(fil_emp==1)/*Filtrar por Empresa*/ 
        {
            fil_emp=1;
        }
        else if(fil_emp==2)/*Filtrar por Status*/ 
        {
            fil_emp=4;
        }
        
        // The uppercasing and filtering happen on key release, after the typed character is
        // already in the field. So the filter sees the full, uppercased text. The listener is added
        // on the first keystroke only, while trsfiltro is still null, and serves every later one.
        if(trsfiltro==null) {
        jTextField1.addKeyListener(new KeyAdapter() {
                public void keyReleased(KeyEvent e) {    
                    String cadena = (jTextField1.getText());
                    jTextField1.setText(cadena.toUpperCase());
                    repaint();  
                    try {
                        filtro();
                    }
                    catch (SQLException ex) {
                        Logger.getLogger(Cat_Empresa.class.getName()).log(Level.SEVERE, null, ex);
                    }
            }});
        }
        // A new sorter is built over the current model on each keystroke. After Actualizar swaps
        // in a new model and removes the sorter, the next key in the search box therefore ties
        // filtering to the fresh rows. Since keyTyped runs before keyReleased, filtro always uses
        // the sorter built for the same key.
        trsfiltro=new TableRowSorter(Tabla1.getModel());
        Tabla1.setRowSorter(trsfiltro);

    }                                    

    /**
     * Loads the clicked row into the edit form and enables name, address and phone for editing.
     * est1 records the checkbox state from before the row is loaded.
     */
    private void Tabla1MouseClicked(java.awt.event.MouseEvent evt) {                                    

        JNombre.setEnabled(true);
        JDireccion.setEnabled(true);
        JTelefono.setEnabled(true);

        if(JAc.isSelected())
        { est1=true; }
        else{ est1=false;  }

        // getSelectedRow and JTable.getValueAt both work in view coordinates, so the values read
        // here belong to the clicked row even while a filter hides other rows.
        int datos=Tabla1.getSelectedRow();        
        if(datos>=0)
        {
        JClave.setText(Tabla1.getValueAt(datos, 0).toString());
        JNombre.setText(Tabla1.getValueAt(datos, 1).toString());
        JDireccion.setText(Tabla1.getValueAt(datos, 2).toString());
        JTelefono.setText(Tabla1.getValueAt(datos, 3).toString());
        // The STATUS column goes through the hidden jLabel11 and is then parsed. A status of 1
        // checks JAc, and any other number clears it.
        jLabel11.setText(Tabla1.getValueAt(datos, 4).toString());
        jLabel11.setVisible(false);
        
        b = jLabel11.getText();
        bb=Integer.parseInt(b);

        if(bb==1)
        { JAc.setSelected(true); }
        else
        { JAc.setSelected(false);}
        }
    }                                   
    
    private void Tabla1MouseEntered(java.awt.event.MouseEvent evt) {                                    
      
    }                                   

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {                                         

        // Id writes the next key into JClave. The other fields are then cleared and enabled for a
        // new record, while JAc keeps its current state.
        Id();
        JNombre.setEnabled(true);
        JDireccion.setEnabled(true);
        JTelefono.setEnabled(true);
        JNombre.setText("");
        JDireccion.setText("");
        JTelefono.setText("");
  
    }                                        

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {                                         

        // Insertar reads the form directly and reloads the table itself on success.
        Insertar();
        
    }                                        

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {                                         

        // Modificar reads these fields rather than the components, so they must be set before it
        // is called. id_empresa is matched against the JClave text.
        cla=JClave.getText();
        nom=JNombre.getText();
        dir=JDireccion.getText();
        tel=JTelefono.getText();
        
    if(JAc.isSelected())
    { est=1; }
    else{ est=0;  }

    // Modificar catches its own errors, so Actualizar runs after it whether or not the update
    // succeeded.
    try {
        Modificar();
        Actualizar();
        } catch (SQLException ex) {
            Logger.getLogger(Cat_Empresa.class.getName()).log(Level.SEVERE, null, ex);
        }
    }                                        

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {                                         

     // Set before the dialog because Eliminar reads the key from cla.
     cla=JClave.getText();
     int op = 0;
     
        try {        
            op=JOptionPane.showConfirmDialog(this, "¿Seguro que deseas eliminar este registro?","Eliminar",JOptionPane.YES_NO_OPTION);

            // NO and closing the dialog skip the delete.
            if (op==JOptionPane.YES_OPTION)
            {
                System.out.println(op);
                Eliminar();
                Actualizar();
            }

            } catch (SQLException ex) {
               Logger.getLogger(Cat_Empresa.class.getName()).log(Level.SEVERE, null, ex);
            }
    }                                        

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // Clears the form without touching the database. JClave is already disabled and JAc keeps
        // its state.
        JClave.setText("");
        JNombre.setText("");
        JDireccion.setText("");
        JTelefono.setText("");
   
        JNombre.setEnabled(false);
        JDireccion.setEnabled(false);
        JTelefono.setEnabled(false);
    }                                        

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
   
      
        // Lets the user pick one file to bulk-load into empresas.
        final JFileChooser chooser = new JFileChooser();
        chooser.setCurrentDirectory(new File("\\home"));
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        chooser.showOpenDialog(null);          
        File selectedPfile = chooser.getSelectedFile();             
        // Closing or cancelling the chooser without a selection leaves getSelectedFile null, and
        // nothing is imported.
        if (selectedPfile == null) {
            return;
        }
        // The chosen path is shown in place of the "Dirección:" caption and then read back as the
        // argument to importData.
        jLabel4.setText(selectedPfile.getAbsolutePath());
        
        String rut=jLabel4.getText();
         importData(rut);
        
    }   

    private void jLabel55MouseClicked(java.awt.event.MouseEvent evt) {                                      
        // Opens the site in the default browser through the Windows rundll32 URL handler. On other
        // systems exec fails and the error is shown in a dialog.
        String direccion="http://www.visitantes-demo.example/";

        try
        {  Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler "+direccion); }
        catch(Exception err)
        {JOptionPane.showMessageDialog(null,"Error: " + err);}
    }   
    
    /**
     * Bulk-loads a comma-separated file into empresas with a single LOAD DATA LOCAL INFILE
     * statement. Each line supplies, in order, id_empresa, empresa, direccion, telefono, status
     * and numeracion. numeracion is the column that Id reads to build the next key.
     */
    public  void importData(String filename) {
    String doubleSlashed; 

    // Escapa barras invertidas y comillas para el literal SQL
    doubleSlashed = filename.replaceAll("\\\\", "\\\\\\\\").replace("'", "\\'"); 
    System.out.println(doubleSlashed);
    try {
      Statement stmt = my.Conexion.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
          ResultSet.CONCUR_UPDATABLE);
      String query = "LOAD DATA LOCAL INFILE '" + doubleSlashed
          + "' INTO TABLE empresas " + 
          " FIELDS TERMINATED BY ',' LINES TERMINATED BY '\\n' "  + 
           " (id_empresa,empresa,direccion,telefono,status,numeracion)";

      stmt.executeUpdate(query);

      JOptionPane.showMessageDialog(null,"Importacion Realizada Correctamente");
      // Runs only after a successful load. Any failure is printed to the console with no dialog,
      // and the table is not reloaded.
      Actualizar();
      
    } catch (Exception e) {
      e.printStackTrace();

    } 
      
  }
    
    /**
     * Inserts the form as a new row through a parameterized statement. numeracion is not in the
     * column list, so its value comes from the table definition, and that value is what Id later
     * reads.
     */
    public void Insertar()
    {
    try  {

        String consulta="insert into empresas (id_empresa,empresa,direccion,telefono,status) values (?,?,?,?,?)";

        PreparedStatement estancia=my.Conexion.prepareStatement(consulta);
        
        // Maps the checkbox to the stored status, 1 for active and 0 for inactive.
        if(JAc.isSelected())                    {  est=1;  }    
        else                                    { est=0;   }

        estancia.setString(1,JClave.getText());
        estancia.setString(2,JNombre.getText());
        estancia.setString(3,JDireccion.getText());
        estancia.setString(4,JTelefono.getText());
        estancia.setInt(5,est);
        estancia.executeUpdate();
        
            // Reload, confirmation and form reset all happen only after executeUpdate returns. On
            // any failure the form is left as typed and the message is shown, so the user can
            // correct the fields and save again.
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
            
        }catch (Exception e){
                    System.err.println("Error");
                    System.err.println(e.getMessage());
                    JOptionPane.showMessageDialog(this, "Error: " + e.getMessage());
            }
}

    /**
     * Rebuilds the grid from a fresh query each time rather than editing rows in place. Values are
     * read by position 1 to 5, matching the order of the select list, and are stored as strings.
     * The row click parses column 4 and the filter matches against column 4.
     */
    public void Actualizar()
    {
            DefaultTableModel tabla=new DefaultTableModel();
        try  {
            tabla.addColumn("ID");
            tabla.addColumn("EDIFICIO");
            tabla.addColumn("DIRECCION");
            tabla.addColumn("TELEFONO");
            tabla.addColumn("STATUS");

            String consulta="select id_empresa,empresa,direccion,telefono,status from empresas ";
            Statement st=my.Conexion.createStatement();
            rs=st.executeQuery(consulta);

            while(rs.next())
            {
                Object[] dato=new Object[5];
                
                for(int i=0;i<5;i++)
                {
                  dato[i]=rs.getString(i+1);  
                }
                    tabla.addRow(dato);
            }
            
            // The model is replaced only after every row has been read, so a failed query leaves
            // the previous grid on screen.
            Tabla1.setModel(tabla);
            // The old sorter is tied to the replaced model, so it is removed here. trsfiltro keeps
            // its reference until the next search keystroke builds a new sorter.
            Tabla1.setRowSorter(null);
            
        }catch (Exception e){
                    
            }
        
}
    /**
     * Updates the row whose id_empresa equals cla, using nom, dir, tel and est, which the caller
     * must fill first. On success it confirms and resets the form. Any failure is only printed to
     * stderr, and the form keeps its values.
     */
    public void Modificar() throws SQLException
    {
    try  {

        String consulta="update empresas set empresa=?,direccion=?,telefono=?,status=? where id_empresa=?";
        
        PreparedStatement estancia=my.Conexion.prepareStatement(consulta);
        
        estancia.setString(1,nom);
        estancia.setString(2,dir);
        estancia.setString(3,tel);
        estancia.setInt(4,est);
        estancia.setString(5,cla);
       
                estancia.executeUpdate();
            JOptionPane.showMessageDialog(this, "Registro Modificado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            
            JClave.setText("");
            JNombre.setText("");
            JDireccion.setText("");
            JTelefono.setText("");
            
            JClave.setEnabled(false);
            JNombre.setEnabled(false);
            JDireccion.setEnabled(false);
            JTelefono.setEnabled(false);
            
        }catch (Exception e){
                    System.err.println("Error");
                    System.err.println(e.getMessage());
            }
    }

    /**
     * Deletes the row whose id_empresa equals cla, which the caller must fill first. Success and
     * failure are reported in the same way as in Modificar.
     */
    public void Eliminar() throws SQLException
    {
    try  {

        String consulta="delete from empresas where id_empresa=?";
        
        PreparedStatement estancia=my.Conexion.prepareStatement(consulta);
        
        estancia.setString(1,cla);
       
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
            
        }catch (Exception e){
                    System.err.println("Error");
                    System.err.println(e.getMessage());
            }
    }
    
        /**
         * RowFilter.regexFilter uses find, so the text only has to match part of a cell. For
         * example, E1 on the ID column keeps E1, E10 and E12. An empty search box keeps every row,
         * and regex metacharacters typed by the user act as pattern syntax.
         */
        public void filtro() throws SQLException
    {
    
     trsfiltro.setRowFilter(RowFilter.regexFilter(jTextField1.getText(),fil_emp));
    
}
        
        /**
         * Walks every numeracion value in ascending order and overwrites JClave each time, so the
         * key comes from the highest one. A numeracion of 7 gives "E8". With no rows, JClave keeps
         * its current text. A non-numeric value stops the loop at that row.
         */
        public void Id()
    {   
        try
        {
                //######################## Sentencia SQL
                String sql = "select numeracion from empresas order by numeracion";	
                // Runs the query through my.conexion, not the my.Conexion used elsewhere, and
                // leaves the result in the shared my.rs.
                my.rs=my.conexion.executeQuery(sql);
                while(my.rs.next())
                {
                    f = Integer.parseInt(my.rs.getString(1));
                    f++;
                    id="E"+f;
                    JClave.setText(String.valueOf(id));
                }			
        }
        catch (Exception ex)
        {
         System.out.println(ex);
        }
    }
        
        /**
         * With DO_NOTHING_ON_CLOSE the frame is not hidden or disposed automatically, so closing
         * the window always goes through pasar.
         */
        public void Cambiar()
        {
        try {
                setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
                 this.addWindowListener(new WindowAdapter() {
                 public void windowClosing(WindowEvent e) 
                 {                  
                      pasar();
                 }
                 });
            } catch (Exception e1) 
            {                 
            }
        }
        
        /**
         * Opens a new main menu window and releases this frame's resources. The shared connection
         * in my is not touched.
         */
        public void pasar()
        {
        MenuPrincipal win=new MenuPrincipal();
        win.setVisible(true);
        this.dispose();
        }
        
        public void Permisos()
        {           
         //######################## Sentencia SQL
                sql = "select insertar,editar,eliminar from permisos where catalogo='Catálogo de Empresas' and id_usuario=(select id_usuario from usuarios where usuario=?)";	
                agregar=0; actualizar=0; borrar=0;
                try
                {
                  PreparedStatement permiso=my.Conexion.prepareStatement(sql);
                  permiso.setString(1,String.valueOf(Sesion.nombre));
                  my.rs=permiso.executeQuery();
                  // If several permission rows match, each one overwrites the last, so the final
                  // row read decides. For example, a row of 1, 0, 1 leaves only MODIFICAR
                  // disabled. Any nonzero value keeps its action enabled.
                  while(my.rs.next())
                  {                    
                  agregar=Integer.parseInt(my.rs.getString(1)); 
                  actualizar=Integer.parseInt(my.rs.getString(2)); 
                  borrar=Integer.parseInt(my.rs.getString(3)); 
                  }			
               }
                catch (Exception ex)
                {
                System.out.println(ex);
                }
                
                // These fields are static and are set to 0 above. With no matching row, or a failed
                // query, every action is blocked, whatever an earlier window loaded.
                if(agregar==0)
                {   /*Inhabilitar la opción de agregar*/
                     bloquear_agregar();
                }
                if(actualizar==0)
                {   /*Inhabilitar la opción de modificar*/
                    bloquear_modificar();
                }
                if(borrar==0)
                {  /*Inhabilitar la opción de eliminar*/ 
                     bloquear_eliminar();
                }   
            
        }
        
        /**
         * Only disables the button, so a later Permisos call never re-enables it.
         */
        public void bloquear_modificar()
        {
        jButton4.setEnabled(false);
        }
        
        public void bloquear_eliminar()
        {
            jButton5.setEnabled(false);
        }
        
         /**
          * Both AGREGAR and GUARDAR are disabled, since adding needs both buttons.
          */
         public void bloquear_agregar()
        {
        jButton6.setEnabled(false);
        jButton2.setEnabled(false);
        }
        
    /**
     * Standalone entry point. It applies Nimbus when that look and feel is installed and keeps the
     * default otherwise, then creates the window on the event dispatch thread.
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
            java.util.logging.Logger.getLogger(Cat_Empresa.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Cat_Empresa.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Cat_Empresa.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Cat_Empresa.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
       
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Cat_Empresa().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify
    private javax.swing.JCheckBox JAc;
    private javax.swing.JTextField JClave;
    private javax.swing.JTextField JDireccion;
    /**
     * The selected index chooses the filter column, as mapped in jTextField1KeyTyped.
     */
    private javax.swing.JComboBox<String> JEmp;
    private javax.swing.JTextField JNombre;
    private javax.swing.JTextField JTelefono;
    private javax.swing.JTable Tabla1;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JLabel jLabel10;
    /**
     * Hidden holder for the clicked row's status text, which Tabla1MouseClicked parses into bb.
     */
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    /**
     * Shows the "Dirección:" caption, but after an import it also holds the chosen file path.
     */
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel55;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextField jTextField1;
    // End of variables declaration
}
