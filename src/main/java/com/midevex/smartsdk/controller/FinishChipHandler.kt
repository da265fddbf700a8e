/*
 * Thin wrapper that forwards the pinpad's finish-chip result, possibly null, unchanged to the
 * wrapped function.
 */
package com.midevex.smartsdk.controller

import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoFinishChip

internal class FinishChipHandler(private val function: ((SaidaComandoFinishChip?) -> Unit)): ((SaidaComandoFinishChip?) -> Unit) {
  override fun invoke(chip: SaidaComandoFinishChip?): Unit {
    function(chip)
  }

}
