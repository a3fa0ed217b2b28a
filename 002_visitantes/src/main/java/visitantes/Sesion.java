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

public class Sesion extends javax.swing.JFrame{
    
    MySqlConexion my = new MySqlConexion();
    String consulta = null;
    boolean excepcion = false;
    public static String tipo = null;
    public static String usuario = null;
    public static String nombre = null;
    public static String contra = null;
    public static String liceci;
    public static String licenf;
    public static String licer;
    static String server; 
    
    //Permisos de accesos, CRUD
    public static int visualizar;
    public static int agregar;
    public static int actualizar;
    public static int borrar; 
        
    String sql = null;
    Calendar lico = GregorianCalendar.getInstance();
    
    public static String verusuario = null;
    public static String vercaptura = null;
    public static String verempresas = null;
    public static String verdepartamentos = null;
    public static String verempleados = null;
    public static String verproveedores = null;
    public static String verreportes = null;
    public static String verayuda;
    
    public Sesion() {
        
        super("Control de Visitantes");
                
        try {
                       
            BufferedReader bf = new BufferedReader(new FileReader("C:\\VISITANTES\\complementos\\ip.txt"));
            String sCadena;
            
            // Cada línea del archivo es la IP del servidor MySQL
            while ((sCadena = bf.readLine())!=null) {
                System.out.println(sCadena);
                String ip = sCadena;
                my.ConectarMySql("root", "<DB_PASSWORD>","db_visitantes",ip);
            }            
        } catch (Exception ex) {            
            JOptionPane.showMessageDialog(null, "Error de conexion"+ex);
        }
        
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
        setIconImage(icon);
        
        String logos = "C:\\VISITANTES\\VisitantesDemo\\src\\imagenes\\Entrada.png";
        String logos1 = "C:\\VISITANTES\\VisitantesDemo\\src\\imagenes\\Icono_Login.jpg";
        String logos2 = "C:\\VISITANTES\\VisitantesDemo\\src\\imagenes\\Icono_Password.jpg";
        
        initComponents();        
        
        ImageIcon img2 = new ImageIcon(logos);
        jLabel1.setIcon(new ImageIcon(img2.getImage().getScaledInstance(547, 442, Image.SCALE_DEFAULT)));
        
        Toolkit toolkit1 = Toolkit.getDefaultToolkit();
        Image image1 = toolkit1.getImage(logos1);
        Image scaledImage1 = image1.getScaledInstance(30, 30, Image.SCALE_DEFAULT); // Cambia ancho y alto aquí

        // Convertir la imagen redimensionada a ImageIcon para mostrarla en el JLabel
        ImageIcon icono1 = new ImageIcon(scaledImage1);
        lblogin.setIcon(icono1);        
        
        Toolkit toolkit2 = Toolkit.getDefaultToolkit();
        Image image2 = toolkit2.getImage(logos2);
        Image scaledImage2 = image2.getScaledInstance(30, 30, Image.SCALE_DEFAULT); // Cambia ancho y alto aquí

        // Convertir la imagen redimensionada a ImageIcon para mostrarla en el JLabel
        ImageIcon icono2 = new ImageIcon(scaledImage2);
        lbcandado.setIcon(icono2); 
        
    }
    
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
        setMinimumSize(new Dimension(550, 460));
        setResizable(false);
        getContentPane().setLayout(null);

        getContentPane().add(lblogin);
        lblogin.setBounds(30, 330, 30, 40);

        getContentPane().add(lbcandado);
        lbcandado.setBounds(30, 370, 30, 40);

