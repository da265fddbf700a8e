/*
 * Stores and reads `Operador` records in the `operador` table through Room. The constructor
 * prepares one insert-or-replace adapter and two reusable statements on the given database. Each
 * write method first asserts that the database is not inside a suspending transaction, then runs
 * its statement inside a transaction and releases it afterwards. Rows are later marked as sent
 * with a control code, listed while still unsent, or wiped all at once. `enviado` is kept as an
 * integer 0/1 in the table and converted to a boolean when rows are mapped back into `Operador`
 * objects.
 */
package br.com.melvavia.restaurante.model.operador;

import android.database.Cursor;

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

public final class OperadorDao_Impl implements OperadorDao {
  /**
   * Database that every statement here is built on and that supplies the transactions.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Operador> __insertionAdapterOfOperador;

  /**
   * Reused update statement; each `acquire` must be paired with a `release` so the next call can
   * take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfAtualizacodigoccontrole;

  private final SharedSQLiteStatement __preparedStmtOfApagar;

  public OperadorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOperador = new EntityInsertionAdapter<Operador>(__db) {
      @Override
      public String createQuery() {
        // A codoperador of 0 is bound through nullif and stored as NULL rather than 0. INSERT OR
        // REPLACE makes a constraint conflict replace the existing row.
        return "INSERT OR REPLACE INTO `operador` (`codoperador`,`codmovimento`,`datahora`,`tipo`,`valor`,`motivo`,`imei`,`enviado`,`codccontrole`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Operador value) {
        // Bind indices follow the column order in the insert query, 1 through 9.
        stmt.bindLong(1, value.getCodoperador());
        stmt.bindLong(2, value.getCodmovimento());
        // `bindString` rejects null, so each nullable text column is checked and bound as NULL
        // explicitly.
        if (value.getDatahora() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDatahora());
        }
        if (value.getTipo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTipo());
        }
        stmt.bindDouble(5, value.getValor());
        if (value.getMotivo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMotivo());
        }
        if (value.getImei() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImei());
        }
        final int _tmp;
        // `true` is stored as 1 and `false` as 0, the value that `getNaoEnviados` filters on.
        _tmp = value.getEnviado() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getCodccontrole());
      }
    };
    this.__preparedStmtOfAtualizacodigoccontrole = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Setting `enviado` to 1 together with the code removes the row from the `getNaoEnviados`
        // results.
        final String _query = "update operador set codccontrole=?, enviado = 1 where codoperador =?";
        return _query;
      }
    };
    this.__preparedStmtOfApagar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from operador";
        return _query;
      }
    };
  }

  @Override
  public long add(final Operador operador) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row. On a conflict, the replaced row is deleted
      // first.
      long _result = __insertionAdapterOfOperador.insertAndReturnId(operador);
      // Without this mark, `endTransaction` rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizacodigoccontrole(final int codoperador, final int codccontrole) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAtualizacodigoccontrole.acquire();
    int _argIndex = 1;
    // `codccontrole` fills the first placeholder and `codoperador` the second, matching SET before
    // WHERE. For example, `(5, 12)` binds 12 then 5, so the row with `codoperador` 5 gets
    // `codccontrole` 12. Swapping them would update the wrong row.
    _stmt.bindLong(_argIndex, codccontrole);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, codoperador);
    __db.beginTransaction();
    try {
      // If no row matches `codoperador`, nothing changes and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in `finally` so the shared statement returns to the pool even when the update
      // throws.
      __preparedStmtOfAtualizacodigoccontrole.release(_stmt);
    }
  }

  @Override
  public void apagar() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfApagar.acquire();
    __db.beginTransaction();
    try {
      // Removes every row, whether sent or not; it has no WHERE clause.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfApagar.release(_stmt);
    }
  }

  @Override
  public List<Operador> getNaoEnviados() {
    // `datahora` is bound as text, so the ordering is lexical, and rows with a NULL `datahora`
    // come first.
    final String _sql = "select * from operador where enviado = 0 order by datahora";
    // The query has no placeholders, so zero arguments are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, so the mapping does not depend on the column
      // order of `select *`.
      final int _cursorIndexOfCodoperador = CursorUtil.getColumnIndexOrThrow(_cursor, "codoperador");
      final int _cursorIndexOfCodmovimento = CursorUtil.getColumnIndexOrThrow(_cursor, "codmovimento");
      final int _cursorIndexOfDatahora = CursorUtil.getColumnIndexOrThrow(_cursor, "datahora");
      final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
      final int _cursorIndexOfValor = CursorUtil.getColumnIndexOrThrow(_cursor, "valor");
      final int _cursorIndexOfMotivo = CursorUtil.getColumnIndexOrThrow(_cursor, "motivo");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfEnviado = CursorUtil.getColumnIndexOrThrow(_cursor, "enviado");
      final int _cursorIndexOfCodccontrole = CursorUtil.getColumnIndexOrThrow(_cursor, "codccontrole");
      // Sized to the row count so the list does not grow while it is filled.
      final List<Operador> _result = new ArrayList<Operador>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Operador _item;
        final int _tmpCodoperador;
        _tmpCodoperador = _cursor.getInt(_cursorIndexOfCodoperador);
        final int _tmpCodmovimento;
        _tmpCodmovimento = _cursor.getInt(_cursorIndexOfCodmovimento);
        final String _tmpDatahora;
        if (_cursor.isNull(_cursorIndexOfDatahora)) {
          _tmpDatahora = null;
        } else {
          _tmpDatahora = _cursor.getString(_cursorIndexOfDatahora);
        }
        final String _tmpTipo;
        if (_cursor.isNull(_cursorIndexOfTipo)) {
          _tmpTipo = null;
        } else {
          _tmpTipo = _cursor.getString(_cursorIndexOfTipo);
        }
        final double _tmpValor;
        _tmpValor = _cursor.getDouble(_cursorIndexOfValor);
        final String _tmpMotivo;
        if (_cursor.isNull(_cursorIndexOfMotivo)) {
          _tmpMotivo = null;
        } else {
          _tmpMotivo = _cursor.getString(_cursorIndexOfMotivo);
        }
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        final boolean _tmpEnviado;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnviado);
        // Any nonzero value reads as `true`, not only 1.
        _tmpEnviado = _tmp != 0;
        final int _tmpCodccontrole;
        _tmpCodccontrole = _cursor.getInt(_cursorIndexOfCodccontrole);
        _item = new Operador(_tmpCodoperador,_tmpCodmovimento,_tmpDatahora,_tmpTipo,_tmpValor,_tmpMotivo,_tmpImei,_tmpEnviado,_tmpCodccontrole);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even when the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are required, since every column maps to a primitive or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
