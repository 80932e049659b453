/*
 * Loads the asset-backed configuration objects into file-level holders and exposes them through
 * companion accessors. initiate builds response codes, languages, configurations, variants,
 * security and terminal status in that order. Each constructor gets a callback that records a
 * failure and forwards it to onError. Once a failure is recorded, the later steps are skipped.
 * onSuccess runs only if no step reported one. The accessors use !!, so each throws if its holder
 * has not been assigned by initiate.
 */
package com.ralvatro.paymentcard.utils.configs

import android.content.Context

import com.ralvatro.paymentcard.BuildConfig
import com.ralvatro.paymentcard.model.enums.FLV_PK_DIGIKHATA
import com.ralvatro.paymentcard.model.enums.FLV_SA_RALVATRO
import com.ralvatro.paymentcard.utils.flavorize.PartnerSpecific

/**
 * This will denote the misc configurations required by the API or configs from the server
 */
class RalvatroConfigs(
    val context: Context,
    val onError: (Exception) -> Unit,
    val onSuccess: () -> Unit,
) {
    companion object {
        internal fun appLanguages() = _appLanguages!!
        internal fun configurations() = _configurations!!
        fun responseCodes() = _responseCodes!!
        fun securityConfigs() = _security!!
        /**
         * Starts with PartnerSpecific.ksn(). For every flavor except FLV_PK_DIGIKHATA and
         * FLV_SA_RALVATRO, it appends the configured ksnDescriptor, or the fixed fallback when
         * that is null.
         */
        fun securityRelatedControl() = buildString {
            append(PartnerSpecific.ksn())
            if(BuildConfig.FLAVOR != FLV_PK_DIGIKHATA && BuildConfig.FLAVOR != FLV_SA_RALVATRO)
                append(configurations().ksnDescriptor ?: "363039")
        }

        fun terminalStatus() = _terminalStatus!!
        fun variantConfigs() = _variants!!
    }

    fun initiate() {
        // Lets each later step see whether an earlier constructor reported a failure while it ran.
        var error: Exception? = null
        _responseCodes = ResponseCodes(context) {
            error = it
            onError(it)
        }
        if (error == null) {
            _appLanguages = AppLanguages(context) {
                error = it
                onError(it)
            }
        }
        if (error == null) {
            _configurations = ConfigurationProps(context) {
                error = it
                onError(it)
            }
        }
        if (error == null) {
            _variants = VariantsProps(context) {
                error = it
                onError(it)
            }
        }
        if (error == null) {
            _security = SecurityProps(context) {
                error = it
                onError(it)
            }
        }
        if (error == null) {
            _terminalStatus = TerminalStatusProps(context) {
                error = it
                onError(it)
            }
        }
        if (error == null) onSuccess()
    }
}
