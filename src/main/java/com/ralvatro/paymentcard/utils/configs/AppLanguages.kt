package com.ralvatro.paymentcard.utils.configs

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.IOException

internal class AppLanguages(
    val context: Context,
    error: (Exception) -> Unit
) {

    // Languages loaded from the assets
    var list: List<AppLanguage> = emptyList()

    // Loading up the languages
    init {
        try {
            val `is` = context.assets.open("configs/app_languages.json")
            // TypeToken keeps the element type, so Gson builds AppLanguage objects.
            val listType = object : TypeToken<List<AppLanguage?>>() {}.type
            // Only IOException is caught, so malformed JSON throws out of the constructor. On a
            // caught failure the list stays empty.
            list = `is`.bufferedReader().use { Gson().fromJson<List<AppLanguage>>(it, listType) }
        } catch (e: IOException) {
            error(e)
        }
    }

    /**
     * Converts the language list to a pretty json notation
     */
    fun toJSON(): String = GsonBuilder().setPrettyPrinting().create().toJson(list)
}
