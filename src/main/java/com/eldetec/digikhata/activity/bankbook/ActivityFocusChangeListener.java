/*
 * Keeps the host activity, an icon and an input captured when a party search field is set up. Each
 * focus change on that field is passed to a static handler on one activity, chosen by the index
 * given at construction. The numbering belongs to this class alone: StockInOutActivity is 5 here
 * but 6 in ActivityClickListener, and AddEditTransactionActivity is 6 here but 9 there. The host
 * must be of the type its index casts to, or the cast throws ClassCastException.
 */
package com.eldetec.digikhata.activity.bankbook;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.eldetec.digikhata.activity.cashRegister.CashInOutActivity;
import com.eldetec.digikhata.activity.expense.ExpenseTrxActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceInOutActivity;
import com.eldetec.digikhata.activity.inventory.StockInOutActivity;
import com.eldetec.digikhata.activity.transaction.AddEditTransactionActivity;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.activity.wallet.Ufone.UfoneActivityLoad;
import com.eldetec.digikhata.utilis.ParentClass;

// Shared focus listener; caseIndex selects which activity's handler receives the event.
public final class ActivityFocusChangeListener implements View.OnFocusChangeListener
{
	public final int caseIndex;

	public final ParentClass host;

	public final ImageView icon;

	public final EditText input;

	public ActivityFocusChangeListener(ParentClass parentClass, ImageView imageView, EditText editText, int i)
	{
		this.caseIndex = i;
		this.host = parentClass;
		this.icon = imageView;
		this.input = editText;
	}

	@Override
	public final void onFocusChange(View view, boolean z)
	{
		// z is the hasFocus flag of View.OnFocusChangeListener and is passed on unchanged with the
		// view. Indices 2, 8, 9 and 10, and any index above 11, leave the event unhandled.
		switch (this.caseIndex)
		{
			case 0:
				BankTransactionActivity.forwardPartyFocusChange((BankTransactionActivity) this.host, this.icon, this.input, view, z);
				return;
			case 1:
				CashInOutActivity.onPartySearchFocusChanged((CashInOutActivity) this.host, this.icon, this.input, view, z);
				return;
			case 3:
				ExpenseTrxActivity.onPartyFocusChange((ExpenseTrxActivity) this.host, this.icon, this.input, view, z);
				return;
			case 4:
				InvoiceInOutActivity.onPartySearchFocusChange((InvoiceInOutActivity) this.host, this.icon, this.input, view, z);
				return;
			case 5:
				StockInOutActivity.relayPartyDialogFocusChange((StockInOutActivity) this.host, this.icon, this.input, view, z);
				return;
			case 6:
				AddEditTransactionActivity.onPartySearchFocusChange((AddEditTransactionActivity) this.host, this.icon, this.input, view, z);
				return;
			case 7:
				TransactionDetailActivity.forwardPartyFocusChange((TransactionDetailActivity) this.host, this.icon, this.input, view, z);
				return;
			case 11:
				UfoneActivityLoad.onSearchFocusChange((UfoneActivityLoad) this.host, this.icon, this.input, view, z);
				return;
			default:
				return;
		}
	}
}
