/*
 * Declares adding, reading back and clearing an Ativacao; add returns a Long.
 */
package br.com.melvavia.restaurante.model.ativacao

interface AtivacaoDao {

    fun add(ativacao: Ativacao): Long

    fun get(): Ativacao

    fun apagar()
}
