/*
 * Builds a Swing window where an administrator picks an active user from a combo box and ticks
 * four 0/1 permissions (ver, insertar, editar, eliminar) for each catalog, each stored as a row of
 * the permisos table. The constructor connects to the database using host lines read from a local
 * text file, builds the controls, hides the boxes that report-style catalogs don't use, and fills
 * the user list. Choosing a user clears every box and then reloads that user's rows. The buttons
 * copy the boxes into int fields and write one row per catalog, keyed by user and by the visible
 * text of that catalog's label. All queries go through one shared MySqlConexion and its rs field,
 * one statement at a time, from the listeners.
 */
package visitantes;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.sql.PreparedStatement;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import mysql.MySqlConexion;

/**
 * Frame whose methods all touch its Swing controls and share the sql text, the flag fields and the
 * connection's rs field, so they are called one after another from the constructor and the
 * listeners, never in parallel.
 */
public class Parametros extends javax.swing.JFrame {
/**
 * Per-catalog flags filled from the check boxes before each write. The prefix names the catalog
 * and the last letter names the column: v for ver, i for insertar, u for editar, d for eliminar,
 * so accv is the ver flag of the Accesorios row. Each holds only 0 or 1 and is pasted straight
 * into the SQL text. Catalogs that keep a single field (repv, ayuv) only ever have ver written.
 * For tie, dia, rem, rde, rtr and rpr, only the v flag reaches the table.
 */
int accv=0,acci=0,accu=0,
 accd=0,
 visv=0,visi=0,visu=0,
 visd=0,
 empv=0,empi=0,empu=0,
 empd=0,
 depv=0,depi=0,depu=0,
 depd=0,
 trav=0,trai=0,trau=0,
 trad=0,
 prov=0,proi=0,prou=0,
 prod=0,
 repv=0,
 tiev=0,tiei=0,tieu=0,
 tied=0,
 diav=0,diai=0,diau=0,
 diad=0,
 remv=0,remi=0,remu=0,
 remd=0,
 rdev=0,rdei=0,rdeu=0,
 rded=0,
 rtrv=0,rtri=0,rtru=0,
 rtrd=0,
 rprv=0,rpri=0,rpru=0,
 rprd=0,
 usuv=0,usui=0,usuu=0,
 usud=0,
 ayuv=0;
/**
 * Connection helper used by every query in this window. Its rs field is overwritten by each read,
 * so a result set must be fully consumed before the next query starts.
 */
MySqlConexion my=new MySqlConexion();
/**
 * Text of the statement being built or run; every method reuses it, so its content only matters
 * until the next assignment.
 */
String sql;
/**
 * Output of seleccion for the last catalog read, each 0 or 1. buscarPermisos must inspect them
 * right after each seleccion call, because the next call resets all four to 0.
 */
int ver=0,insertar=0,editar=0,eliminar=0;
    public Parametros() {
        super("Asignación de Permisos");
    try {           
        // Each line of the file is taken as a database host and passed to ConectarMySql together
        // with the database name, so with several lines the call runs once per line, in file
        // order. If the file is missing or a connection attempt throws, the catch below shows a
        // dialog and construction continues with whatever state the helper is in.
        BufferedReader bf = new BufferedReader(new FileReader("C:\\VISITANTES\\complementos\\ip.txt"));
        String sCadena;
        while ((sCadena = bf.readLine())!=null) {
        System.out.println(sCadena);
        String ip = sCadena;
        my.ConectarMySql("db_visitantes", ip);
         }
        bf.close();

        }

        catch(Exception ex){
        // The window is still built after this message; later queries report their own failures in
        // their own handlers.
        JOptionPane.showMessageDialog(null, "Error de conexion" + ex);}
        // The window icon is loaded from the classpath, unlike the logo and background below,
        // which are read from fixed paths on disk.
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));//colocar icon
        setIconImage(icon);//colocar icon
        // initComponents must run before anything below touches a control, because every control
        // field stays null until it creates them.
        initComponents();
        Toolkit toolkit1 = Toolkit.getDefaultToolkit();
        // Replaces the logo that initComponents set on jLabel3 with a copy read from disk and
        // scaled to 200×90 pixels. Toolkit.getImage loads lazily, so a missing file raises no
        // error at this point.
        String logos = "C:\\VISITANTES\\VisitantesDemo\\src\\imagenes\\Logo_Negro.png";
        Image image1 = toolkit1.getImage( logos );
        Image scaledImage1 = image1.getScaledInstance(200, 90, Image.SCALE_DEFAULT);
        ImageIcon icono1=new ImageIcon(scaledImage1);            
        jLabel3.setIcon(icono1);
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        // The background is read from disk and scaled to 710×700, the same size as the bounds
        // given to jLabel1, so the picture fills the whole label.
        String logos1 = "C:\\VISITANTES\\VisitantesDemo\\src\\imagenes\\fondoV.jpg";
        Image image = toolkit.getImage( logos1 );
        Image scaledImage = image.getScaledInstance(710, 700, Image.SCALE_DEFAULT);
        ImageIcon icono=new ImageIcon(scaledImage);            
        jLabel1.setIcon(icono);
        // The GUARDAR button, the only caller of GuardarParametros and its inserts, is hidden
        // here. As long as it stays hidden, ACTUALIZAR is the only way this window writes
        // permissions.
        guardar.setVisible(false);
        // Cambiar must follow initComponents. initComponents sets EXIT_ON_CLOSE and Cambiar
        // replaces it with HIDE_ON_CLOSE; in the opposite order, closing this window would end the
        // whole program.
        Cambiar();
        // The time, day and report rows carry only the ver permission. Their insert, edit and
        // delete boxes are hidden, and both write methods store 0 in those columns whatever the
        // hidden boxes hold.
        diainsert.setVisible(false);
        diaupdate.setVisible(false);
        diadelete.setVisible(false);
        tiempoinsert.setVisible(false);
        tiempoupdate.setVisible(false);
        tiempodelete.setVisible(false);
        rempinsert.setVisible(false);
        rempupdate.setVisible(false);
        rempdelete.setVisible(false);
        rdeptoinsert.setVisible(false);
        rdeptoupdate.setVisible(false);
        rdeptodelete.setVisible(false);
        rempleadoinsert.setVisible(false);
        rempleadoupdate.setVisible(false);
        rempleadodelete.setVisible(false);
        rproinsert.setVisible(false);
        rproupdate.setVisible(false);
        rprodelete.setVisible(false);
        // Hides the label of the provider catalog row (its four boxes stay visible) and the ver
        // box of the provider report row. The hidden label's text is still read as the catalog key
        // by all three database methods.
        lbrproveedores.setVisible(false);
        rprover.setVisible(false);
        rproinsert.setVisible(false);
        rproupdate.setVisible(false);
        rprodelete.setVisible(false);
        // The user list is filled last, once the connection attempt has been made and the combo
        // box exists.
        llenarUsuarios();
    }
    
    /**
     * Makes closing the window go back to the main menu instead of exiting. The listener calls
     * pasar, and the empty catch discards anything thrown while the listener is being registered.
     */
    public void Cambiar(){
    try {
        setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
        addWindowListener
            (new WindowAdapter(){
             // With HIDE_ON_CLOSE, windowClosing fires when the user closes the frame; pasar then
             // disposes it.
             public void windowClosing(WindowEvent e) {pasar();}}); 
    } catch (Exception e1) { }
    }
    
    /**
     * Opens a new MenuPrincipal before disposing this frame, so another window is already visible
     * when this one goes away.
     */
    public void pasar(){
        MenuPrincipal win=new MenuPrincipal();
        win.setVisible(true);
        dispose();
    }
    
    /**
     * Fills the combo box with the names of active users after a placeholder at index 0. The
     * buttons select that placeholder to mean "no user". The model is installed inside the loop,
     * so when no user matches, the combo keeps the single-placeholder model from initComponents.
     * An SQL error is only printed to the console.
     */
    public void llenarUsuarios(){
        DefaultComboBoxModel usuarios=new DefaultComboBoxModel();
        usuarios.addElement("Seleccione un Usuario");
        try{
            // Users whose status is anything other than 1 never appear, so their permissions
            // cannot be loaded or edited from this window.
            sql="select usuario from usuarios where status=1";
            my.rs = my.conexion.executeQuery(sql);
            while(my.rs.next()){
            // getObject adds whatever type the driver returns for usuario. The rest of the class
            // only calls toString on the selection, so any type works.
            usuarios.addElement(my.rs.getObject("usuario"));
            cbusuarios.setModel(usuarios);
                        }
        }catch(Exception ex){System.out.println(ex);}
    }
    
    // reinicia los permisos antes de leer las casillas
    private void reiniciarPermisos(){
        // Every flag goes back to 0 so that only boxes ticked now yield 1. The fields live as long
        // as the window, so without this reset a box unticked since the previous write would keep
        // its old 1.
        accv=acci=accu=accd=0;
        visv=visi=visu=visd=0;
        empv=empi=empu=empd=0;
        depv=depi=depu=depd=0;
        trav=trai=trau=trad=0;
        prov=proi=prou=prod=0;
        repv=0;
        tiev=tiei=tieu=tied=0;
        diav=diai=diau=diad=0;
        remv=remi=remu=remd=0;
        rdev=rdei=rdeu=rded=0;
        rtrv=rtri=rtru=rtrd=0;
        rprv=rpri=rpru=rprd=0;
        usuv=usui=usuu=usud=0;
        ayuv=0;
    }
    
    /**
     * Inserts a new permisos row for every catalog of the selected user: fifteen blocks, each
     * binding the user name and the catalog label text, with the four flags pasted in as literal
     * digits. The first block that throws shows the exception and returns. Catalogs after it get
     * no row, and this code does not undo the rows written before it. The success message appears
     * only after all fifteen inserts run.
     */
    public void GuardarParametros(){
        reiniciarPermisos();
        // Only ticked boxes raise a flag; unticked ones keep the 0 from reiniciarPermisos. For
        // example, ver and editar ticked for Accesorios give accv=1, acci=0, accu=1, accd=0.
        if(accesoriosver.isSelected()){accv=1;}
        if(accesoriosinsert.isSelected()){acci=1;}
        if(accesoriosupdate.isSelected()){accu=1;}
        if(accesoriosdelete.isSelected()){accd=1;}
        if(visitasver.isSelected()){visv=1;}
        if(visitasinsert.isSelected()){visi=1;}
        if(visitasupdate.isSelected()){visu=1;}
        if(visitasdelete.isSelected()){visd=1;}
        if(empresasver.isSelected()){empv=1;}
        if(empresasinsert.isSelected()){empi=1;}
        if(empresasupdate.isSelected()){empu=1;}
        if(empresasdelete.isSelected()){empd=1;}
        if(deptosver.isSelected()){depv=1;}
        if(deptosinsert.isSelected()){depi=1;}
        if(deptosupdate.isSelected()){depu=1;}
        if(deptosdelete.isSelected()){depd=1;}
        if(empleadosver.isSelected()){trav=1;}
        if(empleadosinsert.isSelected()){trai=1;}
        if(empleadosupdate.isSelected()){trau=1;}
        if(empleadosdelete.isSelected()){trad=1;}
        if(prover.isSelected()){prov=1;}
        if(provinsert.isSelected()){proi=1;}
        if(provupdate.isSelected()){prou=1;}
        if(provdelete.isSelected()){prod=1;}
        if(reportesver.isSelected()){repv=1;}
        if(tiempover.isSelected()){tiev=1;}
        if(tiempoinsert.isSelected()){tiei=1;}
        if(tiempoupdate.isSelected()){tieu=1;}
        if(tiempodelete.isSelected()){tied=1;}
        if(diaver.isSelected()){diav=1;}
        if(diainsert.isSelected()){diai=1;}
        if(diaupdate.isSelected()){diau=1;}
        if(diadelete.isSelected()){diad=1;}
        if(rempver.isSelected()){remv=1;}
        if(rempinsert.isSelected()){remi=1;}
        if(rempupdate.isSelected()){remu=1;}
        if(rempdelete.isSelected()){remd=1;}
        if(rdeptover.isSelected()){rdev=1;}
        if(rdeptoinsert.isSelected()){rdei=1;}
        if(rdeptoupdate.isSelected()){rdeu=1;}
        if(rdeptodelete.isSelected()){rded=1;}
        if(rempleadover.isSelected()){rtrv=1;}
        if(rempleadoinsert.isSelected()){rtri=1;}
        if(rempleadoupdate.isSelected()){rtru=1;}
        if(rempleadodelete.isSelected()){rtrd=1;}
        if(rprover.isSelected()){rprv=1;}
        if(rproinsert.isSelected()){rpri=1;}
        if(rproupdate.isSelected()){rpru=1;}
        if(rprodelete.isSelected()){rprd=1;}
        if(usuariosver.isSelected()){usuv=1;}
        if(usuariosinsert.isSelected()){usui=1;}
        if(usuariosupdate.isSelected()){usuu=1;}
        if(usuariosdelete.isSelected()){usud=1;}
        if(ayudaver.isSelected()){ayuv=1;}
        try{
        // The subquery turns the user name into id_usuario inside the same statement, so no
        // separate lookup is needed. With the example flags above, the values part reads
        // (subquery, ?, 1, 0, 1, 0).
        sql="insert into permisos("
                + "id_usuario,catalogo,ver,insertar,editar,eliminar)"
            + "values((select id_usuario from usuarios where usuario=?),?,"+accv+","+acci+","+accu+","+accd+")";
        // Argument order follows the placeholders: the first value fills the subquery's user
        // placeholder and the second fills catalogo. The label text is the catalog key, so
        // renaming a label in initComponents changes which permisos rows are written and read.
        ejecutar(sql, cbusuarios.getSelectedItem().toString(), lbaccesorios.getText());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}

        try{
        sql="insert into permisos("
                + "id_usuario,catalogo,ver,insertar,editar,eliminar)"
            + "values((select id_usuario from usuarios where usuario=?),?,"+visv+","+visi+","+visu+","+visd+")";
        ejecutar(sql, cbusuarios.getSelectedItem().toString(), lbvisitas.getText());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}

        try{
        sql="insert into permisos("
                + "id_usuario,catalogo,ver,insertar,editar,eliminar)"
            + "values((select id_usuario from usuarios where usuario=?),?,"+empv+","+empi+","+empu+","+empd+")";
        ejecutar(sql, cbusuarios.getSelectedItem().toString(), lbempresas.getText());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}

        try{
        sql="insert into permisos("
                + "id_usuario,catalogo,ver,insertar,editar,eliminar)"
            + "values((select id_usuario from usuarios where usuario=?),?,"+depv+","+depi+","+depu+","+depd+")";
        ejecutar(sql, cbusuarios.getSelectedItem().toString(), lbdeptos.getText());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}
        
        try{
        sql="insert into permisos("
                + "id_usuario,catalogo,ver,insertar,editar,eliminar)"
            + "values((select id_usuario from usuarios where usuario=?),?,"+trav+","+trai+","+trau+","+trad+")";
        ejecutar(sql, cbusuarios.getSelectedItem().toString(), lbempleados.getText());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}
        
        try{
        sql="insert into permisos("
                + "id_usuario,catalogo,ver,insertar,editar,eliminar)"
            + "values((select id_usuario from usuarios where usuario=?),?,"+prov+","+proi+","+prou+","+prod+")";
        ejecutar(sql, cbusuarios.getSelectedItem().toString(), lbproveedores.getText());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}
        
        // From here on, report-style catalogs store only their ver flag. insertar, editar and
        // eliminar are written as 0, so values such as tiei or diai set above never reach the
        // table.
        try{
        sql="insert into permisos("
                + "id_usuario,catalogo,ver,insertar,editar,eliminar)"
            + "values((select id_usuario from usuarios where usuario=?),?,"+repv+","+0+","+0+","+0+")";
        ejecutar(sql, cbusuarios.getSelectedItem().toString(), lbreportes.getText());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}
        
        try{
        sql="insert into permisos("
                + "id_usuario,catalogo,ver,insertar,editar,eliminar)"
            + "values((select id_usuario from usuarios where usuario=?),?,"+diav+","+0+","+0+","+0+")";
        ejecutar(sql, cbusuarios.getSelectedItem().toString(), lbdia.getText());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}
        
        // The time catalog is keyed by the text of lbfechas, the label shown on its row, while its
        // flag comes from the tiempover box.
        try{
        sql="insert into permisos("
                + "id_usuario,catalogo,ver,insertar,editar,eliminar)"
            + "values((select id_usuario from usuarios where usuario=?),?,"+tiev+","+0+","+0+","+0+")";
        ejecutar(sql, cbusuarios.getSelectedItem().toString(), lbfechas.getText());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}
        
        try{
        sql="insert into permisos("
                + "id_usuario,catalogo,ver,insertar,editar,eliminar)"
            + "values((select id_usuario from usuarios where usuario=?),?,"+remv+","+0+","+0+","+0+")";
        ejecutar(sql, cbusuarios.getSelectedItem().toString(), lbrempresa.getText());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}
        
        try{
        sql="insert into permisos("
                + "id_usuario,catalogo,ver,insertar,editar,eliminar)"
            + "values((select id_usuario from usuarios where usuario=?),?,"+rdev+","+0+","+0+","+0+")";
        ejecutar(sql, cbusuarios.getSelectedItem().toString(), lbrdepto.getText());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}
        
        try{
        sql="insert into permisos("
                + "id_usuario,catalogo,ver,insertar,editar,eliminar)"
            + "values((select id_usuario from usuarios where usuario=?),?,"+rtrv+","+0+","+0+","+0+")";
        ejecutar(sql, cbusuarios.getSelectedItem().toString(), lbrempleado.getText());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}
        
        // rprv comes from the hidden provider-report box. limpiarChek clears that box and nothing
        // in this class ticks it, so this row is written with ver 0 when saved from this window.
        try{
        sql="insert into permisos("
                + "id_usuario,catalogo,ver,insertar,editar,eliminar)"
            + "values((select id_usuario from usuarios where usuario=?),?,"+rprv+","+0+","+0+","+0+")";
        ejecutar(sql, cbusuarios.getSelectedItem().toString(), lbrproveedores.getText());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}
        
        try{
        sql="insert into permisos("
                + "id_usuario,catalogo,ver,insertar,editar,eliminar)"
            + "values((select id_usuario from usuarios where usuario=?),?,"+usuv+","+usui+","+usuu+","+usud+")";
        ejecutar(sql, cbusuarios.getSelectedItem().toString(), lbusuario.getText());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}
        
        try{
        sql="insert into permisos("
                + "id_usuario,catalogo,ver,insertar,editar,eliminar)"
            + "values((select id_usuario from usuarios where usuario=?),?,"+ayuv+","+0+","+0+","+0+")";
        ejecutar(sql, cbusuarios.getSelectedItem().toString(), lbayuda.getText());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}
        // Reached only when every insert succeeded, since each failing block returns early.
        JOptionPane.showMessageDialog(this,"guardado","Mensaje",JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Overwrites the selected user's existing permisos rows with the current boxes, one UPDATE per
     * catalog, in the same order as GuardarParametros. An UPDATE whose catalog and user match no
     * row changes nothing and raises no error, so this method adds no rows for a user who has
     * none. A statement that throws shows the exception and stops the sequence, and catalogs
     * updated before it keep their new values.
     */
    public void ActualizarParametros(){
        // Flags are reset first for the same reason as in GuardarParametros: values left from a
        // previous call would otherwise survive for boxes that are now unticked.
        reiniciarPermisos();
         if(accesoriosver.isSelected()){accv=1;}
        if(accesoriosinsert.isSelected()){acci=1;}
        if(accesoriosupdate.isSelected()){accu=1;}
        if(accesoriosdelete.isSelected()){accd=1;}
        if(visitasver.isSelected()){visv=1;}
        if(visitasinsert.isSelected()){visi=1;}
        if(visitasupdate.isSelected()){visu=1;}
        if(visitasdelete.isSelected()){visd=1;}
        if(empresasver.isSelected()){empv=1;}
        if(empresasinsert.isSelected()){empi=1;}
        if(empresasupdate.isSelected()){empu=1;}
        if(empresasdelete.isSelected()){empd=1;}
        if(deptosver.isSelected()){depv=1;}
        if(deptosinsert.isSelected()){depi=1;}
        if(deptosupdate.isSelected()){depu=1;}
        if(deptosdelete.isSelected()){depd=1;}
        if(empleadosver.isSelected()){trav=1;}
        if(empleadosinsert.isSelected()){trai=1;}
        if(empleadosupdate.isSelected()){trau=1;}
        if(empleadosdelete.isSelected()){trad=1;}
        if(prover.isSelected()){prov=1;}
        if(provinsert.isSelected()){proi=1;}
        if(provupdate.isSelected()){prou=1;}
        if(provdelete.isSelected()){prod=1;}
        if(reportesver.isSelected()){repv=1;}
        if(tiempover.isSelected()){tiev=1;}
        if(tiempoinsert.isSelected()){tiei=1;}
        if(tiempoupdate.isSelected()){tieu=1;}
        if(tiempodelete.isSelected()){tied=1;}
        if(diaver.isSelected()){diav=1;}
        if(diainsert.isSelected()){diai=1;}
        if(diaupdate.isSelected()){diau=1;}
        if(diadelete.isSelected()){diad=1;}
        if(rempver.isSelected()){remv=1;}
        if(rempinsert.isSelected()){remi=1;}
        if(rempupdate.isSelected()){remu=1;}
        if(rempdelete.isSelected()){remd=1;}
        if(rdeptover.isSelected()){rdev=1;}
        if(rdeptoinsert.isSelected()){rdei=1;}
        if(rdeptoupdate.isSelected()){rdeu=1;}
        if(rdeptodelete.isSelected()){rded=1;}
        if(rempleadover.isSelected()){rtrv=1;}
        if(rempleadoinsert.isSelected()){rtri=1;}
        if(rempleadoupdate.isSelected()){rtru=1;}
        if(rempleadodelete.isSelected()){rtrd=1;}
        if(rprover.isSelected()){rprv=1;}
        if(rproinsert.isSelected()){rpri=1;}
        if(rproupdate.isSelected()){rpru=1;}
        if(rprodelete.isSelected()){rprd=1;}
        if(usuariosver.isSelected()){usuv=1;}
        if(usuariosinsert.isSelected()){usui=1;}
        if(usuariosupdate.isSelected()){usuu=1;}
        if(usuariosdelete.isSelected()){usud=1;}
        if(ayudaver.isSelected()){ayuv=1;}
        
        try{
        // The four flags become literal digits in the text, while catalog and user are bound. With
        // only the Accesorios ver box ticked, the statement reads set
        // ver=1,insertar=0,editar=0,eliminar=0 followed by the WHERE clause.
        sql="update permisos set ver="+accv+","
                + "insertar="+acci+","
                + "editar="+accu+","
                + "eliminar="+accd+" "
            + "where catalogo=? and id_usuario="
                    +"(select id_usuario from"
                    + " usuarios where usuario=?)";
        // Here the catalog comes first and the user second, the reverse of the insert, because
        // that is the order of the placeholders in the WHERE clause. Swapping them would look for
        // a catalog named after the user and match no row.
        ejecutar(sql, lbaccesorios.getText(), cbusuarios.getSelectedItem().toString());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}

        try{
        sql="update permisos set ver="+visv+","
                + "insertar="+visi+","
                + "editar="+visu+","
                + "eliminar="+visd+" "
            + "where catalogo=? and id_usuario="
                    +"(select id_usuario from"
                    + " usuarios where usuario=?)";
        ejecutar(sql, lbvisitas.getText(), cbusuarios.getSelectedItem().toString());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}

        try{
        sql="update permisos set ver="+empv+","
                + "insertar="+empi+","
                + "editar="+empu+","
                + "eliminar="+empd+" "
            + "where catalogo=? and id_usuario="
                    +"(select id_usuario from"
                    + " usuarios where usuario=?)";
        ejecutar(sql, lbempresas.getText(), cbusuarios.getSelectedItem().toString());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}

        try{
        sql="update permisos set ver="+depv+","
                + "insertar="+depi+","
                + "editar="+depu+","
                + "eliminar="+depd+" "
            + "where catalogo=? and id_usuario="
                    +"(select id_usuario from"
                    + " usuarios where usuario=?)";
        ejecutar(sql, lbdeptos.getText(), cbusuarios.getSelectedItem().toString());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}
        
        try{
        sql="update permisos set ver="+trav+","
                + "insertar="+trai+","
                + "editar="+trau+","
                + "eliminar="+trad+" "
            + "where catalogo=? and id_usuario="
                    +"(select id_usuario from"
                    + " usuarios where usuario=?)";
        ejecutar(sql, lbempleados.getText(), cbusuarios.getSelectedItem().toString());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}
        
        try{
        sql="update permisos set ver="+prov+","
                + "insertar="+proi+","
                + "editar="+prou+","
                + "eliminar="+prod+" "
            + "where catalogo=? and id_usuario="
                    +"(select id_usuario from"
                    + " usuarios where usuario=?)";
        ejecutar(sql, lbproveedores.getText(), cbusuarios.getSelectedItem().toString());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}
        
        try{
        // Report-style catalogs keep only ver; every update forces their other three columns to 0.
        sql="update permisos set ver="+repv+","
                + "insertar="+0+","
                + "editar="+0+","
                + "eliminar="+0+" "
            + "where catalogo=? and id_usuario="
                    +"(select id_usuario from"
                    + " usuarios where usuario=?)";
        ejecutar(sql, lbreportes.getText(), cbusuarios.getSelectedItem().toString());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}
        
        try{
        sql="update permisos set ver="+diav+","
                + "insertar="+0+","
                + "editar="+0+","
                + "eliminar="+0+" "
            + "where catalogo=? and id_usuario="
                    +"(select id_usuario from"
                    + " usuarios where usuario=?)";
        ejecutar(sql, lbdia.getText(), cbusuarios.getSelectedItem().toString());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}
        
        try{
        sql="update permisos set ver="+tiev+","
                + "insertar="+0+","
                + "editar="+0+","
                + "eliminar="+0+" "
            + "where catalogo=? and id_usuario="
                    +"(select id_usuario from"
                    + " usuarios where usuario=?)";
        ejecutar(sql, lbfechas.getText(), cbusuarios.getSelectedItem().toString());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}
        
        try{
        sql="update permisos set ver="+remv+","
                + "insertar="+0+","
                + "editar="+0+","
                + "eliminar="+0+" "
            + "where catalogo=? and id_usuario="
                    +"(select id_usuario from"
                    + " usuarios where usuario=?)";
        ejecutar(sql, lbrempresa.getText(), cbusuarios.getSelectedItem().toString());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}
        
        try{
        sql="update permisos set ver="+rdev+","
                + "insertar="+0+","
                + "editar="+0+","
                + "eliminar="+0+" "
            + "where catalogo=? and id_usuario="
                    +"(select id_usuario from"
                    + " usuarios where usuario=?)";
        ejecutar(sql, lbrdepto.getText(), cbusuarios.getSelectedItem().toString());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}
        
        try{
        sql="update permisos set ver="+rtrv+","
                + "insertar="+0+","
                + "editar="+0+","
                + "eliminar="+0+" "
            + "where catalogo=? and id_usuario="
                    +"(select id_usuario from"
                    + " usuarios where usuario=?)";
        ejecutar(sql, lbrempleado.getText(), cbusuarios.getSelectedItem().toString());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}
        
        try{
        sql="update permisos set ver="+rprv+","
                + "insertar="+0+","
                + "editar="+0+","
                + "eliminar="+0+" "
            + "where catalogo=? and id_usuario="
                    +"(select id_usuario from"
                    + " usuarios where usuario=?)";
        ejecutar(sql, lbrproveedores.getText(), cbusuarios.getSelectedItem().toString());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}
        
        try{
        sql="update permisos set ver="+usuv+","
                + "insertar="+usui+","
                + "editar="+usuu+","
                + "eliminar="+usud+" "
            + "where catalogo=? and id_usuario="
                    +"(select id_usuario from"
                    + " usuarios where usuario=?)";
        ejecutar(sql, lbusuario.getText(), cbusuarios.getSelectedItem().toString());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}

        try{
        sql="update permisos set ver="+ayuv+","
                + "insertar="+0+","
                + "editar="+0+","
                + "eliminar="+0+" "
            + "where catalogo=? and id_usuario="
                    +"(select id_usuario from"
                    + " usuarios where usuario=?)";
        ejecutar(sql, lbayuda.getText(), cbusuarios.getSelectedItem().toString());
        }catch(Exception ex){JOptionPane.showMessageDialog(this,ex);return;}
        // Shown after the last update runs, whether or not each statement matched a row.
        JOptionPane.showMessageDialog(this,"guardado","Mensaje",JOptionPane.INFORMATION_MESSAGE);
    }
    
    /**
     * Loads the selected user's permissions into the boxes with one query per catalog, each
     * followed by reading the ver, insertar, editar and eliminar values that seleccion left. It
     * only ever ticks boxes, never unticks them, so it relies on limpiarChek having cleared the
     * grid first, as cbusuariosItemStateChanged does. A catalog with no stored row reads as all
     * zeros and its boxes stay unticked.
     */
    public void buscarPermisos(){
        sql= "select ver,insertar,editar,eliminar from permisos where "
                + "catalogo=?"
                + " and id_usuario=" +"(select id_usuario from usuarios where"
                + " usuario=?)";
        // For example, if the Accesorios row of the selected user holds 1,0,1,0, seleccion leaves
        // ver=1, insertar=0, editar=1, eliminar=0, and only the ver and editar boxes get ticked.
        seleccion(sql, lbaccesorios.getText(), cbusuarios.getSelectedItem().toString());
        if(ver==1){accesoriosver.isSelected();accesoriosver.setSelected(true);}
        if(insertar==1){accesoriosinsert.isSelected();accesoriosinsert.setSelected(true);}
        if(editar==1){accesoriosupdate.isSelected();accesoriosupdate.setSelected(true);}
        if(eliminar==1){accesoriosdelete.isSelected();accesoriosdelete.setSelected(true);}
        
        sql= "select ver,insertar,editar,eliminar from permisos where "
                + "catalogo=?"
                + " and id_usuario=" +"(select id_usuario from usuarios where"
                + " usuario=?)";
        seleccion(sql, lbvisitas.getText(), cbusuarios.getSelectedItem().toString());
        if(ver==1){visitasver.isSelected();visitasver.setSelected(true);}
        if(insertar==1){visitasinsert.isSelected();visitasinsert.setSelected(true);}
        if(editar==1){visitasupdate.isSelected();visitasupdate.setSelected(true);}
        if(eliminar==1){visitasdelete.isSelected();visitasdelete.setSelected(true);}
        
        sql= "select ver,insertar,editar,eliminar from permisos where "
                + "catalogo=?"
                + " and id_usuario=" +"(select id_usuario from usuarios where"
                + " usuario=?)";
        seleccion(sql, lbempresas.getText(), cbusuarios.getSelectedItem().toString());
        if(ver==1){empresasver.isSelected();empresasver.setSelected(true);}
        if(insertar==1){empresasinsert.isSelected();empresasinsert.setSelected(true);}
        if(editar==1){empresasupdate.isSelected();empresasupdate.setSelected(true);}
        if(eliminar==1){empresasdelete.isSelected();empresasdelete.setSelected(true);}
        
        
        sql= "select ver,insertar,editar,eliminar from permisos where "
                + "catalogo=?"
                + " and id_usuario=" +"(select id_usuario from usuarios where"
                + " usuario=?)";
        seleccion(sql, lbdeptos.getText(), cbusuarios.getSelectedItem().toString());
        if(ver==1){deptosver.isSelected();deptosver.setSelected(true);}
        if(insertar==1){deptosinsert.isSelected();deptosinsert.setSelected(true);}
        if(editar==1){deptosupdate.isSelected();deptosupdate.setSelected(true);}
        if(eliminar==1){deptosdelete.isSelected();deptosdelete.setSelected(true);}
        
        sql= "select ver,insertar,editar,eliminar from permisos where "
                + "catalogo=?"
                + " and id_usuario=" +"(select id_usuario from usuarios where"
                + " usuario=?)";
        seleccion(sql, lbempleados.getText(), cbusuarios.getSelectedItem().toString());
        if(ver==1){empleadosver.isSelected();empleadosver.setSelected(true);}
        if(insertar==1){empleadosinsert.isSelected();empleadosinsert.setSelected(true);}
        if(editar==1){empleadosupdate.isSelected();empleadosupdate.setSelected(true);}
        if(eliminar==1){empleadosdelete.isSelected();empleadosdelete.setSelected(true);}
                
        sql= "select ver,insertar,editar,eliminar from permisos where "
                + "catalogo=?"
                + " and id_usuario=" +"(select id_usuario from usuarios where"
                + " usuario=?)";
        seleccion(sql, lbproveedores.getText(), cbusuarios.getSelectedItem().toString());
        if(ver==1){prover.isSelected();prover.setSelected(true);}
        if(insertar==1){provinsert.isSelected();provinsert.setSelected(true);}
        if(editar==1){provupdate.isSelected();provupdate.setSelected(true);}
        if(eliminar==1){provdelete.isSelected();provdelete.setSelected(true);}
                       
        sql= "select ver,insertar,editar,eliminar from permisos where "
                + "catalogo=?"
                + " and id_usuario=" +"(select id_usuario from usuarios where"
                + " usuario=?)";
        // Report-style catalogs read only the ver value into their single visible box; the other
        // three values returned by the query are ignored.
        seleccion(sql, lbreportes.getText(), cbusuarios.getSelectedItem().toString());
        if(ver==1){reportesver.isSelected();reportesver.setSelected(true);}
                       
        sql= "select ver,insertar,editar,eliminar from permisos where "
                + "catalogo=?"
                + " and id_usuario=" +"(select id_usuario from usuarios where"
                + " usuario=?)";
        seleccion(sql, lbdia.getText(), cbusuarios.getSelectedItem().toString());
        if(ver==1){diaver.isSelected();diaver.setSelected(true);}
                         
        sql= "select ver,insertar,editar,eliminar from permisos where "
                + "catalogo=?"
                + " and id_usuario=" +"(select id_usuario from usuarios where"
                + " usuario=?)";
        seleccion(sql, lbfechas.getText(), cbusuarios.getSelectedItem().toString());
        if(ver==1){tiempover.isSelected();tiempover.setSelected(true);}                
        
        sql= "select ver,insertar,editar,eliminar from permisos where "
                + "catalogo=?"
                + " and id_usuario=" +"(select id_usuario from usuarios where"
                + " usuario=?)";
        seleccion(sql, lbrempresa.getText(), cbusuarios.getSelectedItem().toString());
        if(ver==1){rempver.isSelected();rempver.setSelected(true);}                
        
        sql= "select ver,insertar,editar,eliminar from permisos where "
                + "catalogo=?"
                + " and id_usuario=" +"(select id_usuario from usuarios where"
                + " usuario=?)";
        seleccion(sql, lbrdepto.getText(), cbusuarios.getSelectedItem().toString());
        if(ver==1){rdeptover.isSelected();rdeptover.setSelected(true);}
        
        sql= "select ver,insertar,editar,eliminar from permisos where "
                + "catalogo=?"
                + " and id_usuario=" +"(select id_usuario from usuarios where"
                + " usuario=?)";
        seleccion(sql, lbrempleado.getText(), cbusuarios.getSelectedItem().toString());
        if(ver==1){rempleadover.isSelected();rempleadover.setSelected(true);}
        
        // No query is made for the provider report catalog, so its hidden rprover box stays as
        // limpiarChek left it after every reload.
        sql= "select ver,insertar,editar,eliminar from permisos where "
                + "catalogo=?"
                + " and id_usuario=" +"(select id_usuario from usuarios where"
                + " usuario=?)";
        seleccion(sql, lbusuario.getText(), cbusuarios.getSelectedItem().toString());
        if(ver==1){usuariosver.isSelected();usuariosver.setSelected(true);}
        if(insertar==1){usuariosinsert.isSelected();usuariosinsert.setSelected(true);}
        if(editar==1){usuariosupdate.isSelected();usuariosupdate.setSelected(true);}
        if(eliminar==1){usuariosdelete.isSelected();usuariosdelete.setSelected(true);}
        
        sql= "select ver,insertar,editar,eliminar from permisos where "
                + "catalogo=?"
                + " and id_usuario=" +"(select id_usuario from usuarios where"
                + " usuario=?)";
        seleccion(sql, lbayuda.getText(), cbusuarios.getSelectedItem().toString());
        if(ver==1){ayudaver.isSelected();ayudaver.setSelected(true);}
    }
    
    /**
     * Runs a query and copies the first four columns of its result into ver, insertar, editar and
     * eliminar. The flags are reset first, so a query with no matching row leaves all four at 0.
     * With several rows, the loop overwrites the flags and the last row wins. Columns are read as
     * text and parsed, so a NULL or non-numeric value throws; the exception is printed and the
     * flags parsed before it keep their values.
     */
    public void seleccion(String consulta, String... valores){
    ver=insertar=editar=eliminar=0;
    try{
        PreparedStatement ps=my.Conexion.prepareStatement(consulta);
        // Values bind in order to the 1-based placeholders. With (label text, user name), the
        // label fills the first ? (catalogo) and the name fills the second (the usuario subquery).
        for(int i=0;i<valores.length;i++){ps.setString(i+1, valores[i]);}
        my.rs=ps.executeQuery();
        while(my.rs.next()){
        ver= Integer.parseInt(my.rs.getString(1));
        insertar= Integer.parseInt(my.rs.getString(2));
        editar= Integer.parseInt(my.rs.getString(3));
        eliminar= Integer.parseInt(my.rs.getString(4));
        }
    }catch(Exception ex){System.out.println(ex);}
    }
    
    /**
     * Binds the values to the placeholders in order and runs the statement as an update. Any
     * binding or SQL exception goes back to the caller, which shows it and stops its sequence of
     * statements.
     */
    public void ejecutar(String consulta, String... valores) throws Exception{
        PreparedStatement ps=my.Conexion.prepareStatement(consulta);
        for(int i=0;i<valores.length;i++){ps.setString(i+1, valores[i]);}
        ps.executeUpdate();
    }
    
    /**
     * Unticks every box that buscarPermisos can tick, plus the hidden rprover, so a reload starts
     * from an empty grid. The other hidden insert, edit and delete boxes are never ticked anywhere
     * in this class.
     */
    public void limpiarChek(){
       accesoriosver.setSelected(false);
       accesoriosinsert.setSelected(false);
       accesoriosupdate.setSelected(false);
       accesoriosdelete.setSelected(false);
       visitasver.setSelected(false);
       visitasinsert.setSelected(false);
       visitasupdate.setSelected(false);
       visitasdelete.setSelected(false);
       empresasver.setSelected(false);
       empresasinsert.setSelected(false);
       empresasupdate.setSelected(false);
       empresasdelete.setSelected(false);
       deptosver.setSelected(false);
       deptosinsert.setSelected(false);
       deptosupdate.setSelected(false);
       deptosdelete.setSelected(false);
       empleadosver.setSelected(false);
       empleadosinsert.setSelected(false);
       empleadosupdate.setSelected(false);
       empleadosdelete.setSelected(false);
       prover.setSelected(false);
       provinsert.setSelected(false);
       provupdate.setSelected(false);
       provdelete.setSelected(false);
       reportesver.setSelected(false);
       diaver.setSelected(false);
       tiempover.setSelected(false);
       rempver.setSelected(false);
       rdeptover.setSelected(false);
       rempleadover.setSelected(false);
       rprover.setSelected(false);
       usuariosver.setSelected(false);
       usuariosinsert.setSelected(false);
       usuariosupdate.setSelected(false);
       usuariosdelete.setSelected(false);
       ayudaver.setSelected(false);
    }
    /**
     * Creates every control and places it at absolute coordinates on a null layout. Boxes sit at x
     * 290, 390, 500 and 600, under the VER, INSERTAR, EDITAR and ELIMINAR headers, and each
     * catalog row shares one y value with its label. Adding or moving a catalog means giving its
     * label and its boxes the same y by hand and adding matching blocks to the three database
     * methods.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel2 = new javax.swing.JLabel();
        cbusuarios = new javax.swing.JComboBox<>();
        lbaccesorios = new javax.swing.JLabel();
        lbvisitas = new javax.swing.JLabel();
        lbempresas = new javax.swing.JLabel();
        lbdeptos = new javax.swing.JLabel();
        lbempleados = new javax.swing.JLabel();
        lbproveedores = new javax.swing.JLabel();
        lbreportes = new javax.swing.JLabel();
        lbfechas = new javax.swing.JLabel();
        lbrempresa = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        accesoriosver = new javax.swing.JCheckBox();
        accesoriosinsert = new javax.swing.JCheckBox();
        accesoriosupdate = new javax.swing.JCheckBox();
        accesoriosdelete = new javax.swing.JCheckBox();
        visitasver = new javax.swing.JCheckBox();
        visitasupdate = new javax.swing.JCheckBox();
        visitasdelete = new javax.swing.JCheckBox();
        visitasinsert = new javax.swing.JCheckBox();
        empresasver = new javax.swing.JCheckBox();
        empresasinsert = new javax.swing.JCheckBox();
        empresasupdate = new javax.swing.JCheckBox();
        empresasdelete = new javax.swing.JCheckBox();
        deptosdelete = new javax.swing.JCheckBox();
        deptosupdate = new javax.swing.JCheckBox();
        deptosinsert = new javax.swing.JCheckBox();
        deptosver = new javax.swing.JCheckBox();
        empleadosver = new javax.swing.JCheckBox();
        empleadosinsert = new javax.swing.JCheckBox();
        empleadosupdate = new javax.swing.JCheckBox();
        empleadosdelete = new javax.swing.JCheckBox();
        provdelete = new javax.swing.JCheckBox();
        provupdate = new javax.swing.JCheckBox();
        prover = new javax.swing.JCheckBox();
        provinsert = new javax.swing.JCheckBox();
        tiempoinsert = new javax.swing.JCheckBox();
        reportesver = new javax.swing.JCheckBox();
        tiempoupdate = new javax.swing.JCheckBox();
        tiempodelete = new javax.swing.JCheckBox();
        diadelete = new javax.swing.JCheckBox();
        diaupdate = new javax.swing.JCheckBox();
        diainsert = new javax.swing.JCheckBox();
        tiempover = new javax.swing.JCheckBox();
        rdeptoinsert = new javax.swing.JCheckBox();
        diaver = new javax.swing.JCheckBox();
        rdeptoupdate = new javax.swing.JCheckBox();
        rempdelete = new javax.swing.JCheckBox();
        lbrdepto = new javax.swing.JLabel();
        lbdia = new javax.swing.JLabel();
        lbrproveedores = new javax.swing.JLabel();
        rempver = new javax.swing.JCheckBox();
        rdeptover = new javax.swing.JCheckBox();
        rprover = new javax.swing.JCheckBox();
        rempinsert = new javax.swing.JCheckBox();
        rempupdate = new javax.swing.JCheckBox();
        rproinsert = new javax.swing.JCheckBox();
        rprodelete = new javax.swing.JCheckBox();
        rproupdate = new javax.swing.JCheckBox();
        rdeptodelete = new javax.swing.JCheckBox();
        guardar = new javax.swing.JButton();
        cancelar = new javax.swing.JButton();
        rempleadodelete = new javax.swing.JCheckBox();
        rempleadoupdate = new javax.swing.JCheckBox();
        rempleadoinsert = new javax.swing.JCheckBox();
        rempleadover = new javax.swing.JCheckBox();
        lbrempleado = new javax.swing.JLabel();
        lbayuda = new javax.swing.JLabel();
        ayudaver = new javax.swing.JCheckBox();
        lbusuario = new javax.swing.JLabel();
        usuariosver = new javax.swing.JCheckBox();
        usuariosinsert = new javax.swing.JCheckBox();
        usuariosupdate = new javax.swing.JCheckBox();
        usuariosdelete = new javax.swing.JCheckBox();
        actualizar = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();

        // The EXIT_ON_CLOSE set here is replaced by Cambiar, which the constructor calls after
        // this method returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Parametros");
        setMinimumSize(new java.awt.Dimension(710, 670));
        setResizable(false);
        // With a null layout, the content pane ignores preferred sizes, so every component added
        // below needs an explicit setBounds or it stays zero-sized and invisible.
        getContentPane().setLayout(null);

        jLabel2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel2.setText("Usuario:");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(200, 40, 83, 27);

        cbusuarios.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // The starting model holds only a placeholder; llenarUsuarios replaces it once at least
        // one active user is found.
        cbusuarios.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Selecciona un Usuario" }));
        // Selection changes reach cbusuariosItemStateChanged, which rebuilds the grid from the
        // database. The buttons' setSelectedIndex calls trigger the same reload.
        cbusuarios.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cbusuariosItemStateChanged(evt);
            }
        });
        cbusuarios.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbusuariosActionPerformed(evt);
            }
        });
        getContentPane().add(cbusuarios);
        cbusuarios.setBounds(300, 40, 187, 25);

        lbaccesorios.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // The label text doubles as the catalogo key in permisos for all three database methods,
        // so it must match the stored values character for character.
        lbaccesorios.setText("Accesorios");
        getContentPane().add(lbaccesorios);
        lbaccesorios.setBounds(10, 110, 230, 27);
        // White text keeps the label readable over the background image added at the end.
        lbaccesorios.setForeground(new java.awt.Color(255, 255, 255));

        lbvisitas.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        lbvisitas.setText("Captura de visitas");
        getContentPane().add(lbvisitas);
        lbvisitas.setBounds(10, 140, 230, 27);
        lbvisitas.setForeground(new java.awt.Color(255, 255, 255));

        lbempresas.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        lbempresas.setText("Catálogo de Empresas");
        getContentPane().add(lbempresas);
        lbempresas.setBounds(10, 180, 234, 27);
        lbempresas.setForeground(new java.awt.Color(255, 255, 255));

        lbdeptos.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        lbdeptos.setText("Catálogo de Departamentos");
        getContentPane().add(lbdeptos);
        lbdeptos.setBounds(10, 210, 234, 27);
        lbdeptos.setForeground(new java.awt.Color(255, 255, 255));

        lbempleados.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        lbempleados.setText("Catálogo de Empleados");
        getContentPane().add(lbempleados);
        lbempleados.setBounds(10, 240, 234, 27);
        lbempleados.setForeground(new java.awt.Color(255, 255, 255));

        lbproveedores.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        lbproveedores.setText("Catálogo de Proveedores");
        getContentPane().add(lbproveedores);
        lbproveedores.setBounds(10, 270, 234, 27);
        lbproveedores.setForeground(new java.awt.Color(255, 255, 255));

        lbreportes.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        lbreportes.setText("Reportes");
        getContentPane().add(lbreportes);
        lbreportes.setBounds(10, 310, 230, 27);
        lbreportes.setForeground(new java.awt.Color(255, 255, 255));

        lbfechas.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        lbfechas.setText("Fechas");
        getContentPane().add(lbfechas);
        lbfechas.setBounds(50, 340, 192, 27);
        lbfechas.setForeground(new java.awt.Color(255, 255, 255));

        lbrempresa.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        lbrempresa.setText("Empresa");
        getContentPane().add(lbrempresa);
        lbrempresa.setBounds(50, 400, 192, 27);
        lbrempresa.setForeground(new java.awt.Color(255, 255, 255));

        jLabel12.setFont(new java.awt.Font("Century Gothic", 1, 14)); // NOI18N
        jLabel12.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel12.setText("CATALOGOS");
        getContentPane().add(jLabel12);
        jLabel12.setBounds(20, 80, 224, 27);
        jLabel12.setForeground(Color.white);
        jLabel12.setForeground(new java.awt.Color(255, 255, 255));

        jLabel13.setFont(new java.awt.Font("Century Gothic", 1, 14)); // NOI18N
        jLabel13.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel13.setText("VER");
        getContentPane().add(jLabel13);
        jLabel13.setBounds(260, 80, 83, 27);
        jLabel13.setForeground(Color.white);
        jLabel12.setForeground(new java.awt.Color(255, 255, 255));

        jLabel14.setFont(new java.awt.Font("Century Gothic", 1, 14)); // NOI18N
        jLabel14.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel14.setText("INSERTAR");
        getContentPane().add(jLabel14);
        jLabel14.setBounds(370, 80, 83, 27);
        jLabel14.setForeground(Color.white);
        jLabel12.setForeground(new java.awt.Color(255, 255, 255));

        jLabel15.setFont(new java.awt.Font("Century Gothic", 1, 14)); // NOI18N
        jLabel15.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel15.setText("EDITAR");
        getContentPane().add(jLabel15);
        jLabel15.setBounds(470, 80, 83, 27);
        jLabel15.setForeground(Color.white);

        jLabel16.setFont(new java.awt.Font("Century Gothic", 1, 14)); // NOI18N
        jLabel16.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel16.setText("ELIMINAR");
        getContentPane().add(jLabel16);
        jLabel16.setBounds(570, 80, 83, 27);
        jLabel16.setForeground(Color.white);

        accesoriosver.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(accesoriosver);
        accesoriosver.setBounds(290, 110, 21, 21);

        accesoriosinsert.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(accesoriosinsert);
        accesoriosinsert.setBounds(390, 110, 21, 21);

        accesoriosupdate.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(accesoriosupdate);
        accesoriosupdate.setBounds(500, 110, 21, 21);

        accesoriosdelete.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(accesoriosdelete);
        accesoriosdelete.setBounds(600, 110, 21, 21);

        visitasver.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(visitasver);
        visitasver.setBounds(290, 140, 21, 21);

        visitasupdate.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(visitasupdate);
        visitasupdate.setBounds(500, 140, 21, 21);

        visitasdelete.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(visitasdelete);
        visitasdelete.setBounds(600, 140, 21, 21);

        visitasinsert.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(visitasinsert);
        visitasinsert.setBounds(390, 140, 21, 21);

        empresasver.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(empresasver);
        empresasver.setBounds(290, 180, 21, 21);

        empresasinsert.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(empresasinsert);
        empresasinsert.setBounds(390, 180, 21, 21);

        empresasupdate.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(empresasupdate);
        empresasupdate.setBounds(500, 180, 21, 21);

        empresasdelete.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(empresasdelete);
        empresasdelete.setBounds(600, 180, 21, 21);

        deptosdelete.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(deptosdelete);
        deptosdelete.setBounds(600, 210, 21, 21);

        deptosupdate.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(deptosupdate);
        deptosupdate.setBounds(500, 210, 21, 21);

        deptosinsert.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(deptosinsert);
        deptosinsert.setBounds(390, 210, 21, 21);

        deptosver.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(deptosver);
        deptosver.setBounds(290, 210, 21, 21);

        empleadosver.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(empleadosver);
        empleadosver.setBounds(290, 240, 21, 21);

        empleadosinsert.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(empleadosinsert);
        empleadosinsert.setBounds(390, 240, 21, 21);

        empleadosupdate.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(empleadosupdate);
        empleadosupdate.setBounds(500, 240, 21, 21);

        empleadosdelete.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(empleadosdelete);
        empleadosdelete.setBounds(600, 240, 21, 21);

        provdelete.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(provdelete);
        provdelete.setBounds(600, 270, 21, 21);

        provupdate.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(provupdate);
        provupdate.setBounds(500, 270, 21, 21);

        prover.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(prover);
        prover.setBounds(290, 270, 21, 21);

        provinsert.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(provinsert);
        provinsert.setBounds(390, 270, 21, 21);

        // The time, day and report insert, edit and delete boxes are placed in the grid here but
        // hidden by the constructor.
        tiempoinsert.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(tiempoinsert);
        tiempoinsert.setBounds(390, 340, 21, 21);

        reportesver.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(reportesver);
        reportesver.setBounds(290, 310, 21, 21);

        tiempoupdate.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(tiempoupdate);
        tiempoupdate.setBounds(500, 340, 21, 21);

        tiempodelete.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(tiempodelete);
        tiempodelete.setBounds(600, 340, 21, 21);

        diadelete.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(diadelete);
        diadelete.setBounds(600, 370, 21, 21);

        diaupdate.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(diaupdate);
        diaupdate.setBounds(500, 370, 21, 21);

        diainsert.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(diainsert);
        diainsert.setBounds(390, 370, 21, 21);

        tiempover.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(tiempover);
        tiempover.setBounds(290, 340, 21, 21);

        rdeptoinsert.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(rdeptoinsert);
        rdeptoinsert.setBounds(390, 430, 21, 21);

        diaver.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(diaver);
        diaver.setBounds(290, 370, 21, 21);

        rdeptoupdate.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(rdeptoupdate);
        rdeptoupdate.setBounds(500, 430, 21, 21);

        rempdelete.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(rempdelete);
        rempdelete.setBounds(600, 400, 21, 21);

        lbrdepto.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        lbrdepto.setText("Departamento");
        getContentPane().add(lbrdepto);
        lbrdepto.setBounds(50, 430, 192, 27);
        lbrdepto.setForeground(new java.awt.Color(255, 255, 255));

        lbdia.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        lbdia.setText("Dia");
        getContentPane().add(lbdia);
        lbdia.setBounds(50, 370, 192, 27);
        lbdia.setForeground(new java.awt.Color(255, 255, 255));

        lbrproveedores.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        lbrproveedores.setText("Proveedores");
        getContentPane().add(lbrproveedores);
        lbrproveedores.setBounds(50, 630, 170, 27);

        rempver.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(rempver);
        rempver.setBounds(290, 400, 21, 21);

        rdeptover.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(rdeptover);
        rdeptover.setBounds(290, 430, 21, 21);

        rprover.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(rprover);
        rprover.setBounds(290, 630, 21, 21);

        rempinsert.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(rempinsert);
        rempinsert.setBounds(390, 400, 21, 21);
        jLabel12.setForeground(new java.awt.Color(255, 255, 255));
        rempupdate.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(rempupdate);
        rempupdate.setBounds(500, 400, 21, 21);

        rproinsert.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(rproinsert);
        rproinsert.setBounds(390, 630, 21, 21);

        rprodelete.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(rprodelete);
        rprodelete.setBounds(600, 630, 21, 21);

        rproupdate.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(rproupdate);
        rproupdate.setBounds(500, 630, 21, 21);

        rdeptodelete.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(rdeptodelete);
        rdeptodelete.setBounds(600, 430, 21, 21);

        guardar.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        guardar.setText("GUARDAR");
        guardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                guardarActionPerformed(evt);
            }
        });
        getContentPane().add(guardar);
        // Placed at the left of the button row, but hidden by the constructor right after this
        // method returns.
        guardar.setBounds(10, 580, 130, 37);

        cancelar.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        cancelar.setText("CANCELAR");
        cancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelarActionPerformed(evt);
            }
        });
        getContentPane().add(cancelar);
        cancelar.setBounds(370, 570, 130, 37);

        rempleadodelete.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(rempleadodelete);
        rempleadodelete.setBounds(600, 460, 21, 21);

        rempleadoupdate.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(rempleadoupdate);
        rempleadoupdate.setBounds(500, 460, 21, 21);

        rempleadoinsert.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(rempleadoinsert);
        rempleadoinsert.setBounds(390, 460, 21, 21);

        rempleadover.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(rempleadover);
        rempleadover.setBounds(290, 460, 21, 21);

        lbrempleado.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        lbrempleado.setText("Empleado");
        getContentPane().add(lbrempleado);
        lbrempleado.setBounds(50, 460, 192, 27);
        lbrempleado.setForeground(new java.awt.Color(255, 255, 255));

        lbayuda.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        lbayuda.setText("Ayuda");
        getContentPane().add(lbayuda);
        lbayuda.setBounds(10, 520, 230, 27);
        lbayuda.setForeground(new java.awt.Color(255, 255, 255));

        ayudaver.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(ayudaver);
        ayudaver.setBounds(290, 520, 21, 21);

        lbusuario.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        lbusuario.setText("Usuarios");
        getContentPane().add(lbusuario);
        lbusuario.setBounds(10, 490, 230, 27);
        lbusuario.setForeground(new java.awt.Color(255, 255, 255));

        usuariosver.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(usuariosver);
        usuariosver.setBounds(290, 490, 21, 21);

        usuariosinsert.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(usuariosinsert);
        usuariosinsert.setBounds(390, 490, 21, 21);

        usuariosupdate.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(usuariosupdate);
        usuariosupdate.setBounds(500, 490, 21, 21);

        usuariosdelete.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(usuariosdelete);
        usuariosdelete.setBounds(600, 490, 21, 21);

        actualizar.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        actualizar.setText("ACTUALIZAR");
        actualizar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                actualizarActionPerformed(evt);
            }
        });
        getContentPane().add(actualizar);
        actualizar.setBounds(190, 570, 130, 37);

        // Initial logo from the classpath at 220×90; the constructor then replaces its icon with
        // the scaled 200×90 copy read from disk.
        jLabel3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/logovisitantes.png"))); // NOI18N
        getContentPane().add(jLabel3);
        jLabel3.setBounds(0, 0, 220, 90);

        // Added last on purpose. In a null-layout container, components added earlier are painted
        // above later ones, so the background stays behind every control only while it is the
        // final add.
        jLabel1.setIcon(new javax.swing.ImageIcon("C:\\VISITANTES\\VisitantesDemo\\src\\imagenes\\fondoV.jpg")); // NOI18N
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, 0, 710, 700);

        pack();
        // Centres the packed frame on the screen.
        setLocationRelativeTo(null);
    }

    /**
     * Saves with inserts, then selects the placeholder, which fires the item listener and reloads
     * an empty grid, and finally clears the boxes once more.
     */
    private void guardarActionPerformed(java.awt.event.ActionEvent evt) {                                        
        GuardarParametros();
        cbusuarios.setSelectedIndex(0);
        limpiarChek();
    }                                       

    /**
     * Writes the boxes through UPDATE statements, then returns the combo box and the grid to their
     * empty state the same way as the save button.
     */
    private void actualizarActionPerformed(java.awt.event.ActionEvent evt) {                                           
        ActualizarParametros();
        cbusuarios.setSelectedIndex(0);
        limpiarChek();
    }                                          

    /**
     * Discards unsaved ticks: selecting the placeholder reloads nothing, and limpiarChek empties
     * the grid. Nothing is written to the database.
     */
    private void cancelarActionPerformed(java.awt.event.ActionEvent evt) {                                         
        cbusuarios.setSelectedIndex(0);
        limpiarChek();
    }                                        

    private void cbusuariosActionPerformed(java.awt.event.ActionEvent evt) {                                           
        
    }                                          

    /**
     * Can run twice for one change, once for the deselection and once for the selection event.
     * Each run clears and reloads from the current selection, so repeated runs end with the same
     * grid. When the placeholder is chosen, the user subquery finds no id, every catalog reads as
     * 0 and the grid stays empty.
     */
    private void cbusuariosItemStateChanged(java.awt.event.ItemEvent evt) {                                            
        limpiarChek();
        buscarPermisos();
    }                                           

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        try {
            // Looks for the Nimbus look and feel by name among those installed and stops at the
            // first match; if none matches, the default stays in place.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Failing to switch the look and feel is only logged; the window still opens with the
            // default appearance.
            java.util.logging.Logger.getLogger(Parametros.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Parametros.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Parametros.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Parametros.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The frame is built on the event dispatch thread through invokeLater. Its
                // constructor also connects to the database and loads users on that thread, so the
                // window appears only after that work finishes.
                new Parametros().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify                     
    private javax.swing.JCheckBox accesoriosdelete;
    private javax.swing.JCheckBox accesoriosinsert;
    private javax.swing.JCheckBox accesoriosupdate;
    private javax.swing.JCheckBox accesoriosver;
    private javax.swing.JButton actualizar;
    private javax.swing.JCheckBox ayudaver;
    private javax.swing.JButton cancelar;
    /**
     * Declared with String items, but llenarUsuarios installs a raw model holding whatever
     * getObject returned; the selection is only ever read through toString.
     */
    private javax.swing.JComboBox<String> cbusuarios;
    private javax.swing.JCheckBox deptosdelete;
    private javax.swing.JCheckBox deptosinsert;
    private javax.swing.JCheckBox deptosupdate;
    private javax.swing.JCheckBox deptosver;
    private javax.swing.JCheckBox diadelete;
    private javax.swing.JCheckBox diainsert;
    private javax.swing.JCheckBox diaupdate;
    private javax.swing.JCheckBox diaver;
    private javax.swing.JCheckBox empleadosdelete;
    private javax.swing.JCheckBox empleadosinsert;
    private javax.swing.JCheckBox empleadosupdate;
    private javax.swing.JCheckBox empleadosver;
    private javax.swing.JCheckBox empresasdelete;
    private javax.swing.JCheckBox empresasinsert;
    private javax.swing.JCheckBox empresasupdate;
    private javax.swing.JCheckBox empresasver;
    /**
     * Hidden by the constructor; while it is hidden, GuardarParametros has no caller in this
     * class.
     */
    private javax.swing.JButton guardar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel lbaccesorios;
    private javax.swing.JLabel lbayuda;
    private javax.swing.JLabel lbdeptos;
    private javax.swing.JLabel lbdia;
    private javax.swing.JLabel lbempleados;
    private javax.swing.JLabel lbempresas;
    private javax.swing.JLabel lbfechas;
    private javax.swing.JLabel lbproveedores;
    private javax.swing.JLabel lbrdepto;
    private javax.swing.JLabel lbrempleado;
    private javax.swing.JLabel lbrempresa;
    private javax.swing.JLabel lbreportes;
    private javax.swing.JLabel lbrproveedores;
    private javax.swing.JLabel lbusuario;
    private javax.swing.JLabel lbvisitas;
    private javax.swing.JCheckBox provdelete;
    private javax.swing.JCheckBox prover;
    private javax.swing.JCheckBox provinsert;
    private javax.swing.JCheckBox provupdate;
    private javax.swing.JCheckBox rdeptodelete;
    private javax.swing.JCheckBox rdeptoinsert;
    private javax.swing.JCheckBox rdeptoupdate;
    private javax.swing.JCheckBox rdeptover;
    private javax.swing.JCheckBox rempdelete;
    private javax.swing.JCheckBox rempinsert;
    private javax.swing.JCheckBox rempleadodelete;
    private javax.swing.JCheckBox rempleadoinsert;
    private javax.swing.JCheckBox rempleadoupdate;
    private javax.swing.JCheckBox rempleadover;
    private javax.swing.JCheckBox rempupdate;
    private javax.swing.JCheckBox rempver;
    private javax.swing.JCheckBox reportesver;
    private javax.swing.JCheckBox rprodelete;
    private javax.swing.JCheckBox rproinsert;
    private javax.swing.JCheckBox rproupdate;
    private javax.swing.JCheckBox rprover;
    private javax.swing.JCheckBox tiempodelete;
    private javax.swing.JCheckBox tiempoinsert;
    private javax.swing.JCheckBox tiempoupdate;
    private javax.swing.JCheckBox tiempover;
    private javax.swing.JCheckBox usuariosdelete;
    private javax.swing.JCheckBox usuariosinsert;
    private javax.swing.JCheckBox usuariosupdate;
    private javax.swing.JCheckBox usuariosver;
    private javax.swing.JCheckBox visitasdelete;
    private javax.swing.JCheckBox visitasinsert;
    private javax.swing.JCheckBox visitasupdate;
    private javax.swing.JCheckBox visitasver;
    // End of variables declaration                   
}
