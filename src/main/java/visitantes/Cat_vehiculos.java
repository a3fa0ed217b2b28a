/*
 * A Swing window that lists, adds, edits and deletes rows of the vehiculos database table over one
 * JDBC connection opened when the frame is built. The constructor builds the widgets, loads the
 * table, locks the inputs and changes the close behavior so that closing the window returns to
 * MenuPrincipal. The buttons call Numeros and Desbloquear for a new entry, Insertar, Actualizar,
 * Eliminar, or Limpiar and Bloquear. Clicking a table row copies it into the form through
 * Seleccionar. After each successful write the table is reloaded, and the form is cleared and
 * locked again.
 */
package visitantes;

import java.awt.HeadlessException;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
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

public class Cat_vehiculos extends javax.swing.JFrame {

    /**
     * The connection is opened by a field initializer, which runs before the constructor body, so
     * regis is ready when the constructor calls mostrardatos; every query and update in this
     * window reuses this one connection.
     */
    Conexion my = new Conexion();
    Connection regis = my.conectar();
    DefaultTableModel model;
    /**
     * Shared statement slot: mostrardatos and Numeros each assign a new Statement here before
     * running their query.
     */
    Statement st;
    public Cat_vehiculos() throws IOException {
        // initComponents must run first, since every widget field used below is null until it
        // builds them.
        initComponents();
        // Alt plus the first letter of each button label triggers that button: A, G, M, C and E.
        agregar_vehiculos.setMnemonic(java.awt.event.KeyEvent.VK_A);
        guardar_vehiculos.setMnemonic(java.awt.event.KeyEvent.VK_G);
        modificar_vehiculos.setMnemonic(java.awt.event.KeyEvent.VK_M);
        cancelar_vehiculos.setMnemonic(java.awt.event.KeyEvent.VK_C);
        eliminar_vehiculos.setMnemonic(java.awt.event.KeyEvent.VK_E);
        // Rows are loaded, then the inputs are locked, so nothing is editable until AGREGAR or a
        // row click unlocks them.
        mostrardatos();
        Bloquear();
        // Must come after initComponents, which sets EXIT_ON_CLOSE; Cambiar replaces it with
        // DO_NOTHING_ON_CLOSE plus its own listener.
        Cambiar();
        // valor only carries the status text of the clicked row for Seleccionar, so it stays
        // hidden.
        valor.setVisible(false);
    
    }

        /**
         * Rebuilds the table from scratch: a fresh model with the five headers replaces the old
         * one, so earlier rows are dropped rather than duplicated on each reload.
         */
        public void mostrardatos() {

        DefaultTableModel modelo = new DefaultTableModel();
            modelo.addColumn("ID");
            modelo.addColumn("TIPO");
            modelo.addColumn("EMPRESA");
            modelo.addColumn("TARJETA");
            modelo.addColumn("ESTATUS");
        Tab_vehiculos.setModel(modelo);

        // One array is refilled for every row; DefaultTableModel.addRow copies its values into a
        // new row, so later rows don't overwrite earlier ones.
        String[] datos = new String[5];
        try {
            st = regis.createStatement();
            // Columns are read by position 1 to 5, so their order in the result must be id, type,
            // company, card and status to match the headers.
            ResultSet rs = st.executeQuery("SELECT * FROM vehiculos");
            while (rs.next()) {

                datos[0] = rs.getString(1);
                datos[1] = rs.getString(2);
                datos[2] = rs.getString(3);
                datos[3] = rs.getString(4);
                datos[4] = rs.getString(5);

                modelo.addRow(datos);
            }

            Tab_vehiculos.setModel(modelo);

        } catch (SQLException ex) {
            // On failure the error is only logged; the table keeps its headers and any rows added
            // before the failure.
            Logger.getLogger(Cat_vehiculos.class.getName()).log(Level.SEVERE, null, ex);
        }

    }
        // Closing this window goes back to the main menu instead of exiting
        public void Cambiar(){
            try{
            // With the EXIT_ON_CLOSE set in initComponents the program would end after the
            // listener ran; DO_NOTHING_ON_CLOSE leaves closing entirely to the listener.
            this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
            this.addWindowListener(new java.awt.event.WindowAdapter()
            {
                @Override
                public void windowClosing(WindowEvent e)
                {
                pasar();
            }

             });

            } catch(Exception e1){}
        }
        
