/*
 * Stores Finalization rows through Room. insert, delete by id and deleteAll each run in their own
 * transaction. getLastFinalization reads back the row with the highest id. Each row holds a
 * newObject flag stored as 1 or 0 and four nullable text fields, and inserts skip conflicting rows
 * rather than replacing them.
 */
package com.midevex.smartsdk.repository.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.midevex.smartsdk.model.Finalization;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class FinalizationDAO_Impl implements FinalizationDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfFinalization;

  /**
   * Deletes match on id alone, so the other fields of the passed object play no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFinalization;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FinalizationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFinalization = new EntityInsertionAdapter<Finalization>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, inserting a Finalization whose id already exists leaves the stored row
        // untouched and raises no error.
        return "INSERT OR IGNORE INTO `Finalization`(`id`,`newObject`,`dateFinal`,`hourFinal`,`initialDate`,`initialHour`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Finalization value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final int _tmp;
        // newObject is written as 1 or 0 and read back as true for any nonzero value.
        _tmp = value.getNewObject() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getDateFinal() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDateFinal());
        }
        if (value.getHourFinal() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHourFinal());
        }
        if (value.getInitialDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInitialDate());
        }
        if (value.getInitialHour() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInitialHour());
        }
      }
    };
    this.__deletionAdapterOfFinalization = new EntityDeletionOrUpdateAdapter<Finalization>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Finalization` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Finalization value) {
        // A null id binds NULL, and id = NULL matches no row in SQL, so deleting an object without
        // an id removes nothing.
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
        final String _query = "delete from finalization";
        return _query;
      }
    };
  }

  @Override
  public void insert(Finalization finalization) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfFinalization.insert(finalization);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Finalization finalization) {
    __db.beginTransaction();
    try {
      // A delete that matches no row changes nothing and does not throw; the transaction is still
      // committed.
      __deletionAdapterOfFinalization.handle(finalization);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is released in finally, after the transaction ends, even when the
    // delete fails.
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
  public List<Finalization> getLastFinalization() {
    // Despite the List return type, ORDER BY id DESC LIMIT 1 yields at most one element: the row
    // with the largest id, or an empty list when the table is empty. For stored ids 4, 7 and 5 the
    // list holds only the row with id 7.
    final String _sql = "select * from finalization order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNewObject = _cursor.getColumnIndexOrThrow("newObject");
      final int _cursorIndexOfDateFinal = _cursor.getColumnIndexOrThrow("dateFinal");
      final int _cursorIndexOfHourFinal = _cursor.getColumnIndexOrThrow("hourFinal");
      final int _cursorIndexOfInitialDate = _cursor.getColumnIndexOrThrow("initialDate");
      final int _cursorIndexOfInitialHour = _cursor.getColumnIndexOrThrow("initialHour");
      final List<Finalization> _result = new ArrayList<Finalization>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Finalization _item;
        final String _tmpDateFinal = _cursor.getString(_cursorIndexOfDateFinal);
        final String _tmpHourFinal = _cursor.getString(_cursorIndexOfHourFinal);
        final String _tmpInitialDate = _cursor.getString(_cursorIndexOfInitialDate);
        final String _tmpInitialHour = _cursor.getString(_cursorIndexOfInitialHour);
        // The constructor takes only the four text fields; id and newObject are filled in with
        // setters below.
        _item = new Finalization(_tmpDateFinal,_tmpHourFinal,_tmpInitialDate,_tmpInitialHour);
        final Integer _tmpId;
        // Keeping NULL as null stops getInt from turning a missing id into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final boolean _tmpNewObject = _cursor.getInt(_cursorIndexOfNewObject) != 0;
        _item.setNewObject(_tmpNewObject);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
