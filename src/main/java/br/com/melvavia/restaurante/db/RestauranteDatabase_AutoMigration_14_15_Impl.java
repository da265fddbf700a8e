/*
 * Moves the schema from 14 to 15 by adding rankmaispedido to produto.
 */
package br.com.melvavia.restaurante.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class RestauranteDatabase_AutoMigration_14_15_Impl extends Migration {
  public RestauranteDatabase_AutoMigration_14_15_Impl() {
    super(14, 15);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Existing produto rows all start at 0, since the NOT NULL column needs a default to be added.
    db.execSQL("ALTER TABLE `produto` ADD COLUMN `rankmaispedido` INTEGER NOT NULL DEFAULT 0");
  }
}
