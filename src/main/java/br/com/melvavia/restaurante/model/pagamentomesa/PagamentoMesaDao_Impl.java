/*
 * Implements PagamentoMesaDao over a RoomDatabase, keeping one row per payment in the
 * pagamentomesa table. Inserts and full-row updates go through two entity adapters that bind all
 * 34 columns in one fixed order. Cancellation sets the cancelado flag through two reusable
 * prepared statements, matched either by codapp or by pay_nsu. The two read methods map the first
 * matching row back into a PagamentoMesa, or return null when nothing matches. Every write opens
 * its own transaction and marks it successful only after the statement returns, so a thrown
 * exception leaves the table as it was.
 */
package br.com.melvavia.restaurante.model.pagamentomesa;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Every method blocks the calling thread until the database work finishes. The only state shared
 * between calls is the database handle, the two adapters and the two shared statements, all set
 * once in the constructor and never replaced.
 */
public final class PagamentoMesaDao_Impl implements PagamentoMesaDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against; each write
   * method also opens and ends its transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for a whole PagamentoMesa; add uses it and gets back the new row
   * id.
   */
  private final EntityInsertionAdapter<PagamentoMesa> __insertionAdapterOfPagamentoMesa;

  /**
   * Builds and binds the full-row UPDATE keyed by codapp; atualizaPagamento is its only user.
   */
  private final EntityDeletionOrUpdateAdapter<PagamentoMesa> __updateAdapterOfPagamentoMesa;

  /**
   * Reusable compiled statement for cancelar, acquired and released around each call so the same
   * compiled SQL is reused while it is free.
   */
  private final SharedSQLiteStatement __preparedStmtOfCancelar;

  /**
   * Reusable compiled statement for cancelarNsu, handled the same way as the one for cancelar but
   * matching on pay_nsu.
   */
  private final SharedSQLiteStatement __preparedStmtOfCancelarNsu;

  /**
   * Only creates the adapter and statement objects; the SQL text from each createQuery is compiled
   * when the object first needs a statement, so an SQL error shows up on first use, not here.
   */
  public PagamentoMesaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPagamentoMesa = new EntityInsertionAdapter<PagamentoMesa>(__db) {
      @Override
      public String createQuery() {
        // Lists the columns in the same order as the bind positions below, so column k gets
        // parameter k. nullif(?, 0) sends a codapp of 0 to the table as NULL and any other value
        // unchanged: codapp 0 inserts NULL, codapp 7 inserts 7. OR ABORT makes a constraint
        // conflict throw and undo this statement, and add then leaves its transaction unmarked.
        return "INSERT OR ABORT INTO `pagamentomesa` (`codapp`,`codpagamentoparcial`,`codformapagamento`,`codpedido`,`descricao`,`valorpago`,`datahora`,`troco`,`codmovimentoapp`,`tipotratamento`,`imei`,`cancelado`,`pay_cnpj`,`pay_bandeira`,`pay_cartao`,`pay_operacao`,`pay_valor`,`pay_tipo`,`pay_data`,`pay_hora`,`pay_nsu`,`pay_aid`,`pay_ns`,`pay_parcelas`,`pay_tipo_operacao`,`nomepagador`,`descformapgto`,`closmaqpay_tipo`,`pix_psp`,`pix_chave`,`pix_pagador`,`pix_pagador_documento`,`pix_endtoendid`,`pix_txid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PagamentoMesa value) {
        // The four code columns are primitive ints, so they are always bound as numbers and never
        // as NULL.
        stmt.bindLong(1, value.getCodapp());
        stmt.bindLong(2, value.getCodpagamentoparcial());
        stmt.bindLong(3, value.getCodformapagamento());
        stmt.bindLong(4, value.getCodpedido());
        // Each nullable text field follows this pattern: a null value is bound as SQL NULL, any
        // other value as text, so an absent value is stored as NULL and not as a string.
        if (value.getDescricao() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescricao());
        }
        // valorpago and troco are primitive doubles and are always bound, so a payment with no
        // change stores 0.0 and not NULL.
        stmt.bindDouble(6, value.getValorpago());
        if (value.getDatahora() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDatahora());
        }
        stmt.bindDouble(8, value.getTroco());
        // codmovimentoapp is the one nullable number. It is bound as NULL when absent and as a
        // long otherwise, which keeps "no movement" apart from a movement with code 0.
        if (value.getCodmovimentoapp() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCodmovimentoapp());
        }
        if (value.getTipotratamento() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTipotratamento());
        }
        if (value.getImei() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImei());
        }
        // The boolean is stored as 1 for true and 0 for false; the read methods turn it back with
        // a non-zero test.
        final int _tmp = value.getCancelado() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getPay_cnpj() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPay_cnpj());
        }
        if (value.getPay_bandeira() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPay_bandeira());
        }
        if (value.getPay_cartao() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPay_cartao());
        }
        if (value.getPay_operacao() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPay_operacao());
        }
        // pay_valor is a String field and is bound as text, unlike valorpago, so the table keeps
        // whatever text the payment result carried without converting it to a number.
        if (value.getPay_valor() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPay_valor());
        }
        if (value.getPay_tipo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPay_tipo());
        }
        if (value.getPay_data() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPay_data());
        }
        if (value.getPay_hora() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPay_hora());
        }
        // pay_nsu is the column that cancelarNsu and getNsu match on; a null here stores NULL, and
        // those equality lookups never find a NULL value.
        if (value.getPay_nsu() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPay_nsu());
        }
        if (value.getPay_aid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPay_aid());
        }
        if (value.getPay_ns() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPay_ns());
        }
        if (value.getPay_parcelas() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPay_parcelas());
        }
        if (value.getPay_tipo_operacao() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPay_tipo_operacao());
        }
        if (value.getNomepagador() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getNomepagador());
        }
        if (value.getDescformapgto() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDescformapgto());
        }
        if (value.getClosmaqpay_tipo() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getClosmaqpay_tipo());
        }
        if (value.getPix_psp() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPix_psp());
        }
        if (value.getPix_chave() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPix_chave());
        }
        if (value.getPix_pagador() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPix_pagador());
        }
        if (value.getPix_pagador_documento() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPix_pagador_documento());
        }
        if (value.getPix_endtoendid() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPix_endtoendid());
        }
        // Position 34 is the last placeholder in the VALUES list; the bind count must equal the
        // number of question marks, or the insert fails when it runs.
        if (value.getPix_txid() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPix_txid());
        }
      }
    };
    this.__updateAdapterOfPagamentoMesa = new EntityDeletionOrUpdateAdapter<PagamentoMesa>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose codapp equals parameter 35, including codapp
        // itself. If no row has that codapp, nothing changes and no error is raised. OR ABORT
        // undoes this statement on a constraint conflict and throws.
        return "UPDATE OR ABORT `pagamentomesa` SET `codapp` = ?,`codpagamentoparcial` = ?,`codformapagamento` = ?,`codpedido` = ?,`descricao` = ?,`valorpago` = ?,`datahora` = ?,`troco` = ?,`codmovimentoapp` = ?,`tipotratamento` = ?,`imei` = ?,`cancelado` = ?,`pay_cnpj` = ?,`pay_bandeira` = ?,`pay_cartao` = ?,`pay_operacao` = ?,`pay_valor` = ?,`pay_tipo` = ?,`pay_data` = ?,`pay_hora` = ?,`pay_nsu` = ?,`pay_aid` = ?,`pay_ns` = ?,`pay_parcelas` = ?,`pay_tipo_operacao` = ?,`nomepagador` = ?,`descformapgto` = ?,`closmaqpay_tipo` = ?,`pix_psp` = ?,`pix_chave` = ?,`pix_pagador` = ?,`pix_pagador_documento` = ?,`pix_endtoendid` = ?,`pix_txid` = ? WHERE `codapp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PagamentoMesa value) {
        // Positions 1 to 34 repeat the insert's bind exactly, so a column change must be made in
        // both bind methods and both query texts.
        stmt.bindLong(1, value.getCodapp());
        stmt.bindLong(2, value.getCodpagamentoparcial());
        stmt.bindLong(3, value.getCodformapagamento());
        stmt.bindLong(4, value.getCodpedido());
        if (value.getDescricao() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescricao());
        }
        // Doubles are bound without a null check, as in the insert.
        stmt.bindDouble(6, value.getValorpago());
        if (value.getDatahora() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDatahora());
        }
        stmt.bindDouble(8, value.getTroco());
        if (value.getCodmovimentoapp() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCodmovimentoapp());
        }
        if (value.getTipotratamento() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTipotratamento());
        }
        if (value.getImei() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImei());
        }
        // Same 1/0 encoding of cancelado as the insert, so an update can also clear a cancellation
        // by passing false.
        final int _tmp = value.getCancelado() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getPay_cnpj() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPay_cnpj());
        }
        if (value.getPay_bandeira() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPay_bandeira());
        }
        if (value.getPay_cartao() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPay_cartao());
        }
        if (value.getPay_operacao() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPay_operacao());
        }
        if (value.getPay_valor() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPay_valor());
        }
        if (value.getPay_tipo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPay_tipo());
        }
        if (value.getPay_data() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPay_data());
        }
        if (value.getPay_hora() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPay_hora());
        }
        if (value.getPay_nsu() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPay_nsu());
        }
        if (value.getPay_aid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPay_aid());
        }
        if (value.getPay_ns() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPay_ns());
        }
        if (value.getPay_parcelas() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPay_parcelas());
        }
        if (value.getPay_tipo_operacao() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPay_tipo_operacao());
        }
        if (value.getNomepagador() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getNomepagador());
        }
        if (value.getDescformapgto() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDescformapgto());
        }
        if (value.getClosmaqpay_tipo() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getClosmaqpay_tipo());
        }
        if (value.getPix_psp() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPix_psp());
        }
        if (value.getPix_chave() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPix_chave());
        }
        if (value.getPix_pagador() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPix_pagador());
        }
        if (value.getPix_pagador_documento() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPix_pagador_documento());
        }
        if (value.getPix_endtoendid() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPix_endtoendid());
        }
        if (value.getPix_txid() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPix_txid());
        }
        // Parameter 35 feeds the WHERE clause. It is the same codapp as position 1, so the key is
        // set to the value it already has and the row is found by the id already in the object.
        stmt.bindLong(35, value.getCodapp());
      }
    };
    this.__preparedStmtOfCancelar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the flag on the row with this codapp. A row that is already cancelled stays at 1,
        // and a codapp with no row changes nothing, so repeating the call is harmless.
        final String _query = "update pagamentomesa set cancelado = 1 where codapp=?";
        return _query;
      }
    };
    this.__preparedStmtOfCancelarNsu = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Cancels every row whose pay_nsu equals the argument, not just the first. Several rows
        // with the same NSU are all flagged.
        final String _query = "update pagamentomesa set cancelado = 1 where pay_nsu=?";
        return _query;
      }
    };
  }

  @Override
  public long add(final PagamentoMesa pagamentoMesa) {
    // Checked before the transaction starts, so a call made from a disallowed coroutine
    // transaction context fails before anything is written.
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful, end: if insertAndReturnId throws, setTransactionSuccessful is
    // skipped, endTransaction rolls back, and the exception reaches the caller with no row added.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPagamentoMesa.insertAndReturnId(pagamentoMesa);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure alike, so the transaction is always closed and the
      // connection is not left inside an open transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void atualizaPagamento(final PagamentoMesa pagamentoMesa) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but that count is dropped here, so a caller
      // cannot tell an update of one row from a codapp that matched nothing.
      __updateAdapterOfPagamentoMesa.handle(pagamentoMesa);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cancelar(final int codapp) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder and bound before the transaction begins;
    // position 1 is the only parameter in the query.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCancelar.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, codapp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended first and the statement released after it, both in finally, so a
      // failed update still frees the shared statement for the next call.
      __db.endTransaction();
      __preparedStmtOfCancelar.release(_stmt);
    }
  }

  @Override
  public void cancelarNsu(final String nsu) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCancelarNsu.acquire();
    int _argIndex = 1;
    // A null NSU is bound as SQL NULL. The condition pay_nsu = NULL is never true in SQL, so the
    // call succeeds but changes no row, not even rows whose pay_nsu is NULL.
    if (nsu == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nsu);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement even when executeUpdateDelete throws, so
      // cancelarNsu never holds it past the call.
      __preparedStmtOfCancelarNsu.release(_stmt);
    }
  }

  @Override
  public PagamentoMesa get(final int codapp) {
    final String _sql = "select * from pagamentomesa where codapp = ?";
    // Takes a pooled query object with one argument slot; it is handed back in the finally block
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, codapp);
    // Checked after binding but before the cursor opens, so a call from a disallowed context fails
    // without running the query.
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal, so the read cannot be cancelled midway once it
    // starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading, so the order of columns that
      // select * returns does not matter. A missing column throws an exception, which is still
      // followed by the cursor close in finally.
      final int _cursorIndexOfCodapp = CursorUtil.getColumnIndexOrThrow(_cursor, "codapp");
      final int _cursorIndexOfCodpagamentoparcial = CursorUtil.getColumnIndexOrThrow(_cursor, "codpagamentoparcial");
      final int _cursorIndexOfCodformapagamento = CursorUtil.getColumnIndexOrThrow(_cursor, "codformapagamento");
      final int _cursorIndexOfCodpedido = CursorUtil.getColumnIndexOrThrow(_cursor, "codpedido");
      final int _cursorIndexOfDescricao = CursorUtil.getColumnIndexOrThrow(_cursor, "descricao");
      final int _cursorIndexOfValorpago = CursorUtil.getColumnIndexOrThrow(_cursor, "valorpago");
      final int _cursorIndexOfDatahora = CursorUtil.getColumnIndexOrThrow(_cursor, "datahora");
      final int _cursorIndexOfTroco = CursorUtil.getColumnIndexOrThrow(_cursor, "troco");
      final int _cursorIndexOfCodmovimentoapp = CursorUtil.getColumnIndexOrThrow(_cursor, "codmovimentoapp");
      final int _cursorIndexOfTipotratamento = CursorUtil.getColumnIndexOrThrow(_cursor, "tipotratamento");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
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
      final int _cursorIndexOfNomepagador = CursorUtil.getColumnIndexOrThrow(_cursor, "nomepagador");
      final int _cursorIndexOfDescformapgto = CursorUtil.getColumnIndexOrThrow(_cursor, "descformapgto");
      final int _cursorIndexOfClosmaqpayTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "closmaqpay_tipo");
      final int _cursorIndexOfPixPsp = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_psp");
      final int _cursorIndexOfPixChave = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_chave");
      final int _cursorIndexOfPixPagador = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_pagador");
      final int _cursorIndexOfPixPagadorDocumento = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_pagador_documento");
      final int _cursorIndexOfPixEndtoendid = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_endtoendid");
      final int _cursorIndexOfPixTxid = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_txid");
      final PagamentoMesa _result;
      // Only the first row is read. With no match, moveToFirst is false and the method returns
      // null instead of throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpCodapp;
        // The integer key and the three other code columns are read straight into ints without a
        // null check, matching the insert, which always binds them.
        _tmpCodapp = _cursor.getInt(_cursorIndexOfCodapp);
        final int codpagamentoparcial;
        codpagamentoparcial = _cursor.getInt(_cursorIndexOfCodpagamentoparcial);
        final int codformapagamento;
        codformapagamento = _cursor.getInt(_cursorIndexOfCodformapagamento);
        final int codpedido;
        codpedido = _cursor.getInt(_cursorIndexOfCodpedido);
        final String _tmpDescricao;
        // Text columns are checked with isNull first, so a stored NULL comes back as a Java null
        // and not as an empty string.
        if (_cursor.isNull(_cursorIndexOfDescricao)) {
          _tmpDescricao = null;
        } else {
          _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        }
        final double valorpago;
        // valorpago and troco are read as doubles without a null check, mirroring how the insert
        // always binds them.
        valorpago = _cursor.getDouble(_cursorIndexOfValorpago);
        final String _tmpDatahora;
        if (_cursor.isNull(_cursorIndexOfDatahora)) {
          _tmpDatahora = null;
        } else {
          _tmpDatahora = _cursor.getString(_cursorIndexOfDatahora);
        }
        final double troco;
        troco = _cursor.getDouble(_cursorIndexOfTroco);
        final Integer _tmpCodmovimentoapp;
        // The isNull check keeps a NULL codmovimentoapp as a null Integer instead of turning it
        // into 0, undoing the insert's bindNull.
        if (_cursor.isNull(_cursorIndexOfCodmovimentoapp)) {
          _tmpCodmovimentoapp = null;
        } else {
          _tmpCodmovimentoapp = _cursor.getInt(_cursorIndexOfCodmovimentoapp);
        }
        final String _tmpTipotratamento;
        if (_cursor.isNull(_cursorIndexOfTipotratamento)) {
          _tmpTipotratamento = null;
        } else {
          _tmpTipotratamento = _cursor.getString(_cursorIndexOfTipotratamento);
        }
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        final boolean _tmpCancelado;
        final int _tmp;
        // Any non-zero stored value counts as cancelled: 1 gives true, 0 gives false, and a value
        // such as 2 would also give true.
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
        // pay_valor comes back as text, just as it was bound, and is passed on without conversion.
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
        final String _tmpNomepagador;
        if (_cursor.isNull(_cursorIndexOfNomepagador)) {
          _tmpNomepagador = null;
        } else {
          _tmpNomepagador = _cursor.getString(_cursorIndexOfNomepagador);
        }
        final String _tmpDescformapgto;
        if (_cursor.isNull(_cursorIndexOfDescformapgto)) {
          _tmpDescformapgto = null;
        } else {
          _tmpDescformapgto = _cursor.getString(_cursorIndexOfDescformapgto);
        }
        final String _tmpClosmaqpay_tipo;
        if (_cursor.isNull(_cursorIndexOfClosmaqpayTipo)) {
          _tmpClosmaqpay_tipo = null;
        } else {
          _tmpClosmaqpay_tipo = _cursor.getString(_cursorIndexOfClosmaqpayTipo);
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
        // Arguments follow the PagamentoMesa constructor's order, which matches the column order
        // used in the INSERT. A swap between two String fields here would still compile and
        // silently mix their values.
        _result = new PagamentoMesa(_tmpCodapp,codpagamentoparcial,codformapagamento,codpedido,_tmpDescricao,valorpago,_tmpDatahora,troco,_tmpCodmovimentoapp,_tmpTipotratamento,_tmpImei,_tmpCancelado,_tmpPay_cnpj,_tmpPay_bandeira,_tmpPay_cartao,_tmpPay_operacao,_tmpPay_valor,_tmpPay_tipo,_tmpPay_data,_tmpPay_hora,_tmpPay_nsu,_tmpPay_aid,_tmpPay_ns,_tmpPay_parcelas,_tmpPay_tipo_operacao,_tmpNomepagador,_tmpDescformapgto,_tmpClosmaqpay_tipo,_tmpPix_psp,_tmpPix_chave,_tmpPix_pagador,_tmpPix_pagador_documento,_tmpPix_endtoendid,_tmpPix_txid);
      } else {
        _result = null;
      }
      // Returned only after all columns are read; the finally block then closes the cursor whether
      // a row was found or not.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both run even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PagamentoMesa getNsu(final String nsu) {
    final String _sql = "select * from pagamentomesa where pay_nsu=?";
    // Pooled query with one argument slot, released in finally after the cursor is closed, as in
    // get.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null NSU is bound as SQL NULL; pay_nsu = NULL never matches, so the method then returns
    // null even if rows with a NULL pay_nsu exist.
    if (nsu == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nsu);
    }
    // Same context check as the other methods, run before the cursor opens.
    __db.assertNotSuspendingTransaction();
    // Same uncancellable read as get; only the WHERE clause and its bound value differ.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The lookup by name mirrors get; both read methods must be changed together when a column
      // is added or renamed.
      final int _cursorIndexOfCodapp = CursorUtil.getColumnIndexOrThrow(_cursor, "codapp");
      final int _cursorIndexOfCodpagamentoparcial = CursorUtil.getColumnIndexOrThrow(_cursor, "codpagamentoparcial");
      final int _cursorIndexOfCodformapagamento = CursorUtil.getColumnIndexOrThrow(_cursor, "codformapagamento");
      final int _cursorIndexOfCodpedido = CursorUtil.getColumnIndexOrThrow(_cursor, "codpedido");
      final int _cursorIndexOfDescricao = CursorUtil.getColumnIndexOrThrow(_cursor, "descricao");
      final int _cursorIndexOfValorpago = CursorUtil.getColumnIndexOrThrow(_cursor, "valorpago");
      final int _cursorIndexOfDatahora = CursorUtil.getColumnIndexOrThrow(_cursor, "datahora");
      final int _cursorIndexOfTroco = CursorUtil.getColumnIndexOrThrow(_cursor, "troco");
      final int _cursorIndexOfCodmovimentoapp = CursorUtil.getColumnIndexOrThrow(_cursor, "codmovimentoapp");
      final int _cursorIndexOfTipotratamento = CursorUtil.getColumnIndexOrThrow(_cursor, "tipotratamento");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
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
      final int _cursorIndexOfNomepagador = CursorUtil.getColumnIndexOrThrow(_cursor, "nomepagador");
      final int _cursorIndexOfDescformapgto = CursorUtil.getColumnIndexOrThrow(_cursor, "descformapgto");
      final int _cursorIndexOfClosmaqpayTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "closmaqpay_tipo");
      final int _cursorIndexOfPixPsp = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_psp");
      final int _cursorIndexOfPixChave = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_chave");
      final int _cursorIndexOfPixPagador = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_pagador");
      final int _cursorIndexOfPixPagadorDocumento = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_pagador_documento");
      final int _cursorIndexOfPixEndtoendid = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_endtoendid");
      final int _cursorIndexOfPixTxid = CursorUtil.getColumnIndexOrThrow(_cursor, "pix_txid");
      final PagamentoMesa _result;
      // As in get, a missing row yields null and only the first matching row is mapped.
      if(_cursor.moveToFirst()) {
        final int codapp;
        // The key is read back so the caller can pass it to cancelar or atualizaPagamento, which
        // both match on codapp and not on NSU.
        codapp = _cursor.getInt(_cursorIndexOfCodapp);
        final int codpagamentoparcial;
        codpagamentoparcial = _cursor.getInt(_cursorIndexOfCodpagamentoparcial);
        final int codformapagamento;
        codformapagamento = _cursor.getInt(_cursorIndexOfCodformapagamento);
        final int codpedido;
        codpedido = _cursor.getInt(_cursorIndexOfCodpedido);
        final String _tmpDescricao;
        if (_cursor.isNull(_cursorIndexOfDescricao)) {
          _tmpDescricao = null;
        } else {
          _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        }
        final double valorpago;
        valorpago = _cursor.getDouble(_cursorIndexOfValorpago);
        final String _tmpDatahora;
        if (_cursor.isNull(_cursorIndexOfDatahora)) {
          _tmpDatahora = null;
        } else {
          _tmpDatahora = _cursor.getString(_cursorIndexOfDatahora);
        }
        final double troco;
        troco = _cursor.getDouble(_cursorIndexOfTroco);
        final Integer _tmpCodmovimentoapp;
        // Keeps a NULL codmovimentoapp as a null Integer, the same way get does.
        if (_cursor.isNull(_cursorIndexOfCodmovimentoapp)) {
          _tmpCodmovimentoapp = null;
        } else {
          _tmpCodmovimentoapp = _cursor.getInt(_cursorIndexOfCodmovimentoapp);
        }
        final String _tmpTipotratamento;
        if (_cursor.isNull(_cursorIndexOfTipotratamento)) {
          _tmpTipotratamento = null;
        } else {
          _tmpTipotratamento = _cursor.getString(_cursorIndexOfTipotratamento);
        }
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        final boolean _tmpCancelado;
        final int _tmp;
        // Non-zero means cancelled, so a payment already flagged by cancelarNsu comes back with
        // cancelado true.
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
        // The NSU column is mapped back even though it was the search key, so the object returned
        // is complete and can go straight into atualizaPagamento.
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
        final String _tmpNomepagador;
        if (_cursor.isNull(_cursorIndexOfNomepagador)) {
          _tmpNomepagador = null;
        } else {
          _tmpNomepagador = _cursor.getString(_cursorIndexOfNomepagador);
        }
        final String _tmpDescformapgto;
        if (_cursor.isNull(_cursorIndexOfDescformapgto)) {
          _tmpDescformapgto = null;
        } else {
          _tmpDescformapgto = _cursor.getString(_cursorIndexOfDescformapgto);
        }
        final String _tmpClosmaqpay_tipo;
        if (_cursor.isNull(_cursorIndexOfClosmaqpayTipo)) {
          _tmpClosmaqpay_tipo = null;
        } else {
          _tmpClosmaqpay_tipo = _cursor.getString(_cursorIndexOfClosmaqpayTipo);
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
        // Same argument order as in get; both constructor calls must follow the PagamentoMesa
        // constructor exactly.
        _result = new PagamentoMesa(codapp,codpagamentoparcial,codformapagamento,codpedido,_tmpDescricao,valorpago,_tmpDatahora,troco,_tmpCodmovimentoapp,_tmpTipotratamento,_tmpImei,_tmpCancelado,_tmpPay_cnpj,_tmpPay_bandeira,_tmpPay_cartao,_tmpPay_operacao,_tmpPay_valor,_tmpPay_tipo,_tmpPay_data,_tmpPay_hora,_tmpPay_nsu,_tmpPay_aid,_tmpPay_ns,_tmpPay_parcelas,_tmpPay_tipo_operacao,_tmpNomepagador,_tmpDescformapgto,_tmpClosmaqpay_tipo,_tmpPix_psp,_tmpPix_chave,_tmpPix_pagador,_tmpPix_pagador_documento,_tmpPix_endtoendid,_tmpPix_txid);
      } else {
        _result = null;
      }
      // A null result here means no row had this NSU, or the argument was null.
      return _result;
    } finally {
      // Closes the cursor and then returns the pooled query, on both the success and the exception
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every field maps onto a column with the built-in bind and get
   * calls above, with no custom type conversion.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
