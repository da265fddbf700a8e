/*
 * Stores and reads restaurant groups in the `grupo` table through Room. The writes are an insert
 * that replaces any existing row with the same key, a bulk insert, a delete of all rows and a
 * delete by code. Each write runs in its own transaction. The delete statements are cached per
 * instance; each call acquires one and releases it afterwards. The single read returns two fixed
 * pseudo-groups followed by the stored groups that the tablet should show.
 */
package br.com.melvavia.restaurante.model.grupo;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class GrupoDao_Impl implements GrupoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Grupo> __insertionAdapterOfGrupo;

  private final SharedSQLiteStatement __preparedStmtOfApagar;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public GrupoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Whatever Grupo is passed is bound here in column order. nullif turns a codgrupo of 0 into
    // NULL, so a new group can be saved with code 0. OR REPLACE overwrites a row whose key clashes
    // instead of failing.
    this.__insertionAdapterOfGrupo = new EntityInsertionAdapter<Grupo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `grupo` (`codgrupo`,`rank`,`nomegrupo`,`selecionado`,`exibirgrupotablet`,`ingresso`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Grupo value) {
        stmt.bindLong(1, value.getCodgrupo());
        stmt.bindLong(2, value.getRank());
        if (value.getNomegrupo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNomegrupo());
        }
        // SQLite has no boolean type, so each flag is written as 1 for true and 0 for false;
        // getAll reads them back the other way.
        final int _tmp;
        _tmp = value.getSelecionado() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getExibirgrupotablet() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getIngresso() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
      }
    };
    // SharedSQLiteStatement caches one compiled statement for reuse, so every acquire must be
    // matched by a release.
    this.__preparedStmtOfApagar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from grupo";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from grupo where codgrupo=?";
        return _query;
      }
    };
  }

  @Override
  public long save(final Grupo grupo) {
    // save returns the SQLite row id of the inserted or replaced row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfGrupo.insertAndReturnId(grupo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addGrupos(final List<Grupo> grupos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction. If any insert throws,
      // setTransactionSuccessful is skipped and none of the rows are kept.
      __insertionAdapterOfGrupo.insert(grupos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it goes back for reuse even when the delete fails.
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
    // A code with no matching row deletes nothing and raises no error.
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
  public List<Grupo> getAll() {
    // UNION ALL puts two fixed rows, code -1 and code 0, before the stored groups. A stored group
    // is kept only if it has exibirgrupotablet 1, ingresso 0, and at least one product with
    // exibirtablet 1, inativo 0 and a tipo other than 'Acréscimo'. ORDER BY rank sorts the
    // combined result. The fixed rows have rank 0, so a group with rank 3 comes after them, while
    // their order against rank-0 groups is not fixed.
    final String _sql = "select -1 as codgrupo, 0 as rank, 'Mais Pedidos' as nomegrupo, 0 as selecionado, 1 as exibirgrupotablet, 0 as ingresso union all select 0 as codgrupo, 0 as rank, 'Todos' as nomegrupo, 0 as selecionado, 1 as exibirgrupotablet, 0 as ingresso union all select g.codgrupo,    g.rank,    g.nomegrupo,    g.selecionado,    g.exibirgrupotablet,     g.ingresso from grupo g where g.exibirgrupotablet = 1 and g.ingresso = 0  and (select count(*) from produto p where p.codgrupo=g.codgrupo and p.exibirtablet = 1 and p.inativo = 0 and p.tipo <> 'Acréscimo') > 0 order by rank";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The indexes are hard-coded positions that match the order of the SELECT list above.
      // Reordering that list means changing them too.
      final int _cursorIndexOfCodgrupo = 0;
      final int _cursorIndexOfRank = 1;
      final int _cursorIndexOfNomegrupo = 2;
      final int _cursorIndexOfSelecionado = 3;
      final int _cursorIndexOfExibirgrupotablet = 4;
      final int _cursorIndexOfIngresso = 5;
      final List<Grupo> _result = new ArrayList<Grupo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Grupo _item;
        final int _tmpCodgrupo;
        _tmpCodgrupo = _cursor.getInt(_cursorIndexOfCodgrupo);
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        final String _tmpNomegrupo;
        if (_cursor.isNull(_cursorIndexOfNomegrupo)) {
          _tmpNomegrupo = null;
        } else {
          _tmpNomegrupo = _cursor.getString(_cursorIndexOfNomegrupo);
        }
        final boolean _tmpSelecionado;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelecionado);
        // Any nonzero stored value reads as true.
        _tmpSelecionado = _tmp != 0;
        final boolean _tmpExibirgrupotablet;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfExibirgrupotablet);
        _tmpExibirgrupotablet = _tmp_1 != 0;
        final boolean _tmpIngresso;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIngresso);
        _tmpIngresso = _tmp_2 != 0;
        _item = new Grupo(_tmpCodgrupo,_tmpRank,_tmpNomegrupo,_tmpSelecionado,_tmpExibirgrupotablet,_tmpIngresso);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if building a Grupo throws.
      _cursor.close();
      _statement.release();
    }
  }
  /**
   * No type converters are needed, because every column maps to an int, a String or a boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
