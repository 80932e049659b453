/*
 * Shows the current business's low-stock items in a searchable, sortable list, links to stock
 * reports and exports the list as a PDF. Rows are loaded in onResume, either synchronously from
 * MyApplication.DA or by GetDataOnExecutor on the shared executor, which hands its result back to
 * the main thread. Both paths end in setDataAdapter: arrayList holds the sorted master rows, and
 * recyclerList is the copy given to AllItemsAdapter and then narrowed by the search text.
 * generatePDF either builds the HTML on a worker thread and passes it to the host's makePDF, or
 * loads it into an off-screen WebView and prints it through createWebPrintJob. The host activity
 * is cast to ParentClass everywhere and to StockManagementActivity while building HTML, so it must
 * be an instance of both.
 */
package com.eldetec.digikhata.activity.inventory.fragments;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.EditTextUtils;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.inventory.AddNewItemActivity;
import com.eldetec.digikhata.activity.inventory.BusinessItemsReportActivity;
import com.eldetec.digikhata.activity.inventory.RateListActivity;
import com.eldetec.digikhata.activity.inventory.StockManagementActivity;
import com.eldetec.digikhata.activity.inventory.adapters.AllItemsAdapter;
import com.eldetec.digikhata.activity.inventory.bottomSheets.LowItemsSortingBottomSheet;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.AdManagerPDF;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.eldetec.digikhata.utilis.pdfPrint;
import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.net.URI;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * onResume calls arrayList.clear(), and arrayList is first created in onViewCreated, so the
 * fragment relies on the normal lifecycle order in which the view is created before the first
 * resume.
 */
public class LowStockFragment extends Fragment {

    private TextView tvRateList, tvCount, tvNO;
    /**
     * linearno and linearNO are different views whose names differ only in case. linearno is the
     * empty-inventory panel toggled by calculateTotalStockValue and the lin click handler.
     * linearNO is the no-search-match panel toggled by showNodata.
     */
    private LinearLayout linearInReport, linearOutReport, linearno, linearAddItem, linearNO, linearBottomDai, linearReport;
    private LinearLayout lin, linearAnimation;
    private EditText etSearch, etHidden;
    private ImageView ivSearch, ivClear;
    private ImageButton ibFilters, ibPDF;
    private RelativeLayout rlSearch;
    private RecyclerView recyclerView;
    /**
     * Sort key shared by loadLowItemsData, the background loader and the sorting bottom sheet. The
     * sort switches recognise lowQty, oldest, a-z, z-a, least, highQty and highest. Any other
     * value, including the initial "recent", falls to the default and sorts by update time, newest
     * first.
     */
    String sorting = "recent";
    /**
     * Created once, on the first setDataAdapter call. Later reloads only refill recyclerList and
     * notify it, so the adapter keeps pointing at the same list object.
     */
    private AllItemsAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Master list of rows in their current sort order, and the source for the count label, the PDF
     * size checks and every HTML report. onResume, GetDataOnExecutor and its fallback assign it a
     * new list object, so a reference taken earlier keeps pointing at the old list.
     */
    public ArrayList<ItemModel> arrayList;
    /**
     * Adapter-facing copy of arrayList. setDataAdapter clears and refills this same object rather
     * than assigning a new one, because the adapter was built with this reference.
     */
    public ArrayList<ItemModel> recyclerList;
    private ImageView ivAnimation;
    private Animation anim_left_to_right;
    private double total = 0;
    LinearLayout linearProgress;
    private AppBarLayout appBarLayout;
    /**
     * Set once in onViewCreated and read on the worker thread in GetDataOnExecutor. When false,
     * image files on shared storage are never checked and rows fall back to storage_path.
     */
    boolean storagePermission = false;
    /**
     * True once the search field gains focus and false again after the clear button runs.
     * setDataAdapter reads it to decide whether to reapply the current query or to wipe the field.
     */
    private boolean searchEnabled;
    /**
     * Checked before PDF export and when setting storagePermission. The PDF button requests it
     * with request code 200.
     */
    private final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Written on the executor thread in pdfOnBackground and read by the runnable that method posts
     * to the main thread, which passes it to makePDF.
     */
    private String pdfHtml = "";
    /** Holds the print-only WebView so it stays reachable until its page has loaded and printed. */
    private WebView printWebView;

    /**
     * Only inflates the shared fragment_all_items layout. All view lookups and listeners are set
     * up in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_items, container, false);
    }

    /**
     * Runs on every resume, so returning from AddNewItemActivity or a report screen reloads the
     * rows and applies the current sort key again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The global loadDataOnBG flag selects the path. The background path shows linearProgress
        // and sorts off the main thread. The other path queries DA on the main thread and sorts
        // through loadLowItemsData.
        if (MyApplication.loadDataOnBG) {
            GetDataOnExecutor();
        } else {
            // The list is emptied and then replaced with the DA result, which loadLowItemsData
            // sorts in place with the current key before refreshing the adapter.
            arrayList.clear();
            arrayList = MyApplication.DA.getLowStockItems(MyApplication.business_id);
            loadLowItemsData(sorting);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SharedPreferenceClass.getValue("language", "");

        appBarLayout = view.findViewById(R.id.appBarLayout);
        tvRateList = view.findViewById(R.id.tvRateList);
        tvCount = view.findViewById(R.id.tvCount);
        linearInReport = view.findViewById(R.id.linearInReport);
        linearOutReport = view.findViewById(R.id.linearOutReport);
        linearno = view.findViewById(R.id.linearno);
        linearReport = view.findViewById(R.id.linearReport);
        ivSearch = view.findViewById(R.id.ivSearch);
        etSearch = view.findViewById(R.id.etSearch);
        etHidden = view.findViewById(R.id.etHidden);
        ivClear = view.findViewById(R.id.ivClear);
        ibFilters = view.findViewById(R.id.ibFilters);
        ibPDF = view.findViewById(R.id.ibPDF);
        recyclerView = view.findViewById(R.id.recyclerView);
        linearNO = view.findViewById(R.id.linearNO);
        tvNO = view.findViewById(R.id.tvNO);
        linearAddItem = view.findViewById(R.id.linearAddItem);
        linearBottomDai = view.findViewById(R.id.linearBottomDai);
        lin = view.findViewById(R.id.lin);
        linearAnimation = view.findViewById(R.id.linearAnimation);
        ivAnimation = view.findViewById(R.id.ivAnimation);
        rlSearch = view.findViewById(R.id.rlSearch);
        linearProgress = view.findViewById(R.id.linearProgress);


        // The helper attaches the wrap-content vertical layout manager to recyclerView and returns
        // the list that becomes arrayList. This must run before the first onResume, which
        // dereferences arrayList.
        arrayList = BusinessUtils.setLayoutManagerAndCreateList(
                recyclerView,
                new WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));

        // Starts empty. setDataAdapter fills it from arrayList on every load.
        recyclerList = new ArrayList<>();

        // One non-cancelable dialog shared by the ad flow, both PDF paths and the per-row
        // reportProgress calls. Each PDF path dismisses it when it finishes or fails.
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);


        // Filters on every keystroke through the adapter's Filter, which is what narrows
        // recyclerList. The null check covers typing before the first load has created the
        // adapter, for example while the background loader is still running.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Setting the field to an empty string in setDataAdapter or the clear button also
                // passes through here, which runs the filter with an empty query.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Only gaining focus changes state. Losing focus leaves searchEnabled and the buttons as
        // they were, so the clear button is the only place that switches search mode back off.
        // onSearchFocusChanged repeats this body, so the two must be changed together.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchEnabled = true;
                    ibFilters.setVisibility(View.VISIBLE);
                    ivClear.setVisibility(View.VISIBLE);
                    etSearch.setHint(R.string.search);
                    // Collapses the app bar with animation so that more of the list is visible
                    // while searching.
                    appBarLayout.setExpanded(false, true);
                }
            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is made focusable before requestFocus, because requestFocus does
                // nothing on a non-focusable view. Gaining focus then runs the focus listener,
                // which turns search mode on.
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
                try {
                    InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // requireNonNull throws when no input method service is returned. The catch
                    // turns that into a logged stack trace, and the keyboard simply does not
                    // appear.
                    Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text first reruns the filter with an empty query. loadLowItemsData
                // then sorts again, and because searchEnabled is now false, setDataAdapter blanks
                // the field and moves focus to etHidden.
                etSearch.setText("");
                appBarLayout.setExpanded(true, true);
                searchEnabled = false;
                ibPDF.setVisibility(View.VISIBLE);
                ibFilters.setVisibility(View.VISIBLE);
                ivClear.setVisibility(View.GONE);
                loadLowItemsData(sorting);
            }
        });

        ibFilters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet receives the current key and this fragment. The child fragment manager
                // ties its lifetime to this fragment rather than to the activity.
                new LowItemsSortingBottomSheet(requireActivity(), sorting, LowStockFragment.this)
                        .show(getChildFragmentManager(), "LowItemsSortingBottomSheet");
            }
        });

        ibPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Export needs at least one row and no more rows than the pdfListSize preference,
                // which defaults to 1000. For example, 1200 rows with the default produce the
                // toast "Limit: Max 1000 entries" and no PDF.
                if (arrayList != null && arrayList.size() > 0) {
                    if (arrayList.size() <= SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {
                        // Without storage permission this click only requests it, and no PDF is
                        // started. With permission, the ad manager shows an ad when
                        // checkAdsCriteria allows, using progressDialog, and then runs generatePDF
                        // as its callback.
                        if (!ParentClass.hasPermissions(requireActivity(), PERMISSIONS)) {
                            ActivityCompat.requestPermissions(requireActivity(), PERMISSIONS, 200);
                        } else {
                            AdManagerPDF.loadAndShowAd(
                                    requireActivity(),
                                    progressDialog,
                                    () -> generatePDF(),
                                    ((ParentClass) requireActivity()).checkAdsCriteria());
                        }
                    } else {
                        Toast.makeText(requireActivity(), "Limit: Max " +
                                SharedPreferenceClass.getIntegerValue("pdfListSize", 1000) + " entries", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(requireActivity(), "No data found!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        linearReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three report entries open the same activity with stock fixed to "low". They
                // differ only in the filter extra: "all" here, "in" and "out" below.
                Intent intent = new Intent(requireActivity(), BusinessItemsReportActivity.class);
                intent.putExtra("stock", "low");
                intent.putExtra("filter", "all");
                startActivity(intent);
            }
        });

        linearInReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), BusinessItemsReportActivity.class);
                intent.putExtra("stock", "low");
                intent.putExtra("filter", "in");
                startActivity(intent);
            }
        });

        linearOutReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), BusinessItemsReportActivity.class);
                intent.putExtra("stock", "low");
                intent.putExtra("filter", "out");
                startActivity(intent);
            }
        });

        tvRateList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), RateListActivity.class));
            }
        });


        // Any of the three account-type preferences hides the add-item entry. INVISIBLE keeps its
        // layout space, whereas GONE would let the neighbouring views move.
        if (SharedPreferenceClass.getBooleanValue("isDokaan", false) ||
                SharedPreferenceClass.getBooleanValue("isFarmer", false) ||
                SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
            linearAddItem.setVisibility(View.INVISIBLE);
        }

        linearAddItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count limit applies only when the host's applyLimit says so. For example,
                // with the default countOfItems of 9, a stored Items count of 10 opens the limit
                // popup and returns, while 9 lets the add go ahead. If the count query throws, the
                // exception is only logged and the add continues.
                if (((ParentClass) requireActivity()).applyLimit()) {
                    try {
                        //check limit
                        if (MyApplication.DA.getLimitCount("Items") > SharedPreferenceClass.getIntegerValue("countOfItems", 9)) {
                            ((ParentClass) requireActivity()).showPopUp(requireActivity(), "items");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Sub-users need access code "4" from the host, and nothing happens without it.
                // Other users are blocked only when their access level is exactly "r". Each
                // successful path also turns off the showItemDialog preference and hides the
                // bottom dialog.
                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
                    if (((ParentClass) requireActivity()).getAccessData("4")) {
                        Intent intent = new Intent(requireActivity(), AddNewItemActivity.class);
                        startActivity(intent);
                        SharedPreferenceClass.setBooleanValue("showItemDialog", false);
                        linearBottomDai.setVisibility(View.GONE);
                    }
                } else {
                    if (((ParentClass) requireActivity()).getAccessLevel().equals("r")) {
                        Toast.makeText(requireActivity(), "Access restricted!", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(requireActivity(), AddNewItemActivity.class);
                        startActivity(intent);
                        SharedPreferenceClass.setBooleanValue("showItemDialog", false);
                        linearBottomDai.setVisibility(View.GONE);
                    }
                }
            }
        });


        // Dismisses the bottom dialog for good by storing showItemDialog as false, and shows the
        // empty-inventory panel in its place.
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferenceClass.setBooleanValue("showItemDialog", false);
                linearBottomDai.setVisibility(View.GONE);
                linearno.setVisibility(View.VISIBLE);
            }
        });


        try {
            // Checked once per view creation. If the check throws, storagePermission stays false,
            // so image paths resolve to storage_path until the view is created again.
            storagePermission = ParentClass.hasPermissions(requireActivity(), PERMISSIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The banner is loaded into adContainer only when the host's ad criteria allow it.
        // Otherwise the container is left as the layout defines it.
        if (((ParentClass) requireActivity()).checkAdsCriteria()) {
            ViewGroup adContainer = view.findViewById(R.id.adContainer);
            AdManager.loadBannerAd(requireActivity(), adContainer, getString(R.string.stock_banner_ad));
        }

    }

    /**
     * Sorts arrayList in place with the comparator for the given key, stores the key for later
     * reloads and the background loader, then refreshes the list. For example, "a-z" on "banana"
     * and "Apple" yields Apple then banana, because names are compared lower-cased.
     */
    public void loadLowItemsData(String filter) {
        sorting = filter;
        // A switch on a String calls hashCode on the key, so a null filter throws
        // NullPointerException before any case is tried.
        switch (sorting) {
            case "lowQty":
                Collections.sort(arrayList, LowStockFragment::compareByQtyAscending);
                break;
            case "oldest":
                Collections.sort(arrayList, LowStockFragment::compareByUpdatedAsc);
                break;
            case "a-z":
                Collections.sort(arrayList, LowStockFragment::compareByName);
                break;
            case "z-a":
                Collections.sort(arrayList, LowStockFragment::compareByNameDescending);
                break;
            case "least":
                Collections.sort(arrayList, LowStockFragment::compareByTotalAmountAsc);
                break;
            case "highQty":
                Collections.sort(arrayList, LowStockFragment::compareByQtyDescending);
                break;
            case "highest":
                Collections.sort(arrayList, LowStockFragment::compareByTotalAmountDesc);
                break;
            default:
                Collections.sort(arrayList, LowStockFragment::compareByUpdatedDescending);
                break;
        }
        setDataAdapter();
    }

