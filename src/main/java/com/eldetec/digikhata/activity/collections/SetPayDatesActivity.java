/*
 * Lists a business's customers who still owe money and have no pay date, and lets the user select
 * some or all of them to set a pay date through a bottom sheet. Each onResume reloads rows from
 * MyApplication.DA into arrayList, copies them into recyclerList, and hands that list and
 * selectedIds to one SetPayDatesAdapter that is built once and afterwards only notified. A long
 * press starts multi-select mode, in which taps toggle ids in selectedIds and the selection bar
 * replaces the top bar, while search text goes to the adapter's filter. resetSelected and setTotal
 * are public and refresh the selection, counts and total from recyclerList. onTrimMemory and
 * onResume together open the lock screen when the app comes back from the background.
 */
package com.eldetec.digikhata.activity.collections;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.adapter.SetPayDatesAdapter;
import com.eldetec.digikhata.bottomSheets.MultiplePayDateBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.RecyclerViewSelectListener;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.io.File;
import java.net.URI;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * getAccessLevel, mixpanel, loadLanguage, clientAPI and sendClientToFirebase are called
 * unqualified and come through ParentClass.
 */
public class SetPayDatesActivity extends ParentClass {
    private ImageButton ibBack,ibClearSelection;
    private RelativeLayout rlTop, rlSelection,rlTotal,rlSearch;
    private RecyclerView recyclerView;
    private TextView tvBack,tvTotal,tvCount, tvSelectCount;
    private EditText etSearch;
    private ImageView ivClear;
    private Button btnSelectAll, btnSetDate;
    private LinearLayout linearNoCollection;
    /**
     * Stays true while long-press selection is active, and only then does a plain tap toggle a
     * row.
     */
    public boolean isMultiSelect = false;
    private String bId = "";
    private SetPayDatesAdapter adapter;
    /**
     * Holds the full, unfiltered list built by getData. Select-all and the search hint counts read
     * from it.
     */
    public ArrayList<CommonModel> arrayList;
    /**
     * Copy of arrayList that is given to the adapter. It is refilled in place with clear and
     * addAll so the object handed to the adapter stays the one being updated, and setTotal sums
     * it.
     */
    private ArrayList<CommonModel> recyclerList;
    /**
     * search mirrors whether etSearch has text, so getData can reapply the filter after a reload.
     * Lock is raised in onTrimMemory and consumed in onResume, and Minimize starts as true.
     */
    private boolean search = false, Minimize=true, Lock=false;
    /**
     * Ids of the selected customers, shared with the adapter and the bottom sheet. They are
     * Strings, so contains and remove match by value.
     */
    private ArrayList<String> selectedIds;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_set_pay_dates);
        // getStringExtra gives null when the extra is absent, and the value is passed as-is to
        // getClientsOfBusiness.
        bId = getIntent().getStringExtra("bId");
        // Must be set before onResume runs getData, which reads MyApplication.DA.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        rlTop = findViewById(R.id.rlTop);
        rlSelection = findViewById(R.id.rlSelection);
        ibBack = findViewById(R.id.ibBack);
        ibClearSelection = findViewById(R.id.ibClearSelection);
        btnSelectAll = findViewById(R.id.btnSelectAll);
        btnSetDate = findViewById(R.id.btnSetDate);
        recyclerView = findViewById(R.id.recyclerView);
        tvTotal = findViewById(R.id.tvTotal);
        tvCount = findViewById(R.id.tvCount);
        tvSelectCount = findViewById(R.id.tvSelectCount);
        rlTotal = findViewById(R.id.rlTotal);
        linearNoCollection = findViewById(R.id.linearNoCollection);
        tvBack = findViewById(R.id.tvBack);
        rlSearch = findViewById(R.id.rlSearch);
        etSearch = findViewById(R.id.etSearch);
        ivClear = findViewById(R.id.ivClear);
        mixpanel("SetPayDates", "setpaydate_screen");
        arrayList = new ArrayList<>();
        recyclerList = new ArrayList<>();
        selectedIds = new ArrayList<>();
        // No data is loaded here, because getData runs in onResume and so reloads every time the
        // screen returns.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Both callbacks check the access level first, and the values "r" and "ra" block any
        // change to the selection.
        recyclerView.addOnItemTouchListener(new RecyclerViewSelectListener(this, recyclerView, new RecyclerViewSelectListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                final String plan = getAccessLevel();
                if(plan.equals("r") || plan.equals("ra")){
                    Toast.makeText(SetPayDatesActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                }else if (isMultiSelect) {
                    //If multi selection is enabled then on click it will select items
                    multiSelect(position);
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                final String plan = getAccessLevel();
                if(plan.equals("r") || plan.equals("ra")){
                    Toast.makeText(SetPayDatesActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                }else {
                    // Entering the mode fresh drops any ids left over from before, so the new
                    // selection starts empty.
                    if (!isMultiSelect) {
                        //Long click starts multi selection
                        selectedIds.clear();
                        isMultiSelect = true;
                    }
                    // Toggles the long-pressed row itself, so the first long press selects it, and
                    // a long press on an already selected row deselects it.
                    multiSelect(position);
                }
            }
        }));

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ibClearSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSelection();
            }
        });

        btnSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String plan = getAccessLevel();
                if(plan.equals("r") || plan.equals("ra")){
                    Toast.makeText(SetPayDatesActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                }else {
                    // Hides the keyboard. When nothing has focus, getCurrentFocus returns null,
                    // requireNonNull throws, and the catch lets select-all go on.
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        Objects.requireNonNull(imm).hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    selectedIds.clear();
                    isMultiSelect = true;
                    // Ids come from arrayList, the full list, so rows hidden by an active search
                    // are selected too.
                    for (int i = 0; i < arrayList.size(); i++) {
                        selectedIds.add(arrayList.get(i).getId());
                    }
                    tvSelectCount.setText(selectedIds.size() + getString(R.string.selected));
                    rlSelection.setVisibility(View.VISIBLE);
                    rlTop.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        btnSetDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes position 0 and an empty CommonModel together with the shared recyclerList
                // and selectedIds, and the access check happens inside showPayDateSheet.
                showPayDateSheet(0, new CommonModel(), recyclerList, selectedIds);
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSearch();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter is null until getData first finds rows. Text typed before then is
                // not filtered, but the search flag is still set so getData reapplies it later.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
                if (s.length() == 0) {
                    search = false;
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    search = true;
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "set_pay_dates";
        // Lock is only true after onTrimMemory found a passcode or fingerprint enabled. Resetting
        // it after the launch stops the next resume from opening the lock screen again, and
        // FLAG_ACTIVITY_NO_HISTORY keeps the lock screen out of the back stack.
        if (Lock) {
            if (Minimize) {
                final Intent i = new Intent(SetPayDatesActivity.this, LockScreenActivty.class);
                i.putExtra("call", "More");
                i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
                Lock = false;
            } else {
                Minimize = true;
            }
        }
        // Runs on every resume, including the one after returning from the lock screen.
        getData();
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN is delivered when the app's UI is no longer visible, which is the
        // point at which locking is armed.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            //From here we can check that activity is in background or not.
            String key = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean val = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            // The passcode setting is stored as text, so it is compared with the string "true",
            // and either it or the fingerprint flag arms the lock.
            if (key.equals("true") || val) {
                Lock = true;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the selection bar is shown, back leaves selection mode instead of closing the
        // screen.
        if (rlSelection.getVisibility() == View.VISIBLE) {
            clearSelection();
        } else {
            finish();
        }
    }

    /**
     * Leaves the search text and filter untouched and only resets selection state and bars.
     */
    private void clearSelection() {
        //After selection we will clear the selection and will renew the whole list
        isMultiSelect = false;
        selectedIds.clear();
        tvSelectCount.setText("0");
        rlTop.setVisibility(View.VISIBLE);
        rlSelection.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void clearSearch() {
        etSearch.setText("");
        search = false;
        // Zero and many use the same pattern and exactly one uses search_one, for example 5 rows
        // give search_from + "5" + customes_dashboard.
        if (arrayList.size() == 0) {
            etSearch.setHint(getString(R.string.search_from) + arrayList.size() + getString(R.string.customes_dashboard));
        } else if (arrayList.size() == 1) {
            etSearch.setHint(getString(R.string.search_one));
        } else {
            etSearch.setHint(getString(R.string.search_from) + arrayList.size() + getString(R.string.customes_dashboard));
        }
        ivClear.setVisibility(View.INVISIBLE);
        // Clearing the search also drops any selection.
        clearSelection();
    }

    private void multiSelect(int position) {
        // The item is read from the adapter rather than arrayList, because positions are those of
        // the rows shown. A null item is ignored.
        CommonModel data = adapter.getItem(position);
        if (data != null) {
            if (selectedIds.contains(data.getId())) {
                //It will check if items are already selected or not
                //If it is selected then on clicking the item will be deselected
                selectedIds.remove(data.getId());
            } else {
                //If item is not selected then it will add into our list
                //and will selected the item
                selectedIds.add(data.getId());
            }
            // Redraws every row so each one re-checks its id against selectedIds.
            adapter.notifyDataSetChanged();
            // Removing the last selected id leaves multi-select mode on its own, so the next tap
            // no longer selects.
            if (selectedIds.size() > 0) {
                //It will set the title on the basis of selection
                tvSelectCount.setText(selectedIds.size() + getString(R.string.selected));
                rlSelection.setVisibility(View.VISIBLE);
                rlTop.setVisibility(View.GONE);
            } else {
                //If none of the item is selected then it will leave multi selection
                isMultiSelect = false;
                tvSelectCount.setText("0");
                rlTop.setVisibility(View.VISIBLE);
                rlSelection.setVisibility(View.GONE);
            }
        }
    }

    private void getData() {
        String date;
        double amount, totalAmount, totalPaid;
        double dueTotal = 0;
        CommonModel model;
        String local_path, storage_path;
        String[] fileName;
        // Base URI used to rebuild a local file path from storage_path further down. Spaces are
        // already written as %20 so URI.create accepts it.
        String fName = "file:///storage/emulated/0/Digi%20Khata/";
        boolean enabled;
        // The permission result decides whether local image files are looked up at all, and it is
        // also passed to the adapter when the adapter is created.
        if ((ContextCompat.checkSelfPermission(SetPayDatesActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            enabled = true;
        } else {
            enabled = false;
        }

        Cursor cursor = MyApplication.DA.getClientsOfBusiness(bId);
        if (cursor != null) {
            // A cursor with rows is processed even if every row ends up skipped, and the
            // empty-list case is then handled after the loop.
            if (cursor.getCount() > 0) {
                //Now we will iterate on customer list and make a model for each
                arrayList.clear();
                while (cursor.moveToNext()) {
                    try {
                        // Rows whose type is not 0 are skipped. If the column is missing, the
                        // exception is swallowed and the row is kept.
                        int type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                        if(type!=0){
                            continue;
                        }
                    }catch (Exception e){}
                    totalAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                    totalPaid = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));
                    // For example, a total of 1500 with 500 paid gives 1000 and the row is listed,
                    // while a result of 0 or less is left out.
                    amount = totalAmount - totalPaid;
                    if (amount > 0) {
                        //Only clients who owe money and have no pay date yet are listed
                        date = cursor.getString(cursor.getColumnIndexOrThrow("paydate"));
                        if(date!=null && !date.isEmpty()){
                            continue;
                        }
                        model = new CommonModel();
                        // Only rows that pass both filters add to the total shown in tvTotal.
                        dueTotal = dueTotal + amount;
                        String name=cursor.getString(cursor.getColumnIndexOrThrow("name"));
                        model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                        model.setName(name);
                        model.setPhone(cursor.getString(cursor.getColumnIndexOrThrow("phone")));
                        model.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                        // The US number format groups thousands and keeps up to three decimals, so
                        // 1234.5 becomes "1,234.5" after the currency symbol. setTotal later
                        // parses this string back.
                        model.setAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(amount));
                        // date is always null or empty here, because rows with a pay date were
                        // skipped just above.
                        model.setPaydate(date);
                        try{
                            // Builds initials from the first and last words, so "Ali Khan" gives
                            // "AK" and "Ali" gives "A". An empty name splits to one empty string,
                            // whose substring throws and adds " ", and a null name falls to the
                            // outer catch and gives " ".
                            String[] str = name.trim().split(" ");
                            StringBuilder sb = new StringBuilder();
                            if (str.length > 0) {
                                try {
                                    String char1 = str[0].substring(0,1);
                                    sb.append(char1);
                                } catch (Exception ex) {
                                    sb.append(" ");
                                }
                            }
                            if (str.length > 1) {
                                try {
                                    // Repeated inner spaces produce empty middle elements, but
                                    // after trim the last element is not empty, so only a lone
                                    // word skips this step.
                                    String char2 = str[str.length-1].substring(0,1);
                                    sb.append(char2);
                                } catch (Exception ex) {
                                    sb.append(" ");
                                }
                            }
                            model.setFirst(sb.toString().toUpperCase());
                        }catch (Exception e){
                            model.setFirst(" ");
                        }
                        // Both paths are reset for every row because the variables live outside
                        // the loop. A missing column leaves them null.
                        local_path = null;
                        try {
                            local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                        } catch (Exception ignored) {
                        }
                        storage_path = null;
                        try {
                            storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                        } catch (Exception ignored) {
                        }
                        // A usable local file wins when permission is held and the file exists,
                        // otherwise storage_path is used. The model ends with at most one of the
                        // two paths set.
                        if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                            if (enabled) {
                                // For example, ".../My Pic.jpg" becomes ".../My%20Pic.jpg", which
                                // URI.create accepts, and getPath decodes it back to the real path
                                // for the exists check. A malformed URI throws and falls to the
                                // catch.
                                String escapedPath = local_path.replace(" ", "%20");
                                try {
                                    File imgFile = new File(URI.create(escapedPath).getPath());
                                    if (imgFile.exists()) {
                                        model.setLocal_path(escapedPath);
                                        model.setStorage_path(null);
                                    } else {
                                        if (storage_path != null && !storage_path.isEmpty()) {
                                            model.setStorage_path(storage_path);
                                            model.setLocal_path(null);
                                        } else {
                                            model.setLocal_path(null);
                                            model.setStorage_path(null);
                                        }
                                    }
                                } catch (Exception exc) {
                                    if (storage_path != null && !storage_path.isEmpty()) {
                                        model.setStorage_path(storage_path);
                                        model.setLocal_path(null);
                                    } else {
                                        model.setLocal_path(null);
                                        model.setStorage_path(null);
                                    }
                                }
                            } else {
                                // Without the storage permission, the local file is not checked
                                // and the remote path is used if there is one.
                                if (storage_path != null && !storage_path.isEmpty()) {
                                    model.setStorage_path(storage_path);
                                    model.setLocal_path(null);
                                } else {
                                    model.setLocal_path(null);
                                    model.setStorage_path(null);
                                }
                            }
                        } else {
                            if (storage_path != null && !storage_path.isEmpty()) {
                                // split takes ".jpg" as a regular expression, and fileName[0] is
                                // the text before the first match. For example,
                                // "ABCDEFGHIJKLMphoto.jpg" gives "ABCDEFGHIJKLMphoto".
                                fileName = storage_path.split(".jpg");
                                if (enabled) {
                                    try {
                                        //Stored file names start with a 13 digit timestamp
                                        fileName[0] = fileName[0].substring(13);
                                        // Continuing that example, dropping 13 characters leaves
                                        // "photo", which becomes fName + "photo.jpg". Text shorter
                                        // than 13 characters throws, and the catch falls back to
                                        // storage_path.
                                        fileName[0] = fName + fileName[0]+".jpg";
                                        File imgFile = new File(URI.create(fileName[0]).getPath());
                                        if (imgFile.exists()) {
                                            model.setLocal_path(fileName[0]);
                                            model.setStorage_path(null);
                                        } else {
                                            model.setStorage_path(storage_path);
                                            model.setLocal_path(null);
                                        }
                                    } catch (Exception exc) {
                                        model.setStorage_path(storage_path);
                                        model.setLocal_path(null);
                                    }
                                } else {
                                    model.setStorage_path(storage_path);
                                    model.setLocal_path(null);
                                }
                            } else {
                                model.setLocal_path(null);
                                model.setStorage_path(null);
                            }
                        }
                        arrayList.add(model);
                    }
                }

                // The list views are shown first and hidden again just below if every row was
                // filtered out.
                btnSelectAll.setVisibility(View.VISIBLE);
                rlTotal.setVisibility(View.VISIBLE);
                rlSearch.setVisibility(View.VISIBLE);
                linearNoCollection.setVisibility(View.GONE);
                // Formats the total to one decimal with grouping, so 2500.75 shows as "2,500.8".
                tvTotal.setText(MyApplication.currencySymbol + String.format(Locale.US, "%,.1f", dueTotal));
                // When rows exist but none passed the filters, the empty state is shown.
                if (arrayList.size() == 0) {
                    btnSelectAll.setVisibility(View.GONE);
                    rlTotal.setVisibility(View.INVISIBLE);
                    rlSearch.setVisibility(View.INVISIBLE);
                    linearNoCollection.setVisibility(View.VISIBLE);
                } else if (arrayList.size() == 1) {
                    tvCount.setText(getString(R.string.from_one_customer));
                    etSearch.setHint(getString(R.string.search_one));
                } else {
                    tvCount.setText(getString(R.string.collect_from) + arrayList.size() + getString(R.string.faster));
                    etSearch.setHint(getString(R.string.search_from) + arrayList.size() + getString(R.string.customes_dashboard));
                }

                //Now we will set above array list in a new array so we can bind it to recycler view
                recyclerList.clear();
                recyclerList.addAll(arrayList);
                //It will give the updated view without clearing search
                if (adapter == null) {
                    // enabled is fixed when the adapter is first built, and later reloads only
                    // notify it.
                    adapter = new SetPayDatesAdapter(this, recyclerList, selectedIds, enabled);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                //It will update view if user is searching
                if (search) {
                    if (adapter != null) {
                        Filter filter = adapter.getFilter();
                        ViewUtils.applyFilterToText(etSearch, filter);
                    }
                }
            } else {
                // For an empty cursor, the list views are hidden, while arrayList and recyclerList
                // keep their previous contents.
                btnSelectAll.setVisibility(View.GONE);
                rlTotal.setVisibility(View.INVISIBLE);
                rlSearch.setVisibility(View.INVISIBLE);
                linearNoCollection.setVisibility(View.VISIBLE);
            }
            // The cursor is closed only inside the null check, after both branches.
            cursor.close();
        }
    }

    /**
     * Resets selection the same way clearSelection does, then sets the empty or list layout from
     * arrayList and recomputes the total.
     */
    public void resetSelected(){
        isMultiSelect = false;
        selectedIds.clear();
        tvSelectCount.setText("0");
        rlTop.setVisibility(View.VISIBLE);
        rlSelection.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        if (arrayList.size() == 0) {
            btnSelectAll.setVisibility(View.GONE);
            rlTotal.setVisibility(View.INVISIBLE);
            rlSearch.setVisibility(View.INVISIBLE);
            linearNoCollection.setVisibility(View.VISIBLE);
            // The screen closes only when arrayList is empty.
            finish();
        } else {
            btnSelectAll.setVisibility(View.VISIBLE);
            rlTotal.setVisibility(View.VISIBLE);
            rlSearch.setVisibility(View.VISIBLE);
            linearNoCollection.setVisibility(View.GONE);
        }
        setTotal();
        // The isMigrated flag chooses the sync path: clientAPI(false) runs on
        // MyApplication.executorService, otherwise sendClientToFirebase runs on the calling
        // thread.
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    clientAPI(false);
                }
            });
        } else {
            sendClientToFirebase(MyApplication.DA);
        }
    }

    /**
     * Rebuilds the total by parsing the formatted amount strings back into numbers.
     */
    public void setTotal() {
        try {
            if (recyclerList.size() > 0) {
                double cust = 0;
                for (int i = 0; i < recyclerList.size(); i++) {
                    // For example, with the symbol "$", "$1,234.5" becomes "1234.5" and then
                    // 1234.5. A NumberFormatException jumps to the catch, so the update is skipped
                    // and the views keep their old text.
                    String model = recyclerList.get(i).getAmount().replace(MyApplication.currencySymbol, "").replace(",", "").replace(" ", "").trim();
                    cust = cust + Double.parseDouble(model);
                }
                // Uses NumberFormat here instead of "%,.1f" as in getData, so 2500.75 shows as
                // "2,500.75".
                tvTotal.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(cust));
                if (recyclerList.size() == 1) {
                    tvCount.setText(getString(R.string.from_one_customer));
                    etSearch.setHint(getString(R.string.search_one));
                } else {
                    tvCount.setText(getString(R.string.collect_from) + recyclerList.size() + getString(R.string.faster));
                    etSearch.setHint(getString(R.string.search_from) + recyclerList.size() + getString(R.string.customes_dashboard));
                }
            } else {
                // With no rows, the total shows 0 and tvCount uses the plural pattern with 0,
                // while the search hint is left as it was.
                tvTotal.setText(MyApplication.currencySymbol + "0");
                tvCount.setText(getString(R.string.collect_from) + recyclerList.size() + getString(R.string.faster));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * listPos and model are passed through unchanged together with this activity's adapter. The
     * arrayList and selectedIds parameters shadow the fields of the same names.
     */
    public void showPayDateSheet(int listPos, CommonModel model, ArrayList<CommonModel> arrayList, ArrayList<String> selectedIds) {
        final String plan = getAccessLevel();
        if (plan.equals("r") || plan.equals("ra")) {
            Toast.makeText(SetPayDatesActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
        } else {
            MultiplePayDateBottomSheet bottomSheet = new MultiplePayDateBottomSheet(SetPayDatesActivity.this, listPos, model, arrayList, selectedIds, adapter);
            bottomSheet.show(getSupportFragmentManager(), "MultiplePayDateBottomSheet");
        }
    }
}
