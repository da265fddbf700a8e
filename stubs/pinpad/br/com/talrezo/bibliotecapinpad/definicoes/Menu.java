/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad.definicoes;

import java.util.ArrayList;
import java.util.List;

public class Menu {
    public interface MenuCallback {
        void informaOpcaoSelecionada(int opcao);
    }

    private final String tituloMenu;
    private final ArrayList<String> opcoesMenu;
    private final transient MenuCallback menuCallback;

    public Menu(String tituloMenu, List<String> opcoesMenu, MenuCallback menuCallback) {
        this.tituloMenu = tituloMenu;
        this.opcoesMenu = new ArrayList<>(opcoesMenu);
        this.menuCallback = menuCallback;
    }

    public MenuCallback obtemMenuCallback() {
        return menuCallback;
    }

    public String obtemTituloMenu() {
        return tituloMenu;
    }

    public List<String> obtemOpcoesMenu() {
        return opcoesMenu;
    }
}
