/*
 * Passes the result of an ActivityResultLauncher to one of two BankTransactionActivity handlers,
 * chosen by the stored index.
 */
package com.eldetec.digikhata.activity.bankbook;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.List;

// Routes an activity result to the BankTransactionActivity handler picked by caseIndex.
public final class BankTransactionResultListener implements ActivityResultCallback
{
	public final int caseIndex;

	public final BankTransactionActivity activity;

	public BankTransactionResultListener(BankTransactionActivity bankTransactionActivity, int i)
	{
		this.caseIndex = i;
		this.activity = bankTransactionActivity;
	}

	@Override
	public final void onActivityResult(Object obj)
	{
		// The launcher's contract decides the result type. Index 0 expects a List and any other
		// index an ActivityResult; a mismatch throws ClassCastException.
		switch (this.caseIndex)
		{
			case 0:
				BankTransactionActivity.forwardContactsLoaded(this.activity, (List) obj);
				return;
			default:
				BankTransactionActivity.onFilePickerResult(this.activity, (ActivityResult) obj);
				return;
		}
	}
}
