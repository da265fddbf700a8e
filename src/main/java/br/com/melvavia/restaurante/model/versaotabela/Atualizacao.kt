/*
 * Holds one update payload mapped from JSON by Gson through the @SerializedName keys. Each table's
 * content sits beside an integer version field with a matching "ver" key, and the deletado list
 * names removed records. Because the class is Serializable, the whole object can pass through Java
 * serialization, which at runtime also needs every nested model type to be serializable.
 */
package br.com.melvavia.restaurante.model.versaotabela

import br.com.melvavia.restaurante.model.configuracao.Configuracao
import br.com.melvavia.restaurante.model.configuracaopix.ConfiguracaoPix
import br.com.melvavia.restaurante.model.dispositivo.Dispositivos
import br.com.melvavia.restaurante.model.emitente.Emitente
import br.com.melvavia.restaurante.model.formapagamento.FormaPagamento
import br.com.melvavia.restaurante.model.funcionario.Funcionario
import br.com.melvavia.restaurante.model.grupo.Grupo
import br.com.melvavia.restaurante.model.produto.MaisPedido
import br.com.melvavia.restaurante.model.produto.Produto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Kotlin callers that leave out a version get -1. Configuracao, emitente and dispositivos are
 * non-null, while the Pix configuration and every list may be null. The Pix version field comes
 * after deletado, away from its payload, so fields are matched by key.
 */
data class Atualizacao(
    @SerializedName("verconfiguracao")
    var verconfiguracao: Int = -1,
    @SerializedName("configuracao")
    var configuracao: Configuracao,
    @SerializedName("configuracaopix")
    var configuracaoPix: ConfiguracaoPix?,
    @SerializedName("veremitente")
    var veremitente: Int = -1,
    @SerializedName("emitente")
    var emitente: Emitente,
    @SerializedName("verdispositivos")
    var verdispositivos: Int = -1,
    @SerializedName("dispositivos")
    var dispositivos: Dispositivos,
    @SerializedName("verformapagamento")
    var verformapagamento: Int = -1,
    @SerializedName("formapagamento")
    var formapagamento: List<FormaPagamento>?,
    @SerializedName("verfuncionario")
    var verfuncionario: Int = -1,
    @SerializedName("funcionario")
    var funcionario: List<Funcionario>?,
    @SerializedName("vergrupo")
    var vergrupo: Int = -1,
    @SerializedName("grupo")
    var grupo: List<Grupo>?,
    @SerializedName("verproduto")
    var verproduto: Int = -1,
    @SerializedName("produto")
    var produto: List<Produto>?,
    @SerializedName("deletado")
    var deletado: List<Deletado>?,
    @SerializedName("verconfiguracaopix")
    var verconfiguracaopix: Int = -1,
    @SerializedName("maispedido")
    var maispedido: List<MaisPedido>?,
) : Serializable