    /**
     * Copies arrayList into recyclerList, binds or notifies the adapter, restores or resets the
     * search state, hides the keyboard and updates the empty state and count. Any exception is
     * caught and only logged, which can leave the screen half updated.
     */
    final void setDataAdapter() {
        try {
            // recyclerList is refilled rather than replaced, because the existing adapter holds
            // this exact list object.
            if (recyclerList == null) {
                recyclerList = new ArrayList<>();
            } else {
                recyclerList.clear();
            }
            recyclerList.addAll(arrayList);
            // The first call creates the adapter with this fragment and the "2" argument and
            // attaches it. Later calls only notify it, so whatever the adapter does with the "2"
            // argument is fixed at creation.
            if (adapter == null) {
                adapter = new AllItemsAdapter(requireActivity(), recyclerList, LowStockFragment.this, "2");
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            // While searching, the current query is applied again so a reload keeps the list
            // narrowed instead of showing every row.
            if (searchEnabled) {
                if (adapter != null) {
                    adapter.getFilter().filter(etSearch.getText().toString().trim());
                }
            } else {
                // Outside search mode, the field is blanked and focus is moved to the hidden
                // etHidden field, so etSearch loses focus without another field taking the
                // keyboard.
                etSearch.setText("");
                etSearch.clearFocus();
                etHidden.requestFocus();
            }

            // The keyboard is hidden on every refresh, whether or not search is active. A failure
            // here is only logged.
            try {
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Despite its name, the called method computes no value. It switches between list and
            // empty views and writes the row count.
            calculateTotalStockValue();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * arrayList's size decides between the list views and the empty-state views. Whichever value
     * the showItemDialog preference holds, an empty list hides the bottom dialog and shows the
     * empty-inventory panel.
     */
    private void calculateTotalStockValue() {
        try {
            if (arrayList.size() > 0) {
                rlSearch.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                linearno.setVisibility(View.GONE);
                linearAnimation.setVisibility(View.GONE);
            } else {
                boolean show = SharedPreferenceClass.getBooleanValue("showItemDialog", true);
                if (show) {
                    linearBottomDai.setVisibility(View.GONE);
                    linearno.setVisibility(View.VISIBLE);
                } else {
                    linearBottomDai.setVisibility(View.GONE);
                    linearno.setVisibility(View.VISIBLE);
                }

                // The slide animation is loaded and started only the first time the list is found
                // empty. Later empty states leave anim_left_to_right set and do not restart it.
                if (anim_left_to_right == null) {
                    anim_left_to_right = AnimationUtils.loadAnimation(requireActivity(), R.anim.left_to_right);
                    ivAnimation.startAnimation(anim_left_to_right);
                }

                rlSearch.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                linearAnimation.setVisibility(View.VISIBLE);
            }

            // The count reflects every low-stock row in arrayList, not the rows left after search
            // filtering.
            tvCount.setText(String.valueOf(arrayList.size()));

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Orders by getTotalAmount, smallest first. GetDataOnExecutor fills that value from the
     * stockValue column. Double.compare gives a total order, so NaN values sort after every number
     * instead of breaking the sort.
     */
    public static int compareByTotalAmountAsc(ItemModel item1, ItemModel item2) {

        return Double.compare(item1.getTotalAmount(), item2.getTotalAmount());
    }

    /**
     * Reverse of compareByName: arguments are swapped and names are lower-cased, so "apple" and
     * "Apple" compare equal and keep their relative order in Collections.sort. A null name throws
     * NullPointerException.
     */
    public static int compareByNameDescending(ItemModel item1, ItemModel item2) {

        return item2.getName().toLowerCase().compareTo(item1.getName().toLowerCase());
    }

    /**
     * Case-insensitive by lower-casing with the default locale, then String.compareTo, which
     * compares UTF-16 code units and ignores language-specific collation.
     */
    public static int compareByName(ItemModel item1, ItemModel item2) {

        return item1.getName().toLowerCase().compareTo(item2.getName().toLowerCase());
    }

    /**
     * Swapping the arguments of Double.compare gives descending order. For example, totals 200 and
     * 50 order as 200, 50.
     */
    public static int compareByTotalAmountDesc(ItemModel item1, ItemModel item2) {

        return Double.compare(item2.getTotalAmount(), item1.getTotalAmount());
    }

    /**
     * Largest quantity first. For example, quantities 4, -2 and 7 order as 7, 4, -2.
     */
    public static int compareByQtyDescending(ItemModel item1, ItemModel item2) {

        return Double.compare(item2.getQty(), item1.getQty());
    }

    /**
     * Smallest quantity first. Negative quantities, which GetDataOnExecutor can produce, come
     * before zero.
     */
    public static int compareByQtyAscending(ItemModel item1, ItemModel item2) {

        return Double.compare(item1.getQty(), item2.getQty());
    }

    /**
     * Uses the compareTo of the getUpdated_at values, oldest first for the "oldest" key. A null
     * value on the left-hand item throws NullPointerException.
     */
    public static int compareByUpdatedAsc(ItemModel item1, ItemModel item2) {

        return item1.getUpdated_at().compareTo(item2.getUpdated_at());
    }

    /**
     * The default comparator, used for "recent" and for any unrecognised key. It puts the largest
     * updated value first.
     */
    public static int compareByUpdatedDescending(ItemModel item1, ItemModel item2) {

        return item2.getUpdated_at().compareTo(item1.getUpdated_at());
    }

    /**
     * Shows linearNO only while the search field holds text and the reported size is exactly the
     * string "0". For example, a query with no match shows it, a query with 3 matches hides it and
     * shows the list, and an empty field always hides it.
     */
    public void showNodata(String size) {

        if (!EditTextUtils.isBlank(etSearch)) {
            if (size.equals("0")) {
                linearNO.setVisibility(View.VISIBLE);
            } else {
                linearNO.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            linearNO.setVisibility(View.GONE);
        }
    }

    /**
     * The global loadDataOnBG flag picks the path. The background path hands HTML to the host's
     * makePDF. The other path renders the HTML in an off-screen WebView and prints it here.
     */
    private void generatePDF() {
        if (MyApplication.loadDataOnBG) {
            pdfOnBackground();
        } else {
            doWebViewPrint();
        }
    }

    /**
     * The WebView is kept in printWebView so it stays reachable until onPageFinished fires. That
     * callback starts the print job, so nothing is printed before the HTML has loaded.
     */
    private void doWebViewPrint() {
        if (arrayList != null && arrayList.size() > 0) {
            progressDialog.show();
            WebView webView = new WebView(requireActivity());
            printWebView = webView;
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    createWebPrintJob(view);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView load any navigated URL itself instead of
                    // handing it to another app.
                    return false;
                }
            });
            // A language preference containing "ur" selects the right-to-left template. The asset
            // base URL lets the templates' relative fonts/roboto.ttf reference resolve inside the
            // app's assets folder.
            if (SharedPreferenceClass.getValue("language", "").contains("ur")) {
                webView.loadDataWithBaseURL("file:///android_asset/", urduPrint(), "text/HTML", "UTF-8", null);
            } else {
                webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
            }
        } else {
            Toast.makeText(requireActivity(), "No data found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The HTML is built on the shared executor and then handed to the main thread. The dialog is
     * shown first and dismissed either by makePDF or, on failure, by the posted fallback below.
     */
    private void pdfOnBackground() {
        progressDialog.show();
        // Reset before the worker starts, so the main-thread runnable can only see HTML produced
        // by this run.
        pdfHtml = "";
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                // Background Process
                if (arrayList.size() > 500) {
                    // Lists over 500 rows set the global reportDelay from ViewUtils.scaleListSize
                    // with the bounds 100 and 1000. Shorter lists leave whatever value it already
                    // held.
                    MyApplication.reportDelay = ViewUtils.scaleListSize(arrayList, 100, 1000);
                }
                // The builders call reportProgress for every row on this path, because
                // loadDataOnBG is true whenever this method runs.
                if (SharedPreferenceClass.getValue("language", "").contains("ur")) {
                    pdfHtml = urduPrint();
                } else {
                    pdfHtml = finalPrint();
                }

                // makePDF receives the dialog and the file-name prefix. It is posted to the main
                // looper because the host's view work must run on the UI thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ((ParentClass) requireActivity()).makePDF(
                                requireActivity(),
                                progressDialog,
                                pdfHtml,
                                "Low_Stock_Items_Report_");
                    }
                });
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception during building only dismisses the dialog on the main thread,
                    // so the user sees it disappear without a PDF or a message.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * TextUtils.htmlEncode replaces &, <, >, double and single quotes with entities, for example
     * "A&B" becomes "A&amp;B". null is passed through, and string concatenation then writes the
     * four letters null into the cell.
     */
    private static String escapeHtml(String s) {
        return s == null ? null : TextUtils.htmlEncode(s);
    }

    /**
     * Builds the English report: a style block, a heading with the date and item count, one table
     * row per arrayList entry, the closing markup and the host's "en" header and footer. pdfBold
     * selects a four-column bold layout with a serial number, otherwise a three-column layout
     * without one.
     */
    private String finalPrint() {

        String print = "";
        SharedPreferenceClass.getValue("username", "");
        // Both formats use Locale.US so month names and AM/PM markers stay English whatever the
        // device locale. The first is the report date and the second is the generation stamp in
        // the closing paragraph.
        String current_date = new SimpleDateFormat("dd MMM yy", Locale.US).format(new Date());
        String message_date = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());
        // A non-empty phone from DA for the current business takes precedence over the stored
        // preference value. Every non-digit character is then removed.
        String pBusinessPhone = SharedPreferenceClass.getValue("phone", "");
        String businessPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (businessPhone != null && !businessPhone.isEmpty()) {
            pBusinessPhone = businessPhone;
        }
        pBusinessPhone = pBusinessPhone.replaceAll("[^0-9]", "");
        if (pBusinessPhone.startsWith("92")) {
            pBusinessPhone.replaceFirst("92", "0");
        }

        // Taken once before the loop and printed as the "No. of Items" count in the heading.
        int arraySize = arrayList.size();

        if (MyApplication.pdfBold) {
            // The outer table's thead and tfoot rows hold empty header-space and footer-space
            // blocks, 85px and 70px tall. Browsers repeat these on each printed page, which
            // reserves room for the fixed header and footer added from pdfHeaderFooter. display:
            // table-header-group repeats the column headings across pages.
            print = "<html>" +
                    "<head>" +
                    "    <style>" +
                    "@font-face {" +
                    "    font-family: roboto;" +
                    "    src: url('fonts/roboto.ttf')}" +
                    "        body{" +
                    "            margin: 0px;" +
                    "        }" +
                    "        " +
                    "        .footer {" +
                    "            background: #e74425;" +
                    "            color: white;" +
                    "        }" +
                    "        .heading {" +
                    "            display: table-header-group;" +
                    "        }" +
                    "        table th {" +
                    "            font-size: 14px;" +
                    "        }" +
                    "        .font-12 td {" +
                    "            font-size: 14px;" +
                    "        }" +
                    "        " +
                    "        @media print {" +
                    "            .header {" +
                    "                position: fixed;" +
                    "                top: 0;" +
                    "            }" +
                    "            .footer {" +
                    "                position: fixed;" +
                    "                bottom: 0;" +
                    "            }" +
                    "            " +
                    "            @page {" +
                    "                margin: 0px;" +
                    "            }" +
                    "            " +
                    "        }" +
                    "        " +
                    "        .footer, .footer-space {" +
                    "            height: 70px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .header, .header-space {" +
                    "            height: 85px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        " +
                    "        .app-link{" +
                    "            text-decoration: none;" +
                    "            color: white;" +
                    "        }" +
                    "        .transaction-table td{" +
                    "            padding: 10px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        " +
                    "        .transaction-table th{" +
                    "            padding: 10px !important;" +
                    "            background: #f0f2f5 ;" +
                    "        }" +
                    "        .transaction-table{" +
                    "            border-collapse: collapse;" +
                    "            width: 100%; border-spacing: 0px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        " +
                    "        .install-btn{" +
                    "            background: white;" +
                    "            padding: 5px;" +
                    "            font-size: 11px;" +
                    "            text-decoration: none;" +
                    "            font-weight: 700;" +
                    "            margin-left: 15px;" +
                    "            border-radius: 4px;" +
                    "        }" +
                    "        " +
                    "        .call-btn{" +
                    "            color: white;" +
                    "            text-decoration: none;" +
                    "        }" +
                    "        " +
                    "        .font-10{" +
                    "            font-size: 10px;" +
                    "        }" +
                    "        " +
                    "        .amount-td{" +
                    "            padding-top: 10px; " +
                    "            padding-bottom: 7px;" +
                    "            text-align: right;" +
                    "            word-break: break-word;" +
                    "        }" +
                    "        " +
                    "        .color-green{" +
                    "            background: #E5FFF2 !important;" +
                    "        }" +
                    "        " +
                    "        .color-red{" +
                    "            background: #FFEDED  !important;" +
                    "        }" +
                    "        " +
                    "        .text-center{" +
                    "            text-align: center;" +
                    "        }" +
                    "        " +
                    "        .border-bottom{" +
                    "            border-bottom: 1px solid darkgray;" +
                    "        }" +
                    "        " +
                    "        .grand-total{" +
                    "            margin-top: 10px;" +
                    "        }" +
                    "        " +
                    "        .total-balance-box{" +
                    "            width: 100%;" +
                    "            margin-bottom: 20px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        " +
                    "         .total-balance-box table{" +
                    "            width: 100%; " +
                    "            line-height: 1.4;" +
                    "            font-size: 15px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;" +
                    "        }" +
                    "        " +
                    "        .red-color{" +
                    "            color: #F00000;" +
                    "        }" +
                    "        " +
                    "        .green-color{" +
                    "            color: #009900;" +
                    "        }" +
                    "        " +
                    "        .zero-color{" +
                    "            color: #9494b8;" +
                    "        }" +
                    "        " +
                    "        .padding-zero{" +
                    "            padding: 0px !important;" +
                    "        }" +
                    "        " +
                    "        .empty-table{" +
                    "            width: 0px !important;" +
                    "            padding: 0px;" +
                    "        }" +
                    "        " +
                    "        .td-line{" +
                    "            height: 55px;" +
                    "            border-right: 1px solid darkgray;" +
                    "            padding: 0px;" +
                    "        }" +
                    "        " +
                    "        .text-left{" +
                    "            text-align: left !important;" +
                    "        }" +
                    "        " +
                    "        .gray-color{" +
                    "            color: gray !important;" +
                    "        }" +
                    "        " +
                    "        .border-left-zero{" +
                    "            border-left: 0px !important;" +
                    "        }" +
                    "        " +
                    "        .border-right-zero{" +
                    "            border-right: 0px !important;" +
                    "        }" +
                    "        .padding-left-ten{" +
                    "            padding-left: 10px !important;" +
                    "        }" +
                    "    </style>" +
                    "</head>" +
                    "<body>" +
                    "" +
                    "<table style='width: 100%;'>" +
                    "    <thead>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class='header-space'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </thead>" +
                    "" +
                    "    <tbody>" +
                    "" +
                    "    <tr>" +
                    "        <td style='padding: 25px'>" +
                    "            <div style='text-align: center'>" +
                    "                <h2 style='margin: 0px; font-family: roboto; font-weight:600 !important;'>" + "Items List Report" + "</h2>" +
                    "                <p class='gray-color' style='font-family: roboto; font-weight:600 !important;'>" + "(As of Today - " + current_date + ")" + "</p>" +
                    "            </div>" +
                    "            <p style='font-family: roboto; font-weight:600 !important;'>" + "No. of Items: " + arraySize + "</p>" +
                    "            <table  class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 6%; text-align: left; font-family: roboto; font-weight:600 !important;'>" + "#" + "</th>" +
                    "                    <th style='width: 50%; text-align: left; font-family: roboto; font-weight:600 !important;'>" + "Item" + "</th>" +
                    "                    <th style='width: 20%; text-align: left; font-family: roboto; font-weight:600 !important;'>" + "Unit" + "</th>" +
                    "                    <th style='width: 24%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + "Stock in Hand" + "</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";

            String T;
            // Serial numbers start at 1 and follow arrayList's current sort order, so the PDF
            // lists rows in the same order as the screen before any search filter.
            for (int i = 0; i < arrayList.size(); i++) {
                com.eldetec.digikhata.model.ItemModel item = arrayList.get(i);
                String ItemName = item.getName();
                String Unit = item.getUnit();
                String S_No = String.valueOf(i + 1);

                // Known unit codes are replaced by localized resource strings, for example "kg" by
                // R.string.kilogram_kg. An unknown code is printed as stored. An empty unit, which
                // GetDataOnExecutor stores when the column is null, matches no code and prints as
                // an empty cell.
                if (Unit != null) {
                    if (Unit.equals("pcs")) {
                        Unit = getString(R.string.pieces_pcs);
                    } else if (Unit.equals("bags")) {
                        Unit = getString(R.string.bags_bags);
                    } else if (Unit.equals("kg")) {
                        Unit = getString(R.string.kilogram_kg);
                    } else if (Unit.equals("gm")) {
                        Unit = getString(R.string.gram_gm);
                    } else if (Unit.equals("ltr")) {
                        Unit = getString(R.string.litre_ltr);
                    } else if (Unit.equals("m")) {
                        Unit = getString(R.string.meter_m);
                    } else if (Unit.equals("tola")) {
                        Unit = getString(R.string.tola_tola);
                    } else if (Unit.equals("ft")) {
                        Unit = getString(R.string.foot_ft);
                    } else if (Unit.equals("box")) {
                        Unit = getString(R.string.box);
                    } else if (Unit.equals("pkt")) {
                        Unit = getString(R.string.packet);
                    } else if (Unit.equals("ctn")) {
                        Unit = getString(R.string.carton);
                    } else if (Unit.equals("dzn")) {
                        Unit = getString(R.string.dozen);
                    } else if (Unit.equals("bdl")) {
                        Unit = getString(R.string.bundle);
                    } else if (Unit.equals("rim")) {
                        Unit = getString(R.string.rim);
                    } else if (Unit.equals("qtr")) {
                        Unit = getString(R.string.quarter);
                    } else if (Unit.equals("can")) {
                        Unit = getString(R.string.can);
                    } else if (Unit.equals("btl")) {
                        Unit = getString(R.string.bottles);
                    } else if (Unit.equals("lbs")) {
                        Unit = getString(R.string.pound);
                    } else if (Unit.equals("roll")) {
                        Unit = getString(R.string.roll);
                    } else if (Unit.equals("gln")) {
                        Unit = getString(R.string.gallon);
                    } else if (Unit.equals("than")) {
                        Unit = getString(R.string.than);
                    } else if (Unit.equals("mann")) {
                        Unit = getString(R.string.mann);
                    } else if (Unit.equals("ton")) {
                        Unit = getString(R.string.ton);
                    } else if (Unit.equals("crt")) {
                        Unit = getString(R.string.crate);
                    } else if (Unit.equals("yd")) {
                        Unit = getString(R.string.yards);
                    } else if (Unit.equals("hrs")) {
                        Unit = getString(R.string.hours);
                    } else if (Unit.equals("qtl")) {
                        Unit = getString(R.string.quintal);
                    } else if (Unit.equals("mg")) {
                        Unit = getString(R.string.milligram);
                    }
                }

                // The printed quantity is the preformatted getsQty string, while the colour uses
                // the numeric getQty. Above 5 gets green-color and 5 or less red-color, so 5 is
                // red and 5.5 is green. GetDataOnExecutor stores the absolute value in sQty, so a
                // quantity of -3 prints as 3 in red.
                String s = item.getsQty();
                double q = item.getQty();
                String color = "red-color";
                if (q > 5) {
                    color = "green-color";
                }
                // The name and unit pass through escapeHtml so markup characters in them cannot
                // alter the table structure. The serial number and the quantity string are
                // inserted as they are.
                T = "                <tr class='text-center border-bottom'>" +
                        "                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" +
                        S_No + "</td>" +
                        "                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" +
                        escapeHtml(ItemName) + "</td>" +
                        "                    <td class='amount-td text-left border-left-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" +
                        escapeHtml(Unit) + "</td>" +
                        "                    <td class='amount-td " + color + "' style='font-family: roboto; font-weight:600 !important;'>" +
                        s + "</td>" +
                        "                </tr>";
                // Each row is appended to the growing string, so every append copies the whole
                // document built so far. The cost grows with the square of the row count, which is
                // part of why pdfListSize caps the export.
                print = print + T;
                // Progress is reported per row only on the background path. On the WebView path
                // this method runs on the main thread with the dialog already shown.
                if (MyApplication.loadDataOnBG) {
                    ((ParentClass) requireActivity()).reportProgress(i, arrayList.size(), progressDialog);
                }
            }

            // The host must be a StockManagementActivity, or this cast throws ClassCastException.
            // Its "en" header and footer markup goes after the outer table, inside body.
            print = print + "                </tbody>" +
                    "            </table>" +
                    "            <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>" +
                    "Report Generated : " + message_date + "</p>" +
                    "        </td>" +
                    "    </tr>" +
                    "" +
                    "    </tbody>" +
                    "    <tfoot>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class='footer-space'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tfoot>" +
                    "</table>" +
                    ((StockManagementActivity) requireActivity()).pdfHeaderFooter("en") +
                    "</body>" +
                    "</html>";

        } else {
            // Non-bold English layout: the body font is set once in the style block instead of on
            // every cell, and the table has three columns (item, unit, stock) without a serial
            // number.
            print = "<html>" +
                    "<head>" +
                    "    <style>" +
                    "@font-face {" +
                    "    font-family: jameelnoorinastaleeq;" +
                    "    src: url('fonts/roboto.ttf')}" +
                    "        body {" +
                    "            font-family: 'jameelnoorinastaleeq', serif !important;" +
                    "            margin: 0px;" +
                    "        }" +
                    "        " +
                    "        .footer {" +
                    "            background: #e74425;" +
                    "            color: white;" +
                    "        }" +
                    "        .heading {" +
                    "            display: table-header-group;" +
                    "        }" +
                    "        table th {" +
                    "            font-size: 14px;" +
                    "        }" +
                    "        .font-12 td {" +
                    "            font-size: 14px;" +
                    "        }" +
                    "        " +
                    "        @media print {" +
                    "            .header {" +
                    "                position: fixed;" +
                    "                top: 0;" +
                    "            }" +
                    "            .footer {" +
                    "                position: fixed;" +
                    "                bottom: 0;" +
                    "            }" +
                    "            " +
                    "            @page {" +
                    "                margin: 0px;" +
                    "            }" +
                    "            " +
                    "        }" +
                    "        " +
                    "        .footer, .footer-space {" +
                    "            height: 70px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .header, .header-space {" +
                    "            height: 85px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        " +
                    "        .app-link{" +
                    "            text-decoration: none;" +
                    "            color: white;" +
                    "        }" +
                    "        .transaction-table td{" +
                    "            padding: 10px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        " +
                    "        .transaction-table th{" +
                    "            padding: 10px !important;" +
                    "            background: #f0f2f5 ;" +
                    "        }" +
                    "        .transaction-table{" +
                    "            border-collapse: collapse;" +
                    "            width: 100%; border-spacing: 0px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        " +
                    "        .install-btn{" +
                    "            background: white;" +
                    "            padding: 5px;" +
                    "            font-size: 11px;" +
                    "            text-decoration: none;" +
                    "            font-weight: 700;" +
                    "            margin-left: 15px;" +
                    "            border-radius: 4px;" +
                    "        }" +
                    "        " +
                    "        .call-btn{" +
                    "            color: white;" +
                    "            text-decoration: none;" +
                    "        }" +
                    "        " +
                    "        .font-10{" +
                    "            font-size: 10px;" +
                    "        }" +
                    "        " +
                    "        .amount-td{" +
                    "            padding-top: 10px; " +
                    "            padding-bottom: 7px;" +
                    "            text-align: right;" +
                    "            word-break: break-word;" +
                    "        }" +
                    "        " +
                    "        .color-green{" +
                    "            background: #E5FFF2 !important;" +
                    "        }" +
                    "        " +
                    "        .color-red{" +
                    "            background: #FFEDED  !important;" +
                    "        }" +
                    "        " +
                    "        .text-center{" +
                    "            text-align: center;" +
                    "        }" +
                    "        " +
                    "        .border-bottom{" +
                    "            border-bottom: 1px solid darkgray;" +
                    "        }" +
                    "        " +
                    "        .grand-total{" +
                    "            margin-top: 10px;" +
                    "        }" +
                    "        " +
                    "        .total-balance-box{" +
                    "            width: 100%;" +
                    "            margin-bottom: 20px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        " +
                    "         .total-balance-box table{" +
                    "            width: 100%; " +
                    "            line-height: 1.4;" +
                    "            font-size: 15px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;" +
                    "        }" +
                    "        " +
                    "        .red-color{" +
                    "            color: #F00000;" +
                    "        }" +
                    "        " +
                    "        .green-color{" +
                    "            color: #009900;" +
                    "        }" +
                    "        " +
                    "        .zero-color{" +
                    "            color: #9494b8;" +
                    "        }" +
                    "        " +
                    "        .padding-zero{" +
                    "            padding: 0px !important;" +
                    "        }" +
                    "        " +
                    "        .empty-table{" +
                    "            width: 0px !important;" +
                    "            padding: 0px;" +
                    "        }" +
                    "        " +
                    "        .td-line{" +
                    "            height: 55px;" +
                    "            border-right: 1px solid darkgray;" +
                    "            padding: 0px;" +
                    "        }" +
                    "        " +
                    "        .text-left{" +
                    "            text-align: left !important;" +
                    "        }" +
                    "        " +
                    "        .gray-color{" +
                    "            color: gray !important;" +
                    "        }" +
                    "        " +
                    "        .border-left-zero{" +
                    "            border-left: 0px !important;" +
                    "        }" +
                    "        " +
                    "        .border-right-zero{" +
                    "            border-right: 0px !important;" +
                    "        }" +
                    "        .padding-left-ten{" +
                    "            padding-left: 10px !important;" +
                    "        }" +
                    "    </style>" +
                    "</head>" +
                    "<body>" +
                    "" +
                    "<table style='width: 100%;'>" +
                    "    <thead>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class='header-space'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </thead>" +
                    "" +
                    "    <tbody>" +
                    "" +
                    "    <tr>" +
                    "        <td style='padding: 25px'>" +
                    "            <div style='text-align: center'>" +
                    "                <h2 style='margin: 0px; '>" + "Items List Report" + "</h2>" +
                    "                <p class='gray-color' >" + "(As of Today - " + current_date + ")" + "</p>" +
                    "            </div>" +
                    "            <p >" + "No. of Items: " + arraySize + "</p>" +
                    "            <table  class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 55%; text-align: left;'>" + "Item" + "</th>" +
                    "                    <th style='width: 20%; text-align: left;'>" + "Unit" + "</th>" +
                    "                    <th style='width: 25%; text-align: right;'>" + "Stock in Hand" + "</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";

            String T;
            // Same row loop as the bold layout, except that no serial number is built or printed.
            for (int i = 0; i < arrayList.size(); i++) {
                com.eldetec.digikhata.model.ItemModel item = arrayList.get(i);

                String ItemName = item.getName();
                String Unit = item.getUnit();

                // Same unit-code mapping as the bold English branch. A code added to one of the
                // four copies in this file has to be added to the others for every layout to show
                // it translated.
                if (Unit != null) {
                    if (Unit.equals("pcs")) {
                        Unit = getString(R.string.pieces_pcs);
                    } else if (Unit.equals("bags")) {
                        Unit = getString(R.string.bags_bags);
                    } else if (Unit.equals("kg")) {
                        Unit = getString(R.string.kilogram_kg);
                    } else if (Unit.equals("gm")) {
                        Unit = getString(R.string.gram_gm);
                    } else if (Unit.equals("ltr")) {
                        Unit = getString(R.string.litre_ltr);
                    } else if (Unit.equals("m")) {
                        Unit = getString(R.string.meter_m);
                    } else if (Unit.equals("tola")) {
                        Unit = getString(R.string.tola_tola);
                    } else if (Unit.equals("ft")) {
                        Unit = getString(R.string.foot_ft);
                    } else if (Unit.equals("box")) {
                        Unit = getString(R.string.box);
                    } else if (Unit.equals("pkt")) {
                        Unit = getString(R.string.packet);
                    } else if (Unit.equals("ctn")) {
                        Unit = getString(R.string.carton);
                    } else if (Unit.equals("dzn")) {
                        Unit = getString(R.string.dozen);
                    } else if (Unit.equals("bdl")) {
                        Unit = getString(R.string.bundle);
                    } else if (Unit.equals("rim")) {
                        Unit = getString(R.string.rim);
                    } else if (Unit.equals("qtr")) {
                        Unit = getString(R.string.quarter);
                    } else if (Unit.equals("can")) {
                        Unit = getString(R.string.can);
                    } else if (Unit.equals("btl")) {
                        Unit = getString(R.string.bottles);
                    } else if (Unit.equals("lbs")) {
                        Unit = getString(R.string.pound);
                    } else if (Unit.equals("roll")) {
                        Unit = getString(R.string.roll);
                    } else if (Unit.equals("gln")) {
                        Unit = getString(R.string.gallon);
                    } else if (Unit.equals("than")) {
                        Unit = getString(R.string.than);
                    } else if (Unit.equals("mann")) {
                        Unit = getString(R.string.mann);
                    } else if (Unit.equals("ton")) {
                        Unit = getString(R.string.ton);
                    } else if (Unit.equals("crt")) {
                        Unit = getString(R.string.crate);
                    } else if (Unit.equals("yd")) {
                        Unit = getString(R.string.yards);
                    } else if (Unit.equals("hrs")) {
                        Unit = getString(R.string.hours);
                    } else if (Unit.equals("qtl")) {
                        Unit = getString(R.string.quintal);
                    } else if (Unit.equals("mg")) {
                        Unit = getString(R.string.milligram);
                    }
                }

                // Same colour rule as the bold branch: a quantity above 5 is green, and 5 or less
                // is red.
                String s = item.getsQty();
                double q = item.getQty();
                String color = "red-color";
                if (q > 5) {
                    color = "green-color";
                }

                // Three cells per row, matching the 55%, 20% and 25% column headings declared
                // above.
                T = "                <tr class='text-center border-bottom'>" +
                        "                    <td class='amount-td text-left border-right-zero padding-left-ten' >" +
                        escapeHtml(ItemName) + "</td>" +
                        "                    <td class='amount-td text-left border-left-zero padding-left-ten' >" +
                        escapeHtml(Unit) + "</td>" +
                        "                    <td class='amount-td " + color + "' >" +
                        s + "</td>" +
                        "                </tr>";
                print = print + T;
                if (MyApplication.loadDataOnBG) {
                    ((ParentClass) requireActivity()).reportProgress(i, arrayList.size(), progressDialog);
                }
            }

            // Closes the tables and appends the same "en" header and footer as the bold layout.
            // The generation stamp uses message_date.
            print = print + "                </tbody>" +
                    "            </table>" +
                    "            <p class='font-10' >" +
                    "Report Generated : " + message_date + "</p>" +
                    "        </td>" +
                    "    </tr>" +
                    "" +
                    "    </tbody>" +
                    "    <tfoot>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class='footer-space'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tfoot>" +
                    "</table>" +
                    ((StockManagementActivity) requireActivity()).pdfHeaderFooter("en") +
                    "</body>" +
                    "</html>";
        }

        return print;

    }

    /**
     * Builds the right-to-left report from the same rows and rules as finalPrint. The cell order
     * is reversed so that the item name ends up on the right: stock, unit, item, then a serial
     * number in the bold layout. The headings and labels are Unicode escape literals. The closing
     * markup requests the host's "ur" header and footer.
     */
    private String urduPrint() {
        String print = "";
        SharedPreferenceClass.getValue("username", "");
        String current_date = new SimpleDateFormat("dd MMM yy", Locale.US).format(new Date());
        String message_date = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());
        // The phone value is chosen and cleaned the same way as in finalPrint: the DA value wins
        // when non-empty, and non-digits are removed.
        String pBusinessPhone = SharedPreferenceClass.getValue("phone", "");

        String businessPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (businessPhone != null && !businessPhone.isEmpty()) {
            pBusinessPhone = businessPhone;
        }
        pBusinessPhone = pBusinessPhone.replaceAll("[^0-9]", "");
        if (pBusinessPhone.startsWith("92")) {
            pBusinessPhone.replaceFirst("92", "0");
        }

        int arraySize = arrayList.size();

        if (MyApplication.pdfBold) {
            // Bold right-to-left style block: table cells use 12px and headings 13px, amount-td
            // aligns left, and a text-right class is added for the name, unit and serial cells.
            print = "<head>" +
                    "    <style>" +
                    "@font-face {" +
                    "    font-family: jameelnoorinastaleeq;" +
                    "    src: url('fonts/roboto.ttf')}" +
                    "        body{" +
                    "            margin: 0px;" +
                    "        }" +
                    "        .footer {" +
                    "            background: #e74425;" +
                    "            color: white;" +
                    "        }" +
                    "        .heading {" +
                    "            display: table-header-group;" +
                    "        }" +
                    "        table th {" +
                    "            font-size: 14px;" +
                    "            font-weight: 300;" +
                    "        }" +
                    "        .font-12{" +
                    "            font-size: 14px;" +
                    "        }" +
                    "        " +
                    "        .font-12 td {" +
                    "            font-size: 14px;" +
                    "        }" +
                    "        @media print {" +
                    "            .header {" +
                    "                position: fixed;" +
                    "                top: 0;" +
                    "            }" +
                    "            .footer {" +
                    "                position: fixed;" +
                    "                bottom: 0;" +
                    "            }" +
                    "            @page {" +
                    "                margin: 0px;" +
                    "            }" +
                    "        }" +
                    "        .footer, .footer-space {" +
                    "            height: 75px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .header, .header-space {" +
                    "            height: 85px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .app-link{" +
                    "            text-decoration: none;" +
                    "            color: white;" +
                    "        }" +
                    "        .transaction-table td{" +
                    "            padding: 10px;" +
                    "            border: 1px solid darkgray;" +
                    "            font-size: 12px !important;" +
                    "        }" +
                    "        .transaction-table th{" +
                    "            padding: 10px !important;" +
                    "            background: #f0f2f5;" +
                    "            font-size: 13px !important;" +
                    "            font-weight: 600;" +
                    "        }" +
                    "        .transaction-table{" +
                    "            border-collapse: collapse;" +
                    "            width: 100%; " +
                    "            order-spacing: 0px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        .total-balance-box tbody{" +
                    "            font-size: 17px;" +
                    "        }" +
                    "        " +
                    "        .install-btn{" +
                    "            background: white;" +
                    "            padding: 5px;" +
                    "            font-size: 14px;" +
                    "            text-decoration: none;" +
                    "            font-weight: 700;" +
                    "            margin-left: 15px;" +
                    "            border-radius: 4px;" +
                    "        }" +
                    "        .call-btn{" +
                    "            color: white;" +
                    "            text-decoration: none;" +
                    "        }" +
                    "        .font-10{" +
                    "            font-size: 10px;" +
                    "        }" +
                    "        .amount-td{" +
                    "            padding-top: 10px;" +
                    "            padding-bottom: 7px;" +
                    "            text-align: left;" +
                    "            word-break: break-word;" +
                    "        }" +
                    "        .color-green{" +
                    "            background: #E5FFF2  !important;" +
                    "        }" +
                    "        .color-red{" +
                    "            background: #FFEDED !important;" +
                    "        }" +
                    "        .text-center{" +
                    "            text-align: center;" +
                    "        }" +
                    "        .border-bottom{" +
                    "            border-bottom: 1px solid darkgray;" +
                    "        }" +
                    "        .grand-total{" +
                    "            margin-top: 10px;" +
                    "        }" +
                    "        .total-balance-box{" +
                    "            display: inline-flex;" +
                    "            width: 100%;" +
                    "            margin-bottom: 20px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        " +
                    "        .total-balance-box table{" +
                    "            width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 17px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;" +
                    "        }" +
                    "        .red-color {" +
                    "            color: #F00000;" +
                    "        }" +
                    "        .green-color {" +
                    "            color: #009900;" +
                    "        }" +
                    "        .zero-color {" +
                    "            color: #9494b8;" +
                    "        }" +
                    "        .padding-zero{" +
                    "            padding: 0px !important;" +
                    "        }" +
                    "        .padding-top{" +
                    "            padding-top: 20px !important;" +
                    "        }" +
                    "        .empty-table{" +
                    "            width: 0px !important;" +
                    "            padding: 0px;" +
                    "        }" +
                    "        .td-line{" +
                    "            height: 55px;" +
                    "            border-right: 1px solid darkgray;" +
                    "            padding: 0px;" +
                    "        }" +
                    "        " +
                    "        .gray-color{" +
                    "            color: gray !important;" +
                    "        }" +
                    "        .border-left-zero{" +
                    "            border-left: 0px !important;" +
                    "        }" +
                    "        .border-right-zero{" +
                    "            border-right: 0px !important;" +
                    "        }" +
                    "        .padding-left-ten{" +
                    "            padding-left: 10px !important;" +
                    "        }" +
                    "        .report-date{" +
                    "            font-size: 15px;" +
                    "        }" +
                    "        " +
                    "        .text-right{" +
                    "            text-align: right !important;" +
                    "        }" +
                    "    </style>" +
                    "</head>" +
                    "" +
                    "<body>" +
                    "<table style='width: 100%;'>" +
                    "    <thead>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class='header-space'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </thead>" +
                    "" +
                    "    <tbody>" +
                    "" +
                    "    <tr>" +
                    "        <td style='padding: 25px'>" +
                    "            <div style='text-align: center'>" +
                    "                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>" + "\u0627\u0653\u0626\u0679\u0645\u0632 \u0644\u0650\u0633\u0679 \u0631\u067E\u0648\u0631\u0679" + "</h2>" +
                    "                <p class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + "(" + current_date + " - \u0627\u0653\u062C \u062A\u06A9)" + "</p>" +
                    "            </div>" +
                    "            <p style='text-align: right; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + "\u06A9\u0644 \u0627\u0653\u0626\u0679\u0645\u0632 : " + arraySize + " </p>" +
                    "            <table  class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 24%; text-align: left; font-family: jameelnoorinastaleeq;'>" + "\u0627\u0633\u0679\u0627\u06A9 \u0627\u0646 \u06C1\u06CC\u0646\u0688" + "</th>" +
                    "                    <th style='width: 20%; text-align: right; font-family: jameelnoorinastaleeq;'>" + "\u06CC\u0648\u0646\u0679" + "</th>" +
                    "                    <th style='width: 50%; text-align: right; font-family: jameelnoorinastaleeq;'>" + "\u0627\u0653\u0626\u0679\u0645" + "</th>" +
                    "                    <th style='width: 6%; text-align: right; font-family: jameelnoorinastaleeq;'>" + "#" + "</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";

            String T;
            // Serial numbers follow arrayList's order and start at 1, as in the English report.
            // They are printed in the last, rightmost column.
            for (int i = 0; i < arrayList.size(); i++) {
                com.eldetec.digikhata.model.ItemModel item = arrayList.get(i);
                String ItemName = item.getName();
                String Unit = item.getUnit();
                String S_No = String.valueOf(i + 1);

                // The same unit-code mapping again. The resource strings resolve in the app's
                // current locale, not according to the template language.
                if (Unit != null) {
                    if (Unit.equals("pcs")) {
                        Unit = getString(R.string.pieces_pcs);
                    } else if (Unit.equals("bags")) {
                        Unit = getString(R.string.bags_bags);
                    } else if (Unit.equals("kg")) {
                        Unit = getString(R.string.kilogram_kg);
                    } else if (Unit.equals("gm")) {
                        Unit = getString(R.string.gram_gm);
                    } else if (Unit.equals("ltr")) {
                        Unit = getString(R.string.litre_ltr);
                    } else if (Unit.equals("m")) {
                        Unit = getString(R.string.meter_m);
                    } else if (Unit.equals("tola")) {
                        Unit = getString(R.string.tola_tola);
                    } else if (Unit.equals("ft")) {
                        Unit = getString(R.string.foot_ft);
                    } else if (Unit.equals("box")) {
                        Unit = getString(R.string.box);
                    } else if (Unit.equals("pkt")) {
                        Unit = getString(R.string.packet);
                    } else if (Unit.equals("ctn")) {
                        Unit = getString(R.string.carton);
                    } else if (Unit.equals("dzn")) {
                        Unit = getString(R.string.dozen);
                    } else if (Unit.equals("bdl")) {
                        Unit = getString(R.string.bundle);
                    } else if (Unit.equals("rim")) {
                        Unit = getString(R.string.rim);
                    } else if (Unit.equals("qtr")) {
                        Unit = getString(R.string.quarter);
                    } else if (Unit.equals("can")) {
                        Unit = getString(R.string.can);
                    } else if (Unit.equals("btl")) {
                        Unit = getString(R.string.bottles);
                    } else if (Unit.equals("lbs")) {
                        Unit = getString(R.string.pound);
                    } else if (Unit.equals("roll")) {
                        Unit = getString(R.string.roll);
                    } else if (Unit.equals("gln")) {
                        Unit = getString(R.string.gallon);
                    } else if (Unit.equals("than")) {
                        Unit = getString(R.string.than);
                    } else if (Unit.equals("mann")) {
                        Unit = getString(R.string.mann);
                    } else if (Unit.equals("ton")) {
                        Unit = getString(R.string.ton);
                    } else if (Unit.equals("crt")) {
                        Unit = getString(R.string.crate);
                    } else if (Unit.equals("yd")) {
                        Unit = getString(R.string.yards);
                    } else if (Unit.equals("hrs")) {
                        Unit = getString(R.string.hours);
                    } else if (Unit.equals("qtl")) {
                        Unit = getString(R.string.quintal);
                    } else if (Unit.equals("mg")) {
                        Unit = getString(R.string.milligram);
                    }
                }

                // Above 5 is green and 5 or less is red, as in the English builders.
                String s = item.getsQty();
                double q = item.getQty();
                String color = "red-color";
                if (q > 5) {
                    color = "green-color";
                }

                // The stock cell comes first here and the serial cell last, mirroring the English
                // column order for right-to-left reading.
                T = "                <tr class='text-center border-bottom'>" +
                        "                    <td class='amount-td " + color + "' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                        s + "</td>" +
                        "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                        escapeHtml(Unit) + "</td>" +
                        "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                        escapeHtml(ItemName) + "</td>" +
                        "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                        S_No + "</td>" +

                        "                </tr>";
                print = print + T;
                if (MyApplication.loadDataOnBG) {
                    ((ParentClass) requireActivity()).reportProgress(i, arrayList.size(), progressDialog);
                }
            }

            // The generation stamp is placed before its Urdu label and aligned right. The host's
            // "ur" header and footer is appended before the body closes.
            print = print + "                </tbody>" +
                    "            </table>" +
                    "            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> " + message_date + " : \u062A\u0627\u0631\u06CC\u062E \u0631\u067E\u0648\u0631\u0679 </p>" +
                    "        </td>" +
                    "    </tr>" +
                    "" +
                    "    </tbody>" +
                    "    <tfoot>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class='footer-space'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tfoot>" +
                    "</table>" +
                    ((StockManagementActivity) requireActivity()).pdfHeaderFooter("ur") +
                    "</body>" +
                    "</html>";

        } else {
            // Non-bold right-to-left layout: the body font is declared once, with three columns
            // (stock 25%, unit 20%, item 55%) and no serial number.
            print = "<head>" +
                    "    <style>" +
                    "@font-face {" +
                    "    font-family: jameelnoorinastaleeq;" +
                    "    src: url('fonts/roboto.ttf')}" +
                    "        body {" +
                    "            font-family: 'jameelnoorinastaleeq', serif !important;" +
                    "            margin: 0px;" +
                    "        }" +
                    "        .footer {" +
                    "            background: #e74425;" +
                    "            color: white;" +
                    "        }" +
                    "        .heading {" +
                    "            display: table-header-group;" +
                    "        }" +
                    "        table th {" +
                    "            font-size: 14px;" +
                    "            font-weight: 300;" +
                    "        }" +
                    "        .font-12{" +
                    "            font-size: 14px;" +
                    "        }" +
                    "        " +
                    "        .font-12 td {" +
                    "            font-size: 14px;" +
                    "        }" +
                    "        @media print {" +
                    "            .header {" +
                    "                position: fixed;" +
                    "                top: 0;" +
                    "            }" +
                    "            .footer {" +
                    "                position: fixed;" +
                    "                bottom: 0;" +
                    "            }" +
                    "            @page {" +
                    "                margin: 0px;" +
                    "            }" +
                    "        }" +
                    "        .footer, .footer-space {" +
                    "            height: 75px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .header, .header-space {" +
                    "            height: 85px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .app-link{" +
                    "            text-decoration: none;" +
                    "            color: white;" +
                    "        }" +
                    "        .transaction-table td{" +
                    "            padding: 10px;" +
                    "            border: 1px solid darkgray;" +
                    "            font-size: 12px !important;" +
                    "        }" +
                    "        .transaction-table th{" +
                    "            padding: 10px !important;" +
                    "            background: #f0f2f5;" +
                    "            font-size: 13px !important;" +
                    "            font-weight: 600;" +
                    "        }" +
                    "        .transaction-table{" +
                    "            border-collapse: collapse;" +
                    "            width: 100%; " +
                    "            order-spacing: 0px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        .total-balance-box tbody{" +
                    "            font-size: 17px;" +
                    "        }" +
                    "        " +
                    "        .install-btn{" +
                    "            background: white;" +
                    "            padding: 5px;" +
                    "            font-size: 14px;" +
                    "            text-decoration: none;" +
                    "            font-weight: 700;" +
                    "            margin-left: 15px;" +
                    "            border-radius: 4px;" +
                    "        }" +
                    "        .call-btn{" +
                    "            color: white;" +
                    "            text-decoration: none;" +
                    "        }" +
                    "        .font-10{" +
                    "            font-size: 10px;" +
                    "        }" +
                    "        .amount-td{" +
                    "            padding-top: 10px;" +
                    "            padding-bottom: 7px;" +
                    "            text-align: left;" +
                    "            word-break: break-word;" +
                    "        }" +
                    "        .color-green{" +
                    "            background: #E5FFF2  !important;" +
                    "        }" +
                    "        .color-red{" +
                    "            background: #FFEDED !important;" +
                    "        }" +
                    "        .text-center{" +
                    "            text-align: center;" +
                    "        }" +
                    "        .border-bottom{" +
                    "            border-bottom: 1px solid darkgray;" +
                    "        }" +
                    "        .grand-total{" +
                    "            margin-top: 10px;" +
                    "        }" +
                    "        .total-balance-box{" +
                    "            display: inline-flex;" +
                    "            width: 100%;" +
                    "            margin-bottom: 20px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        " +
                    "        .total-balance-box table{" +
                    "            width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 17px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;" +
                    "        }" +
                    "        .red-color {" +
                    "            color: #F00000;" +
                    "        }" +
                    "        .green-color {" +
                    "            color: #009900;" +
                    "        }" +
                    "        .zero-color {" +
                    "            color: #9494b8;" +
                    "        }" +
                    "        .padding-zero{" +
                    "            padding: 0px !important;" +
                    "        }" +
                    "        .padding-top{" +
                    "            padding-top: 20px !important;" +
                    "        }" +
                    "        .empty-table{" +
                    "            width: 0px !important;" +
                    "            padding: 0px;" +
                    "        }" +
                    "        .td-line{" +
                    "            height: 55px;" +
                    "            border-right: 1px solid darkgray;" +
                    "            padding: 0px;" +
                    "        }" +
                    "        " +
                    "        .gray-color{" +
                    "            color: gray !important;" +
                    "        }" +
                    "        .border-left-zero{" +
                    "            border-left: 0px !important;" +
                    "        }" +
                    "        .border-right-zero{" +
                    "            border-right: 0px !important;" +
                    "        }" +
                    "        .padding-left-ten{" +
                    "            padding-left: 10px !important;" +
                    "        }" +
                    "        .report-date{" +
                    "            font-size: 15px;" +
                    "        }" +
                    "        " +
                    "        .text-right{" +
                    "            text-align: right !important;" +
                    "        }" +
                    "    </style>" +
                    "</head>" +
                    "" +
                    "<body>" +
                    "<table style='width: 100%;'>" +
                    "    <thead>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class='header-space'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </thead>" +
                    "" +
                    "    <tbody>" +
                    "" +
                    "    <tr>" +
                    "        <td style='padding: 25px'>" +
                    "            <div style='text-align: center'>" +
                    "                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>" + "\u0627\u0653\u0626\u0679\u0645\u0632 \u0644\u0650\u0633\u0679 \u0631\u067E\u0648\u0631\u0679" + "</h2>" +
                    "                <p class='gray-color' style='font-family: jameelnoorinastaleeq; '>" + "(" + current_date + " - \u0627\u0653\u062C \u062A\u06A9)" + "</p>" +
                    "            </div>" +
                    "            <p style='text-align: right; font-family: jameelnoorinastaleeq; '>" + "\u06A9\u0644 \u0627\u0653\u0626\u0679\u0645\u0632 : " + arraySize + " </p>" +
                    "            <table  class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 25%; text-align: left; font-family: jameelnoorinastaleeq;'>" + "\u0627\u0633\u0679\u0627\u06A9 \u0627\u0646 \u06C1\u06CC\u0646\u0688" + "</th>" +
                    "                    <th style='width: 20%; text-align: right; font-family: jameelnoorinastaleeq;'>" + "\u06CC\u0648\u0646\u0679" + "</th>" +
                    "                    <th style='width: 55%; text-align: right; font-family: jameelnoorinastaleeq;'>" + "\u0627\u0653\u0626\u0679\u0645" + "</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";

            String T;
            // Same loop as the bold right-to-left branch, without serial numbers.
            for (int i = 0; i < arrayList.size(); i++) {
                com.eldetec.digikhata.model.ItemModel item = arrayList.get(i);
                String ItemName = item.getName();
                String Unit = item.getUnit();

                // Identical unit-code mapping, so an unknown code is printed as stored here too.
                if (Unit != null) {
                    if (Unit.equals("pcs")) {
                        Unit = getString(R.string.pieces_pcs);
                    } else if (Unit.equals("bags")) {
                        Unit = getString(R.string.bags_bags);
                    } else if (Unit.equals("kg")) {
                        Unit = getString(R.string.kilogram_kg);
                    } else if (Unit.equals("gm")) {
                        Unit = getString(R.string.gram_gm);
                    } else if (Unit.equals("ltr")) {
                        Unit = getString(R.string.litre_ltr);
                    } else if (Unit.equals("m")) {
                        Unit = getString(R.string.meter_m);
                    } else if (Unit.equals("tola")) {
                        Unit = getString(R.string.tola_tola);
                    } else if (Unit.equals("ft")) {
                        Unit = getString(R.string.foot_ft);
                    } else if (Unit.equals("box")) {
                        Unit = getString(R.string.box);
                    } else if (Unit.equals("pkt")) {
                        Unit = getString(R.string.packet);
                    } else if (Unit.equals("ctn")) {
                        Unit = getString(R.string.carton);
                    } else if (Unit.equals("dzn")) {
                        Unit = getString(R.string.dozen);
                    } else if (Unit.equals("bdl")) {
                        Unit = getString(R.string.bundle);
                    } else if (Unit.equals("rim")) {
                        Unit = getString(R.string.rim);
                    } else if (Unit.equals("qtr")) {
                        Unit = getString(R.string.quarter);
                    } else if (Unit.equals("can")) {
                        Unit = getString(R.string.can);
                    } else if (Unit.equals("btl")) {
                        Unit = getString(R.string.bottles);
                    } else if (Unit.equals("lbs")) {
                        Unit = getString(R.string.pound);
                    } else if (Unit.equals("roll")) {
                        Unit = getString(R.string.roll);
                    } else if (Unit.equals("gln")) {
                        Unit = getString(R.string.gallon);
                    } else if (Unit.equals("than")) {
                        Unit = getString(R.string.than);
                    } else if (Unit.equals("mann")) {
                        Unit = getString(R.string.mann);
                    } else if (Unit.equals("ton")) {
                        Unit = getString(R.string.ton);
                    } else if (Unit.equals("crt")) {
                        Unit = getString(R.string.crate);
                    } else if (Unit.equals("yd")) {
                        Unit = getString(R.string.yards);
                    } else if (Unit.equals("hrs")) {
                        Unit = getString(R.string.hours);
                    } else if (Unit.equals("qtl")) {
                        Unit = getString(R.string.quintal);
                    } else if (Unit.equals("mg")) {
                        Unit = getString(R.string.milligram);
                    }
                }

                // Same threshold as the other builders: above 5 gets green-color.
                String s = item.getsQty();
                double q = item.getQty();
                String color = "red-color";
                if (q > 5) {
                    color = "green-color";
                }

                // Three cells in right-to-left order: stock, unit, item name.
                T = "                <tr class='text-center border-bottom'>" +
                        "                    <td class='amount-td " + color + "' style='font-family: jameelnoorinastaleeq; '>" +
                        s + "</td>" +
                        "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; '>" +
                        escapeHtml(Unit) + "</td>" +
                        "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; '>" +
                        escapeHtml(ItemName) + "</td>" +

                        "                </tr>";
                print = print + T;
                if (MyApplication.loadDataOnBG) {
                    ((ParentClass) requireActivity()).reportProgress(i, arrayList.size(), progressDialog);
                }
            }

            // Closing markup for the non-bold right-to-left report, with the "ur" header and
            // footer.
            print = print + "                </tbody>" +
                    "            </table>" +
                    "            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq; '> " + message_date + " : \u062A\u0627\u0631\u06CC\u062E \u0631\u067E\u0648\u0631\u0679 </p>" +
                    "        </td>" +
                    "    </tr>" +
                    "" +
                    "    </tbody>" +
                    "    <tfoot>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class='footer-space'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tfoot>" +
                    "</table>" +
                    ((StockManagementActivity) requireActivity()).pdfHeaderFooter("ur") +
                    "</body>" +
                    "</html>";
        }

        return print;
    }

    /**
     * Prints the loaded WebView to an A4, 600 dpi, margin-free PDF file in the app's external
     * Documents folder through pdfPrint.printNew. It then schedules a preview of that file. Any
     * exception before scheduling dismisses the dialog and shows an exception toast.
     */
    private void createWebPrintJob(WebView mWebView) {
        try {
            String title = getString(R.string.app_name) + " Document";

            PrintAttributes attr = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();


            // getExternalFilesDir is app-specific storage, so writing here needs no storage
            // permission. mkdirs creates the folder the first time a report is written.
            File dire = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");
            if (!dire.exists()) {
                dire.mkdirs();
            }

            pdfPrint printPdfAdapter = new pdfPrint(attr, requireActivity());

            // The adapter's content comes from the page that onPageFinished reported as loaded,
            // which is the generated report HTML.
            PrintDocumentAdapter printAdapter = mWebView.createPrintDocumentAdapter(title);

            // The millisecond timestamp makes each run's file name distinct. For example, two
            // exports a second apart produce two separate files instead of overwriting one.
            String pdfFileName = "Low_Stock_Items_Report_" + System.currentTimeMillis() + ".pdf";
            printPdfAdapter.printNew(printAdapter, dire, pdfFileName, requireActivity().getCacheDir().getPath());

            // give the print job time to write the file before previewing it
            new Handler().postDelayed(() -> {
                // The preview opens the file by the same directory and name that printNew
                // received. The no-argument Handler is created on the UI thread that delivered
                // onPageFinished, so this runs on the main thread.
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    File pdfFile = new File(dire.getAbsolutePath(), pdfFileName);
                    ((ParentClass) requireActivity()).previewPdf(requireActivity(), pdfFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 3000);
        } catch (Exception e) {
            // Only failures before the preview is scheduled reach this catch. Errors inside the
            // delayed preview are logged by its own catch.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            ViewUtils.showExceptionToastFromActivity(e, requireActivity(), Toast.LENGTH_LONG);
        }
    }

    /**
     * Reads the low-stock cursor on the shared executor, builds and sorts ItemModel rows in a
     * local list, and then swaps them into arrayList on the UI thread. linearProgress is shown
     * here and hidden by whichever main-thread runnable finishes, either the success path or the
     * fallback.
     */
    private void GetDataOnExecutor() {
        linearProgress.setVisibility(View.VISIBLE);
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Rows are collected in a separate list off the main thread. arrayList is
                    // replaced with it only on the main thread, and recyclerList is rebuilt from
                    // arrayList inside setDataAdapter.
                    final ArrayList<ItemModel> loaded = new ArrayList<>();
                    Cursor cursor = MyApplication.DA.getLowStockItemsBG(MyApplication.business_id);
                    // A null cursor skips reading and sorting, so an empty list becomes arrayList
                    // and the empty state is shown.
                    if (cursor != null) {
                        try {
                        if (cursor.getCount() > 0) {
                            String s;
                            double lowStock = 0;
                            while (cursor.moveToNext()) {
                                com.eldetec.digikhata.model.ItemModel item = new com.eldetec.digikhata.model.ItemModel();
                                // Stock in hand is total_subamount minus total_amount, and a row
                                // is kept only when it is at or below that row's lowStock value.
                                // For example, 40 minus 35 gives 5, which is kept with lowStock 10
                                // and skipped with lowStock 3.
                                double totalAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                                double financialAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));
                                double Qty = financialAmount - totalAmount;
                                lowStock = cursor.getDouble(cursor.getColumnIndexOrThrow("lowStock"));
                                if (Qty <= lowStock) {

                                    String Name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                                    item.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                                    item.setbId(cursor.getString(cursor.getColumnIndexOrThrow("bId")));
                                    item.setName(Name);
                                    item.setcPrice(cursor.getString(cursor.getColumnIndexOrThrow("costPrice")));
                                    // costPrice and sellingPrice are each read twice, once as text
                                    // for display and once as a double for calculations.
                                    item.setCostPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("costPrice")));
                                    item.setsPrice(cursor.getString(cursor.getColumnIndexOrThrow("sellingPrice")));
                                    item.setSellingPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("sellingPrice")));
                                    item.setFbId(cursor.getString(cursor.getColumnIndexOrThrow("fbId")));
                                    item.setUpdated_at(cursor.getString(cursor.getColumnIndexOrThrow("tUpdate")));
                                    // The amount used by the "least" and "highest" sorts comes
                                    // from the stockValue column, not from total_amount.
                                    item.setTotalAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("stockValue")));

                                    // The initials are the first character of the first word,
                                    // upper-cased, so "apple juice" gives "A". An empty or
                                    // all-space name throws inside append, and a null name throws
                                    // on trim. Either way the catch stores "-".
                                    try {
                                        String[] name = Name.trim().split(" ");
                                        StringBuilder initialss = new StringBuilder();
                                        if (name.length > 0) {
                                            String print = name[0];
                                            initialss.append(print, 0, 1);
                                        }
                                        String initials = initialss.toString().toUpperCase();
                                        item.setInitials(initials);
                                    } catch (Exception e) {
                                        item.setInitials("-");
                                    }

                                    // A US number format groups thousands with commas and keeps at
                                    // most three fraction digits, so 1234.5 becomes "1,234.5" and
                                    // 2.34567 becomes "2.346". The absolute value is formatted,
                                    // while setQty keeps the sign.
                                    NumberFormat decimalFormat = NumberFormat.getNumberInstance(Locale.US);
                                    s = decimalFormat.format(Math.abs(Qty));

                                    item.setsQty(s);
                                    item.setQty(Qty);

                                    // A null unit is stored as an empty string, so the PDF
                                    // builders and the unit mapping never receive null from this
                                    // path.
                                    String unit = cursor.getString(cursor.getColumnIndexOrThrow("unit"));
                                    if (unit != null) {
                                        item.setUnit(unit);
                                    } else {
                                        item.setUnit("");
                                    }

                                    // Decides which image source the adapter gets. Exactly one of
                                    // local_path and storage_path is set, or both are null. A
                                    // local file is used only when permission was granted and the
                                    // file exists. Otherwise the remote storage_path is used when
                                    // present.
                                    String local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                                    String storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));

