/*
 * Holds one language entry's code, name and country as plain strings.
 */
package com.ralvatro.paymentcard.utils.configs

internal data class AppLanguage(
    val code: String,
    val name: String,
    val country: String,
)
