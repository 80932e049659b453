package com.example.l2kernel.util

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object utils {

    /**
     * Uses only the first three entries; a shorter list throws IndexOutOfBoundsException.
     */
    fun getTag(data: ArrayList<String>): String {
        var tag = data[0] + data[1] + data[2]
        return tag

    }

    fun getPin(list: ArrayList<String>): String {
        val result = StringBuilder()

        for (i in list) {
            result.append(i)
        }

        return result.toString()
    }


    fun hexStringToByteArray(hexString: String): ByteArray {
        // Whitespace is removed first, so "AB CD" yields two bytes.
        val cleaned = hexString.replace("\\s".toRegex(), "")
        val len = cleaned.length
        if (len % 2 != 0) {
            // Log.d returns an int, so the exception message is that number, not this text.
            throw IllegalArgumentException(
                Log.d("Error:", "Hex string must have an even length").toString()
            )
        }
        val data = ByteArray(len / 2)
        for (i in data.indices) {
            val index = i * 2
            val byte = cleaned.substring(index, index + 2)
            data[i] = byte.toInt(16).toByte()
        }

        return data
    }


    fun formatToTwoDecimalPlaces(amount: Double): String {
        // Uses the default locale, so some locales print a comma separator, e.g. 12,50.
        return String.format("%.2f", amount)
    }


    /**
     * Shorter input is left-padded with zeros, e.g. 7 gives 0007; longer input is returned
     * unchanged.
     */
    fun paddedNumber(number: String): String {
        return number.padStart(4, '0')
    }

    //only for MID or TID: prefixes each character with "3", e.g. 0123 becomes 30313233
    fun paddMIDTID(input: String): String {
        val sb = StringBuilder()

        for (c in input) {
            sb.append("3")
            sb.append(c)
        }
        return sb.toString()
    }

    fun paddedCount(number: String): String {
        return number.padStart(3, '0')
    }


    fun formatDateToPakistanTime(dateString: String): String {
        // SimpleDateFormat to parse the ISO 8601 date
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        // The Z in the pattern is a literal, so this setting is what makes the input read as UTC.
        inputFormat.timeZone = TimeZone.getTimeZone("UTC") // Input is in UTC

        // SimpleDateFormat to format the date into the desired output
        val outputFormat = SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.getDefault())
        outputFormat.timeZone = TimeZone.getTimeZone("Asia/Karachi") // Convert to Pakistan time zone

        // Parse the input date and format it
        val date = inputFormat.parse(dateString)
        return outputFormat.format(date)
    }




    /**
     * Removes every uppercase F anywhere in the string, then pads an odd digit count with one
     * trailing F before pairing digits.
     */
    fun trackTwoData(data: String): ByteArray {
        // Remove "F" padding, keeping one trailing F when the digit count is odd
        val cleanedHex = data.replace("F", "").let { if (it.length % 2 != 0) it + "F" else it }

        // Convert hex string to byte array
        return cleanedHex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    }


    /**
     * Odd-length input gets a leading 0, e.g. ABC becomes 0ABC, two bytes.
     */
    fun trackTwoDataConverter(hexString: String): ByteArray {
        // Ensure the hex string has an even length
        val evenLengthHex = if (hexString.length % 2 != 0) {
            "0$hexString"
        } else {
            hexString
        }

        // Convert hex string to byte array
        val byteArray = ByteArray(evenLengthHex.length / 2)
        for (i in evenLengthHex.indices step 2) {
            byteArray[i / 2] = ((Character.digit(evenLengthHex[i], 16) shl 4) + Character.digit(evenLengthHex[i + 1], 16)).toByte()
        }
        return byteArray
    }

    fun hexToAscii(hexString: String): String {
        val output = StringBuilder()

        // Process pairs of hexadecimal digits
        for (i in hexString.indices step 2) {
            // An odd length makes substring run past the end and throw.
            val hexPair = hexString.substring(i, i + 2)
            val charCode = hexPair.toInt(16) // Convert hex pair to integer
            output.append(charCode.toChar()) // Append corresponding ASCII character
        }

        return output.toString()
    }
    fun decimalToHexadecimal(decimal: Int): String {
        // Negative input skips the loop and returns an empty string; 255 gives FF.
        if (decimal == 0) return "0"

        val hexDigits = "0123456789ABCDEF" // Hexadecimal digits

        var number = decimal
        var hexadecimal = ""

        while (number > 0) {
            val remainder = number % 16
            hexadecimal = hexDigits[remainder] + hexadecimal // Prepend the hexadecimal digit
            number /= 16
        }

        return hexadecimal
    }





    fun byteArrayToHexString(byteArray: ByteArray): String {
        // Negative bytes still format as two digits, e.g. 0x9F gives 9F.
        return byteArray.joinToString("") { "%02X".format(it) }
    }

    fun getCurrentDateTime(): String {
        // Uses the device's default time zone and locale.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return formatter.format(Date())
    }




    /**
     * Field numbers count from 1 at the most significant bit, e.g. 4000000000000000 gives [2]; 32
     * hex digits give fields up to 128.
     */
    fun parseISO8583Bitmap(bitmapHex: String): List<Int> {
        // Convert the hex bitmap into binary
        val binaryString = java.math.BigInteger(bitmapHex, 16).toString(2)

        // Ensure the binary string is padded to 64 bits (if applicable)
        val paddedBinary = binaryString.padStart(64, '0')

        // Find all positions where the bit is '1' (1-based index)
        val activeFields = mutableListOf<Int>()
        for (i in paddedBinary.indices) {
            if (paddedBinary[i] == '1') {
                activeFields.add(i + 1) // Field number (1-based index)
            }
        }

        return activeFields
    }


    /**
     * Every 4-bit group becomes one hex digit, so the result is always 16 characters, e.g. [2]
     * gives 4000000000000000.
     */
    fun createBitmap(fields: List<Int>): String {
        // Initialize a 64-bit array with all zeros
        val bitmap = Array(64) { 0 }

        // Set positions based on the fields present
        for (field in fields) {
            // Field numbers outside 1..64 throw ArrayIndexOutOfBoundsException.
            bitmap[field - 1] = 1 // Adjust to 0-based indexing
        }

        // Convert the bitmap array to a binary string
        val binaryString = bitmap.joinToString("")

        // Convert binary string to hexadecimal
        return binaryString.chunked(4)
            .map { it.toInt(2).toString(16).uppercase() }
            .joinToString("")
            .padStart(16, '0') // Pad with leading zeros to ensure it's 16 characters
    }


}
