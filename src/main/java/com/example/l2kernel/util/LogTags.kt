/*
 * Declares four fixed enum constants with no fields or behavior.
 */
package com.example.l2kernel.util

enum class LogTags {
    FoundCard,
    RecievedNFC,
    NFC_Card,
    This_tag_is_found
    }
