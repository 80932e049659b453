/*
 * Supplies the TMS version string from the current Ralvatro configurations each time it is called.
 */
package com.ralvatro.paymentcard

import com.ralvatro.paymentcard.utils.configs.RalvatroConfigs

internal object TmsVersionProvider : Function0<String> {
    override fun invoke(): String = RalvatroConfigs.configurations().tmsVersion
}
