/*
 * Immutable transaction record holding name, date-time and amount as strings.
 */
package com.example.softtest.model

data class Transaction(val name: String, val dateTime: String, val amount: String)
