/*
 * Mutable record of one AID table entry, with fields for its indexes, terminal and currency codes,
 * application versions, action codes, limits and data object lists. Separate contactless (ctls)
 * counterparts sit beside the contact values. Every field is typed nullable but starts with a
 * concrete default, so a new instance holds no nulls until something assigns one.
 */
package com.midevex.smartsdk.model

class TableAid {
    /**
     * Numeric fields default to 0, and most text fields default to an empty string.
     */
    var id: Int? = 0
    var merchantCategoryCode: Int? = 0
    var acquirerId: Int? = 0
    var indexRegister: Int? = 0
    var aid: String? = ""
    var typeApplication: Int? = 0
    var tagApplication: String? = ""
    var defaultApplication: String? = ""
    var applicationVersion1: String? = ""
    var applicationVersion2: String? = ""
    var applicationVersion3: String? = ""
    var terminalCountryCode: Int? = 0
    var currencyCode: Int? = 0
    var currencyExpoent: Int? = 0
    var merchantIdentifier: String? = ""
    var terminalIdentification: String? = ""
    var terminalCapabilities: String? = ""
    var adcTerminalCapabilities: String? = ""
    var terminalType: Int? = 0
    var terminalActionCodeDefault: String? = ""
    var terminalActionCodeDenial: String? = ""
    var terminalActionCodeOnline: String? = ""
    var terminalFloorLimit: String? = ""
    /**
     * These three Char fields are the only fields whose defaults are not zero and not empty. Each
     * starts with its own fixed character.
     */
    var transactionCategoryCode: Char? = '3'
    var ctlsZeroAM: Char? = '2'
    var ctlsMode: Char? = 'C'
    var ctlsTransactionLimit: String? = ""
    var ctlsFloorLimit: String? = ""
    var ctlsCvmRequiredLimit: String? = ""
    var ctlsAppVersion: String? = ""
    var tdol: String? = ""
    var ddol: String? = ""
    var responseCodeOfflineApproved: String? = ""
    var responseCodeOfflineDeclined: String? = ""
    var responseCodeAdviceOfflineApproved: String? = ""
    var responseCodeAdviceOfflineDeclined: String? = ""
    var ctlsTerminalActionCodeDefault: String? = ""
    var ctlsTerminalActionCodeDenial: String? = ""
    var ctlsTerminalActionCodeOnline: String? = ""
}
