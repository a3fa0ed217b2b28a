/*
 * A Swing window for maintaining the proveedores table through the JDBC connection that Conexion
 * returns. It lists every supplier in a JTable, filters that list by name as the user types, adds,
 * edits and deletes single suppliers, and bulk-loads a comma-separated file. The constructor
 * builds the form, fills the table and locks the edit fields. It then replaces the close behaviour
 * with a return to MenuPrincipal, reads the user's permission row and disables the buttons that
 * row denies. Clicking a row copies it into the fields; AGREGAR proposes the next ID and unlocks
 * them; GUARDAR, MODIFICAR and ELIMINAR write to the database, then clear and relock the fields
 * and reload the table. All queries go through the one connection opened when the frame is built,
 * and several methods reuse the shared st field.
 */
package visitantes;

import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import mysql.Conexion;

/**
 * Holds both the generated form components and the database state. The field initializers below
 * run before the constructor body, so the connection already exists when the constructor first
 * queries the database.
 */
public class Cat_proveedor extends javax.swing.JFrame {

    /**
     * One connection per window, opened as a field initializer; every query and update in the
     * class goes through regis.
     */
    Conexion my = new Conexion();
   Connection regis = my.conectar();

    /**
     * Only Buscar assigns this model; mostrardatos builds a local one instead, so this field holds
     * at most the latest search result.
     */
    DefaultTableModel model;
    
    /**
     * Shared statement and result fields. mostrardatos, Numeros and Buscar each overwrite st, and
     * Buscar closes the statement it stored, so no method can rely on st from an earlier call.
     */
    Statement st;
    ResultSet rs;
    /**
     * Only checada_permisos writes this field; Numeros and Buscar declare their own local sql.
     */
    String sql;
    /**
     * Permission flags read from the permisos table. They start at 0, which checada_permisos
     * treats as denied, so a user with no matching row ends with AGREGAR, GUARDAR, MODIFICAR,
     * ELIMINAR and CANCELAR all disabled.
     */
    int visualizar,agregar,actualizar,borrar;

    /**
     * The order of these calls matters. initComponents must create the components before
     * mostrardatos, Bloquear and the permission code use them. Cambiar must follow initComponents,
     * because the generated code sets EXIT_ON_CLOSE and Cambiar replaces it. checada_permisos runs
     * last so the buttons it disables stay disabled. valor is hidden because it only carries the
     * status text from the table to the radio buttons.
     */
    public Cat_proveedor() throws IOException {
               Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
       setIconImage(icon);
        
        
      setVisible(true);
        initComponents();
        mostrardatos();
        Bloquear();
        Cambiar();
        checada_permisos();
        valor.setVisible(false);
    }
    
    /**
     * Looks up the four permission columns for the Catálogo de Proveedores entry of the user named
     * in Sesion.nombre; the subquery turns that user name into id_usuario. Each column is read as
     * text and parsed to int, and if several rows match, the last one wins. Any failure is
     * printed, including a NULL column that parseInt rejects, and the flags keep the values set
     * before it. Example: a row of 1, 0, 1, 1 sets agregar to 0, so AGREGAR and GUARDAR are
     * disabled while MODIFICAR, ELIMINAR and CANCELAR stay enabled.
     */
    public void checada_permisos(){
        
       try {
      sql="select ver,insertar,editar,eliminar from permisos where catalogo='Catálogo de Proveedores' and id_usuario=(select id_usuario from usuarios where usuario=?)";
      PreparedStatement pst=regis.prepareStatement(sql);
      pst.setString(1, String.valueOf(Sesion.nombre));
      st=pst;
      rs=pst.executeQuery();
     
      while (rs.next()) {
    visualizar=Integer.parseInt(rs.getString(1));
    agregar=Integer.parseInt(rs.getString(2));
    actualizar=Integer.parseInt(rs.getString(3));
    borrar=Integer.parseInt(rs.getString(4));
      
      
      }     
    } catch (Exception ex) {
    System.out.println(ex);}
    
    if (visualizar==0){
        
    }
    // A denied insert blocks both steps of adding a supplier: AGREGAR, which proposes an ID and
    // unlocks the fields, and GUARDAR, which writes the row.
    if (agregar==0){desactivarNuevo();desactivarInsert();}
   if (actualizar==0){desactivarModificar();}
   // A denied delete also disables CANCELAR, so such a user cannot clear and relock the fields
   // with that button.
   if (borrar==0){desactivarEliminar(); desactivarCancelar();}
    
    }
    
