/*
 * Catalog submenu window: a column of buttons, each opening one catalog window and then disposing
 * of this one. Four of the buttons first check a permission flag held in Sesion through
 * MenuPrincipal.permiso. Closing the window never just hides it: Cambiar replaces the default
 * close with a listener that opens a new MenuPrincipal and disposes of this frame, so the user
 * always returns to the main menu. Tarjetas, Autorizados and Vehículos open with no permission
 * check. Two catalog constructors can throw IOException; that exception is logged and the submenu
 * stays open.
 */
package visitantes;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Submenu de catalogos: un boton por catalogo, cada uno con el permiso que cargo Sesion. Al
 * cerrarlo se regresa al MenuPrincipal.
 */
public class submenu extends JFrame {

    public submenu() {
        super(" CATALOGOS ");
        initComponents();
        // Must run after initComponents. Because it sets DO_NOTHING_ON_CLOSE, the close button
        // only fires the window listener, and pasar decides what happens.
        Cambiar();
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
        setIconImage(icon);
    }

    public void Cambiar() {
        // JFrame's default close operation hides the window even when a listener exists. Switching
        // it off leaves pasar as the only effect of the close button.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                pasar();
            }
        });
    }

    /**
     * Opens a new MenuPrincipal before disposing, so a visible window is always on screen. Each
     * call creates a new menu instance instead of reusing an earlier one.
     */
    public void pasar() {
        MenuPrincipal win = new MenuPrincipal();
        win.setVisible(true);
        dispose();
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        btnempresas = new JButton();
        btnempleados = new JButton();
        btncuentas = new JButton();
        btnproveedores = new JButton();
        btntarjetas = new JButton();
        btnautorizados = new JButton();
        btnvehiculos = new JButton();
        jLabel2 = new JLabel();

        setMinimumSize(new Dimension(420, 470));
        setResizable(false);
        // Null layout: every component is placed by its setBounds call below. The fixed 420x470
        // minimum size and setResizable(false) keep those coordinates inside the window.
        getContentPane().setLayout(null);

        jLabel1.setFont(new Font("Century Gothic", 1, 18)); // NOI18N
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("C A T A L O G O S");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(100, 20, 220, 30);

        btnempresas.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        btnempresas.setText("Empresas");
        btnempresas.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnempresasActionPerformed(evt);
            }
        });
        getContentPane().add(btnempresas);
        btnempresas.setBounds(110, 70, 200, 35);

        btnempleados.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        btnempleados.setText("Empleados");
        btnempleados.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnempleadosActionPerformed(evt);
            }
        });
        getContentPane().add(btnempleados);
        btnempleados.setBounds(110, 115, 200, 35);

        btncuentas.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        btncuentas.setText("Cuentas");
        btncuentas.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btncuentasActionPerformed(evt);
            }
        });
        getContentPane().add(btncuentas);
        btncuentas.setBounds(110, 160, 200, 35);

        btnproveedores.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        btnproveedores.setText("Proveedores");
        btnproveedores.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnproveedoresActionPerformed(evt);
            }
        });
        getContentPane().add(btnproveedores);
        btnproveedores.setBounds(110, 205, 200, 35);

        btntarjetas.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        btntarjetas.setText("Tarjetas");
        btntarjetas.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btntarjetasActionPerformed(evt);
            }
        });
        getContentPane().add(btntarjetas);
        btntarjetas.setBounds(110, 250, 200, 35);

        btnautorizados.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        btnautorizados.setText("Autorizados");
        btnautorizados.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnautorizadosActionPerformed(evt);
            }
        });
        getContentPane().add(btnautorizados);
        btnautorizados.setBounds(110, 295, 200, 35);

        btnvehiculos.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        btnvehiculos.setText("Veh\u00edculos");
        btnvehiculos.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnvehiculosActionPerformed(evt);
            }
        });
        getContentPane().add(btnvehiculos);
        btnvehiculos.setBounds(110, 340, 200, 35);

        // Background label covering the whole 420x470 area. It is added last, so it sits lowest in
        // the container's z-order and the buttons added before it are painted on top of it.
        jLabel2.setIcon(new ImageIcon(getClass().getResource("/imagenes/fondoV.jpg"))); // NOI18N
        getContentPane().add(jLabel2);
        jLabel2.setBounds(0, 0, 420, 470);

        pack();
        setLocationRelativeTo(null);
    }

    private void btnempresasActionPerformed(ActionEvent evt) {
        // When permiso returns false the handler returns at once, so no catalog window is built
        // and the submenu stays open. Empleados, Cuentas and Proveedores follow the same pattern
        // with their own Sesion flag.
        if (!MenuPrincipal.permiso(Sesion.verempresas)) return;
        new Cat_Empresa().setVisible(true);
        dispose();
    }

    private void btnempleadosActionPerformed(ActionEvent evt) {
        if (!MenuPrincipal.permiso(Sesion.verempleados)) return;
        new Cat_Empleados().setVisible(true);
        dispose();
    }

    private void btncuentasActionPerformed(ActionEvent evt) {
        // The Cuentas catalog is gated by Sesion.verdepartamentos, not by a flag named after
        // cuentas.
        if (!MenuPrincipal.permiso(Sesion.verdepartamentos)) return;
        new Cat_Cuentas().setVisible(true);
        dispose();
    }

    private void btnproveedoresActionPerformed(ActionEvent evt) {
        if (!MenuPrincipal.permiso(Sesion.verproveedores)) return;
        // Cat_proveedor's constructor can throw IOException. dispose sits inside the try, so a
        // failed open only logs and the user stays on the submenu.
        try {
            new Cat_proveedor().setVisible(true);
            dispose();
        } catch (IOException ex) {
            Logger.getLogger(submenu.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void btntarjetasActionPerformed(ActionEvent evt) {
        // No permission check here: any user who reaches the submenu opens this catalog. The same
        // holds for Autorizados and Vehículos below.
        new Cat_Tarjetas().setVisible(true);
        dispose();
    }

    private void btnautorizadosActionPerformed(ActionEvent evt) {
        new Cat_autorizados().setVisible(true);
        dispose();
    }

    private void btnvehiculosActionPerformed(ActionEvent evt) {
        // Same shape as Proveedores: construction may throw IOException, and in that case the
        // submenu is not disposed.
        try {
            new Cat_vehiculos().setVisible(true);
            dispose();
        } catch (IOException ex) {
            Logger.getLogger(submenu.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private JButton btnautorizados;
    private JButton btncuentas;
    private JButton btnempleados;
    private JButton btnempresas;
    private JButton btnproveedores;
    private JButton btntarjetas;
    private JButton btnvehiculos;
    private JLabel jLabel1;
    private JLabel jLabel2;
}
