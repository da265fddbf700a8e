/*
 * Moves the schema from 12 to 13 by adding observacao to produto, and existing rows read ''.
 */
package br.com.melvavia.restaurante.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class RestauranteDatabase_AutoMigration_12_13_Impl extends Migration {
  public RestauranteDatabase_AutoMigration_12_13_Impl() {
    super(12, 13);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, so the
    // DEFAULT clause is required.
    db.execSQL("ALTER TABLE `produto` ADD COLUMN `observacao` TEXT NOT NULL DEFAULT ''");
  }
}
