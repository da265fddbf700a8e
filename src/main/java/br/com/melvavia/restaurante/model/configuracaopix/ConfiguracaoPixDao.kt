package br.com.melvavia.restaurante.model.configuracaopix

interface ConfiguracaoPixDao {

    fun add(configuracaoPix: ConfiguracaoPix)

    /**
     * The return type is non-null, so callers never check for a missing configuration.
     */
    fun get(): ConfiguracaoPix

    fun apagar()

}
