// Stands in for the missing part of the bundled payment SDK: two numbers read together from card data.
package com.talrolio.mpos.sdk.data

data class NumberPair(val first: Int, val second: Int)
