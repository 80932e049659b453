package com.ralvatro.paymentcard.card

/**
 * Fixed sample data: each key is a tag in hex, and each value starts with that same tag, so it
 * holds the whole encoded element rather than just the data.
 */
internal fun testIcc(): Map<String, String> {
    // mapOf keeps insertion order, so iteration follows this listing. A repeated key would keep
    // only its last value.
    return mapOf(
        "9F1A" to  "9F1A020586",
        "9F38" to  "9F381B9F66049F02069F03069F1A0295055F2A029A039C019F37049F4E14",
        "BF0C" to  "BF0C089F5A056006820682",
        "9F39" to  "9F390107",
        "9F36" to  "9F36020072",
        "9F37" to  "9F3704B07D4691",
        "5F34" to  "5F340100",
        "4F" to "4F07A0000000031010",
        "9F34" to  "9F3403420300",
        "9F35" to "9F350122",
        "9F10" to  "9F10201F420132A0000000001003027300000000400000000000000000000000000000",
        "9F33" to  "9F3303E0F8C8",
        "5F2A" to  "5F2A020586",
        "DF03" to  "DF030100",
        "50" to "500C564953412050524550414944",
        "94" to  "940418010100",
        "95" to  "95050000000000",
        "DF01" to  "000000300000",
        "9F6C" to  "9F6C020080",
        "AA" to "AA0120",
        "57" to  "57134531334781259380D27072210000094199995F",
        "9F4E" to  "9F4E09446967696B68617461",
        "9F6E" to  "9F6E0423880000",
        "9F27" to  "9F270180",
        "9A" to "9A03240926",
        "9B" to "9B020000",
        "9C" to  "9C0100",
        "9F03" to  "9F0306000000000000",
        "9F26" to "9F2608058205122B999D47",
        "9F09" to  "9F09020020",
        "5F28" to "5F28020682",
        "9F07" to  "9F0702C080",
        "9F41" to  "9F4103000054",
        "9F02" to "9F0206000000001000",
        "9F24" to  "9F241D5630303130303133383231333536323432383134313037393831303934",
        "9F66" to  "9F660426804000",
        "82" to "82020060",
        "9F1E" to  "9F1E083030303030303030",
        "84" to "8407A0000000031010",
    )
}
