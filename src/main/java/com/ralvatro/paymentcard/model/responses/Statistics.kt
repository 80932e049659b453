/*
 * Parcelable dashboard figures: a balance string plus transaction and refund counts, each with a
 * default.
 */
package com.ralvatro.paymentcard.model.responses

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Statistics(val balance: String = "100",
                      val totalTransactions : Int = 0,
                      val todayTransactions : Int = 0,
                      val totalRefunds : Int = 0,
                      val todayRefunds : Int = 0
): Parcelable {
    /**
     * Appends the SAR suffix. The other getters only turn the counts into display strings.
     */
    fun getTotalBalance() = "$balance SAR"
    fun getTotalTransactions_2() = "$totalTransactions"
    fun getTodayTransactions_2() = "$todayTransactions"
    fun getTotalRefunds_2()  = "$totalRefunds"
    fun getTodayRefunds_2()  = "$todayRefunds"


}
