package com.midevex.smartsdk.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard

/**
 * Contains data on a transaction.
 *
 * @property amount Transaction amount in cents
 * @property count Transaction order number in a day, zero-padded to 6 digits
 * @property document Ec document associated on the acquirer
 * @property hour Transaction hour in format HHmm
 * @property brand Card brand
 * @property idProduct Product or banners ID
 * @property installments Transaction number of installments
 * @property labelName Description that a software uses for the transaction
 * @property nsu NSU of application that used the SDK
 * @property nsuExternal External NSU
 * @property pan PAN or token used
 * @property panMasked Masked PAN or token
 * @property status Transaction status
 * @property type Payment method type of transaction
 * @property typeCard Card interface method
 * @property date Transaction date in format ddMMyy
 * @property processCode SDK internal code used on filtering of AIDs and CAPKs
 * @property pinOnline If true, informs that the acquirer has demanded to type PIN to confirm the transaction
 * @property timestamp Timestamp of a request submitted from application using the SDK
 * @property emvData TLV data from EMV chip
 * @property obtemDadosCartao GCF-01 data
 * @property obtemDadosCriptografados GST-01 data
 * @property obtemKSN KSR-00 data
 * @property printed If true, the required amount of via for this transaction has already been printed
 */
@Entity
class TransactionStore(var nsu: String? = null) {
   /**
    * Value in cents, so 1050 means 10.50.
    */
   var amount: Long? = 0
    var count: String? = null
        set(value) = let { field = value?.padStart(6, '0') }
    var document: String? = null
    /**
     * Defaults to an empty string rather than null, like date.
     */
    var hour: String? = ""
    var dateRequest: String? = null
    var brand: String? = null
    var idProduct: String? = null
    var installments: Int? = 0
    var labelName: String? = null
    var nsuExternal: String? = null
    var nsuRede: String? = null
    var pan: String? = null
    var panMasked: String? = null
    var status: Status? = null
    var type: Product.Type? = null
    var typeCard: SaidaComandoGetCard.TipoCartaoLido? = null
    var date: String? = ""
    var processCode: String? = null
    @PrimaryKey
    var id: Int? = null
    var pinOnline = false
    var timestamp: String? = null
    var emvData: String? = null
    var entryMode: String? = null
    var obtemDadosCartao: String? = null
    var obtemDadosCriptografados: String? = null
    var obtemKSN: String? = null
    /**
     * Set once the required number of copies has been printed.
     */
    var printed = false

    /**
     * Stages a stored transaction moves through, from in progress to approved, cancelled or
     * undone.
     */
    enum class Status {
        IN_PROGRESS,
        TO_CONFIRM,
        TO_DELETE,
        TO_UNDO,
        APPROVED,
        CANCELLED,
        TO_CANCEL,
        TO_ADVICE,
        TO_PROGRESS_UNDO
    }
}
