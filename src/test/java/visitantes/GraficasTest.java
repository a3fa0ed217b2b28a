/*
 * Tests the charts window end to end. Each test writes its own company, department, worker and
 * capture rows, opens the module from the main menu as admin, sets combos and dates, presses the
 * chart button and reads the first bar of the chart frame that opens. All rows carry names ending
 * in CatalogosTest.U, so the after-each cleanup deletes exactly what the test inserted. graficar
 * is the shared path and needs a window from abrir. It disposes each chart frame it matches, so a
 * later call cannot read a stale chart.
 */
package visitantes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.text.SimpleDateFormat;

import org.jfree.chart.ChartFrame;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

class GraficasTest {

    /**
     * Both names are reused as the keys of the cleanup below, and EMPRESA is also what the tests
     * store in departamentos.telefono.
     */
    static final String EMPRESA = "GRAFICA " + CatalogosTest.U;
    static final String EMPLEADO = "EMPLEADO G" + CatalogosTest.U;

    @AfterEach
    void cerrar() throws Exception {
        Ui.closeAll();
        Ui.sql("delete from captura where empresa=?", EMPRESA);
        Ui.sql("delete from empresas where empresa=?", EMPRESA);
        // Departments are matched on telefono because the tests put the company name in that
        // column when they insert them.
        Ui.sql("delete from departamentos where telefono=?", EMPRESA);
        Ui.sql("delete from trabajadores where trabajador=?", EMPLEADO);
    }

    /**
     * Logs in as admin and clicks tile jLabel15, which the menu test pairs with Graficas. The
     * click is queued and not awaited, so the window has to be looked up by its class afterwards.
     */
    static Graficas abrir() {
        MenuPrincipalTest.pulsar(MenuPrincipalTest.entrar("admin", "admin"), "jLabel15");
        return Ui.window(Graficas.class);
    }

    /**
     * Elige los combos (nombre y valor, por pares) y las fechas como el usuario, pulsa "Grafica" y
     * lee la barra de la grafica cuyo titulo termina en titulo.
     */
    static Number graficar(Graficas w, String titulo, String inicio, String fin, String... combos) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        // combos holds name and value pairs, so the loop steps by two. The pairs are chosen in the
        // order the caller gives them, and an odd-length array would index past its end on the
        // last pair.
        for (int i = 0; i < combos.length; i += 2) {
            CatalogosTest.elegir(w, combos[i], combos[i + 1]);
        }
        Ui.edt(() -> {
            Ui.<JDateChooser>get(w, "Fecha_ini").setDate(f.parse(inicio));
            // A null fin clears the end date. The day charts pass null here, and the period charts
            // pass both bounds.
            Ui.<JDateChooser>get(w, "Fecha_fin").setDate(fin == null ? null : f.parse(fin));
            return null;
        });
        CatalogosTest.pulsar(w, "jButton13");
        // Polls every 100 ms until Ui.ESPERA milliseconds have passed, because the chart frame
        // shows up some time after the button click.
        for (long t = System.currentTimeMillis() + Ui.ESPERA; System.currentTimeMillis() < t; Ui.pause(100)) {
            for (Window c : Window.getWindows()) {
                // Matching on the title suffix lets "dia de Empresa" and "periodo de Empresa"
                // select different frames. isShowing skips frames already disposed by an earlier
                // call.
                if (c instanceof ChartFrame && c.isShowing()
                        && ((ChartFrame) c).getChartPanel().getChart().getTitle().getText().endsWith(titulo)) {
                    // Disposing the frame first does not lose the chart object read on the next
                    // line, and it keeps this frame from matching a later call.
                    c.dispose();
                    // Row 0, column 0 of the category dataset is the single bar, and the tests
                    // compare its intValue with the number of rows they inserted.
                    return ((ChartFrame) c).getChartPanel().getChart().getCategoryPlot().getDataset().getValue(0, 0);
                }
            }
        }
        throw new AssertionError("no aparecio la grafica de " + titulo);
    }

    @Test
    void laGraficaDeEmpresaCuentaLasVisitasDelDiaYDelPeriodo() throws Exception {
        Ui.sql("insert into empresas (id_empresa,empresa,status) values (?,?,1)", "G" + CatalogosTest.U, EMPRESA);
        // Two captures fall on one day and one falls five days later. The day chart for the first
        // day must give 2, and the period covering all three must give 3.
        for (String fecha : new String[] {"2011-11-15", "2011-11-15", "2011-11-20"}) {
            Ui.sql("insert into captura (empresa,fecha,status) values (?,?,1)", EMPRESA, fecha);
        }
        Graficas w = abrir();
        assertEquals(2, graficar(w, "dia de Empresa", "2011-11-15", null, "Emp", EMPRESA).intValue());
        assertEquals(3, graficar(w, "periodo de Empresa", "2011-11-10", "2011-11-30", "Emp", EMPRESA).intValue());
    }

    @Test
    void laGraficaDelDiaDeUnEmpleadoCuentaLasVisitasQueCapturaCapu1() throws Exception {
        String u = CatalogosTest.U;
        Ui.sql("insert into empresas (id_empresa,empresa,status) values (?,?,1)", "G" + u, EMPRESA);
        Ui.sql("insert into departamentos (id_departamento,departamento,telefono,status) values (?,?,?,1)", "DG" + u, "AREA G" + u, EMPRESA);
        Ui.sql("insert into trabajadores (id_trabajador,trabajador,status) values (?,?,1)", "TG" + u, EMPLEADO);
        // A single status-2 capture tied to the company, department and worker by name, so the
        // employee day chart for that day must count exactly 1.
        Ui.sql("insert into captura (proveedor,empresa,departamento,trabajador,usuario,visitante,fecha,tipo,status) "
                + "values ('PROV G-CENTRO',?,?,?,'1','VISITA G','2011-11-15','NO PROGRAMADA',2)", EMPRESA, "AREA G" + u, EMPLEADO);
        Graficas w = abrir();
        // Three combo pairs in turn: company, then department, then worker.
        assertEquals(1, graficar(w, "dia de Empleado", "2011-11-15", null, "Emp", EMPRESA, "Dep", "AREA G" + u, "Tra", EMPLEADO).intValue());
    }

    @Test
    void siLaConsultaDelReporteFallaLoAvisa() throws Exception {
        String u = CatalogosTest.U;
        Ui.sql("insert into empresas (id_empresa,empresa,status) values (?,?,1)", "G" + u, EMPRESA);
        // Two departments share one name under the same company, so a lookup by that department
        // name yields two rows, and the report must surface the database's "Subquery returns more
        // than 1 row" text.
        for (String id : new String[] {"DG" + u, "DH" + u}) {
            Ui.sql("insert into departamentos (id_departamento,departamento,telefono,status) values (?,?,?,1)", id, "AREA G" + u, EMPRESA);
        }
        Graficas w = abrir();
        CatalogosTest.elegir(w, "Emp", EMPRESA);
        CatalogosTest.elegir(w, "Dep", "AREA G" + u);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Ui.edt(() -> {
            Ui.<JDateChooser>get(w, "Fecha_ini").setDate(f.parse("2011-11-10"));
            Ui.<JDateChooser>get(w, "Fecha_fin").setDate(f.parse("2011-11-30"));
            return null;
        });
        // The button is clicked directly rather than through graficar, because no chart frame is
        // expected, only the error message.
        Ui.click(Ui.get(w, "jButton13"));
        String mensaje = Ui.ok();
        assertTrue(mensaje.contains("Subquery returns more than 1 row"), mensaje);
    }
}
