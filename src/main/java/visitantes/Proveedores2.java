/*
 * A modal Swing dialog that lists, searches, adds, edits and deletes rows of the proveedores table
 * through one JDBC connection opened from Conexion when the dialog is built. The constructor fills
 * the table, locks the form fields and then reads the signed-in user's permission flags for this
 * catalog, disabling the buttons whose flag is 0. Clicking a row copies its six cells into the
 * form. AGREGAR proposes the next id and unlocks the fields, GUARDAR inserts, MODIFICAR updates by
 * id and ELIMINAR deletes the selected row, and on success each of these reloads the table and
 * clears and locks the form. The fields regis, st and rs are shared by all these methods, and each
 * query overwrites st and rs.
 */
package visitantes;

import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import mysql.Conexion;

public class Proveedores2 extends javax.swing.JDialog {
    /**
     * Source of the connection; conectar is called once in the constructor, and if it throws
     * IOException the error is only logged and regis stays null for every later query.
     */
    Conexion my = new Conexion ();
    Connection regis;
    /**
     * Only Buscar assigns this; mostrardatos builds its own local model, so after a reload this
     * field no longer matches the table's model.
     */
    DefaultTableModel model;
    /**
     * Overwritten by each method that runs a query; Buscar closes it, the other methods leave it
     * open.
     */
    Statement st;
    ResultSet rs;
    String sql;
    
    /**
     * Permission flags filled by checada_permisos. They start at 0, so when no permisos row
     * matches, all the add, edit and delete buttons end up disabled.
     */
    int visualizar;
    int agregar;
    int actualizar;
    int borrar;
    
    Capu_1 actualiza = new Capu_1();
    /**
     * Creates new form Proveedores2
     */
    public Proveedores2(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        try {
            regis = my.conectar();
        } catch (IOException ex) {
            Logger.getLogger(Proveedores2.class.getName()).log(Level.SEVERE, null, ex);
        } 
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass()
                    .getResource("/imagenes/icono.png"));
        setIconImage(icon);
        // Components must exist before the calls below, because each of them sets the table model
        // or enabled flags on these fields.
        initComponents();

