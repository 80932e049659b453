/*
 * Acts as both the Volley success listener and the error listener for NewOTPActivity requests. The
 * route given at construction selects the static handler, and the activity and tag are passed to
 * it as they are. Success routes and error routes use different numbers, and each switch sends any
 * unlisted route to its own default handler. Responses are cast before the call, so the request's
 * response type must match what its route expects.
 */
package com.eldetec.digikhata.activity.verification;

public final class NewOTPResponseRouter implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener {
    public final NewOTPActivity activity;
    /**
     * Handed unchanged to every handler, on success and on error.
     */
    public final String tag;
    public final int route;

    public NewOTPResponseRouter(final NewOTPActivity activity, final String tag, final int route) {
        this.route = route;
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        final int route = this.route;
        final String tag = this.tag;
        final NewOTPActivity activity = this.activity;
        // The error routes are 6, 8, 10, 13 and 15; a router built with a success route such as 3
        // that then receives an error falls through to forwardClientPagination31.
        switch (route) {
            case 6: {
                com.eldetec.digikhata.activity.verification.NewOTPActivity.handlePaginatedTransactionsError(activity, tag, error);
                break;
            }
            case 8: {
                com.eldetec.digikhata.activity.verification.NewOTPActivity.handleUserByIdError(activity, tag, error);
                break;
            }
            case 10: {
                com.eldetec.digikhata.activity.verification.NewOTPActivity.onTransactionsError(activity, tag, error);
                break;
            }
            case 13: {
                com.eldetec.digikhata.activity.verification.NewOTPActivity.onClientsPageError(activity, tag, error);
                break;
            }
            case 15: {
                com.eldetec.digikhata.activity.verification.NewOTPActivity.forwardDevicesError37(activity, tag, error);
                break;
            }
            default: {
                com.eldetec.digikhata.activity.verification.NewOTPActivity.forwardClientPagination31(activity, tag, error);
            }
        }
    }

    @Override
    public final void onResponse(Object response) {
        final int route = this.route;
        final NewOTPActivity activity = this.activity;
        final String tag = this.tag;
        // Routes 5 and 9 cast the response to JSONArray and all the others to String; a response
        // of the other type throws ClassCastException at the cast.
        switch (route) {
            case 0: {
                com.eldetec.digikhata.activity.verification.NewOTPActivity.dispatchResetPIN(activity, tag, (String)response);
                break;
            }
            case 1: {
                com.eldetec.digikhata.activity.verification.NewOTPActivity.forwardSendOtp(activity, tag, (String)response);
                break;
            }
            case 2: {
                com.eldetec.digikhata.activity.verification.NewOTPActivity.forwardSetupPassword(activity, tag, (String)response);
                break;
            }
            case 3: {
                com.eldetec.digikhata.activity.verification.NewOTPActivity.handleOTPResponse(activity, tag, (String)response);
                break;
            }
            case 4: {
                com.eldetec.digikhata.activity.verification.NewOTPActivity.handleSubUserOTPResponse(activity, tag, (String)response);
                break;
            }
            case 5: {
                com.eldetec.digikhata.activity.verification.NewOTPActivity.forwardTransactions(activity, tag, (org.json.JSONArray)response);
                break;
            }
            case 7: {
                com.eldetec.digikhata.activity.verification.NewOTPActivity.forwardUserById(activity, tag, (String)response);
                break;
            }
            case 9: {
                com.eldetec.digikhata.activity.verification.NewOTPActivity.dispatchTransactionsPaginated(activity, tag, (org.json.JSONArray)response);
                break;
            }
            case 11: {
                com.eldetec.digikhata.activity.verification.NewOTPActivity.dispatchGetLink(activity, tag, (String)response);
                break;
            }
            case 12: {
                com.eldetec.digikhata.activity.verification.NewOTPActivity.onClientsPageResponse(activity, tag, (String)response);
                break;
            }
            case 14: {
                com.eldetec.digikhata.activity.verification.NewOTPActivity.forwardDevicesByUserId36(activity, tag, (String)response);
                break;
            }
            // Any unlisted number, including the error routes, ends up here with a String cast;
            // route 6 receiving a success, for example, calls forwardClientPagination30.
            default: {
                com.eldetec.digikhata.activity.verification.NewOTPActivity.forwardClientPagination30(activity, tag, (String)response);
            }
        }
    }
}
