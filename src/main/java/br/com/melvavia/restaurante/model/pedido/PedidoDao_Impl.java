/*
 * Stores and reads orders in the SQLite table pedido through Room, and maps each row to a Pedido
 * with fifteen columns in a fixed order. Each write runs in its own transaction, which rolls back
 * unless the statement completes. Two reads also attach the order's ProdutoPedido and
 * PagamentoPedido rows: a first cursor pass collects order keys into maps of empty lists, batched
 * IN queries fill those lists, and a second pass builds the results. The enviado flag links the
 * methods: cancela and marcaNaoEnviado set it to 0, atualizacodigoccontrole sets it to 1, and
 * getNaoEnviados returns only rows where it is 0.
 */
package br.com.melvavia.restaurante.model.pedido;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.melvavia.restaurante.model.pagamentopedido.PagamentoPedido;
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedido;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements PedidoDao against a single RoomDatabase. The constructor builds every adapter and
 * shared statement once, and the query methods reuse them on each call. No per-call state is kept
 * in fields, so one instance can serve repeated calls.
 */
@SuppressWarnings("unchecked")
public final class PedidoDao_Impl implements PedidoDao {
  /**
   * The database behind every query, transaction and shared statement in this class. Each
   * beginTransaction here is matched by an endTransaction in a finally block on this same object.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the binder that copies a Pedido's getters into its fifteen
   * placeholders. Only novo uses it.
   */
  private final EntityInsertionAdapter<Pedido> __insertionAdapterOfPedido;

  /**
   * Holds the UPDATE text, which matches the row by codpedido, and its sixteen-placeholder binder.
   * Only atualizaPedido uses it.
   */
  private final EntityDeletionOrUpdateAdapter<Pedido> __updateAdapterOfPedido;

