package com.eldetec.digikhata.activity.cashRegister;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;

public class CashInOutActivity extends ParentClass {
    /**
     * Static, so this value is shared by every instance of the activity and survives between
     * launches within the process.
     */
    private static String date = "";


    ImageView btnTime;
    Button buttql;
    private ImageButton btnPicture;
    private EditText etAmount;
    private Button btnSave;
    private static String fbId;
    private static String tType = "";
    ImageView ivC, ivArrow, ivArro, ivCat, ivTime;
    TextView tvAddMissingItems;
    private TextView tvAddItems, txtAddItems, tvAddBill, tvTitle, tvRs;
    RelativeLayout rlTops;
    private static String tColor = "";
    private ImageView micButton;
    private Dialog recordingDialog;
    private Handler timerHandler;
    private Runnable timerRunnable;
    private TextView textVoice;
    private  ImageView btnAudio;



    private static Bitmap bitmap;
    private ProgressBar pbAudio;
    private String audioStPath;
    private ImageView ivAudioDownload;
    private RelativeLayout rlProgress1, rlProgress2, rlProgress3;
    private ImageButton ibDownload1, ibDownload2, ibDownload3;
    private ImageView imageView1, imageView2, imageView3;

    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private ProgressBar progressBar1, progressBar2, progressBar3;

    private final String[] PERMISSION= {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final Integer RecordAudioRequestCode = 100;


    private void changeColor() {
        tvRs.setText(MyApplication.currencySymbol);
        // Any value other than "green" keeps the default look and changes only the title. tColor
        // starts as "" so equals never runs on null.
        if (tColor.equals("green")) {
            int textColor = Color.parseColor("#44AB54");
            tvAddItems.setTextColor(textColor);
            tvAddBill.setTextColor(textColor);
            tvAddMissingItems.setTextColor(textColor);
            rlTops.setBackground(getResources().getDrawable(R.drawable.top_green_rounded));
            etAmount.setTextColor(textColor);
            txtAddItems.setTextColor(textColor);
            ivC.setImageResource(R.drawable.ic_person_green);
            ivArrow.setImageResource(R.drawable.ic_key_next_green);
            ivArro.setImageResource(R.drawable.ic_key_next_green);
            ivCat.setImageResource(R.drawable.baseline_keyboard_arrow_down_24_green);
            btnSave.setBackgroundResource(R.drawable.buttongreen);
            btnTime.setBackgroundResource(R.drawable.ic_baseline_access_time_24);
            ivTime.setImageResource(R.drawable.baseline_keyboard_arrow_down_24_green);
            // The incoming date must be in yyyy-MM-dd form. It is shown as, for example, "Mon, 05
            // Feb 2024".
            tvTitle.setText(getString(R.string.cash_in)+" - " + dateFormat_month_eng("yyyy-MM-dd", "EEE, dd MMM yyyy", date));
            btnPicture.setImageResource(R.drawable.ic_attach_file_green_24dp);
            btnSave.setBackgroundResource(R.drawable.buttongreen);
            buttql.setBackgroundResource(R.drawable.buttongreen);
            micButton.setImageResource(R.drawable.ic_baseline_mic_green_24);
            textVoice.setTextColor(textColor);
            btnAudio.setImageResource(R.drawable.ic_baseline_mic_green_24);

        } else {
            tvTitle.setText(getString(R.string.cash_out)+" - " + dateFormat_month_eng("yyyy-MM-dd", "EEE, dd MMM yyyy", date));
        }

        // Download buttons are wired only in edit mode. getCashEntry runs after the listeners are
        // set.
        if(tType.equals("edit")){

            ibDownload1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!hasPermissions(CashInOutActivity.this, PERMISSION)) {
                        ActivityCompat.requestPermissions(CashInOutActivity.this, PERMISSION, 200);
                    } else {
                        // Assumes imageList already holds an entry at index 0 when tapped. Without
                        // storage permission, the first tap only asks for it and the user must tap
                        // again.
                        downloadImageOne(imageList.get(0));

                    }

                }
            });

            ibDownload2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!hasPermissions(CashInOutActivity.this, PERMISSION)) {
                        ActivityCompat.requestPermissions(CashInOutActivity.this, PERMISSION, 200);
                    } else {
                        // Assumes imageList has an entry at index 1. Without permission, the tap
                        // only requests it.
                        downloadImageTwo(imageList.get(1));

                    }

                }
            });

            ibDownload3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!hasPermissions(CashInOutActivity.this, PERMISSION)) {
                        ActivityCompat.requestPermissions(CashInOutActivity.this, PERMISSION, 200);
                    } else {
                        // Assumes imageList has an entry at index 2. Without permission, the tap
                        // only requests it.
                        downloadImageThree(imageList.get(2));

                    }

                }
            });

            getCashEntry();

        }

    }

    private void checkPermission() {
        // The result comes back with request code 100. Image downloads use 200, which keeps the
        // two requests apart.
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.RECORD_AUDIO}, RecordAudioRequestCode);
    }


