package br.com.melvavia.restaurante.db

import androidx.room.migration.AutoMigrationSpec

/**
 * Spec of the 5 to 6 auto-migration. Its generated step (RestauranteDatabase_AutoMigration_5_6_Impl)
 * rebuilds configuracaopix keeping every column, then calls this spec's onPostMigrate.
 */
class Migration5to6 : AutoMigrationSpec
