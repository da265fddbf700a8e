/*
 * Holds the schema migrations for the Room database and the function that opens it. Each Migration
 * object moves the schema up one version (1 to 2, 2 to 3, 3 to 4, 4 to 5, 5 to 6) by adding
 * columns or creating tables with raw SQL. Room runs the needed steps in order, so an install at
 * version 2 runs the last four. getDatabase registers every step and builds the database.
 */
@file:JvmName("DatabaseKt")

package com.midevex.smartsdk.repository

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2 = object : Migration(1, 2) {
  override fun migrate(database: SupportSQLiteDatabase) {
    // The new columns are nullable with no default, so existing rows get null for hour and brand.
    database.execSQL("ALTER TABLE `transactionStore` ADD COLUMN `hour` text")
    database.execSQL("ALTER TABLE `product` ADD COLUMN `brand` text")
    // The table definition must match the Finalization entity, or Room's schema check after the
    // migration fails and opening throws.
    database.execSQL(
        "CREATE TABLE `finalization` "
            + "(id INTEGER PRIMARY KEY, "
            + " dateFinal text NOT NULL, "
            + "hourFinal text NOT NULL,"
            + "initialDate text ,"
            + "initialHour text, "
            + "newObject INTEGER NOT NULL)"
    )
  }
}

val MIGRATION_1_3 = object : Migration(2, 3) {
  override fun migrate(database: SupportSQLiteDatabase) {
    database.execSQL("ALTER TABLE `transactionStore` ADD COLUMN `entryMode` text")
  }
}

val MIGRATION_1_4 = object : Migration(3, 4) {
  override fun migrate(database: SupportSQLiteDatabase) {
    database.execSQL(
        "CREATE TABLE `ecModel` "
            + "(id INTEGER PRIMARY KEY, "
            + " code text NOT NULL, "
            + "name text NOT NULL,"
            + "imagePath text NOT NULL ,"
            + "document text NOT NULL, "
            + "isMultiEc INTEGER NOT NULL)"
    )

    // The empty-string default fills existing rows, so old transactions get '' rather than null
    // for document.
    database.execSQL("ALTER TABLE `transactionStore` ADD COLUMN `document` text DEFAULT ''")
  }
}

val MIGRATION_1_5 = object : Migration(4, 5) {
  override fun migrate(database: SupportSQLiteDatabase) {
    database.execSQL(
        "CREATE TABLE `undo` "
            + "(count text NOT NULL PRIMARY KEY,"
            + "nsu text, attempts Integer NOT NULL, undoRequestJson text NOT NULL)"
    )
    database.execSQL("ALTER TABLE `transactionStore` ADD COLUMN `idProduct` TEXT DEFAULT ''")
  }
}

val MIGRATION_1_6 = object : Migration(5, 6) {
  override fun migrate(database: SupportSQLiteDatabase) {
    // Existing products get a fee of 0 and rates '[]', which is an empty JSON array.
    database.execSQL("ALTER TABLE `product` ADD COLUMN `fee` INTEGER DEFAULT 0")
    database.execSQL("ALTER TABLE `product` ADD COLUMN `rates` TEXT DEFAULT '[]'")
  }
}

fun getDatabase(context: Context): Database {
  // Passing the application context keeps the database from holding on to an Activity. Room checks
  // at open that a chain of steps covers the stored version up to 6.
  return Room.databaseBuilder(context.applicationContext, Database::class.java, "PaynetDatabase")
      .addMigrations(MIGRATION_1_2)
      .addMigrations(MIGRATION_1_3)
      .addMigrations(MIGRATION_1_4)
      .addMigrations(MIGRATION_1_5)
      .addMigrations(MIGRATION_1_6)
      .build()
}
