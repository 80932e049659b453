/*
 * Fetches a catalogue of mobile bundles from the wallet server, turns each JSON entry into a
 * Bundle_Model, shows them in a vertical list and lets the user narrow the list with tab buttons
 * and a search box. getBundles runs one authorised GET request. Its response fills list with every
 * bundle, freq_used with the frequently used ones and typelist with the type tabs, then attaches
 * an adapter over list. Each tab click clears the search box and calls filters, which rebuilds
 * recyclerList from list or freq_used and swaps in a new adapter. Typing in the search box hands
 * the text to the current adapter's own filter. onCreateView must create all the lists before
 * getBundles runs, because the response handler writes into them.
 */
package com.eldetec.digikhata.activity.wallet.Ufone;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.wallet.Adapter.Bundles_Adapter;
import com.eldetec.digikhata.activity.wallet.Adapter.UfoneTypeAdapter;
import com.eldetec.digikhata.activity.wallet.Models.BundleTypeModel;
import com.eldetec.digikhata.activity.wallet.Models.Bundle_Model;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.WalletViewHelpers;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fragment whose view, lists and adapter are created in onCreateView. The response callbacks and
 * click listeners all work on these shared fields.
 */
public class UfoneBundle extends Fragment {
    ProgressDialog progressDialog;
    View view;
    RecyclerView recyclerView;
    public static boolean backs;
    /**
     * Scratch values shared by both parse loops in getBundles. They are reset to the text "null"
     * before each entry, so one entry's details never reach the next. Only some of them are copied
     * into the model.
     */
    String description, details, note, note1, gb, mb, offnet, onnet, all_network, sms, social_net;
    TextView tvAll, tvFu, tvStay, tvFreq, tvNO, tveasyCard;
    /**
     * The subset shown after a tab click. It is rebuilt by filters and holds the same model
     * objects as list or freq_used, not copies.
     */
    public ArrayList<Bundle_Model> recyclerList;
    /**
     * Set by the tab listeners next to their call to filters. Which items are shown depends only
     * on the string passed to filters, not on these flags.
     */
    boolean All = false, FreqUse = false, easycard = false, Stay = false;
    /**
     * list receives every entry of the response's "all" array, and freq_used every entry of
     * "frequently_used". filters reads from these two.
     */
    public ArrayList<Bundle_Model> FuList, list, filterlist,freq_used;
    /**
     * Passed to every Bundles_Adapter this fragment creates. onCreateView assigns it a newly
     * constructed instance of this class, not this fragment itself.
     */
    UfoneBundle zongBundles;
    RecyclerView typerecycelr;
    /**
     * Empty-state panel. Every place that shows it hides recyclerView, and the reverse.
     */
    public LinearLayout linearNO;
    /**
     * The adapter currently on recyclerView. It is replaced after each load and each filters call,
     * and the search box always filters whichever one is current.
     */
    Bundles_Adapter bundles_adapter;
    /**
     * A field rather than a local, so an entry without "bundleId" keeps the previous entry's
     * value. For example, entries {bundleId:7} then {} both get 7, and this carries over from the
     * main list into the frequently used list.
     */
    int bundleId;
    /**
     * Labels for the horizontal type tabs: two fixed entries followed by the server's bundle
     * types.
     */
    public ArrayList<BundleTypeModel> typelist;
    EditText etSearch;
    ImageView ivClear;

    /**
     * The context argument is ignored. The fragment gets its context only once it is attached.
     */
    public UfoneBundle(Context applicationContext) {
    }

