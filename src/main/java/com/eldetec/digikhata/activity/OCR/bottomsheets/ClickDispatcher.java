/*
 * Routes clicks from many screens through one listener class. Each instance holds a target object
 * and an index, and onClick casts the target to the class that index selects. It then calls that
 * class's static handler with the target and the clicked view. The pairing of index and target
 * type is the whole contract, and nothing checks it before the cast.
 */
package com.eldetec.digikhata.activity.OCR.bottomsheets;

import android.view.View;
import android.widget.RelativeLayout;

import com.eldetec.digikhata.activity.StaffBook.Fragment.AttandanceFragment;
import com.eldetec.digikhata.activity.StaffBook.Fragment.PaymentFragment;
import com.eldetec.digikhata.activity.StaffBook.Fragment.SubUserFragment;
import com.eldetec.digikhata.activity.StaffBook.GivePayments;
import com.eldetec.digikhata.activity.StaffBook.SalarySlip;
import com.eldetec.digikhata.activity.bankbook.BankStatementListActivity;
import com.eldetec.digikhata.activity.expense.ExpenseLedgerReportActivity;
import com.eldetec.digikhata.activity.expense.ExpenseReportActivity;
import com.eldetec.digikhata.activity.payments.PendingRequestsActivity;
import com.eldetec.digikhata.activity.pos.BatchReportActivity;
import com.eldetec.digikhata.activity.pos.BatchWiseReportActivity;
import com.eldetec.digikhata.activity.pos.QRPaymentFragment;
import com.eldetec.digikhata.activity.pos.QRReceiptActivity;
import com.eldetec.digikhata.activity.referrals.NoInternetBottomSheet;
import com.eldetec.digikhata.activity.wallet.EasyloadActivity;
import com.eldetec.digikhata.activity.wallet.Jazz.JazzActivity;
import com.eldetec.digikhata.activity.wallet.OrderDetailActivity;
import com.eldetec.digikhata.activity.wallet.TelemartActivity;
import com.eldetec.digikhata.activity.wallet.Ufone.UfoneActivity;
import com.eldetec.digikhata.activity.wallet.Ufone.UfoneActivityLoad;
import com.eldetec.digikhata.activity.wallet.UtilityBills.CardsBuyActivity;
import com.eldetec.digikhata.activity.wallet.Zong.ZongActivity;
import com.eldetec.digikhata.activity.wallet.bottomsheet.AddBankAccount;
import com.eldetec.digikhata.activity.wallet.oneBill.OneBillHomeActivity;
import com.eldetec.digikhata.bottomSheets.BulkReminderBottomSheet;
import com.eldetec.digikhata.bottomSheets.CashReportBottomSheet;
import com.eldetec.digikhata.bottomSheets.IntroBottomSheet;

// Shared click listener that routes a click to the handler chosen by index.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch case. It must agree with the runtime type of target, since each case
     * casts without checking.
     */
    public final int index;
    /**
     * The screen or sheet whose handler is called. The listener holds a reference to it, so the
     * target stays reachable for as long as the listener is attached to a view.
     */
    public final Object target;

    /**
     * The argument order is target first, then index, which is the reverse of the field order.
     */
    public ClickDispatcher(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        Object obj = this.target;
        // An index with no case, such as 15 or 22, falls out of the switch and the click does
        // nothing. A target of the wrong type for its index throws ClassCastException at the cast,
        // e.g. index 7 with an ExpenseReportActivity target.
        switch (i) {
            case 0:
                // Each case hands over the target and the view, then returns at once, so only one
                // handler runs per click.
                AddItemToStock.onAddClicked((AddItemToStock) obj, view);
                return;
            case 1:
                VoiceBottmSheet.forwardPlayPauseClick((VoiceBottmSheet) obj, view);
                return;
            case 2:
                AttandanceFragment.onClearSearchClicked((AttandanceFragment) obj, view);
                return;
            case 3:
                PaymentFragment.clearSearch((PaymentFragment) obj, view);
                return;
            case 4:
                SubUserFragment.onAddUserClick((SubUserFragment) obj, view);
                return;
            case 5:
                GivePayments.toggleCashCheckbox((GivePayments) obj, view);
                return;
            case 6:
                SalarySlip.onPdfButtonClick((SalarySlip) obj, view);
                return;
            case 7:
                BankStatementListActivity.onBackClicked((BankStatementListActivity) obj, view);
                return;
            case 8:
                ExpenseLedgerReportActivity.onPrintClicked((ExpenseLedgerReportActivity) obj, view);
                return;
            case 9:
                ExpenseReportActivity.onPrintClicked((ExpenseReportActivity) obj, view);
                return;
            case 10:
                PendingRequestsActivity.forwardCloseScreen((PendingRequestsActivity) obj, view);
                return;
            case 11:
                BatchReportActivity.onBackClick((BatchReportActivity) obj, view);
                return;
            case 12:
                BatchWiseReportActivity.backClick((BatchWiseReportActivity) obj, view);
                return;
            case 13:
                QRPaymentFragment.onShareClicked((QRPaymentFragment) obj, view);
                return;
            case 14:
                QRReceiptActivity.onBackClicked((QRReceiptActivity) obj, view);
                return;
            // The case values jump from 14 to 21 and then 24. They are keys, not positions, so a
            // new handler can take any unused value as long as its creator passes the same one.
            case 21:
                UfoneActivityLoad.onCountryCodeClick((UfoneActivityLoad) obj, view);
                return;
            case 24:
                AddBankAccount.onAddBankClick((AddBankAccount) obj, view);
                return;
        }
    }
}
