/*
 * Runs the point-of-sale screen where the user picks items and quantities from a chosen category
 * and sends them to the cart. Items and categories are read from the local database, and
 * selections are kept in the shared MyApplication.selectedItems list, which calculateTotal sums
 * into the count and total shown. When the business's item download is not yet marked done,
 * onResume instead starts a chained sync: categories, then every inventory page, then every stock
 * page, each saved locally, after which reloadData marks the download done and shows the data. A
 * 401 at any step refreshes the token and repeats that step.
 */
package com.eldetec.digikhata.activity.pos;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.MoreActivity;
import com.eldetec.digikhata.activity.QRCode.BarcodeActivity;
import com.eldetec.digikhata.activity.inventory.AddNewItemActivity;
import com.eldetec.digikhata.activity.inventory.StockManagementActivity;
import com.eldetec.digikhata.activity.inventory.adapters.POSAdapter;
import com.eldetec.digikhata.activity.inventory.adapters.POSCatAdapter;
import com.eldetec.digikhata.activity.inventory.bottomSheets.QtyBottomSheet;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.bottomSheets.AddItemCatBottomSheet;
import com.eldetec.digikhata.bottomSheets.DataErrorBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CashCategoryModel;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class POS2Activity extends ParentClass {

    /**
     * fullList is refilled with the same items each time loadWarehouseData shows a new list.
     */
    private ArrayList<ItemModel> selectedList, fullList;
    /**
     * Categories of the current business, re-read from the database by loadData and saveCat; each
     * one's selected flag comes from comparing its offline id with selected.
     */
    private ArrayList<CashCategoryModel> categoryList;
    private ImageView ivSearch, ivClear, ivClearCat, ivScan;
    private TextView tvCat, tvChooseCat, tvCount, tvTotal;
    /**
     * Backs the item grid adapter; loadWarehouseData points it at each fresh database result, and
     * the cart button and the quantity sheet read and write it by index.
     */
    private ArrayList<ItemModel> arrayList;
    private POSAdapter adapter;
    private POSCatAdapter catAdapter;
    private EditText etSearch, etHidden;
    private RecyclerView recyclerView, catRecyclerView;
    private RelativeLayout linearAddItem, btnNext, rlCat;
    private LinearLayout linearNO, linearSearch, linearCat;
    private LinearLayout linearProgress, linearProgress2;
    /**
     * tType falls back to "out" and tMode to "" when the intent lacks them. selected is "0" after
     * onCreate and is set to a category offline id by loadWarehouseData, though editCat and setCat
     * briefly put a name in it. catId, catOfflineId and catServerId describe the category chosen
     * through setCat and are cleared together by the clear icon.
     */
    private String tType = "", tMode = "", selected = "", catId = "", catOfflineId = "", catServerId = "";
    private int errors = 0;
    private ImageButton ibCart, ibHistory;
    /**
     * Sum of quantity times rate over the selected entries, written by calculateTotal and handed
     * to the cart as MyApplication.totalSelectedAmount.
     */
    private double totalAmount = 0;
    /**
     * Body of the stock requests, built once by getStockPaginatedByMultipleInventoryId and sent
     * unchanged with every later stock page request.
     */
    private JSONArray clientIdList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_pos2);
        // Both extras are passed unchanged to getPOSItems, and tType also goes to the item
        // adapter.
        tType = getIntent().getStringExtra("tType");
        tMode = getIntent().getStringExtra("tMode");
        if (tMode == null) tMode = "";
        if (tType == null) tType = "out";
        // The shared database helper is assigned before anything else here uses it; if table
        // creation fails, the error is only logged so the screen still opens.
        MyApplication.DA = DatabaseAssist.getInstance(POS2Activity.this);
        try {
            MyApplication.DA.createItemCategoryTable();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        ivSearch = findViewById(R.id.ivSearch);
        etSearch = findViewById(R.id.etSearch);
        etHidden = findViewById(R.id.etHidden);
        ivClear = findViewById(R.id.ivClear);
        btnNext = findViewById(R.id.btnNext);
        recyclerView = findViewById(R.id.recyclerView);
        catRecyclerView = findViewById(R.id.catRecyclerView);
        linearAddItem = findViewById(R.id.linearAddItem);
        linearNO = findViewById(R.id.linearNO);
        linearSearch = findViewById(R.id.linearSearch);

        tvCount = findViewById(R.id.tvCount);
        rlCat = findViewById(R.id.rlCat);
        linearCat = findViewById(R.id.linearCat);
        tvCat = findViewById(R.id.tvCat);
        ivClearCat = findViewById(R.id.ivClearCat);
        tvChooseCat = findViewById(R.id.tvChooseCat);
        ibCart = findViewById(R.id.ibCart);
        ivScan = findViewById(R.id.ivScan);
        tvTotal = findViewById(R.id.tvTotal);
        ibHistory = findViewById(R.id.ibHistory);

        linearProgress = findViewById(R.id.linearProgress);
        linearProgress2 = findViewById(R.id.linearProgress2);

        LinearLayout linearPay = findViewById(R.id.linearPay);
        LinearLayout linearHome = findViewById(R.id.linearHome);
        LinearLayout linearMore = findViewById(R.id.linearMore);

        TextView tvTop = findViewById(R.id.tvTop);
        String name = SharedPreferenceClass.getValue("username", "");
        tvTop.setText(name);

        // Categories stack in a vertical list while items fill a two-column grid.
        catRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(POS2Activity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setLayoutManager(new GridLayoutManager(POS2Activity.this, 2));

        selectedList = new ArrayList<>();
        fullList = new ArrayList<>();
        arrayList = new ArrayList<>();
        categoryList = new ArrayList<>();

        // The shared selection is emptied each time this screen is created, so items picked on an
        // earlier visit are not carried into a new one.
        if (MyApplication.selectedItems != null) MyApplication.selectedItems.clear();
        else MyApplication.selectedItems = new ArrayList<>();

        // The pay entry is hidden for Google sign-in. Otherwise it is shown when the country is
        // "pk" or, failing that, when the phone number starts with "92", and hidden in every other
        // case.
        if (SharedPreferenceClass.getBooleanValue("login_with_google", false)) linearPay.setVisibility(View.GONE);
        else if (getCountry() != null && getCountry().equalsIgnoreCase("pk")) linearPay.setVisibility(View.VISIBLE);
        else if (MyApplication.phone_without_plus.startsWith("92")) linearPay.setVisibility(View.VISIBLE);
        else linearPay.setVisibility(View.GONE);

        // Opens the category picker sheet, handing it the current selected value.
        rlCat.setOnClickListener(v -> {
            WarehouseBottomSheet warehouseBottomSheet = new WarehouseBottomSheet(selected);
            warehouseBottomSheet.show(getSupportFragmentManager(), "WarehouseBottomSheet");
        });
        // Resets all four category fields together so nothing of the old choice remains, and swaps
        // the chip back to the choose prompt; the item grid is not reloaded here.
        ivClearCat.setOnClickListener(v -> {
            catId = "";
            selected = "";
            catOfflineId = "";
            catServerId = "";

            tvCat.setText("");
            linearCat.setVisibility(View.GONE);
            tvChooseCat.setVisibility(View.VISIBLE);
        });
        // Tapping the chosen category's name opens the add-warehouse sheet with true, the current
        // catId and selected.
        tvCat.setOnClickListener(v -> {
            AddWareHouseBottomSheet addWareHouseBottomSheet = new AddWareHouseBottomSheet(true, catId, selected);
            addWareHouseBottomSheet.show(getSupportFragmentManager(), "AddWareHouseBottomSheet");
        });
        // The camera permission is checked first. If it is granted, the scanner opens at once; if
        // not, the request uses code 201, which onRequestPermissionsResult matches before opening
        // the scanner.
        ivScan.setOnClickListener(v -> {
            if (ContextCompat.checkSelfPermission(POS2Activity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(POS2Activity.this, BarcodeActivity.class);
                intent.putExtra("from", "items");
                startActivity(intent);
            } else {
                ActivityCompat.requestPermissions(POS2Activity.this, new String[]{Manifest.permission.CAMERA}, 201);
            }
        });
        // Rebuilds the shared selection from arrayList only. It keeps items that are marked
        // selected and have a quantity above zero, clearing their three error flags so the cart
        // starts without stale errors. The total handed on is the one from the last calculateTotal
        // call and is not recomputed from the rebuilt list. For example, an item selected with
        // quantity 0 is left out here, although calculateTotal counted it.
        ibCart.setOnClickListener(v -> {
            MyApplication.selectedItems.clear();
            for (int i = 0; i < arrayList.size(); i++) {
                ItemModel temp = arrayList.get(i);
                if (arrayList.get(i).isSelected() && arrayList.get(i).getSelectedQty() > 0) {
                    temp.setSetRateError(false);
                    temp.setSetError(false);
                    temp.setSetMaxQtyError(false);
                    arrayList.set(i, temp);
                    MyApplication.selectedItems.add(temp);
                }
            }
            MyApplication.totalSelectedAmount = totalAmount;
            // The cart opens as a new entry with an empty id.
            final Intent intent = new Intent(POS2Activity.this, CartNewActivity.class);
            intent.putExtra("iId", "");
            intent.putExtra("type", "new");
            intent.putExtra("color", "red");
            startActivity(intent);
        });
        // Leaving for the payments screen or the more screen finishes this one, with a fade
        // between the two.
        linearPay.setOnClickListener(v -> {
            startActivity(new Intent(POS2Activity.this, PaymentDashboardActivity.class));
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });
        // Home finishes this screen, fading it out.
        linearHome.setOnClickListener(v -> {
            finish();
            overridePendingTransition(0, android.R.anim.fade_out);
        });
        linearMore.setOnClickListener(v -> {
            startActivity(new Intent(POS2Activity.this, MoreActivity.class));
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });
        // Ignored while the full-screen sync progress is showing, so the stock screen cannot be
        // opened in the middle of a download.
        ibHistory.setOnClickListener(v -> {
            if (linearProgress.getVisibility() != View.VISIBLE) {
                startActivity(new Intent(POS2Activity.this, StockManagementActivity.class));
            }
        });

        // Each keystroke refilters the grid. Before the first item load the adapter is null, so
        // typing does not affect the list.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Gaining focus shows the clear icon; only the clear icon's own handler hides it again.
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                ivClear.setVisibility(View.VISIBLE);
            }
        });
        // Makes the field focusable, focuses it and asks for the keyboard. A missing input method
        // service shows up as the NullPointerException from requireNonNull, which is caught and
        // logged.
        ivSearch.setOnClickListener(v -> {
            etSearch.setFocusable(true);
            etSearch.setFocusableInTouchMode(true);
            etSearch.requestFocus();
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
            } catch (NullPointerException n) {
                n.printStackTrace();
            }
        });
        // Clearing the text fires the watcher with an empty string, which refilters the grid.
        // Focus then moves to the hidden field so the search field no longer holds it, and the
        // keyboard is hidden.
        ivClear.setOnClickListener(v -> {
            etSearch.setText("");
            ivClear.setVisibility(View.GONE);
            etSearch.clearFocus();
            etHidden.requestFocus();
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            } catch (NullPointerException n) {
                n.printStackTrace();
            }
        });

        ImageButton ibBack = findViewById(R.id.ibBack);
        ibBack.setOnClickListener(v -> finish());

        // Opens item creation for the current selected value, using request code 720.
        linearAddItem.setOnClickListener(v -> {
            Intent intent = new Intent(POS2Activity.this, AddNewItemActivity.class);
            intent.putExtra("from", "selection");
            intent.putExtra("catId", selected);
            startActivityForResult(intent, 720);
        });
        // Next does exactly what the cart button does.
        btnNext.setOnClickListener(view -> ibCart.performClick());

        // Initial category value. loadData treats "0" as no selection and leaves every category's
        // flag as read from the database, while onResume's local path loads items for it.
        selected = "0";

        logFirebaseEvent("POS", MyApplication.phone_without_plus);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 201 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(POS2Activity.this, BarcodeActivity.class);
                intent.putExtra("from", "items");
                startActivity(intent);
            } else {
                Toast.makeText(POS2Activity.this, "Camera permission required!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(POS2Activity.this, "Camera permission required!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "select_items";
        // A non-empty "barcodeData" preference is placed in the search field and used as the
        // filter, then cleared so it is applied only once. This branch does not reload items.
        String message = SharedPreferenceClass.getValue("barcodeData", "");
        if (!message.isEmpty()) {
            etSearch.setText(message);
            etSearch.setSelection(message.length());
            etSearch.requestFocus();
            if (adapter != null) adapter.getFilter().filter(message);

            SharedPreferenceClass.setValue("barcodeData", "");
        } else if (!MyApplication.DA.getDataDownloadStatus("Business", "itemDone", SharedPreferenceClass.getValue("business_id", "1"))) {
            if (isOnline()) getItemCategoryPaginatedByBusinessId();
            else {
                DataErrorBottomSheet dataErrorBottomSheet = new DataErrorBottomSheet(POS2Activity.this, getString(R.string.no_internet_connection));
                dataErrorBottomSheet.show(getSupportFragmentManager(), "DataErrorBottomSheet");
            }
        } else {
            // Local path: categories load at once, and items follow after a half-second delay with
            // the small progress indicator shown in the meantime.
            loadData();

            linearProgress2.setVisibility(View.VISIBLE);
            // selected is read when the delayed task runs, 500 ms later, not when the task is
            // posted.
            new Handler().postDelayed(() -> loadWarehouseData(selected), 500);
        }
    }

    /**
     * Hides the full progress view and shows the generic error sheet. Any exception from showing
     * the sheet, such as when the activity state has already been saved, is only logged.
     */
    private void dismissProgressDialog(String from) {
        try {
            linearProgress.setVisibility(View.GONE);
            new DataErrorBottomSheet(POS2Activity.this, getString(R.string.something_went_wrong))
                    .show(getSupportFragmentManager(), "DataErrorBottomSheet");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-reads the categories and rebuilds the category adapter. When selected holds a real
     * offline id, the matching category is flagged, so the list still shows the current choice
     * after a reload.
     */
    private void loadData() {
        categoryList = MyApplication.DA.getPOSItemCategories(MyApplication.business_id);
        if (!selected.equals("0")) {
            for (int j = 0; j < categoryList.size(); j++) {
                CashCategoryModel tempCat = categoryList.get(j);
                tempCat.setSelected(tempCat.getOfflineId().equals(selected));
                categoryList.set(j, tempCat);
            }
        }
        catAdapter = new POSCatAdapter(POS2Activity.this, categoryList, selected, null);
        catRecyclerView.setAdapter(catAdapter);
    }

    /**
     * Ends a successful sync. It posts to the UI thread because some callers run on the executor.
     * It first records the download as done so later resumes take the local path, then hides the
     * progress and loads categories and items.
     */
    private void reloadData() {
        runOnUiThread(() -> {
            MyApplication.DA.updateDataDownloadStatus("Business", "itemDone", SharedPreferenceClass.getValue("business_id", "1"));
            linearProgress.setVisibility(View.GONE);
            loadData();
            loadWarehouseData(selected);
        });
    }

    /**
     * Opens the category sheet in add mode with empty fields.
     */
    public void addNewCat() {
        new AddItemCatBottomSheet(false, "", "").show(getSupportFragmentManager(), "AddItemCatBottomSheet");
    }

    /**
     * Same as the add-item row, but started without asking for a result.
     */
    public void addNewItem() {
        Intent intent = new Intent(POS2Activity.this, AddNewItemActivity.class);
        intent.putExtra("from", "selection");
        intent.putExtra("catId", selected);
        startActivity(intent);
    }

    /**
     * Renames a warehouse row. The update count must be above zero before the chip shows the new
     * name and catId and selected take the id and name.
     */
    public void editCat(String id, String catName) {
        int status = MyApplication.DA.updateWarehouse(id, catName, current_date_time());
        if (status > 0) {
            Toast.makeText(POS2Activity.this, "Warehouse Updated!", Toast.LENGTH_SHORT).show();

            catId = String.valueOf(id);
            selected = catName;
            tvCat.setText(catName);
            tvChooseCat.setError(null);
            linearCat.setVisibility(View.VISIBLE);
            tvChooseCat.setVisibility(View.GONE);
        }
    }

    /**
     * Inserts a category under a new offline id. A result of -1 means nothing was written, and the
     * list stays as it is. On success the whole list is re-read, re-flagged against selected, and
     * the adapter rebuilt.
     */
    public void saveCat(String name) {
        String offlineId = newOfflineId();
        long status = MyApplication.DA.insertItemCat(MyApplication.business_id, name, offlineId, current_date_time());

        if (status != -1) {
            Toast.makeText(POS2Activity.this, "New Category Added!", Toast.LENGTH_SHORT).show();
            categoryList = MyApplication.DA.getPOSItemCategories(MyApplication.business_id);
            for (int i = 0; i < categoryList.size(); i++) {
                CashCategoryModel temp = categoryList.get(i);
                temp.setSelected(temp.getOfflineId().equals(selected));
                categoryList.set(i, temp);
            }
            catAdapter = new POSCatAdapter(POS2Activity.this, categoryList, selected, null);
            catRecyclerView.setAdapter(catAdapter);
        }
    }

    /**
     * Stores every identifier of the chosen category, shows its name in the chip, then loads its
     * items. selected ends up holding the category's offline id, because loadWarehouseData
     * overwrites the name set here.
     */
    public void setCat(CashCategoryModel temp) {
        catId = temp.getId();
        selected = temp.getName();
        catOfflineId = temp.getOfflineId();
        catServerId = temp.getServerId();

        tvCat.setText(temp.getName());
        tvChooseCat.setError(null);
        linearCat.setVisibility(View.VISIBLE);
        tvChooseCat.setVisibility(View.GONE);

        loadWarehouseData(temp.getOfflineId());
    }

    /**
     * Flags the category whose offline id matches, then loads that category's items for tType and
     * tMode. The adapter is rebuilt around the new list and the total is recalculated. When no
     * items come back, the empty view replaces the search bar.
     */
    public void loadWarehouseData(String offlineId) {
        linearProgress2.setVisibility(View.VISIBLE);

        selected = offlineId;
        for (int j = 0; j < categoryList.size(); j++) {
            CashCategoryModel temp = categoryList.get(j);
            temp.setSelected(temp.getOfflineId().equals(selected));
            categoryList.set(j, temp);
        }
        // The category list is redrawn before the item query starts, so the highlight moves at
        // once while items are still loading.
        if (catAdapter != null) catAdapter.notifyDataSetChanged();

        // Items are read from the database off the UI thread, then shown on it
        MyApplication.executorService.execute(() -> {
            ArrayList<ItemModel> items = MyApplication.DA.getPOSItems(MyApplication.business_id, tType, tMode, offlineId);

            runOnUiThread(() -> {
                // The old list is emptied before arrayList is pointed at the new result; fullList
                // then gets a copy of that result.
                arrayList.clear();
                fullList.clear();
                arrayList = items;
                fullList.addAll(arrayList);
                adapter = new POSAdapter(POS2Activity.this, arrayList, tType, null);
                recyclerView.setAdapter(adapter);

                // Count and total come from the shared selection rather than the grid, so they
                // stay the same when the category changes.
                calculateTotal();
                if (arrayList != null && !arrayList.isEmpty()) {
                    linearNO.setVisibility(View.GONE);
                    linearSearch.setVisibility(View.VISIBLE);
                } else {
                    linearNO.setVisibility(View.VISIBLE);
                    linearSearch.setVisibility(View.GONE);
                }
                linearProgress2.setVisibility(View.GONE);
            });
        });
    }

    /**
     * Keeps the shared selection in step with one item, matched by id. A selected item replaces
     * its entry, an unselected one removes it, and an item with no entry is appended whatever its
     * flag. Only the first matching entry is touched. Example: with entries for ids 3 and 7,
     * deselecting 7 removes it, and selecting 9 appends it.
     */
    public void matchLists(ItemModel i) {
        for (int j = 0; j < MyApplication.selectedItems.size(); j++) {
            if (!MyApplication.selectedItems.get(j).getId().equals(i.getId())) continue;
            if (i.isSelected()) MyApplication.selectedItems.set(j, i);
            else MyApplication.selectedItems.remove(j);
            return;
        }
        MyApplication.selectedItems.add(i);
    }

    /**
     * Sums quantity times rate over the entries still flagged selected and counts them, so
     * appended but unselected entries add nothing. Example: 2 × 150 plus 1 × 49.5 gives 349.5,
     * shown as the currency symbol and 349.50; 1234.5 shows as 1,234.50 in a locale with comma
     * grouping. Any exception is only logged and leaves the labels as they were.
     */
    public void calculateTotal() {
        try {
            int count = 0;
            totalAmount = 0;

            for (int k = 0; k < MyApplication.selectedItems.size(); k++) {
                ItemModel temp = MyApplication.selectedItems.get(k);
                if (MyApplication.selectedItems.get(k).isSelected()) {
                    totalAmount += temp.getSelectedQty() * temp.getRate();
                    count++;
                }
            }
            // A total of zero skips the formatter and is shown as 0.00 directly.
            if (totalAmount > 0) {
                DecimalFormat formatter = new DecimalFormat("#,###.00");
                String totalWithComa = formatter.format(totalAmount);
                tvTotal.setText(MyApplication.currencySymbol + totalWithComa);
            } else tvTotal.setText(MyApplication.currencySymbol + "0.00");

            if (count > 0) tvCount.setText(String.valueOf(count));
            else tvCount.setText("0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A positive quantity is prefilled with at most two decimals and no trailing zeros, using US
     * symbols so the decimal mark is a dot: 2.5 becomes "2.5" and 3.0 becomes "3". Zero or less
     * leaves the field empty.
     */
    public void showQtyBottomSheet(double qty, int position, ItemModel tempModel) {
        String oldQty = "";
        if (qty > 0) {
            DecimalFormat formatter2 = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
            oldQty = formatter2.format(qty);
        }
        QtyBottomSheet qtyBottomSheet = new QtyBottomSheet(POS2Activity.this, oldQty, position, tempModel);
        qtyBottomSheet.show(getSupportFragmentManager(), "QtyBottomSheet");
    }

    /**
     * position is used as an index into arrayList, so it must be the item's index in that list;
     * the whole grid is then redrawn.
     */
    public void setQtyFromBottomSheet(double selectedQty, int position, ItemModel tempModel) {
        tempModel.setSelectedQty(selectedQty);
        arrayList.set(position, tempModel);
        adapter.notifyDataSetChanged();
    }

    /**
     * First step of the sync. The business's local categories are deleted before the request, and
     * the business's server id forms the URL. Volley reads the bearer header when it sends the
     * request, so a retry after a token refresh carries the new token. Caching is turned off so
     * each run asks the server.
     */
    public void getItemCategoryPaginatedByBusinessId() {
        linearProgress.setVisibility(View.VISIBLE);
        try {
            MyApplication.DA.deleteItemCatData(SharedPreferenceClass.getValue("business_id", "1"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The local business id from preferences, "1" when unset, is turned into its server id
        // here.
        String business_fb_id = MyApplication.DA.getServerId("Business", SharedPreferenceClass.getValue("business_id", "1"));
        String url = Urls.baseUrl + "/categories/getCategoriesByBusinessId/" + business_fb_id;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> onCategoryResponse(business_fb_id, response),
                error -> onCategoryFetchError(business_fb_id, error)) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(POS2Activity.this.getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
    }

    /**
     * The body is a JSON array whose first object carries a code. 200 saves the categories on the
     * executor, off the main thread, and continues the sync. 404 means there are no categories and
     * goes straight to the inventory step. 401 refreshes the token and retries this step. Any
     * other code, or a parse failure, stops the sync: it clears multiDeviceInProcess, shows the
     * error sheet and reports the body.
     */
    private void onCategoryResponse(String business_fb_id, String s) {
        try {
            JSONArray response = new JSONArray(s);
            JSONObject json = response.getJSONObject(0);
            int code = json.getInt("code");
            if (code == 200) {
                MyApplication.executorService.execute(() -> onCategorySaved(json));
            } else if (code == 404) {
                getInventoryPaginatedByBusinessId();
            } else if (code == 401) {
                tokenRefresh("itemCat","");
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getItemCategoryPaginatedByBusinessId");

                sendServerError("getItemCat", s);
                api_logs("/categories/getCategoriesByBusinessId/" + business_fb_id, s);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getItemCategoryPaginatedByBusinessId");

            sendServerError("getItemCat", e.toString());
        }
    }

    /**
     * A network or HTTP failure from Volley stops the sync the same way an unexpected code does;
     * if reporting the error fails, that is only logged.
     */
    private void onCategoryFetchError(String business_fb_id, VolleyError error) {
        MyApplication.multiDeviceInProcess = false;
        dismissProgressDialog("getItemCategoryPaginatedByBusinessId");
        try {
            sendServerError("getItemCat", error.toString());
            api_logs("/categories/getCategoriesByBusinessId/" + business_fb_id, error.toString());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Runs on the executor. After saving, it starts the inventory step; a missing data array stops
     * the sync instead.
     */
    private void onCategorySaved(JSONObject json) {
        try {
            saveItemCategory(json.getJSONArray("data"));
            getInventoryPaginatedByBusinessId();
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getItemCategoryPaginatedByBusinessId");
        }
    }

    /**
     * Clears the business's categories again, then inserts each entry that has a non-empty name. A
     * missing created_at becomes the current time, a missing updated_at copies created_at, and
     * offline_id and id default to empty. An entry that fails is skipped without stopping the
     * rest.
     */
    private void saveItemCategory(JSONArray data) {
        try {
            MyApplication.DA.deleteItemCatData(SharedPreferenceClass.getValue("business_id", "1"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < data.length(); i++) {
            try {
                JSONObject cat = data.getJSONObject(i);
                String name = null;
                String offline_id = "";
                String id = "";
                String created_at, updated_at = null;

                if (cat.has("name")) name = cat.getString("name");
                if (cat.has("offline_id")) offline_id = cat.getString("offline_id");
                if (cat.has("id")) id = cat.getString("id");
                if (cat.has("created_at")) created_at = cat.getString("created_at");
                else created_at = current_date_time();
                if (cat.has("updated_at")) updated_at = cat.getString("updated_at");
                if (updated_at == null) updated_at = created_at;

                if (name != null && !name.isEmpty()) {
                    String catId = String.valueOf(MyApplication.DA.insertItemCatFromAPI(SharedPreferenceClass.getValue("business_id", "1"), name, created_at, updated_at, id, offline_id));
                }
            } catch (Exception e) {
                e.toString();
            }
        }
    }

    /**
     * Second step: asks the second base URL for the business's first inventory page, with the same
     * header, retry and cache settings as the category request.
     */
    public void getInventoryPaginatedByBusinessId() {
        linearProgress.setVisibility(View.VISIBLE);
        String business_fb_id = MyApplication.DA.getServerId("Business", SharedPreferenceClass.getValue("business_id", "1"));
        String url = Urls.baseUrl2 + "/inventory/getInventoryPaginatedByBusinessId/" + business_fb_id;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> onInventoryArrayResponse(business_fb_id, response),
                error -> onInventoryFetchError(business_fb_id, error)) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(POS2Activity.this.getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
    }

    /**
     * Same code handling as the category step, except that 404 means there are no items and ends
     * the sync through reloadData, and 401 retries this inventory step after the refresh.
     */
    private void onInventoryArrayResponse(String business_fb_id, String s) {
        try {
            JSONArray response = new JSONArray(s);
            JSONObject json = response.getJSONObject(0);
            int code = json.getInt("code");
            if (code == 200) {
                MyApplication.executorService.execute(() -> onInventoryResponse(json));
            } else if (code == 404) {
                reloadData();
            } else if (code == 401) {
                tokenRefresh("item","");
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getInventoryPaginatedByBusinessId");

                sendServerError("getInventory", s);
                api_logs("/inventory/getInventoryPaginatedByBusinessId/" + business_fb_id, s);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getInventoryPaginatedByBusinessId");

            sendServerError("getInventory", e.toString());
        }
    }

    /**
     * Stops the sync and reports the Volley error against the inventory path.
     */
    private void onInventoryFetchError(String business_fb_id, VolleyError error) {
        MyApplication.multiDeviceInProcess = false;
        dismissProgressDialog("getInventoryPaginatedByBusinessId");
        try {
            sendServerError("getInventory", error.toString());
            api_logs("/inventory/getInventoryPaginatedByBusinessId/" + business_fb_id, error.toString());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Saves the page's data array, then follows next_page_url. An empty value, or the text "null"
     * that getString returns for a JSON null, ends the inventory pages and starts the stock step;
     * any other value requests the next page.
     */
    private void onInventoryResponse(JSONObject json) {
        try {
            JSONObject object = json.getJSONObject("data");
            saveItems(object.getJSONArray("data"));
            String next_page_url = object.getString("next_page_url");

            if (next_page_url.isEmpty() || next_page_url.equalsIgnoreCase("null")) getStockPaginatedByMultipleInventoryId();
            else getInventoryPaginatedByBusinessIdPagination(next_page_url);
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getInventoryPaginatedByBusinessId");
        }
    }

    /**
     * Requests a later inventory page using the full URL the server returned; the progress view is
     * already showing from the first page.
     */
    private void getInventoryPaginatedByBusinessIdPagination(String next_page_url) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, next_page_url,
                response -> onInventoryPageResponse(next_page_url, response),
                error -> onInventoryPageFetchError(next_page_url, error)) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(POS2Activity.this.getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
    }

    /**
     * Stops the sync and reports the error against the page URL.
     */
    private void onInventoryPageFetchError(String next_page_url, VolleyError error) {
        MyApplication.multiDeviceInProcess = false;
        dismissProgressDialog("getInventoryPaginatedByBusinessIdPagination");
        try {
            sendServerError("getInventoryPage", error.toString());
            api_logs(next_page_url, error.toString());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Same as onInventoryResponse for later pages: it saves the page, then requests the next page
     * or starts the stock step.
     */
    private void onInventoryPageResponseJson(JSONObject json) {
        try {
            JSONObject object = json.getJSONObject("data");
            saveItems(object.getJSONArray("data"));
            String next_page_url = object.getString("next_page_url");
            if (next_page_url.isEmpty() || next_page_url.equalsIgnoreCase("null")) getStockPaginatedByMultipleInventoryId();
            else getInventoryPaginatedByBusinessIdPagination(next_page_url);
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getInventoryPaginatedByBusinessIdPagination");
        }
    }

    /**
     * For a later page, 404 means the pages have run out, so the sync moves on to stock rather
     * than ending. On 401 the page URL is kept, so the refresh retries this exact page.
     */
    private void onInventoryPageResponse(String next_page_url, String s) {
        try {
            JSONArray response = new JSONArray(s);
            JSONObject json = response.getJSONObject(0);
            int code = json.getInt("code");
            if (code == 200) {
                MyApplication.executorService.execute(() -> onInventoryPageResponseJson(json));
            } else if (code == 404) {
                getStockPaginatedByMultipleInventoryId();
            } else if (code == 401) {
                tokenRefresh("itemPage",next_page_url);
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getInventoryPaginatedByBusinessIdPagination");

                sendServerError("getInventoryPage", s);
                api_logs(next_page_url, s);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getInventoryPaginatedByBusinessIdPagination");

            sendServerError("getInventoryPage", e.toString());
        }
    }

    /**
     * Saves the stock rows, then requests the next stock page, or finishes with reloadData when no
     * URL follows.
     */
    private void onStockResponse(JSONObject json) {
        try {
            JSONObject object = json.getJSONObject("data");
            saveStock(object.getJSONArray("data"));
            String next_page_url = object.getString("next_page_url");
            if (next_page_url.isEmpty() || next_page_url.equalsIgnoreCase("null")) reloadData();
            else getStockPaginatedByMultipleInventoryIdPagination(next_page_url);
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getStockPaginatedByMultipleInventoryId");
        }
    }

    /**
     * Volley has already parsed the body into a JSON array here. 404 means there is no stock and
     * finishes the sync with what has been saved.
     */
    private void onStockArrayResponse(String business_fb_id, JSONArray response) {
        try {
            JSONObject json = response.getJSONObject(0);
            int code = json.getInt("code");
            if (code == 200) {
                MyApplication.executorService.execute(() -> onStockResponse(json));
            } else if (code == 404) {
                reloadData();
            } else if (code == 401) {
                tokenRefresh("stock","");
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getStockPaginatedByMultipleInventoryId");

                sendServerError("getStock", response.toString());
                api_logs("/stock/getStockPaginatedByMultipleInventoryId/" + business_fb_id, response.toString());
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getStockPaginatedByMultipleInventoryId");

            sendServerError("getStock", e.toString());
        }
    }

    /**
     * Stops the sync and reports the Volley error against the stock path.
     */
    private void onStockFetchError(String business_fb_id, VolleyError error) {
        MyApplication.multiDeviceInProcess = false;
        dismissProgressDialog("getStockPaginatedByMultipleInventoryId");
        try {
            sendServerError("getStock", error.toString());
            api_logs("/stock/getStockPaginatedByMultipleInventoryId/" + business_fb_id, error.toString());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Third step: collects the server ids of all local items and posts them in one body. It runs
     * only after every inventory page is saved, because the id list is read from the database at
     * this point.
     */
    private void getStockPaginatedByMultipleInventoryId() {
        String business_fb_id = MyApplication.DA.getServerId("Business", SharedPreferenceClass.getValue("business_id", "1"));
        ArrayList<Integer> items = MyApplication.DA.getItemsServerIdList(SharedPreferenceClass.getValue("business_id", "1"));

        try {
            JSONObject fbId = new JSONObject();
            clientIdList = new JSONArray();
            fbId.put("inventory_id", items);

            clientIdList.put(fbId);
            // Drop all quotes so the ids go out as numbers, then quote the key again
            String prettyJson = clientIdList.toString();
            // Example: ids 12 and 15 end up as a body of the form [{"inventory_id":[12,15]}], with
            // the numbers unquoted.
            prettyJson = prettyJson.replaceAll("\"", "");
            prettyJson = prettyJson.replace("inventory_id", "\"inventory_id\"");

            clientIdList = new JSONArray(prettyJson);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Posted as a JSON array body, so the response arrives already parsed as an array. If
        // building the body failed, whatever clientIdList holds at that moment is sent.
        JsonArrayRequest stringRequest = new JsonArrayRequest(Request.Method.POST, Urls.baseUrl2 + "/stock/getStockPaginatedByMultipleInventoryId/" + business_fb_id, clientIdList,
                response -> onStockArrayResponse(business_fb_id, response),
                error -> onStockFetchError(business_fb_id, error)) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(POS2Activity.this.getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
    }

    /**
     * Same as onStockResponse, for later stock pages.
     */
    private void onStockPageResponse(JSONObject json) {
        try {
            JSONObject object = json.getJSONObject("data");
            saveStock(object.getJSONArray("data"));
            String next_page_url = object.getString("next_page_url");
            if (next_page_url.isEmpty() || next_page_url.equalsIgnoreCase("null")) reloadData();
            else getStockPaginatedByMultipleInventoryIdPagination(next_page_url);
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getStockPaginatedByMultipleInventoryIdPagination");
        }
    }

    /**
     * On 401 the page URL is passed on, so the refresh repeats this page with the same id body.
     */
    private void onStockPageArrayResponse(String next_page_url, JSONArray response) {
        try {
            JSONObject json = response.getJSONObject(0);
            int code = json.getInt("code");
            if (code == 200) {
                MyApplication.executorService.execute(() -> onStockPageResponse(json));
            } else if (code == 404) {
                reloadData();
            } else if (code == 401) {
                tokenRefresh("stockPage",next_page_url);
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getStockPaginatedByMultipleInventoryIdPagination");

                sendServerError("getStockPage", response.toString());
                api_logs(next_page_url, response.toString());
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getStockPaginatedByMultipleInventoryIdPagination");

            sendServerError("getStockPage", e.toString());
        }
    }

    /**
     * Stops the sync and reports the error against the stock page URL.
     */
    private void onStockPageFetchError(String next_page_url, VolleyError error) {
        dismissProgressDialog("getStockPaginatedByMultipleInventoryIdPagination");
        try {
            MyApplication.multiDeviceInProcess = false;
            sendServerError("getStockPage", error.toString());
            api_logs(next_page_url, error.toString());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Later stock pages are posted to the returned URL with the clientIdList body built for the
     * first page.
     */
    private void getStockPaginatedByMultipleInventoryIdPagination(String next_page_url) {
        JsonArrayRequest stringRequest = new JsonArrayRequest(Request.Method.POST, next_page_url, clientIdList,
                response -> onStockPageArrayResponse(next_page_url, response),
                error -> onStockPageFetchError(next_page_url, error)) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(POS2Activity.this.getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
    }

    /**
     * Upserts one page of items, matched by offline_id. An existing row with a non-empty incoming
     * name gets only its server ids and deleted flag when the name, prices, unit, quantity,
     * low-stock level, category, barcode, dates and image path all match, and a full update
     * otherwise. An existing row with an empty incoming name is left alone. A new row is inserted
     * with its deleted flag taken from is_deleted equal to "1".
     */
    private void saveItems(JSONArray data) {
        // If the stored business id is not numeric, parseInt throws before any row is saved, and
        // the caller's catch stops the sync.
        int businessId = Integer.parseInt(SharedPreferenceClass.getValue("business_id", "1"));
        String business_fb_id = MyApplication.DA.getBusinessFbId(SharedPreferenceClass.getValue("business_id", "1"));

        // Any non-empty page turns off the showItemDialog preference.
        if (data.length() > 0) SharedPreferenceClass.setBooleanValue("showItemDialog", false);
        for (int i = 0; i < data.length(); i++) {
            try {
                JSONObject inventory = data.getJSONObject(i);
                String stackData = inventory.toString();
                String name = "", unit = "", sku = "", qty = "0", pst = "0";
                // Defaults when a field is absent: quantity and prices "0", low stock 5.0, text
                // fields empty. A lowStock value that is not a number also keeps 5.0.
                double lowStock = 5.0;
                String id = "", offline_id = "", fb_key = "";
                String cPrice = "0", sPrice = "0", sPath = "";
                String created_at = "", updated_at = null, category = "", barcode = "";

                if (inventory.has("name")) name = inventory.getString("name");
                if (inventory.has("unit")) unit = inventory.getString("unit");
                if (inventory.has("sku")) sku = nullStringToEmpty(inventory.getString("sku"));
                if (inventory.has("qty")) qty = inventory.getString("qty");
                if (inventory.has("lowStock")) {
                    try {
                        lowStock = inventory.getDouble("lowStock");
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                if (inventory.has("id")) id = inventory.getString("id");
                if (inventory.has("offline_id")) offline_id = inventory.getString("offline_id");
                if (inventory.has("fb_key")) fb_key = inventory.getString("fb_key");
                // Without an fb_key the offline id is used in its place.
                if (fb_key == null || fb_key.isEmpty()) fb_key = offline_id;
                if (inventory.has("pst")) pst = inventory.getString("pst");
                if (inventory.has("cat_id")) category = nullStringToEmpty(inventory.getString("cat_id"));
                if (inventory.has("barcode")) barcode = nullStringToEmpty(inventory.getString("barcode"));
                if (inventory.has("cost_price")) cPrice = inventory.getString("cost_price");
                if (inventory.has("selling_price")) sPrice = inventory.getString("selling_price");
                if (inventory.has("sPath")) sPath = inventory.getString("sPath");
                if (inventory.has("created_at")) created_at = inventory.getString("created_at");
                else created_at = current_date_time();
                if (inventory.has("updated_at")) updated_at = inventory.getString("updated_at");
                if (updated_at == null) updated_at = created_at;

                // details is used only for inserts. For example, server business id "b1" and key
                // "k7" give "b1/Inventory/k7".
                String details = business_fb_id + "/Inventory/" + fb_key;
                ArrayList<ItemModel> itemsArrayList = MyApplication.DA.getItemDataAPI(offline_id);
                int itemSize = itemsArrayList.size();

                if (itemSize > 0) {
                    String item_id = itemsArrayList.get(0).getId();
                    if (name != null && !name.isEmpty()) {
                        // Fields are compared as raw strings, so "10" and "10.0" count as
                        // different and cause a full update; sku takes no part in the comparison.
                        if (name.equals(itemsArrayList.get(0).getName())
                                && cPrice.equals(itemsArrayList.get(0).getcPrice())
                                && sPrice.equals(itemsArrayList.get(0).getsPrice())
                                && unit.equals(itemsArrayList.get(0).getUnit())
                                && qty.equals(itemsArrayList.get(0).getsQty()) && lowStock == itemsArrayList.get(0).getLowStock()
                                && category.equals(itemsArrayList.get(0).getCategory())
                                && barcode.equals(itemsArrayList.get(0).getBarcode())
                                && created_at.equals(itemsArrayList.get(0).getCreated_at())
                                && updated_at.equals(itemsArrayList.get(0).getUpdated_at())
                                && sPath.equals(itemsArrayList.get(0).getDetails()))
                            MyApplication.DA.updateDeletedItemFromAPI(item_id, offline_id, id, inventory.has("is_deleted") && inventory.getString("is_deleted").equals("1"));
                        else
                            MyApplication.DA.updateItemFromAPI(item_id, name, unit, qty, cPrice, sPrice, created_at, updated_at, sPath, offline_id, id, inventory.has("is_deleted") && inventory.getString("is_deleted").equals("1"), lowStock, category, barcode, sku);

                    }
                } else {
                    if (inventory.has("is_deleted") && inventory.getString("is_deleted").equals("1")) {
                        MyApplication.DA.insertItemsFromAPI(businessId, name, unit, qty, cPrice, sPrice, details, sPath, created_at, updated_at, true, id, offline_id, lowStock, category, barcode, sku);
                    } else {
                        MyApplication.DA.insertItemsFromAPI(businessId, name, unit, qty, cPrice, sPrice, details, sPath, created_at, updated_at, false, id, offline_id, lowStock, category, barcode, sku);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Upserts one page of stock rows, matched by offline_id. An existing row gets only its ids and
     * deletion flags when every compared field matches, and a full update otherwise; p_del equal
     * to "1" passes "pDel". A new row is stored only when its inventory_id resolves to a local
     * item; otherwise it is skipped.
     */
    private void saveStock(JSONArray data) {
        String business_fb_id = MyApplication.DA.getBusinessFbId(SharedPreferenceClass.getValue("business_id", "1"));
        Cursor cursor = null;
        String itemId = "";
        for (int i = 0; i < data.length(); i++) {
            try {
                JSONObject stock = data.getJSONObject(i);
                // date defaults to now, created_at to date, and updated_at to created_at.
                String in = "0", out = "0", sPrice = "0", amount = "0", subamount = "0";
                String id = "", item_id = "";
                String offline_id = "", fb_key = "";
                String date = current_date_time(), created_at = "", updated_at = null, notes = "", image = "", ref = "";

                if (stock.has("stock_in")) in = stock.getString("stock_in");
                if (stock.has("stock_out")) out = stock.getString("stock_out");
                if (stock.has("unit_price")) sPrice = stock.getString("unit_price");
                if (stock.has("amount")) amount = stock.getString("amount");
                if (stock.has("subamount")) subamount = stock.getString("subamount");
                if (stock.has("id")) id = stock.getString("id");
                if (stock.has("inventory_id")) item_id = stock.getString("inventory_id");
                if (stock.has("offline_id")) offline_id = stock.getString("offline_id");
                if (stock.has("fb_key")) fb_key = stock.getString("fb_key");
                if (fb_key == null || fb_key.isEmpty()) fb_key = offline_id;
                if (stock.has("date")) date = stock.getString("date");
                if (stock.has("notes")) notes = stock.getString("notes");
                if (stock.has("bill")) image = stock.getString("bill");
                // A bill is folded into the notes: notes "paid" with bill "x.jpg" gives
                // "paid_bill_x.jpg", and a bill with no notes gives "_bill_x.jpg".
                if (image != null && !image.isEmpty()) {
                    if (notes != null && !notes.isEmpty()) notes += "_bill_" + image;
                    else notes = "_bill_" + image;
                }

                // -1 marks a stock_images_count that is missing or cannot be parsed.
                int imageCount = -1;
                if (stock.has("stock_images_count")) {
                    try {
                        imageCount = Integer.parseInt(stock.getString("stock_images_count"));
                    } catch (Exception s) {
                        s.printStackTrace();
                    }
                }

                if (stock.has("created_at")) created_at = stock.getString("created_at");
                else created_at = date;
                if (stock.has("updated_at")) updated_at = stock.getString("updated_at");
                else updated_at = created_at;
                if (stock.has("ref")) ref = stock.getString("ref");

                String source = null;
                if (stock.has("source")) source = stock.getString("source");

                ArrayList<CommonModel> commonModelArrayList = MyApplication.DA.getStockOfItemAPI(offline_id);
                int stockSize = commonModelArrayList.size();

                if (stockSize > 0) {
                    String stock_id = commonModelArrayList.get(0).getId();
                    String link = "";
                    if (stock.has("p_del") && stock.getString("p_del").equals("1")) link = "pDel";

                    // ref is compared with the stored local path, and a null path counts as empty.
                    String url = nullToEmpty(commonModelArrayList.get(0).getLocal_path());
                    if (in != null) {
                        if (in.equals(commonModelArrayList.get(0).getStockIN())
                                && out.equals(commonModelArrayList.get(0).getStockOUT())
                                && amount.equals(commonModelArrayList.get(0).getAmount())
                                && subamount.equals(commonModelArrayList.get(0).getSubamount())
                                && notes.equals(commonModelArrayList.get(0).getNotes())
                                && date.equals(commonModelArrayList.get(0).getDate())
                                && created_at.equals(commonModelArrayList.get(0).getCreated_at())
                                && updated_at.equals(commonModelArrayList.get(0).getUpdated_at())
                                && ref.equals(url) && sPrice.equals(String.valueOf(commonModelArrayList.get(0).getUnitPrice()))
                                && imageCount == commonModelArrayList.get(0).getImageCount())
                            MyApplication.DA.updateDeletedStockFromAPI(stock_id, offline_id, id, link, stock.has("is_deleted") && stock.getString("is_deleted").equals("1"));
                        else
                            MyApplication.DA.updateStockFromAPI(stock_id, in, out, sPrice, amount, subamount, notes, date, created_at, updated_at, ref, link, offline_id, id, stock.has("is_deleted") && stock.getString("is_deleted").equals("1"), imageCount);

                    }
                } else {
                    // The item cursor is reused while consecutive stock rows belong to the same item
                    if (!itemId.equals(item_id)) {
                        // itemId advances with every lookup, and the previous cursor is closed
                        // first.
                        if (cursor != null) cursor.close();
                        cursor = null;
                        cursor = MyApplication.DA.getItemIdFbId(item_id);
                        itemId = item_id;
                    }
                    // Column 0 of the item cursor is passed as the owning item, and column 1
                    // prefixes the stock path, giving prefix/Stock/fb_key.
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        String path = cursor.getString(1) + "/Stock/" + fb_key;

                        // A ref under another business id has its first path segment replaced by
                        // this business's server id. With id "b1", "a9/Stock/k2" becomes
                        // "b1/Stock/k2", and a ref with no slash becomes just "b1".
                        if (ref != null && !ref.isEmpty()) {
                            try {
                                if (!ref.startsWith(business_fb_id)) {
                                    String refSplit;
                                    String[] separatedString = ref.split("/");
                                    refSplit = business_fb_id;
                                    for (int index = 1; index < separatedString.length; index++)
                                        refSplit += "/" + separatedString[index];

                                    ref = refSplit;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // A deleted row is still inserted, marked as deleted, and gets "pDel" when
                        // p_del is "1"; live rows get no deletion marker.
                        if (stock.has("is_deleted") && stock.getString("is_deleted").equals("1")) {
                            String deleted = null;
                            if (stock.has("p_del") && stock.getString("p_del").equals("1"))
                                deleted = "pDel";
                            MyApplication.DA.insertStockFromAPI(cursor.getString(0), in, out, sPrice, amount, subamount, notes, date, path, created_at, updated_at, ref, deleted, source, true, id, offline_id, imageCount);
                        } else {
                            MyApplication.DA.insertStockFromAPI(cursor.getString(0), in, out, sPrice, amount, subamount, notes, date, path, created_at, updated_at, ref, null, source, false, id, offline_id, imageCount);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Closes the last item cursor opened in the loop.
        if (cursor != null) cursor.close();
    }

    /**
     * Posts to the refresh endpoint with the current token. parent names the step to repeat, and
     * next_page_url gives the page for the paged steps. A failure here stops the sync like any
     * other step.
     */
    private void tokenRefresh(String parent, String next_page_url) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Urls.baseUrl + "/auth/refreshToken",
                response -> onTokenRefreshed(parent, next_page_url, response),
                error -> {
                    try {
                        MyApplication.multiDeviceInProcess = false;
                        dismissProgressDialog("tokenRefresh");

                        sendServerError("refreshToken", error.toString());
                        api_logs("/auth/refreshToken", error.toString());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(POS2Activity.this.getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
    }

    /**
     * On code 200 the new token is stored both in preferences and in MyApplication.loginToken,
     * which every request header reads, and the step named by parent runs again. Any other code,
     * or a parse failure, stops the sync and reports the body.
     */
    private void onTokenRefreshed(String parent, String next_page_url, String s) {
        try {
            JSONArray jsonArray = new JSONArray(s);
            JSONObject jsonBin = jsonArray.getJSONObject(0);
            int tokenCode = jsonBin.getInt("code");
            if (tokenCode == 200) {
                String token = nullStringToEmpty(jsonBin.getString("token")) ;
                SharedPreferenceClass.setValue("LoginToken",token);
                MyApplication.loginToken = token;

                int screen = -1;
                // Maps parent to a step number. For example, "itemPage" maps to 2, which repeats
                // the inventory page request with the saved URL. An unknown parent stays at -1,
                // and nothing is retried.
                switch (parent) {
                    case "itemCat" -> screen = 0;
                    case "item" -> screen = 1;
                    case "itemPage" -> screen = 2;
                    case "stock" -> screen = 3;
                    case "stockPage" -> screen = 4;
                }

                switch (screen) {
                    case 0:
                        getItemCategoryPaginatedByBusinessId();
                        break;
                    case 1:
                        getInventoryPaginatedByBusinessId();
                        break;
                    case 2:
                        getInventoryPaginatedByBusinessIdPagination(next_page_url);
                        break;
                    case 3:
                        getStockPaginatedByMultipleInventoryId();
                        break;
                    case 4:
                        getStockPaginatedByMultipleInventoryIdPagination(next_page_url);
                        break;
                }
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("tokenRefresh");

                sendServerError("refreshToken", s);
                api_logs("/auth/refreshToken", s);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("tokenRefresh");

            sendServerError("refreshToken", e.toString());
        }
    }

    // Static entry points of POS2DeferredTask, POS2VolleyCallback, POSParentResponseListener.
    public static void onCategoryFetchError(POS2Activity target, String business_fb_id, VolleyError error) {
        // Delegates to the private handler on target and adds no checks of its own, so target must
        // not be null; the forwarders that follow work the same way.
        target.onCategoryFetchError(business_fb_id, error);
    }

    public static void onCategoryResponse(POS2Activity target, String business_fb_id, String s) {
        target.onCategoryResponse(business_fb_id, s);
    }

    public static void onCategorySaved(POS2Activity target, JSONObject json) {
        // Runs the save and then the inventory step on the calling thread; inside the screen this
        // handler is only started from the executor.
        target.onCategorySaved(json);
    }

    public static void onInventoryArrayResponse(POS2Activity target, String business_fb_id, String s) {
        target.onInventoryArrayResponse(business_fb_id, s);
    }

    public static void onInventoryFetchError(POS2Activity target, String business_fb_id, VolleyError error) {
        target.onInventoryFetchError(business_fb_id, error);
    }

    public static void onInventoryPageFetchError(POS2Activity target, String next_page_url, VolleyError error) {
        target.onInventoryPageFetchError(next_page_url, error);
    }

    public static void onInventoryPageJsonResponse(POS2Activity target, JSONObject json) {
        // Reaches onInventoryPageResponseJson, whose name differs from this public one.
        target.onInventoryPageResponseJson(json);
    }

    public static void onInventoryPageResponse(POS2Activity target, String next_page_url, String s) {
        target.onInventoryPageResponse(next_page_url, s);
    }

    public static void onInventoryResponse(POS2Activity target, JSONObject json) {
        target.onInventoryResponse(json);
    }

    public static void onStockArrayResponse(POS2Activity target, String business_fb_id, JSONArray response) {
        target.onStockArrayResponse(business_fb_id, response);
    }

    public static void onStockFetchError(POS2Activity target, String business_fb_id, VolleyError error) {
        target.onStockFetchError(business_fb_id, error);
    }

    public static void onStockPageArrayResponse(POS2Activity target, String next_page_url, JSONArray response) {
        target.onStockPageArrayResponse(next_page_url, response);
    }

    public static void onStockPageFetchError(POS2Activity target, String next_page_url, VolleyError error) {
        target.onStockPageFetchError(next_page_url, error);
    }

    public static void onStockPageResponse(POS2Activity target, JSONObject json) {
        target.onStockPageResponse(json);
    }

    public static void onTokenRefreshed(POS2Activity target, String parent, String next_page_url, String s) {
        // Lets an outside callback resume the sync once the token has been refreshed.
        target.onTokenRefreshed(parent, next_page_url, s);
    }

    // Static entry point of POS2DeferredTask.
    public static void onStockResponse(POS2Activity target, JSONObject json) {
        // Saves a stock page and moves on, as onStockResponse does.
        target.onStockResponse(json);
    }

    // Static entry point of FocusChangeDispatcher: the search field's focus handling.
    public static void onSearchFocusChange(POS2Activity target, View v, boolean hasFocus) {
        // Mirrors the focus listener set in onCreate: gaining focus shows the clear icon, and
        // losing it changes nothing.
        if (hasFocus) {
            target.ivClear.setVisibility(View.VISIBLE);
        }
    }

    // Static entry points of POS2ClickHandler: each runs the click handler already set on its view.
    public static void onWarehouseClick(POS2Activity target, View v) {
        // performClick runs the listener set in onCreate, so the picker opens exactly as it does
        // on a tap.
        target.rlCat.performClick();
    }

    public static void onSearchClick(POS2Activity target, View v) {
        // Focuses the search field and asks for the keyboard, through the search icon's listener.
        target.ivSearch.performClick();
    }

    public static void onSearchClearClick(POS2Activity target, View v) {
        // Clears the search and hides the keyboard, through the clear icon's listener.
        target.ivClear.performClick();
    }

    public static void onHiddenCartClick(POS2Activity target, View v) {
        // btnNext in turn clicks ibCart, so this rebuilds the selection and opens the cart.
        target.btnNext.performClick();
    }

    public static void onClearCategoryClick(POS2Activity target, View v) {
        // Resets the category fields through the clear icon's listener.
        target.ivClearCat.performClick();
    }

    public static void onAddWarehouseClick(POS2Activity target, View v) {
        // Opens the add-warehouse sheet through tvCat's listener.
        target.tvCat.performClick();
    }

    public static void onScanClick(POS2Activity target, View v) {
        // Runs the permission check before the scanner opens, as a tap does.
        target.ivScan.performClick();
    }

    public static void onCartButtonClick(POS2Activity target, View v) {
        // Rebuilds the shared selection and opens the cart.
        target.ibCart.performClick();
    }

    public static void onPayClick(POS2Activity target, View v) {
        // Looks the views up by id because the pay, home and more rows are only local variables in
        // onCreate.
        target.findViewById(R.id.linearPay).performClick();
    }

    public static void onBackClick(POS2Activity target, View v) {
        // Runs the home row's handler, which finishes with a fade, rather than the plain finish of
        // ibBack.
        target.findViewById(R.id.linearHome).performClick();
    }

    public static void onMoreClick(POS2Activity target, View v) {
        // Opens the more screen and finishes this one.
        target.findViewById(R.id.linearMore).performClick();
    }

    public static void onStockClick(POS2Activity target, View v) {
        // The stock screen opens only when no sync progress is showing, as in the ibHistory
        // listener.
        target.ibHistory.performClick();
    }
}
