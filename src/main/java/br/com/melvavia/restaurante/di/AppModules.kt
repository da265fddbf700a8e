package br.com.melvavia.restaurante.di

import br.com.melvavia.restaurante.base.SecurityPreferences
import org.koin.android.ext.koin.androidContext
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
}

/**
 * All Koin modules combined into one list: data, utilities, view models.
 */
val appModules: List<Module> = listOf(
  dataModule,
  uteisModules,
  viewModelsModule
)
