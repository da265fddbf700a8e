/*
 * Builds receipt and report pages for a terminal printer and prints them. Each PrinterUtil holds
 * one PaxGLPage page: the generate methods append lines to it and return the same instance, so
 * calls chain and content builds up until resetPage replaces the page. generateBitmap and the
 * string print render that page 384 pixels wide. The bitmap print opens the printer device, prints
 * and closes it, then reports success through a callback. The string print runs on a new thread
 * and adds a logo and the message lines after whatever the page already holds.
 */
package com.midevex.smartsdk.util

import com.pax.gl.page.IPage
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.meltatia.DeviceException
import com.meltatia.POSTerminal
import com.meltatia.printer.PrinterDevice
import com.pax.gl.page.PaxGLPage
import com.midevex.smartsdk.R
import com.midevex.smartsdk.common.BcResponseEnum
import com.midevex.smartsdk.model.Establishment
import com.midevex.smartsdk.model.Finalization
import com.midevex.smartsdk.model.LayoutFactory
import com.midevex.smartsdk.model.Product
import com.midevex.smartsdk.model.TransactionStore
import com.midevex.smartsdk.model.User
import com.midevex.smartsdk.repository.load
import java.util.Date
import kotlin.concurrent.thread

/**
 * Appends a line holding one centred unit at size 22; passing a single space gives a blank spacer
 * line.
 */
fun IPage.addTextLine(text: String) {
    addLine().addUnit(text, 22, IPage.EAlign.CENTER)
}

class PrinterUtil(val context: Context) {

    /**
     * The printer is fetched as soon as the object is built, and the cast throws
     * ClassCastException if the terminal returns another device type.
     */
    private val printerDevice = POSTerminal.getInstance(context).getDevice("meltatia.device.printer") as PrinterDevice
    private lateinit var paxGLPage: PaxGLPage
    private lateinit var page: IPage


    /**
     * Creates the first page; resetPage repeats these same two steps.
     */
    init {
        paxGLPage = PaxGLPage.getInstance(context)
        page = paxGLPage.createPage()
    }

    fun generateHeader(): PrinterUtil {
        // A missing establishment prints as "null" through the string template, while the user is
        // asserted non-null, so a missing stored user throws NullPointerException.
        val establishment = load(context, Establishment::class.java)
        val user = load(context, User::class.java)!!
        page.addTextLine(" ")
        page.addTextLine("Razão: ${establishment?.name}")
        page.addTextLine("CPF/CNPJ: ${user.document}")

        val date = Date()
        // Date and hour come from one Date instance, so they always match, and they share one line
        // as two centred units.
        page.addLine().addUnit("Data: ${date.getFormattedDate()}", 22, IPage.EAlign.CENTER)
            .addUnit("Hora: ${date.getFormattedHour()}", 22, IPage.EAlign.CENTER)
        return this
    }

    fun generateTransactionHeader(transactionStore: TransactionStore): PrinterUtil {
        page.addTextLine(" ")
        page.addTextLine("Transações do dia: ${transactionStore.date}")
        page.addTextLine(" ")
        return this
    }

    /**
     * isTransaction only picks the title; after the detail rows this chains into the summary, so
     * the full report always contains both parts.
     */
    fun generateFullTransactionReport(transactionStoreList: ArrayList<TransactionStore>, isTransaction: Boolean = true): PrinterUtil {
        page.addLine().addUnit(if (isTransaction) "Relatório de transações" else "Relatório completo", 30, IPage.EAlign.CENTER)
        page.addTextLine(" ")

        page.addLine()
            .addUnit("NSU   ", 22, IPage.EAlign.LEFT)
            .addUnit("Hora", 22, IPage.EAlign.CENTER)
            .addUnit("Tipo", 22, IPage.EAlign.CENTER)
            .addUnit("Valor R$", 22, IPage.EAlign.RIGHT)

        for (ts in transactionStoreList) {
            page.addLine()
                .addUnit(ts.nsuExternal, 22, IPage.EAlign.LEFT)
                .addUnit(ts.hour, 22, IPage.EAlign.CENTER)
                .addUnit("${ts.type.toString().substring(0, 3)} x${ts.installments ?: 0}", 22, IPage.EAlign.CENTER)
                .addUnit(ts.amount.toString().toAmount(false), 22, IPage.EAlign.RIGHT)
        }
        page.addLine()
        page.addTextLine(" ")
        return generateSummaryTransactionReport(transactionStoreList)
    }

