package br.com.melvavia.restaurante.base

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.ImageView
import br.com.melvavia.restaurante.BuildConfig
import br.com.melvavia.restaurante.RestauranteApplication
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.java.KoinJavaComponent

fun app(): RestauranteApplication {
    return RestauranteApplication.applicationContext()
}

fun isInternetAvailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

fun getTexto(id: Int): String {
    return app().getString(id)
}

fun getInteiro(id: Int): Int {
    return getTexto(id).toInt()
}

fun arquivoExiste(caminho: String, nomeArquivo: String): Boolean {
    return File(caminho, nomeArquivo).exists()
}

/**
 * The certificate is served by the back office (ConfiguracaoPixService's GET certificado); the
 * AuthInterceptor puts the configured server in place of BASE_URL's host.
 */
fun getUrlCertificado(nomeArquivo: String): String {
    return "${BuildConfig.BASE_URL}certificado?nomearquivo=$nomeArquivo"
}

/**
 * Downloads url with the app's OkHttpClient (so with its AuthInterceptor) into caminho/nomeArquivo.
 * Returns whether the file was saved.
 */
suspend fun downloadAndSaveFile(url: String, caminho: String, nomeArquivo: String): Boolean = withContext(Dispatchers.IO) {
    val client = KoinJavaComponent.get<OkHttpClient>(OkHttpClient::class.java)
    client.newCall(Request.Builder().url(url).build()).execute().use { response ->
        if (!response.isSuccessful) return@withContext false
        File(caminho).mkdirs()
        File(caminho, nomeArquivo).writeBytes(response.body!!.bytes())
        true
    }
}

/**
 * NSU of the last card transaction, kept in the preferences for the reprint.
 */
var ultimaTransacao: String
    get() = Helper.mPref().getStr("ultima transacao")
    @JvmName("storeUltimaTransacao")
    set(value) {
        Helper.mPref().store("ultima transacao", value)
    }

fun setUltimaTransacao(nsu: String) {
    ultimaTransacao = nsu
}

/**
 * The device's serial number (ns) when it has one, else its imei.
 */
fun getNsorImei(): String {
    return Helper.getNs().ifEmpty { Helper.imei }
}

/**
 * Loads the image at urlImagem (the product's nomeimagemapi) off the main thread and shows it in
 * imageView through the view's message queue.
 */
fun View.loadImageFromApi(urlImagem: String, imageView: ImageView) {
    Thread {
        try {
            val bitmap = URL(urlImagem).openStream().use { BitmapFactory.decodeStream(it) }
            post { imageView.setImageBitmap(bitmap) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }.start()
}

@JvmName("loadImageFromApiView")
fun loadImageFromApi(view: View, urlImagem: String, imageView: ImageView) {
    view.loadImageFromApi(urlImagem, imageView)
}

fun getUltimosCaracteres(texto: String, quantidade: Int): String {
    return texto.takeLast(quantidade)
}

fun cortaString(texto: String, tamanho: Int): String {
    return texto.take(tamanho)
}

/**
 * Draws the view into a bitmap of the size its caller laid it out at. The callers only set the
 * root's bounds, so the children are measured and laid out to that size first.
 */
fun View.getViewBitmap(): Bitmap {
    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(left, top, right, bottom)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    draw(canvas)
    return bitmap
}

fun gerarQrCode(texto: String, tamanho: Int = 400): Bitmap {
    val matriz = QRCodeWriter().encode(texto, BarcodeFormat.QR_CODE, tamanho, tamanho)
    val bitmap = Bitmap.createBitmap(tamanho, tamanho, Bitmap.Config.RGB_565)
    for (x in 0 until tamanho) {
        for (y in 0 until tamanho) {
            bitmap.setPixel(x, y, if (matriz.get(x, y)) Color.BLACK else Color.WHITE)
        }
    }
    return bitmap
}

/**
 * What the house calls its tables, from configuracao.tipomesa: "Mesa" or "Comanda" (plural
 * "Mesas"/"Comandas").
 */
fun getTipoMesa(plural: Boolean = false): String {
    val tipo = if (app().configuracao?.tipomesa != false) "Mesa" else "Comanda"
    return if (plural) tipo + "s" else tipo
}
