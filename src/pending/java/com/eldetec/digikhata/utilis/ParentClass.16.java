package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.wallet.Urls;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base activity holding the backup sync calls and shared helpers. The lint suppression covers its
 * absence from the manifest.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {


    /**
     * Reset at the start of each batch.
     */
    private List<String> logList;
    /**
     * Re-read from preferences at the start of each backup call.
     */
    private boolean stopAutoBackup = false;
    private boolean isPagination = false;


    /**
     * Sends one page of expense ledger rows in a single bulk request. Auto-sync continues with
     * staff data when there is nothing to send.
     */
    public void expenseTrxAPI(boolean isFromAutoSync) {
        // Does nothing during maintenance or while another backup request is in flight. This keeps
        // batches from overlapping.
        if (!MyApplication.apiMaintenance && !MyApplication.isInProcess) {
            stopAutoBackup = SharedPreferenceClass.getBooleanValue("stopAutoBackup", false);

            try {


                Cursor cursor = MyApplication.DA.getExpenseTrxPaginated(MyApplication.perPageCount);
                if (cursor.getCount() > 0) {

                    logList = new ArrayList<>();
                    // A full page, exactly perPageCount rows, sets isPagination, since more unsent
                    // rows may remain. A shorter page means this is the last batch.
                    isPagination = (cursor.getCount() == MyApplication.perPageCount);

                    final JSONArray mArray = new JSONArray();

                    String androidId = SharedPreferenceClass.getValue("androidId", "");

                    while (cursor.moveToNext()) {

                        String bServerId = cursor.getString(cursor.getColumnIndexOrThrow("bServerId"));
                        int expenseId = 0;
                        String offlineId = "";
                        String serverId = "";
                        String localPath = "";
                        double amount = 0;
                        double subAmount = 0;
                        String entryDate = "";
                        String details = "";
                        String bill = "";
                        int isDeleted = 0;
                        String createdAt = "";
                        String updatedAt = "";
                        String storagePath = "";

                        // Rows without a bServerId are not sent at all. A non-numeric value makes
                        // parseInt throw, which ends the whole batch in the outer catch.
                        if (bServerId != null && !bServerId.isEmpty()) {


                            expenseId = Integer.parseInt(bServerId);
                            offlineId = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));

                            String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));

                            // An offline id that is empty or contains letters gets a fresh one.
                            // The new id is sent only if the database update touched a row;
                            // otherwise the old value goes out.
                            if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                                String newOffId = newOfflineId();
                                int affectedRowId = MyApplication.DA.updateOfflineId("ExpenseTransaction", id, newOffId);
                                if (affectedRowId > 0) {
                                    offlineId = newOffId;
                                }
                            }


                            serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
                            amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                            subAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("subAmount"));
                            entryDate = cursor.getString(cursor.getColumnIndexOrThrow("entryDate"));
                            details = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                            isDeleted = (cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted")) > 0 ? 1 : 0);
                            createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                            updatedAt = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));


                            localPath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                            if (localPath != null && localPath.isEmpty()) {
                                localPath = null;
                            }
                            storagePath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                            if (storagePath == null) {
                                storagePath = "";
                            }


                            bill = cursor.getString(cursor.getColumnIndexOrThrow("bill"));

                            // Locale.US fixes the decimal point, and the comma strip removes
                            // grouping. Example: 1234567.5 formats as "1,234,567.5" and is sent as
                            // "1234567.5". The default number instance keeps at most 3 fraction
                            // digits, so 12.3456 becomes "12.346".
                            String subAmountText = NumberFormat.getNumberInstance(Locale.US).format(subAmount).replace(",", "");
                            String amountText = NumberFormat.getNumberInstance(Locale.US).format(amount).replace(",", "");
                            // Only values whose length is not 19 are passed to correctDates. A
                            // null stays null and is sent as an empty string.
                            if (entryDate != null && entryDate.length() != 19) {
                                entryDate = correctDates(entryDate);
                            }

                            if (createdAt != null && createdAt.length() != 19) {
                                createdAt = correctDates(createdAt);
                            }

                            if (updatedAt != null && updatedAt.length() != 19) {
                                updatedAt = correctDates(updatedAt);
                            }


                            JSONObject mObject = new JSONObject();
                            try {
                                mObject.put("expense_id", expenseId);
                                mObject.put("offline_id", offlineId);
                                mObject.put("serverId", nullToEmpty(serverId));
                                mObject.put("sub_amount", nullToEmpty(subAmountText));
                                mObject.put("amount", nullToEmpty(amountText));
                                mObject.put("entry_date", nullToEmpty(entryDate));
                                mObject.put("details", nullToEmpty(details));
                                mObject.put("bill", nullToEmpty(bill));
                                mObject.put("ref", nullToEmpty(localPath));

                                mObject.put("created_at", nullToEmpty(createdAt));
                                mObject.put("updated_at", nullToEmpty(updatedAt));

                                mObject.put("app", MyApplication.app_version);
                                mObject.put("platform", "1");
                                mObject.put("device_id", nullToEmpty(androidId));

                                // The "pDel" storage marker forces deleted=1 and pDel=1, whatever
                                // the isDeleted column holds.
                                if (storagePath.equals("pDel")) {
                                    mObject.put("deleted", 1);
                                    mObject.put("pDel", 1);

                                } else {
                                    mObject.put("pDel", 0);
                                    if (isDeleted != 0) {
                                        mObject.put("deleted", 1);
                                    } else {
                                        mObject.put("deleted", 0);
                                    }
                                }

                                // Coordinates are sent only when both are non-zero. If either is
                                // exactly 0.0, both go out as empty strings.
                                if (MyApplication.latitude != 0.0 && MyApplication.longitude != 0.0) {
                                    mObject.put("lat", MyApplication.latitude);
                                    mObject.put("lng", MyApplication.longitude);

                                } else {
                                    mObject.put("lat", "");
                                    mObject.put("lng", "");
                                }

                                if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()) {
                                    mObject.put("ip", MyApplication.ipAddress);
                                } else {
                                    mObject.put("ip", "");
                                }


                                mArray.put(mObject);


                            } catch (Exception mE) {
                                // A row that fails to serialise is logged and skipped. The rest of
                                // the batch is still sent.
                                sendBackupLogs("cash", mObject, mE);
                            }


                        }
                    }
                    if (mArray.length() > 0) {


                        String addUpdateUrl = Urls.backupUrl + "/expenses-ledger/bulkCreateUpdateExpensesLedger";

                        // Volley takes the success listener first and the error listener second,
                        // so code 4 marks success and 5 marks failure.
                        JsonArrayRequest mRequest = new JsonArrayRequest(Request.Method.POST, addUpdateUrl, mArray,
                                new BackupResponseListener(this, isFromAutoSync, 4),
                                new BackupResponseListener(this, isFromAutoSync, 5)) {

                            @Override
                            public Map<String, String> getHeaders() {
                                Map<String, String> headers = new HashMap<String, String>();
                                // The token is read when Volley builds the request headers, not
                                // when this method runs.
                                headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                                return headers;
                            }
                        };


                        RequestQueue volleyQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                        // A backoff multiplier of 1.0 keeps the timeout the same on every retry.
                        mRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
                        volleyQueue.add(mRequest);

                        // The flag is set only after the request is queued. While it is true, both
                        // API methods return without doing anything.
                        MyApplication.isInProcess = true;
                    } else {
                        // With nothing to send, only an auto-sync run moves on to staff data. A
                        // manual call stops here.
                        if (isFromAutoSync) {
                            staffAPI(true);
                        }
                    }


                } else {
                    if (isFromAutoSync) {
                        staffAPI(true);
                    }
                }
            } catch (Exception e) {
                // on failure the backup chain moves on to staff data
                staffAPI(true);
            }

        }
    }


    /**
     * Sends one page of expense image records. Auto-sync continues with the file upload when there
     * is nothing to send.
     */
    public void expenseImagesAPI(boolean isFromAutoSync) {
        if (!MyApplication.apiMaintenance && !MyApplication.isInProcess) {
            stopAutoBackup = SharedPreferenceClass.getBooleanValue("stopAutoBackup", false);

            try {

                Cursor cursor = MyApplication.DA.getExpenseImagesPaginated(MyApplication.perPageCount);

                if (cursor.getCount() > 0) {


                    logList = new ArrayList<>();
                    isPagination = (cursor.getCount() == MyApplication.perPageCount);

                    final JSONArray mArray = new JSONArray();


                    while (cursor.moveToNext()) {


                        String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                        String trxId = cursor.getString(cursor.getColumnIndexOrThrow("trxId"));
                        String tId = cursor.getString(cursor.getColumnIndexOrThrow("tId"));
                        // Images whose trxId or tId is missing are deleted locally instead of
                        // being sent.
                        if (trxId != null && !trxId.isEmpty() && tId != null && !tId.isEmpty()) {
                            // sServerId is the parent expense's server id. The serverId variable
                            // is then reused for the image row's own server id.
                            String serverId = cursor.getString(cursor.getColumnIndexOrThrow("sServerId"));

                            if (serverId != null && !serverId.isEmpty()) {

                                int expenseId = Integer.parseInt(serverId);
                                String offlineId = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));

                                if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                                    String newOffId = newOfflineId();
                                    int affectedRowId = MyApplication.DA.updateOfflineId("TransactionImages", id, newOffId);
                                    if (affectedRowId > 0) {
                                        offlineId = newOffId;
                                    }
                                }

                                serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
                                String localPath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                                String storagePath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                                String fbId = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));


                                // Rows without a storage path are skipped this round and stay in
                                // the table for a later run.
                                if (storagePath != null && !storagePath.isEmpty()) {


                                    JSONObject mObject = new JSONObject();
                                    try {
                                        mObject.put("expense_ledger_id", expenseId);
                                        mObject.put("offline_id", offlineId);

                                        mObject.put("serverId", nullToEmpty(serverId));
                                        mObject.put("sPath", nullToEmpty(storagePath));

                                        // A local path of "deleted" is the marker for a removed
                                        // image.
                                        if (localPath != null && localPath.equals("deleted")) {
                                            mObject.put("deleted", 1);
                                        } else {
                                            mObject.put("deleted", 0);
                                        }
                                        mObject.put("fb_key", getFbKey(fbId));

                                        // is_audio is only ever set to 1. Other files omit the key
                                        // rather than sending 0.
                                        if (storagePath.contains(".wav") || storagePath.contains(".m4a")) {
                                            mObject.put("is_audio", 1);
                                        }

                                        mArray.put(mObject);

                                    } catch (Exception mE) {
                                        sendBackupLogs("expenseImages", mObject, mE);
                                    }
                                }


                            }
                        }
                        else
                        {
                            MyApplication.DA.deleteTrxImage(id);
                        }
                    }
                    if (mArray.length() > 0) {

                        String addUpdateUrl = Urls.backupUrl + "/expenses-ledger/createUpdateExpensesLedgerImages";

                        JsonArrayRequest mRequest = new JsonArrayRequest(Request.Method.POST, addUpdateUrl, mArray,
                                new BackupResponseListener(this, isFromAutoSync, 24),
                                new BackupResponseListener(this, isFromAutoSync, 25)) {

                            @Override
                            public Map<String, String> getHeaders() {
                                Map<String, String> headers = new HashMap<String, String>();
                                headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                                return headers;
                            }
                        };


                        RequestQueue volleyQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                        mRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
                        volleyQueue.add(mRequest);

                        MyApplication.isInProcess = true;

                    } else {
                        // With nothing to send, auto-sync moves on to uploading the image files.
                        if (isFromAutoSync) {
                            sendImagesToStorage(true);
                        }
                    }


                } else {
                    if (isFromAutoSync) {
                        sendImagesToStorage(true);
                    }
                }
            } catch (Exception e) {
                // Unlike expenseTrxAPI, a failure here only prints the trace, and the chain does
                // not continue.
                e.printStackTrace();
            }

        }
    }


    /**
     * Pulls the offline id out of a logged SQL statement and marks the row with the given id
     * accordingly.
     */
    public void extractOfflineId(String q, String id) {
        try {

            if (q.contains("UPDATE ")) {
                // Captures the digit run between "[offline_id] = " and the next comma. Only a
                // match of more than 17 digits, 18 or more, marks the row as synced.
                Pattern pattern = Pattern.compile(".*\\[offline_id\\] = (\\d+)," + ".*");
                Matcher matcher = pattern.matcher(q);

                if (matcher.find()) {
                    String number = matcher.group(1);

                    if (number != null && !number.isEmpty() && number.length() > 17) {
                        MyApplication.DA.updateIsSynced(number, id);
                    }
                }

            } else {
                // Statements without "UPDATE " are treated as inserts. The id is read from the
                // start of the values list.
                String[] split = q.split("\\) values \\(");

                if (split.length > 1) {
                    String string = split[1];
                    // Example: a values part starting "'123456789012345678'," gives the 19
                    // characters "'123456789012345678", which strip to 18 digits and pass the
                    // length test. A values part shorter than 19 characters throws here, and the
                    // catch below swallows it.
                    String offlineId = string.substring(0, 19);

                    offlineId = offlineId.replaceAll("[^0-9]", "");
                    if (offlineId.length() > 17) {
                        MyApplication.DA.updateServerId(offlineId, id);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Normalises a phone number to digits with a "92" country prefix.
     */
    public String formatPhone(String phone) {
        String formattedPhone = "";
        if (phone != null && !phone.isEmpty()) {

            // Everything except digits is stripped first, so a leading "+" is already gone by the
            // time the prefixes are checked.
            phone = phone.trim().replaceAll("[^0-9]", "");


            // Null, empty, or 5 digits or fewer gives an empty string.
            if (!phone.isEmpty() && phone.length() > 5) {

                String finalPhone = phone;
                String first1 = finalPhone.substring(0, 1);
                String first3 = finalPhone.substring(0, 3);
                String first2 = finalPhone.substring(0, 2);
                // Examples: "0300-1234567" becomes "923001234567", "00923001234567" becomes
                // "923001234567", and "3001234567" becomes "923001234567". Other digit strings are
                // returned as they are.
                if (first2.equals("03")) {
                    phone = finalPhone;
                    finalPhone = "92" + phone.substring(1);

                } else if (first2.equals("00")) {
                    phone = finalPhone;
                    finalPhone = phone.substring(2);
                } else if (first1.equals("3")) {
                    finalPhone = "92" + finalPhone;
                } else if (first3.equals("+92")) {
                    phone = finalPhone;
                    finalPhone = phone.substring(1);
                }

                formattedPhone = finalPhone;
            }
        }

        return formattedPhone;
    }


    /**
     * Shows a toast when access is denied.
     */
    public boolean getAccessData(String permission) {

        boolean isAllowed = true;
        boolean isMigrated = SharedPreferenceClass.getBooleanValue("isMigrated", false);

        // Only migrated sub-users are checked; everyone else is allowed. The test is a substring
        // search over the stored permissions string, not a parsed list.
        if (isMigrated && SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {

            String permissionsStr = SharedPreferenceClass.getValue("sub_user_permissions", "");
            isAllowed = permissionsStr.contains(permission);

            if (!isAllowed) {
                Toast.makeText(ParentClass.this, "Access denied!", Toast.LENGTH_SHORT).show();
            }

        }
        return isAllowed;
    }

    public String getAccessLevel() {
        // Falls back to "rwd" when the access system is off or the stored role is empty.
        if (SharedPreferenceClass.getBooleanValue("accessSysOn", false)) {
            String level = SharedPreferenceClass.getValue("assignedRole", "rwd");
            if (level.isEmpty()) {
                level = "rwd";
            }
            return level;
        } else {
            return "rwd";
        }
    }

    public int getBankIcon(String bankName) {

        // The first substring that matches wins, so an earlier, shorter key takes precedence over
        // a later, longer one. For example, "bank alfalah" matches "alfa". A null name throws
        // here.
        String bankIcon = bankName.toLowerCase();
        if (bankIcon.contains("allied")) {
            return R.drawable.allied;
        } else if (bankIcon.contains("meezan")) {
            return R.drawable.meezan;
        } else if (bankIcon.contains("askari")) {
            return R.drawable.askari;
        } else if (bankIcon.contains("alfa")) {
            return R.drawable.alfla;
        } else if (bankIcon.contains("apna")) {
            return R.drawable.apnamicro;
        } else if (bankIcon.contains("baraka")) {
            return R.drawable.baraka;
        } else if (bankIcon.contains("alfalah")) {
            return R.drawable.alfla;
        } else if (bankIcon.contains("(hmb)")) {
            return R.drawable.habibmetro;
        } else if (bankIcon.contains("burj")) {
            return R.drawable.burj;
        } else if (bankIcon.contains("bankislami")) {
            return R.drawable.bankislami;
        } else if (bankIcon.contains("khyber")) {
            return R.drawable.bankofkhayber;
        } else if (bankIcon.contains("punjab")) {
            return R.drawable.bop;
        } else if (bankIcon.contains("citibank")) {
            return R.drawable.citi;
        } else if (bankIcon.contains("dubai")) {
            return R.drawable.dubai;
        } else if (bankIcon.contains("faysal")) {
            return R.drawable.faysal;
        } else if (bankIcon.contains("bank al habib")) {
            return R.drawable.bnkalhabib;
        } else if (bankIcon.contains("habib bank limited")) {
            return R.drawable.hbl;
        } else if (bankIcon.contains("js")) {
            return R.drawable.jsbank;
        } else if (bankIcon.contains("kasb")) {
            return R.drawable.kssb;
        } else if (bankIcon.contains("mcb")) {
            return R.drawable.mcb;
        } else if (bankIcon.contains("nib")) {
            return R.drawable.nib;
        } else if (bankIcon.contains("samba")) {
            return R.drawable.samba;
        } else if (bankIcon.contains("sadapay")) {
            return R.drawable.sadapay;
        } else if (bankIcon.contains("soneri")) {
            return R.drawable.soneri;
        } else if (bankIcon.contains("silk")) {
            return R.drawable.silkbank;
        } else if (bankIcon.contains("chartered")) {
            return R.drawable.standc;
        } else if (bankIcon.contains("sindh")) {
            return R.drawable.sindhi;
        } else if (bankIcon.contains("summit")) {
            return R.drawable.summit;
        } else if (bankIcon.contains("united bank limited")) {
            return R.drawable.ubl;
        } else if (bankIcon.contains("u microfinance bank")) {
            return R.drawable.ubank;
        } else if (bankIcon.contains("mobilink microfinance")) {
            return R.drawable.mobilinkmicro;
        } else if (bankIcon.contains("nrsp microfinance")) {
            return R.drawable.nrsp;
        } else if (bankIcon.contains("finca microfinance")) {
            return R.drawable.finca;
        } else if (bankIcon.contains("telenor microfinance")) {
            return R.drawable.telenor;
        } else if (bankIcon.contains("first women")) {
            return R.drawable.firstwomen;
        } else if (bankIcon.contains("first microfinance")) {
            return R.drawable.firstmicrofinance;
        } else if (bankIcon.contains("national bank")) {
            return R.drawable.nbp;
        } else if (bankIcon.contains("mcb")) {
            return R.drawable.mcb;
        } else if (bankIcon.contains("icbc")) {
            return R.drawable.icbc;
        } else if (bankIcon.contains("mcb arif habib")) {
            return R.drawable.mcbarif;
        } else if (bankIcon.contains("finja")) {
            return R.drawable.finja;
        } else if (bankIcon.contains("nayapay")) {
            return R.drawable.nayapay;
        } else if (bankIcon.contains("zarai")) {
            return R.drawable.zarai;
        } else if (bankIcon.contains("paymax")) {
            return R.drawable.paymax;
        } else if (bankIcon.contains("easypaisa")) {
            return R.drawable.easypaisa;
        } else if (bankIcon.contains("upaisa")) {
            return R.drawable.upaisa;
        } else if (bankIcon.contains("jazzcash")) {
            return R.drawable.jazzcash;
        } else if (bankIcon.contains("mobilink microfinance")) {
            return R.drawable.mobilinkmicro;
        } else {
            return R.drawable.ic_group_1;
        }
    }

}
