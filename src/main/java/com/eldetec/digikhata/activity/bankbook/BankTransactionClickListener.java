/*
 * Sends clicks on the controls of a BankTransactionActivity screen to that activity's static
 * handlers. Each control gets its own instance, whose index picks the handler. The activity and
 * the clicked view are passed along.
 */
package com.eldetec.digikhata.activity.bankbook;

import android.view.View;

// Routes a click to the BankTransactionActivity handler picked by caseIndex.
public final class BankTransactionClickListener implements View.OnClickListener
{
	public final int caseIndex;

	public final BankTransactionActivity activity;

	public BankTransactionClickListener(BankTransactionActivity bankTransactionActivity, int i)
	{
		this.caseIndex = i;
		this.activity = bankTransactionActivity;
	}

	@Override
	public final void onClick(View view)
	{
		switch (this.caseIndex)
		{
			case 0:
				BankTransactionActivity.onBackClick(this.activity, view);
				return;
			case 1:
				BankTransactionActivity.onDateSelectClick(this.activity, view);
				return;
			case 2:
				BankTransactionActivity.onAttachmentClick(this.activity, view);
				return;
			case 3:
				BankTransactionActivity.forwardOnCreateClick(this.activity, view);
				return;
			case 4:
				BankTransactionActivity.onVoiceRecordClick(this.activity, view);
				return;
			case 5:
				BankTransactionActivity.onCashInClick(this.activity, view);
				return;
			case 6:
				BankTransactionActivity.onCashOutClick(this.activity, view);
				return;
			// Every index not matched above, whether 7 or any other, runs the save handler. An
			// index outside 0 to 6 therefore still triggers a save.
			default:
				BankTransactionActivity.onSaveClick(this.activity, view);
				return;
		}
	}
}
