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

class DashboardActivity$169 implements ValueEventListener {
    final DashboardActivity this$0;

    final String val$status;

    final DatabaseReference val$ref;

    public DashboardActivity$169(DashboardActivity activity, String status, DatabaseReference ref) {
        super();
        this.this$0 = activity;
        this.val$status = status;
        this.val$ref = ref;
    }

    private void handleUpdateResponse(DatabaseReference ref, String status, JSONArray response) {
        try {
            int code = response.getJSONObject(0).getInt("code");
            if (code == 200) {
                SharedPreferenceClass.setValue("wasAt", "FullyCompleted");
                SharedPreferenceClass.getValue("pagePerf", "");
                ref.child(MyApplication.phone_without_plus).child("userMigrated").setValue("1");
                this.this$0.devicesAPI(true);
                this.this$0.migLogs(new StringBuilder().append("userStatusUpdated - ").append(status).toString());
            } else if (code == 401) {
                this.this$0.migLogs(new StringBuilder().append("response - ").append(response).toString());
                this.this$0.tokenRefresh("updateUserStatus", status);
            } else {
                this.this$0.migLogs(new StringBuilder().append("response - ").append(response).toString());
                this.this$0.sendServerError2("updateUserStatus", response.toString());
                this.this$0.api_logs("/users/update-user-status", response.toString());
            }
        } catch (Exception e) {
            BusinessUtils.logErrorToDashboard("response ex - ", e, this.this$0);
            this.this$0.sendServerError2("updateUserStatus", e.toString());
        }
    }

    // Entry points used by the request listeners created in onDataChange.
    public static void relayUpdateResponse(DashboardActivity$169 statusListener, DatabaseReference ref, String status, JSONArray response) {
        statusListener.handleUpdateResponse(ref, status, response);
    }

    public static void relayUpdateErrorLogged(DashboardActivity$169 statusListener, VolleyError error) {
        statusListener.handleUpdateErrorLogged(error);
    }

    public static void relayUpdateStatusResponse(DashboardActivity$169 statusListener, DatabaseReference ref, String status, JSONArray response) {
        statusListener.handleUpdateStatusResponse(status, ref, response);
    }

    public static void relayUpdateErrorFromLambda(DashboardActivity$169 statusListener, VolleyError error) {
        statusListener.handleUpdateErrorFromLambda(error);
    }

    private void handleUpdateErrorLogged(VolleyError error) {
        try {
            this.this$0.migLogs(new StringBuilder().append("error - ").append(error).toString());
            this.this$0.sendServerError2("updateUserStatus", error.toString());
            this.this$0.api_logs("/users/update-user-status", error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleUpdateErrorFromLambda(VolleyError error) {
        try {
            this.this$0.migLogs(new StringBuilder().append("error - ").append(error).toString());
            this.this$0.sendServerError2("updateUserStatus", error.toString());
            this.this$0.api_logs("/users/update-user-status", error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleUpdateStatusResponse(String status, DatabaseReference ref, JSONArray response) {
        try {
            int code = response.getJSONObject(0).getInt("code");
            if (code != 200) {
                if (code != 401) {
                    this.this$0.migLogs(new StringBuilder().append("response - ").append(response).toString());
                    this.this$0.sendServerError2("updateUserStatus", response.toString());
                    this.this$0.api_logs("/users/update-user-status", response.toString());
                } else {
                    this.this$0.migLogs(new StringBuilder().append("response - ").append(response).toString());
                    this.this$0.tokenRefresh("updateUserStatus", status);
                }
            } else {
                if (status.equals("1")) {
                    SharedPreferenceClass.setValue("wasAt", "FullyCompleted");
                    SharedPreferenceClass.getValue("pagePerf", "");
                    ref.child(MyApplication.phone_without_plus).child("userMigrated").setValue("1");
                    this.this$0.devicesAPI(true);
                }
                this.this$0.migLogs("userStatusUpdated - ".concat(status));
            }
        } catch (Exception e) {
            BusinessUtils.logErrorToDashboard("response ex - ", e, this.this$0);
            this.this$0.sendServerError2("updateUserStatus", e.toString());
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if (snapshot.exists()) {
            if (this.val$status.equals("1")) {
                JSONArray statusArray = new JSONArray();
                try {
                    JSONObject statusObject = new JSONObject();
                    statusObject.put("ids_status", 1);
                    statusArray.put(statusObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (statusArray.length() > 0) {
                    String url = android.support.v4.media.a_2.t(new StringBuilder(), Urls.baseUrl3, "/users/update-user-status");
                    DatabaseReference ref = this.val$ref;
                    String status = this.val$status;
                    DashboardResponseDispatch responseListener = new DashboardResponseDispatch(this, ref, status);
                    DashboardErrorDispatch errorListener = new DashboardErrorDispatch(this, 0);
                    Request request = new AuthenticatedJsonArrayRequest(this, 1, url, statusArray, responseListener, errorListener);
                    RequestQueue queue = BusinessUtils.getVolleyRequestQueue(this.this$0);
                    request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
                    queue.add(request);
                    this.this$0.migLogs(new StringBuilder().append("updateUserStatus - ").append(this.val$status).toString());
                }
            }

            this.this$0.migLogs(new StringBuilder().append("userMigrated - ").append(this.val$status).toString());
        } else if (!SharedPreferenceClass.getBooleanValue("stopAutoBackup", false)) {
            JSONArray statusArray = new JSONArray();
            try {
                JSONObject statusObject = new JSONObject();
                statusObject.put("ids_status", Integer.parseInt(this.val$status));
                statusArray.put(statusObject);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (statusArray.length() > 0) {
                String url = android.support.v4.media.a_2.t(new StringBuilder(), Urls.baseUrl3, "/users/update-user-status");
                String status = this.val$status;
                DatabaseReference ref = this.val$ref;
                DashboardResponseDispatch responseListener = new DashboardResponseDispatch(1, status, this, ref);
                DashboardErrorDispatch errorListener = new DashboardErrorDispatch(this, 1);
                Request request = new AuthenticatedJsonArrayRequestAlt(this, 1, url, statusArray, responseListener, errorListener);
                RequestQueue queue = BusinessUtils.getVolleyRequestQueue(this.this$0);
                request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
                queue.add(request);
                this.this$0.migLogs(new StringBuilder().append("updateUserStatus - ").append(this.val$status).toString());
            }

            return;
        }
    }
}
