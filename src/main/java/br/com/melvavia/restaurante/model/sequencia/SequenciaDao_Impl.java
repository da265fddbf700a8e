/*
 * Stores and reads rows of the sequencia table through Room, against the RoomDatabase given to the
 * constructor. Writes go through one insertion adapter that binds a Sequencia into a prepared
 * INSERT. The two lookup methods run a parameterised SELECT, map the newest matching row back into
 * a Sequencia, then close the cursor and return the query to its pool. getItemPedido and
 * getItemEntrega hand their work to the interface's default bodies, the first wrapped in a
 * transaction and the second not.
 */
package br.com.melvavia.restaurante.model.sequencia;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SequenciaDao_Impl implements SequenciaDao {
  private final RoomDatabase __db;

  // Holds one INSERT statement that every insert call reuses, tied to the same database as __db.
  private final EntityInsertionAdapter<Sequencia> __insertionAdapterOfSequencia;

  public SequenciaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSequencia = new EntityInsertionAdapter<Sequencia>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL, so a Sequencia built with id 0 lets the database pick
        // the key instead of storing 0. OR ABORT makes any constraint clash throw and undo only
        // this statement.
        return "INSERT OR ABORT INTO `sequencia` (`id`,`codpedido`,`codentrega`,`sequenciaitem`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sequencia value) {
        stmt.bindLong(1, value.getId());
        if (value.getCodpedido() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCodpedido());
        }
        if (value.getCodentrega() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCodentrega());
        }
        stmt.bindLong(4, value.getSequenciaitem());
      }
    };
  }

  @Override
  public long insert(final Sequencia sequencia) {
    // Throws if called from a suspending transaction context. Otherwise the insert commits in its
    // own transaction and returns the row id the database reports for the new row. If the insert
    // throws, setTransactionSuccessful is skipped and endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSequencia.insertAndReturnId(sequencia);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getItemPedido(final int codPedido) {
    // The default body runs inside one transaction, so all database calls it makes commit
    // together. If it throws, they roll back because setTransactionSuccessful is never reached.
    __db.beginTransaction();
    try {
      int _result = SequenciaDao.DefaultImpls.getItemPedido(SequenciaDao_Impl.this, codPedido);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Sequencia getUltimoItemPedido(final int codPedido) {
    // Highest id wins: with rows id 3 and id 7 for codPedido 5, "order by id desc limit 1" yields
    // the row with id 7. No matching row gives null.
    final String _sql = "select * from sequencia where codpedido=? order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, codPedido);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so the mapping does not depend on the order of
      // columns in select *. A missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCodpedido = CursorUtil.getColumnIndexOrThrow(_cursor, "codpedido");
      final int _cursorIndexOfCodentrega = CursorUtil.getColumnIndexOrThrow(_cursor, "codentrega");
      final int _cursorIndexOfSequenciaitem = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenciaitem");
      final Sequencia _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpCodpedido;
        // codpedido and codentrega may be NULL and are read as null Integers. id and sequenciaitem
        // are read straight as ints.
        if (_cursor.isNull(_cursorIndexOfCodpedido)) {
          _tmpCodpedido = null;
        } else {
          _tmpCodpedido = _cursor.getInt(_cursorIndexOfCodpedido);
        }
        final Integer _tmpCodentrega;
        if (_cursor.isNull(_cursorIndexOfCodentrega)) {
          _tmpCodentrega = null;
        } else {
          _tmpCodentrega = _cursor.getInt(_cursorIndexOfCodentrega);
        }
        final int _tmpSequenciaitem;
        _tmpSequenciaitem = _cursor.getInt(_cursorIndexOfSequenciaitem);
        _result = new Sequencia(_tmpId,_tmpCodpedido,_tmpCodentrega,_tmpSequenciaitem);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Sequencia getUltimoItemEntrega(final int codEntrega) {
    // Same lookup as getUltimoItemPedido, filtered on codentrega instead of codpedido.
    final String _sql = "select * from sequencia where codentrega=? order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, codEntrega);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCodpedido = CursorUtil.getColumnIndexOrThrow(_cursor, "codpedido");
      final int _cursorIndexOfCodentrega = CursorUtil.getColumnIndexOrThrow(_cursor, "codentrega");
      final int _cursorIndexOfSequenciaitem = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenciaitem");
      final Sequencia _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpCodpedido;
        if (_cursor.isNull(_cursorIndexOfCodpedido)) {
          _tmpCodpedido = null;
        } else {
          _tmpCodpedido = _cursor.getInt(_cursorIndexOfCodpedido);
        }
        final Integer _tmpCodentrega;
        if (_cursor.isNull(_cursorIndexOfCodentrega)) {
          _tmpCodentrega = null;
        } else {
          _tmpCodentrega = _cursor.getInt(_cursorIndexOfCodentrega);
        }
        final int _tmpSequenciaitem;
        _tmpSequenciaitem = _cursor.getInt(_cursorIndexOfSequenciaitem);
        _result = new Sequencia(_tmpId,_tmpCodpedido,_tmpCodentrega,_tmpSequenciaitem);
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
  public int getItemEntrega(final int codEntrega) {
    // Runs the default body directly, without the transaction that getItemPedido opens.
    return SequenciaDao.DefaultImpls.getItemEntrega(SequenciaDao_Impl.this, codEntrega);
  }

  // No type converters are needed because every column maps to int or Integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
