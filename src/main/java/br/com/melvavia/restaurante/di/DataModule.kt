/*
 * Wires the app's data layer into a Koin module: one Room database, one OkHttp client carrying an
 * AuthInterceptor, and one Retrofit instance built on that client are kept as singletons, while
 * each Retrofit service interface and each repository is rebuilt on every injection. Repositories
 * receive their constructor arguments by type from this same module, so they draw on the shared
 * database and on service proxies that all route through the same client and interceptor. Koin
 * resolves definitions lazily when get() is called, so the order of entries here does not matter,
 * but every type a constructor asks for must have a definition in a loaded module.
 */
package br.com.melvavia.restaurante.di

import br.com.melvavia.restaurante.BuildConfig
import br.com.melvavia.restaurante.api.AuthInterceptor
import br.com.melvavia.restaurante.db.RestauranteDatabase
import br.com.melvavia.restaurante.model.cliente.ClienteRepository
import br.com.melvavia.restaurante.model.cliente.ClienteService
import br.com.melvavia.restaurante.model.configuracao.ConfiguracaoRepository
import br.com.melvavia.restaurante.model.configuracao.ConfiguracaoService
import br.com.melvavia.restaurante.model.configuracaopix.ConfiguracaoPixRepository
import br.com.melvavia.restaurante.model.configuracaopix.ConfiguracaoPixService
import br.com.melvavia.restaurante.model.dispositivo.DispositivosRepository
import br.com.melvavia.restaurante.model.dispositivo.DispositivosService
import br.com.melvavia.restaurante.model.emitente.EmitenteRepository
import br.com.melvavia.restaurante.model.emitente.EmitenteService
import br.com.melvavia.restaurante.model.entrega.EntregaRepository
import br.com.melvavia.restaurante.model.entrega.EntregaService
import br.com.melvavia.restaurante.model.formapagamento.FormaPagamentoRepository
import br.com.melvavia.restaurante.model.formapagamento.FormaPagamentoService
import br.com.melvavia.restaurante.model.funcionario.FuncionarioRepository
import br.com.melvavia.restaurante.model.funcionario.FuncionarioService
import br.com.melvavia.restaurante.model.grupo.GrupoRepository
import br.com.melvavia.restaurante.model.grupo.GrupoService
import br.com.melvavia.restaurante.model.mesa.MesaRepository
import br.com.melvavia.restaurante.model.mesa.MesaService
import br.com.melvavia.restaurante.model.movimento.MovimentoRepository
import br.com.melvavia.restaurante.model.movimento.MovimentoService
import br.com.melvavia.restaurante.model.observacao.ObservacaoRepository
import br.com.melvavia.restaurante.model.observacao.ObservacaoService
import br.com.melvavia.restaurante.model.operador.OperadorRepository
import br.com.melvavia.restaurante.model.operador.OperadorService
import br.com.melvavia.restaurante.model.pagamentopedido.PagamentoPedidoRepository
import br.com.melvavia.restaurante.model.pedido.PedidoRepository
import br.com.melvavia.restaurante.model.pedido.PedidoService
import br.com.melvavia.restaurante.model.produto.ProdutoRepository
import br.com.melvavia.restaurante.model.produto.ProdutoService
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedidoRepository
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedidoService
import br.com.melvavia.restaurante.model.relfechamento.RelFechamentoRepository
import br.com.melvavia.restaurante.model.sequencia.SequenciaRepository
import br.com.melvavia.restaurante.model.sincronizar.SincronizarRepository
import br.com.melvavia.restaurante.model.sincronizar.SincronizarService
import br.com.melvavia.restaurante.model.update.UpdateRepository
import br.com.melvavia.restaurante.model.update.UpdateService
import androidx.room.Room
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val dataModule = module {
    // One database object for the whole app. androidContext() only works if Koin was started with
    // an Android context; otherwise resolution fails.
    // Built as Room does for the committed RestauranteDatabase_Impl. The app reads it on the main
    // thread (Application.onCreate, the repositories' flows), so main-thread queries are allowed.
    single {
        Room.databaseBuilder(androidContext(), RestauranteDatabase::class.java, RestauranteDatabase.DATABASE_NAME)
            .allowMainThreadQueries()
            .build()
    }

    // The token comes from BuildConfig, so it is fixed when the app is built; because this is a
    // single, the same interceptor instance is attached to the one shared client and sees every
    // request that client makes.
    single { AuthInterceptor(authToken = BuildConfig.BEARER_TOKEN) }
    single {
        // get<AuthInterceptor>() pulls the single above, so building the client also builds the
        // interceptor on first use; newBuilder() starts from a default client's settings and only
        // adds the interceptor.
        OkHttpClient()
            .newBuilder()
            .addInterceptor(get<AuthInterceptor>())
            .build()
    }
    single {
        // client(get()) is resolved by type to the OkHttpClient single. Retrofit throws when the
        // base URL's path does not end in a slash, and since Koin singles are created lazily, that
        // failure shows up on the first injection of anything built from this Retrofit, not at
        // startup.
        Retrofit
            .Builder()
            .baseUrl(BuildConfig.BASE_URL)
            .client(get())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    // Each factory creates a new service proxy on every injection, but all proxies come from the
    // one Retrofit instance, so every service shares its base URL, Gson converter and
    // authenticated client.
    factory { get<Retrofit>().create(FuncionarioService::class.java) }
    factory { get<Retrofit>().create(GrupoService::class.java) }
    factory { get<Retrofit>().create(ProdutoService::class.java) }
    factory { get<Retrofit>().create(FormaPagamentoService::class.java) }
    factory { get<Retrofit>().create(PedidoService::class.java) }
    factory { get<Retrofit>().create(ProdutoPedidoService::class.java) }
    factory { get<Retrofit>().create(EmitenteService::class.java) }
    factory { get<Retrofit>().create(ConfiguracaoService::class.java) }
    factory { get<Retrofit>().create(ConfiguracaoPixService::class.java) }
    factory { get<Retrofit>().create(DispositivosService::class.java) }
    factory { get<Retrofit>().create(MovimentoService::class.java) }
    factory { get<Retrofit>().create(OperadorService::class.java) }
    factory { get<Retrofit>().create(SincronizarService::class.java) }
    factory { get<Retrofit>().create(MesaService::class.java) }
    factory { get<Retrofit>().create(ObservacaoService::class.java) }
    factory { get<Retrofit>().create(ClienteService::class.java) }
    factory { get<Retrofit>().create(EntregaService::class.java) }
    factory { get<Retrofit>().create(UpdateService::class.java) }

    // Each get() is resolved from the declared type of the matching constructor parameter, in
    // argument order; if a type has no definition, resolution throws when the repository is first
    // requested. Being factories, two consumers never share a repository instance, so anything
    // they share must live in the database single or reach the server through the Retrofit-backed
    // services.
    factory { FuncionarioRepository(get(), get()) }
    factory { GrupoRepository(get(), get()) }
    factory { ProdutoRepository(get(), get()) }
    factory { FormaPagamentoRepository(get(), get()) }
    factory { PedidoRepository(get(), get()) }
    factory { ProdutoPedidoRepository(get()) }
    factory { EmitenteRepository(get(), get()) }
    factory { ConfiguracaoRepository(get(), get()) }
    factory { ConfiguracaoPixRepository(get(), get()) }
    // This repository, like PagamentoPedidoRepository and SequenciaRepository, takes only the
    // database and no service.
    factory { RelFechamentoRepository(get()) }
    factory { PagamentoPedidoRepository(get()) }
    factory { DispositivosRepository(get(), get()) }
    factory { MovimentoRepository(get()) }
    factory { OperadorRepository(get()) }
    factory { SincronizarRepository(get(), get()) }
    factory { MesaRepository(get(), get()) }
    factory { ObservacaoRepository(get()) }
    factory { ClienteRepository(get(), get()) }
    factory { SequenciaRepository(get()) }
    factory { EntregaRepository(get()) }
    // Adding a repository means adding its factory line here and, if it needs a new service
    // interface, a matching Retrofit factory in the block above, or its injection will fail at
    // runtime.
    factory { UpdateRepository(get(), get()) }
}
