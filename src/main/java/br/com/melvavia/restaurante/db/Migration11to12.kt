package br.com.melvavia.restaurante.db

import androidx.room.migration.AutoMigrationSpec

/**
 * Spec of the 11 to 12 auto-migration. Its generated step
 * (RestauranteDatabase_AutoMigration_11_12_Impl) rebuilds pagamentopedido keeping every column,
 * then calls this spec's onPostMigrate.
 */
class Migration11to12 : AutoMigrationSpec
