/*
 * Posts one order as form field pedido to devolvepedido, returning the response as a String.
 */
package br.com.melvavia.restaurante.model.pedido

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PedidoService {
    @FormUrlEncoded
    @POST("devolvepedido")
    suspend fun salvaficha(@Field("pedido") pedido:String):String
}
