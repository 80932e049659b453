/*
 * Wraps a download response whose optional record holds retailer details and a list of card
 * schemes, and exposes flat accessors over them. Each accessor walks dataRecord, then retailer or
 * cardSchemes, with safe calls, so a missing link yields null or the fallback written in that
 * accessor.
 */
package com.ralvatro.paymentcard.model.responses

import android.annotation.SuppressLint
import com.neovisionaries.i18n.CurrencyCode
import kotlinx.parcelize.Parcelize

@SuppressLint("DefaultLocale")
@Parcelize
data class DownloadParams(
  var code: Int,
  var type: String,
  var message: String,
  var dataRecord: DownloadRecords?
) : ApiResponseModel() {

  fun countryCode(): String? {
    return dataRecord?.retailer?.countryCode
  }

  fun currencyCode(): String? {
    return dataRecord?.retailer?.currencyCode
  }

  /**
   * Scans every CurrencyCode for one whose numeric equals the retailer code parsed as Int, so
   * "048" matches numeric 48; a null code matches nothing, and a non-numeric string makes toInt
   * throw.
   */
  fun currencyCodeOb(): CurrencyCode? {
    CurrencyCode.values().forEach {
      if (it.numeric == currencyCode()?.toInt()) {
        return it
      }
    }
    return null
  }

  fun departmentId(): String {
    return dataRecord?.retailer?.departmentId ?: "00"
  }

  fun getAcquirerBank(): String? {
    return dataRecord?.retailer?.acquirerBank
  }

  fun getProviderMerchantId(): String? {
    return dataRecord?.retailer?.providerMerchantId
  }

  fun getProviderTerminalId(): String? {
    return dataRecord?.retailer?.providerTerminalId
  }

  fun merchantAddress(): String {
    return dataRecord?.retailer?.retailerAddressEn ?: ""
  }

  /**
   * Compares scheme ids case-insensitively and takes the first match, so "abc" finds "ABC"; a null
   * schemeId matches a scheme whose id is null.
   */
  fun merchantCategoryCode(schemeId: String?): String? {
    return dataRecord?.cardSchemes?.find { it.cardSchemeId?.uppercase() == schemeId?.uppercase() }?.merchantCategoryCode
  }

  fun merchantCity(): String {
    return dataRecord?.retailer?.cityEnglish ?: ""
  }

  fun merchantName(): String {
    return dataRecord?.retailer?.retailerNameEn ?: ""
  }

  fun postalCode(): String {
    return dataRecord?.retailer?.postalCode ?: ""
  }

  fun regionCode(): String {
    return dataRecord?.retailer?.regionCode ?: ""
  }

  fun retailerAcquireId(): String? {
    return dataRecord?.retailer?.acquirerId
  }

  fun retailerCountryCode(): String {
    return dataRecord?.retailer?.countryCode ?: ""
  }

  fun schemeAcquireId(schemeId: String?): String? {
    return dataRecord?.cardSchemes?.find { it.cardSchemeId?.uppercase() == schemeId?.uppercase() }?.cardSchemeAcquireId
  }

  fun storeId(): String {
    return dataRecord?.retailer?.storeId ?: "0000"
  }

  fun terminalFormFactor(): String {
    return dataRecord?.retailer?.terminalFormFactor ?: "S"
  }

  /**
   * Reads the retailer-level code, unlike the scheme-specific overload above.
   */
  fun merchantCategoryCode(): String? {
    return dataRecord?.retailer?.merchantCategoryCode
  }
}
