/*
 * Sets up and serves the app's SQLite database through the AndroidX Room runtime, at schema
 * version 18 with 17 tables. createOpenHelper builds the open callback whose delegate creates,
 * drops, opens and checks those tables. Room calls into it while opening a connection:
 * createAllTables on a fresh file, or the auto-migrations from getAutoMigrations followed by
 * onValidateSchema on an older one, then onOpen. The 18 DAO getters share one pattern: each
 * creates its implementation once, passes it this database, and reuses it. clearAllTables empties
 * every table in one transaction, and createInvalidationTracker and getRequiredTypeConverters feed
 * the tracker and converter lookups that the DAOs rely on.
 */
package br.com.melvavia.restaurante.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import br.com.melvavia.restaurante.model.ativacao.AtivacaoDao;
import br.com.melvavia.restaurante.model.ativacao.AtivacaoDao_Impl;
import br.com.melvavia.restaurante.model.configuracao.ConfiguracaoDao;
import br.com.melvavia.restaurante.model.configuracao.ConfiguracaoDao_Impl;
import br.com.melvavia.restaurante.model.configuracaopix.ConfiguracaoPixDao;
import br.com.melvavia.restaurante.model.configuracaopix.ConfiguracaoPixDao_Impl;
import br.com.melvavia.restaurante.model.dispositivo.DispositivosDao;
import br.com.melvavia.restaurante.model.dispositivo.DispositivosDao_Impl;
import br.com.melvavia.restaurante.model.emitente.EmitenteDao;
import br.com.melvavia.restaurante.model.emitente.EmitenteDao_Impl;
import br.com.melvavia.restaurante.model.formapagamento.FormaPagamentoDao;
import br.com.melvavia.restaurante.model.formapagamento.FormaPagamentoDao_Impl;
import br.com.melvavia.restaurante.model.funcionario.FuncionarioDao;
import br.com.melvavia.restaurante.model.funcionario.FuncionarioDao_Impl;
import br.com.melvavia.restaurante.model.grupo.GrupoDao;
import br.com.melvavia.restaurante.model.grupo.GrupoDao_Impl;
import br.com.melvavia.restaurante.model.movimento.MovimentoDao;
import br.com.melvavia.restaurante.model.movimento.MovimentoDao_Impl;
import br.com.melvavia.restaurante.model.operador.OperadorDao;
import br.com.melvavia.restaurante.model.operador.OperadorDao_Impl;
import br.com.melvavia.restaurante.model.pagamentomesa.PagamentoMesaDao;
import br.com.melvavia.restaurante.model.pagamentomesa.PagamentoMesaDao_Impl;
import br.com.melvavia.restaurante.model.pagamentopedido.PagamentoPedidoDao;
import br.com.melvavia.restaurante.model.pagamentopedido.PagamentoPedidoDao_Impl;
import br.com.melvavia.restaurante.model.pedido.PedidoDao;
import br.com.melvavia.restaurante.model.pedido.PedidoDao_Impl;
import br.com.melvavia.restaurante.model.produto.ProdutoDao;
import br.com.melvavia.restaurante.model.produto.ProdutoDao_Impl;
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedidoDao;
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedidoDao_Impl;
import br.com.melvavia.restaurante.model.relfechamento.RelFechamentoDao;
import br.com.melvavia.restaurante.model.relfechamento.RelFechamentoDao_Impl;
import br.com.melvavia.restaurante.model.sequencia.SequenciaDao;
import br.com.melvavia.restaurante.model.sequencia.SequenciaDao_Impl;
import br.com.melvavia.restaurante.model.versaotabela.VersaoTabelaDao;
import br.com.melvavia.restaurante.model.versaotabela.VersaoTabelaDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class that Room instantiates for the abstract RestauranteDatabase. Each schema
 * fact appears in several places: the CREATE statements, the expected TableInfo in
 * onValidateSchema, the DROP and DELETE lists, and the tracker's table names. A change to any
 * table has to be made in all of them. Otherwise a new install and an upgraded install end up with
 * different shapes, and the schema check rejects one of them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RestauranteDatabase_Impl extends RestauranteDatabase {
  // Cached DAO, null until getFuncionarioDao first runs. It is volatile so a thread that reads a
  // non-null value outside the lock also sees the fully built FuncionarioDao_Impl, not a
  // half-initialised object.
  private volatile FuncionarioDao _funcionarioDao;

  // Holds the lazily created GrupoDao, filled and read under the same pattern as the field above.
  private volatile GrupoDao _grupoDao;

  private volatile ProdutoDao _produtoDao;

  private volatile FormaPagamentoDao _formaPagamentoDao;

  // Lazily created PedidoDao. The pedido table it works with is the parent side of the cascading
  // foreign keys declared for produtopedido and pagamentopedido.
  private volatile PedidoDao _pedidoDao;

  private volatile ProdutoPedidoDao _produtoPedidoDao;

  private volatile PagamentoPedidoDao _pagamentoPedidoDao;

  private volatile EmitenteDao _emitenteDao;

  private volatile ConfiguracaoDao _configuracaoDao;

  private volatile ConfiguracaoPixDao _configuracaoPixDao;

  private volatile DispositivosDao _dispositivosDao;

  // Lazily created MovimentoDao. Several tables (pedido, produtopedido, pagamentopedido) carry a
  // nullable codmovimento column, but no foreign key ties them to the movimento table in this
  // schema.
  private volatile MovimentoDao _movimentoDao;

  private volatile OperadorDao _operadorDao;

  // Lazily created RelFechamentoDao. No table is created, dropped, tracked or validated for it
  // here, so whatever it reads must come from the other 17 tables.
  private volatile RelFechamentoDao _relFechamentoDao;

  private volatile AtivacaoDao _ativacaoDao;

  private volatile VersaoTabelaDao _versaoTabelaDao;

  // Lazily created PagamentoMesaDao. Its pagamentomesa table has a codpedido column but, unlike
  // pagamentopedido, no foreign key or index on it.
  private volatile PagamentoMesaDao _pagamentoMesaDao;

  // Last of the 18 cached DAO fields. All of them are written only inside the synchronized blocks
  // of their getters.
  private volatile SequenciaDao _sequenciaDao;

  // Builds the SupportSQLiteOpenHelper that Room uses for every connection. A RoomOpenHelper wraps
  // the anonymous Delegate together with two hash strings. That wrapper is registered as the
  // SQLite open callback, and the factory from the DatabaseConfiguration creates the helper.
  // Nothing is opened here; the delegate methods run later, when a readable or writable database
  // is first requested.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 18 given to Delegate is the schema version the helper opens to. A database file at a
    // lower version is upgraded through the migrations Room has been given, which must form a path
    // ending at 18. The first hash string passed after the delegate must equal the one written
    // into room_master_table in createAllTables, because the helper compares the stored value with
    // it on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(18) {
      // Runs only for a brand-new database file, inside the helper's create step. IF NOT EXISTS
      // makes a repeated run harmless for tables that already exist. The SQL here has to agree
      // column by column with what onValidateSchema expects, so that a fresh install passes the
      // same check as a migrated one.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The habilitaentregaapp column has DEFAULT 0, mirrored by the "0" default in the expected
        // column list. Columns without a DEFAULT clause must be supplied on every insert, because
        // they are all NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `funcionario` (`codfuncionario` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codvendedor` INTEGER NOT NULL, `nome` TEXT NOT NULL, `usuario` TEXT NOT NULL, `senha` TEXT NOT NULL, `administrador` INTEGER NOT NULL, `habilitaentregaapp` INTEGER NOT NULL DEFAULT 0)");
        // The grupo defaults differ: exibirgrupotablet starts at 1 and ingresso at 0. So a row
        // inserted without those columns is shown (value 1) and not marked as ingresso (value 0)
        // until changed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `grupo` (`codgrupo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rank` INTEGER NOT NULL, `nomegrupo` TEXT NOT NULL, `selecionado` INTEGER NOT NULL, `exibirgrupotablet` INTEGER NOT NULL DEFAULT 1, `ingresso` INTEGER NOT NULL DEFAULT 0)");
        // The produto table has 17 columns. Text columns added with DEFAULT '' let rows inserted
        // before a column existed still satisfy NOT NULL. The exact default text, such as ''
        // versus 0, is part of what onValidateSchema compares.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `produto` (`codproduto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codalternativoa` TEXT NOT NULL, `descricao` TEXT NOT NULL, `preco` REAL NOT NULL, `codgrupo` INTEGER NOT NULL, `vendafracionada` INTEGER NOT NULL, `ficha` INTEGER NOT NULL DEFAULT 0, `inativo` INTEGER NOT NULL DEFAULT 0, `exibirtablet` INTEGER NOT NULL, `tipo` TEXT NOT NULL, `nomeimagemapi` TEXT NOT NULL DEFAULT '', `aplicacao` TEXT NOT NULL DEFAULT '', `qtdingresso` INTEGER NOT NULL DEFAULT 0, `observacao` TEXT NOT NULL DEFAULT '', `rankmaispedido` INTEGER NOT NULL DEFAULT 0, `codgrupoopcoes` INTEGER NOT NULL DEFAULT 0, `qtdopcoes` INTEGER NOT NULL DEFAULT 0)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `formapagamento` (`codformapagamento` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rank` INTEGER NOT NULL, `descricao` TEXT NOT NULL, `permitetroco` INTEGER NOT NULL, `tipotratamento` TEXT NOT NULL, `tef` INTEGER NOT NULL, `closmaqpaytipo` TEXT NOT NULL DEFAULT '', `chavepix` TEXT NOT NULL DEFAULT '')");
        // The codcliente and codmovimento columns are the only nullable ones in pedido; every
        // other column is NOT NULL. The schema check marks exactly these two with notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pedido` (`codpedido` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codvendedor` INTEGER NOT NULL, `codcliente` INTEGER, `tipo` TEXT NOT NULL, `dataemisao` TEXT NOT NULL, `totalproduto` REAL NOT NULL, `comissao` REAL NOT NULL, `taxa` REAL NOT NULL, `totalpedido` REAL NOT NULL, `troco` REAL NOT NULL, `status` TEXT NOT NULL, `observacao` TEXT NOT NULL, `codmovimento` INTEGER, `codpedidoccontrole` INTEGER NOT NULL, `enviado` INTEGER NOT NULL)");
        // The FOREIGN KEY with ON DELETE CASCADE means deleting a pedido row also deletes its
        // produtopedido rows, but only while foreign keys are enabled on the connection, which
        // onOpen does. Inserting a produtopedido whose codpedido has no matching pedido fails
        // under the same setting.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `produtopedido` (`sequencia` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codpedido` INTEGER NOT NULL, `codvendedor` INTEGER NOT NULL, `codproduto` INTEGER NOT NULL, `descricao` TEXT NOT NULL, `quantidade` REAL NOT NULL, `unitario` REAL NOT NULL, `total` REAL NOT NULL, `acrescimo` REAL NOT NULL, `situacao` TEXT NOT NULL, `datahorainsercao` TEXT NOT NULL, `obsercacao` TEXT NOT NULL, `codmovimento` INTEGER, `prioridade` INTEGER NOT NULL DEFAULT 0, `garcon` TEXT NOT NULL DEFAULT '', `aplicacao` TEXT NOT NULL DEFAULT '', FOREIGN KEY(`codpedido`) REFERENCES `pedido`(`codpedido`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the foreign-key column. It lets the cascade and any lookup by codpedido find
        // child rows without scanning produtopedido. Its name must match the TableInfo.Index
        // expected in onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_produtopedido_codpedido` ON `produtopedido` (`codpedido`)");
        // Second child of pedido with the same cascade rule. Its 31 columns are mostly NOT NULL
        // text columns defaulting to ''. An insert can therefore leave the pay_ and pix_ fields
        // out and still get empty strings rather than a constraint failure.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pagamentopedido` (`codpagamento` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codformapagamento` INTEGER NOT NULL, `codpedido` INTEGER NOT NULL, `descricao` TEXT NOT NULL, `valorpago` REAL NOT NULL, `datahora` TEXT NOT NULL, `troco` REAL NOT NULL, `codmovimento` INTEGER, `tipotratamento` TEXT NOT NULL, `cancelado` INTEGER NOT NULL DEFAULT 0, `pay_cnpj` TEXT NOT NULL DEFAULT '', `pay_bandeira` TEXT NOT NULL DEFAULT '', `pay_cartao` TEXT NOT NULL DEFAULT '', `pay_operacao` TEXT NOT NULL DEFAULT '', `pay_valor` TEXT NOT NULL DEFAULT '', `pay_tipo` TEXT NOT NULL DEFAULT '', `pay_data` TEXT NOT NULL DEFAULT '', `pay_hora` TEXT NOT NULL DEFAULT '', `pay_nsu` TEXT NOT NULL DEFAULT '', `pay_aid` TEXT NOT NULL DEFAULT '', `pay_ns` TEXT NOT NULL DEFAULT '', `pay_parcelas` TEXT NOT NULL DEFAULT '', `pay_tipo_operacao` TEXT NOT NULL DEFAULT '', `pix_psp` TEXT NOT NULL DEFAULT '', `pix_chave` TEXT NOT NULL DEFAULT '', `pix_pagador` TEXT NOT NULL DEFAULT '', `pix_pagador_documento` TEXT NOT NULL DEFAULT '', `pix_endtoendid` TEXT NOT NULL DEFAULT '', `pix_txid` TEXT NOT NULL DEFAULT '', `sequenciaapp` INTEGER NOT NULL DEFAULT 0, `imei` TEXT NOT NULL DEFAULT '', FOREIGN KEY(`codpedido`) REFERENCES `pedido`(`codpedido`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Counterpart index for pagamentopedido.codpedido, also listed in the expected indices of
        // the schema check.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_pagamentopedido_codpedido` ON `pagamentopedido` (`codpedido`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `emitente` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `razaosocial` TEXT NOT NULL, `nomefantasia` TEXT NOT NULL, `cnpjcpf` TEXT NOT NULL)");
        // Holds setting flags stored as INTEGER. The later columns carry defaults (tipomesa 1,
        // informaqtdpessoasmesa 1, the rest 0 or ''), so rows written without them get those
        // values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `configuracao` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cancelamentotablet` INTEGER NOT NULL, `informarnomeaoabrirmesa` INTEGER NOT NULL, `limitelocalizacao` INTEGER NOT NULL, `localizacaoobrigatoria` INTEGER NOT NULL, `perguntaenviaproducao` INTEGER NOT NULL, `permitegarcomalterarmesa` INTEGER NOT NULL, `rest_supsang_motivo_obrigatorio` INTEGER NOT NULL, `restaurantealteratotalmobile` INTEGER NOT NULL, `taxaentrega` REAL NOT NULL, `utilizarentregatablet` INTEGER NOT NULL, `utilizarlocalizacaorestaurante` INTEGER NOT NULL, `tipomesa` INTEGER NOT NULL DEFAULT 1, `informaqtdpessoasmesa` INTEGER NOT NULL DEFAULT 1, `permitirgarcomjuntarmesa` INTEGER NOT NULL DEFAULT 0, `appprodutocomfoto` INTEGER NOT NULL DEFAULT 0, `pemContent` TEXT NOT NULL DEFAULT '', `keyContent` TEXT NOT NULL DEFAULT '', `localizacaoficha` INTEGER NOT NULL DEFAULT 0, `app_naosaidamesaaosalvaritens` INTEGER NOT NULL DEFAULT 0)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dispositivos` (`coddispositivos` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imei` TEXT NOT NULL, `liberarentrega` INTEGER NOT NULL, `ativo` INTEGER NOT NULL, `codmovimentoacumulado` INTEGER, `controlacaixa` INTEGER NOT NULL, `appcliente` INTEGER NOT NULL DEFAULT 0, `codmesa` INTEGER NOT NULL DEFAULT 0)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `movimento` (`codmovimento` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imei` TEXT NOT NULL, `codfuncionario` INTEGER NOT NULL, `datainicial` TEXT NOT NULL, `datafinal` TEXT NOT NULL, `operador` TEXT NOT NULL, `enviado` INTEGER NOT NULL DEFAULT 0, `codccontrole` INTEGER NOT NULL DEFAULT 0)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `operador` (`codoperador` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codmovimento` INTEGER NOT NULL, `datahora` TEXT NOT NULL, `tipo` TEXT NOT NULL, `valor` REAL NOT NULL, `motivo` TEXT NOT NULL, `imei` TEXT NOT NULL, `enviado` INTEGER NOT NULL DEFAULT 0, `codccontrole` INTEGER NOT NULL DEFAULT 0)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ativacao` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cnpjcpf` TEXT NOT NULL, `codproduto` TEXT NOT NULL, `ativo` INTEGER NOT NULL)");
        // Every column except id defaults to -1. A row inserted with only an id therefore has -1
        // in each of the eight named columns. The validator expects the default text "-1" for
        // each.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `versaotabela` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `configuracao` INTEGER NOT NULL DEFAULT -1, `configuracaopix` INTEGER NOT NULL DEFAULT -1, `emitente` INTEGER NOT NULL DEFAULT -1, `dispositivos` INTEGER NOT NULL DEFAULT -1, `formapagamento` INTEGER NOT NULL DEFAULT -1, `funcionario` INTEGER NOT NULL DEFAULT -1, `grupo` INTEGER NOT NULL DEFAULT -1, `produto` INTEGER NOT NULL DEFAULT -1)");
        // The codconfiguracaopix column defaults to 1 and timeout to 90000. Other text columns
        // added later default to ''. The columns clientid, clientsecret, psp, chavepix and
        // expiracaocobranca have no default and must be given on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `configuracaopix` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ativo` INTEGER NOT NULL DEFAULT 0, `clientid` TEXT NOT NULL, `clientsecret` TEXT NOT NULL, `psp` TEXT NOT NULL, `chavepix` TEXT NOT NULL, `expiracaocobranca` INTEGER NOT NULL, `arqcertificado` TEXT NOT NULL DEFAULT '', `arqchaveprivada` TEXT NOT NULL DEFAULT '', `arqpfx` TEXT NOT NULL DEFAULT '', `certificadocsr` TEXT NOT NULL DEFAULT '', `codconfiguracaopix` INTEGER NOT NULL DEFAULT 1, `consumerkey` TEXT NOT NULL DEFAULT '', `consumersecret` TEXT NOT NULL DEFAULT '', `developerapplicationkey` TEXT NOT NULL DEFAULT '', `senhapfx` TEXT NOT NULL DEFAULT '', `timeout` INTEGER NOT NULL DEFAULT 90000)");
        // The pagamentomesa table repeats most payment columns of pagamentopedido. Its key is
        // codapp, and codmovimentoapp is nullable. It declares no foreign key, so its rows survive
        // deletion of the pedido whose code they hold.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pagamentomesa` (`codapp` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codpagamentoparcial` INTEGER NOT NULL, `codformapagamento` INTEGER NOT NULL, `codpedido` INTEGER NOT NULL, `descricao` TEXT NOT NULL, `valorpago` REAL NOT NULL, `datahora` TEXT NOT NULL, `troco` REAL NOT NULL, `codmovimentoapp` INTEGER, `tipotratamento` TEXT NOT NULL, `imei` TEXT NOT NULL, `cancelado` INTEGER NOT NULL DEFAULT 0, `pay_cnpj` TEXT NOT NULL DEFAULT '', `pay_bandeira` TEXT NOT NULL DEFAULT '', `pay_cartao` TEXT NOT NULL DEFAULT '', `pay_operacao` TEXT NOT NULL DEFAULT '', `pay_valor` TEXT NOT NULL DEFAULT '', `pay_tipo` TEXT NOT NULL DEFAULT '', `pay_data` TEXT NOT NULL DEFAULT '', `pay_hora` TEXT NOT NULL DEFAULT '', `pay_nsu` TEXT NOT NULL DEFAULT '', `pay_aid` TEXT NOT NULL DEFAULT '', `pay_ns` TEXT NOT NULL DEFAULT '', `pay_parcelas` TEXT NOT NULL DEFAULT '', `pay_tipo_operacao` TEXT NOT NULL DEFAULT '', `nomepagador` TEXT NOT NULL DEFAULT '', `descformapgto` TEXT NOT NULL DEFAULT '', `closmaqpay_tipo` TEXT NOT NULL DEFAULT '', `pix_psp` TEXT NOT NULL DEFAULT '', `pix_chave` TEXT NOT NULL DEFAULT '', `pix_pagador` TEXT NOT NULL DEFAULT '', `pix_pagador_documento` TEXT NOT NULL DEFAULT '', `pix_endtoendid` TEXT NOT NULL DEFAULT '', `pix_txid` TEXT NOT NULL DEFAULT '')");
        // The codpedido and codentrega columns are both nullable, so a row can refer to either,
        // both or neither. Only sequenciaitem is required besides the autoincrement id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sequencia` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codpedido` INTEGER, `codentrega` INTEGER, `sequenciaitem` INTEGER NOT NULL)");
        // Bookkeeping table read by the open helper. It is created last so the schema hash is
        // recorded only after all application tables exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with that id, overwriting any earlier hash instead
        // of failing on the primary key. The hash text must stay identical to the identity hash
        // passed to RoomOpenHelper alongside the delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2416556fd0c4fb40876ea7a5b046fb6f')");
      }

      // Used when Room discards the whole schema instead of migrating, after which the helper
      // recreates it through createAllTables. It drops the same 17 tables that createAllTables
      // creates, then tells each registered callback through onDestructiveMigration so it can
      // react to the data loss.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `funcionario`");
        _db.execSQL("DROP TABLE IF EXISTS `grupo`");
        _db.execSQL("DROP TABLE IF EXISTS `produto`");
        _db.execSQL("DROP TABLE IF EXISTS `formapagamento`");
        _db.execSQL("DROP TABLE IF EXISTS `pedido`");
        _db.execSQL("DROP TABLE IF EXISTS `produtopedido`");
        _db.execSQL("DROP TABLE IF EXISTS `pagamentopedido`");
        _db.execSQL("DROP TABLE IF EXISTS `emitente`");
        _db.execSQL("DROP TABLE IF EXISTS `configuracao`");
        _db.execSQL("DROP TABLE IF EXISTS `dispositivos`");
        _db.execSQL("DROP TABLE IF EXISTS `movimento`");
        _db.execSQL("DROP TABLE IF EXISTS `operador`");
        _db.execSQL("DROP TABLE IF EXISTS `ativacao`");
        _db.execSQL("DROP TABLE IF EXISTS `versaotabela`");
        _db.execSQL("DROP TABLE IF EXISTS `configuracaopix`");
        _db.execSQL("DROP TABLE IF EXISTS `pagamentomesa`");
        _db.execSQL("DROP TABLE IF EXISTS `sequencia`");
        // mCallbacks comes from the base RoomDatabase and is null when no callbacks were
        // registered, hence the guard. The size is read once before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Invoked after createAllTables on a new file. It only forwards to registered callbacks, so
      // any seed data those callbacks insert lands in already-created tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, new or migrated. The order matters: the base class gets the live
      // connection first, then foreign keys are switched on, then invalidation tracking is
      // attached, and only then do callbacks see the database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection in the base class field. Later base-class operations such as
        // transactions and the invalidation tracker use this field.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Attaches the InvalidationTracker from createInvalidationTracker to this connection.
        // Writes to the 17 listed tables can then be reported to observers of those tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run. It removes Room's full-text sync triggers so a migration
      // cannot trip over them. None of the 17 tables here is declared as a full-text table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Empty on purpose for this schema: nothing has to be restored after migrating, since
      // onPreMigrate dropped no triggers that this schema needs back.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table in a fixed order: it builds the expected TableInfo, reads the actual one
      // from the file, and compares them. The first mismatch returns failure, naming the table and
      // entity class with both descriptions, and Room then refuses the database with that message.
      // Reaching the end means all 17 tables match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The number passed to HashMap is only a sizing hint, not a limit. With 7, the table
        // starts at 8 slots with a resize threshold of 6, so the seventh put triggers one resize.
        // Nothing else changes.
        final HashMap<String, TableInfo.Column> _columnsFuncionario = new HashMap<String, TableInfo.Column>(7);
        // The Column arguments are name, SQL type, notNull, primary-key position and default value
        // text. Position 1 marks the first (here the only) primary key column, and 0 means the
        // column is not part of the key.
        _columnsFuncionario.put("codfuncionario", new TableInfo.Column("codfuncionario", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuncionario.put("codvendedor", new TableInfo.Column("codvendedor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuncionario.put("nome", new TableInfo.Column("nome", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuncionario.put("usuario", new TableInfo.Column("usuario", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuncionario.put("senha", new TableInfo.Column("senha", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuncionario.put("administrador", new TableInfo.Column("administrador", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A default of "0" here must match the DEFAULT 0 written in createAllTables and in the
        // auto-migrations. A migrated column with a different default text would make this table
        // fail validation.
        _columnsFuncionario.put("habilitaentregaapp", new TableInfo.Column("habilitaentregaapp", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFuncionario = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFuncionario = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFuncionario = new TableInfo("funcionario", _columnsFuncionario, _foreignKeysFuncionario, _indicesFuncionario);
        // Reads the table's actual columns, foreign keys and indices from the open file. For a
        // table that does not exist, the result has no columns and so cannot equal the expected
        // info.
        final TableInfo _existingFuncionario = TableInfo.read(_db, "funcionario");
        // The comparison covers the table name, the column map, the foreign key set and the index
        // set. Column order in the file does not matter because columns are keyed by name.
        if (!_infoFuncionario.equals(_existingFuncionario)) {
          // The failure text joins the table, the entity class, and the Expected and Found
          // descriptions. Room includes it in the exception it raises, which is the quickest way
          // to see which column drifted.
          return new RoomOpenHelper.ValidationResult(false, "funcionario(br.com.melvavia.restaurante.model.funcionario.Funcionario).\n"
                  + " Expected:\n" + _infoFuncionario + "\n"
                  + " Found:\n" + _existingFuncionario);
        }
        // The grupo table is checked next, with the same steps and six columns. The defaults "1"
        // and "0" mirror the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsGrupo = new HashMap<String, TableInfo.Column>(6);
        _columnsGrupo.put("codgrupo", new TableInfo.Column("codgrupo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrupo.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrupo.put("nomegrupo", new TableInfo.Column("nomegrupo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrupo.put("selecionado", new TableInfo.Column("selecionado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrupo.put("exibirgrupotablet", new TableInfo.Column("exibirgrupotablet", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsGrupo.put("ingresso", new TableInfo.Column("ingresso", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGrupo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGrupo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGrupo = new TableInfo("grupo", _columnsGrupo, _foreignKeysGrupo, _indicesGrupo);
        final TableInfo _existingGrupo = TableInfo.read(_db, "grupo");
        if (!_infoGrupo.equals(_existingGrupo)) {
          return new RoomOpenHelper.ValidationResult(false, "grupo(br.com.melvavia.restaurante.model.grupo.Grupo).\n"
                  + " Expected:\n" + _infoGrupo + "\n"
                  + " Found:\n" + _existingGrupo);
        }
        // A capacity hint of 17 rounds the map up to 32 slots, with a threshold of 24. All 17
        // produto columns therefore fit without a resize.
        final HashMap<String, TableInfo.Column> _columnsProduto = new HashMap<String, TableInfo.Column>(17);
        _columnsProduto.put("codproduto", new TableInfo.Column("codproduto", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("codalternativoa", new TableInfo.Column("codalternativoa", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("descricao", new TableInfo.Column("descricao", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("preco", new TableInfo.Column("preco", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("codgrupo", new TableInfo.Column("codgrupo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("vendafracionada", new TableInfo.Column("vendafracionada", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("ficha", new TableInfo.Column("ficha", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("inativo", new TableInfo.Column("inativo", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("exibirtablet", new TableInfo.Column("exibirtablet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("tipo", new TableInfo.Column("tipo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("nomeimagemapi", new TableInfo.Column("nomeimagemapi", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("aplicacao", new TableInfo.Column("aplicacao", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("qtdingresso", new TableInfo.Column("qtdingresso", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("observacao", new TableInfo.Column("observacao", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("rankmaispedido", new TableInfo.Column("rankmaispedido", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("codgrupoopcoes", new TableInfo.Column("codgrupoopcoes", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("qtdopcoes", new TableInfo.Column("qtdopcoes", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduto = new TableInfo("produto", _columnsProduto, _foreignKeysProduto, _indicesProduto);
        final TableInfo _existingProduto = TableInfo.read(_db, "produto");
        if (!_infoProduto.equals(_existingProduto)) {
          return new RoomOpenHelper.ValidationResult(false, "produto(br.com.melvavia.restaurante.model.produto.Produto).\n"
                  + " Expected:\n" + _infoProduto + "\n"
                  + " Found:\n" + _existingProduto);
        }
        final HashMap<String, TableInfo.Column> _columnsFormaPagamento = new HashMap<String, TableInfo.Column>(8);
        _columnsFormaPagamento.put("codformapagamento", new TableInfo.Column("codformapagamento", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormaPagamento.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormaPagamento.put("descricao", new TableInfo.Column("descricao", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormaPagamento.put("permitetroco", new TableInfo.Column("permitetroco", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormaPagamento.put("tipotratamento", new TableInfo.Column("tipotratamento", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormaPagamento.put("tef", new TableInfo.Column("tef", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormaPagamento.put("closmaqpaytipo", new TableInfo.Column("closmaqpaytipo", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsFormaPagamento.put("chavepix", new TableInfo.Column("chavepix", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormaPagamento = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFormaPagamento = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormaPagamento = new TableInfo("formapagamento", _columnsFormaPagamento, _foreignKeysFormaPagamento, _indicesFormaPagamento);
        final TableInfo _existingFormaPagamento = TableInfo.read(_db, "formapagamento");
        if (!_infoFormaPagamento.equals(_existingFormaPagamento)) {
          return new RoomOpenHelper.ValidationResult(false, "formapagamento(br.com.melvavia.restaurante.model.formapagamento.FormaPagamento).\n"
                  + " Expected:\n" + _infoFormaPagamento + "\n"
                  + " Found:\n" + _existingFormaPagamento);
        }
        // Expected shape of pedido: 15 columns, no foreign keys of its own, and no indices. The
        // tables that reference it declare their keys on their own side.
        final HashMap<String, TableInfo.Column> _columnsPedido = new HashMap<String, TableInfo.Column>(15);
        _columnsPedido.put("codpedido", new TableInfo.Column("codpedido", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedido.put("codvendedor", new TableInfo.Column("codvendedor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A notNull value of false matches the absence of NOT NULL on codcliente. If the column
        // were later made NOT NULL on one side only, existing files would fail here.
        _columnsPedido.put("codcliente", new TableInfo.Column("codcliente", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedido.put("tipo", new TableInfo.Column("tipo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedido.put("dataemisao", new TableInfo.Column("dataemisao", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedido.put("totalproduto", new TableInfo.Column("totalproduto", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedido.put("comissao", new TableInfo.Column("comissao", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedido.put("taxa", new TableInfo.Column("taxa", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedido.put("totalpedido", new TableInfo.Column("totalpedido", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedido.put("troco", new TableInfo.Column("troco", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedido.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedido.put("observacao", new TableInfo.Column("observacao", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedido.put("codmovimento", new TableInfo.Column("codmovimento", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedido.put("codpedidoccontrole", new TableInfo.Column("codpedidoccontrole", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedido.put("enviado", new TableInfo.Column("enviado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPedido = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPedido = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPedido = new TableInfo("pedido", _columnsPedido, _foreignKeysPedido, _indicesPedido);
        final TableInfo _existingPedido = TableInfo.read(_db, "pedido");
        if (!_infoPedido.equals(_existingPedido)) {
          return new RoomOpenHelper.ValidationResult(false, "pedido(br.com.melvavia.restaurante.model.pedido.Pedido).\n"
                  + " Expected:\n" + _infoPedido + "\n"
                  + " Found:\n" + _existingPedido);
        }
        final HashMap<String, TableInfo.Column> _columnsProdutoPedido = new HashMap<String, TableInfo.Column>(16);
        _columnsProdutoPedido.put("sequencia", new TableInfo.Column("sequencia", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoPedido.put("codpedido", new TableInfo.Column("codpedido", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoPedido.put("codvendedor", new TableInfo.Column("codvendedor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoPedido.put("codproduto", new TableInfo.Column("codproduto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoPedido.put("descricao", new TableInfo.Column("descricao", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoPedido.put("quantidade", new TableInfo.Column("quantidade", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoPedido.put("unitario", new TableInfo.Column("unitario", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoPedido.put("total", new TableInfo.Column("total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoPedido.put("acrescimo", new TableInfo.Column("acrescimo", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoPedido.put("situacao", new TableInfo.Column("situacao", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoPedido.put("datahorainsercao", new TableInfo.Column("datahorainsercao", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoPedido.put("obsercacao", new TableInfo.Column("obsercacao", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoPedido.put("codmovimento", new TableInfo.Column("codmovimento", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoPedido.put("prioridade", new TableInfo.Column("prioridade", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoPedido.put("garcon", new TableInfo.Column("garcon", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoPedido.put("aplicacao", new TableInfo.Column("aplicacao", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // The produtopedido table is one of only two tables with a non-empty foreign key set;
        // pagamentopedido is the other. Both reference pedido.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProdutoPedido = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are the parent table, the ON DELETE action, the ON UPDATE
        // action, the child columns and the parent columns. They match REFERENCES
        // pedido(codpedido) ON UPDATE NO ACTION ON DELETE CASCADE.
        _foreignKeysProdutoPedido.add(new TableInfo.ForeignKey("pedido", "CASCADE", "NO ACTION", Arrays.asList("codpedido"), Arrays.asList("codpedido")));
        final HashSet<TableInfo.Index> _indicesProdutoPedido = new HashSet<TableInfo.Index>(1);
        // Expects a non-unique index (false) over codpedido in ascending order. The index name
        // must match the one created in createAllTables exactly.
        _indicesProdutoPedido.add(new TableInfo.Index("index_produtopedido_codpedido", false, Arrays.asList("codpedido"), Arrays.asList("ASC")));
        final TableInfo _infoProdutoPedido = new TableInfo("produtopedido", _columnsProdutoPedido, _foreignKeysProdutoPedido, _indicesProdutoPedido);
        final TableInfo _existingProdutoPedido = TableInfo.read(_db, "produtopedido");
        if (!_infoProdutoPedido.equals(_existingProdutoPedido)) {
          return new RoomOpenHelper.ValidationResult(false, "produtopedido(br.com.melvavia.restaurante.model.produtopedido.ProdutoPedido).\n"
                  + " Expected:\n" + _infoProdutoPedido + "\n"
                  + " Found:\n" + _existingProdutoPedido);
        }
        // A capacity hint of 31 gives 32 slots with a threshold of 24. The 31 columns therefore
        // cause one resize, which has no effect on validation.
        final HashMap<String, TableInfo.Column> _columnsPagamentoPedido = new HashMap<String, TableInfo.Column>(31);
        _columnsPagamentoPedido.put("codpagamento", new TableInfo.Column("codpagamento", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("codformapagamento", new TableInfo.Column("codformapagamento", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("codpedido", new TableInfo.Column("codpedido", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("descricao", new TableInfo.Column("descricao", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("valorpago", new TableInfo.Column("valorpago", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("datahora", new TableInfo.Column("datahora", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("troco", new TableInfo.Column("troco", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("codmovimento", new TableInfo.Column("codmovimento", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("tipotratamento", new TableInfo.Column("tipotratamento", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("cancelado", new TableInfo.Column("cancelado", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("pay_cnpj", new TableInfo.Column("pay_cnpj", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("pay_bandeira", new TableInfo.Column("pay_bandeira", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("pay_cartao", new TableInfo.Column("pay_cartao", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("pay_operacao", new TableInfo.Column("pay_operacao", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("pay_valor", new TableInfo.Column("pay_valor", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("pay_tipo", new TableInfo.Column("pay_tipo", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("pay_data", new TableInfo.Column("pay_data", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("pay_hora", new TableInfo.Column("pay_hora", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("pay_nsu", new TableInfo.Column("pay_nsu", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("pay_aid", new TableInfo.Column("pay_aid", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("pay_ns", new TableInfo.Column("pay_ns", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("pay_parcelas", new TableInfo.Column("pay_parcelas", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("pay_tipo_operacao", new TableInfo.Column("pay_tipo_operacao", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("pix_psp", new TableInfo.Column("pix_psp", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("pix_chave", new TableInfo.Column("pix_chave", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("pix_pagador", new TableInfo.Column("pix_pagador", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("pix_pagador_documento", new TableInfo.Column("pix_pagador_documento", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("pix_endtoendid", new TableInfo.Column("pix_endtoendid", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("pix_txid", new TableInfo.Column("pix_txid", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("sequenciaapp", new TableInfo.Column("sequenciaapp", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentoPedido.put("imei", new TableInfo.Column("imei", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPagamentoPedido = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPagamentoPedido.add(new TableInfo.ForeignKey("pedido", "CASCADE", "NO ACTION", Arrays.asList("codpedido"), Arrays.asList("codpedido")));
        final HashSet<TableInfo.Index> _indicesPagamentoPedido = new HashSet<TableInfo.Index>(1);
        _indicesPagamentoPedido.add(new TableInfo.Index("index_pagamentopedido_codpedido", false, Arrays.asList("codpedido"), Arrays.asList("ASC")));
        final TableInfo _infoPagamentoPedido = new TableInfo("pagamentopedido", _columnsPagamentoPedido, _foreignKeysPagamentoPedido, _indicesPagamentoPedido);
        final TableInfo _existingPagamentoPedido = TableInfo.read(_db, "pagamentopedido");
        if (!_infoPagamentoPedido.equals(_existingPagamentoPedido)) {
          return new RoomOpenHelper.ValidationResult(false, "pagamentopedido(br.com.melvavia.restaurante.model.pagamentopedido.PagamentoPedido).\n"
                  + " Expected:\n" + _infoPagamentoPedido + "\n"
                  + " Found:\n" + _existingPagamentoPedido);
        }
        final HashMap<String, TableInfo.Column> _columnsEmitente = new HashMap<String, TableInfo.Column>(4);
        _columnsEmitente.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmitente.put("razaosocial", new TableInfo.Column("razaosocial", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmitente.put("nomefantasia", new TableInfo.Column("nomefantasia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmitente.put("cnpjcpf", new TableInfo.Column("cnpjcpf", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmitente = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmitente = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmitente = new TableInfo("emitente", _columnsEmitente, _foreignKeysEmitente, _indicesEmitente);
        final TableInfo _existingEmitente = TableInfo.read(_db, "emitente");
        if (!_infoEmitente.equals(_existingEmitente)) {
          return new RoomOpenHelper.ValidationResult(false, "emitente(br.com.melvavia.restaurante.model.emitente.Emitente).\n"
                  + " Expected:\n" + _infoEmitente + "\n"
                  + " Found:\n" + _existingEmitente);
        }
        // Expected configuracao shape of 20 columns. The last eight carry defaults, mirroring the
        // DEFAULT clauses in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsConfiguracao = new HashMap<String, TableInfo.Column>(20);
        _columnsConfiguracao.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracao.put("cancelamentotablet", new TableInfo.Column("cancelamentotablet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracao.put("informarnomeaoabrirmesa", new TableInfo.Column("informarnomeaoabrirmesa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracao.put("limitelocalizacao", new TableInfo.Column("limitelocalizacao", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracao.put("localizacaoobrigatoria", new TableInfo.Column("localizacaoobrigatoria", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracao.put("perguntaenviaproducao", new TableInfo.Column("perguntaenviaproducao", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracao.put("permitegarcomalterarmesa", new TableInfo.Column("permitegarcomalterarmesa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracao.put("rest_supsang_motivo_obrigatorio", new TableInfo.Column("rest_supsang_motivo_obrigatorio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracao.put("restaurantealteratotalmobile", new TableInfo.Column("restaurantealteratotalmobile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracao.put("taxaentrega", new TableInfo.Column("taxaentrega", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracao.put("utilizarentregatablet", new TableInfo.Column("utilizarentregatablet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracao.put("utilizarlocalizacaorestaurante", new TableInfo.Column("utilizarlocalizacaorestaurante", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracao.put("tipomesa", new TableInfo.Column("tipomesa", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracao.put("informaqtdpessoasmesa", new TableInfo.Column("informaqtdpessoasmesa", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracao.put("permitirgarcomjuntarmesa", new TableInfo.Column("permitirgarcomjuntarmesa", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracao.put("appprodutocomfoto", new TableInfo.Column("appprodutocomfoto", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracao.put("pemContent", new TableInfo.Column("pemContent", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracao.put("keyContent", new TableInfo.Column("keyContent", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracao.put("localizacaoficha", new TableInfo.Column("localizacaoficha", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracao.put("app_naosaidamesaaosalvaritens", new TableInfo.Column("app_naosaidamesaaosalvaritens", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfiguracao = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfiguracao = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfiguracao = new TableInfo("configuracao", _columnsConfiguracao, _foreignKeysConfiguracao, _indicesConfiguracao);
        final TableInfo _existingConfiguracao = TableInfo.read(_db, "configuracao");
        if (!_infoConfiguracao.equals(_existingConfiguracao)) {
          return new RoomOpenHelper.ValidationResult(false, "configuracao(br.com.melvavia.restaurante.model.configuracao.Configuracao).\n"
                  + " Expected:\n" + _infoConfiguracao + "\n"
                  + " Found:\n" + _existingConfiguracao);
        }
        final HashMap<String, TableInfo.Column> _columnsDispositivos = new HashMap<String, TableInfo.Column>(8);
        _columnsDispositivos.put("coddispositivos", new TableInfo.Column("coddispositivos", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispositivos.put("imei", new TableInfo.Column("imei", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispositivos.put("liberarentrega", new TableInfo.Column("liberarentrega", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispositivos.put("ativo", new TableInfo.Column("ativo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispositivos.put("codmovimentoacumulado", new TableInfo.Column("codmovimentoacumulado", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispositivos.put("controlacaixa", new TableInfo.Column("controlacaixa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispositivos.put("appcliente", new TableInfo.Column("appcliente", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDispositivos.put("codmesa", new TableInfo.Column("codmesa", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDispositivos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDispositivos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDispositivos = new TableInfo("dispositivos", _columnsDispositivos, _foreignKeysDispositivos, _indicesDispositivos);
        final TableInfo _existingDispositivos = TableInfo.read(_db, "dispositivos");
        if (!_infoDispositivos.equals(_existingDispositivos)) {
          return new RoomOpenHelper.ValidationResult(false, "dispositivos(br.com.melvavia.restaurante.model.dispositivo.Dispositivos).\n"
                  + " Expected:\n" + _infoDispositivos + "\n"
                  + " Found:\n" + _existingDispositivos);
        }
        final HashMap<String, TableInfo.Column> _columnsMovimento = new HashMap<String, TableInfo.Column>(8);
        _columnsMovimento.put("codmovimento", new TableInfo.Column("codmovimento", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovimento.put("imei", new TableInfo.Column("imei", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovimento.put("codfuncionario", new TableInfo.Column("codfuncionario", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovimento.put("datainicial", new TableInfo.Column("datainicial", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovimento.put("datafinal", new TableInfo.Column("datafinal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovimento.put("operador", new TableInfo.Column("operador", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovimento.put("enviado", new TableInfo.Column("enviado", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMovimento.put("codccontrole", new TableInfo.Column("codccontrole", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMovimento = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMovimento = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMovimento = new TableInfo("movimento", _columnsMovimento, _foreignKeysMovimento, _indicesMovimento);
        final TableInfo _existingMovimento = TableInfo.read(_db, "movimento");
        if (!_infoMovimento.equals(_existingMovimento)) {
          return new RoomOpenHelper.ValidationResult(false, "movimento(br.com.melvavia.restaurante.model.movimento.Movimento).\n"
                  + " Expected:\n" + _infoMovimento + "\n"
                  + " Found:\n" + _existingMovimento);
        }
        final HashMap<String, TableInfo.Column> _columnsOperador = new HashMap<String, TableInfo.Column>(9);
        _columnsOperador.put("codoperador", new TableInfo.Column("codoperador", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperador.put("codmovimento", new TableInfo.Column("codmovimento", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperador.put("datahora", new TableInfo.Column("datahora", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperador.put("tipo", new TableInfo.Column("tipo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperador.put("valor", new TableInfo.Column("valor", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperador.put("motivo", new TableInfo.Column("motivo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperador.put("imei", new TableInfo.Column("imei", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperador.put("enviado", new TableInfo.Column("enviado", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsOperador.put("codccontrole", new TableInfo.Column("codccontrole", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOperador = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOperador = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOperador = new TableInfo("operador", _columnsOperador, _foreignKeysOperador, _indicesOperador);
        final TableInfo _existingOperador = TableInfo.read(_db, "operador");
        if (!_infoOperador.equals(_existingOperador)) {
          return new RoomOpenHelper.ValidationResult(false, "operador(br.com.melvavia.restaurante.model.operador.Operador).\n"
                  + " Expected:\n" + _infoOperador + "\n"
                  + " Found:\n" + _existingOperador);
        }
        final HashMap<String, TableInfo.Column> _columnsAtivacao = new HashMap<String, TableInfo.Column>(4);
        _columnsAtivacao.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtivacao.put("cnpjcpf", new TableInfo.Column("cnpjcpf", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtivacao.put("codproduto", new TableInfo.Column("codproduto", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtivacao.put("ativo", new TableInfo.Column("ativo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAtivacao = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAtivacao = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAtivacao = new TableInfo("ativacao", _columnsAtivacao, _foreignKeysAtivacao, _indicesAtivacao);
        final TableInfo _existingAtivacao = TableInfo.read(_db, "ativacao");
        if (!_infoAtivacao.equals(_existingAtivacao)) {
          return new RoomOpenHelper.ValidationResult(false, "ativacao(br.com.melvavia.restaurante.model.ativacao.Ativacao).\n"
                  + " Expected:\n" + _infoAtivacao + "\n"
                  + " Found:\n" + _existingAtivacao);
        }
        final HashMap<String, TableInfo.Column> _columnsVersaotabela = new HashMap<String, TableInfo.Column>(9);
        _columnsVersaotabela.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is stored as the text "-1". A migration that wrote DEFAULT (-1) or a
        // different spelling could produce different text in the file and fail this check.
        _columnsVersaotabela.put("configuracao", new TableInfo.Column("configuracao", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsVersaotabela.put("configuracaopix", new TableInfo.Column("configuracaopix", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsVersaotabela.put("emitente", new TableInfo.Column("emitente", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsVersaotabela.put("dispositivos", new TableInfo.Column("dispositivos", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsVersaotabela.put("formapagamento", new TableInfo.Column("formapagamento", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsVersaotabela.put("funcionario", new TableInfo.Column("funcionario", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsVersaotabela.put("grupo", new TableInfo.Column("grupo", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsVersaotabela.put("produto", new TableInfo.Column("produto", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVersaotabela = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVersaotabela = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVersaotabela = new TableInfo("versaotabela", _columnsVersaotabela, _foreignKeysVersaotabela, _indicesVersaotabela);
        final TableInfo _existingVersaotabela = TableInfo.read(_db, "versaotabela");
        if (!_infoVersaotabela.equals(_existingVersaotabela)) {
          return new RoomOpenHelper.ValidationResult(false, "versaotabela(br.com.melvavia.restaurante.model.versaotabela.VersaoTabela).\n"
                  + " Expected:\n" + _infoVersaotabela + "\n"
                  + " Found:\n" + _existingVersaotabela);
        }
        final HashMap<String, TableInfo.Column> _columnsConfiguracaopix = new HashMap<String, TableInfo.Column>(17);
        _columnsConfiguracaopix.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracaopix.put("ativo", new TableInfo.Column("ativo", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracaopix.put("clientid", new TableInfo.Column("clientid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracaopix.put("clientsecret", new TableInfo.Column("clientsecret", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracaopix.put("psp", new TableInfo.Column("psp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracaopix.put("chavepix", new TableInfo.Column("chavepix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracaopix.put("expiracaocobranca", new TableInfo.Column("expiracaocobranca", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracaopix.put("arqcertificado", new TableInfo.Column("arqcertificado", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracaopix.put("arqchaveprivada", new TableInfo.Column("arqchaveprivada", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracaopix.put("arqpfx", new TableInfo.Column("arqpfx", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracaopix.put("certificadocsr", new TableInfo.Column("certificadocsr", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracaopix.put("codconfiguracaopix", new TableInfo.Column("codconfiguracaopix", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracaopix.put("consumerkey", new TableInfo.Column("consumerkey", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracaopix.put("consumersecret", new TableInfo.Column("consumersecret", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracaopix.put("developerapplicationkey", new TableInfo.Column("developerapplicationkey", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracaopix.put("senhapfx", new TableInfo.Column("senhapfx", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // The expected default text "90000" for timeout must equal the DEFAULT in the CREATE
        // statement.
        _columnsConfiguracaopix.put("timeout", new TableInfo.Column("timeout", "INTEGER", true, 0, "90000", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfiguracaopix = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfiguracaopix = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfiguracaopix = new TableInfo("configuracaopix", _columnsConfiguracaopix, _foreignKeysConfiguracaopix, _indicesConfiguracaopix);
        final TableInfo _existingConfiguracaopix = TableInfo.read(_db, "configuracaopix");
        if (!_infoConfiguracaopix.equals(_existingConfiguracaopix)) {
          return new RoomOpenHelper.ValidationResult(false, "configuracaopix(br.com.melvavia.restaurante.model.configuracaopix.ConfiguracaoPix).\n"
                  + " Expected:\n" + _infoConfiguracaopix + "\n"
                  + " Found:\n" + _existingConfiguracaopix);
        }
        // A capacity hint of 34 rounds up to 64 slots with a threshold of 48. All 34 pagamentomesa
        // columns fit without a resize.
        final HashMap<String, TableInfo.Column> _columnsPagamentomesa = new HashMap<String, TableInfo.Column>(34);
        _columnsPagamentomesa.put("codapp", new TableInfo.Column("codapp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("codpagamentoparcial", new TableInfo.Column("codpagamentoparcial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("codformapagamento", new TableInfo.Column("codformapagamento", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("codpedido", new TableInfo.Column("codpedido", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("descricao", new TableInfo.Column("descricao", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("valorpago", new TableInfo.Column("valorpago", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("datahora", new TableInfo.Column("datahora", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("troco", new TableInfo.Column("troco", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable, like codmovimento in pedido, produtopedido and pagamentopedido, but under a
        // different name in this table.
        _columnsPagamentomesa.put("codmovimentoapp", new TableInfo.Column("codmovimentoapp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("tipotratamento", new TableInfo.Column("tipotratamento", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("imei", new TableInfo.Column("imei", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("cancelado", new TableInfo.Column("cancelado", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("pay_cnpj", new TableInfo.Column("pay_cnpj", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("pay_bandeira", new TableInfo.Column("pay_bandeira", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("pay_cartao", new TableInfo.Column("pay_cartao", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("pay_operacao", new TableInfo.Column("pay_operacao", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("pay_valor", new TableInfo.Column("pay_valor", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("pay_tipo", new TableInfo.Column("pay_tipo", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("pay_data", new TableInfo.Column("pay_data", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("pay_hora", new TableInfo.Column("pay_hora", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("pay_nsu", new TableInfo.Column("pay_nsu", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("pay_aid", new TableInfo.Column("pay_aid", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("pay_ns", new TableInfo.Column("pay_ns", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("pay_parcelas", new TableInfo.Column("pay_parcelas", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("pay_tipo_operacao", new TableInfo.Column("pay_tipo_operacao", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("nomepagador", new TableInfo.Column("nomepagador", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("descformapgto", new TableInfo.Column("descformapgto", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("closmaqpay_tipo", new TableInfo.Column("closmaqpay_tipo", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("pix_psp", new TableInfo.Column("pix_psp", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("pix_chave", new TableInfo.Column("pix_chave", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("pix_pagador", new TableInfo.Column("pix_pagador", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("pix_pagador_documento", new TableInfo.Column("pix_pagador_documento", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("pix_endtoendid", new TableInfo.Column("pix_endtoendid", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagamentomesa.put("pix_txid", new TableInfo.Column("pix_txid", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets. The check fails if a key or index on codpedido were
        // ever added to the file without being added here too.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPagamentomesa = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPagamentomesa = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPagamentomesa = new TableInfo("pagamentomesa", _columnsPagamentomesa, _foreignKeysPagamentomesa, _indicesPagamentomesa);
        final TableInfo _existingPagamentomesa = TableInfo.read(_db, "pagamentomesa");
        if (!_infoPagamentomesa.equals(_existingPagamentomesa)) {
          return new RoomOpenHelper.ValidationResult(false, "pagamentomesa(br.com.melvavia.restaurante.model.pagamentomesa.PagamentoMesa).\n"
                  + " Expected:\n" + _infoPagamentomesa + "\n"
                  + " Found:\n" + _existingPagamentomesa);
        }
        // Last table checked. Both of its reference columns are nullable, as in its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsSequencia = new HashMap<String, TableInfo.Column>(4);
        _columnsSequencia.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSequencia.put("codpedido", new TableInfo.Column("codpedido", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSequencia.put("codentrega", new TableInfo.Column("codentrega", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSequencia.put("sequenciaitem", new TableInfo.Column("sequenciaitem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSequencia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSequencia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSequencia = new TableInfo("sequencia", _columnsSequencia, _foreignKeysSequencia, _indicesSequencia);
        final TableInfo _existingSequencia = TableInfo.read(_db, "sequencia");
        if (!_infoSequencia.equals(_existingSequencia)) {
          return new RoomOpenHelper.ValidationResult(false, "sequencia(br.com.melvavia.restaurante.model.sequencia.Sequencia).\n"
                  + " Expected:\n" + _infoSequencia + "\n"
                  + " Found:\n" + _existingSequencia);
        }
        // All 17 tables matched, so the helper accepts the file and the open continues to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2416556fd0c4fb40876ea7a5b046fb6f", "712db2fe5338bad43c37dde69069be8b");
    // The helper configuration carries the context, the database name from the Room builder and
    // the callback above. A null name in the configuration would mean an in-memory database rather
    // than a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder, so the helper type it returns can be swapped
    // without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Supplies the tracker that onOpen attaches. It lists the 17 table names whose changes can be
  // observed.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table has a full-text shadow table and no database views are
    // declared. Every tracked name is therefore a plain table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the table names in the CREATE statements. A table missing from this
    // list would have its writes go unreported to observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "funcionario","grupo","produto","formapagamento","pedido","produtopedido","pagamentopedido","emitente","configuracao","dispositivos","movimento","operador","ativacao","versaotabela","configuracaopix","pagamentomesa","sequencia");
  }

  // Deletes all rows from the 17 tables but keeps the schema and room_master_table. The rows are
  // removed inside one transaction, then the file is checkpointed and vacuumed so the freed space
  // is returned.
  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread unless the builder allowed main-thread
    // queries, because the deletes and VACUUM can take a long time.
    super.assertNotMainThread();
    // Fetching the writable database opens the file and runs the open callbacks if no connection
    // exists yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Everything up to setTransactionSuccessful either commits together or, on an exception,
      // rolls back together.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `funcionario`");
      _db.execSQL("DELETE FROM `grupo`");
      _db.execSQL("DELETE FROM `produto`");
      _db.execSQL("DELETE FROM `formapagamento`");
      // The pedido table is emptied before its children. With foreign keys on, the ON DELETE
      // CASCADE clauses remove matching produtopedido and pagamentopedido rows here, and the next
      // two DELETEs clear anything left.
      _db.execSQL("DELETE FROM `pedido`");
      _db.execSQL("DELETE FROM `produtopedido`");
      _db.execSQL("DELETE FROM `pagamentopedido`");
      _db.execSQL("DELETE FROM `emitente`");
      _db.execSQL("DELETE FROM `configuracao`");
      _db.execSQL("DELETE FROM `dispositivos`");
      _db.execSQL("DELETE FROM `movimento`");
      _db.execSQL("DELETE FROM `operador`");
      _db.execSQL("DELETE FROM `ativacao`");
      _db.execSQL("DELETE FROM `versaotabela`");
      _db.execSQL("DELETE FROM `configuracaopix`");
      _db.execSQL("DELETE FROM `pagamentomesa`");
      _db.execSQL("DELETE FROM `sequencia`");
      // Marks the transaction as committed. If any DELETE above throws, this line is skipped and
      // endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in the finally block, so the connection is not left inside an open
      // transaction even when a DELETE failed.
      super.endTransaction();
      // A full WAL checkpoint copies the write-ahead log into the main file. The query's cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had an outer transaction open,
      // endTransaction above only closed the inner one, so the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports. Room can then
  // check that the builder was given the required converters before the DAO is used. There are 18
  // entries, one per DAO getter.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FuncionarioDao.class, FuncionarioDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GrupoDao.class, GrupoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProdutoDao.class, ProdutoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FormaPagamentoDao.class, FormaPagamentoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PedidoDao.class, PedidoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProdutoPedidoDao.class, ProdutoPedidoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PagamentoPedidoDao.class, PagamentoPedidoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmitenteDao.class, EmitenteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConfiguracaoDao.class, ConfiguracaoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConfiguracaoPixDao.class, ConfiguracaoPixDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DispositivosDao.class, DispositivosDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MovimentoDao.class, MovimentoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OperadorDao.class, OperadorDao_Impl.getRequiredConverters());
    // RelFechamentoDao is included even though it has no table of its own, because the converter
    // requirement belongs to the DAO, not to a table.
    _typeConvertersMap.put(RelFechamentoDao.class, RelFechamentoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AtivacaoDao.class, AtivacaoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VersaoTabelaDao.class, VersaoTabelaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PagamentoMesaDao.class, PagamentoMesaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SequenciaDao.class, SequenciaDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: none of the auto-migrations listed below needs a spec object. Adding a
  // spec class requires adding it here as well.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns the chain of steps from version 1 up to 18, one step per version. The map argument is
  // not used, matching the empty spec set above. An install at version 5, for example, runs 5 to 6
  // and so on through 17 to 18: 13 steps in total.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // The first link starts at version 1. The list holds 17 steps in ascending order, and each
    // step's end version is the next step's start, so there is no gap between 1 and 18.
    _autoMigrations.add(new RestauranteDatabase_AutoMigration_1_2_Impl());
    _autoMigrations.add(new RestauranteDatabase_AutoMigration_2_3_Impl());
    _autoMigrations.add(new RestauranteDatabase_AutoMigration_3_4_Impl());
    _autoMigrations.add(new RestauranteDatabase_AutoMigration_4_5_Impl());
    _autoMigrations.add(new RestauranteDatabase_AutoMigration_5_6_Impl());
    _autoMigrations.add(new RestauranteDatabase_AutoMigration_6_7_Impl());
    _autoMigrations.add(new RestauranteDatabase_AutoMigration_7_8_Impl());
    _autoMigrations.add(new RestauranteDatabase_AutoMigration_8_9_Impl());
    _autoMigrations.add(new RestauranteDatabase_AutoMigration_9_10_Impl());
    _autoMigrations.add(new RestauranteDatabase_AutoMigration_10_11_Impl());
    _autoMigrations.add(new RestauranteDatabase_AutoMigration_11_12_Impl());
    _autoMigrations.add(new RestauranteDatabase_AutoMigration_12_13_Impl());
    _autoMigrations.add(new RestauranteDatabase_AutoMigration_13_14_Impl());
    _autoMigrations.add(new RestauranteDatabase_AutoMigration_14_15_Impl());
    _autoMigrations.add(new RestauranteDatabase_AutoMigration_15_16_Impl());
    _autoMigrations.add(new RestauranteDatabase_AutoMigration_16_17_Impl());
    // The last step ends at 18, the version given to the Delegate, so a fully migrated file
    // reaches the version that onValidateSchema checks.
    _autoMigrations.add(new RestauranteDatabase_AutoMigration_17_18_Impl());
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked read serves the common case once the DAO exists,
  // and the lock ensures only one FuncionarioDao_Impl is ever stored even if two threads arrive
  // together on the first call.
  @Override
  public FuncionarioDao getFuncionarioDao() {
    // Fast path with no locking. It is correct only because the field is volatile.
    if (_funcionarioDao != null) {
      return _funcionarioDao;
    } else {
      // This lock is the database object itself, shared by all 18 getters, so first-time creation
      // of different DAOs is serialised too.
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // unlocked read and entering the block.
        if(_funcionarioDao == null) {
          _funcionarioDao = new FuncionarioDao_Impl(this);
        }
        // Returned from inside the lock so the caller gets the instance this thread or the winning
        // thread stored. The same instance is returned on every later call.
        return _funcionarioDao;
      }
    }
  }

  // Same creation pattern for GrupoDao. The implementation receives this database and issues its
  // queries through it.
  @Override
  public GrupoDao getGrupoDao() {
    if (_grupoDao != null) {
      return _grupoDao;
    } else {
      synchronized(this) {
        if(_grupoDao == null) {
          _grupoDao = new GrupoDao_Impl(this);
        }
        return _grupoDao;
      }
    }
  }

  @Override
  public ProdutoDao getProdutoDao() {
    if (_produtoDao != null) {
      return _produtoDao;
    } else {
      synchronized(this) {
        if(_produtoDao == null) {
          _produtoDao = new ProdutoDao_Impl(this);
        }
        return _produtoDao;
      }
    }
  }

  @Override
  public FormaPagamentoDao getFormaPagamentoDao() {
    if (_formaPagamentoDao != null) {
      return _formaPagamentoDao;
    } else {
      synchronized(this) {
        if(_formaPagamentoDao == null) {
          _formaPagamentoDao = new FormaPagamentoDao_Impl(this);
        }
        return _formaPagamentoDao;
      }
    }
  }

  // The PedidoDao is built the same way. Its deletes from pedido cascade into produtopedido and
  // pagamentopedido because onOpen enabled foreign keys.
  @Override
  public PedidoDao getPedidoDao() {
    if (_pedidoDao != null) {
      return _pedidoDao;
    } else {
      synchronized(this) {
        if(_pedidoDao == null) {
          _pedidoDao = new PedidoDao_Impl(this);
        }
        return _pedidoDao;
      }
    }
  }

  @Override
  public ProdutoPedidoDao getProdutoPedidoDao() {
    if (_produtoPedidoDao != null) {
      return _produtoPedidoDao;
    } else {
      synchronized(this) {
        if(_produtoPedidoDao == null) {
          _produtoPedidoDao = new ProdutoPedidoDao_Impl(this);
        }
        return _produtoPedidoDao;
      }
    }
  }

  @Override
  public PagamentoPedidoDao getPagamentoPedidoDao() {
    if (_pagamentoPedidoDao != null) {
      return _pagamentoPedidoDao;
    } else {
      synchronized(this) {
        if(_pagamentoPedidoDao == null) {
          _pagamentoPedidoDao = new PagamentoPedidoDao_Impl(this);
        }
        return _pagamentoPedidoDao;
      }
    }
  }

  @Override
  public EmitenteDao getEmitenteDao() {
    if (_emitenteDao != null) {
      return _emitenteDao;
    } else {
      synchronized(this) {
        if(_emitenteDao == null) {
          _emitenteDao = new EmitenteDao_Impl(this);
        }
        return _emitenteDao;
      }
    }
  }

  @Override
  public ConfiguracaoDao getConfiguracaoDao() {
    if (_configuracaoDao != null) {
      return _configuracaoDao;
    } else {
      synchronized(this) {
        if(_configuracaoDao == null) {
          _configuracaoDao = new ConfiguracaoDao_Impl(this);
        }
        return _configuracaoDao;
      }
    }
  }

  @Override
  public ConfiguracaoPixDao getConfiguracaoPixDao() {
    if (_configuracaoPixDao != null) {
      return _configuracaoPixDao;
    } else {
      synchronized(this) {
        if(_configuracaoPixDao == null) {
          _configuracaoPixDao = new ConfiguracaoPixDao_Impl(this);
        }
        return _configuracaoPixDao;
      }
    }
  }

  @Override
  public DispositivosDao getDispositivosDao() {
    if (_dispositivosDao != null) {
      return _dispositivosDao;
    } else {
      synchronized(this) {
        if(_dispositivosDao == null) {
          _dispositivosDao = new DispositivosDao_Impl(this);
        }
        return _dispositivosDao;
      }
    }
  }

  @Override
  public MovimentoDao getMovimentoDao() {
    if (_movimentoDao != null) {
      return _movimentoDao;
    } else {
      synchronized(this) {
        if(_movimentoDao == null) {
          _movimentoDao = new MovimentoDao_Impl(this);
        }
        return _movimentoDao;
      }
    }
  }

  @Override
  public OperadorDao getOperadorDao() {
    if (_operadorDao != null) {
      return _operadorDao;
    } else {
      synchronized(this) {
        if(_operadorDao == null) {
          _operadorDao = new OperadorDao_Impl(this);
        }
        return _operadorDao;
      }
    }
  }

  // The RelFechamentoDao is created like the others even though it owns no table, so its queries
  // run against the shared connection like any other DAO's.
  @Override
  public RelFechamentoDao getRelFechamentoDao() {
    if (_relFechamentoDao != null) {
      return _relFechamentoDao;
    } else {
      synchronized(this) {
        if(_relFechamentoDao == null) {
          _relFechamentoDao = new RelFechamentoDao_Impl(this);
        }
        return _relFechamentoDao;
      }
    }
  }

  @Override
  public AtivacaoDao getAtivacaoDao() {
    if (_ativacaoDao != null) {
      return _ativacaoDao;
    } else {
      synchronized(this) {
        if(_ativacaoDao == null) {
          _ativacaoDao = new AtivacaoDao_Impl(this);
        }
        return _ativacaoDao;
      }
    }
  }

  @Override
  public VersaoTabelaDao getVersaoTabelaDao() {
    if (_versaoTabelaDao != null) {
      return _versaoTabelaDao;
    } else {
      synchronized(this) {
        if(_versaoTabelaDao == null) {
          _versaoTabelaDao = new VersaoTabelaDao_Impl(this);
        }
        return _versaoTabelaDao;
      }
    }
  }

  // The PagamentoMesaDao is created once and shared. Its table has no cascade, so removing a
  // pedido leaves pagamentomesa rows in place.
  @Override
  public PagamentoMesaDao getPagamentoMesaDao() {
    if (_pagamentoMesaDao != null) {
      return _pagamentoMesaDao;
    } else {
      synchronized(this) {
        if(_pagamentoMesaDao == null) {
          _pagamentoMesaDao = new PagamentoMesaDao_Impl(this);
        }
        return _pagamentoMesaDao;
      }
    }
  }

  // The last getter follows the same double-checked pattern. Because the lock is this database
  // object, it can wait on another getter's first-time creation.
  @Override
  public SequenciaDao getSequenciaDao() {
    if (_sequenciaDao != null) {
      return _sequenciaDao;
    } else {
      synchronized(this) {
        if(_sequenciaDao == null) {
          _sequenciaDao = new SequenciaDao_Impl(this);
        }
        // From here on the cached SequenciaDao_Impl is handed to all callers, so every caller
        // shares one instance.
        return _sequenciaDao;
      }
    }
  }
}
