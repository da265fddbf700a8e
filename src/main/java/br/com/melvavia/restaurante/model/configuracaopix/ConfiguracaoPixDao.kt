package br.com.melvavia.restaurante.model.configuracaopix

interface ConfiguracaoPixDao {

    fun add(configuracaoPix: ConfiguracaoPix)

    /**
     * Null when no configuration is stored.
     */
    fun get(): ConfiguracaoPix?

    fun apagar()

}
