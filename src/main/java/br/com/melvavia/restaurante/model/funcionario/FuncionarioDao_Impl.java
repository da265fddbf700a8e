/*
 * Stores employee rows in the funcionario table and looks them up by usuario and senha.
 * addFuncionarios writes a list in one transaction, apagar clears the table, and getAll returns
 * every row sorted by nome. login returns the first row matching both credentials, and senhaAdm
 * does the same but also requires administrador to equal 1. Each read binds its arguments to a
 * pooled query, maps cursor columns into a Funcionario in the same way, and releases both cursor
 * and query in finally. The boolean fields are written as 1 or 0, and senhaAdm's filter relies on
 * that 1.
 */
package br.com.melvavia.restaurante.model.funcionario;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FuncionarioDao_Impl implements FuncionarioDao {
  private final RoomDatabase __db;

  // Prepared INSERT OR REPLACE, built once and shared by every addFuncionarios call.
  private final EntityInsertionAdapter<Funcionario> __insertionAdapterOfFuncionario;

  // Shared statement that deletes every row, with no parameters to bind.
  private final SharedSQLiteStatement __preparedStmtOfApagar;

  public FuncionarioDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFuncionario = new EntityInsertionAdapter<Funcionario>(__db) {
      @Override
      public String createQuery() {
        // nullif stores a codfuncionario of 0 as NULL rather than 0. A row that clashes on a
        // unique key replaces the stored one.
        return "INSERT OR REPLACE INTO `funcionario` (`codfuncionario`,`codvendedor`,`nome`,`usuario`,`senha`,`administrador`,`habilitaentregaapp`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Funcionario value) {
        // The bind positions follow the createQuery column list: codfuncionario, codvendedor,
        // nome, usuario, senha, administrador, habilitaentregaapp.
        stmt.bindLong(1, value.getCodfuncionario());
        stmt.bindLong(2, value.getCodvendedor());
        if (value.getNome() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNome());
        }
        if (value.getUsuario() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsuario());
        }
        // senha is bound exactly as given. login and senhaAdm later compare against this exact
        // text.
        if (value.getSenha() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSenha());
        }
        final int _tmp;
        // true becomes 1 and false 0. senhaAdm matches only rows holding that 1.
        _tmp = value.getAdministrador() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getHabilitaentregaapp() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    this.__preparedStmtOfApagar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from funcionario";
        return _query;
      }
    };
  }

  @Override
  public void addFuncionarios(final List<Funcionario> funcionarios) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is inserted inside this one transaction. A failure on any element leaves
      // none of the list written, and an empty list commits with no change.
      __insertionAdapterOfFuncionario.insert(funcionarios);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement is returned
    // even if the delete throws.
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
  public List<Funcionario> getAll() {
    // order by nome puts rows with a null nome first, because SQLite sorts NULL below any text.
    final String _sql = "select * from funcionario order by nome";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCodfuncionario = CursorUtil.getColumnIndexOrThrow(_cursor, "codfuncionario");
      final int _cursorIndexOfCodvendedor = CursorUtil.getColumnIndexOrThrow(_cursor, "codvendedor");
      final int _cursorIndexOfNome = CursorUtil.getColumnIndexOrThrow(_cursor, "nome");
      final int _cursorIndexOfUsuario = CursorUtil.getColumnIndexOrThrow(_cursor, "usuario");
      final int _cursorIndexOfSenha = CursorUtil.getColumnIndexOrThrow(_cursor, "senha");
      final int _cursorIndexOfAdministrador = CursorUtil.getColumnIndexOrThrow(_cursor, "administrador");
      final int _cursorIndexOfHabilitaentregaapp = CursorUtil.getColumnIndexOrThrow(_cursor, "habilitaentregaapp");
      // Presized to the row count. An empty table gives an empty list rather than null.
      final List<Funcionario> _result = new ArrayList<Funcionario>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Funcionario _item;
        final int _tmpCodfuncionario;
        _tmpCodfuncionario = _cursor.getInt(_cursorIndexOfCodfuncionario);
        final int _tmpCodvendedor;
        _tmpCodvendedor = _cursor.getInt(_cursorIndexOfCodvendedor);
        final String _tmpNome;
        if (_cursor.isNull(_cursorIndexOfNome)) {
          _tmpNome = null;
        } else {
          _tmpNome = _cursor.getString(_cursorIndexOfNome);
        }
        final String _tmpUsuario;
        if (_cursor.isNull(_cursorIndexOfUsuario)) {
          _tmpUsuario = null;
        } else {
          _tmpUsuario = _cursor.getString(_cursorIndexOfUsuario);
        }
        final String _tmpSenha;
        if (_cursor.isNull(_cursorIndexOfSenha)) {
          _tmpSenha = null;
        } else {
          _tmpSenha = _cursor.getString(_cursorIndexOfSenha);
        }
        final boolean _tmpAdministrador;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAdministrador);
        // Any nonzero stored value reads as true. The same rule applies to habilitaentregaapp
        // below.
        _tmpAdministrador = _tmp != 0;
        final boolean _tmpHabilitaentregaapp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHabilitaentregaapp);
        _tmpHabilitaentregaapp = _tmp_1 != 0;
        // The constructor arguments follow the column order that bind writes.
        _item = new Funcionario(_tmpCodfuncionario,_tmpCodvendedor,_tmpNome,_tmpUsuario,_tmpSenha,_tmpAdministrador,_tmpHabilitaentregaapp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Funcionario login(final String usuario, final String senha) {
    // Both values are compared with = in SQL, so the match is exact text. A null argument is bound
    // as NULL, and since NULL = NULL is not true in SQL, a null usuario or senha always yields
    // null.
    final String _sql = "select * from funcionario where usuario=? and senha=?";
    // 2 is the number of ? placeholders. The pooled query is sized to hold both bindings, at
    // positions 1 and 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (usuario == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usuario);
    }
    // The position moves to the second placeholder, which belongs to senha.
    _argIndex = 2;
    if (senha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, senha);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCodfuncionario = CursorUtil.getColumnIndexOrThrow(_cursor, "codfuncionario");
      final int _cursorIndexOfCodvendedor = CursorUtil.getColumnIndexOrThrow(_cursor, "codvendedor");
      final int _cursorIndexOfNome = CursorUtil.getColumnIndexOrThrow(_cursor, "nome");
      final int _cursorIndexOfUsuario = CursorUtil.getColumnIndexOrThrow(_cursor, "usuario");
      final int _cursorIndexOfSenha = CursorUtil.getColumnIndexOrThrow(_cursor, "senha");
      final int _cursorIndexOfAdministrador = CursorUtil.getColumnIndexOrThrow(_cursor, "administrador");
      final int _cursorIndexOfHabilitaentregaapp = CursorUtil.getColumnIndexOrThrow(_cursor, "habilitaentregaapp");
      final Funcionario _result;
      // If several rows share the same usuario and senha, only the first one the cursor returns is
      // used. With no order by, which row that is is not fixed.
      if(_cursor.moveToFirst()) {
        final int _tmpCodfuncionario;
        _tmpCodfuncionario = _cursor.getInt(_cursorIndexOfCodfuncionario);
        final int _tmpCodvendedor;
        _tmpCodvendedor = _cursor.getInt(_cursorIndexOfCodvendedor);
        final String _tmpNome;
        if (_cursor.isNull(_cursorIndexOfNome)) {
          _tmpNome = null;
        } else {
          _tmpNome = _cursor.getString(_cursorIndexOfNome);
        }
        final String _tmpUsuario;
        if (_cursor.isNull(_cursorIndexOfUsuario)) {
          _tmpUsuario = null;
        } else {
          _tmpUsuario = _cursor.getString(_cursorIndexOfUsuario);
        }
        final String _tmpSenha;
        if (_cursor.isNull(_cursorIndexOfSenha)) {
          _tmpSenha = null;
        } else {
          _tmpSenha = _cursor.getString(_cursorIndexOfSenha);
        }
        final boolean _tmpAdministrador;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAdministrador);
        _tmpAdministrador = _tmp != 0;
        final boolean _tmpHabilitaentregaapp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHabilitaentregaapp);
        _tmpHabilitaentregaapp = _tmp_1 != 0;
        _result = new Funcionario(_tmpCodfuncionario,_tmpCodvendedor,_tmpNome,_tmpUsuario,_tmpSenha,_tmpAdministrador,_tmpHabilitaentregaapp);
      } else {
        // No matching row gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether or not a row was found, so no cursor or pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Funcionario senhaAdm(final String usuario, final String senha) {
    // Only rows whose administrador column holds exactly 1 match, and add writes 1 for true. For
    // example, a valid user stored with false gets a row from login but null here.
    final String _sql = "select * from funcionario where usuario=? and senha=? and administrador = 1";
    // Binds the same two parameters in the same order as login. The extra condition is a constant,
    // not a parameter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (usuario == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usuario);
    }
    _argIndex = 2;
    if (senha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, senha);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCodfuncionario = CursorUtil.getColumnIndexOrThrow(_cursor, "codfuncionario");
      final int _cursorIndexOfCodvendedor = CursorUtil.getColumnIndexOrThrow(_cursor, "codvendedor");
      final int _cursorIndexOfNome = CursorUtil.getColumnIndexOrThrow(_cursor, "nome");
      final int _cursorIndexOfUsuario = CursorUtil.getColumnIndexOrThrow(_cursor, "usuario");
      final int _cursorIndexOfSenha = CursorUtil.getColumnIndexOrThrow(_cursor, "senha");
      final int _cursorIndexOfAdministrador = CursorUtil.getColumnIndexOrThrow(_cursor, "administrador");
      final int _cursorIndexOfHabilitaentregaapp = CursorUtil.getColumnIndexOrThrow(_cursor, "habilitaentregaapp");
      final Funcionario _result;
      // Rows are mapped exactly as in login, so any change to the column set must be made in
      // getAll, login and here together.
      if(_cursor.moveToFirst()) {
        final int _tmpCodfuncionario;
        _tmpCodfuncionario = _cursor.getInt(_cursorIndexOfCodfuncionario);
        final int _tmpCodvendedor;
        _tmpCodvendedor = _cursor.getInt(_cursorIndexOfCodvendedor);
        final String _tmpNome;
        if (_cursor.isNull(_cursorIndexOfNome)) {
          _tmpNome = null;
        } else {
          _tmpNome = _cursor.getString(_cursorIndexOfNome);
        }
        final String _tmpUsuario;
        if (_cursor.isNull(_cursorIndexOfUsuario)) {
          _tmpUsuario = null;
        } else {
          _tmpUsuario = _cursor.getString(_cursorIndexOfUsuario);
        }
        final String _tmpSenha;
        if (_cursor.isNull(_cursorIndexOfSenha)) {
          _tmpSenha = null;
        } else {
          _tmpSenha = _cursor.getString(_cursorIndexOfSenha);
        }
        final boolean _tmpAdministrador;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAdministrador);
        // The filter lets through only stored 1, so a row returned here always has administrador
        // true.
        _tmpAdministrador = _tmp != 0;
        final boolean _tmpHabilitaentregaapp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHabilitaentregaapp);
        _tmpHabilitaentregaapp = _tmp_1 != 0;
        _result = new Funcionario(_tmpCodfuncionario,_tmpCodvendedor,_tmpNome,_tmpUsuario,_tmpSenha,_tmpAdministrador,_tmpHabilitaentregaapp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including when no row matches.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because each column is an int, a String, or a boolean mapped inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
