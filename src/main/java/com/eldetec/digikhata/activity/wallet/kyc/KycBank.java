/*
 * Lets a user enter or confirm bank details (bank name, account number, account title) with a
 * cheque image and sends them to the server as a multipart POST. Values arrive through public
 * static fields and the SharedPreferenceClass store. onCreate fills the form from stored values
 * when the show extra is set. onResume copies the static fields and a static cheque bitmap into
 * the form, unless the bank picker was just opened, and the submit handler validates the fields
 * before sendPostRequest uploads them. A Levenshtein-based matcher maps a bank name onto a fixed
 * list of spellings, and a separate GET path downloads earlier KYC data into two preference stores
 * and then closes the activity.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.wallet.PayFastBankActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.VolleyMultipartRequest;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.textfield.TextInputEditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on ParentClass for scaleDown, showCustomDialog, assignValues, assignPhone and remove92.
 * Form state lives in the fields below, and the static ones are shared with any class that assigns
 * them.
 */
public class KycBank extends ParentClass {


    /**
     * Public static, so these values outlive one instance of the activity and any class can assign
     * them. bankName is what gets submitted. onResume reads BankName, IBAN and AccountTitle to
     * fill the form, and sendPostRequest falls back to BankName when bankName is empty.
     */
    public static String bankName = "",AccountTitle,IBAN,BankName;
    /**
     * Static cheque image. When it is non-null, onResume shows it and copies it into bitmapHome,
     * and a tap on the cheque area shows it in preference to bitmapHome.
     */
    public static Bitmap chequeBitmap;
    ImageButton ibBack;
    LinearLayout manualRv;
    RelativeLayout selectBankRv;
    TextInputEditText tieBankName, tieAccountNumber, tieAccountTitle;
    Button submit;
    ImageView imvBank;
    TextView tvBank;
    /**
     * Scaled copy of the latest camera capture, set in onActivityResult; bitmapHome is then set
     * from it.
     */
    Bitmap bitmap;
    RelativeLayout rvCheque;
    /**
     * The bitmap sendPostRequest uploads as chequeImage. It is set from a capture, from
     * chequeBitmap in onResume, or from the stored image URL loaded by Glide in onCreate; null
     * means no image part is sent.
     */
    Bitmap bitmapHome;
    RelativeLayout rvEdit0;
    private static final int CAMERA_REQUEST = 1888;

    /**
     * Read from the show extra; when true, onCreate fills the form from SharedPreferenceClass
     * values.
     */
    boolean isShow;
    TextView tShow;
    boolean isSelfie;

    /**
     * Null until BankNameMatcher runs, so any matching must follow a call to that method.
     */
    private List<String> bankNames;

    /**
     * Set just before the bank picker opens so the next onResume skips refilling from the static
     * fields once; onResume then clears it.
     */
    boolean isRvClicked = false;

    private static final int PERMISSION_ALL = 1;
    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * Filled by the submit handler from the text fields and read by getParams when the request
     * body is built.
     */
    String accountNumber = "", accountTitle = "";
    /**
     * When true, onResume fills the manual fields from the static values without running the name
     * matcher.
     */
    public static boolean isManual;
    /**
     * Becomes false only when the edit extra is explicitly false; it is passed to the cheque image
     * dialog.
     */
    boolean isEditable = true;
    /**
     * Ends true only after a capture was decoded and scaled into a non-null bitmap.
     */
    boolean imagePick = false;



    /**
     * Rebuilds bankNames from scratch on every call, in this order. findSimilarOrExactMatches
     * iterates this list, and searchBank takes its first entry, so order decides which spelling
     * wins when several names pass the threshold.
     */
    private void BankNameMatcher() {
        bankNames = new ArrayList<>();
        bankNames.add("Al Baraka Bank Limited");
        bankNames.add("Allied Bank Limited");
        bankNames.add("Apna Microfinance Bank");
        bankNames.add("Askari Commercial Bank Limited");

        bankNames.add("Bank AlFalah Limited");
        bankNames.add("Bank AlHabib Limited");
        bankNames.add("Bank of Punjab");
        bankNames.add("Bank Islami Pakistan Limited");
        bankNames.add("Burj Bank Limited");
        bankNames.add("Citi Bank");

        bankNames.add("Dubai Islamic Bank Pakistan Limited");

        bankNames.add("Easypaisa");

        bankNames.add("Faysal Bank Limited");

        bankNames.add("Habib Bank Limited");
        bankNames.add("Habib Metropolitan Bank Limited");

        bankNames.add("JS Bank");

        bankNames.add("MCB Bank Limited");
        bankNames.add("Meezan Bank Limited");

        bankNames.add("National Bank of Pakistan");
        bankNames.add("NIB Bank Limited");
        bankNames.add("NRSP Bank");

        bankNames.add("SAMBA Bank");
        bankNames.add("SEEDCRED Financial Services Limited");
        bankNames.add("Silk Bank");
        bankNames.add("SimPaisa");
        bankNames.add("Sindh Bank");
        bankNames.add("Soneri Bank Limited");
        bankNames.add("Standard Chartered Bank");
        bankNames.add("Summit Bank");

        bankNames.add("The First Microfinance Bank");

        bankNames.add("United Bank Limited");

        // Shorter spellings follow the full names. An input that matches both a full and a short
        // form therefore yields the full form first.
        bankNames.add("Al Baraka");
        bankNames.add("Askari Bank");
        bankNames.add("Bank Al Habib");
        bankNames.add("Bank Islami");
        bankNames.add("Bank Of Punjab");
        bankNames.add("Faysal Bank");
        bankNames.add("Finca Microfinance Bank");
        bankNames.add("First Women Bank Limited");
        bankNames.add("JS Bank");
        bankNames.add("MCB Bank Limited");
        bankNames.add("Meezan Bank");
        bankNames.add("NRSP Bank");
        bankNames.add("PPCBL");
        bankNames.add("Samba Bank");
        bankNames.add("SILK Bank");
        bankNames.add("Summit Bank");
        bankNames.add("Habib Metro Bank");
        bankNames.add("Habib Bank Limited");
    }


