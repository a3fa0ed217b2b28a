/*
 * Shows the main menu window. initComponents places eight clickable image tiles in two rows, each
 * with a caption beneath, plus a logo, title, link label and a full-window background, all at
 * fixed coordinates. A click checks the matching static permission string that Sesion fills,
 * through permiso. abrir then shows the target window and disposes the menu. main starts the menu
 * directly, after choosing the look and feel.
 */
package visitantes;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Fixed-size main menu drawn as a null-layout grid of image tiles with a caption under each. Each
 * tile opens its module, behind the permission that Sesion loaded.
 */
public class MenuPrincipal extends JFrame
{
    /**
     * The components are built before the window icon is set. The icon comes from the classpath,
     * unlike the tile images, which are read from fixed disk paths.
     */
    public MenuPrincipal()
    {
        super(" MENU PRINCIPAL  ");
        initComponents();
          Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
          setIconImage(icon);
    }
    private void initComponents() {

        lbseguridad = new JLabel();
        lbayuda = new JLabel();
        lbayuda1 = new JLabel();
        lbseguridad2 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();
        jLabel17 = new JLabel();
        jLabel18 = new JLabel();
        jLabel1 = new JLabel();

        // Closing the menu with the window's close button ends the program. abrir's dispose() is
        // not a close request, so it leaves the newly opened window running.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // Equal minimum and preferred sizes plus setResizable(false) keep pack() at exactly
        // 1267x650. The 1270-wide background is clipped at the edge.
        setMinimumSize(new Dimension(1267, 650));
        setPreferredSize(new Dimension(1267, 650));
        setResizable(false);
        // With no layout manager, every component needs explicit setBounds or it stays at zero
        // size and is not shown.
        getContentPane().setLayout(null);

        // Tile images load from absolute disk paths. A missing file yields an empty icon instead
        // of an exception, leaving a bordered blank tile.
        lbseguridad.setIcon(new ImageIcon("C:\\VISITANTES\\Visitantes\\src\\imagenes\\SEGURIDAD.jpg")); // NOI18N
        lbseguridad.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        lbseguridad.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                lbseguridadMouseClicked(evt);
            }
        });
        getContentPane().add(lbseguridad);
        // Top-row tiles span y 117 to 297 and captions sit at 308. Bottom-row tiles span 360 to
        // 540 with captions at 550. Moving a tile means moving its caption too.
        lbseguridad.setBounds(121, 117, 202, 180);

        // The help tile is the bottom-right one, 200x181, unlike the 202x180 of the other tiles.
        lbayuda.setIcon(new ImageIcon("C:\\VISITANTES\\Visitantes\\src\\imagenes\\AYUDA.jpg")); // NOI18N
        lbayuda.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        lbayuda.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                lbayudaMouseClicked(evt);
            }
        });
        getContentPane().add(lbayuda);
        lbayuda.setBounds(950, 360, 200, 181);

        // Font style 0 is Font.PLAIN. Captions use plain 14-point text centred across a 200-pixel
        // width matching their tile.
        lbayuda1.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        lbayuda1.setHorizontalAlignment(SwingConstants.CENTER);
        lbayuda1.setText("AYUDA");
        lbayuda1.setHorizontalTextPosition(SwingConstants.CENTER);
        getContentPane().add(lbayuda1);
        // This caption takes the help tile's x of 950 and sits at the bottom-row caption height of
        // 550.
        lbayuda1.setBounds(950, 550, 200, 19);

        lbseguridad2.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        lbseguridad2.setHorizontalAlignment(SwingConstants.CENTER);
        lbseguridad2.setText("SEGURIDAD");
        getContentPane().add(lbseguridad2);
        // Caption x and width match the security tile at x 121, 202 wide, so the text centres
        // under it.
        lbseguridad2.setBounds(121, 308, 202, 19);

        jLabel4.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4.setText("CAPTURA");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(399, 308, 200, 19);

        // jLabel5 is the capture tile. It opens Capu_1 when vercaptura is "1".
        jLabel5.setIcon(new ImageIcon("C:\\VISITANTES\\Visitantes\\src\\imagenes\\CAPTURA.jpg")); // NOI18N
        jLabel5.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jLabel5.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel5MouseClicked(evt);
            }
        });
        getContentPane().add(jLabel5);
        // Top-row tiles sit at x 121, 399, 674 and 947, roughly 275 pixels apart.
        jLabel5.setBounds(399, 117, 202, 180);

        jLabel6.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel6.setText("CAT\u00c1LOGOS");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(674, 308, 200, 19);

        // jLabel7 opens submenu without any permission check.
        jLabel7.setIcon(new ImageIcon("C:\\VISITANTES\\Visitantes\\src\\imagenes\\CATALOGOS.jpg")); // NOI18N
        jLabel7.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jLabel7.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel7MouseClicked(evt);
            }
        });
        getContentPane().add(jLabel7);
        jLabel7.setBounds(674, 117, 202, 180);

        jLabel8.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jLabel8.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel8.setText("AUTORIZADOR");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(947, 308, 200, 19);

        // jLabel9 opens Sesion2, also without a permission check.
        jLabel9.setIcon(new ImageIcon("C:\\VISITANTES\\Visitantes\\src\\imagenes\\autorizador.jpg")); // NOI18N
        jLabel9.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jLabel9.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel9MouseClicked(evt);
            }
        });
        getContentPane().add(jLabel9);
        jLabel9.setBounds(947, 117, 202, 180);

        jLabel10.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jLabel10.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel10.setText("OPERACIONES INTERNAS");
        getContentPane().add(jLabel10);
        jLabel10.setBounds(120, 550, 200, 19);

        // jLabel11 opens Cap_transportes_ext with no permission check.
        jLabel11.setIcon(new ImageIcon("C:\\VISITANTES\\Visitantes\\src\\imagenes\\OPERACIONES.jpg")); // NOI18N
        jLabel11.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jLabel11.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel11MouseClicked(evt);
            }
        });
        getContentPane().add(jLabel11);
        // Bottom-row tiles start at x 120, 400, 670 and 950, close to but not aligned with the top
        // row.
        jLabel11.setBounds(120, 360, 202, 180);

        jLabel12.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jLabel12.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel12.setText("HOJAS DE REPORTE");
        getContentPane().add(jLabel12);
        jLabel12.setBounds(400, 550, 200, 19);

        // jLabel13 is the report-sheets tile and opens Consul_Visitas.
        jLabel13.setIcon(new ImageIcon("C:\\VISITANTES\\Visitantes\\src\\imagenes\\hoja de reportes.jpg")); // NOI18N
        jLabel13.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jLabel13.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel13MouseClicked(evt);
            }
        });
        getContentPane().add(jLabel13);
        jLabel13.setBounds(400, 360, 202, 180);

        jLabel14.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        jLabel14.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel14.setText("ESTADISTICAS");
        getContentPane().add(jLabel14);
        jLabel14.setBounds(670, 550, 200, 19);

        jLabel15.setIcon(new ImageIcon("C:\\VISITANTES\\Visitantes\\src\\imagenes\\graficos.jpg")); // NOI18N
        jLabel15.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jLabel15.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel15MouseClicked(evt);
            }
        });
        getContentPane().add(jLabel15);
        jLabel15.setBounds(670, 360, 202, 180);

        // Style 3 is Font.BOLD | Font.ITALIC. Together with the blue foreground, this makes the
        // label read as a link, and clicking it opens the browser.
        jLabel16.setFont(new Font("Century Gothic", 3, 14)); // NOI18N
        jLabel16.setForeground(new Color(51, 51, 255));
        jLabel16.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel16.setText("www.desarrollador.example");
        jLabel16.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel16MouseClicked(evt);
            }
        });
        getContentPane().add(jLabel16);
        // The label spans x 1060 to 1230 at y 590, below the help caption and inside the 1267-wide
        // frame.
        jLabel16.setBounds(1060, 590, 170, 20);

        // The logo fills the top-left 100x100 corner, above the first tile row at y 117.
        jLabel17.setIcon(new ImageIcon("C:\\VISITANTES\\Visitantes\\src\\imagenes\\logovisitantes.png")); // NOI18N
        getContentPane().add(jLabel17);
        jLabel17.setBounds(10, 11, 100, 100);

        // Style 1 is Font.BOLD.
        jLabel18.setFont(new Font("Century Gothic", 1, 24)); // NOI18N
        jLabel18.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel18.setText("M E N U       P R I N C I P A L");
        getContentPane().add(jLabel18);
        // The 560-wide title starting at x 340 is centred at 620, near the middle (about 633) of
        // the 1267-wide window.
        jLabel18.setBounds(340, 40, 560, 30);

        // The background is added last because Swing paints children added earlier on top. Added
        // earlier, it would cover every tile.
        jLabel1.setIcon(new ImageIcon("C:\\VISITANTES\\Visitantes\\src\\imagenes\\fondoV.jpg")); // NOI18N
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, 0, 1270, 650);

        pack();
        // Centring runs after pack() so it uses the final frame size.
        setLocationRelativeTo(null);
    }

    // Los permisos se leen al pulsar: el acceso crea el menu antes de cargarlos.
    static boolean permiso(String ver) {
        // "1".equals(ver) also handles null. A permission never loaded is denied with the dialog
        // instead of throwing.
        if ("1".equals(ver)) return true;
        JOptionPane.showMessageDialog(null, "No cuenta con los permisos para realizar esta accion");
        return false;
    }

    /**
     * The caller builds the target window before this runs, and it is shown before the menu is
     * disposed, so a frame is on screen throughout the switch.
     */
    private void abrir(JFrame win) {
        win.setVisible(true);
        dispose();
    }

    private void lbseguridadMouseClicked(MouseEvent evt) {
        // Parametros is gated by verusuario, the Usuarios catalogue permission.
        if (permiso(Sesion.verusuario)) abrir(new Parametros());
    }

    private void jLabel5MouseClicked(MouseEvent evt) {
        if (permiso(Sesion.vercaptura)) abrir(new Capu_1());
    }

    private void jLabel7MouseClicked(MouseEvent evt) {
        abrir(new submenu());
    }

    private void jLabel9MouseClicked(MouseEvent evt) {
        abrir(new Sesion2());
    }

    private void jLabel11MouseClicked(MouseEvent evt) {
        abrir(new Cap_transportes_ext());
    }

    private void jLabel13MouseClicked(MouseEvent evt) {
        if (permiso(Sesion.verreportes)) abrir(new Consul_Visitas());
    }

    private void jLabel15MouseClicked(MouseEvent evt) {
        // Graficas shares the verreportes permission with the report tile.
        if (permiso(Sesion.verreportes)) abrir(new Graficas());
    }

    private void lbayudaMouseClicked(MouseEvent evt) {
        // permiso has already shown the refusal dialog, so this only returns.
        if (!permiso(Sesion.verayuda)) return;
        try {
            // A missing PDF throws IllegalArgumentException, and a file with no associated program
            // throws IOException. Both show the same not-found dialog.
            Desktop.getDesktop().open(new File("C:/VISITANTES/MANUAL VISITANTES.pdf"));
        } catch (IOException | IllegalArgumentException ex) {
            JOptionPane.showMessageDialog(null, "No se encontro el documento",
                "ERROR", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void jLabel16MouseClicked(MouseEvent evt) {
        
       // exec(String) splits the command on whitespace, so the address must contain no spaces to
       // arrive as one argument.
       String direccion = "http://www.desarrollador.example/";
       
       try
       {
           // Opens the address in the default browser through Windows' rundll32. Any launch error
           // is shown in a dialog.
           Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + direccion);

       } catch (Exception err)
       {
           // The dialog shows the exception's toString, that is its class name and message.
           JOptionPane.showMessageDialog(null, "Error: " + err);
       }
    }


    /**
     * Nimbus is applied if installed. Look-and-feel errors are logged and the menu still opens on
     * the event dispatch thread.
     */
    public static void main(String args[]) {
        try {
            // The look and feel is matched by display name. If no entry is called "Nimbus", the
            // loop ends and the default stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(MenuPrincipal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(MenuPrincipal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(MenuPrincipal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(MenuPrincipal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        // invokeLater returns at once. The look and feel is already set by the time the frame is
        // built, so its components pick it up.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                new MenuPrincipal().setVisible(true);
            }
        });
    } 
    /**
     * jLabel5, 7, 9, 11, 13 and 15 are the clickable tiles, and jLabel4, 6, 8, 10, 12 and 14 their
     * captions in the same order. jLabel1 is the background, jLabel16 the link, jLabel17 the logo
     * and jLabel18 the title.
     */
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JLabel lbayuda;
    private JLabel lbayuda1;
    private JLabel lbseguridad;
    private JLabel lbseguridad2;

   
}
