/*
 * Declares the Room entity stored in table messages, one row per record, which MessageDao queries
 * by pan, TC, id and bstatus.
 */
package com.example.l2kernel.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "messages")
data class transactionrecord(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val message200: String?,
    val message210: String?,
    val message320: String?,
    val message330: String?,
    val batchNumber: String?,
    val amount: String?,
    val pan: String,
    val TC: String,
    val time: String,
    val date: String,
    val expdate: String,
    val entrymod: String,
    val RRN: String,
    val tstsus: String?,
    val bstatus: String?
)
