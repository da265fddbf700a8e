/*
 * Moves the Room schema from version 11 to 12 by rebuilding pagamentopedido with the same create,
 * copy, drop, rename and reindex steps as the 10 to 11 step, and with the same target schema. This
 * time every column is copied, including imei, so no row loses a value. After the foreign key
 * check passes, the step hands the database to the onPostMigrate hook of a Migration11to12 spec.
 * That hook therefore sees the final table.
 */
package br.com.melvavia.restaurante.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

class RestauranteDatabase_AutoMigration_11_12_Impl extends Migration {
  /**
   * Created once per migration object and used only in migrate, after all the schema changes.
   */
  private final AutoMigrationSpec callback = new Migration11to12();

  public RestauranteDatabase_AutoMigration_11_12_Impl() {
    super(11, 12);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_pagamentopedido` (`codpagamento` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codformapagamento` INTEGER NOT NULL, `codpedido` INTEGER NOT NULL, `descricao` TEXT NOT NULL, `valorpago` REAL NOT NULL, `datahora` TEXT NOT NULL, `troco` REAL NOT NULL, `codmovimento` INTEGER, `tipotratamento` TEXT NOT NULL, `cancelado` INTEGER NOT NULL DEFAULT 0, `pay_cnpj` TEXT NOT NULL DEFAULT '', `pay_bandeira` TEXT NOT NULL DEFAULT '', `pay_cartao` TEXT NOT NULL DEFAULT '', `pay_operacao` TEXT NOT NULL DEFAULT '', `pay_valor` TEXT NOT NULL DEFAULT '', `pay_tipo` TEXT NOT NULL DEFAULT '', `pay_data` TEXT NOT NULL DEFAULT '', `pay_hora` TEXT NOT NULL DEFAULT '', `pay_nsu` TEXT NOT NULL DEFAULT '', `pay_aid` TEXT NOT NULL DEFAULT '', `pay_ns` TEXT NOT NULL DEFAULT '', `pay_parcelas` TEXT NOT NULL DEFAULT '', `pay_tipo_operacao` TEXT NOT NULL DEFAULT '', `pix_psp` TEXT NOT NULL DEFAULT '', `pix_chave` TEXT NOT NULL DEFAULT '', `pix_pagador` TEXT NOT NULL DEFAULT '', `pix_pagador_documento` TEXT NOT NULL DEFAULT '', `pix_endtoendid` TEXT NOT NULL DEFAULT '', `pix_txid` TEXT NOT NULL DEFAULT '', `sequenciaapp` INTEGER NOT NULL DEFAULT 0, `imei` TEXT NOT NULL DEFAULT '', FOREIGN KEY(`codpedido`) REFERENCES `pedido`(`codpedido`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Unlike the 10 to 11 step, imei appears in both column lists, so the stored values carry over
    // and are not reset to ''.
    db.execSQL("INSERT INTO `_new_pagamentopedido` (`codpagamento`,`codformapagamento`,`codpedido`,`descricao`,`valorpago`,`datahora`,`troco`,`codmovimento`,`tipotratamento`,`cancelado`,`pay_cnpj`,`pay_bandeira`,`pay_cartao`,`pay_operacao`,`pay_valor`,`pay_tipo`,`pay_data`,`pay_hora`,`pay_nsu`,`pay_aid`,`pay_ns`,`pay_parcelas`,`pay_tipo_operacao`,`pix_psp`,`pix_chave`,`pix_pagador`,`pix_pagador_documento`,`pix_endtoendid`,`pix_txid`,`sequenciaapp`,`imei`) SELECT `codpagamento`,`codformapagamento`,`codpedido`,`descricao`,`valorpago`,`datahora`,`troco`,`codmovimento`,`tipotratamento`,`cancelado`,`pay_cnpj`,`pay_bandeira`,`pay_cartao`,`pay_operacao`,`pay_valor`,`pay_tipo`,`pay_data`,`pay_hora`,`pay_nsu`,`pay_aid`,`pay_ns`,`pay_parcelas`,`pay_tipo_operacao`,`pix_psp`,`pix_chave`,`pix_pagador`,`pix_pagador_documento`,`pix_endtoendid`,`pix_txid`,`sequenciaapp`,`imei` FROM `pagamentopedido`");
    // The old table must be dropped before the rename, because the rename needs its name to be
    // free.
    db.execSQL("DROP TABLE `pagamentopedido`");
    db.execSQL("ALTER TABLE `_new_pagamentopedido` RENAME TO `pagamentopedido`");
    // The index is lost along with the dropped table, so it is rebuilt here on the renamed one.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_pagamentopedido_codpedido` ON `pagamentopedido` (`codpedido`)");
    // If this check throws on a row that points to no pedido, the callback below is never reached.
    DBUtil.foreignKeyCheck(db, "pagamentopedido");
    // Runs last, so the spec works on the rebuilt, indexed and checked pagamentopedido table.
    callback.onPostMigrate(db);
  }
}
