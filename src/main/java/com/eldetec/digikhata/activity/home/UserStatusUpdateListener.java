/*
 * Listens once or repeatedly on a Firebase users reference and, when data arrives, may post a
 * user-status update to the server's update-user-status endpoint through Volley. If the snapshot
 * exists, a request is sent only when status is "1". If it does not exist, a request is sent with
 * the parsed status unless the "stopAutoBackup" preference is true. Server replies and network
 * errors come back through the static relay methods to private handlers. On code 200 these record
 * completion in preferences, set "userMigrated" under the phone node of the users reference, and
 * call devicesAPI; on 401 they call tokenRefresh; other codes are reported and logged.
 */
package com.eldetec.digikhata.activity.home;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import org.json.JSONArray;
import org.json.JSONObject;

class UserStatusUpdateListener implements ValueEventListener {
    final DashboardActivity activity;

    /**
     * Compared with "1" to choose the path, and parsed as an int for the request body when the
     * snapshot is absent.
     */
    final String status;

    final DatabaseReference usersRef;

    public UserStatusUpdateListener(DashboardActivity activity, String status, DatabaseReference ref) {
        super();
        this.activity = activity;
        this.status = status;
        this.usersRef = ref;
    }

    /**
     * Reads "code" from the first array element. An empty array or a missing key throws, and the
     * catch below reports it. Unlike handleUpdateStatusResponse, the 200 path here runs the
     * migration steps for any status.
     */
    private void handleUpdateResponse(DatabaseReference ref, String status, JSONArray response) {
        try {
            int code = response.getJSONObject(0).getInt("code");
            if (code == 200) {
                SharedPreferenceClass.setValue("wasAt", "FullyCompleted");
                SharedPreferenceClass.getValue("pagePerf", "");
                // The phone number without its plus sign is the child key, so the flag lands at
                // ref/<phone>/userMigrated.
                ref.child(MyApplication.phone_without_plus).child("userMigrated").setValue("1");
                this.activity.devicesAPI(true);
                this.activity.migLogs(new StringBuilder().append("userStatusUpdated - ").append(status).toString());
            } else if (code == 401) {
                this.activity.migLogs(new StringBuilder().append("response - ").append(response).toString());
                this.activity.tokenRefresh("updateUserStatus", status);
            } else {
                this.activity.migLogs(new StringBuilder().append("response - ").append(response).toString());
                this.activity.sendServerError2("updateUserStatus", response.toString());
                this.activity.api_logs("/users/update-user-status", response.toString());
            }
        } catch (Exception e) {
            BusinessUtils.logErrorToDashboard("response ex - ", e, this.activity);
            this.activity.sendServerError2("updateUserStatus", e.toString());
        }
    }

    // Entry points used by the request listeners created in onDataChange.
    public static void relayUpdateResponse(UserStatusUpdateListener statusListener, DatabaseReference ref, String status, JSONArray response) {
        statusListener.handleUpdateResponse(ref, status, response);
    }

    /**
     * Forwards a Volley failure so it is logged through the activity like a bad response.
     */
    public static void relayUpdateErrorLogged(UserStatusUpdateListener statusListener, VolleyError error) {
        statusListener.handleUpdateErrorLogged(error);
    }

    public static void relayUpdateStatusResponse(UserStatusUpdateListener statusListener, DatabaseReference ref, String status, JSONArray response) {
        statusListener.handleUpdateStatusResponse(status, ref, response);
    }

    public static void relayUpdateErrorFromLambda(UserStatusUpdateListener statusListener, VolleyError error) {
        statusListener.handleUpdateErrorFromLambda(error);
    }

