/*
 * Opens a connection to db_visitantes by trying each line of ip.txt as a host. It returns the
 * connection from the last line that connected, or null if none did or the file is empty.
 */
package mysql;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;

/**
 * Conexion a db_visitantes con el servidor de C:\VISITANTES\complementos\ip.txt, como las ventanas.
 */
public class Conexion {

    public Connection conectar() throws IOException {
        MySqlConexion my = new MySqlConexion();
        BufferedReader bf = new BufferedReader(new FileReader("C:\\VISITANTES\\complementos\\ip.txt"));
        String ip;
        while ((ip = bf.readLine()) != null) {
            my.ConectarMySql("db_visitantes", ip);
        }
        bf.close();
        return my.Conexion;
    }
}
