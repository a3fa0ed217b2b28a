/*
 * Sustituto (stubs/) de la biblioteca de codigos de barras que ningun repositorio sirve:
 * solo lo que llama Produce, escrito desde sus llamadas. Error de un codigo que no se puede cifrar.
 */
package net.sourceforge.jbarcodebean;

public class BarcodeException extends Exception {

    public BarcodeException(String mensaje) {
        super(mensaje);
    }
}
