/*
 * Shows one expense ledger entry, found by the "eId" intent extra, and lets the user edit or
 * delete it, open the linked party ledger, play an attached audio note, and view or download
 * attached images and PDFs. onResume reads the entry row and its linked client or staff row from
 * the local database into fields. getAudio and showSavedImages then turn the entry's attachment
 * rows into the list that the attachment recycler shows. Attachments not on the device are fetched
 * by a Volley call to the server and then through Firebase Storage or Glide, and their new local
 * paths are written back to the database. Deleting removes the row first, then the stock,
 * transaction, bill or bank record that its local path points to.
 */
package com.eldetec.digikhata.activity.expense;

import android.Manifest;
import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.StaffLedger;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.bankbook.BankLedgerActivity;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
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
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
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
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen state lives in instance fields that are refilled on each onResume, so every handler set
 * up in onCreate reads the latest row. The static click helpers at the end reach these private
 * views through an instance passed in to them.
 */
public class ExpenseDetailActivity extends ParentClass {
    /**
     * Request code sent with the storage write permission request made by the three slot download
     * buttons.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Minimize and Lock drive the app-lock check in onResume. onTrimMemory sets Lock when a pass
     * code or fingerprint unlock is enabled. Minimize is cleared before this screen starts another
     * screen of the app, so coming back from that screen does not show the lock screen.
     */
    private boolean Minimize = true, Lock = false;
    TextView UserNameTv;
    /**
     * Attachment count stored on the entry row. When the local image table holds nothing for this
     * entry, showSavedImages creates this many empty placeholders, and the slot download buttons
     * fall back to asking the server.
     */
    private int imageCount = 0;
    /**
     * tId is read from the entry row. It is sent as the invoice id when the entry is linked to a
     * party, and syncDeletedTransactions passes it when it flags the transaction as deleted.
     */
    String tId = "";
    /**
     * Server-side id of the entry, appended to the image lookup URL in getTrxImagesById.
     */
    private String serverId = "";
    /**
     * Type column of the linked client row. The invoice button only tests it against "1" to pick
     * the Supplier source; any other value gives Customer.
     */
    String clientType = "";
    /**
     * customer_id of the entry. When it is non-empty the entry belongs to a party ledger, so edit
     * and delete go through CashEditAndDeleteBottom instead of this screen's own edit flow and
     * confirm bar.
     */
    String coustmerID;
    /**
     * Columns of the current entry row, overwritten on every onResume. local_path also works as a
     * marker string: substrings such as Transactions, Invoices, BankTrx, Salary and CashRegister
     * decide how edit and delete behave. It is reset to null when empty, before the database
     * lookups.
     */
    private String eId = "", id = "", exId = "", color = "red", entryDate = "", details = null, bill = null, updated_at = current_date_time(), fbId = "", created_at = current_date_time(), storage_path = null, local_path = null;
    /**
     * Filled from the subAmount and amount columns. A positive cashIN shows the entry as money in,
     * in green; otherwise cashOUT is shown in red.
     */
    private double cashIN = 0, cashOUT = 0;
    private TextView tvInOut, tvAmount, tvDate, tvDetails, tvBackup, tvBill, txtUserName, tvItems, tvBankName, tvCat;
    private ImageView ivInOut, ivBackup, ivBank;
    private Button btnCancel, btnConfirm;
    private LinearLayout linearDetails, linearDelete, linearBottom, linearEdit, linearImages, linearSSImages, linearBill, linearItems, linearCreate, linearBank, linearCategory;
    LinearLayout linearCash, linearCash2;
    private RelativeLayout body, rl1, rl2, rl3, rlProgress1, rlProgress2, rlProgress3, FullImage, playerLayout, rlAudiDownload;
    private ImageButton ibBack, ibDownload1, ibDownload2, ibDownload3;
    private ImageView imageView1, imageView2, imageView3, iv1SS, iv2SS, iv3SS, ivSMS, ivSSGaveGot, ivGaveGot, ivAudioDownload;
    private ProgressBar progressBar1, progressBar2, progressBar3, audioProgressBar, pbAudio;
    private RecyclerView recyclerView, attachmentRecycler;
    private PhotoView FullImageView;
    LottieAnimationView lottieAnimationView;
    private MediaPlayer player;
    private ImageView playPauseButton;
    /**
     * Attachment rows from the database for this entry, in the order getImages returns them. The
     * three fixed slots map to indexes 0, 1 and 2. The download callbacks replace entries in
     * place, so later viewers see the new local paths.
     */
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    /**
     * Items shown by attachmentAdapter and rebuilt by showSavedImages. Its positions are the pos
     * values that downloadImage and downloadPdf update.
     */
    private ArrayList<ImageModel> attachmentList;
    private ImagesAndFilesAdapter attachmentAdapter;
    private SelectedItemsAdapter adapter;
    /**
     * Created in onCreate on the main thread. It reposts progressRunnable every 100 ms while
     * playback runs, and onDestroy removes any pending post.
     */
    private Handler progressHandler;
    private Runnable progressRunnable;
    /**
     * audioFilePath is a playable local path and audioStPath is the Firebase Storage URL of the
     * note. audioId is the attachment row that receives the local path after a download. getAudio
     * resets all three before it scans.
     */
    private String audioFilePath, audioId, audioStPath;
    /**
     * Only storage write permission is checked before the slot image downloads.
     */
    private final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Wires up the screen once: binds the views, prepares the two recyclers, clears the shared
     * item list and attaches every click handler. The entry data itself is not read here; onResume
     * loads it, so each handler reads field values that are current when it fires.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_expense_detail);
        // Stores the shared database helper on MyApplication.DA; every database call in this class
        // goes through that static field.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        // eId is the only extra read here. It keys the row lookup in onResume and the edit and
        // delete calls; if the extra is missing, getStringExtra leaves it null.
        eId = getIntent().getStringExtra("eId");
        // reference must run before any listener below is attached, because it fills the view
        // fields those calls use.
        reference();

        // Called for its side effect; the returned instance is not kept.
        SharedPreferenceClass.getInstance(getApplicationContext());

        // The stock item list stacks vertically and the attachment strip scrolls horizontally.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(ExpenseDetailActivity.this, LinearLayoutManager.VERTICAL, false));
        attachmentRecycler.setLayoutManager(new WrapContentLinearLayoutManager(ExpenseDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
        attachmentList = new ArrayList<>();

        // MyApplication.selectedItems is a static list shared across screens. Clearing it here
        // stops items left from a previous screen from being shown, or from being rolled back by
        // deletData, before onResume reloads the list for this entry.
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
        progressHandler = new Handler();

        // The first tap creates the player; the download icon fetches a note that exists only in
        // storage.
        playPauseButton.setOnClickListener(v -> togglePlayPause());
        ivAudioDownload.setOnClickListener(v -> downloadAudio());


        ibBack.setOnClickListener(view -> finish());

        // A party-linked entry opens the bottom sheet in "expenseDelete" mode. Other entries
        // reveal the in-page confirm bar, whose confirm button runs deletData and whose cancel
        // button hides it again.
        linearDelete.setOnClickListener(v -> {
            if (coustmerID != null && !coustmerID.isEmpty()) {
                CashEditAndDeleteBottom sbsCashEditAndDeleteBottom = new CashEditAndDeleteBottom(ExpenseDetailActivity.this, "expenseDelete", getResources().getString(R.string.CashDelete), getResources().getString(R.string.CashDeleteDef));
                sbsCashEditAndDeleteBottom.show(getSupportFragmentManager(), " CashEditAndDeleteBottom");
            } else {
                linearBottom.setVisibility(View.VISIBLE);
            }

        });

        btnCancel.setOnClickListener(view -> linearBottom.setVisibility(View.GONE));

        btnConfirm.setOnClickListener(view -> {
            deletData();
        });

        // Party entries go to the bottom sheet in "Expense" mode. Otherwise the local_path marker
        // is checked, and the first match among the three tested substrings blocks editing with a
        // toast. Every other entry opens the edit screen through openShet.
        linearEdit.setOnClickListener(view -> {

            if (coustmerID != null && !coustmerID.isEmpty()) {
                CashEditAndDeleteBottom sbsCashEditAndDeleteBottom = new CashEditAndDeleteBottom(ExpenseDetailActivity.this, "Expense", getResources().getString(R.string.CashEdit), getResources().getString(R.string.CashEditDef));
                sbsCashEditAndDeleteBottom.show(getSupportFragmentManager(), " CashEditAndDeleteBottom");
            } else {
                if (local_path != null && !local_path.isEmpty() && local_path.contains("EasyLoad")) {
                    Toast.makeText(ExpenseDetailActivity.this, "Not editable!", Toast.LENGTH_SHORT).show();
                } else if (local_path != null && !local_path.isEmpty() && local_path.contains("Invoices")) {
                    Toast.makeText(ExpenseDetailActivity.this, "Edit from Bill Book only", Toast.LENGTH_SHORT).show();
                } else if (local_path != null && !local_path.isEmpty() && local_path.contains("BankTrx")) {
                    Toast.makeText(ExpenseDetailActivity.this, "Edit from Bank Book only", Toast.LENGTH_SHORT).show();
                } else {
                    openShet();
                }

            }
        });

        FullImageView = findViewById(R.id.fullImage);
        ImageButton BackBtn = findViewById(R.id.fullButton);

        // Closes the in-page full image layer; the image slots themselves open
        // TransactionImagesActivity instead.
        BackBtn.setOnClickListener(view -> FullImage.setVisibility(View.GONE));

        // Each slot passes its fixed index into imageList, the same index its download button
        // uses.
        imageView1.setOnClickListener(view -> ShowFullImage(view, 0));

        imageView2.setOnClickListener(view -> ShowFullImage(view, 1));

        imageView3.setOnClickListener(view -> ShowFullImage(view, 2));

        // Each slot download button works in the same order. It asks for storage permission if
        // missing; downloads the slot's image if imageList already has that index; otherwise, if
        // the row says images exist, fetches the image list from the server. Example: slot one
        // with an empty imageList and imageCount 2 goes online to getTrxImagesById("1"), which
        // downloads imageList.get(0) once the rows arrive.
        ibDownload1.setOnClickListener(v -> {
            if (!hasPermissions(ExpenseDetailActivity.this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(ExpenseDetailActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
            } else {
                if (imageList.size() > 0 && imageList.size() > 0) {
                    downloadImageOne(imageList.get(0));
                } else if (imageCount > 0) {
                    if (isOnline()) {
                        ibDownload1.setVisibility(View.GONE);
                        progressBar1.setVisibility(View.VISIBLE);
                        getTrxImagesById("1");
                    } else {
                        Toast.makeText(ExpenseDetailActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Same flow as slot one, for index 1 and slot key "2". When imageList has only one row,
        // the server is asked again before downloading.
        ibDownload2.setOnClickListener(v -> {
            if (!hasPermissions(ExpenseDetailActivity.this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(ExpenseDetailActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
            } else {
                if (imageList.size() > 1 && imageList.size() > 1) {
                    downloadImageTwo(imageList.get(1));
                } else if (imageCount > 0) {
                    if (isOnline()) {
                        ibDownload2.setVisibility(View.GONE);
                        progressBar2.setVisibility(View.VISIBLE);
                        getTrxImagesById("2");
                    } else {
                        Toast.makeText(ExpenseDetailActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Same flow as slot one, for index 2 and slot key "3".
        ibDownload3.setOnClickListener(v -> {
            if (!hasPermissions(ExpenseDetailActivity.this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(ExpenseDetailActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
            } else {
                if (imageList.size() > 2 && imageList.size() > 2) {
                    downloadImageThree(imageList.get(2));
                } else if (imageCount > 0) {
                    if (isOnline()) {
                        ibDownload3.setVisibility(View.GONE);
                        progressBar3.setVisibility(View.VISIBLE);
                        getTrxImagesById("3");
                    } else {
                        Toast.makeText(ExpenseDetailActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Builds the invoice screen intent. A party entry sends tId, with a Supplier or Customer
        // source taken from clientType; any other entry sends eId with the CashRegister source.
        // Minimize is cleared so coming back does not trigger the lock screen. onResume shows this
        // button only for money-in entries.
        linearCreate.setOnClickListener(v -> {
            Minimize = false;
            Intent newInvoice = new Intent(ExpenseDetailActivity.this, InvoiceDetailActivity.class);
            if (coustmerID != null && !coustmerID.isEmpty()) {
                newInvoice.putExtra("id", tId);
                if (clientType.equals("1")) {
                    newInvoice.putExtra("from", "Supplier");
                } else {
                    newInvoice.putExtra("from", "Customer");
                }
            } else {
                newInvoice.putExtra("id", eId);
                newInvoice.putExtra("from", "CashRegister");
            }

            newInvoice.putExtra("source", "");
            newInvoice.putExtra("partyId", coustmerID);
            newInvoice.putExtra("bId", MyApplication.business_id);
            startActivity(newInvoice);

        });


    }

    /**
     * Releases the player if one is still held, and removes any pending progress update so the
     * runnable no longer touches views after the screen is gone.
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
     * Runs the app-lock check, then reloads the entry and refreshes every section of the screen
     * from it: counterpart block, stock items, amount, date, notes, bill, backup state, audio and
     * attachments.
     */
    @Override
    public void onResume() {
        super.onResume();
        // MyApplication.goBack is reset and the screen closes without reloading, so the request to
        // go back is acted on only once.
        if (MyApplication.goBack) {
            MyApplication.goBack = false;
            finish();
        } else {
            MyApplication.screen = "entry_detail";
            // When Lock is set and Minimize is still true, the user left the app: the lock screen
            // opens without a history entry and Lock is cleared. When Minimize is false because
            // this screen started another one, Minimize is restored and Lock stays set for the
            // next resume.
            if (Lock) {
                if (Minimize) {
                    Intent intent = new Intent(this, LockScreenActivty.class);
                    intent.putExtra("call", "More");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    Minimize = false;
                    startActivity(intent);
                    Lock = false;
                } else {
                    Minimize = true;
                }
            }
            // The entry row is reloaded on every resume, so changes made on the edit screen or in
            // the bottom sheet show on return. If no row matches, the views keep their previous
            // state.
            Cursor expense = MyApplication.DA.getExpenseEntries(eId);

            if (expense != null && expense.moveToFirst()) {
                // subAmount fills cashIN and amount fills cashOUT.
                cashIN = expense.getDouble(expense.getColumnIndexOrThrow("subAmount"));
                cashOUT = expense.getDouble(expense.getColumnIndexOrThrow("amount"));
                entryDate = expense.getString(expense.getColumnIndexOrThrow("entryDate"));
                details = expense.getString(expense.getColumnIndexOrThrow("details"));
                bill = expense.getString(expense.getColumnIndexOrThrow("bill"));
                exId = expense.getString(expense.getColumnIndexOrThrow("eId"));
                updated_at = expense.getString(expense.getColumnIndexOrThrow("updated_at"));
                created_at = expense.getString(expense.getColumnIndexOrThrow("created_at"));
                local_path = expense.getString(expense.getColumnIndexOrThrow("local_path"));
                storage_path = expense.getString(expense.getColumnIndexOrThrow("storage_path"));
                fbId = expense.getString(expense.getColumnIndexOrThrow("fbId"));
                id = expense.getString(expense.getColumnIndexOrThrow("id"));
                tId = expense.getString(expense.getColumnIndexOrThrow("tId"));
                serverId = expense.getString(expense.getColumnIndexOrThrow("serverId"));
                imageCount = expense.getInt(expense.getColumnIndexOrThrow("imagesCount"));

                // Three cases choose the counterpart block. A customer_id links to a client row
                // (customer, supplier or bank). A local path containing /Salary/ links to a staff
                // row. A /CashRegister/ path shows the second cash block instead. Anything else
                // hides both blocks.
                coustmerID = expense.getString(expense.getColumnIndexOrThrow("customer_id"));
                if (coustmerID != null && !coustmerID.isEmpty()) {
                    Cursor cursor = MyApplication.DA.getClientData(coustmerID);
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            // The name is read through ViewUtils.getCursorString, and the other
                            // columns directly from the cursor.
                            String name = ViewUtils.getCursorString(cursor, "name");
                            String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                            String type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                            clientType = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                            @SuppressLint("Range") boolean isDeleted = cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted")) > 0;
                            int finalImage;
                            // Types "0" and "1" show the person's name under the customer or
                            // supplier label. Type "2" is a bank: its phone column is shown on the
                            // bank name line and its name picks the icon through getBankIcon.
                            // finalImage is captured by the click listener, so the bank ledger
                            // gets the same icon.
                            if (type.equals("0")) {
                                txtUserName.setText(R.string.customer);
                                UserNameTv.setText(name);
                                linearBank.setVisibility(View.GONE);
                                UserNameTv.setVisibility(View.VISIBLE);
                                finalImage = R.drawable.ic_group_1;
                            } else if (type.equals("1")) {
                                txtUserName.setText(R.string.supplier);
                                UserNameTv.setText(name);
                                linearBank.setVisibility(View.GONE);
                                UserNameTv.setVisibility(View.VISIBLE);
                                finalImage = R.drawable.ic_group_1;
                            } else if (type.equals("2")) {
                                txtUserName.setText(R.string.bank);
                                tvBankName.setText(phone);
                                finalImage = getBankIcon(name);
                                ivBank.setImageResource(finalImage);
                                linearBank.setVisibility(View.VISIBLE);
                                UserNameTv.setVisibility(View.GONE);
                            } else {
                                finalImage = R.drawable.ic_group_1;
                            }
                            // The listener captures this row's values. For a client flagged
                            // isDeleted, the block stays visible but a tap only shows a toast
                            // instead of opening a ledger.
                            linearCash.setOnClickListener(v -> {
                                if (!isDeleted) {
                                    Intent ledgerIntent;
                                    // Unknown types fall through to the customer ledger along with
                                    // type "0".
                                    if (type.equals("1")) {
                                        ledgerIntent = new Intent(ExpenseDetailActivity.this, SupplierLedgerActivity.class);
                                        ledgerIntent.putExtra("name", name);
                                        ledgerIntent.putExtra("phone", phone);
                                        ledgerIntent.putExtra("cId", coustmerID);
                                    } else if (type.equals("2")) {
                                        ledgerIntent = new Intent(ExpenseDetailActivity.this, BankLedgerActivity.class);
                                        ledgerIntent.putExtra("bankId", coustmerID);
                                        ledgerIntent.putExtra("image", finalImage);
                                    } else {
                                        ledgerIntent = new Intent(ExpenseDetailActivity.this, CustomerLedgerActivity.class);
                                        ledgerIntent.putExtra("name", name);
                                        ledgerIntent.putExtra("phone", phone);
                                        ledgerIntent.putExtra("cId", coustmerID);
                                    }
                                    // Cleared so returning from the ledger does not show the lock
                                    // screen.
                                    Minimize = false;
                                    startActivity(ledgerIntent);
                                } else {
                                    Toast.makeText(ExpenseDetailActivity.this, "Ledger not found.", Toast.LENGTH_SHORT).show();
                                }
                            });
                            linearCash.setVisibility(View.VISIBLE);
                        }
                        cursor.close();
                    }
                    // Party entries never use the second cash block.
                    linearCash2.setVisibility(View.GONE);
                } else {
                    if (local_path != null && local_path.contains("/Salary/")) {
                        // Salary entries find their staff member by the entry's own local path
                        // rather than by a customer id.
                        Cursor staffClient = MyApplication.DA.getStaffDataFromLocalPath(local_path);
                        if (staffClient != null) {
                            if (staffClient.getCount() > 0) {
                                String id = ViewUtils.getCursorString(staffClient, "clientId");
                                String name = staffClient.getString(staffClient.getColumnIndexOrThrow("name"));
                                String phone = staffClient.getString(staffClient.getColumnIndexOrThrow("number"));
                                @SuppressLint("Range") boolean isDeleted = staffClient.getInt(staffClient.getColumnIndexOrThrow("isDeleted")) > 0;
                                txtUserName.setText(R.string.staff);
                                UserNameTv.setText(name);
                                linearBank.setVisibility(View.GONE);
                                UserNameTv.setVisibility(View.VISIBLE);
                                linearCash.setOnClickListener(v -> {
                                    if (!isDeleted) {
                                        Intent staffIntent = new Intent(ExpenseDetailActivity.this, StaffLedger.class);
                                        staffIntent.putExtra("aId", id);
                                        staffIntent.putExtra("name", name);
                                        // A missing phone is passed as "-", so the staff ledger
                                        // always receives a number extra.
                                        if (phone != null && !phone.isEmpty()) {
                                            staffIntent.putExtra("number", phone);
                                        } else {
                                            staffIntent.putExtra("number", "-");
                                        }
                                        startActivity(staffIntent);
                                    } else {
                                        Toast.makeText(ExpenseDetailActivity.this, "Ledger not found.", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                linearCash.setVisibility(View.VISIBLE);
                            }
                            staffClient.close();
                        }
                        linearCash2.setVisibility(View.GONE);
                    } else if (local_path != null && local_path.contains("/CashRegister/")) {
                        // Cash register entries show only the second block and hide the party
                        // block.
                        linearCash2.setVisibility(View.VISIBLE);
                        linearCash.setVisibility(View.GONE);
                    } else {
                        linearCash.setVisibility(View.GONE);
                        linearCash2.setVisibility(View.GONE);
                    }

                }

                // Stock items are looked up first by fbId and, if none are found, by local_path.
                // The result replaces the shared MyApplication.selectedItems list, which deletData
                // later walks to roll stock back.
                if (local_path != null && !local_path.isEmpty()) {
                    MyApplication.selectedItems = MyApplication.DA.getSelectedItems(fbId);
                    if (MyApplication.selectedItems.size() <= 0) {
                        MyApplication.selectedItems = MyApplication.DA.getSelectedItems(local_path);
                    }
                    int size = MyApplication.selectedItems.size();
                    if (size > 0) {
                        if (size > 1) {
                            // Example: 3 items shows "3" followed by the plural items string;
                            // exactly one item uses the singular string instead.
                            tvItems.setText(size + getString(R.string.items));
                        } else {
                            tvItems.setText(R.string.one_item);
                        }
                        adapter = new SelectedItemsAdapter(ExpenseDetailActivity.this, MyApplication.selectedItems);
                        recyclerView.setAdapter(adapter);
                        linearItems.setVisibility(View.VISIBLE);
                    } else {
                        linearItems.setVisibility(View.GONE);
                    }
                } else {
                    linearItems.setVisibility(View.GONE);
                }


                int isSynced = expense.getInt(expense.getColumnIndexOrThrow("isSynced"));

                // A cashIN above zero marks a money-in entry: green amount, In label and the
                // create-invoice button. A cashIN of zero or less shows cashOUT in red and hides
                // that button while keeping its space (INVISIBLE).
                if (cashIN > 0) {
                    linearCreate.setVisibility(View.VISIBLE);
                    ivInOut.setImageResource(R.drawable.ic_baseline_add_circle_24);
                    tvInOut.setText(R.string.in);
                    tvAmount.setTextColor(getResources().getColor(R.color.colorGreen));
                    color = "green";
                    // Uses a US number format, so grouping and decimal marks do not follow the
                    // device locale. The StringBuilder starts with the currency symbol.
                    tvAmount.setText(com.eldetec.digikhata.activity.StaffBook.ViewUtils.formatNumberToString(NumberFormat.getNumberInstance(Locale.US), cashIN, new StringBuilder().append(MyApplication.currencySymbol)));
                } else {
                    linearCreate.setVisibility(View.INVISIBLE);
                    color = "red";
                    tvAmount.setText(com.eldetec.digikhata.activity.StaffBook.ViewUtils.formatNumberToString(NumberFormat.getNumberInstance(Locale.US), cashOUT, new StringBuilder().append(MyApplication.currencySymbol)));
                }


                // entryDate is stored as yyyy-MM-dd HH:mm:ss and shown as weekday, day, short
                // month, two-digit year and 12-hour time. A value that fails to parse is shown as
                // it is stored.
                SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                SimpleDateFormat outputDateFormat = new SimpleDateFormat("EEE, dd MMM yy • hh:mm aa", Locale.US);
                try {
                    Date date = inputDateFormat.parse(entryDate);
                    if (date != null) {
                        String formattedDateTime = outputDateFormat.format(date);
                        tvDate.setText(formattedDateTime);
                    } else {
                        tvDate.setText(entryDate);
                    }
                } catch (ParseException e) {
                    tvDate.setText(entryDate);
                }

                if (details != null && !details.isEmpty()) {
                    tvDetails.setText(details);
                    linearDetails.setVisibility(View.VISIBLE);
                } else {
                    linearDetails.setVisibility(View.GONE);
                }

                if (bill != null && !bill.isEmpty()) {
                    tvBill.setText(bill);
                    linearBill.setVisibility(View.VISIBLE);
                } else {
                    linearBill.setVisibility(View.GONE);
                }

                // A positive isSynced means the row has been uploaded: the backup line shows a
                // check, otherwise a grey sync icon.
                if (isSynced > 0) {
                    ivBackup.setImageResource(R.drawable.ic_baseline_check_24);
                    tvBackup.setText(R.string.entry_is_backed_up);
                } else {
                    ivBackup.setImageResource(R.drawable.ic_sync_gray_24dp);
                    tvBackup.setText(R.string.entry_is_not_backed_up);
                }


                // An empty local_path becomes null before getImages, and the field keeps that null
                // afterwards; getAudio applies the same rule.
                try {
                    imageList.clear();
                    if (local_path == null || local_path.isEmpty()) {
                        local_path = null;
                    }
                    imageList = MyApplication.DA.getImages(fbId, local_path);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // getAudio has to run before showSavedImages, because the placeholder branch there
                // checks audioStPath.
                getAudio();

                linearCategory.setVisibility(View.GONE);

                showSavedImages();
            }
            // Closed whether or not a row was found; the client and staff cursors are closed
            // inside their own branches.
            if (expense != null) {
                expense.close();
            }
        }

    }

    /**
     * Finds the audio note among the entry's attachment rows and sets up the player area. Rows are
     * scanned in order, and a later matching row overrides an earlier one, so the last .wav or
     * .m4a row wins. The storage match and the local match can come from different rows, and
     * audioId ends up on whichever matched last.
     */
    private void getAudio() {
        try {
            if (local_path == null || local_path.isEmpty()) {
                local_path = null;
            }

            Cursor audioList = MyApplication.DA.getAudioNote(fbId, local_path);
            if (audioList != null) {
                // Reset before the scan so that a note removed since the last resume does not
                // linger.
                audioFilePath = null;
                audioStPath = null;
                audioId = null;
                if (audioList.getCount() > 0) {
                    while (audioList.moveToNext()) {
                        @SuppressLint("Range") String localAPath = audioList.getString(audioList.getColumnIndexOrThrow("local_path"));
                        @SuppressLint("Range") String storagePath = audioList.getString(audioList.getColumnIndexOrThrow("storage_path"));
                        @SuppressLint("Range") String id = audioList.getString(audioList.getColumnIndexOrThrow("id"));

                        if (localAPath == null) {
                            localAPath = "";
                        }
                        if (storagePath == null) {
                            storagePath = "";
                        }

                        if (!localAPath.isEmpty() || !storagePath.isEmpty()) {
                            // The storage path test is case sensitive, while the local path test
                            // lowercases first. So a local file ending .WAV matches, but a storage
                            // URL ending .WAV does not.
                            if (storagePath.contains(".wav") || storagePath.contains(".m4a")) {
                                audioStPath = storagePath;
                                audioId = id;
                            }
                            if (localAPath != null && (localAPath.toLowerCase().contains(".wav") || localAPath.toLowerCase().contains(".m4a"))) {
                                audioFilePath = localAPath;
                                audioId = id;
                            }
                        }
                    }
                }
                audioList.close();
            }

            // A local file shows the player ready to play. A note that exists only remotely shows
            // the player with the play button hidden and the download control in its place. With
            // neither, the player is hidden.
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
     * Sets Lock at trim level 20 when either a pass code or fingerprint unlock is enabled;
     * onResume then opens LockScreenActivty. Other levels leave Lock unchanged.
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == 20) {
            String pin_code = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            // The pass code setting is a string compared with "true". Fingerprint is checked only
            // when the pass code is not enabled.
            if (pin_code.equals("true")) {
                Lock = true;
            } else {
                boolean fingerprintIsChecked = SharedPreferenceClass.getBooleanValue("fingerprint", false);
                if (fingerprintIsChecked) {
                    Lock = true;
                }
            }
        }
    }


    /**
     * Opens ExpenseTrxActivity in edit mode after an access check. Sub users need permission "2"
     * from getAccessData; other users are blocked only when getAccessLevel is "r" or "ra". The two
     * intents differ: the sub user one sends entryDate, while the other sends exId and an empty
     * name.
     */
    public void openShet() {

        if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
            boolean access = getAccessData("2");
            if (access) {
                Intent intent = new Intent(ExpenseDetailActivity.this, ExpenseTrxActivity.class);
                intent.putExtra("type", "edit");
                intent.putExtra("color", color);
                intent.putExtra("entryDate", entryDate);
                intent.putExtra("eId", eId);
                intent.putExtra("bId", MyApplication.business_id);
                startActivity(intent);
            }
        } else {
            String accessLevel = getAccessLevel();
            if (accessLevel.equals("r") || accessLevel.equals("ra")) {
                Toast.makeText(ExpenseDetailActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(ExpenseDetailActivity.this, ExpenseTrxActivity.class);
                intent.putExtra("type", "edit");
                intent.putExtra("color", color);
                intent.putExtra("eId", eId);
                intent.putExtra("exId", exId);
                intent.putExtra("name", "");
                intent.putExtra("bId", MyApplication.business_id);
                startActivity(intent);
            }
        }
    }

    /**
     * Builds attachmentList from imageList and sets the visibility of the attachment strip and the
     * screenshot row. Each row ends up in one of three states: downloaded, with a bitmap or PDF
     * uri; listed as downloadable from its storage path; or dropped, when it has neither a usable
     * local path nor a storage path. savedImageCount counts only rows available on the device.
     */
    private void showSavedImages() {
        try {
            int batchImageCount = imageList.size();
            attachmentList = new ArrayList<>();
            // number of attachments that are available on the device
            int savedImageCount = 0;
            if (batchImageCount > 0) {
                for (int i = 0; i < batchImageCount; i++) {
                    ImageModel imageModel = imageList.get(i);
                    String imageId = imageModel.getId();
                    String imageAPath = imageModel.getLocal_path();
                    String imageStPath = imageModel.getStorage_path();
                    String type = imageModel.getFileType();

                    // PDF rows are not decoded here; a usable local path becomes the row's uri and
                    // the row is marked downloaded.
                    if (type != null && type.equals("pdf")) {
                        // A local path of "deleted" means the file is gone, so it is treated like
                        // a missing path.
                        if (imageAPath != null && !imageAPath.isEmpty() && !imageAPath.equals("deleted")) {
                            try {
                                imageModel.setPdfUir(Uri.parse(imageAPath));
                                imageModel.setDownloaded(true);
                                imageModel.setDownloading(false);
                                attachmentList.add(imageModel);
                                savedImageCount++;
                            } catch (Exception e) {
                                if (imageStPath != null && !imageStPath.isEmpty()) {
                                    imageModel.setDownloaded(false);
                                    imageModel.setDownloading(false);
                                    attachmentList.add(imageModel);
                                }
                            }
                        } else if (imageStPath != null && !imageStPath.isEmpty()) {
                            imageModel.setDownloaded(false);
                            imageModel.setDownloading(false);
                            attachmentList.add(imageModel);
                        }
                    } else {
                        if (imageAPath != null && !imageAPath.isEmpty() && !imageAPath.equals("deleted")) {
                            try {
                                // Decoding the local image can throw, for example when the file is
                                // no longer there. The row then falls back to being downloadable
                                // if it has a storage path, and is dropped otherwise.
                                Bitmap bitmap = MediaStore.Images.Media.getBitmap(ExpenseDetailActivity.this.getContentResolver(), Uri.parse(imageAPath));
                                imageModel.setBitmap(bitmap);
                                imageModel.setDownloaded(true);
                                imageModel.setDownloading(false);
                                attachmentList.add(imageModel);
                                savedImageCount++;
                            } catch (Exception e) {
                                if (imageStPath != null && !imageStPath.isEmpty()) {
                                    imageModel.setDownloaded(false);
                                    imageModel.setDownloading(false);
                                    attachmentList.add(imageModel);
                                }
                            }
                        } else if (imageStPath != null && !imageStPath.isEmpty()) {
                            // With no local path, the file name is rebuilt from the storage URL to
                            // check whether an earlier download already saved it to the gallery
                            // folder. split takes a regular expression, so the dot matches any
                            // character. Example: ".../o/u%2FImages%2Fpic1.jpg?alt=media" splits
                            // on ".jpg" into ".../o/u%2FImages%2Fpic1" and "?alt=media"; splitting
                            // that first part on "2F" leaves "pic1" as the last part, giving
                            // pic1.jpg.
                            String[] splittedPart = imageStPath.split(".jpg");
                            String mainPath = splittedPart[0];
                            String[] finalPart = mainPath.split("2F");
                            String fileName = finalPart[finalPart.length - 1];
                            fileName = fileName + ".jpg";
                            String galleryFilePath;
                            // The folder is under Pictures from Android 11 (API 30) on and
                            // directly under external storage before that, using the folder name
                            // that gallery_path writes to.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                galleryFilePath = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + fileName;
                            } else {
                                galleryFilePath = "file:///storage/emulated/0/Digi%20Khata/" + fileName;
                            }
                            try {
                                Bitmap bitmap = MediaStore.Images.Media.getBitmap(ExpenseDetailActivity.this.getContentResolver(), Uri.parse(galleryFilePath));
                                imageModel.setBitmap(bitmap);
                                imageModel.setDownloaded(true);
                                imageModel.setDownloading(false);
                                attachmentList.add(imageModel);
                                savedImageCount++;
                                // A file found in the gallery is written back as the row's local
                                // path, so the next load takes the local path branch.
                                try {
                                    imageAPath = galleryFilePath;
                                    MyApplication.DA.updateTransactionImagesLocalPath(imageId, imageAPath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                // Not found in the gallery, so the row is listed as downloadable.
                                imageModel.setDownloaded(false);
                                imageModel.setDownloading(false);
                                attachmentList.add(imageModel);
                            }
                        }
                    }
                }

            } else {
                // No image rows are stored locally, but the entry row counts some: that many empty
                // placeholders are added, and the server is asked for the rows when online.
                // Example: imageCount 2 gives two placeholders. This is skipped when an audio note
                // storage path is known.
                if ((audioStPath == null || audioStPath.isEmpty()) && imageCount > 0) {
                    for (int i = 0; i < imageCount; i++) {
                        ImageModel model = new ImageModel();
                        model.setDownloaded(false);
                        model.setDownloading(false);
                        attachmentList.add(model);
                    }
                    if (isOnline()) {
                        getTrxImagesById("");
                    }
                }
            }

            if (attachmentList.size() > 0) {
                attachmentAdapter = new ImagesAndFilesAdapter(this, attachmentList);
                attachmentRecycler.setAdapter(attachmentAdapter);
                linearImages.setVisibility(View.VISIBLE);
            } else {
                linearImages.setVisibility(View.GONE);
            }

            // The screenshot row appears only when at least one attachment is on the device.
            if (savedImageCount > 0) {
                linearSSImages.setVisibility(View.VISIBLE);
            } else {
                linearSSImages.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the view fields from the layout. It must run right after setContentView and before any
     * field is used. The player views, the full image view and its back button are bound in
     * onCreate instead.
     */
    private void reference() {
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
        lottieAnimationView = findViewById(R.id.lottieAnimationView);
        progressBar3 = findViewById(R.id.progressBar3);
        linearImages = findViewById(R.id.linearImages);
        linearSSImages = findViewById(R.id.linearSSImages);
        FullImage = findViewById(R.id.fullRv);
        linearCash = findViewById(R.id.linearCash);
        linearCash2 = findViewById(R.id.linearCash2);
        linearBill = findViewById(R.id.linearBill);
        tvBill = findViewById(R.id.tvBill);
        txtUserName = findViewById(R.id.txtUserName);
        linearItems = findViewById(R.id.linearItems);
        tvItems = findViewById(R.id.tvItems);
        linearCreate = findViewById(R.id.linearCreate);
        linearBank = findViewById(R.id.linearBank);
        ivBank = findViewById(R.id.ivBank);
        tvBankName = findViewById(R.id.tvBankName);
        recyclerView = findViewById(R.id.recyclerView);
        attachmentRecycler = findViewById(R.id.attachmentRecycler);
        linearCategory = findViewById(R.id.linearCategory);
        tvCat = findViewById(R.id.tvCat);
    }

    /**
     * Downloads the remote audio note from Firebase Storage into app-private files storage. It
     * then records the file uri on the attachment row and swaps the download control for the play
     * button. The name is DK_ plus the current time in milliseconds narrowed to an int, with .m4a
     * when the storage URL contains it and .wav otherwise. Nothing happens when there is no
     * storage path.
     */
    private void downloadAudio() {
        if (isOnline()) {
            if (audioStPath != null && !audioStPath.isEmpty()) {
                ivAudioDownload.setVisibility(View.GONE);
                pbAudio.setVisibility(View.VISIBLE);

                int currentTime = (int) System.currentTimeMillis();
                String extension = ".wav";
                String fileName = "DK_" + currentTime + extension;

                if (audioStPath.contains(".m4a")) {
                    extension = ".m4a";
                    fileName = "DK_" + currentTime + extension;
                }

                File rootPath = getFilesDir();
                File localFile = new File(rootPath, fileName);

                StorageReference audioRef = FirebaseStorage.getInstance().getReferenceFromUrl(audioStPath);
                // getFile runs asynchronously and the listeners update the views when it
                // completes. On failure the download icon returns and the error message is shown
                // in a toast.
                audioRef.getFile(localFile)
                        .addOnSuccessListener(taskSnapshot -> {
                            String aPath = Uri.fromFile(localFile).toString();
                            try {
                                MyApplication.DA.updateTransactionImagesLocalPath(audioId, aPath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            audioFilePath = aPath;
                            playPauseButton.setVisibility(View.VISIBLE);
                            rlAudiDownload.setVisibility(View.GONE);
                            ivAudioDownload.setVisibility(View.VISIBLE);
                            pbAudio.setVisibility(View.GONE);
                        })
                        .addOnFailureListener(exception -> {
                            ivAudioDownload.setVisibility(View.VISIBLE);
                            pbAudio.setVisibility(View.GONE);
                            Toast.makeText(ExpenseDetailActivity.this, exception.getMessage(), Toast.LENGTH_SHORT).show();
                        });
            }
        } else {
            Toast.makeText(this, "Connect to internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The first tap creates the player. Later taps pause or resume the same player and keep the
     * Lottie animation and button icon in step. When playback completes the player is released and
     * set to null, so the next tap starts again from the beginning.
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
            }
        }
    }

    /**
     * Plays audioFilePath from the start, with a synchronous prepare. The progress bar's maximum
     * is the duration in milliseconds, and the runnable moves the bar every 100 ms while the
     * player is playing; it stops reposting itself once playback pauses or ends.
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
                        int currentPosition = player.getCurrentPosition();
                        audioProgressBar.setProgress(currentPosition);
                        progressHandler.postDelayed(this, 100);
                    }
                }
            };
            progressHandler.post(progressRunnable);
            player.setOnCompletionListener(mediaPlayer -> {
                playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
                audioProgressBar.setProgress(0);
                player.release();
                player = null;
            });
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            player = null;
        }

        try {
            // This listener replaces the one set above, so on completion the animation also stops
            // before the player is released.
            player.setOnCompletionListener(mediaPlayer -> {
                lottieAnimationView.cancelAnimation();
                playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
                audioProgressBar.setProgress(0);
                mediaPlayer.release();
                player = null;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the entry after an access check, then removes what depended on it. Sub users need
     * permission "3" and go through deleteCashEntry; other users need access level "rwd" and go
     * through deleteExpenseEntry. On success, the selected stock items are rolled back, the linked
     * record named by the local_path marker is deleted, analytics events are logged and the screen
     * closes.
     */
    public void deletData() {
        if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
            boolean access = getAccessData("3");
            if (access) {
                linearBottom.setVisibility(View.GONE);
                String date = current_date_time();
                int isDeleted = MyApplication.DA.deleteCashEntry(eId, date);
                if (isDeleted > 0) {

                    // Stock rollback: for each item linked to a stock row, that stock entry is
                    // deleted and the item's stock is recalculated and written with the deletion
                    // time. A failure on one item is printed and the loop moves on to the next.
                    if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                        for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                            String sId = MyApplication.selectedItems.get(i).getStockId();
                            if (sId != null && !sId.isEmpty()) {
                                String iId = MyApplication.selectedItems.get(i).getId();
                                int r = MyApplication.DA.permanentDeleteStockStatus(sId, date);
                                if (r > 0) {
                                    try {
                                        double stock = MyApplication.DA.calculateStock(iId);
                                        MyApplication.DA.updateStockValueWithTime(iId, 0, stock, date);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        sendStockToFirebase(MyApplication.DA);
                    }

                    // The first matching marker wins, in the order Transactions, Invoices,
                    // BankTrx. Only the invoice branch pushes to Firebase, and only after its
                    // delete changed a row.
                    if (local_path != null && !local_path.isEmpty() && local_path.contains("Transactions")) {
                        dltTrans();
                    } else if (local_path != null && !local_path.isEmpty() && local_path.contains("Invoices")) {
                        int isDone = MyApplication.DA.deleteBillFromTrans(local_path, date);
                        if (isDone > 0) {
                            sendInvoiceToFirebase(MyApplication.DA);
                        }
                    } else if (local_path != null && !local_path.isEmpty() && local_path.contains("BankTrx")) {
                        MyApplication.DA.deleteBankTrxFromTrans(local_path, date);
                    }

                    String gender = SharedPreferenceClass.getValue("gender", "");
                    logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                    logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                    if (gender != null && gender.equals("female")) {
                        logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                    }

                    // Records the time of this change on the device and sets
                    // MyApplication.isChanged.
                    SharedPreferenceClass.setValue("device_activity_date", date);
                    MyApplication.isChanged = true;

                    // Only the sub user path pushes the cash register after deleting.
                    sendCashRegisterToFirebase(MyApplication.DA);

                    Toast.makeText(ExpenseDetailActivity.this, "Entry deleted!", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ExpenseDetailActivity.this, "Entry not deleted!", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Owner path: besides the markers handled for sub users, Salary and CashRegister paths
            // are also cleaned up here.
            String accessLevel = getAccessLevel();
            if (accessLevel.equals("rwd")) {
                linearBottom.setVisibility(View.GONE);
                String date = current_date_time();
                int isDeleted = MyApplication.DA.deleteExpenseEntry(eId, date);
                if (isDeleted > 0) {

                    if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                        for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                            String sId = MyApplication.selectedItems.get(i).getStockId();
                            if (sId != null && !sId.isEmpty()) {
                                String iId = MyApplication.selectedItems.get(i).getId();
                                int r = MyApplication.DA.permanentDeleteStockStatus(sId, date);
                                if (r > 0) {
                                    try {
                                        double stock = MyApplication.DA.calculateStock(iId);
                                        MyApplication.DA.updateStockValueWithTime(iId, 0, stock, date);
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
                        int isDone = MyApplication.DA.deleteBillFromTrans(local_path, date);
                        if (isDone > 0) {
                            sendInvoiceToFirebase(MyApplication.DA);
                        }
                    } else if (local_path != null && !local_path.isEmpty() && local_path.contains("BankTrx")) {
                        MyApplication.DA.deleteBankTrxFromTrans(local_path, date);
                    } else if (local_path != null && !local_path.isEmpty() && local_path.contains("Salary")) {
                        try {
                            // Salary rows are removed by fbId, and a failure is printed without
                            // stopping the delete.
                            MyApplication.DA.deleteSalaryFromCash(fbId, date);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (local_path != null && !local_path.isEmpty() && local_path.contains("CashRegister")) {
                        MyApplication.DA.deleteCashEntryFromTrans(local_path, date);
                    }

                    String gender = SharedPreferenceClass.getValue("gender", "");
                    logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                    logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                    if (gender != null && gender.equals("female")) {
                        logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                    }
                    SharedPreferenceClass.setValue("device_activity_date", date);
                    MyApplication.isChanged = true;

                    Toast.makeText(ExpenseDetailActivity.this, "Entry deleted!", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ExpenseDetailActivity.this, "Entry not deleted!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(ExpenseDetailActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Permanently deletes the linked ledger transaction by fbId. Only when a row changed does it
     * log the analytics events and push transactions to Firebase. Exceptions are printed, so
     * deletData still finishes.
     */
    private void dltTrans() {
        String date = current_date_time();
        try {
            int isDone = MyApplication.DA.permanentDeleteTrx(fbId, date);
            if (isDone > 0) {
                String gender = SharedPreferenceClass.getValue("gender", "");
                logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                if (gender != null && gender.equals("female")) {
                    logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                }
                sendTransactionToFirebase(MyApplication.DA);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the viewer with every image that has a usable local path, starting at the tapped
     * slot's image.
     */
    private void ShowFullImage(View view, int position) {
        ArrayList<TransactionImagesModel> reqImages = new ArrayList<>();
        int index = 0;

        for (int i = 0; i < imageList.size(); i++) {
            @SuppressLint("Range") String aPath = imageList.get(i).getLocal_path();
            if (aPath != null && !aPath.isEmpty() && !aPath.equals("deleted")) {
                // index counts only usable images, so it is the tapped image's place in reqImages.
                // Example: local paths [a, null, c] and a tap on slot 2 give reqImages [a, c] and
                // index 1. A tapped slot without a usable path leaves index at 0.
                if (i == position) index = reqImages.size();
                TransactionImagesModel model = new TransactionImagesModel();
                model.setImage(aPath);
                reqImages.add(model);
            }
        }

        Intent intent = new Intent(this, TransactionImagesActivity.class);
        intent.putExtra("position", index);
        intent.putParcelableArrayListExtra("imgArray", reqImages);

        // The viewer scales up from the tapped view's bounds.
        Bundle options = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
        startActivity(intent, options);
    }

    /**
     * Opens the image viewer at the image whose id is imageId. PDFs, rows with a null type and
     * rows without a usable local path are left out, so s counts only viewable images. An id that
     * is not found, or that belongs to a skipped row, starts the viewer at the first image.
     */
    public void viewImage(View view, String imageId) {
        ArrayList<TransactionImagesModel> reqImages = new ArrayList<>();
        int s = 0;
        for (int i = 0; i < imageList.size(); i++) {
            @SuppressLint("Range") String aPath = imageList.get(i).getLocal_path();
            @SuppressLint("Range") String type = imageList.get(i).getFileType();
            if (aPath != null && !aPath.isEmpty() && !aPath.equals("deleted") && type != null && !type.equals("pdf")) {
                @SuppressLint("Range") String id = imageList.get(i).getId();
                if (id.equals(imageId)) {
                    s = reqImages.size();
                }
                TransactionImagesModel model = new TransactionImagesModel();
                model.setImage(aPath);
                reqImages.add(model);
            }
        }

        Intent intent = new Intent(this, TransactionImagesActivity.class);
        intent.putExtra("position", s);
        intent.putParcelableArrayListExtra("imgArray", reqImages);

        Bundle options = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
        startActivity(intent, options);
    }

    /**
     * Downloads the image attachment shown at pos in attachmentList through Glide, with the row
     * marked as downloading until the bitmap arrives. p is the matching index in imageList found
     * by id, or -1, so both lists hold the same model. When the bitmap arrives it is saved to the
     * gallery by gallery_path and the new path is stored on the attachment row. Nothing happens
     * when the storage path is empty.
     */
    public void downloadImage(int pos, ImageModel imageModel) {
        if (isOnline()) {
            String storage_path = imageModel.getStorage_path();
            String imageId = imageModel.getId();
            int p = -1;
            for (int i = 0; i < imageList.size(); i++) {
                @SuppressLint("Range") String id = imageList.get(i).getId();
                if (id != null && id.equals(imageId)) {
                    p = i;
                    break;
                }
            }

            if (storage_path != null && !storage_path.isEmpty()) {
                imageModel.setDownloading(true);
                imageModel.setDownloaded(false);
                // The row is marked and refreshed before the request so the adapter can show
                // progress at once.
                attachmentList.set(pos, imageModel);
                attachmentAdapter.notifyItemChanged(pos);

                if (p > -1) {
                    imageList.set(p, imageModel);
                }
                int finalP = p;


                Glide.with(this)
                        .asBitmap()
                        .load(storage_path)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                imageModel.setBitmap(resource);
                                imageModel.setDownloading(false);
                                imageModel.setDownloaded(true);
                                attachmentList.set(pos, imageModel);
                                attachmentAdapter.notifyItemChanged(pos);

                                if (finalP > -1) {
                                    imageList.set(finalP, imageModel);
                                }

                                // Same name derivation as in showSavedImages: the last
                                // "2F"-separated part before ".jpg". gallery_path receives the
                                // name without its extension.
                                String[] splittedPart = storage_path.split(".jpg");
                                String mainPath = splittedPart[0];
                                String[] finalPart = mainPath.split("2F");
                                String fileName = finalPart[finalPart.length - 1];
                                try {
                                    mainPath = gallery_path(resource, fileName);
                                    MyApplication.DA.updateTransactionImagesLocalPath(imageId, mainPath);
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
     * Saves a PDF attachment to the app's folder under public Documents from Android 11 on, or at
     * the external storage root before that. If a file with the derived name already exists it is
     * reused without downloading; otherwise Firebase Storage writes it. In both cases
     * BusinessUtils.setModelPdfDetails fills the model and returns the path stored on the
     * attachment row.
     */
    public void downloadPdf(int pos, ImageModel imageModel) {
        File rootFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            rootFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DigiKhata");
        } else {
            rootFile = new File(Environment.getExternalStorageDirectory(), "DigiKhata");
        }

        // mkdirs also creates missing parent folders; its result is not checked.
        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }

        String storage_path = imageModel.getStorage_path();
        if (storage_path != null && !storage_path.isEmpty()) {
            String id = imageModel.getId();

            int p = -1;
            for (int i = 0; i < imageList.size(); i++) {
                @SuppressLint("Range") String imId = imageList.get(i).getId();
                if (imId != null && imId.equals(id)) {
                    p = i;
                    break;
                }
            }
            // Example: ".../o/u%2FFiles%2FMy%20Bill.pdf?alt=media" gives "My%20Bill" after both
            // splits, then "My Bill.pdf" once %20 becomes a space. Only %20 is decoded; other
            // escapes stay as they are.
            String[] splittedPart = storage_path.split(".pdf");
            String mainPath = splittedPart[0];
            String[] finalPart = mainPath.split("2F");
            String fileName = finalPart[finalPart.length - 1];
            fileName = fileName + ".pdf";
            fileName = fileName.replace("%20", " ");
            String downloadPath = fileName;

            File downloadFile = new File(rootFile, downloadPath);
            // Attachments that derive the same name share one file.
            if (downloadFile.exists()) {
                Uri uri = Uri.fromFile(downloadFile);
                String path = BusinessUtils.setModelPdfDetails(uri, imageModel, uri, fileName, false);
                imageModel.setDownloaded(true);
                attachmentList.set(pos, imageModel);
                attachmentAdapter.notifyItemChanged(pos);

                if (p > -1) {
                    imageList.set(p, imageModel);
                }

                try {
                    MyApplication.DA.updateTransactionImagesLocalPath(id, path);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                imageModel.setDownloading(true);
                imageModel.setDownloaded(false);
                attachmentList.set(pos, imageModel);
                attachmentAdapter.notifyItemChanged(pos);

                if (p > -1) {
                    imageList.set(p, imageModel);
                }
                StorageReference storageReference = FirebaseStorage.getInstance().getReferenceFromUrl(storage_path);
                int finalP = p;
                // The success handler passes downloadPath, which equals fileName, so both branches
                // store the file the same way.
                storageReference.getFile(downloadFile)
                        .addOnSuccessListener(taskSnapshot -> {
                            Uri uri = Uri.fromFile(downloadFile);
                            String path = BusinessUtils.setModelPdfDetails(uri, imageModel, uri, downloadPath, false);
                            imageModel.setDownloaded(true);

                            attachmentList.set(pos, imageModel);
                            attachmentAdapter.notifyItemChanged(pos);

                            if (finalP > -1) {
                                imageList.set(finalP, imageModel);
                            }

                            try {
                                MyApplication.DA.updateTransactionImagesLocalPath(id, path);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }).addOnFailureListener(exception -> {

                            // On failure the row goes back to the not-downloaded state, so it can
                            // be tapped again.
                            imageModel.setDownloading(false);
                            imageModel.setDownloaded(false);

                            attachmentList.set(pos, imageModel);
                            attachmentAdapter.notifyItemChanged(pos);

                            if (finalP > -1) {
                                imageList.set(finalP, imageModel);
                            }
                        });
            }
        }
    }


    /**
     * Fetches the slot one image through Glide and shows it in imageView1, hiding the slot's
     * progress overlay. It saves the image to the gallery and stores the gallery path on the model
     * and through updateCashImagesLocalPath. The model is put back at index 0 of imageList, so a
     * later tap on slot one opens it from the new local path.
     */
    private void downloadImageOne(ImageModel imageModel) {
        if (isOnline()) {
            String storage_path = imageModel.getStorage_path();
            String imageId = imageModel.getId();
            if (storage_path != null && !storage_path.isEmpty()) {
                ibDownload1.setVisibility(View.GONE);
                progressBar1.setVisibility(View.VISIBLE);

                Glide.with(this)
                        .asBitmap()
                        .load(storage_path)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView1.setImageBitmap(resource);
                                rlProgress1.setVisibility(View.GONE);
                                ibDownload1.setVisibility(View.VISIBLE);
                                progressBar1.setVisibility(View.GONE);

                                imageModel.setBitmap(resource);

                                String[] splittedPart = storage_path.split(".jpg");
                                String mainPath = splittedPart[0];
                                String[] finalPart = mainPath.split("2F");
                                String fileName = finalPart[finalPart.length - 1];
                                // If saving fails, the bitmap still shows in the slot, but the
                                // model keeps its old local path.
                                try {
                                    mainPath = gallery_path(resource, fileName);
                                    imageModel.setLocal_path(mainPath);
                                    MyApplication.DA.updateCashImagesLocalPath(imageId, mainPath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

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
     * Same as downloadImageOne, for slot two, imageView2 and index 1.
     */
    private void downloadImageTwo(ImageModel imageModel) {
        if (isOnline()) {
            String storage_path = imageModel.getStorage_path();
            String imageId = imageModel.getId();
            if (storage_path != null && !storage_path.isEmpty()) {
                ibDownload2.setVisibility(View.GONE);
                progressBar2.setVisibility(View.VISIBLE);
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

                                imageModel.setBitmap(resource);

                                String[] splittedPart = storage_path.split(".jpg");
                                String mainPath = splittedPart[0];
                                String[] finalPart = mainPath.split("2F");
                                String fileName = finalPart[finalPart.length - 1];
                                try {
                                    mainPath = gallery_path(resource, fileName);
                                    imageModel.setLocal_path(mainPath);
                                    MyApplication.DA.updateCashImagesLocalPath(imageId, mainPath);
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

    // saves the bitmap to the gallery
    // return uri path
    private String gallery_path(Bitmap b, String myDir) throws IOException {

        String mainProfilePath = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String folder = Environment.DIRECTORY_PICTURES + "/Digi Khata";

            //To save an image
            ContentResolver resolver = this.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, myDir);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri != null) {
                OutputStream outStream = this.getContentResolver().openOutputStream(uri);
                String filePath = "";
                b.compress(Bitmap.CompressFormat.JPEG, 100, outStream);

                if (outStream != null) {
                    outStream.flush();
                    outStream.close();
                }
                filePath = getRealPathFromURI(uri);

                if (filePath != null && !filePath.isEmpty()) {
                    if (!filePath.contains("file")) {
                        mainProfilePath = "file://" + filePath;
                    } else {
                        mainProfilePath = filePath;
                    }

                    // The scan callback's result is discarded; the scan only makes the new file
                    // visible to media apps.
                    MediaScannerConnection.scanFile(ExpenseDetailActivity.this,
                            new String[]{filePath}, null,
                            (path, uri1) -> Objects.toString(uri1));
                }

            }
        } else {
            // Before Android 11 the file is written directly as myDir plus .jpg in a folder under
            // external storage, replacing any file with that name. The returned value is the file
            // uri, built before writing.
            StringBuilder rootPath = new StringBuilder();
            ViewUtils.appendExternalStorageDir(rootPath);
            File rootFile = new File(rootPath.append(File.separator).append("Digi Khata").toString());
            if (!rootFile.exists()) {
                // mkdir creates only the last folder level, so the storage root must already
                // exist.
                rootFile.mkdir();
            }
            File picPath = new File(rootFile, myDir + ".jpg");
            if (picPath.exists()) {
                picPath.delete();
            }

            Uri uri = Uri.fromFile(picPath);
            mainProfilePath = uri.toString();

            FileOutputStream out = new FileOutputStream(picPath);
            MediaScannerConnection.scanFile(ExpenseDetailActivity.this,
                    new String[]{com.eldetec.digikhata.activity.StaffBook.ViewUtils.saveBitmap(b, Bitmap.CompressFormat.JPEG, 100, out, picPath)}, null,
                    (path, uri1) -> Objects.toString(uri1));
        }

        return mainProfilePath;
    }

    /**
     * Same as downloadImageOne, for slot three, imageView3 and index 2.
     */
    private void downloadImageThree(ImageModel imageModel) {
        if (isOnline()) {
            String storage_path = imageModel.getStorage_path();
            String imageId = imageModel.getId();
            if (storage_path != null && !storage_path.isEmpty()) {
                ibDownload3.setVisibility(View.GONE);
                progressBar3.setVisibility(View.VISIBLE);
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

                                imageModel.setBitmap(resource);
                                String[] splittedPart = storage_path.split(".jpg");
                                String mainPath = splittedPart[0];
                                String[] finalPart = mainPath.split("2F");
                                String fileName = finalPart[finalPart.length - 1];
                                try {
                                    mainPath = gallery_path(resource, fileName);
                                    imageModel.setLocal_path(mainPath);
                                    MyApplication.DA.updateCashImagesLocalPath(imageId, mainPath);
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
     * Marks this entry as deleted in the Firebase Realtime Database under Users, the user's phone
     * and Business, keyed by fbId. It sends the amounts, date, notes, bill and timestamps with
     * deleted set to true, and once the write succeeds records registerDeleteStatus for eId. It
     * does nothing without a phone or an fbId.
     */
    private void sendToFirebase() {
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
            if (fbId != null && !fbId.isEmpty()) {

                FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
                DatabaseReference clientRef = firebaseDatabase.getReference("Users").child(MyApplication.phone_without_plus).child("Business");

                // Amounts use the US number format with commas removed. Example: 1234.5678 becomes
                // "1,234.568" and then "1234.568", since the default format keeps at most three
                // fraction digits.
                String cashInStr = NumberFormat.getNumberInstance(Locale.US).format(cashIN).replace(",", "");
                String cashOUTStr = NumberFormat.getNumberInstance(Locale.US).format(cashOUT).replace(",", "");


                Map<String, Object> updateValue = new HashMap<>();
                updateValue.put("cashIN", cashInStr);
                updateValue.put("cashOUT", cashOUTStr);
                updateValue.put("entryDate", entryDate);
                updateValue.put("notes", details);
                updateValue.put("bill", bill);
                updateValue.put("deleted", true);
                updateValue.put("created_at", created_at);
                updateValue.put("updated_at", updated_at);


                clientRef.child(fbId).updateChildren(updateValue).addOnSuccessListener(aVoid -> {
                    MyApplication.DA.registerDeleteStatus(eId);
                });
            }
        }

    }

    /**
     * Writes the same deletion marker to the transaction node keyed by local_path. amount comes
     * from cashOUT and subamount from cashIN, the image child is removed by its null value, and
     * the updated_at parameter, not the field, is sent. On success the transaction row for tId is
     * flagged; if the database is locked, that error is printed rather than thrown.
     */
    private void syncDeletedTransactions(String updated_at) {
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {

            FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
            DatabaseReference clientRef = firebaseDatabase.getReference("Users").child(MyApplication.phone_without_plus).child("Business");

            if (local_path != null && !local_path.isEmpty()) {

                String am = NumberFormat.getNumberInstance(Locale.US).format(cashIN).replace(",", "");
                String subam = NumberFormat.getNumberInstance(Locale.US).format(cashOUT).replace(",", "");


                Map<String, Object> updateValue = new HashMap<>();
                updateValue.put("amount", subam);
                updateValue.put("subamount", am);
                updateValue.put("date", entryDate);
                updateValue.put("notes", details);
                updateValue.put("bill", bill);
                updateValue.put("image", null);
                updateValue.put("deleted", true);
                updateValue.put("created_at", created_at);
                updateValue.put("updated_at", updated_at);


                clientRef.child(local_path).updateChildren(updateValue).addOnSuccessListener(aVoid -> {
                    try {
                        MyApplication.DA.transactionDeleteStatus(tId);
                    } catch (SQLiteDatabaseLockedException e) {
                        e.printStackTrace();
                    }
                });
            }
        }
    }

    /**
     * Asks the server for this entry's image rows by serverId and stores any new ones locally,
     * then reloads imageList, the audio state and the attachment strip. i names the slot ("1" to
     * "3") whose download started the call, and that slot's image is downloaded once the list is
     * long enough; "" refreshes without downloading. A 401 refreshes the login token and repeats
     * the call for the same slot, and a 404 sets the image count to zero. Every other failure
     * resets the slot's spinner.
     */
    private void getTrxImagesById(String i) {
        if (isOnline()) {
            String url = Urls.baseUrl + "/expenses-ledger/getExpensesLedgerImagesByExpensesLedgerId/" + serverId;
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    response -> {
                        try {
                            // The body must be a JSON array whose first object carries code and
                            // data. Anything else throws, and the catch below resets the slot.
                            JSONArray jsonArray = new JSONArray(response);
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                JSONArray dataArray = jsonObject.getJSONArray("data");
                                for (int j = 0; j < dataArray.length(); j++) {
                                    JSONObject transactionObject = dataArray.getJSONObject(j);
                                    // Only objects with sPath are used. offline_id ties a server
                                    // row to a local one, and without fb_key the storage key falls
                                    // back to offline_id.
                                    if (transactionObject.has("sPath")) {

                                        String id = "";
                                        String server_id = "";
                                        String storage_Url = "";
                                        if (transactionObject.has("offline_id")) {
                                            id = transactionObject.getString("offline_id");
                                        }
                                        if (transactionObject.has("id")) {
                                            server_id = transactionObject.getString("id");
                                        }

                                        if (transactionObject.has("fb_key")) {
                                            storage_Url = transactionObject.getString("fb_key");
                                        }
                                        if (storage_Url == null || storage_Url.isEmpty()) {
                                            storage_Url = id;
                                        }
                                        String sPath = transactionObject.getString("sPath");

                                        ArrayList<ImageModel> imageModels = MyApplication.DA.getTrxImagesAPI(id);
                                        // Rows already stored locally are only updated: an
                                        // is_deleted of "1" marks the local row deleted. New rows
                                        // already deleted on the server are skipped. Other new
                                        // rows are inserted with the path fbId/Images/<key>,
                                        // linked to this entry's numeric id; a parse or insert
                                        // failure is printed and the loop continues.
                                        if (imageModels.size() > 0) {
                                            if (transactionObject.has("is_deleted")) {
                                                String statuss = transactionObject.getString("is_deleted");
                                                if (statuss.equals("1")) {
                                                    MyApplication.DA.updateTransactionImagesDelete(imageModels.get(0).getId());
                                                }
                                            }
                                        } else {
                                            if (transactionObject.has("is_deleted")) {
                                                String statuss = transactionObject.getString("is_deleted");
                                                if (statuss.equals("1")) {
                                                    continue;
                                                }
                                            }
                                            if (!sPath.isEmpty()) {
                                                try {
                                                    String path = fbId + "/Images/" + storage_Url;
                                                    MyApplication.DA.insertImagesFromAPI(Integer.parseInt(ExpenseDetailActivity.this.id), sPath, path, true, current_date_time(), id, server_id);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                }

                                try {
                                    imageList.clear();
                                    if (local_path == null || local_path.isEmpty()) {
                                        local_path = null;
                                    }
                                    imageList = MyApplication.DA.getImages(fbId, local_path);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                getAudio();
                                // An empty list after the refresh sets imageCount to zero, so
                                // showSavedImages adds no placeholders and does not call the
                                // server again.
                                if (imageList == null || imageList.size() == 0) {
                                    imageCount = 0;
                                }
                                showSavedImages();

                                if (i.equals("1")) {
                                    if (imageList.size() > 0) {
                                        downloadImageOne(imageList.get(0));
                                    } else {
                                        hideProgressBar(i);
                                    }
                                } else if (i.equals("2")) {
                                    if (imageList.size() > 1) {
                                        downloadImageTwo(imageList.get(1));
                                    } else {
                                        hideProgressBar(i);
                                    }
                                } else if (i.equals("3")) {
                                    if (imageList.size() > 2) {
                                        downloadImageThree(imageList.get(2));
                                    } else {
                                        hideProgressBar(i);
                                    }
                                }
                            } else if (code == 404) {
                                // On 404 the stored image count for this entry is set to zero and
                                // the placeholders disappear.
                                hideProgressBar(i);
                                MyApplication.DA.updateImageCountZero(eId, "ExpenseTransaction");
                                imageCount = 0;
                                showSavedImages();
                            } else if (code == 401) {
                                // The refresh request sends the current token as a bearer header.
                                // A new token is saved in memory and in preferences before the
                                // original call is repeated.
                                StringRequest stringRequest1 = new StringRequest(Request.Method.POST, Urls.baseUrl + "/auth/refreshToken",
                                        response1 -> {
                                            try {
                                                JSONArray jsonArray1 = new JSONArray(response1);
                                                JSONObject jsonObject1 = jsonArray1.getJSONObject(0);
                                                int code1 = jsonObject1.getInt("code");
                                                if (code1 == 200) {
                                                    MyApplication.loginToken = jsonObject1.getString("token");
                                                    SharedPreferenceClass.setValue("LoginToken", MyApplication.loginToken);
                                                    getTrxImagesById(i);
                                                } else {
                                                    hideProgressBar(i);
                                                    api_logs("/auth/refreshToken", response1);
                                                }
                                            } catch (Exception e1) {
                                                hideProgressBar(i);
                                            }
                                        },
                                        error -> {
                                            try {
                                                hideProgressBar(i);
                                                api_logs("/auth/refreshToken", error.toString());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                ) {
                                    @Override
                                    public Map<String, String> getHeaders() {
                                        Map<String, String> headers = new HashMap<>();
                                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                                        return headers;
                                    }

                                };
                                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                                // Timeout and retry count come from MyApplication, with a backoff
                                // multiplier of 1. Caching is off, so each call reaches the
                                // server.
                                stringRequest1.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
                                stringRequest1.setShouldCache(false);
                                requestQueue.add(stringRequest1);
                            } else {
                                hideProgressBar(i);
                                api_logs("/cash-register/getCashImagesByCashId/" + serverId, response);
                            }
                        } catch (Exception e) {
                            hideProgressBar(i);
                        }
                    },
                    error -> {
                        try {
                            hideProgressBar(i);
                            api_logs("/cash-register/getCashImagesByCashId/" + serverId, error.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    // The token is read when Volley builds the headers, so a call repeated after a
                    // refresh sends the new token.
                    headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                    return headers;
                }

            };
            RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
            stringRequest.setShouldCache(false);
            requestQueue.add(stringRequest);
        }

    }

    /**
     * Puts a slot's download button back in place of its spinner; "" or any other key changes
     * nothing.
     */
    private void hideProgressBar(String i) {
        if (i.equals("1")) {
            ibDownload1.setVisibility(View.VISIBLE);
            progressBar1.setVisibility(View.GONE);
        } else if (i.equals("2")) {
            ibDownload2.setVisibility(View.VISIBLE);
            progressBar2.setVisibility(View.GONE);
        } else if (i.equals("3")) {
            ibDownload3.setVisibility(View.VISIBLE);
            progressBar3.setVisibility(View.GONE);
        }
    }

    // Static entry points of ExpenseDetailClickListener: each runs the click handler already set on its view.
    public static void onBackClick(ExpenseDetailActivity target, View v) {
        // The view argument is not used; the click runs the finish handler set in onCreate.
        target.ibBack.performClick();
    }

    public static void onEditClick(ExpenseDetailActivity target, View v) {
        target.linearEdit.performClick();
    }

    public static void onDeleteClick(ExpenseDetailActivity target, View v) {
        target.linearDelete.performClick();
    }

    /**
     * Only the first image slot is reached, so its handler opens the viewer at index 0.
     */
    public static void onImageClick(ExpenseDetailActivity target, View v) {
        target.imageView1.performClick();
    }
}
