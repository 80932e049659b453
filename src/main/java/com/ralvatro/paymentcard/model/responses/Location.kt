/*
 * Holds a latitude/longitude pair that Gson reads from "lat"/"lng" and that is passed between
 * Android components as a Parcelable, with helpers that turn it into text, a geocoded address or a
 * map.
 */
package com.ralvatro.paymentcard.model.responses

import android.content.Context
import android.os.Parcelable
import com.ralvatro.paymentcard.utils.extentions.getFullAddress
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.IOException

@Parcelize
data class Location(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double
) : Parcelable {

    /**
     * The no-argument default is not 0.0/0.0, so isInitialState returns false for it.
     */
    constructor() : this(
        lat = 24.783385, // KSA as Default
        lng = 46.705989
    )

    constructor(location: android.location.Location) : this(
        lat = location.latitude, lng = location.longitude
    )

    /**
     * For example, lat 24.5 and lng 46.7 give "24.5,46.7".
     */
    fun commaSeperated(): String {
        return "$lat,$lng"
    }

    /**
     * The IOException from the Context extension is passed on to the caller.
     */
    @Throws(IOException::class)
    fun getFullAddress(context: Context): String {
        return context.getFullAddress(lat, lng)
    }

    fun getLocationFormattedMap(): String {
        return "$lat/$lng"
    }

    fun isInitialState(): Boolean {
        return lat == 0.0 && lng == 0.0
    }

    fun toJSON(): String = Gson().toJson(this)

    /**
     * Round-trips through JSON, so the keys are "lat" and "lng".
     */
    fun toMap() = Gson().fromJson(toJSON(), Map::class.java)
}
