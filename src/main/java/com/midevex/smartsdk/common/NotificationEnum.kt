package com.midevex.smartsdk.common

/**
 * Notificações de status durante o ciclo de vida da transação
 */

enum class NotificationEnum {

    INSERT_CARD,
    REMOVE_CARD,
    /**
     * Sent together with the text to show, as processing() does.
     */
    SHOW_MESSAGE,
    PASSWORD_REQUEST,
    TRANSACTION_REJECTED,
    TRANSACTION_APPROVED,
    FALLBACK_MAG,
    CHECK_EVENT,
    AMOUNT_UPDATE
}
