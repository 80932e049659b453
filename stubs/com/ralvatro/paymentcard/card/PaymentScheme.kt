// Stands in for the payment SDK's card schemes: scheme id, AID prefix, kernel id, and the art and sound of each.
package com.ralvatro.paymentcard.card

import com.ralvatro.paymentcard.R

enum class PaymentScheme(val schemeID: String, val aidPrefix: String, @get:JvmName("kernelId") val kernel: String, val iconRes: Int) {
    VISA("VC", "A000000003", "03", R.drawable.logo_vc),
    MASTERCARD("MC", "A0000000041010", "02", R.drawable.logo_mc),
    MAESTRO("DM", "A0000000043060", "02", R.drawable.logo_mc),
    MADA("P1", "A0000002281010", "2A", R.drawable.logo_mada),
    MADA_VISA("VCM", "A000000228", "03", R.drawable.logo_mada),
    MADA_MASTERCARD("MCM", "A000000228", "02", R.drawable.logo_mada),
    AMEX("AX", "A000000025", "04", R.drawable.logo_ax),
    DISCOVER("DC", "A000000152", "06", R.drawable.logo_dc),
    UNION_PAY("UP", "A000000333", "07", R.drawable.logo_up),
    PAY_PAK("PP", "A000000704", "2B", R.drawable.logo_paypak);

    fun getKernel(): String = kernel

    fun animation(): Int = when (this) {
        VISA, MADA_VISA -> R.raw.ep_visa_animation
        MASTERCARD, MAESTRO, MADA_MASTERCARD -> R.raw.ep_mastercard_animation
        MADA -> R.raw.ep_mada_animation
        AMEX -> R.raw.ep_amex_animation
        else -> R.raw.generic_scheme_animation
    }

    fun animationSpeed(): Float = 1f

    fun sound(): Int = when (this) {
        VISA, MADA_VISA -> R.raw.ep_visa_sound
        MASTERCARD, MAESTRO, MADA_MASTERCARD -> R.raw.ep_mastercard_sound
        else -> R.raw.pos_success_indicator_beep
    }

    companion object {
        /** The scheme whose AID prefix the card's AID starts with (longest prefix first), optionally matching its kernel id. */
        fun findBy(aid: String, kernel: String? = null): PaymentScheme? =
            values().sortedByDescending { it.aidPrefix.length }
                .filter { aid.uppercase().startsWith(it.aidPrefix) }
                .let { list -> list.firstOrNull { kernel == null || it.kernel.equals(kernel, true) } ?: list.firstOrNull() }

        fun getSchemeByID(id: String?): PaymentScheme? = values().firstOrNull { it.schemeID.equals(id, true) }
    }
}
