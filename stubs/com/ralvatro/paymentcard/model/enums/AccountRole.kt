// Stands in for the payment SDK's merchant account roles carried in the login token.
package com.ralvatro.paymentcard.model.enums

enum class AccountRole { ADMIN, USER, SUPERVISOR, NONE }
