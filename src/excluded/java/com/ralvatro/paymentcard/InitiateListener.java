/*
 * Callback pair that receives either the ready wrapper or the failure from initiation.
 */
package com.ralvatro.paymentcard;

interface InitiateListener {
    void onSuccess(RalvaTroPluginJ dd);
    void onError(Throwable t);
}
