/*
 * String constants for Pix: the PSP names that ConfigPix compares its psp field against to pick
 * hosts and paths, and the status values for charges and refunds.
 */
package br.com.melvavia.sdkclosmaqpay.pix.enuns

/**
 * The private constructor blocks instances, so only the nested objects' constants are used.
 */
class ConstPix private constructor() {
    object PSPs {
        const val SICOOB: String = "Sicoob"
        const val SICRED: String = "Sicred"
    }


    object StatusCobranca {
        const val ATIVA: String = "ATIVA"
        const val CONCLUIDA: String = "CONCLUIDA"
        const val REMOVIDA_PELO_PSP: String = "REMOVIDA_PELO_PSP"
        const val REMOVIDA_PELO_USUARIO_RECEBEDOR: String = "REMOVIDA_PELO_USUARIO_RECEBEDOR"
    }

    object StatusDevolucao {
        const val DEVOLVIDO: String = "DEVOLVIDO"
        const val NAO_REALIZADO: String = "NAO_REALIZADO"
        const val EM_PROCESSAMENTO: String = "EM_PROCESSAMENTO"
    }
}
