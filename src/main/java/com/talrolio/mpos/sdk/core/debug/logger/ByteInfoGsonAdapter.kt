/*
 * A Gson adapter that writes a ByteInfo as a JSON object with a single byteInfo field holding the
 * ByteInfo's string form.
 */
package com.talrolio.mpos.sdk.core.debug.logger

import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class ByteInfoGsonAdapter : TypeAdapter<ByteInfo>() {

    private val byteInfoFieldName = "byteInfo"

    override fun write(writer: JsonWriter, byteInfo: ByteInfo) {
        writer
            .beginObject()
            .name(byteInfoFieldName).value("${byteInfo}")
            .endObject()
    }

    override fun read(reader: JsonReader): ByteInfo {
        return ByteInfo(booleanArrayOf())
    }
}
