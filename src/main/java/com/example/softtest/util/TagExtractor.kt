/*
 * Stateless helpers for reading hex-encoded tag-length-value data, converting hex strings to byte
 * arrays, and formatting amounts and dates. The parsers read a length as one byte written as two
 * hex characters and counting bytes, so each value spans twice that many characters. Lookup and
 * parse results go to TerminalConfig.Loger, and no function keeps state, so calls need no order.
 */
package com.example.softtest.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TagExtractor {
    companion object {
        /**
         * Walks the string record by record: a two-character tag, a two-character hex length, then
         * length*2 characters of value; "5A0412345678" gives tag 5A, length 4, value 12345678,
         * with index ending at 12. A record cut short makes substring throw, and nothing is
         * returned.
         */
        fun parseEmvFormat70(data: String) {
            var index = 0
            while (index < data.length) {
                // Extract the tag (first 2 characters)
                val tag = data.substring(index, index + 2)
                index += 2

                // Extract the length (next 2 characters)
                val lengthHex = data.substring(index, index + 2)
                // Throws NumberFormatException if the two characters are not hex.
                val length = lengthHex.toInt(16)
                index += 2

                // Extract the value based on the length
                val value = data.substring(index, index + length * 2)
                index += length * 2

                // Log the extracted data
                TerminalConfig.Loger(
                    "Formate70",
                    "$tag $value $length"
                )
            }
        }
        /**
         * Slides a window of tag.size bytes across data and compares contents at each offset; an
         * empty tag matches at offset 0 and returns true.
         */
        fun tagExists(data: ByteArray, tag: ByteArray): Boolean {
            // Ensure the tag length is less than or equal to the data length
            if (tag.size > data.size) return false

            // Iterate through the data array to find a matching tag
            for (i in 0..data.size - tag.size) {
                val slice = data.sliceArray(i until i + tag.size)
                if (slice.contentEquals(tag)) return true
            }

            return false
        }

        /**
         * Each pair of hex characters becomes one byte; toByte keeps the low eight bits, so "FF"
         * becomes -1.
         */
        fun hexToByte(hexString: String): ByteArray {
            if (hexString.length % 2 != 0) {
                throw IllegalArgumentException("Hex string must have an even length")
            }
            val byteArray = ByteArray(hexString.length / 2)
            var i = 0
            var j = 0
            while (i < hexString.length) {
                val byteString = hexString.substring(i, i + 2)
                byteArray[j] = byteString.toInt(16).toByte() // Convert each pair of hex digits to a byte
                i += 2
                j++
            }
            return byteArray
        }
        /**
         * Strips leading '0' characters, then cuts the rest into four-character chunks from the
         * first nonzero character, the last possibly shorter; "00001E031F00" gives ["1E03",
         * "1F00"], and all-zero or empty input gives an empty list.
         */
        fun CvmMethodExtract(input: String): ArrayList<String> {
            // Remove leading zeros
            val trimmedInput = input.trimStart('0')

            // Split the trimmed string into chunks of 4 characters
            val chunks = ArrayList<String>()
            for (i in trimmedInput.indices step 4) {
                val end = (i + 4).coerceAtMost(trimmedInput.length)
                chunks.add(trimmedInput.substring(i, end))
            }

            return chunks
        }



        // Utility function to search for an element in the list and return it
        fun cvmSearch(list: List<Any>, value: Any): String {
            val index = list.indexOf(value)
            return list[index].toString()
        }

        /**
         * Builds a new one-byte array holding zero on each call.
         */
        fun getTransactionType(): ByteArray {
            return byteArrayOf(
                0 ,
                )
        }

        fun extractEMVTagValueVtwo(emvData: String, tag: String): String {
            // Matches the first place the tag's characters appear, at any offset; tag "9F02" in
            // "9F0206000000001000" gives lengthHex "06", 12 characters, value "000000001000".
            val tagIndex = emvData.indexOf(tag, 0)
            var value = ""

            if (tagIndex != -1) {
                val lengthIndex = tagIndex + tag.length
                val lengthHex = emvData.substring(lengthIndex, lengthIndex + 2)
                val length = lengthHex.toInt(16) * 2

                val valueIndex = lengthIndex + 2
                value = emvData.substring(valueIndex, valueIndex + length)

                TerminalConfig.Loger("EMVTag",
                    "Tag: $tag, Value: $value, Length: $lengthHex, Length Index: $lengthIndex"
                )
            } else {
                TerminalConfig.Loger("EMVTag", "Tag $tag not found.")
            }

            // Stays empty when the tag is absent.
            return value
        }

        /**
         * Joins whole and fraction parts, then left-pads to 12 characters: "12.5" gives "1250"
         * then "000000001250". Fractions over two digits are kept whole, and a result over 12
         * characters makes repeat throw IllegalArgumentException.
         */
        fun formatAmount(amount: String): String {
            val amountStr = if (amount.contains(".")) {
                amount.substringBefore(".") + amount.substringAfter(".").padEnd(2, '0')
            } else {
                amount+"00"
            }
            return "0".repeat(12 - amountStr.length) + amountStr
        }
        /**
         * Same lookup as extractEMVTagValueVtwo, returning tag, length hex and value as three
         * entries, or an empty list when the tag is absent.
         */
        fun extractEMVTagValueArray(emvData: String, tag: String): ArrayList<String> {
            val array = ArrayList<String>()
            val tagIndex = emvData.indexOf(tag, 0)
            if (tagIndex!= -1) {
                val lengthIndex = tagIndex + tag.length
                val lengthHex = emvData.substring(lengthIndex, lengthIndex + 2)
                val length = lengthHex.toInt(16)
                val value = emvData.substring(lengthIndex + 2, lengthIndex + 2 + length * 2)
                array.add(tag);
                array.add(lengthHex);
                array.add(value);
                TerminalConfig.Loger("EMVTag", "Tag: $tag, Value: $value, Length: $lengthHex, Length Index: $lengthIndex")
            } else {
                TerminalConfig.Loger("EMVTag", "Tag $tag not found.")
            }
            return array
        }
        /**
         * Formats the current time as yyMMdd in the default locale, falling back to an empty
         * string if the formatter throws.
         */
        fun getTransactionDate(): String {
            val currentDate = Date()
            val dateFormat = try {
                SimpleDateFormat("yyMMdd", Locale.getDefault())
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            val dateString = try {
                dateFormat?.format(currentDate) ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            return dateString
        }
        /**
         * Rounds to whole cents, pads to ten digits and appends "00": 12.5 gives 1250, then
         * "000000125000".
         */
        fun convertTo12Digits(amount: Double): String {
            val amountInCents = Math.round(amount * 100).toInt()
            val amountString = amountInCents.toString().padStart(10, '0')
            val last2Digits = "00"
            return amountString + last2Digits
        }
        /**
         * Character.digit yields -1 for a non-hex character instead of throwing, and an odd length
         * makes s[i + 1] throw.
         */
        fun hexStringToByteArray(s: String): ByteArray? {
            val result = ByteArray(s.length / 2)
            for (i in s.indices step 2) {
                val firstIndex = Character.digit(s[i], 16)
                val secondIndex = Character.digit(s[i + 1], 16)
                val octet = (firstIndex shl 4) + secondIndex
                result[i / 2] = octet.toByte()
            }
            return result
        }
        /**
         * Pads to at least six characters and reads each pair as hex, so "1000" becomes "001000"
         * and bytes 00 10 00; an odd length over six throws on the last pair.
         */
        fun convertAmountToByteArray(amount: String): ByteArray {
            val paddedAmount = amount.padStart(6, '0') // Ensure the amount is at least 6 characters long
            val byteList = mutableListOf<Byte>()

            for (i in paddedAmount.indices step 2) {
                val byteValue = paddedAmount.substring(i, i + 2).toInt(16).toByte() // Convert each pair of digits to a byte
                byteList.add(byteValue)
            }

            return byteList.toByteArray()
        }
        /**
         * Same conversion as hexToByte, but odd lengths fail through require.
         */
        fun hexStringToByteArrayCVM(hexString: String): ByteArray {
            val length = hexString.length
            require(length % 2 == 0) { "Hex string must have an even length" }

            val byteArray = ByteArray(length / 2)
            for (i in byteArray.indices) {
                val index = i * 2
                val byteValue = hexString.substring(index, index + 2).toInt(16)
                byteArray[i] = byteValue.toByte()
            }
            return byteArray
        }
    }
}
