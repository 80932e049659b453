package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.bankbook.NotificationAndReceiverHelper;
import com.eldetec.digikhata.activity.cashRegister.PreviousDateAdListener;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.PaymentModel;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared base activity for the backup uploads and PDF helpers. The lint check for activities
 * missing from the manifest is silenced because this class is only meant to be extended.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {
    /**
     * True when the last page read was full, so more rows may still wait to be sent; a short page
     * sets it false.
     */
    private boolean isPagination = false;
    private List<String> logList;
    private Dialog pdfProgress;
    private boolean stopAutoBackup = false;
    boolean dismiss = false;

    public void transactionAPI(boolean proceedNextCash) {
        // Until the in-flight flag is cleared, later calls return at once, so only one backup
        // request runs at a time. The flag is only set after a request is enqueued.
        if (MyApplication.apiMaintenance) return;
        if (MyApplication.isInProcess) return;
        stopAutoBackup = SharedPreferenceClass.getBooleanValue("stopAutoBackup", false);
        // Reads at most perPageCount rows per call.
        Cursor trxCursor = MyApplication.DA.getTransactionsPaginated(MyApplication.perPageCount);
        if (trxCursor.getCount() > 0) {
            logList = new ArrayList<>();
            // With perPageCount 50, a cursor of 50 rows sets true and one of 37 sets false.
            isPagination = (trxCursor.getCount() == MyApplication.perPageCount);


            JSONArray jsonArrIssueList = new JSONArray();

            String androidId = SharedPreferenceClass.getValue("androidId", "");
            while (trxCursor.moveToNext()) {
                String cServerId = trxCursor.getString(trxCursor.getColumnIndexOrThrow("cServerId"));
                // Rows whose client has no server id yet are left out of the batch and stay in the
                // table for a later pass. A present value must be numeric, or parseInt throws out
                // of this method.
                if (cServerId != null && !cServerId.isEmpty()) {
                    int clientId = Integer.parseInt(cServerId);
                    String offlineId = nullToEmpty(trxCursor.getString(trxCursor.getColumnIndexOrThrow("offlineId")));
                    String trxId = trxCursor.getString(trxCursor.getColumnIndexOrThrow("id"));
                    // An empty offline id, or one with any letter, gets a newly generated id. The
                    // new id is only used in the payload if the database update changed a row, so
                    // the sent value matches the stored one.
                    if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                        String updatedId = newOfflineId();
                        int ofid = MyApplication.DA.updateOfflineId("Transactions", trxId, updatedId);
                        if (ofid > 0) {
                            offlineId = updatedId;
                        }
                    }
                    String serverId = trxCursor.getString(trxCursor.getColumnIndexOrThrow("serverId"));
                    // Keeps only digits and dots, so "Rs 1,250.50" becomes "1250.50" and a leading
                    // minus sign is dropped.
                    String amount = trxCursor.getString(trxCursor.getColumnIndexOrThrow("amount")).replaceAll("[^0-9.]", "");
                    String subamount = trxCursor.getString(trxCursor.getColumnIndexOrThrow("subamount")).replaceAll("[^0-9.]", "");
                    String notes = trxCursor.getString(trxCursor.getColumnIndexOrThrow("notes"));
                    String date = trxCursor.getString(trxCursor.getColumnIndexOrThrow("date"));
                    String fbId = trxCursor.getString(trxCursor.getColumnIndexOrThrow("fb_id"));
                    boolean isDeleted = trxCursor.getInt(trxCursor.getColumnIndexOrThrow("isDeleted")) > 0;
                    String createdAt = trxCursor.getString(trxCursor.getColumnIndexOrThrow("created_at"));
                    String updatedAt = trxCursor.getString(trxCursor.getColumnIndexOrThrow("updated_at"));

                    String ref = null;
                    String storagePath = "";
                    try {
                        ref = trxCursor.getString(trxCursor.getColumnIndexOrThrow("local_path"));
                        storagePath = trxCursor.getString(trxCursor.getColumnIndexOrThrow("storage_path"));
                        // A local path is sent as ref only if it contains one of these markers;
                        // any other path is sent as an empty string.
                        if (ref != null && !(ref.contains("CashRegister") || ref.contains("Online") || ref.contains("AUTO") || ref.contains("Clients") || ref.contains("Stock") || ref.contains("Invoice") || ref.contains("Transaction") || ref.contains("Installment") || ref.contains("EasyLoad"))) {
                            ref = null;
                        }
                        // Keeps storagePath non-null so the "pDel" check below cannot throw.
                        if (storagePath == null) {
                            storagePath = "";
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Stays -1 when the sms column cannot be read.
                    int sms = -1;
                    try {
                        sms = trxCursor.getInt(trxCursor.getColumnIndexOrThrow("sms"));
                    } catch (Exception ignored) {
                    }

                    String bill = null;
                    // Notes may carry a bill after the "_bill_" marker: "rent_bill_B12" gives
                    // notes "rent" and bill "B12".
                    if (notes != null && !notes.isEmpty()) {
                        if (notes.contains("_bill_")) {
                            // "_bill_B12" gives bill "B12" and no notes; replace removes every
                            // marker, not just the first.
                            if (notes.startsWith("_bill_")) {
                                // it means the only bill is there not notes
                                bill = notes.replace("_bill_", "");
                                notes = null;
                            } else {
                                try {
                                    // split drops trailing empty parts, so "rent_bill_" yields one
                                    // element and goes to the else branch with notes "rent". Text
                                    // after a second marker is discarded.
                                    String[] notesArr = notes.split("_bill_");
                                    if (notesArr.length > 1) {
                                        notes = notesArr[0];
                                        bill = notesArr[1];
                                    } else {
                                        notes = notes.replace("_bill_", "");
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                    String serverTime = null;
                    try {
                        serverTime = trxCursor.getString(trxCursor.getColumnIndexOrThrow("serverTime"));
                    } catch (Exception ignored) {
                    }
                    String invId = "";
                    try {
                        invId = trxCursor.getString(trxCursor.getColumnIndexOrThrow("invId"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    String stId = "";
                    try {
                        stId = trxCursor.getString(trxCursor.getColumnIndexOrThrow("stId"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // Values of exactly 19 characters pass unchanged; any other length goes
                    // through correctDates.
                    if (date != null && date.length() != 19) {
                        date = correctDates(date);
                    }
                    if (createdAt != null && createdAt.length() != 19) {
                        createdAt = correctDates(createdAt);
                    }
                    if (updatedAt != null && updatedAt.length() != 19) {
                        updatedAt = correctDates(updatedAt);
                    }

                    JSONObject issueSerializer = new JSONObject();

                    try {
                        issueSerializer.put("client_id", clientId);
                        issueSerializer.put("offline_id", offlineId);
                        issueSerializer.put("serverId", nullToEmpty(serverId));
                        issueSerializer.put("amount", nullToEmpty(amount));
                        issueSerializer.put("subamount", nullToEmpty(subamount));
                        issueSerializer.put("date", nullToEmpty(date));
                        issueSerializer.put("notes", nullToEmpty(notes));
                        issueSerializer.put("bill", nullToEmpty(bill));
                        issueSerializer.put("ref", nullToEmpty(ref));
                        issueSerializer.put("sms", sms);
                        issueSerializer.put("created_at", nullToEmpty(createdAt));
                        issueSerializer.put("updated_at", nullToEmpty(updatedAt));
                        issueSerializer.put("pst", nullToEmpty(serverTime));
                        issueSerializer.put("ai_invoice_id", nullToEmpty(invId));
                        issueSerializer.put("bank_statement_transactions_id", nullToEmpty(stId));
                        issueSerializer.put("app", MyApplication.app_version);
                        issueSerializer.put("platform", "1");
                        issueSerializer.put("device_id", nullToEmpty(androidId));

                        // A "pDel" storage path always sends deleted and pDel as 1, whatever
                        // isDeleted holds.
                        if (storagePath.equals("pDel")) {
                            issueSerializer.put("deleted", 1);
                            issueSerializer.put("pDel", 1);
                        } else {
                            issueSerializer.put("pDel", 0);
                            if (isDeleted) {
                                issueSerializer.put("deleted", 1);
                            } else {
                                issueSerializer.put("deleted", 0);
                            }
                        }
                        // Coordinates are sent only when both are non-zero, so a position on
                        // either zero line is sent as empty strings.
                        if (MyApplication.latitude != 0 && MyApplication.longitude != 0) {
                            issueSerializer.put("lat", MyApplication.latitude);
                            issueSerializer.put("lng", MyApplication.longitude);
                        } else {
                            issueSerializer.put("lat", "");
                            issueSerializer.put("lng", "");
                        }
                        if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()) {
                            issueSerializer.put("ip", MyApplication.ipAddress);
                        } else {
                            issueSerializer.put("ip", "");
                        }

                        issueSerializer.put("fb_key", getFbKey(fbId));

                        jsonArrIssueList.put(issueSerializer);
                    } catch (Exception ex) {
                        // A row that fails to serialise is logged and left out of the batch; the
                        // rest are still sent.
                        sendBackupLogs("transaction", issueSerializer, ex);
                    }
                }
            }
            // When every row was skipped, no request is made and the chain moves straight on to
            // the cash register step.
            if (jsonArrIssueList.length() > 0) {
                String url = Urls.backupUrl + "/transactions/bulkCreateUpdateTransaction";

                //Creating a JsonArrayRequest
                JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, url, jsonArrIssueList, new BackupResponseListener(this, proceedNextCash, 20), new BackupResponseListener(this, proceedNextCash, 21)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        // The header is built by Volley when the request is sent and on each
                        // retry, so the token current at that moment is used.
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }
                };

                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                // Timeout and retry count come from shared settings; each retry scales the timeout
                // by the default backoff multiplier.
                jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                //Adding request to the request queue
                requestQueue.add(jsonArrayRequest);

                // Set after enqueuing, so empty pages and early returns never leave the flag set.
                MyApplication.isInProcess = true;
                jsonArrIssueList.toString();
            } else {
                if (proceedNextCash) {
                    cashRegisterAPI(true);

                }
            }
        } else {
            if (proceedNextCash) {
                cashRegisterAPI(true);

            }
        }
    }

    public void transactionImagesAPI(boolean proceedNextCash) {
        if (MyApplication.apiMaintenance) return;
        if (MyApplication.isInProcess) return;
        stopAutoBackup = SharedPreferenceClass.getBooleanValue("stopAutoBackup", false);
        Cursor cursor = MyApplication.DA.getTransactionImagesPaginated(MyApplication.perPageCount);
        // Rows removed below still count toward the full-page check.
        if (cursor.getCount() > 0) {
            logList = new ArrayList<>();
            isPagination = (cursor.getCount() == MyApplication.perPageCount);

            String androidId = SharedPreferenceClass.getValue("androidId", "");
            JSONArray jsonArrIssueList = new JSONArray();

            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                String trxImg_trxId = cursor.getString(cursor.getColumnIndexOrThrow("trxId"));
                String trxImg_tid = cursor.getString(cursor.getColumnIndexOrThrow("tId"));
                // An image linked to no transaction is deleted locally rather than sent.
                if (trxImg_trxId != null && !trxImg_trxId.isEmpty() && trxImg_tid != null && !trxImg_tid.isEmpty()) {
                    String trxImg_tServerId = cursor.getString(cursor.getColumnIndexOrThrow("tServerId"));
                    // An image whose transaction has no server id yet is skipped but kept for a
                    // later pass.
                    if (trxImg_tServerId != null && !trxImg_tServerId.isEmpty()) {
                        int trxImg_tServerId_int = Integer.parseInt(trxImg_tServerId);
                        String offlineId = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                        if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                            String updatedId = newOfflineId();
                            int ofid = MyApplication.DA.updateOfflineId("TransactionImages", id, updatedId);
                            if (ofid > 0) {
                                offlineId = updatedId;
                            }
                        }
                        String serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
                        String localPath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                        String storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                        String fbId = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                        // Only images with a storage path are uploaded.
                        if (storage_path != null && !storage_path.isEmpty()) {
                            //POST Request
                            JSONObject trxImageSerializer = new JSONObject();
                            try {
                                trxImageSerializer.put("transaction_id", trxImg_tServerId_int);
                                trxImageSerializer.put("offline_id", offlineId);
                                trxImageSerializer.put("serverId", nullToEmpty(serverId));
                                trxImageSerializer.put("sPath", nullToEmpty(storage_path));
                                // A local path of "deleted" marks the image as deleted on the
                                // server.
                                trxImageSerializer.put("deleted", (localPath != null && localPath.equals("deleted")) ? 1 : 0);
                                trxImageSerializer.put("app", MyApplication.app_version);
                                trxImageSerializer.put("platform", "1");
                                trxImageSerializer.put("device_id", nullToEmpty(androidId));
                                trxImageSerializer.put("fb_key", getFbKey(fbId));
                                // The is_audio key is only added for .wav or .m4a paths; otherwise
                                // it is absent rather than 0.
                                if (storage_path.contains(".wav") || storage_path.contains(".m4a")) {
                                    trxImageSerializer.put("is_audio", 1);
                                }
                                jsonArrIssueList.put(trxImageSerializer);
                            } catch (Exception ex) {
                                sendBackupLogs("trxImages", trxImageSerializer, ex);
                            }
                        }
                    }
                } else {
                    MyApplication.DA.deleteTrxImage(id);
                }
            }

            // With nothing to send, the chain moves on to cash images.
            if (jsonArrIssueList.length() > 0) {
                String url = Urls.backupUrl + "/transactions/createUpdateTransactionImages";
                //Creating a JsonArrayRequest
                JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, url, jsonArrIssueList, new BackupRequestCallback(this, proceedNextCash, 0), new BackupRequestCallback(this, proceedNextCash, 1)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }
                };

                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                //Adding request to the request queue
                requestQueue.add(jsonArrayRequest);

                MyApplication.isInProcess = true;
            } else {
                if (proceedNextCash) {
                    cashImagesAPI(true);

                }

            }
        } else {
            if (proceedNextCash) {
                cashImagesAPI(true);

            }
        }
    }

    public void userAPI(boolean proceedNextCash) {
        if (MyApplication.apiMaintenance) return;
        if (MyApplication.isInProcess) return;
        //POST Request
        String user_created_at = SharedPreferenceClass.getValue("user_created_at", "");
        // Nothing is sent until a user creation date is stored.
        if (!user_created_at.isEmpty()) {
            JSONArray jsonArrIssueList = new JSONArray();

            try {

                JSONObject user_serialise = new JSONObject();
                // An empty or non-numeric LoginId throws here. The catch below leaves the array
                // empty, so no request is made and the in-flight flag stays unset.
                user_serialise.put("serverId", Integer.parseInt(SharedPreferenceClass.getValue("LoginId", "")));
                user_serialise.put("gender", SharedPreferenceClass.getValue("gender", ""));
                user_serialise.put("last_dg_cash_open", SharedPreferenceClass.getValue("last_dg_cash_open", ""));
                user_serialise.put("last_dg_cash_trx", SharedPreferenceClass.getValue("last_dg_cash_trx", ""));
                if (SharedPreferenceClass.getBooleanValue("transaction", false)) {
                    user_serialise.put("is_transaction", "1");
                } else {
                    user_serialise.put("is_transaction", "0");
                }
                String uuid = SharedPreferenceClass.getValue("uuid", "");
                String user_created_at_global = SharedPreferenceClass.getValue("user_created_at", "");
                user_serialise.put("uuid", nullStringToEmpty(uuid));
                user_serialise.put("created_at", nullStringToEmpty(user_created_at_global));
                user_serialise.put("updated_at", current_date_time());
                user_serialise.put("app_migrated_tag", 1);
                // The preference key differs from the JSON key sent.
                user_serialise.put("fb_data_deleted", SharedPreferenceClass.getIntegerValue("fb_data_deleted_july", 0));
                jsonArrIssueList.put(user_serialise);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (jsonArrIssueList.length() > 0) {
                String url = Urls.backupUrl + "/users/updateUser";

                //Creating a JsonArrayRequest
                JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, url, jsonArrIssueList, new BackupResponseListener(this, proceedNextCash, 13), new PreviousDateAdListener(this, 1)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }
                };

                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                //Adding request to the request queue
                requestQueue.add(jsonArrayRequest);

                MyApplication.isInProcess = true;
            }
        }
    }

    public void viewAttachedPDF(Uri fileUri) {
        Uri path = fileUri;
        try {
            PackageManager packageManager = getPackageManager();
            Intent browse = new Intent(Intent.ACTION_VIEW);
            browse.setType("application/pdf");

            // Asks whether any activity handles the PDF type at all, without the data URI.
            List<ResolveInfo> list = packageManager.queryIntentActivities(browse, PackageManager.MATCH_DEFAULT_ONLY);
            // The grant flags let the chosen viewer open a content URI owned by this app.
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .setDataAndType(path, "application/pdf");

            if (list.size() > 0) {

                Intent intentChooser = Intent.createChooser(intent, "View PDF With:");
                startActivity(intentChooser);

            } else {
                // With no PDF handler found, this targets one fixed viewer package. If that
                // package is absent, the catch below shows the download hint.
                intent.setPackage("com.google.android.apps.docs");
                startActivity(intent);
            }
        } catch (Exception ex) {
            if (ex instanceof ActivityNotFoundException) {
                Toast.makeText(this, "Download a PDF Viewer!",
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, ex.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void watchTutorial(String url) {

        //Make a Uri object from path
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Intent chooser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(i);
        } catch (Exception ex) {
            startActivity(chooser);
        }
    }

    public void makePDF(Context context, ProgressDialog progressDialog, String mHTML, String file_name, boolean isPrint) {
        // The dialog is kept in a field so code outside this method can reach it.
        pdfProgress = progressDialog;
        // Uses the application context for the off-screen WebView.
        WebView webPdf = new WebView(getApplicationContext());
        // Printing starts in onPageFinished because the print adapter needs the HTML fully loaded.
        webPdf.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                int SDK_INT = Build.VERSION.SDK_INT;
                if (isPrint) {
                    // Get a PrintManager instance
                    PrintManager printManager = (PrintManager) context
                            .getSystemService(Context.PRINT_SERVICE);
                    // The millisecond suffix gives each print job a distinct name.
                    String jobName = file_name + System.currentTimeMillis();
                    // Get a print adapter instance
                    PrintDocumentAdapter printAdapter = webPdf.createPrintDocumentAdapter(jobName);

                    // Create a print job with name and adapter instance
                    if (printManager != null) {
                        PrintAttributes.Builder printBuilder = new PrintAttributes.Builder();
                        printBuilder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
                        printManager.print(
                                jobName,
                                printAdapter,
                                printBuilder.build()
                        );
                    } else {
                        Toast.makeText(context, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // The dialog is dismissed once the job is handed to the print system, not when
                    // printing ends.
                    progressDialog.dismiss();
                } else {
                    try {

                        // Android 14 requires an export flag on runtime-registered receivers for
                        // non-system broadcasts, so that level and above go through the helper.
                        if (SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            NotificationAndReceiverHelper.registerParentReceiver(ParentClass.this, PdfReceiver, new IntentFilter("PDF-STATUS"));
                        } else {
                            registerReceiver(PdfReceiver, new IntentFilter("PDF-STATUS"));
                        }

                        PrintAttributes printAttrs =
                                new PrintAttributes.Builder()
                                        .setMediaSize(PrintAttributes.MediaSize.ISO_A4)

                                        .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS)

                                        .build();

                        // App-specific external documents folder; it is created if missing.
                        File path = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");

                        if (!path.exists()) {
                            path.mkdirs();
                        }
                        PrintDocumentAdapter printDocumentAdapter = webPdf.createPrintDocumentAdapter("PDF Document");
                        // The name is file_name followed by the current milliseconds, for example
                        // "invoice" and 12345 give "invoice12345.pdf".
                        String pdfName = String.valueOf(System.currentTimeMillis());
                        pdfName = file_name + pdfName + ".pdf";
                        PdfPrint pdfPrint = new PdfPrint(printAttrs, context);
                        pdfPrint.print(printDocumentAdapter, path, pdfName);

                    } catch (Exception ex) {
                        // Only dismissed if still showing, since the print path may already have
                        // closed it.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        ViewUtils.showExceptionToast(ex, context, 1);
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load any link itself instead of handing it to
                // another app.
                return false;
            }

        });

        // The asset base URL lets the HTML use relative paths to files bundled in the app's
        // assets.
        webPdf.loadDataWithBaseURL("file:///android_asset/", mHTML, "text/HTML", "UTF-8", null);

    }

    private void sendRequestedPaymentNotifications(ArrayList<String> searchArr, int notify_type, String payment_id, PaymentModel paymentModel, Context context) {

    }

    public void SyncDataintoFireBase(String tableName, String column, String value, String offlineId, String serverId,
            String parentServerId, String secondColumn, String secondValue, String fbKey, String thirdColumn,
            String thirdValue, String fourthColumn, String fourthValue) {
    }

    public void UpdateFirebaseData(String tableName, String whereColumn, String whereValue, String column, String value,
            String secondColumn, String secondValue, String thirdColumn, String thirdValue, String fourthColumn,
            String fourthValue, String fbKey) {
    }

    public void saveTransactionImageToFirebaseStorage(DatabaseAssist db, String imageId, String fileName) {
    }

    public void sendRequestNotificationsNew(String title, String message, String amount, String paymentId, int notifyType,
            String senderName, ArrayList<String> receivers, String date, Context context) {
    }

    public void sendRequestNotificationsRecived(String title, String message, String amount, String paymentId,
            int notifyType, String senderName, ArrayList<String> receivers, String date, Context context,
            String status, String receiverName, String receiverId) {
    }

    public interface OnDialogButtonClickListener {
        void onCloseClicked();

        void onEditClicked();
    }

}
