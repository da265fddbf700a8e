/*
 * Holds one payment record that Gson reads and writes as JSON. It keeps card fields (pay_*) and
 * Pix fields (pix_*) side by side with an id and a cancelado flag.
 */
package br.com.melvavia.restaurante.model.pagamento

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor, and Gson
 * leaves keys missing from the JSON as "", 0 or false. pay_data maps to the JSON key pay_datahora,
 * so the annotation, not the property name, sets the wire format. Values such as pay_valor stay
 * strings and are not parsed here.
 */
data class Pagamento(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("cancelado")
    var cancelado: Boolean = false,

    @SerializedName("pay_cnpj")
    var pay_cnpj: String = "",

    @SerializedName("pay_bandeira")
    var pay_bandeira: String = "",

    @SerializedName("pay_cartao")
    var pay_cartao: String = "",

    @SerializedName("pay_operacao")
    var pay_operacao: String = "",

    @SerializedName("pay_valor")
    var pay_valor: String = "",

    @SerializedName("pay_tipo")
    var pay_tipo: String = "",

    @SerializedName("pay_datahora")
    var pay_data: String = "",

    @SerializedName("pay_hora")
    var pay_hora: String = "",

    @SerializedName("pay_nsu")
    var pay_nsu: String = "",

    @SerializedName("pay_aid")
    var pay_aid: String = "",

    @SerializedName("pay_ns")
    var pay_ns: String = "",

    @SerializedName("pay_parcelas")
    var pay_parcelas: String = "",

    @SerializedName("pay_tipo_operacao")
    var pay_tipo_operacao: String = "",

    @SerializedName("pix_psp")
    var pix_psp: String = "",

    @SerializedName("pix_chave")
    var pix_chave: String = "",

    @SerializedName("pix_pagador")
    var pix_pagador: String = "",

    @SerializedName("pix_pagador_documento")
    var pix_pagador_documento: String = "",

    @SerializedName("pix_endtoendid")
    var pix_endtoendid: String = "",

    @SerializedName("pix_txid")
    var pix_txid: String = "",
): Serializable
