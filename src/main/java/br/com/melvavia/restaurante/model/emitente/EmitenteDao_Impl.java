/*
 * Reads and writes the emitente table through one RoomDatabase. add inserts or replaces a single
 * Emitente, apagar empties the table, and get reads back at most one row as an Emitente, or null
 * when the table is empty. The insert adapter and the delete statement are built once in the
 * constructor and reused on every call. The read query is taken from a pool and released on each
 * call. Each write runs in its own transaction and commits only if it reaches
 * setTransactionSuccessful without an exception.
 */
package br.com.melvavia.restaurante.model.emitente;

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
public final class EmitenteDao_Impl implements EmitenteDao {
  private final RoomDatabase __db;

  // Holds the prepared INSERT OR REPLACE used by add. A row that clashes on a unique key replaces
  // the old row instead of failing.
  private final EntityInsertionAdapter<Emitente> __insertionAdapterOfEmitente;

  private final SharedSQLiteStatement __preparedStmtOfApagar;

  public EmitenteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmitente = new EntityInsertionAdapter<Emitente>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an Emitente built with id 0 is never written
        // with the literal key 0.
        return "INSERT OR REPLACE INTO `emitente` (`id`,`razaosocial`,`nomefantasia`,`cnpjcpf`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Emitente value) {
        stmt.bindLong(1, value.getId());
        // Null text fields must go through bindNull instead of bindString. Each of the three text
        // columns is checked the same way.
        if (value.getRazaosocial() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRazaosocial());
        }
        if (value.getNomefantasia() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNomefantasia());
        }
        if (value.getCnpjcpf() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCnpjcpf());
        }
      }
    };
    this.__preparedStmtOfApagar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from emitente";
        return _query;
      }
    };
  }

  @Override
  public void add(final Emitente emitente) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmitente.insert(emitente);
      // Without this mark, endTransaction in the finally block rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and handed back in finally, so
    // it returns to the shared slot even when the delete throws.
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
  public Emitente get() {
    // With no order by, SQLite decides which row limit 1 picks when the table holds more than one.
    final String _sql = "select * from emitente limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup fails fast if the result lacks a column that the Emitente constructor needs.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRazaosocial = CursorUtil.getColumnIndexOrThrow(_cursor, "razaosocial");
      final int _cursorIndexOfNomefantasia = CursorUtil.getColumnIndexOrThrow(_cursor, "nomefantasia");
      final int _cursorIndexOfCnpjcpf = CursorUtil.getColumnIndexOrThrow(_cursor, "cnpjcpf");
      final Emitente _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpRazaosocial;
        if (_cursor.isNull(_cursorIndexOfRazaosocial)) {
          _tmpRazaosocial = null;
        } else {
          _tmpRazaosocial = _cursor.getString(_cursorIndexOfRazaosocial);
        }
        final String _tmpNomefantasia;
        if (_cursor.isNull(_cursorIndexOfNomefantasia)) {
          _tmpNomefantasia = null;
        } else {
          _tmpNomefantasia = _cursor.getString(_cursorIndexOfNomefantasia);
        }
        final String _tmpCnpjcpf;
        if (_cursor.isNull(_cursorIndexOfCnpjcpf)) {
          _tmpCnpjcpf = null;
        } else {
          _tmpCnpjcpf = _cursor.getString(_cursorIndexOfCnpjcpf);
        }
        _result = new Emitente(_tmpId,_tmpRazaosocial,_tmpNomefantasia,_tmpCnpjcpf);
      } else {
        // An empty table yields null rather than an exception, so callers must check the result
        // before using it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
