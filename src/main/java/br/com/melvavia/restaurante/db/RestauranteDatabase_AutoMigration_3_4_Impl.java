/*
 * Moves the schema from 3 to 4 by adding ten columns to configuracaopix, one ALTER statement each,
 * since SQLite adds a single column per statement.
 */
package br.com.melvavia.restaurante.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class RestauranteDatabase_AutoMigration_3_4_Impl extends Migration {
  public RestauranteDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Each text column is NOT NULL with default '', so existing rows read empty strings in all of
    // them.
    db.execSQL("ALTER TABLE `configuracaopix` ADD COLUMN `arqcertificado` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `configuracaopix` ADD COLUMN `arqchaveprivada` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `configuracaopix` ADD COLUMN `arqpfx` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `configuracaopix` ADD COLUMN `certificadocsr` TEXT NOT NULL DEFAULT ''");
    // Unlike the other integer column, this one defaults to 1, so every existing row gets 1 rather
    // than 0.
    db.execSQL("ALTER TABLE `configuracaopix` ADD COLUMN `codconfiguracaopix` INTEGER NOT NULL DEFAULT 1");
    db.execSQL("ALTER TABLE `configuracaopix` ADD COLUMN `consumerkey` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `configuracaopix` ADD COLUMN `consumersecret` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `configuracaopix` ADD COLUMN `developerapplicationkey` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `configuracaopix` ADD COLUMN `senhapfx` TEXT NOT NULL DEFAULT ''");
    // Existing rows get 90000 in this column, the default given here.
    db.execSQL("ALTER TABLE `configuracaopix` ADD COLUMN `timeout` INTEGER NOT NULL DEFAULT 90000");
  }
}
