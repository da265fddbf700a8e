/*
 * Gson-mapped result carrying an action name, a message and an optional table, plus an optionally
 * attached table payment.
 */
package br.com.melvavia.restaurante.model.mesa

import br.com.melvavia.restaurante.model.pagamentomesa.PagamentoMesa
import com.google.gson.annotations.SerializedName

data class AcaoMesa(
    @SerializedName("acao")
    var acao: String,
    @SerializedName("mensagem")
    var mensagem: String,
    @SerializedName("mesa")
    var mesa: Mesa?,
    var pagamentoAdicionado : PagamentoMesa? = null
)
