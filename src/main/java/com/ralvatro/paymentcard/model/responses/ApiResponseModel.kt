/*
 * Gives response models a shared Gson export, as pretty-printed JSON or as a map, plus Parcelable
 * support that leaves raw out of the parcel.
 */
package com.ralvatro.paymentcard.model.responses

import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
open class ApiResponseModel : Parcelable {
    @IgnoredOnParcel
    var raw = "{}"

    fun toJSON(): String {
        return GsonBuilder().setPrettyPrinting().create().toJson(this)
    }

    /**
     * A Gson round-trip turns every serialized field, raw included, into a map; additionalItems
     * replace clashing keys, and null leaves the map unchanged.
     */
    fun toMap(additionalItems: Map<String, *>? = null): Map<*, *> {
        var data: Map<*, *> =
            Gson().fromJson(Gson().toJson(this), Map::class.java)
        additionalItems?.let {
            data = data.toMutableMap().apply {
                putAll(it)
            }
        }
        return data
    }

}
