/*
 * Declares the Room database at schema version 6 over six entity tables, with type converters for
 * the fields SQLite cannot store directly. Each abstract accessor returns the DAO for one table,
 * and Room generates the implementations. Callers get an instance from getDatabase, which
 * registers the migration steps.
 */
package com.midevex.smartsdk.repository

import com.midevex.smartsdk.model.StatusConverter
import com.midevex.smartsdk.model.TypeProductConverter
import com.midevex.smartsdk.model.TypeCardConverter
import com.midevex.smartsdk.model.RateConverter
import com.midevex.smartsdk.model.TableAidConverter
import com.midevex.smartsdk.model.TableCapkConverter
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.midevex.smartsdk.model.EcModel
import com.midevex.smartsdk.model.Finalization
import com.midevex.smartsdk.model.Product
import com.midevex.smartsdk.model.TableStore
import com.midevex.smartsdk.model.TransactionStore
import com.midevex.smartsdk.repository.dao.ECDAO
import com.midevex.smartsdk.repository.dao.FinalizationDAO
import com.midevex.smartsdk.repository.dao.ProductDAO
import com.midevex.smartsdk.repository.dao.TableDAO
import com.midevex.smartsdk.repository.dao.TransactionDAO
import com.midevex.smartsdk.repository.dao.Undo
import com.midevex.smartsdk.repository.dao.UndoDAO

/**
 * The version must equal the target of the last registered migration. If it were higher, opening
 * an older install would throw, because Room would find no migration path.
 */
@androidx.room.Database(entities = [TransactionStore::class, Product::class, Finalization::class, EcModel::class, Undo::class, TableStore::class], version = 6, exportSchema = false)
@TypeConverters(StatusConverter::class, TypeProductConverter::class, TypeCardConverter::class, RateConverter::class, TableAidConverter::class, TableCapkConverter::class)
abstract class Database : RoomDatabase() {

  abstract fun transactionDao(): TransactionDAO
  abstract fun productDao(): ProductDAO
  abstract fun finalizationDao(): FinalizationDAO
  abstract fun multiEcDao(): ECDAO
  abstract fun undoDao(): UndoDAO
  abstract fun tablesDao(): TableDAO
}
