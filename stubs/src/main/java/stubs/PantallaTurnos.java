package stubs;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Sustituto de la pantalla de turnos: escucha en el puerto 8000 de esta maquina y escribe en la
 * consola cada codigo de turno que recibe ("C12", "D12"), como lo mostraria la pantalla.
 */
public class PantallaTurnos {

    public static void main(String[] args) throws Exception {
        try (ServerSocket servidor = new ServerSocket(8000, 50, InetAddress.getLoopbackAddress())) {
            while (true) {
                try (Socket cli = servidor.accept()) {
                    System.out.println(new String(cli.getInputStream().readAllBytes()));
                }
            }
        }
    }
}
