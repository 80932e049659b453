package com.ralvatro.paymentcard.model.responses

fun List<CardSchemeRecords>.getScheme() {
}
