/*
 * Runs one card-terminal operation (table update, sale or cancellation) chosen by the companion's
 * tipoTransacao, and reports its outcome through the companion callback. onCreate waits 200 ms,
 * then starts the matching Paynet flow; every step of that flow reaches guiFlowControl as an
 * element plus an event type. Each step is either answered at once through
 * Paynet.manager.response, or shown as a menu, keypad, password or alert fragment whose handler
 * answers later. State gathered along the way (productName, selectedProduct, nsu, pagamento) is
 * read by later steps, and retorno hands pagamento to the caller and resets the companion values.
 * Callers set callback, valorpagamento and tipoTransacao before the activity starts.
 */
package br.com.melvavia.restaurante.ui.pay

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import br.com.melvavia.restaurante.base.BaseActivity
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.TIPOTECLADO
import br.com.melvavia.restaurante.base.TIPOTRANSACAO
import br.com.melvavia.restaurante.base.setUltimaTransacao
import br.com.melvavia.restaurante.databinding.ActivityPaynetBinding
import br.com.melvavia.restaurante.model.pagamento.Pagamento
import br.com.melvavia.restaurante.paynet.Cancellation
import br.com.melvavia.restaurante.paynet.Paynet
import br.com.melvavia.restaurante.paynet.Tabelas
import br.com.melvavia.restaurante.paynet.Transaction
import br.com.talrezo.bibliotecapinpad.definicoes.Menu

import com.midevex.smartsdk.common.BcResponseEnum
import com.midevex.smartsdk.common.CvvMode
import com.midevex.smartsdk.common.FlowEnum
import com.midevex.smartsdk.common.NotificationEnum
import com.midevex.smartsdk.model.Product
import com.midevex.smartsdk.model.TransactionStore

import java.text.NumberFormat
import java.util.Locale

class PaynetActivity : BaseActivity<ActivityPaynetBinding>() {
    /**
     * Every fragment passed to inflateFragment is appended here and never removed; hideAll walks
     * this list.
     */
    private val appFragments = ArrayList<Fragment>()
    private lateinit var menuPay: MenuPay
    private lateinit var senhaPay: SenhaPay
    private lateinit var tecladoPay: TecladoPay
    /**
     * Set only when a product is chosen in productSelection; the installment step reads it
     * unchecked, while the establishment receipt checks isInitialized first.
     */
    private lateinit var selectedProduct: Product
    private lateinit var alertaPay: AlertaPay
    /**
     * Text of the last menu choice; productSelection uses it as its menu title.
     */
    private var productName: String? = null
    /**
     * Comes from the chosen transaction when cancelling, or from the receipt's "nsu" on a sale; on
     * approval retorno passes it as endToEnd.
     */
    private var nsu: String? = null
    /**
     * Created in onCreate before any flow starts, so retorno can always pass it to the callback.
     */
    private lateinit var pagamento : Pagamento

    companion object {
        /**
         * Static and shared by every instance; retorno clears it after invoking, so later retorno
         * calls reach no caller.
         */
        var callback : ( (sucesso: Boolean, endToEnd: String, Pagamento) -> Unit )? = null
        /**
         * Sent as the amount of a sale in amountCapture and shown by every alert.
         */
        var valorpagamento : Double = 0.0
        /**
         * Read once, 200 ms after onCreate; NENHUMA, its default, makes the activity finish
         * without starting a flow.
         */
        var tipoTransacao : TIPOTRANSACAO = TIPOTRANSACAO.NENHUMA
    }
    override fun inflateViewBinding(): ActivityPaynetBinding {
        return ActivityPaynetBinding.inflate(layoutInflater)
    }