        tfusuario.setFont(new Font("Century Gothic", 0, 14));
        tfusuario.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                tfusuarioKeyTyped(evt);
            }
        });
        getContentPane().add(tfusuario);
        tfusuario.setBounds(60, 340, 138, 25);

        tfpass.setFont(new Font("Century Gothic", 0, 14));
        tfpass.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                tfpassKeyTyped(evt);
            }
        });
        getContentPane().add(tfpass);
        tfpass.setBounds(60, 380, 138, 25);

        btnlogin.setFont(new Font("Century Gothic", 0, 14));
        btnlogin.setText("INICIAR");
        btnlogin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnloginActionPerformed(evt);
            }
        });
        getContentPane().add(btnlogin);
        btnlogin.setBounds(330, 330, 120, 37);

        jLabel1.setIcon(new ImageIcon(getClass().getResource("/imagenes/ENTRADA.jpg"))); 
        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, -10, 560, 460);

        jLabel2.setIcon(new ImageIcon(getClass().getResource("/imagenes/Logo Peque\u00f1o.jpg"))); 
        jLabel2.setText("jLabel2");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(70, 40, 390, 80);  

        pack();
        setLocationRelativeTo(null);
        
    }                       

    private void btnloginActionPerformed(ActionEvent evt)                                         
    {                                             
     // Login al sistema.
        String usu = tfusuario.getText();
        String pas = tfpass.getText();
        System.out.println(lico);
        
        if(verificarUsuario(usu, pas))
        {
            new MenuPrincipal().setVisible(true);
            dispose();
            tfusuario.setText("");
            tfpass.setText("");       
            accesos();   
            try{
                my.Conexion.close();
            }
            catch(SQLException ex)
            {
                Logger.getLogger(Sesion.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        else
        {
            JOptionPane.showMessageDialog(this, "Usuario y/o contrase\u00f1a incorrectas", "Login",
            JOptionPane.ERROR_MESSAGE);
            tfusuario.setText("");
            tfpass.setText("");
            tfusuario.requestFocus();
        }
    }                                            

    private void tfusuarioKeyTyped(KeyEvent evt)                                   
    {                                       
        char cTeclapresionada = evt.getKeyChar();
        if(cTeclapresionada=='\n')
        {
            btnlogin.doClick();
        }
    }                                      

    private void tfpassKeyTyped(KeyEvent evt)                                
    {                                       
        char cTeclapresionada = evt.getKeyChar();
        if(cTeclapresionada=='\n')
        {
            btnlogin.doClick();
        }
    }                                      

    public boolean verificarUsuario(String usu, String pas)
    {
        boolean existe = false;
        usuario = usu;
        consulta = "select usuario,password,tipo from usuarios where usuario=? and password=? and status=1";
        try {
            PreparedStatement ps = my.conexion.getConnection().prepareStatement(consulta);
            ps.setString(1, usu);
            ps.setString(2, pas);
            my.rs=ps.executeQuery();
        
            while(my.rs.next())
            {
                existe = true;
                nombre = my.rs.getString(1);// 1 representa al usuario
                contra = my.rs.getString(2);// 2 representa al password
                tipo = my.rs.getString(3);// 3 representa al tipo de usuario
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex);           
        }
        return (existe);
    }

    public void accesos(){
        
        sql = "select ver from permisos where catalogo='Usuarios' and id_usuario=(select id_usuario from usuarios where usuario=?)";
        try {
            PreparedStatement ps = my.conexion.getConnection().prepareStatement(sql);
            ps.setString(1, nombre);
            my.rs = ps.executeQuery();
            while(my.rs.next()){
                verusuario = my.rs.getString(1);
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
        
        sql = "select ver from permisos where catalogo='Captura de visitas' and id_usuario=(select id_usuario from usuarios where usuario=?)";
        try {
            PreparedStatement ps = my.conexion.getConnection().prepareStatement(sql);
            ps.setString(1, nombre);
            my.rs = ps.executeQuery();
            while(my.rs.next()){
                vercaptura = my.rs.getString(1);
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
        
        sql = "select ver from permisos where catalogo='Cat\u00e1logo de Empresas' and id_usuario=(select id_usuario from usuarios where usuario=?)";
        try {
            PreparedStatement ps = my.conexion.getConnection().prepareStatement(sql);
            ps.setString(1, nombre);
            my.rs = ps.executeQuery();
            while(my.rs.next()){
                verempresas = my.rs.getString(1);
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
        
        sql = "select ver from permisos where catalogo='Cat\u00e1logo de Departamentos' and id_usuario=(select id_usuario from usuarios where usuario=?)";
        try {
            PreparedStatement ps = my.conexion.getConnection().prepareStatement(sql);
            ps.setString(1, nombre);
            my.rs = ps.executeQuery();
            while(my.rs.next()){
                verdepartamentos = my.rs.getString(1);
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
        
        sql = "select ver from permisos where catalogo='Cat\u00e1logo de Empleados' and id_usuario=(select id_usuario from usuarios where usuario=?)";
        try {
            PreparedStatement ps = my.conexion.getConnection().prepareStatement(sql);
            ps.setString(1, nombre);
            my.rs = ps.executeQuery();
            while(my.rs.next()){
                verempleados = my.rs.getString(1);
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
        
        sql = "select ver from permisos where catalogo='Cat\u00e1logo de Proveedores' and id_usuario=(select id_usuario from usuarios where usuario=?)";
        try {
            PreparedStatement ps = my.conexion.getConnection().prepareStatement(sql);
            ps.setString(1, nombre);
            my.rs = ps.executeQuery();
            while(my.rs.next()){
                verproveedores = my.rs.getString(1);
            }
        } catch (Exception ex) {
            System.out.println(ex);
        } 
        
        sql = "select ver from permisos where catalogo='Reportes' and id_usuario=(select id_usuario from usuarios where usuario=?)";
        try {
            PreparedStatement ps = my.conexion.getConnection().prepareStatement(sql);
            ps.setString(1, nombre);
            my.rs = ps.executeQuery();
            while(my.rs.next()){
                verreportes = my.rs.getString(1);
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
        
        sql = "select ver from permisos where catalogo='Ayuda' and id_usuario=(select id_usuario from usuarios where usuario=?)";
        try {
            PreparedStatement ps = my.conexion.getConnection().prepareStatement(sql);
            ps.setString(1, nombre);
            my.rs = ps.executeQuery();
            while(my.rs.next()){
                verayuda = my.rs.getString(1);
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    
    public static void main(String args[]) {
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

    private JButton btnlogin;
    private JLabel jLabel1;    
    private JLabel jLabel2;    
    private JLabel lbcandado;
    private JLabel lblogin;    
    private JPasswordField tfpass;
    private JTextField tfusuario;    
         
}
