package com.eldetec.digikhata.activity.business;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.StaffBook.LayoutBackgroundUtils;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.IOException;

// Business cards screen: handles picking and capturing the business image, back navigation
// between the edit panels, and location updates once the API client is connected.
public class BusinessCardsActivity extends ParentClass implements
        OnMapReadyCallback, LocationListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private String bId;
    /**
     * This is static, so every instance of this activity shares it and it outlives any single
     * instance. In onBackPressed the plain name refers to this field, because no local shadows it
     * there.
     */
    private static Bitmap bitmap;
    private PhotoView fullImage;

    /**
     * Back navigation from the type and category panels restores selectedType and selectedCat from
     * these values, which discards any unsaved selection.
     */
    public static String preType = "";
    public static String preCat = "";

    LinearLayout TypeBackLayout;
    RelativeLayout bottomRv;
    EditText etOtherType;
    RelativeLayout fullRv;
    ImageView imageView;
    ImageView image_business;
    LinearLayout infolayout;
    LinearLayout layoutEditAddress;
    LinearLayout layoutEditBname;
    LinearLayout layoutEditEmail;
    LinearLayout layoutEditOwnerName;
    LinearLayout layoutEditPhoneNumber;
    TextInputLayout layout_etOtherType;
    LinearLayout linearApparel;
    LinearLayout linearAuto;
    LinearLayout linearDistributor;
    LinearLayout linearElectronics;
    LinearLayout linearGrocery;
    LinearLayout linearHardware;
    LinearLayout linearKids;
    LinearLayout linearManufacturer;
    LinearLayout linearMedical;
    LinearLayout linearMobile;
    LinearLayout linearRetail;
    LinearLayout linearServices;
    LinearLayout linearSports;
    LinearLayout linearWhole;
    GoogleApiClient mGoogleApiClient;
    LocationRequest mLocationRequest;
    RelativeLayout rlAddInfo;
    RelativeLayout rlBody;
    RelativeLayout rlBottom;
    RelativeLayout rl_progress;
    RelativeLayout rlprofile;
    ScrollView rvSlectCat;
    private String selectedCat;
    private String selectedType;
    String type;
    LinearLayout typeLayout;

    /**
     * This is set to false whenever any image request returns RESULT_OK, even if decoding then
     * fails.
     */
    private boolean Minimize = true;
    private boolean imagePick = false;


    private String from = "";
    boolean isBusinessNameOpened = false,
            isCatOpen = false,
            isTypeOpened = false,
            isAddressOpened = false,
            isMobileOpened = false,
            isOwnerNameOpened = false,
            isEmailOpend = false;

    Boolean isCatFound;
    Boolean isTypeFound;
    Boolean isOwnerNameFound;
    Boolean isAddressFound;


    /**
     * Handles the three image sources by request code: 0 is the camera photo at
     * MyApplication.cameraPhotoPath, 1 is a gallery pick, and 2 is a CameraX result. Each one
     * decodes and scales the image into the shared static bitmap, then saves and syncs it only
     * when imagePick ends up true.
     */
    @Override

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This local shadows the static field. It holds the raw decoded image, while
        // BusinessCardsActivity.bitmap holds the scaled copy that is shown and saved.
        Bitmap bitmap = null;
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    Minimize = false;
                    String photopath = MyApplication.cameraPhotoPath;
                    // A missing or empty photo path retries through CameraX under request code 2
                    // and sets the "cameraError" preference, so that result arrives in case 2
                    // below.
                    if (photopath != null && !photopath.isEmpty()) {
                        Uri mUri = Uri.fromFile(new File(MyApplication.cameraPhotoPath));
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), mUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (bitmap != null) {
                            try {
                                // If scaleDown throws, the field keeps whatever image it held
                                // before. The null check below then reads that earlier value.
                                BusinessCardsActivity.bitmap = scaleDown(bitmap, 1024, mUri, true);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (BusinessCardsActivity.bitmap != null) {
                                image_business.setVisibility(View.GONE);
                                rl_progress.setVisibility(View.GONE);
                                imageView.setVisibility(View.VISIBLE);

                                imagePick = true;

                            } else
                                imagePick = false;
                        } else
                            imagePick = false;

                    } else {
                        imagePick = false;
                        SharedPreferenceClass.setBooleanValue("cameraError", true);
                        Intent intent = new Intent(BusinessCardsActivity.this, CameraX.class);
                        startActivityForResult(intent, 2);
                    }

                } else {
                    imagePick = false;
                }
                // This runs even after a cancelled or failed result, so an image already held in
                // the shared field is put back on both views.
                if (BusinessCardsActivity.bitmap != null) {
                    imageView.setImageBitmap(BusinessCardsActivity.bitmap);
                    fullImage.setImageBitmap(BusinessCardsActivity.bitmap);
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    Minimize = false;
                    if (data != null) {
                        Uri selectedImageUri = data.getData();
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (bitmap != null) {
                            try {
                                // The gallery URI is first turned into a path and then re-parsed
                                // as a Uri for scaleDown. Any exception here is caught and logged,
                                // not only IOException.
                                BusinessCardsActivity.bitmap = scaleDown(bitmap, 1024,
                                        Uri.parse(getRealPathFromURI(selectedImageUri)), true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (BusinessCardsActivity.bitmap != null) {
                                image_business.setVisibility(View.GONE);
                                rl_progress.setVisibility(View.GONE);
                                imageView.setVisibility(View.VISIBLE);

                                imagePick = true;

                            } else
                                imagePick = false;
                        } else
                            imagePick = false;

                    } else
                        imagePick = false;
                } else
                    imagePick = false;
                if (BusinessCardsActivity.bitmap != null) {
                    imageView.setImageBitmap(BusinessCardsActivity.bitmap);
                    fullImage.setImageBitmap(BusinessCardsActivity.bitmap);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    Minimize = false;
                    // A RESULT_OK from CameraX is expected to carry a non-null intent with a
                    // "keyName" extra holding the image URI string.
                    Uri path = Uri.parse(data.getStringExtra("keyName"));


                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bitmap != null) {
                        try {
                            BusinessCardsActivity.bitmap = scaleDown(bitmap, 1024, path, true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (BusinessCardsActivity.bitmap != null) {
                            image_business.setVisibility(View.GONE);
                            rl_progress.setVisibility(View.GONE);
                            imageView.setVisibility(View.VISIBLE);
                            imagePick = true;

                        } else
                            imagePick = false;
                    } else
                        imagePick = false;
                } else {
                    imagePick = false;
                }

                if (BusinessCardsActivity.bitmap != null) {
                    imageView.setImageBitmap(BusinessCardsActivity.bitmap);
                    fullImage.setImageBitmap(BusinessCardsActivity.bitmap);
                }
                break;
        }

        // The image is stored only when this pass actually produced one. The activity date and the
        // remote sync follow only if the update changed at least one row. An empty saved path
        // stores nothing.
        if (imagePick) {
            if (BusinessCardsActivity.bitmap != null) {
                try {
                    String path = saveImageToGallery(BusinessCardsActivity.bitmap);
                    if (!path.isEmpty()) {
                        if (MyApplication.DA.updateBusinessImage(bId, path) > 0) {
                            SharedPreferenceClass.setValue("device_activity_date", current_date_time());
                            sendBusinessToFirebase(MyApplication.DA);
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onBackPressed() {


        // On the "More" screen, every back press saves the image again while imagePick is true.
        // This happens before any panel is closed, and there is no remote sync and no row-count
        // check here.
        if (type.equals("More")) {
            try {
                if (imagePick) {
                    if (bitmap != null) {
                        try {
                            String path = saveImageToGallery(bitmap);
                            if (!path.isEmpty()) {
                                    MyApplication.DA.updateBusinessImage(bId, path);
                                    SharedPreferenceClass.setValue("device_activity_date", current_date_time());

                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Only the first open panel in this chain is closed per press. The order of the checks
        // decides which panel wins if more than one flag is set.
        if (isBusinessNameOpened) {
            isBusinessNameOpened = false;
            infolayout.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            rlprofile.setVisibility(View.VISIBLE);
            bottomRv.setVisibility(View.VISIBLE);
            updateData();
            layoutEditBname.setVisibility(View.GONE);
            // These Boolean fields are unboxed here, so all four must be assigned before back is
            // pressed or this throws NullPointerException. If any one is false, the add-info
            // prompt replaces the bottom bar.
            if (!isCatFound || !isTypeFound || !isOwnerNameFound || !isAddressFound) {
                rlAddInfo.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.GONE);
            }
        } else if (isAddressOpened) {
            updateData();
            infolayout.setVisibility(View.VISIBLE);
            isAddressOpened = false;
            infolayout.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            rlprofile.setVisibility(View.VISIBLE);
            bottomRv.setVisibility(View.VISIBLE);
            layoutEditAddress.setVisibility(View.GONE);
            if (!isCatFound || !isTypeFound || !isOwnerNameFound || !isAddressFound) {
                rlAddInfo.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.GONE);
            }
        } else if (isMobileOpened) {
            updateData();
            infolayout.setVisibility(View.VISIBLE);
            isMobileOpened = false;
            infolayout.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            rlprofile.setVisibility(View.VISIBLE);
            bottomRv.setVisibility(View.VISIBLE);
            layoutEditPhoneNumber.setVisibility(View.GONE);
            if (!isCatFound || !isTypeFound || !isOwnerNameFound || !isAddressFound) {
                rlAddInfo.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.GONE);
            }
        } else if (isOwnerNameOpened) {
            updateData();
            isOwnerNameOpened = false;
            infolayout.setVisibility(View.VISIBLE);
            infolayout.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            rlprofile.setVisibility(View.VISIBLE);
            bottomRv.setVisibility(View.VISIBLE);
            layoutEditOwnerName.setVisibility(View.GONE);
            if (!isCatFound || !isTypeFound || !isOwnerNameFound || !isAddressFound) {
                rlAddInfo.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.GONE);
            }
        } else if (isEmailOpend) {
            updateData();
            isEmailOpend = false;
            infolayout.setVisibility(View.VISIBLE);
            infolayout.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            rlprofile.setVisibility(View.VISIBLE);
            bottomRv.setVisibility(View.VISIBLE);
            layoutEditEmail.setVisibility(View.GONE);
            if (!isCatFound || !isTypeFound || !isOwnerNameFound || !isAddressFound) {
                rlAddInfo.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.GONE);
            }
        } else if (isTypeOpened) {
            updateData();
            // This clears the highlight on the tile of the current, unsaved type. Codes "1" to "5"
            // map to tiles, and any other value leaves every tile unchanged. selectedType must not
            // be null.
            if (selectedType.equals("1")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearDistributor);
            } else if (selectedType.equals("2")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearManufacturer);
            } else if (selectedType.equals("3")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearWhole);
            } else if (selectedType.equals("4")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearRetail);
            } else if (selectedType.equals("5")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearServices);
            }
            // Restoring the previous type after clearing the highlight means backing out never
            // keeps a choice that was not saved.
            selectedType = preType;
            isTypeOpened = false;
            // Clears the free-text type and hides its field, so the panel reopens in its default
            // state.
            etOtherType.setText("");
            typeLayout.setVisibility(View.VISIBLE);
            layout_etOtherType.setVisibility(View.GONE);
            infolayout.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            rlprofile.setVisibility(View.VISIBLE);
            bottomRv.setVisibility(View.VISIBLE);
            TypeBackLayout.setVisibility(View.GONE);
            if (!isCatFound || !isTypeFound || !isOwnerNameFound || !isAddressFound) {
                rlAddInfo.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.GONE);
            }
        } else if (isCatOpen) {
            updateData();
            isCatOpen = false;
            // Category codes "101" to "109" map to tiles. Any other code leaves every tile
            // unchanged, and selectedCat must not be null.
            if (selectedCat.equals("101")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearGrocery);
            } else if (selectedCat.equals("102")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearApparel);
            } else if (selectedCat.equals("103")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearMedical);
            } else if (selectedCat.equals("104")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearElectronics);
            } else if (selectedCat.equals("105")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearMobile);
            } else if (selectedCat.equals("106")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearAuto);
            } else if (selectedCat.equals("107")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearSports);
            } else if (selectedCat.equals("108")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearKids);
            } else if (selectedCat.equals("109")) {
                LayoutBackgroundUtils.setLayoutBackgroundRes(BusinessCardsActivity.this, R.drawable.white_button,
                        linearHardware);
            }
            // This restores the category that was in place when the panel opened.
            selectedCat = preCat;
            infolayout.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            rlprofile.setVisibility(View.VISIBLE);
            bottomRv.setVisibility(View.VISIBLE);
            rvSlectCat.setVisibility(View.GONE);
            if (!isCatFound || !isTypeFound || !isOwnerNameFound || !isAddressFound) {
                rlAddInfo.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.GONE);
            }
        } else {
            // When the screen was opened from a notification, the dashboard is started here so
            // that leaving does not exit to nothing.
            if (from != null && from.equals("notification")) {
                startActivity(new Intent(BusinessCardsActivity.this, DashboardActivity.class));
            }

            if (type.equals("More")) {

                // On "More", an open full-size image is closed first, and only a second back press
                // finishes the activity.
                if (fullRv.getVisibility() == View.VISIBLE) {
                    fullRv.setVisibility(View.GONE);
                    rlBody.setVisibility(View.VISIBLE);
                    isAddressOpened = false;
                    rlBottom.setVisibility(View.VISIBLE);
                    rlprofile.setVisibility(View.VISIBLE);
                    bottomRv.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Called once the Google API client connects. It starts location updates only if fine location
     * is already granted; otherwise it returns silently and this listener receives nothing.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

        mLocationRequest = new LocationRequest();
        // Both intervals are 1000 ms, so updates are requested at most once per second and no
        // faster.
        mLocationRequest.setInterval(1000); // Update location every second

        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);


        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // This activity is the LocationListener passed here, so updates are delivered to its
            // own callback.
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    mGoogleApiClient, mLocationRequest, this);
        }
    }
}
