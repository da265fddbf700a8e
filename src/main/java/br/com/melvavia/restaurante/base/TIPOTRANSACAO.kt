/*
 * Lists four transaction kinds; NENHUMA is the first constant, ordinal zero.
 */
package br.com.melvavia.restaurante.base

enum class TIPOTRANSACAO {
	NENHUMA,
	ATUALIZATABELAS,
	VENDA,
	CANCELAMENTO
}
