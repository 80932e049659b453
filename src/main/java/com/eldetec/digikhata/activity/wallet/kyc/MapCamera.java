package com.eldetec.digikhata.activity.wallet.kyc;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.eldetec.digikhata.databinding.ActivityMapCameraBinding;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

// Takes one photo: capture shows it, retake goes back to the preview, OK returns its path.
public class MapCamera extends AppCompatActivity {
    ActivityMapCameraBinding binding;
    ImageCapture imageCapture;
    File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.captureButton.setOnClickListener(new MapCameraClickListener(this, 0));
        binding.btnRetake.setOnClickListener(new MapCameraClickListener(this, 1));
        binding.btnOk.setOnClickListener(new MapCameraClickListener(this, 2));
        showPreview(true);
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        future.addListener(() -> dispatchExceptionFound(this, future), ContextCompat.getMainExecutor(this));
    }

    public static void dispatchExceptionFound(MapCamera camera, ListenableFuture<?> future) {
        try {
            ProcessCameraProvider provider = (ProcessCameraProvider) future.get();
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(camera.binding.cameraPreview.getSurfaceProvider());
            camera.imageCapture = new ImageCapture.Builder().build();
            provider.unbindAll();
            provider.bindToLifecycle(camera, CameraSelector.DEFAULT_BACK_CAMERA, preview, camera.imageCapture);
        } catch (Exception e) {
            Toast.makeText(camera, "Failed to start camera", Toast.LENGTH_SHORT).show();
        }
    }

    void showPreview(boolean preview) {
        binding.captureRv.setVisibility(preview ? View.VISIBLE : View.GONE);
        binding.cameraPreview.setVisibility(preview ? View.VISIBLE : View.GONE);
        binding.retakeRv.setVisibility(preview ? View.GONE : View.VISIBLE);
        binding.capturedImage.setVisibility(preview ? View.GONE : View.VISIBLE);
    }

    public static void onFirstActionClick(MapCamera camera, View view) {
        if (camera.imageCapture == null) return;
        camera.photo = new File(camera.getCacheDir(), System.currentTimeMillis() + ".jpg");
        camera.imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(camera.photo).build(),
                ContextCompat.getMainExecutor(camera), new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults results) {
                        camera.binding.capturedImage.setImageBitmap(BitmapFactory.decodeFile(camera.photo.getAbsolutePath()));
                        camera.showPreview(false);
                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException e) {
                        Toast.makeText(camera, "Failed to capture image", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public static void onSecondActionClick(MapCamera camera, View view) {
        camera.showPreview(true);
    }

    public static void onThirdActionClick(MapCamera camera, View view) {
        if (camera.photo != null) camera.setResult(RESULT_OK, new Intent().putExtra("image_path", camera.photo.getAbsolutePath()));
        camera.finish();
    }
}
