/*
 * Prints POS slips from data that callers place in the companion object before starting the
 * activity: card and Pix receipts, cash supply or withdrawal slips, the cash-closing report, table
 * bills, and order or ticket slips. onCreate reads tipoRelatorio, sets up the buttons, creates the
 * printer only when Helper.app().isPos is true, and posts relatorio to run 500ms later. relatorio
 * picks the printing routine. Most routines first pass statusPrinter, which checks the paper
 * sensor and can offer a reprint button that schedules relatorio again. When printing ends,
 * finalizar clears the shared fields, stops the printer, runs the callback and closes the screen.
 */
package br.com.melvavia.restaurante.ui.impressao

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import br.com.melvavia.restaurante.base.BaseActivity
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.databinding.ActivityImpressaoBinding
import br.com.melvavia.restaurante.model.mesa.Mesa
import br.com.melvavia.restaurante.model.operador.Operador
import br.com.melvavia.restaurante.model.pagamento.Pagamento
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedido
import br.com.melvavia.restaurante.model.relfechamento.RelFechamento

class ImpressaoActivity : BaseActivity<ActivityImpressaoBinding>() {
    /**
     * Assigned only in onCreate when Helper.app().isPos is true; every print routine and finalizar
     * read it.
     */
    private lateinit var printerInstance: PrinterPosElgin
    /**
     * Logo decoded once in onCreate and printed at the top of card and Pix receipts.
     */
    private var bitmap: Bitmap? = null
    /**
     * True for the two reprint report types; it is passed to each Ficha and Ingresso so they can
     * mark the slip as a reprint.
     */
    private var reimpressaoFicha: Boolean = false

    override fun inflateViewBinding() = ActivityImpressaoBinding.inflate(layoutInflater)

    /**
     * Clears every companion field so the next launch does not reuse old data. The callback is
     * read, called with true and then set to null, so each stored callback fires at most once.
     * Every routine except the receipt types reaches this method by itself; receipts reach it only
     * through btnvoltar.
     */
    private fun finalizar() {
        tipoRelatorio = ""
        pagamento = null
        supsang = null
        fechamento = null
        produtosImprimir = null
        mesa = null
        printerInstance.printerStop()
        reimpressao = false
        callback?.invoke(true)
        callback = null
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Looks up the logo drawable by name at runtime instead of by a generated R constant.
        val resId = Helper.app().getApplicationContext().resources.getIdentifier(
            "ic_logo_comprovante", "drawable",
            Helper.app().getApplicationContext().packageName
        )
        bitmap = BitmapFactory.decodeResource(
            Helper.app().getApplicationContext().resources,
            resId
        )

        if (tipoRelatorio == "Ficha_Reimpressao" || tipoRelatorio == "Ingresso_Reimpressao") {
            reimpressaoFicha = true
        }

        // All three receipt buttons start hidden and are shown only for the two receipt types
        // below.
        bind.btnvialoja.visibility = View.GONE
        bind.btnviacliente.visibility = View.GONE
        bind.btnvoltar.visibility = View.GONE

        // For receipts the status label is hidden and the screen stays open. The delayed relatorio
        // prints the store copy once, and these buttons print extra store or customer copies until
        // the back button calls finalizar.
        if (tipoRelatorio == "Comprovante" || tipoRelatorio == "PixComprovante") {
            bind.btnvialoja.visibility = View.VISIBLE
            bind.btnviacliente.visibility = View.VISIBLE
            bind.btnvoltar.visibility = View.VISIBLE
            bind.lbstartus.visibility = View.GONE
            bind.btnvialoja.setOnClickListener {
                if (tipoRelatorio == "Comprovante") comprovante(false)
                else if (tipoRelatorio == "PixComprovante") {
                    // Each click builds a new Pix from the current pagamento. printerInstance is
                    // read when the button is clicked, so the assignment further down is already
                    // in place by then.
                    val pix = Pix(
                        bitmap,
                        printerInstance, pagamento!!,
                    )
                    pix.imprimir(false)
                }
            }
            bind.btnviacliente.setOnClickListener {
                if (tipoRelatorio == "Comprovante") comprovante(true)
                else if (tipoRelatorio == "PixComprovante") {
                    val pix = Pix(
                        bitmap,
                        printerInstance, pagamento!!,
                    )
                    pix.imprimir(true)
                }
            }
            bind.btnvoltar.setOnClickListener {
                finalizar()
            }
        }

        bind.btnreimprimir.visibility = View.GONE
        bind.lbmensagem.visibility = View.GONE

        // Runs after the listeners are registered. When this is false printerInstance stays
        // unassigned.
        if (Helper.app().isPos) {
            printerInstance = PrinterPosElgin(this)
            printerInstance.printerInternalImpStart()
        }

        // Programa a chamada do relatorio após 500ms
        Handler(Looper.getMainLooper()).postDelayed({
            relatorio()
        }, 500) // 1000ms = 1 segundo

        // Hides the button and the message, then checks the sensor again. Printing is rescheduled
        // only when the paper is OK. Otherwise statusPrinter shows the message, and the button too
        // where allowed.
        bind.btnreimprimir.setOnClickListener {
            bind.btnreimprimir.visibility = View.GONE
            bind.lbmensagem.visibility = View.GONE
            if (statusPrinter()) {
                // Programa a chamada do relatorio após 500ms
                Handler(Looper.getMainLooper()).postDelayed({
                    relatorio()
                }, 500) // 1000ms = 1 segundo
            }
        }
    }

