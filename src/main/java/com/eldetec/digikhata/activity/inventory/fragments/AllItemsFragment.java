/*
 * Shows a business's items in a RecyclerView with search, sorting, report links and PDF export,
 * and lets the user add items by hand, from a scanned invoice or by voice. Items are read into
 * arrayList; loadAllItemsData sorts that list by the key held in sorting, setDataAdapter copies it
 * into recyclerList, which the adapter holds, and calculateTotalStockValue switches between the
 * list and the empty-state views. onResume reloads on every return, either on the main thread or
 * through GetDataOnExecutor. A PDF is made either by loading generated HTML into an off-screen
 * WebView and printing it to a file, or, when loadDataOnBG is set, by building the HTML on the
 * shared executor and passing it to the host activity's makePDF.
 */
package com.eldetec.digikhata.activity.inventory.fragments;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.OCR.Interfaces.ItemAddedCallback;
import com.eldetec.digikhata.activity.OCR.Interfaces.OnSelectionMadeCallback;
import com.eldetec.digikhata.activity.OCR.Interfaces.ProductsModelInterface;
import com.eldetec.digikhata.activity.OCR.Model.InvoiceItem;
import com.eldetec.digikhata.activity.OCR.bottomsheets.AddMissingItems;
import com.eldetec.digikhata.activity.OCR.bottomsheets.InvoiceBottomSheet;
import com.eldetec.digikhata.activity.OCR.bottomsheets.StockTransactionTypeBottomSheet;
import com.eldetec.digikhata.activity.OCR.bottomsheets.VoiceBottmSheet;
import com.eldetec.digikhata.activity.inventory.AddNewItemActivity;
import com.eldetec.digikhata.activity.inventory.BusinessItemsReportActivity;
import com.eldetec.digikhata.activity.inventory.RateListActivity;
import com.eldetec.digikhata.activity.inventory.StockManagementActivity;
import com.eldetec.digikhata.activity.inventory.StockValueActivity;
import com.eldetec.digikhata.activity.inventory.adapters.AllItemsAdapter;
import com.eldetec.digikhata.activity.inventory.bottomSheets.AllItemsSortingBottomSheet;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

/**
 * The host activity must be both a ParentClass and a StockManagementActivity: view setup, the
 * add-item flow, PDF export, onResume and the report builders cast requireActivity() to one or the
 * other, and any other host fails with ClassCastException at the first such call.
 */
public class AllItemsFragment extends Fragment {

    /**
     * Master list for the screen. Each load replaces it, loadAllItemsData sorts it in place,
     * calculateTotalStockValue counts it and both report builders read it. It is created in
     * onViewCreated and onResume clears it, so onResume depends on onViewCreated having run first,
     * which the fragment lifecycle ensures.
     */
    public ArrayList<ItemModel> arrayList;
    /**
     * The very list object the adapter was built with. setDataAdapter refills it with clear and
     * addAll and never assigns a new list, so this field and the adapter keep pointing to the same
     * object. The invoice and voice import flows also check imported names against it.
     */
    public ArrayList<ItemModel> recyclerList;

