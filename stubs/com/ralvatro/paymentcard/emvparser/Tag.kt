// Stands in for the payment SDK's decoded TLV entry: the tag and its decoded value.
package com.ralvatro.paymentcard.emvparser

data class Tag(val tag: String, val value: String)
