/*
 * Room access to the operador table: insert rows, read those with enviado 0, flag each sent with
 * its codccontrole, or clear everything.
 */
package br.com.melvavia.restaurante.model.operador

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface OperadorDao {

    /**
     * Ordering compares datahora as text, so it is chronological only if stored in a sortable
     * format.
     */
    @Query(
            """
                SELECT *  FROM operador 
                       WHERE enviado = 0 
                       ORDER BY datahora
            """
    )
    fun getNaoEnviados(): List<Operador>

    @Query(
            """
                UPDATE operador
                       SET enviado = 1, codccontrole = :codccontrole
                     WHERE codoperador = :codoperador    
            """
    )
    fun atualizacodigoccontrole(codoperador: Int, codccontrole: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(operador: Operador): Long

    @Query("""DELETE FROM operador""")
    fun apagar()
}
