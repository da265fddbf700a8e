/*
 * Admin options screen whose buttons open the order, sync and payment screens, send data, cancel a
 * transaction or reprint the last receipt. Most actions first check `Helper.app()` and show a
 * message instead of proceeding when the check fails. Payment operations are configured by setting
 * `PaynetActivity` static fields before starting that activity. Results come back through LiveData
 * on the activity-scoped `AdmViewModel`. One-shot observers remove themselves after the first
 * usable value.
 */
package br.com.melvavia.restaurante.ui.adm

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.melvavia.restaurante.base.BaseFragment
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.SenhaAdm
import br.com.melvavia.restaurante.base.TIPOTRANSACAO
import br.com.melvavia.restaurante.base.ultimaTransacao
import br.com.melvavia.restaurante.databinding.FragmentOpcoesAdmBinding
import br.com.melvavia.restaurante.model.pagamento.Pagamento
import br.com.melvavia.restaurante.ui.pay.PaynetActivity
import br.com.melvavia.restaurante.ui.pedidos.PedidosActivity
import br.com.melvavia.restaurante.ui.sincronizar.SincronizarActivity
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class OpcoesAdmFragment: BaseFragment<FragmentOpcoesAdmBinding>() {

    /**
     * Scoped to the host activity, so this fragment shares the ViewModel instance and its LiveData
     * state with the activity and its other fragments.
     */
    private val admViewModel: AdmViewModel by activityViewModel()

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentOpcoesAdmBinding.inflate(inflater,container,false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.apply {
            btnpedidos.setOnClickListener {
                // Only devices where `isPos` is true may open orders; the same gate guards
                // cancellation, table update and reprint.
                if (!Helper.app().isPos) return@setOnClickListener showMensagem("Dispositivo não habilitado para esta operação")
                startActivity(Intent(requireActivity(), PedidosActivity::class.java))
            }
            btnreceber.setOnClickListener {
                startActivity(Intent(requireActivity(), SincronizarActivity::class.java))
            }
            btncancelamento.setOnClickListener {
                if (!Helper.app().isPos) return@setOnClickListener showMensagem("Dispositivo não habilitado para esta operação")
                SenhaAdm(requireActivity()).show {
                    if (it) cancelarTransacao()
                }
            }
            btnenviardados.setOnClickListener {
                // Sending runs only when `solicitaAberturaCaixa()` returns true.
                if (!Helper.app().solicitaAberturaCaixa()) return@setOnClickListener showMensagem("Feche o caixa para prosseguir!")
                enviaDados()
            }
            btntabelas.setOnClickListener {
                if (!Helper.app().isPos) return@setOnClickListener showMensagem("Dispositivo não habilitado para esta operação")
                // `PaynetActivity` is configured through static fields, so the type must be set
                // before `startActivity`.
                PaynetActivity.tipoTransacao = TIPOTRANSACAO.ATUALIZATABELAS
                startActivity(Intent(requireActivity(), PaynetActivity::class.java))
            }
            btnvoltar.setOnClickListener {
                requireActivity().finish()
            }
            btnreimpressao.setOnClickListener {
                if (!Helper.app().isPos) return@setOnClickListener showMensagem("Dispositivo não habilitado para esta operação")
                val ultima = ultimaTransacao
                // A blank or whitespace-only stored transaction means there is nothing to reprint.
                if (ultima.trim() == "") showMensagem("Sem transação para ser impressa!")
                else {
                    // Requests the receipt first, then attaches the observer that prints it once
                    // it arrives.
                    admViewModel.getUltimoComprovante(ultima)
                    observeReimpressao()
                }
            }
            observe()
        }
    }

    private fun observe() {
        // Observers use the activity as lifecycle owner, so they outlive this fragment's view, and
        // each call adds another observer.
        admViewModel.loading.observe(requireActivity()) {
            if (it == true) showLoadingDialog()
            else hideLoadingDialog()
        }
        admViewModel.erro.observe(requireActivity()) {
            // An empty string means no error.
            if(it != ""){
                hideLoadingDialog()
                showMensagem(it)
            }
        }
    }

    private fun enviaDados() {
        admViewModel.enviaDados()
        admViewModel.enviado.value = null
        admViewModel.enviado.observe(requireActivity()) {
            // Acts only on `true`. The observer is removed on the first `true`, so the success
            // message shows once per send.
            if(admViewModel.enviado.value == true) {
                admViewModel.enviado.removeObservers(requireActivity())
                showMensagem("Dados enviados com sucesso!")
            }
        }
    }

    internal fun cancelarTransacao() {
        PaynetActivity.tipoTransacao = TIPOTRANSACAO.CANCELAMENTO
        // Runs after the payment screen finishes. On success, the returned NSU becomes the stored
        // last transaction, so a later reprint targets this cancellation.
        PaynetActivity.callback = { success: Boolean, nsu: String, _: Pagamento? ->
            if (success) {
                ultimaTransacao = nsu
                admViewModel.cancelaNsu(nsu)
                observaCancelamento()
            }
        }

        startActivity(Intent(requireActivity(), PaynetActivity::class.java))
    }

    private fun observeReimpressao() {
        admViewModel.ultimoPagamento.observe(requireActivity()) { pagamento ->
            if (pagamento != null) {
                // Removed after the first non-null payment so later emissions of this LiveData do
                // not print again. It passes `true` here and `false` for cancellations.
                admViewModel.ultimoPagamento.removeObservers(requireActivity())
                imprimirComprovante(pagamento, true)
            }
        }
    }

    private fun observaCancelamento() {
        admViewModel.pagamentoCancelado.observe(requireActivity()) { pagamento ->
            if (pagamento != null) {
                admViewModel.pagamentoCancelado.removeObservers(requireActivity())
                imprimirComprovante(pagamento, false)
            }
        }
    }

}
