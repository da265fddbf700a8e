/*
 * Room entity for an establishment entry; its nullable id is set after construction.
 */
package com.midevex.smartsdk.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class EcModel(val code: String, val document: String, val name: String, val imagePath: String, val isMultiEc: Boolean) {
  @PrimaryKey
  var id: Int? = null
}
