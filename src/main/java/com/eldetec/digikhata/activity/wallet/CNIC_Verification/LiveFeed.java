/*
 * Runs a camera screen for CNIC verification in three stages, tracked by the flags cnicFrontMode,
 * cnicBackMode and faceMode. It opens the first camera through Camera2 into a TextureView preview,
 * and each camera shot or gallery photo goes to processCapturedBitmap. That method stores the
 * bitmap for the active stage and sends card sides to a prediction server as Base64 JPEG through
 * Volley. handleImageResponse reads the server's answer: an accepted front is also read by ML Kit
 * text recognition, and an accepted back moves the screen to the face stage. onResume starts a
 * background HandlerThread and opens the camera, and onPause closes the camera and stops that
 * thread, so the two calls stay paired. Shared state lives in public instance fields and a few
 * static fields.
 */
package com.eldetec.digikhata.activity.wallet.CNIC_Verification;

import com.eldetec.digikhata.R;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.view.CameraPreviewSurfaceListener;

import baseui.BaseActivity;
import baseui.WhatsAppListener;

import cameracallbacks.DeviceStateCallback;
import cameracallbacks.PredictionErrorListener;
import cameracallbacks.PredictionResponseListener;
import cameracallbacks.SessionStateCallback;

import com.google.android.gms.common.internal.Preconditions;

import cnicflow.CaptureListener;
import cnicflow.FaceBitmapTask;
import cnicflow.FeedStateHandler;
import cnicflow.LiveFeedClickListener;
import cnicflow.LiveFeedRunnable;
import com.android.volley.toolbox.JsonObjectRequest;

import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.android.gms.internal.firebase_ml.zzns;
import com.google.android.gms.internal.firebase_ml.zzod;
import com.google.android.gms.internal.firebase_ml.zzqf;
import com.google.android.gms.internal.firebase_ml.zzqg;
import com.google.android.gms.internal.firebase_ml.zzqh;
import com.google.android.gms.internal.firebase_ml.zzsh;
import com.google.android.gms.internal.firebase_ml.zzwz;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.protobuf.PreferenceAppender;

import androidx.core.content.ContextCompat;

import errors.UserInfoErrorListener;

import facedetection.FaceDetectionOptions;
import facedetection.FaceDetectorClient;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Executor;

import layout.PreviewLayoutListener;


import com.android.volley.toolbox.Volley;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.app.ActivityCompat;

import recognition.TextSuccessListener;

import recognitionfailures.TextFailureListener;

import responses.UserInfoResponseListener;

import storage.PrefsStore;





import userrequests.UpdateUserInfoRequest;

import visionapi.VisionFaceProvider;


