/*
 * Looks up each listed tag in list order, skipping tags missing from the map.
 */
package com.ralvatro.paymentcard.utils.flavorize.iccvalidator

fun Map<String, String>.extractTlvAsSameSequenceOf(tags:List<String>):List<String>{
    return buildList {
        tags.forEach {
            this@extractTlvAsSameSequenceOf[it]?.let { add(it) }
        }
    }
}
