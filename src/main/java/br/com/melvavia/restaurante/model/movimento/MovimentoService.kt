/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package br.com.melvavia.restaurante.model.movimento

interface MovimentoService {

}
