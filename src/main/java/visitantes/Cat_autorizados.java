/*
 * Swing window for maintaining the autorizados table. It lists the rows in a JTable, fills
 * editable fields from a clicked row, and inserts, updates or deletes rows through a MySqlConexion
 * opened in the constructor. The buttons drive the flow: AGREGAR clears the form and proposes the
 * next key, while GUARDAR, MODIFICAR and ELIMINAR write to the database and then reload the grid.
 * A search box filters the grid by a column picked in a combo box. Values pass from the button
 * handlers to the SQL methods through shared fields such as cla, est and fil_emp, so those fields
 * must be set before the method that reads them runs. A CSV file can also be bulk-loaded, and
 * closing the window opens Capu_1 instead of exiting.
 */
package visitantes;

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
import java.io.File;
import java.io.FileReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import mysql.MySqlConexion;

public class Cat_autorizados extends javax.swing.JFrame {
    /**
     * Database holder used by every query here; its connection is opened in the constructor, and
     * all later methods assume that succeeded.
     */
    MySqlConexion my = new MySqlConexion();
    String consulta = null;
    boolean excepcion = false;
    static String server;
    /**
     * cla, nom, dir, torr, tel and ext receive the form values copied by the MODIFICAR handler
     * (cla also by ELIMINAR) and are read by Modificar and Eliminar; b holds the status text of
     * the clicked row and fo the folio as text.
     */
    public String cla, nom, dir, pi, tel, b, id, torr, fo, ext;
    /**
     * est is the status written to the database (1 when JAc is checked, else 0); fil_emp is the
     * table column the search filter applies to; bb is the parsed status of the clicked row.
     */
    public int est, fil_emp, bb, f;
    public ResultSet rs;
    public boolean est1;
    public static int visualizar, agregar, actualizar, borrar;
    String sql = null;
    /**
     * Static, so the last computed folio is shared by every instance of this window; with an empty
     * table generarfolio leaves it unchanged, so the first window shows 0.
     */
    public static int folio;
    /**
     * Stays null until the first key is typed in the search box, and jTextField1KeyTyped uses that
     * null as its signal to attach the filtering listener only once.
     */
    public TableRowSorter trsfiltro;
    String codigo = "";

    public Cat_autorizados() {
        try {
            // Every line of this file is taken as a host name or IP and passed to ConectarMySql
            // for database db_visitantes, so with several lines the connection is attempted once
            // per line.
            BufferedReader bf = new BufferedReader(new FileReader("C:\\VISITANTES\\complementos\\ip.txt"));
            String sCadena;
            while ((sCadena = bf.readLine()) != null) {
                System.out.println(sCadena);
                String ip = sCadena;
                my.ConectarMySql("db_visitantes", ip);
            }
            bf.close();
        } catch (Exception ex) {
            // A failure only shows a dialog; construction continues, and the later queries then
            // fail inside their own catch blocks.
            JOptionPane.showMessageDialog(null, "Error de conexion" + ex);
        }
        this.setResizable(false);
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
        setIconImage(icon);
        // Must run before generarfolio and Actualizar, because both write into components created
        // here.
        initComponents();
        generarfolio();
        // Runs after initComponents on purpose: initComponents sets EXIT_ON_CLOSE, and Cambiar
        // must override that with its own close behaviour.
        Cambiar();
        setLocationRelativeTo(null);
        Actualizar();
        // Hidden because this label is never used to show anything.
        jLabel13.setVisible(false);
    }

