/*
 * End-to-end tests of the visit capture window Capu_1, run against the real database and the fixed
 * folders under C:\VISITANTES. They cover registering walk-in and scheduled visits, recording
 * exits, attaching accessories and opening related windows. Shared catalog rows (provider, nave,
 * cuenta, area) are recreated once before all tests. Each test deletes its own visit rows first so
 * reruns start clean, and all windows are closed after every test. Small helpers fill the form,
 * answer the file chooser and press the register and search buttons, so each test reads as the
 * guard's sequence of steps.
 */
package visitantes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

class Capu_1Test {

    /**
     * Today's date in the yyyy-MM-dd form used by captura.fecha. Tests therefore expect visits
     * dated on the day they run.
     */
    static final String HOY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    /**
     * The first test deletes this PDF before registering, so finding it afterwards proves that
     * this run wrote it.
     */
    static final File TICKET = new File("C:\\VISITANTES\\Image.pdf");

    /** Proveedor, nave, cuenta y area de estas pruebas. */
    @BeforeAll
    static void catalogos() throws Exception {
        // Each catalog row is deleted and inserted again, which restores the fixture's values even
        // if an earlier run changed them.
        Ui.sql("delete from proveedores where id_proveedor='P9401'");
        Ui.sql("insert into proveedores (id_proveedor,proveedor,sucursal,telefono,direccion,status) values ('P9401','PROV T4','CENTRO','555','CALLE 4',1)");
        Ui.sql("delete from empresas where id_empresa='E9401'");
        Ui.sql("insert into empresas (id_empresa,empresa,status) values ('E9401','NAVE T4',1)");
        Ui.sql("delete from cuentas where id_cuenta='C9401'");
        Ui.sql("insert into cuentas (id_cuenta,cuenta,nave,status) values ('C9401','CUENTA T4','NAVE T4',1)");
        Ui.sql("delete from departamentos where id_departamento='D9401'");
        Ui.sql("insert into departamentos (id_departamento,departamento,telefono,status) values ('D9401','AREA T4','CUENTA T4',1)");
    }

    @AfterEach
    void cerrar() {
        Ui.closeAll();
    }

    static Capu_1 abrir() {
        // Sets the static session name before the window is built; every test that opens Capu_1
        // through this helper runs as admin.
        Sesion.nombre = "admin";
        return Ui.open(Capu_1::new);
    }

    static void clic(Component c) {
        // Posted without waiting for it to run. A click on an image label opens a file chooser
        // that elegir answers next, so waiting here would stall before that answer.
        SwingUtilities.invokeLater(() -> Ui.mouse(c));
    }

    static String texto(Object w, String campo) {
        return Ui.edt(() -> Ui.<JTextField>get(w, campo).getText());
    }

