/*
 * Stand-in for the pinpad vendor library (br.com.talrezo.bcw9): the card reader itself, which cannot be had.
 * A run sets what the reader holds (apresentaCartao: a card's tracks or chip data; informaPin: the PIN typed) and
 * each PP_ call answers from that: it waits for a card, reads it, checks its AID against the tables loaded,
 * encrypts under the reader's own test key with a counting KSN, and builds the chip data a card would give.
 */
package br.com.talrezo.bcw9;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import br.com.talrezo.bibliotecapinpad.InterfaceUsuarioPinpad;
import br.com.talrezo.bibliotecapinpad.definicoes.CodigosRetorno;
import br.com.talrezo.bibliotecapinpad.definicoes.NotificacaoCapturaPin;
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoCheckEvent;
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoEncryptBuffer;
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoFinishChip;
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoGetCard;
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoGetPin;
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoGoOnChip;
import br.com.talrezo.bibliotecapinpad.saidas.DadosCartao;
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoCheckEvent;
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoEncryptBuffer;
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoFinishChip;
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard;
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetPin;
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGoOnChip;

public class PPCompAndroid {
    /** How a card reaches the reader. */
    public enum Leitura { PASSADO, INSERIDO, APROXIMADO }

    /** A card as a run presents it: tracks for a swipe, plus the chip's AID for an inserted or tapped card. */
    public static class Cartao {
        public final Leitura leitura;
        public final String trilha1;
        public final String trilha2;
        public final String aid;
        public final String nomeAplicacao;

        public Cartao(Leitura leitura, String trilha1, String trilha2, String aid, String nomeAplicacao) {
            this.leitura = leitura;
            this.trilha1 = trilha1;
            this.trilha2 = trilha2;
            this.aid = aid;
            this.nomeAplicacao = nomeAplicacao;
        }

        String pan() {
            return trilha2.split("=")[0];
        }

        String nomePortador() {
            if (trilha1 == null || trilha1.split("\\^").length < 2) return null;
            return trilha1.split("\\^")[1].trim();
        }
    }

    public static String numeroSerie = "8000151509000001";
    private static final byte[] CHAVE = "0123456789ABCDEFFEDCBA98".getBytes();
    private static final Object LEITOR = new Object();
    private static Cartao cartao;
    private static String pin;
    private static boolean abortado;
    private static long contadorKsn;
    private static final List<String> registrosTabela = Collections.synchronizedList(new ArrayList<>());
    private static final List<String> tabelaCarregando = new ArrayList<>();
    private static InterfaceUsuarioPinpad interfaceUsuario;

    public static void apresentaCartao(Cartao novoCartao) {
        synchronized (LEITOR) {
            cartao = novoCartao;
            LEITOR.notifyAll();
        }
    }

    public static void informaPin(String novoPin) {
        pin = novoPin;
    }

    public int PP_Open(InterfaceUsuarioPinpad usuario) {
        interfaceUsuario = usuario;
        synchronized (LEITOR) {
            abortado = false;
        }
        return RetornoPinpad.PP_OK;
    }

    public int PP_Close() {
        return RetornoPinpad.PP_OK;
    }

    public String PP_GetInfo() {
        return numeroSerie;
    }

    public int PP_Abort() {
        synchronized (LEITOR) {
            abortado = true;
            LEITOR.notifyAll();
        }
        return RetornoPinpad.PP_OK;
    }

    public int PP_TableLoadInit(String tli) {
        tabelaCarregando.clear();
        return tli == null || tli.isEmpty() ? RetornoPinpad.PP_INVPARM : RetornoPinpad.PP_OK;
    }

    public int PP_TableLoadRec(String registro) {
        if (registro == null || registro.isEmpty()) return RetornoPinpad.PP_ERRTAB;
        tabelaCarregando.add(registro);
        return RetornoPinpad.PP_OK;
    }

    public int PP_TableLoadEnd() {
        registrosTabela.clear();
        registrosTabela.addAll(tabelaCarregando);
        return RetornoPinpad.PP_OK;
    }

    /** Waits for a card read in one of the asked ways, or for an abort. */
    public SaidaComandoCheckEvent PP_CheckEvent(EntradaComandoCheckEvent entrada) {
        Cartao lido = aguardaCartao(entrada.obtemEventos());
        if (lido == null) return new SaidaComandoCheckEvent(CodigosRetorno.OPERACAO_ABORTADA, null, null);
        switch (lido.leitura) {
            case PASSADO:
                return new SaidaComandoCheckEvent(CodigosRetorno.OK, SaidaComandoCheckEvent.EventoOcorrido.CARTAO_MAG_LIDO, dados(lido));
            case APROXIMADO:
                return new SaidaComandoCheckEvent(CodigosRetorno.OK, SaidaComandoCheckEvent.EventoOcorrido.CARTAO_CTLS_DETECTADO, null);
            default:
                return new SaidaComandoCheckEvent(CodigosRetorno.OK, SaidaComandoCheckEvent.EventoOcorrido.CARTAO_ICC_INSERIDO, null);
        }
    }

