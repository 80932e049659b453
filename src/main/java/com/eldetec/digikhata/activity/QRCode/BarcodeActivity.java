/*
 * Runs a camera barcode scanner and routes the first decoded value by the intent extra "from". For
 * bills it strips the value to digits, cuts it by category and product, and stores it in shared
 * preferences. For items it stores the raw value, and for any other value of "from" it posts the
 * code to a backend with the saved phone number and device id. The detector callback hands each
 * result to the UI thread, stops the camera and sets stopScan so only one value is processed; the
 * backend paths clear the guard and restart the camera for another try. Requests are tagged with
 * the activity and cancelled in onDestroy, and a separate dialog can mark a browser session as
 * logged out in the database under the user's phone number.
 */
package com.eldetec.digikhata.activity.QRCode;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BarcodeActivity extends AppCompatActivity {

    private SurfaceView surfaceView;
    private EditText barcodeText;
    private ProgressDialog progressDialog;
    /**
     * Last decoded value, set on the UI thread just before callApi receives it.
     */
    private String barcodeData;
    private CameraSource cameraSource;
    private BarcodeDetector barcodeDetector;
    /**
     * Request code sent with the camera permission request from both surfaceCreated and
     * restartCamera.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 201;
    Vibrator vibrator;
    private TextView txtTop;
    private TextView tvDesc;
    RelativeLayout qr;
    /**
     * Guard set to true before callApi so that later detections from the still-running detector
     * are ignored. Only the backend branch clears it, when scanning should resume.
     */
    private boolean stopScan;
    /**
     * Mode from the intent: "bill", "items", or anything else (including null), which selects the
     * backend QR flow.
     */
    String from;
    DatabaseReference databaseReference;
    /**
     * Phone number reloaded in every onResume. It is used both in the QR request URL and as the
     * database child in the logout path.
     */
    String number;
    /**
     * Category and product come from the intent and are read only on the bill path to choose how
     * the digits are cut.
     */
    String catName;
    String product;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_code);
        from = getIntent().getStringExtra("from");
        catName = getIntent().getStringExtra("catName");
        product = getIntent().getStringExtra("product");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        }
        surfaceView = findViewById(R.id.surface_view);
        barcodeText = findViewById(R.id.cnnn);
        txtTop = findViewById(R.id.txtTop);
        tvDesc = findViewById(R.id.tvDesc);
        qr = findViewById(R.id.qr);
        // Root "Users" node; only showDialogs writes under it.
        databaseReference = FirebaseDatabase.getInstance().getReference("Users");
        stopScan = false;
        // Shown only on the backend path and dismissed by both response listeners.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        ImageButton btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only these two modes get custom titles; any other mode keeps the layout's text.
        if (from != null && from.equals("bill")) {
            txtTop.setText("Scan Barcode");
            tvDesc.setText("Scan Barcode of Your Bill");
        } else if (from != null && from.equals("items")) {
            txtTop.setText("Scan Barcode");
            tvDesc.setText("Scan Barcode of Your Items");
        }
        // Runs after surfaceView is found, because it registers the surface callback that starts
        // the camera.
        initialiseDetectorsAndSources();

    }

    /**
     * Acts on one scanned value; the bill and items paths store it and finish, and the backend
     * path leaves the activity open until the response arrives.
     */
    private void callApi(String barcode) {
        if (from != null && from.equals("bill")) {
            if (catName != null && catName.equalsIgnoreCase("Electricity")) {
                try {
                    // Remove any special characters and limit to 14 characters
                    barcode = barcode.replaceAll("[^0-9]", "");
                    // With fewer than 14 digits, substring throws, the catch swallows it and the
                    // full digit string is stored; for example "12-34" becomes "1234".
                    barcode = barcode.substring(0, 14);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SharedPreferenceClass.setValue("barcodeData", barcode);

            } else if (catName != null && catName.equalsIgnoreCase("Gas")) {
                try {
                    // If product is null or contains neither marker, the barcode is stored
                    // unchanged, including any non-digits.
                    if (product != null && product.toLowerCase().contains("sngpl")) {
                        // Remove any special characters and limit to 11 characters
                        barcode = barcode.replaceAll("[^0-9]", "");
                        // Keeps the digits at indexes 5 to 15; "01234567890123456789" yields
                        // "56789012345". With fewer than 16 digits the full digit string is kept.
                        barcode = barcode.substring(5, 16);
                    } else if (product != null && product.toLowerCase().contains("ssgc")) {
                        // Remove any special characters and limit to 10 characters
                        barcode = barcode.replaceAll("[^0-9]", "");
                        // Keeps indexes 2 to 11; the same 20-digit string yields "2345678901".
                        barcode = barcode.substring(2, 12);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                SharedPreferenceClass.setValue("barcodeData", barcode);

            } else {
                try {
                    // Remove any special characters and limit to 20 characters
                    barcode = barcode.replaceAll("[^0-9]", "");
                    // Fewer than 20 digits leaves the whole digit string in place.
                    barcode = barcode.substring(0, 20);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SharedPreferenceClass.setValue("barcodeData", barcode);
            }
            // stopScan stays true here because the activity is closing.
            finish();
        } else if (from != null && from.equals("items")) {
            SharedPreferenceClass.setValue("barcodeData", barcode);
            finish();
        } else {
            // The check prevents a second show call while a request is already pending.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            String androidId = SharedPreferenceClass.getValue("androidId", "");
            // Every parameter travels in the query string; the POST carries no form fields.
            String qrApiUrl = "https://app-backend.example/api/qr-code?num=" + number + "&qr_id=" + barcode + "&os=1&device_id=" + androidId;
            // Only values with "dk" at both ends reach the server. "dkABCdk" passes, while "ABCdk"
            // shows a toast and restarts scanning. A bare "dk" also passes, since both checks can
            // match the same two characters.
            if (barcode != null && !barcode.isEmpty() && barcode.startsWith("dk") && barcode.endsWith("dk")) {
                Response.Listener<String> qrSuccessListener = new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Both keys are required; a missing key throws JSONException, which is
                            // handled below like a failed scan.
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            Toast.makeText(BarcodeActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                            if (code.equals("200")) {
                                Toast.makeText(BarcodeActivity.this, msg, Toast.LENGTH_SHORT).show();
                                BarcodeActivity.this.finish();
                            } else {
                                // Clearing the guard before restarting lets the next detection
                                // reach callApi again.
                                stopScan = false;
                                restartCamera();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            stopScan = false;
                            restartCamera();
                            Toast.makeText(BarcodeActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                };

                Response.ErrorListener qrErrorListener = new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            // Same reset as the success path, so a network failure also allows a
                            // rescan.
                            stopScan = false;
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(BarcodeActivity.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                        restartCamera();
                    }
                };
                StringRequest qrRequest = new StringRequest(Request.Method.POST, qrApiUrl, qrSuccessListener, qrErrorListener);
                RequestQueue qrRequestQueue = VolleySingleton.getInstance(BarcodeActivity.this).getRequestQueue();
                // Uses a 150000 ms timeout. With a negative retry count, Volley finds no attempt
                // left after the first try, so the request is never resent.
                qrRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // Matches the cancelAll in onDestroy, so Volley delivers no response to listeners
                // after the activity is destroyed.
                qrRequest.setTag(this);
                qrRequestQueue.add(qrRequest);
            } else {
                // The detection code stopped the camera, so it must be started again for another
                // scan.
                restartCamera();

                Toast.makeText(this, "Use AppLedger QR Code", Toast.LENGTH_SHORT).show();
                stopScan = false;
            }
        }


    }

    private void initialiseDetectorsAndSources() {

        // All formats are enabled so one detector reads both bill barcodes and QR codes.
        barcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build();

        // The preview size is only a request; CameraSource picks the closest size the camera
        // supports.
        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    // Starts the camera only when permission is already granted; otherwise it asks
                    // for permission with REQUEST_CAMERA_PERMISSION.
                    if (ContextCompat.checkSelfPermission(BarcodeActivity.this,Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraSource.start(surfaceView.getHolder());
                    } else {
                        ActivityCompat.requestPermissions(BarcodeActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Frees the camera when the surface goes away; surfaceCreated starts it again when
                // the surface returns.
                cameraSource.stop();
            }
        });

        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                // Called on the detector's thread for every processed frame, whether or not a scan
                // is already in progress.
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                if (barcodes.size() != 0) {
                    for (int index = 0; index < barcodes.size(); index++) {
                        Barcode code = barcodes.valueAt(index);
                        code.toString();
                    }
                    // Posting moves the reads and writes of stopScan and the camera calls onto the
                    // main thread, so check-then-set cannot interleave between frames.
                    barcodeText.post(new Runnable() {

                        @Override
                        public void run() {
                            // Only the first barcode in the frame is used. Email-type codes give
                            // their address instead of the display value.
                            if (barcodes.valueAt(0).email != null) {
                                barcodeText.removeCallbacks(null);
                                barcodeData = barcodes.valueAt(0).email.address;
                                barcodeText.setText(barcodeData);
                                cameraSource.stop();

                                if (!stopScan) {
                                    stopScan = true;
                                    callApi(barcodeData);
                                }
                            } else {
                                barcodeData = barcodes.valueAt(0).displayValue;

                                // Empty display values are skipped, and the camera keeps running.
                                if (!"".equals(barcodeData)) {
                                    // The camera is stopped before callApi, so any path that wants
                                    // another scan must call restartCamera.
                                    cameraSource.stop();
                                    if (!stopScan) {
                                        stopScan = true;
                                        callApi(barcodeData);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the current screen in the application-wide field.
        MyApplication.screen = "qr_code";
        number = SharedPreferenceClass.getValue("phone", "");
    }

    @Override
    protected void onDestroy() {
        VolleySingleton.getInstance(this).getRequestQueue().cancelAll(this);
        // cameraSource is built in onCreate, so it exists here. Releasing it also frees the camera
        // if the surface callback had not stopped it.
        cameraSource.release();
        super.onDestroy();
    }

    /**
     * Used by the backend failure paths; it repeats the permission check from surfaceCreated
     * because permission may have changed since then.
     */
    private void restartCamera() {
        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                cameraSource.start(surfaceView.getHolder());
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a non-cancelable dialog for the browser session stored under key. The dialog closes
     * only through Cancel or a successful logout write.
     */
    public void showDialogs(String browserName, String lastActive, String key, String ver) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.web_view_layout);
        ImageView logo = dialog.findViewById(R.id.logo);
        TextView version_name = dialog.findViewById(R.id.versionName);
        TextView lastAcctive = dialog.findViewById(R.id.lastAcctive);
        Button logout = dialog.findViewById(R.id.logout);
        Button cancel = dialog.findViewById(R.id.cancel);

        dialog.setCancelable(false);

        version_name.setText(browserName + " ( " + ver + " )");
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);

        String todayDate = simpleDateFormat.format(new Date());
        // 1000*60*60*24 is 86,400,000 ms, which fits in an int. Subtracting it from now gives
        // yesterday's date in the same pattern.
        String yesterDayDate = simpleDateFormat.format(new Date(System.currentTimeMillis() - (1000 * 60 * 60 * 24)));

        // Matching is by substring, so lastActive must contain the date as yyyy-MM-dd. A timestamp
        // starting with today's date gets the "Last Active Today " prefix.
        if (lastActive.contains(todayDate)) {
            String st = "Last Active Today ";
            st += lastActive;
            lastAcctive.setText(st);
        } else if (lastActive.contains(yesterDayDate)) {
            String st = "Last Active Yesterday ";
            st += lastActive;
            lastAcctive.setText(st);
        } else {
            String st = "Last Active";
            st += lastActive;
            lastAcctive.setText(st);
        }

        // The first match wins, so order matters when a name contains several of these words. A
        // name with none of them gets the generic system icon.
        if (browserName.contains("Edge")) {
            logo.setImageResource(R.drawable.browser_microsoft_icon);

        } else if (browserName.contains("Chrome")) {

            logo.setImageResource(R.drawable.chrome_logo_social_social_media_icon);

        } else if (browserName.contains("Safari")) {

            logo.setImageResource(R.drawable.safari_social_icon);

        } else if (browserName.contains("Opera")) {

            logo.setImageResource(R.drawable.opera_icon);

        } else if (browserName.contains("Firefox")) {

            logo.setImageResource(R.drawable.firefox_web_browser_icon);

        } else {
            logo.setImageResource(R.drawable.microsoft_os_pc_system_icon);
        }

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes login "0" and logout true to Users/<number>/Browser/<key>. The dialog
                // stays open with an error toast if the write fails.
                Map<String, Object> map = new HashMap<>();
                map.put("login", "0");
                map.put("logout", true);
                databaseReference.child(number).child("Browser").child(key).updateChildren(map).addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(@NonNull Task task) {
                        if (task.isSuccessful()) {
                            dialog.dismiss();
                        } else {
                            Toast.makeText(BarcodeActivity.this, "Error", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
