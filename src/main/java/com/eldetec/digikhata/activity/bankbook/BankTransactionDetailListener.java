/*
 * Acts as both the Volley success and error listener. Each result goes, with a string key fixed at
 * construction, to a BankTransactionDetailActivity handler chosen by the stored index.
 */
package com.eldetec.digikhata.activity.bankbook;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Routes Volley responses and errors to the BankTransactionDetailActivity handler picked by caseIndex.
public final class BankTransactionDetailListener implements Response.Listener, Response.ErrorListener
{
	public final int caseIndex;

	public final BankTransactionDetailActivity activity;

	public final String key;

	public BankTransactionDetailListener(BankTransactionDetailActivity bankTransactionDetailActivity, String str, int i)
	{
		this.caseIndex = i;
		this.activity = bankTransactionDetailActivity;
		this.key = str;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyError)
	{
		// The error and response switches pair handlers differently. Index 0 sends responses to
		// onRefreshTokenResponse and errors to onImagesFetchFailure. Index 1 sends responses to
		// onImagesResponse and errors to onImagesFetchError.
		switch (this.caseIndex)
		{
			case 1:
				BankTransactionDetailActivity.onImagesFetchError(this.activity, this.key, volleyError);
				return;
			default:
				BankTransactionDetailActivity.onImagesFetchFailure(this.activity, this.key, volleyError);
				return;
		}
	}

	@Override
	public final void onResponse(Object obj)
	{
		// The cast happens before the switch, so every index needs the request to deliver a
		// String.
		String response = (String) obj;
		switch (this.caseIndex)
		{
			case 0:
				BankTransactionDetailActivity.onRefreshTokenResponse(this.activity, this.key, response);
				return;
			default:
				BankTransactionDetailActivity.onImagesResponse(this.activity, this.key, response);
				return;
		}
	}
}
