package com.ralvatro.paymentcard.utils.flavorize

import android.os.Build
import android.view.View
import com.ralvatro.paymentcard.BuildConfig
import com.ralvatro.paymentcard.EdfaException
import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.Error
import com.ralvatro.paymentcard.R
import com.ralvatro.paymentcard.card.EmvCardSession
import com.ralvatro.paymentcard.emvparser.PaymentConfigTags
import com.ralvatro.paymentcard.model.TransactionType
import com.ralvatro.paymentcard.model.enums.FLV_PK_DIGIKHATA
import com.ralvatro.paymentcard.model.enums.FLV_SA_RALVATRO
import com.ralvatro.paymentcard.model.enums.FLV_TN_WEPAY
import com.ralvatro.paymentcard.utils.configs.RalvatroConfigs
import com.ralvatro.paymentcard.utils.datastore.EdfaDataStore
import com.ralvatro.paymentcard.utils.extentions.toLog

object PartnerSpecific {
    /**
     * This function verifies whether the card number is permitted for manual entry.
     * For the [FLV_PK_DIGIKHATA] flavor, manual entry is allowed only if the card number starts with
     * one of the BINs provided in [RalvatroConfigs.allowManualEntryBins]; other flavors always allow it.
     */
    fun isCardNumberAllowedForManualEntry(number: String) =
        if (FLV_PK_DIGIKHATA == BuildConfig.FLV_SA_PARTNER) {
            // A BIN counts only when it appears at the start of the number. An empty
            // BIN list rejects every number, so manual entry is then never allowed.
            RalvatroConfigs.configurations().allowManualEntryBins.find {
                number.startsWith(it)
            } != null
        } else true

    /**
     * This function resolves whether secondary POS entry
     * is permitted for EMV card based on the APDU response code.
     * Switches the card session to manual entry when the APDU error indicates an inactive card
     * and manual entry on inactive cards is enabled in the configurations.
     */
    fun setSecondaryPosEntryMode(cardSession: EmvCardSession, apduError: String?) {
        if (FLV_PK_DIGIKHATA == BuildConfig.FLV_SA_PARTNER) {
            // A null apduError never matches this list. The mode is only ever set to 1 here and
            // never reset, so a value set earlier in the session stays.
            val apduErrorList = listOf("6A81", "6985")
            if (apduError in apduErrorList && RalvatroConfigs.configurations().allowManualEntryOnInactiveCard)
                cardSession.secondaryPosInterface = 1
        }
    }

    /**
     * Purchase is supported for every partner.
     */
    fun isPurchaseSupported() {}

    /**
     * Throws when Capture is not supported for the current partner.
     */
    fun isCaptureSupported() =
        if (FLV_PK_DIGIKHATA != BuildConfig.FLV_SA_PARTNER)
            /**
             * Capture is available only for FLV_PK_DIGIKHATA.
             */
            throw EdfaException(Error.CUSTOM("`Capture` feature not supported for current partner"))
        else Unit

    /**
     * Throws when Void is not supported for the current partner.
     */
    fun isVoidSupported() =
        if (FLV_PK_DIGIKHATA != BuildConfig.FLV_SA_PARTNER && FLV_SA_RALVATRO != BuildConfig.FLV_SA_PARTNER && FLV_TN_WEPAY != BuildConfig.FLV_SA_PARTNER)
            /**
             * Void is allowed only for FLV_PK_DIGIKHATA, FLV_SA_RALVATRO and FLV_TN_WEPAY.
             */
            throw EdfaException(Error.CUSTOM("`Void` feature not supported for current partner"))
        else Unit

    /**
     * Throws when Auth (Pre-Authorization) is not supported for the current partner.
     */
    fun isAuthSupported() =
        if (FLV_PK_DIGIKHATA != BuildConfig.FLV_SA_PARTNER)
            throw EdfaException(Error.CUSTOM("`Auth` feature not supported for current partner"))
        else Unit

    /**
     * Throws when Refund is not supported for the current partner.
     */
    fun isRefundSupported() =
        if (FLV_PK_DIGIKHATA != BuildConfig.FLV_SA_PARTNER && FLV_SA_RALVATRO != BuildConfig.FLV_SA_PARTNER && FLV_TN_WEPAY != BuildConfig.FLV_SA_PARTNER)
            throw EdfaException(Error.CUSTOM("`Refund` feature not supported for current partner"))
        else Unit

