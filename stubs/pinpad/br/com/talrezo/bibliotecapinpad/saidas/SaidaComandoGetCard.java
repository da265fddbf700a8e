/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad.saidas;

import java.util.List;

import br.com.talrezo.bibliotecapinpad.definicoes.CodigosRetorno;

public class SaidaComandoGetCard {
    public enum TipoCartaoLido {
        MAGNETICO, TARJA_SEM_CONTATO, EMV_COM_CONTATO, EMV_SEM_CONTATO
    }

    public static class InformacaoTabelaAID {
        private Integer tipoAplicacao;

        public void informaTipoAplicacao(int tipoAplicacao) {
            this.tipoAplicacao = tipoAplicacao;
        }

        public Integer obtemTipoAplicacao() {
            return tipoAplicacao;
        }
    }

    private CodigosRetorno resultadoOperacao;
    private TipoCartaoLido tipoCartaoLido;
    private DadosCartao dadosCartao;
    private List<InformacaoTabelaAID> informacaoTabelaAIDs;

    public void informaResultadoOperacao(CodigosRetorno resultadoOperacao) {
        this.resultadoOperacao = resultadoOperacao;
    }

    public void informaTipoCartaoLido(TipoCartaoLido tipoCartaoLido) {
        this.tipoCartaoLido = tipoCartaoLido;
    }

    public void informaDadosCartao(DadosCartao dadosCartao) {
        this.dadosCartao = dadosCartao;
    }

    public void informaInformacaoTabelaAIDs(List<InformacaoTabelaAID> informacaoTabelaAIDs) {
        this.informacaoTabelaAIDs = informacaoTabelaAIDs;
    }

    public CodigosRetorno obtemResultadoOperacao() {
        return resultadoOperacao;
    }

    public TipoCartaoLido obtemTipoCartaoLido() {
        return tipoCartaoLido;
    }

    public DadosCartao obtemDadosCartao() {
        return dadosCartao;
    }

    public List<InformacaoTabelaAID> obtemInformacaoTabelaAIDs() {
        return informacaoTabelaAIDs;
    }
}
