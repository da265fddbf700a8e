/*
 * Moves the schema from 1 to 2 by adding aplicacao to produtopedido.
 */
package br.com.melvavia.restaurante.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class RestauranteDatabase_AutoMigration_1_2_Impl extends Migration {
  public RestauranteDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Existing produtopedido rows get '', because SQLite needs a default to add a NOT NULL column.
    db.execSQL("ALTER TABLE `produtopedido` ADD COLUMN `aplicacao` TEXT NOT NULL DEFAULT ''");
  }
}
