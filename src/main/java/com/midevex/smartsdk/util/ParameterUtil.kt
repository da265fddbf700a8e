/*
 * Splits a host parameter message into typed blocks and turns them into establishment, BIN,
 * product, feature, transaction, rate and fee records. parse fills parameterParseList (or it is
 * passed in already filled), and every other method reads that list. Each block type is a
 * three-character code, and each record reads its fields from fixed character offsets of the block
 * value. getProducts matches features to transaction parameters by code and to product records by
 * feature id. It then attaches rates and fees from baseRates and BIN ranges by product id.
 */
package com.midevex.smartsdk.util

import com.midevex.smartsdk.model.Product
import com.midevex.smartsdk.model.Product.AmountInstallmentRange
import com.midevex.smartsdk.model.Product.AmountRange
import com.midevex.smartsdk.model.Product.BinRange
import com.midevex.smartsdk.model.Product.InstallmentRange
import com.midevex.smartsdk.model.Product.ProductRate
import com.midevex.smartsdk.rest.BaseRateParse
import com.midevex.smartsdk.rest.FeeParse
import com.midevex.smartsdk.rest.RateParse

/**
 * Codes 01 and 11 give CREDIT, 02 and 12 give DEBIT and 03 gives VOUCHER. Any other text falls
 * back to CREDIT.
 */
internal fun String.convertType(): Product.Type {
   return when(this) {
        "01" -> Product.Type.CREDIT
        "02" -> Product.Type.DEBIT
        "03" -> Product.Type.VOUCHER
        "11" -> Product.Type.CREDIT
        "12" -> Product.Type.DEBIT
        else -> {
            Product.Type.CREDIT
        }
    }
}

/**
 * Unknown codes give null. getProducts builds no product for a transaction parameter with a null
 * label, so only these eight codes can yield products.
 */
internal fun String.convertLabelName(): String? {
    return when (this) {
        "01" -> "Á Vista Loja"
        "02" -> "Parcelado Loja"
        "09" -> "Parcelado Cliente"
        "10" -> "Á Vista Cliente"
        "50" -> "Á Vista"
        "51" -> "Voucher a Vista"
        "52" -> "Cliente"
        "53" -> "Solicitação de Pré-Autorização"
        else -> {
            null
        }
    }
}

// Maps a transaction type code to its process code
internal fun String.convertProcessCode() : String? {
    // Every code convertLabelName accepts is mapped here too, so any product getProducts builds
    // gets a non-null process code. 03 has a process code but no label.
    return when (this) {
        "01" -> "003000"
        "02" -> "003100"
        "03" -> "003800"
        "09" -> "003300"
        "10" -> "003010"
        "50" -> "002000"
        "51" -> "000000"
        "52" -> "002010"
        "53" -> "003400"
        else -> null
    }
}

/**
 * Position 0 is the leftmost character, and anything but '1' reads as false. A position past the
 * end throws IndexOutOfBoundsException.
 */
internal fun CharSequence.allow(position: Int): Boolean {
    return this[position] == '1'
}

/**
 * Pads on the left to eight digits, so "05" gives "00000101". Values above FF give longer text
 * that shifts every position allow reads, and non-hex text throws NumberFormatException.
 */
fun String.hexToBinary(): String {
    return Integer.toBinaryString(Integer.parseInt(this, 16)).padStart(8,'0')
}

/**
 * parameterParseList is shared mutable state: parse appends to it, getTimestamp and acquirerData
 * remove from it, and the other readers scan it. baseRates, when given, supplies the rates and
 * fees that getProducts attaches.
 */
