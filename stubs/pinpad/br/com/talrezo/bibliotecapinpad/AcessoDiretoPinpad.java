/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad;

/** Direct pinpad access; implementations take the InterfaceUsuarioPinpad in their constructor. */
public abstract class AcessoDiretoPinpad {
    protected final InterfaceUsuarioPinpad usuarioPinpad;

    public AcessoDiretoPinpad(InterfaceUsuarioPinpad usuarioPinpad) {
        this.usuarioPinpad = usuarioPinpad;
    }
}
