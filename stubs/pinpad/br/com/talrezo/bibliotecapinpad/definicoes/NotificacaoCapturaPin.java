/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad.definicoes;

public class NotificacaoCapturaPin {
    private final int quantidadeDigitosPin;
    private final String mensagemCapturaPin;

    public NotificacaoCapturaPin(int quantidadeDigitosPin, String mensagemCapturaPin) {
        this.quantidadeDigitosPin = quantidadeDigitosPin;
        this.mensagemCapturaPin = mensagemCapturaPin;
    }

    public int obtemQuantidadeDigitosPin() {
        return quantidadeDigitosPin;
    }

    public String obtemMensagemCapturaPin() {
        return mensagemCapturaPin;
    }
}