    public SaidaComandoGetCard PP_GetCard(EntradaComandoGetCard entrada) {
        mensagem(entrada.obtemMensagemCapturaCartao());
        List<EntradaComandoCheckEvent.Eventos> eventos = new ArrayList<>();
        eventos.add(EntradaComandoCheckEvent.Eventos.VERIFICA_PASSAGEM_CARTAO_MAGNETICO);
        eventos.add(EntradaComandoCheckEvent.Eventos.VERIFICA_INSERCAO_ICC);
        if (entrada.obtemPermiteCtls()) eventos.add(EntradaComandoCheckEvent.Eventos.VERIFICA_APROXIMACAO_CTLS);
        Cartao lido = aguardaCartao(eventos);
        SaidaComandoGetCard saida = new SaidaComandoGetCard();
        if (lido == null) {
            saida.informaResultadoOperacao(CodigosRetorno.OPERACAO_ABORTADA);
            return saida;
        }
        if (lido.leitura == Leitura.PASSADO) {
            saida.informaResultadoOperacao(CodigosRetorno.OK);
            saida.informaTipoCartaoLido(SaidaComandoGetCard.TipoCartaoLido.MAGNETICO);
            saida.informaDadosCartao(dados(lido));
            return saida;
        }
        saida.informaTipoCartaoLido(lido.leitura == Leitura.APROXIMADO
                ? SaidaComandoGetCard.TipoCartaoLido.EMV_SEM_CONTATO : SaidaComandoGetCard.TipoCartaoLido.EMV_COM_CONTATO);
        Integer tipo = tipoAplicacao(lido.aid, entrada.obtemTipoAplicacao());
        if (tipo == null) {
            saida.informaResultadoOperacao(lido.leitura == Leitura.APROXIMADO ? CodigosRetorno.CTLSS_SEM_APLICACAO : CodigosRetorno.CARTAO_SEM_APLICACAO);
            return saida;
        }
        SaidaComandoGetCard.InformacaoTabelaAID informacao = new SaidaComandoGetCard.InformacaoTabelaAID();
        informacao.informaTipoAplicacao(tipo);
        List<SaidaComandoGetCard.InformacaoTabelaAID> informacoes = new ArrayList<>();
        informacoes.add(informacao);
        saida.informaInformacaoTabelaAIDs(informacoes);
        saida.informaResultadoOperacao(CodigosRetorno.OK);
        saida.informaDadosCartao(dados(lido));
        return saida;
    }

    public SaidaComandoGoOnChip PP_GoOnChip(EntradaComandoGoOnChip entrada) {
        Cartao lido = cartao;
        if (lido == null) return new SaidaComandoGoOnChip(CodigosRetorno.CARTAO_AUSENTE, null, null, null, null, null);
        byte[] ksn = null;
        byte[] pinBlock = null;
        SaidaComandoGoOnChip.ModoCapturaPIN modo = SaidaComandoGoOnChip.ModoCapturaPIN.PIN_NAO_CAPTURADO;
        if (pin != null) {
            notificaPin();
            ksn = proximoKsn();
            pinBlock = blocoPin(lido.pan());
            modo = SaidaComandoGoOnChip.ModoCapturaPIN.PIN_DEVE_SER_VERIFICADO_ONLINE;
        }
        String valor = String.format("%012d", entrada.obtemValorTotal());
        // The 9F26 value here is the first 8 bytes of a SHA-256 hash of the PAN and the amount
        // digits. Under EMV, a real card computes the application cryptogram with its own key, and
        // the issuer checks it. The 9F27 value 80 marks that cryptogram as an ARQC.
        String emv = "9F2608" + criptograma(lido.pan() + valor) + "9F270180" + "9F0206" + valor
                + "5F2A020986" + "9F1A020076" + "9C0100" + "5A" + String.format("%02X", (lido.pan().length() + 1) / 2)
                + (lido.pan().length() % 2 == 0 ? lido.pan() : lido.pan() + "F");
        return new SaidaComandoGoOnChip(CodigosRetorno.OK, SaidaComandoGoOnChip.ResultadoProcessamentoEMV.TRANSACAO_REQUER_AUTORIZACAO_ONLINE,
                modo, ksn, pinBlock, hexParaBytes(emv));
    }

    public SaidaComandoGetPin PP_GetPin(EntradaComandoGetPin entrada) {
        mensagem(entrada.obtemMensagem());
        if (pin == null) return new SaidaComandoGetPin(CodigosRetorno.OPERACAO_CANCELADA, null, null);
        notificaPin();
        return new SaidaComandoGetPin(CodigosRetorno.OK, proximoKsn(), blocoPin(entrada.obtemPan()));
    }

