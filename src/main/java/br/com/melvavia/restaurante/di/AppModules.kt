package br.com.melvavia.restaurante.di

import br.com.melvavia.restaurante.base.SecurityPreferences
import br.com.melvavia.restaurante.ui.caixa.CaixaViewModel
import br.com.melvavia.restaurante.ui.configuracao.ConfiguracaoViewModel
import br.com.melvavia.restaurante.ui.login.LoginViewModel
import br.com.melvavia.restaurante.ui.principal.PrincipalViewModel
import br.com.melvavia.restaurante.ui.sincronizar.SincronizarViewModel
import br.com.melvavia.restaurante.ui.addproduto.AddProdutoViewModel
import br.com.melvavia.restaurante.ui.adm.AdmViewModel
import br.com.melvavia.restaurante.ui.fechamento.FechamentoViewModel
import br.com.melvavia.restaurante.ui.ingresso.IngressoViewModel
import br.com.melvavia.restaurante.ui.lancados.LancadosViewModel
import br.com.melvavia.restaurante.ui.pedido.PedidoViewModel
import br.com.melvavia.restaurante.ui.pedidos.PedidosViewModel
import br.com.melvavia.restaurante.ui.pesquisaprodutoficha.PesquisaProdutoViewModel
import br.com.melvavia.restaurante.ui.pix.PixViewModel
import br.com.melvavia.restaurante.ui.mesa.MesaViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Utilities the Application and the view models resolve.
 */
val uteisModules = module {
  single { SecurityPreferences(androidContext()) }
}

/**
 * Every view model, registered as its screen comes in.
 */
val viewModelsModule = module {
  factory { LoginViewModel(get(), get(), get(), get(), get(), get()) }
  factory { ConfiguracaoViewModel(get()) }
  factory { SincronizarViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
  factory { PrincipalViewModel(get(), get()) }
  factory { PesquisaProdutoViewModel(get(), get()) }
  factory { AddProdutoViewModel(get()) }
  factory { LancadosViewModel(get(), get()) }
  viewModel { PedidoViewModel(get(), get()) }
  viewModel { FechamentoViewModel(get(), get(), get()) }
  viewModel { PedidosViewModel(get(), get()) }
  viewModel { AdmViewModel(get(), get()) }
  viewModel { IngressoViewModel(get(), get(), get(), get()) }
  viewModel { CaixaViewModel(get(), get(), get()) }
  viewModel { PixViewModel() }
  viewModel { MesaViewModel(get(), get(), get(), get(), get(), get(), get()) }
}

/**
 * All Koin modules combined into one list: data, utilities, view models.
 */
val appModules: List<Module> = listOf(
  dataModule,
  uteisModules,
  viewModelsModule
)
