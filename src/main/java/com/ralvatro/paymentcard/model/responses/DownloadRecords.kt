/*
 * Holds the retailer record and card scheme list that Gson maps from retailerEntity and
 * cardSchemeList, with JSON renderings of the whole record or of each part.
 */
package com.ralvatro.paymentcard.model.responses

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DownloadRecords(
  @SerializedName("retailerEntity")
  var retailer: RetailerRecords?, @SerializedName("cardSchemeList") var cardSchemes: List<CardSchemeRecords>?
) : Parcelable {

  /**
   * True only when both parts are null; an empty scheme list still counts as loaded.
   */
  fun isInitialState(): Boolean {
    return retailer == null && cardSchemes == null
  }

  fun toJSON(): String {
    return Gson().toJson(this@DownloadRecords)
  }

  override fun toString(): String {
    return """
            DownloadRecords(
                retailer(
                    ${retailer?.toJSON()}
                ),
                cardSchemes(
                    (${cardSchemes?.map { it.toJSON() }}),
                )
            )
        """.trimIndent()
  }
}
