/*
 * Supplies a close-completion listener that ignores the event, for abort.
 */
package com.midevex.smartsdk

import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoClose

internal object AbortCloseListener : EntradaComandoClose {
    override fun comandoCloseEncerrado() {

    }

}
