/*
 * Names three NFC states: switched on, switched off, or not present.
 */
package com.ralvatro.paymentcard.model

enum class NfcStatus {
    ENABLED, DISABLED, NOT_SUPPORTED
}
