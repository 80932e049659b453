/*
 * One instance acts as both the success and the error listener of a Volley request. It passes each
 * outcome to a BankStatementListActivity handler chosen by the stored index.
 */
package com.eldetec.digikhata.activity.bankbook;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Routes Volley responses and errors to the BankStatementListActivity handler picked by caseIndex.
public final class BankStatementListResponseListener implements Response.Listener, Response.ErrorListener
{
	public final int caseIndex;

	public final BankStatementListActivity activity;

	public BankStatementListResponseListener(BankStatementListActivity bankStatementListActivity, int i)
	{
		this.caseIndex = i;
		this.activity = bankStatementListActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyError)
	{
		// The two switches pair handlers differently. Index 0 sends responses to
		// onStatementsResponse and errors to onTransactionsError. Index 1 sends responses to
		// onTokenRefreshResponse and errors to onRefreshTokenError.
		switch (this.caseIndex)
		{
			case 1:
				BankStatementListActivity.onRefreshTokenError(this.activity, volleyError);
				return;
			default:
				BankStatementListActivity.onTransactionsError(this.activity, volleyError);
				return;
		}
	}

	@Override
	public final void onResponse(Object obj)
	{
		// The cast happens before the switch, so a response that is not a String fails for every
		// index.
		String response = (String) obj;
		switch (this.caseIndex)
		{
			case 0:
				BankStatementListActivity.onStatementsResponse(this.activity, response);
				return;
			default:
				BankStatementListActivity.onTokenRefreshResponse(this.activity, response);
				return;
		}
	}
}
