/*
 * Declares ProdutoPedidoService, an interface with no members.
 */
package br.com.melvavia.restaurante.model.produtopedido

interface ProdutoPedidoService
