/*
 * Room DAO for EC model rows: read all, look up by code, insert, and clear.
 */
package com.midevex.smartsdk.repository.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.midevex.smartsdk.model.EcModel

@Dao
interface ECDAO {

  @Query("select * from ecModel")
  fun getAll(): List<EcModel>

  /**
   * A row whose primary key already exists is skipped silently.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  fun insert(vararg transactions: EcModel)

  /**
   * Returns an empty list when no row has the code.
   */
  @Query("select * from ecModel where code = :code")
  fun findByCode(code: String): List<EcModel>

  @Query("delete from ecModel")
  fun deleteAll()
}
