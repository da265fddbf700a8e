/*
 * Room DAO for undo records: list, insert, update, delete, and look up by nsu or count.
 */
package com.midevex.smartsdk.repository.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface UndoDAO {

  @Query("select * from undo")
  fun getAll(): List<Undo>

  /**
   * An insert whose count already exists is ignored, so the first stored request is kept.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  fun insert(vararg transactions: Undo)

  @Update
  fun update(transaction: Undo)

  /**
   * Returns null when nothing matches. Rows whose nsu is null never match, because = against null
   * is not true.
   */
  @Query("select * from undo where nsu = :nsu")
  fun findByNsu(nsu: String): Undo?

  @Query("select * from undo where count = :count")
  fun findByCount(count: String): Undo?

  @Delete
  fun delete(transaction: Undo)
}
