/*
 * Parcelable filter naming a field, an operator and the values to compare.
 */
package com.ralvatro.paymentcard.model.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterRequest(
  val fieldName: String,
  val operator: String,
  val values: List<String>
) : Parcelable
