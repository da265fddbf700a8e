/*
 * Room DAO for the stored table record: read, insert, delete, and clear.
 */
package com.midevex.smartsdk.repository.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.midevex.smartsdk.model.TableStore

@Dao
interface TableDAO {

  /**
   * Returns null on an empty table. With several rows, which one comes back is undefined, since
   * there is no order by.
   */
  @Query("select * from tableStore limit 1")
  fun getTableStore(): TableStore?

  @Insert(onConflict = OnConflictStrategy.IGNORE)
  fun insert(tableStore: TableStore)

  @Delete
  fun delete(transaction: TableStore)

  @Query("delete from tableStore")
  fun deleteAll()

}
