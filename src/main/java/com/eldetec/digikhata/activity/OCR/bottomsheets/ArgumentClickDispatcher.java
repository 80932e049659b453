/*
 * Turns a view click into a call on one of many static handlers, chosen by an integer id set at
 * construction. Each instance captures a target that owns the handler and an argument, such as the
 * dialog to act on, a list row's model or a text field. onClick passes the target, the argument
 * and the clicked view to that handler. All three fields are final, so every click on one instance
 * repeats the same call.
 */
package com.eldetec.digikhata.activity.OCR.bottomsheets;

import android.app.Dialog;
import android.nfc.NfcAdapter;
import android.view.View;
import android.widget.EditText;

import com.eldetec.digikhata.activity.OCR.Adapter.SelectableItemAdapter;
import com.eldetec.digikhata.activity.StaffBook.Fragment.StaffHomeFragment;
import com.eldetec.digikhata.activity.StaffBook.GivePayments;
import com.eldetec.digikhata.activity.bankbook.BankTransactionActivity;
import com.eldetec.digikhata.activity.bankbook.adapter.BankStatementListAdapter;
import com.eldetec.digikhata.activity.cashRegister.CashInOutActivity;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.expense.ExpenseAdapter;
import com.eldetec.digikhata.activity.expense.ExpenseLedgerAdapter;
import com.eldetec.digikhata.activity.expense.ExpenseTrxActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.howtoUse.FAQsActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceInOutActivity;
import com.eldetec.digikhata.activity.inventory.StockInOutActivity;
import com.eldetec.digikhata.activity.inventory.adapters.AllItemsAdapter;
import com.eldetec.digikhata.activity.inventory.adapters.RateListAdapter;
import com.eldetec.digikhata.activity.inventory.adapters.StockValueAdapter;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.pos.AllTransactionAdapter;
import com.eldetec.digikhata.activity.pos.BatchReportAdapter;
import com.eldetec.digikhata.activity.pos.CartNewActivity;
import com.eldetec.digikhata.activity.pos.DigiPOSActivity;
import com.eldetec.digikhata.activity.pos.DigiPOSTrxHistoryAdapter;
import com.eldetec.digikhata.activity.pos.POSIntroActivity;
import com.eldetec.digikhata.activity.pos.POSPaymentFragment;
import com.eldetec.digikhata.activity.pos.RationTransactionsHistoryAdapter;
import com.eldetec.digikhata.activity.pos.ReceiptActivity;
import com.eldetec.digikhata.activity.pos.TransactionsHistoryAdapter;
import com.eldetec.digikhata.activity.pos.WarehouseAdapter;
import com.eldetec.digikhata.model.BatchModel;
import com.eldetec.digikhata.model.CashCategoryModel;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ExpenseModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.model.Statement;
import com.eldetec.digikhata.model.Transaction;

/* Shared click listener; dispatchId selects which handler receives the click. */
public final class ArgumentClickDispatcher implements View.OnClickListener {
    /**
     * Selects the handler: 0 to 16 and 18 to 28 each have a case, and any other value, including
     * 17 and negatives, reaches WarehouseAdapter.onClickItem. It is fixed at construction, so one
     * instance always routes to the same handler.
     */
    public final int dispatchId;
    /**
     * The owner whose static handler is called. It must be an instance of the class the id names,
     * or the cast in onClick throws ClassCastException.
     */
    public final Object target;
    /**
     * The second value handed to the handler, and its expected type depends on the id. It is a
     * Dialog for 1 to 3, 5, 6, 9, 12 to 14, 18, 22, 24 and 27, and a model object for the adapter
     * ids. It is a Runnable for 10 and a String for 11. A null passes the cast unchanged and
     * reaches the handler as null.
     */
    public final Object argument;

