/*
 * Moves the schema from version 7 to 8 by adding the localizacaoficha integer column to
 * configuracao.
 */
package br.com.melvavia.restaurante.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class RestauranteDatabase_AutoMigration_7_8_Impl extends Migration {
  public RestauranteDatabase_AutoMigration_7_8_Impl() {
    super(7, 8);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    // Existing rows get 0, which ConfiguracaoDao_Impl.get reads back as false.
    database.execSQL("ALTER TABLE `configuracao` ADD COLUMN `localizacaoficha` INTEGER NOT NULL DEFAULT 0");
  }
}
