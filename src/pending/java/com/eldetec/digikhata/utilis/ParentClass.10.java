package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.pos.CallbackDispatcher;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionBottomSheet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base activity that other screens extend for shared helpers. It sends Volley requests, copies
 * stored preferences into static fields on MyApplication, and opens share or SMS intents.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {
    private List<String> logList;
    private boolean stopAutoBackup = false;
    private boolean isPagination = false;


    /**
     * Checks whether the user exists on the server for this phone and device. Code 200 copies the
     * KYC, limit and channel fields into preferences. Code 300 clears the local account flags. Any
     * other code leaves preferences unchanged.
     */
    public void airtimeUseralready(final Context context) {
        final String androidId = SharedPreferenceClass.getValue("androidId", "");
        // Reads the static phone_without_plus, so assignPhone or assignValues must run first.
        // Otherwise the query carries whatever that field already holds.
        String url = Urls.urls + "api/checkUserExistence?mobile=" + MyApplication.phone_without_plus + "&device_id=" + androidId;
        final String authToken = SharedPreferenceClass.getValue("atToken", "");
        final String authorization = "Bearer " + authToken;
        StringRequest strReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responses) {
                        // A missing key in data throws JSONException, which the outer catch
                        // swallows. Preferences written before that key stay updated, and every
                        // later one keeps its old value, so the order of these writes matters.
                        try {
                            JSONObject mainresponse = new JSONObject(responses);
                            int AT_responseCode = mainresponse.getInt("code");
                            String AT_responseMsg = mainresponse.getString("message");
                            if (AT_responseCode == 200) {
                                JSONObject data = mainresponse.getJSONObject("data");
                                String cnicStatus = data.getString("cnicStatus");
                                String frontPicUrl = data.getString("frontPicUrl");
                                String profilePicUrl = data.getString("profilePicUrl");
                                String backPicUrl = data.getString("backPicUrl");
                                String deviceStatus = data.getString("deviceStatus");
                                String titleCnic = data.getString("title");
                                String cnicFrontStatus = data.getString("cnicFrontStatus");
                                String profileStatus = data.getString("profileStatus");
                                String cnicBackStatus = data.getString("cnicBackStatus");
                                Boolean campaignActive = data.getBoolean("campaignActive");
                                Boolean latitude = data.getBoolean("latitude");
                                Boolean longitude = data.getBoolean("longitude");
                                double OverdueAmount = data.getDouble("OverdueAmount");
                                SharedPreferenceClass.setBooleanValue("IsAdvanceOverdue", data.getBoolean("IsAdvanceOverdue"));
                                SharedPreferenceClass.setBooleanValue("user_already", true);
                                SharedPreferenceClass.setBooleanValue("isVerified", true);
                                SharedPreferenceClass.setBooleanValue("isBlocked", false);
                                SharedPreferenceClass.setValue("cnic_front", frontPicUrl);
                                SharedPreferenceClass.setValue("OverdueAmount", String.valueOf(OverdueAmount));
                                SharedPreferenceClass.setValue("cnic_back", backPicUrl);
                                SharedPreferenceClass.setValue("profile_pic", profilePicUrl);
                                SharedPreferenceClass.setValue("cnic_title", titleCnic);
                                SharedPreferenceClass.setValue("profile_pic", profilePicUrl);
                                SharedPreferenceClass.setValue("remening_attamp", "");
                                SharedPreferenceClass.setValue("cnicFrontStatus", cnicFrontStatus);
                                SharedPreferenceClass.setValue("profileStatus", profileStatus);
                                SharedPreferenceClass.setValue("cnicBackStatus", cnicBackStatus);
                                SharedPreferenceClass.setBooleanValue("campaignActive", campaignActive);


                                // These checks run in sequence, and a later match overwrites an
                                // earlier one. The precedence is verified, then n/a, then blocked,
                                // then pending. If nothing matches, cnic_status keeps its previous
                                // value.
                                if (cnicFrontStatus != null && cnicBackStatus != null && profileStatus != null) {
                                    if (cnicBackStatus.contains("pending") || cnicFrontStatus.contains("pending") || profileStatus.contains("pending")) {
                                        SharedPreferenceClass.setValue("cnic_status", "pending");
                                    }
                                    if (cnicBackStatus.contains("unVerified") || cnicFrontStatus.contains("unVerified") || profileStatus.contains("unVerified")) {
                                        SharedPreferenceClass.setValue("cnic_status", "blocked");
                                    }
                                    if (cnicBackStatus.contains("n/a") || cnicFrontStatus.contains("n/a") || profileStatus.contains("n/a")) {
                                        SharedPreferenceClass.setValue("cnic_status", "n/a");
                                    }
                                    // Verified also needs both location flags true. contains is
                                    // case-sensitive, so "unVerified" does not match "verified"
                                    // here.
                                    if (cnicBackStatus.contains("verified") && cnicFrontStatus.contains("verified") && profileStatus.contains("verified") && longitude && latitude) {
                                        SharedPreferenceClass.setValue("cnic_status", "verified");
                                    }
                                }

                                // data.get keeps the raw JSON value, so a number and a string are
                                // both stored as their text form, e.g. 5000 becomes "5000".
                                SharedPreferenceClass.setValue("dailyMinimumLimit", String.valueOf(data.get("dailyMinimumLimit")));
                                SharedPreferenceClass.setValue("perTransactionLimit", String.valueOf(data.get("perTransactionLimit")));
                                SharedPreferenceClass.setValue("dailyWithdrawLimit", String.valueOf(data.get("dailyWithdrawLimit")));
                                SharedPreferenceClass.setValue("jazzCash_in", String.valueOf(data.getDouble("jazzCash")));
                                SharedPreferenceClass.setValue("easyPaisa_in", String.valueOf(data.getDouble("easyPaisa")));
                                SharedPreferenceClass.setValue("BankAPI_in", String.valueOf(data.getDouble("BankAPI")));
                                SharedPreferenceClass.setValue("CardAPI_in", String.valueOf(data.getDouble("CardAPI")));
                                SharedPreferenceClass.setValue("jazzCash_Msg", data.getString("jazzCash_msg"));
                                SharedPreferenceClass.setValue("easyPaisa_Msg", data.getString("easyPaisa_msg"));
                                SharedPreferenceClass.setValue("BankAPI_Msg", data.getString("BankAPI_msg"));
                                SharedPreferenceClass.setValue("CardAPI_Msg", data.getString("CardAPI_msg"));

                                SharedPreferenceClass.setValue("oneBill_minLimit", String.valueOf(data.get("oneBill_minLimit")));
                                SharedPreferenceClass.setValue("oneBill_maxLimit", String.valueOf(data.get("oneBill_maxLimit")));
                                SharedPreferenceClass.setValue("oneBill_charges", String.valueOf(data.get("oneBill_charges")));
                                SharedPreferenceClass.setValue("oneBill_Msg", data.getString("oneBill_Msg"));

                                SharedPreferenceClass.setIntegerValue("SMSCount", data.getInt("SMSCount"));
                                try {
                                    // A JSON null turns into the text "null" and is stored as "0".
                                    // A missing key throws, and the catch keeps the earlier stored
                                    // codeKyc.
                                    String codeKyc = String.valueOf(data.get("code"));
                                    if (!codeKyc.contains("null")) {
                                        SharedPreferenceClass.setValue("codeKyc", codeKyc);
                                    } else {
                                        SharedPreferenceClass.setValue("codeKyc", "0");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Each field starts as "" so an absent key counts as not provided
                                // in the checks below.
                                String codeImage = "", bankStatement = "", addressConfirmation = "", v2status = "";
                                try {
                                    codeImage = String.valueOf(data.get("codeImage"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    bankStatement = String.valueOf(data.get("bankStatement"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    addressConfirmation = String.valueOf(data.get("addressConfirmation"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    v2status = String.valueOf(data.get("v2status"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Precedence is approved, then declined, then in-process or
                                // pending, then document presence. v2In-process is only ever set
                                // to true in this method.
                                if (v2status.contains("approved")) {
                                    SharedPreferenceClass.setBooleanValue("v2status", true);
                                } else {
                                    SharedPreferenceClass.setBooleanValue("v2status", false);
                                    if (v2status.contains("declined")) {
                                        SharedPreferenceClass.setBooleanValue("v2statusDeclined", true);
                                    } else if (v2status.contains("in-process") || v2status.contains("pending")) {
                                        SharedPreferenceClass.setBooleanValue("v2statusDeclined", false);
                                        SharedPreferenceClass.setBooleanValue("v2In-process", true);
                                    } else {
                                        SharedPreferenceClass.setBooleanValue("v2statusDeclined", false);
                                        // Length above 5 acts as a presence test. "" has length 0
                                        // and a JSON null becomes "null" with length 4, so both
                                        // count as not provided.
                                        if (addressConfirmation.length() > 5) {
                                            SharedPreferenceClass.setBooleanValue("addressConfirmation", true);
                                        } else {
                                            SharedPreferenceClass.setBooleanValue("addressConfirmation", false);
                                        }
                                        if (bankStatement.length() > 5) {
                                            SharedPreferenceClass.setBooleanValue("bankStatement", true);
                                        } else {
                                            SharedPreferenceClass.setBooleanValue("bankStatement", false);
                                        }
                                        if (codeImage.length() > 5) {
                                            SharedPreferenceClass.setBooleanValue("codeImage", true);
                                        } else {
                                            SharedPreferenceClass.setBooleanValue("codeImage", false);
                                        }
                                    }
                                }

                                // Fires only on the first change from unverified to verified
                                // device. After that the stored true flag stops repeat logins on
                                // later checks.
                                if (!SharedPreferenceClass.getBooleanValue("deviceStatus", false) && deviceStatus.contains("verified")) {
                                    SharedPreferenceClass.setBooleanValue("deviceStatus", true);
                                    airtimeLoginagain(context, "", "");
                                }

                            } else if (AT_responseCode == 300) {
                                // Clearing user_already, otpchecks and atUserId makes the stored
                                // account state match a missing server user.
                                SharedPreferenceClass.setBooleanValue("user_already", false);
                                SharedPreferenceClass.setBooleanValue("otpchecks", false);
                                SharedPreferenceClass.setValue("atUserId", "");
                            }
                        } catch (Exception e) {
                            e.toString();
                        }
                        // Runs after both a parsed and an unparsed response, but not after a
                        // network error.
                        if (context instanceof DashboardActivity) {
                            DashboardActivity activity = (DashboardActivity) context;
                            activity.CountDevices();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Matches on the lowercased error message. If getMessage returns null, the
                    // exception is caught and no toast is shown.
                    if (error.getMessage().toString().toLowerCase().contains("servererror")) {
                        Toast.makeText(context, "Something went wrong..", Toast.LENGTH_LONG).show();
                    } else if (error.getMessage().toString().toLowerCase().contains("noconnectionerror")) {
                        Toast.makeText(context, "No internet!", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, "Something went wrong.", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("Authorization", authorization);
                return params;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        // Timeout is 150000 ms (150 s). A retry count below zero means the request is sent once
        // with no retries.
        strReq.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off, so every check reaches the server and not a stored response.
        strReq.setShouldCache(false);
        queue.add(strReq);
    }

    /**
     * Sends a log entry only when the account is migrated, maintenance is off and sendApiLogs is
     * enabled.
     */
    public void api_logs(String api, String exception) {
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false) && !MyApplication.apiMaintenance && SharedPreferenceClass.getBooleanValue("sendApiLogs", false)) {
            JSONObject obj = new JSONObject();
            try {
                // A non-numeric stored id makes parseInt throw. The catch then lets the request go
                // out with only the fields put so far. The "0" defaults send id 0.
                obj.put("user_id", Integer.parseInt(SharedPreferenceClass.getValue("LoginId", "0")));
                obj.put("device_id", Integer.parseInt(SharedPreferenceClass.getValue("deviceServerId", "0")));
                obj.put("api_endpoint", api);
                obj.put("exception", exception);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String url = "https://migration.example/api-logs";
            JsonObjectRequest apiRequest = new JsonObjectRequest(Request.Method.POST, url, obj, new CallbackDispatcher(16), new CallbackDispatcher(17));
            RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            // 30 s timeout and no retries.
            apiRequest.setRetryPolicy(new DefaultRetryPolicy(30000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(apiRequest);
        }
    }

    /**
     * Any lookup failure, including a package that is not installed, returns false.
     */
    public boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (Exception e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Exemption flags are checked first, and any one of them turns the limit off. The limit
     * applies only to a new user whose endDate has passed. A missing endDate falls back to the
     * fixed timestamp below.
     */
    public boolean applyLimit() {
        SharedPreferenceClass sp = SharedPreferenceClass.getInstance(getApplicationContext());

        if (sp.getBooleanValue("isFarmer", false) || sp.getBooleanValue("isLivestock", false)) {
            return false;
        }
        if (sp.getBooleanValue("isAllLimitOff", false)) {
            return false;
        }
        if (sp.getBooleanValue("isLimitOff", false)) {
            return false;
        }
        if (sp.getBooleanValue("isNewUser", false)) {
            if (sp.getLongValue("endDate", 1610218800000L) <= System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The "sms" type opens the SMS composer with the prefilled message. Other types pick a
     * messaging package. If both the first and the business package are installed, a bottom sheet
     * lets the user choose. Otherwise the order is the first package, then the third, then the
     * business one. If none is installed, a generic text chooser opens.
     */
    public void askAccountWhatsApp(Context mContext, String number, String type) {
        try {
            number = formatPhone(number);
            String message_content = "", wName;
            wName = SharedPreferenceClass.getValue("username", "");
            message_content = wName + " apko payment bhejna chahta hai. Pesy wasool krny k liye apny bank ka naam, account no/IBAN share karain." + "\n\n" + "Ledgerly app download krain or customer say online payments wasool karain." + "\nhttps://app.example/install";

            if (type.equals("sms")) {
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.setData(Uri.parse("smsto:" + number));
                sendIntent.putExtra("sms_body", message_content);
                startActivity(sendIntent);
            } else {
                boolean isWhatsAppInstalled = appInstalledOrNot("com.whatsapp");
                boolean isWhatsApp4BInstalled = appInstalledOrNot("com.whatsapp.w4b");
                boolean isGBWhatsAppInstalled = appInstalledOrNot("com.gbwhatsapp");

                if (isWhatsAppInstalled && isWhatsApp4BInstalled) {
                    WhatsAppSelectionBottomSheet bottomSheet = new WhatsAppSelectionBottomSheet(mContext, null, number, message_content);
                    bottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
                } else if (isWhatsAppInstalled) {
                    String packageName = "com.whatsapp";
                    sendToWhatsApp(number, message_content, packageName);
                } else if (isGBWhatsAppInstalled) {
                    String packageName = "com.gbwhatsapp";
                    sendToWhatsApp(number, message_content, packageName);
                } else if (isWhatsApp4BInstalled) {
                    String packageName = "com.whatsapp.w4b";
                    sendToWhatsApp(number, message_content, packageName);
                } else {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, message_content);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Select"));
                }
            }
        } catch (Exception ex) {
            // Any failure, such as no app to handle the intent, shows a toast.
            ViewUtils.showExceptionToast(ex,mContext,0);
        }
    }

    /**
     * Drops the first character when the stored phone contains '+', e.g. "+15550100" becomes
     * "15550100". An empty stored phone gives an empty value.
     */
    public void assignPhone() {
        try {
            SharedPreferenceClass sp = SharedPreferenceClass.getInstance(getApplicationContext());
            String myPhone = sp.getValue("phone", "");
            if (myPhone.contains("+")) {
                MyApplication.phone_without_plus = myPhone.substring(1);
            } else {
                MyApplication.phone_without_plus = myPhone;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies preferences into MyApplication statics that request code reads later. attendanceAPI
     * uses loginToken and the airtime check uses phone_without_plus, so this must run before them.
     */
    public void assignValues() {
        try {
            SharedPreferenceClass sp = SharedPreferenceClass.getInstance(getApplicationContext());
            String myPhone = sp.getValue("phone", "");
            MyApplication.loginToken = sp.getValue("LoginToken", "");
            MyApplication.isMigrated = sp.getBooleanValue("isMigrated", false);
            // Stored as a long and cast to int, with 1 as the default when unset.
            MyApplication.user_id = (int) sp.getLongValue("user_id", 1);
            MyApplication.business_id = sp.getValue("business_id", "1");

            if (myPhone.contains("+")) {
                MyApplication.phone_without_plus = myPhone.substring(1);
            } else {
                MyApplication.phone_without_plus = myPhone;
            }

            MyApplication.currencySymbol = sp.getValue("currency", "Rs").replace("\u20A8", "Rs") + " ";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads one page of attendance rows in a single bulk request. isInProcess blocks overlapping
     * uploads. When nothing is sent and isSalaryCall is true, it moves straight on to
     * salaryAPI(true).
     */
    public void attendanceAPI(final boolean isSalaryCall) {
        if (!MyApplication.apiMaintenance && !MyApplication.isInProcess) {
            stopAutoBackup = SharedPreferenceClass.getBooleanValue("stopAutoBackup", false);
            Cursor data = MyApplication.DA.getAttendancePaginated(MyApplication.perPageCount);
            if (data.getCount() > 0) {
                logList = new ArrayList<>();
                // A full page suggests more rows remain. For example, with perPageCount 50, a page
                // of 50 rows sets isPagination true and a page of 49 sets it false.
                isPagination = (data.getCount() == MyApplication.perPageCount);
                JSONArray jsonArray = new JSONArray();
                String androidId = SharedPreferenceClass.getValue("androidId", "");
                while (data.moveToNext()) {
                    String serverId = data.getString(data.getColumnIndexOrThrow("sServerId"));
                    // Rows whose staff has no server id are skipped, because the server needs
                    // staff_id as a number.
                    if (serverId != null && !serverId.isEmpty()) {
                        int staff_id = Integer.parseInt(serverId);
                        String offline_id = nullToEmpty(data.getString(data.getColumnIndexOrThrow("offlineId")));
                        String localDbId = data.getString(data.getColumnIndexOrThrow("id"));
                        // Offline ids with letters or no value get a fresh one, used only if stored
                        if (offline_id.matches(".*[a-zA-Z]+.*") || offline_id.isEmpty()) {
                            String newOfflineId = newOfflineId();
                            int isUpdate = MyApplication.DA.updateOfflineId("Attendance", localDbId, newOfflineId);
                            if (isUpdate > 0) {
                                offline_id = newOfflineId;
                            }
                        }
                        String serverID = data.getString(data.getColumnIndexOrThrow("serverId"));
                        String entryDate = data.getString(data.getColumnIndexOrThrow("entryDate"));
                        Double todaysalary = data.getDouble(data.getColumnIndexOrThrow("todaysalary"));
                        Double totalSalary = data.getDouble(data.getColumnIndexOrThrow("totalSalary"));
                        String working_hour = data.getString(data.getColumnIndexOrThrow("working_hour"));
                        String overtime_hour = data.getString(data.getColumnIndexOrThrow("overtime_hour"));
                        Double overtime_salary = data.getDouble(data.getColumnIndexOrThrow("overtime_salary"));
                        Double late_fine = data.getDouble(data.getColumnIndexOrThrow("late_fine"));
                        String late_time = data.getString(data.getColumnIndexOrThrow("late_time"));
                        String fb_key = data.getString(data.getColumnIndexOrThrow("fbId"));
                        int isAbsent = data.getInt(data.getColumnIndexOrThrow("isAbsent"));
                        int isPresent = data.getInt(data.getColumnIndexOrThrow("isPresent"));
                        int isPaid = data.getInt(data.getColumnIndexOrThrow("isPaid"));
                        int pDel = 0;
                        String created_at = data.getString(data.getColumnIndexOrThrow("created_at"));
                        String update_at = data.getString(data.getColumnIndexOrThrow("updated_at"));
                        String appversion = MyApplication.app_version;
                        // Any positive isDeleted value is sent as 1.
                        int deletedLocal = (data.getInt(data.getColumnIndexOrThrow("isDeleted")) > 0) ? 1 : 0;

                        // Only non-null values whose length is not 19 pass through correctDates. A
                        // null stays null and is sent as "".
                        if (created_at != null &&  created_at.length() != 19) {
                            created_at = correctDates(created_at);
                        }
                        if (update_at != null &&  update_at.length() != 19) {
                            update_at = correctDates(update_at);
                        }
                        // NaN amounts become 0 because JSONObject.put throws on NaN. That would
                        // drop the whole row into the catch below.
                        if (Double.isNaN(todaysalary))
                            todaysalary = 0d;
                        if (Double.isNaN(totalSalary))
                            totalSalary = 0d;
                        if (Double.isNaN(overtime_salary))
                            overtime_salary = 0d;
                        if (Double.isNaN(late_fine))
                            late_fine = 0d;

                        // isHalf, inTime and outTime are read inside try blocks. If a column is
                        // absent, getColumnIndexOrThrow throws and the value falls back to 0 or
                        // "".
                        int isHalf = 0;
                        try {
                            isHalf = data.getInt(data.getColumnIndexOrThrow("isHalf"));
                        } catch (Exception e) {
                            isHalf = 0;
                        }

                        String inTime = "";
                        try {
                            inTime = data.getString(data.getColumnIndexOrThrow("inTime"));
                        } catch (Exception e) {
                            inTime = "";
                        }


                        String outTime = "";

                        try {
                            outTime = data.getString(data.getColumnIndexOrThrow("outTime"));
                        } catch (Exception e) {
                            outTime = "";
                        }

                        JSONObject jsonChild = new JSONObject();
                        try {
                            jsonChild.put("staff_id", staff_id);
                            jsonChild.put("offline_id", offline_id);
                            jsonChild.put("serverId", nullToEmpty(serverID));
                            jsonChild.put("isAbsent",isAbsent);
                            jsonChild.put("isPresent",isPresent);
                            jsonChild.put("isPaid",isPaid);
                            jsonChild.put("totalSalary",totalSalary);
                            jsonChild.put("todaySalary",todaysalary);
                            jsonChild.put("late_fine",late_fine);
                            jsonChild.put("late_time", nullToEmpty(late_time));
                            jsonChild.put("overtime_salary",overtime_salary);
                            jsonChild.put("overtime_hour", nullToEmpty(overtime_hour));
                            jsonChild.put("workingHour", nullToEmpty(working_hour));
                            jsonChild.put("entryDate", nullToEmpty(entryDate));
                            jsonChild.put("created_at", nullToEmpty(created_at));
                            jsonChild.put("updated_at", nullToEmpty(update_at));
                            jsonChild.put("app", appversion);
                            jsonChild.put("platform", "1");
                            jsonChild.put("device_id", nullToEmpty(androidId));
                            if (deletedLocal != 0) {
                                jsonChild.put("deleted", 1);
                            } else {
                                jsonChild.put("deleted", 0);
                            }
                            jsonChild.put("pDel", pDel);
                            jsonChild.put("fb_key", getFbKey(fb_key));
                            jsonChild.put("isHalf", isHalf);
                            jsonChild.put("in_time", nullStringToEmpty(inTime));
                            jsonChild.put("out_time", nullStringToEmpty(outTime));
                            jsonArray.put(jsonChild);
                        } catch (Exception e) {
                            sendBackupLogs("attendance", jsonChild, e);
                        }
                    }
                }

                String mainUrl = Urls.backupUrl + "/attendance/bulkCreateUpdateAttendance";

                // Only rows that were built go out. If every row was skipped, the salary step runs
                // as if there had been no data.
                if (jsonArray.length() > 0) {
                    JsonArrayRequest hyperAttendanceReq = new JsonArrayRequest(Request.Method.POST, mainUrl, jsonArray,
                            new BackupResponseListener(this,isSalaryCall,26),
                            new BackupResponseListener(this,isSalaryCall,27)) {
                        @Override
                        public Map<String, String> getHeaders() {
                            HashMap<String, String> headerMap = new HashMap<>();
                            // The token is read from the static when the headers are built, so
                            // assignValues must have filled it.
                            headerMap.put("Authorization", "Bearer " + MyApplication.loginToken);
                            return headerMap;
                        }
                    };
                    RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                    // A backoff multiplier of 1.0 keeps the same timeout on every retry.
                    hyperAttendanceReq.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
                    queue.add(hyperAttendanceReq);
                    // Set only after the request is queued. Until it is cleared, this method does
                    // nothing on later calls.
                    MyApplication.isInProcess = true;
                } else {
                    if (isSalaryCall)
                        salaryAPI(true);
                }
            } else {
                if (isSalaryCall)
                    salaryAPI(true);
            }
        }
    }

}
