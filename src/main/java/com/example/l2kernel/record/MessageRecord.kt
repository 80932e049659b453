/*
 * Room database at schema version 3 that holds only the transactionrecord table and exposes
 * MessageDao; MessageClient builds it.
 */
package com.example.l2kernel.record

import androidx.room.Database
import androidx.room.RoomDatabase

import com.example.l2kernel.model.transactionrecord

@Database(entities = [transactionrecord::class], version = 3)
abstract class MessageRecord : RoomDatabase() {
    abstract fun messageDao(): MessageDao
}
