/*
 * Runs as a WorkManager coroutine worker that fetches a nonce for this device from the server and
 * submits it to SafetyNet attestation. The outcome is reported as a Result whose output Data holds
 * a status code and either the JWS string or error text. doWork makes the nonce request on the IO
 * dispatcher and passes the nonce to attest, which blocks until the SafetyNet task completes. Any
 * path that yields no Result ends as a failure with the OTHER status.
 */
package com.ralvatro.paymentcard.api.attestation

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.api.Api
import com.ralvatro.paymentcard.model.enums.AttestationResult
import com.ralvatro.paymentcard.utils.extentions.toLog
import com.google.android.gms.safetynet.SafetyNet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.security.SecureRandom

class RalvaTroAttestationWorker(
    val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    /**
     * Keys for the output Data: an int status code and a string holding either the JWS or an error
     * message.
     */
    companion object {
        const val ATTESTATION_STATUS = "ATTESTATION_RESULT_STATUS"
        const val ATTESTATION_RESULT = "ATTESTATION_RESULT"
    }

    fun attest(it: String): Result {
        // runCatching turns any exception from building the nonce or from the SafetyNet call into
        // a failed result instead of letting it escape.
        val attestResult = runCatching {
            runBlocking {
                // 24 random bytes followed by the server nonce form the attestation nonce
                val byteArrayOutputStream = ByteArrayOutputStream()
                val bytes = ByteArray(24)
                val secureRandom = SecureRandom()
                secureRandom.nextBytes(bytes)
                byteArrayOutputStream.write(bytes)
                // The server nonce's bytes come after the 24 random bytes, so a 16-byte nonce
                // gives a 40-byte attestation nonce.
                byteArrayOutputStream.write(it.toByteArray())
                SafetyNet.getClient(context)
                    .attest(byteArrayOutputStream.toByteArray(), Api.SAFETYNET_API_KEY).await()

            }
        }
        // Exactly one of the two branches below assigns this, because runCatching holds either a
        // value or an exception.
        var result: Result? = null
        if (attestResult.isSuccess) {
            attestResult.getOrThrow().apply {
                result = if (jwsResult != null) {
                    Result.success(
                        Data.Builder().putInt(
                            ATTESTATION_STATUS,
                            AttestationResult.SUCCEED.code
                        ).putString(ATTESTATION_RESULT, this.jwsResult).build()
                    )
                } else {
                    Result.failure(
                        Data.Builder().putInt(
                            ATTESTATION_STATUS,
                            AttestationResult.SAFETY_NET_NONCE_FAIL.apply {
                                // Sets the exception on the enum constant, a process-wide
                                // singleton, before its code is read.
                                setException(Exception("SafetNet Api returned null value in jwsResult"))
                            }.code
                        ).putString(
                            ATTESTATION_RESULT,
                            "JWSResult returned null from safetynet"
                        ).build()
                    )
                }
            }
        }
        // The label lets the nested apply on the enum refer to the throwable as this@throwable. A
        // null message is stored as a null string.
        attestResult.exceptionOrNull()?.apply throwable@{
            printStackTrace()
            result = Result.failure(
                Data.Builder().putInt(
                    ATTESTATION_STATUS,
                    AttestationResult.SAFETY_NET_NONCE_FAIL.apply { setException(Exception(this@throwable)) }.code
                ).putString(
                    ATTESTATION_RESULT,
                    this.message
                ).build()
            )
        }
        return result.nullSafe()
    }

    private fun Result?.nullSafe(): Result =
        this ?: Result.failure(
            Data.Builder().putInt(
                ATTESTATION_STATUS,
                AttestationResult.OTHER.code
            ).build()
        )


    override suspend fun doWork(): Result = "AttestationWorker".toLog(tag = "Attestation").let {
        withContext(Dispatchers.IO) {
            RalvaTroPlugin.deviceId.let {
                // The !! throws out of doWork if getNonce returns null.
                Api.client.getNonce(
                    mapOf("deviceId" to it)
                )!!
            }.let {
                if (it.isSuccessful) {
                    // A missing body or nonce makes this yield null, which the trailing nullSafe
                    // turns into an OTHER failure.
                    it.body()?.nonce?.let { nonce ->
                        attest(nonce)
                    }
                } else {
                    // The server's error body text is passed on as the result message.
                    Result.failure(
                        Data.Builder().putInt(
                            ATTESTATION_STATUS, AttestationResult.GET_NONCE_FAIL.code
                        ).putString(ATTESTATION_RESULT, it.errorBody()?.string()).build()
                    )
                }
            }
        }
    }.nullSafe()

}
