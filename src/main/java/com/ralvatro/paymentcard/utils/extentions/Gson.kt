package com.ralvatro.paymentcard.utils.extentions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The reified TypeToken keeps generic arguments, so fromJson<List<Foo>>(json) yields Foo items.
 */
inline fun <reified T> Gson.fromJson(json: String): T {
    return fromJson(json, object : TypeToken<T>() {}.type)
}
