/*
 * Paging details for a list response, parcelable and read by Gson, where only currentPage and
 * lastPage use remapped JSON names.
 */
package com.ralvatro.paymentcard.model.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Meta(
    @SerializedName("currentPage") var current_page: Int,
    var from: Int,
    @SerializedName("lastPage") var last_page: Int,
    var path: String,
    var per_page: Int,
    var to: Int,
    var total: Int
) : Parcelable {
    /**
     * Starts on page 1 of 1 with an empty path, so isNotEmpty returns false.
     */
    constructor() : this(
        current_page = 1,
        from = 1,
        last_page = 1,
        path = "",
        per_page = 0,
        to = 0,
        total = 0
    )

    /**
     * A Meta counts as empty if its path is blank or if per_page, to or total is -1.
     */
    fun isNotEmpty(): Boolean = this.path.isNotEmpty() && this.per_page != -1 && this.to != -1 && this.total != -1

    override fun toString(): String {
        return "Meta(current_page=$current_page, from=$from, last_page=$last_page, path='$path', per_page=$per_page, to=$to, total=$total)"
    }
}
