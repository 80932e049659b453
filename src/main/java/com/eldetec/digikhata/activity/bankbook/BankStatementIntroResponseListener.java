/*
 * Passes a Volley response to one of two BankStatementIntroActivity handlers, chosen by the stored
 * index. The JSON payload and label captured when the request was built go along with it.
 */
package com.eldetec.digikhata.activity.bankbook;

import com.android.volley.Response;

import org.json.JSONObject;

// Routes a Volley response to the BankStatementIntroActivity handler picked by caseIndex.
public final class BankStatementIntroResponseListener implements Response.Listener
{
	public final int caseIndex;

	public final BankStatementIntroActivity activity;

	public final JSONObject payload;

	public final String label;

	public BankStatementIntroResponseListener(BankStatementIntroActivity bankStatementIntroActivity, JSONObject jSONObject, String str, int i)
	{
		this.caseIndex = i;
		this.activity = bankStatementIntroActivity;
		this.payload = jSONObject;
		this.label = str;
	}

	@Override
	public final void onResponse(Object obj)
	{
		switch (this.caseIndex)
		{
			// Index 0 needs the request to deliver a String, and every other index needs a
			// JSONObject. If the types do not match, the cast throws ClassCastException.
			case 0:
				BankStatementIntroActivity.handleTokenRefreshResponse(this.activity, this.payload, this.label, (String) obj);
				return;
			default:
				BankStatementIntroActivity.onBulkSaveResponse(this.activity, this.payload, this.label, (JSONObject) obj);
				return;
		}
	}
}
