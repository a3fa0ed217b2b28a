/*
 * Shows a window that lists active catalogs from a MySQL database and, for a user picked from a
 * combo box, that user's view, insert, edit and delete flags. The constructor connects using a
 * server address read from a local file, fills the catalog model, builds the components and then
 * loads active user names. Choosing a user fires the item listener, which rebuilds the permission
 * table from a query keyed on the chosen name. Every query goes through the one shared connection
 * object and reuses its result-set field and the sql field, so these steps run one after another
 * on the event thread.
 */
package visitantes;

import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.table.DefaultTableModel;

import mysql.MySqlConexion;

public class Parametros2 extends JFrame {

    /**
     * One connection holder for the whole window; each load method executes on its conexion field
     * and reads its rs field, so a new query replaces the previous result set.
     */
    MySqlConexion my = new MySqlConexion();
    /**
     * Holds the text of the latest query; each load method overwrites it before executing.
     */
    String sql;
    /**
     * Rebuilt from scratch on every llenarCatalogos call, so old rows never accumulate;
     * initComponents installs it on both tables.
     */
    DefaultTableModel modelcatalogos;
    /**
     * Replaced on each permission load with a fresh four-column model, so switching users clears
     * the previous user's rows.
     */
    DefaultTableModel modelpermisos;

