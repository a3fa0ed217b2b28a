/*
 * Holds a MySQL connection and a statement on it. The two-argument ConectarMySql reads credentials
 * from the default settings file and the three-argument one from a given file, and both end in the
 * four-argument one that opens the connection. Connection and file errors are shown in a dialog
 * and not thrown, so callers must check Conexion for null.
 */
package mysql;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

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
            // This runs only if getConnection succeeded. On failure both fields keep their
            // previous values.
            conexion = Conexion.createStatement();
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "Error de conexion " + ex);
        }
    }

    /** Conecta con el usuario y la contraseña de usuario.txt, junto a ip.txt en C:\VISITANTES\complementos. */
    public void ConectarMySql(String base, String host) {
        ConectarMySql("C:\\VISITANTES\\complementos\\usuario.txt", base, host);
    }

    /** Conecta con el usuario (primera linea) y la contraseña (segunda) del archivo de ajustes dado. */
    public void ConectarMySql(String ajustes, String base, String host) {
        try {
            List<String> acceso = Files.readAllLines(Paths.get(ajustes));
            // A file with only one line gives an empty password. An empty file makes get(0) throw
            // IndexOutOfBoundsException, which the catch below reports.
            ConectarMySql(acceso.get(0), acceso.size() > 1 ? acceso.get(1) : "", base, host);
        } catch (IOException | IndexOutOfBoundsException ex) {
            JOptionPane.showMessageDialog(null, "Error de conexion " + ex);
        }
    }
}
