/* Stand-in for the POSPlug vendor library (br.com.talrezo posplug/user/modem modules), which cannot be had: only the members the project calls. */
package br.com.talrezo.user.posplug;

public interface UserGenViewPresenter {
    void showKeyboard();

    void hideKeyboard();
}