    /**
     * Each call builds a new MenuPrincipal rather than reusing one, then disposes this frame so it
     * stops being shown.
     */
    public void pasar(){
        MenuPrincipal win = new MenuPrincipal();
        win.setVisible(true);
        dispose();
    }     
        public void Insertar() {

        // Status flag: 1 when Activo is checked, 0 otherwise, bound as an integer to the fifth
        // placeholder.
        int a = 0;

        try {

            String consulta = "INSERT INTO vehiculos(id_vehiculos,tipo,empresa,tarjeta,status) VALUES (?,?,?,?,?)";
            PreparedStatement pst = regis.prepareStatement(consulta);

            if (Activo.isSelected()) {
                a = 1;
            } else {

                a = 0;
            }

            
            // The id comes from the disabled id field, which only Numeros or Seleccionar fill; the
            // combos store their visible item text, not an index.
            pst.setString(1, id_vehiculos.getText());
            pst.setString(2, tipo_vehiculos.getSelectedItem().toString());
            pst.setString(3, empresa_vehiculos.getSelectedItem().toString());
            pst.setString(4, tarjeta_vehiculos.getText());
            pst.setInt(5, a);
            pst.executeUpdate();
            // Order matters: the reload shows the new row, then Limpiar resets the inputs and
            // Bloquear locks them until the next AGREGAR or row click.
            mostrardatos();

            JOptionPane.showMessageDialog(null, "Registro guardado correctamente");
            Limpiar();
            Bloquear();

        } catch (SQLException | HeadlessException e) {

            // A rejected insert only prints to standard error; no dialog appears and the form
            // keeps its values, so they can be corrected and saved again.
            System.err.println(e.getMessage());

        }

    } 


    public void Actualizar() {

        // Same 1/0 mapping as Insertar, but here it is bound as the text "1" or "0".
        int c = 0;

        if (Activo.isSelected() == true) {

            c = 1;

        } else {

            c = 0;
        }

        try {
            // The row is found by the id field, which Seleccionar fills from the clicked row and
            // disables, so the key itself can't be edited; type, company, card and status are
            // overwritten.
            PreparedStatement pps = regis.prepareStatement("UPDATE vehiculos SET tipo=?,empresa=?,tarjeta=?,Status=? WHERE id_vehiculos=?");
            pps.setString(1, tipo_vehiculos.getSelectedItem().toString());
            pps.setString(2, empresa_vehiculos.getSelectedItem().toString());
            pps.setString(3, tarjeta_vehiculos.getText());
            pps.setString(4, String.valueOf(c));
            pps.setString(5, id_vehiculos.getText());
           
            pps.executeUpdate();
            mostrardatos();
            JOptionPane.showMessageDialog(null, "Registro Actualizado");
            Limpiar();
            Bloquear();
        } catch (SQLException ex) {
            Logger.getLogger(Cat_proveedor.class.getName()).log(Level.SEVERE, null, ex);
        }

    }
    
