/*
 * Displays one stored record as a printable bill. The "from" extra decides whether onResume reads
 * a customer or supplier trade, a cash register entry, a stock entry or a saved bill through
 * MyApplication.DA. Every value is written twice: once to the visible views and once to their SS
 * twins inside nestedScrollViewSS, which downloadInvoice and shareInvoice draw into a bitmap.
 * onCreate only binds views and click handlers. onResume reloads the record on every visit and
 * fills the fields (amount, itemsTotal, tax, discount, fbId, bill, notes, local_path3, imageList)
 * that the edit, delete, add-to-bill-book and share handlers read later. Attachments go from
 * getImages into imageList, then through showSavedImages into attachmentList; files not on the
 * device are fetched with Glide or Firebase Storage, saved by gallery_path and their paths stored
 * back, while getTrxImagesById pulls a saved bill's list from the server and getAudio,
 * downloadAudio and startPlayback handle the audio note.
 */
package com.eldetec.digikhata.activity.inventory;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.business.BusinessCardsActivity;
import com.eldetec.digikhata.activity.customer.CustomerProfileActivity;
import com.eldetec.digikhata.activity.inventory.adapters.SelectedItemsAdapter;
import com.eldetec.digikhata.activity.supplier.SupplierProfileActivity;
import com.eldetec.digikhata.activity.transaction.TransactionImagesActivity;
import com.eldetec.digikhata.activity.transaction.adapter.ImagesAndFilesAdapter;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.model.TransactionImagesModel;
import com.eldetec.digikhata.utilis.GetPublicIP;
import com.eldetec.digikhata.utilis.GetServerTime;
import com.eldetec.digikhata.utilis.HtmlViewBottomSheet;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers called here without a qualifier, such as hasPermissions, isOnline, photoDialog,
 * loadLanguage, dateFormat_month_eng, current_date_time, getRealPathFromURI, scaleDown and the
 * send...ToFirebase methods, are not declared in this class, so they come from ParentClass or its
 * ancestors.
 */
public class InvoiceDetailActivity extends ParentClass {

    /**
     * Most screen views here have an SS twin, and onResume gives both the same text so that the
     * bitmap drawn from nestedScrollViewSS matches what the user sees. txtTop and tvPaid have no
     * twin. The discount, tax, advance and net views are only filled for saved bills.
     */
    TextView tvbName, tvBaddress, cusName, tvNumber, tvDate, cAddress, tvBill, tvPhone,
            tvOther, tvDiff, tvTotal, totalamount, txtTop, tvNote,
            tvbNameSS, tvBaddressSS, tvNumberSS, cusNameSS, tvDateSS, cAddressSS, tvBillSS, tvPhoneSS,
            tvOtherSS, tvDiffSS, tvTotalSS, tvNoteSS,
            totalamountSS,
            tvAdvance,
            tvTax,
            tvNet,tvDiscount,tvDisc,
            tvAdvanceSS,
            tvTaxSS,tvDiscountSS,tvDiscSS,
            tvNetSS,tvPaid;

    /**
     * recyclerView and recyclerViewSS are given the same SelectedItemsAdapter instance in
     * onResume, so both list the same item rows. attachmentRecycler shows attachmentList in a
     * horizontal strip.
     */
    RecyclerView recyclerView, attachmentRecycler;
    RecyclerView recyclerViewSS;
    LottieAnimationView lottieAnimationView;
    /**
     * ib_download fetches the business logo. ibDownload1 to ibDownload3 fetch the attachments at
     * imageList indexes 0, 1 and 2, and each is paired with its own progress bar and rlProgress
     * overlay.
     */
    ImageButton ibAddImage, ib_download, ibSet, ibDownload1, ibDownload2, ibDownload3;
    /**
     * onResume hides the total rows when a value is zero or equals another total. Only the Bill
     * branch makes the difference, grand total, tax, advance and net rows visible again.
     */
    RelativeLayout rl_progress, rlTotal, rlDifference, rlGrandTotal, rlHeading, rlTotalSS,
            rlDifferenceSS, rlGrandTotalSS, rlHeadingSS, rl1, rl2, rl3, rlProgress1, rlProgress2, rlProgress3,
            rlTax, rlAdvance, rlNet, rlDisc,
            rlTaxSS, rlAdvanceSS, rlNetSS,
            rlDiscSS;
    /**
     * linearImages wraps the on-screen attachment strip and linearSSImages the image row of the
     * captured layout. showSavedImages toggles both, and a finished slot download also turns
     * linearSSImages on.
     */
    LinearLayout linearImages, linearSSImages;
    ImageView imageView, img, image_business, iv1SS, iv2SS, iv3SS, imageViewSS, imageView1, imageView2, imageView3,
            image_businessSS;
    /**
     * onResume sets the visibility of these action rows for each source: edit and delete appear
     * only for saved bills, and add-to-bill-book only for records that do not yet point at an
     * invoice.
     */
    LinearLayout linearNote, linearCustomer, linearCapture, linearDownload, linearShare,
            linearBusiness, linearEdit, linearDelete, linearAddToBillBook, linearNoteSS, linearCustomerSS;

    /**
     * btnPreview has no handler of its own; its click is forwarded to linearShare.
     */
    Button btnPreview;
    /**
     * The capture uses the height and width of this view's first child as the bitmap size.
     */
    NestedScrollView nestedScrollViewSS;
    ProgressBar progressBar, progressBar1, progressBar2, progressBar3;

    SelectedItemsAdapter adapter;
    /**
     * showSavedImages creates attachmentAdapter over attachmentList. downloadImage(int,
     * ImageModel) and downloadPdf notify it by position, so they rely on showSavedImages having
     * built it first.
     */
    ImagesAndFilesAdapter attachmentAdapter;

    /**
     * amount is the record's stored amount and itemsTotal the sum of its item rows. discount is a
     * percentage, and discAmount is that percentage of the item total. onResume sets these fields
     * and the share handler passes them on. Each branch of onResume overwrites only the fields it
     * uses, so the others keep their last values.
     */
    double itemsTotal = 0, net = 0, amount = 0, tax = 0, advance = 0,discount=0;
    double discAmount = 0;
    /**
     * id, source, from, partyId and bId come from the launching Intent; the Bill branch replaces
     * partyId with the bill's customer. The field local_path is assigned only in the Bill branch
     * and in getTrxImagesById; the other branches use locals of the same name. bill and notes hold
     * the two halves of a notes string split on the "_bill_" tag, and cAdd holds the raw address
     * JSON sent to the share screen.
     */
    String id, source, from, partyId, bId,
            local_path, fbId, cAdd, storage_path, entryDate, cPhone, bill,country,
            notes;

    /**
     * Camera plus storage, requested with PERMISSION_ALL before the photo picker opens.
     * onRequestPermissionsResult opens photoDialog once both are held, so the user does not have
     * to tap again.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final int PERMISSION_ALL = 100;
    /**
     * Storage only, requested with PERMISSION_REQUEST_CODE before any logo or attachment-slot
     * download.
     */
    private final String[] PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Holds the slot button that asked for storage permission, so onRequestPermissionsResult can
     * click it again once permission is granted. null marks the logo button, whose grant runs
     * downloadImage() instead.
     */
    private View pendingDownloadButton;
    /**
     * Next bill number from getBillNumber. It is read once in onCreate and used only by
     * add-to-bill-book when the notes carry no bill of their own. A value of 0 means no tag is
     * appended.
     */
    private int billNo = 0;
    /**
     * localPath is set only when the logo file exists on the device. local_path3 mirrors the
     * record's local_path column and is what getAudio queries with; getAudio turns an empty value
     * into null.
     */
    String localPath,local_path3;
    /**
     * Attachment count stored on a saved bill. When it is above zero but imageList is empty,
     * showSavedImages draws that many empty slots and asks the server for the list.
     * getTrxImagesById sets it back to 0 when the server has none.
     */
    private int imageCount = 0;

    /**
     * audioStPath is the remote location of the audio note, audioFilePath its file on the device
     * and audioId its row id. getAudio resets and refills all three on every load.
     */
    String audioId,audioStPath, audioFilePath;
    ImageView playPauseButton, ivAudioDownload;
    ProgressBar audioProgressBar, pbAudio;
    RelativeLayout playerLayout, rlAudiDownload;
    /**
     * Stays null until the first play tap. togglePlayPause creates it through startPlayback,
     * resetPlayback and the IOException path set it back to null, and onDestroy releases it.
     */
    MediaPlayer player;
    /**
     * progressHandler is created in onCreate on the main thread, so progressRunnable runs there
     * and can update audioProgressBar directly.
     */
    Handler progressHandler;
    Runnable progressRunnable;

