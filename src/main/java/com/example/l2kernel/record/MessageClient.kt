/*
 * Lazily builds one Room database file named messages and caches it, so later getDatabase calls
 * reuse the same instance.
 */
package com.example.l2kernel.record

import android.content.Context

import androidx.room.Room

object MessageClient {
    private var instance: MessageRecord? = null

    fun getDatabase(context: Context): MessageRecord {
        if (instance == null) {
            // With the destructive fallback, a schema version change that has no migration drops
            // every stored row.
            instance = Room.databaseBuilder(
                context.applicationContext,
                MessageRecord::class.java,
                "messages"
            ).fallbackToDestructiveMigration()
                .build()
        }
        return instance!!
    }
}
