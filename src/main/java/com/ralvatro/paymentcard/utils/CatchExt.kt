package com.ralvatro.paymentcard.utils

/** The block's value, or null when it throws. */
fun <T> catch_(block: () -> T): T? = try { block() } catch (e: Exception) { null }
