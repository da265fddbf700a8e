/*
 * Holds one employee record mapped from JSON by Gson: codes, name, login credentials, and
 * administrator and app-delivery flags.
 */
package br.com.melvavia.restaurante.model.funcionario

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each SerializedName repeats its property name, so renaming a property keeps the JSON key
 * unchanged.
 */
data class Funcionario(
    @SerializedName("codfuncionario")
    val codfuncionario: Int,
    @SerializedName("codvendedor")
    val codvendedor: Int,
    @SerializedName("nome")
    val nome: String,
    @SerializedName("usuario")
    val usuario: String,
    @SerializedName("senha")
    val senha: String,
    @SerializedName("administrador")
    val administrador: Boolean,
    @SerializedName("habilitaentregaapp")
    val habilitaentregaapp: Boolean

):Serializable
