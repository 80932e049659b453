/*
 * Lists the user's other registered devices and lets them be revoked, reading one time from the
 * Firebase node Users/<phone>/Devices. While walking the entries, the one whose deviceId matches
 * the stored androidId is this device. It is never listed. Its digiCash value is copied into
 * preferences and, unless it is "0", watched live. Other entries that have an airTime child become
 * DeviceModel rows in fullList and are shown through DevicesListAdapter. Revoking writes airTime
 * "0" back under the entry's key. Revoke-all first calls the server for each device in turn, and
 * the live listener is detached in onDestroy.
 */
package com.eldetec.digikhata.activity.airtime;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ScreenHelpers;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.model.DeviceModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class RegisterActivity extends ParentClass {

    private RecyclerView recyclerView;
    /**
     * Backs the adapter's rows. Row positions equal list indexes, and revokeAllDevice always
     * consumes index 0.
     */
    private ArrayList<DeviceModel> fullList;
    private DevicesListAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Loop bound for revoke-all, captured at click time because fullList shrinks as each device is
     * removed.
     */
    private int totalDevices = 0;
    /**
     * The reference and listener are kept as fields so onDestroy can detach the listener it added.
     */
    private DatabaseReference digiCashRef;
    private ChildEventListener digiCashListener;


    /**
     * Does nothing while offline, so no dialog is shown and the list stays empty.
     */
    private void detectDevices() {
        if (isOnline()) {
            progressDialog.show();
            DatabaseReference dbref = FirebaseDatabase.getInstance().getReference("Users")
                    .child(MyApplication.phone_without_plus).child("Devices");
            dbref.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    current_date_time();
                    if (snapshot.exists()) {
                        String androidId = SharedPreferenceClass.getValue("androidId", "");
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                        deviceInfo();
                        for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                            // Entries without a deviceId child are skipped entirely, even if they
                            // carry airTime.
                            if (dataSnapshot.hasChild("deviceId")) {
                                String deviceId = dataSnapshot.child("deviceId").getValue().toString();
                                if (deviceId.equals(androidId)) {

                                    // this device: track its digiCash flag
                                    if (dataSnapshot.hasChild("digiCash")) {
                                        String digiCash = dataSnapshot.child("digiCash").getValue().toString();
                                        // A value of "0" clears the preference and attaches no
                                        // listener. The continue also skips the airTime check, so
                                        // this device is never listed.
                                        if (digiCash.equals("0")) {
                                            SharedPreferenceClass.setBooleanValue("digiCash", false);
                                            continue;
                                        }
                                        // The listener sits on this entry's own node, so its child
                                        // events are the entry's fields. Only a change to the
                                        // digiCash field is acted on.
                                        digiCashRef = dbref.child(dataSnapshot.getKey());
                                        digiCashListener = digiCashRef.addChildEventListener(new ChildEventListener() {
                                            @Override
                                            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

                                            }

                                            @Override
                                            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                                                if ("digiCash".equals(snapshot.getKey())) {
                                                    // String.valueOf turns any stored type into text. A
                                                    // number 0 gives "0" and sets false, while any other
                                                    // value, including a missing one ("null"), sets
                                                    // true.
                                                    String digiCash = String.valueOf(snapshot.getValue());
                                                    if (digiCash.equals("0")) {
                                                        SharedPreferenceClass.setBooleanValue("digiCash", false);
                                                        Toast.makeText(RegisterActivity.this, "false", Toast.LENGTH_SHORT).show();
                                                    }else {
                                                        SharedPreferenceClass.setBooleanValue("digiCash", true);
                                                        Toast.makeText(RegisterActivity.this, "true", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onChildRemoved(@NonNull DataSnapshot snapshot) {

                                            }

                                            @Override
                                            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

                                            }

                                            @Override
                                            public void onCancelled(@NonNull DatabaseError error) {

                                            }
                                        });
                                    }

                                    // Skips the matched device even when it has airTime, so the
                                    // user cannot revoke the device they are using.
                                    continue;
                                }
                                // Entries are listed by the presence of airTime alone; its value
                                // is not checked.
                                if (dataSnapshot.hasChild("airTime")) {
                                    String airtime = dataSnapshot.child("airTime").getValue().toString();
                                    // The Firebase key is kept on the model because revokeDevice
                                    // and revokeAllDevice write back under that key.
                                    DeviceModel state = dataSnapshot.getValue(DeviceModel.class);
                                    state.setFbId(dataSnapshot.getKey());
                                    fullList.add(state);
                                }

                            }
                        }
                        // Built only when the Devices node exists. If it does not, no adapter is
                        // set and the adapter field stays null.
                        adapter = new DevicesListAdapter(RegisterActivity.this, fullList, new ArrayList<DeviceModel>(), false);

                        recyclerView.setAdapter(adapter);
                    }
                    // Reached whether or not the node exists, so the dialog always closes after a
                    // successful read.
                    progressDialog.dismiss();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    progressDialog.dismiss();
                }
            });
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        ImageButton ibBack = findViewById(R.id.ibBack);
        recyclerView = findViewById(R.id.recyclerView);
        Button btnRevoke = findViewById(R.id.btnRevoke);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(RegisterActivity.this));
        fullList = new ArrayList<>();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnRevoke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty list, totalDevices is 0 and revokeAllDevice(0) goes straight to
                // its else branch, which shows the success toast and finishes.
                totalDevices = fullList.size();
                progressDialog.show();
                revokeAllDevice(0);
            }
        });
        // Runs last because its callback uses progressDialog, recyclerView and fullList, which are
        // set up above.
        detectDevices();
    }

    @Override
    public void onDestroy() {
        // Without this, later digiCash changes would keep writing preferences and showing toasts
        // after the screen is gone.
        if (digiCashRef != null && digiCashListener != null) {
            digiCashRef.removeEventListener(digiCashListener);
        }
        super.onDestroy();
    }

    /**
     * Writes only to Firebase, with no server call. On success it removes the row at index, so
     * index must still match the model's position in fullList. On failure the row stays and a
     * toast is shown.
     */
    public void revokeDevice(final DeviceModel model, final int index) {
        progressDialog.show();
        FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Devices")
                .child(model.getFbId()).child("airTime").setValue("0").addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(@NonNull Void unused) {

                Toast.makeText(RegisterActivity.this, "Revoked Successfully", Toast.LENGTH_SHORT).show();
                fullList.remove(index);
                adapter.notifyItemRemoved(index);
                progressDialog.dismiss();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                progressDialog.dismiss();
                Toast.makeText(RegisterActivity.this, "Network error!", Toast.LENGTH_LONG).show();
            }
        });
    }


    // Revokes the devices one after another, always taking the first remaining entry
    private void revokeAllDevice(final int index) {

        // Each step is started from the previous step's Firebase success callback, so the requests
        // run one at a time. With 3 devices the calls are index 0, 1 and 2, each taking
        // fullList.get(0), and index 3 reaches the else branch. Any failure dismisses the dialog
        // and stops the chain with the remaining rows still listed.
        if (index < totalDevices) {
            final DeviceModel model = fullList.get(0);
            // Computed once per device and captured by getHeaders below as the authorization
            // header.
            String udf2 = ScreenHelpers.appendSetting("atToken", "", new StringBuilder("Bearer "));
            // POST with no body. The user id from preferences and the device's deviceId travel as
            // query parameters.
            StringRequest airTimeRequest = new StringRequest(Request.Method.POST,
                    "https://qa-api.app.example/api/accessRevoked?userId=" + SharedPreferenceClass.getValue("atUserId", "") + "&device_id=" + model.getDeviceId(),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // The body is only parsed to check that it is JSON. A non-JSON
                                // reply lands in the catch, which closes the dialog and stops the
                                // chain without a message.
                                new JSONObject(response);
                                FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Devices")
                                        .child(model.getFbId()).child("airTime").setValue("0").addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(@NonNull Void unused) {
                                        // Mirrors the get(0) above, so the next step sees the
                                        // following device at the front.
                                        fullList.remove(0);
                                        adapter.notifyItemRemoved(0);
                                        revokeAllDevice(index+1);
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        progressDialog.dismiss();
                                        Toast.makeText(RegisterActivity.this, "Network error!", Toast.LENGTH_LONG).show();
                                    }
                                });


                            } catch (Exception e) {
                                progressDialog.dismiss();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        Toast.makeText(RegisterActivity.this, "Network error!", Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {

                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("authorization", udf2);


                    return headers;
                }
            };

            RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            // 150000 ms socket timeout with a backoff multiplier of 1.
            airTimeRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1,
                    (float) 1));
            // Not cached, so every revoke reaches the server.
            airTimeRequest.setShouldCache(false);
            requestQueue.add(airTimeRequest);
        }
        else {
            // Only reached once every device counted in totalDevices has been revoked on the
            // server and in Firebase.
            progressDialog.dismiss();
            Toast.makeText(this, "All device revoked successfully", Toast.LENGTH_SHORT).show();
            finish();
        }

    }


}
