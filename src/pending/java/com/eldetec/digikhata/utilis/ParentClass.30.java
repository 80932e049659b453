package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.database.Cursor;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.activity.pos.CallbackDispatcher;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Activity base that pushes locally changed rows (items, salaries) to Firebase and reports errors
 * to a shared error-log node.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity
{
    private DatabaseReference serverRef;

    private String todayDate;

    /**
     * Once "isMigrated" is set, the work is handed to itemsAPI on the shared executor and nothing
     * below runs. Otherwise each unsynced item row is written to the Realtime Database, and the
     * category sync always follows.
     */
    public void sendItemsToFirebase(DatabaseAssist DA)
    {
        if (SharedPreferenceClass.getBooleanValue("isMigrated",false))
        {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run()
                {
                    itemsAPI(false);
                }
            });
        }
        else
        {

            try
            {
                // Rows are never pushed while "isReverted" is set or "isAuthRequired" is "2". A
                // missing or empty phone skips the upload too.
                if (!SharedPreferenceClass.getBooleanValue("isReverted",false)
                        && !SharedPreferenceClass.getValue("isAuthRequired","").equals("2"))
                {
                    String phone =MyApplication.phone_without_plus;

                    if (phone!=null && !phone.isEmpty())
                    {
                        Cursor mCursorItems1 = DA.getNotSyncedItems();

                        if (mCursorItems1.getCount() > 0)
                        {
                            DatabaseReference itemsRef = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).
                                    child("Business");
                            while (mCursorItems1.moveToNext())
                            {
                                final String id = mCursorItems1.getString(mCursorItems1.getColumnIndexOrThrow("id"));
                                String name = mCursorItems1.getString(mCursorItems1.getColumnIndexOrThrow("name"));
                                String unit = mCursorItems1.getString(mCursorItems1.getColumnIndexOrThrow("unit"));
                                double qty = mCursorItems1.getDouble(mCursorItems1.getColumnIndexOrThrow("qty"));
                                // Locale.US number format inserts comma grouping and keeps at most
                                // three fraction digits. 1234.5678 becomes "1,234.568", and the
                                // comma is stripped below to give "1234.568".
                                String lowStock = NumberFormat.getNumberInstance(Locale.US).format(mCursorItems1.getDouble(mCursorItems1.getColumnIndexOrThrow("lowStock")));
                                String costPrice = NumberFormat.getNumberInstance(Locale.US).format(mCursorItems1.getDouble(mCursorItems1.getColumnIndexOrThrow("costPrice")));
                                String sellingPrice = NumberFormat.getNumberInstance(Locale.US).format(mCursorItems1.getDouble(mCursorItems1.getColumnIndexOrThrow("sellingPrice")));
                                String fbId = mCursorItems1.getString(mCursorItems1.getColumnIndexOrThrow("fbId"));
                                String createdAt = mCursorItems1.getString(mCursorItems1.getColumnIndexOrThrow("created_at"));
                                String updatedAt = mCursorItems1.getString(mCursorItems1.getColumnIndexOrThrow("updated_at"));

                                boolean deleteStatus = (mCursorItems1.getInt(mCursorItems1.getColumnIndexOrThrow("isDeleted")) > 0);
                                boolean editStatus = (mCursorItems1.getInt(mCursorItems1.getColumnIndexOrThrow("isEdited")) > 0);

                                // Prices and stock are sent as plain strings without grouping so
                                // that every device parses them the same way.
                                costPrice = costPrice.replace(",","");
                                sellingPrice = sellingPrice.replace(",","");
                                lowStock = lowStock.replace(",","");

                                String sPath =null;
                                String local_path = null;
                                String serverTimeFb = null;
                                String cat_id = null;
                                String barcode = null;

                                // These columns may be absent from the cursor.
                                // getColumnIndexOrThrow then throws and the value stays null
                                // instead of aborting the row.
                                try
                                {
                                    local_path = mCursorItems1.getString(mCursorItems1.getColumnIndexOrThrow("local_path"));
                                    sPath = mCursorItems1.getString(mCursorItems1.getColumnIndexOrThrow("storage_path"));
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                                try {
                                    serverTimeFb = mCursorItems1.getString(mCursorItems1.getColumnIndexOrThrow("serverTime"));
                                }
                                catch (Exception e){}

                                try {
                                    cat_id = emptyStringToNull(mCursorItems1.getString(mCursorItems1.getColumnIndexOrThrow("catId")));
                                }
                                catch (Exception e){}

                                try {
                                    barcode = emptyStringToNull(mCursorItems1.getString(mCursorItems1.getColumnIndexOrThrow("barcode")));
                                }
                                catch (Exception e){}

                                final String fb_id = fbId;
                                final String sPath_final = sPath;

                                final String finalLocal_path = local_path;
                                final double finalQty = qty;


                                final  Cursor itemsCursor = mCursorItems1;

                                Map<String, Object> item = new HashMap<>();

                                item.put("name" , name);
                                item.put("unit",unit);
                                item.put("qty",NumberFormat.getNumberInstance(Locale.US).format(finalQty).replace(",",""));
                                item.put("lowStock",lowStock);
                                item.put("sPath",sPath_final);
                                item.put("cat_id",cat_id);
                                item.put("barcode",barcode);
                                item.put("costPrice",costPrice);
                                item.put("sellingPrice",sellingPrice);
                                item.put("created_at",createdAt);
                                item.put("updated_at",updatedAt);

                                // pst_sync is only written when a server time is known. An empty
                                // value would otherwise clear the remote field on merge.
                                if (MyApplication.serverTime!=null && !MyApplication.serverTime.isEmpty())
                                {
                                    item.put("pst_sync",MyApplication.serverTime);
                                }

                                // A stored fbId means the record already has a remote node, so
                                // updateChildren merges into it. Rows without one get a new key
                                // below.
                                if (fb_id != null && !fb_id.isEmpty())
                                {
                                    if (deleteStatus)
                                    {
                                        // The local row is marked synced only after the server
                                        // confirms the write. A failed write leaves it for the
                                        // next pass.
                                        item.put("deleted",true);
                                        itemsRef.child(fb_id).updateChildren(item).addOnSuccessListener(new OnSuccessListener<Void>(){
                                            @Override
                                            public void onSuccess(Void unused)
                                            {
                                                DA.itemsDeleteStatus(id);
                                            }
                                        });
                                    }
                                    else
                                    {
                                        if (editStatus)
                                        {
                                            // A null value in updateChildren removes that child,
                                            // which undoes an earlier soft delete on the server.
                                            item.put("deleted",null);
                                            itemsRef.child(fb_id).updateChildren(item).addOnSuccessListener(new OnSuccessListener<Void>(){
                                                @Override
                                                public void onSuccess(Void unused)
                                                {
                                                    try
                                                    {
                                                        DA.changeStatusOfItem(id);
                                                    }
                                                    catch (Exception e)
                                                    {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });

                                            // A local_path of "deleted" marks an image removed on
                                            // the device, so the remote path and both stored files
                                            // are dropped. Any other path is uploaded only when no
                                            // remote path exists yet.
                                            if (local_path != null && !local_path.isEmpty())
                                            {
                                                if (local_path.equals("deleted"))
                                                {
                                                    if (sPath != null && !sPath.isEmpty())
                                                    {
                                                        itemsRef.child(fb_id).child("sPath").setValue(null);

                                                        // The name is the last 13 characters before the
                                                        // first ".jpg". If fewer than 13 remain, substring
                                                        // throws, the outer catch ends the whole loop and
                                                        // the rows after it are left for a later pass.
                                                        String sPath_cut = sPath.split(".jpg")[0];
                                                        String modifiedUid = sPath_cut.substring(sPath_cut.length() - 13);

                                                        String url = "Images/" + MyApplication.phone_without_plus + "/Items/" + modifiedUid + ".jpg";
                                                        String url_small = "Images/" + MyApplication.phone_without_plus + "/Items/" + modifiedUid + "_thumb.jpg";

                                                        StorageReference storageReference = FirebaseStorage.getInstance().getReference().child(url);
                                                        // Local image paths are cleared only when the
                                                        // full-size delete succeeds. The thumbnail delete
                                                        // below has no callback.
                                                        storageReference.delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                                                            @Override
                                                            public void onSuccess(Void unused)
                                                            {
                                                                DA.updateItemImagePaths(id);
                                                            }
                                                        });

                                                        StorageReference storageReferenceSmall = FirebaseStorage.getInstance().getReference().child(url_small);
                                                        storageReferenceSmall.delete();
                                                    }
                                                }
                                                else
                                                {
                                                    if (sPath == null || sPath.isEmpty())
                                                    {
                                                        saveItemImageToFirebaseStorage(DA,fb_id,local_path);
                                                    }
                                                }
                                            }
                                        }
                                        else
                                        {
                                            // This row already holds a key but is neither edited
                                            // nor deleted, so it is treated as a first upload and
                                            // carries the app, device and platform fields.
                                            String deviceId = SharedPreferenceClass.getValue("androidId",null);

                                            item.put("app",MyApplication.app_version);
                                            item.put("deviceId",deviceId);
                                            item.put("platform", "1");
                                            item.put("pst",serverTimeFb);

                                            itemsRef.child(fb_id).updateChildren(item).addOnSuccessListener(new OnSuccessListener<Void>(){
                                                @Override
                                                public void onSuccess(Void unused)
                                                {
                                                    try
                                                    {
                                                        DA.changeStatusOfItem(id);
                                                    }
                                                    catch (Exception e)
                                                    {
                                                        e.printStackTrace();
                                                    }
                                                    // The image upload waits for the record write so
                                                    // that it targets a node that now exists.
                                                    if (finalLocal_path != null && !finalLocal_path.isEmpty())
                                                    {
                                                        saveItemImageToFirebaseStorage(DA,fb_id,finalLocal_path);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }
                                else
                                {
                                    // New rows need their parent fId. A row without one is skipped
                                    // and stays unsynced.
                                    String fId = itemsCursor.getString(itemsCursor.getColumnIndexOrThrow("fId"));
                                    if (fId != null && !fId.isEmpty())
                                    {
                                        // push().getKey() only generates a key on the device;
                                        // nothing is written yet.
                                        String newFbId = itemsRef.child(fId).child("Inventory").push().getKey();
                                        if (newFbId != null && !newFbId.isEmpty())
                                        {

                                            String fbKey = fId+"/Inventory/"+newFbId;
                                            // The key is saved locally before the write. If the
                                            // write fails, the next pass finds an fbId and updates
                                            // the same node instead of creating a second one.
                                            DA.insert_fb_key_of_item(id, fId+"/Inventory/"+newFbId);

                                            if (deleteStatus)
                                            {
                                                item.put("deleted",true);
                                            }

                                            String deviceId = SharedPreferenceClass.getValue("androidId",null);
                                            item.put("app",MyApplication.app_version);
                                            item.put("deviceId",deviceId);
                                            item.put("platform", "1");
                                            item.put("pst",serverTimeFb);

                                            itemsRef.child(fbKey).updateChildren(item).addOnSuccessListener(new OnSuccessListener<Void>(){
                                                @Override
                                                public void onSuccess(Void unused)
                                                {
                                                    try
                                                    {
                                                        DA.changeStatusOfItem(id);
                                                    }
                                                    catch (Exception e)
                                                    {
                                                        e.printStackTrace();
                                                    }
                                                    if (finalLocal_path != null && !finalLocal_path.isEmpty())
                                                    {
                                                        saveItemImageToFirebaseStorage(DA, fbKey,finalLocal_path);
                                                    }

                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception ends the loop, so the remaining rows wait for the next call.
                e.printStackTrace();
            }

            // This runs outside the try and ignores the reverted and auth checks above.
            sendItemCategoryToFirebase(DA);
            
        }
    }

    /**
     * Runs only while "sendBackupLogs" is on. The message itself, with spaces turned into
     * underscores, is the key, so repeats of the same error overwrite one entry. Characters that
     * Realtime Database keys reject make child() throw, and the catch drops the report.
     */
    public void sendNFCError(String error)
    {
        try
        {
            if (SharedPreferenceClass.getBooleanValue("sendBackupLogs",false))
            {
                // Created lazily and shared with sendServerError.
                if (serverRef==null)
                {
                    serverRef = FirebaseDatabase.getInstance().getReference("Server_Error_Logs");
                }

                String nn = error.replaceAll(" ", "_");

                serverRef.child("NFC").child(nn).setValue(error);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Posts a transactional SMS, always sent from the account's own number. The response body is
     * ignored, and failures go to the CallbackDispatcher.
     */
    public void sendSMS(final String to, final String text, final String type)
    {
        StringRequest request = new StringRequest(Request.Method.POST, "https://sms-api.example/api/sms/transactional", new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {

            }
        }, new CallbackDispatcher(18))
        {

            @Override
            public Map<String, String> getParams()
            {
                Map<String, String> MyData = new HashMap<>();
                MyData.put("number", MyApplication.phone_without_plus);
                MyData.put("to", to);
                MyData.put("text", text);
                return MyData;
            }
        };

        // A new request queue is created on every call.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        // Timeout is 30 seconds. With a retry count of -1, Volley's retry check fails after the
        // first attempt, so a failed send is never retried.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);

    }


    /**
     * Once migrated, salaryAPI takes over. Otherwise only salary rows that already have a remote
     * key are pushed, and rows without fbId are left untouched here.
     */
    public void sendSalarytoFirebase(DatabaseAssist DA)
    {
        if (SharedPreferenceClass.getBooleanValue("isMigrated",false))
        {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run()
                {
                    salaryAPI(false);
                }
            });
        }
        else
        {

            try
            {
                // Unlike the item sync, this returns and nothing else runs.
                if (SharedPreferenceClass.getBooleanValue("isReverted",false)
                        || SharedPreferenceClass.getValue("isAuthRequired","").equals("2"))
                {
                    return;
                }

                Cursor mCursorSalary = DA.getSalary();

                // Reassigned for every row and read synchronously, so callbacks never see a later
                // row's value.
                boolean isAdvance;

                if (mCursorSalary.getCount()>0)
                {

                    DatabaseReference staffRef = FirebaseDatabase.getInstance().getReference().child("Users").child(MyApplication.phone_without_plus).
                            child("Business");

                    new StaffModel();

                    while (mCursorSalary.moveToNext())
                    {
                        final String id = mCursorSalary.getString(mCursorSalary.getColumnIndexOrThrow("id"));
                        final String entryDate = mCursorSalary.getString(mCursorSalary.getColumnIndexOrThrow("entryDate"));
                        final String updated_at = mCursorSalary.getString(mCursorSalary.getColumnIndexOrThrow("updated_at"));
                        final String amount = mCursorSalary.getString(mCursorSalary.getColumnIndexOrThrow("amount"));
                        final String fbId = mCursorSalary.getString(mCursorSalary.getColumnIndexOrThrow("fbId"));
                        final String paymentDate = mCursorSalary.getString(mCursorSalary.getColumnIndexOrThrow("paymentDate"));
                        final String details = mCursorSalary.getString(mCursorSalary.getColumnIndexOrThrow("details"));
                        final String created_at = mCursorSalary.getString(mCursorSalary.getColumnIndexOrThrow("created_at"));

                        final boolean deleted = (mCursorSalary.getInt(mCursorSalary.getColumnIndexOrThrow("isDeleted")) > 0);
                        final boolean edited = (mCursorSalary.getInt(mCursorSalary.getColumnIndexOrThrow("isEdited")) > 0);

                        isAdvance = (mCursorSalary.getInt(mCursorSalary.getColumnIndexOrThrow("isAdvance")) > 0);
                        String server_time_fb = null;

                        try {
                            server_time_fb = mCursorSalary.getString(mCursorSalary.getColumnIndexOrThrow("serverTime"));
                        }
                        catch (Exception e){}

                        if (fbId != null && !fbId.isEmpty())
                        {
                            Map<String, Object> salary = new HashMap<>();
                            if (deleted)
                            {
                                // The delete payload omits isAdvance and clears the row through
                                // updateSalaryStatus. An edited row uses updateStatusSalary
                                // instead.
                                salary.put("amount", amount);
                                salary.put("paymentDate", paymentDate);
                                salary.put("updated_at", updated_at);
                                salary.put("deleted", true);
                                salary.put("created_at", created_at);
                                // Details are only added when non-empty. Because updateChildren
                                // merges, clearing details locally leaves the old remote text in
                                // place.
                                if (details != null && !details.isEmpty())
                                {
                                    salary.put("details", details);
                                }
                                staffRef.child(fbId).updateChildren(salary).addOnSuccessListener(new OnSuccessListener<Void>()
                                {
                                    @Override
                                    public void onSuccess(Void unused)
                                    {
                                        DA.updateSalaryStatus(id);
                                    }
                                });
                            }
                            else
                            {
                                if (edited)
                                {
                                    salary.put("amount", amount);
                                    salary.put("paymentDate", paymentDate);
                                    salary.put("updated_at", updated_at);
                                    salary.put("isAdvance",isAdvance);
                                    // Null removes any earlier "deleted" flag on the server.
                                    salary.put("deleted", null);
                                    salary.put("created_at", created_at);
                                    if (details != null && !details.isEmpty())
                                    {
                                        salary.put("details", details);
                                    }
                                    staffRef.child(fbId).updateChildren(salary).addOnSuccessListener(new OnSuccessListener<Void>()
                                    {
                                        @Override
                                        public void onSuccess(Void unused)
                                        {
                                            DA.updateStatusSalary(id);
                                        }
                                    });
                                }
                                else
                                {
                                    salary.put("amount", amount);
                                    salary.put("paymentDate", paymentDate);
                                    salary.put("updated_at", updated_at);
                                    salary.put("isAdvance",isAdvance);
                                    salary.put("deleted", null);
                                    salary.put("created_at", created_at);
                                    if (details != null && !details.isEmpty())
                                    {
                                        salary.put("details", details);
                                    }

                                    staffRef.child(fbId).updateChildren(salary).addOnSuccessListener(new OnSuccessListener<Void>()
                                    {
                                        @Override
                                        public void onSuccess(Void unused)
                                        {
                                            DA.updateSalaryStatus(id);
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes to Server_Error_Logs/phone/androidId/date/node. A second error for the same node on
     * the same date replaces the first.
     */
    public void sendServerError(String node, String error)
    {
        try
        {
            if (SharedPreferenceClass.getBooleanValue("sendBackupLogs",false))
            {
                String androidId = nullStringToEmpty( SharedPreferenceClass.getValue("androidId",""));
                if (androidId==null)
                {
                    return;
                }

                if (serverRef==null)
                {
                    serverRef = FirebaseDatabase.getInstance().getReference("Server_Error_Logs");

                    // The date is fixed the first time it is set and is not refreshed, so a
                    // process running past midnight keeps logging under the earlier day.
                    todayDate = new SimpleDateFormat("yyyy_MM_dd", Locale.US).format(new Date());
                }

                // serverRef may already have been created by sendNFCError without a date
                if (todayDate==null)
                {
                    todayDate = new SimpleDateFormat("yyyy_MM_dd", Locale.US).format(new Date());
                }

                // The time prefix uses the device clock, not server time.
                String timeofEvent = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
                String eError = timeofEvent+" - auto - "+error;
                serverRef.child(MyApplication.phone_without_plus).child(androidId).child(todayDate).child(node).setValue(eError);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
