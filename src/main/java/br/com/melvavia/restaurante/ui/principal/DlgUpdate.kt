/*
 * Shows an update dialog for a Projeto and, when the user accepts, saves the file at the project's
 * URL through the system DownloadManager. If storage permission is refused, it opens that URL in a
 * browser chooser instead. show stores the project and wires the two buttons. The update button
 * goes through downloadUpdate, which below Android Q first asks for write permission. The
 * permission callback then picks between downloading and the browser. The launcher is registered
 * in the constructor, so an instance must be created before its activity reaches STARTED, as the
 * Activity Result API requires.
 */
package br.com.melvavia.restaurante.ui.principal

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.base.DialogManager
import br.com.melvavia.restaurante.databinding.DlgUpdateBinding
import br.com.melvavia.restaurante.model.update.Projeto

class DlgUpdate(
    private val activity: AppCompatActivity,
    private val context: Context
) {
    /**
     * Created only on first use in show, so constructing DlgUpdate early does not build the
     * dialog.
     */
    private val dlgUpdate by lazy { DialogManager(context, DlgUpdateBinding::class.java) }
    /**
     * Replaced on every show call; the download and browser paths read url and versao from it, so
     * show must run before either.
     */
    private var projeto = Projeto()
    /**
     * A granted permission starts the download; a denied one falls back to the browser.
     */
    private val permissionRequest: ActivityResultLauncher<String> = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { it ->
        if (it) downloadUpdateImpl()
        else openInBrowser()
    }

    fun show(proj: Projeto) {
        projeto = proj

        // setOnClickListener replaces earlier listeners, so calling show again does not stack
        // handlers.
        with(dlgUpdate.bind) {
            btncancelar.setOnClickListener {
                dlgUpdate.dismiss()
            }

            btnAtualizar.setOnClickListener {
                downloadUpdate()
            }
        }

        dlgUpdate.show()
    }

    private fun downloadUpdate() {
        // Versões abaixo de Q permitiam permissão de escrita para
        // armazenamento externo
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // The result arrives later in the permissionRequest callback, not here.
            permissionRequest.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else downloadUpdateImpl()
    }

    /**
     * Any exception thrown while parsing the URL or enqueuing the request is caught. Both outcomes
     * close the dialog and show a toast. For versao 12 and a URL whose last segment is app.apk,
     * the file is saved as Downloads/app.apk under the title "<app_name> v12".
     */
    private fun downloadUpdateImpl() = runCatching {
        val versao = projeto.versao
        val url = projeto.url
        val uri = Uri.parse(url)
        val downloadManager = activity
            .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(
            DownloadManager.Request(uri)
                .setTitle("${activity.getString(R.string.app_name)} v$versao")
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    uri.lastPathSegment
                )
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setMimeType("application/vnd.android.package-archive")
        )
    }.onSuccess {
        dlgUpdate.dismiss()
        Toast.makeText(activity, "Download iniciado", Toast.LENGTH_SHORT).show()
    }.onFailure {
        dlgUpdate.dismiss()
        Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only reached when storage permission is denied.
     */
    private fun openInBrowser() {
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(projeto.url))
        activity.startActivity(Intent.createChooser(i, "Abrir no navegador da web"))
    }
}
