/*
 * Wraps one of two static BanksReportActivity steps as a Runnable, chosen by the selector, so the
 * step can be handed to anything that accepts a Runnable.
 */
package com.eldetec.digikhata.activity.bankbook;

public final class BanksReportRunnable implements Runnable {
    public final int selector;
    public final BanksReportActivity target;

    public BanksReportRunnable(BanksReportActivity banksReportActivity, int i) {
        this.selector = i;
        this.target = banksReportActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 0 writes the PDF file. Any other value prepares the PDF's HTML.
        switch (this.selector) {
            case 0:
                BanksReportActivity.makePdfFile(this.target);
                return;
            default:
                BanksReportActivity.prepPdfHtml(this.target);
                return;
        }
    }
}
