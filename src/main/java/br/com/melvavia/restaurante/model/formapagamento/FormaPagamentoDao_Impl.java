/*
 * Keeps the formapagamento table in step with lists of FormaPagamento. addFormaPagamento writes a
 * whole list in one transaction, apagar empties the table, delete removes the row for one code,
 * and getAll reads every row back ordered by rank. The permitetroco and tef booleans are stored as
 * 1 or 0, and any nonzero value reads back as true. The write statements are built once in the
 * constructor and shared across calls through acquire and release. The read query comes from a
 * pool on each call.
 */
package br.com.melvavia.restaurante.model.formapagamento;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class FormaPagamentoDao_Impl implements FormaPagamentoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FormaPagamento> __insertionAdapterOfFormaPagamento;

  private final SharedSQLiteStatement __preparedStmtOfApagar;

  // A second shared statement, separate from the one behind apagar, because it carries a bound
  // code parameter.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public FormaPagamentoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFormaPagamento = new EntityInsertionAdapter<FormaPagamento>(__db) {
      @Override
      public String createQuery() {
        // nullif stores a codformapagamento of 0 as NULL instead of the number 0. A row clashing
        // on a unique key is replaced.
        return "INSERT OR REPLACE INTO `formapagamento` (`codformapagamento`,`rank`,`descricao`,`permitetroco`,`tipotratamento`,`tef`,`closmaqpaytipo`,`chavepix`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormaPagamento value) {
        // The bind positions must follow the column list in createQuery: code, rank, descricao,
        // permitetroco, tipotratamento, tef, closmaqpaytipo, chavepix.
        stmt.bindLong(1, value.getCodformapagamento());
        stmt.bindLong(2, value.getRank());
        if (value.getDescricao() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescricao());
        }
        final int _tmp;
        // true is written as 1 and false as 0. getAll turns the stored value back into a boolean
        // with != 0.
        _tmp = value.getPermitetroco() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getTipotratamento() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTipotratamento());
        }
        final int _tmp_1;
        _tmp_1 = value.getTef() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // closmaqpaytipo and chavepix may be null and are then stored as SQL NULL.
        if (value.getClosmaqpaytipo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClosmaqpaytipo());
        }
        if (value.getChavepix() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChavepix());
        }
      }
    };
    this.__preparedStmtOfApagar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from formapagamento";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from formapagamento where codformapagamento=?";
        return _query;
      }
    };
  }

  @Override
  public void addFormaPagamento(final List<FormaPagamento> formapagamento) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs the statement once per list element, all inside this
      // transaction. If any element throws, none of the list stays written. An empty list writes
      // nothing and still commits.
      __insertionAdapterOfFormaPagamento.insert(formapagamento);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar() {
    __db.assertNotSuspendingTransaction();
    // The statement is handed back in finally so the next apagar call can reuse it even after a
    // failure.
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
  public void delete(final int codigo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The code is bound before the transaction starts. A code with no matching row deletes nothing
    // and is not treated as an error.
    _stmt.bindLong(_argIndex, codigo);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<FormaPagamento> getAll() {
    // rank desc puts the highest rank first. For example, ranks 1, 5 and 3 come back as 5, 3, 1.
    // Rows with equal ranks have no fixed order among themselves.
    final String _sql = "select * from formapagamento order by rank desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCodformapagamento = CursorUtil.getColumnIndexOrThrow(_cursor, "codformapagamento");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfDescricao = CursorUtil.getColumnIndexOrThrow(_cursor, "descricao");
      final int _cursorIndexOfPermitetroco = CursorUtil.getColumnIndexOrThrow(_cursor, "permitetroco");
      final int _cursorIndexOfTipotratamento = CursorUtil.getColumnIndexOrThrow(_cursor, "tipotratamento");
      final int _cursorIndexOfTef = CursorUtil.getColumnIndexOrThrow(_cursor, "tef");
      final int _cursorIndexOfClosmaqpaytipo = CursorUtil.getColumnIndexOrThrow(_cursor, "closmaqpaytipo");
      final int _cursorIndexOfChavepix = CursorUtil.getColumnIndexOrThrow(_cursor, "chavepix");
      // The list is presized to the row count. An empty table returns an empty list, never null.
      final List<FormaPagamento> _result = new ArrayList<FormaPagamento>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormaPagamento _item;
        final int _tmpCodformapagamento;
        _tmpCodformapagamento = _cursor.getInt(_cursorIndexOfCodformapagamento);
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        final String _tmpDescricao;
        if (_cursor.isNull(_cursorIndexOfDescricao)) {
          _tmpDescricao = null;
        } else {
          _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        }
        final boolean _tmpPermitetroco;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPermitetroco);
        // Any nonzero stored value reads as true, so a stored 2 becomes true just as 1 does.
        _tmpPermitetroco = _tmp != 0;
        final String _tmpTipotratamento;
        if (_cursor.isNull(_cursorIndexOfTipotratamento)) {
          _tmpTipotratamento = null;
        } else {
          _tmpTipotratamento = _cursor.getString(_cursorIndexOfTipotratamento);
        }
        final boolean _tmpTef;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTef);
        _tmpTef = _tmp_1 != 0;
        final String _tmpClosmaqpaytipo;
        if (_cursor.isNull(_cursorIndexOfClosmaqpaytipo)) {
          _tmpClosmaqpaytipo = null;
        } else {
          _tmpClosmaqpaytipo = _cursor.getString(_cursorIndexOfClosmaqpaytipo);
        }
        final String _tmpChavepix;
        if (_cursor.isNull(_cursorIndexOfChavepix)) {
          _tmpChavepix = null;
        } else {
          _tmpChavepix = _cursor.getString(_cursorIndexOfChavepix);
        }
        // The constructor arguments follow the same field order that bind uses.
        _item = new FormaPagamento(_tmpCodformapagamento,_tmpRank,_tmpDescricao,_tmpPermitetroco,_tmpTipotratamento,_tmpTef,_tmpClosmaqpaytipo,_tmpChavepix);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if building an item throws partway
      // through.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because booleans are mapped inline and the other columns are plain int
  // or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
