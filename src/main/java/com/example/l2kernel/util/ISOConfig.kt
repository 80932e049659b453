/*
 * Keeps the host address, port, TPDU and NII as mutable settings shared across the process.
 */
package com.example.l2kernel.util

object ISOConfig {
    var ip = "203.0.113.10"
    var port = 5858

    var TPDU = "6000330000"
    var NII = "0330"


}
