/*
 * Wraps RalvaTroPlugin for the POS screens. initRalvaTro starts the plugin with a token read from
 * shared preferences. Once the plugin is ready, it records that in preferences and starts a
 * purchase, refund or settlement, chosen by the amount and the calling activity. pay, refund and
 * reconcile each pass callbacks that show failures as toasts. On a final successful result they
 * hand the outcome back to the activity after checking its concrete type, so activities of other
 * types get no follow-up call.
 */
package com.eldetec.digikhata.utilis

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.eldetec.digikhata.R
import com.eldetec.digikhata.activity.pos.CartNewActivity
import com.eldetec.digikhata.activity.pos.DetailReportActivity
import com.eldetec.digikhata.activity.pos.DigiPOSActivity
import com.eldetec.digikhata.activity.pos.POSPaymentActivity
import com.eldetec.digikhata.activity.pos.ReceiptActivity
import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.model.TransactionType
import com.ralvatro.paymentcard.model.TxnParams
import com.ralvatro.paymentcard.model.enums.Env
import com.ralvatro.paymentcard.model.enums.FlowType
import com.ralvatro.paymentcard.model.responses.Transaction
import com.ralvatro.paymentcard.model.responses.reconiliation.ReconcileResponse
import kotlin.jvm.JvmStatic

object RalvaTroHelper {


    @JvmStatic
    fun initRalvaTro(activity: FragmentActivity, amount: String) {
        RalvaTroPlugin.initiate(
            activity,
            Env.PRODUCTION,
            SharedPreferenceClass.getValue("farmerSDKToken", ""),
            { plugin: RalvaTroPlugin ->
                SharedPreferenceClass.setBooleanValue("sdkInitialized", true)

                // The string "0" marks "initialise only": "0" skips the purchase, while "150" also
                // calls pay for 150. Only the exact text "0" is skipped, so "0.00" still calls
                // pay.
                if (amount != "0") {
                    pay(activity, amount)
                }

                // These type checks do not depend on the amount test, so a ReceiptActivity given a
                // non-"0" amount would both pay and start a refund.
                if (activity is ReceiptActivity) {
                    activity.startRefund()
                }
                if (activity is DetailReportActivity) {
                    activity.startSettlement()
                }
                // The theme colours and header image are applied on every successful initiation,
                // after the follow-up calls above.
                RalvaTroPlugin.theme.setButtonBackgroundColor("#E74425").setButtonTextColor("#FFFFFF").setHeaderImage(activity,
                    R.drawable.ic_digi_khata_ss
                )
            },
            { error: Throwable ->
                error.message
                Toast.makeText(activity, "Error: ${error.message}", Toast.LENGTH_SHORT).show()
            }
        )
    }

    @JvmStatic
    fun pay(activity: FragmentActivity, amount: String) {
        // The amount string is passed to TxnParams as given, without parsing.
        val txnParams = TxnParams(amount, TransactionType.PURCHASE)
        RalvaTroPlugin.pay(activity, txnParams, {

        }, {

        }, { error: Throwable ->
            error.message
            Toast.makeText(activity, "Error: ${error.message}", Toast.LENGTH_SHORT).show()
        }, { success: Boolean, responseMessage: String?, transaction: Transaction?, isFinal: Boolean ->
            if (success) {
                transaction.toString()
                // Only a successful result with isFinal set reaches the activity. Unsuccessful or
                // interim results are ignored here, and responseMessage is not read.
                if (isFinal) {
                    // cardDone is called on whichever of the three cart or POS activities started
                    // the payment; any other FragmentActivity gets no call.
                    if (activity is CartNewActivity) {
                        activity.cardDone(transaction)
                    } else if (activity is POSPaymentActivity) {
                        activity.cardDone(transaction)
                    } else if (activity is DigiPOSActivity) {
                        activity.cardDone(transaction)
                    }
                }

            }
        }, {

        })
    }

    @JvmStatic
    fun reconcile(activity: FragmentActivity) {
        RalvaTroPlugin.reconcile(
            { res: ReconcileResponse ->
                val success =
                    res.code == "0000"
                if (success) {
                    Toast.makeText(activity, res.message, Toast.LENGTH_SHORT).show()
                    if (activity is DetailReportActivity) {
                        activity.closeScreen()
                    }
                } else if (!success) {
                    Toast.makeText(activity, res.message, Toast.LENGTH_SHORT).show()
                }
            },
            { err: Throwable ->
                err.message
                Toast.makeText(activity, "Error: ${err.message}", Toast.LENGTH_SHORT).show()
            }
        )
    }

    @JvmStatic
    fun refund(activity: FragmentActivity, rrn: String, amount: String) {
        // The refund refers to the original transaction by its rrn, wrapped as a CAPTURE
        // transaction, and is sent with the refund amount as a REFUND.
        val transaction = Transaction.withTxnNumber(
            rrn,
            TransactionType.CAPTURE
        )
        val txnParams = TxnParams(
            amount,
            TransactionType.REFUND,
            transaction
        )

        RalvaTroPlugin.refund(activity,
            FlowType.DETAIL,
            txnParams,{

            },
            {

            },
            { error: Throwable ->
                error.message
                val errorMsg = error.message
                // Only errors whose message contains "already" produce a toast. A null message
                // fails the check, and other refund errors show nothing.
                if (errorMsg != null && errorMsg.contains("already")) {
                    Toast.makeText(
                        activity,
                        "The transaction has already been processed.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            },
            { success: Boolean, responseMessage: String?, transaction: Transaction?, isFinal: Boolean ->
                if (success) {
                    transaction.toString()
                    // A final successful refund finishes a ReceiptActivity; other activities stay
                    // open.
                    if (isFinal) {
                        if (activity is ReceiptActivity) {
                            activity.finish()
                        }
                    }
                }
            },
            {

            }
        )
    }}
