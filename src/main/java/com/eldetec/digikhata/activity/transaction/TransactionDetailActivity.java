/*
 * Shows one ledger transaction read from the local database on each resume. It fills two view
 * sets: the visible screen and a hidden "SS" copy, which sendWhatsApp renders into a JPEG for
 * sharing. Attachments come from the local image table; missing ones are fetched from the server
 * by transaction id, downloaded through Glide or Firebase Storage, saved to shared storage, and
 * their local path written back. Actions delete the entry, flip its direction or move it to
 * another party, each also changing linked cash, invoice, stock or bank rows before pushing to
 * Firebase. Listener objects reach the private handlers through the static bridges, and those
 * handlers read the fields onResume sets (id, sId, fbId, local_path, amount, imageList).
 */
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
import android.Manifest;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ScreenHelpers;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.activity.CursorHelper;
import com.eldetec.digikhata.activity.StaffBook.BalanceFormatter;
import com.eldetec.digikhata.activity.StaffBook.NumberFormatHelper;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.bankbook.ActionClickListener;
import com.eldetec.digikhata.activity.bankbook.ActivityClickListener;
import com.eldetec.digikhata.activity.bankbook.ActivityFocusChangeListener;
import com.eldetec.digikhata.activity.bankbook.ActivityRecyclerClickListener;
import com.eldetec.digikhata.activity.bankbook.BankLedgerActivity;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.cashRegister.ImageDownloadSuccessListener;
import com.eldetec.digikhata.activity.cashRegister.ImageUploadFailureListener;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.expense.ExpenseLedgerActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceDetailActivity;
import com.eldetec.digikhata.activity.inventory.ModelSortComparator;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.bottomSheets.SwitchCustomerOfEntryBottomSheet;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.StorageReference;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps the screen's state in fields: onResume fills the transaction's ids, amounts, paths and
 * image list, and the click, dialog and network handlers read them later. Most views come in
 * pairs, a visible one and an "SS" twin inside nestedScrollViewSS, and updates write both so the
 * shared picture matches the screen.
 */
public class TransactionDetailActivity extends ParentClass {

    /**
     * Request code for the storage permission prompt; the image slot handlers pass the literal
     * 200, which is the same value.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Checked by hasPermissions before any of the three fixed image slots downloads. When the
     * permission is missing, the click only asks for it, and the user must tap again after
     * granting it.
     */
    private final String[] PERMISSIONS = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Created in onCreate. It posts progressRunnable, which reposts itself every 100 ms only while
     * player is playing, so pausing ends the loop and resuming must post it again.
     */
    private Handler progressHandler;
    private Runnable progressRunnable;
    /**
     * Null until the first play, and null again after onPlaybackComplete or a failed prepare;
     * togglePlayPause treats null as "start from scratch" and calls startPlayback.
     */
    private MediaPlayer player;
    /**
     * Rebuilt by showSavedImages from imageList. downloadImage, downloadPdf and the PDF callbacks
     * replace entries by adapter position and notify this one adapter, which both attachment
     * recyclers share.
     */
    private ImagesAndFilesAdapter attachmentAdapter;
    private ArrayList<ImageModel> attachmentList;
    SwitchEntryBottomSheet switchEntryBottomSheet;
    /**
     * Set false whenever partyDialog opens and true once the dialog switches to phone-contact
     * selection.
     */
    private boolean isAddNewClicked = false;
    private SelectedItemsAdapter adapter;
    LottieAnimationView lottieAnimationView;

    /**
     * Holds the "subamount" column. With amount it decides the entry's direction: onResume treats
     * an amount of exactly 0 as the incoming side and shows subAmount instead.
     */
    private double subAmount;
    /**
     * from is the "from" extra: "0" selects customer wording and colours, any other value supplier
     * wording. id is the local transaction id from "tId", sId its party id and fbId its remote
     * path; delete, switch and sync code all read them.
     */
    private String from = "", id = "", name2 = "", phone = "", sId = "", fbId = "";
    /**
     * Filled only by showMessage and sent as the "sms_body" extra by both SMS paths.
     */
    private String smsBodyT = "";
    private TextView txtUserName, tvStatus, tvSSStatus, tvSMS, tvSSBusName, tvSSCusName, tvSSPhone, tvSSNote, tvBackup, tvPartySS, tvCash, tvDate, tvBalance, tvChange, tvBill, tvItems, tvNote, tvAmount, tvInitials, tvCusName, tvSMSText, tvSSAmount, tvSSDate, tvSSCash, tvSSBill, tvSSItems, tvSSBalance, tvSSInitials;
    private RecyclerView recyclerView, recyclerViewSS, attachmentRecycler, attachmentRecyclerSS;
    private LinearLayout linearItems, linearSS, linearImages, linearCreate, linearBankAccount, linearBank, linearSSItems, linearEdit, linearCash, linearSwitchentry, linearSSCash, linearBankAccountSS, linearBill, linearNote, linearSSBank, linearSSBill, linearSMS, linearSSNote, linearSSImages, rlBottom;
    /**
     * local_path marks where the entry came from. Substrings such as "CashRegister", "Invoice",
     * "Stock", "Transactions", "Entries", "BankTrx", "Online", "AUTO" and "EasyLoad" choose
     * labels, edit rules and which linked records delete and switch also change. notes loses its
     * "_bill_" part in onResume, while details keeps the raw column.
     */
    private String storage_path = null, local_path = null, audioStPath, notes = null, details = "", bill = null, tDate = "", created_at = "", audioId;
    private TextView tvBankName, txtUserNameSS, tvParty, txtLedger, tvBankNameSS, tvCode;
    private ImageButton ibDownload1, ibDownload2, ibDownload3, ibSwitch;
    private ImageView iv1SS, iv2SS, iv3SS, ivGaveGot, ivBank, ivFlag, ivSSBank, ivBackup, ivSSGaveGot, ivAudioDownload;
    private NestedScrollView nestedScrollViewSS;
    private ImageView imageView1, imageView2, imageView3;
    private RelativeLayout FullImage, rl1, rl2, rl3, body, rlAudiDownload, playerLayout;
    // Audio Player
    private ImageView playPauseButton, ivSMS;
    private ProgressBar progressBar1, progressBar2, progressBar3, pbAudio, audioProgressBar;
    private RelativeLayout rlProgress1, rlProgress2, rlProgress3;
    /**
     * amount and subAmount are alternatives: showMessage uses amount when it is non-zero, else
     * subAmount. The sign of balance picks the balance wording, and exactly zero keeps the
     * zero-balance line.
     *
     * Compared exactly against 0.0 when picking the switch-entry colour.
     */
    private double amount, balance = 0;
    /**
     * green becomes true in onResume when amount is 0 and picks the editor's "color" extra.
     * Minimize is set false just before this screen opens another one, so the next onResume skips
     * the lock screen; Lock is set by onTrimMemory.
     */
    private boolean green = false, Minimize = true, Lock = false;
    /**
     * Rows from the local image table for this transaction. Indexes 0, 1 and 2 back the three
     * fixed image slots; the list also holds PDFs and can have more than three rows.
     */
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private PartySelectionAdapter partySelectionAdapter;
    /**
     * clientsList holds every party and bank loaded in onCreate. newClinetList is that list
     * without the current party and supplies the move targets. phoneList is filled from device
     * contacts the first time partyDialog opens.
     */
    private ArrayList<ContactsModel> clientsList, newClinetList, phoneList;
    private ArrayList<CurrencyModel> listt;
    private boolean partyRemoved = false;
    private String audioFilePath;
    private Dialog partyDialog, curDialog;
    RelativeLayout rlAddNew;
    RelativeLayout rlNumber;
    /**
     * True when the chosen target has no customer id, so SwitchEntry must insert a new client
     * before moving the entry.
     */
    private boolean partySelected = false;
    private String ref = "";
    /**
     * URIs attached to the WhatsApp share: the rendered entry picture first, then each saved local
     * attachment.
     */
    private ArrayList<Uri> files = new ArrayList<>();
    /**
     * Name and phone of the chosen target party, set by UserSelected; SwitchEntry uses them when
     * it creates a new client.
     */
    String cNames, cPhone;
    /**
     * SwitchEntry logs the first-client events only when this equals 0.
     */
    private int clientCount = -1;
    /**
     * Server-side attachment count from the "imagesCount" column. When imageList is empty it
     * drives the placeholder rows and the fetch from the server; it drops to 0 when the server
     * reports none.
     */
    private int imageCount = 0;
    /**
     * Target party of a move: local id and remote path. Both are empty for a party that
     * SwitchEntry must create.
     */
    String client_id, client_fbId;
    /**
     * cashId comes from getCashId(local_path) in onResume and is passed to registerDeleteStatus
     * after a remote write. serverId is the server's transaction id and forms the image-list URL.
     */
    private String cashId = null, serverId = "";
    private boolean canGoBack = true;


    /**
     * Opens the image viewer for one of the three fixed slots.
     */
    private void ShowFullImage(View view, int position) {
        // only images already saved on the device are shown
        ArrayList<TransactionImagesModel> list = new ArrayList<>();
        // Maps the slot to its place among the saved images. For example, local paths [A, null, C]
        // with position 2 give the list [A, C] and filteredPosition 1. A clicked slot with no
        // saved file leaves filteredPosition at 0, the first saved image.
        int filteredPosition = 0;
        for (int i = 0; i < imageList.size(); i++) {
            String localPath = imageList.get(i).getLocal_path();
            if (localPath != null && !localPath.isEmpty() && !localPath.equals("deleted")) {
                if (i == position) filteredPosition = list.size();
                TransactionImagesModel model = new TransactionImagesModel();
                model.setImage(localPath);
                list.add(model);
            }
        }
        // The viewer receives only the filtered paths, and the position is mapped into that
        // filtered list.
        Intent intent = new Intent(this, TransactionImagesActivity.class);
        intent.putExtra("position", filteredPosition);
        intent.putParcelableArrayListExtra("imgArray", list);
        startActivity(intent,
                ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle());
    }

