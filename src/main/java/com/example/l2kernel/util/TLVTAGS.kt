/*
 * Returns tag byte sequences, one or two bytes each, as a fresh array on every call, so a caller
 * that changes a result never affects later calls.
 */
package com.example.l2kernel.util

object TLVTAGS {

    /**
     * 0x9F needs toByte because it exceeds Byte's limit of 127. Its low five bits are all set,
     * which under BER-TLV marks a tag that continues into a second byte.
     */
    fun t_9F6E():ByteArray{
        return byteArrayOf(0x9F.toByte(),0x6E)
    }

    fun t_8E():ByteArray{
        return byteArrayOf(0x8E.toByte())
    }


    fun get84(): ByteArray {
        return byteArrayOf(0x84.toByte())
    }

    fun get4F(): ByteArray {
        return byteArrayOf(0x4F.toByte())
    }

    fun get82(): ByteArray {
        return byteArrayOf(0x82.toByte())
    }

    fun get9F10(): ByteArray {
        return byteArrayOf(0x9F.toByte(), 0x10.toByte())
    }

    fun get9F26(): ByteArray {
        return byteArrayOf(0x9F.toByte(), 0x26.toByte())
    }

    fun get9F36(): ByteArray {
        return byteArrayOf(0x9F.toByte(), 0x36.toByte())
    }

    fun get9F34(): ByteArray {
        return byteArrayOf(0x9F.toByte(), 0x34.toByte())
    }



    fun cvm_one(): ByteArray {
        return byteArrayOf(0x42.toByte(),0x03.toByte())
    }





}
