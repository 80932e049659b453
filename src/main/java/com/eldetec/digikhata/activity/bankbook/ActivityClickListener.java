/*
 * Holds up to four views or values captured when a party dialog is built. On click it passes them,
 * with the clicked view, to a static handler on one of several activities. The index given at
 * construction picks the handler and also decides how each stored field is cast back, so the host
 * and the field types must match that index. Indices with no case, such as 2, 5, 12 or 14, make
 * the click do nothing.
 */
package com.eldetec.digikhata.activity.bankbook;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldetec.digikhata.activity.cashRegister.CashInOutActivity;
import com.eldetec.digikhata.activity.expense.ExpenseTrxActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceInOutActivity;
import com.eldetec.digikhata.activity.inventory.StockInOutActivity;
import com.eldetec.digikhata.activity.pos.CartActivity;
import com.eldetec.digikhata.activity.pos.CartNewActivity;
import com.eldetec.digikhata.activity.transaction.AddEditTransactionActivity;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.activity.wallet.Ufone.UfoneActivityLoad;
import com.eldetec.digikhata.utilis.ParentClass;
import com.google.android.material.textfield.TextInputLayout;

// Shared click listener; caseIndex selects the activity handler and how the stored views are cast.
public final class ActivityClickListener implements View.OnClickListener
{
	/**
	 * Fixed at construction, so one instance always dispatches to the same handler.
	 */
	public final int caseIndex;

	public final ParentClass host;

	public final EditText input;

	public final View view;

	/**
	 * Declared Object because it holds a TextView for most indices but a String for index 11.
	 */
	public final Object callback;

	/**
	 * Typed KeyEvent.Callback because both ImageView and Dialog implement that interface, so one
	 * field can hold the ImageView used by most indices or the Dialog used by index 11.
	 */
	public final KeyEvent.Callback extra;

	/**
	 * Parameter names do not match the fields: obj is stored in callback, and the
	 * KeyEvent.Callback parameter is stored in extra.
	 */
	public ActivityClickListener(ParentClass parentClass, EditText editText, View view, Object obj, KeyEvent.Callback callback, int i)
	{
		this.caseIndex = i;
		this.host = parentClass;
		this.input = editText;
		this.view = view;
		this.callback = obj;
		this.extra = callback;
	}

	@Override
	public final void onClick(View view)
	{
		// The parameter view is the clicked view and hides the field of the same name. Each
		// handler gets it as its last argument, while this.view is the stored widget passed third.
		switch (this.caseIndex)
		{
			case 0:
				BankTransactionActivity.onAddNewCustomer((BankTransactionActivity) this.host, this.input, (EditText) this.view, (TextView) this.callback, (ImageView) this.extra, view);
				return;
			case 1:
				CashInOutActivity.invokePartyDialogAddClick((CashInOutActivity) this.host, this.input, (EditText) this.view, (TextView) this.callback, (ImageView) this.extra, view);
				return;
			case 3:
				ExpenseTrxActivity.dispatchPartyDialogClick((ExpenseTrxActivity) this.host, this.input, (EditText) this.view, (TextView) this.callback, (ImageView) this.extra, view);
				return;
			case 4:
				InvoiceInOutActivity.onPartyDialogClick((InvoiceInOutActivity) this.host, this.input, (EditText) this.view, (TextView) this.callback, (ImageView) this.extra, view);
				return;
			case 6:
				StockInOutActivity.callPartyDialogChange((StockInOutActivity) this.host, this.input, (EditText) this.view, (TextView) this.callback, (ImageView) this.extra, view);
				return;
			case 7:
				CartActivity.runPartyDialogAction((CartActivity) this.host, this.input, (EditText) this.view, (TextView) this.callback, (ImageView) this.extra, view);
				return;
			case 8:
				CartNewActivity.onAddNewCustomerClicked((CartNewActivity) this.host, this.input, (EditText) this.view, (TextView) this.callback, (ImageView) this.extra, view);
				return;
			case 9:
				AddEditTransactionActivity.onPartyDialogAction((AddEditTransactionActivity) this.host, this.input, (EditText) this.view, (TextView) this.callback, (ImageView) this.extra, view);
				return;
			case 10:
				TransactionDetailActivity.onPartyDialogClick((TransactionDetailActivity) this.host, this.input, (EditText) this.view, (TextView) this.callback, (ImageView) this.extra, view);
				return;
			// Unlike the other cases, index 11 needs view to be a TextInputLayout, callback a
			// String and extra a Dialog. Any other types throw ClassCastException here.
			case 11:
				TransactionDetailActivity.onPhoneSaveClicked((TransactionDetailActivity) this.host, this.input, (TextInputLayout) this.view, (String) this.callback, (Dialog) this.extra, view);
				return;
			case 15:
				UfoneActivityLoad.onClearSearchClick((UfoneActivityLoad) this.host, this.input, (EditText) this.view, (TextView) this.callback, (ImageView) this.extra, view);
				return;
			default:
				return;
		}
	}
}
