/*
 * Room access to the sequence table that hands out item numbers per order and per delivery. Each
 * get method reads the highest stored number for its code, adds one, stores a new row with that
 * number and returns it, so numbering starts at 1 for each new code.
 */
package br.com.melvavia.restaurante.model.sequencia

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SequenciaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sequencia: Sequencia): Long

    @Query("SELECT * FROM Sequencia WHERE codpedido = :codPedido ORDER BY sequenciaitem DESC LIMIT 1")
    fun getUltimoItemPedido(codPedido:Int): Sequencia?

    fun getItemPedido(codPedido:Int): Int {
        val lastSequencia = getUltimoItemPedido(codPedido)
        // A missing row and a stored 0 both start the count at 1; a last value of 4 gives 5.
        val newSequenceNumber = if (lastSequencia == null || lastSequencia.sequenciaitem == 0) 1 else lastSequencia.sequenciaitem + 1
        // Agora, insira o novo registro com o sequencia_number calculado
        insert(Sequencia(0, codPedido, null, newSequenceNumber))
        return newSequenceNumber
    }

    @Query("SELECT * FROM Sequencia WHERE codentrega = :codEntrega ORDER BY sequenciaitem DESC LIMIT 1")
    fun getUltimoItemEntrega(codEntrega:Int): Sequencia?

    fun getItemEntrega(codEntrega:Int): Int {
        val lastSequencia = getUltimoItemEntrega(codEntrega)
        // This uses the same rule keyed on the delivery code, and leaves the order column null so
        // these rows never match the order lookup.
        val newSequenceNumber = if (lastSequencia == null || lastSequencia.sequenciaitem == 0) 1 else lastSequencia.sequenciaitem + 1
        // Agora, insira o novo registro com o sequencia_number calculado
        insert(Sequencia(0, null, codEntrega, newSequenceNumber))
        return newSequenceNumber
    }

}
