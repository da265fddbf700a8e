/*
 * Room access to the dispositivos table, which the repository reads and writes as a single device
 * row.
 */
package br.com.melvavia.restaurante.model.dispositivo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DispositivosDao {

    @Query("DELETE FROM dispositivos")
    fun apagar()

    @Query("SELECT * FROM dispositivos LIMIT 1")
    fun get(): Dispositivos?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(dispositivos: Dispositivos)

    /**
     * Changes every row in the table, not one chosen by key.
     */
    @Query("UPDATE dispositivos SET codmovimentoacumulado = :codmovimento")
    fun salvacodmovimento(codmovimento: Int)

    /**
     * Sets zero rather than null, so the repository will not carry the value over on the next
     * sync.
     */
    @Query("UPDATE dispositivos SET codmovimentoacumulado = 0")
    fun fechaoperador()
}
