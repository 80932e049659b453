package com.eldetec.digikhata.activity.transaction;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.activity.bankbook.BankLedgerActivity;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.expense.ExpenseLedgerActivity;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;
import com.eldetec.digikhata.activity.transaction.adapter.ImagesAndFilesAdapter;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.firebase.storage.FileDownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

// Transaction detail screen: shows a transaction with its attached images, files and audio note,
// downloads them on demand and handles the screen's click and dialog actions.
public class TransactionDetailActivity extends ParentClass {
    private ArrayList<ImageModel> attachmentList;
    private ImagesAndFilesAdapter attachmentAdapter;

    private final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String id = "", phone = "", fbId = "", smsBodyT = "", local_path = null;
    private boolean Minimize = true;

    private RelativeLayout body, FullImage;
    private LinearLayout rlBottom;
    private ImageButton ibDownload1, ibDownload2, ibDownload3;
    private ProgressBar progressBar1, progressBar2, progressBar3;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private int imageCount = 0;
    private String serverId = "";
    private String audioFilePath, audioId, audioStPath;
    private RelativeLayout playerLayout;
    private ImageView playPauseButton;
    private RelativeLayout rlAudiDownload;
    private ImageView ivAudioDownload;
    private ProgressBar pbAudio;

    private void getAudio() {
        try {
            // The audio query takes null rather than an empty string, so an empty local_path is
            // turned into null before the lookup.
            if (local_path == null || local_path.isEmpty()) {
                local_path = null;
            }
            Cursor c = MyApplication.DA.getAudioNote(fbId, local_path);
            if (c != null) {
                // Reset before scanning so a stale path from an earlier call can't keep the player
                // visible once the note is gone.
                audioStPath = null;
                audioFilePath = null;
                audioId = null;
                if (c.getCount() > 0) {
                    while (c.moveToNext()) {
                        String audioPath = c.getString(c.getColumnIndexOrThrow("local_path"));
                        String storagePath = c.getString(c.getColumnIndexOrThrow("storage_path"));
                        String _id = c.getString(c.getColumnIndexOrThrow("id"));

                        if (audioPath == null) audioPath = "";
                        if (storagePath == null) storagePath = "";

                        // Rows with neither path are skipped. When several rows match, the last
                        // one wins. Within a row, a local match overrides the audioId taken from
                        // the storage match.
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

            // A local file lets the note play at once. A storage path alone shows the player with
            // play hidden and the download button shown. Neither hides the player.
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
     * Bitmap.createBitmap takes width before height, which is the reverse of this method's
     * parameter order.
     */
    private Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
        Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        // Without a background drawable the canvas is filled white first, so transparent parts of
        // the view come out white rather than clear.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Offline this does nothing. Callers only reach it after checking isOnline and showing the
     * slot's progress bar. slot is "1", "2" or "3" and is passed through so the result can finish
     * the same slot.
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
            // A backoff multiplier of 1 keeps every retry on the same timeout instead of growing
            // it.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1f));
            // Caching is off so each call sees the server's current image list.
            jsonObjectRequest.setShouldCache(false); // Disable Volley's cache
            requestQueue.add(jsonObjectRequest);
        }
    }

    /**
     * Puts the slot's download button back in place of its spinner. Any slot other than "1" to "3"
     * changes nothing.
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

    private void onDeleteConfirm(View view) {
        deleteTrans();
    }
    private static void dismissDialog(Dialog deleteDialog, View view) {
        deleteDialog.dismiss();
    }
    private void onAudioDownloaded(File finalFile, FileDownloadTask.TaskSnapshot snapshot) {
        String audioPath = Uri.fromFile(finalFile).toString();
        try {
            // A failed database update is only logged. The in-memory path below is still set, so
            // the note plays for this session but will need downloading again later.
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
    private void onAudioDownloadFailed(Exception e) {
        ivAudioDownload.setVisibility(View.VISIBLE);
        pbAudio.setVisibility(View.GONE);
        Toast.makeText(TransactionDetailActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
    private void onPdfDownloaded(File finalFile, ImageModel imageModel, String fileName, int attachmentIndex, int imageIndex, String imageId, FileDownloadTask.TaskSnapshot taskSnapshot) {
                            Uri localFileUri = Uri.fromFile(finalFile);
                            String modelUri = BusinessUtils.setModelPdfDetails(localFileUri, imageModel, localFileUri, fileName, false);
                            imageModel.setDownloaded(true);
                            attachmentList.set(attachmentIndex, imageModel);
                            attachmentAdapter.notifyItemChanged(attachmentIndex);
                            // imageIndex is -1 when the attachment has no entry in imageList, and
                            // then only the adapter list is updated.
                            if (imageIndex > -1) {
                                imageList.set(imageIndex, imageModel);
                            }
                            try {
                                MyApplication.DA.updateTransactionImagesLocalPath(imageId, modelUri);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
    }
    private void onPdfDownloadFailed(ImageModel imageModel, int attachmentIndex, int imageIndex, Exception e) {
        imageModel.setDownloading(false);
        imageModel.setDownloaded(false);
        attachmentList.set(attachmentIndex, imageModel);
        attachmentAdapter.notifyItemChanged(attachmentIndex);
        if (imageIndex > -1) {
            imageList.set(imageIndex, imageModel);
        }
    }
    private static void onGalleryPathSelected(String path, Uri imageUri) {
        String.valueOf(imageUri);
    }
    private static void onGalleryPathChanged(String path, Uri imageUri) {
        String.valueOf(imageUri);
    }
    /**
     * Handles the refresh-token reply. On code 200 the new token is kept in memory and in
     * preferences, and the image request is sent again for the same slot.
     */
    private void onTrxImagesResponse(String slot, String response) {
        try {
            // The server wraps its reply in a JSON array; only the first element is read.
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
    private void onTrxImagesError(String slot, VolleyError volleyError) {
        try {
            hideProgressBar(slot);
            api_logs("/auth/refreshToken", volleyError.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Syncs the server's image list into the local store, reloads imageList, then continues the
     * download for the slot the user tapped.
     */
    private void onTrxImagesParsed(String slot, String response) {
        try {
            JSONObject result = new JSONArray(response).getJSONObject(0);
            int code = result.getInt("code");
            if (code == 200) {
                JSONArray data = result.getJSONArray("data");
                for (int index = 0; index < data.length(); index++) {
                    JSONObject item = data.getJSONObject(index);
                    // Items without sPath are ignored entirely.
                    if (item.has("sPath")) {
                        String offlineId = item.has("offline_id") ? item.getString("offline_id") : "";
                        String serverImageId = item.has("id") ? item.getString("id") : "";
                        String fbKey = item.has("fb_key") ? item.getString("fb_key") : "";
                        // A missing or empty fb_key falls back to offline_id. That key forms the
                        // storage path fbId + "/Images/" + key.
                        if (fbKey == null || fbKey.isEmpty()) {
                            fbKey = offlineId;
                        }
                        String sPath = item.getString("sPath");
                        ArrayList<ImageModel> trxImagesAPI = MyApplication.DA.getTrxImagesAPI(offlineId);
                        // A row already stored locally is only ever marked deleted, never
                        // re-inserted. A new row is inserted only when it isn't flagged deleted
                        // and has a non-empty sPath.
                        if (trxImagesAPI.size() > 0) {
                            if (item.has("is_deleted") && item.getString("is_deleted").equals("1")) {
                                MyApplication.DA.updateTransactionImagesDelete(trxImagesAPI.get(0).getId());
                            }
                        } else if (!item.has("is_deleted") || !item.getString("is_deleted").equals("1")) {
                            if (!sPath.isEmpty()) {
                                try {
                                    // Integer.parseInt fails on an empty or non-numeric id. The
                                    // catch skips just this item and the loop goes on.
                                    MyApplication.DA.insertImagesFromAPI(Integer.parseInt(id), sPath, fbId + "/Images/" + fbKey, true, current_date_time(), offlineId, serverImageId);
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                        }
                    }
                }
                try {
                    imageList.clear();
                    // Same empty-to-null rule as in getAudio, so both queries match rows the same
                    // way.
                    if (local_path == null || local_path.isEmpty()) {
                        local_path = null;
                    }
                    imageList = MyApplication.DA.getImages(fbId, local_path);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                try {
                    getAudio();
                    showSavedImages();
                    // Slot n downloads imageList.get(n - 1). If the server returned fewer images
                    // than that, the spinner is simply cleared.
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
                MyApplication.DA.updateImageCountZero(id, "Transactions");
                imageCount = 0;
                showSavedImages();
            } else if (code == 401) {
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

    private void onImageThreeClick(View view) {
        // Request code 200 is used by all three image slots. The tap is not repeated after
        // permission is granted, so the user must tap again.
        if (!hasPermissions(this, PERMISSIONS)) {
            // Images already in imageList download directly. Otherwise a positive imageCount means
            // the server holds images not yet stored here, so they are fetched first. With
            // neither, the tap does nothing.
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

    private void onFullImageCloseClick(View view) {
        body.setVisibility(View.VISIBLE);
        rlBottom.setVisibility(View.VISIBLE);
        FullImage.setVisibility(View.GONE);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSmsClick(View view) {
        try {
            // Minimize is cleared before leaving for another app or screen, as in the ledger
            // clicks.
            Minimize = false;
            if (phone != null && !phone.isEmpty()) {
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // "+" is prepended here, so phone is expected to be stored without its leading
                // plus.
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

    private void onDeleteClick(View view) {
        String userType = SharedPreferenceClass.getValue("user_type", "");
        // Sub-users are gated by access code "41" and get no message when refused. Other users
        // need access level "rwd".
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

    private void onWhatsAppClick(View view) {
        if (phone != null && !phone.isEmpty()) {
            sendWhatsApp();
        } else {
            showPhoneDialog("whatsApp");
        }
    }

    private void onEditClick(View view) {
        // Checks run in order on substrings of local_path and the first match decides, so a path
        // containing "CashRegister" stays editable even if it also contains a later keyword. Null,
        // empty or unmatched paths open the editor.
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

    private void onLedgerClick(boolean statusNull, String status, String name, String phone, String cId, int image, View view) {
        if (!statusNull) {
            // status "1" opens the supplier ledger, "0" the customer ledger, and any other
            // non-null value the bank ledger, which takes bankId and image instead of name and
            // phone.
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

    private static int compareByName(ContactsModel o1, ContactsModel o2) {
        // Names are lowercased on both sides so sorting ignores case. A null name throws.
        return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
    }

    private void onPartyFocusChange(ImageView backIV, EditText partyET, View view, boolean hasFocus) {
        // Only gaining focus is handled. Losing focus leaves the back icon as it is.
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

}
