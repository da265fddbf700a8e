/*
 * Stores device records in the dispositivos table through a Room database handle and reads one of
 * them back. The constructor prepares an insertion adapter and three shared statements, which
 * delete every row, set codmovimentoacumulado on every row, or clear it on every row. Each write
 * checks that it is not inside a suspending transaction, runs in its own transaction, and releases
 * its shared statement afterwards. get turns the first row into a Dispositivos, or returns null
 * when there is none.
 */
package br.com.melvavia.restaurante.model.dispositivo;

import android.database.Cursor;

import androidx.annotation.NonNull;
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
public final class DispositivosDao_Impl implements DispositivosDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Dispositivos> __insertionAdapterOfDispositivos;

  private final SharedSQLiteStatement __preparedStmtOfApagar;

  // Shared UPDATE with one placeholder, which salvacodmovimento binds on each call.
  private final SharedSQLiteStatement __preparedStmtOfSalvacodmovimento;

  // Shared UPDATE that writes NULL to codmovimentoacumulado, the same column that
  // salvacodmovimento fills.
  private final SharedSQLiteStatement __preparedStmtOfFechaoperador;

  public DispositivosDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDispositivos = new EntityInsertionAdapter<Dispositivos>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) makes a coddispositivos of 0 bind as NULL so SQLite can assign the key; a
        // key that already exists is replaced instead of causing a conflict.
        return "INSERT OR REPLACE INTO `dispositivos` (`coddispositivos`,`imei`,`liberarentrega`,`ativo`,`codmovimentoacumulado`,`controlacaixa`,`appcliente`,`codmesa`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Dispositivos value) {
        stmt.bindLong(1, value.getCoddispositivos());
        if (value.getImei() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImei());
        }
        final int _tmp;
        // The four flags liberarentrega, ativo, controlacaixa and appcliente are stored as 1 or 0,
        // and get reads any non-zero value back as true.
        _tmp = value.getLiberarentrega() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getAtivo() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        // codmovimentoacumulado is an Integer that may be null, unlike codmesa, so a missing value
        // is stored as SQL NULL rather than 0.
        if (value.getCodmovimentoacumulado() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCodmovimentoacumulado());
        }
        final int _tmp_2;
        _tmp_2 = value.getControlacaixa() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getAppcliente() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        stmt.bindLong(8, value.getCodmesa());
      }
    };
    this.__preparedStmtOfApagar = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from dispositivos";
        return _query;
      }
    };
    this.__preparedStmtOfSalvacodmovimento = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row receives the same value: saving 42 sets
        // codmovimentoacumulado to 42 on all rows in the table.
        final String _query = "update dispositivos set codmovimentoacumulado=?";
        return _query;
      }
    };
    this.__preparedStmtOfFechaoperador = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update dispositivos set codmovimentoacumulado = null";
        return _query;
      }
    };
  }

  @Override
  public void add(final Dispositivos dispositivos) {
    // The insert commits only when setTransactionSuccessful is reached; if insert throws,
    // endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDispositivos.insert(dispositivos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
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
  public void salvacodmovimento(final int codmovimento) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSalvacodmovimento.acquire();
    // The statement has a single placeholder, and binding indexes start at 1.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, codmovimento);
    __db.beginTransaction();
    try {
      // Updates every row, including rows whose codmovimentoacumulado is currently null.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSalvacodmovimento.release(_stmt);
    }
  }

  @Override
  public void fechaoperador() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfFechaoperador.acquire();
    __db.beginTransaction();
    try {
      // After this runs, get returns a Dispositivos whose codmovimentoacumulado is null until
      // salvacodmovimento is called again.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfFechaoperador.release(_stmt);
    }
  }

  @Override
  public Dispositivos get() {
    // Reads at most one row, and returns null on an empty table.
    final String _sql = "select * from dispositivos limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCoddispositivos = CursorUtil.getColumnIndexOrThrow(_cursor, "coddispositivos");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfLiberarentrega = CursorUtil.getColumnIndexOrThrow(_cursor, "liberarentrega");
      final int _cursorIndexOfAtivo = CursorUtil.getColumnIndexOrThrow(_cursor, "ativo");
      final int _cursorIndexOfCodmovimentoacumulado = CursorUtil.getColumnIndexOrThrow(_cursor, "codmovimentoacumulado");
      final int _cursorIndexOfControlacaixa = CursorUtil.getColumnIndexOrThrow(_cursor, "controlacaixa");
      final int _cursorIndexOfAppcliente = CursorUtil.getColumnIndexOrThrow(_cursor, "appcliente");
      final int _cursorIndexOfCodmesa = CursorUtil.getColumnIndexOrThrow(_cursor, "codmesa");
      final Dispositivos _result;
      if (_cursor.moveToFirst()) {
        final int _tmpCoddispositivos;
        _tmpCoddispositivos = _cursor.getInt(_cursorIndexOfCoddispositivos);
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        final boolean _tmpLiberarentrega;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLiberarentrega);
        _tmpLiberarentrega = _tmp != 0;
        final boolean _tmpAtivo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAtivo);
        _tmpAtivo = _tmp_1 != 0;
        final Integer _tmpCodmovimentoacumulado;
        // This nullable column is checked with isNull so that a stored NULL comes back as null
        // instead of 0.
        if (_cursor.isNull(_cursorIndexOfCodmovimentoacumulado)) {
          _tmpCodmovimentoacumulado = null;
        } else {
          _tmpCodmovimentoacumulado = _cursor.getInt(_cursorIndexOfCodmovimentoacumulado);
        }
        final boolean _tmpControlacaixa;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfControlacaixa);
        _tmpControlacaixa = _tmp_2 != 0;
        final boolean _tmpAppcliente;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAppcliente);
        _tmpAppcliente = _tmp_3 != 0;
        final int _tmpCodmesa;
        _tmpCodmesa = _cursor.getInt(_cursorIndexOfCodmesa);
        _result = new Dispositivos(_tmpCoddispositivos,_tmpImei,_tmpLiberarentrega,_tmpAtivo,_tmpCodmovimentoacumulado,_tmpControlacaixa,_tmpAppcliente,_tmpCodmesa);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed in finally, whether the row mapping succeeded or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to a primitive, Integer or String, so
  // no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
