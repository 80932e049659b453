/*
 * Shows the list of Zong bundles and lets the user narrow it with filter chips and a search box.
 * onCreateView binds the views, starts getBundles, and wires a click handler to each chip.
 * getBundles posts one request and parses the reply into two separate lists: the full bundle list
 * and the frequently used list. It also fills the chip labels, installs the adapters and stores
 * the fresh auth token. A chip click calls filters, which rebuilds the shown list from one of
 * those two lists and puts a new adapter on the recycler. The search box then filters only through
 * whichever adapter is current.
 */
package com.eldetec.digikhata.activity.wallet.Zong;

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
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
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

public class ZongBundles extends Fragment {

    View view;
    RecyclerView recyclerView;
    Bundles_Adapter bundles_adapter;
    ProgressDialog progressDialog;
    /**
     * list is the master list of parsed bundles, in server order, and freq_list holds the
     * frequently used ones. recyclerList is what the recycler shows after a chip filter. It is
     * cleared and refilled in place on each filters call, and it holds references to entries of
     * list or freq_list rather than new objects.
     */
    public ArrayList<Bundle_Model> list, filterlist, FuList, recyclerList;
    public ArrayList<Bundle_Model> freq_list;
    /**
     * Scratch fields that the parse loops in getBundles share. Each bundle's turn first resets all
     * ten to the text "null" and then overwrites the ones its details hold, so values from the
     * previous bundle never carry over.
     */
    String gb, mb, offnet, onnet, sms, description, social_net, details, note, note1;
    TextView tvAll, tvFu, tveasyCard, tvStay, tvNO, tvFreq;
    /**
     * Each chip click sets exactly one of these flags to true and the other three to false,
     * tracking which chip was tapped last.
     */
    boolean All = false, FreqUse = false, easycard = false, Stay = false;
    public static boolean backs;
    ZongBundles zongBundles;
    EditText etSearch;
    LinearLayout linearNO;
    RecyclerView typerecycelr;
    /**
     * Labels for the horizontal chip row. getBundles adds "All" and "Frequently used" first, then
     * one entry per server bundleType string, in the order the server sends them.
     */
    public ArrayList<BundleTypeModel> typelist;
    ImageView ivClear;

    public ZongBundles() {

    }

    public ZongBundles(Context context) {

    }

