/*
 * Builds short TLV strings with TLVParse, splits a host table message into AID and CAPK records
 * for a TableResponse, and looks up tags in three-digit-length TLV text. tableResponse drops a
 * fixed 19-character prefix, getTables peels records off recursively, and getAids and getCapk sort
 * them by one type character. get walks the TLV string recursively until the tag matches or
 * parsing fails.
 */
package com.midevex.smartsdk.util

import android.content.Context
import com.midevex.smartsdk.rest.TableResponse

class TLVUtil {

    fun infoPointService(): String {
        return TLVParse()
            .add("1","01")
            .add("2","01")
            .build()
    }

    fun infoPointService(context: Context): String {
        return TLVParse()
            .add("1","01")
            .add("2",if(isConnectedWifi(context)) "02" else "01")
            .build()
    }

    fun tableResponse(tableMessage: String): TableResponse {
        val allTables = tableMessage.substring(19)
        val tables: ArrayList<String> = getTables(allTables, arrayListOf()) as ArrayList<String>
        val aids: ArrayList<String> = getAids(tables)
        val capks: ArrayList<String> = getCapk(tables)

        val tableResponse = TableResponse()
        tableResponse.aids = aids
        tableResponse.capks = capks
        tableResponse.error = false

        return tableResponse
    }

    /**
     * Each record has a three-character prefix and a three-digit size. The kept slice starts at
     * the size field and spans size characters, so it includes the size digits, and 3 + size
     * characters are consumed. Recursion stops when substring or toInt throws, for example once
     * the text is used up, and the records gathered so far are returned.
     */
    fun getTables(aid: String, aidList: ArrayList<String>): ArrayList<String> {
        try {
            val indexSize = 3
            val sizeTable = aid.substring(indexSize, indexSize + 3)
            val table = aid.substring(indexSize, indexSize + sizeTable.toInt())

            aidList.add(table)

            return getTables(
                aid.removeRange(
                    0,
                    indexSize + sizeTable.toInt()
                ).toString(), aidList
            )

        } catch (e: Exception) {
            return aidList
        }

    }

    fun getAids(tableList: List<String>): ArrayList<String> {
        val newAidList: ArrayList<String> = arrayListOf()

        for (table in tableList) {
            // Index 3 is the first character after the three size digits that begin each record;
            // "1" marks an AID here, and getCapk looks for "2".
            val aid = table.substring(3, 4)
            if (aid == "1") {
                newAidList.add(table)
            }
        }
        return newAidList
    }

    fun getCapk(tableList: List<String>): ArrayList<String> {
        val newAidList: ArrayList<String> = arrayListOf()

        for (table in tableList) {
            val capk = table.substring(3, 4)
            if (capk == "2") {
                newAidList.add(table)
            }
        }
        return newAidList
    }

    /**
     * Tags whose first digit is odd and whose second character is 'F' are four characters long,
     * other tags three, and each is followed by a three-digit decimal length. For example,
     * get("001", "001003abc002001x") returns "abc". No match, or text that runs short, throws
     * inside the try and yields null.
     */
    fun get(tag: String, localTlv: String): String? {
        return try {

            val isODD =
                localTlv.substring(0, 1).toInt() % 2 != 0 && localTlv.substring(1, 2) == "F"

            if (isODD) {
                if (localTlv.substring(0, 4) == tag) {
                    val size = localTlv.substring(4, 7)
                    localTlv.substring(7, 7 + size.toInt())

                } else {
                    val size = localTlv.substring(4, 7)
                    get(tag, localTlv.substring(7 + size.toInt(), localTlv.length))

                }
            } else {
                if (localTlv.substring(0, 3) == tag) {
                    val size: String = localTlv.substring(3, 6)
                    localTlv.substring(6, 6 + size.toInt())

                } else {
                    val size = localTlv.substring(3, 6)
                    get(tag, localTlv.substring(6 + size.toInt(), localTlv.length))
                }
            }
        } catch (e: Exception) {
            null
        }

    }


}
