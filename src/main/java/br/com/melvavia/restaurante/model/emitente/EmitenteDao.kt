package br.com.melvavia.restaurante.model.emitente

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EmitenteDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add (emitente: Emitente)

    @Query("DELETE FROM emitente")
    fun apagar()

    /**
     * One row is expected, because the repository deletes every row before each insert; null
     * before the first sync.
     */
    @Query("SELECT * FROM emitente")
    fun get(): Emitente?
}
