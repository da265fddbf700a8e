/*
 * Shows two modal password dialogs and reports the outcome through a callback. melvavia checks one
 * password locally against a value computed from the current date. show validates both fields,
 * then calls funcionarioRepository.senhaAdm in a coroutine on the main thread, and
 * verificarUsuario collects the whole result flow. Neither dialog can be closed by tapping outside
 * it; cancel closes it without calling the callback.
 */
package br.com.melvavia.restaurante.base

import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog

import br.com.melvavia.restaurante.databinding.DlgSenhaAdmBinding
import br.com.melvavia.restaurante.databinding.DlgSenhaMelvaviaBinding

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SenhaAdm (private val context: Context){

    fun melvavia(callback: (Boolean) -> Unit){

        val binding = DlgSenhaMelvaviaBinding.inflate(LayoutInflater.from(context))

        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .setCancelable(false).create()

        binding.btnconfirmar.setOnClickListener {
            val senha = binding.edtsenha.text.toString()

            // An empty entry keeps the dialog open, because the return skips the dismiss below.
            if(senha.isEmpty()){
                binding.edtsenha.error = "Por favor, digite a senha"
                binding.edtsenha.requestFocus()
                return@setOnClickListener
            } else {

                // The expected password is the day value followed by the month value as text, so
                // it changes from day to day and matches only on the date it was computed for.
                val calendar = Calendar.getInstance()
                // Obtendo o dia e o mês atual
                val day = calendar.get(Calendar.DAY_OF_MONTH) + 67
                val month = calendar.get(Calendar.MONTH) + 3 // O mês começa do 0, então Janeiro é 0

                if(senha == "$day$month" ){
                    callback(true)
                }else {
                    Helper.showMensagem(context,"Senha inválida")
                    callback(false)
                }

            }
            // Reached after any non-empty attempt, so a wrong password also closes the dialog,
            // after callback(false).
            dialog.dismiss()
        }

        binding.btncancelar.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }


    fun show(callback: (Boolean) -> Unit){

        val binding = DlgSenhaAdmBinding.inflate(LayoutInflater.from(context))

        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .setCancelable(false).create()

        binding.btnconfirmar.setOnClickListener {
            val username = binding.edtusuario.text.toString()
            val password = binding.edtsenha.text.toString()

            if(username.isEmpty()){
                binding.edtusuario.error = "Por favor, insira o usuário"
                binding.edtusuario.requestFocus()
                return@setOnClickListener
            }else if(password.isEmpty()){
                binding.edtsenha.error = "Por favor, digite a senha"
                binding.edtsenha.requestFocus()
                return@setOnClickListener
            } else {

                // The dialog stays open until the repository flow completes; then the callback
                // runs before the dialog is dismissed.
                CoroutineScope(Dispatchers.Main).launch {
                    val verificaLogin = verificarUsuario(username, password)
                    callback(verificaLogin)
                    dialog.dismiss()
                }

            }
        }

        binding.btncancelar.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }

    /**
     * Collects the flow to completion and returns true if any Success arrived. Each Error shows a
     * message, and Loading states are ignored.
     */
    private suspend fun verificarUsuario(username: String, password: String): Boolean {

        var loginSuccess = false

        app().funcionarioRepository.senhaAdm(username, password).collect { resource ->
            when (resource) {

                is Resource.Success<*> -> {
                    loginSuccess = true
                }
                is Resource.Error<*> -> {
                    Helper.showMensagem(context,"Usuário e/ou senha inválido")
                }
                // Qualquer outro tipo será ignorado
                else -> Unit
            }
        }
        return loginSuccess
    }

}
