package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ConfigFetchContinuation;
import com.eldetec.digikhata.activity.bankbook.NotificationAndReceiverHelper;
import com.eldetec.digikhata.activity.cashRegister.CashInOutActivity;
import com.eldetec.digikhata.activity.cashRegister.PreviousDateAdListener;
import com.eldetec.digikhata.activity.payments.RegisterationActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.service.CancelNotificationIntentService;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base activity holding shared sync, notification and formatting helpers. The lint suppression
 * covers its not being declared in the manifest itself.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {

    private PaymentModel model;
    private List<String> logList;
    private boolean isPagination = false;
    private boolean stopAutoBackup = false;




    public void promptPaymentDialog(Context context,PaymentModel model,String status,String replyMessage){
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_payment_status);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        ImageView ivIcon = dialog.findViewById(R.id.ivIcon);
        Button btnYes = dialog.findViewById(R.id.btnYes);

        loadLanguage();

        // Status "0" shows the success icon; any other value shows the failure icon. A null status
        // throws.
        if (status.equals("0")){
            ivIcon.setImageResource(R.drawable.ic_tick);
        }else{
            ivIcon.setImageResource(R.drawable.ic_cross);
        }
        tvMsg.setText(replyMessage);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(context instanceof RegisterationActivity){
                    ((RegisterationActivity) context).finish();
                }
                dialog.dismiss();
            }
        });
        // A transparent window background lets only the layout's own background show.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so btnYes is the only way out. When shown over RegisterationActivity, it
        // also closes that activity.
        dialog.setCancelable(false);
        dialog.show();
    }

    public void quickEntryNotification(Context context){
        String businessId =SharedPreferenceClass.getValue("business_id","1");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        //CASH OUT INIT
        Intent i2 = new Intent(context, CashInOutActivity.class);
        i2.putExtra("bId",businessId);
        i2.putExtra("eId","");
        i2.putExtra("type","new");
        i2.putExtra("color","red");
        i2.putExtra("entryDate",today);
        i2.putExtra("from","notification");
        i2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        TaskStackBuilder stackBuilder2 = TaskStackBuilder.create(context);
        stackBuilder2.addNextIntent(i2);
        // The two actions use distinct request codes (1 and 2). PendingIntent matching ignores
        // extras, so with equal codes the cash-in and cash-out intents would collapse into one.
        // FLAG_UPDATE_CURRENT refreshes the extras, including today's entryDate.
        PendingIntent cashOutIntent = stackBuilder2.getPendingIntent(1, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        //CASH IN INIT
        Intent i1 = new Intent(context, CashInOutActivity.class);
        i1.putExtra("bId",businessId);
        i1.putExtra("eId","");
        i1.putExtra("type","new");
        i1.putExtra("color","green");
        i1.putExtra("entryDate",today);
        i1.putExtra("from","notification");
        i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        //Build back stack
        TaskStackBuilder stackBuilder1 = TaskStackBuilder.create(context);
        stackBuilder1.addNextIntent(i1);
        PendingIntent cashInIntent = stackBuilder1.getPendingIntent(2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent cancelIntent = PendingIntent.getService(context,0,new Intent(context,CancelNotificationIntentService.class), PendingIntent.FLAG_IMMUTABLE);

        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_quick_entry);
        remoteViews.setOnClickPendingIntent(R.id.linearOut,cashOutIntent);
        remoteViews.setOnClickPendingIntent(R.id.linearIn,cashInIntent);
        remoteViews.setOnClickPendingIntent(R.id.ivClear, cancelIntent);

        // Ongoing and not auto-cancelled, so the user cannot swipe it away. The ivClear action is
        // its dismiss control.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "quick_entry_id")
                .setSmallIcon(R.drawable.fcm_logo_new)
                .setCustomContentView(remoteViews)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setPriority(NotificationCompat.PRIORITY_LOW).setAutoCancel(false).setOngoing(true);
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from API 26. The channel must be registered before notify or the
        // notification is dropped there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = NotificationAndReceiverHelper.createQuickEntryChannel();
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // A fixed id means each call replaces the same ongoing notification instead of stacking
        // copies.
        notificationManager.notify(112233, builder.build());

    }

    public String randomString(int length) {
        String alphabets="abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_-";
        StringBuilder s= new StringBuilder();
        // Draws one character per position from the alphabet string. A length of 0 or less yields
        // an empty string.
        for (int i = 0; i < length; i++) {
            int ch = new Random().nextInt(63);
            char a = alphabets.charAt(ch);
            s.append(a);
        }
        return s.toString();
    }

    public void refreshToken(String number, boolean paging){
        // No refresh request is made while the API is marked under maintenance.
        if (!MyApplication.apiMaintenance){
            String url= Urls.baseUrl+"/auth/refreshToken";

            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new ConfigFetchContinuation(this, number, paging, 2), new PreviousDateAdListener(this,0)) {
                @Override
                public Map<String, String> getHeaders() {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                    return headers;
                }
            };

            RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    MyApplication.initialTimeoutMs,
                    MyApplication.maxNumRetries,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Caching is off so every token refresh goes to the server.
            stringRequest.setShouldCache(false);
            requestQueue.add(stringRequest);

        }
    }


    /**
     * Strips a Pakistani country prefix and a trunk zero, keeping digits only. Null or empty input
     * is returned unchanged. Examples: "0300 1234567" -> "3001234567", "0092300..." -> "92300..."
     * -> "300...", "+92300..." -> "92300..." (the '+' is already stripped) -> "300...".
     */
    public String remove92(String number){
        if (number == null || number.isEmpty()){
            return number;
        }
        number = number.trim();
        number = number.replaceAll("[^0-9]", "");
        if (!number.isEmpty() && number.length()>3){

            String charAt=number.substring(0,1);
            String str = number.substring(0, 3);
            String subString = number.substring(0,2);

            if (subString.equals("03")){
                number = number.substring(1);
            }else if (subString.equals("00")){
                number = number.substring(2);
            }else if (!charAt.equals("3")){
                if (str.equals("+92")){
                    number = number.substring(1);
                }
            }
        }


        // Runs for every input, including ones of three digits or fewer. Because the string starts
        // with "92", replaceFirst removes only that leading pair.
        if (number.startsWith("92")){
            number=number.replaceFirst("92","");
        }
        return number;
    }

    public void reportProgress(int index,int total,ProgressDialog loading){
        // Integer percentage: index 3 of total 8 gives 300 / 8 = 37. A total of 0 throws
        // ArithmeticException. A result of 0 is not shown.
        int count = index * 100;
        int progress = count/total;
        if (progress > 0){
            // The dialog may be updated from a worker thread, so the message change is posted to
            // the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loading.setMessage("Please wait a moment ("+progress+"%)");
                }
            });

        }
    }

    public void requestMoney(Context context,PaymentModel model,String status){
        sendWhatsApp(context,model,status);
    }

    public void salaryAPI(boolean paging){
        if (MyApplication.apiMaintenance || MyApplication.isInProcess){
            return;
        }

        stopAutoBackup = SharedPreferenceClass.getBooleanValue("stopAutoBackup",false);

        Cursor cursor = MyApplication.DA.getSalaryPaginated(MyApplication.perPageCount);


        if (cursor.getCount() > 0){
            logList = new ArrayList<>();
            // A full page implies more rows may remain, so the next page is requested after this
            // batch.
            isPagination = cursor.getCount() == MyApplication.perPageCount;
            JSONArray jsonArray = new JSONArray();
            String androidId = SharedPreferenceClass.getValue("androidId","");
            while (cursor.moveToNext()){
                String staffServerId = cursor.getString(cursor.getColumnIndexOrThrow("sServerId"));
                // Rows whose staff has no server id yet are left out of this batch. A non-empty id
                // must be numeric for parseInt.
                if (staffServerId == null || staffServerId.isEmpty()){
                    continue;
                }
                int staffId = Integer.parseInt(staffServerId);

                String offlineId = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                // An empty offline id, or one containing letters, is replaced with a new one. The
                // new value is used only if the database update succeeded, so the payload always
                // matches the stored row.
                if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()){
                    String generatedId = newOfflineId();
                    int success = MyApplication.DA.updateOfflineId("Salary",id,generatedId);
                    if (success > 0){
                        offlineId = generatedId;
                    }
                }
                String serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
                cursor.getString(cursor.getColumnIndexOrThrow("entryDate"));
                String updatedAt = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                double amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                String fbId = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
                String paymentDate = cursor.getString(cursor.getColumnIndexOrThrow("paymentDate"));
                String details = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                String created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                int isAdvance = cursor.getInt(cursor.getColumnIndexOrThrow("isAdvance")) > 0 ? 1 : 0;
                int isDeleted = cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted")) > 0 ? 1 : 0;

                // Timestamps not exactly 19 characters long (the length of "yyyy-MM-dd HH:mm:ss")
                // are normalised through correctDates before sending.
                if (created_at != null && created_at.length() != 19){
                    created_at = correctDates(created_at);
                }

                if (updatedAt != null && updatedAt.length() != 19){
                    updatedAt = correctDates(updatedAt);
                }

                String c_ref = "";
                // getColumnIndexOrThrow throws if the cursor has no "ref" column. In that case ref
                // is sent as an empty string.
                try {
                    c_ref = cursor.getString(cursor.getColumnIndexOrThrow("ref"));
                }catch (Exception e){
                }

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("staff_id",staffId);

                    jsonObject.put("offline_id",offlineId);
                    jsonObject.put("serverId",nullToEmpty(serverId));
                    jsonObject.put("amount",amount);
                    jsonObject.put("paymentDate",nullToEmpty(paymentDate));
                    jsonObject.put("details",nullToEmpty(details));
                    jsonObject.put("created_at",nullToEmpty(created_at));
                    jsonObject.put("updated_at",nullToEmpty(updatedAt));
                    jsonObject.put("app",MyApplication.app_version);
                    jsonObject.put("platform","1");
                    jsonObject.put("device_id",nullToEmpty(androidId));


                    if (isDeleted != 0){
                        jsonObject.put("deleted",1);
                    }else{
                        jsonObject.put("deleted",0);
                    }
                    jsonObject.put("pDel",0);


                    if (isAdvance != 0){
                        jsonObject.put("isAdvance",1);
                    }else{
                        jsonObject.put("isAdvance",0);
                    }

                    jsonObject.put("fb_key",getFbKey(fbId));
                    jsonObject.put("ref",c_ref);
                    jsonArray.put(jsonObject);

                }catch (Exception e){
                    // A row that fails to serialise is logged and left out of the batch; the rest
                    // are still sent.
                    sendBackupLogs("salary",jsonObject,e);
                }
            }
            if (jsonArray.length() > 0){
                String url = Urls.backupUrl+"/salary/bulkCreateUpdateSalary";
                JsonArrayRequest stringRequest = new JsonArrayRequest(Request.Method.POST, url, jsonArray, new BackupResponseListener(this, paging, 7), new BackupResponseListener(this, paging, 8)){
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("Authorization","Bearer "+MyApplication.loginToken);
                        return headers;
                    }
                };

                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                        MyApplication.initialTimeoutMs,
                        MyApplication.maxNumRetries,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(stringRequest);//add request to queue
                // Set after queueing so the early return at the top blocks overlapping uploads
                // while this flag stays true.
                MyApplication.isInProcess = true;
            }else{
                if (paging){
                    transactionImagesAPI(true);
                }
            }
        }else{
            if (paging){
                transactionImagesAPI(true);
            }
        }
    }

    public void saveCashImagesToFirebaseStorage(DatabaseAssist DA){
        try {
            // The phone number is a path segment in both Storage and the database, so nothing runs
            // without it or without a connection.
            if (MyApplication.phone_without_plus == null || MyApplication.phone_without_plus.isEmpty()|| !isOnline()){
                return;
            }
            ArrayList<ImageModel> list = DA.getAllCashImages();
            if (list.size() > 0){
                assignPhone();

                StorageReference instance = FirebaseStorage.getInstance().getReference();
                UploadTask upLoadTask;

                StorageReference imagesRef = instance.child("Images").child(MyApplication.phone_without_plus).child("CashRegister");
                DatabaseReference mRef = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");

                for (int i = 0; i < list.size(); i++) {
                    ImageModel imageModel = list.get(i);
                    String id = imageModel.getId();
                    String fbId = imageModel.getFb_id();
                    String localPath = imageModel.getLocal_path();
                    String storagePath = imageModel.getStorage_path();

                    // The fbId keys the database node, so entries without it cannot be synced.
                    if (fbId == null || fbId.isEmpty()){
                        continue;
                    }

                    //No storage path yet: upload the local file
                    if (storagePath == null || storagePath.isEmpty()) {
                        if (localPath != null && !localPath.isEmpty() && !localPath.equals("deleted")) {
                            // The upload name is the last 13 characters before ".jpg". Example:
                            // ".../1234567890123.jpg" becomes "1234567890123.jpg". A shorter path
                            // throws StringIndexOutOfBoundsException, which the outer catch
                            // swallows, so the remaining images in the list are skipped for this
                            // pass.
                            String str1 = localPath.split(".jpg")[0];
                            String customName = str1.substring(str1.length() - 13);
                            String name = customName + ".jpg";

                            Uri uri = Uri.parse(localPath);

                            upLoadTask = imagesRef.child(name).putFile(uri);
                            upLoadTask.addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                                @Override
                                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                                    imagesRef.child(name).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                                        @Override
                                        public void onSuccess(Uri uri) {
                                            // When the image has successfully uploaded, get its download URL
                                            String storageLocation = uri.toString();
                                            // Save the download URL in the database
                                            mRef.child(fbId).child("sPath").setValue(storageLocation).addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void unused) {
                                                    try {
                                                        // The row is marked uploaded only after the upload,
                                                        // the URL lookup and the database write have all
                                                        // succeeded. A failure at any step leaves it pending
                                                        // for the next call.
                                                        DA.updateCashImagesStatus(id, true);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                        continue;
                    }

                    if (localPath != null && !localPath.isEmpty() && localPath.equals("deleted")){
                        // Mark as deleted and remove the stored file
                        mRef.child(fbId).child("deleted").setValue(true);
                        // Storage paths here are download URLs whose slashes are encoded as %2F,
                        // so splitting on "2F" and taking the last piece yields the file name.
                        // Example:
                        // ".../o/Images%2FPHONE%2FCashRegister%2F1234567890123.jpg?alt=media"
                        // gives "1234567890123.jpg". The ".jpg" split is a regex, so "." matches
                        // any character.
                        String[] split = storagePath.split(".jpg")[0].split("2F");
                        String name = storagePath.split(".jpg")[0].split("2F")[(split.length - 1)] + ".jpg";

                        String phone = MyApplication.phone_without_plus;
                        String refLocation="Images/"+phone+"/CashRegister/"+name;
                        StorageReference reference = FirebaseStorage.getInstance().getReference().child(refLocation);

                        reference.delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                try {
                                    DA.deleteCashTrxImage(id);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // A "not exist" failure means the stored file is already gone, so
                                // the local row is removed as if the delete had succeeded. Any
                                // other failure keeps the row for a later pass.
                                if (e.getMessage() != null && e.getMessage().contains("not exist")){
                                    try {
                                        DA.deleteCashTrxImage(id);
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                    }
                                }

                            }
                        });
                    }else{
                        // Already uploaded: save the storage path in the database
                        mRef.child(fbId).child("sPath").setValue(storagePath).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {

                                try {
                                    DA.updateCashImagesStatus(id, true);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                }

            }

        }catch (Exception | OutOfMemoryError e){
            e.printStackTrace();
        }
    }

    public void saveClientImageToFirebaseStorage(DatabaseAssist DA, String ledgerK, String path) {
        try {
            assignPhone();
            StorageReference storageRef = FirebaseStorage.getInstance().getReference().child("Images").child(MyApplication.phone_without_plus).child("Clients");
            Uri uri = Uri.parse(path);

            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            }catch (IOException e){
                e.printStackTrace();
            }
            if (bitmap != null) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byte[] data = byteArrayOutputStream.toByteArray();
                // The image name is the last 17 characters of the path, e.g. "1234567890123.jpg".
                // A path shorter than 17 characters throws StringIndexOutOfBoundsException, which
                // is not caught here because only OutOfMemoryError is.
                String imageName = path.substring(path.length()-17);

                UploadTask uploadTask = storageRef.child(imageName).putBytes(data);
                uploadTask.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                    }
                }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                        storageRef.child(imageName).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri downloadUrl) {
                                String storageLocation = downloadUrl.toString();
                                FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(ledgerK).child("sPath").setValue(storageLocation);
                                //storage path to database
                                DA.insertClientStoragePath(ledgerK,storageLocation);
                            }
                        });
                    }
                });

                // On Android 11 and later the thumbnail is the same bitmap recompressed at quality
                // 10. Earlier versions read a prepared file from the sibling "Thumbnails/" folder
                // instead. Either way the name drops ".jpg" and adds "_thumb.jpg":
                // "1234567890123.jpg" -> "1234567890123_thumb.jpg".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream);
                    byte[] thumbnailData = byteArrayOutputStream.toByteArray();
                    // Recycle only after the last compress; the uploads use the byte arrays, not
                    // the bitmap.
                    bitmap.recycle();

                    UploadTask uploadTaskThumbnail = storageRef.child(imageName.substring(0,imageName.length()-4)+"_thumb.jpg").putBytes(thumbnailData);
                    uploadTaskThumbnail.addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception exception) {
                        }
                    }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                        }
                    });
                }else{
                    bitmap.recycle();
                    Bitmap thumbnailBm = null;
                    //uploading thumb as well
                    String thumbnailPath = path.substring(0,path.length()-17);
                    // imageName is already 17 characters long, so this substring returns it
                    // unchanged.
                    String imgName = imageName.substring(imageName.length()-17);

                    Uri thumUri = Uri.parse(thumbnailPath+"Thumbnails/"+imgName);
                    try {
                        thumbnailBm = MediaStore.Images.Media.getBitmap(getContentResolver(), thumUri);
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                    if (thumbnailBm != null) {
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        thumbnailBm.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        byte[] thumbData = outputStream.toByteArray();
                        thumbnailBm.recycle();
                        UploadTask uploadTaskThumbnail = storageRef.child(imageName.substring(0,imageName.length()-4)+"_thumb.jpg").putBytes(thumbData);
                        uploadTaskThumbnail.addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception exception) {
                            }
                        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                            }
                        });
                    }
                }

            }
        }catch (OutOfMemoryError e){
            e.printStackTrace();
        }
    }



}
