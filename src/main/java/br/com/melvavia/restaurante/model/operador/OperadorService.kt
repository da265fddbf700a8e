/*
 * Declares OperadorService, an interface with no members.
 */
package br.com.melvavia.restaurante.model.operador

interface OperadorService