    fun generateSummaryTransactionReport(transactionStoreList: ArrayList<TransactionStore>): PrinterUtil {
        page.addLine().addUnit("Resumo", 30, IPage.EAlign.CENTER)
        page.addTextLine(" ")

        page.addLine()
            .addUnit("Bandeira", 22, IPage.EAlign.LEFT)
            .addUnit("Qtde", 22, IPage.EAlign.CENTER)
            .addUnit("Valor R$", 22, IPage.EAlign.RIGHT)

        // Only approved transactions are grouped by brand, split into debit and any other type as
        // credit; cancelled and to-undo ones are only counted and summed, and any other status is
        // ignored.
        var debitList = HashMap<String?, ArrayList<TransactionStore>>()
        var creditList = HashMap<String?, ArrayList<TransactionStore>>()
        var toUndoList = ArrayList<TransactionStore>()
        var cancelledList = ArrayList<TransactionStore>()

        var debitTotal = 0L
        var creditTotal = 0L
        var toUndoTotal = 0L
        var cancelledTotal = 0L

        for (ts in transactionStoreList) {
            if (ts.status == TransactionStore.Status.APPROVED) {
                if (ts.type == Product.Type.DEBIT) {
                    if (debitList[ts.brand] == null) {
                        // The brand is asserted non-null, so an approved transaction without a
                        // brand throws here.
                        debitList[ts.brand!!] = ArrayList()
                        debitList[ts.brand!!] = ArrayList()
                    }
                    debitList[ts.brand]?.add(ts)
                    // Every amount that is summed is asserted non-null, so a null amount throws.
                    debitTotal += ts.amount!!
                } else {
                    if (creditList[ts.brand] == null) {
                        creditList[ts.brand!!] = ArrayList()
                    }
                    creditList[ts.brand]?.add(ts)
                    creditTotal += ts.amount!!
                }
            } else if (ts.status == TransactionStore.Status.CANCELLED) {
                cancelledList.add(ts)
                cancelledTotal += ts.amount!!
            } else if (ts.status == TransactionStore.Status.TO_UNDO) {
                toUndoList.add(ts)
                toUndoTotal += ts.amount!!
            }
        }

        // Example: debit 1000, credit 2000, cancelled 500 and to-undo 300 give totalVoid 800,
        // totalToPrint 3800 and total 3000, which equals debit plus credit. The Subtotal line
        // shows 3800 even though its count covers only approved transactions.
        val totalVoid = toUndoTotal + cancelledTotal
        val totalToPrint = debitTotal + creditTotal + totalVoid
        val total = totalToPrint - totalVoid

        var qtyDebit = 0
        // map is used only to iterate; HashMap order is unspecified, so brand rows print in no
        // fixed order.
        debitList.map {
            var subtotal = 0L
            it.value.map { st ->
                subtotal += st.amount!!
            }

            qtyDebit += it.value.size
            page.addLine()
                .addUnit(it.key!!, 22, IPage.EAlign.LEFT)
                .addUnit(it.value.size.toString(), 22, IPage.EAlign.CENTER)
                .addUnit(subtotal.toString().toAmount(false), 22, IPage.EAlign.RIGHT)
        }
        // The total line uses debitTotal, which equals the sum of the brand subtotals above.
        page.addLine()
            .addUnit("Total débito", 22, IPage.EAlign.LEFT)
            .addUnit(qtyDebit.toString(), 22, IPage.EAlign.CENTER)
            .addUnit(debitTotal.toString().toAmount(false), 22, IPage.EAlign.RIGHT)
        page.addTextLine(" ")

        var qtyCredit = 0
        creditList.map {
            var subtotal = 0L
            it.value.map { st ->
                subtotal += st.amount!!
            }

            qtyCredit += it.value.size
            page.addLine()
                .addUnit(it.key!!, 22, IPage.EAlign.LEFT)
                .addUnit(it.value.size.toString(), 22, IPage.EAlign.CENTER)
                .addUnit(subtotal.toString().toAmount(false), 22, IPage.EAlign.RIGHT)
        }
        page.addLine()
            .addUnit("Total crédito", 22, IPage.EAlign.LEFT)
            .addUnit(qtyCredit.toString(), 22, IPage.EAlign.CENTER)
            .addUnit(creditTotal.toString().toAmount(false), 22, IPage.EAlign.RIGHT)
        page.addTextLine(" ")

        page.addLine()
            .addUnit("Subtotal", 22, IPage.EAlign.LEFT)
            .addUnit((qtyDebit + qtyCredit).toString(), 22, IPage.EAlign.CENTER)
            .addUnit(totalToPrint.toString().toAmount(false), 22, IPage.EAlign.RIGHT)
        page.addTextLine(" ")

        page.addLine()
            .addUnit("Desfeitos", 22, IPage.EAlign.LEFT, 1)
            .addUnit(toUndoList.size.toString(), 22, IPage.EAlign.CENTER)
            .addUnit(toUndoTotal.toString().toAmount(false), 22, IPage.EAlign.RIGHT)

        page.addLine()
            .addUnit("Cancelados", 22, IPage.EAlign.LEFT)
            .addUnit(cancelledList.size.toString(), 22, IPage.EAlign.CENTER)
            .addUnit(cancelledTotal.toString().toAmount(false), 22, IPage.EAlign.RIGHT)

        page.addLine()
            .addUnit("Total Estornados", 22, IPage.EAlign.LEFT, 1.9f)
            .addUnit("${cancelledList.size + toUndoList.size}", 22, IPage.EAlign.LEFT)
            .addUnit(totalVoid.toString().toAmount(false), 22, IPage.EAlign.RIGHT)
        page.addTextLine(" ")

        // The Total row has only a label and an amount, with no count column.
        page.addLine()
            .addUnit("Total", 22, IPage.EAlign.LEFT)
            .addUnit(total.toString().toAmount(false), 22, IPage.EAlign.RIGHT)
        page.addTextLine(" ")
        page.addTextLine(" ")
        page.addTextLine(" ")
        return this
    }

