/*
 * Persists SDK state (login session, download parameters, PAN and PIN initial keys, TSN, acquirer
 * id, SafetyNet JWS and last transaction) as string entries in a Preferences DataStore file named
 * after RalvaTroPlugin.deviceId, encrypting values with RalvaTroCrypto when enableCrypto is true.
 * initiate() must run first: it binds the data flow, builds and checks the crypto, loads the
 * stored session and keys into RalvaTroPlugin and registers the instance for getInstance(). Writes
 * go through set, which encrypts and edits on an IO coroutine and reports through an optional
 * completion. Reads go through get, which blocks the caller for the first snapshot and decrypts
 * it. Objects are stored as JSON and read back with Gson, with an empty string meaning nothing is
 * stored.
 */
package com.ralvatro.paymentcard.utils.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.model.SafetNetJWS
import com.ralvatro.paymentcard.model.responses.DownloadParams
import com.ralvatro.paymentcard.model.responses.InitialKey
import com.ralvatro.paymentcard.model.responses.SdkLogin
import com.ralvatro.paymentcard.model.responses.Transaction
import com.ralvatro.paymentcard.utils.configs.RalvatroConfigs
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.ralvatro.paymentcard.utils.delay
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

class EdfaDataStore(val context: Context, private val enableCrypto: Boolean = true) {
    /**
     * Assigned only in initiate(), so any read before it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var data: Flow<Preferences>
    /**
     * Stays null when enableCrypto is false, and then values are written and read as plain text.
     */
    internal var crypto: RalvaTroCrypto? = null

    /**
     * Read once at construction, so a later change to deviceId does not move this instance to
     * another file.
     */
    private val storeName = RalvaTroPlugin.deviceId
    val Context.dataStore: DataStore<Preferences>
        get() = synchronized(stores) {
            // getOrPut under the lock hands every instance with the same store name one shared
            // DataStore, because DataStore allows only one active instance per file.
            stores.getOrPut(storeName) {
                PreferenceDataStoreFactory.create { applicationContext.preferencesDataStoreFile(storeName) }
            }
        }

    private fun validate(): Boolean {
        val testText = "RalvaTro DataStore Test"
        saveData(VALIDATE_DATA_STORE, testText)
        return getData(VALIDATE_DATA_STORE) == testText
    }

    companion object {
        fun getInstance(): EdfaDataStore {
            // Throws until initiate() has registered an instance for the current deviceId.
            return instances[RalvaTroPlugin.deviceId] ?: throw Exception("EdfaDataStore not initialized")
        }
        @get:JvmName("instance") val instance get() = getInstance()
    }


    fun initiate(): Boolean {
        var isCryptoWorking = true
        val dataStoreInstance = instances[RalvaTroPlugin.deviceId]
        // Reuses the flow of an instance already registered for this device, so both read the same
        // store.
        data = dataStoreInstance?.data ?: context.dataStore.data

        if (enableCrypto) {
            crypto = RalvaTroCrypto(secProps = RalvatroConfigs.securityConfigs())
            // The result only reaches the caller's return value; a failed check still leaves
            // crypto set.
            isCryptoWorking = crypto!!.validate()
        }

        // These reads need data and crypto to be set above, so this order must be kept.
        RalvaTroPlugin.session = getLoginSession()
        RalvaTroPlugin.downloadParams = getDownloadParams()
        RalvaTroPlugin.panIk = getPanIk()
        RalvaTroPlugin.pinIk = getPinIk()
        // The first instance for a device id stays registered; later ones are not stored.
        if (!instances.containsKey(RalvaTroPlugin.deviceId)) {
            instances[RalvaTroPlugin.deviceId] = this
        }
        return isCryptoWorking
    }

    fun clearData(completion: ((Boolean) -> Unit)? = null) {
        clear(completion)
    }

    fun saveData(key: Preferences.Key<String>, value: String, completion: ((Boolean) -> Unit)? = null) {
        set(value, key, completion)
    }

    /**
     * Returns "" rather than null when the key is missing.
     */
    fun getData(key: Preferences.Key<String>): String = get(key)

    fun saveAcquirerId(acquirerId: String) = set(acquirerId, ACQUIRED_ID)
    fun getAcquirerId()= get(ACQUIRED_ID)

    fun saveTSN(tsn: String) = set(tsn, TSN)
    fun getTSN(): String = get(TSN)
    val tsn get() = getTSN()

    fun saveSafetNetJWS(ob: SafetNetJWS) = set(ob.jws, SAFETY_JWS)
    
    fun getSafetNetJWS(): SafetNetJWS {
        val data = get(SAFETY_JWS)
        return SafetNetJWS(data).decode()
    }

    fun saveAsLastTransaction(ob: Transaction?) {
        // A null transaction or a null JSON string writes nothing, so the previous value stays.
        ob?.toJSON()?.let { set(it, LAST_TXN) }
    }

    fun getLastTransaction(): Transaction? {
        val sessionData = get(LAST_TXN)
        // Stored text that is not valid JSON for Transaction makes Gson throw here.
        return if (sessionData.isNotEmpty()) Gson().fromJson(sessionData, Transaction::class.java)
        else null
    }

    fun saveLogin(session: SdkLogin) {
        set(session.toJSON(), LOGIN_SESSION)
        // A non-null tsn also overwrites the TSN key in a separate write, so getTSN() follows the
        // latest login.
        val tsn = session.loginActionModel.configuration.tsn
        if (tsn != null)
            set(tsn, TSN)
    }

    fun getLoginSession(): SdkLogin? {
        val sessionData = get(LOGIN_SESSION)
        return if (sessionData.isNotEmpty()) Gson().fromJson(sessionData, SdkLogin::class.java)
        else null
    }

