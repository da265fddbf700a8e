/*
 * Steps the schema from 4 to 5 without running any SQL, so upgrading through it leaves every table
 * and row unchanged.
 */
package br.com.melvavia.restaurante.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class RestauranteDatabase_AutoMigration_4_5_Impl extends Migration {
  public RestauranteDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
  }
}
