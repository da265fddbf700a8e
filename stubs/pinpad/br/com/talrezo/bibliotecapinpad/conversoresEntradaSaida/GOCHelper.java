/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad.conversoresEntradaSaida;

import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoGoOnChip;

public class GOCHelper {
    public static String goOnChipInputHelper(EntradaComandoGoOnChip entrada) {
        return String.format("%012d%d", entrada.obtemValorTotal(), entrada.obtemForcaTransacaoOnline() ? 1 : 0);
    }
}
