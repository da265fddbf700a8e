/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad;

import br.com.talrezo.bibliotecapinpad.definicoes.LedsContactless;
import br.com.talrezo.bibliotecapinpad.definicoes.Menu;
import br.com.talrezo.bibliotecapinpad.definicoes.NotificacaoCapturaPin;
import br.com.talrezo.bibliotecapinpad.definicoes.TipoNotificacao;

public interface InterfaceUsuarioPinpad {
    void mensagemNotificacao(String mensagem, TipoNotificacao tipoNotificacao);

    void ledsProcessamentoContactless(LedsContactless ledsContactless);

    void notificacaoCapturaPin(NotificacaoCapturaPin notificacaoCapturaPin);

    void menu(Menu menu);
}
