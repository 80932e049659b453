/*
 * Property delegate that computes its value on every read by calling getter on the owning
 * receiver.
 */
package com.talrolio.mpos.sdk.core.data

import kotlin.reflect.KProperty

class ExtentionProp<E, K> (private val getter: E.() -> K) {

    operator fun getValue(thisRef: E, property: KProperty<*>): K {
        return thisRef.getter()
    }

}