    /**
     * Each desactivar helper disables exactly one button; within this class they are called only
     * from checada_permisos.
     */
    public void desactivarNuevo(){
   
      B_Nuevo.setEnabled(false);
    }
    public void desactivarInsert(){
      B_Agregar.setEnabled(false);
    }
    public void desactivarModificar(){
       B_Actualizar.setEnabled(false);
    }
    public void desactivarCancelar(){
       B_Cancelar.setEnabled(false);
    }
    public void desactivarEliminar(){
       B_Eliminar.setEnabled(false);
    }
    
    
    

    
    /*mostrar información en la tabla*/
  public void mostrardatos(){
      // Builds a fresh model on every call, so reloading after an insert, update, delete or import
      // replaces both the rows and any filter that Buscar left in the table. Values are read by
      // position 1 to 6 of SELECT *, so the header labels match the data only while the
      // proveedores table keeps that column order.
      DefaultTableModel modelo = new DefaultTableModel();
      modelo.addColumn("ID");
      modelo.addColumn("NOMBRE DEL PROVEEDOR");
      modelo.addColumn("SUCURSAL");
      modelo.addColumn("TELEFONO");
      modelo.addColumn("DIRECCION");
      modelo.addColumn("ESTATUS");
      
      //asegurar que el objeto tabla tiene asociado el model creado
           Tab_proveedor.setModel(modelo);
           
           //creamos las filas y columnas
           String[] datos = new String[6];
          
           //generamos la sentencia sql para obtener los datos a presentar en el resulset
           try {
               st = regis.createStatement();
               ResultSet rs = st.executeQuery("SELECT * FROM proveedores");
               
               while (rs.next())
               
           {
                datos[0] = rs.getString(1);
                datos[1] = rs.getString(2);
                datos[2] = rs.getString(3);
                datos[3] = rs.getString(4);
                datos[4] = rs.getString(5);
                datos[5] = rs.getString(6);
                 // addRow copies the array's values into a new row, which is why the same datos
                 // array can be refilled for the next row without changing rows already added.
                 modelo.addRow(datos);
           }
            // The model was attached before the loop, so this repeated setModel changes nothing
            // visible; the rows were already showing.
            Tab_proveedor.setModel(modelo);
           } catch (SQLException ex) {
               // On a SQL error the table keeps what was built so far: the headers alone, or the
               // rows read before the failure.
               Logger.getLogger(Cat_proveedor.class.getName()).log(Level.SEVERE, null, ex);
           }
           
  }
  
  /*generar numeros*/
  public void Numeros(){
     // Proposes the next supplier ID as the letter P followed by the last Numeracion plus one.
     // Example: Numeracion values 1, 2 and 7 leave f at 7, which becomes 8, and the field shows
     // P8. A value that Integer.parseInt rejects, such as NULL or non-numeric text, ends the loop
     // in the catch and keeps whatever ID the earlier rows set.
     try {
         String sql ="select Numeracion from proveedores order by Numeracion";//sentencia sql
         st = regis.createStatement();          //cera objeto statement
         ResultSet rs = st.executeQuery(sql);  //guardar los datos --- ejecutar consulta
         
         // Each row overwrites the field, so the row returned last, the highest Numeracion, decides
         // the ID. With no rows, the ID field is left unchanged.
         while (rs.next()) {            //mientras haya datos los mostraremos
             int f = Integer.parseInt(rs.getString(1));
             f++;
             T_Id_prove.setText(String.valueOf("P"+f));
            
         }
     } catch (Exception ex) {
     System.out.println(ex);
     }
  }
  
