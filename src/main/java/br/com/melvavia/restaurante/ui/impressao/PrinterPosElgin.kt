/*
 * Wraps the static Termica API of the Elgin E1 library for connection, text, barcodes, QR codes,
 * images, fiscal XML, TEF coupons, the cash drawer and status. Termica holds one connection shared
 * by every instance, so each start method closes it before opening again. The constructor hands
 * the Context to Termica. Text helpers build a LinhaPosElgin and encode alignment and style as
 * integers. Map-based methods cast typed entries. Methods declared Int pass Termica's integer
 * result back unchanged.
 */
package br.com.melvavia.restaurante.ui.impressao

import android.content.Context
import android.graphics.Bitmap

import com.elgin.e1.Impressora.Termica

class PrinterPosElgin(mContext: Context) {
    init {
        Termica.setContext(mContext)
    }
    fun printerInternalImpStart(): Int {
        // Closing first means a restart replaces any connection left open, internal or external.
        printerStop()
        return Termica.AbreConexaoImpressora(5, "M8", "",  0)
    }

    fun printerExternalImpStart(ip: String?, port: Int): Int {
        printerStop()
        // If opening the network connection throws, this falls back to the internal printer. That
        // fallback calls printerStop again before it opens.
        return try {
            Termica.AbreConexaoImpressora(3, "I9", ip, port)
        } catch (e: Exception) {
            printerInternalImpStart()
        }
    }

    fun printerStop() {
        Termica.FechaConexaoImpressora()
    }

    fun AvancaLinhas(lines: Int): Int {
        return Termica.AvancaPapel(lines)
    }

    fun cutPaper(map: Map<*, *>): Int {
        // The cast throws when "quant" is missing or is not an Int.
        val avancoCorte = map["quant"] as Int
        return Termica.Corte(avancoCorte)
    }

    fun imprimeTexto(map: Map<*, *>): Int {
        val data = map["text"] as String?
        val align = map["align"] as String?
        val font = map["font"] as String?
        val fontSize = map["fontSize"] as Int
        // Any align other than the two named values, including null, maps to 2.
        val alinhamento = when (align) {
            "Esquerda" -> 0
            "Centralizado" -> 1
            else -> 2
        }

        val fontType = when (font) {
            "FONT A" -> 0
            "FONT B" -> 1
            else -> 0
        }

        // Style values add up: FONT B, underlined and bold, gives 1 + 2 + 8 = 11.
        val type2 = if (map["isUnderline"] as Boolean) fontType + 2 else fontType
        val type = if (map["isBold"] as Boolean) type2 + 8 else type2

        return Termica.ImpressaoTexto(data, alinhamento, type, fontSize)
    }

    fun linhaSimples() {
        // The two-argument LinhaPosElgin keeps font size 0 and has no bold or inversion.
        imprimeTexto(LinhaPosElgin("--------------------------------", "Centralizado"))
        AvancaLinhas(1)
    }

    fun linhaDupla() {
        imprimeTexto(LinhaPosElgin("================================", "Centralizado"))
        AvancaLinhas(1)
    }

    /**
     * Same as textoPequeno, but the paper is not advanced afterwards.
     */
    fun textoPequenoSemAvancarLinha(texto: String, negrito: Boolean = false, alinhamento: String = "Centralizado") {
        imprimeTexto(LinhaPosElgin(texto, alinhamento, 0, negrito, false))
    }

    fun textoPequeno( texto: String, negrito: Boolean = false, alinhamento: String = "Centralizado") {
        imprimeTexto(LinhaPosElgin(texto, alinhamento, 0, negrito, false))
        AvancaLinhas(1)
    }

    fun textoPequenoInvertido( texto: String, negrito: Boolean = false, alinhamento: String = "Centralizado") {
        imprimeTexto(LinhaPosElgin(texto, alinhamento, 0, negrito, true))
        AvancaLinhas(1)
    }

    fun textoGrande( texto: String, negrito: Boolean = false, alinhamento: String = "Centralizado") {
        // Font size 16 is the only difference from textoPequeno.
        imprimeTexto(LinhaPosElgin(texto, alinhamento, 16, negrito, false))
        AvancaLinhas(1)
    }

