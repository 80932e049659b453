/*
 * Runs a full-screen back-camera preview from which the user captures a JPEG and gets its URI back
 * as the activity result. onCreate wires the capture button, flash button and zoom seek bar, then
 * either starts the camera or asks for camera permission and starts it from the permission result.
 * startCamera waits for the camera provider on the main executor, binds preview, analysis and
 * capture to this activity's lifecycle, and then restores the saved torch state. Until that
 * binding finishes, camera and imageCapture are null, and zoom, flash and capture requests do
 * nothing. The torch state persists across launches in the "flashStatus" preference, with the
 * values "on" and "off".
 */
package com.eldetec.digikhata.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.media.Image;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.common.InputImage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

public class CameraX extends AppCompatActivity implements ImageAnalysis.Analyzer {

    /**
     * Only the camera permission is requested, and the file is written where the app can write
     * without a separate storage permission on Android 11 and later.
     */
    private static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.CAMERA};
    private static final int REQUEST_CODE_PERMISSIONS = 1001;
    private ImageCapture imageCapture;
    private androidx.camera.view.PreviewView previewView;
    private ImageButton btnFlash;
    private Camera camera;
    /**
     * Package-private so CameraImageSavedCallback can set it when a capture has been saved.
     */
    Uri imageUri;
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);

    }

    /**
     * Returns false at the first permission not yet granted, so true means every entry in
     * REQUIRED_PERMISSIONS is granted.
     */
    private boolean allPermissionsGranted() {
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_x);

        previewView = findViewById(R.id.previewView);
        ImageButton btnTakePicture = findViewById(R.id.btn_takepicture);
        btnFlash = findViewById(R.id.btnflash);
        SeekBar seek = (SeekBar) findViewById(R.id.seekBar1);

        btnTakePicture.setOnClickListener(this::handleTakePictureClick);

        btnFlash.setOnClickListener(this::handleToggleFlashClick);

        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Progress starts at 0 while a zoom ratio of 1 means no zoom, so one is added:
                // progress 0 gives 1x and progress 3 gives 4x.
                setZoom(progress + 1);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Check for permissions
        if (allPermissionsGranted()) {
            startCamera();
        } else {
            // Explicitly request permission
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for other request codes skip this branch and only reach the superclass call
        // below.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // If permissions are granted, continue with starting the camera
            if (allPermissionsGranted()) {
                startCamera();
            } else {
                // If the user declines permission, show an appropriate error message
                Toast.makeText(this, "Permissions not granted", Toast.LENGTH_SHORT).show();
                // Without the camera permission the screen has nothing to show, so the activity
                // closes rather than staying blank.
                finish(); // Finish the activity since permissions are needed
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    private void setZoom(int value) {
        // Seek bar moves made before the camera is bound are ignored rather than queued.
        if (camera == null) {
            return;
        }
        CameraControl cameraControl = camera.getCameraControl();
        // The ratio is passed as an int, so zoom moves in whole steps such as 1x, 2x and 3x.
        cameraControl.setZoomRatio(value);
    }

    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);

        // The listener runs on the main executor, so binding and the later UI changes to the flash
        // icon happen on the main thread.
        cameraProviderFuture.addListener(() -> handleCameraProviderReady(cameraProviderFuture), ContextCompat.getMainExecutor(this));

    }

    /**
     * Builds the folder for captures: on Android 11 and later the app-specific external "Scanner"
     * folder, on older versions "Scanner" under the public Downloads folder, each with a "temp"
     * subfolder. Returns null only when the folder is missing and cannot be created.
     */
    private String getBatchDirectoryName() {
        File rootDirectory = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            rootDirectory = getExternalFilesDir("Scanner");
        } else {
            rootDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Scanner");
        }
        File directory = new File(rootDirectory, "temp");
        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                return null;
            }
        }
        return directory.getAbsolutePath();
    }

    private void takePicture() {
        // A tap before binding finishes does nothing.
        if (imageCapture == null) {
            return;
        }
        // Files are named by the local time to the second, giving a 14-digit name plus ".jpg".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

        String batchDirectoryName = getBatchDirectoryName();
        if (batchDirectoryName != null) {
            File file = new File(batchDirectoryName, dateFormat.format(new Date()) + ".jpg");

            ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(file).build();

            // The save callback runs on this background executor. CameraImageSavedCallback moves its work back to
            // the UI thread.
            imageCapture.takePicture(outputFileOptions, Executors.newSingleThreadExecutor(),
                    new CameraImageSavedCallback(this, file));
        } else {
            Toast.makeText(this, "Failed to get directory", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleTakePictureClick(View v) {
        takePicture();
    }

    private void handleToggleFlashClick(View v) {
        toggleFlash();
    }

    private void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {
        Preview previewBuilder = new Preview.Builder().build();

        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();

        ImageAnalysis imageAnalysisBuilder = new ImageAnalysis.Builder()
                .build();

        // The target rotation is read once, at bind time, so the saved JPEG's orientation follows
        // the display rotation at that moment.
        imageCapture = new ImageCapture.Builder()
                .setTargetRotation(getWindowManager().getDefaultDisplay().getRotation())
                .build();

        previewBuilder.setSurfaceProvider(previewView.getSurfaceProvider());

        // All three use cases are bound in one call to the back lens. The returned Camera gives
        // access to the zoom and torch controls, and the lifecycle binding stops the camera when
        // the activity stops.
        camera = cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                previewBuilder,
                imageAnalysisBuilder,
                imageCapture
        );

        // This must run after binding, because it uses camera, which is null until bindToLifecycle
        // returns.
        applyFlashState();
    }

    private void applyFlashState() {
        // Any stored value other than "on" counts as off, and the default "off" applies when
        // nothing has been saved.
        boolean flashOn = SharedPreferenceClass.getValue("flashStatus", "off").equals("on");
        if (flashOn) {
            camera.getCameraControl().enableTorch(true);
            btnFlash.setImageResource(R.drawable.ic_baseline_flash_on_24);
        } else {
            camera.getCameraControl().enableTorch(false);
            btnFlash.setImageResource(R.drawable.ic_baseline_flash_off_24);
        }
    }

    /**
     * Changes the torch, the stored preference and the icon together, so the next bind through
     * applyFlashState restores the same state.
     */
    private void toggleFlash() {
        if (camera == null) {
            return;
        }
        boolean flashOn = SharedPreferenceClass.getValue("flashStatus", "off").equals("on");
        if (flashOn) {
            camera.getCameraControl().enableTorch(false);
            SharedPreferenceClass.setValue("flashStatus", "off");
            btnFlash.setImageResource(R.drawable.ic_baseline_flash_off_24);
        } else {
            camera.getCameraControl().enableTorch(true);
            SharedPreferenceClass.setValue("flashStatus", "on");
            btnFlash.setImageResource(R.drawable.ic_baseline_flash_on_24);
        }
    }

    private void handleCameraProviderReady(ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        ProcessCameraProvider cameraProvider;
        try {
            // The listener runs only after the future has completed, so get returns at once and
            // does not block the main thread.
            cameraProvider = cameraProviderFuture.get();
            bindPreview(cameraProvider);
        } catch (ExecutionException | InterruptedException e) {
            // On failure camera stays null, so the zoom, flash and capture controls keep doing
            // nothing.
            Toast.makeText(this, "Failed to start camera", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void analyze(@NonNull ImageProxy image) {
        // The wrapped media image can be null, so it is converted only when present, using the
        // rotation reported for the frame.
        @SuppressLint("UnsafeExperimentalUsageError") Image mediaImage = image.getImage();
        if (mediaImage != null) {
            InputImage inputImage = InputImage.fromMediaImage(mediaImage, image.getImageInfo().getRotationDegrees());
        }
        // The frame must be closed on every path, because ImageAnalysis delivers no further frames
        // until the current one is released.
        image.close();
    }

    // Static entry points of its listeners.
    public static void startCameraCallback(CameraX activity, ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        activity.handleCameraProviderReady(cameraProviderFuture);
    }
    public static void takePictureClick(CameraX activity, View v) {
        activity.handleTakePictureClick(v);
    }
    public static void toggleFlashClick(CameraX activity, View v) {
        activity.handleToggleFlashClick(v);
    }
}