    /**
     * Server-side id of a saved bill. The Bill branch reads it, and it is used to build the
     * image-list URL. It stays empty for other sources, and getTrxImagesById returns early for
     * them anyway.
     */
    private String serverId = "";
    /**
     * Static, so the list outlives this instance and other classes can read it. onResume replaces
     * it on every visit, and the slot and strip downloads write models back into it by index.
     */
    public static ArrayList<ImageModel> imageList = new ArrayList<>();
    /**
     * The rows the attachment strip shows, built by showSavedImages from imageList. Downloads
     * replace the entry at the adapter position that was tapped.
     */
    private ArrayList<ImageModel> attachmentList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_detail);
        loadLanguage();

        // Initializes the preference helper before the static getValue calls in the click handlers
        // and onResume. MyApplication.DA is the database helper that every query in this class
        // goes through.
        SharedPreferenceClass.getInstance(InvoiceDetailActivity.this);
        MyApplication.DA = DatabaseAssist.getInstance(InvoiceDetailActivity.this);


        ibSet = findViewById(R.id.ibSet);
        // Opens ThemesAndPrint with no extras.
        ibSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InvoiceDetailActivity.this, ThemesAndPrint.class);
                startActivity(intent);
            }
        });
        // Later code calls from.equals and source.equals without a null check, so the launching
        // screen must supply both extras.
        id = getIntent().getStringExtra("id");
        source = getIntent().getStringExtra("source");
        from = getIntent().getStringExtra("from");
        partyId = getIntent().getStringExtra("partyId");
        bId = getIntent().getStringExtra("bId");

        img = findViewById(R.id.img);
        tvbName = findViewById(R.id.tvbName);
        tvBaddress = findViewById(R.id.tvBaddress);
        tvNumber = findViewById(R.id.tvNumber);
        cusName = findViewById(R.id.cusName);
        tvDate = findViewById(R.id.tvDate);
        cAddress = findViewById(R.id.cAddress);
        tvBill = findViewById(R.id.tvBill);
        tvPhone = findViewById(R.id.tvPhone);
        recyclerView = findViewById(R.id.recyclerView);
        totalamount = findViewById(R.id.totalamount);
        rlDifference = findViewById(R.id.rlDifference);
        tvOther = findViewById(R.id.tvOther);
        tvDiff = findViewById(R.id.tvDiff);
        tvTotal = findViewById(R.id.tvTotal);
        lottieAnimationView = findViewById(R.id.lottieAnimationView);
        txtTop = findViewById(R.id.tvTop);
        imageView = findViewById(R.id.ivBusiness);
        rl_progress = findViewById(R.id.rl_progress);
        ib_download = findViewById(R.id.ib_download);
        progressBar = findViewById(R.id.progressBar);
        ibAddImage = findViewById(R.id.ibAddImage);
        image_business = findViewById(R.id.image_business);
        linearNote = findViewById(R.id.linearNote);
        tvNote = findViewById(R.id.tvNote);
        linearCustomer = findViewById(R.id.linearCustomer);
        rlTotal = findViewById(R.id.rlTotal);
        rlGrandTotal = findViewById(R.id.rlGrandTotal);
        linearCapture = findViewById(R.id.linearCapture);
        linearDownload = findViewById(R.id.linearDownload);
        linearShare = findViewById(R.id.linearShare);
        linearBusiness = findViewById(R.id.linearBusiness);
        btnPreview = findViewById(R.id.btnPreview);
        rlHeading = findViewById(R.id.rlHeading);

        nestedScrollViewSS = findViewById(R.id.nestedScrollViewSS);
        tvbNameSS = findViewById(R.id.tvbNameSS);
        tvBaddressSS = findViewById(R.id.tvBaddressSS);
        tvNumberSS = findViewById(R.id.tvNumberSS);
        cusNameSS = findViewById(R.id.cusNameSS);
        tvDateSS = findViewById(R.id.tvDateSS);
        cAddressSS = findViewById(R.id.cAddressSS);
        tvBillSS = findViewById(R.id.tvBillSS);
        tvPhoneSS = findViewById(R.id.tvPhoneSS);
        totalamountSS = findViewById(R.id.totalamountSS);
        tvOtherSS = findViewById(R.id.tvOtherSS);
        tvDiffSS = findViewById(R.id.tvDiffSS);
        tvTotalSS = findViewById(R.id.tvTotalSS);
        tvNoteSS = findViewById(R.id.tvNoteSS);
        imageViewSS = findViewById(R.id.ivBusinessSS);
        image_businessSS = findViewById(R.id.image_businessSS);
        rlTotalSS = findViewById(R.id.rlTotalSS);
        rlDifferenceSS = findViewById(R.id.rlDifferenceSS);
        rlGrandTotalSS = findViewById(R.id.rlGrandTotalSS);
        linearNoteSS = findViewById(R.id.linearNoteSS);
        linearCustomerSS = findViewById(R.id.linearCustomerSS);
        recyclerViewSS = findViewById(R.id.recyclerViewSS);
        linearEdit = findViewById(R.id.linearEdit);
        linearDelete = findViewById(R.id.linearDelete);
        linearAddToBillBook = findViewById(R.id.linearAddToBillBook);
        rlHeadingSS = findViewById(R.id.rlHeadingSS);

        linearImages = findViewById(R.id.linearImages);
        linearSSImages = findViewById(R.id.linearSSImages);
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
        iv1SS = findViewById(R.id.iv1SS);
        iv2SS = findViewById(R.id.iv2SS);
        iv3SS = findViewById(R.id.iv3SS);

        tvTax = findViewById(R.id.tvTax);
        tvAdvance = findViewById(R.id.tvAdvance);
        tvNet = findViewById(R.id.tvNet);
        tvTaxSS = findViewById(R.id.tvTaxSS);
        tvAdvanceSS = findViewById(R.id.tvAdvanceSS);
        tvNetSS = findViewById(R.id.tvNetSS);
        rlTax = findViewById(R.id.rlTax);
        rlAdvance = findViewById(R.id.rlAdvance);
        rlNet = findViewById(R.id.rlNet);
        rlTaxSS = findViewById(R.id.rlTaxSS);
        rlAdvanceSS = findViewById(R.id.rlAdvanceSS);
        rlNetSS = findViewById(R.id.rlNetSS);
        tvDiscount=findViewById(R.id.tvDiscount);
        tvDisc=findViewById(R.id.tvDisc);
        rlDisc=findViewById(R.id.rlDisc);
        tvDiscSS=findViewById(R.id.tvDiscSS);
        tvDiscountSS=findViewById(R.id.tvDiscountSS);
        rlDiscSS=findViewById(R.id.rlDiscSS);
        tvPaid=findViewById(R.id.tvPaid);

        attachmentRecycler = findViewById(R.id.attachmentRecycler);
        // Attachments scroll horizontally. WrapContentLinearLayoutManager is used for all three
        // lists.
        attachmentRecycler.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        attachmentList = new ArrayList<>();

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewSS.setLayoutManager(new WrapContentLinearLayoutManager(this));

        // Empties the shared item list so rows left by a previous screen do not show before
        // onResume fills it. Creating a list when it is null also keeps the Stock branch's
        // unconditional clear() from failing.
        if (MyApplication.selectedItems != null)
            MyApplication.selectedItems.clear();
        else
            MyApplication.selectedItems = new ArrayList<>();

        playPauseButton = findViewById(R.id.ivPlayPause);
        playerLayout = findViewById(R.id.playerLayout);
        audioProgressBar = findViewById(R.id.audioProgressBar);
        rlAudiDownload = findViewById(R.id.rlAudiDownload);
        ivAudioDownload = findViewById(R.id.ivAudioDownload);
        pbAudio = findViewById(R.id.pbAudio);
        // Created on the main thread, so posted runnables run there.
        progressHandler = new Handler();

        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayPause();
            }
        });
        ivAudioDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadAudio();
            }
        });



        // The back arrow leaves the shared item list empty for the next screen, the same way
        // onBackPressed does, then closes.
        findViewById(R.id.ibBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyApplication.selectedItems != null)
                    MyApplication.selectedItems.clear();
                else
                    MyApplication.selectedItems = new ArrayList<>();
                finish();
            }
        });

        // Tapping the logo or the add-image button needs camera and storage. When either is
        // missing, permission is requested instead, and the grant handler opens the picker.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasPermissions(InvoiceDetailActivity.this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(InvoiceDetailActivity.this, PERMISSIONS, PERMISSION_ALL);
                } else {
                    photoDialog(InvoiceDetailActivity.this);
                }
            }
        });
        ibAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasPermissions(InvoiceDetailActivity.this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(InvoiceDetailActivity.this, PERMISSIONS, PERMISSION_ALL);
                } else {
                    photoDialog(InvoiceDetailActivity.this);
                }
            }
        });
        // Clearing pendingDownloadButton marks this as the logo download. A later permission grant
        // then runs downloadImage() rather than clicking a slot button again.
        ib_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingDownloadButton = null;
                if (!hasPermissions(InvoiceDetailActivity.this, PERMISSION)) {
                    ActivityCompat.requestPermissions(InvoiceDetailActivity.this, PERMISSION, PERMISSION_REQUEST_CODE);
                } else {
                    downloadImage();
                }
            }
        });
        linearBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InvoiceDetailActivity.this, BusinessCardsActivity.class);
                intent.putExtra("bId", bId);
                intent.putExtra("type", "More");
                startActivity(intent);
            }
        });
        // cPhone is set in onResume only when the stored phone splits into exactly two parts on
        // "-". Otherwise it keeps an earlier value or stays null, and the profile screen receives
        // that value.
        linearCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (from.equals("Supplier")) {
                    intent = new Intent(InvoiceDetailActivity.this, SupplierProfileActivity.class);
                } else {
                    intent = new Intent(InvoiceDetailActivity.this, CustomerProfileActivity.class);
                }
                intent.putExtra("phone", cPhone);
                intent.putExtra("name", cusName.getText().toString().trim());
                intent.putExtra("cId", partyId);
                startActivity(intent);
            }
        });
        // Sub-users need access right "8" to edit. Other users are blocked when getAccessLevel
        // returns "r" or "ra". Both allowed paths open InvoiceInOutActivity in edit mode with the
        // same three extras.
        linearEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
                    if (getAccessData("8")) {
                        Intent intent = new Intent(InvoiceDetailActivity.this, InvoiceInOutActivity.class);
                        intent.putExtra("iId", id);
                        intent.putExtra("type", "edit");
                        intent.putExtra("color", "red");
                        startActivity(intent);
                    }
                } else {
                    String mode = getAccessLevel();
                    if (mode.equals("r") || mode.equals("ra")) {
                        Toast.makeText(InvoiceDetailActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(InvoiceDetailActivity.this, InvoiceInOutActivity.class);
                        intent.putExtra("iId", id);
                        intent.putExtra("type", "edit");
                        intent.putExtra("color", "red");
                        startActivity(intent);
                    }
                }
            }
        });
        // Deletion requires right "9" for sub-users and exactly "rwd" for everyone else. The
        // confirmation dialog then calls deletData.
        linearDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
                    if (getAccessData("9")) {
                        deleteDialog();
                    }
                } else {
                    String mode = getAccessLevel();
                    if (mode.equals("rwd")) {
                        deleteDialog();
                    } else {
                        Toast.makeText(InvoiceDetailActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        linearDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadInvoice();
            }
        });
        btnPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearShare.performClick();
            }
        });
        // Builds the HtmlViewBottomSheet extras from the on-screen texts and the totals computed
        // in onResume. Each putExtra sits in its own try block, so a failing read, such as
        // reformatting a null entryDate, skips only that one extra.
        linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InvoiceDetailActivity.this, HtmlViewBottomSheet.class);

                try {
                    intent.putExtra("businessName", tvbName.getText().toString());
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("customerPhone", tvPhone.getText().toString());
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("partyId", partyId);
                } catch (Exception e) {
                }
                try {
                    // The stored date is reformatted from "yyyy-MM-dd HH:mm:ss" to "dd-MM-yyyy"
                    // for the share screen.
                    String Edate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy", entryDate);
                    intent.putExtra("entryDate", Edate);
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("from", from);
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("source", source);
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("fbId", fbId);
                    intent.putExtra("local_path", local_path);
                } catch (Exception e) {

                }
                try {
                    intent.putExtra("id", id);
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("bimage", storage_path);
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("businessPhone", tvNumber.getText().toString());
                } catch (Exception e) {
                }
                try {
                    String address = tvBaddress.getText().toString();
                    intent.putExtra("businessAddress", tvBaddress.getText().toString());
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("businessBill", tvBill.getText().toString());
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("customerName", cusName.getText().toString());
                } catch (Exception e) {
                }
                try {
                    // cAdd is the raw address JSON from the status column, not the formatted text
                    // shown in cAddress.
                    intent.putExtra("customerAddress", cAdd);
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("difference", tvDiff.getText().toString());
                } catch (Exception e) {
                }

                try {
                    intent.putExtra("itemTotal", itemsTotal);
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("amount", amount);
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("tax", tax);
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("advance", advance);
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("discount", discount);
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("discAmount", discAmount);
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("totalAmount", totalamount.getText().toString());
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("netAmount", tvNet.getText().toString());
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("subTotal", tvTotal.getText().toString());
                } catch (Exception e) {
                }

                // The note is taken from tvNoteSS, which holds the note with any bill tag removed.
                // An empty view sends an empty string.
                String note = tvNoteSS.getText().toString();
                if (note != null && note.length() > 0)
                    intent.putExtra("notes", note);
                else
                    intent.putExtra("notes", "");
                startActivity(intent);
                // For "entry" and "pos" sources, the Bill branch of onResume clicks Share by
                // itself. Finishing here keeps the user from returning to this screen and
                // triggering that click again.
                if (source.equals("entry") || source.equals("pos"))
                    finish();
            }
        });
        // Turns a trade, cash or stock record into a saved invoice. It needs the business's remote
        // id. The new key comes from newOfflineId after migration, otherwise from a Firebase push
        // key under Users/<phone>/Business/<fb_id>/Invoices. A missing fb id or an empty key does
        // nothing.
        linearAddToBillBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String fb_id = MyApplication.DA.getBusinessFbId(bId);
                if (fb_id != null && !fb_id.isEmpty()) {
                    String nodeKey = "";
                    boolean isMigrated = SharedPreferenceClass.getBooleanValue("isMigrated", false);
                    if (isMigrated) {
                        nodeKey = newOfflineId();
                    } else {
                        DatabaseReference myRef = FirebaseDatabase.getInstance().getReference("Users");
                        nodeKey = myRef.child(MyApplication.phone_without_plus).child("Business").child(fb_id).child("Invoices").push().getKey();
                    }

                    if (nodeKey != null && !nodeKey.isEmpty()) {

                        String device_activity_date = current_date_time();
                        // This local shadows the field. The invoice path is
                        // <fb_id>/Invoices/<key>, and the source rows updated below receive it.
                        // That is why onResume hides this button when a record's path contains
                        // "Invoices".
                        String local_path = fb_id + "/Invoices/" + nodeKey;

                        // The bill number travels inside notes after a "_bill_" tag, in the same
                        // format onResume parses. Notes "Paid" with bill "12" become
                        // "Paid_bill_12". With no bill but billNo 7 they become "Paid_bill_7".
                        // With neither, nothing is appended.
                        if (notes == null) {
                            notes = "";
                        }
                        // bill note
                        if (bill != null && !bill.isEmpty()) {
                            // billNo is zeroed when the record already has a bill, so
                            // insertInvoice is not given a second number.
                            billNo = 0;
                            notes = notes + "_bill_" + bill;
                        } else {
                            if (billNo > 0) {
                                notes = notes + "_bill_" + billNo;
                            }
                        }

                        // A return of -1 is treated as failure; any other value means the invoice
                        // row was written and the links below are made.
                        long val = MyApplication.DA.insertInvoice(bId, null, billNo, String.valueOf(amount),
                                notes, "", entryDate, local_path, device_activity_date, fbId,
                                MyApplication.serverTime, nodeKey);
                        if (val == -1) {
                            Toast.makeText(InvoiceDetailActivity.this, "Something went wrong!", Toast.LENGTH_LONG).show();
                        } else {

                            // Points the source rows at the new invoice. For trades and cash
                            // entries, that means each selected item with a stock id plus the
                            // source row itself. For a stock entry, only that row is updated.
                            if(from.equals("Customer") || from.equals("Supplier")){
                                if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                    for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                        String stockId = MyApplication.selectedItems.get(i).getStockId();
                                        if (stockId != null && !stockId.isEmpty()) {
                                            MyApplication.DA.updateStockLocalPath(stockId, local_path, "Invoice", device_activity_date);
                                        }
                                    }
                                }
                                MyApplication.DA.updateTransactionLocalPath(id,local_path,device_activity_date);
                            }else if(from.equals("CashRegister")){
                                if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                    for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                        String stockId = MyApplication.selectedItems.get(i).getStockId();
                                        if (stockId != null && !stockId.isEmpty()) {
                                            MyApplication.DA.updateStockLocalPath(stockId, local_path, "Invoice", device_activity_date);
                                        }
                                    }
                                }
                                MyApplication.DA.updateCashLocalPath(id,local_path,device_activity_date);

                            }else if(from.equals("Stock")){
                                MyApplication.DA.updateStockLocalPath(id, local_path, "Invoice", device_activity_date);
                            }

                            // Event logging is wrapped so that a failure there cannot stop the
                            // button from hiding or the upload calls that follow.
                            try {
                                logFirebaseValueEvent("trx_sales", MyApplication.phone_without_plus,amount);
                                logAdjustEvent("YOUR_ADJUST_EVENT_TOKEN",MyApplication.phone_without_plus);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Hiding the row stops a second invoice from being created in this
                            // visit. The four send calls run only after all local writes are done.
                            linearAddToBillBook.setVisibility(View.GONE);
                            sendInvoiceToFirebase(MyApplication.DA);
                            sendTransactionToFirebase(MyApplication.DA);
                            sendStockToFirebase(MyApplication.DA);
                            sendCashRegisterToFirebase(MyApplication.DA);
                            Toast.makeText(InvoiceDetailActivity.this, "Added to Bill Book", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
        // Read once per creation. The try block leaves billNo at 0 if the query fails.
        try {
            billNo = MyApplication.DA.getBillNumber(bId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs only when online: refreshes server time, fetches a location while latitude or
        // longitude is still 0, and fetches the public IP when none is stored.
        try {
            boolean isConnected = isOnline();
            if (isConnected) {
                new GetServerTime().execute();
                if (MyApplication.latitude == 0 || MyApplication.longitude ==0)
                    getCurrentLatLng();
                if(MyApplication.ipAddress == null || MyApplication.ipAddress.isEmpty())
                    new GetPublicIP().execute();
            }
        } catch (Exception e) {
        e.printStackTrace();
        }

        // Slot 1 shows imageList index 0. If the list has no entry there but the record reports
        // attachments, the server list is requested with "1", so getTrxImagesById downloads this
        // slot afterwards. With neither, the tap does nothing.
        ibDownload1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingDownloadButton = view;
                if (!hasPermissions(InvoiceDetailActivity.this, PERMISSION)) {
                    ActivityCompat.requestPermissions(InvoiceDetailActivity.this, PERMISSION, PERMISSION_REQUEST_CODE);
                } else {
                    if (imageList.size() > 0) {
                        downloadImageOne(imageList.get(0));
                    } else {
                        if (InvoiceDetailActivity.this.imageCount > 0) {
                            if (isOnline()) {
                                ibDownload1.setVisibility(View.GONE);
                                progressBar1.setVisibility(View.VISIBLE);
                                getTrxImagesById("1");
                            } else {
                                Toast.makeText(InvoiceDetailActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        });
        // Same as slot 1 for imageList index 1, which needs at least two entries.
        ibDownload2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingDownloadButton = view;
                if (!hasPermissions(InvoiceDetailActivity.this, PERMISSION)) {
                    ActivityCompat.requestPermissions(InvoiceDetailActivity.this, PERMISSION, PERMISSION_REQUEST_CODE);
                } else {
                    if (imageList.size() > 1) {
                        downloadImageTwo(imageList.get(1));
                    } else {
                        if (InvoiceDetailActivity.this.imageCount > 0) {
                            if (isOnline()) {
                                ibDownload2.setVisibility(View.GONE);
                                progressBar2.setVisibility(View.VISIBLE);
                                getTrxImagesById("2");
                            } else {
                                Toast.makeText(InvoiceDetailActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        });
        // Same as slot 1 for imageList index 2, which needs at least three entries.
        ibDownload3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingDownloadButton = view;
                if (!hasPermissions(InvoiceDetailActivity.this, PERMISSION)) {
                    ActivityCompat.requestPermissions(InvoiceDetailActivity.this, PERMISSION, PERMISSION_REQUEST_CODE);
                } else {
                    if (imageList.size() > 2) {
                        downloadImageThree(imageList.get(2));
                    } else {
                        if (InvoiceDetailActivity.this.imageCount > 0) {
                            if (isOnline()) {
                                ibDownload3.setVisibility(View.GONE);
                                progressBar3.setVisibility(View.VISIBLE);
                                getTrxImagesById("3");
                            } else {
                                Toast.makeText(InvoiceDetailActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                }
            }
        });

        // Each preview opens the full-screen viewer at its own index in imageList.
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFullImage(view, 0);
            }
        });
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFullImage(view, 1);
            }
        });
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFullImage(view, 2);
            }
        });

    }

    /**
     * Deletes the saved bill and the rows it created. It relies on onResume's Bill branch having
     * filled MyApplication.selectedItems, local_path and fbId for this bill. If deleteBill returns
     * zero or less, nothing else is touched and a toast reports it.
     */
    public void deletData() {
        String device_activity_date = current_date_time();
        long val = MyApplication.DA.deleteBill(id, device_activity_date);
        if (val > 0) {

            if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                    String stockId = MyApplication.selectedItems.get(i).getStockId();
                    if (stockId != null && !stockId.isEmpty()) {
                        String itemId = MyApplication.selectedItems.get(i).getId();
                        // Each item row tied to a stock entry loses that entry. calculateStock
                        // then gives the item's new value, which is stored with the same
                        // timestamp. A failure for one item is logged and the loop continues.
                        long valStock = MyApplication.DA.permanentDeleteStockStatus(stockId, device_activity_date);
                        if (valStock > 0) {
                            try {
                                double curr_amount = MyApplication.DA.calculateStock(itemId);
                                MyApplication.DA.updateStockValueWithTime(itemId, 0, curr_amount, device_activity_date);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                sendStockToFirebase(MyApplication.DA);
            }

            // Records the activity time in preferences and raises MyApplication.isChanged before
            // the invoice is sent.
            SharedPreferenceClass.setValue("device_activity_date", device_activity_date);
            MyApplication.isChanged = true;
            sendInvoiceToFirebase(MyApplication.DA);

            // The bill's own path shows where it came from. "Transactions" removes the linked
            // transaction by fbId, "CashRegister" removes the cash entry found by that path, and
            // any other path leaves the source row alone.
            if (local_path != null && !local_path.isEmpty() && local_path.contains("Transactions")) {
                dltTrans();
            }else if (local_path != null && !local_path.isEmpty() && local_path.contains("CashRegister")){
                long val2 = MyApplication.DA.deleteCashEntryFromTrans(local_path, device_activity_date);
                if(val2 > 0){
                    sendCashRegisterToFirebase(MyApplication.DA);
                }
            }

            Toast.makeText(InvoiceDetailActivity.this, "Bill deleted!", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(InvoiceDetailActivity.this, "Bill not deleted!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes the transaction whose remote id is fbId. Transactions are sent only when a row was
     * affected.
     */
    private void dltTrans() {
        String device_activity_date = current_date_time();
        try {
            long val = MyApplication.DA.permanentDeleteTrx(fbId, device_activity_date);
            if (val > 0) {
                sendTransactionToFirebase(MyApplication.DA);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Confirmation dialog that reuses the exit layout with the delete message. Yes calls
     * deletData, which closes the activity on success; No only dismisses.
     */
    private void deleteDialog() {
        Dialog dialog = new Dialog(InvoiceDetailActivity.this);
        loadLanguage();
        dialog.setContentView(R.layout.dialog_exit);
        TextView msg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNO = dialog.findViewById(R.id.btnNO);

        msg.setText(R.string.delete_this_entry);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deletData();
            }
        });

        btnNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bill book's Edit, saved, sets goBack for the screen it was opened from to close.
        if (MyApplication.goBack) {
            MyApplication.goBack = false;
            finish();
            return;
        }

        // Marks this screen as the current one in MyApplication.screen before anything loads.
        MyApplication.screen = "invoice_detail";


        Cursor businessCursor = null;

        // The business header is rebuilt on every resume, so edits made elsewhere show up. An
        // empty name or phone falls back to the stored username and phone.
        businessCursor = MyApplication.DA.getBusinessDetails(bId);
        if (businessCursor != null && businessCursor.moveToFirst()) {
            String businessNameTxt = businessCursor.getString(businessCursor.getColumnIndexOrThrow("name"));
            String businessPhoneNumberTxt = businessCursor.getString(businessCursor.getColumnIndexOrThrow("phone"));
            String businessAddressTxt = businessCursor.getString(businessCursor.getColumnIndexOrThrow("address"));

            if(businessNameTxt == null || businessNameTxt.isEmpty()){
                businessNameTxt = SharedPreferenceClass.getValue("username","");
            }
            if(businessPhoneNumberTxt == null || businessPhoneNumberTxt.isEmpty()){
                businessPhoneNumberTxt = SharedPreferenceClass.getValue("phone", "");
            }
            // Keeps digits only and turns a leading "92" into "0". For example, "+92 123-456"
            // becomes "92123456" and then "0123456".
            businessPhoneNumberTxt = businessPhoneNumberTxt.replaceAll("[^0-9]", "");
            if(businessPhoneNumberTxt.startsWith("92")){
                businessPhoneNumberTxt = businessPhoneNumberTxt.replaceFirst("92","0");
            }

            tvbName.setText(businessNameTxt);
            tvbNameSS.setText(businessNameTxt);
            tvNumber.setText(businessPhoneNumberTxt);
            tvNumberSS.setText(businessPhoneNumberTxt);

            tvbName.setTextColor(getResources().getColor(R.color.headingTxtColor));
            tvNumber.setTextColor(getResources().getColor(R.color.headingTxtColor));

            if (businessAddressTxt != null && !businessAddressTxt.isEmpty()) {
                // Address parts are stored joined by ",_,", so "Shop 4,_,Main Road" shows as "Shop
                // 4 Main Road". An empty address clears only the SS copy.
                businessAddressTxt = businessAddressTxt.replace(",_,", " ");
                tvBaddress.setTextColor(getResources().getColor(R.color.headingTxtColor));
                tvBaddressSS.setTextColor(getResources().getColor(R.color.headingTxtColor));
                tvBaddress.setText(businessAddressTxt);
                tvBaddressSS.setText(businessAddressTxt);
            }else {
                tvBaddressSS.setText("");
            }
            // This local_path is a local holding the logo file path, separate from the field.
            // storage_path keeps the logo's remote location for downloadImage and the share
            // screen.
            String local_path = null;
            try {
                local_path = businessCursor.getString(businessCursor.getColumnIndexOrThrow("local_path"));
                storage_path = businessCursor.getString(businessCursor.getColumnIndexOrThrow("storage_path"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            //show download button and progress
            try {
                // Logo display: an existing local file is shown in both layouts. Otherwise a
                // remote copy shows the download overlay, and no copy at all shows the placeholder
                // with the add-image button. Without storage permission the file is not checked.
                // The value "deleted" counts as no local file.
                if (local_path != null && !local_path.isEmpty()) {
                    if (!local_path.equals("deleted")) {
                        boolean isPermission = hasPermissions(InvoiceDetailActivity.this, PERMISSION);
                        if (isPermission) {
                            // Spaces are escaped first because URI.create rejects them; the File
                            // is then built from the decoded path.
                            String filePath = local_path.replace(" ", "%20");
                            File file = new File(URI.create(filePath).getPath());
                            if(file.exists()){
                                localPath =filePath;
                                imageView.setImageURI(Uri.parse(filePath));
                                imageView.setVisibility(View.VISIBLE);
                                rl_progress.setVisibility(View.GONE);
                                image_business.setVisibility(View.GONE);

                                imageViewSS.setImageURI(Uri.parse(filePath));
                                imageViewSS.setVisibility(View.VISIBLE);
                                image_businessSS.setVisibility(View.GONE);
                            }else {
                                if (storage_path != null && !storage_path.isEmpty()) {
                                    imageView.setVisibility(View.GONE);
                                    rl_progress.setVisibility(View.VISIBLE);
                                    image_business.setVisibility(View.GONE);
                                } else {
                                    imageView.setVisibility(View.GONE);
                                    rl_progress.setVisibility(View.GONE);
                                    image_business.setVisibility(View.VISIBLE);
                                    ibAddImage.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if (storage_path != null && !storage_path.isEmpty()) {
                                imageView.setVisibility(View.GONE);
                                rl_progress.setVisibility(View.VISIBLE);
                                image_business.setVisibility(View.GONE);
                            } else {
                                imageView.setVisibility(View.GONE);
                                rl_progress.setVisibility(View.GONE);
                                image_business.setVisibility(View.VISIBLE);
                                ibAddImage.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        imageView.setVisibility(View.GONE);
                        rl_progress.setVisibility(View.GONE);
                        image_business.setVisibility(View.VISIBLE);
                        ibAddImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With no local path, the file may still be on disk under a name derived from
                    // the remote path: the 13 characters before ".jpg", plus ".jpg", looked up in
                    // the app folder. A path ending "abcdefghijklmnopq.jpg?x" gives
                    // "efghijklmnopq.jpg". A shorter remote path throws, and the catch shows the
                    // download overlay.
                    if (storage_path != null && !storage_path.isEmpty()) {
                        boolean isPermission = hasPermissions(InvoiceDetailActivity.this, PERMISSION);
                        String[] name = storage_path.split(".jpg");
                        if (isPermission) {
                            String ln = name[0];
                            ln = ln.substring(ln.length() - 13);
                            ln = ln + ".jpg";
                            String filePath = "file:///storage/emulated/0/Digi%20Khata/" + ln;
                            File file = new File(URI.create(filePath).getPath());
                            if(file.exists()){
                                imageView.setImageURI(Uri.parse(filePath));
                                imageView.setVisibility(View.VISIBLE);
                                rl_progress.setVisibility(View.GONE);
                                image_business.setVisibility(View.GONE);

                                imageViewSS.setImageURI(Uri.parse(filePath));
                                imageViewSS.setVisibility(View.VISIBLE);
                                image_businessSS.setVisibility(View.GONE);
                            }else {
                                imageView.setVisibility(View.GONE);
                                rl_progress.setVisibility(View.VISIBLE);
                                image_business.setVisibility(View.GONE);
                            }
                        } else {
                            imageView.setVisibility(View.GONE);
                            rl_progress.setVisibility(View.VISIBLE);
                            image_business.setVisibility(View.GONE);
                        }
                    } else {
                        imageView.setVisibility(View.GONE);
                        rl_progress.setVisibility(View.GONE);
                        image_business.setVisibility(View.VISIBLE);
                        ibAddImage.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                // Any failure while reading or checking the logo falls back to the choice made by
                // storage_path alone: download overlay if it exists, placeholder if not.
                if (storage_path != null && !storage_path.isEmpty()) {
                    imageView.setVisibility(View.GONE);
                    rl_progress.setVisibility(View.VISIBLE);
                    image_business.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.GONE);
                    rl_progress.setVisibility(View.GONE);
                    image_business.setVisibility(View.VISIBLE);
                    ibAddImage.setVisibility(View.VISIBLE);
                }
            }
        }
        if (businessCursor != null)
            businessCursor.close();

        // Customer and supplier trades. The cursor from singleTradeNew is used without a null
        // check, so the query must return one.
        if (from.equals("Customer") || from.equals("Supplier")) {
            Cursor cursor = MyApplication.DA.singleTradeNew(id);
            if (cursor.moveToFirst()) {
                amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                phone = formatPhone(phone);
                String cName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                fbId = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                entryDate = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                // The local and local_path3 both take the trade's local_path. The local drives
                // item lookup and the add-to-bill-book rule; local_path3 is what getAudio queries
                // with.
                String local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                local_path3 = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                String date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", entryDate);
                tvDate.setText(date);
                tvDateSS.setText(date);

                cusName.setText(cName);
                cusNameSS.setText(cName);
                // A zero or negative amount falls back to the subamount column.
                if (!(amount > 0))
                    amount = cursor.getDouble(cursor.getColumnIndexOrThrow("subamount"));
                cusName.setTextColor(getResources().getColor(R.color.headingTxtColor));

                // A phone stored as "<country>-<number>" sets country, and sets cPhone through
                // remove92; any other shape leaves both as they were. The displayed phone keeps
                // digits only, with a leading "92" turned into "0".
                if (phone != null && !phone.isEmpty()) {
                    String[] arrOfStr = phone.split("-");
                    if (arrOfStr.length == 2){
                        country = arrOfStr[0];
                        cPhone = remove92(arrOfStr[1]);
                    }
                    String phn = phone;
                    phn = phn.replaceAll("[^0-9]", "");
                    if(phn.startsWith("92")){
                        phn = phn.replaceFirst("92","0");
                    }
                    tvPhone.setTextColor(getResources().getColor(R.color.headingTxtColor));
                    tvPhone.setText(phn);
                    tvPhoneSS.setText(phn);
                }else {
                    tvPhoneSS.setText("");
                }

                // notes may carry the bill number after a "_bill_" tag. "_bill_15" gives bill "15"
                // and no note. "Paid_bill_15" gives note "Paid" and bill "15"; when the tag
                // repeats, the last piece is the bill. Notes of length 0 or 1 are hidden.
                if (notes != null) {
                    if (notes.length() > 1) {
                        if (notes.contains("_bill_")) {
                            if (notes.startsWith("_bill_")) {
                                bill = notes.replace("_bill_", "");
                                notes = null;
                                tvBill.setText("Bill # " + bill);
                                txtTop.setText("Bill # " + bill);
                                tvBillSS.setText("Bill # " + bill);
                                linearNote.setVisibility(View.GONE);
                                linearNoteSS.setVisibility(View.GONE);
                            } else {
                                try {
                                    String[] data = notes.split("_bill_");
                                    notes = data[0];
                                    bill = data[data.length - 1];
                                    tvBill.setText("Bill # " + bill);
                                    txtTop.setText("Bill # " + bill);
                                    tvNote.setText(notes);
                                    linearNote.setVisibility(View.VISIBLE);
                                    tvBillSS.setText("Bill # " + bill);
                                    tvNoteSS.setText(notes);
                                    linearNoteSS.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            tvNote.setText(notes);
                            linearNote.setVisibility(View.VISIBLE);
                            tvNoteSS.setText(notes);
                            linearNoteSS.setVisibility(View.VISIBLE);
                        }
                    } else {
                        linearNote.setVisibility(View.GONE);
                        linearNoteSS.setVisibility(View.GONE);
                    }
                } else {
                    linearNote.setVisibility(View.GONE);
                    linearNoteSS.setVisibility(View.GONE);
                }
                // The status column holds the address as JSON with flat, landmark, pincode, city
                // and state. A value containing "you'll", in any letter case, is skipped. A
                // missing key throws before the string is built, so the address stays empty and
                // the SS copy is cleared. cAdd keeps the raw JSON either way.
                if (status != null && !status.isEmpty() && !status.toLowerCase().contains("you'll")) {
                    String address = "";
                    cAdd = status;
                    try {
                        JSONObject jsonObject = new JSONObject(status);
                        String flat = jsonObject.getString("flat");
                        String landmark = jsonObject.getString("landmark");
                        String pincode = jsonObject.getString("pincode");
                        String city = jsonObject.getString("city");
                        String state = jsonObject.getString("state");

                        address = flat + " " + landmark + " " + pincode + " " + city + " " + state;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (address.trim().length() > 0) {
                        cAddress.setTextColor(getResources().getColor(R.color.headingTxtColor));
                        cAddress.setText(address.trim());
                        cAddressSS.setTextColor(getResources().getColor(R.color.headingTxtColor));
                        cAddressSS.setText(address.trim());
                    }else {
                        cAddressSS.setText("");
                    }
                } else {
                    cAddressSS.setText("");
                }

                // Trades cannot be edited or deleted here. The add button shows unless the path
                // check below finds the trade already linked.
                linearEdit.setVisibility(View.GONE);
                linearDelete.setVisibility(View.GONE);
                linearAddToBillBook.setVisibility(View.VISIBLE);
                // Items are looked up by fbId first, then by local_path. The add button hides when
                // the path points at an invoice or a cash entry, or at a transaction other than
                // this trade. itemsTotal is recomputed only here, so a trade without a local path
                // keeps the previous value.
                if (local_path != null && !local_path.isEmpty()) {
                    MyApplication.selectedItems = MyApplication.DA.getSelectedItems(fbId);
                    if(MyApplication.selectedItems.size() <= 0){
                        MyApplication.selectedItems = MyApplication.DA.getSelectedItems(local_path);
                    }
                    if (local_path.contains("Invoices")) {
                        linearAddToBillBook.setVisibility(View.GONE);
                    }else if (local_path.contains("CashRegister")) {
                        linearAddToBillBook.setVisibility(View.GONE);
                    } else if (local_path.contains("Transactions") && !local_path.equals(fbId)) {
                        linearAddToBillBook.setVisibility(View.GONE);
                    }

                    adapter = new SelectedItemsAdapter(InvoiceDetailActivity.this, MyApplication.selectedItems);
                    recyclerView.setAdapter(adapter);
                    recyclerViewSS.setAdapter(adapter);
                    itemsTotal = 0;
                    for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                        itemsTotal = itemsTotal + MyApplication.selectedItems.get(i).getTotalAmount();
                    }
                }
                tvTotal.setText("" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(itemsTotal));
                tvTotalSS.setText("" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(itemsTotal));
                totalamount.setText("" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(amount));
                totalamountSS.setText("" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(amount));
                // Compares the stored amount with the items total. Amount 1200 over items 1000
                // shows "Other Charges" 200; amount 900 shows "Discount" 100; equal values hide
                // the difference and grand-total rows.
                if (amount > itemsTotal) {
                    double difference = amount - itemsTotal;
                    tvOther.setText("Other Charges");
                    tvOtherSS.setText("Other Charges");
                    tvDiff.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(difference));
                    tvDiffSS.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(difference));
                } else if (amount < itemsTotal) {
                    double difference = itemsTotal - amount;
                    tvOther.setText("Discount");
                    tvOtherSS.setText("Discount");
                    tvDiff.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(difference));
                    tvDiffSS.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(difference));
                } else {
                    rlDifference.setVisibility(View.GONE);
                    rlGrandTotal.setVisibility(View.GONE);

                    rlDifferenceSS.setVisibility(View.GONE);
                    rlGrandTotalSS.setVisibility(View.GONE);
                }
                // Type 2 hides the customer block; any other type shows it.
                int type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                if (type == 2) {
                    linearCustomer.setVisibility(View.GONE);
                    linearCustomerSS.setVisibility(View.GONE);
                } else {
                    linearCustomer.setVisibility(View.VISIBLE);
                    linearCustomerSS.setVisibility(View.VISIBLE);
                }
                //get images
                try {
                    // getImages receives null rather than an empty path.
                    imageList = new ArrayList<>();
                    String stock_local_path = local_path;
                    if (stock_local_path == null || stock_local_path.isEmpty()) {
                        stock_local_path = null;
                    }
                    imageList = MyApplication.DA.getImages(fbId, stock_local_path);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // getAudio runs before showSavedImages because showSavedImages checks audioStPath
                // when the image list is empty.
                getAudio();
                showSavedImages();
            }
            cursor.close();
        }else if(from.equals("CashRegister")){
            // Cash register entries. amount is the cashIN column, the note comes from details, and
            // the customer block is always hidden.
            linearCustomer.setVisibility(View.GONE);
            linearCustomerSS.setVisibility(View.GONE);
            Cursor cursor = MyApplication.DA.getSingleCashEntries(id);
            if (cursor != null && cursor.moveToFirst()) {
                amount = cursor.getDouble(cursor.getColumnIndexOrThrow("cashIN"));
                entryDate = cursor.getString(cursor.getColumnIndexOrThrow("entryDate"));
                notes = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                String local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                local_path3 = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                fbId = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));

                String date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", entryDate);
                tvDate.setText(date);
                tvDateSS.setText(date);

                // Same bill-tag parsing as for trades. In the bill-only case, only the on-screen
                // note row is hidden.
                if (notes != null) {
                    if (notes.length() > 1) {
                        if (notes.contains("_bill_")) {
                            if (notes.startsWith("_bill_")) {
                                bill = notes.replace("_bill_", "");
                                notes = null;
                                tvBill.setText("Bill # " + bill);
                                tvBillSS.setText("Bill # " + bill);
                                txtTop.setText("Bill # " + bill);
                                linearNote.setVisibility(View.GONE);
                            } else {
                                try {
                                    String[] data = notes.split("_bill_");
                                    notes = data[0];
                                    bill = data[data.length - 1];
                                    tvBill.setText("Bill # " + bill);
                                    txtTop.setText("Bill # " + bill);
                                    tvNote.setText(notes);
                                    linearNote.setVisibility(View.VISIBLE);
                                    tvBillSS.setText("Bill # " + bill);
                                    tvNoteSS.setText(notes);
                                    linearNoteSS.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            tvNote.setText(notes);
                            linearNote.setVisibility(View.VISIBLE);
                            tvNoteSS.setText(notes);
                            linearNoteSS.setVisibility(View.VISIBLE);
                        }
                    } else {
                        linearNote.setVisibility(View.GONE);
                        linearNoteSS.setVisibility(View.GONE);
                    }
                } else {
                    linearNote.setVisibility(View.GONE);
                    linearNoteSS.setVisibility(View.GONE);
                }
                linearAddToBillBook.setVisibility(View.VISIBLE);
                // Items come from fbId when the path points at a transaction or stock row, and
                // from the path itself for other paths. For an invoice path, the list is left as
                // it is and the add button is hidden. itemsTotal is recomputed only when a path
                // exists.
                if (local_path != null && !local_path.isEmpty()){
                    if (local_path.contains("Transactions") || local_path.contains("Stock")) {
                        MyApplication.selectedItems = MyApplication.DA.getSelectedItems(fbId);
                    } else if (local_path.contains("Invoices")) {
                        linearAddToBillBook.setVisibility(View.GONE);
                    } else {
                        MyApplication.selectedItems = MyApplication.DA.getSelectedItems(local_path);
                    }

                    adapter = new SelectedItemsAdapter(InvoiceDetailActivity.this, MyApplication.selectedItems);
                    recyclerView.setAdapter(adapter);
                    recyclerViewSS.setAdapter(adapter);
                    itemsTotal = 0;
                    for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                        itemsTotal = itemsTotal + MyApplication.selectedItems.get(i).getTotalAmount();
                    }
                }

                tvTotal.setText(""+ MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(itemsTotal));
                tvTotalSS.setText(""+ MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(itemsTotal));
                totalamount.setText(""+ MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(amount));
                totalamountSS.setText(""+ MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(amount));

                // Same comparison of stored amount against the items total as for trades.
                if (amount > itemsTotal) {
                    double difference = amount - itemsTotal;
                    tvOther.setText("Other Charges");
                    tvOtherSS.setText("Other Charges");
                    tvDiff.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(difference));
                    tvDiffSS.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(difference));
                } else if (amount < itemsTotal) {
                    double difference = itemsTotal - amount;
                    tvOther.setText("Discount");
                    tvOtherSS.setText("Discount");
                    tvDiff.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(difference));
                    tvDiffSS.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(difference));
                } else {
                    rlDifference.setVisibility(View.GONE);
                    rlGrandTotal.setVisibility(View.GONE);

                    rlDifferenceSS.setVisibility(View.GONE);
                    rlGrandTotalSS.setVisibility(View.GONE);
                }

                try {
                    imageList = new ArrayList<>();
                    String stock_local_path = local_path;
                    if (stock_local_path == null || stock_local_path.isEmpty()) {
                        stock_local_path = null;
                    }
                    imageList = MyApplication.DA.getImages(fbId, stock_local_path);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                getAudio();
                showSavedImages();
            }
            if (cursor != null)
                cursor.close();
        }else if (from.equals("Stock")) {
            // Stock entries become a one-row bill: name, quantity out, unit price and amount go
            // into a single ItemModel. Subtotal and total both show the amount, and no difference
            // row appears.
            linearCustomer.setVisibility(View.GONE);
            linearCustomerSS.setVisibility(View.GONE);
            Cursor cursor = MyApplication.DA.getItemDetail(id);
            if (cursor != null && cursor.moveToFirst()) {
                amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                double qtyvalue = cursor.getDouble(cursor.getColumnIndexOrThrow("stockOUT"));
                double price = cursor.getDouble(cursor.getColumnIndexOrThrow("unitPrice"));
                entryDate = cursor.getString(cursor.getColumnIndexOrThrow("entryDate"));
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                notes = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                String local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                local_path3 = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                fbId = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
                String date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", entryDate);
                tvDate.setText(date);
                tvDateSS.setText(date);

                ItemModel model = new ItemModel();
                model.setName(name);
                model.setSelectedQty(qtyvalue);
                model.setTotalAmount(amount);
                model.setRate(price);
                // The shared list is emptied first, so each resume shows the row once.
                MyApplication.selectedItems.clear();
                MyApplication.selectedItems.add(model);

                adapter = new SelectedItemsAdapter(InvoiceDetailActivity.this, MyApplication.selectedItems);
                recyclerView.setAdapter(adapter);
                recyclerViewSS.setAdapter(adapter);

                if (notes != null) {
                    if (notes.length() > 1) {
                        if (notes.contains("_bill_")) {
                            if (notes.startsWith("_bill_")) {
                                bill = notes.replace("_bill_", "");
                                notes = null;
                                tvBill.setText("Bill # " + bill);
                                tvBillSS.setText("Bill # " + bill);
                                txtTop.setText("Bill # " + bill);
                                linearNote.setVisibility(View.GONE);
                            } else {
                                try {
                                    String[] data = notes.split("_bill_");
                                    notes = data[0];
                                    bill = data[data.length - 1];
                                    tvBill.setText("Bill # " + bill);
                                    tvNote.setText(notes);
                                    linearNote.setVisibility(View.VISIBLE);
                                    txtTop.setText("Bill # " + bill);
                                    tvBillSS.setText("Bill # " + bill);
                                    tvNoteSS.setText(notes);
                                    linearNoteSS.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            tvNote.setText(notes);
                            linearNote.setVisibility(View.VISIBLE);
                            tvNoteSS.setText(notes);
                            linearNoteSS.setVisibility(View.VISIBLE);
                        }
                    } else {
                        linearNote.setVisibility(View.GONE);
                        linearNoteSS.setVisibility(View.GONE);
                    }
                } else {
                    linearNote.setVisibility(View.GONE);
                    linearNoteSS.setVisibility(View.GONE);
                }

                // The add button hides only when the stock row already points at an invoice.
                linearAddToBillBook.setVisibility(View.VISIBLE);
                if (local_path != null && !local_path.isEmpty() && local_path.contains("Invoices"))
                    linearAddToBillBook.setVisibility(View.GONE);

                tvTotal.setText("" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(amount));
                tvTotalSS.setText("" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(amount));
                totalamount.setText("" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(amount));
                totalamountSS.setText("" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(amount));

                rlDifference.setVisibility(View.GONE);
                rlGrandTotal.setVisibility(View.GONE);

                rlDifferenceSS.setVisibility(View.GONE);
                rlGrandTotalSS.setVisibility(View.GONE);

                //get images
                try {
                    imageList = new ArrayList<>();
                    String stock_local_path = local_path;
                    if (stock_local_path == null || stock_local_path.isEmpty()) {
                        stock_local_path = null;
                    }
                    imageList = MyApplication.DA.getImages(fbId, stock_local_path);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                getAudio();
                showSavedImages();
            }
            if (cursor != null)
                cursor.close();
        } else if (from.equals("Bill")) {
            // Saved bills. Edit and delete are offered, partyId is replaced by the bill's
            // customer, and serverId and imagesCount are kept for attachment fetching. The local
            // bill declared here is read from the bill column and shadows the field.
            linearDelete.setVisibility(View.VISIBLE);
            linearEdit.setVisibility(View.VISIBLE);
            Cursor cursor = MyApplication.DA.getInvoiceDetail(id);
            if (cursor != null && cursor.moveToFirst()) {
                amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                // bAmount is the bill's stored amount; every total below is derived from it.
                double bAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                entryDate = cursor.getString(cursor.getColumnIndexOrThrow("entryDate"));
                String details = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                String bill = cursor.getString(cursor.getColumnIndexOrThrow("bill"));
                local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                local_path3 = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                fbId = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
                partyId = cursor.getString(cursor.getColumnIndexOrThrow("customer_id"));
                serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));

                imageCount = cursor.getInt(cursor.getColumnIndexOrThrow("imagesCount"));
                // tax, advance and discount each fall back to 0 when their column is missing.
                try {
                    tax = cursor.getDouble(cursor.getColumnIndexOrThrow("tax"));
                } catch (Exception e) {
                    tax = 0;
                }
                try {
                    advance = cursor.getDouble(cursor.getColumnIndexOrThrow("advance"));
                } catch (Exception e) {
                    advance = 0;
                }
                try {
                    discount = cursor.getDouble(cursor.getColumnIndexOrThrow("discount"));
                } catch (Exception e) {
                    discount = 0;
                }
                // A positive is_paid shows the paid stamp.
                try {
                    int isPaid = cursor.getInt(cursor.getColumnIndexOrThrow("is_paid"));
                    if(isPaid > 0)
                        tvPaid.setVisibility(View.VISIBLE);
                    else
                        tvPaid.setVisibility(View.GONE);
                }catch (Exception e){
                    e.printStackTrace();
                }

                String date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", entryDate);
                tvDate.setText(date);
                tvDateSS.setText(date);

                // details may hold "<note>_bill_<number>". "Paid_bill_15" splits into note "Paid"
                // and bill "15"; "_bill_15" gives bill "15" and no note. When the split yields one
                // piece, the tag is stripped and a bill column value of "0" becomes null, so the
                // header keeps its current text. Empty details follow the same "0" rule and have
                // no note.
                if (details != null && !details.isEmpty()) {
                    if (details.contains("_bill_")) {
                        if (details.startsWith("_bill_")) {
                            bill = details.replace("_bill_", "");
                            details = null;
                        }else {
                            try {
                                String[] data = details.split("_bill_");

                                if(data.length > 1){
                                    details = data[0];
                                    bill = data[1];
                                }else {
                                    // "_bill_" is at the end of the details
                                    details = details.replace("_bill_","");
                                    if(bill!= null && bill.equals("0")){
                                        bill = null;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }else {
                    if(bill!= null && bill.equals("0")){
                        bill = null;
                    }
                    details = null;
                }

                // The customer block is shown only when partyId finds a client row. Its phone and
                // address are handled as for trades.
                if (partyId != null && !partyId.isEmpty()) {
                    Cursor cursorCustomerName = MyApplication.DA.getClientData(partyId);
                    if (cursorCustomerName != null && cursorCustomerName.moveToFirst()) {
                        String customerName = cursorCustomerName.getString(cursorCustomerName.getColumnIndexOrThrow("name"));
                        String phone = cursorCustomerName.getString(cursorCustomerName.getColumnIndexOrThrow("phone"));
                        String address = cursorCustomerName.getString(cursorCustomerName.getColumnIndexOrThrow("status"));

                        cusName.setText(customerName);
                        cusNameSS.setText(customerName);
                        cusName.setTextColor(getResources().getColor(R.color.headingTxtColor));
                        if (phone != null && !phone.isEmpty()) {
                            String[] arrOfStr = phone.split("-");
                            if (arrOfStr.length == 2){
                                country = arrOfStr[0];
                                cPhone = remove92(arrOfStr[1]);
                            }
                            String phn = phone;
                            phn = phn.replaceAll("[^0-9]", "");
                            if(phn.startsWith("92")){
                                phn = phn.replaceFirst("92","0");
                            }
                            tvPhone.setText(phn);
                            tvPhoneSS.setText(phn);
                            tvPhone.setTextColor(getResources().getColor(R.color.headingTxtColor));
                        }else {
                            tvPhoneSS.setText("");
                        }
                        if (address != null && !address.isEmpty() && !address.toLowerCase().contains("you'll")) {
                            String add = "";
                            cAdd = address;
                            try {
                                JSONObject jsonObject = new JSONObject(address);
                                String flat = jsonObject.getString("flat");
                                String landmark = jsonObject.getString("landmark");
                                String pincode = jsonObject.getString("pincode");
                                String city = jsonObject.getString("city");
                                String state = jsonObject.getString("state");

                                add = flat + " " + landmark + " " + pincode + " " + city + " " + state;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            if (add.trim().length() > 0) {
                                cAddress.setTextColor(getResources().getColor(R.color.headingTxtColor));
                                cAddress.setText(add.trim());
                                cAddressSS.setTextColor(getResources().getColor(R.color.headingTxtColor));
                                cAddressSS.setText(add.trim());
                            } else {
                                cAddressSS.setText("");
                            }
                        }else {
                            cAddressSS.setText("");
                        }
                        linearCustomer.setVisibility(View.VISIBLE);
                        linearCustomerSS.setVisibility(View.VISIBLE);
                    }
                    if (cursorCustomerName != null)
                        cursorCustomerName.close();
                } else {
                    linearCustomer.setVisibility(View.GONE);
                    linearCustomerSS.setVisibility(View.GONE);
                }

                // With item rows, details is shown as the note. With none, a single row is built
                // from details (or "Item") with quantity 0, rate 0 and total bAmount, and the note
                // is hidden because it became the item name.
                MyApplication.selectedItems = MyApplication.DA.getSelectedItems(fbId);
                if (MyApplication.selectedItems.size() > 0) {
                    if (details != null && !details.isEmpty()) {
                        tvNote.setText(details.replace("\n", " "));
                        tvNoteSS.setText(details.replace("\n", " "));
                        linearNote.setVisibility(View.VISIBLE);
                        linearNoteSS.setVisibility(View.VISIBLE);
                    } else {
                        linearNote.setVisibility(View.GONE);
                        linearNoteSS.setVisibility(View.GONE);
                    }
                } else {
                    ItemModel model = new ItemModel();
                    if (details != null && !details.isEmpty()) {
                        model.setName(details.replace("\n", " "));
                    } else {
                        model.setName("Item");
                    }
                    model.setSelectedQty(0);
                    model.setRate(0);
                    model.setTotalAmount(bAmount);
                    MyApplication.selectedItems.add(model);
                    linearNote.setVisibility(View.GONE);
                    linearNoteSS.setVisibility(View.GONE);
                }

                adapter = new SelectedItemsAdapter(InvoiceDetailActivity.this, MyApplication.selectedItems);
                recyclerView.setAdapter(adapter);
                recyclerViewSS.setAdapter(adapter);

                // A null bill keeps whatever header text is already set.
                if (bill != null) {
                    tvBill.setText("Bill # " + bill);
                    tvBillSS.setText("Bill # " + bill);
                    txtTop.setText("Bill # " + bill);
                }

                // Provisional totals; the blocks below overwrite them when items or a discount
                // exist.
                tvTotal.setText("" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(bAmount));
                tvTotalSS.setText("" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(bAmount));
                totalamount.setText("" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(bAmount + tax));
                totalamountSS.setText("" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(bAmount + tax));

                // With items, discAmount is discount percent of itemsTotal (or of bAmount when
                // itemsTotal is 0), and net = itemsTotal - discAmount + tax. Items 1000, discount
                // 10 and tax 50 give discAmount 100 and net 950. bAmount 1000 then shows "Other
                // Charges" 50, bAmount 900 shows "Additional Disc." 50, and bAmount 950 hides both
                // rows.
                if (MyApplication.selectedItems.size() > 0) {
                    itemsTotal = 0;
                    for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                        itemsTotal = itemsTotal + MyApplication.selectedItems.get(i).getTotalAmount();
                    }
                    if(discount > 0){

                        discAmount = 0;
                        if(itemsTotal > 0)
                            discAmount = itemsTotal * discount / 100;
                        else
                            discAmount = bAmount * discount / 100;
                    }

                    net = itemsTotal - discAmount  +  tax;
                    tvTotal.setText("" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(itemsTotal));
                    tvTotalSS.setText("" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(itemsTotal));
                    if (bAmount > net) {
                        double difference = bAmount - net;
                        tvOther.setText("Other Charges");
                        tvOtherSS.setText("Other Charges");
                        tvDiff.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(difference));
                        tvDiffSS.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(difference));

                        rlDifference.setVisibility(View.VISIBLE);
                        rlGrandTotal.setVisibility(View.VISIBLE);

                        rlDifferenceSS.setVisibility(View.VISIBLE);
                        rlGrandTotalSS.setVisibility(View.VISIBLE);
                    } else if (bAmount < net) {
                        double difference = net - bAmount;
                        tvOther.setText("Additional Disc.");
                        tvOtherSS.setText("Additional Disc.");
                        tvDiff.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(difference));
                        tvDiffSS.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(difference));

                        rlDifference.setVisibility(View.VISIBLE);
                        rlGrandTotal.setVisibility(View.VISIBLE);

                        rlDifferenceSS.setVisibility(View.VISIBLE);
                        rlGrandTotalSS.setVisibility(View.VISIBLE);
                    } else {
                        rlDifference.setVisibility(View.GONE);
                        rlGrandTotal.setVisibility(View.GONE);

                        rlDifferenceSS.setVisibility(View.GONE);
                        rlGrandTotalSS.setVisibility(View.GONE);
                    }
                } else {
                    rlDifference.setVisibility(View.GONE);
                    rlGrandTotal.setVisibility(View.GONE);

                    rlDifferenceSS.setVisibility(View.GONE);
                    rlGrandTotalSS.setVisibility(View.GONE);
                }

                // Bills are already in the bill book, so the add row never shows here.
                linearAddToBillBook.setVisibility(View.GONE);

                // The grand total becomes bAmount - discAmount + tax: bAmount 1000 with 10 % of
                // items 1000 and tax 50 gives 950. The discount amount is printed with "#,###.##",
                // which has no currency symbol and at most two decimals, so 1234.567 shows as
                // "1,234.57".
                if(discount > 0){
                    discAmount = 0;
                    if(itemsTotal > 0){
                        discAmount = itemsTotal * discount / 100;
                    }else
                        discAmount = bAmount * discount / 100;
                    tvDiscount.setText("Discount "+NumberFormat.getNumberInstance(Locale.US).format(discount)+"%");
                    tvDiscountSS.setText("Discount "+NumberFormat.getNumberInstance(Locale.US).format(discount)+"%");

                    tvDisc.setText(new DecimalFormat("#,###.##").format(discAmount));
                    tvDiscSS.setText(new DecimalFormat("#,###.##").format(discAmount));
                    totalamount.setText("" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(bAmount - discAmount  + tax));
                    totalamountSS.setText("" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(bAmount - discAmount + tax));

                    rlDisc.setVisibility(View.VISIBLE);
                    rlDiscSS.setVisibility(View.VISIBLE);

                    rlGrandTotal.setVisibility(View.VISIBLE);
                    rlGrandTotalSS.setVisibility(View.VISIBLE);
                }else{
                    rlDisc.setVisibility(View.GONE);
                }
                // The tax row appears only for a positive tax, and it forces the grand-total row
                // on.
                if (tax > 0) {
                    tvTax.setText(NumberFormat.getNumberInstance(Locale.US).format(tax));
                    tvTaxSS.setText(NumberFormat.getNumberInstance(Locale.US).format(tax));

                    rlTax.setVisibility(View.VISIBLE);
                    rlTaxSS.setVisibility(View.VISIBLE);

                    rlGrandTotal.setVisibility(View.VISIBLE);
                    rlGrandTotalSS.setVisibility(View.VISIBLE);
                } else {
                    rlTax.setVisibility(View.GONE);
                    rlTaxSS.setVisibility(View.GONE);
                }
                // With an advance, the amount still due is bAmount - discAmount + tax - advance;
                // for example 1000 - 100 + 50 - 200 = 750.
                if (advance > 0) {
                    tvAdvance.setText(NumberFormat.getNumberInstance(Locale.US).format(advance));
                    tvAdvanceSS.setText(NumberFormat.getNumberInstance(Locale.US).format(advance));
                    tvNet.setText("" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(bAmount - discAmount + tax - advance));
                    tvNetSS.setText("" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(bAmount - discAmount +  tax - advance));

                    rlAdvance.setVisibility(View.VISIBLE);
                    rlAdvanceSS.setVisibility(View.VISIBLE);

                    rlNet.setVisibility(View.VISIBLE);
                    rlNetSS.setVisibility(View.VISIBLE);
                } else {
                    rlAdvance.setVisibility(View.GONE);
                    rlAdvanceSS.setVisibility(View.GONE);

                    rlNet.setVisibility(View.GONE);
                    rlNetSS.setVisibility(View.GONE);
                }
                //get images
                try {
                    // Here the field local_path is set to null when empty, and getTrxImagesById
                    // later reuses that same value.
                    imageList = new ArrayList<>();
                    if (local_path == null || local_path.isEmpty()) {
                        local_path = null;
                    }
                    imageList = MyApplication.DA.getImages(fbId, local_path);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                getAudio();
                showSavedImages();
            }
            if (cursor != null)
                cursor.close();

            // For "entry" and "pos" sources, the share screen opens automatically once the bill is
            // loaded; the share handler then finishes this activity.
            if (source.equals("entry") || source.equals("pos")) {
                linearShare.performClick();
            }
        } else{
            // Unknown sources show only the business header.
            linearCustomer.setVisibility(View.GONE);
            linearCustomerSS.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {

        // Leaves the shared item list empty for the screen underneath, then finishes directly.
        if (MyApplication.selectedItems != null)
            MyApplication.selectedItems.clear();
        else
            MyApplication.selectedItems = new ArrayList<>();
        finish();
    }

    /**
     * PERMISSION_ALL (camera and storage) resumes the photo picker. PERMISSION_REQUEST_CODE
     * resumes the business image or attachment slot download that asked for it. Other codes, such as 1 from downloadInvoice, get no
     * follow-up here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permissions are checked again instead of reading grantResults, so a partial grant counts
        // as a refusal.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_ALL) {
            boolean hasPermission = hasPermissions(InvoiceDetailActivity.this, PERMISSIONS);
            if (!hasPermission) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                photoDialog(InvoiceDetailActivity.this);
            }
        } else if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean isPermission = hasPermissions(InvoiceDetailActivity.this, PERMISSION);
            if (isPermission) {
                if (pendingDownloadButton != null)
                    pendingDownloadButton.performClick();
                else
                    downloadImage();
            } else {
                Toast.makeText(InvoiceDetailActivity.this, "Permission required to download image!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Fetches the business logo from storage_path with Glide and shows it in both layouts. It then
     * saves the bitmap with gallery_path(Bitmap), which records the saved path on the business. An
     * empty storage_path does nothing; offline shows a toast.
     */
    private void downloadImage() {
        boolean isConnected = isOnline();
        if (isConnected) {
            if (storage_path != null && !storage_path.isEmpty()) {
                // The button is swapped for a spinner while loading, and onResourceReady hides the
                // whole overlay.
                ib_download.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                //call glide to download image
                Glide.with(this)
                        .asBitmap()
                        .load(storage_path)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView.setImageBitmap(resource);
                                imageViewSS.setImageBitmap(resource);
                                rl_progress.setVisibility(View.GONE);
                                imageView.setVisibility(View.VISIBLE);

                                imageViewSS.setVisibility(View.VISIBLE);
                                image_businessSS.setVisibility(View.GONE);
                                try {
                                    gallery_path(resource);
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


    /**
     * Writes the bitmap as a full-quality JPEG named IMG_<millis> into the app's picture folder
     * and stores the resulting file URI as the business's local path. On API 30 and later it goes
     * through MediaStore under Pictures; before that it writes directly to a folder on external
     * storage.
     */
    private void gallery_path(Bitmap resource) throws IOException {

        String fileName = "IMG_" + System.currentTimeMillis();

        String img_path_uri = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Digi Khata");
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri != null) {
                OutputStream outputStream = resolver.openOutputStream(uri);
                resource.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }

                String newFilePath = getRealPathFromURI(uri);
                if (newFilePath != null && !newFilePath.isEmpty()) {
                    String path = newFilePath;
                    if(!path.contains("file"))
                        path = "file://"+path;
                    img_path_uri = path;
                    MediaScannerConnection.scanFile(this,
                            new String[]{newFilePath}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });
                }
            }
        } else {
            // On older versions the folder is created if needed, and an existing file with the
            // same name is replaced.
            String extStorageDirectory = Environment.getExternalStorageDirectory() + File.separator + "Digi Khata";
            File folder = new File(extStorageDirectory);
            if (!folder.exists()) {
                folder.mkdir();
            }

            File imageFile = new File(extStorageDirectory, fileName + ".jpg");
            if (imageFile.exists()) {
                imageFile.delete();
            }

            img_path_uri = Uri.fromFile(imageFile).toString();

            FileOutputStream outStream = new FileOutputStream(imageFile);
            resource.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
            String newFilePath = imageFile.getAbsolutePath();
            // The media scan makes the new file visible to gallery apps; its callback does
            // nothing.
            MediaScannerConnection.scanFile(this,
                    new String[]{newFilePath}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
        }
        if (img_path_uri != null && !img_path_uri.isEmpty())
            MyApplication.DA.updateBusinessLocalPath(bId, img_path_uri);
    }

    /**
     * Same save as gallery_path(Bitmap), but with the caller's file name and no database write. It
     * returns the file URI, or an empty string when the MediaStore path cannot be resolved;
     * callers store the result against the attachment row.
     */
    private String gallery_path(Bitmap resource, String fileName) throws IOException {

        String img_path_uri = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Digi Khata");
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri != null) {
                OutputStream outputStream = resolver.openOutputStream(uri);
                resource.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }

                String newFilePath = getRealPathFromURI(uri);
                if (newFilePath != null && !newFilePath.isEmpty()) {
                    String path = newFilePath;
                    if(!path.contains("file"))
                        path = "file://"+path;
                    img_path_uri = path;
                    MediaScannerConnection.scanFile(this,
                            new String[]{newFilePath}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });
                }
            }
        } else {
            String extStorageDirectory = Environment.getExternalStorageDirectory() + File.separator + "Digi Khata";
            File folder = new File(extStorageDirectory);
            if (!folder.exists()) {
                folder.mkdir();
            }

            File imageFile = new File(extStorageDirectory, fileName + ".jpg");
            // A file with the same name is deleted first, so downloading the same attachment again
            // overwrites it.
            if (imageFile.exists()) {
                imageFile.delete();
            }

            img_path_uri = Uri.fromFile(imageFile).toString();

            FileOutputStream outStream = new FileOutputStream(imageFile);
            resource.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
            String newFilePath = imageFile.getAbsolutePath();
            MediaScannerConnection.scanFile(this,
                    new String[]{newFilePath}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
        }
        return img_path_uri;
    }

    /**
     * Renders the SS layout to a bitmap, saves it with saveImageToGallery and opens a preview of
     * the saved path. Without storage permission it only asks, and the user taps again after
     * granting. Any exception message is shown as a toast.
     */
    private void downloadInvoice() {

        boolean isPermission = ParentClass.hasPermissions(this, PERMISSION);
        if (!isPermission) {
            ActivityCompat.requestPermissions(this, PERMISSION, 1);
        } else {
            try {

                // The first child's height and width set the bitmap size.
                Bitmap screenshotBitmap = getBitmapFromView(nestedScrollViewSS, nestedScrollViewSS.getChildAt(0).getHeight(), nestedScrollViewSS.getChildAt(0).getWidth());
                String path = saveImageToGallery(screenshotBitmap);
                if (path != null && !path.isEmpty()) {
                    previewImage(InvoiceDetailActivity.this, path);
                }
            } catch (Exception e) {
                Toast.makeText(InvoiceDetailActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Creates an ARGB_8888 bitmap; note that this method takes height before width, while
     * createBitmap takes width first. It paints the view's background, or plain white when there
     * is none, and then the view itself. A zero width or height makes createBitmap throw, which
     * the callers catch.
     */
    private Bitmap getBitmapFromView(View view, int height, int width) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Returns a constant HTML invoice page with print-media CSS; no value from this screen is
     * inserted into it.
     */
    private String finalPrint() {
        return "<html><head>    <title>Cash Register Report</title>    <style>        body {            margin: 0px;        }        .footer {            color: white;        }        .heading {            display: table-header-group;        }        table th {            font-size: 14px;        }        .font-12 td {            font-size: 14px;        }        @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }            @page {                margin: 0px;            }        }        .footer, .footer-space {            height: 70px;            width: 100%;        }        .header, .header-space {            height: 20px;            width: 100%;        }        .transaction-table td {            padding: 10px !important;            border: 1px solid darkgray;            word-break: break-word;        }        .transaction-table th {            padding: 10px !important;            word-break: break-word;            font-weight: 600;            border: 1px solid darkgray;            background: #f0f2f5;        }        .transaction-table {            border-radius: 5px;            border-collapse: collapse;            width: 100%;            border-spacing: 0px;            border: 1px solid darkgray        }        .amount-td {            padding-top: 10px;            padding-bottom: 7px;            text-align: right;            word-break: break-word;        }        .customer-detail table td,th{            font-size: 16px !important;        }        .padding-increase td{            padding: 17px !important;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 20px 75px;'>            <div style='text-align: center; padding-bottom: 20px;'>                <svg viewBox='0 0 212 212' width='70' height='70'>                    <path fill='#DFE5E7' class='background'                          d='M106.251.5C164.653.5 212 47.846 212 106.25S164.653 212 106.25 212C47.846 212 .5 164.654.5 106.25S47.846.5 106.251.5z'></path>                    <path fill='#FFF' class='primary'                          d='M173.561 171.615a62.767 62.767 0 0 0-2.065-2.955 67.7 67.7 0 0 0-2.608-3.299 70.112 70.112 0 0 0-3.184-3.527 71.097 71.097 0 0 0-5.924-5.47 72.458 72.458 0 0 0-10.204-7.026 75.2 75.2 0 0 0-5.98-3.055c-.062-.028-.118-.059-.18-.087-9.792-4.44-22.106-7.529-37.416-7.529s-27.624 3.089-37.416 7.529c-.338.153-.653.318-.985.474a75.37 75.37 0 0 0-6.229 3.298 72.589 72.589 0 0 0-9.15 6.395 71.243 71.243 0 0 0-5.924 5.47 70.064 70.064 0 0 0-3.184 3.527 67.142 67.142 0 0 0-2.609 3.299 63.292 63.292 0 0 0-2.065 2.955 56.33 56.33 0 0 0-1.447 2.324c-.033.056-.073.119-.104.174a47.92 47.92 0 0 0-1.07 1.926c-.559 1.068-.818 1.678-.818 1.678v.398c18.285 17.927 43.322 28.985 70.945 28.985 27.678 0 52.761-11.103 71.055-29.095v-.289s-.619-1.45-1.992-3.778a58.346 58.346 0 0 0-1.446-2.322zM106.002 125.5c2.645 0 5.212-.253 7.68-.737a38.272 38.272 0 0 0 3.624-.896 37.124 37.124 0 0 0 5.12-1.958 36.307 36.307 0 0 0 6.15-3.67 35.923 35.923 0 0 0 9.489-10.48 36.558 36.558 0 0 0 2.422-4.84 37.051 37.051 0 0 0 1.716-5.25c.299-1.208.542-2.443.725-3.701.275-1.887.417-3.827.417-5.811s-.142-3.925-.417-5.811a38.734 38.734 0 0 0-1.215-5.494 36.68 36.68 0 0 0-3.648-8.298 35.923 35.923 0 0 0-9.489-10.48 36.347 36.347 0 0 0-6.15-3.67 37.124 37.124 0 0 0-5.12-1.958 37.67 37.67 0 0 0-3.624-.896 39.875 39.875 0 0 0-7.68-.737c-21.162 0-37.345 16.183-37.345 37.345 0 21.159 16.183 37.342 37.345 37.342z'></path>                </svg>                <p style='font-size: 20px'>Business Name Here</p>                <p style='font-size: 16px; margin-top: 5px'>Business Address here</p>                <p style='margin-bottom: 40px; font-size: 16px;'>03000000000</p>                <p style='margin-bottom: 40px; font-size: 40px; margin-top: 5px'>INVOICE</p>            </div>            <div style='margin-bottom: 20px;'>                <table style='table-layout: fixed; width: 100%' class='customer-detail'>                    <tr>                        <td style='text-align: left; width: 18%;'>Customer Name </td>                        <td style='width: 1%;'> : </td>                        <th style='width: 49%; text-align: left;'> Customer Name her</th>                        <td style='width: 10%; text-align: left;'>Date</td>                        <td style='width: 1%; text-align: center;'> : </td>                        <th style='width: 16%; text-align: left;'>Dec 22, 2021</th>                    </tr>                    <tr>                        <td style='text-align: left; width: 18%;'>Customer Address </td>                        <td style='width: 1%;'> : </td>                        <th style='width: 49%; text-align: left;'> Customer Address her</th>                        <td style='width: 10%; text-align: left;'>Bill No.</td>                        <td style='width: 1%; text-align: center;'> : </td>                        <th style='width: 16%; text-align: left;'>2021</th>                    </tr>                    <tr>                        <td style='text-align: left; width: 20%'>Customer Phone </td>                        <td style='width: 5%;'> : </td>                        <th style='width: 75%; text-align: left;'>Customer Phone here</th>                    </tr>                </table>            </div>            <table class='font-12 transaction-table'>                <thead class='heading'>                <tr>                    <th style='width: 10%; text-align: center'>SR</th>                    <th style='width: 35%; text-align: left'>ITEM / DESCRIPTION</th>                    <th style='width: 15%; text-align: right'>QTY</th>                    <th style='width: 20%; text-align: right'>RATE</th>                    <th style='width: 20%; text-align: right'>AMOUNT</th>                </tr>                </thead>                <tbody class=''>                <tr class='text-right border-bottom'>                    <td class='amount-td' style='text-align: center;'>1</td>                    <td class='amount-td' style='text-align: left;'>Description here </td>                    <td class='amount-td'>12</td>                    <td class='amount-td'>Rs 1,000</td>                    <td class='amount-td' style='background: #f0f2f5'>Rs 1,000</td>                </tr>                <tr class='padding-increase'>                    <td></td>                    <td></td>                    <td></td>                    <td></td>                    <td style='background: #f0f2f5'></td>                </tr>                <tr class='padding-increase'>                    <td></td>                    <td></td>                    <td></td>                    <td></td>                    <td style='background: #f0f2f5'></td>                </tr>                <tr class='padding-increase'>                    <td></td>                    <td></td>                    <td></td>                    <td></td>                    <td style='background: #f0f2f5'></td>                </tr>                </tbody>            </table>            <table class='transaction-table' >                <tr>                    <th style='width: 80%; text-align: right'>TOTAL</th>                    <th style='width: 20%; text-align: right'>Rs 1,000</th>                </tr>            </table>        </td>    </tr>    </tbody>    <tfoot>    <tr>        <td>            <div class='footer-space'>&nbsp;</div>        </td>    </tr>    </tfoot></table><div class='header' style='border-top: 10px solid #E74425;'></div><div class='footer' style='text-align: center; border-bottom: 10px solid #E74425;'>    <img src='logo.png' width='200px'></div></body></html>";
    }

    /**
     * Downloads slot 1's attachment with Glide and shows it in imageView1 and iv1SS. It then saves
     * the file under a name derived from the remote path and records that path on the image row.
     * The model is written back at imageList index 0, which the click handler or getTrxImagesById
     * checked exists.
     */
    private void downloadImageOne(ImageModel model) {
        boolean isConnected = isOnline();
        if (isConnected) {
            String storage_path_txt = model.getStorage_path();
            String img_id = model.getId();
            if (storage_path_txt != null && !storage_path_txt.isEmpty()) {
                ibDownload1.setVisibility(View.GONE);
                progressBar1.setVisibility(View.VISIBLE);
                //call glide to download image
                Glide.with(this)
                        .asBitmap()
                        .load(storage_path_txt)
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
                                // File name: the text before ".jpg", then the part after the last
                                // "2F", so "%2F"-encoded folders in the URL are dropped. For
                                // example, ".../o/Images%2Fabc.jpg?alt=media" gives "abc", which
                                // is saved as abc.jpg.
                                String[] name = storage_path_txt.split(".jpg");
                                String ln = name[0];
                                String[] ln_new = ln.split("2F");
                                ln = ln_new[ln_new.length - 1];
                                String path = "";
                                try {
                                    path = gallery_path(resource,ln);
                                    model.setLocal_path(path);
                                    MyApplication.DA.updateTransactionImagesLocalPath(img_id,path);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                imageList.set(0,model);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // A failed load restores the slot's download button.
                                hideProgressBar("1");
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
     * Same as downloadImageOne for slot 2, using imageView2, iv2SS and imageList index 1.
     */
    private void downloadImageTwo(ImageModel model) {
        boolean isConnected = isOnline();
        if (isConnected) {
            String storage_path_txt = model.getStorage_path();
            String img_id = model.getId();
            if (storage_path_txt != null && !storage_path_txt.isEmpty()) {
                ibDownload2.setVisibility(View.GONE);
                progressBar2.setVisibility(View.VISIBLE);
                //call glide to download image
                Glide.with(this)
                        .asBitmap()
                        .load(storage_path_txt)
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
                                String[] name = storage_path_txt.split(".jpg");
                                String ln = name[0];
                                String[] ln_new = ln.split("2F");
                                ln = ln_new[ln_new.length - 1];
                                String path = "";
                                try {
                                    path = gallery_path(resource,ln);
                                    model.setLocal_path(path);
                                    MyApplication.DA.updateTransactionImagesLocalPath(img_id,path);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                imageList.set(1,model);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                hideProgressBar("2");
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
     * Same as downloadImageOne for slot 3, using imageView3, iv3SS and imageList index 2.
     */
    private void downloadImageThree(ImageModel model) {
        boolean isConnected = isOnline();
        if (isConnected) {
            String storage_path_txt = model.getStorage_path();
            String img_id = model.getId();

            if (storage_path_txt != null && !storage_path_txt.isEmpty()) {
                ibDownload3.setVisibility(View.GONE);
                progressBar3.setVisibility(View.VISIBLE);
                //call glide to download image
                Glide.with(this)
                        .asBitmap()
                        .load(storage_path_txt)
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
                                String[] name = storage_path_txt.split(".jpg");
                                String ln = name[0];
                                String[] ln_new = ln.split("2F");
                                ln = ln_new[ln_new.length - 1];
                                String path = "";
                                try {
                                    path = gallery_path(resource,ln);
                                    model.setLocal_path(path);
                                    MyApplication.DA.updateTransactionImagesLocalPath(img_id,path);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                imageList.set(2,model);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                hideProgressBar("3");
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

    @Override
    public void onDestroy() {
        // Releases the player and stops the progress updates, so nothing is posted after the
        // activity is gone.
        super.onDestroy();

        if (player != null) {
            player.release();
        }
        progressHandler.removeCallbacks(progressRunnable);
    }

    /**
     * Handles the three ways a new business logo arrives: code 1 with a picked image URI in data,
     * code 0 with the path left in MyApplication.cameraPhotoPath, and code 2 with a path returned
     * by CameraX under "keyName". Each bitmap is passed to scaleDown with 1024, shown, and saved
     * through gallery_path(Bitmap), which records it as the logo. Failures are logged and the view
     * keeps its image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK && data != null) {

                    Uri uri = data.getData();
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (bitmap != null) {
                        Bitmap out = null;
                        try {
                            // scaleDown also receives the file path, resolved from the content URI
                            // with getRealPathFromURI.
                            String filePath = getRealPathFromURI(uri);
                            out = scaleDown(bitmap, 1024, Uri.parse(filePath), true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (out != null) {
                            imageView.setImageBitmap(out);

                            image_business.setVisibility(View.GONE);
                            rl_progress.setVisibility(View.GONE);
                            imageView.setVisibility(View.VISIBLE);
                            try {
                                gallery_path(out);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 0:
                if (resultCode == RESULT_OK) {
                    Bitmap out = null;
                    String path = MyApplication.cameraPhotoPath;
                    if (path != null && !path.isEmpty()) {
                        Uri fileUri = Uri.fromFile(new File(path));
                        Bitmap bitmap = null;
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), fileUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (bitmap != null) {
                            try {
                                out = scaleDown(bitmap, 1024, fileUri, true);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (out != null) {
                                imageView.setImageBitmap(out);

                                image_business.setVisibility(View.GONE);
                                rl_progress.setVisibility(View.GONE);
                                imageView.setVisibility(View.VISIBLE);
                                try {
                                    gallery_path(out);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // An empty camera path sets cameraError in preferences and retries with
                        // CameraX, whose result returns as code 2.
                        SharedPreferenceClass.setBooleanValue("cameraError", true);
                        Intent intent = new Intent(InvoiceDetailActivity.this, CameraX.class);
                        startActivityForResult(intent, 2);
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    Bitmap out = null;
                    String path = data.getStringExtra("keyName");
                    Uri uri = Uri.parse(path);
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bitmap != null) {
                        try {
                            out = scaleDown(bitmap, 1024, uri, true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (out != null) {
                            imageView.setImageBitmap(out);

                            image_business.setVisibility(View.GONE);
                            rl_progress.setVisibility(View.GONE);
                            imageView.setVisibility(View.VISIBLE);
                            try {
                                gallery_path(out);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;


        }
    }

    /**
     * Opens the full-screen viewer over all attachments that have a usable local path, skipping
     * PDFs and entries with no file type; pos is where img_id lands among them. With [image A, PDF
     * B, image C] and C tapped, the viewer gets [A, C] at position 1. An id that is not found
     * opens at 0.
     */
    public void viewImage(View view, String img_id) {
        ArrayList<TransactionImagesModel> imgArray = new ArrayList<>();
        int pos = 0;
        for (int i = 0; i < imageList.size(); i++) {
            String path_to_show = imageList.get(i).getLocal_path();
            String fileType = imageList.get(i).getFileType();

            if (path_to_show != null && !path_to_show.isEmpty() && !path_to_show.equals("deleted")) {
                if(fileType == null || fileType.equals("pdf"))
                    continue;

                if(imageList.get(i).getId().equals(img_id)){
                    pos = imgArray.size();
                }

                TransactionImagesModel model = new TransactionImagesModel();
                model.setImage(path_to_show);
                imgArray.add(model);
            }
        }
        Intent intent = new Intent(this, TransactionImagesActivity.class);
        intent.putExtra("position", pos);
        intent.putParcelableArrayListExtra("imgArray", imgArray);
        startActivity(intent,
                ActivityOptions.makeScaleUpAnimation(view, 0, 0,
                        view.getWidth(), view.getHeight()).toBundle());
    }

    /**
     * pos is the tapped slot's index in imageList; the viewer opens at its place among the images
     * that have a usable local path.
     */
    private void ShowFullImage(View view ,int pos) {
        // Unlike viewImage, PDFs are not filtered here. With local paths [none, X, Y] and slot 2
        // tapped, the viewer gets [X, Y] at index 1. A tapped slot without a path opens at 0.
        ArrayList<TransactionImagesModel> imgArray = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < imageList.size(); i++) {
            String path_to_show = imageList.get(i).getLocal_path();
            if (path_to_show != null && !path_to_show.isEmpty() && !path_to_show.equals("deleted")) {
                if (i == pos) index = imgArray.size();
                TransactionImagesModel model = new TransactionImagesModel();
                model.setImage(path_to_show);
                imgArray.add(model);
            }
        }
        Intent intent = new Intent(this, TransactionImagesActivity.class);
        intent.putExtra("position", index);
        intent.putParcelableArrayListExtra("imgArray", imgArray);
        startActivity(intent,
                ActivityOptions.makeScaleUpAnimation(view, 0, 0,
                        view.getWidth(), view.getHeight()).toBundle());
    }

    /**
     * Downloads one attachment from the strip. position is its index in attachmentList; its index
     * in imageList is found by id and may be -1, in which case only the strip is updated. The
     * model is marked downloading and its row refreshed, then marked downloaded with its bitmap
     * when Glide delivers. The file is saved as in downloadImageOne and its path written to the
     * database.
     */
    public void downloadImage(int position, ImageModel model) {
        boolean isConnected = isOnline();
        if (isConnected) {
            String storage_path_txt = model.getStorage_path();
            String img_id = model.getId();

            int pos = -1;
            for (int i = 0; i < imageList.size(); i++) {
                String id = imageList.get(i).getId();
                if(id != null && id.equals(img_id)){
                    pos = i;
                    break;
                }
            }
            if (storage_path_txt != null && !storage_path_txt.isEmpty()) {
                model.setDownloading(true);
                model.setDownloaded(false);
                attachmentList.set(position, model);
                attachmentAdapter.notifyItemChanged(position);
                if(pos > -1){
                    imageList.set(pos,model);
                }
                // pos is copied into an effectively final local so the Glide callback can use it.
                int finalPos = pos;
                Glide.with(this)
                        .asBitmap()
                        .load(storage_path_txt)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                model.setBitmap(resource);
                                model.setDownloading(false);
                                model.setDownloaded(true);
                                attachmentList.set(position, model);
                                attachmentAdapter.notifyItemChanged(position);
                                if(finalPos > -1){
                                    imageList.set(finalPos,model);
                                }
                                String[] name = storage_path_txt.split(".jpg");
                                String ln = name[0];
                                String[] ln_new = ln.split("2F");
                                ln = ln_new[ln_new.length - 1];
                                String path = "";
                                try {
                                    path = gallery_path(resource,ln);
                                    MyApplication.DA.updateTransactionImagesLocalPath(img_id,path);
                                }catch (IOException e){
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

    /**
     * Downloads a PDF attachment into an app folder, under Documents on API 30 and later and at
     * the storage root before that, and reuses the file when it already exists. At each step the
     * model's state is pushed to attachmentList and, when found by id, to imageList, and the
     * adapter row is refreshed.
     */
    public void downloadPdf(int position, ImageModel model) {

        File dir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DigiKhata");
        } else {
            dir = new File(Environment.getExternalStorageDirectory(), "DigiKhata");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }

        String storage_path_txt = model.getStorage_path();

        if (storage_path_txt != null && !storage_path_txt.isEmpty()) {
            String img_id = model.getId();

            int pos = -1;
            for (int i = 0; i < imageList.size(); i++) {
                String id = imageList.get(i).getId();
                if(id != null && id.equals(img_id)){
                    pos = i;
                    break;
                }
            }

            // File name: the text before ".pdf", after the last "2F", with "%20" turned into
            // spaces. For example, ".../o/Files%2FMy%20copy.pdf?alt=media" gives "My copy.pdf".
            String[] arrOfStr = storage_path_txt.split(".pdf");
            String pdfName = arrOfStr[0];
            String[] pdfName_new = pdfName.split("2F");
            pdfName = pdfName_new[pdfName_new.length - 1];
            pdfName = pdfName.replace("%20", " ");
            pdfName = pdfName + ".pdf";

            // Create a file for the downloaded PDF file
            File file = new File(dir, pdfName);

            // An existing file is reused without network access, and its file URI becomes the
            // saved path.
            boolean isFileExist = file.exists();
            if(isFileExist){
                Uri pdfUri = Uri.fromFile(file);
                String path = setModelPdfDetails(pdfUri, model, pdfUri, pdfName, false);
                model.setDownloaded(true);
                attachmentList.set(position, model);
                attachmentAdapter.notifyItemChanged(position);
                if (pos > -1) {
                    imageList.set(pos, model);
                }
                try {
                    MyApplication.DA.updateTransactionImagesLocalPath(img_id, path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                model.setDownloading(true);
                model.setDownloaded(false);
                attachmentList.set(position, model);
                attachmentAdapter.notifyItemChanged(position);
                if (pos > -1) {
                    imageList.set(pos, model);
                }
                // Firebase Storage writes straight into the target file. Success stores its URI;
                // failure resets the row so it can be tapped again.
                FirebaseStorage storage = FirebaseStorage.getInstance();
                StorageReference storageRef = storage.getReferenceFromUrl(storage_path_txt);
                int finalPos = pos;
                String finalPdfName = pdfName;
                storageRef.getFile(file)
                        .addOnSuccessListener(taskSnapshot -> {
                            Uri pdfUri = Uri.fromFile(file);
                            String path = setModelPdfDetails(pdfUri, model, pdfUri, finalPdfName, false);

                            model.setDownloaded(true);
                            attachmentList.set(position, model);
                            attachmentAdapter.notifyItemChanged(position);
                            if (finalPos > -1) {
                                imageList.set(finalPos, model);
                            }
                            try {
                                MyApplication.DA.updateTransactionImagesLocalPath(img_id, path);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        })
                        .addOnFailureListener(e -> {
                            model.setDownloading(false);
                            model.setDownloaded(false);
                            attachmentList.set(position, model);
                            attachmentAdapter.notifyItemChanged(position);
                            if (finalPos > -1) {
                                imageList.set(finalPos, model);
                            }
                        });
            }
        }
    }

    // Stores the pdf details on the model and returns the path to save locally
    private String setModelPdfDetails(Uri pdfUri, ImageModel model, Uri fileUri, String pdfName, boolean downloading) {
        // Both callers pass the same URI twice and false, so the model ends up marked as not
        // downloading.
        model.setPdfUir(pdfUri);
        model.setFileName(pdfName);
        model.setDownloading(downloading);
        return fileUri.toString();
    }

    /**
     * Asks the server for a saved bill's attachment list, merges it into the local table, reloads
     * and redraws. It then downloads the slot named by pos ("1", "2" or "3"); any other value only
     * redraws. It returns at once for sources other than "Bill" and does nothing offline.
     */
    private void getTrxImagesById(String pos) {
        boolean isConnected = isOnline();
        if (isConnected) {
            if(!from.equals("Bill"))
                return;
            // get images and videos
            String baseUrl = Urls.baseUrl2 + "/invoices/getInvoiceImagesByInvoiceId/" + serverId;

            // The response is a JSON array whose first object carries "code" and, on 200, a "data"
            // array.
            StringRequest mRequest = new StringRequest(Request.Method.GET, baseUrl, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONArray object = new JSONArray(response);
                        JSONObject jsonObject = object.getJSONObject(0);
                        int responseCode = jsonObject.getInt("code");

                        if (responseCode == 200) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject obj = data.getJSONObject(i);
                                // Each entry with an sPath is matched to a local row by
                                // offline_id. A known row is marked deleted when is_deleted is
                                // "1". An unknown entry is inserted unless it is deleted or has no
                                // image, with its path built as <fbId>/Images/<fb_key, or
                                // offline_id when that is empty>.
                                if (obj.has("sPath")) {
                                    String offlineId = "";
                                    if(obj.has("offline_id"))
                                        offlineId = obj.getString("offline_id");
                                    String invoiceId = "";
                                    if(obj.has("id"))
                                        invoiceId = obj.getString("id");
                                    String sPath = "";
                                    if(obj.has("fb_key"))
                                        sPath = obj.getString("fb_key");
                                    if(sPath == null || sPath.isEmpty())
                                        sPath = offlineId;
                                    String image = obj.getString("sPath");
                                    //check if image exists -->show else --> remove
                                    ArrayList<ImageModel> imgArray = MyApplication.DA.getTrxImagesAPI(offlineId);
                                    if (imgArray.size() > 0) {
                                        if (obj.has("is_deleted")) {
                                            String is_delete = obj.getString("is_deleted");
                                            if (is_delete.equals("1")) {
                                                //remove local
                                                MyApplication.DA.updateTransactionImagesDelete(imgArray.get(0).getId());
                                            }
                                        }
                                    } else {
                                        String is_delete = "";
                                        if (obj.has("is_deleted"))
                                            is_delete = obj.getString("is_deleted");
                                        if (!is_delete.equals("1") && !image.isEmpty()) {
                                            try {
                                                String sPath3 = fbId+"/Images/"+sPath;
                                                // id must parse as an integer; otherwise the catch
                                                // skips that entry.
                                                MyApplication.DA.insertImagesFromAPI(Integer.parseInt(id), image,
                                                        sPath3, true, current_date_time(),offlineId,invoiceId);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                            // local_path3 takes the field value before it is nulled, so getAudio
                            // queries with the same path as getImages.
                            try {
                                imageList.clear();
                                local_path3 = local_path;
                                if (local_path == null || local_path.isEmpty()) {
                                    local_path = null;
                                }
                                imageList = MyApplication.DA.getImages(fbId, local_path);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            getAudio();
                            // Zeroing imageCount when the list is still empty keeps
                            // showSavedImages from calling this method again and starting another
                            // request.
                            if (imageList.size() == 0)
                                imageCount = 0;
                            showSavedImages();
                            if (pos.equals("1")) {
                                if (imageList.size() > 0) {
                                    downloadImageOne(imageList.get(0));
                                } else {
                                    hideProgressBar("1");
                                }
                            } else if (pos.equals("2")) {
                                if (imageList.size() > 1) {
                                    downloadImageTwo(imageList.get(1));
                                } else {
                                    hideProgressBar("2");
                                }
                            } else if (pos.equals("3")) {
                                if (imageList.size() > 2) {
                                    downloadImageThree(imageList.get(2));
                                } else {
                                    hideProgressBar("3");
                                }
                            }
                        } else if (responseCode == 404) {
                            // 404 means the server has no attachments: the slot is reset and the
                            // stored count zeroed, so no placeholders are drawn.
                            hideProgressBar(pos);
                            MyApplication.DA.updateImageCountZero(id, "Invoice");
                            imageCount = 0;
                            showSavedImages();
                        } else if (responseCode == 401) {
                            // On 401, the login token is refreshed and stored in memory and
                            // preferences, then this request is repeated with the same pos. A
                            // failed refresh only resets the slot and logs the response.
                            StringRequest mRequest = new StringRequest(Request.Method.POST, Urls.baseUrl + "/auth/refreshToken", new com.android.volley.Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    try {
                                        JSONArray object = new JSONArray(response);
                                        JSONObject jsonObject = object.getJSONObject(0);
                                        int responseCode = jsonObject.getInt("code");
                                        if (responseCode == 200) {
                                            String token = jsonObject.getString("token");
                                            MyApplication.loginToken = token;
                                            SharedPreferenceClass.setValue("LoginToken", token);

                                            getTrxImagesById(pos);
                                        } else {
                                            hideProgressBar(pos);
                                            api_logs("/auth/refreshToken", response);
                                        }
                                    } catch (Exception e) {
                                        hideProgressBar(pos);
                                    }
                                }
                            }, new com.android.volley.Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    try {
                                        hideProgressBar(pos);
                                        api_logs("/auth/refreshToken", error.toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }) {
                                @Override
                                public Map<String, String> getHeaders() {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("Authorization", "Bearer " + MyApplication.loginToken);
                                    return params;
                                }
                            };

                            RequestQueue mQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                            mRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries,
                                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            mRequest.setShouldCache(false);
                            mQueue.add(mRequest);
                        } else {
                            // Any other code resets the slot and logs the response.
                            hideProgressBar(pos);
                            api_logs("/stock/getStockImagesByStockId/" + serverId, response);
                        }
                    } catch (Exception e) {
                        hideProgressBar(pos);
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        hideProgressBar(pos);
                        api_logs("/stock/getStockImagesByStockId/" + serverId, error.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }) {
                // The current token goes out as a Bearer Authorization header.
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> params = new HashMap<>();
                    params.put("Authorization", "Bearer " + MyApplication.loginToken);
                    return params;
                }
            };

            // Retry settings come from MyApplication, and caching is off so each call reaches the
            // server.
            RequestQueue mQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            mRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            mRequest.setShouldCache(false);
            mQueue.add(mRequest);
        }
    }

    /**
     * Restores a slot's download button. Any pos other than "1", "2" or "3", such as the empty
     * string passed from showSavedImages, changes nothing.
     */
    private void hideProgressBar(String pos) {
        if (pos.equals("1")) {
            ibDownload1.setVisibility(View.VISIBLE);
            progressBar1.setVisibility(View.GONE);
        } else if (pos.equals("2")) {
            ibDownload2.setVisibility(View.VISIBLE);
            progressBar2.setVisibility(View.GONE);
        } else if (pos.equals("3")) {
            ibDownload3.setVisibility(View.VISIBLE);
            progressBar3.setVisibility(View.GONE);
        }
    }

    /**
     * Uris handed to the share intent or bottom sheet; shareInvoice rebuilds the list on each
     * share.
     */
    private ArrayList<Uri> files = new ArrayList<Uri>();

    /**
     * Captures the SS layout into a JPEG in the external cache, exposes it through the
     * FileProvider authority, adds every attachment with a usable local path, and sends the set to
     * a messaging app. When both the main and the business package are installed, a bottom sheet
     * lets the user pick; otherwise the first installed of the three packages, in the order
     * checked, is used, and a toast shows when none is.
     */
    private void shareInvoice() {

        try{
            Bitmap screenshotBitmap = getBitmapFromView(nestedScrollViewSS,
                    nestedScrollViewSS.getChildAt(0).getHeight(),
                    nestedScrollViewSS.getChildAt(0).getWidth());

            // Create a temporary file in your app's cache directory
            File file = new File(getExternalCacheDir(), "shared_invoice.jpeg");
            FileOutputStream out = new FileOutputStream(file);
            screenshotBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

            // Cleared first so repeated shares do not accumulate files.
            files.clear();

            Uri uri = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", file);
            files.add(uri);
            if(imageList.size() > 0){
                for(int i=0;i<imageList.size();i++) {
                    String path = imageList.get(i).getLocal_path();
                    if(path == null || path.isEmpty() || path.equals("deleted"))
                        continue;
                    files.add(Uri.parse(path));
                }
            }

            // cPhone is normalised through formatPhone before it becomes the chat id; null becomes
            // an empty string.
            if(cPhone == null || cPhone.isEmpty())
                cPhone = "";
            else
                cPhone = formatPhone(cPhone);

                boolean isWhatsappInstalled = appInstalledOrNot("com.whatsapp");
                boolean isWABInstalled = appInstalledOrNot("com.whatsapp.w4b");
                boolean GBInstalled = appInstalledOrNot("com.gbwhatsapp");

                if (isWhatsappInstalled && isWABInstalled) {
                    WhatsAppSelectionToSendImagesBottomSheet whatsAppBottomSheet = new WhatsAppSelectionToSendImagesBottomSheet(InvoiceDetailActivity.this, files, cPhone ,"");
                    whatsAppBottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
                } else {
                    if (isWhatsappInstalled) {
                        sendToWhatsApp(file, cPhone, "", "com.whatsapp");
                    } else {
                        if (GBInstalled) {
                            sendToWhatsApp(file, cPhone, "", "com.gbwhatsapp");
                        } else {
                            if (isWABInstalled) {
                                sendToWhatsApp(file, cPhone, "", "com.whatsapp.w4b");
                            } else {
                                Toast.makeText(InvoiceDetailActivity.this, "Whatsapp not installed!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends every Uri in the files list built by shareInvoice, so that list must be filled first,
     * as image/jpeg with read permission to the given package. The "jid" extra is built from the
     * cPhone field plus the fixed suffix.
     */
    private void sendToWhatsApp(File file,String phone, String message, String packageName) {
        Intent share = new Intent(Intent.ACTION_MAIN);
        phone = cPhone + "@s.whatsapp.net";
        share.putExtra("jid", phone);
        share.setAction(Intent.ACTION_SEND_MULTIPLE);
        share.setPackage(packageName);
        share.setType("image/jpeg");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(share);
    }

    /**
     * Fetches the remote audio note into the app's private files directory as DK_<millis>, ending
     * in .m4a when the remote path contains ".m4a" and .wav otherwise. It stores the file URI on
     * the audio row and reveals the play button. Failure restores the download button and shows
     * the error message.
     */
    private void downloadAudio(){
        boolean isConnected = isOnline();
        if (isConnected) {
            if (audioStPath != null && !audioStPath.isEmpty()) {
                ivAudioDownload.setVisibility(View.GONE);
                pbAudio.setVisibility(View.VISIBLE);

                String fileName = "DK_"+System.currentTimeMillis()+".wav";
                if(audioStPath.contains(".m4a"))
                    fileName = "DK_"+System.currentTimeMillis()+".m4a";

                File storageDir = getFilesDir();
                File tempFile = new File(storageDir, fileName);

                FirebaseStorage storage = FirebaseStorage.getInstance();
                StorageReference fileRef = storage.getReferenceFromUrl(audioStPath);
                fileRef.getFile(tempFile)
                        .addOnSuccessListener(taskSnapshot -> {
                            String fileUri = Uri.fromFile(tempFile).toString();
                            try {
                                MyApplication.DA.updateTransactionImagesLocalPath(audioId, fileUri);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            audioFilePath = fileUri;
                            playPauseButton.setVisibility(View.VISIBLE);
                            rlAudiDownload.setVisibility(View.GONE);

                            ivAudioDownload.setVisibility(View.VISIBLE);
                            pbAudio.setVisibility(View.GONE);

                        })
                        .addOnFailureListener(e -> {
                            ivAudioDownload.setVisibility(View.VISIBLE);
                            pbAudio.setVisibility(View.GONE);
                            Toast.makeText(InvoiceDetailActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                        });
            }
        } else {
            Toast.makeText(this, "Connect to internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finds this record's audio note by fbId and local_path3 and sets the player row: a local file
     * shows the player; a remote-only file shows it with the download button in place of play;
     * neither hides it.
     */
    private void getAudio() {
        try {
            String sPath3 = local_path3;
            if(sPath3 == null || sPath3.isEmpty()){
                local_path3 = null;
            }

            Cursor cursor = MyApplication.DA.getAudioNote(fbId, local_path3);
            if (cursor != null) {
                audioStPath = null;
                audioFilePath = null;
                audioId = null;
                // When several rows match, later rows overwrite earlier ones, and audioId ends on
                // the last row that supplied either path. The remote extension check is
                // case-sensitive; the local one is not.
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String audiFilePath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                        String audioStPath2 = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                        String audioId2 = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                        if(audiFilePath == null)
                            audiFilePath = "";
                        if(audioStPath2 == null)
                            audioStPath2 = "";
                        if(audiFilePath.isEmpty()  && audioStPath2.isEmpty())
                            continue;

                        if(audioStPath2.contains(".wav") || audioStPath2.contains(".m4a")){
                            audioStPath = audioStPath2;
                            audioId = audioId2;
                        }

                        if(audiFilePath.toLowerCase().contains(".wav") || audiFilePath.toLowerCase().contains(".m4a")){
                            audioFilePath = audiFilePath;
                            audioId = audioId2;
                        }
                    }
                }
                cursor.close();
            }

            if (audioFilePath != null && !audioFilePath.isEmpty()){
                playerLayout.setVisibility(View.VISIBLE);
            }else {
                if (audioStPath != null && !audioStPath.isEmpty()){
                    playerLayout.setVisibility(View.VISIBLE);
                    playPauseButton.setVisibility(View.INVISIBLE);
                    rlAudiDownload.setVisibility(View.VISIBLE);
                }else{
                    playerLayout.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns imageList into attachmentList for the strip. size counts only attachments available on
     * the device and decides whether the captured layout shows its image row. Entries with neither
     * a local nor a remote location are left out.
     */
    private void showSavedImages() {

        try {
            int totalImages = imageList.size();
            attachmentList = new ArrayList<>();
            int size = 0;
            if (totalImages > 0) {
                for (int i = 0; i < totalImages; i++) {
                    ImageModel model = imageList.get(i);
                    String id = model.getId();
                    String path_to_show = model.getLocal_path();
                    String storage_path_txt = model.getStorage_path();
                    String fileType = model.getFileType();
                    // PDFs count as downloaded when a usable local path exists; otherwise they are
                    // listed as downloadable if a remote path exists.
                    if(fileType != null && fileType.equals("pdf")){
                        if (path_to_show != null && !path_to_show.isEmpty() && !path_to_show.equals("deleted")) {
                            try {
                                model.setPdfUir(Uri.parse(path_to_show));
                                model.setDownloaded(true);
                                model.setDownloading(false);
                                attachmentList.add(model);
                                size++;
                            }catch (Exception e){
                                if (storage_path_txt != null && !storage_path_txt.isEmpty()) {
                                    model.setDownloaded(false);
                                    model.setDownloading(false);
                                    attachmentList.add(model);
                                }
                            }
                        } else {
                            if (storage_path_txt != null && !storage_path_txt.isEmpty()) {
                                model.setDownloaded(false);
                                model.setDownloading(false);
                                attachmentList.add(model);
                            }
                        }
                    } else {
                        if (path_to_show != null && !path_to_show.isEmpty() && !path_to_show.equals("deleted")) {
                            try {
                                // Images are decoded from their local path. A failed decode falls
                                // back to a downloadable entry when a remote path exists.
                                model.setBitmap(MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.parse(path_to_show)));
                                model.setDownloaded(true);
                                model.setDownloading(false);
                                attachmentList.add(model);
                                size++;
                            } catch (Exception e) {
                                if (storage_path_txt != null && !storage_path_txt.isEmpty()) {
                                    model.setDownloaded(false);
                                    model.setDownloading(false);
                                    attachmentList.add(model);
                                }
                            }
                        } else {
                            // With no local path, the file may already be in the picture folder
                            // under the name downloadImageOne would give it: the text after the
                            // last "2F", plus ".jpg". If it decodes, the path is stored on the
                            // row; if not, the entry stays downloadable.
                            if (storage_path_txt != null && !storage_path_txt.isEmpty()) {
                                String[] name = storage_path_txt.split(".jpg");
                                String ln = name[0];
                                String[] ln_new = ln.split("2F");
                                ln = ln_new[ln_new.length - 1];
                                ln = ln + ".jpg";
                                String filePath = "";
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                                    filePath = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + ln;
                                } else {
                                    filePath = "file:///storage/emulated/0/Digi%20Khata/" + ln;
                                }
                                try {
                                    model.setBitmap(MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.parse(filePath)));
                                    model.setDownloaded(true);
                                    model.setDownloading(false);
                                    attachmentList.add(model);
                                    size++;
                                    try {
                                        MyApplication.DA.updateTransactionImagesLocalPath(id, filePath);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    model.setDownloaded(false);
                                    model.setDownloading(false);
                                    attachmentList.add(model);
                                }
                            }
                        }
                    }

                }
            } else {
                // With no rows yet, no remote audio note and a reported attachment count,
                // imageCount empty placeholders are shown and the list is requested with pos "".
                // That request redraws without starting a slot download.
                if (this.audioStPath == null || this.audioStPath.isEmpty()) {
                    if (imageCount > 0) {
                        for (int i = 0; i < imageCount; i++) {
                            ImageModel model = new ImageModel();
                            model.setDownloaded(false);
                            model.setDownloading(false);
                            attachmentList.add(model);
                        }
                        boolean isConnected = isOnline();
                        if (isConnected){
                            getTrxImagesById("");
                        }
                    }
                }
            }

            if (attachmentList.size() > 0 ) {
                attachmentAdapter  = new ImagesAndFilesAdapter(this, attachmentList);
                attachmentRecycler.setAdapter(attachmentAdapter);
                linearImages.setVisibility(View.VISIBLE);
            } else {
                linearImages.setVisibility(View.GONE);
            }

            if (size > 0) {
                linearSSImages.setVisibility(View.VISIBLE);
            } else {
                linearSSImages.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first tap builds the player; later taps either pause, or resume and restart the progress
     * updates. Calling removeCallbacks before post keeps only one update chain running.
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
            progressHandler.removeCallbacks(progressRunnable);
            progressHandler.post(progressRunnable);
            playPauseButton.setImageResource(R.drawable.pause_svgrepo_com);
        }
    }
    /**
     * Plays audioFilePath after a synchronous prepare and sets the progress bar's maximum to the
     * duration. It polls the position every 100 ms while playing, and the runnable stops reposting
     * once playback pauses or ends. An IOException releases the player and leaves it null.
     */
    private void startPlayback() {
        try {
            player = new MediaPlayer();
            player.setDataSource(audioFilePath); // Set the data source to the audio file path
            player.prepare(); // Prepare the MediaPlayer
            player.start();
            playPauseButton.setImageResource(R.drawable.pause_svgrepo_com);

            try {
                lottieAnimationView.playAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Set up Seekbar and progress bar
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
            progressHandler.post(progressRunnable);

            // Notifies when the playback is complete
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    resetPlayback();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            player = null;
        }

        try {
            // Notifies when the playback is complete; replaces the listener set above
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On completion only the animation and icon reset, and the player is kept. The
                    // next tap therefore goes to togglePlayPause's resume branch, where
                    // MediaPlayer starts a completed track from the beginning.
                    lottieAnimationView.cancelAnimation();
                    playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Rewinds the bar and releases the player, so the next tap creates a new one.
     */
    private void resetPlayback() {
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
        audioProgressBar.setProgress(0);
        player.release();
        player = null;
    }

    // Static entry points of MediaScanListener: the scan result is not used.
    public static void onFirstScanCompleted(String path, Uri uri) {
        Objects.toString(uri);
    }

    public static void onSecondScanCompleted(String path, Uri uri) {
        Objects.toString(uri);
    }

    // Static entry point of StaffBook.Fragment.DialogClickListener: closes the dialog.
    public static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