    /**
     * Creates an empty .jpg in the app's external Pictures directory and records its path in
     * MyApplication.cameraPhotoPath, which onActivityResult reads for request code 0.
     * File.createTempFile appends its own unique part to the prefix, so each call gets a new file.
     * If getExternalFilesDir returns null, the JVM default temp directory is used instead.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = ViewUtils.appendCurrentTimeMillis(new StringBuilder("JPEG_"), "_");
        File storageDir = getExternalFilesDir(
                Environment.DIRECTORY_PICTURES
        );

        File image = File.createTempFile(
                timeStamp,      /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Must be set before the camera is launched, because onActivityResult decodes whatever
        // file this path names.
        MyApplication.cameraPhotoPath = image.getAbsolutePath();
        return image;
    }


    // Function to calculate the similarity between two strings based on Levenshtein algorithm
    private double getSimilarity(String str1, String str2) {
        // Similarity is the share of the longer length left after the edits. Example: abcde vs
        // abcdf has distance 1 and maxLen 5, giving (5-1)/5 = 0.8; abcd vs abce gives 3/4 = 0.75.
        // The comparison is case-sensitive, so each letter that differs only in case costs one
        // edit.
        int maxLen = Math.max(str1.length(), str2.length());
        // Two empty strings count as identical, which also avoids dividing by zero.
        if (maxLen == 0) return 1.0;
        return (double)(maxLen - levenshteinDistance(str1, str2)) / maxLen;
    }

    // Levenshtein distance algorithm to calculate how close two strings are
    private int levenshteinDistance(String str1, String str2) {
        // dp[i][j] holds the edit distance between the first i chars of str1 and the first j chars
        // of str2. The table is (len1+1) by (len2+1) and uses that much memory for each
        // comparison.
        int[][] dp = new int[str1.length() + 1][str2.length() + 1];

        for (int i = 0; i <= str1.length(); i++) {
            for (int j = 0; j <= str2.length(); j++) {
                // Row 0 and column 0 are the base cases: turning an empty prefix into j (or i)
                // chars takes j (or i) insertions.
                if (i == 0) {
                    dp[i][j] = j;
                } else if (j == 0) {
                    dp[i][j] = i;
                } else {
                    // Each cell takes the cheapest of three steps: substitute (diagonal, free when
                    // the chars match), delete (from above) or insert (from the left). Example: ab
                    // vs cb gives dp[1][1] = 1 for a to c, then dp[2][2] = dp[1][1] + 0 = 1
                    // because b equals b.
                    dp[i][j] = min(dp[i - 1][j - 1] + costOfSubstitution(str1.charAt(i - 1), str2.charAt(j - 1)),
                            dp[i - 1][j] + 1,
                            dp[i][j - 1] + 1);
                }
            }
        }

        // The bottom-right cell is the distance between the two whole strings.
        return dp[str1.length()][str2.length()];
    }

    // Costing function used in Levenshtein algorithm
    private int costOfSubstitution(char a, char b) {
        return a == b ? 0 : 1;
    }

    // Helper function to find the minimum of three values
    private int min(int a, int b, int c) {
        return Math.min(Math.min(a, b), c);
    }

    /**
     * Rebuilds the name list, then puts the first fuzzy or exact match into bankName, BankName and
     * the bank field. Input with no match leaves those values unchanged. word must be non-null,
     * because getSimilarity calls length() on it.
     */
    private void searchBank(String word){
        BankNameMatcher();
        List<String> similarBanks = findSimilarOrExactMatches(word);
        if (similarBanks != null) {
            if (similarBanks.size() > 0) {
                bankName = similarBanks.get(0);
                BankName = bankName;
                tieBankName.setText(similarBanks.get(0));
            }

        }

        // These exact, case-sensitive comparisons run after the list match, so they override it
        // for these three inputs.
        if (word.equals("Bank Alfalah")) {
            bankName = "Bank Alfalah Limited";
            BankName = bankName;
            tieBankName.setText("Bank Alfalah Limited");
        } else if (word.equals("Allied Bank")) {
            bankName = "Allied Bank Limited";
            BankName = bankName;
            tieBankName.setText("Allied Bank Limited");
        } else if (word.equals("United Bank")) {
            bankName = "United Bank Limited";
            BankName = bankName;
            tieBankName.setText("United Bank Limited");
        }
    }

    public void closeShet(String bnk, String AccNo,String title, double amount, int start, String transId){
        Toast.makeText(this, "Received", Toast.LENGTH_LONG).show();

    }

    /**
     * Returns, in list order, every entry that equals the input ignoring case or reaches
     * similarity 0.8. The result is a new list, empty when nothing matches. bankNames must already
     * be filled by BankNameMatcher. Each entry costs one full Levenshtein table of input length
     * times name length.
     */
    public List<String> findSimilarOrExactMatches(String input) {
        List<String> result = new ArrayList<>();
        // With 0.8, a pair whose longer string has 10 chars tolerates at most 2 edits: (10-2)/10 =
        // 0.8 passes, while (10-3)/10 = 0.7 fails.
        double threshold = 0.8;

        for (String name : bankNames) {
            // The case-insensitive check accepts inputs that differ only in case, which the
            // case-sensitive similarity would penalise once per differing letter.
            if (name.equalsIgnoreCase(input)) {
                // If it's an exact match, add it directly to the result
                result.add(name);
            } else {
                // If it's not an exact match, check if it's a good partial match
                double similarity = getSimilarity(input, name);
                if (similarity >= threshold) {
                    result.add(name);
                }
            }
        }

        return result;
    }

