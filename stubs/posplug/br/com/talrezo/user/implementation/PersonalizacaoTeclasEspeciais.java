/* Stand-in for the POSPlug vendor library (br.com.talrezo posplug/user/modem modules), which cannot be had: only the members the project calls. */
package br.com.talrezo.user.implementation;

/** Labels for the keyboard's special keys (cancel, clear, enter). */
public class PersonalizacaoTeclasEspeciais {
    public final String cancela;
    public final String limpa;
    public final String entra;

    public PersonalizacaoTeclasEspeciais(String cancela, String limpa, String entra) {
        this.cancela = cancela;
        this.limpa = limpa;
        this.entra = entra;
    }
}
