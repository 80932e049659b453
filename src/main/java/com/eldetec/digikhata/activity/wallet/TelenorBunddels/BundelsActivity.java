/*
 * Shows the wallet's Telenor bundles in a fragment with a row of four filter tabs, a horizontal
 * type strip and a text search over the bundle list. Every load is a GET to api/telenorBundles
 * with a bearer token from shared preferences: getBundles reads data.all and data.bundleType,
 * getBundlesCards reads data.card, and getBundlesFu reads data.frequently_used. Each loader turns
 * every item's bundlesDetails JSON text into Bundle_Model fields and binds a new Bundles_Adapter.
 * A 200 answer to getBundles or getBundlesCards stores data.token for the next call, and a 403
 * body code hands control to the host activity's otppin. The lists and the gb…note1 parse fields
 * are shared by all loaders and filters(), so each load clears its list and each item resets those
 * fields first.
 */
package com.eldetec.digikhata.activity.wallet.TelenorBunddels;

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
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.wallet.Adapter.BundleTypeAdapter;
import com.eldetec.digikhata.activity.wallet.Adapter.Bundles_Adapter;
import com.eldetec.digikhata.activity.wallet.EasyloadActivity;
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

public class BundelsActivity extends Fragment {
    /**
     * Inflated root, kept in a field so setNoData can still find the placeholder layout after
     * onCreateView has returned.
     */
    View view;
    /**
     * Static, so one value is shared by every instance and outlives a single fragment; onResume
     * reads it, clears it, and closes the host activity when it was true.
     */
    public static boolean backs;
    TextView tvAll, tvFu, tveasyCard, tvNO, tvStay;
    /**
     * Each tab click sets exactly one of these true and the other three false. FreqUse is read by
     * getBundlesFu when its answer arrives, to decide whether FuList is bound and which list
     * drives the empty placeholder; all four start false, so the first frequently-used answer
     * binds nothing.
     */
    boolean All = false, FreqUse = false, easycard = false, Stay = false;
    BundelsActivity bundelsActivity;
    ImageView search, ivClear;
    RecyclerView typerecycelr, recyclerView;
    /**
     * Labels for the type strip, rebuilt on each successful getBundles answer: "All" and
     * "Frequently used" first, then the server's bundleType values in order.
     */
    public ArrayList<BundleTypeModel> typelist;
    /**
     * list holds whichever of data.all or data.card was loaded last, since getBundles and
     * getBundlesCards both clear and refill it; freqlist holds the frequently_used items that
     * filters() copies; filterlist is the result filters() binds.
     */
    public ArrayList<Bundle_Model> list, filterlist, freqlist;
    /**
     * Filled with the same model objects as freqlist by getBundlesFu and bound directly while the
     * FreqUse tab is selected.
     */
    public ArrayList<Bundle_Model> FuList;
    /**
     * Scratch fields for parsing one item's bundlesDetails, shared by all three loaders and
     * filters(). Each item resets them to the text "null", which throughout this class marks a
     * missing value instead of Java null.
     */
    String offnet, onnet, sms, social_net, note, note1, description, details, gb, mb;
    /**
     * The adapter currently bound to the bundle list; every load or filter replaces it. The search
     * watcher runs this adapter's filter and does nothing while it is still null before the first
     * answer.
     */
    Bundles_Adapter bundles_adapter;
    EditText etSearch;
    LinearLayout linearSearch, linearNO;
    ProgressDialog progressDialog;

    /**
     * Fragments are re-created by the framework through a public no-argument constructor, so this
     * one has to stay.
     */
    public BundelsActivity() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the container adds the returned view itself.
        view = inflater.inflate(R.layout.fragment_bundels, container, false);
        progressDialog = new ProgressDialog(requireActivity());
        recyclerView = view.findViewById(R.id.recycler_view);
        tvAll = view.findViewById(R.id.tvAll);
        search = view.findViewById(R.id.search);
        tvFu = view.findViewById(R.id.tvFu);
        typerecycelr = view.findViewById(R.id.typerecycelr);
        tveasyCard = view.findViewById(R.id.tveasyCard);
        linearSearch = view.findViewById(R.id.linearSearch);
        etSearch = view.findViewById(R.id.etSearch);
        bundelsActivity = new BundelsActivity();
        ivClear = view.findViewById(R.id.ivClear);
        linearNO = view.findViewById(R.id.linearNO);
        tvNO = view.findViewById(R.id.tvNO);
        tvStay = view.findViewById(R.id.tvStay);