    public void Eliminar() {

       
        // getSelectedRow returns -1 when nothing is selected, and then the method does nothing.
        int fila = Tab_vehiculos.getSelectedRow();

        if (fila >= 0) {
            // Column 0 holds the id; it is read before the confirmation, so the value matches the
            // row selected when the button was pressed.
            String val = Tab_vehiculos.getValueAt(fila, 0).toString();
            try {

                int sipirili = JOptionPane.showConfirmDialog(null, "El registro se eliminara completamente", "\u00bfDesea eliminar?", JOptionPane.OK_CANCEL_OPTION);

                // Cancel or closing the dialog skips the delete.
                if (sipirili == JOptionPane.OK_OPTION) {

                    // Deletes by id, then reloads the table so the removed row disappears, and
                    // resets the form.
                    PreparedStatement pps = regis.prepareStatement("DELETE FROM vehiculos WHERE id_vehiculos=?");
                    pps.setString(1, val);
                    pps.executeUpdate();
                    mostrardatos();
                    JOptionPane.showMessageDialog(null, "Registro eliminado corractamente");

                    Limpiar();
                    Bloquear();
                }

            } catch (SQLException ex) {
                Logger.getLogger(Cat_proveedor.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

    }    

    public void Seleccionar() {

        int j;

        // Row index of the selection; -1 means none is selected and leads to the warning dialog.
        int datos = Tab_vehiculos.getSelectedRow();

        if (datos >= 0) {
            id_vehiculos.setText(Tab_vehiculos.getValueAt(datos, 0).toString());
            // On a non-editable combo, setSelectedItem only changes the selection when an item
            // equals the text exactly, trailing spaces included; otherwise the previous choice
            // stays.
            tipo_vehiculos.setSelectedItem(Tab_vehiculos.getValueAt(datos, 1).toString());
            empresa_vehiculos.setSelectedItem(Tab_vehiculos.getValueAt(datos, 2).toString());
            tarjeta_vehiculos.setText(Tab_vehiculos.getValueAt(datos, 3).toString());

            // The status goes through the hidden valor label and is parsed as an int. 1 checks
            // Activo and any other number, such as 0, unchecks it; non-numeric text would throw
            // NumberFormatException out of the click handler.
            valor.setText(Tab_vehiculos.getValueAt(datos, 4).toString());
            j =Integer.parseInt(valor.getText());

            if (j == 1) {
                Activo.isSelected();
                Activo.setSelected(true);
            } else {
                Activo.isSelected();
                Activo.setSelected(false);
            }

            // The id stays locked, so Actualizar and Eliminar keep targeting the clicked row,
            // while the other inputs open for editing.
            id_vehiculos.setEnabled(false);
            tipo_vehiculos.setEnabled(true);
            empresa_vehiculos.setEnabled(true);
            tarjeta_vehiculos.setEnabled(true);
            Activo.setEnabled(true);

        } else {
            JOptionPane.showMessageDialog(null, "No has seleccionado ninguna fila");
        }

    }
    
    
        /**
         * Unlocks only the editable inputs; the id field stays disabled, so ids come only from
         * Numeros or a row click.
         */
        public void Desbloquear() {

        tipo_vehiculos.setEnabled(true);
        empresa_vehiculos.setEnabled(true);
        tarjeta_vehiculos.setEnabled(true);
        Activo.setEnabled(true);
        

    }

    /**
     * Locks the inputs but not the buttons, so MODIFICAR, GUARDAR and ELIMINAR remain clickable
     * while the form is locked.
     */
    public void Bloquear() {

     
        tipo_vehiculos.setEnabled(false);
        empresa_vehiculos.setEnabled(false);
        tarjeta_vehiculos.setEnabled(false);
        Activo.setEnabled(false);
    }

    public void Limpiar() {

        id_vehiculos.setText("");
        // Index 0 of each combo is its prompt item, so this returns both combos to their
        // unselected state.
        tipo_vehiculos.setSelectedIndex(0);
        empresa_vehiculos.setSelectedIndex(0);
        tarjeta_vehiculos.setText("");
        Activo.setSelected(false);

    }
    
    // Proposes the highest stored id plus one, or 1 while the table is empty
    public void Numeros() {

        try {

            // Ids are read in ascending order and the field is overwritten for each row, so the
            // last and largest id wins: ids 1, 2 and 5 set the field to 2, then 3, and finally 6.
            String sql = "select id_vehiculos from vehiculos order by id_vehiculos";
            st = regis.createStatement();
            ResultSet rs = st.executeQuery(sql);
            // Preset to 1 so an empty table still yields an id; the loop only overwrites it.
            id_vehiculos.setText("1");

            while (rs.next()) {

                int f = Integer.parseInt(rs.getString(1));
                f++;
                id_vehiculos.setText(String.valueOf(f));

            }

        } catch (Exception ex) {

            // Any failure, including an id that is not a number, is printed and leaves the field
            // at the last value it reached.
            System.out.println(ex);

        }

    }

      /**
       * Builds the widgets at absolute positions on a null layout, in a fixed-size, non-resizable
       * frame; the EXIT_ON_CLOSE set here is later replaced by Cambiar.
       */
      @SuppressWarnings("unchecked")

    private void initComponents() {

        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        id_vehiculos = new javax.swing.JTextField();
        tarjeta_vehiculos = new javax.swing.JTextField();
        tipo_vehiculos = new javax.swing.JComboBox<>();
        empresa_vehiculos = new javax.swing.JComboBox<>();
        Activo = new javax.swing.JCheckBox();
        agregar_vehiculos = new javax.swing.JButton();
        modificar_vehiculos = new javax.swing.JButton();
        guardar_vehiculos = new javax.swing.JButton();
        eliminar_vehiculos = new javax.swing.JButton();
        cancelar_vehiculos = new javax.swing.JButton();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        valor = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        Tab_vehiculos = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(1122, 605));
        setResizable(false);
        getContentPane().setLayout(null);

        jLabel2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel2.setText("ID:");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(190, 70, 27, 30);

        jLabel3.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel3.setText("Tipo:");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(180, 120, 31, 19);

        jLabel4.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel4.setText("Empresa:");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(150, 160, 63, 20);

        jLabel5.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel5.setText("Tarjeta:");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(160, 200, 50, 30);

        jLabel6.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel6.setText("Estatus:");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(160, 240, 51, 30);

        id_vehiculos.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        id_vehiculos.setEnabled(false);
        getContentPane().add(id_vehiculos);
        id_vehiculos.setBounds(220, 70, 100, 25);

        tarjeta_vehiculos.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // Every typed key goes through tarjeta_vehiculosKeyTyped, which attaches the uppercase
        // listener on the first key.
        tarjeta_vehiculos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                tarjeta_vehiculosKeyTyped(evt);
            }
        });
        getContentPane().add(tarjeta_vehiculos);
        tarjeta_vehiculos.setBounds(220, 200, 100, 25);

