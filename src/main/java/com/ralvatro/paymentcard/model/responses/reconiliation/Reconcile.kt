/*
 * Groups a reconciliation status with its list of schemes as one parsed section.
 */
package com.ralvatro.paymentcard.model.responses.reconiliation

import com.google.gson.annotations.SerializedName

data class Reconcile(
    @SerializedName("rc_status")
    var rcStatus: RcStatus? = RcStatus(),
    @SerializedName("schemes")
    var schemes: ArrayList<Any> = arrayListOf()
)
