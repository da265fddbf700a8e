/*
 * Stores Undo rows, each with nsu, count, attempts and a stored request JSON. Inserts skip
 * conflicting rows, while delete and update locate a row by its count value. The two finders look
 * up one row by nsu or by count through the shared __first, and getAll returns every row. Each
 * write runs in its own transaction, so a failure rolls back only that call.
 */
package com.midevex.smartsdk.repository.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UndoDAO_Impl implements UndoDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUndo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUndo;

  /**
   * Update and delete both key on count, not on nsu.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUndo;

  public UndoDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUndo = new EntityInsertionAdapter<Undo>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means inserting an Undo that conflicts with a stored one, for example on its
        // key, keeps the stored row and raises no error.
        return "INSERT OR IGNORE INTO `Undo`(`nsu`,`count`,`attempts`,`undoRequestJson`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Undo value) {
        if (value.getNsu() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNsu());
        }
        if (value.getCount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCount());
        }
        // attempts is a primitive, so it is bound directly with no null case.
        stmt.bindLong(3, value.getAttempts());
        if (value.getUndoRequestJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUndoRequestJson());
        }
      }
    };
    this.__deletionAdapterOfUndo = new EntityDeletionOrUpdateAdapter<Undo>(__db) {
      @Override
      public String createQuery() {
        // A null count binds NULL and matches no row, since count = NULL is never true in SQL.
        return "DELETE FROM `Undo` WHERE `count` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Undo value) {
        if (value.getCount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCount());
        }
      }
    };
    this.__updateAdapterOfUndo = new EntityDeletionOrUpdateAdapter<Undo>(__db) {
      @Override
      public String createQuery() {
        // count is bound twice, as the new value and in the WHERE clause, both from the same
        // object, so update can change every column except count itself. For count "3" and
        // attempts 2, the statement sets attempts to 2 in the row whose count is "3".
        return "UPDATE OR ABORT `Undo` SET `nsu` = ?,`count` = ?,`attempts` = ?,`undoRequestJson` = ? WHERE `count` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Undo value) {
        if (value.getNsu() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNsu());
        }
        if (value.getCount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCount());
        }
        stmt.bindLong(3, value.getAttempts());
        if (value.getUndoRequestJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUndoRequestJson());
        }
        // Same value as parameter 2; an Undo with a null count updates no row.
        if (value.getCount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCount());
        }
      }
    };
  }

  @Override
  public void insert(Undo... transactions) {
    __db.beginTransaction();
    try {
      // All given rows go in one transaction; an exception rolls back the whole batch, while
      // ignored conflicts do not.
      __insertionAdapterOfUndo.insert(transactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Undo transaction) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfUndo.handle(transaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Undo transaction) {
    __db.beginTransaction();
    try {
      // If OR ABORT hits a constraint conflict, the statement throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back. An update that matches no row changes nothing and
      // does not throw.
      __updateAdapterOfUndo.handle(transaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Undo> getAll() {
    // No ORDER BY, so rows come back in SQLite's order.
    final String _sql = "select * from undo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNsu = _cursor.getColumnIndexOrThrow("nsu");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfAttempts = _cursor.getColumnIndexOrThrow("attempts");
      final int _cursorIndexOfUndoRequestJson = _cursor.getColumnIndexOrThrow("undoRequestJson");
      final List<Undo> _result = new ArrayList<Undo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Undo _item;
        final String _tmpNsu = _cursor.getString(_cursorIndexOfNsu);
        final String _tmpCount = _cursor.getString(_cursorIndexOfCount);
        final int _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
        final String _tmpUndoRequestJson = _cursor.getString(_cursorIndexOfUndoRequestJson);
        _item = new Undo(_tmpNsu,_tmpCount,_tmpAttempts,_tmpUndoRequestJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Undo findByNsu(String nsu) {
    // If several rows share the nsu, only the first one the cursor yields is returned. No match
    // gives null, and a null nsu matches nothing.
    final String _sql = "select * from undo where nsu = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nsu == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nsu);
    }
    return __first(_statement);
  }

  @Override
  public Undo findByCount(String count) {
    final String _sql = "select * from undo where count = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (count == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, count);
    }
    return __first(_statement);
  }

  /**
   * Shared by both finders. It closes the cursor and releases the statement it is given, so
   * callers must not use that statement afterwards.
   */
  private Undo __first(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNsu = _cursor.getColumnIndexOrThrow("nsu");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfAttempts = _cursor.getColumnIndexOrThrow("attempts");
      final int _cursorIndexOfUndoRequestJson = _cursor.getColumnIndexOrThrow("undoRequestJson");
      final Undo _result;
      if(_cursor.moveToFirst()) {
        final String _tmpNsu = _cursor.getString(_cursorIndexOfNsu);
        final String _tmpCount = _cursor.getString(_cursorIndexOfCount);
        final int _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
        final String _tmpUndoRequestJson = _cursor.getString(_cursorIndexOfUndoRequestJson);
        // Undo gets every column through its constructor, with no setters afterwards.
        _result = new Undo(_tmpNsu,_tmpCount,_tmpAttempts,_tmpUndoRequestJson);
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
