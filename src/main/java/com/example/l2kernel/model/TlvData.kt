/*
 * Groups string values under properties named after hexadecimal tags, one mutable list per tag,
 * with no parsing, validation or ordering done here.
 */
package com.example.l2kernel.model

import java.util.ArrayList

/**
 * As a data class, equals and hashCode compare list contents, while copy reuses the same ArrayList
 * instances, so editing a list after copying changes both objects.
 */
data class TlvData(
    val tag84: ArrayList<String>,
    val tag4F: ArrayList<String>,
    val tag9F6E: ArrayList<String>,
    val tag82: ArrayList<String>,
    val tag9F26: ArrayList<String>,
    val tag9F10: ArrayList<String>,
    val tag5A: ArrayList<String>,
    val tag5F24: ArrayList<String>,
    val tag9A: ArrayList<String>,
    val tag9C: ArrayList<String>,
    val tag5F2A: ArrayList<String>,
    val tag5F34: ArrayList<String>,
    val tag9F02: ArrayList<String>,
    val tag9F03: ArrayList<String>,
    val tag9F1A: ArrayList<String>,
    val tag9F27: ArrayList<String>,
    val tag57: ArrayList<String>,
    val tag9B: ArrayList<String>,
    val tag9F09: ArrayList<String>,
    val tag9F1E: ArrayList<String>,
    val tag9F33: ArrayList<String>,
    val tag9F34: ArrayList<String>,
    val tag9F35: ArrayList<String>,
    val tag9F36: ArrayList<String>,
    val tag9F37: ArrayList<String>,
    val tag95: ArrayList<String>,
    val tag9F41: ArrayList<String>
)