    fun saveDownloadParams(ob: DownloadParams?) {
        if (ob != null){
            val string = ob.toJSON()
           if (string != null) {
               set(string, DOWNLOAD_PARAMS)
               // The in-memory value is updated at once, before the asynchronous write finishes.
               RalvaTroPlugin.downloadParams = ob
           }
        }
    }

    fun getDownloadParams(): DownloadParams? {
        val ob = get(DOWNLOAD_PARAMS)
        return if (ob.isNotEmpty()) Gson().fromJson(ob, DownloadParams::class.java)
        else null
    }

    fun savePanIk(ob: InitialKey?) {
        ob?.toJSON()?.let { set(it, PAN_INITIAL) }
    }

    fun getPanIk(): InitialKey? {
        val ob = get(PAN_INITIAL)
        return if (ob.isNotEmpty()) Gson().fromJson(ob, InitialKey::class.java)
        else null
    }

    fun savePinIk(ob: InitialKey?) {
        ob?.toJSON()?.let { set(it, PIN_INITIAL) }
    }

    fun getPinIk(): InitialKey? {
        val ob = get(PIN_INITIAL)
        return if (ob.isNotEmpty()) Gson().fromJson(ob, InitialKey::class.java)
        else null
    }

}

internal val VALIDATE_DATA_STORE: Preferences.Key<String> = stringPreferencesKey("VALIDATE_DATA_STORE")
internal val SAFETY_JWS: Preferences.Key<String> = stringPreferencesKey("SAFETY_JWS")
internal val PAN_INITIAL: Preferences.Key<String> = stringPreferencesKey("PAN_INITIAL")
internal val PIN_INITIAL: Preferences.Key<String> = stringPreferencesKey("PIN_INITIAL")
/**
 * These strings are the stored key names; renaming one leaves data under the old name unreadable.
 */
internal val DOWNLOAD_PARAMS: Preferences.Key<String> = stringPreferencesKey("DOWNLOA_PARAMS")
internal val LOGIN_SESSION: Preferences.Key<String> = stringPreferencesKey("LOGIN_SESSION")
private val AUTH_TOKEN: Preferences.Key<String> = stringPreferencesKey("AUTH_TOKEN")
internal val TSN: Preferences.Key<String> = stringPreferencesKey("TSN")
internal val ACQUIRED_ID: Preferences.Key<String> = stringPreferencesKey("ACQUIRED_ID")
internal val LAST_TXN: Preferences.Key<String> = stringPreferencesKey("LAST_TXN")

/**
 * An empty string maps to null; anything else is parsed by Gson into T.
 */
private inline fun <reified T> String.toModel(): T? {
    return if (this.isNotEmpty()) {
        val gson = Gson()
        gson.fromJson(this, T::class.java)
    } else {
        null
    }
}

/**
 * Keyed by device id; filled by initiate() and read by getInstance().
 */
internal val instances = mutableMapOf<String, EdfaDataStore>()

private val stores = mutableMapOf<String, DataStore<Preferences>>()

private fun EdfaDataStore.clear(completion: ((Boolean) -> Unit)? = null) {
    // Returns at once; the store is cleared later on an IO thread.
    CoroutineScope(Dispatchers.IO).launch {
        runCatching {
            context.dataStore.edit { mutablePref ->
                mutablePref.clear()
            }
        }.onSuccess {
            // Runs after the cleared store is written; a failed edit passes false.
            completion?.let { it(true) }
        }.onFailure {
            completion?.let { it(false) }
        }
    }
}

// Removes the session-related keys one by one; the completion is not invoked.
private fun EdfaDataStore.clear(completion: () -> Unit) {
    // Each delete blocks the calling thread until its edit is written; ACQUIRED_ID and LAST_TXN
    // are left in place.
    delete(VALIDATE_DATA_STORE)
    delete(SAFETY_JWS)
    delete(PAN_INITIAL)
    delete(PIN_INITIAL)
    delete(DOWNLOAD_PARAMS)
    delete(LOGIN_SESSION)
    delete(AUTH_TOKEN)
    delete(TSN)
}

internal fun EdfaDataStore.get(key: Preferences.Key<String>): String {
    val value = runBlocking {
        // A read IOException becomes empty preferences, so every key then reads as "". Other
        // errors reach the caller.
        data.catch {
            if (it is IOException)
                emit(emptyPreferences())
            else
                throw it
        }.first()
    }
    // Null when the key has never been written or was removed.
    val encryData = value[key]

    // Returns "" rather than null when the key is missing or decryption yields null. Without
    // crypto the stored text is returned as is.
    var decrypt = if (crypto == null) encryData ?: "" else ""
    // A missing key passes "" to decryptData, which returns "" at once, so the result is "".
    crypto?.let { cryp ->
        cryp.decryptData(encryData ?: "")?.let { decrypt = it }
    }

    return decrypt
}

internal fun EdfaDataStore.set(value: String, key: Preferences.Key<String>, completion: ((Boolean) -> Unit)? = null) {
    CoroutineScope(Dispatchers.IO).launch {
        runCatching {
            context.dataStore.edit { mutable ->

                val cryp = crypto?.encryptData(value) ?: value
                mutable[key] = cryp
            }
        }.onSuccess {
            // The success callback goes through the delay helper, while a failure reports false at
            // once.
            delay(200L) { completion?.let { it(true) } }
        }.getOrElse { ex ->
            completion?.let { it(false) }
        }
    }
}

/**
 * Unlike set, this blocks until the removal is written.
 */
private fun EdfaDataStore.delete(key: Preferences.Key<String>) {
    runBlocking {
        context.dataStore.edit { mutable ->
            mutable.remove(key)
        }
    }
}
