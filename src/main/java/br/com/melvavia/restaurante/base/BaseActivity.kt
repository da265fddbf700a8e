package br.com.melvavia.restaurante.base

import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import br.com.melvavia.restaurante.R

/**
 * Abstract base activity that supports binding through generics and provides utility methods
 * such as showing loading dialogs and displaying messages.
 *
 * @param VB Type of the ViewBinding used to inflate the activity's layout
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var bind: VB
    private lateinit var progressDialog: AlertDialog

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = inflateViewBinding()
        setContentView(bind.root)
        setupProgressDialog()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    @Override
    override fun onDestroy() {
        hideLoadingDialog()
        super.onDestroy()
    }


    /**
     * Inflates the ViewBinding for the specific activity.
     * Must be implemented by subclasses to return a valid ViewBinding instance.
     */
    protected abstract fun inflateViewBinding(): VB

    /**
     * Initializes the loading dialog with custom layout and behavior.
     * Called during onCreate().
     */
    private fun setupProgressDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this).apply {
            setCancelable(false)
            setView(R.layout.carregando)
        }

        progressDialog = alertDialogBuilder.create()
        progressDialog.setCancelable(false)
    }

    /**
     * Shows the loading dialog if it is not already being displayed.
     */
    fun showLoadingDialog() {
        if (!progressDialog.isShowing) {
            progressDialog.show()
        }
    }

    /**
     * Hides the loading dialog if it is currently visible.
     */
    fun hideLoadingDialog() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    /**
     * Displays the given message.
     *
     * @param message The message text to be shown
     */
    open  fun showMensagem(message: String) {
        Helper.showMensagem(this, message)
    }

    /**
     * Shows the given message as a Toast.
     *
     * @param message The message text to be shown in the Toast
     */
    open  fun showToast(message:String) {
        Helper.showToast(this, message)
    }
    fun hideKeyboard() {
        Helper.hideKeyboard(this)
    }
}
