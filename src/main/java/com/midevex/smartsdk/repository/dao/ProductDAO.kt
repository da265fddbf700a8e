/*
 * Room DAO for products. Both reads return only active rows, sorted by order and then label.
 */
package com.midevex.smartsdk.repository.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.midevex.smartsdk.model.Product

@Dao
interface ProductDAO {

  /**
   * `order` is quoted because it is an SQL keyword.
   */
  @Query("select * from product where active order by `order`, label")
  fun getAll(): List<Product>

  /**
   * type matches as a substring, so "DEB" also matches "DEBIT". An empty type matches every active
   * product whose type is not null.
   */
  @Query("select * from product where active and type like '%'||:type||'%' order by `order`, label")
  fun findByType(type: String): List<Product>

  @Delete
  fun delete(transaction: Product)

  /**
   * The vararg overload skips rows whose key exists, while the list overload below replaces them.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  fun insert(vararg transactions: Product)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(transactions: List<Product>)

  @Query("delete from product")
  fun deleteAll()
}
