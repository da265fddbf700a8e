/*
 * Moves the schema from version 9 to 10 by adding the text column sequenciaapp to pagamentopedido.
 */
package br.com.melvavia.restaurante.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class RestauranteDatabase_AutoMigration_9_10_Impl extends Migration {
  public RestauranteDatabase_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    // Existing payment rows receive '' because the NOT NULL column needs a default.
    database.execSQL("ALTER TABLE `pagamentopedido` ADD COLUMN `sequenciaapp` TEXT NOT NULL DEFAULT ''");
  }
}
