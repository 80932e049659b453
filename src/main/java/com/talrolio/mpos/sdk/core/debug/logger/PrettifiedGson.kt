/*
 * Holds one shared Gson that pretty-prints, leaves HTML characters unescaped, and renders
 * ByteInfo, Tlv and byte arrays through custom adapters. Extra adapters go into the shared
 * builder, and the Gson is built from it on the first gsonInstance call and then cached.
 */
package com.talrolio.mpos.sdk.core.debug.logger

import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import java.lang.reflect.Type

internal object PrettifiedGson {

    private var gson: Gson? = null
    private val gsonBuilderInstance = GsonBuilder()
            .disableHtmlEscaping()
            .registerTypeAdapter(ByteInfo::class.java, ByteInfoGsonAdapter())
            .registerTypeAdapter(Tlv::class.java, TlvGsonAdapter())
            .registerTypeAdapter(ByteArray::class.java, ByteArrayGsonAdapter())
            .setPrettyPrinting()

    /**
     * This takes effect only if called before the first gsonInstance call, because the cached Gson
     * is never rebuilt.
     */
    fun <T> registerTypeAdapter(type: Type, typeAdapter: TypeAdapter<T>) {
        gsonBuilderInstance.registerTypeAdapter(type, typeAdapter)
    }

    fun gsonInstance(): Gson {
        var gsonInstance = gson
        if (gsonInstance == null) {
            gsonInstance = gsonBuilderInstance.create()
            gson = gsonInstance
        }
        return gsonInstance
    }
}
