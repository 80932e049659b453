/*
 * Runs a follow-up step on an HtmlViewBottomSheet after an AdManagerPDF ad completes. The id given
 * at construction picks which static sheet callback runs, so one class serves several ad triggers.
 */
package com.eldetec.digikhata.utilis;

public final class HtmlViewAdListener implements AdManagerPDF.AdCompletionListener {
    public final int actionId;
    public final HtmlViewBottomSheet sheet;

    public HtmlViewAdListener(HtmlViewBottomSheet htmlViewBottomSheet, int i) {
        this.actionId = i;
        this.sheet = htmlViewBottomSheet;
    }

    @Override
    public final void onAdCompleted() {
        int i = this.actionId;
        HtmlViewBottomSheet htmlViewBottomSheet = this.sheet;
        // Ids 0 and 1 both reach generatePdfCallback24; every other id, negatives included,
        // reaches generatePdfCallback25.
        switch (i) {
            case 0:
                HtmlViewBottomSheet.generatePdfCallback24(htmlViewBottomSheet);
                return;
            case 1:
                HtmlViewBottomSheet.generatePdfCallback24(htmlViewBottomSheet);
                return;
            default:
                HtmlViewBottomSheet.generatePdfCallback25(htmlViewBottomSheet);
                return;
        }
    }
}
