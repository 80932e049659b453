/*
 * Receives the outcome of a CameraX file capture, which arrives on a background executor, and
 * moves the work to the activity's UI thread. On success it stores the saved file's URI on the
 * activity, returns it as a RESULT_OK result and finishes the activity. On failure it shows a
 * toast and leaves the activity open so the user can retry.
 */
package com.eldetec.digikhata.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import java.io.File;

class CameraImageSavedCallback implements ImageCapture.OnImageSavedCallback {

    final File file;
    final CameraX cameraActivity;

    public CameraImageSavedCallback(CameraX cameraActivity, File file) {
        this.cameraActivity = cameraActivity;
        this.file = file;
    }

    @Override
    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {

        // The file is the same one handed to the output options, so its path is known without
        // reading outputFileResults.
        cameraActivity.runOnUiThread(() -> handleSavedImage(file));

    }

    private void handleSavedImage(File file) {
        cameraActivity.imageUri = Uri.fromFile(file);
        Intent resultIntent = new Intent();
        // The caller reads the URI back as a string under this extra key, for example a file
        // scheme URI pointing into the temp folder.
        resultIntent.putExtra("keyName", cameraActivity.imageUri.toString());
        cameraActivity.setResult(Activity.RESULT_OK, resultIntent);
        cameraActivity.finish();
    }

    @Override
    public void onError(@NonNull ImageCaptureException error) {

        cameraActivity.runOnUiThread(this::showSaveErrorToast);
    }

    private void showSaveErrorToast() {
        Toast.makeText(cameraActivity, "Error saving image", Toast.LENGTH_SHORT).show();
    }

    // Static entry points of its listeners.
    public static void showSaveError(CameraImageSavedCallback callback) {
        callback.showSaveErrorToast();
    }
    public static void finishWithSavedImage(CameraImageSavedCallback callback, File file) {
        callback.handleSavedImage(file);
    }
}
