/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad.entradas;

import br.com.talrezo.bibliotecapinpad.InterfaceUsuarioPinpad;
import br.com.talrezo.bibliotecapinpad.definicoes.CodigosRetorno;

public class EntradaComandoOpen {
    public interface OpenCallback {
        void comandoOpenEncerrado(CodigosRetorno codigosRetorno);
    }

    private final transient InterfaceUsuarioPinpad interfaceUsuario;

    public EntradaComandoOpen(InterfaceUsuarioPinpad interfaceUsuario) {
        this.interfaceUsuario = interfaceUsuario;
    }

    public InterfaceUsuarioPinpad obtemInterfaceUsuario() {
        return interfaceUsuario;
    }
}
