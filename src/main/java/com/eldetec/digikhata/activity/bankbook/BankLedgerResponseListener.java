/*
 * Routes a Volley success result for BankLedgerActivity to one of two static handlers. The JSON
 * payload and tag captured at construction are passed unchanged to whichever handler runs, next to
 * the server reply.
 */
package com.eldetec.digikhata.activity.bankbook;

import com.android.volley.Response;

import org.json.JSONObject;

public final class BankLedgerResponseListener implements Response.Listener {
    public final int selector;
    public final BankLedgerActivity target;
    public final String tag;
    public final JSONObject payload;

    public BankLedgerResponseListener(BankLedgerActivity bankLedgerActivity, JSONObject jSONObject, String str, int i) {
        this.selector = i;
        this.target = bankLedgerActivity;
        this.payload = jSONObject;
        this.tag = str;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        // Selector 0 expects a JSONObject body, as a JsonObjectRequest delivers, and any other
        // value expects a String body. Pairing a selector with the wrong request type throws
        // ClassCastException here.
        switch (this.selector) {
            case 0:
                BankLedgerActivity.onStatementSaveResponse(this.target, this.payload, this.tag, (JSONObject) obj);
                return;
            default:
                BankLedgerActivity.onTokenRefreshed(this.target, this.payload, this.tag, (String) obj);
                return;
        }
    }
}
