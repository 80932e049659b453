/*
 * Shows the ledger of one inventory item: its stock quantity, stock value, average rate, entry
 * list and thumbnail, all read through MyApplication.DA. onCreate binds the views and click
 * handlers once, and onResume does the loading each time the screen returns. onResume reloads the
 * item name, unit and entries, refreshes the adapter, then calls setTotal, which derives the
 * totals and writes them back through updateStockValue, and then loadImage. The Minimize and Lock
 * flags and MyApplication.screen are shared with the rest of the app. Each in-app navigation
 * clears Minimize first, so the next onResume resets the flag instead of opening the lock screen.
 */
package com.eldetec.digikhata.activity.inventory;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.inventory.adapters.ItemLedgerAdapter;
import com.eldetec.digikhata.activity.payments.bottomsheets.AddPaymentsBankBottomSheet;
import com.eldetec.digikhata.bottomSheets.RequestBottomSheet;
import com.eldetec.digikhata.bottomSheets.SurveyBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.net.URI;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * The item id in sId drives every database read and write here. The stock-entry, edit, report and
 * delete actions all act on that one id.
 */
public class ItemLedgerActivity extends ParentClass {

    /**
     * Request code passed to requestPermissions for CALL_PHONE and matched again in
     * onRequestPermissionsResult.
     */
    private static final int Request_Call = 1;
    private LinearLayout linearGave;
    private LinearLayout linearGot;
    private LinearLayout linearClick;
    /**
     * cPhone starts empty, and every phone-based action checks it before use, falling back to the
     * phone-number dialog when it is empty.
     */
    private String name = "", cPhone = "",sId = "";
    private ImageView ivThumb;
    private CardView cvThumb;
    /**
     * Remote image location read in loadImage; it is the fallback source whenever the local file
     * cannot be shown.
     */
    private String storage_path = null;
    /**
     * Entries as returned by getSingleItemData and then reversed; setTotal reads its totals from
     * this list.
     */
    private ArrayList<CommonModel> transactionList;
    /**
     * The list object held by the adapter; onResume clears and refills it in place so the adapter
     * keeps the same reference.
     */
    private ArrayList<CommonModel> recyclerList;
    public RecyclerView recyclerView;
    private ItemLedgerAdapter adapter;
    private TextView tvStock, tvStockValue,tvRate;
    private RelativeLayout rlAnimation;
    private ImageView ivAnimation;
    private Animation anim_top_to_bottom;
    private RelativeLayout rlHeading,rlBalance;
    private TextView tvOnly;
    private LinearLayout linearTop;
    private Button btnPay,btnRequest;
    private TextView tvRedCurrency,tvGreenCurrency;
    private SurveyBottomSheet surveyBottomSheet;
    ImageButton btm;
    TextView txtName;
    private TextView txtPhone;

    /**
     * Cleared before any in-app navigation; onResume only launches the lock screen while it is
     * still true, otherwise it sets it back to true.
     */
    public boolean Minimize = true;
    /**
     * When true on resume, onResume either opens the lock screen and clears this flag, or only
     * restores Minimize.
     */
    public boolean Lock = false;
    /**
     * Set to 1 when the item has entries and 0 when it has none, by setTotal.
     */
    private int entryCount = 0;
    private   String currentMonth = "";
    private String lan = "";
    /**
     * Rate string from the last non-zero rate computed in setTotal; it is passed to the stock-out
     * screen.
     */
    private String formattedRate = "0";
    /**
     * Stock quantity shown in tvStock; a value above zero is required before the red entry button
     * opens.
     */
    private double total_purchase = 0.0;
    private String unit = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the saved language before the layout is inflated.
        lan = loadLanguage();

        setContentView(R.layout.activity_item_ledger);

        // Stores the shared database helper globally; every later DA call in this class goes
        // through it.
        MyApplication.DA = DatabaseAssist.getInstance(this);

