/*
 * A Swing window for booking scheduled visits. It connects to the visitor database using the ip
 * values read line by line from a local text file, fills the supplier, company and account combo
 * boxes from lookup tables, and lists pending scheduled bookings in a table. Saving inserts a new
 * captura row of type PROGRAMADA. Editing updates the row whose id is in the key field, and
 * deleting marks that row CANCELADA with status 0 instead of removing it. Clicking a table row
 * copies it into the form, which the edit and delete handlers then copy into shared string fields
 * before calling the update methods. After each change the key field gets the next folio and the
 * table is reloaded; closing the window opens Capu_1 instead of exiting.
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
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import mysql.MySqlConexion;

public class Vis_prog extends javax.swing.JFrame {
    
    /**
     * Each query in llenarProveedores, llenarEmpresas, llenarDepartamentos and generarfolio
     * overwrites my.rs, so each of them reads its rows to the end before the next query replaces
     * it.
     */
    MySqlConexion my = new MySqlConexion();  /** Instanciamos la clase MySqlConecion**/
        String sql = null;
        String accion = null;
        public String server = null;
        public String fo;
        /**
         * cla, nom, torr, dep, fec and prov are filled from the form by the Editar and Eliminar
         * button handlers just before Modificar or Eliminar binds them into the UPDATE, so those
         * two methods depend on that copy having been made first.
         */
        public String cla;
        public String nom;
        public String torr;
        public String dep;
        public String fec;
        public String prov;
        /**
         * Holds only the result of Actualizar's query, apart from my.rs.
         */
        public ResultSet rs;
        /**
         * Set by fechaInicial from the chosen calendar date and read by Insertar as the fecha
         * value.
         */
        String fechIni = null;
        /**
         * Static, so the last folio computed is shared by every Vis_prog window in the program and
         * is still there when a new window is built.
         */
        public static int folio; 
        String TicketEntrada = "";
        /**
         * Keeps a copy of the padded folio text left in the key field by generarfolio.
         */
        String codigo = "";
    
     

    /**
     * Creates new form Vis_prog
     */
    public Vis_prog() {
        // Each line of ip.txt is passed in turn to ConectarMySql as the second argument, with
        // db_visitantes as the database. Any failure, a missing file included, shows one error
        // dialog, and construction goes on with the connection in whatever state it reached.
        try {
            BufferedReader bf = new BufferedReader(new FileReader("C:\\VISITANTES\\complementos\\ip.txt"));
            String sCadena;
            while ((sCadena = bf.readLine())!=null) {                
                System.out.println(sCadena);
                String ip = sCadena;
                my.ConectarMySql("db_visitantes", ip); 
            }
            bf.close();
            
       } catch (Exception ex) {
           JOptionPane.showMessageDialog(null,"Error de conexion"+ex);
       }
        setResizable(false);
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
        setIconImage(icon); 
        // initComponents has to come before every call below, since they use the combo boxes, the
        // key field and the table it creates.
        initComponents();
        // Cambiar has to run after initComponents, which sets EXIT_ON_CLOSE. Cambiar replaces that
        // with DO_NOTHING_ON_CLOSE plus the closing listener, and in the reverse order closing the
        // window would exit the program.
        Cambiar();
        generarfolio();
        setLocationRelativeTo(null);
        llenarProveedores();
        // Companies are added after the designer's placeholder, which stays at index 0 and is
        // skipped by the company popup handler.
        llenarEmpresas();
        Actualizar();
    }
    
    /**
     * Rebuilds the supplier list. removeAllItems drops the designer's placeholder, a new
     * placeholder goes at index 0, and then one item per active supplier is added, written as
     * proveedor-sucursal and sorted by supplier. Errors are only printed, leaving whatever items
     * were added before the failure.
     */
    public void llenarProveedores(){
    DefaultComboBoxModel comboModel = new DefaultComboBoxModel();
      
        try {   
            sql = "";
            sql = "select proveedor,sucursal from proveedores where status=1 order by proveedor asc";
            my.rs = my.conexion.executeQuery(sql);
            cbproveedores.removeAllItems();
            cbproveedores.addItem("Seleccione una Empresa");
            while(my.rs.next()){
                cbproveedores.addItem(my.rs.getString(1)+"-"+my.rs.getString(2));
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    
    /**
     * Appends one item per active company without clearing the list first, so it is called once,
     * from the constructor. Each item is the empresa text that llenarDepartamentos later matches
     * against the nave column of cuentas.
     */
    public void llenarEmpresas(){
      
        try {            
            sql = "select empresa from empresas where status=1";
            my.rs = my.conexion.executeQuery(sql);
            while(my.rs.next()){
                cbempresa.addItem(my.rs.getString(1));
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    
    
    /**
     * Loads the accounts whose nave equals the selected company text into a fresh model that
     * starts with a placeholder. The company text is bound as a statement parameter. The model is
     * handed to cbdepartamentos inside the loop, so it is installed only when at least one account
     * matches; with no match the combo keeps its previous list.
     */
    public void llenarDepartamentos(){
        DefaultComboBoxModel llenardpto = new DefaultComboBoxModel();
        try {
            System.out.println(cbempresa.getSelectedItem().toString());
            sql = "select cuenta from cuentas where nave=? and status=1";
            PreparedStatement consultaCuentas = my.Conexion.prepareStatement(sql);
            consultaCuentas.setString(1, cbempresa.getSelectedItem().toString());
            my.rs = consultaCuentas.executeQuery();
            llenardpto.removeAllElements();
            llenardpto.addElement("Seleccione una Cuenta/Area");
            while(my.rs.next()){
                llenardpto.addElement((my.rs.getObject("cuenta")));//agregamos los datos que hay en my.rs 
                //(getObject) es una manera de obtener los valores de las columnas.
                cbdepartamentos.setModel(llenardpto);//mandamos la sentencia DefaultComboBoxModel llenadpto, al combobox 
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    
     /**
      * Closing the window does not exit the program. pasar opens Capu_1 and disposes of this frame.
      */
     public void Cambiar() {
        try {
            // The listener reacts only to a close request on the window. The dispose call in pasar
            // fires windowClosed, not windowClosing, so it does not call pasar again.
            setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            addWindowListener(new WindowAdapter() {
                 @Override

                 public void windowClosing(WindowEvent e) {

                     pasar();

                 }

                 });
        } catch (Exception e) {
          
        }
        
        
    }
    
     /**
      * Sets folio to one more than the last id_captura read. Each row overwrites the value, so the
      * last row returned, the highest by the ORDER BY, wins. With an empty table the loop never
      * runs and folio keeps its previous value, which is 0 on the first load.
      */
     public void generarfolio() {
        try {
            String sql = ("select id_captura from captura order by id_captura");
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                // Example: ids 7, 12 and 15 leave folio at 16. A non-numeric id throws into the
                // catch and keeps the value reached so far.
                folio = Integer.parseInt(my.rs.getString(1));
                folio++;
            }

        } catch (Exception ex) {
            System.out.println(ex);
        }
        
        // rellena el folio con ceros a la izquierda hasta 11 digitos
        if(folio<10){
       tfidcaptura.setText("0000000000"+folio);  
       }else if(folio<100){
       // Example: folio 42 falls in this branch, and nine zeros plus two digits give 00000000042.
       tfidcaptura.setText("000000000"+folio);    
       }else if(folio<1000){
       tfidcaptura.setText("00000000"+folio);    
       }else if(folio<10000){
       tfidcaptura.setText("0000000"+folio);    
       }else if(folio<100000){
       tfidcaptura.setText("000000"+folio);    
       }else if(folio<1000000){
       tfidcaptura.setText("00000"+folio);    
       }else if(folio<10000000){
       tfidcaptura.setText("0000"+folio);    
       }else if(folio<100000000){
       tfidcaptura.setText("000"+folio);    
       }else if(folio<1000000000){
       tfidcaptura.setText("00"+folio);    
       }else{
       // From 1000000000 up no zeros are added, so the text is the plain number.
       tfidcaptura.setText(""+folio);
       }
        codigo=tfidcaptura.getText();
    }
     
     /**
      * Replaces the table model with a fresh one holding only pending scheduled visits, meaning
      * type PROGRAMADA with neither entry nor exit time recorded. Each row copies the seven
      * selected columns as strings, in header order. Tabla1MouseClicked relies on that order when
      * it reads columns 0 to 5 back into the form.
      */
     public void Actualizar(){
        DefaultTableModel tabla = new DefaultTableModel();
        try {  

            tabla.addColumn("ID");
            tabla.addColumn("VISITANTE");
            tabla.addColumn("PROVEEDOR");
            tabla.addColumn("NAVE");
            tabla.addColumn("CUENTA/AREA");
            tabla.addColumn("FECHA");
            tabla.addColumn("PERSONA A VISITAR");

            // SELECT DE LA BASE DE DATOS EN MYSQL
            String consulta = "select id_captura,visitante,proveedor,empresa,departamento,fecha,trabajador from captura where tipo='PROGRAMADA' and hora_e is null and hora_s is null";
            // Uses the Conexion field of my, not conexion, and keeps the result in this class's
            // own rs.
            Statement st = my.Conexion.createStatement();
            rs = st.executeQuery(consulta);
            
            while (rs.next()) {

           Object [] dato = new Object[7];
           
           for (int i=0;i<7;i++){
               
           dato[i]= rs.getString(i+1);
            
           
}
             tabla.addRow(dato);
              
            }
            // The model is installed only after every row is added, so a failure in the query or
            // the loop is swallowed and the previous table stays as it was.
            Tabla1.setModel(tabla);

        } catch (Exception e) {
            
        }
       
 }
     
     /**
      * Opens Capu_1 and disposes of this frame, which is how the window is closed instead of
      * exiting.
      */
     public void pasar(){
        Capu_1 win = new Capu_1();
        win.setVisible(true);
        this.dispose();
    }
    

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel6 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        tfidcaptura = new javax.swing.JTextField();
        JVisitante = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jFecha = new com.toedter.calendar.JDateChooser();
        jScrollPane1 = new javax.swing.JScrollPane();
        Tabla1 = new javax.swing.JTable();
        jButton2 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jLabel16 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        cbproveedores = new javax.swing.JComboBox<>();
        jLabel10 = new javax.swing.JLabel();
        cbempresa = new javax.swing.JComboBox<>();
        jLabel5 = new javax.swing.JLabel();
        cbdepartamentos = new javax.swing.JComboBox<>();
        jLabel1 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Visitas Programadas");
        setMinimumSize(new java.awt.Dimension(828, 540));
        setResizable(false);
        // With a null layout each component below is placed in pixels by setBounds. The frame has
        // a fixed minimum size and cannot be resized, so those positions hold.
        getContentPane().setLayout(null);

        jLabel6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/logovisitantes.png"))); // NOI18N
        getContentPane().add(jLabel6);
        jLabel6.setBounds(10, 10, 100, 100);

        jLabel3.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel3.setText("Nombre del Visitante:");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(100, 90, 160, 19);

        jLabel7.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel7.setText("Clave:");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(200, 40, 70, 19);

        tfidcaptura.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // Disabled, so the key is set only by generarfolio, a table click or the reset code, never
        // by typing.
        tfidcaptura.setEnabled(false);
        tfidcaptura.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                tfidcapturaKeyTyped(evt);
            }
        });
        getContentPane().add(tfidcaptura);
        tfidcaptura.setBounds(270, 40, 130, 25);

        JVisitante.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                JVisitanteKeyTyped(evt);
            }
        });
        getContentPane().add(JVisitante);
        JVisitante.setBounds(270, 80, 200, 27);

        jLabel4.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel4.setText("Fecha de la cita:");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(140, 250, 120, 19);

        // The editor shows dates in the yyyy-MM-d pattern. The Editar and Eliminar handlers store
        // this text directly as fecha, so changing the pattern changes what they write.
        jFecha.setDateFormatString("yyyy-MM-d");
        jFecha.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(jFecha);
        jFecha.setBounds(280, 240, 200, 25);

        // Placeholder model that Actualizar replaces during construction.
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
        Tabla1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                Tabla1MouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(Tabla1);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(30, 292, 610, 220);

        jButton2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton2.setText("Cancelar");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(640, 230, 140, 27);

        jButton4.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton4.setText("Eliminar");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4);
        jButton4.setBounds(640, 190, 140, 27);

        jButton3.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton3.setText("Editar");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3);
        jButton3.setBounds(640, 150, 140, 27);

        jButton1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton1.setText("Guardar Cita");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(640, 110, 140, 23);

        jLabel16.setFont(new java.awt.Font("Tahoma", 3, 14)); // NOI18N
        jLabel16.setForeground(new java.awt.Color(51, 51, 255));
        jLabel16.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel16.setText("www.proveedor-software.example");
        jLabel16.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel16MouseClicked(evt);
            }
        });
        getContentPane().add(jLabel16);
        jLabel16.setBounds(650, 480, 170, 30);

        jLabel11.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel11.setText("Empresa de procedencia:");
        getContentPane().add(jLabel11);
        jLabel11.setBounds(70, 120, 181, 19);

        cbproveedores.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // llenarProveedores removes this placeholder and adds its own.
        cbproveedores.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Seleccione el Proveedor" }));
        cbproveedores.setToolTipText("");
        getContentPane().add(cbproveedores);
        cbproveedores.setBounds(270, 120, 280, 25);

        jLabel10.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel10.setText("Torre a la que visita:");
        getContentPane().add(jLabel10);
        jLabel10.setBounds(120, 160, 136, 19);

        cbempresa.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // This placeholder stays at index 0, and the popup handler, Cancelar and the reset code
        // treat index 0 as the no-choice entry.
        cbempresa.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Selecciona la Cuenta" }));
        // Item events and the popup-close event both call llenarDepartamentos, so the account list
        // is rebuilt whenever the company changes.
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
        cbempresa.setBounds(270, 160, 280, 25);

        jLabel5.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel5.setText("Departamento correspondiente:");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(30, 200, 224, 19);

        cbdepartamentos.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // llenarDepartamentos replaces this model once a company with matching accounts is chosen.
        cbdepartamentos.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Selecciona el Area/Cuenta" }));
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
        cbdepartamentos.setBounds(270, 200, 280, 25);

        // Added last so it sits at the bottom of the z-order. With a null layout the components
        // added first paint on top, so this full-window background stays behind the controls.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/fondoV.jpg"))); // NOI18N
        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, 0, 830, 520);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void tfidcapturaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tfidcapturaKeyTyped
        // On the first typed key this adds a keyReleased listener that rewrites the whole text in
        // capitals. While only the generated keyTyped listener is registered the count is 1, so
        // the first key passes the guard. After that every key returns here, keeping a single
        // upper-casing listener.
        if (tfidcaptura.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        tfidcaptura.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                String cadena = tfidcaptura.getText().toUpperCase();
                tfidcaptura.setText(cadena);
                repaint();
            }
        });
    }//GEN-LAST:event_tfidcapturaKeyTyped

    private void JVisitanteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_JVisitanteKeyTyped
        // Same one-time setup as for the key field, so the visitor name is rewritten in capitals
        // after each key release.
        if (JVisitante.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        JVisitante.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                String cadena = JVisitante.getText().toUpperCase();
                JVisitante.setText(cadena);
                repaint();
            }
        });
    }//GEN-LAST:event_JVisitanteKeyTyped

    /**
     * Copies the clicked row into the form by column position: 0 id, 1 visitor, 2 supplier, 3
     * company, 4 account, 5 date. setSelectedItem only selects a value already in the combo's
     * list. The company is set before the account because the company's item event reloads the
     * account list, and an account chosen first would be lost when that list is replaced.
     */
    private void Tabla1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_Tabla1MouseClicked
        int datos = Tabla1.getSelectedRow();
        try{
        // getSelectedRow gives -1 when no row is selected, which skips the copy.
        if(datos>=0){
   tfidcaptura.setText(Tabla1.getValueAt(datos, 0).toString());
   JVisitante.setText(Tabla1.getValueAt(datos, 1).toString());
   cbproveedores.setSelectedItem(Tabla1.getValueAt(datos, 2).toString());
   cbempresa.setSelectedItem(Tabla1.getValueAt(datos, 3).toString());
   cbdepartamentos.setSelectedItem(Tabla1.getValueAt(datos, 4).toString());
   String fec = Tabla1.getValueAt(datos, 5).toString();
   
   // The stored date text is parsed as yyyy-MM-dd. If parsing fails the error is logged, and the
   // fields copied above keep their new values.
   Date date = new SimpleDateFormat("yyyy-MM-dd").parse(fec);

        jFecha.setDate(date);
        
        }
        }catch(ParseException ex){
            Logger.getLogger(Vis_prog.class.getName()).log(Level.SEVERE, null, ex);
         }
        
    }//GEN-LAST:event_Tabla1MouseClicked

    /**
     * Clears the form and gets a fresh folio, since a table click may have put an existing id in
     * the key field.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        JVisitante.setText("");
        cbempresa.setSelectedIndex(0);
        cbproveedores.setSelectedIndex(0);
        cbdepartamentos.setSelectedIndex(0);
        jFecha.setDate(null);
        generarfolio();
    }//GEN-LAST:event_jButton2ActionPerformed


/**
 * Runs the UPDATE with the shared fields that the Eliminar button handler fills just before
 * calling it. Setting status 0 and tipo CANCELADA takes the row out of Actualizar's PROGRAMADA
 * filter, so it leaves the table on the next refresh. Failures are caught and printed here, so no
 * success dialog appears and the caller's SQLException catch does not see them.
 */
