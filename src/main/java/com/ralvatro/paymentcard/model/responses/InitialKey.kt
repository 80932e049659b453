/*
 * Response carrying one key string read from the JSON field InitialKey.
 */
package com.ralvatro.paymentcard.model.responses

import com.google.gson.annotations.SerializedName

data class InitialKey(
  @SerializedName("InitialKey")
  var initialKey: String
) : ApiResponseModel()
