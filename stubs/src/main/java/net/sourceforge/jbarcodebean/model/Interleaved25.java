/*
 * Sustituto (stubs/) de la biblioteca de codigos de barras que ningun repositorio sirve:
 * solo lo que llama Produce, escrito desde sus llamadas. Cifra Interleaved 2 of 5: digito de
 * control modulo 10 (pesos 3 y 1 desde la derecha), un 0 delante si los digitos son impares,
 * inicio angosto-angosto-angosto-angosto, cada par de digitos con el primero en las barras y el
 * segundo en los espacios, y fin ancho-angosto-angosto.
 */
package net.sourceforge.jbarcodebean.model;

import net.sourceforge.jbarcodebean.BarcodeException;

public class Interleaved25 {

    static final int ANGOSTO = 1, ANCHO = 3;
    // los cinco elementos de cada digito, n angosto y w ancho (dos anchos por digito)
    static final String[] DIGITOS = {"nnwwn", "wnnnw", "nwnnw", "wwnnn", "nnwnw", "wnwnn", "nwwnn", "nnnww", "wnnwn", "nwnwn"};

    /** Anchos en modulos de barras y espacios alternados, empezando por una barra. */
    public int[] anchos(String code, boolean checkDigit) throws BarcodeException {
        if (code == null || !code.matches("[0-9]+")) {
            throw new BarcodeException("Interleaved 2 of 5 solo cifra digitos: " + code);
        }
        if (checkDigit) {
            int suma = 0;
            for (int i = 0; i < code.length(); i++) {
                int peso = (code.length() - i) % 2 == 1 ? 3 : 1;
                suma += (code.charAt(i) - '0') * peso;
            }
            code = code + (10 - suma % 10) % 10;
        }
        if (code.length() % 2 == 1) {
            code = "0" + code;
        }
        String elementos = "nnnn";
        for (int i = 0; i < code.length(); i += 2) {
            String barras = DIGITOS[code.charAt(i) - '0'], espacios = DIGITOS[code.charAt(i + 1) - '0'];
            for (int j = 0; j < 5; j++) {
                elementos += "" + barras.charAt(j) + espacios.charAt(j);
            }
        }
        elementos += "wnn";
        int[] anchos = new int[elementos.length()];
        for (int i = 0; i < anchos.length; i++) {
            anchos[i] = elementos.charAt(i) == 'w' ? ANCHO : ANGOSTO;
        }
        return anchos;
    }
}
