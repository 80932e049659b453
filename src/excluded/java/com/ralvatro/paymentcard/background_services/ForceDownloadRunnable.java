/*
 * Holds a ForceDownloadParametersService together with its download request, so that a first
 * network launch or a retry can be posted as a plain task. The mode fixed at construction decides
 * which static service method run calls. All fields are final, so a given runnable repeats the
 * same action each time it runs.
 */
package com.ralvatro.paymentcard.background_services;

import com.ralvatro.paymentcard.model.requests.DownloadPramsRequest;

public final class ForceDownloadRunnable implements Runnable {
    // 0 = launch the network job, anything else = retry it
    public final int mode;
    public final ForceDownloadParametersService service;
    public final DownloadPramsRequest request;

    public ForceDownloadRunnable(ForceDownloadParametersService service, DownloadPramsRequest downloadPramsRequest, int mode) {
        super();
        this.service = service;
        this.request = downloadPramsRequest;
        this.mode = mode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ForceDownloadParametersService.launchNetworkJob(this.service, this.request);
                return;
            default:
                ForceDownloadParametersService.retryNetworkJob(this.service, this.request);
                return;
        }
    }
}