   /*desbloquear campos para escribir*/
    public void Desbloquear(){
     // T_Id_prove is left disabled, so a new record keeps the ID that Numeros generated and the
     // user cannot type over it.
     T_Dir_prove.setEnabled(true);
       T_Nom_prove.setEnabled(true);
       T_Tel_prove.setEnabled(true);
       T_sucursal.setEnabled(true);
     Activo.setEnabled(true);
     Inactivo.setEnabled(true);
         
    
}
  /*Bloquar los campos para que no escriban*/
    public void Bloquear(){
       
       // Called after every successful write and by CANCELAR, so the fields become editable again
       // only through AGREGAR or a click on a table row.
       T_Dir_prove.setEnabled(false);
       T_Id_prove.setEnabled(false);
       T_Nom_prove.setEnabled(false);
       T_Tel_prove.setEnabled(false);
       T_sucursal.setEnabled(false);
        Activo.setEnabled(false);
       Inactivo.setEnabled(false);
    
    }
    
    
     /*metodo para llamar al menu cuando cerramos esta ventana*/
    public void Cambiar(){
    try { 
      // The window does not close on its own; the listener below disposes it and returns to the
      // main menu instead.
      this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // windowClosing fires when the user uses the window's close control; with the default
        // action set to do nothing, pasar alone decides what happens next.
        this.addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent e){
                pasar();
            }
        });
    } catch (Exception e) {
    }          
      }
    
    /*abrir la ventana del menu*/
 public void pasar(){
     // Creates and shows a new MenuPrincipal window each time instead of reusing one, and then
     // disposes this frame.
     MenuPrincipal win = new MenuPrincipal();
        win.setVisible(true);
        this.dispose();
}
    
     /*Limpiar todos los campos*/
    public void Limpiar(){
     // Clears every edit field, including the generated ID; the table and the hidden valor label
     // keep their contents.
     T_Dir_prove.setText("");
        T_Id_prove.setText("");
          T_Tel_prove.setText("");
            T_Nom_prove.setText("");
            T_sucursal.setText("");
            Activo.setSelected(false);
            Inactivo.setSelected(false);
            
}
    
    /*metodo de actualizar datos completos */
     public void Actualizar(){
         // Writes the field contents over the row whose id_proveedor equals the ID field, which
         // Seleccionar filled and kept disabled. The status is 1 when Activo is selected and 0
         // otherwise, including when neither button is selected, and it is bound as the text "1"
         // or "0".
         int c=0;
         //primero identificar que estatus tendra el proveedor
        if (Activo.isSelected()){
            c=1;
        }else if (Inactivo.isSelected()){
            c=0;
        }
         try {
             PreparedStatement pps = regis.prepareStatement("UPDATE proveedores SET proveedor=?,sucursal=?,direccion=?,telefono=?,Status=? WHERE id_proveedor=?");
             pps.setString(1, T_Nom_prove.getText());
             pps.setString(2, T_sucursal.getText());
             pps.setString(3, T_Dir_prove.getText());
             pps.setString(4, T_Tel_prove.getText());
             pps.setString(5, String.valueOf(c));
             pps.setString(6, T_Id_prove.getText());
             // The affected-row count is not read, so the confirmation follows any update that
             // raises no SQLException, including one that matched no row.
             pps.executeUpdate();
             JOptionPane.showMessageDialog(null, "Registro Actualizado");
             // On success the fields are cleared and locked, then the table is reloaded to show
             // the new values. A SQL error skips all three steps and leaves the user's edits in
             // the fields.
             Limpiar();
             Bloquear();
            mostrardatos();
         } catch (SQLException ex) {
             Logger.getLogger(Cat_proveedor.class.getName()).log(Level.SEVERE, null, ex);
         }
         
     }
    
    
    /*metodo de insertar datos en el la tabla*/
    public void Insertar(){
       String nomsucursal="";
         int a=0,idmax=0;
        try {
        // Numeracion is not in the column list, so its value for a new row comes from the table's
        // own definition; Numeros reads that column to propose the next ID.
        String consulta = "INSERT INTO proveedores(id_proveedor,proveedor,sucursal,direccion,telefono,status) VALUES (?,?,?,?,?,?)";
/**preparar senteneia para envair la informacion*/
               PreparedStatement pst = regis.prepareStatement(consulta);    
                        // Status is bound as an int: 1 for Activo and 0 otherwise, including when
                        // no button is selected.
                        if (Activo.isSelected()){
                      a=1;  
                    }else if (Inactivo.isSelected()){
                        a=0;
                    }
                
               //llenamos la fila; sin sucursal se usa el nombre del proveedor
                if(T_sucursal.getText().equals("")){
               // Example: the name FERRETERIA NORTE with an empty Sucursal field stores FERRETERIA
               // NORTE in sucursal as well.
               nomsucursal=T_Nom_prove.getText();
               }else{ nomsucursal=T_sucursal.getText();}
               System.out.println(nomsucursal);
               pst.setString(1, T_Id_prove.getText());
               pst.setString(2, T_Nom_prove.getText()); 
               pst.setString(3, nomsucursal); 
               pst.setString(4, T_Dir_prove.getText());
               pst.setString(5, T_Tel_prove.getText());
               pst.setInt(6, a);
               //ahora lo insertamos --- ejecutar
               pst.executeUpdate();
               // On success the table is reloaded before the fields are cleared. On a SQL error
               // only the message goes to standard error, and the fields stay filled so the user
               // can correct them and press GUARDAR again.
               mostrardatos();
               Limpiar();
               Bloquear();
               JOptionPane.showMessageDialog(null, "Registro guardado correctamente");
           
        } catch (SQLException | HeadlessException e) {
            // HeadlessException comes from the success dialog, which needs a display; by then the
            // row has already been written.
            System.err.println(e.getMessage());
        }
    }
    
     /*Eliminar la informacion*/
    public void Eliminar(){
             // Deletes the supplier in the selected table row, taking its ID from column 0; both
             // mostrardatos and Buscar fill that column from the first database column. With no
             // row selected nothing happens and no message appears, unlike Seleccionar.
             int fila = Tab_proveedor.getSelectedRow();
        if (fila >= 0) {           
            String val = Tab_proveedor.getValueAt(fila, 0).toString();//id del proveedor
            try {
                int sipirili = JOptionPane.showConfirmDialog(null, "El registro se eliminara completamente","¿Desea eliminar?",JOptionPane.OK_CANCEL_OPTION);
                // Cancel or closing the dialog leaves the row in place.
                if (sipirili==JOptionPane.OK_OPTION){
                PreparedStatement pps = regis.prepareStatement("DELETE FROM proveedores WHERE id_proveedor=?");
                pps.setString(1, val);
                pps.executeUpdate();
                // After the delete the full list is reloaded, so any search filter shown before is
                // dropped.
                mostrardatos();
                Limpiar();
                Bloquear();
                JOptionPane.showMessageDialog(null, "Registro eliminado corractamente");
            }} catch (SQLException ex) {
                Logger.getLogger(Cat_proveedor.class.getName()).log(Level.SEVERE, null, ex);
            }
           
        }  
        }
    
    
    /*seleccionar la informacion*/
    public void Seleccionar(){
        // Copies the selected row into the edit fields by column position: 1 name, 2 sucursal, 3
        // teléfono, 4 dirección, 5 status. The status text passes through the hidden valor label
        // and is parsed. 1 selects Activo and 0 selects Inactivo, and because both belong to the
        // Estatus ButtonGroup, selecting one deselects the other. Any other number leaves the
        // buttons as they were.
        int datos = Tab_proveedor.getSelectedRow();
        /**selecionar fila y guardarla*/
            if (datos >= 0) {
                T_Id_prove.setText(Tab_proveedor.getValueAt(datos, 0).toString());
               
                T_Nom_prove.setText(Tab_proveedor.getValueAt(datos, 1).toString());
                T_sucursal.setText(Tab_proveedor.getValueAt(datos, 2).toString());
                T_Tel_prove.setText(Tab_proveedor.getValueAt(datos, 3).toString());
                T_Dir_prove.setText(Tab_proveedor.getValueAt(datos, 4).toString());
                valor.setText(Tab_proveedor.getValueAt(datos, 5).toString());
                //segun el valor del estatus en la bd se marca el boton correspondiente
                int j = Integer.parseInt(valor.getText());
                   if (j==1){Activo.isSelected();Activo.setSelected(true);  } 
                if (j==0) {Inactivo.isSelected(); Inactivo.setSelected(true);  } 
               
                //desbloqueamos los campos en caso de que tengamos que modificar algo
                T_Dir_prove.setEnabled(true);
                // The ID stays disabled because Actualizar uses it as the WHERE key; editing it
                // would point the update at a different row.
                T_Id_prove.setEnabled(false);
                T_Nom_prove.setEnabled(true);
                T_Tel_prove.setEnabled(true);
                T_sucursal.setEnabled(true);
                Activo.setEnabled(true);
                 Inactivo.setEnabled(true);
            } else {
                // Reached only when no row is selected at the moment of the click.
                JOptionPane.showMessageDialog(null, "No has seleccionado ninguna fila");
            }
    }
    
   /*buscar un dato dentro de la tabla*/
   public void Buscar(String texto){
        // Runs on every key release in the Buscar field and replaces the table with suppliers
        // whose proveedor contains the text anywhere, because the text is wrapped in % for LIKE.
        // Example: typing NOR binds %NOR% and keeps a name such as FERRETERIA NORTE. Empty text
        // binds %%, which matches every row with a non-NULL name. Any exception is swallowed and
        // the table keeps its current model.
        try {
            String[] titulos = {"ID", "NOMBRE DEL PROVEEDOR", "SUCURSAL", "TELEFONO", "DIRECCION", "STATUS"};
            String sql = "SELECT * FROM proveedores WHERE proveedor like ?";
            model = new DefaultTableModel(null, titulos);
            PreparedStatement pst = regis.prepareStatement(sql);
            pst.setString(1, "%" + texto + "%");
            // The prepared statement goes into the shared st field, so the st.close() below
            // releases this statement.
            st = pst;
            ResultSet rs = pst.executeQuery();  
            String filas[] = new String[6];

            while (rs.next()) {                
                filas[0] = rs.getString(1);
                filas[1] = rs.getString(2);
                filas[2] = rs.getString(3);
                filas[3] = rs.getString(4);
                filas[4] = rs.getString(5);
                filas[5] = rs.getString(6);
                model.addRow(filas);
                
            }
            Tab_proveedor.setModel(model);
            rs.close();
            st.close();
        } catch (Exception e) {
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

        Estatus = new javax.swing.ButtonGroup();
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
        valor = new javax.swing.JLabel();
        Activo = new javax.swing.JRadioButton();
        Inactivo = new javax.swing.JRadioButton();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        T_sucursal = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jLabel4 = new javax.swing.JLabel();

        // Cambiar later replaces this with DO_NOTHING_ON_CLOSE, so closing the window returns to
        // the menu instead of ending the program.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Catalogo de proveedores");
        setMinimumSize(new java.awt.Dimension(1072, 589));
        setResizable(false);
        // With a null layout, each component is placed only by the setBounds call that follows it,
        // and setResizable(false) above keeps the frame at the size those bounds expect.
        getContentPane().setLayout(null);

        jLabel1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel1.setText("Id");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(250, 70, 13, 19);

        T_Id_prove.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        T_Id_prove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                T_Id_proveActionPerformed(evt);
            }
        });
        getContentPane().add(T_Id_prove);
        T_Id_prove.setBounds(280, 60, 100, 25);

        jLabel2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel2.setText("Nombre del proveedor");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(110, 90, 160, 19);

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
        T_Nom_prove.setBounds(280, 90, 145, 25);

        jLabel3.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel3.setText("Estatus");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(220, 250, 47, 19);

        B_Nuevo.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        B_Nuevo.setText("AGREGAR");
        B_Nuevo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                B_NuevoActionPerformed(evt);
            }
        });
        getContentPane().add(B_Nuevo);
        B_Nuevo.setBounds(720, 80, 150, 37);

        B_Eliminar.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        B_Eliminar.setText("ELIMINAR");
        B_Eliminar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                B_EliminarActionPerformed(evt);
            }
        });
        getContentPane().add(B_Eliminar);
        B_Eliminar.setBounds(720, 230, 150, 37);

        B_Actualizar.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        B_Actualizar.setText("MODIFICAR");
        B_Actualizar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                B_ActualizarActionPerformed(evt);
            }
        });
        getContentPane().add(B_Actualizar);
        B_Actualizar.setBounds(720, 180, 150, 37);

        B_Agregar.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        B_Agregar.setText("GUARDAR");
        B_Agregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                B_AgregarActionPerformed(evt);
            }
        });
        getContentPane().add(B_Agregar);
        B_Agregar.setBounds(720, 130, 150, 37);

        B_Cancelar.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        B_Cancelar.setText("CANCELAR");
        B_Cancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                B_CancelarActionPerformed(evt);
            }
        });
        getContentPane().add(B_Cancelar);
        B_Cancelar.setBounds(720, 280, 150, 37);

        Tab_proveedor.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // Empty placeholder model with no columns; mostrardatos replaces it during construction.
        Tab_proveedor.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // A click in the table loads that row into the fields through Seleccionar.
        Tab_proveedor.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                Tab_proveedorMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(Tab_proveedor);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(50, 370, 970, 187);

        T_Buscar.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        T_Buscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                T_BuscarActionPerformed(evt);
            }
        });
        // Key release runs the search; key typed installs the uppercase converter the first time a
        // key is typed.
        T_Buscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                T_BuscarKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                T_BuscarKeyTyped(evt);
            }
        });
        getContentPane().add(T_Buscar);
        T_Buscar.setBounds(275, 320, 295, 25);

        jLabel6.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel6.setText("Telefono");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(210, 210, 60, 19);

        jLabel7.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel7.setText("Dirección");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(200, 170, 70, 19);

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
        T_Tel_prove.setBounds(280, 210, 135, 25);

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
        T_Dir_prove.setBounds(280, 170, 135, 25);
        // valor is placed over the table area but is hidden by the constructor, so it never shows;
        // it only holds the status text.
        getContentPane().add(valor);
        valor.setBounds(939, 396, 52, 27);

        // Adding both buttons to Estatus makes Activo and Inactivo mutually exclusive.
        Estatus.add(Activo);
        Activo.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        Activo.setText("Activo");
        getContentPane().add(Activo);
        Activo.setBounds(280, 250, 69, 27);

        Estatus.add(Inactivo);
        Inactivo.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        Inactivo.setText("Inactivo");
        getContentPane().add(Inactivo);
        Inactivo.setBounds(360, 250, 81, 27);

        jLabel8.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel8.setText("Buscar");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(212, 323, 45, 19);

        jLabel9.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel9.setText("Sucursal");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(210, 130, 60, 19);

        T_sucursal.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        T_sucursal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                T_sucursalKeyTyped(evt);
            }
        });
        getContentPane().add(T_sucursal);
        T_sucursal.setBounds(280, 130, 128, 25);

        jLabel10.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/logovisitantes.png"))); // NOI18N
        getContentPane().add(jLabel10);
        jLabel10.setBounds(0, 10, 100, 100);

        jLabel5.setFont(new java.awt.Font("Century Gothic", 3, 14)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(51, 51, 255));
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("www.softwarevisitas.example");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(880, 560, 142, 19);

        jButton1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton1.setText("IMPORTACION");
        jButton1.setMaximumSize(new java.awt.Dimension(105, 27));
        jButton1.setMinimumSize(new java.awt.Dimension(105, 27));
        jButton1.setPreferredSize(new java.awt.Dimension(105, 27));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(720, 330, 150, 37);

        // jLabel4 is added last and spans the whole window. Swing paints the children added later
        // beneath those added earlier, so this image serves as the background.
        jLabel4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/fondoV.jpg"))); // NOI18N
        getContentPane().add(jLabel4);
        jLabel4.setBounds(0, 0, 1070, 590);

        // pack sizes the frame, then setLocationRelativeTo(null) centres it on the screen.
        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void B_AgregarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_B_AgregarActionPerformed
        Insertar();
    }//GEN-LAST:event_B_AgregarActionPerformed

    /**
     * Because the search runs on key release, the text already includes the character just typed.
     */
    private void T_BuscarKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_T_BuscarKeyReleased
         String buscar = T_Buscar.getText();
        Buscar(buscar);
        
    }//GEN-LAST:event_T_BuscarKeyReleased

    /**
     * AGREGAR only prepares a record: it fills in the next ID and unlocks the fields, and GUARDAR
     * then writes the row.
     */
    private void B_NuevoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_B_NuevoActionPerformed
        Numeros();
        Desbloquear();
    }//GEN-LAST:event_B_NuevoActionPerformed

    private void T_Id_proveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_T_Id_proveActionPerformed
        T_Id_prove.transferFocus();//código para pasar el foco al sig campo del flujo
    }//GEN-LAST:event_T_Id_proveActionPerformed

    private void T_Nom_proveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_T_Nom_proveActionPerformed
    T_Nom_prove.transferFocus();//codigo para pasar el foco al siguiente campo del flujo
    }//GEN-LAST:event_T_Nom_proveActionPerformed

    private void T_Tel_proveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_T_Tel_proveActionPerformed
        T_Tel_prove.transferFocus();//codigo para pasar el foco al siguiente campo del flujo
    }//GEN-LAST:event_T_Tel_proveActionPerformed

    private void T_Dir_proveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_T_Dir_proveActionPerformed
        T_Dir_prove.transferFocus();//codigo para pasar el foco al sig campo del flujo
    }//GEN-LAST:event_T_Dir_proveActionPerformed

    /**
     * Discards the fields' contents without touching the database, and locks them again until the
     * next AGREGAR or row click.
     */
    private void B_CancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_B_CancelarActionPerformed
       Limpiar();
       Bloquear();
    }//GEN-LAST:event_B_CancelarActionPerformed

    private void B_ActualizarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_B_ActualizarActionPerformed
    Actualizar();
    }//GEN-LAST:event_B_ActualizarActionPerformed

    private void B_EliminarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_B_EliminarActionPerformed
        Eliminar();
    }//GEN-LAST:event_B_EliminarActionPerformed

    private void T_BuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_T_BuscarActionPerformed
        
        
        
    }//GEN-LAST:event_T_BuscarActionPerformed

    private void Tab_proveedorMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_Tab_proveedorMouseClicked
    Seleccionar();
    }//GEN-LAST:event_Tab_proveedorMouseClicked

    /**
     * On the first key typed, installs a second listener that uppercases the whole text on every
     * key release. Before that key the field has one key listener, the one from initComponents, so
     * the length check stops further copies on later keys. Example: typing a shows A once the key
     * is released.
     */
    private void T_Nom_proveKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_T_Nom_proveKeyTyped
      if (T_Nom_prove.getKeyListeners().length > 1) {
          return; // el oyente de mayusculas ya se agrego con la primera tecla
      }
      T_Nom_prove.addKeyListener(new KeyAdapter(){
            public void keyReleased(KeyEvent e){
               String cadena =T_Nom_prove.getText().toUpperCase();
               T_Nom_prove.setText(cadena);
                repaint(); 
            }
        });
    }//GEN-LAST:event_T_Nom_proveKeyTyped

    /**
     * Same mechanism for the phone field; uppercasing changes only letters, so digits pass through
     * unchanged.
     */
    private void T_Tel_proveKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_T_Tel_proveKeyTyped
      if (T_Tel_prove.getKeyListeners().length > 1) {
          return; // el oyente de mayusculas ya se agrego con la primera tecla
      }
      T_Tel_prove.addKeyListener(new KeyAdapter(){
            public void keyReleased(KeyEvent e){
               String cadena =T_Tel_prove.getText().toUpperCase();
               T_Tel_prove.setText(cadena);
                repaint(); 
            }
        });
    }//GEN-LAST:event_T_Tel_proveKeyTyped

    /**
     * Same first-key install of the uppercase converter, for the address field.
     */
    private void T_Dir_proveKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_T_Dir_proveKeyTyped
       
         if (T_Dir_prove.getKeyListeners().length > 1) {
             return; // el oyente de mayusculas ya se agrego con la primera tecla
         }
         T_Dir_prove.addKeyListener(new KeyAdapter(){
            public void keyReleased(KeyEvent e){
               String cadena =T_Dir_prove.getText().toUpperCase();
               T_Dir_prove.setText(cadena);
                repaint(); 
            }
        });
    }//GEN-LAST:event_T_Dir_proveKeyTyped

    /**
     * For the Buscar field the generated adapter already handles both keyReleased and keyTyped, so
     * exactly one listener exists before the first key and the check works as in the other fields.
     * From then on the search and the uppercase conversion both run on key release.
     */
    private void T_BuscarKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_T_BuscarKeyTyped
       if (T_Buscar.getKeyListeners().length > 1) {
           return; // el oyente de mayusculas ya se agrego con la primera tecla
       }
       T_Buscar.addKeyListener(new KeyAdapter(){
            public void keyReleased(KeyEvent e){
               String cadena =T_Buscar.getText().toUpperCase();
               T_Buscar.setText(cadena);
                repaint(); 
            }
        });
}//GEN-LAST:event_T_BuscarKeyTyped

