package com.ralvatro.paymentcard.utils.configs

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException

class ResponseCodes(val context: Context, error: (Exception)->Unit) {
    var map: Map<String, ResponseCode>? = null

    /**
     * Runs during construction, so a missing asset is reported before RalvatroConfigs checks for
     * errors. map then stays null.
     */
    init {
        try{
            val stream = context.assets.open("configs/server_response_codes.json")

            // TypeToken keeps the Map's generic types, which erasure would otherwise drop.
            val codeMapType = object : TypeToken<Map<String, ResponseCode>>() {}.type
            map = stream.bufferedReader().use { Gson().fromJson<Map<String, ResponseCode>>(it, codeMapType) }
        } catch (e: IOException){
            error(e)
        }
    }
}
