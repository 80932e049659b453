/*
 * Parcelable card-network entry read by Gson, holding a name and priority, with an empty name and
 * priority -1 as Kotlin defaults.
 */
package com.ralvatro.paymentcard.model.responses

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SupportedNetwork(
    @SerializedName("name")
    val name: String= "",
    @SerializedName("priority")
    val priority: Int = -1,
): Parcelable {
    override fun toString() = "SupportedNetwork(name='$name', priority=$priority)"
}
