package br.com.melvavia.restaurante.di

import org.koin.core.module.Module

/**
 * All Koin modules combined into one list: data, utilities, view models.
 */
val appModules: List<Module> = listOf(
  dataModule,
  uteisModules,
  viewModelsModule
)
