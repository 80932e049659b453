/*
 * Routes a click on a dialog's view to one of many static handlers across the staff, bank,
 * customer, expense, inventory, payment and POS screens. Each instance holds a dialog and an
 * integer index, both fixed at construction. onClick switches on the index and passes the dialog
 * and the clicked view to the matching handler. The index chosen where the listener is created
 * therefore decides the behaviour, and indexes 0 to 28 each map to exactly one handler.
 */
package com.eldetec.digikhata.activity.StaffBook.Fragment;

import android.app.Dialog;
import android.view.View;

import com.eldetec.digikhata.activity.StaffBook.GivePayments;
import com.eldetec.digikhata.activity.bankbook.BankTransactionActivity;
import com.eldetec.digikhata.activity.bankbook.BankTransactionDetailActivity;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.customer.CustomerUpdateActivity;
import com.eldetec.digikhata.activity.expense.ExpenseTrxActivity;
import com.eldetec.digikhata.activity.howtoUse.FAQsActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceDetailActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceInOutActivity;
import com.eldetec.digikhata.activity.inventory.ItemStockDetailActivity;
import com.eldetec.digikhata.activity.inventory.StockInOutActivity;
import com.eldetec.digikhata.activity.inventory.fragments.BillsFragment;
import com.eldetec.digikhata.activity.inventory.fragments.QuotesFragment;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.pos.AddPOSBankActivity;
import com.eldetec.digikhata.activity.pos.CartActivity;
import com.eldetec.digikhata.activity.pos.CartNewActivity;

/**
 * Holds no state beyond its two final fields, so one instance can be set on a view and reused for
 * every click on it.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the handler. Values 0 to 28 pick a listed case, and every other value, negative ones
     * included, runs the default branch.
     */
    public final int index;
    /**
     * Passed unchanged to the handler as its first argument; this class never dismisses or
     * inspects the dialog itself.
     */
    public final Dialog target;

    public DialogClickListener(Dialog dialog, int index) {
        this.index = index;
        this.target = dialog;
    }

    /**
     * Copies both fields into locals and makes exactly one static call per click. Nothing is
     * caught, so an exception thrown by a handler propagates to the view's click dispatch.
     */
    @Override
    public final void onClick(View view) {
        int i = this.index;
        Dialog dialog = this.target;
        // Every case ends in break, so exactly one handler runs per click.
        switch (i) {
            case 0:
                StaffHomeFragment.dismissDialog(dialog, view);
                break;
            case 1:
                GivePayments.dismissOnCancel(dialog, view);
                break;
            case 2:
                GivePayments.dismissOnCross(dialog, view);
                break;
            case 3:
                BankTransactionActivity.onDialogButtonClick(dialog, view);
                break;
            case 4:
                BankTransactionDetailActivity.dismissDialog(dialog, view);
                break;
            case 5:
                CustomerLedgerActivity.dismissLocationDialog(dialog, view);
                break;
            case 6:
                CustomerLedgerActivity.dismissLocationDialogCancel(dialog, view);
                break;
            case 7:
                CustomerUpdateActivity.dismissDialog(dialog, view);
                break;
            case 8:
                ExpenseTrxActivity.dispatchAudioDeleteClick(dialog, view);
                break;
            case 9:
                ExpenseTrxActivity.dispatchMediaDeleteClick(dialog, view);
                break;
            case 10:
                FAQsActivity.dismissDialog(dialog, view);
                break;
            case 11:
                InvoiceDetailActivity.dismissDialog(dialog, view);
                break;
            case 12:
                InvoiceInOutActivity.onMediaDeleteClick(dialog, view);
                break;
            case 13:
                InvoiceInOutActivity.onDialogButtonClick(dialog, view);
                break;
            case 14:
                ItemStockDetailActivity.dismissDeleteDialog(dialog, view);
                break;
            case 15:
                ItemStockDetailActivity.dismissDeleteDialogAlt(dialog, view);
                break;
            case 16:
                ItemStockDetailActivity.dismissPhoneDialog(dialog, view);
                break;
            case 17:
                StockInOutActivity.callMediaDeleteDialogClick(dialog, view);
                break;
            case 18:
                StockInOutActivity.relayAudioDeleteDialogClick(dialog, view);
                break;
            case 19:
                BillsFragment.onDeleteDialogCancelClicked(dialog, view);
                break;
            case 20:
                QuotesFragment.dismissDialog(dialog, view);
                break;
            case 21:
                PaymentDashboardActivity.onLocationPermissionAllow(dialog, view);
                break;
            case 22:
                PaymentDashboardActivity.onLocationPermissionDeny(dialog, view);
                break;
            case 23:
                AddPOSBankActivity.onPromptDismissClick(dialog, view);
                break;
            case 24:
                CartActivity.runMediaDeleteDialog(dialog, view);
                break;
            case 25:
                CartNewActivity.onExitCancelled(dialog, view);
                break;
            case 26:
                CartNewActivity.dismissDialog(dialog, view);
                break;
            case 27:
                CartNewActivity.dismissOnClick(dialog, view);
                break;
            case 28:
                CartNewActivity.onLocationDismissClicked(dialog, view);
                break;
            // Reached by index 29 and by any value outside 0 to 28, so an out-of-range index still
            // runs this cart handler instead of throwing.
            default:
                CartNewActivity.onLocationCancelClicked(dialog, view);
                break;
        }
    }
}