public class LiveFeed extends BaseActivity implements ImageReader.OnImageAvailableListener, WhatsAppListener {
    /**
     * Static fields outlive this activity instance, so their values carry over to the next time
     * the screen is opened.
     */
    public static String lastCapturedPath;
    public static String pendingMessage = "";
    /**
     * Set by handleImageResponse once the server accepts the front side; backPreviewBitmap is set
     * the same way for the back side.
     */
    public static Bitmap frontPreviewBitmap;
    public static Bitmap backPreviewBitmap;
    /**
     * One-shot flag checked by onResume, which clears it and finishes the activity.
     */
    public static boolean finishOnResume;
    public static final ArrayList frontBoundaryHandlerList = new ArrayList<>();
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();
    /**
     * Stage flags are checked in the order front, back, face by processCapturedBitmap, so when
     * several are true the front stage wins.
     */
    public boolean cnicBackMode;
    public Bitmap cnicFrontBitmap;
    public Button faceContinueButton;
    public Bitmap cnicBackBitmap;
    public ImageButton capture;
    public Bitmap faceBitmap;
    public FrameLayout cameraFrameLayout;
    public boolean faceDetected;
    /**
     * Cleared by handleImageResponse when a prediction answer arrives.
     */
    public boolean captureInProgress;
    public FaceDetectionOptions faceDetectorOptions;
    public boolean previewReady;
    public FaceDetectorClient faceDetector;
    public Bitmap galleryFrontBitmap;
    public Bitmap galleryBackBitmap;
    public Bitmap galleryFaceBitmap;
    public RelativeLayout cnicFrontTopLayout;
    public RelativeLayout cnicFrontBoundaryLayout;
    public RelativeLayout captureLayout;
    public RelativeLayout modeLayout;
    public TextView instructionsTv;
    public ImageButton backArrowBtn;
    public ProgressBar loadingProgressBar;
    public TextView faceConfirmationTv;
    public TextView statusTv;
    public RelativeLayout confirmationLayout;
    public ImageView cornerTopLeft;
    public ImageView cornerBottomLeft;
    public ImageView cornerTopRight;
    public ImageView cornerBottomRight;
    public ProgressBar scanProgressBar;
    public String picDelay;
    public ProgressDialog progressDialog;
    public TextureView textureView;
    public int screenWidth;
    public int screenHeight;
    public ImageButton btnFlash;
    public String cameraId;
    public CameraDevice cameraDevice;
    public CameraCaptureSession cameraCaptureSessions;
    public CaptureRequest.Builder captureRequestBuilder;
    /**
     * Chosen by openCamera as the first SurfaceTexture output size of the camera, and used by
     * createCameraPreview as the preview buffer size.
     */
    public Size imageDimension;
    /**
     * Both are created in onResume and released in onPause, so they are null while the activity is
     * paused.
     */
    public Handler backgroundHandler;
    public HandlerThread backgroundThread;
    public RelativeLayout cnicPreviewLayout;
    public RelativeLayout faceLayout;
    public Handler handler;
    public ImageView previewImageView;
    public RelativeLayout rootLayout;
    public ImageButton btnHelp;
    public ImageView guideImageView;
    public ImageButton btnSwitchCamera;
    public TextView subtitleTv;
    public ImageButton closeButton;
    public TextView titleTv;
    public View cameraPreview;
    public RelativeLayout captureOptionsLayout;
    /**
     * With cnicFrontMode and faceMode both starting true, the first processed bitmap is treated as
     * the card front.
     */
    public boolean cnicFrontMode = true;
    public boolean cnicFrontActive = true;
    public boolean cnicBackActive = false;
    /**
     * Both permissions are checked together by hasPermissions in openCamera and
     * onRequestPermissionsResult, so the camera opens only when both are granted.
     */
    public final String[] requiredPermissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public final boolean cameraEnabled;
    public boolean cnicCaptureMode;
    /**
     * Overwritten in onCreate with the value read back from PrefsStore after "alwaysoff" is
     * stored.
     */
    public String flashStatus;
    public final CameraPreviewSurfaceListener surfaceTextureListener;
    public final DeviceStateCallback cameraStateCallback;
    public boolean faceMode;

