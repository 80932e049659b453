/*
 * Builds a reconcile body from cached download parameters, the TSN, config and location, keyed by
 * numeric codes. When parameters are missing, the two id fields get empty strings, but other
 * fields get the text "null", since toString on a null receiver returns "null".
 */
package com.ralvatro.paymentcard.model.requests

import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.utils.configs.RalvatroConfigs
import com.ralvatro.paymentcard.utils.datastore.EdfaDataStore
import com.ralvatro.paymentcard.utils.extentions.toUtmFormat

import java.util.UUID

class ReconcileRequest: RalvatroRequest() {
    /**
     * Set once per instance, so repeated body calls reuse the same transaction id.
     */
    val txId = UUID.randomUUID().toString()

    override fun body(): HashMap<String, Any> {
        // Null parts join as "null"; the last item runs postal, region and country codes together,
        // so "A1", "B", "C" gives "A1BC".
        val items = mutableListOf(
            RalvaTroPlugin.downloadParams?.merchantName(),
            RalvaTroPlugin.downloadParams?.merchantAddress(),
            RalvaTroPlugin.downloadParams?.merchantCity(),
            "${RalvaTroPlugin.downloadParams?.postalCode()}${RalvaTroPlugin.downloadParams?.regionCode()}${RalvaTroPlugin.downloadParams?.retailerCountryCode()}"
        )

        return hashMapOf<String, Any>().apply {
            put("41", RalvaTroPlugin.downloadParams?.getProviderTerminalId() ?: "")
            put("42", RalvaTroPlugin.downloadParams?.getProviderMerchantId() ?: "")
            put("61", txId)
            put("122",RalvaTroPlugin.version)
            // Prefers the active session's TSN, falling back to the stored one.
            put("123", RalvaTroPlugin.session?.getTSN() ?: EdfaDataStore.getInstance().getTSN())
            put("24", "570")
            put(
                "26", RalvaTroPlugin.downloadParams?.merchantCategoryCode().toString()
            )

            put(
                "32", RalvaTroPlugin.downloadParams?.retailerAcquireId().toString()
            )

            put("43", items.joinToString("\\"))

            put(
                "50", RalvaTroPlugin.downloadParams?.currencyCode().toString()
            )
            put(
                "53", RalvatroConfigs.securityRelatedControl()
            )
            put(
                "62", RalvaTroPlugin.location?.toUtmFormat().toString()
            )
        }
    }
}
