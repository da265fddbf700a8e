/*
 * Moves the schema from 13 to 14 by adding habilitaentregaapp to funcionario.
 */
package br.com.melvavia.restaurante.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class RestauranteDatabase_AutoMigration_13_14_Impl extends Migration {
  public RestauranteDatabase_AutoMigration_13_14_Impl() {
    super(13, 14);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Because of NOT NULL DEFAULT 0, every existing funcionario row reads 0 in the new column.
    db.execSQL("ALTER TABLE `funcionario` ADD COLUMN `habilitaentregaapp` INTEGER NOT NULL DEFAULT 0");
  }
}
