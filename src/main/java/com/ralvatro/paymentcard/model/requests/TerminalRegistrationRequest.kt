/*
 * Builds the terminal registration body. It combines the outlet id and device id with the device's
 * manufacturer and model, the current GMT time, a new random UUID and the terminal status map from
 * the configs.
 */
package com.ralvatro.paymentcard.model.requests

import android.os.Build
import com.ralvatro.paymentcard.model.responses.Outlet
import com.ralvatro.paymentcard.utils.DateHelper
import com.ralvatro.paymentcard.utils.configs.RalvatroConfigs
import java.util.UUID

data class TerminalRegistrationRequest(
    val tmsVersion: String,
    val outlet: Outlet,
    val deviceId: String
) : RalvatroRequest() {

    override fun body(): HashMap<String, Any> {

        val deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}"

       // The UUID is made again on each body() call, so repeated calls produce different bodies.
       return hashMapOf(
           "12" to DateHelper.gmtTime(),
           "61" to UUID.randomUUID().toString(),
           "outLetId" to outlet.outletId,
           "deviceId" to deviceId,
           "deviceModel" to deviceModel,
           "62" to RalvatroConfigs.terminalStatus().getMap()
       )

    }
}
