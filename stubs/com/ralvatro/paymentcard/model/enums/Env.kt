// Stands in for the payment SDK's server environments; url is the processor's base address (set it to the local stand-in server).
package com.ralvatro.paymentcard.model.enums

enum class Env(val code: String, var url: String?) {
    PRODUCTION("production", null);
}