private void copyPdfToFolder(Uri sourceUri, String fileName, int insertedId, String storage_path, String mfLocalPath, String createdAt) {
    try {
        InputStream inputStream = getContentResolver().openInputStream(sourceUri);

        File dir;
        // On Android 11 (API 30) and above, the file goes under the public Documents folder. Older
        // versions write a DigiKhata folder at the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            dir = new File(base, "DigiKhata");
        } else {
            dir = new File(Environment.getExternalStorageDirectory(), "DigiKhata");
        }

        // Create folder if missing
        if (!dir.exists()) dir.mkdirs();

        File outFile = new File(dir, fileName);

        // Copy PDF stream to output file
        OutputStream outputStream = new FileOutputStream(outFile);
        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1024-byte chunks. The loop ends when read returns -1 at end of stream.
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }

        outputStream.flush();
        outputStream.close();
        inputStream.close();

        Toast.makeText(this, "PDF saved to DigiKhata folder", Toast.LENGTH_SHORT).show();

        // Convert path to file:// string for DB
        String fileUri = Uri.fromFile(outFile).toString();
        // The DB row is written only after the full copy succeeds. Any exception before this point
        // shows the error toast and inserts nothing.
        MyApplication.DA.insertTransactionImages(insertedId, fileUri, storage_path, mfLocalPath, createdAt);

    } catch (Exception e) {
        Toast.makeText(this, "Error saving PDF", Toast.LENGTH_SHORT).show();
    }
}

    /**
     * Dismiss recording dialog safely
     */
    private void dismissRecordingDialog() {
        // Dismiss recording dialog
        if (recordingDialog != null && recordingDialog.isShowing()) {
            recordingDialog.dismiss();
        }

        // Stop timer
        timerHandler.removeCallbacks(timerRunnable);
    }

    private void dltTrans() {
        String deleted_at = current_date_time();

        try {
            // 1. Hard delete cash transaction
            int deleted = MyApplication.DA.permanentDeleteBothTransactionStatusFromCash(fbId, deleted_at);

            // The event log and the sync run only when at least one cash row was actually removed.
            if (deleted > 0) {
                logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                syncDeletedTransactions(deleted_at);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // 2. Delete salary entry if exists
            MyApplication.DA.deleteSalaryFromCash(fbId, deleted_at);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void downloadAudio() {
        if (isOnline()) {
            // A null or empty path does nothing and leaves the UI unchanged.
            if (audioStPath != null && !audioStPath.isEmpty()) {

                // UI before download
                ivAudioDownload.setVisibility(View.GONE);
                pbAudio.setVisibility(View.VISIBLE);

                // Prepare local file name
                String localName = "DK_" + System.currentTimeMillis() + ".wav";

                // Default extension check
                if (audioStPath.contains(".m4a")) {
                    localName = "DK_" + System.currentTimeMillis() + ".m4a";
                }

                // Local save directory (internal storage)
                File localDir = this.getFilesDir();
                File localFile = new File(localDir, localName);

                // Download from Firebase (audioStPath is a full download URL)
                StorageReference storageRef =
                        FirebaseStorage.getInstance().getReferenceFromUrl(audioStPath);

                storageRef.getFile(localFile)
                        .addOnSuccessListener(taskSnapshot -> {
                            // On success only the spinner is hidden. The download icon stays gone.
                            pbAudio.setVisibility(View.GONE);
                        })
                        .addOnFailureListener(e -> {
                            // On failure the download icon comes back so the user can retry.
                            ivAudioDownload.setVisibility(View.VISIBLE);
                            pbAudio.setVisibility(View.GONE);
                            Toast.makeText(this, "Failed to download voice!", Toast.LENGTH_SHORT).show();
                        });

            }

        } else {
            Toast.makeText(this, "Connect to internet!", Toast.LENGTH_SHORT).show();
        }
    }
private void downloadImageOne(ImageModel imageModel) {
    if (isOnline()) {
        String storageUrl = imageModel.getStorage_path();
        String imageId = imageModel.getId();
        if (storageUrl != null && !storageUrl.isEmpty()) {
            ibDownload1.setVisibility(View.GONE);
            progressBar1.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .asBitmap()
                    .load(storageUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            imageView1.setImageBitmap(resource);
                            rlProgress1.setVisibility(View.GONE);

                            imageModel.setBitmap(resource);
                            // Puts the model, now carrying the bitmap, back into slot 0 so later
                            // reads of imageList see the loaded image.
                            imageList.set(0,imageModel);
                            // Download URLs encode path slashes as %2F, so the last piece after
                            // "2F" is the file name. For example,
                            // ".../o/bills%2Fab12.jpg?alt=media" gives "ab12". If there is no
                            // "2F", the whole text before ".jpg" is used.
                            String[] nameParts = storageUrl.split(".jpg")[0].split("2F");
                            String outputName = nameParts[nameParts.length-1];
                            try {
                                String filePath = gallery_path(resource, outputName);
                                // Update local path in DB
                                MyApplication.DA.updateTransactionImagesLocalPath(imageId,filePath);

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

    private void downloadImageThree(ImageModel imageModel) {
        if (isOnline()) {
            String storageUrl = imageModel.getStorage_path();
            String imageId = imageModel.getId();
            if (storageUrl != null && !storageUrl.isEmpty()) {
                ibDownload3.setVisibility(View.GONE);
                progressBar3.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .asBitmap()
                        .load(storageUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView3.setImageBitmap(resource);
                                rlProgress3.setVisibility(View.GONE);

                                imageModel.setBitmap(resource);
                                imageList.set(2,imageModel);
                                // Same name extraction as in downloadImageOne: the text after the
                                // last "2F" and before ".jpg" names the saved gallery file.
                                String[] nameParts = storageUrl.split(".jpg")[0].split("2F");
                                String outputName = nameParts[nameParts.length-1];
                                try {
                                    String filePath = gallery_path(resource, outputName);
                                    // Update local path in DB
                                    MyApplication.DA.updateTransactionImagesLocalPath(imageId,filePath);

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

    private void downloadImageTwo(ImageModel imageModel) {
        if (isOnline()) {
            String storageUrl = imageModel.getStorage_path();
            String imageId = imageModel.getId();

            if (storageUrl != null && !storageUrl.isEmpty()) {
                ibDownload2.setVisibility(View.GONE);
                progressBar2.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .asBitmap()
                        .load(storageUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView2.setImageBitmap(resource);
                                rlProgress2.setVisibility(View.GONE);

                                imageModel.setBitmap(resource);
                                imageList.set(1,imageModel);
                                // Same name extraction as in downloadImageOne: the text after the
                                // last "2F" and before ".jpg" names the saved gallery file.
                                String[] nameParts = storageUrl.split(".jpg")[0].split("2F");
                                String outputName = nameParts[nameParts.length-1];
                                try {
                                    String filePath = gallery_path(resource, outputName);
                                    // Update local path in DB
                                    MyApplication.DA.updateTransactionImagesLocalPath(imageId,filePath);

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

    private void exitDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit_without_saving);

        TextView txDownload = dialog.findViewById(R.id.txDownload);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only Yes clears the shared static state. No just closes the dialog and leaves
                // the state as it was.
                resetStatics();
                dialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Makes the window background transparent so only the layout's own background shows.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

}
