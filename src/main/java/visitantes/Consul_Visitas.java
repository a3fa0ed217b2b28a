/*
 * Shows the visits recorded for one date, read from a MySQL database, in a Swing window. The date
 * comes from a date chooser and is stored as text in fecha2, which every query reads. The
 * Consultar button and every activation of the window refill the tables and then the counter
 * labels. A search box filters rows of the captura table on the column chosen in the combo box.
 * Closing the window opens the main menu instead of ending the program.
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
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.RowFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import mysql.MySqlConexion;

/**
 * Ventana de consulta de las visitas registradas en una fecha, con
 * contadores por estatus y busqueda sobre la tabla de visitas capturadas.
 */
public class Consul_Visitas extends javax.swing.JFrame {

    /**
     * The single connection object that every query in this class goes through. The constructor
     * opens it, and each query method leaves its result in my.rs and reads it back from there.
     */
    MySqlConexion my = new MySqlConexion();
    /**
     * Scratch text for the query being built. Each fill or count method overwrites it before
     * executing, so it holds only the most recent statement.
     */
    String sql = null;
    String accion = null;
    public String server = null;
    /**
     * cont is shared by all the counter methods. Each one stores the count text here and then
     * copies it to its own label, so its value is only meaningful right after one of those calls.
     */
    public String fo,torre,dentro,fuera,cont;
    public ResultSet rs;
    /**
     * modelaVisitas is replaced by both fill methods. After a full refresh it holds the captura
     * model, because llenarxFecha1 runs after llenarxFecha.
     */
    DefaultTableModel modelespera, modelaVisitas;
     String fechIni=null;
    public static int folio;
    /**
     * fecha2 is the date text placed into every query. It starts empty, and formWindowActivated
     * takes an empty value to mean that no date has been chosen yet.
     */
    String fila = "", fecha="",fecha2="";
    /**
     * fil_emp is the model column the search filters on. It is set from the combo box index on
     * each typed key.
     */
    public int est, fil_emp, bb, f;
    /**
     * trsfiltro stays null until the first key is typed in the search field. That null check
     * decides whether the key-release listener still needs to be added.
     */
    public TableRowSorter trsfiltro;

    /**
     * Opens the database connection before any component exists, then builds the form, installs
     * the close handling, and hides the parts of the layout that are not shown.
     */
    public Consul_Visitas() {
        try {
            // Each line of this text file is taken as a server address for the database
            // connection.
            BufferedReader bf = new BufferedReader(new FileReader("C:\\VISITANTES\\complementos\\ip.txt"));
            String sCadena;
            while ((sCadena = bf.readLine()) != null) {
                System.out.println(sCadena);
                String ip = sCadena;
                // Every line read is passed to ConectarMySql with the database name, one after
                // another. With several lines, a call is made for each of them.
                my.ConectarMySql("db_visitantes", ip);
            }
            bf.close();
        } catch (Exception ex) {
            // Any failure here, such as a missing file or a failed connection, is reported in a
            // dialog. The constructor then goes on, so the window is still built.
            JOptionPane.showMessageDialog(null, "Error de conexion" + ex);
        }
        setResizable(false);
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
        setIconImage(icon);
        // The components must exist before any of the lines below touch them, so initComponents
        // has to come first.
        initComponents();
        // Cambiar runs after initComponents so that its DO_NOTHING_ON_CLOSE replaces the
        // EXIT_ON_CLOSE set there. With the order reversed, closing the window would end the whole
        // program.
        Cambiar();
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        // The logo is loaded from an absolute path and scaled to 200 by 90 pixels. It replaces the
        // classpath icon that initComponents put on jLabel6.
        String logos = "C:\\VISITANTES\\VisitantesDemo\\src\\imagenes\\Temps_Negro.png";
        Image image = toolkit.getImage(logos);
        Image scaledImage = image.getScaledInstance(200, 90, Image.SCALE_DEFAULT);
        ImageIcon icono = new ImageIcon(scaledImage);
        jLabel6.setIcon(icono);
        setLocationRelativeTo(null);
        // This hides the jTConsultas table and the counters jPro, jPro2, jDen and jFue with their
        // captions. What stays visible is the captura table with the jPro1, jDen1 and jFue1
        // counters.
        jScrollPane1.setVisible(false);
        jLabel12.setVisible(false);
        jLabel10.setVisible(false);
        jLabel19.setVisible(false);
        jPro.setVisible(false);
        jPro2.setVisible(false);
        jDen.setVisible(false);
        jFue.setVisible(false);
        jLabel24.setVisible(false);
        jLabel22.setVisible(false);
        jLabel23.setVisible(false);
        jLabel25.setVisible(false);
        jLabel26.setVisible(false);
        jLabel11.setVisible(false);
    }

