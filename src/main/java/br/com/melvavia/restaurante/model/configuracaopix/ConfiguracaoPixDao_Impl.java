/*
 * Persists one configuration record in the configuracaopix table and reads it back, through the
 * Room database handle passed to the constructor. The constructor builds two reusable objects over
 * that handle: an insertion adapter whose column list and bind step must follow the same
 * seventeen-column order, and a shared statement that deletes the whole table. add, apagar and get
 * each check that they are not inside a suspending transaction before touching the database. The
 * two writes each run in their own transaction, so a write that throws is rolled back. get maps
 * the first row it finds back into a ConfiguracaoPix, or returns null when the table is empty.
 */
package br.com.melvavia.restaurante.model.configuracaopix;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfiguracaoPixDao_Impl implements ConfiguracaoPixDao {
  // Database handle used by every method; the insertion adapter, the shared statement and the
  // queries are all created against it.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE used by add; it is built once in the constructor and reused on
  // each call.
  private final EntityInsertionAdapter<ConfiguracaoPix> __insertionAdapterOfConfiguracaoPix;

  // Reusable DELETE of the whole table; each acquire is paired with a release so the statement can
  // be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfApagar;

  public ConfiguracaoPixDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfiguracaoPix = new EntityInsertionAdapter<ConfiguracaoPix>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new record saved with id 0 can get its key
        // from SQLite; a non-zero id that already exists replaces that row through OR REPLACE
        // instead of raising a conflict.
        return "INSERT OR REPLACE INTO `configuracaopix` (`id`,`ativo`,`clientid`,`clientsecret`,`psp`,`chavepix`,`expiracaocobranca`,`arqcertificado`,`arqchaveprivada`,`arqpfx`,`certificadocsr`,`codconfiguracaopix`,`consumerkey`,`consumersecret`,`developerapplicationkey`,`senhapfx`,`timeout`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfiguracaoPix value) {
        // Placeholder numbers are 1-based and follow the column list above; changing the order on
        // one side without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // SQLite has no boolean type, so ativo is stored as 1 for true and 0 for false, and get
        // reads any non-zero value back as true.
        _tmp = value.getAtivo() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Each nullable text field binds SQL NULL explicitly, so the string binder is never handed
        // a null value.
        if (value.getClientid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientid());
        }
        if (value.getClientsecret() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClientsecret());
        }
        if (value.getPsp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPsp());
        }
        if (value.getChavepix() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChavepix());
        }
        // expiracaocobranca, codconfiguracaopix and timeout are bound as plain numbers with no
        // null check, so these columns always receive a value.
        stmt.bindLong(7, value.getExpiracaocobranca());
        if (value.getArqcertificado() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getArqcertificado());
        }
        if (value.getArqchaveprivada() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getArqchaveprivada());
        }
        if (value.getArqpfx() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getArqpfx());
        }
        if (value.getCertificadocsr() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCertificadocsr());
        }
        stmt.bindLong(12, value.getCodconfiguracaopix());
        if (value.getConsumerkey() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getConsumerkey());
        }
        if (value.getConsumersecret() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getConsumersecret());
        }
        if (value.getDeveloperapplicationkey() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDeveloperapplicationkey());
        }
        if (value.getSenhapfx() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSenhapfx());
        }
        stmt.bindLong(17, value.getTimeout());
      }
    };
    this.__preparedStmtOfApagar = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from configuracaopix";
        return _query;
      }
    };
  }

  @Override
  public void add(final ConfiguracaoPix configuracaoPix) {
    // Fails fast if this thread is inside a suspending transaction, rather than running the write
    // there.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction: setTransactionSuccessful is reached only when insert
    // returns, so if it throws, endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfConfiguracaoPix.insert(configuracaoPix);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released after endTransaction in
    // the finally block, so it goes back for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfApagar.acquire();
    __db.beginTransaction();
    try {
      // No WHERE clause, so every row in configuracaopix is removed, and get returns null until
      // add is called again.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfApagar.release(_stmt);
    }
  }

  @Override
  public ConfiguracaoPix get() {
    // LIMIT 1 reads at most one row; with no ORDER BY, SQLite decides which row comes back when
    // several exist.
    final String _sql = "select * from configuracaopix limit 1";
    // The query has zero bound arguments; the pooled query object is given back with release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false keeps the cursor as returned instead of copying it, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row is read; a column missing from
      // the result makes getColumnIndexOrThrow throw instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAtivo = CursorUtil.getColumnIndexOrThrow(_cursor, "ativo");
      final int _cursorIndexOfClientid = CursorUtil.getColumnIndexOrThrow(_cursor, "clientid");
      final int _cursorIndexOfClientsecret = CursorUtil.getColumnIndexOrThrow(_cursor, "clientsecret");
      final int _cursorIndexOfPsp = CursorUtil.getColumnIndexOrThrow(_cursor, "psp");
      final int _cursorIndexOfChavepix = CursorUtil.getColumnIndexOrThrow(_cursor, "chavepix");
      final int _cursorIndexOfExpiracaocobranca = CursorUtil.getColumnIndexOrThrow(_cursor, "expiracaocobranca");
      final int _cursorIndexOfArqcertificado = CursorUtil.getColumnIndexOrThrow(_cursor, "arqcertificado");
      final int _cursorIndexOfArqchaveprivada = CursorUtil.getColumnIndexOrThrow(_cursor, "arqchaveprivada");
      final int _cursorIndexOfArqpfx = CursorUtil.getColumnIndexOrThrow(_cursor, "arqpfx");
      final int _cursorIndexOfCertificadocsr = CursorUtil.getColumnIndexOrThrow(_cursor, "certificadocsr");
      final int _cursorIndexOfCodconfiguracaopix = CursorUtil.getColumnIndexOrThrow(_cursor, "codconfiguracaopix");
      final int _cursorIndexOfConsumerkey = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerkey");
      final int _cursorIndexOfConsumersecret = CursorUtil.getColumnIndexOrThrow(_cursor, "consumersecret");
      final int _cursorIndexOfDeveloperapplicationkey = CursorUtil.getColumnIndexOrThrow(_cursor, "developerapplicationkey");
      final int _cursorIndexOfSenhapfx = CursorUtil.getColumnIndexOrThrow(_cursor, "senhapfx");
      final int _cursorIndexOfTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "timeout");
      final ConfiguracaoPix _result;
      // moveToFirst is false only on an empty result, and that is the only path that yields null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpAtivo;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAtivo);
        _tmpAtivo = _tmp != 0;
        final String _tmpClientid;
        // Each text column is checked with isNull first, so a SQL NULL reaches the entity as a
        // Java null.
        if (_cursor.isNull(_cursorIndexOfClientid)) {
          _tmpClientid = null;
        } else {
          _tmpClientid = _cursor.getString(_cursorIndexOfClientid);
        }
        final String _tmpClientsecret;
        if (_cursor.isNull(_cursorIndexOfClientsecret)) {
          _tmpClientsecret = null;
        } else {
          _tmpClientsecret = _cursor.getString(_cursorIndexOfClientsecret);
        }
        final String _tmpPsp;
        if (_cursor.isNull(_cursorIndexOfPsp)) {
          _tmpPsp = null;
        } else {
          _tmpPsp = _cursor.getString(_cursorIndexOfPsp);
        }
        final String _tmpChavepix;
        if (_cursor.isNull(_cursorIndexOfChavepix)) {
          _tmpChavepix = null;
        } else {
          _tmpChavepix = _cursor.getString(_cursorIndexOfChavepix);
        }
        final int _tmpExpiracaocobranca;
        _tmpExpiracaocobranca = _cursor.getInt(_cursorIndexOfExpiracaocobranca);
        final String _tmpArqcertificado;
        if (_cursor.isNull(_cursorIndexOfArqcertificado)) {
          _tmpArqcertificado = null;
        } else {
          _tmpArqcertificado = _cursor.getString(_cursorIndexOfArqcertificado);
        }
        final String _tmpArqchaveprivada;
        if (_cursor.isNull(_cursorIndexOfArqchaveprivada)) {
          _tmpArqchaveprivada = null;
        } else {
          _tmpArqchaveprivada = _cursor.getString(_cursorIndexOfArqchaveprivada);
        }
        final String _tmpArqpfx;
        if (_cursor.isNull(_cursorIndexOfArqpfx)) {
          _tmpArqpfx = null;
        } else {
          _tmpArqpfx = _cursor.getString(_cursorIndexOfArqpfx);
        }
        final String _tmpCertificadocsr;
        if (_cursor.isNull(_cursorIndexOfCertificadocsr)) {
          _tmpCertificadocsr = null;
        } else {
          _tmpCertificadocsr = _cursor.getString(_cursorIndexOfCertificadocsr);
        }
        final int _tmpCodconfiguracaopix;
        _tmpCodconfiguracaopix = _cursor.getInt(_cursorIndexOfCodconfiguracaopix);
        final String _tmpConsumerkey;
        if (_cursor.isNull(_cursorIndexOfConsumerkey)) {
          _tmpConsumerkey = null;
        } else {
          _tmpConsumerkey = _cursor.getString(_cursorIndexOfConsumerkey);
        }
        final String _tmpConsumersecret;
        if (_cursor.isNull(_cursorIndexOfConsumersecret)) {
          _tmpConsumersecret = null;
        } else {
          _tmpConsumersecret = _cursor.getString(_cursorIndexOfConsumersecret);
        }
        final String _tmpDeveloperapplicationkey;
        if (_cursor.isNull(_cursorIndexOfDeveloperapplicationkey)) {
          _tmpDeveloperapplicationkey = null;
        } else {
          _tmpDeveloperapplicationkey = _cursor.getString(_cursorIndexOfDeveloperapplicationkey);
        }
        final String _tmpSenhapfx;
        if (_cursor.isNull(_cursorIndexOfSenhapfx)) {
          _tmpSenhapfx = null;
        } else {
          _tmpSenhapfx = _cursor.getString(_cursorIndexOfSenhapfx);
        }
        final int _tmpTimeout;
        _tmpTimeout = _cursor.getInt(_cursorIndexOfTimeout);
        // Constructor arguments follow the same column order that the insert binds.
        _result = new ConfiguracaoPix(_tmpId,_tmpAtivo,_tmpClientid,_tmpClientsecret,_tmpPsp,_tmpChavepix,_tmpExpiracaocobranca,_tmpArqcertificado,_tmpArqchaveprivada,_tmpArqpfx,_tmpCertificadocsr,_tmpCodconfiguracaopix,_tmpConsumerkey,_tmpConsumersecret,_tmpDeveloperapplicationkey,_tmpSenhapfx,_tmpTimeout);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query object in finally frees both even when
      // reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to an int, boolean or String, so no
  // type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
