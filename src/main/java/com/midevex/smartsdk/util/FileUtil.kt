/*
 * Helpers for local files, zip archives and XML text. toValidXml strips two XML declarations and
 * wraps the text in one root element, the single-rooted form that the DocumentBuilder parsing in
 * getValueByTag and getValueEstablishment needs when fragments are joined. unpackZip checks every
 * entry through resolveZipEntry before writing it.
 */
package com.midevex.smartsdk.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.midevex.smartsdk.model.EcModel
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.StringReader
import java.util.Scanner
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.xml.sax.InputSource

/**
 * Lines are joined with no separator, so a file holding "a" and "b" on two lines reads as "ab".
 * Scanner uses the platform default charset. A missing path gives null.
 */
fun String.loadFile(): String? {
    val f: File = File(this)
    if (f.exists()) {
        var value = ""
        val sc = Scanner(f)
        while (sc.hasNextLine()) {
            value += sc.nextLine()
        }
        sc.close()
        return value
    }
    return null
}

/**
 * The receiver is the preferences name. Those preferences are cleared through the editor, then
 * name.xml under the app's shared_prefs folder is deleted, and the result of delete is not
 * checked.
 */
fun String.removeFile(context:Context) {
    context.getSharedPreferences(this,0).edit().clear().apply()
    // For shared preferences
    val prefsDir = File(context.getApplicationInfo().dataDir, "shared_prefs")
    File(prefsDir, this + ".xml").delete()
}

/**
 * canonicalFile resolves ".." and symbolic links, so an entry like "../x.txt" that ends outside
 * baseDir throws IOException. Adding the separator to the prefix keeps a sibling such as
 * "/data/outx" from passing as inside "/data/out".
 */
private fun resolveZipEntry(baseDir: File, entryPath: String): File {
    val target = File(entryPath).canonicalFile
    if (target != baseDir && !target.path.startsWith(baseDir.path + File.separator)) {
        throw IOException("Zip entry is outside of the target dir: $entryPath")
    }
    return target
}

/**
 * path is joined to name and to each entry name without a separator, so it must end with one. With
 * path "/data/x/" and name "a.zip", baseDir is /data/x and every entry must resolve below it. Any
 * IOException, including a rejected entry, is printed and gives false, and files already written
 * stay in place.
 */
fun unpackZip(path: String, name: String): Boolean {
    val source = path + name
    var zis: ZipInputStream? = null
    return try {
        val baseDir = File(source).absoluteFile.parentFile.canonicalFile
        var filename: String
        zis = ZipInputStream(BufferedInputStream(FileInputStream(source)))
        var ze: ZipEntry?
        val buffer = ByteArray(1024)
        var count: Int

        while (zis.nextEntry.also { ze = it } != null) {
            filename = ze?.name ?: "no_name"

            // Need to create directories if not exists, or
            // it will generate an Exception...
            if (ze?.isDirectory == true) {
                val fmd = resolveZipEntry(baseDir, path + filename)
                fmd.mkdirs()
                continue
            }

            val outFile = resolveZipEntry(baseDir, path + filename)
            // Parent folders are made here too, since an archive need not list a directory entry
            // before the files inside it.
            outFile.parentFile?.mkdirs()
            FileOutputStream(outFile).use { fout ->
                // read the zip entry and write it out
                count = zis.read(buffer)
                while (count != -1) {
                    fout.write(buffer, 0, count)
                    count = zis.read(buffer)
                }
            }
            zis.closeEntry()
        }

        zis.close()
        true
    } catch (e: IOException) {
        e.printStackTrace()
        false
    } finally {
        // Closes the stream again on the error path, where the close in the try block was not
        // reached.
        zis?.close()
    }
}

/**
 * External entities are disabled when the parser supports it; otherwise parsing goes ahead without
 * that setting. A missing tag makes item(0) null and the call returns null.
 */
@Throws(Exception::class)
fun String.getValueByTag(tag: String): String? {
    val dbf = DocumentBuilderFactory.newInstance()
    try {
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false)
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
    } catch (e: ParserConfigurationException) {
        // Parser does not support these features
    }
    val db = dbf.newDocumentBuilder()
    val xml = InputSource(StringReader(this))
    // getElementsByTagName searches all descendants of the root, so the first match anywhere is
    // used. textContent includes the text of nested elements.
    return db.parse(xml).documentElement.getElementsByTagName(tag).item(0)?.textContent
}

/**
 * Builds one EcModel from each direct establishment child of the first establishments element. It
 * uses the first registry, document, name and number inside that child and the same isMultiEc for
 * every record. A missing tag makes item(0) null and throws NullPointerException.
 */
@Throws(Exception::class)
fun String.getValueEstablishment(isMultiEc: Boolean): ArrayList<EcModel> {
    val ecList = ArrayList<EcModel>()
    val dbf = DocumentBuilderFactory.newInstance()
    try {
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false)
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
    } catch (e: ParserConfigurationException) {
        // Parser does not support these features
    }
    val db = dbf.newDocumentBuilder()
    val xml = InputSource(StringReader(this))
    val establishmentNode = db.parse(xml).documentElement.getElementsByTagName("establishments").item(0).childNodes
    for (i in 0 until establishmentNode.length) {
        // Text and comment nodes among the children are skipped by this check.
        if (establishmentNode.item(i).nodeType == Node.ELEMENT_NODE) {
            val node = establishmentNode.item(i)
            if ("establishment" == node.nodeName) {
                val element = establishmentNode.item(i) as Element
                val registry = element.getElementsByTagName("registry").item(0).textContent
                val document = element.getElementsByTagName("document").item(0).textContent
                val name = element.getElementsByTagName("name").item(0).textContent
                val number = element.getElementsByTagName("number").item(0).textContent
                ecList.add(EcModel(registry, document, name, number, isMultiEc))
            }
        }
    }
    return ecList
}

fun String?.toValidXml() : String {
    // Null becomes empty text. Only these two exact declarations are removed, since a declaration
    // inside the new container root would not parse, so one spelled any other way stays. Two
    // joined documents become one root with two children.
    var xmlToFix = this ?: ""
    val listToReplace = arrayListOf<String>(
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>",
        "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
    )
    listToReplace.forEach {
        if (xmlToFix.contains(it)) {
            xmlToFix = xmlToFix.replace(it, "")
        }
    }
    return "<container>" + xmlToFix + "</container>"
}

fun String.loadImage() : Bitmap? {
    var myImageFile: File? = File(this)
    var myBitmap: Bitmap? = null
    // BitmapFactory.decodeFile returns null for a file it cannot decode, so a null result means
    // either no file or no image.
    if (myImageFile!!.exists()) {
        myBitmap = BitmapFactory.decodeFile(myImageFile!!.path)
    }
    return myBitmap
}
