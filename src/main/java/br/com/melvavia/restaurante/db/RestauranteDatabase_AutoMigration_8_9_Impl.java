/*
 * Moves the schema from version 8 to 9 by creating the sequencia table.
 */
package br.com.melvavia.restaurante.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class RestauranteDatabase_AutoMigration_8_9_Impl extends Migration {
  public RestauranteDatabase_AutoMigration_8_9_Impl() {
    super(8, 9);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    // codpedido and codentrega allow NULL, but sequenciaitem does not, and IF NOT EXISTS leaves an
    // existing table alone.
    database.execSQL("CREATE TABLE IF NOT EXISTS `sequencia` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codpedido` INTEGER, `codentrega` INTEGER, `sequenciaitem` INTEGER NOT NULL)");
  }
}
