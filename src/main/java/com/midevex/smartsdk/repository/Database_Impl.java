/*
 * Defines the SQLite schema for eight tables, builds the open helper that creates, opens and
 * checks that schema, and hands out one lazily built DAO per table group. createOpenHelper wraps a
 * RoomOpenHelper delegate, and the Room runtime calls its createAllTables, dropAllTables,
 * onCreate, onOpen and validateMigration depending on whether the file is new, being opened, or
 * being migrated. The schema version and the hash strings passed with the delegate tie these steps
 * together. The same eight table names appear in the CREATE, DROP, validation,
 * invalidation-tracker and DELETE lists, so adding or renaming a table means changing every list.
 * clearAllTables empties all tables in one transaction and then compacts the file, and each DAO
 * accessor builds its implementation on the first call and returns the cached instance after that.
 */
package com.midevex.smartsdk.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.midevex.smartsdk.repository.dao.ECDAO;
import com.midevex.smartsdk.repository.dao.ECDAO_Impl;
import com.midevex.smartsdk.repository.dao.FinalizationDAO;
import com.midevex.smartsdk.repository.dao.FinalizationDAO_Impl;
import com.midevex.smartsdk.repository.dao.ProductDAO;
import com.midevex.smartsdk.repository.dao.ProductDAO_Impl;
import com.midevex.smartsdk.repository.dao.TableDAO;
import com.midevex.smartsdk.repository.dao.TableDAO_Impl;
import com.midevex.smartsdk.repository.dao.TransactionDAO;
import com.midevex.smartsdk.repository.dao.TransactionDAO_Impl;
import com.midevex.smartsdk.repository.dao.UndoDAO;
import com.midevex.smartsdk.repository.dao.UndoDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Unchecked and deprecation warnings are suppressed for the whole class, so compiler warnings from
 * edits anywhere in it will not appear.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
  // Cache for transactionDao(), null until that method's first call. It is volatile so that the
  // unlocked fast-path read in the accessor sees an instance that another thread fully published
  // under the lock.
  private volatile TransactionDAO _transactionDAO;

  // Cache for productDao(), following the same lazy publication rule as _transactionDAO.
  private volatile ProductDAO _productDAO;

  // Cache for tablesDao(), following the same lazy publication rule as _transactionDAO.
  private volatile TableDAO _tableDAO;

  // Cache for finalizationDao(), following the same lazy publication rule as _transactionDAO.
  private volatile FinalizationDAO _finalizationDAO;

  // Cache for multiEcDao(), following the same lazy publication rule as _transactionDAO.
  private volatile ECDAO _eCDAO;

  // Cache for undoDao(), following the same lazy publication rule as _transactionDAO.
  private volatile UndoDAO _undoDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 6 passed to the delegate is the schema version. When an existing file has a lower stored
    // version, Room runs the configured migrations and then validateMigration. If the
    // configuration allows destructive fallback, it may instead call dropAllTables and then
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Product is the only table here, besides Finalization, that uses AUTOINCREMENT. Inserting
        // with a null id lets SQLite assign the next number, and the ids of deleted rows are never
        // reused. Flag columns are stored as INTEGER NOT NULL, while nullable INTEGER columns such
        // as fee accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `idP` TEXT NOT NULL, `type` TEXT, `allowManualPan` INTEGER, `allowChip` INTEGER NOT NULL, `allowFallbackMag` INTEGER NOT NULL, `allowFallbackTyped` INTEGER NOT NULL, `requestCvvMag` INTEGER NOT NULL, `requestCvvTyped` INTEGER NOT NULL, `allowCvvEmpty` INTEGER NOT NULL, `requestPin` INTEGER NOT NULL, `requestLastDigits` INTEGER NOT NULL, `maskInitialLength` INTEGER NOT NULL, `maskFinalLength` INTEGER NOT NULL, `labelName` TEXT NOT NULL, `processCode` TEXT, `allowMag` INTEGER NOT NULL, `allowContactLess` INTEGER NOT NULL, `followServiceCode` INTEGER NOT NULL, `fee` INTEGER, `brand` TEXT, `binRange` TEXT NOT NULL, `rates` TEXT, `initialAmount` INTEGER, `finalAmount` INTEGER, `initialInstallment` INTEGER, `finalInstallment` INTEGER, `initialAmountInstallment` INTEGER, `finalAmountInstallment` INTEGER)");
        // This table and the others keyed by PRIMARY KEY(`id`) on an INTEGER column make id an
        // alias for SQLite's rowid. A null id still gets a value, but unlike Product, the numbers
        // of deleted rows may be reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TableAid` (`id` INTEGER, `merchantCategoryCode` INTEGER, `acquirerId` INTEGER, `indexRegister` INTEGER, `aid` TEXT, `typeApplication` INTEGER, `tagApplication` TEXT, `defaultApplication` TEXT, `applicationVersion1` TEXT, `applicationVersion2` TEXT, `applicationVersion3` TEXT, `terminalCountryCode` INTEGER, `currencyCode` INTEGER, `currencyExpoent` INTEGER, `merchantIdentifier` TEXT, `terminalIdentification` TEXT, `terminalCapabilities` TEXT, `adcTerminalCapabilities` TEXT, `terminalType` INTEGER, `terminalActionCodeDefault` TEXT, `terminalActionCodeDenial` TEXT, `terminalActionCodeOnline` TEXT, `terminalFloorLimit` TEXT, `transactionCategoryCode` INTEGER, `ctlsZeroAM` INTEGER, `ctlsMode` INTEGER, `ctlsTransactionLimit` TEXT, `ctlsFloorLimit` TEXT, `ctlsCvmRequiredLimit` TEXT, `ctlsAppVersion` TEXT, `tdol` TEXT, `ddol` TEXT, `responseCodeOfflineApproved` TEXT, `responseCodeOfflineDeclined` TEXT, `responseCodeAdviceOfflineApproved` TEXT, `responseCodeAdviceOfflineDeclined` TEXT, `ctlsTerminalActionCodeDefault` TEXT, `ctlsTerminalActionCodeDenial` TEXT, `ctlsTerminalActionCodeOnline` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TableCapk` (`id` INTEGER, `acquirerId` INTEGER, `indexRegister` INTEGER, `rid` TEXT, `certificationAuthorityPublicKeyIndex` TEXT, `keySamIndex` TEXT, `certificationAuthorityPublicKeyExpoent` TEXT, `authorityPublicKeyModulus` TEXT, `statusCheckSum` TEXT, `certificationAuthorityPKCheckSum` TEXT, `masterKeyIndex` TEXT, `workingKey` TEXT, PRIMARY KEY(`id`))");
        // In TransactionStore, pinOnline and printed are the only NOT NULL columns. Every other
        // column, including amount, may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TransactionStore` (`nsuExternal` TEXT, `id` INTEGER, `processCode` TEXT, `amount` INTEGER, `pinOnline` INTEGER NOT NULL, `count` TEXT, `timestamp` TEXT, `emvData` TEXT, `type` TEXT, `labelName` TEXT, `installments` INTEGER, `date` TEXT, `hour` TEXT, `status` TEXT, `printed` INTEGER NOT NULL, `brand` TEXT, `pan` TEXT, `panMasked` TEXT, `nsuRede` TEXT, `dateRequest` TEXT, `entryMode` TEXT, `document` TEXT, `obtemKSN` TEXT, `obtemDadosCriptografados` TEXT, `obtemDadosCartao` TEXT, `idProduct` TEXT, `typeCard` TEXT, `nsu` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TableStore` (`id` INTEGER, `tableAid` TEXT, `tableCapk` TEXT, PRIMARY KEY(`id`))");
        // Finalization also uses AUTOINCREMENT. dateFinal and hourFinal are required, while the
        // initial date and hour may be left null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Finalization` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `newObject` INTEGER NOT NULL, `dateFinal` TEXT NOT NULL, `hourFinal` TEXT NOT NULL, `initialDate` TEXT, `initialHour` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EcModel` (`id` INTEGER, `code` TEXT NOT NULL, `document` TEXT NOT NULL, `name` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `isMultiEc` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Undo is keyed by the TEXT column count rather than by id, so there is one row per count
        // value. Inserting a row whose count already exists conflicts with the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Undo` (`nsu` TEXT, `count` TEXT NOT NULL, `attempts` INTEGER NOT NULL, `undoRequestJson` TEXT NOT NULL, PRIMARY KEY(`count`))");
        // room_master_table holds the identity hash that RoomOpenHelper reads when it opens the
        // file. It compares that value with the hash given to the delegate, and a mismatch makes
        // opening throw.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE under a fixed id keeps this table at a single row. The stored hash
        // must equal the identity hash passed with this delegate, or the next open fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"033bca687223c65362cad38928088b79\")");
      }

      // Only the eight entity tables are dropped here; room_master_table stays. IF EXISTS lets
      // this run on a file where some tables were never created.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Product`");
        _db.execSQL("DROP TABLE IF EXISTS `TableAid`");
        _db.execSQL("DROP TABLE IF EXISTS `TableCapk`");
        _db.execSQL("DROP TABLE IF EXISTS `TransactionStore`");
        _db.execSQL("DROP TABLE IF EXISTS `TableStore`");
        _db.execSQL("DROP TABLE IF EXISTS `Finalization`");
        _db.execSQL("DROP TABLE IF EXISTS `EcModel`");
        _db.execSQL("DROP TABLE IF EXISTS `Undo`");
      }

      // Runs only after createAllTables has built a brand-new file. It forwards the event to each
      // callback in the configuration, in the order they were registered, and a null list means no
      // callbacks were registered.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the tracker is set up and before any callback runs,
        // so both can reach it through this instance.
        mDatabase = _db;
        // Sets up change tracking on the tables listed in createInvalidationTracker. Observers of
        // those tables depend on this step running at every open.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called after migrations have run. For each of the eight tables, it builds the expected
      // TableInfo and compares it with what TableInfo.read finds in the file. The first mismatch
      // throws IllegalStateException with both descriptions in the message, so the open fails and
      // no DAO runs against a wrong schema.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity 29 equals the number of columns put below. Each Column takes a name, a
        // declared type, a notNull flag and a primary-key position, where 0 means the column is
        // not in the key. For example, ("id", "INTEGER", false, 1) is a nullable column that is
        // the first and only key column.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(29);
        _columnsProduct.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        // notNull is true here because the column is declared TEXT NOT NULL. If a migration added
        // idP without NOT NULL, TableInfo.read would report false, the comparison would fail and
        // the check would throw.
        _columnsProduct.put("idP", new TableInfo.Column("idP", "TEXT", true, 0));
        _columnsProduct.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsProduct.put("allowManualPan", new TableInfo.Column("allowManualPan", "INTEGER", false, 0));
        _columnsProduct.put("allowChip", new TableInfo.Column("allowChip", "INTEGER", true, 0));
        _columnsProduct.put("allowFallbackMag", new TableInfo.Column("allowFallbackMag", "INTEGER", true, 0));
        _columnsProduct.put("allowFallbackTyped", new TableInfo.Column("allowFallbackTyped", "INTEGER", true, 0));
        _columnsProduct.put("requestCvvMag", new TableInfo.Column("requestCvvMag", "INTEGER", true, 0));
        _columnsProduct.put("requestCvvTyped", new TableInfo.Column("requestCvvTyped", "INTEGER", true, 0));
        _columnsProduct.put("allowCvvEmpty", new TableInfo.Column("allowCvvEmpty", "INTEGER", true, 0));
        _columnsProduct.put("requestPin", new TableInfo.Column("requestPin", "INTEGER", true, 0));
        _columnsProduct.put("requestLastDigits", new TableInfo.Column("requestLastDigits", "INTEGER", true, 0));
        _columnsProduct.put("maskInitialLength", new TableInfo.Column("maskInitialLength", "INTEGER", true, 0));
        _columnsProduct.put("maskFinalLength", new TableInfo.Column("maskFinalLength", "INTEGER", true, 0));
        _columnsProduct.put("labelName", new TableInfo.Column("labelName", "TEXT", true, 0));
        _columnsProduct.put("processCode", new TableInfo.Column("processCode", "TEXT", false, 0));
        _columnsProduct.put("allowMag", new TableInfo.Column("allowMag", "INTEGER", true, 0));
        _columnsProduct.put("allowContactLess", new TableInfo.Column("allowContactLess", "INTEGER", true, 0));
        _columnsProduct.put("followServiceCode", new TableInfo.Column("followServiceCode", "INTEGER", true, 0));
        _columnsProduct.put("fee", new TableInfo.Column("fee", "INTEGER", false, 0));
        _columnsProduct.put("brand", new TableInfo.Column("brand", "TEXT", false, 0));
        _columnsProduct.put("binRange", new TableInfo.Column("binRange", "TEXT", true, 0));
        _columnsProduct.put("rates", new TableInfo.Column("rates", "TEXT", false, 0));
        _columnsProduct.put("initialAmount", new TableInfo.Column("initialAmount", "INTEGER", false, 0));
        _columnsProduct.put("finalAmount", new TableInfo.Column("finalAmount", "INTEGER", false, 0));
        _columnsProduct.put("initialInstallment", new TableInfo.Column("initialInstallment", "INTEGER", false, 0));
        _columnsProduct.put("finalInstallment", new TableInfo.Column("finalInstallment", "INTEGER", false, 0));
        _columnsProduct.put("initialAmountInstallment", new TableInfo.Column("initialAmountInstallment", "INTEGER", false, 0));
        _columnsProduct.put("finalAmountInstallment", new TableInfo.Column("finalAmountInstallment", "INTEGER", false, 0));
        // Both sets are empty because the schema declares no foreign keys and no indices for
        // Product.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        // Reads the table definition from the live file. If a migration left the table missing,
        // the result has no columns and cannot equal the expected info.
        final TableInfo _existingProduct = TableInfo.read(_db, "Product");
        // Columns are matched by name through the map, so their physical order in the file does
        // not matter. Their types, nullability and key positions do.
        if (!_infoProduct.equals(_existingProduct)) {
          throw new IllegalStateException("Migration didn't properly handle Product(com.midevex.smartsdk.model.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // TableAid expects 39 columns, all nullable, with only id in the key.
        final HashMap<String, TableInfo.Column> _columnsTableAid = new HashMap<String, TableInfo.Column>(39);
        _columnsTableAid.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsTableAid.put("merchantCategoryCode", new TableInfo.Column("merchantCategoryCode", "INTEGER", false, 0));
        _columnsTableAid.put("acquirerId", new TableInfo.Column("acquirerId", "INTEGER", false, 0));
        _columnsTableAid.put("indexRegister", new TableInfo.Column("indexRegister", "INTEGER", false, 0));
        _columnsTableAid.put("aid", new TableInfo.Column("aid", "TEXT", false, 0));
        _columnsTableAid.put("typeApplication", new TableInfo.Column("typeApplication", "INTEGER", false, 0));
        _columnsTableAid.put("tagApplication", new TableInfo.Column("tagApplication", "TEXT", false, 0));
        _columnsTableAid.put("defaultApplication", new TableInfo.Column("defaultApplication", "TEXT", false, 0));
        _columnsTableAid.put("applicationVersion1", new TableInfo.Column("applicationVersion1", "TEXT", false, 0));
        _columnsTableAid.put("applicationVersion2", new TableInfo.Column("applicationVersion2", "TEXT", false, 0));
        _columnsTableAid.put("applicationVersion3", new TableInfo.Column("applicationVersion3", "TEXT", false, 0));
        _columnsTableAid.put("terminalCountryCode", new TableInfo.Column("terminalCountryCode", "INTEGER", false, 0));
        _columnsTableAid.put("currencyCode", new TableInfo.Column("currencyCode", "INTEGER", false, 0));
        _columnsTableAid.put("currencyExpoent", new TableInfo.Column("currencyExpoent", "INTEGER", false, 0));
        _columnsTableAid.put("merchantIdentifier", new TableInfo.Column("merchantIdentifier", "TEXT", false, 0));
        _columnsTableAid.put("terminalIdentification", new TableInfo.Column("terminalIdentification", "TEXT", false, 0));
        _columnsTableAid.put("terminalCapabilities", new TableInfo.Column("terminalCapabilities", "TEXT", false, 0));
        _columnsTableAid.put("adcTerminalCapabilities", new TableInfo.Column("adcTerminalCapabilities", "TEXT", false, 0));
        _columnsTableAid.put("terminalType", new TableInfo.Column("terminalType", "INTEGER", false, 0));
        _columnsTableAid.put("terminalActionCodeDefault", new TableInfo.Column("terminalActionCodeDefault", "TEXT", false, 0));
        _columnsTableAid.put("terminalActionCodeDenial", new TableInfo.Column("terminalActionCodeDenial", "TEXT", false, 0));
        _columnsTableAid.put("terminalActionCodeOnline", new TableInfo.Column("terminalActionCodeOnline", "TEXT", false, 0));
        _columnsTableAid.put("terminalFloorLimit", new TableInfo.Column("terminalFloorLimit", "TEXT", false, 0));
        _columnsTableAid.put("transactionCategoryCode", new TableInfo.Column("transactionCategoryCode", "INTEGER", false, 0));
        _columnsTableAid.put("ctlsZeroAM", new TableInfo.Column("ctlsZeroAM", "INTEGER", false, 0));
        _columnsTableAid.put("ctlsMode", new TableInfo.Column("ctlsMode", "INTEGER", false, 0));
        _columnsTableAid.put("ctlsTransactionLimit", new TableInfo.Column("ctlsTransactionLimit", "TEXT", false, 0));
        _columnsTableAid.put("ctlsFloorLimit", new TableInfo.Column("ctlsFloorLimit", "TEXT", false, 0));
        _columnsTableAid.put("ctlsCvmRequiredLimit", new TableInfo.Column("ctlsCvmRequiredLimit", "TEXT", false, 0));
        _columnsTableAid.put("ctlsAppVersion", new TableInfo.Column("ctlsAppVersion", "TEXT", false, 0));
        _columnsTableAid.put("tdol", new TableInfo.Column("tdol", "TEXT", false, 0));
        _columnsTableAid.put("ddol", new TableInfo.Column("ddol", "TEXT", false, 0));
        _columnsTableAid.put("responseCodeOfflineApproved", new TableInfo.Column("responseCodeOfflineApproved", "TEXT", false, 0));
        _columnsTableAid.put("responseCodeOfflineDeclined", new TableInfo.Column("responseCodeOfflineDeclined", "TEXT", false, 0));
        _columnsTableAid.put("responseCodeAdviceOfflineApproved", new TableInfo.Column("responseCodeAdviceOfflineApproved", "TEXT", false, 0));
        _columnsTableAid.put("responseCodeAdviceOfflineDeclined", new TableInfo.Column("responseCodeAdviceOfflineDeclined", "TEXT", false, 0));
        _columnsTableAid.put("ctlsTerminalActionCodeDefault", new TableInfo.Column("ctlsTerminalActionCodeDefault", "TEXT", false, 0));
        _columnsTableAid.put("ctlsTerminalActionCodeDenial", new TableInfo.Column("ctlsTerminalActionCodeDenial", "TEXT", false, 0));
        _columnsTableAid.put("ctlsTerminalActionCodeOnline", new TableInfo.Column("ctlsTerminalActionCodeOnline", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableAid = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableAid = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableAid = new TableInfo("TableAid", _columnsTableAid, _foreignKeysTableAid, _indicesTableAid);
        final TableInfo _existingTableAid = TableInfo.read(_db, "TableAid");
        if (!_infoTableAid.equals(_existingTableAid)) {
          throw new IllegalStateException("Migration didn't properly handle TableAid(com.midevex.smartsdk.model.TableAid).\n"
                  + " Expected:\n" + _infoTableAid + "\n"
                  + " Found:\n" + _existingTableAid);
        }
        // TableCapk is checked the same way against 12 columns, all nullable, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsTableCapk = new HashMap<String, TableInfo.Column>(12);
        _columnsTableCapk.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsTableCapk.put("acquirerId", new TableInfo.Column("acquirerId", "INTEGER", false, 0));
        _columnsTableCapk.put("indexRegister", new TableInfo.Column("indexRegister", "INTEGER", false, 0));
        _columnsTableCapk.put("rid", new TableInfo.Column("rid", "TEXT", false, 0));
        _columnsTableCapk.put("certificationAuthorityPublicKeyIndex", new TableInfo.Column("certificationAuthorityPublicKeyIndex", "TEXT", false, 0));
        _columnsTableCapk.put("keySamIndex", new TableInfo.Column("keySamIndex", "TEXT", false, 0));
        _columnsTableCapk.put("certificationAuthorityPublicKeyExpoent", new TableInfo.Column("certificationAuthorityPublicKeyExpoent", "TEXT", false, 0));
        _columnsTableCapk.put("authorityPublicKeyModulus", new TableInfo.Column("authorityPublicKeyModulus", "TEXT", false, 0));
        _columnsTableCapk.put("statusCheckSum", new TableInfo.Column("statusCheckSum", "TEXT", false, 0));
        _columnsTableCapk.put("certificationAuthorityPKCheckSum", new TableInfo.Column("certificationAuthorityPKCheckSum", "TEXT", false, 0));
        _columnsTableCapk.put("masterKeyIndex", new TableInfo.Column("masterKeyIndex", "TEXT", false, 0));
        _columnsTableCapk.put("workingKey", new TableInfo.Column("workingKey", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableCapk = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableCapk = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableCapk = new TableInfo("TableCapk", _columnsTableCapk, _foreignKeysTableCapk, _indicesTableCapk);
        final TableInfo _existingTableCapk = TableInfo.read(_db, "TableCapk");
        if (!_infoTableCapk.equals(_existingTableCapk)) {
          throw new IllegalStateException("Migration didn't properly handle TableCapk(com.midevex.smartsdk.model.TableCapk).\n"
                  + " Expected:\n" + _infoTableCapk + "\n"
                  + " Found:\n" + _existingTableCapk);
        }
        // TransactionStore expects 28 columns. Only pinOnline and printed are checked as NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTransactionStore = new HashMap<String, TableInfo.Column>(28);
        _columnsTransactionStore.put("nsuExternal", new TableInfo.Column("nsuExternal", "TEXT", false, 0));
        // id is declared second in the CREATE statement, but lookup is by name, so the check still
        // passes with id as key position 1.
        _columnsTransactionStore.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsTransactionStore.put("processCode", new TableInfo.Column("processCode", "TEXT", false, 0));
        _columnsTransactionStore.put("amount", new TableInfo.Column("amount", "INTEGER", false, 0));
        _columnsTransactionStore.put("pinOnline", new TableInfo.Column("pinOnline", "INTEGER", true, 0));
        _columnsTransactionStore.put("count", new TableInfo.Column("count", "TEXT", false, 0));
        _columnsTransactionStore.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0));
        _columnsTransactionStore.put("emvData", new TableInfo.Column("emvData", "TEXT", false, 0));
        _columnsTransactionStore.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsTransactionStore.put("labelName", new TableInfo.Column("labelName", "TEXT", false, 0));
        _columnsTransactionStore.put("installments", new TableInfo.Column("installments", "INTEGER", false, 0));
        _columnsTransactionStore.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsTransactionStore.put("hour", new TableInfo.Column("hour", "TEXT", false, 0));
        _columnsTransactionStore.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsTransactionStore.put("printed", new TableInfo.Column("printed", "INTEGER", true, 0));
        _columnsTransactionStore.put("brand", new TableInfo.Column("brand", "TEXT", false, 0));
        _columnsTransactionStore.put("pan", new TableInfo.Column("pan", "TEXT", false, 0));
        _columnsTransactionStore.put("panMasked", new TableInfo.Column("panMasked", "TEXT", false, 0));
        _columnsTransactionStore.put("nsuRede", new TableInfo.Column("nsuRede", "TEXT", false, 0));
        _columnsTransactionStore.put("dateRequest", new TableInfo.Column("dateRequest", "TEXT", false, 0));
        _columnsTransactionStore.put("entryMode", new TableInfo.Column("entryMode", "TEXT", false, 0));
        _columnsTransactionStore.put("document", new TableInfo.Column("document", "TEXT", false, 0));
        _columnsTransactionStore.put("obtemKSN", new TableInfo.Column("obtemKSN", "TEXT", false, 0));
        _columnsTransactionStore.put("obtemDadosCriptografados", new TableInfo.Column("obtemDadosCriptografados", "TEXT", false, 0));
        _columnsTransactionStore.put("obtemDadosCartao", new TableInfo.Column("obtemDadosCartao", "TEXT", false, 0));
        _columnsTransactionStore.put("idProduct", new TableInfo.Column("idProduct", "TEXT", false, 0));
        _columnsTransactionStore.put("typeCard", new TableInfo.Column("typeCard", "TEXT", false, 0));
        _columnsTransactionStore.put("nsu", new TableInfo.Column("nsu", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransactionStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransactionStore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransactionStore = new TableInfo("TransactionStore", _columnsTransactionStore, _foreignKeysTransactionStore, _indicesTransactionStore);
        final TableInfo _existingTransactionStore = TableInfo.read(_db, "TransactionStore");
        if (!_infoTransactionStore.equals(_existingTransactionStore)) {
          throw new IllegalStateException("Migration didn't properly handle TransactionStore(com.midevex.smartsdk.model.TransactionStore).\n"
                  + " Expected:\n" + _infoTransactionStore + "\n"
                  + " Found:\n" + _existingTransactionStore);
        }
        // TableStore holds tableAid and tableCapk as plain TEXT columns. No foreign keys are
        // declared, so nothing links them to the TableAid or TableCapk tables.
        final HashMap<String, TableInfo.Column> _columnsTableStore = new HashMap<String, TableInfo.Column>(3);
        _columnsTableStore.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsTableStore.put("tableAid", new TableInfo.Column("tableAid", "TEXT", false, 0));
        _columnsTableStore.put("tableCapk", new TableInfo.Column("tableCapk", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableStore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableStore = new TableInfo("TableStore", _columnsTableStore, _foreignKeysTableStore, _indicesTableStore);
        final TableInfo _existingTableStore = TableInfo.read(_db, "TableStore");
        if (!_infoTableStore.equals(_existingTableStore)) {
          throw new IllegalStateException("Migration didn't properly handle TableStore(com.midevex.smartsdk.model.TableStore).\n"
                  + " Expected:\n" + _infoTableStore + "\n"
                  + " Found:\n" + _existingTableStore);
        }
        // Finalization's id is nullable with key position 1, matching its INTEGER PRIMARY KEY
        // AUTOINCREMENT declaration.
        final HashMap<String, TableInfo.Column> _columnsFinalization = new HashMap<String, TableInfo.Column>(6);
        _columnsFinalization.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsFinalization.put("newObject", new TableInfo.Column("newObject", "INTEGER", true, 0));
        _columnsFinalization.put("dateFinal", new TableInfo.Column("dateFinal", "TEXT", true, 0));
        _columnsFinalization.put("hourFinal", new TableInfo.Column("hourFinal", "TEXT", true, 0));
        _columnsFinalization.put("initialDate", new TableInfo.Column("initialDate", "TEXT", false, 0));
        _columnsFinalization.put("initialHour", new TableInfo.Column("initialHour", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFinalization = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFinalization = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFinalization = new TableInfo("Finalization", _columnsFinalization, _foreignKeysFinalization, _indicesFinalization);
        final TableInfo _existingFinalization = TableInfo.read(_db, "Finalization");
        if (!_infoFinalization.equals(_existingFinalization)) {
          throw new IllegalStateException("Migration didn't properly handle Finalization(com.midevex.smartsdk.model.Finalization).\n"
                  + " Expected:\n" + _infoFinalization + "\n"
                  + " Found:\n" + _existingFinalization);
        }
        // Every EcModel column except id must be NOT NULL in the file for this check to pass.
        final HashMap<String, TableInfo.Column> _columnsEcModel = new HashMap<String, TableInfo.Column>(6);
        _columnsEcModel.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsEcModel.put("code", new TableInfo.Column("code", "TEXT", true, 0));
        _columnsEcModel.put("document", new TableInfo.Column("document", "TEXT", true, 0));
        _columnsEcModel.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsEcModel.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0));
        _columnsEcModel.put("isMultiEc", new TableInfo.Column("isMultiEc", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEcModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEcModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEcModel = new TableInfo("EcModel", _columnsEcModel, _foreignKeysEcModel, _indicesEcModel);
        final TableInfo _existingEcModel = TableInfo.read(_db, "EcModel");
        if (!_infoEcModel.equals(_existingEcModel)) {
          throw new IllegalStateException("Migration didn't properly handle EcModel(com.midevex.smartsdk.model.EcModel).\n"
                  + " Expected:\n" + _infoEcModel + "\n"
                  + " Found:\n" + _existingEcModel);
        }
        final HashMap<String, TableInfo.Column> _columnsUndo = new HashMap<String, TableInfo.Column>(4);
        _columnsUndo.put("nsu", new TableInfo.Column("nsu", "TEXT", false, 0));
        // count is the only primary key in this schema that is not an id column. It is checked as
        // notNull true with key position 1.
        _columnsUndo.put("count", new TableInfo.Column("count", "TEXT", true, 1));
        _columnsUndo.put("attempts", new TableInfo.Column("attempts", "INTEGER", true, 0));
        _columnsUndo.put("undoRequestJson", new TableInfo.Column("undoRequestJson", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUndo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUndo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUndo = new TableInfo("Undo", _columnsUndo, _foreignKeysUndo, _indicesUndo);
        final TableInfo _existingUndo = TableInfo.read(_db, "Undo");
        // This is the last table checked. If it matches, the method returns and the open continues
        // to onOpen.
        if (!_infoUndo.equals(_existingUndo)) {
          throw new IllegalStateException("Migration didn't properly handle Undo(com.midevex.smartsdk.repository.dao.Undo).\n"
                  + " Expected:\n" + _infoUndo + "\n"
                  + " Found:\n" + _existingUndo);
        }
      }
    }, "033bca687223c65362cad38928088b79", "4ea9f8fecb3f8acf9374ad4b49b052bd");
    // The helper configuration carries the file name from the Room configuration and the callback
    // built above. The framework helper treats a null name as an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration picks the concrete helper. The file is not opened
    // here; the callbacks above run on the first readable or writable database request.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the table names in createAllTables exactly, because observers
    // registered for a table are notified only under that name.
    return new InvalidationTracker(this, "Product","TableAid","TableCapk","TransactionStore","TableStore","Finalization","EcModel","Undo");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM below can take long.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, which first runs the create or
    // migrate callbacks.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the database class rather than on _db directly, so Room's
      // own transaction bookkeeping sees it.
      super.beginTransaction();
      // The delete order is free because no table declares foreign keys. DELETE does not reset
      // AUTOINCREMENT counters, so after clearing, a Product holding id 7 would be followed by a
      // new row with id 8, not 1.
      _db.execSQL("DELETE FROM `Product`");
      _db.execSQL("DELETE FROM `TableAid`");
      _db.execSQL("DELETE FROM `TableCapk`");
      _db.execSQL("DELETE FROM `TransactionStore`");
      _db.execSQL("DELETE FROM `TableStore`");
      _db.execSQL("DELETE FROM `Finalization`");
      _db.execSQL("DELETE FROM `EcModel`");
      _db.execSQL("DELETE FROM `Undo`");
      // Success is marked only after all eight deletes. If any one throws, this line is skipped
      // and endTransaction rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. Because it sits in finally, the transaction is always closed even
      // when a delete throws, and that exception still propagates afterwards.
      super.endTransaction();
      // A FULL checkpoint writes the write-ahead log into the main file. The cursor is closed at
      // once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller had already
      // opened an outer one. Otherwise, VACUUM shrinks the file by dropping the pages the deletes
      // freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy construction. The volatile read returns a built instance without locking,
  // and the re-check under the lock ensures that threads racing on the first call build only one
  // TransactionDAO_Impl.
  @Override
  public TransactionDAO transactionDao() {
    if (_transactionDAO != null) {
      return _transactionDAO;
    } else {
      synchronized(this) {
        if(_transactionDAO == null) {
          // The DAO is given this database, so its queries go through the same open helper and
          // transaction state.
          _transactionDAO = new TransactionDAO_Impl(this);
        }
        return _transactionDAO;
      }
    }
  }

  // Same once-only lazy construction as transactionDao(), caching a ProductDAO_Impl bound to this
  // database.
  @Override
  public ProductDAO productDao() {
    if (_productDAO != null) {
      return _productDAO;
    } else {
      synchronized(this) {
        if(_productDAO == null) {
          _productDAO = new ProductDAO_Impl(this);
        }
        return _productDAO;
      }
    }
  }

  // Same once-only lazy construction as transactionDao(), caching a TableDAO_Impl bound to this
  // database.
  @Override
  public TableDAO tablesDao() {
    if (_tableDAO != null) {
      return _tableDAO;
    } else {
      synchronized(this) {
        if(_tableDAO == null) {
          _tableDAO = new TableDAO_Impl(this);
        }
        return _tableDAO;
      }
    }
  }

  // Same once-only lazy construction as transactionDao(), caching a FinalizationDAO_Impl bound to
  // this database.
  @Override
  public FinalizationDAO finalizationDao() {
    if (_finalizationDAO != null) {
      return _finalizationDAO;
    } else {
      synchronized(this) {
        if(_finalizationDAO == null) {
          _finalizationDAO = new FinalizationDAO_Impl(this);
        }
        return _finalizationDAO;
      }
    }
  }

  // Same once-only lazy construction as transactionDao(), caching an ECDAO_Impl bound to this
  // database.
  @Override
  public ECDAO multiEcDao() {
    if (_eCDAO != null) {
      return _eCDAO;
    } else {
      synchronized(this) {
        if(_eCDAO == null) {
          _eCDAO = new ECDAO_Impl(this);
        }
        return _eCDAO;
      }
    }
  }

  // Same once-only lazy construction as transactionDao(), caching an UndoDAO_Impl bound to this
  // database.
  @Override
  public UndoDAO undoDao() {
    if (_undoDAO != null) {
      return _undoDAO;
    } else {
      synchronized(this) {
        if(_undoDAO == null) {
          _undoDAO = new UndoDAO_Impl(this);
        }
        return _undoDAO;
      }
    }
  }
}
