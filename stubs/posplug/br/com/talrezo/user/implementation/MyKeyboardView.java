/* Stand-in for the POSPlug vendor library (br.com.talrezo posplug/user/modem modules), which cannot be had: only the members the project calls. */
package br.com.talrezo.user.implementation;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

public class MyKeyboardView extends KeyboardView {
    private PersonalizacaoTeclasEspeciais personalizacao;

    public MyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void personalizaTeclasEspeciais(PersonalizacaoTeclasEspeciais personalizacao) {
        this.personalizacao = personalizacao;
        invalidateAllKeys();
    }
}
