/*
 * Renderer for assignment tables that colours whole rows by the state text in column 9, leaving
 * selected rows in the table's selection colours.
 */
package visitantes;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Pinta cada fila de las tablas de asignaciones segun el estado de la columna 9: "En proceso"
 * azul, "Tiempo Limite" amarillo, "Retrazado" rojo, "En camino" gris y "Liberado" verde.
 */
public class ColorAsignacion extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // getValueAt uses view indices, so this reads the tenth column as currently shown. A null
        // cell becomes "null" through String.valueOf, and a table with nine or fewer columns gives
        // "", so both fall to the default case.
        String estado = table.getColumnCount() > 9 ? String.valueOf(table.getValueAt(row, 9)) : "";
        if (isSelected) {
            return this;
        }
        switch (estado) {
            case "En proceso":
                setBackground(new Color(102, 178, 255));
                break;
            case "Tiempo Limite":
                setBackground(new Color(255, 255, 0));
                break;
            case "Retrazado":
                setBackground(new Color(255, 51, 51));
                break;
            case "En camino":
                setBackground(new Color(153, 153, 153));
                break;
            case "Liberado":
                setBackground(new Color(0, 204, 0));
                break;
            // One renderer component serves every cell, so this reset is needed. Without it the
            // previous row's colour would carry over.
            default:
                setBackground(table.getBackground());
        }
        return this;
    }
}
