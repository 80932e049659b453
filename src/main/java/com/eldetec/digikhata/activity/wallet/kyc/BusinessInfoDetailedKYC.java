package com.eldetec.digikhata.activity.wallet.kyc;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.processing.ResponseDispatcher;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.VolleyMultipartRequest;
import com.eldetec.digikhata.databinding.ActivityBusinessInfoDetailedKycBinding;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Calendar;

/**
 * Business information of the POS KYC (from NewKyc2): name, type, category, city, contact, dates,
 * sales figures and legal status, the documents (NTN, utility bill, shop inside and outside,
 * visiting card) and the business stamp made on StampMaker. Each picture is uploaded on its own
 * (api/imageFileUpload) and its URL sent with the form.
 */
public class BusinessInfoDetailedKYC extends ParentClass {
    /** The stamp made on StampMaker; uploaded when this screen resumes. */
    public static Bitmap stampBitmap;

    private ActivityBusinessInfoDetailedKycBinding b;
    private final Map<String, String> uploaded = new HashMap<>();
    private String pendingKey;
    private ImageView pendingView;
    private String categoryCode = "";
    private KycCategoriesBottomSheet categorySheet;
    private ProgressDialog progressDialog;

    private final ActivityResultLauncher<String> picker = registerForActivityResult(
            new ActivityResultContracts.GetContent(), this::onPicked);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityBusinessInfoDetailedKycBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Uploading...");
        b.btnBack.setOnClickListener(v -> finish());
        b.tieBusinessName.setText(SharedPreferenceClass.getValue("businessName", ""));
        b.tvPhone.setText(MyApplication.phone_without_plus);
        b.categoryRV.setOnClickListener(v -> {
            categorySheet = new KycCategoriesBottomSheet(this);
            categorySheet.show(getSupportFragmentManager(), "KycCategoriesBottomSheet");
        });
        b.datePickerRv.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            new DatePickerDialog(this, (p, y, m, d) -> b.tieBusinesRegDate.setText(String.format(Locale.US, "%04d-%02d-%02d", y, m + 1, d)),
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        });
        b.tieType.setOnClickListener(v -> b.categoryRV.performClick());
        b.tieBusinesRegDate.setOnClickListener(v -> b.datePickerRv.performClick());
        document(b.rvNtn, b.imvNtn, "ntnImage");
        document(b.rvUtility, b.imvUtility, "utilityBill");
        document(b.rvInside, b.imvInside, "businessImageInside");
        document(b.rvOutside, b.imvOutside, "businessImageOutside");
        document(b.rvVisiting, b.imvVisiting, "visitingCardImage");
        b.stamp.setOnClickListener(v -> startActivity(new Intent(this, StampMaker.class)
                .putExtra("name", b.tieBusinessName.getText().toString().trim())));
        b.submitNewButton.setOnClickListener(v -> submit());
        if (getIntent().getBooleanExtra("isApproved", false)) b.submitNewButton.setVisibility(View.GONE);
    }

    private void document(View row, ImageView image, String key) {
        row.setOnClickListener(v -> {
            pendingKey = key;
            pendingView = image;
            picker.launch("image/*");
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (stampBitmap != null) {
            Bitmap stamp = stampBitmap;
            stampBitmap = null;
            b.stampImage.setImageBitmap(stamp);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            stamp.compress(Bitmap.CompressFormat.PNG, 100, out);
            upload("stampImage", out.toByteArray(), new ResponseDispatcher(this, 15, stamp, this), new KycErrorListener(this, this, 1));
        }
    }

    private void onPicked(Uri uri) {
        if (uri == null || pendingKey == null) return;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            File file = new File(getCacheDir(), pendingKey + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            }
            pendingView.setImageURI(uri);
            upload(pendingKey, Files.readAllBytes(file.toPath()), new ResponseDispatcher(this, 14, file, this), new KycErrorListener(this, this, 0));
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressWarnings("unchecked")
    private void upload(String label, byte[] bytes, ResponseDispatcher listener, KycErrorListener errors) {
        progressDialog.show();
        VolleyMultipartRequest request = new VolleyMultipartRequest(Request.Method.POST, Urls.urls + "api/imageFileUpload", listener, errors) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userMobile", MyApplication.phone_without_plus);
                params.put("label", label);
                return params;
            }

            @Override
            public Map<String, DataPart> getByteData() {
                Map<String, DataPart> parts = new HashMap<>();
                parts.put("imageFile", new DataPart(label + ".png", bytes));
                return parts;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 1f));
        request.setShouldCache(false);
        VolleySingleton.getInstance(getApplicationContext()).getRequestQueue().add(request);
    }

    /** The URL the upload reply carries ("data"), or null when the upload failed. */
    private String uploadedUrl(NetworkResponse response) {
        progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(new String(response.data));
            if (json.getInt("code") == 200) return json.getString("data");
            Toast.makeText(this, json.optString("message"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void handleFileUploadResponse(BusinessInfoDetailedKYC a, File file, Context context, NetworkResponse response) {
        String url = a.uploadedUrl(response);
        if (url != null) a.uploaded.put(file.getName().replace(".png", ""), url);
    }

    public static void handleBitmapUploadResponse(BusinessInfoDetailedKYC a, Bitmap bitmap, Context context, NetworkResponse response) {
        String url = a.uploadedUrl(response);
        if (url != null) a.uploaded.put("stampImage", url);
    }

    public static void onPrimaryRequestError(BusinessInfoDetailedKYC a, Context context, VolleyError error) {
        a.progressDialog.dismiss();
        Toast.makeText(context, "Upload failed, please try again.", Toast.LENGTH_SHORT).show();
    }

    public static void onSecondaryRequestError(BusinessInfoDetailedKYC a, Context context, VolleyError error) {
        a.progressDialog.dismiss();
        Toast.makeText(context, "Stamp upload failed, please try again.", Toast.LENGTH_SHORT).show();
    }

    /** From KycCategoriesBottomSheet: the category typed or picked, and its code. */
    public void setCategory(String category, String code) {
        b.tieType.setText(category);
        categoryCode = code;
        if (categorySheet != null && categorySheet.isAdded()) categorySheet.dismiss();
    }

    private String legalStatus() {
        RadioButton[] all = {b.radioButtonSoleProprietorship, b.radioButtonPartnership, b.radioButtonPrivateLtd,
                b.radioButtonPublicLtd, b.radioButtonSocietyTrust, b.radioButtonClub};
        for (RadioButton r : all) if (r.isChecked()) return r.getText().toString();
        return "";
    }

    private void submit() {
        String name = b.tieBusinessName.getText().toString().trim();
        if (name.isEmpty()) {
            b.tieBusinessName.setError("Required!");
            return;
        }
        if (categoryCode.isEmpty()) {
            Toast.makeText(this, "Select the business category.", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>(uploaded);
        params.put("userMobile", MyApplication.phone_without_plus);
        params.put("device_id", SharedPreferenceClass.getValue("androidId", ""));
        params.put("businessName", name);
        params.put("businessCategory", b.tieType.getText().toString().trim());
        params.put("categoryCode", categoryCode);
        params.put("city", b.tieCity.getText().toString().trim());
        params.put("businessEmail", b.tieBusinessEMail.getText().toString().trim());
        params.put("registrationDate", b.tieBusinesRegDate.getText().toString().trim());
        params.put("established", b.tieEstablished.getText().toString().trim());
        params.put("employees", b.tieEmplyee.getText().toString().trim());
        params.put("salesVolume", b.tieSalesVoluem.getText().toString().trim());
        params.put("avgTransaction", b.tieAvgTrx.getText().toString().trim());
        params.put("sixMonthSale", b.tie6Monsale.getText().toString().trim());
        params.put("netProfitMargin", b.tieNetProfitMargin.getText().toString().trim());
        params.put("legalStatus", legalStatus());
        progressDialog.setMessage("Please wait");
        progressDialog.show();
        String token = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        StringRequest request = new StringRequest(Request.Method.POST, Urls.urls + "api/updateBusinessInfoV2", response -> {
            progressDialog.dismiss();
            try {
                JSONObject json = new JSONObject(response);
                Toast.makeText(this, json.optString("message"), Toast.LENGTH_SHORT).show();
                if (json.optInt("code") == 200) {
                    SharedPreferenceClass.setValue("businessName", name);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> {
            progressDialog.dismiss();
            Toast.makeText(this, "Could not send, please try again.", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            public Map<String, String> getParams() {
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", token);
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(150000, 0, 1f));
        VolleySingleton.getInstance(getApplicationContext()).getRequestQueue().add(request);
    }
}
