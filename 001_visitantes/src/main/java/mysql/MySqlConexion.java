package mysql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;

/**
 * Conexion a MySQL que comparten las ventanas: Conexion es la conexion, conexion una sentencia
 * sobre ella y rs el ultimo resultado que guarda quien consulta.
 */
public class MySqlConexion {

    public Connection Conexion;
    public Statement conexion;
    public ResultSet rs;

    public void ConectarMySql(String usuario, String password, String base, String host) {
        try {
            // allowLoadLocalInfile: las importaciones usan LOAD DATA LOCAL INFILE
            Conexion = DriverManager.getConnection("jdbc:mysql://" + host + "/" + base
                    + "?allowLoadLocalInfile=true&useSSL=false&allowPublicKeyRetrieval=true", usuario, password);
            conexion = Conexion.createStatement();
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "Error de conexion " + ex);
        }
    }
}
