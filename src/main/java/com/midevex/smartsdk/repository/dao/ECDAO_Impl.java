/*
 * Stores and reads EcModel rows through Room. insert and deleteAll each run inside their own
 * database transaction. getAll and findByCode run a query and share __rows to turn each cursor row
 * into an EcModel. Inserts skip rows that conflict with a stored one instead of replacing them.
 */
package com.midevex.smartsdk.repository.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.midevex.smartsdk.model.EcModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ECDAO_Impl implements ECDAO {
  private final RoomDatabase __db;

  /**
   * INSERT OR IGNORE means a row that breaks a uniqueness or key constraint, such as a repeated
   * id, is skipped without an error and the stored row is kept.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEcModel;

  /**
   * One compiled delete statement is reused; deleteAll acquires it on each call and must release
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ECDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEcModel = new EntityInsertionAdapter<EcModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `EcModel`(`id`,`code`,`document`,`name`,`imagePath`,`isMultiEc`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EcModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getDocument() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDocument());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImagePath());
        }
        final int _tmp;
        // isMultiEc is stored as 1 or 0, and __rows reads any nonzero value back as true.
        _tmp = value.isMultiEc() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ecModel";
        return _query;
      }
    };
  }

  @Override
  public void insert(EcModel... transactions) {
    // All the varargs models are inserted in one transaction, so an exception on any of them rolls
    // back the whole batch; ignored conflicts do not count as failures. An empty call commits
    // nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEcModel.insert(transactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is released in finally after the transaction ends, so it goes back for reuse
    // even when the delete throws.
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
  public List<EcModel> getAll() {
    // No ORDER BY, so the list comes back in whatever order SQLite returns the rows.
    final String _sql = "select * from ecModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      return __rows(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EcModel> findByCode(String code) {
    final String _sql = "select * from ecModel where code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds SQL NULL, and code = NULL is never true in SQL, so findByCode(null)
    // returns an empty list even for rows whose code is NULL.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    // The cursor is closed and the statement released in finally, even if mapping a row throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      return __rows(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Column positions are looked up once by name; getColumnIndexOrThrow throws
   * IllegalArgumentException if a column is missing from the result.
   */
  private List<EcModel> __rows(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
    final int _cursorIndexOfDocument = _cursor.getColumnIndexOrThrow("document");
    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
    final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
    final int _cursorIndexOfIsMultiEc = _cursor.getColumnIndexOrThrow("isMultiEc");
    final List<EcModel> _result = new ArrayList<EcModel>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final EcModel _item;
      final String _tmpCode = _cursor.getString(_cursorIndexOfCode);
      final String _tmpDocument = _cursor.getString(_cursorIndexOfDocument);
      final String _tmpName = _cursor.getString(_cursorIndexOfName);
      final String _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
      final boolean _tmpIsMultiEc = _cursor.getInt(_cursorIndexOfIsMultiEc) != 0;
      // The constructor takes five fields; id is set afterwards through setId.
      _item = new EcModel(_tmpCode,_tmpDocument,_tmpName,_tmpImagePath,_tmpIsMultiEc);
      final Integer _tmpId;
      // The isNull check keeps a NULL id as null; getInt alone would turn it into 0.
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getInt(_cursorIndexOfId);
      }
      _item.setId(_tmpId);
      _result.add(_item);
    }
    return _result;
  }
}
