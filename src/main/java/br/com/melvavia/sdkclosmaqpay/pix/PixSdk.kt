package br.com.melvavia.sdkclosmaqpay.pix

import android.graphics.Bitmap
import android.graphics.Color
import br.com.melvavia.sdkclosmaqpay.pix.model.ConfigPix
import br.com.melvavia.sdkclosmaqpay.pix.model_pix.Calendario
import br.com.melvavia.sdkclosmaqpay.pix.model_pix.Cobranca
import br.com.melvavia.sdkclosmaqpay.pix.model_pix.CobrancaDetalhada
import br.com.melvavia.sdkclosmaqpay.pix.model_pix.Devolucao
import br.com.melvavia.sdkclosmaqpay.pix.model_pix.DevolucaoDetalhada
import br.com.melvavia.sdkclosmaqpay.pix.model_pix.Valor
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/*
*
* Classe responsável por gerenciar as operações de Pix.
*
* */
class PixSdk(private val configPix: ConfigPix) {
    private val criarCobrancaImediata = CriarCobrancaImediata()
    private var consultarCobrancaImediata = ConsultarCobrancaImediata()
    private val revisarCobrancaImediata = RevisarCobrancaImediata()
    private var solicitarDevolucao = SolicitarDevolucao()
    private var consultarDevolucao = ConsultarDevolucao()

    /**
     * Cria uma nova cobrança imediata.
     *
     * @param valor O valor da cobrança.
     * @return Os detalhes da cobrança criada.
     */
     fun criarCobrancaImediata(valor: Double): CobrancaDetalhada {
        // Every charge gets the expiration set in ConfigPix; it cannot be chosen per call.
        val calendario = Calendario(configPix.expiracaoCobranca)
        // "%.2f" uses the default locale, which may write a comma. The replace turns it into a
        // dot, e.g. 12.5 -> "12,50" -> "12.50". Rounding happens here, so 10.005 may become
        // "10.00" or "10.01".
        val valorFormatado = "%.2f".format(valor).replace(",", ".")
        val valorPix = Valor(valorFormatado, 0)
        val chavePix = configPix.chavePix
        val cobranca = Cobranca(calendario, valorPix, chavePix)

        return criarCobrancaImediata.criar(configPix, cobranca)
    }

    /**
     * Consulta uma cobrança imediata existente.
     *
     * @param txId O ID da transação.
     * @return Os detalhes da cobrança consultada.
     */
    fun consultarCobrancaImediata(txId: String): CobrancaDetalhada {
        return consultarCobrancaImediata.consultar(configPix, txId)
    }

    /**
     * Cancela uma cobrança imediata existente.
     *
     * @param txId O ID da transação.
     * @return Os detalhes da cobrança cancelada.
     */
    fun cancelarCobrancaImediata(txId: String): CobrancaDetalhada {
        return revisarCobrancaImediata.cancelarCobranca(configPix, txId)
    }

    /**
     * Solicita uma devolução de uma cobrança imediata.
     *
     * @param e2eId O ID fim a fim do Pix.
     * @param valor O valor da devolução.
     * @return Os detalhes da devolução solicitada.
     */
    fun solicitarDevolucao(e2eId: String , valor: Double): DevolucaoDetalhada {
        // Same two-decimal, dot-separated formatting as for charges, e.g. 3.1 -> "3.10".
        val valorFormatado = "%.2f".format(valor).replace(",", ".")
        val devolucao = Devolucao(valor = valorFormatado, natureza = "ORIGINAL")
        // The refund id is always "1", so consultarDevolucao, which also passes "1", finds the
        // refund made here.
        return solicitarDevolucao.solicitar(configPix, e2eId, "1", devolucao)
    }

    /**
     * Consulta uma devolução de cobrança imediata existente.
     *
     * @param e2eId O ID fim a fim do Pix.
     * @return Os detalhes da devolução consultada.
     */
    fun consultarDevolucao(e2eId: String): DevolucaoDetalhada {
        return consultarDevolucao.consultar(configPix, e2eId, "1")
    }

    /**
     * Gera um QR Code PIX.
     *
     * @param strqrcode A string para gerar o QR Code.
     * @return O QR Code gerado como um objeto Bitmap.
     */
    fun gerarQrCodePix(strqrcode: String): Bitmap {
        val qrCodeWriter = QRCodeWriter()
        // The matrix is requested at 300x300, but the width and height are read back from it
        // instead of being taken as fixed.
        val bitMatrix = qrCodeWriter.encode(strqrcode, BarcodeFormat.QR_CODE, 300, 300)
        val width = bitMatrix.width
        val height = bitMatrix.height
        // RGB_565 has no alpha channel and uses half the memory of ARGB_8888. It still shows pure
        // black and white exactly.
        val qrCodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

        for (x in 0 until width) {
            for (y in 0 until height) {
                // This is one setPixel call per module pixel, about 90,000 calls for a 300x300
                // code.
                qrCodeBitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }

        return qrCodeBitmap
    }

}
