/*
 * Shows the account's sub-users in a list fetched from the server and starts the flow for adding
 * one. onViewCreated binds the views, and because it runs before onResume, the panels and the list
 * exist by the time onResume calls getSubUsers. getSubUsers issues a Volley GET, turns each
 * returned record into a SubUserModel with initials and permission ids, and installs a fresh
 * adapter. A 401 code sends control to tokenRefresh, which stores a new token and calls
 * getSubUsers again. Other codes, parse failures and network errors hide the progress panel and
 * show the empty-state panel.
 */
package com.eldetec.digikhata.activity.StaffBook.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.StaffHome;
import com.eldetec.digikhata.activity.verification.NewOTPActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.adapter.SubUserAdapter;
import com.eldetec.digikhata.bottomSheets.PermissionsBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.SubUserModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubUserFragment extends Fragment {

    private RecyclerView recyclerView;
    private LinearLayout linearProgress, linearNO;
    /**
     * Rebuilt from scratch on each code-200 response and handed to the new adapter. It stays null
     * until the first successful fetch.
     */
    private ArrayList<SubUserModel> subUserArrayList;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_sub_user, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning from NewOTPActivity reloads the
        // list.
        getSubUsers();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        linearProgress = view.findViewById(R.id.linearProgress);
        linearNO = view.findViewById(R.id.linearNO);
        LinearLayout fabAdd = view.findViewById(R.id.btnAddUser);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity()));

        // Only launches the OTP flow tagged with from = sub_user; the list itself is refreshed by
        // the next onResume.
        fabAdd.setOnClickListener(view1 -> {
            Intent intent = new Intent(requireActivity(), NewOTPActivity.class);
            intent.putExtra("from", "sub_user");
            startActivity(intent);
        });
    }

    private void getSubUsers() {
        // Shown before the request so it stays visible for the whole round trip, including a token
        // refresh. Each failure path below hides it again.
        linearProgress.setVisibility(View.VISIBLE);
        // LoginId is read from shared preferences on each call. If it was never stored, the
        // default empty string is appended and the path ends in a slash.
        String url = Urls.stageUrl + "/users/subUserWithPermissions/" + SharedPreferenceClass.getValue("LoginId", "");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {
            try {
                // The body must be a JSON array whose first element holds code and, on success,
                // data. Any other shape throws and lands in the catch below.
                JSONObject jsonObject = new JSONArray(response).getJSONObject(0);
                int code = jsonObject.getInt("code");
                if (code == 200) {
                    subUserArrayList = new ArrayList<>();
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject dataObject = jsonArray.getJSONObject(i);
                        // getInt and getString throw if a record lacks any of these keys. That
                        // sends the whole response to the empty-state catch rather than skipping
                        // just that record.
                        int id = dataObject.getInt("id");
                        String staffName = dataObject.getString("name");
                        String staffPhone = dataObject.getString("phone");
                        String staffActive = dataObject.getString("is_active");
                        String staffLoginId = dataObject.getString("parentUserId");
                        JSONArray permissionsArray = new JSONArray();
                        // permissionsData is optional. If it is absent or not an array, the empty
                        // array above is kept, so the user gets no permission ids and view_access
                        // stays false.
                        try {
                            permissionsArray = dataObject.getJSONArray("permissionsData");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        ArrayList<String> permissions = new ArrayList<>();
                        boolean view_access = false;

                        // Collects every permission id in order. view_access becomes true if any
                        // id equals the string "72", compared as text.
                        for (int index = 0; index < permissionsArray.length(); index++) {
                            JSONObject permissionsObject = permissionsArray.getJSONObject(index);
                            String permissions_id = permissionsObject.getString("permissions_id");

                            if (permissions_id.equals("72")) {
                                view_access = true;
                            }
                            permissions.add(permissions_id);
                        }

                        String staffInitial = "-";
                        try {
                            // Example: "ab  cd ef" splits on single spaces into "ab", "", "cd",
                            // "ef", giving first letter a and last letter e, so "AE". A one-word
                            // name gives one letter. An empty name splits to one empty string
                            // whose substring throws, giving a single space.
                            String[] nameArray = staffName.trim().split(" ");
                            StringBuilder initialBuilder = new StringBuilder();

                            if (nameArray.length > 0) {
                                try {
                                    initialBuilder.append(nameArray[0].substring(0, 1));
                                } catch (Exception e) {
                                    initialBuilder.append(" ");
                                }
                            }

                            if (nameArray.length > 1) {
                                try {
                                    initialBuilder.append(nameArray[nameArray.length - 1].substring(0, 1));
                                } catch (Exception e) {
                                    initialBuilder.append(" ");
                                }
                            }

                            staffInitial = initialBuilder.toString().toUpperCase();
                        } catch (Exception ignored) {
                        }

                        subUserArrayList.add(new SubUserModel(id, staffName, staffInitial, staffPhone, staffActive, staffLoginId, view_access, permissions));
                    }

                    String size = String.valueOf(subUserArrayList.size());
                    // A new adapter is created on every successful fetch, replacing the old one,
                    // and receives the fragment itself as its third argument.
                    SubUserAdapter adapter = new SubUserAdapter(requireActivity(), subUserArrayList, this);
                    recyclerView.setAdapter(adapter);

                    // Hides both panels whatever the record count, so a code-200 response with an
                    // empty data array shows an empty list.
                    linearProgress.setVisibility(View.GONE);
                    linearNO.setVisibility(View.GONE);
                } else if (code == 401) {
                    // The progress panel stays visible here; tokenRefresh either retries the fetch
                    // or hides the panel on failure.
                    tokenRefresh();

                } else {
                    linearProgress.setVisibility(View.GONE);
                    linearNO.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                String error = e.toString();
                linearProgress.setVisibility(View.GONE);
                linearNO.setVisibility(View.VISIBLE);
            }

        }, error -> {
            linearProgress.setVisibility(View.GONE);
            linearNO.setVisibility(View.VISIBLE);
            String err = error.toString();
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + MyApplication.loginToken);

                DatabaseAssist assist = MyApplication.DA;
                return headers;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(requireActivity()).getRequestQueue();
        // With a multiplier of 1, Volley adds the full current timeout on each retry, so a 5000 ms
        // start becomes 10000 ms on the first retry. The start timeout and retry count come from
        // MyApplication.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1f));
        // Turns off Volley's response cache, so each resume goes to the network instead of
        // replaying an earlier list.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    private void tokenRefresh() {
        // Uses baseUrl, unlike the list request, and posts no body. The current token is sent in
        // the Authorization header.
        String url = Urls.baseUrl + "/auth/refreshToken";

        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            try {
                JSONObject jsonObject = new JSONArray(response).getJSONObject(0);
                int code = jsonObject.getInt("code");
                if (code == 200) {
                    String token = jsonObject.getString("token");
                    // Requires the host activity to be StaffHome. Any other host makes the cast
                    // throw, which the catch below turns into the empty-state panel.
                    token = ((StaffHome) requireActivity()).nullStringToEmpty(token);

                    // The token is updated in memory before the retry, so the retried request's
                    // header picks up the new value.
                    MyApplication.loginToken = token;
                    SharedPreferenceClass.setValue("LoginToken", token);

                    // Starts a fresh list request. The progress panel is still visible, and that
                    // request's outcome hides it.
                    getSubUsers();
                } else {
                    linearProgress.setVisibility(View.GONE);
                    linearNO.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                linearProgress.setVisibility(View.GONE);
                linearNO.setVisibility(View.VISIBLE);
            }

        }, error -> {
            linearProgress.setVisibility(View.GONE);
            linearNO.setVisibility(View.VISIBLE);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                return headers;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(requireActivity()).getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1f));
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    public void showPermissionSheet(SubUserModel model) {
        // Each call makes a new sheet for the given model and shows it through the parent fragment
        // manager under a fixed tag.
        PermissionsBottomSheet bottomSheet = new PermissionsBottomSheet(model);
        bottomSheet.show(getParentFragmentManager(), "PermissionsBottomSheet");
    }

    // Static entry point of ClickDispatcher: runs the click handler already set on the add button.
    public static void onAddUserClick(SubUserFragment target, View v) {
        // requireView throws IllegalStateException if this runs while the fragment has no view,
        // before onCreateView or after the view is destroyed.
        target.requireView().findViewById(R.id.btnAddUser).performClick();
    }
}
