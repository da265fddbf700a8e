/*
 * Builds the modal dialogs used while working a restaurant table: the closing summary, close
 * confirmation, product photo, head count, location, client and payer names, sending items to
 * production, transfer to another table and joining tables. Each public method inflates its own
 * view binding into a non-cancelable AlertDialog and wires its buttons to report the user's choice
 * through the caller's callback. The three lateinit fields must be assigned before any method
 * runs. context feeds every inflater, mesaVM supplies the launched items, staff list and join
 * lookup, and lifecycle scopes the observer used while joining. Location checks go through
 * localizacaoValida, which reads app().configuracao.
 */
package br.com.melvavia.restaurante.ui.mesa

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.KeyValueAdapter
import br.com.melvavia.restaurante.base.SpinnerExt
import br.com.melvavia.restaurante.base.app
import br.com.melvavia.restaurante.base.getTipoMesa
import br.com.melvavia.restaurante.base.loadImageFromApi
import br.com.melvavia.restaurante.databinding.DlgAberturaMesaBinding
import br.com.melvavia.restaurante.databinding.DlgEnvioProducaoBinding
import br.com.melvavia.restaurante.databinding.DlgMesaClienteBinding
import br.com.melvavia.restaurante.databinding.DlgMesaJuntarBinding
import br.com.melvavia.restaurante.databinding.DlgMesaLiberarBinding
import br.com.melvavia.restaurante.databinding.DlgMesaLocalizacaoBinding
import br.com.melvavia.restaurante.databinding.DlgMesaNomePaganteBinding
import br.com.melvavia.restaurante.databinding.DlgMesaResumoBinding
import br.com.melvavia.restaurante.databinding.DlgMesaTransferirBinding
import br.com.melvavia.restaurante.databinding.DlgProducaoPendenteBinding
import br.com.melvavia.restaurante.databinding.DlgVerFotoProdutoBinding
import br.com.melvavia.restaurante.model.funcionario.Funcionario
import br.com.melvavia.restaurante.model.mesa.Mesa
import br.com.melvavia.restaurante.model.produto.Produto
import br.com.melvavia.restaurante.ui.listamesa.MesaJuntarAdapter
import br.com.melvavia.restaurante.ui.listamesa.ResumoAdapter
import br.com.melvavia.restaurante.ui.previamesa.PreviaAdapter

/**
 * Keeps no state between dialogs beyond the three injected fields, so one instance can open any
 * number of dialogs in sequence.
 */
class DlgMesa {

