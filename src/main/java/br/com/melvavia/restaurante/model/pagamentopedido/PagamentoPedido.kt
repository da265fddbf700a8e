/*
 * Holds one payment made against an order, mapped to and from JSON keys through Gson's
 * SerializedName annotations, and marked Serializable. The core fields identify the payment, its
 * method and its order, and give the amount paid and the change. The pay_ and pix_ groups carry
 * card-terminal and PIX details, which default to empty strings. The pagamentoPay property copies
 * those details into a separate Pagamento.
 */
package br.com.melvavia.restaurante.model.pagamentopedido

import br.com.melvavia.restaurante.model.pagamento.Pagamento
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Most property names match their JSON keys, but pay_data reads and writes "pay_datahora".
 * Renaming a property leaves the JSON unchanged; only the annotation sets the key.
 */
data class PagamentoPedido(
    @SerializedName("codpagamento"       ) val codpagamento      : Int,
    @SerializedName("codformapagamento"  ) val codformapagamento : Int,
    @SerializedName("codpedido"          ) val codpedido         : Int,
    @SerializedName("descricao"          ) var descricao         : String,
    @SerializedName("valorpago"          ) val valorpago         : Double,
    @SerializedName("datahora"           ) var datahora          : String,
    @SerializedName("troco"              ) val troco             : Double,
    @SerializedName("codmovimento"       ) val codmovimento      : Int?,
    @SerializedName("tipotratamento"     ) val tipotratamento    : String,
    @SerializedName("cancelado"          ) var cancelado         : Boolean   = false,
    @SerializedName("pay_cnpj"           ) var pay_cnpj          : String    ="",
    @SerializedName("pay_bandeira"       ) var pay_bandeira      : String    ="",
    @SerializedName("pay_cartao"         ) var pay_cartao        : String    ="",
    @SerializedName("pay_operacao"       ) var pay_operacao      : String    ="",
    @SerializedName("pay_valor"          ) var pay_valor         : String    ="",
    @SerializedName("pay_tipo"           ) var pay_tipo          : String    ="",
    @SerializedName("pay_datahora"       ) var pay_data          : String    ="",
    @SerializedName("pay_hora"           ) var pay_hora          : String    ="",
    @SerializedName("pay_nsu"            ) var pay_nsu           : String    ="",
    @SerializedName("pay_aid"            ) var pay_aid           : String    ="",
    @SerializedName("pay_ns"             ) var pay_ns            : String    ="",
    @SerializedName("pay_parcelas"       ) var pay_parcelas      : String    ="",
    @SerializedName("pay_tipo_operacao"  ) var pay_tipo_operacao : String    ="",
    @SerializedName("pix_psp"            ) var pix_psp           : String    ="",
    @SerializedName("pix_chave"          ) var pix_chave         : String    ="",
    @SerializedName("pix_pagador"        ) var pix_pagador       : String    ="",
    @SerializedName("pix_pagador_documento"   ) var pix_pagador_documento : String  ="",
    @SerializedName("pix_endtoendid"     ) var pix_endtoendid    : String    ="",
    @SerializedName("pix_txid"           ) var pix_txid          : String    ="",
    @SerializedName("sequenciaapp"       ) var sequenciaapp      : Int = 0,
    @SerializedName("imei"               ) var imei              : String = ""
) : Serializable {

    // Rebuilt on every access, so it always reflects the current var fields. Changes made to the
    // returned Pagamento are not written back here.
    val pagamentoPay: Pagamento get() {
        // Arguments are positional: 0, then cancelado, then the pay_ and pix_ fields in
        // declaration order. Almost all are Strings, so reordering parameters in either class
        // would still compile but put values into the wrong fields.
        return Pagamento(
            0,cancelado,pay_cnpj,pay_bandeira,pay_cartao,pay_operacao,pay_valor,pay_tipo,pay_data, pay_hora, pay_nsu, pay_aid,pay_ns,pay_parcelas,pay_tipo_operacao,pix_psp,pix_chave,pix_pagador,pix_pagador_documento,pix_endtoendid,pix_txid
        )


    }

}
