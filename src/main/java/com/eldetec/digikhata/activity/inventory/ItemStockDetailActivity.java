/*
 * Shows one stock-in or stock-out entry of an inventory item and the actions on it. onCreate only
 * binds views and listeners. Each onResume reads the entry named by the "tId" extra, fills the
 * visible card and the linearSS card that sendWhatsApp captures, then runs setTotal, getAudio and
 * showSavedImages in that order. Attachments stored only on the server are fetched by
 * getTrxImagesById and inserted by onImagesFetched, then downloaded through Glide or Firebase
 * Storage with their local paths recorded. Edit and delete need an empty or "Stock" source plus
 * access checks. Minimize and Lock, shared with onTrimMemory, decide when onResume opens the lock
 * screen.
 */
package com.eldetec.digikhata.activity.inventory;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabaseLockedException;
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
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;
import com.eldetec.digikhata.activity.transaction.TransactionImagesActivity;
import com.eldetec.digikhata.activity.transaction.adapter.ImagesAndFilesAdapter;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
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
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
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

public class ItemStockDetailActivity extends ParentClass {

    /**
     * Animation started when playback starts or resumes, and cancelled on pause and on completion.
     */
    LottieAnimationView lottieAnimationView;
    /**
     * The three fixed image slots. While a slot loads, its download button is hidden and its
     * progress bar shown; hideProgressBar or the Glide callback swaps them back. Slot numbers
     * travel as the strings "1", "2" and "3" through getTrxImagesById and its callbacks.
     */
    private ImageButton ibDownload1, ibDownload2, ibDownload3;
    private ProgressBar progressBar1,progressBar2,progressBar3;
    /**
     * Entry state filled by onResume. id is the stock entry id and sId the item id. fbId and
     * local_path together key the image and audio queries. tDate is the entry date used for the
     * balance, and local_path is also tested for the markers "CashRegister", "Online", "AUTO" and
     * "Invoice". smsBodyT is written by showMessage. coustmerID, clientType and tId come from the
     * client row matched by local_path, or cashId from getCashId when none matches; the invoice
     * button picks among them.
     */
    private String from = "", id = "", phone = "", sId = "", fbId = "",
            smsBodyT = "", storage_path = null, local_path = null, notes = null, unit = "", bill = null, tDate = "", created_at = "", cashId = null,source=null,coustmerID = "",clientType="",tId="";
    /**
     * amount holds the row's stockOUT and subAmount its stockIN. A zero amount is what marks the
     * entry as stock-in throughout onResume and showMessage. balance is set by setTotal before
     * showMessage reads it.
     */
    private double balance = 0.0, amount, subAmount;
    /**
     * Set true in onResume for a stock-in entry; openShetTrans turns it into the "color" extra
     * "green" or "red" for the edit screen.
     */
    private boolean green = false;
    private TextView tvInitials, txtUserName, tvName, txtLedger, tvRate, txtRate, tvTotal, txTop, tvAmount, tvCusName, tvDate, tvNote, tvBill, tvStatus, tvBalance, tvSMSText, tvSMS, tvBackup, tvCash, tvSSCash, tvSSInitials, tvSSBusName, tvSSPhone, tvSSCusName, tvSSAmount, tvSSDate, tvSSNote, tvSSBill, tvSSBalance, tvSSStatus;
    private ImageView ivSSGaveGot;
    private LinearLayout linearEdit, linearInvoice, linearSMS, linearNote, linearBill, linearCash, linearSSNote, linearSSBill, linearSSCash, linearSSImages;
    private ImageView ivGaveGot, ivBackup, ivSMS;
    /**
     * Lock is raised by onTrimMemory when a passcode or fingerprint is enabled. On the next
     * onResume the lock screen opens if Minimize is still true. Handlers that open this app's own
     * screens or share targets set Minimize to false first. When Lock is raised and Minimize is
     * false, onResume only restores Minimize to true and leaves Lock for a later resume.
     */
    private boolean Minimize = true, Lock = false;
    private MediaPlayer player;
    private RecyclerView attachmentRecycler;
    private ImagesAndFilesAdapter attachmentAdapter;
    /**
     * attachmentList backs the adapter and is rebuilt by showSavedImages. imageList holds the rows
     * from getImages; its indexes 0 to 2 also feed the three fixed slots, and it feeds the viewer
     * lists and the WhatsApp file list. downloadImage and downloadPdf update the matching entries
     * in both lists.
     */
    private ArrayList<ImageModel> attachmentList,imageList=new ArrayList<>();
    private LinearLayout rlBottom,linearImages;
    /**
     * Checked by the slot download buttons before any download starts.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int PERMISSION_REQUEST_CODE = 200;
    private ImageView playPauseButton;
    private ProgressBar audioProgressBar;
    /**
     * Posts progressRunnable, which reschedules itself every 100 ms while the player is playing;
     * onDestroy removes it.
     */
    private Handler progressHandler;
    private Runnable progressRunnable;
    private RelativeLayout playerLayout,rlAudiDownload;
    /**
     * audioFilePath is a playable local path, audioStPath the remote storage URL, and audioId the
     * attachment row that downloadAudio updates with the local path. getAudio resets all three
     * before scanning.
     */
    private String audioFilePath,audioStPath,audioId;
    /**
     * Share URIs for WhatsApp, cleared and rebuilt by each sendWhatsApp call. The screenshot is
     * always first, followed by local image paths.
     */
    private ArrayList<Uri> files = new ArrayList<>();
    private RelativeLayout FullImage, body, rlUser,rl1,rl2,rl3,rlProgress1,rlProgress2,rlProgress3;
    /**
     * The row's imagesCount column. A positive count with an empty imageList is the case where
     * attachments exist only on the server, and it is what makes showSavedImages and the slot
     * buttons call getTrxImagesById.
     */
    private int imageCount=0;
    private LinearLayout linearSS;
    private ImageView iv1SS,iv2SS,iv3SS,ivAudioDownload,imageView1,imageView2,imageView3;
    /**
     * serverId ends the image endpoint path. name2 is the item name shown on both cards and passed
     * to the edit screen.
     */
    private String serverId = "",name2="";
    private ProgressBar pbAudio;
    /**
     * Opens the viewer for a fixed slot. pos indexes imageList, but the viewer list keeps only
     * entries whose local path is neither empty nor "deleted", so pos is translated to its place
     * in that filtered list. Example: imageList [no path, b, c] with pos 2 gives index 1. If the
     * tapped entry itself has no usable path, index stays 0.
     */
    private void ShowFullImage(View v1, int pos) {
        ArrayList<TransactionImagesModel> imgArray=new ArrayList<>();
        int index = 0;
        for(int i=0;i<imageList.size();i++){
            String path = imageList.get(i).getLocal_path();
            if (path != null && !path.isEmpty() && !path.equals("deleted")) {
                if (i == pos) index = imgArray.size();
                TransactionImagesModel model=new TransactionImagesModel();
                model.setImage(path);
                imgArray.add(model);
            }
        }

        Intent intent = new Intent(ItemStockDetailActivity.this, TransactionImagesActivity.class);
        intent.putExtra("position", index);
        intent.putParcelableArrayListExtra("imgArray", imgArray);
        // Animates the viewer growing out of the tapped thumbnail's bounds.
        ActivityOptions options = ActivityOptions.makeScaleUpAnimation(v1, 0, 0, v1.getWidth(), v1.getHeight());
        startActivity(intent, options.toBundle());
    }
    /**
     * Shows the delete confirmation only to a user who passes the access check. Anyone whose
     * stored user_type is not "subuser" needs getAccessLevel() to equal "rwd", and a subuser needs
     * getAccessData("6"). A refused non-subuser gets a toast; a refused subuser gets no feedback.
     */
    private void deleteDialog() {
            String user_type= SharedPreferenceClass.getValue("user_type","");
        if (!user_type.equalsIgnoreCase("subuser")) {
            if (getAccessLevel().equals("rwd")) {
                Dialog dialog = new Dialog(ItemStockDetailActivity.this);
                // loadLanguage runs before the layout is inflated so the dialog's strings follow
                // the chosen app language.
                loadLanguage();
                dialog.setContentView(R.layout.dialog_exit);
                TextView tvMsg = dialog.findViewById(R.id.tvMsg);
                TextView btnYes = dialog.findViewById(R.id.btnYes);
                TextView btnNo = dialog.findViewById(R.id.btnNO);
                tvMsg.setText(R.string.delete_this_entry);
                // Yes does not dismiss the dialog itself: deleteTrans finishes the activity on
                // success and shows a toast otherwise.
                btnYes.setOnClickListener(v -> deleteTrans());
                btnNo.setOnClickListener(v -> dialog.dismiss());
                Window window = dialog.getWindow();
                Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            } else {
                Toast.makeText(ItemStockDetailActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (getAccessData("6")) {
                Dialog dialog = new Dialog(ItemStockDetailActivity.this);
                loadLanguage();
                dialog.setContentView(R.layout.dialog_exit);
                TextView tvMsg = dialog.findViewById(R.id.tvMsg);
                TextView btnYes = dialog.findViewById(R.id.btnYes);
                TextView btnNo = dialog.findViewById(R.id.btnNO);
                tvMsg.setText(R.string.delete_this_entry);
                btnYes.setOnClickListener(v -> deleteTrans());
                btnNo.setOnClickListener(v -> dialog.dismiss());
                Window window = dialog.getWindow();
                Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        }
    }
    /**
     * Binds every view and click listener once, and reads no entry data. All values come from
     * onResume, so the screen refreshes after the edit screen returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_stock_detail);
        // Both singletons are set up before any listener or onResume can query; MyApplication.DA
        // is assigned from DatabaseAssist and used by every data method below.
        SharedPreferenceClass.getInstance(getApplicationContext());
        MyApplication.DA = DatabaseAssist.getInstance(this);
        Intent intent = getIntent();
        // id is the key for getItemDetail, for deletion and for the edit screen, and it is the
        // only value taken from the intent.
        id = intent.getStringExtra("tId");
        LinearLayout linearShare = findViewById(R.id.linearShare);
        linearInvoice = findViewById(R.id.linearInvoice);
        LinearLayout linearWhatsApp = findViewById(R.id.linearWhatsApp);
        LinearLayout linearDelete = findViewById(R.id.linearDelete);
        linearEdit = findViewById(R.id.linearEdit);
        ImageButton ibBack = findViewById(R.id.ibBack);
        ivBackup = findViewById(R.id.ivBackup);
        tvBackup = findViewById(R.id.tvBackup);
        FullImage = findViewById(R.id.fullRv);
        ImageButton fullButton = findViewById(R.id.fullButton);
        body = findViewById(R.id.body);
        rlBottom = findViewById(R.id.rlBottom);
        linearSMS = findViewById(R.id.linearSMS);
        ivSMS = findViewById(R.id.ivSMS);
        tvSMS = findViewById(R.id.tvSMS);
        tvInitials = findViewById(R.id.tvInitials);
        tvSMSText = findViewById(R.id.tvSMSText);
        tvSSInitials = findViewById(R.id.tvSSInitials);
        txtUserName = findViewById(R.id.txtUserName);
        rlUser = findViewById(R.id.rlUser);
        tvName = findViewById(R.id.tvName);
        txtLedger = findViewById(R.id.txtLedger);
        tvTotal = findViewById(R.id.tvTotal);
        tvRate = findViewById(R.id.tvRate);
        txtRate = findViewById(R.id.txtRate);
        linearImages=findViewById(R.id.linearImages);
        rl1=findViewById(R.id.rl1);
        rl2=findViewById(R.id.rl2);
        rl3=findViewById(R.id.rl3);
        rlProgress1=findViewById(R.id.rlProgress1);
        rlProgress2=findViewById(R.id.rlProgress2);
        rlProgress3=findViewById(R.id.rlProgress3);
        imageView1=findViewById(R.id.imageView1);
        imageView2=findViewById(R.id.imageView2);
        imageView3=findViewById(R.id.imageView3);
        ibDownload1=findViewById(R.id.ibDownload1);
        ibDownload2=findViewById(R.id.ibDownload2);
        ibDownload3=findViewById(R.id.ibDownload3);
        progressBar1  = findViewById(R.id.progressBar1);
        progressBar2  = findViewById(R.id.progressBar2);
        progressBar3  = findViewById(R.id.progressBar3);
        lottieAnimationView= findViewById(R.id.lottieAnimationView);
        linearSS = findViewById(R.id.linearSS);
        linearSSNote = findViewById(R.id.linearSSNote);
        linearSSBill = findViewById(R.id.linearSSBill);
        linearSSCash = findViewById(R.id.linearSSCash);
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
        txTop = findViewById(R.id.txTop);
        attachmentRecycler = findViewById(R.id.attachmentRecycler);
        // Horizontal list of attachments; its adapter is created later by showSavedImages.
        attachmentRecycler.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        attachmentList = new ArrayList<>();
        playPauseButton = findViewById(R.id.ivPlayPause);
        playerLayout = findViewById(R.id.playerLayout);
        audioProgressBar = findViewById(R.id.audioProgressBar);
        rlAudiDownload=findViewById(R.id.rlAudiDownload);
        ivAudioDownload=findViewById(R.id.ivAudioDownload);
        pbAudio=findViewById(R.id.pbAudio);
        // Created on the main thread, so progressRunnable runs there and may update views.
        progressHandler = new Handler();

        playPauseButton.setOnClickListener(v -> {
            togglePlayPause();
        });
        ivAudioDownload.setOnClickListener(v -> {
            downloadAudio();
        });

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Closes the full-image overlay the same way the first back press does in onBackPressed.
        fullButton.setOnClickListener(view -> {
            FullImage.setVisibility(View.GONE);
            body.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
        });

        ibBack.setOnClickListener(view -> finish());

        // Sends the entry summary by SMS, asking for a number first if none is known
        linearShare.setOnClickListener(view -> {
            try {
                // Cleared before leaving for the messaging app so returning from it does not open
                // the lock screen.
                Minimize = false;
                // The phone field starts empty and is set only in showPhoneDialog after a save
                // succeeds. The first share in an activity instance therefore goes through that
                // dialog, which then sends the same SMS.
                if (phone != null && !phone.isEmpty()) {
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                    sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sendIntent.setData(Uri.parse("smsto:+" + phone));
                    sendIntent.putExtra("sms_body", smsBodyT);
                    startActivity(sendIntent);
                } else {
                    showPhoneDialog("sms");
                }
            } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // Deletion is allowed only for entries whose source is null, empty or "Stock". Other known
        // sources get a toast naming the book to delete from, and an unlisted source value does
        // nothing.
        linearDelete.setOnClickListener(view -> {
            if(source==null || source.isEmpty()) {
                deleteDialog();
            }else{
                if (source.equalsIgnoreCase("Stock")) {
                    deleteDialog();
                } else if (source.equalsIgnoreCase("Customer")) {
                    Toast.makeText(this, "Delete from Customer ledger only", Toast.LENGTH_SHORT).show();
                } else if (source.equalsIgnoreCase("Supplier")) {
                    Toast.makeText(this, "Delete from Supplier ledger only", Toast.LENGTH_SHORT).show();
                } else if (source.equalsIgnoreCase("CashRegister")) {
                    Toast.makeText(this, "Delete from Cash Book only", Toast.LENGTH_SHORT).show();
                } else if (source.equalsIgnoreCase("Invoice")) {
                    Toast.makeText(this, "Delete from Bill Book only", Toast.LENGTH_SHORT).show();
                } else if (source.equalsIgnoreCase("BankTrx")) {
                    Toast.makeText(this, "Delete from Bank Book only", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same phone rule as the SMS share: without a saved number, showPhoneDialog asks for one
        // and then calls sendWhatsApp itself.
        linearWhatsApp.setOnClickListener(view -> {
            if (phone != null && !phone.isEmpty()) {
                sendWhatsApp();
            } else {
                showPhoneDialog("whatsApp");
            }
        });

        // Edit follows the same source table as delete; openShetTrans then applies the access
        // checks.
        linearEdit.setOnClickListener(view -> {
            if(source==null || source.isEmpty()) {
                openShetTrans();
            }else{
                if (source.equalsIgnoreCase("Stock")) {
                    openShetTrans();
                } else if (source.equalsIgnoreCase("Customer")) {
                    Toast.makeText(this, "Edit from Customer ledger only", Toast.LENGTH_SHORT).show();
                } else if (source.equalsIgnoreCase("Supplier")) {
                    Toast.makeText(this, "Edit from Supplier ledger only", Toast.LENGTH_SHORT).show();
                } else if (source.equalsIgnoreCase("CashRegister")) {
                    Toast.makeText(this, "Edit from Cash Book only", Toast.LENGTH_SHORT).show();
                } else if (source.equalsIgnoreCase("Invoice")) {
                    Toast.makeText(this, "Edit from Bill Book only", Toast.LENGTH_SHORT).show();
                } else if (source.equalsIgnoreCase("BankTrx")) {
                    Toast.makeText(this, "Edit from Bank Book only", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Picks what the invoice screen opens, in this order. First a matched client row: tId,
        // with "Supplier" when clientType is "1" and "Customer" otherwise. Then a cash entry:
        // cashId with "CashRegister". Otherwise this stock entry: id with "Stock". onResume shows
        // the button for stock-out entries and hides it for stock-in ones.
        linearInvoice.setOnClickListener(v -> {
            Minimize = false;
            Intent intent5 = new Intent(ItemStockDetailActivity.this, InvoiceDetailActivity.class);
             if(coustmerID!=null && !coustmerID.isEmpty()){
                 intent5.putExtra("id", tId);
                 if (clientType.equals("1")) {
                     intent5.putExtra("from", "Supplier");
                 } else {
                     intent5.putExtra("from", "Customer");
                 }
            }else{
                if(cashId!=null && !cashId.isEmpty()){
                    intent5.putExtra("id", cashId);
                    intent5.putExtra("from","CashRegister");
                }else {
                    intent5.putExtra("id", id);
                    intent5.putExtra("from", "Stock");
                }
             }
            intent5.putExtra("source", "");
            // partyId is coustmerID even in the cash and stock cases, where it can be empty.
            intent5.putExtra("partyId", coustmerID);
            intent5.putExtra("bId", MyApplication.business_id);
            startActivity(intent5);
        });

        // Slot 1 download. Without the storage permission only the request is made, so the user
        // taps again after granting. When imageList holds an entry 0, the image is loaded
        // directly. When there are no local rows but imageCount is positive, the rows are fetched
        // first, and the tag "1" tells onImagesFetched to download slot 1 once they are stored.
        ibDownload1.setOnClickListener(v -> {
            if (!ParentClass.hasPermissions(ItemStockDetailActivity.this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(ItemStockDetailActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
            } else {
                if (imageList.size() > 0) {
                    ImageModel model = imageList.get(0);
                    downloadImageOne(model);
                }else if(imageCount > 0){
                    if (isOnline()) {
                        ibDownload1.setVisibility(View.GONE);
                        progressBar1.setVisibility(View.VISIBLE);
                        getTrxImagesById("1");
                    } else {
                        Toast.makeText(ItemStockDetailActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Slot 2 follows the slot 1 steps with imageList index 1 and tag "2". A list with only one
        // row and a positive imageCount also goes to the server fetch.
        ibDownload2.setOnClickListener(v -> {
            if (!ParentClass.hasPermissions(ItemStockDetailActivity.this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(ItemStockDetailActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
            } else {
                if (imageList.size() > 1) {
                    ImageModel model = imageList.get(1);
                    downloadImageTwo(model);
                }else if(imageCount > 0){
                    if(isOnline()){
                        ibDownload2.setVisibility(View.GONE);
                        progressBar2.setVisibility(View.VISIBLE);
                        getTrxImagesById("2");
                    }else{
                        Toast.makeText(ItemStockDetailActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        // Slot 3 uses index 2 and tag "3". As with slot 2, a shorter imageList plus a positive
        // imageCount sends it to the server fetch.
        ibDownload3.setOnClickListener(v -> {
            if (!ParentClass.hasPermissions(ItemStockDetailActivity.this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(ItemStockDetailActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
            } else {
                if (imageList.size() > 2) {
                    ImageModel model = imageList.get(2);
                    downloadImageThree(model);
                }else if(imageCount > 0) {
                    if (isOnline()) {
                        ibDownload3.setVisibility(View.GONE);
                        progressBar3.setVisibility(View.VISIBLE);
                        getTrxImagesById("3");
                    }else{
                        Toast.makeText(ItemStockDetailActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Each thumbnail passes its slot index, which ShowFullImage maps into the filtered viewer
        // list.
        imageView1.setOnClickListener(v -> ShowFullImage(v, 0));
        imageView2.setOnClickListener(v -> ShowFullImage(v, 1));
        imageView3.setOnClickListener(v -> ShowFullImage(v, 2));

    }

    /**
     * The first back press only closes the full-image overlay; a later one clears Minimize and
     * finishes.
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
     * Downloads the remote audio note into the app's internal files directory so startPlayback can
     * use a local path. Nothing happens when audioStPath is empty, and offline only a toast
     * appears. The file name is the current time in milliseconds with ".wav", or with ".m4a" when
     * the URL contains ".m4a". Example: a URL ending "note.m4a?alt=media" gives "DK_<millis>.m4a".
     */
    private void downloadAudio() {
        if(isOnline()){
            if (audioStPath != null && !audioStPath.isEmpty()) {
                ivAudioDownload.setVisibility(View.GONE);
                pbAudio.setVisibility(View.VISIBLE);
                String filename="DK_"+ System.currentTimeMillis()+".wav";
                String str=filename;
                if (audioStPath.contains(".m4a")) {
                    str = "DK_" + System.currentTimeMillis() + ".m4a";
                }

                File destinationPath = getFilesDir();
                File file = new File(destinationPath, str);
                // getReferenceFromUrl needs a storage URL; getFile writes straight into the target
                // file.
                StorageReference sRef1 = FirebaseStorage.getInstance().getReferenceFromUrl(audioStPath);
                sRef1.getFile(file).addOnSuccessListener(taskSnapshot -> {
                    String local_path = Uri.fromFile(file).toString();
                    try {
                        // The local URI goes to updateTransactionImagesLocalPath against audioId,
                        // so a later getAudio can find a local copy. A failure there is only
                        // logged, and the in-memory path is still set.
                        MyApplication.DA.updateTransactionImagesLocalPath(audioId, local_path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Setting audioFilePath is what lets the next play press reach startPlayback
                    // with a local file.
                    audioFilePath=local_path;
                    playPauseButton.setVisibility(View.VISIBLE);
                    rlAudiDownload.setVisibility(View.GONE);
                    ivAudioDownload.setVisibility(View.VISIBLE);
                    pbAudio.setVisibility(View.GONE);

                }).addOnFailureListener(e -> {
                    // On failure the download button returns so the user can retry, and the error
                    // message is shown.
                    ivAudioDownload.setVisibility(View.VISIBLE);
                    pbAudio.setVisibility(View.GONE);
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                });

            }
        }else{
            Toast.makeText(this, "Connect to internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads slot 1 from the entry's storage path with Glide, shows it on both cards, saves it to
     * the device pictures store and records the saved path. An entry without a storage path is
     * ignored. The model is written back to imageList index 0 so later viewer and share actions
     * see its local path.
     */
    private void downloadImageOne(ImageModel model){
        if(isOnline()){
            String path = model.getStorage_path();
            String id = model.getId();

            if (path != null && !path.isEmpty()) {
                ibDownload1.setVisibility(View.GONE);
                progressBar1.setVisibility(View.VISIBLE);
                // Glide delivers onResourceReady on the main thread, so the views below are set
                // directly.
                Glide.with(this)
                        .asBitmap()
                        .load(path)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView1.setImageBitmap(resource);
                                rlProgress1.setVisibility(View.GONE);
                                ibDownload1.setVisibility(View.VISIBLE);
                                progressBar1.setVisibility(View.GONE);
                                iv1SS.setImageBitmap(resource);
                                iv1SS.setVisibility(View.VISIBLE);
                                linearSSImages.setVisibility(View.VISIBLE);
                                model.setBitmap(resource);
                                // Derives the save name from the URL. split takes a regex, so
                                // ".jpg" cuts at any character followed by "jpg". Splitting on
                                // "2F", the tail of an encoded slash, keeps the last path piece.
                                // Example: ".../o/abc%2FImages%2Fimg123.jpg?alt=media" gives
                                // "img123".
                                String[] s = path.split(".jpg");
                                String[] s1 = s[0].split("2F");
                                String s2 = s1[s1.length - 1];
                                // gallery_path returns the saved location as a URI string, or an
                                // empty string when the pictures store yields no row or path. The
                                // result is set on the model and passed to
                                // updateTransactionImagesLocalPath.
                                try {
                                    String localPath = gallery_path(resource, s2);
                                    model.setLocal_path(localPath);
                                    MyApplication.DA.updateTransactionImagesLocalPath(id, localPath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                imageList.set(0,model);

                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });

            }
        }else{
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as downloadImageOne for slot 2, writing the model back to imageList index 1.
     */
    private void downloadImageTwo(ImageModel model){
        if(isOnline()){
            String path = model.getStorage_path();
            String id = model.getId();

            if (path != null && !path.isEmpty()) {
                ibDownload2.setVisibility(View.GONE);
                progressBar2.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .asBitmap()
                        .load(path)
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
                                String[] s = path.split(".jpg");
                                String[] s1 = s[0].split("2F");
                                String s2 = s1[s1.length - 1];
                                try {
                                    String localPath = gallery_path(resource, s2);
                                    model.setLocal_path(localPath);
                                    MyApplication.DA.updateTransactionImagesLocalPath(id, localPath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                imageList.set(1,model);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });

            }
        }else{
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow for slot 3, writing the model back to imageList index 2.
     */
    private void downloadImageThree(ImageModel model){
        if(isOnline()){
            String path = model.getStorage_path();
            String id = model.getId();

            if (path != null && !path.isEmpty()) {
                ibDownload3.setVisibility(View.GONE);
                progressBar3.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .asBitmap()
                        .load(path)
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
                                String[] s = path.split(".jpg");
                                String[] s1 = s[0].split("2F");
                                String s2 = s1[s1.length - 1];
                                try {
                                    String localPath = gallery_path(resource, s2);
                                    model.setLocal_path(localPath);
                                    MyApplication.DA.updateTransactionImagesLocalPath(id, localPath);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                imageList.set(2,model);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });

            }
        }else{
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finds the entry's audio note among the attachment rows and sets up the player area. A blank
     * local_path is turned into null first, matching the key onResume uses for getImages. A
     * storage path containing ".wav" or ".m4a" (case-sensitive) sets audioStPath, and a local path
     * with either extension in any case sets audioFilePath. Either match puts the row id into
     * audioId, so with several audio rows the last match wins.
     */
    private void getAudio() {
        try {
            if (local_path == null || local_path.isEmpty()) {
                local_path = null;
            }
            Cursor cursor = MyApplication.DA.getAudioNote(fbId, local_path);
            if (cursor != null) {
                // Reset so that a note removed since the last resume no longer shows.
                audioStPath = null;
                audioFilePath = null;
                audioId = null;

                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                        String storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                        String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));

                        // Null columns become empty strings so the contains checks below cannot
                        // throw.
                        if (local_path == null) local_path = "";
                        if (storage_path == null) storage_path = "";

                        // Rows with neither path hold nothing to play or download.
                        if (local_path.isEmpty() && storage_path.isEmpty()) continue;

                        // Handle storage path audio
                        if (storage_path.contains(".wav") || storage_path.contains(".m4a")) {
                            audioStPath = storage_path;
                            audioId=id;
                        }

                        // Handle local path audio
                        if (local_path.toLowerCase().contains(".wav") || local_path.toLowerCase().contains(".m4a")) {
                            audioFilePath = local_path;
                            audioId=id;
                        }
                    }
                }
                cursor.close();
            }

            // A local file takes priority, and the player shows with its play button as laid out.
            // With only a remote copy the player area shows but the play button is hidden and the
            // download row is offered; downloadAudio reverses this on success.
            if (audioFilePath != null && !audioFilePath.isEmpty()) {
                // Local audio is available
                playerLayout.setVisibility(View.VISIBLE);
            } else if (audioStPath != null && !audioStPath.isEmpty()) {
                // Only the remote copy exists, offer a download
                playerLayout.setVisibility(View.VISIBLE);
                playPauseButton.setVisibility(View.INVISIBLE);
                rlAudiDownload.setVisibility(View.VISIBLE);

            } else {
                // No audio at all
                playerLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first press builds the player; later presses pause or resume it and switch the icon and
     * the animation with it.
     */
    private void togglePlayPause() {
        if (player == null) {
            startPlayback(); // Start playback if it's the first time
        } else {
            if (player.isPlaying()) {
                // Pause the audio if it's playing
                try {
                    lottieAnimationView.cancelAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                player.pause();
                playPauseButton.setImageResource(R.drawable.play_svgrepo_com); // Change to play icon
            } else {
                // Play the audio if it's paused
                try {
                    lottieAnimationView.playAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                player.start();
                playPauseButton.setImageResource(R.drawable.pause_svgrepo_com); // Change to pause icon
            }
        }
    }

    /**
     * Creates, prepares and starts a MediaPlayer on audioFilePath. prepare() is synchronous, so
     * the file is opened on the main thread before playback begins. The progress bar's max is the
     * duration in milliseconds, and the runnable copies the current position into the bar every
     * 100 ms while the player is playing.
     */
    private void startPlayback() {
        try {
            // Initialize and prepare the MediaPlayer with the audio file
            player = new MediaPlayer();
            // audioFilePath is set by getAudio from a stored local path or by downloadAudio after
            // a download.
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
                        int currentPosition = player.getCurrentPosition();
                        audioProgressBar.setProgress(currentPosition);
                        progressHandler.postDelayed(this, 100);
                    }
                }
            };

            // Starts the polling loop; the runnable stops posting itself once isPlaying() is
            // false.
            progressHandler.post(progressRunnable);

            // On completion the icon and bar are reset and the player is released. Clearing the
            // field makes the next press call startPlayback again.
            player.setOnCompletionListener(mp -> {
                playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
                audioProgressBar.setProgress(0);
                player.release();
                player = null;
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
        // This assignment replaces the listener set inside the try, so on completion the version
        // that also cancels the animation is the one that runs.
        try{
            player.setOnCompletionListener(mp -> {
                lottieAnimationView.cancelAnimation();
                playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
                audioProgressBar.setProgress(0);
                player.release();
                player = null;
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void sendToFirebase(String update) {
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
            if (local_path != null && !local_path.isEmpty() && local_path.contains("CashRegister")) {
                DatabaseReference updateReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
                Locale localeUS = Locale.US;
                NumberFormat numberFormat = NumberFormat.getNumberInstance(localeUS);
                String outs = numberFormat.format(subAmount).replace(",", "");
                NumberFormat numberFormat1 = NumberFormat.getNumberInstance(localeUS);
                String ins = numberFormat1.format(amount).replace(",", "");
                Map<String, Object> childUpdates = new HashMap<>();
                childUpdates.put("cashIN", outs);
                childUpdates.put("cashOUT", ins);
                childUpdates.put("entryDate", tDate);
                childUpdates.put("notes", notes);
                childUpdates.put("bill", bill);
                childUpdates.put("deleted", true);
                childUpdates.put("created_at", created_at);
                childUpdates.put("updated_at", update);
                updateReference.child(local_path).updateChildren(childUpdates)
                        .addOnSuccessListener(aVoid -> MyApplication.DA.registerDeleteStatus(cashId));
            }
        }
    }

    private void syncDeletedTransactions(String time) {
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
            FirebaseDatabase database1 = FirebaseDatabase.getInstance();
            DatabaseReference myRef = database1.getReference("Users")
                    .child(MyApplication.phone_without_plus)
                    .child("Business");
            if (fbId != null && !fbId.isEmpty()) {
                Locale localeUS = Locale.US;
                NumberFormat numberFormat = NumberFormat.getNumberInstance(localeUS);
                String sub = numberFormat.format(subAmount).replace(",", "");
                NumberFormat numberFormat1 = NumberFormat.getNumberInstance(localeUS);
                String amt = numberFormat1.format(amount).replace(",", "");
                Map<String, Object> childUpdates1 = new HashMap<>();
                childUpdates1.put("amount", amt);
                childUpdates1.put("subamount", sub);
                childUpdates1.put("date", tDate);
                childUpdates1.put("notes", notes);
                childUpdates1.put("bill", bill);
                childUpdates1.put("image", null);
                childUpdates1.put("deleted", true);
                childUpdates1.put("created_at", created_at);
                childUpdates1.put("updated_at", time);
                myRef.child(fbId).updateChildren(childUpdates1)
                        .addOnSuccessListener(aVoid -> {
                            try {
                                MyApplication.DA.transactionDeleteStatus(id);
                            } catch (SQLiteDatabaseLockedException e) {
                                e.printStackTrace();
                            }
                        });
            }

            Cursor cursor = MyApplication.DA.getClientAndBusinessData(sId);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                if (fb_id == null || fb_id.isEmpty()) {
                    return;
                }

                String cName = cursor.getString(cursor.getColumnIndexOrThrow("name"));

                if (cName != null && !cName.isEmpty()) {

                    String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                    String amount= cursor.getString(cursor.getColumnIndexOrThrow("amount"));
                    String subAmount = cursor.getString(cursor.getColumnIndexOrThrow("subamount"));
                    String address = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                    String payDate = cursor.getString(cursor.getColumnIndexOrThrow("paydate"));
                    String notification = cursor.getString(cursor.getColumnIndexOrThrow("notification"));
                    String created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                    String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                    String sPath=null;
                    try {
                        sPath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    int type=0;
                    try{
                        type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                    }catch (Exception ignored) {}

                    String countryCode = null;
                    if (phone != null && !phone.isEmpty()) {
                        try {
                            String[] s2 = phone.split("-");
                            if (s2.length == 2) {
                                countryCode = s2[0].replaceAll("[^0-9]", "");
                                phone = remove92(s2[1]);
                            } else {
                                phone = formatPhone(phone);
                            }
                            if (phone.isEmpty()) {
                                countryCode = null;
                                phone = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        phone = null;
                    }
                    String flat = null, landmark = null, pincode = null, city = null, province = null;
                    if (address != null && !address.isEmpty() && !address.toLowerCase().contains("you'll")) {
                        try {
                            JSONObject jsonObject = new JSONObject(address);
                            flat = jsonObject.getString("flat");
                            landmark = jsonObject.getString("landmark");
                            pincode = jsonObject.getString("pincode");
                            city = jsonObject.getString("city");
                            province = jsonObject.getString("state");
                            String completeAdr = flat + " " + landmark + " " + pincode + " " + city + " " + province;
                            completeAdr = completeAdr.trim();
                            if (flat.isEmpty()) flat = null;
                            if (landmark.isEmpty()) landmark = null;
                            if (pincode.isEmpty()) pincode = null;
                            if (city.isEmpty()) city = null;
                            if (province.isEmpty()) province = null;
                            if (completeAdr.isEmpty()) completeAdr = null;
                            address = completeAdr;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        address = null;
                    }
                    DatabaseReference updateReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");

                    Map<String, Object> childUpdates = new HashMap<>();
                    childUpdates.put("name", cName);
                    childUpdates.put("phone", phone);
                    childUpdates.put("amount", amount);
                    childUpdates.put("subamount", subAmount);
                    childUpdates.put("paydate", payDate);
                    childUpdates.put("address", address);
                    childUpdates.put("notification", notification);
                    childUpdates.put("updated_at", updated_at);
                    childUpdates.put("created_at", created_at);
                    childUpdates.put("type", type);
                    childUpdates.put("country_code",countryCode);
                    childUpdates.put("sPath",sPath);
                    childUpdates.put("house", flat);
                    childUpdates.put("nearby", landmark);
                    childUpdates.put("postcode", pincode);
                    childUpdates.put("city", city);
                    childUpdates.put("province", province);

                    updateReference.child(fb_id).updateChildren(childUpdates)
                            .addOnSuccessListener(aVoid -> {
                                try {
                                    MyApplication.DA.changeStatusOfClient(sId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                }

            }
        }
    }

    /**
     * Gets the item's running balance up to this entry's date through getBalanceTillEntry(sId,
     * tDate), shows it on both cards and then builds the share text. A positive balance is shown
     * in red, a negative one in green as its absolute value, and zero as plain 0. Example: -1500
     * shows as the currency symbol followed by "1,500" in green.
     */
    private void setTotal(String smsStatus, String cus, String phone, String notes) {
        balance = MyApplication.DA.getBalanceTillEntry(sId, tDate);
        if (balance > 0) {
            NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
            String text = MyApplication.currencySymbol + format.format(balance);
            tvBalance.setText(text);
            tvBalance.setTextColor(Color.parseColor("#F00000"));
            tvSSBalance.setText(text);
            tvSSBalance.setTextColor(Color.parseColor("#F00000"));
        } else if (balance < 0) {
            NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
            String text = MyApplication.currencySymbol + format.format(Math.abs(balance));
            tvBalance.setText(text);
            tvBalance.setTextColor(Color.parseColor("#009900"));
            tvSSBalance.setText(text);
            tvSSBalance.setTextColor(Color.parseColor("#009900"));
        } else {
            // The zero case uses a theme colour on the main card and a fixed grey on the
            // screenshot card.
            tvBalance.setText(MyApplication.currencySymbol + "0");
            tvBalance.setTextColor(getColor(R.color.headingTxtColor));
            tvSSBalance.setText(MyApplication.currencySymbol + "0");
            tvSSBalance.setTextColor(Color.parseColor("#9494b8"));
        }
        // showMessage reads the balance just stored, so it must run after the lookup above.
        showMessage(smsStatus, cus, phone, notes);
    }

    /**
     * Asks for a phone number when none is known, then finishes the share that check names: "sms"
     * or "whatsApp".
     */
    private void showPhoneDialog(String check) {
        Dialog dialog = new Dialog(ItemStockDetailActivity.this);
        dialog.setContentView(R.layout.dialog_phone);
        EditText etNumber = dialog.findViewById(R.id.etNumber);
        TextInputLayout layout_etNumber = dialog.findViewById(R.id.layout_etNumber);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnSave = dialog.findViewById(R.id.btnSave);
        btnCancel.setOnClickListener(view -> dialog.dismiss());
        btnSave.setOnClickListener(view -> {
            String number = etNumber.getText().toString().trim();
            // An empty entry keeps the dialog open and shows an error on the field.
            if (number.isEmpty()) {
                layout_etNumber.setError("Required!");
            } else {
                // The number is saved through updateClientPhone(sId, number). Only a positive
                // result stores the formatted number in the phone field and continues the share;
                // otherwise a toast appears and the dialog stays open.
                int r = MyApplication.DA.updateClientPhone(sId, number);
                if (r > 0) {
                    phone = formatPhone(number);
                    if (check.equals("sms")) {
                        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        sendIntent.setData(Uri.parse("smsto:+" + phone));
                        sendIntent.putExtra("sms_body", smsBodyT);
                        startActivity(sendIntent);
                    } else if (check.equals("whatsApp")) {
                        sendWhatsApp();
                    }
                    dialog.dismiss();
                } else {
                    Toast.makeText(ItemStockDetailActivity.this, "Phone number not saved!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Builds the share set and hands it to WhatsApp: a JPEG screenshot of the linearSS card, then
     * every imageList entry whose local path is neither empty nor "deleted". Any exception,
     * including one caused by an empty phone, ends in a toast with its message.
     */
    private void sendWhatsApp() {
        // linearSS is captured as currently laid out, so onResume and the downloads must have
        // filled it before this runs.
        Bitmap bitmap = Screenshot.takeScreenshot(linearSS);
        try {
            // The screenshot is written at quality 100 to the same file name in the external cache
            // each time, so a new share overwrites the previous one.
            File file = new File(getExternalCacheDir(), "logicchip.jpeg");
            FileOutputStream fOut;
            fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            Minimize = false;
            files.clear();
            // Shared through the FileProvider authority so the receiving app can read it using the
            // grant flag set in shareImageToWhatsapp.
            Uri photoURI = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", file);
            files.add(photoURI);
            if(imageList.size() > 0) {
                for (int i = 0; i < imageList.size(); i++) {
                    String image_path = imageList.get(i).getLocal_path();
                    if (image_path != null && !image_path.isEmpty() && !image_path.equals("deleted")) {
                        // Local paths are stored as URI strings, so they are parsed directly.
                        Uri uri = Uri.parse(image_path);
                        files.add(uri);
                    }
                }
            }
            // Normalises the number. "+" and spaces are dropped; then a leading "0" becomes "92",
            // a leading "3" gets "92" in front, and anything else is kept. Example: "0300 1234567"
            // becomes "923001234567", and "+92 300 1234567" also becomes "923001234567", left
            // alone by the prefix rule. An empty result makes charAt(0) throw, which lands in the
            // catch below.
            String number = phone.replace("+", "");
            number = number.replace(" ", "");
            String startNo = String.valueOf(number.charAt(0));
            if (startNo.equals("0")) {
                number = "92" + number.substring(1);
            } else if (startNo.equals("3")) {
                number = "92" + number;
            }
            // Installation checks for the standard package, the business package and a third
            // client package.
            boolean appInstalledOrNot = appInstalledOrNot("com.whatsapp");
            boolean appInstalledOrNotS = appInstalledOrNot("com.whatsapp.w4b");
            boolean appInstalledOrNotG = appInstalledOrNot("com.gbwhatsapp");
            String copyNumber = number;

            // When both the standard and business apps are present, the user picks one in a bottom
            // sheet. Otherwise the first installed of standard, the third package and business
            // receives the share directly, and with none installed a toast says so.
            if (appInstalledOrNot && appInstalledOrNotS) {
                WhatsAppSelectionToSendImagesBottomSheet bottomSheet = new WhatsAppSelectionToSendImagesBottomSheet(ItemStockDetailActivity.this, files, number,"");
                bottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");

            } else {
                if (appInstalledOrNot) {
                    shareImageToWhatsapp(copyNumber, "com.whatsapp");
                } else if (appInstalledOrNotG) {
                    shareImageToWhatsapp(copyNumber, "com.gbwhatsapp");
                } else if (appInstalledOrNotS) {
                    shareImageToWhatsapp(copyNumber, "com.whatsapp.w4b");
                } else {
                    Toast.makeText(ItemStockDetailActivity.this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            // Any failure while writing the screenshot or building the list surfaces as its
            // message.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void shareImageToWhatsapp(String number, String pkg) {
        Intent sendIntent = new Intent("android.intent.action.MAIN");
        sendIntent.putExtra("jid", number + "@s.whatsapp.net");
        // setAction replaces the MAIN action passed to the constructor.
        sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        sendIntent.setPackage(pkg);
        sendIntent.setType("image/jpeg");
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(sendIntent);
    }

    /**
     * Builds smsBodyT and shows it. smsStatus chooses the wording set: "ur" or "en" when
     * contained, otherwise the third set "as", and a "0" in it leaves the notes out. from equal to
     * "0" selects the gave/got family, and any other value the purchase/payment family. A zero
     * amount (stock-in) reports subAmount, any other reports amount, and the balance sign picks
     * the second line. The last line adds the link from the "smsLink" preference.
     */
    private void showMessage(String smsStatus, String cus, String phone, String notes1) {
        boolean flag = true;
        String lan = "as";
        if (smsStatus != null && !smsStatus.isEmpty()) {
            if (smsStatus.contains("ur")) {
                lan = "ur";
            } else if (smsStatus.contains("en")) {
                lan = "en";
            }
            if (smsStatus.contains("0")) {
                flag = false;
            }
        }
        // The phone passed in is the normalised business number from onResume, bracketed directly
        // after the name.
        String newP = "(" + phone + ")";
        if (notes1 != null && !notes1.isEmpty()) {
            // Newlines in notes become spaces so the note stays on the message's first line.
            notes1 = notes1.replaceAll("\n", " ");
        }
        if (from.equals("0")) {
            // Right-aligned text for the Urdu set. In both Urdu sets the number comes before the
            // trimmed currency symbol; the other sets put the symbol first.
            if (lan.equals("ur")) {
                tvSMSText.setGravity(Gravity.RIGHT);
                String n;
                if (notes1 != null && !notes1.isEmpty() && flag) {
                    n = " " + notes1 + " \u062a\u0641\u0635\u06cc\u0644 \u06a9\u06d2 \u0633\u0627\u062a\u06be\u06d4";
                } else {
                    n = "\u06d4";
                }
                String d;
                if (balance > 0) {
                    NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                    d = "\u0627\u0653\u067e \u0679\u0648\u0679\u0644 " + format.format(balance) + MyApplication.currencySymbol.trim() + " \u062f\u06cc\u06ba \u06af\u06d2\u06d4";
                } else if (balance < 0) {
                    NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                    d = "\u0627\u0653\u067e \u06a9\u0648 \u0679\u0648\u0679\u0644 " + format.format(Math.abs(balance)) + MyApplication.currencySymbol.trim() + " \u0645\u0644\u06cc\u06ba \u06af\u06d2\u06d4";
                } else {
                    d = "\u0628\u06cc\u0644\u0646\u0633 0" + MyApplication.currencySymbol.trim();
                }
                // amount == 0 marks a stock-in entry, whose quantity is in subAmount.
                if (amount == 0) {
                    NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                    smsBodyT = "\u0627\u0653\u067e \u0646\u06d2 " + cus + newP + " \u06a9\u0648 " + format.format(subAmount) + MyApplication.currencySymbol.trim() + " \u062f\u06cc\u06d2" + n + "\n" + d + "\n\n\u0641\u0631\u06cc \u0688\u06cc\u062c\u06cc \u06a9\u06be\u0627\u062a\u06c1 \u0627\u06cc\u067e\n" + SharedPreferenceClass.getValue("smsLink", "" + SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install"));
                } else {
                    NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                    smsBodyT = "\u0627\u0653\u067e \u06a9\u0648 " + cus + newP + " \u0633\u06d2 " + format.format(amount) + MyApplication.currencySymbol.trim() + " \u0645\u0644\u06d2" + n + "\n" + d + "\n\n\u0641\u0631\u06cc \u0688\u06cc\u062c\u06cc \u06a9\u06be\u0627\u062a\u06c1 \u0627\u06cc\u067e\n" + SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install");
                }
            } else if (lan.equals("en")) {
                // Example with balance 1200 and amount 500: "You got " + symbol + "500 from " +
                // name + "(" + phone + ")." on the first line, then "You will give " + symbol +
                // "1,200 in total.".
                tvSMSText.setGravity(Gravity.LEFT);
                String ss = ".";
                if (notes1 != null && !notes1.isEmpty() && flag) {
                    ss = " with detail " + notes1 + ".";
                }
                String dd;
                if (balance > 0) {
                    NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                    dd = "You will give " + MyApplication.currencySymbol.trim() + format.format(balance) + " in total.";
                } else if (balance < 0) {
                    NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                    dd = "You will receive " + MyApplication.currencySymbol.trim() + format.format(Math.abs(balance)) + " in total.";
                } else {
                    dd = "Balance " + MyApplication.currencySymbol.trim() + "0";
                }
                if (amount == 0) {
                    NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                    smsBodyT = "You gave " + MyApplication.currencySymbol.trim() + format.format(subAmount) + " to " + cus + newP + ss + "\n" + dd + "\n\nFree DigiKhata App\n" + SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install");
                } else {
                    NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                    smsBodyT = "You got " + MyApplication.currencySymbol.trim() + format.format(amount) + " from " + cus + newP + ss + "\n" + dd + "\n\nFree DigiKhata App\n" + SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install");
                }
            } else {
                // Third wording set (lan "as"), which setTotal's empty smsStatus selects; it is
                // left-aligned like the English set.
                tvSMSText.setGravity(Gravity.LEFT);
                String ss = ".";
                if (notes1 != null && !notes1.isEmpty() && flag) {
                    ss = notes1 + " detail ke sath.";
                }
                String dd;
                if (balance > 0) {
                    NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                    dd = "Aap total " + MyApplication.currencySymbol.trim() + format.format(balance) + " denge.";
                } else if (balance < 0) {
                    NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                    dd = "Aapko total " + MyApplication.currencySymbol.trim() + format.format(Math.abs(balance)) + " mile ge.";
                } else {
                    dd = "Balance " + MyApplication.currencySymbol.trim() + "0";
                }
                if (amount == 0) {
                    NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                    smsBodyT = "Aapne " + cus + newP + " ko " + MyApplication.currencySymbol.trim() + format.format(subAmount) + " diye " + ss + "\n" + dd + "\n\nFree DigiKhata App\n" + SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install");
                } else {
                    NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                    smsBodyT = "Aapko " + cus + newP + " se " + MyApplication.currencySymbol.trim() + format.format(amount) + " mile " + ss + "\n" + dd + "\n\nFree DigiKhata App\n" + SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install");
                }
            }
        } else {
            // Second family, used whenever from is not "0". Its balance line calls a positive
            // balance an advance and a negative one pending.
            if (lan.equals("ur")) {
                tvSMSText.setGravity(Gravity.RIGHT);
                String n;
                if (notes1 != null && !notes1.isEmpty() && flag) {
                    n = " " + notes1 + " \u062a\u0641\u0635\u06cc\u0644 \u06a9\u06d2 \u0633\u0627\u062a\u06be\u06d4";
                } else {
                    n = "\u06d4";
                }
                String d;
                if (balance > 0) {
                    NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                    d = "\u0645\u0648\u062c\u0648\u062f\u06c1 \u0628\u06cc\u0644\u0646\u0633 \u06c1\u06d2 " + format.format(balance) + MyApplication.currencySymbol.trim() + " (\u0627\u06cc\u0688\u0648\u0627\u0646\u0633)\u06d4";
                } else if (balance < 0) {
                    NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                    d = "\u0628\u0642\u0627\u06cc\u0627 \u0628\u06cc\u0644\u0646\u0633 \u06c1\u06d2 " + format.format(Math.abs(balance)) + MyApplication.currencySymbol.trim() + "\u06d4";
                } else {
                    d = "\u0628\u06cc\u0644\u0646\u0633 0" + MyApplication.currencySymbol.trim();
                }
                if (amount == 0) {
                    NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                    smsBodyT = "\u0627\u0653\u067e \u0633\u06d2 " + cus + newP + " \u0646\u06d2 " + format.format(subAmount) + MyApplication.currencySymbol.trim() + " \u06a9\u06cc \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u06a9\u06cc \u06c1\u06d2" + n + "\n" + d + "\n\n\u0641\u0631\u06cc \u0688\u06cc\u062c\u06cc \u06a9\u06be\u0627\u062a\u06c1 \u0627\u06cc\u067e\n" + SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install");
                } else {
                    NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                    smsBodyT = "\u0627\u0653\u067e \u06a9\u0648 " + cus + newP + " \u0646\u06d2 " + format.format(amount) + MyApplication.currencySymbol.trim() + " \u06a9\u06cc \u067e\u06cc\u0645\u0646\u0679 \u06a9\u06cc \u06c1\u06d2" + n + "\n" + d + "\n\n\u0641\u0631\u06cc \u0688\u06cc\u062c\u06cc \u06a9\u06be\u0627\u062a\u06c1 \u0627\u06cc\u067e\n" + SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install");
                }
            } else if (lan.equals("en")) {
                tvSMSText.setGravity(Gravity.LEFT);
                String ss = ".";
                if (notes1 != null && !notes1.isEmpty() && flag) {
                    ss = " with detail " + notes1 + ".";
                }
                String dd;
                if (balance > 0) {
                    NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                    dd = "Current balance is " + MyApplication.currencySymbol.trim() + format.format(balance) + " (Advance).";
                } else if (balance < 0) {
                    NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                    dd = "Pending balance is " + MyApplication.currencySymbol.trim() + format.format(Math.abs(balance)) + ".";
                } else {
                    dd = "Balance " + MyApplication.currencySymbol.trim() + "0";
                }
                // Example: amount 0, subAmount 2500 and balance -1200 give name(phone) + " made a
                // purchase of " + symbol + "2,500 from you." followed by "Pending balance is " +
                // symbol + "1,200.".
                if (amount == 0) {
                    NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                    smsBodyT = cus + newP + " made a purchase of " + MyApplication.currencySymbol.trim() + format.format(subAmount) + " from you" + ss + "\n" + dd + "\n\nFree DigiKhata App\n" + SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install");
                } else {
                    NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                    smsBodyT = cus + newP + " made a payment of " + MyApplication.currencySymbol.trim() + format.format(amount) + " to you" + ss + "\n" + dd + "\n\nFree DigiKhata App\n" + SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install");
                }
            } else {
                tvSMSText.setGravity(Gravity.LEFT);
                String ss = ".";
                if (notes1 != null && !notes1.isEmpty() && flag) {
                    ss = notes1 + " detail ke sath.";
                }
                String dd;
                if (balance > 0) {
                    NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                    dd = "Current balance he " + MyApplication.currencySymbol.trim() + format.format(balance) + " (Advance).";
                } else if (balance < 0) {
                    NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                    dd = "Bakaya balance he " + MyApplication.currencySymbol.trim() + format.format(Math.abs(balance)) + ".";
                } else {
                    dd = "Balance " + MyApplication.currencySymbol.trim() + "0";
                }
                if (amount == 0) {
                    NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                    smsBodyT = cus + newP + " ne aapse " + MyApplication.currencySymbol.trim() + format.format(subAmount) + " ki purchase ki he " + ss + "\n" + dd + "\n\nFree DigiKhata App\n" + SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install");
                } else {
                    NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                    smsBodyT = cus + newP + " ne aapko " + MyApplication.currencySymbol.trim() + format.format(amount) + " ki payment ki he " + ss + "\n" + dd + "\n\nFree DigiKhata App\n" + SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install");
                }
            }
        }
        // The same text is shown on screen and later sent as the SMS body.
        tvSMSText.setText(smsBodyT);
    }

    private String gallery_path(Bitmap bitmap, String save_name) throws IOException {
        String displayName = save_name;
        String mimeTyoe = "image/jpeg";
        String path = "";

        OutputStream out;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final ContentValues contentValues = new ContentValues();
            String relativeLocation = Environment.DIRECTORY_PICTURES + "/Digi Khata";
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeTyoe);
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);
            final Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // insert gives null when no row is created; then nothing is written and the empty path
            // is returned.
            Uri uri = getContentResolver().insert(contentUri, contentValues);
            if (uri != null) {
                out = getContentResolver().openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                if (out != null) {
                    out.flush();
                    out.close();
                }
                String data = getRealPathFromURI(uri);
                if (data != null && !data.isEmpty()) {
                    path = !data.contains("file") ? "file://" + data : data;
                    MediaScannerConnection.scanFile(this, new String[]{data}, null, (scannedPath, scannedUri) -> Objects.toString(scannedUri));
                }
            }
        } else {
            path = Environment.getExternalStorageDirectory().toString();
            path += File.separator + "Digi Khata";
            File file1 = new File(path);

            // mkdir creates only this one level, which sits directly under the storage root.
            if (!file1.exists()) {
                file1.mkdir();
            }
            String s = save_name + ".jpg";
            File file = new File(path, s);
            // An older file of the same name is removed so the new bitmap replaces it.
            if (file.exists()) {
                file.delete();
            }

            path = Uri.fromFile(file).toString();
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            MediaScannerConnection.scanFile(this,
                    new String[]{file.getAbsolutePath()},
                    null,
                    (scannedPath, scannedUri) -> Objects.toString(scannedUri));
        }
        return path;
    }

    /**
     * Called with an attachment id to open the viewer at that image. Rows without a usable local
     * path are left out, and so are rows whose file type is null or "pdf". ind is the matching
     * row's position in that viewer list.
     */
    public void viewImage(View v, String id) {
        int ind = 0;

            ArrayList<TransactionImagesModel> imgArray = new ArrayList<>();
        for(int i=0;i<imageList.size();i++){
            String path = imageList.get(i).getLocal_path();
            String type = imageList.get(i).getFileType();

            if (path != null && !path.isEmpty() && !path.equals("deleted")) {
                if(type!=null && !type.equals("pdf")) {
                    String id1 = imageList.get(i).getId();
                    // When no row has this id, ind stays 0 and the viewer opens at its first
                    // image.
                    if (id1.equals(id)) {
                        ind = imgArray.size();
                    }
                    TransactionImagesModel model = new TransactionImagesModel();
                    model.setImage(path);
                    imgArray.add(model);
                }
            }
        }

            Intent intent = new Intent(ItemStockDetailActivity.this, TransactionImagesActivity.class);
            intent.putExtra("position", ind);
            intent.putParcelableArrayListExtra("imgArray", imgArray);
            ActivityOptions options = ActivityOptions.makeScaleUpAnimation(v, 0, 0, v.getWidth(), v.getHeight());
            startActivity(intent, options.toBundle());

    }

    /**
     * Deletes this stock entry. deleteStockStatus(id, time) must return a positive count for
     * anything else to happen. permanentDeleteTrx(fbId, time) then runs, and only its positive
     * result triggers sendTransactionToFirebase. Next the device activity time and
     * MyApplication.isChanged are set, the stock is pushed with sendStockToFirebase, two events
     * are logged and the screen closes. A zero result or any exception shows "Entry not deleted!"
     * and keeps the screen open.
     */
    public void deleteTrans() {

        // One timestamp is shared by both delete calls and the stored activity time, so all three
        // carry the same value.
        String time = current_date_time();

        try {


            int res = MyApplication.DA.deleteStockStatus(id, time);
            if (res > 0) {
                int respf = MyApplication.DA.permanentDeleteTrx(fbId, time);
                if (respf > 0) {
                    sendTransactionToFirebase(MyApplication.DA);
                }

                SharedPreferenceClass.setValue("device_activity_date", time);
                MyApplication.isChanged = true;

                sendStockToFirebase(MyApplication.DA);
                logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                logAdjustEvent("uveavk", MyApplication.phone_without_plus);

                finish();
            } else {
                Toast.makeText(this, "Entry not deleted!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception from the delete or the sync calls is reported with the same message as
            // a zero result.
            Toast.makeText(this, "Entry not deleted!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reloads the entry on every resume. A raised MyApplication.goBack is consumed here and closes
     * the screen at once, before any query.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (MyApplication.goBack) {
            MyApplication.goBack = false;
            finish();
        } else {
            MyApplication.screen = "item_stock_detail";
            // Re-enables edit, which openShetTrans disables to block a second launch while the
            // edit screen opens.
            linearEdit.setEnabled(true);
            // An empty cursor leaves every view as it was, but the lock check below still runs.
            Cursor cursor = MyApplication.DA.getItemDetail(id);
            if (cursor.getCount() > 0) {

                cursor.moveToFirst();
                // stockOUT goes into amount and stockIN into subAmount; which one is zero decides
                // between the stock-in and stock-out layouts below.
                amount = cursor.getDouble(cursor.getColumnIndexOrThrow("stockOUT"));
                subAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("stockIN"));
                notes = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                unit = cursor.getString(cursor.getColumnIndexOrThrow("unit"));
                 name2 = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                fbId = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
                sId = cursor.getString(cursor.getColumnIndexOrThrow("itemId"));
                tDate = cursor.getString(cursor.getColumnIndexOrThrow("entryDate"));
                created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                source = cursor.getString(cursor.getColumnIndexOrThrow("source"));
                boolean isSynced = (cursor.getInt(cursor.getColumnIndexOrThrow("isSynced")) > 0);
                serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
                // The attachment count that decides whether showSavedImages fetches from the
                // server.
                imageCount= cursor.getInt(cursor.getColumnIndexOrThrow("imagesCount"));
                // Stored unit codes are swapped for their localized labels; a code not listed is
                // shown as stored.
                if (unit != null) {
                    if (unit.equals("pcs")) {
                        unit = getString(R.string.pieces_pcs);
                    } else if (unit.equals("bags")) {
                        unit = getString(R.string.bags_bags);
                    } else if (unit.equals("kg")) {
                        unit = getString(R.string.kilogram_kg);
                    } else if (unit.equals("gm")) {
                        unit = getString(R.string.gram_gm);
                    } else if (unit.equals("ltr")) {
                        unit = getString(R.string.litre_ltr);
                    } else if (unit.equals("m")) {
                        unit = getString(R.string.meter_m);
                    } else if (unit.equals("tola")) {
                        unit = getString(R.string.tola_tola);
                    } else if (unit.equals("ft")) {
                        unit = getString(R.string.foot_ft);
                    } else if (unit.equals("box")) {
                        unit = getString(R.string.box);
                    } else if (unit.equals("pkt")) {
                        unit = getString(R.string.packet);
                    } else if (unit.equals("ctn")) {
                        unit = getString(R.string.carton);
                    } else if (unit.equals("dzn")) {
                        unit = getString(R.string.dozen);
                    } else if (unit.equals("bdl")) {
                        unit = getString(R.string.bundle);
                    } else if (unit.equals("rim")) {
                        unit = getString(R.string.rim);
                    } else if (unit.equals("qtr")) {
                        unit = getString(R.string.quarter);
                    } else if (unit.equals("can")) {
                        unit = getString(R.string.can);
                    } else if (unit.equals("btl")) {
                        unit = getString(R.string.bottles);
                    } else if (unit.equals("lbs")) {
                        unit = getString(R.string.pound);
                    } else if (unit.equals("roll")) {
                        unit = getString(R.string.roll);
                    } else if (unit.equals("gln")) {
                        unit = getString(R.string.gallon);
                    } else if (unit.equals("than")) {
                        unit = getString(R.string.than);
                    } else if (unit.equals("mann")) {
                        unit = getString(R.string.mann);
                    } else if (unit.equals("ton")) {
                        unit = getString(R.string.ton);
                    } else if (unit.equals("crt")) {
                        unit = getString(R.string.crate);
                    } else if (unit.equals("yd")) {
                        unit = getString(R.string.yards);
                    } else if (unit.equals("hrs")) {
                        unit = getString(R.string.hours);
                    } else if (unit.equals("qtl")) {
                        unit = getString(R.string.quintal);
                    } else if (unit.equals("mg")) {
                        unit = getString(R.string.milligram);
                    }
                }
                // quantity, pri and rate are read from the amount, subamount and unitPrice
                // columns. Which of the first two is shown as the total depends on the entry type
                // below.
                double quantity=cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                double pri=cursor.getDouble(cursor.getColumnIndexOrThrow("subamount"));
                double rate=cursor.getDouble(cursor.getColumnIndexOrThrow("unitPrice"));

                // Stock-out entry: the invoice button is shown, and a badge names the entry's
                // origin by the first marker found in local_path. The order checked is
                // "CashRegister" (cash in), "Online", "AUTO", "Invoice"; with none, the badge row
                // is hidden on both cards.
                if(amount!=0){
                    linearInvoice.setVisibility(View.VISIBLE);
                    if (local_path != null && !local_path.isEmpty() && local_path.contains("CashRegister")) {
                        tvCash.setText(R.string.cash_in);
                        tvSSCash.setText(R.string.cash_in);
                        tvCash.setTextColor(getResources().getColor(R.color.White));
                        tvSSCash.setTextColor(getResources().getColor(R.color.White));
                        tvCash.setBackground(getResources().getDrawable(R.drawable.buttongreen));
                        tvSSCash.setBackground(getResources().getDrawable(R.drawable.buttongreen));
                        linearCash.setVisibility(View.VISIBLE);
                        linearSSCash.setVisibility(View.VISIBLE);
                    }else if (local_path != null && !local_path.isEmpty() && local_path.contains("Online")) {
                        tvCash.setText(R.string.online);
                        tvSSCash.setText(R.string.online);
                        tvCash.setTextColor(getResources().getColor(R.color.White));
                        tvSSCash.setTextColor(getResources().getColor(R.color.White));
                        tvCash.setBackground(getResources().getDrawable(R.drawable.buttonlayout));
                        tvSSCash.setBackground(getResources().getDrawable(R.drawable.buttonlayout));
                        linearCash.setVisibility(View.VISIBLE);
                        linearSSCash.setVisibility(View.VISIBLE);
                    } else if (local_path != null && !local_path.isEmpty() && local_path.contains("AUTO")) {
                        tvCash.setText(R.string.auto);
                        tvSSCash.setText(R.string.auto);
                        tvCash.setTextColor(getResources().getColor(R.color.gary));
                        tvSSCash.setTextColor(getResources().getColor(R.color.gary));
                        tvCash.setBackground(getResources().getDrawable(R.drawable.cash_party_name_bg));
                        tvSSCash.setBackground(getResources().getDrawable(R.drawable.cash_party_name_bg));
                        linearCash.setVisibility(View.VISIBLE);
                        linearSSCash.setVisibility(View.VISIBLE);
                    }else if (local_path != null && !local_path.isEmpty() && local_path.contains("Invoice")) {
                        tvCash.setText("Invoice");
                        tvSSCash.setText("Invoice");
                        tvCash.setTextColor(getResources().getColor(R.color.gary));
                        tvSSCash.setTextColor(getResources().getColor(R.color.gary));
                        tvCash.setBackground(getResources().getDrawable(R.drawable.cash_party_name_bg));
                        tvSSCash.setBackground(getResources().getDrawable(R.drawable.cash_party_name_bg));
                        linearCash.setVisibility(View.VISIBLE);
                        linearSSCash.setVisibility(View.VISIBLE);
                    }else{
                        linearCash.setVisibility(View.GONE);
                        linearSSCash.setVisibility(View.GONE);
                    }
                }
                // Stock-in entry: the invoice button is hidden and the same markers are checked,
                // with "CashRegister" labelled cash out and the Online and cash colours swapped.
                // If both amounts are non-zero, this block runs last and its choice stands.
                if(subAmount!=0){
                    linearInvoice.setVisibility(View.GONE);
                    if (local_path != null && !local_path.isEmpty() && local_path.contains("CashRegister")) {
                        tvCash.setText(R.string.cash_out);
                        tvSSCash.setText(R.string.cash_out);
                        tvCash.setTextColor(getResources().getColor(R.color.White));
                        tvSSCash.setTextColor(getResources().getColor(R.color.White));
                        tvCash.setBackground(getResources().getDrawable(R.drawable.buttonlayout));
                        tvSSCash.setBackground(getResources().getDrawable(R.drawable.buttonlayout));
                        linearCash.setVisibility(View.VISIBLE);
                        linearSSCash.setVisibility(View.VISIBLE);
                    }else if (local_path != null && !local_path.isEmpty() && local_path.contains("Online")) {
                        tvCash.setText(R.string.online);
                        tvSSCash.setText(R.string.online);
                        tvCash.setTextColor(getResources().getColor(R.color.White));
                        tvSSCash.setTextColor(getResources().getColor(R.color.White));
                        tvCash.setBackground(getResources().getDrawable(R.drawable.buttongreen));
                        tvSSCash.setBackground(getResources().getDrawable(R.drawable.buttongreen));
                        linearCash.setVisibility(View.VISIBLE);
                        linearSSCash.setVisibility(View.VISIBLE);
                    } else if (local_path != null && !local_path.isEmpty() && local_path.contains("AUTO")) {
                        tvCash.setText(R.string.auto);
                        tvSSCash.setText(R.string.auto);
                        tvCash.setTextColor(getResources().getColor(R.color.gary));
                        tvSSCash.setTextColor(getResources().getColor(R.color.gary));
                        tvCash.setBackground(getResources().getDrawable(R.drawable.cash_party_name_bg));
                        tvSSCash.setBackground(getResources().getDrawable(R.drawable.cash_party_name_bg));
                        linearCash.setVisibility(View.VISIBLE);
                        linearSSCash.setVisibility(View.VISIBLE);
                    }else if (local_path != null && !local_path.isEmpty() && local_path.contains("Invoice")) {
                        tvCash.setText("Invoice");
                        tvSSCash.setText("Invoice");
                        tvCash.setTextColor(getResources().getColor(R.color.gary));
                        tvSSCash.setTextColor(getResources().getColor(R.color.gary));
                        tvCash.setBackground(getResources().getDrawable(R.drawable.cash_party_name_bg));
                        tvSSCash.setBackground(getResources().getDrawable(R.drawable.cash_party_name_bg));
                        linearCash.setVisibility(View.VISIBLE);
                        linearSSCash.setVisibility(View.VISIBLE);
                    }else{
                        linearCash.setVisibility(View.GONE);
                        linearSSCash.setVisibility(View.GONE);
                    }
                }

                // Initials are the upper-cased first letter of the item name's first word. An
                // empty name, or one starting with a space, makes append throw, and the catch
                // keeps the previous initials.
                try {
                    String[] n = name2.split(" ");
                    StringBuilder initial = new StringBuilder();
                    if (n.length > 0) {
                        initial.append(n[0], 0, 1);
                    }
                    tvInitials.setText(initial.toString().toUpperCase());
                    tvSSInitials.setText(initial.toString().toUpperCase());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stays -1 when the row has no "sms" column, which keeps the SMS status branch
                // below from running.
                int sms = -1;
                try {
                    sms = cursor.getInt(cursor.getColumnIndexOrThrow("sms"));
                } catch (Exception ignored) {
                }
                String bName = cursor.getString(cursor.getColumnIndexOrThrow("bName"));
                String bPhone = cursor.getString(cursor.getColumnIndexOrThrow("bPhone"));
                // The entry's business name and phone are used when present; blanks fall back to
                // the stored username and phone.
                String Name = bName != null && !bName.isEmpty() ? bName : SharedPreferenceClass.getValue("username", "");
                String Number = bPhone != null && !bPhone.isEmpty() ? bPhone : SharedPreferenceClass.getValue("phone", "");
                // The shown number keeps digits only, and a leading "92" becomes "0". Example:
                // "+92 300-1234567" gives "923001234567" and then "03001234567".
                String newNumber1 = Number.replaceAll("[^0-9]", "");
                String newNumber = newNumber1;
                if (newNumber.startsWith("92")) {
                    newNumber = newNumber1.replaceFirst("92", "0");
                }

                // Rate uses US grouping after the currency symbol, so 1250.5 shows as "1,250.5".
                tvRate.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(rate));

                // Stock-in (amount zero): "+" and subAmount in green, with the subamount column as
                // the total. Stock-out: "-" and amount in the default colour, with the amount
                // column as the total. green is only ever set to true here.
                if (this.amount == 0) {
                    txtRate.setText(R.string.rate_purchase);

                    NumberFormat format1 = NumberFormat.getNumberInstance(Locale.US);

                    // US grouping: a subAmount of 1500 shows as "+1,500".
                    String m = "+" + format1.format(this.subAmount);
                    green = true;
                    // The stored timestamp is read as "yyyy-MM-dd HH:mm:ss" and shown as weekday,
                    // day, month, two-digit year and 12-hour time.
                    String dateF = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", tDate);
                    tvAmount.setText(m);
                    tvAmount.setTextColor(Color.parseColor("#009900"));

                    tvRate.setTextColor(Color.parseColor("#009900"));
                    tvTotal.setTextColor(Color.parseColor("#009900"));
                    tvCusName.setText(name2);
                    tvDate.setText(dateF);
                    ivGaveGot.setImageResource(R.drawable.ic_baseline_add_circle_24);
                    tvStatus.setText(unit);
                    tvSSAmount.setText(m);
                    tvSSAmount.setTextColor(Color.parseColor("#009900"));
                    tvSSCusName.setText(name2);
                    tvSSDate.setText(dateF);
                    ivSSGaveGot.setImageResource(R.drawable.ic_sharp_arrow_circle_down_24);
                    tvSSStatus.setText(unit);
                    tvTotal.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(pri));
                } else {

                    NumberFormat format1 = NumberFormat.getNumberInstance(Locale.US);

                    String m = "-" + format1.format(this.amount);
                    String dateF = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", tDate);
                    tvAmount.setText(m);
                    tvCusName.setText(name2);
                    tvDate.setText(dateF);
                    ivGaveGot.setImageResource(R.drawable.ic_baseline_remove_circle_24);
                    tvStatus.setText(unit);
                    tvSSAmount.setText(m);
                    tvSSCusName.setText(name2);
                    tvSSDate.setText(dateF);
                    ivSSGaveGot.setImageResource(R.drawable.ic_baseline_arrow_circle_up_24);
                    tvSSStatus.setText(unit);

                    tvTotal.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(quantity));

                }
                tvSSBusName.setText(" " + Name + " ");
                tvSSPhone.setText(" " + newNumber + " ");
                // Splits the details text into a note and a bill number at the "_bill_" marker.
                // Text starting with the marker is all bill and clears notes, so "_bill_42" gives
                // bill "42". Otherwise the text before the first marker is the note and the last
                // piece the bill: "paid half_bill_B-17" gives note "paid half" and bill "B-17".
                // Details of one character or less hide both rows.
                if (notes != null) {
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
                                    String[] noteBill = notes.split("_bill_");
                                    notes = noteBill[0];
                                    bill = noteBill[noteBill.length - 1];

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

                // local_path links the entry to a customer or supplier row. With a match, the
                // party row appears and opens the matching ledger unless the row is flagged
                // deleted. Type "1" opens the supplier ledger and any other value the customer
                // ledger, though only "0" and "1" set the label. Without a match, an entry whose
                // path contains "CashRegister" gets its cashId for the invoice button.
                if(local_path != null && !local_path.isEmpty()) {
                    // A null cursor and an empty one both fall back to the cash lookup below.
                    Cursor cursor1 = MyApplication.DA.getClientDataFromLocalPath(local_path);

                    if (cursor1 != null) {
                        if (cursor1.getCount() > 0) {
                            cursor1.moveToFirst();
                            tId=cursor1.getString(cursor1.getColumnIndexOrThrow("id"));
                            String id = cursor1.getString(cursor1.getColumnIndexOrThrow("clientId"));
                             coustmerID = cursor1.getString(cursor1.getColumnIndexOrThrow("clientId"));
                            String name = cursor1.getString(cursor1.getColumnIndexOrThrow("name"));
                            String phone = cursor1.getString(cursor1.getColumnIndexOrThrow("phone"));
                            String type = cursor1.getString(cursor1.getColumnIndexOrThrow("type"));
                            clientType=cursor1.getString(cursor1.getColumnIndexOrThrow("type"));
                            boolean isDeleted = (cursor1.getInt(cursor1.getColumnIndexOrThrow("isDeleted")) > 0);
                            if(type.equals("0")){
                                txtUserName.setText(R.string.customer);
                            }else if(type.equals("1")){
                                txtUserName.setText(R.string.supplier);
                            }
                            rlUser.setVisibility(View.VISIBLE);
                            tvName.setText(name);
                            // The listener captures this row's name, phone, client id and type, so
                            // the ledger opened matches the party shown.
                            rlUser.setOnClickListener(v -> {
                                if (!isDeleted) {
                                    Intent intent1;
                                    if (type.equals("1")) {
                                        intent1 = new Intent(ItemStockDetailActivity.this, SupplierLedgerActivity.class);
                                    } else {
                                        intent1 = new Intent(ItemStockDetailActivity.this, CustomerLedgerActivity.class);
                                    }
                                    Minimize = false;
                                    intent1.putExtra("name", name);
                                    intent1.putExtra("phone", phone);
                                    intent1.putExtra("cId", id);
                                    startActivity(intent1);
                                } else {
                                    Toast.makeText(ItemStockDetailActivity.this, "Ledger not found.", Toast.LENGTH_SHORT).show();
                                }
                            });
                            rlUser.setVisibility(View.VISIBLE);
                        }else{
                            rlUser.setVisibility(View.GONE);
                            if(local_path.contains("CashRegister")){
                                cashId=MyApplication.DA.getCashId(local_path);
                            }
                        }
                        cursor1.close();
                    }else{
                        rlUser.setVisibility(View.GONE);
                        if(local_path.contains("CashRegister")){
                            cashId=MyApplication.DA.getCashId(local_path);
                        }
                    }
                }else{
                    rlUser.setVisibility(View.GONE);
                }

                // SMS status: 0 is disabled, 1 sent, 2 notification sent, and any other value not
                // sent, each with its own text, colour and icon.
                if (sms > -1) {
                    if (sms == 0) {
                        tvSMS.setText(R.string.sms_disabled);
                        tvSMS.setTextColor(getResources().getColor(R.color.Rscolor));
                        ivSMS.setImageResource(R.drawable.ic_outline_sms_24);
                    } else if (sms == 1) {
                        tvSMS.setText(R.string.sms_sent);
                        tvSMS.setTextColor(Color.parseColor("#009900"));
                        ivSMS.setImageResource(R.drawable.ic_outline_sms_green_24);
                    } else if (sms == 2) {
                        tvSMS.setText(R.string.notification_sent);
                        tvSMS.setTextColor(Color.parseColor("#009900"));
                        ivSMS.setImageResource(R.drawable.ic_outline_notifications_24);
                    } else {
                        tvSMS.setText(R.string.sms_not_sent);
                        tvSMS.setTextColor(Color.parseColor("#F00000"));
                        ivSMS.setImageResource(R.drawable.ic_outline_sms_red_24);
                    }
                    linearSMS.setVisibility(View.GONE);
                } else {
                    linearSMS.setVisibility(View.GONE);
                }
                // isSynced is true when the row's isSynced column is positive.
                if (isSynced) {
                    ivBackup.setImageResource(R.drawable.ic_backup);
                    tvBackup.setText(R.string.entry_is_backed_up);
                } else {
                    ivBackup.setImageResource(R.drawable.ic_sync_gray_24dp);
                    tvBackup.setText(R.string.entry_is_not_backed_up);
                }

                // Runs after the notes split, so the message carries only the note part; the name
                // and phone are the business values resolved above.
                setTotal("", Name, newNumber, this.notes);

                try{
                    // A blank local_path is turned into null before getImages, the same
                    // normalisation getAudio applies.
                    imageList.clear();
                    if (local_path == null || local_path.isEmpty()) {
                        local_path = null;
                    }
                    imageList = MyApplication.DA.getImages(fbId, local_path);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // getAudio must run before showSavedImages, which skips the server fetch when
                // audioStPath is set.
                getAudio();
                showSavedImages();
            }
            cursor.close();
            // Lock screen decision; see the Minimize and Lock fields.
            if (Lock) {
                if (Minimize) {
                    Intent intent = new Intent(ItemStockDetailActivity.this, LockScreenActivty.class);
                    intent.putExtra("call", "SingleTrade");
                    startActivity(intent);
                    Lock = false;
                } else {
                    Minimize = true;
                }
            }
        }
    }

    /**
     * TRIM_MEMORY_UI_HIDDEN arrives when the app's UI goes to the background. It raises Lock only
     * when the passcode preference reads "true" or the fingerprint flag is set, so the next
     * onResume can ask for unlock.
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String pass_enabled = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean fingerpair = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (pass_enabled.equals("true") || fingerpair) {
                Lock = true;
            }
        }
    }

    /**
     * Opens the edit screen after the access checks. A non-subuser is refused when
     * getAccessLevel() is "r" or "ra", and a subuser needs getAccessData("5"), with no feedback
     * when refused. The edit screen receives the item name, item id, entry id, type "edit" and a
     * "color" extra taken from green.
     */
    public void openShetTrans() {

        String user_type= SharedPreferenceClass.getValue("user_type","");
        if (!user_type.equalsIgnoreCase("subuser")) {
            String accessLevel = getAccessLevel();
            if (accessLevel.equals("r") || accessLevel.equals("ra")) {
                Toast.makeText(ItemStockDetailActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
            } else {
                // Disabled until the next onResume so a double tap cannot open two edit screens.
                linearEdit.setEnabled(false);
                if (green) {
                    Minimize = false;
                    Intent intent = new Intent(ItemStockDetailActivity.this, StockInOutActivity.class);
                    intent.putExtra("name", name2);
                    intent.putExtra("itemId", sId);
                    intent.putExtra("tId", id);
                    intent.putExtra("type", "edit");
                    intent.putExtra("color", "green");
                    startActivity(intent);
                } else {
                    Minimize = false;
                    Intent intent = new Intent(ItemStockDetailActivity.this, StockInOutActivity.class);
                    intent.putExtra("name", name2);
                    intent.putExtra("itemId", sId);
                    intent.putExtra("tId", id);
                    intent.putExtra("type", "edit");
                    intent.putExtra("color", "red");
                    startActivity(intent);
                }
            }
        } else {
            if (getAccessData("5")) {
                linearEdit.setEnabled(false);
                if (green) {
                    Minimize = false;
                    Intent intent = new Intent(ItemStockDetailActivity.this, StockInOutActivity.class);
                    intent.putExtra("name", name2);
                    intent.putExtra("itemId", sId);
                    intent.putExtra("tId", id);
                    intent.putExtra("type", "edit");
                    intent.putExtra("color", "green");
                    startActivity(intent);
                } else {
                    Minimize = false;
                    Intent intent = new Intent(ItemStockDetailActivity.this, StockInOutActivity.class);
                    intent.putExtra("name", name2);
                    intent.putExtra("itemId", sId);
                    intent.putExtra("tId", id);
                    intent.putExtra("type", "edit");
                    intent.putExtra("color", "red");
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Frees the player if one is still held. The completion listener has already released and
     * cleared it when playback ran to the end.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        // Stops pending progress updates from reaching views after the screen is gone.
        progressHandler.removeCallbacks(progressRunnable);
    }
    /**
     * Adapter-side download of one image attachment. position indexes attachmentList, and the same
     * attachment is looked up by id in imageList so both lists hold the updated model. The item
     * shows as downloading, Glide loads the bitmap, and on success the item shows as downloaded.
     * The bitmap is then saved through gallery_path, and the result is passed to
     * updateTransactionImagesLocalPath. Offline only a toast appears; an empty storage path does
     * nothing.
     */
    public void downloadImage(int position, ImageModel model){
        if (isOnline()) {
            String path = model.getStorage_path();
            String id1 = model.getId();
            int index = -1;
            // index stays -1 when imageList holds no row with this id; then only attachmentList is
            // updated.
            for (int i = 0; i < imageList.size(); i++) {
                String id2 = imageList.get(i).getId();
                if (id2 != null && id2.equals(id1)) {
                    index = i;
                    break;
                }
            }
            if (path != null && !path.isEmpty()) {
                model.setDownloading(true);
                model.setDownloaded(false);
                attachmentList.set(position, model);
                attachmentAdapter.notifyItemChanged(position);
                if (index > -1) {
                    imageList.set(index, model);
                }
                // Copied into an effectively final local so the Glide callback can read it.
                int finalIndex1 = index;
                // Glide calls back on the main thread, so the adapter is notified directly.
                Glide.with(this)
                        .asBitmap()
                        .load(path)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Update the item in the attachment list
                                model.setBitmap(resource);
                                model.setDownloading(false);
                                model.setDownloaded(true);
                                attachmentList.set(position, model);
                                attachmentAdapter.notifyItemChanged(position);
                                if (finalIndex1 > -1) {
                                    imageList.set(finalIndex1, model);
                                }
                                // Same save-name rule as the fixed slots: the last "2F"-separated
                                // piece before ".jpg".
                                String[] s = path.split(".jpg");
                                String[] s1 = s[0].split("2F");
                                String s2 = s1[s1.length - 1];
                                try {
                                    String localPath = gallery_path(resource, s2);
                                    MyApplication.DA.updateTransactionImagesLocalPath(id1, localPath);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });

            }
        }else{
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Downloads a PDF attachment into a folder under the public Documents directory (API 30 and
     * later) or at the storage root (earlier). An existing file of the same name is reused instead
     * of being fetched again. Each state change is pushed to attachmentList, the adapter item and
     * the matching imageList entry. The string returned by setModelPdfDetails is what
     * updateTransactionImagesLocalPath receives.
     */
    public void downloadPdf(int position, ImageModel model) {

        File publicDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            publicDir = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                    "DigiKhata"
            );
        } else {
            publicDir = new File(
                    Environment.getExternalStorageDirectory(),
                    "DigiKhata"
            );
        }

        if (!publicDir.exists()) {
            publicDir.mkdirs();
        }

        String path = model.getStorage_path();
        // An attachment without a storage path has nothing to fetch.
        if (path == null || path.isEmpty()) return;

        String id1 = model.getId();
        int index = -1;
        for (int i = 0; i < imageList.size(); i++) {
            String id2 = imageList.get(i).getId();
            if (id2 != null && id2.equals(id1)) {
                index = i;
                break;
            }
        }

        // Get original FileName from path
        String[] s1 = path.split(".pdf")[0].split("2F");
        // The file name is the piece after the last "2F" before ".pdf", with "%20" turned back
        // into spaces. Example: ".../o/abc%2FFiles%2FMy%20Bill.pdf?alt=media" gives "My Bill.pdf".
        // Two attachments with the same name share one file.
        String fileName = s1[s1.length - 1].replace("%20", " ") + ".pdf";

        File destinationFile = new File(publicDir, fileName);

        // An existing file with that name counts as downloaded, so the model is marked without any
        // network request.
        if (destinationFile.exists()) {
            // File already downloaded
            Uri savedUri = Uri.fromFile(destinationFile);
            String localPath = BusinessUtils.setModelPdfDetails(savedUri, model, savedUri, fileName, false);
            model.setDownloaded(true);
            attachmentList.set(position, model);
            attachmentAdapter.notifyItemChanged(position);
            if (index > -1) {
                imageList.set(index, model);
            }

            try {
                MyApplication.DA.updateTransactionImagesLocalPath(id1, localPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return; // already downloaded, no need to download again
        }

        // Start downloading
        model.setDownloading(true);
        // Marked as downloading so the adapter shows progress until one of the listeners below
        // settles the state.
        model.setDownloaded(false);
        attachmentList.set(position, model);
        attachmentAdapter.notifyItemChanged(position);
        if (index > -1) {
            imageList.set(index, model);
        }

        int finalIndex1 = index;
        // getReferenceFromUrl requires a storage URL; getFile writes straight into
        // destinationFile.
        StorageReference sRef = FirebaseStorage.getInstance().getReferenceFromUrl(path);

        sRef.getFile(destinationFile)
                .addOnSuccessListener(taskSnapshot -> {
                    Uri savedUri = Uri.fromFile(destinationFile);
                    String localPath1 = BusinessUtils.setModelPdfDetails(savedUri, model, savedUri, fileName,false);

                    model.setDownloaded(true);
                    attachmentList.set(position, model);
                    attachmentAdapter.notifyItemChanged(position);
                    if (finalIndex1 > -1) {
                        imageList.set(finalIndex1, model);
                    }

                    try {
                        MyApplication.DA.updateTransactionImagesLocalPath(id1, localPath1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .addOnFailureListener(e -> {
                    // Failure clears both flags so the item shows its download action again.
                    model.setDownloading(false);
                    model.setDownloaded(false);
                    attachmentList.set(position, model);
                    attachmentAdapter.notifyItemChanged(position);
                    if (finalIndex1 > -1) {
                        imageList.set(finalIndex1, model);
                    }
                });

    }

    /**
     * Rebuilds attachmentList from imageList and shows it. PDFs and images with a usable local
     * path become downloaded items, and images are decoded on the way. Items without a usable
     * local copy become not-downloaded placeholders when a storage path exists. count tallies the
     * items available locally, and only a positive count shows the screenshot card's image
     * section. With no rows, a positive imageCount and no remote audio, that many empty
     * placeholders are shown and the rows are fetched.
     */
    private void showSavedImages() {
        try{
            // arrayList is the same list object as imageList, not a copy.
            ArrayList<ImageModel> arrayList = imageList;
            int size = arrayList.size();
            attachmentList = new ArrayList<>();
            int count = 0;
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    ImageModel model = arrayList.get(i);
                    String id = model.getId();
                    String local_path = model.getLocal_path();
                    String storage_path = model.getStorage_path();
                    String type = model.getFileType();

                    // PDFs are only marked through their URI; no file is opened, so any usable
                    // path string counts as downloaded.
                    if (type != null && type.equals("pdf")) {
                        if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                            try {
                                model.setPdfUir(Uri.parse(local_path));
                                model.setDownloaded(true);
                                model.setDownloading(false);
                                attachmentList.add(model);
                                count++;
                            } catch (Exception e) {
                                // A failure here falls back to a placeholder only when a remote
                                // copy exists; otherwise the PDF is left out of the list.
                                if (storage_path != null && !storage_path.isEmpty()) {
                                    model.setDownloaded(false);
                                    model.setDownloading(false);
                                    attachmentList.add(model);
                                }
                            }
                        } else {
                            if (storage_path != null && !storage_path.isEmpty()) {
                                model.setDownloaded(false);
                                model.setDownloading(false);
                                attachmentList.add(model);
                            }
                        }

                    } else {
                        if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                            try {
                                // getBitmap decodes the full image from the stored URI; a missing
                                // or unreadable file lands in the catch.
                                model.setBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(local_path)));
                                model.setDownloaded(true);
                                model.setDownloading(false);
                                attachmentList.add(model);
                                count++;
                            } catch (Exception e) {
                                if (storage_path != null && !storage_path.isEmpty()) {
                                    model.setDownloaded(false);
                                    model.setDownloading(false);
                                    attachmentList.add(model);
                                }
                            }
                        } else {
                            // No local path is recorded, so the code looks for the file
                            // gallery_path would have written. The name follows the save-name rule
                            // with ".jpg" added, in the pictures subfolder on API 30 and later or
                            // the root folder earlier, with the folder name's space URL-encoded. A
                            // hit is recorded through updateTransactionImagesLocalPath so later
                            // loads skip this lookup; a miss still adds a placeholder.
                            if (storage_path != null && !storage_path.isEmpty()) {

                                String[] s = storage_path.split(".jpg");
                                String[] s1 = s[0].split("2F");
                                String s2 = s1[s1.length - 1] + ".jpg";

                                String path;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    path = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + s2;
                                } else {
                                    path = "file:///storage/emulated/0/Digi%20Khata/" + s2;
                                }
                                try {
                                    model.setBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(path)));
                                    model.setDownloaded(true);
                                    model.setDownloading(false);
                                    attachmentList.add(model);
                                    count++;
                                    try {
                                        MyApplication.DA.updateTransactionImagesLocalPath(id, path);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e2) {
                                    model.setDownloaded(false);
                                    model.setDownloading(false);
                                    attachmentList.add(model);
                                }
                            }
                        }
                    }
                }
            } else {
                // The placeholders only reserve space in the list. The fetch uses an empty slot
                // tag, so no fixed-slot download follows it. This branch is skipped when
                // audioStPath is set.
                if ((audioStPath == null || audioStPath.isEmpty()) && imageCount>0) {
                    for (int i = 0; i < imageCount; i++) {
                        ImageModel model = new ImageModel();
                        model.setDownloaded(false);
                        model.setDownloading(false);
                        attachmentList.add(model);
                    }
                    if(isOnline()) {
                        // Only tried when online; otherwise the placeholders stay until the next
                        // resume.
                        getTrxImagesById("");
                    }
                }
            }
            // A fresh adapter is created on every rebuild; downloadImage and downloadPdf use it to
            // refresh single items.
            if (attachmentList.size() > 0) {
                attachmentAdapter = new ImagesAndFilesAdapter(this, attachmentList);
                attachmentRecycler.setAdapter(attachmentAdapter);
                linearImages.setVisibility(View.VISIBLE);
            } else {
                linearImages.setVisibility(View.GONE);
            }
            // The screenshot card's image section follows the locally available items, not the
            // placeholders.
            if (count > 0) {
                linearSSImages.setVisibility(View.VISIBLE);
            } else {
                linearSSImages.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for the entry's attachment rows using the stored bearer token. img is the
     * slot tag ("1" to "3", or empty when called from showSavedImages), carried to onImagesFetched
     * and to the failure handlers.
     */
    private void getTrxImagesById(String img) {
        if(isOnline()){
            {
                String url = Urls.baseUrl2 + "/stock/getStockImagesByStockId/" + serverId;

                // Success goes to onImagesFetched and errors to onImageFetchFailed, both with the
                // slot tag.
                StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> onImagesFetched(img,response),error -> onImageFetchFailed(img,error)) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<String, String>();
                        String auth = "Bearer " + MyApplication.loginToken;
                        headers.put("Authorization", auth);
                        return headers;
                    }
                };

                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                // Timeout and retry count come from MyApplication. Volley adds the timeout times
                // the multiplier on each retry, so a multiplier of 1 doubles the timeout every
                // time.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1));
                // Caching is off, so each fetch returns the server's current rows.
                stringRequest.setShouldCache(false);
                requestQueue.add(stringRequest);

            }
        }
    }

    /**
     * Handles the fetch response, an array whose first object holds code. On 200, each data item
     * with "sPath" is matched to local rows by its offline_id. A known row is marked deleted when
     * is_deleted is "1"; an unknown item that is not deleted and has a non-empty path is inserted.
     * 404 zeroes the stored image count, and 401 refreshes the token and retries. Any other code
     * or a parse error hides the slot's progress. After a 200 the lists are reloaded and the
     * requested slot is downloaded.
     */
    private void onImagesFetched(String img, String response) {

        try {

            JSONArray mainArray = new JSONArray(response);

            JSONObject mainObj = mainArray.getJSONObject(0);
            int code1 = mainObj.getInt("code");

            if (code1 == 200) {
                JSONArray imageArray = mainObj.getJSONArray("data");

                for (int j = 0; j < imageArray.length(); j++) {
                    JSONObject jsonObject1 = imageArray.getJSONObject(j);

                    // Items without sPath are skipped.
                    if (jsonObject1.has("sPath")) {
                        String localId = "";
                        if (jsonObject1.has("offline_id")) {
                            localId = jsonObject1.getString("offline_id");
                        }
                        String apiId = "";
                        if (jsonObject1.has("id")) {
                            apiId = jsonObject1.getString("id");
                        }
                        String fb_key = "";
                        if (jsonObject1.has("fb_key")) {
                            fb_key = jsonObject1.getString("fb_key");
                        }

                        // fb_key falls back to offline_id, so an item without fb_key still gets a
                        // storage path ending in its offline id.
                        if (fb_key == null || fb_key.isEmpty()) {
                            fb_key = localId;
                        }

                        String file_path = jsonObject1.getString("sPath");
                        // getTrxImagesAPI(localId) decides between update and insert: any local
                        // row for that offline id counts as known, and only the first such row can
                        // be marked deleted.
                        ArrayList<ImageModel> images = MyApplication.DA.getTrxImagesAPI(localId);
                        if (images.size() > 0) {
                            if (jsonObject1.has("is_deleted")) {
                                String is_deleted = jsonObject1.getString("is_deleted");
                                if (is_deleted.equals("1")) {
                                    String image_id = images.get(0).getId();
                                    MyApplication.DA.updateTransactionImagesDelete(image_id);
                                }
                            }
                        } else {
                            // A new item already deleted on the server is not inserted.
                            boolean is_deleted1 = false;
                            if (jsonObject1.has("is_deleted")) {
                                String is_deleted = jsonObject1.getString("is_deleted");
                                if (is_deleted.equals("1")) {
                                    is_deleted1 = true;
                                }
                            }
                            if (!is_deleted1) {
                                if (!file_path.isEmpty()) {

                                    try {
                                        // Example: fbId "k1" and fb_key "x9" give "k1/Images/x9".
                                        // id must parse as an int; a non-numeric id throws, the
                                        // catch logs it and the item is skipped.
                                        String storage_path = fbId + "/Images/" + fb_key;
                                        int id1 = Integer.parseInt(id);
                                        MyApplication.DA.insertImagesFromAPI(id1, file_path, storage_path, true, current_date_time(), localId, apiId);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (code1 == 404) {
                // A 404 means the server holds no attachments for this entry. The stored count and
                // imageCount are zeroed before showSavedImages runs again, so that rebuild does
                // not start another fetch.
                hideProgressBar(img);
                MyApplication.DA.updateImageCountZero(id,"ItemsDetail");
                imageCount=0;
                showSavedImages();
                return;
            } else if (code1 == 401) {
                // Expired token: the refresh request carries the old token, and onTokenRefreshed
                // repeats the fetch with the same slot tag.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, Urls.baseUrl + "/auth/refreshToken", response1 -> onTokenRefreshed(img,response1), error -> onImageFetchFailedRetry(img,error)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<String, String>();
                        String auth = "Bearer " + MyApplication.loginToken;
                        headers.put("Authorization", auth);
                        return headers;
                    }
                };
                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1));
                stringRequest.setShouldCache(false);
                requestQueue.add(stringRequest);
                return;
            } else {
                // Unexpected codes are logged with the response and the slot's progress is hidden;
                // nothing is retried.
                hideProgressBar(img);
                api_logs("/invoices/getInvoiceImagesByInvoiceId/" + serverId, response);
                return;
            }

        } catch (Exception e) {
            hideProgressBar(img);
            return;
        }
        // Reloads imageList so the rows just inserted or marked deleted are seen, using the same
        // null normalisation as onResume.
        try {
            imageList.clear();
            if (local_path == null || local_path.isEmpty()) {
                local_path = null;
            }
            imageList = MyApplication.DA.getImages(fbId, local_path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getAudio runs before showSavedImages, as in onResume. Then the requested slot downloads
        // if imageList is long enough, and otherwise its progress is hidden; an empty tag
        // downloads nothing.
        try {
            getAudio();
            showSavedImages();
            if (img.equals("1")) {
                if (imageList.size() > 0) {
                    ImageModel model = imageList.get(0);
                    downloadImageOne(model);
                } else {
                    hideProgressBar(img);
                }
            } else if (img.equals("2")) {
                if (imageList.size() > 1) {
                    ImageModel model = imageList.get(1);
                    downloadImageTwo(model);
                } else {
                    hideProgressBar(img);
                }
            } else if (img.equals("3")) {
                if (imageList.size() > 2) {
                    ImageModel model = imageList.get(2);
                    downloadImageThree(model);
                } else {
                    hideProgressBar(img);
                }
            }
        } catch (Exception e) {
            hideProgressBar(img);
        }
    }

    /**
     * A 200 stores the new token in memory and in the "LoginToken" preference, then repeats the
     * fetch. Other codes and parse errors hide the slot's progress, and other codes are also
     * logged.
     */
    private void onTokenRefreshed(String img,String response) {

        try {
            JSONArray mainArray = new JSONArray(response);
            JSONObject mainObj = mainArray.getJSONObject(0);
            int code1 = mainObj.getInt("code");
            if (code1 == 200) {
                MyApplication.loginToken = mainObj.getString("token");
                SharedPreferenceClass.setValue("LoginToken", MyApplication.loginToken);
                getTrxImagesById(img);
            }else {
                hideProgressBar(img);
                api_logs("/auth/refreshToken", response);
            }
        } catch (Exception e) {
            hideProgressBar(img);
        }
    }

    /**
     * The refresh request itself failed: the slot's progress is hidden and the error is logged.
     */
    private void onImageFetchFailedRetry(String img,VolleyError error) {
        try{
            hideProgressBar(img);
            api_logs("/auth/refreshToken", error.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The image fetch failed at the network level: the same clean-up, with the error text logged.
     */
    private void onImageFetchFailed(String img,VolleyError error) {
        try{hideProgressBar(img);
        api_logs("/invoices/getInvoiceImagesByInvoiceId/" + serverId, error.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Restores a slot's download button and hides its progress bar; an empty or unknown tag
     * changes nothing.
     */
    private void hideProgressBar(String img){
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

    // Static entry points of the dialog click listeners: each closes its dialog.
    public static void dismissDeleteDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void dismissDeleteDialogAlt(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void dismissPhoneDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    // Static entry points of MediaScanListener: the scan result is not used.
    public static void onFirstScanCompleted(String path, Uri uri) {
        Objects.toString(uri);
    }

    public static void onSecondScanCompleted(String path, Uri uri) {
        Objects.toString(uri);
    }
}
