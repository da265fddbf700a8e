/*
 * Lets Room store a card read type as its enum constant name, which is turned back into the
 * constant with valueOf on read.
 */
package com.midevex.smartsdk.model

import androidx.room.TypeConverter
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard

class TypeCardConverter {

    @TypeConverter
    fun fromString(value: String): SaidaComandoGetCard.TipoCartaoLido {
        return SaidaComandoGetCard.TipoCartaoLido.valueOf(value)
    }
    @TypeConverter
    fun fromArrayList(range: SaidaComandoGetCard.TipoCartaoLido?): String {
        // A null type is written as EMV_COM_CONTATO, so it reads back as that value rather than
        // null.
        return range?.toString() ?: SaidaComandoGetCard.TipoCartaoLido.EMV_COM_CONTATO.toString()
    }

}
