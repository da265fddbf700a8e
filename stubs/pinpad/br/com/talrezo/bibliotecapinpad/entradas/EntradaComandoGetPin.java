/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad.entradas;

import br.com.talrezo.bibliotecapinpad.definicoes.ModoCriptografia;
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetPin;

public class EntradaComandoGetPin {
    public interface GetPinCallback {
        void comandoGetPinEncerrado(SaidaComandoGetPin saidaComandoGetPin);
    }

    private final ModoCriptografia modoCriptografia;
    private final int indiceChave;
    private final byte[] workingKey;
    private final String pan;
    private final String mensagem;

    public EntradaComandoGetPin(ModoCriptografia modoCriptografia, int indiceChave, byte[] workingKey, String pan, String mensagem) {
        this.modoCriptografia = modoCriptografia;
        this.indiceChave = indiceChave;
        this.workingKey = workingKey;
        this.pan = pan;
        this.mensagem = mensagem;
    }

    public String obtemPan() {
        return pan;
    }

    public String obtemMensagem() {
        return mensagem;
    }
}
