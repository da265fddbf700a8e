/*
 * Maps TransactionStore objects to and from rows of the TransactionStore table through Room's
 * RoomDatabase. The constructor builds four reusable statements, all on the one database: an
 * insert of all 28 columns, a delete by id, a full-row update keyed by id, and a parameterless
 * delete of every row. The write methods run one of these inside a begin/succeed/end transaction,
 * so a failure partway through rolls the call back. The read methods run a SELECT and look up each
 * column index by name. They then rebuild each TransactionStore field by field, using the shared
 * converters to turn the stored text of the type, status and typeCard columns back into their list
 * values. Each read closes its cursor before releasing its pooled query, on both the normal and
 * the exception path.
 */
package com.midevex.smartsdk.repository.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.midevex.smartsdk.model.StatusConverter;
import com.midevex.smartsdk.model.TransactionStore;
import com.midevex.smartsdk.model.TypeCardConverter;
import com.midevex.smartsdk.model.TypeProductConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields below are declared without type arguments. Calls such as
 * insert(transactionStores) on them are therefore unchecked conversions, and the "unchecked" entry
 * keeps those calls from producing warnings.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionDAO_Impl implements TransactionDAO {
  // Database that every adapter, shared statement and query in this class is bound to.
  // Transactions begin and end on it, and all SELECTs are run through its query method.
  private final RoomDatabase db;

  // Insert adapter built once in the constructor. It binds one TransactionStore at a time into the
  // 28-placeholder INSERT, and for a batch it repeats the bind-and-execute step for each element.
  private final EntityInsertionAdapter __insertionAdapterOfTransactionStore;

  // Delete adapter that binds only the id of the object it is given. Two objects with the same id
  // but different other fields delete the same row.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTransactionStore;

  // Update adapter that rewrites every column of the row whose id matches the object's id.
  // Whatever the object holds, including nulls, replaces what was stored.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTransactionStore;

  // Statement for deleting every row, held as a SharedSQLiteStatement. deleteAll acquires it and
  // hands it back with release, so repeated calls can reuse the compiled form instead of preparing
  // new SQL each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only wires the four statements to the given database; no SQL is executed here. The converter
  // fields used inside the bind methods are instance initializers, and Java runs those before this
  // constructor body, so they already exist when any adapter first binds.
  public TransactionDAO_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfTransactionStore = new EntityInsertionAdapter<TransactionStore>(__db) {
      @Override
      public String createQuery() {
        // The order of the column list fixes each placeholder's position: nsuExternal is 1, id is
        // 2, and so on to nsu at 28. The bind method below uses these same numbers, so adding,
        // removing or reordering a column means changing both together. OR ABORT makes a
        // constraint conflict fail the statement with an exception instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `TransactionStore`(`nsuExternal`,`id`,`processCode`,`amount`,`pinOnline`,`count`,`timestamp`,`emvData`,`type`,`labelName`,`installments`,`date`,`hour`,`status`,`printed`,`brand`,`pan`,`panMasked`,`nsuRede`,`dateRequest`,`entryMode`,`document`,`obtemKSN`,`obtemDadosCriptografados`,`obtemDadosCartao`,`idProduct`,`typeCard`,`nsu`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransactionStore value) {
        if (value.getNsuExternal() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNsuExternal());
        }
        // id is an Integer but is bound with bindLong, which widens the value without loss. A null
        // id is stored as NULL at position 2.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getProcessCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProcessCode());
        }
        // amount is a Long, bound as a 64-bit integer. On read it comes back through getLong, so
        // its full range survives a round trip.
        if (value.getAmount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAmount());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // read methods turn any nonzero integer back into true.
        final int _tmp;
        _tmp = value.getPinOnline() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCount());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimestamp());
        }
        if (value.getEmvData() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmvData());
        }
        // The type value is not stored directly. The TypeProductConverter turns it into one
        // string, and whether position 9 gets NULL depends on what the converter returns, not on
        // whether the getter returned null. On read, the same converter's fromString rebuilds the
        // value from that string.
        final String _tmp_1;
        _tmp_1 = __typeProductConverter.fromArrayList(value.getType());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        if (value.getLabelName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLabelName());
        }
        if (value.getInstallments() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getInstallments());
        }
        if (value.getDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDate());
        }
        if (value.getHour() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHour());
        }
        // The status value is turned into text by the StatusConverter and stored in the status
        // column. That stored text is exactly what the LIKE 'APPROVED' and LIKE 'CANCELLED'
        // filters in the queries below compare against, so the converter's output format decides
        // which rows those queries find.
        final String _tmp_2;
        _tmp_2 = __statusConverter.fromArrayList(value.getStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        // printed is stored the same way as pinOnline, as 1 or 0, and is read back as true for any
        // nonzero value.
        final int _tmp_3;
        _tmp_3 = value.getPrinted() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        if (value.getBrand() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBrand());
        }
        if (value.getPan() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPan());
        }
        if (value.getPanMasked() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPanMasked());
        }
        if (value.getNsuRede() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNsuRede());
        }
        if (value.getDateRequest() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDateRequest());
        }
        if (value.getEntryMode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEntryMode());
        }
        if (value.getDocument() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDocument());
        }
        if (value.getObtemKSN() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getObtemKSN());
        }
        if (value.getObtemDadosCriptografados() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getObtemDadosCriptografados());
        }
        if (value.getObtemDadosCartao() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getObtemDadosCartao());
        }
        if (value.getIdProduct() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getIdProduct());
        }
        // typeCard goes through its own converter, TypeCardConverter. It is kept separate from the
        // type column's converter, so the two columns can use different text formats.
        final String _tmp_4;
        _tmp_4 = __typeCardConverter.fromArrayList(value.getTypeCard());
        if (_tmp_4 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_4);
        }
        // nsu fills the last placeholder, 28. This column is the one that findByNsu later filters
        // with LIKE.
        if (value.getNsu() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getNsu());
        }
      }
    };
    // Delete adapter. Its handle method binds one entity and runs the DELETE once.
    this.__deletionAdapterOfTransactionStore = new EntityDeletionOrUpdateAdapter<TransactionStore>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone. The other 27 fields of the passed object play no part in
        // which row is removed.
        return "DELETE FROM `TransactionStore` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransactionStore value) {
        // A null id is bound as NULL, and `id` = NULL is never true in SQL. Such a call therefore
        // deletes nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Update adapter. It uses 29 placeholders: the 28 column values followed by the id used in the
    // WHERE clause.
    this.__updateAdapterOfTransactionStore = new EntityDeletionOrUpdateAdapter<TransactionStore>(__db) {
      @Override
      public String createQuery() {
        // Every column is overwritten, id included, and the target row is chosen by the WHERE
        // placeholder at position 29. OR ABORT makes a constraint conflict throw, and the
        // surrounding transaction in update then rolls back.
        return "UPDATE OR ABORT `TransactionStore` SET `nsuExternal` = ?,`id` = ?,`processCode` = ?,`amount` = ?,`pinOnline` = ?,`count` = ?,`timestamp` = ?,`emvData` = ?,`type` = ?,`labelName` = ?,`installments` = ?,`date` = ?,`hour` = ?,`status` = ?,`printed` = ?,`brand` = ?,`pan` = ?,`panMasked` = ?,`nsuRede` = ?,`dateRequest` = ?,`entryMode` = ?,`document` = ?,`obtemKSN` = ?,`obtemDadosCriptografados` = ?,`obtemDadosCartao` = ?,`idProduct` = ?,`typeCard` = ?,`nsu` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransactionStore value) {
        // Positions 1 to 28 bind the same getters in the same order as the insert bind, so the two
        // bind methods must change together whenever a column changes.
        if (value.getNsuExternal() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNsuExternal());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getProcessCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProcessCode());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAmount());
        }
        // Same 1-or-0 encoding as on insert. An update therefore stores a flag exactly as an
        // insert would.
        final int _tmp;
        _tmp = value.getPinOnline() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCount());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimestamp());
        }
        if (value.getEmvData() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmvData());
        }
        final String _tmp_1;
        _tmp_1 = __typeProductConverter.fromArrayList(value.getType());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        if (value.getLabelName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLabelName());
        }
        if (value.getInstallments() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getInstallments());
        }
        if (value.getDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDate());
        }
        if (value.getHour() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHour());
        }
        final String _tmp_2;
        // The status text is rewritten on every update. After an update, whether the row matches
        // the APPROVED or CANCELLED filters follows the object's current status.
        _tmp_2 = __statusConverter.fromArrayList(value.getStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.getPrinted() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        if (value.getBrand() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBrand());
        }
        if (value.getPan() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPan());
        }
        if (value.getPanMasked() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPanMasked());
        }
        if (value.getNsuRede() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNsuRede());
        }
        if (value.getDateRequest() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDateRequest());
        }
        if (value.getEntryMode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEntryMode());
        }
        if (value.getDocument() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDocument());
        }
        if (value.getObtemKSN() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getObtemKSN());
        }
        if (value.getObtemDadosCriptografados() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getObtemDadosCriptografados());
        }
        if (value.getObtemDadosCartao() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getObtemDadosCartao());
        }
        if (value.getIdProduct() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getIdProduct());
        }
        final String _tmp_4;
        _tmp_4 = __typeCardConverter.fromArrayList(value.getTypeCard());
        if (_tmp_4 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_4);
        }
        if (value.getNsu() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getNsu());
        }
        // Position 29 reads the same id getter as position 2, so SET `id` = ? writes back the
        // value used to find the row, and the id stays unchanged. A null id matches no row, so the
        // call updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getId());
        }
      }
    };
    // The delete-all statement takes no parameters, so deleteAll acquires and executes it without
    // any binding.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row of the table is removed in a single statement.
        final String _query = "DELETE FROM transactionStore";
        return _query;
      }
    };
  }

  // One TypeProductConverter is shared by the insert and update binds and by every query. Both
  // directions, fromArrayList on write and fromString on read, go through this same instance.
  private final TypeProductConverter __typeProductConverter = new TypeProductConverter();

  // Shared StatusConverter. Its fromArrayList output is what lands in the status column that the
  // APPROVED and CANCELLED filters search.
  private final StatusConverter __statusConverter = new StatusConverter();

  // Shared TypeCardConverter, used to write the typeCard column and to rebuild the value from it
  // on every read.
  private final TypeCardConverter __typeCardConverter = new TypeCardConverter();

  // Inserts all given objects in one transaction. If any row fails, for example by an OR ABORT
  // conflict on the second of three objects, the exception skips setTransactionSuccessful.
  // endTransaction then rolls back, and none of the three rows is kept.
  @Override
  public void insert(TransactionStore... transactionStores) {
    db.beginTransaction();
    try {
      // The adapter binds and executes once for each array element, in array order, all inside the
      // transaction opened above.
      __insertionAdapterOfTransactionStore.insert(transactionStores);
      db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction always closes. It commits only if
      // setTransactionSuccessful was reached, and rolls back otherwise.
      db.endTransaction();
    }
  }

  @Override
  public void insert(List<TransactionStore> transactionStore) {
    db.beginTransaction();
    try {
      __insertionAdapterOfTransactionStore.insert(transactionStore);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(TransactionStore transactionStore) {
    db.beginTransaction();
    try {
      // Binds the id through the deletion adapter and executes the DELETE once.
      __deletionAdapterOfTransactionStore.handle(transactionStore);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(TransactionStore transactionStore) {
    db.beginTransaction();
    try {
      __updateAdapterOfTransactionStore.handle(transactionStore);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed, but the result is dropped, so the
      // caller cannot tell an empty table from a full one.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public TransactionStore getLastTransactionApproved() {
    final String _sql = "SELECT *  FROM transactionStore WHERE status LIKE 'APPROVED' ORDER BY id DESC LIMIT 1";
    // The second argument, 0, is the number of bind arguments, since this SQL has no placeholders.
    // acquire may hand out a pooled query object, so the release call in finally is required.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs the SELECT on the database. The returned cursor holds the matching rows and must be
    // closed in the finally block.
    final Cursor _cursor = db.query(_statement);
    try {
      // All 28 column indices are looked up by name once, before reading any row.
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from the
      // result, so any column removed from the table breaks this method at this point.
      final int _cursorIndexOfNsuExternal = _cursor.getColumnIndexOrThrow("nsuExternal");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProcessCode = _cursor.getColumnIndexOrThrow("processCode");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfPinOnline = _cursor.getColumnIndexOrThrow("pinOnline");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfEmvData = _cursor.getColumnIndexOrThrow("emvData");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLabelName = _cursor.getColumnIndexOrThrow("labelName");
      final int _cursorIndexOfInstallments = _cursor.getColumnIndexOrThrow("installments");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfPrinted = _cursor.getColumnIndexOrThrow("printed");
      final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("brand");
      final int _cursorIndexOfPan = _cursor.getColumnIndexOrThrow("pan");
      final int _cursorIndexOfPanMasked = _cursor.getColumnIndexOrThrow("panMasked");
      final int _cursorIndexOfNsuRede = _cursor.getColumnIndexOrThrow("nsuRede");
      final int _cursorIndexOfDateRequest = _cursor.getColumnIndexOrThrow("dateRequest");
      final int _cursorIndexOfEntryMode = _cursor.getColumnIndexOrThrow("entryMode");
      final int _cursorIndexOfDocument = _cursor.getColumnIndexOrThrow("document");
      final int _cursorIndexOfObtemKSN = _cursor.getColumnIndexOrThrow("obtemKSN");
      final int _cursorIndexOfObtemDadosCriptografados = _cursor.getColumnIndexOrThrow("obtemDadosCriptografados");
      final int _cursorIndexOfObtemDadosCartao = _cursor.getColumnIndexOrThrow("obtemDadosCartao");
      final int _cursorIndexOfIdProduct = _cursor.getColumnIndexOrThrow("idProduct");
      final int _cursorIndexOfTypeCard = _cursor.getColumnIndexOrThrow("typeCard");
      final int _cursorIndexOfNsu = _cursor.getColumnIndexOrThrow("nsu");
      final TransactionStore _result;
      // With LIMIT 1 there is at most one row. moveToFirst returns false when nothing matched, and
      // the method then returns null instead of an empty object.
      if(_cursor.moveToFirst()) {
        _result = new TransactionStore();
        final String _tmpNsuExternal;
        // Cursor.getString yields null for a NULL column, so the plain string fields need no
        // isNull check.
        _tmpNsuExternal = _cursor.getString(_cursorIndexOfNsuExternal);
        _result.setNsuExternal(_tmpNsuExternal);
        final Integer _tmpId;
        // getInt would return 0 for a NULL column. The isNull check keeps a missing id as null, so
        // it cannot be confused with a real id of 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpProcessCode;
        _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        _result.setProcessCode(_tmpProcessCode);
        final Long _tmpAmount;
        // amount gets the same NULL guard, so a stored NULL is read back as a null Long rather
        // than 0.
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        }
        _result.setAmount(_tmpAmount);
        final boolean _tmpPinOnline;
        final int _tmp;
        // A stored 1 gives true. Any other nonzero value also gives true, and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfPinOnline);
        _tmpPinOnline = _tmp != 0;
        _result.setPinOnline(_tmpPinOnline);
        final String _tmpCount;
        _tmpCount = _cursor.getString(_cursorIndexOfCount);
        _result.setCount(_tmpCount);
        final String _tmpTimestamp;
        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final String _tmpEmvData;
        _tmpEmvData = _cursor.getString(_cursorIndexOfEmvData);
        _result.setEmvData(_tmpEmvData);
        final String _tmp_1;
        // The raw type text, possibly null, is handed to the converter's fromString. The object
        // receives whatever list that method rebuilds.
        _tmp_1 = _cursor.getString(_cursorIndexOfType);
        _result.setType(__typeProductConverter.fromString(_tmp_1));
        final String _tmpLabelName;
        _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
        _result.setLabelName(_tmpLabelName);
        final Integer _tmpInstallments;
        if (_cursor.isNull(_cursorIndexOfInstallments)) {
          _tmpInstallments = null;
        } else {
          _tmpInstallments = _cursor.getInt(_cursorIndexOfInstallments);
        }
        _result.setInstallments(_tmpInstallments);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final String _tmpHour;
        _tmpHour = _cursor.getString(_cursorIndexOfHour);
        _result.setHour(_tmpHour);
        final String _tmp_2;
        // The status text read here is the same column the WHERE clause filtered on. For this
        // method, that means text that compared equal to APPROVED.
        _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(__statusConverter.fromString(_tmp_2));
        final boolean _tmpPrinted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPrinted);
        _tmpPrinted = _tmp_3 != 0;
        _result.setPrinted(_tmpPrinted);
        final String _tmpBrand;
        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        _result.setBrand(_tmpBrand);
        final String _tmpPan;
        _tmpPan = _cursor.getString(_cursorIndexOfPan);
        _result.setPan(_tmpPan);
        final String _tmpPanMasked;
        _tmpPanMasked = _cursor.getString(_cursorIndexOfPanMasked);
        _result.setPanMasked(_tmpPanMasked);
        final String _tmpNsuRede;
        _tmpNsuRede = _cursor.getString(_cursorIndexOfNsuRede);
        _result.setNsuRede(_tmpNsuRede);
        final String _tmpDateRequest;
        _tmpDateRequest = _cursor.getString(_cursorIndexOfDateRequest);
        _result.setDateRequest(_tmpDateRequest);
        final String _tmpEntryMode;
        _tmpEntryMode = _cursor.getString(_cursorIndexOfEntryMode);
        _result.setEntryMode(_tmpEntryMode);
        final String _tmpDocument;
        _tmpDocument = _cursor.getString(_cursorIndexOfDocument);
        _result.setDocument(_tmpDocument);
        final String _tmpObtemKSN;
        _tmpObtemKSN = _cursor.getString(_cursorIndexOfObtemKSN);
        _result.setObtemKSN(_tmpObtemKSN);
        final String _tmpObtemDadosCriptografados;
        _tmpObtemDadosCriptografados = _cursor.getString(_cursorIndexOfObtemDadosCriptografados);
        _result.setObtemDadosCriptografados(_tmpObtemDadosCriptografados);
        final String _tmpObtemDadosCartao;
        _tmpObtemDadosCartao = _cursor.getString(_cursorIndexOfObtemDadosCartao);
        _result.setObtemDadosCartao(_tmpObtemDadosCartao);
        final String _tmpIdProduct;
        _tmpIdProduct = _cursor.getString(_cursorIndexOfIdProduct);
        _result.setIdProduct(_tmpIdProduct);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfTypeCard);
        _result.setTypeCard(__typeCardConverter.fromString(_tmp_4));
        final String _tmpNsu;
        _tmpNsu = _cursor.getString(_cursorIndexOfNsu);
        _result.setNsu(_tmpNsu);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query object is released back for reuse. finally runs
      // on both the return and an exception, so neither resource stays open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TransactionStore getLastTransactionCancelled() {
    final String _sql = "SELECT *  FROM transactionStore WHERE status LIKE 'CANCELLED' ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The read path is identical to the approved variant: column indices by name, one optional
    // row, and the same per-field conversions.
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfNsuExternal = _cursor.getColumnIndexOrThrow("nsuExternal");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProcessCode = _cursor.getColumnIndexOrThrow("processCode");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfPinOnline = _cursor.getColumnIndexOrThrow("pinOnline");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfEmvData = _cursor.getColumnIndexOrThrow("emvData");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLabelName = _cursor.getColumnIndexOrThrow("labelName");
      final int _cursorIndexOfInstallments = _cursor.getColumnIndexOrThrow("installments");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfPrinted = _cursor.getColumnIndexOrThrow("printed");
      final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("brand");
      final int _cursorIndexOfPan = _cursor.getColumnIndexOrThrow("pan");
      final int _cursorIndexOfPanMasked = _cursor.getColumnIndexOrThrow("panMasked");
      final int _cursorIndexOfNsuRede = _cursor.getColumnIndexOrThrow("nsuRede");
      final int _cursorIndexOfDateRequest = _cursor.getColumnIndexOrThrow("dateRequest");
      final int _cursorIndexOfEntryMode = _cursor.getColumnIndexOrThrow("entryMode");
      final int _cursorIndexOfDocument = _cursor.getColumnIndexOrThrow("document");
      final int _cursorIndexOfObtemKSN = _cursor.getColumnIndexOrThrow("obtemKSN");
      final int _cursorIndexOfObtemDadosCriptografados = _cursor.getColumnIndexOrThrow("obtemDadosCriptografados");
      final int _cursorIndexOfObtemDadosCartao = _cursor.getColumnIndexOrThrow("obtemDadosCartao");
      final int _cursorIndexOfIdProduct = _cursor.getColumnIndexOrThrow("idProduct");
      final int _cursorIndexOfTypeCard = _cursor.getColumnIndexOrThrow("typeCard");
      final int _cursorIndexOfNsu = _cursor.getColumnIndexOrThrow("nsu");
      final TransactionStore _result;
      // moveToFirst returning false, meaning no cancelled rows, gives a null result.
      if(_cursor.moveToFirst()) {
        _result = new TransactionStore();
        final String _tmpNsuExternal;
        _tmpNsuExternal = _cursor.getString(_cursorIndexOfNsuExternal);
        _result.setNsuExternal(_tmpNsuExternal);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpProcessCode;
        _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        _result.setProcessCode(_tmpProcessCode);
        final Long _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        }
        _result.setAmount(_tmpAmount);
        final boolean _tmpPinOnline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPinOnline);
        _tmpPinOnline = _tmp != 0;
        _result.setPinOnline(_tmpPinOnline);
        final String _tmpCount;
        _tmpCount = _cursor.getString(_cursorIndexOfCount);
        _result.setCount(_tmpCount);
        final String _tmpTimestamp;
        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final String _tmpEmvData;
        _tmpEmvData = _cursor.getString(_cursorIndexOfEmvData);
        _result.setEmvData(_tmpEmvData);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfType);
        _result.setType(__typeProductConverter.fromString(_tmp_1));
        final String _tmpLabelName;
        _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
        _result.setLabelName(_tmpLabelName);
        final Integer _tmpInstallments;
        if (_cursor.isNull(_cursorIndexOfInstallments)) {
          _tmpInstallments = null;
        } else {
          _tmpInstallments = _cursor.getInt(_cursorIndexOfInstallments);
        }
        _result.setInstallments(_tmpInstallments);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final String _tmpHour;
        _tmpHour = _cursor.getString(_cursorIndexOfHour);
        _result.setHour(_tmpHour);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        // Rebuilds the status value from the stored text through the shared StatusConverter.
        _result.setStatus(__statusConverter.fromString(_tmp_2));
        final boolean _tmpPrinted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPrinted);
        _tmpPrinted = _tmp_3 != 0;
        _result.setPrinted(_tmpPrinted);
        final String _tmpBrand;
        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        _result.setBrand(_tmpBrand);
        final String _tmpPan;
        _tmpPan = _cursor.getString(_cursorIndexOfPan);
        _result.setPan(_tmpPan);
        final String _tmpPanMasked;
        _tmpPanMasked = _cursor.getString(_cursorIndexOfPanMasked);
        _result.setPanMasked(_tmpPanMasked);
        final String _tmpNsuRede;
        _tmpNsuRede = _cursor.getString(_cursorIndexOfNsuRede);
        _result.setNsuRede(_tmpNsuRede);
        final String _tmpDateRequest;
        _tmpDateRequest = _cursor.getString(_cursorIndexOfDateRequest);
        _result.setDateRequest(_tmpDateRequest);
        final String _tmpEntryMode;
        _tmpEntryMode = _cursor.getString(_cursorIndexOfEntryMode);
        _result.setEntryMode(_tmpEntryMode);
        final String _tmpDocument;
        _tmpDocument = _cursor.getString(_cursorIndexOfDocument);
        _result.setDocument(_tmpDocument);
        final String _tmpObtemKSN;
        _tmpObtemKSN = _cursor.getString(_cursorIndexOfObtemKSN);
        _result.setObtemKSN(_tmpObtemKSN);
        final String _tmpObtemDadosCriptografados;
        _tmpObtemDadosCriptografados = _cursor.getString(_cursorIndexOfObtemDadosCriptografados);
        _result.setObtemDadosCriptografados(_tmpObtemDadosCriptografados);
        final String _tmpObtemDadosCartao;
        _tmpObtemDadosCartao = _cursor.getString(_cursorIndexOfObtemDadosCartao);
        _result.setObtemDadosCartao(_tmpObtemDadosCartao);
        final String _tmpIdProduct;
        _tmpIdProduct = _cursor.getString(_cursorIndexOfIdProduct);
        _result.setIdProduct(_tmpIdProduct);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfTypeCard);
        _result.setTypeCard(__typeCardConverter.fromString(_tmp_4));
        final String _tmpNsu;
        _tmpNsu = _cursor.getString(_cursorIndexOfNsu);
        _result.setNsu(_tmpNsu);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed and released in the same order as in the other queries, cursor first and then the
      // pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TransactionStore> getAll() {
    final String _sql = "SELECT * FROM transactionStore";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query has no bind arguments, so it runs straight away.
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfNsuExternal = _cursor.getColumnIndexOrThrow("nsuExternal");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProcessCode = _cursor.getColumnIndexOrThrow("processCode");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfPinOnline = _cursor.getColumnIndexOrThrow("pinOnline");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfEmvData = _cursor.getColumnIndexOrThrow("emvData");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLabelName = _cursor.getColumnIndexOrThrow("labelName");
      final int _cursorIndexOfInstallments = _cursor.getColumnIndexOrThrow("installments");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfPrinted = _cursor.getColumnIndexOrThrow("printed");
      final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("brand");
      final int _cursorIndexOfPan = _cursor.getColumnIndexOrThrow("pan");
      final int _cursorIndexOfPanMasked = _cursor.getColumnIndexOrThrow("panMasked");
      final int _cursorIndexOfNsuRede = _cursor.getColumnIndexOrThrow("nsuRede");
      final int _cursorIndexOfDateRequest = _cursor.getColumnIndexOrThrow("dateRequest");
      final int _cursorIndexOfEntryMode = _cursor.getColumnIndexOrThrow("entryMode");
      final int _cursorIndexOfDocument = _cursor.getColumnIndexOrThrow("document");
      final int _cursorIndexOfObtemKSN = _cursor.getColumnIndexOrThrow("obtemKSN");
      final int _cursorIndexOfObtemDadosCriptografados = _cursor.getColumnIndexOrThrow("obtemDadosCriptografados");
      final int _cursorIndexOfObtemDadosCartao = _cursor.getColumnIndexOrThrow("obtemDadosCartao");
      final int _cursorIndexOfIdProduct = _cursor.getColumnIndexOrThrow("idProduct");
      final int _cursorIndexOfTypeCard = _cursor.getColumnIndexOrThrow("typeCard");
      final int _cursorIndexOfNsu = _cursor.getColumnIndexOrThrow("nsu");
      // The list is presized to the cursor's row count, so it does not need to grow while the rows
      // are added.
      final List<TransactionStore> _result = new ArrayList<TransactionStore>(_cursor.getCount());
      // The cursor starts before the first row, and each moveToNext advances one row. An empty
      // table gives an empty list, never null.
      while(_cursor.moveToNext()) {
        final TransactionStore _item;
        _item = new TransactionStore();
        final String _tmpNsuExternal;
        _tmpNsuExternal = _cursor.getString(_cursorIndexOfNsuExternal);
        _item.setNsuExternal(_tmpNsuExternal);
        final Integer _tmpId;
        // Per-row NULL guard. Without it, a NULL id would silently become 0 in the returned
        // object.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpProcessCode;
        _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        _item.setProcessCode(_tmpProcessCode);
        final Long _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final boolean _tmpPinOnline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPinOnline);
        _tmpPinOnline = _tmp != 0;
        _item.setPinOnline(_tmpPinOnline);
        final String _tmpCount;
        _tmpCount = _cursor.getString(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final String _tmpTimestamp;
        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpEmvData;
        _tmpEmvData = _cursor.getString(_cursorIndexOfEmvData);
        _item.setEmvData(_tmpEmvData);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfType);
        _item.setType(__typeProductConverter.fromString(_tmp_1));
        final String _tmpLabelName;
        _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
        _item.setLabelName(_tmpLabelName);
        final Integer _tmpInstallments;
        if (_cursor.isNull(_cursorIndexOfInstallments)) {
          _tmpInstallments = null;
        } else {
          _tmpInstallments = _cursor.getInt(_cursorIndexOfInstallments);
        }
        _item.setInstallments(_tmpInstallments);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpHour;
        _tmpHour = _cursor.getString(_cursorIndexOfHour);
        _item.setHour(_tmpHour);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(__statusConverter.fromString(_tmp_2));
        final boolean _tmpPrinted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPrinted);
        _tmpPrinted = _tmp_3 != 0;
        _item.setPrinted(_tmpPrinted);
        final String _tmpBrand;
        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        _item.setBrand(_tmpBrand);
        final String _tmpPan;
        _tmpPan = _cursor.getString(_cursorIndexOfPan);
        _item.setPan(_tmpPan);
        final String _tmpPanMasked;
        _tmpPanMasked = _cursor.getString(_cursorIndexOfPanMasked);
        _item.setPanMasked(_tmpPanMasked);
        final String _tmpNsuRede;
        _tmpNsuRede = _cursor.getString(_cursorIndexOfNsuRede);
        _item.setNsuRede(_tmpNsuRede);
        final String _tmpDateRequest;
        _tmpDateRequest = _cursor.getString(_cursorIndexOfDateRequest);
        _item.setDateRequest(_tmpDateRequest);
        final String _tmpEntryMode;
        _tmpEntryMode = _cursor.getString(_cursorIndexOfEntryMode);
        _item.setEntryMode(_tmpEntryMode);
        final String _tmpDocument;
        _tmpDocument = _cursor.getString(_cursorIndexOfDocument);
        _item.setDocument(_tmpDocument);
        final String _tmpObtemKSN;
        _tmpObtemKSN = _cursor.getString(_cursorIndexOfObtemKSN);
        _item.setObtemKSN(_tmpObtemKSN);
        final String _tmpObtemDadosCriptografados;
        _tmpObtemDadosCriptografados = _cursor.getString(_cursorIndexOfObtemDadosCriptografados);
        _item.setObtemDadosCriptografados(_tmpObtemDadosCriptografados);
        final String _tmpObtemDadosCartao;
        _tmpObtemDadosCartao = _cursor.getString(_cursorIndexOfObtemDadosCartao);
        _item.setObtemDadosCartao(_tmpObtemDadosCartao);
        final String _tmpIdProduct;
        _tmpIdProduct = _cursor.getString(_cursorIndexOfIdProduct);
        _item.setIdProduct(_tmpIdProduct);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfTypeCard);
        _item.setTypeCard(__typeCardConverter.fromString(_tmp_4));
        final String _tmpNsu;
        _tmpNsu = _cursor.getString(_cursorIndexOfNsu);
        _item.setNsu(_tmpNsu);
        // Each row becomes a fresh TransactionStore object, added in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TransactionStore> findByType(String type) {
    final String _sql = "SELECT *  FROM transactionStore WHERE type LIKE ?";
    // One bind argument is declared, matching the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions count from 1, so the caller's string fills the only placeholder.
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The query runs only after the argument has been bound.
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfNsuExternal = _cursor.getColumnIndexOrThrow("nsuExternal");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProcessCode = _cursor.getColumnIndexOrThrow("processCode");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfPinOnline = _cursor.getColumnIndexOrThrow("pinOnline");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfEmvData = _cursor.getColumnIndexOrThrow("emvData");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLabelName = _cursor.getColumnIndexOrThrow("labelName");
      final int _cursorIndexOfInstallments = _cursor.getColumnIndexOrThrow("installments");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfPrinted = _cursor.getColumnIndexOrThrow("printed");
      final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("brand");
      final int _cursorIndexOfPan = _cursor.getColumnIndexOrThrow("pan");
      final int _cursorIndexOfPanMasked = _cursor.getColumnIndexOrThrow("panMasked");
      final int _cursorIndexOfNsuRede = _cursor.getColumnIndexOrThrow("nsuRede");
      final int _cursorIndexOfDateRequest = _cursor.getColumnIndexOrThrow("dateRequest");
      final int _cursorIndexOfEntryMode = _cursor.getColumnIndexOrThrow("entryMode");
      final int _cursorIndexOfDocument = _cursor.getColumnIndexOrThrow("document");
      final int _cursorIndexOfObtemKSN = _cursor.getColumnIndexOrThrow("obtemKSN");
      final int _cursorIndexOfObtemDadosCriptografados = _cursor.getColumnIndexOrThrow("obtemDadosCriptografados");
      final int _cursorIndexOfObtemDadosCartao = _cursor.getColumnIndexOrThrow("obtemDadosCartao");
      final int _cursorIndexOfIdProduct = _cursor.getColumnIndexOrThrow("idProduct");
      final int _cursorIndexOfTypeCard = _cursor.getColumnIndexOrThrow("typeCard");
      final int _cursorIndexOfNsu = _cursor.getColumnIndexOrThrow("nsu");
      // An empty list, not null, is returned when no row matches.
      final List<TransactionStore> _result = new ArrayList<TransactionStore>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TransactionStore _item;
        _item = new TransactionStore();
        final String _tmpNsuExternal;
        _tmpNsuExternal = _cursor.getString(_cursorIndexOfNsuExternal);
        _item.setNsuExternal(_tmpNsuExternal);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpProcessCode;
        _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        _item.setProcessCode(_tmpProcessCode);
        final Long _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final boolean _tmpPinOnline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPinOnline);
        _tmpPinOnline = _tmp != 0;
        _item.setPinOnline(_tmpPinOnline);
        final String _tmpCount;
        _tmpCount = _cursor.getString(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final String _tmpTimestamp;
        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpEmvData;
        _tmpEmvData = _cursor.getString(_cursorIndexOfEmvData);
        _item.setEmvData(_tmpEmvData);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfType);
        // Rebuilds the type value from the stored text. These rows were selected by matching that
        // very text.
        _item.setType(__typeProductConverter.fromString(_tmp_1));
        final String _tmpLabelName;
        _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
        _item.setLabelName(_tmpLabelName);
        final Integer _tmpInstallments;
        if (_cursor.isNull(_cursorIndexOfInstallments)) {
          _tmpInstallments = null;
        } else {
          _tmpInstallments = _cursor.getInt(_cursorIndexOfInstallments);
        }
        _item.setInstallments(_tmpInstallments);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpHour;
        _tmpHour = _cursor.getString(_cursorIndexOfHour);
        _item.setHour(_tmpHour);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(__statusConverter.fromString(_tmp_2));
        final boolean _tmpPrinted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPrinted);
        _tmpPrinted = _tmp_3 != 0;
        _item.setPrinted(_tmpPrinted);
        final String _tmpBrand;
        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        _item.setBrand(_tmpBrand);
        final String _tmpPan;
        _tmpPan = _cursor.getString(_cursorIndexOfPan);
        _item.setPan(_tmpPan);
        final String _tmpPanMasked;
        _tmpPanMasked = _cursor.getString(_cursorIndexOfPanMasked);
        _item.setPanMasked(_tmpPanMasked);
        final String _tmpNsuRede;
        _tmpNsuRede = _cursor.getString(_cursorIndexOfNsuRede);
        _item.setNsuRede(_tmpNsuRede);
        final String _tmpDateRequest;
        _tmpDateRequest = _cursor.getString(_cursorIndexOfDateRequest);
        _item.setDateRequest(_tmpDateRequest);
        final String _tmpEntryMode;
        _tmpEntryMode = _cursor.getString(_cursorIndexOfEntryMode);
        _item.setEntryMode(_tmpEntryMode);
        final String _tmpDocument;
        _tmpDocument = _cursor.getString(_cursorIndexOfDocument);
        _item.setDocument(_tmpDocument);
        final String _tmpObtemKSN;
        _tmpObtemKSN = _cursor.getString(_cursorIndexOfObtemKSN);
        _item.setObtemKSN(_tmpObtemKSN);
        final String _tmpObtemDadosCriptografados;
        _tmpObtemDadosCriptografados = _cursor.getString(_cursorIndexOfObtemDadosCriptografados);
        _item.setObtemDadosCriptografados(_tmpObtemDadosCriptografados);
        final String _tmpObtemDadosCartao;
        _tmpObtemDadosCartao = _cursor.getString(_cursorIndexOfObtemDadosCartao);
        _item.setObtemDadosCartao(_tmpObtemDadosCartao);
        final String _tmpIdProduct;
        _tmpIdProduct = _cursor.getString(_cursorIndexOfIdProduct);
        _item.setIdProduct(_tmpIdProduct);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfTypeCard);
        _item.setTypeCard(__typeCardConverter.fromString(_tmp_4));
        final String _tmpNsu;
        _tmpNsu = _cursor.getString(_cursorIndexOfNsu);
        _item.setNsu(_tmpNsu);
        _result.add(_item);
      }
      // The list is complete when moveToNext returns false after the last row.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TransactionStore> findByNsu(String nsu) {
    final String _sql = "SELECT *  FROM transactionStore WHERE nsu LIKE ?";
    // One placeholder is declared, and the nsu argument is bound to it before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nsu == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nsu);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfNsuExternal = _cursor.getColumnIndexOrThrow("nsuExternal");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProcessCode = _cursor.getColumnIndexOrThrow("processCode");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfPinOnline = _cursor.getColumnIndexOrThrow("pinOnline");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfEmvData = _cursor.getColumnIndexOrThrow("emvData");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLabelName = _cursor.getColumnIndexOrThrow("labelName");
      final int _cursorIndexOfInstallments = _cursor.getColumnIndexOrThrow("installments");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfPrinted = _cursor.getColumnIndexOrThrow("printed");
      final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("brand");
      final int _cursorIndexOfPan = _cursor.getColumnIndexOrThrow("pan");
      final int _cursorIndexOfPanMasked = _cursor.getColumnIndexOrThrow("panMasked");
      final int _cursorIndexOfNsuRede = _cursor.getColumnIndexOrThrow("nsuRede");
      final int _cursorIndexOfDateRequest = _cursor.getColumnIndexOrThrow("dateRequest");
      final int _cursorIndexOfEntryMode = _cursor.getColumnIndexOrThrow("entryMode");
      final int _cursorIndexOfDocument = _cursor.getColumnIndexOrThrow("document");
      final int _cursorIndexOfObtemKSN = _cursor.getColumnIndexOrThrow("obtemKSN");
      final int _cursorIndexOfObtemDadosCriptografados = _cursor.getColumnIndexOrThrow("obtemDadosCriptografados");
      final int _cursorIndexOfObtemDadosCartao = _cursor.getColumnIndexOrThrow("obtemDadosCartao");
      final int _cursorIndexOfIdProduct = _cursor.getColumnIndexOrThrow("idProduct");
      final int _cursorIndexOfTypeCard = _cursor.getColumnIndexOrThrow("typeCard");
      final int _cursorIndexOfNsu = _cursor.getColumnIndexOrThrow("nsu");
      // Capacity comes from the cursor count, the same as in the other list queries.
      final List<TransactionStore> _result = new ArrayList<TransactionStore>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TransactionStore _item;
        _item = new TransactionStore();
        final String _tmpNsuExternal;
        _tmpNsuExternal = _cursor.getString(_cursorIndexOfNsuExternal);
        _item.setNsuExternal(_tmpNsuExternal);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpProcessCode;
        _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        _item.setProcessCode(_tmpProcessCode);
        final Long _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final boolean _tmpPinOnline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPinOnline);
        _tmpPinOnline = _tmp != 0;
        _item.setPinOnline(_tmpPinOnline);
        final String _tmpCount;
        _tmpCount = _cursor.getString(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final String _tmpTimestamp;
        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpEmvData;
        _tmpEmvData = _cursor.getString(_cursorIndexOfEmvData);
        _item.setEmvData(_tmpEmvData);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfType);
        _item.setType(__typeProductConverter.fromString(_tmp_1));
        final String _tmpLabelName;
        _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
        _item.setLabelName(_tmpLabelName);
        final Integer _tmpInstallments;
        if (_cursor.isNull(_cursorIndexOfInstallments)) {
          _tmpInstallments = null;
        } else {
          _tmpInstallments = _cursor.getInt(_cursorIndexOfInstallments);
        }
        _item.setInstallments(_tmpInstallments);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpHour;
        _tmpHour = _cursor.getString(_cursorIndexOfHour);
        _item.setHour(_tmpHour);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(__statusConverter.fromString(_tmp_2));
        final boolean _tmpPrinted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPrinted);
        _tmpPrinted = _tmp_3 != 0;
        _item.setPrinted(_tmpPrinted);
        final String _tmpBrand;
        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        _item.setBrand(_tmpBrand);
        final String _tmpPan;
        _tmpPan = _cursor.getString(_cursorIndexOfPan);
        _item.setPan(_tmpPan);
        final String _tmpPanMasked;
        _tmpPanMasked = _cursor.getString(_cursorIndexOfPanMasked);
        _item.setPanMasked(_tmpPanMasked);
        final String _tmpNsuRede;
        _tmpNsuRede = _cursor.getString(_cursorIndexOfNsuRede);
        _item.setNsuRede(_tmpNsuRede);
        final String _tmpDateRequest;
        _tmpDateRequest = _cursor.getString(_cursorIndexOfDateRequest);
        _item.setDateRequest(_tmpDateRequest);
        final String _tmpEntryMode;
        _tmpEntryMode = _cursor.getString(_cursorIndexOfEntryMode);
        _item.setEntryMode(_tmpEntryMode);
        final String _tmpDocument;
        _tmpDocument = _cursor.getString(_cursorIndexOfDocument);
        _item.setDocument(_tmpDocument);
        final String _tmpObtemKSN;
        _tmpObtemKSN = _cursor.getString(_cursorIndexOfObtemKSN);
        _item.setObtemKSN(_tmpObtemKSN);
        final String _tmpObtemDadosCriptografados;
        _tmpObtemDadosCriptografados = _cursor.getString(_cursorIndexOfObtemDadosCriptografados);
        _item.setObtemDadosCriptografados(_tmpObtemDadosCriptografados);
        final String _tmpObtemDadosCartao;
        _tmpObtemDadosCartao = _cursor.getString(_cursorIndexOfObtemDadosCartao);
        _item.setObtemDadosCartao(_tmpObtemDadosCartao);
        final String _tmpIdProduct;
        _tmpIdProduct = _cursor.getString(_cursorIndexOfIdProduct);
        _item.setIdProduct(_tmpIdProduct);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfTypeCard);
        _item.setTypeCard(__typeCardConverter.fromString(_tmp_4));
        final String _tmpNsu;
        _tmpNsu = _cursor.getString(_cursorIndexOfNsu);
        // nsu is read back as stored. This is the column the filter compared.
        _item.setNsu(_tmpNsu);
        _result.add(_item);
      }
      // Returns all rows matching the pattern, in unspecified order because the SQL has no ORDER
      // BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TransactionStore> findByCount(String count) {
    final String _sql = "SELECT *  FROM transactionStore WHERE count LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (count == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, count);
    }
    // Runs the count filter with its argument bound.
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfNsuExternal = _cursor.getColumnIndexOrThrow("nsuExternal");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProcessCode = _cursor.getColumnIndexOrThrow("processCode");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfPinOnline = _cursor.getColumnIndexOrThrow("pinOnline");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfEmvData = _cursor.getColumnIndexOrThrow("emvData");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLabelName = _cursor.getColumnIndexOrThrow("labelName");
      final int _cursorIndexOfInstallments = _cursor.getColumnIndexOrThrow("installments");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfPrinted = _cursor.getColumnIndexOrThrow("printed");
      final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("brand");
      final int _cursorIndexOfPan = _cursor.getColumnIndexOrThrow("pan");
      final int _cursorIndexOfPanMasked = _cursor.getColumnIndexOrThrow("panMasked");
      final int _cursorIndexOfNsuRede = _cursor.getColumnIndexOrThrow("nsuRede");
      final int _cursorIndexOfDateRequest = _cursor.getColumnIndexOrThrow("dateRequest");
      final int _cursorIndexOfEntryMode = _cursor.getColumnIndexOrThrow("entryMode");
      final int _cursorIndexOfDocument = _cursor.getColumnIndexOrThrow("document");
      final int _cursorIndexOfObtemKSN = _cursor.getColumnIndexOrThrow("obtemKSN");
      final int _cursorIndexOfObtemDadosCriptografados = _cursor.getColumnIndexOrThrow("obtemDadosCriptografados");
      final int _cursorIndexOfObtemDadosCartao = _cursor.getColumnIndexOrThrow("obtemDadosCartao");
      final int _cursorIndexOfIdProduct = _cursor.getColumnIndexOrThrow("idProduct");
      final int _cursorIndexOfTypeCard = _cursor.getColumnIndexOrThrow("typeCard");
      final int _cursorIndexOfNsu = _cursor.getColumnIndexOrThrow("nsu");
      final List<TransactionStore> _result = new ArrayList<TransactionStore>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TransactionStore _item;
        _item = new TransactionStore();
        final String _tmpNsuExternal;
        _tmpNsuExternal = _cursor.getString(_cursorIndexOfNsuExternal);
        _item.setNsuExternal(_tmpNsuExternal);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpProcessCode;
        _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        _item.setProcessCode(_tmpProcessCode);
        final Long _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final boolean _tmpPinOnline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPinOnline);
        _tmpPinOnline = _tmp != 0;
        _item.setPinOnline(_tmpPinOnline);
        final String _tmpCount;
        // The count value returned is the stored text itself, with no numeric conversion.
        _tmpCount = _cursor.getString(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final String _tmpTimestamp;
        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpEmvData;
        _tmpEmvData = _cursor.getString(_cursorIndexOfEmvData);
        _item.setEmvData(_tmpEmvData);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfType);
        _item.setType(__typeProductConverter.fromString(_tmp_1));
        final String _tmpLabelName;
        _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
        _item.setLabelName(_tmpLabelName);
        final Integer _tmpInstallments;
        if (_cursor.isNull(_cursorIndexOfInstallments)) {
          _tmpInstallments = null;
        } else {
          _tmpInstallments = _cursor.getInt(_cursorIndexOfInstallments);
        }
        _item.setInstallments(_tmpInstallments);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpHour;
        _tmpHour = _cursor.getString(_cursorIndexOfHour);
        _item.setHour(_tmpHour);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(__statusConverter.fromString(_tmp_2));
        final boolean _tmpPrinted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPrinted);
        _tmpPrinted = _tmp_3 != 0;
        _item.setPrinted(_tmpPrinted);
        final String _tmpBrand;
        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        _item.setBrand(_tmpBrand);
        final String _tmpPan;
        _tmpPan = _cursor.getString(_cursorIndexOfPan);
        _item.setPan(_tmpPan);
        final String _tmpPanMasked;
        _tmpPanMasked = _cursor.getString(_cursorIndexOfPanMasked);
        _item.setPanMasked(_tmpPanMasked);
        final String _tmpNsuRede;
        _tmpNsuRede = _cursor.getString(_cursorIndexOfNsuRede);
        _item.setNsuRede(_tmpNsuRede);
        final String _tmpDateRequest;
        _tmpDateRequest = _cursor.getString(_cursorIndexOfDateRequest);
        _item.setDateRequest(_tmpDateRequest);
        final String _tmpEntryMode;
        _tmpEntryMode = _cursor.getString(_cursorIndexOfEntryMode);
        _item.setEntryMode(_tmpEntryMode);
        final String _tmpDocument;
        _tmpDocument = _cursor.getString(_cursorIndexOfDocument);
        _item.setDocument(_tmpDocument);
        final String _tmpObtemKSN;
        _tmpObtemKSN = _cursor.getString(_cursorIndexOfObtemKSN);
        _item.setObtemKSN(_tmpObtemKSN);
        final String _tmpObtemDadosCriptografados;
        _tmpObtemDadosCriptografados = _cursor.getString(_cursorIndexOfObtemDadosCriptografados);
        _item.setObtemDadosCriptografados(_tmpObtemDadosCriptografados);
        final String _tmpObtemDadosCartao;
        _tmpObtemDadosCartao = _cursor.getString(_cursorIndexOfObtemDadosCartao);
        _item.setObtemDadosCartao(_tmpObtemDadosCartao);
        final String _tmpIdProduct;
        _tmpIdProduct = _cursor.getString(_cursorIndexOfIdProduct);
        _item.setIdProduct(_tmpIdProduct);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfTypeCard);
        _item.setTypeCard(__typeCardConverter.fromString(_tmp_4));
        final String _tmpNsu;
        _tmpNsu = _cursor.getString(_cursorIndexOfNsu);
        _item.setNsu(_tmpNsu);
        _result.add(_item);
      }
      // An empty list is returned when no row's count text matches the pattern.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TransactionStore> findByDate(String date) {
    // The status condition is fixed in the SQL, so only the date pattern comes from the caller.
    final String _sql = "SELECT *  FROM transactionStore WHERE date LIKE ? AND status LIKE 'APPROVED'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // The date argument, or NULL, is bound at position 1 before the query runs.
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfNsuExternal = _cursor.getColumnIndexOrThrow("nsuExternal");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProcessCode = _cursor.getColumnIndexOrThrow("processCode");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfPinOnline = _cursor.getColumnIndexOrThrow("pinOnline");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfEmvData = _cursor.getColumnIndexOrThrow("emvData");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLabelName = _cursor.getColumnIndexOrThrow("labelName");
      final int _cursorIndexOfInstallments = _cursor.getColumnIndexOrThrow("installments");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfPrinted = _cursor.getColumnIndexOrThrow("printed");
      final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("brand");
      final int _cursorIndexOfPan = _cursor.getColumnIndexOrThrow("pan");
      final int _cursorIndexOfPanMasked = _cursor.getColumnIndexOrThrow("panMasked");
      final int _cursorIndexOfNsuRede = _cursor.getColumnIndexOrThrow("nsuRede");
      final int _cursorIndexOfDateRequest = _cursor.getColumnIndexOrThrow("dateRequest");
      final int _cursorIndexOfEntryMode = _cursor.getColumnIndexOrThrow("entryMode");
      final int _cursorIndexOfDocument = _cursor.getColumnIndexOrThrow("document");
      final int _cursorIndexOfObtemKSN = _cursor.getColumnIndexOrThrow("obtemKSN");
      final int _cursorIndexOfObtemDadosCriptografados = _cursor.getColumnIndexOrThrow("obtemDadosCriptografados");
      final int _cursorIndexOfObtemDadosCartao = _cursor.getColumnIndexOrThrow("obtemDadosCartao");
      final int _cursorIndexOfIdProduct = _cursor.getColumnIndexOrThrow("idProduct");
      final int _cursorIndexOfTypeCard = _cursor.getColumnIndexOrThrow("typeCard");
      final int _cursorIndexOfNsu = _cursor.getColumnIndexOrThrow("nsu");
      // An empty list results when no approved row has a matching date.
      final List<TransactionStore> _result = new ArrayList<TransactionStore>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TransactionStore _item;
        _item = new TransactionStore();
        final String _tmpNsuExternal;
        _tmpNsuExternal = _cursor.getString(_cursorIndexOfNsuExternal);
        _item.setNsuExternal(_tmpNsuExternal);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpProcessCode;
        _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        _item.setProcessCode(_tmpProcessCode);
        final Long _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final boolean _tmpPinOnline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPinOnline);
        _tmpPinOnline = _tmp != 0;
        _item.setPinOnline(_tmpPinOnline);
        final String _tmpCount;
        _tmpCount = _cursor.getString(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final String _tmpTimestamp;
        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpEmvData;
        _tmpEmvData = _cursor.getString(_cursorIndexOfEmvData);
        _item.setEmvData(_tmpEmvData);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfType);
        _item.setType(__typeProductConverter.fromString(_tmp_1));
        final String _tmpLabelName;
        _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
        _item.setLabelName(_tmpLabelName);
        final Integer _tmpInstallments;
        if (_cursor.isNull(_cursorIndexOfInstallments)) {
          _tmpInstallments = null;
        } else {
          _tmpInstallments = _cursor.getInt(_cursorIndexOfInstallments);
        }
        _item.setInstallments(_tmpInstallments);
        final String _tmpDate;
        // date is read back as stored text. It is the same column the pattern was matched against.
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpHour;
        _tmpHour = _cursor.getString(_cursorIndexOfHour);
        _item.setHour(_tmpHour);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        // Every row here passed the APPROVED filter, so the rebuilt status comes from text equal
        // to APPROVED.
        _item.setStatus(__statusConverter.fromString(_tmp_2));
        final boolean _tmpPrinted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPrinted);
        _tmpPrinted = _tmp_3 != 0;
        _item.setPrinted(_tmpPrinted);
        final String _tmpBrand;
        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        _item.setBrand(_tmpBrand);
        final String _tmpPan;
        _tmpPan = _cursor.getString(_cursorIndexOfPan);
        _item.setPan(_tmpPan);
        final String _tmpPanMasked;
        _tmpPanMasked = _cursor.getString(_cursorIndexOfPanMasked);
        _item.setPanMasked(_tmpPanMasked);
        final String _tmpNsuRede;
        _tmpNsuRede = _cursor.getString(_cursorIndexOfNsuRede);
        _item.setNsuRede(_tmpNsuRede);
        final String _tmpDateRequest;
        _tmpDateRequest = _cursor.getString(_cursorIndexOfDateRequest);
        _item.setDateRequest(_tmpDateRequest);
        final String _tmpEntryMode;
        _tmpEntryMode = _cursor.getString(_cursorIndexOfEntryMode);
        _item.setEntryMode(_tmpEntryMode);
        final String _tmpDocument;
        _tmpDocument = _cursor.getString(_cursorIndexOfDocument);
        _item.setDocument(_tmpDocument);
        final String _tmpObtemKSN;
        _tmpObtemKSN = _cursor.getString(_cursorIndexOfObtemKSN);
        _item.setObtemKSN(_tmpObtemKSN);
        final String _tmpObtemDadosCriptografados;
        _tmpObtemDadosCriptografados = _cursor.getString(_cursorIndexOfObtemDadosCriptografados);
        _item.setObtemDadosCriptografados(_tmpObtemDadosCriptografados);
        final String _tmpObtemDadosCartao;
        _tmpObtemDadosCartao = _cursor.getString(_cursorIndexOfObtemDadosCartao);
        _item.setObtemDadosCartao(_tmpObtemDadosCartao);
        final String _tmpIdProduct;
        _tmpIdProduct = _cursor.getString(_cursorIndexOfIdProduct);
        _item.setIdProduct(_tmpIdProduct);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfTypeCard);
        _item.setTypeCard(__typeCardConverter.fromString(_tmp_4));
        final String _tmpNsu;
        _tmpNsu = _cursor.getString(_cursorIndexOfNsu);
        _item.setNsu(_tmpNsu);
        _result.add(_item);
      }
      // Rows come back in no guaranteed order, because no ORDER BY is given.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TransactionStore getLastTransaction() {
    // ORDER BY id DESC LIMIT 1 picks the single highest id. With no WHERE clause, any status
    // qualifies.
    final String _sql = "SELECT * FROM transactionStore ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfNsuExternal = _cursor.getColumnIndexOrThrow("nsuExternal");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProcessCode = _cursor.getColumnIndexOrThrow("processCode");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfPinOnline = _cursor.getColumnIndexOrThrow("pinOnline");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfEmvData = _cursor.getColumnIndexOrThrow("emvData");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLabelName = _cursor.getColumnIndexOrThrow("labelName");
      final int _cursorIndexOfInstallments = _cursor.getColumnIndexOrThrow("installments");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfPrinted = _cursor.getColumnIndexOrThrow("printed");
      final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("brand");
      final int _cursorIndexOfPan = _cursor.getColumnIndexOrThrow("pan");
      final int _cursorIndexOfPanMasked = _cursor.getColumnIndexOrThrow("panMasked");
      final int _cursorIndexOfNsuRede = _cursor.getColumnIndexOrThrow("nsuRede");
      final int _cursorIndexOfDateRequest = _cursor.getColumnIndexOrThrow("dateRequest");
      final int _cursorIndexOfEntryMode = _cursor.getColumnIndexOrThrow("entryMode");
      final int _cursorIndexOfDocument = _cursor.getColumnIndexOrThrow("document");
      final int _cursorIndexOfObtemKSN = _cursor.getColumnIndexOrThrow("obtemKSN");
      final int _cursorIndexOfObtemDadosCriptografados = _cursor.getColumnIndexOrThrow("obtemDadosCriptografados");
      final int _cursorIndexOfObtemDadosCartao = _cursor.getColumnIndexOrThrow("obtemDadosCartao");
      final int _cursorIndexOfIdProduct = _cursor.getColumnIndexOrThrow("idProduct");
      final int _cursorIndexOfTypeCard = _cursor.getColumnIndexOrThrow("typeCard");
      final int _cursorIndexOfNsu = _cursor.getColumnIndexOrThrow("nsu");
      final TransactionStore _result;
      // moveToFirst is false only when the table has no rows, and that gives null.
      if(_cursor.moveToFirst()) {
        _result = new TransactionStore();
        final String _tmpNsuExternal;
        _tmpNsuExternal = _cursor.getString(_cursorIndexOfNsuExternal);
        _result.setNsuExternal(_tmpNsuExternal);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpProcessCode;
        _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        _result.setProcessCode(_tmpProcessCode);
        final Long _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        }
        _result.setAmount(_tmpAmount);
        final boolean _tmpPinOnline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPinOnline);
        _tmpPinOnline = _tmp != 0;
        _result.setPinOnline(_tmpPinOnline);
        final String _tmpCount;
        _tmpCount = _cursor.getString(_cursorIndexOfCount);
        _result.setCount(_tmpCount);
        final String _tmpTimestamp;
        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final String _tmpEmvData;
        _tmpEmvData = _cursor.getString(_cursorIndexOfEmvData);
        _result.setEmvData(_tmpEmvData);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfType);
        _result.setType(__typeProductConverter.fromString(_tmp_1));
        final String _tmpLabelName;
        _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
        _result.setLabelName(_tmpLabelName);
        final Integer _tmpInstallments;
        if (_cursor.isNull(_cursorIndexOfInstallments)) {
          _tmpInstallments = null;
        } else {
          _tmpInstallments = _cursor.getInt(_cursorIndexOfInstallments);
        }
        _result.setInstallments(_tmpInstallments);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final String _tmpHour;
        _tmpHour = _cursor.getString(_cursorIndexOfHour);
        _result.setHour(_tmpHour);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        // Status is rebuilt here without any filter, so it may hold any value the converter
        // produces.
        _result.setStatus(__statusConverter.fromString(_tmp_2));
        final boolean _tmpPrinted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPrinted);
        _tmpPrinted = _tmp_3 != 0;
        _result.setPrinted(_tmpPrinted);
        final String _tmpBrand;
        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        _result.setBrand(_tmpBrand);
        final String _tmpPan;
        _tmpPan = _cursor.getString(_cursorIndexOfPan);
        _result.setPan(_tmpPan);
        final String _tmpPanMasked;
        _tmpPanMasked = _cursor.getString(_cursorIndexOfPanMasked);
        _result.setPanMasked(_tmpPanMasked);
        final String _tmpNsuRede;
        _tmpNsuRede = _cursor.getString(_cursorIndexOfNsuRede);
        _result.setNsuRede(_tmpNsuRede);
        final String _tmpDateRequest;
        _tmpDateRequest = _cursor.getString(_cursorIndexOfDateRequest);
        _result.setDateRequest(_tmpDateRequest);
        final String _tmpEntryMode;
        _tmpEntryMode = _cursor.getString(_cursorIndexOfEntryMode);
        _result.setEntryMode(_tmpEntryMode);
        final String _tmpDocument;
        _tmpDocument = _cursor.getString(_cursorIndexOfDocument);
        _result.setDocument(_tmpDocument);
        final String _tmpObtemKSN;
        _tmpObtemKSN = _cursor.getString(_cursorIndexOfObtemKSN);
        _result.setObtemKSN(_tmpObtemKSN);
        final String _tmpObtemDadosCriptografados;
        _tmpObtemDadosCriptografados = _cursor.getString(_cursorIndexOfObtemDadosCriptografados);
        _result.setObtemDadosCriptografados(_tmpObtemDadosCriptografados);
        final String _tmpObtemDadosCartao;
        _tmpObtemDadosCartao = _cursor.getString(_cursorIndexOfObtemDadosCartao);
        _result.setObtemDadosCartao(_tmpObtemDadosCartao);
        final String _tmpIdProduct;
        _tmpIdProduct = _cursor.getString(_cursorIndexOfIdProduct);
        _result.setIdProduct(_tmpIdProduct);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfTypeCard);
        _result.setTypeCard(__typeCardConverter.fromString(_tmp_4));
        final String _tmpNsu;
        _tmpNsu = _cursor.getString(_cursorIndexOfNsu);
        _result.setNsu(_tmpNsu);
      } else {
        _result = null;
      }
      // The single row, or null, is returned only after every field has been copied out of the
      // cursor.
      return _result;
    } finally {
      // Closed and released in finally so the cursor and pooled query are freed even if a getter
      // or converter throws while the row is being read.
      _cursor.close();
      _statement.release();
    }
  }
}
