/*
 * Routes a view click to one of two static SinglePaymentReport handlers, chosen by the type fixed
 * at construction, so one listener class can serve more than one button.
 */
package com.eldetec.digikhata.activity.StaffBook;

import android.view.View;

public final class SinglePaymentClickListener implements View.OnClickListener {
    public final int type;
    public final SinglePaymentReport singlePaymentReport;

    public SinglePaymentClickListener(SinglePaymentReport singlePaymentReport, int type) {
        this.type = type;
        this.singlePaymentReport = singlePaymentReport;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        SinglePaymentReport singlePaymentReport = this.singlePaymentReport;
        // Only 0 selects the ration-card handler; 1 and every other value fall to default and
        // close the WhatsApp PDF dialog.
        switch (type) {
            case 0:
                SinglePaymentReport.onRationCardClick(singlePaymentReport, view);
                return;
            default:
                SinglePaymentReport.onCloseWhatsAppPdfDialogClick(singlePaymentReport, view);
                return;
        }
    }
}
