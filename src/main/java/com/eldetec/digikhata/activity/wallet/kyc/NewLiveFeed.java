package com.eldetec.digikhata.activity.wallet.kyc;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.eldetec.digikhata.databinding.ActivityNewLiveFeedBinding;
import com.eldetec.digikhata.utilis.ParentClass;

/**
 * Takes the pictures of the CNIC for CnicKyc with the camera (again from "scan manually"): the
 * front, then the back (extra "isFront" "true" starts with the front; "isNew" tells the new card
 * from the old one). The pictures go to
 * CnicKyc.bitmapFront / bitmapBack, which CnicKyc shows and uploads when it resumes.
 */
public class NewLiveFeed extends ParentClass {
    private boolean front;
    private ActivityNewLiveFeedBinding b;

    private final ActivityResultLauncher<Void> camera = registerForActivityResult(
            new ActivityResultContracts.TakePicturePreview(), this::onPicture);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityNewLiveFeedBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        front = !"false".equals(getIntent().getStringExtra("isFront"));
        b.btnBack.setOnClickListener(v -> finish());
        b.lrScanManually.setOnClickListener(v -> capture());
        capture();
    }

    private void capture() {
        b.tv.setText(front ? "Front side of the CNIC" : "Back side of the CNIC");
        camera.launch(null);
    }

    private void onPicture(Bitmap bitmap) {
        if (bitmap == null) return;
        if (front) {
            CnicKyc.bitmapFront = bitmap;
            CnicKyc.isFront = false;
            b.img.setImageBitmap(bitmap);
            front = false;
            capture();
        } else {
            CnicKyc.bitmapBack = bitmap;
            CnicKyc.isBack = false;
            finish();
        }
    }
}
