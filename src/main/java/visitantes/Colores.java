/*
 * Renderer for visit and transport tables that colours rows by the status in column 6, leaving
 * selected rows in selection colours.
 */
package visitantes;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Pinta cada fila de las tablas de visitas y de transportes segun el estatus de la columna 6, con
 * los colores de las leyendas: 0 rechazado, 1 programada o en espera, 2 dentro o en carga/descarga,
 * 3 liberado.
 */
public class Colores extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // String.valueOf lets an Integer cell match too: a value of 2 becomes "2" and gets grey.
        // Tables with seven or fewer columns give "" and the default colour.
        String estatus = table.getColumnCount() > 6 ? String.valueOf(table.getValueAt(row, 6)) : "";
        if (isSelected) {
            return this;
        }
        switch (estatus) {
            case "0":
                setBackground(new Color(255, 51, 51));
                break;
            case "1":
                setBackground(new Color(255, 153, 0));
                break;
            case "2":
                setBackground(new Color(153, 153, 153));
                break;
            case "3":
                setBackground(new Color(0, 204, 0));
                break;
            // Resetting to the table background matters because this one component is reused for
            // every cell.
            default:
                setBackground(table.getBackground());
        }
        return this;
    }
}
