/*
 * Selects the products that apply to a card and an entry mode. filterBinRange trims the PAN and
 * keeps the products with a BIN range that covers it. It narrows each kept product to its matching
 * range, then picks one product per process code in a fixed order, using the sort in
 * filterProcessCode so that the narrowest range wins. Range checks pad values to 19 characters and
 * compare them as strings, which follows numeric order for digit strings of equal length.
 */
package com.midevex.smartsdk.model

fun List<Product>.filterType(type: Product.Type) = ArrayList<Product>().apply {
    this@filterType.forEach { product ->
        if (product.type == type) add(product)
    }
}

fun List<Product>.filterBinRange(pan: String): List<Product> {
    // Matching products are narrowed in place, so the caller's Product objects lose their other
    // BIN ranges.
    val inRange = ArrayList<Product>().apply {
        this@filterBinRange.forEach { product ->
            if (product.isInRange(pan.trim { it <= ' ' })) add(product.removeUnusedBinRange(pan.trim { it <= ' ' }))
        }
    }
    // Keeps only the first product of each process code, in this order
    return ArrayList<Product>().apply {
        // A process code with no product in range is skipped, so the result holds at most eight
        // products, in this order rather than the input order.
        inRange.filterProcessCode("003000").firstOrNull()?.let { add(it) }
        inRange.filterProcessCode("003010").firstOrNull()?.let { add(it) }
        inRange.filterProcessCode("003800").firstOrNull()?.let { add(it) }
        inRange.filterProcessCode("003100").firstOrNull()?.let { add(it) }
        inRange.filterProcessCode("003300").firstOrNull()?.let { add(it) }
        inRange.filterProcessCode("002000").firstOrNull()?.let { add(it) }
        inRange.filterProcessCode("002010").firstOrNull()?.let { add(it) }
        inRange.filterProcessCode("000000").firstOrNull()?.let { add(it) }
    }
}

fun Product.isInRange(pan: String): Boolean {
    // The PAN and range starts are padded with 0s and range ends with 9s, so that string
    // comparison matches numeric order; e.g. PAN 4111 becomes 4111 followed by fifteen 0s, which
    // equals the start of range 411100–411199 and so counts as inside it.
    val panPadEnd = pan.padEnd(19, '0')
    binRange.forEach { range ->
        val binRangeInit = (range.initialBin ?: "0".repeat(19)).padEnd(19, '0')
        if (panPadEnd >= binRangeInit) {
            val binRangeEnd = (range.finalBin ?: "9".repeat(19)).padEnd(19, '9')
            if (panPadEnd <= binRangeEnd) {
                return true
            }
        }
    }
    return false
}

fun Product.removeUnusedBinRange(pan: String): Product {
    val panPadEnd = pan.padEnd(19, '0')
    binRange.forEach { range ->
        val binRangeInit = (range.initialBin ?: "0".repeat(19)).padEnd(19, '0')
        if (panPadEnd >= binRangeInit) {
            val binRangeEnd = (range.finalBin ?: "9".repeat(19)).padEnd(19, '9')
            if (panPadEnd <= binRangeEnd) {
                // Only the first matching range is kept; if none matches, the product is returned
                // unchanged.
                binRange = arrayListOf(range)
                return this
            }
        }
    }
    return this
}


fun List<Product>.filterAllowChip() = filter { (it.allowChip) }
fun List<Product>.filterAllowMagnetic() = filter { (it.allowMag) }
fun List<Product>.filterAllowContactLess() = filter { (it.allowContactLess) }
/**
 * Only allowFallbackMag is checked; allowFallbackTyped plays no part here.
 */
fun List<Product>.filterAllowFallback() = filter { (it.allowFallbackMag) }

/**
 * The result is sorted by Product.compareTo, narrowest first BIN range first, so every matching
 * product needs at least one BIN range.
 */
fun List<Product>.filterProcessCode(processCode: String) =
    ArrayList<Product>().apply {
        this@filterProcessCode.forEach { product ->
            if (product.processCode == processCode) add(product)
        }
    }.sorted()

/**
 * Returns null when no rate has that installment; with duplicates, the first one wins.
 */
fun Product.getRateByInstallment(installment: Int) = rates.find { it.installment == installment }

fun Product.isCustomerFee() = processCode == "003010" || processCode == "003300"
