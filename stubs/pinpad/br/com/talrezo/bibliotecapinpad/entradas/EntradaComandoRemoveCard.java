/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad.entradas;

import br.com.talrezo.bibliotecapinpad.definicoes.CodigosRetorno;

public class EntradaComandoRemoveCard {
    public interface RemoveCardCallback {
        void cartaoRemovido(CodigosRetorno codigosRetorno);
    }

    private final String mensagem;

    public EntradaComandoRemoveCard(String mensagem) {
        this.mensagem = mensagem;
    }

    public String obtemMensagem() {
        return mensagem;
    }
}
