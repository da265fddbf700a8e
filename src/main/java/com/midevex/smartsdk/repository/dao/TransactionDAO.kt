/*
 * Room DAO for stored transactions. Most list reads sort newest first by date and then hour. Each
 * getLast query takes the first row of that order and returns null when nothing matches.
 */
package com.midevex.smartsdk.repository.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.midevex.smartsdk.model.TransactionStore

@Dao
interface TransactionDAO {

  /**
   * Only getAll filters on active. The other reads return inactive rows too.
   */
  @Query("select * from transactionStore where active order by date desc, hour desc")
  fun getAll(): List<TransactionStore>

  @Query("select * from transactionStore where nsu = :nsu")
  fun findByNsu(nsu: String): List<TransactionStore>

  /**
   * Returns the newest transaction whose status is set, is not empty and is not 'AC'.
   */
  @Query("select * from transactionStore where status <> 'AC' and status is not null and status <> '' order by date desc, hour desc limit 1")
  fun getLastTransaction(): TransactionStore?

  @Query("select * from transactionStore where status = 'AP' order by date desc, hour desc limit 1")
  fun getLastTransactionApproved(): TransactionStore?

  @Query("select * from transactionStore where status = 'AC' order by date desc, hour desc limit 1")
  fun getLastTransactionCancelled(): TransactionStore?

  @Query("select * from transactionStore where date = :date order by date desc, hour desc")
  fun findByDate(date: String): List<TransactionStore>

  /**
   * Looks up by the transactionCount column. The list is empty when nothing matches.
   */
  @Query("select * from transactionStore where transactionCount = :count")
  fun findByCount(count: String): List<TransactionStore>

  /**
   * type matches as a substring, so an empty type matches every row whose type is not null.
   */
  @Query("select * from transactionStore where type like '%'||:type||'%' order by date desc, hour desc")
  fun findByType(type: String): List<TransactionStore>

  /**
   * The vararg overload skips rows whose key exists, while the list overload below overwrites
   * them.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  fun insert(vararg transactions: TransactionStore)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(transactions: List<TransactionStore>)

  /**
   * Matches the row by primary key. Nothing changes when no row has that key.
   */
  @Update
  fun update(transaction: TransactionStore)

  @Delete
  fun delete(transaction: TransactionStore)

  @Query("delete from transactionStore")
  fun deleteAll()
}
