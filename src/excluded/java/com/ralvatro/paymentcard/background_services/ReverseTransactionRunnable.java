/*
 * Holds a ReverseTransactionService together with its request parameters, so that a delayed retry
 * or a direct network run can be posted as a task. The mode mapping is the reverse of
 * ForceDownloadRunnable: here 0 means retry and any other value runs the job.
 */
package com.ralvatro.paymentcard.background_services;

import java.util.Map;

public final class ReverseTransactionRunnable implements Runnable {
    // 0 = delayed retry, anything else = run the network job
    public final int mode;
    public final ReverseTransactionService service;
    public final Map params;

    public ReverseTransactionRunnable(ReverseTransactionService service, Map map, int mode) {
        super();
        this.service = service;
        this.params = map;
        this.mode = mode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ReverseTransactionService.runDelayedRetry(this.service, this.params);
                return;
            default:
                ReverseTransactionService.runNetworkJob(this.service, this.params);
                return;
        }
    }
}
