/*
 * Shows one bank-book entry, loaded from the local database by its transaction id. The screen
 * covers amount, date, note and bill, the linked party or expense, sold items, the running
 * balance, up to three attached images and an optional audio note. onResume reads the entry row
 * and fills two sets of views: the on-screen detail, and a share card (linearSS with the tvSS and
 * iv*SS views) that sendWhatsApp captures as a screenshot. Images and audio are taken from local
 * paths first; missing ones are listed by the server API, fetched by URL through Glide or from
 * Firebase Storage, saved locally, and their paths written back to the database. Editing, deleting
 * and ledger navigation depend on the access level and on the source tag found in the entry's
 * local_path, while the Minimize and Lock flags decide whether resuming shows the lock screen.
 */
package com.eldetec.digikhata.activity.bankbook;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.UiHelper;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.expense.ExpenseLedgerActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceDetailActivity;
import com.eldetec.digikhata.activity.inventory.adapters.SelectedItemsAdapter;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;
import com.eldetec.digikhata.activity.transaction.TransactionImagesActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.adapter.PartySelectionAdapter;
import com.eldetec.digikhata.bottomSheets.SwitchEntryBottomSheet;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.TransactionImagesModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.Screenshot;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Relies on helpers inherited from ParentClass, such as isOnline, loadLanguage, getAccessLevel,
 * hasPermissions, getBankIcon, current_date_time, dateFormat_month_eng, getRealPathFromURI,
 * api_logs and the send*ToFirebase sync calls.
 */
public class BankTransactionDetailActivity extends ParentClass {

    SwitchEntryBottomSheet switchEntryBottomSheet;
    private PartySelectionAdapter partySelectionAdapter;
    private ArrayList<ContactsModel> newClinetList;
    private ArrayList<ContactsModel> clientsList;
    private ArrayList<ContactsModel> phoneList;
    private ArrayList<CurrencyModel> listt;
    LottieAnimationView lottieAnimationView;
    private Dialog partyDialog;
    private LinearLayout linearSwitchentry, linearEdit, linearBank;
    private TextView tvName, txtLedger, txtUserName, tvBankName;
    private ImageView ivBank;
    private LinearLayout linearImages, linearBankAccount;
    private RelativeLayout rl1, rl2, rl3;
    private ImageView imageView1, imageView2, imageView3;
    private RelativeLayout rlProgress1, rlProgress2, rlProgress3;

    private String audioId, audioFilePath, audioStPath;
    private RelativeLayout playerLayout, rlAudiDownload;
    private ProgressBar audioProgressBar, pbAudio;
    private ImageView playPauseButton, ivAudioDownload;
    private MediaPlayer player;
    private Handler progressHandler;
    private Runnable progressRunnable;
    /**
     * All five start as empty strings. id is set from the "tId" extra in onCreate, while name2,
     * tDate and sId are filled from the entry row in onResume, so anything that runs in onCreate
     * still sees sId as "".
     */
    private String phone = "", name2 = "", tDate = "", id = "", sId = "";
    private String fbId = "";
    String client_id, client_fbId, cNames, cPhone;
    private LinearLayout linearSS, linearSSNote, linearSSBill, linearSSCash, linearSSItems, linearSSImages;
    private TextView tvSSBusName, tvSSPhone, tvSSCusName, tvSSAmount, tvSSDate, tvSSNote, tvSSBill,
            tvSSBalance, tvSSStatus, tvSSCash, tvSSItems;
    private TextView tvSMSText;
    private double amount, subAmount, balance = 0;
    private RelativeLayout body;
    private RelativeLayout FullImage;
    RelativeLayout rlAddNew;
    private LinearLayout rlBottom;
    private ImageView iv1SS, iv2SS, iv3SS;
    private TextView tvAmount, tvStatus;
    private TextView tvCusName;
    private ImageView ivGaveGot, ivFlag;
    private boolean isAddNewClicked;
    private TextView tvDate, tvNote, tvBill, tvBalance, tvCash, tvItems;
    /**
     * Set to true in onResume when the entry's amount is zero and it is shown from subAmount
     * instead. openShetTrans turns it into the "green" or "red" color extra for the edit screen.
     */
    private boolean green = false;

    private LinearLayout linearNote, linearBill, linearCash, linearCreate, linearItems, linearSMS;
    private RecyclerView recyclerView, recyclerViewSS;
    private SelectedItemsAdapter adapter;
    private ImageView ivSSGaveGot, ivSMS, ivThumb, ivThumbSS, ivBackup;
    private TextView tvSMS, tvBackup;
    private ProgressBar progressBar1, progressBar2, progressBar3;

    /**
     * onTrimMemory raises Lock when the UI is hidden and a passcode or fingerprint is enabled.
     * Minimize is cleared before this screen starts one of its own activities. onResume shows the
     * lock screen only when both flags are true, so returning from a screen opened here does not
     * lock.
     */
    private boolean Minimize = true, Lock = false;
    private String smsBodyT = "", serverId = "";
    RelativeLayout rlNumber;
    /**
     * For the entry itself, local_path holds the key of the record the entry came from. Code tests
     * it for tags such as CashRegister, Online, AUTO, Invoice, Invoices, EasyLoad, Stock, Entries
     * and Transactions to choose labels, edit rules, the delete cascade and the linked party.
     */
    private String storage_path = null, local_path = null;
    private String notes = null, bill = null, created_at = "", cashId = null;
    /**
     * Indices 0, 1 and 2 belong to the three image slots (imageView1 to imageView3 and iv1SS to
     * iv3SS). The download callbacks write models back by these fixed indices, so the list must be
     * at least that long when they run.
     */
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    /**
     * imageCount is the entry's imagesCount column. When no image rows are stored locally, it
     * decides how many placeholder slots appear and whether the server is asked for the rows.
     */
    private int clientCount = -1, imageCount = 0;
    private ImageButton ibDownload1, ibDownload2, ibDownload3;

    /**
     * URIs handed to the WhatsApp share. The list is cleared and rebuilt on each share: the
     * screenshot first, then each usable local image path.
     */
    private ArrayList<Uri> files = new ArrayList<>();

    /**
     * Checked before any image download starts. When the permission is missing, a tap only
     * requests it with PERMISSION_REQUEST_CODE and downloads nothing.
     */
    private final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    private static final int PERMISSION_REQUEST_CODE = 200;


    /**
     * Opens the image viewer with only the images that have a usable local path, skipping null,
     * empty and "deleted" ones. The tapped slot index x must therefore be converted into an index
     * within that filtered list. position counts the usable images before x: for local paths
     * [null, "a", "b"] and x = 2, only index 1 is counted, so imgArray becomes [a, b] and the
     * viewer opens at b. The scale-up animation starts from the tapped view's bounds.
     */
    private void ShowFullImage(View v, int x) {
        ArrayList<TransactionImagesModel> imgArray = new ArrayList<>();
        int arraySize = imageList.size();
        int position = 0;
        for (int i = 0; i < arraySize; i++) {
            String img = imageList.get(i).getLocal_path();
            if (img != null && !img.isEmpty() && !img.equals("deleted")) {
                if (i < x) {
                    position++;
                }
                TransactionImagesModel model = new TransactionImagesModel();
                model.setImage(img);
                imgArray.add(model);
            }
        }
        Intent intent = new Intent(this, TransactionImagesActivity.class);
        intent.putExtra("position", position);
        intent.putParcelableArrayListExtra("imgArray", imgArray);
        startActivity(intent, ActivityOptions.makeScaleUpAnimation(v, 0, 0, v.getWidth(), v.getHeight()).toBundle());
    }

    /**
     * Confirmation before deleting. It reuses the dialog_exit layout and replaces its message with
     * the delete prompt.
     */
    private void deleteDialog() {
        Dialog dialog = new Dialog(this);
        loadLanguage();
        dialog.setContentView(R.layout.dialog_exit);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);

