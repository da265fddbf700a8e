/*
 * Lists movements between two dates and lets the user reprint one of them. Start and end dates
 * both begin as the moment the fragment is created. They are shown in two text fields and changed
 * through one DatePickerDialog, whose result onDateSet routes by tipoData. The first view creation
 * and each accepted date change call filtraMovimento on the activity-scoped CaixaViewModel. Its
 * movimentos LiveData feeds MovimentosAdapter, while loading and erro drive the loading dialog and
 * messages.
 */
package br.com.melvavia.restaurante.ui.caixa

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker

import androidx.navigation.fragment.findNavController

import br.com.melvavia.restaurante.base.BaseFragment
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.databinding.FragmentListaMovimentoBinding

import java.util.Calendar
import java.util.Date

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ListaMovimentoFragment : BaseFragment<FragmentListaMovimentoBinding>(),
    DatePickerDialog.OnDateSetListener {

    /**
     * Set by chamaCalendario before the dialog opens and read later in onDateSet, because a single
     * listener serves both date fields.
     */
    private var tipoData = 0 // 0 - data inicial  1 - data final

    /**
     * Activity-scoped, so every fragment of this activity that asks for it this way gets the same
     * instance and the same LiveData.
     */
    private val caixaViewModel: CaixaViewModel by activityViewModel()

    private val movimentosAdapter = MovimentosAdapter()

    private var dtInicial = Date()
    private var dtFinal = Date()

    /**
     * Reused by every picker, so a picker opens on the date picked last rather than on the date of
     * the field being edited.
     */
    private val calendar = Calendar.getInstance()

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentListaMovimentoBinding = FragmentListaMovimentoBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.edtdatainicial.setText(Helper.dateToString(dtInicial))
        bind.edtdatafinal.setText(Helper.dateToString(dtFinal))

        bind.btnvoltar.setOnClickListener {
            findNavController().navigateUp()
        }
        bind.listamovimentos.adapter = movimentosAdapter

        // On confirmation, requests the report for the movement's codmovimento and waits for
        // relFechamento to hold a non-null value before printing.
        movimentosAdapter.setClickListener { movimento ->
            AlertDialog.Builder(requireActivity())
                .setTitle("CControle")
                .setMessage("Deseja reimprimir este movimento?")
                .setPositiveButton("Sim") { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    // reimpressão
                    caixaViewModel.relFechamento(movimento.codmovimento)
                    // The observer removes itself on the first non-null value so this observer
                    // prints only once; the print callback then finishes the whole activity.
                    caixaViewModel.relFechamento.observe(requireActivity()) {
                        if (it != null) {
                            caixaViewModel.relFechamento.removeObservers(requireActivity())
                            imprimirFechamentoCaixa(caixaViewModel.relFechamento.value!!) {
                                requireActivity().finish()
                            }
                        }
                    }
                }
                .setNegativeButton("Não") { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .show()
        }

        bind.edtdatainicial.setOnClickListener {
            chamaCalendario(0)
        }

        bind.edtdatafinal.setOnClickListener {
            chamaCalendario(1)
        }

        // These observers use viewLifecycleOwner, so they stop when the view is destroyed even
        // though the view model lives as long as the activity.
        observe()

        // The initial query runs from creation time to creation time, because both dates start as
        // Date().
        caixaViewModel.filtraMovimento(dtInicial, dtFinal)

    }

    private fun observe() {
        caixaViewModel.movimentos.observe(viewLifecycleOwner) {
            // A null list is shown as an empty one.
            movimentosAdapter.update(it ?: emptyList())
        }

        caixaViewModel.loading.observe(viewLifecycleOwner) {
            if (it == true) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }

        caixaViewModel.erro.observe(viewLifecycleOwner) {
            // An empty string means no error; any other text closes the loading dialog and is
            // shown to the user.
            if (it != "") {
                hideLoadingDialog()
                showMensagem(it)
            }
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Only year, month (zero-based) and day change here; the time-of-day fields keep their
        // earlier values in calendar, so the comparisons below use full timestamps.
        calendar.set(year, month, dayOfMonth)
        val dtNova = calendar.time
        when (tipoData) {
            0 -> {
                // data inicial
                if (dtNova.compareTo(dtFinal) > 0) {
                    showMensagem("Data inicial deve ser menor ou igual a data final")
                    return
                }
                dtInicial = dtNova
                bind.edtdatainicial.setText(Helper.dateToString(dtInicial))
                caixaViewModel.filtraMovimento(dtInicial, dtFinal)
            }
            1 -> {
                // data final
                if (dtNova.compareTo(dtInicial) < 0) {
                    showMensagem("Data final deve ser maior ou igual a data inicial")
                    return
                }
                dtFinal = dtNova
                bind.edtdatafinal.setText(Helper.dateToString(dtFinal))
                caixaViewModel.filtraMovimento(dtInicial, dtFinal)
            }
        }
    }

    /**
     * A tipo of 0 edits the start date and 1 edits the end date; any other value still opens the
     * picker, but onDateSet ignores its result.
     */
    private fun chamaCalendario(tipo: Int) {
        tipoData = tipo
        val dialog = DatePickerDialog(
            requireActivity(), this, calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )
        dialog.show()
    }

}
