/*
 * Implements ProdutoDao on a Room database for the produto table, turning Produto objects into
 * rows and rows back into Produto or Acrescimo objects. Writes go through one insertion adapter
 * and four shared prepared statements. Each statement is acquired, bound, run inside its own
 * transaction on the shared database field, and released in a finally block. The three list and
 * lookup queries take a pooled RoomSQLiteQuery, read the cursor field by field into objects, and
 * always close the cursor and release the query. atualizaMaisPedido instead runs the interface's
 * default body for this DAO inside a single transaction.
 */
package br.com.melvavia.restaurante.model.produto;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.melvavia.restaurante.model.acrescimo.Acrescimo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProdutoDao_Impl implements ProdutoDao {
  // Shared by every method; it supplies the transactions, the cursors and the compiled statements
  // that the adapter and shared statements reuse.
  private final RoomDatabase database;

  // Holds one compiled INSERT OR REPLACE statement that binds all 17 produto columns from a
  // Produto; addProdutos reuses it for every list element.
  private final EntityInsertionAdapter<Produto> __insertionAdapterOfProduto;

  // Shared statement that deletes every row of produto; apagar acquires it and must release it
  // after each use.
  private final SharedSQLiteStatement __preparedStmtOfApagar;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Shared statement that sets rankmaispedido to 0 on every row, used by zeraMaisPedido.
  private final SharedSQLiteStatement __preparedStmtOfZeraMaisPedido;

  // Shared statement with two parameters, rank first and codproduto second; setMaisPedido binds
  // them in that order.
  private final SharedSQLiteStatement __preparedStmtOfSetMaisPedido;

  public ProdutoDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfProduto = new EntityInsertionAdapter<Produto>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a codproduto of 0 into NULL, so 0 is never written as an explicit key
        // value; e.g. 0 binds NULL while 15 binds 15. OR REPLACE makes a row that clashes on a
        // unique constraint overwrite the stored row instead of failing.
        return "INSERT OR REPLACE INTO `produto` (`codproduto`,`codalternativoa`,`descricao`,`preco`,`codgrupo`,`vendafracionada`,`ficha`,`inativo`,`exibirtablet`,`tipo`,`nomeimagemapi`,`aplicacao`,`qtdingresso`,`observacao`,`rankmaispedido`,`codgrupoopcoes`,`qtdopcoes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Produto value) {
        // Parameter positions follow the column list above, so a new column needs its own index
        // here and in the VALUES list.
        stmt.bindLong(1, value.getCodproduto());
        // Nullable strings need an explicit bindNull because bindString does not accept null; the
        // same pattern repeats for every String column below.
        if (value.getCodalternativoa() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCodalternativoa());
        }
        if (value.getDescricao() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescricao());
        }
        stmt.bindDouble(4, value.getPreco());
        stmt.bindLong(5, value.getCodgrupo());
        // Booleans are stored as integers 1 and 0; the readers below turn any non-zero value back
        // into true.
        final int _tmp = value.getVendafracionada() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.getFicha() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2 = value.getInativo() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3 = value.getExibirtablet() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        if (value.getTipo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTipo());
        }
        if (value.getNomeimagemapi() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNomeimagemapi());
        }
        if (value.getAplicacao() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAplicacao());
        }
        // Primitive int and double getters are bound directly, with no null branch.
        stmt.bindLong(13, value.getQtdingresso());
        if (value.getObservacao() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getObservacao());
        }
        stmt.bindLong(15, value.getRankmaispedido());
        stmt.bindLong(16, value.getCodgrupoopcoes());
        stmt.bindLong(17, value.getQtdopcoes());
      }
    };
    // No WHERE clause, so apagar empties the whole produto table.
    this.__preparedStmtOfApagar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from produto";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes at most the rows whose codproduto equals the bound value; a code with no row
        // deletes nothing and raises no error.
        final String _query = "delete from produto where codproduto=?";
        return _query;
      }
    };
    this.__preparedStmtOfZeraMaisPedido = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update produto set rankmaispedido = 0";
        return _query;
      }
    };
    this.__preparedStmtOfSetMaisPedido = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The rank placeholder comes first and the codproduto placeholder second, which is why
        // setMaisPedido binds rankmaispedido to index 1.
        final String _query = "update produto set rankmaispedido =? where codproduto =?";
        return _query;
      }
    };
  }

  @Override
  public void addProdutos(final List<Produto> produtos) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list is written inside one transaction, so an exception on any element rolls
      // back the earlier ones too; an empty list commits nothing.
      __insertionAdapterOfProduto.insert(produtos);
      // Marked successful only after insert returns; if insert throws, endTransaction runs without
      // this flag and the transaction is rolled back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void atualizaMaisPedido(final List<MaisPedido> maispedido) {
    // Unlike the other writes, this method has no suspending-transaction check before it begins.
    database.beginTransaction();
    try {
      // Runs the interface's default body with this DAO as receiver. Transactions that body opens
      // through this DAO nest inside this one, so the work commits only if the body returns
      // normally.
      ProdutoDao.DefaultImpls.atualizaMaisPedido(ProdutoDao_Impl.this, maispedido);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void apagar() {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the shared slot even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfApagar.acquire();
    database.beginTransaction();
    try {
      // The count of deleted rows returned here is discarded.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfApagar.release(_stmt);
    }
  }

  @Override
  public void delete(final int codigo) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // Bound before the transaction begins; the value is the codproduto to remove.
    _stmt.bindLong(1, codigo);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void zeraMaisPedido() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfZeraMaisPedido.acquire();
    database.beginTransaction();
    try {
      // Resets the rank of every row, e.g. ranks 3, 1 and 0 all become 0.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfZeraMaisPedido.release(_stmt);
    }
  }

  @Override
  public void setMaisPedido(final int codproduto, final int rankmaispedido) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetMaisPedido.acquire();
    // setMaisPedido(42, 3) binds 3 to position 1 and 42 to position 2, running update produto set
    // rankmaispedido = 3 where codproduto = 42; if no row has code 42, nothing changes.
    _stmt.bindLong(1, rankmaispedido);
    _stmt.bindLong(2, codproduto);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfSetMaisPedido.release(_stmt);
    }
  }

  @Override
  public Produto getProduto(final int codproduto) {
    final String _sql = "select * from produto where codproduto=?";
    // Takes a pooled query with one argument slot; it is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, codproduto);
    database.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor, and null means no cancellation
    // signal; rows are read straight from the database cursor.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Indexes are looked up by column name once, before any row is read, so the column order of
      // select * does not matter; getColumnIndexOrThrow throws if a column is missing.
      final int _cursorIndexOfCodproduto = CursorUtil.getColumnIndexOrThrow(_cursor, "codproduto");
      final int _cursorIndexOfCodalternativoa = CursorUtil.getColumnIndexOrThrow(_cursor, "codalternativoa");
      final int _cursorIndexOfDescricao = CursorUtil.getColumnIndexOrThrow(_cursor, "descricao");
      final int _cursorIndexOfPreco = CursorUtil.getColumnIndexOrThrow(_cursor, "preco");
      final int _cursorIndexOfCodgrupo = CursorUtil.getColumnIndexOrThrow(_cursor, "codgrupo");
      final int _cursorIndexOfVendafracionada = CursorUtil.getColumnIndexOrThrow(_cursor, "vendafracionada");
      final int _cursorIndexOfFicha = CursorUtil.getColumnIndexOrThrow(_cursor, "ficha");
      final int _cursorIndexOfInativo = CursorUtil.getColumnIndexOrThrow(_cursor, "inativo");
      final int _cursorIndexOfExibirtablet = CursorUtil.getColumnIndexOrThrow(_cursor, "exibirtablet");
      final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
      final int _cursorIndexOfNomeimagemapi = CursorUtil.getColumnIndexOrThrow(_cursor, "nomeimagemapi");
      final int _cursorIndexOfAplicacao = CursorUtil.getColumnIndexOrThrow(_cursor, "aplicacao");
      final int _cursorIndexOfQtdingresso = CursorUtil.getColumnIndexOrThrow(_cursor, "qtdingresso");
      final int _cursorIndexOfObservacao = CursorUtil.getColumnIndexOrThrow(_cursor, "observacao");
      final int _cursorIndexOfRankmaispedido = CursorUtil.getColumnIndexOrThrow(_cursor, "rankmaispedido");
      final int _cursorIndexOfCodgrupoopcoes = CursorUtil.getColumnIndexOrThrow(_cursor, "codgrupoopcoes");
      final int _cursorIndexOfQtdopcoes = CursorUtil.getColumnIndexOrThrow(_cursor, "qtdopcoes");
      final Produto _result;
      // Only the first row is mapped, and any further rows are ignored; with no matching row the
      // method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpCodproduto;
        // Integer and double columns are read with no isNull check; only String columns get the
        // null branch.
        _tmpCodproduto = _cursor.getInt(_cursorIndexOfCodproduto);
        final String _tmpCodalternativoa;
        if (_cursor.isNull(_cursorIndexOfCodalternativoa)) {
          _tmpCodalternativoa = null;
        } else {
          _tmpCodalternativoa = _cursor.getString(_cursorIndexOfCodalternativoa);
        }
        final String _tmpDescricao;
        if (_cursor.isNull(_cursorIndexOfDescricao)) {
          _tmpDescricao = null;
        } else {
          _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        }
        final double _tmpPreco;
        _tmpPreco = _cursor.getDouble(_cursorIndexOfPreco);
        final int _tmpCodgrupo;
        _tmpCodgrupo = _cursor.getInt(_cursorIndexOfCodgrupo);
        final boolean _tmpVendafracionada;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVendafracionada);
        // Non-zero means true, e.g. a stored 1 gives true and 0 gives false.
        _tmpVendafracionada = _tmp != 0;
        final boolean _tmpFicha;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFicha);
        _tmpFicha = _tmp_1 != 0;
        final boolean _tmpInativo;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfInativo);
        _tmpInativo = _tmp_2 != 0;
        final boolean _tmpExibirtablet;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfExibirtablet);
        _tmpExibirtablet = _tmp_3 != 0;
        final String _tmpTipo;
        if (_cursor.isNull(_cursorIndexOfTipo)) {
          _tmpTipo = null;
        } else {
          _tmpTipo = _cursor.getString(_cursorIndexOfTipo);
        }
        final String _tmpNomeimagemapi;
        if (_cursor.isNull(_cursorIndexOfNomeimagemapi)) {
          _tmpNomeimagemapi = null;
        } else {
          _tmpNomeimagemapi = _cursor.getString(_cursorIndexOfNomeimagemapi);
        }
        final String _tmpAplicacao;
        if (_cursor.isNull(_cursorIndexOfAplicacao)) {
          _tmpAplicacao = null;
        } else {
          _tmpAplicacao = _cursor.getString(_cursorIndexOfAplicacao);
        }
        final int _tmpQtdingresso;
        _tmpQtdingresso = _cursor.getInt(_cursorIndexOfQtdingresso);
        final String _tmpObservacao;
        if (_cursor.isNull(_cursorIndexOfObservacao)) {
          _tmpObservacao = null;
        } else {
          _tmpObservacao = _cursor.getString(_cursorIndexOfObservacao);
        }
        final int _tmpRankmaispedido;
        _tmpRankmaispedido = _cursor.getInt(_cursorIndexOfRankmaispedido);
        final int _tmpCodgrupoopcoes;
        _tmpCodgrupoopcoes = _cursor.getInt(_cursorIndexOfCodgrupoopcoes);
        final int _tmpQtdopcoes;
        _tmpQtdopcoes = _cursor.getInt(_cursorIndexOfQtdopcoes);
        // The arguments follow the Produto constructor order, which differs from the order of the
        // cursor index lookups only in name, not position.
        _result = new Produto(_tmpCodproduto,_tmpCodalternativoa,_tmpDescricao,_tmpPreco,_tmpCodgrupo,_tmpVendafracionada,_tmpFicha,_tmpInativo,_tmpExibirtablet,_tmpTipo,_tmpNomeimagemapi,_tmpAplicacao,_tmpQtdingresso,_tmpObservacao,_tmpRankmaispedido,_tmpCodgrupoopcoes,_tmpQtdopcoes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on success, on a null result and on exceptions, so the cursor is closed and the
      // pooled query released every time.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Produto> getIngressos() {
    // Keeps products shown on the tablet, not inactive, not of tipo Acréscimo, in a group marked
    // ingresso = 1 and shown on the tablet. The inner join drops products whose codgrupo has no
    // grupo row. A NULL tipo makes the <> test NULL, so such rows are excluded too. Sorting on
    // trim(descricao) keeps leading or trailing spaces from changing the order.
    final String _sql = "select p.* from produto p inner join grupo g on g.codgrupo = p.codgrupo where p.exibirtablet = 1  and p.inativo = 0  and g.ingresso = 1  and p.tipo <> 'Acréscimo'  and g.exibirgrupotablet = 1 order by trim(p.descricao)";
    // No arguments, so the pooled query has zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfCodproduto = CursorUtil.getColumnIndexOrThrow(_cursor, "codproduto");
      final int _cursorIndexOfCodalternativoa = CursorUtil.getColumnIndexOrThrow(_cursor, "codalternativoa");
      final int _cursorIndexOfDescricao = CursorUtil.getColumnIndexOrThrow(_cursor, "descricao");
      final int _cursorIndexOfPreco = CursorUtil.getColumnIndexOrThrow(_cursor, "preco");
      final int _cursorIndexOfCodgrupo = CursorUtil.getColumnIndexOrThrow(_cursor, "codgrupo");
      final int _cursorIndexOfVendafracionada = CursorUtil.getColumnIndexOrThrow(_cursor, "vendafracionada");
      final int _cursorIndexOfFicha = CursorUtil.getColumnIndexOrThrow(_cursor, "ficha");
      final int _cursorIndexOfInativo = CursorUtil.getColumnIndexOrThrow(_cursor, "inativo");
      final int _cursorIndexOfExibirtablet = CursorUtil.getColumnIndexOrThrow(_cursor, "exibirtablet");
      final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
      final int _cursorIndexOfNomeimagemapi = CursorUtil.getColumnIndexOrThrow(_cursor, "nomeimagemapi");
      final int _cursorIndexOfAplicacao = CursorUtil.getColumnIndexOrThrow(_cursor, "aplicacao");
      final int _cursorIndexOfQtdingresso = CursorUtil.getColumnIndexOrThrow(_cursor, "qtdingresso");
      final int _cursorIndexOfObservacao = CursorUtil.getColumnIndexOrThrow(_cursor, "observacao");
      final int _cursorIndexOfRankmaispedido = CursorUtil.getColumnIndexOrThrow(_cursor, "rankmaispedido");
      final int _cursorIndexOfCodgrupoopcoes = CursorUtil.getColumnIndexOrThrow(_cursor, "codgrupoopcoes");
      final int _cursorIndexOfQtdopcoes = CursorUtil.getColumnIndexOrThrow(_cursor, "qtdopcoes");
      // Capacity is sized from the row count to avoid growing the list while reading.
      final List<Produto> _result = new ArrayList<Produto>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row; with no rows the
      // method returns an empty list, never null.
      while(_cursor.moveToNext()) {
        final Produto _item;
        final int _tmpCodproduto;
        _tmpCodproduto = _cursor.getInt(_cursorIndexOfCodproduto);
        final String _tmpCodalternativoa;
        if (_cursor.isNull(_cursorIndexOfCodalternativoa)) {
          _tmpCodalternativoa = null;
        } else {
          _tmpCodalternativoa = _cursor.getString(_cursorIndexOfCodalternativoa);
        }
        final String _tmpDescricao;
        if (_cursor.isNull(_cursorIndexOfDescricao)) {
          _tmpDescricao = null;
        } else {
          _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        }
        final double _tmpPreco;
        _tmpPreco = _cursor.getDouble(_cursorIndexOfPreco);
        final int _tmpCodgrupo;
        _tmpCodgrupo = _cursor.getInt(_cursorIndexOfCodgrupo);
        final boolean _tmpVendafracionada;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVendafracionada);
        _tmpVendafracionada = _tmp != 0;
        final boolean _tmpFicha;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFicha);
        _tmpFicha = _tmp_1 != 0;
        final boolean _tmpInativo;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfInativo);
        _tmpInativo = _tmp_2 != 0;
        final boolean _tmpExibirtablet;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfExibirtablet);
        _tmpExibirtablet = _tmp_3 != 0;
        final String _tmpTipo;
        if (_cursor.isNull(_cursorIndexOfTipo)) {
          _tmpTipo = null;
        } else {
          _tmpTipo = _cursor.getString(_cursorIndexOfTipo);
        }
        final String _tmpNomeimagemapi;
        if (_cursor.isNull(_cursorIndexOfNomeimagemapi)) {
          _tmpNomeimagemapi = null;
        } else {
          _tmpNomeimagemapi = _cursor.getString(_cursorIndexOfNomeimagemapi);
        }
        final String _tmpAplicacao;
        if (_cursor.isNull(_cursorIndexOfAplicacao)) {
          _tmpAplicacao = null;
        } else {
          _tmpAplicacao = _cursor.getString(_cursorIndexOfAplicacao);
        }
        final int _tmpQtdingresso;
        _tmpQtdingresso = _cursor.getInt(_cursorIndexOfQtdingresso);
        final String _tmpObservacao;
        if (_cursor.isNull(_cursorIndexOfObservacao)) {
          _tmpObservacao = null;
        } else {
          _tmpObservacao = _cursor.getString(_cursorIndexOfObservacao);
        }
        final int _tmpRankmaispedido;
        _tmpRankmaispedido = _cursor.getInt(_cursorIndexOfRankmaispedido);
        final int _tmpCodgrupoopcoes;
        _tmpCodgrupoopcoes = _cursor.getInt(_cursorIndexOfCodgrupoopcoes);
        final int _tmpQtdopcoes;
        _tmpQtdopcoes = _cursor.getInt(_cursorIndexOfQtdopcoes);
        _item = new Produto(_tmpCodproduto,_tmpCodalternativoa,_tmpDescricao,_tmpPreco,_tmpCodgrupo,_tmpVendafracionada,_tmpFicha,_tmpInativo,_tmpExibirtablet,_tmpTipo,_tmpNomeimagemapi,_tmpAplicacao,_tmpQtdingresso,_tmpObservacao,_tmpRankmaispedido,_tmpCodgrupoopcoes,_tmpQtdopcoes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Produto> pesquisa(final int codgrupo, final String descricao, final int codproduto,
      final String codalternativo) {
    // Each CASE either applies a filter or falls back to p.codproduto > 0, which passes every row
    // with a positive code. codgrupo 5 keeps only group 5 ordered by trimmed descricao, while
    // codgrupo -1 keeps only rows with rankmaispedido > 0 ordered by rank ascending. An empty or
    // null descricao or codalternativo skips that filter, because a NULL CASE test falls to ELSE.
    // The pattern is used as given, so a caller needing a partial match must supply the %
    // wildcards. g.ingresso = 0 selects the groups that getIngressos leaves out.
    final String _sql = "select p.* from produto p inner join grupo g on g.codgrupo = p.codgrupo where case when ? > 0 then p.codgrupo=? else p.codproduto > 0 end  and case when ? = -1 then p.rankmaispedido > 0 else p.codproduto > 0 end   and case when ? <> '' then  upper(p.descricao) like ? else p.codproduto > 0 end  and case when ? > 0  then p.codproduto =? else p.codproduto > 0 end  and case when ? <> '' then upper(p.codalternativoa) like ? else p.codproduto > 0 end  and p.exibirtablet = 1  and p.inativo = 0  and g.ingresso = 0  and p.tipo <> 'Acréscimo'  and g.exibirgrupotablet = 1 order by case when ? = -1 then p.rankmaispedido else trim(descricao) end";
    // Ten slots, one for each placeholder in the SQL, bound strictly left to right.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    // Positions 1 and 2 drive the group filter: the first is tested for > 0 and the second is
    // compared with p.codgrupo.
    _statement.bindLong(_argIndex, codgrupo);
    _argIndex = 2;
    _statement.bindLong(_argIndex, codgrupo);
    _argIndex = 3;
    // Position 3 reuses codgrupo as the -1 flag that limits the result to ranked products.
    _statement.bindLong(_argIndex, codgrupo);
    _argIndex = 4;
    // Positions 4 and 5 both carry descricao: the first decides whether to filter and the second
    // is the LIKE pattern.
    if (descricao == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, descricao);
    }
    _argIndex = 5;
    if (descricao == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, descricao);
    }
    _argIndex = 6;
    // Positions 6 and 7 hold codproduto: a value above 0 limits the result to that exact product.
    _statement.bindLong(_argIndex, codproduto);
    _argIndex = 7;
    _statement.bindLong(_argIndex, codproduto);
    _argIndex = 8;
    // Positions 8 and 9 carry codalternativo, tested for empty and then matched with LIKE against
    // upper(codalternativoa).
    if (codalternativo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, codalternativo);
    }
    _argIndex = 9;
    if (codalternativo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, codalternativo);
    }
    _argIndex = 10;
    // Position 10 is codgrupo again, choosing the ORDER BY key: rank when it is -1, trimmed
    // descrição otherwise.
    _statement.bindLong(_argIndex, codgrupo);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfCodproduto = CursorUtil.getColumnIndexOrThrow(_cursor, "codproduto");
      final int _cursorIndexOfCodalternativoa = CursorUtil.getColumnIndexOrThrow(_cursor, "codalternativoa");
      final int _cursorIndexOfDescricao = CursorUtil.getColumnIndexOrThrow(_cursor, "descricao");
      final int _cursorIndexOfPreco = CursorUtil.getColumnIndexOrThrow(_cursor, "preco");
      final int _cursorIndexOfCodgrupo = CursorUtil.getColumnIndexOrThrow(_cursor, "codgrupo");
      final int _cursorIndexOfVendafracionada = CursorUtil.getColumnIndexOrThrow(_cursor, "vendafracionada");
      final int _cursorIndexOfFicha = CursorUtil.getColumnIndexOrThrow(_cursor, "ficha");
      final int _cursorIndexOfInativo = CursorUtil.getColumnIndexOrThrow(_cursor, "inativo");
      final int _cursorIndexOfExibirtablet = CursorUtil.getColumnIndexOrThrow(_cursor, "exibirtablet");
      final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
      final int _cursorIndexOfNomeimagemapi = CursorUtil.getColumnIndexOrThrow(_cursor, "nomeimagemapi");
      final int _cursorIndexOfAplicacao = CursorUtil.getColumnIndexOrThrow(_cursor, "aplicacao");
      final int _cursorIndexOfQtdingresso = CursorUtil.getColumnIndexOrThrow(_cursor, "qtdingresso");
      final int _cursorIndexOfObservacao = CursorUtil.getColumnIndexOrThrow(_cursor, "observacao");
      final int _cursorIndexOfRankmaispedido = CursorUtil.getColumnIndexOrThrow(_cursor, "rankmaispedido");
      final int _cursorIndexOfCodgrupoopcoes = CursorUtil.getColumnIndexOrThrow(_cursor, "codgrupoopcoes");
      final int _cursorIndexOfQtdopcoes = CursorUtil.getColumnIndexOrThrow(_cursor, "qtdopcoes");
      final List<Produto> _result = new ArrayList<Produto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Produto _item;
        final int _tmpCodproduto;
        _tmpCodproduto = _cursor.getInt(_cursorIndexOfCodproduto);
        final String _tmpCodalternativoa;
        if (_cursor.isNull(_cursorIndexOfCodalternativoa)) {
          _tmpCodalternativoa = null;
        } else {
          _tmpCodalternativoa = _cursor.getString(_cursorIndexOfCodalternativoa);
        }
        final String _tmpDescricao;
        if (_cursor.isNull(_cursorIndexOfDescricao)) {
          _tmpDescricao = null;
        } else {
          _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        }
        final double _tmpPreco;
        _tmpPreco = _cursor.getDouble(_cursorIndexOfPreco);
        final int _tmpCodgrupo;
        _tmpCodgrupo = _cursor.getInt(_cursorIndexOfCodgrupo);
        final boolean _tmpVendafracionada;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVendafracionada);
        _tmpVendafracionada = _tmp != 0;
        final boolean _tmpFicha;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFicha);
        _tmpFicha = _tmp_1 != 0;
        final boolean _tmpInativo;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfInativo);
        _tmpInativo = _tmp_2 != 0;
        final boolean _tmpExibirtablet;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfExibirtablet);
        _tmpExibirtablet = _tmp_3 != 0;
        final String _tmpTipo;
        if (_cursor.isNull(_cursorIndexOfTipo)) {
          _tmpTipo = null;
        } else {
          _tmpTipo = _cursor.getString(_cursorIndexOfTipo);
        }
        final String _tmpNomeimagemapi;
        if (_cursor.isNull(_cursorIndexOfNomeimagemapi)) {
          _tmpNomeimagemapi = null;
        } else {
          _tmpNomeimagemapi = _cursor.getString(_cursorIndexOfNomeimagemapi);
        }
        final String _tmpAplicacao;
        if (_cursor.isNull(_cursorIndexOfAplicacao)) {
          _tmpAplicacao = null;
        } else {
          _tmpAplicacao = _cursor.getString(_cursorIndexOfAplicacao);
        }
        final int _tmpQtdingresso;
        _tmpQtdingresso = _cursor.getInt(_cursorIndexOfQtdingresso);
        final String _tmpObservacao;
        if (_cursor.isNull(_cursorIndexOfObservacao)) {
          _tmpObservacao = null;
        } else {
          _tmpObservacao = _cursor.getString(_cursorIndexOfObservacao);
        }
        final int _tmpRankmaispedido;
        _tmpRankmaispedido = _cursor.getInt(_cursorIndexOfRankmaispedido);
        final int _tmpCodgrupoopcoes;
        _tmpCodgrupoopcoes = _cursor.getInt(_cursorIndexOfCodgrupoopcoes);
        final int _tmpQtdopcoes;
        _tmpQtdopcoes = _cursor.getInt(_cursorIndexOfQtdopcoes);
        _item = new Produto(_tmpCodproduto,_tmpCodalternativoa,_tmpDescricao,_tmpPreco,_tmpCodgrupo,_tmpVendafracionada,_tmpFicha,_tmpInativo,_tmpExibirtablet,_tmpTipo,_tmpNomeimagemapi,_tmpAplicacao,_tmpQtdingresso,_tmpObservacao,_tmpRankmaispedido,_tmpCodgrupoopcoes,_tmpQtdopcoes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Acrescimo> getAcrescimo() {
    // No join with grupo here, so only the tablet and inactive flags and tipo = Acréscimo filter
    // rows. selecionado, quantidade and total are SQL constants, so each Acrescimo starts
    // unselected, with quantity 0 and total 0.0.
    final String _sql = "select p.codproduto, p.descricao, p.preco, 0 as selecionado, 0 as  quantidade, 0.00 as total from produto p where p.exibirtablet = 1  and p.inativo = 0  and p.tipo = 'Acréscimo' order by trim(descricao)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are read by position 0 to 5, matching the order of the select list; reordering
      // that list would silently mismatch the fields.
      final List<Acrescimo> _result = new ArrayList<Acrescimo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Acrescimo _item;
        final int _tmpCodproduto;
        _tmpCodproduto = _cursor.getInt(0);
        final String _tmpDescricao;
        if (_cursor.isNull(1)) {
          _tmpDescricao = null;
        } else {
          _tmpDescricao = _cursor.getString(1);
        }
        final double _tmpValor;
        // The product's preco becomes the Acrescimo value passed to the constructor.
        _tmpValor = _cursor.getDouble(2);
        final boolean _tmpSelecionado;
        final int _tmp;
        _tmp = _cursor.getInt(3);
        // The constant 0 in column 3 always maps to false here.
        _tmpSelecionado = _tmp != 0;
        final int _tmpQuantidade;
        _tmpQuantidade = _cursor.getInt(4);
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(5);
        _item = new Acrescimo(_tmpCodproduto,_tmpDescricao,_tmpValor,_tmpSelecionado,_tmpQuantidade,_tmpTotal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // An empty list means this DAO needs no type converters for any of its columns.
    return Collections.emptyList();
  }
}
