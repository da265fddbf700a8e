/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad.entradas;

public class EntradaComandoGetInfoEx {
    public interface GetInfoExCallback {
    }
}
