package com.example.l2kernel.model

/**
 * Represents a financial transaction record.
 */
data class TransactionData(
    val merchantId: String,
    val terminalId: String,
    val stan: String,               // System Trace Audit Number
    val rrn: String,                // Retrieval Reference Number
    val authNumber: String,         // Authorization Code
    val transactionDate: String,
    val transactionTime: String,
    val cardScheme: String,
    val transactionType: String,
    val aid: String,                // Application Identifier
    val applicationCryptogram: String, // EMV Application Cryptogram
    val cardNumber: String,
    val expiryDate: String,
    val amount: String,             // Transaction amount
    val batchNo: String,            // Batch number
    val responseCode: String,
    val settlementStatus: String
)
