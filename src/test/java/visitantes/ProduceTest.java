/*
 * Tests ticket printing in Produce against a second database, parking, and the local file system.
 * lectura writes a photo file and a checadas row the way a plate reading would, and imprimir logs
 * in, sets the free space count and presses IMPRIMIR. On success a cobro row is written, the photo
 * is renamed to the ticket code, one space is taken and a PDF ticket is produced. When there are
 * no spaces or the save fails, nothing is stored and the photo keeps its plate name.
 */
package visitantes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JButton;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ProduceTest {

    /**
     * CAPTURA is where lectura writes the photo and where the renamed photo must appear. TICKET is
     * the PDF that printing writes and that the first test reads back.
     */
    static final Path CAPTURA = Paths.get("C:\\ParkingApp\\complementos\\x64Debug\\Capture");
    static final Path TICKET = Paths.get("C:\\ParkingApp\\ticket_digital\\Image.pdf");

    @AfterEach
    void cerrar() {
        Ui.closeAll();
    }

    /** Primer valor de una consulta (o sentencia, si no hay resultado) sobre la base parking. */
    static String parking(String sql, Object... valores) throws Exception {
        // Each call opens its own connection and closes it, together with the statement, through
        // try-with-resources.
        try (Connection c = Ui.db("parking"); PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                ps.setObject(i + 1, valores[i]);
            }
            // execute returns false for inserts, updates and trigger DDL, so those return null. A
            // query that finds no row also returns null.
            if (!ps.execute()) {
                return null;
            }
            ResultSet rs = ps.getResultSet();
            return rs.next() ? rs.getString(1) : null;
        }
    }

    /** Lo que hace la camara de placas: deja la foto y su lectura en checadas (nombre desde el caracter 56). */
    static Path lectura(String placa) throws Exception {
        // The photo is a one-byte file because only its existence and name are checked. The stored
        // path has extra subfolders the file on disk lacks, and only the trailing file name
        // matches the real file.
        Files.createDirectories(CAPTURA);
        Path foto = Files.write(CAPTURA.resolve(placa + ".jpg"), new byte[] {1});
        parking("insert into checadas (placa,foto_auto) values (?,?)",
                placa, "C:\\ParkingApp\\complementos\\x64Debug\\Capture\\2024\\01\\01\\" + placa + ".jpg");
        return foto;
    }

    /** El cajero entra y pulsa IMPRIMIR con los cajones dados libres. */
    static Produce imprimir(int cajones) throws Exception {
        // The login sets the session user that the ticket prints after "LE ATENDIO:". The menu
        // itself is not needed, so it is disposed.
        MenuPrincipalTest.entrar("admin", "admin").dispose();
        parking("update admin_tarifa set cajones=? where id_admin_tarifa=1", cajones);
        Produce p = Ui.open(Produce::new);
        Ui.click(Ui.<JButton>get(p, "jButton2"));
        return p;
    }

    @Test
    void imprimirConUnaPlacaLeidaGuardaElBoletoRenombraLaFotoYTomaUnCajon() throws Exception {
        // The plate is built from the clock modulo 1,000,000. For example, 1,234,567 ms gives
        // PRD234567, so repeated runs get different plates.
        String placa = "PRD" + System.currentTimeMillis() % 1000000;
        Path foto = lectura(placa);
        Files.deleteIfExists(TICKET);
        Produce p = imprimir(5);
        Ui.edt(() -> null);
        String codigo = Ui.get(p, "codigo");
        // The stored path uses doubled forward slashes and the ticket code as the file name.
        assertEquals("C://ParkingApp//complementos//x64Debug//Capture//" + codigo + ".jpg",
                parking("select foto_auto from cobro where placa=?", placa));
        assertFalse(Files.exists(foto));
        assertTrue(Files.exists(CAPTURA.resolve(codigo + ".jpg")));
        // Five spaces before the print and four after: each ticket takes one.
        assertEquals("4", parking("select cajones from admin_tarifa where id_admin_tarifa=1"));
        String ticket = PdfTextExtractor.getTextFromPage(new PdfReader(TICKET.toString()), 1);
        assertTrue(ticket.contains("PLACA: " + placa) && ticket.contains("LE ATENDIO: admin"), ticket);
    }

    @Test
    void sinCajonesNoSeGuardaNadaYLoAvisa() throws Exception {
        String placa = "PRS" + System.currentTimeMillis() % 1000000;
        Path foto = lectura(placa);
        // With zero spaces the print is refused before anything changes. No cobro row is written,
        // the photo keeps its plate name and the count stays 0.
        imprimir(0);
        assertEquals("Ya no hay mas cajones disponibles", Ui.ok());
        assertNull(parking("select placa from cobro where placa=?", placa));
        assertTrue(Files.exists(foto));
        assertEquals("0", parking("select cajones from admin_tarifa where id_admin_tarifa=1"));
    }

    @Test
    void siElBoletoNoSeGuardaLoAvisa() throws Exception {
        String placa = "PRC" + System.currentTimeMillis() % 1000000;
        lectura(placa);
        // Si no se puede tomar el cajon, el boleto tampoco queda guardado.
        parking("create trigger cajon_falla before update on admin_tarifa for each row "
                + "if new.cajones = 4 then signal sqlstate '45000'; end if");
        // The trigger rejects the update that would take the count from 5 to 4, so the cobro
        // insert must not remain either, as the missing row and the count of 5 show.
        Produce p;
        try {
            p = imprimir(5);
            Ui.ok();
            // La foto ya tomo el nombre del codigo, cuyo folio queda libre: se quita para que no choque con otro boleto del mismo segundo.
            Files.delete(CAPTURA.resolve(Ui.<String>get(p, "codigo") + ".jpg"));
        } finally {
            parking("drop trigger cajon_falla");
        }
        assertNull(parking("select placa from cobro where placa=?", placa));
        assertEquals("5", parking("select cajones from admin_tarifa where id_admin_tarifa=1"));
        Ui.edt(() -> {
            // The plate is entered again for a second attempt, made after Ui.cortar on the form's
            // my field.
            Ui.<javax.swing.JTextField>get(p, "tfplaca").setText(placa);
            return null;
        });
        Ui.cortar(Ui.get(p, "my"));
        Ui.click(Ui.<JButton>get(p, "jButton2"));
        String mensaje = Ui.ok();
        // The message must carry the driver's "connection closed" text.
        assertTrue(mensaje.contains("connection closed"), mensaje);
        // Lo capturado sigue en la forma para volver a intentarlo.
        Ui.pause(300);
        assertEquals(placa, Ui.edt(() -> Ui.<javax.swing.JTextField>get(p, "tfplaca").getText()));
    }
}
