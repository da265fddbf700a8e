/*
 * Persists and reads Product rows in the `Product` SQLite table through Room, flattening each
 * Product into 29 columns and rebuilding it on the way back. The constructor builds three reusable
 * statement helpers over the shared RoomDatabase: an insert adapter, a delete-by-id adapter and a
 * delete-everything statement. The insert and delete methods each run their statement inside a
 * begin/commit/end transaction, so a failure part-way through a batch leaves the table unchanged.
 * The two query methods read rows through a pooled RoomSQLiteQuery and map each cursor row with
 * the same column-by-column logic, closing the cursor and releasing the query in a finally block.
 * List-valued fields pass through three converter objects that turn them into single text columns
 * and back.
 */
package com.midevex.smartsdk.repository.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.midevex.smartsdk.model.BinConverter;
import com.midevex.smartsdk.model.Product;
import com.midevex.smartsdk.model.RateConverter;
import com.midevex.smartsdk.model.TypeProductConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ProductDAO over one RoomDatabase; instances hold no per-call state beyond reusable
 * prepared statements, so one instance serves every call against that database.
 */
@SuppressWarnings("unchecked")
public final class ProductDAO_Impl implements ProductDAO {
  /**
   * Database used to open transactions and run queries; every adapter below is bound to this same
   * instance.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused for every insert call; its bind step fixes the column-to-field
   * mapping used by the insert methods.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProduct;

  /**
   * Converts the list returned by getType() to one text value for the `type` column and back;
   * findByType matches against that stored text.
   */
  private final TypeProductConverter __typeProductConverter = new TypeProductConverter();

  /**
   * Turns the bin range list into one text value for the `binRange` column and back again when
   * rows are read.
   */
  private final BinConverter __binConverter = new BinConverter();

  /**
   * Turns the rates list into one text value for the `rates` column and back again when rows are
   * read.
   */
  private final RateConverter __rateConverter = new RateConverter();

