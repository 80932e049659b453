/*
 * Routes a dialog button click to a static handler chosen by an integer action code, passing along
 * the dialog and the clicked view. One listener class serves many screens, and the code given to
 * the constructor decides the target when onClick runs. Codes without a case, such as 6 to 8, 12
 * to 14 and 18, go to ParentClass.onDialogButtonClick. Both fields are final, so a given listener
 * always targets the same dialog and handler.
 */
package com.eldetec.digikhata.activity.pos;

import android.app.Dialog;
import android.view.View;

import com.eldetec.digikhata.activity.recyclebin.RecycleBinNewActivity;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;
import com.eldetec.digikhata.activity.verification.NewOTPActivity;
import com.eldetec.digikhata.activity.wallet.LoanActivity;
import com.eldetec.digikhata.activity.wallet.PromptActivity;
import com.eldetec.digikhata.activity.wallet.Subscription.CategoryActivity;
import com.eldetec.digikhata.activity.wallet.UtilityBills.BulkBillsActivity;
import com.eldetec.digikhata.activity.wallet.UtilityBills.UBPActivity;
import com.eldetec.digikhata.activity.wallet.UtilityBills.VouchersActivity;
import com.eldetec.digikhata.activity.wallet.WalletDetailActivity;
import com.eldetec.digikhata.bottomSheets.SwitchEntryBottomSheet;
import com.eldetec.digikhata.utilis.HtmlViewBottomSheet;
import com.eldetec.digikhata.utilis.ParentClass;

public final class DialogActionListener
        implements View.OnClickListener {

    /**
     * The code is compared in onClick's switch; its meaning lies only in which case it matches.
     */
    public final int action;

    /**
     * Handed unchanged to whichever handler the code selects.
     */
    public final Dialog dialog;

    public DialogActionListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    /**
     * In a Java switch the position of default does not matter, so it still runs only for
     * unmatched codes; every case ends in break, so exactly one handler runs per click.
     */
    public final void onClick(View v) {
        int a = this.action; Dialog d = this.dialog;

        switch ( a )
        {
            default: ParentClass.onDialogButtonClick( d, v ); break;

            //<editor-fold desc="RECYCLE BIN.">
            //6
            //7
            //8
            //</editor-fold>

            //9
            case 9: SupplierLedgerActivity.onDialogCloseClick(d, v); break;
            //10
            case 10: SupplierLedgerActivity.onDialogDismissClick(d, v); break;
            //11
            case 11: NewOTPActivity.forwardSendOtpDialog(d, v); break;
            //12
        //13
            //14
            //15
            case 15: CategoryActivity.onErrorDialogCloseClicked(d, v); break;
            //16
            case 16: BulkBillsActivity.dismissInfoDialog(d, v); break;
            //17
            case 17: BulkBillsActivity.dismissConfirmDialog(d, v); break;
            //18
            //19
            case 19: VouchersActivity.dismissDialog(d, v); break;

            //20
            case 20: WalletDetailActivity.dismissOnClose(d, v); break;
            //21
            case 21: WalletDetailActivity.dismissOnCancel(d, v); break;
            //22
            case 22: SwitchEntryBottomSheet.dismissDialog(d, v); break;

            //23
            case 23: HtmlViewBottomSheet.invokeDeleteDialog13(d, v); break;

            //<editor-fold desc="D I G I P O S .">
            case 0: DigiPOSActivity.onDialogDismissClick(d, v); break;
            // Together with case 0 above, codes 0 to 5 send clicks to the point-of-sale screens in
            // this package.
            case 1: POSActivity.onDialogDismissClick(d, v); break;
            case 2: POSIntroActivity.dismissDialog(d, v); break;
            case 3: RationCardActivity.onFailedDialogDismiss(d, v); break;
            case 4: RationCardActivity.onCallDialogNoClick(d, v); break;
            case 5: ReceiptActivity.dismissDialogOnClick(d, v); break;
            //</editor-fold>

        }
    }
}