        // Vertical manager for the bundle list; getBundles and getBundlesCards install a fresh one
        // on each call.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        // The helper receives the type strip and a horizontal manager, and the list it returns
        // becomes list. This has to happen before getBundles, which calls list.clear() straight
        // away.
        list = BusinessUtils.setLayoutManagerAndCreateList(typerecycelr, new WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        // These lists must exist before the requests below start, because getBundlesFu clears
        // freqlist at once and every answer appends to them.
        FuList = new ArrayList<>();
        filterlist = new ArrayList<>();
        typelist = new ArrayList<>();
        freqlist = new ArrayList<>();

        // Both requests start now and both read the stored token now, before either answer can
        // replace it. Volley handles the two answers in whatever order they arrive; with FreqUse
        // still false, getBundlesFu only fills freqlist and FuList.
        getBundles();
        getBundlesFu();

        // The All tab starts highlighted to match the getBundles load above; the other three start
        // gray.
        WalletViewHelpers.setTelenorBundleBackground(this,R.drawable.fillter_orange,tvAll);
        WalletViewHelpers.setTelenorBundleTextColor(this,R.color.White,tvAll);

        WalletViewHelpers.setTelenorBundleBackground(this,R.drawable.filter_gray,tvFu);
        WalletViewHelpers.setTelenorBundleTextColor(this,R.color.grayTextColor,tvFu);

        WalletViewHelpers.setTelenorBundleBackground(this,R.drawable.filter_gray,tveasyCard);
        WalletViewHelpers.setTelenorBundleTextColor(this,R.color.grayTextColor,tveasyCard);

        WalletViewHelpers.setTelenorBundleBackground(this,R.drawable.filter_gray,tvStay);
        WalletViewHelpers.setTelenorBundleTextColor(this,R.color.grayTextColor,tvStay);

        // Each tab click follows one pattern: clear the search, paint itself orange with white
        // text and the other three gray, set its own flag alone true, then load that tab's data.
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivClear.setVisibility(View.GONE);
                // setText("") fires the TextWatcher, which hides ivClear and runs the current
                // adapter's filter with empty text before the new load replaces the adapter.
                etSearch.setText("");
                
                WalletViewHelpers.setTelenorBundleBackground(BundelsActivity.this,R.drawable.fillter_orange,tvAll);
                WalletViewHelpers.setTelenorBundleTextColor(BundelsActivity.this,R.color.White,tvAll);
                WalletViewHelpers.setTelenorBundleBackground(BundelsActivity.this,R.drawable.filter_gray,tvFu);
                WalletViewHelpers.setTelenorBundleTextColor(BundelsActivity.this,R.color.grayTextColor,tvFu);
                WalletViewHelpers.setTelenorBundleBackground(BundelsActivity.this,R.drawable.filter_gray,tveasyCard);
                WalletViewHelpers.setTelenorBundleTextColor(BundelsActivity.this,R.color.grayTextColor,tveasyCard);
                WalletViewHelpers.setTelenorBundleBackground(BundelsActivity.this,R.drawable.filter_gray,tvStay);
                WalletViewHelpers.setTelenorBundleTextColor(BundelsActivity.this,R.color.grayTextColor,tvStay);

                All = true;
                FreqUse = false;
                easycard = false;
                Stay = false;
                // Reloads from the network instead of reusing list, because after the card tab
                // list holds data.card items.
                getBundles();
            }
        });

        // Toggles the search bar's visibility alone; the typed text and the adapter's filter stay
        // as they were while the bar is hidden.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (linearSearch.getVisibility() == View.VISIBLE) {
                    linearSearch.setVisibility(View.GONE);
                } else {
                    linearSearch.setVisibility(View.VISIBLE);
                }
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text calls onTextChanged with an empty value, which resets the
                // adapter's filter.
                etSearch.setText("");
                ivClear.setVisibility(View.GONE);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the clear icon while the box holds any text and hides it once empty.
                if (!etSearch.getText().toString().isEmpty()) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
                if (bundles_adapter != null) {
                    // Each keystroke starts a new pass of the adapter's android.widget.Filter with
                    // the whole current text; that Filter works off the main thread and publishes
                    // its results back on it.
                    bundles_adapter.getFilter().filter(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tveasyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivClear.setVisibility(View.GONE);
                etSearch.setText("");
                
                WalletViewHelpers.setTelenorBundleBackground(BundelsActivity.this,R.drawable.filter_gray,tvAll);
                WalletViewHelpers.setTelenorBundleTextColor(BundelsActivity.this,R.color.grayTextColor,tvAll);
                WalletViewHelpers.setTelenorBundleBackground(BundelsActivity.this,R.drawable.filter_gray,tvFu);
                WalletViewHelpers.setTelenorBundleTextColor(BundelsActivity.this,R.color.grayTextColor,tvFu);
                WalletViewHelpers.setTelenorBundleBackground(BundelsActivity.this,R.drawable.fillter_orange,tveasyCard);
                WalletViewHelpers.setTelenorBundleTextColor(BundelsActivity.this,R.color.White,tveasyCard);
                WalletViewHelpers.setTelenorBundleBackground(BundelsActivity.this,R.drawable.filter_gray,tvStay);
                WalletViewHelpers.setTelenorBundleTextColor(BundelsActivity.this,R.color.grayTextColor,tvStay);

                All = false;
                FreqUse = false;
                easycard = true;
                Stay = false;
                // Replaces list with the data.card items; typelist and the type strip are left as
                // the last getBundles answer built them.
                getBundlesCards();
            }
        });

        tvFu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivClear.setVisibility(View.GONE);
                etSearch.setText("");

                WalletViewHelpers.setTelenorBundleBackground(BundelsActivity.this,R.drawable.filter_gray,tvAll);
                WalletViewHelpers.setTelenorBundleTextColor(BundelsActivity.this,R.color.grayTextColor,tvAll);
                WalletViewHelpers.setTelenorBundleBackground(BundelsActivity.this,R.drawable.fillter_orange,tvFu);
                WalletViewHelpers.setTelenorBundleTextColor(BundelsActivity.this,R.color.White,tvFu);
                WalletViewHelpers.setTelenorBundleBackground(BundelsActivity.this,R.drawable.filter_gray,tveasyCard);
                WalletViewHelpers.setTelenorBundleTextColor(BundelsActivity.this,R.color.grayTextColor,tveasyCard);
                WalletViewHelpers.setTelenorBundleBackground(BundelsActivity.this,R.drawable.filter_gray,tvStay);
                WalletViewHelpers.setTelenorBundleTextColor(BundelsActivity.this,R.color.grayTextColor,tvStay);

                All = false;
                FreqUse = true;
                easycard = false;
                Stay = false;
                // getBundlesFu clears freqlist straight away; because FreqUse is already true, its
                // answer binds FuList to the bundle list.
                getBundlesFu();
            }
        });

        tvStay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivClear.setVisibility(View.GONE);
                etSearch.setText("");

                WalletViewHelpers.setTelenorBundleBackground(BundelsActivity.this,R.drawable.filter_gray,tvAll);
                WalletViewHelpers.setTelenorBundleTextColor(BundelsActivity.this,R.color.grayTextColor,tvAll);
                WalletViewHelpers.setTelenorBundleBackground(BundelsActivity.this,R.drawable.filter_gray,tvFu);
                WalletViewHelpers.setTelenorBundleTextColor(BundelsActivity.this,R.color.grayTextColor,tvFu);
                WalletViewHelpers.setTelenorBundleBackground(BundelsActivity.this,R.drawable.filter_gray,tveasyCard);
                WalletViewHelpers.setTelenorBundleTextColor(BundelsActivity.this,R.color.grayTextColor,tveasyCard);
                WalletViewHelpers.setTelenorBundleBackground(BundelsActivity.this,R.drawable.fillter_orange,tvStay);
                WalletViewHelpers.setTelenorBundleTextColor(BundelsActivity.this,R.color.White,tvStay);

                All = false;
                FreqUse = false;
                easycard = false;
                Stay = true;
            }
        });

        return view;
    }

    /**
     * Rebuilds filterlist for one type label and binds it. "frequently used", in any case, copies
     * freqlist; any other label walks list and keeps items whose bundleType equals it ignoring
     * case, or every item when the label is "All".
     */
    public void filters(String name) {
        // Cleared first so that repeated calls never add the same item twice.
        filterlist.clear();
        // Lower-casing lets the "Frequently used" label that getBundles puts in typelist match
        // this text.
        if (name.toLowerCase().equals("frequently used")) {
            // Copies references into the separate filterlist, so a later getBundlesFu clearing
            // freqlist does not empty what is on screen.
            filterlist.addAll(freqlist);
            bundles_adapter = new Bundles_Adapter(requireActivity(), filterlist, bundelsActivity);
            recyclerView.setAdapter(bundles_adapter);
        } else {
            // For each item of list, its details are parsed again and its own values written back
            // through the setters; whether it is kept is decided further down.
            for (int i = 0; i < list.size(); i++) {
                Bundle_Model bundle_model = list.get(i);
                String offer_key = bundle_model.getOffer_key();
                String name1 = bundle_model.getName();
                String operatorName = bundle_model.getOperatorName();
                String pkgType = bundle_model.getPkgType();
                String bundlesDetails = bundle_model.getBundlesDetails();
                int expireInDays = bundle_model.getExpireInDays();
                String bundleType = bundle_model.getBundleType();
                double price1 = bundle_model.getPrice();
                int id = bundle_model.getId();


                String jsonString = bundlesDetails;
                // Reset for every item: without it, a key missing from this item, or a parse that
                // stops halfway, would leave the previous item's value in place.
                gb = mb = offnet = onnet = sms = social_net = details = description = note = note1 = "null";
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // gb and mb are looked up with has(), which tests for the exact key.
                    if (jsonObject.has("gb")) {
                        gb = jsonObject.getString("gb");
                    } else {
                        gb = "null";
                    }
                    if (jsonObject.has("mb")) {
                        mb = jsonObject.getString("mb");
                    } else {
                        mb = "null";
                    }
                    // The remaining fields use a substring test on the raw text, so a match
                    // anywhere, key or value, leads to getString, which throws JSONException when
                    // the key itself is absent. The catch below then leaves that field and every
                    // later one at the "null" reset.
                    if (jsonString.contains("offnet")) {
                        offnet = jsonObject.getString("offnet");
                    } else {
                        offnet = "null";
                    }
                    if (jsonString.contains("onnet")) {
                        onnet = jsonObject.getString("onnet");
                    } else {
                        onnet = "null";
                    }
                    if (jsonObject.has("all_network")) {
                        String all_network = jsonObject.getString("all_network");
                    }
                    if (jsonString.contains("sms")) {
                        sms = jsonObject.getString("sms");
                    } else {
                        sms = "null";
                    }
                    if (jsonString.contains("social")) {
                        social_net = jsonObject.getString("social");
                    } else {
                        social_net = "null";
                    }
                    // The note text is kept in details and parsed separately below.
                    if (jsonString.contains("note")) {
                        details = jsonObject.getString("note");
                    } else {
                        details = "null";
                    }
                    if (jsonString.contains("description")) {
                        description = jsonObject.getString("description");
                    } else {
                        description = "null";
                    }
                    // note holds a nested JSON object as text, and note1 is its "1" entry: a note
                    // of {"1":"Weekend only"} gives note1 "Weekend only". Note text that is not a
                    // JSON object makes new JSONObject throw, which lands in the catch.
                    if (jsonString.contains("note")) {
                        note = jsonObject.getString("note");
                        if (!note.equals("null")) {
                            JSONObject jsonObject2 = new JSONObject(note);
                            if (note.contains("1")) {
                                note1 = jsonObject2.getString("1");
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

                // A type that is still null becomes an empty string so equalsIgnoreCase below can
                // run; such an item is kept only under the "All" label.
                if (bundleType == null) {
                    bundleType = "";
                }
                bundle_model.setId(id);
                bundle_model.setName(name1);
                bundle_model.setPrice(price1);
                bundle_model.setExpireInDays(expireInDays);
                bundle_model.setBundlesDetails(bundlesDetails);
                bundle_model.setPkgType(pkgType);
                bundle_model.setBundleType(bundleType);
                bundle_model.setOperatorName(operatorName);
                bundle_model.setOffer_key(offer_key);
                try {
                    // gb and mb fall back when they equal "null" exactly; the later fields fall
                    // back when the value contains "null" anywhere, so "null" or "x null y" are
                    // both stored as "null".
                    if (gb != null && !gb.equals("null")) {
                        bundle_model.setGb(gb);
                    } else {
                        bundle_model.setGb("null");

                    }
                    if (mb != null && !mb.equals("null")) {
                        bundle_model.setMb(mb);
                    } else {
                        bundle_model.setMb("null");

                    }
                    if (offnet != null && !offnet.contains("null")) {
                        bundle_model.setOffnet(offnet);

                    } else {
                        bundle_model.setOffnet("null");
                    }
                    if (onnet != null && !onnet.contains("null")) {
                        bundle_model.setOnnet(onnet);

                    } else {
                        bundle_model.setOnnet("null");
                    }
                    if (sms != null && !sms.contains("null")) {
                        bundle_model.setSms(sms);

                    } else {
                        bundle_model.setSms("null");
                    }
                    if (description != null && !description.contains("null")) {
                        bundle_model.setDes(description);

                    } else {
                        bundle_model.setDes("null");
                    }
                    if (social_net != null && !social_net.contains("null")) {
                        bundle_model.setSocial(social_net);

                    } else {
                        bundle_model.setSocial("null");
                    }
                    if (note1 != null && !note1.contains("null")) {
                        bundle_model.setNote1(note1);

                    } else {
                        bundle_model.setNote1("null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Example: types Data, Voice, DATA with name "data" keep the first and third
                // items; name "All" keeps all three; name "Voice" keeps one.
                if (bundleType.equalsIgnoreCase(name)) {
                    filterlist.add(bundle_model);
                } else {
                    if (name.equalsIgnoreCase("All")) {
                        filterlist.add(bundle_model);
                    }
                }
                // The adapter is rebuilt over filterlist as each item is handled. If list is empty
                // the loop never runs, so no adapter is set and the bundle list keeps the one it
                // had.
                bundles_adapter = new Bundles_Adapter(requireActivity(), filterlist, bundelsActivity);
                recyclerView.setAdapter(bundles_adapter);

            }

        }

    }

    /**
     * Loads the full catalogue: rebuilds typelist from data.bundleType, refills list from
     * data.all, binds both adapters and stores the returned token.
     */
    public void getBundles() {

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));

        // list is emptied when the request is sent, not when the answer arrives; the answer
        // appends to it.
        list.clear();
        // The token is read once here and captured for getHeaders, so a token stored after this
        // point is not used by this request.
        String api_key = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        // All three loaders call the same endpoint and read different arrays of the same data
        // object.
        String url = Urls.urls + "api/telenorBundles";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The code tested is the code field inside the JSON body.
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        // typelist is rebuilt on success only. With data.bundleType
                        // ["Data","Voice"] it becomes All, Frequently used, Data, Voice.
                        typelist.clear();
                        typelist.add(new BundleTypeModel("All"));
                        typelist.add(new BundleTypeModel("Frequently used"));
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = data.getJSONArray("all");
                        JSONArray jsontypeArray = data.getJSONArray("bundleType");
                        for (int i = 0; i < jsontypeArray.length(); i++) {
                            // toString turns each entry into text, so numeric type values also
                            // become labels.
                            String id = jsontypeArray.get(i).toString();
                            typelist.add(new BundleTypeModel(id));
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // getString and getInt throw when a key is missing, which abandons the
                            // whole answer in the outer catch. If the third item lacks "id", list
                            // keeps two items, no adapter is bound and the token is not stored.
                            String offer_key = jsonObject1.getString("offer_key");
                            String name = jsonObject1.getString("name");
                            String operatorName = jsonObject1.getString("operatorName");
                            String pkgType = jsonObject1.getString("pkgType");
                            String bundleType = jsonObject1.getString("bundleType");
                            String bundlesDetails = jsonObject1.getString("bundlesDetails");
                            // org.json's getInt also accepts a numeric string such as "30" and
                            // converts it.
                            int expireInDays = jsonObject1.getInt("expireInDays");
                            // getDouble keeps a fractional price such as 99.5. A numeric string
                            // such as "100" is also accepted.
                            double price = jsonObject1.getDouble("price");
                            int id = jsonObject1.getInt("id");

                            String jsonString = bundlesDetails;
                            gb = mb = offnet = onnet = sms = social_net = details = description = note = note1 = "null";
                            try {
                                JSONObject jsonObject2 = new JSONObject(jsonString);
                                if (jsonObject2.has("gb")) {
                                    gb = jsonObject2.getString("gb");
                                } else {
                                    gb = "null";
                                }
                                if (jsonObject2.has("mb")) {
                                    mb = jsonObject2.getString("mb");
                                } else {
                                    mb = "null";
                                }
                                if (jsonString.contains("offnet")) {
                                    offnet = jsonObject2.getString("offnet");
                                } else {
                                    offnet = "null";
                                }
                                if (jsonString.contains("onnet")) {
                                    onnet = jsonObject2.getString("onnet");
                                } else {
                                    onnet = "null";
                                }
                                if (jsonObject2.has("all_network")) {
                                    String all_network = jsonObject2.getString("all_network");
                                }
                                if (jsonString.contains("sms")) {
                                    sms = jsonObject2.getString("sms");
                                } else {
                                    sms = "null";
                                }
                                if (jsonString.contains("social")) {
                                    social_net = jsonObject2.getString("social");
                                } else {
                                    social_net = "null";
                                }
                                if (jsonString.contains("note")) {
                                    details = jsonObject2.getString("note");
                                } else {
                                    details = "null";
                                }
                                if (jsonString.contains("description")) {
                                    description = jsonObject2.getString("description");
                                } else {
                                    description = "null";
                                }
                                if (jsonString.contains("note")) {
                                    note = jsonObject2.getString("note");
                                    if (!note.equals("null")) {
                                        JSONObject jsonObject3 = new JSONObject(note);
                                        if (note.contains("1")) {
                                            note1 = jsonObject3.getString("1");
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
                            // A new model per item, filled from the locals read above.
                            Bundle_Model bundles_model = new Bundle_Model();

                            bundles_model.setId(id);
                            bundles_model.setName(name);
                            bundles_model.setPrice(price);
                            bundles_model.setExpireInDays(expireInDays);
                            bundles_model.setBundlesDetails(bundlesDetails);
                            bundles_model.setPkgType(pkgType);
                            bundles_model.setBundleType(bundleType);
                            bundles_model.setOperatorName(operatorName);
                            bundles_model.setOffer_key(offer_key);
                            try {
                                if (gb != null && !gb.equals("null")) {
                                    bundles_model.setGb(gb);
                                } else {
                                    bundles_model.setGb("null");

                                }
                                if (mb != null && !mb.equals("null")) {
                                    bundles_model.setMb(mb);
                                } else {
                                    bundles_model.setMb("null");

                                }
                                if (offnet != null && !offnet.contains("null")) {
                                    bundles_model.setOffnet(offnet);

                                } else {
                                    bundles_model.setOffnet("null");
                                }
                                if (onnet != null && !onnet.contains("null")) {
                                    bundles_model.setOnnet(onnet);

                                } else {
                                    bundles_model.setOnnet("null");
                                }
                                if (sms != null && !sms.contains("null")) {
                                    bundles_model.setSms(sms);

                                } else {
                                    bundles_model.setSms("null");
                                }
                                if (description != null && !description.contains("null")) {
                                    bundles_model.setDes(description);

                                } else {
                                    bundles_model.setDes("null");
                                }
                                if (social_net != null && !social_net.contains("null")) {
                                    bundles_model.setSocial(social_net);

                                } else {
                                    bundles_model.setSocial("null");
                                }
                                if (note1 != null && !note1.contains("null")) {
                                    bundles_model.setNote1(note1);

                                } else {
                                    bundles_model.setNote1("null");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            list.add(bundles_model);
                        }

                        // linearNO is the empty placeholder, shown instead of the list when the
                        // answer held no items.
                        if (list.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            linearNO.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            linearNO.setVisibility(View.GONE);
                        }

                        // The type strip gets typelist and the same list object used by the bundle
                        // adapter.
                        BundleTypeAdapter bundleTypeAdapter = new BundleTypeAdapter(requireActivity(), typelist, list);
                        typerecycelr.setAdapter(bundleTypeAdapter);

                        // The adapter gets list itself, not a copy, so the next list.clear() at
                        // request time changes the data behind it.
                        bundles_adapter = new Bundles_Adapter(requireActivity(), list, bundelsActivity);
                        recyclerView.setAdapter(bundles_adapter);

                        // The response token replaces the stored one and becomes the bearer value
                        // of the next request. If data lacks "token", getString throws after the
                        // adapters are already bound, and the old token stays.
                        SharedPreferenceClass.setValue("atToken", data.getString("token"));
                    } else if (code == 403) {
                        ((ParentClass) requireActivity()).otppin(requireActivity(), "TelenorBundels");
                    } else {
                        // For any other body code, list was emptied when the request was sent, so
                        // the placeholder shows unless another load refilled it; the body's
                        // message is shown as a toast.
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
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // requireActivity throws IllegalStateException once the fragment is detached,
                    // so the toast is wrapped to keep a late error callback from crashing.
                    Toast.makeText(requireActivity(), error.toString(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                // HTTP header names are case-insensitive, so the lowercase name still carries the
                // bearer token.
                params.put("authorization", api_key);
                return params;
            }
        };
        // Every call shares the app's request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(requireActivity().getApplicationContext()).getRequestQueue();

        // 150000 ms is a 150-second socket timeout. A negative retry count leaves no attempt after
        // the first, so a timeout goes straight to the error listener.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1.0f));
        // Caching is off, so each call goes to the network instead of being answered from Volley's
        // cache.
        stringRequest.setShouldCache(false);
        // Volley delivers the listener callbacks on the main thread, which is what lets them touch
        // the views directly.
        requestQueue.add(stringRequest);
    }

    /**
     * Loads data.card into list and binds it, leaving typelist and the type strip untouched, and
     * stores the returned token like getBundles.
     */
    public void getBundlesCards() {
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));

        list.clear();
        String api_key = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String url = Urls.urls + "api/telenorBundles";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // Reads "card" instead of "all", and there is no bundleType array here.
                        JSONArray jsonArray = data.getJSONArray("card");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String offer_key = jsonObject1.getString("offer_key");
                            String name = jsonObject1.getString("name");
                            String operatorName = jsonObject1.getString("operatorName");
                            String pkgType = jsonObject1.getString("pkgType");
                            // No bundleType is read for card items, so their model type is never
                            // set; filters() then treats them as untyped.
                            String bundlesDetails = jsonObject1.getString("bundlesDetails");
                            int expireInDays = jsonObject1.getInt("expireInDays");
                            double price = jsonObject1.getDouble("price");
                            int id = jsonObject1.getInt("id");

                            String jsonString = bundlesDetails;
                            gb = mb = offnet = onnet = sms = social_net = details = description = note = note1 = "null";
                            try {
                                JSONObject jsonObject2 = new JSONObject(jsonString);
                                if (jsonObject2.has("gb")) {
                                    gb = jsonObject2.getString("gb");
                                } else {
                                    gb = "null";
                                }
                                if (jsonObject2.has("mb")) {
                                    mb = jsonObject2.getString("mb");
                                } else {
                                    mb = "null";
                                }
                                if (jsonString.contains("offnet")) {
                                    offnet = jsonObject2.getString("offnet");
                                } else {
                                    offnet = "null";
                                }
                                if (jsonString.contains("onnet")) {
                                    onnet = jsonObject2.getString("onnet");
                                } else {
                                    onnet = "null";
                                }
                                if (jsonString.contains("sms")) {
                                    sms = jsonObject2.getString("sms");
                                } else {
                                    sms = "null";
                                }
                                if (jsonString.contains("social")) {
                                    social_net = jsonObject2.getString("social");
                                } else {
                                    social_net = "null";
                                }
                                if (jsonString.contains("note")) {
                                    details = jsonObject2.getString("note");
                                } else {
                                    details = "null";
                                }
                                if (jsonString.contains("description")) {
                                    description = jsonObject2.getString("description");
                                } else {
                                    description = "null";
                                }
                                // Unlike getBundles there is no else for a literal "null" note,
                                // but note1 already holds "null" from the reset, so the result is
                                // the same.
                                if (jsonString.contains("note")) {
                                    note = jsonObject2.getString("note");
                                    if (!note.equals("null")) {
                                        JSONObject jsonObject3 = new JSONObject(note);
                                        if (note.contains("1")) {
                                            note1 = jsonObject3.getString("1");
                                        }
                                    }

                                } else {
                                    note1 = "null";
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Bundle_Model bundles_model = new Bundle_Model();

                            bundles_model.setId(id);
                            bundles_model.setName(name);
                            bundles_model.setPrice(price);
                            bundles_model.setExpireInDays(expireInDays);
                            bundles_model.setBundlesDetails(bundlesDetails);
                            bundles_model.setPkgType(pkgType);
                            bundles_model.setOperatorName(operatorName);
                            bundles_model.setOffer_key(offer_key);

                            try {
                                if (gb != null && !gb.equals("null")) {
                                    bundles_model.setGb(gb);
                                } else {
                                    bundles_model.setGb("null");

                                }
                                if (mb != null && !mb.equals("null")) {
                                    bundles_model.setMb(mb);
                                } else {
                                    bundles_model.setMb("null");

                                }
                                if (offnet != null && !offnet.contains("null")) {
                                    bundles_model.setOffnet(offnet);

                                } else {
                                    bundles_model.setOffnet("null");
                                }
                                if (onnet != null && !onnet.contains("null")) {
                                    bundles_model.setOnnet(onnet);

                                } else {
                                    bundles_model.setOnnet("null");
                                }
                                if (sms != null && !sms.contains("null")) {
                                    bundles_model.setSms(sms);

                                } else {
                                    bundles_model.setSms("null");
                                }
                                if (description != null && !description.contains("null")) {
                                    bundles_model.setDes(description);

                                } else {
                                    bundles_model.setDes("null");
                                }
                                if (social_net != null && !social_net.contains("null")) {
                                    bundles_model.setSocial(social_net);

                                } else {
                                    bundles_model.setSocial("null");
                                }
                                // setNote1 is called only for a non-empty value that does not
                                // contain "null"; otherwise the model keeps whatever note1 it was
                                // created with.
                                if (note1 != null && !note1.isEmpty()) {
                                    if (!note1.contains("null")) {
                                        bundles_model.setNote1(note1);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            list.add(bundles_model);
                        }

                        if (list.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            linearNO.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            linearNO.setVisibility(View.GONE);
                        }

                        // Binds list itself, so a later getBundles or getBundlesCards clearing it
                        // changes this adapter's data.
                        bundles_adapter = new Bundles_Adapter(requireActivity(), list, bundelsActivity);
                        recyclerView.setAdapter(bundles_adapter);

                        // Stores the returned token for the next request, as getBundles does.
                        SharedPreferenceClass.setValue("atToken", data.getString("token"));

                    } else if (code == 403) {
                        ((ParentClass) requireActivity()).otppin(requireActivity(), "Bundels");
                    } else {
                        // Same fallback as getBundles: for other codes the placeholder follows
                        // list's size and the body message is toasted.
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
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    Toast.makeText(requireActivity(), error.toString(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("authorization", api_key);
                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(requireActivity().getApplicationContext()).getRequestQueue();

        // Same timeout and no-retry policy as getBundles.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1.0f));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Loads the "frequently_used" array into freqlist and FuList. FuList is bound to the main
     * RecyclerView while the Frequently used tab is selected; freqlist is shown through filters().
     */
    public void getBundlesFu() {
        // freqlist is cleared before the request; FuList is cleared when the response arrives.
        freqlist.clear();
        // Read when the request is built; this loader does not store a new token from its answer.
        String api_key = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String url = Urls.urls + "api/telenorBundles";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // Reads the frequently_used array of the same data object the other
                        // loaders use.
                        JSONArray jsonArray = data.getJSONArray("frequently_used");
                        FuList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String offer_key = jsonObject1.getString("offer_key");
                            String name = jsonObject1.getString("name");
                            String operatorName = jsonObject1.getString("operatorName");
                            String pkgType = jsonObject1.getString("pkgType");
                            String bundlesDetails = jsonObject1.getString("bundlesDetails");
                            int expireInDays = jsonObject1.getInt("expireInDays");
                            double price = jsonObject1.getDouble("price");

                            int id = jsonObject1.getInt("id");

                            String jsonString = bundlesDetails;
                            gb = mb = offnet = onnet = sms = social_net = details = description = note = note1 = "null";
                            try {
                                JSONObject jsonObject2 = new JSONObject(jsonString);
                                if (jsonObject2.has("gb")) {
                                    gb = jsonObject2.getString("gb");
                                } else {
                                    gb = "null";
                                }
                                if (jsonObject2.has("mb")) {
                                    mb = jsonObject2.getString("mb");
                                } else {
                                    mb = "null";
                                }
                                if (jsonString.contains("offnet")) {
                                    offnet = jsonObject2.getString("offnet");
                                } else {
                                    offnet = "null";
                                }
                                if (jsonString.contains("onnet")) {
                                    onnet = jsonObject2.getString("onnet");
                                } else {
                                    onnet = "null";
                                }
                                if (jsonString.contains("sms")) {
                                    sms = jsonObject2.getString("sms");
                                } else {
                                    sms = "null";
                                }
                                if (jsonString.contains("social")) {
                                    social_net = jsonObject2.getString("social");
                                } else {
                                    social_net = "null";
                                }
                                if (jsonString.contains("note")) {
                                    details = jsonObject2.getString("note");
                                } else {
                                    details = "null";
                                }
                                if (jsonString.contains("description")) {
                                    description = jsonObject2.getString("description");
                                } else {
                                    description = "null";
                                }
                                if (jsonString.contains("note")) {
                                    note = jsonObject2.getString("note");
                                    if (!note.equals("null")) {
                                        JSONObject jsonObject3 = new JSONObject(note);
                                        if (note.contains("1")) {
                                            note1 = jsonObject3.getString("1");
                                        }
                                    }

                                } else {
                                    note1 = "null";
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Bundle_Model bundles_model = new Bundle_Model();

                            bundles_model.setId(id);
                            bundles_model.setName(name);
                            bundles_model.setPrice(price);
                            bundles_model.setExpireInDays(expireInDays);
                            bundles_model.setBundlesDetails(bundlesDetails);
                            bundles_model.setPkgType(pkgType);
                            bundles_model.setOperatorName(operatorName);
                            bundles_model.setOffer_key(offer_key);
                            try {
                                if (gb != null && !gb.equals("null")) {
                                    bundles_model.setGb(gb);
                                } else {
                                    bundles_model.setGb("null");

                                }
                                if (mb != null && !mb.equals("null")) {
                                    bundles_model.setMb(mb);
                                } else {
                                    bundles_model.setMb("null");

                                }
                                if (offnet != null && !offnet.contains("null")) {
                                    bundles_model.setOffnet(offnet);

                                } else {
                                    bundles_model.setOffnet("null");
                                }
                                if (onnet != null && !onnet.contains("null")) {
                                    bundles_model.setOnnet(onnet);

                                } else {
                                    bundles_model.setOnnet("null");
                                }
                                if (sms != null && !sms.contains("null")) {
                                    bundles_model.setSms(sms);

                                } else {
                                    bundles_model.setSms("null");
                                }
                                if (description != null && !description.contains("null")) {
                                    bundles_model.setDes(description);

                                } else {
                                    bundles_model.setDes("null");
                                }
                                if (social_net != null && !social_net.contains("null")) {
                                    bundles_model.setSocial(social_net);

                                } else {
                                    bundles_model.setSocial("null");
                                }
                                if (note1 != null && !note1.isEmpty()) {
                                    if (!note1.contains("null")) {
                                        bundles_model.setNote1(note1);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Both lists get the same object, so a change made to a model through
                            // one list shows in the other.
                            freqlist.add(bundles_model);
                            FuList.add(bundles_model);
                        }

                        // Binding depends on FreqUse when the answer arrives, not when the request
                        // was sent: if the user has moved to All by then, both lists are filled
                        // and nothing is rebound.
                        if (FreqUse) {
                            bundles_adapter = new Bundles_Adapter(requireActivity(), FuList, bundelsActivity);
                            recyclerView.setAdapter(bundles_adapter);
                        }

                        // The empty state follows the list of the tab shown (FuList on Frequently used).
                        if ((FreqUse ? FuList : list).size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            linearNO.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            linearNO.setVisibility(View.GONE);
                        }
                    } else if (code == 403) {
                        ((ParentClass) requireActivity()).otppin(requireActivity(), "Bundels");
                    } else {
                        if ((FreqUse ? FuList : list).size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            linearNO.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            linearNO.setVisibility(View.GONE);
                        }
                        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    if ((FreqUse ? FuList : list).size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        linearNO.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        linearNO.setVisibility(View.GONE);
                    }
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // A fixed message is shown here instead of the VolleyError text the other two
                    // loaders show.
                    Toast.makeText(requireActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("authorization", api_key);
                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(requireActivity().getApplicationContext()).getRequestQueue();

        // Same timeout and no-retry policy as the other two loaders.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1.0f));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Checks on every resume whether the host activity should close; the cast requires the host to
     * be an EasyloadActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A missing or empty stored user id closes the host activity; the method then carries on
        // to the backs check below.
        String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        if (atUserId == null || atUserId.isEmpty()) {
            ((EasyloadActivity) requireActivity()).finish();
        }
        // A true backs flag is consumed: it is reset first, so the next resume does not close the
        // host again, then the host is finished.
        if (backs) {
            backs = false;
            ((EasyloadActivity) requireActivity()).finish();
        } else {
            backs = false;
        }

    }

    /**
     * 0 shows the empty placeholder and any other value hides it; the bundle list's own visibility
     * is not changed here.
     */
    public void setNoData(int value) {
        if (value == 0) {
            view.findViewById(R.id.linearNO).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.linearNO).setVisibility(View.GONE);
        }

    }

    /**
     * The context argument is not stored; the instance ends up in the same state as one built with
     * the no-argument constructor.
     */
    public BundelsActivity(Context context) {
    }
}