    /**
     * The start date and hour fall back to the transaction's own values when the finalization's
     * initial ones are null.
     */
    fun generateFinalizationHeader(finalization: Finalization, transactionStore: TransactionStore): PrinterUtil {
        page.addTextLine(" ")
        page.addLine().addUnit("Relatório de finalizações", 30, IPage.EAlign.CENTER)
        page.addLine()
            .addUnit(finalization.initialDate ?: transactionStore.date, 22, IPage.EAlign.LEFT)
            .addUnit(finalization.dateFinal, 22, IPage.EAlign.RIGHT)

        page.addLine()
            .addUnit(finalization.initialHour ?: transactionStore.hour, 22, IPage.EAlign.LEFT)
            .addUnit(finalization.hourFinal, 22, IPage.EAlign.RIGHT)
        page.addTextLine(" ")
        return this
    }

    /**
     * Same output as the transaction report but titled "Relatório completo", and it includes the
     * summary as well.
     */
    fun generateFullFinalizationReport(transactionStoreList: ArrayList<TransactionStore>): PrinterUtil {
        generateFullTransactionReport(transactionStoreList, false)
        return this
    }

    fun generateSummaryFinalizationReport(transactionStoreList: ArrayList<TransactionStore>): PrinterUtil {
        generateSummaryTransactionReport(transactionStoreList)
        return this
    }

    /**
     * Discards all accumulated lines. Without this call between prints, the next render repeats
     * earlier content.
     */
    fun resetPage() {
        paxGLPage = PaxGLPage.getInstance(context)
        page = paxGLPage.createPage()
    }

