/*
 * Shows a sub-user's permissions in a bottom sheet and lets the owner change them or flip the
 * sub-user's active state. When the view is created it sets the active label and the sync switch
 * from the passed SubUserModel, then fetches every permission group with Volley. The response
 * fills groups, which PermissionAdapter renders and onSaveClick reads back for ticked items.
 * Saving posts the sub-user's phone with the chosen ids, adding 72 when the switch is on, and the
 * activate button posts the opposite of the current active flag. Both writes show the blocking
 * progress dialog and close the sheet when the server answers with code 200.
 */
package com.eldetec.digikhata.bottomSheets;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.UsersActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.adapter.PermissionAdapter;
import com.eldetec.digikhata.model.Group;
import com.eldetec.digikhata.model.Permission;
import com.eldetec.digikhata.model.SubUserModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host must be a UsersActivity, because a successful save casts requireActivity() to it to
 * report the result.
 */
public class PermissionsBottomSheet extends BottomSheetDialogFragment {

    private ImageView ivClose;
    private RecyclerView recyclerView;
    private LinearLayout linearEdit, linearAdd;
    private ProgressBar progressBar;
    /**
     * Built as non-cancelable in onViewCreated, so the user cannot tap elsewhere while a save or
     * activation request runs; each of those requests' callbacks dismisses it on success, failure
     * and parse errors alike.
     */
    private ProgressDialog progressDialog;
    private PermissionAdapter adapter;
    /**
     * Stays null until the first successful load, so onSaveClick does nothing before then; it is
     * shared with PermissionAdapter, which changes the selection flags that onSaveClick later
     * reads.
     */
    private List<Group> groups;
    private SwitchCompat switchSync;
    private TextView tvSync, txtEdit;
    private boolean isSync;
    /**
     * Supplies the id, phone, active flag and held permissions; both the initial switch state and
     * the ticked items are worked out from getPermissions().
     */
    private SubUserModel model;