    /**
     * Builds the card receipt in 32-column lines, padding with Helper.espacos so right-hand values
     * end at column 32. It does not check the paper sensor and does not call finalizar, so the
     * store and customer buttons can call it again and again.
     */
    fun comprovante(viaCliente: Boolean) {
        printerInstance.imprimeImagem(bitmap)
        printerInstance.linhaDupla()
        Helper.app().emitente?.let {
            printerInstance.textoPequeno(it.razaosocial, true)
        }
        // pay_cnpj must be set; a null throws here through !!.
        printerInstance.textoPequeno(Helper.formatarCnpj(pagamento!!.pay_cnpj!!))
        printerInstance.linhaSimples()

        if (reimpressao)
            printerInstance.textoPequenoInvertido(
                "          REIMPRESSÃO           ",
                true,
                "Centralizado"
            )

        if (pagamento?.cancelado == true)
            printerInstance.textoPequenoInvertido(
                "          CANCELAMENTO          ",
                true,
                "Centralizado"
            )

        if (viaCliente)
            printerInstance.textoPequeno("Via Cliente", false)
        else
            printerInstance.textoPequeno("Via Estabelecimento", false)

        // Brand on the left and card number from index 10 on the right, with padding that assumes
        // 6 characters remain. Example: brand "VISA" and a 16-digit card give 32-4-6=22 spaces
        // plus the last 6 digits, 32 columns in total.
        var linha =
            pagamento!!.pay_bandeira!! + Helper.espacos(32 - pagamento!!.pay_bandeira!!.length - 6) + pagamento!!.pay_cartao!!.substring(
                10
            )
        printerInstance.textoPequeno(linha, false, "Esquerda")

        // pay_valor holds cents as text. For example "1550" becomes 1550/100 = 15.5, which is then
        // formatted as currency. The division is done in Float before it is widened to Double.
        val sValor = Helper.convertToCurrency((pagamento!!.pay_valor!!.toFloat() / 100).toDouble())
        linha =
            pagamento!!.pay_operacao!! + Helper.espacos(32 - pagamento!!.pay_operacao!!.length - sValor.length) + sValor
        printerInstance.textoPequeno(linha, false, "Esquerda")

        linha = pagamento!!.pay_tipo!!
        printerInstance.textoPequeno(linha, false, "Direita")

        // The installment count is printed only when it is above 1: "3" prints "3X", while null,
        // "" or "1" print nothing. Text that is not a number makes toInt throw.
        val sParc = pagamento?.pay_parcelas ?: ""
        if (sParc != "")
            if (sParc.toInt() > 1) {
                linha = sParc + "X"
                printerInstance.textoPequeno(linha, false, "Direita")
            }

        printerInstance.textoPequeno(pagamento!!.pay_data!! + " " + pagamento!!.pay_hora!!)

        printerInstance.textoPequeno("NSU: " + pagamento!!.pay_nsu!!, false, "Esquerda")

        // AID on the left and pay_ns right-aligned to column 32; both must be non-null.
        linha =
            pagamento!!.pay_aid!! + Helper.espacos(32 - pagamento!!.pay_aid!!.length - pagamento!!.pay_ns!!.length) + pagamento!!.pay_ns!!
        printerInstance.textoPequeno(linha, false, "Esquerda")
        printerInstance.linhaDupla()
        printerInstance.AvancaLinhas(4)
    }

