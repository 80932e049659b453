package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.eldetec.digikhata.activity.wallet.Urls;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base activity for the backup upload calls. The fields below are shared across calls made on the
 * same activity instance.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {
    private boolean isPagination = false;
    private boolean stopAutoBackup = false;
    private List<String> logList;

    /**
     * Returns true when the device reports an NFC adapter, even if NFC is switched off. Any
     * exception while querying counts as unavailable.
     */
    public boolean isNFCAvailable(){
        try {
            NfcManager manager = (NfcManager) getSystemService(Context.NFC_SERVICE);
            NfcAdapter adapter = manager.getDefaultAdapter();
            if (adapter != null) {
                return true;
            }
        } catch (Exception e1){
            e1.printStackTrace();
        }
        return false;
    }

    /**
     * Returns false when no connectivity service is available or no active network is connected.
     */
    public boolean isOnline() {
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            connected = networkInfo != null && networkInfo.isConnected();
        }
        return connected;
    }


    /**
     * Uploads one page of local invoices to the backup server as a single bulk request. When isBG
     * is true and no further page follows, the chain moves on to expense categories. When the page
     * was full and auto backup is not stopped, jobsApi is called next.
     */
    public void invoiceAPI(boolean isBG){
        // Only one batch upload runs at a time. isInProcess is set once a request is queued and
        // cleared in both callbacks, so any call made while a request is in flight returns here
        // without doing anything.
        if (MyApplication.apiMaintenance || MyApplication.isInProcess)
            return;
        // This is read on every call, so turning the setting on stops further paging at the next
        // batch boundary.
        stopAutoBackup = SharedPreferenceClass.getBooleanValue("stopAutoBackup", false);
        Cursor cursor = MyApplication.DA.getInvoicesPaginated(MyApplication.perPageCount);
        if (cursor.getCount()>0){
            logList = new ArrayList<>();
            // A full page means more rows may be waiting, and this decides whether the callback
            // continues paging. isPagination is an instance field, so the callback reads the value
            // from the most recent call on this activity.
            isPagination = (cursor.getCount() == MyApplication.perPageCount);

            JSONArray jsonArray = new JSONArray();

            String androidId = SharedPreferenceClass.getValue("androidId", "");

            while (cursor.moveToNext()) {
                String bServerId = cursor.getString(cursor.getColumnIndexOrThrow("bServerId"));
                // Rows without a server business id are not sent and stay pending locally. The
                // value must be an integer string for parseInt.
                if (bServerId != null && !bServerId.isEmpty()){
                    int businessId = Integer.parseInt(bServerId);


                    String offlineId = cursor.getString(cursor.getColumnIndexOrThrow("offlineId"));
                    offlineId = nullToEmpty(offlineId);
                    String trxId = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    // regenerate offline ids that are empty or not numeric
                    if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                        String newOfflineId = newOfflineId();
                        int done = MyApplication.DA.updateOfflineId("Invoice", trxId, newOfflineId);
                        // The new id is only sent if the database update changed a row, so the
                        // sent offline_id always matches what is stored locally.
                        if (done > 0)
                            offlineId = newOfflineId;
                    }

                    String serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
                    double amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                    String notes = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                    String date = cursor.getString(cursor.getColumnIndexOrThrow("entryDate"));

                    String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                    String fbKey = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
                    int isDeletedInt = cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted"));
                    boolean isDeleted = isDeletedInt > 0;
                    String createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                    String updatedAt = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                    String bill = cursor.getString(cursor.getColumnIndexOrThrow("bill"));
                    String pdfPath = null;
                    String storagePath;
                    // If the local_path column is missing, pdfPath stays null. If either column is
                    // missing, storagePath falls back to "".
                    try {
                        pdfPath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                        storagePath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                    } catch (Exception e){
                        e.printStackTrace();
                        storagePath = "";
                    }

                    double tax = 0, advance = 0, discount = 0;
                    // Tax and advance each have their own catch, so one missing column does not
                    // zero the other. A failure on discount leaves it at 0.
                    try {
                        try { tax = cursor.getDouble(cursor.getColumnIndexOrThrow("tax")); } catch (Exception ignored){}
                        try { advance = cursor.getDouble(cursor.getColumnIndexOrThrow("advance")); } catch (Exception ignored){}
                        discount = cursor.getDouble(cursor.getColumnIndexOrThrow("discount"));
                    } catch (Exception ignored){}

                    if (storagePath == null) {
                        storagePath = "";
                    }
                    // A "_bill_" marker in the notes carries the bill number. For "Rent_bill_42",
                    // notes becomes "Rent" and bill becomes "42". For "_bill_42", bill becomes
                    // "42" and notes becomes null. For "Rent_bill_", split drops the trailing
                    // empty part, so length is 1: notes becomes "Rent" and a stored bill of "0" is
                    // cleared.
                    if (notes != null && !notes.isEmpty()){
                        if (notes.contains("_bill_")){
                            if (!notes.startsWith("_bill_")) {
                                try {
                                    String[] s = notes.split("_bill_");
                                    if (s.length > 1) {
                                        notes = s[0];
                                        bill = s[1];
                                    } else {
                                        notes = notes.replace("_bill_", "");
                                        if (bill != null && bill.equals("0"))
                                            bill = null;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                bill = notes.replace("_bill_", "");
                                notes = null;
                            }
                        }
                    } else {
                        notes = null;
                        if (bill != null && bill.equals("0"))
                            bill = null;
                    }

                    String pst = null;
                    try {
                        pst = cursor.getString(cursor.getColumnIndexOrThrow("serverTime"));
                    } catch (Exception ignored){}
                    int isPaid = 0, paymentMode = 0;
                    try {
                        isPaid = cursor.getInt(cursor.getColumnIndexOrThrow("is_paid"));

                    } catch (Exception ignored){}
                    try {
                        paymentMode = cursor.getInt(cursor.getColumnIndexOrThrow("payment_mode"));
                    } catch (Exception ignored){}

                    // Dates that are not exactly 19 characters go through correctDates. Values of
                    // that length are sent as stored, and nulls are sent as "".
                    if (date != null && date.length() != 19){
                        date = correctDates(date);
                    }
                    if (createdAt != null && createdAt.length() != 19) {
                        createdAt = correctDates(createdAt);
                    }
                    if (updatedAt != null && updatedAt.length() != 19) {
                        updatedAt = correctDates(updatedAt);
                    }

                    String ai_invoice_id = "";
                    try {
                        ai_invoice_id = cursor.getString(cursor.getColumnIndexOrThrow("invId"));
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    String pdfColor = cursor.getString(cursor.getColumnIndexOrThrow("pdfColor"));
                    String pdfHeading = cursor.getString(cursor.getColumnIndexOrThrow("pdfHeading"));

                    int pdfNameInt = cursor.getInt(cursor.getColumnIndexOrThrow("pdfName"));
                    boolean pdfName = (pdfNameInt > 0);

                    int pdfLogoInt = cursor.getInt(cursor.getColumnIndexOrThrow("pdfLogo"));
                    boolean pdfLogo = (pdfLogoInt > 0);

                    int pdfPhoneInt = cursor.getInt(cursor.getColumnIndexOrThrow("pdfPhone"));
                    boolean pdfPhone = (pdfPhoneInt > 0);

                    int pdfNotesInt = cursor.getInt(cursor.getColumnIndexOrThrow("pdfNotes"));
                    boolean pdfNotes = (pdfNotesInt > 0);

                    int pdfAddressInt = cursor.getInt(cursor.getColumnIndexOrThrow("pdfAddress"));
                    boolean pdfAddress = (pdfAddressInt > 0);

                    int pdfImagesInt = cursor.getInt(cursor.getColumnIndexOrThrow("pdfImages"));
                    boolean pdfImages = (pdfImagesInt > 0);

                    int pdfSignatureInt = cursor.getInt(cursor.getColumnIndexOrThrow("pdfSignature"));
                    boolean pdfSignature = (pdfSignatureInt > 0);

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("business_id", businessId);
                        jsonObject.put("offline_id", offlineId);
                        jsonObject.put("serverId", nullToEmpty(serverId));
                        jsonObject.put("amount", amount);
                        jsonObject.put("date", nullToEmpty(date));
                        jsonObject.put("notes", nullToEmpty(notes));

                        jsonObject.put("bill", nullToEmpty(bill));
                        jsonObject.put("ref", nullToEmpty(pdfPath));
                        jsonObject.put("created_at", nullToEmpty(createdAt));
                        jsonObject.put("updated_at", nullToEmpty(updatedAt));
                        jsonObject.put("pst", nullToEmpty(pst));
                        jsonObject.put("ai_invoice_id", nullToEmpty(ai_invoice_id));

                        jsonObject.put("app", MyApplication.app_version);
                        jsonObject.put("platform", "1");
                        jsonObject.put("device_id", nullToEmpty(androidId));

                        // A storage_path of "pDel" forces deleted=1 and pDel=1 whatever the
                        // isDeleted column says.
                        if (storagePath.equals("pDel")) {
                            jsonObject.put("deleted", 1);
                            jsonObject.put("pDel", 1);
                        } else {
                            jsonObject.put("pDel", 0);

                            if (isDeleted)
                                jsonObject.put("deleted", 1);
                            else
                                jsonObject.put("deleted", 0);
                        }

                        // A zero on either coordinate counts as no location, and lat and lng are
                        // then sent as empty strings instead of numbers.
                        if ((MyApplication.latitude != 0) && (MyApplication.longitude != 0)) {
                            jsonObject.put("lat", MyApplication.latitude);
                            jsonObject.put("lng", MyApplication.longitude);
                        } else {
                            jsonObject.put("lat", "");
                            jsonObject.put("lng", "");
                        }


                        if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()) {
                            jsonObject.put("ip", MyApplication.ipAddress);
                        } else {
                            jsonObject.put("ip", "");
                        }

                        jsonObject.put("fb_key", getFbKey(fbKey));

                        jsonObject.put("pdfColor", nullToEmpty(pdfColor));
                        jsonObject.put("pdfHeading", nullToEmpty(pdfHeading));

                        // Any stored value above 0 counts as on. The server receives 1 or 0, not a
                        // JSON boolean.
                        if (pdfName) {
                            jsonObject.put("pdfName", 1);
                        } else {
                            jsonObject.put("pdfName", 0);
                        }

                        if (pdfLogo) {
                            jsonObject.put("pdfLogo", 1);
                        } else {
                            jsonObject.put("pdfLogo", 0);
                        }

                        if (pdfPhone) {
                            jsonObject.put("pdfPhone", 1);
                        } else {
                            jsonObject.put("pdfPhone", 0);
                        }

                        if (pdfNotes) {
                            jsonObject.put("pdfNotes", 1);
                        } else {
                            jsonObject.put("pdfNotes", 0);
                        }

                        if (pdfAddress) {
                            jsonObject.put("pdfAddress", 1);
                        } else {
                            jsonObject.put("pdfAddress", 0);
                        }

                        if (pdfImages) {
                            jsonObject.put("pdfImages", 1);
                        } else {
                            jsonObject.put("pdfImages", 0);
                        }

                        if (pdfSignature) {
                            jsonObject.put("pdfSignature", 1);
                        } else {
                            jsonObject.put("pdfSignature", 0);
                        }

                        jsonObject.put("tax", tax);
                        jsonObject.put("advance", advance);
                        jsonObject.put("discount", discount);
                        jsonObject.put("is_paid", isPaid);
                        jsonObject.put("payment_mode", paymentMode);
                        jsonObject.put("entry_from", nullStringToEmpty(status));

                        jsonArray.put(jsonObject);
                    } catch (Exception e) {
                        // A row whose JSON cannot be built is logged and left out. The rest of the
                        // batch is still sent.
                        sendBackupLogs("invoice", jsonObject, e);
                    }
                }


            }

            // If every row was skipped there is nothing to post, and a background run moves
            // straight on to the next step.
            if (jsonArray.length() > 0) {
                JsonArrayRequest jsObjRequest = new JsonArrayRequest
                        (Request.Method.POST, Urls.backupUrl + "/invoices/bulkCreateUpdateInvoice", jsonArray, response -> {

                            // Success and error both clear isInProcess and continue the chain the
                            // same way, so one failed batch does not stop the background sequence.
                            // The failed rows are picked up again on a later call.
                            updateData("invoice" , Urls.backupUrl + "/invoices/bulkCreateUpdateInvoice", "success");
                            MyApplication.isInProcess = false;
                            if (isPagination && !stopAutoBackup){
                                jobsApi(true);
                            } else {
                                if(isBG){
                                    expenseCategoryAPI(true);
                                }
                            }
                        }, error -> {
                            updateData("invoice" ,Urls.backupUrl + "/invoices/bulkCreateUpdateInvoice", "error");
                            MyApplication.isInProcess = false;
                            if (isPagination && !stopAutoBackup){
                                jobsApi(true);
                            } else {
                                if(isBG){
                                    expenseCategoryAPI(true);
                                }
                            }
                        }) {
                    @Override
                    public Map<String, String> getHeaders()  {
                        HashMap<String, String> map = new HashMap<>();
                        // The token is read when Volley asks for headers, so it is the current
                        // value at send time.
                        map.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return map;
                    }
                };

                // Access the RequestQueue through your singleton class.
                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                // A backoff multiplier of 1.0 keeps the same timeout on every retry instead of
                // growing it.
                jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs,
                        MyApplication.maxNumRetries, 1.0F));
                requestQueue.add(jsObjRequest);
                // The flag is set after queuing, and Volley clears it in a callback. Any exit path
                // that queues nothing leaves it false.
                MyApplication.isInProcess = true;

            } else {
                if(isBG){
                    expenseCategoryAPI(true);
                }
            }
        } else {
            if(isBG){
                expenseCategoryAPI(true);
            }
        }

    }


    ////////////////////////////  Invoice Images Api ////////////////////////////////////////////
    public void invoiceImagesAPI(boolean isBg){
        if (MyApplication.apiMaintenance || MyApplication.isInProcess)
            return;
        stopAutoBackup = SharedPreferenceClass.getBooleanValue("stopAutoBackup", false);
        Cursor cursor = MyApplication.DA.getInvoiceImagesPaginate(MyApplication.perPageCount);
        if (cursor.getCount()>0){
            logList = new ArrayList<>();
            isPagination = (cursor.getCount() == MyApplication.perPageCount);

            String androidId = SharedPreferenceClass.getValue("androidId", "");


            JSONArray jsonArray = new JSONArray();
            while (cursor.moveToNext()) {

                String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                String trxId = cursor.getString(cursor.getColumnIndexOrThrow("trxId"));
                String tId = cursor.getString(cursor.getColumnIndexOrThrow("tId"));

                // drop images whose transaction link is missing
                if (trxId == null || trxId.isEmpty() || tId == null || tId.isEmpty()){
                    // The local image row is deleted permanently, not just skipped, because it has
                    // no transaction to attach to.
                    MyApplication.DA.deleteTrxImage(id);
                    continue;
                }

                String iServerId = cursor.getString(cursor.getColumnIndexOrThrow("iServerId"));
                // Images without a server invoice id are left for a later run.
                if (iServerId != null && !iServerId.isEmpty()){
                    int invoiceId = Integer.parseInt(iServerId);
                    String offlineId = cursor.getString(cursor.getColumnIndexOrThrow("offlineId"));
                    offlineId = nullToEmpty(offlineId);
                    // regenerate offline ids that are empty or not numeric
                    if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                        String newOfflineId = newOfflineId();
                        int done = MyApplication.DA.updateOfflineId("TransactionImages", id, newOfflineId);
                        if (done > 0)
                            offlineId = newOfflineId;
                    }

                    String serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
                    String local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    String storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                    String fbKey = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));

                    // This check comes after offline id regeneration, so a row skipped here may
                    // still have had its offline id rewritten.
                    if (storage_path == null || storage_path.isEmpty())
                        continue;

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("invoice_id", invoiceId);
                        jsonObject.put("offline_id", offlineId);
                        jsonObject.put("serverId", nullToEmpty(serverId));

                        jsonObject.put("sPath", nullToEmpty(storage_path));

                        // A local_path of "deleted" is the marker that tells the server to delete
                        // this image.
                        if (local_path != null && local_path.equals("deleted")){
                            jsonObject.put("deleted", 1);
                        } else {
                            jsonObject.put("deleted", 0);
                        }

                        jsonObject.put("app", MyApplication.app_version);

                        jsonObject.put("platform", "1");
                        jsonObject.put("device_id", nullToEmpty(androidId));

                        jsonObject.put("fb_key", getFbKey(fbKey));

                        // is_audio is only added for .wav or .m4a paths. For other files the key
                        // is absent rather than 0.
                        if (storage_path.contains(".wav") || storage_path.contains(".m4a")){
                            jsonObject.put("is_audio", 1);
                        }
                        jsonArray.put(jsonObject);
                    } catch (Exception e) {
                        sendBackupLogs("invoiceImages", jsonObject, e);
                    }
                }


            }

            if (jsonArray.length() > 0) {
                JsonArrayRequest jsObjRequest = new JsonArrayRequest
                        (Request.Method.POST, Urls.backupUrl + "/invoices/createUpdateInvoiceImages", jsonArray, response -> {
                            updateData("invoice images" , Urls.backupUrl + "/invoices/createUpdateInvoiceImages", "success");

                            MyApplication.isInProcess = false;
                            if (isPagination && !stopAutoBackup){
                                invoiceImagesAPI(true);
                            } else {
                                if(isBg){
                                    expenseImagesAPI(true);
                                }
                            }
                        }, error -> {
                            updateData("invoice images" , Urls.backupUrl + "/invoices/createUpdateInvoiceImages", "error");
                            MyApplication.isInProcess = false;
                            if (isPagination && !stopAutoBackup){
                                invoiceImagesAPI(true);
                            } else {
                                if(isBg){
                                    expenseImagesAPI(true);
                                }
                            }
                        }) {
                    @Override
                    public Map<String, String> getHeaders()  {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return map;
                    }
                };

                // Access the RequestQueue through your singleton class.
                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs,
                        MyApplication.maxNumRetries, 1.0F));
                requestQueue.add(jsObjRequest);
                MyApplication.isInProcess = true;

            } else {
                if(isBg){
                    expenseImagesAPI(true);
                }
            }
        } else {
            if(isBg){
                expenseImagesAPI(true);
            }
        }




    }
}
