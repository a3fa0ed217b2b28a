/*
 * Builds a Swing window that charts how many visit records in the captura table fall in a chosen
 * date range, or on a single start date, filtered by company, department, employee, provider,
 * visit type or user. The constructor passes each line of a local text file, with the database
 * name, to MySqlConexion.ConectarMySql, then fills every combo box from its table with a prompt
 * item at index 0 and hides the two tables. Pressing the Grafica button tests which combos are
 * non-zero and whether the date editors hold hyphenated text, runs a count query, and stores the
 * result in a hidden table. Some branches chart that result directly; the rest pass values kept in
 * the fields empl, prov and empo to a Tabla_regla_* helper, which queries again and opens a
 * JFreeChart 3D bar chart. Limpiar or Limpiar_trab then resets the inputs, and closing this window
 * opens a submenu window and disposes this one.
 */
package visitantes;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import mysql.MySqlConexion;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartFrame;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * One instance owns every combo model and both hidden result tables. The button handler and the
 * Tabla_regla_* helpers share work only through the fields rs, empl, prov, empo and vis and
 * through the current state of the controls, so the order of reads and resets inside the handler
 * decides which values a helper sees.
 */
public class Graficas extends javax.swing.JFrame {

    MySqlConexion my = new MySqlConexion();
    String consulta = null;
    boolean excepcion = false;

    public static String tipo = null;
    public static String usuario = null;
    public static String nombre = null;
    public static String contra = null;
    static String server;
    int a = 0, a1, num;
    /**
     * empl, prov and empo carry the second column of the handler's first query to the
     * Tabla_regla_* helper called right after it, where they are bound as the filter value. The
     * field vis is only assigned in the two company branches; everywhere else a local of the same
     * name shadows it.
     */
    public String b, prov, prove, empl, vis, empo;

    /**
     * Every query in the class writes its result set into this one field, so each method finishes
     * its own row loop before calling anything else that queries; the handler calls a
     * Tabla_regla_* helper only after its loop has ended.
     */
    public ResultSet rs;
    public int feci, fefi;

    /**
     * Only llenar_emp fills this field model. The other llenar_* methods declare a local model
     * with the same name, so each of those combos gets a separate model instead of sharing this
     * one.
     */
    DefaultComboBoxModel modeloCombo1 = new DefaultComboBoxModel();

    //formato de fecha
    SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The connection step comes first because every llenar_* call prepares a statement on it;
     * initComponents must run before any combo or table is touched, since it creates them.
     */
    public Graficas() {
         //al abrir la interfaz grafica, automaticamente se va a efectuar la funcion de la clase MySqlConexion
        
                 try {
                // Each line read is passed on at once, so a file with several lines calls
                // ConectarMySql once per line in file order, and an empty file never calls it.
                BufferedReader bf = new BufferedReader(new FileReader("C:\\VISITANTES\\complementos\\ip.txt"));
                String sCadena;
                while ((sCadena = bf.readLine()) != null) {
                    System.out.println(sCadena);
                    String ip = sCadena;
                    my.ConectarMySql("db_visitantes", ip);
                }
                bf.close();
            } catch (Exception ex) {
                // Any failure, including a missing file, shows the exception in a dialog;
                // construction then goes on to build the window and run the llenar_* methods.
                JOptionPane.showMessageDialog(null, "Error de conexion" + ex);
            }

        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png")); //se coloca el icono por medio de path
        setIconImage(icon);
        setVisible(true);
        initComponents(); //se inicializan los componentes
        setLocationRelativeTo(null); //al abrirse la ventana se va a mostrar en el centro
        //se manda a llamr todos los metodos que se enlistan a continuacion en esta parte
        llenar_emp();
        // Must stay after llenar_emp: llenar_emp sets Prov's model to the company model, and this
        // call replaces it with the provider list.
        llenar_prov();
        llenar_empl();
        llenar_dep();
        // Must come after initComponents, which sets EXIT_ON_CLOSE; Cambiar replaces that with
        // DO_NOTHING_ON_CLOSE plus its own listener, so the later setting is the one that holds.
        Cambiar();
        llenar_usu();

        // The tables are never shown to the user; they serve only as holders whose models the
        // chart code reads back with getValueAt.
        Tabla1.setVisible(false); //al iniciar el programa, la tabla1 se mantendra invisible
        jScrollPane1.setVisible(false); //lo mismo sucedera para el scroll pane que contiene la tab1
        
        jScrollPane2.setVisible(false); // al igual que el scrollpane2
        Tabla2.setVisible(false); //al igual que la tab2

    }

    /**
     * Index 0 of every combo is the prompt item, so selecting it returns each filter to the state
     * the button handler treats as not chosen with its != 0 tests. Clearing both date choosers
     * empties their editor text, so the contains("-") tests fail on the next click until a date is
     * picked again.
     */
    public void Limpiar() { //metodo que sirve para limpiar los cuadros donde se tiene que seleccionar alguna variable
        Fecha_ini.setDate(null); 
        Fecha_fin.setDate(null);
        Emp.setSelectedIndex(0);
        Prov.setSelectedIndex(0);
        Dep.setSelectedIndex(0);
        Tra.setSelectedIndex(0);
        Usu.setSelectedIndex(0);
        Tip.setSelectedIndex(0);
    }

    /**
     * Resets the same controls as Limpiar, in the same order. The handler calls this one after the
     * department, employee and company branches, and Limpiar after the provider, visit type and
     * user branches.
     */
    public void Limpiar_trab() { //metodo que sirve para limpiar los cuadros donde se tiene que seleccionar alguna variable
        Fecha_ini.setDate(null);
        Fecha_fin.setDate(null);
        Emp.setSelectedIndex(0);
        Prov.setSelectedIndex(0);
        Dep.setSelectedIndex(0);
        Tra.setSelectedIndex(0);
        Usu.setSelectedIndex(0);
        Tip.setSelectedIndex(0);
    }

