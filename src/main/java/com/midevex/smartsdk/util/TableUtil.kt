/*
 * Parses a host message into TableParser records that are appended to the shared tableList. It
 * then filters those records into AID and CAPK lists by the type character after each value's
 * three size digits.
 */
package com.midevex.smartsdk.util

class TableUtil(val tableList: ArrayList<TableParser>) {
    fun parse(hostMessage: String): ArrayList<TableParser> {
        return try {
            if (hostMessage.isNotEmpty()) {
                val index = hostMessage.substring(0, 3)
                val size = hostMessage.substring(3, 6)
                // Value starts at the size field and spans size characters, so it keeps the size
                // digits, and the next record begins 3 + size characters in. Any parse failure
                // returns the records collected so far.
                val value = hostMessage.substring(3, 3 + size.toInt())

                tableList.add(TableParser(index, value))

                parse(hostMessage.removeRange(0, 3 + size.toInt()).toString())
            } else {
                tableList
            }
        } catch (e: Exception) {
            tableList
        }
    }

    fun getAids(): ArrayList<String> {
        val aidList: ArrayList<String> = arrayListOf()

        for (table in tableList) {
            val aid = table.value.substring(3, 4)
            if (aid == "1") {
                aidList.add(table.value)
            }
        }
        return aidList
    }

    fun getCapks(): ArrayList<String> {
        val capkList: ArrayList<String> = arrayListOf()
        for (table in tableList) {
            val aid = table.value.substring(3, 4)
            if (aid == "2") {
                capkList.add(table.value)
            }
        }
        return capkList
    }

}
