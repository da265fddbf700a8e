/*
 * Reads and writes `movimento` rows through Room. The writes are an insert that aborts on a key
 * clash, a full-row update by codmovimento, a targeted update that records codccontrole and marks
 * the row as sent, and a delete of all rows. Each write runs in its own transaction. The queries
 * fetch one row by code, every unsent row, or rows whose datainicial falls in a day range. Every
 * query finds its columns by name and builds each Movimento with its eight-argument constructor.
 * atualizacodigoccontrole sets enviado to 1, so a row passed to it drops out of getNaoEnviados
 * afterwards.
 */
package br.com.melvavia.restaurante.model.movimento;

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

@SuppressWarnings("unchecked")
public final class MovimentoDao_Impl implements MovimentoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Movimento> __insertionAdapterOfMovimento;

  private final EntityDeletionOrUpdateAdapter<Movimento> __updateAdapterOfMovimento;

  private final SharedSQLiteStatement __preparedStmtOfAtualizacodigoccontrole;

  private final SharedSQLiteStatement __preparedStmtOfApagar;

  public MovimentoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT makes a clashing key raise a constraint error instead of overwriting the row.
    // nullif turns a codmovimento of 0 into NULL, so new rows can be built with code 0.
    this.__insertionAdapterOfMovimento = new EntityInsertionAdapter<Movimento>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `movimento` (`codmovimento`,`imei`,`codfuncionario`,`datainicial`,`datafinal`,`operador`,`enviado`,`codccontrole`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Movimento value) {
        stmt.bindLong(1, value.getCodmovimento());
        // Each nullable String is bound as SQL NULL when absent, because bindString cannot take
        // null.
        if (value.getImei() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImei());
        }
        stmt.bindLong(3, value.getCodfuncionario());
        if (value.getDatainicial() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDatainicial());
        }
        if (value.getDatafinal() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDatafinal());
        }
        if (value.getOperador() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOperador());
        }
        // enviado is written as 1 or 0; the queries read it back with nonzero meaning true.
        final int _tmp;
        _tmp = value.getEnviado() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getCodccontrole());
      }
    };
    // codmovimento is bound twice: at position 1 as the value to set, and at position 9 as the
    // WHERE key. The row keeps its code and every other column is overwritten from the object.
    this.__updateAdapterOfMovimento = new EntityDeletionOrUpdateAdapter<Movimento>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `movimento` SET `codmovimento` = ?,`imei` = ?,`codfuncionario` = ?,`datainicial` = ?,`datafinal` = ?,`operador` = ?,`enviado` = ?,`codccontrole` = ? WHERE `codmovimento` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Movimento value) {
        stmt.bindLong(1, value.getCodmovimento());
        if (value.getImei() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImei());
        }
        stmt.bindLong(3, value.getCodfuncionario());
        if (value.getDatainicial() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDatainicial());
        }
        if (value.getDatafinal() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDatafinal());
        }
        if (value.getOperador() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOperador());
        }
        final int _tmp;
        _tmp = value.getEnviado() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getCodccontrole());
        stmt.bindLong(9, value.getCodmovimento());
      }
    };
    // The single statement writes the control code and sets enviado to 1, so both change together
    // or not at all.
    this.__preparedStmtOfAtualizacodigoccontrole = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update movimento set codccontrole=?, enviado = 1 where codmovimento =?";
        return _query;
      }
    };
    this.__preparedStmtOfApagar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from movimento";
        return _query;
      }
    };
  }

  @Override
  public long add(final Movimento movimento) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the SQLite row id of the new row. If the insert fails, the exception leaves
      // before setTransactionSuccessful and nothing is committed.
      long _result = __insertionAdapterOfMovimento.insertAndReturnId(movimento);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Movimento movimento) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows changed: 1 when a row with this codmovimento exists, and 0
      // when none does.
      int _total = __updateAdapterOfMovimento.handle(movimento);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The SQL places codccontrole first and codmovimento second, the reverse of the parameter order,
   * hence the crossed binding below. For example, atualizacodigoccontrole(7, 42) sets codccontrole
   * to 42 on row 7.
   */
  @Override
  public void atualizacodigoccontrole(final int codmovimento, final int codccontrole) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAtualizacodigoccontrole.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, codccontrole);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, codmovimento);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAtualizacodigoccontrole.release(_stmt);
    }
  }

  /**
   * Deletes every row, including any with enviado 0.
   */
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

  /**
   * select * returns columns in table order, so each index is looked up by name.
   * getColumnIndexOrThrow throws if a column is missing.
   */
  @Override
  public Movimento get(final int codmovimento) {
    final String _sql = "select * from movimento where codmovimento=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, codmovimento);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCodmovimento = CursorUtil.getColumnIndexOrThrow(_cursor, "codmovimento");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfCodfuncionario = CursorUtil.getColumnIndexOrThrow(_cursor, "codfuncionario");
      final int _cursorIndexOfDatainicial = CursorUtil.getColumnIndexOrThrow(_cursor, "datainicial");
      final int _cursorIndexOfDatafinal = CursorUtil.getColumnIndexOrThrow(_cursor, "datafinal");
      final int _cursorIndexOfOperador = CursorUtil.getColumnIndexOrThrow(_cursor, "operador");
      final int _cursorIndexOfEnviado = CursorUtil.getColumnIndexOrThrow(_cursor, "enviado");
      final int _cursorIndexOfCodccontrole = CursorUtil.getColumnIndexOrThrow(_cursor, "codccontrole");
      final Movimento _result;
      // Only the first row is read. With no matching row the method returns null rather than
      // throwing, so callers must check for null.
      if(_cursor.moveToFirst()) {
        final int _tmpCodmovimento;
        _tmpCodmovimento = _cursor.getInt(_cursorIndexOfCodmovimento);
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        final int _tmpCodfuncionario;
        _tmpCodfuncionario = _cursor.getInt(_cursorIndexOfCodfuncionario);
        final String _tmpDatainicial;
        if (_cursor.isNull(_cursorIndexOfDatainicial)) {
          _tmpDatainicial = null;
        } else {
          _tmpDatainicial = _cursor.getString(_cursorIndexOfDatainicial);
        }
        final String _tmpDatafinal;
        if (_cursor.isNull(_cursorIndexOfDatafinal)) {
          _tmpDatafinal = null;
        } else {
          _tmpDatafinal = _cursor.getString(_cursorIndexOfDatafinal);
        }
        final String _tmpOperador;
        if (_cursor.isNull(_cursorIndexOfOperador)) {
          _tmpOperador = null;
        } else {
          _tmpOperador = _cursor.getString(_cursorIndexOfOperador);
        }
        // Nonzero means sent.
        final boolean _tmpEnviado;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnviado);
        _tmpEnviado = _tmp != 0;
        final int _tmpCodccontrole;
        _tmpCodccontrole = _cursor.getInt(_cursorIndexOfCodccontrole);
        _result = new Movimento(_tmpCodmovimento,_tmpImei,_tmpCodfuncionario,_tmpDatainicial,_tmpDatafinal,_tmpOperador,_tmpEnviado,_tmpCodccontrole);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, not null, when every row has enviado 1 or the table is empty.
   */
  @Override
  public List<Movimento> getNaoEnviados() {
    final String _sql = "select * from movimento where enviado = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCodmovimento = CursorUtil.getColumnIndexOrThrow(_cursor, "codmovimento");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfCodfuncionario = CursorUtil.getColumnIndexOrThrow(_cursor, "codfuncionario");
      final int _cursorIndexOfDatainicial = CursorUtil.getColumnIndexOrThrow(_cursor, "datainicial");
      final int _cursorIndexOfDatafinal = CursorUtil.getColumnIndexOrThrow(_cursor, "datafinal");
      final int _cursorIndexOfOperador = CursorUtil.getColumnIndexOrThrow(_cursor, "operador");
      final int _cursorIndexOfEnviado = CursorUtil.getColumnIndexOrThrow(_cursor, "enviado");
      final int _cursorIndexOfCodccontrole = CursorUtil.getColumnIndexOrThrow(_cursor, "codccontrole");
      // The list is sized from the cursor's row count so it does not grow while filling.
      final List<Movimento> _result = new ArrayList<Movimento>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Movimento _item;
        final int _tmpCodmovimento;
        _tmpCodmovimento = _cursor.getInt(_cursorIndexOfCodmovimento);
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        final int _tmpCodfuncionario;
        _tmpCodfuncionario = _cursor.getInt(_cursorIndexOfCodfuncionario);
        final String _tmpDatainicial;
        if (_cursor.isNull(_cursorIndexOfDatainicial)) {
          _tmpDatainicial = null;
        } else {
          _tmpDatainicial = _cursor.getString(_cursorIndexOfDatainicial);
        }
        final String _tmpDatafinal;
        if (_cursor.isNull(_cursorIndexOfDatafinal)) {
          _tmpDatafinal = null;
        } else {
          _tmpDatafinal = _cursor.getString(_cursorIndexOfDatafinal);
        }
        final String _tmpOperador;
        if (_cursor.isNull(_cursorIndexOfOperador)) {
          _tmpOperador = null;
        } else {
          _tmpOperador = _cursor.getString(_cursorIndexOfOperador);
        }
        final boolean _tmpEnviado;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnviado);
        _tmpEnviado = _tmp != 0;
        final int _tmpCodccontrole;
        _tmpCodccontrole = _cursor.getInt(_cursorIndexOfCodccontrole);
        _item = new Movimento(_tmpCodmovimento,_tmpImei,_tmpCodfuncionario,_tmpDatainicial,_tmpDatafinal,_tmpOperador,_tmpEnviado,_tmpCodccontrole);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Movimento> filtraMovimentos(final String dtInicial, final String dtFinal) {
    // date() cuts both sides down to the day, so the time of datainicial is ignored and both
    // bounds are inclusive. A row made late on the dtFinal day is still returned. A null or
    // unparseable bound makes date() yield NULL, the comparison fails and no rows come back.
    // Results run newest first by the full datetime of datainicial.
    final String _sql = "select * from movimento where date(datainicial) >= date(?)  and  date(datainicial) <= date(?) order by datetime(datainicial) desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, since bindString cannot take null.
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
      final int _cursorIndexOfCodmovimento = CursorUtil.getColumnIndexOrThrow(_cursor, "codmovimento");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfCodfuncionario = CursorUtil.getColumnIndexOrThrow(_cursor, "codfuncionario");
      final int _cursorIndexOfDatainicial = CursorUtil.getColumnIndexOrThrow(_cursor, "datainicial");
      final int _cursorIndexOfDatafinal = CursorUtil.getColumnIndexOrThrow(_cursor, "datafinal");
      final int _cursorIndexOfOperador = CursorUtil.getColumnIndexOrThrow(_cursor, "operador");
      final int _cursorIndexOfEnviado = CursorUtil.getColumnIndexOrThrow(_cursor, "enviado");
      final int _cursorIndexOfCodccontrole = CursorUtil.getColumnIndexOrThrow(_cursor, "codccontrole");
      final List<Movimento> _result = new ArrayList<Movimento>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Movimento _item;
        final int _tmpCodmovimento;
        _tmpCodmovimento = _cursor.getInt(_cursorIndexOfCodmovimento);
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        final int _tmpCodfuncionario;
        _tmpCodfuncionario = _cursor.getInt(_cursorIndexOfCodfuncionario);
        final String _tmpDatainicial;
        if (_cursor.isNull(_cursorIndexOfDatainicial)) {
          _tmpDatainicial = null;
        } else {
          _tmpDatainicial = _cursor.getString(_cursorIndexOfDatainicial);
        }
        final String _tmpDatafinal;
        if (_cursor.isNull(_cursorIndexOfDatafinal)) {
          _tmpDatafinal = null;
        } else {
          _tmpDatafinal = _cursor.getString(_cursorIndexOfDatafinal);
        }
        final String _tmpOperador;
        if (_cursor.isNull(_cursorIndexOfOperador)) {
          _tmpOperador = null;
        } else {
          _tmpOperador = _cursor.getString(_cursorIndexOfOperador);
        }
        final boolean _tmpEnviado;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnviado);
        _tmpEnviado = _tmp != 0;
        final int _tmpCodccontrole;
        _tmpCodccontrole = _cursor.getInt(_cursorIndexOfCodccontrole);
        // Rows with a NULL or unreadable datainicial never reach here, because the date filter
        // excludes them.
        _item = new Movimento(_tmpCodmovimento,_tmpImei,_tmpCodfuncionario,_tmpDatainicial,_tmpDatafinal,_tmpOperador,_tmpEnviado,_tmpCodccontrole);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including a throw from
      // getColumnIndexOrThrow.
      _cursor.close();
      _statement.release();
    }
  }
  /**
   * No type converters are needed, because the dates are kept as plain Strings and the flag as an
   * int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
