// Stands in for the payment SDK's retailer record inside the downloaded terminal parameters.
package com.ralvatro.paymentcard.model.responses

import android.os.Parcelable
import com.google.gson.Gson
import kotlinx.parcelize.Parcelize

@Parcelize
data class RetailerRecords(
    var retailerNameEn: String? = null,
    var retailerAddressEn: String? = null,
    var cityEnglish: String? = null,
    var postalCode: String? = null,
    var regionCode: String? = null,
    var countryCode: String? = null,
    var currencyCode: String? = null,
    var departmentId: String? = null,
    var storeId: String? = null,
    var terminalFormFactor: String? = null,
    var acquirerBank: String? = null,
    var acquirerId: String? = null,
    var providerMerchantId: String? = null,
    var providerTerminalId: String? = null,
    var merchantCategoryCode: String? = null,
) : Parcelable {
    fun toJSON(): String = Gson().toJson(this)
}
