/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad.entradas;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard;

public class EntradaComandoGetCard {
    public interface GetCardCallback {
        void comandoGetCardEncerrado(SaidaComandoGetCard saidaComandoGetCard);
    }

    /** Pairs of (acquirer index, AID record index) the card may be matched against. */
    public static class ListaRegistrosAID {
        private final List<int[]> entradas = new ArrayList<>();

        public void adicionaEntrada(int indiceAdquirente, int indiceRegistro) {
            entradas.add(new int[]{indiceAdquirente, indiceRegistro});
        }

        public List<int[]> obtemEntradas() {
            return entradas;
        }
    }

    private Date dataHora;
    private int indiceAdquirente;
    private List<Integer> tipoAplicacao;
    private boolean permiteCtls;
    private String timestamp;
    private String mensagemCapturaCartao;
    private long valorTotal;
    private byte tipoTransacao;
    private ListaRegistrosAID listaRegistrosAID;

    public static class Builder {
        private final EntradaComandoGetCard entrada = new EntradaComandoGetCard();

        public Builder(Date dataHora) {
            entrada.dataHora = dataHora;
        }

        public Builder informaIndiceAdquirente(int indiceAdquirente) {
            entrada.indiceAdquirente = indiceAdquirente;
            return this;
        }

        public Builder informaTipoAplicacao(List<Integer> tipoAplicacao) {
            entrada.tipoAplicacao = tipoAplicacao;
            return this;
        }

        public Builder informaPermiteCtls(boolean permiteCtls) {
            entrada.permiteCtls = permiteCtls;
            return this;
        }

        public Builder informaTimestamp(String timestamp) {
            entrada.timestamp = timestamp;
            return this;
        }

        public Builder informaMensagemCapturaCartao(String mensagemCapturaCartao) {
            entrada.mensagemCapturaCartao = mensagemCapturaCartao;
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

        public Builder informaListaRegistrosAID(ListaRegistrosAID listaRegistrosAID) {
            entrada.listaRegistrosAID = listaRegistrosAID;
            return this;
        }

        public EntradaComandoGetCard build() {
            return entrada;
        }
    }

    public List<Integer> obtemTipoAplicacao() {
        return tipoAplicacao;
    }

    public boolean obtemPermiteCtls() {
        return permiteCtls;
    }

    public String obtemMensagemCapturaCartao() {
        return mensagemCapturaCartao;
    }

    public long obtemValorTotal() {
        return valorTotal;
    }

    public ListaRegistrosAID obtemListaRegistrosAID() {
        return listaRegistrosAID;
    }
}
