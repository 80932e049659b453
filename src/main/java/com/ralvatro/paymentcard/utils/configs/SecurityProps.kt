/*
 * Loads the asset configs/security.properties once, at construction, into five nullable fields and
 * a string map holding every entry, which toJSON renders as pretty-printed JSON. If the asset
 * can't be opened or read, the IOException goes to the error callback, and the fields stay null
 * and the map empty.
 */
package com.ralvatro.paymentcard.utils.configs

import android.content.Context

import com.google.gson.GsonBuilder

import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.Properties

class SecurityProps(val context: Context, error: (e: Exception) -> Unit) {
    val map: MutableMap<String, String> = mutableMapOf()
    var keyAlias:String?=null
    var cvmAlias:String?=null
    var paymentAlias:String?=null
    var clientPass:String?=null
    var serverPass:String?=null
    init {
        try {
            val inputStream: InputStream = context.assets.open("configs/security.properties")
            val properties = Properties()

            // use closes the stream even when load throws.
            inputStream.use { properties.load(it) }
            keyAlias = properties.getProperty("KeyAlias")
            cvmAlias = properties.getProperty("CVMAlias")
            paymentAlias = properties.getProperty("PaymentAlias")

            clientPass = properties.getProperty("ClientPass")
            serverPass = properties.getProperty("ServerPass")

            // The fields above only pick out named keys, while this loop copies every key, so
            // entries with no field still reach toJSON.
            for (key in Collections.list(properties.keys())) {
                map[key as String] = properties.getProperty(key)
            }
        } catch (err: IOException) {
            error(err)
        }
    }

    fun toJSON(): String {
        val gson = GsonBuilder().setPrettyPrinting().create()
        return gson.toJson(map)
    }

}
