/*
 * Wraps a transaction field map and turns it into a request body. Normally body() copies only the
 * entries whose values are String, Map, Int or Double. With test set, it returns a fixed sample
 * payload parsed by Gson instead. haveDataElement checks a single key against the raw map, not
 * against the filtered body.
 */
package com.ralvatro.paymentcard.model.requests

import com.ralvatro.paymentcard.model.TransactionType
import com.google.gson.Gson

data class TxnRequest(
    val map: HashMap<String, Any>,
    val type: TransactionType?,
    val test: Boolean = false,
    val replaceNullValues: Boolean = true
) : RalvatroRequest() {


    /**
     * With test set, the supplied map is ignored completely.
     */
    override fun body(): HashMap<String, Any> {
        if (test) return testBody()
        val sanitizedMap: HashMap<String, Any> = HashMap()
        // Values of any other type are left out of the result. For example, an entry holding a
        // Long or Boolean is absent from the result, while an entry holding an Int is copied as
        // is.
        for (entry in map.entries) {
            if (entry.value is String)
                sanitizedMap[entry.key] = entry.value ?: ""
            if (entry.value is Map<*, *>)
                sanitizedMap[entry.key] = entry.value ?: {}
            if (entry.value is Int)
                sanitizedMap[entry.key] = entry.value ?: 0
            if (entry.value is Double)
                sanitizedMap[entry.key] = entry.value ?: 0.0
        }
        return sanitizedMap
    }

    fun haveDataElement(de: String): Boolean {
        // Returns true when the element is present and is a non-empty String. A present non-String
        // value throws ClassCastException.
        return map[de] != null && (map[de] as String).isNotEmpty()
    }

    /**
     * Parses the constant on every call, so each call returns a new map. Gson reads untyped JSON
     * numbers as Double and nested objects as maps.
     */
    fun testBody(): HashMap<String, Any> {
        return Gson().fromJson(
            testBody,
            HashMap::class.java
        ) as HashMap<String, Any>
    }
}

// Fixed sample transaction payload sent instead of the real data when test is set.
private const val testBody = """
{
  "4": "1.00",
  "12": "2024-06-13 21:55:39 GMT+03:00",
  "22": "710101711334",
  "23": "001",
  "35": "34D7F33BA1ECE6FDF8B94CAA4A9AB484D0E742468D5842E894330675242F69D2",
  "47": "INMAMC",
  "53": "330000100100FF000004363039",
  "55": "6C80C83403E1004D1A9828E6954A8C6F133736A9B6353561C7E69E4861CEB89BB259CD108AE664E6C489C81B3CEDA77B0FD45FC39DC91EAEF011BB35E65F51AE33F22C9682AC1F5C9451E9645E69E78860F0EFE2CFCF4F488330781A7A91EF886133385D3EDDE20D1F88F42ED9B67A9918E4EE1FDF9D6D4695F0126BF8448F5CC3BA139EBBD0EC526B71E365FDE55912D989B2C69A75811FC1790ABC365C825817B07BB4253DEE91745B95C2C518DB89",
  "61": "8d961676-2389-460b-a22b-da2ee32eaa0c",
  "62": {
    "10": "000000000",
    "11": "000000000",
    "12": "000661039",
    "13": "000000000",
    "16": "01020202",
    "02": "0",
    "03": "000000",
    "04": "1",
    "05": "1",
    "09": "0",
    "lat": 24.6908933,
    "long": 46.6498649
  },
  "63": "us-en",
  "cryptogram_data": "80",
  "acquirer_bank": "RAJB",
  "merchant_id": "800150400566",
  "mcc": "",
  "tsn": "100100",
  "cvm": "1F0302",
  "terminal_id": "6804344",
  "cryptogram": "073425546C508B1D",
  "transaction_status_info": "",
  "kernel": "02",
  "version": "1.0.2",
  "tvr": "0000008001",
  "aid": "A0000000041010",
  "application_label": "MASTERCARD",
  
  "cardholder_name": "",
  "outlet_name": "Default Outlet branch",
  "outlet_id": "16cfdab6-a8bb-4243-8a26-2c8b6fe6a9ad"
}
"""