public void Eliminar() throws SQLException {
        try {
            // no borra el registro: lo marca como CANCELADA con status 0
            String consulta = "update captura set visitante=?,empresa=?,departamento=?,proveedor=?,fecha=?,status=?,tipo=? where id_captura=?";
            String can = "CANCELADA";
            int a = 0;
            
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            
            
            estancia.setString(1, nom);
            estancia.setString(2, torr);
            estancia.setString(3, dep);
            estancia.setString(4, prov);
            estancia.setString(5, fec);
            estancia.setInt(6, a);
            estancia.setString(7, can);


            // cla, the id taken from the key field, selects the row to change.
            estancia.setString(8, cla);
            
      estancia.executeUpdate();
          
      JOptionPane.showMessageDialog(this, "Registro Eliminado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
      
      
        // generarfolio refills the key field, which still held the cancelled row's id.
        generarfolio();
        JVisitante.setText("");
        cbempresa.setSelectedIndex(0);
        cbproveedores.setSelectedIndex(0);
        cbdepartamentos.setSelectedIndex(0);
        jFecha.setDate(null);
      
}    catch (Exception e) {
            System.err.println("Error");
            System.err.println(e.getMessage());
        }
          
    }


 /**
  * Writes visitor, company, account, supplier and date from the shared fields to the row whose
  * id_captura equals cla, leaving tipo, status and folio as they were. Afterwards the key field is
  * blanked with the rest of the form, and the Editar handler calls generarfolio to fill it again.
  * Failures are printed and swallowed.
  */
 public void Modificar() throws SQLException {
        try {
            String consulta = "update captura set visitante=?,empresa=?,departamento=?,proveedor=?,fecha=? where id_captura=?";
            
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            
            
            estancia.setString(1, nom);
            estancia.setString(2, torr);
            estancia.setString(3, dep);
            estancia.setString(4, prov);
            estancia.setString(5, fec);
            estancia.setString(6, cla);
            
      estancia.executeUpdate();
          
      JOptionPane.showMessageDialog(this, "Registro Modificado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
      
      
        tfidcaptura.setText("");
        JVisitante.setText("");
        cbempresa.setSelectedIndex(0);
        cbproveedores.setSelectedIndex(0);
        cbdepartamentos.setSelectedIndex(0);
        jFecha.setDate(null);
      
}    catch (Exception e) {
            System.err.println("Error");
            System.err.println(e.getMessage());
        }
          
    }

    /**
     * Copies the form into the shared fields and then asks for confirmation. Only on Yes does it
     * cancel the row and reload the table; No leaves both the database and the table unchanged.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        cla = tfidcaptura.getText();
        // Eliminar also writes back the form's fields, so they are copied as Editar copies them.
        nom = JVisitante.getText();
        dep = cbdepartamentos.getSelectedItem().toString();
        torr = cbempresa.getSelectedItem().toString();
        prov = cbproveedores.getSelectedItem().toString();
        // The date is the chooser editor's text in yyyy-MM-d form, not the Calendar value that
        // Insertar uses.
        fec = ((JTextField) jFecha.getDateEditor().getUiComponent()).getText();
        try {
            int op = JOptionPane.showConfirmDialog(this, "¿Seguro que deseas eliminar este registro?",
                    "Eliminar", JOptionPane.YES_NO_OPTION);
            if (op == JOptionPane.YES_OPTION) {
                System.out.println(""+JOptionPane.YES_OPTION);
                Eliminar();
                Actualizar();
            }
        } catch (SQLException ex) {
            Logger.getLogger(Cat_Empresa.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * Editar copies the form into the shared fields, updates the row and reloads the table. It
     * then calls generarfolio because Modificar left the key field blank.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        cla = tfidcaptura.getText();
        nom = JVisitante.getText();
        dep = cbdepartamentos.getSelectedItem().toString();
        torr = cbempresa.getSelectedItem().toString();
        prov = cbproveedores.getSelectedItem().toString();
fec= ((JTextField) jFecha.getDateEditor().getUiComponent()).getText();
        try {
            Modificar();
            Actualizar();
        } catch (SQLException ex) {
            Logger.getLogger(Cat_Empresa.class.getName()).log(Level.SEVERE, null, ex);
        }
generarfolio();

       
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Builds year-month-day text from the chooser's Calendar, adding 1 because Calendar.MONTH
     * counts from zero. The numbers are not zero-padded, so a one-digit month or day stays one
     * digit. getCalendar returns null when no date is chosen, which is why Insertar checks it
     * before calling this.
     */
    void fechaInicial() {//fecha inicial atraves del calendario
        String año = Integer.toString(jFecha.getCalendar().get(Calendar.YEAR));
        String mes = Integer.toString(jFecha.getCalendar().get(Calendar.MONTH) + 1);
        String dia = Integer.toString(jFecha.getCalendar().get(Calendar.DAY_OF_MONTH));
        fechIni = año + "-" + mes + "-" + dia;
    
    }
    
    /**
     * Inserts a new PROGRAMADA row with status 1 built from the current form, storing the key
     * field's text in the folio column. The statement does not set id_captura. Combo values are
     * stored as their displayed text, so an untouched combo stores its placeholder. On success the
     * form is reset, but the key field is left for the button handler's generarfolio to replace.
     */
    public void Insertar(){
        // Without a chosen date there is no calendar to read, so nothing is saved.
        if (jFecha.getCalendar() == null) {
            JOptionPane.showMessageDialog(this, "Seleccione la fecha de la cita", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        fechaInicial();
        String tipo = "PROGRAMADA";
    try {
            String consulta = "insert into captura (visitante,proveedor,empresa,departamento,fecha,tipo,status,folio) values (?,?,?,?,?,?,?,?)";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            
            int a = 1;
            
        estancia.setString(1, JVisitante.getText());
        estancia.setString(2, cbproveedores.getSelectedItem().toString());
        estancia.setString(3, cbempresa.getSelectedItem().toString());
        estancia.setString(4, cbdepartamentos.getSelectedItem().toString());
        estancia.setString(5, fechIni);
        estancia.setString(6, tipo);
        estancia.setInt(7, a);
        estancia.setString(8, tfidcaptura.getText());
        
      estancia.executeUpdate();
          
      JOptionPane.showMessageDialog(this, "Registrado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
      
      cbempresa.setSelectedIndex(0);
        cbproveedores.setSelectedIndex(0);
        cbdepartamentos.setSelectedIndex(0);
        JVisitante.setText("");
        jFecha.setDate(null);
    
}    catch (Exception e) {
    
            System.err.println("Error");
            System.err.println(e.getMessage());

        }
          
}
    /**
     * The folio and the table are refreshed after every save attempt, including one that Insertar
     * ended early or that failed.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
           Insertar();
           generarfolio();
           Actualizar();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Passes the address to Windows' rundll32 url.dll FileProtocolHandler, which opens it with the
     * system's default handler. This works only on Windows, and any error is shown in a dialog.
     */
    private void jLabel16MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel16MouseClicked
        String direccion="http://www.proveedor-software.example/";
         try {
          Runtime r = Runtime.getRuntime(); 
          r.exec("rundll32 url.dll,FileProtocolHandler " + direccion);
    } catch (Exception err) { 
    JOptionPane.showMessageDialog(null,"Error: "+err); }
    }//GEN-LAST:event_jLabel16MouseClicked

    /**
     * An ItemEvent fires for both the deselected and the newly selected entry, so each change
     * loads the accounts twice. Each load builds a new model, so the final list is the same.
     */
    private void cbempresaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cbempresaItemStateChanged
    llenarDepartamentos();
    }//GEN-LAST:event_cbempresaItemStateChanged

    private void cbempresaPopupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {//GEN-FIRST:event_cbempresaPopupMenuWillBecomeInvisible
        
        // Index 0 is the placeholder, which has no accounts to load.
        if (cbempresa.getSelectedIndex() != 0)  
            {  
            llenarDepartamentos();
            }
    }//GEN-LAST:event_cbempresaPopupMenuWillBecomeInvisible

    private void cbempresaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbempresaActionPerformed
    }//GEN-LAST:event_cbempresaActionPerformed

    private void cbdepartamentosPopupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {//GEN-FIRST:event_cbdepartamentosPopupMenuWillBecomeInvisible
      
    }//GEN-LAST:event_cbdepartamentosPopupMenuWillBecomeInvisible

    private void cbdepartamentosItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cbdepartamentosItemStateChanged
          
    }//GEN-LAST:event_cbdepartamentosItemStateChanged

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel.
         */
        try {
            // The look and feel is set before any frame is created, so the window built below
            // picks it up.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Vis_prog.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Vis_prog.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Vis_prog.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Vis_prog.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Building the frame on the event dispatch thread keeps every Swing call on that
                // thread, including the queries and dialogs the constructor runs.
                new Vis_prog().setVisible(true);
            }
        });
    }

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JTextField JVisitante;
    private javax.swing.JTable Tabla1;
    /**
     * The three combo boxes use raw types, so items are plain Objects and the code reads them back
     * with toString.
     */
    private javax.swing.JComboBox cbdepartamentos;
    private javax.swing.JComboBox cbempresa;
    private javax.swing.JComboBox cbproveedores;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private com.toedter.calendar.JDateChooser jFecha;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextField tfidcaptura;
    // End of variables declaration//GEN-END:variables
}