    /**
     * Each call adds one more window listener, so calling Cambiar twice would run pasar twice on a
     * single close attempt; the constructor calls it once.
     */
    public void Cambiar() { //metodo que configura el cierre de la ventana para regresar a la ventana inicial
        try {
            setDefaultCloseOperation(DO_NOTHING_ON_CLOSE); //esta instruccion no hace nada al apretar la X de cerrar
            addWindowListener(new java.awt.event.WindowAdapter() {  //se agrega un escuchador de ventana
                public void windowClosing(WindowEvent e) { //al intentar cerrar la ventana se pasa a la ventana inicial
                    pasar(); //metodo de pasar
                }
            });
        } catch (Exception e) {
        }

    }
    /**
     * The submenu window is made visible before dispose, so a displayable window still exists when
     * this one goes away and AWT's automatic shutdown after the last window is disposed is not
     * reached.
     */
    public void pasar() { //metodo para pasar a la nueva ventana
        submenu win = new submenu(); //linea para llamar a la clase donde se va a recibir la nueva ventana
         
        win.setVisible(true); //se hace visible la ventana
        dispose(); //se cierra la ventana inicial

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel10 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        Prov = new javax.swing.JComboBox<>();
        Emp = new javax.swing.JComboBox<>();
        Fecha_fin = new com.toedter.calendar.JDateChooser();
        Dep = new javax.swing.JComboBox<>();
        jLabel6 = new javax.swing.JLabel();
        Tra = new javax.swing.JComboBox<>();
        jLabel7 = new javax.swing.JLabel();
        Usu = new javax.swing.JComboBox<>();
        jLabel8 = new javax.swing.JLabel();
        Tip = new javax.swing.JComboBox<>();
        jScrollPane2 = new javax.swing.JScrollPane();
        Tabla2 = new javax.swing.JTable();
        jScrollPane1 = new javax.swing.JScrollPane();
        Tabla1 = new javax.swing.JTable();
        Fecha_ini = new com.toedter.calendar.JDateChooser();
        jButton13 = new javax.swing.JButton();
        jLabel11 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Graficas");
        setMinimumSize(new java.awt.Dimension(603, 451));
        // With a null layout each component is placed only by the setBounds call that follows it,
        // so moving anything means editing those coordinates. Swing paints the component added
        // first on top, which is why the background label, added last, stays behind every control.
        getContentPane().setLayout(null);

        jLabel10.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel10.setText("Departamento:");
        getContentPane().add(jLabel10);
        jLabel10.setBounds(120, 210, 120, 19);

        jLabel2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel2.setText("Fecha Inicial:");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(120, 30, 100, 20);

        jLabel3.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel3.setText("Fecha Final:");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(130, 70, 100, 20);

        jLabel5.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel5.setText("Empresa:");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(150, 120, 80, 19);

        jLabel4.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel4.setText("Proveedor:");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(140, 160, 80, 19);

        Prov.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(Prov);
        Prov.setBounds(270, 160, 180, 25);

        Emp.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        Emp.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                EmpItemStateChanged(evt);
            }
        });
        Emp.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                EmpMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                EmpMouseEntered(evt);
            }
        });
        Emp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                EmpActionPerformed(evt);
            }
        });
        getContentPane().add(Emp);
        Emp.setBounds(270, 120, 180, 25);

        // With this pattern the editor text contains hyphens once a date is chosen, which is what
        // the handler's contains("-") tests rely on; that text is bound unchanged as a string into
        // the SQL date comparisons.
        Fecha_fin.setDateFormatString("yyyy-MM-d");
        Fecha_fin.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(Fecha_fin);
        Fecha_fin.setBounds(270, 70, 180, 25);

        Dep.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        Dep.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                DepItemStateChanged(evt);
            }
        });
        getContentPane().add(Dep);
        Dep.setBounds(270, 210, 180, 25);

        jLabel6.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel6.setText("Empleado:");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(150, 260, 80, 19);

        Tra.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(Tra);
        Tra.setBounds(270, 260, 180, 25);

        jLabel7.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel7.setText("Usuario:");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(170, 300, 60, 19);

        Usu.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(Usu);
        Usu.setBounds(270, 300, 180, 25);

        jLabel8.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel8.setText("Tipo de visita:");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(140, 340, 100, 19);

        Tip.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // The entry order fixes the meaning of each index: 0 is the prompt and 1 to 3 are the
        // visit types. The handler binds the selected text to a LIKE parameter without wildcards,
        // so only tipo values equal to that text under the column's comparison rules are counted.
        Tip.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Seleccione un tipo de visita", "REGISTRO", "PERSONAL", "PROGRAMADA" }));
        getContentPane().add(Tip);
        Tip.setBounds(270, 340, 180, 25);

        Tabla2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // These four placeholder rows are never read: setModel swaps in a model built from a query
        // before any getValueAt call.
        Tabla2.setModel(new javax.swing.table.DefaultTableModel(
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
        jScrollPane2.setViewportView(Tabla2);

        getContentPane().add(jScrollPane2);
        jScrollPane2.setBounds(400, 60, 160, 130);

        Tabla1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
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
        jScrollPane1.setViewportView(Tabla1);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(10, 370, 220, 70);

        Fecha_ini.setDateFormatString("yyyy-MM-d");
        Fecha_ini.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(Fecha_ini);
        Fecha_ini.setBounds(270, 30, 180, 25);

        jButton13.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jButton13.setText("Grafica");
        jButton13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton13);
        jButton13.setBounds(400, 380, 190, 40);

        jLabel11.setFont(new java.awt.Font("Century Gothic", 3, 14)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(51, 51, 255));
        jLabel11.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel11.setText("www.empresa-ejemplo.example");
        getContentPane().add(jLabel11);
        jLabel11.setBounds(450, 420, 142, 19);

        // getResource returns null when the image is not on the classpath, and the ImageIcon
        // cannot then be built, so the background image has to be packaged with the classes.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/fondo.jpg"))); // NOI18N
        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, 0, 600, 450);

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * These Emp handlers are empty, so choosing or clicking a company does not narrow the
     * department or employee lists; those keep every row loaded at startup.
     */
    private void EmpItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_EmpItemStateChanged
    }//GEN-LAST:event_EmpItemStateChanged

    private void EmpMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_EmpMouseClicked
    }//GEN-LAST:event_EmpMouseClicked

    private void EmpMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_EmpMouseEntered

    }//GEN-LAST:event_EmpMouseEntered

    private void EmpActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_EmpActionPerformed

    }//GEN-LAST:event_EmpActionPerformed

    /**
     * Reads all inputs once into locals, then tests a series of conditions. Independent ifs can
     * fire in the same click, while the else chains mean a chosen provider skips the
     * company-period and type-period branches, and a company-day match skips the type-day and
     * user-day branches. Each branch fills Tabla1 or Tabla2 from a count query, charts the result
     * inline or through a Tabla_regla_* helper, then resets the inputs.
     */
    private void jButton13ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton13ActionPerformed
       // The editor text is used rather than the chooser's Date value, so the string bound into
       // SQL is exactly what the field shows, and a cleared field gives an empty string.
       String  fechainc = ((JTextField) Fecha_ini.getDateEditor().getUiComponent()).getText(); //esto es para obtener solo el texto de un jdatechooser
       String  fechafin = ((JTextField) Fecha_fin.getDateEditor().getUiComponent()).getText(); //esto es para obtener solo el texto de un jdatechooser
       // ab and depa both hold the Dep index; the period branches test ab while the department-day
       // branch tests depa. Because all indices are captured here, later conditions still test the
       // original choices even after a branch has reset the controls.
       int ab = Dep.getSelectedIndex(); //esta instruccion es para obtener la opcion seleccionada de un boton de seleccion (como un combobox)
       int ba = Tra.getSelectedIndex(); //esta instruccion es para obtener la opcion seleccionada de un boton de seleccion (como un combobox)
       int empr = Emp.getSelectedIndex(); //esta instruccion es para obtener la opcion seleccionada de un boton de seleccion (como un combobox)
       int pro = Prov.getSelectedIndex(); //esta instruccion es para obtener la opcion seleccionada de un boton de seleccion (como un combobox)
       int tip = Tip.getSelectedIndex(); //esta instruccion es para obtener la opcion seleccionada de un boton de seleccion (como un combobox)
       int usa = Usu.getSelectedIndex(); //esta instruccion es para obtener la opcion seleccionada de un boton de seleccion (como un combobox)
       int depa = Dep.getSelectedIndex();//esta instruccion es para obtener la opcion seleccionada de un boton de seleccion (como un combobox)

        //inicia grafica por departamento(por periodo de fechas)
        // aqui se va a iniciar el proceso de grafica 
     if (fechainc.contains("-") && fechafin.contains("-") && ab != 0 && empr != 0 && ba == 0) { //si el texto contiene - en la parte de la fecha inicial y la fechafin y en las opciones seleccionandas de los combobox dep y emp no se selecciono el indice 0(indice 0, significa que no se eligio ninguna opcion)
            // Department by period: needs both dates, a company and a department, and no employee.
            // For example, company 2, department 3 and employee 0 with both dates chosen pass this
            // test and fail the employee-period one, which needs employee != 0. The company text
            // is bound to the telefono column of departamentos when looking up the department id.
            DefaultTableModel tabla = new DefaultTableModel();//servira para obtener el respectivo valor obtenido de la consulta en la bBdd
            String empre = Emp.getSelectedItem().toString(); //se wstrae el valor que se seleccion√≥ en el combo box de la empresa, y se mueve a un string
            String dep = Dep.getSelectedItem().toString(); //se obtiene el valor seleccionado del combo box departamento
            try {

                if (ab == 0) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar el departamento");
                } else if (fechainc.equals("")) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar la fecha inicial");
                } else if (fechafin.equals("")) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar la fecha final");
                }

                // The column titles are only labels; values are always read by position, the count
                // at column 0 and the second value at column 1.
                tabla.addColumn("Numero de visitas"); //se agrega la primera columna de la tabla
                tabla.addColumn("Departamento");//se agrega la segunda columna a la tabla(es la segunda porque la primera va a hacer el conteo de fechas)

                //se va a seleccionar el nmero de fechas que unicamente van a estar contenidas en las fechas seleccionadas en el jdatechooser
                String consulta = "select count(fecha), (select id_departamento from departamentos where id_departamento=(select distinct id_departamento from departamentos where departamento=? and telefono=?)) AS departamento from captura where id_departamento=(select distinct id_departamento from departamentos where departamento=? and telefono=? and fecha between ? and ?)  ;";
                // The placeholders are bound in order; dep and empre appear twice because the
                // department lookup is written once for the returned column and once for the WHERE
                // filter on captura.
                PreparedStatement st = my.Conexion.prepareStatement(consulta);
                st.setString(1, dep);
                st.setString(2, empre);
                st.setString(3, dep);
                st.setString(4, empre);
                st.setString(5, fechainc);
                st.setString(6, fechafin);
                rs = st.executeQuery();

                // A COUNT without GROUP BY yields exactly one row, so this loop normally adds one
                // row holding the count and the department id as strings. A lookup that finds no
                // id leaves the second value null, and a name and telefono pair matching several
                // ids raises an SQLException, which the catch shows in a dialog.
                while (rs.next()) { //mientras exista algo que se guard en la variable rs, se obtindra..
                    Object[] dato = new Object[2];
                    for (int i = 0; i < 2; i++) {
                        dato[i] = rs.getString(i + 1);
                    }
                    tabla.addRow(dato);
                }
                // Row 0 is read without checking the row count, so a result with no rows would
                // throw and end in the catch's dialog.
                Tabla1.setModel(tabla);
                int a = Tabla1.getRowCount();
                System.out.println(a);
                // empl receives the department id here; Tabla_regla_dep binds it as its
                // id_departamento filter, so this assignment has to stay before that call.
                empl = (String) Tabla1.getModel().getValueAt(0, 1);
                System.out.println(empl);
                // This local vis shadows the field and is only printed; the chart later reads the
                // count again from Tabla2.
                String vis = (String) Tabla1.getModel().getValueAt(0, 0);
                System.out.println(vis);
                // Must run before Limpiar_trab: the helper reads Dep, Emp and both date editors
                // again, and Limpiar_trab resets them to index 0 and no date.
                Tabla_regla_dep();//este metodo sirve para crear la respectiva tabla
                Limpiar_trab();//este metodo se encarga de limpiar las opciones seleccionadas, para evitar usarlas al siguiente momento cuando se requiera otra opcion
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, e);
            }
        }
        
        
        
        
        
        // Employee by period: needs both dates plus company, department and employee selections.
        // The count is found from the employee name alone, so the company and department only gate
        // this branch and do not filter what is counted.
        if (fechainc.contains("-") && fechafin.contains("-") && ba != 0 && empr != 0 && ab != 0) {
            DefaultTableModel tabla = new DefaultTableModel();
            String emp = Tra.getSelectedItem().toString();

            try {
                if (ba == 0) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar el empleado");
                } else if (fechainc.equals("")) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar la fecha inicial");
                } else if (fechafin.equals("")) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar la fecha final");
                } else if (ba == 0) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar la empresa para obtener a los empleados");
                }

                tabla.addColumn("Numero de visitas");
                tabla.addColumn("Empleado");

                // The employee name is bound twice and the two date texts once each. If that name
                // belongs to more than one id_trabajador, the inner subquery without distinct
                // returns several rows and MySQL raises an SQLException, shown by the catch.
                String consulta = "select count(fecha), (select id_trabajador from trabajadores where id_trabajador=(select id_trabajador from trabajadores where trabajador=?)) AS empleado from captura where id_trabajador=(select distinct id_trabajador from trabajadores where trabajador=? and fecha between ? and ?) ;";
                PreparedStatement st = my.Conexion.prepareStatement(consulta);
                st.setString(1, emp);
                st.setString(2, emp);
                st.setString(3, fechainc);
                st.setString(4, fechafin);
                rs = st.executeQuery();

                while (rs.next()) {
                    Object[] dato = new Object[2];
                    for (int i = 0; i < 2; i++) {
                        dato[i] = rs.getString(i + 1);
                    }
                    tabla.addRow(dato);
                }
                Tabla1.setModel(tabla);
                int a = Tabla1.getRowCount();
                System.out.println(a);
                // empl now holds id_trabajador, which Tabla_regla_emp binds to
                // captura.id_trabajador for its own count.
                empl = (String) Tabla1.getModel().getValueAt(0, 1);
                System.out.println(empl);
                String vis = (String) Tabla1.getModel().getValueAt(0, 0);
                System.out.println(vis);
                Tabla_regla_emp();//este metodo sirve para crear la respectiva tabla
                Limpiar_trab();//este metodo se encarga de limpiar las opciones seleccionadas, para evitar usarlas al siguiente momento cuando se requiera otra opcion
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, e);
            }
        }

        //iniciar grafica por proveedor(por periodo de fechas)
        if (fechainc.contains("-") && fechafin.contains("-") && pro != 0) {
            // Provider by period: needs both dates and a provider. When this branch fires, the
            // else below skips the company-period and type-period branches for the same click.
            DefaultTableModel tabla = new DefaultTableModel();
            String proveedor = Prov.getSelectedItem().toString();

            try {
                if (pro == 0) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar el proveedor");
                } else if (fechainc.equals("")) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar la fecha inicial");
                } else if (fechafin.equals("")) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar la fecha final");
                }
                tabla.addColumn("Numero de visitas");
                tabla.addColumn("Proveedor");

                // The second column is the id_proveedor found by the provider name; it is stored
                // in prov and used by Tabla_regla_prov both to look the name back up and to filter
                // captura.
                String consulta = "select count(fecha), (select id_proveedor from proveedores where id_proveedor=(select id_proveedor from proveedores where proveedor=?)) from captura where id_proveedor=(select distinct id_proveedor from proveedores where proveedor=? and fecha between ? and ?);";
                PreparedStatement st = my.Conexion.prepareStatement(consulta);
                st.setString(1, proveedor);
                st.setString(2, proveedor);
                st.setString(3, fechainc);
                st.setString(4, fechafin);
                rs = st.executeQuery();

                while (rs.next()) {
                    Object[] dato = new Object[2];
                    for (int i = 0; i < 2; i++) {
                        dato[i] = rs.getString(i + 1);
                    }
                    tabla.addRow(dato);
                }
                Tabla1.setModel(tabla);
                int a = Tabla1.getRowCount();
                System.out.println(a);
                prov = (String) Tabla1.getModel().getValueAt(0, 1);
                System.out.println(prov);
                String vis = (String) Tabla1.getModel().getValueAt(0, 0);
                System.out.println(vis);
                // Tabla_regla_prov rereads both date editors, so it runs before Limpiar clears
                // them; Limpiar and Limpiar_trab reset the same controls, so either could follow
                // here.
                Tabla_regla_prov();//este metodo sirve para crear la respectiva tabla
                Limpiar();//este metodo se encarga de limpiar las opciones seleccionadas, para evitar usarlas al siguiente momento cuando se requiera otra opcion
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, e);
            }
        } else //Hacer reporte de empresa(toda la empresa, no defiendo de que departamento sea o del proveedor)

        if (fechainc.contains("-") && fechafin.contains("-") && empr != 0 && ab == 0 && ba == 0) {
            // Company by period: needs both dates and a company, with no department and no
            // employee, and is tested only when no provider was chosen. Unlike the other branches
            // it filters captura.empresa by the company text directly, without going through a
            // lookup table.
            DefaultTableModel tabla = new DefaultTableModel();
            String empre = Emp.getSelectedItem().toString();

            try {
                if (empr == 0) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar la empresa");
                } else if (fechainc.equals("")) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar la fecha inicial");
                } else if (fechafin.equals("")) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar la fecha final");
                }

                tabla.addColumn("Numero de visitas");
                tabla.addColumn("Empresa");

                // The second selected column is captura.empresa itself; it is stored in empo and
                // bound by Tabla_regla_empresa as the captura.empresa filter of its second query.
                String consulta = "select count(fecha) as fecha, empresa from captura where empresa=? and fecha between ? and ?;";
                PreparedStatement st = my.Conexion.prepareStatement(consulta);
                st.setString(1, empre);
                st.setString(2, fechainc);
                st.setString(3, fechafin);
                rs = st.executeQuery();

                while (rs.next()) {
                    Object[] dato = new Object[2];
                    for (int i = 0; i < 2; i++) {
                        dato[i] = rs.getString(i + 1);
                    }
                    tabla.addRow(dato);
                }
                Tabla1.setModel(tabla);
                int a = Tabla1.getRowCount();
                System.out.println(a);
                System.out.println(fechafin);
                empo = (String) Tabla1.getModel().getValueAt(0, 1);
                System.out.println(empo);

                // This writes the field vis rather than a local, as the company-day branch also
                // does; no shown code reads the field afterwards.
                vis = (String) Tabla1.getModel().getValueAt(0, 0);
                System.out.println(vis);
                Tabla_regla_empresa();//este metodo sirve para crear la respectiva tabla
                Limpiar_trab();//este metodo se encarga de limpiar las opciones seleccionadas, para evitar usarlas al siguiente momento cuando se requiera otra opcion
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, e);
            }
        } else  // tipo de visita
        if (fechainc.contains("-") && fechafin.contains("-") && tip != 0) {
            // Visit type by period, charted inline without a helper, and tested only when neither
            // a provider nor the company-period case matched. Limpiar runs before the chart is
            // built, which works because the chart needs only the date texts, the count and the
            // label, all already held in locals.
            DefaultTableModel tabla1 = new DefaultTableModel();
            String tipo = Tip.getSelectedItem().toString();

            try {
                if (tip == 0) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar el tipo de visita");
                } else if (fechainc.equals("")) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar la fecha inicial");
                } else if (fechafin.equals("")) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar la fecha final");
                }
                tabla1.addColumn("Numero de fechas");
                tabla1.addColumn("tipo");

                // The second column returns the matched tipo, or NULL when no row matched, since a
                // COUNT without GROUP BY still yields one row.
                String consulta1 = "select count(fecha), tipo  from captura where tipo like ? and fecha between ? and ? ;";
                PreparedStatement st1 = my.Conexion.prepareStatement(consulta1);
                st1.setString(1, tipo);
                st1.setString(2, fechainc);
                st1.setString(3, fechafin);

                rs = st1.executeQuery();

                while (rs.next()) {
                    Object[] dato = new Object[2];
                    for (int i = 0; i < 2; i++) {
                        dato[i] = rs.getString(i + 1);
                    }

                    tabla1.addRow(dato);

                }
                Tabla2.setModel(tabla1);
                int a1 = Tabla2.getRowCount();
                System.out.println(a1);
                // prov1 is read before Limpiar resets the controls and is then bound as the LIKE
                // pattern of the repeated query, so it holds the tipo text returned by the first
                // query.
                String prov1 = (String) Tabla2.getModel().getValueAt(0, 1);
                Limpiar();//este metodo se encarga de limpiar las opciones seleccionadas, para evitar usarlas al siguiente momento cuando se requiera otra opcion

                //graficador de tipo de visita
                try {
                    String vis = (String) Tabla2.getModel().getValueAt(0, 0);
                    System.out.println(vis);
                    System.out.println(prov1);

                    // This second execution binds prov1 instead of the combo text; its rows are
                    // only stepped through, and the chart takes its values from Tabla2.
                    String consulta = "select count(fecha), tipo  from captura where tipo like ? and fecha between ? and ? ;";
                    PreparedStatement st = my.Conexion.prepareStatement(consulta);
                    st.setString(1, prov1);
                    st.setString(2, fechainc);
                    st.setString(3, fechafin);
                    rs = st.executeQuery();
                    while (rs.next()) {

                    }

                    DefaultCategoryDataset data1 = new DefaultCategoryDataset();

                    // One series and one category, both named with the second column, so the chart
                    // shows a single bar of height vis. For example, a count of 12 gives one bar
                    // of 12. Integer.parseInt accepts values up to 2147483647; anything larger
                    // throws, and the outer catch shows the error.
                    data1.setValue(Integer.parseInt(vis), prov1, prov1);
                    // The four arguments are the chart title, the category axis label, the value
                    // axis label and the dataset; everything else takes the library's defaults.
                    org.jfree.chart.JFreeChart graf1 = ChartFactory.createBarChart3D("Numero de visitas por periodo de Tipo de visita", "Parametros", "Numero de visitas", data1);
                    // para mostrar la grafica con una barra

                    //configuracion de fondo de la ventana despues
                    graf1.setBackgroundPaint(Color.GRAY);
                    // getTitle returns a title object here because a non-null title was passed to
                    // createBarChart3D.
                    graf1.getTitle().setPaint(Color.PINK);
                    CategoryPlot p = graf1.getCategoryPlot();
                    p.setRangeGridlinePaint(Color.BLACK);

                    //Mostar ventana de la grafica
                    ChartFrame fp = new ChartFrame("Numero de visitas", graf1);
                    // ChartFrame is a JFrame, so it can take the same window icon as this form.
                    Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
                    fp.setIconImage(icon);
                    // setSize after setVisible resizes the frame already on screen to 400 by 550.
                    // Every click that reaches this point opens a new ChartFrame, and earlier
                    // chart windows stay open.
                    fp.setVisible(true);
                    fp.setSize(400, 550);

                } catch (SQLException ex) {
                    // Only SQLException is caught at this level; a NumberFormatException from
                    // parseInt or any failure while building the chart passes to the outer catch,
                    // which also shows a dialog.
                    Logger.getLogger(Graficas.class.getName()).log(Level.SEVERE, null, ex);
                    JOptionPane.showMessageDialog(null, ex);
                }

            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, e);
            }

        }

        // tipo de usuario
        if (fechainc.contains("-") && fechafin.contains("-") && usa != 0) {
            // User by period: an independent if rather than part of the else chain above, so it is
            // tested whatever the earlier branches did.
            DefaultTableModel tabla1 = new DefaultTableModel();
            String usu = Usu.getSelectedItem().toString();

            try {
                if (usa == 0) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar el usuario");
                } else if (fechainc.equals("")) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar la fecha inicial");
                } else if (fechafin.equals("")) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar la fecha final");
                }

                tabla1.addColumn("Numero de fechas");
                tabla1.addColumn("Usuario");

                // The first column counts captura rows for the user's id in the range, and the
                // second echoes the name from usuarios, or NULL when no such user exists; that
                // name goes to prov1 and labels the bar.
                String consulta1 = "select count(fecha),(select usuario from usuarios where usuario=?) from captura where id_usuario=(select id_usuario from usuarios where usuario=?) and fecha between ? and ?; ";
                PreparedStatement st1 = my.Conexion.prepareStatement(consulta1);
                st1.setString(1, usu);
                st1.setString(2, usu);
                st1.setString(3, fechainc);
                st1.setString(4, fechafin);

                rs = st1.executeQuery();

                while (rs.next()) {
                    Object[] dato = new Object[2];
                    for (int i = 0; i < 2; i++) {
                        dato[i] = rs.getString(i + 1);
                    }

                    tabla1.addRow(dato);

                }
                Tabla2.setModel(tabla1);
                int a1 = Tabla2.getRowCount();
                System.out.println(a1);
                String prov1 = (String) Tabla2.getModel().getValueAt(0, 1);

                // se procede con a crear la grafica 
                try {
                    String vis = (String) Tabla2.getModel().getValueAt(0, 0);
                    System.out.println(vis);
                    System.out.println(prov1);

                    String consulta = "select count(fecha),(select usuario from usuarios where usuario=?) from captura where id_usuario=(select id_usuario from usuarios where usuario=?) and fecha between ? and ?; ";
                    PreparedStatement st = my.Conexion.prepareStatement(consulta);
                    st.setString(1, usu);
                    st.setString(2, usu);
                    st.setString(3, fechainc);
                    st.setString(4, fechafin);
                    rs = st.executeQuery();
                    while (rs.next()) {

                    }
                    DefaultCategoryDataset data1 = new DefaultCategoryDataset();

                    // With a count of 7 in row 0, vis is "7", parseInt gives 7, and the chart
                    // shows a single bar of height 7 labelled with the user name.
                    data1.setValue(Integer.parseInt(vis), prov1, prov1);

                    org.jfree.chart.JFreeChart graf1 = ChartFactory.createBarChart3D("Numero de visitas por periodo de Usuarios", "Parametros", "Numero de visitas", data1);
                    // para mostrar la grafica con una barra

                    //configuracion de fondo de la ventana despues
                    graf1.setBackgroundPaint(Color.GRAY);
                    graf1.getTitle().setPaint(Color.PINK);
                    CategoryPlot p = graf1.getCategoryPlot();
                    p.setRangeGridlinePaint(Color.BLACK);

                    //Mostar ventana de la grafica
                    ChartFrame fp = new ChartFrame("Numero de visitas", graf1);
                    Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
                    fp.setIconImage(icon);
                    fp.setVisible(true);
                    fp.setSize(400, 550);
                    // Here Limpiar runs after the chart window is shown, while the type branch
                    // clears before charting; both orders work because the chart uses only locals.
                    Limpiar();//este metodo se encarga de limpiar las opciones seleccionadas, para evitar usarlas al siguiente momento cuando se requiera otra opcion

                } catch (SQLException ex) {
                    Logger.getLogger(Graficas.class.getName()).log(Level.SEVERE, null, ex);
                    JOptionPane.showMessageDialog(null, ex);
                }

            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, e);
            }

        }

        //inicia graficador por dia
        //por departamento(por fecha)
        if (fechainc.contains("-") && depa != 0 && fechafin.contains("") && empr != 0 && ba == 0) {
            // Department for a single day: the query uses only the start-date text. The day
            // branches are separate ifs after the period branches, so a period branch and a day
            // branch can both be tested in the same click.
            DefaultTableModel tabla = new DefaultTableModel();
            String dep = Dep.getSelectedItem().toString();
            String empre = Emp.getSelectedItem().toString();

            try {
                if (depa == 0) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar el departamento");
                } else if (fechainc.equals("")) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar la fecha (fecha inicial)");
                }

                tabla.addColumn("Numero de visitas");
                tabla.addColumn("Departamento");

                // Same lookup as the period query, with fecha = ? bound to the start-date text
                // alone, so only rows whose fecha equals that text under MySQL's comparison are
                // counted.
                String consulta = "select count(fecha), (select distinct id_departamento from departamentos where id_departamento=(select distinct id_departamento from departamentos where departamento=? and telefono=?)) AS departamento from captura where id_departamento=(select distinct id_departamento from departamentos where departamento=? and telefono=? and fecha =?)  ;";
                PreparedStatement st = my.Conexion.prepareStatement(consulta);
                st.setString(1, dep);
                st.setString(2, empre);
                st.setString(3, dep);
                st.setString(4, empre);
                st.setString(5, fechainc);
                rs = st.executeQuery();
                while (rs.next()) {
                    Object[] dato = new Object[2];
                    for (int i = 0; i < 2; i++) {
                        dato[i] = rs.getString(i + 1);
                    }

                    tabla.addRow(dato);

                }
                Tabla1.setModel(tabla);
                int a = Tabla1.getRowCount();
                System.out.println(a);
                // empl again receives the department id, which Tabla_regla_dep_dia binds as
                // id_departamento.
                empl = (String) Tabla1.getModel().getValueAt(0, 1);
                System.out.println(empl);

                String vis = (String) Tabla1.getModel().getValueAt(0, 0);
                System.out.println(vis);
                // Must come before Limpiar_trab, because the helper rereads Dep, Emp and the start
                // date from the controls.
                Tabla_regla_dep_dia();
                Limpiar_trab();//este metodo se encarga de limpiar las opciones seleccionadas, para evitar usarlas al siguiente momento cuando se requiera otra opcion
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, e);
            }
        }

        //por empleado(por fecha)
        if (fechainc.contains("-") && ba != 0 && empr != 0 && ab != 0) {
            // Employee for a single day: needs a start date plus employee, company and department
            // selections, and the end date is not tested.
            DefaultTableModel tabla = new DefaultTableModel();

            String emp = Tra.getSelectedItem().toString();
            try {
                if (empr == 0) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar el empleado");
                } else if (fechainc.equals("")) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar la fecha (fecha inicial)");
                } else if (ba == 0) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar la empresa para obtener a los empleados");
                }
                tabla.addColumn("Numero de visitas");
                tabla.addColumn("Empleado");

                // Binds the employee name twice and the start-date text once; the second column,
                // id_trabajador, goes to empl for Tabla_regla_emp_dia.
                String consulta = "select count(fecha), (select id_trabajador from trabajadores where id_trabajador=(select id_trabajador from trabajadores where trabajador=?)) AS empleado from captura where id_trabajador=(select distinct id_trabajador from trabajadores where trabajador=? and fecha =?) ;";
                PreparedStatement st = my.Conexion.prepareStatement(consulta);
                st.setString(1, emp);
                st.setString(2, emp);
                st.setString(3, fechainc);
                rs = st.executeQuery();

                while (rs.next()) {
                    Object[] dato = new Object[2];
                    for (int i = 0; i < 2; i++) {
                        dato[i] = rs.getString(i + 1);
                    }
                    tabla.addRow(dato);
                }
                Tabla1.setModel(tabla);
                int a = Tabla1.getRowCount();
                System.out.println(a);
                empl = (String) Tabla1.getModel().getValueAt(0, 1);
                System.out.println(empl);
                String vis = (String) Tabla1.getModel().getValueAt(0, 0);
                System.out.println(vis);
                Tabla_regla_emp_dia();
                Limpiar_trab();//este metodo se encarga de limpiar las opciones seleccionadas, para evitar usarlas al siguiente momento cuando se requiera otra opcion
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, e);
            }
        }

        //proveedor(por fecha)
        if (fechainc.contains("-") && pro != 0) {
            // Provider for a single day: needs only a start date and a provider; prov takes the
            // id_proveedor from the second column for Tabla_regla_prov_dia.
            DefaultTableModel tabla = new DefaultTableModel();
            String proveedor = Prov.getSelectedItem().toString();
            try {
                if (pro == 0) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar el proveedor");
                } else if (fechainc.equals("")) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar la fecha (fecha inicial)");
                }

                tabla.addColumn("Numero de visitas");
                tabla.addColumn("Proveedor");

                String consulta = "select count(fecha), (select id_proveedor from proveedores where id_proveedor=(select id_proveedor from proveedores where proveedor=?)) from captura where id_proveedor=(select distinct id_proveedor from proveedores where proveedor=? and fecha =? );";
                PreparedStatement st = my.Conexion.prepareStatement(consulta);
                st.setString(1, proveedor);
                st.setString(2, proveedor);
                st.setString(3, fechainc);
                rs = st.executeQuery();
                while (rs.next()) {
                    Object[] dato = new Object[2];
                    for (int i = 0; i < 2; i++) {
                        dato[i] = rs.getString(i + 1);
                    }
                    tabla.addRow(dato);
                }
                Tabla1.setModel(tabla);
                int a = Tabla1.getRowCount();
                System.out.println(a);
                prov = (String) Tabla1.getModel().getValueAt(0, 1);
                System.out.println(prov);

                String vis = (String) Tabla1.getModel().getValueAt(0, 0);
                System.out.println(vis);
                // Tabla_regla_prov_dia rereads the start date, so it runs before Limpiar clears
                // the choosers.
                Tabla_regla_prov_dia();
                Limpiar();//este metodo se encarga de limpiar las opciones seleccionadas, para evitar usarlas al siguiente momento cuando se requiera otra opcion
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, e);
            }
        }

        //por empresa(por fecha)
        if (fechainc.contains("-") && empr != 0 && fechafin.contains("") && ab == 0 && ba == 0) {
            // Company for a single day: needs a start date and a company, with no department and
            // no employee; when it fires, the else chain skips the type-day and user-day branches.
            // Unlike the company-period query, this one goes through the empresas table and
            // compares captura.id_empresa.
            DefaultTableModel tabla = new DefaultTableModel();
            String empre = Emp.getSelectedItem().toString();

            try {
                if (empr == 0) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar la empresa");
                } else if (fechainc.equals("")) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar la fecha (fecha inicial)");
                }
                tabla.addColumn("Numero de visitas");
                tabla.addColumn("Empresa");

                // The second column is the id_empresa found by company name; it is stored in empo
                // and bound by Tabla_regla_empresa_dia to captura.id_empresa.
                String consulta = "select  count(fecha) as fecha,(select distinct id_empresa from empresas where id_empresa=(select id_empresa from empresas where empresa=?)) from captura where id_empresa=(select distinct id_empresa from empresas where empresa=? and fecha =? );";
                PreparedStatement st = my.Conexion.prepareStatement(consulta);
                st.setString(1, empre);
                st.setString(2, empre);
                st.setString(3, fechainc);

                rs = st.executeQuery();

                while (rs.next()) {
                    Object[] dato = new Object[2];
                    for (int i = 0; i < 2; i++) {
                        dato[i] = rs.getString(i + 1);
                    }
                    tabla.addRow(dato);
                }
                Tabla1.setModel(tabla);
                int a = Tabla1.getRowCount();
                System.out.println(a);
                empo = (String) Tabla1.getModel().getValueAt(0, 1);
                System.out.println(empo);
                vis = (String) Tabla1.getModel().getValueAt(0, 0);
                System.out.println(vis);
                Tabla_regla_empresa_dia();
                Limpiar_trab();//este metodo se encarga de limpiar las opciones seleccionadas, para evitar usarlas al siguiente momento cuando se requiera otra opcion
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, e);
            }
        } else //tipo de visita(por fecha)
        if (fechainc.contains("-") && tip != 0) {
            // Visit type for a single day, charted inline and tested only when the company-day
            // test failed. It mirrors the period version with fecha compared to the start-date
            // text, but its outer catch is empty, so a failure other than SQLException ends the
            // click without any dialog.
            DefaultTableModel tabla1 = new DefaultTableModel();
            String tipo = Tip.getSelectedItem().toString();

            try {
                if (tip == 0) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar el tipo de visita");
                } else if (fechainc.equals("")) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar la fecha (fecha inicial)");
                }

                tabla1.addColumn("Numero de fechas");
                tabla1.addColumn("tipo");

                String consulta1 = "select count(fecha), tipo  from captura where tipo like ? and fecha =? ;";
                PreparedStatement st1 = my.Conexion.prepareStatement(consulta1);
                st1.setString(1, tipo);
                st1.setString(2, fechainc);
                rs = st1.executeQuery();

                while (rs.next()) {
                    Object[] dato = new Object[2];
                    for (int i = 0; i < 2; i++) {
                        dato[i] = rs.getString(i + 1);
                    }
                    tabla1.addRow(dato);
                }
                Tabla2.setModel(tabla1);
                int a1 = Tabla2.getRowCount();
                System.out.println(a1);
                String prov1 = (String) Tabla2.getModel().getValueAt(0, 1);
                Limpiar();//este metodo se encarga de limpiar las opciones seleccionadas, para evitar usarlas al siguiente momento cuando se requiera otra opcion

                try {
                    String vis = (String) Tabla2.getModel().getValueAt(0, 0);
                    System.out.println(vis);
                    System.out.println(prov1);

                    String consulta = "select count(fecha), tipo  from captura where tipo like ? and fecha = ? ;";
                    PreparedStatement st = my.Conexion.prepareStatement(consulta);
                    st.setString(1, prov1);
                    st.setString(2, fechainc);
                    rs = st.executeQuery();
                    while (rs.next()) {

                    }
                    DefaultCategoryDataset data1 = new DefaultCategoryDataset();

                    // parseInt receives the count text from row 0 of Tabla2; a count of 0 gives a
                    // bar of height 0 rather than an error.
                    data1.setValue(Integer.parseInt(vis), prov1, prov1);
                    org.jfree.chart.JFreeChart graf1 = ChartFactory.createBarChart3D("Numero de visitas por dia de Tipo de visita", "Parametros", "Numero de visitas", data1);
                    // para mostrar la grafica con una barra
                    //configuracion de fondo de la ventana despues
                    graf1.setBackgroundPaint(Color.GRAY);
                    graf1.getTitle().setPaint(Color.PINK);
                    CategoryPlot p = graf1.getCategoryPlot();
                    p.setRangeGridlinePaint(Color.BLACK);

                    //Mostar ventana de la grafica
                    ChartFrame fp = new ChartFrame("Numero de visitas", graf1);
                    Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
                    fp.setIconImage(icon);
                    fp.setVisible(true);
                    fp.setSize(400, 550);

                } catch (SQLException ex) {
                    Logger.getLogger(Graficas.class.getName()).log(Level.SEVERE, null, ex);
                    JOptionPane.showMessageDialog(null, ex);
                }

            } catch (Exception e) {
            }

        }
        //usuario(por fecha)
        else if (fechainc.contains("-") && usa != 0) {
            // User for a single day: tested only when neither the company-day nor the type-day
            // test passed. Both queries bind the user name twice and the start date once, and
            // failures other than SQLException reach the empty outer catch without a dialog.
            DefaultTableModel tabla1 = new DefaultTableModel();
            String usu = Usu.getSelectedItem().toString();

            try {
                if (usa == 0) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar el usuario");
                } else if (fechainc.equals("")) {
                    JOptionPane.showMessageDialog(null, "Se debe llenar la fecha (fecha inicial)");
                }
                tabla1.addColumn("Numero de fechas");
                tabla1.addColumn("Usuario");

                String consulta1 = "select count(fecha),(select usuario from usuarios where usuario=?) from captura where id_usuario=(select id_usuario from usuarios where usuario=?) and fecha =? ; ";
                PreparedStatement st1 = my.Conexion.prepareStatement(consulta1);
                st1.setString(1, usu);
                st1.setString(2, usu);
                st1.setString(3, fechainc);
                rs = st1.executeQuery();

                while (rs.next()) {
                    Object[] dato = new Object[2];
                    for (int i = 0; i < 2; i++) {
                        dato[i] = rs.getString(i + 1);
                    }
                    tabla1.addRow(dato);
                }
                Tabla2.setModel(tabla1);
                int a1 = Tabla2.getRowCount();
                System.out.println(a1);
                // Limpiar runs before the chart here, unlike the user-period branch; the chart
                // needs only vis and prov1, which are already in locals.
                String prov1 = (String) Tabla2.getModel().getValueAt(0, 1);
                Limpiar();//este metodo se encarga de limpiar las opciones seleccionadas, para evitar usarlas al siguiente momento cuando se requiera otra opcion

                // se procede con a crear la grafica 
                try {
                    String vis = (String) Tabla2.getModel().getValueAt(0, 0);
                    System.out.println(vis);
                    System.out.println(prov1);

                    String consulta = "select count(fecha),(select usuario from usuarios where usuario=?) from captura where id_usuario=(select id_usuario from usuarios where usuario=?) and fecha =? ; ";
                    PreparedStatement st = my.Conexion.prepareStatement(consulta);
                    st.setString(1, usu);
                    st.setString(2, usu);
                    st.setString(3, fechainc);
                    rs = st.executeQuery();
                    while (rs.next()) {

                    }
                    DefaultCategoryDataset data1 = new DefaultCategoryDataset();

                    data1.setValue(Integer.parseInt(vis), prov1, prov1);

                    org.jfree.chart.JFreeChart graf1 = ChartFactory.createBarChart3D("Numero de visitas por dia de Usuarios", "Parametros", "Numero de visitas", data1);
                    // para mostrar la grafica con una barra

                    //configuracion de fondo de la ventana despues
                    graf1.setBackgroundPaint(Color.GRAY);
                    graf1.getTitle().setPaint(Color.PINK);
                    CategoryPlot p = graf1.getCategoryPlot();
                    p.setRangeGridlinePaint(Color.BLACK);

                    //Mostar ventana de la grafica
                    ChartFrame fp = new ChartFrame("Numero de visitas", graf1);
                    Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
                    fp.setIconImage(icon);
                    fp.setVisible(true);
                    fp.setSize(400, 550);

                } catch (SQLException ex) {
                    Logger.getLogger(Graficas.class.getName()).log(Level.SEVERE, null, ex);
                    JOptionPane.showMessageDialog(null, ex);
                }

            } catch (Exception e) {
            }

        }
    }//GEN-LAST:event_jButton13ActionPerformed

    /**
     * Empty, so changing the department does not reload the employee list.
     */
    private void DepItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_DepItemStateChanged
    }//GEN-LAST:event_DepItemStateChanged

    //creando tabla por departamento(periodo de fechas)
    public void Tabla_regla_dep() {
        // Precondition: empl holds the department id from the handler's query. The department name
        // and company text read here only feed the label column, while the count is filtered by
        // empl and the two date texts.
        String dep = Dep.getSelectedItem().toString();
        String fechainc = ((JTextField) Fecha_ini.getDateEditor().getUiComponent()).getText();
        String fechafin = ((JTextField) Fecha_fin.getDateEditor().getUiComponent()).getText();
        String empre = Emp.getSelectedItem().toString();
        DefaultTableModel tabla1 = new DefaultTableModel();

        try {

            tabla1.addColumn("Numero de fechas");
            tabla1.addColumn("Departamento");

            // For example, if empl is "4" and the range holds 9 captura rows for id 4, row 0 reads
            // back as the count "9" and the department name, and the chart shows one bar of 9
            // labelled with that name.
            String consulta1 = "select count(fecha),(select distinct departamento from departamentos where departamento=? and telefono=? ) from captura where id_departamento=? and fecha between ? and ?; ";
            PreparedStatement st1 = my.Conexion.prepareStatement(consulta1);
            st1.setString(1, dep);
            st1.setString(2, empre);
            st1.setString(3, empl);
            st1.setString(4, fechainc);
            st1.setString(5, fechafin);

            rs = st1.executeQuery();

            while (rs.next()) {
                Object[] dato = new Object[2];

                for (int i = 0; i < 2; i++) {
                    dato[i] = rs.getString(i + 1);
                }
                tabla1.addRow(dato);
            }
            Tabla2.setModel(tabla1);
            int a1 = Tabla2.getRowCount();
            System.out.println(a1);
            String prov1 = (String) Tabla2.getModel().getValueAt(0, 1);

            try {
                String vis = (String) Tabla2.getModel().getValueAt(0, 0);
                System.out.println(vis);
                System.out.println(prov1);

                // Every Tabla_regla_* helper repeats its query like this; the rows are only
                // stepped through, and the chart still takes its values from Tabla2.
                String consulta = "select count(fecha),(select distinct departamento from departamentos where departamento=? and telefono=?) from captura where id_departamento=? and fecha between ? and ?; ";
                PreparedStatement st = my.Conexion.prepareStatement(consulta);
                st.setString(1, dep);
                st.setString(2, empre);
                st.setString(3, empl);
                st.setString(4, fechainc);
                st.setString(5, fechafin);
                rs = st.executeQuery();
                while (rs.next()) {
                }
                DefaultCategoryDataset data1 = new DefaultCategoryDataset();

                data1.setValue(Integer.parseInt(vis), prov1, prov1);
                org.jfree.chart.JFreeChart graf1 = ChartFactory.createBarChart3D("Numero de visitas por periodo de Departamento", "Parametros", "Numero de visitas", data1);
                // para mostrar la grafica con una barra

                //configuracion de fondo de la ventana despues
                graf1.setBackgroundPaint(Color.GRAY);
                graf1.getTitle().setPaint(Color.PINK);
                CategoryPlot p = graf1.getCategoryPlot();
                p.setRangeGridlinePaint(Color.BLACK);

                //Mostar ventana de la grafica
                ChartFrame fp = new ChartFrame("Numero de visitas", graf1);
                Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
                fp.setIconImage(icon);
                fp.setVisible(true);
                fp.setSize(400, 550);

            } catch (SQLException ex) {
                // A SQLException at this stage is only logged, with no dialog; any other exception
                // reaches the empty outer catch and is dropped, so a chart that fails to build
                // leaves nothing on screen.
                Logger.getLogger(Graficas.class.getName()).log(Level.SEVERE, null, ex);
            }

        } catch (Exception e) {
        }

    }

    //creando tabla por empleado(periodo de fechas)
    public void Tabla_regla_emp() {
        // Reads the employee name from Tra for the label and uses empl, the id_trabajador kept by
        // the handler, as the filter; the range comes from both date editors again.
        String emp = Tra.getSelectedItem().toString();
        String fechainc = ((JTextField) Fecha_ini.getDateEditor().getUiComponent()).getText();
        String fechafin = ((JTextField) Fecha_fin.getDateEditor().getUiComponent()).getText();
        DefaultTableModel tabla1 = new DefaultTableModel();

        try {

            tabla1.addColumn("Numero de fechas");
            tabla1.addColumn("Empleado");

            String consulta1 = "select count(fecha),(select trabajador from trabajadores where trabajador=?) from captura where id_trabajador=? and fecha between ? and ?;";
            PreparedStatement st1 = my.Conexion.prepareStatement(consulta1);
            st1.setString(1, emp);
            st1.setString(2, empl);
            st1.setString(3, fechainc);
            st1.setString(4, fechafin);

            rs = st1.executeQuery();

            while (rs.next()) {
                Object[] dato = new Object[2];

                for (int i = 0; i < 2; i++) {
                    dato[i] = rs.getString(i + 1);
                }
                tabla1.addRow(dato);
            }
            Tabla2.setModel(tabla1);
            int a1 = Tabla2.getRowCount();
            System.out.println(a1);
            String prov1 = (String) Tabla2.getModel().getValueAt(0, 1);

            try {
                String vis = (String) Tabla2.getModel().getValueAt(0, 0);
                System.out.println(vis);
                System.out.println(prov1);

                String consulta = "select count(fecha),(select trabajador from trabajadores where trabajador=?) from captura where id_trabajador=? and fecha between ? and ?";
                PreparedStatement st = my.Conexion.prepareStatement(consulta);
                st.setString(1, emp);
                st.setString(2, empl);
                st.setString(3, fechainc);
                st.setString(4, fechafin);
                rs = st.executeQuery();
                while (rs.next()) {
                }
                DefaultCategoryDataset data1 = new DefaultCategoryDataset();

                // The category axis here is labelled Trabajador, the only chart in the class whose
                // axis label differs from Parametros.
                data1.setValue(Integer.parseInt(vis), prov1, prov1);
                org.jfree.chart.JFreeChart graf1 = ChartFactory.createBarChart3D("Numero de visitas por periodo de Empleado", "Trabajador", "Numero de visitas", data1);
                // para mostrar la grafica con una barra

                //configuracion de fondo de la ventana despues
                graf1.setBackgroundPaint(Color.GRAY);
                graf1.getTitle().setPaint(Color.PINK);
                CategoryPlot p = graf1.getCategoryPlot();
                p.setRangeGridlinePaint(Color.BLACK);

                //Mostar ventana de la grafica
                ChartFrame fp = new ChartFrame("Numero de visitas", graf1);
                Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
                fp.setIconImage(icon);
                fp.setVisible(true);
                fp.setSize(400, 550);

            } catch (SQLException ex) {
                Logger.getLogger(Graficas.class.getName()).log(Level.SEVERE, null, ex);
            }

        } catch (Exception e) {
        }

    }

    //creando tabla por proveedor(periodo de fechas)
    public void Tabla_regla_prov() {
        // Needs no combo: prov already holds id_proveedor, and the first query looks up the
        // provider name from that id. The second execution instead binds the name read back from
        // Tabla2 to its name lookup.
        DefaultTableModel tabla1 = new DefaultTableModel();
        String fechainc = ((JTextField) Fecha_ini.getDateEditor().getUiComponent()).getText();
        String fechafin = ((JTextField) Fecha_fin.getDateEditor().getUiComponent()).getText();

        try {

            tabla1.addColumn("Numero de fechas");
            tabla1.addColumn("Proveedor");

            String consulta1 = "select count(fecha), (select proveedor from proveedores where id_proveedor=?) from captura where id_proveedor=? and fecha between ? and ?;";
            PreparedStatement st1 = my.Conexion.prepareStatement(consulta1);
            st1.setString(1, prov);
            st1.setString(2, prov);
            st1.setString(3, fechainc);
            st1.setString(4, fechafin);
            rs = st1.executeQuery();

            while (rs.next()) {
                Object[] dato = new Object[2];
                for (int i = 0; i < 2; i++) {
                    dato[i] = rs.getString(i + 1);
                }
                tabla1.addRow(dato);
            }
            Tabla2.setModel(tabla1);
            int a1 = Tabla2.getRowCount();
            System.out.println(a1);
            String prov1 = (String) Tabla2.getModel().getValueAt(0, 1);

            try {
                String vis = (String) Tabla2.getModel().getValueAt(0, 0);
                System.out.println(vis);
                System.out.println(prov1);

                String consulta = "select count(fecha),(select proveedor from proveedores where proveedor=?) from captura where id_proveedor=? and fecha between ? and ? ";

                PreparedStatement st = my.Conexion.prepareStatement(consulta);
                st.setString(1, prov1);
                st.setString(2, prov);
                st.setString(3, fechainc);
                st.setString(4, fechafin);
                rs = st.executeQuery();
                while (rs.next()) {
                }
                DefaultCategoryDataset data1 = new DefaultCategoryDataset();

                data1.setValue(Integer.parseInt(vis), prov1, prov1);
                org.jfree.chart.JFreeChart graf1 = ChartFactory.createBarChart3D("Numero de visitas por periodo de Proveedor", "Parametros", "Numero de visitas", data1);
                // para mostrar la grafica con una barra

                //configuracion de fondo de la ventana despues
                graf1.setBackgroundPaint(Color.GRAY);
                graf1.getTitle().setPaint(Color.PINK);
                CategoryPlot p = graf1.getCategoryPlot();
                p.setRangeGridlinePaint(Color.BLACK);

                //Mostar ventana de la grafica
                ChartFrame fp = new ChartFrame("Numero de visitas", graf1);
                Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
                fp.setIconImage(icon);
                fp.setVisible(true);
                fp.setSize(400, 550);

            } catch (SQLException ex) {
                Logger.getLogger(Graficas.class.getName()).log(Level.SEVERE, null, ex);
            }
        } catch (Exception e) {
        }
    }

    //creando tabla por empresa(periodo de fechas)
    public void Tabla_regla_empresa() {
        // The first query repeats the handler's company-period query with the company text. The
        // second binds emp to the empresas lookup and empo, the captura.empresa value kept by the
        // handler, to the filter.
        String emp = Emp.getSelectedItem().toString();
        String fechainc = ((JTextField) Fecha_ini.getDateEditor().getUiComponent()).getText();
        String fechafin = ((JTextField) Fecha_fin.getDateEditor().getUiComponent()).getText();
        DefaultTableModel tabla1 = new DefaultTableModel();

        try {

            tabla1.addColumn("Numero de fechas");
            tabla1.addColumn("Empresa");

            String consulta1 = "select count(fecha) as fecha, empresa from captura where empresa=? and fecha between ? and ?;";
            PreparedStatement st1 = my.Conexion.prepareStatement(consulta1);
            st1.setString(1, emp);
            st1.setString(2, fechainc);
            st1.setString(3, fechafin);
            rs = st1.executeQuery();

            while (rs.next()) {
                Object[] dato = new Object[2];
                for (int i = 0; i < 2; i++) {
                    dato[i] = rs.getString(i + 1);
                }
                tabla1.addRow(dato);
            }
            Tabla2.setModel(tabla1);
            int a1 = Tabla2.getRowCount();
            System.out.println(a1);
            String prov1 = (String) Tabla2.getModel().getValueAt(0, 1);

            try {
                String vis = (String) Tabla2.getModel().getValueAt(0, 0);
                System.out.println(vis);
                System.out.println(prov1);

                String consulta = "select count(fecha),(select empresa from empresas where empresa=?) from captura where empresa=? and fecha between ? and ?";
                PreparedStatement st = my.Conexion.prepareStatement(consulta);
                st.setString(1, emp);
                st.setString(2, empo);
                st.setString(3, fechainc);
                st.setString(4, fechafin);
                rs = st.executeQuery();
                while (rs.next()) {
                }
                DefaultCategoryDataset data1 = new DefaultCategoryDataset();

                data1.setValue(Integer.parseInt(vis), prov1, prov1);
                org.jfree.chart.JFreeChart graf1 = ChartFactory.createBarChart3D("Numero de visitas por periodo de Empresa", "Parametros", "Numero de visitas", data1);
                // para mostrar la grafica con una barra

                //configuracion de fondo de la ventana despues
                graf1.setBackgroundPaint(Color.BLUE);
                // Together with the blue background, these colours are used only by this helper;
                // every other chart uses a gray background and a pink title.
                graf1.getTitle().setPaint(Color.RED);
                CategoryPlot p = graf1.getCategoryPlot();
                p.setRangeGridlinePaint(Color.BLACK);

                //Mostar ventana de la grafica
                ChartFrame fp = new ChartFrame("Numero de visitas", graf1);
                Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
                fp.setIconImage(icon);
                fp.setVisible(true);
                fp.setSize(400, 550);

            } catch (SQLException ex) {
                Logger.getLogger(Graficas.class.getName()).log(Level.SEVERE, null, ex);
            }

        } catch (Exception e) {
        }

    }

    //creando tabla por departamento(por fecha)
    public void Tabla_regla_dep_dia() {
        // Single-day counterpart of Tabla_regla_dep, with the same label lookup and empl filter
        // but fecha compared to the start-date text, so the end-date editor is never read.
        String dep = Dep.getSelectedItem().toString();
        String fechainc = ((JTextField) Fecha_ini.getDateEditor().getUiComponent()).getText();
        String empre = Emp.getSelectedItem().toString();

        DefaultTableModel tabla1 = new DefaultTableModel();

        try {

            tabla1.addColumn("Numero de fechas");
            tabla1.addColumn("Departamento");

            String consulta1 = "select count(fecha),(select distinct departamento from departamentos where departamento=? and telefono=?) from captura where id_departamento=? and fecha = ?; ";
            PreparedStatement st1 = my.Conexion.prepareStatement(consulta1);
            st1.setString(1, dep);
            st1.setString(2, empre);
            st1.setString(3, empl);
            st1.setString(4, fechainc);

            rs = st1.executeQuery();

            while (rs.next()) {
                Object[] dato = new Object[2];

                for (int i = 0; i < 2; i++) {
                    dato[i] = rs.getString(i + 1);
                }
                tabla1.addRow(dato);
            }
            Tabla2.setModel(tabla1);
            int a1 = Tabla2.getRowCount();
            System.out.println(a1);
            String prov1 = (String) Tabla2.getModel().getValueAt(0, 1);

            try {
                String vis = (String) Tabla2.getModel().getValueAt(0, 0);
                System.out.println(vis);
                System.out.println(prov1);
                String consulta = "select count(fecha),(select distinct departamento from departamentos where departamento=? and telefono=?) from captura where id_departamento=? and fecha =?; ";
                PreparedStatement st = my.Conexion.prepareStatement(consulta);
                st.setString(1, dep);
                st.setString(2, empre);
                st.setString(3, empl);
                st.setString(4, fechainc);
                rs = st.executeQuery();
                while (rs.next()) {
                }
                DefaultCategoryDataset data1 = new DefaultCategoryDataset();

                data1.setValue(Integer.parseInt(vis), prov1, prov1);
                org.jfree.chart.JFreeChart graf1 = ChartFactory.createBarChart3D("Numero de visitas por dia de Departamento", "Parametros", "Numero de visitas", data1);
                // para mostrar la grafica con una barra

                //configuracion de fondo de la ventana despues
                graf1.setBackgroundPaint(Color.GRAY);
                graf1.getTitle().setPaint(Color.PINK);
                CategoryPlot p = graf1.getCategoryPlot();
                p.setRangeGridlinePaint(Color.BLACK);

                //Mostar ventana de la grafica
                ChartFrame fp = new ChartFrame("Numero de visitas", graf1);
                Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
                fp.setIconImage(icon);
                fp.setVisible(true);
                fp.setSize(400, 550);

            } catch (SQLException ex) {
                Logger.getLogger(Graficas.class.getName()).log(Level.SEVERE, null, ex);
            }

        } catch (Exception e) {
        }

    }

    // creando tabla para empleado(por fechas)
    public void Tabla_regla_emp_dia() {
        // Single-day counterpart of Tabla_regla_emp: the label comes from Tra, the filter from
        // empl, and only the start-date editor is read.
        String emp = Tra.getSelectedItem().toString();
        String fechainc = ((JTextField) Fecha_ini.getDateEditor().getUiComponent()).getText();

        DefaultTableModel tabla1 = new DefaultTableModel();

        try {
            tabla1.addColumn("Numero de fechas");
            tabla1.addColumn("Empleado");

            String consulta1 = "select count(fecha),(select trabajador from trabajadores where trabajador=?) from captura where id_trabajador=? and fecha =?;";
            PreparedStatement st1 = my.Conexion.prepareStatement(consulta1);
            st1.setString(1, emp);
            st1.setString(2, empl);
            st1.setString(3, fechainc);
            rs = st1.executeQuery();

            while (rs.next()) {
                Object[] dato = new Object[2];

                for (int i = 0; i < 2; i++) {
                    dato[i] = rs.getString(i + 1);
                }
                tabla1.addRow(dato);
            }
            Tabla2.setModel(tabla1);
            int a1 = Tabla2.getRowCount();
            System.out.println(a1);
            String prov1 = (String) Tabla2.getModel().getValueAt(0, 1);

            try {
                String vis = (String) Tabla2.getModel().getValueAt(0, 0);
                System.out.println(vis);
                System.out.println(prov1);
                String consulta = "select count(fecha),(select trabajador from trabajadores where trabajador=?) from captura where id_trabajador=? and fecha=?";
                PreparedStatement st = my.Conexion.prepareStatement(consulta);
                st.setString(1, emp);
                st.setString(2, empl);
                st.setString(3, fechainc);
                rs = st.executeQuery();
                while (rs.next()) {
                }
                DefaultCategoryDataset data1 = new DefaultCategoryDataset();

                data1.setValue(Integer.parseInt(vis), prov1, prov1);
                org.jfree.chart.JFreeChart graf1 = ChartFactory.createBarChart3D("Numero de visitas por dia de Empleado", "Parametros", "Numero de visitas", data1);
                // para mostrar la grafica con una barra

                //configuracion de fondo de la ventana despues
                graf1.setBackgroundPaint(Color.GRAY);
                graf1.getTitle().setPaint(Color.PINK);
                CategoryPlot p = graf1.getCategoryPlot();
                p.setRangeGridlinePaint(Color.BLACK);

                //Mostar ventana de la grafica
                ChartFrame fp = new ChartFrame("Numero de visitas", graf1);
                Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
                fp.setIconImage(icon);
                fp.setVisible(true);
                fp.setSize(400, 550);

            } catch (SQLException ex) {
                Logger.getLogger(Graficas.class.getName()).log(Level.SEVERE, null, ex);
            }
        } catch (Exception e) {
        }

    }

    //creando tabla para proveedor(por fechas)
    public void Tabla_regla_prov_dia() {
        // Single-day counterpart of Tabla_regla_prov: it relies on prov holding the id_proveedor
        // stored by the provider-day branch and reads only the start-date editor.
        DefaultTableModel tabla1 = new DefaultTableModel();
        String fechainc = ((JTextField) Fecha_ini.getDateEditor().getUiComponent()).getText();

        try {
            tabla1.addColumn("Numero de fechas");
            tabla1.addColumn("Proveedor");

            String consulta1 = "select count(fecha), (select proveedor from proveedores where id_proveedor=?) from captura where id_proveedor=? and fecha =? ;";

            PreparedStatement st1 = my.Conexion.prepareStatement(consulta1);
            st1.setString(1, prov);
            st1.setString(2, prov);
            st1.setString(3, fechainc);
            rs = st1.executeQuery();

            while (rs.next()) {
                Object[] dato = new Object[2];

                for (int i = 0; i < 2; i++) {
                    dato[i] = rs.getString(i + 1);
                }
                tabla1.addRow(dato);
            }
            Tabla2.setModel(tabla1);
            int a1 = Tabla2.getRowCount();
            System.out.println(a1);
            String prov1 = (String) Tabla2.getModel().getValueAt(0, 1);

            try {
                String vis = (String) Tabla2.getModel().getValueAt(0, 0);
                System.out.println(vis);
                System.out.println(prov1);

                String consulta = "select count(fecha),(select proveedor from proveedores where proveedor=?) from captura where id_proveedor=? and fecha =?";
                PreparedStatement st = my.Conexion.prepareStatement(consulta);
                st.setString(1, prov1);
                st.setString(2, prov);
                st.setString(3, fechainc);
                rs = st.executeQuery();
                while (rs.next()) {
                }
                DefaultCategoryDataset data1 = new DefaultCategoryDataset();

                data1.setValue(Integer.parseInt(vis), prov1, prov1);
                org.jfree.chart.JFreeChart graf1 = ChartFactory.createBarChart3D("Numero de visitas por dia de Proveedor", "Parametros", "Numero de visitas", data1);
                // para mostrar la grafica con una barra

                //configuracion de fondo de la ventana despues
                graf1.setBackgroundPaint(Color.GRAY);
                graf1.getTitle().setPaint(Color.PINK);
                CategoryPlot p = graf1.getCategoryPlot();
                p.setRangeGridlinePaint(Color.BLACK);

                //Mostar ventana de la grafica
                ChartFrame fp = new ChartFrame("Numero de visitas", graf1);
                Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
                fp.setIconImage(icon);
                fp.setVisible(true);
                fp.setSize(400, 550);

            } catch (SQLException ex) {
                Logger.getLogger(Graficas.class.getName()).log(Level.SEVERE, null, ex);
            }

        } catch (Exception e) {
        }
    }

    //creando tabla para empresa(por fechas)
    public void Tabla_regla_empresa_dia() {
        // Unlike the period helper, this one filters captura.id_empresa, matching what the
        // company-day branch stored in empo, the id_empresa from its empresas lookup.
        String emp = Emp.getSelectedItem().toString();
        String fechainc = ((JTextField) Fecha_ini.getDateEditor().getUiComponent()).getText();

        DefaultTableModel tabla1 = new DefaultTableModel();
        try {
            tabla1.addColumn("Numero de fechas");
            tabla1.addColumn("Empresa");

            String consulta1 = "select count(fecha),(select empresa from empresas where empresa=?) from captura where id_empresa=? and fecha=?;";
            PreparedStatement st1 = my.Conexion.prepareStatement(consulta1);
            st1.setString(1, emp);
            st1.setString(2, empo);
            st1.setString(3, fechainc);
            rs = st1.executeQuery();

            while (rs.next()) {
                Object[] dato = new Object[2];
                for (int i = 0; i < 2; i++) {
                    dato[i] = rs.getString(i + 1);
                }
                tabla1.addRow(dato);
            }

            Tabla2.setModel(tabla1);
            int a1 = Tabla2.getRowCount();
            System.out.println(a1);
            String prov1 = (String) Tabla2.getModel().getValueAt(0, 1);
            try {
                String vis = (String) Tabla2.getModel().getValueAt(0, 0);
                System.out.println(vis);
                System.out.println(prov1);

                String consulta = "select count(fecha),(select empresa from empresas where empresa=?) from captura where id_empresa=? and fecha =? ";
                PreparedStatement st = my.Conexion.prepareStatement(consulta);
                st.setString(1, emp);
                st.setString(2, empo);
                st.setString(3, fechainc);
                rs = st.executeQuery();
                while (rs.next()) {
                }
                DefaultCategoryDataset data1 = new DefaultCategoryDataset();

                data1.setValue(Integer.parseInt(vis), prov1, prov1);
                org.jfree.chart.JFreeChart graf1 = ChartFactory.createBarChart3D("Numero de visitas por dia de Empresa", "Parametros", "Numero de visitas", data1);
                // para mostrar la grafica con una barra
                //configuracion de fondo de la ventana despues

                graf1.setBackgroundPaint(Color.GRAY);
                graf1.getTitle().setPaint(Color.PINK);
                CategoryPlot p = graf1.getCategoryPlot();
                p.setRangeGridlinePaint(Color.BLACK);

                ChartFrame fp = new ChartFrame("Numero de visitas", graf1);

                Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
                fp.setIconImage(icon);

                fp.setVisible(true);
                fp.setSize(400, 550);

            } catch (SQLException ex) {
                Logger.getLogger(Graficas.class.getName()).log(Level.SEVERE, null, ex);
            }

        } catch (Exception e) {
        }

    }

    /**
     * Fills the shared field model, so a second call would append another prompt and another copy
     * of every company; the constructor calls it once.
     */
    public void llenar_emp() { //metodo para completar la lista desplegable de las empresas
        try {

            // distinct keeps each company name once even when the empresas table holds it in
            // several rows.
            String consulta = "select distinct empresa from empresas ";

            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            rs = estancia.executeQuery(consulta);

            // The prompt goes in first so that index 0 means no company; every empr != 0 test in
            // the handler depends on this.
            modeloCombo1.addElement("Seleccione una Empresa");
            Prov.setModel(modeloCombo1);

            // The same model object is set on every pass. Emp receives it only inside the loop, so
            // with no company rows Emp keeps the model initComponents gave it.
            while (rs.next()) {
                modeloCombo1.addElement(rs.getObject("empresa"));
                Emp.setModel(modeloCombo1);
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }

    }

    public void llenar_prov() { //metodo para completar la lista desplegable de los proveedores
        // A local model shadows the field, so the provider list is separate from the company list;
        // no distinct is applied, so a repeated provider name appears once per row.
        DefaultComboBoxModel modeloCombo1 = new DefaultComboBoxModel();

        try {

            String consulta = "select proveedor from proveedores ";

            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            rs = estancia.executeQuery(consulta);

            modeloCombo1.addElement("Seleccione un Proveedor");
            Prov.setModel(modeloCombo1);

            while (rs.next()) {
                modeloCombo1.addElement(rs.getObject("proveedor"));
                Prov.setModel(modeloCombo1);
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * Lists every trabajador regardless of company or department, since nothing from the other
     * combos is passed in.
     */
    public void llenar_empl() { //metodo para completar la lista desplegable de los trabajadores
        DefaultComboBoxModel modeloCombo1 = new DefaultComboBoxModel();

        try {

            String consulta = "select trabajador from trabajadores"; //consulta de todos los trabajadores registrados
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            System.out.println(consulta);
            rs = estancia.executeQuery(consulta);
            modeloCombo1.addElement("Seleccione un Trabajador");
            Tra.setModel(modeloCombo1);
            //aqui se le insertan los datos de la consulta que estan dentro de la bBdd
            while (rs.next()) {
                modeloCombo1.addElement(rs.getObject("trabajador"));//se obtiene el dato y se envia al modelo de opcione
                Tra.setModel(modeloCombo1); //y se envia para que aparezca en el combo box
            }
        } catch (Exception e) {
            System.err.println(e.getMessage()); //mensaje de error en caso de que exista un fallo
        }
    }

    /**
     * Lists every departamento row, so a name used under two companies appears twice; the handler
     * pairs the chosen name with the company text bound to telefono when it looks up the id.
     */
    public void llenar_dep() { //metodo para completar la lista desplegable de los departamentos
        DefaultComboBoxModel modeloCombo1 = new DefaultComboBoxModel();

        try {

            String consulta = "select departamento from departamentos ";

            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            rs = estancia.executeQuery(consulta);
            modeloCombo1.addElement("Seleccione un Departamento");
            Dep.setModel(modeloCombo1);

            while (rs.next()) {
                modeloCombo1.addElement(rs.getObject("departamento"));
                Dep.setModel(modeloCombo1);
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * Fills Usu with a prompt at index 0 followed by every usuario; the handler binds the chosen
     * text to its usuarios lookups.
     */
    public void llenar_usu() { //metodo para completar la lista desplegable de los usuarios
        DefaultComboBoxModel modeloCombo1 = new DefaultComboBoxModel();

        try {

            String consulta = "select usuario from usuarios ";

            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            rs = estancia.executeQuery(consulta);

            modeloCombo1.addElement("Seleccione un Usuario");
            Usu.setModel(modeloCombo1);

            while (rs.next()) {
                modeloCombo1.addElement(rs.getObject("usuario"));
                Usu.setModel(modeloCombo1);
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            // Nimbus is applied only if it is installed; otherwise the default look and feel
            // stays, and each failure listed below is logged without stopping startup.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Graficas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Graficas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Graficas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Graficas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Creating the window inside invokeLater keeps Swing work on the event dispatch
            // thread; the constructor also connects and runs the combo queries on that thread.
            public void run() {
                new Graficas().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JComboBox Dep;
    /**
     * Every combo holds a prompt string at index 0 followed by raw database values, so
     * getSelectedItem().toString() yields the exact text bound into SQL.
     */
    private javax.swing.JComboBox Emp;
    private com.toedter.calendar.JDateChooser Fecha_fin;
    private com.toedter.calendar.JDateChooser Fecha_ini;
    private javax.swing.JComboBox Prov;
    /**
     * Tabla1 holds the first count query of the department, employee, provider and company
     * branches; Tabla2 holds the type and user results and every Tabla_regla_* result.
     */
    private javax.swing.JTable Tabla1;
    private javax.swing.JTable Tabla2;
    private javax.swing.JComboBox Tip;
    private javax.swing.JComboBox Tra;
    private javax.swing.JComboBox Usu;
    private javax.swing.JButton jButton13;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    // End of variables declaration//GEN-END:variables
}
