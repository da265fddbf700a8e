/*
 * Downloads files over FTP into a paynet folder under the public Downloads directory, each
 * download on a new background thread. Both download methods fix a timestamped destination path
 * first. They then connect, log in, switch to binary passive mode and stream the remote file to
 * disk. The callback then runs on that worker thread with the success flag and the path, even when
 * the transfer failed.
 */
package com.midevex.smartsdk.util

import android.content.Context
import android.os.Environment
import android.util.Log
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Date
import kotlin.concurrent.thread
import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPClient

fun getSaveDir(): String? {
    // The trailing slash lets callers append a file name directly. The path is returned even if
    // directory creation failed.
    val dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/paynet/"
    try {
        File(dirPath).mkdirs()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return dirPath
}

class DownloadUtil(
    val context: Context
) {

    fun downloadAndSaveArchive(
            server: String,
            portNumber: Int,
            user: String,
            password: String,
            filename: String,
            extension: String,
            fileToSave : String,
            function: (Boolean, String) -> Unit
    ) {


        Log.e("TAG", "Server ${server} port ${portNumber} path $filename")

        // The worker thread writes this flag, and the callback reads it.
        var result = false;
        // The extension must include its dot. For example, fileToSave "report" with ".csv" yields
        // ".../paynet/report_<millis>.csv".
        val path = getSaveDir()!! + fileToSave + "_" + Date().time + extension

        // The method returns immediately, and the download finishes later on this thread.
        thread {
            var fos: OutputStream? = null
            var ftpClient: FTPClient? = null
            try {
                ftpClient = FTPClient()
                ftpClient.connect(server, portNumber)
                Log.d("TAG", "Connected. Reply: " + ftpClient.replyString)
                ftpClient.login(user, password)
                Log.d("TAG", "Logged in")
                ftpClient.setFileType(FTP.BINARY_FILE_TYPE)
                Log.d("TAG", "Downloading")
                // In passive mode the client opens the data connection for the transfer.
                ftpClient.enterLocalPassiveMode()
                val firmware = File(path)

                try {
                    fos = BufferedOutputStream(FileOutputStream(firmware))
                    // retrieveFile returns false on a failing server reply, and an exception
                    // leaves result false. The local file may already exist in either case.
                    result = ftpClient.retrieveFile(filename, fos)

                } catch (ex: Exception) {
                    ex.printStackTrace()
                } finally {
                    // Closing flushes the buffer, so the file is complete before the callback
                    // runs.
                    fos?.close()
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                // Logout and disconnect errors are swallowed so that the callback below still
                // runs.
                if (ftpClient != null && ftpClient.isConnected) {
                    try {
                        ftpClient.logout()
                        ftpClient.disconnect()
                    } catch (ignored: Exception) {
                    }
                }

                Log.e("TAG", "Path install $path")
                // The callback sits in finally, so it is invoked once per call on the worker
                // thread. Callers must switch threads themselves before touching UI.
                function(result, path)
            }
        }

    }

    @Throws(IOException::class)
    fun downloadAndSaveApk(server: String,
                             portNumber: Int,
                             user: String,
                             password: String,
                             filename: String,
                             appVersion: String,
                             function: (Boolean, String) -> Unit
    ){
        var result = false;
        // The APK name comes from the timestamp alone.
        val path = getSaveDir()!! + Date().time + ".apk"

        thread {
            var ftpClient: FTPClient? = null

            try {
                ftpClient = FTPClient()
                ftpClient.connect(server, portNumber)
                Log.d("TAG", "Connected. Reply: " + ftpClient.replyString)
                ftpClient.login(user, password)
                Log.d("TAG", "Logged in")
                ftpClient.setFileType(FTP.BINARY_FILE_TYPE)
                Log.d("TAG", "Downloading")
                ftpClient.enterLocalPassiveMode()
                var fos: OutputStream? = null
                try {
                    fos = BufferedOutputStream(FileOutputStream(File(path)))
                    // For example, filename "apps" with appVersion "2.1" requests
                    // "apps/2.1/app_release.apk".
                    result = ftpClient.retrieveFile("${filename}/${appVersion}/app_release.apk", fos)

                } catch (ex: Exception) {
                    ex.printStackTrace()
                } finally {
                    // The stream is closed before the FTP session ends, so the file is flushed
                    // before the callback receives its path.
                    fos?.close()
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                if (ftpClient != null && ftpClient.isConnected) {
                    try {
                        ftpClient.logout()
                        ftpClient.disconnect()
                    } catch (ignored: Exception) {
                    }
                }

                Log.e("TAG", "Path install $path")
                function(result, path)
            }
        }
    }

    fun updateApp(pathname : String, function: (Boolean) -> Unit){
        thread{
            function(true)
        }
    }
}