    public Parametros2() {
        
        //INICIO DE CODIGO PARA CONEXION A LA BASE DE DATOS
        // Reads the server address from this file and calls ConectarMySql once per line. An
        // empty file makes no call, and any exception shows a dialog while the window is still
        // built. The file is closed when the block ends.
        try (BufferedReader bf = new BufferedReader(new FileReader("C:\\VISITANTES\\complementos\\ip.txt"))) {
            String sCadena;
            while ((sCadena = bf.readLine()) != null) {
                System.out.println(sCadena);
                String ip = sCadena;
                my.ConectarMySql("db_visitantes", ip);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error de conexion" + ex);
        }
        
        //CODIGO PARA AGREGAR ICONO A LA VENTANA
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
        setIconImage(icon);
        // The catalog model is filled before initComponents because initComponents installs
        // modelcatalogos on both tables; llenarUsuarios comes after because it needs cbusuarios to
        // exist.
        llenarCatalogos();     
        initComponents();
        llenarUsuarios();

    }
    
    /**
     * Puts a placeholder as the first entry, then one entry per active user in query order. The
     * model is installed inside the loop, so with no active users the combo box keeps the empty
     * model it was built with; errors are only printed to the console.
     */
    public void llenarUsuarios(){
        DefaultComboBoxModel usuarios=new DefaultComboBoxModel();
        usuarios.addElement("Seleccione un Usuario");
        try {
            sql="select usuario from usuarios where status=1";
            my.rs=my.conexion.executeQuery(sql);
            while(my.rs.next()){
                usuarios.addElement(my.rs.getObject("usuario"));
                cbusuarios.setModel(usuarios);
            }
        } catch (Exception ex) {
        System.out.println(ex);
        }
    }
    /**
     * Loads the ID and name of each active catalog as strings into a new two-column model. Rows
     * are added before the table assignment, so modelcatalogos already holds them when
     * initComponents later installs it.
     */
    public void llenarCatalogos(){
        
        modelcatalogos = new DefaultTableModel();
        modelcatalogos.addColumn("ID");
        modelcatalogos.addColumn("CATALOGO");
        sql="";
        sql="select id_catalogo,catalogo from catalogos where status=1";
         try {
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                modelcatalogos.addRow(new Object[]{my.rs.getString(1), my.rs.getString(2)});
            }
            jtcatalogos.setModel(modelcatalogos);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    
     /**
      * Looks up the selected name's id_usuario in a subquery and adds one table row per matching
      * permissions row, with the four flags as strings. With the placeholder selected, the same
      * lookup runs with the placeholder text as the name.
      */
     public void llenarPermisos(){
        
        modelpermisos = new DefaultTableModel();
        modelpermisos.addColumn("VER");
        modelpermisos.addColumn("INSERTAR");
        modelpermisos.addColumn("EDITAR");
        modelpermisos.addColumn("ELIMINAR");
        // Backslashes are doubled before quotes are, so a name such as O'Brien\x becomes
        // O''Brien\\x inside the quoted literal.
        sql="";
         // el nombre de usuario se escapa para que no altere la consulta
         sql="select ver,insertar,editar,eliminar from permisos where id_usuario=(select id_usuario from usuarios where usuario='"+cbusuarios.getSelectedItem().toString().replace("\\", "\\\\").replace("'", "''")+"')";
       
        
         try {
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                modelpermisos.addRow(new Object[]{my.rs.getString(1), my.rs.getString(2),my.rs.getString(3),my.rs.getString(4)});
            }
            // The model is installed only after the loop, so if the query throws, the table keeps
            // whatever model it had before.
            jtpermisos.setModel(modelpermisos);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    
    /**
     * Creates the components, wires the button and combo listeners, and places everything with a
     * GroupLayout of fixed gaps; both tables start on modelcatalogos until a user selection
     * replaces the permission table's model.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        jtpermisos = new JTable();
        jbactualizar = new JButton();
        cbusuarios = new JComboBox<>();
        jScrollPane2 = new JScrollPane();
        jtcatalogos = new JTable();

        // Closing this window ends the whole JVM, not just the frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        jtpermisos.setModel(modelcatalogos);
        jScrollPane1.setViewportView(jtpermisos);

        jbactualizar.setText("jButton1");
        jbactualizar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbactualizarActionPerformed(evt);
            }
        });

        cbusuarios.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbusuariosItemStateChanged(evt);
            }
        });

        jtcatalogos.setModel(modelcatalogos);
        jScrollPane2.setViewportView(jtcatalogos);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontal placement uses fixed left gaps of 466, 383 and 212 pixels for the button, the
        // combo box and the catalog table, with the permission table to its right and each table
        // 285 pixels wide.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(466, 466, 466)
                        .addComponent(jbactualizar))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(383, 383, 383)
                        .addComponent(cbusuarios, GroupLayout.PREFERRED_SIZE, 231, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(212, 212, 212)
                        .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 285, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 285, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(226, Short.MAX_VALUE))
        );
        // Vertically the combo box sits above both 256-pixel-high tables and the button below
        // them, pushed down by a flexible top gap of at least 75.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(75, Short.MAX_VALUE)
                .addComponent(cbusuarios, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(48, 48, 48)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 256, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 256, GroupLayout.PREFERRED_SIZE))
                .addGap(50, 50, 50)
                .addComponent(jbactualizar)
                .addGap(56, 56, 56))
        );

        // pack sizes the frame to the layout's preferred sizes, so the gaps above set the window
        // size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jbactualizarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jbactualizarActionPerformed
    }//GEN-LAST:event_jbactualizarActionPerformed

    /**
     * Swing sends one event for the item being deselected and one for the new selection, so each
     * change of user runs llenarPermisos twice; the table ends up with the model from the second
     * run.
     */
    private void cbusuariosItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_cbusuariosItemStateChanged
          llenarPermisos();
    }//GEN-LAST:event_cbusuariosItemStateChanged

   
    /**
     * Chooses Nimbus when it is installed and otherwise keeps the default look and feel; any
     * failure while setting it is only logged. The frame is then built and shown on the event
     * dispatch thread.
     */
    public static void main(String args[]) {
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(Parametros2.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Parametros2.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Parametros2.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Parametros2.class.getName()).log(Level.SEVERE, null, ex);
        }
        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Parametros2().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JComboBox cbusuarios;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JButton jbactualizar;
    private JTable jtcatalogos;
    private JTable jtpermisos;
    // End of variables declaration//GEN-END:variables
}
