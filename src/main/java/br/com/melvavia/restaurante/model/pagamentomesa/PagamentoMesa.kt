/*
 * Room entity for the "pagamentomesa" table: one payment recorded against an order (codpedido),
 * with Gson names equal to the property names. The card fields (pay_) and Pix fields (pix_) start
 * empty and are filled in place by atualizaDadosPix, from a Pix charge plus app-level settings, or
 * by atualizaDadosPay, from a Pagamento. pagamentoPay maps those same fields back out into a new
 * Pagamento.
 */
package br.com.melvavia.restaurante.model.pagamentomesa

import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.app
import br.com.melvavia.restaurante.base.getNsorImei
import br.com.melvavia.restaurante.model.pagamento.Pagamento
import br.com.melvavia.sdkclosmaqpay.pix.model_pix.CobrancaDetalhada

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "pagamentomesa")
data class PagamentoMesa(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("codapp")
    var codapp: Int,
    @SerializedName("codpagamentoparcial")
    val codpagamentoparcial: Int,
    @SerializedName("codformapagamento")
    val codformapagamento: Int,
    @SerializedName("codpedido")
    val codpedido: Int,
    @SerializedName("descricao")
    var descricao: String,
    @SerializedName("valorpago")
    val valorpago: Double,
    @SerializedName("datahora")
    var datahora: String,
    @SerializedName("troco")
    val troco: Double,
    @SerializedName("codmovimentoapp")
    val codmovimentoapp : Int?,
    @SerializedName("tipotratamento")
    var tipotratamento: String,
    @SerializedName("imei")
    val imei: String,
    @SerializedName("cancelado")
    var cancelado: Boolean = false,
    //Dados Pay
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
    @SerializedName("pay_data")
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
    var pay_tipo_operacao: String = "",//DEBITO CREDITO
    @SerializedName("nomepagador")
    var nomepagador: String = "",

    @SerializedName("descformapgto")
    var descformapgto: String = "",

    @SerializedName("closmaqpay_tipo")
    var closmaqpay_tipo: String = "",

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
    var pix_txid: String = ""
) {
    // The returned Pagamento gets id 0 and only cancelado plus the pay_ and pix_ fields;
    // values such as descricao, valorpago and troco are not passed.
    val pagamentoPay: Pagamento get() {
        // As a getter, each read builds a fresh Pagamento, so edits to the returned object never
        // reach this row; atualizaDadosPay is the way to copy pay_ values back in.
        return Pagamento(
            id = 0 ,
            cancelado = cancelado ,
            //Dados Pay
            pay_cnpj = pay_cnpj ,
            pay_bandeira = pay_bandeira ,
            pay_cartao = pay_cartao ,
            pay_operacao = pay_operacao ,
            pay_valor = pay_valor ,
            pay_tipo = pay_tipo ,
            pay_data = pay_data ,
            pay_hora = pay_hora ,
            pay_nsu = pay_nsu ,
            pay_aid = pay_aid ,
            pay_ns = pay_ns,
            pay_parcelas = pay_parcelas ,
            pay_tipo_operacao = pay_tipo_operacao,//DEBITO CREDITO
            //Dados Pix
            pix_psp = pix_psp ,
            pix_chave = pix_chave ,
            pix_pagador = pix_pagador ,
            pix_pagador_documento = pix_pagador_documento ,
            pix_endtoendid = pix_endtoendid ,
            pix_txid = pix_txid
        )
    }
    // Reads only the first entry of cobranca.pix. Each !! throws NullPointerException on a missing
    // value, and an empty list throws IndexOutOfBoundsException. The fields are assigned in order,
    // so a failure partway leaves the earlier ones already overwritten. The card-only fields
    // (bandeira, cartao, nsu, aid and the like) are left unchanged.
    fun atualizaDadosPix(cobranca: CobrancaDetalhada){
        pay_cnpj = app().emitente!!.cnpjcpf
        pay_valor = Helper.convertToAmount(cobranca.pix!![0].valor!!.toDouble())
        // The same horario value feeds both pay_data and pay_hora, split into its date and time
        // parts.
        pay_data = Helper.dateToString(cobranca.pix!![0].horario!!)
        pay_hora = Helper.timeToString(cobranca.pix!![0].horario!!)
        pay_ns =  getNsorImei()
        // Throws if the app has no Pix configuration loaded.
        pix_psp = app().configuracaoPix!!.psp
        pix_chave = cobranca.chave!!
        pix_pagador = cobranca.pix!![0].pagador!!.nome!!
        // The CPF is used whenever it is neither null nor empty; otherwise the CNPJ is read.
        if (!cobranca.pix!![0].pagador!!.cpf.isNullOrEmpty()){
            pix_pagador_documento = cobranca.pix!![0].pagador!!.cpf!!
        }else{
            // If cpf is empty or null and cnpj is also null, this !! throws.
            pix_pagador_documento = cobranca.pix!![0].pagador!!.cnpj!!
        }

        pix_endtoendid = cobranca.pix!![0].endToEndId!!
        pix_txid = cobranca.pix!![0].txid!!
    }
    // Overwrites all 13 pay_ fields from the given Pagamento. It is the reverse of pagamentoPay
    // for those fields, and it leaves the pix_ fields and cancelado unchanged.
    fun atualizaDadosPay(pagamento: Pagamento){
        pay_cnpj = pagamento.pay_cnpj
        pay_bandeira =  pagamento.pay_bandeira
        pay_cartao = pagamento.pay_cartao
        pay_operacao = pagamento.pay_operacao
        pay_valor = pagamento.pay_valor
        pay_tipo = pagamento.pay_tipo
        pay_data = pagamento.pay_data
        pay_hora = pagamento.pay_hora
        pay_nsu = pagamento.pay_nsu
        pay_aid = pagamento.pay_aid
        pay_ns = pagamento.pay_ns
        pay_parcelas = pagamento.pay_parcelas
        pay_tipo_operacao = pagamento.pay_tipo_operacao//DEBITO CREDITO
    }
}
