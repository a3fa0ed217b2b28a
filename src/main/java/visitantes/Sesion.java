/*
 * Login window that opens the database connection on construction and checks typed credentials
 * against the usuarios table. On success it opens MenuPrincipal and loads the user's per-module
 * permissions into static fields. Those statics (usuario, nombre, tipo and the ver strings) are
 * the state that other windows read after this frame is disposed. accesos needs verificarUsuario
 * to have set nombre first, and the connection is closed only after both have run. Enter in either
 * field takes the same path as the button.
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
import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;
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

public class Sesion extends JFrame {

    /**
     * Per-window connection holder. The constructor sets its Conexion, verificarUsuario and
     * accesos use it, and it is closed after a successful login.
     */
    MySqlConexion my=new MySqlConexion();
    String  consulta = null;
    boolean excepcion = false;
    /**
     * These are static so they outlive this window. usuario is the name as typed, nombre the
     * usuario column returned by the login query, contra the password column and tipo the tipo
     * column.
     */
    public static String tipo=null, usuario=null, nombre=null, contra=null,liceci,licenf,licer;
    static String server;
    //Permisos de accesos, CRUD
    public static int visualizar,agregar,actualizar,borrar;
    /**
     * Reassigned before each of the permission queries in accesos.
     */
    String sql=null;
    /**
     * Taken when the form is built. The login button prints it to the console.
     */
    Calendar lico = GregorianCalendar.getInstance();
    /**
     * Each holds, as text, the ver column of permisos for one catalogue. They stay null until
     * accesos runs, and MenuPrincipal grants access only when the value is "1".
     */
    public static String verusuario=null,vercaptura=null,verempresas=null,verdepartamentos=null,verempleados=null,verproveedores=null,verreportes=null,verayuda;
    private JButton btnlogin;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel lbcandado;
    private JLabel lblogin;
    private JPasswordField tfpass;
    private JTextField tfusuario;
    
    public Sesion() {
        super("Control de Visitantes");
        // Each line of ip.txt is tried as a host in turn. A failed attempt leaves the connection
        // field unchanged, so the connection kept is from the last line that connected.
        try {
            BufferedReader bf=new BufferedReader(new FileReader("C:\\VISITANTES\\complementos\\ip.txt"));
            String sCadena; 
            // Cada línea del archivo es la IP del servidor MySQL
            while ((sCadena=bf.readLine())!=null) { 
                System.out.println(sCadena);
                String ip=sCadena;
                my.ConectarMySql("db_visitantes", ip);

            }
            bf.close();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error de conexion"+ex);
        }
        
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));  
        setIconImage(icon);
        
        // These disk images are scaled below and replace the icons that initComponents sets from
        // other paths.
        String logos="C:\\VISITANTES\\VisitantesDemo\\src\\imagenes\\Enter.jpg";
        String logos1="C:\\VISITANTES\\VisitantesDemo\\src\\imagenes\\Icono_Login.jpg";
        String logos2="C:\\VISITANTES\\VisitantesDemo\\src\\imagenes\\Icono_Password.jpg";;

        initComponents();
        
        // This must run after initComponents, because the labels are only created there and are
        // null before it. The background is scaled to 547x442, close to the 560x460 bounds it was
        // given.
        ImageIcon img2=new ImageIcon(logos);
        jLabel1.setIcon(new ImageIcon(img2.getImage().getScaledInstance(547, 442, Image.SCALE_DEFAULT)));
        
        Toolkit t1 = Toolkit.getDefaultToolkit();
        Image i1 = t1.getImage(logos1);
        // The login and password icons are scaled to 30x30 to fit their 30x40 labels.
        Image i1m = i1.getScaledInstance(30, 30, Image.SCALE_DEFAULT);
        ImageIcon icono1 = new ImageIcon(i1m);
        lblogin.setIcon(icono1);
        
        Toolkit t2 = Toolkit.getDefaultToolkit();
        Image i2 = t2.getImage(logos2);
        Image i2m = i2.getScaledInstance(30, 30, Image.SCALE_DEFAULT);
        ImageIcon icono2 = new ImageIcon(i2m);
        lbcandado.setIcon(icono2);
        
    }

    @SuppressWarnings("unchecked")             
    private void initComponents() {
        lblogin = new JLabel();
        lbcandado = new JLabel();
        tfusuario = new JTextField();
        tfpass = new JPasswordField();
        btnlogin = new JButton();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Control de visitantes");
        // The window is fixed in size because every component below is placed with absolute
        // bounds.
        setMinimumSize(new Dimension(550, 460));
        setResizable(false);
        getContentPane().setLayout(null);

        lblogin.setIcon(new ImageIcon("C:\\VISITANTES\\Visitantes\\src\\imagenes\\usuarioicono.jpg")); // NOI18N
        getContentPane().add(lblogin);
        lblogin.setBounds(30, 260, 30, 40);

        lbcandado.setIcon(new ImageIcon("C:\\VISITANTES\\Visitantes\\src\\imagenes\\candadito.jpg")); // NOI18N
        getContentPane().add(lbcandado);
        lbcandado.setBounds(30, 300, 30, 40);

        tfusuario.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        // keyTyped is used because typed events carry the Enter character that the handler tests.
        tfusuario.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                tfusuarioKeyTyped(evt);
            }
        });
        getContentPane().add(tfusuario);
        tfusuario.setBounds(60, 270, 138, 25);

        tfpass.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        tfpass.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                tfpassKeyTyped(evt);
            }
        });
        getContentPane().add(tfpass);
        tfpass.setBounds(60, 310, 138, 25);

        btnlogin.setFont(new Font("Century Gothic", 0, 14)); // NOI18N
        btnlogin.setText("INICIAR");
        btnlogin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnloginActionPerformed(evt);
            }
        });
        getContentPane().add(btnlogin);
        btnlogin.setBounds(60, 380, 120, 37);

        // The background is added after the login controls, so Swing paints it beneath them. Its y
        // of -10 shifts it 10 pixels up.
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/imagenes/ENTRADA.jpg"))); // NOI18N
        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, -10, 560, 460);

        jLabel2.setIcon(new ImageIcon(getClass().getResource("/imagenes/Logo Pequeño.jpg"))); // NOI18N
        jLabel2.setText("jLabel2");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(70, 40, 390, 80);

        pack();
        setLocationRelativeTo(null);
    }

    private void btnloginActionPerformed(ActionEvent evt) {                                         
        // Login al sistema.
        String usu=tfusuario.getText();
        // JPasswordField.getText returns the password as a String, the form verificarUsuario
        // takes.
        String pas=tfpass.getText();
        System.out.println(lico);
        if(verificarUsuario(usu, pas)==true){
                 
            // The menu is shown before this handler loads the permissions. The handler runs on the
            // event dispatch thread, so no tile click can be handled until accesos has finished.
            new MenuPrincipal().setVisible(true);
            this.dispose();
            tfusuario.setText("");
            tfpass.setText("");
            // accesos must run before the close below, since every permission query goes through
            // my.Conexion.
            accesos();
            try {
                my.Conexion.close();
            } catch (SQLException ex) {
                Logger.getLogger(Sesion.class.getName()).log(Level.SEVERE, null, ex);
            }
        }else{
            JOptionPane.showMessageDialog(this,"Usuario y/o contraseña incorrectas","Login",JOptionPane.ERROR_MESSAGE);
            tfusuario.setText("");
            tfpass.setText("");
            tfusuario.requestFocus();
        }
    }                                        

    private void tfusuarioKeyTyped(KeyEvent evt) {                                   
        char cTeclapresionada=evt.getKeyChar();
        // Enter arrives in keyTyped as '\n', whose value 10 equals KeyEvent.VK_ENTER, so the
        // comparison matches. doClick then runs btnloginActionPerformed just as a button press
        // would.
        if(cTeclapresionada==KeyEvent.VK_ENTER) btnlogin.doClick();
    }                                  

    private void tfpassKeyTyped(KeyEvent evt) { 
        char cTeclapresionada=evt.getKeyChar();
        // Same Enter handling as the user field, so the form submits from either box.
        if(cTeclapresionada==KeyEvent.VK_ENTER) btnlogin.doClick();
    }                                  
       
    public boolean verificarUsuario(String usu, String pas){
        boolean existe=false;
        // usuario is overwritten with the typed name before the query runs, even when the login
        // fails.
        usuario=usu;
        // Both values are bound as parameters and only rows with status=1 count, so a user with
        // any other status is rejected as if the password were wrong.
        consulta="select usuario,password,tipo from usuarios where usuario=? and password=? and status=1";
        try{
            PreparedStatement ps=my.Conexion.prepareStatement(consulta);
            ps.setString(1, usu);
            ps.setString(2, pas);
            my.rs=ps.executeQuery();
            // If several rows match, existe is true and the fields end with the last row's values.
            // With no rows, they keep their previous values.
            while(my.rs.next()){
                existe=true;
                nombre=my.rs.getString(1);
                contra=my.rs.getString(2);
                tipo=my.rs.getString(3);
            }
            }catch(Exception ex){
                JOptionPane.showMessageDialog(this, ex);
            }
        return existe;
    }
    
    //Permisos
    public void accesos(){
        
        // Each query finds the user by nombre, which verificarUsuario set from the usuario column,
        // so accesos must follow a successful verificarUsuario.
        sql="select ver from permisos where catalogo='Usuarios' and id_usuario=(select id_usuario from usuarios where usuario=?)";  
            try{
                PreparedStatement ps=my.Conexion.prepareStatement(sql);
                ps.setString(1, nombre);
                my.rs=ps.executeQuery();
                // If the user has no row for a catalogue, the loop never runs and the field keeps
                // its earlier value. With several rows, the last one wins.
                while(my.rs.next()){
                    verusuario=my.rs.getString(1);
                }
            }catch(Exception ex){
                System.out.println(ex);
            }
         sql="select ver from permisos where catalogo='Captura de visitas' and id_usuario=(select id_usuario from usuarios where usuario=?)";  
            try{
                PreparedStatement ps=my.Conexion.prepareStatement(sql);
                ps.setString(1, nombre);
                my.rs=ps.executeQuery();
                while(my.rs.next()){
                    vercaptura=my.rs.getString(1);
                }
            }catch(Exception ex){
                System.out.println(ex);
            }
         // Catalogue names are compared exactly, accents included, so they must match the
         // permisos.catalogo values character for character.
         sql="select ver from permisos where catalogo='Catálogo de Empresas' and id_usuario=(select id_usuario from usuarios where usuario=?)";  
            try{
                PreparedStatement ps=my.Conexion.prepareStatement(sql);
                ps.setString(1, nombre);
                my.rs=ps.executeQuery();
                while(my.rs.next()){
                    verempresas=my.rs.getString(1);
                }
            }catch(Exception ex){
                System.out.println(ex);
            }
         sql="select ver from permisos where catalogo='Catálogo de Departamentos' and id_usuario=(select id_usuario from usuarios where usuario=?)";  
            try{
                PreparedStatement ps=my.Conexion.prepareStatement(sql);
                ps.setString(1, nombre);
                my.rs=ps.executeQuery();
                while(my.rs.next()){
                    verdepartamentos=my.rs.getString(1);
                }
            }catch(Exception ex){
                System.out.println(ex);
            }
        sql="select ver from permisos where catalogo='Catálogo de Empleados' and id_usuario=(select id_usuario from usuarios where usuario=?)";  
            try{
                PreparedStatement ps=my.Conexion.prepareStatement(sql);
                ps.setString(1, nombre);
                my.rs=ps.executeQuery();
                while(my.rs.next()){
                    verempleados=my.rs.getString(1);
                }
            }catch(Exception ex){
                System.out.println(ex);
            }
        sql="select ver from permisos where catalogo='Catálogo de Proveedores' and id_usuario=(select id_usuario from usuarios where usuario=?)";  
            try{
                PreparedStatement ps=my.Conexion.prepareStatement(sql);
                ps.setString(1, nombre);
                my.rs=ps.executeQuery();
                while(my.rs.next()){
                    verproveedores=my.rs.getString(1);
                }
            }catch(Exception ex){
                System.out.println(ex);
            }
        // verreportes gates both the reports and the statistics tiles in MenuPrincipal.
        sql="select ver from permisos where catalogo='Reportes' and id_usuario=(select id_usuario from usuarios where usuario=?)";  
            try{
                PreparedStatement ps=my.Conexion.prepareStatement(sql);
                ps.setString(1, nombre);
                my.rs=ps.executeQuery();
                while(my.rs.next()){
                    verreportes=my.rs.getString(1);
                }
            }catch(Exception ex){
                System.out.println(ex);
            }
        // verayuda guards the help tile in MenuPrincipal.
        sql="select ver from permisos where catalogo='Ayuda' and id_usuario=(select id_usuario from usuarios where usuario=?)";  
            try{
                PreparedStatement ps=my.Conexion.prepareStatement(sql);
                ps.setString(1, nombre);
                my.rs=ps.executeQuery();
                while(my.rs.next()){
                    verayuda=my.rs.getString(1);
                }
            }catch(Exception ex){
                System.out.println(ex);
            }
    }
    
    /**
     * Starts the program at the login form. The look and feel is chosen first so the form is built
     * with it.
     */
    public static void main(String[] args) {
    // Set the Nimbus look and feel
    /* If Nimbus is not available, stay with the default look and feel. */
    try {
        for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
            if ("Nimbus".equals(info.getName())) {
                UIManager.setLookAndFeel(info.getClassName());
                break;
            }
        }
    } catch (ClassNotFoundException ex) {
        Logger.getLogger(Sesion.class.getName()).log(Level.SEVERE, null, ex);
    } catch (InstantiationException ex) {
        Logger.getLogger(Sesion.class.getName()).log(Level.SEVERE, null, ex);
    } catch (IllegalAccessException ex) {
        Logger.getLogger(Sesion.class.getName()).log(Level.SEVERE, null, ex);
    } catch (UnsupportedLookAndFeelException ex) {
        Logger.getLogger(Sesion.class.getName()).log(Level.SEVERE, null, ex);
    }

    /* Create and display the form */
    EventQueue.invokeLater(new Runnable() {
        public void run() {           
            new Sesion().setVisible(true);
        }
    });
    }

}
