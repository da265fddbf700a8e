/*
 * Lets the user pick item quantities and turns the picks into ProdutoPedido lines for an order
 * held in the activity-scoped IngressoViewModel. On view creation it calls limparVariaveis and
 * creates an order when codpedido is 0. It also binds the adapter to ingressoList and fetches that
 * list only when it is null or empty. Saving opens a dialog for an observation text, and
 * confirming builds the lines and passes them to addIngressos. The fragment then waits on lancados
 * to navigate to the closing destination.
 */
package br.com.melvavia.restaurante.ui.addingresso

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.base.BaseFragment
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.app
import br.com.melvavia.restaurante.databinding.DlgIngressoObsBinding
import br.com.melvavia.restaurante.databinding.FragmentAddIngressoBinding
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedido
import br.com.melvavia.restaurante.ui.ingresso.IngressoActivity
import br.com.melvavia.restaurante.ui.ingresso.IngressoViewModel

class AddIngressoFragment : BaseFragment<FragmentAddIngressoBinding>() {

    /**
     * Scoped to the hosting activity, so codpedido, the lists and lancados are shared with that
     * activity and any other fragment using the same scope.
     */
    private val ingressoVM : IngressoViewModel by activityViewModels()

    private lateinit var ingressoAdapter: IngressoAdapter

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentAddIngressoBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ingressoVM.limparVariaveis()

        // A codpedido of 0 means no order exists yet, so one is created before any lines refer to
        // it.
        if (ingressoVM.codpedido == 0){
            ingressoVM.criarPedido()
        }

        configuraListaIngresso()

        // Skips the request when a list is already loaded, for example when the view is recreated.
        if (ingressoVM.ingressoList.value.isNullOrEmpty()){
            ingressoVM.getIngressos()
        }

        bind.btncancelar.setOnClickListener {
            (activity as? IngressoActivity)?.cancelar()
        }

        bind.btnsalvar.setOnClickListener {

            val bindingObs = DlgIngressoObsBinding.inflate(LayoutInflater.from(context))

            // Because the dialog is not cancelable, back presses and outside taps leave it open;
            // here only the confirm handler dismisses it.
            val dialog = AlertDialog.Builder(requireActivity())
                .setView(bindingObs.root)
                .setCancelable(false)
                .create()

            bindingObs.btnconfirmar.setOnClickListener {

                // The dialog is dismissed even when salvaIngressos rejects an empty selection and
                // returns early.
                salvaIngressos(bindingObs.edtobservacao.text.toString())
                dialog.dismiss()

            }

            dialog.show()
        }

    }

    private fun salvaIngressos(observacao: String) {

        // With nothing selected, nothing reaches the view model and no observer is added.
        if (ingressoAdapter.qtdAdicionado() == 0){
            showMensagem("Adicione pelo menos 1 ingresso para prosseguir")
            return
        }

        // Cleared first so that a repeated save sends only the current picks.
        ingressoVM.ingressoAdd.clear()

        ingressoAdapter.adicionados().forEach {
            ingressoVM.ingressoAdd.add(
                ProdutoPedido(
                    0,
                    codpedido = ingressoVM.codpedido,
                    codvendedor = app().funcionarioLogado!!.codvendedor,
                    codproduto = it.codproduto,
                    descricao = it.descricao,
                    quantidade = it.qtdingresso.toDouble(),
                    unitario = it.preco,
                    total = it.preco * it.qtdingresso,
                    situacao = "Válido",
                    datahorainsercao = Helper.getDateTime(),
                    acrescimo = 0.0,
                    obsercacao = observacao,
                    codmovimento = Helper.app().dispositivo?.codmovimentoacumulado,
                    aplicacao = it.aplicacao
                )
            )
        }

        ingressoVM.addIngressos(ingressoVM.ingressoAdd)

        // Registered only after addIngressos is called, so navigation waits for the view model to
        // publish a non-empty lancados.
        observeSalvouIngressos()

    }

    private fun observeSalvouIngressos() {

        // The owner is the activity, not the view, so this observer stays active until it is
        // explicitly removed.
        ingressoVM.lancados.observe(requireActivity()){

            if (it != null && it.isNotEmpty()){

                // Removes every activity-owned observer on lancados, so navigation happens once
                // per non-empty emission.
                ingressoVM.lancados.removeObservers(requireActivity())

                findNavController().navigate(R.id.action_fechamento_ingresso)
            }

        }

    }

    private fun configuraListaIngresso() {

        // A fresh adapter is created on each view creation, and it starts receiving rows from the
        // observer below.
        ingressoAdapter = IngressoAdapter()

        bind.listaingresso.adapter = ingressoAdapter

        ingressoVM.ingressoList.observe(viewLifecycleOwner){

            // A null list is shown as empty.
            ingressoAdapter.update(it ?: listOf())

        }

    }


}
