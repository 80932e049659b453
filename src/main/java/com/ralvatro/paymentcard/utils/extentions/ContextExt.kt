/*
 * Context helpers for the card plugin: a device identifier built from the Android ID, reverse
 * geocoding of coordinates into one dash-joined string, app version lookup, a plain-text
 * transaction log in the app's private files, and toasts. The log functions share the file
 * transactionLogs.txt. startNewTransactionLog and writeToLog append to it, readFromLog returns its
 * whole text, and clearLogFile deletes it. File errors are caught and dropped, so readFromLog's
 * null is the only failure signal callers get.
 */
package com.ralvatro.paymentcard.utils.extentions

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.StringRes
import com.ralvatro.paymentcard.testing_udid
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import kotlin.io.readText

@SuppressLint("HardwareIds")
internal fun Context.getDeviceIdentifierAsUUID(merchantNumber: Int? = null): String {
    val androidId = Settings.Secure.getString(
        contentResolver,
        Settings.Secure.ANDROID_ID
    )
    // Both halves of the UUID come from the same 32-bit hash widened to Long, so equal Android IDs
    // always yield equal identifiers.
    val identifier = UUID(
        androidId.hashCode().toLong(),
        androidId.hashCode().toLong()
    ).toString()
    // A non-null testing_udid overrides everything. Otherwise the merchant number is appended,
    // padded to at least two digits: 7 gives identifier + "07", while 123 stays "123".
    return testing_udid ?: if (merchantNumber != null) identifier + merchantNumber.toString()
        .padStart(2, '0') else identifier
}


@Throws(IOException::class)
internal fun Context.getFullAddress(latitude: Double, longitude: Double): String {
    val geocoder = Geocoder(this, Locale.getDefault())

    var extractedAddress = StringBuilder("")

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Asynchronous lookup; the listener's result is not returned to the caller.
        geocoder.getFromLocation(latitude, longitude, 1) {
            if (it.isEmpty()) return@getFromLocation
            it.first().extractAddressAsString()
        }
    } else {
        // Before API 33 the lookup is synchronous, and an IOException propagates as declared. When
        // there is no match, the result is an empty string.
        val addresses: List<Address>? = geocoder.getFromLocation(latitude, longitude, 1)
        if (addresses.isNullOrEmpty()) return extractedAddress.toString()
        extractedAddress = addresses.first().extractAddressAsString()
    }

    return extractedAddress.toString()
}

/**
 * Builds a string with a dash after each part, as country-locality-adminArea-line0-feature-.
 * Country, locality and admin area are appended even when null, which StringBuilder writes as the
 * text null. The feature name is skipped when null.
 */
private fun Address.extractAddressAsString() = StringBuilder().apply {
    append(countryName)
    append("-")
    append(locality)
    append("-")
    append(adminArea)
    append("-")
    // The first address line is added whenever the address has at least one line.
    if (maxAddressLineIndex >= 0) {
        append(getAddressLine(0))
        append("-")
    }
    if (featureName != null) {
        append(featureName)
        append("-")
    }
}


@Throws(PackageManager.NameNotFoundException::class)
internal fun Context.getPackageInfo(packageName: String): PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    packageManager.getPackageInfo(
        packageName, PackageManager.PackageInfoFlags.of(0)
    )
} else {
    packageManager.getPackageInfo(
        packageName, 0
    )
}

@Throws(PackageManager.NameNotFoundException::class)
fun Context.getApplicationVersionName(): String = getPackageInfo(packageName).versionName ?: ""


internal fun Context.writeToLog(fileContentParam: String) {
    try {
        // Each entry starts on a new line as "<locale date-time> => message", and MODE_APPEND
        // keeps earlier entries.
        val timeInstance = DateFormat.getDateTimeInstance().format(Calendar.getInstance().time)
        val outStream = openFileOutput("transactionLogs.txt", Context.MODE_APPEND)
        val outStreamWriter = OutputStreamWriter(outStream)
        outStreamWriter.write("\n")
        outStreamWriter.write("$timeInstance => $fileContentParam")
        outStreamWriter.close()
    } catch (e: Exception) {
    }
}

internal fun Context.clearLogFile() {
    "Logs Cleared".toLog()
    try {

        // The file is deleted rather than truncated, so readFromLog returns null until something
        // is appended again.
        File(filesDir, "transactionLogs.txt").delete()
    } catch (e: Exception) {
    }
}

internal fun Context.readFromLog(): String? {
    return try {
        val inputStream = openFileInput("transactionLogs.txt")
        // use closes the reader after reading the whole file, and apply logs the content while
        // still returning the string. A missing file lands in the catch and yields null.
        InputStreamReader(inputStream).use { it.readText() }.apply {
            "Logs File Content: $this".toLog()
        }
    } catch (e: Exception) {
        null
    }
}


fun Context.startNewTransactionLog() {
    "Creating New Log File".toLog()
    try {
        // This appends rather than overwrites, so the header follows any existing entries unless
        // clearLogFile ran first.
        val outStream: FileOutputStream =
            openFileOutput("transactionLogs.txt", Context.MODE_APPEND)
        OutputStreamWriter(outStream).apply {
            write("----***New Log File***----\n")
            write("Application Id : SDK \n")
            write("----***Starting Transaction Log***----\n\n")
        }.close()
    } catch (e: Exception) {
    }
}

fun Context.showToastAsLong(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Context.showToastAsShort(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

internal fun Context.showToastAsShort(@StringRes stringRes: Int) {
    Toast.makeText(this, stringRes, Toast.LENGTH_SHORT).show()
}
