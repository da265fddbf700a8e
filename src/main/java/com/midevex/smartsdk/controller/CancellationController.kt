package com.midevex.smartsdk.controller

import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard.TipoCartaoLido
import com.midevex.smartsdk.model.Product.Type
import com.midevex.smartsdk.model.TransactionStore

/**
 * An exact card type always matches. Magnetic and contactless stripe records also match when the
 * given type is contact or contactless EMV.
 */
fun List<TransactionStore>.filter(typeCard: TipoCartaoLido): ArrayList<TransactionStore> {

    val arrayList = ArrayList<TransactionStore>()

    forEach {
        when {
            it.typeCard == typeCard -> arrayList.add(it)
            it.typeCard == TipoCartaoLido.MAGNETICO ||
                    it.typeCard == TipoCartaoLido.TARJA_SEM_CONTATO -> {
                when {
                    typeCard == TipoCartaoLido.EMV_COM_CONTATO ||
                            typeCard == TipoCartaoLido.EMV_SEM_CONTATO -> arrayList.add(it)
                }
            }
        }
    }

    return arrayList
}

/**
 * Returns a new list, which is empty when nothing matches. The receiver is left unchanged.
 */
fun List<TransactionStore>.filter(type: Type): ArrayList<TransactionStore> {

    val arrayList = ArrayList<TransactionStore>()

    forEach {
        if (it.type == type) {
            arrayList.add(it)
        }
    }
    return arrayList
}

/**
 * Matches only on exact PAN equality.
 */
fun List<TransactionStore>.filter(pan: String): ArrayList<TransactionStore> {

    val arrayList = ArrayList<TransactionStore>()

    forEach {
        if (it.pan == pan) {
            arrayList.add(it)
        }
    }

    return arrayList
}
