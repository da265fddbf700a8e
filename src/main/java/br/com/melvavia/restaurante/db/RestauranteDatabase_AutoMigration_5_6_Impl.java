/*
 * Rebuilds the configuracaopix table when a database moves from schema version 5 to 6, keeping
 * every row and column but giving several columns new defaults. migrate creates a replacement
 * table, copies the rows into it, drops the old table and renames the new one, then passes the
 * database to the spec built in the constructor.
 */
package br.com.melvavia.restaurante.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class RestauranteDatabase_AutoMigration_5_6_Impl extends Migration {
  @NonNull
  private final AutoMigrationSpec callback;

  public RestauranteDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
    this.callback = new Migration5to6();
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    // SQLite's ALTER TABLE cannot change an existing column's default, so a second table with the
    // wanted definitions is created under a temporary name.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_configuracaopix` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ativo` INTEGER NOT NULL DEFAULT 0, `clientid` TEXT NOT NULL, `clientsecret` TEXT NOT NULL, `psp` TEXT NOT NULL, `chavepix` TEXT NOT NULL, `expiracaocobranca` INTEGER NOT NULL, `arqcertificado` TEXT NOT NULL DEFAULT '', `arqchaveprivada` TEXT NOT NULL DEFAULT '', `arqpfx` TEXT NOT NULL DEFAULT '', `certificadocsr` TEXT NOT NULL DEFAULT '', `codconfiguracaopix` INTEGER NOT NULL DEFAULT 1, `consumerkey` TEXT NOT NULL DEFAULT '', `consumersecret` TEXT NOT NULL DEFAULT '', `developerapplicationkey` TEXT NOT NULL DEFAULT '', `senhapfx` TEXT NOT NULL DEFAULT '', `timeout` INTEGER NOT NULL DEFAULT 90000)");
    // The SELECT names every listed column, so the old table must already have all seventeen of
    // them or the copy fails.
    database.execSQL("INSERT INTO `_new_configuracaopix` (`id`,`ativo`,`clientid`,`clientsecret`,`psp`,`chavepix`,`expiracaocobranca`,`arqcertificado`,`arqchaveprivada`,`arqpfx`,`certificadocsr`,`codconfiguracaopix`,`consumerkey`,`consumersecret`,`developerapplicationkey`,`senhapfx`,`timeout`) SELECT `id`,`ativo`,`clientid`,`clientsecret`,`psp`,`chavepix`,`expiracaocobranca`,`arqcertificado`,`arqchaveprivada`,`arqpfx`,`certificadocsr`,`codconfiguracaopix`,`consumerkey`,`consumersecret`,`developerapplicationkey`,`senhapfx`,`timeout` FROM `configuracaopix`");
    // The drop must follow the copy, or the rows are lost; the rename must follow the drop, or the
    // name clashes.
    database.execSQL("DROP TABLE `configuracaopix`");
    database.execSQL("ALTER TABLE `_new_configuracaopix` RENAME TO `configuracaopix`");
    callback.onPostMigrate(database);
  }
}
