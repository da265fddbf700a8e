package br.com.melvavia.restaurante.model.emitente

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * JSON keys are fixed by SerializedName, so renaming a property leaves the wire format unchanged.
 */
data class Emitente(
    @SerializedName("id")
    val id : Int,
    @SerializedName("razaosocial")
    val razaosocial : String,
    @SerializedName("nomefantasia")
    val nomefantasia : String,
    @SerializedName("cnpjcpf")
    val cnpjcpf : String
): Serializable
