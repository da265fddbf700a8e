/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad.saidas;

import br.com.talrezo.bibliotecapinpad.definicoes.CodigosRetorno;

public class SaidaComandoGoOnChip {
    public enum ResultadoProcessamentoEMV {
        TRANSACAO_APROVADA_OFFLINE, TRANSACAO_NEGADA_OFFLINE, TRANSACAO_REQUER_AUTORIZACAO_ONLINE
    }

    public enum ModoCapturaPIN {
        PIN_NAO_CAPTURADO, PIN_VERIFICADO_OFFLINE, PIN_DEVE_SER_VERIFICADO_ONLINE
    }

    private final CodigosRetorno resultadoOperacao;
    private final ResultadoProcessamentoEMV resultadoProcessamentoEMV;
    private final ModoCapturaPIN modoCapturaPIN;
    private final byte[] ksn;
    private final byte[] pinCriptografado;
    private final byte[] dadosEMV;

    public SaidaComandoGoOnChip(CodigosRetorno resultadoOperacao, ResultadoProcessamentoEMV resultadoProcessamentoEMV,
                                ModoCapturaPIN modoCapturaPIN, byte[] ksn, byte[] pinCriptografado, byte[] dadosEMV) {
        this.resultadoOperacao = resultadoOperacao;
        this.resultadoProcessamentoEMV = resultadoProcessamentoEMV;
        this.modoCapturaPIN = modoCapturaPIN;
        this.ksn = ksn;
        this.pinCriptografado = pinCriptografado;
        this.dadosEMV = dadosEMV;
    }

    public CodigosRetorno obtemResultadoOperacao() {
        return resultadoOperacao;
    }

    public ResultadoProcessamentoEMV obtemResultadoProcessamentoEMV() {
        return resultadoProcessamentoEMV;
    }

    public ModoCapturaPIN obtemModoCapturaPIN() {
        return modoCapturaPIN;
    }

    public byte[] obtemKsn() {
        return ksn;
    }

    public byte[] obtemPinCriptografado() {
        return pinCriptografado;
    }

    public byte[] obtemDadosEMV() {
        return dadosEMV;
    }
}