        mostrardatos();
        // Bloquear runs before checada_permisos, so the fields start locked whatever the user's
        // permissions are.
        Bloquear();
        checada_permisos();
        // The label only carries the status text of a selected row to Seleccionar, so it is kept
        // out of sight.
        valor.setVisible(false);

    }
    //   Funcion para comprobar los permisos que pueden realizarse dentro del catalogo
    public void checada_permisos() {
        try {
            // The user id is resolved from Sesion.nombre by the subquery, and the catalog name
            // must match the stored text exactly, accent included.
            sql = "select ver,insertar,editar,eliminar from permisos where catalogo='Catálogo de Proveedores' and id_usuario=(select id_usuario from usuarios where usuario=?)";
            PreparedStatement pst = regis.prepareStatement(sql);
            pst.setString(1, Sesion.nombre);
            st = pst;
            rs = pst.executeQuery();
            // When several rows match, the last one's values remain. A NULL or non-numeric column
            // makes parseInt throw, and the flags parsed before it keep their new values while the
            // rest stay as they were.
            while (rs.next()) {
                visualizar= Integer.parseInt(rs.getString(1));
                agregar=Integer.parseInt(rs.getString(2));
                actualizar=Integer.parseInt(rs.getString(3));
                borrar=Integer.parseInt(rs.getString(4));
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
        if(visualizar == 0){
        }
        // Without insert permission both AGREGAR (B_Nuevo) and GUARDAR (B_Agregar) are disabled,
        // so a new id can't even be proposed.
        if(agregar == 0){
            desactivarNuevo();
            desactivarInsert();
        }
        if(actualizar == 0){
            desactivarModificar();
        }
        // Lacking delete permission also disables CANCELAR.
        if(borrar == 0){
            desactivarEliminar();
            desactivarCancelar();
        }
    }
    //Funciones para descativar botones en el caso de que no haya permisos para utilizarlos
    public void desactivarNuevo() {
        this.B_Nuevo.setEnabled(false);
    }
    public void desactivarInsert() {
        this.B_Agregar.setEnabled(false);
    }
    public void desactivarModificar() {
        this.B_Actualizar.setEnabled(false);
    }
    public void desactivarCancelar() {
        this.B_Cancelar.setEnabled(false);
    }
    public void desactivarEliminar() {
        this.B_Eliminar.setEnabled(false);
    } 
    //Funcion para leer los proveedores del Sql y mostrarlos en una tabla 
    public void mostrardatos() {
        // A new model is built on every call, which also discards any filtered model that Buscar
        // set. Headers are positional: result column n fills header n.
        DefaultTableModel modelo = new DefaultTableModel();
        modelo.addColumn("ID");
        modelo.addColumn("NOMBRE DEL PROVEEDOR");
        modelo.addColumn("SUCURSAL");
        modelo.addColumn("TELEFONO");
        modelo.addColumn("DIRECCION");
        modelo.addColumn("ESTATUS");
        Tab_proveedor.setModel(modelo);

        // The array is reused for every row; addRow copies its values into a new row vector, so
        // later rows don't overwrite earlier ones.
        String[] datos = new String[6];
        try {
            st = regis.createStatement();
            // This local result set hides the rs field, which keeps whatever it held before.
            ResultSet rs = st.executeQuery("SELECT * FROM proveedores");
            while (rs.next()) {
                datos[0] = rs.getString(1);
                datos[1] = rs.getString(2);
                datos[2] = rs.getString(3);
                datos[3] = rs.getString(4);
                datos[4] = rs.getString(5);
                datos[5] = rs.getString(6);
                modelo.addRow(datos);
            }
            Tab_proveedor.setModel(modelo);
        } catch (SQLException ex) {
            // Errors are logged under the Cat_proveedor logger name, not this class's.
            Logger.getLogger(Cat_proveedor.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    //Funcion para la obtencion del siguiente id a partir de la numeracion registrada
    public void Numeros(){
         try {
      
               // The local sql hides the shared field of the same name.
               String sql="select Numeracion from proveedores order by Numeracion";
                st = regis.createStatement();
                ResultSet rs = st.executeQuery(sql);
                 // Every row overwrites the field, so the proposed id comes from the last row the
                 // query returns, the highest Numeracion, plus one. For example, a highest
                 // Numeracion of "7" gives "P8". With no rows the field keeps its current text,
                 // and a non-numeric value stops the loop with the error only printed.
                 while (rs.next()) {
                    int numero;
                    numero=Integer.parseInt(rs.getString(1));
                    numero++;
                    T_Id_prove.setText(String.valueOf("P" + numero));
                 }
        } catch (Exception ex) {
            System.out.println(ex);
        }        
    }    
    //Funcion para el fondo de los textField con los botones siguientes habilitados
    public void Desbloquear(){
        // The id field is left disabled, so its value comes only from Numeros or from a selected
        // row.
        T_Dir_prove.setEnabled(true);
        T_Nom_prove.setEnabled(true);
        T_Tel_prove.setEnabled(true);
        T_sucursal.setEnabled(true);
        Activo.setEnabled(true);
        Inactivo.setEnabled(true);
        
    }   
    //Funcion para el fondo de los textField con los botones siguientes Deshabilitados
    public void Bloquear(){
        T_Dir_prove.setEnabled(false);
        T_Id_prove.setEnabled(false);
        T_Nom_prove.setEnabled(false);
        T_Tel_prove.setEnabled(false);
        T_sucursal.setEnabled(false);

        Activo.setEnabled(false);
        Inactivo.setEnabled(false);
      
    }
    //Pasa a la anterior ventana "Menu Principal"
        public void Cambiar() {
        try {
            // Closing must do nothing by default, or the dialog would be disposed by Swing itself;
            // the listener below then calls pasar, which opens the menu and disposes. Each call to
            // Cambiar adds one more such listener.
            setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
            this.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {

                    pasar();

                }
            });
        } catch (Exception e) {
        }
    }
    //Funcion Complementaria para "Cambiar" y abrir en el menu principal
    public void pasar() {

        // A fresh menu window is created on each call before this dialog is released.
        MenuPrincipal win = new MenuPrincipal();
        win.setVisible(true);
        dispose();

    }
    //Funcion para limpiar los TextField
    public void Limpiar(){
        T_Dir_prove.setText("");
        T_Id_prove.setText("");
        T_Tel_prove.setText("");
        T_Nom_prove.setText("");
        T_sucursal.setText("");
        // The two radio buttons are not in a group, so each is cleared on its own.
        Activo.setSelected(false);
        Inactivo.setSelected(false);
    }
    //Funcion que actualiza los datos en la tabla
    public void Actualizar(){
       
        // Starts at 0, so with neither radio button selected the row is saved as inactive.
        int estatus=0;
        if(Activo.isSelected() == true){
            estatus = 1;
        }else if (Inactivo.isSelected() == true){
            estatus = 0;
        }
        
        try{
                PreparedStatement pps = regis.prepareStatement("UPDATE proveedores SET proveedor=?,sucursal=?,direccion=?,telefono=?,Status=? WHERE id_proveedor=?");
                pps.setString(1, T_Nom_prove.getText());
                pps.setString(2, T_sucursal.getText());
                pps.setString(3, T_Dir_prove.getText());
                pps.setString(4, T_Tel_prove.getText());
                // Status goes to the database as the text "1" or "0" here, whereas Insertar sends
                // it as an int.
                pps.setString(5, String.valueOf(estatus));
                // The row to change is chosen by the id text, which Seleccionar fills and keeps
                // disabled; with an empty id no row matches.
                pps.setString(6, T_Id_prove.getText());
                pps.executeUpdate();
                 JOptionPane.showMessageDialog(null, "Registro Actualizado");
                Limpiar();
                Bloquear();
                // The table is rebuilt from the database after the form is cleared, so it shows
                // the stored values.
                mostrardatos();
        }catch (SQLException ex) {
            Logger.getLogger(Cat_proveedor.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    //Funcion para agregar a la base de datos
    public void Insertar(){
        String nomsucursal="";
        int estatus=0;
        int idmax=0;
        sql="";
        // The highest id_proveedor is read from the tranajadores table to drive the limit check
        // below.
        sql = "select max(id_proveedor) from tranajadores";
            try {
            st = regis.prepareStatement(sql);
            ResultSet rs = st.executeQuery(sql);


            while (rs.next()){
                    // With no rows, or a NULL maximum that makes parseInt throw, idmax stays 0.
                    // Any failure in this block only shows the error and the insert check still
                    // goes ahead with idmax 0.
                    idmax=Integer.parseInt(rs.getString(1));
                    
                }
        
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null,"ERROR: "+ex);
        }
     // The insert runs only while idmax is below 5: a maximum of 4 lets the row be saved, and 5 or
     // more shows the license message instead.
     if (idmax <5){
        try {
            String consulta="INSERT INTO proveedores(id_proveedor,proveedor,sucursal,direccion,telefono,status) VALUES (?,?,?,?,?,?)";
            PreparedStatement pst=regis.prepareStatement(consulta);
            // Same status rule as in Actualizar: Activo gives 1, otherwise it stays 0.
            if(Activo.isSelected()== true){
                estatus=1;
            }else if(Inactivo.isSelected()==true){
                estatus=0;
            }
            // An empty sucursal field takes the provider name instead; for example name "NORTE"
            // with no sucursal stores "NORTE" in both columns.
            if(T_sucursal.getText().equals("")){
                nomsucursal=T_Nom_prove.getText();
            }else{
                nomsucursal=T_sucursal.getText();
            }
            System.out.println(nomsucursal);
            // The id is the text Numeros proposed, such as "P8", not a number the database
            // assigns.
            pst.setString(1, T_Id_prove.getText());
            pst.setString(2, T_Nom_prove.getText());
            pst.setString(3, nomsucursal);
            pst.setString(4, T_Dir_prove.getText());
            pst.setString(5, T_Tel_prove.getText());
            pst.setInt(6, estatus);  
            pst.executeUpdate();
            // Reloading before clearing is harmless here, because the table is read from the
            // database, not from the form.
            mostrardatos();
            Limpiar();
            Bloquear();
            JOptionPane.showMessageDialog(null, "Registro guardado correctamente");
        } catch (SQLException | HeadlessException e) {
            System.err.println(e.getMessage());
        }

     }else{

             JOptionPane.showMessageDialog(null, "Ha excedido el maximo de registros para la version demo. \n Contacte a su proveedor de Sistema","Licencia",JOptionPane.INFORMATION_MESSAGE);
        }  
    }
    //Funcion para Eliminar un registro de la base de datos junto con sus datos
    public void Eliminar(){
        int fila = Tab_proveedor.getSelectedRow();
        if(fila >= 0){
            // Column 0 of the selected row holds the id used as the delete key.
            String val = Tab_proveedor.getValueAt(fila, 0).toString();
            try {
                // Only OK deletes; Cancel or closing the prompt returns another value and nothing
                // changes.
                int sipirili = JOptionPane.showConfirmDialog(null,"El registro se eliminara completamente", "¿Desea eliminar?",JOptionPane.OK_CANCEL_OPTION);
                if (sipirili == JOptionPane.OK_OPTION) {
                    PreparedStatement pps = regis.prepareStatement("DELETE FROM proveedores WHERE id_proveedor=?");
                    pps.setString(1, val);
                    pps.executeUpdate();
                    mostrardatos();
                    Limpiar();
                    Bloquear();
                    JOptionPane.showMessageDialog(null, "Registro eliminado corractamente");
                }
            } catch (SQLException ex) {
                Logger.getLogger(Cat_proveedor.class.getName()).log(Level.SEVERE, null, ex);
            }
         }
        

    }
    //Funcion para poder seleccionar elementos de la tabla y obtenerlos del sql para el fondo de texto 
    public void Seleccionar(){
        int datos = Tab_proveedor.getSelectedRow();
        if(datos >= 0 ){
               // Each cell is read with toString, so a NULL value in any of the six columns throws
               // here.
               T_Id_prove.setText(Tab_proveedor.getValueAt(datos, 0).toString());
               T_Nom_prove.setText(Tab_proveedor.getValueAt(datos, 1).toString());
               T_sucursal.setText(Tab_proveedor.getValueAt(datos, 2).toString());
               T_Tel_prove.setText(Tab_proveedor.getValueAt(datos, 3).toString());
               T_Dir_prove.setText(Tab_proveedor.getValueAt(datos, 4).toString());
               // The status goes through the hidden label and then parseInt, so a non-numeric
               // value throws NumberFormatException before the radio buttons are set.
               valor.setText(Tab_proveedor.getValueAt(datos, 5).toString());
               int estado = Integer.parseInt(valor.getText());

               // The matching button is set and the other one cleared, as the two are not in a
               // group. A status other than 0 or 1 leaves both as they were.
               if(estado == 1){
               Activo.isSelected();
               Activo.setSelected(true);       
               Inactivo.setSelected(false);
               }
               if(estado == 0){
                Inactivo.isSelected();
                Inactivo.setSelected(true);   
                Activo.setSelected(false);
               }

            T_Dir_prove.setEnabled(true);
            // The id stays disabled so the key used by Actualizar's WHERE can't be edited.
            T_Id_prove.setEnabled(false);
            T_Nom_prove.setEnabled(true);
            T_Tel_prove.setEnabled(true);
            T_sucursal.setEnabled(true);

            Activo.setEnabled(true);
            Inactivo.setEnabled(true);

        }else{
            // Reached when a click lands with no row selected, such as on an empty table.
            JOptionPane.showMessageDialog(null, "No has seleccionado ninguna fila");
        }
    }
    //Funcion para buscar elementos de la base de datos con TextField de buscar
        public void Buscar(String texto){
        try{
            String titulos[] = {"ID", "NOMBRE DEL PROVEEDOR","SUCURSAL","TELEFONO","DIRECCION","STATUS"};
            String sql="SELECT * FROM proveedores WHERE proveedor like ?";
            // The header here reads STATUS, while mostrardatos uses ESTATUS, so the last column's
            // title changes between a search and a reload.
            model = new DefaultTableModel(null, titulos);
            PreparedStatement pst = regis.prepareStatement(sql);
            // The text is wrapped in % for a contains match: "NOR" matches "NORTE" and "SNORA",
            // and an empty box becomes "%%", which matches every row with a non-NULL name.
            pst.setString(1, "%"+texto+"%");
            // Pointing st at the prepared statement lets the close below release it.
            st = pst;
            ResultSet rs = pst.executeQuery();

            String fila[] = new String[6];
            while(rs.next()){
            fila[0] = rs.getString(1);
            fila[1] = rs.getString(2);
            fila[2] = rs.getString(3);
            fila[3] = rs.getString(4);
            fila[4] = rs.getString(5);
            fila[5] = rs.getString(6);
            
            model.addRow(fila);
            }

            Tab_proveedor.setModel(model);
            rs.close();
            st.close();

            }catch(Exception e){
            }

    }
    @SuppressWarnings("unchecked")

    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        T_Id_prove = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        T_Nom_prove = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        B_Nuevo = new javax.swing.JButton();
        B_Eliminar = new javax.swing.JButton();
        B_Actualizar = new javax.swing.JButton();
        B_Agregar = new javax.swing.JButton();
        B_Cancelar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        Tab_proveedor = new javax.swing.JTable();
        T_Buscar = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        T_Tel_prove = new javax.swing.JTextField();
        T_Dir_prove = new javax.swing.JTextField();
        Activo = new javax.swing.JRadioButton();
        Inactivo = new javax.swing.JRadioButton();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        T_sucursal = new javax.swing.JTextField();
        valor = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();

        // Closing disposes the dialog, unless Cambiar later replaces this with its own handling.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Catalogo de proveedores");
        setMinimumSize(new java.awt.Dimension(1074, 580));
        getContentPane().setLayout(null);

        jLabel1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel1.setText("Id");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(184, 47, 13, 19);

        T_Id_prove.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        T_Id_prove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                T_Id_proveActionPerformed(evt);
            }
        });
        getContentPane().add(T_Id_prove);
        T_Id_prove.setBounds(212, 42, 100, 25);

        jLabel2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel2.setText("Nombre del proveedor");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(42, 72, 160, 19);

        T_Nom_prove.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        T_Nom_prove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                T_Nom_proveActionPerformed(evt);
            }
        });
        T_Nom_prove.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                T_Nom_proveKeyTyped(evt);
            }
        });
        getContentPane().add(T_Nom_prove);
        T_Nom_prove.setBounds(212, 72, 145, 25);

        jLabel3.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel3.setText("Estatus");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(147, 233, 47, 19);

        B_Nuevo.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        B_Nuevo.setText("AGREGAR");
        B_Nuevo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                B_NuevoActionPerformed(evt);
            }
        });
        getContentPane().add(B_Nuevo);
        B_Nuevo.setBounds(690, 60, 150, 37);

        B_Eliminar.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        B_Eliminar.setText("ELIMINAR");
        B_Eliminar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                B_EliminarActionPerformed(evt);
            }
        });
        getContentPane().add(B_Eliminar);
        B_Eliminar.setBounds(690, 210, 150, 37);

        B_Actualizar.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        B_Actualizar.setText("MODIFICAR");
        B_Actualizar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                B_ActualizarActionPerformed(evt);
            }
        });
        getContentPane().add(B_Actualizar);
        B_Actualizar.setBounds(690, 160, 150, 37);

        B_Agregar.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        B_Agregar.setText("GUARDAR");
        B_Agregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                B_AgregarActionPerformed(evt);
            }
        });
        getContentPane().add(B_Agregar);
        B_Agregar.setBounds(690, 110, 150, 37);

        B_Cancelar.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        B_Cancelar.setText("CANCELAR");
        B_Cancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                B_CancelarActionPerformed(evt);
            }
        });
        getContentPane().add(B_Cancelar);
        B_Cancelar.setBounds(690, 260, 150, 37);

        Tab_proveedor.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // Placeholder model with no columns; mostrardatos replaces it in the constructor.
        Tab_proveedor.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        Tab_proveedor.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                Tab_proveedorMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(Tab_proveedor);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(30, 350, 1000, 187);

        T_Buscar.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        T_Buscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                T_BuscarActionPerformed(evt);
            }
        });
        // One adapter serves both events: each key release runs a search, and the first typed key
        // installs the uppercase listener.
        T_Buscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                T_BuscarKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                T_BuscarKeyTyped(evt);
            }
        });
        getContentPane().add(T_Buscar);
        T_Buscar.setBounds(277, 302, 295, 25);

        jLabel6.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel6.setText("Telefono");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(142, 192, 60, 19);

        jLabel7.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel7.setText("Dirección");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(132, 152, 70, 19);

        T_Tel_prove.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        T_Tel_prove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                T_Tel_proveActionPerformed(evt);
            }
        });
        T_Tel_prove.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                T_Tel_proveKeyTyped(evt);
            }
        });
        getContentPane().add(T_Tel_prove);
        T_Tel_prove.setBounds(212, 192, 135, 25);

        T_Dir_prove.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        T_Dir_prove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                T_Dir_proveActionPerformed(evt);
            }
        });
        T_Dir_prove.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                T_Dir_proveKeyTyped(evt);
            }
        });
        getContentPane().add(T_Dir_prove);
        T_Dir_prove.setBounds(212, 152, 135, 25);

        Activo.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        Activo.setText("Activo");
        getContentPane().add(Activo);
        Activo.setBounds(212, 232, 69, 27);

        Inactivo.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        Inactivo.setText("Inactivo");
        getContentPane().add(Inactivo);
        Inactivo.setBounds(292, 232, 81, 27);

        jLabel8.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel8.setText("Buscar");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(214, 305, 45, 19);

        jLabel9.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel9.setText("Sucursal");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(142, 112, 60, 19);

        T_sucursal.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        T_sucursal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                T_sucursalActionPerformed(evt);
            }
        });
        T_sucursal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                T_sucursalKeyTyped(evt);
            }
        });
        getContentPane().add(T_sucursal);
        T_sucursal.setBounds(212, 112, 128, 25);

        // Placeholder text; Seleccionar overwrites it and the constructor hides the label.
        valor.setText("jLabel4");
        getContentPane().add(valor);
        valor.setBounds(900, 283, 34, 14);

        // Added last and covering the whole dialog, so it is painted beneath the earlier
        // components, which Swing draws with the first added on top.
        jLabel4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/fondoV.jpg"))); // NOI18N
        jLabel4.setText("jLabel4");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(0, 0, 1070, 570);

        pack();
        setLocationRelativeTo(null);
    }

    private void T_Id_proveActionPerformed(java.awt.event.ActionEvent evt) {
        T_Id_prove.transferFocus();
    }

    private void T_Nom_proveActionPerformed(java.awt.event.ActionEvent evt) {
        T_Nom_prove.transferFocus();
    }

    private void T_Nom_proveKeyTyped(java.awt.event.KeyEvent evt) {
        // The generated listener is the only one at first, so a count above 1 means the uppercase
        // listener was already added on an earlier key.
        if (T_Nom_prove.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        // From the first typed key on, every key release rewrites the whole text in upper case,
        // for example "norte" becomes "NORTE".
        T_Nom_prove.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                String cadena = (T_Nom_prove.getText()).toUpperCase();
                T_Nom_prove.setText(cadena);
                repaint();
            }
        });
    }

    private void B_NuevoActionPerformed(java.awt.event.ActionEvent evt) {
        // The id is proposed before the fields unlock; if Numeros fails, the id field keeps
        // whatever text it had.
        Numeros();
        Desbloquear();
        T_Nom_prove.requestFocus();
    }

    private void B_EliminarActionPerformed(java.awt.event.ActionEvent evt) {
        Eliminar();
    }

    private void B_ActualizarActionPerformed(java.awt.event.ActionEvent evt) {
        Actualizar();
    }

    private void B_AgregarActionPerformed(java.awt.event.ActionEvent evt) {
        Insertar();
    }

    private void B_CancelarActionPerformed(java.awt.event.ActionEvent evt) {
        // Cancelling only resets the form; nothing is written to the database.
        Limpiar();
        Bloquear();
    }

    private void Tab_proveedorMouseClicked(java.awt.event.MouseEvent evt) {
       // Any click on the table, including one that only changes the selection, reloads the form
       // from the selected row.
       Seleccionar();
    }

    private void T_BuscarActionPerformed(java.awt.event.ActionEvent evt) {
 
    }

    private void T_BuscarKeyReleased(java.awt.event.KeyEvent evt) {
        // The search runs on every key release with the box's current text, so deleting all text
        // shows all the named rows again.
        String buscar=T_Buscar.getText(); 
        Buscar(buscar);
    }

    private void T_BuscarKeyTyped(java.awt.event.KeyEvent evt) {
        if (T_Buscar.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        T_Buscar.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                String cadena = (T_Buscar.getText()).toUpperCase();
                T_Buscar.setText(cadena);
                repaint();
            }
        });
    }

    private void T_Tel_proveActionPerformed(java.awt.event.ActionEvent evt) {
        T_Tel_prove.transferFocus();
    }

    /**
     * The phone field gets the same uppercase listener as the text fields, added on its first
     * typed key.
     */
    private void T_Tel_proveKeyTyped(java.awt.event.KeyEvent evt) {
        if (T_Tel_prove.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        T_Tel_prove.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                String cadena = (T_Tel_prove.getText()).toUpperCase();
                T_Tel_prove.setText(cadena);
                repaint();
            }
        });
    }

    private void T_Dir_proveActionPerformed(java.awt.event.ActionEvent evt) {
        T_Dir_prove.transferFocus();
    }

    /**
     * Same one-time uppercase listener as the name field, here for the address.
     */
    private void T_Dir_proveKeyTyped(java.awt.event.KeyEvent evt) {
        if (T_Dir_prove.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        T_Dir_prove.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                String cadena = (T_Dir_prove.getText()).toUpperCase();
                T_Dir_prove.setText(cadena);
                repaint();
            }
        });
    }

    private void T_sucursalActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    /**
     * Same one-time uppercase listener, here for the branch field.
     */
    private void T_sucursalKeyTyped(java.awt.event.KeyEvent evt) {
        if (T_sucursal.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        T_sucursal.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                String cadena = (T_sucursal.getText()).toUpperCase();
                T_sucursal.setText(cadena);
                repaint();
            }
        });
    }

  
    public static void main(String args[]) {
        try {
            // Nimbus is chosen only if installed; otherwise the default look and feel stays, and
            // any failure is just logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Proveedores2.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Proveedores2.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Proveedores2.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Proveedores2.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
 
        // The dialog is built on the event dispatch thread, since its constructor creates and
        // fills Swing components.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                Proveedores2 dialog = new Proveedores2(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Run standalone, closing the dialog ends the whole program.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify
    private javax.swing.JRadioButton Activo;
    private javax.swing.JButton B_Actualizar;
    private javax.swing.JButton B_Agregar;
    private javax.swing.JButton B_Cancelar;
    private javax.swing.JButton B_Eliminar;
    private javax.swing.JButton B_Nuevo;
    private javax.swing.JRadioButton Inactivo;
    private javax.swing.JTextField T_Buscar;
    private javax.swing.JTextField T_Dir_prove;
    private javax.swing.JTextField T_Id_prove;
    private javax.swing.JTextField T_Nom_prove;
    private javax.swing.JTextField T_Tel_prove;
    private javax.swing.JTextField T_sucursal;
    private javax.swing.JTable Tab_proveedor;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel valor;
    // End of variables declaration
}
