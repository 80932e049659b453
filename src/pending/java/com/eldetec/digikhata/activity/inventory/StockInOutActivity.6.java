package com.eldetec.digikhata.activity.inventory;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.a_2;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.StaffBook.Fragment.DialogClickListener;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.cashRegister.ImageDialogClickListener;
import com.eldetec.digikhata.activity.cashRegister.ImageDownloadSuccessListener;
import com.eldetec.digikhata.activity.cashRegister.ImageUploadFailureListener;
import com.eldetec.digikhata.activity.transaction.adapter.TransactionImagesAdapter;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class StockInOutActivity extends ParentClass {
    private TextView txtView, txtDate, tvCode;
    private EditText edtQty;
    private TextView tvChooseCat, tvCat;
    private LinearLayout linearCat, body;
    private String tType = "", tColor = "";
    private RelativeLayout rlNumber, rlDetails, FullImage, rvTop, rlAddNew;
    LottieAnimationView lottieAnimationView;
    private boolean Minimize = true;

    private ImageView ivFlag;

    private MediaPlayer player;
    private ImageView playPauseButton;



    private boolean saved = false;

    @Override
    public void onBackPressed() {
        // While canGoBack is false, back presses are ignored entirely.
        if (canGoBack) {
            // An open full-screen image is closed first, returning to the form instead of leaving.
            if (FullImage.getVisibility() == View.VISIBLE) {
                FullImage.setVisibility(View.GONE);
                body.setVisibility(View.VISIBLE);
                rvTop.setVisibility(View.VISIBLE);
            } else {
                // In edit mode the user must confirm before leaving.
                if (tType.equals("edit")) {
                    exitDialog();
                } else {
                    // The bitmap is static, so it outlives this activity unless it is recycled
                    // here. The shared camera path is cleared so a later screen does not pick up
                    // this photo.
                    if (bitmap != null) {
                        bitmap.recycle();
                        MyApplication.cameraPhotoPath = null;
                    }
                    finish();
                }
            }
        }
    }

    private boolean canGoBack = true;

    private ArrayList<ImageModel> imageList = new ArrayList<>(), attachmentList;
    private static Bitmap bitmap;
    private TransactionImagesAdapter attachmentAdapter;

    private static String selected_date = "";
    private static String formatted_date = "";

    private String name, cDate;

    private boolean isAddNewClicked;

    private void togglePlayPause() {
        // A null player means nothing has played yet, so playback starts from the beginning.
        // Animation errors are only printed, so the player state and the button icon still toggle.
        if (player == null) {
            startPlayback();
        } else {
            if (player.isPlaying()) {
                try {
                    lottieAnimationView.cancelAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                player.pause();
                playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
            } else {
                try {
                    lottieAnimationView.playAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                player.start();
                playPauseButton.setImageResource(R.drawable.pause_svgrepo_com);
            }
        }
    }

    private void topText(double amount) {
        NumberFormat.getNumberInstance(Locale.US).format(amount);
        String tTypes = tColor.equals("green") ? name + " - " + getString(R.string.in) : name + " - " + getString(R.string.out);
        txtView.setText(tTypes);

        // Details are shown only for a positive amount. Zero or a negative amount hides them but
        // keeps their layout space.
        if (amount > 0) {
            rlDetails.setVisibility(View.VISIBLE);
        } else {
            rlDetails.setVisibility(View.INVISIBLE);
        }
    }

    private String selected = "";
    private String catId = "";


    public void currencySelected(String selected_cur, String code, String sign, int x) {
        // Any exception, including curDialog not having been created, is printed and ignored. The
        // flag or code may already have been changed when that happens.
        try {
            ivFlag.setImageResource(x);
            tvCode.setText(code);
            curDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void downloadImage(int adapterPosition, ImageModel imageModel) {
        if (isOnline()) {
            // The same model is looked up in imageList by id, because attachmentList is indexed by
            // adapter position. If no id matches, or the id is null, pos stays -1 and imageList is
            // left unchanged.
            int pos = -1;
            String img_path = imageModel.getStorage_path(), id = imageModel.getId();
            for (int i = 0; i < imageList.size(); i++) {
                String imageId = imageList.get(i).getId();
                if (imageId != null && imageId.equals(id)) {
                    pos = i;
                    break;
                }
            }
            if (img_path != null && !img_path.isEmpty()) {
                imageModel.setDownloading(true);
                imageModel.setDownloaded(false);
                attachmentList.set(adapterPosition, imageModel);
                attachmentAdapter.notifyItemChanged(adapterPosition);
                if (pos > -1) imageList.set(pos, imageModel);
                // A final copy is needed because pos is reassigned in the loop, and the anonymous
                // target can only capture effectively final locals.
                int finalPos = pos;
                Glide.with(this)
                        .asBitmap()
                        .load(img_path)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageModel.setBitmap(resource);
                                imageModel.setDownloading(false);
                                imageModel.setDownloaded(true);
                                attachmentList.set(adapterPosition, imageModel);
                                attachmentAdapter.notifyItemChanged(adapterPosition);
                                if (finalPos > -1) imageList.set(finalPos, imageModel);

                                // Glide has already decoded the image here, so the list entries
                                // are switched from "downloading" to "downloaded" before a local
                                // copy is written. The file name is the storage path's last
                                // "%2F"-separated segment without ".jpg"; for example,
                                // "…/o/tx%2Fabc123.jpg?alt=media" gives "abc123".
                                String name = img_path.split(".jpg")[0];
                                name = name.split("2F")[name.split("2F").length - 1];
                                try {
                                    String newPath = gallery_path(resource, name);
                                    MyApplication.DA.updateTransactionImagesLocalPath(id, newPath);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
        } else {
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    public void downloadPdf(int adapterPosition, ImageModel imageModel) {
        File file;
        // On Android 11 (API 30) and later the "DigiKhata" folder goes under the public Documents
        // directory. Older versions put it at the root of external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DigiKhata");
        } else {
            file = new File(Environment.getExternalStorageDirectory(), "DigiKhata");
        }
        if (!file.exists()) file.mkdirs();
        String img_path = imageModel.getStorage_path();
        if (img_path != null && !img_path.isEmpty()) {
            int pos = -1;
            String id = imageModel.getId();
            for (int i = 0; i < imageList.size(); i++) {
                String imageId = imageList.get(i).getId();
                if (imageId != null && imageId.equals(id)) {
                    pos = i;
                    break;
                }
            }
            String name = img_path.split(".pdf")[0];
            // Same naming as for images, with "%20" turned back into a space and ".pdf" appended;
            // for example, "…%2Fbill%20may.pdf" gives "bill may.pdf". This name must match the
            // earlier download so the existence check below finds it.
            name = name.split("2F")[name.split("2F").length - 1].replace("%20", " ") + ".pdf";
            File pdfFile = new File(file, name);
            // A file already on disk is reused without a network call, and only its local path is
            // recorded.
            if (pdfFile.exists()) {
                Uri uri = Uri.fromFile(pdfFile);
                String newPath = BusinessUtils.setModelPdfDetails(uri, imageModel, uri, name, false);
                imageModel.setDownloaded(true);
                attachmentList.set(adapterPosition, imageModel);
                attachmentAdapter.notifyItemChanged(adapterPosition);
                if (pos > -1) imageList.set(pos, imageModel);
                try {
                    MyApplication.DA.updateTransactionImagesLocalPath(id, newPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The item is marked as downloading before the asynchronous fetch so the adapter
                // can show progress. The listeners receive both list positions to update the entry
                // when the fetch ends.
                imageModel.setDownloading(true);
                imageModel.setDownloaded(false);
                attachmentList.set(adapterPosition, imageModel);
                attachmentAdapter.notifyItemChanged(adapterPosition);
                if (pos > -1) imageList.set(pos, imageModel);

                StorageReference imgRef = FirebaseStorage.getInstance().getReferenceFromUrl(img_path);
                int finalPos = pos;
                imgRef.getFile(pdfFile)
                        .addOnSuccessListener(new ImageDownloadSuccessListener(StockInOutActivity.this, pdfFile, imageModel, name, adapterPosition, finalPos, id, 7))
                        .addOnFailureListener(new ImageUploadFailureListener(this, imageModel, adapterPosition, finalPos, 7));
            }
        }
    }

    public void editCat(String id, String selected) {
        // The screen changes only when at least one row was updated. Otherwise there is no message
        // and the old selection stays.
        if (MyApplication.DA.updateWarehouse(id, selected, current_date_time()) > 0) {
            Toast.makeText(this, "Warehouse Updated!", Toast.LENGTH_SHORT).show();
            catId = String.valueOf(id);
            this.selected = selected;
            tvCat.setText(selected);
            tvChooseCat.setError(null);
            linearCat.setVisibility(View.VISIBLE);
            tvChooseCat.setVisibility(View.GONE);
        }
    }

    public void holdNumberLayout(int i, int i1) {
        try {
            // After Add New has been clicked, these visibility requests are ignored.
            if (!isAddNewClicked) {
                rlAddNew.setVisibility(i);
                rlNumber.setVisibility(i1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Dialog curDialog;

    public void mediaDeleteDialog(int pos, ImageModel imageModel) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView msgTv = dialog.findViewById(R.id.tvMsg);
        TextView yesBtn = dialog.findViewById(R.id.btnYes);
        TextView noBtn = dialog.findViewById(R.id.btnNO);
        msgTv.setText(R.string.do_you_want_to_delete);
        yesBtn.setOnClickListener(new ImageDialogClickListener(this, imageModel, pos, dialog, 3));
        noBtn.setOnClickListener(new DialogClickListener(dialog, 17));
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        a_2.u(0, window, dialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 returns a picked file, request 0 the system camera, and request 2 the in-app
        // CameraX screen. Any result other than RESULT_OK leaves the form untouched.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    Minimize = false;
                    getBitmapFromUri(uri);
                    showSavedImages();
                    saved = false;
                    // The date fields are static, so they still hold the chosen date if this
                    // activity was recreated while the other screen was open.
                    cDate = selected_date;
                    txtDate.setText(formatted_date);
                    // The details row appears only once a quantity has been entered.
                    if (edtQty.getText().toString().isEmpty()) {
                        rlDetails.setVisibility(View.INVISIBLE);
                    } else {
                        rlDetails.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 0:
                if (resultCode == RESULT_OK) {
                    Minimize = false;
                    String path = MyApplication.cameraPhotoPath;
                    if (path != null && !path.isEmpty()) {
                        File file = new File(MyApplication.cameraPhotoPath);
                        getBitmapFromUri(Uri.fromFile(file));
                    } else {
                        // No photo path from the system camera: fall back to the in-app camera
                        SharedPreferenceClass.setBooleanValue("cameraError", true);
                        startActivityForResult(new Intent(this, CameraX.class), 2);
                    }
                    // This also runs on the CameraX fallback before that screen returns; request 2
                    // refreshes the images again afterwards.
                    showSavedImages();
                    saved = false;
                    cDate = selected_date;
                    txtDate.setText(formatted_date);
                    if (edtQty.getText().toString().isEmpty()) {
                        rlDetails.setVisibility(View.INVISIBLE);
                    } else {
                        rlDetails.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case 2:
                if (resultCode == RESULT_OK) {
                    // CameraX must return the image location as a URI string in the "keyName"
                    // extra.
                    String keyName = data.getStringExtra("keyName");
                    Uri uri = Uri.parse(keyName);
                    Minimize = false;
                    getBitmapFromUri(uri);
                    showSavedImages();
                    saved = false;
                    cDate = selected_date;
                    txtDate.setText(formatted_date);
                    if (edtQty.getText().toString().isEmpty()) {
                        rlDetails.setVisibility(View.INVISIBLE);
                    } else {
                        rlDetails.setVisibility(View.VISIBLE);
                    }
                }
        }
    }
}
