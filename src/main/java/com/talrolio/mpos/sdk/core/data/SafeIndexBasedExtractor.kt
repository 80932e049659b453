/*
 * Copies a byte range without throwing: an out-of-bounds or reversed range yields a zero-filled or
 * empty array instead.
 */
package com.talrolio.mpos.sdk.core.data

import kotlin.ranges.coerceAtLeast

internal class SafeIndexBasedExtractor {

    // Copies the range, or returns a zero-filled array of fallbackSize when the range is invalid.
    private fun extractRangeOrFallback(
        source: ByteArray,
        startIndex: Int,
        endIndex: Int,
        fallbackSize: Int
    ): ByteArray {
        return source.runCatching {
            copyOfRange(startIndex, endIndex)
        }.getOrElse {
            ByteArray(fallbackSize)
        }
    }

    fun extractDataSafely(source: ByteArray, startIndex: Int, endIndex: Int): ByteArray {
        // A reversed range gives size 0. For example, range 2 to 6 on a 4-byte array fails the
        // copy and yields four zero bytes.
        val targetSize = (endIndex - startIndex).coerceAtLeast(0)
        return extractRangeOrFallback(
            source = source,
            startIndex = startIndex,
            endIndex = endIndex,
            fallbackSize = targetSize
        )
    }

    /**
     * Same as extractDataSafely, but any invalid range returns an empty array.
     */
    fun extractDataSafelyWithEmptyFallback(
        source: ByteArray,
        startIndex: Int,
        endIndex: Int
    ): ByteArray =
        extractRangeOrFallback(
            source = source,
            startIndex = startIndex,
            endIndex = endIndex,
            fallbackSize = 0
        )
}
