@file:JvmName("XLocationHelperKt")

package com.ralvatro.paymentcard.x_ralvatro_plugin

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.location.LocationServices

/** True when fine or coarse location is granted. */
fun haveLocationPermissionX(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

/** Asks for location permission and reports whether it was granted. */
fun requestLocationPermissionX(context: FragmentActivity, callback: (Boolean) -> Unit) {
    if (haveLocationPermissionX(context)) return callback(true)
    context.activityResultRegistry.register("x_location_permission", ActivityResultContracts.RequestMultiplePermissions()) { result ->
        callback(result.values.any { it })
    }.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
}

/** The last known location (null when none), after asking for permission when needed. */
@SuppressLint("MissingPermission")
fun currentLocationX(context: FragmentActivity, completion: (Location?, Boolean) -> Unit) {
    requestLocationPermissionX(context) { granted ->
        if (!granted) return@requestLocationPermissionX completion(null, false)
        LocationServices.getFusedLocationProviderClient(context).lastLocation
            .addOnSuccessListener { location -> deliverLocation(location) { completion(it, true) } }
            .addOnFailureListener { completion(null, true) }
    }
}

/** Hands a location result to its callback (the success listener's body, also called from Java). */
fun deliverLocation(result: Any?, callback: (Location?) -> Unit) {
    callback(result as? Location)
}