  /**
   * Reusable statement that adds one amount to both totalproduto and totalpedido. Only somaproduto
   * uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfSomaproduto;

  /**
   * Reusable statement that subtracts one amount from both totals. Only subtraiproduto uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfSubtraiproduto;

  /**
   * Reusable statement that writes a status and clears enviado. Only cancela uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfCancela;

  /**
   * Reusable statement that writes the control code and sets enviado to 1. Only
   * atualizacodigoccontrole uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfAtualizacodigoccontrole;

  /**
   * Reusable statement that only clears enviado. marcaNaoEnviado uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarcaNaoEnviado;

  /**
   * Reusable statement that deletes every pedido row. apagar uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfApagar;

  /**
   * Only wires the adapters and shared statements to the database. No SQL runs here, so creating
   * the DAO does not touch the table.
   */
  public PedidoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPedido = new EntityInsertionAdapter<Pedido>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound codpedido of 0 into NULL, so a new Pedido with key 0 gets a key
        // chosen by SQLite when codpedido is the table's integer primary key. A nonzero key is
        // stored as given. With OR ABORT, a row whose key already exists raises a constraint error
        // instead of replacing the stored order. For example, a key of 0 is inserted as NULL,
        // while a key of 42 fails if order 42 is already present.
        return "INSERT OR ABORT INTO `pedido` (`codpedido`,`codvendedor`,`codcliente`,`tipo`,`dataemisao`,`totalproduto`,`comissao`,`taxa`,`totalpedido`,`troco`,`status`,`observacao`,`codmovimento`,`codpedidoccontrole`,`enviado`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pedido value) {
        stmt.bindLong(1, value.getCodpedido());
        stmt.bindLong(2, value.getCodvendedor());
        // codcliente is an Integer that may be absent, so it is stored as SQL NULL rather than 0.
        // The readers below turn that NULL back into null.
        if (value.getCodcliente() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCodcliente());
        }
        // tipo, dataemisao, status and observacao are Strings, and each one is stored as NULL when
        // missing.
        if (value.getTipo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTipo());
        }
        if (value.getDataemisao() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDataemisao());
        }
        // The five amount fields are primitive doubles, so they are always written and can never
        // be NULL from this path.
        stmt.bindDouble(6, value.getTotalproduto());
        stmt.bindDouble(7, value.getComissao());
        stmt.bindDouble(8, value.getTaxa());
        stmt.bindDouble(9, value.getTotalpedido());
        stmt.bindDouble(10, value.getTroco());
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getObservacao() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getObservacao());
        }
        // codmovimento is the second nullable Integer, handled the same way as codcliente.
        if (value.getCodmovimento() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCodmovimento());
        }
        // codpedidoccontrole is a primitive int, so it is always written. An order that has not
        // yet received a code carries whatever value the Pedido holds, for example 0.
        stmt.bindLong(14, value.getCodpedidoccontrole());
        final int _tmp;
        // The boolean is stored as 1 or 0. Every reader in this class turns any nonzero value back
        // into true.
        _tmp = value.getEnviado() ? 1 : 0;
        stmt.bindLong(15, _tmp);
      }
    };
    this.__updateAdapterOfPedido = new EntityDeletionOrUpdateAdapter<Pedido>(__db) {
      @Override
      public String createQuery() {
        // codpedido appears twice: in SET and as the sixteenth parameter in WHERE. Both come from
        // the same getter, so the key never changes through this update. A Pedido whose key is not
        // in the table updates no row.
        return "UPDATE OR ABORT `pedido` SET `codpedido` = ?,`codvendedor` = ?,`codcliente` = ?,`tipo` = ?,`dataemisao` = ?,`totalproduto` = ?,`comissao` = ?,`taxa` = ?,`totalpedido` = ?,`troco` = ?,`status` = ?,`observacao` = ?,`codmovimento` = ?,`codpedidoccontrole` = ?,`enviado` = ? WHERE `codpedido` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pedido value) {
        stmt.bindLong(1, value.getCodpedido());
        stmt.bindLong(2, value.getCodvendedor());
        if (value.getCodcliente() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCodcliente());
        }
        if (value.getTipo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTipo());
        }
        if (value.getDataemisao() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDataemisao());
        }
        stmt.bindDouble(6, value.getTotalproduto());
        stmt.bindDouble(7, value.getComissao());
        stmt.bindDouble(8, value.getTaxa());
        stmt.bindDouble(9, value.getTotalpedido());
        stmt.bindDouble(10, value.getTroco());
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getObservacao() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getObservacao());
        }
        if (value.getCodmovimento() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCodmovimento());
        }
        stmt.bindLong(14, value.getCodpedidoccontrole());
        final int _tmp;
        _tmp = value.getEnviado() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        // This binds the WHERE key. It must stay the last parameter to match the trailing
        // placeholder in the UPDATE text.
        stmt.bindLong(16, value.getCodpedido());
      }
    };
    this.__preparedStmtOfSomaproduto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The same amount moves both totals, and comissao and taxa stay unchanged. Example: with
        // totalproduto 30.0, totalpedido 33.0 and an amount of 12.5, the row becomes 42.5 and
        // 45.5.
        final String _query = "update pedido set totalproduto = totalproduto + ?, totalpedido  = totalpedido  + ? where codpedido=?";
        return _query;
      }
    };
    this.__preparedStmtOfSubtraiproduto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This mirrors the sum statement. Example: totals 42.5 and 45.5 minus 12.5 give 30.0 and
        // 33.0. The SQL has no lower bound, so the totals can go negative.
        final String _query = "update pedido set totalproduto = totalproduto - ?, totalpedido  = totalpedido  - ? where codpedido=?";
        return _query;
      }
    };
    this.__preparedStmtOfCancela = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clearing enviado alongside the new status puts a cancelled order back into the set that
        // getNaoEnviados returns.
        final String _query = "update pedido set status=?, enviado = 0 where codpedido=?";
        return _query;
      }
    };
    this.__preparedStmtOfAtualizacodigoccontrole = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Setting enviado to 1 takes the order out of getNaoEnviados until something sets it back
        // to 0.
        final String _query = "update pedido set codpedidoccontrole=?, enviado = 1 where codpedido =?";
        return _query;
      }
    };
    this.__preparedStmtOfMarcaNaoEnviado = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Leaves status and totals alone and only returns the order to the unsent set.
        final String _query = "update pedido set enviado = 0 where codpedido=?";
        return _query;
      }
    };
    this.__preparedStmtOfApagar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so it removes every order row at once.
        final String _query = "delete from pedido";
        return _query;
      }
    };
  }

  @Override
  public long novo(final Pedido pedido) {
    // Room throws here if the call comes from within a suspending transaction, because this method
    // uses blocking transaction calls.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPedido.insertAndReturnId(pedido);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int atualizaPedido(final Pedido pedido) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _result = __updateAdapterOfPedido.handle(pedido);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void somaproduto(final int codpedido, final double valorproduto) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. release in the finally block returns it, so
    // the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSomaproduto.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, valorproduto);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, valorproduto);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, codpedido);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release happens after endTransaction and also runs when the update throws, so the
      // shared statement is never left checked out.
      __preparedStmtOfSomaproduto.release(_stmt);
    }
  }

  @Override
  public void subtraiproduto(final int codpedido, final double valorproduto) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSubtraiproduto.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, valorproduto);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, valorproduto);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, codpedido);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSubtraiproduto.release(_stmt);
    }
  }

  @Override
  public void cancela(final int codpedido, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCancela.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, codpedido);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCancela.release(_stmt);
    }
  }

  @Override
  public void atualizacodigoccontrole(final int codpedido, final int codpedidoccontrole) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAtualizacodigoccontrole.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, codpedidoccontrole);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, codpedido);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAtualizacodigoccontrole.release(_stmt);
    }
  }

  @Override
  public void marcaNaoEnviado(final int codpedido) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarcaNaoEnviado.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, codpedido);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarcaNaoEnviado.release(_stmt);
    }
  }

  @Override
  public void apagar() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfApagar.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfApagar.release(_stmt);
    }
  }

  @Override
  public Pedido getPedido(final int codpedido) {
    final String _sql = "select * from pedido where codpedido=?";
    // Takes a pooled query object sized for one argument. It goes back to the pool in the finally
    // block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, codpedido);
    __db.assertNotSuspendingTransaction();
    // The false flag lets DBUtil return the cursor as it is. It is read in a single forward step
    // and closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name because select * follows the table's own column order. A
      // missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfCodpedido = CursorUtil.getColumnIndexOrThrow(_cursor, "codpedido");
      final int _cursorIndexOfCodvendedor = CursorUtil.getColumnIndexOrThrow(_cursor, "codvendedor");
      final int _cursorIndexOfCodcliente = CursorUtil.getColumnIndexOrThrow(_cursor, "codcliente");
      final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
      final int _cursorIndexOfDataemisao = CursorUtil.getColumnIndexOrThrow(_cursor, "dataemisao");
      final int _cursorIndexOfTotalproduto = CursorUtil.getColumnIndexOrThrow(_cursor, "totalproduto");
      final int _cursorIndexOfComissao = CursorUtil.getColumnIndexOrThrow(_cursor, "comissao");
      final int _cursorIndexOfTaxa = CursorUtil.getColumnIndexOrThrow(_cursor, "taxa");
      final int _cursorIndexOfTotalpedido = CursorUtil.getColumnIndexOrThrow(_cursor, "totalpedido");
      final int _cursorIndexOfTroco = CursorUtil.getColumnIndexOrThrow(_cursor, "troco");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfObservacao = CursorUtil.getColumnIndexOrThrow(_cursor, "observacao");
      final int _cursorIndexOfCodmovimento = CursorUtil.getColumnIndexOrThrow(_cursor, "codmovimento");
      final int _cursorIndexOfCodpedidoccontrole = CursorUtil.getColumnIndexOrThrow(_cursor, "codpedidoccontrole");
      final int _cursorIndexOfEnviado = CursorUtil.getColumnIndexOrThrow(_cursor, "enviado");
      final Pedido _result;
      // moveToFirst returns false on an empty result, which is what produces the null return.
      if(_cursor.moveToFirst()) {
        final int _tmpCodpedido;
        _tmpCodpedido = _cursor.getInt(_cursorIndexOfCodpedido);
        final int _tmpCodvendedor;
        _tmpCodvendedor = _cursor.getInt(_cursorIndexOfCodvendedor);
        final Integer _tmpCodcliente;
        // Nullable columns are tested with isNull first, so a stored NULL becomes null rather than
        // a default number.
        if (_cursor.isNull(_cursorIndexOfCodcliente)) {
          _tmpCodcliente = null;
        } else {
          _tmpCodcliente = _cursor.getInt(_cursorIndexOfCodcliente);
        }
        final String _tmpTipo;
        if (_cursor.isNull(_cursorIndexOfTipo)) {
          _tmpTipo = null;
        } else {
          _tmpTipo = _cursor.getString(_cursorIndexOfTipo);
        }
        final String _tmpDataemisao;
        if (_cursor.isNull(_cursorIndexOfDataemisao)) {
          _tmpDataemisao = null;
        } else {
          _tmpDataemisao = _cursor.getString(_cursorIndexOfDataemisao);
        }
        final double _tmpTotalproduto;
        _tmpTotalproduto = _cursor.getDouble(_cursorIndexOfTotalproduto);
        final double _tmpComissao;
        _tmpComissao = _cursor.getDouble(_cursorIndexOfComissao);
        final double _tmpTaxa;
        _tmpTaxa = _cursor.getDouble(_cursorIndexOfTaxa);
        final double _tmpTotalpedido;
        _tmpTotalpedido = _cursor.getDouble(_cursorIndexOfTotalpedido);
        final double _tmpTroco;
        _tmpTroco = _cursor.getDouble(_cursorIndexOfTroco);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpObservacao;
        if (_cursor.isNull(_cursorIndexOfObservacao)) {
          _tmpObservacao = null;
        } else {
          _tmpObservacao = _cursor.getString(_cursorIndexOfObservacao);
        }
        final Integer _tmpCodmovimento;
        if (_cursor.isNull(_cursorIndexOfCodmovimento)) {
          _tmpCodmovimento = null;
        } else {
          _tmpCodmovimento = _cursor.getInt(_cursorIndexOfCodmovimento);
        }
        final int _tmpCodpedidoccontrole;
        _tmpCodpedidoccontrole = _cursor.getInt(_cursorIndexOfCodpedidoccontrole);
        final boolean _tmpEnviado;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnviado);
        // Any nonzero enviado reads as true, matching the 1 or 0 the binders write.
        _tmpEnviado = _tmp != 0;
        _result = new Pedido(_tmpCodpedido,_tmpCodvendedor,_tmpCodcliente,_tmpTipo,_tmpDataemisao,_tmpTotalproduto,_tmpComissao,_tmpTaxa,_tmpTotalpedido,_tmpTroco,_tmpStatus,_tmpObservacao,_tmpCodmovimento,_tmpCodpedidoccontrole,_tmpEnviado);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PedidoComProdutosEPagamentos getPedidoComProdutosEPagamentos(final int codpedido) {
    final String _sql = "SELECT * FROM pedido WHERE codpedido =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, codpedido);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The true flag allows DBUtil to return a copied cursor. This cursor is walked twice, with
      // two child queries run in between.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfCodpedido = CursorUtil.getColumnIndexOrThrow(_cursor, "codpedido");
        final int _cursorIndexOfCodvendedor = CursorUtil.getColumnIndexOrThrow(_cursor, "codvendedor");
        final int _cursorIndexOfCodcliente = CursorUtil.getColumnIndexOrThrow(_cursor, "codcliente");
        final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
        final int _cursorIndexOfDataemisao = CursorUtil.getColumnIndexOrThrow(_cursor, "dataemisao");
        final int _cursorIndexOfTotalproduto = CursorUtil.getColumnIndexOrThrow(_cursor, "totalproduto");
        final int _cursorIndexOfComissao = CursorUtil.getColumnIndexOrThrow(_cursor, "comissao");
        final int _cursorIndexOfTaxa = CursorUtil.getColumnIndexOrThrow(_cursor, "taxa");
        final int _cursorIndexOfTotalpedido = CursorUtil.getColumnIndexOrThrow(_cursor, "totalpedido");
        final int _cursorIndexOfTroco = CursorUtil.getColumnIndexOrThrow(_cursor, "troco");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfObservacao = CursorUtil.getColumnIndexOrThrow(_cursor, "observacao");
        final int _cursorIndexOfCodmovimento = CursorUtil.getColumnIndexOrThrow(_cursor, "codmovimento");
        final int _cursorIndexOfCodpedidoccontrole = CursorUtil.getColumnIndexOrThrow(_cursor, "codpedidoccontrole");
        final int _cursorIndexOfEnviado = CursorUtil.getColumnIndexOrThrow(_cursor, "enviado");
        // Both maps are keyed by codpedido as a long. Each value is the list that the child fetch
        // fills and that the result later receives as the same object.
        final LongSparseArray<ArrayList<ProdutoPedido>> _collectionProdutoPedidos = new LongSparseArray<ArrayList<ProdutoPedido>>();
        final LongSparseArray<ArrayList<PagamentoPedido>> _collectionPagamentoPedidos = new LongSparseArray<ArrayList<PagamentoPedido>>();
        // First pass: each distinct codpedido gets one empty list in each map. A repeated key
        // reuses its existing list instead of adding a second one.
        while(_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfCodpedido);
          ArrayList<ProdutoPedido> _tmpProdutoPedidosCollection = _collectionProdutoPedidos.get(_tmpKey);
          if (_tmpProdutoPedidosCollection == null) {
            _tmpProdutoPedidosCollection = new ArrayList<ProdutoPedido>();
            _collectionProdutoPedidos.put(_tmpKey, _tmpProdutoPedidosCollection);
          }
          // The key is read again for the payment map. It holds the same value as _tmpKey on this
          // row.
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfCodpedido);
          ArrayList<PagamentoPedido> _tmpPagamentoPedidosCollection = _collectionPagamentoPedidos.get(_tmpKey_1);
          if (_tmpPagamentoPedidosCollection == null) {
            _tmpPagamentoPedidosCollection = new ArrayList<PagamentoPedido>();
            _collectionPagamentoPedidos.put(_tmpKey_1, _tmpPagamentoPedidosCollection);
          }
        }
        // Rewinds to before the first row so the building pass starts from the beginning. The
        // child fetches run their own queries and do not move this cursor.
        _cursor.moveToPosition(-1);
        // Both fetches must finish before the second pass. The result takes the very list objects
        // from the maps, so filling them afterwards would be too late.
        __fetchRelationshipprodutopedidoAsbrComMelvaviaRestauranteModelProdutopedidoProdutoPedido(_collectionProdutoPedidos);
        __fetchRelationshippagamentopedidoAsbrComMelvaviaRestauranteModelPagamentopedidoPagamentoPedido(_collectionPagamentoPedidos);
        final PedidoComProdutosEPagamentos _result;
        // Only the first row becomes the result. With no rows, the result is null, after the child
        // fetches have already run on empty maps and returned at once.
        if(_cursor.moveToFirst()) {
          final int _tmpCodpedido;
          _tmpCodpedido = _cursor.getInt(_cursorIndexOfCodpedido);
          final int _tmpCodvendedor;
          _tmpCodvendedor = _cursor.getInt(_cursorIndexOfCodvendedor);
          final Integer _tmpCodcliente;
          if (_cursor.isNull(_cursorIndexOfCodcliente)) {
            _tmpCodcliente = null;
          } else {
            _tmpCodcliente = _cursor.getInt(_cursorIndexOfCodcliente);
          }
          final String _tmpTipo;
          if (_cursor.isNull(_cursorIndexOfTipo)) {
            _tmpTipo = null;
          } else {
            _tmpTipo = _cursor.getString(_cursorIndexOfTipo);
          }
          final String _tmpDataemisao;
          if (_cursor.isNull(_cursorIndexOfDataemisao)) {
            _tmpDataemisao = null;
          } else {
            _tmpDataemisao = _cursor.getString(_cursorIndexOfDataemisao);
          }
          final double _tmpTotalproduto;
          _tmpTotalproduto = _cursor.getDouble(_cursorIndexOfTotalproduto);
          final double _tmpComissao;
          _tmpComissao = _cursor.getDouble(_cursorIndexOfComissao);
          final double _tmpTaxa;
          _tmpTaxa = _cursor.getDouble(_cursorIndexOfTaxa);
          final double _tmpTotalpedido;
          _tmpTotalpedido = _cursor.getDouble(_cursorIndexOfTotalpedido);
          final double _tmpTroco;
          _tmpTroco = _cursor.getDouble(_cursorIndexOfTroco);
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          final String _tmpObservacao;
          if (_cursor.isNull(_cursorIndexOfObservacao)) {
            _tmpObservacao = null;
          } else {
            _tmpObservacao = _cursor.getString(_cursorIndexOfObservacao);
          }
          final Integer _tmpCodmovimento;
          if (_cursor.isNull(_cursorIndexOfCodmovimento)) {
            _tmpCodmovimento = null;
          } else {
            _tmpCodmovimento = _cursor.getInt(_cursorIndexOfCodmovimento);
          }
          final int _tmpCodpedidoccontrole;
          _tmpCodpedidoccontrole = _cursor.getInt(_cursorIndexOfCodpedidoccontrole);
          final boolean _tmpEnviado;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnviado);
          _tmpEnviado = _tmp != 0;
          final Pedido _tmpPedido;
          _tmpPedido = new Pedido(_tmpCodpedido,_tmpCodvendedor,_tmpCodcliente,_tmpTipo,_tmpDataemisao,_tmpTotalproduto,_tmpComissao,_tmpTaxa,_tmpTotalpedido,_tmpTroco,_tmpStatus,_tmpObservacao,_tmpCodmovimento,_tmpCodpedidoccontrole,_tmpEnviado);
          // Fetches the list again by the row's key. If none is found, an empty list is used, so
          // PedidoComProdutosEPagamentos always receives non-null lists.
          final ArrayList<ProdutoPedido> _tmpProdutoPedidosCollection_1 = _collectionProdutoPedidos.get(_cursor.getLong(_cursorIndexOfCodpedido));
          final List<ProdutoPedido> _tmpList = _tmpProdutoPedidosCollection_1 != null ? _tmpProdutoPedidosCollection_1 : new ArrayList<ProdutoPedido>();
          final ArrayList<PagamentoPedido> _tmpPagamentoPedidosCollection_1 = _collectionPagamentoPedidos.get(_cursor.getLong(_cursorIndexOfCodpedido));
          final List<PagamentoPedido> _tmpList_1 = _tmpPagamentoPedidosCollection_1 != null ? _tmpPagamentoPedidosCollection_1 : new ArrayList<PagamentoPedido>();
          _result = new PedidoComProdutosEPagamentos(_tmpPedido,_tmpList,_tmpList_1);
        } else {
          _result = null;
        }
        // The transaction is marked successful only after the whole object is built. Any exception
        // before this point ends the transaction without that mark.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Cursor and pooled query are released in the inner finally, which runs before the outer
        // endTransaction.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Pedido> filtraPedidos(final String dtInicial, final String dtFinal) {
    // datetime in ORDER BY keeps the time part. Orders on the same day therefore still sort from
    // latest to earliest.
    final String _sql = "select * from pedido where date(dataemisao) >= date(?) and date(dataemisao) <= date(?) order by datetime(dataemisao) desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (dtInicial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dtInicial);
    }
    _argIndex = 2;
    if (dtFinal == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dtFinal);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCodpedido = CursorUtil.getColumnIndexOrThrow(_cursor, "codpedido");
      final int _cursorIndexOfCodvendedor = CursorUtil.getColumnIndexOrThrow(_cursor, "codvendedor");
      final int _cursorIndexOfCodcliente = CursorUtil.getColumnIndexOrThrow(_cursor, "codcliente");
      final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
      final int _cursorIndexOfDataemisao = CursorUtil.getColumnIndexOrThrow(_cursor, "dataemisao");
      final int _cursorIndexOfTotalproduto = CursorUtil.getColumnIndexOrThrow(_cursor, "totalproduto");
      final int _cursorIndexOfComissao = CursorUtil.getColumnIndexOrThrow(_cursor, "comissao");
      final int _cursorIndexOfTaxa = CursorUtil.getColumnIndexOrThrow(_cursor, "taxa");
      final int _cursorIndexOfTotalpedido = CursorUtil.getColumnIndexOrThrow(_cursor, "totalpedido");
      final int _cursorIndexOfTroco = CursorUtil.getColumnIndexOrThrow(_cursor, "troco");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfObservacao = CursorUtil.getColumnIndexOrThrow(_cursor, "observacao");
      final int _cursorIndexOfCodmovimento = CursorUtil.getColumnIndexOrThrow(_cursor, "codmovimento");
      final int _cursorIndexOfCodpedidoccontrole = CursorUtil.getColumnIndexOrThrow(_cursor, "codpedidoccontrole");
      final int _cursorIndexOfEnviado = CursorUtil.getColumnIndexOrThrow(_cursor, "enviado");
      // The list is presized to the row count. With no match it is empty, never null.
      final List<Pedido> _result = new ArrayList<Pedido>(_cursor.getCount());
      // Each row is mapped field by field exactly as in getPedido and appended in cursor order, so
      // the descending date order is kept.
      while(_cursor.moveToNext()) {
        final Pedido _item;
        final int _tmpCodpedido;
        _tmpCodpedido = _cursor.getInt(_cursorIndexOfCodpedido);
        final int _tmpCodvendedor;
        _tmpCodvendedor = _cursor.getInt(_cursorIndexOfCodvendedor);
        final Integer _tmpCodcliente;
        if (_cursor.isNull(_cursorIndexOfCodcliente)) {
          _tmpCodcliente = null;
        } else {
          _tmpCodcliente = _cursor.getInt(_cursorIndexOfCodcliente);
        }
        final String _tmpTipo;
        if (_cursor.isNull(_cursorIndexOfTipo)) {
          _tmpTipo = null;
        } else {
          _tmpTipo = _cursor.getString(_cursorIndexOfTipo);
        }
        final String _tmpDataemisao;
        if (_cursor.isNull(_cursorIndexOfDataemisao)) {
          _tmpDataemisao = null;
        } else {
          _tmpDataemisao = _cursor.getString(_cursorIndexOfDataemisao);
        }
        final double _tmpTotalproduto;
        _tmpTotalproduto = _cursor.getDouble(_cursorIndexOfTotalproduto);
        final double _tmpComissao;
        _tmpComissao = _cursor.getDouble(_cursorIndexOfComissao);
        final double _tmpTaxa;
        _tmpTaxa = _cursor.getDouble(_cursorIndexOfTaxa);
        final double _tmpTotalpedido;
        _tmpTotalpedido = _cursor.getDouble(_cursorIndexOfTotalpedido);
        final double _tmpTroco;
        _tmpTroco = _cursor.getDouble(_cursorIndexOfTroco);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpObservacao;
        if (_cursor.isNull(_cursorIndexOfObservacao)) {
          _tmpObservacao = null;
        } else {
          _tmpObservacao = _cursor.getString(_cursorIndexOfObservacao);
        }
        final Integer _tmpCodmovimento;
        if (_cursor.isNull(_cursorIndexOfCodmovimento)) {
          _tmpCodmovimento = null;
        } else {
          _tmpCodmovimento = _cursor.getInt(_cursorIndexOfCodmovimento);
        }
        final int _tmpCodpedidoccontrole;
        _tmpCodpedidoccontrole = _cursor.getInt(_cursorIndexOfCodpedidoccontrole);
        final boolean _tmpEnviado;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnviado);
        _tmpEnviado = _tmp != 0;
        _item = new Pedido(_tmpCodpedido,_tmpCodvendedor,_tmpCodcliente,_tmpTipo,_tmpDataemisao,_tmpTotalproduto,_tmpComissao,_tmpTaxa,_tmpTotalpedido,_tmpTroco,_tmpStatus,_tmpObservacao,_tmpCodmovimento,_tmpCodpedidoccontrole,_tmpEnviado);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PedidoComProdutosEPagamentos> getNaoEnviados() {
    final String _sql = "select * from pedido where enviado = 0";
    // The query has no placeholders, so the pooled object is taken with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfCodpedido = CursorUtil.getColumnIndexOrThrow(_cursor, "codpedido");
        final int _cursorIndexOfCodvendedor = CursorUtil.getColumnIndexOrThrow(_cursor, "codvendedor");
        final int _cursorIndexOfCodcliente = CursorUtil.getColumnIndexOrThrow(_cursor, "codcliente");
        final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
        final int _cursorIndexOfDataemisao = CursorUtil.getColumnIndexOrThrow(_cursor, "dataemisao");
        final int _cursorIndexOfTotalproduto = CursorUtil.getColumnIndexOrThrow(_cursor, "totalproduto");
        final int _cursorIndexOfComissao = CursorUtil.getColumnIndexOrThrow(_cursor, "comissao");
        final int _cursorIndexOfTaxa = CursorUtil.getColumnIndexOrThrow(_cursor, "taxa");
        final int _cursorIndexOfTotalpedido = CursorUtil.getColumnIndexOrThrow(_cursor, "totalpedido");
        final int _cursorIndexOfTroco = CursorUtil.getColumnIndexOrThrow(_cursor, "troco");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfObservacao = CursorUtil.getColumnIndexOrThrow(_cursor, "observacao");
        final int _cursorIndexOfCodmovimento = CursorUtil.getColumnIndexOrThrow(_cursor, "codmovimento");
        final int _cursorIndexOfCodpedidoccontrole = CursorUtil.getColumnIndexOrThrow(_cursor, "codpedidoccontrole");
        final int _cursorIndexOfEnviado = CursorUtil.getColumnIndexOrThrow(_cursor, "enviado");
        final LongSparseArray<ArrayList<ProdutoPedido>> _collectionProdutoPedidos = new LongSparseArray<ArrayList<ProdutoPedido>>();
        final LongSparseArray<ArrayList<PagamentoPedido>> _collectionPagamentoPedidos = new LongSparseArray<ArrayList<PagamentoPedido>>();
        // First pass: one empty product list and one empty payment list per distinct order key,
        // ready for the batched child fetches.
        while(_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfCodpedido);
          ArrayList<ProdutoPedido> _tmpProdutoPedidosCollection = _collectionProdutoPedidos.get(_tmpKey);
          if (_tmpProdutoPedidosCollection == null) {
            _tmpProdutoPedidosCollection = new ArrayList<ProdutoPedido>();
            _collectionProdutoPedidos.put(_tmpKey, _tmpProdutoPedidosCollection);
          }
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfCodpedido);
          ArrayList<PagamentoPedido> _tmpPagamentoPedidosCollection = _collectionPagamentoPedidos.get(_tmpKey_1);
          if (_tmpPagamentoPedidosCollection == null) {
            _tmpPagamentoPedidosCollection = new ArrayList<PagamentoPedido>();
            _collectionPagamentoPedidos.put(_tmpKey_1, _tmpPagamentoPedidosCollection);
          }
        }
        // Rewinds so that the second moveToNext loop visits every order row again from the start.
        _cursor.moveToPosition(-1);
        // The children of all unsent orders are loaded with batched IN queries rather than one
        // query per order. With N unsent orders, that means about N divided by the bind limit
        // queries per child table instead of N.
        __fetchRelationshipprodutopedidoAsbrComMelvaviaRestauranteModelProdutopedidoProdutoPedido(_collectionProdutoPedidos);
        __fetchRelationshippagamentopedidoAsbrComMelvaviaRestauranteModelPagamentopedidoPagamentoPedido(_collectionPagamentoPedidos);
        // Presized to the number of unsent orders. Each row yields exactly one item, in cursor
        // order.
        final List<PedidoComProdutosEPagamentos> _result = new ArrayList<PedidoComProdutosEPagamentos>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final PedidoComProdutosEPagamentos _item;
          final Pedido _tmpPedido;
          final int _tmpCodpedido;
          _tmpCodpedido = _cursor.getInt(_cursorIndexOfCodpedido);
          final int _tmpCodvendedor;
          _tmpCodvendedor = _cursor.getInt(_cursorIndexOfCodvendedor);
          final Integer _tmpCodcliente;
          if (_cursor.isNull(_cursorIndexOfCodcliente)) {
            _tmpCodcliente = null;
          } else {
            _tmpCodcliente = _cursor.getInt(_cursorIndexOfCodcliente);
          }
          final String _tmpTipo;
          if (_cursor.isNull(_cursorIndexOfTipo)) {
            _tmpTipo = null;
          } else {
            _tmpTipo = _cursor.getString(_cursorIndexOfTipo);
          }
          final String _tmpDataemisao;
          if (_cursor.isNull(_cursorIndexOfDataemisao)) {
            _tmpDataemisao = null;
          } else {
            _tmpDataemisao = _cursor.getString(_cursorIndexOfDataemisao);
          }
          final double _tmpTotalproduto;
          _tmpTotalproduto = _cursor.getDouble(_cursorIndexOfTotalproduto);
          final double _tmpComissao;
          _tmpComissao = _cursor.getDouble(_cursorIndexOfComissao);
          final double _tmpTaxa;
          _tmpTaxa = _cursor.getDouble(_cursorIndexOfTaxa);
          final double _tmpTotalpedido;
          _tmpTotalpedido = _cursor.getDouble(_cursorIndexOfTotalpedido);
          final double _tmpTroco;
          _tmpTroco = _cursor.getDouble(_cursorIndexOfTroco);
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          final String _tmpObservacao;
          if (_cursor.isNull(_cursorIndexOfObservacao)) {
            _tmpObservacao = null;
          } else {
            _tmpObservacao = _cursor.getString(_cursorIndexOfObservacao);
          }
          final Integer _tmpCodmovimento;
          if (_cursor.isNull(_cursorIndexOfCodmovimento)) {
            _tmpCodmovimento = null;
          } else {
            _tmpCodmovimento = _cursor.getInt(_cursorIndexOfCodmovimento);
          }
          final int _tmpCodpedidoccontrole;
          _tmpCodpedidoccontrole = _cursor.getInt(_cursorIndexOfCodpedidoccontrole);
          final boolean _tmpEnviado;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnviado);
          _tmpEnviado = _tmp != 0;
          _tmpPedido = new Pedido(_tmpCodpedido,_tmpCodvendedor,_tmpCodcliente,_tmpTipo,_tmpDataemisao,_tmpTotalproduto,_tmpComissao,_tmpTaxa,_tmpTotalpedido,_tmpTroco,_tmpStatus,_tmpObservacao,_tmpCodmovimento,_tmpCodpedidoccontrole,_tmpEnviado);
          // Takes the list filled for this order's key, falling back to a new empty list so that
          // no item holds a null list.
          ArrayList<ProdutoPedido> _tmpProdutoPedidosCollection_1 = _collectionProdutoPedidos.get(_cursor.getLong(_cursorIndexOfCodpedido));
          if (_tmpProdutoPedidosCollection_1 == null) {
            _tmpProdutoPedidosCollection_1 = new ArrayList<ProdutoPedido>();
          }
          ArrayList<PagamentoPedido> _tmpPagamentoPedidosCollection_1 = _collectionPagamentoPedidos.get(_cursor.getLong(_cursorIndexOfCodpedido));
          if (_tmpPagamentoPedidosCollection_1 == null) {
            _tmpPagamentoPedidosCollection_1 = new ArrayList<PagamentoPedido>();
          }
          // The lists handed over are the same objects the maps hold. Orders that appear more than
          // once in the cursor would share one list.
          _item = new PedidoComProdutosEPagamentos(_tmpPedido,_tmpProdutoPedidosCollection_1,_tmpPagamentoPedidosCollection_1);
          _result.add(_item);
        }
        // Marked successful after every item is built. This read-only transaction then ends in the
        // outer finally block.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns no converter classes, because every mapped column is read directly as an int, long,
   * double, String, Integer or boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Adds ProdutoPedido rows to the lists already in _map, matched by codpedido. It returns
   * nothing, and callers read the filled lists from the map. Keys with no product rows keep their
   * empty lists. The method opens no transaction of its own and runs inside whatever transaction
   * the caller holds.
   */
  private void __fetchRelationshipprodutopedidoAsbrComMelvaviaRestauranteModelProdutopedidoProdutoPedido(
      final LongSparseArray<ArrayList<ProdutoPedido>> _map) {
    // With no keys there is nothing to look up, so no query is run.
    if (_map.isEmpty()) {
      return;
    }
    // if the size is too big, split it into batches and call the method recursively
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each key takes one bind parameter, so the keys are split into batches no larger than
      // MAX_BIND_PARAMETER_CNT. The batch maps hold the caller's list objects, so the recursive
      // calls fill the caller's lists directly. Example: if the limit is 999, 2000 keys go out as
      // batches of 999, 999 and 2.
      LongSparseArray<ArrayList<ProdutoPedido>> _tmpInnerMap = new LongSparseArray<ArrayList<ProdutoPedido>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _mapIndex = 0;
      int _tmpIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is fetched at once and a new map is started. Because a batch equals the
        // limit and never exceeds it, the recursive call takes the direct query path below.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipprodutopedidoAsbrComMelvaviaRestauranteModelProdutopedidoProdutoPedido(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ProdutoPedido>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial batch. In the example that is the batch of 2 keys.
      if (_tmpIndex > 0) {
        __fetchRelationshipprodutopedidoAsbrComMelvaviaRestauranteModelProdutopedidoProdutoPedido(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order in this SELECT fixes the numeric indices below. Reordering or adding a
    // column here means renumbering them.
    _stringBuilder.append("SELECT `sequencia`,`codpedido`,`codvendedor`,`codproduto`,`descricao`,`quantidade`,`unitario`,`total`,`acrescimo`,`situacao`,`datahorainsercao`,`obsercacao`,`codmovimento`,`prioridade`,`garcon`,`aplicacao` FROM `produtopedido` WHERE `codpedido` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key, separated by commas, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys. The zero added here stands for the query's
    // other parameters, of which this one has none.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // keyAt walks the LongSparseArray in ascending key order. Keys are bound from 1 upward in that
    // order.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name. If it is absent the method returns early, and every list
      // stays as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "codpedido");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions are used instead of name lookups because the SELECT above lists the
      // columns explicitly. Position 1 repeats codpedido, which is also what _itemKeyIndex
      // resolves to.
      final int _cursorIndexOfSequencia = 0;
      final int _cursorIndexOfCodpedido = 1;
      final int _cursorIndexOfCodvendedor = 2;
      final int _cursorIndexOfCodproduto = 3;
      final int _cursorIndexOfDescricao = 4;
      final int _cursorIndexOfQuantidade = 5;
      final int _cursorIndexOfUnitario = 6;
      final int _cursorIndexOfTotal = 7;
      final int _cursorIndexOfAcrescimo = 8;
      final int _cursorIndexOfSituacao = 9;
      final int _cursorIndexOfDatahorainsercao = 10;
      final int _cursorIndexOfObsercacao = 11;
      final int _cursorIndexOfCodmovimento = 12;
      final int _cursorIndexOfPrioridade = 13;
      final int _cursorIndexOfGarcon = 14;
      final int _cursorIndexOfAplicacao = 15;
      // Each row is added to the list for its key, and a row whose key is not in this batch is
      // skipped. The SQL has no ORDER BY, so the products appear in whatever order SQLite returns
      // them.
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ProdutoPedido> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ProdutoPedido _item_1;
          final int _tmpSequencia;
          _tmpSequencia = _cursor.getInt(_cursorIndexOfSequencia);
          final int _tmpCodpedido;
          _tmpCodpedido = _cursor.getInt(_cursorIndexOfCodpedido);
          final int _tmpCodvendedor;
          _tmpCodvendedor = _cursor.getInt(_cursorIndexOfCodvendedor);
          final int _tmpCodproduto;
          _tmpCodproduto = _cursor.getInt(_cursorIndexOfCodproduto);
          final String _tmpDescricao;
          // Text columns and codmovimento are checked with isNull so that a stored NULL becomes
          // null. Numeric primitives are read directly.
          if (_cursor.isNull(_cursorIndexOfDescricao)) {
            _tmpDescricao = null;
          } else {
            _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
          }
          final double _tmpQuantidade;
          _tmpQuantidade = _cursor.getDouble(_cursorIndexOfQuantidade);
          final double _tmpUnitario;
          _tmpUnitario = _cursor.getDouble(_cursorIndexOfUnitario);
          final double _tmpTotal;
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
          final double _tmpAcrescimo;
          _tmpAcrescimo = _cursor.getDouble(_cursorIndexOfAcrescimo);
          final String _tmpSituacao;
          if (_cursor.isNull(_cursorIndexOfSituacao)) {
            _tmpSituacao = null;
          } else {
            _tmpSituacao = _cursor.getString(_cursorIndexOfSituacao);
          }
          final String _tmpDatahorainsercao;
          if (_cursor.isNull(_cursorIndexOfDatahorainsercao)) {
            _tmpDatahorainsercao = null;
          } else {
            _tmpDatahorainsercao = _cursor.getString(_cursorIndexOfDatahorainsercao);
          }
          final String _tmpObsercacao;
          if (_cursor.isNull(_cursorIndexOfObsercacao)) {
            _tmpObsercacao = null;
          } else {
            _tmpObsercacao = _cursor.getString(_cursorIndexOfObsercacao);
          }
          final Integer _tmpCodmovimento;
          if (_cursor.isNull(_cursorIndexOfCodmovimento)) {
            _tmpCodmovimento = null;
          } else {
            _tmpCodmovimento = _cursor.getInt(_cursorIndexOfCodmovimento);
          }
          final boolean _tmpPrioridade;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfPrioridade);
          // prioridade is stored as an integer, and any nonzero value reads as true.
          _tmpPrioridade = _tmp != 0;
          final String _tmpGarcon;
          if (_cursor.isNull(_cursorIndexOfGarcon)) {
            _tmpGarcon = null;
          } else {
            _tmpGarcon = _cursor.getString(_cursorIndexOfGarcon);
          }
          final String _tmpAplicacao;
          if (_cursor.isNull(_cursorIndexOfAplicacao)) {
            _tmpAplicacao = null;
          } else {
            _tmpAplicacao = _cursor.getString(_cursorIndexOfAplicacao);
          }
          // The argument order must match the ProdutoPedido constructor, which follows the same
          // sequence as the SELECT columns.
          _item_1 = new ProdutoPedido(_tmpSequencia,_tmpCodpedido,_tmpCodvendedor,_tmpCodproduto,_tmpDescricao,_tmpQuantidade,_tmpUnitario,_tmpTotal,_tmpAcrescimo,_tmpSituacao,_tmpDatahorainsercao,_tmpObsercacao,_tmpCodmovimento,_tmpPrioridade,_tmpGarcon,_tmpAplicacao);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even when mapping throws midway. Lists that were already filled keep
      // the rows added before the failure.
      _cursor.close();
    }
  }

  /**
   * Does the same for payments as the product fetch does for products. It fills the caller's lists
   * with PagamentoPedido rows whose codpedido is a map key, and leaves empty lists for orders
   * without payments.
   */
  private void __fetchRelationshippagamentopedidoAsbrComMelvaviaRestauranteModelPagamentopedidoPagamentoPedido(
      final LongSparseArray<ArrayList<PagamentoPedido>> _map) {
    // With an empty key map the method returns without querying.
    if (_map.isEmpty()) {
      return;
    }
    // if the size is too big, split it into batches and call the method recursively
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits oversized key sets into batches of at most MAX_BIND_PARAMETER_CNT that share the
      // caller's list objects, exactly as the product fetch does.
      LongSparseArray<ArrayList<PagamentoPedido>> _tmpInnerMap = new LongSparseArray<ArrayList<PagamentoPedido>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _mapIndex = 0;
      int _tmpIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When a batch reaches the limit it is fetched through the direct path, and a new map
        // collects the next keys.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshippagamentopedidoAsbrComMelvaviaRestauranteModelPagamentopedidoPagamentoPedido(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PagamentoPedido>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches any keys left over after the last full batch.
      if (_tmpIndex > 0) {
        __fetchRelationshippagamentopedidoAsbrComMelvaviaRestauranteModelPagamentopedidoPagamentoPedido(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SELECT lists thirty-one columns. Their order defines positions 0 to 30 below, and
    // codpedido sits at position 2.
    _stringBuilder.append("SELECT `codpagamento`,`codformapagamento`,`codpedido`,`descricao`,`valorpago`,`datahora`,`troco`,`codmovimento`,`tipotratamento`,`cancelado`,`pay_cnpj`,`pay_bandeira`,`pay_cartao`,`pay_operacao`,`pay_valor`,`pay_tipo`,`pay_data`,`pay_hora`,`pay_nsu`,`pay_aid`,`pay_ns`,`pay_parcelas`,`pay_tipo_operacao`,`pix_psp`,`pix_chave`,`pix_pagador`,`pix_pagador_documento`,`pix_endtoendid`,`pix_txid`,`sequenciaapp`,`imei` FROM `pagamentopedido` WHERE `codpedido` IN (");
    final int _inputSize = _map.size();
    // Adds one comma-separated placeholder per key inside the IN list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the ascending order kept by LongSparseArray, starting at parameter 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is resolved by name. If it is missing, the method returns early and the
      // lists stay unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "codpedido");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCodpagamento = 0;
      final int _cursorIndexOfCodformapagamento = 1;
      final int _cursorIndexOfCodpedido = 2;
      final int _cursorIndexOfDescricao = 3;
      final int _cursorIndexOfValorpago = 4;
      final int _cursorIndexOfDatahora = 5;
      final int _cursorIndexOfTroco = 6;
      final int _cursorIndexOfCodmovimento = 7;
      final int _cursorIndexOfTipotratamento = 8;
      final int _cursorIndexOfCancelado = 9;
      final int _cursorIndexOfPayCnpj = 10;
      final int _cursorIndexOfPayBandeira = 11;
      final int _cursorIndexOfPayCartao = 12;
      final int _cursorIndexOfPayOperacao = 13;
      final int _cursorIndexOfPayValor = 14;
      final int _cursorIndexOfPayTipo = 15;
      final int _cursorIndexOfPayData = 16;
      final int _cursorIndexOfPayHora = 17;
      final int _cursorIndexOfPayNsu = 18;
      final int _cursorIndexOfPayAid = 19;
      final int _cursorIndexOfPayNs = 20;
      final int _cursorIndexOfPayParcelas = 21;
      final int _cursorIndexOfPayTipoOperacao = 22;
      final int _cursorIndexOfPixPsp = 23;
      final int _cursorIndexOfPixChave = 24;
      final int _cursorIndexOfPixPagador = 25;
      final int _cursorIndexOfPixPagadorDocumento = 26;
      final int _cursorIndexOfPixEndtoendid = 27;
      final int _cursorIndexOfPixTxid = 28;
      final int _cursorIndexOfSequenciaapp = 29;
      final int _cursorIndexOfImei = 30;
      // Each payment row is appended to its order's list. Rows for keys outside this batch are
      // ignored, and the order within a list follows the cursor because the SQL has no ORDER BY.
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<PagamentoPedido> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PagamentoPedido _item_1;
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
          // cancelado is stored as an integer flag, and any nonzero value reads as true.
          _tmpCancelado = _tmp != 0;
          final String _tmpPayCnpj;
          if (_cursor.isNull(_cursorIndexOfPayCnpj)) {
            _tmpPayCnpj = null;
          } else {
            _tmpPayCnpj = _cursor.getString(_cursorIndexOfPayCnpj);
          }
          final String _tmpPayBandeira;
          if (_cursor.isNull(_cursorIndexOfPayBandeira)) {
            _tmpPayBandeira = null;
          } else {
            _tmpPayBandeira = _cursor.getString(_cursorIndexOfPayBandeira);
          }
          final String _tmpPayCartao;
          if (_cursor.isNull(_cursorIndexOfPayCartao)) {
            _tmpPayCartao = null;
          } else {
            _tmpPayCartao = _cursor.getString(_cursorIndexOfPayCartao);
          }
          final String _tmpPayOperacao;
          if (_cursor.isNull(_cursorIndexOfPayOperacao)) {
            _tmpPayOperacao = null;
          } else {
            _tmpPayOperacao = _cursor.getString(_cursorIndexOfPayOperacao);
          }
          // pay_valor is read as a String, unlike valorpago, which is read as a double. A NULL
          // becomes null.
          final String _tmpPayValor;
          if (_cursor.isNull(_cursorIndexOfPayValor)) {
            _tmpPayValor = null;
          } else {
            _tmpPayValor = _cursor.getString(_cursorIndexOfPayValor);
          }
          final String _tmpPayTipo;
          if (_cursor.isNull(_cursorIndexOfPayTipo)) {
            _tmpPayTipo = null;
          } else {
            _tmpPayTipo = _cursor.getString(_cursorIndexOfPayTipo);
          }
          final String _tmpPayData;
          if (_cursor.isNull(_cursorIndexOfPayData)) {
            _tmpPayData = null;
          } else {
            _tmpPayData = _cursor.getString(_cursorIndexOfPayData);
          }
          final String _tmpPayHora;
          if (_cursor.isNull(_cursorIndexOfPayHora)) {
            _tmpPayHora = null;
          } else {
            _tmpPayHora = _cursor.getString(_cursorIndexOfPayHora);
          }
          final String _tmpPayNsu;
          if (_cursor.isNull(_cursorIndexOfPayNsu)) {
            _tmpPayNsu = null;
          } else {
            _tmpPayNsu = _cursor.getString(_cursorIndexOfPayNsu);
          }
          final String _tmpPayAid;
          if (_cursor.isNull(_cursorIndexOfPayAid)) {
            _tmpPayAid = null;
          } else {
            _tmpPayAid = _cursor.getString(_cursorIndexOfPayAid);
          }
          final String _tmpPayNs;
          if (_cursor.isNull(_cursorIndexOfPayNs)) {
            _tmpPayNs = null;
          } else {
            _tmpPayNs = _cursor.getString(_cursorIndexOfPayNs);
          }
          final String _tmpPayParcelas;
          if (_cursor.isNull(_cursorIndexOfPayParcelas)) {
            _tmpPayParcelas = null;
          } else {
            _tmpPayParcelas = _cursor.getString(_cursorIndexOfPayParcelas);
          }
          final String _tmpPayTipoOperacao;
          if (_cursor.isNull(_cursorIndexOfPayTipoOperacao)) {
            _tmpPayTipoOperacao = null;
          } else {
            _tmpPayTipoOperacao = _cursor.getString(_cursorIndexOfPayTipoOperacao);
          }
          final String _tmpPixPsp;
          if (_cursor.isNull(_cursorIndexOfPixPsp)) {
            _tmpPixPsp = null;
          } else {
            _tmpPixPsp = _cursor.getString(_cursorIndexOfPixPsp);
          }
          final String _tmpPixChave;
          if (_cursor.isNull(_cursorIndexOfPixChave)) {
            _tmpPixChave = null;
          } else {
            _tmpPixChave = _cursor.getString(_cursorIndexOfPixChave);
          }
          final String _tmpPixPagador;
          if (_cursor.isNull(_cursorIndexOfPixPagador)) {
            _tmpPixPagador = null;
          } else {
            _tmpPixPagador = _cursor.getString(_cursorIndexOfPixPagador);
          }
          final String _tmpPixPagadorDocumento;
          if (_cursor.isNull(_cursorIndexOfPixPagadorDocumento)) {
            _tmpPixPagadorDocumento = null;
          } else {
            _tmpPixPagadorDocumento = _cursor.getString(_cursorIndexOfPixPagadorDocumento);
          }
          final String _tmpPixEndtoendid;
          if (_cursor.isNull(_cursorIndexOfPixEndtoendid)) {
            _tmpPixEndtoendid = null;
          } else {
            _tmpPixEndtoendid = _cursor.getString(_cursorIndexOfPixEndtoendid);
          }
          final String _tmpPixTxid;
          if (_cursor.isNull(_cursorIndexOfPixTxid)) {
            _tmpPixTxid = null;
          } else {
            _tmpPixTxid = _cursor.getString(_cursorIndexOfPixTxid);
          }
          // sequenciaapp is a primitive int, so it is read without a null check.
          final int _tmpSequenciaapp;
          _tmpSequenciaapp = _cursor.getInt(_cursorIndexOfSequenciaapp);
          final String _tmpImei;
          if (_cursor.isNull(_cursorIndexOfImei)) {
            _tmpImei = null;
          } else {
            _tmpImei = _cursor.getString(_cursorIndexOfImei);
          }
          // The argument order must match the PagamentoPedido constructor, which follows the same
          // thirty-one-column sequence as the SELECT.
          _item_1 = new PagamentoPedido(_tmpCodpagamento,_tmpCodformapagamento,_tmpCodpedido,_tmpDescricao,_tmpValorpago,_tmpDatahora,_tmpTroco,_tmpCodmovimento,_tmpTipotratamento,_tmpCancelado,_tmpPayCnpj,_tmpPayBandeira,_tmpPayCartao,_tmpPayOperacao,_tmpPayValor,_tmpPayTipo,_tmpPayData,_tmpPayHora,_tmpPayNsu,_tmpPayAid,_tmpPayNs,_tmpPayParcelas,_tmpPayTipoOperacao,_tmpPixPsp,_tmpPixChave,_tmpPixPagador,_tmpPixPagadorDocumento,_tmpPixEndtoendid,_tmpPixTxid,_tmpSequenciaapp,_tmpImei);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closing in finally releases the cursor even if building a PagamentoPedido throws partway
      // through the rows.
      _cursor.close();
    }
  }
}
