/*
 * Builds the closing report for one movement by running Room queries over comandas, contas and
 * cartoes, each filtered by the same codmovimento. getRelFechamento calls the single-purpose
 * queries and packs their results into a RelFechamento.
 */
package br.com.melvavia.restaurante.model.relfechamento

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import br.com.melvavia.restaurante.model.movimento.Movimento

@Dao
interface RelFechamentoDao {

    /**
     * Runs inside one transaction, so all seven reads see the same database state; their order
     * does not matter because each one only reads.
     */
    @Transaction
    fun getRelFechamento(codmovimento: Int) : RelFechamento {
        val movimento = getMovimento(codmovimento)
        val operadortotal = getOperador(codmovimento)
        val pagamentoscancelado = getTransacaoCancelada(codmovimento)
        val pagamentos = getPagamentos(codmovimento)
        val pagamentosMesa = getPagamentosMesa(codmovimento)
        val produtostotal = getProdutos(codmovimento)
        val detalhamentoTransacao = getDetalhamentoTransacao(codmovimento)

        return RelFechamento(movimento, operadortotal, pagamentos, pagamentosMesa, pagamentoscancelado, produtostotal, detalhamentoTransacao)
    }

    @Transaction
    @Query("SELECT * FROM Movimentos where codmovimento = :codmovimento")
    fun getMovimento(codmovimento: Int) : Movimento

    /**
     * Totals valorunitario × quantidade per tipo for status-4, module-2 comandas; IFNULL yields 0
     * when a group's sum is null.
     */
    @Transaction
    @Query("SELECT tipo, IFNULL(sum(valorunitario * quantidade), 0) as valor from comandas where codmovimento = :codmovimento and modulo = 2 and status = 4 group by tipo")
    fun getOperador(codmovimento: Int) : List<RelOperador>

    /**
     * Lists card payments of status-3, non-cancelled comandas with their nsu, joining comandas to
     * cartoes by id/idcomanda and cartoes to contas by codconta.
     */
    @Transaction
    @Query("select c.codatendimento as codigo, cont.nome as nome, cont.categoria as tipotratamento, cart.valorasser as valor, cart.nsu as nsu from comandas as c, contas as cont, cartoes as cart where c.status = 3 and c.cancelado = 0 and c.codmovimento = :codmovimento and c.id = cart.idcomanda and cont.codigo = cart.codconta")
    fun getTransacaoCancelada(codmovimento: Int) : List<RelPagamentosCancelado>

    @Transaction
    @Query("select c.codatendimento as codigo, cont.nome as nome, cont.categoria as tipotratamento, cart.valorasser as valor from comandas as c, contas as cont, cartoes as cart where c.status = 4 and c.cancelado = 0 and c.codmovimento = :codmovimento and c.id = cart.idcomanda and cont.codigo = cart.codconta")
    fun getPagamentos(codmovimento: Int) : List<RelPagamentos>

    /**
     * Same join as getPagamentos, but for status 1 instead of 4.
     */
    @Transaction
    @Query("select c.codatendimento as codigo, cont.nome as nome, cont.categoria as tipotratamento, cart.valorasser as valor from comandas as c, contas as cont, cartoes as cart where c.status = 1 and c.cancelado = 0 and c.codmovimento = :codmovimento and c.id = cart.idcomanda and cont.codigo = cart.codconta")
    fun getPagamentosMesa(codmovimento: Int) : List<RelPagamentos>

    /**
     * Sums valortotal per produto for status-4, non-cancelled module-1 comandas; for example, two
     * rows of one product at 10 and 15 give one row with valor 25.
     */
    @Transaction
    @Query("SELECT codproduto as codigo, produto as descricao, quantidade as quantidade, sum(valortotal) as valor from comandas where modulo = 1 and status = 4 and cancelado = 0 and codmovimento = :codmovimento group by produto")
    fun getProdutos(codmovimento: Int) : List<RelProdutos>

    /**
     * Counts and sums non-cancelled cartoes per codconta, returns the code itself as nome, and
     * sorts by it.
     */
    @Transaction
    @Query("select codconta as nome, count(codigo) as quantidade, sum(valorasser) as valor from cartoes where cancelado = 0 and codmovimento = :codmovimento group by codconta order by nome;")
    fun getDetalhamentoTransacao(codmovimento: Int) : List<RelDetalhamentoTransacao>

}
