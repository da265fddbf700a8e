/*
 * Stores, changes and reads rows of the pagamentopedido SQLite table as PagamentoPedido objects,
 * using the Room persistence library. The constructor builds one insert adapter, one update
 * adapter and three fixed write statements, all tied to the same RoomDatabase and reused on every
 * call. Each write method runs its statement inside a transaction that is marked successful only
 * after the statement has run, so an exception leaves endTransaction to roll the work back. The
 * three readers bind one argument to a pooled query and open a cursor. They copy all 31 columns of
 * each row into a PagamentoPedido through its constructor, then close the cursor and release the
 * query in a finally block. Every method except novo first checks that no suspending transaction
 * is active.
 */
package br.com.melvavia.restaurante.model.pagamentopedido;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unchecked and deprecation warnings are silenced for the whole class, so adding code here will
 * not surface those warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PagamentoPedidoDao_Impl implements PagamentoPedidoDao {
  // Every adapter, shared statement and query in this class runs against this one database, and
  // each method's transaction boundaries are opened and closed on it.
  private final RoomDatabase __db;

  // Insert adapter used only by add. It holds the INSERT text and the 31-column binder, and
  // compiles the statement once so later inserts reuse it.
  private final EntityInsertionAdapter<PagamentoPedido> __insertionAdapterOfPagamentoPedido;

  // Update adapter used only by atualiza. It matches the row by codpagamento and overwrites every
  // column, including codpagamento itself, with the object's values.
  private final EntityDeletionOrUpdateAdapter<PagamentoPedido> __updateAdapterOfPagamentoPedido;

  // Reusable statement that sets the cancelado flag on the single row with a given codpagamento;
  // it is acquired and released around each cancelar call.
  private final SharedSQLiteStatement __preparedStmtOfCancelar;

  // Reusable statement that sets the cancelado flag on every row whose pay_nsu equals the
  // argument, so one call can touch several rows.
  private final SharedSQLiteStatement __preparedStmtOfCancelarNsu;

  // Reusable statement with no parameters that deletes every row in the table; used only by
  // apagar.
  private final SharedSQLiteStatement __preparedStmtOfApagar;

  // Builds all adapters and shared statements up front but does not touch the database yet. Each
  // SQL string is compiled the first time its statement is acquired, so a column mismatch shows up
  // on first use, not at construction.
  public PagamentoPedidoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds a PagamentoPedido to the 31 INSERT placeholders in the column order of the query text.
    // The binder's parameter numbers and the column list must change together.
    this.__insertionAdapterOfPagamentoPedido = new EntityInsertionAdapter<PagamentoPedido>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate codpagamento, throw and undo
        // only this statement. nullif(?, 0) turns a key of 0 into NULL, so when codpagamento is
        // the table's integer primary key SQLite picks the next rowid. For example, codpagamento 0
        // is stored under the next free key, while codpagamento 15 is stored as 15.
        return "INSERT OR ABORT INTO `pagamentopedido` (`codpagamento`,`codformapagamento`,`codpedido`,`descricao`,`valorpago`,`datahora`,`troco`,`codmovimento`,`tipotratamento`,`cancelado`,`pay_cnpj`,`pay_bandeira`,`pay_cartao`,`pay_operacao`,`pay_valor`,`pay_tipo`,`pay_data`,`pay_hora`,`pay_nsu`,`pay_aid`,`pay_ns`,`pay_parcelas`,`pay_tipo_operacao`,`pix_psp`,`pix_chave`,`pix_pagador`,`pix_pagador_documento`,`pix_endtoendid`,`pix_txid`,`sequenciaapp`,`imei`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PagamentoPedido value) {
        // The key is bound as it stands. The nullif in the SQL, not this line, is what makes 0
        // mean "choose a key for me".
        stmt.bindLong(1, value.getCodpagamento());
        stmt.bindLong(2, value.getCodformapagamento());
        stmt.bindLong(3, value.getCodpedido());
        // Each nullable text field gets the same treatment: a null getter result binds SQL NULL,
        // and anything else binds as text. Calling bindString with null would throw, so the check
        // must stay in place.
        if (value.getDescricao() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescricao());
        }
        // valorpago and troco are primitive doubles, so they always bind a number and are never
        // NULL.
        stmt.bindDouble(5, value.getValorpago());
        if (value.getDatahora() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDatahora());
        }
        stmt.bindDouble(7, value.getTroco());
        // codmovimento is a boxed Integer and the only nullable numeric column. A null value is
        // stored as NULL, not as 0, and get/getAll/getNsu map it back to null.
        if (value.getCodmovimento() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCodmovimento());
        }
        if (value.getTipotratamento() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTipotratamento());
        }
        // SQLite has no boolean type, so cancelado is stored as 1 for true and 0 for false. The
        // readers and the filter in getAll rely on exactly this encoding.
        final int _tmp;
        _tmp = value.getCancelado() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getPay_cnpj() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPay_cnpj());
        }
        if (value.getPay_bandeira() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPay_bandeira());
        }
        if (value.getPay_cartao() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPay_cartao());
        }
        if (value.getPay_operacao() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPay_operacao());
        }
        // pay_valor is stored as text, not as a number like valorpago. Any arithmetic on it has to
        // parse the string first.
        if (value.getPay_valor() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPay_valor());
        }
        if (value.getPay_tipo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPay_tipo());
        }
        if (value.getPay_data() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPay_data());
        }
        if (value.getPay_hora() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPay_hora());
        }
        if (value.getPay_nsu() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPay_nsu());
        }
        if (value.getPay_aid() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPay_aid());
        }
        if (value.getPay_ns() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPay_ns());
        }
        if (value.getPay_parcelas() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPay_parcelas());
        }
        if (value.getPay_tipo_operacao() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPay_tipo_operacao());
        }
        if (value.getPix_psp() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPix_psp());
        }
        if (value.getPix_chave() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPix_chave());
        }
        if (value.getPix_pagador() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPix_pagador());
        }
        if (value.getPix_pagador_documento() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPix_pagador_documento());
        }
        if (value.getPix_endtoendid() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPix_endtoendid());
        }
        if (value.getPix_txid() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPix_txid());
        }
        // sequenciaapp is a primitive int and is always bound, so it can never be NULL in rows
        // written here.
        stmt.bindLong(30, value.getSequenciaapp());
        if (value.getImei() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getImei());
        }
      }
    };
    // Writes the same 31 columns in the same order as the insert binder, plus a 32nd parameter for
    // the WHERE clause. Both binders must be kept in step with the constructor order used by the
    // readers.
    this.__updateAdapterOfPagamentoPedido = new EntityDeletionOrUpdateAdapter<PagamentoPedido>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint conflict into an exception. A codpagamento that matches no
        // row updates nothing and raises no error.
        return "UPDATE OR ABORT `pagamentopedido` SET `codpagamento` = ?,`codformapagamento` = ?,`codpedido` = ?,`descricao` = ?,`valorpago` = ?,`datahora` = ?,`troco` = ?,`codmovimento` = ?,`tipotratamento` = ?,`cancelado` = ?,`pay_cnpj` = ?,`pay_bandeira` = ?,`pay_cartao` = ?,`pay_operacao` = ?,`pay_valor` = ?,`pay_tipo` = ?,`pay_data` = ?,`pay_hora` = ?,`pay_nsu` = ?,`pay_aid` = ?,`pay_ns` = ?,`pay_parcelas` = ?,`pay_tipo_operacao` = ?,`pix_psp` = ?,`pix_chave` = ?,`pix_pagador` = ?,`pix_pagador_documento` = ?,`pix_endtoendid` = ?,`pix_txid` = ?,`sequenciaapp` = ?,`imei` = ? WHERE `codpagamento` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PagamentoPedido value) {
        // Parameter 1 sets codpagamento to the value it already has, because parameter 32 selects
        // the row by that same value. Without nullif here, a codpagamento of 0 only matches a row
        // whose key really is 0.
        stmt.bindLong(1, value.getCodpagamento());
        stmt.bindLong(2, value.getCodformapagamento());
        stmt.bindLong(3, value.getCodpedido());
        if (value.getDescricao() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescricao());
        }
        stmt.bindDouble(5, value.getValorpago());
        if (value.getDatahora() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDatahora());
        }
        stmt.bindDouble(7, value.getTroco());
        if (value.getCodmovimento() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCodmovimento());
        }
        if (value.getTipotratamento() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTipotratamento());
        }
        // Same 1/0 encoding as in the insert binder, so an update can also clear cancelado, which
        // cancelar and cancelarNsu never do.
        final int _tmp;
        _tmp = value.getCancelado() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getPay_cnpj() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPay_cnpj());
        }
        if (value.getPay_bandeira() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPay_bandeira());
        }
        if (value.getPay_cartao() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPay_cartao());
        }
        if (value.getPay_operacao() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPay_operacao());
        }
        if (value.getPay_valor() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPay_valor());
        }
        if (value.getPay_tipo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPay_tipo());
        }
        if (value.getPay_data() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPay_data());
        }
        if (value.getPay_hora() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPay_hora());
        }
        if (value.getPay_nsu() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPay_nsu());
        }
        if (value.getPay_aid() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPay_aid());
        }
        if (value.getPay_ns() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPay_ns());
        }
        if (value.getPay_parcelas() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPay_parcelas());
        }
        if (value.getPay_tipo_operacao() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPay_tipo_operacao());
        }
        if (value.getPix_psp() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPix_psp());
        }
        if (value.getPix_chave() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPix_chave());
        }
        if (value.getPix_pagador() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPix_pagador());
        }
        if (value.getPix_pagador_documento() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPix_pagador_documento());
        }
        if (value.getPix_endtoendid() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPix_endtoendid());
        }
        if (value.getPix_txid() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPix_txid());
        }
        stmt.bindLong(30, value.getSequenciaapp());
        if (value.getImei() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getImei());
        }
        // Parameter 32 fills the WHERE codpagamento = ?. The row is located by the object's own
        // key, so changing that key on the object makes the update target a different row.
        stmt.bindLong(32, value.getCodpagamento());
      }
    };
    // Only sets cancelado to 1 and never deletes. Rows cancelled this way drop out of getAll but
    // can still be read through get and getNsu.
    this.__preparedStmtOfCancelar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update pagamentopedido set cancelado = 1 where codpagamento=?";
        return _query;
      }
    };
    // Matches on pay_nsu rather than on the key. Every row that shares the value is cancelled, not
    // just one.
    this.__preparedStmtOfCancelarNsu = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update pagamentopedido set cancelado = 1 where pay_nsu=?";
        return _query;
      }
    };
    // An unconditional DELETE: it empties the whole table, whatever the pedido or cancel state.
    this.__preparedStmtOfApagar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from pagamentopedido";
        return _query;
      }
    };
  }

  // Inserts one payment in its own transaction and returns the rowid SQLite reports for the new
  // row. With a codpagamento of 0, that rowid is the only way for the caller to learn the key that
  // was assigned.
  @Override
  public long add(final PagamentoPedido pagamento) {
    // Throws if called while a suspending (coroutine) Room transaction is active. The same check
    // appears in every method here except novo.
    __db.assertNotSuspendingTransaction();
    // If the insert throws (for example, a duplicate key under OR ABORT), setTransactionSuccessful
    // is skipped and endTransaction in the finally block rolls back.
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires the shared insert statement, binds the object, runs it and
      // releases the statement before returning the id.
      long _result = __insertionAdapterOfPagamentoPedido.insertAndReturnId(pagamento);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the row whose codpagamento equals the object's. The number of rows changed is
  // discarded, so a missing row goes unnoticed by the caller.
  @Override
  public void atualiza(final PagamentoPedido pagamento) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 32 parameters and runs the UPDATE once; the int it returns is not used.
      __updateAdapterOfPagamentoPedido.handle(pagamento);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's own novo body inside one transaction on this DAO. Any calls it makes back
  // into this DAO open nested transactions within it, so an exception anywhere in it rolls back
  // all of its writes.
  @Override
  public PagamentoPedido novo(final PagamentoPedido pagamento) {
    // Unlike the other methods, there is no assertNotSuspendingTransaction here. The inner DAO
    // calls made by the default body still perform that check themselves.
    __db.beginTransaction();
    try {
      // The default implementation receives this instance, so its reads and writes go through the
      // same database and the same open transaction.
      PagamentoPedido _result = PagamentoPedidoDao.DefaultImpls.novo(PagamentoPedidoDao_Impl.this, pagamento);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Marks one payment as cancelled by its key. A key that matches nothing changes nothing and does
  // not throw.
  @Override
  public void cancelar(final int codpagamento) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement, creating it on first use. It must be
    // paired with release, which happens in the finally block even if the update fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCancelar.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction begins. Binding only fills the statement's
    // slot; the database is not touched until executeUpdateDelete.
    _stmt.bindLong(_argIndex, codpagamento);
    __db.beginTransaction();
    try {
      // The count of affected rows returned here is ignored, so callers cannot tell whether a row
      // was found.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the statement to the shared slot, so the next
      // cancelar call can reuse it instead of compiling a new one.
      __preparedStmtOfCancelar.release(_stmt);
    }
  }

  // Marks every payment whose pay_nsu equals nsu as cancelled, inside one transaction, so all the
  // matching rows change together or not at all.
  @Override
  public void cancelarNsu(final String nsu) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCancelarNsu.acquire();
    int _argIndex = 1;
    // A null nsu binds SQL NULL. Because pay_nsu = NULL is never true in SQL, that call updates no
    // rows, even rows whose pay_nsu is NULL.
    if (nsu == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nsu);
    }
    __db.beginTransaction();
    try {
      // All matching rows are updated by this single statement. If it throws, the transaction is
      // not marked successful and nothing is changed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCancelarNsu.release(_stmt);
    }
  }

  // Deletes every payment row in one transaction. There is no filter, so calling it wipes payments
  // for all pedidos.
  @Override
  public void apagar() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfApagar.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the DELETE; the deleted-row count it returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfApagar.release(_stmt);
    }
  }

  // Loads one payment by key, whether cancelled or not. It returns null when no row has that
  // codpagamento.
  @Override
  public PagamentoPedido get(final int codpagamento) {
    // select * returns every column of the table. The column indexes are therefore looked up by
    // name below instead of being assumed from position.
    final String _sql = "select * from pagamentopedido where codpagamento =?";
    // Borrows a pooled query object sized for one argument; it is returned to the pool by release
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, codpagamento);
    __db.assertNotSuspendingTransaction();
    // Opens the cursor without copying it into a separate window and without a cancellation
    // signal, so the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the named column is missing from the result. A renamed or dropped
      // column therefore fails here, before any row is read.
      final int _cursorIndexOfCodpagamento = CursorUtil.getColumnIndexOrThrow(_cursor, "codpagamento");
      final int _cursorIndexOfCodformapagamento = CursorUtil.getColumnIndexOrThrow(_cursor, "codformapagamento");
      final int _cursorIndexOfCodpedido = CursorUtil.getColumnIndexOrThrow(_cursor, "codpedido");
      final int _cursorIndexOfDescricao = CursorUtil.getColumnIndexOrThrow(_cursor, "descricao");
      final int _cursorIndexOfValorpago = CursorUtil.getColumnIndexOrThrow(_cursor, "valorpago");
      final int _cursorIndexOfDatahora = CursorUtil.getColumnIndexOrThrow(_cursor, "datahora");
      final int _cursorIndexOfTroco = CursorUtil.getColumnIndexOrThrow(_cursor, "troco");
      final int _cursorIndexOfCodmovimento = CursorUtil.getColumnIndexOrThrow(_cursor, "codmovimento");
      final int _cursorIndexOfTipotratamento = CursorUtil.getColumnIndexOrThrow(_cursor, "tipotratamento");
      final int _cursorIndexOfCancelado = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelado");
      final int _cursorIndexOfPayCnpj = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_cnpj");
      final int _cursorIndexOfPayBandeira = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_bandeira");
      final int _cursorIndexOfPayCartao = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_cartao");
      final int _cursorIndexOfPayOperacao = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_operacao");
      final int _cursorIndexOfPayValor = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_valor");
      final int _cursorIndexOfPayTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_tipo");
      final int _cursorIndexOfPayData = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_data");
      final int _cursorIndexOfPayHora = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_hora");
      final int _cursorIndexOfPayNsu = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_nsu");
      final int _cursorIndexOfPayAid = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_aid");
      final int _cursorIndexOfPayNs = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_ns");
      final int _cursorIndexOfPayParcelas = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_parcelas");
      final int _cursorIndexOfPayTipoOperacao = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_tipo_operacao");
      final int _cursorIndexOfPixPsp = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_psp");
      final int _cursorIndexOfPixChave = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_chave");
      final int _cursorIndexOfPixPagador = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_pagador");
      final int _cursorIndexOfPixPagadorDocumento = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_pagador_documento");
      final int _cursorIndexOfPixEndtoendid = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_endtoendid");
      final int _cursorIndexOfPixTxid = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_txid");
      final int _cursorIndexOfSequenciaapp = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenciaapp");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final PagamentoPedido _result;
      // moveToFirst returns false on an empty result, which sends control to the null branch. At
      // most one row is read even if several came back.
      if (_cursor.moveToFirst()) {
        final int _tmpCodpagamento;
        // Non-null columns are read straight into primitives. Only columns mapped to String or
        // Integer go through the isNull check first.
        _tmpCodpagamento = _cursor.getInt(_cursorIndexOfCodpagamento);
        final int _tmpCodformapagamento;
        _tmpCodformapagamento = _cursor.getInt(_cursorIndexOfCodformapagamento);
        final int _tmpCodpedido;
        _tmpCodpedido = _cursor.getInt(_cursorIndexOfCodpedido);
        final String _tmpDescricao;
        if (_cursor.isNull(_cursorIndexOfDescricao)) {
          _tmpDescricao = null;
        } else {
          _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        }
        final double _tmpValorpago;
        _tmpValorpago = _cursor.getDouble(_cursorIndexOfValorpago);
        final String _tmpDatahora;
        if (_cursor.isNull(_cursorIndexOfDatahora)) {
          _tmpDatahora = null;
        } else {
          _tmpDatahora = _cursor.getString(_cursorIndexOfDatahora);
        }
        final double _tmpTroco;
        _tmpTroco = _cursor.getDouble(_cursorIndexOfTroco);
        // isNull is checked before getInt so that a stored NULL becomes a null Integer rather than
        // a number.
        final Integer _tmpCodmovimento;
        if (_cursor.isNull(_cursorIndexOfCodmovimento)) {
          _tmpCodmovimento = null;
        } else {
          _tmpCodmovimento = _cursor.getInt(_cursorIndexOfCodmovimento);
        }
        final String _tmpTipotratamento;
        if (_cursor.isNull(_cursorIndexOfTipotratamento)) {
          _tmpTipotratamento = null;
        } else {
          _tmpTipotratamento = _cursor.getString(_cursorIndexOfTipotratamento);
        }
        // Any nonzero stored value reads as true. For example, 1 gives true and 0 gives false,
        // matching how the binders write this column.
        final boolean _tmpCancelado;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCancelado);
        _tmpCancelado = _tmp != 0;
        final String _tmpPay_cnpj;
        if (_cursor.isNull(_cursorIndexOfPayCnpj)) {
          _tmpPay_cnpj = null;
        } else {
          _tmpPay_cnpj = _cursor.getString(_cursorIndexOfPayCnpj);
        }
        final String _tmpPay_bandeira;
        if (_cursor.isNull(_cursorIndexOfPayBandeira)) {
          _tmpPay_bandeira = null;
        } else {
          _tmpPay_bandeira = _cursor.getString(_cursorIndexOfPayBandeira);
        }
        final String _tmpPay_cartao;
        if (_cursor.isNull(_cursorIndexOfPayCartao)) {
          _tmpPay_cartao = null;
        } else {
          _tmpPay_cartao = _cursor.getString(_cursorIndexOfPayCartao);
        }
        final String _tmpPay_operacao;
        if (_cursor.isNull(_cursorIndexOfPayOperacao)) {
          _tmpPay_operacao = null;
        } else {
          _tmpPay_operacao = _cursor.getString(_cursorIndexOfPayOperacao);
        }
        final String _tmpPay_valor;
        if (_cursor.isNull(_cursorIndexOfPayValor)) {
          _tmpPay_valor = null;
        } else {
          _tmpPay_valor = _cursor.getString(_cursorIndexOfPayValor);
        }
        final String _tmpPay_tipo;
        if (_cursor.isNull(_cursorIndexOfPayTipo)) {
          _tmpPay_tipo = null;
        } else {
          _tmpPay_tipo = _cursor.getString(_cursorIndexOfPayTipo);
        }
        final String _tmpPay_data;
        if (_cursor.isNull(_cursorIndexOfPayData)) {
          _tmpPay_data = null;
        } else {
          _tmpPay_data = _cursor.getString(_cursorIndexOfPayData);
        }
        final String _tmpPay_hora;
        if (_cursor.isNull(_cursorIndexOfPayHora)) {
          _tmpPay_hora = null;
        } else {
          _tmpPay_hora = _cursor.getString(_cursorIndexOfPayHora);
        }
        final String _tmpPay_nsu;
        if (_cursor.isNull(_cursorIndexOfPayNsu)) {
          _tmpPay_nsu = null;
        } else {
          _tmpPay_nsu = _cursor.getString(_cursorIndexOfPayNsu);
        }
        final String _tmpPay_aid;
        if (_cursor.isNull(_cursorIndexOfPayAid)) {
          _tmpPay_aid = null;
        } else {
          _tmpPay_aid = _cursor.getString(_cursorIndexOfPayAid);
        }
        final String _tmpPay_ns;
        if (_cursor.isNull(_cursorIndexOfPayNs)) {
          _tmpPay_ns = null;
        } else {
          _tmpPay_ns = _cursor.getString(_cursorIndexOfPayNs);
        }
        final String _tmpPay_parcelas;
        if (_cursor.isNull(_cursorIndexOfPayParcelas)) {
          _tmpPay_parcelas = null;
        } else {
          _tmpPay_parcelas = _cursor.getString(_cursorIndexOfPayParcelas);
        }
        final String _tmpPay_tipo_operacao;
        if (_cursor.isNull(_cursorIndexOfPayTipoOperacao)) {
          _tmpPay_tipo_operacao = null;
        } else {
          _tmpPay_tipo_operacao = _cursor.getString(_cursorIndexOfPayTipoOperacao);
        }
        final String _tmpPix_psp;
        if (_cursor.isNull(_cursorIndexOfPixPsp)) {
          _tmpPix_psp = null;
        } else {
          _tmpPix_psp = _cursor.getString(_cursorIndexOfPixPsp);
        }
        final String _tmpPix_chave;
        if (_cursor.isNull(_cursorIndexOfPixChave)) {
          _tmpPix_chave = null;
        } else {
          _tmpPix_chave = _cursor.getString(_cursorIndexOfPixChave);
        }
        final String _tmpPix_pagador;
        if (_cursor.isNull(_cursorIndexOfPixPagador)) {
          _tmpPix_pagador = null;
        } else {
          _tmpPix_pagador = _cursor.getString(_cursorIndexOfPixPagador);
        }
        final String _tmpPix_pagador_documento;
        if (_cursor.isNull(_cursorIndexOfPixPagadorDocumento)) {
          _tmpPix_pagador_documento = null;
        } else {
          _tmpPix_pagador_documento = _cursor.getString(_cursorIndexOfPixPagadorDocumento);
        }
        final String _tmpPix_endtoendid;
        if (_cursor.isNull(_cursorIndexOfPixEndtoendid)) {
          _tmpPix_endtoendid = null;
        } else {
          _tmpPix_endtoendid = _cursor.getString(_cursorIndexOfPixEndtoendid);
        }
        final String _tmpPix_txid;
        if (_cursor.isNull(_cursorIndexOfPixTxid)) {
          _tmpPix_txid = null;
        } else {
          _tmpPix_txid = _cursor.getString(_cursorIndexOfPixTxid);
        }
        final int _tmpSequenciaapp;
        _tmpSequenciaapp = _cursor.getInt(_cursorIndexOfSequenciaapp);
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        // The constructor arguments follow the same 31-column order as the insert and update
        // binders. Reordering the PagamentoPedido constructor parameters requires changing all
        // three call sites in this file.
        _result = new PagamentoPedido(_tmpCodpagamento,_tmpCodformapagamento,_tmpCodpedido,_tmpDescricao,_tmpValorpago,_tmpDatahora,_tmpTroco,_tmpCodmovimento,_tmpTipotratamento,_tmpCancelado,_tmpPay_cnpj,_tmpPay_bandeira,_tmpPay_cartao,_tmpPay_operacao,_tmpPay_valor,_tmpPay_tipo,_tmpPay_data,_tmpPay_hora,_tmpPay_nsu,_tmpPay_aid,_tmpPay_ns,_tmpPay_parcelas,_tmpPay_tipo_operacao,_tmpPix_psp,_tmpPix_chave,_tmpPix_pagador,_tmpPix_pagador_documento,_tmpPix_endtoendid,_tmpPix_txid,_tmpSequenciaapp,_tmpImei);
      } else {
        // No matching row: the method returns null instead of throwing, so callers must check for
        // it.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query in finally frees both even when a column
      // lookup throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the payments of one pedido that are not cancelled. It returns an empty list, never null,
  // when none match.
  @Override
  public List<PagamentoPedido> getAll(final int codpedido) {
    // The cancelado = 0 filter depends on the 1/0 encoding used by the binders and by cancelar.
    // Rows cancelled through either cancelar method or atualiza are left out.
    final String _sql = "select * from pagamentopedido where codpedido =? and cancelado = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, codpedido);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCodpagamento = CursorUtil.getColumnIndexOrThrow(_cursor, "codpagamento");
      final int _cursorIndexOfCodformapagamento = CursorUtil.getColumnIndexOrThrow(_cursor, "codformapagamento");
      final int _cursorIndexOfCodpedido = CursorUtil.getColumnIndexOrThrow(_cursor, "codpedido");
      final int _cursorIndexOfDescricao = CursorUtil.getColumnIndexOrThrow(_cursor, "descricao");
      final int _cursorIndexOfValorpago = CursorUtil.getColumnIndexOrThrow(_cursor, "valorpago");
      final int _cursorIndexOfDatahora = CursorUtil.getColumnIndexOrThrow(_cursor, "datahora");
      final int _cursorIndexOfTroco = CursorUtil.getColumnIndexOrThrow(_cursor, "troco");
      final int _cursorIndexOfCodmovimento = CursorUtil.getColumnIndexOrThrow(_cursor, "codmovimento");
      final int _cursorIndexOfTipotratamento = CursorUtil.getColumnIndexOrThrow(_cursor, "tipotratamento");
      final int _cursorIndexOfCancelado = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelado");
      final int _cursorIndexOfPayCnpj = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_cnpj");
      final int _cursorIndexOfPayBandeira = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_bandeira");
      final int _cursorIndexOfPayCartao = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_cartao");
      final int _cursorIndexOfPayOperacao = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_operacao");
      final int _cursorIndexOfPayValor = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_valor");
      final int _cursorIndexOfPayTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_tipo");
      final int _cursorIndexOfPayData = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_data");
      final int _cursorIndexOfPayHora = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_hora");
      final int _cursorIndexOfPayNsu = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_nsu");
      final int _cursorIndexOfPayAid = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_aid");
      final int _cursorIndexOfPayNs = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_ns");
      final int _cursorIndexOfPayParcelas = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_parcelas");
      final int _cursorIndexOfPayTipoOperacao = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_tipo_operacao");
      final int _cursorIndexOfPixPsp = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_psp");
      final int _cursorIndexOfPixChave = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_chave");
      final int _cursorIndexOfPixPagador = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_pagador");
      final int _cursorIndexOfPixPagadorDocumento = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_pagador_documento");
      final int _cursorIndexOfPixEndtoendid = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_endtoendid");
      final int _cursorIndexOfPixTxid = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_txid");
      final int _cursorIndexOfSequenciaapp = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenciaapp");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      // The list is pre-sized to the cursor's row count, so it grows no further while rows are
      // added.
      final List<PagamentoPedido> _result = new ArrayList<PagamentoPedido>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop covers every row and runs zero times
      // on an empty result. Row order is whatever SQLite returns, since the query has no ORDER BY.
      while (_cursor.moveToNext()) {
        final PagamentoPedido _item;
        final int _tmpCodpagamento;
        _tmpCodpagamento = _cursor.getInt(_cursorIndexOfCodpagamento);
        final int _tmpCodformapagamento;
        _tmpCodformapagamento = _cursor.getInt(_cursorIndexOfCodformapagamento);
        final int _tmpCodpedido;
        _tmpCodpedido = _cursor.getInt(_cursorIndexOfCodpedido);
        final String _tmpDescricao;
        if (_cursor.isNull(_cursorIndexOfDescricao)) {
          _tmpDescricao = null;
        } else {
          _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        }
        final double _tmpValorpago;
        _tmpValorpago = _cursor.getDouble(_cursorIndexOfValorpago);
        final String _tmpDatahora;
        if (_cursor.isNull(_cursorIndexOfDatahora)) {
          _tmpDatahora = null;
        } else {
          _tmpDatahora = _cursor.getString(_cursorIndexOfDatahora);
        }
        final double _tmpTroco;
        _tmpTroco = _cursor.getDouble(_cursorIndexOfTroco);
        final Integer _tmpCodmovimento;
        if (_cursor.isNull(_cursorIndexOfCodmovimento)) {
          _tmpCodmovimento = null;
        } else {
          _tmpCodmovimento = _cursor.getInt(_cursorIndexOfCodmovimento);
        }
        final String _tmpTipotratamento;
        if (_cursor.isNull(_cursorIndexOfTipotratamento)) {
          _tmpTipotratamento = null;
        } else {
          _tmpTipotratamento = _cursor.getString(_cursorIndexOfTipotratamento);
        }
        final boolean _tmpCancelado;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCancelado);
        _tmpCancelado = _tmp != 0;
        final String _tmpPay_cnpj;
        if (_cursor.isNull(_cursorIndexOfPayCnpj)) {
          _tmpPay_cnpj = null;
        } else {
          _tmpPay_cnpj = _cursor.getString(_cursorIndexOfPayCnpj);
        }
        final String _tmpPay_bandeira;
        if (_cursor.isNull(_cursorIndexOfPayBandeira)) {
          _tmpPay_bandeira = null;
        } else {
          _tmpPay_bandeira = _cursor.getString(_cursorIndexOfPayBandeira);
        }
        final String _tmpPay_cartao;
        if (_cursor.isNull(_cursorIndexOfPayCartao)) {
          _tmpPay_cartao = null;
        } else {
          _tmpPay_cartao = _cursor.getString(_cursorIndexOfPayCartao);
        }
        final String _tmpPay_operacao;
        if (_cursor.isNull(_cursorIndexOfPayOperacao)) {
          _tmpPay_operacao = null;
        } else {
          _tmpPay_operacao = _cursor.getString(_cursorIndexOfPayOperacao);
        }
        final String _tmpPay_valor;
        if (_cursor.isNull(_cursorIndexOfPayValor)) {
          _tmpPay_valor = null;
        } else {
          _tmpPay_valor = _cursor.getString(_cursorIndexOfPayValor);
        }
        final String _tmpPay_tipo;
        if (_cursor.isNull(_cursorIndexOfPayTipo)) {
          _tmpPay_tipo = null;
        } else {
          _tmpPay_tipo = _cursor.getString(_cursorIndexOfPayTipo);
        }
        final String _tmpPay_data;
        if (_cursor.isNull(_cursorIndexOfPayData)) {
          _tmpPay_data = null;
        } else {
          _tmpPay_data = _cursor.getString(_cursorIndexOfPayData);
        }
        final String _tmpPay_hora;
        if (_cursor.isNull(_cursorIndexOfPayHora)) {
          _tmpPay_hora = null;
        } else {
          _tmpPay_hora = _cursor.getString(_cursorIndexOfPayHora);
        }
        final String _tmpPay_nsu;
        if (_cursor.isNull(_cursorIndexOfPayNsu)) {
          _tmpPay_nsu = null;
        } else {
          _tmpPay_nsu = _cursor.getString(_cursorIndexOfPayNsu);
        }
        final String _tmpPay_aid;
        if (_cursor.isNull(_cursorIndexOfPayAid)) {
          _tmpPay_aid = null;
        } else {
          _tmpPay_aid = _cursor.getString(_cursorIndexOfPayAid);
        }
        final String _tmpPay_ns;
        if (_cursor.isNull(_cursorIndexOfPayNs)) {
          _tmpPay_ns = null;
        } else {
          _tmpPay_ns = _cursor.getString(_cursorIndexOfPayNs);
        }
        final String _tmpPay_parcelas;
        if (_cursor.isNull(_cursorIndexOfPayParcelas)) {
          _tmpPay_parcelas = null;
        } else {
          _tmpPay_parcelas = _cursor.getString(_cursorIndexOfPayParcelas);
        }
        final String _tmpPay_tipo_operacao;
        if (_cursor.isNull(_cursorIndexOfPayTipoOperacao)) {
          _tmpPay_tipo_operacao = null;
        } else {
          _tmpPay_tipo_operacao = _cursor.getString(_cursorIndexOfPayTipoOperacao);
        }
        final String _tmpPix_psp;
        if (_cursor.isNull(_cursorIndexOfPixPsp)) {
          _tmpPix_psp = null;
        } else {
          _tmpPix_psp = _cursor.getString(_cursorIndexOfPixPsp);
        }
        final String _tmpPix_chave;
        if (_cursor.isNull(_cursorIndexOfPixChave)) {
          _tmpPix_chave = null;
        } else {
          _tmpPix_chave = _cursor.getString(_cursorIndexOfPixChave);
        }
        final String _tmpPix_pagador;
        if (_cursor.isNull(_cursorIndexOfPixPagador)) {
          _tmpPix_pagador = null;
        } else {
          _tmpPix_pagador = _cursor.getString(_cursorIndexOfPixPagador);
        }
        final String _tmpPix_pagador_documento;
        if (_cursor.isNull(_cursorIndexOfPixPagadorDocumento)) {
          _tmpPix_pagador_documento = null;
        } else {
          _tmpPix_pagador_documento = _cursor.getString(_cursorIndexOfPixPagadorDocumento);
        }
        final String _tmpPix_endtoendid;
        if (_cursor.isNull(_cursorIndexOfPixEndtoendid)) {
          _tmpPix_endtoendid = null;
        } else {
          _tmpPix_endtoendid = _cursor.getString(_cursorIndexOfPixEndtoendid);
        }
        final String _tmpPix_txid;
        if (_cursor.isNull(_cursorIndexOfPixTxid)) {
          _tmpPix_txid = null;
        } else {
          _tmpPix_txid = _cursor.getString(_cursorIndexOfPixTxid);
        }
        final int _tmpSequenciaapp;
        _tmpSequenciaapp = _cursor.getInt(_cursorIndexOfSequenciaapp);
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        // Each row becomes a new PagamentoPedido built with the same argument order as in get.
        _item = new PagamentoPedido(_tmpCodpagamento,_tmpCodformapagamento,_tmpCodpedido,_tmpDescricao,_tmpValorpago,_tmpDatahora,_tmpTroco,_tmpCodmovimento,_tmpTipotratamento,_tmpCancelado,_tmpPay_cnpj,_tmpPay_bandeira,_tmpPay_cartao,_tmpPay_operacao,_tmpPay_valor,_tmpPay_tipo,_tmpPay_data,_tmpPay_hora,_tmpPay_nsu,_tmpPay_aid,_tmpPay_ns,_tmpPay_parcelas,_tmpPay_tipo_operacao,_tmpPix_psp,_tmpPix_chave,_tmpPix_pagador,_tmpPix_pagador_documento,_tmpPix_endtoendid,_tmpPix_txid,_tmpSequenciaapp,_tmpImei);
        _result.add(_item);
      }
      // With three matching rows, the list holds three items in cursor order; with none, it is the
      // empty, pre-sized list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds a payment by its pay_nsu value, including cancelled rows. It returns null if nothing
  // matches.
  @Override
  public PagamentoPedido getNsu(final String nsu) {
    // pay_nsu is not the key, so several rows may match. There is no ORDER BY, so which of them
    // comes first is left to SQLite.
    final String _sql = "select * from pagamentopedido where pay_nsu=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null nsu binds SQL NULL. pay_nsu = NULL never matches, so in that case the method returns
    // null.
    if (nsu == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nsu);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCodpagamento = CursorUtil.getColumnIndexOrThrow(_cursor, "codpagamento");
      final int _cursorIndexOfCodformapagamento = CursorUtil.getColumnIndexOrThrow(_cursor, "codformapagamento");
      final int _cursorIndexOfCodpedido = CursorUtil.getColumnIndexOrThrow(_cursor, "codpedido");
      final int _cursorIndexOfDescricao = CursorUtil.getColumnIndexOrThrow(_cursor, "descricao");
      final int _cursorIndexOfValorpago = CursorUtil.getColumnIndexOrThrow(_cursor, "valorpago");
      final int _cursorIndexOfDatahora = CursorUtil.getColumnIndexOrThrow(_cursor, "datahora");
      final int _cursorIndexOfTroco = CursorUtil.getColumnIndexOrThrow(_cursor, "troco");
      final int _cursorIndexOfCodmovimento = CursorUtil.getColumnIndexOrThrow(_cursor, "codmovimento");
      final int _cursorIndexOfTipotratamento = CursorUtil.getColumnIndexOrThrow(_cursor, "tipotratamento");
      final int _cursorIndexOfCancelado = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelado");
      final int _cursorIndexOfPayCnpj = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_cnpj");
      final int _cursorIndexOfPayBandeira = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_bandeira");
      final int _cursorIndexOfPayCartao = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_cartao");
      final int _cursorIndexOfPayOperacao = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_operacao");
      final int _cursorIndexOfPayValor = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_valor");
      final int _cursorIndexOfPayTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_tipo");
      final int _cursorIndexOfPayData = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_data");
      final int _cursorIndexOfPayHora = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_hora");
      final int _cursorIndexOfPayNsu = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_nsu");
      final int _cursorIndexOfPayAid = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_aid");
      final int _cursorIndexOfPayNs = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_ns");
      final int _cursorIndexOfPayParcelas = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_parcelas");
      final int _cursorIndexOfPayTipoOperacao = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_tipo_operacao");
      final int _cursorIndexOfPixPsp = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_psp");
      final int _cursorIndexOfPixChave = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_chave");
      final int _cursorIndexOfPixPagador = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_pagador");
      final int _cursorIndexOfPixPagadorDocumento = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_pagador_documento");
      final int _cursorIndexOfPixEndtoendid = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_endtoendid");
      final int _cursorIndexOfPixTxid = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_txid");
      final int _cursorIndexOfSequenciaapp = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenciaapp");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final PagamentoPedido _result;
      // Only the first row the cursor yields is mapped. Any further rows with the same pay_nsu are
      // ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpCodpagamento;
        _tmpCodpagamento = _cursor.getInt(_cursorIndexOfCodpagamento);
        final int _tmpCodformapagamento;
        _tmpCodformapagamento = _cursor.getInt(_cursorIndexOfCodformapagamento);
        final int _tmpCodpedido;
        _tmpCodpedido = _cursor.getInt(_cursorIndexOfCodpedido);
        final String _tmpDescricao;
        if (_cursor.isNull(_cursorIndexOfDescricao)) {
          _tmpDescricao = null;
        } else {
          _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        }
        final double _tmpValorpago;
        _tmpValorpago = _cursor.getDouble(_cursorIndexOfValorpago);
        final String _tmpDatahora;
        if (_cursor.isNull(_cursorIndexOfDatahora)) {
          _tmpDatahora = null;
        } else {
          _tmpDatahora = _cursor.getString(_cursorIndexOfDatahora);
        }
        final double _tmpTroco;
        _tmpTroco = _cursor.getDouble(_cursorIndexOfTroco);
        final Integer _tmpCodmovimento;
        if (_cursor.isNull(_cursorIndexOfCodmovimento)) {
          _tmpCodmovimento = null;
        } else {
          _tmpCodmovimento = _cursor.getInt(_cursorIndexOfCodmovimento);
        }
        final String _tmpTipotratamento;
        if (_cursor.isNull(_cursorIndexOfTipotratamento)) {
          _tmpTipotratamento = null;
        } else {
          _tmpTipotratamento = _cursor.getString(_cursorIndexOfTipotratamento);
        }
        final boolean _tmpCancelado;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCancelado);
        _tmpCancelado = _tmp != 0;
        final String _tmpPay_cnpj;
        if (_cursor.isNull(_cursorIndexOfPayCnpj)) {
          _tmpPay_cnpj = null;
        } else {
          _tmpPay_cnpj = _cursor.getString(_cursorIndexOfPayCnpj);
        }
        final String _tmpPay_bandeira;
        if (_cursor.isNull(_cursorIndexOfPayBandeira)) {
          _tmpPay_bandeira = null;
        } else {
          _tmpPay_bandeira = _cursor.getString(_cursorIndexOfPayBandeira);
        }
        final String _tmpPay_cartao;
        if (_cursor.isNull(_cursorIndexOfPayCartao)) {
          _tmpPay_cartao = null;
        } else {
          _tmpPay_cartao = _cursor.getString(_cursorIndexOfPayCartao);
        }
        final String _tmpPay_operacao;
        if (_cursor.isNull(_cursorIndexOfPayOperacao)) {
          _tmpPay_operacao = null;
        } else {
          _tmpPay_operacao = _cursor.getString(_cursorIndexOfPayOperacao);
        }
        final String _tmpPay_valor;
        if (_cursor.isNull(_cursorIndexOfPayValor)) {
          _tmpPay_valor = null;
        } else {
          _tmpPay_valor = _cursor.getString(_cursorIndexOfPayValor);
        }
        final String _tmpPay_tipo;
        if (_cursor.isNull(_cursorIndexOfPayTipo)) {
          _tmpPay_tipo = null;
        } else {
          _tmpPay_tipo = _cursor.getString(_cursorIndexOfPayTipo);
        }
        final String _tmpPay_data;
        if (_cursor.isNull(_cursorIndexOfPayData)) {
          _tmpPay_data = null;
        } else {
          _tmpPay_data = _cursor.getString(_cursorIndexOfPayData);
        }
        final String _tmpPay_hora;
        if (_cursor.isNull(_cursorIndexOfPayHora)) {
          _tmpPay_hora = null;
        } else {
          _tmpPay_hora = _cursor.getString(_cursorIndexOfPayHora);
        }
        final String _tmpPay_nsu;
        if (_cursor.isNull(_cursorIndexOfPayNsu)) {
          _tmpPay_nsu = null;
        } else {
          _tmpPay_nsu = _cursor.getString(_cursorIndexOfPayNsu);
        }
        final String _tmpPay_aid;
        if (_cursor.isNull(_cursorIndexOfPayAid)) {
          _tmpPay_aid = null;
        } else {
          _tmpPay_aid = _cursor.getString(_cursorIndexOfPayAid);
        }
        final String _tmpPay_ns;
        if (_cursor.isNull(_cursorIndexOfPayNs)) {
          _tmpPay_ns = null;
        } else {
          _tmpPay_ns = _cursor.getString(_cursorIndexOfPayNs);
        }
        final String _tmpPay_parcelas;
        if (_cursor.isNull(_cursorIndexOfPayParcelas)) {
          _tmpPay_parcelas = null;
        } else {
          _tmpPay_parcelas = _cursor.getString(_cursorIndexOfPayParcelas);
        }
        final String _tmpPay_tipo_operacao;
        if (_cursor.isNull(_cursorIndexOfPayTipoOperacao)) {
          _tmpPay_tipo_operacao = null;
        } else {
          _tmpPay_tipo_operacao = _cursor.getString(_cursorIndexOfPayTipoOperacao);
        }
        final String _tmpPix_psp;
        if (_cursor.isNull(_cursorIndexOfPixPsp)) {
          _tmpPix_psp = null;
        } else {
          _tmpPix_psp = _cursor.getString(_cursorIndexOfPixPsp);
        }
        final String _tmpPix_chave;
        if (_cursor.isNull(_cursorIndexOfPixChave)) {
          _tmpPix_chave = null;
        } else {
          _tmpPix_chave = _cursor.getString(_cursorIndexOfPixChave);
        }
        final String _tmpPix_pagador;
        if (_cursor.isNull(_cursorIndexOfPixPagador)) {
          _tmpPix_pagador = null;
        } else {
          _tmpPix_pagador = _cursor.getString(_cursorIndexOfPixPagador);
        }
        final String _tmpPix_pagador_documento;
        if (_cursor.isNull(_cursorIndexOfPixPagadorDocumento)) {
          _tmpPix_pagador_documento = null;
        } else {
          _tmpPix_pagador_documento = _cursor.getString(_cursorIndexOfPixPagadorDocumento);
        }
        final String _tmpPix_endtoendid;
        if (_cursor.isNull(_cursorIndexOfPixEndtoendid)) {
          _tmpPix_endtoendid = null;
        } else {
          _tmpPix_endtoendid = _cursor.getString(_cursorIndexOfPixEndtoendid);
        }
        final String _tmpPix_txid;
        if (_cursor.isNull(_cursorIndexOfPixTxid)) {
          _tmpPix_txid = null;
        } else {
          _tmpPix_txid = _cursor.getString(_cursorIndexOfPixTxid);
        }
        final int _tmpSequenciaapp;
        _tmpSequenciaapp = _cursor.getInt(_cursorIndexOfSequenciaapp);
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        _result = new PagamentoPedido(_tmpCodpagamento,_tmpCodformapagamento,_tmpCodpedido,_tmpDescricao,_tmpValorpago,_tmpDatahora,_tmpTroco,_tmpCodmovimento,_tmpTipotratamento,_tmpCancelado,_tmpPay_cnpj,_tmpPay_bandeira,_tmpPay_cartao,_tmpPay_operacao,_tmpPay_valor,_tmpPay_tipo,_tmpPay_data,_tmpPay_hora,_tmpPay_nsu,_tmpPay_aid,_tmpPay_ns,_tmpPay_parcelas,_tmpPay_tipo_operacao,_tmpPix_psp,_tmpPix_chave,_tmpPix_pagador,_tmpPix_pagador_documento,_tmpPix_endtoendid,_tmpPix_txid,_tmpSequenciaapp,_tmpImei);
      } else {
        // No row carries this pay_nsu: null is returned, the same result a null argument gives.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column here maps to a primitive, String, Integer or
  // boolean. No type converter is needed to read or write this entity.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
