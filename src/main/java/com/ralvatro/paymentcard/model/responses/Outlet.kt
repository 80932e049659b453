package com.ralvatro.paymentcard.model.responses

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 *     Outlet represents retail outlet/location.
 *
 *     @property address - Address.
 *
 *     @property outletId - Outlet ID.
 *
 *     @property latitude - Latitude of the outlet.
 *
 *     @property longitude - Longitude of the outlet.
 *
 *     @property code - Code of the outlet.
 *
 *     @property name - Name of the outlet.
 */
@Parcelize
data class Outlet(
    @SerializedName("address") val address: String,
    @SerializedName("outletId") val outletId: String,
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
) : Parcelable {

    /**
     * Override of equality operator. Two outlets are equal if they have same outletId.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or any other class yields false, which the cast below relies on.
        if (javaClass != other?.javaClass) return false

        other as Outlet

        // Identity is outletId alone: outlets differing only in name, code, address or coordinates
        // compare equal, so a set or map keeps just one of them.
        if (outletId != other.outletId) return false

        return true
    }

    /**
     * Override of the hashCode method. It simply returns outletId hashCode.
     */
    override fun hashCode(): Int {
        // Must hash the same field that equals compares, so equal outlets land in one bucket.
        return outletId.hashCode()
    }

    /**
     * Method that converts Outlet object to JSON string.
     *
     * @return JSON string containing outlet data.
     */
    fun toJSON(): String =
        Gson().toJson(this)

    /**
     * Override of the toString method. It returns the name of the outlet.
     */
    override fun toString(): String = name

}
