/*
 * Location callback that begins initiation. When permission is granted, it fills the plugin's
 * shared static state (location, default theme, environment, activity, device id and app id). It
 * then starts config loading, whose failure goes to RalvaTroPluginInitiateOnConfigError and whose
 * success goes to RalvaTroPluginInitiateOnConfigReady. Without permission, it sends logs and
 * reports an error without touching that state.
 */
package com.ralvatro.paymentcard

import android.location.Location
import androidx.fragment.app.FragmentActivity
import com.ralvatro.paymentcard.model.enums.Env
import com.ralvatro.paymentcard.utils.configs.RalvatroConfigs
import com.ralvatro.paymentcard.utils.extentions.getDeviceIdentifierAsUUID
import com.ralvatro.paymentcard.utils.extentions.toLog

internal class RalvaTroPluginInitiateOnLocation(
    private val context: FragmentActivity,
    private val environment: Env,
    private val onError: (error: Throwable) -> Unit,
    private val plugin: RalvaTroPlugin,
    private val merchantAuthCode: String,
    private val onSuccess: (ralvaTroPluginProps: RalvaTroPlugin) -> Unit
): (Location?, Boolean) -> Unit {
    override fun invoke(location: Location?, isLocationPermitted: Boolean) {
        if (isLocationPermitted) {
            // The location can be null even when permission is granted, and it is stored as given.
            RalvaTroPlugin.location = location
            RalvaTroPlugin.theme.setDefault(context)
            RalvaTroPlugin.environment = environment
            RalvaTroPlugin.mainActivity = context
            RalvaTroPlugin.deviceId = context.getDeviceIdentifierAsUUID(1)
            RalvaTroPlugin.appId = context.packageName
            // The static fields are assigned first, so they are set before either config callback
            // can run.
            RalvatroConfigs(context,
                onError = RalvaTroPluginInitiateOnConfigError(onError, plugin, context),
                onSuccess = RalvaTroPluginInitiateOnConfigReady(context, plugin, merchantAuthCode, onError, onSuccess))
                .initiate()
        } else {
            RalvaTroPlugin.logsTransmitter?.transmit()
            val exception = EdfaException(Error.CUSTOM("Location permission required to initiate"))
            "Location permission required to initiate".toLog(exception = exception)
            onError(exception)
        }
    }
}
