package com.ralvatro.paymentcard.utils.extentions

import android.util.Log
import com.google.gson.Gson
import com.ralvatro.paymentcard.RalvaTroPlugin
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Type

/** Logs this value under tag (and name), and keeps the line for the plugin's log transmitter. */
fun Any?.toLog(name: String = "***EdfaPay***", tag: String = "", throwable: Throwable? = null, exception: Throwable? = null, logTag: String? = null) {
    val t = logTag ?: tag
    val text = "$name [$t] $this"
    val error = throwable ?: exception
    if (error != null) Log.e(t.ifEmpty { name }, text, error) else Log.d(t.ifEmpty { name }, text)
    RalvaTroPlugin.logsTransmitter?.put(text, if (error != null) Log.ERROR else Log.DEBUG)
}

/** Logs this text as an error line. */
fun String.toLogException() {
    Log.e("***EdfaPay***", this)
    RalvaTroPlugin.logsTransmitter?.put(this, Log.ERROR)
}

fun ByteArray.toHexString(): String = joinToString("") { "%02X".format(it) }

/** Reads a model of the given type from the JSON object. */
fun <T> getModelFromJSON(json: JSONObject, type: Type): T? = Gson().fromJson<T>(json.toString(), type)

/** True when this text parses as a JSON object or array. */
fun String?.isValidJson(): Boolean {
    if (this.isNullOrBlank()) return false
    return runCatching { JSONObject(this) }.isSuccess || runCatching { JSONArray(this) }.isSuccess
}
