/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad.entradas;

import java.util.List;

import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoCheckEvent;

public class EntradaComandoCheckEvent {
    public enum Eventos {
        VERIFICA_APROXIMACAO_CTLS, VERIFICA_PASSAGEM_CARTAO_MAGNETICO, VERIFICA_INSERCAO_ICC
    }

    public interface CheckEventCallback {
        void eventoRecebido(SaidaComandoCheckEvent saidaComandoCheckEvent);
    }

    private final List<Eventos> eventos;

    public EntradaComandoCheckEvent(List<Eventos> eventos) {
        this.eventos = eventos;
    }

    public List<Eventos> obtemEventos() {
        return eventos;
    }
}
