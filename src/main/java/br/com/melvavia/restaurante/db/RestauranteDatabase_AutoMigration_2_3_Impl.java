/*
 * Moves the schema from 2 to 3 by adding closmaqpay_tipo to pagamentomesa.
 */
package br.com.melvavia.restaurante.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class RestauranteDatabase_AutoMigration_2_3_Impl extends Migration {
  public RestauranteDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Because of NOT NULL DEFAULT '', every existing pagamentomesa row reads an empty string here.
    db.execSQL("ALTER TABLE `pagamentomesa` ADD COLUMN `closmaqpay_tipo` TEXT NOT NULL DEFAULT ''");
  }
}
