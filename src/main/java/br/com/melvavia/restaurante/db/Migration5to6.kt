/*
 * Drops column clientes from versaotabela during Room's version 5-to-6 auto-migration.
 */
package br.com.melvavia.restaurante.db

import androidx.room.DeleteColumn
import androidx.room.migration.AutoMigrationSpec

@DeleteColumn(tableName = "versaotabela", columnName = "clientes")
class Migration5to6 : AutoMigrationSpec