                                    if (local_path == null || local_path.isEmpty() || local_path.equals("deleted")) {
                                        if (storage_path != null && !storage_path.isEmpty()) {
                                            // With no usable local path, a file name is derived
                                            // from storage_path. The last 13 characters before the
                                            // first ".jpg" are taken and ".jpg" is appended under
                                            // the shared-storage folder URI.
                                            String[] parts = storage_path.split(".jpg");
                                            String name = "";

                                            if (storagePermission) {
                                                name = parts[0];
                                                // A storage path with fewer than 13 characters
                                                // before ".jpg" makes substring throw here, outside
                                                // the inner try. The outer catch then replaces the
                                                // whole background load with the main-thread DA
                                                // load.
                                                name = name.substring(name.length() - 13);
                                                // now you have extracted substring
                                                name = name + ".jpg";

                                                name = "file:///storage/emulated/0/Digi%20Khata/" + name;
                                                //Check if file exists or not
                                                try {
                                                    // URI.getPath decodes the %20 in the folder name
                                                    // back to a space before the existence check. A
                                                    // missing file keeps the remote path instead.
                                                    File file = new File(URI.create(name).getPath());
                                                    if (file.exists()) {
                                                        item.setLocal_path(name);
                                                        item.setStorage_path(null);
                                                    } else {
                                                        item.setStorage_path(storage_path);
                                                        item.setLocal_path(null);
                                                    }

                                                } catch (Exception e) {
                                                    item.setStorage_path(storage_path);
                                                    item.setLocal_path(null);
                                                }
                                            } else {
                                                item.setStorage_path(storage_path);
                                                item.setLocal_path(null);
                                            }
                                        } else {
                                            item.setLocal_path(null);
                                            item.setStorage_path(null);
                                        }
                                    } else {
                                        // Spaces are encoded as %20 so that URI.create accepts the
                                        // path. URI.getPath decodes them again for the File check,
                                        // while the encoded form is what gets stored in
                                        // local_path.
                                        if (storagePermission) {
                                            String name = local_path.replace(" ", "%20");
                                            local_path = name;

                                            //Check if file exists or not
                                            try {
                                                File file = new File(URI.create(local_path).getPath());
                                                if (file.exists()) {
                                                    item.setLocal_path(local_path);
                                                    item.setStorage_path(null);
                                                } else {
                                                    if (storage_path != null && !storage_path.isEmpty()) {
                                                        item.setStorage_path(storage_path);
                                                        item.setLocal_path(null);
                                                    } else {
                                                        item.setLocal_path(null);
                                                        item.setStorage_path(null);
                                                    }
                                                }

                                            } catch (Exception e) {
                                                if (storage_path != null && !storage_path.isEmpty()) {
                                                    item.setStorage_path(storage_path);
                                                    item.setLocal_path(null);
                                                } else {
                                                    item.setLocal_path(null);
                                                    item.setStorage_path(null);
                                                }
                                            }
                                        } else {
                                            // Without storage permission the local file is not
                                            // checked at all, and the row falls back to
                                            // storage_path when it is non-empty.
                                            if (storage_path != null && !storage_path.isEmpty()) {
                                                item.setStorage_path(storage_path);
                                                item.setLocal_path(null);
                                            } else {
                                                item.setLocal_path(null);
                                                item.setStorage_path(null);
                                            }
                                        }
                                    }