    /**
     * Throws when scanning an EMV card is not supported for the current partner.
     */
    fun isScanCardSupported() =
        if (FLV_SA_RALVATRO != BuildConfig.FLV_SA_PARTNER)
            /**
             * Scanning an EMV card is available only for FLV_SA_RALVATRO, unlike most checks here.
             */
            throw EdfaException(Error.CUSTOM("`Scan EMV Card` feature not supported for current partner"))
        else Unit

    /**
     * Throws when transaction history is not supported for the current partner.
     */
    fun isTxnHistorySupported() =
        if (FLV_PK_DIGIKHATA != BuildConfig.FLV_SA_PARTNER)
            throw EdfaException(Error.CUSTOM("`Transaction History` feature not supported for current partner"))
        else Unit

    /**
     * Resolves the process complete screen's button text
     */
    fun processCompleteButtonText(isSuccess: Boolean, txnType: TransactionType?) =
        if (FLV_PK_DIGIKHATA == BuildConfig.FLV_SA_PARTNER) {
            when (txnType) {
                // Only a successful purchase offers printing. A failed purchase, any other type or
                // a null type gets close.
                TransactionType.PURCHASE -> if (isSuccess) R.string.print else R.string.close
                TransactionType.REFUND -> R.string.close
                else -> R.string.close
            }
        } else R.string.close

    /**
     * Shows or hides the view depending on the current partner
     */
    fun isVisible(view: View) {
        // Partners other than these two leave the view's visibility unchanged.
        if (FLV_PK_DIGIKHATA == BuildConfig.FLV_SA_PARTNER) view.visibility = View.VISIBLE
        else if (FLV_SA_RALVATRO == BuildConfig.FLV_SA_PARTNER) view.visibility = View.GONE
    }

    /**
     * Throws when reconciliation/settlement is not supported for the current partner.
     */
    fun isReconcileSupported() =
        if (FLV_PK_DIGIKHATA != BuildConfig.FLV_SA_PARTNER && FLV_SA_RALVATRO != BuildConfig.FLV_SA_PARTNER)
            throw EdfaException(Error.CUSTOM("`Reconciliation/Settlement` feature not supported for current partner"))
        else Unit

    /** Builds the KSN for the current partner from its prefix, TSN and transaction counter. */
    fun ksn(): String = when (BuildConfig.FLV_SA_PARTNER) {
        FLV_PK_DIGIKHATA -> {
            val config = RalvatroConfigs.configurations()
            val transactionCounter =
                RalvaTroPlugin.txnCounter?.counter.orEmpty().padStart(10, '0')
            // The prefix is 10 characters and the counter is padded to 10. For example, counter
            // "57" gives FFFF3500010000000057, which is 20 characters. padStart never truncates,
            // so a longer counter makes a longer KSN.
            val ksn = "FFFF350001$transactionCounter"

            "Generating KSN".toLog(logTag = "KSN")
            ("[Prefix] >> FFFF350001").toLog(logTag = "KSN")
            ("[Txn Counter] >> $transactionCounter").toLog(logTag = "KSN")
            (">>>> $ksn").toLog(logTag = "KSN Generated")

            ksn
        }

        FLV_SA_RALVATRO -> {
            val config = RalvatroConfigs.configurations()
            // The KSN is 51FFFF, then the TSN, then the counter padded to 8. For example, TSN
            // "1234" and counter "57" give 51FFFF123400000057.
            val staticPrefix = "51FFFF${EdfaDataStore.instance.tsn}"
            val transactionCounter =
                RalvaTroPlugin.txnCounter?.counter.orEmpty().padStart(8, '0')
            val ksn = "${staticPrefix}${transactionCounter}"

            "Generating KSN".toLog(logTag = "KSN")
            ("[Prefix] >> $staticPrefix").toLog(logTag = "KSN")
            ("[Txn Counter] >> $transactionCounter").toLog(logTag = "KSN")
            (">>>> $ksn").toLog(logTag = "KSN Generated")
            ksn
        }

        else -> {
            val config = RalvatroConfigs.configurations()
            // The !! throws when there is no counter, whereas the two branches above fall back to
            // an all-zero counter instead.
            val transactionCounter =
                RalvaTroPlugin.txnCounter?.counter!!.padStart(6, '0')
            val tsn = EdfaDataStore.instance.tsn
            // The layout is vendorID, keyIssueNumber, TSN, a literal FF, then the counter padded
            // to 6, so "57" becomes 000057.
            val ksn = "${config.vendorID}${config.keyIssueNumber}${tsn}FF${transactionCounter}"

            "Generating KSN".toLog(logTag = "KSN")
            ("[VendorID] >> ${config.vendorID}").toLog(logTag = "KSN")
            ("[KeyIssueNumber] >> ${config.keyIssueNumber}").toLog(logTag = "KSN")
            ("[TSN] >> ${tsn}FF (tsn+FF)").toLog(logTag = "KSN")
            ("[Txn Counter] >> $transactionCounter").toLog(logTag = "KSN")
            (">>>> $ksn").toLog(logTag = "KSN Generated")
            ksn
        }
    }