    /**
     * Reports the result, then resets the companion so a later launch without new settings
     * finishes at once. For example, approval with nsu still null reports endToEnd as "".
     */
    private fun retorno(sucesso: Boolean, endToEnd: String? = null){
        callback?.invoke(sucesso, endToEnd ?: "", pagamento)
        callback = null
        tipoTransacao = TIPOTRANSACAO.NENHUMA
        valorpagamento = 0.0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An enabled callback with an empty body swallows back presses, so the screen is left only
        // by an alert's cancel or by the flow ending.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
        pagamento = Pagamento()
        // The flow starts 200 ms later on the main looper. Any other TIPOTRANSACAO value does
        // nothing, leaving the screen open.
        Handler(Looper.getMainLooper()).postDelayed({
            when (tipoTransacao) {
                TIPOTRANSACAO.ATUALIZATABELAS -> {
                    atualizaTabelas()
                }
                TIPOTRANSACAO.VENDA -> {
                    venda()
                }
                TIPOTRANSACAO.CANCELAMENTO -> {
                    cancelamento()
                }
                TIPOTRANSACAO.NENHUMA -> {
                    finish()
                }
                else -> return@postDelayed
            }
        }, 200)
    }
    /**
     * Each of the three flows gets Paynet.manager and a listener that forwards every (element,
     * eType) pair to guiFlowControl.
     */
    private fun atualizaTabelas() {
        val tabelas = Tabelas()
        tabelas.atualizar(Paynet.manager) { element, eType ->
            guiFlowControl(element, eType)
        }
    }
    private fun venda() {
        val transaction = Transaction()
        transaction.doTransaction(Paynet.manager) { element, eType ->
            guiFlowControl(element, eType)
        }
    }
    private fun cancelamento() {
        val cancellation = Cancellation()
        cancellation.doCancellation(Paynet.manager) { element, eType ->
            guiFlowControl(
                element,
                eType
            )
        }
    }
    private fun guiFlowControl(element: Any?, eType: Any?) {
        // An Int event type of -1 or 0 closes the screen after 3 s without calling retorno, so the
        // caller hears only what an earlier step reported.
        if (eType == -1 || eType == 0) {// termina a operação
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
            }, 3000)
            return
        }
        // Flow steps expect an answer; element carries step data and is cast to the type that step
        // expects.
        if (eType is FlowEnum) { //Enum com os fluxos a serem construídos
            Log.d("SAMPLE_LOG", "FLOW_ENUM: $eType -> [$element")
            when (eType) {
                FlowEnum.SELECT_APPLICATION -> {
                    applicationSelection(element as Menu)
                }
                FlowEnum.PRINT_CUSTOMER_RECEIPT -> {//Imprime comprovante
                    printCustomerReceipt(element) //comprovante do cliente
                }
                FlowEnum.AMOUNT -> {//Entrada Valor do Produto
                    amountCapture()
                }
                FlowEnum.SELECT_TYPES -> {//Seleção Débito ou Crédito -- outros --
                    typeSelection(element as ArrayList<Product.Type>)
                }
                FlowEnum.LAST_DIGITS -> {//Entrada 4 Últimos Dígitos do Cartão
                    lastDigitsCapture()
                }
                FlowEnum.SELECT_CVV_MODE -> {//Seleção do Modo de entrada do CVV
                    cvvModeSelection()
                }
                FlowEnum.CVV -> {//Entrada CVV
                    cvvCapture()
                }
                FlowEnum.SELECT_PRODUCTS -> {//Seleção do Produto
                    productSelection(element as List<Product>)
                }
                FlowEnum.SELECT_TRANSACTION -> {//Seleção da Transação
                    cancellationTransaction(element as List<TransactionStore>)
                }
                FlowEnum.CONFIRM_AMOUNT -> {//Confirmação do valor da venda
                    // The sale amount is confirmed automatically.
                    Paynet.manager.response(true)
                }
                FlowEnum.SELECT_INSTALLMENT -> {//Entrada Quantidade de Parcelas
                    // Relies on productSelection having run earlier in the same flow to set
                    // selectedProduct.
                    installmentCapture(selectedProduct)
                }
                FlowEnum.PRINT_ESTABLISHMENT_RECEIPT -> {//Imprime comprovante
                    printEstablishmentReceipt(element) //comprovante de via do estabelecimento
                }
                FlowEnum.OPERATION_FAILED_BLOCK -> {//Operação finalizada em erro
                    showAlertMessage(element.toString(), falha = true)
                }
                FlowEnum.REQUEST_MULTI_EC_CODE -> {
                    requestMultiEC()
                }
                FlowEnum.CONFIRM_MULTI_EC -> {
                    confirmMultiEC()
                }
                else -> Log.d("SAMPLE_LOG", "FLOW_ENUM: $eType")
            }
        } else if (eType is NotificationEnum){
            var message = element.toString().trim()
            // Drops the text up to the first colon when one exists past position 0: "Erro: Cartão
            // inválido" becomes "Cartão inválido", while ":abc" stays ":abc".
            message = message.substring(if (message.indexOf(':') > 0) message.indexOf(':') + 1 else 0, message.length).trim();
            Log.d("SAMPLE_LOG", "NOTIFICATION_ENUM: $eType -> {$element}")
            when (eType) {
                NotificationEnum.INSERT_CARD -> {//Insira o Cartão
                    // The second argument makes the alert show the payment value beside the
                    // prompt.
                    showAlertMessage(message, true)
                }
                NotificationEnum.REMOVE_CARD -> {//Remova o Cartão
                    showAlertMessage(message)
                }
                NotificationEnum.SHOW_MESSAGE -> {//Mensagem para o Operador
                    // Exact match against the trimmed text after the colon strip.
                    if (message == "Passe o cartão") {
                        showAlertMessage(message, true)
                    } else {
                        showAlertMessage(message)
                    }
                }
                NotificationEnum.TRANSACTION_APPROVED -> {//TRANSAÇÃO APROVADA
                    showAlertMessage("TRANSAÇÃO APROVADA")
                    // Reports success with the stored nsu 3 s after the alert; this branch does
                    // not call finish.
                    Handler(Looper.getMainLooper()).postDelayed({
                        retorno(true, nsu)
                    }, 3000)
                }
                NotificationEnum.TRANSACTION_REJECTED -> {//TRANSAÇÃO RECUSADA
                    // Shows a non-empty String element, otherwise the fallback text; the last flag
                    // makes showAlertMessage abort and report failure.
                    showAlertMessage(
                        if (element is String && element.isNotEmpty()) {
                            element
                        } else {
                        "OPERAÇÃO CANCELADA"
                        },
                        false,
                        false,
                        true
                    )
                }
                NotificationEnum.PASSWORD_REQUEST -> {//Requisita Senha
                    passwordCapture(element)
                }
                NotificationEnum.CHECK_EVENT -> {
                    // Calls stopCheckEvent 3 s after the event.
                    Handler(Looper.getMainLooper()).postDelayed({ Paynet.manager.stopCheckEvent() }, 3000)
                }
                else -> Log.d("SAMPLE_LOG", "NOTIFICATION_ENUM: $eType")
            }
        }
    }
    /**
     * Menu positions start at 0 while selectApplication receives position + 1, so the first entry
     * is sent as 1.
     */
    private fun applicationSelection(menu: Menu) {
        menuPay = MenuPay()
        menuPay.titulo = menu.obtemTituloMenu()
        menuPay.items = menu.obtemOpcoesMenu() as ArrayList<String>
        inflateFragment(menuPay)
        // The handler is attached after the fragment is committed; a null position cancels the
        // operation like a rejection, and any non-Int value is ignored.
        menuPay.posicao = fun(obj : Any?) {
            if (obj == null) {
                showAlertMessage("OPERAÇÃO CANCELADA", operacaoCancelada = true)
                return
            }
            if (obj is Int) {
                productName = menuPay.items[obj]
                Paynet.manager.selectApplication(obj+1)
            }
        }
    }
    private fun amountCapture() {
        // A sale sends the stored valorpagamento converted by Helper.convertToAmount without
        // asking; other operations ask for it on a currency keypad, and a null from the keypad
        // cancels.
        if (tipoTransacao == TIPOTRANSACAO.VENDA) {
            Paynet.manager.response(Helper.convertToAmount(valorpagamento))
        } else {
            tecladoPay = TecladoPay()
            tecladoPay.titulo = "Digite o Valor:"
            tecladoPay.tipo = TIPOTECLADO.KBD_CURRENCY
            tecladoPay.valorDigitado = fun(obj: Any?) {
                if (obj == null) {
                    Log.d("SAMPLE_LOG", "===> {$obj}")
                    Paynet.manager.response(BcResponseEnum.OPERACAO_CANCELADA)
                    return
                }
                if (obj is String) {
                    val amount: String = obj
                    Paynet.manager.response(amount)
                }
            }
            inflateFragment(tecladoPay)
        }
    }
    private fun typeSelection(types: ArrayList<Product.Type>){
        val items = ArrayList<String>()
        for (type: Product.Type in types) {
            items.add(type.toTypeString())
        }
        menuPay = MenuPay()
        menuPay.titulo = "ESCOLHA UMA OPÇÃO:"
        menuPay.items = items
        menuPay.posicao = fun(obj : Any?) {
            // Unlike the other menus, a null here aborts the manager and reports failure after 3 s
            // instead of answering OPERACAO_CANCELADA.
            if (obj == null) {
                Paynet.manager.abort()
                Handler(Looper.getMainLooper()).postDelayed({
                    retorno(false)
                    finish()
                }, 3000)
                return
            }
            if (obj is Int) {
                productName = menuPay.items[obj]
                // items was built from types in the same order, so the menu position indexes types
                // directly.
                Paynet.manager.response(types[obj])
            }
        }
        inflateFragment(menuPay)
    }
    private fun lastDigitsCapture(){
        tecladoPay = TecladoPay()
        tecladoPay.titulo = "Digite os 4 último dígitos do cartão:"
        tecladoPay.tipo = TIPOTECLADO.KBD_NORMAL
        tecladoPay.valorDigitado = fun(obj: Any?) {
            if (obj == null) {
                Paynet.manager.response(BcResponseEnum.OPERACAO_CANCELADA)
                return
            }
            if (obj is String) {
                val lastDigits: String = obj
                Paynet.manager.response(lastDigits)
            }
        }
        inflateFragment(tecladoPay)
    }
    private fun cvvModeSelection(){
        // The menu lists these three modes in this order, so the chosen position maps back to the
        // same CvvMode.
        val items = arrayListOf(CvvMode.EXIST, CvvMode.EMPTY, CvvMode.NONE)
        menuPay = MenuPay()
        menuPay.titulo = "ESCOLHA UMA OPÇÃO"
        menuPay.items = ArrayList<String>(items.map { it.toString() })
        menuPay.posicao = fun(obj : Any?) {
            if (obj == null) {
                Paynet.manager.response(BcResponseEnum.OPERACAO_CANCELADA)
                return
            }
            if (obj is Int) { Paynet.manager.response(items[obj]) }
        }
        inflateFragment(menuPay)
    }
    private fun cvvCapture() {
        tecladoPay = TecladoPay()
        tecladoPay.titulo = "Digite o CVV:"
        tecladoPay.tipo = TIPOTECLADO.KBD_NORMAL
        tecladoPay.valorDigitado = fun(obj: Any?) {
            if (obj == null) {
                Paynet.manager.response(BcResponseEnum.OPERACAO_CANCELADA)
                return
            }
            // The CVV text is sent as typed, with no length check here.
            if (obj is String) { Paynet.manager.response(obj) }
        }
        inflateFragment(tecladoPay)
    }
    /**
     * Every product's toString becomes one menu entry, in list order.
     */
    private fun productSelection(products: List<Product>){
        val items = ArrayList<String>()
        for (it in products) {
            items.add(it.toString())
        }
        menuPay = MenuPay()
        // The title is the earlier application or type choice, or empty when none was made.
        menuPay.titulo = productName ?: ""
        menuPay.items = items
        inflateFragment(menuPay)
        menuPay.posicao = fun(obj : Any?) {
            if (obj == null) {
                Paynet.manager.response(BcResponseEnum.OPERACAO_CANCELADA)
                return
            }
            if (obj is Int) {
                val position: Int = obj
                // Stored for the installment step and the establishment receipt, which read
                // selectedProduct.
                selectedProduct = products[position]
                Paynet.manager.response(selectedProduct)
            }
        }
    }
    private fun cancellationTransaction(transactions: List<TransactionStore>){
        // Amounts are treated as cents in Brazilian currency: an amount of 1250 becomes 12.5 and
        // is listed as "R$ 12,50".
        val formato = NumberFormat.getCurrencyInstance(Locale("pt", "BR"))
        val items = ArrayList<String>()
        for (transaction: TransactionStore in transactions) {
            val amount = transaction.amount
            items.add(formato.format(amount?.toInt()!! /100.0))
        }
        menuPay = MenuPay()
        menuPay.titulo = "Escolha a transação que deseja cancelar"
        menuPay.items = items
        menuPay.posicao = fun(obj : Any?) {
            if (obj == null) {
                Paynet.manager.response(BcResponseEnum.OPERACAO_CANCELADA)
                return
            }
            if (obj is Int) {
                productName = menuPay.items[obj]
                // The chosen transaction's nsu is kept so approval reports it through retorno.
                nsu = transactions[obj].nsu
                Paynet.manager.response(transactions[obj])
            }
        }
        inflateFragment(menuPay)
    }
    private fun installmentCapture(product: Product){
        tecladoPay= TecladoPay()
        // The range appears only in the title; the number typed is not checked against it here.
        val initialInstallment = product.installmentRange.initialInstallment
        val finalInstallment = product.installmentRange.finalInstallment
        tecladoPay.titulo = "Quantidade de Parcelas ($initialInstallment a $finalInstallment)"
        tecladoPay.tipo = TIPOTECLADO.KBD_NORMAL
        tecladoPay.valorDigitado = fun(obj: Any?) {
            if (obj == null) {
                Paynet.manager.response(BcResponseEnum.OPERACAO_CANCELADA)
                return
            }
            if (obj is String) {
                val installment: String = obj
                // The typed text is sent as an Int; text that is not a whole number asks again.
                val parcelas = installment.toIntOrNull()
                if (parcelas == null) {
                    // A new keypad replaces the current one; for example "3x" fails toIntOrNull
                    // and asks again, while "3" is sent as 3.
                    installmentCapture(product)
                    return
                }
                Paynet.manager.response(parcelas)
            }
        }
        inflateFragment(tecladoPay)
    }
    private fun printCustomerReceipt(receiptData: Any?) {
        // No receipt is produced; answering true lets the flow go on.
        Paynet.manager.response(true)
    }
    private fun printEstablishmentReceipt(receiptData: Any?) {
        // Payment data is filled only for sales whose receipt comes as a Map; a missing key (a
        // swiped card has no cardLabel nor aid) becomes an empty text.
        if (tipoTransacao == TIPOTRANSACAO.VENDA) {
            if (receiptData is Map<*, *>) {
                pagamento.cancelado = false
                // For keys other than cardLabel and aid, a missing value turns into the text
                // "null" through toString.
                pagamento.pay_parcelas = receiptData["installments"].toString().trim()
                pagamento.pay_cnpj = receiptData["document"].toString().trim()
                pagamento.pay_bandeira = (receiptData["cardLabel"] ?: "").toString().trim()
                pagamento.pay_cartao = receiptData["pan"].toString().trim()
                pagamento.pay_operacao = receiptData["brand"].toString().trim()
                pagamento.pay_valor = receiptData["amount"].toString().trim()
                pagamento.pay_data = receiptData["date"].toString().trim()
                pagamento.pay_hora = receiptData["hour"].toString().trim()
                pagamento.pay_nsu = receiptData["nsu"].toString().trim()
                pagamento.pay_aid = (receiptData["aid"] ?: "").toString().trim()
                pagamento.pay_ns = receiptData["ns"].toString().trim()
                pagamento.pay_tipo_operacao = receiptData["type"].toString().trim()
                // The SDK picks a lone debit product without asking, so then no product was selected here.
                pagamento.pay_tipo = if (::selectedProduct.isInitialized) selectedProduct.labelName else ""
                // The receipt's nsu is both kept for retorno and recorded through
                // setUltimaTransacao.
                nsu = pagamento.pay_nsu
                setUltimaTransacao(pagamento.pay_nsu)
            }
        }
        Log.d("MELVAVIA_PAY", "printEstablishmentReceipt($receiptData)")
        // The manager is answered with true for every operation type and receipt shape.
        Paynet.manager.response(true)
    }
    /**
     * Shows a message in a new AlertaPay; exibevalor shows the amount, falha offers retry, and
     * operacaoCancelada aborts and reports failure right after showing it.
     */
    private fun showAlertMessage(msg: String, exibevalor: Boolean = false, falha: Boolean = false,
                                 operacaoCancelada: Boolean = false) {
        alertaPay = AlertaPay()
        alertaPay.exibeValor = exibevalor
        alertaPay.mensagem = msg
        alertaPay.exibeTentarNovamente = falha
        alertaPay.valor = valorpagamento
        alertaPay.tipoTransacao = tipoTransacao
        alertaPay.cancelar = fun(encerrar: Any?) {
            // Only a value of true cancels; any other value is ignored.
            if (encerrar == true) {
                Paynet.manager.abort()
                Handler(Looper.getMainLooper()).postDelayed({
                    retorno(false)
                    finish()
                }, 3000)
                return
            }
        }
        alertaPay.tentarNovamente = fun(tentarnovamente: Any?) {
            // Only true is forwarded to the manager as the retry answer; other values are ignored.
            if (tentarnovamente == true) {
                val handled = tentarnovamente as Boolean
                Paynet.manager.response(handled)
            }
        }
        inflateFragment(alertaPay)
        // Abort happens at once, while retorno(false) and finish run 3 s later, leaving the
        // message on screen meanwhile.
        if (operacaoCancelada) {
            Paynet.manager.abort()
            Handler(Looper.getMainLooper()).postDelayed({
                retorno(false)
                finish()
            }, 3000)
        }
    }
    private fun requestMultiEC() {
        // The multi-EC code request is always answered with "0".
        Log.d("SAMPLE_LOG", "requestMultiEC: code = 0")
        Paynet.manager.response("0")
    }
    private fun confirmMultiEC() {
        // The multi-EC confirmation is always declined.
        Log.d("SAMPLE_LOG", "confirmMultiEC (false)")
        Paynet.manager.response(false)
    }
    /**
     * Builds the text shown by the password screen: a String element keeps its first line, an Int
     * becomes that many asterisks, and anything else shows empty.
     */
    private fun passwordCapture(_value: Any?){
        var value = ""
        senhaPay = SenhaPay()
        if (_value is String) {
            // For example "Senha\nabc" is cut after the newline and trimmed to "Senha".
            val mValue = _value.trim()
            // mantém apenas a primeira linha da mensagem
            value = mValue.substring(0, if (mValue.indexOf('\n') > 0) mValue.indexOf('\n') + 1 else mValue.length).trim()
            Log.d("SAMPLE_LOG", "VALUE: [$value]")
        } else if (_value is Int) {
            var mPass = ""
            // The range is empty for 0 or a negative count, so the text stays "": 4 gives "****",
            // 0 gives "".
            for (i in 1.._value) {
                mPass += "*"
            }
            value = mPass
            Log.d("SAMPLE_LOG", "____VALUE: [$_value]")
        }
        Log.d("SAMPLE_LOG", "VALUE: [$value]")
        senhaPay.valor = value
        inflateFragment(senhaPay)
    }
    /**
     * replace swaps the fragment in the single container, so only the newest prompt is visible,
     * and each one is recorded in appFragments.
     */
    private fun inflateFragment(fragment: Fragment) {
        appFragments.add(fragment)
        supportFragmentManager.beginTransaction()
            .replace(bind.pnfragmentos.id, fragment)
            .show(fragment)
            .commit()
    }
    /**
     * Hides every fragment ever shown, each in its own transaction.
     */
    private fun hideAll() {
        for (fragment in appFragments) hideFragment(fragment)
    }
    private fun hideFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().hide(fragment).commit()
    }
}
