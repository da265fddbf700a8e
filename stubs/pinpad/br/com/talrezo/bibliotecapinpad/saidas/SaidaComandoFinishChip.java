/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad.saidas;

import br.com.talrezo.bibliotecapinpad.definicoes.CodigosRetorno;

public class SaidaComandoFinishChip {
    private final CodigosRetorno resultadoOperacao;
    private final boolean transacaoAprovada;
    private final byte[] dadosEMV;

    public SaidaComandoFinishChip(CodigosRetorno resultadoOperacao, boolean transacaoAprovada, byte[] dadosEMV) {
        this.resultadoOperacao = resultadoOperacao;
        this.transacaoAprovada = transacaoAprovada;
        this.dadosEMV = dadosEMV;
    }

    public CodigosRetorno obtemResultadoOperacao() {
        return resultadoOperacao;
    }

    public boolean transacaoAprovada() {
        return transacaoAprovada;
    }

    public byte[] obtemDadosEMV() {
        return dadosEMV;
    }
}