    /**
     * An unknown or empty tipoRelatorio matches nothing and prints nothing. Only "Conta" calls
     * finalizar directly here; the other branches close through their own routines or, for
     * receipts, through the back button.
     */
    private fun relatorio() {
        when (tipoRelatorio) {
            "Fechamento" -> imprimirFechamento()
            "Comprovante" -> comprovante(false)
            "PixComprovante" -> {
                val pix = Pix(
                    bitmap,
                    printerInstance, pagamento!!,
                )
                pix.imprimir(false)
            }
            "SupSang" -> imprimirSupSangria()
            "Conta" -> { val conta = Conta(printerInstance, mesa!!); conta.imprimir(); finalizar() }
            "Ficha" -> imprimirFicha()
            "Ficha_Reimpressao" -> reimprimirFicha()
            "Ingresso_Reimpressao", "Ingresso" -> imprimirIngresso()
        }
    }

    /**
     * Returns true only for sensor codes 5 and 6 and shows a low-paper warning for 6. For any
     * other code it shows a message and returns false, so the caller prints nothing and does not
     * finish.
     */
    private fun statusPrinter(): Boolean {
        val status = printerInstance.statusSensorPapel()
        when (status) {
            // Impressora OK, com ou sem Pouco Papel no rolo
            5, 6 -> {
                if (status == 6) {
                    bind.lbmensagem.visibility = View.VISIBLE
                    bind.lbmensagem.text = "Papel próximo do fim!"
                }
                return true
            }
            // Impressora sem Papel
            7 -> {
                bind.lbmensagem.visibility = View.VISIBLE
                // The reprint button appears only where podeReimprimir allows it, so a failed
                // check is the only way it becomes visible.
                if (podeReimprimir()) bind.btnreimprimir.visibility = View.VISIBLE
                else bind.btnreimprimir.visibility = View.GONE
                bind.lbmensagem.text = "Papel ausente!"
                return false
            }
            else -> {
                bind.lbmensagem.visibility = View.VISIBLE
                if (podeReimprimir()) bind.btnreimprimir.visibility = View.VISIBLE
                else bind.btnreimprimir.visibility = View.GONE
                bind.lbmensagem.text = "Status Desconhecido!"
                return false
            }
        }
    }

    /**
     * Receipt and table-bill types never get the reprint button; every other type, including an
     * empty one, does.
     */
    private fun podeReimprimir(): Boolean {
        return when (tipoRelatorio) {
            "Comprovante", "Conta" -> false
            else -> true
        }
    }


    private fun imprimirSupSangria() {
        var linha: String
        // Without a POS printer it returns without calling finalizar, so the activity stays open.
        // The same early return is used in the other slip routines.
        if (!Helper.app().isPos) return
        if (!statusPrinter()) return
        printerInstance.AvancaLinhas(2)
        printerInstance.linhaDupla()
        Helper.app().emitente?.let { printerInstance.textoPequeno(it.razaosocial, true) }
        printerInstance.linhaSimples()
        printerInstance.AvancaLinhas(1)
        printerInstance.textoGrande(supsang!!.tipo!!.uppercase())
        printerInstance.textoGrande(supsang!!.motivo!!.uppercase())
        printerInstance.AvancaLinhas(1)
        printerInstance.textoGrande(Helper.convertToCurrency(supsang!!.valor!!))
        printerInstance.AvancaLinhas(1)
        printerInstance.textoPequeno(supsang!!.datahora!!.uppercase())
        // Requires a logged-in employee with a name; either null throws through !!.
        linha = "Operador: " + Helper.app().funcionarioLogado!!.nome!!.uppercase()
        printerInstance.textoPequeno(linha)
        printerInstance.AvancaLinhas(1)
        printerInstance.linhaSimples()
        printerInstance.textoPequeno("DESENVOLVIDO POR", true)
        printerInstance.textoPequeno("EMPRESA EXEMPLO", true)
        printerInstance.linhaDupla()
        printerInstance.AvancaLinhas(5)
        finalizar()
    }

