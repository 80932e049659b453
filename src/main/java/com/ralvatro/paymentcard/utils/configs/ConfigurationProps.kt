package com.ralvatro.paymentcard.utils.configs

import android.content.Context
import com.ralvatro.paymentcard.EdfaException
import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.Error
import com.ralvatro.paymentcard.card.PaymentScheme
import com.ralvatro.paymentcard.model.enums.PurchaseSecondaryAction
import com.ralvatro.paymentcard.utils.extentions.validate
import com.google.gson.GsonBuilder
import java.io.InputStream
import java.util.Collections
import java.util.Properties

internal class ConfigurationProps(
    val context: Context,
    error: (Exception) -> Unit
) {

    // Configuration properties received from the properties file
    var tmsVersion: String = "v1"
    /**
     * Timeouts stay strings; requestTimeout() and scanCardTimeout() parse them to Long, falling
     * back to 30000 and 20000 when not numeric.
     */
    var requestTimeout: String = "30000"
    var scanCardTimeout: String = "20000"
    var server: String = "undefined"
    var onlineReceiptUrl: String? = null
    var aboutUsUrl: String? = null
    var tcUrl: String? = null
    var safeNetApiKey: String = "null"
    var enableLogs: String = "null"
    var pinLength: Int = 6
    var purchaseSecondaryAction: PurchaseSecondaryAction = PurchaseSecondaryAction.NONE
    var idfSerialNumber: String? = null
    var attestationRequired: Boolean? = null
    var recyclePanInitialKey: Boolean? = null
    var recyclePinInitialKey: Boolean? = null
    var cvmLimit: String? = null
    var allowManualEntryOnInactiveCard: Boolean = false
    var allowManualEntryBins: List<String> = emptyList()

    // All the configurations file are loaded into a map
    val map: MutableMap<String, String> = mutableMapOf()
    /**
     * These have no defaults and stay null when the key is absent from the file.
     */
    var vendorID: String? = null
    var keyIssueNumber: String? = null
    var ksnDescriptor: String? = null
    var paymentGatewayInitial: String? = null

    // Loading up configuration
    init {
        // Any exception here is printed and passed to error; fields not yet assigned keep their
        // declared defaults.
        try {

            // Loading configuration
            val inputStream: InputStream = context.assets.open("configs/configurations.properties")

            // Configuration properties
            val properties = Properties()

            // Load the properties from the asset
            inputStream.use { properties.load(it) }

            // Fetching properties
            vendorID = properties.getProperty("vendorID")
            keyIssueNumber = properties.getProperty("keyIssueNumber")
            ksnDescriptor = properties.getProperty("ksnDescriptor")
            paymentGatewayInitial = properties.getProperty("paymentGatewayInitial")
            cvmLimit = properties.getProperty("cvmLimit", "")
            tmsVersion = properties.getProperty("tmsVersion", "v1")
            idfSerialNumber = properties.getProperty("idfSerialNumber", "3030303030303030")
            // toBoolean gives true only for "true" in any case; any other text yields false.
            attestationRequired = properties.getProperty("attestationRequired", "false").toBoolean()
            recyclePanInitialKey = properties.getProperty("recyclePanInitialKey", "false").toBoolean()
            recyclePinInitialKey = properties.getProperty("recyclePinInitialKey", "false").toBoolean()
            requestTimeout = properties.getProperty("requestTimeout", "30000")
            scanCardTimeout = properties.getProperty("scanCardTimeout", "20000")

            // Getting the base url for payment requests
            server = (RalvaTroPlugin.environment.validate().url ?: "{ missing_base_url }").let {
                // Guarantees a trailing slash so request paths can be appended, e.g. "base"
                // becomes "base/".
                if (!it.endsWith("/")) "$it/" else it
            }

            // Fetching properties
            tcUrl = properties.getProperty("tcUrl")
            aboutUsUrl = properties.getProperty("aboutUsUrl")
            onlineReceiptUrl = properties.getProperty("onlineReceiptUrl")
            safeNetApiKey = properties.getProperty("safeNetApiKey", "null")
            enableLogs = properties.getProperty("enableLogs", "false")
            // A non-numeric value falls back to 6.
            pinLength = properties.getProperty("pinLength", "6").toIntOrNull() ?: 6
            purchaseSecondaryAction =
                PurchaseSecondaryAction.values().firstOrNull { it.name == properties.getProperty("purchaseSecondaryAction", "none").uppercase() }
                    ?: PurchaseSecondaryAction.NONE

            // Validating pin length
            if (pinLength != 4 && pinLength != 6) {
                // An invalid length is only reported; pinLength keeps the bad value and loading
                // continues.
                error(EdfaException(Error.PIN_LENGTH_INVALID_CONFIGURATION))
            }

            // Copying every property into the map
            for (key in Collections.list(properties.keys())) {
                // Keys loaded from a properties file are strings, so the cast holds; every raw
                // value is kept, parsed or not.
                map[key as String] = properties.getProperty(key)
            }

            // First value is the flag, the remaining values are the allowed bins
            val manualEntryDefaultConfig = properties.getProperty("allowManualEntryOnInactiveCard", "false").split(",").toMutableList()
            // split always returns at least one element, so removeAt(0) cannot fail;
            // "true,123456,654321" gives true and bins [123456, 654321].
            allowManualEntryOnInactiveCard = manualEntryDefaultConfig.removeAt(0).toBoolean()
            allowManualEntryBins = manualEntryDefaultConfig
        } catch (exception: Exception) {
            exception.printStackTrace()
            error(exception)
        }
    }

    /**
     * Converts the configuration file to a pretty json notation
     */
    fun toJSON(): String = GsonBuilder().setPrettyPrinting().create().toJson(map)

    /**
     * Returns the payment gateway made of the initial part and the scheme id
     */
    fun paymentGateway(paymentScheme: PaymentScheme?): String = "$paymentGatewayInitial${paymentScheme?.schemeID ?: ""}"

    /**
     * Returns the payment gateway made of the initial part and the given scheme id
     */
    fun paymentGateway(paymentSchemeId: String?): String = "$paymentGatewayInitial${paymentSchemeId ?: ""}"

    /**
     * Converts the request timeout defined in the properties
     */
    fun requestTimeout(): Long = requestTimeout.toLongOrNull() ?: 30000

    /**
     * Converts the scan card request timeout defined in the properties
     */
    fun scanCardTimeout(): Long = scanCardTimeout.toLongOrNull() ?: 20000
}
