/*
 * Stores, clears and reads rows of the ativacao table for Room. add inserts one entity through a
 * prepared insertion adapter inside a transaction, apagar deletes every row with a reusable
 * statement, and get maps the first row back into an Ativacao or returns null. The boolean ativo
 * travels as 1 or 0 in both directions.
 */
package br.com.melvavia.restaurante.model.ativacao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AtivacaoDao_Impl implements AtivacaoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Ativacao> __insertionAdapterOfAtivacao;

  private final SharedSQLiteStatement __preparedStmtOfApagar;

  public AtivacaoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the four fields in the order of the column list; the two string columns take NULL when
    // their getter returns null.
    this.__insertionAdapterOfAtivacao = new EntityInsertionAdapter<Ativacao>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns a new key, for example id 0 gets the
        // next rowid while id 5 is kept. OR ABORT makes an insert with an id that already exists
        // fail instead of overwriting.
        return "INSERT OR ABORT INTO `ativacao` (`id`,`cnpjcpf`,`codproduto`,`ativo`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ativacao value) {
        stmt.bindLong(1, value.getId());
        if (value.getCnpjcpf() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCnpjcpf());
        }
        if (value.getCodproduto() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCodproduto());
        }
        final int _tmp;
        // true is stored as 1 and false as 0, matching the != 0 test in get.
        _tmp = value.getAtivo() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    // One compiled DELETE statement is shared across calls; it is acquired and released around
    // each use.
    this.__preparedStmtOfApagar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ativacao";
        return _query;
      }
    };
  }

  @Override
  public long add(final Ativacao ativacao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row, so a caller passing id 0 learns the assigned key.
      long _result = __insertionAdapterOfAtivacao.insertAndReturnId(ativacao);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and given back in the finally block after it
    // ends, so it is returned even when the delete throws.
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
  public Ativacao get() {
    // With no ORDER BY, if the table holds several rows, which one comes first is up to SQLite.
    final String _sql = "select * from ativacao limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if a column is absent, rather than reading a wrong
      // index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCnpjcpf = CursorUtil.getColumnIndexOrThrow(_cursor, "cnpjcpf");
      final int _cursorIndexOfCodproduto = CursorUtil.getColumnIndexOrThrow(_cursor, "codproduto");
      final int _cursorIndexOfAtivo = CursorUtil.getColumnIndexOrThrow(_cursor, "ativo");
      final Ativacao _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCnpjcpf;
        if (_cursor.isNull(_cursorIndexOfCnpjcpf)) {
          _tmpCnpjcpf = null;
        } else {
          _tmpCnpjcpf = _cursor.getString(_cursorIndexOfCnpjcpf);
        }
        final String _tmpCodproduto;
        if (_cursor.isNull(_cursorIndexOfCodproduto)) {
          _tmpCodproduto = null;
        } else {
          _tmpCodproduto = _cursor.getString(_cursorIndexOfCodproduto);
        }
        final boolean _tmpAtivo;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAtivo);
        _tmpAtivo = _tmp != 0;
        _result = new Ativacao(_tmpId,_tmpCnpjcpf,_tmpCodproduto,_tmpAtivo);
      } else {
        // An empty table gives null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally also covers a throw during mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every field maps to a native SQLite type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
