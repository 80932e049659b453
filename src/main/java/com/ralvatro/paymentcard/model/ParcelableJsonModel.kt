/*
 * Base for models that render themselves as pretty-printed JSON through Gson and can be passed as
 * Parcelable.
 */
package com.ralvatro.paymentcard.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.GsonBuilder

open class ParcelableJsonModel() : Parcelable {

    /**
     * Gson reads the runtime class, so a subclass's own fields appear in the output.
     */
    fun toJSON(): String {
        return GsonBuilder().setPrettyPrinting().create().toJson(this)
    }

    constructor(parcel: Parcel) : this() {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Always recreates a plain ParcelableJsonModel, whatever subclass was written.
     */
    companion object CREATOR : Parcelable.Creator<ParcelableJsonModel> {
        override fun createFromParcel(parcel: Parcel): ParcelableJsonModel {
            return ParcelableJsonModel(parcel)
        }

        override fun newArray(size: Int): Array<ParcelableJsonModel?> {
            return arrayOfNulls(size)
        }
    }

}
