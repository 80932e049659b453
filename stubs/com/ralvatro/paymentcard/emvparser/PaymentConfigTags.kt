// Stands in for the payment SDK's map of EMV tags to the processor's request fields (tag = EMV tag in hex, de = request key).
package com.ralvatro.paymentcard.emvparser

enum class PaymentConfigTags(val tag: String, val de: String) {
    AMOUNT("9F02", "4"),
    CURRENCY("5F2A", "49"),
    LOCAL_DATE_TIME("", "12"),
    POS_DATA_CODE("22", "22"),
    POS_ENTRY_MODE("", "22_entry"),
    PROCESSING_CODE("", "3"),
    CARD_SEQUENCE_NUMBER("5F34", "23"),
    TRACK_2_DATA("57", "35"),
    TRACK_2_DATA_ALTERNATIVE("9F6B", "35"),
    ORIGINAL_RRN("", "37_original"),
    REQUEST_ID("", "61"),
    ORIGINAL_REQUEST_ID("", "61_original"),
    NATIONAL_ADDITIONAL_DATA("", "47"),
    SECURITY_RELATED_CONTROL("", "53"),
    PIN_DATA("", "52"),
    TERMINAL_STATUS("", "62"),
    DEVICE_LANGUAGE("", "63"),
    TRANSPORT_DATA("", "59"),
    MERCHANT_NAME_AND_LOCATION("", "43"),
    MERCHANT_CATEGORY_CODE("9F15", "mcc"),
    ACQUIRE_ID("", "acquirer_bank"),
    MADA_MERCHANT_ID("9F16", "merchant_id"),
    MADA_TERMINAL_ID("9F1C", "terminal_id"),
    TSN("", "tsn"),
    VERSION("", "version"),
    OUTLET_ID("", "outlet_id"),
    OUTLET_NAME("", "outlet_name"),
    CRYPTOGRAM("9F26", "cryptogram"),
    CRYPTOGRAM_DATA("9F27", "cryptogram_data"),
    CVM_STATUS("9F34", "cvm"),
    CVMR("9F34", "cvmr"),
    CVM_LIMIT("DF8126", "cvm_limit"),
    TRANSACTION_STATUS_INFO("9B", "transaction_status_info"),
    KERNEL("9F2A", "kernel"),
    TVR("95", "tvr"),
    CTQ("9F6C", "ctq"),
    TTQ("9F66", "ttq"),
    DEDICATED_FILE_NAME("84", "aid"),
    APPLICATION_LABEL("50", "application_label"),
    CARDHOLDER_NAME("5F20", "cardholder_name");

    /** The same entries as members, for callers that reach them through with(PaymentConfigTags). */
    companion object {
        val AMOUNT get() = valueOf("AMOUNT")
        val CURRENCY get() = valueOf("CURRENCY")
        val LOCAL_DATE_TIME get() = valueOf("LOCAL_DATE_TIME")
        val POS_DATA_CODE get() = valueOf("POS_DATA_CODE")
        val POS_ENTRY_MODE get() = valueOf("POS_ENTRY_MODE")
        val PROCESSING_CODE get() = valueOf("PROCESSING_CODE")
        val CARD_SEQUENCE_NUMBER get() = valueOf("CARD_SEQUENCE_NUMBER")
        val TRACK_2_DATA get() = valueOf("TRACK_2_DATA")
        val TRACK_2_DATA_ALTERNATIVE get() = valueOf("TRACK_2_DATA_ALTERNATIVE")
        val ORIGINAL_RRN get() = valueOf("ORIGINAL_RRN")
        val REQUEST_ID get() = valueOf("REQUEST_ID")
        val ORIGINAL_REQUEST_ID get() = valueOf("ORIGINAL_REQUEST_ID")
        val NATIONAL_ADDITIONAL_DATA get() = valueOf("NATIONAL_ADDITIONAL_DATA")
        val SECURITY_RELATED_CONTROL get() = valueOf("SECURITY_RELATED_CONTROL")
        val PIN_DATA get() = valueOf("PIN_DATA")
        val TERMINAL_STATUS get() = valueOf("TERMINAL_STATUS")
        val DEVICE_LANGUAGE get() = valueOf("DEVICE_LANGUAGE")
        val TRANSPORT_DATA get() = valueOf("TRANSPORT_DATA")
        val MERCHANT_NAME_AND_LOCATION get() = valueOf("MERCHANT_NAME_AND_LOCATION")
        val MERCHANT_CATEGORY_CODE get() = valueOf("MERCHANT_CATEGORY_CODE")
        val ACQUIRE_ID get() = valueOf("ACQUIRE_ID")
        val MADA_MERCHANT_ID get() = valueOf("MADA_MERCHANT_ID")
        val MADA_TERMINAL_ID get() = valueOf("MADA_TERMINAL_ID")
        val TSN get() = valueOf("TSN")
        val VERSION get() = valueOf("VERSION")
        val OUTLET_ID get() = valueOf("OUTLET_ID")
        val OUTLET_NAME get() = valueOf("OUTLET_NAME")
        val CRYPTOGRAM get() = valueOf("CRYPTOGRAM")
        val CRYPTOGRAM_DATA get() = valueOf("CRYPTOGRAM_DATA")
        val CVM_STATUS get() = valueOf("CVM_STATUS")
        val CVMR get() = valueOf("CVMR")
        val CVM_LIMIT get() = valueOf("CVM_LIMIT")
        val TRANSACTION_STATUS_INFO get() = valueOf("TRANSACTION_STATUS_INFO")
        val KERNEL get() = valueOf("KERNEL")
        val TVR get() = valueOf("TVR")
        val CTQ get() = valueOf("CTQ")
        val TTQ get() = valueOf("TTQ")
        val DEDICATED_FILE_NAME get() = valueOf("DEDICATED_FILE_NAME")
        val APPLICATION_LABEL get() = valueOf("APPLICATION_LABEL")
        val CARDHOLDER_NAME get() = valueOf("CARDHOLDER_NAME")
    }
}
