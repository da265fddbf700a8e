/*
 * Carries the project name, integer version and URL returned by the version endpoint, mapped by
 * Gson and Serializable.
 */
package br.com.melvavia.restaurante.model.update

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Projeto(
    @SerializedName("projeto")
    var projeto: String = "",
    @SerializedName("versao")
    var versao: Int = 0,
    @SerializedName("url")
    var url: String = ""
): Serializable
