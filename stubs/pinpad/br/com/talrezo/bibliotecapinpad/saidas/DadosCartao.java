/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad.saidas;

/** What the reader took from a card: tracks, PAN, holder, application label, PAN sequence number. */
public class DadosCartao {
    private final String pan;
    private final String trilha1;
    private final String trilha2;
    private final String nomePortador;
    private final String nomeAplicacao;
    private final Integer panSequenceNumber;

    public DadosCartao(String pan, String trilha1, String trilha2, String nomePortador, String nomeAplicacao, Integer panSequenceNumber) {
        this.pan = pan;
        this.trilha1 = trilha1;
        this.trilha2 = trilha2;
        this.nomePortador = nomePortador;
        this.nomeAplicacao = nomeAplicacao;
        this.panSequenceNumber = panSequenceNumber;
    }

    public String obtemPan() {
        return pan;
    }

    public String obtemTrilha1() {
        return trilha1;
    }

    public String obtemTrilha2() {
        return trilha2;
    }

    public String obtemNomePortador() {
        return nomePortador;
    }

    public String obtemNomeAplicacao() {
        return nomeAplicacao;
    }

    public Integer obtemPanSequenceNumber() {
        return panSequenceNumber;
    }
}
