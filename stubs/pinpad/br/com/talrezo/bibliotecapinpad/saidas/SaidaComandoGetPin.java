/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad.saidas;

import br.com.talrezo.bibliotecapinpad.definicoes.CodigosRetorno;

public class SaidaComandoGetPin {
    private final CodigosRetorno resultadoOperacao;
    private final byte[] ksn;
    private final byte[] pinCriptografado;

    public SaidaComandoGetPin(CodigosRetorno resultadoOperacao, byte[] ksn, byte[] pinCriptografado) {
        this.resultadoOperacao = resultadoOperacao;
        this.ksn = ksn;
        this.pinCriptografado = pinCriptografado;
    }

    public CodigosRetorno obtemResultadoOperacao() {
        return resultadoOperacao;
    }

    public byte[] obtemKSN() {
        return ksn;
    }

    public byte[] obtemPinCriptografado() {
        return pinCriptografado;
    }
}
