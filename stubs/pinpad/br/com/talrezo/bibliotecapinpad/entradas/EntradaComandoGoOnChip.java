/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad.entradas;

import br.com.talrezo.bibliotecapinpad.definicoes.ModoCriptografia;
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGoOnChip;

public class EntradaComandoGoOnChip {
    public interface GoOnChipCallback {
        void comandoGoOnChipEncerrado(SaidaComandoGoOnChip saidaComandoGoOnChip);
    }

    public static class ParametrosTerminalRiskManagement {
    }

    private int indiceAdquirente;
    private ModoCriptografia modoCriptografia;
    private int indiceChave;
    private byte[] listaTagsEMV;
    private boolean forcaTransacaoOnline;
    private boolean panNaListaExcecao;
    private int timeoutInatividade;
    private long valorTroco;
    private long valorTotal;
    private byte tipoTransacao;
    private boolean permiteBypass;

    public static class Builder {
        private final EntradaComandoGoOnChip entrada = new EntradaComandoGoOnChip();

        public Builder(int indiceAdquirente, ModoCriptografia modoCriptografia, int indiceChave) {
            entrada.indiceAdquirente = indiceAdquirente;
            entrada.modoCriptografia = modoCriptografia;
            entrada.indiceChave = indiceChave;
        }

        public Builder informaListaTagsEMV(byte[] listaTagsEMV) {
            entrada.listaTagsEMV = listaTagsEMV;
            return this;
        }

        public Builder informaForcaTransacaoOnline(boolean forcaTransacaoOnline) {
            entrada.forcaTransacaoOnline = forcaTransacaoOnline;
            return this;
        }

        public Builder informaPanNaListaExcecao(boolean panNaListaExcecao) {
            entrada.panNaListaExcecao = panNaListaExcecao;
            return this;
        }

        public Builder informaTimeoutInatividade(int timeoutInatividade) {
            entrada.timeoutInatividade = timeoutInatividade;
            return this;
        }

        public Builder informaValorTroco(long valorTroco) {
            entrada.valorTroco = valorTroco;
            return this;
        }

        public Builder informaValorTotal(long valorTotal) {
            entrada.valorTotal = valorTotal;
            return this;
        }

        public Builder informaTipoTransacao(byte tipoTransacao) {
            entrada.tipoTransacao = tipoTransacao;
            return this;
        }

        public Builder informaPermiteBypass(boolean permiteBypass) {
            entrada.permiteBypass = permiteBypass;
            return this;
        }

        public EntradaComandoGoOnChip build() {
            return entrada;
        }
    }

    public long obtemValorTotal() {
        return valorTotal;
    }

    public boolean obtemForcaTransacaoOnline() {
        return forcaTransacaoOnline;
    }
}
