/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad.entradas;

import java.util.List;

import br.com.talrezo.bibliotecapinpad.definicoes.CodigosRetorno;
import br.com.talrezo.bibliotecapinpad.definicoes.TabelaAID;
import br.com.talrezo.bibliotecapinpad.definicoes.TabelaCAPK;
import br.com.talrezo.bibliotecapinpad.definicoes.TabelaCertificadosRevogados;

public class EntradaComandoTableLoad {
    public interface TableLoadCallback {
        void comandoTableLoadEncerrado(CodigosRetorno codigosRetorno);
    }

    private final int identificadorRedeCredenciadora;
    private final String versaoTabelasEMV;
    private final List<TabelaAID> tabelasAID;
    private final List<TabelaCAPK> tabelasCAPK;
    private final List<TabelaCertificadosRevogados> tabelasCertificadosRevogados;

    public EntradaComandoTableLoad(int identificadorRedeCredenciadora, String versaoTabelasEMV, List<TabelaAID> tabelasAID,
                                   List<TabelaCAPK> tabelasCAPK, List<TabelaCertificadosRevogados> tabelasCertificadosRevogados) {
        this.identificadorRedeCredenciadora = identificadorRedeCredenciadora;
        this.versaoTabelasEMV = versaoTabelasEMV;
        this.tabelasAID = tabelasAID;
        this.tabelasCAPK = tabelasCAPK;
        this.tabelasCertificadosRevogados = tabelasCertificadosRevogados;
    }

    public int obtemIdentificadorRedeCredenciadora() {
        return identificadorRedeCredenciadora;
    }

    public String obtemVersaoTabelasEMV() {
        return versaoTabelasEMV;
    }

    public List<TabelaAID> obtemTabelasAID() {
        return tabelasAID;
    }

    public List<TabelaCAPK> obtemTabelasCAPK() {
        return tabelasCAPK;
    }

    public List<TabelaCertificadosRevogados> obtemTabelasCertificadosRevogados() {
        return tabelasCertificadosRevogados;
    }
}
