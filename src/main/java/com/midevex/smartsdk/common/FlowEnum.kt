/*
 * Names the step for which TransactionManager.requestInformation asks the host for input, such as
 * choosing a type, a transaction or a receipt.
 */
package com.midevex.smartsdk.common

enum class FlowEnum {

    SELECT_APPLICATION,
    AMOUNT,
    SELECT_PRODUCTS,
    SELECT_INSTALLMENT,
    PRINT_CUSTOMER_RECEIPT,
    SELECT_TRANSACTION,
    UPDATE,
    OPERATION_FAILED_BLOCK,
    CONFIRM_AMOUNT,
    LAST_DIGITS,
    CVV,
    SELECT_CVV_MODE,
    SELECT_TYPES,
    REQUEST_QR_CODE,
    CONFIRM_AMOUNT_QR_CODE,
    REQUEST_MULTI_EC_CODE,
    CONFIRM_MULTI_EC,
    PRINT_ESTABLISHMENT_RECEIPT,
    CONFIRM_EXTERNAL,
    SELECT_GPRS_PROVIDER

}
