/*
 * Moves the schema from version 6 to 7 by adding the same six text columns for Pix data to both
 * pagamentopedido and pagamentomesa.
 */
package br.com.melvavia.restaurante.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class RestauranteDatabase_AutoMigration_6_7_Impl extends Migration {
  public RestauranteDatabase_AutoMigration_6_7_Impl() {
    // Room runs this step only on a database at version 6, taking it to 7.
    super(6, 7);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    // SQLite refuses to add a NOT NULL column without a non-null default, so each column gets ''
    // and every existing payment row reads '' in all six columns.
    database.execSQL("ALTER TABLE `pagamentopedido` ADD COLUMN `pix_psp` TEXT NOT NULL DEFAULT ''");
    database.execSQL("ALTER TABLE `pagamentopedido` ADD COLUMN `pix_chave` TEXT NOT NULL DEFAULT ''");
    database.execSQL("ALTER TABLE `pagamentopedido` ADD COLUMN `pix_pagador` TEXT NOT NULL DEFAULT ''");
    database.execSQL("ALTER TABLE `pagamentopedido` ADD COLUMN `pix_pagador_documento` TEXT NOT NULL DEFAULT ''");
    database.execSQL("ALTER TABLE `pagamentopedido` ADD COLUMN `pix_endtoendid` TEXT NOT NULL DEFAULT ''");
    database.execSQL("ALTER TABLE `pagamentopedido` ADD COLUMN `pix_txid` TEXT NOT NULL DEFAULT ''");
    // pagamentomesa receives exactly the same six columns with the same types and defaults, so
    // both payment tables stay alike.
    database.execSQL("ALTER TABLE `pagamentomesa` ADD COLUMN `pix_psp` TEXT NOT NULL DEFAULT ''");
    database.execSQL("ALTER TABLE `pagamentomesa` ADD COLUMN `pix_chave` TEXT NOT NULL DEFAULT ''");
    database.execSQL("ALTER TABLE `pagamentomesa` ADD COLUMN `pix_pagador` TEXT NOT NULL DEFAULT ''");
    database.execSQL("ALTER TABLE `pagamentomesa` ADD COLUMN `pix_pagador_documento` TEXT NOT NULL DEFAULT ''");
    database.execSQL("ALTER TABLE `pagamentomesa` ADD COLUMN `pix_endtoendid` TEXT NOT NULL DEFAULT ''");
    database.execSQL("ALTER TABLE `pagamentomesa` ADD COLUMN `pix_txid` TEXT NOT NULL DEFAULT ''");
  }
}