    /**
     * Rebuilds recyclerList for one tab and shows it through a fresh adapter. The match text
     * chooses the source: "frequently used" copies freq_used, "All" copies list, and any other
     * text keeps the entries of list whose pkgType equals it exactly. The getter and setter pairs
     * inside the loops write each value back unchanged, so the items reach recyclerList as they
     * are. It needs onCreateView to have run, because it uses recyclerView, linearNO and
     * requireActivity.
     */
    public void filters(String str) {
        recyclerList.clear();
        // Case-insensitive only here. "Frequently Used" and "frequently used" both select
        // freq_used, but "all" would not reach the next branch and would be treated as a type
        // name.
        if (str != null && str.toLowerCase().equals("frequently used")) {
            for (int i = 0; i < freq_used.size(); i++) {
                Bundle_Model item = freq_used.get(i);
                int id = item.getId();
                String name = item.getName();
                double price = item.getPrice();
                int expireInDays = item.getExpireInDays();
                String bundlesDetails = item.getBundlesDetails();
                String pkgType = item.getPkgType();
                int discountToADC = item.getDiscountToADC();
                int promoID = item.getPromoID();
                int promoID2 = item.getPromoID2();


                item.setId(id);
                item.setName(name);
                item.setPrice(price);
                item.setExpireInDays(expireInDays);
                item.setBundlesDetails(bundlesDetails);
                item.setPkgType(pkgType);
                item.setDiscountToADC(discountToADC);
                item.setPromoID(promoID);
                item.setPromoID2(promoID2);


                String pkgType1 = item.getPkgType();


                item.setId(id);
                item.setName(name);
                item.setPrice(price);
                item.setExpireInDays(expireInDays);
                item.setBundlesDetails(bundlesDetails);
                item.setPkgType(pkgType);
                item.setDiscountToADC(discountToADC);
                item.setPromoID(promoID);
                item.setPromoID2(promoID2);

                recyclerList.add(item);
            }
        }
        else if (str.equals("All")) {
            // Copies the references of every loaded bundle, so recyclerList and list share the
            // same model objects.
            recyclerList.addAll(list);
        }
        else {

            // Type branch. It keeps entries of list only; nothing from freq_used is considered
            // here.
            for (int i = 0; i < list.size(); i++) {
                Bundle_Model item = list.get(i);
                int id = item.getId();
                String name = item.getName();
                double price = item.getPrice();
                int expireInDays = item.getExpireInDays();
                String bundlesDetails = item.getBundlesDetails();
                String pkgType = item.getPkgType();
                int discountToADC = item.getDiscountToADC();
                int promoID = item.getPromoID();
                int promoID2 = item.getPromoID2();

                item.setId(id);
                item.setName(name);
                item.setPrice(price);
                item.setExpireInDays(expireInDays);
                item.setBundlesDetails(bundlesDetails);
                item.setPkgType(pkgType);
                item.setDiscountToADC(discountToADC);
                item.setPromoID(promoID);
                item.setPromoID2(promoID2);


                String pkgType1 = item.getPkgType();


                // Exact, case-sensitive comparison with pkgType, which came from the entry's
                // "bundleType". filters("Data") keeps "Data" but not "data". An empty match text
                // keeps nothing, so the empty panel shows.
                if (!str.isEmpty() && pkgType.equals(str)) {
                    recyclerList.add(item);
                }
            }
        }

        // Toggles the empty panel from the rebuilt list, so a tab whose type no bundle has shows
        // the panel instead of a blank list.
        if (recyclerList.size() == 0) {
            linearNO.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        else {
            linearNO.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // A new adapter starts unfiltered. Any search text applied to the previous adapter
        // therefore no longer limits the list.
        bundles_adapter = new Bundles_Adapter(requireActivity(), recyclerList, zongBundles);
        recyclerView.setAdapter(bundles_adapter);

    }

    /**
     * Public no-argument constructor. The platform uses it to recreate the fragment after a
     * configuration change or process restart.
     */
    public UfoneBundle() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_ufone_bundle, container, false);
        // Created as non-cancelable, so the user cannot dismiss it by tapping outside or pressing
        // back.
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setCancelable(false);
        // This separate instance is what every Bundles_Adapter receives. It is never attached, so
        // it has no view of its own.
        zongBundles = new UfoneBundle();
        recyclerView = view.findViewById(R.id.recycler_view);
        tvAll = view.findViewById(R.id.tvAll);
        tvFu = view.findViewById(R.id.tvFu);
        typerecycelr = view.findViewById(R.id.typerecycelrr);
        tveasyCard = view.findViewById(R.id.tveasyCard);
        tvFreq = view.findViewById(R.id.tvFreq);
        etSearch = view.findViewById(R.id.etSearch);
        linearNO = view.findViewById(R.id.linearNO);
        tvNO = view.findViewById(R.id.tvNO);
        tvStay = view.findViewById(R.id.tvStay);
        ivClear = view.findViewById(R.id.ivClear);
        // The bundle list scrolls vertically. getBundles sets the same kind of manager again
        // before each request.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        // The helper receives the type recycler and a horizontal manager, and its return value
        // becomes list, which getBundles clears and fills.
        list = BusinessUtils.setLayoutManagerAndCreateList(typerecycelr, new WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        // These lists must exist before getBundles, whose response handler writes into
        // recyclerList's source lists and typelist.
        recyclerList = new ArrayList<>();
        FuList = new ArrayList<>();
        filterlist = new ArrayList<>();
        freq_used = new ArrayList<>();
        typelist = new ArrayList<>();
        // Only queues the request and returns at once. The lists stay empty until the response
        // arrives, and the tab styling below runs in the meantime.
        getBundles();
        // Initial state: the All tab is highlighted orange with white text, and the other four
        // tabs are grey. This matches the first adapter, which shows the whole of list.
        WalletViewHelpers.setUfoneBundleBackground(this, R.drawable.fillter_orange, tvAll);
        WalletViewHelpers.setUfoneBundleTextColor(this, R.color.White, tvAll);
        WalletViewHelpers.setUfoneBundleBackground(this, R.drawable.filter_gray, tvFu);
        WalletViewHelpers.setUfoneBundleTextColor(this, R.color.grayTextColor, tvFu);
        WalletViewHelpers.setUfoneBundleBackground(this, R.drawable.filter_gray, tveasyCard);
        WalletViewHelpers.setUfoneBundleTextColor(this, R.color.grayTextColor, tveasyCard);
        WalletViewHelpers.setUfoneBundleBackground(this, R.drawable.filter_gray, tvStay);
        WalletViewHelpers.setUfoneBundleTextColor(this, R.color.grayTextColor, tvStay);
        WalletViewHelpers.setUfoneBundleBackground(this, R.drawable.filter_gray, tvFreq);
        WalletViewHelpers.setUfoneBundleTextColor(this, R.color.grayTextColor, tvFreq);

        // All tab: clears the search, highlights itself, greys the others and shows every loaded
        // bundle.
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text first fires onTextChanged against the old adapter with empty
                // text. filters then replaces that adapter, so the new list starts without a
                // search filter.
                etSearch.setText("");
                ivClear.setVisibility(View.GONE);
                WalletViewHelpers.setUfoneBundleBackground(UfoneBundle.this, R.drawable.fillter_orange, tvAll);
                WalletViewHelpers.setUfoneBundleTextColor(UfoneBundle.this, R.color.White, tvAll);
                WalletViewHelpers.setUfoneBundleBackground(UfoneBundle.this, R.drawable.filter_gray, tvFu);
                WalletViewHelpers.setUfoneBundleTextColor(UfoneBundle.this, R.color.grayTextColor, tvFu);
                WalletViewHelpers.setUfoneBundleBackground(UfoneBundle.this, R.drawable.filter_gray, tveasyCard);
                WalletViewHelpers.setUfoneBundleBackground(UfoneBundle.this, R.drawable.filter_gray, tvFreq);
                WalletViewHelpers.setUfoneBundleTextColor(UfoneBundle.this, R.color.grayTextColor, tvFreq);
                WalletViewHelpers.setUfoneBundleTextColor(UfoneBundle.this, R.color.grayTextColor, tveasyCard);
                WalletViewHelpers.setUfoneBundleBackground(UfoneBundle.this, R.drawable.filter_gray, tvStay);
                WalletViewHelpers.setUfoneBundleTextColor(UfoneBundle.this, R.color.grayTextColor, tvStay);
                All = true;
                FreqUse = false;
                easycard = false;
                Stay = false;
                filters("All");
            }
        });
        // Frequently used tab: highlights itself and shows the entries parsed from
        // "frequently_used".
        tvFreq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
                ivClear.setVisibility(View.GONE);
                WalletViewHelpers.setUfoneBundleBackground(UfoneBundle.this, R.drawable.filter_gray, tvAll);
                WalletViewHelpers.setUfoneBundleTextColor(UfoneBundle.this, R.color.grayTextColor, tvAll);
                WalletViewHelpers.setUfoneBundleBackground(UfoneBundle.this, R.drawable.fillter_orange, tvFreq);
                WalletViewHelpers.setUfoneBundleTextColor(UfoneBundle.this, R.color.White, tvFreq);
                WalletViewHelpers.setUfoneBundleBackground(UfoneBundle.this, R.drawable.filter_gray, tvFu);
                WalletViewHelpers.setUfoneBundleTextColor(UfoneBundle.this, R.color.grayTextColor, tvFu);
                WalletViewHelpers.setUfoneBundleBackground(UfoneBundle.this, R.drawable.filter_gray, tveasyCard);
                WalletViewHelpers.setUfoneBundleTextColor(UfoneBundle.this, R.color.grayTextColor, tveasyCard);
                WalletViewHelpers.setUfoneBundleBackground(UfoneBundle.this, R.drawable.filter_gray, tvStay);
                WalletViewHelpers.setUfoneBundleTextColor(UfoneBundle.this, R.color.grayTextColor, tvStay);
                All = true;
                FreqUse = false;
                easycard = false;
                Stay = false;
                // Matches the lower-case test in filters, so freq_used is copied rather than list.
                filters("frequently used");
            }
        });

        // This tab shows only bundles whose type text is exactly "Hybrid".
        tveasyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
                ivClear.setVisibility(View.GONE);
                WalletViewHelpers.setUfoneBundleBackground(UfoneBundle.this, R.drawable.filter_gray, tvAll);
                WalletViewHelpers. setUfoneBundleTextColor(UfoneBundle.this, R.color.grayTextColor, tvAll);
                WalletViewHelpers.setUfoneBundleBackground(UfoneBundle.this, R.drawable.filter_gray, tvFu);
                WalletViewHelpers.setUfoneBundleTextColor(UfoneBundle.this, R.color.grayTextColor, tvFu);
                WalletViewHelpers.setUfoneBundleBackground(UfoneBundle.this, R.drawable.fillter_orange, tveasyCard);
                WalletViewHelpers.setUfoneBundleTextColor(UfoneBundle.this, R.color.White, tveasyCard);
                WalletViewHelpers. setUfoneBundleBackground(UfoneBundle.this, R.drawable.filter_gray, tvStay);
                WalletViewHelpers.setUfoneBundleTextColor(UfoneBundle.this, R.color.grayTextColor, tvStay);
                WalletViewHelpers.setUfoneBundleBackground(UfoneBundle.this, R.drawable.filter_gray, tvFreq);
                WalletViewHelpers.setUfoneBundleTextColor(UfoneBundle.this, R.color.grayTextColor, tvFreq);
                All = false;
                FreqUse = false;
                easycard = true;
                Stay = false;
                filters("Hybrid");

            }
        });
        // This tab shows only bundles whose type text is exactly "Data".
        tvFu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
                ivClear.setVisibility(View.GONE);
                WalletViewHelpers.setUfoneBundleBackground(UfoneBundle.this, R.drawable.filter_gray, tvAll);
                WalletViewHelpers.setUfoneBundleTextColor(UfoneBundle.this, R.color.grayTextColor, tvAll);
                WalletViewHelpers.setUfoneBundleBackground(UfoneBundle.this, R.drawable.fillter_orange, tvFu);
                WalletViewHelpers.setUfoneBundleTextColor(UfoneBundle.this, R.color.White, tvFu);
                WalletViewHelpers.setUfoneBundleBackground(UfoneBundle.this, R.drawable.filter_gray, tveasyCard);
                WalletViewHelpers.setUfoneBundleTextColor(UfoneBundle.this, R.color.grayTextColor, tveasyCard);
                WalletViewHelpers.setUfoneBundleBackground(UfoneBundle.this, R.drawable.filter_gray, tvStay);
                WalletViewHelpers.setUfoneBundleTextColor(UfoneBundle.this, R.color.grayTextColor, tvStay);
                WalletViewHelpers.setUfoneBundleBackground(UfoneBundle.this, R.drawable.filter_gray, tvFreq);
                WalletViewHelpers.setUfoneBundleTextColor(UfoneBundle.this, R.color.grayTextColor, tvFreq);
                All = false;
                FreqUse = true;
                easycard = false;
                Stay = false;
                filters("Data");
            }
        });
        // Clearing the text fires onTextChanged, which also hides the icon and runs the adapter
        // filter with empty text, restoring the adapter's full list.
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
                ivClear.setVisibility(View.GONE);
            }
        });
        // Only onTextChanged does work. It runs on every edit, including the programmatic clears
        // done by the tab listeners.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The clear icon is visible exactly while the box holds text. For example, "a"
                // shows it, and deleting back to nothing hides it.
                if (!etSearch.getText().toString().isEmpty()) {
                    ivClear.setVisibility(View.VISIBLE);
                }
                else {
                    ivClear.setVisibility(View.GONE);
                }
                // Before the first response the adapter is still null, so text typed then filters
                // nothing. It only takes effect on the next edit after the data arrives.
                if (bundles_adapter != null) {
                    bundles_adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Internet SIM tab: shows only bundles whose type text is exactly "Internet SIM". The
        // order of hiding the icon and clearing the text does not matter, since clearing hides it
        // too.
        tvStay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivClear.setVisibility(View.GONE);
                etSearch.setText("");
                WalletViewHelpers.setUfoneBundleBackground(UfoneBundle.this, R.drawable.filter_gray, tvAll);
                WalletViewHelpers.setUfoneBundleTextColor(UfoneBundle.this, R.color.grayTextColor, tvAll);
                WalletViewHelpers.setUfoneBundleBackground(UfoneBundle.this, R.drawable.filter_gray, tvFu);
                WalletViewHelpers.setUfoneBundleTextColor(UfoneBundle.this, R.color.grayTextColor, tvFu);
                WalletViewHelpers.setUfoneBundleBackground(UfoneBundle.this, R.drawable.filter_gray, tveasyCard);
                WalletViewHelpers.setUfoneBundleTextColor(UfoneBundle.this, R.color.grayTextColor, tveasyCard);
                WalletViewHelpers.setUfoneBundleBackground(UfoneBundle.this, R.drawable.fillter_orange, tvStay);
                WalletViewHelpers.setUfoneBundleTextColor(UfoneBundle.this, R.color.White, tvStay);
                All = false;
                FreqUse = false;
                easycard = false;
                Stay = true;
                filters("Internet SIM");
            }
        });
        return view;
    }

    /**
     * Loads all bundles in one authorised GET request. The response listener parses them, builds
     * the type tabs, fills list and freq_used, attaches the first adapter and stores the new
     * token. It needs list, typelist, recyclerView and typerecycelr to exist already, and runs its
     * callbacks on the main thread while the fragment is attached.
     */
    public void getBundles() {
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        // Cleared before the request is sent, so the list is empty while it is in flight and a
        // failed load leaves nothing from an earlier load.
        list.clear();
        typelist.clear();
        // The stored access token is sent as a Bearer credential. finalAt exists because the
        // anonymous request subclass below can only capture an effectively final local.
        String at = SharedPreferenceClass.getValue("atToken", "");
        at = "Bearer " + at;
        final String finalAt = at;
        // The relative path is appended to the shared base address held in Urls.
        String url = Urls.urls + "api/ufone/ufoneBundles";
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // Both "code" and "message" must be present. If either is missing, getInt or
                    // getString throws, the outer catch swallows it and nothing is shown.
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");

                    // 200 means success, 403 asks the host activity for a PIN, and any other code
                    // shows the server message as a toast.
                    if (code == 200) {

                        // The two fixed tabs always come first. For example, a bundleType array of
                        // ["Data","Hybrid"] gives four tabs: All, Frequently used, Data, Hybrid.
                        typelist.add(new BundleTypeModel("All"));
                        typelist.add(new BundleTypeModel("Frequently used" ));

                        // Both "data" and its "all" array are required. Without them the handler
                        // stops here and no adapter is attached.
                        JSONObject Allobject = jsonObject.getJSONObject("data");
                        JSONArray data = Allobject.getJSONArray("all");

                        // Each element is added as text, so a non-string element becomes its JSON
                        // text form.
                        JSONArray jsonArray = Allobject.getJSONArray("bundleType");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String valueAtIndex = jsonArray.get(i).toString();
                            typelist.add(new BundleTypeModel(valueAtIndex));
                        }
                        // The type tabs are attached before any bundle is parsed. A later failure
                        // in the bundle loop therefore leaves the tabs visible with an empty
                        // bundle list.
                        UfoneTypeAdapter ufoneTypeAdapter = new UfoneTypeAdapter(requireActivity(), typelist);
                        typerecycelr.setAdapter(ufoneTypeAdapter);

                        // Declared outside the loop, so an entry without "offer_key",
                        // "operatorName" or "bundlesDetails" inherits the previous entry's value.
                        // For example, entries {offer_key:"A"} then {} both carry "A".
                        String bundlesDetails = "";
                        String offer_key = "";
                        String operatorName = "";
                        for (int z = 0; z < data.length(); z++) {


                            JSONObject json = data.getJSONObject(z);
                            if (json.has("offer_key")) {
                                offer_key = json.getString("offer_key");
                            }
                            String name = json.getString("name");

                            if (json.has("operatorName")) {
                                operatorName = json.getString("operatorName");
                            }
                            // "name", "bundleType", "validityDays", "price" and "id" are required.
                            // If one is missing, a JSONException goes to the outer catch, parsing
                            // stops at that entry and no adapter or token update happens.
                            String pkgType = json.getString("bundleType");
                            if (json.has("bundlesDetails")) {
                                bundlesDetails = json.getString("bundlesDetails");
                            }

                            // getInt accepts a number or numeric text and drops any fraction. For
                            // example, 30 or "30" gives 30, and 7.9 gives 7.
                            int expireInDays = json.getInt("validityDays");
                            if (json.has("bundleId")){
                                bundleId = json.getInt("bundleId");
                            }

                            // getDouble keeps a fractional price, so 149.9 is stored as 149.9. A
                            // numeric string such as "149" is also accepted.
                            double price = json.getDouble("price");
                            // The entry's own identifier, which is separate from bundleId.
                            int id = json.getInt("id");


                            // bundlesDetails holds a JSON object as text. The offnet, sms,
                            // social, note and description tests search that raw text, while gb, mb,
                            // onnet and all_network test the parsed keys. The fields are reset to
                            // "null" first, so if parsing or any getString throws, this field and
                            // every later one in the block stay "null".
                            gb = mb = offnet = onnet = all_network = sms = social_net = details = description = note = note1 = "null";
                            // A failure here stays inside this entry. The entry is still built and
                            // added with whatever fields were read before the failure.
                            try {
                                JSONObject jsonObject1 = new JSONObject(bundlesDetails);
                                if (jsonObject1.has("gb")) {
                                    gb = jsonObject1.getString("gb");
                                }
                                else {
                                    gb = "null";
                                }
                                if (jsonObject1.has("mb")) {
                                    mb = jsonObject1.getString("mb");
                                }
                                else {
                                    mb = "null";
                                }
                                // A raw text match can hit more than the key. If the text is
                                // {"note":"...sms..."} with no sms key, getString("sms") throws
                                // and sms, social_net, details, description and note1 all stay
                                // "null".
                                if (bundlesDetails.contains("offnet")) {
                                    offnet = jsonObject1.getString("offnet");
                                }
                                else {
                                    offnet = "null";
                                }
                                if (jsonObject1.has("onnet")) {
                                    onnet = jsonObject1.getString("onnet");
                                }
                                else {
                                    onnet = "null";
                                }

                                if (jsonObject1.has("all_network")) {
                                    all_network = jsonObject1.getString("all_network");
                                }
                                else {
                                   all_network = "null";
                                }
                                if (bundlesDetails.contains("sms")) {
                                    sms = jsonObject1.getString("sms");
                                }
                                else {
                                    sms = "null";
                                }

                                if (bundlesDetails.contains("social")) {
                                    social_net = jsonObject1.getString("social");
                                }
                                else {
                                    social_net = "null";
                                }
                                // details receives the same text as note below but is not copied
                                // into the model.
                                if (bundlesDetails.contains("note")) {
                                    details = jsonObject1.getString("note");
                                }
                                else {
                                    details = "null";
                                }
                                if (bundlesDetails.contains("description")) {
                                    description = jsonObject1.getString("description");
                                }
                                else {
                                    description = "null";
                                }


                                // note is itself JSON text, and only its key "1" is kept, in
                                // note1. If note is present but has no "1", note1 stays "null".
                                if (bundlesDetails.contains("note")) {
                                    note = jsonObject1.getString("note");
                                    // A JSON null value reads back from getString as the text
                                    // "null", which skips the nested parse.
                                    if (!note.equals("null")) {
                                        // Plain text that is not a JSON object throws here, so
                                        // note1 stays "null" for this entry.
                                        JSONObject object1 = new JSONObject(note);
                                        if (note.contains("1")) {
                                            note1 = object1.getString("1");
                                        }
                                    }
                                    else {
                                        note1 = "null";
                                    }
                                }
                                else {
                                    note1 = "null";
                                }
                            } catch (JSONException e) {
                                e.printStackTrace(); // Print the stack trace for debugging purposes
                            }
                            // An entry-level "resources" value replaces whatever note1 got from
                            // the note. For example, resources "5GB" wins over note {"1":"x"}.
                            if (json.has("resources")) {
                                note1 = json.getString("resources");
                            }

                            // Built from scratch for each entry, so no model object is shared
                            // between entries.
                            Bundle_Model item = new Bundle_Model();
                            item.setId(id);
                            item.setName(name);
                            item.setBundleId(bundleId);
                            item.setPrice(price);
                            item.setExpireInDays(expireInDays);
                            item.setBundlesDetails(bundlesDetails);
                            item.setPkgType(pkgType);
                            item.setOperatorName(operatorName);
                            item.setOffer_key(offer_key);
                            try {
                                // gb and mb are tested for exactly "null". The later fields are
                                // set to "null" whenever their text contains that word anywhere.
                                if (gb != null && !gb.equals("null")) {
                                    item.setGb(gb);
                                } else {
                                    item.setGb("null");
                                }
                                if (mb != null && !mb.equals("null")) {
                                    item.setMb(mb);
                                } else {
                                    item.setMb("null");
                                }
                                if (offnet != null && !offnet.contains("null")) {
                                    item.setOffnet(offnet);

                                } else {
                                    item.setOffnet("null");
                                }
                                if (onnet != null && !onnet.contains("null")) {
                                    item.setOnnet(onnet);
                                } else {
                                    item.setOnnet("null");
                                }
                                if (all_network != null && !all_network.contains("null")) {
                                    item.setAll_network(all_network);
                                } else {
                                    item.setAll_network("null");
                                }

                                if (sms != null && !sms.contains("null")) {
                                    item.setSms(sms);
                                } else {
                                    item.setSms("null");
                                }
                                if (description != null && !description.contains("null")) {
                                    item.setDes(description);
                                } else {
                                    item.setDes("null");
                                }

                                if (social_net != null && !social_net.contains("null")) {
                                    item.setSocial(social_net);
                                } else {
                                    item.setSocial("null");
                                }
                                if (note1 != null && !note1.contains("null")) {
                                    item.setNote1(note1);
                                } else {
                                    item.setNote1("null");
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Entries are added in server order, which is the order the list and
                            // the All tab show them.
                            list.add(item);
                        }

                        //  if frequently used data
                        if (Allobject.has("frequently_used")) {
                            // Parsed the same way as the main list. offer_key, bundlesDetails and
                            // operatorName start from the last values of the main list; gb,
                            // note1 and the other fields are reset to "null" for each entry.
                            JSONArray freq_usedd = Allobject.getJSONArray("frequently_used");
                            // values missing from an entry carry over from the previous one
                            String offer_key1 = offer_key;
                            // Starting values come from the last main-list entry, so the first
                            // frequently used entry inherits them if it lacks these keys.
                            String bundlesDetails1 = bundlesDetails;
                            String operatorName1 = operatorName;
                            // Same parsing as the main loop, but the results go to freq_used and
                            // are shown only after the frequently used tab is clicked.
                            for (int z = 0; z < freq_usedd.length(); z++) {
                                JSONObject json = freq_usedd.getJSONObject(z);


                                if (json.has("offer_key")) {
                                    offer_key1 = json.getString("offer_key");
                                }
                                String name = json.getString("name");

                                if (json.has("operatorName")) {
                                    operatorName1 = json.getString("operatorName");
                                }

                                String pkgType = json.getString("bundleType");
                                if (json.has("bundlesDetails")) {
                                    bundlesDetails1 = json.getString("bundlesDetails");
                                }
                                int expireInDays = json.getInt("validityDays");
                                if (json.has("bundleId")){
                                    // bundleId is the same field as in the main loop, so a missing
                                    // key here takes the last value seen there.
                                    bundleId = json.getInt("bundleId");
                                }

                                double price = json.getDouble("price");
                                int id = json.getInt("id");


                                // Reset per entry, so fields absent from this entry's details
                                // never take values from the previous one.
                                gb = mb = offnet = onnet = all_network = sms = social_net = details = description = note = note1 = "null";
                                try {
                                    // Parses the details carried in bundlesDetails1, which may
                                    // belong to an earlier entry when this one has none.
                                    JSONObject jsonObject1 = new JSONObject(bundlesDetails1);
                                    if (jsonObject1.has("gb")) {
                                        gb = jsonObject1.getString("gb");
                                    }
                                    else {
                                        gb = "null";
                                    }
                                    if (jsonObject1.has("mb")) {
                                        mb = jsonObject1.getString("mb");
                                    }
                                    else {
                                        mb = "null";
                                    }
                                    if (bundlesDetails1.contains("offnet")) {
                                        offnet = jsonObject1.getString("offnet");
                                    }
                                    else {
                                        offnet = "null";
                                    }
                                    if (jsonObject1.has("onnet")) {
                                        onnet = jsonObject1.getString("onnet");
                                    }
                                    else {
                                        onnet = "null";
                                    }

                                    if (jsonObject1.has("all_network")) {
                                        all_network = jsonObject1.getString("all_network");
                                    }
                                    else {
                                        all_network = "null";
                                    }
                                    if (bundlesDetails1.contains("sms")) {
                                        sms = jsonObject1.getString("sms");
                                    }
                                    else {
                                        sms = "null";
                                    }

                                    if (bundlesDetails1.contains("social")) {
                                        social_net = jsonObject1.getString("social");
                                    }
                                    else {
                                        social_net = "null";
                                    }
                                    if (bundlesDetails1.contains("note")) {
                                        details = jsonObject1.getString("note");
                                    }
                                    else {
                                        details = "null";
                                    }
                                    if (bundlesDetails1.contains("description")) {
                                        description = jsonObject1.getString("description");
                                    }
                                    else {
                                        description = "null";
                                    }
                                    if (bundlesDetails1.contains("note")) {
                                        note = jsonObject1.getString("note");
                                        if (!note.equals("null")) {
                                            JSONObject object1 = new JSONObject(note);
                                            if (note.contains("1")) {
                                                note1 = object1.getString("1");
                                            }
                                        }
                                        else {
                                            note1 = "null";
                                        }
                                    }
                                    else {
                                        note1 = "null";
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace(); // Print the stack trace for debugging purposes
                                }

                                // As in the main loop, "resources" overrides the note's "1" value.
                                if (json.has("resources")) {
                                    note1 = json.getString("resources");
                                }


                                Bundle_Model item = new Bundle_Model();
                                item.setId(id);
                                item.setName(name);
                                item.setBundleId(bundleId);
                                item.setPrice(price);
                                item.setExpireInDays(expireInDays);
                                // The model keeps the possibly inherited details text, so two
                                // entries can end up with identical details.
                                item.setBundlesDetails(bundlesDetails1);
                                item.setPkgType(pkgType);
                                item.setOperatorName(operatorName1);
                                item.setOffer_key(offer_key1);
                                try {
                                    if (gb != null && !gb.equals("null")) {
                                        item.setGb(gb);
                                    } else {
                                        item.setGb("null");
                                    }
                                    if (mb != null && !mb.equals("null")) {
                                        item.setMb(mb);
                                    } else {
                                        item.setMb("null");
                                    }
                                    if (offnet != null && !offnet.contains("null")) {
                                        item.setOffnet(offnet);

                                    } else {
                                        item.setOffnet("null");
                                    }
                                    if (onnet != null && !onnet.contains("null")) {
                                        item.setOnnet(onnet);
                                    } else {
                                        item.setOnnet("null");
                                    }
                                    if (all_network != null && !all_network.contains("null")) {
                                        item.setAll_network(all_network);
                                    } else {
                                        item.setAll_network("null");
                                    }

                                    if (sms != null && !sms.contains("null")) {
                                        item.setSms(sms);
                                    } else {
                                        item.setSms("null");
                                    }
                                    if (description != null && !description.contains("null")) {
                                        item.setDes(description);
                                    } else {
                                        item.setDes("null");
                                    }

                                    if (social_net != null && !social_net.contains("null")) {
                                        item.setSocial(social_net);
                                    } else {
                                        item.setSocial("null");
                                    }
                                    if (note1 != null && !note1.contains("null")) {
                                        item.setNote1(note1);
                                    } else {
                                        item.setNote1("null");
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // freq_used is only read by filters. The first adapter below shows
                                // list only.
                                freq_used.add(item);
                            }
                        }
                        //end of frequently used data

                        if (list.size() == 0) {
                            // The first display is based on the "all" array alone. An empty array
                            // shows the panel even when frequently used entries exist.
                            recyclerView.setVisibility(View.GONE);
                            linearNO.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            linearNO.setVisibility(View.GONE);
                        }
                        // Wraps list itself rather than a copy. The first display and a later All
                        // tab click therefore show the same model objects.
                        bundles_adapter = new Bundles_Adapter(requireActivity(), list, zongBundles);
                        recyclerView.setAdapter(bundles_adapter);

                        // The response's "token" replaces the stored token used for the next
                        // request. If it is missing, getString throws after the list is already
                        // displayed, and the old token stays.
                        SharedPreferenceClass.setValue("atToken", Allobject.getString("token"));
                    } else if (code == 403) {

                        ((ParentClass) requireActivity()).otppin(requireActivity(), "UfoneBundels");

                    } else {
                        // list was cleared when the request was built. Unless another load has
                        // filled it since, the empty panel shows next to the toast.
                        if (list.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            linearNO.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            linearNO.setVisibility(View.GONE);
                        }
                        // Shows the server's message text for any code other than 200 or 403.
                        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    // Catches everything from the handler, including a host activity that is not a
                    // ParentClass on a 403 reply. Nothing is shown to the user in that case.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // requireActivity throws if the fragment has been detached by the time the error
                // arrives, so the toast is wrapped.
                try {
                    Toast.makeText(requireActivity(), error.toString(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            //passing some request headers
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Only the authorization header is added to the request.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", finalAt);
                return headers;
            }
        };

        // The queue comes from the singleton and is built with the application context, so it does
        // not hold on to this activity.
        com.android.volley.RequestQueue requestQueue1 = VolleySingleton.getInstance(requireActivity().getApplicationContext()).getRequestQueue();
        // 150000 ms, that is 150 seconds, is the first attempt's timeout.
        int socketTimeout = 150000;
        // With a retry count of -1, DefaultRetryPolicy allows no attempt after the first, so a
        // timed-out request fails without being retried.
        com.android.volley.RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout,
                -1,
                com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(retryPolicy);
        // Caching is turned off, so every call goes to the network instead of being answered from
        // the Volley cache.
        stringRequest.setShouldCache(false);
        requestQueue1.add(stringRequest);
    }

    /**
     * Toggles only the empty panel, not recyclerView. Any text containing the digit 0 shows it, so
     * "0" and "10" both show the panel and "5" hides it.
     */
    public void setNoData(String pending) {
        if (pending.contains("0")) {
            linearNO.setVisibility(View.VISIBLE);
        } else {
            linearNO.setVisibility(View.GONE);
        }
    }
}