        // Getting the item id from the intent.
        Intent intent = getIntent();
        // May be null if the launching intent did not supply "itemId"; all queries use this value
        // as given.
        sId = intent.getStringExtra("itemId");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Produces a four-digit year, a dash and a two-digit month, with Locale.US so the digits
        // stay Latin whatever the device language is.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM", Locale.US);
        currentMonth = simpleDateFormat.format(new Date());

        //Finding the view by ID
        ImageView call = findViewById(R.id.call);
        linearGave = findViewById(R.id.linearGave);
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayout linearMain = findViewById(R.id.linearMain);
        ImageButton back = findViewById(R.id.back);

        TextView tvPurchase = findViewById(R.id.tvPurchase);

        linearClick = findViewById(R.id.linearClick);
        ivThumb = findViewById(R.id.ivThumb);
        btm = findViewById(R.id.btm);
        txtName = findViewById(R.id.txtname);
        txtPhone = findViewById(R.id.txtnumber);
        linearGot = findViewById(R.id.linearGot);
        cvThumb = findViewById(R.id.cvThumb);
        tvStock = findViewById(R.id.tvStock);
        tvStockValue = findViewById(R.id.tvStockValue);
        rlAnimation = findViewById(R.id.rlAnimation);
        ivAnimation = findViewById(R.id.ivAnimation);
        TextView tvFirst = findViewById(R.id.tvFirst);
        rlHeading = findViewById(R.id.rlHeading);
        tvOnly = findViewById(R.id.tvOnly);
        LinearLayout linearReport = findViewById(R.id.linearReport);
        linearTop = findViewById(R.id.linearTop);
        rlBalance = findViewById(R.id.rlBalance);
        btnPay = findViewById(R.id.btnPay);
        btnRequest = findViewById(R.id.btnRequest);
        tvRedCurrency = findViewById(R.id.tvRedCurrency);
        tvGreenCurrency = findViewById(R.id.tvGreenCurrency);
        tvRate = findViewById(R.id.tvRate);

        // Both lists start empty here; they are filled on each onResume.
        transactionList = new ArrayList<>();
        recyclerList = new ArrayList<>();

        //Setting RecyclerView
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Phone number defaults to empty.
        if (cPhone == null || cPhone.isEmpty()) {
            cPhone = "";
        }

        //On click listener on request button
        btnRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty saved account means no payment account is set up yet, so the user is
                // sent to add one before any request can be made.
                String epAccount = SharedPreferenceClass.getValue("epAccount", "");

