/*
 * Moves the Room schema from version 10 to 11 by rebuilding pagamentopedido with the usual SQLite
 * copy-and-rename sequence. A new table with the target schema is created, existing rows are
 * copied into it, the old table is dropped and the new one takes its name. Next, the codpedido
 * index is rebuilt and foreign keys are checked. The steps must run in this order, because the
 * rename needs the old name to be free and the index must point at the renamed table.
 */
package br.com.melvavia.restaurante.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

class RestauranteDatabase_AutoMigration_10_11_Impl extends Migration {
  public RestauranteDatabase_AutoMigration_10_11_Impl() {
    // Room applies this step only when the stored database version is 10, either directly or as
    // one link in a chain of steps.
    super(10, 11);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // codpedido references pedido with ON DELETE CASCADE, so deleting a pedido also deletes its
    // pagamentopedido rows.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_pagamentopedido` (`codpagamento` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codformapagamento` INTEGER NOT NULL, `codpedido` INTEGER NOT NULL, `descricao` TEXT NOT NULL, `valorpago` REAL NOT NULL, `datahora` TEXT NOT NULL, `troco` REAL NOT NULL, `codmovimento` INTEGER, `tipotratamento` TEXT NOT NULL, `cancelado` INTEGER NOT NULL DEFAULT 0, `pay_cnpj` TEXT NOT NULL DEFAULT '', `pay_bandeira` TEXT NOT NULL DEFAULT '', `pay_cartao` TEXT NOT NULL DEFAULT '', `pay_operacao` TEXT NOT NULL DEFAULT '', `pay_valor` TEXT NOT NULL DEFAULT '', `pay_tipo` TEXT NOT NULL DEFAULT '', `pay_data` TEXT NOT NULL DEFAULT '', `pay_hora` TEXT NOT NULL DEFAULT '', `pay_nsu` TEXT NOT NULL DEFAULT '', `pay_aid` TEXT NOT NULL DEFAULT '', `pay_ns` TEXT NOT NULL DEFAULT '', `pay_parcelas` TEXT NOT NULL DEFAULT '', `pay_tipo_operacao` TEXT NOT NULL DEFAULT '', `pix_psp` TEXT NOT NULL DEFAULT '', `pix_chave` TEXT NOT NULL DEFAULT '', `pix_pagador` TEXT NOT NULL DEFAULT '', `pix_pagador_documento` TEXT NOT NULL DEFAULT '', `pix_endtoendid` TEXT NOT NULL DEFAULT '', `pix_txid` TEXT NOT NULL DEFAULT '', `sequenciaapp` INTEGER NOT NULL DEFAULT 0, `imei` TEXT NOT NULL DEFAULT '', FOREIGN KEY(`codpedido`) REFERENCES `pedido`(`codpedido`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // imei is left out of both column lists, so every copied row gets the column default '';
    // codpagamento is copied as is, so existing ids are kept.
    db.execSQL("INSERT INTO `_new_pagamentopedido` (`codpagamento`,`codformapagamento`,`codpedido`,`descricao`,`valorpago`,`datahora`,`troco`,`codmovimento`,`tipotratamento`,`cancelado`,`pay_cnpj`,`pay_bandeira`,`pay_cartao`,`pay_operacao`,`pay_valor`,`pay_tipo`,`pay_data`,`pay_hora`,`pay_nsu`,`pay_aid`,`pay_ns`,`pay_parcelas`,`pay_tipo_operacao`,`pix_psp`,`pix_chave`,`pix_pagador`,`pix_pagador_documento`,`pix_endtoendid`,`pix_txid`,`sequenciaapp`) SELECT `codpagamento`,`codformapagamento`,`codpedido`,`descricao`,`valorpago`,`datahora`,`troco`,`codmovimento`,`tipotratamento`,`cancelado`,`pay_cnpj`,`pay_bandeira`,`pay_cartao`,`pay_operacao`,`pay_valor`,`pay_tipo`,`pay_data`,`pay_hora`,`pay_nsu`,`pay_aid`,`pay_ns`,`pay_parcelas`,`pay_tipo_operacao`,`pix_psp`,`pix_chave`,`pix_pagador`,`pix_pagador_documento`,`pix_endtoendid`,`pix_txid`,`sequenciaapp` FROM `pagamentopedido`");
    db.execSQL("DROP TABLE `pagamentopedido`");
    db.execSQL("ALTER TABLE `_new_pagamentopedido` RENAME TO `pagamentopedido`");
    // Dropping the old table also dropped its index, so it has to be recreated on the renamed
    // table.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_pagamentopedido_codpedido` ON `pagamentopedido` (`codpedido`)");
    // Room's foreignKeyCheck throws if any row now points to a codpedido missing from pedido, and
    // that aborts the migration.
    DBUtil.foreignKeyCheck(db, "pagamentopedido");
  }
}
