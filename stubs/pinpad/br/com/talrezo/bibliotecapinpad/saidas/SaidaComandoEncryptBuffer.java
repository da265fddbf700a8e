/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad.saidas;

import br.com.talrezo.bibliotecapinpad.definicoes.CodigosRetorno;

public class SaidaComandoEncryptBuffer {
    private final CodigosRetorno resultadoOperacao;
    private final byte[] ksn;
    private final byte[] dadosCriptografados;

    public SaidaComandoEncryptBuffer(CodigosRetorno resultadoOperacao, byte[] ksn, byte[] dadosCriptografados) {
        this.resultadoOperacao = resultadoOperacao;
        this.ksn = ksn;
        this.dadosCriptografados = dadosCriptografados;
    }

    public CodigosRetorno obtemResultadoOperacao() {
        return resultadoOperacao;
    }

    public byte[] obtemKSN() {
        return ksn;
    }

    public byte[] obtemDadosCriptografados() {
        return dadosCriptografados;
    }
}
