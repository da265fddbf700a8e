/*
 * Keeps TableStore rows, each holding two string lists that TableAidConverter and
 * TableCapkConverter turn into single text columns and back. insert, delete by id and deleteAll
 * each run in their own transaction. getTableStore reads one row, or returns null when the table
 * is empty.
 */
package com.midevex.smartsdk.repository.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.midevex.smartsdk.model.TableAidConverter;
import com.midevex.smartsdk.model.TableCapkConverter;
import com.midevex.smartsdk.model.TableStore;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public final class TableDAO_Impl implements TableDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTableStore;

  /**
   * Each list column has its own converter: fromArrayList on write and fromString on read.
   */
  private final TableAidConverter __tableAidConverter = new TableAidConverter();

  private final TableCapkConverter __tableCapkConverter = new TableCapkConverter();

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTableStore;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TableDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTableStore = new EntityInsertionAdapter<TableStore>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips an insert that conflicts with a stored row, for example on a repeated
        // id, so insert cannot overwrite a stored table.
        return "INSERT OR IGNORE INTO `TableStore`(`id`,`tableAid`,`tableCapk`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableStore value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final String _tmp;
        // A null list binds NULL without calling the converter, and on read a NULL column becomes
        // a null list, not an empty one. If the converter itself returns null, NULL is stored as
        // well.
        _tmp = value.getTableAid() == null ? null : __tableAidConverter.fromArrayList(value.getTableAid());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = value.getTableCapk() == null ? null : __tableCapkConverter.fromArrayList(value.getTableCapk());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfTableStore = new EntityDeletionOrUpdateAdapter<TableStore>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id only; a null id matches nothing, since id = NULL is never true in
        // SQL.
        return "DELETE FROM `TableStore` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableStore value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tableStore";
        return _query;
      }
    };
  }

  @Override
  public void insert(TableStore tableStore) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTableStore.insert(tableStore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TableStore transaction) {
    __db.beginTransaction();
    try {
      // A delete that matches no row changes nothing and still commits.
      __deletionAdapterOfTableStore.handle(transaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Released in finally after the transaction ends, so the statement can be reused even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public TableStore getTableStore() {
    // LIMIT 1 without ORDER BY: when several rows exist, this query does not fix which one comes
    // back.
    final String _sql = "select * from tableStore limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTableAid = _cursor.getColumnIndexOrThrow("tableAid");
      final int _cursorIndexOfTableCapk = _cursor.getColumnIndexOrThrow("tableCapk");
      final TableStore _result;
      // An empty table gives null rather than an empty TableStore, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new TableStore();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final ArrayList<String> _tmpTableAid;
        final String _tmp = _cursor.getString(_cursorIndexOfTableAid);
        _tmpTableAid = _tmp == null ? null : __tableAidConverter.fromString(_tmp);
        _result.setTableAid(_tmpTableAid);
        final ArrayList<String> _tmpTableCapk;
        final String _tmp_1 = _cursor.getString(_cursorIndexOfTableCapk);
        _tmpTableCapk = _tmp_1 == null ? null : __tableCapkConverter.fromString(_tmp_1);
        _result.setTableCapk(_tmpTableCapk);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
