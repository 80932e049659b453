/*
 * Serves one Volley request as both its success listener and its error listener, forwarding to a
 * DevicesActivity handler picked by the action code given at construction. Error codes 1, 3, 4, 6,
 * 7 and 9 have their own handlers, as do response codes 0, 2, 5 and 8; any other code goes to
 * onOtherError or onOtherResponse.
 */
package com.eldetec.digikhata.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DevicesResponseListener implements Response.Listener, Response.ErrorListener {
  public final int action;
  public final DevicesActivity activity;

  public DevicesResponseListener(DevicesActivity devicesActivity, int i) {
    this.action = i;
    this.activity = devicesActivity;
  }

  @Override // com.android.volley.Response.ErrorListener
  public final void onErrorResponse(VolleyError volleyError) {
    int i = this.action;
    DevicesActivity devicesActivity = this.activity;
    // A code meant for a success path, such as 0, still reaches onOtherError here if the request
    // fails.
    switch (i) {
        case 1:
            DevicesActivity.onFirstError(devicesActivity, volleyError);
            break;
        case 3:
            DevicesActivity.onSecondError(devicesActivity, volleyError);
            break;
        case 4:
            DevicesActivity.onThirdError(devicesActivity, volleyError);
            break;
        case 6:
            DevicesActivity.onFourthError(devicesActivity, volleyError);
            break;
        case 7:
            DevicesActivity.onFifthError(devicesActivity, volleyError);
            break;
        case 9:
            DevicesActivity.onSixthError(devicesActivity, volleyError);
            break;
        default:
            DevicesActivity.onOtherError(devicesActivity, volleyError);
            break;
    }
  }

  @Override // com.android.volley.Response.Listener
  public final void onResponse(Object obj) {
    int i = this.action;
    DevicesActivity devicesActivity = this.activity;
    String str = (String) obj;
    switch (i) {
        case 0:
            DevicesActivity.onFirstResponse(devicesActivity, str);
            break;
        case 2:
            DevicesActivity.onSecondResponse(devicesActivity, str);
            break;
        case 5:
            DevicesActivity.onThirdResponse(devicesActivity, str);
            break;
        case 8:
            DevicesActivity.onFourthResponse(devicesActivity, str);
            break;
        default:
            DevicesActivity.onOtherResponse(devicesActivity, str);
            break;
    }
  }
}
