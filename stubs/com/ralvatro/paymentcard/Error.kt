// Stands in for the payment SDK's error catalogue (com.ralvatro.paymentcard.Error): a code, message and cause per failure.
package com.ralvatro.paymentcard

sealed class Error(val code: Int, val message: String, val cause: String = "") {
    class CUSTOM(message: String?, cause: String? = "", code: Int = -1) : Error(code, message ?: "", cause ?: "") {
        constructor(description: String) : this(description, "", -1)
        constructor(throwable: Throwable) : this(throwable.message ?: throwable.toString(), throwable.cause?.message ?: "", -1)
    }
    object SERVER_TRANSACTION_PROCESSING_FAIL : Error(1, "Transaction processing failed on server")
    object CONFIGURATION_MISSING : Error(2, "Terminal configuration missing")
    object INVALID_OR_EMPTY_TRANSACTION_PARAMS : Error(3, "Invalid or empty transaction parameters")
    object CARD_DISCONNECTED_WHILE_PROCESSING : Error(4, "Card disconnected while processing")
    object ZALROTIX_KERNEL_NOT_INITIALIZED : Error(5, "Zalrotix kernel not initialized")
    object VISA_KERNEL_NOT_INITIALIZED : Error(6, "Visa kernel not initialized")
    object MASTERCARD_KERNEL_NOT_INITIALIZED : Error(7, "Mastercard kernel not initialized")
    object DISCOVER_KERNEL_NOT_INITIALIZED : Error(8, "Discover kernel not initialized")
    object UNSUPPORTED_SDK_VERSION_ON_DEVICE : Error(9, "Unsupported Android version on this device")
    object TSN_NOT_FOUND_WHILE_REGISTER_TERMINAL : Error(10, "TSN not found while registering terminal")
    object TREMINAL_REGISTRARTION_FAILED : Error(11, "Terminal registration failed")
    object TRANSACTION_COUNTER_FAILED : Error(12, "Transaction counter failed")
    object SOMETHING_WENT_WRONG : Error(13, "Something went wrong")
    object SERVER_RESPONSE_IS_NULL : Error(14, "Server response is null")
    object SERVER_GETTING_NONCE_FAIL : Error(15, "Getting nonce from server failed")
    object SDK_NOT_INITIALIZED : Error(16, "SDK not initialized")
    object PIN_LENGTH_INVALID_CONFIGURATION : Error(17, "Invalid PIN length configuration")
    object NO_NFC_TRANSCEIVER : Error(18, "No NFC transceiver")
    object CARD_NOT_SUPPORTED : Error(19, "Card not supported")
    object AUTHENTICATION_FAILED : Error(20, "Authentication failed")

    override fun toString() = "[$code] $message"
}