    /**
     * Encodes the bitmap as PNG into memory for the multipart upload. PNG is lossless, so Android
     * ignores the quality value 50, and the size depends only on the image.
     */
    public byte[] getFileDataFromDrawable(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Handles only request code 0, the camera capture whose file path createImageFile stored. On
     * success it decodes the file, scales it through scaleDown with 1024, and writes a JPEG copy
     * to internal storage. The scaled image then becomes both the preview and the upload image;
     * other request codes do nothing beyond the super call.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    // A null or empty path means no capture file was prepared, so the user is told
                    // to pick from the gallery instead.
                    if (MyApplication.cameraPhotoPath != null && !MyApplication.cameraPhotoPath.isEmpty()) {
                        Uri selectedImage = Uri.fromFile(new File(MyApplication.cameraPhotoPath));
                        Uri imageUri = selectedImage;

                        // This local shadows the field: the raw decoded image stays here, and only
                        // the scaled version goes into this.bitmap.
                        Bitmap bitmap = null;
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),
                                    imageUri);
                            if (bitmap != null) {
                                // If decoding throws, this line is skipped and the field keeps
                                // whatever bitmap it held before.
                                this.bitmap = scaleDown(bitmap, 1024, imageUri, true);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // Set optimistically, then cleared below unless both the raw decode and
                        // the scaled field are non-null.
                        imagePick = true;
                        if (bitmap == null) {
                            imagePick = false;
                        } else {
                            if (this.bitmap != null) {
                                File filesDir = getFilesDir();
                                // The file name is fixed, so each capture overwrites the previous
                                // copy. A write failure is swallowed and does not change
                                // imagePick.
                                File imageFile = new File(filesDir, "didukaantemp.jpg");

                                OutputStream os;
                                try {
                                    os = new FileOutputStream(imageFile);
                                    this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                                    os.flush();
                                    os.close();
                                } catch (Exception e) {
                                }
                                imagePick = true;
                            } else {
                                imagePick = false;
                            }
                        }
                        // sendPostRequest uploads bitmapHome, so a new capture replaces any image
                        // shown from a URL or from chequeBitmap.
                        bitmapHome = this.bitmap;

                        imvBank.setImageBitmap(this.bitmap);
                    } else {
                        imagePick = false;
                        Toast.makeText(this, "Error!\nSelect image from gallery.", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    // On a cancelled or failed capture, the previous bitmapHome and preview stay
                    // as they were.
                    imagePick = false;
                }

                break;

        }
    }

    /**
     * Sends a GET for earlier KYC data, keyed by mobile, source, system and device id, to
     * Urls.urls plus api/userKycOldData. A reply with code 200 and status success passes its data
     * object to saveDataInSharedPreferences, which closes the activity. Any other reply, or a
     * network error, only shows a toast. It builds a new RequestQueue per call rather than using
     * the VolleySingleton queue.
     */
    private void getUserKycOldData(final Context context, String userMobile, String source, String systems, String deviceId) {
        StringBuilder urlBuilder = new StringBuilder();
        // Values go into the query string exactly as passed, so callers supply them in URL-ready
        // form.
        urlBuilder.append(Urls.urls).append("api/userKycOldData?");
        urlBuilder.append("userMobile=").append(userMobile);
        urlBuilder.append("&source=").append(source);
        urlBuilder.append("&system=").append(systems);
        urlBuilder.append("&device_id=").append(deviceId);
        String url = urlBuilder.toString();

        // Dismissed in both the success and the error listener.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Please wait");
        try{
            progressDialog.setMessage("Loading");
        }
        catch (Exception te)
        {
            te.printStackTrace();
        }

        RequestQueue queue = Volley.newRequestQueue(context);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response){
                            progressDialog.dismiss();

                            try {
                                JSONObject responseObject = new JSONObject(response);
                                int code = responseObject.getInt("code");
                                String status = responseObject.getString("status");
                                String message = responseObject.getString("message");

                                // Both conditions must hold. A 200 code with any other status is
                                // treated as an error and shows the server message.
                                if (code == 200 && "success".equals(status)) {
                                    JSONObject dataObject = responseObject.getJSONObject("data");
                                    // Non-JSON failures while saving close the activity here; JSON
                                    // failures are caught inside the save method, which also
                                    // finishes.
                                    try{
                                    saveDataInSharedPreferences(context,dataObject);

                                    } catch (Exception e){
                                        finish();
                                        e.printStackTrace();

                                    }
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
                            progressDialog.dismiss();
                            Toast.makeText(context, "Request error. Please try again.", Toast.LENGTH_SHORT).show();
                            error.printStackTrace();
                        }
                    }
            );
            queue.add(stringRequest);

    }

    /**
     * Copies the server's old KYC data into two stores. editor writes to the private
     * UserKycOldData file and is committed only by editor.apply() near the end;
     * SharedPreferenceClass writes to its own keys. Most sections sit in their own try, so a
     * missing sub-object skips only that section. A missing BusinessInformation, businessInfo,
     * PosOnboardKyc or kycDataOfDigiCash throws to the outer catch, which skips editor.apply().
     * That drops this call's editor values but keeps SharedPreferenceClass values already written,
     * and both paths end with finish().
     */
    private void saveDataInSharedPreferences(Context context, JSONObject dataObject) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("UserKycOldData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        try {
            JSONObject businessInformation = dataObject.getJSONObject("BusinessInformation");
            JSONObject businessInfo = businessInformation.getJSONObject("businessInfo");
            try{
                // optString returns an empty string for a missing key, so absent fields are stored
                // as empty rather than skipped.
                editor.putString("old_Email", businessInfo.optString("businessEmail"));
                editor.putString("old_noOfEmployees", businessInfo.optString("noOfEmployees"));
                editor.putString("old_cnicExpiryDate", businessInfo.optString("cnicExpiryDate"));
                editor.putString("old_cnicBackSignatory", businessInfo.optString("cnicBackSignatory"));
                editor.putString("old_cnicFrontSignatory", businessInfo.optString("cnicFrontSignatory"));
                editor.putString("old_authorizedSignatory", businessInfo.optString("authorizedSignatory"));
                editor.putString("old_cnicNumberSignatory", businessInfo.optString("cnicNumberSignatory"));
                editor.putString("old_legalName", businessInfo.optString("legalName"));
                editor.putString("old_businessType", businessInfo.optString("businessType"));
                editor.putString("old_establishedSince", businessInfo.optString("establishedSince"));
                editor.putString("old_legalEntity", businessInfo.optString("legalEntity"));
                // The legal entity is also kept under typeCompany in the app-wide store, beside
                // its old_ copy in the private file.
                SharedPreferenceClass.setValue("typeCompany",businessInfo.optString("legalEntity"));

            } catch (Exception e){
                e.printStackTrace();
            }

            String  partnertshipBusinessStatus = null, businessDetailsStatus = null, shopInfoStatus = null, financialDetailsStatus = null, documentStatus = null, partnersDetailsStatus = null, PosOnboardKycStatus = null;
            try {
                JSONObject partnershipBusiness = businessInformation.getJSONObject("partnershipBusiness");
                // Partners are numbered 1 to 6; for example, namePartner3 is stored as
                // old_namePartner3, and missing numbers become empty strings.
                for (int i = 1; i <= 6; i++) {
                    SharedPreferenceClass.setValue("old_namePartner" + i, partnershipBusiness.optString("namePartner" + i));
                    SharedPreferenceClass.setValue("old_cnicBackPartner" + i, partnershipBusiness.optString("cnicBackPartner" + i));
                    SharedPreferenceClass.setValue("old_cnicFrontPartner" + i, partnershipBusiness.optString("cnicFrontPartner" + i));
                    SharedPreferenceClass.setValue("old_cnicNumberPartner" + i, partnershipBusiness.optString("cnicNumberPartner" + i));
                    SharedPreferenceClass.setValue("old_expiryDatePartner" + i, partnershipBusiness.optString("expiryDatePartner" + i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // A missing PosOnboardKyc here only skips the status flags. The same lookup
                // further down sits outside an inner try and aborts the whole save.
                JSONObject PosOnboardKyc = dataObject.getJSONObject("PosOnboardKyc");
                try {
                    // optString does not return null, so each status is empty when absent, and
                    // below an empty status counts the same as pending.
                    businessDetailsStatus = PosOnboardKyc.optString("businessInfoStatus");
                    shopInfoStatus = PosOnboardKyc.optString("shopInfoStatus");
                    financialDetailsStatus = PosOnboardKyc.optString("financialInfoStatus");
                    partnertshipBusinessStatus = PosOnboardKyc.optString("partnershipStatus");
                    PosOnboardKycStatus = PosOnboardKyc.optString("posKycstatus");
                    documentStatus = PosOnboardKyc.optString("businessImagesStatus");
                    partnersDetailsStatus = PosOnboardKyc.optString("directorStatus");
                } catch (Exception ee) {
                    ee.printStackTrace();
                }

                // A step counts as done when its status is non-empty and not pending. When
                // business info is not done, partners are also marked as not required.
                if (businessDetailsStatus != null && businessDetailsStatus.length() > 0 && !businessDetailsStatus.equals("pending")) {
                    try {
                        SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded", true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SharedPreferenceClass.setBooleanValue("isPartnerRequired", false);
                }
                // The shop status has three outcomes. success sets both isShopInfoAdded and
                // isShopApproved; any other non-empty, non-pending status sets only
                // isShopInfoAdded; empty or pending clears isShopInfoAdded.
                if (shopInfoStatus != null && shopInfoStatus.length() > 0 && !shopInfoStatus.equals("pending") && !shopInfoStatus.equals("success")) {
                    try {
                        SharedPreferenceClass.setBooleanValue("isShopInfoAdded", true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (shopInfoStatus != null && shopInfoStatus.length() > 0 && shopInfoStatus.equals("success")) {
                    try {
                        SharedPreferenceClass.setBooleanValue("isShopInfoAdded", true);
                        SharedPreferenceClass.setBooleanValue("isShopApproved", true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        SharedPreferenceClass.setBooleanValue("isShopInfoAdded", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (financialDetailsStatus != null && financialDetailsStatus.length() > 0 && !financialDetailsStatus.equals("pending")) {
                    try {
                        SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded", true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // partnershipStatus and directorStatus both write isPartnersDetailsAdded. The
                // director check comes later and can only set the flag to true.
                if (partnertshipBusinessStatus != null && partnertshipBusinessStatus.length() > 0 && !partnertshipBusinessStatus.equals("pending")) {
                    try {
                        SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (documentStatus != null && documentStatus.length() > 0 && !documentStatus.equals("pending")) {
                    try {
                        SharedPreferenceClass.setBooleanValue("isDocumentsAdded", true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        SharedPreferenceClass.setBooleanValue("isDocumentsAdded", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // There is no else branch, so a pending or empty directorStatus keeps the
                // partnership result from just above.
                if (partnersDetailsStatus != null && partnersDetailsStatus.length() > 0 && !partnersDetailsStatus.equals("pending")) {
                    try {
                        SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", true);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Repeats the business-info check after the documents check, and when business
                // info is not done it also clears isDocumentsAdded. Example: businessInfoStatus
                // pending with businessImagesStatus approved sets isDocumentsAdded true at the
                // documents check, then false here.
                if (businessDetailsStatus != null && businessDetailsStatus.length() > 0 && !businessDetailsStatus.equals("pending")) {
                    try {
                        SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded", true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SharedPreferenceClass.setBooleanValue("isPartnerRequired", false);
                    try {
                        SharedPreferenceClass.setBooleanValue("isDocumentsAdded", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // Directors use the same 1 to 6 numbering as partners; for example, nameDirector1
                // is stored as old_nameDirector1.
                JSONObject limitedCompany = businessInformation.getJSONObject("limitedCompany");
                for (int i = 1; i <= 6; i++) {
                    SharedPreferenceClass.setValue("old_nameDirector" + i, limitedCompany.optString("nameDirector" + i));
                    SharedPreferenceClass.setValue("old_cnicBackDirector" + i, limitedCompany.optString("cnicBackDirector" + i));
                    SharedPreferenceClass.setValue("old_cnicFrontDirector" + i, limitedCompany.optString("cnicFrontDirector" + i));
                    SharedPreferenceClass.setValue("old_cnicNumberDirector" + i, limitedCompany.optString("cnicNumberDirector" + i));
                    SharedPreferenceClass.setValue("old_expiryDateDirector" + i, limitedCompany.optString("expiryDateDirector" + i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Declared outside the try so the next block can reuse it; it stays null when
            // businessImages is missing.
            JSONObject businessImages = null;
            try{
                businessImages = businessInformation.getJSONObject("businessImages");
                SharedPreferenceClass.setValue("old_ntnImage", businessImages.optString("ntnImage"));
                SharedPreferenceClass.setValue("old_utilityBill", businessImages.optString("utilityBill"));
                SharedPreferenceClass.setValue("old_visiting", businessImages.optString("visitingCardImage"));
                SharedPreferenceClass.setValue("old_businessInsideImage", businessImages.optString("businessInsideImage"));
                SharedPreferenceClass.setValue("old_businessOutsideImage", businessImages.optString("businessOutsideImage"));
                // Stored key names differ from the JSON names here: formA goes to old_formAand29,
                // and visitingCardImage went to old_visiting above.
                SharedPreferenceClass.setValue("old_formAand29", businessImages.optString("formA"));
                SharedPreferenceClass.setValue("old_form29", businessImages.optString("form29"));
                SharedPreferenceClass.setValue("old_associationImage", businessImages.optString("associationImage"));
                SharedPreferenceClass.setValue("old_signatureOnWhitePaper", businessImages.optString("signatureOnWhitePaper"));
            } catch (JSONException e){
                e.printStackTrace();
            }
            // Catches Exception because businessImages may still be null. The resulting
            // NullPointerException skips all seven of these keys.
            try{
                SharedPreferenceClass.setValue("old_memorandum", businessImages.optString("memorandum"));
                SharedPreferenceClass.setValue("old_partnershipDeed", businessImages.optString("partnershipDeed"));
                SharedPreferenceClass.setValue("old_signAndStampImage", businessImages.optString("signAndStampImage"));
                SharedPreferenceClass.setValue("old_proprietorshipLetter", businessImages.optString("proprietorshipLetter"));
                SharedPreferenceClass.setValue("old_companyRegisterCertificate", businessImages.optString("companyRegisterCertificate"));
                SharedPreferenceClass.setValue("old_boardResolutionOfsignAgreement", businessImages.optString("boardResolutionOfsignAgreement"));
                SharedPreferenceClass.setValue("old_authorityLetter", businessImages.optString("authorityLetter"));
            } catch (Exception e){
                e.printStackTrace();
            }

            try{
                // shopInfo is read twice: here for the location fields in the private file, and
                // again below for the division keys in SharedPreferenceClass. A missing shopInfo
                // skips both.
                JSONObject shopInfo = businessInformation.getJSONObject("shopInfo");
                editor.putString("old_shopLat", shopInfo.optString("shopLat"));
                editor.putString("old_shopLng", shopInfo.optString("shopLng"));
                editor.putString("old_shopArea", shopInfo.optString("shopArea"));
                editor.putString("old_shopCity", shopInfo.optString("shopCity"));
                editor.putString("old_noOfFloors", shopInfo.optString("noOfFloors"));
                editor.putString("old_postalCode", shopInfo.optString("postalCode"));
                editor.putString("old_shopAddress", shopInfo.optString("shopAddress"));
                editor.putString("old_noOfBranches", shopInfo.optString("noOfBranches"));
                editor.putString("old_ownershipType", shopInfo.optString("ownershipType"));
                editor.putString("old_ownershipDuration", shopInfo.optString("ownershipDuration"));

            } catch (JSONException e){
                e.printStackTrace();
            }

            try{
                JSONObject shopInfo = businessInformation.getJSONObject("shopInfo");
                SharedPreferenceClass.setValue("old_shopDivision",shopInfo.optString("division"));
                SharedPreferenceClass.setValue("old_shopDistrict",shopInfo.optString("district"));
                SharedPreferenceClass.setValue("old_shopTehsil",shopInfo.optString("tehsil"));
                SharedPreferenceClass.setValue("old_shopUC",shopInfo.optString("unionCouncil"));
            } catch (Exception e){
                e.printStackTrace();
            }

            try{
                JSONObject financialInfo = businessInformation.getJSONObject("financialInfo");
                // The JSON key begins with a digit, which JSON allows, and it is looked up exactly
                // as written.
                editor.putString("old_6monthsAvgSales", financialInfo.optString("6monthsAvgSales"));
                editor.putString("old_netProfitMargin", financialInfo.optString("netProfitMargin"));
                editor.putString("old_avgTransactionSize", financialInfo.optString("avgTransactionSize"));
                editor.putString("old_monthlySalesVolume", financialInfo.optString("monthlySalesVolume"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // This lookup is outside any inner try. If PosOnboardKyc is missing, the outer catch
            // runs, editor.apply() is skipped and the activity finishes.
            JSONObject posOnboardKyc = dataObject.getJSONObject("PosOnboardKyc");
            try{
                // optInt returns 0 when the key is missing or not numeric.
                editor.putInt("old_posOnboardKyc_id", posOnboardKyc.optInt("id"));
                editor.putInt("old_posOnboardKyc_userId", posOnboardKyc.optInt("userId"));
                editor.putString("old_posOnboardKyc_userMobile", posOnboardKyc.optString("userMobile"));
                editor.putString("old_posOnboardKyc_signAndStamp", posOnboardKyc.optString("signAndStamp"));
                editor.putString("old_posOnboardKyc_createdAt", posOnboardKyc.optString("created_at"));
                editor.putString("old_posOnboardKyc_updatedAt", posOnboardKyc.optString("updated_at"));

            } catch (Exception e){
                e.printStackTrace();
            }

            // Also outside an inner try, so a missing kycDataOfDigiCash ends the save the same
            // way.
            JSONObject digiCash = dataObject.getJSONObject("kycDataOfDigiCash");
            // Fills image keys from kycDataOfDigiCash only when the businessImages value read
            // earlier is empty. Each check and fallback uses SharedPreferenceClass.
            String kycDataOfDigiCashntnImage = SharedPreferenceClass.getValue("old_ntnImage","");
            // Runs after the businessImages block, so a non-empty value from there wins. Example:
            // an empty old_ntnImage from businessImages plus a set ntnImage here stores the
            // kycDataOfDigiCash value.
            if (kycDataOfDigiCashntnImage == null || kycDataOfDigiCashntnImage.length() == 0) {
                SharedPreferenceClass.setValue("old_ntnImage", digiCash.optString("ntnImage"));
            }
            String kycDataOfDigiCashvis = SharedPreferenceClass.getValue("old_visiting","");
            if (kycDataOfDigiCashvis == null || kycDataOfDigiCashvis.length() == 0) {
                SharedPreferenceClass.setValue("old_visiting", digiCash.optString("visitingCardImage"));
            }
            String kycDataOfDigiCashutilityBill = SharedPreferenceClass.getValue("old_utilityBill","");
            if (kycDataOfDigiCashutilityBill == null || kycDataOfDigiCashutilityBill.length() == 0) {
                SharedPreferenceClass.setValue("old_utilityBill", digiCash.optString("utilityBill"));
            }
            String kycDataOfDigiCashbusinessInsideImage = SharedPreferenceClass.getValue("old_businessInsideImage","");
            if (kycDataOfDigiCashbusinessInsideImage == null || kycDataOfDigiCashbusinessInsideImage.length() == 0) {
                SharedPreferenceClass.setValue("old_businessInsideImage", digiCash.optString("businessInsideImage"));
            }
            String kycDataOfDigiCashbusinessOutsideImage = SharedPreferenceClass.getValue("old_businessOutsideImage","");
            if (kycDataOfDigiCashbusinessOutsideImage == null || kycDataOfDigiCashbusinessOutsideImage.length() == 0){
                SharedPreferenceClass.setValue("old_businessOutsideImage", digiCash.optString("businessOutsideImage"));
            }

            try {
                editor.putString("old_digiCash_userMobile", digiCash.optString("userMobile"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Address, father name and father CNIC go to SharedPreferenceClass under plain
                // keys without the old_ prefix.
                SharedPreferenceClass.setValue("addressCnic",digiCash.optString("address"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                SharedPreferenceClass.setValue("enteredFatherName",digiCash.optString("fatherName"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                SharedPreferenceClass.setValue("fatherCnic",digiCash.optString("cnicFather"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Father name ends up in three keys: the private file, plus fatherName and
                // enteredFatherName in SharedPreferenceClass.
                editor.putString("old_digiCash_fatherName", digiCash.optString("fatherName"));
                try {
                    SharedPreferenceClass.setValue("fatherName",digiCash.optString("fatherName"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_source", digiCash.optString("source"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_system", digiCash.optString("system"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_approvedV2", digiCash.optString("approvedV2"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_requestDate", digiCash.optString("requestDate"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_paymentStatus", digiCash.optString("paymentStatus"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
            editor.putString("old_digiCash_status", digiCash.optString("status"));
                } catch (Exception e) {
                e.printStackTrace();
            }
            try {
            editor.putString("old_digiCash_accountStatus", digiCash.optString("accountStatus"));
                } catch (Exception e) {
                e.printStackTrace();
            }
            try {
            editor.putString("old_digiCash_accountTitle", digiCash.optString("accountTitle"));
                } catch (Exception e) {
                e.printStackTrace();
            }
            try {
            editor.putString("old_digiCash_bankAccount", digiCash.optString("bankAccount"));
                } catch (Exception e) {
                e.printStackTrace();
            }
            try {
            editor.putString("old_digiCash_bankName", digiCash.optString("bankName"));
                } catch (Exception e) {
                e.printStackTrace();
            }
            try {
            editor.putString("old_digiCash_bankId", digiCash.optString("bankId"));
                } catch (Exception e) {
                e.printStackTrace();
            }
            try {
            editor.putString("old_digiCash_bankShortName", digiCash.optString("bankShortName"));
                } catch (Exception e) {
                e.printStackTrace();
            }
            try {
            editor.putString("old_digiCash_businessName", digiCash.optString("businessName"));
                } catch (Exception e) {
                e.printStackTrace();
            }
            try {
            // Name, CNIC number, issue date and expiry date are each written both to the private
            // file and to a plain SharedPreferenceClass key.
            editor.putString("old_digiCash_name", digiCash.optString("name"));
                    try {
                        SharedPreferenceClass.setValue("nameCnic",digiCash.optString("name"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                e.printStackTrace();
            }
            try {
            editor.putString("old_digiCash_walletId", digiCash.optString("walletId"));
                } catch (Exception e) {
                e.printStackTrace();
            }
            try {
            editor.putString("old_digiCash_cnicNumber", digiCash.optString("cnicNumber"));
                    try {
                        SharedPreferenceClass.setValue("cnicNumber", digiCash.optString("cnicNumber"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                e.printStackTrace();
            }
            try {
            editor.putString("old_digiCash_issueDate", digiCash.optString("issueDate"));
                    try {
                        SharedPreferenceClass.setValue("issueDate",digiCash.optString("issueDate"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                e.printStackTrace();
            }
            try {
            editor.putString("old_digiCash_expiryDate", digiCash.optString("expiryDate"));
                    try {
                        SharedPreferenceClass.setValue("expiryDate",digiCash.optString("expiryDate"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                e.printStackTrace();
            }
            try {
            editor.putString("old_digiCash_profilePicUrl", digiCash.optString("profilePicUrl"));
                } catch (Exception e) {
                e.printStackTrace();
            }
            try {
            editor.putString("old_digiCash_profileStatus", digiCash.optString("profileStatus"));
                } catch (Exception e) {
                e.printStackTrace();
            }
            try {
            editor.putString("old_digiCash_frontPicUrl", digiCash.optString("frontPicUrl"));
                } catch (Exception e) {
                e.printStackTrace();
            }
            try {
            editor.putString("old_digiCash_cnicFrontStatus", digiCash.optString("cnicFrontStatus"));
                } catch (Exception e) {
                e.printStackTrace();
            }
            try {
            editor.putString("old_digiCash_backPicUrl", digiCash.optString("backPicUrl"));
                } catch (Exception e) {
                e.printStackTrace();
            }
            try {
            editor.putString("old_digiCash_addressConfirmation", digiCash.optString("addressConfirmation"));
                } catch (Exception e) {
                e.printStackTrace();
            }
            try {
            editor.putString("old_digiCash_bankStatement", digiCash.optString("bankStatement"));
                } catch (Exception e) {
                e.printStackTrace();
            }
            try {
            editor.putString("old_digiCash_codeImage", digiCash.optString("codeImage"));
                } catch (Exception e) {
                e.printStackTrace();
            }
            // Commits every editor write above in the background. The writes after this line go
            // only to SharedPreferenceClass.
            editor.apply();
                try {
                    SharedPreferenceClass.setValue("placeOfBirth", digiCash.optString("placeOfBirth"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            try {
                SharedPreferenceClass.setValue("motherName", digiCash.optString("motherName"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Closes the activity once saving ends, which makes this method the last step of the
            // getUserKycOldData flow.
            finish();

        } catch (JSONException e) {
            e.printStackTrace();
            finish();
        }
    }



    /**
     * Binds the views and wires the back, cheque, bank-picker and submit handlers. It then applies
     * the edit extra and, when show is true, fills the form from SharedPreferenceClass and loads
     * the stored cheque image.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc_bank);
        // Runs before any SharedPreferenceClass read in this activity, including the phone lookup
        // a few lines below.
        SharedPreferenceClass.getInstance(getApplicationContext());
        assignValues();
        tShow = findViewById(R.id.tShow);
        selectBankRv = findViewById(R.id.selectBankRv);
        tieBankName = findViewById(R.id.tieBankName);
        tieAccountNumber = findViewById(R.id.tieAccountNumber);
        manualRv = findViewById(R.id.manualRv);

        ibBack = findViewById(R.id.ibBack);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        tieAccountTitle = findViewById(R.id.tieAccountTitle);
        submit = findViewById(R.id.submit);
        imvBank = findViewById(R.id.imvBank);
        tvBank = findViewById(R.id.tvBank);
        rvCheque = findViewById(R.id.rvCheque);
        final TextView textView = findViewById(R.id.tvPhone);
        // The stored phone goes through remove92 and is shown after a leading 0.
        String first = "0", second = SharedPreferenceClass.getValue("phone", "");
        second = remove92(second);
        BusinessUtils.setConcatenatedText(first, second, textView);
        rvCheque.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // chequeBitmap takes precedence, and bitmapHome is shown only when chequeBitmap is
                // null. With neither image, the tap opens the capture screen directly.
                if (chequeBitmap != null || bitmapHome != null) {
                    if (chequeBitmap != null) {
                        // isEditable is passed to the dialog. Edit opens NewLiveFeed with the
                        // string extras isNew false, isFront false and isNTN true.
                        showCustomDialog(KycBank.this, chequeBitmap, "Cheque Image", isEditable, new ParentClass.OnDialogButtonClickListener() {
                            @Override
                            public void onEditClicked() {
                                KycBank.this.startActivity(new Intent(KycBank.this, NewLiveFeed.class).putExtra("isNew", "false").putExtra("isFront", "false").putExtra("isNTN", "true"));
                            }

                            @Override
                            public void onCloseClicked() {
                            }
                        });

                    } else {
                        if (bitmapHome != null) {
                            showCustomDialog(KycBank.this, bitmapHome, "Cheque Image", isEditable, new ParentClass.OnDialogButtonClickListener() {
                                @Override
                                public void onEditClicked() {
                                    KycBank.this.startActivity(new Intent(KycBank.this, NewLiveFeed.class).putExtra("isNew", "false").putExtra("isFront", "false").putExtra("isNTN", "true"));
                                }

                                @Override
                                public void onCloseClicked() {
                                }
                            });
                        }
                    }
                } else {
                    startActivity(new Intent(KycBank.this, NewLiveFeed.class).putExtra("isNew", "false").putExtra("isFront", "false").putExtra("isNTN", "true"));
                }
            }
        });
        rvEdit0 = findViewById(R.id.rvEdit0);
        // The edit extra defaults to true. Only an explicit false makes the screen read-only, by
        // hiding submit and showing the manual section and rvEdit0.
        if (getIntent().getBooleanExtra("edit", true)) {
            isEditable = true;
        } else {
            manualRv.setVisibility(View.VISIBLE);
            submit.setVisibility(View.GONE);
            rvEdit0.setVisibility(View.VISIBLE);
            isEditable = false;
        }
        selectBankRv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before leaving, so the onResume that follows the return skips the refill
                // from the static fields once.
                isRvClicked = true;

                // All extras are strings: a fixed currentbalance of 100, from set to kycBanks, and
                // a single-space type.
                startActivity(new Intent(KycBank.this, PayFastBankActivity.class).putExtra("currentbalance", "100").putExtra("from", "kycBanks").putExtra("type", " "));
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static bankName wins. The typed text is used only when bankName is empty or
                // the literal text null.
                if (bankName == null || bankName.length() == 0 || bankName.equals("null"))
                    bankName = tieBankName.getText().toString();
                if (bankName != null && bankName.length() > 0) {
                    try {
                        accountNumber = tieAccountNumber.getText().toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Requires at least 8 characters: 1234567 is rejected and 12345678 accepted.
                    // Only the length is checked, not whether the characters are digits.
                    if (accountNumber != null && accountNumber.length() > 7) {
                        try {
                            accountTitle = tieAccountTitle.getText().toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The title is trimmed, so a title of only spaces is rejected.
                        if (accountTitle != null && accountTitle.trim().length() > 0) {
                            //call api
                            sendPostRequest(KycBank.this);
                        } else {
                            Toast.makeText(KycBank.this, "Please add account title first", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(KycBank.this, "Please add correct account number first", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(KycBank.this, "Please select Bank first", Toast.LENGTH_LONG).show();
                }


            }
        });
        Intent intent = getIntent();
        try {
            // Defaults to false, so without the show extra the form is not filled from stored
            // values.
            isShow = intent.getBooleanExtra("show", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isShow) {
            // Checked against bankName as it stands before the stored values are read below, so
            // UPDATE appears only if a bank name was already set.
            if (bankName != null && bankName.length() > 0 && !bankName.contains("null")) {
                tShow.setVisibility(View.VISIBLE);
                submit.setText("UPDATE");
            }
            // These locals shadow the fields. Only the views and bankName are filled here, and
            // submit reads the values back from the views.
            String path = "", accountNumber = "", accountTitle = "";
            try {
                path = SharedPreferenceClass.getValue("chequeImage", "");
                bankName = SharedPreferenceClass.getValue("bankName", "");
                accountNumber = SharedPreferenceClass.getValue("bankAccount", "");
                accountTitle = SharedPreferenceClass.getValue("accountTitle", "");
            } catch (Exception ee) {
                ee.printStackTrace();
            }
            // Stored strings containing null are treated as absent. bankName is then reset to
            // empty, so submit falls back to the typed text.
            if (bankName != null && bankName.length() > 0 && !bankName.contains("null")) {
                manualRv.setVisibility(View.VISIBLE);
                tieBankName.setText(bankName);
            } else {
                bankName = "";
            }
            if (accountNumber != null && accountNumber.length() > 0 && !accountNumber.contains("null")) {
                tieAccountNumber.setText(accountNumber);
            }

            if (accountTitle != null && accountTitle.length() > 0 && !accountTitle.contains("null")) {
                tieAccountTitle.setText(accountTitle);
            }

            if (path != null && path.length() > 0 && !path.contains("null")) {
                // The first load shows the stored image in imvBank, with placeholder and error
                // drawables.
                Glide.with(this).load(path)
                        .placeholder(R.drawable.load)
                        .error(R.drawable.ic_baseline_image_24)
                        .into(imvBank);

                // The second load fetches the same path as a Bitmap into bitmapHome, so submitting
                // without a new capture still uploads the stored cheque. The load is asynchronous,
                // so a submit before it completes sends no image part.
                Glide.with(this)
                        .asBitmap()
                        .load(path)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                bitmapHome = resource;
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }
                        });
            }

        }
    }

    /**
     * Refills the form each time the activity returns to the front, using static fields that other
     * classes set. After the bank picker it skips this refill once and clears the flag.
     */
    @Override
    public void onResume() {
        assignPhone();
        // bankName, if set, goes into the bank field first; cheque or manual data below may
        // overwrite it.
        if (bankName != null && bankName.length() > 0) {
            tieBankName.setText(bankName);
        }

            if (!isRvClicked) {
                // A non-null static cheque becomes both the preview and the upload image. It also
                // copies BankName into bankName and shows the manual section.
                if (chequeBitmap != null) {
                    imvBank.setVisibility(View.VISIBLE);
                    imvBank.setImageBitmap(chequeBitmap);
                    try {
                        bitmapHome = chequeBitmap;
                        bankName=BankName;
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }

                    try {

                        manualRv.setVisibility(View.VISIBLE);

                            if (IBAN != null && IBAN.length() > 0 && !IBAN.equals("null"))
                                tieAccountNumber.setText(IBAN);
                            if (AccountTitle != null && AccountTitle.length() > 0 && !AccountTitle.equals("null"))
                                tieAccountTitle.setText(AccountTitle);
                            if (BankName != null && BankName.length() > 0 && !BankName.equals("null")) {
                                tieBankName.setText(BankName);
                                // Matches BankName against the name list. A match replaces
                                // bankName, BankName and the field text with the list spelling.
                                searchBank(BankName);
                            }

                    } catch (Exception ff) {
                        ff.printStackTrace();
                    }

                }
                // Fills the same fields from the static values but does not run the name matcher.
                // When chequeBitmap is also set, these writes repeat the ones above.
                if (isManual) {
                    try {

                        manualRv.setVisibility(View.VISIBLE);

                        if (IBAN != null && IBAN.length() > 0 && !IBAN.equals("null"))
                            tieAccountNumber.setText(IBAN);
                        if (AccountTitle != null && AccountTitle.length() > 0 && !AccountTitle.equals("null"))
                            tieAccountTitle.setText(AccountTitle);
                        if (BankName != null && BankName.length() > 0 && !BankName.equals("null"))
                            tieBankName.setText(BankName);

                    } catch (Exception ff) {
                        ff.printStackTrace();
                    }
                }
            } else {
                // Clearing the flag here means only one return is skipped.
                isRvClicked = false;
            }

        super.onResume();
    }

    /**
     * Uploads bank name, account number, title and the optional cheque image as a multipart POST
     * to api/updateBankInfoV2, with a Bearer token. Volley builds the field maps when the request
     * is sent, so they read the values of bankName, accountNumber and accountTitle at that moment.
     * On code 200 it stores the three values, waits 5 seconds with the dialog still up, marks bank
     * info done and closes the activity; other codes show the server message.
     */
    public void sendPostRequest(Context context) {
        // Falls back to the static BankName when submit left bankName empty.
        if (bankName == null || bankName.length() <= 0) {
            bankName = BankName;
        }
        // Keeps only digits; for example, +12 345-678 becomes 12345678.
        String mobileNumber = SharedPreferenceClass.getValue("phone", "").replaceAll("[^0-9]", "");

        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.please_wait));
        pd.setTitle(getString(R.string.saving_data));
        // The dialog is not cancelable, so it stays until a listener dismisses it.
        pd.setCancelable(false);
        pd.show();
        SharedPreferenceClass.getValue("androidId", "");
        String AtUserId = SharedPreferenceClass.getValue("atUserId", "");
        // An empty atToken still sends the header, as Bearer followed by a space.
        String token = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String url = Urls.urls + "api/updateBankInfoV2";

        VolleyMultipartRequest stringRequest = new VolleyMultipartRequest(Request.Method.POST, url,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        // Decodes the body with the platform default charset.
                        String resultResponse = new String(response.data);

                        try {
                            JSONObject jsonObject = new JSONObject(resultResponse);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("message");
                            // Only 200 stores the values locally. A 404 or any other code shows
                            // the message and keeps the form open.
                            if (code == 200) {
                                try {
                                    // Stored under the keys onCreate reads back when show is true,
                                    // so the next visit shows these values.
                                    SharedPreferenceClass.setValue("bankName", bankName);
                                    SharedPreferenceClass.setValue("bankAccount", accountNumber);
                                    SharedPreferenceClass.setValue("accountTitle", accountTitle);
                                } catch (Exception ee) {
                                    ee.printStackTrace();
                                }
                                DatabaseAssist databaseAssist = MyApplication.DA;
                                final Handler handler = new Handler();
                                // Handler() binds to the current thread's looper. Volley delivers
                                // responses on the main thread, so the delayed run happens there
                                // after 5000 ms.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pd.dismiss();
                                        // Marks bank information done and clears reason3 to an
                                        // empty string.
                                        SharedPreferenceClass.setBooleanValue("isBankInformation", true);
                                        SharedPreferenceClass.setValue("reason3", "");
                                        finish();
                                    }
                                }, 5000);
                            } else if (code == 404) {
                                pd.dismiss();
                                Toast.makeText(context, "Error: "+msg, Toast.LENGTH_SHORT).show();

                            } else {
                                pd.dismiss();
                                Toast.makeText(context, "Error: "+msg, Toast.LENGTH_SHORT).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            pd.dismiss();
                            Toast.makeText(context, "Response parsing error", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        error.printStackTrace();
                        try {
                            pd.dismiss();
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                       Toast.makeText(context, "Request error", Toast.LENGTH_SHORT).show();
                    }
                }) {

            @Override
            public Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                // Without bitmapHome the request carries only text fields.
                if (bitmapHome != null) {
                    // Sent as PNG under the name file_chequeImage.png, whatever format the source
                    // image had.
                    params.put("chequeImage", new DataPart("file_chequeImage.png", getFileDataFromDrawable(bitmapHome)));
                }
                return params;

            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", AtUserId);
                // Read when Volley builds the body, from the fields the submit handler filled.
                params.put("bankName", bankName);
                params.put("bankAccount", accountNumber);
                params.put("accountTitle", accountTitle);
                // Fixed values identifying the calling app and platform to the server.
                params.put("system", "DigiKhata");
                params.put("userMobile", mobileNumber);
                params.put("source", "android");
                params.put("app", "digikhata");

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", token);
                return headers;
            }
        };
        // 300000 ms is 5 minutes per attempt. With 0 retries the backoff multiplier has no effect,
        // and a timeout reaches the error listener once.
        int socketTimeout = 300000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // Uses the shared VolleySingleton queue, unlike getUserKycOldData, which creates its own
        // queue.
        RequestQueue requestQueue2 = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(policy);
        // Response caching is turned off for this POST.
        stringRequest.setShouldCache(false);
        requestQueue2.add(stringRequest);

    }


}
