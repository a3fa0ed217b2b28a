/*
 * Builds and sends one plain-text visit notice over SMTP. send rereads the settings file on every
 * call, opens a mail session on the server and port it gives, then fills sender, recipients,
 * subject and a body listing the visit data before Transport sends it.
 */
package mail;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Envio de los correos de visita por SMTP. El servidor, el puerto y el remitente se leen de
 * C:\VISITANTES\complementos\correo.txt, una linea cada uno en ese orden.
 */
public class mail_2 {

    public void send(String to, String subject, String nombre, String correo, int tipo, String fecha, String hora, String lugar, String folio) throws Exception {
        // The three reads expect at least three lines. A shorter file leaves nulls, and
        // Properties.put throws NullPointerException on a null host or port.
        BufferedReader bf = new BufferedReader(new FileReader("C:\\VISITANTES\\complementos\\correo.txt"));
        String servidor = bf.readLine();
        String puerto = bf.readLine();
        String remitente = bf.readLine();
        bf.close();

        Properties props = new Properties();
        props.put("mail.smtp.host", servidor);
        props.put("mail.smtp.port", puerto);
        Session sesion = Session.getInstance(props);

        MimeMessage mensaje = new MimeMessage(sesion);
        mensaje.setFrom(new InternetAddress(remitente));
        // InternetAddress.parse accepts a comma-separated list, so to may name several recipients.
        mensaje.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
        mensaje.setSubject(subject, "UTF-8");
        // The body is the subject, a blank line, then one labelled line per field, sent as
        // text/plain in UTF-8 so accented values survive.
        mensaje.setText(subject + "\n\n"
                + "Visitante: " + nombre + "\n"
                + "Correo: " + correo + "\n"
                + "Fecha: " + fecha + "\n"
                + "Hora: " + hora + "\n"
                + "Lugar: " + lugar + "\n"
                + "Folio: " + folio + "\n", "UTF-8");
        Transport.send(mensaje);
    }
}
