/*
 * Shows one day's visit records from the captura table in a Swing window that hands control back
 * to MenuPrincipal when closed. The constructor first connects the shared MySqlConexion using the
 * server addresses read from a local text file. It then builds the widgets, puts today in the date
 * chooser and fills the table for that date. Consultar rereads the chosen date into fecha2 and
 * reloads. Typing in the search box installs a TableRowSorter whose regex filter targets the
 * column picked in the combo box, and clicking a row looks its ID up again to load three image
 * files into the photo labels. All queries go through my.conexion and share the sql, fecha2 and
 * cont fields, so every load depends on the connection made at construction.
 */
package visitantes;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import mysql.MySqlConexion;

/**
 * Window for the daily visit query; closing it returns to MenuPrincipal instead of exiting, as
 * arranged by Cambiar.
 */
public class Consul_Visitas1 extends javax.swing.JFrame {

    /**
     * Connection wrapper shared by every query here: its conexion supplies the JDBC connection,
     * and its rs field receives the result of each listing and count query, replaced each time.
     */
    MySqlConexion my = new MySqlConexion();
    /**
     * Reassigned by every query method, so it only holds the most recently prepared statement.
     */
    String sql = null;
    String accion = null;
    public String server = null;

    
 /**
  * cont holds the last count fetched by any count method, and that method copies it into its label
  * right away.
  */
 public String fo,torre,dentro,fuera,cont;
    /**
     * Result set used only by the row-click photo lookup; the listing and count queries use my.rs
     * instead.
     */
    ResultSet rs;
   DefaultTableModel modelespera;
    /**
     * Model of the visible jTConsul table; each load replaces it with a new instance instead of
     * clearing rows.
     */
    DefaultTableModel modelaVisitas;
    String fechIni = null;
     public static int folio;

       String ife;
    String ifea;
    String foto;
    String valvisu;
    String fila = "";
    String fecha = "";
    /**
     * Date text bound to the fecha parameter of every query. It is copied from the chooser's
     * editor text, so its form is the display pattern set in initComponents.
     */
    String fecha2 = "";
      /**
       * fil_emp is the model column the search filter matches, recomputed from the combo box on
       * each typed key.
       */
      public int est,fil_emp,bb,f;
      