    /**
     * Reports the error text in three places: migration log, server-error report and the
     * endpoint's API log. Exceptions raised while reporting are only printed.
     */
    private void handleUpdateErrorLogged(VolleyError error) {
        try {
            this.activity.migLogs(new StringBuilder().append("error - ").append(error).toString());
            this.activity.sendServerError2("updateUserStatus", error.toString());
            this.activity.api_logs("/users/update-user-status", error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same reporting steps as handleUpdateErrorLogged, reached through the other relay.
     */
    private void handleUpdateErrorFromLambda(VolleyError error) {
        try {
            this.activity.migLogs(new StringBuilder().append("error - ").append(error).toString());
            this.activity.sendServerError2("updateUserStatus", error.toString());
            this.activity.api_logs("/users/update-user-status", error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The migration steps on 200 are gated on status "1". For example, status "0" with code 200
     * only logs "userStatusUpdated - 0" and leaves "userMigrated" untouched.
     */
    private void handleUpdateStatusResponse(String status, DatabaseReference ref, JSONArray response) {
        try {
            int code = response.getJSONObject(0).getInt("code");
            if (code != 200) {
                if (code != 401) {
                    this.activity.migLogs(new StringBuilder().append("response - ").append(response).toString());
                    this.activity.sendServerError2("updateUserStatus", response.toString());
                    this.activity.api_logs("/users/update-user-status", response.toString());
                } else {
                    this.activity.migLogs(new StringBuilder().append("response - ").append(response).toString());
                    this.activity.tokenRefresh("updateUserStatus", status);
                }
            } else {
                if (status.equals("1")) {
                    SharedPreferenceClass.setValue("wasAt", "FullyCompleted");
                    SharedPreferenceClass.getValue("pagePerf", "");
                    ref.child(MyApplication.phone_without_plus).child("userMigrated").setValue("1");
                    this.activity.devicesAPI(true);
                }
                this.activity.migLogs("userStatusUpdated - ".concat(status));
            }
        } catch (Exception e) {
            BusinessUtils.logErrorToDashboard("response ex - ", e, this.activity);
            this.activity.sendServerError2("updateUserStatus", e.toString());
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // The snapshot existing means data is present at the listened reference; then only status
        // "1" triggers an update.
        if (snapshot.exists()) {
            if (this.status.equals("1")) {
                JSONArray statusArray = new JSONArray();
                try {
                    JSONObject statusObject = new JSONObject();
                    // The body always carries 1 here, matching the status check above, not a
                    // parsed value.
                    statusObject.put("ids_status", 1);
                    statusArray.put(statusObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Sends only if the status object was added; a failed put leaves the array empty
                // and skips the request.
                if (statusArray.length() > 0) {
                    String url = android.support.v4.media.StringJoins.appendToString(new StringBuilder(), Urls.baseUrl3, "/users/update-user-status");
                    DatabaseReference ref = this.usersRef;
                    String status = this.status;
                    // The response listener gets this listener plus the reference and status it
                    // needs to write "userMigrated" later.
                    DashboardResponseDispatch responseListener = new DashboardResponseDispatch(this, ref, status);
                    // The second argument is 0 here and 1 in the other branch.
                    DashboardErrorDispatch errorListener = new DashboardErrorDispatch(this, 0);
                    Request request = new AuthenticatedJsonArrayRequest(this, 1, url, statusArray, responseListener, errorListener);
                    RequestQueue queue = BusinessUtils.getVolleyRequestQueue(this.activity);
                    // Volley adds timeout times the multiplier to the timeout on each retry, so
                    // 1.0f doubles it. For example, 5000 ms becomes 10000 and then 20000.
                    request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
                    queue.add(request);
                    this.activity.migLogs(new StringBuilder().append("updateUserStatus - ").append(this.status).toString());
                }
            }

            // Logged whenever the snapshot exists, whether or not a request was queued.
            this.activity.migLogs(new StringBuilder().append("userMigrated - ").append(this.status).toString());
        } else if (!SharedPreferenceClass.getBooleanValue("stopAutoBackup", false)) {
            JSONArray statusArray = new JSONArray();
            try {
                JSONObject statusObject = new JSONObject();
                // A status such as "0" becomes 0. A non-numeric status throws
                // NumberFormatException, which is caught, so the array stays empty and nothing is
                // sent.
                statusObject.put("ids_status", Integer.parseInt(this.status));
                statusArray.put(statusObject);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (statusArray.length() > 0) {
                String url = android.support.v4.media.StringJoins.appendToString(new StringBuilder(), Urls.baseUrl3, "/users/update-user-status");
                String status = this.status;
                DatabaseReference ref = this.usersRef;
                DashboardResponseDispatch responseListener = new DashboardResponseDispatch(1, status, this, ref);
                DashboardErrorDispatch errorListener = new DashboardErrorDispatch(this, 1);
                // This branch builds its request with AuthenticatedJsonArrayRequestAlt and a
                // response listener made by the other constructor.
                Request request = new AuthenticatedJsonArrayRequestAlt(this, 1, url, statusArray, responseListener, errorListener);
                RequestQueue queue = BusinessUtils.getVolleyRequestQueue(this.activity);
                request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
                queue.add(request);
                this.activity.migLogs(new StringBuilder().append("updateUserStatus - ").append(this.status).toString());
            }

            return;
        }
    }
}
