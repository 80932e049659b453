package com.eldetec.digikhata.activity.wallet.kyc;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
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
import com.eldetec.digikhata.utilis.WhatsappBottomSheet;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class NewKyc2 extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {

    TextView tvAddLocationInfo;
    TextView tvLocationAdded;

    ProgressDialog progressDialog;
    RelativeLayout rvlocation;

    TextView tvSign;

    int i=0;
    double lat = 0.0, lng = 0.0;


    /**
     * Posts the chosen location text and the stored coordinates to the location endpoint. On
     * success it marks the location as added and unlocks the signing step.
     */
    private void sendPostRequest(String responsedata, Context context) {
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        String androidId, atUserId;
        // Keeps digits only, e.g. "+92 300-1234567" becomes "923001234567".
        String mobileNumber = SharedPreferenceClass.getValue("phone", "").replaceAll("[^0-9]", "");
        androidId = SharedPreferenceClass.getValue("androidId", "");
        atUserId = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = ("Bearer ") + SharedPreferenceClass.getValue("atToken", "");
        String apiUrl = Urls.urls + "api/updateLocationV2";

        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, apiUrl,
                new com.android.volley.Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        try {
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Decoded with the platform default charset.
                        String resultResponse = new String(response.data);
                        try {
                            JSONObject jsonObject = new JSONObject(resultResponse);
                            int responseCode = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");

                            // Any code other than 200 shows the server message and returns, so the
                            // flag and the UI stay unchanged.
                            if (responseCode != 200) {
                                Toast.makeText(context, "Error: " + message, Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                // Set only on a 200 code, before the UI changes below.
                                SharedPreferenceClass.setBooleanValue("isLocationAdded", true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Response parsing error", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Runs only on success; the dialog was already dismissed above. Errors
                        // from dismiss are swallowed so the UI update still runs.
                        try {
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        rvlocation.setAlpha(1.0f);
                        tvLocationAdded.setText(R.string.submitted_successfully);
                        tvLocationAdded.setTextColor(Color.parseColor("#008000"));
                        tvAddLocationInfo.setVisibility(View.VISIBLE);
                        tvAddLocationInfo.setText(getResources().getText(R.string.update_kyc));

                        // Signing is unlocked only after the server accepts the location.
                        tvSign.setEnabled(true);
                        tvSign.setAlpha(1);
                        tvSign.setClickable(true);
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                error.printStackTrace();
                Toast.makeText(context, "Request error", Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            public Map<String, DataPart> getByteData() {
                // This request sends no file parts.
                Map<String, DataPart> params = new HashMap<>();

                return params;
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("location", responsedata);
                // lat and lng are read when Volley builds the body, not when this method is
                // called, so later changes to them are sent; they are 0.0 if never set.
                params.put("latitude", String.valueOf(NewKyc2.this.lat));
                params.put("longitude", String.valueOf(NewKyc2.this.lng));
                params.put("userMobile", mobileNumber);
                params.put("source", "android");
                params.put("system", "DigiKhata");
                params.put("app", "digikhata");

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", atToken);

                return headers;
            }
        };

        requestQueue.add(multipartRequest);
    }

    private void sendToWhatsAppNum(String modulePackage, String whatsAppNum) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // startActivity throws ActivityNotFoundException if this class is not in the given
        // package.
        intent.setComponent(new ComponentName(modulePackage, "com.whatsapp.Conversation"));
        intent.putExtra("jid", whatsAppNum + "@s.whatsapp.net");
        startActivity(intent);
    }
}
