/*
 * Moves the schema from 17 to 18 by adding app_naosaidamesaaosalvaritens to configuracao.
 */
package br.com.melvavia.restaurante.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class RestauranteDatabase_AutoMigration_17_18_Impl extends Migration {
  public RestauranteDatabase_AutoMigration_17_18_Impl() {
    super(17, 18);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Existing configuracao rows read 0 here, because the NOT NULL column carries that default.
    db.execSQL("ALTER TABLE `configuracao` ADD COLUMN `app_naosaidamesaaosalvaritens` INTEGER NOT NULL DEFAULT 0");
  }
}
