/*
 * Gathers app-wide helpers for pt-BR number and currency formatting, date formatting, alert
 * dialogs and toasts, and keyboard hiding. It also holds settings kept in the application's
 * SecurityPreferences: a device id, a serial, the server address and a send-order flag. Device
 * values are cached on first read: an empty stored value triggers a system lookup, which is saved
 * and returned on later reads. All preference access goes through app().mPref, so the application
 * object must exist before any of it is used.
 */
package br.com.melvavia.restaurante.base

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import br.com.melvavia.restaurante.RestauranteApplication
import java.math.BigDecimal
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Helper {

    /**
     * Hiding needs a window token; when nothing has focus, a new unattached View stands in, and
     * its token is null.
     */
    fun hideKeyboard(activity: Activity) = with(activity) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        var view = currentFocus
        if (view == null) {
            view = View(this)
        }
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    var imei: String
        get() {
            // An empty string means unset, so the device's ANDROID_ID is fetched and stored under
            // "imei". The setter replaces the cached value.
            var deviceId: String = mPref().getStr("imei")
            if (deviceId == "") {
                deviceId = Settings.Secure.getString(app().contentResolver, Settings.Secure.ANDROID_ID)
                SecurityPreferences(app()).store("imei", deviceId)
            }
            return deviceId
        }
        set(value) {
            mPref().store("imei", value)
        }

    fun getNs(): String {
        var deviceId: String = mPref().getStr("ns")
        if (deviceId == "") {
            // This uses the same cache-on-first-read pattern as imei, with Build.SERIAL under the
            // "ns" key.
            deviceId = Build.SERIAL
            SecurityPreferences(app()).store("ns", deviceId)
        }
        return deviceId
    }

    var ipServidor: String
        get() = mPref().getStr("ipservidor")
        set(value) {
            mPref().store("ipservidor", value)
        }

    fun convertToDecimal(amount: Double): String {
        val nf = java.text.NumberFormat.getNumberInstance(Locale("pt", "BR"))
        return nf.format(amount)
    }

    fun convertToCurrency(amount: Double): String {
        val nf = java.text.NumberFormat.getCurrencyInstance(Locale("pt", "BR"))
        return nf.format(amount)
    }

    fun convertToCurrency(amount: BigDecimal): String {
        val nf = java.text.NumberFormat.getCurrencyInstance(Locale("pt", "BR"))
        return nf.format(amount)
    }

    fun convertToCurrency(amount: Float): String {
        val nf = java.text.NumberFormat.getCurrencyInstance(Locale("pt", "BR"))
        return nf.format(amount)
    }

    fun convertToAmount(amount: Double): String {
        // Returns the amount as whole cents by formatting two decimals and then removing both
        // possible separators, since the default locale picks which one appears. For example, 12.5
        // gives "12.50" or "12,50", and both become "1250".
        return String.format("%.2f", amount).replace(".", "").replace(",", "")
    }

    fun convertToAmount(amount: Float): String {
        return String.format("%.2f", amount).replace(".", "").replace(",", "")
    }

    fun formatDateTimeBR(datetime: String): String {
        // Input must match this pattern exactly, or parse throws ParseException; the output
        // reorders the same instant to day/month/year.
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val d: Date = df.parse(datetime)
        val dft = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
        return dft.format(d)
    }

    fun dateToString(data: Date): String{
        val df = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        return df.format(data)
    }

    fun timeToString(data: Date): String{
        val df = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        return df.format(data)
    }

    fun dateFiltroSql(data: Date): String{
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return df.format(data)
    }

    fun getDateTime(): String {
        val dft = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return dft.format(Date())
    }

    fun showMensagem(context: Context, message: String) {
        // Because the dialog can't be cancelled, only the OK button closes it.
        AlertDialog.Builder(context)
                .setTitle("CControle")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK") { dialogInterface, i -> dialogInterface.dismiss() }
                .show()
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun app(): RestauranteApplication {
        return RestauranteApplication.applicationContext()
    }

    fun mPref(): SecurityPreferences {
        return app().mPref
    }

    // Verifica se deve enviar o pedido.
    var enviarPedido: Boolean
        get() = Helper.mPref().getBool("enviar pedido")
        set(value) {
            Helper.mPref().store("enviar pedido", value)
        }

    /**
     * Returns qtd spaces; when qtd is zero or negative, 1..qtd is empty and the result is an empty
     * string.
     */
    fun espacos(qtd: Int): String {
        var s = ""
        for (i in 1..qtd) {
            s = s + " "
        }
        return s
    }

    fun formatarCnpj(value: String): String {
        // Expects a run of 14 digits; for example, 11222333000144 becomes 11.222.333/0001-44. Text
        // without such a run is returned unchanged.
        val regex = Regex("(\\d{2})(\\d{3})(\\d{3})(\\d{4})(\\d{2})")
        return value.replace(regex, "$1.$2.$3/$4-$5")
    }

    fun formatarCpf(value: String): String {
        // Expects 11 digits; for example, 12345678901 becomes 123.456.789-01.
        val regex = Regex("(\\d{3})(\\d{3})(\\d{3})(\\d{2})")
        return value.replace(regex, "$1.$2.$3-$4")
    }

    fun mascaraDocumento(value: String): String {
        val regex1 = Regex("(\\d{3})(\\d{1})")
        val regex2 = Regex("(\\d{2})(\\d{2})")
        if (value.count() == 11) {
            val val1 = value.substring(0,4)
            val val2 = val1.replace(regex1, "$1.$2")
            return "$val2**.***-**"
        } else {
            val val1 = value.substring(0,4)
            val val2 = val1.replace(regex2, "$1.$2")
            return "$val2*.***/****-**"
        }
    }
}