    //region Variáveis
    lateinit var context: Context
    /**
     * Used only by testarMesaJuntar, to remove and attach observers on acaoGetMesaJuntar.
     */
    lateinit var lifecycle: LifecycleOwner
    /**
     * Source of the shared lancados list, funcionarioList and acaoGetMesaJuntar; reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mesaVM: MesaViewModel
    //endregion

    //region Finalizar Mesa (Resumo)
    fun resumoMesa(
        mesa: Mesa,
        callback: (conta: Boolean) -> Unit
    ) {
        val bind = DlgMesaResumoBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context)
        builder.setView(bind.root)
        builder.setCancelable(false)
        val dialog = builder.create()
        val adapter = ResumoAdapter()
        bind.listaproduto.adapter = adapter
        // A null item list leaves the summary list empty instead of failing.
        mesa.produtos.items?.let {
            adapter.update(it)
        }
        bind.lbtitulo.text = "Resumo da ${getTipoMesa()} ${mesa.nome}"
        // pedido must be non-null here, otherwise the NullPointerException is thrown before the
        // dialog is shown.
        bind.edttotalprodutos.setText(Helper.convertToCurrency(mesa.pedido!!.totalproduto))
        bind.edtcomissao.setText(Helper.convertToCurrency(mesa.pedido!!.comissao))
        bind.edttotalmesa.setText(Helper.convertToCurrency(mesa.pedido!!.totalpedido))

        // true tells the caller the user asked for the bill. The callback runs before dismiss, so
        // it still sees the dialog open.
        bind.btnconta.setOnClickListener {
            callback(true)
            dialog.dismiss()
        }

        // false means the user went back without asking for the bill.
        bind.btnvoltar.setOnClickListener {
            callback(false)
            dialog.dismiss()
        }
        dialog.show()
    }

    fun fecharMesa(
        callback: (conta: Boolean) -> Unit
    ) {
        // Plain yes/no confirmation with no data shown; the answer goes straight to the callback.
        val bind = DlgMesaLiberarBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context)
        builder.setView(bind.root)
        builder.setCancelable(false)
        val dialog = builder.create()

        bind.btnsim.setOnClickListener {
            callback(true)
            dialog.dismiss()
        }

        bind.btnnao.setOnClickListener {
            callback(false)
            dialog.dismiss()
        }
        dialog.show()
    }

    fun fotoProduto(produto: Produto) {
        val bind = DlgVerFotoProdutoBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context)
        builder.setView(bind.root)
        builder.setCancelable(false)
        val dialog = builder.create()

        bind.lbdescricao.text = produto.descricao
        bind.lbaplicacao.text = produto.aplicacao

        // Fills imgfotoproduto from the product's nomeimagemapi.
        loadImageFromApi(bind.imgfotoproduto, produto.nomeimagemapi, bind.imgfotoproduto)

        bind.btnfechar.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
    //endregion

    //region Dialogos Utilitários
    fun aberturaNumPessoas(
        abertura: Boolean,
        mesa: String,
        qtd: Int = 1,
        callback: (confirma: Boolean, qtdade: Int) -> Unit
    ) {
        val bind = DlgAberturaMesaBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context)
        builder.setView(bind.root)
        builder.setCancelable(false)
        val dialog = builder.create()
        // Shared by the plus and minus buttons, the text watcher and the confirm button; it is
        // what the callback finally receives.
        var quantidade = qtd

        if (abertura) {
            bind.lbtitulo.text = "Abertura de ${getTipoMesa()}"
            bind.lbpergunta.text = "Abrir a ${getTipoMesa()} Nº $mesa"
        } else {
            bind.lbtitulo.text = "Alterar Número de Pessoas"
            bind.lbpergunta.text = "${getTipoMesa()} Nº $mesa"
        }
        bind.edtquantidade.setText(quantidade.toString())
        // All four head-count controls hang on informaqtdpessoasmesa, and configuracao must be
        // non-null. When they are hidden, confirm returns the qtd passed in unchanged.
        bind.lbnumeropessoas.visibility = if (app().configuracao!!.informaqtdpessoasmesa) View.VISIBLE else View.GONE
        bind.edtquantidade.visibility = if (app().configuracao!!.informaqtdpessoasmesa) View.VISIBLE else View.GONE
        bind.btnmenos.visibility = if (app().configuracao!!.informaqtdpessoasmesa) View.VISIBLE else View.GONE
        bind.btnmais.visibility = if (app().configuracao!!.informaqtdpessoasmesa) View.VISIBLE else View.GONE
        bind.btnmais.setOnClickListener {
            // No upper bound is applied.
            quantidade += 1
            bind.edtquantidade.setText(quantidade.toString())
        }
        bind.btnmenos.setOnClickListener {

            // Keeps the count at 1 or more, so pressing minus at 1 leaves it at 1.
            if (quantidade > 1) {
                quantidade -= 1
                bind.edtquantidade.setText(quantidade.toString())
            }

        }

        bind.edtquantidade.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Copies typed text back into quantidade. Empty or non-numeric text throws
            // NumberFormatException, which is swallowed, so the last valid number stays: clearing
            // "5" leaves quantidade at 5. The buttons' setText calls also pass through here and
            // re-parse the same value.
            override fun afterTextChanged(s: Editable?) {
                try {
                    quantidade = bind.edtquantidade.text.toString().toInt()
                } catch (ex: Exception) {
                }
            }

        })

        bind.btnconfirmar.setOnClickListener {
            // An empty field is blocked only when the head count is required. It is then reset to
            // "1" with an error rather than confirmed.
            if (bind.edtquantidade.text.toString() == "" && app().configuracao!!.informaqtdpessoasmesa) {
                bind.edtquantidade.error = "Por favor, informe o número de pessoas"
                bind.edtquantidade.setText("1")
                quantidade = 1
                bind.edtquantidade.requestFocus()
            } else {
                callback(true, quantidade)
                dialog.dismiss()
            }
        }
        bind.btncancelar.setOnClickListener {
            // Cancel still reports the current count, with confirma set to false.
            callback(false, quantidade)
            dialog.dismiss()
        }
        dialog.show()
    }

    fun localizacao(
        mesa: Mesa,
        callback: (confirma: Boolean, localizacao: String) -> Unit
    ) {
        val bind = DlgMesaLocalizacaoBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context)
        builder.setView(bind.root)
        builder.setCancelable(false)
        val dialog = builder.create()
        bind.lbtitulo.text = "Localização da ${getTipoMesa()}\nNº ${mesa.nome}"
        // Removes every "Mesa: " occurrence, ignoring case, before using the client name as the
        // location; "mesa: Varanda" becomes "Varanda".
        bind.edtlocalizacao.setText(mesa.nomecliente.replace("Mesa: ", "", true))
        bind.btnconfirmar.setOnClickListener {
            // Rejects an empty location only under the rules in localizacaoValida; otherwise any
            // text, including empty, is accepted.
            if (localizacaoValida(mesa.nome, bind.edtlocalizacao.text.toString())) {
                callback(true, bind.edtlocalizacao.text.toString())
                dialog.dismiss()
            } else {
                bind.edtlocalizacao.error = "Preencha a localização da comanda"
                bind.edtlocalizacao.requestFocus()
            }
        }
        bind.btncancelar.setOnClickListener {
            // Cancel reports an empty location with confirma false.
            callback(false, "")
            dialog.dismiss()
        }
        dialog.show()
    }

    fun nomeCliente(
        mesa: Mesa,
        callback: (confirma: Boolean, cliente: String) -> Unit
    ) {
        val bind = DlgMesaClienteBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context)
        builder.setView(bind.root)
        builder.setCancelable(false)
        val dialog = builder.create()
        bind.lbtitulo.text = "Alterar Cliente da ${getTipoMesa()}\nNº ${mesa.nome}"
        // No validation is done, so an empty client name is confirmed as is.
        bind.edtcliente.setText(mesa.nomecliente)
        bind.btnconfirmar.setOnClickListener {
            callback(true, bind.edtcliente.text.toString())
            dialog.dismiss()
        }
        bind.btncancelar.setOnClickListener {
            callback(false, "")
            dialog.dismiss()
        }
        dialog.show()
    }

    fun nomePagante(
        callback: (pagante: String) -> Unit
    ) {
        val bind = DlgMesaNomePaganteBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context)
        builder.setView(bind.root)
        builder.setCancelable(false)
        val dialog = builder.create()
        bind.edtcliente.setText("")
        bind.btnconfirmar.setOnClickListener {
            // Confirm passes the typed text and cancel passes "", so an empty confirm and a cancel
            // look the same to the caller.
            callback(bind.edtcliente.text.toString())
            dialog.dismiss()
        }
        bind.btncancelar.setOnClickListener {
            callback("")
            dialog.dismiss()
        }
        dialog.show()
    }

    fun enviarProducaoPendente(nomeMesa: String, callback: (sim: Boolean) -> Unit) {
        val bind = DlgEnvioProducaoBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context)
        builder.setView(bind.root)
        builder.setCancelable(false)
        val dialog = builder.create()

        // Shows the launched-items panel only when mesaVM.lancados has entries. The location panel
        // is always hidden in this variant.
        bind.pnlancados.visibility = if (mesaVM.lancados.isNotEmpty()) View.VISIBLE else View.GONE
        bind.pnlocalizacao.visibility = View.GONE
        bind.lbpergunta.text = "ENVIAR PRODUTOS PENDENTES DA ${getTipoMesa(false).uppercase()} $nomeMesa PARA PRODUÇÃO?"

        bind.btnconfirmar.setOnClickListener {
            callback(true)
            dialog.dismiss()
        }

        bind.btncancelar.setOnClickListener {
            callback(false)
            dialog.dismiss()
        }

        // Closes without calling the callback, so the caller gets no answer.
        bind.btnfechar.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    fun enviarProducao(
        nomeMesa: String,
        localizacao: String,
        callback: (sim: Boolean, localizacao: String) -> Unit
    ) {
        val bind = DlgEnvioProducaoBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context)
        builder.setView(bind.root)
        builder.setCancelable(false)
        val dialog = builder.create()
        val adapter = PreviaAdapter(false)
        bind.listaproduto.adapter = adapter

        // Each row's cancel action asks for confirmation in a separate platform dialog. Yes
        // removes the item from mesaVM.lancados, mutating the view model's shared list, and
        // redraws the preview from it.
        adapter.cancelar { produtoMesa ->
            android.app.AlertDialog.Builder(context).setTitle("CControle")
                .setMessage("Deseja apagar o Produto?")
                .apply {
                    setPositiveButton("Sim") { di, _ ->
                        mesaVM.lancados.remove(produtoMesa)
                        adapter.update(mesaVM.lancados)
                        di.dismiss()
                    }
                    setNeutralButton("Não") { di, _ ->
                        di.dismiss()
                    }
                }.show()
        }

        // The preview shows the same list object that the delete handler above mutates.
        adapter.update(mesaVM.lancados)
        bind.pnlancados.visibility = if (mesaVM.lancados.isNotEmpty()) View.VISIBLE else View.GONE
        bind.pnlocalizacao.visibility = View.GONE

        //Localizacao
        bind.edtlocalizacao.setText("")
        // Drops the "Mesa: " prefix, ignoring case, so only the location text is edited.
        bind.edtlocalizacao.setText(localizacao.replace("Mesa: ", "", true))
        // The location panel is shown only when restaurant locations are enabled.
        if (app().configuracao!!.utilizarlocalizacaorestaurante) {
            bind.pnlocalizacao.visibility = View.VISIBLE
        }

        bind.btnconfirmar.setOnClickListener {
            // When the panel is hidden, utilizarlocalizacaorestaurante is false, so
            // localizacaoValida returns true and the hidden field never blocks confirmation.
            if (localizacaoValida(nomeMesa, bind.edtlocalizacao.text.toString())) {
                callback(true, bind.edtlocalizacao.text.toString())
                dialog.dismiss()
            } else {
                bind.edtlocalizacao.error = "Preencha a localização da comanda"
                bind.edtlocalizacao.requestFocus()
            }
        }

        bind.btncancelar.setOnClickListener {

            // Declining goes through the same location check as confirming, so "no" with a
            // required location still needs it filled. The callback then gets false plus the typed
            // location.
            if (localizacaoValida(nomeMesa, bind.edtlocalizacao.text.toString())) {
                callback(false, bind.edtlocalizacao.text.toString())
                dialog.dismiss()
            } else {
                bind.edtlocalizacao.error = "Preencha a localização da comanda"
                bind.edtlocalizacao.requestFocus()
            }

        }

        // Dismisses with no callback, unlike the confirm and cancel buttons.
        bind.btnfechar.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    fun producaoPendente(callback: (producao: Boolean) -> Unit) {
        val bind = DlgProducaoPendenteBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context)
        builder.setView(bind.root)
        builder.setCancelable(false)
        val dialog = builder.create()

        bind.btnconfirmar.setOnClickListener {
            callback(true)
            dialog.dismiss()
        }
        bind.btncancelar.setOnClickListener {
            callback(false)
            dialog.dismiss()
        }
        dialog.show()
    }

    fun transferir(mesa: Mesa, callback: (mesaDestino: String, vendedorDestino: Int) -> Unit) {
        val bind = DlgMesaTransferirBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context)
        builder.setView(bind.root)
        builder.setCancelable(false)
        val dialog = builder.create()
        // Stays 0 until the spinner reports a selection. It also falls back to 0 when the position
        // is null or outside the list.
        var codvendedorSelecionado = 0

        // Spinner de garçons: cópia da lista, adaptador pelo campo "nome" e seleção do vendedor
        val funcionarios: MutableList<Funcionario> = ArrayList()
        // funcionarioList.value must be non-null. The copy keeps the spinner's positions stable
        // even if the LiveData's list changes later.
        funcionarios.addAll(mesaVM.funcionarioList.value!!)
        val spinnerAdapter = KeyValueAdapter(bind.spgarcon.context, funcionarios, "nome")
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        bind.spgarcon.adapter = spinnerAdapter
        with(SpinnerExt) {
            bind.spgarcon.selected { position ->
                val item = position?.let { funcionarios.getOrNull(it) }
                // Only codvendedor is kept; the callback receives this number.
                codvendedorSelecionado = item?.codvendedor ?: 0
            }
        }

        bind.lbtitulo.text = "Transfêrencia da ${getTipoMesa()}\n${mesa.nome}"
        bind.lbmesadestino.text = "Digite a ${getTipoMesa()} de destino"
        bind.edtmesadestino.hint = "${getTipoMesa(false)}"

        bind.btnconfirmar.setOnClickListener {
            // Only an exactly empty field is rejected. Whitespace, or the same table as the
            // source, is passed through to the caller.
            if (bind.edtmesadestino.text.toString() == "") {
                bind.edtmesadestino.error =
                    "Preencha o número da ${getTipoMesa()} de destino"
                bind.edtmesadestino.requestFocus()
            } else {
                callback(bind.edtmesadestino.text.toString(), codvendedorSelecionado)
                dialog.dismiss()
            }
        }

        // Cancel closes without calling the callback.
        bind.btncancelar.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    fun juntar(mesa: Mesa, callback: (mesas: List<Mesa>, consultar: Boolean) -> Unit) {
        val adapter = MesaJuntarAdapter()
        val bind = DlgMesaJuntarBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context)
        builder.setView(bind.root)
        builder.setCancelable(false)
        val dialog = builder.create()
        bind.lbtitulo.text = "Juntar ${getTipoMesa()}\nPrincipal: ${mesa.nome}"
        bind.lbadicionar.text = "Digite a ${getTipoMesa()} de destino"
        bind.edtadicionar.hint = "${getTipoMesa(false)}"
        bind.listamesaadicionar.adapter = adapter

        //region Ação do teclado do celular
        bind.edtadicionar.setOnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard's search action adds a table just like the add button; returning
                // true consumes the event.
                testarMesaJuntar(mesa, bind, adapter, callback)
                true
            } else {
                false
            }

        }
        //endregion

        bind.btnaddmesa.setOnClickListener {
            testarMesaJuntar(mesa, bind, adapter, callback)
        }

        bind.btnconfirmar.setOnClickListener {
            // Requires at least one joined table. It then passes the adapter's list with consultar
            // false, marking the final confirmation.
            if (adapter.itemCount > 0) {
                callback(adapter.mesaList, false)
                dialog.dismiss()
            } else {
                Helper.showMensagem(
                    context,
                    "Adicione pelo menos uma ${getTipoMesa()} para prosseguir"
                )
            }
        }

        // Cancel closes without calling the callback, so the tables collected so far are
        // discarded.
        bind.btncancelar.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
    //endregion

    //region Funções Utilitarias
    private fun testarMesaJuntar(
        mesa: Mesa,
        bind: DlgMesaJuntarBinding,
        mesaJuntarAdapter: MesaJuntarAdapter,
        callback: (mesas: List<Mesa>, consultar: Boolean) -> Unit
    ) {

        // Only the exact empty string is rejected here. Later checks and the lookup use the
        // trimmed text.
        if (bind.edtadicionar.text.toString() == "") {
            bind.edtadicionar.error =
                "Preencha o número da ${getTipoMesa()}"
            bind.edtadicionar.requestFocus()
            return
        }
        // Trimmed input equal to the main table's name is refused; " 12 " matches a main table
        // "12".
        if (bind.edtadicionar.text.toString().trim() == mesa.nome) {
            bind.edtadicionar.setText("")
            Helper.showMensagem(
                context,
                "Informe um número de ${getTipoMesa(false)} diferente da principal"
            )
        } else if (mesaJuntarAdapter.jaLancada(bind.edtadicionar.text.toString().trim())) {
            // A table already in the list is not looked up again.
            bind.edtadicionar.setText("")
            Helper.showMensagem(context, "${getTipoMesa(false)} já adicionada")
        } else {
            // Tells the caller a lookup is starting, with an empty list and consultar true, before
            // the request is sent.
            callback(listOf(), true)

            // Drops observers from earlier lookups and clears the value. LiveData hands its
            // current value to a new observer at once, so without this a stale result could be
            // added again.
            mesaVM.acaoGetMesaJuntar.removeObservers(lifecycle)
            mesaVM.acaoGetMesaJuntar.value = null
            mesaVM.acaoGetMesaJuntar.observe(lifecycle) {
                if (it != null) {
                    when (it.acao) {
                        "Get Mesa Juntar OK" -> {
                            // The observer detaches after the first successful result, so each
                            // lookup adds at most one table. Any other acao is ignored and leaves
                            // it attached.
                            mesaVM.acaoGetMesaJuntar.removeObservers(lifecycle)
                            // Shadows the mesa parameter. The OK result must carry a non-null
                            // mesa.
                            val mesa = it.mesa!!
                            mesaJuntarAdapter.add(mesa)
                            // Scrolls to the newly appended table, the last position.
                            bind.listamesaadicionar.scrollToPosition(mesaJuntarAdapter.itemCount - 1)
                        }
                    }
                }
            }

            // Registered before this request, so the observer is ready for the result it triggers.
            mesaVM.getMesaJuntar(bind.edtadicionar.text.toString().trim())

            // The field is cleared right after sending, without waiting for the result, so the
            // next number can be typed.
            bind.edtadicionar.setText("")
            bind.edtadicionar.requestFocus()


        }
    }

    /**
     * Fails only when locations are used and required, the table number is at or above
     * limitelocalizacao, and the location is empty. With a limit of 100, table "120" with ""
     * fails, while table "50" passes. With both flags on, nomeMesa must parse as Int, otherwise
     * toInt throws NumberFormatException. A location of only spaces counts as filled.
     */
    private fun localizacaoValida(nomeMesa: String, localizacao: String): Boolean {
        var valida = true

        if (app().configuracao!!.utilizarlocalizacaorestaurante && app().configuracao!!.localizacaoobrigatoria) {
            if (nomeMesa.toInt() >= app().configuracao!!.limitelocalizacao) {
                if (localizacao == "") valida = false
            }
        }
        return valida
    }
    //endregion

}
