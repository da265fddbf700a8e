package br.com.melvavia.restaurante.model.configuracao

interface ConfiguracaoDao {

    fun add(configuracao: Configuracao)

    /**
     * Takes no key, so callers read back one stored Configuracao; null when none is stored.
     */
    fun get(): Configuracao?

    fun apagar()

}
