/*
 * Passes the exception of a failed Task to one of two BankStatementIntroActivity handlers, chosen
 * by the stored index, together with the activity.
 */
package com.eldetec.digikhata.activity.bankbook;

import com.google.android.gms.tasks.OnFailureListener;

// Routes a task failure to the BankStatementIntroActivity handler picked by caseIndex.
public final class BankStatementIntroFailureListener implements OnFailureListener
{
	public final int caseIndex;

	public final BankStatementIntroActivity activity;

	public BankStatementIntroFailureListener(BankStatementIntroActivity bankStatementIntroActivity, int i)
	{
		this.caseIndex = i;
		this.activity = bankStatementIntroActivity;
	}

	@Override
	public final void onFailure(Exception e)
	{
		switch (this.caseIndex)
		{
			case 0:
				BankStatementIntroActivity.dismissProgressOnFailure(this.activity, e);
				return;
			// Every index except 0 ends up here, so this handler catches all remaining cases.
			default:
				BankStatementIntroActivity.dismissProgressOnError(this.activity, e);
				return;
		}
	}
}
