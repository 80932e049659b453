// Stands in for the payment SDK's reader states reported to its status light.
package com.ralvatro.paymentcard.model

enum class TerminalStatus { READY, WAITING, CARD_DETECTED, PROCESSING, SUCCESS, FAILED, ERROR }
