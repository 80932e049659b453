/*
 * Holds the process-wide configuration objects that RalvatroConfigs.initiate assigns and its
 * companion accessors read. Each holder starts null.
 */
@file:JvmName("RalvatroConfigsKt")

package com.ralvatro.paymentcard.utils.configs

import android.annotation.SuppressLint

@SuppressLint("StaticFieldLeak")
private var _instance: RalvatroConfigs? = null

/**
 * Stays null until initiate runs, so responseCodes() throws before then.
 */
@SuppressLint("StaticFieldLeak")
internal var _responseCodes: ResponseCodes? = null

@SuppressLint("StaticFieldLeak")
internal var _appLanguages: AppLanguages? = null

@SuppressLint("StaticFieldLeak")
internal var _configurations: ConfigurationProps? = null

@SuppressLint("StaticFieldLeak")
internal var _variants: VariantsProps? = null

@SuppressLint("StaticFieldLeak")
internal var _security: SecurityProps? = null

@SuppressLint("StaticFieldLeak")
internal var _terminalStatus: TerminalStatusProps? = null
