package br.com.melvavia.restaurante.model.sincronizar

/**
 * Model para controle da sincronização
 */
data class Sincronizar(
    val tabela: String, // Tabela
    var status: Int = 0, // Status da sincronização
    var erro: String = "" // Mensagem de erro
)
