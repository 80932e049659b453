/*
 * Sets up logging and the network API, and initialize() is the only entry point. It registers a
 * Logger adapter gated by enableLogs, copies the base URL and SafetyNet key into Api, then returns
 * the ApiInterface that Api.init builds.
 */
package com.ralvatro.paymentcard.api

import com.ralvatro.paymentcard.RalvaTroPlugin
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

class ApiSdk(
    val baseUrl: String,
    val safetyNetApiKey: String = "",
    timeout: Long = 60 * 1000,
    val enableLogs: Boolean = false,
) {

    private fun initLogger() {
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false)
            .methodCount(0)
            .methodOffset(0)
            .tag(RalvaTroPlugin.LOG_TAG)
            .build()

        // Logger keeps every added adapter, so each initialize() call registers one more.
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            // Ignores priority and tag: every message is printed exactly when this instance's
            // enableLogs is true.
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return enableLogs
            }
        })
    }

    fun initialize(): ApiInterface {
        initLogger()
        Api.BASE_URL = baseUrl
        Api.SAFETYNET_API_KEY = safetyNetApiKey
        // Interceptors are attached only when both this instance and RalvaTroPlugin enable logs.
        // Otherwise an empty list is passed.
        return Api.init(baseUrl, safetyNetApiKey,
            if (enableLogs)
                loggers.takeIf { RalvaTroPlugin.enableLogs } ?: listOf()
            else listOf()
        )
    }
}