    /**
     * Asks for confirmation before deleteTrans; No only closes the dialog.
     */
    private void deleteDialog() {

        final Dialog dialog = new Dialog(TransactionDetailActivity.this);
        // Applies the stored language before inflating so the dialog strings appear in that
        // language.
        loadLanguage();
        dialog.setContentView(R.layout.dialog_exit);
        TextView msg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = (TextView) dialog.findViewById(R.id.btnYes);
        TextView btnNO = (TextView) dialog.findViewById(R.id.btnNO);
        msg.setText(R.string.delete_this_entry);
        btnYes.setOnClickListener(view -> {
            dialog.dismiss();
            deleteTrans();
        });
        btnNO.setOnClickListener(view -> dialog.dismiss());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


    /**
     * Fetches the audio note from its storage URL into the app's private files directory, then
     * hands the file to onAudioDownloaded, which stores its path and shows the play button.
     * Offline it only shows a toast; an empty audioStPath does nothing.
     */
    private void downloadAudio() {
        if (isOnline()) {
            if (audioStPath != null && !audioStPath.isEmpty()) {

                ivAudioDownload.setVisibility(View.GONE);
                pbAudio.setVisibility(View.VISIBLE);

                // The timestamp keeps each download's name unique, and the extension follows the
                // remote one. A storage URL containing ".m4a" gives "DK_<millis>.m4a"; anything
                // else gives ".wav".
                String localAudioPath = "DK_" + System.currentTimeMillis() + ".wav";

                if (audioStPath.contains(".m4a")) {
                    localAudioPath = "DK_" + System.currentTimeMillis() + ".m4a";
                }

                File file = new File(getFilesDir(), localAudioPath);
                FirebaseStorage.getInstance().getReferenceFromUrl(audioStPath).getFile(file).addOnSuccessListener(taskSnapshot -> {
                    onAudioDownloaded(file, taskSnapshot);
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
     * Downloads slot 1's image. Glide decodes the storage URL into a bitmap, which is shown on
     * both the screen and the share copy and saved to the shared gallery; its local path is
     * written to the table and to imageList[0]. Offline gives a toast; an entry without a storage
     * path does nothing.
     */
    private void downloadImageOne(ImageModel imageModel) {

        if (isOnline()) {
            String storagePath = imageModel.getStorage_path();
            String imageId = imageModel.getId();


            if (storagePath != null && !storagePath.isEmpty()) {
                // Swaps the download button for a spinner while Glide works; onResourceReady swaps
                // them back.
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
                        // If the save fails, the bitmap stays on screen but the local path is not
                        // set, so the slot downloads again next time.
                        try {
                            String path = gallery_path(resource, fileName);
                            imageModel.setLocal_path(path);
                            MyApplication.DA.updateTransactionImagesLocalPath(imageId, path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Writes the updated model back so ShowFullImage and sendWhatsApp see the
                        // new local path.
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
     * Same steps as downloadImageOne, for slot 2: writes imageList[1] and the second pair of image
     * views.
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
                        // Same file name derivation as slot 1: "...%2Fxyz.jpg?..." gives "xyz".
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
     * Same steps as downloadImageOne, for slot 3: writes imageList[2] and the third pair of image
     * views.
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
            // RELATIVE_PATH places the row under Pictures/Digi Khata, the folder showSavedImages
            // later probes by file name.
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (imageUri != null) {
                OutputStream fos = resolver.openOutputStream(imageUri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
                String realPath = getRealPathFromURI(imageUri);
                if (realPath != null && !realPath.isEmpty()) {
                    // Adds the scheme so the path parses as a URI later. A real path that already
                    // contains "file" anywhere is kept unchanged.
                    path = !realPath.contains("file") ? "file://" + realPath : realPath;
                    // Scanning makes the new file visible to gallery apps; the callback does
                    // nothing.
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
                // mkdir creates only the last folder level.
                dirs.mkdir();
            }
            File file = new File(mDirectory, displayName + ".jpg");
            // Removes an older file of the same name so the new bitmap replaces it.
            if (file.exists())
                file.delete();
            // Uri.fromFile percent-encodes the path, so the space becomes "%20" and the string
            // ends in ".../Digi%20Khata/abc.jpg", the form showSavedImages builds by hand.
            path = Uri.fromFile(file).toString();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // saveBitmap writes through the stream, and the string it returns is the path that
            // gets scanned.
            MediaScannerConnection.scanFile(this, new String[]{com.eldetec.digikhata.activity.StaffBook.ViewUtils.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100, fileOutputStream, file)}, null, (s, uri) -> {
            });
        }
        return path;
    }

    // Transaction detail screen: shows a transaction with its attached images, files and audio note,
    // downloads them on demand and handles the screen's click and dialog actions.
    private void getAudio() {
        // Finds the transaction's audio note and sets the player layout to one of three states:
        // playable, needing download, or hidden.
        try {
            // Turns an empty local_path into null before the query, so getAudioNote receives null
            // rather than "".
            if (local_path == null || local_path.isEmpty()) {
                local_path = null;
            }
            Cursor c = MyApplication.DA.getAudioNote(fbId, local_path);
            if (c != null) {
                // Cleared before the scan so values from an earlier onResume can't survive once
                // the note is gone.
                audioStPath = null;
                audioFilePath = null;
                audioId = null;
                if (c.getCount() > 0) {
                    // With several rows the last match wins. The storage check is case-sensitive,
                    // while the local check lowercases, so ".WAV" counts only as a local file.
                    while (c.moveToNext()) {
                        String audioPath = c.getString(c.getColumnIndexOrThrow("local_path"));
                        String storagePath = c.getString(c.getColumnIndexOrThrow("storage_path"));
                        String _id = c.getString(c.getColumnIndexOrThrow("id"));

                        if (audioPath == null) audioPath = "";
                        if (storagePath == null) storagePath = "";

                        if (!audioPath.isEmpty() || !storagePath.isEmpty()) {
                            if (storagePath.contains(".wav") || storagePath.contains(".m4a")) {
                                audioStPath = storagePath;
                                audioId = _id;
                            }
                            if (audioPath.toLowerCase().contains(".wav") || audioPath.toLowerCase().contains(".m4a")) {
                                audioFilePath = audioPath;
                                audioId = _id;
                            }
                        }
                    }
                }
                c.close();
            }

            // A local file wins over a remote one. A remote-only note shows the layout with the
            // play button hidden and the download button visible.
            if (audioFilePath != null && !audioFilePath.isEmpty()) {
                playerLayout.setVisibility(View.VISIBLE);
            } else {
                if (audioStPath != null && !audioStPath.isEmpty()) {
                    playerLayout.setVisibility(View.VISIBLE);
                    playPauseButton.setVisibility(View.INVISIBLE);
                    rlAudiDownload.setVisibility(View.VISIBLE);
                } else {
                    playerLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap of the given size. The background drawable, or
     * white when there is none, is painted first so the JPEG made from it has no transparent areas
     * turning black.
     */
    private Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
        Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Asks the server for this transaction's attachment list by serverId, sending the login token.
     * The reply goes to onTrxImagesParsed with the slot, which adds missing rows, reloads the
     * lists and downloads that slot; slot "" means refresh only. Offline nothing is sent, so
     * callers show their own toast.
     */
    private void getTrxImagesById(String slot) {
        if (isOnline()) {
            String url = Urls.baseUrl2 + "/transactions/getTransactionImagesByTransactionId/" + serverId;
            StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, url,
                    response -> onTrxImagesParsed(slot, response),
                    error -> onTrxImagesRequestError(slot, error)) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                    return headers;
                }
            };

            RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            // Timeout and retry count come from MyApplication; a backoff multiplier of 1 keeps the
            // timeout the same on every retry.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1f));
            jsonObjectRequest.setShouldCache(false); // Disable Volley's cache
            requestQueue.add(jsonObjectRequest);
        }
    }

    /**
     * Returns a slot to its idle look after a failed or empty fetch. Any other slot value, such as
     * "", changes nothing.
     */
    private void hideProgressBar(String img) {
        if (img.equals("1")) {
            ibDownload1.setVisibility(View.VISIBLE);
            progressBar1.setVisibility(View.GONE);
        } else if (img.equals("2")) {
            ibDownload2.setVisibility(View.VISIBLE);
            progressBar2.setVisibility(View.GONE);
        } else if (img.equals("3")) {
            ibDownload3.setVisibility(View.VISIBLE);
            progressBar3.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes directly, without deleteDialog's confirmation.
     */
    private void onDeleteConfirm(View view) {
        deleteTrans();
    }
    private static void dismissDialog(Dialog deleteDialog, View view) {
        deleteDialog.dismiss();
    }
    /**
     * Stores the audio file's URI as the local path of row audioId, through the same table update
     * used for images, so getAudio finds a playable file on the next resume. Setting audioFilePath
     * lets play work at once.
     */
    private void onAudioDownloaded(File finalFile, FileDownloadTask.TaskSnapshot snapshot) {
        String audioPath = Uri.fromFile(finalFile).toString();
        try {
            MyApplication.DA.updateTransactionImagesLocalPath(audioId, audioPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        audioFilePath = audioPath;
        playPauseButton.setVisibility(View.VISIBLE);
        rlAudiDownload.setVisibility(View.GONE);
        ivAudioDownload.setVisibility(View.VISIBLE);
        pbAudio.setVisibility(View.GONE);
    }
    /**
     * Restores the download button and shows the error text.
     */
    private void onAudioDownloadFailed(Exception e) {
        ivAudioDownload.setVisibility(View.VISIBLE);
        pbAudio.setVisibility(View.GONE);
        Toast.makeText(TransactionDetailActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
    /**
     * Finishes a PDF download. attachmentIndex is the adapter position and imageIndex the row in
     * imageList; when the id was not found imageIndex is -1 and only the adapter copy changes.
     */
    private void onPdfDownloaded(File finalFile, ImageModel imageModel, String fileName, int attachmentIndex, int imageIndex, String imageId, FileDownloadTask.TaskSnapshot taskSnapshot) {
                            Uri localFileUri = Uri.fromFile(finalFile);
                            // The helper fills the model's PDF fields and returns the string
                            // stored as the local path.
                            String modelUri = BusinessUtils.setModelPdfDetails(localFileUri, imageModel, localFileUri, fileName, false);
                            imageModel.setDownloaded(true);
                            attachmentList.set(attachmentIndex, imageModel);
                            attachmentAdapter.notifyItemChanged(attachmentIndex);
                            if (imageIndex > -1) {
                                imageList.set(imageIndex, imageModel);
                            }
                            try {
                                MyApplication.DA.updateTransactionImagesLocalPath(imageId, modelUri);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
    }
    /**
     * Puts a failed PDF back into the not-downloaded, not-downloading state so its row offers
     * download again.
     */
    private void onPdfDownloadFailed(ImageModel imageModel, int attachmentIndex, int imageIndex, Exception e) {
        imageModel.setDownloading(false);
        imageModel.setDownloaded(false);
        attachmentList.set(attachmentIndex, imageModel);
        attachmentAdapter.notifyItemChanged(attachmentIndex);
        if (imageIndex > -1) {
            imageList.set(imageIndex, imageModel);
        }
    }
    public static void onFirstScanCompleted(String path, Uri imageUri) {
        String.valueOf(imageUri);
    }
    public static void onSecondScanCompleted(String path, Uri imageUri) {
        String.valueOf(imageUri);
    }
    /**
     * Handles the token refresh reply, a JSON array whose first object holds "code". On 200 the
     * new token is stored in memory and in preferences, and the image request for the same slot is
     * sent again. Any other code, or a parse error, hides the slot's spinner and logs the reply.
     */
    private void onTrxImagesResponse(String slot, String response) {
        try {
            JSONObject result = new JSONArray(response).getJSONObject(0);
            if (result.getInt("code") == 200) {
                MyApplication.loginToken = result.getString("token");
                SharedPreferenceClass.setValue("LoginToken", MyApplication.loginToken);
                getTrxImagesById(slot);
                return;
            } else {
                hideProgressBar(slot);
                api_logs("/auth/refreshToken", response);
                return;
            }
        } catch (Exception e) {
            hideProgressBar(slot);
            return;
        }
    }
    /**
     * The refresh request failed at the network level: stops the spinner and logs the error.
     */
    private void onTrxImagesError(String slot, VolleyError volleyError) {
        try {
            hideProgressBar(slot);
            api_logs("/auth/refreshToken", volleyError.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the attachment list, a JSON array whose first object carries "code". 200 merges the
     * "data" items into the local image table and reloads. 404 means no attachments, so the stored
     * count becomes zero. 401 refreshes the token and retries through onTrxImagesResponse.
     * Anything else is logged, and every failure path hides the slot's spinner.
     */
    private void onTrxImagesParsed(String slot, String response) {
        try {
            JSONObject result = new JSONArray(response).getJSONObject(0);
            int code = result.getInt("code");
            if (code == 200) {
                JSONArray data = result.getJSONArray("data");
                for (int index = 0; index < data.length(); index++) {
                    JSONObject item = data.getJSONObject(index);
                    // Items without "sPath" are skipped entirely.
                    if (item.has("sPath")) {
                        String offlineId = item.has("offline_id") ? item.getString("offline_id") : "";
                        String serverImageId = item.has("id") ? item.getString("id") : "";
                        String fbKey = item.has("fb_key") ? item.getString("fb_key") : "";
                        // A missing or empty fb_key falls back to offline_id: offline_id "17"
                        // gives the remote path fbId + "/Images/17".
                        if (fbKey == null || fbKey.isEmpty()) {
                            fbKey = offlineId;
                        }
                        String sPath = item.getString("sPath");
                        ArrayList<ImageModel> trxImagesAPI = MyApplication.DA.getTrxImagesAPI(offlineId);
                        // A row already stored under this offline_id only takes the server's
                        // deletion; its paths are left unchanged.
                        if (trxImagesAPI.size() > 0) {
                            if (item.has("is_deleted") && item.getString("is_deleted").equals("1")) {
                                MyApplication.DA.updateTransactionImagesDelete(trxImagesAPI.get(0).getId());
                            }
                        } else if (!item.has("is_deleted") || !item.getString("is_deleted").equals("1")) {
                            if (!sPath.isEmpty()) {
                                try {
                                    // Integer.parseInt throws for a non-numeric id; the catch
                                    // skips that one item and the loop continues.
                                    MyApplication.DA.insertImagesFromAPI(Integer.parseInt(id), sPath, fbId + "/Images/" + fbKey, true, current_date_time(), offlineId, serverImageId);
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                        }
                    }
                }
                // Reloads after the inserts so the new rows appear. Like onResume, it passes null
                // rather than "" for an empty local_path.
                try {
                    imageList.clear();
                    if (local_path == null || local_path.isEmpty()) {
                        local_path = null;
                    }
                    imageList = MyApplication.DA.getImages(fbId, local_path);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                // Zeroing the count stops showSavedImages from building placeholders and fetching
                // the list again.
                if (imageList.isEmpty()) {
                    imageCount = 0;
                }
                // getAudio must run before showSavedImages, because showSavedImages checks
                // audioStPath before building placeholders.
                try {
                    getAudio();
                    showSavedImages();
                    // Downloads the requested slot only if the reload reached it; slot "2", for
                    // example, needs at least two rows. Slot "" matches no branch.
                    if (slot.equals("1")) {
                        if (imageList.size() > 0) {
                            downloadImageOne(imageList.get(0));
                            return;
                        }
                        hideProgressBar(slot);
                    } else if (slot.equals("2")) {
                        if (imageList.size() > 1) {
                            downloadImageTwo(imageList.get(1));
                            return;
                        }
                        hideProgressBar(slot);
                    } else if (slot.equals("3")) {
                        if (imageList.size() > 2) {
                            downloadImageThree(imageList.get(2));
                            return;
                        }
                        hideProgressBar(slot);
                    }
                } catch (Exception e4) {
                    hideProgressBar(slot);
                }
            } else if (code == 404) {
                hideProgressBar(slot);
                // The server has nothing, so the stored count drops to zero and the empty state is
                // shown.
                MyApplication.DA.updateImageCountZero(id, "Transactions");
                imageCount = 0;
                showSavedImages();
            } else if (code == 401) {
                // Refreshes using the current token. The reply goes to onTrxImagesResponse, which
                // repeats the image request for the same slot on success.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, Urls.baseUrl + "/auth/refreshToken",
                        tokenResponse -> onTrxImagesResponse(slot, tokenResponse),
                        error -> onTrxImagesError(slot, error)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> hashMap = new HashMap<>();
                        hashMap.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return hashMap;
                    }
                };
                RequestQueue newRequestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1f));
                stringRequest.setShouldCache(false);
                newRequestQueue.add(stringRequest);
            } else {
                hideProgressBar(slot);
                api_logs("/transactions/getTransactionImagesByTransactionId/" + serverId, response);
            }
        } catch (Exception e5) {
            hideProgressBar(slot);
        }
    }
    /**
     * The list request failed at the network level: stops the spinner and logs the endpoint with
     * the error.
     */
    private void onTrxImagesRequestError(String slot, VolleyError volleyError) {
        try {
            hideProgressBar(slot);
            api_logs("/transactions/getTransactionImagesByTransactionId/" + serverId, volleyError.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPlayPauseClick(View view) {
        togglePlayPause();
    }

    private void onAudioDownloadClick(View view) {
        downloadAudio();
    }

    /**
     * Slot 3 button. It asks for the storage permission first. With the permission, it downloads
     * the third row if imageList has one; otherwise, when the server reports attachments, it
     * fetches the list, and the reply downloads slot 3. With no rows and a zero count the tap does
     * nothing.
     */
    private void onImageThreeClick(View view) {
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 200);
        } else {
            if (imageList.size() > 2) {
                downloadImageThree(imageList.get(2));
            } else if (imageCount > 0) {
                if (isOnline()) {
                    ibDownload3.setVisibility(View.GONE);
                    progressBar3.setVisibility(View.VISIBLE);
                    getTrxImagesById("3");
                } else {
                    Toast.makeText(TransactionDetailActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void onFullImageOneClick(View view) {
        ShowFullImage(view, 0);
    }

    private void onFullImageTwoClick(View view) {
        ShowFullImage(view, 1);
    }

    private void onFullImageThreeClick(View view) {
        ShowFullImage(view, 2);
    }

    /**
     * Closes the full-image overlay and brings back the body and bottom bar.
     */
    private void onFullImageCloseClick(View view) {
        body.setVisibility(View.VISIBLE);
        rlBottom.setVisibility(View.VISIBLE);
        FullImage.setVisibility(View.GONE);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Opens the SMS app with smsBodyT addressed to "+" plus the stored phone; without a phone it
     * first asks for one through showPhoneDialog("sms"). Minimize is cleared first so coming back
     * doesn't raise the lock screen.
     */
    private void onSmsClick(View view) {
        try {
            Minimize = false;
            if (phone != null && !phone.isEmpty()) {
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.setData(Uri.parse("smsto:+"+phone));
                sendIntent.putExtra("sms_body", smsBodyT);
                startActivity(sendIntent);
            } else {
                showPhoneDialog("sms");
            }
        } catch (Exception e2) {
            Toast.makeText(TransactionDetailActivity.this, e2.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Subusers may delete only with permission "41". Other users need access level "rwd", and any
     * other level gets a toast.
     */
    private void onDeleteClick(View view) {
        String userType = SharedPreferenceClass.getValue("user_type", "");
        if (userType.equalsIgnoreCase("subuser")) {
            if (getAccessData("41")) {
                deleteDialog();
            }
        } else {
            if (getAccessLevel().equals("rwd")) {
                deleteDialog();
            } else {
                Toast.makeText(TransactionDetailActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shares the entry picture and attachments on WhatsApp, first asking for a phone when none is
     * stored.
     */
    private void onWhatsAppClick(View view) {
        if (phone != null && !phone.isEmpty()) {
            sendWhatsApp();
        } else {
            showPhoneDialog("whatsApp");
        }
    }

    /**
     * Checks run in order and the first matching source wins. Cash register entries, and entries
     * with no source or an unlisted one, open the editor. "Online" and "EasyLoad" can't be edited,
     * and "Stock", "Invoice" and "Entries" point to the screen that owns them. For example,
     * ".../Invoices/x" contains "Invoice" and gets the bill book toast.
     */
    private void onEditClick(View view) {
        if (local_path != null && !local_path.isEmpty() && local_path.contains("CashRegister")) {
            openShetTrans();
        } else if (local_path != null && !local_path.isEmpty() && local_path.contains("Online")) {
            Toast.makeText(TransactionDetailActivity.this, "Not editable!", Toast.LENGTH_SHORT).show();
        } else if (local_path != null && !local_path.isEmpty() && local_path.contains("EasyLoad")) {
            Toast.makeText(TransactionDetailActivity.this, "Not editable!", Toast.LENGTH_SHORT).show();
        } else if (local_path != null && !local_path.isEmpty() && local_path.contains("Stock")) {
            Toast.makeText(TransactionDetailActivity.this, "Edit from Stock Book only", Toast.LENGTH_SHORT).show();
        } else if (local_path != null && !local_path.isEmpty() && local_path.contains("Invoice")) {
            Toast.makeText(TransactionDetailActivity.this, "Edit from Bill Book only", Toast.LENGTH_SHORT).show();
        } else if (local_path != null && !local_path.isEmpty() && local_path.contains("Entries")) {
            Toast.makeText(TransactionDetailActivity.this, "Edit from Expense only", Toast.LENGTH_SHORT).show();
        } else {
            openShetTrans();
        }
    }

    /**
     * Slot 1 button: same flow as slot 3, using row 0 and slot "1".
     */
    private void onImageOneClick(View view) {
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 200);
        } else {
            if (imageList.size() > 0) {
                downloadImageOne(imageList.get(0));
            } else if (imageCount > 0) {
                if (isOnline()) {
                    ibDownload1.setVisibility(View.GONE);
                    progressBar1.setVisibility(View.VISIBLE);
                    getTrxImagesById("1");
                } else {
                    Toast.makeText(TransactionDetailActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Slot 2 button: same flow as slot 3, using row 1 and slot "2".
     */
    private void onImageTwoClick(View view) {
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 200);
        } else {
            if (imageList.size() > 1) {
                downloadImageTwo(imageList.get(1));
            } else if (imageCount > 0) {
                if (isOnline()) {
                    ibDownload2.setVisibility(View.GONE);
                    progressBar2.setVisibility(View.VISIBLE);
                    getTrxImagesById("2");
                } else {
                    Toast.makeText(TransactionDetailActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Opens the linked ledger: status "1" opens the supplier ledger, "0" the customer ledger, any
     * other value the bank ledger with id and icon. onResume passes the linked party's isDeleted
     * as statusNull, so a deleted party gives "Ledger not found." instead.
     */
    private void onLedgerClick(boolean statusNull, String status, String name, String phone, String cId, int image, View view) {
        if (!statusNull) {
            if (status.equals("1")) {
                Intent intent = new Intent(TransactionDetailActivity.this, SupplierLedgerActivity.class);
                Minimize = false;
                intent.putExtra("name", name);
                intent.putExtra("phone", phone);
                intent.putExtra("cId", cId);
                startActivity(intent);
            } else if (status.equals("0")) {
                Intent intent = new Intent(TransactionDetailActivity.this, CustomerLedgerActivity.class);
                Minimize = false;
                intent.putExtra("name", name);
                intent.putExtra("phone", phone);
                intent.putExtra("cId", cId);
                startActivity(intent);
            } else {
                Intent intent = new Intent(TransactionDetailActivity.this, BankLedgerActivity.class);
                Minimize = false;
                intent.putExtra("bankId", cId);
                intent.putExtra("image", image);
                startActivity(intent);
            }
        } else {
            Toast.makeText(TransactionDetailActivity.this,
                    "Ledger not found.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the linked expense ledger. As with onLedgerClick, a deleted expense arrives as
     * statusNull and gets the toast.
     */
    private void onExpenseLedgerClick(boolean statusNull, String eId, String name, View view) {
        if (!statusNull) {
            Intent intent = new Intent(TransactionDetailActivity.this, ExpenseLedgerActivity.class);
            intent.putExtra("eId", eId);
            intent.putExtra("name", name);
            startActivity(intent);
        } else {
            Toast.makeText(TransactionDetailActivity.this,
                    "Ledger not found.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Orders contacts by name ignoring case: both names are lowercased, so "ali" sorts before
     * "Bilal".
     */
    private static int compareByName(ContactsModel o1, ContactsModel o2) {
        return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
    }

    /**
     * On focus, the party search shows its back icon and raises the keyboard; losing focus changes
     * nothing.
     */
    private void onPartyFocusChange(ImageView backIV, EditText partyET, View view, boolean hasFocus) {
        if (hasFocus) {
            backIV.setVisibility(View.VISIBLE);
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).showSoftInput(partyET, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Clears the party search, moves focus to the phone field, resets the add-new label and hides
     * the keyboard.
     */
    private void resetPartyFields(EditText et, EditText etPhone, TextView tvAdd, ImageView ivClose, View rootView) {
        et.setText("");
        et.clearFocus();
        etPhone.requestFocus();
        tvAdd.setText(getString(R.string.add_new_customer));
        ivClose.setVisibility(View.INVISIBLE);
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm);
            imm.hideSoftInputFromWindow(etPhone.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the party dialog from the party list to device contacts. The add-new row gives way
     * to the number row, and the search text now filters phoneList.
     */
    private void showPartySelection(RecyclerView recyclerView, EditText et, View rootView) {
        isAddNewClicked = true;
        rlAddNew.setVisibility(View.GONE);
        rlNumber.setVisibility(View.VISIBLE);
        partySelectionAdapter = new PartySelectionAdapter(this, phoneList);
        recyclerView.setAdapter(partySelectionAdapter);
        ViewUtils.applyFilterToText(et, partySelectionAdapter.getFilter());
    }

    /**
     * Builds a new target party from the dialog; a name is required, the phone optional. A phone
     * becomes "<code>-<number>": code "+92" with remove92 giving "3001234567" yields
     * "+92-3001234567", the form syncDeletedTransactions later splits on "-". The empty ids passed
     * to UserSelected mark the party as new.
     */
    private void submitParty(EditText et, EditText etPhone, View rootView) {
        String name = androidx.recyclerview.widget.ScreenHelpers.trimmedText(et);
        String phone = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etPhone);
        String code = tvCode.getText().toString();
        if (!name.isEmpty()) {
            if (!phone.isEmpty()) {
                String tempPhone = remove92(phone);
                if (tempPhone != null && !tempPhone.isEmpty()) {
                    phone = code + "-" + tempPhone;
                }
            }
            UserSelected(name, "", "", phone);
        } else {
            et.setError("Name required!");
        }
    }

    /**
     * Reloads the country list if it is empty, then shows the picker.
     */
    private void onCurrencyClick(View v) {
        if (listt.size() == 0) {
            listt = countryCodeList();
        }
        currencyDialog();
    }

    /**
     * The remote write succeeded: passes cashId, set in onResume from local_path, to
     * registerDeleteStatus.
     */
    private void onFirebaseSent(Void unused) {
        MyApplication.DA.registerDeleteStatus(cashId);
    }

    private static void dismissPhoneDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Saves the typed phone to party sId. Only when a row changed does it continue to the
     * requested channel and close the dialog; a failed save keeps the dialog open and shows a
     * toast.
     */
    private void onPhoneSubmit(EditText et, TextInputLayout inputLayout, String platform, Dialog dialog, View v) {
        String phone = androidx.recyclerview.widget.ScreenHelpers.trimmedText(et);
        if (phone.isEmpty()) {
            inputLayout.setError("Required!");
        } else {
            int value = MyApplication.DA.updateClientPhone(sId, phone);
            if (value > 0) {
                // formatPhone's result replaces the field so later shares use the same form
                // onResume produces.
                this.phone = formatPhone(phone);
                if (platform.equals("sms")) {
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                    sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sendIntent.setData(Uri.parse("smsto:+" + this.phone));
                    sendIntent.putExtra("sms_body", smsBodyT);
                    startActivity(sendIntent);
                } else if (platform.equals("whatsApp")) {
                    sendWhatsApp();
                }
                dialog.dismiss();
            } else {
                Toast.makeText(this, "Phone number not saved!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * End of playback releases the player and clears it, so the next tap prepares a fresh one.
     */
    private void onPlaybackComplete(MediaPlayer mediaPlayer) {
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
        audioProgressBar.setProgress(0);
        player.release();
        player = null;
    }

    /**
     * Stops the animation and shows the play icon; the player itself is left untouched.
     */
    private void resetPlaybackView(MediaPlayer mediaPlayer) {
        lottieAnimationView.cancelAnimation();
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
    }

    /**
     * Marks transaction id with the delete status; a locked database is only logged.
     */
    private void deleteTransactionStatus(Void unused) {
        try {
            MyApplication.DA.transactionDeleteStatus(id);
        } catch (SQLiteDatabaseLockedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the status of party sId; errors are only logged.
     */
    private void changeClientStatus(Void unused) {
        try {
            MyApplication.DA.changeStatusOfClient(sId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Static bridges through which listener objects reach the private handlers.
    public static void dispatchCreateOptionClick(TransactionDetailActivity activity, View view) {
        activity.onSmsClick(view);
    }

    /**
     * Leads to the token refresh handler, not to the list parser.
     */
    public static void dispatchTrxImageLoaded(TransactionDetailActivity activity, String s, String s1) {
        activity.onTrxImagesResponse(s, s1);
    }

    public static void dispatchCreateButtonClick(TransactionDetailActivity activity, View view) {
        activity.onDeleteClick(view);
    }

    public static void dispatchCreateActionClick(TransactionDetailActivity activity, View view) {
        activity.onWhatsAppClick(view);
    }

    public static void dispatchDeleteConfirm(TransactionDetailActivity activity, View view) {
        activity.onDeleteConfirm(view);
    }

    public static void dispatchCurrencyClick(TransactionDetailActivity activity, View view) {
        activity.onCurrencyClick(view);
    }

    public static void forwardPartyFocusChange(TransactionDetailActivity activity, ImageView view, EditText text, View view1, boolean hasFocus) {
        activity.onPartyFocusChange(view, text, view1, hasFocus);
    }

    /**
     * Runs only for cash register entries and only when the user's phone key is set. It marks the
     * cash entry at Users/<phone>/Business/<local_path> as deleted, sending subAmount as cashIN
     * and amount as cashOUT. Numbers get US grouping with the commas then removed: 1234.5678
     * becomes "1,234.568" and then "1234.568", because the default format keeps three decimals.
     */
    private void sendToFirebase(String updated_at) {
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty())
            if (local_path != null && !local_path.isEmpty() && local_path.contains("CashRegister")) {
                DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
                Map<String, Object> data = new HashMap<>();
                data.put("cashIN", NumberFormat.getNumberInstance(Locale.US).format(subAmount).replace(",", ""));
                data.put("cashOUT", NumberFormat.getNumberInstance(Locale.US).format(amount).replace(",", ""));
                data.put("entryDate", tDate);
                data.put("notes", notes);
                data.put("bill", bill);
                data.put("deleted", true);
                data.put("created_at", created_at);
                data.put("updated_at", updated_at);


                Task<Void> deleteTask = databaseReference.child(local_path).updateChildren(data);
                // Attach a success listener to the update task
                deleteTask.addOnSuccessListener(new TransactionTaskSuccessListener(this, 2));
            }
    }

    /**
     * Renders the hidden share layout to a JPEG in the external cache, overwriting the same file
     * each time, and sends it with every saved attachment to the party's WhatsApp chat. Any
     * failure, including an empty phone, ends in a toast with the exception message.
     */
    private void sendWhatsApp() {
        // Uses the child's full size rather than the scroll view's, so content beyond the visible
        // part is included.
        Bitmap bitmap = getBitmapFromView(nestedScrollViewSS, nestedScrollViewSS.getChildAt(0).getHeight(), nestedScrollViewSS.getChildAt(0).getWidth());
        try {
            File file = new File(this.getExternalCacheDir(), "logicchip.jpeg");
            FileOutputStream fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            Minimize = false;
            files.clear();
            Uri uri = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", file);
            files.add(uri);
            if (imageList.size() > 0) {
                for (int i = 0; i < imageList.size(); i++) {
                    String localPath = imageList.get(i).getLocal_path();
                    // PDF rows are included too, since only the local path is checked.
                    if (localPath != null && !localPath.isEmpty() && !localPath.equals("deleted")) {
                        files.add(Uri.parse(localPath));
                    }
                }
            }
            // Normalises the number to digits for the chat id: "+" and spaces are removed, a
            // leading "0" becomes "92", and a leading "3" gets "92" in front. "0300 1234567"
            // becomes "923001234567"; "+92 300 1234567" also becomes "923001234567", untouched by
            // the prefix rules.
            String phone = this.phone.replace("+", "").replace(" ", "");
            if (String.valueOf(phone.charAt(0)).equals("0")) {
                phone = "92" + phone.substring(1);
            } else if (String.valueOf(phone.charAt(0)).equals("3")) {
                phone = "92" + phone;
            }
            boolean isWhatsApp = appInstalledOrNot("com.whatsapp");
            boolean isWhatsAppBusiness = appInstalledOrNot("com.whatsapp.w4b");
            boolean isGbWhatsApp = appInstalledOrNot("com.gbwhatsapp");
            // With both official apps installed the user picks one in a bottom sheet. Otherwise
            // the first installed package is used, checked in the order shown.
            if (isWhatsApp && isWhatsAppBusiness) {
                WhatsAppSelectionToSendImagesBottomSheet bottomSheet = new WhatsAppSelectionToSendImagesBottomSheet(this, files, phone, "");
                bottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
            } else {
                if (isWhatsApp) {
                    shareImageToWhatsapp(phone, "com.whatsapp");

                } else if (isGbWhatsApp) {
                    shareImageToWhatsapp(phone, "com.gbwhatsapp");

                } else if (isWhatsAppBusiness) {
                    shareImageToWhatsapp(phone, "com.whatsapp.w4b");
                } else {
                    Toast.makeText(this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the party's balance up to this entry's date, shows it on both copies, then builds the
     * message. A positive balance shows in red, a negative one in green as its absolute value, and
     * exactly zero as the symbol plus "0". The parameters go on to showMessage as lang, name,
     * phone and details; onResume fills them with the notification column, business name, business
     * phone and notes.
     */
    private void setTotal(String PAID, String expenses, String products, String notes) {
        balance = MyApplication.DA.getBalanceTillEntry(sId, tDate);
        if (balance > 0) {
            StringBuilder builder = new StringBuilder().append(MyApplication.currencySymbol);
            String bal = BalanceFormatter.formatNumberToString(NumberFormat.getNumberInstance(Locale.US), balance, builder);
            tvBalance.setText(bal);
            tvBalance.setTextColor(Color.parseColor("#D02B2B"));
            tvSSBalance.setText(bal);
            tvSSBalance.setTextColor(Color.parseColor("#D02B2B"));
        } else if (balance < 0) {
            StringBuilder builder = new StringBuilder().append(MyApplication.currencySymbol);
            String bal = BalanceFormatter.appendAbsFormatted(balance, NumberFormat.getNumberInstance(Locale.US), builder);
            tvBalance.setText(bal);
            tvBalance.setTextColor(Color.parseColor("#009900"));
            tvSSBalance.setText(bal);
            tvSSBalance.setTextColor(Color.parseColor("#009900"));
        } else {
            String bal = MyApplication.currencySymbol + "0";
            tvBalance.setText(bal);
            tvBalance.setTextColor(getColor(R.color.headingTxtColor));
            tvSSBalance.setText(bal);
            tvSSBalance.setTextColor(Color.parseColor("#9494b8"));
        }
        showMessage(PAID, expenses, products, notes);
    }

    private void shareImageToWhatsapp(String phone, String whatsappPackageName) {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.putExtra("jid", phone + "@s.whatsapp.net");
        // Replaces the action given to the constructor.
        i.setAction(Intent.ACTION_SEND_MULTIPLE);
        i.setPackage(whatsappPackageName);
        i.setType("image/jpeg");
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(i);
    }


    /*
     * Shows one transaction: builds the shareable SMS text and lists its attached images and PDFs.
     *
     * Builds smsBodyT from from, lang, amount or subAmount and balance, and shows it in tvSMSText.
     * tvSMSText must be bound and the amount fields set before this runs.
     */
    private void showMessage(String lang, String name, String phone, String details) {
        // Normalises lang. Any "0" in it drops the details; then "ur" wins over "en", and anything
        // else, including empty or null, falls back to "as", the Roman Urdu branch. "en0" gives
        // English without details; "urdu_en" gives Urdu because "ur" is tested first.
        boolean isDetailExist = true;

        if (lang != null && !lang.isEmpty()) {
            // a "0" in the language setting hides the details part
            if (lang.contains("0")) {
                isDetailExist = false;
            }

            if (lang.contains("ur")) {
                lang = "ur";
            } else if (lang.contains("en")) {
                lang = "en";
            } else {
                lang = "as";
            }
        } else {
            lang = "as";
        }

        // The wrapped phone is appended straight after the name, so "Ali" and "0300" give
        // "Ali(0300)".
        phone = "(" + phone + ")";

        // Newlines in the details become spaces so the details stay on the message's first line.
        if (details != null && !details.isEmpty()) details = details.replaceAll("\n", " ");

        // from "0" uses the customer wording; the else branch below uses supplier wording with
        // purchase and payment phrases.
        if (from.equals("0")) {
            // The Urdu branches align right and build text by concatenation, writing the number
            // with NumberFormat and the trimmed currency symbol after it. The English and Roman
            // branches align left and put the symbol before the amount through BusinessUtils
            // helpers.
            if (lang.equals("ur")) {
                tvSMSText.setGravity(Gravity.RIGHT);
                String t_details = "\u06d4";
                if (details != null && !details.isEmpty() && isDetailExist) {
                    t_details = " " + details + " \u062a\u0641\u0635\u06cc\u0644 \u06a9\u06d2 \u0633\u0627\u062a\u06be\u06d4";
                }
                String balance = "\u0628\u06cc\u0644\u0646\u0633 0" + MyApplication.currencySymbol.trim();

                if (this.balance > 0.0) {
                    balance = "\u0627\u0653\u067e \u0679\u0648\u0679\u0644 " + NumberFormat.getNumberInstance(Locale.US).format(this.balance) + MyApplication.currencySymbol.trim() + " \u062f\u06cc\u06ba \u06af\u06d2\u06d4";
                } else if (this.balance < 0.0) {
                    balance = "\u0627\u0653\u067e \u06a9\u0648 \u0679\u0648\u0679\u0644 " + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(this.balance)) + MyApplication.currencySymbol.trim() + " \u0645\u0644\u06cc\u06ba \u06af\u06d2\u06d4";
                }
                // An amount of exactly 0.0 means the subAmount side is worded; any other amount is
                // worded and subAmount is ignored.
                if (amount == 0.0) {
                    smsBodyT = "\u0627\u0653\u067e \u0646\u06d2 " + name + phone + " \u06a9\u0648 " + NumberFormat.getNumberInstance(Locale.US).format(subAmount) + MyApplication.currencySymbol.trim() + " \u062f\u06cc\u06d2" + t_details + "\n" + balance + "\n\n\u0641\u0631\u06cc \u0644\u06cc\u062c\u0631 \u0627\u06cc\u067e\n" + SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install");
                } else {
                    smsBodyT = "\u0627\u0653\u067e \u06a9\u0648 " + name + phone + " \u0633\u06d2 " + NumberFormat.getNumberInstance(Locale.US).format(amount) + MyApplication.currencySymbol.trim() + " \u0645\u0644\u06d2" + t_details + "\n" + balance + "\n\n\u0641\u0631\u06cc \u0644\u06cc\u062c\u0631 \u0627\u06cc\u067e\n" + SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install");
                }
            } else if (lang.equals("en")) {
                tvSMSText.setGravity(Gravity.LEFT);
                String t_details = ".";
                if (details != null && !details.isEmpty() && isDetailExist) {
                    t_details = " with detail " + details + ".";
                }
                // Default line for a zero balance, kept when this.balance is exactly 0.0.
                String balance = "Balance " + MyApplication.currencySymbol.trim() + "0";

                if (this.balance > 0.0) {
                    balance = BusinessUtils.formatAmountText(NumberFormat.getNumberInstance(Locale.US), this.balance, new StringBuilder("You will give ").append(MyApplication.currencySymbol.trim()), " in total.");
                } else if (this.balance < 0.0) {
                    balance = BusinessUtils.formatAbsoluteAmount(this.balance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder("You will receive ").append(MyApplication.currencySymbol.trim()), " in total.");
                }
                // Every message has the same shape: the amount sentence with name, phone and
                // detail; a line with the balance sentence; a blank line; the app name line; and
                // the "smsLink" preference value.
                if (amount == 0.0) {
                    StringBuilder builder = new StringBuilder("You gave ").append(MyApplication.currencySymbol.trim());
                    BusinessUtils.formatAndAppendAmount(NumberFormat.getNumberInstance(Locale.US), subAmount, builder, " to ");
                    smsBodyT = builder.append(name).append(phone).append(t_details).append("\n").append(balance).append("\n\nFree Ledger App\n").append(SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install")).toString();
                } else {
                    StringBuilder builder = new StringBuilder("You got ").append(MyApplication.currencySymbol.trim());
                    BusinessUtils.formatAndAppendAmount(NumberFormat.getNumberInstance(Locale.US), amount, builder, " from ");
                    smsBodyT = builder.append(name).append(phone).append(t_details).append("\n").append(balance).append("\n\nFree Ledger App\n").append(SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install")).toString();
                }
            } else {
                //ROMAN URDU
                tvSMSText.setGravity(Gravity.LEFT);
                String t_details = ".";
                if (details != null && !details.isEmpty() && isDetailExist) {
                    t_details = details + " detail ke sath.";
                }
                String balance = "Balance " + MyApplication.currencySymbol.trim() + "0";

                if (this.balance > 0.0) {
                    balance = BusinessUtils.formatAmountText(NumberFormat.getNumberInstance(Locale.US), this.balance, new StringBuilder("Aap total ").append(MyApplication.currencySymbol.trim()), " denge.");
                } else if (this.balance < 0.0) {
                    balance = BusinessUtils.formatAbsoluteAmount(this.balance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder("Aapko total ").append(MyApplication.currencySymbol.trim()), " mile ge.");
                }
                if (amount == 0.0) {
                    StringBuilder builder = new StringBuilder("Aapne ").append(name).append(phone).append(" ko ").append(MyApplication.currencySymbol.trim());
                    BusinessUtils.formatAndAppendAmount(NumberFormat.getNumberInstance(Locale.US), subAmount, builder, " diye ");
                    smsBodyT = builder.append(t_details).append("\n").append(balance).append("\n\nFree Ledger App\n").append(SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install")).toString();
                } else {
                    StringBuilder builder = new StringBuilder("Aapko ").append(name).append(phone).append(" se ").append(MyApplication.currencySymbol.trim());
                    BusinessUtils.formatAndAppendAmount(NumberFormat.getNumberInstance(Locale.US), amount, builder, " mile ");
                    smsBodyT = builder.append(t_details).append("\n").append(balance).append("\n\nFree Ledger App\n").append(SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install")).toString();
                }
            }
        } else {
            if (lang.equals("ur")) {
                tvSMSText.setGravity(Gravity.RIGHT);
                String t_details = "\u06d4";
                if (details != null && !details.isEmpty() && isDetailExist) {
                    t_details = " " + details + " \u062a\u0641\u0635\u06cc\u0644 \u06a9\u06d2 \u0633\u0627\u062a\u06be\u06d4";
                }
                String balance = "\u0628\u06cc\u0644\u0646\u0633 0" + MyApplication.currencySymbol.trim();

                if (this.balance > 0.0) {
                    balance = "\u0645\u0648\u062c\u0648\u062f\u06c1 \u0628\u06cc\u0644\u0646\u0633 \u06c1\u06d2 " + NumberFormat.getNumberInstance(Locale.US).format(this.balance) + MyApplication.currencySymbol.trim() + " (\u0627\u06cc\u0688\u0648\u0627\u0646\u0633)\u06d4";
                } else if (this.balance < 0.0) {
                    balance = "\u0628\u0642\u0627\u06cc\u0627 \u0628\u06cc\u0644\u0646\u0633 \u06c1\u06d2 " + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(this.balance)) + MyApplication.currencySymbol.trim() + "\u06d4";
                }

                if (amount == 0.0) {
                    smsBodyT = "\u0627\u0653\u067e \u0633\u06d2 " + name + phone + " \u0646\u06d2 " + NumberFormat.getNumberInstance(Locale.US).format(subAmount) + MyApplication.currencySymbol.trim() + " \u06a9\u06cc \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u06a9\u06cc \u06c1\u06d2" + t_details + "\n" + balance + "\n\n\u0641\u0631\u06cc \u0644\u06cc\u062c\u0631 \u0627\u06cc\u067e\n" + SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install");
                } else {
                    smsBodyT = "\u0627\u0653\u067e \u06a9\u0648 " + name + phone + " \u0646\u06d2 " + NumberFormat.getNumberInstance(Locale.US).format(amount) + MyApplication.currencySymbol.trim() + " \u06a9\u06cc \u067e\u06cc\u0645\u0646\u0679 \u06a9\u06cc \u06c1\u06d2" + t_details + "\n" + balance + "\n\n\u0641\u0631\u06cc \u0644\u06cc\u062c\u0631 \u0627\u06cc\u067e\n" + SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install");
                }
            } else if (lang.equals("en")) {
                tvSMSText.setGravity(Gravity.LEFT);
                String t_details = ".";
                if (details != null && !details.isEmpty() && isDetailExist) {
                    t_details = " with detail " + details + ".";
                }
                String balance = "Balance " + MyApplication.currencySymbol.trim() + "0";

                if (this.balance > 0.0) {
                    balance = BusinessUtils.formatAmountText(NumberFormat.getNumberInstance(Locale.US), this.balance, new StringBuilder("Current balance is ").append(MyApplication.currencySymbol.trim()), " (Advance).");
                } else if (this.balance < 0.0) {
                    balance = BusinessUtils.formatAbsoluteAmount(this.balance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder("Pending balance is ").append(MyApplication.currencySymbol.trim()), ".");
                }
                if (amount == 0.0) {
                    StringBuilder builder = new StringBuilder().append(name).append(phone).append(" made a purchase of ").append(MyApplication.currencySymbol.trim());
                    BusinessUtils.formatAndAppendAmount(NumberFormat.getNumberInstance(Locale.US), subAmount, builder, " from you");
                    smsBodyT = builder.append(t_details).append("\n").append(balance).append("\n\nFree Ledger App\n").append(SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install")).toString();
                } else {
                    StringBuilder builder = new StringBuilder().append(name).append(phone).append(" made a payment of ").append(MyApplication.currencySymbol.trim());
                    BusinessUtils.formatAndAppendAmount(NumberFormat.getNumberInstance(Locale.US), amount, builder, " to you");
                    smsBodyT = builder.append(t_details).append("\n").append(balance).append("\n\nFree Ledger App\n").append(SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install")).toString();
                }
            } else {
                //ROMAN URDU
                tvSMSText.setGravity(Gravity.LEFT);
                String t_details = ".";
                if (details != null && !details.isEmpty() && isDetailExist) {
                    t_details = details + " detail ke sath.";
                }
                String balance = "Balance " + MyApplication.currencySymbol.trim() + "0";

                if (this.balance > 0.0) {
                    balance = BusinessUtils.formatAmountText(NumberFormat.getNumberInstance(Locale.US), this.balance, new StringBuilder("Current balance he ").append(MyApplication.currencySymbol.trim()), " (Advance).");
                } else if (this.balance < 0.0) {
                    balance = BusinessUtils.formatAbsoluteAmount(this.balance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder("Bakaya balance he ").append(MyApplication.currencySymbol.trim()), ".");
                }
                if (amount == 0.0) {
                    StringBuilder builder = new StringBuilder().append(name).append(phone).append(" ne aapse ").append(MyApplication.currencySymbol.trim());
                    BusinessUtils.formatAndAppendAmount(NumberFormat.getNumberInstance(Locale.US), subAmount, builder, " ki purchase ki he ");
                    smsBodyT = builder.append(t_details).append("\n").append(balance).append("\n\nFree Ledger App\n").append(SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install")).toString();
                } else {
                    StringBuilder builder = new StringBuilder().append(name).append(phone).append(" ne aapko ").append(MyApplication.currencySymbol.trim());
                    BusinessUtils.formatAndAppendAmount(NumberFormat.getNumberInstance(Locale.US), amount, builder, " ki payment ki he ");
                    smsBodyT = builder.append(t_details).append("\n").append(balance).append("\n\nFree Ledger App\n").append(SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install")).toString();
                }
            }
        }

        // Shows the message on screen as well; onSmsClick and onPhoneSubmit send this same text.
        tvSMSText.setText(smsBodyT);
    }

    /**
     * Asks for a missing phone. number is the channel name, "sms" or "whatsApp". It is handed,
     * with the field, its layout and the dialog, to ActivityClickListener case 11, whose arguments
     * match onPhoneSaveClicked.
     */
    private void showPhoneDialog(String number) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_phone);

        EditText etNumber = dialog.findViewById(R.id.etNumber);
        TextInputLayout layout_etNumber = dialog.findViewById(R.id.layout_etNumber);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnSave = dialog.findViewById(R.id.btnSave);

        btnCancel.setOnClickListener(new TransactionDialogClickListener(dialog, 4));

        btnSave.setOnClickListener(new ActivityClickListener(this, etNumber, layout_etNumber, number, dialog, 11));

        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Turns imageList into the attachment list. PDFs with a saved file count as downloaded, and
     * images with a saved file are decoded. Images known only remotely are looked for in the
     * gallery folder by name, and their path is stored when found. Entries that can't be opened
     * but have a storage path are listed as not downloaded so they can be fetched. _SS counts
     * entries available on the device and decides whether the share copy shows attachments.
     */
    private void showSavedImages() {
        try {
            int size = imageList.size();
            attachmentList = new ArrayList<>();
            int _SS = 0;

            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    ImageModel temp = imageList.get(i);
                    String id = temp.getId();
                    String t_local_path = temp.getLocal_path();
                    String t_storage_path = temp.getStorage_path();
                    String t_fileType = temp.getFileType();

                    if (t_fileType != null && t_fileType.equals("pdf")) {
                        // A local path of "deleted" counts as no local file.
                        if (t_local_path != null && !t_local_path.isEmpty() && !t_local_path.equals("deleted")) {
                            try {
                                temp.setPdfUir(Uri.parse(t_local_path));
                                temp.setDownloaded(true);
                                temp.setDownloading(false);
                                attachmentList.add(temp);
                                _SS++;
                            } catch (Exception e) {
                                // If the local file can't be used, the entry stays listed as
                                // downloadable only when a storage path exists; otherwise it is
                                // dropped.
                                if (t_storage_path != null && !t_storage_path.isEmpty()) {
                                    temp.setDownloaded(false);
                                    temp.setDownloading(false);
                                    attachmentList.add(temp);
                                }
                            }
                        } else if (t_storage_path != null && !t_storage_path.isEmpty()) {
                            temp.setDownloaded(false);
                            temp.setDownloading(false);
                            attachmentList.add(temp);
                        }
                    } else if (t_local_path != null && !t_local_path.isEmpty() && !t_local_path.equals("deleted")) {
                        try {
                            temp.setBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(t_local_path)));
                            temp.setDownloaded(true);
                            temp.setDownloading(false);
                            attachmentList.add(temp);
                            _SS++;
                        } catch (Exception e) {
                            if (t_storage_path != null && !t_storage_path.isEmpty()) {
                                temp.setDownloaded(false);
                                temp.setDownloading(false);
                                attachmentList.add(temp);
                            }
                        }
                    } else if (t_storage_path != null && !t_storage_path.isEmpty()) {
                        // no local copy recorded: look for the image in the app's picture folder
                        String[] fNameSplit = t_storage_path.split(".jpg");
                        String[] fNameArray = fNameSplit[0].split("2F");
                        String fName = fNameArray[fNameArray.length - 1] + ".jpg";
                        String t_path;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            t_path = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + fName;
                        } else {
                            t_path = "file:///storage/emulated/0/Digi%20Khata/" + fName;
                        }

                        try {
                            temp.setBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(t_path)));
                            temp.setDownloaded(true);
                            temp.setDownloading(false);
                            attachmentList.add(temp);
                            _SS++;
                            // Storing the found path lets later loads take the local branch
                            // directly.
                            try {
                                MyApplication.DA.updateTransactionImagesLocalPath(id, t_path);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            // Not found or unreadable: the entry is listed for download.
                            temp.setDownloaded(false);
                            temp.setDownloading(false);
                            attachmentList.add(temp);
                        }
                    }
                }
            } else {
                // With no rows yet but a server count, empty placeholders stand in for each
                // attachment and the list is fetched with slot "". This runs only when no remote
                // audio path was found, which is why getAudio must run first.
                if ((audioStPath == null || audioStPath.isEmpty()) && imageCount > 0) {
                    for (int temp = 0; temp < imageCount; temp++) {
                        ImageModel imageModel = new ImageModel();
                        imageModel.setDownloaded(false);
                        imageModel.setDownloading(false);
                        attachmentList.add(imageModel);
                    }

                    if (isOnline()) getTrxImagesById("");
                }
            }

            // One adapter serves both the visible recycler and the share copy.
            if (attachmentList.size() > 0) {
                attachmentAdapter = new ImagesAndFilesAdapter(this, attachmentList);
                attachmentRecycler.setAdapter(attachmentAdapter);
                attachmentRecyclerSS.setAdapter(attachmentAdapter);
                linearImages.setVisibility(View.VISIBLE);
            } else {
                linearImages.setVisibility(View.GONE);
            }

            if (_SS > 0) {
                linearSSImages.setVisibility(View.VISIBLE);
            } else {
                linearSSImages.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares audioFilePath synchronously, starts it and drives the progress bar: the bar's max
     * is the duration in ms, and the runnable updates the position every 100 ms until playback
     * stops. On IOException the player is released and cleared.
     */
    private void startPlayback() {
        try {
            player = new MediaPlayer();
            player.setDataSource(audioFilePath);
            player.prepare();
            player.start();
            playPauseButton.setImageResource(R.drawable.pause_svgrepo_com);
            try {
                lottieAnimationView.playAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
            audioProgressBar.setMax(player.getDuration());

            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    if (player != null && player.isPlaying()) {
                        audioProgressBar.setProgress(player.getCurrentPosition());
                        progressHandler.postDelayed(this, 100);
                    }
                }
            };
            progressHandler.post(progressRunnable); // Start the progress updates

            // The completion listener only resets the animation and icon. The player stays alive,
            // so the next tap goes through togglePlayPause's paused branch, and start() on a
            // completed player plays from the beginning.
            player.setOnCompletionListener(mp -> {
                try {
                    lottieAnimationView.cancelAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
            });

        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            player = null;
        }

        try {
            // A MediaPlayer holds one completion listener, so this one replaces the one set above;
            // both do the same thing.
            player.setOnCompletionListener(mp -> {
                try {
                    lottieAnimationView.cancelAnimation();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
            });
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Sends the deletion to the remote database. The transaction node under
     * Users/<phone>/Business/<fbId> is updated with deleted true and the current figures, then the
     * party node is rewritten from local client data. Nothing happens without the user's phone
     * key, and neither write is awaited.
     */
    private void syncDeletedTransactions(String updatedDate) {
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
            DatabaseReference ref = FirebaseDatabase.getInstance().getReference("Users");
            DatabaseReference hopperRef = ref.child(MyApplication.phone_without_plus).child("Business");

            if (fbId != null && !fbId.isEmpty()) {

                // Same comma-free US formatting as sendToFirebase: 2500 gives "2500".
                String sub = NumberFormat.getNumberInstance(Locale.US).format(subAmount).replace(",", "");

                Map<String, Object> parentMap = new HashMap<>();
                String sub1 = NumberFormat.getNumberInstance(Locale.US).format(amount).replace(",", "");
                parentMap.put("amount", sub1);
                parentMap.put("subamount", sub);
                parentMap.put("date", tDate);
                parentMap.put("notes", notes);
                parentMap.put("bill", bill);
                parentMap.put("image", null);
                parentMap.put("deleted", true);
                parentMap.put("created_at", created_at);
                parentMap.put("updated_at", updatedDate);

                DatabaseReference cashRef = hopperRef.child(fbId);
                cashRef.updateChildren(parentMap)
                        .addOnSuccessListener(unused -> {
                        });
            }

            Cursor cursorTrx = MyApplication.DA.getClientAndBusinessData(sId);
            if (cursorTrx != null && cursorTrx.getCount() > 0) {
                // This fbId, like amount and subAmount below, holds the party's values and shadows
                // the field.
                String fbId = ViewUtils.getCursorString(cursorTrx, "fb_id");
                if (fbId != null && !fbId.isEmpty()) {
                    String cName = cursorTrx.getString(cursorTrx.getColumnIndexOrThrow("name"));
                    if (cName != null && !cName.isEmpty()) {

                        String cPhone = cursorTrx.getString(cursorTrx.getColumnIndexOrThrow("phone"));
                        String amount = cursorTrx.getString(cursorTrx.getColumnIndexOrThrow("amount"));
                        String subAmount = cursorTrx.getString(cursorTrx.getColumnIndexOrThrow("subamount"));
                        String cAddress = cursorTrx.getString(cursorTrx.getColumnIndexOrThrow("status"));
                        String cPayDate = cursorTrx.getString(cursorTrx.getColumnIndexOrThrow("paydate"));
                        String cNote = cursorTrx.getString(cursorTrx.getColumnIndexOrThrow("notification"));
                        String cDate2 = cursorTrx.getString(cursorTrx.getColumnIndexOrThrow("created_at"));
                        String cDate = cursorTrx.getString(cursorTrx.getColumnIndexOrThrow("updated_at"));
                        String cPath = null;
                        try {
                            cPath = cursorTrx.getString(cursorTrx.getColumnIndexOrThrow("storage_path"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // type defaults to 0 when the column can't be read.
                        int cType = 0;
                        try {
                            cType = cursorTrx.getInt(cursorTrx.getColumnIndexOrThrow("type"));
                        } catch (Exception e) {
                        }

                        String countryCode = null;
                        try {
                            if (cPhone != null && !cPhone.isEmpty()) {
                                String[] parts = cPhone.split("-");

                                // A stored "code-number" phone is split: "+92-3001234567" gives
                                // country code "92" once non-digits are removed, with the number
                                // going through remove92. If that result is empty, both fields are
                                // sent as null. Other forms go through formatPhone.
                                if (parts.length == 2) {
                                    countryCode = parts[0].replaceAll("[^0-9]", "");
                                    cPhone = remove92(parts[1]);
                                    if (cPhone.isEmpty()) {
                                        countryCode = null;
                                        cPhone = null;
                                    }
                                } else {
                                    cPhone = formatPhone(cPhone);
                                    if (cPhone.isEmpty()) {
                                        cPhone = null;
                                    }

                                }
                            } else {
                                cPhone = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String sAddress = null;
                        String span1 = null;
                        String span2 = null;
                        String span3 = null;
                        String span4 = null;
                        String span5 = null;

                        try {
                            if (cAddress != null && !cAddress.isEmpty()) {

                                // The status column holds either a sentence containing "you'll",
                                // which is skipped, or address JSON with flat, landmark, pincode,
                                // city and state. If parsing fails part way, sAddress keeps the
                                // raw text and only the spans read so far are set.
                                if (!cAddress.toLowerCase().contains("you'll")) {
                                    // The raw status text stays as the address if it can't be parsed
                                    sAddress = cAddress;
                                    JSONObject jsonObject = new JSONObject(cAddress);
                                    String flat = jsonObject.getString("flat");
                                    span1 = flat;
                                    String landmark = jsonObject.getString("landmark");
                                    span2 = landmark;
                                    String pin = jsonObject.getString("pincode");
                                    span3 = pin;
                                    String city = jsonObject.getString("city");
                                    span4 = city;
                                    String state = jsonObject.getString("state");
                                    span5 = state;
                                    // Parts are joined with single spaces and only the ends are
                                    // trimmed: flat "12" and city "Town" with the rest empty give
                                    // "12   Town". Empty parts become null fields.
                                    sAddress = flat + " " + landmark + " " + pin + " " + city + " " + state;
                                    sAddress = sAddress.trim();

                                    if (span1.isEmpty()) {
                                        span1 = null;
                                    }
                                    if (span2.isEmpty()) {
                                        span2 = null;
                                    }
                                    if (span3.isEmpty()) {
                                        span3 = null;
                                    }
                                    if (span4.isEmpty()) {
                                        span4 = null;
                                    }
                                    if (span5.isEmpty()) {
                                        span5 = null;
                                    }

                                    if (sAddress.isEmpty()) {
                                        sAddress = null;
                                    }
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        DatabaseReference database = FirebaseDatabase.getInstance().getReference();
                        DatabaseReference mReference = database.child("Users");
                        DatabaseReference nReference = mReference.child(MyApplication.phone_without_plus).child("Business");
                        Map<String, Object> children = new HashMap<>();
                        children.put("name", cName);
                        children.put("phone", cPhone);
                        children.put("amount", amount);
                        children.put("subamount", subAmount);
                        children.put("paydate", cPayDate);
                        children.put("address", sAddress);
                        children.put("notification", cNote);
                        children.put("updated_at", cDate);
                        children.put("created_at", cDate2);
                        children.put("type", cType);
                        children.put("country_code", countryCode);
                        children.put("sPath", cPath);
                        children.put("house", span1);
                        children.put("nearby", span2);
                        children.put("postcode", span3);
                        children.put("city", span4);
                        children.put("province", span5);

                        // updateChildren touches only the keys in the map, and keys mapped to null
                        // are removed from the remote node.
                        DatabaseReference rootReference = nReference.child(fbId);
                        rootReference.updateChildren(children).addOnSuccessListener(unused -> {
                        });
                    }
                }
            }
        }
    }

    public static void onFileDownloaded(TransactionDetailActivity activity, File file, FileDownloadTask.TaskSnapshot snapshot) {
        activity.onAudioDownloaded(file, snapshot);
    }

    /**
     * Three states: with no player it starts one; while playing it pauses and stops the animation;
     * while paused it resumes and restarts the progress loop.
     */
    private void togglePlayPause() {
        if (player == null) {
            // Start playing the audio if it hasn't been played yet
            startPlayback();
        } else if (player.isPlaying()) {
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
            // Removing before posting keeps a single progress loop; two loops would update twice
            // as often.
            progressHandler.removeCallbacks(progressRunnable);
            progressHandler.post(progressRunnable);
            playPauseButton.setImageResource(R.drawable.pause_svgrepo_com);
        }
    }

    public static void dispatchCreateClick8(TransactionDetailActivity activity, View view) {
        activity.onBackClick(view);
    }

    public static void dispatchCreateClick12(TransactionDetailActivity activity, View view) {
        activity.onEditClick(view);
    }

    public static void dispatchPlaybackCompleted(TransactionDetailActivity activity, MediaPlayer player) {
        activity.onPlaybackComplete(player);
    }

    public static void dispatchCreateClick4(TransactionDetailActivity activity, View view) {
        activity.onImageTwoClick(view);
    }

    public static void dispatchDeleteDialogClick(Dialog dialog, View view) {
        dismissDialog(dialog, view);
    }

    public static void onImageDownloadFailed(TransactionDetailActivity activity, ImageModel model, int layoutPosition, int pos, Exception e) {
        activity.onPdfDownloadFailed(model, layoutPosition, pos, e);
    }

    /**
     * Two operations. An entryType containing "gave" flips the entry's direction in place and
     * rewrites its linked cash, double-entry and stock rows. Any other value, including null,
     * moves the entry to the party chosen in UserSelected: a new client is created if needed, a
     * new transaction with the same figures is inserted under the target, linked records are
     * repointed, and the old row is permanently deleted. Both sync remotely, set isChanged and
     * finish; a failed database write leaves the screen open.
     */
    public void SwitchEntry(String entryType) {
        String date = current_date_time();
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference("Users");
        DatabaseReference hopperRef = ref.child(MyApplication.phone_without_plus).child("Business");

        String given = entryType;
        if (given != null && given.contains("gave")) {
            // Passes subAmount before amount, the reverse of the order insertTransaction gets on
            // the move path. For example, amount 500 and subAmount 0 arrive as "0.0" and "500.0",
            // since String.valueOf keeps one decimal.
            int ups = MyApplication.DA.updateTrx(id, String.valueOf(subAmount), String.valueOf(amount), details, tDate, date, local_path);
            if (ups > 0) {


                if (local_path != null && !local_path.isEmpty()) {
                    if (local_path.contains("CashRegister")) {
                        MyApplication.DA.updateCashEntry(local_path, amount, subAmount, details, tDate, date);
                        MyApplication.DA.updateTrxDoubleEntry(id, String.valueOf(amount), String.valueOf(subAmount), details, tDate, date, local_path);

                        sendCashRegisterToFirebase(MyApplication.DA);

                    } else if (local_path.contains("Transactions")) {
                        // A "Transactions" local_path that differs from fbId means the entry has a
                        // counterpart under another party, so both the fbId copy and the
                        // local_path copy are rewritten. When the two are equal, nothing more
                        // happens here.
                        if (!local_path.equals(fbId)) {
                            MyApplication.DA.updateTrxDoubleEntry(id, String.valueOf(amount), String.valueOf(subAmount), details, tDate, date, fbId);

                            MyApplication.DA.updateTrxDoubleEntry(id, String.valueOf(amount), String.valueOf(subAmount), details, tDate, date, local_path);
                        }
                    }
                }

                if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                    for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                        String st = MyApplication.selectedItems.get(i).getStockId();
                        if (st != null && !st.isEmpty()) {
                            String stockBusinessId = MyApplication.selectedItems.get(i).getId();
                            double stockIn = MyApplication.selectedItems.get(i).getStockIN();
                            double stockOut = MyApplication.selectedItems.get(i).getStockOUT();
                            String amount = String.valueOf(MyApplication.selectedItems.get(i).getRate());
                            String outTotal = "0";
                            String inTotal = "0";
                            // A positive stockIn counts the item total as stock in; anything else
                            // counts it as stock out.
                            if (stockIn > 0) {
                                inTotal = String.valueOf(MyApplication.selectedItems.get(i).getTotalAmount());
                            } else {
                                outTotal = String.valueOf(MyApplication.selectedItems.get(i).getTotalAmount());
                            }
                            int sin = MyApplication.DA.updateStockFromLedger(st, String.valueOf(stockOut), String.valueOf(stockIn), amount, inTotal, outTotal, details, tDate, date);

                            if (sin > 0) {
                                try {
                                    // Stock is recomputed from the rows after each update and
                                    // stored with the same timestamp.
                                    double stc = MyApplication.DA.calculateStock(stockBusinessId);
                                    MyApplication.DA.updateStockValueWithTime(stockBusinessId, 0, stc, date);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    sendStockToFirebase(MyApplication.DA);
                }

                sendTransactionToFirebase(MyApplication.DA);

                MyApplication.isChanged = true;
                finish();

            }
        } else {

            // Creates the new target party first. Its key is an offline id once the account is
            // migrated, otherwise a Firebase push key, and its path is "<business
            // node>/Clients/<key>". If insertClient returns -1, client_fbId stays empty as
            // UserSelected left it, and the move below is skipped.
            if (partySelected) {
                String businessNode = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                String pushKey = "";
                 if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                    pushKey = newOfflineId();
                } else {
                    pushKey = hopperRef.child(businessNode + "/Clients").push().getKey();
                }
                String pathToTrx = businessNode + "/Clients/" + pushKey;

                long pos = MyApplication.DA.insertClient(MyApplication.business_id, 0, cNames, pathToTrx, date, cPhone,
                        MyApplication.serverTime, pushKey);
                if (pos != -1) {

                    if (clientCount == 0){
                        logFirebaseEvent("first_client",MyApplication.phone_without_plus);
                        logAdjustEvent("boi93t",MyApplication.phone_without_plus);
                    }

                    client_id = String.valueOf(pos);
                    client_fbId = pathToTrx;
                }
            }

            // Nothing happens without a target path.
            if (client_fbId != null && !client_fbId.isEmpty()) {
                String pushKey = "";
                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                    pushKey = newOfflineId();
                } else {
                    pushKey = hopperRef.child(client_fbId + "/Transactions").push().getKey();
                }
                String pathToTrx = null;

                // A missing push key leaves pathToTrx null, and insertTransaction receives it as
                // null.
                if (pushKey != null && !pushKey.isEmpty()) {
                    pathToTrx = client_fbId + "/Transactions/" + pushKey;
                }

                // locatPath keeps the link to the entry's source. Cash register, invoice, stock
                // and counterpart paths are kept; for a plain entry it points at the new path only
                // when items are attached, and stays null otherwise. Cash register and counterpart
                // links also have their double entry deleted first.
                String locatPath = null;
                if (local_path != null && !local_path.isEmpty()) {
                    if (local_path.contains("CashRegister")) {
                        MyApplication.DA.deleteTrxDoubleEntry(id, local_path, date);
                        locatPath = local_path;
                    } else if (local_path.contains("Invoices")) {
                        locatPath = local_path;
                    } else if (local_path.contains("Stock")) {
                        locatPath = local_path;
                    } else if (local_path.contains("Transactions")) {
                        if (!local_path.equals(fbId)) {
                            MyApplication.DA.deleteTrxDoubleEntry(id, local_path, date);
                            locatPath = local_path;
                        } else {
                            if (MyApplication.selectedItems.size() > 0) {
                                locatPath = pathToTrx;
                            }
                        }
                    } else {
                        if (MyApplication.selectedItems.size() > 0) {
                            locatPath = pathToTrx;
                        }
                    }
                }

                // The new row keeps amount and subAmount in their original order, so the direction
                // doesn't change.
                long upss = MyApplication.DA.insertTransaction(client_id,
                        String.valueOf(amount),
                        String.valueOf(subAmount),
                        details,
                        tDate,
                        pathToTrx,
                        locatPath,
                        date,
                        MyApplication.serverTime,
                        pushKey,
                        "");
                if (upss == -1) {
                    Toast.makeText(TransactionDetailActivity.this, "Entry not saved!", Toast.LENGTH_LONG).show();
                } else {
                    if (local_path != null && !local_path.isEmpty()) {
                        if (local_path.contains("CashRegister")) {
                            MyApplication.DA.updateCashPath(local_path, pathToTrx, date);
                            // With items attached, a second row with the figures swapped is
                            // inserted under its own key.
                            if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                String p2Key = "";
                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                    p2Key = newOfflineId();
                                } else {
                                    p2Key = hopperRef.child(client_fbId + "/Transactions").push().getKey();
                                }

                                if (pushKey != null && !pushKey.isEmpty()) {
                                    String p2thToTrx = client_fbId + "/Transactions/" + p2Key;
                                    MyApplication.DA.insertTransaction(client_id,
                                            String.valueOf(subAmount),
                                            String.valueOf(amount),
                                            details,
                                            tDate,
                                            p2thToTrx,
                                            locatPath,
                                            date,
                                            MyApplication.serverTime,
                                            p2Key,
                                            "");
                                }
                            }
                            sendCashRegisterToFirebase(MyApplication.DA);
                        } else if (local_path.contains("Invoices")) {

                            MyApplication.DA.updateInvoicePath(local_path, pathToTrx, date);

                            sendInvoiceToFirebase(MyApplication.DA);
                        } else if (local_path.contains("Stock")) {
                            if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                    String st = MyApplication.selectedItems.get(i).getStockId();
                                    if (st != null && !st.isEmpty()) {
                                        MyApplication.DA.updateStockLocalPath(st, pathToTrx, null, date);
                                    }
                                }

                                sendStockToFirebase(MyApplication.DA);
                            }
                        } else if (local_path.contains("Transactions")) {
                            if (!local_path.equals(fbId)) {

                                MyApplication.DA.updateTransactionPath(local_path, pathToTrx, date);
                                if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                    String p2Key = "";
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        p2Key = newOfflineId();
                                    } else {
                                        p2Key = hopperRef.child(client_fbId + "/Transactions").push().getKey();
                                    }
                                    if (pushKey != null && !pushKey.isEmpty()) {
                                        String p2thToTrx = client_fbId + "/Transactions/" + p2Key;
                                        MyApplication.DA.insertTransaction(client_id,
                                                "" + subAmount,
                                                String.valueOf(amount),
                                                details,
                                                tDate,
                                                p2thToTrx,
                                                locatPath,
                                                date,
                                                MyApplication.serverTime,
                                                p2Key,
                                                "");
                                    }
                                }
                            }

                            if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                    String st = MyApplication.selectedItems.get(i).getStockId();
                                    if (st != null && !st.isEmpty()) {
                                        MyApplication.DA.updateStockLocalPath(st, pathToTrx, null, date);
                                    }
                                }

                                sendStockToFirebase(MyApplication.DA);
                            }

                        }
                    }

                    // The old row is deleted only after the new one is saved.
                    MyApplication.DA.permanentDeleteTransactionStatus(id, date);
                    sendClientToFirebase(MyApplication.DA);
                    sendTransactionToFirebase(MyApplication.DA);

                    MyApplication.isChanged = true;
                    finish();
                }
            }
        }
    }

    /**
     * Records the chosen target and asks for confirmation in a bottom sheet. An empty customer_id
     * marks a new party; submitParty passes the formatted phone as cm_customer_id. The message
     * text follows the "language" preference: "ur", "as", "sd", "fa", or English for anything
     * else. partyDialog must be open, since it is dismissed here.
     */
    public void UserSelected(String name, String customer_id, String Firebase_id, String cm_customer_id) {
        FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
        client_id = customer_id;
        client_fbId = Firebase_id;
        cPhone = cm_customer_id;
        cNames = name;

        if (customer_id == null || customer_id.isEmpty()) {
            partySelected = true;
            partyRemoved = false;
        } else {
            partySelected = false;
            partyRemoved = false;
        }

        String msg ="", desc="";
        String current_lang = SharedPreferenceClass.getValue("language", "");
        if (current_lang.equals("ur")) {
            msg = "'"+name2+" \u06a9\u0648 '"+cNames+"' \u0633\u06d2 \u0628\u062f\u0644\u06cc\u06ba\u061f ";
            desc = "'"+name2+" \u06a9\u06cc \u06cc\u06c1 \u0627\u0646\u0679\u0631\u06cc \u062d\u0641\u0627\u0638\u062a \u06a9\u06d2 \u0633\u0627\u062a\u06be '"+cNames+"' \u0644\u06cc\u062c\u0631 \u0645\u06cc\u06ba \u0679\u0631\u0627\u0646\u0633\u0641\u0631 \u06a9\u0631 \u062f\u06cc \u062c\u0627\u0626\u06d2 \u06af\u06cc\u06d4 ";
        } else if (current_lang.equals("as")) {
            msg = "'" + name2 + "' ko '" + cNames + "' se badlein?";
            desc = "'" + name2 + "' ki ye entry safely '" + cNames + "' ledger mein transfer kar di jaye gi.";
        } else if (current_lang.equals("sd")) {
            msg = "'"+name2+" \u06a9\u064a '"+cNames+"' \u0633\u0627\u0646 \u062a\u0628\u062f\u064a\u0644 \u06aa\u0631\u064a\u0648\u061f ";
            desc =  "'"+name2+" \u0633\u0680\u0626\u064a \u062f\u0627\u062e\u0644\u0627 \u0645\u062d\u0641\u0648\u0638 \u0637\u0648\u0631 \u062a\u064a '"+cNames+"' \u0644\u06cc\u062c\u0631 \u068f\u0627\u0646\u0647\u0646 \u0645\u0646\u062a\u0642\u0644 \u06aa\u064a\u0627 \u0648\u064a\u0646\u062f\u0627\u06d4 ";
        } else if (current_lang.equals("fa")) {
            msg = "\u062a\u0628\u062f\u06cc\u0644 "+name2+" \u0628\u0647 "+cNames+"\u061f ";
            desc = "'"+name2+" \u0648\u0631\u0648\u062f\u06cc \u0647\u0627 \u0628\u0627 \u062e\u06cc\u0627\u0644 \u0631\u0627\u062d\u062a \u0627\u0632 \u0628\u062e\u0634 '"+cNames+" \u0645\u0646\u062a\u0642\u0644 \u0645\u06cc \u0634\u0648\u0646\u062f. ";
        }
        else {
            msg = "Change '" + name2 + "' to '" + cNames + "' ?";
            desc = "This entry of '" + name2 + "' will be safely moved to '" + cNames + "' ledger.";
        }
        partyDialog.dismiss();
        SwitchCustomerOfEntryBottomSheet switchCustomerOfEntryBottomSheet = new SwitchCustomerOfEntryBottomSheet(TransactionDetailActivity.this, msg, desc);
        switchCustomerOfEntryBottomSheet.show(TransactionDetailActivity.this.getSupportFragmentManager(), "SwitchCustomerOfEntryBottomSheet");
    }

    /**
     * Country code picker for the new-party form; each change to the search text filters the
     * adapter.
     */
    public void currencyDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_currency_picker);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        CoutryCodeadapter adapter = new CoutryCodeadapter(TransactionDetailActivity.this, listt);
        recyclerView.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        curDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        curDialog.show();
    }

    /**
     * Writes the picked flag and code into the party dialog, where submitParty reads tvCode.
     */
    public void currencySelected(String name, String code, String countryCode, int resId) {
        try {
            ivFlag.setImageResource(resId);
            tvCode.setText(code);
            curDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Soft-deletes the transaction with the current time, then the records linked by local_path
     * (the first matching substring wins), then the stock rows of its items, recomputing stock. It
     * then logs events, recomputes the party balance, marks data changed, syncs party and
     * transactions, and finishes. Zero rows or any exception shows "Entry not deleted!" and the
     * screen stays.
     */
    public void deleteTrans() {
        String dateTime = current_date_time();
        try {
            long Tvalue = MyApplication.DA.deleteTransactionStatus(id, dateTime);
            if (Tvalue > 0) {
                if (local_path != null && !local_path.isEmpty()) {
                    if (local_path.contains("CashRegister")) {
                        // The cash counterpart is removed and synced only when the cash entry
                        // itself was deleted.
                        long val = MyApplication.DA.deleteCashEntryFromTrans(local_path, dateTime);
                        if (val > 0) {
                            MyApplication.DA.deleteCashDoubleEntry(id, local_path, dateTime);
                            sendCashRegisterToFirebase(MyApplication.DA);
                        }
                    } else if (local_path.contains("Invoices")) {
                        long val = MyApplication.DA.deleteBillFromTrans(local_path, dateTime);
                        if (val > 0) {
                            sendInvoiceToFirebase(MyApplication.DA);
                        }
                    } else if (local_path.contains("Transactions")) {
                        MyApplication.DA.deleteCashDoubleEntry(id, local_path, dateTime);
                    } else if (local_path.contains("Entries")) {
                        MyApplication.DA.deleteExpenseEntry(id, local_path, dateTime);
                    } else if (local_path.contains("BankTrx")) {
                        MyApplication.DA.deleteBankTrxFromTrans(local_path, dateTime);
                    }
                }

                if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                    for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                        String sStockId = MyApplication.selectedItems.get(i).getStockId();
                        if (sStockId != null && !sStockId.isEmpty()) {
                            String item_id = MyApplication.selectedItems.get(i).getId();
                            long value = MyApplication.DA.permanentDeleteStockStatus(sStockId, dateTime);
                            if (value > 0) {
                                try {
                                    double stock = MyApplication.DA.calculateStock(item_id);
                                    MyApplication.DA.updateStockValueWithTime(item_id, 0.0, stock, dateTime);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    sendStockToFirebase(MyApplication.DA);
                }


                String gender = SharedPreferenceClass.getValue("gender", "");
                logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                if (gender != null && gender.equals("female"))
                    logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);


                // Recomputed after the delete so the stored balance no longer includes this entry.
                double sum = MyApplication.DA.getTotalBalance(sId);
                try {
                    MyApplication.DA.updateCustomerBalance(sId, sum, dateTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                MyApplication.isChanged = true;
                sendClientToFirebase(MyApplication.DA);
                sendTransactionToFirebase(MyApplication.DA);
                // Records the time of this change as the device's last activity.
                SharedPreferenceClass.setValue("device_activity_date", dateTime);
                finish();
            } else {
                Toast.makeText(TransactionDetailActivity.this, "Entry not deleted!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(TransactionDetailActivity.this, "Entry not deleted!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Downloads one image from the attachment list. position is the adapter index; the same model
     * is also looked up in imageList by id, taking the first match or -1. The row is marked
     * downloading at once; when Glide delivers the bitmap, it is saved to the gallery, its path
     * stored, and both lists updated. Offline gives a toast.
     */
    public void downloadImage(int position, ImageModel item) {
        if (isOnline()) {
            String storage_path = item.getStorage_path();
            String flag_id = item.getId();
            int index = -1;
            for (int i = 0; i < imageList.size(); i++) {
                String ids = imageList.get(i).getId();
                if (ids != null && ids.equals(flag_id)) {
                    index = i;
                    break;
                }
            }
            if (storage_path != null && !storage_path.isEmpty()) {
                item.setDownloading(true);
                item.setDownloaded(false);
                attachmentList.set(position, item);
                attachmentAdapter.notifyItemChanged(position);
                if (index > -1)
                    imageList.set(index, item);
                int finalIndex = index;
                Glide.with(TransactionDetailActivity.this).asBitmap().load(storage_path).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        String url = storage_path.split(".jpg")[0];
                        String[] split_url = url.split("2F");
                        String full_image_name = split_url[split_url.length - 1];
                        String locl_path = null;
                        try {
                            locl_path = gallery_path(resource, full_image_name);
                            MyApplication.DA.updateTransactionImagesLocalPath(flag_id, locl_path);
                            item.setLocal_path(locl_path);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        item.setBitmap(resource);
                        item.setDownloading(false);
                        item.setDownloaded(true);
                        attachmentList.set(position, item);
                        attachmentAdapter.notifyItemChanged(position);
                        if (finalIndex > -1)
                            imageList.set(finalIndex, item);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        } else {
            Toast.makeText(TransactionDetailActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves a PDF attachment to a DigiKhata folder under Documents on Android 11 and later, or
     * under the storage root before that. A file of the same name already there is reused without
     * network. Otherwise Firebase Storage downloads it, and the listeners built with case 10
     * receive the same arguments that onImageDownloaded and onImageDownloadFailed forward.
     */
    public void downloadPdf(int position, ImageModel item) {
        File myDirectory;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            myDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DigiKhata");
        } else {  // below android 11, we used this to create folder
            myDirectory = new File(Environment.getExternalStorageDirectory(), "DigiKhata");
        }
        if (!myDirectory.exists()) {
            myDirectory.mkdirs();
        }
        String download_url = item.getStorage_path();
        if (download_url != null && !download_url.isEmpty()) {
            String flag_id = item.getId();

            int index = -1;
            for (int i = 0; i < imageList.size(); i++) {
                String ids = imageList.get(i).getId();
                if (ids != null && ids.equals(flag_id)) {
                    index = i;
                    break;
                }
            }

            // Takes the file name from the URL: ".../o/1%2FFiles%2FMy%20Bill.pdf?alt=media" gives
            // "My Bill.pdf". Only "%20" is decoded; other escapes stay in the name.
            String[] splitStr = download_url.split(".pdf");
            String[] str = splitStr[0].split("2F");
            String fileNames = str[str.length - 1].concat(".pdf");
            fileNames = fileNames.replace("%20", " ");

            File file2 = new File(myDirectory, fileNames);
            if (file2.exists()) {
                Uri outFileUri = Uri.fromFile(file2);
                String file_path = BusinessUtils.setModelPdfDetails(outFileUri, item, outFileUri,
                        fileNames, false);
                item.setDownloaded(true);
                attachmentList.set(position, item);
                attachmentAdapter.notifyItemChanged(position);
                if (index > -1)
                    imageList.set(index, item);

                try {
                    MyApplication.DA.updateTransactionImagesLocalPath(flag_id, file_path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                item.setDownloading(true);
                item.setDownloaded(false);
                attachmentList.set(position, item);
                attachmentAdapter.notifyItemChanged(position);
                if (index > -1)
                    imageList.set(index, item);
                StorageReference refs = FirebaseStorage.getInstance().getReferenceFromUrl(download_url);
                refs.getFile(file2).addOnSuccessListener(new ImageDownloadSuccessListener(TransactionDetailActivity.this,
                        file2, item, fileNames, position, index, flag_id, 10)).addOnFailureListener(
                        new ImageUploadFailureListener(TransactionDetailActivity.this, item,
                                position, index, 10));
            }
        }
    }

    /**
     * The full-image overlay closes first; otherwise the screen finishes with Minimize cleared.
     */
    @Override
    public void onBackPressed() {
        if (FullImage.getVisibility() == View.VISIBLE) {
            FullImage.setVisibility(View.GONE);
            rlBottom.setVisibility(View.VISIBLE);
            body.setVisibility(View.VISIBLE);
        } else {
            Minimize = false;
            finish();
        }
    }

    /**
     * Binds views and listeners once and loads the party list. The transaction itself is read in
     * onResume, so edits made elsewhere show on return.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_single_trade);

        // Refreshes the shared database helper before any query below.
        MyApplication.DA = DatabaseAssist.getInstance(this);

        Intent intent = getIntent();
        // tId and from must be present: id keys every query, and from is compared with "0" in
        // several places.
        id = intent.getStringExtra("tId");
        from = intent.getStringExtra("from");

        LinearLayout linearShare = findViewById(R.id.linearShare);
        LinearLayout linearWhatsApp = findViewById(R.id.linearWhatsApp);
        linearSwitchentry = findViewById(R.id.linearSwitchentry);
        LinearLayout linearDelete = findViewById(R.id.linearDelete);
        linearEdit = findViewById(R.id.linearEdit);
        ImageButton ibBack = findViewById(R.id.ibBack);
        ivBackup = findViewById(R.id.ivBackup);
        tvBackup = findViewById(R.id.tvBackup);

        FullImage = findViewById(R.id.fullRv);
        tvChange = findViewById(R.id.tvChange);
        ibSwitch =findViewById(R.id.ibSwitch);
        lottieAnimationView=findViewById(R.id.lottieAnimationView);
        body =  findViewById(R.id.body);
        rlBottom =  findViewById(R.id.rlBottom);


        linearSMS = findViewById(R.id.linearSMS);
        ivSMS = findViewById(R.id.ivSMS);
        tvSMS = findViewById(R.id.tvSMS);
        tvInitials = findViewById(R.id.tvInitials);
        tvSMSText = findViewById(R.id.tvSMSText);

        tvSSInitials = findViewById(R.id.tvSSInitials);

        linearCreate = findViewById(R.id.linearCreate);
        linearBank = findViewById(R.id.linearBank);
        linearSSBank = findViewById(R.id.linearSSBank);
        ivBank = findViewById(R.id.ivBank);
        ivSSBank = findViewById(R.id.ivSSBank);
        tvBankName = findViewById(R.id.tvBankName);
        tvBankNameSS = findViewById(R.id.tvBankNameSS);
        txtLedger = findViewById(R.id.txtLedger);
        txtUserName = findViewById(R.id.txtUserName);
        txtUserNameSS = findViewById(R.id.txtUserNameSS);
        tvParty = findViewById(R.id.tvParty);
        tvPartySS = findViewById(R.id.tvPartySS);

        linearBankAccount = findViewById(R.id.linearBankAccount);
        linearBankAccountSS = findViewById(R.id.linearBankAccountSS);

        linearImages = findViewById(R.id.linearImages);
        rl1 = findViewById(R.id.rl1);
        rl2 = findViewById(R.id.rl2);
        rl3 = findViewById(R.id.rl3);
        rlProgress1 = findViewById(R.id.rlProgress1);
        rlProgress2 = findViewById(R.id.rlProgress2);
        rlProgress3 = findViewById(R.id.rlProgress3);
        imageView1 = findViewById(R.id.imageView1);
        imageView2 = findViewById(R.id.imageView2);
        imageView3 = findViewById(R.id.imageView3);
        ibDownload1 = findViewById(R.id.ibDownload1);
        ibDownload2 = findViewById(R.id.ibDownload2);
        ibDownload3 = findViewById(R.id.ibDownload3);
        progressBar1 = findViewById(R.id.progressBar1);
        progressBar2 = findViewById(R.id.progressBar2);
        progressBar3 = findViewById(R.id.progressBar3);

        nestedScrollViewSS = findViewById(R.id.nestedScrollViewSS);
        linearSS = findViewById(R.id.linearSS);
        linearSSNote = findViewById(R.id.linearSSNote);
        linearSSBill = findViewById(R.id.linearSSBill);
        linearSSCash = findViewById(R.id.linearSSCash);
        linearSSItems = findViewById(R.id.linearSSItems);
        linearSSImages = findViewById(R.id.linearSSImages);
        ivSSGaveGot = findViewById(R.id.ivSSGaveGot);
        tvSSBusName = findViewById(R.id.tvSSBusName);

        tvSSPhone = findViewById(R.id.tvSSPhone);
        tvSSCusName = findViewById(R.id.tvSSCusName);
        tvSSAmount = findViewById(R.id.tvSSAmount);
        tvSSDate = findViewById(R.id.tvSSDate);
        tvSSNote = findViewById(R.id.tvSSNote);
        tvSSBill = findViewById(R.id.tvSSBill);
        tvSSBalance = findViewById(R.id.tvSSBalance);
        tvSSStatus = findViewById(R.id.tvSSStatus);
        iv1SS = findViewById(R.id.iv1SS);
        iv2SS = findViewById(R.id.iv2SS);
        iv3SS = findViewById(R.id.iv3SS);

        linearNote = findViewById(R.id.linearNote);
        linearBill = findViewById(R.id.linearBill);
        linearCash = findViewById(R.id.linearCash);
        linearItems = findViewById(R.id.linearItems);
        ivGaveGot = findViewById(R.id.ivGaveGot);
        tvCusName = findViewById(R.id.tvCusName);
        tvAmount = findViewById(R.id.tvAmount);
        tvDate = findViewById(R.id.tvDate);
        tvNote = findViewById(R.id.tvNote);
        tvBill = findViewById(R.id.tvBill);
        tvBalance = findViewById(R.id.tvBalance);
        tvStatus = findViewById(R.id.tvStatus);
        tvCash = findViewById(R.id.tvCash);
        tvSSCash = findViewById(R.id.tvSSCash);
        tvItems = findViewById(R.id.tvItems);
        tvSSItems = findViewById(R.id.tvSSItems);

        attachmentRecycler = findViewById(R.id.attachmentRecycler);
        attachmentRecyclerSS = findViewById(R.id.attachmentRecyclerSS);
        attachmentRecycler.setLayoutManager(new WrapContentLinearLayoutManager(this,RecyclerView.HORIZONTAL, false));
        attachmentRecyclerSS.setLayoutManager(new WrapContentLinearLayoutManager(this,RecyclerView.HORIZONTAL, false));
        attachmentList = new ArrayList<>();
        clientsList=new ArrayList<>();
        newClinetList=new ArrayList<>();
        phoneList=new ArrayList<>();

        listt=new ArrayList<>();
        // Filled now so the country picker opens without a wait.
        listt=countryCodeList();

        SharedPreferenceClass.getInstance(getApplicationContext());
                recyclerView = findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
                recyclerViewSS = findViewById(R.id.recyclerViewSS);
                recyclerViewSS.setLayoutManager(new WrapContentLinearLayoutManager(this));

        // Clears items left over from a previously viewed entry; onResume loads this entry's
        // items.
        if (MyApplication.selectedItems != null)
                    MyApplication.selectedItems.clear();
                else
                    MyApplication.selectedItems = new ArrayList<>();

                playPauseButton = findViewById(R.id.ivPlayPause);
                playerLayout = findViewById(R.id.playerLayout);
                audioProgressBar = findViewById(R.id.audioProgressBar);

                rlAudiDownload=findViewById(R.id.rlAudiDownload);
                ivAudioDownload=findViewById(R.id.ivAudioDownload);
                pbAudio=findViewById(R.id.pbAudio);


        // Initialize the Handler
        progressHandler = new Handler();


                // Set up click listeners for audio player
                playPauseButton.setOnClickListener(new TransactionClickListener(this,1));

                ivAudioDownload.setOnClickListener(new TransactionClickListener(this,6));


                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                ImageButton fullButton =  findViewById(R.id.fullButton);
                fullButton.setOnClickListener(new TransactionClickListener(this,7));

        ibBack.setOnClickListener(new TransactionClickListener(this,8));
        linearShare.setOnClickListener(new TransactionClickListener(this,9));
        linearDelete.setOnClickListener(new TransactionClickListener(this,10));
        linearWhatsApp.setOnClickListener(new TransactionClickListener(this,11));
        linearEdit.setOnClickListener(new TransactionClickListener(this,12));

        ibDownload1.setOnClickListener(new TransactionClickListener(this,13));
        ibDownload2.setOnClickListener(new TransactionClickListener(this,14));
        ibDownload3.setOnClickListener(new TransactionClickListener(this,2));

        imageView1.setOnClickListener(new TransactionClickListener(this,3));

        imageView2.setOnClickListener(new TransactionClickListener(this,4));
        imageView3.setOnClickListener(new TransactionClickListener(this,5));


        // Opens the invoice screen for this transaction, naming the party side "Customer" when
        // from is "0" and "Supplier" otherwise.
        linearCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Minimize=false;
                Intent intent1 = new Intent(TransactionDetailActivity.this, InvoiceDetailActivity.class);
                intent1.putExtra("id", id);
                if (from.equals("0")){
                    intent1.putExtra("from", "Customer");
                }else {
                    intent1.putExtra("from", "Supplier");
                }
                intent1.putExtra("source", "");
                intent1.putExtra("partyId", sId);
                intent1.putExtra("bId", MyApplication.business_id);
                startActivity(intent1);
            }
        });

        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                partyDialog();
            }
        });
        // Shows the switch sheet with "green" when amount is 0 and "red" otherwise. This button
        // skips the access checks that the switch row below makes.
        ibSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String Color="green";
                if (amount==0.0){
                    Color="green";
                }else {
                    Color="red";
                }
                switchEntryBottomSheet=new SwitchEntryBottomSheet(TransactionDetailActivity.this,Color,from);
                switchEntryBottomSheet.show(getSupportFragmentManager(), "switchEntry");
            }
        });
        // Subusers need permission "40"; other users are refused only at access level "r" or "ra".
        linearSwitchentry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
                    if (getAccessData("40")){
                        String Color="green";
                        if (amount==0.0){
                            Color="green";
                        }else {
                            Color="red";
                        }
                        switchEntryBottomSheet=new SwitchEntryBottomSheet(TransactionDetailActivity.this,Color,from);
                        switchEntryBottomSheet.show(getSupportFragmentManager(), "switchEntry");
                    }
                }else {
                    String accessLevel = getAccessLevel();
                    if (accessLevel.equals("r") || accessLevel.equals("ra")){
                        Toast.makeText(TransactionDetailActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        String Color="green";
                        if (amount==0.0){
                            Color="green";
                        }else {
                            Color="red";
                        }
                        switchEntryBottomSheet=new SwitchEntryBottomSheet(TransactionDetailActivity.this,Color,from);
                        switchEntryBottomSheet.show(getSupportFragmentManager(), "switchEntry");
                    }
                }
            }
        });


        try {

            // sId must be numeric for parseInt. If the lookup fails, the catch leaves clientsList
            // empty and partyDialog offers no parties.
            sId = MyApplication.DA.getClientIdFromTrx(id);
            clientsList=MyApplication.DA.getAllPartiesAndBanks(this,MyApplication.business_id,Integer.parseInt(sId));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release(); // Release the MediaPlayer resources
        }

        // Remove the callbacks when the activity is destroyed
        progressHandler.removeCallbacks(progressRunnable);
    }


    /**
     * Rebuilds the whole screen from the database on every resume: figures, source labels, items,
     * linked ledger, notes and bill, SMS and backup status, balance and message, attachments and
     * audio. It ends by showing the lock screen when the app returns from the background with a
     * lock enabled. A pending goBack flag finishes the screen instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyApplication.goBacks = false;
        if (MyApplication.goBack) {
            MyApplication.goBack = false;
            finish();
            return;
        }
        MyApplication.screen = "trx_detail";
        // Re-enabled here because openShetTrans disables it while the editor is open.
        linearEdit.setEnabled(true);
        Cursor cursor = MyApplication.DA.singleTradeNew(id);
        if (cursor.getCount() > 0) {
            amount = androidx.recyclerview.widget.ScreenHelpers.firstRowDouble(cursor, "amount");
            subAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("subamount"));
            notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
            details = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
            phone = formatPhone(cursor.getString(cursor.getColumnIndexOrThrow("phone")));
            name2 = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            fbId = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
            sId = cursor.getString(cursor.getColumnIndexOrThrow("customer_id"));
            tDate = cursor.getString(cursor.getColumnIndexOrThrow("date"));
            created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
            cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
            local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
            storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
            serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
            imageCount = cursor.getInt(cursor.getColumnIndexOrThrow("imagesCount"));
            boolean isSynced = cursor.getInt(cursor.getColumnIndexOrThrow("isSynced")) > 0;
            String Notification = cursor.getString(cursor.getColumnIndexOrThrow("notification"));
            // The amount and subAmount blocks run separately. When both are non-zero, the
            // subAmount block runs second, so its label and colours win. Every branch of both
            // blocks hides the switch row.
            if (amount != 0.0) {
                linearCreate.setVisibility(View.VISIBLE);
                if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("CashRegister"))) {
                    tvCash.setText(R.string.cash_out);
                    tvSSCash.setText(R.string.cash_out);
                    BusinessUtils.setTextColorRes(this, R.color.White, tvCash);
                    BusinessUtils.setTextColorRes(this, R.color.White, tvSSCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.buttonlayout, tvCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.buttonlayout, tvSSCash);
                    tvCash.setVisibility(View.VISIBLE);
                    tvSSCash.setVisibility(View.VISIBLE);
                    linearCash.setVisibility(View.VISIBLE);
                    linearSSCash.setVisibility(View.VISIBLE);
                    linearSwitchentry.setVisibility(View.GONE);
                } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("Online"))) {
                    tvCash.setText(R.string.online);
                    tvSSCash.setText(R.string.online);
                    BusinessUtils.setTextColorRes(this, R.color.White, tvCash);
                    BusinessUtils.setTextColorRes(this, R.color.White, tvSSCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.buttonlayout, tvCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.buttonlayout, tvSSCash);
                    tvCash.setVisibility(View.VISIBLE);
                    tvSSCash.setVisibility(View.VISIBLE);
                    linearCash.setVisibility(View.VISIBLE);
                    linearSSCash.setVisibility(View.VISIBLE);
                    linearSwitchentry.setVisibility(View.GONE);
                } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("AUTO"))) {
                    tvCash.setText(R.string.auto);
                    tvSSCash.setText(R.string.auto);
                    BusinessUtils.setTextColorRes(this, R.color.gary, tvCash);
                    BusinessUtils.setTextColorRes(this, R.color.gary, tvSSCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.cash_party_name_bg, tvCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.cash_party_name_bg, tvSSCash);
                    tvCash.setVisibility(View.VISIBLE);
                    tvSSCash.setVisibility(View.VISIBLE);
                    linearCash.setVisibility(View.VISIBLE);
                    linearSSCash.setVisibility(View.VISIBLE);
                    linearSwitchentry.setVisibility(View.GONE);
                } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("Invoice"))) {
                    tvCash.setText(R.string.bill);
                    tvSSCash.setText(R.string.bill);
                    BusinessUtils.setTextColorRes(this, R.color.gary, tvCash);
                    BusinessUtils.setTextColorRes(this, R.color.gary, tvSSCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.cash_party_name_bg, tvCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.cash_party_name_bg, tvSSCash);
                    tvCash.setVisibility(View.VISIBLE);
                    tvSSCash.setVisibility(View.VISIBLE);
                    linearCash.setVisibility(View.VISIBLE);
                    linearSSCash.setVisibility(View.VISIBLE);
                    linearSwitchentry.setVisibility(View.GONE);
                    ibSwitch.setVisibility(View.INVISIBLE);
                } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("EasyLoad"))) {
                    tvCash.setText(R.string.easy_load);
                    tvSSCash.setText(R.string.easy_load);
                    BusinessUtils.setTextColorRes(this, R.color.gary, tvCash);
                    BusinessUtils.setTextColorRes(this, R.color.gary, tvSSCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.cash_party_name_bg, tvCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.cash_party_name_bg, tvSSCash);
                    linearCash.setVisibility(View.VISIBLE);
                    linearSSCash.setVisibility(View.VISIBLE);
                    linearSwitchentry.setVisibility(View.GONE);
                } else {
                    linearCash.setVisibility(View.GONE);
                    linearSSCash.setVisibility(View.GONE);
                    linearSwitchentry.setVisibility(View.GONE);
                }
            }
            if (subAmount != 0.0) {
                linearCreate.setVisibility(View.INVISIBLE);
                if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("CashRegister"))) {
                    tvCash.setText(R.string.cash_in);
                    tvSSCash.setText(R.string.cash_in);
                    BusinessUtils.setTextColorRes(this, R.color.White, tvCash);
                    BusinessUtils.setTextColorRes(this, R.color.White, tvSSCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.buttongreen, tvCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.buttongreen, tvSSCash);
                    tvCash.setVisibility(View.VISIBLE);
                    tvSSCash.setVisibility(View.VISIBLE);
                    tvCash.setVisibility(View.VISIBLE);
                    tvSSCash.setVisibility(View.VISIBLE);
                    linearCash.setVisibility(View.VISIBLE);
                    linearSSCash.setVisibility(View.VISIBLE);
                    linearSwitchentry.setVisibility(View.GONE);
                } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("Online"))) {
                    tvCash.setText(R.string.online);
                    tvSSCash.setText(R.string.online);
                    BusinessUtils.setTextColorRes(this, R.color.White, tvCash);
                    BusinessUtils.setTextColorRes(this, R.color.White, tvSSCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.buttongreen, tvCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.buttongreen, tvSSCash);
                    tvCash.setVisibility(View.VISIBLE);
                    tvSSCash.setVisibility(View.VISIBLE);
                    tvCash.setVisibility(View.VISIBLE);
                    tvSSCash.setVisibility(View.VISIBLE);
                    linearCash.setVisibility(View.VISIBLE);
                    linearSSCash.setVisibility(View.VISIBLE);
                    linearSwitchentry.setVisibility(View.GONE);
                } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("AUTO"))) {
                    tvCash.setText(R.string.auto);
                    tvSSCash.setText(R.string.auto);
                    BusinessUtils.setTextColorRes(this, R.color.gary, tvCash);
                    BusinessUtils.setTextColorRes(this, R.color.gary, tvSSCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.cash_party_name_bg, tvCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.cash_party_name_bg, tvSSCash);
                    tvCash.setVisibility(View.VISIBLE);
                    tvSSCash.setVisibility(View.VISIBLE);
                    linearCash.setVisibility(View.VISIBLE);
                    linearSSCash.setVisibility(View.VISIBLE);
                    linearSwitchentry.setVisibility(View.GONE);
                } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("Invoice"))) {
                    tvCash.setText(R.string.bill);
                    tvSSCash.setText(R.string.bill);
                    BusinessUtils.setTextColorRes(this, R.color.gary, tvCash);
                    BusinessUtils.setTextColorRes(this, R.color.gary, tvSSCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.cash_party_name_bg, tvCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.cash_party_name_bg, tvSSCash);
                    tvCash.setVisibility(View.VISIBLE);
                    tvSSCash.setVisibility(View.VISIBLE);
                    linearCash.setVisibility(View.VISIBLE);
                    linearSSCash.setVisibility(View.VISIBLE);
                    linearSwitchentry.setVisibility(View.GONE);
                    ibSwitch.setVisibility(View.INVISIBLE);
                } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("EasyLoad"))) {
                    tvCash.setText(R.string.easy_load);
                    tvSSCash.setText(R.string.easy_load);
                    BusinessUtils.setTextColorRes(this, R.color.gary, tvCash);
                    BusinessUtils.setTextColorRes(this, R.color.gary, tvSSCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.cash_party_name_bg, tvCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.cash_party_name_bg, tvSSCash);
                    tvCash.setVisibility(View.VISIBLE);
                    tvSSCash.setVisibility(View.VISIBLE);
                    linearCash.setVisibility(View.VISIBLE);
                    linearSSCash.setVisibility(View.VISIBLE);
                    linearSwitchentry.setVisibility(View.GONE);
                } else {
                    linearCash.setVisibility(View.GONE);
                    linearSSCash.setVisibility(View.GONE);
                    linearSwitchentry.setVisibility(View.GONE);
                }
            }
            if ((local_path != null) && (!local_path.isEmpty())) {
                // Items are looked up by fbId first, then by local_path when none are found.
                MyApplication.selectedItems = MyApplication.DA.getSelectedItems(fbId);
                if ((MyApplication.selectedItems).size() <= 0) {
                    MyApplication.selectedItems = MyApplication.DA.getSelectedItems(local_path);
                }
                int size = (MyApplication.selectedItems).size();
                cashId = MyApplication.DA.getCashId(local_path);
                if (size > 0) {
                    if (size > 1) {
                        // More than one item shows the count before the label: 3 gives "3" plus
                        // the items string.
                        tvItems.setText(size + getString(R.string.items));
                        tvSSItems.setText(size + getString(R.string.items));
                    } else {
                        tvItems.setText(R.string.one_item);
                        tvSSItems.setText(R.string.one_item);
                    }
                    adapter = new SelectedItemsAdapter(this, MyApplication.selectedItems);
                    recyclerView.setAdapter(adapter);
                    recyclerViewSS.setAdapter(adapter);
                    linearItems.setVisibility(View.VISIBLE);
                    linearSSItems.setVisibility(View.VISIBLE);
                } else {
                    linearItems.setVisibility(View.GONE);
                    linearSSItems.setVisibility(View.GONE);
                }
                if (local_path.contains("Transactions")) {
                    if (!local_path.equals(fbId)) {
                        // The owning party's path is the part before "/Transactions/"
                        String temp = local_path.split("/Transactions/")[0];
                        // Type "2" is a bank: its icon comes from the name, and its phone column
                        // is shown as the account text. Other types show the party name. Type "0"
                        // is labelled customer and "1" supplier.
                        Cursor clientCursor = MyApplication.DA.getClientFromTrxFbId(temp);
                        if (clientCursor != null) {
                            if (clientCursor.getCount() > 0) {
                                String type = CursorHelper.getString(clientCursor, "type");
                                String id = clientCursor.getString(clientCursor.getColumnIndexOrThrow("id"));
                                String name = clientCursor.getString(clientCursor.getColumnIndexOrThrow("name"));
                                String phone = clientCursor.getString(clientCursor.getColumnIndexOrThrow("phone"));
                                boolean isDeleted = clientCursor.getInt(clientCursor.getColumnIndexOrThrow("isDeleted")) > 0;
                                int Image;
                                if (type.equals("2")) {
                                    Image = getBankIcon(name);
                                    ivBank.setImageResource(Image);
                                    ivSSBank.setImageResource(Image);
                                    tvBankName.setText(phone);
                                    tvBankNameSS.setText(phone);
                                    tvParty.setVisibility(View.GONE);
                                    tvPartySS.setVisibility(View.GONE);
                                    linearBankAccount.setVisibility(View.VISIBLE);
                                    linearBankAccountSS.setVisibility(View.VISIBLE);
                                } else {
                                    tvParty.setText(name);
                                    tvPartySS.setText(name);
                                    tvParty.setVisibility(View.VISIBLE);
                                    tvPartySS.setVisibility(View.VISIBLE);
                                    linearBankAccount.setVisibility(View.GONE);
                                    linearBankAccountSS.setVisibility(View.GONE);
                                    Image = com.eldetec.digikhata.R.drawable.ic_vector__person;
                                }
                                if (type.equals("0")) {
                                    txtUserName.setText(R.string.customer);
                                    txtUserNameSS.setText(R.string.customer);
                                } else if (type.equals("1")) {
                                    txtUserName.setText(R.string.supplier);
                                    txtUserNameSS.setText(R.string.supplier);
                                } else if (type.equals("2")) {
                                    txtUserName.setText(R.string.bank);
                                    txtUserNameSS.setText(R.string.bank);
                                }
                                txtLedger.setOnClickListener(null);
                                // isDeleted is passed as onLedgerClick's statusNull, so a deleted
                                // linked party answers "Ledger not found.".
                                txtLedger.setOnClickListener(new com.eldetec.digikhata.activity.ActivityClickListener(this, isDeleted, type, name, phone, id, Image, 2));
                                linearBank.setVisibility(View.VISIBLE);
                                linearSSBank.setVisibility(View.VISIBLE);
                            } else {
                                linearBank.setVisibility(View.GONE);
                                linearSSBank.setVisibility(View.GONE);
                            }
                            clientCursor.close();
                        } else {
                            linearBank.setVisibility(View.GONE);
                            linearSSBank.setVisibility(View.GONE);
                        }
                    } else {
                        linearBank.setVisibility(View.GONE);
                        linearSSBank.setVisibility(View.GONE);
                    }
                } else if (local_path.contains("Entries")) {
                    // The expense key is the third "/" segment: "A/B/C/Entries/D" gives "C".
                    String temp = local_path.split("/")[2];
                    Cursor expenseCursor = MyApplication.DA.getExpenseFromTrxFbId(temp);
                    if (expenseCursor != null) {
                        if (expenseCursor.getCount() > 0) {
                            String id = CursorHelper.getString(expenseCursor, "id");
                            String name = expenseCursor.getString(expenseCursor.getColumnIndexOrThrow("name"));
                            boolean isDeleted = expenseCursor.getInt(expenseCursor.getColumnIndexOrThrow("isDeleted")) > 0;
                            ivBank.setImageResource(com.eldetec.digikhata.R.drawable.ic_exxpense);
                            ivSSBank.setImageResource(com.eldetec.digikhata.R.drawable.ic_exxpense);
                            tvBankName.setText(name);
                            tvBankNameSS.setText(name);

                            txtLedger.setOnClickListener(null);
                            txtLedger.setOnClickListener(new ActionClickListener(TransactionDetailActivity.this, isDeleted, id, name, 2));
                            linearBank.setVisibility(View.VISIBLE);
                            linearSSBank.setVisibility(View.VISIBLE);
                        } else {
                            linearBank.setVisibility(View.GONE);
                            linearSSBank.setVisibility(View.GONE);
                        }
                        expenseCursor.close();
                    } else {
                        linearBank.setVisibility(View.GONE);
                        linearSSBank.setVisibility(View.GONE);
                    }
                } else {
                    linearBank.setVisibility(View.GONE);
                    linearSSBank.setVisibility(View.GONE);
                }
            } else {
                linearItems.setVisibility(View.GONE);
                linearSSItems.setVisibility(View.GONE);
                linearBank.setVisibility(View.GONE);
                linearSSBank.setVisibility(View.GONE);
            }
            try {
                // Initials are the first letters of the first and last words: "ali raza khan"
                // gives "AK" and "ali" gives "A". An empty name throws inside the try, and the
                // initials stay as they were.
                String[] strings = name2.split(" ");
                StringBuilder stringBuilder = new StringBuilder();
                if (strings.length > 0)
                    stringBuilder.append(strings[0], 0, 1);
                if (strings.length > 1)
                    stringBuilder.append(strings[strings.length - 1], 0, 1);
                tvInitials.setText((stringBuilder.toString()).toUpperCase());
                tvSSInitials.setText((stringBuilder.toString()).toUpperCase());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (from.equals("0")) {
                tvInitials.setTextColor(getColor(R.color.BtnNewOrange));
                tvSSInitials.setTextColor(getColor(R.color.BtnNewOrange));
            } else {
                tvInitials.setTextColor(getColor(R.color.colorGreen));
                tvSSInitials.setTextColor(getColor(R.color.colorGreen));
            }
            // Stays -1 when the "sms" column can't be read, which hides the SMS row.
            int SMS_SENT = -1;
            try {
                SMS_SENT = cursor.getInt(cursor.getColumnIndexOrThrow("sms"));
            } catch (Exception e) {
            }
            String pName = cursor.getString(cursor.getColumnIndexOrThrow("bName"));
            String pPhone = cursor.getString(cursor.getColumnIndexOrThrow("bPhone"));

            // A missing business name or phone falls back to the user's stored profile values.
            if ((pName == null) || pName.isEmpty())
                pName = SharedPreferenceClass.getValue("username", "");
            if ((pPhone == null) || pPhone.isEmpty())
                pPhone = SharedPreferenceClass.getValue("phone", "");

            // Keeps digits only and turns a leading "92" into "0": "+92 300-1234567" gives
            // "923001234567" and then "03001234567".
            String Phone = pPhone.replaceAll("[^0-9]", "");
            Phone = !Phone.startsWith("92") ? Phone : Phone.replaceFirst("92", "0");
            try {
                newClinetList = new ArrayList<>();
                for (int i = 0; i < clientsList.size(); i++) {
                    ContactsModel contactsModel = clientsList.get(i);
                    // Leaves the current party out so an entry can't be moved to its own ledger.
                    if (!((clientsList.get(i).getSwitchId().equals(sId)))) {
                        newClinetList.add(contactsModel);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // A zero amount is the incoming side: subAmount is shown in green with a down arrow,
            // and green is set for the editor. Otherwise amount is shown with an up arrow.
            if (amount == 0) {
                StringBuilder builder = new StringBuilder().append(MyApplication.currencySymbol);
                String textAmount = NumberFormatHelper.appendFormatted(NumberFormat.getNumberInstance(Locale.US), subAmount, builder);
                String textStatus = "";
                if (from.equals("0")) {
                    textStatus = getString(R.string.you_got_small);
                } else {
                    textStatus = getString(R.string.purchase_small);
                }
                green = true;
                // Converts the stored "yyyy-MM-dd HH:mm:ss" date to the display pattern.
                String textDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", tDate);
                tvAmount.setText(textAmount);
                tvAmount.setTextColor(Color.parseColor("#009900"));
                tvCusName.setText(name2);
                tvDate.setText(textDate);
                ivGaveGot.setImageResource(R.drawable.ic_sharp_arrow_circle_down_24);
                tvStatus.setText(textStatus);

                tvSSAmount.setText(textAmount);
                tvSSAmount.setTextColor(Color.parseColor("#009900"));
                tvSSCusName.setText(name2);
                tvSSDate.setText(textDate);
                ivSSGaveGot.setImageResource(R.drawable.ic_sharp_arrow_circle_down_24);
                tvSSStatus.setText(textStatus);

            } else {
                StringBuilder builder = new StringBuilder().append(MyApplication.currencySymbol);
                String textAmount = NumberFormatHelper.appendFormatted(NumberFormat.getNumberInstance(Locale.US), amount, builder);
                String textStatus = "";
                if (from.equals("0")) {
                    textStatus = getString(R.string.you_gave_small);
                } else {
                    textStatus = getString(R.string.payment_caps);
                }
                String textDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", tDate);
                tvAmount.setText(textAmount);
                tvCusName.setText(name2);
                tvDate.setText(textDate);
                ivGaveGot.setImageResource(R.drawable.ic_baseline_arrow_circle_up_24);
                tvStatus.setText(textStatus);

                tvSSAmount.setText(textAmount);
                tvSSCusName.setText(name2);
                tvSSDate.setText(textDate);
                ivSSGaveGot.setImageResource(R.drawable.ic_baseline_arrow_circle_up_24);
                tvSSStatus.setText(textStatus);
            }
            tvSSBusName.setText(" " + pName + " ");
            tvSSPhone.setText(" " + Phone + " ");
            // Notes may carry a bill number after the "_bill_" marker
            if (notes != null) {
                if (notes.length() > 1) {
                    if (notes.contains("_bill_")) {
                        if (notes.startsWith("_bill_")) {
                            // replace removes every "_bill_", so the bill keeps any text that
                            // followed a second marker.
                            bill = notes.replace("_bill_", "");
                            notes = null;
                            tvBill.setText(bill);
                            linearBill.setVisibility(View.VISIBLE);

                            tvSSBill.setText(bill);
                            linearSSBill.setVisibility(View.VISIBLE);

                            linearNote.setVisibility(View.GONE);
                            linearSSNote.setVisibility(View.GONE);
                        } else {
                            try {
                                String[] string = notes.split("_bill_");
                                notes = string[0];
                                bill = string[string.length - 1];

                                tvNote.setText(notes);
                                linearNote.setVisibility(View.VISIBLE);

                                tvSSNote.setText(notes);
                                linearSSNote.setVisibility(View.VISIBLE);

                                tvBill.setText(bill);
                                linearBill.setVisibility(View.VISIBLE);

                                tvSSBill.setText(bill);
                                linearSSBill.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        tvNote.setText(notes);
                        linearNote.setVisibility(View.VISIBLE);

                        tvSSNote.setText(notes);
                        linearSSNote.setVisibility(View.VISIBLE);

                        linearBill.setVisibility(View.GONE);
                        linearSSBill.setVisibility(View.GONE);
                    }
                } else {
                    linearNote.setVisibility(View.GONE);
                    linearSSNote.setVisibility(View.GONE);
                    linearBill.setVisibility(View.GONE);
                    linearSSBill.setVisibility(View.GONE);
                }
            } else {
                linearNote.setVisibility(View.GONE);
                linearSSNote.setVisibility(View.GONE);
                linearBill.setVisibility(View.GONE);
                linearSSBill.setVisibility(View.GONE);
            }

            // 0 means disabled, 1 sent and 2 notification sent; any other value shows "not sent".
            // Only 1 and 2 leave the row visible.
            if (SMS_SENT > -1) {
                if (SMS_SENT == 0) {
                    tvSMS.setText(R.string.sms_disabled);
                    BusinessUtils.setTextColorRes(this, com.eldetec.digikhata.R.color.Rscolor, tvSMS);
                    ivSMS.setImageResource(com.eldetec.digikhata.R.drawable.ic_outline_sms_24);
                    linearSMS.setVisibility(View.GONE);
                } else if (SMS_SENT == 1) {
                    tvSMS.setText(R.string.sms_sent);
                    tvSMS.setTextColor(Color.parseColor("#009900"));
                    ivSMS.setImageResource(com.eldetec.digikhata.R.drawable.ic_outline_sms_green_24);
                    linearSMS.setVisibility(View.VISIBLE);
                } else if (SMS_SENT == 2) {
                    tvSMS.setText(R.string.notification_sent);
                    tvSMS.setTextColor(Color.parseColor("#009900"));
                    ivSMS.setImageResource(com.eldetec.digikhata.R.drawable.ic_outline_notifications_24);
                    linearSMS.setVisibility(View.VISIBLE);
                } else {
                    tvSMS.setText(R.string.sms_not_sent);
                    tvSMS.setTextColor(Color.parseColor("#F00000"));
                    ivSMS.setImageResource(R.drawable.ic_outline_sms_red_24);
                    linearSMS.setVisibility(View.GONE);
                }
            } else {
                linearSMS.setVisibility(View.GONE);
            }

            if (isSynced) {
                ivBackup.setImageResource(R.drawable.ic_backup);
                tvBackup.setText(R.string.entry_is_backed_up);
            } else {
                ivBackup.setImageResource(R.drawable.ic_sync_gray_24dp);
                tvBackup.setText(R.string.entry_is_not_backed_up);
            }

            // Must run after notes is split and Phone normalised, since both go into the message.
            setTotal(Notification, pName, Phone, notes);

            try {
                imageList.clear();
                if (local_path == null || local_path.isEmpty()) {
                    local_path = null;
                }
                imageList = MyApplication.DA.getImages(fbId, local_path);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // getAudio runs first because showSavedImages checks audioStPath.
            getAudio();
            showSavedImages();

        }
        cursor.close();
        // onTrimMemory sets Lock when the app goes to the background with a passcode or
        // fingerprint lock. If Minimize is still true, the user left on their own, so the lock
        // screen opens and both flags clear. If this screen opened another screen, Minimize was
        // false: it is reset to true, and Lock stays set for the next resume.
        if (Lock) {
            if (Minimize) {
                Intent intent = new Intent(TransactionDetailActivity.this, LockScreenActivty.class);
                intent.putExtra("call", "SingleTrade");
                Minimize = false;
                Lock = false;
                startActivity(intent);
            } else {
                Minimize = true;
            }
        }
    }

    /*
     * Extras for the edit screen; empty until set elsewhere, so the editor receives "" rather than
     * null for any that are never filled.
     *
     * Opens the edit screen for this transaction. Subusers need permission "40"; other users are
     * refused only when the access level is "r" or "ra". The two branches of each path differ only
     * in the "color" extra.
     */
    public void openShetTrans() {

        if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {

            if (getAccessData("40")) {
                // Disabled so repeated taps can't open several editors; onResume enables it again.
                linearEdit.setEnabled(false);
                if (green) {
                    Minimize = false;
                    Intent intent = new Intent(this, AddEditTransactionActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("name", name2);
                    intent.putExtra("cId", sId);
                    intent.putExtra("tId", id);
                    intent.putExtra("from", from);
                    intent.putExtra("type", "edit");
                    intent.putExtra("color", "green");
                    intent.putExtra("entryCount", 1);
                    startActivity(intent);
                } else {
                    Minimize = false;
                    Intent intent = new Intent(this, AddEditTransactionActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("name", name2);
                    intent.putExtra("cId", sId);
                    intent.putExtra("tId", id);
                    intent.putExtra("from", from);
                    intent.putExtra("type", "edit");
                    intent.putExtra("color", "red");
                    intent.putExtra("entryCount", 1);
                    startActivity(intent);
                }
            }
        } else {
            String accessLevel = getAccessLevel();
            if (accessLevel.equals("r") || accessLevel.equals("ra")) {

                Toast.makeText(TransactionDetailActivity.this,
                        "Access restricted!", Toast.LENGTH_SHORT).show();
            } else {
                linearEdit.setEnabled(false);
                if (green) {
                    Minimize = false;
                    Intent intent = new Intent(this, AddEditTransactionActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("name", name2);
                    intent.putExtra("cId", sId);
                    intent.putExtra("tId", id);
                    intent.putExtra("from", from);
                    intent.putExtra("type", "edit");
                    intent.putExtra("color", "green");
                    intent.putExtra("entryCount", 1);
                    startActivity(intent);
                } else {
                    Minimize = false;
                    Intent intent = new Intent(this, AddEditTransactionActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("name", name2);
                    intent.putExtra("cId", sId);
                    intent.putExtra("tId", id);
                    intent.putExtra("from", from);
                    intent.putExtra("type", "edit");
                    intent.putExtra("color", "red");
                    intent.putExtra("entryCount", 1);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Shows the move-to-party dialog: the other parties filtered by the search text, an add-new
     * row that switches to device contacts, and a name-and-phone form. Continue stays dimmed until
     * a name is typed and the phone is empty or at least 6 characters; a 5-digit phone keeps it
     * disabled.
     */
    public void partyDialog() {

        if (phoneList.size() == 0) {
            // Contacts are read once and kept; later dialogs reuse the sorted list.
            phoneList = getPhoneContacts(newClinetList);
        }
        Collections.sort(phoneList, new ModelSortComparator(18));

        isAddNewClicked = false;
        partyDialog = new Dialog(TransactionDetailActivity.this);
        partyDialog.setContentView(R.layout.dialog_party_selection);
        EditText etSearch = partyDialog.findViewById(R.id.etSearch);
        EditText etInvisible = partyDialog.findViewById(R.id.etInvisible);
        ImageView ivClear = partyDialog.findViewById(R.id.ivClear);
        rlAddNew = partyDialog.findViewById(R.id.rlAddNew);
        TextView tvAddNew = partyDialog.findViewById(R.id.tvAddNew);
        rlNumber = partyDialog.findViewById(R.id.rlNumber);
        RelativeLayout rlCountryCode = partyDialog.findViewById(R.id.rlCountryCode);
        ivFlag = partyDialog.findViewById(R.id.ivFlag);
        tvCode = partyDialog.findViewById(R.id.tvCode);
        EditText etNumber = partyDialog.findViewById(R.id.etNumber);
        Button btnContinue = partyDialog.findViewById(R.id.btnContinue);
        RecyclerView recyclerView = partyDialog.findViewById(R.id.recyclerView);
        Drawable mBackground = btnContinue.getBackground();
        // Alpha 50 of 255 gives the disabled look; 255 restores it once enabled.
        mBackground.setAlpha(50);
        btnContinue.setEnabled(false);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        partySelectionAdapter = new PartySelectionAdapter(this, newClinetList);
        recyclerView.setAdapter(partySelectionAdapter);
        ivClear.setOnClickListener(v -> {
            InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            etSearch.setText("");
        });

        TextWatcher textWatcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                if (!com.eldetec.digikhata.activity.StaffBook.ViewUtils.isBlank(etSearch)) {
                    if (charSequence.length() == 0 || charSequence.length() >= 6) {
                        mBackground.setAlpha(255);
                        btnContinue.setEnabled(true);
                    } else {
                        mBackground.setAlpha(50);
                        btnContinue.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        };
        etNumber.addTextChangedListener(textWatcher1);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                partySelectionAdapter.getFilter().filter(charSequence);
                String cPhone = ScreenHelpers.trimmedText(etNumber);
                if (charSequence.length() == 0) {
                    tvAddNew.setText(getString(R.string.add_new_customer));
                    mBackground.setAlpha(50);
                    btnContinue.setEnabled(false);

                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(getString(R.string.add)).append(" '").append(charSequence);
                    ScreenHelpers.showAppended(sb, "' ", tvAddNew);
                    ivClear.setVisibility(View.VISIBLE);

                    if (cPhone.length() == 0 || cPhone.length() >= 6) {
                        mBackground.setAlpha(255);
                        btnContinue.setEnabled(true);

                    }
                }
                etSearch.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        etSearch.addTextChangedListener(textWatcher);
        etSearch.setOnFocusChangeListener(new
                ActivityFocusChangeListener(this, ivClear, etSearch, 7));
        // A view holds one click listener, so this replaces the lambda set on ivClear above.
        ivClear.setOnClickListener(new
                ActivityClickListener(this, etSearch, etInvisible, tvAddNew, ivClear, 10));
        rlAddNew.setOnClickListener(new
                ActivityRecyclerClickListener(this, recyclerView, etSearch, 13));
        btnContinue.setOnClickListener(new
                ActivityRecyclerClickListener(this, etSearch, etNumber, 14));
        // Case 0 opens the country code picker.
        rlCountryCode.setOnClickListener(new TransactionClickListener(this, 0));
        // Colour 0 is fully transparent, so only the dialog layout's own background shows.
        ScreenHelpers.setBackgroundColor(partyDialog.getWindow(), 0);
        partyDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        partyDialog.show();
    }

    /**
     * Opens the viewer for an attachment by id. Only saved files that aren't PDFs are passed, and
     * a null file type also excludes a row. The index is taken in that filtered list: rows [image
     * A, pdf B, image C] with C clicked give [A, C] and position 1. An id that isn't found opens
     * at 0.
     */
    public void viewImage(View view, String clickedId) {

        ArrayList<TransactionImagesModel> newImgArray = new ArrayList<>();
        int img_position = 0;
        for (int j = 0; j < imageList.size(); j++) {

            String local_path = imageList.get(j).getLocal_path();
            String fileType = imageList.get(j).getFileType();
            if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                if (fileType != null && !fileType.equals("pdf")) {
                    if (imageList.get(j).getId().equals(clickedId)) {
                        // position within the filtered image list passed on below
                        img_position = newImgArray.size();
                    }
                    TransactionImagesModel transactionImagesModel =
                            new TransactionImagesModel();
                    transactionImagesModel.setImage(local_path);
                    newImgArray.add(transactionImagesModel);

                }
            }
        }
        Intent intent = new Intent(this, TransactionImagesActivity.class);
        intent.putExtra("position", img_position);
        intent.putParcelableArrayListExtra("imgArray", newImgArray);
        startActivity(intent,
                ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(),
                        view.getHeight()).toBundle());
    }

    /**
     * TRIM_MEMORY_UI_HIDDEN arrives when all of the app's UI leaves the screen. With the passcode
     * preference "true" or fingerprint on, Lock is set for onResume.
     */
    @Override
    public void onTrimMemory(int level) {


        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                String passCode = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
                boolean fingerprint = SharedPreferenceClass.getBooleanValue("fingerprint", false);
                if (passCode.equals("true") || fingerprint) {
                    Lock = true;
                }
                break;

        }
    }

    // Entry points of TransactionClickListener, by the case number onCreate gives each view (the
    // names are the dispatcher's; each runs the handler of the view that carries that number).
    static void forwardPartyCurrencyClick(TransactionDetailActivity a, View v) { a.onCurrencyClick(v); }
    static void onSaveClick(TransactionDetailActivity a, View v) { a.onPlayPauseClick(v); }
    static void onShareClick(TransactionDetailActivity a, View v) { a.onImageThreeClick(v); }
    static void onEditClick(TransactionDetailActivity a, View v) { a.onFullImageOneClick(v); }
    static void onPrintClick(TransactionDetailActivity a, View v) { a.onFullImageTwoClick(v); }
    static void onCallClick(TransactionDetailActivity a, View v) { a.onFullImageThreeClick(v); }
    static void onSmsClick(TransactionDetailActivity a, View v) { a.onAudioDownloadClick(v); }
    static void onShowImagesClick(TransactionDetailActivity a, View v) { a.onFullImageCloseClick(v); }
    static void onHideImagesClick(TransactionDetailActivity a, View v) { a.onBackClick(v); }
    static void onImageClick(TransactionDetailActivity a, View v) { a.onSmsClick(v); }
    static void forwardOnCreatePress(TransactionDetailActivity a, View v) { a.onDeleteClick(v); }
    static void forwardOnCreateClick(TransactionDetailActivity a, View v) { a.onWhatsAppClick(v); }
    static void onAttachClick(TransactionDetailActivity a, View v) { a.onEditClick(v); }
    static void onPdfClick(TransactionDetailActivity a, View v) { a.onImageOneClick(v); }
    static void onReminderClick(TransactionDetailActivity a, View v) { a.onImageTwoClick(v); }
    static void forwardDeleteDialogClick(TransactionDetailActivity a, View v) { a.onDeleteConfirm(v); }
    // Entry points of the other transaction listeners.
    static void onSaveSuccess(TransactionDetailActivity a, Void unused) { a.onFirebaseSent(unused); }
    static void onUpdateSuccess(TransactionDetailActivity a, Void unused) { a.onFirebaseSent(unused); }
    static void onDeleteSuccess(TransactionDetailActivity a, Void unused) { a.onFirebaseSent(unused); }
    /**
     * Reaches the audio download failure handler.
     */
    static void onTaskFailure(TransactionDetailActivity a, Exception e) { a.onAudioDownloadFailed(e); }
    static void onDialogPrimaryClick(Dialog d, View v) { dismissDialog(d, v); }
    static void onDialogSecondaryClick(Dialog d, View v) { dismissPhoneDialog(d, v); }
    static void onFirstPlayerCompleted(TransactionDetailActivity a, MediaPlayer mp) { a.onPlaybackComplete(mp); }
    static void onSecondPlayerCompleted(TransactionDetailActivity a, MediaPlayer mp) { a.onPlaybackComplete(mp); }
    /**
     * onFetchSuccess and onFetchFailed serve the token refresh; forwardTrxImagesResult and
     * onFetchError serve the attachment list request.
     */
    static void onFetchSuccess(TransactionDetailActivity a, String slot, String response) { a.onTrxImagesResponse(slot, response); }
    static void onFetchFailed(TransactionDetailActivity a, String slot, VolleyError e) { a.onTrxImagesError(slot, e); }
    static void forwardTrxImagesResult(TransactionDetailActivity a, String slot, String response) { a.onTrxImagesParsed(slot, response); }
    static void onFetchError(TransactionDetailActivity a, String slot, VolleyError e) { a.onTrxImagesRequestError(slot, e); }
    public static void onTransactionClick(TransactionDetailActivity a, boolean statusNull, String status, String name, String phone, String cId, int image, View view) { a.onLedgerClick(statusNull, status, name, phone, cId, image, view); }
    public static int compareContacts(ContactsModel a, ContactsModel b) { return compareByName(a, b); }
    public static void onActionClick(TransactionDetailActivity a, boolean statusNull, String eId, String name, View view) { a.onExpenseLedgerClick(statusNull, eId, name, view); }
    public static void onImageDownloaded(TransactionDetailActivity a, File file, ImageModel model, String path, int pos, int index, String id, FileDownloadTask.TaskSnapshot snapshot) { a.onPdfDownloaded(file, model, path, pos, index, id, snapshot); }
    public static void onPartyDialogClick(TransactionDetailActivity a, EditText et, EditText etPhone, TextView tvAdd, ImageView ivClose, View v) { a.resetPartyFields(et, etPhone, tvAdd, ivClose, v); }
    public static void onPartyListAddNewClick(TransactionDetailActivity a, RecyclerView rv, EditText et, View v) { a.showPartySelection(rv, et, v); }
    public static void onPartyDialogSave(TransactionDetailActivity a, EditText et, EditText etPhone, View v) { a.submitParty(et, etPhone, v); }
    public static void onPhoneSaveClicked(TransactionDetailActivity a, EditText et, TextInputLayout layout, String platform, Dialog d, View v) { a.onPhoneSubmit(et, layout, platform, d, v); }
}
