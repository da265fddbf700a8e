/*
 * Groups the app's fixed string and number constants into nested objects by topic. Each entry is a
 * const val, so its value is copied into every use at build time, and any code that uses it must
 * be rebuilt after a change.
 */
package br.com.melvavia.restaurante.base

object Constantes {

    object CLOSMAQPAY {
        const val TIPO_CARTAO = "Cartão"
        const val TIPO_PIX = "Pix"
    }

    /**
     * Three distinct Int codes, 0, 1 and 2; compare against these names rather than the bare
     * numbers.
     */
    object SINC {
        const val CARREGANDO = 0
        const val SUCESSO = 1
        const val FALHA = 2
    }

    /**
     * Several values do not spell out their constant's name exactly, so refer to the constant
     * instead of retyping its text wherever a match is needed.
     */
    object ACAOMESA {
        const val CONTAOK = "Contaok"
        const val MENSAGEM = "Mensagem"
        const val TOAST = "Toast"
        const val CONTA_IMPRIMIR = "Contao Imprimir"
        const val ERRO_FECHAR_APP = "Erro Fechar App"
        const val EXIBIR_PRODUTOS = "Exibir Produtos"
        const val TRANSFERENCIAOK = "Transferenciaok"
        const val RESUMO_MESA = "Resumo Mesa"
        const val ENVIO_PRODUCAO_OK = "Envio Produção OK"
        const val SOLICITA_ABERTURA = "SolicitaAbertura"
        const val PODE_ENTRAR_MESA = "PodeEntrarMesa"
        const val ENTRAR_MESA = "EntrarMesa"
        const val CANCELAMENTO_ITEM_OK = "Canelamento Item OK"
        const val PAGAMENTO_MESA = "Pagamento Mesa"
        const val MESA_JUNTAR_OK = "Mesa Juntar OK"
        const val GET_MESA_JUNTAR_OK = "Get Mesa Juntar OK"
        const val NUMPESSOAS_ALTERADA = "NumPessoas Alterada"
        const val NOME_CLIENTE_ALTERADA = "Cliente Alterado"
        const val LOCALIZACAO_ALTERADA = "Localizacao Alterada"
        const val LANCAMENTO_FINALIZADO = "Lancamento Finalizado"
        const val PAGAMENTO_ADICIONADO = "Pagamento Adicionado"
        const val PAGAMENTO_ATUALIZADO = "Pagamento Atualizado"
    }

    object MODELOPOS {
        const val POS_ELGIN = "EP5855"
    }

    object RELATORIO {
        const val COMPROVANTE = "Comprovante"
        const val INGRESSO = "Ingresso"
        const val INGRESSO_REIMPRESSAO = "Ingresso_Reimpressao"
        const val FICHA = "Ficha"
        const val FICHA_REIMPRESSAO = "Ficha_Reimpressao"
        const val FECHAMENTO = "Fechamento"
        const val CONTA = "Conta"
        const val PIXCOMPROVANTE = "PixComprovante"
        const val SUPSANG = "SupSang"
    }

    /**
     * The names say ABERTO and FECHADO, but the stored texts are Aberta, Fechada and Cancelada.
     */
    object STATUSPEDIDO {
        const val ABERTO = "Aberta"
        const val FECHADO = "Fechada"
        const val CANCELADO = "Cancelada"
    }

    object STATUSMESA {
        const val LIVRE = "LIVRE"
        const val ABERTA = "ABERTA"
    }

    /**
     * BASEURL, USUARIO and SENHA hold complete values, while the remaining entries are short
     * lowercase words.
     */
    object HEADER {
        const val BASEURL = "http://127.0.0.1:8083"
        const val USUARIO = "usuario_exemplo"
        const val SENHA = "SENHA_PLACEHOLDER"
        const val NS = "ns"
        const val IPSERVIDOR = "ipservidor"

        const val ENVIAR_PEDIDO = "enviar pedido"
        const val IMEI = "imei"

    }

    object OPERADOR {
        const val SUPRIMENTO = "Suprimento"
        const val SANGRIA = "Sangria"
    }
}
