/*
 * Persists and reads the single-row app settings held in the configuracao table, twenty columns of
 * flags, numbers and two optional text fields. The insertion adapter turns a Configuracao into
 * bound parameters, with each boolean written as 1 or 0, and get rebuilds the object from the
 * first row using the opposite mapping. apagar empties the table. add and apagar each run inside
 * their own transaction, and get reads without one.
 */
package br.com.melvavia.restaurante.model.configuracao;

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
public final class ConfiguracaoDao_Impl implements ConfiguracaoDao {
  private final RoomDatabase __db;

  // Adapter that owns the INSERT text and the rule for binding each field to its numbered
  // placeholder.
  private final EntityInsertionAdapter<Configuracao> __insertionAdapterOfConfiguracao;

  // Reusable DELETE statement; acquire and release must always be paired around a use.
  private final SharedSQLiteStatement __preparedStmtOfApagar;

  public ConfiguracaoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfiguracao = new EntityInsertionAdapter<Configuracao>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert whose id is already present deletes that row and writes the
        // new one. Because nullif turns id 0 into NULL, an object with id 0 always adds a new row,
        // so repeated adds without apagar can leave several rows.
        return "INSERT OR REPLACE INTO `configuracao` (`id`,`cancelamentotablet`,`informarnomeaoabrirmesa`,`limitelocalizacao`,`localizacaoobrigatoria`,`perguntaenviaproducao`,`permitegarcomalterarmesa`,`rest_supsang_motivo_obrigatorio`,`restaurantealteratotalmobile`,`taxaentrega`,`utilizarentregatablet`,`utilizarlocalizacaorestaurante`,`tipomesa`,`informaqtdpessoasmesa`,`permitirgarcomjuntarmesa`,`appprodutocomfoto`,`pemContent`,`keyContent`,`localizacaoficha`,`app_naosaidamesaaosalvaritens`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Configuracao value) {
        // Placeholder numbers follow the column list exactly; adding or moving a column means
        // renumbering every later bind and the matching read in get.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // Every boolean follows the same rule, true becomes 1 and false becomes 0, so a
        // tablet-cancel flag of true is stored as 1.
        _tmp = value.getCancelamentotablet() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getInformarnomeaoabrirmesa() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        // limitelocalizacao is an integer and is stored as it is, with no conversion.
        stmt.bindLong(4, value.getLimitelocalizacao());
        final int _tmp_2;
        _tmp_2 = value.getLocalizacaoobrigatoria() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getPerguntaenviaproducao() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getPermitegarcomalterarmesa() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getRest_supsang_motivo_obrigatorio() ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getRestaurantealteratotalmobile() ? 1 : 0;
        stmt.bindLong(9, _tmp_6);
        // taxaentrega is bound as a REAL, for example 7.5 stays 7.5, and get reads it back with
        // getDouble.
        stmt.bindDouble(10, value.getTaxaentrega());
        final int _tmp_7;
        _tmp_7 = value.getUtilizarentregatablet() ? 1 : 0;
        stmt.bindLong(11, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.getUtilizarlocalizacaorestaurante() ? 1 : 0;
        stmt.bindLong(12, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.getTipomesa() ? 1 : 0;
        stmt.bindLong(13, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.getInformaqtdpessoasmesa() ? 1 : 0;
        stmt.bindLong(14, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.getPermitirgarcomjuntarmesa() ? 1 : 0;
        stmt.bindLong(15, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.getAppprodutocomfoto() ? 1 : 0;
        stmt.bindLong(16, _tmp_12);
        // pemContent and keyContent are the only nullable fields; null is bound as SQL NULL rather
        // than an empty string.
        if (value.getPemContent() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPemContent());
        }
        if (value.getKeyContent() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getKeyContent());
        }
        final int _tmp_13;
        // localizacaoficha is the column added by the 7 to 8 migration, where old rows received 0.
        _tmp_13 = value.getLocalizacaoficha() ? 1 : 0;
        stmt.bindLong(19, _tmp_13);
        final int _tmp_14;
        _tmp_14 = value.getApp_naosaidamesaaosalvaritens() ? 1 : 0;
        stmt.bindLong(20, _tmp_14);
      }
    };
    this.__preparedStmtOfApagar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from configuracao";
        return _query;
      }
    };
  }

  @Override
  public void add(final Configuracao configuracao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert returns no row id here, unlike the add in AtivacaoDao_Impl, so callers cannot learn
      // an assigned key.
      __insertionAdapterOfConfiguracao.insert(configuracao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released only after
    // endTransaction, even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfApagar.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row in one statement, leaving get returning null until the next add.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfApagar.release(_stmt);
    }
  }

  @Override
  public Configuracao get() {
    // limit 1 with no ORDER BY returns only one row; if several exist, SQLite decides which.
    final String _sql = "select * from configuracao limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the SELECT on this database, and the cursor must be closed in the finally
    // block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All twenty indexes are looked up before reading any row, so a schema missing a column,
      // such as localizacaoficha before version 8, throws here instead of returning a half-built
      // object.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCancelamentotablet = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelamentotablet");
      final int _cursorIndexOfInformarnomeaoabrirmesa = CursorUtil.getColumnIndexOrThrow(_cursor, "informarnomeaoabrirmesa");
      final int _cursorIndexOfLimitelocalizacao = CursorUtil.getColumnIndexOrThrow(_cursor, "limitelocalizacao");
      final int _cursorIndexOfLocalizacaoobrigatoria = CursorUtil.getColumnIndexOrThrow(_cursor, "localizacaoobrigatoria");
      final int _cursorIndexOfPerguntaenviaproducao = CursorUtil.getColumnIndexOrThrow(_cursor, "perguntaenviaproducao");
      final int _cursorIndexOfPermitegarcomalterarmesa = CursorUtil.getColumnIndexOrThrow(_cursor, "permitegarcomalterarmesa");
      final int _cursorIndexOfRestSupsangMotivoObrigatorio = CursorUtil.getColumnIndexOrThrow(_cursor, "rest_supsang_motivo_obrigatorio");
      final int _cursorIndexOfRestaurantealteratotalmobile = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantealteratotalmobile");
      final int _cursorIndexOfTaxaentrega = CursorUtil.getColumnIndexOrThrow(_cursor, "taxaentrega");
      final int _cursorIndexOfUtilizarentregatablet = CursorUtil.getColumnIndexOrThrow(_cursor, "utilizarentregatablet");
      final int _cursorIndexOfUtilizarlocalizacaorestaurante = CursorUtil.getColumnIndexOrThrow(_cursor, "utilizarlocalizacaorestaurante");
      final int _cursorIndexOfTipomesa = CursorUtil.getColumnIndexOrThrow(_cursor, "tipomesa");
      final int _cursorIndexOfInformaqtdpessoasmesa = CursorUtil.getColumnIndexOrThrow(_cursor, "informaqtdpessoasmesa");
      final int _cursorIndexOfPermitirgarcomjuntarmesa = CursorUtil.getColumnIndexOrThrow(_cursor, "permitirgarcomjuntarmesa");
      final int _cursorIndexOfAppprodutocomfoto = CursorUtil.getColumnIndexOrThrow(_cursor, "appprodutocomfoto");
      final int _cursorIndexOfPemContent = CursorUtil.getColumnIndexOrThrow(_cursor, "pemContent");
      final int _cursorIndexOfKeyContent = CursorUtil.getColumnIndexOrThrow(_cursor, "keyContent");
      final int _cursorIndexOfLocalizacaoficha = CursorUtil.getColumnIndexOrThrow(_cursor, "localizacaoficha");
      final int _cursorIndexOfAppNaosaidamesaaosalvaritens = CursorUtil.getColumnIndexOrThrow(_cursor, "app_naosaidamesaaosalvaritens");
      final Configuracao _result;
      // moveToFirst is false on an empty table, which selects the null branch at the bottom.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpCancelamentotablet;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCancelamentotablet);
        // Any nonzero integer counts as true, so a stored 1 or even 2 reads as true and only 0
        // reads as false.
        _tmpCancelamentotablet = _tmp != 0;
        final boolean _tmpInformarnomeaoabrirmesa;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfInformarnomeaoabrirmesa);
        _tmpInformarnomeaoabrirmesa = _tmp_1 != 0;
        final int _tmpLimitelocalizacao;
        // Read as an int; a value outside the int range would not round-trip unchanged.
        _tmpLimitelocalizacao = _cursor.getInt(_cursorIndexOfLimitelocalizacao);
        final boolean _tmpLocalizacaoobrigatoria;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLocalizacaoobrigatoria);
        _tmpLocalizacaoobrigatoria = _tmp_2 != 0;
        final boolean _tmpPerguntaenviaproducao;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPerguntaenviaproducao);
        _tmpPerguntaenviaproducao = _tmp_3 != 0;
        final boolean _tmpPermitegarcomalterarmesa;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPermitegarcomalterarmesa);
        _tmpPermitegarcomalterarmesa = _tmp_4 != 0;
        final boolean _tmpRest_supsang_motivo_obrigatorio;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfRestSupsangMotivoObrigatorio);
        _tmpRest_supsang_motivo_obrigatorio = _tmp_5 != 0;
        final boolean _tmpRestaurantealteratotalmobile;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfRestaurantealteratotalmobile);
        _tmpRestaurantealteratotalmobile = _tmp_6 != 0;
        final double _tmpTaxaentrega;
        // taxaentrega is the only column read as a double.
        _tmpTaxaentrega = _cursor.getDouble(_cursorIndexOfTaxaentrega);
        final boolean _tmpUtilizarentregatablet;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfUtilizarentregatablet);
        _tmpUtilizarentregatablet = _tmp_7 != 0;
        final boolean _tmpUtilizarlocalizacaorestaurante;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfUtilizarlocalizacaorestaurante);
        _tmpUtilizarlocalizacaorestaurante = _tmp_8 != 0;
        final boolean _tmpTipomesa;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfTipomesa);
        _tmpTipomesa = _tmp_9 != 0;
        final boolean _tmpInformaqtdpessoasmesa;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfInformaqtdpessoasmesa);
        _tmpInformaqtdpessoasmesa = _tmp_10 != 0;
        final boolean _tmpPermitirgarcomjuntarmesa;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfPermitirgarcomjuntarmesa);
        _tmpPermitirgarcomjuntarmesa = _tmp_11 != 0;
        final boolean _tmpAppprodutocomfoto;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAppprodutocomfoto);
        _tmpAppprodutocomfoto = _tmp_12 != 0;
        final String _tmpPemContent;
        // isNull is tested first so a SQL NULL becomes a Java null instead of whatever getString
        // would give.
        if (_cursor.isNull(_cursorIndexOfPemContent)) {
          _tmpPemContent = null;
        } else {
          _tmpPemContent = _cursor.getString(_cursorIndexOfPemContent);
        }
        final String _tmpKeyContent;
        if (_cursor.isNull(_cursorIndexOfKeyContent)) {
          _tmpKeyContent = null;
        } else {
          _tmpKeyContent = _cursor.getString(_cursorIndexOfKeyContent);
        }
        final boolean _tmpLocalizacaoficha;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfLocalizacaoficha);
        // A row migrated from version 7 holds 0 here, so this flag comes back false.
        _tmpLocalizacaoficha = _tmp_13 != 0;
        final boolean _tmpApp_naosaidamesaaosalvaritens;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfAppNaosaidamesaaosalvaritens);
        _tmpApp_naosaidamesaaosalvaritens = _tmp_14 != 0;
        // Arguments follow the constructor's parameter order, which matches the insert's column
        // order, so both must change together.
        _result = new Configuracao(_tmpId,_tmpCancelamentotablet,_tmpInformarnomeaoabrirmesa,_tmpLimitelocalizacao,_tmpLocalizacaoobrigatoria,_tmpPerguntaenviaproducao,_tmpPermitegarcomalterarmesa,_tmpRest_supsang_motivo_obrigatorio,_tmpRestaurantealteratotalmobile,_tmpTaxaentrega,_tmpUtilizarentregatablet,_tmpUtilizarlocalizacaorestaurante,_tmpTipomesa,_tmpInformaqtdpessoasmesa,_tmpPermitirgarcomjuntarmesa,_tmpAppprodutocomfoto,_tmpPemContent,_tmpKeyContent,_tmpLocalizacaoficha,_tmpApp_naosaidamesaaosalvaritens);
      } else {
        // A null result means no settings row exists, whether the table was never filled or apagar
        // has just cleared it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and the query object then returned to Room's pool; both run
      // even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every field is an int, double, boolean or String, which need no
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
