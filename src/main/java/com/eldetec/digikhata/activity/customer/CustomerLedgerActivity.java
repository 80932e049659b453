package com.eldetec.digikhata.activity.customer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.OCR.Interfaces.OnSelectionMadeCallback;
import com.eldetec.digikhata.activity.OCR.bottomsheets.ArgumentClickDispatcher;
import com.eldetec.digikhata.activity.OCR.bottomsheets.InvoiceBottomSheet;
import com.eldetec.digikhata.activity.OCR.bottomsheets.StorageTaskSuccessDispatcher;
import com.eldetec.digikhata.activity.OCR.bottomsheets.TransactionTypeSelectBottomSheet;
import com.eldetec.digikhata.activity.OCR.bottomsheets.VoiceBottmSheet;
import com.eldetec.digikhata.activity.StaffBook.CommonModelUtils;
import com.eldetec.digikhata.activity.StaffBook.Fragment.DialogClickListener;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.bankbook.NotificationAndReceiverHelper;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.notifications.bottomsheet.EntryConfirmation;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.payments.bottomsheets.AddPaymentsBankBottomSheet;
import com.eldetec.digikhata.activity.transaction.AddEditTransactionActivity;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.activity.wallet.MoneyOut.AddAccount;
import com.eldetec.digikhata.activity.wallet.MoneyOut.MoneyOut;
import com.eldetec.digikhata.activity.wallet.PayFastBankActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.WebLedger;
import com.eldetec.digikhata.activity.wallet.bottomsheet.AddBankAccount;
import com.eldetec.digikhata.activity.wallet.bottomsheet.GetBanks;
import com.eldetec.digikhata.activity.wallet.bottomsheet.KYCBottomsheet;
import com.eldetec.digikhata.adapter.ClientTransactionAdapter;
import com.eldetec.digikhata.bottomSheets.BusinessCardBottomSheet;
import com.eldetec.digikhata.bottomSheets.LedgerPayDateBottomSheet;
import com.eldetec.digikhata.bottomSheets.RequestBottomSheet;
import com.eldetec.digikhata.bottomSheets.SurveyBottomSheet;
import com.eldetec.digikhata.bottomSheets.WhatsAppBottomSheet;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.CustomTypefaceSpan;
import com.eldetec.digikhata.utilis.GpsUtils;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.RecyclerViewSelectListener;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.TelephonyInfo;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.net.URI;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerLedgerActivity extends ParentClass {

    /**
     * Holds 200, the same value getLocation passes as a literal when it asks for fine location;
     * onRequestPermissionsResult matches 200 and calls getLocation(screen) again once the
     * permission is granted.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Request code of the CALL_PHONE prompt raised by btnCall and call().
     * onRequestPermissionsResult checks the permission state itself rather than grantResults and
     * calls call() again when it is held, so the tap that raised the prompt still ends in a dial.
     */
    private static final int Request_Call = 1;
    /**
     * Static, so it outlives any one activity instance; onCreate replaces it with a new empty list
     * every time the screen is created.
     */
    public static ArrayList<bankModel> getbanksList;
    /**
     * Pending location-dependent action, "send_money" or "send_money_add_bank", written by
     * getLocation. Because it is static, it is still there when the location callback,
     * onRequestPermissionsResult (code 200) or onActivityResult (codes 201 and 291) run. Each of
     * those replays it, so the action carries on after a permission prompt or a trip to settings.
     */
    private static String screen = "";

    /**
     * txAmount shows the formatted balance and txOk the label under it; setTotal sets both on
     * every reload and picks color and text by the sign of the balance.
     */
    private TextView txAmount, txOk;

    ProgressDialog progressDialog;
    /**
     * sId is the customer's local id from the "cId" extra and keys every database lookup in this
     * screen. name and cPhone are reread from the database on each onResume, and cPhone passes
     * through formatPhone and is also replaced when the phone dialog saves a number. setTotal
     * reduces bPhone to digits, and loadImage fills storage_path with the remote profile image
     * path.
     */
    private String name = "", cPhone = "", bPhone = "", sId = "", storage_path = null;
    private CardView cvThumb;
    private ImageView ivThumb;
    TextView txtName;
    private TextView txtPhone;
    private LinearLayout rlBalance;
    LinearLayout linearProgress;
    private RelativeLayout rlAnimation;
    private ImageView ivAnimation;
    private TextView txPay;
    private String from = "";
    private Button btnTutorial;
    /**
     * Public and set to null by resetStaticFields; both loaders test it for null, so a reload that
     * lands after the back button skips the list work instead of using a cleared reference.
     */
    public RecyclerView recyclerView;
    /**
     * Country-code picker opened by promptCurrencyDialog; currencySelected dismisses it after
     * copying the chosen country into the phone dialog.
     */
    Dialog curDialog;
    /**
     * ivflag, tvshortname and tvcode point at the views of the phone dialog built last; each
     * showPhoneDialog call rebinds them, so currencySelected writes into whichever dialog is open.
     * arrow is the pay-date indicator that getDate shows when a date is set and hides otherwise.
     */
    ImageView ivflag, arrow;
    TextView tvshortname, tvcode;
    /**
     * Short country name picked in the country list. showPhoneDialog passes it to phoneValidation
     * and uses "PK" when it is still null or empty.
     */
    String shortnames;
    LinearLayout rl, linearSetDate;
    /**
     * Created once, on the first reload that runs with search off; later reloads reuse this
     * instance through notifyDataSetChanged or by rerunning its filter.
     */
    private ClientTransactionAdapter adapter;
    /**
     * List handed to the adapter. Reloads clear and refill this same object instead of replacing
     * it, because the adapter keeps the reference it was built with.
     */
    private ArrayList<CommonModel> recyclerList;
    /**
     * Country codes loaded by showPhoneDialog and shown by the adapter in promptCurrencyDialog.
     */
    private ArrayList<CurrencyModel> list;
    ImageButton btm;

    /**
     * Currency symbol plus the US-grouped absolute balance, for example 1234.5 becomes the symbol
     * followed by "1,234.5". setTotal writes it only for a non-zero balance, so with a zero
     * balance or no rows it keeps its earlier value, which is null on a fresh screen. The SMS,
     * WhatsApp, request and pay-date sheets all read it.
     */
    private String formatted_balance;
    private LinearLayout linearPayDate, linearWhatsApp, linearSms;
    private ImageView ivWhatsApp, ivSms;
    private TextView tvWhatsApp, tvSms, tvSetDate;
    CoordinatorLayout coordinatorLayout;
    /**
     * Buttons for green (got) and red (gave) entries; a sub-user tap disables the pressed one, and
     * onResume enables both again.
     */
    private LinearLayout linearGave, linearGot;
    private RelativeLayout rl_top;
    RelativeLayout rlback;
    /**
     * The sign picks setTotal's layout: above zero a red amount with you_got, below zero a green
     * absolute amount with you_gave, and zero a grey amount with setteled.
     */
    double balance;
    /**
     * Add-number prompt. setTotal hides it in every branch except a positive balance without a
     * phone, which leaves it as it was, and a saved number in the phone dialog hides it too.
     */
    private LinearLayout rlAddNumber;
    LinearLayout rlSetDate;
    ImageButton btnCall;
    private RelativeLayout rlHeading;
    /**
     * Pay date last passed to getDate, forwarded to LedgerPayDateBottomSheet by showBottomSheet;
     * removeText sets it to an empty string.
     */
    private String pDate;
    /**
     * txReq shows the short pay date or the set-date prompt, and tcCollection the heading above
     * it; getDate sets both, and removeText resets tcCollection.
     */
    private TextView txReq, tcCollection, tvOnly, txtRequest;
    private LinearLayout linearTop, linearNO;
    private Button linearSendReq, linearSendMoney;
    /**
     * True when the stored "time" value lies before the current clock while the CNIC status is
     * "n/a" or "blocked"; onResume and AddCnic recompute it.
     */
    boolean cnicverification = false;
    private LinearLayout linearRequest, linearSend;
    private LinearLayout linearReport2, linearRep;
    private ImageView ivRequest, ivRs;
    public boolean Minimize = true;
    public boolean Lock = false;
    /**
     * True from the moment etSearch gains focus until ivClear is pressed. While it is true,
     * reloads rerun the adapter's filter with the current search text instead of creating the
     * adapter or calling notifyDataSetChanged, so the visible list stays filtered.
     */
    public boolean searchEnabled = false;
    private EditText etHidden, etSearch;
    private ImageView ivSearch, ivClear;
    private AppBarLayout appBarLayout;
    /**
     * 1 when the customer has at least one row and 0 otherwise. setTotal sets it, and it is
     * forwarded as "entryCount" to AddEditTransactionActivity and to the invoice and voice sheets.
     */
    private int entryCount = 0;
    /**
     * Delete button of the selection bar, shown while at least one row is selected.
     */
    private Button btnRestore, btnSelect;
    private RelativeLayout rl_selection;
    private TextView tv_count;
    private ImageButton ibClear;
    private ImageButton ibInfo;
    /**
     * Last local path for which deleteTrans ran deleteCashDoubleEntry. A row whose path equals it
     * skips that call, so two selected rows sharing one path trigger it once. The field keeps its
     * value between deleteTrans runs.
     */
    String preLocalpath = "";
    private LinearLayout linearClick;
    private String lan = "";
    /**
     * Two layout views that setTotal toggles: view is shown only while there are rows, and views
     * is hidden in both states.
     */
    View views, view;

    /**
     * Selection mode flag. A long press sets it, and multiSelect or ibClear clear it once nothing
     * is selected. Taps toggle a row only while it is true.
     */
    private boolean isMultiSelect = false;
    /**
     * All rows of this customer, reversed so that index 0 is the last row the database returned.
     * setTotal, the pay-date button and the phone dialog read index 0.
     */
    private ArrayList<CommonModel> transactionList;
    /**
     * Survey sheet created by onResume. The permission and activity results for codes 192, 193 and
     * 194 call back into it for the device location.
     */
    private SurveyBottomSheet surveyBottomSheet;
    public ArrayList<ItemModel> selectedItems;
    /**
     * Ids of the selected rows, created anew by the long press that enters selection mode.
     * multiSelect keeps it in step with selectedList, adding or removing the id and the model
     * together.
     */
    private List<String> selectedIds;
    private ArrayList<CommonModel> selectedList;
    /**
     * Created in getLocation when a location provider is on. requestLocationUpdates uses it as it
     * is, and onDestroy removes the callback from it.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    String atUserId;
    /**
     * Payer phone built by sendReq. Its response listener reads it again for the SMS payload and
     * for senred.
     */
    String phones;
    /**
     * Loaded the first time the empty state shows. Later empty states skip restarting the
     * animation because the field is no longer null.
     */
    private Animation anim_top_to_bottom;
    /**
     * Bank list sheet shown by performAction("send_money"). BankNext, BankPopUp, MoneyOut and
     * deleteBank dismiss it.
     */
    GetBanks getBanks;
    /**
     * Both are filled in onResume from the stored "time" preference, read as milliseconds, when
     * the CNIC status is "n/a" or "blocked". AddCnic compares currentTime with the clock.
     */
    long currentTime;
    long firebaseTime;
    private ViewGroup adContainer;
    /**
     * Keeps setTotal, which runs on every reload, from loading the banner more than once per
     * activity instance.
     */
    private boolean adLoaded = false;
    /**
     * Entry confirmation sheet of a "notif" launch; after a recreation it is found by its tag
     * instead. UserSelected dismisses it inside a try because it is null on other launches.
     */
    EntryConfirmation bottomSheet;
    /**
     * Values copied from a "notif" intent in onCreate for UserSelected. amoun is the signed
     * amount, detail the entry text, ids the value passed to updateIspost, and fb the customer key
     * under which the new transaction path is built. amounts is the integer request amount set by
     * sendReq.
     */
    double amoun;
    /**
     * Launch type from the intent; only the value "notif" changes behavior here.
     */
    String type = "";
    String created = "";
    String biid = "";
    String status = "";
    String detail = "";
    String dates = "";
    String ids = "";
    String fb = "";
    int amounts = 0;
    /**
     * Reloads when a "Ledger-Data-Refresh" broadcast arrives with "refresh" true, but only while
     * MyApplication.screen is "client_ledger", which onResume sets. It then marks the data changed
     * and calls onResume directly so the background loader runs. onCreate registers it only for
     * multi-device, migrated accounts. The three unregister calls sit in try blocks because
     * unregisterReceiver throws for a receiver that is not registered.
     */
    private BroadcastReceiver migrationDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                boolean isRefresh = intent.getBooleanExtra("refresh", false);
                if (isRefresh) {
                    String scree = MyApplication.screen;

                    if (scree.equals("client_ledger")) {
                        MyApplication.isChanged = true;
                        onResume();
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private static void onLocationIgnored(boolean ignore) {
    }

    /**
     * Reads the customer's rows off the main thread and rebuilds transactionList on it. Each model stores the
     * running totals up to and including its own row, and setTotal depends on that. Views are
     * touched only inside the runOnUiThread block at the end. An empty cursor leaves the list
     * empty, and the UI block still runs and shows the empty state.
     */
    private void GetDataOnExecutor() {

        // Shown on the main thread before the work is queued; the UI block at the end hides it
        // again.
        linearProgress.setVisibility(View.VISIBLE);

        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Filled on the worker only and handed over in one piece, so transactionList
                // itself changes only inside the UI block.
                final ArrayList<CommonModel> loadedList = new ArrayList<>();
                // Rows are read in the order the cursor returns them, and the running sums below
                // depend on that order. The cursor is closed after the loop whether or not it had
                // rows.
                Cursor cursor = MyApplication.DA.getSingleCustomerDataBG(sId);
                if (cursor.getCount() > 0) {
                    double totalAmount = 0.0;
                    double totalSubAmount = 0.0;
                    double totalBalance = 0.0;
                    ArrayList<String> businessImages = new ArrayList<>();
                    String bImage = null;

                    // Any failure here leaves businessImages empty, and each row then keeps the
                    // imagesCount read from the cursor.
                    try {
                        String uId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                        businessImages = MyApplication.DA.getBusinessImages(uId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    while (cursor.moveToNext()) {
                        CommonModel commonModel = new CommonModel();
                        String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                        String imagePath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                        String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                        commonModel.setId(id);
                        commonModel.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                        commonModel.setAmount(cursor.getString(cursor.getColumnIndexOrThrow("amount")));
                        commonModel.setSubamount(cursor.getString(cursor.getColumnIndexOrThrow("subamount")));
                        commonModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                        commonModel.setPhone(cursor.getString(cursor.getColumnIndexOrThrow("phone")));
                        commonModel.setBusiness_id(cursor.getString(cursor.getColumnIndexOrThrow("business_id")));
                        commonModel.setPaydate(cursor.getString(cursor.getColumnIndexOrThrow("paydate")));
                        commonModel.setImage(cursor.getBlob(cursor.getColumnIndexOrThrow("image")));
                        commonModel.setLocal_path(imagePath);
                        commonModel.setStorage_path(cursor.getString(cursor.getColumnIndexOrThrow("storage_path")));
                        commonModel.setImageCount(cursor.getInt(cursor.getColumnIndexOrThrow("imagesCount")));
                        commonModel.setType("");
                        // The amount column is read a second time as a double for the running
                        // sums, while setAmount above keeps its text form.
                        double amounts = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                        double subAmounts = CommonModelUtils.loadAmounts(cursor, "subamount", commonModel, amounts);
                        totalAmount += amounts;
                        totalSubAmount += subAmounts;
                        commonModel.setLong_amount(totalAmount);
                        commonModel.setLong_subAmount(totalSubAmount);
                        // Worked example: rows (100, 0), (0, 30), (50, 0) as amount and subamount
                        // give total_after_each_transaction of 100, 70 and 120. long_amount runs
                        // 100, 100, 150 and long_subAmount runs 0, 30, 30.
                        totalBalance = (totalBalance + amounts) - subAmounts;
                        commonModel.setTotal_after_each_transaction(totalBalance);

                        // Set to an empty string so the contains and isEmpty checks below do not
                        // meet null.
                        if (imagePath == null) {
                            imagePath = "";
                        }
                        try {
                            // Marks the row as having an image when a business image path contains
                            // its fb_id or, for a non-empty local path, contains that path; the
                            // first match ends the search. A null fb_id makes contains throw, and
                            // the catch then leaves the count read from the cursor.
                            for (String path : businessImages) {
                                if (path.contains(fb_id)) {
                                    commonModel.setImageCount(1);
                                    break;
                                } else if (!imagePath.isEmpty()) {
                                    if (path.contains(imagePath)) {
                                        commonModel.setImageCount(1);
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // Set empty here and replaced only for invoice rows found in the bill
                        // table.
                        commonModel.setStatus("");
                        try {
                            if (!imagePath.isEmpty()) {
                                // The item count is looked up by fb_id first and, when that gives
                                // zero or less, by the local path.
                                int itemCount = MyApplication.DA.getItemsCount(fb_id);
                                if (itemCount <= 0) {
                                    itemCount = MyApplication.DA.getItemsCount(imagePath);
                                }
                                commonModel.setItemCount(itemCount);
                                // The local path tells which record the entry is linked to.
                                // "Transactions" points to another client or bank row, "Invoices"
                                // to a bill and "Entries" to an expense, and each case fills the
                                // bank name, icon, user id or status on the model.
                                if (imagePath.contains("Transactions")) {

                                    // A path equal to the row's own fb_id points at the row
                                    // itself, so no linked row is looked up.
                                    if (!imagePath.equals(fb_id)) {
                                        // The key before "/Transactions/" names the linked row:
                                        // "k1/Transactions/t9" gives "k1".
                                        String trxfbID = imagePath.split("/Transactions/")[0];
                                        Cursor customerData = MyApplication.DA.getClientFromTrxFbId(trxfbID);
                                        if (customerData != null && customerData.getCount() > 0) {
                                            customerData.moveToFirst();
                                            String bankNumber = "";
                                            String bankTitle = "";
                                            String type = customerData.getString(customerData.getColumnIndexOrThrow("type"));
                                            bankTitle = customerData.getString(customerData.getColumnIndexOrThrow("name"));
                                            bankNumber = customerData.getString(customerData.getColumnIndexOrThrow("phone"));

                                            commonModel.setType(type);
                                            // Rows of type "2" take the phone column as their bank
                                            // name and an icon from getBankIcon using the name
                                            // column; any other type takes the name and the person
                                            // icon.
                                            if (type.equals("2")) {
                                                String bankName = bankTitle;
                                                commonModel.setBankName(bankNumber);
                                                int imageResource = getBankIcon(bankName);
                                                commonModel.setImageResource(imageResource);
                                            } else {
                                                commonModel.setBankName(bankTitle);
                                                commonModel.setImageResource(R.drawable.ic_vector__person);
                                            }
                                        }
                                        if (customerData != null) customerData.close();
                                    }


                                } else if (imagePath.contains("Invoices")) {
                                    // Invoice rows take the bill's id as user_id and the bill's
                                    // status, with a null status turned into an empty string.
                                    Cursor billCursor = MyApplication.DA.getBillFromFbId(imagePath);
                                    if (billCursor != null && billCursor.getCount() > 0) {
                                        billCursor.moveToFirst();
                                        String uid = billCursor.getString(billCursor.getColumnIndexOrThrow("id"));
                                        String status = billCursor.getString(billCursor.getColumnIndexOrThrow("status"));
                                        commonModel.setUser_id(uid);
                                        commonModel.setStatus(nullStringToEmpty(status));
                                    }
                                    if (billCursor != null) billCursor.close();
                                } else if (imagePath.contains("Entries")) {
                                    String[] breakCID = imagePath.split("/");
                                    // The third "/"-separated part is the expense key:
                                    // "a/Entries/c1" gives "c1". A path with fewer parts throws,
                                    // and the outer catch leaves the row without a label.
                                    String cid = breakCID[2];
                                    Cursor cursor1 = MyApplication.DA.getExpenseFromTrxFbId(cid);
                                    if (cursor1 != null && cursor1.getCount() > 0) {
                                        cursor1.moveToFirst();
                                        String expense = cursor1.getString(cursor1.getColumnIndexOrThrow("name"));
                                        commonModel.setBankName(expense);
                                        int imageResource = R.drawable.ic_exxpense;
                                        commonModel.setImageResource(imageResource);
                                    }
                                    if (cursor1 != null) cursor1.close();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Notes may carry a bill reference after the "_bill_" marker. Notes that
                        // start with it go to CommonModelUtils.setNotesAndBill; otherwise the text
                        // is split into notes and bill.
                        String notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                        if (notes != null && !notes.isEmpty()) {
                            if (notes.contains("_bill_")) {
                                if (notes.startsWith("_bill_")) {
                                    String desc = "";
                                    CommonModelUtils.setNotesAndBill(commonModel, desc, notes, "_bill_", "");
                                } else {
                                    try {
                                        // Example: "rent_bill_img1" gives notes "rent" and bill
                                        // "img1". "rent_bill_" splits into one part because split
                                        // drops trailing empty strings, so the else branch removes
                                        // the marker and leaves an empty bill.
                                        String[] bill = notes.split("_bill_");
                                        if (bill.length > 1) {
                                            bImage = bill[1];
                                            notes = bill[0];
                                            commonModel.setNotes(notes);
                                            commonModel.setBill(bImage);
                                        } else {
                                            notes = notes.replace("_bill_", "");
                                            bImage = "";
                                            commonModel.setNotes(notes);
                                            commonModel.setBill(bImage);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                commonModel.setNotes(notes);
                                commonModel.setBill("");
                            }
                        } else {
                            commonModel.setNotes("");
                            commonModel.setBill("");
                        }

                        loadedList.add(commonModel);
                    }
                }
                cursor.close();
                // transactionList is reversed here so that index 0 is the last row read, the one
                // whose running totals cover every row; setTotal takes the balance from it.
                // recyclerList gets the same newest-first order.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        transactionList.clear();
                        transactionList.addAll(loadedList);
                        // recyclerView is null after resetStaticFields, so a load that finishes
                        // after the back button skips the list and the totals but still hides the
                        // progress.
                        if (recyclerView != null) {
                            try {
                                recyclerList.clear();
                                Collections.reverse(transactionList);
                                recyclerList.addAll(transactionList);

                                // With search on, the filter reruns on the refreshed list with the
                                // current text; this path neither creates the adapter nor calls
                                // notifyDataSetChanged.
                                if (searchEnabled) {
                                    String text = etSearch.getText().toString().trim();
                                    if (adapter != null)
                                        adapter.getFilter().filter(text);
                                } else {

                                    if (adapter == null) {
                                        adapter = new ClientTransactionAdapter(CustomerLedgerActivity.this, recyclerList);
                                        recyclerView.setAdapter(adapter);
                                    } else {

                                        adapter.notifyDataSetChanged();
                                    }
                                }
                                setTotal();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // The profile thumbnail is refreshed on every load, and a failure here
                        // still lets the progress be hidden.
                        try {
                            loadImage();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        linearProgress.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language code is read first; the switchSupplier menu item later picks its texts by
        // it: "ur", "as" or any other value.
        lan = loadLanguage();
        setContentView(R.layout.activity_singe_user_account);
        // The database helper is stored in MyApplication before anything below reads from it.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        assignValues();
        getbanksList = new ArrayList<bankModel>();

        // One non-cancelable progress dialog is shared by getLedgerURL, sendReq and deleteTrans.
        // deleteTrans changes its message to "Deleting..." and does not set it back.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));

        final Intent intent = getIntent();
        txAmount = findViewById(R.id.txtAmount);
        btnTutorial = findViewById(R.id.btnTutorial);
        linearNO = findViewById(R.id.linearNO);
        rl_top = findViewById(R.id.rl_toolbar);
        rl_selection = findViewById(R.id.rl_selection);
        btnRestore = findViewById(R.id.btnRestore);
        btnSelect = findViewById(R.id.btnSelect);
        tv_count = findViewById(R.id.tv_count);
        ibClear = findViewById(R.id.ibClear);
        adContainer = findViewById(R.id.adContainer);
        adLoaded = false;

        // DeleteConfirmDialog goes straight to deleteTrans with the current selection; no
        // confirmation is shown first.
        btnRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteConfirmDialog(selectedList);
            }
        });

        // Leaves selection mode and clears both selection lists. The button sits on the selection
        // bar, which multiSelect shows only after a long press has created selectedIds.
        ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_count.setText("0");
                rl_top.setVisibility(View.VISIBLE);
                rl_selection.setVisibility(View.GONE);
                btnRestore.setVisibility(View.GONE);
                isMultiSelect = false;
                selectedIds.clear();
                selectedList.clear();
                adapter.notifyDataSetChanged();

            }
        });

        // sId must be set before onResume, since every load keys on it. A type of "notif" starts
        // the entry confirmation below, and a from of "notification" makes closing the screen open
        // DashboardActivity.
        sId = intent.getStringExtra("cId");
        type = intent.getStringExtra("type");
        from = intent.getStringExtra("from");
        // Marks the data as changed so the first onResume loads the rows when background loading
        // is on.
        MyApplication.isChanged = true;

        try {
            // The notification extras are kept in fields because UserSelected, not onCreate, turns
            // them into a transaction.
            if (type != null && type.equals("notif")) {

                created = intent.getStringExtra("created_at");
                biid = intent.getStringExtra("bid");
                fb = intent.getStringExtra("fb_id");
                String phone = intent.getStringExtra("phone");
                amoun = intent.getDoubleExtra("amoun", 0);
                status = intent.getStringExtra("status");
                detail = intent.getStringExtra("details");
                dates = intent.getStringExtra("date");
                ids = intent.getStringExtra("id");
                String names = intent.getStringExtra("name");
                // The current balance from the database is passed to the confirmation sheet.
                double totalBalance = MyApplication.DA.getTotalBalance(sId);

                // A screen the system recreates keeps the sheet it restored, rather than showing a second one.
                if (savedInstanceState == null) {
                    bottomSheet = new EntryConfirmation(this, status, detail, amoun, phone, names, dates, totalBalance);
                    bottomSheet.show(getSupportFragmentManager(), "EntryConfirmation");
                } else {
                    bottomSheet = (EntryConfirmation) getSupportFragmentManager().findFragmentByTag("EntryConfirmation");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        views = findViewById(R.id.views);
        rlback = findViewById(R.id.rlback);
        linearSendReq = findViewById(R.id.linearSendReq);
        linearSendMoney = findViewById(R.id.linearSendMoney);
        view = findViewById(R.id.view);
        btnCall = findViewById(R.id.call);
        linearGave = findViewById(R.id.linearGave);
        txPay = (TextView) findViewById(R.id.pay);
        recyclerView = findViewById(R.id.recycler_view);
        txOk = (TextView) findViewById(R.id.ok);
        btm = (ImageButton) findViewById(R.id.btm);
        final ImageButton backbutton = (ImageButton) findViewById(R.id.back);
        linearClick = (LinearLayout) findViewById(R.id.linearClick);
        ivThumb = (ImageView) findViewById(R.id.ivThumb);
        txtName = (TextView) findViewById(R.id.txtname);
        txtPhone = (TextView) findViewById(R.id.txtnumber);
        linearGot = (LinearLayout) findViewById(R.id.linearGot);
        cvThumb = (CardView) findViewById(R.id.cvThumb);
        rlAnimation = (RelativeLayout) findViewById(R.id.rlAnimation);
        ivAnimation = (ImageView) findViewById(R.id.ivAnimation);
        TextView txtFirst = (TextView) findViewById(R.id.tvFirst);
        rlHeading = (RelativeLayout) findViewById(R.id.rlHeading);
        tvOnly = (TextView) findViewById(R.id.tvOnly);
        linearPayDate = (LinearLayout) findViewById(R.id.linearPayDate);
        rlAddNumber = (LinearLayout) findViewById(R.id.rlAddNumber);
        rlSetDate = (LinearLayout) findViewById(R.id.rlSetDate);
        linearSetDate = (LinearLayout) findViewById(R.id.linearSetDate);
        tvSetDate = (TextView) findViewById(R.id.tvSetDate);
        LinearLayout linearReport = (LinearLayout) findViewById(R.id.linearReport);
        linearWhatsApp = (LinearLayout) findViewById(R.id.linearWhatsApp);
        linearSms = (LinearLayout) findViewById(R.id.linearSms);
        ivWhatsApp = (ImageView) findViewById(R.id.ivWhatsApp);
        ivSms = (ImageView) findViewById(R.id.ivSms);
        tvWhatsApp = (TextView) findViewById(R.id.tvWhatsApp);
        tvSms = (TextView) findViewById(R.id.tvSms);
        linearTop = findViewById(R.id.linearTop);
        rlBalance = findViewById(R.id.rlBalance);
        arrow = findViewById(R.id.arrow);
        final TextView tvRedCurrency = (TextView) findViewById(R.id.tvRedCurrency);
        final TextView tvGreenCurrency = (TextView) findViewById(R.id.tvGreenCurrency);
        linearRequest = (LinearLayout) findViewById(R.id.linearRequest);
        linearSend = (LinearLayout) findViewById(R.id.linearSend);
        txtRequest = (TextView) findViewById(R.id.txtRequest);
        ivRequest = (ImageView) findViewById(R.id.ivRequest);
        linearReport2 = (LinearLayout) findViewById(R.id.linearReport2);
        linearRep = (LinearLayout) findViewById(R.id.linearRep);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        linearProgress = findViewById(R.id.linearProgress);
        tcCollection = (TextView) findViewById(R.id.tcCollection);
        txReq = (TextView) findViewById(R.id.txReq);
        ivRs = findViewById(R.id.ivRs);
        etHidden = findViewById(R.id.etHidden);
        etSearch = findViewById(R.id.etSearch);
        ivSearch = findViewById(R.id.ivSearch);
        ivClear = findViewById(R.id.ivClear);
        appBarLayout = findViewById(R.id.appBarLayout);

        // Created before the listeners and before onResume, which fill them.
        transactionList = new ArrayList<>();
        recyclerList = new ArrayList<>();
        selectedList = new ArrayList<>();
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Read once here. linearSendReq and SendMoney use this copy, while the SMS and WhatsApp
        // handlers and showPhoneDialog read the preference again on each tap.
        atUserId = SharedPreferenceClass.getValue("atUserId", "");

        // A tap toggles a row only while selection mode is on; a long press turns the mode on and
        // toggles the pressed row. Sub-users need access key "41" and other users the "rwd" access
        // level, and without it both gestures do nothing.
        recyclerView.addOnItemTouchListener(new RecyclerViewSelectListener(this, recyclerView, new RecyclerViewSelectListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                String user_type = SharedPreferenceClass.getValue("user_type", "");
                if (user_type.equalsIgnoreCase("subuser")) {
                    if (getAccessData("41")) {
                        if (isMultiSelect) {
                            multiSelect(position);
                        }
                    }
                } else {
                    String accessLevel = getAccessLevel();
                    if (accessLevel.equals("rwd")) {
                        if (isMultiSelect) {
                            multiSelect(position);
                        }
                    }
                }
            }


            @Override
            public void onItemLongClick(View view, int position) {
                String user_type = SharedPreferenceClass.getValue("user_type", "");
                if (user_type.equalsIgnoreCase("subuser")) {
                    if (getAccessData("41")) {
                        if (!isMultiSelect) {
                            selectedIds = new ArrayList<>();
                            isMultiSelect = true;
                        }
                        multiSelect(position);
                    }
                } else {
                    String accessLevel = getAccessLevel();
                    if (accessLevel.equals("rwd")) {
                        if (!isMultiSelect) {
                            selectedIds = new ArrayList<>();
                            isMultiSelect = true;
                        }
                        multiSelect(position);
                    }
                }
            }
        }));



        // Opens the options menu built in onCreateOptionsMenu.
        btm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOptionsMenu();
            }
        });

        // With no phone the dialog opens with "call", so saving a number goes on to call().
        // Without CALL_PHONE the permission is requested, and onRequestPermissionsResult places
        // the call.
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String phone = formatPhone(cPhone);
                if (phone != null && !phone.isEmpty()) {
                    if (ContextCompat.checkSelfPermission(CustomerLedgerActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(CustomerLedgerActivity.this, new String[]{Manifest.permission.CALL_PHONE}, Request_Call);
                    } else {
                        Minimize = false;
                        call();
                    }
                } else {
                    showPhoneDialog("call");
                }

            }
        });


        btnTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent select_language = new Intent(CustomerLedgerActivity.this, WebLedger.class);
                select_language.putExtra("url", "https://www.youtube.com/channel/CHANNEL_ID");
                select_language.putExtra("title", "Tutorial");
                startActivity(select_language);
            }
        });

        // Disabled on tap so that repeated taps do not open the profile twice; onResume enables it
        // again.
        linearClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearClick.setEnabled(false);
                goToUserSettings();
            }
        });

        // Needs a connection. Without a wallet user id it opens the payment dashboard, and with a
        // customer phone it opens RequestBottomSheet for formatted_balance. Without a phone it
        // asks for one only when a bank list is loaded; otherwise it shows a toast and opens the
        // dashboard.
        linearSendReq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnline()) {
                    if (atUserId == null || atUserId.isEmpty()) {
                        Intent intent = new Intent(CustomerLedgerActivity.this, PaymentDashboardActivity.class);
                        startActivity(intent);
                    } else {
                        if (cPhone != null && !cPhone.isEmpty()) {
                            PaymentModel model = new PaymentModel();
                            model.setcId(sId);
                            model.setcName(name);
                            model.setcPhone(cPhone);
                            model.setAmount(formatted_balance);
                            RequestBottomSheet bottomSheet = new RequestBottomSheet(CustomerLedgerActivity.this, model);
                            bottomSheet.show(getSupportFragmentManager(), "RequestBottomSheet");
                        } else {
                            ArrayList<bankModel> getbanksList = MyApplication.getbanksList;
                            if (getbanksList != null && !getbanksList.isEmpty()) {
                                showPhoneDialog("request");
                            } else {
                                Toast.makeText(CustomerLedgerActivity.this, "Please Add Bank Account First", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(CustomerLedgerActivity.this, PaymentDashboardActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                } else {
                    Toast.makeText(CustomerLedgerActivity.this, "Please Connect internet!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        linearSendMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendMoney(null);
            }
        });

        // Needs a stored "epAccount"; without one the sheet for adding a payments bank opens
        // instead. With one it behaves like the phone branch of linearSendReq.
        linearRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mixpanel("CustomerLedger", "btn_request_clicked_customer_ledger");
                String ePayment = SharedPreferenceClass.getValue("epAccount", "");
                if (ePayment.isEmpty()) {
                    AddPaymentsBankBottomSheet addPaymentsBankBottomSheet = new AddPaymentsBankBottomSheet(CustomerLedgerActivity.this);
                    addPaymentsBankBottomSheet.show(getSupportFragmentManager(), "AddPaymentsBankBottomSheet");
                } else {
                    if (cPhone != null && !cPhone.isEmpty()) {
                        PaymentModel model = new PaymentModel();
                        model.setcId(sId);
                        model.setcName(name);
                        model.setcPhone(cPhone);
                        model.setAmount(formatted_balance);
                        RequestBottomSheet bottomSheet = new RequestBottomSheet(CustomerLedgerActivity.this, model);
                        bottomSheet.show(getSupportFragmentManager(), "RequestBottomSheet");
                    } else {
                        showPhoneDialog("request");
                    }

                }
            }
        });


        // Sub-users with access key "39" go straight to a green entry in
        // AddEditTransactionActivity, and the button stays disabled until onResume. Other users
        // are stopped only by the "r" level and otherwise go through onYouGotClicked, which may
        // offer invoice and voice entry first.
        linearGot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
                    if (getAccessData("39")) {
                        linearGot.setEnabled(false);
                        Minimize = false;
                        Intent select_language = new Intent(CustomerLedgerActivity.this, AddEditTransactionActivity.class);
                        select_language.putExtra("phone", cPhone);
                        select_language.putExtra("name", name);
                        select_language.putExtra("cId", sId);
                        select_language.putExtra("tId", "");
                        select_language.putExtra("from", "0");
                        select_language.putExtra("type", "new");
                        select_language.putExtra("color", "green");
                        select_language.putExtra("entryCount", entryCount);
                        startActivity(select_language);
                    }
                } else {
                    String accessLevel = getAccessLevel();
                    if (accessLevel.equals("r")) {
                        Toast.makeText(CustomerLedgerActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                    } else {
                        onYouGotClicked();
                    }
                }

            }
        });


        // Same closing steps as onBackPressed without the selection-bar check: unregister the
        // receiver, clear the view references, reopen the dashboard for notification launches,
        // then finish.
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Minimize = false;

                try {
                    unregisterReceiver(migrationDataReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                resetStaticFields();
                if (from != null && from.equals("notification")) {
                    Intent dash = new Intent(CustomerLedgerActivity.this, DashboardActivity.class);
                    startActivity(dash);
                }
                finish();
            }
        });
        // Red counterpart of linearGot with the same access rules.
        linearGave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
                    if (getAccessData("39")) {
                        linearGave.setEnabled(false);
                        Intent select_language = new Intent(CustomerLedgerActivity.this, AddEditTransactionActivity.class);
                        Minimize = false;
                        select_language.putExtra("phone", cPhone);
                        select_language.putExtra("name", name);
                        select_language.putExtra("cId", sId);
                        select_language.putExtra("tId", "");
                        select_language.putExtra("from", "0");
                        select_language.putExtra("type", "new");
                        select_language.putExtra("color", "red");
                        select_language.putExtra("entryCount", entryCount);
                        startActivity(select_language);
                    }
                } else {
                    String accessLevel = getAccessLevel();
                    if (accessLevel.equals("r")) {
                        Toast.makeText(CustomerLedgerActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                    } else {
                        onYouGaveClicked();
                    }
                }

            }
        });


        // Asks for a number with "add", so a successful save opens the pay-date sheet when the
        // first row has no pay date yet.
        rlAddNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPhoneDialog("add");
            }
        });

        rlSetDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheet();
            }
        });

        // Pay-date editing: sub-users need access key "60", and other users are blocked at "r" and
        // "ra". The phone of the first entry in transactionList decides whether the sheet opens or
        // a number is asked for first.
        linearSetDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
                    if (getAccessData("60")) {
                        String phone = transactionList.get(0).getPhone();
                        if (phone != null && !phone.isEmpty()) {
                            showBottomSheet();
                        } else {
                            showPhoneDialog("add");
                        }
                    }
                } else {
                    String accessLevel = getAccessLevel();
                    if (accessLevel.equals("r") || accessLevel.equals("ra")) {
                        Toast.makeText(CustomerLedgerActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                    } else {

                        String phone = transactionList.get(0).getPhone();
                        if (phone != null && !phone.isEmpty()) {
                            showBottomSheet();
                        } else {
                            showPhoneDialog("add");
                        }
                    }

                }

            }
        });

        // Opens CustomerReportActivity for this customer. Minimize is cleared first, so the return
        // from the report does not open the lock screen.
        linearReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent select_language = new Intent(CustomerLedgerActivity.this, CustomerReportActivity.class);
                select_language.putExtra("name", name);
                select_language.putExtra("phone", cPhone);
                Minimize = false;
                select_language.putExtra("cId", sId);
                startActivity(select_language);

            }
        });

        // Repeats the report button's click.
        linearRep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearReport.performClick();
            }
        });


        // cPhone is reformatted and stored back. Offline, the plain reminder goes out. Online, the
        // ledger link is fetched when the account is migrated and this customer's notify state
        // contains "ledger", or, for a user with a wallet id, when "payLink" is on; otherwise the
        // plain reminder is sent. Without a phone the dialog asks for one and continues with
        // "sms".
        linearSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                cPhone = formatPhone(cPhone);
                if (cPhone != null && !cPhone.isEmpty()) {
                    if (isOnline()) {
                        String atUserId = SharedPreferenceClass.getValue("atUserId", "");
                        if (atUserId == null || atUserId.isEmpty()) {
                            String status = MyApplication.DA.getNotifyState(sId);
                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false) && status != null && status.contains("ledger")) {
                                getLedgerURL("sms");

                            } else {
                                sendSMS("");
                            }
                        } else {
                            if (SharedPreferenceClass.getBooleanValue("payLink", false)) {
                                getLedgerURL("sms");
                            } else {
                                String status = MyApplication.DA.getNotifyState(sId);
                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false) && status != null && status.contains("ledger")) {
                                    getLedgerURL("sms");

                                } else {
                                    sendSMS("");
                                }
                            }
                        }
                    } else {
                        sendSMS("");
                    }
                } else {
                    showPhoneDialog("sms");
                }


            }
        });
        // Same decision as the SMS button, ending in the WhatsApp sheet instead of an SMS.
        linearWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                cPhone = formatPhone(cPhone);
                if (cPhone != null && !cPhone.isEmpty()) {
                    if (isOnline()) {
                        String atUserId = SharedPreferenceClass.getValue("atUserId", "");
                        if (atUserId == null || atUserId.isEmpty()) {
                            String status = MyApplication.DA.getNotifyState(sId);
                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false) && status != null && status.contains("ledger")) {
                                getLedgerURL("whatsApp");

                            } else {
                                sendWhatsApp("");
                            }

                        } else {
                            if (SharedPreferenceClass.getBooleanValue("payLink", false)) {
                                getLedgerURL("whatsApp");
                            } else {
                                String status = MyApplication.DA.getNotifyState(sId);
                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false) && status != null && status.contains("ledger")) {
                                    getLedgerURL("whatsApp");

                                } else {
                                    sendWhatsApp("");
                                }
                            }
                        }
                    } else {
                        sendWhatsApp("");
                    }
                } else {
                    showPhoneDialog("whatsApp");

                }


            }
        });

        // Gaining focus turns search mode on, shows the clear icon and collapses the app bar with
        // animation.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchEnabled = true;
                    ivClear.setVisibility(View.VISIBLE);
                    appBarLayout.setExpanded(false, true);
                }
            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

        // Clearing the text reruns the filter with an empty query. Focus then moves to the hidden
        // etHidden, whose window token is used to close the keyboard after etSearch has lost
        // focus.
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
                etSearch.clearFocus();
                etHidden.requestFocus();
                appBarLayout.setExpanded(true, true);
                searchEnabled = false;
                ivClear.setVisibility(View.GONE);

                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

        // Each keystroke filters the adapter; before the first load creates it, typing has no
        // effect on the list.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // name is still its initial empty string here; onResume reads it from the database and
        // sets the header again.
        txtName.setText(" " + name + " ");
        tvRedCurrency.setText(MyApplication.currencySymbol.trim());
        tvGreenCurrency.setText(MyApplication.currencySymbol.trim());

        // One-time step: updateClientNotificationToNull runs, and the flag is saved only when it
        // changed rows, so launches keep trying until it does. The Firebase sync follows only when
        // online.
        boolean notificationNull = SharedPreferenceClass.getBooleanValue("notification_null", false);
        if (!notificationNull) {
            try {
                int row = MyApplication.DA.updateClientNotificationToNull();
                if (row > 0) {
                    SharedPreferenceClass.setBooleanValue("notification_null", true);
                    if (isOnline())
                        sendClientToFirebase(MyApplication.DA);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Registered only for multi-device, migrated accounts, which is why every unregister call
        // is wrapped in try. Apps targeting Android 14 must state whether a runtime receiver is
        // exported, and that case goes through NotificationAndReceiverHelper.
        if (MyApplication.multiDevice && SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // Android 14+
                NotificationAndReceiverHelper.registerCustomerLedgerReceiver(this, migrationDataReceiver, new IntentFilter("Ledger-Data-Refresh"));
            } else {
                registerReceiver(migrationDataReceiver, new IntentFilter("Ledger-Data-Refresh"));
            }
        }


    }


    /**
     * Drops the view references and the formatted balance as the screen closes. Code that runs
     * afterwards must allow for these being null, and GetDataOnExecutor checks recyclerView for
     * that reason.
     */
    private void resetStaticFields() {
        try {
            formatted_balance = null;
            txAmount = null;
            txOk = null;
            recyclerView = null;
            linearPayDate = null;
            linearWhatsApp = null;
            linearSms = null;
            ivWhatsApp = null;
            ivSms = null;
            tvWhatsApp = null;
            tvSms = null;

        } catch (Exception e) {
            e.printStackTrace();
        }

    }




    @Override
    public void onBackPressed() {

        // The view references are cleared only when the screen is closing.
        if (rl_selection.getVisibility() == View.VISIBLE) {
            // While the selection bar is visible, back only resets it and the screen stays open.
            backSelection();
        } else {
            resetStaticFields();


            // The receiver may never have been registered or may already be removed, so the
            // exception from unregisterReceiver is caught.
            try {
                unregisterReceiver(migrationDataReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A screen opened from a notification starts DashboardActivity before finishing.
            if (from != null && from.equals("notification")) {
                Intent dash = new Intent(this, DashboardActivity.class);
                startActivity(dash);
            }
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here covers a destroy that was not preceded by the back button; the try
        // absorbs the error when the receiver was already removed.
        try {
            unregisterReceiver(migrationDataReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // fusedLocationClient is null unless getLocation created it, and the catch absorbs
            // that case; otherwise pending location updates stop with the activity.
            fusedLocationClient.removeLocationUpdates(locationCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sidemenu, menu);
        try {
            // Each menu title gets the quicksandregular font through a span over its full length;
            // a font failure leaves the default titles.
            Typeface font = ResourcesCompat.getFont(this, R.font.quicksandregular);
            for (int i = 0; i < menu.size(); i++) {
                MenuItem menuItem = menu.getItem(i);
                SpannableString title = new SpannableString(menuItem.getTitle());
                title.setSpan(new CustomTypefaceSpan("", font), 0, title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                menuItem.setTitle(title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The menu item with id call opens the business card sheet for this customer's phone; it
        // does not dial.
        if (itemId == R.id.call) {
            BusinessCardBottomSheet businessCardBottomSheet = new BusinessCardBottomSheet(this, cPhone);
            businessCardBottomSheet.show(getSupportFragmentManager(), "BusinessCardBottomSheet");
            return true;
        } else if (itemId == R.id.delete) {
            // Deleting the customer: sub-users need access key "61", other users the "rwd" level.
            if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
                if (getAccessData("61")) {
                    deleteDialog();
                }
            } else if (getAccessLevel().equals("rwd")) {
                deleteDialog();
            } else {
                Toast.makeText(this, "Access restricted!", Toast.LENGTH_SHORT).show();
            }
            return true;
        } else if (itemId == R.id.pdf) {
            Intent select_language = new Intent(this, CustomerReportActivity.class);
            select_language.putExtra("name", name);
            select_language.putExtra("phone", cPhone);
            Minimize = false;
            select_language.putExtra("cId", sId);
            startActivity(select_language);
            return true;
        } else if (itemId == R.id.setting) {
            goToUserSettings();
            return true;
        } else if (itemId == R.id.switchSupplier) {
            // Texts for moving the customer to the supplier section are chosen by language, and
            // showChangeBottomSheet receives 1 together with the customer's id, name and phone.
            String title;
            String message;
            if (lan.equals("ur")) {
                title = name + " \u06a9\u0648 \u0633\u067e\u0644\u0627\u0626\u06cc\u0631 \u0645\u06cc\u06ba \u0628\u062f\u0644\u06cc\u06ba\u061f ";
                message = name + " \u06a9\u06cc \u0633\u0628\u06be\u06cc \u0627\u0646\u0679\u0631\u06cc\u0632 \u062d\u0641\u0627\u0638\u062a \u06a9\u06d2 \u0633\u0627\u062a\u06be \u06a9\u0633\u0679\u0645\u0631 \u0633\u06d2 \u0633\u067e\u0644\u0627\u0626\u06cc\u0631 \u0633\u06cc\u06a9\u0634\u0646 \u0645\u06cc\u06ba \u0679\u0631\u0627\u0646\u0633\u0641\u0631 \u06a9\u0631 \u062f\u06cc \u062c\u0627\u0626\u06cc\u06ba \u06af\u06cc\u06d4 ";
            } else if (lan.equals("as")) {
                title = name + " ko Supplier mein badlein?";
                message = name + " ki sabhi entries safely Customer se Supplier section mein transfer kar di jayen gi.";
            } else {
                title = "Change " + name + " to Supplier?";
                message = "All entries of " + name + " will be safely transferred from Customer to Supplier section.";
            }
            showChangeBottomSheet(this, 1, sId, name, cPhone, title, message);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when the app no longer shows any UI. Lock is then set if
        // the passcode setting is "true" or fingerprint is on, and onResume acts on it.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String passCodeEnabled = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean fingerprint = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (passCodeEnabled.equals("true") || fingerprint) {
                Lock = true;
            }
        }
    }

    /**
     * The callback takes the last location of a non-empty batch and stops further updates at once,
     * so performAction runs once per request. It stores the coordinates in MyApplication and
     * replays the static screen.
     */
    private void createLocationCallback() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                if (!locationResult.getLocations().isEmpty()) {
                    fusedLocationClient.removeLocationUpdates(locationCallback);
                    int index = locationResult.getLocations().size() - 1;
                    MyApplication.latitude = locationResult.getLocations().get(index).getLatitude();
                    MyApplication.longitude = locationResult.getLocations().get(index).getLongitude();
                    performAction(screen);
                }
            }
        };
    }


    /**
     * Cached coordinates are used only when both are non-zero; a zero latitude or longitude sends
     * the code through the fetch again. The fetch goes permission, then provider check, then last
     * known location, and each step can pause and resume through the static screen.
     */
    private void getLocation(String getScreen) {
        screen = getScreen;
        if (MyApplication.longitude != 0 && MyApplication.latitude != 0) {
            performAction(getScreen);
        } else {
            if (ContextCompat.checkSelfPermission(CustomerLedgerActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Request code 200 brings the answer to onRequestPermissionsResult, which retries
                // getLocation(screen) on a grant.
                ActivityCompat.requestPermissions(CustomerLedgerActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
            } else {
                LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean statusOfGPS = false;
                try {
                    statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                boolean statusOfNETWORK = false;
                try {
                    statusOfNETWORK = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With both the GPS and the network providers off, GpsUtils is asked to turn
                // location on instead of querying a position.
                if (!statusOfGPS && !statusOfNETWORK) {
                    new GpsUtils(CustomerLedgerActivity.this).turnGPSOn(new CustomerLedgerGpsListener());
                } else {
                    fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
                    createLocationCallback();
                    fusedLocationClient = LocationServices.getFusedLocationProviderClient(CustomerLedgerActivity.this);
                    // The last known location is tried first; when a null location reaches
                    // handleLocationFetched, live updates are requested instead.
                    fusedLocationClient.getLastLocation().addOnSuccessListener(this, new StorageTaskSuccessDispatcher(this, getScreen, 7));
                }
            }
        }
    }

    /**
     * Same steps as the ivSearch listener in onCreate, reached through onSearchIconClicked.
     */
    private void showSearchKeyboard(View view) {
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as the ivClear listener in onCreate, reached through onClearSearchClicked.
     */
    private void resetSearch(View view) {
        etSearch.setText("");
        etSearch.clearFocus();
        etHidden.requestFocus();
        appBarLayout.setExpanded(true, true);
        searchEnabled = false;
        ivClear.setVisibility(View.GONE);

        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-null location is stored in MyApplication and the action runs. A null one, which
     * getLastLocation can return, starts live updates on the fusedLocationClient that getLocation
     * created.
     */
    private void handleLocationFetched(String screen, Location location) {
        if (location != null) {
            MyApplication.latitude = location.getLatitude();
            MyApplication.longitude = location.getLongitude();
            performAction(screen);
        } else {
            requestLocationUpdates();

        }
    }

    public static void ignoreFlag(boolean ignore) {
        onLocationIgnored(ignore);
    }

    /**
     * Static bridge to the private openAppSettings for listener classes outside the activity.
     */
    public static void onOpenSettingsClicked(final CustomerLedgerActivity activity, Dialog dialog, View view) {
        activity.openAppSettings(dialog, view);
    }

    /**
     * Shown from onRequestPermissionsResult when location was denied and
     * shouldShowRequestPermissionRationale is false, the case in which the system no longer shows
     * its own prompt.
     */
    private void dialogLocationPermission() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialogerror_location);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvHeading = dialog.findViewById(R.id.tverrrorHeading);
        TextView tvDescription = dialog.findViewById(R.id.tverrorDiscription);
        ImageView btnCross = dialog.findViewById(R.id.btncross);
        LinearLayout linerlayoutcancel = dialog.findViewById(R.id.linearcancel);
        LinearLayout linearlayoutopenpopup = dialog.findViewById(R.id.linearopenset);

        tvHeading.setText("Location Required!");
        tvDescription.setText("Allow location permission from mobile settings.");

        // Open app settings.
        linearlayoutopenpopup.setOnClickListener(new ArgumentClickDispatcher(this, dialog, 6));
        linerlayoutcancel.setOnClickListener(new DialogClickListener(dialog, 5));
        btnCross.setOnClickListener(new DialogClickListener(dialog, 6));
        dialog.show();
    }

    /**
     * Static bridge to handleLocationFetched for listener classes outside the activity.
     */
    public static void onLocationFetched(CustomerLedgerActivity activity, String screen, Location location) {
        activity.handleLocationFetched(screen, location);
    }

    /**
     * Dismisses the dialog and opens this app's settings page; request 201 makes onActivityResult
     * check fine location again and replay the pending screen.
     */
    private void openAppSettings(Dialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, 201);
    }

    private static void closeDialogOnly(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void closeDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * This wrapper and the one below only dismiss the dialog; they let listener classes outside
     * the activity close the location dialog.
     */
    public static void dismissLocationDialog(Dialog dialog, View view) {
        closeDialogOnly(dialog, view);
    }

    public static void dismissLocationDialogCancel(Dialog dialog, View view) {
        closeDialog(dialog, view);
    }

    // Request location updates with high accuracy.
    @SuppressLint("MissingPermission")
    private void requestLocationUpdates() {
        // Runs only when fine or coarse permission is held, which is why MissingPermission is
        // suppressed; otherwise no update is requested and the action waits.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            createLocationCallback();
            // Asks for fixes every 4000 ms at high accuracy, no more often than every 2000 ms,
            // delivered on the main looper; the callback removes itself after the first non-empty
            // result.
            LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 4000).setMinUpdateIntervalMillis(2000).build();
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        }
    }

    // Perform action according to screen.
    private void performAction(String getScreen) {
        try {
            // An unknown screen does nothing. A null screen makes the switch on a String throw,
            // and the catch absorbs it.
            switch (getScreen) {
                case "send_money":
                    // Both sheets open only after a location exists, because SendMoney reaches
                    // them through getLocation.
                    getBanks = new GetBanks(this, MyApplication.getbanksList);
                    getBanks.show(getSupportFragmentManager(), "GetBanksbottomSheet");
                    break;
                case "send_money_add_bank":
                    AddBankAccount bottomSheet = new AddBankAccount(this);
                    bottomSheet.show(getSupportFragmentManager(), "PayemtLinkBottomSheet");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from settings (193), the survey sheet is asked for the location only when
        // fine or coarse permission was granted there. Code 194 always asks it again.
        if (requestCode == 193
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            surveyBottomSheet.getSurveyDeviceLocation();
        }

        if (requestCode == 194) {
            surveyBottomSheet.getSurveyDeviceLocation();
        }
        // 201 is the return from the settings page opened by openAppSettings; the pending action
        // is retried only if fine location is now granted.
        if (requestCode == 201) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                getLocation(screen);
            } else {
                Toast.makeText(this, "Permission required!", Toast.LENGTH_SHORT).show();
            }
        }

        // For 291 the providers are checked again, and the pending action is retried when GPS or
        // network is on; otherwise nothing happens.
        if (requestCode == 291) {
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean statusOfGPS = false;
            try {
                statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception e) {
                e.printStackTrace();
            }

            boolean statusOfNETWORK = false;
            try {
                statusOfNETWORK = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (statusOfGPS || statusOfNETWORK) {
                getLocation(screen);
            }


        }
    }

    /**
     * Static bridges that let listener classes outside the activity reach the private search
     * helpers.
     */
    public static void onSearchFocusChanged(CustomerLedgerActivity activity, View view, boolean hasFocus) {
        activity.handleSearchFocus(view, hasFocus);
    }

    public static void onSearchIconClicked(CustomerLedgerActivity activity, View view) {
        activity.showSearchKeyboard(view);
    }

    public static void onClearSearchClicked(CustomerLedgerActivity activity, View view) {
        activity.resetSearch(view);
    }

    /**
     * Same steps as the etSearch focus listener registered in onCreate.
     */
    private void handleSearchFocus(View view, boolean hasFocus) {
        if (hasFocus) {
            searchEnabled = true;
            ivClear.setVisibility(View.VISIBLE);
            appBarLayout.setExpanded(false, true);
        }
    }

    /**
     * Toggles the row at position by id, keeping selectedIds and selectedList in step. While
     * anything is selected, the toolbar gives way to the selection bar with the count, and
     * removing the last one ends selection mode. Example: selecting A then B shows 2, and tapping
     * A again shows 1.
     */
    private void multiSelect(int position) {
        CommonModel model = adapter.getItem(position);
        if (model != null) {
            if (selectedIds.contains(model.getId())) {
                selectedIds.remove(model.getId());
                selectedList.remove(model);
            } else {
                selectedIds.add(model.getId());
                selectedList.add(model);
            }
            if (selectedIds.size() > 0) {
                tv_count.setText("" + selectedIds.size());
                rl_top.setVisibility(View.GONE);
                rl_selection.setVisibility(View.VISIBLE);
                btnRestore.setVisibility(View.VISIBLE);
            } else {
                isMultiSelect = false;
                tv_count.setText("0");
                rl_top.setVisibility(View.VISIBLE);
                rl_selection.setVisibility(View.GONE);
                btnRestore.setVisibility(View.GONE);
            }
            adapter.setSelectedIds(selectedIds);
        }
    }

    /**
     * With OCR on, a type sheet offers position 0 for the manual entry screen, 1 for
     * InvoiceBottomSheet and 2 for VoiceBottmSheet, all for a red entry; otherwise the manual
     * entry screen opens directly. Minimize is cleared in both cases, so returning does not open
     * the lock screen.
     */
    private void onYouGaveClicked() {
        if (MyApplication.isOcrEnabled) {
            TransactionTypeSelectBottomSheet typeSelectBottomSheet = new TransactionTypeSelectBottomSheet(this, "red", getString(R.string.gave12), new OnSelectionMadeCallback() {
                @Override
                public void onSelection(int position) {
                    if (position == 0) {
                        Intent select_language = new Intent(CustomerLedgerActivity.this, AddEditTransactionActivity.class);
                        select_language.putExtra("phone", cPhone);
                        select_language.putExtra("name", name);
                        select_language.putExtra("cId", sId);
                        select_language.putExtra("tId", "");
                        select_language.putExtra("from", "0");
                        select_language.putExtra("type", "new");
                        select_language.putExtra("color", "red");
                        select_language.putExtra("entryCount", entryCount);
                        Minimize = false;
                        startActivity(select_language);
                    } else if (position == 1) {
                        InvoiceBottomSheet invoiceBottomSheet = new InvoiceBottomSheet(CustomerLedgerActivity.this, cPhone, name, sId, "red", entryCount);
                        invoiceBottomSheet.show(getSupportFragmentManager(), "invoiceBottomSheet");
                    } else if (position == 2) {
                        VoiceBottmSheet voiceBottmSheet = new VoiceBottmSheet(CustomerLedgerActivity.this, cPhone, name, sId, "red", entryCount);
                        voiceBottmSheet.show(getSupportFragmentManager(), "voiceBottmSheet");
                    }
                }
            });
            typeSelectBottomSheet.show(getSupportFragmentManager(), "transactionTypeSelectBottomSheet");
        } else {
            Intent select_language = new Intent(this, AddEditTransactionActivity.class);
            select_language.putExtra("phone", cPhone);
            select_language.putExtra("name", name);
            select_language.putExtra("cId", sId);
            select_language.putExtra("tId", "");
            select_language.putExtra("from", "0");
            select_language.putExtra("type", "new");
            select_language.putExtra("color", "red");
            select_language.putExtra("entryCount", entryCount);
            Minimize = false;
            startActivity(select_language);
        }
        Minimize = false;
    }

    /**
     * Green counterpart of onYouGaveClicked with the same three choices.
     */
    private void onYouGotClicked() {
        if (MyApplication.isOcrEnabled) {
            TransactionTypeSelectBottomSheet typeSelectBottomSheet = new TransactionTypeSelectBottomSheet(this, "green", getString(R.string.got12), new OnSelectionMadeCallback() {
                @Override
                public void onSelection(int position) {
                    if (position == 0) {
                        Intent select_language = new Intent(CustomerLedgerActivity.this, AddEditTransactionActivity.class);
                        select_language.putExtra("phone", cPhone);
                        select_language.putExtra("name", name);
                        select_language.putExtra("cId", sId);
                        select_language.putExtra("tId", "");
                        select_language.putExtra("from", "0");
                        select_language.putExtra("type", "new");
                        select_language.putExtra("color", "green");
                        select_language.putExtra("entryCount", entryCount);
                        Minimize = false;
                        startActivity(select_language);
                    } else if (position == 1) {
                        InvoiceBottomSheet invoiceBottomSheet = new InvoiceBottomSheet(CustomerLedgerActivity.this, cPhone, name, sId, "green", entryCount);
                        invoiceBottomSheet.show(getSupportFragmentManager(), "invoiceBottomSheet");
                    } else if (position == 2) {
                        VoiceBottmSheet voiceBottmSheet = new VoiceBottmSheet(CustomerLedgerActivity.this, cPhone, name, sId, "green", entryCount);
                        voiceBottmSheet.show(getSupportFragmentManager(), "voiceBottmSheet");
                    }
                }
            });
            typeSelectBottomSheet.show(getSupportFragmentManager(), "transactionTypeSelectBottomSheet");
            Minimize = false;
        } else {
            Intent select_language = new Intent(this, AddEditTransactionActivity.class);
            select_language.putExtra("phone", cPhone);
            select_language.putExtra("name", name);
            select_language.putExtra("cId", sId);
            select_language.putExtra("tId", "");
            select_language.putExtra("from", "0");
            select_language.putExtra("type", "new");
            select_language.putExtra("color", "green");
            select_language.putExtra("entryCount", entryCount);
            Minimize = false;
            startActivity(select_language);
        }
    }

    /**
     * Checks in order: connection, wallet user id (else the payment dashboard), then KYC done
     * (else a toast for "inProcess" or "cancelled", or the KYC sheet). Location comes last: with a
     * loaded bank list the pending action is "send_money", which shows GetBanks, and without one
     * it is "send_money_add_bank", which shows AddBankAccount.
     */
    public void SendMoney(CommonModel clientModel) {

        if (isOnline()) {

             if (atUserId != null && !atUserId.isEmpty()) {
                 boolean isKycDone = SharedPreferenceClass.getBooleanValue("isKycDone", false);
                 if (isKycDone) {
                     ArrayList<bankModel> getbanksList = MyApplication.getbanksList;
                     if (getbanksList != null && !getbanksList.isEmpty()) {
                         //Fetch device location
                         getLocation("send_money");
                     } else {
                         //Show add bank
                         getLocation("send_money_add_bank");
                     }

                 } else {
                     String KycStatus = SharedPreferenceClass.getValue("isKycInReview", "");
                     if (KycStatus.equalsIgnoreCase("inProcess")) {
                         Toast.makeText(CustomerLedgerActivity.this, "KYC is in review!", Toast.LENGTH_SHORT).show();
                     } else if (KycStatus.equalsIgnoreCase("cancelled")) {
                         Toast.makeText(CustomerLedgerActivity.this, "KYC rejected!", Toast.LENGTH_SHORT).show();
                     } else {
                         KYCBottomsheet kycBottomsheet = new KYCBottomsheet(CustomerLedgerActivity.this);
                         kycBottomsheet.show(getSupportFragmentManager(), "KYCBottom");
                     }

                 }


             } else {

                 Intent intent = new Intent(CustomerLedgerActivity.this, PaymentDashboardActivity.class);
                 startActivity(intent);
                 overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
             }
         } else {
             Toast.makeText(CustomerLedgerActivity.this, "Please Connect Internet!", Toast.LENGTH_SHORT).show();

         }

     }

    /**
     * Asks for the customer's phone, saves it and then continues the action named by from: "sms",
     * "whatsApp", "call", "add" or "request". Inside the click listener from is this parameter,
     * not the field of the same name.
     */
    private void showPhoneDialog(String from) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_phone);

        TextView txtEnter = dialog.findViewById(R.id.txtEnter);
        EditText etNumber = dialog.findViewById(R.id.etNumber);
        TextInputLayout layoutNumber = dialog.findViewById(R.id.layout_etNumber);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        list = new ArrayList<>();
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnSave = dialog.findViewById(R.id.btnSave);
        rl = dialog.findViewById(R.id.rl);
        tvshortname = dialog.findViewById(R.id.tvshortname);
        tvcode = dialog.findViewById(R.id.tvcode);
        ivflag = dialog.findViewById(R.id.ivflag);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promptCurrencyDialog();
            }
        });

        // "+92" is the default code; the loop copies the flag and code of the first country whose
        // symbol contains it into the dialog.
        String setSymbol = "+92";

        try {
            list = countryCodeList();
            for (int i = 0; i <= list.size(); i++) {
                if (list.get(i).getSymbol().contains("+92")) {
                    ivflag.setImageResource(list.get(i).getCountryFlag());
                    tvcode.setText(list.get(i).getSymbol());
                    setSymbol = list.get(i).getSymbol();
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        tvcode.setText(setSymbol);


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = "";
                String phone;
                String phoneNumber = etNumber.getText().toString().trim();


                // Empty input does nothing and leaves the dialog open.
                if (!phoneNumber.isEmpty()) {
                    String isosymbol = tvcode.getText().toString();
                    if (isosymbol.contains("+")) {
                        isosymbol = isosymbol.replace("+", "");
                    }
                    // The code loses its "+" and the number one leading zero. Example: code "+92"
                    // with input "0123456" gives "92-123456" to store and "92123456" to validate.
                    if (phoneNumber.charAt(0) == '0') {
                        phoneNumber = phoneNumber.substring(1);
                    }
                    phone = isosymbol + "-" + phoneNumber;
                    code = isosymbol + phoneNumber;

                    if (phone.isEmpty()) {
                        layoutNumber.setError("Required!");
                    } else {
                        if (shortnames == null || shortnames.isEmpty()) {
                            shortnames = "PK";
                        }
                        // phoneValidation reports through MyApplication.isValid and ispossible,
                        // which are read right after it; both must be true for the number to be
                        // saved.
                        phoneValidation(code, shortnames);
                        if (MyApplication.isValid && MyApplication.ispossible) {
                            int row = MyApplication.DA.updateClientPhone(sId, phone);
                            if (row > 0) {
                                // Now that a phone exists, the pay-date row is refreshed from the
                                // first entry's pay date.
                                String date = transactionList.get(0).getPaydate();
                                getDate(date);


                                // cPhone is updated in memory so the follow-up action uses the new
                                // number without waiting for onResume.
                                cPhone = formatPhone(phone);
                                rlAddNumber.setVisibility(View.GONE);
                                // The sms and whatsApp branches use a shorter rule than the
                                // buttons: with a wallet id and "payLink" on they fetch the link;
                                // otherwise they send the plain message.
                                if (from.equals("sms")) {
                                    if (isOnline()) {
                                        String atUserId = SharedPreferenceClass.getValue("atUserId", "");
                                        if (atUserId == null || atUserId.isEmpty()) {
                                            sendSMS("");
                                        } else {
                                            if (SharedPreferenceClass.getBooleanValue("payLink", false)) {
                                                getLedgerURL("sms");
                                            } else {
                                                sendSMS("");
                                            }
                                        }
                                    } else {
                                        sendSMS("");
                                    }
                                } else if (from.equals("whatsApp")) {
                                    if (isOnline()) {
                                        String atUserId = SharedPreferenceClass.getValue("atUserId", "");
                                        if (atUserId == null || atUserId.isEmpty()) {
                                            sendWhatsApp("");
                                        } else {
                                            if (SharedPreferenceClass.getBooleanValue("payLink", false)) {
                                                getLedgerURL("whatsApp");
                                            } else {
                                                sendWhatsApp("");
                                            }
                                        }
                                    } else {
                                        sendWhatsApp("");
                                    }
                                } else if (from.equals("call")) {
                                    call();
                                } else if (from.equals("add")) {
                                    if (transactionList != null && transactionList.size() > 0) {
                                        String paydate = transactionList.get(0).getPaydate();
                                        if (paydate == null || paydate.isEmpty()) {
                                            showBottomSheet();
                                        }
                                    }
                                } else if (from.equals("request")) {
                                    PaymentModel model = new PaymentModel();
                                    model.setcId(sId);
                                    model.setcName(name);
                                    model.setcPhone(cPhone);
                                    model.setAmount(formatted_balance);
                                    RequestBottomSheet bottomSheet = new RequestBottomSheet(CustomerLedgerActivity.this, model);
                                    bottomSheet.show(getSupportFragmentManager(), "RequestBottomSheet");

                                }

                                // The dialog closes only after the number is saved; a failed save
                                // or an invalid number keeps it open with a toast.
                                dialog.dismiss();

                            } else {
                                Toast.makeText(CustomerLedgerActivity.this, "Phone number not saved!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(CustomerLedgerActivity.this, "Invalid Number", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }
        });
        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
    }

    // Pushes a transaction and its client's details to Firebase and marks both as synced once stored.
    private void syncNewTransactions(String cId, String amount, String subAmount, final String trxId, String notes, String trxFbId, String time, String createdAt) {
        // date is the sync time, while created_at and updated_at both take createdAt.
        String date = current_date_time();
        String phone_without_plus = MyApplication.phone_without_plus;
        if (phone_without_plus != null && !phone_without_plus.isEmpty()) {
            DatabaseReference trxRef = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
            String cleanAmount = amount;
            String cleanSubAmount = subAmount;
            try {
                // Amounts are reduced to digits and dots, so "Rs 1,250.50" becomes "1250.50". A
                // null amount makes replaceAll throw, and the values passed in are kept.
                cleanAmount = amount.replaceAll("[^0-9.]", "");
                cleanSubAmount = subAmount.replaceAll("[^0-9.]", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            HashMap<String, Object> trxMap = new HashMap<>();
            trxMap.put("amount", cleanAmount);
            trxMap.put("subamount", cleanSubAmount);
            trxMap.put("date", date);
            trxMap.put("created_at", createdAt);
            trxMap.put("updated_at", createdAt);
            // The field from is overwritten: a value containing "notif" becomes "AUTO", and
            // anything else, null included, becomes "Online". Later reads of from in this activity
            // see the new value.
            if (from != null && from.contains("notif"))
                from = "AUTO";
            else if (from != null && from.contains("online"))
                from = "Online";
            else from = "Online";
            trxMap.put("ref", from);

            String trxNotes = notes;
            String bill = null;
            if (notes != null && !notes.isEmpty()) {
                // Here notes that start with "_bill_" become the bill with the marker removed and
                // no notes, while "a_bill_b" gives notes "a" and bill "b".
                if (notes.contains("_bill_")) {
                    if (notes.startsWith("_bill_")) {
                        bill = notes.replace("_bill_", "");
                        trxNotes = null;
                    } else {
                        try {
                            String[] parts = notes.split("_bill_");
                            if (parts.length > 1) {
                                trxNotes = parts[0];
                                bill = parts[1];
                            } else {
                                trxNotes = notes.replace("_bill_", "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                trxNotes = null;
            }
            trxMap.put("notes", trxNotes);
            trxMap.put("bill", bill);
            // The local transaction is marked synced only in the success listener, so a failed
            // write leaves its status unchanged.
            trxRef.child(trxFbId).updateChildren(trxMap).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    try {
                        MyApplication.DA.changeStatusOfTransaction(trxId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Client details are pushed only when the client has a Firebase key and a non-empty
            // name.
            Cursor cursor = MyApplication.DA.getClientAndBusinessData(cId);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                String clientFbId = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                if (clientFbId != null && !clientFbId.isEmpty()) {
                    String clientName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    if (clientName != null && !clientName.isEmpty()) {
                        String clientPhone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                        String clientAmount = cursor.getString(cursor.getColumnIndexOrThrow("amount"));
                        String clientSubAmount = cursor.getString(cursor.getColumnIndexOrThrow("subamount"));
                        String clientStatus = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                        String paydate = cursor.getString(cursor.getColumnIndexOrThrow("paydate"));
                        String notification = cursor.getString(cursor.getColumnIndexOrThrow("notification"));
                        String clientCreatedAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                        String clientUpdatedAt = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                        String storagePath;
                        try {
                            storagePath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            storagePath = null;
                        }
                        int clientType = 0;
                        try {
                            clientType = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                        } catch (Exception e) {
                        }

                        String countryCode = null;
                        try {
                            // A phone in "code-number" form splits into the code's digits and the
                            // number after remove92: "92-123456" gives "92" and
                            // remove92("123456"). Other forms go through formatPhone and get no
                            // country code. An empty result sends both as null.
                            if (clientPhone != null && !clientPhone.isEmpty()) {
                                String[] parts = clientPhone.split("-");
                                if (parts.length != 2) {
                                    clientPhone = formatPhone(clientPhone);
                                } else {
                                    countryCode = parts[0].replaceAll("[^0-9]", "");
                                    clientPhone = remove92(parts[1]);
                                }
                                if (clientPhone.isEmpty()) {
                                    countryCode = null;
                                    clientPhone = null;
                                }
                            } else {
                                clientPhone = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String address = null;
                        String house = null;
                        String nearby = null;
                        String postcode = null;
                        String city = null;
                        String province = null;
                        // The status column holds an address as JSON unless it contains "you'll".
                        // From flat, landmark, pincode, city and state a space-joined address is
                        // built, and empty parts are sent as null; if parsing fails, the raw
                        // status is sent as the address.
                        if (clientStatus != null && !clientStatus.isEmpty() && !clientStatus.toLowerCase().contains("you'll")) {
                            try {
                                JSONObject object = new JSONObject(clientStatus);
                                house = object.getString("flat");
                                nearby = object.getString("landmark");
                                postcode = object.getString("pincode");
                                city = object.getString("city");
                                province = object.getString("state");
                                String fullAddress = (house + " " + nearby + " " + postcode + " " + city + " " + province).trim();
                                if (house.isEmpty()) house = null;
                                if (nearby.isEmpty()) nearby = null;
                                if (postcode.isEmpty()) postcode = null;
                                if (city.isEmpty()) city = null;
                                if (province.isEmpty()) province = null;
                                if (!fullAddress.isEmpty()) address = fullAddress;
                            } catch (Exception e) {
                                address = clientStatus;
                                e.printStackTrace();
                            }
                        }

                        DatabaseReference clientRef = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
                        HashMap<String, Object> clientMap = new HashMap<>();
                        clientMap.put("name", clientName);
                        clientMap.put("phone", clientPhone);
                        clientMap.put("amount", clientAmount);
                        clientMap.put("subamount", clientSubAmount);
                        clientMap.put("paydate", paydate);
                        clientMap.put("address", address);
                        clientMap.put("notification", notification);
                        clientMap.put("updated_at", clientUpdatedAt);
                        clientMap.put("created_at", clientCreatedAt);
                        clientMap.put("type", clientType);
                        clientMap.put("country_code", countryCode);
                        clientMap.put("sPath", storagePath);
                        clientMap.put("house", house);
                        clientMap.put("nearby", nearby);
                        clientMap.put("postcode", postcode);
                        clientMap.put("city", city);
                        clientMap.put("province", province);
                        // As with the transaction, the client is marked synced only after the
                        // write succeeds.
                        clientRef.child(clientFbId).updateChildren(clientMap).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                try {
                                    MyApplication.DA.changeStatusOfClient(cId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Full-screen country-code picker over list, which the last showPhoneDialog call filled. The
     * local etSearch and recyclerView hide the activity's fields of the same names. The choice
     * comes back through currencySelected, which closes curDialog.
     */
    private void promptCurrencyDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_country_code);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        ImageButton ibBack = curDialog.findViewById(R.id.ibBack);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                curDialog.dismiss();
            }
        });
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        CoutryCodeadapter adapter = new CoutryCodeadapter(CustomerLedgerActivity.this, list);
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

        curDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        curDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        curDialog.show();
    }

    // Goto CustomerProfileActivity.
    private void goToUserSettings() {

        Minimize = false;
        final Intent select_language = new Intent(CustomerLedgerActivity.this, CustomerProfileActivity.class);
        select_language.putExtra("phone", cPhone);
        select_language.putExtra("name", name);
        select_language.putExtra("cId", sId);
        startActivity(select_language);
    }

    // Call the customer's phone number.
    private void call() {
        // Checks the phone and the permission again because onRequestPermissionsResult and the
        // phone dialog call it directly.
        final String phone = formatPhone(cPhone);

        if (phone != null && !phone.isEmpty()) {
            if (ContextCompat.checkSelfPermission(CustomerLedgerActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(CustomerLedgerActivity.this, new String[]{Manifest.permission.CALL_PHONE}, Request_Call);
            } else {
                Minimize = false;
                TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
                boolean isSIM1Ready = telephonyInfo.isSIM1Ready();
                boolean isSIM2Ready = telephonyInfo.isSIM2Ready();
                Intent callIntent;
                // With both SIM slots ready the dial screen opens and the call is not placed
                // automatically; otherwise ACTION_CALL dials at once, which needs the CALL_PHONE
                // permission checked above.
                if (isSIM1Ready && isSIM2Ready) {
                    callIntent = new Intent(Intent.ACTION_DIAL).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    callIntent = new Intent(Intent.ACTION_CALL);
                }


                callIntent.setData(Uri.parse("tel:+" + phone));
                startActivity(callIntent);
            }
        } else {
            Toast.makeText(CustomerLedgerActivity.this, "Phone number is not valid!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On yes, deleteClient receives the customer id and the current time. On success the clients
     * are synced to Firebase and the screen finishes; otherwise a toast reports the failure and
     * the dialog stays.
     */
    private void deleteDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        TextView txtExit = (TextView) dialog.findViewById(R.id.tvMsg);
        View btnYes = (TextView) dialog.findViewById(R.id.btnYes);
        View btnNo = (TextView) dialog.findViewById(R.id.btnNO);

        txtExit.setText(R.string.delete_customer);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String time = current_date_time();
                int row = MyApplication.DA.deleteClient(sId, time);
                if (row > 0) {
                    Toast.makeText(CustomerLedgerActivity.this, "Customer deleted!", Toast.LENGTH_LONG).show();
                    sendClientToFirebase(MyApplication.DA);
                    finish();
                } else {
                    Toast.makeText(CustomerLedgerActivity.this, "Customer not deleted!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Alert form of the delete-customer confirmation; the caller supplies the ok handler, and
     * cancel only closes it.
     */
    private void showMessageExit(DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.delete_customer)
                .setPositiveButton(R.string.ok, okListener)
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reads the current permission state rather than grantResults, then places the call or
        // explains why it cannot.
        if (requestCode == Request_Call) {
            if (ContextCompat.checkSelfPermission(CustomerLedgerActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                call();
            } else {
                Toast.makeText(this, "Permission required to call!", Toast.LENGTH_SHORT).show();
            }
        }

        // 192 is the survey's location request. A denial after which the system will not ask again
        // offers the settings page with request 193, and onActivityResult then checks the
        // permission again.
        if (requestCode == 192) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    surveyBottomSheet.getSurveyDeviceLocation();
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(CustomerLedgerActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(R.string.req);
                        builder.setCancelable(false);
                        builder.setMessage(R.string.enable_location_permission);
                        builder.setPositiveButton(R.string.open_settings, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", getPackageName(), null));
                                startActivityForResult(intent, 193);
                            }
                        })
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                        builder.create().show();
                    } else {
                        Toast.makeText(this, "Permission required to get location!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        // 200 is location for the pending send-money action. A grant retries getLocation(screen),
        // a denial the system will not ask about again shows dialogLocationPermission, any other
        // denial shows a toast, and an empty result does nothing.
        if (requestCode == 200) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getLocation(screen);
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(CustomerLedgerActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        dialogLocationPermission();
                    } else {
                        Toast.makeText(this, "Location permission required!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Builds a ledger link from the owner's phone and the server ids of the business and this
     * customer, joined by "/" and Base64-encoded without line breaks, and posts it with the FCM
     * token to a shortening endpoint. A "url" in the reply is appended to the SMS or WhatsApp
     * message; every other outcome sends the message without it and closes the progress.
     */
    private void getLedgerURL(final String from) {
        progressDialog.show();
        String rId = MyApplication.DA.getServerId("Business", MyApplication.business_id);
        String cId = MyApplication.DA.getServerId("Clients", sId);
        if (rId != null && !rId.isEmpty() && cId != null && !cId.isEmpty()) {
            String longLink = MyApplication.phone_without_plus + "/" + rId + "/" + cId;
            //Short link implementation
            final String shaotURLLInkEncode = Base64.encodeToString(longLink.getBytes(), Base64.NO_WRAP);
            String fcmToken = SharedPreferenceClass.getValue("fcmToken", "");
            Request<String> request = new StringRequest(Request.Method.POST, "https://ledger-app.example/api/url/shorten", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // A reply without "url", or with invalid JSON, falls back to the plain
                        // message. The SMS form starts with blank lines because sendSMS appends
                        // the link right after its last sentence.
                        if (response.contains("url")) {
                            JSONObject object = new JSONObject(response);
                            String url = object.getString("url");
                            final String linkUrl = "\n\nSee details\n" + url;
                            final String linkUrl2 = "See details\n" + url;
                            if (from.equals("sms"))
                                sendSMS(linkUrl);
                            else if (from.equals("whatsApp"))
                                sendWhatsApp(linkUrl2);
                        } else {
                            if (from.equals("sms"))
                                sendSMS("");
                            else if (from.equals("whatsApp"))
                                sendWhatsApp("");
                        }

                    } catch (JSONException e) {
                        if (from.equals("sms"))
                            sendSMS("");
                        else if (from.equals("whatsApp"))
                            sendWhatsApp("");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (from.equals("sms"))
                        sendSMS("");
                    else if (from.equals("whatsApp"))
                        sendWhatsApp("");
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("link", shaotURLLInkEncode);
                    params.put("fcm", fcmToken);
                    return params;
                }
            };

            RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            int socketTimeout = 30000; // 30 seconds
            // A 30-second timeout with a negative retry count, so DefaultRetryPolicy makes no
            // second attempt.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, 1.0f);
            request.setRetryPolicy(policy);
            queue.add(request);
        } else {
            // Without server ids no link can be made, so send the message without it.
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (from.equals("sms"))
                sendSMS("");
            else if (from.equals("whatsApp"))
                sendWhatsApp("");
        }
    }

    private void sendSMS(String url) {

        // The reminder is built from string resources, the upper-cased business name, bPhone and
        // formatted_balance, with url, possibly empty, at the end. It opens the SMS app addressed
        // to cPhone with a "+" prefix.
        String sms = getString(R.string.smsPaymentReminder) + "\n\n" + SharedPreferenceClass.getValue("username", "").toUpperCase() + "\n" + bPhone + "\n\n" + getString(R.string.dear) + "\n" + getString(R.string.blnc_msg) + formatted_balance + getString(R.string.is_outstanding) + "\n" + getString(R.string.cooperation) + url;
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent.setData(Uri.parse("smsto:+" + cPhone));
        sendIntent.putExtra("sms_body", sms);
        startActivity(sendIntent);

    }

    private void sendWhatsApp(String url) {

        try {
            // The sheet gets its data in a CommonModel: local_path carries the link text, paydate
            // today's date as yyyy-MM-dd, and amount the formatted balance.
            CommonModel model = new CommonModel();
            model.setName(name);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String date = dateFormat.format(new Date());
            model.setPaydate(date);
            model.setPhone(cPhone);
            model.setAmount(formatted_balance);
            model.setLocal_path(url);
            WhatsAppBottomSheet whatsAppBottomSheet = new WhatsAppBottomSheet(this, model);
            whatsAppBottomSheet.show(getSupportFragmentManager(), "WhatsAppBottomSheet");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Chooses the thumbnail source. A local_path of "deleted" hides it. With write storage
     * permission, an existing local file is shown. Otherwise storage_path is loaded remotely with
     * Glide. Any exception falls back to the remote path, and the card is hidden when there is
     * none.
     */
    private void loadImage() {

        Cursor cursor = MyApplication.DA.getClientImagePath(sId);
        if (cursor != null && cursor.getCount() > 0) {
            String image = null;
            cursor.moveToFirst();
            try {
                image = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (image != null && !image.isEmpty()) {
                    if (!image.equals("deleted")) {
                        if (ContextCompat.checkSelfPermission(CustomerLedgerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            // Spaces become %20 so that URI.create accepts the path.
                            String uri = image.replace(" ", "%20");
                            final File file = new File(URI.create(uri).getPath());
                            if (file.exists()) {

                                ivThumb.setImageURI(Uri.parse(uri));

                                cvThumb.setVisibility(View.VISIBLE);

                            } else {
                                if (storage_path != null && !storage_path.isEmpty()) {
                                    Glide.with(CustomerLedgerActivity.this).load(storage_path).thumbnail(0.1f).placeholder(R.drawable.ic_account_circle_black_24dp).into(ivThumb);
                                    cvThumb.setVisibility(View.VISIBLE);
                                } else {
                                    cvThumb.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (storage_path != null && !storage_path.isEmpty()) {
                                Glide.with(CustomerLedgerActivity.this).load(storage_path).thumbnail(0.1f).placeholder(R.drawable.ic_account_circle_black_24dp).into(ivThumb);
                                cvThumb.setVisibility(View.VISIBLE);
                            } else {
                                cvThumb.setVisibility(View.GONE);
                            }

                        }
                    } else {
                        cvThumb.setVisibility(View.GONE);
                    }
                } else {


                    if (storage_path != null && !storage_path.isEmpty()) {


                        boolean permission = ContextCompat.checkSelfPermission(CustomerLedgerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                        // With permission, a cached copy is looked for in a fixed shared-storage
                        // folder, named by the 13 characters before ".jpg" in storage_path:
                        // "…/img_ABCDEFGHIJKLM.jpg" gives "ABCDEFGHIJKLM.jpg". A shorter name
                        // makes substring throw, and the catch loads the remote copy.
                        String[] spliting = storage_path.split(".jpg");
                        if (permission) {
                            String withoutExtension = spliting[0];
                            String onlyName = withoutExtension.substring(withoutExtension.length() - 13);
                            String imgName = onlyName + ".jpg";

                            String path = "file:///storage/emulated/0/Ledger%20App/" + imgName;
                            final File file = new File(URI.create(path).getPath());
                            if (file.exists()) {

                                ivThumb.setImageURI(Uri.parse(path));

                                cvThumb.setVisibility(View.VISIBLE);
                            } else {

                                Glide.with(CustomerLedgerActivity.this).load(storage_path).thumbnail(0.1f).placeholder(R.drawable.ic_account_circle_black_24dp).into(ivThumb);
                                cvThumb.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Glide.with(CustomerLedgerActivity.this).load(storage_path).thumbnail(0.1f).placeholder(R.drawable.ic_account_circle_black_24dp).into(ivThumb);
                            cvThumb.setVisibility(View.VISIBLE);
                        }

                    } else {
                        cvThumb.setVisibility(View.GONE);
                    }


                }
            } catch (Exception e) {
                {
                    if (storage_path != null && !storage_path.isEmpty()) {
                        Glide.with(CustomerLedgerActivity.this).load(storage_path).thumbnail(0.1f).placeholder(R.drawable.ic_account_circle_black_24dp).into(ivThumb);
                        cvThumb.setVisibility(View.VISIBLE);
                    } else {
                        cvThumb.setVisibility(View.GONE);
                    }
                }
            }
        }
        // The cursor is closed whether or not it had a row.
        if (cursor != null) cursor.close();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume resets the selection bar and redraws the list.
        backSelection();
        MyApplication.goBacks = false;
        // goBack asks this screen to close as soon as it comes back; it is cleared before
        // finishing so it acts once.
        if (MyApplication.goBack) {
            MyApplication.goBack = false;
            finish();
        } else {
            // Buttons disabled on tap are enabled again here.
            linearClick.setEnabled(true);
            linearGave.setEnabled(true);
            linearGot.setEnabled(true);
            // Marks this screen as current for migrationDataReceiver.
            MyApplication.screen = "client_ledger";

            name = MyApplication.DA.getClientName(sId);
            cPhone = formatPhone(MyApplication.DA.getClientPhone(sId));

            if (cPhone == null || cPhone.isEmpty())
                btnCall.setVisibility(View.GONE);

            txtName.setText(" " + name + " ");

            // The background loader runs only when isChanged is set, so a resume without a change
            // keeps the current list; the synchronous path below reloads on every resume.
            if (MyApplication.loadDataOnBG) {
                if (MyApplication.isChanged) {
                    MyApplication.isChanged = false;
                    GetDataOnExecutor();
                }

            } else {


                if (recyclerView != null) {
                    try {
                        recyclerList.clear();
                        transactionList.clear();
                        // Here the rows come from getSingleCustomerData on the main thread and
                        // replace transactionList; setTotal again reads index 0 after the
                        // reversal.
                        transactionList = MyApplication.DA.getSingleCustomerData(sId);
                        Collections.reverse(transactionList);
                        recyclerList.addAll(transactionList);

                        if (searchEnabled) {
                            String text = etSearch.getText().toString().trim();
                            if (adapter != null)
                                adapter.getFilter().filter(text);
                        } else {

                            if (adapter == null) {
                                adapter = new ClientTransactionAdapter(CustomerLedgerActivity.this, recyclerList);
                                recyclerView.setAdapter(adapter);
                            } else {

                                adapter.notifyDataSetChanged();
                            }
                        }
                        setTotal();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                loadImage();
            }

            // Lock is set by onTrimMemory when the app's UI is hidden and a passcode or
            // fingerprint is enabled. The lock screen opens only if Minimize is still true.
            // Actions in this screen that start other screens set Minimize to false, so returning
            // from them skips the passcode. In that case Minimize is set back to true and Lock
            // stays set. Opening the lock screen keeps Minimize, so every return asks again.
            if (Lock) {
                if (Minimize) {
                    Intent select_language = new Intent(this, LockScreenActivty.class);
                    select_language.putExtra("call", "SingleUser");
                    Lock = false;
                    startActivity(select_language);

                } else
                    Minimize = true;
            }
            try {
                // The survey sheet opens only when surveys are on, not done, asked for and the
                // device is online, and no earlier sheet is still added; it is made
                // non-cancelable.
                if (SharedPreferenceClass.getBooleanValue("surveyStatus", false)) {
                    boolean surveyDone = SharedPreferenceClass.getBooleanValue("surveyDone", false);
                    if (!surveyDone) {
                        boolean showSurvey = SharedPreferenceClass.getBooleanValue("showSurvey", false);
                        if (showSurvey) {
                            if (isOnline()) {
                                try {
                                    if (surveyBottomSheet == null) {
                                        String uId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                        surveyBottomSheet = new SurveyBottomSheet(CustomerLedgerActivity.this, false, false, false, MyApplication.business_id, uId);
                                        surveyBottomSheet.show(getSupportFragmentManager(), "SurveyBottomSheet");
                                        surveyBottomSheet.setCancelable(false);
                                    } else {
                                        if (!surveyBottomSheet.isAdded()) {
                                            String uId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                            surveyBottomSheet = new SurveyBottomSheet(CustomerLedgerActivity.this, false, false, false, MyApplication.business_id, uId);
                                            surveyBottomSheet.show(getSupportFragmentManager(), "SurveyBottomSheet");
                                            surveyBottomSheet.setCancelable(false);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();


            }
        }
        // CNIC check for wallet users whose "prioritys" value contains "1": with status "n/a" or
        // "blocked", the stored "time" is parsed as milliseconds and cnicverification is set when
        // it lies in the past. An empty or non-numeric "time" makes Long.parseLong throw.
        boolean verified = SharedPreferenceClass.getBooleanValue("isVerified", false);
        String cnicf = SharedPreferenceClass.getValue("cnic_front", "");
        String cnicb = SharedPreferenceClass.getValue("cnic_back", "");
        String pic = SharedPreferenceClass.getValue("profile_pic", "");
        String title = SharedPreferenceClass.getValue("cnic_title", "");
        String priority = SharedPreferenceClass.getValue("prioritys", "");
        String interval = SharedPreferenceClass.getValue("daily_interval", "");
        String days = SharedPreferenceClass.getValue("days_interval", "");
        String CnicStatus = SharedPreferenceClass.getValue("cnic_status", "");
        String Cnictime = SharedPreferenceClass.getValue("time", "");
        if (atUserId != null && !atUserId.isEmpty()) {
            if (priority != null && priority.contains("1")) {
                if (CnicStatus.contains("n/a") || CnicStatus.contains("blocked")) {
                    firebaseTime = Long.parseLong(Cnictime);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    String dateString = dateFormat.format(new Date(firebaseTime));
                    dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", dateString);
                    currentTime = firebaseTime;
                    long finalTime = System.currentTimeMillis();
                    if (CnicStatus.contains("n/a") || CnicStatus.contains("blocked")) {
                        if (currentTime < finalTime) {
                            cnicverification = true;
                        } else {
                            cnicverification = false;
                        }
                    } else {
                        cnicverification = false;

                    }

                }

            }

        }

    }

    /**
     * Called from onResume and back; it resets the bar and the count and redraws the list through
     * the adapter when one exists.
     */
    public void backSelection() {
        tv_count.setText("0");
        rl_top.setVisibility(View.VISIBLE);
        rl_selection.setVisibility(View.GONE);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    // Show update payment date bottom sheet
    private void showBottomSheet() {
        LedgerPayDateBottomSheet bottomSheet = new LedgerPayDateBottomSheet(this, sId, name, formatted_balance, pDate);
        bottomSheet.show(getSupportFragmentManager(), "LedgerPayDateBottomSheet");
    }

    /**
     * Shows the pay date relative to today. Both dates pass through yyyy-MM-dd, so times of day
     * drop out: a later date shows in full, the same day as "today", and an earlier one as
     * yesterday or a day count. Example: three days earlier gives 259,200,000 ms, shown as "3"
     * plus the DaysAgo text.
     */
    public void getDate(String date) {

        if (date != null && !date.isEmpty()) {

            tvSetDate.setVisibility(View.GONE);
            arrow.setVisibility(View.VISIBLE);
            pDate = date;
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String current = dateFormat.format(Calendar.getInstance().getTime());

            String newDateFormat = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", date);
            txReq.setText(newDateFormat);
            Date dt1 = null, dt2 = null;
            try {
                // A date that cannot be parsed leaves dt2 null and falls into the set-date prompt
                // below.
                dt1 = dateFormat.parse(current);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                dt2 = dateFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (dt1 != null && dt2 != null) {

                //Future Date
                if (dt1.getTime() < dt2.getTime()) {
                    String payDate = dateFormat_month_eng("yyyy-MM-dd", "dd MMMM, yyyy", date);
                    txPay.setText(payDate);
                }

                //Today
                if (dt1.getTime() == dt2.getTime()) {
                    txPay.setText(R.string.today);

                }

                //Past Date
                if (dt1.getTime() > dt2.getTime()) {

                    long diff = Math.abs(dt1.getTime() - dt2.getTime());

                    // One day is 86,400,000 ms, and integer division drops any partial day.
                    long daysAgo = diff / (24 * 60 * 60 * 1000);
                    if (daysAgo == 1) {
                        txPay.setText(R.string.yesterday);
                    } else {
                        txPay.setText(daysAgo + " " + getString(R.string.DaysAgo));
                    }

                }

                tcCollection.setText(R.string.coll_date);
            } else {
                tcCollection.setText(R.string.send_sms);
                txPay.setTextColor(getResources().getColor(R.color.BtnNewOrange));
                txPay.setText(getString(R.string.set_collection_date));
                txReq.setText((getString(R.string.set_date)));
            }

        } else {
            tvSetDate.setVisibility(View.VISIBLE);
            arrow.setVisibility(View.INVISIBLE);
            tcCollection.setText(R.string.send_sms);
            txPay.setTextColor(getResources().getColor(R.color.BtnNewOrange));
            txPay.setText(getString(R.string.set_collection_date));
            txReq.setText((getString(R.string.set_date)));
        }


    }


    /**
     * Turns the confirmed notification into a ledger entry, using detail without parentheses as
     * its text. A positive amount goes into ghh with bfg "0"; otherwise bfg gets the absolute
     * value. Example: 1500.5 formats as "1,500.5" and becomes "1500.5", and -200 becomes "200" in
     * bfg. The US number format keeps three fraction digits at most, so 12.34567 becomes "12.346".
     */
    public void UserSelected() {
        try {
            bottomSheet.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (detail.contains("("))
            detail = detail.replace("(", "");
        if (detail.contains(")"))
            detail = detail.replace(")", "");
        String cid = sId;
        double amount = amoun;
        String name = detail;
        if (name.contains("("))
            name = detail.replace("(", "");
        if (name.contains(")"))
            name = name.replace(")", "");
        String time = current_date_time();
        String trxId = ids;
        String cFbId = fb;


        String ch = current_date_time();
        // An empty current_date_time is replaced with a local yyyy-MM-dd HH:mm:ss stamp.
        if (ch.length() < 1) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            ch = dateFormat.format(new Date());

        }

        String ghh = "0";
        String bfg;
        if (amount > 0) {
            ghh = NumberFormat.getNumberInstance(Locale.US).format(amount).replaceAll(",", "");
            bfg = "0";
        } else {
            bfg = NumberFormat.getNumberInstance(Locale.US).format(amount).replaceAll(",", "");
            if (bfg.contains("-"))
                bfg = bfg.replace("-", "");
        }
        // Without the owner's phone or the customer's key, nothing is written, neither locally nor
        // to Firebase.
        final String phone = MyApplication.phone_without_plus;
        if (phone != null && !phone.isEmpty()) {
            DatabaseReference ref = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
            if (cFbId != null && !cFbId.isEmpty()) {
                String uId = "";

                // Migrated accounts get the id from newOfflineId; others take a Firebase push key
                // under the customer's Transactions node. fbid joins the customer key,
                // "Transactions" and that id.
                String isMigrated = String.valueOf(SharedPreferenceClass.getBooleanValue("isMigrated", false));
                if (isMigrated.equals("true")) {
                    uId = newOfflineId();
                } else {
                    uId = ref.child(cFbId).child("Transactions").push().getKey();
                }
                if (uId != null && !uId.isEmpty()) {
                    String fbid = cFbId + "/" + "Transactions" + "/" + uId;
                    String entryRef;
                    if (from != null && from.contains("notif"))
                        entryRef = "AUTO";
                    else if (from != null && from.contains("online"))
                        entryRef = "Online";
                    else entryRef = "Online";

                    // A positive row id marks the notification posted and reloads through
                    // onResume. -1 shows a toast. Any other value, positive included, logs the
                    // events and runs completeTrx with the row id.
                    long row = MyApplication.DA.insertTransaction(cid, bfg, ghh, name, ch, fbid, entryRef, time, MyApplication.serverTime, uId, "");
                    if (row > 0) {
                        MyApplication.DA.updateIspost(trxId);
                        onResume();
                    }
                    if (row == -1)
                        Toast.makeText(this, "Entry not saved!", Toast.LENGTH_LONG).show();
                    else {
                        String version = "trx_users";
                        logFirebaseEvent(version, MyApplication.phone_without_plus);
                        String app = "ADJUST_EVENT_TOKEN";
                        logAdjustEvent(app, MyApplication.phone_without_plus);
                        completeTrx(cid, String.valueOf(amount), bfg, ghh, String.valueOf(row), name, fbid, time, ch);
                    }
                }
            }
        }

    }

    /**
     * Clears the stored pay date and puts the pay-date row back into its prompt state, as getDate
     * does for an empty date.
     */
    public void removeText() {
        pDate = "";
        tcCollection.setText(R.string.send_sms);
        txPay.setTextColor(getResources().getColor(R.color.BtnNewOrange));
        txPay.setText(getString(R.string.set_collection_date));
        tvSetDate.setVisibility(View.VISIBLE);
        arrow.setVisibility(View.INVISIBLE);
    }

    /**
     * 0 shows the no-data view, and any other count hides it.
     */
    public void Nodata(int qwe) {
        if (qwe == 0) {
            linearNO.setVisibility(View.VISIBLE);
        } else {
            linearNO.setVisibility(View.GONE);
        }

    }

    /**
     * Same flow as the phone branch of the request buttons; without a phone it asks for one and
     * continues with "request".
     */
    public void customerRequest() {

        if (cPhone != null && !cPhone.isEmpty()) {
            PaymentModel model = new PaymentModel();
            model.setcId(sId);
            model.setcName(name);
            model.setcPhone(cPhone);
            model.setAmount(formatted_balance);
            RequestBottomSheet bottomSheet = new RequestBottomSheet(CustomerLedgerActivity.this, model);
            bottomSheet.show(getSupportFragmentManager(), "RequestBottomSheet");
        } else {
            showPhoneDialog("request");
        }
    }

    public void showWhatsAppSelection(File file, String cPhone, String type) {
        WhatsAppSelectionBottomSheet selectionBottomSheet = new WhatsAppSelectionBottomSheet(this, file, cPhone, type);
        selectionBottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
    }

    /**
     * Sends a request-to-pay to the wallet API and, on success, notifies the payer by server SMS
     * and push. The amount loses its "-" and is truncated to an int, so "-1250.75" becomes 1250.
     * The phone goes through remove92, gets a leading "0", then formatPhone. For type "0", imgPath
     * is a local client key resolved to its Firebase key or "Empty"; other types use imgPath as
     * the client id.
     */
    public void sendReq(final String getMax, final String test, String phone, final String Name, final String paydate, final String imgPath, final String type, final String whatsappNumber, final PaymentModel model) {
        String umax = getMax;
        if (umax != null && umax.contains("-")) {
            umax = umax.replace("-", "");
        }
        phones = remove92(test);
        if (phones != null && !phones.isEmpty()) {
            phones = "0" + phones;
        }

        progressDialog.show();

        final String UDID = SharedPreferenceClass.getValue("androidId", "");
        final String DeviceNames = Build.MODEL;
        progressDialog.setCancelable(false);
        String atUserIds = SharedPreferenceClass.getValue("atUserId", "");
        final String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String fcmToken = SharedPreferenceClass.getValue("fcmToken", null);
        if (umax != null && !umax.isEmpty()) {
            amounts = (int) Double.parseDouble(umax);
        }

        String refID;
        if (type != null && type.equals("0")) {
            refID = MyApplication.DA.getClientFbId(imgPath);
            if (refID == null || refID.isEmpty()) {
                refID = "Empty";
            }
        } else {
            refID = imgPath;
        }

        final String cId = refID;
        phones = formatPhone(phones);
        String userName = SharedPreferenceClass.getValue("username", MyApplication.phone_without_plus);
        // Only the two names are URL-encoded; the other query values go into the URL as they are.
        final String urlNw = Urls.urls + "api/requestToPay?walletId=1&userId=" + atUserIds + "&userMobile=" + MyApplication.phone_without_plus + "&req_to_userMobile=" + phones + "&req_to_userName=" + Uri.encode(userName) + "&req_from_userName=" + Uri.encode(Name) + "&client_id=" + cId + "&requestedAmount=" + amounts + "&description=Name Requested To Pay&system=LedgerApp&source=android&fcmToken=" + fcmToken;

        Request<String> stringRequest = new StringRequest(Request.Method.POST, urlNw, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.getInt("code");
                    String message = obj.getString("message");
                    // On code 200 the token in data replaces the stored atToken. A whatsappNumber
                    // of "whatsapp" also opens requestMoney with the pay link. The SMS text and
                    // the JSON payload both carry the link and the integer amount.
                    if (code == 200) {
                        JSONObject data = obj.getJSONObject("data");
                        String token = data.getString("token");
                        String payLink = data.getString("requestToPayUrl");
                        SharedPreferenceClass.setValue("atToken", token);
                        String requestToPayId = data.getString("requestToPayId");
                        try {
                            String version = "req_money";
                            logFirebaseValueEvent(version, MyApplication.phone_without_plus, amounts);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (whatsappNumber != null && whatsappNumber.equals("whatsapp")) {
                            CustomerLedgerActivity.this.requestMoney(CustomerLedgerActivity.this, model, payLink);
                        }
                        final String smsBody = "Dear Sir/Madam,\nAp ki taraf Rs " + amounts + " ki payment pending hai.\nClick here: " + payLink + "\nAp ke tawon ka shukriya. " + SharedPreferenceClass.getValue("username", "") + "(" + MyApplication.phone_without_plus.replaceFirst("92", "0") + ")\n\nAgr ye link clickable nahi hai tu please iss contact ko save kr ke dobara koshish krein.";
                        final JSONObject object2 = new JSONObject();
                        JSONObject object = new JSONObject();
                        try {
                            object.put("url", payLink);
                            object.put("amount", (double) amounts);
                            object.put("user_name", SharedPreferenceClass.getValue("username", ""));
                            // Long.parseLong throws for a formatted phone that is not numeric; the
                            // catch then leaves object2 without "data", and SendMsg still runs.
                            object.put("user_phone", Long.parseLong(formatPhone(MyApplication.phone_without_plus)));
                            object.put("sentTo", Long.parseLong(formatPhone(phones)));
                            object.put("number", Long.parseLong(formatPhone(MyApplication.phone_without_plus)));
                            object.put("ver", "9.2.0");
                            object2.put("data", object);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        CustomerLedgerActivity.this.SendMsg(object2, "sms/req_money");
                        String requestfrom = SharedPreferenceClass.getValue("username", MyApplication.phone_without_plus);
                        CustomerLedgerActivity.this.senred(phones, String.valueOf(amounts), requestfrom, smsBody, requestToPayId);
                        if (type != null && type.equals("0")) {
                            Toast.makeText(CustomerLedgerActivity.this, "Request Sent Successfully", Toast.LENGTH_SHORT).show();
                        }
                    } else if (code == 403) {
                        CustomerLedgerActivity.this.otppin(CustomerLedgerActivity.this, "ReqMoney");
                        Toast.makeText(CustomerLedgerActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(CustomerLedgerActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sits outside the try, so the progress closes after any response, including one
                // that fails to parse.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    Toast.makeText(CustomerLedgerActivity.this, "Some thing went wrong", Toast.LENGTH_LONG).show();
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", atToken);
                return headers;
            }

        };

        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        int socketTimeout = 150000; // 150 seconds
        // A 150-second timeout with no retry and no cache, so the request is sent once.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, -1, 1.0f);
        stringRequest.setRetryPolicy(retryPolicy);
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);

    }

    /**
     * Reads Users/<phone>/Devices once. A device gets a push through sendRequestNotificationsNew
     * when its "app" value has a number above 74 before "(" and its token is non-empty and not
     * "web". Example: "80(x)" passes, "70(x)" is skipped, and a non-numeric prefix is skipped by
     * the catch.
     */
    public void senred(final String mystringphone, final String mystringamount, final String mystringmyname, final String message, final String reqtoID) {
        DatabaseReference getreff = FirebaseDatabase.getInstance().getReference("Users").child(mystringphone).child("Devices");
        getreff.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (dataSnapshot.exists()) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    String createdDate = dateFormat.format(new Date());
                    ArrayList<String> idsAll = new ArrayList<>();
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        if (ds.hasChild("app")) {
                            String splitary = ds.child("app").getValue().toString();
                            String[] splitname = splitary.split("\\(");


                            try {
                                int appversion = Integer.parseInt(splitname[0]);
                                if (appversion > 74) {
                                    if (ds.hasChild("token")) {
                                        String getfcmToken = ds.child("token").getValue().toString();
                                        if (!getfcmToken.isEmpty()) {
                                            if (!getfcmToken.equals("web"))
                                                idsAll.add(getfcmToken);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }


                    }

                    if (idsAll.size() > 0) {
                        sendRequestNotificationsNew(mystringphone, mystringamount, mystringmyname, message, 0, createdDate, idsAll, reqtoID, CustomerLedgerActivity.this);
                    }

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

                Toast.makeText(CustomerLedgerActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Receives the picked country for the open phone dialog; shortnames feeds phoneValidation when
     * the number is saved.
     */
    public void currencySelected(String name, String code, String shortname, int flag) {
        tvshortname.setText("(" + shortname + ") ");
        tvcode.setText(code);
        ivflag.setImageResource(flag);
        shortnames = shortname;
        curDialog.dismiss();

    }

    /**
     * Recomputes cnicverification from currentTime when the status is "n/a" or "blocked", then
     * opens the KYC sheet in every case.
     */
    public void AddCnic() {
        String CnicStatus = SharedPreferenceClass.getValue("cnic_status", "");
        if (CnicStatus != null && (CnicStatus.contains("n/a") || CnicStatus.contains("blocked"))) {
            long finalTime = System.currentTimeMillis();
            if (currentTime > finalTime) {
                cnicverification = false;
            } else {
                cnicverification = true;
            }
        }
        KYCBottomsheet kycbottom = new KYCBottomsheet(CustomerLedgerActivity.this);
        kycbottom.show(getSupportFragmentManager(), "KYCbottom");
    }

    /**
     * Opens MoneyOut for the chosen account after closing GetBanks; getBanks is the sheet that
     * performAction("send_money") showed.
     */
    public void BankNext(int oId, String b_name, String phone, String bank_a_title, String bank_bank_charges, double amount, String account_number, String iban_number, ImageButton imgbtnmoney, String bankid, double charges, int time, String from, bankModel model, String requestId) {
        String currentbalance = SharedPreferenceClass.getValue("airtimebalance", "");
        if (currentbalance != null && !currentbalance.isEmpty()) {
            Double.parseDouble(currentbalance);
        }
        Intent intent = new Intent(CustomerLedgerActivity.this, MoneyOut.class);
        intent.putExtra("oId", oId);
        intent.putExtra("b_name", b_name);
        intent.putExtra("phone", phone);
        intent.putExtra("bank_a_title", bank_a_title);
        intent.putExtra("bank_bank_charges", amount);
        intent.putExtra("account_number", account_number);
        intent.putExtra("iban_number", iban_number);
        intent.putExtra("currentbalance", String.valueOf(currentbalance));
        intent.putExtra("charges", charges);
        intent.putExtra("time", time);
        intent.putExtra("icon", model.getIcon());
        intent.putExtra("accountID", model.getAccountID());
        intent.putExtra("bankId", bankid);
        intent.putExtra("from", requestId);
        getBanks.dismiss();
        startActivity(intent);
    }

    /**
     * Popup on a bank row: delete calls deleteBank, which closes GetBanks on success, and send
     * closes GetBanks and opens AddAccount with the row's details.
     */
    public void BankPopUp(final int outletId, final String bankName, final String phone, final String accountTitle, final String chargesText, final double bank_charges, final String account_number, final String iban_number, ImageButton button, final String bankId, final double charges, final int time, final bankModel model) {
        PopupMenu popup = new PopupMenu(this, button);
        popup.inflate(R.menu.product_item_menu);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.delete) {
                    deleteBank(outletId, model);
                    return true;
                } else if (itemId == R.id.send) {
                    Intent intent = new Intent(CustomerLedgerActivity.this, AddAccount.class);
                    intent.putExtra("oId", outletId);
                    intent.putExtra("b_name", model.getBankName());
                    intent.putExtra("phone", phone);
                    intent.putExtra("bank_a_title", model.getAccount_title());
                    intent.putExtra("bank_bank_charges", bank_charges);
                    intent.putExtra("account_number", account_number);
                    intent.putExtra("iban_number", iban_number);
                    intent.putExtra("charges", charges);
                    intent.putExtra("time", time);
                    intent.putExtra("bankId", bankId);
                    intent.putExtra("banklogo", model.getIcon());
                    intent.putExtra("requestID", model.getId());

                    getBanks.dismiss();
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
        popup.show();
    }

    /**
     * Closes GetBanks inside the try, so a missing sheet does not stop PayFastBankActivity from
     * opening with the stored balance.
     */
    public void MoneyOut(String qitf) {
        String currentbalance = SharedPreferenceClass.getValue("airtimebalance", "");
        try {
            if (currentbalance != null && !currentbalance.isEmpty()) {
                Double.parseDouble(currentbalance);
            }
            getBanks.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(CustomerLedgerActivity.this, PayFastBankActivity.class);
        intent.putExtra("currentbalance", String.valueOf(currentbalance));
        intent.putExtra("from", qitf);
        startActivity(intent);
    }

    /**
     * Opens PayFastBankActivity only for a user with a wallet id; otherwise a sign-in toast shows.
     */
    public void AddBank(String qitf, String type) {

        String currentbalance = SharedPreferenceClass.getValue("airtimebalance", "");
        String uId = SharedPreferenceClass.getValue("atUserId", "");
        if (uId != null && !uId.isEmpty()) {
            Intent intent = new Intent(this, PayFastBankActivity.class);
            intent.putExtra("currentbalance", currentbalance);
            intent.putExtra("from", qitf);
            intent.putExtra("type", type);
            startActivity(intent);

        } else {
            Toast.makeText(this, "Sign in first", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Deletes the account on the wallet API using the model's ids and the bearer token. On code
     * 200 the banks are fetched again through getRegisterBanks and GetBanks closes; other codes
     * show the server message. It uses a 150-second timeout, no retry and no cache.
     */
    public void deleteBank(final int oId, bankModel model) {

        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String url = Urls.urls + "api/bankDetails/deleteBankAccount?id=" + model.getId() + "&userId=" + userId + "&walletId=1&bankId=" + model.getBankId() + "&accountNumber=" + model.getAccount_number();
        final String authToken = SharedPreferenceClass.getValue("atToken", "");
        final String token = "Bearer " + authToken;
        Request<String> request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.getInt("code");
                    String message = obj.getString("message");

                    if (code == 200) {
                        getRegisterBanks();
                        getBanks.dismiss();
                        Toast.makeText(CustomerLedgerActivity.this, "Success", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(CustomerLedgerActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(CustomerLedgerActivity.this, "" + e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {

                    Toast.makeText(CustomerLedgerActivity.this, "Some thing went wrong", Toast.LENGTH_LONG).show();
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("authorization", token);
                return params;
            }
        };

        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        int socketTimeout = 150000; // 150 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, 1.0f);
        request.setRetryPolicy(policy);
        request.setShouldCache(false);
        queue.add(request);
    }


    /**
     * Deletes the selected rows one by one. The selection is copied so that changes to
     * selectedList during the run do not affect the loop. After a 500 ms delay a worker reads each
     * row's items and posts the database work to the main thread, pausing 500 ms between rows.
     * After the loop it syncs clients, transactions, stock and cash register, marks the data
     * changed and reloads through setTotal and onResume.
     */
    public void deleteTrans(ArrayList<CommonModel> selectIds) {
        final ArrayList<CommonModel> selectId = new ArrayList<>(selectIds);
        if (selectId.size() > 0) {
            progressDialog.setMessage("Deleting...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            final Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < selectId.size(); i++) {
                                CommonModel model = selectId.get(i);
                                final String id = model.getId();
                                String fbId = model.getFb_id();
                                final String localPath = model.getLocal_path();
                                model.getIsDeleted();
                                ArrayList<ItemModel> items = new ArrayList<>();
                                // Items are looked up by fb_id and, when none are found, by the
                                // local path; they are read on the worker and used in the posted
                                // block.
                                if (model.getItemCount() > 0) {
                                    items = MyApplication.DA.getSelectedItems(fbId);
                                    if (items.size() <= 0) {
                                        items = MyApplication.DA.getSelectedItems(localPath);
                                    }
                                }
                                final ArrayList<ItemModel> rowItems = items;


                                CustomerLedgerActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String time = current_date_time();
                                        // selectedItems is set in each posted block just before
                                        // use; the blocks run one at a time on the main thread, so
                                        // each sees its own row's items.
                                        selectedItems = rowItems;
                                        try {
                                            int rows = MyApplication.DA.deleteTransactionStatus(id, time);
                                            if (rows > 0) {
                                                // The local path decides which linked record goes
                                                // too: "CashRegister" deletes the cash entry and,
                                                // once per path, its double entry; "Invoices"
                                                // deletes the bill; "Transactions" deletes the
                                                // double entry once per path; "BankTrx" deletes the
                                                // bank transaction.
                                                if (localPath != null && !localPath.isEmpty()) {
                                                    if (localPath.contains("CashRegister")) {
                                                        int rd = MyApplication.DA.deleteCashEntryFromTrans(localPath, time);
                                                        if (rd > 0) {
                                                            if (!localPath.equals(preLocalpath)) {
                                                                preLocalpath = localPath;
                                                                MyApplication.DA.deleteCashDoubleEntry(id, preLocalpath, time);
                                                            }

                                                            sendCashRegisterToFirebase(MyApplication.DA);
                                                        }
                                                    } else if (localPath.contains("Invoices")) {
                                                        int r = MyApplication.DA.deleteBillFromTrans(localPath, time);
                                                        if (r > 0) {
                                                            sendInvoiceToFirebase(MyApplication.DA);
                                                        }
                                                    } else if (localPath.contains("Transactions")) {
                                                        if (!localPath.equals(preLocalpath)) {
                                                            preLocalpath = localPath;
                                                            MyApplication.DA.deleteCashDoubleEntry(id, preLocalpath, time);
                                                        }
                                                    } else if (localPath.contains("BankTrx")) {
                                                        MyApplication.DA.deleteBankTrxFromTrans(localPath, time);
                                                    }
                                                }

                                                // Each item with a stock id has its stock row
                                                // deleted, and its quantity is recalculated and
                                                // written back with time.
                                                if (selectedItems != null && selectedItems.size() > 0) {
                                                    for (int v = 0; v < selectedItems.size(); v++) {
                                                        String stockIDs = selectedItems.get(v).getStockId();
                                                        if (stockIDs != null && !stockIDs.isEmpty()) {
                                                            String itemId = selectedItems.get(v).getId();

                                                            int rows1 = MyApplication.DA.permanentDeleteStockStatus(stockIDs, time);
                                                            if (rows1 > 0) {
                                                                try {
                                                                    double currentQty = MyApplication.DA.calculateStock(itemId);
                                                                    MyApplication.DA.updateStockValueWithTime(itemId, 0.0, currentQty, time);
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }

                                                            }
                                                        }
                                                    }

                                                    sendStockToFirebase(MyApplication.DA);
                                                }
                                                String gender = SharedPreferenceClass.getValue("gender", "");
                                                String af = "trx_users";
                                                final String phone = MyApplication.phone_without_plus;
                                                logFirebaseEvent(af, phone);
                                                String app = "ADJUST_EVENT_TOKEN";
                                                logAdjustEvent(app, phone);
                                                if (gender != null && gender.equals("female")) {
                                                    String version = "trx_female_users";
                                                    logFirebaseEvent(version, phone);
                                                }

                                                // The customer's stored balance is recomputed after
                                                // each deleted row.
                                                double totalBalance = MyApplication.DA.getTotalBalance(sId);
                                                try {
                                                    MyApplication.DA.updateCustomerBalance(sId, totalBalance, time);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }


                                            }

                                            // The row leaves recyclerList by id, and the filter
                                            // reruns with the current search text. The first entry
                                            // of each selection list is dropped for each deleted
                                            // row; once they are empty, selection mode ends and
                                            // the progress closes.
                                            int position = 0;
                                            for (int w = 0; w < recyclerList.size(); w++) {
                                                String ids = recyclerList.get(w).getId();
                                                if (id.equals(ids)) {
                                                    position = w;
                                                    recyclerList.remove(position);
                                                    adapter.getFilter().filter(etSearch.getText());
                                                    try {


                                                        selectedIds.remove(0);
                                                        selectedList.remove(0);
                                                        if (selectedIds.size() > 0) {

                                                            tv_count.setText("" + selectedIds.size());
                                                        } else {
                                                            isMultiSelect = false;
                                                            tv_count.setText("0");
                                                            rl_top.setVisibility(View.VISIBLE);
                                                            rl_selection.setVisibility(View.GONE);
                                                            btnRestore.setVisibility(View.GONE);
                                                            selectedIds.clear();
                                                            selectedList.clear();
                                                            progressDialog.dismiss();
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    break;
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });


                                try {
                                    // The 500 ms pause spaces out the deletions posted to the main
                                    // thread.
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            // isChanged makes the onResume below reload when background loading is
                            // on.
                            MyApplication.isChanged = true;
                            sendClientToFirebase(MyApplication.DA);
                            sendTransactionToFirebase(MyApplication.DA);
                            sendStockToFirebase(MyApplication.DA);
                            sendCashRegisterToFirebase(MyApplication.DA);
                            CustomerLedgerActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setTotal();
                                    onResume();
                                }
                            });

                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        }
                    }).start();


                }
            }, 500);
        }
    }

    private void DeleteConfirmDialog(ArrayList<CommonModel> selectIds) {

        deleteTrans(selectIds);

    }

    /**
     * With rows, the balance is index 0's cumulative amount minus its cumulative subamount, and
     * its sign picks one of three layouts; without rows the empty state shows. Example with
     * running totals as the background loader stores them: rows (100, 0) then (0, 30) give 70, a
     * red amount with you_got, and rows (20, 0) then (0, 50) give -30, shown green as 30.
     */
    private void setTotal() {
        try {
            if (transactionList.size() > 0) {
                coordinatorLayout.setVisibility(View.VISIBLE);

                rlback.setVisibility(View.GONE);
                entryCount = 1;
                tvOnly.setVisibility(View.GONE);

                linearTop.setVisibility(View.VISIBLE);
                views.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                rlBalance.setVisibility(View.VISIBLE);
                rlHeading.setVisibility(View.VISIBLE);
                rlAnimation.setVisibility(View.GONE);
                balance = transactionList.get(0).getLong_amount() - transactionList.get(0).getLong_subAmount();
                if (balance > 0) {
                    // The US format keeps commas whatever the device locale is and shows at most
                    // three fraction digits.
                    formatted_balance = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(balance);
                    txAmount.setTextColor(Color.parseColor("#F00000"));
                    txAmount.setText(formatted_balance);
                    txOk.setText(getString(R.string.you_got));
                    // With a phone, the pay date shows through getDate and the add-number prompt
                    // hides; without one, the set-date row hides.
                    String phone = transactionList.get(0).getPhone();
                    if (phone == null || phone.isEmpty()) {
                        rlSetDate.setVisibility(View.GONE);
                    } else {
                        String date = transactionList.get(0).getPaydate();
                        getDate(date);
                        rlAddNumber.setVisibility(View.GONE);
                    }

                    linearPayDate.setVisibility(View.VISIBLE);

                    linearWhatsApp.setClickable(true);
                    linearSms.setClickable(true);
                    linearSendReq.setClickable(true);

                    ivWhatsApp.setImageResource(R.drawable.ic_whatsapp_yellow);
                    ivSms.setImageResource(R.drawable.ic_icon_sms_yellow);

                    tvWhatsApp.setTextColor(getResources().getColor(R.color.headingTxtColor));
                    tvSms.setTextColor(getResources().getColor(R.color.headingTxtColor));

                    linearReport2.setVisibility(View.GONE);
                    tvWhatsApp.setTextColor(getColor(R.color.headingTxtColor));
                    txReq.setTextColor(getColor(R.color.headingTxtColor));
                    tvSms.setTextColor(getColor(R.color.headingTxtColor));

                    if (MyApplication.payments) {
                        linearRequest.setVisibility(View.VISIBLE);
                        linearSend.setVisibility(View.GONE);
                        linearRequest.setClickable(true);
                        linearSend.setClickable(false);

                        ivRequest.setImageResource(R.drawable.ic_request_new_orange);
                        txtRequest.setTextColor(getResources().getColor(R.color.headingTxtColor));
                    } else {
                        linearRequest.setVisibility(View.GONE);
                        linearSend.setVisibility(View.GONE);
                    }

                    // The send-request button shows when the country is "pk" or the owner's phone
                    // starts with "92"; elsewhere neither payment button shows.
                    String country = getCountry();
                    if (country != null && !country.isEmpty() && country.equalsIgnoreCase("pk")) {
                        linearSendReq.setVisibility(View.VISIBLE);
                        linearSendMoney.setVisibility(View.GONE);
                    } else if (MyApplication.phone_without_plus.startsWith("92")) {
                        linearSendReq.setVisibility(View.VISIBLE);
                        linearSendMoney.setVisibility(View.GONE);
                    } else {
                        linearSendReq.setVisibility(View.GONE);
                        linearSendMoney.setVisibility(View.GONE);
                    }

                } else if (balance < 0) {
                    NumberFormat newFormat = NumberFormat.getNumberInstance(Locale.US);
                    formatted_balance = MyApplication.currencySymbol + newFormat.format(Math.abs(balance));
                    txAmount.setTextColor(Color.parseColor("#009900"));
                    txAmount.setText(formatted_balance);
                    txOk.setText(getString(R.string.you_gave));
                    linearPayDate.setVisibility(View.GONE);
                    rlAddNumber.setVisibility(View.GONE);
                    rlSetDate.setVisibility(View.GONE);
                    linearWhatsApp.setClickable(false);
                    linearSms.setClickable(false);
                    ivWhatsApp.setImageResource(R.drawable.ic_whatsapp_grayss);
                    ivSms.setImageResource(R.drawable.ic_icon_sms_grays);

                    tvWhatsApp.setTextColor(Color.parseColor("#AFAFAF"));
                    tvSms.setTextColor(Color.parseColor("#AFAFAF"));
                    if (MyApplication.payments) {
                        linearRequest.setVisibility(View.GONE);
                        linearSend.setVisibility(View.VISIBLE);
                        linearRequest.setClickable(false);
                        linearSend.setClickable(true);
                        ivRequest.setImageResource(R.drawable.ic_request_new_white);
                        txtRequest.setTextColor(Color.parseColor("#AFAFAF"));
                    } else {
                        linearRequest.setVisibility(View.GONE);
                        linearSend.setVisibility(View.GONE);
                    }

                    // For a negative balance the same country test shows the send-money button
                    // instead of send request.
                    String country = getCountry();
                    if (country != null && !country.isEmpty() && country.equalsIgnoreCase("pk")) {
                        linearSendReq.setVisibility(View.GONE);
                        linearSendMoney.setVisibility(View.VISIBLE);
                    } else if (MyApplication.phone_without_plus.startsWith("92")) {
                        linearSendReq.setVisibility(View.GONE);
                        linearSendMoney.setVisibility(View.VISIBLE);
                    } else {
                        linearSendReq.setVisibility(View.GONE);
                        linearSendMoney.setVisibility(View.GONE);
                    }

                } else {

                    // A zero balance disables both reminders and hides both payment buttons, and
                    // formatted_balance keeps its earlier value.
                    String zeroBalance = MyApplication.currencySymbol + "0";
                    txAmount.setTextColor(Color.parseColor("#9494b8"));
                    txAmount.setText(zeroBalance);
                    txOk.setText(getString(R.string.setteled));
                    linearPayDate.setVisibility(View.GONE);
                    rlAddNumber.setVisibility(View.GONE);
                    rlSetDate.setVisibility(View.GONE);
                    linearWhatsApp.setClickable(false);
                    linearSms.setClickable(false);
                    ivWhatsApp.setImageResource(R.drawable.ic_whatsapp_grayss);
                    ivSms.setImageResource(R.drawable.ic_icon_sms_grays);

                    tvWhatsApp.setTextColor(Color.parseColor("#AFAFAF"));
                    tvSms.setTextColor(Color.parseColor("#AFAFAF"));

                    if (MyApplication.payments) {
                        linearRequest.setVisibility(View.VISIBLE);
                        linearSend.setVisibility(View.GONE);
                        linearRequest.setClickable(false);
                        linearSend.setClickable(false);
                        ivRequest.setImageResource(R.drawable.ic_request_new_orange);
                        txtRequest.setTextColor(Color.parseColor("#AFAFAF"));
                    } else {
                        linearRequest.setVisibility(View.GONE);
                        linearSend.setVisibility(View.GONE);
                    }
                    linearSendReq.setVisibility(View.GONE);
                    linearSendMoney.setVisibility(View.GONE);
                }

                // The business phone falls back to the stored "phone" preference, is reduced to
                // digits, and a leading "92" becomes "0": "+92 123" gives "0123".
                bPhone = MyApplication.DA.getBusinessPhone(transactionList.get(0).getBusiness_id());

                if ((bPhone == null || bPhone.isEmpty())) {
                    SharedPreferenceClass.getInstance(getApplicationContext());
                    bPhone = SharedPreferenceClass.getValue("phone", "");
                }
                bPhone = bPhone.replaceAll("[^0-9]", "");
                if (bPhone.startsWith("92"))
                    bPhone = bPhone.replaceFirst("92", "0");

                // The banner loads at most once per instance, when checkAdsCriteria allows it.
                if (checkAdsCriteria()) {
                    if (!adLoaded) {
                        adLoaded = true;
                        AdManager.loadBannerAd(this, adContainer, getString(R.string.ledger_banner_ad));
                    }


                }

            } else {
                coordinatorLayout.setVisibility(View.GONE);
                rlback.setVisibility(View.VISIBLE);

                entryCount = 0;
                // The drop animation starts the first time the empty state shows; the field stays
                // set afterwards.
                if (anim_top_to_bottom == null) {
                    anim_top_to_bottom = AnimationUtils.loadAnimation(this, R.anim.top_to_bottom);
                    ivAnimation.startAnimation(anim_top_to_bottom);
                }
                rlAnimation.setVisibility(View.VISIBLE);
                tvOnly.setVisibility(View.VISIBLE);
                String zeroBalance = MyApplication.currencySymbol + "0";
                txAmount.setTextColor(Color.parseColor("#9494b8"));
                txAmount.setText(zeroBalance);
                txOk.setText(getString(R.string.setteled));
                views.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                linearTop.setVisibility(View.GONE);
                rlBalance.setVisibility(View.GONE);
                rlHeading.setVisibility(View.GONE);
                linearReport2.setVisibility(View.GONE);
                linearPayDate.setVisibility(View.GONE);
                rlAddNumber.setVisibility(View.GONE);
                rlSetDate.setVisibility(View.GONE);
                linearWhatsApp.setClickable(false);
                linearSms.setClickable(false);
                ivWhatsApp.setImageResource(R.drawable.ic_whatsapp_grayss);
                ivSms.setImageResource(R.drawable.ic_icon_sms_grays);
                tvWhatsApp.setTextColor(Color.parseColor("#AFAFAF"));
                tvSms.setTextColor(Color.parseColor("#AFAFAF"));
                linearSendReq.setVisibility(View.GONE);
                linearSendMoney.setVisibility(View.GONE);

                if (MyApplication.payments) {

                    linearRequest.setVisibility(View.VISIBLE);
                    linearSend.setVisibility(View.GONE);


                    linearRequest.setClickable(false);
                    linearSend.setClickable(false);

                    ivRequest.setImageResource(R.drawable.ic_request_new_white);
                    txtRequest.setTextColor(Color.parseColor("#AFAFAF"));

                } else {
                    linearRequest.setVisibility(View.GONE);
                    linearSend.setVisibility(View.GONE);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Complete transaction, re-calculate balance of customer and send to API.
    private void completeTrx(String cid, String bal, String amount, String amount2, String randomKey, String detail, String imgName, String time, String created) {

        // The balance is recomputed from all of the customer's rows and stored with time.
        double currentBalance = MyApplication.DA.getTotalBalance(cid);

        try {

            MyApplication.DA.updateCustomerBalance(cid, currentBalance, time);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Migrated accounts post through transactionAPI on the executor; other accounts sync
        // transactions to Firebase on the calling thread.
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {

            MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                transactionAPI(false);
            }
        });
        } else {

            sendTransactionToFirebase(MyApplication.DA);
        }
    }

    // Static entry points of CustomerLedgerClickListener and CustomerLedgerGpsListener.
    static void onPrimaryClick(CustomerLedgerActivity a, View v) { onSearchIconClicked(a, v); }
    /**
     * Opens search through onSearchIconClicked, and this one clears it through
     * onClearSearchClicked.
     */
    static void onSecondaryClick(CustomerLedgerActivity a, View v) { onClearSearchClicked(a, v); }
    // Nothing waits on the answer of the GPS prompt.
    static void onGpsStatusChanged(boolean isGpsEnabled) { }
}
