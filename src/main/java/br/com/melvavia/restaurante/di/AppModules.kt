package br.com.melvavia.restaurante.di

import br.com.melvavia.restaurante.base.SecurityPreferences
import br.com.melvavia.restaurante.ui.caixa.CaixaViewModel
import br.com.melvavia.restaurante.ui.configuracao.ConfiguracaoViewModel
import br.com.melvavia.restaurante.ui.login.LoginViewModel
import br.com.melvavia.restaurante.ui.principal.PrincipalViewModel
import br.com.melvavia.restaurante.ui.sincronizar.SincronizarViewModel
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
  viewModel { CaixaViewModel(get(), get(), get()) }
}

/**
 * All Koin modules combined into one list: data, utilities, view models.
 */
val appModules: List<Module> = listOf(
  dataModule,
  uteisModules,
  viewModelsModule
)
