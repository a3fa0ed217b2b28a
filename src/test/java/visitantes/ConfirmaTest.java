package visitantes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.internet.MimeMessage;

/**
 * Confirma es un lote que termina con System.exit en su constructor: se corre su main en otro
 * proceso de java, en work/, como lo corre el usuario, con el SMTP de correo.txt (127.0.0.1:3025).
 */
class ConfirmaTest {

    /**
     * Binds the same host and port the batch sends to, so every message it sends is captured here
     * and can be read with getReceivedMessages.
     */
    @RegisterExtension
    static GreenMailExtension smtp = new GreenMailExtension(new ServerSetup(3025, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));

    /** Corre Confirma.main y contesta cada dialogo que muestre, escribiendo su mensaje. */
    static class Lote {
        public static void main(String[] args) {
            // Polls without sleeping, and an AssertionError from Ui.ok means no dialog was open
            // yet; daemon status keeps this endless loop from holding the process open.
            Thread t = new Thread(() -> {
                while (true) {
                    try {
                        System.out.println("DIALOGO " + Ui.ok());
                    } catch (AssertionError ex) {
                        // ningun dialogo todavia
                    }
                }
            });
            t.setDaemon(true);
            t.start();
            // Runs on the main thread, so the child's exit value is whatever Confirma leaves.
            Confirma.main(args);
        }
    }

    /** Una pasada del lote; devuelve los mensajes de los dialogos que mostro. */
    static List<String> lote() throws Exception {
        File salida = File.createTempFile("confirma", ".log");
        // Reuses the running JVM's java binary and classpath so the child can load Lote, Confirma
        // and Ui; stderr is merged into the same temp file.
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), Lote.class.getName())
                .redirectErrorStream(true).redirectOutput(salida).start();
        // Waits at most three minutes, and destroy then ends a hung child; because of the &&
        // below, exitValue is only read when termino is true, so it is never called on a live
        // process.
        boolean termino = p.waitFor(3, TimeUnit.MINUTES);
        p.destroy();
        // The output is read before the assertion so a failure reports everything the child
        // printed.
        List<String> lineas = Files.readAllLines(salida.toPath());
        salida.delete();
        assertTrue(termino && p.exitValue() == 0, String.join("\n", lineas));
        List<String> dialogos = new ArrayList<>();
        for (String l : lineas) {
            if (l.startsWith("DIALOGO ")) {
                // Eight is the length of the "DIALOGO " prefix.
                dialogos.add(l.substring(8));
            }
        }
        return dialogos;
    }

    /** Una visita de hoy con el correo del visitante (temporal1) y el del visitado (temporal2). */
    static String visita(String u) throws Exception {
        // Status 2 and curdate give a visit of today; temporal1 and temporal2 carry the two
        // addresses the mail must reach.
        Ui.sql("insert into captura (visitante,fecha,hora_e,temporal1,temporal2,tipo,status) values (?,curdate(),'10:30:00',?,?,'NO PROGRAMADA',2)",
                "VISITA " + u, u + "@visitante.test", u + "@visitado.test");
        return Ui.value("select id_captura from captura where visitante=?", "VISITA " + u);
    }

    static List<MimeMessage> recibidos(String u) throws Exception {
        List<MimeMessage> r = new ArrayList<>();
        for (MimeMessage m : smtp.getReceivedMessages()) {
            // Matches on a substring of the printed recipient list; the timestamped u keeps mail
            // from other tests and runs out.
            if (Arrays.toString(m.getAllRecipients()).contains(u)) {
                r.add(m);
            }
        }
        return r;
    }

    @Test
    void laVisitaSeEnviaAAmbosCorreosUnaSolaVez() throws Exception {
        String u = "c7a" + System.currentTimeMillis();
        String id = visita(u);
        lote();
        List<MimeMessage> r = recibidos(u);
        assertEquals(2, r.size());
        // Expects the visitor's address to be mailed first and the visited person's second.
        assertEquals(u + "@visitante.test", r.get(0).getAllRecipients()[0].toString());
        assertEquals(u + "@visitado.test", r.get(1).getAllRecipients()[0].toString());
        for (MimeMessage m : r) {
            assertEquals("REGISTRO DE VISITA", m.getSubject());
            assertEquals("visitantes@localhost", m.getFrom()[0].toString());
            String cuerpo = GreenMailUtil.getBody(m);
            assertTrue(cuerpo.contains("Visitante: VISITA " + u), cuerpo);
            assertTrue(cuerpo.contains("Hora: 10:30:00"), cuerpo);
            assertTrue(cuerpo.contains("Folio: " + id), cuerpo);
        }
        // tarjeta becomes 1 once the visit has been handled.
        assertEquals("1", Ui.value("select tarjeta from captura where id_captura=?", id));

        lote();
        // A second pass must find the visit already marked and send nothing, so the count stays at
        // 2.
        assertEquals(2, recibidos(u).size());
    }

    @Test
    void sinServidorDeCorreoMuestraElErrorYLaVisitaQuedaMarcada() throws Exception {
        // With the server down the connection fails and the batch must show the exception text in
        // a dialog.
        smtp.stop();
        String u = "c7b" + System.currentTimeMillis();
        String id = visita(u);
        List<String> dialogos = lote();
        assertTrue(dialogos.contains("com.sun.mail.util.MailConnectException: Couldn't connect to host, port: 127.0.0.1, 3025; timeout -1;"), dialogos.toString());
        // The visit is marked even though sending failed, so later runs skip it.
        assertEquals("1", Ui.value("select tarjeta from captura where id_captura=?", id));
    }
}
