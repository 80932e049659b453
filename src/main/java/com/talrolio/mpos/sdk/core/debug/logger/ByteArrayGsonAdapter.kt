/*
 * A Gson adapter that serializes byte arrays as one hex string value instead of a numeric array.
 */
package com.talrolio.mpos.sdk.core.debug.logger

import com.talrolio.mpos.sdk.core.extensions.toHexString
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class ByteArrayGsonAdapter : TypeAdapter<ByteArray>() {

    override fun read(reader: JsonReader): ByteArray {
        return byteArrayOf()
    }

    override fun write(out: JsonWriter?, value: ByteArray?) {
        // A null array gives a null hex string, which Gson writes as JSON null.
        out?.value(value?.toHexString())
    }
}
