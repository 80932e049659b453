/*
 * Declares the queries over the messages table; Room generates the implementation that
 * MessageRecord.messageDao() returns.
 */
package com.example.l2kernel.record

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.example.l2kernel.model.transactionrecord

@Dao
interface MessageDao {
    /**
     * Returns the new row id, the Long that updateMessageAndStatus takes.
     */
    @Insert
    suspend fun insertMessage(message: transactionrecord): Long

    @Query("SELECT * FROM messages WHERE pan = :pan AND TC = :tc")
    suspend fun getMessagesByPanAndTc(pan: String, tc: String): List<transactionrecord>

    @Query("SELECT * FROM messages")
    suspend fun getAllMessages(): List<transactionrecord>

    @Query("DELETE FROM messages WHERE pan = :pan AND TC = :tc")
    suspend fun deleteMessagesByPanAndTc(pan: String, tc: String)

    /**
     * Overwrites only message210 and tstsus; the other columns keep their inserted values.
     */
    @Query("UPDATE messages SET message210 = :message, tstsus = :status WHERE id = :id")
    suspend fun updateMessageAndStatus(id: Long, message: String, status: String)

    /**
     * Matches any pan ending in lastFourChars, so '1234' matches '5000001234'. The method is not
     * suspend, and the builder does not allow main-thread queries, so Room rejects calls made on
     * the main thread.
     */
    @Query("SELECT * FROM messages WHERE pan LIKE '%' || :lastFourChars AND TC = :stan")
    fun getRecordByLastFourCharsAndStan(lastFourChars: String, stan: String): List<transactionrecord>

    @Query("SELECT * FROM messages WHERE bstatus = 1")
    suspend fun fetchRecordsWhereBstatusIsOne(): List<transactionrecord>
    @Query("DELETE FROM messages WHERE id = :id")
    suspend fun deleteMessage(id: Int)

    @Query("SELECT * FROM messages WHERE id = :id")
    suspend fun getMessageById(id: Int): transactionrecord

    /**
     * The ids that follow keep counting up, because autoGenerate keys use AUTOINCREMENT.
     */
    @Query("DELETE FROM messages")
    suspend fun deleteAllRecords()
}