    /** Escoge en el JFileChooser que esta a la vista una imagen que la prueba escribe. */
    static void elegir(String nombre) throws Exception {
        // The image goes under t4/ in the working directory, and a blank 200x150 picture is
        // enough. The first test later checks that t4/lbfoto.png is gone after registering.
        File f = new File("t4/" + nombre + ".png").getAbsoluteFile();
        f.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB), "png", f);
        Ui.choose(f);
    }

    /** Foto y las dos caras de la identificacion, como las toma el guardia. */
    static void imagenes(Capu_1 w) throws Exception {
        // Order matters: photo first, then the front and back of the ID. Each label click is
        // followed by choosing a file named after that same label.
        for (String etiqueta : new String[]{"lbfoto", "l_ifea", "l_ifeb"}) {
            clic(Ui.get(w, etiqueta));
            elegir(etiqueta);
        }
    }

    static void capturar(Capu_1 w, String nombre) throws Exception {
        Ui.edt(() -> {
            // Items are chosen by their text, so they must match the rows inserted in catalogos.
            // The provider appears as name and branch joined by a hyphen.
            Ui.<JComboBox<?>>get(w, "cbproveedores").setSelectedItem("PROV T4-CENTRO");
            Ui.<JComboBox<?>>get(w, "cbempresa").setSelectedItem("NAVE T4");
            Ui.<JComboBox<?>>get(w, "cbempresa1").setSelectedItem("CUENTA T4");
            Ui.<JComboBox<?>>get(w, "cbdepartamentos").setSelectedItem("AREA T4");
            Ui.<JComboBox<?>>get(w, "cbdepartamentos1").setSelectedItem("GENERAL");
            Ui.<JTextField>get(w, "tfnombre").setText(nombre);
            return null;
        });
    }

    /** Registrar: el aviso y la confirmacion con la foto; el ticket queda escrito al cerrarla. */
    static void registrar(Capu_1 w) {
        Ui.click(Ui.<JButton>get(w, "jButton2"));
        // Two messages in order: the exact success text, then one whose text includes NAVE T4.
        assertEquals("Registrado correctamente", Ui.ok());
        assertTrue(Ui.ok().contains("NAVE T4"));
        Ui.edt(() -> null);
    }

    static void buscar(Capu_1 w, String folio) {
        Ui.click(Ui.<JButton>get(w, "jbbuscar"));
        // The prompt is compared exactly as spelled. Changing its wording in Capu_1 breaks every
        // test that calls this helper.
        assertEquals("Intoduce el folio de la visita", Ui.answer(folio));
    }

    /** Anota un accesorio con el boton "Accesorios" y cierra su ventana. */
    static void anotar(Capu_1 w, String accesorio) {
        Ui.click(Ui.<JButton>get(w, "jbaccesorios"));
        accesorio a = Ui.window(accesorio.class);
        Ui.edt(() -> {
            // Typing, adding and disposing happen in one block. The insert runs before dispose, so
            // the row already exists when the caller queries accesorios.
            Ui.<JTextField>get(a, "tfaccesorio").setText(accesorio);
            Ui.<JButton>get(a, "jbagregar").doClick();
            a.dispose();
            return null;
        });
    }

    static void nuevaVisita(String folio, String nombre) throws Exception {
        // Removes any row with the same folio or the same visitor name, so the fixed folios can be
        // reused on every run.
        Ui.sql("delete from captura where folio=? or visitante=?", folio, nombre);
        // Inserts a visit that has already entered today, with status 2 and an entry time. This is
        // the state the exit and search tests start from.
        Ui.sql("insert into captura (folio,visitante,proveedor,empresa,temporal1,departamento,fecha,hora_e,tipo,status) "
                + "values (?,?,'PROV T4-CENTRO','NAVE T4','CUENTA T4','AREA T4',?,'08:00:00','NO PROGRAMADA',2)", folio, nombre, HOY);
    }

    @Test
    void unVisitanteSinCitaQuedaRegistradoConSusImagenesYSuTicket() throws Exception {
        String nombre = "JUAN SIN CITA T4";
        Ui.sql("delete from captura where visitante=?", nombre);
        TICKET.delete();
        Capu_1 w = abrir();
        capturar(w, nombre);
        imagenes(w);
        String folio = texto(w, "tfidcaptura");
        registrar(w);
        // Checks the stored row as one string. For a folio F the expected text is "F 2 NO
        // PROGRAMADA <today> PROV T4-CENTRO NAVE T4 CUENTA T4 AREA T4"; status 2 and NO PROGRAMADA
        // come from registering a visitor with no appointment.
        assertEquals(folio + " 2 NO PROGRAMADA " + HOY + " PROV T4-CENTRO NAVE T4 CUENTA T4 AREA T4", Ui.value(
                "select concat_ws(' ',folio,status,tipo,fecha,proveedor,empresa,temporal1,departamento) from captura where visitante=? and hora_e is not null", nombre));
        BufferedImage foto = ImageIO.read(new File("C:\\VISITANTES\\fotos\\" + nombre + ".jpg"));
        // The saved photo must measure 80x95 even though the chosen source is 200x150.
        assertEquals(80 + "x" + 95, foto.getWidth() + "x" + foto.getHeight());
        assertTrue(new File("C:\\VISITANTES\\identificaciones\\" + nombre + "f.jpg").isFile());
        assertTrue(new File("C:\\VISITANTES\\identificaciones\\" + nombre + "t.jpg").isFile());
        assertFalse(new File("t4/lbfoto.png").exists());
        String ticket = PdfTextExtractor.getTextFromPage(new PdfReader(TICKET.getPath()), 1);
        assertTrue(ticket.contains(nombre) && ticket.contains("*" + folio + "*"), ticket);
    }

    @Test
    void unRegistroQueLaBaseRechazaMuestraElErrorYConservaLaForma() throws Exception {
        String nombre = "ASUNTO LARGO T4";
        Ui.sql("delete from captura where visitante=?", nombre);
        Capu_1 w = abrir();
        capturar(w, nombre);
        imagenes(w);
        JTextArea asunto = Ui.get(w, "jAsunto");
        Ui.edt(() -> {
            // A 501-character text that the test expects the save to reject. The error must name
            // asunto, and the name field must keep what was typed.
            asunto.setText("X".repeat(501));
            return null;
        });
        Ui.click(Ui.<JButton>get(w, "jButton2"));
        assertTrue(Ui.ok().contains("asunto"));
        assertEquals(nombre, texto(w, "tfnombre"));
        Ui.edt(() -> {
            asunto.setText("ENTREGA");
            return null;
        });
        registrar(w);
        assertEquals("2", Ui.value("select status from captura where visitante=?", nombre));
    }

    @Test
    void unNombreQueSaleDeLaCarpetaDeFotosNoSeRegistra() throws Exception {
        Capu_1 w = abrir();
        Ui.edt(() -> {
            // A name that starts with ../ would point outside the photos folder if used as a file
            // name. The window must refuse it with a notice and write no captura row.
            Ui.<JTextField>get(w, "tfnombre").setText("../FUERA T4");
            return null;
        });
        Ui.click(Ui.<JButton>get(w, "jButton2"));
        assertEquals("Nombre de visitante no valido", Ui.ok());
        assertNull(Ui.value("select folio from captura where visitante='../FUERA T4'"));
    }

    @Test
    void laVisitaProgramadaDeHoyRegistraSuLlegada() throws Exception {
        String nombre = "ANA CON CITA T4";
        Ui.sql("delete from captura where visitante=?", nombre);
        Ui.sql("insert into captura (visitante,proveedor,empresa,departamento,fecha,tipo,status) values (?,'PROV T4-CENTRO','NAVE T4','CUENTA T4',?,'PROGRAMADA',1)", nombre, HOY);
        // The folio is the generated id left-padded with zeros to 11 characters; for example id 42
        // becomes 00000000042.
        Ui.sql("update captura set folio=lpad(id_captura,11,'0') where visitante=?", nombre);
        Capu_1 w = abrir();
        Ui.edt(() -> {
            Ui.<JTextField>get(w, "jBuscar").setText(nombre);
            return null;
        });
        Ui.click(Ui.<JButton>get(w, "jButton6"));
        String folio = Ui.value("select folio from captura where visitante=?", nombre);
        // Polls every 100 ms until the folio field shows the stored folio or Ui.ESPERA
        // milliseconds have passed, so the assertions after the loop see the filled form.
        for (long fin = System.currentTimeMillis() + Ui.ESPERA; !folio.equals(texto(w, "tfidcaptura")) && System.currentTimeMillis() < fin; ) {
            Ui.pause(100);
        }
        assertEquals(nombre, texto(w, "tfnombre"));
        anotar(w, "mochila");
        assertEquals("MOCHILA", Ui.value("select accesorio from accesorios where id_captura=?", folio));
        imagenes(w);
        registrar(w);
        // After arrival the scheduled row has status 2, and its foto column holds the path under
        // the photos folder named after the visitor.
        assertEquals("2 C:\\VISITANTES\\fotos\\" + nombre + ".jpg", Ui.value(
                "select concat_ws(' ',status,foto) from captura where visitante=? and hora_e is not null", nombre));
        // Una busqueda sin cita de hoy no llena la forma con la visita anterior.
        Ui.edt(() -> {
            Ui.<JTextField>get(w, "jBuscar").setText("SIN CITA HOY T4");
            Ui.<JButton>get(w, "jButton6").doClick();
            return null;
        });
        // A search with no visit scheduled today must leave the name empty instead of keeping the
        // previous visitor.
        assertEquals("", texto(w, "tfnombre"));
    }

    @Test
    void nuevoTraeLasImagenesDeUnVisitanteQueRegresa() throws Exception {
        String nombre = "PEDRO REGRESA T4";
        String[] rutas = {"C:\\VISITANTES\\identificaciones\\" + nombre + "f.jpg",
            "C:\\VISITANTES\\identificaciones\\" + nombre + "t.jpg", "C:\\VISITANTES\\fotos\\" + nombre + ".jpg"};
        for (String r : rutas) {
            // Writes the returning visitor's three images at the paths the old row stores, all 80
            // pixels wide. The later width checks can then tell stored images from the 200-wide
            // chosen one.
            ImageIO.write(new BufferedImage(80, 95, BufferedImage.TYPE_INT_RGB), "jpg", new File(r));
        }
        Ui.sql("delete from captura where visitante=?", nombre);
        Ui.sql("insert into captura (folio,visitante,fecha,status,ife,ifeb,foto) values ('00009401005',?,'2026-01-02',3,?,?,?)",
                nombre, rutas[0], rutas[1], rutas[2]);
        Capu_1 w = abrir();
        clic(Ui.get(w, "l_ifea"));
        elegir("l_ifea");
        Ui.click(Ui.<JButton>get(w, "jButton4"));
        Ui.edt(() -> {
            Ui.<JTextField>get(w, "jBuscar").setText(nombre);
            Ui.<JButton>get(w, "jButton1").doClick();
            return null;
        });
        assertEquals(nombre, texto(w, "tfnombre"));
        // Icon widths of 400, 400 and 200 from the 80-pixel files show that both ID sides and the
        // photo were loaded from disk and scaled for display.
        assertEquals("400 400 200", Ui.edt(() -> Ui.<JLabel>get(w, "l_ifea").getIcon().getIconWidth() + " "
                + Ui.<JLabel>get(w, "l_ifeb").getIcon().getIconWidth() + " " + Ui.<JLabel>get(w, "lbfoto").getIcon().getIconWidth()));
        capturar(w, nombre);
        registrar(w);
        // Two rows now share the old photo path: the earlier visit and the new registration both
        // point at the same file.
        assertEquals("2", Ui.value("select count(*) from captura where visitante=? and foto=?", nombre, rutas[2]));
        // The stored front ID image is still 80 wide, so registering did not overwrite it with the
        // 200-wide picture chosen earlier.
        assertEquals(80, ImageIO.read(new File(rutas[0])).getWidth());
        // Un nombre sin visitas anteriores no trae el nombre de la busqueda anterior.
        Ui.edt(() -> {
            Ui.<JTextField>get(w, "jBuscar").setText("NUNCA VINO T4");
            Ui.<JButton>get(w, "jButton1").doClick();
            return null;
        });
        assertEquals("", texto(w, "tfnombre"));
    }

    @Test
    void laSalidaSeRegistraPorFolioUnaSolaVez() throws Exception {
        nuevaVisita("00009401001", "SALIDA T4");
        Capu_1 w = abrir();
        buscar(w, "00009401001");
        assertEquals("SALIDA T4", texto(w, "tfnombre"));
        Ui.click(Ui.<JButton>get(w, "jButton2"));
        assertEquals("Salida registrada correctamente", Ui.ok());
        assertEquals("3", Ui.value("select status from captura where folio='00009401001' and hora_s is not null"));
        buscar(w, "00009401001");
        Ui.edt(() -> null);
        // A second search of a visit that has already left must leave the register button
        // disabled, so an exit cannot be recorded twice.
        assertFalse(Ui.<JButton>get(w, "jButton2").isEnabled());
    }

    @Test
    void trasCancelarUnaBusquedaElSiguienteVisitanteSeRegistra() throws Exception {
        String nombre = "LUIS TRAS CANCELAR T4";
        nuevaVisita("00009401002", "CANCELADA T4");
        Ui.sql("delete from captura where visitante=?", nombre);
        Capu_1 w = abrir();
        buscar(w, "00009401002");
        Ui.click(Ui.<JButton>get(w, "jButton4"));
        capturar(w, nombre);
        imagenes(w);
        registrar(w);
        assertEquals("2", Ui.value("select status from captura where visitante=?", nombre));
    }

    @Test
    void losAccesoriosSeAnotanAlEntrarYSeVenAlBuscarLaVisita() throws Exception {
        Capu_1 w = abrir();
        String folio = texto(w, "tfidcaptura");
        // Accessories are keyed here by the static Capu_1.folio, while the visit row below reuses
        // the folio shown in tfidcaptura. The test relies on both being the same value.
        Ui.sql("delete from accesorios where id_captura=?", Capu_1.folio);
        anotar(w, "laptop");
        assertEquals("LAPTOP", Ui.value("select accesorio from accesorios where id_captura=?", Capu_1.folio));
        nuevaVisita(folio, "CON ACCESORIOS T4");
        buscar(w, folio);
        // The count in the notice comes from the single accessory added above. The text, accent
        // included, is compared exactly.
        assertEquals("Este visitante tiene 1 accesorios \n Presionar botòn de accesorios para visualizar", Ui.ok());
        Ui.click(Ui.<JButton>get(w, "jbaccesorios"));
        accesorio b = Ui.window(accesorio.class);
        JTable t = Ui.get(b, "jtaccesorios");
        assertEquals("LAPTOP", Ui.edt(() -> t.getRowCount() == 1 ? t.getValueAt(0, 0) : null));
        // Opened after a search, the dialog is in list mode, so its add button must be hidden.
        assertFalse(Ui.edt(() -> Ui.<JButton>get(b, "jbagregar").isVisible()));
    }

    @Test
    void losBotonesAbrenSusVentanas() {
        // Each pair is a Capu_1 button name and the window class it must open. A fresh Capu_1 is
        // opened for each pair and everything is closed before the next, so no state carries over.
        Object[][] botones = {{"jbagregar", Proveedores2.class}, {"jButton3", Vis_prog.class},
            {"jButton5", Consul_Visitas.class}, {"jButton7", Cat_Cuentas.class}, {"jButton8", Cat_Tarjetas.class}};
        for (Object[] b : botones) {
            @SuppressWarnings("unchecked")
            Class<? extends Window> clase = (Class<? extends Window>) b[1];
            Ui.click(Ui.<JButton>get(abrir(), (String) b[0]));
            Ui.window(clase);
            Ui.closeAll();
        }
    }
}