    /**
     * Binds the views, starts the bundle fetch and installs every listener. The list fields must
     * exist before getBundles runs: it clears list at once, and its reply callback appends to
     * typelist and freq_list.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_zong_bundles, container, false);
        // Non-cancelable, so if shown it blocks back presses. The error listener dismisses it only
        // if it is currently showing.
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setCancelable(false);
        zongBundles = new ZongBundles();
        recyclerView = view.findViewById(R.id.recycler_view);
        tvAll = view.findViewById(R.id.tvAll);
        tvFu = view.findViewById(R.id.tvFu);
        typerecycelr = view.findViewById(R.id.typerecycelrr);
        tveasyCard = view.findViewById(R.id.tveasyCard);
        etSearch = view.findViewById(R.id.etSearch);
        linearNO = view.findViewById(R.id.linearNO);
        tvNO = view.findViewById(R.id.tvNO);
        tvStay = view.findViewById(R.id.tvStay);
        ivClear = view.findViewById(R.id.ivClear);
        tvFreq = view.findViewById(R.id.tvFreq);

        // The vertical bundle list. getBundles sets the same kind of layout manager again before
        // each fetch.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));

        // The list returned here becomes the master bundle list that getBundles fills and filters
        // reads. The horizontal manager goes to the helper together with the chip recycler.
        list = BusinessUtils.setLayoutManagerAndCreateList(typerecycelr, new WrapContentLinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));

        recyclerList = new ArrayList<>();
        FuList = new ArrayList<>();
        filterlist = new ArrayList<>();
        freq_list = new ArrayList<>();
        typelist = new ArrayList<>();

        // Called only after list has been assigned on the line above and the other lists created,
        // since getBundles dereferences them.
        getBundles();

        // Starting chip state: All is orange with white text and the rest are gray. This matches
        // the full list that getBundles shows first, and it is the same pattern the All click
        // handler sets.
        WalletViewHelpers.setZongBundleBackground(this, R.drawable.fillter_orange, tvAll);
        WalletViewHelpers.setZongBundleTextColor(this, R.color.White, tvAll);
        WalletViewHelpers.setZongBundleBackground(this, R.drawable.filter_gray, tvFu);
        WalletViewHelpers.setZongBundleTextColor(this, R.color.grayTextColor, tvFu);
        WalletViewHelpers.setZongBundleBackground(this, R.drawable.filter_gray, tveasyCard);
        WalletViewHelpers.setZongBundleTextColor(this, R.color.grayTextColor, tveasyCard);
        WalletViewHelpers.setZongBundleBackground(this, R.drawable.filter_gray, tvStay);
        WalletViewHelpers.setZongBundleTextColor(this, R.color.grayTextColor, tvStay);
        WalletViewHelpers.setZongBundleBackground(this, R.drawable.filter_gray, tvFreq);
        WalletViewHelpers.setZongBundleTextColor(this, R.color.grayTextColor, tvFreq);


        // The search text is cleared before filters runs. setText("") fires onTextChanged, which
        // hides ivClear and resets the old adapter's filter. filters then replaces that adapter
        // with an unfiltered one, so no stale query carries over to the new chip.
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
                ivClear.setVisibility(View.GONE);
                WalletViewHelpers.setZongBundleBackground(ZongBundles.this, R.drawable.fillter_orange, tvAll);
                WalletViewHelpers.setZongBundleTextColor(ZongBundles.this, R.color.White, tvAll);
                WalletViewHelpers.setZongBundleBackground(ZongBundles.this, R.drawable.filter_gray, tvFu);
                WalletViewHelpers.setZongBundleTextColor(ZongBundles.this, R.color.grayTextColor, tvFu);
                WalletViewHelpers.setZongBundleBackground(ZongBundles.this, R.drawable.filter_gray, tveasyCard);
                WalletViewHelpers.setZongBundleTextColor(ZongBundles.this, R.color.grayTextColor, tveasyCard);
                WalletViewHelpers.setZongBundleBackground(ZongBundles.this, R.drawable.filter_gray, tvStay);
                WalletViewHelpers.setZongBundleTextColor(ZongBundles.this, R.color.grayTextColor, tvStay);
                WalletViewHelpers.setZongBundleBackground(ZongBundles.this, R.drawable.filter_gray, tvFreq);
                WalletViewHelpers.setZongBundleTextColor(ZongBundles.this, R.color.grayTextColor, tvFreq);
                All = true;
                FreqUse = false;
                easycard = false;
                Stay = false;
                // "all" reaches the equalsIgnoreCase("All") branch of filters, which copies every
                // entry of list in server order.
                filters("all");
            }
        });

        // The Hybrid chip. filters keeps only bundles whose pkgType equals "Hybrid" exactly,
        // including case, so a pkgType of "hybrid" would not match.
        tveasyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
                ivClear.setVisibility(View.GONE);
                WalletViewHelpers.setZongBundleBackground(ZongBundles.this, R.drawable.filter_gray, tvAll);
                WalletViewHelpers.setZongBundleTextColor(ZongBundles.this, R.color.grayTextColor, tvAll);
                WalletViewHelpers.setZongBundleBackground(ZongBundles.this, R.drawable.filter_gray, tvFu);
                WalletViewHelpers.setZongBundleTextColor(ZongBundles.this, R.color.grayTextColor, tvFu);
                WalletViewHelpers.setZongBundleBackground(ZongBundles.this, R.drawable.fillter_orange, tveasyCard);
                WalletViewHelpers.setZongBundleTextColor(ZongBundles.this, R.color.White, tveasyCard);
                WalletViewHelpers.setZongBundleBackground(ZongBundles.this, R.drawable.filter_gray, tvStay);
                WalletViewHelpers.setZongBundleTextColor(ZongBundles.this, R.color.grayTextColor, tvStay);
                WalletViewHelpers.setZongBundleBackground(ZongBundles.this, R.drawable.filter_gray, tvFreq);
                WalletViewHelpers.setZongBundleTextColor(ZongBundles.this, R.color.grayTextColor, tvFreq);
                All = false;
                FreqUse = false;
                easycard = true;
                Stay = false;
                filters("Hybrid");
            }
        });
        // This chip filters by the exact pkgType "Data", using the same case-sensitive match as
        // the Hybrid chip.
        tvFu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
                ivClear.setVisibility(View.GONE);
                WalletViewHelpers.setZongBundleBackground(ZongBundles.this, R.drawable.filter_gray, tvAll);
                WalletViewHelpers.setZongBundleTextColor(ZongBundles.this, R.color.grayTextColor, tvAll);
                WalletViewHelpers.setZongBundleBackground(ZongBundles.this, R.drawable.fillter_orange, tvFu);
                WalletViewHelpers.setZongBundleTextColor(ZongBundles.this, R.color.White, tvFu);
                WalletViewHelpers.setZongBundleBackground(ZongBundles.this, R.drawable.filter_gray, tveasyCard);
                WalletViewHelpers.setZongBundleTextColor(ZongBundles.this, R.color.grayTextColor, tveasyCard);
                WalletViewHelpers.setZongBundleBackground(ZongBundles.this, R.drawable.filter_gray, tvStay);
                WalletViewHelpers.setZongBundleTextColor(ZongBundles.this, R.color.grayTextColor, tvStay);
                WalletViewHelpers.setZongBundleBackground(ZongBundles.this, R.drawable.filter_gray, tvFreq);
                WalletViewHelpers.setZongBundleTextColor(ZongBundles.this, R.color.grayTextColor, tvFreq);
                All = false;
                FreqUse = true;
                easycard = false;
                Stay = false;
                filters("Data");
            }
        });

        // The styling calls here come in a different order from the other handlers. The end state
        // is still the same pattern: tvFreq is orange with white text and every other chip is gray
        // with gray text.
        tvFreq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
                ivClear.setVisibility(View.GONE);
                WalletViewHelpers.setZongBundleBackground(ZongBundles.this, R.drawable.filter_gray, tvAll);
                WalletViewHelpers.setZongBundleTextColor(ZongBundles.this, R.color.grayTextColor, tvAll);
                WalletViewHelpers.setZongBundleBackground(ZongBundles.this, R.drawable.filter_gray, tvFu);
                WalletViewHelpers.setZongBundleBackground(ZongBundles.this, R.drawable.fillter_orange, tvFreq);
                WalletViewHelpers.setZongBundleTextColor(ZongBundles.this, R.color.grayTextColor, tvFu);
                WalletViewHelpers.setZongBundleTextColor(ZongBundles.this, R.color.White, tvFreq);
                WalletViewHelpers.setZongBundleBackground(ZongBundles.this, R.drawable.filter_gray, tveasyCard);
                WalletViewHelpers.setZongBundleTextColor(ZongBundles.this, R.color.grayTextColor, tveasyCard);
                WalletViewHelpers.setZongBundleBackground(ZongBundles.this, R.drawable.filter_gray, tvStay);
                WalletViewHelpers.setZongBundleTextColor(ZongBundles.this, R.color.grayTextColor, tvStay);
                All = false;
                FreqUse = true;
                easycard = false;
                Stay = false;
                // filters lowercases this label to "frequently used", which selects freq_list
                // instead of scanning list.
                filters("Frequently used");
            }
        });

        // setText("") also fires the watcher. That hides ivClear too and re-filters the current
        // adapter with empty text, which restores its full chip subset.
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
                ivClear.setVisibility(View.GONE);
            }
        });

        // Live search over the current adapter. Each keystroke passes the whole text to the
        // adapter's filter, so its matching rules decide what stays visible.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the box holds text. Emptying the box by
                // backspace hides it just as the clear button does.
                if (!etSearch.getText().toString().isEmpty()) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
                // The adapter is null until the first 200 reply or chip click sets it, so typing
                // before the list loads filters nothing and only toggles ivClear.
                if (bundles_adapter != null) {
                    // Filters only the adapter's own list, which is the current chip subset.
                    // Searching on the Data chip, for example, never shows Hybrid bundles.
                    bundles_adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The Internet SIM chip. It hides ivClear before clearing the text, unlike the other
        // chips, but the watcher hides ivClear anyway, so the outcome is the same.
        tvStay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivClear.setVisibility(View.GONE);
                etSearch.setText("");
                WalletViewHelpers.setZongBundleBackground(ZongBundles.this, R.drawable.filter_gray, tvAll);
                WalletViewHelpers.setZongBundleTextColor(ZongBundles.this, R.color.grayTextColor, tvAll);
                WalletViewHelpers.setZongBundleBackground(ZongBundles.this, R.drawable.filter_gray, tvFu);
                WalletViewHelpers.setZongBundleTextColor(ZongBundles.this, R.color.grayTextColor, tvFu);
                WalletViewHelpers.setZongBundleBackground(ZongBundles.this, R.drawable.filter_gray, tveasyCard);
                WalletViewHelpers.setZongBundleTextColor(ZongBundles.this, R.color.grayTextColor, tveasyCard);
                WalletViewHelpers.setZongBundleBackground(ZongBundles.this, R.drawable.filter_gray, tvFreq);
                WalletViewHelpers.setZongBundleTextColor(ZongBundles.this, R.color.grayTextColor, tvFreq);
                WalletViewHelpers.setZongBundleBackground(ZongBundles.this, R.drawable.fillter_orange, tvStay);
                WalletViewHelpers.setZongBundleTextColor(ZongBundles.this, R.color.White, tvStay);
                All = false;
                FreqUse = false;
                easycard = false;
                Stay = true;
                String internetSim = "Internet SIM";
                // Matched exactly, including case, against each bundle's pkgType in the last
                // branch of filters.
                filters(internetSim);
            }
        });

        return view;
    }

    /**
     * Rebuilds recyclerList for one chip and shows it with a new adapter. "frequently used",
     * ignoring case, takes freq_list. "All", ignoring case, takes the whole of list. Any other
     * value keeps only the entries of list whose pkgType equals it exactly. For example, with
     * pkgTypes [Data, Hybrid, Data] and filterby "Data", two bundles are shown, in their original
     * order. The empty-state view is toggled from the result size.
     */
    public void filters(String filterby) {
        // Cleared in place because this same list object is handed to each new adapter. The
        // adapter built below then sees only the new selection.
        recyclerList.clear();
        Bundle_Model bundle_model;

        // Only this branch lowercases the argument, so "Frequently Used" and "FREQUENTLY USED"
        // both match it.
        if (filterby != null && filterby.toLowerCase().equals("frequently used")) {

            // Copies every entry of freq_list in order. model names the same object as the list
            // entry, so recyclerList shares objects with freq_list.
            for (int i = 0; i < freq_list.size(); i++) {
                bundle_model = freq_list.get(i);

                int id = bundle_model.getId();
                String name = bundle_model.getName();
                double price = bundle_model.getPrice();
                int expireInDays = bundle_model.getExpireInDays();
                String BundlesDetails = bundle_model.getBundlesDetails();
                String pkgType = bundle_model.getPkgType();
                int DiscountToADC = bundle_model.getDiscountToADC();
                int promoID = bundle_model.getPromoID();
                int promoID2 = bundle_model.getPromoID2();

                Bundle_Model model = bundle_model;

                model.setId(id);
                model.setName(name);
                model.setPrice(price);
                model.setExpireInDays(expireInDays);
                model.setBundlesDetails(BundlesDetails);
                model.setPkgType(pkgType);
                model.setDiscountToADC(DiscountToADC);
                model.setPromoID(promoID);
                model.setPromoID2(promoID2);

                model.setId(id);
                model.setName(name);
                model.setPrice(price);
                model.setExpireInDays(expireInDays);
                model.setBundlesDetails(BundlesDetails);
                model.setPkgType(pkgType);
                model.setDiscountToADC(DiscountToADC);
                model.setPromoID(promoID);
                model.setPromoID2(promoID2);
                recyclerList.add(model);
            }
        } else if (filterby.equalsIgnoreCase("All")) {
            recyclerList.addAll(list);
        } else {
            // Walks the whole master list and keeps entries whose pkgType matches the argument
            // exactly. An empty argument keeps nothing, so the empty view would show.
            int i = 0;
            while (i < list.size()) {
                bundle_model = list.get(i);
                int id = bundle_model.getId();
                String name = bundle_model.getName();
                // The cast truncates toward zero. getBundles stores prices read with getInt, so
                // for loaded bundles the value is already whole and passes through unchanged.
                int price = (int) bundle_model.getPrice();
                int expireInDays = bundle_model.getExpireInDays();
                String BundlesDetails = bundle_model.getBundlesDetails();
                String pkgType = bundle_model.getPkgType();
                int DiscountToADC = bundle_model.getDiscountToADC();
                int promoID = bundle_model.getPromoID();
                int promoID2 = bundle_model.getPromoID2();

                Bundle_Model model = bundle_model;

                model.setId(id);
                model.setName(name);
                model.setPrice(price);
                model.setExpireInDays(expireInDays);
                model.setBundlesDetails(BundlesDetails);
                model.setPkgType(pkgType);
                model.setDiscountToADC(DiscountToADC);
                model.setPromoID(promoID);
                model.setPromoID2(promoID2);

                // Case-sensitive equality. With filterby "Data", a bundle of type "Data" is added,
                // while one of type "data" or "Data Plus" is skipped.
                if (!filterby.isEmpty() && pkgType.equals(filterby)) {

                    model.setId(id);
                    model.setName(name);
                    model.setPrice(price);
                    model.setExpireInDays(expireInDays);
                    model.setBundlesDetails(BundlesDetails);
                    model.setPkgType(pkgType);
                    model.setDiscountToADC(DiscountToADC);
                    model.setPromoID(promoID);
                    model.setPromoID2(promoID2);
                    recyclerList.add(model);

                }
                i++;
            }
        }
        // No matches hides the recycler and shows linearNO. Any match reverses both.
        if (recyclerList.size() == 0) {
            linearNO.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            linearNO.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // A fresh adapter each call, so any previous search filter state is dropped. Every caller
        // clears the search box first, so the text and the list agree.
        bundles_adapter = new Bundles_Adapter(requireActivity(), recyclerList, zongBundles);
        recyclerView.setAdapter(bundles_adapter);

    }


    /**
     * Posts to the Zong bundles endpoint, and Volley calls back on the main thread. A 200 reply
     * fills typelist, list and freq_list, shows the full list and saves the token sent back. A 403
     * reply goes to the hosting ParentClass. Any other code shows the server message. Network
     * failures show a short toast picked by error type.
     */
    public void getBundles() {
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        // Cleared before the request leaves, so list stays empty until a 200 reply arrives. A
        // non-200 reply therefore leads to the empty view below.
        list.clear();


        // The token is read when the request is built and sent later as the authorization header
        // value "Bearer " plus the stored token.
        String token = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String url = Urls.urls + "api/zong/getZongBundles";

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            // The reply must carry integer code and string message keys. If either
                            // is missing, getInt or getString throws, the outer catch prints the
                            // error, and the screen is left unchanged.
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");


                            if (code == 200) {
                                // The two fixed labels come first, so the chip row always starts
                                // with All and Frequently used, whatever the server sends.
                                typelist.add(new BundleTypeModel("All"));
                                typelist.add(new BundleTypeModel("Frequently used"));

                                JSONObject mainDataObj = jsonObject.getJSONObject("data");
                                JSONArray bundleTypeArray = mainDataObj.getJSONArray("bundleType");
                                for (int i = 0; i < bundleTypeArray.length(); i++) {
                                    // Each element is turned into text with toString, so a number
                                    // in the array becomes a label too.
                                    String bundleType = bundleTypeArray.get(i).toString();
                                    typelist.add(new BundleTypeModel(bundleType));
                                }

                                UfoneTypeAdapter typeAdapter = new UfoneTypeAdapter(requireActivity(), typelist);
                                typerecycelr.setAdapter(typeAdapter);
                                // Each object needs all ten keys read below. getString and getInt
                                // throw on a missing key, which jumps straight to the outer catch.
                                // That leaves the rest of the reply unparsed: no adapter is set
                                // and no token is saved.
                                JSONArray PackageArray = mainDataObj.getJSONArray("zongBundleDetails");

                                for (int i = 0; i < PackageArray.length(); i++) {
                                    JSONObject testObject = PackageArray.getJSONObject(i);
                                    String bundleName = testObject.getString("bundleName");
                                    String mainType = testObject.getString("bundleType");
                                    String bundleDetails = testObject.getString("bundleDetails");
                                    String resources = testObject.getString("resources");

                                    // Key names are case-sensitive: ValidityDays has a capital V,
                                    // while every other key starts in lower case.
                                    int ValidDays = testObject.getInt("ValidityDays");
                                    int price = testObject.getInt("price");
                                    int id = testObject.getInt("id");
                                    int DiscountToADC = testObject.getInt("DiscountToADC");
                                    int promoID = testObject.getInt("promoID");
                                    int promoID2 = testObject.getInt("promoID2");

                                    // The contains checks search the raw bundleDetails text, not
                                    // the parsed keys. Any JSONException in this block is logged
                                    // and the loop goes on: the bundle below is still built and
                                    // added, with "null" for each of gb through note1 not read.
                                    gb = mb = offnet = onnet = sms = social_net = details = description = note = note1 = "null";
                                    try {
                                        JSONObject aObjTest = new JSONObject(bundleDetails);

                                        // Worked example: bundleDetails {"gb":"10","sms":"500"}
                                        // gives gb "10" and sms "500". Every other field stays
                                        // "null" because its key text is absent.
                                        if (bundleDetails.contains("gb")) {
                                            gb = aObjTest.getString("gb"); // GB
                                        } else {
                                            gb = "null";
                                        }
                                        if (bundleDetails.contains("mb")) {
                                            mb = aObjTest.getString("mb"); // MB
                                        } else {
                                            mb = "null";
                                        }
                                        if (bundleDetails.contains("offnet")) {
                                            offnet = aObjTest.getString("offnet"); // Off net
                                        } else {
                                            offnet = "null";
                                        }
                                        if (bundleDetails.contains("onnet")) {
                                            onnet = aObjTest.getString("onnet"); // on net
                                        } else {
                                            onnet = "null";
                                        }
                                        if (bundleDetails.contains("sms")) {
                                            sms = aObjTest.getString("sms"); // SMS
                                        } else {
                                            sms = "null";
                                        }
                                        if (bundleDetails.contains("social")) {
                                            social_net = aObjTest.getString("social"); // SOCIAL NETWORKING
                                        } else {
                                            social_net = "null";
                                        }
                                        if (bundleDetails.contains("note")) {
                                            // details receives the raw note text. The note1 block
                                            // below reads the same key again for its own parsing.
                                            details = aObjTest.getString("note");
                                        } else {
                                            details = "null";
                                        }
                                        if (bundleDetails.contains("description")) {
                                            description = aObjTest.getString("description");
                                        } else {
                                            description = "null";
                                        }
                                        // note is itself JSON text, and only its "1" entry is
                                        // kept, as note1. A note of "null" sets note1 to "null".
                                        // If the note text has no "1" anywhere, note1 stays
                                        // "null".
                                        if (bundleDetails.contains("note")) {
                                            note = aObjTest.getString("note");
                                            if (!note.equals("null")) {
                                                // The note value must itself parse as a JSON object.
                                                // Example: a note of {"1":"abc","2":"xyz"} gives
                                                // note1 "abc", and the "2" entry is ignored.
                                                JSONObject obj = new JSONObject(note);
                                                // The check is on the raw note text. A note like
                                                // {"a":"1"} passes it, but getString("1") then
                                                // throws, and the shared catch leaves note1 as
                                                // "null".
                                                if (note.contains("1")) {
                                                    note1 = obj.getString("1");
                                                }

                                            } else {
                                                note1 = "null";
                                            }
                                        } else {
                                            note1 = "null";
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Built after the try block whatever happened inside it, so
                                    // every zongBundleDetails entry that passed the required-key
                                    // reads ends up in list.
                                    Bundle_Model bundle_model = new Bundle_Model();
                                    bundle_model.setId(id);
                                    bundle_model.setName(bundleName);
                                    bundle_model.setPrice(price);
                                    bundle_model.setExpireInDays(ValidDays);
                                    bundle_model.setBundlesDetails(bundleDetails);
                                    bundle_model.setPkgType(mainType);
                                    bundle_model.setDiscountToADC(DiscountToADC);
                                    bundle_model.setResources(resources);
                                    bundle_model.setPromoID(promoID);
                                    bundle_model.setPromoID2(promoID2);

                                    // gb and mb are dropped only when they equal "null" exactly.
                                    // The fields below use contains, so any value with "null"
                                    // anywhere in its text is stored as "null".
                                    if (gb != null && !gb.equals("null")) {
                                        bundle_model.setGb(gb);
                                    } else {
                                        bundle_model.setGb("null");
                                    }
                                    // set mb
                                    if (mb != null && !mb.equals("null")) {
                                        bundle_model.setMb(mb);
                                    } else {
                                        bundle_model.setMb("null");
                                    }
                                    // set offnet
                                    if (offnet != null && !offnet.contains("null")) {
                                        bundle_model.setOffnet(offnet);
                                    } else {
                                        bundle_model.setOffnet("null");
                                    }
                                    // set onnet
                                    if (onnet != null && !onnet.contains("null")) {
                                        bundle_model.setOnnet(onnet);
                                    } else {
                                        bundle_model.setOnnet("null");
                                    }
                                    // set sms
                                    if (sms != null && !sms.contains("null")) {
                                        bundle_model.setSms(sms);
                                    } else {
                                        bundle_model.setSms("null");
                                    }
                                    // set description
                                    if (description != null && !description.contains("null")) {
                                        bundle_model.setDes(description);
                                    } else {
                                        bundle_model.setDes("null");
                                    }
                                    // set social
                                    if (social_net != null && !social_net.contains("null")) {
                                        bundle_model.setSocial(social_net);
                                    } else {
                                        bundle_model.setSocial("null");
                                    }
                                    // set note1
                                    if (note1 != null && !note1.contains("null")) {
                                        bundle_model.setNote1(note1);
                                    } else {
                                        bundle_model.setNote1("null");
                                    }
                                    // Appended in server order, which is the order the All chip
                                    // and the first adapter show.
                                    list.add(bundle_model);
                                }
                                // The frequently_used key is optional. On the first load, if it is
                                // absent, freq_list stays empty and the Frequently used chip shows
                                // the empty view.
                                if (mainDataObj.has("frequently_used")) {
                                    JSONArray frequentlyUsedArray = mainDataObj.getJSONArray("frequently_used");
                                    for (int i = 0; i < frequentlyUsedArray.length(); i++) {
                                        JSONObject testObject = frequentlyUsedArray.getJSONObject(i);
                                        String bundleName = testObject.getString("bundleName");
                                        String mainType = testObject.getString("bundleType");
                                        String bundleDetails = testObject.getString("bundleDetails");
                                        String resources = testObject.getString("resources");

                                        int ValidDays = testObject.getInt("ValidityDays");
                                        int price = testObject.getInt("price");
                                        int id = testObject.getInt("id");
                                        int DiscountToADC = testObject.getInt("DiscountToADC");
                                        int promoID = testObject.getInt("promoID");
                                        int promoID2 = testObject.getInt("promoID2");

                                        // Same reset and parse rules as the main loop. These
                                        // objects are separate from those in list even when an id
                                        // matches, and they go only to freq_list.
                                        gb = mb = offnet = onnet = sms = social_net = details = description = note = note1 = "null";
                                        try {
                                            JSONObject aObjTest = new JSONObject(bundleDetails);

                                            if (bundleDetails.contains("gb")) {
                                                gb = aObjTest.getString("gb"); // GB
                                            } else {
                                                gb = "null";
                                            }
                                            if (bundleDetails.contains("mb")) {
                                                mb = aObjTest.getString("mb"); // MB
                                            } else {
                                                mb = "null";
                                            }
                                            if (bundleDetails.contains("offnet")) {
                                                offnet = aObjTest.getString("offnet"); // Off net
                                            } else {
                                                offnet = "null";
                                            }
                                            if (bundleDetails.contains("onnet")) {
                                                onnet = aObjTest.getString("onnet"); // on net
                                            } else {
                                                onnet = "null";
                                            }
                                            if (bundleDetails.contains("sms")) {
                                                sms = aObjTest.getString("sms"); // SMS
                                            } else {
                                                sms = "null";
                                            }
                                            if (bundleDetails.contains("social")) {
                                                social_net = aObjTest.getString("social"); // SOCIAL NETWORKING
                                            } else {
                                                social_net = "null";
                                            }
                                            if (bundleDetails.contains("note")) {
                                                details = aObjTest.getString("note");
                                            } else {
                                                details = "null";
                                            }
                                            if (bundleDetails.contains("description")) {
                                                description = aObjTest.getString("description");
                                            } else {
                                                description = "null";
                                            }
                                            if (bundleDetails.contains("note")) {
                                                note = aObjTest.getString("note");
                                                if (!note.equals("null")) {
                                                    JSONObject obj = new JSONObject(note);
                                                    if (note.contains("1")) {
                                                        note1 = obj.getString("1");
                                                    }

                                                } else {
                                                    note1 = "null";
                                                }
                                            } else {
                                                note1 = "null";
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        Bundle_Model bundle_model = new Bundle_Model();
                                        bundle_model.setId(id);
                                        bundle_model.setName(bundleName);
                                        bundle_model.setPrice(price);
                                        bundle_model.setExpireInDays(ValidDays);
                                        bundle_model.setBundlesDetails(bundleDetails);
                                        bundle_model.setPkgType(mainType);
                                        bundle_model.setDiscountToADC(DiscountToADC);
                                        bundle_model.setResources(resources);
                                        bundle_model.setPromoID(promoID);
                                        bundle_model.setPromoID2(promoID2);


                                        if (gb != null && !gb.equals("null")) {
                                            bundle_model.setGb(gb);
                                        } else {
                                            bundle_model.setGb("null");
                                        }
                                        // set mb
                                        if (mb != null && !mb.equals("null")) {
                                            bundle_model.setMb(mb);
                                        } else {
                                            bundle_model.setMb("null");
                                        }
                                        // set offnet
                                        if (offnet != null && !offnet.contains("null")) {
                                            bundle_model.setOffnet(offnet);
                                        } else {
                                            bundle_model.setOffnet("null");
                                        }
                                        // set onnet
                                        if (onnet != null && !onnet.contains("null")) {
                                            bundle_model.setOnnet(onnet);
                                        } else {
                                            bundle_model.setOnnet("null");
                                        }
                                        // set sms
                                        if (sms != null && !sms.contains("null")) {
                                            bundle_model.setSms(sms);
                                        } else {
                                            bundle_model.setSms("null");
                                        }
                                        // set description
                                        if (description != null && !description.contains("null")) {
                                            bundle_model.setDes(description);
                                        } else {
                                            bundle_model.setDes("null");
                                        }
                                        // set social
                                        if (social_net != null && !social_net.contains("null")) {
                                            bundle_model.setSocial(social_net);
                                        } else {
                                            bundle_model.setSocial("null");
                                        }
                                        // set note1
                                        if (note1 != null && !note1.contains("null")) {
                                            bundle_model.setNote1(note1);
                                        } else {
                                            bundle_model.setNote1("null");
                                        }

                                        // Added only to freq_list. The All chip and the type chips
                                        // never show these objects.
                                        freq_list.add(bundle_model);

                                    }
                                }
                                // Shows the full list, matching the All chip highlighted in
                                // onCreateView. This runs before the token read, so a reply
                                // without a token still shows its bundles.
                                bundles_adapter = new Bundles_Adapter(requireActivity(), list, zongBundles);
                                recyclerView.setAdapter(bundles_adapter);
                                // The reply carries a token that replaces the stored one, and the
                                // next getBundles call sends it. If the key is missing, getString
                                // throws into the outer catch after the list is already shown.
                                String token = mainDataObj.getString("token");
                                SharedPreferenceClass.setValue("atToken", token);


                            } else if (code == 403) {
                                // The cast works only if the hosting activity extends ParentClass.
                                // Otherwise it throws, and the outer catch prints the error.
                                // otppin is passed the tag "ZongBundles".
                                ParentClass parentClass = (ParentClass) requireActivity();
                                parentClass.otppin(requireActivity(), "ZongBundles");

                            } else {
                                // Because list was cleared before the request, this is normally
                                // empty, which shows linearNO. The server's message is then shown
                                // as a toast.
                                if (list.size() == 0) {
                                    recyclerView.setVisibility(View.GONE);
                                    linearNO.setVisibility(View.VISIBLE);
                                } else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    linearNO.setVisibility(View.GONE);
                                }
                                Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e) {
                            // Catches every failure in the handler, including JSON errors, the
                            // cast above, and requireActivity throwing IllegalStateException when
                            // the fragment is no longer attached. It prints the stack trace and
                            // changes nothing on screen.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Picks the message by the lowercased text of the error, which includes
                        // the Volley error class name. ServerError gets "Something went wrong..",
                        // NoConnectionError gets "No internet!", and any other error, such as a
                        // timeout, gets "Something went wrong.".
                        try {
                            String errr = volleyError.toString();
                            errr = errr.toLowerCase();
                            if (volleyError.toString().toLowerCase().contains("servererror")) {
                                Toast.makeText(requireActivity(), "Something went wrong..", Toast.LENGTH_LONG).show();
                            } else if (errr.toLowerCase().contains("noconnectionerror")) {
                                Toast.makeText(requireActivity(), "No internet!", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(requireActivity(), "Something went wrong.", Toast.LENGTH_LONG).show();
                            }
                            // Dismissed only when showing, so a dialog that was never shown is
                            // left alone.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("authorization", token);
                return header;
            }
        };
        // The shared queue is built from the application context, so it outlives this fragment's
        // activity.
        RequestQueue queue = VolleySingleton.getInstance(requireActivity().getApplicationContext()).getRequestQueue();
        // Allows 150000 ms, which is 150 seconds, per attempt. With a maximum retry count of -1,
        // Volley's retry check fails after the first timeout, so no retry is made.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off, so each call goes to the server and gets a fresh token and bundle list.
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
    }

    /**
     * Toggles only the empty-state view: i of 0 shows it and any other value hides it. The
     * recycler's visibility is left as it is.
     */
    public void setNoData(int i) {
        if (i == 0) {
            linearNO.setVisibility(View.VISIBLE);
        } else {
            linearNO.setVisibility(View.GONE);
        }
    }
}
