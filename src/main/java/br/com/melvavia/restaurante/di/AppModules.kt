package br.com.melvavia.restaurante.di

import br.com.melvavia.restaurante.base.SecurityPreferences
import br.com.melvavia.restaurante.ui.entrega.EntregaViewModel
import br.com.melvavia.restaurante.ui.mesa.MesaViewModel
import br.com.melvavia.restaurante.ui.pesquisaprodutoficha.PesquisaProdutoViewModel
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
  viewModel { MesaViewModel(get(), get(), get(), get(), get(), get(), get()) }
  viewModel { PesquisaProdutoViewModel(get(), get()) }
  viewModel { EntregaViewModel(get(), get(), get(), get(), get(), get()) }
}

/**
 * All Koin modules combined into one list: data, utilities, view models.
 */
val appModules: List<Module> = listOf(
  dataModule,
  uteisModules,
  viewModelsModule
)