        tipo_vehiculos.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // The first item in each combo is a prompt; Limpiar returns to it by selecting index 0.
        tipo_vehiculos.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Selecciona un tipo", "CAMIONETA ", "LEONERA" }));
        getContentPane().add(tipo_vehiculos);
        tipo_vehiculos.setBounds(220, 120, 228, 25);

        empresa_vehiculos.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        empresa_vehiculos.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Selecciona una empresa", "FEDEX", "DHL", "INTERJET" }));
        getContentPane().add(empresa_vehiculos);
        empresa_vehiculos.setBounds(220, 160, 228, 25);

        Activo.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        Activo.setText("Activo");
        getContentPane().add(Activo);
        Activo.setBounds(220, 240, 69, 27);

        agregar_vehiculos.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        agregar_vehiculos.setText("AGREGAR");
        agregar_vehiculos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                agregar_vehiculosActionPerformed(evt);
            }
        });
        getContentPane().add(agregar_vehiculos);
        agregar_vehiculos.setBounds(870, 50, 130, 37);

        modificar_vehiculos.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        modificar_vehiculos.setText("MODIFICAR");
        modificar_vehiculos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                modificar_vehiculosActionPerformed(evt);
            }
        });
        getContentPane().add(modificar_vehiculos);
        modificar_vehiculos.setBounds(870, 100, 130, 37);

        guardar_vehiculos.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        guardar_vehiculos.setText("GUARDAR");
        guardar_vehiculos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                guardar_vehiculosActionPerformed(evt);
            }
        });
        getContentPane().add(guardar_vehiculos);
        guardar_vehiculos.setBounds(870, 150, 130, 37);

        eliminar_vehiculos.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        eliminar_vehiculos.setText("ELIMINAR");
        eliminar_vehiculos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                eliminar_vehiculosActionPerformed(evt);
            }
        });
        getContentPane().add(eliminar_vehiculos);
        eliminar_vehiculos.setBounds(870, 200, 130, 37);

        cancelar_vehiculos.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        cancelar_vehiculos.setText("CANCELAR");
        cancelar_vehiculos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelar_vehiculosActionPerformed(evt);
            }
        });
        getContentPane().add(cancelar_vehiculos);
        cancelar_vehiculos.setBounds(870, 250, 130, 37);

        jLabel7.setIcon(new javax.swing.ImageIcon("C:\\Users\\pc\\Pictures\\imagenes visitantes\\iconos nuevo menu\\logovisitantes.png")); // NOI18N
        jLabel7.setText("jLabel7");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(10, 10, 100, 100);

        jLabel8.setFont(new java.awt.Font("Century Gothic", 1, 14)); // NOI18N
        jLabel8.setText("www.vendorsite.example");
        jLabel8.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel8MouseClicked(evt);
            }
        });
        getContentPane().add(jLabel8);
        jLabel8.setBounds(970, 550, 150, 30);

        // Placeholder text; the constructor hides this label and Seleccionar writes the status
        // into it.
        valor.setText("jLabel9");
        getContentPane().add(valor);
        valor.setBounds(570, 60, 34, 14);

        // Empty model with no columns; mostrardatos replaces it during construction.
        Tab_vehiculos.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // Any click on the table, including on the row already selected, refills the form through
        // Seleccionar.
        Tab_vehiculos.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                Tab_vehiculosMouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(Tab_vehiculos);

        getContentPane().add(jScrollPane2);
        jScrollPane2.setBounds(110, 300, 930, 250);

        // Added last because in a null layout earlier children paint on top of later ones, so this
        // full-frame image sits behind every other widget.
        jLabel1.setIcon(new javax.swing.ImageIcon("C:\\VISITANTES\\Visitantes\\src\\imagenes\\fondoV.jpg")); // NOI18N
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, 0, 1130, 580);

        pack();
    }
              /**
               * Opens the label's web address through the Windows url.dll handler run by rundll32;
               * if the command can't be started, the exception is shown in a dialog.
               */
              private void jLabel8MouseClicked(java.awt.event.MouseEvent evt) {
        String direccion = "http://www.vendorsite.example/";
        try {
            Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + direccion);
        } catch (Exception err) {
            JOptionPane.showMessageDialog(null, "Error: " + err);
        }
    }                                    

    private void agregar_vehiculosActionPerformed(java.awt.event.ActionEvent evt) {

        // Proposes the next id and unlocks the inputs; nothing is written until GUARDAR calls
        // Insertar.
        Numeros();
        Desbloquear();

    }                                                 

    private void modificar_vehiculosActionPerformed(java.awt.event.ActionEvent evt) {

        // Actualizar targets whatever id the id field holds, so a row should be clicked first.
        Actualizar();
     
    }                                                   

    private void guardar_vehiculosActionPerformed(java.awt.event.ActionEvent evt) {

        Insertar();
        

    }                                             

    private void eliminar_vehiculosActionPerformed(java.awt.event.ActionEvent evt) {

        Eliminar();
    }

    private void cancelar_vehiculosActionPerformed(java.awt.event.ActionEvent evt) {

        // Discards the form contents without touching the database.
        Limpiar();
        Bloquear();

    }   

    // Keeps the card text in upper case; the listener is added with the first key only
    private void tarjeta_vehiculosKeyTyped(java.awt.event.KeyEvent evt) {                                           
        // getKeyListeners counts the listener added in initComponents, so the length is 1 before
        // the first key and 2 afterwards.
        if (tarjeta_vehiculos.getKeyListeners().length > 1) {
            return; // el oyente de mayusculas ya se agrego con la primera tecla
        }
        tarjeta_vehiculos.addKeyListener(new KeyAdapter() {

            @Override
            public void keyReleased(KeyEvent e) {

                // On each key release the whole text is upper-cased and written back, so typed
                // lower-case letters end up in upper case.
                String cadena = tarjeta_vehiculos.getText().toUpperCase();

                tarjeta_vehiculos.setText(cadena);

                repaint();

            }
        });
    }                                          

    private void Tab_vehiculosMouseClicked(java.awt.event.MouseEvent evt) {                                           

        Seleccionar();
    }                                          


    public static void main(String args[]) {
        try {
            // Picks Nimbus when it is installed; otherwise the default look and feel stays, and
            // any error is logged without stopping startup.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(Cat_vehiculos.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Cat_vehiculos.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Cat_vehiculos.class.getName()).log(Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Cat_vehiculos.class.getName()).log(Level.SEVERE, null, ex);
        }

        // The frame is built and shown on the event dispatch thread; an IOException from the
        // constructor is logged and no window appears.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                try {
                    new Cat_vehiculos().setVisible(true);
                } catch (IOException ex) {
                    Logger.getLogger(Cat_vehiculos.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });
    }
     /**
      * Status checkbox: checked maps to 1 and unchecked maps to 0 in the status column.
      */
     private javax.swing.JCheckBox Activo;
    private javax.swing.JTable Tab_vehiculos;
    private javax.swing.JButton agregar_vehiculos;
    private javax.swing.JButton cancelar_vehiculos;
    private javax.swing.JButton eliminar_vehiculos;
    private javax.swing.JComboBox empresa_vehiculos;
    private javax.swing.JButton guardar_vehiculos;
    private javax.swing.JTextField id_vehiculos;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JButton modificar_vehiculos;
    private javax.swing.JTextField tarjeta_vehiculos;
    private javax.swing.JComboBox tipo_vehiculos;
    /**
     * Hidden carrier for the selected row's status text, read back by Seleccionar.
     */
    private javax.swing.JLabel valor;

}
