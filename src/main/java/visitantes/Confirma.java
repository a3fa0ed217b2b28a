/*
 * Runs once as a batch job on the db_visitantes MySQL database. The constructor connects, loads
 * captura rows whose tarjeta is '0' into jtlista, marks each with tarjeta 1, mails a visit
 * registration to two addresses per row and ends the JVM. The frame is never shown on that path;
 * its tables and labels only hold row values between reads and writes. The other public methods
 * pair up the same way: a loader fills Tabla1 or jtlista and sets the shared count rw, then a
 * consumer walks rw rows by index.
 */
package visitantes;

import java.awt.Image;
import java.awt.Toolkit;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import mysql.MySqlConexion;

/**
 * Extends JFrame to own the two tables and the labels that the methods use as scratch storage; no
 * component here takes user input, and every value comes from the database or the clock.
 */
public class Confirma extends javax.swing.JFrame {

    /**
     * Connection helper opened by the constructor's first statement. Its Conexion member backs the
     * prepared inserts and updates, while conTemp and the Registro status reads go through its
     * conexion and rs members.
     */
    MySqlConexion my = new MySqlConexion();
    /**
     * Copied from my.Conexion right after ConectarMySql. Verifica, Verifica3, conTemp1, conTemp2
     * and the cita update in Verifica4 run through it, so it is null until the constructor has
     * connected.
     */
    public Connection conect;
    
    /**
     * Row count shared between loaders and consumers. Verifica, Verifica3 and the conTemp methods
     * set it from the table they fill, and envio1, Verifica1, Verifica4 and the Registro methods
     * use it as their loop bound, reading row j-1 for j from 1 to rw. It must not exceed the row
     * count of the table being read: after conTemp loads three rows, rw is 3 and envio1 reads rows
     * 0, 1 and 2.
     */
    int rw;
    /**
     * Only ever assigned 0, by default and in Verifica1, so the seconds value Verifica1 derives
     * from it is 0 for every visit.
     */
    int av;
    /**
     * Status read back from captura by Registro and Registro2. Because it is a field, it keeps the
     * previous value whenever that read finds no row or fails.
     */
    int tip;
    /**
     * Value bound into the most recent status or tarjeta write. Each writer sets it just before
     * binding, so no method depends on the value another one left.
     */
    int estado;
    /**
     * Today's date as yyyy-MM-dd. Each loader refreshes it just before placing it in its query as
     * the lower bound on fecha_hora.
     */
    String fec;
    /**
     * Cells of the Tabla1 row that Verifica1 or Verifica4 is handling, in query order: val1 is
     * id_cita, val2 correo_visitado, val3 status, val4 hora_cita, val5 nombre, val6 correo, val7
     * fecha_hora, val8 cuenta, val9 comentario and val10 direccion. The envio methods read them,
     * so they hold whichever row was copied last.
     */
    String val1,val2,val3,val4,val5,val6,val7,val8,val9,val10;
    /**
     * sql keeps the text of the last query a method built; fecha_si is today's date, set by
     * Verifica1 and Verifica4 before their row loops.
     */
    String sql,hora_e,fecha,hora_v,fecha_si;
    /**
     * The first six hold the two-digit time parts that Verifica1 joins into the strings it
     * compares. fol and correo2 keep the id and second address of the row envio1 mailed last.
     */
    String hrc2,hrc4,mnc1,mnc2,ssc1,ssc2,fol,correo2,id_cap,prov,ubic,cuenta,feci;
    /**
     * Set to correo_visitado (val2) for each row Verifica1 or Verifica4 reads. Being static, it is
     * shared by every Confirma instance.
     */
    public static String correo=null;  
    
    /**
     * Mail sender; envio1 calls its send twice for each row it handles.
     */
    mail.mail_2 envio = new mail.mail_2();
    /**
     * Starts at construction time. Verifica and Verifica3 move it 20 days further on each call,
     * counting from its current value. Verifica1 and Verifica4 overwrite it per row with that
     * row's date minus one day, so its value depends on which method ran last.
     */
    Date dt= new Date();
    /**
     * conTemp, conTemp1 and conTemp2 each replace this with a new model, so rows from an earlier
     * load never carry over, and then install it on jtlista.
     */
    DefaultTableModel modelespera;
    
    public static String usuario=null;
    public static String nombre=null;
    public static String contra=null;
    public static  String liceci,licenf,licer;
    
    /**
     * Captured once when the object is built. conTemp, conTemp1 and conTemp2 format it into
     * liceci, so liceci stays the construction date however long the instance lives.
     */
    Calendar lico=GregorianCalendar.getInstance();
    
    /**
     * The steps run in a fixed order, each relying on the one before. The constructor ends by
     * stopping the process, so it never hands a usable object back to main.
     */
    public Confirma() throws SQLException, ParseException {

        // conect is copied from my.Conexion only after ConectarMySql, so that copy must stay below
        // this call.
        my.ConectarMySql("db_visitantes", "localhost");
        conect = my.Conexion;
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
        setIconImage(icon);
        // initComponents creates jtlista, and conTemp calls setModel on it, so this call must come
        // first.
        initComponents();
        
        // Fills jtlista with captura rows still at tarjeta '0' and sets rw to their count; envio1
        // reads both next.
        conTemp();    
            
        // For each loaded row, sets tarjeta to 1 and sends the registration mail to both
        // addresses.
        envio1();

		// dispose frees the frame's resources and System.exit ends the JVM, so main's setVisible
		// call is never reached and the window never appears. Any further batch work has to go
		// before these two lines.
		dispose();
		System.exit(0);
    }
    /**
     * Builds two tables with 4x4 null placeholder models, the labels used as row storage, and a
     * GroupLayout. pack sizes the frame, but nothing here makes it visible.
     */
    @SuppressWarnings("unchecked")

     private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        Tabla1 = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        jtlista = new javax.swing.JTable();
        jLabel42 = new javax.swing.JLabel();
        jLabel43 = new javax.swing.JLabel();
        jLabel44 = new javax.swing.JLabel();
        jLabel45 = new javax.swing.JLabel();
        jLabel46 = new javax.swing.JLabel();
        jLabel47 = new javax.swing.JLabel();
        jLabel48 = new javax.swing.JLabel();
        jLabel49 = new javax.swing.JLabel();
        jLabel50 = new javax.swing.JLabel();
        jLabel30 = new javax.swing.JLabel();
        jLabel31 = new javax.swing.JLabel();
        jLabel32 = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        jLabel24 = new javax.swing.JLabel();
        jLabel25 = new javax.swing.JLabel();
        jLabel26 = new javax.swing.JLabel();
        jLabel27 = new javax.swing.JLabel();
        jLabel28 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();