    static {
        // Maps each display rotation constant to a rotation in degrees, for example ROTATION_90 to
        // 0 and ROTATION_270 to 180.
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    /**
     * The final fields are set here because they are declared without initialisers; the listener
     * objects are given this activity and an integer tag.
     */
    public LiveFeed() {
        this.cameraEnabled = true;
        this.cnicCaptureMode = false;
        this.flashStatus = "";
        this.surfaceTextureListener = new CameraPreviewSurfaceListener(this, 1);
        this.cameraStateCallback = new DeviceStateCallback(this, 2);
        new CaptureListener(this, 0);
        this.faceMode = true;
    }

    /**
     * Stores the bitmap in the field for the active stage, then acts on it. A card side goes to
     * the prediction server, while a face runs FaceBitmapTask and schedules a LiveFeedRunnable.
     * Throws JSONException only if the request body built by sendImageForPrediction fails to
     * parse.
     */
    public static void processCapturedBitmap(LiveFeed liveFeed, Bitmap bitmap) throws JSONException {
        if (liveFeed.cnicFrontMode) {
            liveFeed.cnicFrontBitmap = bitmap;
        } else if (liveFeed.cnicBackMode) {
            liveFeed.cnicBackBitmap = bitmap;
        } else if (liveFeed.faceMode) {
            // The face is kept as a mutable ARGB_8888 copy rather than the bitmap passed in; the
            // card sides keep the passed reference itself.
            liveFeed.faceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            liveFeed.faceBitmap.setPixels(null, 0, 0, 0, 0, 0, 0);
        }
        // The FeedStateHandler is built with this activity before the stage is acted on; its
        // reference is not kept here.
        new FeedStateHandler(liveFeed);
        if (liveFeed.cnicFrontMode) {
            liveFeed.sendImageForPrediction(liveFeed.cnicFrontBitmap);
        } else if (liveFeed.cnicBackMode) {
            liveFeed.sendImageForPrediction(liveFeed.cnicBackBitmap);
        } else if (liveFeed.faceMode) {
            new FaceBitmapTask(liveFeed, liveFeed.faceBitmap).execute(new Void[0]);
            // Posted on the main-thread handler 15000 ms (15 seconds) after the face task starts;
            // nothing here cancels it if the activity closes first.
            liveFeed.handler.postDelayed(new LiveFeedRunnable(liveFeed, 0), 15000L);
        }
    }

    /**
     * The prediction server's answer for a shot of the card, in TF Serving's predict shape
     * {"predictions":[{"labels":[...],"scores":[...]}]}: the best-scoring label must name the side being
     * taken ("front" or "back"). An accepted front is read for its CNIC number and the back is asked for
     * next; an accepted back moves on to the face. Any other answer asks for the same side again.
     */
    public static void handleImageResponse(LiveFeed liveFeed, Bitmap bitmap, Uri uri, JSONObject response) {
        // Dismissing the dialog and clearing captureInProgress first means even an unusable answer
        // leaves the screen ready for another shot.
        liveFeed.progressDialog.dismiss();
        liveFeed.captureInProgress = false;
        // Each lookup uses opt methods and null checks, so a missing key, an empty array or a
        // wrong type yields a null step instead of an exception, and the label stays "".
        JSONArray predictions = response.optJSONArray("predictions");
        JSONObject prediction = predictions == null ? null : predictions.optJSONObject(0);
        JSONArray labels = prediction == null ? null : prediction.optJSONArray("labels");
        JSONArray scores = prediction == null ? null : prediction.optJSONArray("scores");
        String label = "";
        // Starting below any real score means the first entry wins even when its score is 0, which
        // is also the default optDouble gives a non-numeric score.
        double best = -1;
        // Stops at the shorter of the two arrays. For example, labels ["Front","back"] with scores
        // [0.92,0.05] keeps 0.92 and the label "front", and an equal later score never replaces an
        // earlier one.
        for (int i = 0; labels != null && scores != null && i < labels.length() && i < scores.length(); i++) {
            if (scores.optDouble(i, 0) > best) {
                best = scores.optDouble(i, 0);
                label = labels.optString(i).toLowerCase();
            }
        }
        // contains matches a substring, so a label such as "cnic_front" also counts, and an empty
        // label matches neither side.
        if (liveFeed.cnicFrontMode && label.contains("front")) {
            frontPreviewBitmap = bitmap;
            liveFeed.cnicFrontMode = false;
            liveFeed.cnicBackMode = true;
            liveFeed.statusTv.setText("CNIC front captured");
            liveFeed.instructionsTv.setText("Place the back of the CNIC in the box");
            liveFeed.recognizeText(bitmap);
        } else if (liveFeed.cnicBackMode && label.contains("back")) {
            backPreviewBitmap = bitmap;
            liveFeed.cnicBackMode = false;
            liveFeed.faceMode = true;
            liveFeed.statusTv.setText("CNIC back captured");
            liveFeed.instructionsTv.setText("Keep your face in the frame");
            liveFeed.faceLayout.setVisibility(View.VISIBLE);
        } else {
            // The active stage flags are left unchanged, so the next capture is checked against
            // the same side again.
            liveFeed.statusTv.setText(liveFeed.cnicFrontMode ? "CNIC front not recognised, try again" : "CNIC back not recognised, try again");
        }
    }

    /**
     * Opens the chat with the business package name; openWhatsApp does the same with the standard
     * package.
     */
    @Override
    public final void openWhatsAppBusiness() {
        this.openWhatsAppChat("com.whatsapp.w4b");
    }

    /**
     * Encodes the bitmap, shows the progress dialog and queues one POST to the prediction
     * endpoint. PredictionResponseListener gets this bitmap and a null Uri, and
     * handleImageResponse dismisses the dialog when the answer is read.
     */
    public final void sendImageForPrediction(Bitmap bitmap) throws JSONException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // A JPEG quality of 70 trades some image detail for a smaller request body.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
        // NO_WRAP keeps the Base64 text on a single line. Its characters (letters, digits, '+',
        // '/', '=') need no JSON escaping, so the string can be pasted straight into the JSON
        // literal below.
        String encodedImage = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
        this.progressDialog.show();
        // The body takes the shape {"instances":[{"image_bytes":{"b64":...},"key":"Base64"}]}, the
        // TF Serving predict input that handleImageResponse's answer shape matches.
        String requestBody = "{\n    \"instances\": [\n        {\n            \"image_bytes\": {\n                \"b64\": \"" + encodedImage + "\"\n            },\n            \"key\": \"Base64\"\n        }\n    ]\n}";
        JSONObject jSONObject = new JSONObject(requestBody);
        Request request = new JsonObjectRequest("http://203.0.113.10:8502/v1/models/default:predict", jSONObject,
                new PredictionResponseListener(this, bitmap, null, 15), new PredictionErrorListener(this, 18));
        RequestQueue requestQueue = VolleySingleton.getInstance(this.getApplicationContext()).getRequestQueue();
        // Allows 300000 ms (5 minutes) for a response with zero retries; Volley's backoff
        // multiplier plays no part when no retry happens.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 1.0F));
        // Caching is off so every shot reaches the server, even when the body is identical.
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    @Override
    public final void openWhatsApp() {
        this.openWhatsAppChat("com.whatsapp");
    }

    /**
     * Needs the TextureView's SurfaceTexture to be available, and cameraDevice and imageDimension
     * to be set by openCamera. Any failure, such as a null texture or a closed device, is only
     * printed and leaves no preview.
     */
    public final void createCameraPreview() {
        try {
            SurfaceTexture surfaceTexture = this.textureView.getSurfaceTexture();
            // Sizing the texture buffer to the chosen camera output size before wrapping it in a
            // Surface makes the camera stream at that size.
            surfaceTexture.setDefaultBufferSize(this.imageDimension.getWidth(), this.imageDimension.getHeight());
            Surface surface = new Surface(surfaceTexture);
            // Template 1 is CameraDevice.TEMPLATE_PREVIEW; the preview Surface is both the request
            // target and the only session output.
            this.captureRequestBuilder = this.cameraDevice.createCaptureRequest(1);
            this.captureRequestBuilder.addTarget(surface);
            // A null handler delivers SessionStateCallback events on the calling thread's looper
            // rather than on backgroundHandler.
            this.cameraDevice.createCaptureSession(Arrays.asList(new Surface[]{surface}), new SessionStateCallback(this, 2), null);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Runs on-device Latin text recognition on a card front accepted by handleImageResponse; the
     * results go to TextSuccessListener, which gets this bitmap, and errors go to
     * TextFailureListener.
     */
    public final void recognizeText(Bitmap bitmap) {
        // InputImage.fromBitmap and TextRecognition.getClient in place of their inlined internals (R8 names no
        // served artifact has): fromBitmap logs the input, getClient picks the executor and logs the creation.
        InputImage input = InputImage.fromBitmap(bitmap, 0);
        // A rotation of 0 is passed to fromBitmap, so the bitmap is read upright as given.
        TextRecognizerOptions options = TextRecognizerOptions.DEFAULT_OPTIONS;
        TextRecognizer recognizer = TextRecognition.getClient(options);
        // The completion listener runs after success or failure alike, so the recognizer is closed
        // once per call and a new one is made for the next card.
        recognizer.process(input).addOnSuccessListener(new TextSuccessListener(10, this, bitmap)).addOnFailureListener(new TextFailureListener(this, 15))
                .addOnCompleteListener(task -> recognizer.close());
    }

    /**
     * Returns the absolute path of a "temp" folder, creating it when absent, or null if it still
     * does not exist afterwards.
     */
    public final String getScannerTempDirectory() {
        // From Android 11 (API 30) the app-specific external "Scanner" folder is used. Earlier
        // versions append ".Scanner" straight onto the public Downloads path with no separator,
        // giving a folder named like "Download.Scanner" beside Downloads, then "/temp/".
        String path = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? this.getExternalFilesDir("Scanner").getAbsolutePath()
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + ".Scanner") + "/temp/";
        File file = new File(path);
        // Creation results are not checked here; the exists() test below decides the return value.
        if (!file.exists()) {
            file.mkdir();
            file.mkdirs();
        }
        // File drops the trailing separator, so the returned path ends in "temp" without a slash.
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        return null;
    }

    /**
     * Picks the camera and its preview size before the permission check, so imageDimension is set
     * even when permissions are requested instead of the camera opening.
     */
    public final void openCamera() {
        String[] permissions = this.requiredPermissions;
        CameraManager cameraManager = (CameraManager) this.getSystemService(Context.CAMERA_SERVICE);
        Log.e("AndroidCameraApi", "is camera open");
        try {
            // Index 0 is whichever camera the system lists first. An empty list throws, and the
            // exception is caught below, so no camera opens.
            this.cameraId = cameraManager.getCameraIdList()[0];
            // Takes the first SurfaceTexture output size the stream configuration map reports,
            // with no filtering by aspect ratio or screen size.
            this.imageDimension = cameraManager.getCameraCharacteristics(this.cameraId)
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(SurfaceTexture.class)[0];
            // Permissions are requested with code 2, and this call returns without opening the
            // camera.
            if (!BaseActivity.hasPermissions(this, permissions)) {
                ActivityCompat.requestPermissions(this, permissions, 2);
            } else {
                if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Opening is asynchronous: cameraStateCallback receives the device later, on the
                // calling thread's looper because the handler is null.
                cameraManager.openCamera(this.cameraId, this.cameraStateCallback, null);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        Log.e("AndroidCameraApi", "openCamera X");
    }

    /**
     * Starts the chat screen of the given messaging package with a fixed contact identifier in the
     * "jid" extra. If that package or activity is missing, the exception is caught and printed,
     * and nothing is shown.
     */
    public final void openWhatsAppChat(String packageName) {
        try {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setComponent(new ComponentName(packageName, "com.whatsapp.Conversation"));
            intent.putExtra("jid", "920000000000@s.whatsapp.net");
            this.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Queues an UpdateUserInfoRequest built from the stored atUserId and an authorization string.
     * Its listeners use tag 22, and the request ends with the value 2.
     */
    public final void updateUserInfo() {
        String userId = PrefsStore.prefs.getString("atUserId", "");
        StringBuilder stringBuilder = new StringBuilder("Bearer ");
        // The authorization value comes from PreferenceAppender, given the "Bearer " builder and
        // the atToken preference, with "" as the fallback.
        String authorization = PreferenceAppender.appendPreference(PrefsStore.prefs, "atToken", "", stringBuilder);
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(this.getString(R.string.please_wait));
        dialog.setCancelable(false);
        Request jsonObjectRequest = new UpdateUserInfoRequest(this, "https://api.service.example/api/updateUserInfo?",
                new UserInfoResponseListener(this, 22), new UserInfoErrorListener(this, 22), authorization, userId, 2);
        RequestQueue requestQueue = VolleySingleton.getInstance(this.getApplicationContext()).getRequestQueue();
        // Allows 150000 ms (2.5 minutes). A negative retry count gives no retries, since Volley
        // only retries while the attempt count is at most this maximum.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1.0F));
        jsonObjectRequest.setShouldCache(false);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Handles three request codes, 0, 1 and 2, each filling its own gallery field. The image file
     * path is always read from MyApplication.cameraPhotoPath and never from the returned Intent,
     * and a result other than RESULT_OK is ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The request code only picks which field holds the scaled bitmap; processCapturedBitmap
        // still routes it by the current stage flags.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                String path = MyApplication.cameraPhotoPath;
                // A null or empty stored path shows the error toast; a file that cannot be decoded
                // is printed and skipped without a toast.
                if (path != null && !path.isEmpty()) {
                    Uri uri = Uri.fromFile(new File(MyApplication.cameraPhotoPath));
                    Bitmap bitmap;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        bitmap = null;
                    }
                    if (bitmap != null) {
                        try {
                            // If scaling throws, galleryFrontBitmap keeps its earlier value, and
                            // the null check below passes on whatever it held.
                            this.galleryFrontBitmap = BaseActivity.scaleBitmap(bitmap, 500.0F, uri);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        if (this.galleryFrontBitmap != null) {
                            // The chosen photo goes on as a camera shot of the side being taken.
                            try {
                                LiveFeed.processCapturedBitmap(this, this.galleryFrontBitmap);
                            } catch (JSONException exception) {
                                exception.printStackTrace();
                            }
                        }
                    }
                } else {
                    Toast.makeText(this, "Error!\nSelect image from gallery.", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String path = MyApplication.cameraPhotoPath;
                if (path != null && !path.isEmpty()) {
                    Uri uri = Uri.fromFile(new File(MyApplication.cameraPhotoPath));
                    Bitmap bitmap;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        bitmap = null;
                    }
                    if (bitmap != null) {
                        try {
                            // Clearing the back field first means a failed scale leaves it null,
                            // so no bitmap is processed.
                            this.galleryBackBitmap = null;
                            this.galleryBackBitmap = BaseActivity.scaleBitmap(bitmap, 500.0F, uri);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        if (this.galleryBackBitmap != null) {
                            // The chosen photo goes on as a camera shot of the side being taken.
                            try {
                                LiveFeed.processCapturedBitmap(this, this.galleryBackBitmap);
                            } catch (JSONException exception) {
                                exception.printStackTrace();
                            }
                        }
                    }
                } else {
                    Toast.makeText(this, "Error!\nSelect image from gallery.", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            String path = MyApplication.cameraPhotoPath;
            if (path != null && !path.isEmpty()) {
                Uri uri = Uri.fromFile(new File(MyApplication.cameraPhotoPath));
                Bitmap bitmap;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    bitmap = null;
                }
                if (bitmap != null) {
                    try {
                        this.galleryFaceBitmap = BaseActivity.scaleBitmap(bitmap, 500.0F, uri);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    if (this.galleryFaceBitmap != null) {
                        // The chosen photo goes on as a camera shot of the side being taken.
                        try {
                            LiveFeed.processCapturedBitmap(this, this.galleryFaceBitmap);
                        } catch (JSONException exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            } else {
                Toast.makeText(this, "Error!\nSelect image from gallery.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Steps back through the screen: capture mode returns to the capture layout, the back stage
     * returns to the mode chooser, and any other state finishes the activity. Capture mode is
     * checked first, so it wins when both flags are set.
     */
    @Override
    public final void onBackPressed() {
        // Leaving capture mode resets the title and instruction text, hides the camera frame, the
        // confirmation and the preview, and shows captureLayout again.
        if (this.cnicCaptureMode) {
            this.titleTv.setText(R.string.cnic_verification);
            this.cnicCaptureMode = false;
            this.instructionsTv.setText("CNIC ko box kay center me rekhain");
            this.scanProgressBar.setVisibility(View.GONE);
            this.instructionsTv.setVisibility(View.GONE);
            this.cameraFrameLayout.setVisibility(View.GONE);
            this.confirmationLayout.setVisibility(View.GONE);
            this.captureLayout.setVisibility(View.VISIBLE);
            this.cnicPreviewLayout.setVisibility(View.GONE);
        } else if (this.cnicBackMode) {
            this.titleTv.setText(R.string.cnic_verification);
            this.scanProgressBar.setVisibility(View.VISIBLE);
            this.instructionsTv.setVisibility(View.GONE);
            this.cnicFrontMode = false;
            this.cnicBackMode = false;
            this.cnicFrontActive = false;
            this.modeLayout.setVisibility(View.VISIBLE);
            this.captureOptionsLayout.setVisibility(View.VISIBLE);
            this.cnicPreviewLayout.setVisibility(View.GONE);
            this.cameraFrameLayout.setVisibility(View.GONE);
            this.confirmationLayout.setVisibility(View.GONE);
        } else {
            // Reached from the face stage, and from the front stage when not in capture mode.
            this.finish();
        }
    }

    /**
     * Finds the views, wires click listeners with numeric tags, resets the stored verification
     * statuses, starts the corner animation, gets a cached face detector and sets up the capture
     * and flash buttons. The camera itself opens later, in onResume.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        // Layout and view references are raw resource ids, so each findViewById below must match
        // an id in that layout or the cast or later calls fail.
        this.setContentView(2131558513);

        handler = new Handler();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        this.guideImageView = (ImageView) this.findViewById(2131362725);
        this.captureOptionsLayout = (RelativeLayout) this.findViewById(2131363937);
        this.faceContinueButton = (Button) this.findViewById(2131363508);
        this.cameraFrameLayout = (FrameLayout) this.findViewById(2131362318);
        this.cameraPreview = this.findViewById(2131365098);
        this.btnHelp = (ImageButton) this.findViewById(2131362194);
        this.btnSwitchCamera = (ImageButton) this.findViewById(2131362219);
        this.loadingProgressBar = (ProgressBar) this.findViewById(2131362590);
        this.cnicPreviewLayout = (RelativeLayout) this.findViewById(2131363797);
        this.faceLayout = (RelativeLayout) this.findViewById(2131363852);
        this.previewImageView = (ImageView) this.findViewById(2131362731);
        this.closeButton = (ImageButton) this.findViewById(2131362213);
        this.captureOptionsLayout.setVisibility(View.GONE);
        this.rootLayout = (RelativeLayout) this.findViewById(2131363980);
        this.cornerTopLeft = (ImageView) this.findViewById(2131362773);
        this.cornerTopRight = (ImageView) this.findViewById(2131362777);
        this.cornerBottomLeft = (ImageView) this.findViewById(2131362775);
        this.cornerBottomRight = (ImageView) this.findViewById(2131362779);
        this.scanProgressBar = (ProgressBar) this.findViewById(2131363618);
        this.subtitleTv = (TextView) this.findViewById(2131364245);
        this.captureLayout = (RelativeLayout) this.findViewById(2131363926);
        this.backArrowBtn = (ImageButton) this.findViewById(2131362056);
        this.statusTv = (TextView) this.findViewById(2131364969);
        this.faceConfirmationTv = (TextView) this.findViewById(2131362925);
        this.confirmationLayout = (RelativeLayout) this.findViewById(2131363918);
        this.faceConfirmationTv.setVisibility(View.INVISIBLE);
        this.modeLayout = (RelativeLayout) this.findViewById(2131363730);
        this.instructionsTv = (TextView) this.findViewById(2131364771);
        this.cnicFrontBoundaryLayout = (RelativeLayout) this.findViewById(2131362202);
        this.cnicFrontTopLayout = (RelativeLayout) this.findViewById(2131362192);
        RelativeLayout cnicFrontBaseLayout = (RelativeLayout) this.findViewById(2131362120);
        this.closeButton = (ImageButton) this.findViewById(2131362213);
        this.titleTv = (TextView) this.findViewById(2131364908);
        this.closeButton.setOnClickListener(new LiveFeedClickListener(this, 0));
        // The three status preferences are emptied on each creation, so no earlier verification
        // run's status carries into this one.
        PrefsStore.saveString("cnicFrontStatus", "");
        PrefsStore.saveString("profileStatus", "");
        PrefsStore.saveString("cnicBackStatus", "");
        this.picDelay = PrefsStore.prefs.getString("kyc_pic_dilay", "");
        if (this.picDelay != null && !this.picDelay.isEmpty()) {
            Integer.parseInt(this.picDelay);
        }
        // One shared animation fades the four corner markers from opaque to clear over 1000 ms and
        // back, forever, so they blink together.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000L);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        this.cornerTopLeft.startAnimation(alphaAnimation);
        this.cornerTopRight.startAnimation(alphaAnimation);
        this.cornerBottomRight.startAnimation(alphaAnimation);
        this.cornerBottomLeft.startAnimation(alphaAnimation);
        this.backArrowBtn.setOnClickListener(new LiveFeedClickListener(this, 1));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.cnicFrontBoundaryLayout.setOnClickListener(new LiveFeedClickListener(this, 2));
        this.cnicFrontTopLayout.setOnClickListener(new LiveFeedClickListener(this, 3));
        // The FaceDetectionOptions is built with (2, 2, 2) and is also the cache key below, along
        // with the context's persistence key.
        this.faceDetectorOptions = new FaceDetectionOptions(2, 2, 2);
        int providerVersion = VisionFaceProvider.componentVersion;
        VisionFaceProvider visionProvider = VisionFaceProvider.getInstance(this);
        FaceDetectionOptions options = this.faceDetectorOptions;
        Preconditions.checkNotNull(options, "Please provide a valid FirebaseVisionFaceDetectorOptions");
        zzqf mlKitContext = visionProvider.mlKitContext;
        HashMap detectorCache = FaceDetectorClient.instances;
        FaceDetectorClient detector;
        // Reuses one detector per context and options pair
        synchronized (FaceDetectorClient.class) {
            // Each check throws with its message if the context, its persistence key or its
            // application context is null.
            Preconditions.checkNotNull(mlKitContext, "You must provide a valid MlKitContext.");
            Preconditions.checkNotNull(mlKitContext.getPersistenceKey(), "Persistence key must not be null");
            Preconditions.checkNotNull(mlKitContext.getApplicationContext(), "You must provide a valid Context.");
            // zzqh.zzj combines the persistence key and the options into the lookup key, so equal
            // options in the same context share one FaceDetectorClient.
            zzqh detectorKey = zzqh.zzj(mlKitContext.getPersistenceKey(), options);
            HashMap instances = FaceDetectorClient.instances;
            detector = (FaceDetectorClient) instances.get(detectorKey);
            if (detector == null) {
                detector = new FaceDetectorClient(mlKitContext, new zzsh(mlKitContext, options));
                // Only when a new detector is created is its options proto passed to zzqg together
                // with ON_DEVICE_FACE_CREATE; a cache hit skips this.
                zzns.zzan optionsProto = (zzns.zzan) (zzwz) zzns.zzan.zzmv().zzc(options.toProto()).zzvb();
                zzqg.zza(mlKitContext, 1).zza(zzns.zzad.zzma().zza(optionsProto), zzod.ON_DEVICE_FACE_CREATE);
                instances.put(detectorKey, detector);
            }
        }
        this.faceDetector = detector;
        this.faceContinueButton.setOnClickListener(new LiveFeedClickListener(this, 4));

        this.textureView = (TextureView) this.findViewById(2131364181);
        this.btnFlash = (ImageButton) this.findViewById(2131362199);
        this.capture = (ImageButton) this.findViewById(2131362207);
        // The layout listener is added only while the observer is alive, since a dead observer
        // throws on registration.
        ViewTreeObserver viewTreeObserver = this.cameraPreview.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new PreviewLayoutListener(this, 4));
        }
        this.capture.setVisibility(View.VISIBLE);
        this.capture.setOnClickListener(new LiveFeedClickListener(this, 5));

        // Any saved flash mode is overwritten with "alwaysoff" before being read into flashStatus,
        // and the flash button starts with a fixed drawable.
        PrefsStore.applyString("flashStatus", "alwaysoff");
        flashStatus = PrefsStore.prefs.getString("flashStatus", "");
        btnFlash.setBackground(getResources().getDrawable(2131231446));
        btnFlash.setOnClickListener(new LiveFeedClickListener(this, 6));
    }

    /**
     * Closes the camera if onPause has not already done so, so the device is released when the
     * activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        CameraDevice device = this.cameraDevice;
        if (device != null) {
            device.close();
            this.cameraDevice = null;
        }
    }

    /**
     * The camera is closed before the background thread stops. backgroundThread is assumed
     * non-null because onResume, which creates it, always runs before onPause.
     */
    @Override
    public final void onPause() {
        Log.e("AndroidCameraApi", "onPause");
        if (this.cameraDevice != null) {
            this.cameraDevice.close();
            this.cameraDevice = null;
        }
        // quitSafely lets messages already due run, and join blocks until the thread ends, so
        // nothing queued there runs after this method.
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            backgroundThread = null;
            backgroundHandler = null;
        } catch (InterruptedException exception) {
            exception.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Reacts only to request code 200: with both permissions granted it sets the texture listener,
     * so the camera can open once the surface is ready; otherwise it shows a toast.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            if (BaseActivity.hasPermissions(this, this.requiredPermissions)) {
                this.textureView.setSurfaceTextureListener(this.surfaceTextureListener);
            } else {
                Toast.makeText(this, "Please allow permission!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A fresh background thread starts on every resume to pair with onPause. The camera opens at
     * once if the texture is ready, or is left to surfaceTextureListener if not.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Log.e("AndroidCameraApi", "onResume");
        // The thread must be started before getLooper, or the looper would not yet exist for the
        // handler.
        backgroundThread = new HandlerThread("Camera Background");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        if (textureView.isAvailable()) {
            openCamera();
        } else {
            textureView.setSurfaceTextureListener(surfaceTextureListener);
        }
        // The camera may already be opening before this check finishes the activity; onPause and
        // onDestroy close it afterwards.
        if (LiveFeed.finishOnResume) {
            LiveFeed.finishOnResume = false;
            this.finish();
        }
    }

    /**
     * Required by ImageReader.OnImageAvailableListener; it does nothing, so any image delivered
     * here is left unread.
     */
    @Override
    public final void onImageAvailable(ImageReader imageReader) {
    }
}