/**
 * Same first-key install of the uppercase converter, for the sucursal field.
 */
private void T_sucursalKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_T_sucursalKeyTyped
      if (T_sucursal.getKeyListeners().length > 1) {
          return; // el oyente de mayusculas ya se agrego con la primera tecla
      }
      T_sucursal.addKeyListener(new KeyAdapter(){
            public void keyReleased(KeyEvent e){
               String cadena =T_sucursal.getText().toUpperCase();
               T_sucursal.setText(cadena);
                repaint(); 
            }
        });
}//GEN-LAST:event_T_sucursalKeyTyped

    /**
     * Asks for a file, shows its absolute path in jLabel6 in place of that label's Telefono
     * caption, and passes the path read back from the label to importData. Cancelling or closing
     * the chooser leaves no selected file, so the method returns without importing.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
       JFileChooser chooser = new JFileChooser();//creamos un obj. de la clase JFilechooser
       // In Java source "\\home" is the single-backslash path \home.
       chooser.setCurrentDirectory(new File("\\home")); //establecemos la carpeta como el directorio por defecto
       chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);//solo se pueden seleccionar archivos
       chooser.showOpenDialog(null); //mostramos el dialogo de abrir archivo
       File selectedPfile = chooser.getSelectedFile(); //obtenemos el fichero seleccionado
       if (selectedPfile == null) {
           return;
       }
        jLabel6.setText(selectedPfile.getAbsolutePath()); //establecemos el fichero al label
        String rut=jLabel6.getText();
     importData(rut);
    }//GEN-LAST:event_jButton1ActionPerformed
/**
 * Bulk-loads a comma-separated file into proveedores with MySQL LOAD DATA LOCAL INFILE, which
 * reads the file on the client side and sends it over the connection. Each line must hold seven
 * fields in the order listed at the end of the statement, with Numeracion last. On success a
 * dialog confirms and the table is reloaded; any failure prints a stack trace and shows no dialog.
 */
