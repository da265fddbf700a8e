/* Stand-in for the POSPlug vendor library (br.com.talrezo posplug/user/modem modules), which cannot be had: only the members the project calls. */
package br.com.talrezo.user.implementation;

import br.com.talrezo.user.posplug.UserGrafViewPresenter;

public class GraphicDisplay {
    private final UserGrafViewPresenter viewPresenter;

    public GraphicDisplay(UserGrafViewPresenter viewPresenter) {
        this.viewPresenter = viewPresenter;
    }

    public void displayImage(byte[] image, int x, int y) {
        viewPresenter.displayImage(image, x, y);
    }
}
