/*
 * Builds the terminal status field map from configs/terminal_status.properties and replaces key
 * "12" with the current time, formatted by the pattern that key holds. getMap and
 * withProcessingCode both write into this same map, and toJSON serializes whatever earlier calls
 * left there. On IOException the error callback runs and the map stays empty.
 */
package com.ralvatro.paymentcard.utils.configs

import android.content.Context

import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.model.responses.Location
import com.ralvatro.paymentcard.utils.extentions.toModel
import com.ralvatro.paymentcard.utils.extentions.toUtmFormat
import com.google.gson.GsonBuilder

import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Properties

class TerminalStatusProps(val context: Context, error: (e: Exception) -> Unit) {
    private val map: HashMap<String, Any> = hashMapOf()
    private var dateFormatFor12 = "HHMMSSsss"

    init {
        try {
            val inputStream: InputStream =
                context.assets.open("configs/terminal_status.properties")
            val properties = Properties()

            inputStream.use { properties.load(it) }

            for (key in Collections.list(properties.keys())) {
                map[key as String] = properties.getProperty(key)
            }
            // The loop above stored the raw pattern under "12". When the key is absent, HHmmssSSS
            // is used: 14:05:09.123 gives "140509123".
            dateFormatFor12 = properties.getProperty("12", "HHmmssSSS")
            // The time is captured once, at construction, not on each getMap call.
            map["12"] = formatDate()
        } catch (err: IOException) {
            error(err)
        }
    }

    private fun formatDate(): String {
        val simpleDateFormat = SimpleDateFormat(this.dateFormatFor12, Locale.US)
        return simpleDateFormat.format(Date())
    }

    fun getMap(): HashMap<String, Any> {
        // Runs on every call, so coordinates follow the latest plugin location. A null location
        // falls back to a default Location.
        val location = RalvaTroPlugin.location?.toModel() ?: Location()
        map["lat"] = location.lat
        map["long"] = location.lng
        // The UTM value is written only when the properties file already declares this key.
        if (map.containsKey("location_in_utm_format")) {
            map["location_in_utm_format"] = location.toUtmFormat()
        }
        return map
    }

    fun toJSON(): String {
        val gson = GsonBuilder().setPrettyPrinting().create()
        // Location keys appear here only after getMap has run.
        return gson.toJson(map)
    }

    /**
     * Sets the processing code (ISO 8583 field 03) for the transaction.
     * @param code processing code identifying the operation to be performed
     */
    fun withProcessingCode(code: String?): TerminalStatusProps {
        // A null code leaves "03" unchanged. Codes are left-padded to six characters, so "1"
        // becomes "000001", and longer codes are kept whole.
        code?.let { map["03"] = it.padStart(6, '0') }
        return this
    }

}
