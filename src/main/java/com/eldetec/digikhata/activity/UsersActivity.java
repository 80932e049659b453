/*
 * Lists the account's sub-users and lets the owner add one or open a permissions sheet for one.
 * onCreate builds a non-cancelable progress dialog and the row list, then getUsers sends an
 * authorized GET request for the stored LoginId. The reply returns through UsersResponseListener
 * to handleUsersResponse, which turns each user into a SubUserModel, sets a new SubUserAdapter and
 * closes the dialog. Adding a user opens the OTP screen with request code 1, and a RESULT_OK
 * return reloads the list. While the done overlay from accessAssigned is visible, both back paths
 * are ignored until hideAssignedDone hides it.
 */
package com.eldetec.digikhata.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.verification.NewOTPActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.adapter.SubUserAdapter;
import com.eldetec.digikhata.bottomSheets.PermissionsBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.Group;
import com.eldetec.digikhata.model.SubUserModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UsersActivity extends ParentClass {
    private List<Group> groups;
    private Button btnAddUser;
    /**
     * Created in onCreate before getUsers runs, because getUsers shows it at once. The user cannot
     * cancel it, so only handleUsersResponse and handleUsersError dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * handleUsersResponse appends to this list, so it must be a fresh list before each load or the
     * old rows would repeat.
     */
    private ArrayList<SubUserModel> subUserArrayList;
    private RecyclerView recyclerView;
    private LottieAnimationView animationView;
    /**
     * While this overlay is VISIBLE, onBackClick and onBackPressed do nothing, so the screen
     * cannot be closed during the done animation.
     */
    private RelativeLayout rlDone;

    public UsersActivity() {
        this.groups = new ArrayList<>();
    }

    /**
     * Fetches the permission ids for the stored LoginId with the same headers and retry settings
     * as getUsers. PermissionsResponseListener hands the reply to the static
     * handleAssignedPermissionsResponse, which stores the ids in shared preferences.
     */
    private void getAssignedPermissions() {
        // When no LoginId is stored, the default empty string leaves the URL ending in a slash.
        String url = Urls.stageUrl + "/users/getSubUserPermissionsById/" + SharedPreferenceClass.getValue("LoginId", "");
        StringRequest getSubUserPermissions = new StringRequest(Request.Method.GET, url, new PermissionsResponseListener(), new PermissionsResponseListener()) {
            @Override
            public Map<String, String> getHeaders() {
                // The bearer token is read from MyApplication.loginToken when Volley asks for
                // headers, not when the request is queued.
                HashMap<String, String> params = new HashMap();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                DatabaseAssist databaseAssist = MyApplication.DA;
                return params;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // The timeout and retry count come from MyApplication. With a backoff multiplier of 1,
        // Volley doubles the timeout on each retry, so a 10000 ms start becomes 20000 ms and then
        // 40000 ms.
        getSubUserPermissions.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1f));
        // Caching is off, so every call reaches the server instead of replaying a stored reply.
        getSubUserPermissions.setShouldCache(false);
        queue.add(getSubUserPermissions);
    }

    private void getUsers() {
        // Shown before the request is queued; every path through handleUsersResponse and
        // handleUsersError dismisses it.
        progressDialog.show();
        String url = Urls.stageUrl + "/users/subUserWithPermissions/" + SharedPreferenceClass.getValue("LoginId", "");
        StringRequest getUsersReq = new StringRequest(Request.Method.GET, url, new UsersResponseListener(this), new UsersResponseListener(this)) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                DatabaseAssist databaseAssist = MyApplication.DA;
                return params;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        getUsersReq.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1f));
        getUsersReq.setShouldCache(false);
        queue.add(getUsersReq);
    }

    /**
     * Hiding the overlay lets the back button and the back press close the screen again.
     */
    public void hideAssignedDone() {
        rlDone.setVisibility(View.GONE);
    }

    /**
     * Static because PermissionsResponseListener holds no activity. The reply must be a JSON array
     * whose first object has code and data. With code 200, each entry's permissionsData ids are
     * written to the "sub_user_permissions" preference as an ArrayList string such as "[3, 12]".
     * Every pass writes the same key, so with several entries only the last list remains, and an
     * empty data array writes nothing. A parse error is caught and printed, and entries already
     * written stay in place.
     */
    public static void handleAssignedPermissionsResponse(String result) {
        try {
            JSONArray response = new JSONArray(result);
            JSONObject jsonObj = response.getJSONObject(0);
            int code = jsonObj.getInt("code");
            if (code == 200) {
                JSONArray dataArray = jsonObj.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject singleUser = dataArray.getJSONObject(i);
                    JSONArray permissionJsonArr = singleUser.getJSONArray("permissionsData");
                    ArrayList<String> tempPermis = new ArrayList<>();
                    for (int j = 0; j < permissionJsonArr.length(); j++) {
                        JSONObject permObj = permissionJsonArr.getJSONObject(j);
                        tempPermis.add(permObj.getString("permissions_id"));
                    }
                    SharedPreferenceClass.setValue("sub_user_permissions", tempPermis.toString());
                    tempPermis.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void handleAssignedPermissionsError(VolleyError error) {
        error.toString();
    }

    /**
     * Parses the same reply shape as handleAssignedPermissionsResponse. With code 200, each data
     * entry becomes a SubUserModel appended to subUserArrayList, and then a new SubUserAdapter is
     * set over the whole list. A missing field or a wrong type throws, which skips the adapter but
     * keeps the rows already appended. Any code other than 200 leaves the list and the view as
     * they were.
     */
    public void handleUsersResponse(String result) {
        try {
            JSONArray response = new JSONArray(result);
            JSONObject jsonObj = response.getJSONObject(0);
            int code = jsonObj.getInt("code");
            if (code == 200) {
                JSONArray dataArray = jsonObj.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject singleUser = dataArray.getJSONObject(i);
                    int id = singleUser.getInt("id");
                    String name = singleUser.getString("name");
                    String phone = singleUser.getString("phone");
                    String is_active = singleUser.getString("is_active");
                    String parantUserId = singleUser.getString("parentUserId");
                    JSONArray permissionJsonArr = singleUser.getJSONArray("permissionsData");
                    // Set to true when any of the user's permissions_id strings equals "72"; every
                    // id is still added to tempPermis.
                    boolean access = false;
                    ArrayList<String> tempPermis = new ArrayList<>();
                    for (int j = 0; j < permissionJsonArr.length(); j++) {
                        JSONObject permObj = permissionJsonArr.getJSONObject(j);
                        String ps = permObj.getString("permissions_id");
                        if (ps.equals("72")) {
                            access = true;
                        }
                        tempPermis.add(ps);
                    }
                    String image = "-";
                    // Initials from the first and last word of the name
                    try {
                        // For "Ali Khan Raza" the parts are Ali, Khan and Raza, giving "AR"; a
                        // single word such as "sana" gives "S" after upper-casing.
                        String[] explode_str = name.trim().split(" ");
                        StringBuilder builder = new StringBuilder();

                        if (explode_str.length > 0) {
                            try {
                                // append(s, 0, 1) throws when the word is empty, as it is for a
                                // blank name, whose trimmed split gives one empty string. That
                                // slot then becomes a space, so a blank name yields " ".
                                builder.append(explode_str[0], 0, 1);
                            } catch (Exception e) {
                                builder.append(" ");
                            }
                        }

                        // The last word is used only when there are at least two words, so middle
                        // names are skipped.
                        if (explode_str.length > 1) {
                            try {
                                builder.append(explode_str[explode_str.length - 1], 0, 1);
                            } catch (Exception e) {
                                builder.append(" ");
                            }
                        }

                        image = builder.toString();

                        image = image.toUpperCase();
                    } catch (Exception e) {
                    }
                    // The initials go into the image slot of the model.
                    subUserArrayList.add(new SubUserModel(id, name, image, phone, is_active, parantUserId, access, tempPermis));
                }
                // A new adapter is built on every successful load instead of updating the old one.
                SubUserAdapter subUserAdapter = new SubUserAdapter(this, subUserArrayList);
                recyclerView.setAdapter(subUserAdapter);
            } else if (code == 401) {
            } else if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Network and server errors only close the dialog; the list and the adapter stay as they were.
     */
    public void handleUsersError(VolleyError error) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        error.toString();
    }

    /**
     * Ignored while the done overlay shows, the same rule as onBackPressed.
     */
    public void onBackClick(View view) {
        if (rlDone.getVisibility() != View.VISIBLE) {
            finish();
        }
    }

    public void onAddUserClick(View view) {
        Intent in = new Intent(UsersActivity.this, NewOTPActivity.class);
        in.putExtra("from", "sub_user");
        // Request code 1 must match the check in onActivityResult, or a successful add would not
        // reload the list.
        startActivityForResult(in, 1);
    }

    /** The OTP screen returns RESULT_OK once the new sub-user is added on the server: the list is loaded again in place of its rows. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            subUserArrayList = new ArrayList<>();   // the shown adapter keeps the old rows until the reply sets a new one
            getUsers();
        }
    }

    /**
     * Shows the done overlay and plays its Lottie animation once at double speed. After 1000 ms it
     * posts ActionRunnable with action 2 on a Handler bound to this thread's looper.
     */
    public void accessAssigned(String message) {
        rlDone.setVisibility(View.VISIBLE);
        animationView.playAnimation();
        animationView.setSpeed(2);
        animationView.setRepeatCount(0);

        Handler handler = new Handler();
        handler.postDelayed(new ActionRunnable(this, 2), 1000);
    }

    @Override
    public void onBackPressed() {
        if (rlDone.getVisibility() != View.VISIBLE) {
            finish();
        }
    }

    /**
     * The progress dialog and subUserArrayList must exist before getUsers runs, because getUsers
     * shows the dialog and the reply appends to the list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_users);
        SharedPreferenceClass.getInstance(getApplicationContext());
        assignValues();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        subUserArrayList = new ArrayList<>();

        btnAddUser = findViewById(R.id.btnAddUser);
        rlDone = findViewById(R.id.rlDone);
        animationView = findViewById(R.id.animation_view2);
        recyclerView = findViewById(R.id.recyclerView);
        ImageButton btnBack = findViewById(R.id.btnBack);
        // Actions 0 and 1 of UsersClickListener route to onBackClick and onAddUserClick.
        btnBack.setOnClickListener(new UsersClickListener(this, 0));
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        btnAddUser.setOnClickListener(new UsersClickListener(this, 1));
        getUsers();
    }

    /**
     * Opens the permissions bottom sheet for one sub-user through the support fragment manager,
     * under the tag "PermissionsBottomSheet".
     */
    public void showPermissionSheet(SubUserModel userModel) {
        PermissionsBottomSheet bottomSheet = new PermissionsBottomSheet(userModel);
        bottomSheet.show(getSupportFragmentManager(), "PermissionsBottomSheet");
    }

    // Static entry points of its listeners.
    public static void hideAssignedDone(UsersActivity activity) {
        activity.hideAssignedDone();
    }
}
