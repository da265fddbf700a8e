/*
 * Reads hex TLV strings in which a tag is two characters, or four when its first digit is odd and
 * its second character is 'F', followed by a one-byte length in two hex digits. tag returns the
 * value of the first matching tag, or null when none matches. remove returns the string without
 * that whole element, or unchanged when none matches.
 */
package com.midevex.smartsdk.util

fun String.remove(tag: String): String {
    var isODD: Boolean
    var size = 0
    var i = 0

    while (i < this.length) {
        // A tag starting with an odd digit followed by 'F' spans four characters
        var currentTag = this.substring(i, i + 2)
        isODD = currentTag.substring(0, 1).toInt() % 2 != 0 && currentTag.substring(1, 2) == "F"
        if (isODD) {
            currentTag = this.substring(i, i + 4)
        }

        // The length counts bytes, so it is doubled to get hex characters; "0A" gives 20.
        size = this.substring((if (isODD) 4 else 2) + i, ((if (isODD) 4 else 2) + i) + 2).toLong(16).toInt() * 2

        if (tag == currentTag) {
            // Keeps everything before the element and resumes after the tag, the two length
            // characters and the value.
            return this.substring(0, i) +
                    this.substring((i + ((if (!isODD) 2 else 4)) + size + 2))
        }

        i += ((if (isODD) 4 else 2) + 2 + size)
    }
    return this
}

fun String.tag(tag: String): String? {
    var isODD: Boolean
    var size = 0
    var i = 0

    while (i < this.length) {
        // A tag starting with an odd digit followed by 'F' spans four characters
        var currentTag = this.substring(i, i + 2)
        isODD = currentTag.substring(0, 1).toInt() % 2 != 0 && currentTag.substring(1, 2) == "F"
        if (isODD) {
            currentTag = this.substring(i, i + 4)
        }

        size = this.substring((if (isODD) 4 else 2) + i, ((if (isODD) 4 else 2) + i) + 2).toLong(16).toInt() * 2

        if (tag == currentTag) {
            // Value lies between the length byte and size characters later; "5A021234" with tag
            // "5A" yields "1234".
            return this.substring((if (isODD) 4 else 2) + i + 2, (2 +  i + (if (!isODD) 2 else 4) + size))
        }

        i += ((if (isODD) 4 else 2) + 2 + size)
    }
    return null
}
