/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad.conversoresEntradaSaida;

import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoFinishChip;

public class FNCHelper {
    public static String finishChipInputHelper(EntradaComandoFinishChip entrada) {
        return entrada.obtemResultadoComunicacaoAdquirente().ordinal() + entrada.obtemCodigoResposta();
    }
}
