package com.eldetec.digikhata.activity.transaction;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.inventory.adapters.SelectedItemsAdapter;
import com.eldetec.digikhata.activity.transaction.adapter.ImagesAndFilesAdapter;
import com.eldetec.digikhata.adapter.PartySelectionAdapter;
import com.eldetec.digikhata.bottomSheets.SwitchEntryBottomSheet;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.TransactionImagesModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.storage.FirebaseStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class TransactionDetailActivity extends ParentClass {

    private static final int PERMISSION_REQUEST_CODE = 200;
    private final String[] PERMISSIONS = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Handler progressHandler;
    private Runnable progressRunnable;
    private MediaPlayer player;
    private ImagesAndFilesAdapter attachmentAdapter;
    private ArrayList<ImageModel> attachmentList;
    SwitchEntryBottomSheet switchEntryBottomSheet;
    private boolean isAddNewClicked = false;
    private SelectedItemsAdapter adapter;
    LottieAnimationView lottieAnimationView;

    private double subAmount;
    private String from = "", id = "", name2 = "", phone = "", sId = "", fbId = "";
    private String smsBodyT = "";
    private TextView txtUserName, tvStatus, tvSSStatus, tvSMS, tvSSBusName, tvSSCusName, tvSSPhone, tvSSNote, tvBackup, tvPartySS, tvCash, tvDate, tvBalance, tvChange, tvBill, tvItems, tvNote, tvAmount, tvInitials, tvCusName, tvSMSText, tvSSAmount, tvSSDate, tvSSCash, tvSSBill, tvSSItems, tvSSBalance, tvSSInitials;
    private RecyclerView recyclerView, recyclerViewSS, attachmentRecycler, attachmentRecyclerSS;
    private LinearLayout linearItems, linearSS, linearImages, linearCreate, linearBankAccount, linearBank, linearSSItems, linearEdit, linearCash, linearSwitchentry, linearSSCash, linearBankAccountSS, linearBill, linearNote, linearSSBank, linearSSBill, linearSMS, linearSSNote, linearSSImages, rlBottom;
    private String storage_path = null, local_path = null, audioStPath, notes = null, details = "", bill = null, tDate = "", created_at = "", audioId;
    private TextView tvBankName, txtUserNameSS, tvParty, txtLedger, tvBankNameSS, tvCode;
    private ImageButton ibDownload1, ibDownload2, ibDownload3, ibSwitch;
    private ImageView iv1SS, iv2SS, iv3SS, ivGaveGot, ivBank, ivFlag, ivSSBank, ivBackup, ivSSGaveGot, ivAudioDownload;
    private NestedScrollView nestedScrollViewSS;
    private ImageView imageView1, imageView2, imageView3;
    private RelativeLayout FullImage, rl1, rl2, rl3, body, rlAudiDownload, playerLayout;
    private ImageView playPauseButton, ivSMS;
    private ProgressBar progressBar1, progressBar2, progressBar3, pbAudio, audioProgressBar;
    private RelativeLayout rlProgress1, rlProgress2, rlProgress3;
    private double amount, balance = 0;
    private boolean green = false, Minimize = true, Lock = false;
    /**
     * Indexes 0, 1 and 2 match imageView1, imageView2 and imageView3 and their screenshot copies.
     */
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private PartySelectionAdapter partySelectionAdapter;
    private ArrayList<ContactsModel> clientsList, newClinetList, phoneList;
    private ArrayList<CurrencyModel> listt;
    private boolean partyRemoved = false;
    private String audioFilePath;
    private Dialog partyDialog, curDialog;
    RelativeLayout rlAddNew;
    RelativeLayout rlNumber;
    private boolean partySelected = false;
    private String ref = "";
    private ArrayList<Uri> files = new ArrayList<>();
    String cNames, cPhone;
    private int clientCount = -1;
    private int imageCount = 0;
    String client_id, client_fbId;
    private String cashId = null, serverId = "";
    private boolean canGoBack = true;


    private void ShowFullImage(View view, int position) {
        // only images already saved on the device are shown
        ArrayList<TransactionImagesModel> list = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            String localPath = imageList.get(i).getLocal_path();
            if (localPath != null && !localPath.isEmpty() && !localPath.equals("deleted")) {
                TransactionImagesModel model = new TransactionImagesModel();
                model.setImage(localPath);
                list.add(model);
            }
        }
        // The viewer receives only the filtered paths, and the same position index is passed with
        // them.
        Intent intent = new Intent(this, TransactionImagesActivity.class);
        intent.putExtra("position", position);
        intent.putParcelableArrayListExtra("imgArray", list);
        // The scale-up transition starts from the bounds of the tapped view.
        startActivity(intent,
                ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle());
    }

    private void deleteDialog() {

        final Dialog dialog = new Dialog(TransactionDetailActivity.this);
        loadLanguage();
        dialog.setContentView(R.layout.dialog_exit);
        TextView msg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = (TextView) dialog.findViewById(R.id.btnYes);
        TextView btnNO = (TextView) dialog.findViewById(R.id.btnNO);
        msg.setText(R.string.delete_this_entry);
        btnYes.setOnClickListener(view -> {
            // The dialog is dismissed before deleteTrans runs, so it does not stay on screen while
            // the entry is being deleted.
            dialog.dismiss();
            deleteTrans();
        });
        btnNO.setOnClickListener(view -> dialog.dismiss());
        // A transparent window background lets the dialog layout draw its own shape without the
        // default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }



    private void downloadAudio() {
        // Offline, only a toast is shown and the download controls stay as they are.
        if (isOnline()) {
            if (audioStPath != null && !audioStPath.isEmpty()) {

                ivAudioDownload.setVisibility(View.GONE);
                pbAudio.setVisibility(View.VISIBLE);

                // The millisecond timestamp makes each download a new file in the private files
                // directory, so an earlier copy is never overwritten. The name is
                // "DK_<millis>.wav" unless the storage path mentions ".m4a".
                String localAudioPath = "DK_" + System.currentTimeMillis() + ".wav";

                if (audioStPath.contains(".m4a")) {
                    localAudioPath = "DK_" + System.currentTimeMillis() + ".m4a";
                }

                File file = new File(getFilesDir(), localAudioPath);
                // getReferenceFromUrl throws IllegalArgumentException for a URL that is not a
                // Firebase Storage location. That exception escapes the listeners below.
                FirebaseStorage.getInstance().getReferenceFromUrl(audioStPath).getFile(file).addOnSuccessListener(taskSnapshot -> {
                    ibDownload1.setVisibility(View.VISIBLE);
                    progressBar1.setVisibility(View.GONE);
                    // audioFilePath is set only after a successful download, so it stays unchanged
                    // on failure.
                    audioFilePath = file.getAbsolutePath();
                }).addOnFailureListener(e -> {
                    Toast.makeText(TransactionDetailActivity.this, "Error: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    ivAudioDownload.setVisibility(View.VISIBLE);
                    pbAudio.setVisibility(View.GONE);
                });
            }
        } else {
            Toast.makeText(this, "Connect to internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the first attachment through Glide and shows it in both the detail view and the
     * screenshot layout. It then saves it to the gallery and records the new local path for this
     * image id. Nothing happens without a storage path, and offline only a toast is shown.
     */
    private void downloadImageOne(ImageModel imageModel) {

        if (isOnline()) {
            String storagePath = imageModel.getStorage_path();
            String imageId = imageModel.getId();


            if (storagePath != null && !storagePath.isEmpty()) {
                ibDownload1.setVisibility(View.GONE);
                progressBar1.setVisibility(View.VISIBLE);
                Glide.with(TransactionDetailActivity.this).asBitmap().load(storagePath).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageView1.setImageBitmap(resource);
                        rlProgress1.setVisibility(View.GONE);
                        ibDownload1.setVisibility(View.VISIBLE);
                        progressBar1.setVisibility(View.GONE);
                        iv1SS.setImageBitmap(resource);
                        iv1SS.setVisibility(View.VISIBLE);
                        linearSSImages.setVisibility(View.VISIBLE);
                        imageModel.setBitmap(resource);
                        // file name is the last encoded path segment of the storage URL
                        String temp = storagePath.split(".jpg")[0];
                        String[] sub = temp.split("2F");
                        String fileName = sub[sub.length - 1];
                        // A failed gallery save is only logged. The model and the database then
                        // keep their previous local path, but the bitmap is still shown.
                        try {
                            String path = gallery_path(resource, fileName);
                            imageModel.setLocal_path(path);
                            MyApplication.DA.updateTransactionImagesLocalPath(imageId, path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Slot 0 always belongs to imageView1, so imageList must already hold at
                        // least one entry, or set() throws IndexOutOfBoundsException. This runs
                        // even when saving to the gallery failed, so the slot still receives the
                        // model with the bitmap.
                        imageList.set(0, imageModel);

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

    /**
     * Works the same way as downloadImageOne, for slot 1 and the second set of views.
     */
    private void downloadImageTwo(ImageModel imageModel) {
        if (isOnline()) {
            String storagePath = imageModel.getStorage_path();
            String imageId = imageModel.getId();
            if (storagePath != null && !storagePath.isEmpty()) {
                ibDownload2.setVisibility(View.GONE);
                progressBar2.setVisibility(View.VISIBLE);
                Glide.with(TransactionDetailActivity.this).asBitmap().load(storagePath).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageView2.setImageBitmap(resource);
                        rlProgress2.setVisibility(View.GONE);
                        ibDownload2.setVisibility(View.VISIBLE);
                        progressBar2.setVisibility(View.GONE);
                        iv2SS.setImageBitmap(resource);
                        iv2SS.setVisibility(View.VISIBLE);
                        linearSSImages.setVisibility(View.VISIBLE);
                        imageModel.setBitmap(resource);
                        String temp = storagePath.split(".jpg")[0];
                        String[] sub = temp.split("2F");
                        String fileName = sub[sub.length - 1];
                        try {
                            String path = gallery_path(resource, fileName);
                            imageModel.setLocal_path(path);
                            MyApplication.DA.updateTransactionImagesLocalPath(imageId, path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        imageList.set(1, imageModel);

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

    /**
     * Works the same way as downloadImageOne, for slot 2 and the third set of views.
     */
    private void downloadImageThree(ImageModel imageModel) {
        if (isOnline()) {
            String storagePath = imageModel.getStorage_path();
            String imageId = imageModel.getId();
            if (storagePath != null && !storagePath.isEmpty()) {
                ibDownload3.setVisibility(View.GONE);
                progressBar3.setVisibility(View.VISIBLE);
                Glide.with(TransactionDetailActivity.this).asBitmap().load(storagePath).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageView3.setImageBitmap(resource);
                        rlProgress3.setVisibility(View.GONE);
                        ibDownload3.setVisibility(View.VISIBLE);
                        progressBar3.setVisibility(View.GONE);
                        iv3SS.setImageBitmap(resource);
                        iv3SS.setVisibility(View.VISIBLE);
                        linearSSImages.setVisibility(View.VISIBLE);
                        imageModel.setBitmap(resource);
                        String temp = storagePath.split(".jpg")[0];
                        String[] sub = temp.split("2F");
                        String fileName = sub[sub.length - 1];
                        try {
                            String path = gallery_path(resource, fileName);
                            imageModel.setLocal_path(path);
                            MyApplication.DA.updateTransactionImagesLocalPath(imageId, path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        imageList.set(2, imageModel);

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


    /**
     * Writes the bitmap as a JPEG into a "Digi Khata" pictures folder and returns the resulting
     * path. An empty string means no path could be resolved. IOException from opening, writing or
     * closing the stream is passed to the caller.
     */
    private String gallery_path(Bitmap bitmap, String displayName) throws IOException {
        String path = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // scoped storage: save through MediaStore
            String relativePath = Environment.DIRECTORY_PICTURES + "/Digi Khata";
            String mimeType = "image/jpeg";
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = ViewUtils.createContentValues(
                    MediaStore.Images.Media.DISPLAY_NAME, displayName,
                    MediaStore.Images.Media.MIME_TYPE, mimeType);
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // A null Uri means the insert failed. In that case nothing is written and the empty
            // path is returned.
            if (imageUri != null) {
                OutputStream fos = resolver.openOutputStream(imageUri);
                // Quality 100 is the highest JPEG quality setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
                String realPath = getRealPathFromURI(imageUri);
                if (realPath != null && !realPath.isEmpty()) {
                    path = !realPath.contains("file") ? "file://" + realPath : realPath;
                    // The scan makes the new image appear in gallery apps. The callback is
                    // intentionally empty.
                    MediaScannerConnection.scanFile(this, new String[]{realPath}, null, (path1, uri) -> {
                    });
                }
            }
        } else {
            StringBuilder builder = new StringBuilder();
            ViewUtils.appendExternalStorageDir(builder);
            String mDirectory = builder.append(File.separator).append("Digi Khata").toString();

            File dirs = new File(mDirectory);
            if (!dirs.exists()) {
                // mkdir creates only the last directory level, so the external storage root must
                // already exist.
                dirs.mkdir();
            }
            File file = new File(mDirectory, displayName + ".jpg");
            // An existing file with the same name is removed first, so the new image replaces it.
            if (file.exists())
                file.delete();
            // The URI is built before the bitmap is written, and it is returned whatever the write
            // produces.
            path = Uri.fromFile(file).toString();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // The value returned by saveBitmap is what gets handed to the media scanner.
            MediaScannerConnection.scanFile(this, new String[]{com.eldetec.digikhata.activity.StaffBook.ViewUtils.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100, fileOutputStream, file)}, null, (s, uri) -> {
            });
        }
        return path;
    }
}
