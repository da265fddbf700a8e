/*
 * Keeps a table of version numbers, one int column per data area, and reads and writes it through
 * Room. A row is added by inset through an insertion adapter and read back by get, which looks
 * only at id 1. Eight setters each change one column. Each setter borrows its own pre-built UPDATE
 * statement, binds the new number, runs it inside a transaction and hands the statement back.
 * testaExiste runs the interface's default body inside one transaction.
 */
package br.com.melvavia.restaurante.model.versaotabela;

import android.database.Cursor;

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
public final class VersaoTabelaDao_Impl implements VersaoTabelaDao {
  private final RoomDatabase __db;

  // Reused for every inset call and binds all nine columns of a VersaoTabela.
  private final EntityInsertionAdapter<VersaoTabela> __insertionAdapterOfVersaoTabela;

  // Each of the eight SharedSQLiteStatement fields holds the UPDATE for one column. Room compiles
  // it once and reuses it while no other call has it acquired.
  private final SharedSQLiteStatement __preparedStmtOfSetConfiguracao;

  private final SharedSQLiteStatement __preparedStmtOfSetConfiguracaoPix;

  private final SharedSQLiteStatement __preparedStmtOfSetEmitente;

  private final SharedSQLiteStatement __preparedStmtOfSetDispositivos;

  private final SharedSQLiteStatement __preparedStmtOfSetFormapagamento;

  private final SharedSQLiteStatement __preparedStmtOfSetfuncionario;

  private final SharedSQLiteStatement __preparedStmtOfSetGrupo;

  private final SharedSQLiteStatement __preparedStmtOfSetProduto;

