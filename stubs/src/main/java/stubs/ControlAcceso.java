package stubs;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Sustituto del programa de control de acceso: crea su base Access donde Autorizador la abre
 * (en la carpeta de trabajo, el archivo "C:\Program Files (x86)\ZKTeco\ZKAccess3.5\ZKAccess.mdb")
 * con la tabla acc_monitor_log, y anota una lectura de tarjeta como lo haria el lector.
 * Uso, en work/: java stubs.ControlAcceso PIN ESTADO [yyyy-MM-dd HH:mm:ss] (ESTADO 0 entra, 1 sale).
 */
public class ControlAcceso {

    static final String BASE = "C:\\Program Files (x86)\\ZKTeco\\ZKAccess3.5\\ZKAccess.mdb";

    public static void main(String[] args) throws Exception {
        Timestamp hora = args.length > 2 ? Timestamp.valueOf(args[2]) : new Timestamp(System.currentTimeMillis() / 1000 * 1000);
        leer(args[0], Integer.parseInt(args[1]), hora);
        System.out.println(hora + " " + args[0] + " " + args[1]);
    }

    /** Anota la lectura (pin, 0 entrada o 1 salida, hora) con event_type 0, creando la base si falta. */
    public static void leer(String pin, int estado, Timestamp hora) throws SQLException {
        boolean nueva = !new File(BASE).exists();
        try (Connection c = DriverManager.getConnection("jdbc:ucanaccess://" + BASE + ";newDatabaseVersion=V2003")) {
            if (nueva) {
                c.createStatement().execute("create table acc_monitor_log (time DATETIME, pin TEXT(50), state INTEGER, event_type INTEGER)");
            }
            PreparedStatement ps = c.prepareStatement("insert into acc_monitor_log (time, pin, state, event_type) values (?, ?, ?, 0)");
            ps.setTimestamp(1, hora);
            ps.setString(2, pin);
            ps.setInt(3, estado);
            ps.executeUpdate();
        }
    }
}
