/*
 * Moves the schema from 16 to 17 by adding appcliente and codmesa to dispositivos.
 */
package br.com.melvavia.restaurante.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class RestauranteDatabase_AutoMigration_16_17_Impl extends Migration {
  public RestauranteDatabase_AutoMigration_16_17_Impl() {
    super(16, 17);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // One column per ALTER statement, as SQLite requires; existing dispositivos rows get 0 in both
    // new columns.
    db.execSQL("ALTER TABLE `dispositivos` ADD COLUMN `appcliente` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `dispositivos` ADD COLUMN `codmesa` INTEGER NOT NULL DEFAULT 0");
  }
}
