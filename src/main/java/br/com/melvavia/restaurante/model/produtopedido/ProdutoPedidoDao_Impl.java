/*
 * Stores and reads order item rows in the produtopedido table through a shared RoomDatabase. The
 * constructor prepares one insert adapter, one delete adapter and two reusable statements, and the
 * write methods bind values to them and run them inside a transaction on that database. The two
 * read methods bind an order code, walk a cursor and build either ProdutoPedido objects or a
 * count. Every method releases its cursor or statement in a finally block, so a failed call still
 * frees them for the next one.
 */
package br.com.melvavia.restaurante.model.produtopedido;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProdutoPedidoDao_Impl implements ProdutoPedidoDao {
  // Database that owns every adapter and statement below; each write method begins and ends its
  // transaction here.
  private final RoomDatabase __db;

  // Prepared INSERT OR REPLACE used by novo; the adapter keeps the compiled statement between
  // calls.
  private final EntityInsertionAdapter<ProdutoPedido> __insertionAdapterOfProdutoPedido;

  // Deletes by primary key only, so cancela needs nothing but the sequencia of the object it
  // receives.
  private final EntityDeletionOrUpdateAdapter<ProdutoPedido> __deletionAdapterOfProdutoPedido;

  // Reusable statement behind apagar; it must be acquired before use and released afterwards.
  private final SharedSQLiteStatement __preparedStmtOfApagar;

  // Reusable statement behind atualizaObs, with three placeholders bound on each call.
  private final SharedSQLiteStatement __preparedStmtOfAtualizaObs;

  public ProdutoPedidoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProdutoPedido = new EntityInsertionAdapter<ProdutoPedido>(__db) {
      @Override
      public String createQuery() {
        // A sequencia of 0 is bound as NULL through nullif, so the database assigns the key. Any
        // other value is inserted as given, and a clash with an existing row replaces that row.
        return "INSERT OR REPLACE INTO `produtopedido` (`sequencia`,`codpedido`,`codvendedor`,`codproduto`,`descricao`,`quantidade`,`unitario`,`total`,`acrescimo`,`situacao`,`datahorainsercao`,`obsercacao`,`codmovimento`,`prioridade`,`garcon`,`aplicacao`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProdutoPedido value) {
        // Bind positions follow the column list in createQuery, so adding or reordering a column
        // means changing both; position 1 feeds nullif, so a sequencia of 0 lets the database pick
        // the key.
        stmt.bindLong(1, value.getSequencia());
        stmt.bindLong(2, value.getCodpedido());
        stmt.bindLong(3, value.getCodvendedor());
        stmt.bindLong(4, value.getCodproduto());
        // Each nullable string is checked first, and null is written as SQL NULL rather than
        // passed to bindString.
        if (value.getDescricao() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescricao());
        }
        stmt.bindDouble(6, value.getQuantidade());
        stmt.bindDouble(7, value.getUnitario());
        stmt.bindDouble(8, value.getTotal());
        stmt.bindDouble(9, value.getAcrescimo());
        if (value.getSituacao() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSituacao());
        }
        if (value.getDatahorainsercao() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDatahorainsercao());
        }
        if (value.getObsercacao() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getObsercacao());
        }
        // codmovimento is a nullable Integer: null becomes SQL NULL, any other value is unboxed
        // and bound as a long.
        if (value.getCodmovimento() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCodmovimento());
        }
        final int _tmp;
        // The boolean prioridade is stored as 1 or 0; getLancados turns any non-zero value back
        // into true.
        _tmp = value.getPrioridade() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        if (value.getGarcon() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGarcon());
        }
        if (value.getAplicacao() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAplicacao());
        }
      }
    };
    this.__deletionAdapterOfProdutoPedido = new EntityDeletionOrUpdateAdapter<ProdutoPedido>(__db) {
      @Override
      public String createQuery() {
        // Only the key is matched, so other fields of the passed object play no part; if no row
        // has that sequencia, nothing is deleted.
        return "DELETE FROM `produtopedido` WHERE `sequencia` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProdutoPedido value) {
        stmt.bindLong(1, value.getSequencia());
      }
    };
    this.__preparedStmtOfApagar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every item row of every order is removed.
        final String _query = "delete from produtopedido";
        return _query;
      }
    };
    this.__preparedStmtOfAtualizaObs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // An empty obsercacao is replaced by the new text; otherwise it becomes 'Obs: ', a space,
        // the old text, a space and the new text, e.g. old "sem sal" plus "gelo" gives "Obs:  sem
        // sal gelo". A NULL obsercacao does not equal '', so it takes the else branch, and
        // concatenating NULL yields NULL.
        final String _query = "update produtopedido set obsercacao= case when obsercacao = '' then ? else 'Obs: ' || ' ' || obsercacao || ' ' || ? end where codpedido=?";
        return _query;
      }
    };
  }

  @Override
  public long novo(final ProdutoPedido produtoPedido) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the written row; for an insert with sequencia 0 this is the key the
      // database assigned.
      long _result = __insertionAdapterOfProdutoPedido.insertAndReturnId(produtoPedido);
      // The transaction is marked successful only after the insert returns; if it throws,
      // endTransaction in finally rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cancela(final ProdutoPedido produtoPedido) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE by sequencia for this one object inside the surrounding transaction.
      __deletionAdapterOfProdutoPedido.handle(produtoPedido);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and is handed back in finally after it
    // ends, even when the delete throws.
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
  public void atualizaObs(final String obs, final int codpedido) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAtualizaObs.acquire();
    // obs is bound twice, at positions 1 and 2, because the CASE uses it in both branches;
    // codpedido goes to position 3.
    int _argIndex = 1;
    if (obs == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, obs);
    }
    _argIndex = 2;
    if (obs == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, obs);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, codpedido);
    __db.beginTransaction();
    try {
      // Updates every item row of the given order in one statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAtualizaObs.release(_stmt);
    }
  }

  @Override
  public List<ProdutoPedido> getLancados(final int codpedido) {
    // Groups the items by garcon, and within each garcon lists the highest sequencia first.
    final String _sql = "select * from produtopedido where codpedido=? order by garcon, sequencia desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, codpedido);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, so the order of columns in select * does not
      // matter; a missing column throws before any row is read.
      final int _cursorIndexOfSequencia = CursorUtil.getColumnIndexOrThrow(_cursor, "sequencia");
      final int _cursorIndexOfCodpedido = CursorUtil.getColumnIndexOrThrow(_cursor, "codpedido");
      final int _cursorIndexOfCodvendedor = CursorUtil.getColumnIndexOrThrow(_cursor, "codvendedor");
      final int _cursorIndexOfCodproduto = CursorUtil.getColumnIndexOrThrow(_cursor, "codproduto");
      final int _cursorIndexOfDescricao = CursorUtil.getColumnIndexOrThrow(_cursor, "descricao");
      final int _cursorIndexOfQuantidade = CursorUtil.getColumnIndexOrThrow(_cursor, "quantidade");
      final int _cursorIndexOfUnitario = CursorUtil.getColumnIndexOrThrow(_cursor, "unitario");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfAcrescimo = CursorUtil.getColumnIndexOrThrow(_cursor, "acrescimo");
      final int _cursorIndexOfSituacao = CursorUtil.getColumnIndexOrThrow(_cursor, "situacao");
      final int _cursorIndexOfDatahorainsercao = CursorUtil.getColumnIndexOrThrow(_cursor, "datahorainsercao");
      final int _cursorIndexOfObsercacao = CursorUtil.getColumnIndexOrThrow(_cursor, "obsercacao");
      final int _cursorIndexOfCodmovimento = CursorUtil.getColumnIndexOrThrow(_cursor, "codmovimento");
      final int _cursorIndexOfPrioridade = CursorUtil.getColumnIndexOrThrow(_cursor, "prioridade");
      final int _cursorIndexOfGarcon = CursorUtil.getColumnIndexOrThrow(_cursor, "garcon");
      final int _cursorIndexOfAplicacao = CursorUtil.getColumnIndexOrThrow(_cursor, "aplicacao");
      // Sized from the row count; an order with no items yields an empty list, not null.
      final List<ProdutoPedido> _result = new ArrayList<ProdutoPedido>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProdutoPedido _item;
        final int _tmpSequencia;
        _tmpSequencia = _cursor.getInt(_cursorIndexOfSequencia);
        final int _tmpCodpedido;
        _tmpCodpedido = _cursor.getInt(_cursorIndexOfCodpedido);
        final int _tmpCodvendedor;
        _tmpCodvendedor = _cursor.getInt(_cursorIndexOfCodvendedor);
        final int _tmpCodproduto;
        _tmpCodproduto = _cursor.getInt(_cursorIndexOfCodproduto);
        final String _tmpDescricao;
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
        // Any non-zero stored value reads as true.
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
        // Arguments follow the ProdutoPedido constructor order, which must match the sixteen
        // values read above.
        _item = new ProdutoPedido(_tmpSequencia,_tmpCodpedido,_tmpCodvendedor,_tmpCodproduto,_tmpDescricao,_tmpQuantidade,_tmpUnitario,_tmpTotal,_tmpAcrescimo,_tmpSituacao,_tmpDatahorainsercao,_tmpObsercacao,_tmpCodmovimento,_tmpPrioridade,_tmpGarcon,_tmpAplicacao);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getqtdLancados(final int codpedido) {
    // Counts the item rows of one order without loading them.
    final String _sql = "select count(*) from produtopedido where codpedido=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, codpedido);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) without GROUP BY returns exactly one row, so the fallback of 0 is reached only if
      // the cursor is empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, as every column maps to a primitive, boxed number or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
