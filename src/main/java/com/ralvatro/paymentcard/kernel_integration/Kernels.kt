/*
 * Sets up four payment kernels once per process and hands them out to the rest of the payment
 * code. initiate starts a background coroutine that runs the Visa, Mastercard, Zalrotix and
 * Discover setup steps in that order. Each step returns early if its field is already set, and
 * stores its kernel only at the end. The getters read those shared fields and throw an
 * EdfaException with a kernel-specific error while the matching field is still null, so callers
 * must wait until the background work has reached that kernel.
 */
package com.ralvatro.paymentcard.kernel_integration

import android.annotation.SuppressLint
import android.media.AudioManager
import android.media.ToneGenerator
import androidx.fragment.app.FragmentActivity
import com.zalrotix.softpos.payment.api.SoftposAPI
import com.ralvatro.paymentcard.EdfaException
import com.ralvatro.paymentcard.Error
import com.ralvatro.paymentcard.utils.extentions.toLog
import com.mastercard.terminalsdk.TerminalSdk
import com.pelvinex.app.ttpkernel.ContactlessKernel
import com.pelvinex.app.ttpkernel.NfcTransceiver
import com.pelvinex.app.ttpkernel.Version
import io.github.binaryfoo.tlv.toHexString
import java.nio.ByteBuffer
import java.security.SecureRandom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object Kernels {

    /**
     * Each kernel field stays null until its setup step finishes without throwing; the getters
     * below treat null as not ready.
     */
    private var mastercard: TerminalSdk? = null
    @SuppressLint("StaticFieldLeak")
    private var visa: ContactlessKernel? = null
    private var zalrotix: Zalrotix? = null
    private var discover: DiscoverKernel? = null

    internal fun initiate(context: FragmentActivity) {
        // Returns at once while the four setups run one after another on the IO dispatcher. Visa
        // and Mastercard setup are not wrapped in runCatching, so an exception from either ends
        // the coroutine before the later kernels are set up, while Zalrotix and Discover failures
        // are only logged.
        CoroutineScope(Dispatchers.IO).launch {

            initVisa(context)
            initMasterCard(context)
            initZalrotix(context)
            initDiscover(context)
        }
    }

    private fun initVisa(context: FragmentActivity) {
        // Makes a repeated initiate call a no-op for this kernel.
        if (visa != null) {
            "[VISA] Kernel already initialized.".toLog(tag = "KERNEL")
            return
        }

        val sdk = ContactlessKernel.getInstance(context)

        // Each kernel data value is converted to hex only for the log lines below.
        val kernelDataHex = sdk.kernelData.mapValues { (_, v) -> v.toHexString() }

        "[VISA] Kernel initiated: version ${Version.getVersion().toHexString()}".toLog(tag = "KERNEL")
        kernelDataHex.forEach { (k, v) -> "[VISA] Kernel Data: $k -> $v".toLog(tag = "KERNEL") }

        // Stored after logging, so getVisa keeps throwing until this point is reached.
        visa = sdk
    }

    private fun initMasterCard(context: FragmentActivity) {
        if (mastercard != null) {
            "[MASTERCARD] Kernel already initialized.".toLog(tag = "KERNEL")
            return
        }


        val terminal = TerminalSdk.getInstance()

        // All providers are registered on the configuration before initializeLibrary runs, and the
        // MPOS profile is selected after it.
        terminal.configuration.apply {
            // Register logger to get debug information for the library
            withLogger(MasterCardLogger())

            // Register resource provider that opens the library's files from the "mastercard" assets folder
            withResourceProvider { context.resources.assets.open("mastercard/$it") }

            // Register communication provider to interact with the ISO DEP of the terminal
            val nfcDep = MasterCardCommProviderStub()
            withCardCommunication(nfcDep)

            // The interface is named from the same stub object that handles card communication.
            setInterface(nfcDep.description)

            // Register observer to be notified of intermediate steps of the transaction processing
            withTransactionObserver { }

            // Register provider for unpredictable number generation
            withUnpredictableNumberProvider { count ->
                val random = SecureRandom()
                // Fills count bytes from SecureRandom and returns that array, for example 8 random
                // bytes when count is 8.
                val randomBytes = ByteArray(count)
                random.nextBytes(randomBytes)
                val sz = 8 - count % 8
                val res = ByteBuffer.allocate(count + sz)
                res.put(randomBytes)

                randomBytes
            }

            // Register provider for customized message display
            withMessageDisplayProvider {
                // Each invocation creates a new ToneGenerator on the music stream at volume 100,
                // the top of its 0 to 100 range.
                ToneGenerator(AudioManager.STREAM_MUSIC, 100)
            }

            initializeLibrary()

            selectProfile("MPOS")
            // Log information about the library, such as the current version
            val libraryInfo = terminal.libraryServices.libraryInformation
            // The library information text is split on newlines so each line becomes its own log
            // entry.
            val infos = libraryInfo.toString().split("\n")
            "[MASTERCARD] Kernel initiated.".toLog(tag = "KERNEL")
            infos.forEach { "[MASTERCARD] $it".toLog(tag = "KERNEL") }
        }
        // Assigned only after the whole configuration block completes, so an exception inside it
        // leaves mastercard null.
        mastercard = terminal
    }

    private fun initZalrotix(context: FragmentActivity) {
        if (zalrotix != null) {
            "[ZALROTIX] Kernel already initialized.".toLog(tag = "KERNEL")
            return
        }

        // A failed SoftposAPI.initialize is logged without its throwable, zalrotix stays null and
        // getZalrotix keeps throwing.
        runCatching {
            SoftposAPI.initialize(context)
            // Set only after initialize returns, so a non-null field marks a completed setup.
            zalrotix = Zalrotix
        }.onFailure {
            "[ZALROTIX] Failed to initialize kernel.".toLog(tag = "KERNEL")
        }.onSuccess {
            "[ZALROTIX] Kernel initiated.".toLog(tag = "KERNEL")
        }
    }

    private fun initDiscover(context: FragmentActivity) {
        if (discover != null) {
            "[Discover] Kernel already initialized.".toLog(tag = "KERNEL")
            return
        }

        runCatching {
            // Stores whatever init returns; if the constructor or init throws, the failure is
            // logged with its throwable and discover stays null.
            discover = DiscoverKernel(context).init()
        }.onFailure {
            "[Discover] Failed to initialize kernel.".toLog(tag = "KERNEL", throwable = it)
        }.onSuccess {
            "[Discover] Kernel initiated.".toLog(tag = "KERNEL")
        }
    }


    fun getVisa(): ContactlessKernel =
        visa ?: throw EdfaException(Error.VISA_KERNEL_NOT_INITIALIZED)

    fun getMastercard(): TerminalSdk =
        mastercard ?: throw EdfaException(Error.MASTERCARD_KERNEL_NOT_INITIALIZED)

    fun getZalrotix(): Zalrotix =
        zalrotix ?: throw EdfaException(Error.ZALROTIX_KERNEL_NOT_INITIALIZED)

    /**
     * Attaches the given transceiver to the stored Discover kernel on every call and returns the
     * result of withTransceiver.
     */
    fun getDiscover(nfcTransceiver: NfcTransceiver): DiscoverKernel =
        discover?.withTransceiver(nfcTransceiver) ?: throw EdfaException(Error.DISCOVER_KERNEL_NOT_INITIALIZED)

}
