// Stand-in for emv-bertlv's TLV types (io.github.binaryfoo:emv-bertlv): a tag, one BER-TLV item and hex text of bytes.
package io.github.binaryfoo.tlv

fun ByteArray.toHexString(): String = joinToString("") { "%02X".format(it) }

data class Tag(val hexString: String)

class BerTlv(val tag: Tag, val value: ByteArray) {
    val valueAsHexString: String get() = value.toHexString()
}
