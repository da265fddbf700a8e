/*
 * Maps each pinpad and payment result to the string resource that holds its user-facing message.
 * CancellationController turns id into text with Context.getString when it reports a failure.
 */
package com.midevex.smartsdk.common

import com.midevex.smartsdk.R

/**
 * Every entry except OK holds an Android string resource id. OK holds 0, which is never a valid
 * resource id, so OK's id must not be passed to getString.
 */
enum class BcResponseEnum(val id: Int) {

    /**
     * The success value. CancellationController compares a read's code with it using == to choose
     * between handling the card and failing.
     */
    OK(0),
    CHAMADA_INVALIDA(R.string.invalid_call),
    PARAMETRO_INVALIDO(R.string.invalid_parameter),
    TIMEOUT(R.string.time_out),
    OPERACAO_CANCELADA(R.string.operation_canceled),
    PINPAD_NAO_INICIALIZADO(R.string.pinpad_initialized),
    MODELO_INVALIDO(R.string.invalid_model),
    OPERACAO_NAO_SUPORTADA(R.string.operation_not_suported),
    TABELAS_EXPIRADAS(R.string.expired_tables),
    ERRO_GRAVACAO_TABELAS(R.string.store_table_error),
    ERRO_LEITURA_CARTAO_MAG(R.string.mag_card_read_error),
    CHAVE_PIN_AUSENTE(R.string.with_out_pin),
    CARTAO_AUSENTE(R.string.with_out_card),
    PINPAD_OCUPADO(R.string.pinpad_in_use),
    ERRO_MODULO_SAM(R.string.error_module_sam),
    SAM_AUSENTE(R.string.with_out_sam),
    SAM_INVALIDO(R.string.invalid_sam),
    CARTAO_MUDO(R.string.mute_card),
    ERRO_COMUNICACAO_CARTAO(R.string.error_comunication_card),
    CARTAO_INVALIDADO(R.string.invalidate_card),
    CARTAO_COM_PROBLEMAS(R.string.problem_with_card),
    CARTAO_COM_DADOS_INVALIDOS(R.string.data_card_invalid),
    CARTAO_SEM_APLICACAO(R.string.with_out_application_card),
    APLICACAO_NAO_UTILIZADA(R.string.application_not_called),
    ERRO_FALLBACK(R.string.fallback_error),
    VALOR_INVALIDO(R.string.invalid_value),
    EXCEDE_CAPACIDADE_AID(R.string.exceded_aid),
    MULTIPLOS_CTLSS(R.string.mutiply_ctlss),
    ERRO_COMUNICACAO_CTLSS(R.string.communication_error_ctlss),
    CTLSS_INVALIDADO(R.string.invalidate_ctlss),
    CTLSS_COM_PROBLEMAS(R.string.problem_with_ctlss),
    CTLSS_SEM_APLICACAO(R.string.application_with_out_ctlss),
    CTLSS_APLICACAO_NAO_SUPORTADA(R.string.application_not_supported_ctlss),
    CTLSS_DISPOSITIVO_EXTERNO(R.string.external_device_ctlss),
    CTLSS_MUDA_INTERFACE(R.string.change_interface_ctlss),
    ERRO_INTERNO(R.string.internal_error),
    OPERACAO_ABORTADA(R.string.operation_aborted),
    /**
     * The shown controllers compare entries by identity and read id, never ordinal, so that code
     * does not depend on the order of this list.
     */
    PRINT_ERROR(R.string.print_fail)
}