    /**
     * Writes the form as a new row, taking the key from JClave (normally the folio shown by
     * generarfolio). On success it reloads the grid, then clears and disables the fields. On
     * failure it only prints to stderr and leaves the fields as they were. The JAc checkbox is not
     * reset.
     */
    public void Insertar() {
        try {
            //Insertar Datos en Base de Datos
            String consulta = "insert into autorizados (id_autorizado,"
                    + "caracteristica,torre,departamento,extension,extension2,status) values (?,?,?,?,?,?,?)";//los ? son parametros
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            // The checkbox becomes the integer status column: checked gives 1, unchecked gives 0.
            if (JAc.isSelected()) {
                est = 1;
            } else {
                est = 0;
            }
            estancia.setString(1, JClave.getText());
            estancia.setString(2, JCaracteristica.getText());
            estancia.setString(3, JTorre.getText());
            estancia.setString(4, JDepartamento.getText());
            estancia.setString(5, JExtension.getText());
            estancia.setString(6, jExtension2.getText());
            estancia.setInt(7, est);
            estancia.executeUpdate();
            Actualizar();
            JOptionPane.showMessageDialog(this, "Registrado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            JClave.setText("");
            JTorre.setText("");
            JDepartamento.setText("");
            JCaracteristica.setText("");
            JExtension.setText("");
            jExtension2.setText("");
            JClave.setEnabled(false);
            JCaracteristica.setEnabled(false);
            JDepartamento.setEnabled(false);
            JExtension.setEnabled(false);
            jExtension2.setEnabled(false);
            JTorre.setEnabled(false);
        } catch (Exception e) {
            System.err.println("Error");
            System.err.println(e.getMessage());
        }
    }

    /**
     * Rebuilds the grid from scratch with a fresh seven-column model, reading every column as a
     * string. Any exception is ignored, and the table keeps whatever model it had before.
     */
    public void Actualizar() {//Leer Base de Datos
        DefaultTableModel tabla = new DefaultTableModel();
        try {
            tabla.addColumn("ID");
            tabla.addColumn("CARACTERISTICA");
            tabla.addColumn("TORRE");
            tabla.addColumn("DEPARTAMENTO");
            tabla.addColumn("EXTENSION 1");
            tabla.addColumn("EXTENSION 2");
            tabla.addColumn("STATUS");
            String consulta = "select id_autorizado,caracteristica,torre,departamento,extension,extension2,status from autorizados ";
            Statement st = my.Conexion.createStatement();
            rs = st.executeQuery(consulta);
            while (rs.next()) {
                Object[] dato = new Object[7];
                for (int i = 0; i < 7; i++) {
                    dato[i] = rs.getString(i + 1);
                }
                tabla.addRow(dato);
            }
            Tabla1.setModel(tabla);
            // Removes the previous sorter, so any active search filter is dropped when the data
            // reloads; the next search keystroke installs a new sorter on this model.
            Tabla1.setRowSorter(null);

        } catch (Exception e) {

        }
    }

    /**
     * Updates the row whose id_autorizado equals cla, using the shared fields set by the MODIFICAR
     * handler; calling it before those fields are assigned writes stale or null values. Every
     * exception is caught and printed here, so nothing is actually thrown to the caller.
     */
    public void Modificar() throws SQLException {
        try { //Modificar datos en la base de datos
            String consulta = "update autorizados set caracteristica=?,torre=?,departamento=?,extension=?,extension2=?,status=? where id_autorizado=?";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1, nom);
            estancia.setString(2, torr);
            estancia.setString(3, dir);
            estancia.setString(4, tel);
            estancia.setString(5, ext);
            estancia.setInt(6, est);
            estancia.setString(7, cla);
            estancia.executeUpdate();
            JOptionPane.showMessageDialog(this, "Registro Modificado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            JClave.setText("");
            JCaracteristica.setText("");
            JDepartamento.setText("");
            JTorre.setText("");
            JExtension.setText("");
            jExtension2.setText("");
            JClave.setEnabled(false);
            JCaracteristica.setEnabled(false);
            JDepartamento.setEnabled(false);
            JTorre.setEnabled(false);
            JExtension.setEnabled(false);
            jExtension2.setEnabled(false);
        } catch (Exception e) {

            System.err.println("Error");
            System.err.println(e.getMessage());
        }

    }

    /**
     * Deletes the row keyed by cla, which the ELIMINAR handler sets from JClave just before the
     * confirmation dialog. Errors are printed, not thrown, and the success message only depends on
     * executeUpdate not failing.
     */
    public void Eliminar() throws SQLException {
        try {
            //Eliminar datos en la base de datos
            String consulta = "delete from autorizados where id_autorizado=?";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1, cla);

            estancia.executeUpdate();
            JOptionPane.showMessageDialog(this, "Registro Eliminado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            JClave.setText("");
            JCaracteristica.setText("");
            JDepartamento.setText("");
            JExtension.setText("");
            jExtension2.setText("");
            JTorre.setText("");
            JClave.setEnabled(false);
            JCaracteristica.setEnabled(false);
            JDepartamento.setEnabled(false);
            JExtension.setEnabled(false);
            jExtension2.setEnabled(false);
            JTorre.setEnabled(false);
        } catch (Exception e) {
            System.err.println("Error");
            System.err.println(e.getMessage());
        }
    }
    //filtro de busquedas

    public void filtro() throws SQLException {
        // The search text is treated as a regular expression matched anywhere inside the cell of
        // column fil_emp. The match is case-sensitive, but the text has already been uppercased by
        // the listener that calls this. For example, typing "a" with Torre selected filters column
        // 2 for cells containing "A".
        trsfiltro.setRowFilter(RowFilter.regexFilter(jTextField1.getText(), fil_emp));
    }

    /**
     * Reads every numeracion from empresas in ascending order and overwrites JClave on each row,
     * so the field ends with "E" plus one more than the last value. For example, values 1, 2 and 7
     * give "E8". A non-numeric value stops the loop with the last value already written.
     */
    public void Id() {
        try {
            String sql = "select numeracion from empresas order by numeracion";
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                f = Integer.parseInt(my.rs.getString(1));
                f++;
                id = "E" + f;
                JClave.setText(String.valueOf(id));
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    /**
     * Replaces the default close action so that closing the window hands control to pasar instead
     * of ending the program.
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
     * Opens a new Capu_1 window before disposing this one, so the application keeps a visible
     * frame.
     */
    public void pasar() {
        Capu_1 win = new Capu_1();
        win.setVisible(true);
        dispose();
    }

    /**
     * Proposes the next key as one more than the last id_autorizado returned, shown in JClave. For
     * example, ids 1, 2 and 5 give 6. This is the largest id only when the ORDER BY sorts
     * numerically. A non-numeric id throws before the setText, so JClave keeps its old text.
     */
    public void generarfolio() {
        try {
            String sql = "select id_autorizado from autorizados order by id_autorizado";
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                folio = Integer.parseInt(my.rs.getString(1));
                folio++;
            }
            fo = String.valueOf(folio);
            JClave.setText(fo);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel2 = new JLabel();
        JClave = new JTextField();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        JDepartamento = new JTextField();
        jLabel7 = new JLabel();
        JAc = new JCheckBox();
        jLabel6 = new JLabel();
        JExtension = new JTextField();
        jTextField1 = new JTextField();
        JEmp = new JComboBox<>();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jScrollPane1 = new JScrollPane();
        Tabla1 = new JTable();
        jButton6 = new JButton();
        jButton2 = new JButton();
        jButton4 = new JButton();
        jButton5 = new JButton();
        jButton1 = new JButton();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jLabel8 = new JLabel();
        JTorre = new JTextField();
        jLabel5 = new JLabel();
        jLabel1 = new JLabel();
        jExtension2 = new JTextField();
        JCaracteristica = new JTextField();
        jButton3 = new JButton();
        jLabel13 = new JLabel();
        jLabel17 = new JLabel();

        // Overridden later by Cambiar, which switches to DO_NOTHING_ON_CLOSE.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setMinimumSize(new Dimension(1267, 650));
        // Null layout: every component is placed with the absolute setBounds values below, so
        // moving or resizing a control means editing its bounds.
        getContentPane().setLayout(null);

        jLabel2.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jLabel2.setText("Clave:");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(160, 90, 70, 19);

        JClave.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        JClave.setEnabled(false);
        // This generated listener is the field's only key listener at first, which the length
        // check in JClaveKeyTyped relies on.
        JClave.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                JClaveKeyTyped(evt);
            }
        });
        getContentPane().add(JClave);
        JClave.setBounds(220, 90, 70, 25);

        jLabel3.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jLabel3.setText("Caracteristica:");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(100, 120, 110, 19);

        jLabel4.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jLabel4.setText("Departamento:");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(100, 200, 107, 19);

        JDepartamento.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        JDepartamento.setEnabled(false);
        JDepartamento.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                JDepartamentoKeyTyped(evt);
            }
        });
        getContentPane().add(JDepartamento);
        JDepartamento.setBounds(220, 200, 220, 25);

        jLabel7.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jLabel7.setText("Estatus:");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(150, 300, 60, 19);

        JAc.setBackground(new Color(204, 204, 204));
        JAc.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        // New rows default to active (status 1) unless the user unchecks this box.
        JAc.setSelected(true);
        JAc.setText("Activo");
        JAc.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                JAcActionPerformed(evt);
            }
        });
        getContentPane().add(JAc);
        JAc.setBounds(220, 300, 69, 27);

        jLabel6.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jLabel6.setText("Extension 1:");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(130, 240, 80, 19);

        JExtension.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        JExtension.setEnabled(false);
        JExtension.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                JExtensionKeyTyped(evt);
            }
        });
        getContentPane().add(JExtension);
        JExtension.setBounds(220, 230, 130, 25);

        jTextField1.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jTextField1.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                jTextField1KeyTyped(evt);
            }
        });
        getContentPane().add(jTextField1);
        jTextField1.setBounds(520, 140, 170, 30);

        JEmp.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        // The combo index is not the table column; jTextField1KeyTyped maps index 0,1,2,3 to
        // columns 0,2,3,4, so CARACTERISTICA (column 1) cannot be searched.
        JEmp.setModel(new DefaultComboBoxModel<>(new String[]{"ID", "Torre", "Departamento", "Extension"}));
        JEmp.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                JEmpMouseClicked(evt);
            }
        });
        JEmp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                JEmpActionPerformed(evt);
            }
        });
        getContentPane().add(JEmp);
        JEmp.setBounds(720, 140, 150, 30);

        jLabel9.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jLabel9.setText("Busqueda");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(570, 100, 170, 30);

        jLabel10.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jLabel10.setText("Elija el filtro para buscar:");
        getContentPane().add(jLabel10);
        jLabel10.setBounds(700, 100, 180, 20);

        Tabla1.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        // Placeholder model only; Actualizar replaces it in the constructor.
        Tabla1.setModel(new DefaultTableModel(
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
        Tabla1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                Tabla1MouseClicked(evt);
            }

            public void mouseEntered(MouseEvent evt) {
                Tabla1MouseEntered(evt);
            }
        });
        jScrollPane1.setViewportView(Tabla1);
        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(90, 340, 900, 220);

        jButton6.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jButton6.setText("AGREGAR");
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton6);
        jButton6.setBounds(1050, 130, 130, 37);

        jButton2.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jButton2.setText("GUARDAR");
        jButton2.setMinimumSize(new Dimension(256, 256));
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(1050, 190, 130, 37);

        jButton4.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jButton4.setText("MODIFICAR");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4);
        jButton4.setBounds(1050, 250, 130, 37);

        jButton5.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jButton5.setText("ELIMINAR");
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton5);
        jButton5.setBounds(1050, 310, 130, 37);

        jButton1.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jButton1.setText("CANCELAR");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(1050, 370, 130, 37);

        // Holds the status text of the clicked row; Tabla1MouseClicked hides it and reads the
        // number back from it.
        jLabel11.setEnabled(false);
        getContentPane().add(jLabel11);
        jLabel11.setBounds(640, 240, 60, 50);

        jLabel12.setIcon(new ImageIcon(getClass().getResource("/imagenes/logovisitantes.png")));
        getContentPane().add(jLabel12);
        jLabel12.setBounds(10, 20, 100, 100);

        jLabel8.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jLabel8.setText("Torre:");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(170, 160, 90, 19);

        JTorre.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        JTorre.setEnabled(false);
        JTorre.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                JTorreKeyTyped(evt);
            }
        });
        getContentPane().add(JTorre);
        JTorre.setBounds(220, 160, 220, 25);

        jLabel5.setFont(new Font("Century Gothic", 3, 14)); // NOI18N
        jLabel5.setForeground(new Color(51, 51, 255));
        jLabel5.setHorizontalAlignment(JLabel.CENTER);
        jLabel5.setText("www.vendor.example");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(1050, 590, 142, 19);

        jLabel1.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jLabel1.setText("Extension 2:");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(134, 270, 80, 19);

        jExtension2.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jExtension2.setEnabled(false);
        jExtension2.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                jExtension2KeyTyped(evt);
            }
        });
        getContentPane().add(jExtension2);
        jExtension2.setBounds(220, 260, 130, 27);

        JCaracteristica.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        JCaracteristica.setEnabled(false);
        JCaracteristica.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                JCaracteristicaKeyTyped(evt);
            }
        });
        getContentPane().add(JCaracteristica);
        JCaracteristica.setBounds(220, 120, 220, 27);

        jButton3.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jButton3.setText("IMPORTACIÓN");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3);
        jButton3.setBounds(860, 300, 130, 27);

        jLabel13.setText("jLabel4");
        getContentPane().add(jLabel13);
        jLabel13.setBounds(100, 270, 270, 14);

        // The background image is added last; with a null layout, components added earlier are
        // painted above it, so new controls must be added before this one to stay visible.
        jLabel17.setIcon(new ImageIcon(getClass().getResource("/imagenes/fondoV.jpg")));
        jLabel17.setText("jLabel17");
        getContentPane().add(jLabel17);
        jLabel17.setBounds(0, 0, 1280, 660);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * On the first typed key it attaches a key-release listener that uppercases the whole field.
     * The guard assumes the only listener beforehand is the generated one, so the uppercase
     * listener is added just once. The same pattern is used for the other text fields below.
     */
    private void JClaveKeyTyped(KeyEvent evt) {//GEN-FIRST:event_JClaveKeyTyped
        if (JClave.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        JClave.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                String cadena = JClave.getText().toUpperCase();
                JClave.setText(cadena);
                repaint();
            }
        });
    }//GEN-LAST:event_JClaveKeyTyped

    private void JDepartamentoKeyTyped(KeyEvent evt) {//GEN-FIRST:event_JDepartamentoKeyTyped
        if (JDepartamento.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        JDepartamento.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                String cadena = JDepartamento.getText().toUpperCase();
                JDepartamento.setText(cadena);
                repaint();
            }
        });
    }//GEN-LAST:event_JDepartamentoKeyTyped

    private void JAcActionPerformed(ActionEvent evt) {//GEN-FIRST:event_JAcActionPerformed
    }//GEN-LAST:event_JAcActionPerformed

    private void JExtensionKeyTyped(KeyEvent evt) {//GEN-FIRST:event_JExtensionKeyTyped
        if (JExtension.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        JExtension.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                String cadena = JExtension.getText().toUpperCase();
                JExtension.setText(cadena);
                repaint();
            }
        });
    }//GEN-LAST:event_JExtensionKeyTyped

    /**
     * Runs on every typed key in the search box. It first converts the combo selection into the
     * table column that filtro will use.
     */
    private void jTextField1KeyTyped(KeyEvent evt) {//GEN-FIRST:event_jTextField1KeyTyped
        // traduce el indice del combo a la columna de la tabla
        fil_emp = JEmp.getSelectedIndex();
        // Index 0 (ID) keeps column 0; the others skip CARACTERISTICA, so Torre maps to 2,
        // Departamento to 3 and Extension to 4.
        if (fil_emp == 0) {
            fil_emp = 0;
        } else if (fil_emp == 1) {
            fil_emp = 2;
        } else if (fil_emp == 2) {
            fil_emp = 3;
        } else if (fil_emp == 3) {
            fil_emp = 4;
        }
        // el oyente se agrega con la primera tecla, mientras trsfiltro sigue en null
        if (trsfiltro == null) {
            // Added while the first key's typed event is being handled, so it already receives
            // that key's release. The typed event installs a fresh sorter, and this release
            // listener uppercases the text and applies the filter to it.
            jTextField1.addKeyListener(new KeyAdapter() {
                @Override
                public void keyReleased(KeyEvent e) {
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
        // A new sorter is built on every keystroke, so the filter always targets the current
        // model, even after Actualizar has replaced it.
        trsfiltro = new TableRowSorter(Tabla1.getModel());
        Tabla1.setRowSorter(trsfiltro);
    }//GEN-LAST:event_jTextField1KeyTyped

    private void JEmpMouseClicked(MouseEvent evt) {//GEN-FIRST:event_JEmpMouseClicked
    }//GEN-LAST:event_JEmpMouseClicked

    private void JEmpActionPerformed(ActionEvent evt) {//GEN-FIRST:event_JEmpActionPerformed
    }//GEN-LAST:event_JEmpActionPerformed

    /**
     * Copies the clicked row into the form and enables the editable fields. JClave stays disabled,
     * so the key being edited cannot be changed.
     */
    private void Tabla1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_Tabla1MouseClicked
        JCaracteristica.setEnabled(true);
        JDepartamento.setEnabled(true);
        JTorre.setEnabled(true);
        JExtension.setEnabled(true);
        jExtension2.setEnabled(true);
        if (JAc.isSelected()) {
            est1 = true;
        } else {
            est1 = false;
        }

        // A view index; getValueAt also takes view indices, so this reads the right row even while
        // the search filter or sorting is active.
        int datos = Tabla1.getSelectedRow();
        if (datos >= 0) {
            //Aca llenas los jtext
            //Captura de datos de la tabla
            JClave.setText(Tabla1.getValueAt(datos, 0).toString());
            JCaracteristica.setText(Tabla1.getValueAt(datos, 1).toString());
            JTorre.setText(Tabla1.getValueAt(datos, 2).toString());
            JDepartamento.setText(Tabla1.getValueAt(datos, 3).toString());
            JExtension.setText(Tabla1.getValueAt(datos, 4).toString());
            jExtension2.setText(Tabla1.getValueAt(datos, 5).toString());
            jLabel11.setText(Tabla1.getValueAt(datos, 6).toString());
            jLabel11.setVisible(false);
            b = jLabel11.getText();
            // The status must be numeric, or parseInt throws here. Only 1 checks the box; any
            // other number leaves it unchecked.
            bb = Integer.parseInt(b);
            if (bb == 1) {
                JAc.setSelected(true);
            } else {
                JAc.setSelected(false);
            }
        }
    }//GEN-LAST:event_Tabla1MouseClicked

    private void Tabla1MouseEntered(MouseEvent evt) {//GEN-FIRST:event_Tabla1MouseEntered
    }//GEN-LAST:event_Tabla1MouseEntered

    /**
     * AGREGAR: clears and enables the fields and puts the next folio in JClave, ready for GUARDAR.
     * The status checkbox keeps its current state.
     */
    private void jButton6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        JCaracteristica.setEnabled(true);
        JDepartamento.setEnabled(true);
        JTorre.setEnabled(true);
        JExtension.setEnabled(true);
        jExtension2.setEnabled(true);
        JDepartamento.setText("");
        JCaracteristica.setText("");
        JTorre.setText("");
        JExtension.setText("");
        jExtension2.setText("");
        generarfolio();
    }//GEN-LAST:event_jButton6ActionPerformed

    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // Insertar clears JClave on success, so generarfolio refills it with the key for the next
        // new row.
        Insertar();
        generarfolio();
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        // The shared fields must be filled before Modificar, which reads them instead of the text
        // fields.
        cla = JClave.getText();
        nom = JCaracteristica.getText();
        dir = JDepartamento.getText();
        torr = JTorre.getText();
        tel = JExtension.getText();
        ext = jExtension2.getText();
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
        // Puts the next folio back into JClave after the update, which Modificar had cleared.
        generarfolio();
    }//GEN-LAST:event_jButton4ActionPerformed

    private void jButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        cla = JClave.getText();
        try {
            // Only an explicit Yes deletes; No or closing the dialog leaves the row untouched.
            int op = JOptionPane.showConfirmDialog(this, "¿Seguro que deseas eliminar este registro?", "Eliminar", JOptionPane.YES_NO_OPTION);
            if (op == JOptionPane.YES_OPTION) { //Verifica la respuesta de la opcion seleccionada
                System.out.println(op);
                Eliminar();
                Actualizar();
            }
        } catch (SQLException ex) {
            Logger.getLogger(Cat_Empresa.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_jButton5ActionPerformed

    /**
     * CANCELAR: clears and disables the form and shows the next folio. JClave is not disabled here
     * because it is never enabled by this window.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        JClave.setText("");
        JCaracteristica.setText("");
        JDepartamento.setText("");
        JTorre.setText("");
        JExtension.setText("");
        jExtension2.setText("");
        JDepartamento.setEnabled(false);
        JCaracteristica.setEnabled(false);
        JExtension.setEnabled(false);
        jExtension2.setEnabled(false);
        JTorre.setEnabled(false);
        generarfolio();

    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Left empty, so Torre, unlike the other text fields, is never uppercased while typing.
     */
    private void JTorreKeyTyped(KeyEvent evt) {//GEN-FIRST:event_JTorreKeyTyped
    }//GEN-LAST:event_JTorreKeyTyped

    private void JCaracteristicaKeyTyped(KeyEvent evt) {//GEN-FIRST:event_JCaracteristicaKeyTyped
        if (JCaracteristica.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        JCaracteristica.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                String cadena = JCaracteristica.getText().toUpperCase();
                JCaracteristica.setText(cadena);
                repaint();
            }
        });
    }//GEN-LAST:event_JCaracteristicaKeyTyped

    private void jExtension2KeyTyped(KeyEvent evt) {//GEN-FIRST:event_jExtension2KeyTyped
        if (jExtension2.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        jExtension2.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                String cadena = jExtension2.getText().toUpperCase();
                jExtension2.setText(cadena);
                repaint();
            }
        });
    }//GEN-LAST:event_jExtension2KeyTyped

    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        JFileChooser chooser = new JFileChooser(); //ELEGIR ARCHIVO
        // Only sets where the chooser starts browsing; any file can still be selected.
        chooser.setCurrentDirectory(new java.io.File("\\home"));
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        chooser.showOpenDialog(null);
        File selectedPfile = chooser.getSelectedFile(); //obtiene la ruta exacta
        // Cancelling the dialog leaves no selected file, so nothing is imported.
        if (selectedPfile == null) {
            return;
        }
        // mostramos el nombre y la ruta del archivo seleccionado
        jLabel4.setText(selectedPfile.getAbsolutePath());
        String rut = jLabel4.getText();
        importData(rut);
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Bulk-loads a CSV file into autorizados in one statement. The grid is not reloaded
     * afterwards, so the new rows appear only after the next Actualizar. Errors are printed, and
     * the success dialog appears only when no exception was thrown.
     */
    public void importData(String filename) { //importa el archivo CSV a la tabla autorizados
        // The regex matches a single backslash and the replacement emits two, so a path such as
        // C:\a\b.csv becomes C:\\a\\b.csv and survives inside the quoted SQL literal.
        String doubleSlashed = filename.replaceAll("\\\\", "\\\\\\\\"); // duplica las barras invertidas para MySQL
        // Escapes single quotes so that a quote in the path cannot end the literal early.
        doubleSlashed = doubleSlashed.replace("'", "\\'");
        System.out.println(doubleSlashed);
        try {
            Statement stmt = my.Conexion.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            // LOCAL reads the file on the client side. The first line is skipped as a header, and
            // each remaining line must hold the seven columns in this order, separated by commas.
            String query = "LOAD DATA LOCAL INFILE '" + doubleSlashed
                    + "' INTO TABLE autorizados "
                    + " FIELDS TERMINATED BY ','"
                    + " LINES TERMINATED BY '\\n'"
                    + " IGNORE 1 ROWS "
                    + "(id_autorizado,caracteristica,torre,departamento,extension,extension2,status)";
            stmt.executeUpdate(query);
            JOptionPane.showMessageDialog(null, "Importacion Realizada Correctamente");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel.
         * For details see http://download.oracle.com/javase/tutorial/uiswing/lookandfeel/plaf.html 
         */
        try {
            // Uses Nimbus when it is installed; otherwise the loop finds nothing and the default
            // look and feel stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Cat_autorizados.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Cat_autorizados.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Cat_autorizados.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Cat_autorizados.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>
        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The frame is built on the event dispatch thread, as Swing requires.
                new Cat_autorizados().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JCheckBox JAc;
    private JTextField JCaracteristica;
    private JTextField JClave;
    private JTextField JDepartamento;
    /**
     * Holds the search column names; the raw type only affects compile-time checking.
     */
    private JComboBox JEmp;
    private JTextField JExtension;
    private JTextField JTorre;
    private JTable Tabla1;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JTextField jExtension2;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel17;
    private JLabel jLabel2;
    private JLabel jLabel3;
    /**
     * Serves both as the Departamento caption and as the holder of the chosen import path.
     */
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JScrollPane jScrollPane1;
    private JTextField jTextField1;
    // End of variables declaration//GEN-END:variables
}
