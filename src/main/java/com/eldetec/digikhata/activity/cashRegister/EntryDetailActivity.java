package com.eldetec.digikhata.activity.cashRegister;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.graphics.Bitmap;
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.StaffBookUtils;
import com.eldetec.digikhata.activity.StaffBook.StaffLedger;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.bankbook.BankLedgerActivity;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.expense.ExpenseLedgerActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceDetailActivity;
import com.eldetec.digikhata.activity.inventory.adapters.SelectedItemsAdapter;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;
import com.eldetec.digikhata.activity.transaction.TransactionImagesActivity;
import com.eldetec.digikhata.activity.transaction.adapter.ImagesAndFilesAdapter;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.bottomSheets.CashEditAndDeleteBottom;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.TransactionImagesModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public class EntryDetailActivity extends ParentClass {

    private TextView tvInOut, tvAmount, tvDate, tvDetails;
    TextView UserNameTv;
    private LinearLayout linearDetails, linearDelete;
    private TextView txtUserName;
    private TextView tvBackup, tvBill;
    private ImageView ivBackup, ivInOut, ivGaveGot, ivSSGaveGot, iv1SS, iv2SS, iv3SS, ivSMS, ivBank;
    private LinearLayout linearBottom, linearEdit, linearCategory, linearItems, linearCreate, linearBill, linearBank;
    private Button btnCancel, btnConfirm;
    private RelativeLayout rl1, rl2, rl3, rlProgress1, rlProgress2, rlProgress3, body;
    LinearLayout linearCash;
    private LinearLayout linearImages, linearSSImages;
    private ImageView imageView1, imageView2, imageView3;
    private ImageButton ibBack, ibDownload1, ibDownload2, ibDownload3;
    private ProgressBar progressBar1, progressBar2, progressBar3;
    private TextView tvCat, tvBankName, tvItems;
    private RelativeLayout FullImage;
    private PhotoView FullImageView;
    private RecyclerView recyclerView, attachmentRecycler;
    private SelectedItemsAdapter adapter;
    private ImagesAndFilesAdapter attachmentAdapter;
    private ArrayList<ImageModel> attachmentList;
    LottieAnimationView lottieAnimationView;
    /**
     * Attachment rows for this entry, as returned by DA.getImages in onResume or after a server
     * refresh. Indexes 0 to 2 back the fixed slots imageView1 to imageView3 and their download
     * buttons, and the download callbacks write the updated model back at the same index.
     */
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    // for mic
    private ImageView playPauseButton, ivAudioDownload;
    private RelativeLayout playerLayout, rlAudiDownload;
    /**
     * audioFilePath is the local file handed to MediaPlayer, audioStPath is the storage URL used
     * by downloadAudio, and audioId is the attachment row whose local path is updated after that
     * download. getAudio resets all three before it scans the rows.
     */
    private String audioFilePath, audioStPath, audioId;
    /**
     * Stays null until the first play and becomes null again when playback completes.
     * togglePlayPause treats null as a request to build and start a new player.
     */
    private MediaPlayer player;
    private ProgressBar audioProgressBar, pbAudio;
    /**
     * While audio plays, the handler reposts progressRunnable every 100 ms so the progress bar
     * follows the player. onDestroy removes any pending post.
     */
    private Handler progressHandler;
    private Runnable progressRunnable;
    /**
     * Filled from the entry's coustmer_id column. When it is empty, the entry has no party: edit
     * and delete stay on this screen. Otherwise both actions go through a CashEditAndDeleteBottom
     * sheet.
     */
    String coustmerID;
    /**
     * tId is the linked transaction id, sent to the invoice screen and used when the delete status
     * is recorded. clientType copies the party's type column, and "1" makes invoice creation use
     * "Supplier".
     */
    String tId = "", clientType = "";
    /**
     * Taken from the launching intent. It is the key used by getSingleCashEntries, deleteCashEntry
     * and the edit screen.
     */
    private String eId = "";
    /**
     * The row's id column. insertImagesFromAPI parses it as an int, and deleteExpenseEntry
     * receives it.
     */
    private String id = "";
    /**
     * Set to "green" when cashIN is above zero and to "red" otherwise. It is passed to the edit
     * screen.
     */
    private String color = "red";
    /**
     * The defaults hold only until onResume reads the row. details and bill are later split out of
     * the stored details text. local_path chooses the linked record: the substrings "EasyLoad",
     * "Invoices", "BankTrx", "/Salary/", "Entries" and "Transactions" select the branches in edit,
     * delete and the party section.
     */
    private String entryDate = "", details = null, bill = null, updated_at = current_date_time(), fbId = "", created_at = current_date_time(), storage_path = null, local_path = null;
    private double cashIN = 0, cashOUT = 0;
    /**
     * Minimize starts true and is cleared just before this screen starts the invoice screen or a
     * customer, supplier or bank ledger. onResume reads it together with Lock.
     */
    private boolean Minimize = true;
    private boolean Lock = false;
    /**
     * The stored imagesCount column. When no attachment rows exist locally but this is above zero,
     * showSavedImages adds that many placeholders and asks the server for the list. It is reset to
     * zero after a 404 reply, or when a refresh still yields no rows.
     */
    private int imageCount = 0;
    /**
     * The entry's server id, appended to the image-list URL in getTrxImagesById.
     */
    private String serverId = "";
    /**
     * Each of the three slot download buttons checks PERMISSIONS through hasPermissions first.
     * When it is missing, the click only requests it with this code and does not download.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    private final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage(); // load selected language
        setContentView(R.layout.activity_entry_detail);

        // Every other method reads the database through the shared MyApplication.DA field, so it
        // is assigned here, before onResume runs.
        MyApplication.DA = DatabaseAssist.getInstance(this);

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and that null then reaches every
        // database call keyed by eId.
        eId = intent.getStringExtra("eId");

        ibBack = findViewById(R.id.ibBack);

        tvInOut = findViewById(R.id.tvInOut);
        tvAmount = findViewById(R.id.tvAmount);
        tvDate = findViewById(R.id.tvDate);
        tvDetails = findViewById(R.id.tvDetails);
        linearDetails = findViewById(R.id.linearDetails);

        linearDelete = findViewById(R.id.linearDelete);
        tvBackup = findViewById(R.id.tvBackup);
        ivBackup = findViewById(R.id.ivBackup);
        ivInOut = findViewById(R.id.ivInOut);

        linearBottom = findViewById(R.id.linearBottom);
        btnCancel = findViewById(R.id.btnCancel);
        btnConfirm = findViewById(R.id.btnConfirm);

        linearEdit = findViewById(R.id.linearEdit);

        rl1 = findViewById(R.id.rl1);
        rl2 = findViewById(R.id.rl2);
        rl3 = findViewById(R.id.rl3);

        UserNameTv = findViewById(R.id.tvName);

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

        linearImages = findViewById(R.id.linearImages);
        linearSSImages = findViewById(R.id.linearSSImages);

        FullImage = findViewById(R.id.fullRv);
        FullImageView = findViewById(R.id.fullImage);
        ImageButton fullButton = findViewById(R.id.fullButton);

        linearCash = findViewById(R.id.linearCash);
        linearBill = findViewById(R.id.linearBill);
        tvBill = findViewById(R.id.tvBill);
        txtUserName = findViewById(R.id.txtUserName);

        linearItems = findViewById(R.id.linearItems);
        tvItems = findViewById(R.id.tvItems);

        lottieAnimationView = findViewById(R.id.lottieAnimationView);

        linearCreate = findViewById(R.id.linearCreate);

        linearBank = findViewById(R.id.linearBank);
        ivBank = findViewById(R.id.ivBank);
        tvBankName = findViewById(R.id.tvBankName);

        linearCategory = findViewById(R.id.linearCategory);
        tvCat = findViewById(R.id.tvCat);

        // Called only for its side effect, because the returned instance is discarded. The later
        // static getValue and setValue calls depend on this setup.
        SharedPreferenceClass.getInstance(getApplicationContext());

        recyclerView = findViewById(R.id.recyclerView);
        // Items are listed vertically and attachments horizontally. Both use the wrap-content
        // layout manager so the lists size themselves inside the scrolling page.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));

        attachmentRecycler = findViewById(R.id.attachmentRecycler);
        attachmentRecycler.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        attachmentList = new ArrayList<>();

        // selectedItems is an application-wide list that other screens also fill. Emptying it here
        // keeps their items out of this entry until onResume loads its own. deletData walks this
        // list to remove stock rows, so stale contents would touch other items.
        if (MyApplication.selectedItems != null) {
            MyApplication.selectedItems.clear();
        } else {
            MyApplication.selectedItems = new ArrayList<>();
        }

        // for mic
        playPauseButton = findViewById(R.id.ivPlayPause);
        playerLayout = findViewById(R.id.playerLayout);
        audioProgressBar = findViewById(R.id.audioProgressBar);

        rlAudiDownload = findViewById(R.id.rlAudiDownload);
        ivAudioDownload = findViewById(R.id.ivAudioDownload);
        pbAudio = findViewById(R.id.pbAudio);

        // Created on the main thread in onCreate, so progressRunnable updates the progress bar on
        // the UI thread.
        progressHandler = new Handler();

        // Both audio controls only forward to helpers: play or pause acts on the current player,
        // and download fetches the voice note from audioStPath.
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
        // end

        // go back
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // delete
        linearDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (coustmerID == null || coustmerID.isEmpty()) {
                    linearBottom.setVisibility(View.VISIBLE);
                } else {
                    new CashEditAndDeleteBottom(EntryDetailActivity.this, "dltentry", getResources().getString(R.string.CashDelete), getResources().getString(R.string.CashDeleteDef)).show(getSupportFragmentManager(), " CashEditAndDeleteBottom");
                }
            }
        });

        // Cancel only hides the confirm bar and changes no data.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearBottom.setVisibility(View.GONE);
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletData();
            }
        });

        // Entries created from other books are refused by checking local_path substrings in a
        // fixed order, so the first match wins. For example, a path containing both "Invoices" and
        // "Entries" gets the Bill Book message. A null or empty path, or one with none of these
        // markers, opens the edit screen through openShet, which applies its own access check.
        linearEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (coustmerID == null || coustmerID.isEmpty()) {
                    if (local_path != null && !local_path.isEmpty()) {
                        if (local_path.contains("EasyLoad")) {
                            Toast.makeText(EntryDetailActivity.this, "Not editable!", Toast.LENGTH_SHORT).show();
                        } else if (local_path.contains("Invoices")) {
                            Toast.makeText(EntryDetailActivity.this, "Edit from Bill Book only", Toast.LENGTH_SHORT).show();
                        } else if (local_path.contains("BankTrx")) {
                            Toast.makeText(EntryDetailActivity.this, "Edit from Bank Book only", Toast.LENGTH_SHORT).show();
                        } else if (local_path.contains("/Salary/")) {
                            Toast.makeText(EntryDetailActivity.this, "Edit from Salary only", Toast.LENGTH_SHORT).show();
                        } else if (local_path.contains("Entries")) {
                            Toast.makeText(EntryDetailActivity.this, "Edit from Expense only", Toast.LENGTH_SHORT).show();
                        } else {
                            openShet();
                        }
                    } else {
                        openShet();
                    }

                } else {
                    new CashEditAndDeleteBottom(EntryDetailActivity.this, "Cash", getResources().getString(R.string.CashEdit), getResources().getString(R.string.CashEditDef)).show(getSupportFragmentManager(), " CashEditAndDeleteBottom");
                }
            }
        });
        // Closes the in-page full-image overlay. Tapping a slot image opens
        // TransactionImagesActivity instead.
        fullButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FullImage.setVisibility(View.GONE);
            }
        });
        // Slots map to imageList indexes 0, 1 and 2. ShowFullImage turns the slot index into a
        // position in the list of locally available images.
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFullImage(v, 0);
            }
        });
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFullImage(v, 1);
            }
        });
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFullImage(v, 2);
            }
        });
        // When row 0 is already loaded, slot one downloads it directly. When no row is loaded but
        // imageCount is above zero, it shows the spinner and asks the server with position "1",
        // and the reply handler continues with downloadImageOne. With no rows and a zero count,
        // the tap does nothing.
        ibDownload1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasPermissions(EntryDetailActivity.this, PERMISSIONS)) {

                    if (imageList.size() > 0) {
                        downloadImageOne(imageList.get(0));
                    } else if (imageCount > 0) {
                        if (isOnline()) {
                            ibDownload1.setVisibility(View.GONE);
                            progressBar1.setVisibility(View.VISIBLE);
                            getTrxImagesById("1");
                        } else {
                            Toast.makeText(EntryDetailActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    ActivityCompat.requestPermissions(EntryDetailActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
                }
            }
        });
        // Same flow as slot one, but it needs at least two loaded rows and passes position "2".
        ibDownload2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasPermissions(EntryDetailActivity.this, PERMISSIONS)) {

                    if (imageList.size() > 1) {
                        downloadImageTwo(imageList.get(1));
                    } else if (imageCount > 0) {
                        if (isOnline()) {
                            ibDownload2.setVisibility(View.GONE);
                            progressBar2.setVisibility(View.VISIBLE);
                            getTrxImagesById("2");
                        } else {
                            Toast.makeText(EntryDetailActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    ActivityCompat.requestPermissions(EntryDetailActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
                }
            }
        });
        // Same flow as slot one, but it needs at least three loaded rows and passes position "3".
        ibDownload3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasPermissions(EntryDetailActivity.this, PERMISSIONS)) {

                    if (imageList.size() > 2) {
                        downloadImageThree(imageList.get(2));
                    } else if (imageCount > 0) {
                        if (isOnline()) {
                            ibDownload3.setVisibility(View.GONE);
                            progressBar3.setVisibility(View.VISIBLE);
                            getTrxImagesById("3");
                        } else {
                            Toast.makeText(EntryDetailActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    ActivityCompat.requestPermissions(EntryDetailActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
                }
            }
        });
        // Minimize is cleared so returning from the invoice screen does not bring up the lock
        // screen. A plain entry sends its own eId with "CashRegister". A party entry sends tId and
        // "Supplier" when clientType is "1", otherwise "Customer", which also covers bank parties
        // of type "2".
        linearCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Minimize = false;

                Intent createInvoice = new Intent(EntryDetailActivity.this, InvoiceDetailActivity.class);
                if (coustmerID == null || coustmerID.isEmpty()) {
                    createInvoice.putExtra("id", eId);
                    createInvoice.putExtra("from", "CashRegister");
                } else {
                    createInvoice.putExtra("id", tId);
                    if (clientType.equals("1")) {
                        createInvoice.putExtra("from", "Supplier");
                    } else {
                        createInvoice.putExtra("from", "Customer");
                    }
                }
                createInvoice.putExtra("source", "");
                createInvoice.putExtra("partyId", coustmerID);
                createInvoice.putExtra("bId", MyApplication.business_id);
                startActivity(createInvoice);
            }
        });
    }

    /**
     * Runs only when both the user's phone key and fbId are non-empty. It rewrites the entry under
     * Users/<phone>/Business/<fbId> with deleted set to true, and records the delete locally with
     * registerDeleteStatus only after Firebase reports success.
     */
    private void sendToFirebase() {

        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
            if (fbId != null && !fbId.isEmpty()) {

                DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");

                HashMap hm = new HashMap();
                // The US number format adds grouping commas and then they are removed, so 1234.5
                // becomes "1,234.5" and then "1234.5". The default format keeps at most three
                // decimals, so 12.3456 is sent as "12.346".
                hm.put("cashIN", NumberFormat.getNumberInstance(Locale.US).format(cashIN).replace(",", ""));
                hm.put("cashOUT", NumberFormat.getNumberInstance(Locale.US).format(cashOUT).replace(",", ""));
                hm.put("entryDate", entryDate);
                hm.put("notes", details);
                hm.put("bill", bill);
                hm.put("deleted", true);
                hm.put("created_at", created_at);
                hm.put("updated_at", updated_at);

                databaseReference.child(fbId).updateChildren(hm).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        MyApplication.DA.registerDeleteStatus(eId);
                    }
                });
            }
        }
    }

    /**
     * Only rows with a real local path, excluding the "deleted" marker, go into the viewer list.
     * The tapped slot's index is translated into that filtered list. For example, local paths
     * [null, "a", "b"] with position 2 give index 1. If the tapped slot has no local file, index
     * stays 0 and the viewer opens at the first image.
     */
    private void ShowFullImage(View view, int position) {

        ArrayList<TransactionImagesModel> imgArray = new ArrayList<>();
        int index = 0;

        for (int i = 0; i < imageList.size(); i++) {
            String path = imageList.get(i).getLocal_path();

            if (path != null && !path.isEmpty()) {
                if (!path.equals("deleted")) {
                    if (i == position) index = imgArray.size();
                    TransactionImagesModel model = new TransactionImagesModel();
                    model.setImage(path);
                    imgArray.add(model);
                }
            }
        }

        Intent intent = new Intent(EntryDetailActivity.this, TransactionImagesActivity.class);
        intent.putExtra("position", index);
        intent.putParcelableArrayListExtra("imgArray", imgArray);
        startActivity(intent, ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle());
    }

    /**
     * Removes the linked transaction by fbId with the current timestamp. Only a result above zero
     * logs the usage events and pushes transactions through sendTransactionToFirebase. Exceptions
     * are printed and swallowed, so deletData still goes on to finish.
     */
    private void dltTrans() {
        String cr = current_date_time();

        try {
            if (MyApplication.DA.permanentDeleteTrx(fbId, cr) > 0) {
                String gender = SharedPreferenceClass.getValue("gender", "");

                logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                logAdjustEvent("uveavk", MyApplication.phone_without_plus);

                // The extra event is sent only when the stored gender preference is exactly
                // "female". A missing preference reads as "" and sends nothing extra.
                if (gender != null && gender.equals("female")) {
                    logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                }

                sendTransactionToFirebase(MyApplication.DA);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // for mic
    private void downloadAudio() {
        if (isOnline()) {
            if (audioStPath != null && !audioStPath.isEmpty()) {
                ivAudioDownload.setVisibility(View.GONE);
                pbAudio.setVisibility(View.VISIBLE);

                // The saved file takes the ".m4a" extension when the storage URL contains it and
                // ".wav" otherwise. The millisecond timestamp keeps repeated downloads from
                // reusing a name.
                String file_name1 = "DK_" + System.currentTimeMillis() + ".wav";
                String file_name2 = "DK_" + System.currentTimeMillis() + ".m4a";

                String fileName = file_name1;
                if (audioStPath.contains(".m4a")) {
                    fileName = file_name2;
                }

                // The voice note goes to the app's internal files directory, so it needs no
                // storage permission.
                File directory = new File(getFilesDir(), fileName);

                StorageReference storageReference = FirebaseStorage.getInstance().getReferenceFromUrl(audioStPath);

                storageReference.getFile(directory).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        // The file URI string is stored as the attachment's local path, so the
                        // next getAudio finds it and shows the play button straight away. If the
                        // database update throws, playback still works for this session only.
                        String path = Uri.fromFile(directory).toString();
                        try {
                            MyApplication.DA.updateTransactionImagesLocalPath(audioId, path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        audioFilePath = path;

                        playPauseButton.setVisibility(View.VISIBLE);
                        rlAudiDownload.setVisibility(View.GONE);
                        ivAudioDownload.setVisibility(View.VISIBLE);
                        pbAudio.setVisibility(View.GONE);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        ivAudioDownload.setVisibility(View.VISIBLE);
                        pbAudio.setVisibility(View.GONE);
                        Toast.makeText(EntryDetailActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

        } else {
            Toast.makeText(EntryDetailActivity.this, "Connect to internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Slot one only. Glide loads the storage URL as a bitmap, the bitmap is shown in imageView1
     * and saved with gallery_path, and the returned local path goes to updateCashImagesLocalPath.
     * Offline, only a message is shown, and a row without a storage path does nothing.
     */
    private void downloadImageOne(ImageModel model) {
        if (isOnline()) {
            String path = model.getStorage_path();
            String id = model.getId();

            if (path != null && !path.isEmpty()) {
                ibDownload1.setVisibility(View.GONE);
                progressBar1.setVisibility(View.VISIBLE);

                Glide.with(EntryDetailActivity.this).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageView1.setImageBitmap(resource);
                        // Hiding rlProgress1 removes the overlay over the slot image. The download
                        // button and its spinner are then reset for a later retry.
                        rlProgress1.setVisibility(View.GONE);
                        ibDownload1.setVisibility(View.VISIBLE);
                        progressBar1.setVisibility(View.GONE);
                        model.setBitmap(resource);

                        // The file name is the part after the last "2F", the encoded slash, and
                        // before ".jpg". For a URL ending in "...%2Fimg123.jpg?alt=media", the
                        // split on ".jpg" leaves "...%2Fimg123" and the last "2F" piece is
                        // "img123".
                        String[] pa = path.split(".jpg")[0].split("2F");
                        String fileName = pa[pa.length - 1];

                        // This local hides the captured storage URL from here on, so path now
                        // holds the saved local URI. The split above still used the URL.
                        String path = "";

                        try {
                            path = gallery_path(resource, fileName);
                            model.setLocal_path(path);
                            MyApplication.DA.updateCashImagesLocalPath(id, path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The model now has its bitmap and local path, so ShowFullImage can
                        // include this slot. If gallery_path threw, the row keeps its old local
                        // path.
                        imageList.set(0, model);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        } else {
            Toast.makeText(EntryDetailActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as downloadImageOne, but for slot two, imageView2 and imageList index 1.
     */
    private void downloadImageTwo(ImageModel model) {
        if (isOnline()) {
            String path = model.getStorage_path();
            String id = model.getId();

            if (path != null && !path.isEmpty()) {
                ibDownload2.setVisibility(View.GONE);
                progressBar2.setVisibility(View.VISIBLE);

                Glide.with(EntryDetailActivity.this).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageView2.setImageBitmap(resource);
                        rlProgress2.setVisibility(View.GONE);
                        ibDownload2.setVisibility(View.VISIBLE);
                        progressBar2.setVisibility(View.GONE);
                        model.setBitmap(resource);

                        // Same file-name derivation as slot one: the text between the last "2F"
                        // and ".jpg" of the storage URL.
                        String[] pa = path.split(".jpg")[0].split("2F");
                        String fileName = pa[pa.length - 1];

                        String path = "";

                        try {

                            path = gallery_path(resource, fileName);
                            model.setLocal_path(path);
                            MyApplication.DA.updateCashImagesLocalPath(id, path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Writes the downloaded model back so the viewer and later taps see slot
                        // two as local.
                        imageList.set(1, model);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        } else {
            Toast.makeText(EntryDetailActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as downloadImageOne, but for slot three, imageView3 and imageList index 2.
     */
    private void downloadImageThree(ImageModel model) {
        if (isOnline()) {
            String path = model.getStorage_path();
            String id = model.getId();

            if (path != null && !path.isEmpty()) {
                ibDownload3.setVisibility(View.GONE);
                progressBar3.setVisibility(View.VISIBLE);

                Glide.with(EntryDetailActivity.this).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageView3.setImageBitmap(resource);
                        rlProgress3.setVisibility(View.GONE);
                        ibDownload3.setVisibility(View.VISIBLE);
                        progressBar3.setVisibility(View.GONE);
                        model.setBitmap(resource);

                        // Same file-name derivation as the other slots.
                        String[] pa = path.split(".jpg")[0].split("2F");
                        String fileName = pa[pa.length - 1];

                        String path = "";
                        try {

                            path = gallery_path(resource, fileName);

                            model.setLocal_path(path);
                            MyApplication.DA.updateCashImagesLocalPath(id, path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Writes the downloaded model back at index 2.
                        imageList.set(2, model);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        } else {
            Toast.makeText(EntryDetailActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    private String gallery_path(Bitmap resource, String fileName) throws IOException {

        String path = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String folder = Environment.DIRECTORY_PICTURES + "/Digi Khata";

            ContentResolver resolver = getContentResolver();

            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // On this branch the display name is the bare file name and the MIME type carries the
            // JPEG format. RELATIVE_PATH puts the file in the app's subfolder of Pictures.
            ContentValues contentValues = ViewUtils.createContentValues(MediaStore.MediaColumns.DISPLAY_NAME, fileName, MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);

            Uri profile = resolver.insert(uri, contentValues);

            // insert returns null when MediaStore refuses the row. The method then returns "" and
            // the caller records an empty local path.
            if (profile != null) {
                OutputStream outputStream = getContentResolver().openOutputStream(profile);
                resource.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }

                String f = getRealPathFromURI(profile);
                if (f != null && !f.isEmpty()) {

                    String finalF = f;
                    if (!f.contains("file")) {
                        finalF = "file://" + f;
                    }
                    // The scan makes the new image visible to gallery apps. The empty callback
                    // means nothing waits for it.
                    MediaScannerConnection.scanFile(this,
                            new String[]{f}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                }
                            });
                    path = finalF;
                }
            }

        } else {

            StringBuilder builder = new StringBuilder();
            ViewUtils.appendExternalStorageDir(builder);
            String filePath = builder.append(File.separator).append("Digi Khata").toString();

            // mkdir creates only the last folder, so the external storage root must already exist.
            File fileDir = new File(filePath);
            if (!fileDir.exists())
                fileDir.mkdir();

            // Unlike the MediaStore branch, this one adds ".jpg" itself. Any earlier file with the
            // same name is deleted, so a repeat download replaces it.
            File file = new File(filePath, fileName + ".jpg");

            if (file.exists())
                file.delete();

            path = Uri.fromFile(file).toString();

            FileOutputStream fos = new FileOutputStream(file);
            // StaffBookUtils.saveBitmap writes the bitmap through fos, and the string it returns
            // is what gets scanned. The returned path was already fixed above, from the file URI.
            MediaScannerConnection.scanFile(this, new String[]{StaffBookUtils.saveBitmap(resource, Bitmap.CompressFormat.JPEG, 100, fos, file)}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {

                }
            });
        }

        return path;
    }

    // for mic
    private void getAudio() {

        try {
            // An empty local_path is turned into null, so the query sees one value for both
            // missing and empty. The field stays null afterwards, and later checks treat null and
            // empty alike.
            if (local_path == null || local_path.isEmpty()) {
                local_path = null;
            }

            Cursor c = MyApplication.DA.getAudioNote(fbId, local_path);
            if (c != null) {

                // Cleared before the scan so that audio found on an earlier pass does not survive
                // after the row is gone.
                audioStPath = null;
                audioFilePath = null;
                audioId = null;

                if (c.getCount() > 0) {
                    while (c.moveToNext()) {
                        String lPath = c.getString(c.getColumnIndexOrThrow("local_path"));
                        String sPath = c.getString(c.getColumnIndexOrThrow("storage_path"));
                        String id = c.getString(c.getColumnIndexOrThrow("id"));

                        // Null columns become "" so the contains checks below cannot throw. A row
                        // with both paths empty is skipped.
                        if (lPath == null) {
                            lPath = "";
                        }
                        if (sPath == null) {
                            sPath = "";
                        }

                        if (!lPath.isEmpty() || !sPath.isEmpty()) {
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
                }
                c.close();
            }

            // A local file shows the player ready to play. A remote-only note shows the player
            // with the download overlay, and the play button is set INVISIBLE so it keeps its
            // place in the layout. With neither, the section is hidden.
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
     * Fetches the attachment list for serverId and turns it into local rows, then reloads
     * imageList and the audio, re-renders, and continues the download for the slot named by
     * position: "1", "2" or "3". showSavedImages passes "", which matches no slot, so only the
     * rows and the display refresh. Nothing is sent when offline.
     */
    private void getTrxImagesById(String position) {
        if (isOnline()) {

            String url = Urls.baseUrl2 + "/cash-register/getCashImagesByCashId/" + serverId;

            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // The reply is a JSON array whose first object carries a numeric code.
                        // Only 200 falls through to the reload below, and every other branch
                        // returns early.
                        JSONArray jsonArray = new JSONArray(response);
                        JSONObject object = jsonArray.getJSONObject(0);
                        int code = object.getInt("code");

                        if (code == 200) {
                            JSONArray array = object.getJSONArray("data");

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject entry = array.getJSONObject(i);

                                // Entries without an sPath are skipped. offline_id links a server
                                // image to a local row, and fb_key falls back to offline_id when
                                // it is absent or empty.
                                if (entry.has("sPath")) {

                                    String fb_id = "";
                                    String fb_key = "";
                                    String server_id = "";
                                    String sPath = "";

                                    if (entry.has("offline_id")) {
                                        fb_id = entry.getString("offline_id");
                                    }
                                    if (entry.has("id")) {
                                        server_id = entry.getString("id");
                                    }
                                    if (entry.has("fb_key")) {
                                        fb_key = entry.getString("fb_key");
                                    }
                                    if (fb_key == null || fb_key.isEmpty()) {
                                        fb_key = fb_id;
                                    }

                                    sPath = entry.getString("sPath");

                                    // This local list holds the existing rows for this one server
                                    // image and hides the imageList field inside this block.
                                    ArrayList<ImageModel> imageList = MyApplication.DA.getTrxImagesAPI(fb_id);
                                    // An existing row is only marked deleted when the server sends
                                    // is_deleted "1". A new row is inserted only when the image is
                                    // not deleted and has a storage path, and its local path is
                                    // written as "<fbId>/Images/<fb_key>".
                                    if (imageList.size() > 0) {
                                        if (entry.has("is_deleted")) {
                                            String is_deleted = entry.getString("is_deleted");
                                            if (is_deleted.equals("1")) {
                                                MyApplication.DA.updateTransactionImagesDelete(imageList.get(0).getId());
                                            }
                                        }
                                    } else {
                                        if (!entry.has("is_deleted") || !entry.getString("is_deleted").equals("1")) {
                                            if (!sPath.isEmpty()) {
                                                try {

                                                    String path = fbId + "/Images/" + fb_key;

                                                    // Integer.parseInt needs the entry's numeric id
                                                    // column. A non-numeric id throws, and the catch
                                                    // skips only this image.
                                                    MyApplication.DA.insertImagesFromAPI(Integer.parseInt(id), sPath, path, true, current_date_time(), fb_id, server_id);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (code == 404) {
                            hideProgressBar(position);
                            MyApplication.DA.updateImageCountZero(eId, "CashRegister");
                            imageCount = 0;
                            showSavedImages();
                            return;
                        } else if (code == 401) {

                            // A 401 triggers a token refresh with the current token as bearer. On
                            // code 200 the new token is saved in memory and in preferences, and
                            // the same request is repeated with the same position. Any other
                            // result hides the slot spinner and logs the reply.
                            StringRequest stringRequest = new StringRequest(Request.Method.POST, Urls.baseUrl + "/auth/refreshToken", new com.android.volley.Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    try {
                                        JSONArray jsonArray = new JSONArray(response);
                                        JSONObject object = jsonArray.getJSONObject(0);
                                        int code = object.getInt("code");

                                        if (code == 200) {
                                            MyApplication.loginToken = object.getString("token");
                                            SharedPreferenceClass.setValue("LoginToken", MyApplication.loginToken);
                                            getTrxImagesById(position);
                                        } else {
                                            hideProgressBar(position);
                                            api_logs("/auth/refreshToken", response);
                                        }

                                    } catch (Exception e) {
                                        hideProgressBar(position);
                                    }
                                }
                            }, new com.android.volley.Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    try {
                                        hideProgressBar(position);
                                        api_logs("/auth/refreshToken", error.toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }) {
                                @Override
                                public Map<String, String> getHeaders() {
                                    Map<String, String> headers = new HashMap<>();
                                    headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                                    return headers;
                                }
                            };
                            // The refresh request uses the app-wide queue and retry settings.
                            // Caching is off so each call reaches the server.
                            RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
                            stringRequest.setShouldCache(false);
                            requestQueue.add(stringRequest);
                            return;
                        } else {
                            hideProgressBar(position);
                            api_logs("/cash-register/getCashImagesByCashId/" + serverId, response);
                            return;
                        }
                    } catch (Exception e) {
                        hideProgressBar(position);
                        return;
                    }

                    // Only a 200 reply reaches this point. The field is reloaded from the database
                    // so the newly inserted rows are included.
                    try {

                        imageList.clear();

                        if (local_path == null || local_path.isEmpty()) {
                            local_path = null;
                        }

                        imageList = MyApplication.DA.getImages(fbId, local_path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Audio is reloaded before rendering because showSavedImages checks
                    // audioStPath to decide on placeholders. imageCount drops to zero when the
                    // server added nothing, which stops another fetch from the next render.
                    try {
                        getAudio();
                        if (imageList.size() == 0) {
                            imageCount = 0;
                        }
                        showSavedImages();

                        String gotoPosition = position;

                        // Continues the download the user started in the chosen slot, if that
                        // index now exists. Otherwise it only restores the slot's button.
                        if (gotoPosition.equals("1")) {
                            if (imageList.size() > 0) {
                                downloadImageOne(imageList.get(0));
                            } else {
                                hideProgressBar(position);
                            }
                        } else if (gotoPosition.equals("2")) {
                            if (imageList.size() > 1) {
                                downloadImageTwo(imageList.get(1));
                            } else {
                                hideProgressBar(position);
                            }
                        } else if (gotoPosition.equals("3")) {
                            if (imageList.size() > 2) {
                                downloadImageThree(imageList.get(2));
                            } else {
                                hideProgressBar(position);
                            }
                        }

                    } catch (Exception e) {
                        hideProgressBar(position);
                    }

                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        hideProgressBar(position);
                        api_logs("/cash-register/getCashImagesByCashId/" + serverId, error.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }) {
                // The bearer header is built when Volley sends the request, so a retry after a
                // refresh picks up the new token.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                    return headers;
                }
            };

            // Same queue, retry and no-cache settings as the refresh request.
            RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
            stringRequest.setShouldCache(false);
            requestQueue.add(stringRequest);
        }
    }

    /**
     * Puts the download button back and hides the spinner for slot "1", "2" or "3". Any other
     * value, including the "" used by background refreshes, changes nothing.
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
     * Runs only with a phone key and a non-empty local_path. It rewrites the linked record at that
     * path with deleted set to true, amount from cashOUT and subamount from cashIN. The null image
     * value removes that child in the Realtime Database, and transactionDeleteStatus(tId) runs
     * only after success. A locked-database error there is printed and ignored.
     */
    private void syncDeletedTransactions(String cr) {
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {

            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");

            if (local_path != null && !local_path.isEmpty()) {

                HashMap hm = new HashMap();
                hm.put("amount", NumberFormat.getNumberInstance(Locale.US).format(cashOUT).replace(",", ""));
                hm.put("subamount", NumberFormat.getNumberInstance(Locale.US).format(cashIN).replace(",", ""));
                hm.put("date", entryDate);
                hm.put("notes", details);
                hm.put("bill", bill);
                hm.put("image", null);
                hm.put("deleted", true);
                hm.put("created_at", created_at);
                hm.put("updated_at", cr);

                databaseReference.child(local_path).updateChildren(hm).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        try {
                            MyApplication.DA.transactionDeleteStatus(tId);
                        } catch (SQLiteDatabaseLockedException e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        }
    }

    /**
     * Rebuilds attachmentList from imageList and counts in imgCount the items that have local
     * content. A PDF with a local path gets its Uri. An image with a local path gets its bitmap
     * decoded from that path. An item with no usable local copy is kept as not downloaded only if
     * it has a storage path. Any exception leaves the previous adapter and visibility in place.
     */
    private void showSavedImages() {
        try {
            int size = imageList.size();
            attachmentList = new ArrayList<>();

            int imgCount = 0;

            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    ImageModel item = imageList.get(i);
                    String id = item.getId();
                    String localPath = item.getLocal_path();
                    String storagePath = item.getStorage_path();
                    String fileType = item.getFileType();

                    if (fileType != null && fileType.equals("pdf")) {

                        // A local path of "deleted" counts as no local copy, the same as null or
                        // empty.
                        if (localPath == null || localPath.isEmpty() || localPath.equals("deleted")) {
                            if (storagePath != null && !storagePath.isEmpty()) {
                                item.setDownloaded(false);
                                item.setDownloading(false);
                                attachmentList.add(item);
                            }
                        } else {
                            // If the stored local path cannot be used, the item falls back to a
                            // not-downloaded entry, which needs a storage path. Without one the
                            // PDF is dropped from the list.
                            try {
                                Uri pdfUri = Uri.parse(localPath);
                                item.setPdfUir(pdfUri);
                                item.setDownloaded(true);
                                item.setDownloading(false);
                                attachmentList.add(item);
                                imgCount = imgCount + 1;
                            } catch (Exception e) {
                                if (storagePath != null && !storagePath.isEmpty()) {
                                    item.setDownloaded(false);
                                    item.setDownloading(false);
                                    attachmentList.add(item);
                                }
                            }
                        }
                    } else {
                        if (localPath == null || localPath.isEmpty() || localPath.equals("deleted")) {
                            if (storagePath != null && !storagePath.isEmpty()) {
                                // Rebuilds the file name the way the download methods do. For
                                // example, a storage path ending in "%2Fxyz.jpg?alt=media" gives
                                // "xyz.jpg". The fixed folder depends on the Android version,
                                // matching the Pictures subfolder used by gallery_path on Android
                                // 11 and later.
                                String[] pa = storagePath.split(".jpg")[0].split("2F");
                                String fileName = pa[pa.length - 1];
                                fileName = fileName + ".jpg";

                                String path = "";
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    path = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + fileName;
                                } else {
                                    path = "file:///storage/emulated/0/Digi%20Khata/" + fileName;
                                }

                                // If a file from an earlier download is found there, it counts as
                                // downloaded, and its path is saved so the next load skips this
                                // lookup. If decoding fails, the item is listed as not downloaded.
                                try {
                                    item.setBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(path)));
                                    item.setDownloaded(true);
                                    item.setDownloading(false);
                                    attachmentList.add(item);
                                    imgCount = imgCount + 1;

                                    try {
                                        MyApplication.DA.updateTransactionImagesLocalPath(id, path);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    item.setDownloaded(false);
                                    item.setDownloading(false);
                                    attachmentList.add(item);
                                }
                            }
                        } else {
                            try {
                                // Decoding the full bitmap here runs on the main thread for every
                                // local image. A file that no longer exists makes the item fall
                                // back to not downloaded.
                                item.setBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(localPath)));
                                item.setDownloaded(true);
                                item.setDownloading(false);
                                attachmentList.add(item);
                                imgCount = imgCount + 1;
                            } catch (Exception e) {
                                if (storagePath != null && !storagePath.isEmpty()) {
                                    item.setDownloaded(false);
                                    item.setDownloading(false);
                                    attachmentList.add(item);
                                }
                            }
                        }
                    }
                }
            } else {

                // Placeholders are used only when getAudio found no remote voice note. Each is an
                // empty ImageModel marked not downloaded, one per expected image. The server fetch
                // then replaces them through the refresh with position "".
                if (audioStPath == null || audioStPath.isEmpty()) {
                    if (imageCount > 0) {
                        for (int i = 0; i < imageCount; i++) {
                            ImageModel imageModel = new ImageModel();
                            imageModel.setDownloaded(false);
                            imageModel.setDownloading(false);
                            attachmentList.add(imageModel);
                        }

                        if (isOnline()) {
                            getTrxImagesById("");
                        }
                    }
                }
            }

            // A new adapter is set on every render instead of updating the old one. downloadImage
            // and downloadPdf index into this list by the adapter's position, so they must see the
            // same list instance.
            if (attachmentList.size() > 0) {
                attachmentAdapter = new ImagesAndFilesAdapter(EntryDetailActivity.this, attachmentList);
                attachmentRecycler.setAdapter(attachmentAdapter);
                linearImages.setVisibility(View.VISIBLE);
            } else {
                linearImages.setVisibility(View.GONE);
            }

            // The screenshot section is shown only when at least one attachment has local content.
            if (imgCount > 0) {
                linearSSImages.setVisibility(View.VISIBLE);
            } else {
                linearSSImages.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // for mic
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

            progressHandler.post(progressRunnable);

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    lottieAnimationView.cancelAnimation();
                    playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // On completion the animation stops, the icon returns to play, the bar resets to zero,
            // and the player is released and set to null, so the next tap in togglePlayPause
            // builds a fresh one.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    lottieAnimationView.cancelAnimation();
                    playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
                    audioProgressBar.setProgress(0);
                    player.release();
                    player = null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null player starts playback. A playing player is paused, and because isPlaying is then
     * false, the progress runnable stops on its next run. A paused player resumes, and pending
     * callbacks are removed before the runnable is posted again so only one update loop runs.
     */
    private void togglePlayPause() {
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
                progressHandler.removeCallbacks(progressRunnable);
                progressHandler.post(progressRunnable);
            }
        }
    }

    // end

    public void deletData() {

        if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
            if (getAccessData("3")) {

                linearBottom.setVisibility(View.GONE);
                String cr = current_date_time();

                if (MyApplication.DA.deleteCashEntry(eId, cr) > 0) {

                    // selectedItems holds the items onResume loaded for this entry. Each one with
                    // a stockId has its stock row removed, and its stock value is recalculated and
                    // stored with the same timestamp. Stock is pushed once after the loop.
                    if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                        for (int s = 0; s < MyApplication.selectedItems.size(); s++) {
                            String stockId = MyApplication.selectedItems.get(s).getStockId();
                            if (stockId != null && !stockId.isEmpty()) {
                                String item_id = MyApplication.selectedItems.get(s).getId();
                                if (MyApplication.DA.permanentDeleteStockStatus(stockId, cr) > 0) {
                                    try {
                                        double cal = MyApplication.DA.calculateStock(item_id);
                                        MyApplication.DA.updateStockValueWithTime(item_id, 0, cal, cr);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        sendStockToFirebase(MyApplication.DA);
                    }

                    // The linked record is chosen by local_path substring, and only the first
                    // match runs. A "Transactions" path removes the transaction through dltTrans.
                    // An "Invoices" path removes the bill and pushes invoices only if that
                    // succeeded. A "BankTrx" path removes the bank record. An "Entries" path
                    // removes the expense entry using the row id rather than eId.
                    if (local_path != null && !local_path.isEmpty() && local_path.contains("Transactions")) {
                        dltTrans();
                    } else if (local_path != null && !local_path.isEmpty() && local_path.contains("Invoices")) {
                        if (MyApplication.DA.deleteBillFromTrans(local_path, cr) > 0) {
                            sendInvoiceToFirebase(MyApplication.DA);
                        }
                    } else if (local_path != null && !local_path.isEmpty() && local_path.contains("BankTrx")) {
                        MyApplication.DA.deleteBankTrxFromTrans(local_path, cr);
                    } else if (local_path != null && local_path.contains("Entries")) {
                        MyApplication.DA.deleteExpenseEntry(id, local_path, cr);
                    }

                    String gender = SharedPreferenceClass.getValue("gender", "");

                    logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                    logAdjustEvent("uveavk", MyApplication.phone_without_plus);

                    if (gender != null && gender.equals("female")) {
                        logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                    }

                    // The activity date and the application-wide isChanged flag are set before the
                    // sync, so other screens can tell that data changed.
                    SharedPreferenceClass.setValue("device_activity_date", cr);
                    MyApplication.isChanged = true;

                    sendCashRegisterToFirebase(MyApplication.DA);

                    Toast.makeText(EntryDetailActivity.this, "Entry deleted!", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(EntryDetailActivity.this, "Entry not deleted!", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // getAccessLevel returns a level code for users who are not sub-users. Only "rwd" may
            // delete here.
            String level = getAccessLevel();

            // As in the sub-user path, this branch also removes linked expense entries whose
            // local_path contains "Entries".
            if (level.equals("rwd")) {

                linearBottom.setVisibility(View.GONE);
                String cr = current_date_time();

                // Same sequence as the sub-user branch: delete the row, then the stock, then the
                // linked record, then the events, flags and sync, and finish only on success.
                if (MyApplication.DA.deleteCashEntry(eId, cr) > 0) {

                    if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                        for (int s = 0; s < MyApplication.selectedItems.size(); s++) {
                            String stockId = MyApplication.selectedItems.get(s).getStockId();
                            if (stockId != null && !stockId.isEmpty()) {
                                String item_id = MyApplication.selectedItems.get(s).getId();
                                if (MyApplication.DA.permanentDeleteStockStatus(stockId, cr) > 0) {
                                    try {
                                        double cal = MyApplication.DA.calculateStock(item_id);
                                        MyApplication.DA.updateStockValueWithTime(item_id, 0, cal, cr);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        sendStockToFirebase(MyApplication.DA);
                    }

                    if (local_path != null && !local_path.isEmpty() && local_path.contains("Transactions")) {
                        dltTrans();
                    } else if (local_path != null && !local_path.isEmpty() && local_path.contains("Invoices")) {
                        if (MyApplication.DA.deleteBillFromTrans(local_path, cr) > 0) {
                            sendInvoiceToFirebase(MyApplication.DA);
                        }
                    } else if (local_path != null && !local_path.isEmpty() && local_path.contains("BankTrx")) {
                        MyApplication.DA.deleteBankTrxFromTrans(local_path, cr);
                    } else if (local_path != null && local_path.contains("Entries")) {
                        MyApplication.DA.deleteExpenseEntry(id, local_path, cr);
                    }

                    String gender = SharedPreferenceClass.getValue("gender", "");

                    logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                    logAdjustEvent("uveavk", MyApplication.phone_without_plus);

                    if (gender != null && gender.equals("female")) {
                        logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                    }

                    SharedPreferenceClass.setValue("device_activity_date", cr);
                    MyApplication.isChanged = true;
                    sendCashRegisterToFirebase(MyApplication.DA);

                    Toast.makeText(EntryDetailActivity.this, "Entry deleted!", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(EntryDetailActivity.this, "Entry not deleted!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(EntryDetailActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Downloads one image attachment chosen in the attachment list. position indexes
     * attachmentList, and the matching imageList index is found by id, because the two lists can
     * differ in order and length. Placeholder items have no storage path, so tapping them does
     * nothing. The model is first marked as downloading, and after Glide delivers the bitmap it is
     * marked downloaded and saved through gallery_path.
     */
    public void downloadImage(int position, ImageModel model) {
        if (isOnline()) {
            String path = model.getStorage_path();
            String id = model.getId();

            int gtp = -1;

            for (int i = 0; i < imageList.size(); i++) {
                String mainId = imageList.get(i).getId();
                if (mainId != null && mainId.equals(id)) {
                    gtp = i;
                    break;
                }
            }

            // The item is redrawn at once with its downloading state, before Glide starts.
            if (path != null && !path.isEmpty()) {
                model.setDownloading(true);
                model.setDownloaded(false);
                attachmentList.set(position, model);
                attachmentAdapter.notifyItemChanged(position);

                if (gtp > -1) {
                    imageList.set(gtp, model);
                }

                // Copied into a final local because the Glide callback can only capture
                // effectively final values.
                int finalGtp = gtp;
                Glide.with(EntryDetailActivity.this).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        model.setBitmap(resource);
                        model.setDownloading(false);
                        model.setDownloaded(true);
                        attachmentList.set(position, model);
                        attachmentAdapter.notifyItemChanged(position);

                        if (finalGtp > -1) {
                            imageList.set(finalGtp, model);
                        }

                        // Same file-name derivation as the slot downloads: the text between the
                        // last "2F" and ".jpg".
                        String[] pa = path.split(".jpg")[0].split("2F");
                        String fileName = pa[pa.length - 1];

                        try {
                            // The local path goes through updateTransactionImagesLocalPath, the
                            // same call showSavedImages uses. An IOException from saving is
                            // printed, and the bitmap still stays on the model for this session.
                            String p = gallery_path(resource, fileName);
                            MyApplication.DA.updateTransactionImagesLocalPath(id, p);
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
            Toast.makeText(EntryDetailActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves a PDF attachment into a DigiKhata folder, under Documents on Android 11 and later and
     * under external storage otherwise, creating the folder if needed. A file already there with
     * the same name is reused without downloading. position and the id lookup work as in
     * downloadImage.
     */
    public void downloadPdf(int position, ImageModel model) {

        File parent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            parent = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DigiKhata");
        } else {
            parent = new File(Environment.getExternalStorageDirectory(), "DigiKhata");
        }
        if (!parent.exists()) {
            parent.mkdirs();
        }

        String path = model.getStorage_path();

        if (path != null && !path.isEmpty()) {

            String id = model.getId();

            int gtp = -1;

            for (int i = 0; i < imageList.size(); i++) {
                String mainId = imageList.get(i).getId();
                if (mainId != null && mainId.equals(id)) {
                    gtp = i;
                    break;
                }
            }

            final int finalGtp = gtp;

            // The name is the text between the last "2F" and ".pdf", with "%20" turned back into
            // spaces. For example, "...%2FInvoice%20A.pdf?alt=media" gives "Invoice A.pdf".
            String[] pa = path.split(".pdf")[0].split("2F");
            String fileName = pa[pa.length - 1].replace("%20", " ") + ".pdf";

            File pdfFile = new File(parent, fileName);

            if (pdfFile.exists()) {
                Uri uri = Uri.fromFile(pdfFile);
                // BusinessUtils.setModelPdfDetails fills the model from the file URI, and its
                // returned string is stored as the local path.
                String p = BusinessUtils.setModelPdfDetails(uri, model, uri, fileName, false);
                model.setDownloaded(true);
                attachmentList.set(position, model);
                attachmentAdapter.notifyItemChanged(position);

                if (gtp > -1) {
                    imageList.set(gtp, model);
                }

                try {
                    MyApplication.DA.updateTransactionImagesLocalPath(id, p);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The item shows as downloading while Firebase Storage writes directly into
                // pdfFile.
                model.setDownloading(true);
                model.setDownloaded(false);
                attachmentList.set(position, model);
                attachmentAdapter.notifyItemChanged(position);

                if (gtp > -1) {
                    imageList.set(gtp, model);
                }

                StorageReference storageReference = FirebaseStorage.getInstance().getReferenceFromUrl(path);
                storageReference.getFile(pdfFile).
                        addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                                Uri uri = Uri.fromFile(pdfFile);
                                String p = BusinessUtils.setModelPdfDetails(uri, model, uri, fileName, false);
                                model.setDownloaded(true);
                                attachmentList.set(position, model);
                                attachmentAdapter.notifyItemChanged(position);

                                if (finalGtp > -1) {
                                    imageList.set(finalGtp, model);
                                }

                                try {
                                    MyApplication.DA.updateTransactionImagesLocalPath(id, p);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception exception) {
                                model.setDownloading(false);
                                model.setDownloaded(false);
                                attachmentList.set(position, model);
                                attachmentAdapter.notifyItemChanged(position);

                                if (finalGtp > -1) {
                                    imageList.set(finalGtp, model);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Releases the player and drops any pending progress update, so nothing touches the views
     * after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        progressHandler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();

        // goBack is an application-wide flag that makes this screen close itself once when it
        // resumes. It is cleared first so the request is handled only once.
        if (MyApplication.goBack) {
            MyApplication.goBack = false;
            finish();
        } else {
            MyApplication.screen = "entry_detail";

            // Lock is set in onTrimMemory when the UI was hidden and a passcode or fingerprint is
            // enabled. Minimize is false only when this screen opened one of its own child
            // screens, so coming back from those skips the lock screen. The flag is then reset so
            // the next real minimize locks again. Showing the lock screen clears Lock only, so the
            // next hide and resume locks again, also when the lock screen was left without
            // unlocking.
            if (Lock) {
                if (Minimize) {
                    Intent intent = new Intent(EntryDetailActivity.this, LockScreenActivty.class);
                    intent.putExtra("call", "More");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(intent);
                    Lock = false;
                } else {
                    Minimize = true;
                }
            } else {
                Minimize = true;
            }

            // Everything below depends on this row. If eId matches nothing, no field or view is
            // refreshed, and the cursor is still closed at the end.
            Cursor c = MyApplication.DA.getSingleCashEntries(eId);

            if (c != null && c.moveToFirst()) {

                cashIN = c.getDouble(c.getColumnIndexOrThrow("cashIN"));
                cashOUT = c.getDouble(c.getColumnIndexOrThrow("cashOUT"));
                entryDate = c.getString(c.getColumnIndexOrThrow("entryDate"));
                details = c.getString(c.getColumnIndexOrThrow("details"));
                updated_at = c.getString(c.getColumnIndexOrThrow("updated_at"));
                created_at = c.getString(c.getColumnIndexOrThrow("created_at"));
                local_path = c.getString(c.getColumnIndexOrThrow("local_path"));
                storage_path = c.getString(c.getColumnIndexOrThrow("storage_path"));
                fbId = c.getString(c.getColumnIndexOrThrow("fb_id"));
                id = c.getString(c.getColumnIndexOrThrow("id"));
                tId = c.getString(c.getColumnIndexOrThrow("tId"));
                serverId = c.getString(c.getColumnIndexOrThrow("serverId"));
                imageCount = c.getInt(c.getColumnIndexOrThrow("imagesCount"));

                // The party id decides how the header and the ledger link are filled. With no
                // party, local_path selects a staff or expense link. With a party, its client type
                // chooses a customer, supplier or bank ledger.
                coustmerID = c.getString(c.getColumnIndexOrThrow("coustmer_id"));
                if (coustmerID == null || coustmerID.isEmpty()) {

                    // A "/Salary/" path shows the staff member's name. Tapping opens StaffLedger,
                    // with "-" sent when there is no number, unless the staff record is flagged
                    // deleted. If the lookup finds nothing, linearCash keeps its earlier
                    // visibility and click handler.
                    if (local_path != null && local_path.contains("/Salary/")) {
                        Cursor cursor = MyApplication.DA.getStaffDataFromLocalPath(local_path);
                        if (cursor != null) {
                            if (cursor.getCount() > 0) {

                                String aId = ViewUtils.getCursorString(cursor, "clientId");
                                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                                String number = cursor.getString(cursor.getColumnIndexOrThrow("number"));
                                boolean isDeleted = cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted")) > 0;

                                txtUserName.setText(R.string.staff);
                                UserNameTv.setText(name);
                                linearBank.setVisibility(View.GONE);
                                UserNameTv.setVisibility(View.VISIBLE);

                                linearCash.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!isDeleted) {
                                            Intent intent = new Intent(EntryDetailActivity.this, StaffLedger.class);
                                            intent.putExtra("aId", aId);
                                            intent.putExtra("name", name);
                                            if (number != null && !number.isEmpty()) {
                                                intent.putExtra("number", number);
                                            } else {
                                                intent.putExtra("number", "-");
                                            }
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(EntryDetailActivity.this, "Ledger not found.", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });

                                linearCash.setVisibility(View.VISIBLE);
                            }
                            cursor.close();
                        }

                    } else if (local_path != null && local_path.contains("Entries")) {
                        // The third segment of the local path is the key used to look up the
                        // expense. For example, "a/Entries/k1" splits into ["a", "Entries", "k1"]
                        // and uses "k1". A path with fewer than three segments throws here.
                        Cursor cursor = MyApplication.DA.getExpenseFromTrxFbId(local_path.split("/")[2]);
                        if (cursor != null) {
                            if (cursor.getCount() > 0) {

                                // This local hides the eId field inside this block. It is the
                                // expense's id, which is sent to ExpenseLedgerActivity.
                                String eId = ViewUtils.getCursorString(cursor, "id");
                                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                                boolean isDeleted = cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted")) > 0;

                                txtUserName.setText(R.string.expense);
                                tvBankName.setText(name);
                                ivBank.setImageResource(R.drawable.ic_exxpense);
                                linearBank.setVisibility(View.VISIBLE);
                                UserNameTv.setVisibility(View.GONE);

                                linearCash.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!isDeleted) {
                                            Intent intent = new Intent(EntryDetailActivity.this, ExpenseLedgerActivity.class);
                                            intent.putExtra("eId", eId);
                                            intent.putExtra("name", name);
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(EntryDetailActivity.this, "Ledger not found.", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });

                                linearCash.setVisibility(View.VISIBLE);
                            }
                            cursor.close();
                        }
                    } else {
                        linearCash.setVisibility(View.GONE);
                    }
                } else {
                    Cursor cursor = MyApplication.DA.getClientData(coustmerID);
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            String name = ViewUtils.getCursorString(cursor, "name");
                            String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                            int image = R.drawable.ic_group_1;
                            String type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                            clientType = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                            boolean isDeleted = cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted")) > 0;

                            // Type "0" is labelled customer and "1" supplier, and both show the
                            // name. Type "2" is labelled bank: it shows the phone column as the
                            // bank text and takes its icon from getBankIcon(name). Any other type
                            // leaves the labels as they were, yet still links to the customer
                            // ledger.
                            if (type.equals("0")) {
                                txtUserName.setText(R.string.customer);
                                UserNameTv.setText(name);
                                linearBank.setVisibility(View.GONE);
                                UserNameTv.setVisibility(View.VISIBLE);
                                image = R.drawable.ic_group_1;
                            } else if (type.equals("1")) {
                                txtUserName.setText(R.string.supplier);
                                UserNameTv.setText(name);
                                linearBank.setVisibility(View.GONE);
                                UserNameTv.setVisibility(View.VISIBLE);
                                image = R.drawable.ic_group_1;
                            } else if (type.equals("2")) {
                                txtUserName.setText(R.string.bank);
                                tvBankName.setText(phone);
                                image = getBankIcon(name);
                                ivBank.setImageResource(image);
                                linearBank.setVisibility(View.VISIBLE);
                                UserNameTv.setVisibility(View.GONE);
                            }

                            int finalImage = image;
                            linearCash.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!isDeleted) {
                                        Intent intent = null;
                                        if (type.equals("1")) {
                                            intent = new Intent(EntryDetailActivity.this, SupplierLedgerActivity.class);
                                            intent.putExtra("name", name);
                                            intent.putExtra("phone", phone);
                                            intent.putExtra("cId", coustmerID);
                                        } else if (type.equals("2")) {
                                            intent = new Intent(EntryDetailActivity.this, BankLedgerActivity.class);
                                            intent.putExtra("bankId", coustmerID);
                                            intent.putExtra("image", finalImage);
                                        } else {
                                            intent = new Intent(EntryDetailActivity.this, CustomerLedgerActivity.class);
                                            intent.putExtra("name", name);
                                            intent.putExtra("phone", phone);
                                            intent.putExtra("cId", coustmerID);
                                        }
                                        // Set only on this path, so returning from a customer,
                                        // supplier or bank ledger does not bring up the lock
                                        // screen.
                                        Minimize = false;
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(EntryDetailActivity.this, "Ledger not found.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            linearCash.setVisibility(View.VISIBLE);
                        }
                        cursor.close();
                    }
                }

                // Items are looked up by fbId first and then by local_path. Entries with no local
                // path show no items, and selectedItems keeps whatever onCreate or the last resume
                // left in it.
                if (local_path != null && !local_path.isEmpty()) {
                    MyApplication.selectedItems = MyApplication.DA.getSelectedItems(fbId);
                    if (MyApplication.selectedItems.size() <= 0) {
                        MyApplication.selectedItems = MyApplication.DA.getSelectedItems(local_path);
                    }

                    int size = MyApplication.selectedItems.size();

                    if (size > 0) {
                        if (size > 1) {
                            // For more than one item, the count is put directly before the items
                            // string. For example, 3 gives "3" followed by that string, and
                            // exactly one item uses the one_item string.
                            tvItems.setText(size + getString(R.string.items));
                        } else {
                            tvItems.setText(R.string.one_item);
                        }
                        adapter = new SelectedItemsAdapter(EntryDetailActivity.this, MyApplication.selectedItems);
                        recyclerView.setAdapter(adapter);
                        linearItems.setVisibility(View.VISIBLE);
                    } else {
                        linearItems.setVisibility(View.GONE);
                    }
                } else {
                    linearItems.setVisibility(View.GONE);
                }

                boolean isSynced = c.getInt(c.getColumnIndexOrThrow("isSynced")) > 0;

                // cashIN above zero marks a cash-in entry: it gets the in icon, the label, green
                // text and the create-invoice action. Otherwise the cashOUT amount is shown, only
                // the amount text is set, and the create action is set INVISIBLE so it keeps its
                // space.
                if (cashIN > 0) {
                    linearCreate.setVisibility(View.VISIBLE);
                    ivInOut.setImageResource(R.drawable.ic_baseline_add_circle_24);
                    tvInOut.setText(R.string.in);
                    tvAmount.setTextColor(getResources().getColor(R.color.colorGreen));
                    color = "green";
                    tvAmount.setText(StaffBookUtils.appendFormattedNumber(NumberFormat.getNumberInstance(Locale.US), cashIN, new StringBuilder().append(MyApplication.currencySymbol)));
                } else {
                    linearCreate.setVisibility(View.INVISIBLE);
                    color = "red";
                    tvAmount.setText(StaffBookUtils.appendFormattedNumber(NumberFormat.getNumberInstance(Locale.US), cashOUT, new StringBuilder().append(MyApplication.currencySymbol)));
                }

                // Stored dates in the "yyyy-MM-dd HH:mm:ss" form are redisplayed as weekday, day,
                // month and two-digit year, followed by a bullet and a 12-hour time.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yy \u2022 hh:mm aa", Locale.US);
                String dateTime = entryDate;
                try {
                    Date date = simpleDateFormat.parse(entryDate);
                    if (date != null) {
                        dateTime = sdf.format(date);
                    }
                } catch (ParseException e) {
                    // unparsable dates are shown as stored
                }

                tvDate.setText(dateTime);

                // The stored details text can carry a bill number after a "_bill_" marker.
                // "_bill_B12" has no note and the bill "B12". "rent_bill_B12" splits into the note
                // "rent" and the bill "B12". bill and details keep these split values, and the
                // edit and sync code uses them.
                if (details != null && !details.isEmpty()) {
                    if (details.contains("_bill_")) {
                        if (details.startsWith("_bill_")) {
                            bill = details.replace("_bill_", "");
                            details = null;
                            tvBill.setText(bill);
                            linearDetails.setVisibility(View.GONE);
                            linearBill.setVisibility(View.VISIBLE);
                        } else {
                            try {
                                String[] aray = details.split("_bill_");
                                details = aray[0];
                                bill = aray[aray.length - 1];
                                tvDetails.setText(details);
                                linearDetails.setVisibility(View.VISIBLE);
                                tvBill.setText(bill);
                                linearBill.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        tvDetails.setText(details);
                        linearDetails.setVisibility(View.VISIBLE);
                        linearBill.setVisibility(View.GONE);
                    }
                } else {
                    linearDetails.setVisibility(View.GONE);
                    linearBill.setVisibility(View.GONE);
                }

                // The backup line reflects the row's isSynced flag, where any value above zero
                // counts as backed up.
                if (isSynced) {
                    ivBackup.setImageResource(R.drawable.ic_baseline_check_24);
                    tvBackup.setText(R.string.entry_is_backed_up);

                } else {
                    ivBackup.setImageResource(R.drawable.ic_sync_gray_24dp);
                    tvBackup.setText(R.string.entry_is_not_backed_up);
                }

                try {

                    // The list is reloaded on every resume, so attachments added or downloaded on
                    // other screens appear. An empty local_path is passed as null, as in getAudio.
                    imageList.clear();

                    if (local_path == null || local_path.isEmpty()) {
                        local_path = null;
                    }

                    imageList = MyApplication.DA.getImages(fbId, local_path);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // getAudio must run before showSavedImages, because the placeholder decision reads
                // audioStPath.
                getAudio();

                // The category row is hidden when the id is missing, when the name lookup returns
                // nothing, or when reading the column throws.
                try {
                    String catId = c.getString(c.getColumnIndexOrThrow("catId"));

                    if (catId != null && !catId.isEmpty()) {
                        String cat = MyApplication.DA.getCashCatName(catId);
                        if (cat != null && !cat.isEmpty()) {
                            tvCat.setText(cat);
                            linearCategory.setVisibility(View.VISIBLE);
                        } else {
                            linearCategory.setVisibility(View.GONE);
                        }
                    } else {
                        linearCategory.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    linearCategory.setVisibility(View.GONE);
                }

                showSavedImages();
            }
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Lock is set only when the whole UI goes to the background and either the stored passcode
     * flag is the string "true" or fingerprint unlock is on. onResume then decides whether to show
     * the lock screen.
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            //lock screen
            String pin = EnablePassCodeActivty.getPREF_PassCodeEnabled(EntryDetailActivity.this);
            boolean fingerPrint = SharedPreferenceClass.getBooleanValue("fingerprint", false);

            if (pin.equals("true") || fingerPrint) {
                Lock = true;
            }
        }
    }

    /**
     * Opens CashInOutActivity in "edit" mode with the entry's colour, date, id and the current
     * business. Sub-users need getAccessData("2") and otherwise nothing happens. Other users are
     * refused only at the levels "r" and "ra", and every other level may edit.
     */
    public void openShet() {

        if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
            if (getAccessData("2")) {
                Intent intent = new Intent(EntryDetailActivity.this, CashInOutActivity.class);
                intent.putExtra("type", "edit");
                intent.putExtra("color", color);
                intent.putExtra("entryDate", entryDate);
                intent.putExtra("eId", eId);
                intent.putExtra("bId", MyApplication.business_id);
                startActivity(intent);
            }
        } else {
            String level = getAccessLevel();

            if (level.equals("r") || level.equals("ra")) {
                Toast.makeText(EntryDetailActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(EntryDetailActivity.this, CashInOutActivity.class);
                intent.putExtra("type", "edit");
                intent.putExtra("color", color);
                intent.putExtra("entryDate", entryDate);
                intent.putExtra("eId", eId);
                intent.putExtra("bId", MyApplication.business_id);
                startActivity(intent);
            }
        }

    }

    /**
     * Like ShowFullImage, but the starting item is matched by attachment id instead of slot. Only
     * locally available items with a non-null file type other than "pdf" are included. For
     * example, ids [p1 (pdf), i2, i3] with fbKey "i3" open at position 1. If no id matches, the
     * viewer starts at 0.
     */
    public void viewImage(View v, String fbKey) {
        ArrayList<TransactionImagesModel> imgArray = new ArrayList<>();

        int pos = 0;

        for (int i = 0; i < imageList.size(); i++) {
            String path = imageList.get(i).getLocal_path();

            String fileType = imageList.get(i).getFileType();

            if (path != null && !path.isEmpty() && !path.equals("deleted") && (fileType != null && !fileType.equals("pdf"))) {

                if (imageList.get(i).getId().equals(fbKey)) {
                    pos = imgArray.size();
                }

                TransactionImagesModel model = new TransactionImagesModel();
                model.setImage(path);

                imgArray.add(model);
            }
        }

        Intent intent = new Intent(EntryDetailActivity.this, TransactionImagesActivity.class);
        intent.putExtra("position", pos);
        intent.putParcelableArrayListExtra("imgArray", imgArray);
        startActivity(intent, ActivityOptions.makeScaleUpAnimation(v, 0, 0, v.getWidth(), v.getHeight()).toBundle());
    }

    // Static entry points of EntryDetailClickListener: each runs the click handler already set on its view.
    public static void onPlayPauseClick(EntryDetailActivity target, View v) {
        target.playPauseButton.performClick();
    }

    public static void onAudioDownloadClick(EntryDetailActivity target, View v) {
        target.ivAudioDownload.performClick();
    }

    /**
     * This one runs imageView1's handler, so it opens the image viewer at slot one rather than
     * starting a download.
     */
    public static void onImageOneClick(EntryDetailActivity target, View v) {
        target.imageView1.performClick();
    }

    /**
     * The download handlers still do the permission and online checks. A missing permission only
     * triggers the permission request.
     */
    public static void onImageTwoDownloadClick(EntryDetailActivity target, View v) {
        target.ibDownload2.performClick();
    }

    public static void onImageThreeDownloadClick(EntryDetailActivity target, View v) {
        target.ibDownload3.performClick();
    }
}
