/*
 * Runs the cash register screen: it shows whether the till is open, opens and closes it through
 * the shared view model, and records supply (Suprimento) and withdrawal (Sangria) entries through
 * a dialog. Each button first checks Helper.app().solicitaAberturaCaixa(), which this code reads
 * as true when the till is closed, and then calls a view model method. Results come back as
 * LiveData handled in observe(). There the labels are refreshed, an opening is followed by a
 * supply dialog, and on POS devices a receipt is printed before the activity finishes. The click
 * handlers and observers share aguardaAbertura, codMovimentoFechado and _dialog.
 */
package br.com.melvavia.restaurante.ui.caixa

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.base.BaseFragment
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.SenhaAdm
import br.com.melvavia.restaurante.databinding.DlgOperadorBinding
import br.com.melvavia.restaurante.databinding.FragmentCaixaBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CaixaFragment : BaseFragment<FragmentCaixaBinding>() {

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentCaixaBinding.inflate(inflater, container, false)

    /**
     * Scoped to the activity, so every fragment of the same activity gets this one instance and
     * its LiveData values.
     */
    internal val caixaViewModel: CaixaViewModel by activityViewModel()
    /**
     * Holds the most recent supply/withdrawal dialog so the salvouOperador observer can dismiss it
     * after the save succeeds.
     */
    private lateinit var _dialog: Dialog
    /**
     * Captured before closing so the closing report can be requested later with this movement's
     * code; it goes back to 0 once the close result is handled.
     */
    private var codMovimentoFechado: Int? = 0
    /**
     * Set only by the open button, so a value that abriuOperador delivers again to a new observer
     * does not reopen the supply dialog.
     */
    private var aguardaAbertura = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        exibeOperador()

        bind.btnreimpressao.setOnClickListener {
            // Reprinting is allowed only on POS devices, and navigation happens only when the
            // admin password check passes.
            if (!Helper.app().isPos) {
                showMensagem("Dispositivo não habilitado para esta operação")
                return@setOnClickListener
            }
            val senhaAdm = SenhaAdm(requireActivity())
            senhaAdm.show {
                if (it) findNavController().navigate(R.id.action_caixa_movimentos)
            }
        }
        bind.btnvoltar.setOnClickListener {
            requireActivity().finish()
        }

        bind.btnabertura.setOnClickListener {
            // An opening is allowed only while the till is closed, which is when this returns
            // true.
            if (!Helper.app().solicitaAberturaCaixa()) {
                showMensagem("Caixa já esta aberto!")
                return@setOnClickListener
            }
            aguardaAbertura = true
            caixaViewModel.abrirOperador()
        }
        bind.btnfechamento.setOnClickListener {
            if (Helper.app().solicitaAberturaCaixa()) {
                showMensagem("Caixa não esta aberto!")
                return@setOnClickListener
            }
            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle("CControle")
                .setMessage("Deseja fechar o caixa?")
                .setPositiveButton("Sim", DialogInterface.OnClickListener { dialog, i ->
                    codMovimentoFechado = 0

                    // Stamps the closing time on the current movement before it is sent to be
                    // closed.
                    Helper.app().movimento?.let {
                        it.datafinal = Helper.getDateTime()
                    }
                    codMovimentoFechado = Helper.app().movimento?.codmovimento

                    caixaViewModel.fecharOperador(Helper.app().movimento!!)
                    dialog.dismiss()
                })
                .setNeutralButton("Não", DialogInterface.OnClickListener { dialog, i ->
                    dialog.dismiss()
                })
            builder.show()
        }
        bind.btnsuprimento.setOnClickListener {
            if (Helper.app().solicitaAberturaCaixa()) {
                showMensagem("Caixa não esta aberto!")
                return@setOnClickListener
            }
            solicitaSupSang("Suprimento")
        }
        bind.btnsangria.setOnClickListener {
            if (Helper.app().solicitaAberturaCaixa()) {
                showMensagem("Caixa não esta aberto!")
                return@setOnClickListener
            }
            solicitaSupSang("Sangria")
        }

        observe()
    }

    private fun exibeOperador() {
        bind.lbstatuscaixa.text = "Caixa Fechado"
        bind.lbaberturacaixa.text = "Abertura:"
        bind.lboperador.text = "Operador:"
        if (Helper.app().solicitaAberturaCaixa()) {
            bind.lbstatuscaixa.text = "Caixa Fechado"
            bind.lbaberturacaixa.text = "Abertura:"
            bind.lboperador.text = "Operador:"
        } else {
            bind.lbstatuscaixa.text = "Caixa Aberto"
            val aberturaCaixa = Helper.app().movimento?.datainicial ?: ""
            bind.lbaberturacaixa.text = "Abertura: ${Helper.formatDateTimeBR(aberturaCaixa)}"
            bind.lboperador.text = "Operador: ${Helper.app().movimento?.operador}"
        }
    }

    /**
     * strMotivo pre-fills the reason, for example "Abertura de Caixa" when the dialog follows an
     * opening.
     */
    private fun solicitaSupSang(tipo: String, strMotivo: String = "") {
        _dialog = Dialog(requireActivity())
        _dialog.setCancelable(false)
        val dialogBinding = DlgOperadorBinding.inflate(LayoutInflater.from(requireActivity()))
        _dialog.setContentView(dialogBinding.root)
        dialogBinding.lbtitulo.text = tipo.uppercase()
        dialogBinding.edtvalor.setText("")

        dialogBinding.edtmotivo.setText(strMotivo)
        dialogBinding.btncancelar.setOnClickListener {
            _dialog.dismiss()
        }
        dialogBinding.btnconfirmar.setOnClickListener {
            if (dialogBinding.edtvalor.text.toString() == "") {
                dialogBinding.edtvalor.error = "Por favor, insira um valor"
                dialogBinding.edtvalor.requestFocus()
                return@setOnClickListener
            }
            var valor = 0.0
            try {
                valor = dialogBinding.edtvalor.text.toString().toDouble()
            } catch (_: Exception) {
            }
            if (valor == 0.0) {
                dialogBinding.edtvalor.error = "Por favor, insira um valor"
                dialogBinding.edtvalor.requestFocus()
                return@setOnClickListener
            }

            val motivo = dialogBinding.edtmotivo.text.toString()
            // The reason is required only when the configuration flag is exactly true, so a null
            // configuration leaves it optional.
            if (Helper.app().configuracao?.rest_supsang_motivo_obrigatorio == true) {
                if (motivo == "") {
                    dialogBinding.edtmotivo.error = "Motivo Obrigatório"
                    dialogBinding.edtmotivo.requestFocus()
                    return@setOnClickListener
                }
            }

            // The dialog stays open here and is closed by the salvouOperador observer once the
            // view model reports the save.
            caixaViewModel.gravaSupSang(tipo, valor, motivo)
        }

        _dialog.show()
    }

    private fun observe() {
        // The observers, except abriuOperador and fechouOperador which follow the view, use the
        // activity as lifecycle owner, matching the activity-scoped view model.
        caixaViewModel.abriuOperador.observe(viewLifecycleOwner) {
            exibeOperador()
            // Offers the supply entry only for an opening this screen requested, clearing the flag
            // first so it happens once.
            if (it && aguardaAbertura) {
                aguardaAbertura = false
                solicitaSupSang("Suprimento", "Abertura de Caixa")
            }
        }
        caixaViewModel.salvouOperador.observe(requireActivity()) {
            if (it == true) {
                // Resetting to false keeps a value delivered again from dismissing or printing a
                // second time.
                caixaViewModel.salvouOperador.value = false
                _dialog.dismiss()
                // On devices other than POS the screen stays open after saving; on POS the
                // activity finishes when printing completes.
                if (Helper.app().isPos) imprimirSupSang(caixaViewModel.supSang.value!!) {
                    requireActivity().finish()
                }
            }
        }
        caixaViewModel.fechouOperador.observe(viewLifecycleOwner) {
            exibeOperador()
            if (it == true) {
                if (Helper.app().isPos) {
                    // Requests the report with the saved movement code, or 0 when none was
                    // captured.
                    caixaViewModel.relFechamento(codMovimentoFechado ?: 0)
                    caixaViewModel.relFechamento.observe(requireActivity()) { vlr ->
                        if (vlr != null) {
                            // Observers are removed after the first non-null report so the closing
                            // report is printed only once.
                            caixaViewModel.relFechamento.removeObservers(requireActivity())
                            imprimirFechamentoCaixa(vlr) {
                                requireActivity().finish()
                            }
                        }
                    }
                }
                codMovimentoFechado = 0
            }
        }
    }

}
