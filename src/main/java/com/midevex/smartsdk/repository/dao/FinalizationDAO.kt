/*
 * Room DAO for finalization records: latest, insert, delete, and clear.
 */
package com.midevex.smartsdk.repository.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.midevex.smartsdk.model.Finalization

@Dao
interface FinalizationDAO {

  /**
   * Picks the row with the highest id. The list holds one row, or none when the table is empty.
   */
  @Query("select * from finalization order by id desc limit 1")
  fun getLastFinalization(): List<Finalization>

  /**
   * A row with an existing id is skipped silently.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  fun insert(finalization: Finalization)

  @Delete
  fun delete(finalization: Finalization)

  @Query("delete from finalization")
  fun deleteAll()
}
