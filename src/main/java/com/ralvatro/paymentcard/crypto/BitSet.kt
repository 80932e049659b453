/*
 * Extends java.util.BitSet to remember the bit count it was built with, which bitSize returns.
 */
package com.ralvatro.paymentcard.crypto

class BitSet : java.util.BitSet {
    private var size: Int


    /**
     * get(3, 7) copies bits 3 to 6 into bits 0 to 3 of a new 4-bit set.
     */
    override fun get(low: Int, high: Int): BitSet {
        var hbitset = high
        hbitset -= low

        val set = BitSet(hbitset)
        for (i in 0 until hbitset) set.set(i, get(low + i))

        return set
    }

    internal fun bitSize(): Int {
        return size
    }

    companion object {
        private const val serialVersionUID = 1L
        private const val DEFAULT_SIZE = 8
    }

    constructor() : super(DEFAULT_SIZE) {
        this.size = DEFAULT_SIZE
    }

    constructor(nbits: Int) : super(nbits) {
        this.size = nbits
    }
}