        // Closing the window would end the whole JVM, not just this frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowActivated(java.awt.event.WindowEvent evt) {
                formWindowActivated(evt);
            }
        });

        // Tabla1 keeps this placeholder until Verifica or Verifica3 installs the query results
        // that Verifica1 and Verifica4 read by index.
        Tabla1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPane1.setViewportView(Tabla1);

        // jtlista holds the rows that conTemp, conTemp1 or conTemp2 load; envio1 and the Registro
        // methods read it by index up to rw.
        jtlista.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPane2.setViewportView(jtlista);

        // Label texts set here are placeholders. envio1 and the Registro methods overwrite every
        // label they use before reading it back with getText.
        jLabel42.setText("jLabel42");

        jLabel43.setText("jLabel43");

        jLabel44.setText("jLabel44");

        jLabel45.setText("jLabel45");

        jLabel46.setText("jLabel46");

        jLabel47.setText("jLabel47");

        jLabel48.setText("jLabel48");

        jLabel49.setText("jLabel49");

        jLabel50.setText("jLabel50");

        jLabel30.setText("ANA LOPEZ");

        jLabel31.setText("alopez@correo.example");

        jLabel32.setText("13:00");

        jLabel23.setText("VISITANTE-VISITANTE");

        jLabel24.setText("CORPORATIVO");

        jLabel25.setText("Recursos Humanos N1");

        jLabel26.setText("jLabel26");

        jLabel27.setText("jLabel27");

        jLabel28.setText("jLabel28");

        jLabel19.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel19.setText("Tipo");

        jLabel9.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel9.setText("Extension: ");

        // The layout only positions the components; none of the methods depend on where a label
        // sits.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 375, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 375, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(15, Short.MAX_VALUE))
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addGap(40, 40, 40)
                            .addComponent(jLabel43))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(10, 10, 10)
                            .addComponent(jLabel48)
                            .addGap(0, 0, 0)
                            .addComponent(jLabel44))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(10, 10, 10)
                            .addComponent(jLabel49))
                        .addComponent(jLabel42))
                    .addGap(10, 10, 10)
                    .addComponent(jLabel45)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jLabel46)
                        .addGroup(layout.createSequentialGroup()
                            .addGap(20, 20, 20)
                            .addComponent(jLabel50))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(10, 10, 10)
                            .addComponent(jLabel47)))
                    .addGap(0, 0, Short.MAX_VALUE)))
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jLabel32)
                        .addGroup(layout.createSequentialGroup()
                            .addGap(10, 10, 10)
                            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(jLabel31)
                                .addComponent(jLabel30))))
                    .addGap(0, 0, Short.MAX_VALUE)))
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addGap(100, 100, 100)
                            .addComponent(jLabel28))
                        .addComponent(jLabel23)
                        .addGroup(layout.createSequentialGroup()
                            .addGap(50, 50, 50)
                            .addComponent(jLabel26))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(50, 50, 50)
                            .addComponent(jLabel25))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(50, 50, 50)
                            .addComponent(jLabel27))
                        .addComponent(jLabel24))
                    .addGap(0, 0, Short.MAX_VALUE)))
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jLabel9, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel19, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGap(0, 0, Short.MAX_VALUE)))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 275, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 275, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jLabel43)
                            .addGap(6, 6, 6)
                            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(jLabel48)
                                .addComponent(jLabel44)))
                        .addComponent(jLabel49)
                        .addGroup(layout.createSequentialGroup()
                            .addGap(10, 10, 10)
                            .addComponent(jLabel42))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(20, 20, 20)
                            .addComponent(jLabel45))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(10, 10, 10)
                            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(jLabel46)
                                .addGroup(layout.createSequentialGroup()
                                    .addGap(10, 10, 10)
                                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabel50)
                                        .addComponent(jLabel47))))))
                    .addGap(0, 0, Short.MAX_VALUE)))
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jLabel31)
                        .addComponent(jLabel32))
                    .addGap(36, 36, 36)
                    .addComponent(jLabel30)
                    .addGap(0, 0, Short.MAX_VALUE)))
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addGap(10, 10, 10)
                            .addComponent(jLabel28))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(20, 20, 20)
                            .addComponent(jLabel23))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(20, 20, 20)
                            .addComponent(jLabel26))
                        .addComponent(jLabel25))
                    .addGap(6, 6, 6)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jLabel27)
                        .addComponent(jLabel24))
                    .addGap(0, 0, Short.MAX_VALUE)))
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(jLabel9)
                    .addGap(1, 1, 1)
                    .addComponent(jLabel19, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE)))
        );

        pack();
    }

    private void formWindowActivated(java.awt.event.WindowEvent evt) {                                     
    } 
    
    /**
     * Loads cita rows with status 1 and fecha_hora not before today into a new ten-column Tabla1
     * model. It then sets rw to that row count and hands over to Verifica1, which checks each row
     * against the reminder times.
     */
    public void Verifica() throws SQLException, ParseException{
        
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
        fec = date.format(now);
        DefaultTableModel tabla = new DefaultTableModel();
            // dt is a field, so each call adds another 20 days to wherever it already stands.
            Calendar cl = Calendar.getInstance(); 
            cl.setTime(dt);
            cl.add(Calendar.DAY_OF_YEAR, 20);
            dt = cl.getTime();
            feci = date.format(dt);
        try {
            tabla.addColumn("FOLIO");
            tabla.addColumn("CORREO VISITADO");
            tabla.addColumn("STATUS");
            tabla.addColumn("HORA_VISITA");
            tabla.addColumn("NOMBRE");
            tabla.addColumn("CORREO VIS");
            tabla.addColumn("FECHA");
            tabla.addColumn("CUENTA");
            tabla.addColumn("COMENTARIO");
            tabla.addColumn("EMPRESA");            
            String Cons = ("SELECT id_cita,correo_visitado,status,hora_cita,nombre,correo,fecha_hora,cuenta,comentario,direccion  FROM cita WHERE status = 1 and fecha between '"+fec+"' and '"+feci+"'"); 
            Statement stmt = conect.createStatement();                        
            // The ten selected columns become val1 to val10 in Verifica1, in this order; today's
            // date is concatenated in as the lower bound.
            ResultSet rs = stmt.executeQuery("SELECT id_cita,correo_visitado,status,hora_cita,nombre,correo,fecha_hora,cuenta,comentario,direccion  FROM cita WHERE status = 1 and fecha_hora >= '"+fec+"';");             
            while(rs.next())
            {
            // Each column is copied with getString, so a NULL column leaves a null cell. Verifica1
            // calls toString on all ten cells of every row, so a row with a NULL column ends that
            // loop with a NullPointerException.
            Object[] dato = new Object [10];
		for(int i=0; i<10;i++)
		{
		dato[i] = rs.getString(i+1);
		}
               tabla.addRow(dato);
            }
            // Only reached when the query and the loop succeed. On SQLException, Tabla1 keeps its
            // previous model and rw below counts those older rows.
            Tabla1.setModel(tabla);
            
            } catch (SQLException ex) {
                Logger.getLogger(Confirma.class.getName()).log(Level.SEVERE, null, ex);
             }  
        rw=Tabla1.getRowCount();
            
        // Verifica1 reads Tabla1 and rw, so it must follow the load.
        Verifica1();
        
    }

    /**
     * Same load as Verifica but for status 3. It is followed by Verifica4, which moves those rows
     * on.
     */
    public void Verifica3() throws SQLException, ParseException{
        
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
        fec = date.format(now);
        DefaultTableModel tabla = new DefaultTableModel();
            Calendar cl = Calendar.getInstance(); 
            cl.setTime(dt);
            cl.add(Calendar.DAY_OF_YEAR, 20);
            dt = cl.getTime();
            feci = date.format(dt);
        try {
            tabla.addColumn("FOLIO");
            tabla.addColumn("CORREO VISITADO");
            tabla.addColumn("STATUS");
            tabla.addColumn("HORA_VISITA");
            tabla.addColumn("NOMBRE");
            tabla.addColumn("CORREO VIS");
            tabla.addColumn("FECHA");
            tabla.addColumn("CUENTA");
            tabla.addColumn("COMENTARIO");
            tabla.addColumn("EMPRESA");            
            String Cons = ("SELECT id_cita,correo_visitado,status,hora_cita,nombre,correo,fecha_hora,cuenta,comentario,direccion  FROM cita WHERE status = 1 and fecha between '"+fec+"' and '"+feci+"'"); 
            Statement stmt = conect.createStatement();                        
            // Only the status filter differs from Verifica, so Verifica4 sees rows whose status
            // column reads 3.
            ResultSet rs = stmt.executeQuery("SELECT id_cita,correo_visitado,status,hora_cita,nombre,correo,fecha_hora,cuenta,comentario,direccion  FROM cita WHERE status = 3 and fecha_hora >= '"+fec+"';");             
            
            while(rs.next())
            {
            Object[] dato = new Object [10];
		for(int i=0; i<10;i++)
		{
		dato[i] = rs.getString(i+1);
		}
               tabla.addRow(dato);
            }
            Tabla1.setModel(tabla);
            
            } catch (SQLException ex) {
                Logger.getLogger(Confirma.class.getName()).log(Level.SEVERE, null, ex);
             }  
        rw=Tabla1.getRowCount();
            
        Verifica4();
        
    }
    
    /**
     * Walks jtlista rows 0 to rw-1 in the layout conTemp builds: id, visitor, date, time, two
     * addresses and tarjeta. Each row is copied into labels, marked with tarjeta 1 and mailed
     * twice. The constructor, Registro1 and Verifica1 (on a reminder match) all call it, and in
     * every case it reads jtlista, not Tabla1.
     */
    public void envio1(){

        String nombre = null;
        String procedencia = null;
        String comentarios = null;
        String correol = null;
        String fecha = null;
        String hora = null;
        String lugar = null;
        correo2 = null;
        fol =null; 
        DefaultTableModel dtm = (DefaultTableModel) jtlista.getModel();
            // Rows are read by index j-1, so rw must not exceed jtlista's row count; right after
            // conTemp the two are equal.
            for (int j = 1; j <= rw; j++) {
                // The labels act as the row's storage: the update and the mail below read the
                // values back with getText.
                jLabel9.setText(jtlista.getValueAt(j-1, 0).toString());
                jLabel19.setText(jtlista.getValueAt(j-1, 1).toString());
                jLabel23.setText(jtlista.getValueAt(j-1, 2).toString());
                jLabel24.setText(jtlista.getValueAt(j-1, 3).toString());
                jLabel25.setText(jtlista.getValueAt(j-1, 4).toString());
                jLabel26.setText(jtlista.getValueAt(j-1, 5).toString());
                jLabel28.setText(jtlista.getValueAt(j-1, 6).toString());
                
                // Setting tarjeta to 1 takes the row out of conTemp's tarjeta='0' query, so later
                // runs do not mail it again. The update comes before the sends, so a row whose
                // mail fails is not picked up on a later run.
                try{
                String consulta= "update captura set tarjeta=? where id_captura=?"; 
                PreparedStatement estancia1 = my.Conexion.prepareStatement(consulta);					 
                    // The parse comes before the update. conTemp rows carry "0", but a non-integer
                    // text would throw, and the catch would skip only this row's update, not its
                    // mail.
                    String rec= jLabel28.getText();
                int est=Integer.parseInt(rec);
                estado=1;
                estancia1.setInt(1, estado);
                estancia1.setString(2, jLabel9.getText());
                estancia1.executeUpdate();
                System.out.println("actualizado");
                est=0;
                }catch (Exception e)
                {System.err.println("Error");      
                System.err.println( e.getMessage());}
                
                // Recipient and body values come from the labels just set, except lugar. lugar is
                // taken from val8, so it holds the cuenta of whatever row Verifica1 or Verifica4
                // copied last, or null if neither has run.
                correol = jLabel25.getText();             
                nombre = jLabel19.getText();                   
                procedencia=val10;
                comentarios=val9;                        
                fecha = jLabel23.getText(); 
                hora = jLabel24.getText();                  
                lugar = val8;
                // correo2 and fol are fields, so after the loop they keep the second address and
                // id of the last row.
                correo2=jLabel26.getText();
                fol=jLabel9.getText();
                
                // Both sends pass the same subject and body arguments; only the first recipient
                // differs, and correol also appears among the body arguments. If the first send
                // throws, the second is skipped for that row. showMessageDialog is modal, so the
                // loop and the process exit wait until the dialog is closed.
                try {
                        envio.send(correol,"REGISTRO DE VISITA",nombre,correol,2,fecha,hora,lugar,fol);
                        envio.send(correo2,"REGISTRO DE VISITA",nombre,correol,2,fecha,hora,lugar,fol);
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(null, ex);
                }
            }            
    }
    
    /**
     * Copies the val fields that Verifica4 set for the current row into local variables and
     * returns. It writes no field, table or database and sends no mail.
     */
    public void envio3(){

        String nombre = null;
        String procedencia = null;
        String comentarios = null;
        String correol = null;
        String fecha = null;
        String hora = null;
        String lugar = null;
                       
        correol = val6;            
        nombre = val5;                   
        procedencia=val10;                        
        comentarios=val9;                        
        fecha = val7; 
        hora = val4;                  
        lugar = val8;            
    }
    
    /**
     * Performs the same copy into locals as envio3; Verifica4 also calls it for each status-3 row.
     */
    public void envio4(){

        String nombre = null;
        String procedencia = null;
        String comentarios = null;
        String correol = null;
        String fecha = null;
        String hora = null;
        String lugar = null;
                       
        correol = val6;           
        nombre = val5;                   
        procedencia=val10;                        
        comentarios=val9;                        
        fecha = val7; 
        hora = val4;                  
        lugar = val8;            
    }
    
    /**
     * Copies the current row's val fields, set by Verifica1, into locals. Verifica1 calls it right
     * after each envio1 on a reminder match.
     */
    public void envio2(){

        String nombre = null;
        String procedencia = null;
        String comentarios = null;
        String correol = null;
        String fecha = null;
        String hora = null;
        String lugar = null;
                       
        correol = val6;            
        nombre = val5;                   
        procedencia=val10;                        
        comentarios=val9;                        
        fecha = val7; 
        hora = val4;                  
        lugar = val8;            
    }
    
    /**
     * For each Tabla1 row loaded by Verifica, compares the visit date and hora_cita with the
     * current time. It calls envio1 and envio2 when the run falls on a mark: midnight of the day
     * before, one hour before, two hours before, and two more blocks that remap minutes. Marks are
     * found by building time strings and testing them for equality, so a reminder only fires if
     * the job runs during the very second it targets.
     */
    public void Verifica1() throws SQLException, ParseException{
        
        DefaultTableModel tabla = new DefaultTableModel();
        DefaultTableModel dtm = (DefaultTableModel) Tabla1.getModel();
        int filas = dtm.getRowCount();
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat formatoDeFecha = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat hour = new SimpleDateFormat ("HH:mm:ss");
        // Date and time are captured once before the loop, so every row is compared with the same
        // instant.
        fecha_si = formatoDeFecha.format(now);
        String hora_si = hour.format(now);
        Date dt1,dt2,d1;     
        
        
        for(int j =1;j<=rw;j++)
        {
            val1 = Tabla1.getValueAt(j-1, 0).toString();
            val2 = Tabla1.getValueAt(j-1, 1).toString();
            val3 = Tabla1.getValueAt(j-1, 2).toString();
            val4 = Tabla1.getValueAt(j-1, 3).toString();
            val5 = Tabla1.getValueAt(j-1, 4).toString();
            val6 = Tabla1.getValueAt(j-1, 5).toString();
            val7 = Tabla1.getValueAt(j-1, 6).toString();
            val8 = Tabla1.getValueAt(j-1, 7).toString();
            val9 = Tabla1.getValueAt(j-1, 8).toString();
            val10 = Tabla1.getValueAt(j-1, 9).toString();
            
            correo=val2;
            // The day-before branch compares hora_si with this fixed midnight string.
            String hora = "00:00:00";
                        
            // parse reads the leading yyyy-MM-dd and may ignore the rest of the text, so a
            // fecha_hora with a time part gives midnight of that date. Text that does not start
            // with a date throws ParseException out of the method and stops the remaining rows.
            dt = formatoDeFecha.parse(val7);   
            dt1 = new Date(); 
            
            // d1 is today with hour, minute and second cleared; only its date text is compared.
            Calendar   c=Calendar.getInstance();
                c.set(Calendar.HOUR_OF_DAY, 0); //anular la hora, minutos y
                c.set(Calendar.MINUTE, 0);      //segundos
                c.set(Calendar.SECOND, 0);
                d1 = c.getTime(); //le paso la fecha de hoy a d1

                // Steps back one day, so f2 is the day before the visit.
                Calendar cl = Calendar.getInstance(); 
                cl.setTime(dt);
                cl.add(Calendar.DATE, -1);
                dt = cl.getTime();

             //comparo las 2 fechas UNICAMENTE el dia
                String f1 = formatoDeFecha.format(d1);
                String f2 = formatoDeFecha.format(dt);
            // Fires only when today is the day before the visit and hora_si reads exactly
            // 00:00:00. A visit on day D is announced by a run at 00:00:00 on day D-1, while a run
            // one second later sends nothing.
            if(f1.equals(f2) && hora.equals(hora_si))
            {
            System.out.println("Realizado envio 1 dia antes");
           
                envio1();
                envio2();
      
            }

                // Both sides parse to midnight of their dates, so equals holds exactly when the
                // visit is today; only then are the hour and minute marks checked.
                dt1 = formatoDeFecha.parse(val7); 
                dt2 = formatoDeFecha.parse(fecha_si);
           //Si las 2 fechas son iguales entonces.. si luego comparo mi hora     
            if(dt1.equals(dt2))
            {
                System.out.println("Realizado envio 2, 1 horas antes y 30 y 15 min");
                // hora_si always splits into three parts. hora_cita must also split into three,
                // with integer hour and minute; otherwise an unchecked exception leaves the method
                // and skips the remaining rows.
                String [] h1 = hora_si.split(":");
                String [] h2 = val4.split(":");
                
                int hr1 = Integer.parseInt(h1[0]);
                int hr3 = Integer.parseInt(h2[0]);
                int mn1 = Integer.parseInt(h1[1]);
                int mn2 = Integer.parseInt(h2[1]);
                int ss1 = Integer.parseInt(h1[2]);
                String ab = h2[2];
                System.out.println(ab);
                            if("00.000000".equals(ab))
                           {
                               av=0;
                           }
                int ss2 = av;
                
                int hr2 = hr1;
                // Target hour for the one-hour mark: for a visit at 13:30:00, hr4 is 12.
                int hr4 = hr3 - 1;
                System.out.println(hr2);
                System.out.println(hr4);
                int res = hr4-hr2;
                
                    // Values below 10 get a leading zero to match the HH:mm:ss form of hora_si. A
                    // visit at hour 0 makes hr4 -1, which pads to "0-1" and can never equal the
                    // current hour, so such visits get no one-hour mark.
                    if (hr2<10) {
                        hrc2="0"+hr2;
                    }else{
                        hrc2 =Integer.toString(hr2);
                    }
                    
                    if (hr4<10) {
                        hrc4="0"+hr4;
                    }else{
                        hrc4 =Integer.toString(hr4);
                    }
                    
                    if (mn1<10) {
                        mnc1="0"+mn1;
                    }else{
                        mnc1 =Integer.toString(mn1);
                    }
                    
                    if (mn2<10) {
                        mnc2="0"+mn2;
                    }else{
                        mnc2 =Integer.toString(mn2);
                    }
                    
                    if (ss1<10) {
                        ssc1="0"+ss1;
                    }else{
                        ssc1 = Integer.toString(ss1);
                    }
                    
                    if (ss2<10) {
                        ssc2="0"+ss2;
                    }else{
                        ssc2 =Integer.toString(ss2);
                    }
                    
                    System.out.println(res);
                    
                    
                    // hcmp is the current time and hcmp1 the mark, always at second 04. A current
                    // second of 02 is rewritten to 04, so a run in second 02 or 04 of the mark
                    // minute matches. For a visit at 13:30:00, runs at 12:30:02 and 12:30:04 both
                    // give "12:30:04" on each side.
                    String hcmp=hrc2+":"+mnc1+":"+ssc1; 
                    String hcmp1=hrc4+":"+mnc2+":04"; 
                    System.out.println(hcmp);
                    System.out.println(hcmp1);
                    if(ssc1.equals("02")){
                        hcmp=hrc2+":"+mnc1+":04";
                    } 
                    
                    if (hcmp.equals(hcmp1)) {
                        //CONTAINER HOUR 1 HOUR BEFORE
                        envio1();
                       //HOST HOUR 1 HOUR BEFORE
                        envio2();
                    }
                        hr2 = hr1;
                        // Same comparison two hours ahead: for a visit at 13:30:00, hcmp1 becomes
                        // "11:30:04".
                        hr4 = hr3 - 2; 
                    
                    System.out.println(hr2);
                    System.out.println(hr4);
                    res = hr4-hr2;
                    
                    if (hr2<10) {
                        hrc2="0"+hr2;
                    }else{
                        hrc2 =Integer.toString(hr2);
                    }
                    
                    if (hr4<10) {
                        hrc4="0"+hr4;
                    }else{
                        hrc4 =Integer.toString(hr4);
                    }
                    
                    if (mn1<10) {
                        mnc1="0"+mn1;
                    }else{
                        mnc1 =Integer.toString(mn1);
                    }
                    
                    if (mn2<10) {
                        mnc2="0"+mn2;
                    }else{
                        mnc2 =Integer.toString(mn2);
                    }
                    
                    if (ss1<10) {
                        ssc1="0"+ss1;
                    }else{
                        ssc1 = Integer.toString(ss1);
                    }
                    
                    if (ss2<10) {
                        ssc2="0"+ss2;
                    }else{
                        ssc2 =Integer.toString(ss2);
                    }
                    
                    System.out.println(res);
                    
                    
                    hcmp=hrc2+":"+mnc1+":"+ssc1; 
                    hcmp1=hrc4+":"+mnc2+":04"; 
                    System.out.println(hcmp);
                    System.out.println(hcmp1);
                    if(ssc1.equals("02")){
                        hcmp=hrc2+":"+mnc1+":04";
                    }  
                    
                    if (hcmp.equals(hcmp1)) {
                        //CONTAINER 2 HOUR BEFORE                        
                        envio1();
                        
                        //HOST 2 HOUR BEFORE                        
                        envio2();
                    }
                    
                // Thirty minutes before the visit. A visit minute of 30 becomes 0 and a minute of 0
                // becomes 30, each with hr4 raised by one: the hour before for a visit on the hour.
                // For a visit at half past, mn1 below raises hr4 once more to the visit hour,
                // because that mark can only match when the current minute is 0.
                if (mn2==30) {
                    // Worked through: a visit at 13:30:00 checked at 13:00:04 gives mn2 0 and
                    // raises hr4 from 11 to 12. Then mn1 0 lifts hr4 to 13, so hcmp "13:00:04"
                    // meets hcmp1 "13:00:04". A visit at 13:00:00 checked at 12:30:04 gives mn2 30
                    // and hr4 12, and hcmp "12:30:04" meets hcmp1.
                    mn2=30-mn2;
                    hr4++;
                } else if (mn2==0) {
                    mn2=30;
                    hr4++;                    
                }
                
                // Here mn1 only affects hr4, raising it when the current minute is 0. hcmp1 below
                // is built from mnc1 and ssc1, which were padded earlier, not from mn1.
                if (mn1==0) {
                    mn1=30;
                    hr4++;                    
                }
                
                
                
                if (mn1==30) {
                    mn1=30-mn1;
                }
                // hcmp1 takes the current hour unpadded and hcmp takes hr4 unpadded, so both sides
                // share the same form: at 9:30:04, hcmp1 is "9:30:04". The minute and second come
                // from mnc1 and ssc1, padded earlier, with second 02 again counted as 04.
                if (ssc1.equals("02")) {
                    hcmp1=hr1+":"+mnc1+":"+"04";
                }else{
                    hcmp1=hr1+":"+mnc1+":"+ssc1;
                }
                
                System.out.println(mn2);
                if (mn2<10) {
                    mnc2="0"+mn2;
                }else{
                    mnc2 =Integer.toString(mn2);
                }
                hcmp=hr4+":"+mnc2+":04"; 
                System.out.println(hcmp);                
                    if (hcmp.equals(hcmp1)) {
                        //CONTAINER 30 MINUTES Y BEFORE                        
                        envio1();
                        //HOST 30 MINUTES Y BEFORE                        
                        envio2();
                    }
                // mn2 is read again from the visit time because the thirty-minute block changed
                // it. The following ifs are not exclusive, so one value can pass several of them.
                // A visit minute of 15 becomes 0 and then 45; 45 becomes 0, raising hr4, and then
                // 45; 0 becomes 45; 30 becomes -15.
                mn2 = Integer.parseInt(h2[1]);    
                    
                if (mn2==15) {
                    mn2=15-mn2;
                }
                
                if (mn2==30) {
                    mn2=15-mn2;
                }
                
                if (mn2==45) {
                    mn2=15-mn2;
                    hr4++;
                }
                
                if (mn2==0) {
                    mn2=45;
                }
                
                // mn1 starts from what the thirty-minute block left, which is 0 when the current
                // minute was 0 or 30. Its chain runs the same way and raises hr4 on 45 and on 0: a
                // current minute of 45 becomes 0 and then 45, raising hr4 twice.
                if (mn1==15) {
                    mn1=15-mn1;
                }
                
                if (mn1==30) {
                    mn1=15-mn1;
                }
                
                if (mn1==45) {
                    mn1=15-mn1;
                    hr4++;
                }
                
                if (mn1==0) {
                    mn1=45;
                    hr4++;
                }
                
                if (ssc1.equals("02")) {
                    hcmp1=hr1+":"+mnc1+":"+"04";
                }else{
                    hcmp1=hr1+":"+mnc1+":"+ssc1;
                }
                
                System.out.println(mn2);
                // Here mn2 is joined as a plain integer, such as 45 or -15, while hcmp1 carries
                // the padded current minute from mnc1.
                hcmp=hr4+":"+mn2+":04"; 
                System.out.println(hcmp);
                    if (hcmp.equals(hcmp1)) {
                        //CONTAINER 15 MINUTES Y BEFORE                        
                        envio1();
                        //HOST 15 MINUTES Y BEFORE                        
                        envio2();
                    } 
            }
            int dias=0;
            System.out.println(dias);
        }
        
  
    }
    
    /**
     * Walks the Tabla1 rows loaded by Verifica3. For each row whose status column reads "3", it
     * calls envio3 and envio4, then sets that visit's cita status to 4 and its captura status to
     * 3.
     */
    public void Verifica4() throws SQLException, ParseException{
        
        DefaultTableModel tabla = new DefaultTableModel();
        DefaultTableModel dtm = (DefaultTableModel) Tabla1.getModel();
        int filas = dtm.getRowCount();
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat formatoDeFecha = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat hour = new SimpleDateFormat ("HH:mm:ss");
        fecha_si = formatoDeFecha.format(now);
        String hora_si = hour.format(now);
        String rec,rec1;
        Date dt1,d1;     
        
        
        for(int j =1;j<=rw;j++)
        {
            val1 = Tabla1.getValueAt(j-1, 0).toString();
            val2 = Tabla1.getValueAt(j-1, 1).toString();
            val3 = Tabla1.getValueAt(j-1, 2).toString();
            val4 = Tabla1.getValueAt(j-1, 3).toString();
            val5 = Tabla1.getValueAt(j-1, 4).toString();
            val6 = Tabla1.getValueAt(j-1, 5).toString();
            val7 = Tabla1.getValueAt(j-1, 6).toString();
            val8 = Tabla1.getValueAt(j-1, 7).toString();
            val9 = Tabla1.getValueAt(j-1, 8).toString();
            val10 = Tabla1.getValueAt(j-1, 9).toString();
            
            correo=val2;
            String hora = "00:00:00";
                        
            // Each row's date is still parsed, so a fecha_hora that does not start with yyyy-MM-dd
            // throws ParseException and stops the loop before that row's updates.
            dt = formatoDeFecha.parse(val7);   
            dt1 = new Date(); 
            
            Calendar   c=Calendar.getInstance();
                c.set(Calendar.HOUR_OF_DAY, 0); //anular la hora, minutos y
                c.set(Calendar.MINUTE, 0);      //segundos
                c.set(Calendar.SECOND, 0);
                d1 = c.getTime(); //le paso la fecha de hoy a d1

                Calendar cl = Calendar.getInstance(); 
                cl.setTime(dt);
                cl.add(Calendar.DATE, -1);
                dt = cl.getTime();

                String f1 = formatoDeFecha.format(d1);
                String f2 = formatoDeFecha.format(dt);
            
                rec=val3;
                rec1="3";
            // Compared as text. Verifica3 loads only status 3, so its rows pass as long as the
            // status column reads "3".
            if(rec.equals(rec1))
            {
                
                envio3();
                envio4();
                
                // Moving cita to status 4 takes the row out of Verifica3's status = 3 query, so a
                // later run does not handle it again. The two updates sit in separate try blocks,
                // so a failure in one still lets the other run.
                try{
                String consulta= "update cita set status=? where id_cita=?"; 
                PreparedStatement estancia = conect.prepareStatement(consulta);					 
                int est=4;
                estancia.setInt(1, est);
                estancia.setString(2, val1);
                estancia.executeUpdate();
                System.out.println("actualizado");
                est=0;
                }catch (Exception e)
                {System.err.println("Error");      
                System.err.println( e.getMessage());}
                
                try{
                // The captura row is looked up by val1, the id_cita. Registro and Registro2 insert
                // captura rows with id_captura set to the cita id, which is what lets this update
                // find them.
                String consulta= "update captura set status=? where id_captura=?"; 
                PreparedStatement estancia1 = my.Conexion.prepareStatement(consulta);					 
                // rec is always "3" here because of the guard above, so this parse cannot fail.
                int est=Integer.parseInt(rec);
                estado=3;
                estancia1.setInt(1, estado);
                estancia1.setString(2, val1);
                estancia1.executeUpdate();
                System.out.println("actualizado");
                est=0;
                }catch (Exception e)
                {System.err.println("Error");      
                System.err.println( e.getMessage());}
            
            }
            
            
            int dias=0;
            System.out.println(dias);
        }
        
  
    }

    /**
     * Loads captura rows with id_captura above '1', tarjeta '0' and a fecha other than the zero
     * date into a new seven-column model on jtlista, then sets rw from it. The query text is
     * fixed. It needs jtlista from initComponents and a connected my.
     */
    public void conTemp() throws SQLException{
        Date dia1=null;
        Date dia2=null;
        
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat formatoDeFecha = new SimpleDateFormat("yyyy-MM-dd");
            liceci=formatoDeFecha.format(lico.getTime());
        System.out.println(liceci+"String formato");
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
        fec = date.format(now);
        
        modelespera = new DefaultTableModel();
        
        // The headers only label the columns; envio1 reads by position: 0 id_captura, 1 visitante,
        // 2 fecha, 3 hora_e, 4 temporal1, 5 temporal2, 6 tarjeta.
        modelespera.addColumn("ID");
        modelespera.addColumn("VISITANTE");
        modelespera.addColumn("FECHA"); 
        modelespera.addColumn("HORA"); 
        modelespera.addColumn("CORREO VISITANTE");
        modelespera.addColumn("CORREO VISITADO");
        modelespera.addColumn("STATUS");
        
        
        try {
            sql = "select id_captura,visitante,fecha,hora_e,temporal1,temporal2,tarjeta from captura where id_captura >'1' and tarjeta='0' and fecha<>'0000-00-00';";
            // Runs on my.conexion rather than on conect.
            my.rs = my.conexion.executeQuery(sql);
            while(my.rs.next())
                {
                  Object[] dato = new Object [7];
                  for (int i=0; i<7; i++) {
                    // A NULL column is kept as "", because envio1 calls toString on every cell.
                    dato[i] = java.util.Objects.toString(my.rs.getString(i+1), "");}
                        modelespera.addRow(dato);
                }
            jtlista.setModel(modelespera);
            } catch (Exception ex) {
            System.out.println(ex);
            // The rows read so far replace the four null rows, which envio1 cannot read.
            jtlista.setModel(modelespera);
            } 
        
                    
        // Counted after success and failure alike, so envio1 walks exactly the rows this model
        // holds.
        rw=jtlista.getRowCount();
        System.out.println(rw);
            
    }
    
    /**
     * Loads cita rows with status 2 and fecha_hora not before today into a new 19-column jtlista
     * model for Registro. jtlista and rw are set inside the try, so a failed load leaves both as
     * they were.
     */
    public void conTemp1(){
        
        Date dia1=null;
        Date dia2=null;
        
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat formatoDeFecha = new SimpleDateFormat("yyyy-MM-dd");
            liceci=formatoDeFecha.format(lico.getTime());
        System.out.println(liceci+"String formato");
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
        fec = date.format(now);
        
        modelespera = new DefaultTableModel();
        
        modelespera.addColumn("ID");
        modelespera.addColumn("VISITANTE");
        modelespera.addColumn("PROVEEDOR");
        modelespera.addColumn("NAVE");
        modelespera.addColumn("CUENTA_AREA"); 
        modelespera.addColumn("FECHA"); 
        modelespera.addColumn("STATUS");
        modelespera.addColumn("PERSONA");
        modelespera.addColumn("CORREO");
        modelespera.addColumn("HORA");
        modelespera.addColumn("VEHICULO");
        modelespera.addColumn("MARCA");
        modelespera.addColumn("MODELO");
        modelespera.addColumn("COLOR");
        modelespera.addColumn("PLACAS");
        modelespera.addColumn("TIPO");
        modelespera.addColumn("UBICACION");
        modelespera.addColumn("TELEFONO");
        modelespera.addColumn("EXTENSION");
        
        try {
            sql = "select id_cita,nombre,direccion,ubicacion,cuenta,fecha_hora,status,persona_visitada,correo,hora_cita,vehiculo,marca,modelo,color,placas,tipo_visitante,ubicacion,telefono,extencion from cita where status=1 and status=2 and status=3 and fecha_hora >= '"+liceci+"'"; 
            Statement stmt = conect.createStatement();                        
            // ubicacion is selected twice, so columns 3 and 16 carry the same value. Cells keep
            // NULL as null, and Registro calls toString on all 19 cells, so a NULL column stops
            // Registro with a NullPointerException.
            ResultSet rs = stmt.executeQuery("select id_cita,nombre,direccion,ubicacion,cuenta,fecha_hora,status,persona_visitada,correo,hora_cita,vehiculo,marca,modelo,color,placas,tipo_visitante,ubicacion,telefono,extencion from cita where status=2 and fecha_hora >= '"+fec+"'"); 
            
            while(rs.next())
            {
                  Object[] dato = new Object [19];
                  for (int i=0; i<19; i++) {
                    dato[i] = rs.getString(i+1);}
                    modelespera.addRow(dato);
            }   
            jtlista.setModel(modelespera);             
                    
            // Set only after setModel succeeds, so rw always matches the model jtlista actually
            // shows.
            rw=jtlista.getRowCount();
            System.out.println(rw);
        } catch (Exception ex) {
            System.out.println(ex);
            }
            
    }
    
    /**
     * Same as conTemp1 but for status 3; Registro2 consumes what it loads.
     */
    public void conTemp2(){
        
        Date dia1=null;
        Date dia2=null;
        
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat formatoDeFecha = new SimpleDateFormat("yyyy-MM-dd");
            liceci=formatoDeFecha.format(lico.getTime());
        System.out.println(liceci+"String formato");
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
        fec = date.format(now);
        
        modelespera = new DefaultTableModel();
        
        modelespera.addColumn("ID");
        modelespera.addColumn("VISITANTE");
        modelespera.addColumn("PROVEEDOR");
        modelespera.addColumn("NAVE");
        modelespera.addColumn("CUENTA_AREA"); 
        modelespera.addColumn("FECHA"); 
        modelespera.addColumn("STATUS");
        modelespera.addColumn("PERSONA");
        modelespera.addColumn("CORREO");
        modelespera.addColumn("HORA");
        modelespera.addColumn("VEHICULO");
        modelespera.addColumn("MARCA");
        modelespera.addColumn("MODELO");
        modelespera.addColumn("COLOR");
        modelespera.addColumn("PLACAS");
        modelespera.addColumn("TIPO");
        modelespera.addColumn("UBICACION");
        modelespera.addColumn("TELEFONO");
        modelespera.addColumn("EXTENSION");
        
        try {
            sql = "select id_cita,nombre,direccion,ubicacion,cuenta,fecha_hora,status,persona_visitada,correo,hora_cita,vehiculo,marca,modelo,color,placas,tipo_visitante,ubicacion,telefono,extencion from cita where status=1 and status=2 and status=3 and fecha_hora >= '"+liceci+"'"; 
            Statement stmt = conect.createStatement();                        
            ResultSet rs = stmt.executeQuery("select id_cita,nombre,direccion,ubicacion,cuenta,fecha_hora,status,persona_visitada,correo,hora_cita,vehiculo,marca,modelo,color,placas,tipo_visitante,ubicacion,telefono,extencion from cita where status=3 and fecha_hora >= '"+fec+"'"); 
            
            while(rs.next())
            {
                  Object[] dato = new Object [19];
                  for (int i=0; i<19; i++) {
                    dato[i] = rs.getString(i+1);}
                    modelespera.addRow(dato);
            }   
            jtlista.setModel(modelespera);             
                    
            rw=jtlista.getRowCount();
            System.out.println(rw);
        } catch (Exception ex) {
            System.out.println(ex);
            }
  
    }
    
    
    
    /**
     * Copies each jtlista row loaded by conTemp1 into labels and inserts it into captura as a
     * PROGRAMADA record. It then reads back the stored status and raises it to 2 when it is below
     * 2.
     */
    public void Registro(){

        DefaultTableModel dtm = (DefaultTableModel) jtlista.getModel();
        // filas is taken once and bounds the inner loop below.
        int filas = dtm.getRowCount();
            for (int j = 1; j <= rw; j++) {
                
                jLabel9.setText(jtlista.getValueAt(j-1, 0).toString());
                jLabel19.setText(jtlista.getValueAt(j-1, 1).toString());
                jLabel23.setText(jtlista.getValueAt(j-1, 2).toString());
                jLabel24.setText(jtlista.getValueAt(j-1, 3).toString());
                jLabel25.setText(jtlista.getValueAt(j-1, 4).toString());
                jLabel26.setText(jtlista.getValueAt(j-1, 5).toString());
                jLabel28.setText(jtlista.getValueAt(j-1, 6).toString());
                
                jLabel30.setText(jtlista.getValueAt(j-1, 7).toString());
                jLabel31.setText(jtlista.getValueAt(j-1, 8).toString());
                jLabel32.setText(jtlista.getValueAt(j-1, 9).toString());
                jLabel42.setText(jtlista.getValueAt(j-1, 10).toString());
                jLabel43.setText(jtlista.getValueAt(j-1, 11).toString());
                jLabel44.setText(jtlista.getValueAt(j-1, 12).toString());
                jLabel45.setText(jtlista.getValueAt(j-1, 13).toString());
                jLabel46.setText(jtlista.getValueAt(j-1, 14).toString());
                jLabel47.setText(jtlista.getValueAt(j-1, 15).toString());
                jLabel48.setText(jtlista.getValueAt(j-1, 16).toString());
                jLabel49.setText(jtlista.getValueAt(j-1, 17).toString());
                jLabel50.setText(jtlista.getValueAt(j-1, 18).toString());
                
                // The inner loop does not use i, so the insert, status read and update run filas
                // times for the same row. With three loaded rows, each id gets three insert
                // attempts, nine in all, and each failure is only printed.
                for (int i = 1; i <= filas; i++) {
                    String tipo = "PROGRAMADA";
                        try{
                            // The cita id fills both id_captura and folio, and columns 1 to 5 fill
                            // visitante through fecha. tipo is fixed and status comes from column
                            // 6. persona_visitada goes to trabajador, correo to temporal2 and
                            // hora_cita to temporal1, and columns 10 to 18 fill vehiculo through
                            // extension in order.
                            String consulta= "insert into captura (id_captura,visitante,proveedor,empresa,departamento,fecha,tipo,status,folio,trabajador,temporal2,temporal1,vehiculo,marca,modelo,color,placas,tipo_visitante,ubicacion,telefono,extension) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
				// The status text is parsed before any bind; a non-integer value throws, and the
				// catch skips this insert.
				String b = jLabel28.getText();
                             estado = Integer.parseInt(b); 
                                    estancia.setString(1, jLabel9.getText());
                                    estancia.setString(2, jLabel19.getText());
                                    estancia.setString(3, jLabel23.getText());
                                    estancia.setString(4, jLabel24.getText());
                                    estancia.setString(5, jLabel25.getText());
                                    estancia.setString(6, jLabel26.getText());
                                    estancia.setString(7, tipo);
                                    estancia.setInt(8, estado);
                                    estancia.setString(9, jLabel9.getText());
                                    estancia.setString(10, jLabel30.getText());
                                    estancia.setString(11, jLabel31.getText());
                                    estancia.setString(12, jLabel32.getText());
                                    estancia.setString(13, jLabel42.getText());
                                    estancia.setString(14, jLabel43.getText());
                                    estancia.setString(15, jLabel44.getText());
                                    estancia.setString(16, jLabel45.getText());
                                    estancia.setString(17, jLabel46.getText());
                                    estancia.setString(18, jLabel47.getText());
                                    estancia.setString(19, jLabel48.getText());
                                    estancia.setString(20, jLabel49.getText());
                                    estancia.setString(21, jLabel50.getText());
                                    estancia.executeUpdate();
                        }catch (Exception e)
                        {System.err.println("Error");      
                        System.err.println( e.getMessage());}
                // Reads the status stored under the id just inserted. tip is a field, so if no row
                // comes back it keeps the value from the previous row or pass.
                try {
                    sql = "";
                    sql = "select status from captura where id_captura=?";
                    PreparedStatement consultaStatus = my.Conexion.prepareStatement(sql);
                    consultaStatus.setString(1, jLabel9.getText());
                    my.rs = consultaStatus.executeQuery();
                    while(my.rs.next())
                        {
                            tip=my.rs.getInt(1);
                            System.out.println("tipo:"+tip);
                        }           
                } catch (Exception ex) {
                System.out.println(ex);
                } 
               
                // conTemp1 loads only status 2, so a row inserted here reads back 2 and is left
                // alone. The update acts only on a captura row that already held a status below 2
                // under that id.
                if(tip<2){
                    try{
                    String consulta= "update captura set status=? where id_captura=?"; 
                    PreparedStatement estancia1 = my.Conexion.prepareStatement(consulta);					 
                        String rec= jLabel28.getText();
                    int est=Integer.parseInt(rec);
                    estado=2;
                    estancia1.setInt(1, estado);
                    estancia1.setString(2, jLabel9.getText());
                    estancia1.executeUpdate();
                    System.out.println("actualizado");
                    est=0;
                    }catch (Exception e)
                    {System.err.println("Error");      
                    System.err.println( e.getMessage());}
                }
                    
                }
            }
    }
    
    /**
     * Marks each jtlista row's id with tarjeta 1, then calls envio1 once to mail the same rows.
     * Column 6 must parse as an integer, or the catch skips that row's update.
     */
    public void Registro1(){

        DefaultTableModel dtm = (DefaultTableModel) jtlista.getModel();
        int filas = dtm.getRowCount();
            for (int j = 1; j <= rw; j++) {
                
                
                jLabel9.setText(jtlista.getValueAt(j-1, 0).toString());
                jLabel19.setText(jtlista.getValueAt(j-1, 1).toString());
                jLabel23.setText(jtlista.getValueAt(j-1, 2).toString());
                jLabel24.setText(jtlista.getValueAt(j-1, 3).toString());
                jLabel25.setText(jtlista.getValueAt(j-1, 4).toString());
                jLabel26.setText(jtlista.getValueAt(j-1, 5).toString());
                jLabel28.setText(jtlista.getValueAt(j-1, 6).toString());
               
                // As in Registro, the inner loop repeats the same update filas times for the
                // current row.
                for (int i = 1; i <= filas; i++) {
                    String tipo = "PROGRAMADA";
                        try{
                            String consulta= "update captura set tarjeta=? where id_captura=?"; 
                            PreparedStatement estancia1 = my.Conexion.prepareStatement(consulta);					 
                                String rec= jLabel28.getText();
                            int est=Integer.parseInt(rec);
                            estado=1;
                            estancia1.setInt(1, estado);
                            estancia1.setString(2, jLabel9.getText());
                            estancia1.executeUpdate();
                            System.out.println("actualizado");
                            est=0;
                            }catch (Exception e)
                            {System.err.println("Error");      
                            System.err.println( e.getMessage());}
                    
                }
            }
            // envio1 walks all rw rows itself, so it runs once, after every row is marked.
            envio1();
    }
    
    /**
     * Same copy and insert as Registro, for the rows conTemp2 loaded, so the inserted status is 3.
     */
    public void Registro2(){

        DefaultTableModel dtm = (DefaultTableModel) jtlista.getModel();
        int filas = dtm.getRowCount();
            for (int j = 1; j <= rw; j++) {
                
                jLabel9.setText(jtlista.getValueAt(j-1, 0).toString());
                jLabel19.setText(jtlista.getValueAt(j-1, 1).toString());
                jLabel23.setText(jtlista.getValueAt(j-1, 2).toString());
                jLabel24.setText(jtlista.getValueAt(j-1, 3).toString());
                jLabel25.setText(jtlista.getValueAt(j-1, 4).toString());
                jLabel26.setText(jtlista.getValueAt(j-1, 5).toString());
                jLabel28.setText(jtlista.getValueAt(j-1, 6).toString());
                
                jLabel30.setText(jtlista.getValueAt(j-1, 7).toString());
                jLabel31.setText(jtlista.getValueAt(j-1, 8).toString());
                jLabel32.setText(jtlista.getValueAt(j-1, 9).toString());
                jLabel42.setText(jtlista.getValueAt(j-1, 10).toString());
                jLabel43.setText(jtlista.getValueAt(j-1, 11).toString());
                jLabel44.setText(jtlista.getValueAt(j-1, 12).toString());
                jLabel45.setText(jtlista.getValueAt(j-1, 13).toString());
                jLabel46.setText(jtlista.getValueAt(j-1, 14).toString());
                jLabel47.setText(jtlista.getValueAt(j-1, 15).toString());
                jLabel48.setText(jtlista.getValueAt(j-1, 16).toString());
                jLabel49.setText(jtlista.getValueAt(j-1, 17).toString());
                jLabel50.setText(jtlista.getValueAt(j-1, 18).toString());
                
                for (int i = 1; i <= filas; i++) {
                    String tipo = "PROGRAMADA";
                        try{
                            String consulta= "insert into captura (id_captura,visitante,proveedor,empresa,departamento,fecha,tipo,status,folio,trabajador,temporal2,temporal1,vehiculo,marca,modelo,color,placas,tipo_visitante,ubicacion,telefono,extension) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
					 
					String b = jLabel28.getText();
                             estado = Integer.parseInt(b); 
                                    estancia.setString(1, jLabel9.getText());
                                    estancia.setString(2, jLabel19.getText());
                                    estancia.setString(3, jLabel23.getText());
                                    estancia.setString(4, jLabel24.getText());
                                    estancia.setString(5, jLabel25.getText());
                                    estancia.setString(6, jLabel26.getText());
                                    estancia.setString(7, tipo);
                                    estancia.setInt(8, estado);
                                    estancia.setString(9, jLabel9.getText());
                                    estancia.setString(10, jLabel30.getText());
                                    estancia.setString(11, jLabel31.getText());
                                    estancia.setString(12, jLabel32.getText());
                                    estancia.setString(13, jLabel42.getText());
                                    estancia.setString(14, jLabel43.getText());
                                    estancia.setString(15, jLabel44.getText());
                                    estancia.setString(16, jLabel45.getText());
                                    estancia.setString(17, jLabel46.getText());
                                    estancia.setString(18, jLabel47.getText());
                                    estancia.setString(19, jLabel48.getText());
                                    estancia.setString(20, jLabel49.getText());
                                    estancia.setString(21, jLabel50.getText());
                                    estancia.executeUpdate();

                        }catch (Exception e)
                        {System.err.println("Error");      
                        System.err.println( e.getMessage());}
                try {
                    sql = "";
                    sql = "select status from captura where id_captura=?";
                    PreparedStatement consultaStatus = my.Conexion.prepareStatement(sql);
                    consultaStatus.setString(1, jLabel9.getText());
                    my.rs = consultaStatus.executeQuery();
                    while(my.rs.next())
                        {
                            tip=my.rs.getInt(1);
                            System.out.println("tipo:"+tip);
                        }           
                } catch (Exception ex) {
                System.out.println(ex);
                } 
               
                // A row just inserted from conTemp2's list reads back 3, so this branch runs for
                // it and writes status 3.
                if(tip == 3){
                    try{
                    String consulta= "update captura set status=? where id_captura=?"; 
                    PreparedStatement estancia1 = my.Conexion.prepareStatement(consulta);					 
                        String rec= jLabel28.getText();
                    int est=Integer.parseInt(rec);
                    estado=3;
                    estancia1.setInt(1, estado);
                    estancia1.setString(2, jLabel9.getText());
                    estancia1.executeUpdate();
                    System.out.println("actualizado");
                    est=0;
                    }catch (Exception e)
                    {System.err.println("Error");      
                    System.err.println( e.getMessage());}
                }
                    
                }
            }
    }
    
    
    

    /**
     * Switches to the Nimbus look and feel when it is installed; any of the four listed failures
     * is logged and the default look and feel stays. The frame is then built on the event dispatch
     * thread.
     */
    public static void main(String args[]) {

        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Confirma.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Confirma.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Confirma.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Confirma.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        // invokeLater returns at once, so the constructor's database work and mail sending all run
        // on the event dispatch thread.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                
                try {
                    // setVisible is never reached: the constructor either exits the JVM or throws,
                    // and the two checked exceptions are logged below.
                    new Confirma().setVisible(true);
                } catch (SQLException ex) {
                    Logger.getLogger(Confirma.class.getName()).log(Level.SEVERE, null, ex);
                } catch (ParseException ex) {
                    Logger.getLogger(Confirma.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            
        });
    }

    /**
     * Holds the cita rows loaded by Verifica or Verifica3 and read by Verifica1 and Verifica4.
     */
    private javax.swing.JTable Tabla1;
    /**
     * The labels store the cells of the current jtlista row between the copy and the writes that
     * read them back with getText.
     */
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel43;
    private javax.swing.JLabel jLabel44;
    private javax.swing.JLabel jLabel45;
    private javax.swing.JLabel jLabel46;
    private javax.swing.JLabel jLabel47;
    private javax.swing.JLabel jLabel48;
    private javax.swing.JLabel jLabel49;
    private javax.swing.JLabel jLabel50;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    /**
     * Holds the rows from the last conTemp, conTemp1 or conTemp2 load.
     */
    private javax.swing.JTable jtlista;

}
