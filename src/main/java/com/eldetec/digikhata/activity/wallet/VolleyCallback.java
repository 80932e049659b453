/*
 * One instance acts as both the success listener and the error listener of a Volley string
 * request. Whichever result Volley delivers is forwarded to the matching static send-OTP handler
 * on WalletDetailActivity, with the stored activity, walletId and walletType.
 */
package com.eldetec.digikhata.activity.wallet;

import com.android.volley.Response;
import com.android.volley.VolleyError;

    // Hands a Volley response or error back to WalletDetailActivity together with the request's two strings.
    public final class VolleyCallback implements Response.Listener<String>, Response.ErrorListener {
        /**
         * All three fields are final, so each request's callback stays tied to the activity and
         * wallet it was created for.
         */
        public final WalletDetailActivity activity;
        public final String walletId;
        public final String walletType;

        public VolleyCallback(WalletDetailActivity activity, String walletId, String walletType) {
            this.activity = activity;
            this.walletId = walletId;
            this.walletType = walletType;
        }

        @Override
        public void onResponse(String response) {
            // Passes the raw response string on unparsed, so any parsing happens in
            // onSendOtpResponse.
            WalletDetailActivity.onSendOtpResponse(activity, walletId, walletType, response);
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Passes the VolleyError on as it is, so any handling happens in onSendOtpError.
            WalletDetailActivity.onSendOtpError(activity, walletId, walletType, error);
        }
    }