  public VersaoTabelaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVersaoTabela = new EntityInsertionAdapter<VersaoTabela>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL so the database picks the key. OR ABORT makes any
        // constraint clash throw and undoes only this statement.
        return "INSERT OR ABORT INTO `versaotabela` (`id`,`configuracao`,`configuracaopix`,`emitente`,`dispositivos`,`formapagamento`,`funcionario`,`grupo`,`produto`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VersaoTabela value) {
        // Bind order matches the column list above: 1 id, then the eight version columns in order
        // through 9 produto. All are plain ints, so none is ever bound as NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getConfiguracao());
        stmt.bindLong(3, value.getConfiguracaopix());
        stmt.bindLong(4, value.getEmitente());
        stmt.bindLong(5, value.getDispositivos());
        stmt.bindLong(6, value.getFormapagamento());
        stmt.bindLong(7, value.getFuncionario());
        stmt.bindLong(8, value.getGrupo());
        stmt.bindLong(9, value.getProduto());
      }
    };
    this.__preparedStmtOfSetConfiguracao = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so the new value is written to the configuracao column of
        // every row in the table, including the id 1 row that get reads.
        final String _query = "update versaotabela set configuracao=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetConfiguracaoPix = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Like the configuracao update, this and the six statements below have no WHERE and change
        // every row.
        final String _query = "update versaotabela set configuracaopix=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetEmitente = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update versaotabela set emitente=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetDispositivos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update versaotabela set dispositivos=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetFormapagamento = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update versaotabela set formapagamento=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetfuncionario = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update versaotabela set funcionario=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetGrupo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update versaotabela set grupo=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetProduto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update versaotabela set produto=?";
        return _query;
      }
    };
  }

  @Override
  public void inset(final VersaoTabela versaoTabela) {
    // Throws if called from a suspending transaction context, then inserts inside its own
    // transaction. An insert failure skips setTransactionSuccessful, so endTransaction rolls it
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVersaoTabela.insert(versaoTabela);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void testaExiste() {
    // Wraps the default body in one transaction so all its database calls commit or roll back
    // together. Unlike the other methods, it does not call assertNotSuspendingTransaction first.
    __db.beginTransaction();
    try {
      VersaoTabelaDao.DefaultImpls.testaExiste(VersaoTabelaDao_Impl.this);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setConfiguracao(final int versao) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens. For example,
    // setConfiguracao(4) binds 4 to the single placeholder, leaving configuracao at 4 on every
    // row.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetConfiguracao.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, versao);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs before release, so the statement goes back to its holder only after
      // the write has been committed or rolled back, leaving it free for the next call.
      __db.endTransaction();
      __preparedStmtOfSetConfiguracao.release(_stmt);
    }
  }

  @Override
  public void setConfiguracaoPix(final int versao) {
    // Same acquire, bind, execute and release sequence as setConfiguracao, applied to
    // configuracaopix.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetConfiguracaoPix.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, versao);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetConfiguracaoPix.release(_stmt);
    }
  }

  @Override
  public void setEmitente(final int versao) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetEmitente.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, versao);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetEmitente.release(_stmt);
    }
  }

  @Override
  public void setDispositivos(final int versao) {
    // Same sequence, applied to the dispositivos column.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDispositivos.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, versao);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetDispositivos.release(_stmt);
    }
  }

  @Override
  public void setFormapagamento(final int versao) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFormapagamento.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, versao);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetFormapagamento.release(_stmt);
    }
  }

  @Override
  public void setfuncionario(final int versao) {
    __db.assertNotSuspendingTransaction();
    // Same sequence, applied to the funcionario column.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetfuncionario.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, versao);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetfuncionario.release(_stmt);
    }
  }

  @Override
  public void setGrupo(final int versao) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetGrupo.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, versao);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetGrupo.release(_stmt);
    }
  }

  @Override
  public void setProduto(final int versao) {
    __db.assertNotSuspendingTransaction();
    // Same sequence, applied to the produto column. The statement is released in finally even if
    // the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetProduto.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, versao);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetProduto.release(_stmt);
    }
  }

  @Override
  public VersaoTabela get() {
    // Reads only the row with id 1 and ignores any other rows added by inset. An empty table or a
    // missing id 1 gives null.
    final String _sql = "select * from versaotabela where id = 1";
    // Zero bind arguments, since the id is written into the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so the constructor call below follows the VersaoTabela
      // parameter order rather than the column order of select *.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConfiguracao = CursorUtil.getColumnIndexOrThrow(_cursor, "configuracao");
      final int _cursorIndexOfConfiguracaopix = CursorUtil.getColumnIndexOrThrow(_cursor, "configuracaopix");
      final int _cursorIndexOfEmitente = CursorUtil.getColumnIndexOrThrow(_cursor, "emitente");
      final int _cursorIndexOfDispositivos = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositivos");
      final int _cursorIndexOfFormapagamento = CursorUtil.getColumnIndexOrThrow(_cursor, "formapagamento");
      final int _cursorIndexOfFuncionario = CursorUtil.getColumnIndexOrThrow(_cursor, "funcionario");
      final int _cursorIndexOfGrupo = CursorUtil.getColumnIndexOrThrow(_cursor, "grupo");
      final int _cursorIndexOfProduto = CursorUtil.getColumnIndexOrThrow(_cursor, "produto");
      final VersaoTabela _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpConfiguracao;
        _tmpConfiguracao = _cursor.getInt(_cursorIndexOfConfiguracao);
        final int _tmpConfiguracaopix;
        _tmpConfiguracaopix = _cursor.getInt(_cursorIndexOfConfiguracaopix);
        final int _tmpEmitente;
        _tmpEmitente = _cursor.getInt(_cursorIndexOfEmitente);
        final int _tmpDispositivos;
        _tmpDispositivos = _cursor.getInt(_cursorIndexOfDispositivos);
        final int _tmpFormapagamento;
        _tmpFormapagamento = _cursor.getInt(_cursorIndexOfFormapagamento);
        final int _tmpFuncionario;
        _tmpFuncionario = _cursor.getInt(_cursorIndexOfFuncionario);
        final int _tmpGrupo;
        _tmpGrupo = _cursor.getInt(_cursorIndexOfGrupo);
        final int _tmpProduto;
        _tmpProduto = _cursor.getInt(_cursorIndexOfProduto);
        _result = new VersaoTabela(_tmpId,_tmpConfiguracao,_tmpConfiguracaopix,_tmpEmitente,_tmpDispositivos,_tmpFormapagamento,_tmpFuncionario,_tmpGrupo,_tmpProduto);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Every column is an int, so no type converters are registered.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
