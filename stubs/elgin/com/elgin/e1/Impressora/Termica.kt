// Stand-in for the Elgin E1 printer SDK class com.elgin.e1.Impressora.Termica, which can't be had here.
// It has only the members PrinterPosElgin calls. Nothing is printed: while a connection is open, each
// command is kept in order in `impresso` (text, QR and barcode data as text, bitmaps, paper feeds and
// cuts) for a run to read. StatusImpressora answers `statusPapel` (5 = paper OK, 6 = paper low,
// 7 = no paper), as PrinterPosElgin's callers read it.
package com.elgin.e1.Impressora

import android.content.Context
import android.graphics.Bitmap

object Termica {

    /** One command that reached the printer: its kind ("texto", "imagem", "avanco", "corte", ...) and what it carried. */
    data class Comando(val tipo: String, val texto: String? = null, val imagem: Bitmap? = null, val valor: Int = 0)

    val impresso = mutableListOf<Comando>()
    var statusPapel = 5
    var conexaoAberta = false
        private set
    private var contexto: Context? = null

    /** The lines of text sent, in order. */
    val textos: List<String> get() = impresso.filter { it.tipo == "texto" }.map { it.texto ?: "" }
    /** The bitmaps sent, in order. */
    val imagens: List<Bitmap?> get() = impresso.filter { it.tipo == "imagem" }.map { it.imagem }

    fun limpar() {
        impresso.clear()
        statusPapel = 5
        conexaoAberta = false
    }

    private fun envia(comando: Comando): Int {
        if (!conexaoAberta) return -1
        impresso.add(comando)
        return 0
    }

    @JvmStatic fun setContext(context: Context) { contexto = context }

    @JvmStatic fun AbreConexaoImpressora(tipo: Int, modelo: String?, conexao: String?, parametro: Int): Int {
        conexaoAberta = true
        return 0
    }

    @JvmStatic fun FechaConexaoImpressora(): Int {
        conexaoAberta = false
        return 0
    }

    @JvmStatic fun AvancaPapel(linhas: Int): Int = envia(Comando("avanco", valor = linhas))

    @JvmStatic fun Corte(avanco: Int): Int = envia(Comando("corte", valor = avanco))

    @JvmStatic fun ImpressaoTexto(dados: String?, posicao: Int, estilo: Int, tamanho: Int): Int =
        envia(Comando("texto", dados, valor = estilo))

    @JvmStatic fun DefinePosicao(posicao: Int): Int = envia(Comando("posicao", valor = posicao))

    @JvmStatic fun ImpressaoCodigoBarras(tipo: Int, dados: String?, altura: Int, largura: Int, hri: Int): Int =
        envia(Comando("codigobarras", dados, valor = tipo))

    @JvmStatic fun ImprimeEHTML(dados: String?): Int = envia(Comando("html", dados))

    @JvmStatic fun ImpressaoQRCode(dados: String?, tamanho: Int, nivelCorrecao: Int): Int =
        envia(Comando("qrcode", dados, valor = tamanho))

    @JvmStatic fun ImprimeBitmap(bitmap: Bitmap?): Int = envia(Comando("imagem", imagem = bitmap))

    @JvmStatic fun ImprimeXMLNFCe(dados: String?, indexcsc: Int, csc: String?, param: Int): Int =
        envia(Comando("nfce", dados, valor = indexcsc))

    @JvmStatic fun ImprimeXMLSAT(dados: String?, param: Int): Int = envia(Comando("sat", dados, valor = param))

    @JvmStatic fun ImprimeCupomTEF(dados: String?): Int = envia(Comando("tef", dados))

    @JvmStatic fun StatusImpressora(param: Int): Int = if (conexaoAberta) statusPapel else -1

    @JvmStatic fun AbreGavetaElgin(): Int = envia(Comando("gaveta"))
}
