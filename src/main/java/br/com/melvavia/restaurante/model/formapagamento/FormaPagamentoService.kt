package br.com.melvavia.restaurante.model.formapagamento

import br.com.melvavia.restaurante.model.versaotabela.Atualizacao

import retrofit2.http.GET

/**
 * The response carries both the payment list and its table version.
 */
interface FormaPagamentoService {

    /**
     * <p>GET /formapagamento
     *
     * <p>Retorna todas as formas de pagamento cadastradas no sistema de
     * retaguarda
     *
     * @return Todas as formas de pagamento cadastradas no sistema
     *
     */

    @GET("formapagamento")
    suspend fun getFormaPagamento(): Atualizacao
}