                if (epAccount.isEmpty()) {

                    AddPaymentsBankBottomSheet addPaymentsBankBottomSheet = new AddPaymentsBankBottomSheet(ItemLedgerActivity.this);
                    addPaymentsBankBottomSheet.show(getSupportFragmentManager(), "AddPaymentsBankBottomSheet");
                } else {
                    // With an account in place, a request needs a phone number; without one the
                    // number-entry dialog is shown.
                    if (cPhone != null && !cPhone.isEmpty()) {
                        PaymentModel paymentModel = new PaymentModel();
                        paymentModel.setcId(sId);
                        paymentModel.setcName(name);
                        paymentModel.setcPhone(cPhone);

                        RequestBottomSheet dialog = new RequestBottomSheet(ItemLedgerActivity.this, paymentModel);
                        dialog.show(getSupportFragmentManager(), "RequestBottomSheet");
                    } else {
                        showPhoneDialog("request");
                    }
                }
            }
        });

        //On click listener on call icon
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // formatPhone comes from ParentClass; a null or empty result means there is no
                // usable number to dial.
                String new_supplierPhone = formatPhone(cPhone);

                if (new_supplierPhone == null || new_supplierPhone.isEmpty()) {
                    showPhoneDialog("call");
                } else {
                    // ACTION_CALL dials directly and needs CALL_PHONE. If it is missing, the grant
                    // result comes back to onRequestPermissionsResult under Request_Call, which
                    // then calls call().
                    if (ContextCompat.checkSelfPermission(ItemLedgerActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ItemLedgerActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, Request_Call);
                    } else {
                        // Leaving for the dialer counts as in-app navigation, so the lock screen
                        // is not shown on return.
                        Minimize = false;
                        MyApplication.screen = "";


                        // The formatted number is prefixed with "+" so it dials as an
                        // international number.
                        String uri = "tel:+" + new_supplierPhone;
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse(uri));
                        startActivity(callIntent);
                    }
                }
            }
        });

        //On click listener of more icon
        btm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                openOptionsMenu();
            }
        });

        //On click listener on linear click
        linearClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled to block repeated taps from opening the edit screen twice; onResume
                // enables it again.
                linearClick.setEnabled(false);
                goToUserSettings();
            }
        });

        // On click listener on linearGot button
        linearGot.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                linearGot.setEnabled(false);
                MyApplication.screen = "";

                // The green and red entry buttons open the same screen with type "new" and an
                // empty tId. They differ by the color extra, and the red one also passes the
                // current rate.
                Intent intent = new Intent(ItemLedgerActivity.this, StockInOutActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("itemId", sId);
                intent.putExtra("tId", "");
                intent.putExtra("type", "new");
                intent.putExtra("color", "green");
                Minimize = false;
                startActivity(intent);

            }
        });
        // On click listener on back button
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Minimize = false;
                MyApplication.screen = "";
                finish();

            }
        });

        // On click listener on linearGave button
        linearGave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The red entry is only allowed while stock is above zero; at zero or below, only
                // a toast is shown.
                if(total_purchase>0) {
                    linearGave.setEnabled(false);
                    MyApplication.screen = "";

                    Minimize = false;

                    Intent intent = new Intent(ItemLedgerActivity.this, StockInOutActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("itemId", sId);
                    intent.putExtra("tId", "");
                    intent.putExtra("type", "new");
                    intent.putExtra("color", "red");
                    // The rate comes from the last non-zero rate computed in setTotal, formatted
                    // with at most two decimals.
                    intent.putExtra("rate", formattedRate);
                    startActivity(intent);
                }else{
                    Toast.makeText(ItemLedgerActivity.this,"No stock",Toast.LENGTH_SHORT).show();

                }
            }
        });

        // On click listener on report button
        linearReport.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MyApplication.screen = "";
                Minimize = false;

                // The report screen reads the item id under the key "cId", not "itemId".
                Intent intent = new Intent(ItemLedgerActivity.this, ItemLedgerReportActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("cId", sId);
                startActivity(intent);
            }
        });

        // An empty click listener makes the main layout clickable, so taps on it are taken by this
        // view and do nothing.
        linearMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }


    /**
     * Derives the stock value, quantity and rate from the entries, updates the views and colors,
     * and saves the value and quantity to the database. When the list is empty it shows the
     * empty-state animation and hides the heading, balance and top sections.
     */
    private void setTotal() {
        double total = 0.0;
        if (transactionList.size() > 0) {
            entryCount = 1;
            tvOnly.setVisibility(View.GONE);

            linearTop.setVisibility(View.VISIBLE);
            rlHeading.setVisibility(View.VISIBLE);
            rlAnimation.setVisibility(View.GONE);

            // Each entry with a positive getdAmount is subtracted, and each other entry is added.
            // For example, item amounts 100 (dAmount 0) and 40 (dAmount 5) give total = 100 − 40 =
            // 60.
            for (int i = 0; i < transactionList.size(); i++) {
                if (transactionList.get(i).getdAmount() > 0) {
                    total -= transactionList.get(i).getItemAmount();
                } else {
                    total += transactionList.get(i).getItemAmount();
                }
            }
            // The quantity comes only from the first entry of the reversed list, as its sub-amount
            // minus its amount. For example, 15 − 3 gives 12.
            total_purchase = transactionList.get(0).getLong_subAmount() - transactionList.get(0).getLong_amount();
        } else {
            entryCount = 0;

            // The animation is loaded and started only the first time the list is empty, so later
            // resumes do not restart it.
            if (anim_top_to_bottom == null) {
                anim_top_to_bottom = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.top_to_bottom);
                ivAnimation.startAnimation(anim_top_to_bottom);
            }

            rlAnimation.setVisibility(View.VISIBLE);
            tvOnly.setVisibility(View.VISIBLE);

            linearTop.setVisibility(View.GONE);
            rlBalance.setVisibility(View.GONE);
            rlHeading.setVisibility(View.GONE);
        }

        StringBuilder tvBalance = new StringBuilder();
        // The quantity is shown with US grouping and its unit in brackets. For example, 1234.5
        // with unit kg shows "1,234.5 (kg)".
        tvBalance.append(NumberFormat.getNumberInstance(Locale.US).format(total_purchase)).append(" (").append(unit).append(")");
        tvStock.setText(tvBalance.toString());

        // The value is first rounded to two decimals with "##.##", then parsed back and regrouped.
        // For example, −1234.567 becomes "1234.57" and is shown as the currency symbol followed by
        // "1,234.57"; the sign is dropped, and color shows it instead.
        String formattedBalance = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(Math.abs(total));
        tvStockValue.setText(String.format("%s%s", MyApplication.currencySymbol, NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Double.parseDouble(formattedBalance)))));

        double rate = 0.0;
        // The rate is the value per unit of stock, computed only when the quantity is positive so
        // there is no division by zero. For example, a total of 60 with a quantity of 12 gives 5.
        if(total_purchase > 0){
             rate = total/total_purchase;
        }
        // A zero rate shows "0" and leaves formattedRate at its previous value; a non-zero rate
        // replaces it with the rounded absolute rate.
        if(rate == 0.0){
            tvRate.setText(MyApplication.currencySymbol + "0");
        }else{
            formattedRate = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(Math.abs(rate));
            tvRate.setText(String.format("%s%s", MyApplication.currencySymbol, NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Double.parseDouble(formattedRate)))));
        }

        // A quantity above 5 shows green, above 0 up to 5 shows the low-stock color, and 0 or
        // below shows red.
        if(total_purchase > 5.0){
            tvStock.setTextColor(getResources().getColor(R.color.colorGreen));
        }else if(total_purchase > 0){
            tvStock.setTextColor(getResources().getColor(R.color.low_stock));
        }else{
            tvStock.setTextColor(getResources().getColor(R.color.colorRed));
        }

        // A positive value shows green; zero or negative shows red.
        if(total > 0){
            tvStockValue.setTextColor(getResources().getColor(R.color.colorGreen));

        }else{
            tvStockValue.setTextColor(getResources().getColor(R.color.colorRed));
        }

        // Saves the derived value and quantity for this item. A failure is only printed, so the
        // screen still shows the computed figures.
        try {
            MyApplication.DA.updateStockValue(sId, total,total_purchase);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Chooses the thumbnail source from the image row for this item. A readable local file is used
     * first, then the remote storage_path through Glide, and if neither exists the card is hidden.
     * A "deleted" local path always hides it, and any exception falls back to the remote image or
     * hides the card.
     */
    private void loadImage() {
        Cursor c = MyApplication.DA.getClientImagePath(sId);

        // A null or empty cursor leaves the thumbnail untouched; the cursor is still closed below
        // when it is not null.
        if (c != null && c.getCount() > 0) {

            c.moveToFirst();
            String path = null;

            try {
                // If either column is missing, the exception is printed and path stays null, so
                // the code below treats it like an empty local path.
                path = c.getString(c.getColumnIndexOrThrow("local_path"));
                storage_path = c.getString(c.getColumnIndexOrThrow("storage_path"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (path != null && !path.isEmpty()) {
                    // The literal "deleted" marks a removed image, so the card is hidden instead
                    // of loading anything.
                    if (!path.equals("deleted")) {
                        // Without storage permission the local file is not read at all, and the
                        // remote copy is used instead.
                        boolean granted = ContextCompat.checkSelfPermission(ItemLedgerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                        if (granted) {
                            path = path.replace(" ", "%20");
                            File file = new File(URI.create(path).getPath());
                            if (file.exists()) {
                                ivThumb.setImageURI(Uri.parse(path));
                            } else {
                                // The local file is missing, so the remote copy is used if there
                                // is one.
                                if (storage_path != null && !storage_path.isEmpty()) {
                                    // thumbnail(0.1f) first shows a copy at one tenth of the size
                                    // while the full image loads, with the account icon as a
                                    // placeholder.
                                    Glide
                                            .with(this)
                                            .load(storage_path)
                                            .thumbnail(0.1f)
                                            .placeholder(R.drawable.ic_account_circle_black_24dp)
                                            .into(ivThumb);
                                } else {
                                    cvThumb.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (storage_path != null && !storage_path.isEmpty()) {
                                Glide
                                        .with(this)
                                        .load(storage_path)
                                        .thumbnail(0.1f)
                                        .placeholder(R.drawable.ic_account_circle_black_24dp)
                                        .into(ivThumb);
                            } else {
                                cvThumb.setVisibility(View.GONE);
                            }

                        }
                    } else {
                        cvThumb.setVisibility(View.GONE);
                    }

                } else {

                    // With no local path, a local file name is rebuilt from the remote path and
                    // tried before downloading.
                    if (storage_path != null && !storage_path.isEmpty()) {
                        boolean granted = ContextCompat.checkSelfPermission(ItemLedgerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                        // Only the part before the first ".jpg" match is used below.
                        String[] items = storage_path.split(".jpg");

                        if (granted) {
                            // The last 13 characters of that part become the local file name. For
                            // example, a part ending in "abcdefghijklm" gives
                            // ".../Digi%20Khata/abcdefghijklm.jpg". A part shorter than 13
                            // characters throws here, and the catch below then falls back to
                            // Glide.
                            String lastThirteen = items[0].substring(items[0].length() - 13);
                            path = "file:///storage/emulated/0/Digi%20Khata/" + lastThirteen + ".jpg";

                            File file = new File(URI.create(path).getPath());
                            if (file.exists()) {
                                ivThumb.setImageURI(Uri.parse(path));
                            } else {
                                Glide
                                        .with(this)
                                        .load(storage_path)
                                        .thumbnail(0.1f)
                                        .placeholder(R.drawable.ic_account_circle_black_24dp)
                                        .into(ivThumb);
                            }
                        } else {
                            Glide
                                    .with(this)
                                    .load(storage_path)
                                    .thumbnail(0.1f)
                                    .placeholder(R.drawable.ic_account_circle_black_24dp)
                                    .into(ivThumb);
                        }

                    } else {
                        cvThumb.setVisibility(View.GONE);
                    }

                }
            } catch (Exception e) {

                // Any failure above, such as a bad URI or a short name, falls back to the remote
                // image, or hides the card if there is no remote path.
                if (storage_path != null && !storage_path.isEmpty()) {
                    Glide
                            .with(this)
                            .load(storage_path)
                            .thumbnail(0.1f)
                            .placeholder(R.drawable.ic_account_circle_black_24dp)
                            .into(ivThumb);
                } else {
                    cvThumb.setVisibility(View.GONE);
                }

            }

        }
        // Closed whether or not the cursor had rows.
        if (c != null) {
            c.close();
        }

    }

    //Opens the item edit screen
    private void goToUserSettings() {
        // The edit screen is in-app navigation, so screen is cleared and Minimize is set to false
        // first.
        MyApplication.screen = "";
        Minimize = false;

        Intent intent = new Intent(ItemLedgerActivity.this, EditItemActivity.class);
        intent.putExtra("itemId", sId);
        startActivity(intent);
    }


    /**
     * Request 193 is the return from the app settings screen opened in onRequestPermissionsResult.
     * The location fetch runs only if fine or coarse location is now granted. Request 194 runs the
     * fetch with no permission check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 193 &&
                (ContextCompat.checkSelfPermission(ItemLedgerActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(ItemLedgerActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            surveyBottomSheet.getSurveyDeviceLocation();
        }
        if (requestCode == 194) {
            surveyBottomSheet.getSurveyDeviceLocation();
        }
    }

    //Overriding the onBackPressed() function
    @Override
    public void onBackPressed() {
        // Clears the screen marker and finishes without calling super; Minimize is not changed
        // here.
        MyApplication.screen = "";
        finish();
    }


    /**
     * Inflates item_menu; the more button in onCreate opens the same menu through openOptionsMenu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.item_menu, menu);
        try{
            String language = SharedPreferenceClass.getValue("language","");

        }catch (Exception e){ e.printStackTrace();}

        // Returning true makes the inflated menu show.
        return true;
    }

    //Implementing the options menu on click function
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delete, settings and report are handled here and return true; any other item goes to the
        // superclass.
        int id = item.getItemId();
        switch (id) {
            case R.id.delete:
                deleteDialog();
                break;

            case R.id.setting:
                goToUserSettings();
                break;
            // Same report launch as the report button, with the item id under "cId".
            case R.id.pdf:
                //Opens the item ledger report
                MyApplication.screen = "";
                Minimize = false;

                Intent intent = new Intent(ItemLedgerActivity.this, ItemLedgerReportActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("cId", sId);
                startActivity(intent);
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }


    // A dialog that prompts when deleting the item.
    private void deleteDialog() {
        // Uses the shared confirmation layout with the delete-item message.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);

        TextView tvText = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);
        tvText.setText(R.string.delete_item);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The delete is stamped with the current date-time from ParentClass and passed to
                // deleteItem with the item id.
                String deleted_at = current_date_time();
                int status = MyApplication.DA.deleteItem(sId, deleted_at);

                // A positive count from deleteItem counts as success; zero or less shows a failure
                // toast and keeps the dialog open.
                if (status > 0) {
                    Toast.makeText(ItemLedgerActivity.this, "Item deleted!", Toast.LENGTH_LONG).show();
                    // After a successful delete, sendClientToFirebase from ParentClass is called
                    // with the database helper, and then the screen closes.
                    sendClientToFirebase(MyApplication.DA);
                    finish();
                } else {
                    Toast.makeText(ItemLedgerActivity.this, "Item not deleted!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }


    /**
     * Handles two requests: the call permission, which redials once granted, and request code 192
     * for location, which either runs the survey location fetch or explains how to enable it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Request_Call) {
            // The current permission state is checked rather than grantResults before calling
            // call().
            if (ContextCompat.checkSelfPermission(ItemLedgerActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                call();
            } else {
                Toast.makeText(this, "Permission required to call!", Toast.LENGTH_SHORT).show();
            }
        }
        // grantResults can be empty when the request is interrupted, so a length check comes
        // before reading index 0.
        if (requestCode == 192 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                surveyBottomSheet.getSurveyDeviceLocation();
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {

                // After a denial where the system no longer shows the rationale, the usual case
                // for "don't ask again", only app settings can grant it. This dialog opens them,
                // and the return arrives in onActivityResult as 193.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.req);
                builder.setCancelable(false);
                builder.setMessage(R.string.enable_location_permission);
                builder.setPositiveButton(R.string.open_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package",
                                getPackageName(), null));
                        // Code 193 is matched in onActivityResult, which checks the permission
                        // again on return.
                        startActivityForResult(intent, 193);
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                builder.create().show();
            } else {
                Toast.makeText(this, "Permission required to get location!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    //Overriding the onResume() function
    @Override
    public void onResume() {
        // Runs on every return to the screen, so entries, totals and the image always reflect
        // edits made on other screens.
        super.onResume();

        // A global goBack flag makes this screen close itself once and then clears the flag.
        if (MyApplication.goBack) {
            MyApplication.goBack = false;
            finish();
        } else{
            // The marker is set to "item_ledger" while loading and replaced by the item id at the
            // end.
            MyApplication.screen = "item_ledger";
            name = MyApplication.DA.getItemName(sId);
            unit = MyApplication.DA.getItemUnit(sId);
            txtName.setText(new StringBuilder(" ").append(name).append(" (").append(unit).append(")").toString());

            try {

                    // These are re-enabled because their click handlers disable them before
                    // navigating away.
                    linearClick.setEnabled(true);
                    linearGave.setEnabled(true);
                    linearGot.setEnabled(true);
                    // The adapter's list is cleared in place; transactionList is replaced by a new
                    // list from the database just below.
                    recyclerList.clear();
                    transactionList.clear();
                    transactionList = MyApplication.DA.getSingleItemData(sId);
                    // The order from getSingleItemData is reversed, so setTotal reads the quantity
                    // from what was the last row.
                    Collections.reverse(transactionList);
                    recyclerList.addAll(transactionList);

                    // The adapter is created once; on later resumes it is only told that its list
                    // changed.
                    if (adapter == null) {
                        adapter = new ItemLedgerAdapter(this, recyclerList);
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // Totals run after the list refresh so the displayed figures and the saved
                    // stock value match the newly loaded entries.
                    setTotal();

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs outside the try above, so the image loads even when loading the entries fails.
            loadImage();

            // When Lock is set, the lock screen opens only if nothing inside the app cleared
            // Minimize. Otherwise Minimize is restored to true and Lock stays set for the next
            // resume.
            if(Lock){
                if(Minimize) {
                    MyApplication.screen = "";
                    Intent intent = new Intent(ItemLedgerActivity.this, LockScreenActivty.class);
                    intent.putExtra("call", "SingleUser");
                    startActivity(intent);
                    Lock = false;
                }else{
                    Minimize = true;
                }
            }

            // Set last, after any lock-screen launch has cleared it.
            MyApplication.screen = sId;
        }

    }

    /**
     * Same request flow as the request button after its account check: a request sheet when a
     * phone number is known, the number dialog otherwise.
     */
    public void supplierRequest() {
        if (cPhone != null && !cPhone.isEmpty()) {
            PaymentModel paymentModel = new PaymentModel();
            paymentModel.setcId(sId);
            paymentModel.setcName(name);
            paymentModel.setcPhone(cPhone);

            RequestBottomSheet dialog = new RequestBottomSheet(ItemLedgerActivity.this, paymentModel);
            dialog.show(getSupportFragmentManager(), "RequestBottomSheet");
        } else {
            showPhoneDialog("request");

        }
    }

    /**
     * Shows the number-entry dialog with the supplier-number prompt. Its cancel button dismisses
     * it.
     */
    private void showPhoneDialog(String caller) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_phone);
        TextView txtEnter = dialog.findViewById(R.id.txtEnter);
        EditText et_number = dialog.findViewById(R.id.etNumber);
        TextInputLayout layout_etNumber = dialog.findViewById(R.id.layout_etNumber);

        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnUpdate = dialog.findViewById(R.id.btnSave);
        txtEnter.setText(R.string.enter_supplier_mobile_number);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Transparent background, as in deleteDialog.
        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Dial path used after the call permission result, with the same checks as the call icon.
     */
    private void call() {
        String new_supplierPhone = formatPhone(cPhone);

        // Here a missing number only shows a toast, since the number dialog is offered from the
        // call icon instead.
        if (new_supplierPhone == null || new_supplierPhone.isEmpty()) {
            Toast.makeText(this, "Phone number is not valid!", Toast.LENGTH_SHORT).show();
        } else {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ItemLedgerActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, Request_Call);
            } else {
                Minimize = false;
                MyApplication.screen = "";

                // Same "tel:+" dial as the call icon, again clearing Minimize so returning from
                // the dialer does not open the lock screen.
                String uri = "tel:+" + new_supplierPhone;
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse(uri));
                startActivity(callIntent);
            }
        }

    }
}
