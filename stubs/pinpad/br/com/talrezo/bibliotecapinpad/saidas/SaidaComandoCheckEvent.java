/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad.saidas;

import br.com.talrezo.bibliotecapinpad.definicoes.CodigosRetorno;

public class SaidaComandoCheckEvent {
    public enum EventoOcorrido {
        CARTAO_MAG_LIDO, CARTAO_ICC_INSERIDO, CARTAO_CTLS_DETECTADO
    }

    private final CodigosRetorno resultadoOperacao;
    private final EventoOcorrido eventoOcorrido;
    private final DadosCartao dadosCartao;

    public SaidaComandoCheckEvent(CodigosRetorno resultadoOperacao, EventoOcorrido eventoOcorrido, DadosCartao dadosCartao) {
        this.resultadoOperacao = resultadoOperacao;
        this.eventoOcorrido = eventoOcorrido;
        this.dadosCartao = dadosCartao;
    }

    public CodigosRetorno obtemResultadoOperacao() {
        return resultadoOperacao;
    }

    public EventoOcorrido obtemEventoOcorrido() {
        return eventoOcorrido;
    }

    public DadosCartao obtemDadosCartao() {
        return dadosCartao;
    }
}