        tvMsg.setText(R.string.delete_this_entry);
        btnYes.setOnClickListener(v -> onDeleteConfirmClick(v));
        // A view keeps only one click listener, so this replaces the listener set on the line
        // above. Yes therefore dismisses the dialog and then calls deleteTrans, which closes the
        // screen on success.
        btnYes.setOnClickListener(v -> {dialog.dismiss(); deleteTrans();});
        btnNo.setOnClickListener(v -> dismissDialog(dialog, v));
        Window window = dialog.getWindow();
        // The window background is made transparent so that only the layout's own shape is drawn.
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Downloads the audio note from Firebase Storage into the app's internal files directory,
     * naming it DK_ plus the current time so each download gets its own file. The extension
     * follows the storage path: .m4a if the path contains that text, .wav otherwise. Nothing
     * happens when audioStPath is empty, and offline only a toast is shown. On success
     * onAudioDownloaded records the file; on failure onAudioDownloadError restores the download
     * icon.
     */
    private void downloadAudio() {
        if (isOnline()) {

            if (audioStPath != null && !audioStPath.isEmpty()) {
                // The download icon is swapped for the spinner here; both callbacks swap them
                // back.
                ivAudioDownload.setVisibility(View.GONE);
                pbAudio.setVisibility(View.VISIBLE);
                String filename = ViewUtils.appendCurrentTimeMillis(new StringBuilder("DK_"),".wav");
                if (audioStPath.contains(".m4a")) {
                    filename = ViewUtils.appendCurrentTimeMillis(new StringBuilder("DK_"),".m4a");
                }
                File dir = getFilesDir();
                File file = new File(dir, filename);
                FirebaseStorage mStorage = FirebaseStorage.getInstance();
                StorageReference audioRef = mStorage.getReferenceFromUrl(audioStPath);
                audioRef.getFile(file).addOnSuccessListener(taskSnapshot -> onAudioDownloaded(file, taskSnapshot)).addOnFailureListener(e -> onAudioDownloadError(e));
            }
        } else {
            Toast.makeText(this, "Connect to internet!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Loads slot 1's image from its storage URL through Glide as a Bitmap and shows it in both the
     * detail view and the share card. It then saves a gallery copy and stores that copy's path in
     * the model and in the database row named by the model id. The model is written back at index
     * 0, so imageList must hold an entry there when the callback fires. downloadImageTwo and
     * downloadImageThree do the same for indices 1 and 2.
     */
    private void downloadImageOne(ImageModel model) {
        if (isOnline()) {
            String storage_path = model.getStorage_path();
            String id = model.getId();
            if (storage_path != null && !storage_path.isEmpty()) {
                ibDownload1.setVisibility(View.GONE);
                progressBar1.setVisibility(View.VISIBLE);
                // download image
                Glide.with(this)
                        .asBitmap()
                        .load(storage_path)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView1.setImageBitmap(resource);
                                // Both the spinner and the rlProgress placeholder are hidden and
                                // the download button is shown again. Tapping the button later
                                // downloads the image again.
                                rlProgress1.setVisibility(View.GONE);
                                ibDownload1.setVisibility(View.VISIBLE);
                                progressBar1.setVisibility(View.GONE);
                                iv1SS.setImageBitmap(resource);
                                iv1SS.setVisibility(View.VISIBLE);
                                linearSSImages.setVisibility(View.VISIBLE);
                                model.setBitmap(resource);
                                // split takes a regex, so the dot in ".jpg" matches any character.
                                // For a URL ending in "o%2FImages%2Fabc.jpg?alt=media", the text
                                // before ".jpg" ends in "%2Fabc", and splitting on "2F" leaves
                                // "abc" as the last part, which becomes the gallery file name.
                                // showSavedImages derives the same name to find this copy later,
                                // so the two derivations must stay in step.
                                String[] parts = storage_path.split(".jpg")[0].split("2F");
                                String name = parts[parts.length - 1];
                                // If saving throws, the bitmap is still shown and kept on the
                                // model, but neither the model's local path nor the database row
                                // is changed.
                                try {
                                    String path = gallery_path(resource, name);
                                    model.setLocal_path(path);
                                    MyApplication.DA.updateTransactionImagesLocalPath(id, path);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                imageList.set(0, model);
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
     * Same flow as downloadImageOne for the third slot: it uses imageView3, rlProgress3,
     * ibDownload3, progressBar3 and iv3SS, and writes the model back at index 2.
     */
    private void downloadImageThree(ImageModel model) {
        if (isOnline()) {
            String storage_path = model.getStorage_path();
            String id = model.getId();
            if (storage_path != null && !storage_path.isEmpty()) {
                ibDownload3.setVisibility(View.GONE);
                progressBar3.setVisibility(View.VISIBLE);
                // download image
                Glide.with(this)
                        .asBitmap()
                        .load(storage_path)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView3.setImageBitmap(resource);
                                rlProgress3.setVisibility(View.GONE);
                                ibDownload3.setVisibility(View.VISIBLE);
                                progressBar3.setVisibility(View.GONE);
                                iv3SS.setImageBitmap(resource);
                                iv3SS.setVisibility(View.VISIBLE);
                                linearSSImages.setVisibility(View.VISIBLE);
                                model.setBitmap(resource);
                                // Same name derivation as in slot one: a URL ending
                                // "%2Fxyz.jpg?alt=media" yields "xyz".
                                String[] parts = storage_path.split(".jpg")[0].split("2F");
                                String name = parts[parts.length - 1];
                                try {
                                    String path = gallery_path(resource, name);
                                    model.setLocal_path(path);
                                    MyApplication.DA.updateTransactionImagesLocalPath(id, path);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Callers reach this method only after checking imageList.size() >
                                // 2.
                                imageList.set(2, model);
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
     * Same flow as downloadImageOne for the second slot, writing the model back at index 1.
     */
    private void downloadImageTwo(ImageModel model) {
        if (isOnline()) {
            String storage_path = model.getStorage_path();
            String id = model.getId();
            if (storage_path != null && !storage_path.isEmpty()) {
                ibDownload2.setVisibility(View.GONE);
                progressBar2.setVisibility(View.VISIBLE);
                // download image
                Glide.with(this)
                        .asBitmap()
                        .load(storage_path)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView2.setImageBitmap(resource);
                                rlProgress2.setVisibility(View.GONE);
                                ibDownload2.setVisibility(View.VISIBLE);
                                progressBar2.setVisibility(View.GONE);
                                iv2SS.setImageBitmap(resource);
                                iv2SS.setVisibility(View.VISIBLE);
                                linearSSImages.setVisibility(View.VISIBLE);
                                model.setBitmap(resource);
                                String[] parts = storage_path.split(".jpg")[0].split("2F");
                                String name = parts[parts.length - 1];
                                try {
                                    String path = gallery_path(resource, name);
                                    model.setLocal_path(path);
                                    MyApplication.DA.updateTransactionImagesLocalPath(id, path);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                imageList.set(1, model);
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

    private String gallery_path(Bitmap bmp, String name) throws IOException {
        String imagePath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String strDirectory = Environment.DIRECTORY_PICTURES + "/" + "Digi Khata";
            Uri collection = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues values = ViewUtils.createContentValues(

                    android.provider.MediaStore.MediaColumns.DISPLAY_NAME, name,

                    android.provider.MediaStore.MediaColumns.MIME_TYPE, "image/jpeg"
            );

            values.put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, strDirectory);


            // insert returns null when the provider rejects the row; in that case nothing is
            // written and "" is returned.
            Uri uri = getContentResolver().insert(collection, values);

            if (null != uri) {
                OutputStream outputStream = getContentResolver().openOutputStream(uri);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                // flush and close run only when the resolver actually supplied a stream.
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
                String p = getRealPathFromURI(uri);
                if (p != null && !p.isEmpty()) {
                    imagePath = p.contains("file") ? p : "file://" + p;

                    // The media scan makes the new file visible to gallery apps. Its callback
                    // ignores the result.
                    MediaScannerConnection.scanFile(BankTransactionDetailActivity.this,
                            new String[]{p}, null,
                            (path, uri1) -> onGalleryScannedFirst(path, uri1));
                } else {
                    imagePath = "";
                }
            } else {
                imagePath = "";
            }
        } else {
            // Below API R, the folder under external storage is created if missing; mkdir creates
            // only that last level. Any old file with the same name is deleted, and the returned
            // URI is built from the File before anything is written.
            StringBuilder strDirectory = new StringBuilder();
            ViewUtils.appendExternalStorageDir(strDirectory);
            strDirectory.append(File.separator).append("Digi Khata");
            File f = new File(strDirectory.toString());
            if (!f.exists()) {
                f.mkdir();
            }

            File file = new File(strDirectory.toString(), name + ".jpg");

            if (file.exists())
                file.delete();
            imagePath = Uri.fromFile(file).toString();

            // UiHelper.saveBitmap receives the open stream and the file, and its return value is
            // the path handed to the media scanner.
            FileOutputStream outputStream = new FileOutputStream(file);
            MediaScannerConnection.scanFile(BankTransactionDetailActivity.this, new String[]{
                            UiHelper.saveBitmap(bmp, Bitmap.CompressFormat.JPEG, 100, outputStream, file)},
                    null,
                    (path, uri1) -> onGalleryScannedSecond(path, uri1));
        }
        return imagePath;
    }

    /**
     * Finds the audio note among the attachment rows that getAudioNote returns for fbId and
     * local_path, turning an empty local_path into null first. The three audio fields are reset
     * before reading, so rows without audio leave them null. For each row, a storage path
     * containing .wav or .m4a sets audioStPath, and a local path with either extension (compared
     * case-insensitively, unlike the storage path) sets audioFilePath. Both cases also set
     * audioId, and later rows overwrite earlier ones. Rows with neither path are skipped.
     */
    private void getAudio() {
        try {
            if (local_path == null || local_path.isEmpty()) {
                local_path = null;
            }
            Cursor cursor = MyApplication.DA.getAudioNote(fbId, local_path);
            if (cursor != null) {
                audioStPath = null;
                audioFilePath = null;
                audioId = null;
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String lPath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                        String sPath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                        String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));

                        if (lPath == null) {
                            lPath = "";
                        }
                        if (sPath == null) {
                            sPath = "";
                        }
                        if (lPath.isEmpty() && sPath.isEmpty()) {
                            continue;
                        }
                        if (sPath.contains(".wav") || sPath.contains(".m4a")) {
                            audioStPath = sPath;
                            audioId = id;
                        }
                        if (lPath.toLowerCase().contains(".wav") || lPath.toLowerCase().contains(".m4a")) {
                            audioFilePath = lPath;
                            audioId = id;
                        }
                    }
                }
                cursor.close();
            }
            // A local file takes precedence: the player is shown with its play button. With only a
            // remote path, the play button is made INVISIBLE, keeping its space, and the download
            // overlay is shown. With neither path, the whole player is hidden.
            if (audioFilePath != null && !audioFilePath.isEmpty()) {
                playerLayout.setVisibility(View.VISIBLE);

            } else if (audioStPath != null && !audioStPath.isEmpty()) {
                playerLayout.setVisibility(View.VISIBLE);
                playPauseButton.setVisibility(View.INVISIBLE);
                rlAudiDownload.setVisibility(View.VISIBLE);
            } else {
                playerLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for this transaction's image rows by serverId and passes the reply to
     * onImagesResponse. The reply is tagged with the slot that started the request ("1" to "3", or
     * "" from showSavedImages), so the right spinner can be stopped or the right image downloaded.
     * When offline nothing is sent, so callers check isOnline themselves before showing a spinner.
     */
    private void getTrxImagesById(String position) {
        if (isOnline()) {
            String url = Urls.baseUrl2 + "/transactions/getTransactionImagesByTransactionId/" + serverId;
            StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url,
                    response -> onImagesResponse(position, response),
                    error -> onImagesFetchFailure(position, error)) {

                /**
                 * Passing some request headers
                 */
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<>();
                    // The token is read from MyApplication.loginToken each time the headers are
                    // built, so a retry after onRefreshTokenResponse sends the new token.
                    headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                    return headers;
                }
            };
            RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            // Timeout and retry count come from MyApplication. With a backoff multiplier of 1.0,
            // Volley adds the current timeout to itself on each retry, doubling it: 10 s, then 20
            // s, then 40 s.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
            // Adding request to request queue
            jsonObjReq.setShouldCache(false);
            requestQueue.add(jsonObjReq);
        }
    }

    /**
     * Stops the spinner of the given slot and shows its download button again. An empty string or
     * any other value matches no slot and changes nothing, which is the case for fetches started
     * by showSavedImages.
     */
    private void hideProgressBar(String position) {
        if (position.equals("1")) {
            ibDownload1.setVisibility(View.VISIBLE);
            progressBar1.setVisibility(View.GONE);
        } else if (position.equals("2")) {
            ibDownload2.setVisibility(View.VISIBLE);
            progressBar2.setVisibility(View.GONE);
        } else if (position.equals("3")) {
            ibDownload3.setVisibility(View.VISIBLE);
            progressBar3.setVisibility(View.GONE);
        }
    }


    /**
     * Deletes at once, without the confirmation dialog. It is reached from the listener that
     * deleteDialog then replaces, and from the static onFirstViewClick.
     */
    private void onDeleteConfirmClick( View v) {
        deleteTrans();
    }

    /**
     * The view argument exists only to fit the click-listener shape; the method just closes the
     * dialog.
     */
    public static void dismissDialog(Dialog dialog,  View v) {
        dialog.dismiss();
    }

    private void onAudioDownloaded(File file, FileDownloadTask.TaskSnapshot taskSnapshot) {
        String newPath = Uri.fromFile(file).toString();
        try {
            MyApplication.DA.updateTransactionImagesLocalPath(audioId, newPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        audioFilePath = newPath;
        playPauseButton.setVisibility(View.VISIBLE);
        rlAudiDownload.setVisibility(View.GONE);
        ivAudioDownload.setVisibility(View.VISIBLE);
        pbAudio.setVisibility(View.GONE);
    }

    /**
     * Puts the download icon back so the user can retry, and shows the storage error's message.
     */
    private void onAudioDownloadError(Exception e) {
        ivAudioDownload.setVisibility(View.VISIBLE);
        pbAudio.setVisibility(View.GONE);
        Toast.makeText(BankTransactionDetailActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Media-scan callbacks for the two gallery_path branches. Objects.toString has no side effect
     * and its result is dropped.
     */
    private static void onGalleryScannedFirst(String path, Uri uri) {
        // Called when the media scan of the saved image completes
        Objects.toString(uri);
    }

    private static void onGalleryScannedSecond(String path, Uri uri) {
        // Called when the media scan of the saved image completes
        Objects.toString(uri);
    }

    /**
     * Handles the reply to the token refresh started by a code 401 on the image request. On code
     * 200, one chained assignment stores the new token in both MyApplication.loginToken and the
     * preferences, and the image request is repeated for the same slot. Any other code stops the
     * slot's spinner and logs the reply; malformed JSON only stops the spinner.
     */
    private void onRefreshTokenResponse(String position, String response) {
        try {
            // Replies are a JSON array whose first object carries code and token. An empty array
            // throws and ends in the catch.
            JSONArray ja = new JSONArray(response);
            JSONObject jo = ja.getJSONObject(0);
            int code = jo.getInt("code");
            if (code == 200) {
                SharedPreferenceClass.setValue("LoginToken", MyApplication.loginToken = jo.getString("token"));
                getTrxImagesById(position);
            } else {
                hideProgressBar(position);
                api_logs("/auth/refreshToken", response);
            }
        } catch (Exception e) {
            hideProgressBar(position);
        }
    }

    /**
     * Network or HTTP failure of the refresh: the slot's spinner is stopped and the error text is
     * logged against the refresh endpoint.
     */
    private void onRefreshTokenError(String position, VolleyError error) {
        try {
            hideProgressBar(position);
            api_logs("/auth/refreshToken", error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges the server's image list for this transaction into the local database, reloads images
     * and audio from the database, and downloads the requested slot's picture if one was named.
     * Only items that carry an sPath are considered. Code 404 means the server holds no images, so
     * the stored image count is zeroed. Code 401 starts a token refresh that repeats this request
     * on success, and any other code is logged. A parse error anywhere stops the slot's spinner.
     */
    private void onImagesResponse(String position, String response) {
        try {
            JSONArray ja = new JSONArray(response);
            JSONObject jo = ja.getJSONObject(0);
            int code = jo.getInt("code");
            if (code == 200) {
                JSONArray data = jo.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject d = data.getJSONObject(i);
                    if (d.has("sPath")) {
                        String o_id = "";
                        if (d.has("offline_id")) {
                            o_id = d.getString("offline_id");
                        }
                        String id = "";
                        if (d.has("id")) {
                            id = d.getString("id");
                        }
                        String f_id = "";
                        if (d.has("fb_key")) {
                            f_id = d.getString("fb_key");
                        }
                        // When fb_key is absent or empty, the offline id is used instead, so the
                        // stored key becomes fbId + "/Images/" + offline_id.
                        if (f_id == null || f_id.isEmpty()) {
                            f_id = o_id;
                        }
                        String sPath = d.getString("sPath");
                        // A server item is matched to a local row by its offline_id. A matched row
                        // is only marked deleted, and only when the server sends is_deleted "1";
                        // its other fields are not updated.
                        ArrayList<ImageModel> list = MyApplication.DA.getTrxImagesAPI(o_id);
                        if (list.size() > 0) {
                            if (d.has("is_deleted")) {
                                String isDeleted = d.getString("is_deleted");
                                if (isDeleted.equals("1")) {
                                    MyApplication.DA.updateTransactionImagesDelete(list.get(0).getId());
                                }
                            }
                        } else {
                            // Unmatched items that the server marks deleted are skipped, so they
                            // never create local rows. The remaining unmatched items are inserted
                            // when their sPath is non-empty.
                            if (d.has("is_deleted")) {
                                String isDeleted = d.getString("is_deleted");
                                if (isDeleted.equals("1")) {
                                    continue;
                                }
                            }
                            if (!sPath.isEmpty()) {
                                try {
                                    String fbKey = fbId + "/Images/" + f_id;
                                    // this.id is the transaction id field; the local id declared
                                    // above shadows it. parseInt throws NumberFormatException for
                                    // a non-numeric id, which only skips this insert.
                                    MyApplication.DA.insertImagesFromAPI(Integer.parseInt(this.id), sPath, fbKey, true, current_date_time(), o_id, id);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                try {
                    // get images from the db
                    imageList.clear();
                    // An empty local_path is turned into null before the query, as in getAudio and
                    // onResume, so getImages receives null rather than an empty string.
                    if (local_path == null || local_path.isEmpty()) {
                        local_path = null;
                    }
                    imageList = MyApplication.DA.getImages(fbId, local_path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // getAudio runs before showSavedImages because showSavedImages reads audioStPath
                // when the list is empty.
                getAudio();
                // imageCount is reset to 0 when the server produced no usable rows. This keeps
                // showSavedImages from starting another getTrxImagesById("") while the list is
                // still empty.
                if (imageList.isEmpty()) {
                    imageCount = 0;
                }
                showSavedImages();
                // The requested slot is downloaded only if the reloaded list reaches that index;
                // otherwise its spinner is just stopped. For position "", no branch matches and
                // only the views are refreshed.
                if (position.equals("1")) {
                    if (imageList.size() > 0) {
                        downloadImageOne(imageList.get(0));
                    } else {
                        hideProgressBar(position);
                    }
                } else if (position.equals("2")) {
                    if (imageList.size() > 1) {
                        downloadImageTwo(imageList.get(1));
                    } else {
                        hideProgressBar(position);
                    }
                } else if (position.equals("3")) {
                    if (imageList.size() > 2) {
                        downloadImageThree(imageList.get(2));
                    } else {
                        hideProgressBar(position);
                    }
                }
            } else if (code == 404) {
                hideProgressBar(position);
                // The stored image count for this transaction is set to zero in the Transactions
                // table. With an empty list and imageCount 0, the redraw hides the image row
                // unless a remote audio path is known.
                MyApplication.DA.updateImageCountZero(id, "Transactions");
                imageCount = 0;
                showSavedImages();
            } else if (code == 401) {
                // The refresh is a POST to Urls.baseUrl, not the baseUrl2 used for images, and it
                // sends the current token as the bearer. Its reply goes to onRefreshTokenResponse
                // with the same slot.
                Request<String> jsonObjReq = new StringRequest(Request.Method.POST, Urls.baseUrl + "/auth/refreshToken",
                        response1 -> onRefreshTokenResponse(position, response1),
                        error -> onRefreshTokenError(position, error)) {

                    /**
                     * Passing some request headers
                     */
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }

                };
                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
                // Adding request to request queue
                jsonObjReq.setShouldCache(false);
                requestQueue.add(jsonObjReq);
            } else {
                hideProgressBar(position);
                api_logs("/transactions/getTransactionImagesByTransactionId/" + serverId, response);
            }
        } catch (Exception e) {
            hideProgressBar(position);
        }
    }

    /**
     * A Volley failure of the image request (network, timeout or an HTTP status outside 2xx) stops
     * the slot's spinner and logs the error against the endpoint. A 401 sent as an HTTP status
     * arrives here, not in the code 401 branch, which reads the code from the JSON body.
     */
    private void onImagesFetchFailure(String position, VolleyError error) {
        try {
            hideProgressBar(position);
            api_logs("/transactions/getTransactionImagesByTransactionId/" + serverId, error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPlayPauseClick( View v) {
        togglePlayPause();
    }

    private void onDownloadAudioClick( View v) {
        downloadAudio();
    }

    /**
     * Tap on slot 3's download button. With permission granted, an image already in the list is
     * downloaded directly. If the list is too short but the entry reports images, the rows are
     * first fetched from the server with slot "3", and onImagesResponse then downloads the image.
     * With imageCount 0 and no row, the tap does nothing.
     */
    private void handleImageThreeClick( View v) {
        if (!hasPermissions(this,PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
        } else {
            if (imageList.size() > 2) {
                downloadImageThree(imageList.get(2));
            } else {
                if (imageCount > 0) {
                    if (isOnline()) {
                        ibDownload3.setVisibility(View.GONE);
                        progressBar3.setVisibility(View.VISIBLE);
                        getTrxImagesById("3");
                    } else {
                        Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    private void showImageOneFull( View v) {
        ShowFullImage(v, 0);
    }

    private void showImageTwoFull( View v) {
        ShowFullImage(v, 1);
    }

    private void showImageThreeFull( View v) {
        ShowFullImage(v, 2);
    }

    /**
     * Closes the in-page full-image overlay and brings back the body and the bottom bar.
     * onBackPressed does the same when the overlay is visible.
     */
    private void hideFullImage( View v) {
        body.setVisibility(View.VISIBLE);
        rlBottom.setVisibility(View.VISIBLE);
        FullImage.setVisibility(View.GONE);
    }

    private void onBackClick( View v) {
        finish();
    }

    /**
     * Opens an SMS app with the number prefixed by "+" and smsBodyT as the prefilled text.
     * Minimize is cleared first so that returning from the SMS app does not bring up the lock
     * screen. If no app can handle the intent, startActivity throws and the message is shown as a
     * toast.
     */
    private void sendSmsClick( View v) {
        try {
            Minimize = false;
            Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
            smsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            smsIntent.setData(Uri.parse("smsto:" + "+" + phone)); // This ensures only SMS apps respond
            smsIntent.putExtra("sms_body", smsBodyT);
            startActivity(smsIntent);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the "rwd" access level may delete; every other level, including "r" and "ra", just gets
     * a toast.
     */
    private void onDeleteClick( View v) {
        String accessLevel = getAccessLevel();

        if (accessLevel.equals("rwd")) {
            deleteDialog();
        } else {
            Toast.makeText(BankTransactionDetailActivity.this,
                    "Access restricted!", Toast.LENGTH_SHORT).show();
        }
    }

    private void onWhatsAppClick( View v) {
        sendWhatsApp();
    }

    /**
     * Uses the source tag in local_path to decide whether the entry may be edited here. The checks
     * run in order, so a path containing "CashRegister" opens the editor even if it also holds a
     * later tag. Online and EasyLoad entries are refused, Stock, Invoice and Entries entries are
     * sent back to their own books, and anything else, including a null or empty local_path, opens
     * the editor through openShetTrans, which applies the access check.
     */
    private void handleEditClick( View v) {
        if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("CashRegister"))) {
            openShetTrans();

        } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("Online"))) {

            Toast.makeText(BankTransactionDetailActivity.this, "Not editable!", Toast.LENGTH_SHORT).show();

        } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("EasyLoad"))) {
            Toast.makeText(BankTransactionDetailActivity.this, "Not editable!", Toast.LENGTH_SHORT).show();
        } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("Stock"))) {
            Toast.makeText(BankTransactionDetailActivity.this,
                    "Edit from Stock Book only", Toast.LENGTH_SHORT).show();
        } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("Invoice"))) {
            Toast.makeText(BankTransactionDetailActivity.this,
                    "Edit from Bill Book only", Toast.LENGTH_SHORT).show();
        } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("Entries"))) {
            Toast.makeText(BankTransactionDetailActivity.this,
                    "Edit from expense only", Toast.LENGTH_SHORT).show();
        } else {
            openShetTrans();
        }
    }

    /**
     * Same flow as handleImageThreeClick for slot 1: a listed image at index 0 is downloaded,
     * otherwise the rows are fetched with slot "1" when imageCount is above zero.
     */
    private void handleImageOneClick( View v) {
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
        } else {
            if (imageList.size() > 0) {
                downloadImageOne(imageList.get(0));
            } else {
                if (imageCount > 0) {
                    if (isOnline()) {
                        ibDownload1.setVisibility(View.GONE);
                        progressBar1.setVisibility(View.VISIBLE);
                        getTrxImagesById("1");
                    } else {
                        Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Same flow for slot 2, using index 1 and the server fetch with slot "2".
     */
    private void handleImageTwoClick( View v) {

        if (!hasPermissions(this,PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
        } else {
            if (imageList.size() > 1) {
                downloadImageTwo(imageList.get(1));
            } else {
                if (imageCount > 0) {
                    if (isOnline()) {
                        ibDownload2.setVisibility(View.GONE);
                        progressBar2.setVisibility(View.VISIBLE);
                        getTrxImagesById("2");
                    } else {
                        Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

    }

    /**
     * Opens the ledger of the party linked to this entry, captured in onResume. Type "1" opens a
     * supplier ledger and "0" a customer ledger, both with name, phone and id. Any other type,
     * such as "2" for a bank, opens BankLedgerActivity with the bank id and its icon resource. A
     * party marked deleted only gets a toast.
     */
    private void onLedgerClick(boolean isDeleted, String type, String name, String phone, String cId, int image,  View v) {
        if (!isDeleted) {
            if (type.equals("1")) {
                Intent intent = new Intent(this, SupplierLedgerActivity.class);
                Minimize = false;
                intent.putExtra("name", name);
                intent.putExtra("phone", phone);
                intent.putExtra("cId", cId);
                startActivity(intent);

            } else if (type.equals("0")) {
                Intent intent = new Intent(this, CustomerLedgerActivity.class);
                Minimize = false;
                intent.putExtra("name", name);
                intent.putExtra("phone", phone);
                intent.putExtra("cId", cId);
                startActivity(intent);

            } else {
                Intent intent = new Intent(this, BankLedgerActivity.class);
                Minimize = false;
                intent.putExtra("bankId", cId);
                intent.putExtra("image", image);
                startActivity(intent);

            }
        } else {
            Toast.makeText(this, "Ledger not found.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the expense ledger with its id and name unless the expense is marked deleted. Minimize
     * is not cleared here, unlike the party ledgers, so coming back follows the Lock state as it
     * stands.
     */
    private void onExpenseLedgerClick(boolean isDeleted, String cId, String name,  View v) {
        if (!isDeleted) {
            Intent intent = new Intent(this, ExpenseLedgerActivity.class);
            intent.putExtra("eId", cId);
            intent.putExtra("name", name);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Ledger not found.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resets the icon and progress, then releases the player and sets it to null so the next
     * togglePlayPause builds a new one. startPlayback replaces this listener right after setting
     * it, so this method runs only through onFirstPlaybackCompleted.
     */
    private void onPlaybackComplete(MediaPlayer mediaPlayer) {
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
        audioProgressBar.setProgress(0);
        player.release();
        player = null;
    }

    /**
     * This is the completion listener left in effect by startPlayback. It stops the animation and
     * resets the icon but keeps the player, so the next tap finds it not playing and calls start,
     * which plays again from the beginning.
     */
    private void onPlaybackFinishedCancel(MediaPlayer mediaPlayer) {
        lottieAnimationView.cancelAnimation();
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
    }


    /**
     * Shares the entry to WhatsApp as images. The share card linearSS is screenshotted to a JPEG
     * in the external cache, wrapped in a content URI, and followed by every usable local image
     * path. The number is cleaned for the chat id and the target app is chosen from those
     * installed. Any failure, including a missing FileProvider setup or a failed launch, is shown
     * as a toast.
     */
    private void sendWhatsApp() {
        Bitmap bitmap = Screenshot.takeScreenshot(linearSS);
        try {
            // The screenshot is written under a fixed name, so each share overwrites the previous
            // file.
            File file = new File(this.getExternalCacheDir(), "logicchip.jpeg");
            FileOutputStream fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            Minimize = false;
            files.clear();

            Uri contentUri = FileProvider.getUriForFile(this, "com.eldetec.digikhata" + ".fileprovider", file);

            files.add(contentUri);
            if (imageList.size() > 0) {
                for (int i = 0; i < imageList.size(); i++) {
                    String img = imageList.get(i).getLocal_path();
                    if (img != null && !img.isEmpty() && !img.equals("deleted")) {
                        files.add(Uri.parse(img));
                    }
                }
            }

            // Plus signs and spaces are stripped for the chat id: "+92 300 123" becomes
            // "92300123".
            String WhatsAppNumber = phone.replace("+", "").replace(" ", "");

            boolean isWhatsAppInstalled = appInstalledOrNot("com.whatsapp");
            boolean isWhatsAppBusinessInstalled = appInstalledOrNot("com.whatsapp.w4b");
            boolean isGBWhatsAppInstalled = appInstalledOrNot("com.gbwhatsapp");
            // With both the standard and the business app installed, the user chooses in a bottom
            // sheet. Otherwise the first installed of the standard, third-party and business
            // packages is used, in that order.
            if (isWhatsAppInstalled && isWhatsAppBusinessInstalled) {
                // Both WhatsApp and WhatsApp Business are installed, show bottom sheet
                WhatsAppSelectionToSendImagesBottomSheet whatsAppSelectionToSendImagesBottomSheet = new WhatsAppSelectionToSendImagesBottomSheet(this, files, WhatsAppNumber,"");
                whatsAppSelectionToSendImagesBottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
            } else if (isWhatsAppInstalled) {
                // WhatsApp is installed, directly open it
                shareImageToWhatsapp(WhatsAppNumber, "com.whatsapp");
            } else if (isGBWhatsAppInstalled) {
                // GB WhatsApp is installed, directly open it
                shareImageToWhatsapp(WhatsAppNumber, "com.gbwhatsapp");
            } else if (isWhatsAppBusinessInstalled) {
                // WhatsApp Business is installed, directly open it
                shareImageToWhatsapp(WhatsAppNumber, "com.whatsapp.w4b");
            } else {
                // No WhatsApp variant is installed
                Toast.makeText(BankTransactionDetailActivity.this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
            }


        } catch (Exception e) {
            Toast.makeText(BankTransactionDetailActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the balance returned by getBalanceTillEntry for sId and tDate, in both the detail view
     * and the share card. The sign picks the formatting: positive values are formatted as they
     * are, negative ones by their absolute value, each with its own color. Zero shows the currency
     * symbol followed by "0", with different neutral colors for the two views. A balance of -1500
     * therefore appears as a positive amount drawn in the negative color. The value is also kept
     * in the balance field.
     */
    private void setTotal(String cName, String bName, String bPhone, String subject) {
        double balance = MyApplication.DA.getBalanceTillEntry(sId, tDate);
        this.balance = balance;


        if (balance > 0) {

            String text = UiHelper.formatNumberToString(NumberFormat.getNumberInstance(Locale.US), balance,
                    new StringBuilder().append(MyApplication.currencySymbol));

            tvBalance.setText(text);
            tvBalance.setTextColor(Color.parseColor("#D02B2B"));

            tvSSBalance.setText(text);
            tvSSBalance.setTextColor(Color.parseColor("#D02B2B"));
        } else if (balance < 0) {
            String text = UiHelper.appendAbsFormatted(balance, NumberFormat.getNumberInstance(Locale.US),
                    new StringBuilder().append(MyApplication.currencySymbol));
            tvBalance.setText(text);
            tvBalance.setTextColor(Color.parseColor("#009900"));
            tvSSBalance.setText(text);
            tvSSBalance.setTextColor(Color.parseColor("#009900"));
        } else {
            String text = MyApplication.currencySymbol + "0";
            tvBalance.setText(text);
            tvBalance.setTextColor(getColor(R.color.headingTxtColor));
            tvSSBalance.setText(text);
            tvSSBalance.setTextColor(Color.parseColor("#9494b8"));
        }
    }


    private void shareImageToWhatsapp(String whatsAppNumber, String packageName) {
        Intent sendIntent = new Intent("android.intent.action.MAIN");
        sendIntent.putExtra("jid", whatsAppNumber + "@s.whatsapp.net");
        sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        sendIntent.setPackage(packageName);
        sendIntent.setType("image/jpeg");
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(sendIntent);
    }

    /**
     * Fills the three image slots from imageList and shows the share card's image row only if at
     * least one bitmap loaded. Each slot is tried first from its stored local path, then from the
     * gallery file gallery_path would have written for that storage URL. A slot that still fails
     * keeps a progress placeholder so the user can download it. Showing slot i hides every later
     * slot, so slots open in order as the loop advances. When the list is empty, placeholders
     * follow imageCount instead and the server is asked for the rows.
     */
    private void showSavedImages() {
        try {
            int clientCount = imageList.size();
            if (clientCount > 0) {
                int g = 0;
                for (int i = 0; i < clientCount; i++) {
                    ImageModel model = imageList.get(i);
                    String id = model.getId();
                    String local_path = model.getLocal_path();
                    String storage_path = model.getStorage_path();
                    // A local path of "deleted" is treated like a missing one, so such rows fall
                    // through to the storage-path route.
                    if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                        try {
                            // getBitmap throws when the URI cannot be opened. The catch then shows
                            // the slot's placeholder if a storage path allows a download; without
                            // one the slot stays as it was.
                            Bitmap image = MediaStore.Images.Media.getBitmap(getContentResolver(),
                                    Uri.parse(local_path));
                            if (i == 0) {
                                imageView1.setImageBitmap(image);
                                rlProgress1.setVisibility(View.GONE);
                                rl1.setVisibility(View.VISIBLE);
                                rl2.setVisibility(View.GONE);
                                rl3.setVisibility(View.GONE);
                                iv1SS.setImageBitmap(image);
                                iv1SS.setVisibility(View.VISIBLE);
                                iv2SS.setVisibility(View.GONE);
                                iv3SS.setVisibility(View.GONE);
                            } else if (i == 1) {
                                imageView2.setImageBitmap(image);
                                rlProgress2.setVisibility(View.GONE);
                                rl2.setVisibility(View.VISIBLE);
                                rl3.setVisibility(View.GONE);
                                iv2SS.setImageBitmap(image);
                                iv2SS.setVisibility(View.VISIBLE);
                                iv3SS.setVisibility(View.GONE);

                            } else if (i == 2) {
                                imageView3.setImageBitmap(image);
                                rlProgress3.setVisibility(View.GONE);
                                rl3.setVisibility(View.VISIBLE);
                                iv3SS.setImageBitmap(image);
                                iv3SS.setVisibility(View.VISIBLE);

                            }
                            // g counts slots that produced a bitmap. The bitmap is kept on the
                            // model and the model is written back at the same index.
                            g = g + 1;
                            model.setBitmap(image);
                            imageList.set(i, model);
                        } catch (Exception e) {
                            if (storage_path != null && !storage_path.isEmpty()) {
                                if (i == 0) {
                                    rlProgress1.setVisibility(View.VISIBLE);
                                    rl1.setVisibility(View.VISIBLE);
                                    rl2.setVisibility(View.GONE);
                                    rl3.setVisibility(View.GONE);
                                } else if (i == 1) {
                                    rlProgress2.setVisibility(View.VISIBLE);
                                    rl2.setVisibility(View.VISIBLE);
                                    rl3.setVisibility(View.GONE);

                                } else {
                                    rlProgress3.setVisibility(View.VISIBLE);
                                    rl3.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        if (storage_path != null && !storage_path.isEmpty()) {
                            String[] parts = storage_path.split(".jpg")[0].split("2F");
                            String name = parts[parts.length - 1];
                            name = name + ".jpg";
                            String name2;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                name2 = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + name;
                            } else {
                                name2 = "file:///storage/emulated/0/Digi%20Khata/" + name;
                            }

                            try {
                                Bitmap image = MediaStore.Images.Media.getBitmap(getContentResolver(),
                                        Uri.parse(name2));
                                if (i == 0) {
                                    imageView1.setImageBitmap(image);
                                    rlProgress1.setVisibility(View.GONE);
                                    rl1.setVisibility(View.VISIBLE);
                                    rl2.setVisibility(View.GONE);
                                    rl3.setVisibility(View.GONE);
                                    iv1SS.setImageBitmap(image);
                                    iv1SS.setVisibility(View.VISIBLE);
                                    iv2SS.setVisibility(View.GONE);
                                    iv3SS.setVisibility(View.GONE);

                                } else if (i == 1) {

                                    imageView2.setImageBitmap(image);
                                    rlProgress2.setVisibility(View.GONE);
                                    rl2.setVisibility(View.VISIBLE);
                                    rl3.setVisibility(View.GONE);
                                    iv2SS.setImageBitmap(image);
                                    iv2SS.setVisibility(View.VISIBLE);
                                    iv3SS.setVisibility(View.GONE);

                                } else if (i == 2) {

                                    imageView3.setImageBitmap(image);
                                    rlProgress3.setVisibility(View.GONE);
                                    rl3.setVisibility(View.VISIBLE);
                                    iv3SS.setImageBitmap(image);
                                    iv3SS.setVisibility(View.VISIBLE);

                                }
                                g = g + 1;
                                model.setBitmap(image);
                                // When the guessed file loads, its path is saved to the model and
                                // the database, so the next visit uses the direct local-path
                                // route.
                                model.setLocal_path(name2);
                                imageList.set(i, model);
                                try {
                                    MyApplication.DA.updateTransactionImagesLocalPath(id, name2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                if (i == 0) {
                                    rlProgress1.setVisibility(View.VISIBLE);
                                    rl1.setVisibility(View.VISIBLE);
                                    rl2.setVisibility(View.GONE);
                                    rl3.setVisibility(View.GONE);
                                } else if (i == 1) {
                                    rlProgress2.setVisibility(View.VISIBLE);
                                    rl2.setVisibility(View.VISIBLE);
                                    rl3.setVisibility(View.GONE);

                                } else if (i == 2) {
                                    rlProgress3.setVisibility(View.VISIBLE);
                                    rl3.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // With neither a local nor a storage path, this slot and the ones
                            // after it are hidden.
                            if (i == 0) {
                                rl1.setVisibility(View.GONE);
                                rl2.setVisibility(View.GONE);
                                rl3.setVisibility(View.GONE);
                            } else if (i == 1) {
                                rl2.setVisibility(View.GONE);
                                rl3.setVisibility(View.GONE);
                            } else if (i == 2) {
                                rl3.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // The image row becomes visible whenever the list is non-empty, even if every slot
                // ended up hidden.
                linearImages.setVisibility(View.VISIBLE);
                if (g > 0) {
                    linearSSImages.setVisibility(View.VISIBLE);
                    // Returning here skips the hide at the end. If no bitmap loaded, the share
                    // card's image row is hidden instead.
                    return;
                }
            } else {

                // With an empty list, placeholders are set only when no remote audio path is
                // known.
                if (audioStPath == null || audioStPath.isEmpty()) {
                    // An imageCount of 1 or 2 opens that many placeholder slots; any larger count
                    // opens all three. The rows are then requested with slot "", so
                    // onImagesResponse refreshes the views and downloads nothing.
                    if (imageCount > 0) {
                        if (imageCount == 1) {
                            rlProgress1.setVisibility(View.VISIBLE);
                            rl1.setVisibility(View.VISIBLE);
                            rl2.setVisibility(View.GONE);
                            rl3.setVisibility(View.GONE);
                        } else if (imageCount == 2) {
                            rlProgress1.setVisibility(View.VISIBLE);
                            rlProgress2.setVisibility(View.VISIBLE);
                            rl1.setVisibility(View.VISIBLE);
                            rl2.setVisibility(View.VISIBLE);
                            rl3.setVisibility(View.GONE);
                        } else {
                            rlProgress1.setVisibility(View.VISIBLE);
                            rlProgress2.setVisibility(View.VISIBLE);
                            rlProgress3.setVisibility(View.VISIBLE);
                            rl1.setVisibility(View.VISIBLE);
                            rl2.setVisibility(View.VISIBLE);
                            rl3.setVisibility(View.VISIBLE);
                        }
                        linearImages.setVisibility(View.VISIBLE);
                        if (isOnline()) {
                            getTrxImagesById("");
                        }
                    } else {
                        linearImages.setVisibility(View.GONE);
                    }
                }
            }
            linearSSImages.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Creates the player on audioFilePath and starts it immediately; prepare runs synchronously on
     * this thread. The progress bar is driven by a runnable that reposts itself every 100 ms while
     * playing and stops reposting once playback pauses or ends.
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

            // The bar's maximum is the duration in milliseconds, the same unit getCurrentPosition
            // reports.
            audioProgressBar.setMax(player.getDuration());

            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    if (player != null && player.isPlaying()) {
                        audioProgressBar.setProgress(player.getCurrentPosition());
                        progressHandler.postDelayed(this, 100); // Update every 100ms
                    }
                }
            };

            progressHandler.post(progressRunnable);
            player.setOnCompletionListener(mp -> onPlaybackComplete(mp));
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            player = null;
        }
        // This replaces onPlaybackComplete, set above, as the completion listener in effect. If
        // preparation failed, player is null here and the resulting exception is caught and
        // printed.
        try {
            player.setOnCompletionListener(mp -> onPlaybackFinishedCancel(mp));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Three states: with no player, one is created and started; a playing player is paused and its
     * animation stopped; a paused or completed player is started again. Before reposting, the
     * progress runnable is removed, so only one copy is ever queued.
     */
    private void togglePlayPause() {
        if (player == null) {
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
            playPauseButton.setImageResource(R.drawable.pause_svgrepo_com);
            progressHandler.removeCallbacks(progressRunnable);
            progressHandler.post(progressRunnable);
        }
    }

    /**
     * Marks this entry deleted through deleteTransactionStatus, using the current time as the
     * change stamp. It then removes whatever the entry is linked to, based on the tag in
     * local_path, and marks linked stock records deleted while recomputing each item's stock.
     * Finally it logs events, raises MyApplication.isChanged, syncs transactions and the cash
     * register, and closes the screen. If no row was updated, or any step throws, a toast says the
     * entry was not deleted, and steps that already ran stay done.
     */
    public void deleteTrans() {
        String now = current_date_time();
        try {
            int rows = MyApplication.DA.deleteTransactionStatus(id, now);
            if (rows > 0) {
                if ((local_path != null) && (!local_path.isEmpty())) {
                    // CashRegister deletes the linked cash entry and, only if that changed a row,
                    // its double entry, followed by a cash-register sync. Transactions removes the
                    // double entry keyed by fbId, Entries the linked expense, and Invoices the
                    // bill, followed by an invoice sync. The tag tested here is "Invoices", while
                    // editing and display test "Invoice".
                    if (local_path.contains("CashRegister")) {
                        int r = MyApplication.DA.deleteCashEntryFromTrans(local_path, now);
                        if (r > 0) {
                            MyApplication.DA.deleteCashDoubleEntry(id, local_path, now);
                            sendCashRegisterToFirebase(MyApplication.DA);
                        }
                    } else if (local_path.contains("Transactions")) {
                        MyApplication.DA.deleteCashDoubleEntry(id, fbId, now);
                    } else if (local_path.contains("Entries")) {
                        MyApplication.DA.deleteExpenseEntry(id, local_path, now);
                    } else if (local_path.contains("Invoices")) {
                        int r = MyApplication.DA.deleteBillFromTrans(local_path, now);
                        if (r > 0) {
                            sendInvoiceToFirebase(MyApplication.DA);
                        }
                    }
                }
                // selectedItems was loaded for this entry in onResume. Each item with a stock id
                // has that stock record deleted; when a row changed, the item's stock is
                // recalculated and written with the same timestamp. Stock is synced once after the
                // loop.
                if ((MyApplication.selectedItems != null) && (MyApplication.selectedItems.size() > 0)) {
                    int arraySize = MyApplication.selectedItems.size();
                    for (int z = 0; z < arraySize; z++) {
                        String sId = MyApplication.selectedItems.get(z).getStockId();
                        if ((sId != null) && (!sId.isEmpty())) {
                            int r = MyApplication.DA.permanentDeleteStockStatus(sId, now);
                            if (r > 0) {
                                try {
                                    String itemId = MyApplication.selectedItems.get(z).getId();
                                    double stock = MyApplication.DA.calculateStock(itemId);
                                    MyApplication.DA.updateStockValueWithTime(itemId, 0, stock, now);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    sendStockToFirebase(MyApplication.DA);
                }

                String gen = SharedPreferenceClass.getValue("gender", "");

                // Both events use the phone number without its plus as the identifier. The extra
                // event is sent only when the stored gender is "female".
                logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                logAdjustEvent("uveavk", MyApplication.phone_without_plus);

                if ((gen != null) && (gen.equals("female"))) {
                    logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                }

                // The cash register is synced here for every deleted entry, so a
                // CashRegister-linked entry triggers that sync twice.
                MyApplication.isChanged = true;
                sendTransactionToFirebase(MyApplication.DA);
                sendCashRegisterToFirebase(MyApplication.DA);
                BankTransactionDetailActivity.this.finish();

            } else {
                Toast.makeText(this, "Entry not deleted!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Entry not deleted!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back closes the full-image overlay first when it is open. Otherwise Minimize is cleared and
     * the screen closes.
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
     * Only binds views and listeners. The entry's data is read in onResume, which runs after this
     * and on every return, so changes made in BankTransactionActivity appear when the user comes
     * back. The transaction id comes from the "tId" extra, and every later lookup depends on it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_bank_trx_detail);

        // The global database helper is set from DatabaseAssist.getInstance before any query in
        // this screen.
        MyApplication.DA = DatabaseAssist.getInstance(BankTransactionDetailActivity.this);

        id = getIntent().getStringExtra("tId");

        final LinearLayout linearShare = findViewById(R.id.linearShare);
        final LinearLayout linearWhatsApp = findViewById(R.id.linearWhatsApp);
        linearSwitchentry = findViewById(R.id.linearSwitchentry);
        final LinearLayout linearDelete = findViewById(R.id.linearDelete);
        linearEdit = findViewById(R.id.linearEdit);
        final ImageButton ibBack = findViewById(R.id.ibBack);
        ivBackup = findViewById(R.id.ivBackup);
        tvBackup = findViewById(R.id.tvBackup);
        FullImage = findViewById(R.id.fullRv);
        ImageButton fullButton = findViewById(R.id.fullButton);
        body = findViewById(R.id.body);
        rlBottom = findViewById(R.id.rlBottom);

        linearSMS = findViewById(R.id.linearSMS);
        ivSMS = findViewById(R.id.ivSMS);
        tvSMS = findViewById(R.id.tvSMS);
        tvSMSText = findViewById(R.id.tvSMSText);

        linearCreate = findViewById(R.id.linearCreate);

        ivThumb = findViewById(R.id.ivThumb);
        ivThumbSS = findViewById(R.id.ivThumbSS);
        linearBank = findViewById(R.id.linearBank);
        txtUserName = findViewById(R.id.txtUserName);
        tvName = findViewById(R.id.tvName);
        lottieAnimationView = findViewById(R.id.lottieAnimationView);
        txtLedger = findViewById(R.id.txtLedger);


        linearBankAccount = findViewById(R.id.linearBankAccount);
        ivBank = findViewById(R.id.ivBank);
        tvBankName = findViewById(R.id.tvBankName);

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

        clientsList = new ArrayList<>();
        newClinetList = new ArrayList<>();
        phoneList = new ArrayList<>();
        listt = new ArrayList<>();
        // The inherited countryCodeList replaces the empty list created just before.
        listt = countryCodeList();

        SharedPreferenceClass.getInstance(getApplicationContext());

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewSS = findViewById(R.id.recyclerViewSS);
        recyclerViewSS.setLayoutManager(new WrapContentLinearLayoutManager(this));


        // The global selected-items list is emptied, or created if missing, so items left from
        // another screen are neither shown nor deleted before onResume loads this entry's own.
        if (MyApplication.selectedItems != null) {
            MyApplication.selectedItems.clear();
        } else {
            MyApplication.selectedItems = new ArrayList<>();
        }

        playPauseButton = findViewById(R.id.ivPlayPause);
        playerLayout = findViewById(R.id.playerLayout);
        audioProgressBar = findViewById(R.id.audioProgressBar);
        rlAudiDownload = findViewById(R.id.rlAudiDownload);
        ivAudioDownload = findViewById(R.id.ivAudioDownload);
        pbAudio = findViewById(R.id.pbAudio);
        // A Handler built with no argument binds to the current thread's looper, the main thread
        // here, so the progress runnable updates views on that thread.
        progressHandler = new Handler();

        playPauseButton.setOnClickListener(v -> onPlayPauseClick(v));
        ivAudioDownload.setOnClickListener(v -> onDownloadAudioClick(v));

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        fullButton.setOnClickListener(v -> hideFullImage(v));
        ibBack.setOnClickListener(v -> onBackClick(v));
        linearShare.setOnClickListener(v -> sendSmsClick(v));
        linearDelete.setOnClickListener(v -> onDeleteClick(v));
        linearWhatsApp.setOnClickListener(v -> onWhatsAppClick(v));
        linearEdit.setOnClickListener(v -> handleEditClick(v));
        ibDownload1.setOnClickListener(v -> handleImageOneClick(v));
        ibDownload2.setOnClickListener(v -> handleImageTwoClick(v));
        ibDownload3.setOnClickListener(v -> handleImageThreeClick(v));

        imageView1.setOnClickListener(v -> showImageOneFull(v));

        imageView2.setOnClickListener(v -> showImageTwoFull(v));

        imageView3.setOnClickListener(v -> showImageThreeFull(v));

        // Opens the invoice screen for this entry with "Bank" as its origin and the party id.
        // onResume makes this button INVISIBLE whenever amount or subAmount is non-zero.
        linearCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                Minimize = false;
                Intent intent = new Intent(BankTransactionDetailActivity.this, InvoiceDetailActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("from", "Bank");
                intent.putExtra("source", "");
                intent.putExtra("partyId", sId);
                intent.putExtra("bId", MyApplication.business_id);
                startActivity(intent);
            }
        });

        // sId is still "" here because onResume, which reads it, runs after onCreate. The filter
        // therefore drops only parties whose switch id is empty; a null switch id throws and is
        // caught by the catch below.
        try {
            clientsList = MyApplication.DA.getAllParties(MyApplication.business_id);
            for (int j = 0; j < clientsList.size(); j++) {
                ContactsModel model = clientsList.get(j);
                if (!clientsList.get(j).getSwitchId().equals(sId)) {
                    newClinetList.add(model);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Releases the player if one exists and removes pending progress updates, so the runnable
     * cannot touch views after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        progressHandler.removeCallbacks(progressRunnable);
    }

    /**
     * Reloads the entry each time the screen comes to the front. A set MyApplication.goBack flag
     * is consumed and closes this screen instead. Otherwise the entry row supplies amounts, notes,
     * link keys, counts and sync state, and the rest of the method derives labels, the linked
     * party, items, note and bill, balance, images and audio from it. The lock-screen check runs
     * last.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (MyApplication.goBack) {
            MyApplication.goBack = false;
            finish();
        } else {
            MyApplication.screen = "bank_trx_detail";
            // The edit button is re-enabled here because openShetTrans disables it while the
            // editor opens.
            linearEdit.setEnabled(true);
            // getCount is called on the result without a null check, so getBankEntryDetails must
            // return a cursor. With no row, no field is refreshed and only the lock check runs.
            Cursor cursor = MyApplication.DA.getBankEntryDetails(id);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                subAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("subamount"));
                notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                name2 = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                String name1 = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                fbId = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                sId = cursor.getString(cursor.getColumnIndexOrThrow("customer_id"));
                tDate = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
                imageCount = cursor.getInt(cursor.getColumnIndexOrThrow("imagesCount"));
                int is_sync = cursor.getInt(cursor.getColumnIndexOrThrow("isSynced"));
                boolean synced = is_sync > 0;
                int bankIcon = getBankIcon(name1);
                ivThumb.setImageResource(bankIcon);
                ivThumbSS.setImageResource(bankIcon);
                // A non-zero amount labels the source tag (cash_out for CashRegister, then online,
                // auto, bill and easy_load) with one style. A non-zero subAmount uses cash_in and
                // a green background; if both are non-zero, the subAmount block runs last and its
                // label wins. Every tagged source hides the switch-entry row. "CashRegister" is
                // tested first, so it wins over any other tag in the same path.
                if (amount != 0) {
                    linearCreate.setVisibility(View.INVISIBLE);
                    if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("CashRegister"))) {
                        tvCash.setText(R.string.cash_out);
                        tvSSCash.setText(R.string.cash_out);
                        UiHelper.setTextColorRes(this, R.color.White, tvCash);
                        UiHelper.setTextColorRes(this, R.color.White, tvSSCash);
                        UiHelper.setTextBackgroundRes(this, R.drawable.buttonlayout, tvCash);
                        UiHelper.setTextBackgroundRes(this, R.drawable.buttonlayout, tvSSCash);
                        tvCash.setVisibility(View.VISIBLE);
                        tvSSCash.setVisibility(View.VISIBLE);
                        linearCash.setVisibility(View.VISIBLE);
                        linearSSCash.setVisibility(View.VISIBLE);
                        linearSwitchentry.setVisibility(View.GONE);
                    } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("Online"))) {
                        tvCash.setText(R.string.online);
                        tvSSCash.setText(R.string.online);
                        UiHelper.setTextColorRes(this, R.color.White, tvCash);
                        UiHelper.setTextColorRes(this, R.color.White, tvSSCash);
                        UiHelper.setTextBackgroundRes(this, R.drawable.buttonlayout, tvCash);
                        UiHelper.setTextBackgroundRes(this, R.drawable.buttonlayout, tvSSCash);
                        tvCash.setVisibility(View.VISIBLE);
                        tvSSCash.setVisibility(View.VISIBLE);
                        linearCash.setVisibility(View.VISIBLE);
                        linearSSCash.setVisibility(View.VISIBLE);
                        linearSwitchentry.setVisibility(View.GONE);
                    } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("AUTO"))) {
                        tvCash.setText(R.string.auto);
                        tvSSCash.setText(R.string.auto);
                        UiHelper.setTextColorRes(this, R.color.gary, tvCash);
                        UiHelper.setTextColorRes(this, R.color.gary, tvSSCash);
                        UiHelper.setTextBackgroundRes(this, R.drawable.cash_party_name_bg, tvCash);
                        UiHelper.setTextBackgroundRes(this, R.drawable.cash_party_name_bg, tvSSCash);
                        tvCash.setVisibility(View.VISIBLE);
                        tvSSCash.setVisibility(View.VISIBLE);
                        linearCash.setVisibility(View.VISIBLE);
                        linearSSCash.setVisibility(View.VISIBLE);
                        linearSwitchentry.setVisibility(View.GONE);
                    } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("Invoice"))) {
                        tvCash.setText(R.string.bill);
                        tvSSCash.setText(R.string.bill);
                        UiHelper.setTextColorRes(this, R.color.gary, tvCash);
                        UiHelper.setTextColorRes(this, R.color.gary, tvSSCash);
                        UiHelper.setTextBackgroundRes(this, R.drawable.cash_party_name_bg, tvCash);
                        UiHelper.setTextBackgroundRes(this, R.drawable.cash_party_name_bg, tvSSCash);
                        tvCash.setVisibility(View.VISIBLE);
                        tvSSCash.setVisibility(View.VISIBLE);
                        linearCash.setVisibility(View.VISIBLE);
                        linearSSCash.setVisibility(View.VISIBLE);
                        linearSwitchentry.setVisibility(View.GONE);
                    } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("EasyLoad"))) {
                        tvCash.setText(R.string.easy_load);
                        tvSSCash.setText(R.string.easy_load);
                        UiHelper.setTextColorRes(this, R.color.gary, tvCash);
                        UiHelper.setTextColorRes(this, R.color.gary, tvSSCash);
                        UiHelper.setTextBackgroundRes(this, R.drawable.cash_party_name_bg, tvCash);
                        UiHelper.setTextBackgroundRes(this, R.drawable.cash_party_name_bg, tvSSCash);
                        linearCash.setVisibility(View.VISIBLE);
                        linearSSCash.setVisibility(View.VISIBLE);
                        linearSwitchentry.setVisibility(View.GONE);
                    } else {
                        linearCash.setVisibility(View.GONE);
                        linearSSCash.setVisibility(View.GONE);
                    }
                }
                if (subAmount != 0) {
                    linearCreate.setVisibility(View.INVISIBLE);
                    if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("CashRegister"))) {
                        tvCash.setText(R.string.cash_in);
                        tvSSCash.setText(R.string.cash_in);
                        UiHelper.setTextColorRes(this, R.color.White, tvCash);
                        UiHelper.setTextColorRes(this, R.color.White, tvSSCash);
                        UiHelper.setTextBackgroundRes(this, R.drawable.buttongreen, tvCash);
                        UiHelper.setTextBackgroundRes(this, R.drawable.buttongreen, tvSSCash);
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
                        UiHelper.setTextColorRes(this, R.color.White, tvCash);
                        UiHelper.setTextColorRes(this, R.color.White, tvSSCash);
                        UiHelper.setTextBackgroundRes(this, R.drawable.buttongreen, tvCash);
                        UiHelper.setTextBackgroundRes(this, R.drawable.buttongreen, tvSSCash);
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
                        UiHelper.setTextColorRes(this, R.color.gary, tvCash);
                        UiHelper.setTextColorRes(this, R.color.gary, tvSSCash);
                        UiHelper.setTextBackgroundRes(this, R.drawable.cash_party_name_bg, tvCash);
                        UiHelper.setTextBackgroundRes(this, R.drawable.cash_party_name_bg, tvSSCash);
                        tvCash.setVisibility(View.VISIBLE);
                        tvSSCash.setVisibility(View.VISIBLE);
                        linearCash.setVisibility(View.VISIBLE);
                        linearSSCash.setVisibility(View.VISIBLE);
                        linearSwitchentry.setVisibility(View.GONE);
                    } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("Invoice"))) {
                        tvCash.setText(R.string.bill);
                        tvSSCash.setText(R.string.bill);
                        UiHelper.setTextColorRes(this, R.color.gary, tvCash);
                        UiHelper.setTextColorRes(this, R.color.gary, tvSSCash);
                        UiHelper.setTextBackgroundRes(this, R.drawable.cash_party_name_bg, tvCash);
                        UiHelper.setTextBackgroundRes(this, R.drawable.cash_party_name_bg, tvSSCash);
                        tvCash.setVisibility(View.VISIBLE);
                        tvSSCash.setVisibility(View.VISIBLE);
                        linearCash.setVisibility(View.VISIBLE);
                        linearSSCash.setVisibility(View.VISIBLE);
                        linearSwitchentry.setVisibility(View.GONE);
                    } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("EasyLoad"))) {
                        tvCash.setText(R.string.easy_load);
                        tvSSCash.setText(R.string.easy_load);
                        UiHelper.setTextColorRes(this, R.color.gary, tvCash);
                        UiHelper.setTextColorRes(this, R.color.gary, tvSSCash);
                        UiHelper.setTextBackgroundRes(this, R.drawable.cash_party_name_bg, tvCash);
                        UiHelper.setTextBackgroundRes(this, R.drawable.cash_party_name_bg, tvSSCash);
                        tvCash.setVisibility(View.VISIBLE);
                        tvSSCash.setVisibility(View.VISIBLE);
                        linearCash.setVisibility(View.VISIBLE);
                        linearSSCash.setVisibility(View.VISIBLE);
                        linearSwitchentry.setVisibility(View.GONE);
                    } else {
                        linearCash.setVisibility(View.GONE);
                        linearSSCash.setVisibility(View.GONE);
                    }
                }

                if ((local_path != null) && (local_path.contains("Transactions"))) {
                    // The text before "/Transactions/" is the linked party's key:
                    // "abc/Transactions/xyz" looks up "abc".
                    Cursor c = MyApplication.DA.getClientFromTrxFbId(local_path.split("/Transactions/")[0]);
                    if (c != null) {
                        if (c.getCount() > 0) {
                            String id = ViewUtils.getCursorString(c, "id");
                            String name22 = c.getString(c.getColumnIndexOrThrow("name"));
                            String phone = c.getString(c.getColumnIndexOrThrow("phone"));
                            String type = c.getString(c.getColumnIndexOrThrow("type"));
                            int up = c.getInt(c.getColumnIndexOrThrow("isDeleted"));
                            boolean isDeleted = up > 0;

                            int img = R.drawable.ic_vector__person;
                            // Type "2" is a bank: its icon and the text stored in the phone column
                            // replace the name. Other types show the name.
                            if (type.equals("2")) {
                                img = getBankIcon(name22);
                                ivBank.setImageResource(img);
                                tvBankName.setText(phone);
                                tvName.setVisibility(View.GONE);
                                linearBankAccount.setVisibility(View.VISIBLE);
                            } else {
                                tvName.setText(name22);
                                tvName.setVisibility(View.VISIBLE);
                                linearBankAccount.setVisibility(View.GONE);
                            }

                            if (type.equals("0")) {
                                txtUserName.setText(R.string.customer);
                            } else if (type.equals("1")) {
                                txtUserName.setText(R.string.supplier);
                            } else if (type.equals("2")) {
                                txtUserName.setText(R.string.bank);
                            }
                            // img is copied into an effectively final local so the lambda can
                            // capture it.
                            int image = img;
                            txtLedger.setOnClickListener(v -> onLedgerClick(isDeleted, type, name22, phone, id, image, v));
                            linearBank.setVisibility(View.VISIBLE);
                        } else {
                            linearBank.setVisibility(View.GONE);
                        }
                        c.close();
                    } else {
                        linearBank.setVisibility(View.GONE);
                    }
                } else if ((local_path != null) && (local_path.contains("Entries"))) {
                    // The third "/" segment is the expense key: "a/Entries/k" splits into ["a",
                    // "Entries", "k"], giving "k". A path with fewer than three segments makes
                    // f[2] throw.
                    String[] f = local_path.split("/");
                    Cursor c = MyApplication.DA.getExpenseFromTrxFbId(f[2]);
                    if (c != null) {
                        if (c.getCount() > 0) {
                            String id = ViewUtils.getCursorString(c, "id");
                            String name22 = c.getString(c.getColumnIndexOrThrow("name"));
                            int up = c.getInt(c.getColumnIndexOrThrow("isDeleted"));
                            boolean isDeleted = up > 0;

                            txtUserName.setText(R.string.expense);
                            tvName.setText(name22);
                            txtLedger.setOnClickListener(null);
                            txtLedger.setOnClickListener(v -> onExpenseLedgerClick(isDeleted, id, name22, v));
                            linearBank.setVisibility(View.VISIBLE);
                        } else {
                            linearBank.setVisibility(View.GONE);
                        }
                        c.close();
                    } else {
                        linearBank.setVisibility(View.GONE);
                    }
                } else {
                    linearBank.setVisibility(View.GONE);
                }
                if ((local_path != null) && (!local_path.isEmpty())) {
                    // Items are looked up by the entry's fbId first and, if none are found, by
                    // local_path. More than one item shows the count followed by the items string;
                    // exactly one uses the one_item text.
                    MyApplication.selectedItems = MyApplication.DA.getSelectedItems(fbId);

                    if (MyApplication.selectedItems.size() <= 0) {
                        MyApplication.selectedItems = MyApplication.DA.getSelectedItems(local_path);
                    }
                    int itemCount = MyApplication.selectedItems.size();
                    cashId = MyApplication.DA.getCashId(local_path);
                    if (itemCount > 0) {
                        if (itemCount > 1) {
                            tvItems.setText(itemCount + getString(R.string.items));
                            tvSSItems.setText(itemCount + getString(R.string.items));
                        } else {
                            tvItems.setText(R.string.one_item);
                            tvSSItems.setText(R.string.one_item);
                        }
                        // The same adapter instance serves both the detail list and the share-card
                        // list.
                        adapter = new SelectedItemsAdapter(BankTransactionDetailActivity.this, MyApplication.selectedItems);

                        recyclerView.setAdapter(adapter);
                        recyclerViewSS.setAdapter(adapter);
                        linearItems.setVisibility(View.VISIBLE);
                        linearSSItems.setVisibility(View.VISIBLE);
                    } else {
                        linearItems.setVisibility(View.GONE);
                        linearSSItems.setVisibility(View.GONE);
                    }
                } else {
                    linearItems.setVisibility(View.GONE);
                    linearSSItems.setVisibility(View.GONE);
                }

                // When the row has no business name or phone, the values saved in preferences are
                // used.
                String bName = cursor.getString(cursor.getColumnIndexOrThrow("bName"));
                String bPhone = cursor.getString(cursor.getColumnIndexOrThrow("bPhone"));
                if ((bName == null) || (bName.isEmpty())) {
                    bName = SharedPreferenceClass.getValue("username", "");
                }
                if ((bPhone == null) || (bPhone.isEmpty())) {
                    bPhone = SharedPreferenceClass.getValue("phone", "");
                }
                // All non-digits are stripped, and a leading "92" is replaced by "0": "+92 12-34"
                // becomes "921234" and then "01234". replaceFirst hits the leading occurrence
                // because startsWith has just matched it.
                bPhone = bPhone.replaceAll("[^0-9]", "");
                if (bPhone.startsWith("92")) {
                    bPhone = bPhone.replaceFirst("92", "0");
                }
                // A zero amount shows the entry from subAmount with the out label, the down arrow
                // and colored text, and sets green for the edit screen. Otherwise amount is shown
                // with the in label and the up arrow, and the text color is left as the layout
                // defines it. tDate is expected in yyyy-MM-dd HH:mm:ss form.
                if (amount == 0) {
                    String amt = UiHelper.formatNumberToString(NumberFormat.getNumberInstance(Locale.US), subAmount,
                            new StringBuilder().append(MyApplication.currencySymbol));
                    String status = getString(R.string.out);

                    green = true;
                    String c_pn;
                    String d = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", tDate);
                    tvAmount.setText(amt);
                    tvAmount.setTextColor(Color.parseColor("#009900"));

                    c_pn = name2;
                    tvCusName.setText(c_pn);
                    tvDate.setText(d);
                    ivGaveGot.setImageResource(R.drawable.ic_sharp_arrow_circle_down_24);
                    tvStatus.setText(status);

                    tvSSAmount.setText(amt);
                    tvSSAmount.setTextColor(Color.parseColor("#009900"));
                    tvSSCusName.setText(c_pn);
                    tvSSDate.setText(d);
                    ivSSGaveGot.setImageResource(R.drawable.ic_sharp_arrow_circle_down_24);
                    tvSSStatus.setText(status);

                } else {
                    String amt = UiHelper.formatNumberToString(NumberFormat.getNumberInstance(Locale.US), amount,
                            new StringBuilder().append(MyApplication.currencySymbol));
                    String status = getString(R.string.in);
                    String d = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", tDate);
                    tvAmount.setText(amt);
                    tvCusName.setText(name2);
                    tvDate.setText(d);
                    ivGaveGot.setImageResource(R.drawable.ic_baseline_arrow_circle_up_24);
                    tvStatus.setText(status);

                    tvSSAmount.setText(amt);
                    tvSSCusName.setText(name2);
                    tvSSDate.setText(d);
                    ivSSGaveGot.setImageResource(R.drawable.ic_baseline_arrow_circle_up_24);
                    tvSSStatus.setText(status);
                }
                tvSSBusName.setText(" " + bName + " ");
                tvSSPhone.setText(" " + bPhone + " ");


                // The notes column may hold a note and a bill number joined by "_bill_".
                // "_bill_INV7" gives only a bill, "paid cash_bill_INV7" gives the note "paid cash"
                // and the bill "INV7", and text without the marker is only a note.
                if (notes != null) {
                    // Notes of a single character are hidden, together with the bill.
                    if (notes.length() > 1) {
                        if (notes.contains("_bill_")) {
                            if (notes.startsWith("_bill_")) {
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
                                    String[] parts = notes.split("_bill_");

                                    notes = parts[0];
                                    bill = parts[parts.length - 1];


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

                linearSMS.setVisibility(View.GONE);

                // The isSynced column picks the backed-up or not-backed-up icon and text.
                if (synced) {
                    ivBackup.setImageResource(R.drawable.ic_backup);
                    tvBackup.setText(R.string.entry_is_backed_up);
                } else {
                    ivBackup.setImageResource(R.drawable.ic_sync_gray_24dp);
                    tvBackup.setText(R.string.entry_is_not_backed_up);
                }
                // setTotal reads sId and tDate, so it must run after this row has been read.
                setTotal("", bName, bPhone, notes);
                try {
                    // get images from the db
                    imageList.clear();
                    if (local_path == null || local_path.isEmpty()) {
                        local_path = null;
                    }
                    imageList = MyApplication.DA.getImages(fbId, local_path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getAudio();
                // getAudio runs first because showSavedImages reads audioStPath for the empty-list
                // case.
                showSavedImages();
            }
            cursor.close();
            // The lock screen opens only when the app was hidden (Lock) and the return did not
            // come from a screen this one started (Minimize). Both flags are then cleared.
            // Otherwise Minimize is set back to true while Lock stays as it is.
            if (Lock) {
                if (Minimize) {
                    Intent intent = new Intent(BankTransactionDetailActivity.this, LockScreenActivty.class);
                    intent.putExtra("call", "SingleTrade");
                    Minimize = false;
                    Lock = false;
                    startActivity(intent);
                } else {
                    Minimize = true;
                }
            }
        }
    }

    /**
     * TRIM_MEMORY_UI_HIDDEN arrives when the app's UI leaves the screen. Lock is raised only when
     * the passcode preference is the string "true" or fingerprint unlock is on, and onResume
     * consumes it.
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String passCodeEnabled = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean fp = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (passCodeEnabled.equals("true") || fp) {
                Lock = true;
            }
        }
    }


    /**
     * Opens BankTransactionActivity in edit mode for this entry, as a single entry. The "r" and
     * "ra" access levels are refused. The edit button is disabled before launching and re-enabled
     * in onResume, and Minimize is cleared so returning does not lock. The two branches differ
     * only in the color extra.
     */
    public void openShetTrans() {
        String accessLevel = getAccessLevel();
        if (accessLevel.equals("r") || accessLevel.equals("ra")) {
            Toast.makeText(BankTransactionDetailActivity.this,
                    "Access restricted!", Toast.LENGTH_SHORT).show();
        } else {
            linearEdit.setEnabled(false);
            if (green) {
                Minimize = false;
                Intent intent = new Intent(BankTransactionDetailActivity.this, BankTransactionActivity.class);

                intent.putExtra("phone", phone);
                intent.putExtra("name", name2);
                intent.putExtra("cId", sId);
                intent.putExtra("tId", id);
                intent.putExtra("type", "edit");
                intent.putExtra("color", "green");
                intent.putExtra("entryCount", 1);
                startActivity(intent);

            } else {
                Minimize = false;
                Intent intent = new Intent(BankTransactionDetailActivity.this, BankTransactionActivity.class);

                intent.putExtra("phone", phone);
                intent.putExtra("name", name2);
                intent.putExtra("cId", sId);
                intent.putExtra("tId", id);
                intent.putExtra("type", "edit");
                intent.putExtra("color", "red");
                intent.putExtra("entryCount", 1);
                startActivity(intent);

            }
        }
    }

    // Static entry points of ActivityClickListener, BankTransactionDetailListener, FailureDispatcher, StorageTaskSuccessDispatcher.
    public static void onAudioDownloadError(BankTransactionDetailActivity target, Exception e) {
        target.onAudioDownloadError(e);
    }

    public static void onAudioDownloaded(BankTransactionDetailActivity target, File file, FileDownloadTask.TaskSnapshot taskSnapshot) {
        target.onAudioDownloaded(file, taskSnapshot);
    }

    /**
     * onImagesFetchError and onImagesFetchFailure lead to the same handling.
     */
    public static void onImagesFetchError(BankTransactionDetailActivity target, String position, VolleyError error) {
        target.onImagesFetchFailure(position, error);
    }

    public static void onImagesFetchFailure(BankTransactionDetailActivity target, String position, VolleyError error) {
        target.onImagesFetchFailure(position, error);
    }

    public static void onImagesResponse(BankTransactionDetailActivity target, String position, String response) {
        target.onImagesResponse(position, response);
    }

    public static void onLedgerClick(BankTransactionDetailActivity target, boolean isDeleted, String type, String name, String phone, String cId, int image, View v) {
        target.onLedgerClick(isDeleted, type, name, phone, cId, image, v);
    }

    public static void onRefreshTokenResponse(BankTransactionDetailActivity target, String position, String response) {
        target.onRefreshTokenResponse(position, response);
    }

    // Static entry points of ActionClickListener.
    public static void onActionClick(BankTransactionDetailActivity target, boolean isDeleted, String cId, String name, View v) {
        target.onExpenseLedgerClick(isDeleted, cId, name, v);
    }

    // Static entry points of MediaScanListener: the scan result is not used.
    public static void onFirstScanCompleted(String path, Uri uri) {
        Objects.toString(uri);
    }

    public static void onSecondScanCompleted(String path, Uri uri) {
        Objects.toString(uri);
    }

    // Static entry points of BankDetailClickListener, BankDetailCompletionListener.
    public static void onEighthViewClick(BankTransactionDetailActivity target, View v) {
        // The ordinal names do not follow view order: Eighth shares to WhatsApp, Ninth edits,
        // Tenth to Twelfth download slots 1 to 3, and Thirteenth to Fifteenth open them full
        // screen.
        target.onWhatsAppClick(v);
    }

    public static void onEleventhViewClick(BankTransactionDetailActivity target, View v) {
        target.handleImageTwoClick(v);
    }

    public static void onFifteenthViewClick(BankTransactionDetailActivity target, View v) {
        target.showImageThreeFull(v);
    }

    public static void onFifthViewClick(BankTransactionDetailActivity target, View v) {
        target.onBackClick(v);
    }

    public static void onFirstPlaybackCompleted(BankTransactionDetailActivity target, MediaPlayer mediaPlayer) {
        // Runs onPlaybackComplete, which releases the player and sets it to null, unlike
        // onSecondPlaybackCompleted, which keeps it.
        target.onPlaybackComplete(mediaPlayer);
    }

    public static void onFirstViewClick(BankTransactionDetailActivity target, View v) {
        // Deletes at once, without the confirmation dialog and without the access check that
        // onDeleteClick performs.
        target.onDeleteConfirmClick(v);
    }

    public static void onFourteenthViewClick(BankTransactionDetailActivity target, View v) {
        target.showImageTwoFull(v);
    }

    public static void onFourthViewClick(BankTransactionDetailActivity target, View v) {
        target.hideFullImage(v);
    }

    public static void onNinthViewClick(BankTransactionDetailActivity target, View v) {
        target.handleEditClick(v);
    }

    public static void onSecondPlaybackCompleted(BankTransactionDetailActivity target, MediaPlayer mediaPlayer) {
        target.onPlaybackFinishedCancel(mediaPlayer);
    }

    public static void onSecondViewClick(BankTransactionDetailActivity target, View v) {
        target.onPlayPauseClick(v);
    }

    public static void onSeventhViewClick(BankTransactionDetailActivity target, View v) {
        // Goes through the "rwd" access check and the confirmation dialog before deleting.
        target.onDeleteClick(v);
    }

    public static void onSixthViewClick(BankTransactionDetailActivity target, View v) {
        target.sendSmsClick(v);
    }

    public static void onTenthViewClick(BankTransactionDetailActivity target, View v) {
        target.handleImageOneClick(v);
    }

    public static void onThirdViewClick(BankTransactionDetailActivity target, View v) {
        target.onDownloadAudioClick(v);
    }

    public static void onThirteenthViewClick(BankTransactionDetailActivity target, View v) {
        target.showImageOneFull(v);
    }

    public static void onTwelfthViewClick(BankTransactionDetailActivity target, View v) {
        target.handleImageThreeClick(v);
    }
}