public void importData(String filename) {
        // Fix filename separators and quotes for MySQL

        String doubleSlashed = filename.replaceAll("\\\\", "\\\\\\\\").replace("'", "\\'");
        // Example: C:\datos\prov.csv becomes C:\\datos\\prov.csv, because the regex \\\\ matches
        // one backslash and the replacement writes two. An apostrophe becomes \' so it cannot end
        // the quoted literal early.
        System.out.println(doubleSlashed);
        try {
            // The '\\n' in the Java text reaches MySQL as the two characters \n, which MySQL reads
            // as a newline, so each record must end in a newline character.
            Statement stmt = regis.createStatement(
                    ResultSet.TYPE_SCROLL_SENSITIVE,
                    ResultSet.CONCUR_UPDATABLE);

            // Read in data from a file    
            stmt.executeUpdate(
                   
                    "LOAD DATA LOCAL INFILE '" + doubleSlashed + "'"
                    + " INTO TABLE proveedores "
                    + " FIELDS TERMINATED BY ',' LINES TERMINATED BY '\\n' (id_proveedor,proveedor,sucursal,direccion,telefono,status,Numeracion)");
            JOptionPane.showMessageDialog(null,"Importacion Realizada Correctamente");
            mostrardatos();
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
        try {
            // Selects Nimbus when it is installed; otherwise the loop ends and the default look
            // and feel stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Cat_proveedor.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Cat_proveedor.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Cat_proveedor.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Cat_proveedor.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // The frame is created on the event dispatch thread. The constructor already made
                // it visible, so this setVisible(true) repeats that.
                try {
                    new Cat_proveedor().setVisible(true);
                } catch (IOException ex) {
                    Logger.getLogger(Cat_proveedor.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });
    }


    
        // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JRadioButton Activo;
    private javax.swing.JButton B_Actualizar;
    private javax.swing.JButton B_Agregar;
    private javax.swing.JButton B_Cancelar;
    private javax.swing.JButton B_Eliminar;
    private javax.swing.JButton B_Nuevo;
    /**
     * Static, so each new Cat_proveedor replaces it in initComponents with that window's own
     * group.
     */
    public static javax.swing.ButtonGroup Estatus;
    private javax.swing.JRadioButton Inactivo;
    private javax.swing.JTextField T_Buscar;
    private javax.swing.JTextField T_Dir_prove;
    private javax.swing.JTextField T_Id_prove;
    private javax.swing.JTextField T_Nom_prove;
    private javax.swing.JTextField T_Tel_prove;
    private javax.swing.JTextField T_sucursal;
    private javax.swing.JTable Tab_proveedor;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel valor;
    // End of variables declaration//GEN-END:variables
}
