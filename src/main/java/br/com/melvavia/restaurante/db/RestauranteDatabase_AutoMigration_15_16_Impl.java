/*
 * Moves the schema from 15 to 16 by adding codgrupoopcoes and qtdopcoes to produto.
 */
package br.com.melvavia.restaurante.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class RestauranteDatabase_AutoMigration_15_16_Impl extends Migration {
  public RestauranteDatabase_AutoMigration_15_16_Impl() {
    super(15, 16);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // SQLite's ADD COLUMN adds a single column per statement, so each new column gets its own
    // call; existing rows read 0.
    db.execSQL("ALTER TABLE `produto` ADD COLUMN `codgrupoopcoes` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `produto` ADD COLUMN `qtdopcoes` INTEGER NOT NULL DEFAULT 0");
  }
}
