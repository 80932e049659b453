// Stands in for the payment SDK's cardholder-verification kinds (who asked, and how).
package com.ralvatro.paymentcard.model

enum class VerificationRequiredBy { CARD, SERVER }

enum class VerificationMethod { PIN, SIGNATURE, EYERIS, FINGERPRINT, NONE }
