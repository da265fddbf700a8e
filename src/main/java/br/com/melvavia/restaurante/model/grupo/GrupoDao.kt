/*
 * Room access to the grupo table: read every row, insert or replace one or many rows by codgrupo,
 * and delete one row or the whole table.
 */
package br.com.melvavia.restaurante.model.grupo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface GrupoDao {

    @Query("SELECT * FROM grupo")
    fun getAll(): List<Grupo>

    /**
     * A duplicate codgrupo replaces the stored row; the returned Long is the row id Room reports.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(grupo: Grupo): Long

    @Query("DELETE FROM grupo WHERE codgrupo = :codigo")
    fun delete(codigo: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addGrupos(grupos: List<Grupo>)

    @Query(value = "DELETE FROM grupo")
    fun apagar()

}
