/*
 * Cleans a map of ICC tags and joins it into one ICC data string, filtered by payment scheme.
 * validate drops tags with empty values, then branches on kernelResponse?.paymentScheme: Visa uses
 * the Visa helper, Mastercard and Maestro share the Mastercard helper, and any other scheme or a
 * null response falls to skip. The caller's map is copied and never changed.
 */
package com.ralvatro.paymentcard.utils.flavorize.iccvalidator

import com.ralvatro.paymentcard.card.PaymentScheme
import com.ralvatro.paymentcard.kernel_integration.KernelResponse
import com.ralvatro.paymentcard.utils.extentions.toLog

object ICCValidator {
    /**
     * Joins the values in map order with no filtering; the keys never appear in the output.
     */
    private fun skip(iccTags: Map<String, String>, kernelResponse: KernelResponse?):String {
        return iccTags.values.joinToString(separator ="")
    }
    private fun validateMasterCard(iccTags: Map<String, String>, kernelResponse: KernelResponse?):String {
        return PkDigiKhata.validateMasterCard(iccTags, kernelResponse)
    }
    private fun validateVisa(iccTags: Map<String, String>, kernelResponse: KernelResponse?):String {
        return PkDigiKhata.validateVisa(iccTags, kernelResponse)
    }

    fun validate(iccTags: Map<String, String>, kernelResponse: KernelResponse?):String {
        var oiccTags = iccTags.toMutableMap()
        // Remove null or empty tags
        val tagsToRemove = mutableListOf<String>()
        // Keys are collected first and removed afterwards, because removing entries while
        // iterating over the keys would throw ConcurrentModificationException.
        for(key in oiccTags.keys)
            if(oiccTags[key].isNullOrEmpty())
                tagsToRemove += key
        if(tagsToRemove.isNotEmpty()){
            "Removing Null ICC Tags:".toLog(tag = "ICCValidator")
            tagsToRemove.forEach{oiccTags.remove(it)}
            " >> ${tagsToRemove.joinToString(separator = ",")}".toLog(tag = "ICCValidator")
        }
        "Original ICC Tags: ${oiccTags.keys.joinToString(separator = ",")}".toLog(tag = "ICCValidator")


        var iccData=""
        when(kernelResponse?.paymentScheme){
            PaymentScheme.VISA->{
                iccData = validateVisa(oiccTags, kernelResponse)
            }
            PaymentScheme.MASTERCARD->{
                iccData= validateMasterCard(oiccTags, kernelResponse)
            }
            PaymentScheme.MAESTRO->{
                iccData= validateMasterCard(oiccTags, kernelResponse)
            }
            else-> {
                iccData= skip(oiccTags, kernelResponse)
            }
        }

        "Validated ICC Length: ${iccData.length}".toLog(tag = "ICCValidator")
        return iccData
    }


}
