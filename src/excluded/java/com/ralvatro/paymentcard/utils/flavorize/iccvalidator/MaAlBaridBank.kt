/*
 * Reduces a tag map to an allow-list and joins the remaining values into one string, in the
 * allow-list's order rather than the input's. Both methods follow the same steps: copy the map,
 * drop any key not in allowedTags, then pull the values out with extractTlvAsSameSequenceOf. Tags
 * that are in the list but absent from the map are skipped.
 */
package com.ralvatro.paymentcard.utils.flavorize.iccvalidator

import com.ralvatro.paymentcard.kernel_integration.KernelResponse
import com.ralvatro.paymentcard.utils.extentions.toLog

internal object MaAlBaridBank {

    fun validateMasterCard(iccTags: Map<String, String>, kernelResponse: KernelResponse?):String {
        "Validating MC ICC for pk-acmeledger".toLog(tag = "ICCValidator")
        val oiccTags = iccTags.toMutableMap()

        // This order sets the output order: for input keys {9F26, 5F2A}, the result is the 5F2A
        // value followed by the 9F26 value.
        var allowedTags = listOf(
            "5F2A",
            "5F34",
            "82",
            "95",
            "9A",
            "9C",

            "9F02",
            "9F03",
            "9F10",
            "9F1A",
            "9F26", // Application Cryptogram
            "9F27",
            "9F36",
            "9F37",
            "9F35",


            "9F42",
            "9F5B",
            "9F53",

            "9F41",
            "9F18",
            "9F09",
            "8A", //Auth Resp code or ACN

            "86",
            "84",
            "9F06", // AID
            "57",
            "9F6E", //Form Factor Indicator

            "9F33",
            "9F34",
            "9F6E", //Form Factor Indicator
            "4F",
            "9F1E",
            "9B",
        )// 'Tag' and Length can be anything

        // Removing invalid tags
        oiccTags.keys.removeAll { !allowedTags.contains(it) }

        // Values are joined with no separator, so an empty map or a map with no listed tag yields
        // an empty string.
        return oiccTags.extractTlvAsSameSequenceOf(allowedTags).joinToString(separator = "")
    }


    fun validateVisa(iccTags: Map<String, String>, kernelResponse: KernelResponse?):String {
        "Validating Visa ICC for pk-acmeledger".toLog(tag = "ICCValidator")
        val oiccTags = iccTags.toMutableMap()

        // This list is separate from the Mastercard one, so editing either changes only its own
        // scheme's output.
        val allowedTags = listOf(

            "5F2A",
            "5F34",
            "82",
            "95",
            "9A",
            "9C",

            "9F02",
            "9F03",

            "9F10",
            "9F1A",
            "9F26", // Application Cryptogram
            "9F27",
            "9F36",
            "9F37",
            "9F35",


            "9F42",
            "9F5B",
            "9F53",

            "9F41",
            "9F18",
            "9F09",
            "8A", //Auth Resp code or ACN

            "86",
            "84",
            "9F06", // AID
            "57",
            "9F6E", //Form Factor Indicator
            "9F33",
            "9F34",
            "9F6E", //Form Factor Indicator
            "4F",
            "9F1E",
            "9B",
        )// 'Tag' and Length can be anything

        // Removing invalid tags
        oiccTags.keys.removeAll { !allowedTags.contains(it) }


        // Output follows allowedTags order, and keys that are not listed never reach the result.
        return oiccTags.extractTlvAsSameSequenceOf(allowedTags).joinToString(separator = "")
    }


}
