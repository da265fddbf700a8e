/*
 * Room entity for an undo request, keyed by count; attempts is its only mutable field.
 */
package com.midevex.smartsdk.repository.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "undo")
class Undo(
    val nsu: String?,
    @PrimaryKey val count: String,
    var attempts: Int,
    val undoRequestJson: String
)