    /**
     * Unlike the map version, the font is always 0 and there is no underline option.
     */
    fun imprimeTexto(linha: LinhaPosElgin): Int {
        val data = linha.texto
        val align = linha.alinhamento
        val fontSize = linha.fontsize
        val alinhamento = when (align) {
            "Esquerda" -> 0
            "Centralizado" -> 1
            else -> 2
        }
        val fontType = 0
        val type = if (linha.negrito) fontType + 8 else fontType
        // Inversion adds 4 and bold adds 8, so a bold inverted line sends 12.
        return Termica.ImpressaoTexto(data, alinhamento, if (linha.invertido) type + 4 else type, fontSize)
    }

    private fun codeOfBarCode(barCodeName: String?): Int {
        // JAN and EAN names share a code; unknown or null names yield 0.
        return when (barCodeName) {
            "JAN 13", "EAN 13" -> 2
            "JAN 8", "EAN 8" -> 3
            "CODE 39" -> 4
            "ITF" -> 5
            "CODE BAR" -> 6
            "CODE 93" -> 7
            "CODE 128" -> 8
            "UPC-E" -> 1
            else -> 0
        }
    }

    fun imprimeBarCode(map: Map<*, *>): Int {
        val barCodeName = map["barCodeType"] as String?
        val type = codeOfBarCode(barCodeName)
        val data = map["text"] as String?
        val height = map["height"] as Int
        val width = map["width"] as Int
        val align = map["align"] as String?
        val alinhamento = when (align) {
            "Esquerda" -> 0
            "Centralizado" -> 1
            else -> 2
        }
        // ImpressaoCodigoBarras takes no alignment argument, so the position is set beforehand
        // with DefinePosicao.
        Termica.DefinePosicao(alinhamento)
        return Termica.ImpressaoCodigoBarras(type, data, height, width, 4)
    }

    fun imprimirehtml(dados: String): Int {
        return Termica.ImprimeEHTML(dados)
    }

    fun imprimeQR_CODE(map: Map<*, *>): Int {
        val tamanho = map["qrSize"] as Int
        val data = map["text"] as String?
        val align = map["align"] as String?
        val alinhamento = when (align) {
            "Esquerda" -> 0
            "Centralizado" -> 1
            else -> 2
        }
        Termica.DefinePosicao(alinhamento)
        return Termica.ImpressaoQRCode(data, tamanho, 2)
    }

    fun imprimeQR_CODE(texto: String): Int {
        // Alignment is fixed to centered, so this always sends 1, and the QR size is always 4.
        val align = "Centralizado"
        val alinhamento = when (align) {
            "Esquerda" -> 0
            "Centralizado" -> 1
            else -> 2
        }
        Termica.DefinePosicao(alinhamento)
        return Termica.ImpressaoQRCode(texto, 4, 2)
    }

    fun imprimeImagem(bitmap: Bitmap?): Int {
        return Termica.ImprimeBitmap(bitmap)
    }

    fun imprimeXMLNFCe(map: Map<*, *>): Int {
        val url = map["xmlNFCe"] as String?
        println(url)
        // indexcsc and param are cast to Int and throw if missing; url and csc may be null.
        val indexcsc = map["indexcsc"] as Int
        val csc = map["csc"] as String?
        val tipoDebug = map["param"] as Int
        return Termica.ImprimeXMLNFCe(url, indexcsc, csc, tipoDebug)
    }

    fun imprimeXMLSAT(map: Map<*, *>): Int {
        val url = map["xmlSAT"] as String?
        val param = map["param"] as Int
        return Termica.ImprimeXMLSAT(url, param)
    }

    fun imprimeCupomTEF(map: Map<*, *>): Int {
        val data = map["base64"] as String?
        return Termica.ImprimeCupomTEF(data)
    }

    /**
     * Each status method passes a different selector to StatusImpressora and returns its raw
     * integer.
     */
    fun statusGaveta(): Int {
        return Termica.StatusImpressora(1)
    }

    fun abrirGaveta(): Int {
        return Termica.AbreGavetaElgin()
    }

    fun statusSensorPapel(): Int {
        return Termica.StatusImpressora(3)
    }

    fun statusSensorPapelSmartPOS(): Int {
        return Termica.StatusImpressora(0)
    }
}