    fun generateBitmap(): Bitmap? {
        // 384 is the render width in pixels, the same one the string print uses.
        return paxGLPage.pageToBitmap(page, 384)
    }

    fun print(bitmap: Bitmap, function: (Boolean) -> Unit) {
        // success is set only once printBitmap returns. If open or print throws DeviceException,
        // close is still attempted and its own failure is only logged. A close failure after a
        // good print still reports true. Other exceptions propagate without the callback running.
        var success = false
        try {
            printerDevice.open()
            printerDevice.printBitmap(bitmap)
            success = true
            printerDevice.close()
        } catch (e: DeviceException) {
            e.printStackTrace()
            try {
                printerDevice.close()
            } catch (closeError: DeviceException) {
                closeError.printStackTrace()
            }
        }

        function(success)
    }

    fun print(message: String, isReprint: Boolean = false, function: (BcResponseEnum) -> Unit) {
        // thread starts at once, so this returns immediately and the callback runs on the
        // background thread, not the caller's.
        thread {
            val layoutFactory = LayoutFactory(context).load()
            // The layout's receipt logo is used when present; otherwise the bundled drawable is
            // used. Either one is then fitted into 400 by 180.
            var image = layoutFactory.layout.logoReceipt?.let {
                it.loadImage()
            } ?: BitmapFactory.decodeResource(context.resources, R.drawable.logo_receipt)
            image = resizeBitmap(image, 400, 180)

            page.addLine().addUnit(image, IPage.EAlign.CENTER)
            // Receipt lines are separated by '@'
            val lines = message.split("@")

            // The reprint marker goes after the logo and before the message lines.
            if (isReprint) {
                page.addLine().addUnit("REIMPRESSÃO", 20, IPage.EAlign.CENTER)
            }

            // Lines 3 and 4 are centred, the rest left-aligned
            lines.mapIndexed { index, s ->
                if (s.isEmpty()) {
                    page.addTextLine(" ")
                } else {
                    // Example: "A@@B@C@D" splits into indexes 0 to 4. Index 1 is empty and becomes
                    // a spacer, A and B are left-aligned, and C and D are centred, all at size 18.
                    page.addLine().addUnit(s, 18, if ((3..4).contains(index)) IPage.EAlign.CENTER else IPage.EAlign.LEFT)
                }
            }

            // Trailing newlines add blank feed below the receipt.
            page.addTextLine("\n\n\n")

            val bitmap = paxGLPage.pageToBitmap(page, 384)
            print(bitmap) {
                // A printer failure is reported as ERRO_INTERNO, with no further detail.
                function(if (it) BcResponseEnum.OK else BcResponseEnum.ERRO_INTERNO)
            }
        }
    }

    // Scales the image to the target width and centres it vertically
    fun resizeBitmap(originalImage: Bitmap, width: Int, height: Int): Bitmap {
        // The output is always exactly width by height in ARGB_8888, and areas the image does not
        // cover stay transparent.
        val toReturnBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Only the width ratio is used for both axes, which keeps the aspect ratio.
        val ratioX = width.toFloat() / originalImage.width
        val scaleCanvas = Canvas(toReturnBitmap)
        val scaleMatrix = Matrix()

        // Example: an 800 by 200 source into 400 by 180 gives ratio 0.5, a scaled height of 100
        // and an offset of 40. A source whose scaled height exceeds the target gets a negative
        // offset and is cropped equally at top and bottom.
        scaleMatrix.postTranslate(
            0f,
            (height - originalImage.height.toFloat() * ratioX) / 2
        )
        // preScale puts the scale before the translation, so the offset above is measured in
        // output pixels.
        scaleMatrix.preScale(ratioX, ratioX)

        val paint = Paint()
        // Filtering smooths the scaled image instead of using nearest-pixel sampling.
        paint.isFilterBitmap = true
        scaleCanvas.drawBitmap(originalImage, scaleMatrix, paint)
        return toReturnBitmap
    }

}
