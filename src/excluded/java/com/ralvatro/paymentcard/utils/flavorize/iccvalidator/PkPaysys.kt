/*
 * Filters a tag map against a fixed allow-list and joins the remaining values in the input map's
 * order. The Mastercard path first adjusts the copy, adding a 9F6E default when it is absent and
 * replacing 9F34 when the kernel reports signature CVM, and only then filters. Both of those keys
 * are on its allow-list, so both changes survive. The Visa path only filters.
 */
package com.ralvatro.paymentcard.utils.flavorize.iccvalidator

import com.ralvatro.paymentcard.kernel_integration.CVMStatus
import com.ralvatro.paymentcard.kernel_integration.KernelResponse
import com.ralvatro.paymentcard.utils.extentions.toLog

internal object PkPaysys {

    fun validateMasterCard(iccTags: Map<String, String>, kernelResponse: KernelResponse?):String {
        "Validating MC ICC for pk-acmeledger".toLog(tag = "ICCValidator")
        var oiccTags = iccTags.toMutableMap()
        if(oiccTags.containsKey("9F6E").not())
            // A new key is appended after the existing ones, so this default comes out after every
            // tag the input already had.
            oiccTags["9F6E"]="9F6E0705860000303000"// Default when the tag is not provided


        // A null kernelResponse or a null cvmStatus leaves the tags as they were given.
        val cvmStatus = kernelResponse?.cvmStatus()
        if(cvmStatus!=null) {
            when (cvmStatus) {
                CVMStatus.SIGNATURE -> {
                    // Overwriting an existing key keeps its position; if 9F34 was absent, it is
                    // appended at the end.
                    oiccTags["9F34"] = "9F34033F0001"
                }
                else -> {
                    // Other CVM results leave 9F34 unchanged
                }
            }
        }


        val allowedTags = listOf(
            "5F2A",
            "5F34",
            "82",
            "84",
            "95",
            "9A",
            "9C",

            "9F02",
            "9F03",

            "9F09",
            "9F10",
            "9F1A",
            "9F1E",
            "9F26", // Application Cryptogram
            "9F27",
            "9F33",
            "9F34",
            "9F35",
            "9F36",
            "9F37",
            "9F41",

            "9F53",

            "9F63",
                "9B",
                "9F6E")// 'Tag' and Length can be anything

        oiccTags.keys.removeAll { !allowedTags.contains(it) }

        // toMutableMap keeps insertion order, so the output follows the input map rather than
        // allowedTags.
        return oiccTags.values.joinToString(separator = "")

    }


    fun validateVisa(iccTags: Map<String, String>, kernelResponse: KernelResponse?):String {
        "Validating Visa ICC for pk-acmeledger".toLog(tag = "ICCValidator")
        var oiccTags = iccTags.toMutableMap()

        val allowedTags = listOf(
            "5F2A",
            "5F34",
            "82",
            "84",
            "95",
            "9A",
            "9C",

            "9F02",
            "9F03",

            "9F09",
            "9F10",
            "9F1A",
            "9F1E",
            "9F26", // Application Cryptogram
            "9F27",
            "9F33",
            "9F34",
            "9F35",
            "9F36",
            "9F37",
            "9F41",
            "9B",
            "9F6E")// 'Tag' and Length can be anything

        oiccTags.keys.removeAll { !allowedTags.contains(it) }

        return oiccTags.values.joinToString(separator = "")
    }

    
}
