package visitantes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.SimpleDateFormat;

import org.jfree.chart.ChartFrame;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

class GraficasTest {

    static final String EMPRESA = "GRAFICA " + CatalogosTest.U;

    @AfterEach
    void cerrar() throws Exception {
        Ui.closeAll();
        Ui.sql("delete from captura where empresa=?", EMPRESA);
        Ui.sql("delete from empresas where empresa=?", EMPRESA);
    }

    /** Elige empresa y fechas como el usuario, pulsa "Grafica" y lee la barra de la grafica que se abre. */
    static Number graficar(Graficas w, String inicio, String fin) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        CatalogosTest.elegir(w, "Emp", EMPRESA);
        Ui.edt(() -> {
            Ui.<JDateChooser>get(w, "Fecha_ini").setDate(f.parse(inicio));
            Ui.<JDateChooser>get(w, "Fecha_fin").setDate(fin == null ? null : f.parse(fin));
            return null;
        });
        CatalogosTest.pulsar(w, "jButton13");
        ChartFrame c = Ui.window(ChartFrame.class);
        c.dispose();
        return c.getChartPanel().getChart().getCategoryPlot().getDataset().getValue(0, 0);
    }

    @Test
    void laGraficaDeEmpresaCuentaLasVisitasDelDiaYDelPeriodo() throws Exception {
        String id = "G" + CatalogosTest.U;
        Ui.sql("insert into empresas (id_empresa,empresa,status) values (?,?,1)", id, EMPRESA);
        for (String fecha : new String[] {"2011-11-15", "2011-11-15", "2011-11-20"}) {
            Ui.sql("insert into captura (empresa,id_empresa,fecha,status) values (?,?,?,1)", EMPRESA, id, fecha);
        }
        MenuPrincipalTest.pulsar(MenuPrincipalTest.entrar("admin", "admin"), "jLabel15");
        Graficas w = Ui.window(Graficas.class);
        assertEquals(2, graficar(w, "2011-11-15", null).intValue());
        assertEquals(3, graficar(w, "2011-11-10", "2011-11-30").intValue());
    }
}
