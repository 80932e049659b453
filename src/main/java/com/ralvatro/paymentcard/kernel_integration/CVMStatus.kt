/*
 * Maps cardholder verification results from four sources into one enum: a kernel outcome enum, an
 * SDK enum, a backend response object and a two-character string code. The enum then gives the
 * integer code sent to the backend. The string source orders its codes differently from the
 * backend codes, so each mapping must be edited on its own.
 */
package com.ralvatro.paymentcard.kernel_integration

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod
import com.ralvatro.paymentcard.model.responses.CvmR
import com.mastercard.terminalsdk.objects.OutcomeParameterSet

/**
 * code is not the backend value: NO_CVM is 0 here but cvmrCodeForBackend gives 3.
 */
enum class CVMStatus(val code: Int) {
    NO_CVM(0), ONLINE_PIN(1), SIGNATURE(2), NA(-1);

    companion object {
        /**
         * The when has no else, so it must list every constant of OutcomeParameterSet.CVM to
         * compile. A verified confirmation code counts as NO_CVM.
         */
        fun from(cvm: OutcomeParameterSet.CVM): CVMStatus {
            return when(cvm) {
                OutcomeParameterSet.CVM.NO_CVM -> NO_CVM
                OutcomeParameterSet.CVM.ONLINE_PIN -> ONLINE_PIN
                OutcomeParameterSet.CVM.OBTAIN_SIGNATURE -> SIGNATURE
                OutcomeParameterSet.CVM.CONFIRMATION_CODE_VERIFIED -> NO_CVM
                OutcomeParameterSet.CVM.NA -> NA
            }
        }

        /**
         * Null and any unlisted constant give NA.
         */
        fun from(cvm: CardholderVerificationMethod?): CVMStatus {
            return when(cvm) {
                CardholderVerificationMethod.ONLINE_PIN -> ONLINE_PIN
                CardholderVerificationMethod.CONFIRMATION_CODE_VERIFIED -> NO_CVM
                CardholderVerificationMethod.SIGNATURE -> SIGNATURE
                CardholderVerificationMethod.NO_CVM -> NO_CVM
                else -> NA
            }
        }

        /**
         * A null cvmr, a null code, "3" and any other value all give NO_CVM, so this overload
         * never returns NA.
         */
        fun from(cvmr: CvmR?): CVMStatus {
            return when(cvmr?.cvmrCode) {
                "1" -> ONLINE_PIN
                "2" -> SIGNATURE
                "3" -> NO_CVM
                else -> NO_CVM
            }
        }

        /**
         * "01" is SIGNATURE and "02" is ONLINE_PIN, the reverse of the backend codes. Null or
         * other strings give NA.
         */
        fun from(cvm: String?): CVMStatus {
            return when(cvm) {
                "00" -> NO_CVM
                "01" -> SIGNATURE
                "02" -> ONLINE_PIN
                else -> NA
            }
        }
    }

    fun cvmrCodeForBackend(): Int =
        when(this) {
            NO_CVM -> 3
            ONLINE_PIN -> 1
            SIGNATURE -> 2
            // NA and NO_CVM both give 3, so a backend code cannot tell them apart.
            NA -> 3
        }

}
