/*
 * Sustituto (stubs/) de la biblioteca de codigos de barras que ningun repositorio sirve:
 * solo lo que llama Produce, escrito desde sus llamadas. Dibuja en la imagen dada las barras
 * que da el tipo de codigo (Interleaved 2 of 5), centradas y con margen en blanco.
 */
package net.sourceforge.jbarcodebean;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import net.sourceforge.jbarcodebean.model.Interleaved25;

public class JBarcodeBean {

    private Interleaved25 codeType;
    private String code;
    private boolean checkDigit;

    public void setCodeType(Interleaved25 codeType) {
        this.codeType = codeType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCheckDigit(boolean checkDigit) {
        this.checkDigit = checkDigit;
    }

    /**
     * Paints only bars and spaces scaled to the image width; no human-readable text is drawn under
     * them.
     */
    public BufferedImage draw(BufferedImage imagen) throws BarcodeException {
        int[] anchos = codeType.anchos(code, checkDigit);
        int total = 0;
        for (int a : anchos) {
            total += a;
        }
        int modulo = Math.max(1, imagen.getWidth() / (total + 20)); // 10 modulos de margen a cada lado
        int alto = imagen.getHeight();
        Graphics2D g = imagen.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, imagen.getWidth(), alto);
        g.setColor(Color.BLACK);
        int x = (imagen.getWidth() - total * modulo) / 2;
        for (int i = 0; i < anchos.length; i++) {
            if (i % 2 == 0) { // barra; los impares son espacios
                g.fillRect(x, alto / 10, anchos[i] * modulo, alto * 8 / 10);
            }
            x += anchos[i] * modulo;
        }
        g.dispose();
        return imagen;
    }
}
