/*
 * Singleton of terminal settings and device checks: most getters hand back their argument
 * unchanged, one overload returns a fixed two-byte country code, and isDeviceRooted and
 * isBeingDebugged inspect the running device. It holds no state, so calls need no order.
 */
package com.example.softtest.util

import android.os.Build
import android.os.Debug
import java.io.File

object TerminalConfig{
    /**
     * Returns the same array object it was given, so changes through the result show in the
     * caller's array; the other ByteArray getters behave alike.
     */
    fun getTerminalCurrencyCode(terminalCurrencyCode: ByteArray): ByteArray {
        return terminalCurrencyCode
    }

    fun getTerminalCountryCode(terminalCountryCode: ByteArray): ByteArray {
        return terminalCountryCode
    }

    fun getMerchantId(id: String): String {
        return id
    }
    fun Loger(TAG: String, message: String){
    }
    fun getMerchantName(merchantName: String): String {
        return merchantName
    }

    fun getMerchantAddress(merchantAddress: String): String {
        return merchantAddress
    }

    fun getMerchantLocation(merchantLocation: String): String {
        return merchantLocation
    }

    fun getInvoiceNumber(invoiceNumber: Int): Int {
        return invoiceNumber
    }

    fun getBatchNumber(batchNumber: Int): Int {
        return batchNumber
    }

    fun getTerminalType(terminalType: String): String {
        return terminalType
    }

    fun getTransactionType(transactionType: String): String {
        return transactionType
    }
    fun getDDOL(DDOL: ByteArray): ByteArray {
        return DDOL
    }

    fun getPDOL(PDOL: ByteArray): ByteArray {
        return PDOL
    }

    fun getTerminalCapabilitiese(terminalCapa: ByteArray): ByteArray {
        return  terminalCapa
    }
    fun getAdditionalCapabilitiese(additionalCapabilitiese: ByteArray): ByteArray {
        return  additionalCapabilitiese
    }
    fun getTerminalTransactionQualifier(ttq: ByteArray): ByteArray {
        return  ttq
    }
    fun getTransactionCurrencyCode(transactionCurrencyCode: ByteArray): ByteArray {
        return  transactionCurrencyCode
    }

    fun getTacOnline(tacOnline: ByteArray): ByteArray {
        return  tacOnline
    }
    fun getTacDeniel(tacDeniel: ByteArray): ByteArray {
        return  tacDeniel
    }
    /**
     * Builds a new array on each call, with the same two bytes as
     * TransactionConfig.getTransactionCurrencyCode.
     */
    fun getTerminalCountryCode(): ByteArray {
        return byteArrayOf(
            0x05, 0x86.toByte()
        )
    }
    fun getTacDefault(tacDefault: ByteArray): ByteArray {
        return  tacDefault
    }
    /**
     * Runs three checks in order and returns true at the first that succeeds: a test-keys build
     * tag, a Superuser.apk file, then launching su.
     */
    fun isDeviceRooted(): Boolean {
        // Check if the system has a "test-keys" build tag, which is common on rooted devices
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true
        }

        // Check for the Superuser app that rooted devices often have
        try {
            // File.exists can throw SecurityException; any exception skips to the next check.
            if (File("/system/app/Superuser.apk").exists()) {
                return true
            }
        } catch (e: Exception) {
            // Ignore and continue with the next check
        }

        // Check if the "su" command can be executed
        try {
            // exec throws when no su binary can be started; if one starts, it is destroyed at
            // once, since only its launch counts.
            Runtime.getRuntime().exec("su").destroy()
            return true
        } catch (e: Exception) {
            // Ignore exception, as this is expected on non-rooted devices
        }

        return false
    }
    /**
     * True while a debugger is attached or the app waits for one.
     */
    fun isBeingDebugged(): Boolean {
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger()
    }
}
