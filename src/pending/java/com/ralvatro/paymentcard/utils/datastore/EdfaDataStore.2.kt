package com.ralvatro.paymentcard.utils.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.ralvatro.paymentcard.utils.delay
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

internal val VALIDATE_DATA_STORE: Preferences.Key<String> = stringPreferencesKey("VALIDATE_DATA_STORE")
internal val SAFETY_JWS: Preferences.Key<String> = stringPreferencesKey("SAFETY_JWS")
internal val PAN_INITIAL: Preferences.Key<String> = stringPreferencesKey("PAN_INITIAL")
internal val PIN_INITIAL: Preferences.Key<String> = stringPreferencesKey("PIN_INITIAL")
/**
 * The stored key name differs from the constant's name; changing the string would leave values
 * already saved under it unreadable.
 */
internal val DOWNLOAD_PARAMS: Preferences.Key<String> = stringPreferencesKey("DOWNLOA_PARAMS")
internal val LOGIN_SESSION: Preferences.Key<String> = stringPreferencesKey("LOGIN_SESSION")
private val AUTH_TOKEN: Preferences.Key<String> = stringPreferencesKey("AUTH_TOKEN")
internal val TSN: Preferences.Key<String> = stringPreferencesKey("TSN")
internal val ACQUIRED_ID: Preferences.Key<String> = stringPreferencesKey("ACQUIRED_ID")
internal val LAST_TXN: Preferences.Key<String> = stringPreferencesKey("LAST_TXN")

private inline fun <reified T> String.toModel(): T? {
    return if (this.isNotEmpty()) {
        val gson = Gson()
        gson.fromJson(this, T::class.java)
    } else {
        null
    }
}

internal val instances = mutableMapOf<String, EdfaDataStore>()

private fun EdfaDataStore.clear(completion: ((Boolean) -> Unit)? = null) {
    CoroutineScope(Dispatchers.IO).launch {
        getDataStore(context).edit { mutablePref ->
            mutablePref.clear()
            // Runs inside the edit transform, before the cleared store is written, and only ever
            // passes true.
            completion?.let { it(true) }
        }
    }
}

// Removes the session-related keys one by one; the completion is not invoked.
private fun EdfaDataStore.clear(completion: () -> Unit) {
    // Each delete is its own blocking edit, so the removals are not atomic; ACQUIRED_ID and
    // LAST_TXN are kept.
    delete(VALIDATE_DATA_STORE)
    delete(SAFETY_JWS)
    delete(PAN_INITIAL)
    delete(PIN_INITIAL)
    delete(DOWNLOAD_PARAMS)
    delete(LOGIN_SESSION)
    delete(AUTH_TOKEN)
    delete(TSN)
}

/**
 * Blocks the calling thread until the first snapshot loads; an IOException on read counts as an
 * empty store.
 */
internal fun EdfaDataStore.get(key: Preferences.Key<String>): String? {
    val value = runBlocking {
        data.catch {
            if (it is IOException)
                emit(emptyPreferences())
            else
                throw it
        }.first()
    }
    val encryData = value[key]

    // Returns "" rather than null when the key is missing, crypto is null, or decryption yields
    // null.
    var decrypt = ""
    crypto?.let { cryp ->
        cryp.decryptData(encryData ?: "")?.let { decrypt = it }
    }

    return decrypt
}

internal fun EdfaDataStore.set(value: String, key: Preferences.Key<String>, completion: ((Boolean) -> Unit)? = null) {
    CoroutineScope(Dispatchers.IO).launch {
        runCatching {
            getDataStore(context).edit { mutable ->

                val cryp = crypto?.encryptData(value) ?: value
                mutable[key] = cryp
            }
        }.onSuccess {
            // Success is reported only after the 200L delay; a failed edit reports false at once.
            200L.delay { completion?.let { it(true) } }
        }.getOrElse { ex ->
            completion?.let { it(false) }
        }
    }
}

private fun EdfaDataStore.delete(key: Preferences.Key<String>) {
    runBlocking {
        getDataStore(context).edit { mutable ->
            mutable.remove(key)
        }
    }
}
