/*
 * Implements UserViewPresenter by forwarding each call unchanged to another presenter given at
 * construction. The two keyboard methods are the exception: they do nothing and pass nothing on.
 */
package br.com.talrezo.user.implementation;

import br.com.talrezo.user.posplug.UserViewPresenter;

import java.util.List;

public class Display implements UserViewPresenter {
    /**
     * The presenter that receives every forwarded call. It is set once, so what the display shows
     * depends entirely on it.
     */
    private UserViewPresenter viewPresenter;

    public Display(UserViewPresenter viewPresenter) {
        this.viewPresenter = viewPresenter;
    }

    @Override
    public void showIdleScreen() {
        viewPresenter.showIdleScreen();
    }

    @Override
    public void display(String texto) {
        viewPresenter.display(texto);
    }

    @Override
    public void display(String texto, int duracao) {
        viewPresenter.display(texto, duracao);
    }

    /**
     * Empty: keyboard visibility is not passed to the wrapped presenter.
     */
    @Override
    public void hideKeyboard() {

    }

    @Override
    public int startGetData(String titulo, String mensagemPadrao, byte tipo, int timeout,
                            long teclas) {
        return viewPresenter.startGetData(titulo, mensagemPadrao, tipo, timeout, teclas);
    }

    /**
     * Empty, like hideKeyboard, so callers see no effect from it.
     */
    @Override
    public void showKeyboard() {

    }

    @Override
    public String getData() {
        return viewPresenter.getData();
    }

    @Override
    public int startMenu(String titulo, int default_op, List<String> items, List<Integer> itemsIDs, int timeout) {
        return viewPresenter.startMenu(titulo, default_op, items, itemsIDs, timeout);
    }

    @Override
    public int getMenuOption() {
        return viewPresenter.getMenuOption();
    }
}
