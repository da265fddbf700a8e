/*
 * Holds one Pix configuration record whose properties are read from and written to JSON under the
 * exact key names in each annotation, and which can be passed whole through Java serialization.
 */
package br.com.melvavia.restaurante.model.configuracaopix

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Defaults apply only in Kotlin constructor calls; Gson builds this class without running that
 * constructor, so keys missing from the JSON come out as zero, false or null instead.
 */
data class ConfiguracaoPix(
    @SerializedName("id")
    val id: Int,

    @SerializedName("ativo")
    var ativo: Boolean = false,

    @SerializedName("clientid")
    var clientid: String,

    @SerializedName("clientsecret")
    var clientsecret: String,

    @SerializedName("psp")
    var psp: String,

    @SerializedName("chavepix")
    var chavepix: String,

    @SerializedName("expiracaocobranca")
    var expiracaocobranca: Int = 3600,

    @SerializedName("arqcertificado")
    var arqcertificado: String,

    @SerializedName("arqchaveprivada")
    var arqchaveprivada: String,

    @SerializedName("arqpfx")
    var arqpfx: String,

    @SerializedName("certificadocsr")
    var certificadocsr: String,

    @SerializedName("codconfiguracaopix")
    var codconfiguracaopix: Int = 1,

    @SerializedName("consumerkey")
    var consumerkey: String,

    @SerializedName("consumersecret")
    var consumersecret: String,

    @SerializedName("developerapplicationkey")
    var developerapplicationkey: String,

    @SerializedName("senhapfx")
    var senhapfx: String,

    @SerializedName("timeout")
    var timeout: Int = 90000
) : Serializable
