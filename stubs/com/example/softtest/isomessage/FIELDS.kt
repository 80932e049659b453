// Stands in for the test kit's ISO 8583 field table: field number, data type, fixed or variable, and (maximum) length of the hex text the callers store (BCD or hex-coded ASCII).
package com.example.softtest.isomessage

enum class FIELDS(val no: Int, val type: String, val fixed: Boolean, val length: Int) {
    F2_PAN(2, "n", false, 19),
    F3_ProcessCode(3, "n", true, 6),
    F4_AmountTransaction(4, "n", true, 12),
    F11_STAN(11, "n", false, 10),
    F12_LocalTime(12, "n", true, 6),
    F13_LocalDate(13, "n", true, 4),
    F14_ExpirationDate(14, "n", true, 4),
    F22_EntryMode(22, "n", true, 4),
    F24_NII_FunctionCode(24, "n", true, 4),
    F25_POS_ConditionCode(25, "n", true, 2),
    F35_Track2(35, "z", false, 37),
    F37_RRN(37, "an", true, 12),
    F38_AuthIdResponse(38, "an", true, 6),
    F41_CA_TerminalID(41, "ans", true, 16),
    F42_CA_ID(42, "ans", true, 30),
    F52_PIN(52, "ans", true, 16),
    F53_SecurityControlInfo(53, "n", true, 16),
    F55_ICC(55, "ans", false, 999),
    F60_Reserved_National(60, "ans", false, 999),
    F62_Reserved_Private(62, "ans", false, 999),
}
