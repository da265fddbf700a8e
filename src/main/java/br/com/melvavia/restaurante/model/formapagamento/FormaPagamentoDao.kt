package br.com.melvavia.restaurante.model.formapagamento

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface FormaPagamentoDao{

    /** Retorna todas as formas de pagamento da tabela em ordem decrescente de rank */
    @get:Query("SELECT * FROM formapagamento ORDER BY rank DESC")
    val all: List<FormaPagamento>

    /**
     * With the default conflict strategy, a duplicate code throws and rolls back the surrounding
     * transaction.
     */
    @Insert
    fun addFormaPagamento(formapagamento: List<FormaPagamento>)

    @Query("DELETE FROM formapagamento WHERE codformapagamento = :codigo")
    fun delete(codigo: Int)

    /**
     * Removes every row before a full reload.
     */
    @Query("DELETE FROM formapagamento")
    fun apagar()
}
