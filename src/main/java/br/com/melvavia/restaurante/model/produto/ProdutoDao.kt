/*
 * Reads and writes the Produto table through Room, and has one query that reads the Acrescimo
 * table. Product lists are stored by bulk insert. The most-ordered ranking is replaced through
 * atualizaMaisPedido, which zeroes every rank before writing the new ones.
 */
package br.com.melvavia.restaurante.model.produto

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.melvavia.restaurante.model.acrescimo.Acrescimo

@Dao
interface ProdutoDao {
    @Query("SELECT * FROM Produto order by descricao asc")
    fun pesquisa(codGrupo: Int = 0, descricao: String = "", codproduto: Int = 0, codAlternativo:String = "" ): List<Produto>
    @Query("SELECT * FROM Produto WHERE codproduto = :codproduto")
    fun getProduto(codproduto: Int) : Produto
    @Query("SELECT * FROM Produto where tipo in ('QT','CQ')")
    fun getIngressos() : List<Produto>

    @Query("SELECT * FROM Acrescimo")
    fun getAcrescimo() : List<Acrescimo>
    @Query("DELETE FROM Produto WHERE codproduto = :codigo")
    fun delete(codigo:Int)

    @Query("DELETE FROM Produto")
    fun apagar()

    /**
     * REPLACE overwrites the whole row for a matching codproduto, including rankmaispedido, with
     * the incoming values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addProdutos(produtos: List<Produto>)

    @Query("UPDATE PRODUTO set rankmaispedido = :rankmaispedido where codproduto = :codproduto")
    fun setMaisPedido(codproduto:Int, rankmaispedido:Int)

    @Query("UPDATE PRODUTO set rankmaispedido = 0 ")
    fun zeraMaisPedido()

    //Atualizar lista por uma nova.
    fun atualizaMaisPedido(maispedido:List<MaisPedido>){
        // Zeroing first drops products missing from the new list to rank 0; for example, with
        // [(5,1),(9,2)] product 5 gets rank 1, product 9 gets rank 2, and every other product gets
        // 0.
        zeraMaisPedido()
        // map runs only for its side effect, one UPDATE per entry, and its result is discarded.
        maispedido.map {
            setMaisPedido(it.codproduto, it.rankmaispedido)
        }
    }

}