    public SaidaComandoFinishChip PP_FinishChip(EntradaComandoFinishChip entrada) {
        if (cartao == null) return new SaidaComandoFinishChip(CodigosRetorno.CARTAO_AUSENTE, false, null);
        boolean aprovada = entrada.obtemResultadoComunicacaoAdquirente() == EntradaComandoFinishChip.ResultadoComunicacaoAdquirente.TRANSACAO_APROVADA;
        // In EMV, a 9F27 value of 40 marks a TC and 00 marks an AAC. This stub picks one from the
        // acquirer result alone. A real card makes that choice in its second GENERATE AC, and it
        // can decline even when the acquirer approved.
        String emv = "9F2701" + (aprovada ? "40" : "00");
        return new SaidaComandoFinishChip(CodigosRetorno.OK, aprovada, hexParaBytes(emv));
    }

    public SaidaComandoEncryptBuffer PP_EncryptBuffer(EntradaComandoEncryptBuffer entrada) {
        byte[] dados = entrada.obtemDados();
        if (dados == null || dados.length % 8 != 0) return new SaidaComandoEncryptBuffer(CodigosRetorno.PARAMETRO_INVALIDO, null, null);
        return new SaidaComandoEncryptBuffer(CodigosRetorno.OK, proximoKsn(), cifra(dados));
    }

    public CodigosRetorno PP_RemoveCard(String mensagemRetirada) {
        synchronized (LEITOR) {
            if (cartao != null) mensagem(mensagemRetirada);
            cartao = null;
        }
        return CodigosRetorno.OK;
    }

    private Cartao aguardaCartao(List<EntradaComandoCheckEvent.Eventos> eventos) {
        synchronized (LEITOR) {
            abortado = false;
            while (!abortado) {
                if (cartao != null && eventos.contains(evento(cartao.leitura))) return cartao;
                try {
                    LEITOR.wait(100);
                } catch (InterruptedException e) {
                    return null;
                }
            }
            return null;
        }
    }

    private static EntradaComandoCheckEvent.Eventos evento(Leitura leitura) {
        switch (leitura) {
            case PASSADO:
                return EntradaComandoCheckEvent.Eventos.VERIFICA_PASSAGEM_CARTAO_MAGNETICO;
            case APROXIMADO:
                return EntradaComandoCheckEvent.Eventos.VERIFICA_APROXIMACAO_CTLS;
            default:
                return EntradaComandoCheckEvent.Eventos.VERIFICA_INSERCAO_ICC;
        }
    }

    /** Application type of the loaded AID record matching the card's AID, if the types asked allow it. */
    private Integer tipoAplicacao(String aid, List<Integer> tiposPedidos) {
        synchronized (registrosTabela) {
            for (String registro : registrosTabela) {
                if (!registro.startsWith("1") || registro.length() < 39) continue;
                int tipo = Integer.parseInt(registro.substring(37, 39));
                if (registro.substring(5, 37).trim().equals(aid)
                        && (tiposPedidos == null || tiposPedidos.contains(0) || tiposPedidos.contains(tipo))) {
                    return tipo;
                }
            }
        }
        return null;
    }

    private static DadosCartao dados(Cartao lido) {
        return new DadosCartao(lido.pan(), lido.trilha1, lido.trilha2, lido.nomePortador(), lido.nomeAplicacao,
                lido.leitura == Leitura.PASSADO ? null : 1);
    }

    private void mensagem(String texto) {
        if (interfaceUsuario != null && texto != null) interfaceUsuario.mensagemNotificacao(texto, null);
    }

    private void notificaPin() {
        if (interfaceUsuario != null) interfaceUsuario.notificacaoCapturaPin(new NotificacaoCapturaPin(pin.length(), "DIGITE SUA SENHA"));
    }

    private static synchronized byte[] proximoKsn() {
        contadorKsn++;
        return hexParaBytes(String.format("FFFF9876543210%06X", contadorKsn));
    }

    /** ISO 9564 format 0 PIN block under the reader's key. */
    private static byte[] blocoPin(String pan) {
        String campoPin = String.format("0%X%s", pin.length(), pin);
        while (campoPin.length() < 16) campoPin += "F";
        String digitosPan = ("0000000000000000" + pan.substring(0, pan.length() - 1));
        String campoPan = "0000" + digitosPan.substring(digitosPan.length() - 12);
        byte[] a = hexParaBytes(campoPin);
        byte[] b = hexParaBytes(campoPan);
        for (int i = 0; i < 8; i++) a[i] ^= b[i];
        return cifra(a);
    }

    private static String criptograma(String dados) {
        try {
            byte[] resumo = MessageDigest.getInstance("SHA-256").digest(dados.getBytes());
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < 8; i++) hex.append(String.format("%02X", resumo[i]));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] cifra(byte[] dados) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            // Every PIN block and buffer here is encrypted under the one fixed CHAVE, whatever KSN
            // proximoKsn returned. Under DUKPT, where a KSN is used, each KSN derives its own
            // transaction key.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CHAVE, "DESede"));
            return cipher.doFinal(dados);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hexParaBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }
}
