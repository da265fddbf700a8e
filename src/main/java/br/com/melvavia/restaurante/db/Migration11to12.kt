/*
 * Tells Room's version 11-to-12 auto-migration to drop table plucodigo and column codigo from plu.
 */
package br.com.melvavia.restaurante.db

import androidx.room.DeleteColumn
import androidx.room.DeleteTable
import androidx.room.migration.AutoMigrationSpec

@DeleteTable(tableName = "plucodigo")
@DeleteColumn(tableName = "plu", columnName = "codigo")
class Migration11to12 : AutoMigrationSpec