    /** RRN length bounds as (from, length). */
    fun rrnNumberLength() = when (BuildConfig.FLV_SA_PARTNER) {
        // Both branches return the same bounds, so the result is (3, 12) for every partner.
        FLV_PK_DIGIKHATA -> Pair(3, 12)
        else -> Pair(3, 12)
    }

    /**
     * Shuffles the pin-pad numbers for every partner except [FLV_PK_DIGIKHATA].
     */
    fun shufflePinPadNumbers(numbers: List<String>) =
        if (FLV_PK_DIGIKHATA != BuildConfig.FLV_SA_PARTNER) numbers.shuffled() else numbers

    /** Additional transaction tags built from the downloaded parameters. */
    fun txnParameters(): Map<String, String?> = when (BuildConfig.FLV_SA_PARTNER) {
        FLV_SA_RALVATRO -> {
            // The entries are joined with a single backslash. The fourth entry runs postal code,
            // region code and country code together with no separator.
            val merchantNameLocation = mutableListOf(
                RalvaTroPlugin.downloadParams?.merchantName(),
                RalvaTroPlugin.downloadParams?.merchantAddress(),
                RalvaTroPlugin.downloadParams?.merchantCity(),
                "${RalvaTroPlugin.downloadParams?.postalCode()}${RalvaTroPlugin.downloadParams?.regionCode()}${RalvaTroPlugin.downloadParams?.retailerCountryCode()}",
            )
            // Fixed segments alternate with downloaded values and are concatenated in this order
            // with no separator.
            val transportData = mutableListOf(
                "002004TMS2003004",
                RalvaTroPlugin.downloadParams?.storeId(),
                "004002",
                RalvaTroPlugin.downloadParams?.departmentId(),
                "006001",
                RalvaTroPlugin.downloadParams?.terminalFormFactor()
            )

            // The keys are the tags' data-element ids. A missing download value is stored as null
            // here, but inside the joined strings it is written as the text "null".
            mapOf(
                PaymentConfigTags.ACQUIRE_ID.de to RalvaTroPlugin.downloadParams?.retailerAcquireId(),
                PaymentConfigTags.CURRENCY.de to RalvaTroPlugin.downloadParams?.currencyCode(),
                PaymentConfigTags.MERCHANT_CATEGORY_CODE.de to RalvaTroPlugin.downloadParams?.merchantCategoryCode(),
                PaymentConfigTags.MERCHANT_NAME_AND_LOCATION.de to merchantNameLocation.joinToString(
                    "\\"
                ),
                PaymentConfigTags.TRANSPORT_DATA.de to transportData.joinToString(""),
            )
        }

        else -> emptyMap()
    }

    /** Throws when the device runs an Android version below 10 (API 29). */
    fun isSupportedOnDevice() =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val exception = EdfaException(Error.UNSUPPORTED_SDK_VERSION_ON_DEVICE)
            "RalvaTroPlugin not supported on this device".toLog(throwable = exception)
            // The failure is logged with its exception before it is thrown to the caller.
            throw exception
        } else Unit

    /** Throws when transaction detail is not supported for the current partner. */
    fun isTxnDetailSupported() =
        if (FLV_PK_DIGIKHATA != BuildConfig.FLV_SA_PARTNER)
            throw EdfaException(Error.CUSTOM("`Transaction Detail` feature not supported for current partner"))
        else Unit
}
