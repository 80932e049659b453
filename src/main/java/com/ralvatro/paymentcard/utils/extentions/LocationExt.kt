/*
 * Converts Android locations into the plugin's Location model and into a compact string of
 * degrees, minutes and whole seconds for latitude and longitude.
 */
package com.ralvatro.paymentcard.utils.extentions

import android.location.Location
import java.text.NumberFormat
import kotlin.math.abs

internal fun Location.toModel(): com.ralvatro.paymentcard.model.responses.Location {
    return com.ralvatro.paymentcard.model.responses.Location(latitude, longitude)
}

internal fun Location.toUtmFormat() = toModel().toUtmFormat()

internal fun com.ralvatro.paymentcard.model.responses.Location.toUtmFormat(): String {

    "[${commaSeperated()}] Converting Location to UTM format".toLog("Location")

    return try {
        var latitude = abs(lat)
        var longitude = abs(lng)

        // FORMAT_SECONDS gives degrees:minutes:seconds text for the absolute values. Comma and
        // Arabic decimal separators become a dot, so the seconds can be split at it.
        var latSeconds = Location.convert(latitude, Location.FORMAT_SECONDS)
        var lonSeconds = Location.convert(longitude, Location.FORMAT_SECONDS)
        latSeconds = latSeconds.replace(",", "."); latSeconds = latSeconds.replace("٫",".")
        lonSeconds = lonSeconds.replace(",", "."); lonSeconds = lonSeconds.replace("٫",".")
        val lat = latSeconds.split(Regex(":")).dropLastWhile { it.isEmpty() }
        val lon = lonSeconds.split(Regex(":")).dropLastWhile { it.isEmpty() }
        // Only the whole-second part before the dot is kept.
        val latSec = NumberFormat.getInstance().parseObject(lat[2].split(".")[0]).toString()
        val lonSec = NumberFormat.getInstance().parseObject(lon[2].split(".")[0]).toString()

        val p1 = StringBuilder()

        // For lat -12.25 and lng 45.5 the pieces are: seconds 0, S, 12, 15, 0, then E0, 45, 30, 0,
        // giving 0S12150E045300. Latitude seconds appear both first and after the minutes.
        p1.append("${latSec.toInt()}")

        p1.append(if (this@toUtmFormat.lat < 0.0) "S" else "N")
        p1.append("${lat[0]}")
        p1.append("${lat[1]}")
        p1.append("${latSec.toInt()}")

        // West is written as W alone, while east is written as E0.
        p1.append(if (lng < 0.0) "W" else "E0")
        p1.append("${lon[0]}")
        p1.append("${lon[1]}")
        p1.append("${lonSec.toInt()}")

        val result = p1.toString()
        result.toLog("Location")
        result

    } catch (e: Throwable) {
        e.printStackTrace()
        "Error:Location.toUtmFormat()"
    }
}
