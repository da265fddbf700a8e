/*
 * Room data access for the Movimento table, which the repository uses to create, close and look up
 * sessions, and which also selects rows still unsent or within a start-date range.
 */
package br.com.melvavia.restaurante.model.movimento

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface MovimentoDao {
    @Insert
    fun add(movimento: Movimento) : Long

    @Update
    fun update(movimento: Movimento) : Int

    @Query("DELETE FROM MOVIMENTO")
    fun apagar()

     /**
      * Room stores a Boolean as an integer, so 0 matches rows whose enviado is false.
      */
     @Query("SELECT * FROM MOVIMENTO WHERE enviado = 0")
    fun getNaoEnviados() : List<Movimento>

    @Query("SELECT * FROM MOVIMENTO WHERE codmovimento = :codmovimento")
    fun get(codmovimento : Int) : Movimento?

    @Query("SELECT * FROM MOVIMENTO WHERE datainicial BETWEEN :dtInicial AND :dtFinal ORDER BY datainicial")
    fun filtraMovimentos(dtInicial: String, dtFinal: String) : List<Movimento>

    @Query("UPDATE MOVIMENTO SET codccontrole = :codccontrole WHERE codmovimento = :codmovimento")
    fun atualizacodigoccontrole(codmovimento: Int, codccontrole: Int)
}