                                    // Items are appended to loaded on this worker thread. It
                                    // becomes arrayList on the main thread, where setDataAdapter
                                    // copies it into recyclerList.
                                    loaded.add(item);
                                }
                            }
                        }
                        } finally {
                            // The finally block closes the cursor even when reading a column
                            // throws, for example through getColumnIndexOrThrow. The exception
                            // still propagates to the outer catch afterwards.
                            cursor.close();
                        }
                        // The same key-to-comparator mapping as loadLowItemsData, applied to the
                        // local list off the main thread. sorting is read here from the worker
                        // thread, so a key changed while the load runs may not be the one applied.
                        switch (sorting) {
                            case "lowQty":
                                Collections.sort(loaded, LowStockFragment::compareByQtyAscending);
                                break;
                            case "oldest":
                                Collections.sort(loaded, LowStockFragment::compareByUpdatedAsc);
                                break;
                            case "a-z":
                                Collections.sort(loaded, LowStockFragment::compareByName);
                                break;
                            case "z-a":
                                Collections.sort(loaded, LowStockFragment::compareByNameDescending);
                                break;
                            case "least":
                                Collections.sort(loaded, LowStockFragment::compareByTotalAmountAsc);
                                break;
                            case "highQty":
                                Collections.sort(loaded, LowStockFragment::compareByQtyDescending);
                                break;
                            case "highest":
                                Collections.sort(loaded, LowStockFragment::compareByTotalAmountDesc);
                                break;
                            default:
                                Collections.sort(loaded, LowStockFragment::compareByUpdatedDescending);
                                break;
                        }
                    }
                    // arrayList is replaced only on the UI thread. setDataAdapter then copies the
                    // new list into recyclerList for the adapter and updates the empty state and
                    // count. The progress bar is hidden after the refresh.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            arrayList = loaded;
                            setDataAdapter();
                            linearProgress.setVisibility(View.GONE);
                        }
                    });

                } catch (Exception e) {
                    // Any failure above falls back to the load used when loadDataOnBG is off,
                    // run on the main thread and then re-sorted with the current key.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // The fallback mirrors the synchronous branch of onResume: empty the old
                        // list, load through DA on the main thread, then sort with the current
                        // key.
                        arrayList.clear();
                        arrayList = MyApplication.DA.getLowStockItems(MyApplication.business_id);
                        loadLowItemsData(sorting);
                        linearProgress.setVisibility(View.GONE);
                    });
                }
            }
        });
    }

    // Static entry points of AllItemsSortComparator, LowStockSortComparator.
    public static int compareByAmountAsc(ItemModel item1, ItemModel item2) {
        // Every method in this group forwards to the matching comparator above, so all of them
        // sort exactly alike. compareByTotalAmount is ascending, the same as compareByAmountAsc.
        return compareByTotalAmountAsc(item1, item2);
    }

    /**
     * Largest total amount first, the same as the "highest" sort key.
     */
    public static int compareByAmountDesc(ItemModel item1, ItemModel item2) {
        return compareByTotalAmountDesc(item1, item2);
    }

    /**
     * Case-insensitive name order, A to Z.
     */
    public static int compareByNameAsc(ItemModel item1, ItemModel item2) {
        return compareByName(item1, item2);
    }

    /**
     * Case-insensitive name order, Z to A.
     */
    public static int compareByNameDesc(ItemModel item1, ItemModel item2) {
        return compareByNameDescending(item1, item2);
    }

    /**
     * Smallest quantity first, the same as the "lowQty" sort key.
     */
    public static int compareByQtyAsc(ItemModel item1, ItemModel item2) {
        return compareByQtyAscending(item1, item2);
    }

    /**
     * Largest quantity first, the same as the "highQty" sort key.
     */
    public static int compareByQtyDesc(ItemModel item1, ItemModel item2) {
        return compareByQtyDescending(item1, item2);
    }

    /**
     * Ascending despite the lack of a suffix, the same as compareByAmountAsc and the "least" sort
     * key.
     */
    public static int compareByTotalAmount(ItemModel item1, ItemModel item2) {
        return compareByTotalAmountAsc(item1, item2);
    }

    /**
     * Newest update value first, the same as the default sort.
     */
    public static int compareByUpdatedDesc(ItemModel item1, ItemModel item2) {
        return compareByUpdatedDescending(item1, item2);
    }

    // Static entry point of FocusChangeDispatcher: the search field's focus handling.
    public static void onSearchFocusChanged(LowStockFragment target, View v, boolean hasFocus) {
        // Acts on the given fragment's fields directly, so it must only be called after that
        // fragment's onViewCreated, or the view fields are still null and this throws
        // NullPointerException.
        if (hasFocus) {
            target.searchEnabled = true;
            target.ibFilters.setVisibility(View.VISIBLE);
            target.ivClear.setVisibility(View.VISIBLE);
            target.etSearch.setHint(R.string.search);
            target.appBarLayout.setExpanded(false, true);
        }
    }

    // Static entry points of LowStockClickListener: each runs the click handler already set on its view.
    public static void showSearchKeyboard(LowStockFragment target, View v) {
        // performClick runs the listener registered in onViewCreated, so these methods behave
        // exactly like a tap on the matching view. Before the view exists, the field is null and
        // the call throws NullPointerException.
        target.ivSearch.performClick();
    }

    public static void clearSearch(LowStockFragment target, View v) {
        // Runs the clear handler: empties the query, leaves search mode and reloads the rows with
        // the current sort key.
        target.ivClear.performClick();
    }

    public static void openSortingSheet(LowStockFragment target, View v) {
        // Opens the sorting bottom sheet with the current key, as a tap on the filter button does.
        target.ibFilters.performClick();
    }

    public static void onPdfClick(LowStockFragment target, View v) {
        // Goes through the same row-count, size-limit, permission and ad checks as a tap on the
        // PDF button.
        target.ibPDF.performClick();
    }

    public static void openRateList(LowStockFragment target, View v) {
        // Starts RateListActivity through the rate-list label's own click listener.
        target.tvRateList.performClick();
    }
}
