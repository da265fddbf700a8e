package br.com.melvavia.restaurante.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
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
 * Any change to these entities needs a higher version and a migration path, or opening an existing
 * database fails. exportSchema must stay true because Room builds the AutoMigrations from the
 * exported schema files.
 */
@Database(
	entities = [ProdutoEntity::class,
		PlanoEntity::class,
		VersaoTabelaEntity::class,
		DispositivoEntity::class,
		OperadorEntity::class,
		AtivacaoEntity::class,
		FuncionarioEntity::class,
		EmitenteEntity::class,
		RelFechamentoEntity::class,
		PedidoEntity::class,
		PedidoProtEntity::class,
		ProdutoPedidoEntity::class,
		ProdutoPedidoLinkEntity::class,
		PagamentoPedidoEntity::class,
		PagamentoMesaEntity::class,
		SequenciaEntity::class,
		ConfiguracaoEntity::class,
		FormaPagamentoEntity::class,
		ConfiguracaoPixEntity::class
	],
	version = 12,
	autoMigrations = [AutoMigration(from = 5, to = 6, spec = Migration5to6::class),
		AutoMigration(from = 11, to = 12, spec = Migration11to12::class)
	],
	exportSchema = true
)
/**
 * Converters registered here apply to every entity and DAO in this database. Both list types are
 * stored as JSON text.
 */
@TypeConverters(ProdutoPedidoListConverter::class, PagamentoPedidoListConverter::class)
abstract class RestauranteDatabase : RoomDatabase() {

	abstract fun getVersaoTabelaDao(): VersaoTabelaDao
	abstract fun getConfiguracaoDao(): ConfiguracaoDao
	abstract fun getDispositivosDao(): DispositivosDao
	abstract fun getOperadorDao(): OperadorDao
	abstract fun getAtivacaoDao(): AtivacaoDao
	abstract fun getFuncionarioDao(): FuncionarioDao
	abstract fun getEmitenteDao(): EmitenteDao
	abstract fun getMovimentoDao(): MovimentoDao
	abstract fun getRelFechamentoDao(): RelFechamentoDao
	abstract fun getPedidoDao(): PedidoDao
	abstract fun getProdutoPedidoDao(): ProdutoPedidoDao
	abstract fun getPagamentoPedidoDao(): PagamentoPedidoDao
	abstract fun getGrupoDao(): GrupoDao
	abstract fun getProdutoDao(): ProdutoDao
	abstract fun getPagamentoMesaDao(): PagamentoMesaDao
	abstract fun getFormaPagamentoDao(): FormaPagamentoDao
	abstract fun getSequenciaDao(): SequenciaDao
	abstract fun getConfiguracaoPixDao(): ConfiguracaoPixDao

	companion object {
		const val DATABASE_NAME = "restaurantedb"
	}
}