    /**
     * The three values are stored as given. The caller must pick an id whose handler accepts these
     * target and argument types, since nothing checks them until a click arrives.
     */
    public ArgumentClickDispatcher(Object target, Object argument, int dispatchId) {
        this.dispatchId = dispatchId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // The fields are read into locals once, then the switch jumps straight to the handler.
        // Each case returns, so exactly one handler runs per click.
        int dispatchId = this.dispatchId;
        Object argument = this.argument;
        Object target = this.target;
        // For example, a list row built with id 7 and an ExpenseModel calls
        // ExpenseAdapter.onItemClick(adapter, model, view). A row built with id 17 has no case and
        // takes the default, so its target must be a WarehouseAdapter and its argument a
        // CashCategoryModel.
        switch (dispatchId) {
            case 0:
                AddMissingItems.onAddClicked((AddMissingItems) target, (SelectableItemAdapter) argument, view);
                return;
            case 1:
                StaffHomeFragment.onMarkAllPresentConfirmed((StaffHomeFragment) target, (Dialog) argument, view);
                return;
            case 2:
                GivePayments.openSettingsFromPermissionDialog((GivePayments) target, (Dialog) argument, view);
                return;
            case 3:
                BankTransactionActivity.forwardAudioDeleteClick((BankTransactionActivity) target, (Dialog) argument, view);
                return;
            case 4:
                BankStatementListAdapter.openStatement((BankStatementListAdapter) target, (Statement) argument, view);
                return;
            case 5:
                CashInOutActivity.triggerAudioDeleteConfirm((CashInOutActivity) target, (Dialog) argument, view);
                return;
            case 6:
                CustomerLedgerActivity.onOpenSettingsClicked((CustomerLedgerActivity) target, (Dialog) argument, view);
                return;
            case 7:
                ExpenseAdapter.onItemClick((ExpenseAdapter) target, (ExpenseModel) argument, view);
                return;
            case 8:
                ExpenseLedgerAdapter.invokeItemClick((ExpenseLedgerAdapter) target, (ExpenseModel) argument, view);
                return;
            case 9:
                ExpenseTrxActivity.onAudioDeleteConfirmed((ExpenseTrxActivity) target, (Dialog) argument, view);
                return;
            case 10:
                // Ids 10 and 11 both target DashboardActivity but differ in the argument: a
                // Runnable for 10 and a String for 11.
                DashboardActivity.relayShowCampaignDialogClick((DashboardActivity) target, (Runnable) argument, view);
                return;
            case 11:
                DashboardActivity.relayCampaignClick((DashboardActivity) target, (String) argument, view);
                return;
            case 12:
                FAQsActivity.handleCallClick((FAQsActivity) target, (Dialog) argument, view);
                return;
            case 13:
                InvoiceInOutActivity.onDialogActionClick((InvoiceInOutActivity) target, (Dialog) argument, view);
                return;
            case 14:
                StockInOutActivity.onAudioDeleteConfirmed((StockInOutActivity) target, (Dialog) argument, view);
                return;
            case 15:
                AllItemsAdapter.onItemClick((AllItemsAdapter) target, (ItemModel) argument, view);
                return;
            case 16:
                RateListAdapter.runOpenLedger((RateListAdapter) target, (CommonModel) argument, view);
                return;
            case 18:
                PaymentDashboardActivity.handleLocationPermissionClick((PaymentDashboardActivity) target, (Dialog) argument, view);
                return;
            case 19:
                AllTransactionAdapter.handleItemClick((AllTransactionAdapter) target, (Transaction) argument, view);
                return;
            case 20:
                BatchReportAdapter.onItemClick((BatchReportAdapter) target, (BatchModel) argument, view);
                return;
            case 21:
                // Id 21 passes the EditText itself, so the handler works on that field rather than
                // on a model object.
                CartNewActivity.onClearSearchClicked((CartNewActivity) target, (EditText) argument, view);
                return;
            case 22:
                DigiPOSActivity.onCallDialogYesClick((DigiPOSActivity) target, (Dialog) argument, view);
                return;
            case 23:
                DigiPOSTrxHistoryAdapter.openReceipt((DigiPOSTrxHistoryAdapter) target, (Transaction) argument, view);
                return;
            case 24:
                POSIntroActivity.placeCallFromDialog((POSIntroActivity) target, (Dialog) argument, view);
                return;
            case 25:
                // Id 25 is the only case whose argument is an android.nfc type, the NfcAdapter
                // handed to the payment fragment's handler.
                POSPaymentFragment.onPayClick((POSPaymentFragment) target, (NfcAdapter) argument, view);
                return;
            case 26:
                RationTransactionsHistoryAdapter.onTransactionClick((RationTransactionsHistoryAdapter) target, (Transaction) argument, view);
                return;
            case 27:
                ReceiptActivity.onVoidConfirmClick((ReceiptActivity) target, (Dialog) argument, view);
                return;
            case 28:
                TransactionsHistoryAdapter.onClickTransaction((TransactionsHistoryAdapter) target, (Transaction) argument, view);
                return;
            default:
                // Any id outside the listed cases still calls WarehouseAdapter.onClickItem. The
                // cast then throws ClassCastException unless the target is a WarehouseAdapter or
                // null.
                WarehouseAdapter.onClickItem((WarehouseAdapter) target, (CashCategoryModel) argument, view);
                return;
        }
    }
}
