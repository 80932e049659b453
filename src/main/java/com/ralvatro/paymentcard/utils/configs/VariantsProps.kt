/*
 * Reads configs/variants_configs.properties at construction into pinVariant, panVariant and a map
 * of every entry, which toJSON pretty-prints with Gson.
 */
package com.ralvatro.paymentcard.utils.configs

import android.content.Context

import com.google.gson.GsonBuilder

import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.Properties

class VariantsProps(val context: Context, error: (e: Exception) -> Unit) {
    val map: MutableMap<String, String> = mutableMapOf()
    var pinVariant:String?=null
    var panVariant:String?=null

    init {
        try {
            val inputStream: InputStream = context.assets.open("configs/variants_configs.properties")
            val properties = Properties()

            inputStream.use { properties.load(it) }
            // getProperty returns null for a missing key, so that field stays null.
            pinVariant = properties.getProperty("pinVariant")
            panVariant = properties.getProperty("panVariant")
            // Every key is copied, including the two read above.
            for (key in Collections.list(properties.keys())) {
                map[key as String] = properties.getProperty(key)
            }
        } catch (err: IOException) {
            // On IOException the callback receives it and the map stays empty.
            error(err)
        }
    }

    fun toJSON(): String {
        val gson = GsonBuilder().setPrettyPrinting().create()
        return gson.toJson(map)
    }

}
