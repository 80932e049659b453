// Stands in for the payment SDK's parameter-download function codes (ISO field 24).
package com.ralvatro.paymentcard.model.enums

enum class FunctionCode(val code: String) {
    FULL("1");
}
