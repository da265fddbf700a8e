/*
 * Builds a closing report for one movement (codmovimento) from several read-only queries on a
 * shared RoomDatabase. getRelFechamento passes this object to the interface's default
 * implementation and runs that inside one transaction. The other methods each bind the movement
 * code, read their cursor and return a Movimento or a list of report rows. The payment, product
 * and transaction queries draw on pagamentopedido, pagamentomesa, produtopedido and pedido,
 * several keeping only orders whose status is 'Fechada'. Each cursor and query is released in a
 * finally block.
 */
package br.com.melvavia.restaurante.model.relfechamento;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import br.com.melvavia.restaurante.model.movimento.Movimento;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RelFechamentoDao_Impl implements RelFechamentoDao {
  // The database every report query and the getRelFechamento transaction run against.
  private final RoomDatabase __db;

  public RelFechamentoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public RelFechamento getRelFechamento(final int codmovimento) {
    __db.beginTransaction();
    try {
      // The default implementation gets this instance, so any calls it makes back into these
      // methods run inside the transaction opened above.
      RelFechamento _result = RelFechamentoDao.DefaultImpls.getRelFechamento(RelFechamentoDao_Impl.this, codmovimento);
      // Committed only when the delegate returns; an exception skips this line and endTransaction
      // rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Movimento getMovimento(final int codmovimento) {
    // Only the first matching row is read, so a duplicate codmovimento would be ignored.
    final String _sql = "SELECT * FROM movimento WHERE codmovimento=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, codmovimento);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of select * does not matter; a missing
      // column throws.
      final int _cursorIndexOfCodmovimento = CursorUtil.getColumnIndexOrThrow(_cursor, "codmovimento");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfCodfuncionario = CursorUtil.getColumnIndexOrThrow(_cursor, "codfuncionario");
      final int _cursorIndexOfDatainicial = CursorUtil.getColumnIndexOrThrow(_cursor, "datainicial");
      final int _cursorIndexOfDatafinal = CursorUtil.getColumnIndexOrThrow(_cursor, "datafinal");
      final int _cursorIndexOfOperador = CursorUtil.getColumnIndexOrThrow(_cursor, "operador");
      final int _cursorIndexOfEnviado = CursorUtil.getColumnIndexOrThrow(_cursor, "enviado");
      final int _cursorIndexOfCodccontrole = CursorUtil.getColumnIndexOrThrow(_cursor, "codccontrole");
      final Movimento _result;
      // When no movement has this code, the method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpCodmovimento;
        _tmpCodmovimento = _cursor.getInt(_cursorIndexOfCodmovimento);
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        final int _tmpCodfuncionario;
        _tmpCodfuncionario = _cursor.getInt(_cursorIndexOfCodfuncionario);
        final String _tmpDatainicial;
        if (_cursor.isNull(_cursorIndexOfDatainicial)) {
          _tmpDatainicial = null;
        } else {
          _tmpDatainicial = _cursor.getString(_cursorIndexOfDatainicial);
        }
        final String _tmpDatafinal;
        if (_cursor.isNull(_cursorIndexOfDatafinal)) {
          _tmpDatafinal = null;
        } else {
          _tmpDatafinal = _cursor.getString(_cursorIndexOfDatafinal);
        }
        final String _tmpOperador;
        if (_cursor.isNull(_cursorIndexOfOperador)) {
          _tmpOperador = null;
        } else {
          _tmpOperador = _cursor.getString(_cursorIndexOfOperador);
        }
        final boolean _tmpEnviado;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnviado);
        // enviado is stored as an integer, and any non-zero value reads as true.
        _tmpEnviado = _tmp != 0;
        final int _tmpCodccontrole;
        _tmpCodccontrole = _cursor.getInt(_cursorIndexOfCodccontrole);
        // Arguments follow the Movimento constructor order.
        _result = new Movimento(_tmpCodmovimento,_tmpImei,_tmpCodfuncionario,_tmpDatainicial,_tmpDatafinal,_tmpOperador,_tmpEnviado,_tmpCodccontrole);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RelOperador> getOperador(final int codmovimento) {
    // One row per tipo with its summed valor, ordered by tipo descending; the cursor is read by
    // position, 0 for tipo and 1 for valor.
    final String _sql = "SELECT o.tipo, sum(o.valor) as valor FROM operador as o WHERE codmovimento=? GROUP BY o.tipo order by o.tipo desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, codmovimento);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No operator rows for the movement gives an empty list.
      final List<RelOperador> _result = new ArrayList<RelOperador>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RelOperador _item;
        final String _tmpTipo;
        if (_cursor.isNull(0)) {
          _tmpTipo = null;
        } else {
          _tmpTipo = _cursor.getString(0);
        }
        final double _tmpValor;
        _tmpValor = _cursor.getDouble(1);
        _item = new RelOperador(_tmpTipo,_tmpValor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RelPagamentos> getPagamentos(final int codmovimento) {
    // Only payments that are not cancelled and belong to orders with status 'Fechada' are counted,
    // each net of change: valorpago 50 with troco 8 adds 42. One row is returned per pair of
    // descricao and tipotratamento.
    final String _sql = "SELECT p.descricao as nome, p.tipotratamento, sum(p.valorpago - p.troco) as valor FROM pagamentopedido as p inner join pedido ped on ped.codpedido = p.codpedido WHERE p.codmovimento=? and p.cancelado = 0 and ped.status = 'Fechada' GROUP BY p.descricao, p.tipotratamento ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, codmovimento);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<RelPagamentos> _result = new ArrayList<RelPagamentos>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RelPagamentos _item;
        final String _tmpNome;
        if (_cursor.isNull(0)) {
          _tmpNome = null;
        } else {
          _tmpNome = _cursor.getString(0);
        }
        final String _tmpTipotratamento;
        if (_cursor.isNull(1)) {
          _tmpTipotratamento = null;
        } else {
          _tmpTipotratamento = _cursor.getString(1);
        }
        final double _tmpValor;
        _tmpValor = _cursor.getDouble(2);
        _item = new RelPagamentos(_tmpNome,_tmpTipotratamento,_tmpValor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RelPagamentos> getPagamentosMesa(final int codmovimento) {
    // Table payments are matched on codmovimentoapp and are not joined to pedido, so no order
    // status filter applies here; the columns line up with getPagamentos so both map to
    // RelPagamentos.
    final String _sql = "select pm.descformapgto as nome, pm.tipotratamento, sum(pm.valorpago- pm.troco) as valor from pagamentomesa pm where pm.codmovimentoapp =? and pm.cancelado = 0 group by pm.descformapgto, pm.tipotratamento";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, codmovimento);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<RelPagamentos> _result = new ArrayList<RelPagamentos>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RelPagamentos _item;
        final String _tmpNome;
        if (_cursor.isNull(0)) {
          _tmpNome = null;
        } else {
          _tmpNome = _cursor.getString(0);
        }
        final String _tmpTipotratamento;
        if (_cursor.isNull(1)) {
          _tmpTipotratamento = null;
        } else {
          _tmpTipotratamento = _cursor.getString(1);
        }
        final double _tmpValor;
        _tmpValor = _cursor.getDouble(2);
        _item = new RelPagamentos(_tmpNome,_tmpTipotratamento,_tmpValor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RelProdutos> getProdutos(final int codmovimento) {
    // Item rows from orders with status 'Fechada' are summed per descricao and sorted by it: two
    // "Suco" rows with quantity 1 and 2 and total 6 and 12 become one row with 3 and 18.
    final String _sql = "SELECT p.descricao, sum(p.quantidade) as quantidade, sum(p.total) as total FROM produtopedido as p inner join pedido ped on ped.codpedido = p.codpedido WHERE p.codmovimento=?  " +
            " and ped.status = 'Fechada' GROUP BY p.descricao order BY p.descricao";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, codmovimento);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<RelProdutos> _result = new ArrayList<RelProdutos>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RelProdutos _item;
        final String _tmpDescricao;
        if (_cursor.isNull(0)) {
          _tmpDescricao = null;
        } else {
          _tmpDescricao = _cursor.getString(0);
        }
        final double _tmpQuantidade;
        _tmpQuantidade = _cursor.getDouble(1);
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(2);
        _item = new RelProdutos(_tmpDescricao,_tmpQuantidade,_tmpTotal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RelPagamentosCancelado> getTransacaoCancelada(final int codmovimento) {
    // Cancelled payments with a non-empty pay_nsu are taken from both tables and grouped per
    // description and nsu; union all keeps rows from the two sources apart even when they share a
    // name and nsu.
    final String _sql = "select q1.nome, q1.valor, q1.nsu from (SELECT p.descricao as nome, sum(p.valorpago - p.troco) as valor, p.pay_nsu as nsu FROM pagamentopedido as p inner join pedido ped on " +
            "ped.codpedido = p.codpedido WHERE p.codmovimento=? and p.cancelado = 1" +
            " and p.pay_nsu <> ''GROUP BY p.descricao, p.pay_nsu "+
            "union all " +
            "select pm.descformapgto as nome, sum(pm.valorpago - pm.troco) as valor, pm.pay_nsu as nsu from pagamentomesa pm where pm.codmovimentoapp=? " +
            "and pm.cancelado = 1 and pm.pay_nsu <> '' GROUP BY pm.descformapgto, pm.pay_nsu" +
            ") as q1";
    // Two placeholders, one for each half of the union, both bound to the same codmovimento.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, codmovimento);
    _argIndex = 2;
    _statement.bindLong(_argIndex, codmovimento);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Read by position: 0 nome, 1 valor, 2 nsu.
      final List<RelPagamentosCancelado> _result = new ArrayList<RelPagamentosCancelado>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RelPagamentosCancelado _item;
        final String _tmpNome;
        if (_cursor.isNull(0)) {
          _tmpNome = null;
        } else {
          _tmpNome = _cursor.getString(0);
        }
        final double _tmpValor;
        _tmpValor = _cursor.getDouble(1);
        final String _tmpNsu;
        if (_cursor.isNull(2)) {
          _tmpNsu = null;
        } else {
          _tmpNsu = _cursor.getString(2);
        }
        _item = new RelPagamentosCancelado(_tmpNome,_tmpValor,_tmpNsu);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RelDetalhamentoTransacao> getDetalhamentoTransacao(final int codmovimento) {
    // The outer sum groups the union by nome, one row per operation type (card and table payments
    // of the same type add up). When nothing matches, no row is returned.
    final String _sql = "select q1.nome , sum(q1.valor) as valor from (SELECT p.pay_tipo_operacao as nome, sum(p.valorpago - p.troco) as valor FROM pagamentopedido as p inner join pedido ped on " +
            "ped.codpedido = p.codpedido WHERE p.codmovimento=? and p.cancelado = 0 and ped.status = 'Fechada' " +
            "and p.pay_tipo_operacao <> '' " +
            "GROUP BY p.pay_tipo_operacao " +
            "union all " +
            "select pm.pay_tipo_operacao as nome, sum(pm.valorpago- pm.troco) from pagamentomesa pm where pm.cancelado = 0 " +
            "and pm.codmovimentoapp=? and pm.pay_tipo_operacao <> '' group by pm.pay_tipo_operacao" +
            ") as q1 group by q1.nome";
    // Both halves of the union take the same movement code, at positions 1 and 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, codmovimento);
    _argIndex = 2;
    _statement.bindLong(_argIndex, codmovimento);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<RelDetalhamentoTransacao> _result = new ArrayList<RelDetalhamentoTransacao>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RelDetalhamentoTransacao _item;
        final String _tmpNome;
        if (_cursor.isNull(0)) {
          _tmpNome = null;
        } else {
          _tmpNome = _cursor.getString(0);
        }
        // valor is read as a nullable Double, so a NULL sum reaches the report as null instead of
        // a number.
        final Double _tmpValor;
        if (_cursor.isNull(1)) {
          _tmpValor = null;
        } else {
          _tmpValor = _cursor.getDouble(1);
        }
        _item = new RelDetalhamentoTransacao(_tmpNome,_tmpValor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether or not the mapping above throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are used by these queries.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
