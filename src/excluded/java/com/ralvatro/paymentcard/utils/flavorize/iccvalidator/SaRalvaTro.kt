/*
 * Builds the ICC string for two schemes with opposite filters. validateMasterCard keeps only the
 * keys on a short allow-list. validateVisa removes the keys on a deny-list, passes every other key
 * through, and then adds a 9F15 default when it is absent. Both join the values in the copied
 * map's insertion order, with no separator.
 */
package com.ralvatro.paymentcard.utils.flavorize.iccvalidator

import com.ralvatro.paymentcard.kernel_integration.KernelResponse
import com.ralvatro.paymentcard.utils.extentions.toLog

internal object SaRalvaTro {

    fun validateMasterCard(iccTags: Map<String, String>, kernelResponse: KernelResponse?):String {
        "Validating MC ICC for pk-acmeledger".toLog(tag = "ICCValidator")
        val oiccTags = iccTags.toMutableMap()

        val allowedTags = listOf(
            "5F2A",
            "82",
            "95",
            "9A",
            "9C",

            "9F02",
            "9F03",
            "9F10",
            "9F1A",
            "9F26",
            "9F27",
            "9F33",
            "9F36",
            "9F37",
            "5F34",
            "9F34"
        )// 'Tag' and Length can be anything

        // The loop iterates the original map and removes from the copy, so it never modifies the
        // collection it is walking.
        for(item in iccTags.entries) {
            if(allowedTags.contains(item.key).not()) {
                oiccTags.remove(item.key)
            }
        }


        return oiccTags.values.joinToString(separator = "")
    }


    fun validateVisa(iccTags: Map<String, String>, kernelResponse: KernelResponse?):String {
        "Validating Visa ICC for pk-acmeledger".toLog(tag = "ICCValidator")
        val oiccTags = iccTags.toMutableMap()


        // This is a deny-list: any tag not named here is kept, including tags this code never
        // mentions.
        for(forremove in listOf(
            // Tags that don't work with the server
            "72",
            "50",
            "86",
            "8A",
            "91",
            "9B",
            "9F09",
            "9F18",
            "9F1E",
            "9F35",
            "9F41",
            "9F53",
            "9F5B",
            "4F",

            "9F4E",
            "5A",
            "9F07",
            "5F24",
            "9F42",
            "9F41",
            "9F38",
            "9F39",
            "DF01",
            "9F6C",
            "9F66",
            "37",
            "9F7C",
            "9F5D",
            "BF0C",
            "9F5A",
            "5F50",
            "94",
            "5F28",
            "5F20",
            "9F63",
            "DF03",
            "AA",
            )
        ){
            oiccTags.remove(forremove)
        }



        if(oiccTags.containsKey("9F15").not())
            // The default is added after the removals, and 9F15 is not on the deny-list, so it
            // always reaches the output, placed last.
            oiccTags["9F15"]="9F15025812"// Default when the tag is not provided

        return oiccTags.values.joinToString(separator = "")
    }


}
