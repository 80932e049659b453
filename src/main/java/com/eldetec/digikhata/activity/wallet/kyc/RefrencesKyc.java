/*
 * Collects the user's father's details and two personal references for KYC, checks them on the
 * device, and sends the references to the server. onCreate binds the fields and, when the "show"
 * extra is set, refills them from shared preferences. The submit click copies the trimmed text
 * into the String fields, validates them, and calls sendPostRequest. That method posts the fields
 * with a bearer token. On a code 200 reply it writes the same values back under the same
 * preference keys, so the next "show" launch can refill them, and then closes the screen.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.VolleyMultipartRequest;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RefrencesKyc extends ParentClass {

    ImageButton btnBack;
    EditText etName1, etRelation1, etPhone1, etCnic1, etName2, etRelation2,
            etPhone2, etCnic2, etFathercnic, etFatherName;
    RelativeLayout rvEdit0;
    /**
     * Set from the "show" intent extra. Only when true are the saved reference values loaded into
     * the inputs.
     */
    boolean isShow = false;
    TextView submit;
    String fatherName, fatherCnic;
    /**
     * Filled by the submit click just before sendPostRequest runs. getParams and the success
     * handler read them later, so they must not change while a request is in flight.
     */
    String Name1, Relation1, Phone1, Cnic1, Name2, Relation2, Phone2, Cnic2;

    /**
     * Treats a value as present only if it is non-null, not blank, and not the text "null" in any
     * case. For example, "  NULL " is rejected, so a stored placeholder never lands in an input.
     */
    private boolean isValidValue(String value) {
        return value != null && !value.trim().isEmpty() && !"null".equalsIgnoreCase(value.trim());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refrences_kyc);

        // Called before assignValues and before any getValue or setValue below, since those are
        // static calls on the class this sets up.
        SharedPreferenceClass.getInstance(getApplicationContext());
        assignValues();

        etFathercnic = (EditText) findViewById(R.id.fathercnic);
        etFatherName = (EditText) findViewById(R.id.etFatherName);
        etName1 = (EditText) findViewById(R.id.etName1);
        etCnic1 = (EditText) findViewById(R.id.etCnic1);
        etPhone1 = (EditText) findViewById(R.id.etPhone1);
        etRelation1 = (EditText) findViewById(R.id.etRelation1);
        btnBack = (ImageButton) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvPhone = findViewById(R.id.tvPhone);
        // The stored phone goes through remove92 and then gets a leading "0" for display. The raw
        // stored value, not this one, is what sendPostRequest sends as userMobile.
        String phone = remove92(SharedPreferenceClass.getValue("phone", ""));
        tvPhone.setText("0" + phone);
        etName2 = (EditText) findViewById(R.id.etName2);
        etCnic2 = (EditText) findViewById(R.id.etCnic2);
        etPhone2 = (EditText) findViewById(R.id.etPhone2);
        etRelation2 = (EditText) findViewById(R.id.etRelation2);
        submit = findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fatherName = etFatherName.getText().toString().trim();
                fatherCnic = etFathercnic.getText().toString().trim();
                Name1 = etName1.getText().toString().trim();
                Cnic1 = etCnic1.getText().toString().trim();
                Phone1 = etPhone1.getText().toString().trim();
                Relation1 = etRelation1.getText().toString().trim();
                Name2 = etName2.getText().toString().trim();
                Cnic2 = etCnic2.getText().toString().trim();
                Phone2 = etPhone2.getText().toString().trim();
                Relation2 = etRelation2.getText().toString().trim();

                // Checks run in order, and the first failure shows its toast and stops the submit.
                // A reference phone must start with "03" and be exactly 11 characters:
                // "03001234567" passes, and "3001234567" (10 characters) fails.
                if (Phone1 == null || !Phone1.startsWith("03") || Phone1.length() != 11) {
                    Toast.makeText(RefrencesKyc.this, "Please enter valid phone number of reference 1", Toast.LENGTH_LONG).show();
                    return;
                }
                if (Phone2 == null || !Phone2.startsWith("03") || Phone2.length() != 11) {
                    Toast.makeText(RefrencesKyc.this, "Please enter valid phone number of reference 2", Toast.LENGTH_LONG).show();
                    return;
                }
                // CNIC checks count characters only, so any 13-character string passes, including
                // one that is not all digits.
                if (Cnic1 == null || Cnic1.length() != 13) {
                    Toast.makeText(RefrencesKyc.this, "Please enter valid CNIC number of Ref. 1", Toast.LENGTH_LONG).show();
                    return;
                }
                if (Cnic2 == null || Cnic2.length() != 13) {
                    Toast.makeText(RefrencesKyc.this, "Please enter valid CNIC number of Ref. 2", Toast.LENGTH_LONG).show();
                    return;
                }
                // Catches the cases the earlier checks do not cover, mainly an empty name or
                // relation for either reference, since phones and CNICs already passed their
                // length checks.
                if (Name1 == null || Name1.length() <= 0 || Cnic1 == null || Cnic1.length() != 13
                        || Phone1 == null || Phone1.length() <= 0 || Relation1 == null || Relation1.length() <= 0
                        || Name2 == null || Name2.length() <= 0 || Cnic2 == null || Cnic2.length() != 13
                        || Phone2 == null || Phone2.length() <= 0 || Relation2 == null || Relation2.length() <= 0) {
                    Toast.makeText(RefrencesKyc.this, "All Fields required", Toast.LENGTH_LONG).show();
                    return;
                }

                sendPostRequest(RefrencesKyc.this);
            }
        });
        rvEdit0 = findViewById(R.id.rvEdit0);
        // The extra defaults to true, so the form stays editable unless the caller passes "edit"
        // as false. In that case the submit button is hidden and rvEdit0 is shown instead.
        if (!getIntent().getBooleanExtra("edit", true)) {

            submit.setVisibility(View.GONE);
            rvEdit0.setVisibility(View.VISIBLE);
        }

        Intent intent = getIntent();
        try {
            isShow = intent.getBooleanExtra("show", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each preference is read and applied in its own try block, so one failed read still lets
        // the other fields fill.
        if (isShow) {
            try {
                String ref_name1 = SharedPreferenceClass.getValue("ref_name1", "");
                if (isValidValue(ref_name1)) etName1.setText(ref_name1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String ref_name2 = SharedPreferenceClass.getValue("ref_name2", "");
                if (isValidValue(ref_name2)) etName2.setText(ref_name2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String ref_CNIC1 = SharedPreferenceClass.getValue("ref_CNIC1", "");
                if (isValidValue(ref_CNIC1)) etCnic1.setText(ref_CNIC1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String ref_CNIC2 = SharedPreferenceClass.getValue("ref_CNIC2", "");
                if (isValidValue(ref_CNIC2)) etCnic2.setText(ref_CNIC2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String ref_relation1 = SharedPreferenceClass.getValue("ref_relation1", "");
                if (isValidValue(ref_relation1)) etRelation1.setText(ref_relation1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String ref_relation2 = SharedPreferenceClass.getValue("ref_relation2", "");
                if (isValidValue(ref_relation2)) etRelation2.setText(ref_relation2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String ref_phone1 = SharedPreferenceClass.getValue("ref_phone1", "");
                if (isValidValue(ref_phone1)) etPhone1.setText(ref_phone1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String ref_phone2 = SharedPreferenceClass.getValue("ref_phone2", "");
                if (isValidValue(ref_phone2)) etPhone2.setText(ref_phone2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds and queues one multipart POST to api/kycReferencesV2. The reply arrives later on the
     * listeners below, which dismiss the dialog shown here in both the success and the error path.
     */
    private void sendPostRequest(Context context) {
        // The app's shared queue is used, so a submit starts no new threads.
        RequestQueue requestQueue = VolleySingleton.getInstance(context.getApplicationContext()).getRequestQueue();

        String phone = SharedPreferenceClass.getValue("phone", "");
        ProgressDialog progressDialog = new ProgressDialog(this);
        // The dialog cannot be cancelled, which blocks another submit until a listener dismisses
        // it.
        progressDialog.setCancelable(false);
        progressDialog.setTitle(getString(R.string.please_wait));
        progressDialog.setMessage(getString(R.string.saving_data));
        progressDialog.show();
        SharedPreferenceClass.getValue("androidId", "");
        SharedPreferenceClass.getValue("atUserId", "");
        // The header value is built once, when the request is created, from the stored "atToken".
        // getHeaders returns this same string.
        String key = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String url = Urls.urls + "api/kycReferencesV2";
        VolleyMultipartRequest request = new VolleyMultipartRequest(Request.Method.POST, url,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        progressDialog.dismiss();
                        // The raw body is decoded with the platform default charset and must be a
                        // JSON object holding an int "code" and a string "message". A missing key
                        // or a non-JSON body takes the JSONException path.
                        String result = new String(response.data);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");

                            // Only a code of 200 counts as success. Any other code shows the
                            // server message and keeps the screen open so the user can edit and
                            // resubmit.
                            if (code == 200) {
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                try {
                                    SharedPreferenceClass.setValue("ref_name1", Name1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("ref_name2", Name2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("ref_CNIC1", Cnic1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("ref_CNIC2", Cnic2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("ref_relation1", Relation1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("ref_relation2", Relation2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("ref_phone1", Phone1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("ref_phone2", Phone2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // After the references are saved, "reason4" is cleared and
                                // "isReferenceAdded" is set to true before the screen closes.
                                SharedPreferenceClass.setValue("reason4", "");
                                SharedPreferenceClass.setBooleanValue("isReferenceAdded", true);
                                finish();

                            } else {
                                Toast.makeText(context, "Error: " + message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Response parsing error", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures and non-2xx responses come here. The user only sees a
                        // generic toast, and the entered data stays in the form.
                        progressDialog.dismiss();
                        error.printStackTrace();
                        Toast.makeText(context, "Request error", Toast.LENGTH_SHORT).show();
                    }
                }) {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("ref_name1", Name1);
                params.put("ref_CNIC1", Cnic1);
                params.put("ref_phone1", Phone1);
                params.put("ref_relation1", Relation1);
                params.put("ref_name2", Name2);
                params.put("ref_CNIC2", Cnic2);
                params.put("ref_phone2", Phone2);
                params.put("ref_relation2", Relation2);
                params.put("userMobile", phone);
                params.put("source", "android");
                params.put("system", "Digikhata");
                params.put("app", "digikhata");
                return params;
            }

            @Override
            public Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", key); // Bearer token
                return headers;
            }
        };

        requestQueue.add(request);
    }

    @Override
    public void onResume() {
        // Runs on every return to the foreground, after onCreate on first launch as well.
        super.onResume();
        assignPhone();
    }

}
