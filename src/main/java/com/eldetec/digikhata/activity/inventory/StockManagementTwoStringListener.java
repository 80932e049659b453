/*
 * A success-only Volley listener for StockManagementActivity token requests. It carries two
 * strings and passes them on as first and second, in that order, along with the response cast to
 * String.
 */
package com.eldetec.digikhata.activity.inventory;

import com.android.volley.Response;

/******************************************* STRING LISTENER **********************************************************************************************************/public final class StockManagementTwoStringListener implements  Response.Listener{

    public final int selector;
    public final StockManagementActivity activity;
    public final String first;
    public final String second;

    public StockManagementTwoStringListener(StockManagementActivity activity, String first, String second, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onResponse(Object response) {
        // Selector 0 goes to handleTokenRefreshResponse, and any other value goes to
        // handleDokaanTokenResponse.
        switch (selector) {
            case 0:
                StockManagementActivity.handleTokenRefreshResponse(activity, first, second, (String) response);
                break;
            default:
                StockManagementActivity.handleDokaanTokenResponse(activity,first,second,(String) response);
        }
    }
}
