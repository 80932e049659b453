// Stands in for the payment SDK's history-filter operators.
package com.ralvatro.paymentcard.model.enums

enum class Operator(private val syntax: String) {
    EQUAL("eq");

    fun getSyntax(): String = syntax
}
