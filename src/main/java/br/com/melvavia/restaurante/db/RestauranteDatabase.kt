/*
 * Declares the app's Room database: seventeen entity tables, schema version 12, two
 * auto-migrations and the JSON converters for list fields. Room generates the concrete class, and
 * each abstract DAO property is how callers reach queries on these tables. Any change to an
 * entity's columns must come with a version bump and a migration path, or Room fails to open an
 * existing database at that version.
 */
package br.com.melvavia.restaurante.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import br.com.melvavia.restaurante.model.ativacao.Ativacao
import br.com.melvavia.restaurante.model.configuracao.Configuracao
import br.com.melvavia.restaurante.model.configuracaopix.ConfiguracaoPix
import br.com.melvavia.restaurante.model.dispositivo.Dispositivos
import br.com.melvavia.restaurante.model.emitente.Emitente
import br.com.melvavia.restaurante.model.formapagamento.FormaPagamento
import br.com.melvavia.restaurante.model.funcionario.Funcionario
import br.com.melvavia.restaurante.model.grupo.Grupo
import br.com.melvavia.restaurante.model.movimento.Movimento
import br.com.melvavia.restaurante.model.operador.Operador
import br.com.melvavia.restaurante.model.pagamentomesa.PagamentoMesa
import br.com.melvavia.restaurante.model.pagamentopedido.PagamentoPedido
import br.com.melvavia.restaurante.model.pedido.Pedido
import br.com.melvavia.restaurante.model.produto.Produto
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedido
import br.com.melvavia.restaurante.model.sequencia.Sequencia
import br.com.melvavia.restaurante.model.versaotabela.VersaoTabela
import br.com.melvavia.restaurante.model.ativacao.AtivacaoDao
import br.com.melvavia.restaurante.model.configuracao.ConfiguracaoDao
import br.com.melvavia.restaurante.model.configuracaopix.ConfiguracaoPixDao
import br.com.melvavia.restaurante.model.dispositivo.DispositivosDao
import br.com.melvavia.restaurante.model.emitente.EmitenteDao
import br.com.melvavia.restaurante.model.formapagamento.FormaPagamentoDao
import br.com.melvavia.restaurante.model.funcionario.FuncionarioDao
import br.com.melvavia.restaurante.model.grupo.GrupoDao
import br.com.melvavia.restaurante.model.movimento.MovimentoDao
import br.com.melvavia.restaurante.model.operador.OperadorDao
import br.com.melvavia.restaurante.model.pagamentomesa.PagamentoMesaDao
import br.com.melvavia.restaurante.model.pagamentopedido.PagamentoPedidoDao
import br.com.melvavia.restaurante.model.pedido.PedidoDao
import br.com.melvavia.restaurante.model.produto.ProdutoDao
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedidoDao
import br.com.melvavia.restaurante.model.relfechamento.RelFechamentoDao
import br.com.melvavia.restaurante.model.sequencia.SequenciaDao
import br.com.melvavia.restaurante.model.versaotabela.VersaoTabelaDao

/**
 * exportSchema = true makes Room write a schema JSON for each version, which auto-migrations need
 * to diff two versions. Only the steps 5 to 6 and 11 to 12 are declared here. Each spec exists
 * because Room cannot infer deletions on its own: Migration5to6 covers a dropped column, and
 * Migration11to12 covers a dropped table and a dropped column.
 */
@Database(
	entities = [Funcionario::class,
		Grupo::class,
		Produto::class,
		FormaPagamento::class,
		Pedido::class,
		ProdutoPedido::class,
		PagamentoPedido::class,
		Emitente::class,
		Configuracao::class,
		Dispositivos::class,
		Movimento::class,
		Operador::class,
		Ativacao::class,
		VersaoTabela::class,
		ConfiguracaoPix::class,
		PagamentoMesa::class,
		Sequencia::class
	],
	version = 12,
	autoMigrations = [AutoMigration(from = 5, to = 6, spec = Migration5to6::class),
		AutoMigration(from = 11, to = 12, spec = Migration11to12::class)
	],
	exportSchema = true
)
/**
 * Converters registered at database level apply to every entity and DAO here, so any field typed
 * as a list of ProdutoPedido or PagamentoPedido is stored as JSON text.
 */
@TypeConverters(ProdutoPedidoListConverter::class, PagamentoPedidoListConverter::class)
abstract class RestauranteDatabase : RoomDatabase() {

	abstract val versaoTabelaDao: VersaoTabelaDao
	abstract val configuracaoDao: ConfiguracaoDao
	abstract val dispositivosDao: DispositivosDao
	abstract val operadorDao: OperadorDao
	abstract val ativacaoDao: AtivacaoDao
	abstract val funcionarioDao: FuncionarioDao
	abstract val emitenteDao: EmitenteDao
	abstract val movimentoDao: MovimentoDao
	/**
	 * RelFechamentoDao has no entity of its own in the list above, so its queries can only work on
	 * the tables declared there.
	 */
	abstract val relFechamentoDao: RelFechamentoDao
	abstract val pedidoDao: PedidoDao
	abstract val produtoPedidoDao: ProdutoPedidoDao
	abstract val pagamentoPedidoDao: PagamentoPedidoDao
	abstract val grupoDao: GrupoDao
	abstract val produtoDao: ProdutoDao
	abstract val pagamentoMesaDao: PagamentoMesaDao
	abstract val formaPagamentoDao: FormaPagamentoDao
	abstract val sequenciaDao: SequenciaDao
	abstract val configuracaoPixDao: ConfiguracaoPixDao

	companion object {
		/**
		 * File name for the database; opening Room under a different name starts a separate, empty
		 * database rather than migrating the existing one.
		 */
		const val DATABASE_NAME = "restaurantedb"
	}
}
