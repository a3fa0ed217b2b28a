/*
 * Shows a second login window that admits only users whose tipo is one of two fixed values, and on
 * success opens Autorizador. The constructor connects my from the same text file of server
 * addresses. verificarUsuario queries usuarios with bound parameters and fills the static
 * usuario2, nombre2, contra2 and tipo2 fields, which btnloginActionPerformed reads right after.
 * Unlike Sesion1, nothing is copied into Sesion, and no licence date or permissions are read.
 */
package visitantes;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.sql.PreparedStatement;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import mysql.MySqlConexion;

public class Sesion2 extends JFrame {

    /**
     * One connection holder shared by every query in this window; each query replaces its rs
     * field.
     */
    MySqlConexion my = new MySqlConexion();
    String sql = null;
    /**
     * These are static so other windows can read them after this frame closes; they stay null
     * until a login succeeds.
     */
    public static String tipo2 = null;
    public static String usuario2 = null;
    public static String nombre2 = null;
    public static String contra2 = null;

    public Sesion2() {
        super("Control de Visitantes");

        try {

            // Each line of the file is passed as a server address to ConectarMySql. A read or
            // connect failure only shows a dialog, and the window is still built.
            BufferedReader bf = new BufferedReader(new FileReader("C:\\VISITANTES\\complementos\\ip.txt"));
            String sCadena;

            while ((sCadena = bf.readLine()) != null) {
                System.out.println(sCadena);

                String ip = sCadena;

                my.ConectarMySql("db_visitantes", ip);
            }
            bf.close();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error de conexion" + ex);

        }

        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
        setIconImage(icon);
        initComponents();
    }

    @SuppressWarnings("unchecked")

    private void initComponents() {

        lblogin = new JLabel();
        tfusuario = new JTextField();
        tfpass = new JPasswordField();
        lbcandado = new JLabel();
        btnlogin = new JButton();
        jLabel1 = new JLabel();

        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setMinimumSize(new Dimension(548, 402));
        // With a null layout every component is placed by absolute setBounds coordinates.
        getContentPane().setLayout(null);

        lblogin.setIcon(new ImageIcon("C:\\VISITANTES\\Visitantes\\src\\imagenes\\usuarioicono.jpg"));
        getContentPane().add(lblogin);
        lblogin.setBounds(47, 197, 30, 30);

        tfusuario.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        tfusuario.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent evt) {
                tfusuarioKeyTyped(evt);
            }
        });
        getContentPane().add(tfusuario);
        tfusuario.setBounds(81, 197, 138, 25);

        tfpass.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        tfpass.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent evt) {
                tfpassKeyTyped(evt);
            }
        });
        getContentPane().add(tfpass);
        tfpass.setBounds(81, 233, 138, 25);

        lbcandado.setIcon(new ImageIcon("C:\\VISITANTES\\Visitantes\\src\\imagenes\\candadito.jpg"));
        getContentPane().add(lbcandado);
        lbcandado.setBounds(47, 233, 30, 30);

        btnlogin.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        btnlogin.setText("INICIAR");
        btnlogin.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnloginActionPerformed(evt);
            }
        });
        getContentPane().add(btnlogin);
        btnlogin.setBounds(90, 290, 93, 37);

        // The background is added last so it stays beneath the earlier components in z-order.
        jLabel1.setIcon(new ImageIcon("C:\\VISITANTES\\Visitantes\\src\\imagenes\\sesion.jpg"));
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, -30, 560, 490);

        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Enter arrives in keyTyped as '\n', equal to VK_ENTER, and doClick runs the login action.
     */
    private void tfusuarioKeyTyped(KeyEvent evt) {
        char cTeclapresionada = evt.getKeyChar();

        if (cTeclapresionada == KeyEvent.VK_ENTER) {
            btnlogin.doClick();
        }
    }

    private void tfpassKeyTyped(KeyEvent evt) {
        char cTeclapresionada = evt.getKeyChar();

        if (cTeclapresionada == KeyEvent.VK_ENTER) {
            btnlogin.doClick();
        }

    }

    /**
     * Three outcomes are possible: wrong credentials, valid credentials with a tipo that is not
     * allowed, or success. The first two show a message, clear both fields and return focus to the
     * name field.
     */
    private void btnloginActionPerformed(ActionEvent evt) {
        if (verificarUsuario(tfusuario.getText(), tfpass.getText())) {
            // The comparison is exact and case-sensitive against the tipo of the last matching
            // row.
            if (tipo2.equals("SWISSPORT") || tipo2.equals("INTERJET")) {

                try {

                    // Errors while building Autorizador are caught, so this window stays open and
                    // shows the error; it is disposed only after the new window is shown.
                    new Autorizador().setVisible(true);
                    this.dispose();
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(this, "Error al abrir Autorizador \n" + ex, "Incorrecto", JOptionPane.ERROR_MESSAGE);

                }

            } else {
                JOptionPane.showMessageDialog(this, "No cuenta con los permisos para realizar esta accion", "Login", JOptionPane.INFORMATION_MESSAGE);
                tfusuario.setText("");
                tfpass.setText("");
                tfusuario.requestFocus();
            }

        } else {
            JOptionPane.showMessageDialog(this, "Login incorrecto", "Incorrecto", JOptionPane.ERROR_MESSAGE);
            tfusuario.setText("");
            tfpass.setText("");
            tfusuario.requestFocus();
        }
    }

    /**
     * Returns true when at least one row with status 1 matches both values bound as parameters.
     * usuario2 is set even on failure. An exception before any row is read shows a dialog and
     * returns false.
     */
    public boolean verificarUsuario(String usu, String pas) {
        //valida usuario
        boolean existe = false;
        usuario2 = usu;
        String consulta = "select usuario,password,tipo from usuarios where usuario=? and password=? and status=1";
        try {
            PreparedStatement ps = my.conexion.getConnection().prepareStatement(consulta);
            ps.setString(1, usu);
            ps.setString(2, pas);
            my.rs = ps.executeQuery();
            while (my.rs.next()) {
                existe = true;
                //almacenando valores en variables globales
                nombre2 = my.rs.getString(1);
                contra2 = my.rs.getString(2);
                tipo2 = my.rs.getString(3);

            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex);

        }
        return existe;
    }

    /**
     * Uses Nimbus when it is installed, logs any look-and-feel failure, and builds the frame on
     * the event dispatch thread.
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
            Logger.getLogger(Sesion2.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Sesion2.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Sesion2.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Sesion2.class.getName()).log(Level.SEVERE, null, ex);
        }

        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                new Sesion2().setVisible(true);
            }
        });
    }

    private JButton btnlogin;
    private JLabel jLabel1;
    private JLabel lbcandado;
    private JLabel lblogin;
    private JPasswordField tfpass;
    private JTextField tfusuario;

}
