/*
 * Drives the point-of-sale hub: a pager of Sale, Bills and, for farmer or livestock accounts,
 * Transactions tabs, plus buttons that open payment, stock and business screens. Server data
 * reaches the local database through chained Volley requests: categories, then inventory pages,
 * then stock pages, with invoice pages fetched on their own. Each reply handler saves a page and
 * asks for the next, refreshes the token on 401 and repeats the step, or ends the chain with an
 * error sheet. Account modes from a status API and a Firebase node are kept as preference flags
 * that shape tabs, buttons and the settlement prompt.
 */
package com.eldetec.digikhata.activity.pos;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.MoreActivity;
import com.eldetec.digikhata.activity.OCR.bottomsheets.ActivityResultDispatcher;
import com.eldetec.digikhata.activity.QRCode.BarcodeActivity;
import com.eldetec.digikhata.activity.StaffBook.TabConfigurator;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessActivity;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.inventory.StockManagementActivity;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.pos.fragment.TrxHistoryFragment;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.adapter.ViewPager2Adapter;
import com.eldetec.digikhata.bottomSheets.DataErrorBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CashModel;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.TelephonyInfo;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WhatsappBottomSheet;
import com.example.l2kernel.Scanner.StartStellment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements WhatsappBottomSheet.BottomSheetListener so the sheet shown from the options menu can
 * report which messaging package the user picked, through onWhatsappClicked and
 * onWhatsapp4bClicked.
 */
public class POSActivity extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {
    /**
     * The tab fragments are built once in onCreate and handed to the pager. runReloadPosData,
     * runReloadBillData and saveCat call into them directly, so those must not run before onCreate
     * has assigned them.
     */
    private POSFragment posFragment;
    private TransactionsFragment transactionsFragment;
    private TrxHistoryFragment trxHistoryFragment;
    /**
     * A blocking, non-cancelable wait dialog created in onCreate. Only updateBatch shows it, and
     * both of its outcomes dismiss it before finishing the activity.
     */
    private ProgressDialog progressDialog;

    /**
     * Header text, refreshed with the stored username on every onResume.
     */
    private TextView tvTop;
    private RelativeLayout rlTop;
    /**
     * Shown when a category, inventory or invoice sync starts and hidden when a chain ends or
     * fails. checkDataStatus, checkBillDataStatus and onStockClick read its visibility as a busy
     * flag, so every failure path must hide it or no new sync can start.
     */
    private LinearLayout linearProgress;

