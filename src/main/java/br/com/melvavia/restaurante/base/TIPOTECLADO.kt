/*
 * Lists two keyboard kinds, KBD_CURRENCY and KBD_NORMAL, as plain enum constants.
 */
package br.com.melvavia.restaurante.base

enum class TIPOTECLADO {
	KBD_CURRENCY,
	KBD_NORMAL
}
