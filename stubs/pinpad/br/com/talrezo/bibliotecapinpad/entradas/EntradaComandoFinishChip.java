/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad.entradas;

import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoFinishChip;

public class EntradaComandoFinishChip {
    public enum ResultadoComunicacaoAdquirente {
        ERRO_COMUNICACAO, TRANSACAO_NEGADA, TRANSACAO_APROVADA
    }

    public interface FinishChipCallback {
        void comandoFinishChipEncerrado(SaidaComandoFinishChip saidaComandoFinishChip);
    }

    private final ResultadoComunicacaoAdquirente resultadoComunicacaoAdquirente;
    private final String codigoResposta;
    private byte[] listaTagsEMV;
    private byte[] dadosEMVRecebidos;

    public EntradaComandoFinishChip(ResultadoComunicacaoAdquirente resultadoComunicacaoAdquirente, String codigoResposta) {
        this.resultadoComunicacaoAdquirente = resultadoComunicacaoAdquirente;
        this.codigoResposta = codigoResposta;
    }

    public void informaListaTagsEMV(byte[] listaTagsEMV) {
        this.listaTagsEMV = listaTagsEMV;
    }

    public void informaDadosEMVRecebidos(byte[] dadosEMVRecebidos) {
        this.dadosEMVRecebidos = dadosEMVRecebidos;
    }

    public ResultadoComunicacaoAdquirente obtemResultadoComunicacaoAdquirente() {
        return resultadoComunicacaoAdquirente;
    }

    public String obtemCodigoResposta() {
        return codigoResposta;
    }

    public byte[] obtemDadosEMVRecebidos() {
        return dadosEMVRecebidos;
    }
}
