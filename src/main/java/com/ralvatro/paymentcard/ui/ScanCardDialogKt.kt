/*
 * Holds one shared, nullable ScanCardDialog reference for the whole process.
 */
package com.ralvatro.paymentcard.ui

import android.annotation.SuppressLint

@SuppressLint("StaticFieldLeak")
var scanCardDialog: ScanCardDialog? = null
