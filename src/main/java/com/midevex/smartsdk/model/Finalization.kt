/*
 * Room entity for a closing period with a final date and hour and optional initial ones; Room
 * generates id on insert.
 */
package com.midevex.smartsdk.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class Finalization (val dateFinal: String, val hourFinal: String, var initialDate: String?, var initialHour: String?){
    @PrimaryKey(autoGenerate = true)
    var id:Int? = null
    var newObject = true

  override fun toString(): String {
    // Only initialDate is checked: when it is set the text is two lines, initial then final,
    // otherwise one.
    return if (initialDate != null){
      "${initialDate} - ${initialHour}\n${dateFinal} - ${hourFinal}"
    } else {
      "${dateFinal} - ${hourFinal}"
    }
  }
}
