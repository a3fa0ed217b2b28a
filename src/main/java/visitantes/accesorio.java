/*
 * Shows the accessories stored in the accesorios table for one visit, keyed by the value
 * Capu_1.iden holds when the dialog is built. When Capu_1.accesorios equals "nuevo" it also lets
 * the user add accessories. The constructor first connects, then builds the widgets, reads both
 * static fields of Capu_1 and fills the table. Adding an item inserts one row and reloads the
 * whole list through mostrar, so the table matches the database after each insert.
 */
package visitantes;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.sql.PreparedStatement;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import mysql.MySqlConexion;

/**
 * Accesorios de una visita, abierto por el boton "Accesorios" de Capu_1, para la Clave que muestra
 * (Capu_1.iden). En "nuevo" registra lo que el visitante trae; en "busqueda" lista lo registrado
 * para la visita buscada.
 */
public class accesorio extends javax.swing.JDialog {

    MySqlConexion my = new MySqlConexion();
    String sql;
    /**
     * Visit key copied once from Capu_1.iden in the constructor. Every query and insert uses it,
     * so a later change to Capu_1.iden does not affect a dialog that is already open.
     */
    String id;

    public accesorio(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        try {
            // Each line of the file is passed to ConectarMySql with the same database name, so a
            // file with several lines calls it once per line. If the file is missing, control
            // jumps to the error message and the dialog still opens.
            BufferedReader bf = new BufferedReader(new FileReader("C:\\VISITANTES\\complementos\\ip.txt"));
            String sCadena;
            while ((sCadena = bf.readLine()) != null) {
                my.ConectarMySql("db_visitantes", sCadena);
            }
            bf.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error de conexion" + ex);
        }
        initComponents();
        // Any mode other than exactly "nuevo", including null, hides the entry field and the
        // Agregar button and leaves a read-only list.
        boolean nuevo = "nuevo".equals(Capu_1.accesorios);
        id = Capu_1.iden;
        lbfolio.setText("Folio: " + id);
        tfaccesorio.setVisible(nuevo);
        jbagregar.setVisible(nuevo);
        mostrar();
    }

    public void mostrar() {
        // Each call builds a fresh model and installs it, so repeated calls never duplicate rows.
        // If the query fails, the table shows only the rows read before the error.
        DefaultTableModel modelo = new DefaultTableModel();
        modelo.addColumn("ACCESORIO");
        sql = "select accesorio from accesorios where id_captura=?";
        try {
            PreparedStatement ps = my.Conexion.prepareStatement(sql);
            ps.setString(1, id);
            my.rs = ps.executeQuery();
            while (my.rs.next()) {
                modelo.addRow(new Object[]{my.rs.getString(1)});
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
        jtaccesorios.setModel(modelo);
    }

    private void initComponents() {

        lbfolio = new JLabel();
        tfaccesorio = new JTextField();
        jbagregar = new JButton();
        jScrollPane1 = new JScrollPane();
        jtaccesorios = new JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Accesorios");
        setMinimumSize(new Dimension(400, 360));
        getContentPane().setLayout(null);

        lbfolio.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(lbfolio);
        lbfolio.setBounds(20, 10, 300, 20);

        tfaccesorio.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(tfaccesorio);
        tfaccesorio.setBounds(20, 40, 230, 27);

        jbagregar.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jbagregar.setText("Agregar");
        jbagregar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbagregarActionPerformed(evt);
            }
        });
        getContentPane().add(jbagregar);
        jbagregar.setBounds(260, 40, 110, 27);

        jScrollPane1.setViewportView(jtaccesorios);
        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(20, 80, 350, 220);

        pack();
        setLocationRelativeTo(null);
    }

    private void jbagregarActionPerformed(ActionEvent evt) {
        sql = "insert into accesorios (id_captura,accesorio) values (?,?)";
        try {
            PreparedStatement ps = my.Conexion.prepareStatement(sql);
            ps.setString(1, id);
            // The text is stored uppercased, so typing "mochila" saves "MOCHILA".
            ps.setString(2, tfaccesorio.getText().toUpperCase());
            ps.executeUpdate();
            // The field is cleared and the list reloaded only after the insert succeeds. If the
            // insert fails, the typed text stays in the field for another try.
            tfaccesorio.setText("");
            mostrar();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex);
        }
    }

    private JScrollPane jScrollPane1;
    private JButton jbagregar;
    private JLabel lbfolio;
    private JTable jtaccesorios;
    private JTextField tfaccesorio;
}