    /**
     * dTotal sums every ticket and table payment. dDinheiro is the cash balance: supply entries
     * add, every other operator entry subtracts, and "À Vista" payments add. Example: supply 100,
     * withdrawal 30 and cash sales of 50 give 100-30+50 = 120.
     */
    private fun imprimirFechamento() {
        var linha: String
        var dTotal: Double = 0.0
        var dDinheiro: Double = 0.0
        if (!Helper.app().isPos) return
        if (!statusPrinter()) return
        printerInstance.AvancaLinhas(2)
        printerInstance.linhaDupla()
        Helper.app().emitente?.let { printerInstance.textoPequeno(it.razaosocial, true) }
        printerInstance.linhaSimples()
        printerInstance.AvancaLinhas(1)
        printerInstance.textoGrande("FECHAMENTO")
        printerInstance.textoGrande("CAIXA")
        printerInstance.AvancaLinhas(1)
        printerInstance.textoPequeno("ABERTURA..: " + fechamento?.movimento?.datainicial)
        printerInstance.textoPequeno("FECHAMENTO: " + fechamento?.movimento?.datafinal)
        printerInstance.textoPequeno("OPERADOR..: " + fechamento?.movimento?.operador)
        printerInstance.AvancaLinhas(1)
        printerInstance.linhaSimples()
        for (reloperador in fechamento!!.reloperador!!) {
            printerInstance.textoPequeno(reloperador.tipo + ": " + Helper.convertToCurrency(reloperador.valor))
            printerInstance.AvancaLinhas(1)
            if (reloperador.tipo == "Suprimento") dDinheiro += reloperador.valor
            else dDinheiro -= reloperador.valor
        }
        printerInstance.linhaSimples()
        printerInstance.AvancaLinhas(1)
        printerInstance.textoGrande("RECEBIMENTOS")
        // The header is printed only for a non-empty list, but the loop below still needs
        // relpagamentos to be non-null.
        if (!fechamento?.relpagamentos.isNullOrEmpty()) {
            printerInstance.AvancaLinhas(1)
            printerInstance.textoGrande("FICHA / INGRESSO")
        }
        for (relpagamentos in fechamento!!.relpagamentos!!) {
            printerInstance.textoPequeno(relpagamentos.nome + ": " + Helper.convertToCurrency(relpagamentos.valor))
            if (relpagamentos.tipotratamento == "À Vista") dDinheiro += relpagamentos.valor
            dTotal += relpagamentos.valor
        }
        if (!fechamento?.relpagamentosMesa.isNullOrEmpty()) {
            printerInstance.AvancaLinhas(1)
            printerInstance.textoGrande("MESA")
        }
        for (relpagamentos in fechamento!!.relpagamentosMesa!!) {
            printerInstance.textoPequeno(relpagamentos.nome + ": " + Helper.convertToCurrency(relpagamentos.valor))
            if (relpagamentos.tipotratamento == "À Vista") dDinheiro += relpagamentos.valor
            dTotal += relpagamentos.valor
        }
        printerInstance.AvancaLinhas(1)
        printerInstance.textoGrande("TOTAL")
        printerInstance.textoPequeno(Helper.convertToCurrency(dTotal))
        printerInstance.AvancaLinhas(1)
        // First pass: the TRANSAÇÕES header is printed if at least one detail has a non-empty
        // name. The next loop prints only CREDIT, DEBIT and VOUCHER entries and skips null or
        // other names.
        var bExibeTransacao = false
        for (reldetalhamentotransacao in fechamento!!.relDetalhamentoTransacao!!) {
            linha = reldetalhamentotransacao.nome ?: ""
            if (linha == "") continue
            bExibeTransacao = true
            break
        }
        if (bExibeTransacao) {
            printerInstance.linhaSimples()
            printerInstance.AvancaLinhas(1)
            printerInstance.textoGrande("TRANSAÇÕES")
        }
        for (reldetalhamentotransacao in fechamento!!.relDetalhamentoTransacao!!) {
            val texto = when (reldetalhamentotransacao.nome ?: continue) {
                "CREDIT" -> "Crédito: " + Helper.convertToCurrency(reldetalhamentotransacao.valor!!)
                "DEBIT" -> "Débito: " + Helper.convertToCurrency(reldetalhamentotransacao.valor!!)
                "VOUCHER" -> "Voucher: " + Helper.convertToCurrency(reldetalhamentotransacao.valor!!)
                else -> continue
            }
            printerInstance.textoPequeno(texto)
        }
        printerInstance.linhaSimples()
        printerInstance.AvancaLinhas(1)
        printerInstance.textoPequeno("DISPONIVEL EM DINHEIRO")
        printerInstance.textoGrande(Helper.convertToCurrency(dDinheiro))
        printerInstance.AvancaLinhas(1)
        // relprodutos and relPagamentosCancelado are read without null checks, so they are
        // non-null properties of RelFechamento.
        if (fechamento!!.relprodutos.isNotEmpty()) {
            printerInstance.linhaSimples()
            printerInstance.textoGrande("PRODUTOS")
            printerInstance.AvancaLinhas(1)
        }
        for (relprodutos in fechamento!!.relprodutos) {
            printerInstance.textoPequeno(relprodutos.descricao)
            printerInstance.textoPequeno(
                Helper.convertToDecimal(relprodutos.quantidade) + " - " + "TOTAL.: " + Helper.convertToCurrency(
                    relprodutos.total
                )
            )
        }
        // Each cancelled payment prints its name and value, followed by its NSU line.
        if (fechamento!!.relPagamentosCancelado.isNotEmpty()) {
            printerInstance.linhaSimples()
            printerInstance.textoPequeno("TRANSAÇÕES CANCELADAS")
            for (relpagamentoscancelado in fechamento!!.relPagamentosCancelado) {
                printerInstance.textoPequeno(
                    relpagamentoscancelado.nome + ": " + Helper.convertToCurrency(
                        relpagamentoscancelado.valor
                    )
                )
                printerInstance.textoPequeno("NSU: " + relpagamentoscancelado.nsu)
            }
            printerInstance.AvancaLinhas(1)
        }
        printerInstance.AvancaLinhas(1)
        printerInstance.linhaSimples()
        printerInstance.textoPequeno("DESENVOLVIDO POR", true)
        printerInstance.textoPequeno("EMPRESA EXEMPLO", true)
        printerInstance.linhaDupla()
        printerInstance.AvancaLinhas(5)
        finalizar()
    }