  /**
   * Deletes a row by matching only `id`; no other field of the passed Product affects which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProduct;

  /**
   * Pooled statement for deleteAll; it must be acquired before use and released afterwards so the
   * compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the three statement helpers up front; their SQL is fixed text, so nothing here touches
   * the database until a DAO method runs.
   */
  public ProductDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind method below must fill placeholders 1 to 29 in exactly the order the column list
    // names them, because SQLite binds by position, not by name.
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes SQLite stop the statement on a constraint conflict; since the
        // insert methods wrap it in a transaction, the whole batch is then rolled back.
        return "INSERT OR ABORT INTO `Product`(`id`,`idP`,`type`,`allowManualPan`,`allowChip`,`allowFallbackMag`,`allowFallbackTyped`,`requestCvvMag`,`requestCvvTyped`,`allowCvvEmpty`,`requestPin`,`requestLastDigits`,`maskInitialLength`,`maskFinalLength`,`labelName`,`processCode`,`allowMag`,`allowContactLess`,`followServiceCode`,`fee`,`brand`,`binRange`,`rates`,`initialAmount`,`finalAmount`,`initialInstallment`,`finalInstallment`,`initialAmountInstallment`,`finalAmountInstallment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes one Product's fields into the 1-based placeholders; nullable object fields become
      // SQL NULL rather than a default value.
      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // A null id is bound as NULL instead of being skipped, keeping every later placeholder
        // index aligned with its column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdP() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdP());
        }
        // A null converter result is stored as NULL, so the column holds either the converter's
        // text or nothing.
        final String _tmp;
        _tmp = __typeProductConverter.fromArrayList(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // allowManualPan is tri-state: true is stored as 1, false as 0, and null as NULL, which
        // the readers turn back into null rather than false.
        final Integer _tmp_1;
        if (value.getAllowManualPan() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getAllowManualPan() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        // These flags are bound as 1 or 0 with no NULL branch, so the columns always receive a
        // definite value on insert.
        final int _tmp_2;
        _tmp_2 = value.getAllowChip() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getAllowFallbackMag() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getAllowFallbackTyped() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getRequestCvvMag() ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getRequestCvvTyped() ? 1 : 0;
        stmt.bindLong(9, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getAllowCvvEmpty() ? 1 : 0;
        stmt.bindLong(10, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.getRequestPin() ? 1 : 0;
        stmt.bindLong(11, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.getRequestLastDigits() ? 1 : 0;
        stmt.bindLong(12, _tmp_9);
        // The two mask lengths are bound directly as integers; there is no null check, so they are
        // written as numbers on every insert.
        stmt.bindLong(13, value.getMaskInitialLength());
        stmt.bindLong(14, value.getMaskFinalLength());
        if (value.getLabelName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLabelName());
        }
        if (value.getProcessCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProcessCode());
        }
        final int _tmp_10;
        _tmp_10 = value.getAllowMag() ? 1 : 0;
        stmt.bindLong(17, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.getAllowContactLess() ? 1 : 0;
        stmt.bindLong(18, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.getFollowServiceCode() ? 1 : 0;
        stmt.bindLong(19, _tmp_12);
        // Fee is nullable; for example a fee of 250 is stored as 250, while a missing fee is
        // stored as NULL and read back as null.
        if (value.getFee() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getFee());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBrand());
        }
        // Bin ranges and rates are each stored as one text column produced by their converter, at
        // positions 22 and 23.
        final String _tmp_13;
        _tmp_13 = __binConverter.fromArrayList(value.getBinRange());
        if (_tmp_13 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_13);
        }
        final String _tmp_14;
        _tmp_14 = __rateConverter.fromArrayList(value.getRates());
        if (_tmp_14 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_14);
        }
        // Each nested range is flattened into two adjacent columns; a null range object writes
        // NULL into both, the same as a range whose two values are null.
        final Product.AmountRange _tmpAmountRange = value.getAmountRange();
        if (_tmpAmountRange != null) {
          if (_tmpAmountRange.getInitialAmount() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindLong(24, _tmpAmountRange.getInitialAmount());
          }
          if (_tmpAmountRange.getFinalAmount() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _tmpAmountRange.getFinalAmount());
          }
        } else {
          // Both columns must still be bound when the range is absent, otherwise the placeholders
          // would keep whatever was bound for the previous row in the batch.
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        // Installment range occupies columns 26 and 27 using the same flattening rule as the
        // amount range.
        final Product.InstallmentRange _tmpInstallmentRange = value.getInstallmentRange();
        if (_tmpInstallmentRange != null) {
          if (_tmpInstallmentRange.getInitialInstallment() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpInstallmentRange.getInitialInstallment());
          }
          if (_tmpInstallmentRange.getFinalInstallment() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmpInstallmentRange.getFinalInstallment());
          }
        } else {
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        // Amount-installment range occupies the last two placeholders, 28 and 29.
        final Product.AmountInstallmentRange _tmpAmountInstallmentRange = value.getAmountInstallmentRange();
        if (_tmpAmountInstallmentRange != null) {
          if (_tmpAmountInstallmentRange.getInitialAmountInstallment() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmpAmountInstallmentRange.getInitialAmountInstallment());
          }
          if (_tmpAmountInstallmentRange.getFinalAmountInstallment() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindLong(29, _tmpAmountInstallmentRange.getFinalAmountInstallment());
          }
        } else {
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
      }
    };
    // The delete adapter binds only the id, so two Products with the same id delete the same row
    // regardless of their other fields.
    this.__deletionAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // When the id is bound as NULL, `id = NULL` is never true in SQL, so the delete removes no
        // rows.
        return "DELETE FROM `Product` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // SharedSQLiteStatement lets repeated deleteAll calls reuse one compiled statement instead of
    // preparing it each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so `product` here refers to the same table as
        // `Product` in the insert.
        final String _query = "DELETE FROM product";
        return _query;
      }
    };
  }

  /**
   * Inserts all given products in one transaction; with zero arguments the transaction opens and
   * commits with no rows written.
   */
  @Override
  public void insert(Product... products) {
    __db.beginTransaction();
    try {
      // If any row fails, the exception skips setTransactionSuccessful, and endTransaction then
      // rolls back the rows already inserted in this call.
      __insertionAdapterOfProduct.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs on every path; it commits only when setTransactionSuccessful was
      // reached, otherwise it rolls back.
      __db.endTransaction();
    }
  }

  /**
   * Same transactional behaviour as the varargs insert, taking the products from a list instead.
   */
  @Override
  public void insert(List<Product> products) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfProduct.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id matches the given product inside its own transaction; a product that
   * matches no row changes nothing.
   */
  @Override
  public void delete(Product product) {
    __db.beginTransaction();
    try {
      // The number of affected rows from handle is not returned to the caller, so a miss is
      // silent.
      __deletionAdapterOfProduct.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the whole table in one transaction using the pooled delete statement.
   */
  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction starts and released only in the finally
    // block, after the transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the DELETE and reports how many rows went; that count is
      // discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the statement to its pool even when the delete
      // threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Reads every row of the table, without a WHERE clause or ORDER BY, so result order is whatever
   * SQLite returns; an empty table yields an empty list, not null.
   */
  @Override
  public List<Product> getAll() {
    final String _sql = "SELECT * FROM product";
    // Takes a query object from Room's pool with zero bind arguments; it must be released in the
    // finally block to go back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs outside an explicit transaction, so it sees the table as committed at that
    // moment.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; getColumnIndexOrThrow fails fast if
      // the table lacks any expected column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdP = _cursor.getColumnIndexOrThrow("idP");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfAllowManualPan = _cursor.getColumnIndexOrThrow("allowManualPan");
      final int _cursorIndexOfAllowChip = _cursor.getColumnIndexOrThrow("allowChip");
      final int _cursorIndexOfAllowFallbackMag = _cursor.getColumnIndexOrThrow("allowFallbackMag");
      final int _cursorIndexOfAllowFallbackTyped = _cursor.getColumnIndexOrThrow("allowFallbackTyped");
      final int _cursorIndexOfRequestCvvMag = _cursor.getColumnIndexOrThrow("requestCvvMag");
      final int _cursorIndexOfRequestCvvTyped = _cursor.getColumnIndexOrThrow("requestCvvTyped");
      final int _cursorIndexOfAllowCvvEmpty = _cursor.getColumnIndexOrThrow("allowCvvEmpty");
      final int _cursorIndexOfRequestPin = _cursor.getColumnIndexOrThrow("requestPin");
      final int _cursorIndexOfRequestLastDigits = _cursor.getColumnIndexOrThrow("requestLastDigits");
      final int _cursorIndexOfMaskInitialLength = _cursor.getColumnIndexOrThrow("maskInitialLength");
      final int _cursorIndexOfMaskFinalLength = _cursor.getColumnIndexOrThrow("maskFinalLength");
      final int _cursorIndexOfLabelName = _cursor.getColumnIndexOrThrow("labelName");
      final int _cursorIndexOfProcessCode = _cursor.getColumnIndexOrThrow("processCode");
      final int _cursorIndexOfAllowMag = _cursor.getColumnIndexOrThrow("allowMag");
      final int _cursorIndexOfAllowContactLess = _cursor.getColumnIndexOrThrow("allowContactLess");
      final int _cursorIndexOfFollowServiceCode = _cursor.getColumnIndexOrThrow("followServiceCode");
      final int _cursorIndexOfFee = _cursor.getColumnIndexOrThrow("fee");
      final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("brand");
      final int _cursorIndexOfBinRange = _cursor.getColumnIndexOrThrow("binRange");
      final int _cursorIndexOfRates = _cursor.getColumnIndexOrThrow("rates");
      final int _cursorIndexOfInitialAmount = _cursor.getColumnIndexOrThrow("initialAmount");
      final int _cursorIndexOfFinalAmount = _cursor.getColumnIndexOrThrow("finalAmount");
      final int _cursorIndexOfInitialInstallment = _cursor.getColumnIndexOrThrow("initialInstallment");
      final int _cursorIndexOfFinalInstallment = _cursor.getColumnIndexOrThrow("finalInstallment");
      final int _cursorIndexOfInitialAmountInstallment = _cursor.getColumnIndexOrThrow("initialAmountInstallment");
      final int _cursorIndexOfFinalAmountInstallment = _cursor.getColumnIndexOrThrow("finalAmountInstallment");
      // The list is sized to the cursor's row count so adding rows does not trigger resizing.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      // Each iteration builds one Product from the current row; nested range objects are assembled
      // first and attached near the end.
      while(_cursor.moveToNext()) {
        final Product _item;
        final Product.AmountRange _tmpAmountRange;
        // A range object is created only when at least one of its two columns is non-null; for
        // example columns 100 and NULL give a range with initial 100 and final null, while NULL
        // and NULL give no range object at all.
        if (!(_cursor.isNull(_cursorIndexOfInitialAmount) && _cursor.isNull(_cursorIndexOfFinalAmount))) {
          _tmpAmountRange = new Product.AmountRange();
          final Long _tmpInitialAmount;
          if (_cursor.isNull(_cursorIndexOfInitialAmount)) {
            _tmpInitialAmount = null;
          } else {
            _tmpInitialAmount = _cursor.getLong(_cursorIndexOfInitialAmount);
          }
          _tmpAmountRange.setInitialAmount(_tmpInitialAmount);
          final Long _tmpFinalAmount;
          if (_cursor.isNull(_cursorIndexOfFinalAmount)) {
            _tmpFinalAmount = null;
          } else {
            _tmpFinalAmount = _cursor.getLong(_cursorIndexOfFinalAmount);
          }
          _tmpAmountRange.setFinalAmount(_tmpFinalAmount);
        } else {
          _tmpAmountRange = null;
        }
        final Product.InstallmentRange _tmpInstallmentRange;
        if (!(_cursor.isNull(_cursorIndexOfInitialInstallment) && _cursor.isNull(_cursorIndexOfFinalInstallment))) {
          _tmpInstallmentRange = new Product.InstallmentRange();
          final Long _tmpInitialInstallment;
          if (_cursor.isNull(_cursorIndexOfInitialInstallment)) {
            _tmpInitialInstallment = null;
          } else {
            _tmpInitialInstallment = _cursor.getLong(_cursorIndexOfInitialInstallment);
          }
          _tmpInstallmentRange.setInitialInstallment(_tmpInitialInstallment);
          final Long _tmpFinalInstallment;
          if (_cursor.isNull(_cursorIndexOfFinalInstallment)) {
            _tmpFinalInstallment = null;
          } else {
            _tmpFinalInstallment = _cursor.getLong(_cursorIndexOfFinalInstallment);
          }
          _tmpInstallmentRange.setFinalInstallment(_tmpFinalInstallment);
        } else {
          _tmpInstallmentRange = null;
        }
        final Product.AmountInstallmentRange _tmpAmountInstallmentRange;
        if (!(_cursor.isNull(_cursorIndexOfInitialAmountInstallment) && _cursor.isNull(_cursorIndexOfFinalAmountInstallment))) {
          _tmpAmountInstallmentRange = new Product.AmountInstallmentRange();
          final Long _tmpInitialAmountInstallment;
          if (_cursor.isNull(_cursorIndexOfInitialAmountInstallment)) {
            _tmpInitialAmountInstallment = null;
          } else {
            _tmpInitialAmountInstallment = _cursor.getLong(_cursorIndexOfInitialAmountInstallment);
          }
          _tmpAmountInstallmentRange.setInitialAmountInstallment(_tmpInitialAmountInstallment);
          final Long _tmpFinalAmountInstallment;
          if (_cursor.isNull(_cursorIndexOfFinalAmountInstallment)) {
            _tmpFinalAmountInstallment = null;
          } else {
            _tmpFinalAmountInstallment = _cursor.getLong(_cursorIndexOfFinalAmountInstallment);
          }
          _tmpAmountInstallmentRange.setFinalAmountInstallment(_tmpFinalAmountInstallment);
        } else {
          _tmpAmountInstallmentRange = null;
        }
        // The Product is created with its no-argument constructor and filled through setters, one
        // column at a time.
        _item = new Product();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpIdP;
        // String columns are passed through as-is, so a NULL column arrives in the Product as a
        // null string.
        _tmpIdP = _cursor.getString(_cursorIndexOfIdP);
        _item.setIdP(_tmpIdP);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        // The stored text is handed back to the same converter that produced it on insert,
        // restoring the list.
        _item.setType(__typeProductConverter.fromString(_tmp));
        final Boolean _tmpAllowManualPan;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllowManualPan)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAllowManualPan);
        }
        // Mirrors the insert encoding: NULL becomes null, 0 becomes false and any other integer
        // becomes true, so a stored 2 would also read as true.
        _tmpAllowManualPan = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setAllowManualPan(_tmpAllowManualPan);
        final boolean _tmpAllowChip;
        final int _tmp_2;
        // These flag columns are read with no null check; any non-zero integer maps to true.
        _tmp_2 = _cursor.getInt(_cursorIndexOfAllowChip);
        _tmpAllowChip = _tmp_2 != 0;
        _item.setAllowChip(_tmpAllowChip);
        final boolean _tmpAllowFallbackMag;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAllowFallbackMag);
        _tmpAllowFallbackMag = _tmp_3 != 0;
        _item.setAllowFallbackMag(_tmpAllowFallbackMag);
        final boolean _tmpAllowFallbackTyped;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAllowFallbackTyped);
        _tmpAllowFallbackTyped = _tmp_4 != 0;
        _item.setAllowFallbackTyped(_tmpAllowFallbackTyped);
        final boolean _tmpRequestCvvMag;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfRequestCvvMag);
        _tmpRequestCvvMag = _tmp_5 != 0;
        _item.setRequestCvvMag(_tmpRequestCvvMag);
        final boolean _tmpRequestCvvTyped;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfRequestCvvTyped);
        _tmpRequestCvvTyped = _tmp_6 != 0;
        _item.setRequestCvvTyped(_tmpRequestCvvTyped);
        final boolean _tmpAllowCvvEmpty;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfAllowCvvEmpty);
        _tmpAllowCvvEmpty = _tmp_7 != 0;
        _item.setAllowCvvEmpty(_tmpAllowCvvEmpty);
        final boolean _tmpRequestPin;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfRequestPin);
        _tmpRequestPin = _tmp_8 != 0;
        _item.setRequestPin(_tmpRequestPin);
        final boolean _tmpRequestLastDigits;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfRequestLastDigits);
        _tmpRequestLastDigits = _tmp_9 != 0;
        _item.setRequestLastDigits(_tmpRequestLastDigits);
        final int _tmpMaskInitialLength;
        _tmpMaskInitialLength = _cursor.getInt(_cursorIndexOfMaskInitialLength);
        _item.setMaskInitialLength(_tmpMaskInitialLength);
        final int _tmpMaskFinalLength;
        _tmpMaskFinalLength = _cursor.getInt(_cursorIndexOfMaskFinalLength);
        _item.setMaskFinalLength(_tmpMaskFinalLength);
        final String _tmpLabelName;
        _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
        _item.setLabelName(_tmpLabelName);
        final String _tmpProcessCode;
        _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        _item.setProcessCode(_tmpProcessCode);
        final boolean _tmpAllowMag;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfAllowMag);
        _tmpAllowMag = _tmp_10 != 0;
        _item.setAllowMag(_tmpAllowMag);
        final boolean _tmpAllowContactLess;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfAllowContactLess);
        _tmpAllowContactLess = _tmp_11 != 0;
        _item.setAllowContactLess(_tmpAllowContactLess);
        final boolean _tmpFollowServiceCode;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfFollowServiceCode);
        _tmpFollowServiceCode = _tmp_12 != 0;
        _item.setFollowServiceCode(_tmpFollowServiceCode);
        // A NULL fee column is turned into a null Long instead of 0, keeping missing fees
        // distinguishable from zero.
        final Long _tmpFee;
        if (_cursor.isNull(_cursorIndexOfFee)) {
          _tmpFee = null;
        } else {
          _tmpFee = _cursor.getLong(_cursorIndexOfFee);
        }
        _item.setFee(_tmpFee);
        final String _tmpBrand;
        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        _item.setBrand(_tmpBrand);
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfBinRange);
        // Bin range and rates text are decoded by their converters, the inverse of the encoding
        // done during insert.
        _item.setBinRange(__binConverter.fromString(_tmp_13));
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfRates);
        _item.setRates(__rateConverter.fromString(_tmp_14));
        // The range objects built at the top of the loop are attached last; they may be null when
        // both of their columns were NULL.
        _item.setAmountRange(_tmpAmountRange);
        _item.setInstallmentRange(_tmpInstallmentRange);
        _item.setAmountInstallmentRange(_tmpAmountInstallmentRange);
        _result.add(_item);
      }
      // Returned only after every row is mapped; the cursor is closed in the finally block on both
      // the normal and the exception path.
      return _result;
    } finally {
      // Closing the cursor and then releasing the pooled query frees both resources even if
      // mapping a row threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose stored type text matches the given LIKE pattern, mapped exactly as in
   * getAll; any change to the mapping must be made in both methods.
   */
  @Override
  public List<Product> findByType(String type) {
    // The pattern is compared with the converter's text form of the type list, so a caller needs
    // wildcards such as `%` to match part of that text; SQLite's default LIKE also ignores ASCII
    // case.
    final String _sql = "SELECT * " +
            " FROM product WHERE type LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type is bound as NULL, and `type LIKE NULL` is never true, so the query then returns
    // an empty list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // As in getAll, the query runs outside a transaction and the cursor is closed and the query
    // released in the finally block.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdP = _cursor.getColumnIndexOrThrow("idP");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfAllowManualPan = _cursor.getColumnIndexOrThrow("allowManualPan");
      final int _cursorIndexOfAllowChip = _cursor.getColumnIndexOrThrow("allowChip");
      final int _cursorIndexOfAllowFallbackMag = _cursor.getColumnIndexOrThrow("allowFallbackMag");
      final int _cursorIndexOfAllowFallbackTyped = _cursor.getColumnIndexOrThrow("allowFallbackTyped");
      final int _cursorIndexOfRequestCvvMag = _cursor.getColumnIndexOrThrow("requestCvvMag");
      final int _cursorIndexOfRequestCvvTyped = _cursor.getColumnIndexOrThrow("requestCvvTyped");
      final int _cursorIndexOfAllowCvvEmpty = _cursor.getColumnIndexOrThrow("allowCvvEmpty");
      final int _cursorIndexOfRequestPin = _cursor.getColumnIndexOrThrow("requestPin");
      final int _cursorIndexOfRequestLastDigits = _cursor.getColumnIndexOrThrow("requestLastDigits");
      final int _cursorIndexOfMaskInitialLength = _cursor.getColumnIndexOrThrow("maskInitialLength");
      final int _cursorIndexOfMaskFinalLength = _cursor.getColumnIndexOrThrow("maskFinalLength");
      final int _cursorIndexOfLabelName = _cursor.getColumnIndexOrThrow("labelName");
      final int _cursorIndexOfProcessCode = _cursor.getColumnIndexOrThrow("processCode");
      final int _cursorIndexOfAllowMag = _cursor.getColumnIndexOrThrow("allowMag");
      final int _cursorIndexOfAllowContactLess = _cursor.getColumnIndexOrThrow("allowContactLess");
      final int _cursorIndexOfFollowServiceCode = _cursor.getColumnIndexOrThrow("followServiceCode");
      final int _cursorIndexOfFee = _cursor.getColumnIndexOrThrow("fee");
      final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("brand");
      final int _cursorIndexOfBinRange = _cursor.getColumnIndexOrThrow("binRange");
      final int _cursorIndexOfRates = _cursor.getColumnIndexOrThrow("rates");
      final int _cursorIndexOfInitialAmount = _cursor.getColumnIndexOrThrow("initialAmount");
      final int _cursorIndexOfFinalAmount = _cursor.getColumnIndexOrThrow("finalAmount");
      final int _cursorIndexOfInitialInstallment = _cursor.getColumnIndexOrThrow("initialInstallment");
      final int _cursorIndexOfFinalInstallment = _cursor.getColumnIndexOrThrow("finalInstallment");
      final int _cursorIndexOfInitialAmountInstallment = _cursor.getColumnIndexOrThrow("initialAmountInstallment");
      final int _cursorIndexOfFinalAmountInstallment = _cursor.getColumnIndexOrThrow("finalAmountInstallment");
      // Presized from the filtered row count; zero matches produce an empty list.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        final Product.AmountRange _tmpAmountRange;
        // Same rule as getAll: a range object exists only if at least one of its two columns holds
        // a value.
        if (!(_cursor.isNull(_cursorIndexOfInitialAmount) && _cursor.isNull(_cursorIndexOfFinalAmount))) {
          _tmpAmountRange = new Product.AmountRange();
          final Long _tmpInitialAmount;
          if (_cursor.isNull(_cursorIndexOfInitialAmount)) {
            _tmpInitialAmount = null;
          } else {
            _tmpInitialAmount = _cursor.getLong(_cursorIndexOfInitialAmount);
          }
          _tmpAmountRange.setInitialAmount(_tmpInitialAmount);
          final Long _tmpFinalAmount;
          if (_cursor.isNull(_cursorIndexOfFinalAmount)) {
            _tmpFinalAmount = null;
          } else {
            _tmpFinalAmount = _cursor.getLong(_cursorIndexOfFinalAmount);
          }
          _tmpAmountRange.setFinalAmount(_tmpFinalAmount);
        } else {
          _tmpAmountRange = null;
        }
        final Product.InstallmentRange _tmpInstallmentRange;
        if (!(_cursor.isNull(_cursorIndexOfInitialInstallment) && _cursor.isNull(_cursorIndexOfFinalInstallment))) {
          _tmpInstallmentRange = new Product.InstallmentRange();
          final Long _tmpInitialInstallment;
          if (_cursor.isNull(_cursorIndexOfInitialInstallment)) {
            _tmpInitialInstallment = null;
          } else {
            _tmpInitialInstallment = _cursor.getLong(_cursorIndexOfInitialInstallment);
          }
          _tmpInstallmentRange.setInitialInstallment(_tmpInitialInstallment);
          final Long _tmpFinalInstallment;
          if (_cursor.isNull(_cursorIndexOfFinalInstallment)) {
            _tmpFinalInstallment = null;
          } else {
            _tmpFinalInstallment = _cursor.getLong(_cursorIndexOfFinalInstallment);
          }
          _tmpInstallmentRange.setFinalInstallment(_tmpFinalInstallment);
        } else {
          _tmpInstallmentRange = null;
        }
        final Product.AmountInstallmentRange _tmpAmountInstallmentRange;
        if (!(_cursor.isNull(_cursorIndexOfInitialAmountInstallment) && _cursor.isNull(_cursorIndexOfFinalAmountInstallment))) {
          _tmpAmountInstallmentRange = new Product.AmountInstallmentRange();
          final Long _tmpInitialAmountInstallment;
          if (_cursor.isNull(_cursorIndexOfInitialAmountInstallment)) {
            _tmpInitialAmountInstallment = null;
          } else {
            _tmpInitialAmountInstallment = _cursor.getLong(_cursorIndexOfInitialAmountInstallment);
          }
          _tmpAmountInstallmentRange.setInitialAmountInstallment(_tmpInitialAmountInstallment);
          final Long _tmpFinalAmountInstallment;
          if (_cursor.isNull(_cursorIndexOfFinalAmountInstallment)) {
            _tmpFinalAmountInstallment = null;
          } else {
            _tmpFinalAmountInstallment = _cursor.getLong(_cursorIndexOfFinalAmountInstallment);
          }
          _tmpAmountInstallmentRange.setFinalAmountInstallment(_tmpFinalAmountInstallment);
        } else {
          _tmpAmountInstallmentRange = null;
        }
        _item = new Product();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpIdP;
        _tmpIdP = _cursor.getString(_cursorIndexOfIdP);
        _item.setIdP(_tmpIdP);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        // The type text is decoded back into a list, so each returned Product carries the list
        // whose text form matched the pattern.
        _item.setType(__typeProductConverter.fromString(_tmp));
        final Boolean _tmpAllowManualPan;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllowManualPan)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAllowManualPan);
        }
        _tmpAllowManualPan = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setAllowManualPan(_tmpAllowManualPan);
        final boolean _tmpAllowChip;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAllowChip);
        _tmpAllowChip = _tmp_2 != 0;
        _item.setAllowChip(_tmpAllowChip);
        final boolean _tmpAllowFallbackMag;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAllowFallbackMag);
        _tmpAllowFallbackMag = _tmp_3 != 0;
        _item.setAllowFallbackMag(_tmpAllowFallbackMag);
        final boolean _tmpAllowFallbackTyped;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAllowFallbackTyped);
        _tmpAllowFallbackTyped = _tmp_4 != 0;
        _item.setAllowFallbackTyped(_tmpAllowFallbackTyped);
        final boolean _tmpRequestCvvMag;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfRequestCvvMag);
        _tmpRequestCvvMag = _tmp_5 != 0;
        _item.setRequestCvvMag(_tmpRequestCvvMag);
        final boolean _tmpRequestCvvTyped;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfRequestCvvTyped);
        _tmpRequestCvvTyped = _tmp_6 != 0;
        _item.setRequestCvvTyped(_tmpRequestCvvTyped);
        final boolean _tmpAllowCvvEmpty;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfAllowCvvEmpty);
        _tmpAllowCvvEmpty = _tmp_7 != 0;
        _item.setAllowCvvEmpty(_tmpAllowCvvEmpty);
        final boolean _tmpRequestPin;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfRequestPin);
        _tmpRequestPin = _tmp_8 != 0;
        _item.setRequestPin(_tmpRequestPin);
        final boolean _tmpRequestLastDigits;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfRequestLastDigits);
        _tmpRequestLastDigits = _tmp_9 != 0;
        _item.setRequestLastDigits(_tmpRequestLastDigits);
        final int _tmpMaskInitialLength;
        _tmpMaskInitialLength = _cursor.getInt(_cursorIndexOfMaskInitialLength);
        _item.setMaskInitialLength(_tmpMaskInitialLength);
        final int _tmpMaskFinalLength;
        _tmpMaskFinalLength = _cursor.getInt(_cursorIndexOfMaskFinalLength);
        _item.setMaskFinalLength(_tmpMaskFinalLength);
        final String _tmpLabelName;
        _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
        _item.setLabelName(_tmpLabelName);
        final String _tmpProcessCode;
        _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        _item.setProcessCode(_tmpProcessCode);
        final boolean _tmpAllowMag;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfAllowMag);
        _tmpAllowMag = _tmp_10 != 0;
        _item.setAllowMag(_tmpAllowMag);
        final boolean _tmpAllowContactLess;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfAllowContactLess);
        _tmpAllowContactLess = _tmp_11 != 0;
        _item.setAllowContactLess(_tmpAllowContactLess);
        final boolean _tmpFollowServiceCode;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfFollowServiceCode);
        _tmpFollowServiceCode = _tmp_12 != 0;
        _item.setFollowServiceCode(_tmpFollowServiceCode);
        final Long _tmpFee;
        if (_cursor.isNull(_cursorIndexOfFee)) {
          _tmpFee = null;
        } else {
          _tmpFee = _cursor.getLong(_cursorIndexOfFee);
        }
        _item.setFee(_tmpFee);
        final String _tmpBrand;
        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        _item.setBrand(_tmpBrand);
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfBinRange);
        _item.setBinRange(__binConverter.fromString(_tmp_13));
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfRates);
        _item.setRates(__rateConverter.fromString(_tmp_14));
        _item.setAmountRange(_tmpAmountRange);
        _item.setInstallmentRange(_tmpInstallmentRange);
        _item.setAmountInstallmentRange(_tmpAmountInstallmentRange);
        _result.add(_item);
      }
      // The list holds matching rows in the order SQLite returned them, since the query has no
      // ORDER BY.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, matching the cleanup order used
      // in getAll.
      _cursor.close();
      _statement.release();
    }
  }
}
