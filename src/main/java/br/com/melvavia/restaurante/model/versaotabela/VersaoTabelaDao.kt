/*
 * Contract for one stored table-version record. testaExiste seeds a record with id 1 and all
 * versions at -1 when get returns null. Each setter then updates a single table's version.
 */
package br.com.melvavia.restaurante.model.versaotabela

interface VersaoTabelaDao {
    fun inset(versaoTabela: VersaoTabela): Unit

    fun get(): VersaoTabela?

    fun setConfiguracao(versao: Int)

    fun setConfiguracaoPix(versao: Int)

    fun setEmitente(versao: Int)

    fun setDispositivos(versao: Int)

    fun setFormapagamento(versao: Int)

    fun setfuncionario(versao: Int)

    fun setGrupo(versao: Int)

    fun setProduto(versao: Int)

    fun testaExiste() {
        if (get() == null) {
            inset(VersaoTabela(1))
        }
    }
}