    /**
     * Prints one ficha per product whatever its quantity, each flagged with reimpressaoFicha.
     */
    private fun reimprimirFicha() {
        if (!Helper.app().isPos) return
        if (!statusPrinter()) return
        for (produto in produtosImprimir.orEmpty()) {
            val ficha = Ficha(
                this,
                printerInstance, produto,
                reimpressaoFicha
            )
            ficha.imprimir()
        }
        finalizar()
    }

    /**
     * Handles both the normal and the reprint ticket type: one Ingresso per product, with
     * reimpressaoFicha telling them apart.
     */
    private fun imprimirIngresso() {
        if (!Helper.app().isPos) return
        if (!statusPrinter()) return
        for (produto in produtosImprimir.orEmpty()) {
            val ingresso = Ingresso(
                this,
                printerInstance, produto,
                reimpressaoFicha
            )
            ingresso.imprimir()
        }
        finalizar()
    }

    /**
     * A whole-number quantity prints that many fichas, for example 3.0 prints three. A fractional
     * one such as 1.5 prints a single ficha, and 0.0 prints none. A null list prints nothing and
     * finishes.
     */
    private fun imprimirFicha() {
        if (!Helper.app().isPos) return
        if (!statusPrinter()) return

        for (produto in produtosImprimir.orEmpty()) {
            var ficha: Ficha
            if (produto.quantidade.toInt().toDouble() == produto.quantidade) {
                for (index in 0..<produto.quantidade.toInt()) {
                    ficha = Ficha(
                        this,
                        printerInstance, produto,
                        reimpressaoFicha
                    )
                    ficha.imprimir()
                }
            } else {
                ficha = Ficha(
                    this,
                    printerInstance, produto,
                    reimpressaoFicha
                )
                ficha.imprimir()
            }
        }
        finalizar()
    }

    /**
     * Shared static input: callers must set these before starting the activity, and finalizar
     * resets all of them to their defaults.
     */
    companion object {
        var tipoRelatorio = ""
        var pagamento: Pagamento? = null
        /**
         * When true, the card receipt prints the inverted REIMPRESSÃO banner; finalizar sets it
         * back to false.
         */
        var reimpressao: Boolean = false
        var supsang: Operador? = null
        /**
         * Called with true from finalizar, which then clears it.
         */
        var callback: ((Boolean) -> Unit)? = null
        var fechamento: RelFechamento? = null
        var produtosImprimir: List<ProdutoPedido>? = null
        var mesa: Mesa? = null
    }
}