    public PermissionsBottomSheet(SubUserModel model) {
        this.model = model;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ivClose = view.findViewById(R.id.ivClose);
        recyclerView = view.findViewById(R.id.recyclerView);
        linearEdit = view.findViewById(R.id.linearEdit);
        linearAdd = view.findViewById(R.id.linearAdd);
        progressBar = view.findViewById(R.id.progressBar);
        tvSync = view.findViewById(R.id.tvSync);
        txtEdit = view.findViewById(R.id.txtEdit);
        switchSync = view.findViewById(R.id.switchSync);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(
                requireActivity(), RecyclerView.VERTICAL, false
        ));

        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        ivClose.setOnClickListener(this::onCloseClick);
        linearAdd.setOnClickListener(this::onSaveClick);
        linearEdit.setOnClickListener(this::onToggleActiveClick);
        // Only the exact text "1" counts as active, which matches activeDeActive, where any other
        // value sends 1.
        if (model.getIsActive().equals("1")) {
            txtEdit.setText("DeActivate");
        } else {
            txtEdit.setText("Activate");
        }
        // The switch starts on only when the sub-user already holds id "72"; an empty permissions
        // value leaves it off without checking further.
        if (!model.getPermissions().isEmpty()) {
            if (model.getPermissions().contains("72")) {
                switchSync.setChecked(true);
                tvSync.setText(R.string.on);
                tvSync.setTextColor(requireActivity().getResources().getColor(R.color.colorGreen, null));
            } else {
                switchSync.setChecked(false);
                tvSync.setText(R.string.off);
                tvSync.setTextColor(requireActivity().getResources().getColor(R.color.BtnNewOrange, null));
            }
        } else {
            switchSync.setChecked(false);
            tvSync.setText(R.string.off);
            tvSync.setTextColor(requireActivity().getResources().getColor(R.color.BtnNewOrange, null));
        }
        // The listener is attached after the initial setChecked calls, so they do not fire it;
        // later setChecked calls in onPermissionsLoaded do fire it, and it applies the same label
        // and colour again.
        switchSync.setOnCheckedChangeListener(this::onSyncCheckedChanged);
        getPermissions();
    }

    /**
     * Shows the progress bar and queues an authorised GET for all permission groups; the bar is
     * hidden in onPermissionsLoaded or onPermissionsError.
     */
    private void getPermissions() {
        progressBar.setVisibility(View.VISIBLE);
        String url = Urls.stageUrl + "/permission/getAllPermission";
        StringRequest request = new StringRequest(
                Request.Method.GET, url,
                response -> onPermissionsLoaded(response), this::onPermissionsError
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                return headers;
            }
        };

        VolleySingleton volleySingleton = VolleySingleton.getInstance(requireActivity());
        RequestQueue requestQueue = volleySingleton.getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(
                MyApplication.initialTimeoutMs,
                MyApplication.maxNumRetries,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        // Caching is off, so each opening of the sheet fetches the list from the server.
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * Expects a JSON array whose first object carries code and a data object that maps each group
     * name to an array of {id, Permission} items. For example,
     * {"Sales":[{"id":"3",...},{"id":"5",...}]} with the sub-user holding "3" gives a Sales group
     * where 3 is ticked and 5 is not.
     */
    private void onPermissionsLoaded(String response) {
        try {
            JSONObject main = new JSONArray(response).getJSONObject(0);
            if (main.getInt("code") == 200) {
                groups = new ArrayList<>();
                JSONObject object = main.getJSONObject("data");
                Iterator<String> iterator = object.keys();
                while (iterator.hasNext()) {
                    String name = iterator.next();
                    List<Permission> permissions = new ArrayList<>();
                    JSONArray array = object.getJSONArray(name);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject data = array.getJSONObject(i);
                        String id = data.getString("id");
                        String permission = data.getString("Permission");
                        if (!model.getPermissions().isEmpty()) {
                            if (model.getPermissions().contains(id)) {
                                // An id the sub-user already holds is built with both flags true,
                                // so it shows as ticked and is sent again unless the user clears
                                // it.
                                permissions.add(new Permission(id, permission, true, true));
                                // The switch state is set again from the model for each held id,
                                // so it ends up matching the model even if it was toggled before
                                // the list arrived.
                                if (model.getPermissions().contains("72")) {
                                    switchSync.setChecked(true);
                                    tvSync.setText(R.string.on);
                                    tvSync.setTextColor(requireActivity().getResources().getColor(R.color.colorGreen, null));
                                } else {
                                    switchSync.setChecked(false);
                                    tvSync.setText(R.string.off);
                                    tvSync.setTextColor(requireActivity().getResources().getColor(R.color.BtnNewOrange, null));
                                }
                            } else {
                                permissions.add(new Permission(id, permission, false, false));
                            }
                        } else {
                            permissions.add(new Permission(id, permission, false, false));
                        }
                    }
                    // Sync permission is handled by the switch, not the list
                    if (!name.toLowerCase().contains("sync")) {
                        groups.add(new Group(name, false, permissions));
                    }
                }
                groups.size();
                adapter = new PermissionAdapter(requireActivity(), groups);
                recyclerView.setAdapter(adapter);
            } else if (main.getInt("code") != 401) {
                progressBar.setVisibility(View.GONE);
            }
            // This runs after both the 200 branch and the non-401 branch, so the bar is hidden for
            // every code that parses, 401 included.
            progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            // A body that is not an array, or an item missing id or Permission, ends here, and no
            // adapter is set.
            progressBar.setVisibility(View.GONE);
        }
    }

    private void onPermissionsError(VolleyError error) {
        progressBar.setVisibility(View.GONE);
        error.toString();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Collects the ids to send. With the switch on and items "3" and "5" ticked, list becomes [72,
     * 3, 5]; 72 is always first because it is added before the group loop.
     */
    private void onSaveClick(View v) {
        if (groups != null && !groups.isEmpty()) {
            List<Integer> list = new ArrayList<>();
            if (switchSync.isChecked()) {
                list.add(72);
            }
            for (int i = 0; i < groups.size(); i++) {
                List<Permission> permissions = groups.get(i).getPermissions();
                for (int j = 0; j < permissions.size(); j++) {
                    Permission p = permissions.get(j);
                    if (p.isSelected()) {
                        // Ids go to the server as integers, so each ticked id must be integer
                        // text.
                        list.add(Integer.parseInt(p.getId()));
                    }
                }
            }
            // With the switch off and nothing ticked, no request is sent and the sheet stays open
            // without a message.
            if (!list.isEmpty()) {
                JSONObject object = new JSONObject();
                try {
                    object.put("sub_user_phone", model.getPhone());
                    object.put("permissions", list);
                    object.toString();
                    // Unquote the list so that permissions is sent as a JSON array
                    String data = object.toString().replaceAll("\"\\[", "[").replaceAll("]\"", "]");
                    // Parsing the edited text again turns the permissions value into a real JSON
                    // array. For example, "[72, 3, 5]" in quotes becomes [72, 3, 5] before it is
                    // posted.
                    JSONObject json = new JSONObject(data);
                    json.toString();
                    assignPermissions(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Posts the JSON body with the bearer token and the shared retry policy. The response goes to
     * onAssignResponse, and failures go to onAssignError, which can still treat them as success.
     */
    private void assignPermissions(JSONObject json) {
        progressDialog.show();
        String url = Urls.stageUrl + "/permission/assignPermissionToUser";
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST, url, json,
                response -> onAssignResponse(response), this::onAssignError
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                return headers;
            }
        };

        VolleySingleton volleySingleton = VolleySingleton.getInstance(requireActivity());
        RequestQueue requestQueue = volleySingleton.getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(
                MyApplication.initialTimeoutMs,
                MyApplication.maxNumRetries,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * Only code 200 reports the message to UsersActivity and closes the sheet. Other codes, a
     * missing field or a host of another type just leave the sheet open once the dialog is gone.
     */
    private void onAssignResponse(JSONObject response) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            response.toString();
            if (response.getInt("code") == 200) {
                UsersActivity activity = (UsersActivity) requireActivity();
                activity.accessAssigned(response.getString("message"));
                dismiss();
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Volley's JsonObjectRequest needs a JSON object body, so a reply that is a JSON array comes
     * back as an error. This handler takes the text from the first "[" to the first "]" and parses
     * it. For example, text ending in [{"code":200,"message":"Done"}] counts as a successful save.
     */
    private void onAssignError(VolleyError error) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The server's JSON array may arrive inside the error text
            String message = error.toString();
            // When the text has no "[", indexOf returns -1, substring throws, and the catch ends
            // the handler with the sheet still open.
            String data = message.substring(message.indexOf("["), message.indexOf("]") + 1);
            JSONObject object = new JSONArray(data).getJSONObject(0);
            if (object.getInt("code") == 200) {
                UsersActivity activity = (UsersActivity) requireActivity();
                activity.accessAssigned(object.getString("message"));
                dismiss();
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Sends the flag flipped from the model. An isActive of "1" sends is_active=0, and anything
     * else sends 1. The model itself is not changed here.
     */
    private void activeDeActive() {
        progressDialog.show();
        int isChecked;
        if (model.getIsActive().equals("1")) {
            isChecked = 0;
        } else {
            isChecked = 1;
        }
        // The id and new flag go in the query string, so the POST has no body.
        String url = Urls.stageUrl + "/users/subUserUpdate?id=" + model.getId() + "&is_active=" + isChecked;

        StringRequest request = new StringRequest(
                Request.Method.POST, url,
                response -> onActiveResponse(response), this::onActiveError
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                return headers;
            }
        };

        VolleySingleton volleySingleton = VolleySingleton.getInstance(requireActivity());
        RequestQueue requestQueue = volleySingleton.getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(
                MyApplication.initialTimeoutMs,
                MyApplication.maxNumRetries,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * Every path dismisses the progress dialog. Only code 200 also shows the server's message as a
     * toast and closes the sheet.
     */
    private void onActiveResponse(String response) {
        try {
            JSONObject object = new JSONArray(response).getJSONObject(0);
            int code = object.getInt("code");
            if (code == 200) {
                Toast.makeText(requireActivity(), object.getString("message"), Toast.LENGTH_SHORT).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                dismiss();
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    private void onActiveError(VolleyError error) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        error.toString();
    }

    private void onToggleActiveClick(View v) {
        activeDeActive();
    }

    /**
     * Only changes the label and colour. Whether 72 is granted changes on the server only when the
     * user saves.
     */
    private void onSyncCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            tvSync.setText(R.string.on);
            tvSync.setTextColor(requireActivity().getResources().getColor(R.color.colorGreen, null));
        } else {
            tvSync.setText(R.string.off);
            tvSync.setTextColor(requireActivity().getResources().getColor(R.color.BtnNewOrange, null));
        }
    }

    /**
     * The inflated layout must contain every id looked up in onViewCreated, which runs after this
     * returns.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.permissions_bottom_sheet, container, false);
    }

    // Static entry points of this screen's dispatcher listeners.
    public static void onActiveError(PermissionsBottomSheet a, VolleyError p1) { a.onActiveError(p1); }
    /**
     * Each of these forwards to the private instance method of the same name on the given sheet,
     * so a caller needs a sheet instance to use them.
     */
    public static void onActiveResponse(PermissionsBottomSheet a, String p1) { a.onActiveResponse(p1); }
    public static void onAssignError(PermissionsBottomSheet a, VolleyError p1) { a.onAssignError(p1); }
    public static void onAssignResponse(PermissionsBottomSheet a, JSONObject p1) { a.onAssignResponse(p1); }
    public static void onCloseClick(PermissionsBottomSheet a, View p1) { a.onCloseClick(p1); }
    public static void onPermissionsError(PermissionsBottomSheet a, VolleyError p1) { a.onPermissionsError(p1); }
    public static void onPermissionsLoaded(PermissionsBottomSheet a, String p1) { a.onPermissionsLoaded(p1); }
    public static void onSaveClick(PermissionsBottomSheet a, View p1) { a.onSaveClick(p1); }
    public static void onSyncCheckedChanged(PermissionsBottomSheet a, CompoundButton p1, boolean p2) { a.onSyncCheckedChanged(p1, p2); }
    public static void onToggleActiveClick(PermissionsBottomSheet a, View p1) { a.onToggleActiveClick(p1); }
}