    /**
     * Metodos: Cambiar se encarga de cancelar el evento X de cerrar la ventana.
     */
    public void Cambiar() {
        try {
            this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            // Because the default close operation now does nothing, this listener is the only
            // response to the title-bar close button. It hands over to pasar, which opens the main
            // menu and disposes this frame.
            addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {
                    pasar();
                }
            });
        } catch (Exception e1) {
        }
    }

    /**
     * Metodos: Pasar Realiza un cambio de verntana a MenuPrincipal y cierra el
     * correspondiente a este.
     */
    public void pasar() {
        // A new menu frame is built on every call. After dispose, this frame and its components
        // are released, and a later Consul_Visitas must be constructed again, which reconnects to
        // the database.
        MenuPrincipal win = new MenuPrincipal();
        win.setVisible(true);
        this.dispose();
    }
    

    /**
     * Counts vis_residentes rows with status 3 for fecha2 and writes the number to jPro, a label
     * the constructor hides.
     */
    public void llenarcont1() {
        sql = "";
        sql = "select count(visitante) from vis_residentes where fecha= '" + fecha2 + "' and status=3 ;";
        try {
            my.rs = my.conexion.executeQuery(sql);
            // A count query returns exactly one row, so this loop runs once. For example, four
            // matching rows leave cont as the text "4".
            while (my.rs.next()) {
                cont = my.rs.getString(1);
            }
            // setText is inside the try, so a failed query leaves the label showing its previous
            // number and only prints the exception.
            jPro.setText(cont);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    
    /**
     * Counts captura with status 3 into jFue1, shown under "Personas Fuera".
     */
    public void llenarconta1() {
        sql = "";
        // Counts the same table and date as llenarxFecha1 shows, restricted to status 3.
        sql = "select count(visitante) from captura where fecha= '" + fecha2 + "' and status=3;";
        try {
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                cont = my.rs.getString(1);
            }
            jFue1.setText(cont);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    /**
     * Runs the same count as llenarconta1, captura with status 3, but writes the result to the
     * hidden jPro label instead of jFue1.
     */
    public void llenarcont2() {
        sql = "";
        sql = "select count(visitante) from captura where fecha= '" + fecha2 + "' and status=3 ;";
        try {
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                cont = my.rs.getString(1);
            }
            jPro.setText(cont);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    
    /**
     * Counts captura rows with status 1 for fecha2 into jPro2, which the constructor hides.
     */
    public void llenarcont5() {
        sql = "";
        sql = "select count(visitante) from captura where fecha= '" + fecha2 + "' and status=1 ;";
        try {
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                cont = my.rs.getString(1);
            }
            jPro2.setText(cont);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    
    /**
     * Counts captura with status 2 into jDen1, shown under "Personas Dentro".
     */
    public void llenarconta2() {
        sql = "";
        // Status 2 in captura is the value this count uses for the "Personas Dentro" box.
        sql = "select count(visitante) from captura where fecha= '" + fecha2 + "' and status=2 ;";
        try {
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                cont = my.rs.getString(1);
            }
            jDen1.setText(cont);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    
    /**
     * Counts vis_residentes rows with status 2 for fecha2 into jFue, which the constructor hides.
     */
    public void llenarcont3() {
        sql = "";
        sql = "select count(visitante) from vis_residentes where fecha= '" + fecha2 + "' and status=2 ;";
        try {
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                cont = my.rs.getString(1);
            }
            jFue.setText(cont);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    
    /**
     * Counts captura with status 1 into jPro1, shown under "Personas Programadas".
     */
    public void llenarconta3() {
        sql = "";
        // Status 1 in captura feeds the "Personas Programadas" box, through the same single-row
        // read as the other counters.
        sql = "select count(visitante) from captura where fecha= '" + fecha2 + "' and status=1 ;";
        try {
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                cont = my.rs.getString(1);
            }
            jPro1.setText(cont);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    /**
     * Metodo: Llena la tabla de visitas a residentes de la fecha seleccionada,
     * tomando los registros con status mayor o igual a 2, ordenados por status.
     */
    public void llenarxFecha() {
        // A fresh model is built on each call, so rows from an earlier date never pile up in the
        // table.
        modelaVisitas = new DefaultTableModel();
       
        modelaVisitas.addColumn("VISITANTE");
        modelaVisitas.addColumn("ID");
        modelaVisitas.addColumn("TORRE");
        modelaVisitas.addColumn("DEPARTAMENTO");
        modelaVisitas.addColumn("HORA ENTRADA");
        modelaVisitas.addColumn("HORA SALIDA");
        modelaVisitas.addColumn("ESTATUS");
        
        sql = "";
        // Rows with status below 2 are left out. Sorting by status ascending puts every status 2
        // row before the status 3 rows.
        sql = "select visitante,id_visitante,torre,departamento,hora_e,hora_s,status from vis_residentes where fecha= '" + fecha2 + "' and status>=2 order by status asc";
        
        try {
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                // The values are read as strings in select order, which matches the order of
                // addColumn above. The seventh value lands under ESTATUS.
                modelaVisitas.addRow(new Object[]{my.rs.getString(1), 
                my.rs.getString(2), my.rs.getString(3), 
                my.rs.getString(4), my.rs.getString(5), my.rs.getString(6),my.rs.getString(7)});
            }
            // The model is attached only after every row has been read. If the query fails
            // partway, the table keeps its previous model rather than a partial one.
            jTConsultas.setModel(modelaVisitas);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
   
    /**
     * Metodo: Llena la tabla de visitas capturadas de la fecha seleccionada
     * (todos los status), incluyendo la persona visitada.
     */
      public void llenarxFecha1() {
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
        // status>=0 keeps every row with a non-negative status, ordered so that lower status
        // values come first.
        sql = "select  visitante,id_captura,empresa,departamento,hora_e,hora_s,status,trabajador from captura where fecha= '" + fecha2 + "' and status>=0 order by status asc";
        
        try {
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                // id_captura goes under ID, empresa under NAVE and departamento under CUENTA/AREA.
                // Columns 0 to 3 are the ones the search combo box selects by index.
                modelaVisitas.addRow(new Object[]{my.rs.getString(1), 
                my.rs.getString(2), my.rs.getString(3), 
                my.rs.getString(4), my.rs.getString(5), my.rs.getString(6),my.rs.getString(7),my.rs.getString(8)});
            }
            // The new model is shown unfiltered; the search rebuilds its sorter on the next typed key.
            jTConsul.setModel(modelaVisitas);
            jTConsul.setRowSorter(null);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        FechaInicial = new com.toedter.calendar.JDateChooser();
        jLabel2 = new javax.swing.JLabel();
        jLabel55 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTConsultas = new javax.swing.JTable();
        jLabel6 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jFue = new javax.swing.JLabel();
        jPro = new javax.swing.JLabel();
        jDen = new javax.swing.JLabel();
        jLabel22 = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTConsul = new javax.swing.JTable();
        jLabel13 = new javax.swing.JLabel();
        jPro1 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jDen1 = new javax.swing.JLabel();
        jPro2 = new javax.swing.JLabel();
        jLabel24 = new javax.swing.JLabel();
        jLabel25 = new javax.swing.JLabel();
        jLabel26 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jFue1 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel20 = new javax.swing.JLabel();
        JEmp = new javax.swing.JComboBox<>();
        jLabel1 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();

        // This close operation is overridden later, when the constructor calls Cambiar.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(1115, 650));
        // Fires on every activation of the frame, not only the first, and each activation reruns
        // every query through formWindowActivated.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowActivated(java.awt.event.WindowEvent evt) {
                formWindowActivated(evt);
            }
        });
        // With no layout manager, each component's position and size come only from its setBounds
        // call.
        getContentPane().setLayout(null);

        // fechaConsulta reads this same pattern back to parse and reformat the date, so changing
        // it changes the date text placed into every query.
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

        jLabel2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel2.setText("Fecha");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(520, 90, 60, 20);

        jLabel55.setFont(new java.awt.Font("Century Gothic", 3, 18)); // NOI18N
        jLabel55.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel55.setText("www.empresa.example");
        jLabel55.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel55MouseClicked(evt);
            }
        });
        getContentPane().add(jLabel55);
        jLabel55.setBounds(860, 570, 214, 23);

        jButton1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton1.setText("Consultar");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(490, 50, 110, 30);

        // This placeholder model is replaced by llenarxFecha on the first refresh.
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
        // This pane is only 50 pixels wide, and the constructor hides it.
        jScrollPane1.setBounds(140, 190, 50, 340);

        jLabel6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/logovisitantes.png"))); // NOI18N
        getContentPane().add(jLabel6);
        jLabel6.setBounds(870, 10, 200, 100);

        jLabel3.setBackground(new java.awt.Color(255, 153, 0));
        jLabel3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/amarillo.jpg"))); // NOI18N
        jLabel3.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(jLabel3);
        jLabel3.setBounds(530, 600, 20, 20);

        jLabel7.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel7.setText("Visita Programada");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(560, 600, 130, 19);

        jLabel4.setBackground(new java.awt.Color(153, 153, 153));
        jLabel4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/gris.jpg"))); // NOI18N
        jLabel4.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(jLabel4);
        jLabel4.setBounds(400, 530, 20, 20);

        jLabel8.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel8.setText("Dentro");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(430, 530, 100, 19);

        jLabel5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/verde.jpg"))); // NOI18N
        jLabel5.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(jLabel5);
        jLabel5.setBounds(530, 530, 20, 20);

        jLabel9.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel9.setText("Liberado");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(560, 530, 140, 19);

        jLabel10.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel10.setText("Personas Fuera:");
        getContentPane().add(jLabel10);
        jLabel10.setBounds(30, 350, 170, 19);

        jLabel11.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel11.setText("Personas Rechazadas");
        getContentPane().add(jLabel11);
        jLabel11.setBounds(950, 200, 170, 19);

        jLabel12.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel12.setText("Personas Dentro:");
        getContentPane().add(jLabel12);
        jLabel12.setBounds(40, 260, 170, 19);

        jFue.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jFue.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jFue.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(jFue);
        jFue.setBounds(80, 380, 50, 40);

        jPro.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jPro.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jPro.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(jPro);
        jPro.setBounds(1040, 230, 50, 40);

        jDen.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jDen.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jDen.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(jDen);
        jDen.setBounds(80, 290, 50, 40);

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

        // This placeholder model is replaced by llenarxFecha1 on the first refresh.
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
        jScrollPane2.setViewportView(jTConsul);

        getContentPane().add(jScrollPane2);
        // This pane holds jTConsul, the table the search filters and the one left visible.
        jScrollPane2.setBounds(190, 170, 750, 340);

        jLabel13.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel13.setText("Personas Programadas:");
        getContentPane().add(jLabel13);
        jLabel13.setBounds(940, 370, 170, 19);

        jPro1.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jPro1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jPro1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(jPro1);
        jPro1.setBounds(1000, 400, 50, 40);

        jLabel14.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel14.setText("Personas Dentro:");
        getContentPane().add(jLabel14);
        jLabel14.setBounds(960, 200, 170, 19);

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

        jLabel19.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel19.setText("Visitantes");
        getContentPane().add(jLabel19);
        jLabel19.setBounds(320, 130, 110, 19);

        jTextField1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // Each typed key goes to jTextField1KeyTyped, which prepares the sorter that the search
        // filter uses.
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextField1KeyTyped(evt);
            }
        });
        getContentPane().add(jTextField1);
        jTextField1.setBounds(120, 90, 170, 30);

        jLabel20.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel20.setText("Busqueda");
        getContentPane().add(jLabel20);
        jLabel20.setBounds(170, 50, 170, 30);

        JEmp.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // The order of these items is significant. The selected index is used directly as the
        // model column for the search, so Visitante, Folio, Nave and Cuenta/Area map to columns 0,
        // 1, 2 and 3 of the captura model.
        JEmp.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Visitante", "Folio", "Nave", "Cuenta/Area"}));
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

        // With a null layout, Swing paints components added earlier on top of those added later.
        // This full-window background is added near the end, so it stays behind the other
        // components.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/fondoV.jpg"))); // NOI18N
        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, 0, 1110, 650);

        // The text set here is replaced by today's date once fec runs.
        jLabel17.setText("jLabel17");
        getContentPane().add(jLabel17);
        jLabel17.setBounds(670, 80, 40, 14);

        // This second full-window background is added last, so it lies beneath every other
        // component.
        jLabel21.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/fondoV.jpg"))); // NOI18N
        jLabel21.setText("jLabel1");
        getContentPane().add(jLabel21);
        jLabel21.setBounds(0, 0, 1110, 650);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void FechaInicialMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_FechaInicialMouseClicked
    }//GEN-LAST:event_FechaInicialMouseClicked

    /**
     * Puts today's date into jLabel17 and into the date chooser. formWindowActivated relies on it
     * to give the first query a date.
     */
    public void fec() {
        Date now = new Date(System.currentTimeMillis());
        // This pattern pads the day to two digits for the label. The chooser and the queries use
        // the chooser's own pattern instead.
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");
        jLabel17.setText(date.format(now));
        // Setting the date fills the chooser's text editor, which fechaConsulta reads back right
        // after.
        FechaInicial.setDate(now);
    }
    /**
     * Returns the date typed or picked in the chooser, reformatted with the chooser's pattern, or
     * an empty string when the text does not parse.
     */
    private String fechaConsulta() {
        // It reads the editor's text rather than the chooser's date, so whatever the field
        // currently shows is what gets checked.
        String texto = ((javax.swing.JTextField) FechaInicial.getDateEditor().getUiComponent()).getText().trim();
        SimpleDateFormat formato = new SimpleDateFormat(FechaInicial.getDateFormatString());
        // Strict parsing rejects out-of-range parts. A month of 13, for example, makes parse
        // return null instead of rolling over into the next year.
        formato.setLenient(false);
        java.text.ParsePosition pos = new java.text.ParsePosition(0);
        Date leida = formato.parse(texto, pos);
        // The position check rejects text that has anything after a valid date. A date followed by
        // " x" parses but stops before the end, so the method returns empty.
        if (leida == null || pos.getIndex() != texto.length()) {
            return "";
        }
        // Reformatting normalises the text. With the day pattern d, a day typed as 05 comes back
        // as 5.
        return formato.format(leida);
    }
    /**
     * The Consultar button reads the chooser, then refills both tables, the renderers and the
     * three visible counters for that date.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // fecha2 has to be set before the fills, because every query below reads it.
        fecha2 = fechaConsulta();
        llenarxFecha();
        llenarxFecha1();
        jTConsultas.setDefaultRenderer(Object.class, new Colores());
        jTConsul.setDefaultRenderer(Object.class, new Colores());
        llenarconta1();
        llenarconta2();
        llenarconta3();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void FechaInicialMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_FechaInicialMouseEntered
    }//GEN-LAST:event_FechaInicialMouseEntered

    /**
     * This runs every time the frame becomes the active window, not only once. The first time it
     * puts today in the chooser through fec; every time it reloads both tables and the counters
     * for the date last consulted, so a date chosen with Consultar stays when focus comes back.
     */
    private void formWindowActivated(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowActivated
        if (fecha2.isEmpty()) {
            fec();
            // After fec, the chooser holds today, so fechaConsulta yields today's text. If it
            // still returns empty, this branch runs again on the next activation.
            fecha2 = fechaConsulta();
        }
        llenarxFecha();
        llenarxFecha1();
        // A new renderer instance is installed on both tables at every activation.
        jTConsultas.setDefaultRenderer(Object.class, new Colores());
        jTConsul.setDefaultRenderer(Object.class, new Colores());
        llenarconta1();
        llenarconta2();
        llenarconta3();
    }//GEN-LAST:event_formWindowActivated
    /**
     * RowFilter.regexFilter treats the typed text as a regular expression and keeps rows where it
     * is found anywhere in the chosen column, case-sensitively. For example, "ana" keeps a row
     * whose visitor is "Mariana" but not one whose visitor is "ANA". An incomplete pattern such as
     * "(" makes regexFilter throw an unchecked PatternSyntaxException.
     */
    public void filtro() throws SQLException {
        trsfiltro.setRowFilter(RowFilter.regexFilter(jTextField1.getText(), fil_emp));
    }
    private void jTextField1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField1KeyTyped
        // The combo box index becomes the model column to search, because the combo's items follow
        // the first four columns of the captura model.
        fil_emp = JEmp.getSelectedIndex();
        if (fil_emp == 0) {
            fil_emp = 0;
        } else if (fil_emp == 1) {
            fil_emp = 1;
        } else if (fil_emp == 2) {
            fil_emp = 2;
        } else if (fil_emp == 3) {
            fil_emp = 3;
        }
        // The filter is applied on key release, which comes after keyTyped. By then the field text
        // already includes the new character and the sorter below is in place. The listener is
        // added on the first typed key only; later keys just rebuild the sorter it filters.
        if (trsfiltro == null) {
            // This adds a key-release listener to the same field, which calls filtro with the
            // current text.
            jTextField1.addKeyListener(new KeyAdapter() {
                @Override
                public void keyReleased(KeyEvent e) {
                    try {
                        filtro();
                    } catch (SQLException ex) {
                        Logger.getLogger(Cat_Empresa.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            });
        }
        // A new sorter is built on each typed key, so it always wraps the model that jTConsul
        // holds at that moment, including one just replaced by a refresh. Any column sort order
        // set through the header is dropped each time.
        trsfiltro = new TableRowSorter<>(jTConsul.getModel());
        jTConsul.setRowSorter(trsfiltro);
    }//GEN-LAST:event_jTextField1KeyTyped

    private void JEmpMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_JEmpMouseClicked
    }//GEN-LAST:event_JEmpMouseClicked

    private void JEmpActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_JEmpActionPerformed
    }//GEN-LAST:event_JEmpActionPerformed

    private void jLabel55MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel55MouseClicked
        String direccion = "http://www.empresa.example/";
        try {
            // On Windows, rundll32 with url.dll's FileProtocolHandler opens the address in the
            // default handler. If the command cannot be started, the error is shown in a dialog.
            Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + direccion);
        } catch (Exception err) {
            JOptionPane.showMessageDialog(null, "Error: " + err);
        }
    }//GEN-LAST:event_jLabel55MouseClicked

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Installs Nimbus if it is among the installed looks. Otherwise the default look stays
            // and the loop ends without a change.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Consul_Visitas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Consul_Visitas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Consul_Visitas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Consul_Visitas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The frame is built on the Swing event thread, so the constructor's connection,
                // file read and component setup all run there.
                new Consul_Visitas().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JComboBox JEmp;
    private com.toedter.calendar.JDateChooser FechaInicial;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jDen;
    private javax.swing.JLabel jDen1;
    private javax.swing.JLabel jFue;
    private javax.swing.JLabel jFue1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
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
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel55;
    private javax.swing.JLabel jLabel6;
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
    // End of variables declaration//GEN-END:variables
}
