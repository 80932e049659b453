/*
 * Passes clicks inside party dialogs to static handlers on several activities, chosen by the index
 * fixed at construction. There are two constructors. One stores a RecyclerView as the anchor and
 * is used for list cases. The other stores a second EditText as the anchor and is used for
 * form-save cases. Each case casts the anchor back to one of these two types, so the index must
 * match the constructor used: pairing index 0 with the two-EditText constructor throws
 * ClassCastException on click. Indices with no case, such as 4, 5 or 15 to 20, do nothing.
 */
package com.eldetec.digikhata.activity.bankbook;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.activity.cashRegister.CashInOutActivity;
import com.eldetec.digikhata.activity.expense.ExpenseTrxActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceInOutActivity;
import com.eldetec.digikhata.activity.inventory.StockInOutActivity;
import com.eldetec.digikhata.activity.transaction.AddEditTransactionActivity;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.activity.wallet.Ufone.UfoneActivityLoad;
import com.eldetec.digikhata.utilis.ParentClass;

// Shared party-dialog click listener; anchor holds either a RecyclerView or a second EditText depending on caseIndex.
public final class ActivityRecyclerClickListener implements View.OnClickListener
{
	/**
	 * Numbered for this class only; it does not share values with the other listeners in this
	 * package.
	 */
	public final int caseIndex;

	public final ParentClass host;

	public final EditText input;

	/**
	 * Declared View, a supertype of both RecyclerView and EditText, so one field serves both
	 * constructors.
	 */
	public final View anchor;

    /**
     * For indices 0, 2, 6, 8, 10, 13 and 21. Their handlers take the RecyclerView before the
     * EditText, the same order as these parameters.
     */
    public ActivityRecyclerClickListener(ParentClass parentClass, RecyclerView recyclerView, EditText editText, int i)
    {
        this.caseIndex = i;
        this.host = parentClass;
        this.anchor = recyclerView;
        this.input = editText;
    }

    /**
     * For indices 1, 3, 7, 9, 11, 12 and 14 and 22. editText becomes input and editText2 becomes
     * anchor, and the handlers receive them in that order.
     */
    public ActivityRecyclerClickListener(ParentClass parentClass, EditText editText, EditText editText2, int i)
    {
        this.caseIndex = i;
        this.host = parentClass;
        this.input = editText;
        this.anchor = editText2;
    }

    @Override
    public final void onClick(View view)
    {
        // Each handler also gets the clicked view as its last argument, apart from the stored
        // ones.
        switch (this.caseIndex)
        {
            case 0:
                BankTransactionActivity.onPartyListAddNewClick((BankTransactionActivity) this.host, (RecyclerView) this.anchor, this.input, view);
                return;
            case 1:
                BankTransactionActivity.forwardPartyDialogClick((BankTransactionActivity) this.host, this.input, (EditText) this.anchor, view);
                return;
            case 2:
                CashInOutActivity.onPartyItemClicked((CashInOutActivity) this.host, (RecyclerView) this.anchor, this.input, view);
                return;
            case 3:
                CashInOutActivity.invokePartyDialogSaveClick((CashInOutActivity) this.host, this.input, (EditText) this.anchor, view);
                return;
            case 6:
                ExpenseTrxActivity.onPartyListItemClick((ExpenseTrxActivity) this.host, (RecyclerView) this.anchor, this.input, view);
                return;
            case 7:
                ExpenseTrxActivity.submitPartyForm((ExpenseTrxActivity) this.host, this.input, (EditText) this.anchor, view);
                return;
            case 8:
                InvoiceInOutActivity.onPartyListAddNewClick((InvoiceInOutActivity) this.host, (RecyclerView) this.anchor, this.input, view);
                return;
            case 9:
                InvoiceInOutActivity.onPartyDialogSave((InvoiceInOutActivity) this.host, this.input, (EditText) this.anchor, view);
                return;
            case 10:
                StockInOutActivity.relayPartyDialogSelection((StockInOutActivity) this.host, (RecyclerView) this.anchor, this.input, view);
                return;
            case 11:
                StockInOutActivity.callPartyDialogSave((StockInOutActivity) this.host, this.input, (EditText) this.anchor, view);
                return;
            case 12:
                AddEditTransactionActivity.onPartyDialogSave((AddEditTransactionActivity) this.host, this.input, (EditText) this.anchor, view);
                return;
            case 13:
                TransactionDetailActivity.onPartyListAddNewClick((TransactionDetailActivity) this.host, (RecyclerView) this.anchor, this.input, view);
                return;
            case 14:
                TransactionDetailActivity.onPartyDialogSave((TransactionDetailActivity) this.host, this.input, (EditText) this.anchor, view);
                return;
            case 21:
                UfoneActivityLoad.onAddNewClick((UfoneActivityLoad) this.host, (RecyclerView) this.anchor, this.input, view);
                return;
            case 22:
                UfoneActivityLoad.onContinueClick((UfoneActivityLoad) this.host, this.input, (EditText) this.anchor, view);
                return;
            default:
                return;
        }
    }
}
