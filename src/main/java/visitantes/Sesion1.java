/*
 * Shows the login window of the visitor-control application and checks the typed name and password
 * against the usuarios table. On a match it compares today's date with a date stored in the
 * captura table, then either opens MenuPrincipal or reports that the licence has expired. The
 * constructor connects my using server addresses read from a text file, and every later query goes
 * through that shared my object and its rs field. A successful verificarUsuario fills the static
 * nombre, contra and tipo fields and copies them into Sesion. accesos then loads one ver
 * permission per catalogue into static fields that other windows can read; verificarUsuario must
 * run first because accesos binds nombre.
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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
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

public class Sesion1 extends JFrame {

    /**
     * One connection holder is shared by every query in the class. Each query overwrites its rs
     * field, so a result must be fully read before the next query runs.
     */
    MySqlConexion my = new MySqlConexion();
    String consulta = null;
    boolean excepcion = false; 
   
    /**
     * These are static so other windows can read the logged-in user's data after this frame is
     * disposed. They stay null until verificarUsuario finds a matching row.
     */
    public static String tipo = null;
    public static String usuario = null;
    public static String nombre = null;
    public static String contra = null;
    /**
     * liceci holds the system date as yyyy-MM-dd text and licenf holds the date text read from
     * captura.
     */
    public static String liceci;
    public static String licenf;
    public static String licer;
    static String server;
    public static int visualizar;
    public static int agregar;
    public static int actualizar;
    public static int borrar;
    
    
    String sql = null;
    
    //obtener fecha del sistema
    Calendar lico = GregorianCalendar.getInstance();
    /**
     * accesos fills each of these with the ver column for one catalogue. A field stays null, or
     * keeps its earlier value, when its catalogue has no permission row for the user.
     */
    public static String verusuario=null,vercaptura=null,verempresas=null,verdepartamentos=null,verempleados=null,verproveedores=null,verreportes=null,verayuda;  
    
    public Sesion1() {
        super("Control de Visitantes");
        
        // Each line of the file is taken as a server address and passed to ConectarMySql with
        // database db_visitantes, so every line triggers its own connect call. A missing file or a
        // failed connect only shows a dialog, and the window is still built.
        try {

            BufferedReader bf = new BufferedReader(new FileReader("C:\\VISITANTES\\complementos\\ip.txt"));
            String sCadena;
            
            while ((sCadena = bf.readLine()) != null) {
                System.out.println(sCadena);
               
                String ip=sCadena;
                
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
        lbcandado = new JLabel();
        tfusuario = new JTextField();
        tfpass = new JPasswordField();
        jLabel2 = new JLabel();
        btnlogin = new JButton();
        jLabel1 = new JLabel();

        // Closing this login window ends the whole program.
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setTitle("Control de visitantes");
        setMinimumSize(new Dimension(550, 410));
        setResizable(false);
        // With a null layout every component is placed by setBounds at fixed pixel coordinates,
        // which is why the window is made non-resizable.
        getContentPane().setLayout(null);

        lblogin.setIcon(new ImageIcon("C:\\VISITANTES\\Visitantes\\src\\imagenes\\usuarioicono.jpg")); 
        getContentPane().add(lblogin);
        lblogin.setBounds(47, 197, 30, 30);

        lbcandado.setIcon(new ImageIcon("C:\\VISITANTES\\Visitantes\\src\\imagenes\\candadito.jpg"));
        getContentPane().add(lbcandado);
        lbcandado.setBounds(47, 233, 30, 30);

        tfusuario.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        // Enter typed in either field triggers the login button; see tfusuarioKeyTyped.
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

        jLabel2.setIcon(new ImageIcon(getClass().getResource("/imagenes/Logo Pequeño.jpg"))); 
        jLabel2.setText("jLabel2");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(70, 40, 170, 80);

        btnlogin.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        btnlogin.setText("INICIAR");
        btnlogin.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnloginActionPerformed(evt);
            }
        });
        getContentPane().add(btnlogin);
        btnlogin.setBounds(81, 297, 120, 37);

        // The background is added last. With a null layout, components added earlier sit above
        // later ones in z-order, so the fields and button stay visible over it.
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/imagenes/fondo.jpg"))); 
        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, -10, 560, 460);

        pack();
        // Centres the window on the screen.
        setLocationRelativeTo(null);
    }
    /**
     * Runs when INICIAR is pressed or Enter is typed. Only after valid credentials does it read
     * the stored date and compare it with lico. It then either opens MenuPrincipal and loads
     * permissions, or shows an expiry message and clears the fields. Invalid credentials produce
     * no message from this method.
     */
    private void btnloginActionPerformed(ActionEvent evt) {      
        
        String usu = tfusuario.getText();
        String pas = tfpass.getText();

//obtener fecha del sistema
        System.out.println(lico);
        if (verificarUsuario(usu, pas))
        {
            Date dia1 = null;
            Date dia2 = null;
            SimpleDateFormat formatoDeFecha = new SimpleDateFormat("yyyy-MM-dd");            
            
            // lico was captured when the frame was built, so the date checked is the one at window
            // creation, not at the moment of the click.
            liceci = formatoDeFecha.format(lico.getTime());
           System.out.println(liceci+ "String formato");
            
            //****************************************************
            
        
            
            
            boolean existe = false;
            consulta = "select temporal2 from captura where id_captura='1' and temporal1='A'";
            try {
                my.rs = my.conexion.executeQuery(consulta);
                // Only the last matching row's value remains in licenf. If no row matches on a
                // first login, licenf is still null, the parse below throws, and the catch at the
                // end shows the exception.
                while (my.rs.next()) {
                    existe = true;
                    licenf = my.rs.getString(1);
                    System.out.println(licenf + " String Fecha BD");
                }
               
               // Formatting and then parsing again drops the time of day, so both dates sit at
               // midnight and compare by calendar day only.
               dia1 = formatoDeFecha.parse(liceci);    //cambio de formato a Date
               System.out.println(dia1 +" Date formato fecha 1 sistema");
               dia2 = formatoDeFecha.parse(licenf);
               System.out.println(dia2 +" Date formato fecha 2 sistema");
             
                
                        
              //*****************************************************************************************
                
                if(dia1.before(dia2) || dia1.equals(dia2))
                {       
                    //Fecha de BD - 5 dias 
                         
               Calendar calendar = Calendar.getInstance();
               // dia3 becomes five days before the stored date; Calendar carries the subtraction
               // across month and year boundaries.
               calendar.setTime(dia2); // Configuramos la fecha que se recibe
               calendar.add(Calendar.DAY_OF_YEAR, -5);  // numero de días a añadir, o restar en caso de días<0
               Date dia3 = calendar.getTime(); // Fecha nueva restada
               System.out.println(dia3);
                        
              //****************************************************************************************
              String lic = formatoDeFecha.format(dia3.getTime());
              
              String lic1 = formatoDeFecha.format(dia2.getTime());
              
              liceci = formatoDeFecha.format(dia1.getTime());
              
             
                        
                       // Splitting yyyy-MM-dd text on "-" gives year, month and day strings, so
                       // index 2 holds the day of the month.
                       String[] parts = lic.split("-");
                        String part1 = parts[0];
                        String part2 = parts[1];
                        String part3 = parts[2];
                        
                        
                     String[] parts1 = lic1.split("-");
                        String part_1 = parts1[0];
                        String part_2 = parts1[1];
                        String part_3 = parts1[2];
                        
                        
                       String[] parts2 = liceci.split("-"); 
                        String parts_1 = parts2[0];
                        String parst_2 = parts2[1];
                        String parts_3 = parts2[2];
                        
                        //*****************************************
                        int dias=31;
                        int dias1=30;
                        int dias3=28;
                        
                        int ene=31;
                        int feb=28;
                        int mar=31;
                        int abr=30;
                        int may=31;
                        int jun=30;
                        int jul=31;
                        int ags=31;
                        int sep=30;
                        int oct=31;
                        int nov=30;
                        int dec=31;
                        
                        // tic, toc and db are the day-of-month numbers of dia3, the stored date
                        // and today.
                        int tic=Integer.parseInt(part3);
                        int toc=Integer.parseInt(part_3);
                        int db=Integer.parseInt(parts_3);
                        int restoc=toc-tic;
                        
                        int restoc1 =tic-dias;
                        
                        // Replaces the day-of-month difference with the whole number of days
                        // between today and the stored date. Example: a stored date 3 days ahead
                        // gives 259200000 / 86400000.0 = 3.0, so 3. A 23-hour day across a
                        // daylight-saving change gives 0.958, and rounding still yields 1.
                        restoc=(int)Math.round((dia2.getTime()-dia1.getTime())/86400000.0);
                        
                        
                        
                        
                        
                        // With five or fewer days left, the remaining count is shown as a warning
                        // before the same steps as the branch below. A value of 0 means the
                        // licence ends today.
                        if(restoc <= 5){
                            
                            JOptionPane.showMessageDialog(null,"Te quedan: "+restoc +" dias de licencia, comunicate con tu administrador");
                            	
                          // Opens the main menu, disposes this frame, clears the fields and loads
                          // permissions. accesos runs before the close call because its queries
                          // still need the connection.
                          new MenuPrincipal().setVisible(true);
                          this.dispose(); 
                          tfusuario.setText("");
                          tfpass.setText("");
                          accesos();
                          my.Conexion.close();
                            
                        }
                        else if(restoc > 5){
                            
                        	new MenuPrincipal().setVisible(true);
                            this.dispose(); 
                            tfusuario.setText("");
                            tfpass.setText("");
                            accesos();
                            my.Conexion.close();
                            
                        }
                        	
                 } 
                
                
               else if(dia1.equals(dia2) || dia1.after(dia2)){
                    
                   JOptionPane.showMessageDialog(this, "Su licencia ha expirado \n Favor de comunicarse con su administrador","Licencia", JOptionPane.ERROR_MESSAGE);
                    tfusuario.setText("");
                    tfpass.setText("");
                    tfusuario.requestFocus();
                    
                }
               else {
                    new MenuPrincipal().setVisible(true);
                    this.dispose();
                    tfusuario.setText("");
                    tfpass.setText("");
                    accesos();
                    my.Conexion.close();
               }
               
                
              
            } catch (Exception ex) {
                // A failure in the captura query, in date parsing or while opening the menu ends
                // here and is only shown to the user.
                JOptionPane.showMessageDialog(this, ex);
            }
            
            
        }
        
    }
   
   
    /**
     * keyTyped reports Enter as the character '\n', whose value equals VK_ENTER, so the comparison
     * matches. doClick fires the same action listener as a mouse click.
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
     * Returns true when at least one row with status 1 matches both the name and the password. The
     * values are bound as parameters, so they are never spliced into the SQL text. usuario is set
     * even when the login fails. If the query throws before any row is read, a dialog is shown and
     * false is returned.
     */
    public boolean verificarUsuario(String usu, String pas) {
        //valida usuario
        boolean existe = false;
        usuario = Sesion.usuario = usu;
        consulta = "select usuario,password,tipo from usuarios where usuario=? and password=? and status=1";
        try {
            PreparedStatement ps = my.conexion.getConnection().prepareStatement(consulta);
            ps.setString(1, usu);
            ps.setString(2, pas);
            my.rs = ps.executeQuery();
            while (my.rs.next()) {
                existe = true;
                //almacenando valores en variables globales
                nombre = Sesion.nombre = my.rs.getString(1);
                contra = Sesion.contra = my.rs.getString(2);
                tipo = Sesion.tipo = my.rs.getString(3);

            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex);

        }
        return existe;
    }  
    
   /**
    * Runs eight queries of the same shape, one per catalogue name, each reading ver for the user
    * whose usuario equals nombre. Each query has its own try block, so a failure only prints the
    * exception, leaves that one field unchanged, and lets the rest still run.
    */
   public void accesos(){
           
        	 //MYSQL
            sql="select ver from permisos where catalogo='Usuarios' and id_usuario=(select id_usuario from usuarios where usuario=?)";
		
        	try {
   			PreparedStatement ps = my.conexion.getConnection().prepareStatement(sql);
   			ps.setString(1, nombre);
   			my.rs=ps.executeQuery();
   			
   			while(my.rs.next()){
   				verusuario=Sesion.verusuario=my.rs.getString(1);
   			}
   			
   		} catch (Exception ex) {
   			System.out.println(ex);
   		}
        	
        	//MYSQL
            sql="select ver from permisos where catalogo='Captura de visitas' and id_usuario=(select id_usuario from usuarios where usuario=?)";
		
        	try {
   			PreparedStatement ps = my.conexion.getConnection().prepareStatement(sql);
   			ps.setString(1, nombre);
   			my.rs=ps.executeQuery();
   			
   			while(my.rs.next()){
   				vercaptura=Sesion.vercaptura=my.rs.getString(1);
   				
   			}
   			
   		} catch (Exception ex) {
   			System.out.println(ex);
   		}
        	
        	//MYSQL
            sql="select ver from permisos where catalogo='Catálogo de Empresas' and id_usuario=(select id_usuario from usuarios where usuario=?)";
		
        	try {
   			PreparedStatement ps = my.conexion.getConnection().prepareStatement(sql);
   			ps.setString(1, nombre);
   			my.rs=ps.executeQuery();
   			
   			while(my.rs.next()){
   				verempresas=Sesion.verempresas=my.rs.getString(1);
   				
   			}
   			
   		} catch (Exception ex) {
   			System.out.println(ex);
   		}
        	
        	//MYSQL, consulta por modulo
            sql="select ver from permisos where catalogo='Catálogo de Departamentos' and id_usuario=(select id_usuario from usuarios where usuario=?)";
		
        	try {
   			PreparedStatement ps = my.conexion.getConnection().prepareStatement(sql);
   			ps.setString(1, nombre);
   			my.rs=ps.executeQuery();
   			
   			while(my.rs.next()){
   				verdepartamentos=Sesion.verdepartamentos=my.rs.getString(1);
   				
   			}
   			
   		} catch (Exception ex) {
   			System.out.println(ex);
   		}
        	
        	//MYSQL
        	sql="select ver from permisos where catalogo='Catálogo de Empleados' and id_usuario=(select id_usuario from usuarios where usuario=?)";
 		
   		
		try {
			PreparedStatement ps = my.conexion.getConnection().prepareStatement(sql);
			ps.setString(1, nombre);
			my.rs=ps.executeQuery();
				
   			while(my.rs.next()){
   				verempleados=Sesion.verempleados=my.rs.getString(1);
   				
   			}
   		
		} catch (Exception ex) {
			System.out.println(ex);
		}
			
			
		//MYSQL
		sql="select ver from permisos where catalogo='Catálogo de Proveedores' and id_usuario=(select id_usuario from usuarios where usuario=?)";
			
			
		try {
			PreparedStatement ps = my.conexion.getConnection().prepareStatement(sql);
			ps.setString(1, nombre);
			my.rs=ps.executeQuery();
		
   			while(my.rs.next()){
   				verproveedores=Sesion.verproveedores=my.rs.getString(1);
   			}
				
		} catch (Exception ex) {
			System.out.println(ex);
		}
		
		//MYSQL
		sql="select ver from permisos where catalogo='Reportes' and id_usuario=(select id_usuario from usuarios where usuario=?)";
			
			try {
				PreparedStatement ps = my.conexion.getConnection().prepareStatement(sql);
				ps.setString(1, nombre);
				my.rs=ps.executeQuery();
				while(my.rs.next()){
					verreportes=Sesion.verreportes=my.rs.getString(1);
				}
			} catch(Exception ex){
				System.out.println(ex);
			}
			
		//MYSQL
		sql="select ver from permisos where catalogo='Ayuda' and id_usuario=(select id_usuario from usuarios where usuario=?)";
			
			
		try {
			PreparedStatement ps = my.conexion.getConnection().prepareStatement(sql);
			ps.setString(1, nombre);
			my.rs=ps.executeQuery();
			
			while(my.rs.next()){
				verayuda=Sesion.verayuda=my.rs.getString(1);
			}
				
		} catch (Exception ex) {
			System.out.println(ex);
		}
        	
   }
   
  
    /**
     * Switches to the Nimbus look and feel when it is installed; any failure is logged and the
     * default look is kept. The frame is then created on the event dispatch thread through
     * invokeLater, as Swing requires.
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
            Logger.getLogger(Sesion1.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Sesion1.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Sesion1.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Sesion1.class.getName()).log(Level.SEVERE, null, ex);
        }
 
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Sesion1().setVisible(true);
            }
        });
    }

    // variables de la clase
    private JButton btnlogin;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel lbcandado;
    private JLabel lblogin;
    private JPasswordField tfpass;
    private JTextField tfusuario;

}