    /**
     * Registered as a field initializer so that registration happens before the activity is
     * started, which the Activity Result API requires. onSettlementConfirm launches the settlement
     * screen through it, and the result comes back through an ActivityResultDispatcher in mode 3.
     */
    private final ActivityResultLauncher<Intent> settlementLauncher =registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),new ActivityResultDispatcher(this,3));


    /**
     * Asks before calling support. The Yes button goes through PosDialogClickListener in mode 1,
     * and No only dismisses. The transparent window background lets the layout's own shape show,
     * and the MATCH_PARENT width keeps the dialog from shrinking to its content.
     */
    private void callDialog(){
        Dialog dialog=new Dialog(this);
        dialog.setContentView(R.layout.dialog_call);

        TextView tvMsg=dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNO = dialog.findViewById(R.id.btnNO);

        tvMsg.setText(R.string.call_digi_khata);

        btnYes.setOnClickListener(new PosDialogClickListener(this, dialog, 1));
        btnNO.setOnClickListener(new DialogActionListener(dialog,1));

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        dialog.show();
    }

    /**
     * Reads the softPOS node once and copies its children into shared preferences. It runs only
     * for accounts already stored as farmer or livestock, and it reads those flags at call time,
     * which the status request started earlier in onCreate may not yet have updated. A missing
     * child leaves its stored flag as it was, except status, whose absence turns softPOS off.
     */
    private void checkupdate() {
        if(SharedPreferenceClass.getBooleanValue("isFarmer", false) ||
                SharedPreferenceClass.getBooleanValue("isLivestock",false))
        {
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("App").child("softPOS");

            databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        if (snapshot.hasChild("status")) {
                            // Each flag is stored by comparing the child with "1". Some keys are
                            // saved under other preference names, e.g. qr becomes qrON and
                            // softOnHold becomes farmerOnHold; onFarmerStatusResponse reads qrON
                            // under that name.
                            BusinessUtils.saveSnapshotEqualsFlag(snapshot,"status","1", "softPOS");
                        }
                        else SharedPreferenceClass.setBooleanValue("softPOS",false);

                        if (snapshot.hasChild("canVoid"))
                            BusinessUtils.saveSnapshotEqualsFlag(snapshot,"canVoid","1", "canVoid");

                        if (snapshot.hasChild("canRefund"))
                            BusinessUtils.saveSnapshotEqualsFlag(snapshot,"canRefund","1", "canRefund");

                        if (snapshot.hasChild("khataPOS"))
                            BusinessUtils.saveSnapshotEqualsFlag(snapshot,"khataPOS","1", "khataPOS");

                        if (snapshot.hasChild("qr"))
                            BusinessUtils.saveSnapshotEqualsFlag(snapshot, "qr", "1", "qrON");

                        if (snapshot.hasChild("onHold"))
                            BusinessUtils.saveSnapshotEqualsFlag(snapshot, "onHold", "1", "onHold");

                        if (snapshot.hasChild("softOnHold"))
                            BusinessUtils.saveSnapshotEqualsFlag(snapshot,"softOnHold","1", "farmerOnHold");

                        if (snapshot.hasChild("rationOnHold"))
                            BusinessUtils.saveSnapshotEqualsFlag(snapshot, "rationOnHold", "1", "rationOnHold");

                        if (snapshot.hasChild("cpd"))
                            BusinessUtils.saveIntegerFromSnapshot(snapshot,"cpd","cpd");

                        // Each interval is parsed in its own try, so a non-numeric value for one,
                        // e.g. "60m", only skips that key and keeps its previous stored value.
                        // autoInterval is later compared with whole minutes in
                        // settlementDialogCriteria.
                        try {
                            if (snapshot.hasChild("interval"))
                                SharedPreferenceClass.setIntegerValue("autoInterval",Integer.parseInt(snapshot.child("interval").getValue().toString().trim()));
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }

                        try {
                            if (snapshot.hasChild("mcc_interval"))
                                SharedPreferenceClass.setLongValue("mcc_interval",Long.parseLong(snapshot.child("mcc_interval").getValue().toString().trim()));
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }

                        try {
                            if (snapshot.hasChild("kiryana_interval"))
                                SharedPreferenceClass.setLongValue("kiryana_interval",Long.parseLong(snapshot.child("kiryana_interval").getValue().toString().trim()));
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                // A cancelled read changes nothing, so the flags from the last successful read
                // stay in force.
                @Override public void onCancelled(@NonNull DatabaseError error) {
                }
            });
        }
    }

    /**
     * Ends a failed sync step. Hiding linearProgress releases the busy guard, and the generic
     * error sheet tells the user. The where label does not change what is shown. Any exception
     * while showing the sheet is logged and dropped, so the failure report itself does not throw
     * back into the reply handler.
     */
    private void dismissProgressDialog(String where) {
        try {
            linearProgress.setVisibility(View.GONE);

            new DataErrorBottomSheet(this, getString(R.string.something_went_wrong)).show(getSupportFragmentManager(), "DataErrorBottomSheet");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors the Firebase product tree of farmer or livestock accounts into local categories and
     * items: the Livestock node when isLivestock is set, otherwise KissanCardProducts. Categories
     * are matched by their Firebase id and items by sku. Whether the read succeeds or is
     * cancelled, lastFarmerFetchTime is stamped and reloadPOSData runs, so a failed read still
     * waits the full hour in checkFarmerDataStatus before another try.
     */
    private void getFarmerItems(){
        DatabaseReference inventory = SharedPreferenceClass.getBooleanValue("isLivestock",false)?FirebaseDatabase.getInstance().getReference("Livestock"):FirebaseDatabase.getInstance().getReference("KissanCardProducts");

        inventory.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    for (DataSnapshot categoryData : snapshot.getChildren()) {
                        // A category without a name child, or with an empty name, is skipped
                        // together with all of its items.
                        if (categoryData.hasChild("name")) {

                            String catName = nullStringToEmpty(categoryData.child("name").getValue().toString());
                            if (!catName.isEmpty()) {
                                String id=nullStringToEmpty(categoryData.child("id").getValue().toString());

                                long categoryId=MyApplication.DA.itemCatExists(MyApplication.business_id,id);

                                if (categoryId > 0) {
                                    String created_at = current_date_time();
                                    MyApplication.DA.updateItemCatFarmer(String.valueOf(categoryId), catName, created_at);
                                } else {
                                    String created_at = current_date_time();
                                    categoryId = MyApplication.DA.insertItemCat(MyApplication.business_id, catName, id, created_at);
                                }

                                // A category id of 0 or less means neither the lookup nor the
                                // insert gave a usable row, so none of that category's items are
                                // saved.
                                if (categoryId > 0) {
                                    if (categoryData.hasChild("Inventory")) {
                                        Iterator<DataSnapshot> itemList = BusinessUtils.getChildrenIterator(categoryData,"Inventory");
                                        while (itemList.hasNext()) {
                                            DataSnapshot itemData = itemList.next();

                                            String itemFbKey = itemData.getKey();

                                            // Name, unit and sku stay null when absent, while
                                            // details default to empty and the three price fields
                                            // to "0". A partial node therefore still writes
                                            // numeric text into the price columns.
                                            String itemName = null;
                                            if (itemData.hasChild("name"))
                                                itemName = ViewUtils.getSnapshotValue(itemData, "name");
                                            String unit = null;
                                            if (itemData.hasChild("unit"))
                                                unit = ViewUtils.getSnapshotValue(itemData, "unit");
                                            String sku = null;
                                            if (itemData.hasChild("sku"))
                                                sku = ViewUtils.getSnapshotValue(itemData, "sku");
                                            String details = "";
                                            if (itemData.hasChild("sPath"))
                                                details = ViewUtils.getSnapshotValue(itemData, "sPath");
                                            String minPrice = "0";
                                            if (itemData.hasChild("minPrice"))
                                                minPrice = ViewUtils.getSnapshotValue(itemData, "minPrice");
                                            String maxPrice = "0";
                                            if (itemData.hasChild("maxPrice"))
                                                maxPrice = ViewUtils.getSnapshotValue(itemData, "maxPrice");
                                            String lowerCap = "0";
                                            if (itemData.hasChild("lowerCap"))
                                                lowerCap = ViewUtils.getSnapshotValue(itemData, "lowerCap");

                                            // The mere presence of a deleted child marks the item
                                            // deleted, whatever value it holds.
                                            boolean deleted = itemData.hasChild("deleted");

                                            String created_at = current_date_time();
                                            long itemId = MyApplication.DA.itemExists(MyApplication.business_id, sku);

                                            // Existing rows are updated even when deleted, so a
                                            // deletion reaches the local copy. New rows are
                                            // inserted only when not deleted, with a fresh offline
                                            // id and a path of the form business Firebase id, then
                                            // /Inventory/, then the item key.
                                            if (itemId > 0) {
                                                MyApplication.DA.updateKissanItem((int) itemId, itemName, unit, details, minPrice, maxPrice, lowerCap, id, deleted);
                                            } else {
                                                if (!deleted) {
                                                    String businessFbItemId = MyApplication.DA.getBusinessFbId(MyApplication.business_id) + "/Inventory/" + itemFbKey;
                                                    String offlineId = newOfflineId();
                                                    MyApplication.DA.insertKissanItem(Integer.parseInt(MyApplication.business_id), itemName, unit, sku, details, minPrice, maxPrice, lowerCap, businessFbItemId, created_at, offlineId, id);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Stamped on success and on cancel alike, and reloadPOSData then refreshes the
                // Sale tab in both cases.
                SharedPreferenceClass.setLongValue("lastFarmerFetchTime", System.currentTimeMillis());
                reloadPOSData();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                SharedPreferenceClass.setLongValue("lastFarmerFetchTime", System.currentTimeMillis());
                reloadPOSData();
            }
        });
    }

    /**
     * Queries the status API only for numbers beginning with 92; other or missing numbers keep
     * whatever flags are already stored. The device id comes from the stored androidId value,
     * empty if there is none. Success goes through PosResponseHandler in mode 0, and errors go to
     * onFarmerStatusError, which does nothing, so a failed call also leaves the flags untouched.
     */
    private void getFarmerStatus(){
        String phone = MyApplication.phone_without_plus;
        if(phone != null && phone.startsWith("92")) {
            String url = Urls.urls + "api/posStatus?userMobile="+MyApplication.phone_without_plus+"&deviceId="+SharedPreferenceClass.getValue("androidId","");
            StringRequest request = new StringRequest(Request.Method.GET, url, new PosResponseHandler(this,0), new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    onFarmerStatusError(error);
                }
            });

            RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            // With a backoff multiplier of 1.0, Volley adds the full current timeout on each
            // retry, so the wait doubles per attempt, e.g. 5000 ms, then 10000 ms, then 20000 ms.
            // Turning the cache off makes every request go to the server instead of being answered
            // from a stored reply.
            request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
            request.setShouldCache(false);
            requestQueue.add(request);
        }
    }

    /**
     * Fetches a follow-up inventory page from the full next_page_url the server returned.
     * POSVolleyCallback modes 0 and 1 route success and error. The URL is kept as part, so a 401
     * can retry that same page.
     */
    private void getInventoryPaginatedByBusinessIdPagination(String url) {
        StringRequest request = new StringRequest(Request.Method.GET, url, new POSVolleyCallback(this,url,0), new POSVolleyCallback(this,url,1)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * Fetches a follow-up invoice page from its next_page_url. POSVolleyCallback modes 6 and 7
     * route the reply, again keeping the URL for a 401 retry.
     */
    private void getInvoicesPaginatedByBusinessIdPagination(String url) {
        StringRequest request = new StringRequest(Request.Method.GET, url, new POSVolleyCallback(this,url,6), new POSVolleyCallback(this,url,7)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * Request body for the stock calls. getStockPaginatedByMultipleInventoryId builds it, and
     * every stock page request reuses it unchanged, so page requests must follow a first stock
     * request in the same run.
     */
    private JSONArray clientIdList;
    private void getStockPaginatedByMultipleInventoryId() {
        // Both lookups fall back to business id "1" when none is stored. The server ids of every
        // local item go in the body, and the business Firebase id goes in the path.
        String businessFbId = MyApplication.DA.getServerId("Business", SharedPreferenceClass.getValue("business_id", "1"));
        ArrayList<Integer> itemIDList = MyApplication.DA.getItemsServerIdList(SharedPreferenceClass.getValue("business_id", "1"));

        try {
            JSONObject jsonObj_ = new JSONObject();
            clientIdList=new JSONArray();
            jsonObj_.put("inventory_id", itemIDList);
            clientIdList.put(jsonObj_);
            // Removing every double quote and then quoting the key alone puts the ids into the
            // body as bare numbers even where the list was written as quoted text, e.g.
            // [{"inventory_id":"[3, 7]"}] becomes [{"inventory_id":[3, 7]}].
            String replaceAll=clientIdList.toString().replaceAll("\"","");
            String modifiedJsonString = replaceAll.replace("inventory_id","\"inventory_id\"");
            clientIdList=new JSONArray(modifiedJsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // POSVolleyCallback modes 8 and 9 carry the reply. As a JsonArrayRequest, a reply that
        // does not parse as a JSON array reaches the error side rather than onStockResponse.
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, Urls.baseUrl2+"/stock/getStockPaginatedByMultipleInventoryId/"+businessFbId, clientIdList, new POSVolleyCallback(this,businessFbId,8), new POSVolleyCallback(this,businessFbId,9)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    private void getStockPaginatedByMultipleInventoryIdPagination(String url) {
        // Later stock pages are posted to the next_page_url with the same clientIdList body, using
        // POSVolleyCallback modes 12 and 13.
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, url, clientIdList, new POSVolleyCallback(this,url,12), new POSVolleyCallback(this,url,13)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * Without CALL_PHONE it only asks for that permission with request code 1 and closes the
     * dialog, so no call is placed until the user starts again. With both SIMs ready it opens the
     * dialer so the user can choose a SIM; otherwise ACTION_CALL dials straight away.
     */
    public void onCallConfirm(Dialog dialog, View view) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);

            boolean isSIM1Ready = telephonyInfo.isSIM1Ready();
            boolean isSIM2Ready = telephonyInfo.isSIM2Ready();
            Intent callIntent;

            if (isSIM1Ready && isSIM2Ready) {
                callIntent = new Intent(Intent.ACTION_DIAL).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                callIntent = new Intent(Intent.ACTION_CALL);
            }

            callIntent.setData(Uri.parse("tel:+920000000000"));
            startActivity(callIntent);
        }

        dialog.dismiss();
    }

    /**
     * Takes no activity, matching DialogActionListener, which is built with the dialog alone.
     */
    public static void onDialogDismissClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Does nothing, so a failed status request keeps the flags from the last successful one.
     */
    private static void onFarmerStatusError(VolleyError error){
    }

    /**
     * Turns the status API reply into account flags. Only code 200 sets them from data, and any
     * other code clears the POS flags and the stored terminal credentials. A reply that fails to
     * parse, or that lacks code, data or isFarmer, changes nothing, because those reads throw
     * before the first write.
     */
    private void onFarmerStatusResponse(String response){
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                boolean preFarmer = SharedPreferenceClass.getBooleanValue("isFarmer", false);
                boolean preLivestock = SharedPreferenceClass.getBooleanValue("isLivestock", false);

                JSONObject dataObject = jsonObject.getJSONObject("data");
                String status = nullStringToEmpty(dataObject.getString("isFarmer"));
                String statusLivestock = nullStringToEmpty(dataObject.optString("isQata"));
                String statusDigiPOS = nullStringToEmpty(dataObject.optString("isDigiPOS"));
                String statusQr = nullStringToEmpty(dataObject.optString("isQr"));
                String statusDigiPosTrnx = nullStringToEmpty(dataObject.optString("DigiPosTranasction"));
                String statusRation = nullStringToEmpty(dataObject.optString("is_ration"));
                // A shop of the kiryana programme adds the bank account its POS sales go to (DigiPOS, home tab).
                SharedPreferenceClass.setBooleanValue("isKiryanaUser", nullStringToEmpty(dataObject.optString("isKiryana")).equalsIgnoreCase("yes"));
                // When an account first becomes farmer, it is marked as settled once with
                // lastSettleTime set to now, so the settlement prompt waits a full autoInterval
                // instead of appearing at once. lastFarmerFetchTime is also set to the same fixed
                // value checkFarmerDataStatus uses when nothing is stored, just before that check
                // runs.
                if(status.equalsIgnoreCase("yes")) {
                    SharedPreferenceClass.setBooleanValue("isFarmer", true);

                    if(!preFarmer) {
                        SharedPreferenceClass.setBooleanValue("autoSettledOnce", true);
                        SharedPreferenceClass.setLongValue("lastSettleTime", System.currentTimeMillis());

                        SharedPreferenceClass.setLongValue("lastFarmerFetchTime", 1725908400000L);
                        checkFarmerDataStatus();
                    }
                }
                else SharedPreferenceClass.setBooleanValue("isFarmer",false);

                // Livestock follows the same first-enable steps as farmer, keyed on its own
                // previous flag.
                if(statusLivestock.equalsIgnoreCase("yes")) {
                    SharedPreferenceClass.setBooleanValue("isLivestock", true);

                    if(!preLivestock) {
                        SharedPreferenceClass.setBooleanValue("autoSettledOnce", true);
                        SharedPreferenceClass.setLongValue("lastSettleTime", System.currentTimeMillis());

                        SharedPreferenceClass.setLongValue("lastFarmerFetchTime", 1725908400000L);
                        checkFarmerDataStatus();
                    }
                }
                else SharedPreferenceClass.setBooleanValue("isLivestock",false);

                // Ration accounts are marked as settled once on every 200 reply, not only the
                // first, which keeps settlementDialogCriteria on its interval branch.
                if(statusRation.equalsIgnoreCase("yes")) {
                    SharedPreferenceClass.setBooleanValue("isRation", true);
                    SharedPreferenceClass.setBooleanValue("autoSettledOnce", true);
                }
                else SharedPreferenceClass.setBooleanValue("isRation",false);

                if( statusDigiPOS.equalsIgnoreCase("yes")){
                    SharedPreferenceClass.setBooleanValue("isDigiPOS",true);
                }
                else{
                    SharedPreferenceClass.setBooleanValue("isDigiPOS",false);
                }

                // isQR needs both the server's isQr and the qrON flag that checkupdate stores from
                // Firebase; if either is off, isQR is off.
                if( statusQr.equalsIgnoreCase("yes")){
                    if (SharedPreferenceClass.getBooleanValue("qrON", false))
                        SharedPreferenceClass.setBooleanValue("isQR",true);
                    else SharedPreferenceClass.setBooleanValue("isQR",false);
                }
                else{
                    SharedPreferenceClass.setBooleanValue("isQR",false);
                }

                // A transaction-enabled account with khataPOS set in Firebase also counts as
                // DigiPOS, and isBothPOS is set only when the server's own isDigiPOS was yes as
                // well. E.g. isDigiPOS no, transactions yes and khataPOS true gives isDigiPOS
                // true, isKhataPOS true and isBothPOS false.
                if( statusDigiPosTrnx.equalsIgnoreCase("yes")){
                    if (SharedPreferenceClass.getBooleanValue("khataPOS", false)) {
                        SharedPreferenceClass.setBooleanValue("isDigiPOS",true);
                        SharedPreferenceClass.setBooleanValue("isKhataPOS", true);

                        if(statusDigiPOS.equalsIgnoreCase("yes")) SharedPreferenceClass.setBooleanValue("isBothPOS", true);
                        else SharedPreferenceClass.setBooleanValue("isBothPOS", false);
                    }
                    else {
                        SharedPreferenceClass.setBooleanValue("isKhataPOS",false);
                        SharedPreferenceClass.setBooleanValue("isBothPOS", false);
                    }
                }
                else {
                    SharedPreferenceClass.setBooleanValue("isKhataPOS",false);
                    SharedPreferenceClass.setBooleanValue("isBothPOS", false);
                }
                // These reads use getString, so a missing key throws and skips the whole block.
                // The stored credentials then keep their old values, and the flags set above are
                // not overridden.
                try {
                    String sdkToken = nullStringToEmpty(dataObject.getString("authenticationToken"));
                    String mid = nullStringToEmpty(dataObject.getString("mid"));
                    String tid2 = nullStringToEmpty(dataObject.getString("tid2"));
                    String address = nullStringToEmpty(dataObject.getString("address"));
                    String dbaName = nullStringToEmpty(dataObject.getString("dbaName"));

                    SharedPreferenceClass.setValue("farmerSDKToken",sdkToken);
                    SharedPreferenceClass.setValue("farmerMID",mid);
                    SharedPreferenceClass.setValue("farmerTID2",tid2);
                    SharedPreferenceClass.setValue("farmerAddress",address);
                    SharedPreferenceClass.setValue("farmerBusiness",dbaName);

                    // These checks run after the flags are set, so they override them. Without a
                    // merchant or terminal id, neither farmer nor livestock mode is kept, and
                    // without an SDK token every POS mode is off.
                    if(mid.isEmpty()||tid2.isEmpty()) {
                        SharedPreferenceClass.setBooleanValue("isFarmer", false);
                        SharedPreferenceClass.setBooleanValue("isLivestock", false);
                    }

                    if(sdkToken.isEmpty()) {
                        SharedPreferenceClass.setBooleanValue("isDigiPOS", false);
                        SharedPreferenceClass.setBooleanValue("isKhataPOS", false);
                        SharedPreferenceClass.setBooleanValue("isBothPOS", false);
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                // Any non-200 code switches off farmer, livestock and the three POS flags and
                // empties the credentials. isRation, isQR and isKiryanaUser keep their stored
                // values.
                SharedPreferenceClass.setBooleanValue("isFarmer", false);
                SharedPreferenceClass.setBooleanValue("isLivestock", false);
                SharedPreferenceClass.setBooleanValue("isDigiPOS", false);
                SharedPreferenceClass.setBooleanValue("isKhataPOS", false);
                SharedPreferenceClass.setBooleanValue("isBothPOS", false);

                SharedPreferenceClass.setValue("farmerSDKToken","");
                SharedPreferenceClass.setValue("farmerMID","");
                SharedPreferenceClass.setValue("farmerTID2","");
                SharedPreferenceClass.setValue("farmerAddress","");
                SharedPreferenceClass.setValue("farmerBusiness","");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves one inventory page and follows next_page_url. org.json returns the text "null" for a
     * JSON null, so both that text and an empty string end the pages and start the stock request.
     * Any exception ends the chain with the error sheet.
     */
    private void onInventoryLoaded(@NonNull JSONObject jsonObject) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
            saveItems(jsonObject1.getJSONArray("data"));

            String nextPageUrl = jsonObject1.getString("next_page_url");
            if (nextPageUrl.isEmpty() || nextPageUrl.equalsIgnoreCase("null")) {
                getStockPaginatedByMultipleInventoryId();
            } else {
                getInventoryPaginatedByBusinessIdPagination(nextPageUrl);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getInventoryPaginatedByBusinessId");
        }
    }

    /**
     * Handles the first inventory page. The body must be a JSON array whose first object carries
     * code. On 200 that object goes to a POSJsonTask in mode 1 on MyApplication.executorService.
     * On 404 there are no items, and the chain goes straight to reloadData, skipping stock. On 401
     * the token is refreshed and the inventory step restarts. Any other code ends the chain and
     * logs the body.
     */
    private void onInventoryResponse(String part,String response){
        try {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
            int code = jsonObject1.getInt("code");
            if (code == 200) {
                POSJsonTask posHandler=new POSJsonTask(this,jsonObject1,1);
                MyApplication.executorService.execute(posHandler);

            } else if (code == 404) {
                reloadData();
            } else if (code == 401) {
                tokenRefresh("item", "");
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getInventoryPaginatedByBusinessId");
                sendServerError("getInventory",response);
                api_logs("/inventory/getInventoryPaginatedByBusinessId/"+part,response);
            }
        }
        catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getInventoryPaginatedByBusinessId");
            sendServerError("getInventory",e.toString());
        }
    }

    /**
     * A network or HTTP failure of the first page ends the chain. multiDeviceInProcess is cleared
     * and the busy bar hidden before logging, so a logging failure cannot leave the sync marked as
     * running.
     */
    private void onInventoryError(String part,VolleyError error){
        MyApplication.multiDeviceInProcess = false;
        dismissProgressDialog("getInventoryPaginatedByBusinessId");

        try {
            sendServerError("getInventory",error.toString());
            api_logs("/inventory/getInventoryPaginatedByBusinessId/"+part,error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as onInventoryLoaded for later pages. Each page is requested only after the previous
     * one is saved, so pages are written one at a time in server order.
     */
    private void onInventoryPageLoaded(@NonNull JSONObject jsonObject) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
            saveItems(jsonObject1.getJSONArray("data"));

            String nextPageUrl = jsonObject1.getString("next_page_url");
            if (nextPageUrl.isEmpty() || nextPageUrl.equalsIgnoreCase("null"))  {
                getStockPaginatedByMultipleInventoryId();
            } else {
                getInventoryPaginatedByBusinessIdPagination(nextPageUrl);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getInventoryPaginatedByBusinessIdPagination");
        }
    }

    /**
     * Unlike the first page, a 404 on a later page still moves on to the stock request, because
     * the earlier pages are already saved. A 401 passes the page URL, so the refreshed request
     * repeats this same page.
     */
    private void onInventoryPageResponse(String part,String response){
        try {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
            int code = jsonObject1.getInt("code");
            if (code == 200) {
                POSJsonTask posHandler=new POSJsonTask(this,jsonObject1,2);
                MyApplication.executorService.execute(posHandler);

            } else if (code == 404) {
                getStockPaginatedByMultipleInventoryId();
            } else if (code == 401) {
                tokenRefresh("itemPage", part);
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getInventoryPaginatedByBusinessIdPagination");
                sendServerError("getInventoryPage",response);
                api_logs(part,response);
            }
        }
        catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getInventoryPaginatedByBusinessIdPagination");
            sendServerError("getInventoryPage",e.toString());
        }
    }

    /**
     * Fails the chain like onInventoryError, but logs under the page URL instead of the business
     * id path.
     */
    private void onInventoryPageError(String part,VolleyError error){
        MyApplication.multiDeviceInProcess = false;
        dismissProgressDialog("getInventoryPaginatedByBusinessIdPagination");

        try {
            sendServerError("getInventoryPage",error.toString());
            api_logs(part,error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Invoice chain: each page is saved through saveInvoices, and an empty or "null" next_page_url
     * ends the chain with reloadBillData.
     */
    private void onInvoicesLoaded(@NonNull JSONObject jsonObject) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
            saveInvoices(jsonObject1.getJSONArray("data"));

            String nextPageUrl = jsonObject1.getString("next_page_url");
            if (nextPageUrl.isEmpty() || nextPageUrl.equalsIgnoreCase("null")) {
                reloadBillData();
            } else {
                getInvoicesPaginatedByBusinessIdPagination(nextPageUrl);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getInvoicesPaginatedByBusinessId");
        }
    }

    /**
     * Same routing as onInventoryResponse, with POSJsonTask in mode 6. Here a 404 means there are
     * no invoices, and the chain ends normally through reloadBillData.
     */
    private void onInvoicesResponse(String part,String response){
        try {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
            int code = jsonObject1.getInt("code");
            if (code == 200) {
                POSJsonTask posHandler=new POSJsonTask(this,jsonObject1,6);
                MyApplication.executorService.execute(posHandler);

            } else if (code == 404) {
                reloadBillData();
            } else if (code == 401) {
                tokenRefresh("invoice", "");
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getInvoicesPaginatedByBusinessId");
                sendServerError("getInvoices",response);
                api_logs("/invoices/getInvoicesPaginatedByBusinessId/"+part,response);
            }
        }
        catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getInvoicesPaginatedByBusinessId");
            sendServerError("getInvoices",e.toString());
        }
    }

    /**
     * Any failure of the first invoice page clears the multi-device flag and the busy bar before
     * logging.
     */
    private void onInvoicesError(String part,VolleyError error){
        MyApplication.multiDeviceInProcess = false;
        dismissProgressDialog("getInvoicesPaginatedByBusinessId");

        try {
            sendServerError("getInvoices",error.toString());
            api_logs("/invoices/getInvoicesPaginatedByBusinessId/"+part,error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onInvoicesPageLoaded(@NonNull JSONObject jsonObject) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
            saveInvoices(jsonObject1.getJSONArray("data"));

            String nextPageUrl = jsonObject1.getString("next_page_url");
            if (nextPageUrl.isEmpty() || nextPageUrl.equalsIgnoreCase("null")) {
                reloadBillData();
            } else {
                getInvoicesPaginatedByBusinessIdPagination(nextPageUrl);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getInvoicesPaginatedByBusinessIdPagination");
        }
    }

    /**
     * Later invoice pages use POSJsonTask in mode 3, and a 401 retries this page through the
     * invoicePage branch of onTokenRefreshResponse.
     */
    private void onInvoicesPageResponse(String part,String response){
        try {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
            int code = jsonObject1.getInt("code");
            if (code == 200) {
                POSJsonTask posHandler=new POSJsonTask(this,jsonObject1,3);
                MyApplication.executorService.execute(posHandler);

            } else if (code == 404) {
                reloadBillData();
            } else if (code == 401) {
                tokenRefresh("invoicePage", part);
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getInvoicesPaginatedByBusinessIdPagination");
                sendServerError("getInvoicesPage",response);
                api_logs(part,response);
            }
        }
        catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getInvoicesPaginatedByBusinessIdPagination");
            sendServerError("getInvoicesPage",e.toString());
        }
    }

    private void onInvoicesPageError(String part,VolleyError error){
        MyApplication.multiDeviceInProcess = false;
        dismissProgressDialog("getInvoicesPaginatedByBusinessIdPagination");

        try {
            sendServerError("getInvoicesPage",error.toString());
            api_logs(part,error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Categories come in one response, not in pages, so once they are saved the inventory request
     * follows at once.
     */
    private void onItemCategoryLoaded(@NonNull JSONObject jsonObject) {
        try {
            saveItemCategory(jsonObject.getJSONArray("data"));
            getInventoryPaginatedByBusinessId();
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getItemCategoryPaginatedByBusinessId");
        }
    }

    /**
     * Categories are the first step of the item sync. A 404 means the business has none, and the
     * chain moves on to inventory. A 401 retries from categories, which clears them locally again
     * first.
     */
    private void onItemCategoryResponse(String part,String response){
        try {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
            int code = jsonObject1.getInt("code");
            if (code == 200) {
                POSJsonTask posHandler=new POSJsonTask(this,jsonObject1,5);
                MyApplication.executorService.execute(posHandler);

            } else if (code == 404) {
                getInventoryPaginatedByBusinessId();
            } else if (code == 401) {
                tokenRefresh("itemCat", "");
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getItemCategoryPaginatedByBusinessId");
                sendServerError("getItemCat",response);
                api_logs("/categories/getCategoriesByBusinessId/"+part,response);
            }
        }
        catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getItemCategoryPaginatedByBusinessId");
            sendServerError("getItemCat",e.toString());
        }
    }

    private void onItemCategoryError(String part,VolleyError error){
        MyApplication.multiDeviceInProcess = false;
        dismissProgressDialog("getItemCategoryPaginatedByBusinessId");

        try {
            sendServerError("getItemCat",error.toString());
            api_logs("/categories/getCategoriesByBusinessId/"+part,error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Last step of the item sync: saves stock pages and, when next_page_url is empty or "null",
     * hands over to reloadData.
     */
    private void onStockLoaded(@NonNull JSONObject jsonObject) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
            saveStock(jsonObject1.getJSONArray("data"));

            String nextPageUrl = jsonObject1.getString("next_page_url");
            if (nextPageUrl.isEmpty()  || nextPageUrl.equalsIgnoreCase("null")) {
                reloadData();
            } else getStockPaginatedByMultipleInventoryIdPagination(nextPageUrl);
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getStockPaginatedByMultipleInventoryId");
        }
    }

    /**
     * The stock reply already arrives as a JSONArray from JsonArrayRequest, so there is no parse
     * step. On 200 it goes to POSJsonTask in mode 0. On 404, meaning no stock rows, local data is
     * still reloaded. On 401 the first stock request is repeated, which rebuilds clientIdList.
     */
    private void onStockResponse(String part, JSONArray array){
        try {
            JSONObject jsonObject1 = array.getJSONObject(0);
            int code = jsonObject1.getInt("code");
            if (code == 200) {
                POSJsonTask posHandler=new POSJsonTask(this,jsonObject1,0);
                MyApplication.executorService.execute(posHandler);

            } else if (code == 404) {
                reloadData();
            } else if (code == 401) {
                tokenRefresh("stock", "");
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getStockPaginatedByMultipleInventoryId");
                sendServerError("getStock",array.toString());
                api_logs("/stock/getStockPaginatedByMultipleInventoryId/"+part,array.toString());
            }
        }
        catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getStockPaginatedByMultipleInventoryId");
            sendServerError("getStock",e.toString());
        }
    }

    /**
     * Ends the chain on a failed first stock request; the error text is logged under the business
     * Firebase id path.
     */
    private void onStockError(String part,VolleyError error){
        MyApplication.multiDeviceInProcess = false;
        dismissProgressDialog("getStockPaginatedByMultipleInventoryId");

        try {
            sendServerError("getStock",error.toString());
            api_logs("/stock/getStockPaginatedByMultipleInventoryId/"+part,error.toString());
            String s = error.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onStockPageLoaded(@NonNull JSONObject jsonObject) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
            saveStock(jsonObject1.getJSONArray("data"));

            String nextPageUrl = jsonObject1.getString("next_page_url");
            if (nextPageUrl.isEmpty()  || nextPageUrl.equalsIgnoreCase("null")) {
                reloadData();
            } else getStockPaginatedByMultipleInventoryIdPagination(nextPageUrl);
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getStockPaginatedByMultipleInventoryIdPagination");
        }
    }

    /**
     * Later stock pages use POSJsonTask in mode 4. A 404 here also finishes with reloadData, since
     * earlier pages are already saved.
     */
    private void onStockPageResponse(String part, JSONArray array){
        try {
            JSONObject jsonObject1 = array.getJSONObject(0);
            int code = jsonObject1.getInt("code");

            if (code == 200) {
                POSJsonTask posHandler=new POSJsonTask(this,jsonObject1,4);
                MyApplication.executorService.execute(posHandler);

            } else if (code == 404) {
                reloadData();
            } else if (code == 401) {
                tokenRefresh("stockPage", part);
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getStockPaginatedByMultipleInventoryIdPagination");
                sendServerError("getStockPage",array.toString());
                api_logs(part,array.toString());
            }
        }
        catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getStockPaginatedByMultipleInventoryIdPagination");
            sendServerError("getStockPage",e.toString());
        }
    }

    /**
     * Unlike the other error handlers, the busy bar goes first and the flag reset sits inside the
     * try. dismissProgressDialog catches its own errors, so the reset is still reached.
     */
    private void onStockPageError(String part,VolleyError error){
        dismissProgressDialog("getStockPaginatedByMultipleInventoryIdPagination");

        try {
            MyApplication.multiDeviceInProcess = false;
            sendServerError("getStockPage",error.toString());
            api_logs(part,error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the settlement screen's reply. Only RESULT_OK with sResponse equal to Success, in any
     * case, counts as success. It zeroes unsettledCount so settlementDialogCriteria stops
     * prompting, marks the batch settled locally, reports it through updateBatch and bumps the
     * terminal counter in Firebase. A failed local update is swallowed, so the server call and the
     * counter still run. A non-OK result returns without any change.
     */
    private void onSettlementResult(ActivityResult result){
        if(result.getResultCode() == Activity.RESULT_OK && result.getData() != null){
            String sResponse = nullStringToEmpty(result.getData().getStringExtra("sResponse"));
            if (sResponse.equalsIgnoreCase("Success")) {
                SharedPreferenceClass.setIntegerValue("unsettledCount",0);
                String sBatch = nullStringToEmpty(result.getData().getStringExtra("sBatch"));
                if(!sBatch.isEmpty()) {
                    try {
                        MyApplication.DA.updateSettlement(sBatch,current_date_time());
                    }
                    catch (Exception e) {
                        String str = e.toString();
                    }
                    updateBatch(sBatch);
                }

                // Called with 0, so settlementNo goes up by one while the settlement total is left
                // unchanged. This runs even when no batch number came back, in which case
                // updateBatch is skipped and the activity stays open.
                sendSettlementToFirebase(0);

                logFirebaseEvent("auto_settlement_success",MyApplication.phone_without_plus);
            }
            else logFirebaseEvent("auto_settlement_failure",MyApplication.phone_without_plus);
        }
    }

    /**
     * Titles are read by position, so tabList must hold text in the same order as the pager's
     * fragments. A shorter list throws IndexOutOfBoundsException, and an element that is not a
     * CharSequence throws ClassCastException.
     */
    public static void setTabTitle(ArrayList tabList, TabLayout.Tab tab, int position){
        tab.setText((CharSequence) tabList.get(position));
    }

    /**
     * This handler and the More, POS and DigiPOS handlers finish this activity after starting the
     * next screen. Coming back therefore creates it again, and onCreate reruns its status and
     * settlement checks.
     */
    private void onPaymentDashboardClick(View view) {
        Intent intent = new Intent(POSActivity.this, PaymentDashboardActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Closes without an entry animation and fades the screen out, matching onBackPressed.
     */
    private void onBackClick(View view) {
        finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    private void onMoreClick(View view) {
        startActivity(new Intent(POSActivity.this, MoreActivity.class));
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Ignored while the busy bar is showing, so stock management does not open in the middle of a
     * sync.
     */
    private void onStockClick(View view) {
        if (linearProgress.getVisibility() != View.VISIBLE) {
            startActivity(new Intent(POSActivity.this, StockManagementActivity.class));
        }
    }

    /**
     * DigiPOS accounts go straight to DigiPOSActivity; all others see the POS intro screen first.
     */
    private void onPosClick(View view) {
        if(SharedPreferenceClass.getBooleanValue("isDigiPOS",false)) startActivity(new Intent(POSActivity.this, DigiPOSActivity.class));
        else startActivity(new Intent(this, POSIntroActivity.class));

        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void onDigiPosClick(View view) {
        startActivity(new Intent(this, DigiPOSActivity.class));
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Opens the payment screen on top and keeps this activity, unlike the other navigation
     * handlers.
     */
    private void openPaymentScreen(View view) {
        startActivity(new Intent(this, POSPaymentActivity.class));
    }

    /**
     * Farmer and livestock accounts cannot open the business screen. The keyboard is hidden first
     * using the clicked view's window token; if that fails, the exception is logged and navigation
     * continues.
     */
    private void onBusinessClick(View view) {
        if (SharedPreferenceClass.getBooleanValue("isFarmer", false) || SharedPreferenceClass.getBooleanValue("isLivestock",false)) return;
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(inputMethodManager).hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(new Intent(POSActivity.this, BusinessActivity.class));
    }

    private void openOptionsMenuClick(View view) {
        openOptionsMenu();
    }


    /**
     * UI-side end of the invoice sync: it records billDone for the business, hides the busy bar
     * and calls the Bills fragment's onResume directly so it reads the new data.
     */
    private void runReloadBillData() {
        MyApplication.DA.updateDataDownloadStatus("Business", "billDone", SharedPreferenceClass.getValue("business_id", "1"));

        linearProgress.setVisibility(View.GONE);

        transactionsFragment.onResume();
    }

    /**
     * Farmer and livestock accounts first refresh products from Firebase, whose listener then
     * calls reloadPOSData. Other accounts reload the Sale tab at once.
     */
    private void runReloadData() {
        if (SharedPreferenceClass.getBooleanValue("isFarmer", false) || SharedPreferenceClass.getBooleanValue("isLivestock",false)) getFarmerItems();
        else reloadPOSData();
    }

    /**
     * Records itemDone, clears the busy bar and makes the Sale fragment re-read its data. Any
     * exception is logged and the step ends there.
     */
    private void runReloadPosData() {
        try {
            MyApplication.DA.updateDataDownloadStatus("Business", "itemDone", SharedPreferenceClass.getValue("business_id", "1"));

            linearProgress.setVisibility(View.GONE);

            posFragment.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts settlement only when online. autoSettledOnce and lastSettleTime are written before
     * the launch, so the prompt's interval restarts whether or not settlement succeeds. The
     * settlement screen gets the current invoice number as TC (1 if none) and the stored merchant
     * and terminal ids. Offline, a toast appears and the dialog, which cannot be cancelled, stays
     * open.
     */
    public void onSettlementConfirm(Dialog dialog, View view) {
        if (isOnline()) {
            SharedPreferenceClass.setBooleanValue("autoSettledOnce", true);
            SharedPreferenceClass.setLongValue("lastSettleTime", System.currentTimeMillis());

            Intent intent = new Intent(POSActivity.this, StartStellment.class);
            intent.putExtra("TC", String.valueOf(SharedPreferenceClass.getIntegerValue("invNo", 1)));
            intent.putExtra("MID", SharedPreferenceClass.getValue("farmerMID", ""));
            intent.putExtra("TID", SharedPreferenceClass.getValue("farmerTID2", ""));

            settlementLauncher.launch(intent);

            dialog.dismiss();
        } else {
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On code 200 the new token is kept in memory and in preferences before the step named by part
     * is repeated. For page steps, missingItems carries the page URL to resume from, e.g.
     * stockPage reposts that URL with the same clientIdList. Any other code, or an unparsable
     * reply, ends the chain with the error sheet.
     */
    private void onTokenRefreshResponse(String part, String missingItems, String response) {
        try {
            JSONArray myResponse = new JSONArray(response);
            JSONObject jsonObject1 = myResponse.getJSONObject(0);
            int code = jsonObject1.getInt("code");
            if (code == 200) {
                String token = nullStringToEmpty(jsonObject1.getString("token"));
                MyApplication.loginToken = token;
                SharedPreferenceClass.setValue("LoginToken", token);

                switch (part) {
                    case "item":
                        getInventoryPaginatedByBusinessId();
                        break;

                    case "itemCat":
                        getItemCategoryPaginatedByBusinessId();
                        break;

                    case "itemPage":
                        getInventoryPaginatedByBusinessIdPagination(missingItems);
                        break;

                    case "stock":
                        getStockPaginatedByMultipleInventoryId();
                        break;

                    case "stockPage":
                        getStockPaginatedByMultipleInventoryIdPagination(missingItems);
                        break;

                    case "invoice":
                        getInvoicesPaginatedByBusinessId();
                        break;

                    case "invoicePage":
                        getInvoicesPaginatedByBusinessIdPagination(missingItems);
                        break;
                }
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("tokenRefresh");
                sendServerError("refreshToken",response);
                api_logs("/auth/refreshToken",response);
            }
        }
        catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("tokenRefresh");
            sendServerError("refreshToken",e.toString());
        }
    }

    /**
     * A failed refresh ends whichever chain asked for it, with the same flag reset, error sheet
     * and logging as a non-200 reply.
     */
    private void onTokenRefreshError(VolleyError error){
        try {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("tokenRefresh");
            sendServerError("refreshToken",error.toString());
            api_logs("/auth/refreshToken",error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Whatever the server replies, the wait dialog is closed and the activity finished. The code
     * is read inside a try, so a reply without it cannot get in the way of that.
     */
    private void onBatchUpdated(JSONObject response){
        try {
            String s = response.toString();
            int code = response.getInt("code");
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog.dismiss();
        finish();
    }

    /**
     * A failed batch update also closes the wait dialog and finishes the activity. The local
     * settlement record written in onSettlementResult stays as written.
     */
    private void onBatchUpdateError(VolleyError error){
        String string = error.toString();
        progressDialog.dismiss();
        finish();
    }

    /**
     * runOnUiThread runs the task at once when already on the UI thread and otherwise queues it
     * there, so these reload helpers can be called from any thread. Bills use POSTask mode 2, the
     * data reload mode 0 and the Sale reload mode 1.
     */
    private void reloadBillData() {
        try {
            runOnUiThread(new POSTask(this,2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reloadData() {
        runOnUiThread(new POSTask(this,0));
    }

    private void reloadPOSData() {
        runOnUiThread(new POSTask(this,1));
    }

    /**
     * Replaces the business's categories with the server list: the local ones are deleted first,
     * then each named entry is inserted with its server id and offline id. Entries with no name or
     * an empty name are dropped. created_at defaults to now and updated_at to created_at. A bad
     * entry is skipped without stopping the rest.
     */
    private void saveItemCategory(JSONArray itemsArray) {
        try {
            String business_id = SharedPreferenceClass.getValue("business_id", "1");
            MyApplication.DA.deleteItemCatData(business_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int index = 0; index < itemsArray.length(); index++) {
            try {
                JSONObject jsonObject = itemsArray.getJSONObject(index);
                String productCatName = null;
                if (jsonObject.has("name")) productCatName = jsonObject.getString("name");
                String cat_offline_id = "";
                if (jsonObject.has("offline_id")) cat_offline_id = jsonObject.getString("offline_id");
                String businessFbCatId = "";
                if (jsonObject.has("id")) businessFbCatId = jsonObject.getString("id");
                String created_at = current_date_time();
                if (jsonObject.has("created_at")) created_at = jsonObject.getString("created_at");
                String updated_at = created_at;
                if (jsonObject.has("updated_at")) updated_at = jsonObject.getString("updated_at");
                if (productCatName != null && !productCatName.isEmpty()) {
                    String catServerId = String.valueOf(MyApplication.DA.insertItemCatFromAPI(SharedPreferenceClass.getValue("business_id", "1"), productCatName,
                            created_at, updated_at, businessFbCatId, cat_offline_id));
                }
            } catch (Exception e) {
                String s = e.toString();
            }
        }
    }

    /**
     * Merges one inventory page into local items, keyed by offline_id. Absent fields take
     * defaults, so each comparison below is text against stored text. A known item is fully
     * updated when any compared field differs; otherwise only its deleted state and ids are
     * refreshed. An unknown item is inserted, flagged deleted when is_deleted is the string "1".
     */
    private void saveItems(JSONArray itemsArray) {
        int business_id = Integer.parseInt(SharedPreferenceClass.getValue("business_id", "1"));
        String businessFbId = MyApplication.DA.getBusinessFbId(SharedPreferenceClass.getValue("business_id", "1"));
        String productName = "";
        String productUnit = "";
        String productSku = "";
        String productQuality = "";
        String barcode = "";
        String productSalePrice = "0";
        String productBuyPrice = "0";
        String productQty = "0";

        double low_stock = 5;

        String product_offline_id = "";
        String product_business_fb_id = "";
        String product_server_id = "";

        String category_offline_id = "";
        String created_at = "";
        String updated_at = "";
        String pst = "";
        String fbKey = "";
        // Any non-empty page turns off showItemDialog, even if every row in it then fails to save.
        if (itemsArray.length() > 0){
            SharedPreferenceClass.setBooleanValue("showItemDialog",false);
        }
        for (int index = 0; index < itemsArray.length(); index++) {
            try {
                JSONObject jsonObject = itemsArray.getJSONObject(index);
                String logJsonObject = jsonObject.toString();
                productName = "";
                if (jsonObject.has("name")) {
                    productName = jsonObject.getString("name");
                }
                productUnit = "";
                if (jsonObject.has("unit")) {
                    productUnit = jsonObject.getString("unit");
                }
                productSku = "";
                if (jsonObject.has("sku")) {
                    productSku = nullStringToEmpty(jsonObject.getString("sku"));
                }
                productQty = "0";
                if (jsonObject.has("qty")) {
                    productQty = jsonObject.getString("qty");
                }

                // low_stock is reset for each row and falls back to 5 when lowStock is absent or
                // not a number, e.g. "abc".
                low_stock = 5;
                if (jsonObject.has("lowStock")) {
                    try {
                        low_stock = jsonObject.getDouble("lowStock");
                    } catch (Exception e) {
                        e.printStackTrace();
                        low_stock = 5;
                    }
                }


                product_server_id = "";
                if (jsonObject.has("id")) {
                    product_server_id = jsonObject.getString("id");
                }
                product_offline_id = "";
                if (jsonObject.has("offline_id")) {
                    product_offline_id = jsonObject.getString("offline_id");
                }
                fbKey = "";
                if(jsonObject.has("fb_key"))
                    fbKey = jsonObject.getString("fb_key");

                // Without fb_key, the offline id stands in as the Firebase key, e.g. offline id k7
                // gives a path ending /Inventory/k7.
                if(fbKey==null||fbKey.isEmpty())
                    fbKey=product_offline_id;

                if (jsonObject.has("pst")) {
                    pst = jsonObject.getString("pst");
                }

                category_offline_id = "";
                if (jsonObject.has("cat_id")) {
                    category_offline_id = nullStringToEmpty(jsonObject.getString("cat_id"));
                }

                barcode = "";
                if (jsonObject.has("barcode")) {
                    barcode = nullStringToEmpty(jsonObject.getString("barcode"));
                }

                productBuyPrice = "0";
                if (jsonObject.has("cost_price")) {
                    productBuyPrice = jsonObject.getString("cost_price");
                }
                productSalePrice = "0";
                if (jsonObject.has("selling_price")) {
                    productSalePrice = jsonObject.getString("selling_price");
                }
                productQuality = "";
                if(jsonObject.has("sPath")) productQuality = jsonObject.getString("sPath");

                created_at = current_date_time();
                if(jsonObject.has("created_at")) created_at = jsonObject.getString("created_at");
                updated_at = created_at;
                if(jsonObject.has("updated_at")) updated_at = jsonObject.getString("updated_at");

                // The path is passed only to the insert; updates of existing rows leave the stored
                // path as it is.
                product_business_fb_id = businessFbId + "/Inventory/" + fbKey;
                ArrayList<ItemModel> itemModelArrayList = MyApplication.DA.getItemDataAPI(product_offline_id);
                // Only the first stored row for the offline id is compared and updated.
                if (itemModelArrayList.size() > 0) {
                    String existingId = itemModelArrayList.get(0).getId();
                    // An empty name from the server leaves an existing row entirely untouched,
                    // deleted state included.
                    if (productName != null && !productName.isEmpty()) {
                        // The checks stop at the first difference. Every branch writes the same
                        // full update, so their order decides only which difference is noticed,
                        // not what gets written. If every field is equal, the row goes to
                        // updateDeletedItemFromAPI instead.
                        if (!productName.equals(itemModelArrayList.get(0).getName())) {
                            MyApplication.DA.updateItemFromAPI(existingId, productName, productUnit, productQty, productBuyPrice, productSalePrice,
                                    created_at, updated_at, productQuality, product_offline_id, product_server_id,
                                    jsonObject.has("is_deleted") && jsonObject.getString("is_deleted").equals("1"), low_stock, category_offline_id, barcode,productSku);
                        } else if (!productBuyPrice.equals(itemModelArrayList.get(0).getcPrice())) {
                            MyApplication.DA.updateItemFromAPI(existingId, productName, productUnit, productQty, productBuyPrice, productSalePrice,
                                    created_at, updated_at, productQuality, product_offline_id, product_server_id,
                                    jsonObject.has("is_deleted") && jsonObject.getString("is_deleted").equals("1"), low_stock, category_offline_id, barcode,productSku);
                        } else if (!productSalePrice.equals(itemModelArrayList.get(0).getsPrice())) {
                            MyApplication.DA.updateItemFromAPI(existingId, productName, productUnit, productQty, productBuyPrice, productSalePrice,
                                    created_at, updated_at, productQuality, product_offline_id, product_server_id,
                                    jsonObject.has("is_deleted") && jsonObject.getString("is_deleted").equals("1"), low_stock, category_offline_id, barcode,productSku);
                        } else if (!productUnit.equals(itemModelArrayList.get(0).getUnit())) {
                            MyApplication.DA.updateItemFromAPI(existingId, productName, productUnit, productQty, productBuyPrice, productSalePrice,
                                    created_at, updated_at, productQuality, product_offline_id, product_server_id,
                                    jsonObject.has("is_deleted") && jsonObject.getString("is_deleted").equals("1"), low_stock, category_offline_id, barcode,productSku);
                        } else if (!productQty.equals(itemModelArrayList.get(0).getsQty()) || low_stock != itemModelArrayList.get(0).getLowStock()) {
                            MyApplication.DA.updateItemFromAPI(existingId, productName, productUnit, productQty, productBuyPrice, productSalePrice,
                                    created_at, updated_at, productQuality, product_offline_id, product_server_id,
                                    jsonObject.has("is_deleted") && jsonObject.getString("is_deleted").equals("1"), low_stock, category_offline_id, barcode,productSku);
                        } else if (!category_offline_id.equals(itemModelArrayList.get(0).getCategory())) {
                            MyApplication.DA.updateItemFromAPI(existingId, productName, productUnit, productQty, productBuyPrice, productSalePrice,
                                    created_at, updated_at, productQuality, product_offline_id, product_server_id,
                                    jsonObject.has("is_deleted") && jsonObject.getString("is_deleted").equals("1"), low_stock, category_offline_id, barcode,productSku);
                        } else if (!barcode.equals(itemModelArrayList.get(0).getBarcode())) {
                            MyApplication.DA.updateItemFromAPI(existingId, productName, productUnit, productQty, productBuyPrice, productSalePrice,
                                    created_at, updated_at, productQuality, product_offline_id, product_server_id,
                                    jsonObject.has("is_deleted") && jsonObject.getString("is_deleted").equals("1"), low_stock, category_offline_id, barcode,productSku);
                        } else if (!created_at.equals(itemModelArrayList.get(0).getCreated_at())) {
                            MyApplication.DA.updateItemFromAPI(existingId, productName, productUnit, productQty, productBuyPrice, productSalePrice,
                                    created_at, updated_at, productQuality, product_offline_id, product_server_id,
                                    jsonObject.has("is_deleted") && jsonObject.getString("is_deleted").equals("1"), low_stock, category_offline_id, barcode,productSku);
                        } else if (!updated_at.equals(itemModelArrayList.get(0).getUpdated_at()) || !productQuality.equals(itemModelArrayList.get(0).getDetails())) {
                            MyApplication.DA.updateItemFromAPI(existingId, productName, productUnit, productQty, productBuyPrice, productSalePrice,
                                    created_at, updated_at, productQuality, product_offline_id, product_server_id,
                                    jsonObject.has("is_deleted") && jsonObject.getString("is_deleted").equals("1"), low_stock, category_offline_id, barcode,productSku);
                        } else
                            MyApplication.DA.updateDeletedItemFromAPI(existingId, product_offline_id, product_server_id, jsonObject.has("is_deleted") && jsonObject.getString("is_deleted").equals("1"));
                    }
                } else if (jsonObject.has("is_deleted") && jsonObject.getString("is_deleted").equals("1")) {
                    // Items the server reports as deleted are still inserted, with the deleted
                    // flag set to true.
                    MyApplication.DA.insertItemsFromAPI(business_id, productName, productUnit, productQty, productBuyPrice, productSalePrice,
                            product_business_fb_id, productQuality, created_at, updated_at, true, product_server_id, product_offline_id, low_stock,
                            category_offline_id, barcode,productSku);
                } else {
                    MyApplication.DA.insertItemsFromAPI(business_id, productName, productUnit, productQty, productBuyPrice, productSalePrice,
                            product_business_fb_id, productQuality, created_at, updated_at, false, product_server_id, product_offline_id, low_stock,
                            category_offline_id, barcode,productSku);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Merges one stock page into local stock rows keyed by offline_id. Existing rows are fully
     * updated when any compared field differs; otherwise only their deletion state and ids are
     * refreshed. New rows are inserted under the local item whose server id is inventory_id.
     * Entries whose item is not stored locally are dropped. The item cursor is closed at the end.
     */
    private void saveStock(JSONArray itemsArray) {
        String businessFbId = MyApplication.DA.getBusinessFbId(SharedPreferenceClass.getValue("business_id", "1"));
        StringBuilder productFolderPath = new StringBuilder();
        String itemIdPrevious = "";
        Cursor productItemPath = null;
        String stockIN = "";
        String stockOUT = "";
        String stockAmount = "";
        String stockSubAmount = "";
        String notes = "";
        String offlineId = "";
        String businessFbInvoiceId = "";
        String billId = "";
        String source = null;
        String created_at = "";
        String updated_at = "";
        String stockDate = "";
        String unitPrice;
        String ref = "";
        String unitPriceOld;
        boolean stockDeleted = false;
        String itemIdNow;
        for (int index = 0; index < itemsArray.length(); index++) {
            try {
                JSONObject jsonObject = itemsArray.getJSONObject(index);
                stockIN = "0";
                if (jsonObject.has("stock_in")) {
                    stockIN = jsonObject.getString("stock_in");
                }
                stockOUT = "0";
                if (jsonObject.has("stock_out")) {
                    stockOUT = jsonObject.getString("stock_out");
                }
                unitPrice = "0";
                if (jsonObject.has("unit_price")) {
                    unitPrice = jsonObject.getString("unit_price");
                }
                stockAmount = "0";
                if (jsonObject.has("amount")) {
                    stockAmount = jsonObject.getString("amount");
                }
                stockSubAmount = "0";
                if (jsonObject.has("subamount")) {
                    stockSubAmount = jsonObject.getString("subamount");
                }
                businessFbInvoiceId = "";
                if (jsonObject.has("id")) {
                    businessFbInvoiceId = jsonObject.getString("id");
                }
                itemIdNow = "";
                if (jsonObject.has("inventory_id")) {
                    itemIdNow = jsonObject.getString("inventory_id");
                }
                offlineId = "";
                if (jsonObject.has("offline_id")) {
                    offlineId = jsonObject.getString("offline_id");
                }
                String fbKey = offlineId;
                if (jsonObject.has("fb_key")) {
                    fbKey = jsonObject.getString("fb_key");
                }
                if (fbKey == null || fbKey.isEmpty()) {
                    fbKey = offlineId;
                }
                stockDate = current_date_time();
                if (jsonObject.has("date")) {
                    stockDate = jsonObject.getString("date");
                }
                notes = "";
                if (jsonObject.has("notes")) {
                    notes = jsonObject.getString("notes");
                }
                billId = "";
                if (jsonObject.has("bill")) {
                    billId = jsonObject.getString("bill");
                }
                // A bill reference is appended to the notes, e.g. notes "paid" with bill 42 become
                // "paid_bill_42", and empty notes become "_bill_42".
                if (billId != null && !billId.isEmpty()) {
                    if (notes != null && !notes.isEmpty()) {
                        notes = notes + "_bill_" + billId;
                    } else notes = "_bill_" + billId;
                }
                // -1 marks an image count that is absent or not an integer; it is still compared
                // with and stored like any other count.
                int images_count = -1;
                if (jsonObject.has("stock_images_count")) {
                    try {
                        images_count = Integer.parseInt(jsonObject.getString("stock_images_count"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        images_count = -1;
                    }
                }
                // created_at falls back to the stock date rather than the current time, and
                // updated_at falls back to created_at.
                created_at = stockDate;
                if (jsonObject.has("created_at")) {
                    created_at = jsonObject.getString("created_at");
                }
                updated_at = created_at;
                if (jsonObject.has("updated_at")) {
                    updated_at = jsonObject.getString("updated_at");
                }
                ref = "";
                if (jsonObject.has("ref")) {
                    ref = jsonObject.getString("ref");
                }
                source = null;
                if (jsonObject.has("source")) {
                    source = jsonObject.getString("source");
                }
                String image_path_old = "";
                String stock_in_old = "";
                String stock_out_old = "";
                String stock_amount_old = "";
                String stock_sub_amount_old = "";
                String notes_old = "";
                String stock_date_old = "";
                String stock_created_at_old = "";
                String stock_updated_at_old = "";
                unitPriceOld = "0";
                ArrayList<CommonModel> stockDataArrayList = MyApplication.DA.getStockOfItemAPI(offlineId);
                if (stockDataArrayList.size() > 0) {
                    String deletedAt = "";
                    // On existing rows, p_del alone sets deletedAt to pDel whatever is_deleted
                    // says. On inserts, p_del is used only together with is_deleted.
                    if (jsonObject.has("p_del") && jsonObject.getString("p_del").equals("1")) {
                        deletedAt = "pDel";
                    }
                    String stockMId = stockDataArrayList.get(0).getId();
                    image_path_old = stockDataArrayList.get(0).getLocal_path();
                    image_path_old = nullToEmpty(image_path_old);
                    if (stockIN == null) continue;
                    stock_in_old = stockDataArrayList.get(0).getStockIN();
                    stock_out_old = stockDataArrayList.get(0).getStockOUT();
                    stock_amount_old = stockDataArrayList.get(0).getAmount();
                    stock_sub_amount_old = stockDataArrayList.get(0).getSubamount();
                    notes_old = stockDataArrayList.get(0).getNotes();
                    stock_date_old = stockDataArrayList.get(0).getDate();
                    stock_created_at_old = stockDataArrayList.get(0).getCreated_at();
                    stock_updated_at_old = stockDataArrayList.get(0).getUpdated_at();
                    unitPriceOld = String.valueOf(stockDataArrayList.get(0).getUnitPrice());
                    int imageCountOld = stockDataArrayList.get(0).getImageCount();
                    // the stored local path holds the reference of the entry
                    if (!stockIN.equals(stock_in_old) || !stockOUT.equals(stock_out_old) || !stockAmount.equals(stock_amount_old) ||
                            !stockSubAmount.equals(stock_sub_amount_old) || !notes.equals(notes_old) || !stockDate.equals(stock_date_old) ||
                            !created_at.equals(stock_created_at_old) || !updated_at.equals(stock_updated_at_old) || !ref.equals(image_path_old) ||
                            !unitPrice.equals(unitPriceOld) || images_count != imageCountOld) {
                        stockDeleted = jsonObject.has("is_deleted") && jsonObject.getString("is_deleted").equals("1");
                        MyApplication.DA.updateStockFromAPI(stockMId, stockIN, stockOUT, unitPrice, stockAmount, stockSubAmount, notes,
                                stockDate, created_at, updated_at, ref, deletedAt, offlineId, businessFbInvoiceId, stockDeleted, images_count);
                    } else {
                        MyApplication.DA.updateDeletedStockFromAPI(stockMId, offlineId, businessFbInvoiceId, deletedAt, jsonObject.has("is_deleted") && jsonObject.getString("is_deleted").equals("1"));
                    }
                } else {
                    // the item cursor is reused while consecutive entries belong to the same item
                    if (!itemIdPrevious.equals(itemIdNow)) {
                        if (productItemPath != null) productItemPath.close();
                        productItemPath = MyApplication.DA.getItemIdFbId(itemIdNow);
                        // Every lookup is remembered, found or not, so an id that follows an item
                        // missing here is looked up again.
                        itemIdPrevious = itemIdNow;
                    }
                    // Column 1 of the item row is the base of the stock path, which continues with
                    // /Stock/ and the entry's key. Column 0 is passed to the insert as the item
                    // argument.
                    if (productItemPath != null && productItemPath.getCount() > 0) {
                        productItemPath.moveToFirst();
                        productFolderPath.setLength(0);
                        productFolderPath.append(productItemPath.getString(1)).append("/Stock/").append(fbKey);

                        // A ref that does not start with this business's Firebase id gets its
                        // first path segment replaced by that id, e.g. with business id B1,
                        // X9/Inventory/k/Stock/s becomes B1/Inventory/k/Stock/s.
                        if (ref != null && !ref.isEmpty()) {
                            try {
                                if (!ref.startsWith(businessFbId)) {
                                    String[] refAll = ref.split("/");
                                    ref = businessFbId;
                                    for (int iterator = 1; iterator < refAll.length; iterator++) {
                                        ref = ref + "/" + refAll[iterator];
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        String deletedAt = null;
                        if (jsonObject.has("is_deleted") && jsonObject.getString("is_deleted").equals("1")) {
                            if (jsonObject.has("p_del") && jsonObject.getString("p_del").equals("1")) {
                                deletedAt = "pDel";
                            }
                            MyApplication.DA.insertStockFromAPI(productItemPath.getString(0), stockIN, stockOUT, unitPrice, stockAmount, stockSubAmount, notes, stockDate, productFolderPath.toString(), created_at, updated_at, ref, deletedAt, source, true, businessFbInvoiceId, offlineId, images_count);
                        } else {
                            MyApplication.DA.insertStockFromAPI(productItemPath.getString(0), stockIN, stockOUT, unitPrice, stockAmount, stockSubAmount, notes, stockDate, productFolderPath.toString(), created_at, updated_at, ref, null, source, false, businessFbInvoiceId, offlineId, images_count);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (productItemPath != null) productItemPath.close();
    }

    /**
     * Updates the terminal's node under Terminal and the terminal id, using server-side
     * increments, so writes from several devices add to the counters instead of overwriting them.
     * Nothing is written when no terminal id is stored, and auto is set to true on each call.
     */
    private void sendSettlementToFirebase(double amount) {
        String tid2 = SharedPreferenceClass.getValue("farmerTID2", "");
        if(!tid2.isEmpty()) {
            DatabaseReference SettReference = FirebaseDatabase.getInstance().getReference("Terminal").child(tid2);
            SettReference.child("settlementNo").setValue(ServerValue.increment(1L));
            SettReference.child("settlement").setValue(ServerValue.increment(amount));
            SettReference.child("auto").setValue(true);
        }
    }

    /**
     * Opens a chat with the support number in the given messaging package. The explicit
     * Conversation component with a jid extra is tried first. If starting it throws, e.g.
     * ActivityNotFoundException when that component is absent, an smsto intent limited to the same
     * package is tried, and a second failure is only logged.
     */
    private void sendToWhatsApp(String wh) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_MAIN);
            sendIntent.setComponent(new ComponentName(wh, "com.whatsapp.Conversation"));
            sendIntent.putExtra("jid", "920000000000" + "@s.whatsapp.net");
            startActivity(sendIntent);
        } catch (Exception e) {
            try {
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setData(Uri.parse("smsto:" + "920000000000"));
                sendIntent.setPackage(wh);
                startActivity(sendIntent);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Shows the settlement prompt unless the update flag is set. The prompt cannot be dismissed by
     * back or by tapping outside; its only button goes through PosDialogClickListener in mode 0.
     * The analytics event is logged only when the dialog is actually shown.
     */
    private void settlementDialog() {
        if(!SharedPreferenceClass.getBooleanValue("update",false)) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_settlement);
            dialog.setCancelable(false);

            Button btnRun = dialog.findViewById(R.id.btnRun);

            btnRun.setOnClickListener(new PosDialogClickListener(this, dialog, 0));

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            dialog.show();

            logFirebaseEvent("auto_settlement_dialog",MyApplication.phone_without_plus);
        }
    }

    /**
     * Runs only for farmer or livestock accounts with softPOS on and autoSettle not turned off.
     * Before the first settlement it prompts at once. After that, e.g. with autoInterval 60 and
     * the last settlement 90 minutes ago, 90 is at least 60, so three unsettled transactions bring
     * up the prompt, while zero only restarts the clock. TimeUnit truncates, so 119999 ms counts
     * as 1 minute.
     */
    private void settlementDialogCriteria(){
        boolean criteria = SharedPreferenceClass.getBooleanValue("isFarmer", false) || SharedPreferenceClass.getBooleanValue("isLivestock",false);
        if(criteria && SharedPreferenceClass.getBooleanValue("softPOS",false) && SharedPreferenceClass.getBooleanValue("autoSettle",true)){
            long diffInMs = System.currentTimeMillis() - SharedPreferenceClass.getLongValue("lastSettleTime",1737313200000L);
            long diffInMinutes = TimeUnit.MINUTES.convert(diffInMs, TimeUnit.MILLISECONDS);

            if(!SharedPreferenceClass.getBooleanValue("autoSettledOnce", false)) settlementDialog();
            else{
                if(diffInMinutes >= SharedPreferenceClass.getIntegerValue("autoInterval",60)){
                    int unSettledCount = SharedPreferenceClass.getIntegerValue("unsettledCount",0);
                    if(unSettledCount > 0) settlementDialog();
                    else{
                        SharedPreferenceClass.setLongValue("lastSettleTime", System.currentTimeMillis());
                    }
                }
            }
        }
    }

    /**
     * POSTs the current token to the refresh endpoint on baseUrl, while the inventory, invoice and
     * stock calls use baseUrl2. POSParentResponseListener in mode 1 carries part and missingItems
     * back, so onTokenRefreshResponse knows which step to repeat. Errors go through
     * PosResponseHandler in mode 3.
     */
    private void tokenRefresh(String part, String missingItems) {
        StringRequest request = new StringRequest(Request.Method.POST, Urls.baseUrl + "/auth/refreshToken", new POSParentResponseListener(this, part, missingItems,1), new PosResponseHandler(this,3)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * Marks the batch settled on the settlement service with the terminal id, batch number and
     * is_settled true. The wait dialog shown here closes only in onBatchUpdated or
     * onBatchUpdateError, both of which finish the activity, so the screen stays blocked until the
     * server replies or Volley gives up after its retries.
     */
    private void updateBatch(String batchNumber) {
        progressDialog.show();

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("tid", SharedPreferenceClass.getValue("farmerTID2", ""));
            jsonBody.put("batch_no", batchNumber);
            jsonBody.put("is_settled", true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String json = jsonBody.toString();

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.PUT, "https://settlement.example/api/transactions/update-settled", jsonBody,
                new PosResponseHandler(this, 1), new PosResponseHandler(this, 2));

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
        requestQueue.add(request);
    }

    /**
     * Closes the activity while a newer release or maintenance is flagged. Versions are compared
     * as integers after the dots are removed: e.g. a stored new_version of 9.3.0 gives 930 against
     * 920 and closes the screen, while 9.2.0 or lower, or the default "0", clears the update flag.
     * A value that is not numeric without its dots, e.g. 9.2.0-beta, throws and leaves the screen
     * open.
     */
    private void updateDialog() {
        try {
            boolean maintenance = SharedPreferenceClass.getBooleanValue("maintenance", false);
            if(SharedPreferenceClass.getBooleanValue("update",false)) {
                String new_version = SharedPreferenceClass.getValue("new_version", "0").replace(".", "");
                String old_version = "9.2.0".replace(".", "");

                int oldVersion = Integer.parseInt(old_version);
                int newVersion = Integer.parseInt(new_version);

                if (oldVersion >= newVersion) SharedPreferenceClass.setBooleanValue("update", false);
                else{
                    finish();
                    overridePendingTransition(0, android.R.anim.fade_out);
                }
            }
            else if (maintenance){
                finish();
                overridePendingTransition(0, android.R.anim.fade_out);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Skipped for isDokaan users, whom onResume also sends away, and while a sync's progress bar is
     * visible: the items' sync ends in the Sale tab asking again, the bills' in the Bills tab's reload.
     * When offline, the no-internet sheet is shown instead.
     */
    public void checkBillDataStatus() {
        if (SharedPreferenceClass.getBooleanValue("isDokaan", false) || linearProgress.getVisibility() == View.VISIBLE) return;
        if (isOnline()) getInvoicesPaginatedByBusinessId();
        else new DataErrorBottomSheet(this, getString(R.string.no_internet_connection)).show(getSupportFragmentManager(), "DataErrorBottomSheet");
    }

    /**
     * Starts the item sync from categories, under the same guards as checkBillDataStatus. The
     * chain runs categories, then inventory pages, then stock pages, then the local reload.
     */
    public void checkDataStatus() {
        if (SharedPreferenceClass.getBooleanValue("isDokaan", false) || linearProgress.getVisibility() == View.VISIBLE) return;
        if (isOnline()) getItemCategoryPaginatedByBusinessId();
        else new DataErrorBottomSheet(this, getString(R.string.no_internet_connection)).show(getSupportFragmentManager(), "DataErrorBottomSheet");
    }

    /**
     * Refetches Firebase products for farmer or livestock accounts when more than 60 whole minutes
     * have passed since lastFarmerFetchTime, e.g. 60 minutes 59 seconds truncates to 60 and waits,
     * while 61 fetches. Offline it does nothing and shows no error sheet.
     */
    public void checkFarmerDataStatus() {
        boolean criteria = SharedPreferenceClass.getBooleanValue("isFarmer", false) || SharedPreferenceClass.getBooleanValue("isLivestock",false);
        if(criteria){
            long diffInMs = System.currentTimeMillis() - SharedPreferenceClass.getLongValue("lastFarmerFetchTime",1725908400000L);
            long diffInMinutes = TimeUnit.MINUTES.convert(diffInMs, TimeUnit.MILLISECONDS);
            if(diffInMinutes > 60) {
                if (isOnline()) getFarmerItems();
            }
        }
    }

    /**
     * Starts the inventory pages for the business's server id, either after categories or again
     * after a 401. The bar shown here stays up across the whole chain until a run or error step
     * hides it.
     */
    public void getInventoryPaginatedByBusinessId() {
        linearProgress.setVisibility(View.VISIBLE);
        String businessId = MyApplication.DA.getServerId("Business", SharedPreferenceClass.getValue("business_id", "1"));

        DatabaseAssist databaseAssist = MyApplication.DA;
        String url = Urls.baseUrl2 + "/inventory/getInventoryPaginatedByBusinessId/" + businessId;

        StringRequest request = new StringRequest(Request.Method.GET, url, new POSVolleyCallback(this,businessId,4), new POSVolleyCallback(this,businessId,5)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * Starts the invoice pages for the business's server id, with POSVolleyCallback modes 2 and 3
     * for the first page.
     */
    public void getInvoicesPaginatedByBusinessId() {
        linearProgress.setVisibility(View.VISIBLE);
        String businessId = MyApplication.DA.getServerId("Business", SharedPreferenceClass.getValue("business_id", "1"));

        String url = Urls.baseUrl2 + "/invoices/getInvoicesPaginatedByBusinessId/" + businessId;

        StringRequest request = new StringRequest(Request.Method.GET, url, new POSVolleyCallback(this,businessId,2), new POSVolleyCallback(this,businessId,3)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * Clears local categories before asking, so until the reply is saved the business has none
     * locally. saveItemCategory deletes them again just before inserting. The reply goes through
     * POSVolleyCallback modes 10 and 11.
     */
    public void getItemCategoryPaginatedByBusinessId() {
        linearProgress.setVisibility(View.VISIBLE);
        try {
            String business_id = SharedPreferenceClass.getValue("business_id", "1");
            MyApplication.DA.deleteItemCatData(business_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String businessId = MyApplication.DA.getServerId("Business", SharedPreferenceClass.getValue("business_id", "1"));

        StringRequest request = new StringRequest(Request.Method.GET, Urls.baseUrl + "/categories/getCategoriesByBusinessId/" + businessId, new POSVolleyCallback(this,businessId,10), new POSVolleyCallback(this,businessId,11)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    @Override
    public void onBackPressed() {
        // The fade-out replaces the default exit animation and must follow super, which starts the
        // finish.
        super.onBackPressed();
        overridePendingTransition(0,android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences must be initialised before any flag below is read, and the theme must be set
        // before setContentView so the inflated views use the green farmer style.
        SharedPreferenceClass.getInstance(getApplicationContext());
        loadLanguage();

        if(SharedPreferenceClass.getBooleanValue("isFarmer",false) || SharedPreferenceClass.getBooleanValue("isLivestock",false)) setTheme(R.style.TransThemeGreen);

        setContentView(R.layout.activity_pos);

        DatabaseAssist databaseAssist = DatabaseAssist.getInstance(this);
        // The shared DatabaseAssist is published on MyApplication.DA here, before any request
        // handler or helper reads it.
        MyApplication.DA = databaseAssist;
        try {
            databaseAssist.createCardTransactionsTable();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // The table check repeats on each start until it reports true; once it has, the stored
        // true makes later starts skip it.
        if(!SharedPreferenceClass.getBooleanValue("colStatus20June2025D",false)) SharedPreferenceClass.setBooleanValue("colStatus20June2025D",MyApplication.DA.checkAndAlterTables());

        SharedPreferenceClass.setBooleanValue("sdkInitialized",false);
        assignValues();

        // Online only. The reply updates account flags asynchronously, so the tabs and buttons set
        // up below use the flags saved by an earlier run.
        if(isOnline()) getFarmerStatus();

        posFragment = new POSFragment();
        transactionsFragment = new TransactionsFragment();
        trxHistoryFragment = new TrxHistoryFragment();

        rlTop = findViewById(R.id.rlTop);
        linearProgress = findViewById(R.id.linearProgress);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager2 viewPager = findViewById(R.id.viewPager);

        LinearLayout linearPay = findViewById(R.id.linearPay);
        LinearLayout linearHome = findViewById(R.id.linearHome);
        LinearLayout linearMore = findViewById(R.id.linearMore);
        LinearLayout ibHistory = findViewById(R.id.ibHistory);

        RelativeLayout linearDigiPOS = findViewById(R.id.linearDigiPOS);
        LinearLayout linearOtherPOS = findViewById(R.id.linearOtherPOS);

        ImageButton ibPayment = findViewById(R.id.ibPayment);
        ImageView ibMenu = findViewById(R.id.ibMenu);
        tvTop = findViewById(R.id.tvTop);

        setSupportActionBar(findViewById(R.id.toolbar));

        TextView tvPhone = findViewById(R.id.tvPhone);
        tvPhone.setText(("0" + remove92(SharedPreferenceClass.getValue("phone", ""))));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        // Titles and fragments are added in matching order: Sale, Bills and, for farmer or
        // livestock accounts, Transactions. TabLayoutMediator pairs them by position.
        ArrayList tabArrayList = new ArrayList();
        tabArrayList.add(getString(R.string.sale));
        tabArrayList.add(getString(R.string.bills));
        boolean criteria = SharedPreferenceClass.getBooleanValue("isFarmer", false) || SharedPreferenceClass.getBooleanValue("isLivestock", false);
        if(criteria) tabArrayList.add(getString(R.string.transactions));
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(posFragment);
        fragmentArrayList.add(transactionsFragment);
        if (criteria) {
            ImageView imPriceCart = findViewById(R.id.imageView24);
            ImageView imagePOS = findViewById(R.id.imageView22);

            TextView tvSale = findViewById(R.id.tvSale);
            TextView tvPOS = findViewById(R.id.tvPOS);

            imPriceCart.setVisibility(View.VISIBLE);
            imagePOS.setVisibility(View.GONE);
            tvSale.setText(R.string.pos);
            tvSale.setTextColor(getColor(R.color.colorGreen));

            // With DigiPOS on, the other-POS button is shown and the sale label is replaced by the
            // card-specific POS label; farmer takes precedence over livestock.
            boolean isDigiPOS = SharedPreferenceClass.getBooleanValue("isDigiPOS",false);
            if(isDigiPOS) {
                linearOtherPOS.setVisibility(View.VISIBLE);

                if (SharedPreferenceClass.getBooleanValue("isFarmer", false))
                {
                    tvPOS.setText(R.string.pos_kissan_card);
                    tvPOS.setVisibility(View.VISIBLE);
                    tvSale.setVisibility(View.GONE);
                } else if (SharedPreferenceClass.getBooleanValue("isLivestock", false))
                {
                    tvPOS.setText(R.string.pos_livestock_card);
                    tvPOS.setVisibility(View.VISIBLE);
                    tvSale.setVisibility(View.GONE);
                }
            }

            View viewTop = findViewById(R.id.viewTop);
            viewTop.setBackgroundResource(R.drawable.top_bar_bg_straight_green);

            fragmentArrayList.add(trxHistoryFragment);
        }

        viewPager.setAdapter(new ViewPager2Adapter(this, fragmentArrayList));

        new TabLayoutMediator(tabLayout, viewPager, new TabConfigurator(tabArrayList, 6)).attach();

        // Google-login, farmer and livestock accounts never get the payment and DigiPOS buttons.
        // Other accounts get them when the country is pk or, failing that, when the number starts
        // with 92. isDC records the outcome.
        if (SharedPreferenceClass.getBooleanValue("login_with_google", false) || SharedPreferenceClass.getBooleanValue("isFarmer", false) ||
                SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
            SharedPreferenceClass.setBooleanValue("isDC", false);
            linearPay.setVisibility(View.GONE);
            linearDigiPOS.setVisibility(View.GONE);
        } else {
            String country = getCountry();
            if (country != null && country.equalsIgnoreCase("pk")) {
                SharedPreferenceClass.setBooleanValue("isDC", true);
                linearPay.setVisibility(View.VISIBLE);
                linearDigiPOS.setVisibility(View.VISIBLE);
            }
            else if (MyApplication.phone_without_plus.startsWith("92")) {
                SharedPreferenceClass.setBooleanValue("isDC", true);
                linearPay.setVisibility(View.VISIBLE);
                linearDigiPOS.setVisibility(View.VISIBLE);
            } else {
                SharedPreferenceClass.setBooleanValue("isDC", false);
                linearPay.setVisibility(View.GONE);
                linearDigiPOS.setVisibility(View.GONE);
            }
        }

        // POSClickHandler picks the action from the mode number, so each number here must match
        // the view it is attached to.
        linearPay.setOnClickListener(new POSClickHandler(this,0));
        linearHome.setOnClickListener(new POSClickHandler(this,1));
        linearMore.setOnClickListener(new POSClickHandler(this,2));
        ibHistory.setOnClickListener(new POSClickHandler(this,3));

        linearDigiPOS.setOnClickListener(new POSClickHandler(this,4));
        linearOtherPOS.setOnClickListener(new POSClickHandler(this,5));

        ibPayment.setOnClickListener(new POSClickHandler(this,6));

        rlTop.setOnClickListener(new POSClickHandler(this,7));
        ibMenu.setOnClickListener(new POSClickHandler(this,8));

        logFirebaseEvent("POS", MyApplication.phone_without_plus);

        // checkupdate needs a connection, but settlementDialogCriteria uses stored values only and
        // runs offline too.
        if(isOnline()) checkupdate();

        settlementDialogCriteria();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pos_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        if (itemId == R.id.call) {
            callDialog();
            return true;
        } else if (itemId == R.id.whatsapp) {
            // With both the main and business packages installed, the user picks from a bottom
            // sheet whose callbacks land in onWhatsappClicked and onWhatsapp4bClicked. Otherwise
            // the first installed of main, business and gb is used, and a toast appears when none
            // is installed.
            boolean isWhatsappInstalled = appInstalledOrNot("com.whatsapp");
            boolean isW4bInstalled = appInstalledOrNot("com.whatsapp.w4b");
            boolean isGbInstalled = appInstalledOrNot("com.gbwhatsapp");

            mixpanel("More", "btn_whatsapp_clicked_more");

            if (isWhatsappInstalled && isW4bInstalled) {
                new WhatsappBottomSheet().show(getSupportFragmentManager(), "whatsappBottomSheet");
            } else if (isWhatsappInstalled) {
                sendToWhatsApp("com.whatsapp");
            } else if (isW4bInstalled) {
                sendToWhatsApp("com.whatsapp.w4b");
            } else if (isGbInstalled) {
                sendToWhatsApp("com.gbwhatsapp");
            } else {
                Toast.makeText(this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 201 and 200 both open the barcode scanner for items once granted; they differ only
        // in the camera or storage message. Code 1, used for CALL_PHONE in onCallConfirm, has no
        // branch here.
        if( requestCode == 201){
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(POSActivity.this, BarcodeActivity.class);
                    intent.putExtra("from", "items");
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Camera permission required!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Camera permission required!", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == 200) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(POSActivity.this, BarcodeActivity.class);
                    intent.putExtra("from", "items");
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Storage permission required!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Storage permission required!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the screen. isDokaan accounts are sent away at once. Others get
        // the stored name in the header, the update and maintenance gate, and itemsAPI(true),
        // which is called even if updateDialog has just finished the activity.
        if (SharedPreferenceClass.getBooleanValue("isDokaan", false)) {
            finish();
            overridePendingTransition(0, android.R.anim.fade_out);
        } else {
            tvTop.setText((" " + SharedPreferenceClass.getValue("username", "") + " "));

            updateDialog();

            itemsAPI(true);
        }
    }

    @Override
    public void onWhatsapp4bClicked() {
        sendToWhatsApp("com.whatsapp.w4b");
    }

    @Override
    public void onWhatsappClicked() {
        sendToWhatsApp("com.whatsapp");
    }

    public void saveCat(String productCatName){
        // Forwards a new category name to the Sale fragment; valid only after onCreate has created
        // it.
        posFragment.saveCat(productCatName);
    }

    // Entry points used by the listener and task classes of this package.

    public static void dispatchOnSettlementResult(POSActivity activity, ActivityResult result) {
        // These dispatch methods and the same-named static methods below only forward to private
        // members, giving the package's listener and task classes a way in without widening those
        // members' access.
        activity.onSettlementResult(result);
    }

    /**
     * Reaches runReloadData, the reload step that also refreshes Firebase products for farmer or
     * livestock accounts.
     */
    public static void dispatchRunReloadData(POSActivity activity) {
        activity.runReloadData();
    }

    public static void dispatchOnStockPageError(POSActivity activity, String part, VolleyError error) {
        activity.onStockPageError(part, error);
    }

    public static void dispatchOpenPaymentScreen(POSActivity activity, View view) {
        activity.openPaymentScreen(view);
    }

    public static void dispatchOnStockError(POSActivity activity, String part, VolleyError error) {
        activity.onStockError(part, error);
    }

    public static void dispatchOnBusinessClick(POSActivity activity, View view) {
        activity.onBusinessClick(view);
    }

    /**
     * The object passed must be the code 200 reply, because the handler reads data.data and
     * data.next_page_url from it.
     */
    public static void dispatchOnInventoryLoaded(POSActivity activity, JSONObject jsonObject) {
        activity.onInventoryLoaded(jsonObject);
    }

    public static void dispatchOnBatchUpdateError(POSActivity activity, VolleyError error) {
        activity.onBatchUpdateError(error);
    }

    public static void dispatchOpenOptionsMenuClick(POSActivity activity, View view) {
        activity.openOptionsMenuClick(view);
    }

    public static void dispatchOnItemCategoryError(POSActivity activity, String part, VolleyError error) {
        activity.onItemCategoryError(part, error);
    }

    public static void dispatchRunReloadPosData(POSActivity activity) {
        activity.runReloadPosData();
    }

    public static void dispatchOnStockClick(POSActivity activity, View view) {
        activity.onStockClick(view);
    }

    public static void dispatchSetTabTitle(ArrayList tabList, TabLayout.Tab tab, int position) {
        setTabTitle(tabList, tab, position);
    }

    public static void dispatchOnInventoryPageResponse(POSActivity activity, String part, String response) {
        activity.onInventoryPageResponse(part, response);
    }

    public static void dispatchOnBackClick(POSActivity activity, View view) {
        activity.onBackClick(view);
    }

    public static void dispatchOnInvoicesLoaded(POSActivity activity, JSONObject jsonObject) {
        activity.onInvoicesLoaded(jsonObject);
    }

    public static void dispatchOnStockPageResponse(POSActivity activity, String part, JSONArray array) {
        activity.onStockPageResponse(part, array);
    }

    /**
     * Takes the raw reply text, which the handler parses itself.
     */
    public static void dispatchOnFarmerStatusResponse(POSActivity activity, String response) {
        activity.onFarmerStatusResponse(response);
    }

    public static void dispatchOnDialogDismissClick(Dialog dialog, View view) {
        onDialogDismissClick(dialog, view);
    }

    public static void dispatchOnMoreClick(POSActivity activity, View view) {
        activity.onMoreClick(view);
    }

    public static void dispatchOnPosClick(POSActivity activity, View view) {
        activity.onPosClick(view);
    }

    public static void dispatchRunReloadBillData(POSActivity activity) {
        activity.runReloadBillData();
    }

    public static void dispatchOnTokenRefreshError(POSActivity activity, VolleyError error) {
        activity.onTokenRefreshError(error);
    }

    public static void dispatchOnInventoryResponse(POSActivity activity, String part, String response) {
        activity.onInventoryResponse(part, response);
    }

    public static void dispatchOnStockLoaded(POSActivity activity, JSONObject jsonObject) {
        activity.onStockLoaded(jsonObject);
    }

    public static void dispatchOnCallConfirm(POSActivity activity, Dialog dialog, View view) {
        activity.onCallConfirm(dialog, view);
    }

    public static void dispatchOnInvoicesPageError(POSActivity activity, String part, VolleyError error) {
        activity.onInvoicesPageError(part, error);
    }

    /**
     * Reaches onSettlementConfirm, which closes the dialog only when online.
     */
    public static void dispatchOnSettlementConfirm(POSActivity activity, Dialog dialog, View view) {
        activity.onSettlementConfirm(dialog, view);
    }

    public static void dispatchOnTokenRefreshResponse(POSActivity activity, String part, String missingItems, String response) {
        activity.onTokenRefreshResponse(part, missingItems, response);
    }

    public static void dispatchOnInvoicesPageLoaded(POSActivity activity, JSONObject jsonObject) {
        activity.onInvoicesPageLoaded(jsonObject);
    }

    public static void dispatchOnInvoicesResponse(POSActivity activity, String part, String response) {
        activity.onInvoicesResponse(part, response);
    }

    public static void dispatchOnPaymentDashboardClick(POSActivity activity, View view) {
        activity.onPaymentDashboardClick(view);
    }

    public static void dispatchOnItemCategoryResponse(POSActivity activity, String part, String response) {
        activity.onItemCategoryResponse(part, response);
    }

    /**
     * Forwards to the empty status error handler, so calling it has no effect.
     */
    public static void dispatchOnFarmerStatusError(VolleyError error) {
        onFarmerStatusError(error);
    }

    public static void dispatchOnItemCategoryLoaded(POSActivity activity, JSONObject jsonObject) {
        activity.onItemCategoryLoaded(jsonObject);
    }

    public static void dispatchOnDigiPosClick(POSActivity activity, View view) {
        activity.onDigiPosClick(view);
    }

    public static void dispatchOnInvoicesPageResponse(POSActivity activity, String part, String response) {
        activity.onInvoicesPageResponse(part, response);
    }

    public static void dispatchOnStockPageLoaded(POSActivity activity, JSONObject jsonObject) {
        activity.onStockPageLoaded(jsonObject);
    }

    public static void dispatchOnInvoicesError(POSActivity activity, String part, VolleyError error) {
        activity.onInvoicesError(part, error);
    }

    public static void dispatchOnStockResponse(POSActivity activity, String part, JSONArray array) {
        activity.onStockResponse(part, array);
    }

    public static void dispatchOnInventoryError(POSActivity activity, String part, VolleyError error) {
        activity.onInventoryError(part, error);
    }

    public static void dispatchOnInventoryPageLoaded(POSActivity activity, JSONObject jsonObject) {
        activity.onInventoryPageLoaded(jsonObject);
    }

    public static void dispatchOnInventoryPageError(POSActivity activity, String part, VolleyError error) {
        activity.onInventoryPageError(part, error);
    }

    public static void dispatchOnBatchUpdated(POSActivity activity, JSONObject response) {
        activity.onBatchUpdated(response);
    }

    // Static entry points of ActivityResultDispatcher, POSClickHandler, POSJsonTask, POSParentResponseListener, POSTask, POSVolleyCallback, PosResponseHandler.
    public static void onBackClick(POSActivity target, View view) {
        // Overloads taking the activity first call the same private handlers as the dispatch
        // methods, so either form gives the same result.
        target.onBackClick(view);
    }

    public static void onBatchUpdateError(POSActivity target, VolleyError error) {
        target.onBatchUpdateError(error);
    }

    public static void onBatchUpdated(POSActivity target, JSONObject response) {
        target.onBatchUpdated(response);
    }

    public static void onBusinessClick(POSActivity target, View view) {
        target.onBusinessClick(view);
    }

    public static void onDigiPosClick(POSActivity target, View view) {
        target.onDigiPosClick(view);
    }

    public static void onFarmerStatusResponse(POSActivity target, String response) {
        target.onFarmerStatusResponse(response);
    }

    public static void onInventoryError(POSActivity target, String part, VolleyError error) {
        target.onInventoryError(part, error);
    }

    public static void onInventoryLoaded(POSActivity target, @NonNull JSONObject jsonObject) {
        target.onInventoryLoaded(jsonObject);
    }

    public static void onInventoryPageError(POSActivity target, String part, VolleyError error) {
        target.onInventoryPageError(part, error);
    }

    public static void onInventoryPageLoaded(POSActivity target, @NonNull JSONObject jsonObject) {
        target.onInventoryPageLoaded(jsonObject);
    }

    public static void onInventoryPageResponse(POSActivity target, String part, String response) {
        target.onInventoryPageResponse(part, response);
    }

    public static void onInventoryResponse(POSActivity target, String part, String response) {
        target.onInventoryResponse(part, response);
    }

    public static void onInvoicesError(POSActivity target, String part, VolleyError error) {
        target.onInvoicesError(part, error);
    }

    public static void onInvoicesLoaded(POSActivity target, @NonNull JSONObject jsonObject) {
        target.onInvoicesLoaded(jsonObject);
    }

    public static void onInvoicesPageError(POSActivity target, String part, VolleyError error) {
        target.onInvoicesPageError(part, error);
    }

    public static void onInvoicesPageLoaded(POSActivity target, @NonNull JSONObject jsonObject) {
        target.onInvoicesPageLoaded(jsonObject);
    }

    public static void onInvoicesPageResponse(POSActivity target, String part, String response) {
        target.onInvoicesPageResponse(part, response);
    }

    public static void onInvoicesResponse(POSActivity target, String part, String response) {
        target.onInvoicesResponse(part, response);
    }

    public static void onItemCategoryError(POSActivity target, String part, VolleyError error) {
        target.onItemCategoryError(part, error);
    }

    public static void onItemCategoryLoaded(POSActivity target, @NonNull JSONObject jsonObject) {
        target.onItemCategoryLoaded(jsonObject);
    }

    public static void onMoreClick(POSActivity target, View view) {
        target.onMoreClick(view);
    }

    public static void onPaymentDashboardClick(POSActivity target, View view) {
        target.onPaymentDashboardClick(view);
    }

    public static void onPosClick(POSActivity target, View view) {
        target.onPosClick(view);
    }

    /**
     * A result other than RESULT_OK with data makes the handler return without any change.
     */
    public static void onSettlementResult(POSActivity target, ActivityResult result) {
        target.onSettlementResult(result);
    }

    public static void onStockClick(POSActivity target, View view) {
        target.onStockClick(view);
    }

    public static void onStockLoaded(POSActivity target, @NonNull JSONObject jsonObject) {
        target.onStockLoaded(jsonObject);
    }

    public static void onStockPageError(POSActivity target, String part, VolleyError error) {
        target.onStockPageError(part, error);
    }

    public static void onStockPageLoaded(POSActivity target, @NonNull JSONObject jsonObject) {
        target.onStockPageLoaded(jsonObject);
    }

    public static void onStockPageResponse(POSActivity target, String part, JSONArray array) {
        target.onStockPageResponse(part, array);
    }

    public static void onTokenRefreshError(POSActivity target, VolleyError error) {
        target.onTokenRefreshError(error);
    }

    public static void onTokenRefreshResponse(POSActivity target, String part, String missingItems, String response) {
        target.onTokenRefreshResponse(part, missingItems, response);
    }

    public static void openOptionsMenuClick(POSActivity target, View view) {
        target.openOptionsMenuClick(view);
    }

    public static void openPaymentScreen(POSActivity target, View view) {
        target.openPaymentScreen(view);
    }

    public static void runReloadBillData(POSActivity target) {
        target.runReloadBillData();
    }

    /**
     * Same forward as dispatchRunReloadData, for callers that use this name.
     */
    public static void runReloadData(POSActivity target) {
        target.runReloadData();
    }

    public static void runReloadPosData(POSActivity target) {
        target.runReloadPosData();
    }

    // Static entry points of POSVolleyCallback.
    public static void onStockError(POSActivity target, String part, VolleyError error) {
        // POSVolleyCallback passes the stock JSONArray as it arrived; the handler expects its
        // first element to carry code.
        target.onStockError(part, error);
    }

    public static void onStockResponse(POSActivity target, String part, JSONArray array) {
        target.onStockResponse(part, array);
    }

    /**
     * The response text must be a JSON array, because onItemCategoryResponse parses it as one.
     */
    public static void onItemCategoryResponse(POSActivity target, String part, String response) {
        target.onItemCategoryResponse(part, response);
    }
}
