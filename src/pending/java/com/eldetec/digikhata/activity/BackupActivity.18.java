package com.eldetec.digikhata.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.EditText;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.receiver.SMSReceiver3;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * Backs up salary, staff and transaction image records to the server and to
 * Firebase storage, and handles one-time-password entry and lock handling.
 */
public class BackupActivity extends ParentClass implements SMSReceiver3.OTPReceiveListener {

    EditText etfive;
    EditText etfour;
    EditText etone;
    EditText etsix;
    EditText etthree;
    EditText ettwo;

    private int uploaded=0;

    private boolean Minimize = true;
    private boolean Lock = false;

    private boolean isPagination;
    /**
     * Page size for the salary and staff queries; a page of exactly this many rows sets
     * isPagination.
     */
    private int perPage = 500;
    private List<String> logList;

    private SMSReceiver3 smsReceiver;

    String num1 = null;
    String num2 = null;
    String num3 = null;
    String num4 = null;
    String num5 = null;
    String num6 = null;


    @Override
    public void onOTPReceived(String messageText) {
        if(messageText.length()>=6){
            // Expects a colon followed by at least six characters after trimming; only the first
            // six characters after the first colon are used as the code.
            String text = messageText.split(":")[1].trim().substring(0, 6);
            for(int i =0; i<text.length(); i++) {
                int ip = Character.digit(text.charAt(i),10);
                // Each digit goes into the first box that is still empty, so digits typed before
                // the SMS arrived shift the rest along, and digits left over once all six boxes
                // are set are dropped.
                if(num1==null){
                    num1 = String.valueOf(ip);
                    etone.append(num1);
                }else if(num2==null){
                    num2 = String.valueOf(ip);
                    ettwo.append(num2);
                }else if(num3==null){
                    num3 = String.valueOf(ip);
                    etthree.append(num3);
                }else if(num4==null){
                    num4 = String.valueOf(ip);
                    etfour.append(num4);
                }else if(num5==null){
                    num5 = String.valueOf(ip);
                    etfive.append(num5);
                }else if(num6==null){
                    num6 = String.valueOf(ip);
                    etsix.append(num6);
                }

            }
        }
        // Unregisters after the first message whether or not it held a code, so only one SMS is
        // ever handled per registration.
        if(smsReceiver!=null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }
    @Override
    public void onResume() {

        super.onResume();
        MyApplication.screen  = "backup";
        if(Lock){
            if(Minimize){
                Intent i = new Intent(BackupActivity.this, LockScreenActivty.class);
                i.putExtra("call", "Backup");
                startActivity(i);
                Lock = false;
            }else{
                Minimize = true;
            }

        }
    }

    @Override
    public void onTrimMemory(int level) {
        // The lock is only armed when the whole UI goes to the background and a passcode or
        // fingerprint lock is enabled; onResume then shows the lock screen.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String str = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean fingerPerferencne = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if( str.equals("true")|| fingerPerferencne){
                Lock = true;

            }
        }

    }

    @Override
    public void refreshToken(final String type, final boolean isDesktop){
        String URL = Urls.baseUrl + "/auth/refreshToken";
        StringRequest request = new StringRequest(Request.Method.POST, URL,
                new RefreshTokenListener(this, type, isDesktop, 0), new BackupErrorListener(this, 1))
        {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // A backoff multiplier of 1 keeps the same timeout on every retry instead of growing it.
        request.setRetryPolicy(new DefaultRetryPolicy(
                MyApplication.initialTimeoutMs,
                MyApplication.maxNumRetries,
                1f));
        // Turns off Volley's response cache so the token response is never served from a cached
        // earlier reply.
        request.setShouldCache(false);
        requestQueue.add(request);

    }

    @Override
    public void salaryAPI(boolean isDesktop){
        Cursor cursorSalary = MyApplication.DA.getSalaryPaginated(perPage);

        if(cursorSalary.getCount()>0) {

            logList = new ArrayList<String>();
            isPagination = false;
            // A full page of exactly perPage rows means more rows may remain, so isPagination
            // marks that another page is needed.
            if(cursorSalary.getCount()==perPage) {
                isPagination = true;
            }

            JSONArray rootArraySalary = new JSONArray();

            String EDID = SharedPreferenceClass.getValue("androidId", "");
            while (cursorSalary.moveToNext()){
                JSONObject objectSalary = new JSONObject();
                String sServerId = cursorSalary.getString(cursorSalary.getColumnIndexOrThrow("sServerId"));

                    // Rows whose staff has no server id yet are skipped, since the server row
                    // cannot be linked to a staff member.
                    if(sServerId==null || sServerId.isEmpty()){
                        continue;
                    }

                    int staffId;
                    // sServerId must be numeric; this parse is outside the try below, so a
                    // non-numeric value ends the whole batch instead of skipping one row.
                    staffId = Integer.parseInt(sServerId);


                    String offlineId = cursorSalary.getString(cursorSalary.getColumnIndexOrThrow("offlineId"));
                    offlineId=nullToEmpty(offlineId);
                    String identity=cursorSalary.getString(cursorSalary.getColumnIndexOrThrow("id"));
                    // Offline ids that are empty or hold letters are replaced with a new id. The
                    // new id is sent only if the Salary row was actually updated, so the payload
                    // never carries an id the local table lacks.
                    if(offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()){
                        String tempId = newOfflineId();

                        int res = MyApplication.DA.updateOfflineId("Salary",identity, tempId);
                        if(res>0){
                            offlineId = tempId;
                        }
                    }
                    String serverId = cursorSalary.getString(cursorSalary.getColumnIndexOrThrow("serverId"));
                    String updated_at = cursorSalary.getString(cursorSalary.getColumnIndexOrThrow("updated_at"));
                    double amount = cursorSalary.getDouble(cursorSalary.getColumnIndexOrThrow("amount"));
                    String fbId = cursorSalary.getString(cursorSalary.getColumnIndexOrThrow("fbId"));
                    String paymentDate= cursorSalary.getString(cursorSalary.getColumnIndexOrThrow("paymentDate"));
                    String details= cursorSalary.getString(cursorSalary.getColumnIndexOrThrow("details"));
                    String created_at= cursorSalary.getString(cursorSalary.getColumnIndexOrThrow("created_at"));
                    boolean isAdvance = cursorSalary.getInt(cursorSalary.getColumnIndexOrThrow("isAdvance"))>0;
                    boolean isDel = cursorSalary.getInt(cursorSalary.getColumnIndexOrThrow("isDeleted"))>0;
                    String ref = "";
                    // The form yyyy-MM-dd HH:mm:ss has 19 characters, so only timestamps of any
                    // other length go through correctDates.
                    if(created_at!=null && created_at.length()!=19){ created_at= correctDates(created_at); }
                    if(updated_at!=null && updated_at.length()!=19){ updated_at= correctDates(updated_at); }
                    // getColumnIndexOrThrow throws if the cursor has no ref column, so such rows
                    // are sent with an empty ref.
                    try {
                        ref = cursorSalary.getString(cursorSalary.getColumnIndexOrThrow("ref"));
                    }catch (Exception e){
                        ref = "";
                    }
                    try {
                        objectSalary.put("staff_id", staffId);
                        objectSalary.put("offline_id", offlineId);
                        objectSalary.put("serverId", nullToEmpty(serverId));
                        objectSalary.put("amount", amount);
                        objectSalary.put("paymentDate", nullToEmpty(paymentDate));
                        objectSalary.put("details", nullToEmpty(details));
                        objectSalary.put("created_at", nullToEmpty(created_at));
                        objectSalary.put("updated_at", nullToEmpty(updated_at));
                        objectSalary.put("app", MyApplication.app_version);
                        objectSalary.put("platform", "1");
                        objectSalary.put("device_id", nullToEmpty(EDID));

                        if(isDel){
                            objectSalary.put("deleted", 1);
                        }else{
                            objectSalary.put("deleted", 0);
                        }
                        objectSalary.put("pDel", 0);
                        if(isAdvance){
                            objectSalary.put("isAdvance", 1);
                        }else{
                            objectSalary.put("isAdvance", 0);
                        }
                        objectSalary.put("fb_key", getFbKey(fbId));
                        objectSalary.put("ref", ref);
                        rootArraySalary.put(objectSalary);
                    }catch (Exception exception) {
                        sendBackupLogs("salary", objectSalary, exception);
                    }
                }



            if(rootArraySalary.length()>0) {

                String URL = Urls.backupUrl + "/salary/bulkCreateUpdateSalary";
                JsonArrayRequest arrayRequest = new JsonArrayRequest(com.android.volley.Request.Method.POST, URL,
                        rootArraySalary, new BackupResponseListener(this, isDesktop, 26), new BackupResponseListener(this, isDesktop, 27)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return params;
                    }

                };
                RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                arrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                        MyApplication.initialTimeoutMs,
                        MyApplication.maxNumRetries,
                        1f));
                queue.add(arrayRequest);
                // Marks a backup as running until the response listener handles the result.
                MyApplication.isInProcess = true;
            }else{
                // When every row was skipped, the desktop flow moves straight on to transaction
                // images; the non-desktop flow stops here.
                if(isDesktop) {
                    transactionImagesAPI(true);
                }
            }
        }else{
            if(isDesktop) {
                transactionImagesAPI(true);
            }
        }
    }

    @Override
    public void sendImagesToStorage(boolean isDesktop){
        ArrayList<ImageModel> imageModels = MyApplication.DA.getAllTransactionImages();
        if(imageModels.size()>0){
            // Counts records finished in this run; the batch is complete once it reaches
            // imageModels.size().
            uploaded=0;
            FirebaseStorage storage = FirebaseStorage.getInstance();
            StorageReference storageReference = storage.getReference().child("Images").child(MyApplication.phone_without_plus).child("Transactions");
            StorageReference storageVoiceReference = FirebaseStorage.getInstance().getReference("Voices/"+MyApplication.phone_without_plus);

            for (int i=0; i<imageModels.size(); i++) {
                ImageModel model = imageModels.get(i);
                String id = model.getId();
                String localPath = model.getLocal_path();
                String storagePath = model.getStorage_path();

                // Records with no storage path are new: an existing local file is uploaded, and a
                // local path of "deleted" means the record is only removed locally. Records that
                // have a storage path and are not deleted are left untouched.
                if(storagePath==null || storagePath.isEmpty()){
                    if(localPath!=null&& !localPath.isEmpty()&& !localPath.equals("deleted")){
                        try {
                            if (localPath.endsWith(".pdf")) {
                                // The file name is the part after "/DigiKhata/", with %20 turned
                                // back into spaces; for example ".../DigiKhata/My%20Bill.pdf"
                                // gives "My Bill.pdf".
                                String[] stor = localPath.split("/DigiKhata/");
                                String name = stor[stor.length - 1];
                                String filename = stor[stor.length - 1].replaceAll("%20", " ");
                                File file = new File(URI.create(localPath).getPath());
                                if (file.exists()) {
                                    Uri path = Uri.parse(localPath);
                                    MyApplication.isInProcess = true;

                                    storageReference.child(filename).putFile(path)
                                            .addOnSuccessListener(new ImageUploadSuccessListener(this, storageReference, filename, id, imageModels, 0))
                                            .addOnFailureListener(new BackupTaskFailureListener(this, imageModels, 2));
                                } else {
                                    // The local file is gone, so the record is removed rather than
                                    // uploaded.
                                    MyApplication.DA.deleteTrxImage(id);
                                }
                            } else {
                                if(localPath.contains(".wav")||localPath.contains(".m4a")) {
                                    File file = new File(URI.create(localPath).getPath());
                                    if (file.exists()) {
                                        Uri path = Uri.parse(localPath);
                                        path.toString();
                                        path.getLastPathSegment();
                                        MyApplication.isInProcess = true;
                                        // Voice files keep their last path segment as the name and
                                        // go under Voices/<phone>, apart from the Transactions
                                        // folder.
                                        StorageReference voiceReference = storageVoiceReference.child(path.getLastPathSegment());
                                        voiceReference.putFile(path)
                                                .addOnSuccessListener(new VoiceUploadSuccessListener(this, voiceReference, id, imageModels, 0))
                                                .addOnFailureListener(new BackupTaskFailureListener(this, imageModels, 3));

                                    } else {
                                        MyApplication.DA.deleteTrxImage(id);
                                    }
                                }else {

                                    String filename;
                                    // The name is the last 13 characters before ".jpg"; for
                                    // example ".../IMG_1234567890123.jpg" gives
                                    // "1234567890123.jpg". Paths shorter than 13 characters before
                                    // ".jpg" throw and are caught below.
                                    String stor = localPath.split(".jpg")[0];
                                    stor = stor.substring(stor.length() - 13);
                                    filename = stor + ".jpg";
                                    // Spaces become %20 first because URI.create throws on a raw
                                    // space.
                                    File file = new File(URI.create(localPath.replace(" ", "%20")).getPath());
                                    if (file.exists()) {
                                        Uri path = Uri.parse(localPath);
                                        MyApplication.isInProcess = true;

                                        storageReference.child(filename).putFile(path)
                                                .addOnSuccessListener(new ImageUploadSuccessListener(this, storageReference, filename, id, imageModels, 1))
                                                .addOnFailureListener(new BackupTaskFailureListener(this, imageModels, 4));
                                    } else {
                                        MyApplication.DA.deleteTrxImage(id);
                                    }

                                }
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }else if(localPath!=null&&localPath.equals("deleted")){
                        try {
                            MyApplication.DA.deleteTrxImage(id);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Records deleted locally count as handled, so a batch made only of such
                        // records still reaches the completion check below.
                        uploaded++;

                        // Only when every record in the list has been handled is the running flag
                        // cleared and the follow-up step run on the executor.
                        if(uploaded>=imageModels.size()) {

                            MyApplication.isInProcess = false;
                            MyApplication.executorService.execute(new BackupRunnable(this, 9));
                        }
                    }

                }else if(localPath!=null&&localPath.equals("deleted")){

                    String filename;
                    if (storagePath.contains(".pdf")) {
                        // The storage path is URL-encoded, so "/" appears as "%2F" and splitting
                        // on "2F" leaves the file name last. For example
                        // "...Transactions%2F1234567890123.jpg?..." gives "1234567890123.jpg".
                        String stor[] = storagePath.split(".pdf")[0].split("2F");
                        stor[stor.length - 1] = stor[stor.length - 1].replaceAll("%20", " ");
                        filename = stor[stor.length - 1] + ".pdf";
                    } else {
                        String stor[] = storagePath.split(".jpg")[0].split("2F");
                        filename = stor[stor.length - 1] + ".jpg";
                    }

                    StorageReference deletedReference = FirebaseStorage.getInstance().getReference().child("Images/" + MyApplication.phone_without_plus + "/Transactions/" + filename);
                    // Checks the remote file still exists before acting on the deleted record; the
                    // listeners receive the record id and the full list.
                    deletedReference.getDownloadUrl().addOnSuccessListener(new BackupSuccessListener(this, id, imageModels, 2))
                            .addOnFailureListener(new UploadFailureListener(this, id, imageModels, 0));
                }
            }

        }else{
            // With no image records there is nothing to upload, so the backup status is reported
            // straight away.
            backupStatus();
        }

    }

    @Override
    public void staffAPI(boolean isDesktop){
        Cursor cursorStaff = MyApplication.DA.getStaffPaginated(perPage);

        if(cursorStaff.getCount()>0){

            logList = new ArrayList<String>();
            isPagination = false;
            // As for salaries, a full page means another page may follow.
            if(cursorStaff.getCount()==perPage) {
                isPagination = true;
            }

            JSONArray rootArrayStaff = new JSONArray();

            String EDID = SharedPreferenceClass.getValue("androidId", "");
            while(cursorStaff.moveToNext()) {
                JSONObject objectStaff = new JSONObject();
                String bServerId = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("bServerId"));
                // Staff rows whose business has no server id are skipped; a non-numeric id throws
                // from parseInt outside the try.
                if(bServerId==null || bServerId.isEmpty()){
                    continue;
                }
                int business_id=Integer.parseInt(bServerId);
                String offlineId = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("offlineId"));
                offlineId=nullToEmpty(offlineId);
                String identity=cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("id"));
                // Empty or letter-holding offline ids are replaced in the Staff table, and the new
                // id is used only if that update changed a row.
                if(offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()){
                    String tempId = newOfflineId();

                    int res = MyApplication.DA.updateOfflineId("Staff",identity, tempId);
                    if(res>0){
                        offlineId = tempId;
                    }
                }
                String serverId = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("serverId"));
                String entryDate = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("entryDate"));
                String name = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("name"));
                String phone = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("number"));
                String cnic = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("cnic"));
                String remarks = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("remarks"));
                String salary = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("salary"));
                String workinghour = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("working_hour"));
                String time_period = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("time_period"));
                String joiningDate = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("joiningDate"));
                String fbId = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("fbId"));
                String accId = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("accId"));
                String bankName = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("bankName"));
                String accNumber = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("accNumber"));
                String created_at= cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("created_at"));
                String updated_at= cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("updated_at"));
                boolean isDel = cursorStaff.getInt(cursorStaff.getColumnIndexOrThrow("isDeleted"))>0;

                // Timestamps that are not 19 characters long are normalised before they are sent.
                if(created_at!=null && created_at.length()!=19){ created_at= correctDates(created_at); }
                if(updated_at!=null && updated_at.length()!=19){ updated_at= correctDates(updated_at); }

                try {
                    objectStaff.put("business_id", business_id);
                    objectStaff.put("offline_id", offlineId);
                    objectStaff.put("serverId", nullToEmpty(serverId));
                    objectStaff.put("name", nullToEmpty(name));
                    objectStaff.put("phone", nullToEmpty(phone));
                    objectStaff.put("cnic", nullToEmpty(cnic));
                    objectStaff.put("remarks", nullToEmpty(remarks));
                    objectStaff.put("salary", nullToEmpty(salary));
                    objectStaff.put("workinghour", nullToEmpty(workinghour));
                    objectStaff.put("joiningDate", nullToEmpty(joiningDate));
                    // The local time_period column is sent under the key "type".
                    objectStaff.put("type", nullToEmpty(time_period));
                    objectStaff.put("entryDate", nullToEmpty(entryDate));
                    objectStaff.put("accId", nullToEmpty(accId));
                    objectStaff.put("bankName", nullToEmpty(bankName));
                    objectStaff.put("accNumber", nullToEmpty(accNumber));
                    objectStaff.put("created_at", nullToEmpty(created_at));
                    objectStaff.put("updated_at", nullToEmpty(updated_at));
                    objectStaff.put("app", MyApplication.app_version);
                    objectStaff.put("platform", "1");
                    objectStaff.put("device_id", nullToEmpty(EDID));
                    if(isDel){
                        objectStaff.put("deleted", 1);
                    }else{
                        objectStaff.put("deleted", 0);
                    }
                    // pDel is always sent as 0; deletion is carried by "deleted" alone.
                    objectStaff.put("pDel", 0);
                    objectStaff.put("fb_key", getFbKey(fbId));
                    rootArrayStaff.put(objectStaff);
                }catch (Exception ex){
                    // A failing row is logged and left out; the rest of the page is still sent.
                    sendBackupLogs("staff", objectStaff, ex);
                }

                }


            if(rootArrayStaff.length()>0) {

                String URL = Urls.backupUrl + "/staff/bulkCreateUpdateStaff";
                JsonArrayRequest arrayRequest = new JsonArrayRequest(com.android.volley.Request.Method.POST, URL,
                        rootArrayStaff, new BackupResponseListener(this, isDesktop, 10), new BackupResponseListener(this, isDesktop, 11)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return params;
                    }

                };
                RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                arrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                        MyApplication.initialTimeoutMs,
                        MyApplication.maxNumRetries,
                        1f));
                queue.add(arrayRequest);
                // Set only after the request is queued; the response listeners handle the rest of
                // the flow.
                MyApplication.isInProcess = true;
            }else{
                // When every row was skipped, the desktop flow goes on to attendance instead of
                // waiting for a response.
                if(isDesktop) {
                    attendanceAPI(isDesktop);
                }
            }
        }else{
            if(isDesktop) {
                attendanceAPI(isDesktop);
            }
        }
    }


}
