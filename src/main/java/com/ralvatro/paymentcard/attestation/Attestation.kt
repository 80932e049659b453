/*
 * Runs a device attestation check through WorkManager and keeps its result stored. start sets the
 * listener and enqueues a one-time worker whose WorkInfo is observed. A succeeded run with a
 * SUCCEED status sends the JWS to the listener, schedules a unique periodic worker and saves the
 * decoded JWS. Later periodic runs only save their JWS, and only the one-time run reports failures
 * to the listener.
 */
package com.ralvatro.paymentcard.attestation

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.ralvatro.paymentcard.api.attestation.RalvaTroAttestationWorker
import com.ralvatro.paymentcard.model.SafetNetJWS
import com.ralvatro.paymentcard.model.enums.AttestationResult
import com.ralvatro.paymentcard.utils.asLifecycleOwner
import com.ralvatro.paymentcard.utils.datastore.EdfaDataStore
import com.ralvatro.paymentcard.utils.extentions.toLog

class Attestation(val context: Context, private val repeatInterval: Interval) {

    private val manager: WorkManager by lazy { WorkManager.getInstance(context) }
    private val workerName: String by lazy { "RalvaTroAttestationWorker" }
    /**
     * Set by either start overload before once() runs, because the one-time observer calls it.
     */
    private lateinit var listener: AttestationListener
    /**
     * Keeps periodic() from adding a second observer to the unique work's LiveData when a later
     * successful one-time run on this instance schedules it again.
     */
    private var periodicObserved = false
    /**
     * Applied only to the periodic request; the one-time request carries no constraints.
     */
    private val constraints: Constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    private fun once() {
        val request: WorkRequest = OneTimeWorkRequest
            .Builder(RalvaTroAttestationWorker::class.java)
            .addTag("OneTimeWorkRequestRalvaTroAttestationWorker")
            .build()
        manager.enqueue(request)

        // The observer fires on each state change of this request, so only terminal states act;
        // CANCELLED, or SUCCEEDED with a status other than SUCCEED, calls no listener method.
        manager.getWorkInfoByIdLiveData(request.id).observe(context.asLifecycleOwner()) { workInfo ->
            workInfo ?: return@observe
            ("AttestationWorkerOnce state: ${workInfo.state}").toLog(tag = "Attestation")
            ("AttestationWorkerOnce isFinished: ${workInfo.state.isFinished}").toLog(tag = "Attestation")
            ("AttestationWorkerOnce outputData: ${workInfo.outputData}").toLog(tag = "Attestation")

            val attestationStatus =
                AttestationResult.find(workInfo.outputData.getInt("ATTESTATION_RESULT_STATUS", -1))
            if (workInfo.state == WorkInfo.State.SUCCEEDED && attestationStatus === AttestationResult.SUCCEED) {
                val jws = workInfo.outputData.getString("ATTESTATION_RESULT") ?: ""
                listener.onSuccess(jws)
                periodic()
                saveJws(jws)
            } else if (workInfo.state === WorkInfo.State.FAILED) {
                // A nonce failure passes the status's exception; any other failed status becomes a
                // message from its string resource.
                if (attestationStatus === AttestationResult.SAFETY_NET_NONCE_FAIL)
                    listener.onSafetyNetFailure(attestationStatus.exception)
                else
                    listener.onFailure(context.getString(attestationStatus.message))
            }
        }
    }

    private fun periodic() {
        // A value of zero or less means no periodic re-attestation is scheduled.
        if (repeatInterval.value <= 0) return
        // Flex is half the interval by integer division, e.g. 6 HOURS gives a 3-hour flex window
        // at the end of each period, while a value of 1 gives a flex of 0.
        val request =
            PeriodicWorkRequest.Builder(
                RalvaTroAttestationWorker::class.java,
                repeatInterval.value,
                repeatInterval.unit,
                (repeatInterval.value / 2),
                repeatInterval.unit
            )
                .addTag("PeriodicWorkRequestRalvaTroAttestationWorker")
                .setConstraints(constraints)
                .build()
        // UPDATE keeps work already enqueued under this name and updates it with this request, so
        // repeated successful starts do not stack periodic workers.
        manager.enqueueUniquePeriodicWork(
            workerName, ExistingPeriodicWorkPolicy.UPDATE, request
        )

        val data = manager.getWorkInfosForUniqueWorkLiveData(workerName)
        if (periodicObserved) return
        periodicObserved = true

        // Each emission lists every WorkInfo under the unique name; only succeeded runs reporting
        // SUCCEED are saved, and no listener is called here.
        data.observe(context.asLifecycleOwner()) { workInfos ->
            for (info in workInfos) {
                ("AttestationWorkerOncePeriodic state: ${info.state}").toLog(tag = "Attestation")
                ("AttestationWorkerOncePeriodic isFinished: ${info.state.isFinished}").toLog(
                    tag = "Attestation"
                )
                ("AttestationWorkerOncePeriodic outputData: ${info.outputData}").toLog(tag = "Attestation")
                val attestationStatus =
                    AttestationResult.find(info.outputData.getInt("ATTESTATION_RESULT_STATUS", -1))
                if (info.state == WorkInfo.State.SUCCEEDED && attestationStatus === AttestationResult.SUCCEED) {
                    val jws = info.outputData.getString("ATTESTATION_RESULT") ?: ""
                    saveJws(jws)
                }
            }
        }
    }

    private fun saveJws(jws: String) {
        // Stores what decode() returns in the shared EdfaDataStore instance, for both the one-time
        // run and each periodic success.
        val safetNetJWS = SafetNetJWS(jws).decode()
        EdfaDataStore.getInstance().saveSafetNetJWS(safetNetJWS)
    }

    fun start(listener: AttestationListener) {
        this.listener = listener
        // Starts one-time request
        once()
    }

    fun start(success: () -> Unit) {
        // With these empty callbacks a run's outcome shows only through the stored JWS and the
        // periodic scheduling.
        this.listener = object : AttestationListener {
            override fun onSuccess(jws: String) {
            }

            override fun onSafetyNetFailure(exception: java.lang.Exception?) {
            }

            override fun onFailure(message: String?) {

            }
        }
        // Starts one-time request
        once()
    }
}