class ParameterUtil(
    val parameterParseList: ArrayList<ParameterParse>,
    val baseRates: ArrayList<BaseRateParse>? = null
) {
    /**
     * @param hostMessage defines the complete message host to analyze
     * @return Complete parameter list obtained by message host
     */
    fun parse(hostMessage: String): ArrayList<ParameterParse> {
        // Each block is a nine-character header of three-character type, version and length
        // fields, then that many value characters. "002001005ABCDE" yields type 002, version 001
        // and value ABCDE, and offset moves on by 14.
        var offset = 0
        while (offset < hostMessage.length) {
            // Leftover text shorter than a header throws IllegalArgumentException, as does a
            // length that is not a number or runs past the end. Blocks parsed before the error
            // stay in the list.
            require(hostMessage.length - offset >= 9) { "Truncated parameter header" }
            val type = hostMessage.substring(offset, offset + 3)
            val configVersion = hostMessage.substring(offset + 3, offset + 6)
            val total = hostMessage.substring(offset + 6, offset + 9)
            val length = total.toIntOrNull()
            require(length != null && length >= 0 && length <= hostMessage.length - offset - 9) {
                "Invalid parameter length"
            }
            val value = hostMessage.substring(offset + 9, offset + 9 + length)

            // Blocks are appended, so parsing twice keeps the earlier blocks, and lookups that
            // take the first match find those first.
            parameterParseList.add(
                ParameterParse(
                    type,
                    configVersion,
                    value
                )
            )

            offset += 9 + length
        }
        // The instance's own list is returned, so changes made by the caller reach later lookups.
        return parameterParseList
    }

    /**
     * @return List of products available by target host
     */
    fun getProducts(): ArrayList<Product> {
        var products = ArrayList<Product>()
        // Without a non-empty 002 block the !! throws NullPointerException. The other lists may be
        // empty, which only yields fewer products.
        val establishment = establishmentData()!!
        val binDataItems = binData()
        val productDataList = productData()
        val features = featureData()
        val transactionParams = transactionParam()
        // One product is made for each match of feature, parameter code equal to a transaction
        // parameter id, and product record whose featureid equals the feature id. A feature with
        // two matched codes and two product records yields four products, and repeated matches
        // give duplicates.
        features.forEach { feature ->
            feature.parameterCodeList.forEach { parameter ->
                transactionParams.forEach { transactionParam ->
                    if (transactionParam.id == parameter) {
                        productDataList.forEach { productData ->
                            if (productData.featureid == feature.id) {
                                var product = Product()
                                transactionParam.labelName?.let {
                                    product.labelName = it
                                    product.brand = productData.brand
                                    // Each capability is on only when both the product record and
                                    // the establishment allow it. allowMag and allowContactLess
                                    // are always set true.
                                    product.allowChip =
                                        productData.allowChip && establishment.allowChip
                                    product.allowMag = true
                                    product.allowFallbackMag =
                                        productData.allowFallbackMag && establishment.allowFallbackMag
                                    product.allowCvvEmpty =
                                        productData.allowCvcNull && establishment.allowCvcNull
                                    product.requestCvvMag = productData.allowMagCvc && establishment.allowMagCvc
                                    product.requestLastDigits =
                                        productData.allowMagLastDigits && establishment.allowMagLastDigits
                                    product.requestPin =
                                        productData.requestPin && establishment.requestPin
                                    product.followServiceCode =
                                        productData.followServiceCode && establishment.followServiceCode
                                    product.allowContactLess = true
                                    // valueOf throws IllegalArgumentException when the stored type
                                    // text is not a constant name.
                                    product.type = Product.Type.valueOf(productData.type)
                                    // Converting to Long and back drops leading zeros, so id "007"
                                    // becomes "7". A non-numeric id throws NumberFormatException.
                                    product.idP = java.lang.String.valueOf(productData.id.toLong())

                                    val installmentRange = InstallmentRange()
                                    // Function codes 1 and 50 are fixed to one installment.
                                    // Otherwise a range that starts at 1 but has different bounds
                                    // moves its start to 2, so "01" to "12" becomes 2 to 12. Other
                                    // ranges are copied unchanged.
                                    when {
                                        transactionParam.functionCode == 1 || transactionParam.functionCode == 50 -> {
                                            installmentRange.initialInstallment = 1
                                            installmentRange.finalInstallment = 1
                                        }
                                        transactionParam.installmentMin != transactionParam.installmentMax && transactionParam.installmentMin.toLong() == 1L -> {
                                            installmentRange.initialInstallment = 2
                                            installmentRange.finalInstallment =
                                                transactionParam.installmentMax.toLong()
                                        }
                                        else -> {
                                            installmentRange.initialInstallment =
                                                transactionParam.installmentMin.toLong()
                                            installmentRange.finalInstallment =
                                                transactionParam.installmentMax.toLong()
                                        }
                                    }
                                    product.processCode = transactionParam.processCode
                                    product.installmentRange = installmentRange

                                    val amountInstallmentRange = AmountInstallmentRange()
                                    amountInstallmentRange.initialAmountInstallment =
                                        transactionParam.minAmountInstallment.toLong()
                                    amountInstallmentRange.finalAmountInstallment =
                                        transactionParam.maxAmountInstallment.toLong()

                                    product.amountInstallmentRange = amountInstallmentRange

                                    val amountRange = AmountRange()
                                    amountRange.initialAmount = transactionParam.minAmount.toLong()
                                    amountRange.finalAmount = transactionParam.maxAmount.toLong()

                                    product.amountRange = amountRange

                                    // rates starts empty for each product. Every valid rate block
                                    // adds one entry, but each valid fee block overwrites fee, so
                                    // with several the last one wins.
                                    product.rates = ArrayList<ProductRate>()
                                    // Rates and fees are matched on product id and kept only when
                                    // isValid returns true for this product's process code. Any
                                    // other BaseRateParse kind is ignored.
                                    baseRates?.let { baseRates ->
                                        baseRates.forEach { baseRate ->
                                            if (baseRate.productCode == productData.id) {
                                                when (baseRate) {
                                                    is RateParse -> {
                                                        if (baseRate.isValid(product.processCode)) {
                                                            val productRate = ProductRate()
                                                            productRate.installment =
                                                                baseRate.installment.toInt()
                                                            productRate.mdr = baseRate.mdr.toLong()
                                                            product.rates!!.add(productRate)
                                                        }
                                                    }
                                                    is FeeParse -> {
                                                        if (baseRate.isValid(product.processCode)) {
                                                            product.fee = baseRate.fees.toLong()
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // Every BIN block whose product id equals this product's id
                                    // appends a range to product.binRange.
                                    binDataItems.forEach { binData ->
                                        if (binData.productId == productData.id) {
                                            var binRange = BinRange()
                                            binRange.initialBin = binData.initial
                                            binRange.finalBin = binData.final
                                            product.binRange.add(binRange)
                                        }
                                    }


                                    products.add(product)
                                }
                            }
                        }
                    }
                }
            }
        }
        return products
    }

    /**
     * Returns the first 000 block's value and removes that block. Returning right after remove
     * ends the loop before the iterator advances, so no ConcurrentModificationException arises. A
     * later call finds the next 000 block or null.
     */
    fun getTimestamp(): String? {
        parameterParseList.forEach {
            if (it.type == "000") {
                parameterParseList.remove(it)
                return it.value
            }
        }
        return null
    }

    /**
     * The first 001 block gives a three-character store id and the trimmed rest as terminal id, so
     * "123 T0001 " gives "123" and "T0001". The block is then removed. A value under three
     * characters throws StringIndexOutOfBoundsException.
     */
    fun acquirerData(): AcquirerData? {
        parameterParseList.forEach { parameter ->
            if (parameter.type == "001") {
                val storeId = parameter.value.substring(0, 3)
                val terminalId = parameter.value.substring(3).trim()
                parameterParseList.remove(parameter)
                return AcquirerData(storeId, terminalId)
            }
        }
        return null
    }

    /**
     * The first non-empty 002 block is read but not removed, so getProducts can read it again
     * after a caller has. Fields sit at fixed offsets and are not trimmed. Name is 0–38; address
     * joins 38–76 and 76–114; currency, currency code, a one-character exponent, country code and
     * mcc run up to 129; two flag bytes sit at 129–133. A shorter value throws
     * StringIndexOutOfBoundsException.
     */
    fun establishmentData(): EstablishmentData? {
        parameterParseList.forEach { parameter ->
            if (parameter.type == "002" && parameter.value.isNotEmpty()) {
                val establishmentData = EstablishmentData(
                    parameter.value.substring(0, 38),
                    parameter.value.substring(38, 76) + parameter.value.substring(76, 114),
                    parameter.value.substring(114, 118),
                    parameter.value.substring(118, 121),
                    parameter.value.substring(121, 122),
                    parameter.value.substring(122, 125),
                    parameter.value.substring(125, 129)
                )
                establishmentData.setGeneralParameters(
                    parameter.value.substring(129, 131),
                    parameter.value.substring(131, 133)
                )
                return establishmentData
            }
        }
        return null
    }

    /**
     * Each non-empty 003 block gives one BinData from untrimmed fields at 0–10, 10–20 and 20–23. A
     * value shorter than 23 characters throws.
     */
    fun binData(): ArrayList<BinData> {
        var binDataItems = ArrayList<BinData>()
        parameterParseList.forEach { parameter ->
            if (parameter.type == "003" && parameter.value.isNotEmpty()) {
                val bin = BinData(
                    parameter.value.substring(0, 10),
                    parameter.value.substring(10, 20),
                    parameter.value.substring(20, 23)
                )
                binDataItems.add(bin)
            }
        }
        return binDataItems
    }

    /**
     * Offsets are not in argument order. 0–3 is the id, 3–23 is trimmed, 23–25 is the type code
     * stored as the text of its converted Product.Type, and 25–29 gives two two-character parts
     * for setParameters. 29–31 is not read, and 31–38 fill the last three fields.
     */
    fun productData(): ArrayList<ProductData> {
        var productDataItems = ArrayList<ProductData>()
        parameterParseList.forEach { parameter ->
            if (parameter.type == "004" && parameter.value.isNotEmpty()) {
                var productData = ProductData(
                    parameter.value.substring(0, 3),
                    parameter.value.substring(3, 23).trim(),
                    parameter.value.substring(23, 25).convertType().toString(),
                    parameter.value.substring(31, 33),
                    parameter.value.substring(33, 35),
                    parameter.value.substring(35, 38)
                )
                productData.setParameters(
                    parameter.value.substring(25, 27),
                    parameter.value.substring(27, 29)
                )
                productDataItems.add(productData)
            }
        }
        return productDataItems
    }

    fun featureData(): ArrayList<FeatureData> {
        var features = ArrayList<FeatureData>()
        parameterParseList.forEach { parameter ->
            if (parameter.type == "005" && parameter.value.isNotEmpty()) {
                // A count of "02" means two three-character codes follow, so "10002ABCDEF" gives
                // id "100" with codes "ABC" and "DEF". Text after the counted codes is ignored.
                val id = parameter.value.substring(0, 3)
                val quantityParameters = parameter.value.substring(3, 5)
                // Count text that is not digits throws NumberFormatException before the require
                // runs.
                val quantity = quantityParameters.toInt()
                require(quantity >= 0 && parameter.value.length >= 5 + quantity * 3) {
                    "Invalid parameter code count"
                }
                val parameterCodes = ArrayList<String>()
                // Parameter codes follow as consecutive 3-character fields
                for (i in 0 until quantity) {
                    parameterCodes.add(
                        parameter.value.substring(
                            5 + (i * 3),
                            8 + (i * 3)
                        )
                    )
                }
                // The raw count text goes in as number, and quantity is left empty.
                val feature = FeatureData(
                    id,
                    quantityParameters,
                    "",
                    parameterCodes
                )
                features.add(feature)
            }
        }
        return features
    }

    fun transactionParam(): ArrayList<TransactionParamData> {
        val productDataItems = ArrayList<TransactionParamData>()
        parameterParseList.forEach { parameter ->
            if (parameter.type == "006" && parameter.value.isNotEmpty()) {
                // Characters 3–5 drive three fields. Their integer form ("01" gives 1) is the
                // function code that getProducts compares with 1 and 50, and the same text picks
                // the label and process code. Non-digit text throws NumberFormatException, and
                // characters 5–29 are not read.
                val function = parameter.value.substring(3, 5).toInt()
                val productData = TransactionParamData(
                    parameter.value.substring(0, 3),
                    parameter.value.substring(3, 5).convertLabelName(),
                    parameter.value.substring(29, 41),
                    parameter.value.substring(41, 53),
                    parameter.value.substring(53, 55),
                    parameter.value.substring(55, 57),
                    parameter.value.substring(57, 69),
                    parameter.value.substring(69, 71),
                    function,
                    parameter.value.substring(3, 5).convertProcessCode()
                )

                productDataItems.add(productData)
            }
        }
        return productDataItems
    }

    fun rateData(): ArrayList<RateData> {
        var rateItems = ArrayList<RateData>()
        parameterParseList.forEach { parameter ->
            if (parameter.type == "007" && parameter.value.isNotEmpty()) {
                // Characters 0–2 and 7–10 are read as integers and 2–7 as a Double taken
                // literally, so "00150" gives 150.0 with no scaling applied.
                val rate = RateData(
                    parameter.value.substring(0, 2).toInt(),
                    parameter.value.substring(2, 7).toDouble(),
                    parameter.value.substring(7, 10).toInt()
                )

                rateItems.add(rate)
            }
        }
        return rateItems
    }

    fun feeData(): ArrayList<FeeData> {
        var rateItems = ArrayList<FeeData>()
        parameterParseList.forEach { parameter ->
            if (parameter.type == "008" && parameter.value.isNotEmpty()) {
                // Same layout as rateData for 008 blocks: type from 0–2, fee from 2–7 as a Double
                // and brand code from 7–10.
                val rate = FeeData(
                    parameter.value.substring(0, 2).toInt(),
                    parameter.value.substring(2, 7).toDouble(),
                    parameter.value.substring(7, 10).toInt()
                )

                rateItems.add(rate)
            }
        }
        return rateItems
    }

}
