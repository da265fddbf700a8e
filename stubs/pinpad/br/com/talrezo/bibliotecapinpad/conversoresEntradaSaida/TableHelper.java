/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad.conversoresEntradaSaida;

import br.com.talrezo.bibliotecapinpad.definicoes.TabelaAID;
import br.com.talrezo.bibliotecapinpad.definicoes.TabelaCAPK;
import br.com.talrezo.bibliotecapinpad.definicoes.TabelaCertificadosRevogados;

/**
 * Builds the table records the pinpad takes: type digit, acquirer (2), record index (2), then the record's own
 * fields (AID: application identifier padded to 32, application type (2), default label;
 * CAPK: RID padded to 10, key index (2)).
 */
public class TableHelper {
    public String montaTLI(int identificadorRedeCredenciadora, String versaoTabelasEMV) {
        return String.format("%02d%s", identificadorRedeCredenciadora, versaoTabelasEMV);
    }

    public String montaTabelaAid(TabelaAID tabelaAID) {
        return String.format("1%02d%02d%-32s%02d%s", tabelaAID.obtemIdentificadorRedeCredenciadora(),
                tabelaAID.obtemIndiceRegistroTabela(), new String(tabelaAID.obtemApplicationIdentifier()),
                tabelaAID.obtemTipoAplicacaoCartao(),
                tabelaAID.obtemEtiquetaDefaultAplicacao() == null ? "" : tabelaAID.obtemEtiquetaDefaultAplicacao().trim());
    }

    public String montaTabelaCapk(TabelaCAPK tabelaCAPK) {
        return String.format("2%02d%02d%-10s", 0, tabelaCAPK.obtemIndiceRegistroTabela(),
                new String(tabelaCAPK.obtemRegisteredApplicationProviderIdentifier()));
    }

    public String montaTabelaRevogados(TabelaCertificadosRevogados tabelaCertificadosRevogados) {
        return "3";
    }
}
