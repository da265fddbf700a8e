/* Stand-in for the POSPlug vendor library (br.com.talrezo posplug/user/modem modules), which cannot be had: only the members the project calls. */
package br.com.talrezo.user.posplug;

public class DisplayParams {
    private final int dspWidth;
    private final int dspHeight;

    public DisplayParams(int dspWidth, int dspHeight) {
        this.dspWidth = dspWidth;
        this.dspHeight = dspHeight;
    }

    public int getDspWidth() {
        return dspWidth;
    }

    public int getDspHeight() {
        return dspHeight;
    }
}
