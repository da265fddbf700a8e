/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad.saidas;

public class SaidaComandoGetInfo {
    private final String numeroSeriePinpad;

    public SaidaComandoGetInfo(String numeroSeriePinpad) {
        this.numeroSeriePinpad = numeroSeriePinpad;
    }

    public String obtemNumeroSeriePinpad() {
        return numeroSeriePinpad;
    }
}