      /**
       * Sorter that the search box installs on jTConsul; it stays null until the first typed key,
       * and the listener check relies on that.
       */
      public TableRowSorter trsfiltro;
      
      
       /**
        * Order matters here: the connection comes first because llenarxFecha at the end queries
        * it, and Cambiar runs after initComponents so its close setting replaces the EXIT_ON_CLOSE
        * set there.
        */
       public Consul_Visitas1() {
    
         
        try {

            // Cada linea del archivo es la IP del servidor de base de datos
            BufferedReader bf = new BufferedReader(new FileReader("C:\\VISITANTES\\complementos\\ip.txt"));
            String sCadena;
            // ConectarMySql is called once per line, in file order, with the db_visitantes
            // database name; a file with no lines makes no call.
            while ((sCadena = bf.readLine()) != null) {
                System.out.println(sCadena);

                String ip = sCadena;

                my.ConectarMySql("db_visitantes", ip);
            }
            bf.close();
        } catch (Exception ex) {

            // A missing file or a failed connection only shows this dialog, and construction
            // continues with the rest of the setup regardless.
            JOptionPane.showMessageDialog(null, "Error de conexion" + ex);

        }
         
         setResizable(false);
       Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
        setIconImage(icon);
        initComponents();
        Cambiar();
        setLocationRelativeTo(null);
        // Hides the secondary table, the count labels and most captions. This has to follow
        // initComponents, which creates these components; jDen1, jFue1 and part of the legend stay
        // visible.
        jScrollPane1.setVisible(false);
        jLabel12.setVisible(false);
        jLabel10.setVisible(false);
        jLabel19.setVisible(false);
        jPro.setVisible(false);
        jPro1.setVisible(false);
        jPro2.setVisible(false);
       
        jDen.setVisible(false);
        jFue.setVisible(false);
        jLabel24.setVisible(false);
        jLabel22.setVisible(false);
        jLabel23.setVisible(false);
        jLabel25.setVisible(false);
        jLabel26.setVisible(false);
        jLabel11.setVisible(false);
        jLabel13.setVisible(false);
        jLabel3.setVisible(false);
        jLabel7.setVisible(false);
       
        
        
        // fec puts today into the chooser, so the next line reads today's date back as chooser
        // text; swapping the two would read the chooser before it holds a date.
        fec();
        fecha2 = ((JTextField) FechaInicial.getDateEditor().getUiComponent()).getText();
        
        // The initial load runs without the Colores renderer, which only the Consultar button
        // installs.
        llenarxFecha();
         
         
     
    }
    /**
     * DO_NOTHING_ON_CLOSE keeps the window from closing by itself, so the listener can call pasar
     * and swap to the main menu instead. The try block only wraps the listener registration.
     */
    public void Cambiar() {
        try {
            setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            this.addWindowListener(new WindowAdapter() {

                public void windowClosing(WindowEvent e) {
                    pasar();
                }
            });
        } catch (Exception e1) {
        }

    }
     /**
      * Creates and shows a new MenuPrincipal, then disposes this frame. As the close action, it
      * makes closing this window return to the menu instead of exiting.
      */
     public void pasar() {
        MenuPrincipal win = new MenuPrincipal();
        win.setVisible(true);
        this.dispose();

    }
     /**
      * Counts vis_residentes rows for fecha2 with status 3 and shows the number in jPro. COUNT
      * always returns one row, so the loop runs once and writes 0 when nothing matches. On a query
      * error the label keeps its old text and the error is printed.
      */
     public void llenarcont1() {
        sql = "";
       
       sql = "select count(visitante) from vis_residentes where fecha= ? and status=3 ;";
        try {
            PreparedStatement ps = my.conexion.getConnection().prepareStatement(sql);
            ps.setString(1, fecha2);
            my.rs = ps.executeQuery();

            while (my.rs.next()) {

                cont = my.rs.getString(1);

            }
            jPro.setText(cont);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    /**
     * Same pattern over captura with status 2, written to jPro1. COUNT(visitante) skips rows whose
     * visitante is null.
     */
    public void llenarconta1() {
        sql = "";
    sql = "select count(visitante) from captura where fecha= ? and status=2;";
        try {
            PreparedStatement ps = my.conexion.getConnection().prepareStatement(sql);
            ps.setString(1, fecha2);
            my.rs = ps.executeQuery();

            while (my.rs.next()) {

                cont = my.rs.getString(1);

            }
            jPro1.setText(cont);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    /**
     * Counts captura rows with status 3. It shares jPro with llenarcont1, so whichever of the two
     * runs last sets the label.
     */
    public void llenarcont2() {
        sql = "";
        sql = "select count(visitante) from captura where fecha= ? and status=3 ;";
        try {
            PreparedStatement ps = my.conexion.getConnection().prepareStatement(sql);
            ps.setString(1, fecha2);
            my.rs = ps.executeQuery();

            while (my.rs.next()) {

                cont = my.rs.getString(1);

            }
            jPro.setText(cont);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    /**
     * Counts captura rows with status 1 into jPro2; llenarconta2 runs the identical query into
     * jDen1.
     */
    public void llenarcont5() {
        sql = "";
        sql = "select count(visitante) from captura where fecha= ? and status=1 ;";
        try {
            PreparedStatement ps = my.conexion.getConnection().prepareStatement(sql);
            ps.setString(1, fecha2);
            my.rs = ps.executeQuery();

            while (my.rs.next()) {

                cont = my.rs.getString(1);

            }
            jPro2.setText(cont);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
     /**
      * Same query as llenarcont5, shown in jDen1 instead of jPro2.
      */
     public void llenarconta2() {
        sql = "";
        sql = "select count(visitante) from captura where fecha= ? and status=1 ;";
        try {
            PreparedStatement ps = my.conexion.getConnection().prepareStatement(sql);
            ps.setString(1, fecha2);
            my.rs = ps.executeQuery();

            while (my.rs.next()) {

                cont = my.rs.getString(1);

            }
            jDen1.setText(cont);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
      /**
       * Counts vis_residentes rows with status 2 for fecha2 into jFue.
       */
      public void llenarcont3() {
        sql = "";
        sql = "select count(visitante) from vis_residentes where fecha= ? and status=2 ;";
        try {
            PreparedStatement ps = my.conexion.getConnection().prepareStatement(sql);
            ps.setString(1, fecha2);
            my.rs = ps.executeQuery();

            while (my.rs.next()) {

                cont = my.rs.getString(1);

            }
            jFue.setText(cont);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    /**
     * Repeats the status 2 count on captura from llenarconta1, shown in jFue1 instead of jPro1.
     */
    public void llenarconta3() {
        sql = "";
        sql = "select count(visitante) from captura where fecha= ? and status=2 ;";
        try {
            PreparedStatement ps = my.conexion.getConnection().prepareStatement(sql);
            ps.setString(1, fecha2);
            my.rs = ps.executeQuery();

            while (my.rs.next()) {

                cont = my.rs.getString(1);

            }
            jFue1.setText(cont);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
     /**
      * Rebuilds the main table for fecha2, newest ID first. The fresh model is swapped in only
      * after every row is read, so a failed query leaves the previous table on screen, and an
      * empty result shows the headers only.
      */
     public void llenarxFecha() {
        modelaVisitas = new DefaultTableModel();

        modelaVisitas.addColumn("ID");
        modelaVisitas.addColumn("VISITANTE");
        modelaVisitas.addColumn("CALLE");
        modelaVisitas.addColumn("CASA");
        modelaVisitas.addColumn("VISITADO");
        modelaVisitas.addColumn("FECHA");
        modelaVisitas.addColumn("HORA E.");
        modelaVisitas.addColumn("HORA S.");
        modelaVisitas.addColumn("ASUNTO");
        modelaVisitas.addColumn("VEHICULO");
        modelaVisitas.addColumn("PLACA");
        

        sql = "";
        // Headers do not match the source columns: CALLE shows empresa, CASA departamento and
        // VISITADO trabajador. Column 0 is id_captura, which the row click and the Folio search
        // both rely on.
        sql = "select id_captura,visitante,empresa,departamento,trabajador,fecha,hora_e,hora_s,asunto,vehiculo,placas from captura where fecha= ? order by id_captura desc";
        try {
            PreparedStatement ps = my.conexion.getConnection().prepareStatement(sql);
            ps.setString(1, fecha2);
            my.rs = ps.executeQuery();

            // Every value is read with getString, so each cell, the ID included, is text; the
            // search regex and the row click's toString both work on that text.
            while (my.rs.next()) {
                modelaVisitas.addRow(new Object[]{my.rs.getString(1), my.rs.getString(2),
                    my.rs.getString(3), my.rs.getString(4), my.rs.getString(5), my.rs.getString(6),
                    my.rs.getString(7), my.rs.getString(8),my.rs.getString(9),my.rs.getString(10),my.rs.getString(11)});
            }
            jTConsul.setModel(modelaVisitas);
            // Drops the search sorter, which was built on the previous model. The filter stays off
            // until the next typed key builds a new sorter on this model.
            jTConsul.setRowSorter(null);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    /**
     * Variant that lists only rows with status 1 or more, lowest status first. Its first four
     * columns follow the order of the JEmp choices (Visitante, Folio, Nave, Cuenta/Area); the
     * window does not call it.
     */
    public void llenarxFecha1() {
        // Uses the same fresh-model swap as llenarxFecha, so a failed query keeps the old table on
        // screen.
        modelaVisitas = new DefaultTableModel();

        modelaVisitas.addColumn("VISITANTE");
        modelaVisitas.addColumn("ID");
        modelaVisitas.addColumn("NAVE");
        modelaVisitas.addColumn("CUENTA/AREA");
        modelaVisitas.addColumn("H ENTRADA");
        modelaVisitas.addColumn("H SALIDA");
        modelaVisitas.addColumn("STATUS");
        modelaVisitas.addColumn("PERSONA VISITADA");

        sql = "";
        // Rows with status below 1 are left out, and so are rows with a null status, because a
        // comparison with null is never true in SQL.
        sql = "select  visitante,id_captura,empresa,departamento,hora_e,hora_s,status,trabajador,temporal2 from captura where fecha= ? and status>=1 order by status asc";
        try {
            PreparedStatement ps = my.conexion.getConnection().prepareStatement(sql);
            ps.setString(1, fecha2);
            my.rs = ps.executeQuery();

            // Row values follow the select order and match the eight headers above.
            while (my.rs.next()) {
                modelaVisitas.addRow(new Object[]{my.rs.getString(1), my.rs.getString(2), my.rs.getString(3),
                    my.rs.getString(4), my.rs.getString(5), my.rs.getString(6), my.rs.getString(7),
                    my.rs.getString(8)});
            }
            jTConsul.setModel(modelaVisitas);
            jTConsul.setRowSorter(null);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
      /**
       * Builds every component with fixed pixel bounds. When components overlap, Swing draws the
       * one added earlier on top, so the order of the add calls decides what the full-window
       * background labels cover.
       */
      @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        FechaInicial = new com.toedter.calendar.JDateChooser();
        jLabel2 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jLabel16 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTConsul = new javax.swing.JTable();
        jTextField1 = new javax.swing.JTextField();
        jLabel20 = new javax.swing.JLabel();
        JEmp = new javax.swing.JComboBox<>();
        jLabel27 = new javax.swing.JLabel();
        jFotoC = new javax.swing.JLabel();
        jFotoA = new javax.swing.JLabel();
        jFotoB = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel22 = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jFue = new javax.swing.JLabel();
        jDen = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTConsultas = new javax.swing.JTable();
        jLabel11 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel25 = new javax.swing.JLabel();
        jLabel26 = new javax.swing.JLabel();
        jPro = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jPro1 = new javax.swing.JLabel();
        jDen1 = new javax.swing.JLabel();
        jPro2 = new javax.swing.JLabel();
        jLabel24 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jFue1 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();

        // Overridden by Cambiar, which the constructor runs after this method.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(1396, 602));
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowActivated(java.awt.event.WindowEvent evt) {
                formWindowActivated(evt);
            }
        });
        // Null layout: each component's setBounds fixes its place and size, and nothing moves when
        // the window changes.
        getContentPane().setLayout(null);

        // This is the pattern of the chooser's text, which the constructor and Consultar copy into
        // fecha2. MM pads the month, but d writes days 1 to 9 without a leading zero, so the fifth
        // is written 5.
        FechaInicial.setDateFormatString("yyyy-MM-d");
        FechaInicial.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                FechaInicialMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                FechaInicialMouseEntered(evt);
            }
        });
        getContentPane().add(FechaInicial);
        FechaInicial.setBounds(470, 120, 150, 30);

        jLabel2.setFont(new java.awt.Font("Century Gothic", 0, 14));
        jLabel2.setText("Fecha");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(520, 90, 60, 20);

        jButton1.setFont(new java.awt.Font("Century Gothic", 0, 14));
        jButton1.setText("Consultar");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(490, 50, 110, 30);

        jLabel16.setFont(new java.awt.Font("Tahoma", 3, 14));
        jLabel16.setForeground(new java.awt.Color(51, 51, 255));
        jLabel16.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel16.setText("www.vendor.example");
        jLabel16.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel16MouseClicked(evt);
            }
        });
        getContentPane().add(jLabel16);
        jLabel16.setBounds(920, 600, 170, 30);

        // Placeholder model, replaced by llenarxFecha while the constructor runs.
        jTConsul.setModel(new javax.swing.table.DefaultTableModel(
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
        jTConsul.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTConsulMouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(jTConsul);

        getContentPane().add(jScrollPane2);
        jScrollPane2.setBounds(20, 180, 870, 340);

        jTextField1.setFont(new java.awt.Font("Century Gothic", 0, 14));
        // keyTyped listeners run before the typed character is inserted into the field, so this
        // handler sees the old text.
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextField1KeyTyped(evt);
            }
        });
        getContentPane().add(jTextField1);
        jTextField1.setBounds(120, 90, 170, 30);

        jLabel20.setFont(new java.awt.Font("Century Gothic", 0, 14));
        jLabel20.setText("Busqueda");
        getContentPane().add(jLabel20);
        jLabel20.setBounds(170, 50, 170, 30);

        JEmp.setFont(new java.awt.Font("Century Gothic", 0, 14));
        // Item order matters: jTextField1KeyTyped maps indexes 0 to 3 of this list to model
        // columns.
        JEmp.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Visitante", "Folio", "Nave", "Cuenta/Area" }));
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
        JEmp.setBounds(320, 90, 150, 30);

        jLabel27.setFont(new java.awt.Font("Century Gothic", 0, 14));
        jLabel27.setText("Placa:");
        getContentPane().add(jLabel27);
        jLabel27.setBounds(920, 470, 44, 19);

        jFotoC.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(jFotoC);
        jFotoC.setBounds(1010, 30, 220, 170);

        jFotoA.setToolTipText("");
        jFotoA.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(jFotoA);
        jFotoA.setBounds(920, 210, 430, 120);

        jFotoB.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(jFotoB);
        jFotoB.setBounds(920, 340, 430, 120);

        // Full-window background image, loaded from the classpath.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/fondoV.jpg"))); // NOI18N
        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, 0, 1390, 650);

        jLabel17.setText("jLabel17");
        getContentPane().add(jLabel17);
        jLabel17.setBounds(670, 80, 40, 14);

        jLabel19.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel19.setText("Visitantes");
        getContentPane().add(jLabel19);
        jLabel19.setBounds(320, 130, 110, 19);

        jLabel3.setBackground(new java.awt.Color(255, 153, 0));
        // Legend icons are loaded from absolute file paths rather than the classpath, so they show
        // only where those files exist.
        jLabel3.setIcon(new javax.swing.ImageIcon("C:\\VISITANTES\\Visitantes\\src\\imagenes\\orange.jpg")); // NOI18N
        jLabel3.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(jLabel3);
        jLabel3.setBounds(530, 600, 20, 20);

        jLabel7.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel7.setText("Visita Programada");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(560, 600, 130, 19);

        jLabel22.setBackground(new java.awt.Color(255, 51, 51));
        jLabel22.setForeground(new java.awt.Color(255, 0, 51));
        jLabel22.setIcon(new javax.swing.ImageIcon("C:\\VISITANTES\\VisitantesDemo\\src\\imagenes\\rojo.jpg")); // NOI18N
        jLabel22.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(jLabel22);
        jLabel22.setBounds(380, 600, 20, 20);

        jLabel23.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel23.setText("Rechazados");
        getContentPane().add(jLabel23);
        jLabel23.setBounds(410, 600, 120, 19);

        jLabel10.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel10.setText("Personas Fuera:");
        getContentPane().add(jLabel10);
        jLabel10.setBounds(30, 350, 170, 19);

        jLabel12.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel12.setText("Personas Dentro:");
        getContentPane().add(jLabel12);
        jLabel12.setBounds(40, 260, 170, 19);

        jFue.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jFue.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jFue.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(jFue);
        jFue.setBounds(80, 380, 50, 40);

        jDen.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jDen.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jDen.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(jDen);
        jDen.setBounds(80, 290, 50, 40);

        // Second placeholder table; its scroll pane is hidden by the constructor, and Consultar
        // still installs the Colores renderer on it.
        jTConsultas.setModel(new javax.swing.table.DefaultTableModel(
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
        jScrollPane1.setViewportView(jTConsultas);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(140, 190, 50, 340);

        jLabel11.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel11.setText("Personas Rechazadas");
        getContentPane().add(jLabel11);
        jLabel11.setBounds(950, 200, 170, 19);

        jLabel4.setIcon(new javax.swing.ImageIcon("C:\\VISITANTES\\Visitantes\\src\\imagenes\\gris.jpg")); // NOI18N
        jLabel4.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(jLabel4);
        jLabel4.setBounds(400, 530, 20, 20);

        jLabel8.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel8.setText("Dentro");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(430, 530, 100, 19);

        jLabel5.setIcon(new javax.swing.ImageIcon("C:\\VISITANTES\\Visitantes\\src\\imagenes\\verde.jpg")); // NOI18N
        jLabel5.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(jLabel5);
        jLabel5.setBounds(530, 530, 20, 20);

        jLabel9.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel9.setText("Liberado");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(560, 530, 140, 19);

        jLabel25.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel25.setText("Rechazados");
        getContentPane().add(jLabel25);
        jLabel25.setBounds(240, 530, 120, 19);

        jLabel26.setBackground(new java.awt.Color(255, 51, 51));
        jLabel26.setForeground(new java.awt.Color(255, 0, 51));
        jLabel26.setIcon(new javax.swing.ImageIcon("C:\\VISITANTES\\VisitantesDemo\\src\\imagenes\\azul.png")); // NOI18N
        jLabel26.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(jLabel26);
        jLabel26.setBounds(210, 530, 20, 20);

        jPro.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jPro.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jPro.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(jPro);
        jPro.setBounds(1040, 230, 50, 40);

        jLabel13.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel13.setText("Personas Programadas:");
        getContentPane().add(jLabel13);
        jLabel13.setBounds(950, 280, 170, 19);

        jPro1.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jPro1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jPro1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(jPro1);
        jPro1.setBounds(1030, 310, 50, 40);

        jDen1.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jDen1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jDen1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(jDen1);
        jDen1.setBounds(1000, 230, 50, 40);

        jPro2.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jPro2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jPro2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(jPro2);
        jPro2.setBounds(1000, 150, 50, 40);

        jLabel24.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel24.setText("Personas En Espera");
        getContentPane().add(jLabel24);
        jLabel24.setBounds(950, 120, 170, 19);

        jLabel15.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel15.setText("Personas Fuera:");
        getContentPane().add(jLabel15);
        jLabel15.setBounds(950, 290, 170, 19);

        jFue1.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jFue1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jFue1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(jFue1);
        jFue1.setBounds(1000, 320, 50, 40);

        jLabel18.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel18.setText("Proveedores");
        getContentPane().add(jLabel18);
        jLabel18.setBounds(710, 130, 110, 19);

        jLabel21.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/fondoV.jpg"))); // NOI18N
        jLabel21.setText("jLabel1");
        getContentPane().add(jLabel21);
        jLabel21.setBounds(0, 0, 1110, 650);

        jLabel14.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel14.setText("Personas Dentro:");
        getContentPane().add(jLabel14);
        jLabel14.setBounds(960, 200, 170, 19);

        pack();
    }// </editor-fold>                        


    private void FechaInicialMouseClicked(java.awt.event.MouseEvent evt) {
    }
   /**
    * Sets jLabel17 to today in yyyy-MM-dd form and gives the chooser the current instant, which it
    * then displays in its own pattern.
    */
   public void fec() {

        Date now = new Date(System.currentTimeMillis());

        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");
        jLabel17.setText(date.format(now));
        FechaInicial.setDate(now);
    }
    /**
     * Opens a fixed web page through the Windows rundll32 URL handler. Runtime.exec splits this
     * command on spaces, and any failure to launch is shown in a dialog.
     */
    private void jLabel16MouseClicked(java.awt.event.MouseEvent evt) {
        String direccion = "http://www.vendor.example/";
        try {
            Runtime r = Runtime.getRuntime();
            r.exec("rundll32 url.dll,FileProtocolHandler " + direccion);
        } catch (Exception err) {
            JOptionPane.showMessageDialog(null, "Error: " + err);
        }
    }

    /**
     * Reads the chosen date as displayed text and reloads. Only this button installs the Colores
     * renderer on both tables, and each click replaces the previous renderer with a new one.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        fecha2 = ((JTextField) FechaInicial.getDateEditor().getUiComponent()).getText();
        llenarxFecha();
        jTConsultas.setDefaultRenderer(Object.class, new Colores());
     jTConsul.setDefaultRenderer(Object.class, new Colores());
      
      
       
    }

    private void FechaInicialMouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void formWindowActivated(java.awt.event.WindowEvent evt) {
      
    }

  /**
   * Applies the search text as a regular expression to model column fil_emp. regexFilter matches
   * anywhere in the cell and is case sensitive: in Visitante mode "an" keeps "Santana" but not
   * "SANTANA", and in Folio mode "12" keeps IDs 12, 112 and 120. Empty text keeps every row, and
   * text that is not a valid pattern, such as "(", makes regexFilter throw PatternSyntaxException.
   */
  public void filtro() throws SQLException{
    
        trsfiltro.setRowFilter(RowFilter.regexFilter(jTextField1.getText(),fil_emp));
    
}
  
    /**
     * Runs before the typed character reaches the field, so this handler only prepares the column
     * and the sorter; the filtering itself happens in keyReleased, after the text has changed.
     */
    private void jTextField1KeyTyped(java.awt.event.KeyEvent evt) {
        // The combo index, 0 to 3, becomes the model column of llenarxFecha: Visitante is column
        // 1 and Folio (the ID) column 0; Nave and Cuenta/Area keep 2 and 3.
        fil_emp = JEmp.getSelectedIndex();//Trae la posicion del combobox
       
        if (fil_emp == 0) {
            fil_emp =1;
        } else if (fil_emp == 1) {
            fil_emp = 0;
        } else if (fil_emp == 2) {
            fil_emp = 2;
        }else if (fil_emp == 3) {
            fil_emp = 3;
        }
      
       // The release listener is added on the first typed key only; later keys just rebuild the
       // sorter it filters.
       if (trsfiltro == null) {
       // keyReleased fires after keyTyped for the same key, so by then trsfiltro has been rebuilt
       // and the text includes the new character.
       jTextField1.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                try {
                    filtro();
                } catch (SQLException ex) {
                    Logger.getLogger(Cat_Empresa.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });
       }

        // Built from the table's current model, so after a Consultar reload the filter follows the
        // new rows; having a row sorter also lets header clicks sort the columns.
        trsfiltro = new TableRowSorter(jTConsul.getModel());//Hace que la tabla tenga el filtro a la entrada de los datos
        jTConsul.setRowSorter(trsfiltro);

    }

    private void JEmpMouseClicked(java.awt.event.MouseEvent evt) {
    }

    private void JEmpActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * getSelectedRow and getValueAt both use view indexes, so under a filter or sort the ID comes
     * from the row actually shown; -1 means nothing is selected.
     */
    private void jTConsulMouseClicked(java.awt.event.MouseEvent evt) {
         int datos=jTConsul.getSelectedRow();
        if ( datos >= 0 ){
            valvisu= jTConsul.getValueAt(datos, 0).toString();
            System.out.println("Valor de la tabla de reportes: "+valvisu);
          
         
           
            
            try {
            sql = "";
            
            // ife goes to jFotoA, ifeb to jFotoB and foto to jFotoC. The fields ife, ifea and foto
            // receive these in that order, and each value is used as a file path.
            sql = "select ife,ifeb,foto from captura where id_captura=?";

            PreparedStatement ps = my.conexion.getConnection().prepareStatement(sql);
            ps.setString(1, valvisu);
            rs = ps.executeQuery();
            // Prints 0, because no row is current before the first call to next.
            System.out.println(rs.getRow());
            // If more than one row matched the ID, the images of the last one would stay on the
            // labels.
            while (rs.next()) {
                
                ife=rs.getString(1);
                
                // Each image is scaled to the bounds of its label: 430x120 for jFotoA and jFotoB,
                // 220x170 for jFotoC. If no row matches, the labels keep their previous images.
                ImageIcon img2 = new ImageIcon(ife);
                    jFotoA.setIcon(new ImageIcon(img2.getImage().getScaledInstance(430, 120, Image.SCALE_DEFAULT)));
                    
                    ifea=rs.getString(2);
                
                ImageIcon img3 = new ImageIcon(ifea);
                    jFotoB.setIcon(new ImageIcon(img3.getImage().getScaledInstance(430, 120, Image.SCALE_DEFAULT)));
                    
                    
                    foto=rs.getString(3);
                
                ImageIcon img4 = new ImageIcon(foto);
                    jFotoC.setIcon(new ImageIcon(img4.getImage().getScaledInstance(220, 170, Image.SCALE_DEFAULT)));
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
      
           
         
            // Cleared after each click; the next click reads it again from the table.
            valvisu="";
            
        }
    }
   
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Chooses Nimbus if it is installed; otherwise the default look and feel stays. Any
            // failure to set it is logged and startup continues.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Consul_Visitas1.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Consul_Visitas1.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Consul_Visitas1.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Consul_Visitas1.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // The frame is built on the event dispatch thread, as Swing requires, so the
            // constructor's file read, connection and first query also run on that thread.
            public void run() {
                new Consul_Visitas1().setVisible(true);
            }
        });
    }

    /**
     * Components created by initComponents; they are null until it runs, so the constructor only
     * touches them afterwards.
     */
    private com.toedter.calendar.JDateChooser FechaInicial;
    private javax.swing.JComboBox JEmp;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jDen;
    private javax.swing.JLabel jDen1;
    private javax.swing.JLabel jFotoA;
    private javax.swing.JLabel jFotoB;
    private javax.swing.JLabel jFotoC;
    private javax.swing.JLabel jFue;
    private javax.swing.JLabel jFue1;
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
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel jPro;
    private javax.swing.JLabel jPro1;
    private javax.swing.JLabel jPro2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable jTConsul;
    private javax.swing.JTable jTConsultas;
    private javax.swing.JTextField jTextField1;
}
