/*
 * Mutates the given parameter map by storing the location's UTM text under a fixed key, and
 * returns that same map.
 */
package com.ralvatro.paymentcard.utils

import com.ralvatro.paymentcard.model.responses.Location
import com.ralvatro.paymentcard.utils.extentions.toUtmFormat

fun addUtmFormatLocation(params: HashMap<String, Any?>, location: Location): HashMap<String, Any?> {
    return params.apply {
        this["location_in_utm_format"] = location.toUtmFormat()
    }
}