    private EditText etSearch, etHidden;
    private RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    private ImageView ivSearch, ivClear, ivAnimation;
    private ImageButton ibFilters, ibPDF;
    /**
     * Becomes true when the search box gains focus and false only when the clear button is tapped.
     * While it is true, setDataAdapter applies the typed filter again after each reload instead of
     * emptying the box.
     */
    private boolean searchEnabled;
    private TextView tvCount, tvRateList, tvNO, tvValuation;
    private LinearLayout lin, linearno, linearNO, linearInReport, linearOutReport, linearReport,
            linearAnimation, linearAddItem, linearBottomDai;
    private AllItemsAdapter adapter;
    private AppBarLayout appBarLayout;
    private RelativeLayout rlSearch;
    private double total = 0;
    /**
     * Holds the print-only WebView so it stays reachable until its page has loaded and printed.
     */
    private WebView printWebView;
    /**
     * Written on the executor by pdfOnBackground and read back in the main-thread post that calls
     * makePDF. finalPrint and urduPrint each declare a local variable with this name, so their own
     * building never touches the field.
     */
    private String pdfHtml = "";
    /**
     * Sort key stored by loadAllItemsData and reused for every reload. The initial value recent
     * matches no case label, so it takes the default branch: newest update first.
     */
    String sorting = "recent";
    /**
     * Stays null until the list is first found empty; calculateTotalStockValue treats null as the
     * cue to load and start the animation, so that happens only once per fragment instance.
     */
    private Animation anim_left_to_right;
    /**
     * Checked before any PDF is generated and requested with code 200 when missing.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    boolean storagePermission = false;
    LinearLayout linearProgress;
    /**
     * The sheets live in fields so the selection callbacks, which run later, can dismiss the sheet
     * that opened them.
     */
    InvoiceBottomSheet invoiceBottomSheet;
    StockTransactionTypeBottomSheet stockTransactionTypeBottomSheet;
    VoiceBottmSheet voiceBottmSheet;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; views are looked up and wired in onViewCreated, which runs
        // after this returns.
        return inflater.inflate(R.layout.fragment_all_items, container, false);
    }

    @Override
    public void onResume() {
        // Runs each time the fragment comes back to the foreground, and the import callbacks also
        // call it directly to refresh the list. When the item download for the stored business_id
        // (default 1) is not marked done, the host's checkDataStatus is called and nothing is
        // loaded here.
        super.onResume();

        if(!MyApplication.DA.getDataDownloadStatus("Business","itemDone",
                SharedPreferenceClass.getValue("business_id", "1")))
            ((StockManagementActivity)requireActivity()).checkDataStatus();
        else {
            // With loadDataOnBG the read moves to the executor; otherwise it runs on the main
            // thread and the sort and display follow at once with the current key.
            if (MyApplication.loadDataOnBG)
                GetDataOnExecutor();
            else {
                arrayList.clear();
                // loadAllItemsData sorts the list this assignment leaves in arrayList.
                arrayList = MyApplication.DA.getItems(MyApplication.business_id, "");
                loadAllItemsData(sorting);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SharedPreferenceClass.getValue("language", "");

        // All views are found before any listener is attached, because the listeners and the first
        // load use them.
        appBarLayout = view.findViewById(R.id.appBarLayout);
        tvRateList = view.findViewById(R.id.tvRateList);
        tvValuation = view.findViewById(R.id.tvValuation);
        tvCount = view.findViewById(R.id.tvCount);
        linearInReport = view.findViewById(R.id.linearInReport);
        linearOutReport = view.findViewById(R.id.linearOutReport);
        linearReport = view.findViewById(R.id.linearReport);
        ivSearch = view.findViewById(R.id.ivSearch);
        etSearch = view.findViewById(R.id.etSearch);
        etHidden = view.findViewById(R.id.etHidden);
        ivClear = view.findViewById(R.id.ivClear);
        ibFilters = view.findViewById(R.id.ibFilters);
        linearno = view.findViewById(R.id.linearno);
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

        // The layout manager is set on the RecyclerView and the list it returns becomes arrayList;
        // recyclerList starts empty and is filled by the first setDataAdapter.
        arrayList = BusinessUtils.setLayoutManagerAndCreateList(recyclerView,new WrapContentLinearLayoutManager(requireActivity(),
                LinearLayout.VERTICAL, false));
        recyclerList = new ArrayList<>();

        // One dialog is shared by every PDF path. It cannot be cancelled by the user, so it closes
        // only when a report path finishes or fails.
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        // Filters on every change of the search text, including changes made in code such as the
        // clear button's setText. Before the first load the adapter is null and typing has no
        // effect.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null)
                    adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Focus and clicks go to private handlers that also have static forwarding entry points at
        // the end of the class.
        etSearch.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));

        ivSearch.setOnClickListener(v -> onSearchIconClicked(v));

        ivClear.setOnClickListener(v -> onClearSearchClicked(v));

        // If any of the three stored flags is true, the add control is hidden with INVISIBLE,
        // which keeps its space in the layout.
        if (SharedPreferenceClass.getBooleanValue("isDokaan", false) || SharedPreferenceClass.getBooleanValue("isFarmer", false)
                || SharedPreferenceClass.getBooleanValue("isLivestock", false))
            linearAddItem.setVisibility(View.INVISIBLE);

        // Decides how a new item gets added. First the item limit is checked, then the user type:
        // a subuser needs access key 4, anyone else needs an access level other than r. With OCR
        // enabled a chooser sheet returns code 1 for an invoice scan, 2 for voice, and any other
        // code for the manual AddNewItemActivity; without OCR the manual screen opens at once.
        linearAddItem.setOnClickListener(v -> {

            // This if guards only the try block below. When applyLimit is true and the stored
            // Items count exceeds countOfItems (default 9), for example 10 > 9, the limit popup
            // opens and the click ends; at exactly 9 the add goes ahead. An exception while
            // counting is printed and the add also goes ahead.
            if(((ParentClass)requireActivity()).applyLimit())
                try {
                    if (MyApplication.DA.getLimitCount("Items") > SharedPreferenceClass.getIntegerValue("countOfItems", 9)){
                        ((ParentClass) requireActivity()).showPopUp(requireActivity(),"items");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            // Subuser path: access is decided by getAccessData with key 4, and when it returns
            // false the tap does nothing and shows no message.
            if (SharedPreferenceClass.getValue("user_type","").equalsIgnoreCase("subuser")) {
                if (((ParentClass) requireActivity()).getAccessData("4")) {
                    if (MyApplication.isOcrEnabled) {
                          // The chooser stays open until one of the branches below dismisses it.
                          stockTransactionTypeBottomSheet = new StockTransactionTypeBottomSheet(getActivity(), new OnSelectionMadeCallback() {
                            @Override
                            public void onSelection(int item) {
                                // Code 1 scans an invoice; in this path the chooser is dismissed
                                // right after the invoice sheet is shown.
                                if (item == 1) {
                                    invoiceBottomSheet = new InvoiceBottomSheet(getActivity(), new ProductsModelInterface() {
                                        @Override
                                        public void onSelection(ArrayList<InvoiceItem> items, String number, String amount, String date, String partyName, String phone, String receivedAmount, String remaining, String manualAmount, String image) {
                                            ArrayList<String> uniqueItemNames = new ArrayList<>();
                                            // Keeps only invoice items whose names are new. Each
                                            // item's lowercased name is compared with every entry
                                            // of recyclerList, and on the first match the item is
                                            // removed from items and the inner loop stops.
                                            // Example: items Sugar and Tea, with sugar already
                                            // listed, leave only Tea. A null item name or a
                                            // getName that throws leaves an empty string on that
                                            // side. An exception outside the inner try blocks ends
                                            // the whole scan, and items not yet checked stay in
                                            // the list.
                                            if (items.size() > 0) {
                                                try {
                                                    for (Iterator<InvoiceItem> iterator1 = items.iterator(); iterator1.hasNext(); ) {
                                                        InvoiceItem b = iterator1.next();
                                                        String name1 = "";
                                                        try {
                                                            name1 = b.item_name.toLowerCase();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                        for (Iterator<ItemModel> iterator2 = recyclerList.iterator(); iterator2.hasNext(); ) {

                                                            String name2 = "";
                                                            ItemModel b2 = iterator2.next();
                                                            try {
                                                                name2 = b2.getName().toLowerCase();
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }

                                                            // The match is exact after lowercasing: Sugar and
                                                            // sugar match, but Sugar and Sugar 1kg do not, and
                                                            // spaces count too.
                                                            if (name1.equals(name2)) {
                                                                iterator1.remove(); // Safely remove the already existing item
                                                                break; // Exit the inner loop after removal
                                                            }

                                                        }
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                // What remains goes to AddMissingItems; when it
                                                // reports success, onResume reloads so the new items
                                                // appear.
                                                if (items.size() > 0) {
                                                    AddMissingItems addMissingItems = new AddMissingItems(getActivity(), items, new ItemAddedCallback() {
                                                        @Override
                                                        public void itemAdded(boolean imageUploaded) {
                                                            Toast.makeText(getActivity(), "Items Added Successfully", Toast.LENGTH_LONG).show();
                                                            // Calling onResume directly reruns the download
                                                            // check and the reload without any lifecycle change.
                                                            onResume();
                                                        }
                                                    });
                                                    // Shown through the child fragment manager, so the
                                                    // sheet is tied to this fragment.
                                                    addMissingItems.show(getChildFragmentManager(), "addMissingItems");

                                                } else {
                                                    // Every scanned name already existed, so there is
                                                    // nothing to add.
                                                    Toast.makeText(getActivity(), "No New Item found ", Toast.LENGTH_LONG).show();
                                                }
                                            } else {
                                                Toast.makeText(getActivity(), "No Item found in Invoice ", Toast.LENGTH_LONG).show();
                                            }
                                            // The invoice sheet closes in every outcome: after
                                            // AddMissingItems opens or after either message.
                                            invoiceBottomSheet.dismiss();
                                        }
                                    });
                                    invoiceBottomSheet.show(getChildFragmentManager(), "invoiceBottomSheet");
                                    stockTransactionTypeBottomSheet.dismiss();
                                } else if (item == 2) {
                                    voiceBottmSheet = new VoiceBottmSheet(getActivity(), new ProductsModelInterface() {
                                        @Override
                                        public void onSelection(ArrayList<InvoiceItem> items, String number, String amount, String date, String partyName, String phone, String receivedAmount, String remaining, String manualAmount, String image) {
                                            ArrayList<String> uniqueItemNames = new ArrayList<>();
                                            if (items.size() > 0) {
                                                try {
                                                    for (Iterator<InvoiceItem> iterator1 = items.iterator(); iterator1.hasNext(); ) {
                                                        InvoiceItem b = iterator1.next();
                                                        String name1 = "";
                                                        try {
                                                            name1 = b.item_name.toLowerCase();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                        for (Iterator<ItemModel> iterator2 = recyclerList.iterator(); iterator2.hasNext(); ) {

                                                            String name2 = "";
                                                            ItemModel b2 = iterator2.next();
                                                            try {
                                                                name2 = b2.getName().toLowerCase();
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }

                                                            if (name1.equals(name2)) {
                                                                iterator1.remove(); // Safely remove the already existing item
                                                                break; // Exit the inner loop after removal
                                                            }

                                                        }
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                if (items.size() > 0) {
                                                    AddMissingItems addMissingItems = new AddMissingItems(getActivity(), items, new ItemAddedCallback() {
                                                        @Override
                                                        public void itemAdded(boolean imageUploaded) {
                                                            Toast.makeText(getActivity(), "Items Added Successfully", Toast.LENGTH_LONG).show();
                                                            // Here the reload is wrapped, so an exception from
                                                            // onResume is printed instead of leaving the
                                                            // callback.
                                                            try {
                                                                onResume();
                                                            } catch (Exception e) {
                                                                try {
                                                                    e.printStackTrace();

                                                                } catch (Exception e1) {
                                                                    e1.printStackTrace();
                                                                }
                                                            }
                                                        }
                                                    });
                                                    addMissingItems.show(getChildFragmentManager(), "addMissingItems");

                                                } else {
                                                    Toast.makeText(getActivity(), "No New Item found ", Toast.LENGTH_LONG).show();
                                                }
                                            } else {
                                                Toast.makeText(getActivity(), "No Item found in Invoice ", Toast.LENGTH_LONG).show();
                                            }
                                            voiceBottmSheet.dismiss();
                                        }
                                    });
                                    voiceBottmSheet.show(getChildFragmentManager(), "invoiceBottomSheet");
                                    stockTransactionTypeBottomSheet.dismiss();
                                } else {
                                    // Any other code opens the manual form, stores showItemDialog
                                    // as false and hides linearBottomDai.
                                    Intent a = new Intent(requireActivity(), AddNewItemActivity.class);
                                    startActivity(a);
                                    SharedPreferenceClass.setBooleanValue("showItemDialog", false);
                                    linearBottomDai.setVisibility(View.GONE);
                                }

                            }
                        });
                        stockTransactionTypeBottomSheet.show(getChildFragmentManager(), "stockTransactionTypeBottomSheet");
                    } else {
                        // Without OCR the manual form opens straight away; an exception from
                        // starting it is printed.
                        try {
                            Intent a = new Intent(requireActivity(), AddNewItemActivity.class);
                            startActivity(a);
                            SharedPreferenceClass.setBooleanValue("showItemDialog", false);
                            linearBottomDai.setVisibility(View.GONE);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                   // Non-subuser path: access level r blocks adding with a toast, and any other
                   // level gets the same three choices as a subuser.
                   if(((ParentClass)requireActivity()).getAccessLevel().equals("r")){
                       Toast.makeText(requireActivity(), "Access restricted!", Toast.LENGTH_SHORT).show();
                   } else {
                       if (MyApplication.isOcrEnabled) {
                           stockTransactionTypeBottomSheet = new StockTransactionTypeBottomSheet(getActivity(), new OnSelectionMadeCallback() {
                               @Override
                               public void onSelection(int item) {
                                   if (item == 1) {
                                       // Code 1 for this path. Here the chooser is dismissed
                                       // inside the result callback together with the invoice
                                       // sheet, not right after the invoice sheet is shown.
                                       invoiceBottomSheet = new InvoiceBottomSheet(getActivity(), new ProductsModelInterface() {
                                           @Override
                                           public void onSelection(ArrayList<InvoiceItem> items, String number, String amount, String date, String partyName, String phone, String receivedAmount, String remaining, String manualAmount, String image) {
                                               ArrayList<String> uniqueItemNames = new ArrayList<>();
                                               if (items.size() > 0) {
                                                   try {
                                                       for (Iterator<InvoiceItem> iterator1 = items.iterator(); iterator1.hasNext(); ) {
                                                           InvoiceItem b = iterator1.next();
                                                           String name1 = "";
                                                           try {
                                                               name1 = b.item_name.toLowerCase();
                                                           } catch (Exception e) {
                                                               e.printStackTrace();
                                                           }

                                                           for (Iterator<ItemModel> iterator2 = recyclerList.iterator(); iterator2.hasNext(); ) {

                                                               String name2 = "";
                                                               ItemModel b2 = iterator2.next();
                                                               try {
                                                                   name2 = b2.getName().toLowerCase();
                                                               } catch (Exception e) {
                                                                   e.printStackTrace();
                                                               }

                                                               if (name1.equals(name2)) {
                                                                   iterator1.remove(); // Safely remove the already existing item
                                                                   break; // Exit the inner loop after removal
                                                               }

                                                           }
                                                       }

                                                   } catch (Exception e) {
                                                       e.printStackTrace();
                                                   }
                                                   if (items.size() > 0) {
                                                       AddMissingItems addMissingItems = new AddMissingItems(getActivity(), items, new ItemAddedCallback() {
                                                           @Override
                                                           public void itemAdded(boolean imageUploaded) {
                                                               Toast.makeText(getActivity(), "Items Added Successfully", Toast.LENGTH_LONG).show();
                                                               try {
                                                                   // This path reloads directly instead of calling
                                                                   // onResume: both lists are cleared, arrayList is
                                                                   // read again on the main thread for the current
                                                                   // business, then sorted and shown.
                                                                   recyclerList.clear();
                                                                   arrayList.clear();
                                                                   arrayList = MyApplication.DA.getItems(MyApplication.business_id, "");
                                                                   loadAllItemsData(sorting);
                                                               } catch (Exception e) {
                                                                   e.printStackTrace();
                                                               }
                                                           }
                                                       });
                                                       addMissingItems.show(getChildFragmentManager(), "addMissingItems");

                                                       // This reload runs right after AddMissingItems is
                                                       // shown, before anything has been added, and the
                                                       // success callback above reloads once more when
                                                       // items are added.
                                                       try {
                                                           recyclerList.clear();
                                                           arrayList.clear();
                                                           arrayList = MyApplication.DA.getItems(MyApplication.business_id, "");
                                                           loadAllItemsData(sorting);
                                                       } catch (Exception e) {
                                                           e.printStackTrace();
                                                       }


                                                   } else {
                                                       Toast.makeText(getActivity(), "No New Item found ", Toast.LENGTH_LONG).show();
                                                   }
                                               } else {
                                                   Toast.makeText(getActivity(), "No Item found in Invoice ", Toast.LENGTH_LONG).show();
                                               }
                                               // Both the chooser and the invoice sheet close
                                               // whatever the outcome.
                                               stockTransactionTypeBottomSheet.dismiss();
                                               invoiceBottomSheet.dismiss();
                                           }
                                       });
                                       invoiceBottomSheet.show(getChildFragmentManager(), "invoiceBottomSheet");
                                   } else if (item == 2) {
                                       // Code 2 for this path: voice input with the same name
                                       // filter, and success reloads the lists directly rather
                                       // than through onResume.
                                       voiceBottmSheet = new VoiceBottmSheet(getActivity(), new ProductsModelInterface() {
                                           @Override
                                           public void onSelection(ArrayList<InvoiceItem> items, String number, String amount, String date, String partyName, String phone, String receivedAmount, String remaining, String manualAmount, String image) {
                                               ArrayList<String> uniqueItemNames = new ArrayList<>();
                                               if (items.size() > 0) {
                                                   try {
                                                       for (Iterator<InvoiceItem> iterator1 = items.iterator(); iterator1.hasNext(); ) {
                                                           InvoiceItem b = iterator1.next();
                                                           String name1 = "";
                                                           try {
                                                               name1 = b.item_name.toLowerCase();
                                                           } catch (Exception e) {
                                                               e.printStackTrace();
                                                           }

                                                           for (Iterator<ItemModel> iterator2 = recyclerList.iterator(); iterator2.hasNext(); ) {

                                                               String name2 = "";
                                                               ItemModel b2 = iterator2.next();
                                                               try {
                                                                   name2 = b2.getName().toLowerCase();
                                                               } catch (Exception e) {
                                                                   e.printStackTrace();
                                                               }

                                                               if (name1.equals(name2)) {
                                                                   iterator1.remove(); // Safely remove the already existing item
                                                                   break; // Exit the inner loop after removal
                                                               }

                                                           }
                                                       }

                                                   } catch (Exception e) {
                                                       e.printStackTrace();
                                                   }
                                                   if (items.size() > 0) {
                                                       AddMissingItems addMissingItems = new AddMissingItems(getActivity(), items, new ItemAddedCallback() {
                                                           @Override
                                                           public void itemAdded(boolean imageUploaded) {
                                                               Toast.makeText(getActivity(), "Items Added Successfully", Toast.LENGTH_LONG).show();
                                                               try {
                                                                   recyclerList.clear();
                                                                   arrayList.clear();
                                                                   arrayList = MyApplication.DA.getItems(MyApplication.business_id, "");
                                                                   loadAllItemsData(sorting);
                                                               } catch (Exception e) {
                                                                   try {
                                                                       e.printStackTrace();

                                                                   } catch (Exception e1) {
                                                                       e1.printStackTrace();
                                                                   }
                                                               }
                                                           }
                                                       });
                                                       addMissingItems.show(getChildFragmentManager(), "addMissingItems");

                                                   } else {
                                                       Toast.makeText(getActivity(), "No New Item found ", Toast.LENGTH_LONG).show();
                                                   }
                                               } else {
                                                   Toast.makeText(getActivity(), "No Item found in Invoice ", Toast.LENGTH_LONG).show();
                                               }
                                               voiceBottmSheet.dismiss();
                                           }
                                       });
                                       // The chooser is dismissed right after the voice sheet
                                       // opens, as in the subuser path.
                                       voiceBottmSheet.show(getChildFragmentManager(), "invoiceBottomSheet");
                                       stockTransactionTypeBottomSheet.dismiss();
                                   } else {
                                       Intent a = new Intent(requireActivity(), AddNewItemActivity.class);
                                       startActivity(a);
                                       SharedPreferenceClass.setBooleanValue("showItemDialog", false);
                                       linearBottomDai.setVisibility(View.GONE);
                                   }

                               }
                           });
                           stockTransactionTypeBottomSheet.show(getChildFragmentManager(), "stockTransactionTypeBottomSheet");
                       }else {
                           // Without OCR the manual form opens straight away.
                           Intent a = new Intent(requireActivity(), AddNewItemActivity.class);
                           startActivity(a);
                           SharedPreferenceClass.setBooleanValue("showItemDialog", false);
                           linearBottomDai.setVisibility(View.GONE);
                       }
                   }
            }
        });

        ibFilters.setOnClickListener(v -> onSortClicked(v));

        ibPDF.setOnClickListener(v -> onPdfClicked(v));

        // The three report entries open the same report screen with stock set to all and filter
        // set to all, in or out.
        linearReport.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), BusinessItemsReportActivity.class);
            intent.putExtra("stock", "all");
            intent.putExtra("filter", "all");
            startActivity(intent);
        });

        linearInReport.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), BusinessItemsReportActivity.class);
            intent.putExtra("stock", "all");
            intent.putExtra("filter", "in");
            startActivity(intent);
        });

        linearOutReport.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), BusinessItemsReportActivity.class);
            intent.putExtra("stock", "all");
            intent.putExtra("filter", "out");
            startActivity(intent);
        });

        // The rate list and stock value links each open their own screen without extras.
        tvRateList.setOnClickListener(v -> onRateListClicked(v));

        tvValuation.setOnClickListener(v -> onStockValueClicked(v));

        // Dismisses the prompt: showItemDialog is stored as false, the prompt and the search
        // no-data view are hidden, the list is hidden and linearno is shown in its place.
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferenceClass.setBooleanValue("showItemDialog", false);
                linearBottomDai.setVisibility(View.GONE);
                linearno.setVisibility(View.VISIBLE);
                linearNO.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        });

        // If the check throws, the exception is printed and storagePermission stays false.
        try {
            storagePermission = ParentClass.hasPermissions(requireActivity(), PERMISSIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The banner loads only when the host's ads criteria pass; otherwise adContainer stays as
        // inflated.
        if (((ParentClass) requireActivity()).checkAdsCriteria()) {
            ViewGroup adContainer = view.findViewById(R.id.adContainer);
            AdManager.loadBannerAd(requireActivity(), adContainer, getString(R.string.stock_banner_ad));
        }

    }

    //-------------------------------------------------------------------------
    private void onSearchFocusChanged(View view, boolean b) {
        // Only gaining focus has an effect: it enters search mode, shows the filter and clear
        // controls, sets the search hint and collapses the app bar with animation. Losing focus
        // leaves search mode on; only the clear button turns it off.
        if (b) {
            searchEnabled = true;
            ibFilters.setVisibility(View.VISIBLE);
            ivClear.setVisibility(View.VISIBLE);
            etSearch.setHint(R.string.search);
            appBarLayout.setExpanded(false, true);
        }
    }

    //-------------------------------------------------------------------------
    private void onSearchIconClicked(View view) {
        // The box is made focusable first, because requestFocus does nothing on a view that cannot
        // take focus; then the soft keyboard is requested. A missing InputMethodManager makes
        // requireNonNull throw, and the catch prints it.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        try {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------
    private void onClearSearchClicked(View view) {
        // Setting empty text fires the TextWatcher, which filters with an empty string.
        // searchEnabled is cleared before loadAllItemsData runs, so setDataAdapter takes its
        // non-search branch, moves focus to etHidden and hides the keyboard.
        etSearch.setText("");
        appBarLayout.setExpanded(true, true);
        searchEnabled = false;
        ibPDF.setVisibility(View.VISIBLE);
        ibFilters.setVisibility(View.VISIBLE);
        ivClear.setVisibility(View.GONE);
        linearNO.setVisibility(View.GONE);
        linearno.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        loadAllItemsData(sorting);

    }

    //-------------------------------------------------------------------------
    private void onSortClicked(View view) {
        // The sheet gets the current key and a reference to this fragment.
        AllItemsSortingBottomSheet allItemsSortingBottomSheet =
                new AllItemsSortingBottomSheet(requireActivity(), sorting, this);
        allItemsSortingBottomSheet.show(getChildFragmentManager(), "AllItemsSortingBottomSheet");

    }

    //-------------------------------------------------------------------------
    private void onPdfClicked(View view) {

        // Three checks come before any PDF work: the list must not be empty, its size must not
        // exceed pdfListSize (default 1000, so 1200 items shows Limit: Max 1000 entries), and the
        // storage permission must be held.
        if (arrayList != null && arrayList.size() > 0) {

            if (arrayList.size() <= SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {

                if (!ParentClass.hasPermissions(requireActivity(), PERMISSIONS)) {
                    // When the permission is missing, it is requested with code 200 and this tap
                    // ends; a later tap with the permission granted reaches the ad step.
                    ActivityCompat.requestPermissions(requireActivity(), PERMISSIONS, 200);
                } else {
                    // generatePDF is passed as the callback for the ad step, together with the
                    // dialog and the ads flag.
                    AdManagerPDF.loadAndShowAd(requireActivity(), progressDialog, () -> generatePDF(),
                            ((ParentClass) requireActivity()).checkAdsCriteria());
                }

            } else
                Toast.makeText(requireActivity(),
                        "Limit: Max "+SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)+" entries", Toast.LENGTH_SHORT).show();

        } else
            Toast.makeText(requireActivity(), "No data found!", Toast.LENGTH_SHORT).show();

    }

    //-------------------------------------------------------------------------
    private void generatePDF() {
        // Chooses one of two pipelines. With loadDataOnBG, pdfOnBackground builds the HTML on the
        // executor and hands it to the host's makePDF; otherwise doWebViewPrint renders the HTML
        // in an off-screen WebView and prints it to a file.
        if (MyApplication.loadDataOnBG)
            pdfOnBackground();
        else
            doWebViewPrint();
    }

    //-------------------------------------------------------------------------
    private void onRateListClicked(View view) {
        // Opens the rate list screen with no extras.
        Intent intent = new Intent(requireActivity(), RateListActivity.class);
        startActivity(intent);
    }

    //-------------------------------------------------------------------------
    private void onStockValueClicked(View view) {
        // Opens the stock value screen with no extras.
        Intent intent = new Intent(requireActivity(), StockValueActivity.class);
        startActivity(intent);
    }

    //-------------------------------------------------------------------------
    public void loadAllItemsData(String sort) {
        // Stores the key first so later reloads reuse it, then sorts arrayList in place and hands
        // it to setDataAdapter. The keys are oldest, a-z, z-a, highest, least, highQty and lowQty;
        // any other key, recent included, sorts by update time with the newest first. Only that
        // default sort is inside a try; an exception from any other comparator reaches the caller,
        // and setDataAdapter is skipped.
        sorting = sort;

        switch (sort){
            // default is written first but is still chosen only when no case label matches.
            default:
                try {
                    // An exception here, such as one caused by a null update value, is printed,
                    // and the list is then shown in whatever order the sort left it.
                    Collections.sort(arrayList, AllItemsFragment::sortUpdatedDescending);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "oldest":
                Collections.sort(arrayList, AllItemsFragment::sortUpdatedAscending);
                break;
            case "a-z":
                Collections.sort(arrayList, AllItemsFragment::sortNameAscending);
                break;
            case "z-a":
                Collections.sort(arrayList, AllItemsFragment::sortNameDescending);
                break;
            case "highest":
                Collections.sort(arrayList, AllItemsFragment::sortTotalAmountDescending);
                break;
            case "least":
                Collections.sort(arrayList, AllItemsFragment::sortTotalAmountAscending);
                break;
            case "highQty":
                Collections.sort(arrayList, AllItemsFragment::sortQtyDescending);
                break;
            case "lowQty":
                Collections.sort(arrayList, AllItemsFragment::sortQtyAscending);
                break;
        }

        setDataAdapter();
    }

    //-------------------------------------------------------------------------
    final void setDataAdapter() {
        try {
            // Copies arrayList into recyclerList rather than replacing recyclerList, because the
            // adapter was built with that same list object and would not see a new one. The
            // adapter is created on the first call only; later calls just notify it that the data
            // changed.
            if (recyclerList == null)
                recyclerList = new ArrayList<>();
            else
                recyclerList.clear();

            recyclerList.addAll(arrayList);

            if (adapter == null) {
                adapter = new AllItemsAdapter(requireActivity(), recyclerList, this, "1");
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            // In search mode the current text, trimmed, is applied again so the reloaded list
            // stays filtered. Otherwise the box is emptied and focus moves to the hidden etHidden
            // field, so the search box no longer holds focus.
            if (searchEnabled) {

                if (adapter != null) {
                    adapter.getFilter().filter(etSearch.getText().toString().trim());
                }
            } else {
                etSearch.setText("");
                etSearch.clearFocus();
                etHidden.requestFocus();
            }
            try {
                // The keyboard is hidden on every call, in both branches, using etHidden's window
                // token.
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The empty-state and count update runs last so it sees the list just loaded. Any
            // exception in this method is printed and ends the update.
            calculateTotalStockValue();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------
    private void calculateTotalStockValue() {
        // Computes no sum: it switches between the list and the empty state and writes the item
        // count. Example: with 0 items the search bar and the list are hidden and linearAnimation
        // with its animation is shown; with 3 items the list is shown, the empty views are hidden
        // and tvCount reads 3.
        try {
            if (arrayList.size() > 0) {
                rlSearch.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                linearNO.setVisibility(View.GONE);
                linearno.setVisibility(View.GONE);
                linearAnimation.setVisibility(View.GONE);

            } else {
                if (SharedPreferenceClass.getBooleanValue("showItemDialog", true)) {

                    linearBottomDai.setVisibility(View.GONE);
                    linearno.setVisibility(View.VISIBLE);
                    linearNO.setVisibility(View.GONE);
                } else {
                    linearBottomDai.setVisibility(View.GONE);
                    linearno.setVisibility(View.VISIBLE);
                    linearNO.setVisibility(View.GONE);
                }

                // The animation is loaded and started only the first time the list is empty; after
                // that anim_left_to_right is not null and only visibility changes.
                if (anim_left_to_right == null) {
                    anim_left_to_right = AnimationUtils.loadAnimation(requireActivity(), R.anim.left_to_right);
                    ivAnimation.startAnimation(anim_left_to_right);
                }

                rlSearch.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                linearAnimation.setVisibility(View.VISIBLE);
            }

            // The count comes from arrayList, the full list, so it stays the same while a search
            // filters the adapter.
            tvCount.setText(String.valueOf(arrayList.size()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------
    private void doWebViewPrint() {
        // Makes a WebView that is never added to the layout and uses it only to render the report.
        // Printing starts in onPageFinished, so the print adapter is made from the loaded page.
        // The dialog shown here is closed by onPrintJobFinished or by the error path in
        // createWebPrintJob.
        if (arrayList != null && arrayList.size() > 0) {
            // Create a WebView object specifically for printing
            progressDialog.show();

            String htmlToPrint = "";
            WebView webView = new WebView(requireActivity());
            printWebView = webView;

            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView handle any navigation itself rather than
                    // passing it to another app.
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    createWebPrintJob(view);
                }
            });

            // Any stored language containing ur picks the Urdu layout; an empty or any other value
            // picks the English one.
            String lang = SharedPreferenceClass.getValue("language","");

            if (lang.contains("ur"))
                htmlToPrint = urduPrint();
            else
                htmlToPrint = finalPrint();

            // With the asset base URL, the relative font URL fonts/roboto.ttf in the HTML resolves
            // inside the app's assets folder.
            webView.loadDataWithBaseURL("file:///android_asset/", htmlToPrint, "text/HTML", "UTF-8", null);

        } else {
            Toast.makeText(requireActivity(), "No data found!", Toast.LENGTH_SHORT).show();
        }
    }

    //-------------------------------------------------------------------------
    private void createWebPrintJob(WebView webView) {
        try {
            // Prints the loaded page to a PDF: A4 paper, 600 by 600 dpi, no margins, written by
            // pdfPrint.printNew into the Documents folder of the app's external files directory,
            // with the cache path passed as well.
            String jobName = getString(R.string.app_name) + " Document";

            // Creating own PDF Adapter
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();


            // mkdirs creates the folder and any missing parent folders.
            File dir = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");

            if (!dir.exists()) {
                dir.mkdirs();
            }

            pdfPrint myPrint = new pdfPrint(attributes, requireActivity());
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
            // The current time in milliseconds keeps each name distinct: All_Items_Report_, then
            // the millisecond count, then .pdf.
            String fileName = "All_Items_Report"+"_"+System.currentTimeMillis() + ".pdf";
            myPrint.printNew(printAdapter, dir, fileName, requireActivity().getCacheDir().getPath());

            // The preview opens on a fixed 3000 ms timer, not on a completion signal from
            // printNew. The Handler is made on the main thread here, since WebViewClient callbacks
            // run there, so onPrintJobFinished runs on the main thread too.
            new Handler().postDelayed(() -> onPrintJobFinished(dir, fileName), 3000);
        } catch (Exception e) {
            // On any failure the dialog is closed and the exception is shown in a toast, so the
            // non-cancelable dialog does not stay up.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            ViewUtils.showExceptionToastFromActivity(e, requireActivity(), Toast.LENGTH_LONG);
        }
    }

    /**
     * Builds the English report as one HTML string. MyApplication.pdfBold chooses the layout: bold
     * uses the roboto face at weight 600 and adds a # column of serial numbers from 1; the other
     * layout has three columns, Item, Unit and Stock in Hand. Both read arrayList in its current
     * sorted order and end with the host's header and footer markup.
     */
    private String finalPrint() {

        SharedPreferenceClass.getValue("username", "");

        Locale locale = Locale.US;

        // Both dates use Locale.US, so month names and AM/PM stay in English whatever the device
        // locale; date fills the As of Today line and dateTime the Report Generated line.
        SimpleDateFormat df = new SimpleDateFormat("dd MMM yy", locale);
        String date = df.format(Calendar.getInstance().getTime());

        SimpleDateFormat time = new SimpleDateFormat("hh:mm aa | dd MMM yy", locale);
        String dateTime = time.format(Calendar.getInstance().getTime());

        String businessNumber = "";
        businessNumber = SharedPreferenceClass.getValue("phone", "");

        String businessPhone = "";
        businessPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);

        if(businessPhone != null && !businessPhone.isEmpty())
            businessNumber = businessPhone;

        businessNumber =  businessNumber.replaceAll("[^0-9]", "");

        if (businessNumber.startsWith("92"))
            businessNumber = businessNumber.replaceFirst("92", "0");

        // itemSize is read once, for the No. of Items line, before any row is written.
        int itemSize = arrayList.size();
        String pdfHtml = "";

        if (MyApplication.pdfBold) {
            // The outer table's thead and tfoot hold spacer divs 85px and 70px tall, the heights
            // the CSS gives .header and .footer, which print as fixed at the top and bottom. A
            // thead shown as table-header-group repeats on each printed page, so rows do not run
            // under those fixed parts. The @page rule removes page margins to match the no-margins
            // print attributes.
            pdfHtml = "<html><head>" +
                "    <style>" +
                "@font-face {" +
                "    font-family: roboto;" +
                "    src: url('fonts/roboto.ttf')" +
                "}" +
                "        body{" +
                "            margin: 0px;" +
                "        }" +
                "                .footer {" +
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
                "                @media print {" +
                "            .header {" +
                "                position: fixed;" +
                "                top: 0;" +
                "            }" +

                "            .footer {" +
                "                position: fixed;" +
                "                bottom: 0;" +
                "            }" +

                "                        @page {" +
                "                margin: 0px;" +
                "            }" +

                "                    }" +
                "                .footer, .footer-space {" +
                "            height: 70px;" +
                "            width: 100%;" +
                "        }" +
                "        .header, .header-space {" +
                "            height: 85px;" +
                "            width: 100%;" +
                "        }" +
                "                .app-link{" +
                "            text-decoration: none;" +
                "            color: white;" +
                "        }" +
                "        .transaction-table td{" +
                "            padding: 10px;" +
                "            border: 1px solid darkgray;" +
                "        }" +
                "                .transaction-table th{" +
                "            padding: 10px !important;" +
                "            background: #f0f2f5 ;" +
                "        }" +
                "        .transaction-table{" +
                "            border-collapse: collapse;" +
                "            width: 100%; border-spacing: 0px;" +
                "            border: 1px solid darkgray;" +
                "        }" +
                "                .install-btn{" +
                "            background: white;" +
                "            padding: 5px;" +
                "            font-size: 11px;" +
                "            text-decoration: none;" +
                "            font-weight: 700;" +
                "            margin-left: 15px;" +
                "            border-radius: 4px;" +
                "        }" +
                "                .call-btn{" +
                "            color: white;" +
                "            text-decoration: none;" +
                "        }" +
                "                .font-10{" +
                "            font-size: 10px;" +
                "        }" +
                "                .amount-td{" +
                "            padding-top: 10px; " +
                "            padding-bottom: 7px;" +
                "            text-align: right;" +
                "            word-break: break-word;" +
                "        }" +
                "                .color-green{" +
                "            background: #E5FFF2 !important;" +
                "        }" +
                "                .color-red{" +
                "            background: #FFEDED  !important;" +
                "        }" +
                "                .text-center{" +
                "            text-align: center;" +
                "        }" +
                "                .border-bottom{" +
                "            border-bottom: 1px solid darkgray;" +
                "        }" +
                "                .grand-total{" +
                "            margin-top: 10px;" +
                "        }" +
                "                .total-balance-box{" +
                "            width: 100%;" +
                "            margin-bottom: 20px;" +
                "            border: 1px solid darkgray;" +
                "        }" +
                "                 .total-balance-box table{" +
                "            width: 100%; " +
                "            line-height: 1.4;" +
                "            font-size: 15px;" +
                "            font-weight: 500;" +
                "            padding: 20px;" +
                "            text-align: center;" +
                "        }" +
                "                .red-color{" +
                "            color: #F00000;" +
                "        }" +
                "                .green-color{" +
                "            color: #009900;" +
                "        }" +
                "                .zero-color{" +
                "            color: #9494b8;" +
                "        }" +
                "                .padding-zero{" +
                "            padding: 0px !important;" +
                "        }" +
                "                .empty-table{" +
                "            width: 0px !important;" +
                "            padding: 0px;" +
                "        }" +
                "                .td-line{" +
                "            height: 55px;" +
                "            border-right: 1px solid darkgray;" +
                "            padding: 0px;" +
                "        }" +
                "                .text-left{" +
                "            text-align: left !important;" +
                "        }" +
                "                .gray-color{" +
                "            color: gray !important;" +
                "        }" +
                "                .border-left-zero{" +
                "            border-left: 0px !important;" +
                "        }" +
                "                .border-right-zero{" +
                "            border-right: 0px !important;" +
                "        }" +
                "        .padding-left-ten{" +
                "            padding-left: 10px !important;" +
                "        }" +
                "    </style>" +
                "</head>" +
                "<body>" +
                "<table style='width: 100%;'>" +
                "    <thead>" +
                "    <tr>" +
                "        <td>" +
                "            <div class='header-space'>&nbsp;</div>" +
                "        </td>" +
                "    </tr>" +
                "    </thead>" +
                "    <tbody>" +
                "    <tr>" +
                "        <td style='padding: 25px'>" +
                "            <div style='text-align: center'>" +
                "                <h2 style='margin: 0px; font-family: roboto; font-weight:600 !important;'>Items List Report</h2>" +
                "                <p class='gray-color' style='font-family: roboto; font-weight:600 !important;'>" +
                "(As of Today - "+date+")" +
                "</p>" +
                "            </div>" +
                "            <p style='font-family: roboto; font-weight:600 !important;'>No. of Items: "+ itemSize +"</p>" +
                "            <table  class='font-12 transaction-table'>" +
                "                <thead class='heading'>" +
                "                <tr>" +
                "                    <th style='width: 6%; text-align: left; font-family: roboto; font-weight:600 !important;'>#</th>" +
                "                    <th style='width: 50%; text-align: left; font-family: roboto; font-weight:600 !important;'>Item</th>" +
                "                    <th style='width: 20%; text-align: left; font-family: roboto; font-weight:600 !important;'>Unit</th>" +
                "                    <th style='width: 24%; text-align: right; font-family: roboto; font-weight:600 !important;'>Stock in Hand</th>" +
                "                </tr>" +
                "                </thead>" +
                "                <tbody class=''>";

            // One table row per item, in list order; the serial number is the position plus one,
            // so the first row shows 1.
            for (int i = 0; i < arrayList.size(); i++) {
                ItemModel model = arrayList.get(i);
                String name = model.getName();
                String unit = model.getUnit();

                String srNo = String.valueOf(i + 1);

                // Known short unit codes become the matching string resource in the app's current
                // language. An unknown code prints as stored, and a null unit skips the mapping.
                if (unit != null) {
                    if (unit.equals("pcs"))
                        unit = getString(R.string.pieces_pcs);
                    else if (unit.equals("bags"))
                        unit = getString(R.string.bags_bags);
                    else if (unit.equals("kg"))
                        unit = getString(R.string.kilogram_kg);
                    else if (unit.equals("gm"))
                        unit = getString(R.string.gram_gm);
                    else if (unit.equals("ltr"))
                        unit = getString(R.string.litre_ltr);
                    else if (unit.equals("m"))
                        unit = getString(R.string.meter_m);
                    else if (unit.equals("tola"))
                        unit = getString(R.string.tola_tola);
                    else if (unit.equals("ft"))
                        unit = getString(R.string.foot_ft);
                    else if (unit.equals("box"))
                        unit = getString(R.string.box);
                    else if (unit.equals("pkt"))
                        unit = getString(R.string.packet);
                    else if (unit.equals("ctn"))
                        unit = getString(R.string.carton);
                    else if (unit.equals("dzn"))
                        unit = getString(R.string.dozen);
                    else if (unit.equals("bdl"))
                        unit = getString(R.string.bundle);
                    else if (unit.equals("rim"))
                        unit = getString(R.string.rim);
                    else if (unit.equals("qtr"))
                        unit = getString(R.string.quarter);
                    else if (unit.equals("can"))
                        unit = getString(R.string.can);
                    else if (unit.equals("btl"))
                        unit = getString(R.string.bottles);
                    else if (unit.equals("lbs"))
                        unit = getString(R.string.pound);
                    else if (unit.equals("roll"))
                        unit = getString(R.string.roll);
                    else if (unit.equals("gln"))
                        unit = getString(R.string.gallon);
                    else if (unit.equals("than"))
                        unit = getString(R.string.than);
                    else if (unit.equals("mann"))
                        unit = getString(R.string.mann);
                    else if (unit.equals("ton"))
                        unit = getString(R.string.ton);
                    else if (unit.equals("crt"))
                        unit = getString(R.string.crate);
                    else if (unit.equals("yd"))
                        unit = getString(R.string.yards);
                    else if (unit.equals("hrs"))
                        unit = getString(R.string.hours);
                    else if (unit.equals("qtl"))
                        unit = getString(R.string.quintal);
                    else if (unit.equals("mg"))
                        unit = getString(R.string.milligram);
                }

                // The numeric quantity chooses the colour, while the cell text comes from getsQty.
                double qty = model.getQty();

                // Name and unit go through escapeHtml, so characters such as < or & in them show
                // as text and are not read as markup.
                pdfHtml += "                <tr class='text-center border-bottom'>" +
                        "                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" +
                        srNo +
                        "</td>" +

                        "                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" +
                        escapeHtml(name) +
                        "</td>" +

                        "                    <td class='amount-td text-left border-left-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" +
                        escapeHtml(unit) +
                        "</td>";

                // Quantities above 5 get green-color and the rest red-color: 6 or 5.5 are green;
                // 5, 0 and negative values are red.
                if (qty > 5)
                    pdfHtml += "                    <td class='amount-td green-color' style='font-family: roboto; font-weight:600 !important;'>" +
                            model.getsQty() +
                            "</td>";
                else
                    pdfHtml += "                    <td class='amount-td red-color' style='font-family: roboto; font-weight:600 !important;'>" +
                            model.getsQty() +
                            "</td>";

                pdfHtml += "                </tr>";


                // Only the executor path reports progress, passing the row index, the total and
                // the dialog to reportProgress; the WebView path builds on the main thread without
                // it.
                if (MyApplication.loadDataOnBG) {
                    ((ParentClass) requireActivity()).reportProgress(i, arrayList.size(), progressDialog);
                }
            }


            // Closes the items table, adds the generation time, then closes the outer page table
            // with its footer spacer.
            pdfHtml += "                </tbody>" +
                "            </table>" +
                "            <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>" +
                "Report Generated : "+ dateTime
                + "</p>" +
                "        </td>" +
                "    </tr>" +
                "    </tbody>" +
                "    <tfoot>" +
                "    <tr>" +
                "        <td>" +
                "            <div class='footer-space'>&nbsp;</div>" +
                "        </td>" +
                "    </tr>" +
                "    </tfoot>" +
                "</table>";

            // The host's header and footer markup, requested with en, goes after the table and
            // just before the body closes.
            pdfHtml += ((StockManagementActivity)requireActivity()).pdfHeaderFooter("en");

            pdfHtml += "</body></html>";

        } else {
            // Non-bold layout: the font family is set once on the body, headings carry no forced
            // weight, and there is no # column; the header widths are 55, 20 and 25 percent.
            pdfHtml = "<html><head>" +
                    "    <style>" +
                    "@font-face {" +
                    "    font-family: jameelnoorinastaleeq;" +
                    "    src: url('fonts/roboto.ttf')" +
                    "}" +
                    "        body {" +
                    "            font-family: 'jameelnoorinastaleeq', serif !important;" +
                    "            margin: 0px;" +
                    "        }" +
                    "                .footer {" +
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
                    "                @media print {" +
                    "            .header {" +
                    "                position: fixed;" +
                    "                top: 0;" +
                    "            }" +

                    "            .footer {" +
                    "                position: fixed;" +
                    "                bottom: 0;" +
                    "            }" +

                    "                        @page {" +
                    "                margin: 0px;" +
                    "            }" +

                    "                    }" +
                    "                .footer, .footer-space {" +
                    "            height: 70px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .header, .header-space {" +
                    "            height: 85px;" +
                    "            width: 100%;" +
                    "        }" +
                    "                .app-link{" +
                    "            text-decoration: none;" +
                    "            color: white;" +
                    "        }" +
                    "        .transaction-table td{" +
                    "            padding: 10px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "                .transaction-table th{" +
                    "            padding: 10px !important;" +
                    "            background: #f0f2f5 ;" +
                    "        }" +
                    "        .transaction-table{" +
                    "            border-collapse: collapse;" +
                    "            width: 100%; border-spacing: 0px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "                .install-btn{" +
                    "            background: white;" +
                    "            padding: 5px;" +
                    "            font-size: 11px;" +
                    "            text-decoration: none;" +
                    "            font-weight: 700;" +
                    "            margin-left: 15px;" +
                    "            border-radius: 4px;" +
                    "        }" +
                    "                .call-btn{" +
                    "            color: white;" +
                    "            text-decoration: none;" +
                    "        }" +
                    "                .font-10{" +
                    "            font-size: 10px;" +
                    "        }" +
                    "                .amount-td{" +
                    "            padding-top: 10px; " +
                    "            padding-bottom: 7px;" +
                    "            text-align: right;" +
                    "            word-break: break-word;" +
                    "        }" +
                    "                .color-green{" +
                    "            background: #E5FFF2 !important;" +
                    "        }" +
                    "                .color-red{" +
                    "            background: #FFEDED  !important;" +
                    "        }" +
                    "                .text-center{" +
                    "            text-align: center;" +
                    "        }" +
                    "                .border-bottom{" +
                    "            border-bottom: 1px solid darkgray;" +
                    "        }" +
                    "                .grand-total{" +
                    "            margin-top: 10px;" +
                    "        }" +
                    "                .total-balance-box{" +
                    "            width: 100%;" +
                    "            margin-bottom: 20px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "                 .total-balance-box table{" +
                    "            width: 100%; " +
                    "            line-height: 1.4;" +
                    "            font-size: 15px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;" +
                    "        }" +
                    "                .red-color{" +
                    "            color: #F00000;" +
                    "        }" +
                    "                .green-color{" +
                    "            color: #009900;" +
                    "        }" +
                    "                .zero-color{" +
                    "            color: #9494b8;" +
                    "        }" +
                    "                .padding-zero{" +
                    "            padding: 0px !important;" +
                    "        }" +
                    "                .empty-table{" +
                    "            width: 0px !important;" +
                    "            padding: 0px;" +
                    "        }" +
                    "                .td-line{" +
                    "            height: 55px;" +
                    "            border-right: 1px solid darkgray;" +
                    "            padding: 0px;" +
                    "        }" +
                    "                .text-left{" +
                    "            text-align: left !important;" +
                    "        }" +
                    "                .gray-color{" +
                    "            color: gray !important;" +
                    "        }" +
                    "                .border-left-zero{" +
                    "            border-left: 0px !important;" +
                    "        }" +
                    "                .border-right-zero{" +
                    "            border-right: 0px !important;" +
                    "        }" +
                    "        .padding-left-ten{" +
                    "            padding-left: 10px !important;" +
                    "        }" +
                    "    </style>" +
                    "</head>" +
                    "<body>" +
                    "<table style='width: 100%;'>" +
                    "    <thead>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class='header-space'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </thead>" +
                    "    <tbody>" +
                    "    <tr>" +
                    "        <td style='padding: 25px'>" +
                    "            <div style='text-align: center'>" +
                    "                <h2 style='margin: 0px; '>Items List Report</h2>" +
                    "                <p class='gray-color' >(As of Today - " + date + ")" +
                    "</p>" +
                    "            </div>" +
                    "            <p >No. of Items: " + itemSize + "</p>" +
                    "            <table  class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 55%; text-align: left;'>Item</th>" +
                    "                    <th style='width: 20%; text-align: left;'>Unit</th>" +
                    "                    <th style='width: 25%; text-align: right;'>Stock in Hand</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";

            // Same row logic as the bold layout, without the serial number cell.
            for (int i = 0; i < arrayList.size(); i++) {
                ItemModel model = arrayList.get(i);
                String name = model.getName();
                String unit = model.getUnit();

                if (unit != null) {
                    if (unit.equals("pcs"))
                        unit = getString(R.string.pieces_pcs);
                    else if (unit.equals("bags"))
                        unit = getString(R.string.bags_bags);
                    else if (unit.equals("kg"))
                        unit = getString(R.string.kilogram_kg);
                    else if (unit.equals("gm"))
                        unit = getString(R.string.gram_gm);
                    else if (unit.equals("ltr"))
                        unit = getString(R.string.litre_ltr);
                    else if (unit.equals("m"))
                        unit = getString(R.string.meter_m);
                    else if (unit.equals("tola"))
                        unit = getString(R.string.tola_tola);
                    else if (unit.equals("ft"))
                        unit = getString(R.string.foot_ft);
                    else if (unit.equals("box"))
                        unit = getString(R.string.box);
                    else if (unit.equals("pkt"))
                        unit = getString(R.string.packet);
                    else if (unit.equals("ctn"))
                        unit = getString(R.string.carton);
                    else if (unit.equals("dzn"))
                        unit = getString(R.string.dozen);
                    else if (unit.equals("bdl"))
                        unit = getString(R.string.bundle);
                    else if (unit.equals("rim"))
                        unit = getString(R.string.rim);
                    else if (unit.equals("qtr"))
                        unit = getString(R.string.quarter);
                    else if (unit.equals("can"))
                        unit = getString(R.string.can);
                    else if (unit.equals("btl"))
                        unit = getString(R.string.bottles);
                    else if (unit.equals("lbs"))
                        unit = getString(R.string.pound);
                    else if (unit.equals("roll"))
                        unit = getString(R.string.roll);
                    else if (unit.equals("gln"))
                        unit = getString(R.string.gallon);
                    else if (unit.equals("than"))
                        unit = getString(R.string.than);
                    else if (unit.equals("mann"))
                        unit = getString(R.string.mann);
                    else if (unit.equals("ton"))
                        unit = getString(R.string.ton);
                    else if (unit.equals("crt"))
                        unit = getString(R.string.crate);
                    else if (unit.equals("yd"))
                        unit = getString(R.string.yards);
                    else if (unit.equals("hrs"))
                        unit = getString(R.string.hours);
                    else if (unit.equals("qtl"))
                        unit = getString(R.string.quintal);
                    else if (unit.equals("mg"))
                        unit = getString(R.string.milligram);
                }

                double qty = model.getQty();

                // Name then unit, both escaped, followed by the coloured quantity cell.
                pdfHtml += "                <tr class='text-center border-bottom'>" +
                        "                    <td class='amount-td text-left border-right-zero padding-left-ten' >" + escapeHtml(name) + "</td>" +

                        "                    <td class='amount-td text-left border-left-zero padding-left-ten' >" + escapeHtml(unit) + "</td>";



                // Same colour rule: above 5 is green, otherwise red.
                if (qty > 5)
                    pdfHtml += "                    <td class='amount-td green-color' >" + model.getsQty() + "</td>";
                else
                    pdfHtml += "                    <td class='amount-td red-color' >" + model.getsQty() + "</td>";

                pdfHtml += "                </tr>";

                if (MyApplication.loadDataOnBG) {
                    ((ParentClass) requireActivity()).reportProgress(i, arrayList.size(), progressDialog);
                }
            }


            pdfHtml += "                </tbody>" +
                    "            </table>" +
                    "            <p class='font-10' >" +
                    "Report Generated : " + dateTime
                    + "</p>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tbody>" +
                    "    <tfoot>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class='footer-space'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tfoot>" +
                    "</table>";

            // As in the bold layout, the host's markup for en closes the page.
            pdfHtml += ((StockManagementActivity) requireActivity()).pdfHeaderFooter("en");

            pdfHtml += "</body></html>";
        }

        return pdfHtml;
    }

    /**
     * Builds the report for an Urdu language setting. The fixed labels are written as Unicode
     * escapes, and the columns run in reverse of the English order so the table reads from right
     * to left: stock first, then unit, item and, in the bold layout, the serial number. As in
     * finalPrint, pdfBold chooses the layout and rows follow arrayList's current order.
     */
    private String urduPrint() {

        SharedPreferenceClass.getValue("username", "");

        Locale locale = Locale.US;

        // Dates use Locale.US, so the date digits and month names stay in Latin script inside the
        // Urdu text.
        SimpleDateFormat df = new SimpleDateFormat("dd MMM yy", locale);
        String date = df.format(Calendar.getInstance().getTime());

        SimpleDateFormat time = new SimpleDateFormat("hh:mm aa | dd MMM yy", locale);
        String dateTime = time.format(Calendar.getInstance().getTime());

        String businessNumber = "";
        businessNumber = SharedPreferenceClass.getValue("phone", "");

        String businessPhone = "";
        businessPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);

        if(businessPhone != null && !businessPhone.isEmpty())
            businessNumber = businessPhone;

        businessNumber =  businessNumber.replaceAll("[^0-9]", "");

        if (businessNumber.startsWith("92"))
            businessNumber = businessNumber.replaceFirst("92", "0");

        int itemSize = arrayList.size();
        String pdfHtml = "";

        if (MyApplication.pdfBold) {

            // This style sheet differs from the English one: amount-td aligns left, text-right
            // right-aligns the text columns, cells use 12px and header cells 13px, and the footer
            // spacer is 75px tall.
            pdfHtml = "<head>" +
                "    <style>" +
                "@font-face {" +
                "    font-family: jameelnoorinastaleeq;" +
                "    src: url('fonts/roboto.ttf')" +
                "}" +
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

                "                .font-12 td {" +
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
                "            width: 100%;  " +
                "           order-spacing: 0px;" +
                "            border: 1px solid darkgray;" +
                "        }" +

                "        .total-balance-box tbody{" +
                "            font-size: 17px;" +
                "        }" +


                "                .install-btn{" +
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


                "                .total-balance-box table{" +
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

                "                .gray-color{" +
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

                "                .text-right{" +
                "            text-align: right !important;" +
                "        }" +


                "    </style>" +
                "</head>" +
                "<body>" +
                "<table style='width: 100%;'>" +
                "    <thead>" +
                "    <tr>" +
                "        <td>" +
                "            <div class='header-space'>&nbsp;</div>" +
                "        </td>" +
                "    </tr>" +
                "    </thead>" +
                "    <tbody>" +
                "    <tr>" +
                "        <td style='padding: 25px'>" +
                "            <div style='text-align: center'>" +
                "                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>\u0627\u0653\u0626\u0679\u0645\u0632 \u0644\u0650\u0633\u0679 \u0631\u067e\u0648\u0631\u0679</h2>" +
                "                <p class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + date + " - \u0627\u0653\u062c \u062a\u06a9)</p>" +
                "            </div>" +
                "            <p style='text-align: right; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u06a9\u0644 \u0627\u0653\u0626\u0679\u0645\u0632 : "+ itemSize +" </p>" +
                "            <table  class='font-12 transaction-table'>" +
                "                <thead class='heading'>" +
                "                <tr>" +
                "                    <th style='width: 24%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0627\u0633\u0679\u0627\u06a9 \u0627\u0646 \u06c1\u06cc\u0646\u0688</th>" +
                "                    <th style='width: 20%; text-align: right; font-family: jameelnoorinastaleeq;'>\u06cc\u0648\u0646\u0679</th>" +
                "                    <th style='width: 50%; text-align: right; font-family: jameelnoorinastaleeq;'>\u0627\u0653\u0626\u0679\u0645</th>" +
                "                    <th style='width: 6%; text-align: right; font-family: jameelnoorinastaleeq;'>#</th>" +
                "                </tr>" +
                "                </thead>" +
                "                <tbody class=''>";

            // Rows are written in reverse column order to match the header: quantity, then unit,
            // name and serial number.
            for (int i = 0; i < arrayList.size(); i++) {
                ItemModel model = arrayList.get(i);

                String name = model.getName();
                String unit = model.getUnit();

                // The serial number is the position plus one and goes in the rightmost cell.
                String srNo = String.valueOf(i + 1);

                if (unit != null) {
                    if (unit.equals("pcs"))
                        unit = getString(R.string.pieces_pcs);
                    else if (unit.equals("bags"))
                        unit = getString(R.string.bags_bags);
                    else if (unit.equals("kg"))
                        unit = getString(R.string.kilogram_kg);
                    else if (unit.equals("gm"))
                        unit = getString(R.string.gram_gm);
                    else if (unit.equals("ltr"))
                        unit = getString(R.string.litre_ltr);
                    else if (unit.equals("m"))
                        unit = getString(R.string.meter_m);
                    else if (unit.equals("tola"))
                        unit = getString(R.string.tola_tola);
                    else if (unit.equals("ft"))
                        unit = getString(R.string.foot_ft);
                    else if (unit.equals("box"))
                        unit = getString(R.string.box);
                    else if (unit.equals("pkt"))
                        unit = getString(R.string.packet);
                    else if (unit.equals("ctn"))
                        unit = getString(R.string.carton);
                    else if (unit.equals("dzn"))
                        unit = getString(R.string.dozen);
                    else if (unit.equals("bdl"))
                        unit = getString(R.string.bundle);
                    else if (unit.equals("rim"))
                        unit = getString(R.string.rim);
                    else if (unit.equals("qtr"))
                        unit = getString(R.string.quarter);
                    else if (unit.equals("can"))
                        unit = getString(R.string.can);
                    else if (unit.equals("btl"))
                        unit = getString(R.string.bottles);
                    else if (unit.equals("lbs"))
                        unit = getString(R.string.pound);
                    else if (unit.equals("roll"))
                        unit = getString(R.string.roll);
                    else if (unit.equals("gln"))
                        unit = getString(R.string.gallon);
                    else if (unit.equals("than"))
                        unit = getString(R.string.than);
                    else if (unit.equals("mann"))
                        unit = getString(R.string.mann);
                    else if (unit.equals("ton"))
                        unit = getString(R.string.ton);
                    else if (unit.equals("crt"))
                        unit = getString(R.string.crate);
                    else if (unit.equals("yd"))
                        unit = getString(R.string.yards);
                    else if (unit.equals("hrs"))
                        unit = getString(R.string.hours);
                    else if (unit.equals("qtl"))
                        unit = getString(R.string.quintal);
                    else if (unit.equals("mg"))
                        unit = getString(R.string.milligram);
                }

                double qty = model.getQty();

                pdfHtml += "                <tr class='text-center border-bottom'>";

                // The quantity cell comes first so it sits under the leftmost header; above 5 is
                // green, 5 or less red.
                if (qty > 5)
                    pdfHtml += "                    <td class='amount-td green-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                            model.getsQty() +
                            "</td>";
                else
                    pdfHtml += "                    <td class='amount-td red-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                            model.getsQty() +
                            "</td>";

                pdfHtml += "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                            escapeHtml(unit) +
                            "</td>" +

                            "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                            escapeHtml(name) +
                            "</td>" +

                            "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                            srNo +
                            "</td>" +

                            "                </tr>";

                // Progress is reported only on the executor path, as in finalPrint.
                if (MyApplication.loadDataOnBG) {
                    ((ParentClass) requireActivity()).reportProgress(i, arrayList.size(), progressDialog);
                }
            }


            // The closing line puts dateTime before a fixed label, right-aligned, then closes the
            // outer table with its footer spacer.
            pdfHtml += "                </tbody>" +
                    "            </table>" +
                    "            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> " +
                    dateTime + " : \u062a\u0627\u0631\u06cc\u062e \u0631\u067e\u0648\u0631\u0679" +
                    " </p>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tbody>" +
                    "    <tfoot>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class='footer-space'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tfoot>" +
                    "</table>";

            // The header and footer are requested with ur.
            pdfHtml += ((StockManagementActivity)requireActivity()).pdfHeaderFooter("ur");

            pdfHtml += "</body></html>";

        } else {
            // Non-bold Urdu layout: the font is set once on the body, weights are not forced to
            // 600, and only three columns print, with widths 25, 20 and 55 percent.
            pdfHtml = "<head>" +

                    "    <style>" +
                    "@font-face {" +
                    "    font-family: jameelnoorinastaleeq;" +
                    "    src: url('fonts/roboto.ttf')" +
                    "}" +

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

                    "                .font-12 td {" +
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
                    "            width: 100%;  " +
                    "           order-spacing: 0px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +

                    "        .total-balance-box tbody{" +
                    "            font-size: 17px;" +
                    "        }" +


                    "                .install-btn{" +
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


                    "                .total-balance-box table{" +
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

                    "                .gray-color{" +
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

                    "                .text-right{" +
                    "            text-align: right !important;" +
                    "        }" +


                    "    </style>" +
                    "</head>" +
                    "<body>" +
                    "<table style='width: 100%;'>" +
                    "    <thead>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class='header-space'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </thead>" +
                    "    <tbody>" +
                    "    <tr>" +
                    "        <td style='padding: 25px'>" +
                    "            <div style='text-align: center'>" +
                    "                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>\u0627\u0653\u0626\u0679\u0645\u0632 \u0644\u0650\u0633\u0679 \u0631\u067e\u0648\u0631\u0679</h2>" +
                    "                <p class='gray-color' style='font-family: jameelnoorinastaleeq; '>(" + date + " - \u0627\u0653\u062c \u062a\u06a9)</p>" +
                    "            </div>" +
                    "            <p style='text-align: right; font-family: jameelnoorinastaleeq; '>\u06a9\u0644 \u0627\u0653\u0626\u0679\u0645\u0632 : " + itemSize + " </p>" +
                    "            <table  class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 25%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0627\u0633\u0679\u0627\u06a9 \u0627\u0646 \u06c1\u06cc\u0646\u0688</th>" +
                    "                    <th style='width: 20%; text-align: right; font-family: jameelnoorinastaleeq;'>\u06cc\u0648\u0646\u0679</th>" +
                    "                    <th style='width: 55%; text-align: right; font-family: jameelnoorinastaleeq;'>\u0627\u0653\u0626\u0679\u0645</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";

            // Same unit mapping and escaping as the bold layout, without a serial number.
            for (int i = 0; i < arrayList.size(); i++) {
                ItemModel model = arrayList.get(i);

                String name = model.getName();
                String unit = model.getUnit();

                if (unit != null) {
                    if (unit.equals("pcs"))
                        unit = getString(R.string.pieces_pcs);
                    else if (unit.equals("bags"))
                        unit = getString(R.string.bags_bags);
                    else if (unit.equals("kg"))
                        unit = getString(R.string.kilogram_kg);
                    else if (unit.equals("gm"))
                        unit = getString(R.string.gram_gm);
                    else if (unit.equals("ltr"))
                        unit = getString(R.string.litre_ltr);
                    else if (unit.equals("m"))
                        unit = getString(R.string.meter_m);
                    else if (unit.equals("tola"))
                        unit = getString(R.string.tola_tola);
                    else if (unit.equals("ft"))
                        unit = getString(R.string.foot_ft);
                    else if (unit.equals("box"))
                        unit = getString(R.string.box);
                    else if (unit.equals("pkt"))
                        unit = getString(R.string.packet);
                    else if (unit.equals("ctn"))
                        unit = getString(R.string.carton);
                    else if (unit.equals("dzn"))
                        unit = getString(R.string.dozen);
                    else if (unit.equals("bdl"))
                        unit = getString(R.string.bundle);
                    else if (unit.equals("rim"))
                        unit = getString(R.string.rim);
                    else if (unit.equals("qtr"))
                        unit = getString(R.string.quarter);
                    else if (unit.equals("can"))
                        unit = getString(R.string.can);
                    else if (unit.equals("btl"))
                        unit = getString(R.string.bottles);
                    else if (unit.equals("lbs"))
                        unit = getString(R.string.pound);
                    else if (unit.equals("roll"))
                        unit = getString(R.string.roll);
                    else if (unit.equals("gln"))
                        unit = getString(R.string.gallon);
                    else if (unit.equals("than"))
                        unit = getString(R.string.than);
                    else if (unit.equals("mann"))
                        unit = getString(R.string.mann);
                    else if (unit.equals("ton"))
                        unit = getString(R.string.ton);
                    else if (unit.equals("crt"))
                        unit = getString(R.string.crate);
                    else if (unit.equals("yd"))
                        unit = getString(R.string.yards);
                    else if (unit.equals("hrs"))
                        unit = getString(R.string.hours);
                    else if (unit.equals("qtl"))
                        unit = getString(R.string.quintal);
                    else if (unit.equals("mg"))
                        unit = getString(R.string.milligram);
                }

                double qty = model.getQty();

                pdfHtml += "                <tr class='text-center border-bottom'>";

                // Quantity cell first, under the leftmost header, with the same above-5 colour
                // rule.
                if (qty > 5)
                    pdfHtml += "                    <td class='amount-td green-color' style='font-family: jameelnoorinastaleeq; '>" +
                            model.getsQty() +
                            "</td>";
                else
                    pdfHtml += "                    <td class='amount-td red-color' style='font-family: jameelnoorinastaleeq; '>" +
                            model.getsQty() +
                            "</td>";

                // Unit and then name, both right-aligned and escaped, close the row.
                pdfHtml += "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; '>" +
                        escapeHtml(unit) +
                        "</td>" +

                        "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; '>" +
                        escapeHtml(name) +
                        "</td>" +

                        "                </tr>";

                if (MyApplication.loadDataOnBG) {
                    ((ParentClass) requireActivity()).reportProgress(i, arrayList.size(), progressDialog);
                }
            }

            pdfHtml += "                </tbody>" +
                    "            </table>" +
                    "            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq; '> " +
                    dateTime + " : \u062a\u0627\u0631\u06cc\u062e \u0631\u067e\u0648\u0631\u0679" +
                    " </p>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tbody>" +
                    "    <tfoot>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class='footer-space'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tfoot>" +
                    "</table>";

            pdfHtml += ((StockManagementActivity)requireActivity()).pdfHeaderFooter("ur");

            pdfHtml += "</body></html>";
        }

        return pdfHtml;
    }

    //-------------------------------------------------------------------------
    private void GetDataOnExecutor() {
        // The progress view stays visible while the read runs on the shared executor and is hidden
        // in the same main-thread step that shows the data.
        linearProgress.setVisibility(View.VISIBLE);
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Read into a list of its own; it becomes arrayList only on the main thread, which
                // sorts and shows arrayList.
                final ArrayList<ItemModel> loaded = MyApplication.DA.getItems(MyApplication.business_id, "");

                // The post to the main looper is needed because the sort, the adapter update and
                // the view changes must run on the UI thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        arrayList = loaded;
                        // Uses the stored sorting key, so the last chosen order survives a reload.
                        loadAllItemsData(sorting);
                        linearProgress.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Runs after the fixed delay: closes the dialog, rebuilds the path from the same folder and
     * name given to printNew, and passes that file to the host's previewPdf. Exceptions, for
     * example from requireActivity once the fragment is detached, are printed.
     */
    private void onPrintJobFinished(File dir, String fileName) {
        try {
            if (progressDialog.isShowing())
                progressDialog.dismiss();

            File f = new File(dir.getAbsolutePath(), fileName);

            ((ParentClass) requireActivity()).previewPdf(requireActivity(), f);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Encodes text for an HTML cell. A null value stays null, so it still prints as before.
     */
    private static String escapeHtml(String s) {
        return s == null ? null : TextUtils.htmlEncode(s);
    }

    /**
     * The arguments are swapped so larger totals come first: 500 against 200 gives a positive
     * result, putting 200 after 500. Double.compare also gives a fixed place to NaN.
     */
    private static int sortTotalAmountDescending(ItemModel a, ItemModel b) {
        return Double.compare(b.getTotalAmount(), a.getTotalAmount());
    }

    /**
     * Ascending by quantity: 3 against 7 gives a negative result, so 3 comes first.
     */
    private static int sortQtyAscending(ItemModel a, ItemModel b) {
        return Double.compare(a.getQty(), b.getQty());
    }

    /**
     * Descending by quantity, through swapped arguments: 7 comes before 3.
     */
    private static int sortQtyDescending(ItemModel a, ItemModel b) {
        return Double.compare(b.getQty(), a.getQty());
    }

    /**
     * Ascending by total amount: 200 comes before 500.
     */
    private static int sortTotalAmountAscending(ItemModel a, ItemModel b) {
        return Double.compare(a.getTotalAmount(), b.getTotalAmount());
    }

    /**
     * Newest first, by swapping the arguments to the compareTo of whatever getUpdated_at returns.
     * A null value throws NullPointerException, which only the default case in loadAllItemsData
     * catches.
     */
    private static int sortUpdatedDescending(ItemModel a, ItemModel b) {
        return b.getUpdated_at().compareTo(a.getUpdated_at());
    }

    /**
     * Oldest first; a null update value throws here as well, and the oldest case does not catch
     * it.
     */
    private static int sortUpdatedAscending(ItemModel a, ItemModel b) {
        return a.getUpdated_at().compareTo(b.getUpdated_at());
    }

    /**
     * Case-insensitive because both names are lowercased: apple and Banana are compared as apple
     * and banana, so apple comes first, while a plain compare would put Banana first since
     * uppercase letters sort before lowercase. A null name throws NullPointerException.
     */
    private static int sortNameAscending(ItemModel a, ItemModel b) {
        return a.getName().toLowerCase().compareTo(b.getName().toLowerCase());
    }

    /**
     * Z to A through swapped arguments, with the same lowercasing and the same behaviour on null.
     */
    private static int sortNameDescending(ItemModel a, ItemModel b) {
        return b.getName().toLowerCase().compareTo(a.getName().toLowerCase());
    }


    /**
     * The dialog is shown and the field reset on the main thread before the work is queued. The
     * worker builds the HTML, then posts back to the main thread to call makePDF with the file
     * prefix All_Items_Report_.
     */
    private void pdfOnBackground(){

        progressDialog.show();
        pdfHtml = "";

        // Runs on the same application-wide executor that GetDataOnExecutor uses.
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {

                // Only lists of more than 500 items reset MyApplication.reportDelay, to a value
                // ViewUtils.scaleListSize derives from the list with the arguments 100 and 1000;
                // with 500 or fewer items it keeps its current value.
                if (arrayList.size() > 500)
                    MyApplication.reportDelay = ViewUtils.scaleListSize(arrayList, 100,1000);

                String lang = SharedPreferenceClass.getValue("language","");

                try {
                    // Same language rule as doWebViewPrint: a stored language containing ur picks
                    // the Urdu builder.
                    if (lang.contains("ur"))
                        pdfHtml = urduPrint();
                    else
                        pdfHtml = finalPrint();
                } catch (Exception e) {
                    // No report is made, so the dialog that no makePDF will close is closed here.
                    e.printStackTrace();
                    // The dismissal is posted because the dialog belongs to the main thread; the
                    // return keeps the worker from posting makePDF.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    });
                    return;
                }


                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ((ParentClass)requireActivity()).makePDF(requireActivity(), progressDialog, pdfHtml, "All_Items_Report_");
                    }
                });
            }
        });

    }

    //-------------------------------------------------------------------------
    public void showNodata(String count) {
        // Only show the empty state while a search text is entered
        if (!etSearch.getText().toString().isEmpty()) {
            // The count arrives as a string and is compared with 0 exactly. Example: with search
            // text xyz, count 0 shows linearNO and leaves the list view as it is, while count 4
            // hides linearNO and shows the list. With an empty search box linearNO is hidden
            // whatever the count.
            if (count.equals("0")) {
                linearNO.setVisibility(View.VISIBLE);
            } else {
                linearNO.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            linearNO.setVisibility(View.GONE);
        }
    }

    // Static entry points of AllItemsClickListener, FocusChangeDispatcher.
    public static void onClearSearchClicked(AllItemsFragment target, View view) {
        // Each static method here forwards to the private instance handler of the same name on
        // target, so code that holds a fragment reference can run the handler without access to
        // the private method.
        target.onClearSearchClicked(view);
    }

    public static void onPdfClicked(AllItemsFragment target, View view) {
        // Runs the same three checks as a tap on the PDF button.
        target.onPdfClicked(view);
    }

    public static void onRateListClicked(AllItemsFragment target, View view) {
        target.onRateListClicked(view);
    }

    public static void onSearchFocusChanged(AllItemsFragment target, View view, boolean b) {
        // Passes the focus flag through unchanged, so only a true value enters search mode.
        target.onSearchFocusChanged(view, b);
    }

    public static void onSearchIconClicked(AllItemsFragment target, View view) {
        target.onSearchIconClicked(view);
    }

    public static void onSortClicked(AllItemsFragment target, View view) {
        target.onSortClicked(view);
    }

    public static void onStockValueClicked(AllItemsFragment target, View view) {
        target.onStockValueClicked(view);
    }

    // Static entry points of AllItemsSortComparator.
    public static int compareByName(ItemModel a, ItemModel b) {
        // compareByName and compareNameAscending both delegate to the same case-insensitive A to Z
        // comparator, so they always agree.
        return sortNameAscending(a, b);
    }

    public static int compareByNameDesc(ItemModel a, ItemModel b) {
        // compareByNameDesc and compareNameDescending share the Z to A comparator.
        return sortNameDescending(a, b);
    }

    public static int compareByQty(ItemModel a, ItemModel b) {
        // compareByQty and compareQtyAscending share sortQtyAscending, the lowQty order.
        return sortQtyAscending(a, b);
    }

    public static int compareByQtyDesc(ItemModel a, ItemModel b) {
        // compareByQtyDesc and compareQtyDescending share sortQtyDescending, the highQty order.
        return sortQtyDescending(a, b);
    }

    public static int compareByTotalAmountDesc(ItemModel a, ItemModel b) {
        // compareByTotalAmountDesc and compareTotalAmountDescending give the highest order.
        return sortTotalAmountDescending(a, b);
    }

    public static int compareByUpdated(ItemModel a, ItemModel b) {
        // compareByUpdated, compareNewestFirst and compareUpdatedDescending all map to
        // sortUpdatedDescending, the order used for the default sort key.
        return sortUpdatedDescending(a, b);
    }

    public static int compareNameAscending(ItemModel a, ItemModel b) {
        return sortNameAscending(a, b);
    }

    public static int compareNameDescending(ItemModel a, ItemModel b) {
        return sortNameDescending(a, b);
    }

    public static int compareNewestFirst(ItemModel a, ItemModel b) {
        return sortUpdatedDescending(a, b);
    }

    public static int compareOldestFirst(ItemModel a, ItemModel b) {
        // compareOldestFirst and compareUpdatedAscending give the oldest order and throw on a null
        // update value.
        return sortUpdatedAscending(a, b);
    }

    public static int compareQtyAscending(ItemModel a, ItemModel b) {
        return sortQtyAscending(a, b);
    }

    public static int compareQtyDescending(ItemModel a, ItemModel b) {
        return sortQtyDescending(a, b);
    }

    public static int compareTotalAmountAscending(ItemModel a, ItemModel b) {
        // The least order: smaller total amounts first.
        return sortTotalAmountAscending(a, b);
    }

    public static int compareTotalAmountDescending(ItemModel a, ItemModel b) {
        return sortTotalAmountDescending(a, b);
    }

    public static int compareUpdatedAscending(ItemModel a, ItemModel b) {
        return sortUpdatedAscending(a, b);
    }

    public static int compareUpdatedDescending(ItemModel a, ItemModel b) {
        return sortUpdatedDescending(a, b);
    }
}
