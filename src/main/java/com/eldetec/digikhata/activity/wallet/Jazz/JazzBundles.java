/*
 * Fetches a catalogue of bundles from the wallet server with one authenticated GET, turns each
 * JSON entry into a Bundle_Model, and shows them in a vertical RecyclerView under a horizontal row
 * of type labels. onCreateView binds the views, creates the shared lists and calls getBundles. The
 * Volley response then fills list from "all", freq_list from "frequently_used" and typelist, and
 * binds a Bundles_Adapter over list. Each of the five chip TextViews restyles itself, clears the
 * search box and calls filters with a fixed label; filters rebuilds recyclerList from list or
 * freq_list and binds a fresh adapter over it. Text typed in etSearch goes to the current
 * adapter's Filter, and linearNO takes the list's place when a load fails or a filter leaves
 * nothing.
 */
package com.eldetec.digikhata.activity.wallet.Jazz;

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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ScreenHelpers;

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
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JazzBundles extends Fragment {
    /**
     * list holds one model per entry of the response's "all" array and freq_list one per
     * "frequently_used" entry. recyclerList is the subset filters picks from them; it is cleared
     * and refilled in place and holds the same model objects as list or freq_list, not copies.
     */
    public ArrayList<Bundle_Model> list, FuList, filterlist, recyclerList, freq_list;
    /**
     * Labels for the horizontal type row, filled on a 200 reply: "All" and "Frequently used"
     * first, then each server bundleType in response order.
     */
    public ArrayList<BundleTypeModel> typelist;
    ImageView ivClear;
    public static boolean backs;
    EditText etSearch;
    /**
     * Fragment reference handed to every Bundles_Adapter this class creates; onCreateView assigns
     * it a new JazzBundles instance before any adapter is built.
     */
    JazzBundles zongBundles;
    View view;
    TextView tvAll, tvFu, tveasyCard, tvStay, tvFreq, tvNO;
    /**
     * Selection flags written by the chip click handlers, so that exactly one of them is true
     * after any click; all four start false.
     */
    boolean All = false, FreqUse = false, easycard = false, Stay = false;
    Bundles_Adapter bundles_adapter;
    RecyclerView recyclerView;
    LinearLayout linearNO, linearSearch;
    /**
     * Created non-cancelable in onCreateView; the error listener dismisses it when it is showing.
     */
    ProgressDialog progressDialog;
    RecyclerView typerecycelr;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public JazzBundles() {
    }

    /**
     * Rebuilds recyclerList for a chip label and binds a new adapter over it. The case is chosen
     * in order: a label equal to "frequently used" ignoring case copies all of freq_list; the
     * exact text "All" copies all of list; any other label keeps the entries of list whose pkgType
     * equals it exactly. Example: with list types Data, Hybrid, Data, filters("Data") yields the
     * first and third bundles, in list order. Because recyclerList is cleared first, each call
     * replaces its contents and never appends.
     */
    public void filters(String name) {
        recyclerList.clear();
        // The lowercase comparison lets "Frequently used" from the chip, or any other casing of
        // those words, take this branch; no type test is applied to these entries.
        if (name != null && name.toLowerCase().equals("frequently used")) {
            for (int z = 0; z < freq_list.size(); z++) {
                int id = freq_list.get(z).getId();
                String promoName = freq_list.get(z).getName();
                double price = freq_list.get(z).getPrice();
                int expire = freq_list.get(z).getExpireInDays();
                String target = freq_list.get(z).getBundlesDetails();
                String type = freq_list.get(z).getPkgType();
                int disc = freq_list.get(z).getDiscountToADC();
                int prom = freq_list.get(z).getPromoID();
                int promt = freq_list.get(z).getPromoID2();
                // bundle is the very object stored in freq_list, so the setters below write back
                // the values just read and leave it as it was; recyclerList then shares the
                // instance with freq_list.
                Bundle_Model bundle = freq_list.get(z);
                bundle.setId(id);
                bundle.setName(promoName);
                bundle.setPrice(price);
                bundle.setExpireInDays(expire);
                bundle.setBundlesDetails(target);
                bundle.setPkgType(type);
                bundle.setDiscountToADC(disc);
                bundle.setPromoID(prom);
                bundle.setPromoID2(promt);
                bundle.getPkgType();

                bundle.setId(id);
                bundle.setName(promoName);
                bundle.setPrice(price);
                bundle.setExpireInDays(expire);
                bundle.setBundlesDetails(target);
                bundle.setPkgType(type);
                bundle.setDiscountToADC(disc);
                bundle.setPromoID(prom);
                bundle.setPromoID2(promt);

                recyclerList.add(bundle);

            }

        } else {
            // Unlike the frequently-used test, this one is case-sensitive, so "all" falls through
            // to the type filter and keeps only bundles whose pkgType is exactly "all".
            if (name.equals("All")) {

                // addAll keeps list's order and adds the same model objects.
                recyclerList.addAll(list);
            } else {

                for (int z = 0; z < list.size(); z++) {

                    int id = list.get(z).getId();
                    String promoName = list.get(z).getName();
                    double price = list.get(z).getPrice();
                    int expire = list.get(z).getExpireInDays();
                    String target = list.get(z).getBundlesDetails();
                    String type = list.get(z).getPkgType();
                    int disc = list.get(z).getDiscountToADC();
                    int prom = list.get(z).getPromoID();
                    int promt = list.get(z).getPromoID2();


                    Bundle_Model bundle = list.get(z);
                    bundle.setId(id);
                    bundle.setName(promoName);
                    bundle.setPrice(price);
                    bundle.setExpireInDays(expire);
                    bundle.setBundlesDetails(target);
                    bundle.setPkgType(type);
                    bundle.setDiscountToADC(disc);
                    bundle.setPromoID(prom);
                    bundle.setPromoID2(promt);

                    bundle.getPkgType();

                    // An empty label matches nothing, so filters("") leaves recyclerList empty and
                    // shows linearNO. The comparison is case-sensitive: a bundle typed "data" is
                    // not kept by filters("Data").
                    if (!name.isEmpty() && type.equals(name)) {

                        bundle.setId(id);
                        bundle.setName(promoName);
                        bundle.setPrice(price);
                        bundle.setExpireInDays(expire);
                        bundle.setBundlesDetails(target);
                        bundle.setPkgType(type);
                        bundle.setDiscountToADC(disc);
                        bundle.setPromoID(prom);
                        bundle.setPromoID2(promt);

                        recyclerList.add(bundle);
                    }
                }
            }
        }
        // The no-data panel and the list swap visibility on the result size; linearSearch is left
        // alone here, so the search box stays visible on an empty filter.
        if (recyclerList.size() == 0) {
            linearNO.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            linearNO.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // A new adapter is built on every call, so a text filter applied to the previous adapter
        // through etSearch does not carry over; the click handlers clear etSearch before calling
        // here so the box matches the unfiltered result.
        bundles_adapter = new Bundles_Adapter(requireActivity(), recyclerList, zongBundles);
        recyclerView.setAdapter(bundles_adapter);

    }

    /**
     * Scratch values for one bundle's details. They are fields, not locals, so both loops reset
     * them to "null" for each bundle before parsing its details.
     */
    String gb, mb, all_network, offnet, onnet, social_net, sms, details, description, note, note1;

    /**
     * Sends one GET for the bundle catalogue and does all parsing in the Volley listener on the
     * main thread. On an HTTP success whose body code is 200 it fills typelist, list and freq_list
     * and binds an adapter over list; body code 403 hands off to the host activity's otppin; any
     * other body code only toggles the panels. Network failures and non-2xx HTTP statuses go to
     * the error listener, which shows the no-data panel. Any exception while parsing is printed
     * and stops the rest of the handling.
     */
    public void getBundles() {
        // The vertical layout manager is set again here so the list has one before the adapter is
        // attached in the callback.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        // list is emptied before sending, so a repeat call does not keep the previous load's
        // bundles next to the new ones.
        list.clear();
        // "Bearer " followed by the saved atToken
        String authToken = ScreenHelpers.appendSetting("atToken", "", new StringBuilder("Bearer "));
        // The endpoint is the shared Urls.urls base with this path appended, fetched with GET and
        // no body.
        String url = Urls.urls + "api/jazz/jazzBundles";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject;
                    JSONObject jsonObject1 = new JSONObject(response);
                    // code and message come from the JSON body, not from the HTTP status. The
                    // value of getString("message") is not kept, but the call still throws if the
                    // key is missing, which sends control to the outer catch before anything is
                    // added.
                    int respCode = jsonObject1.getInt("code");
                    jsonObject1.getString("message");

                    // Body code 403 calls otppin on the host activity with this screen's name; the
                    // cast needs that activity to be a ParentClass, and a ClassCastException would
                    // land in the outer catch.
                    if (respCode == 200) {
                        // The two fixed labels come first, so for a bundleType array of
                        // ["Data","Hybrid"] typelist becomes All, Frequently used, Data, Hybrid.
                        typelist.add(new BundleTypeModel("All"));
                        typelist.add(new BundleTypeModel("Frequently used"));

                        jsonObject = jsonObject1.getJSONObject("data");

                        // "data", its "bundleType" array and its "all" array are required;
                        // getJSONObject and getJSONArray throw when one is absent, ending the
                        // handling in the outer catch.
                        JSONArray jsonArray1 = jsonObject.getJSONArray("bundleType");
                        for (int z = 0; z < jsonArray1.length(); z++) {
                            // toString turns a non-string entry into its JSON text, so a number 5
                            // becomes the label "5".
                            String kk = jsonArray1.get(z).toString();
                            typelist.add(new BundleTypeModel(kk));
                        }
                        // The type row's adapter is bound before the bundles are parsed, so the
                        // labels show even if a later entry throws.
                        final UfoneTypeAdapter ufoneTypeAdapter = new UfoneTypeAdapter(requireActivity(), typelist);
                        typerecycelr.setAdapter(ufoneTypeAdapter);
                        JSONArray al = jsonObject.getJSONArray("all");
                        for (int i = 0; i < al.length(); i++) {
                            JSONObject obj = al.getJSONObject(i);
                            // These keys of an "all" entry are required. A missing one makes
                            // getString or getInt throw outside the inner try, which stops the
                            // loop, keeps only the bundles already added and skips binding the
                            // list adapter at the end.
                            String promoName = obj.getString("name");
                            String jazzType = obj.getString("bundleType");
                            String jazz_Details = obj.getString("bundlesDetails");
                            String jazz_Resources = obj.getString("resources");
                            String jazz_qvCode = obj.getString("qvCode");
                            // The key here is lowercase "validityDays", while frequently_used
                            // entries are read with "ValidityDays"; JSON keys are case-sensitive.
                            int ValidityDays = obj.getInt("validityDays");
                            // getDouble keeps a fractional price, so 99.9 stays 99.9.
                            double price = obj.getDouble("price");
                            int id = obj.getInt("id");
                            String resources = obj.toString();
                            gb = mb = all_network = offnet = onnet = social_net = sms = details = description = note = note1 = "null";
                            JSONObject newObject = null;
                            try {
                                // bundlesDetails is itself a JSON-encoded string inside the
                                // response. Text that does not parse throws here, and the catch
                                // below leaves the detail fields at the "null" values set above.
                                newObject = new JSONObject(jazz_Details);

                                // This is a key lookup on the parsed details, so "gb" appearing
                                // only inside another word or value does not count.
                                if (newObject.has("gb")) {
                                    // On Android, getString coerces a JSON null to the text
                                    // "null", so an explicit null in the details reads the same as
                                    // a missing key.
                                    gb = newObject.getString("gb");
                                } else {
                                    gb = "null";
                                }
                                if (newObject.has("mb")) {
                                    mb = newObject.getString("mb");
                                } else {
                                    mb = "null";
                                }

                                // From here the tests are substring checks on the raw details
                                // text. If a word such as "sms" appears in another key or value
                                // but is not itself a key, getString throws; since one try covers
                                // every lookup, this field and all later ones stay "null" while
                                // the earlier ones keep what they read.
                                if (jazz_Details.contains("all_network")) {
                                    all_network = newObject.getString("all_network");
                                } else {
                                    all_network = "null";
                                }
                                if (jazz_Details.contains("offnet")) {
                                    offnet = newObject.getString("offnet");
                                } else {
                                    offnet = "null";
                                }
                                if (jazz_Details.contains("onnet")) {
                                    onnet = newObject.getString("onnet");
                                } else {
                                    onnet = "null";
                                }
                                if (jazz_Details.contains("sms")) {
                                    sms = newObject.getString("sms");
                                } else {
                                    sms = "null";
                                }
                                if (jazz_Details.contains("social")) {
                                    social_net = newObject.getString("social");
                                } else {
                                    social_net = "null";
                                }
                                // details receives the same note value that the block below reads
                                // again into note and parses for note1.
                                if (jazz_Details.contains("note")) {
                                    details = newObject.getString("note");
                                } else {
                                    details = "null";
                                }
                                if (jazz_Details.contains("description")) {
                                    description = newObject.getString("description");
                                } else {
                                    description = "null";
                                }
                                if (jazz_Details.contains("note")) {
                                    note = newObject.getString("note");
                                    // A JSON null note, coerced to "null", skips the second parse
                                    // and leaves note1 at "null". A note that is plain text rather
                                    // than JSON makes the constructor below throw, and note1 keeps
                                    // "null".
                                    if (!note.equals("null")) {
                                        // Example: a note of {"1":"Valid on weekends"} parses to
                                        // an object, the text contains "1", and note1 becomes
                                        // "Valid on weekends".
                                        JSONObject newObject1 = new JSONObject(note);
                                        // This is also a substring test, on the note text. When it
                                        // fails, note1 keeps the "null" set before parsing.
                                        if (note.contains("1")) {
                                            note1 = newObject1.getString("1");
                                        }
                                    } else {
                                        note1 = "null";
                                    }
                                } else {
                                    note1 = "null";
                                }
                            } catch (JSONException e) {
                                // Only printed: the bundle is still built below with whatever
                                // fields were read before the throw.
                                e.printStackTrace();
                            }
                            // Top-level values go on the model directly, and the raw details text
                            // is stored next to the fields parsed from it. Discount, promo IDs and
                            // resources are set only on frequently-used models.
                            Bundle_Model bundle_model = new Bundle_Model();
                            bundle_model.setId(id);
                            bundle_model.setName(promoName);
                            bundle_model.setPrice(price);
                            bundle_model.setExpireInDays(ValidityDays);
                            bundle_model.setBundlesDetails(jazz_Details);
                            bundle_model.setPkgType(jazzType);

                            // gb, all_network and mb are replaced by "null" only when they are
                            // exactly "null"; offnet, onnet, sms, description, social and note1
                            // are replaced when they contain "null" anywhere, so an sms value of
                            // "null sms" also becomes "null".
                            try {
                                if (gb != null && !gb.equals("null")) {
                                    bundle_model.setGb(gb);
                                } else {
                                    bundle_model.setGb("null");
                                }
                                if (all_network != null && !all_network.equals("null")) {
                                    bundle_model.setAll_network(all_network);
                                } else {
                                    bundle_model.setAll_network("null");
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
                                // A throwing setter stops the remaining setters for this bundle,
                                // but the model is still added below.
                                e.printStackTrace();
                            }
                            // One model is added for each "all" entry whose top-level keys parse,
                            // whether or not its details parsed.
                            list.add(bundle_model);
                        }
                        // "frequently_used" is optional: when it is absent the loop is skipped and
                        // freq_list gets nothing from this reply.
                        if (jsonObject.has("frequently_used")) {
                            JSONArray al1 = jsonObject.getJSONArray("frequently_used");
                            for (int i = 0; i < al1.length(); i++) {
                                JSONObject obj = al1.getJSONObject(i);
                                // These entries use other key names than "all" ("bundleName",
                                // "ValidityDays") and also need "DiscountToADC", "promoID" and
                                // "promoID2" as integers. A missing one throws to the outer catch,
                                // so the list adapter below is not bound even though list is
                                // already complete.
                                String jazz_BundName = obj.getString("bundleName");
                                String jazz_BundType = obj.getString("bundleType");
                                String jazz_BundInfo = obj.getString("bundlesDetails");
                                String jazz_resource = obj.getString("resources");
                                int jazz_Vali = obj.getInt("ValidityDays");
                                double jazz_bunPrice = obj.getDouble("price");
                                int jazz_respId = obj.getInt("id");
                                int jazz_That = obj.getInt("DiscountToADC");
                                int promoid = obj.getInt("promoID");
                                int promoid2 = obj.getInt("promoID2");

                                // Reset for each bundle so values from the previous entry never
                                // carry over when a key is absent here.
                                gb = mb = all_network = offnet = onnet = social_net = sms = details = description = note = note1 = "null";
                                JSONObject newObject = null;
                                try {
                                    // Parsing follows the "all" loop, but offnet and onnet are
                                    // read before all_network, so in this loop a failing offnet
                                    // lookup also leaves all_network at "null".
                                    newObject = new JSONObject(jazz_BundInfo);

                                    if (newObject.has("gb")) {
                                        gb = newObject.getString("gb");
                                    } else {
                                        gb = "null";
                                    }
                                    if (newObject.has("mb")) {
                                        mb = newObject.getString("mb");
                                    } else {
                                        mb = "null";
                                    }
                                    if (jazz_BundInfo.contains("offnet")) {
                                        offnet = newObject.getString("offnet");
                                    } else {
                                        offnet = "null";
                                    }
                                    if (jazz_BundInfo.contains("onnet")) {
                                        onnet = newObject.getString("onnet");
                                    } else {
                                        onnet = "null";
                                    }
                                    if (jazz_BundInfo.contains("all_network")) {
                                        all_network = newObject.getString("all_network");
                                    } else {
                                        all_network = "null";
                                    }
                                    if (jazz_BundInfo.contains("sms")) {
                                        sms = newObject.getString("sms");
                                    } else {
                                        sms = "null";
                                    }
                                    if (jazz_BundInfo.contains("social")) {
                                        social_net = newObject.getString("social");
                                    } else {
                                        social_net = "null";
                                    }
                                    if (jazz_BundInfo.contains("note")) {
                                        details = newObject.getString("note");
                                    } else {
                                        details = "null";
                                    }
                                    if (jazz_BundInfo.contains("description")) {
                                        description = newObject.getString("description");
                                    } else {
                                        description = "null";
                                    }
                                    if (jazz_BundInfo.contains("note")) {
                                        note = newObject.getString("note");
                                        if (!note.equals("null")) {
                                            JSONObject newObject1 = new JSONObject(note);
                                            if (note.contains("1")) {
                                                note1 = newObject1.getString("1");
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
                                bundle_model.setId(jazz_respId);
                                bundle_model.setName(jazz_BundName);
                                bundle_model.setPrice(jazz_bunPrice);
                                bundle_model.setExpireInDays(jazz_Vali);
                                bundle_model.setBundlesDetails(jazz_BundInfo);
                                bundle_model.setPkgType(jazz_BundType);
                                bundle_model.setDiscountToADC(jazz_That);
                                // resources is stored as raw text here; the "all" loop does not
                                // set it.
                                bundle_model.setResources(jazz_resource);
                                bundle_model.setPromoID(promoid);
                                bundle_model.setPromoID2(promoid2);

                                try {
                                    if (gb != null && !gb.equals("null")) {
                                        bundle_model.setGb(gb);
                                    } else {
                                        bundle_model.setGb("null");
                                    }
                                    if (all_network != null && !all_network.equals("null")) {
                                        bundle_model.setAll_network(all_network);
                                    } else {
                                        bundle_model.setAll_network("null");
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
                                // These models go to freq_list only; filters reads them from there
                                // for the "Frequently used" label.
                                freq_list.add(bundle_model);

                            }

                        }
                        // The first adapter shows the whole of list, not recyclerList; search text
                        // filters this adapter until a chip calls filters. Panel visibility is not
                        // changed on this path.
                        bundles_adapter = new Bundles_Adapter(requireActivity(), list, zongBundles);
                        recyclerView.setAdapter(bundles_adapter);

                    } else if (respCode == 403) {
                        ((ParentClass) requireActivity()).otppin(requireActivity(), "JazzBundles");
                    } else {

                        // getBundles empties list before sending, so this branch normally finds it
                        // empty and shows the no-data panel with the search box hidden; items
                        // remain only if another load filled list in between.
                        if (list.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            linearSearch.setVisibility(View.GONE);
                            linearNO.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            linearSearch.setVisibility(View.VISIBLE);
                            linearNO.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Volley calls this for timeouts, connection failures and HTTP statuses outside 200 to
            // 299, so a server error status never reaches the body-code checks above.
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // The try keeps a failure here from leaving the Volley callback; it is printed
                    // instead.
                    if (progressDialog.isShowing()) progressDialog.dismiss();

                    recyclerView.setVisibility(View.GONE);
                    linearSearch.setVisibility(View.GONE);
                    linearNO.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            // getHeaders runs when the request is sent, and returns the token read when getBundles
            // was called, so a token saved afterwards is not used by this request.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                // HTTP header names are case-insensitive, so lowercase "authorization" is read as
                // the Authorization header.
                headers.put("authorization", authToken);
                return headers;
            }
        };
        // The queue comes from the shared singleton, built with the application context rather
        // than the activity.
        RequestQueue queue = VolleySingleton.getInstance(requireActivity().getApplicationContext()).getRequestQueue();
        // Each attempt may wait up to 150000 ms, that is 150 s. With a negative retry count
        // Volley's DefaultRetryPolicy allows no second attempt, so the first timeout goes straight
        // to the error listener.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1.0f));
        // With caching off, every call goes to the server and no earlier response is served from
        // Volley's cache.
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_zong_bundles, container, false);
        // setCancelable(false) means the back key does not dismiss the dialog while it shows.
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setCancelable(false);
        zongBundles = new JazzBundles();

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
        linearSearch = view.findViewById(R.id.linearSearch);
        // The list gets a vertical layout here and again in getBundles.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        // list is the object returned by the BusinessUtils helper, which is also given
        // typerecycelr and a horizontal layout manager for the type row.
        list = BusinessUtils.setLayoutManagerAndCreateList(typerecycelr, new WrapContentLinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        recyclerList = new ArrayList<>();
        FuList = new ArrayList<>();
        filterlist = new ArrayList<>();
        freq_list = new ArrayList<>();
        typelist = new ArrayList<>();
        // The lists must exist before this call, because the response handler writes into
        // typelist, list and freq_list; the reply arrives later, after onCreateView has returned
        // the view.
        getBundles();
        // The starting style marks "All" as selected, with an orange background and white text,
        // and grays the other four chips, matching the unfiltered list the first load binds.
        WalletViewHelpers.setJazzBundleBackground(this, R.drawable.fillter_orange, tvAll);
        WalletViewHelpers.setJazzBundleTextColor(this, R.color.White, tvAll);
        WalletViewHelpers.setJazzBundleBackground(this, R.drawable.filter_gray, tvFu);
        WalletViewHelpers.setJazzBundleTextColor(this, R.color.grayTextColor, tvFu);
        WalletViewHelpers.setJazzBundleBackground(this, R.drawable.filter_gray, tveasyCard);
        WalletViewHelpers.setJazzBundleTextColor(this, R.color.grayTextColor, tveasyCard);
        WalletViewHelpers.setJazzBundleBackground(this, R.drawable.filter_gray, tvStay);
        WalletViewHelpers.setJazzBundleTextColor(this, R.color.grayTextColor, tvStay);
        WalletViewHelpers.setJazzBundleBackground(this, R.drawable.filter_gray, tvFreq);
        WalletViewHelpers.setJazzBundleTextColor(this, R.color.grayTextColor, tvFreq);
        // Each chip handler runs the same steps: clear the search box, hide the clear icon,
        // highlight its own chip and gray the other four, set the flags, then call filters with a
        // fixed label.
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") fires the TextWatcher below, which hides ivClear and, if an adapter
                // exists, runs its filter with empty text before filters replaces that adapter.
                etSearch.setText("");
                ivClear.setVisibility(View.GONE);
                WalletViewHelpers.setJazzBundleBackground(JazzBundles.this, R.drawable.fillter_orange, tvAll);
                WalletViewHelpers.setJazzBundleTextColor(JazzBundles.this, R.color.White, tvAll);
                WalletViewHelpers.setJazzBundleBackground(JazzBundles.this, R.drawable.filter_gray, tvFu);
                WalletViewHelpers.setJazzBundleTextColor(JazzBundles.this, R.color.grayTextColor, tvFu);
                WalletViewHelpers.setJazzBundleBackground(JazzBundles.this, R.drawable.filter_gray, tveasyCard);
                WalletViewHelpers.setJazzBundleTextColor(JazzBundles.this, R.color.grayTextColor, tveasyCard);
                WalletViewHelpers.setJazzBundleBackground(JazzBundles.this, R.drawable.filter_gray, tvStay);
                WalletViewHelpers.setJazzBundleTextColor(JazzBundles.this, R.color.grayTextColor, tvStay);
                WalletViewHelpers.setJazzBundleBackground(JazzBundles.this, R.drawable.filter_gray, tvFreq);
                WalletViewHelpers.setJazzBundleTextColor(JazzBundles.this, R.color.grayTextColor, tvFreq);
                All = true;
                FreqUse = false;
                easycard = false;
                Stay = false;
                // "All" is matched exactly in filters and shows every bundle in list.
                filters("All");

            }
        });
        tveasyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
                ivClear.setVisibility(View.GONE);
                WalletViewHelpers.setJazzBundleBackground(JazzBundles.this, R.drawable.filter_gray, tvAll);
                WalletViewHelpers.setJazzBundleTextColor(JazzBundles.this, R.color.grayTextColor, tvAll);
                WalletViewHelpers.setJazzBundleBackground(JazzBundles.this, R.drawable.filter_gray, tvFu);
                WalletViewHelpers.setJazzBundleTextColor(JazzBundles.this, R.color.grayTextColor, tvFu);
                WalletViewHelpers.setJazzBundleBackground(JazzBundles.this, R.drawable.fillter_orange, tveasyCard);
                WalletViewHelpers.setJazzBundleTextColor(JazzBundles.this, R.color.White, tveasyCard);
                WalletViewHelpers.setJazzBundleBackground(JazzBundles.this, R.drawable.filter_gray, tvStay);
                WalletViewHelpers.setJazzBundleTextColor(JazzBundles.this, R.color.grayTextColor, tvStay);
                WalletViewHelpers.setJazzBundleBackground(JazzBundles.this, R.drawable.filter_gray, tvFreq);
                WalletViewHelpers.setJazzBundleTextColor(JazzBundles.this, R.color.grayTextColor, tvFreq);
                All = false;
                FreqUse = false;
                easycard = true;
                Stay = false;
                // Only bundles whose pkgType is exactly "Hybrid" are kept; the label must match
                // the server's bundleType text, case included.
                filters("Hybrid");

            }
        });
        tvFu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
                ivClear.setVisibility(View.GONE);
                WalletViewHelpers.setJazzBundleBackground(JazzBundles.this, R.drawable.filter_gray, tvAll);
                WalletViewHelpers.setJazzBundleTextColor(JazzBundles.this, R.color.grayTextColor, tvAll);
                WalletViewHelpers.setJazzBundleBackground(JazzBundles.this, R.drawable.fillter_orange, tvFu);
                WalletViewHelpers.setJazzBundleTextColor(JazzBundles.this, R.color.White, tvFu);
                WalletViewHelpers.setJazzBundleBackground(JazzBundles.this, R.drawable.filter_gray, tveasyCard);
                WalletViewHelpers.setJazzBundleTextColor(JazzBundles.this, R.color.grayTextColor, tveasyCard);
                WalletViewHelpers.setJazzBundleBackground(JazzBundles.this, R.drawable.filter_gray, tvStay);
                WalletViewHelpers.setJazzBundleTextColor(JazzBundles.this, R.color.grayTextColor, tvStay);
                WalletViewHelpers.setJazzBundleBackground(JazzBundles.this, R.drawable.filter_gray, tvFreq);
                WalletViewHelpers.setJazzBundleTextColor(JazzBundles.this, R.color.grayTextColor, tvFreq);
                All = false;
                FreqUse = true;
                easycard = false;
                Stay = false;
                // Keeps bundles whose pkgType is exactly "Data".
                filters("Data");

            }
        });
        // Unlike the other chips, this one lists freq_list rather than a subset of list.
        tvFreq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
                ivClear.setVisibility(View.GONE);
                WalletViewHelpers.setJazzBundleBackground(JazzBundles.this, R.drawable.filter_gray, tvAll);
                WalletViewHelpers.setJazzBundleTextColor(JazzBundles.this, R.color.grayTextColor, tvAll);
                WalletViewHelpers.setJazzBundleBackground(JazzBundles.this, R.drawable.filter_gray, tvFu);
                WalletViewHelpers.setJazzBundleBackground(JazzBundles.this, R.drawable.fillter_orange, tvFreq);
                WalletViewHelpers.setJazzBundleTextColor(JazzBundles.this, R.color.grayTextColor, tvFu);
                WalletViewHelpers.setJazzBundleTextColor(JazzBundles.this, R.color.White, tvFreq);
                WalletViewHelpers.setJazzBundleBackground(JazzBundles.this, R.drawable.filter_gray, tveasyCard);
                WalletViewHelpers.setJazzBundleTextColor(JazzBundles.this, R.color.grayTextColor, tveasyCard);
                WalletViewHelpers.setJazzBundleBackground(JazzBundles.this, R.drawable.filter_gray, tvStay);
                WalletViewHelpers.setJazzBundleTextColor(JazzBundles.this, R.color.grayTextColor, tvStay);

                All = false;
                FreqUse = true;
                easycard = false;
                Stay = false;
                // Any casing of "frequently used" selects freq_list in filters; this is the only
                // label that does.
                filters("Frequently used");
            }
        });
        // Clearing the text fires the TextWatcher, which resets the current adapter's filter to
        // empty text.
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
                ivClear.setVisibility(View.GONE);
            }
        });
        // Only onTextChanged acts; the other two callbacks are required by TextWatcher and do
        // nothing.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reads the box's current text, which holds the same content as s at this point,
                // to decide whether the clear icon shows.
                if (!etSearch.getText().toString().isEmpty()) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
                // Before the first reply binds an adapter, bundles_adapter is null and typed text
                // filters nothing. After a chip click the text goes to that chip's adapter, so the
                // search covers only the chip's subset.
                if (bundles_adapter != null)
                    bundles_adapter.getFilter().filter(s);

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        // Same steps as the other chips, with ivClear hidden before the text is cleared; the
        // watcher hides it again either way.
        tvStay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivClear.setVisibility(View.GONE);
                etSearch.setText("");
                WalletViewHelpers.setJazzBundleBackground(JazzBundles.this, R.drawable.filter_gray, tvAll);
                WalletViewHelpers.setJazzBundleTextColor(JazzBundles.this, R.color.grayTextColor, tvAll);
                WalletViewHelpers.setJazzBundleBackground(JazzBundles.this, R.drawable.filter_gray, tvFu);
                WalletViewHelpers.setJazzBundleTextColor(JazzBundles.this, R.color.grayTextColor, tvFu);
                WalletViewHelpers.setJazzBundleBackground(JazzBundles.this, R.drawable.filter_gray, tveasyCard);
                WalletViewHelpers.setJazzBundleTextColor(JazzBundles.this, R.color.grayTextColor, tveasyCard);
                WalletViewHelpers.setJazzBundleBackground(JazzBundles.this, R.drawable.filter_gray, tvFreq);
                WalletViewHelpers.setJazzBundleTextColor(JazzBundles.this, R.color.grayTextColor, tvFreq);
                WalletViewHelpers.setJazzBundleBackground(JazzBundles.this, R.drawable.fillter_orange, tvStay);
                WalletViewHelpers.setJazzBundleTextColor(JazzBundles.this, R.color.White, tvStay);

                All = false;
                FreqUse = false;
                easycard = false;
                Stay = true;
                // Keeps bundles whose pkgType is exactly "Internet SIM".
                filters("Internet SIM");

            }
        });
        return view;
    }

    /**
     * Shows linearNO when arraySize is zero and hides it otherwise; unlike filters, it leaves the
     * list and search views as they are.
     */
    public void setNoData(int arraySize) {
        if (arraySize == 0) {
            linearNO.setVisibility(View.VISIBLE);
        } else {
            linearNO.setVisibility(View.GONE);
        }
    }

    public JazzBundles(Context context) {
    }

}
