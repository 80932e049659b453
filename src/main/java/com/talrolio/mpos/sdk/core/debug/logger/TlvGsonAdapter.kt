/*
 * Serializes a Tlv for log output as an object with one "tlv" field holding its toString text, so
 * a null Tlv yields the text null.
 */
package com.talrolio.mpos.sdk.core.debug.logger

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class TlvGsonAdapter : TypeAdapter<Tlv>() {

    override fun write(writer: JsonWriter, tlv: Tlv?) {
        writer.beginObject()
        writer.name("tlv")
        writer.value(tlv.toString())
        writer.endObject()
    }

    /**
     * Reads nothing from the reader and returns a new Tlv.
     */
    override fun read(reader: JsonReader): Tlv {
        return Tlv("")
    }
}
