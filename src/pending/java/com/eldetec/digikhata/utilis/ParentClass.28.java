package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.eldetec.digikhata.activity.UploadFailureListener;
import com.eldetec.digikhata.activity.UploadSnapshotListener;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.PaymentModel;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * Base activity that holds the Firebase sync helpers for clients, transaction files and error
 * reports.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {

    private PaymentModel model;
    /**
     * Only meaningful during one sendImagesToStorage pass. It is reset at the start of each pass.
     */
    private int uploaded = 0;


    /**
     * Sends locally changed client rows to Users/<phone>/Business in the realtime database, then
     * syncs client accounts. It does nothing when no phone number is set.
     */
    public void sendClientToFirebase(DatabaseAssist DA) {
        // After migration, the client sync is handed to clientAPI on the background executor.
        // Nothing else in this method runs, including the account sync at the end.
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    clientAPI(false);
                }
            });
            return;
        }
        // Reverted accounts, and accounts where isAuthRequired is "2", are not synced at all.
        if (SharedPreferenceClass.getBooleanValue("isReverted", false)
                || SharedPreferenceClass.getValue("isAuthRequired", "").equals("2")) {
            return;
        }
        String phone_without_plus = MyApplication.phone_without_plus;
        if (phone_without_plus != null && !phone_without_plus.isEmpty()) {
            Cursor cursor = DA.getClients();
            int isDeleted, isEdited, type = 0, isArchived = 0;
            String iD_of_client, imagePath;
            String thumbImage;
            String phone = null, countryCode = null;
            String clientName = "", address = null, amount, subAmount, payDate, localPath = null, phone2 = null, code2 = null;
            String notification, fbId, fId, old_key, sPath = null;
            String cnic = null;
            String createdAt = null, updatedAt = null;
            String location = null;
            String serverTime = null;
            // The Business reference is built only when there are rows to send.
            if (cursor.getCount() > 0) {
                DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users")
                        .child(MyApplication.phone_without_plus).child("Business");
                while (cursor.moveToNext()) {
                    // These variables are declared outside the loop. They are reset on every row
                    // so that optional columns missing from this row cannot carry values over from
                    // the previous client.
                    type = 0;
                    isArchived = 0;
                    cnic = null;
                    localPath = null;
                    sPath = null;
                    serverTime = null;
                    phone2 = null;
                    code2 = null;
                    iD_of_client = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    clientName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                    location = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                    amount = cursor.getString(cursor.getColumnIndexOrThrow("amount"));
                    subAmount = cursor.getString(cursor.getColumnIndexOrThrow("subamount"));
                    payDate = cursor.getString(cursor.getColumnIndexOrThrow("paydate"));
                    address = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                    notification = cursor.getString(cursor.getColumnIndexOrThrow("notification"));
                    fbId = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                    isDeleted = cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted"));
                    isEdited = cursor.getInt(cursor.getColumnIndexOrThrow("isEdited"));
                    createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                    updatedAt = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                    // getColumnIndexOrThrow throws when a column is absent. Each optional column
                    // is read in its own try, so a missing column leaves the default: null for
                    // strings and 0 for type and isArchived.
                    try {
                        localPath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                        sPath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    try {
                        type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                    } catch (Exception e) {

                    }
                    try {
                        isArchived = cursor.getInt(cursor.getColumnIndexOrThrow("isArchived"));
                    } catch (Exception e) {

                    }
                    String result_phone = null;
                    countryCode = null;
                    if (phone != null && !phone.isEmpty()) {
                        // A phone stored as "<code>-<number>" is split into its parts, and the
                        // code keeps only digits. For example, "+92-3001234567" gives countryCode
                        // "92", and the number goes through remove92. Any other shape is passed
                        // whole to formatPhone and leaves countryCode null.
                        String[] phoneWithoutCodeArray = phone.split("-");
                        if (phoneWithoutCodeArray.length == 2) {
                            countryCode = phoneWithoutCodeArray[0];
                            countryCode = countryCode.replaceAll("[^0-9]", "");
                            result_phone = phoneWithoutCodeArray[1];
                            result_phone = remove92(result_phone);
                        } else {
                            result_phone = formatPhone(phone);
                        }
                        // An empty number after formatting clears both the number and its code, so
                        // neither is sent.
                        if (result_phone.isEmpty()) {
                            result_phone = null;
                            countryCode = null;
                        }
                    }
                    String house = null, nearby = null, postcode = null, city = null, province = null;
                    // Text containing "you'll" counts as no address, and null is sent. Otherwise
                    // the value is parsed as JSON with flat, landmark, pincode, city and state
                    // keys.
                    if (address != null && !address.isEmpty() && !address.toLowerCase().contains("you'll")) {
                        try {
                            JSONObject jsonObject = new JSONObject(address);
                            house = jsonObject.getString("flat");
                            nearby = jsonObject.getString("landmark");
                            postcode = jsonObject.getString("pincode");
                            city = jsonObject.getString("city");
                            province = jsonObject.getString("state");
                            // Parts are joined with single spaces, so an empty part leaves a
                            // double space. For example, flat "12", landmark "", pincode "54000",
                            // city "A" and state "" give "12  54000 A".
                            address = house + " " + nearby + " " + postcode + " " + city + " " + province;
                            address = address.trim();

                            if (house.isEmpty()) {
                                house = null;
                            }
                            if (nearby.isEmpty()) {
                                nearby = null;
                            }
                            if (postcode.isEmpty()) {
                                postcode = null;
                            }
                            if (city.isEmpty()) {
                                city = null;
                            }
                            if (province.isEmpty()) {
                                province = null;
                            }
                            if (address.isEmpty()) {
                                address = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        address = null;
                    }
                    try {
                        serverTime = cursor.getString(cursor.getColumnIndexOrThrow("serverTime"));
                    } catch (Exception e) {

                    }
                    // phone2 and cnic share one try. If the phone2 column is absent, cnic is not
                    // read either and stays null.
                    try {
                        phone2 = cursor.getString(cursor.getColumnIndexOrThrow("phone2"));
                        if (phone2 != null && !phone2.isEmpty()) {
                            String[] phoneWithoutCodeArray = phone2.split("-");
                            if (phoneWithoutCodeArray.length == 2) {
                                code2 = phoneWithoutCodeArray[0];
                                code2 = code2.replaceAll("[^0-9]", "");
                                phone2 = remove92(phoneWithoutCodeArray[1]);
                            } else {
                                phone2 = formatPhone(phone2);
                            }
                            if (phone2.isEmpty()) {
                                phone2 = null;
                                code2 = null;
                            }
                        } else {
                            phone2 = null;
                            code2 = null;
                        }
                        cnic = cursor.getString(cursor.getColumnIndexOrThrow("cnic"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Effectively final copies, because the anonymous listeners below capture them
                    // after the loop variables have moved on to later rows.
                    String finalPhone = result_phone;
                    int finalIsDeleted = isDeleted;
                    String finalLocalPath = localPath;
                    String finalCreatedAt = createdAt;
                    String finalUpdatedAt = updatedAt;
                    String finalIdentifier = iD_of_client;
                    String finalClientName = clientName;
                    String finalLocation = location;
                    String finalAddress = address;
                    String finalCountryCode = countryCode;
                    String finalPayDate = payDate;
                    String finalNotification = notification;
                    String finalSPath = sPath;
                    String finalAmount = amount;
                    String finalSubAmount = subAmount;
                    String finalServerTime = serverTime;
                    String finalHouse = house;
                    String finalNearby = nearby;
                    String finalPostcode = postcode;
                    String finalCity = city;
                    String finalProvince = province;
                    int finalType = type;
                    int finalIsArchived = isArchived;
                    String finalPhone2 = phone2;
                    String finalCode2 = code2;
                    String finalCnic = cnic;
                    // No Firebase key yet, so this is a new record: a key is generated under the
                    // business node named by fId, and the record is written at fId/Clients/<key>,
                    // relative to Users/<phone>/Business. Rows with no fId are skipped and stay
                    // unsent.
                    if (fbId == null || fbId.isEmpty()) {
                        fId = cursor.getString(cursor.getColumnIndexOrThrow("fId"));
                        if (fId != null && !fId.isEmpty()) {
                            // push().getKey() only generates a unique key on the device; nothing
                            // is written until updateChildren runs.
                            old_key = databaseReference.child(fId).child("Clients").push().getKey();
                            if (old_key != null && !old_key.isEmpty()) {
                                String fb_id = fId + "/Clients/" + old_key;
                                // The key is stored locally before the write is attempted. If the
                                // write then fails, later runs find fb_id set and take the
                                // existing-key branches below instead of generating another key.
                                DA.insert_fb_key_of_client(iD_of_client, fb_id);
                                Map<String, Object> client = new HashMap<>();
                                client.put("name", finalClientName);
                                client.put("type", finalType);
                                client.put("isArchived", finalIsArchived);
                                client.put("amount", finalAmount);
                                client.put("subamount", finalSubAmount);
                                client.put("address", finalAddress);
                                client.put("created_at", finalCreatedAt);
                                client.put("updated_at", finalUpdatedAt);
                                // Type 2 records send account and title in place of the phone, pay
                                // date, image and address-part fields.
                                if (type == 2) {
                                    client.put("account", finalLocation);
                                    client.put("title", finalNotification);
                                } else {
                                    client.put("phone", finalPhone);
                                    client.put("country_code", finalCountryCode);
                                    client.put("paydate", finalPayDate);
                                    client.put("notification", finalNotification);
                                    client.put("sPath", finalSPath);
                                    client.put("house", finalHouse);
                                    client.put("nearby", finalNearby);
                                    client.put("postcode", finalPostcode);
                                    client.put("city", finalCity);
                                    client.put("province", finalProvince);
                                    client.put("phone2", finalPhone2);
                                    client.put("code2", finalCode2);
                                    client.put("cnic", finalCnic);
                                }

                                if (finalIsDeleted > 0) {
                                    client.put("deleted", true);
                                }
                                String android_id = SharedPreferenceClass.getValue("androidId", null);
                                client.put("app", MyApplication.app_version);
                                client.put("deviceId", android_id);
                                client.put("platform", "1");
                                client.put("pst", finalServerTime);
                                // pst_sync is sent only when a server time has already been
                                // obtained.
                                if (MyApplication.serverTime != null && !MyApplication.serverTime.isEmpty()) {
                                    client.put("pst_sync", MyApplication.serverTime);
                                }
                                // updateChildren only touches the listed children. A null value in
                                // the map removes that child on the server, so fields cleared
                                // locally, such as an empty house or a missing phone, are removed
                                // remotely too.
                                databaseReference.child(fb_id).updateChildren(client)
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(@NonNull Void unused) {
                                                try {
                                                    // The local status changes only after the server
                                                    // confirms the write. A failed write leaves the row
                                                    // pending, so the next call sends it again.
                                                    DA.changeStatusOfClient(finalIdentifier);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                if (finalLocalPath != null && !finalLocalPath.isEmpty()) {
                                                    saveClientImageToFirebaseStorage(DA, fb_id, finalLocalPath);
                                                }
                                            }
                                        });
                            }
                        }
                    } else {
                        // An existing record marked deleted gets the full field set plus
                        // deleted=true, with no device fields. clientDeleteStatus runs only after
                        // the server confirms the write.
                        if (isDeleted > 0) {
                            Map<String, Object> client = new HashMap<>();
                            client.put("name", clientName);
                            client.put("type", type);
                            client.put("isArchived", isArchived);
                            client.put("amount", amount);
                            client.put("subamount", subAmount);
                            client.put("address", address);
                            client.put("created_at", createdAt);
                            client.put("updated_at", updatedAt);
                            client.put("deleted", true);
                            if (type == 2) {
                                client.put("account", location);
                                client.put("title", notification);
                            } else {
                                client.put("phone", result_phone);
                                client.put("country_code", countryCode);
                                client.put("paydate", payDate);
                                client.put("notification", notification);
                                client.put("sPath", sPath);
                                client.put("house", house);
                                client.put("nearby", nearby);
                                client.put("postcode", postcode);
                                client.put("city", city);
                                client.put("province", province);
                                client.put("phone2", phone2);
                                client.put("code2", code2);
                                client.put("cnic", cnic);
                            }
                            if (MyApplication.serverTime != null && !MyApplication.serverTime.isEmpty()) {
                                client.put("pst_sync", MyApplication.serverTime);
                            }
                            databaseReference.child(fbId).updateChildren(client)
                                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(@NonNull Void unused) {
                                            try {
                                                DA.clientDeleteStatus(finalIdentifier);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                        } else if (isEdited > 0) {
                            // An edited record is sent without app, deviceId, platform or pst.
                            // Those fields are sent only with new records and with unchanged ones.
                            Map<String, Object> client = new HashMap<>();
                            client.put("name", clientName);
                            client.put("type", type);
                            client.put("isArchived", isArchived);
                            client.put("amount", amount);
                            client.put("subamount", subAmount);
                            client.put("address", address);
                            // Putting null removes any earlier "deleted" flag, so an edited client
                            // that had been marked deleted shows as live again.
                            client.put("deleted", null);
                            client.put("created_at", createdAt);
                            client.put("updated_at", updatedAt);
                            if (type == 2) {
                                client.put("account", location);
                                client.put("title", notification);
                            } else {
                                client.put("phone", result_phone);
                                client.put("country_code", countryCode);
                                client.put("paydate", payDate);
                                client.put("notification", notification);
                                client.put("sPath", sPath);
                                client.put("house", house);
                                client.put("nearby", nearby);
                                client.put("postcode", postcode);
                                client.put("city", city);
                                client.put("province", province);
                                client.put("phone2", phone2);
                                client.put("code2", code2);
                                client.put("cnic", cnic);
                            }
                            if (MyApplication.serverTime != null && !MyApplication.serverTime.isEmpty()) {
                                client.put("pst_sync", MyApplication.serverTime);
                            }
                            databaseReference.child(fbId).updateChildren(client)
                                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(@NonNull Void unused) {
                                            try {
                                                DA.changeStatusOfClient(finalIdentifier);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                            // local_path "deleted" marks a client image the user removed. Any
                            // other non-empty value is a file waiting for upload.
                            if (localPath != null && !localPath.isEmpty()) {
                                if (localPath.equals("deleted")) {
                                    if (sPath != null && !sPath.isEmpty()) {
                                        // The sPath child is cleared right away, whatever happens
                                        // to the storage deletes below.
                                        databaseReference.child(fbId).child("sPath").setValue(null);
                                        // The stored file name is taken as the last 13 characters
                                        // before the first ".jpg". For example,
                                        // ".../Clients%2F1700000000000.jpg?alt=media" gives
                                        // "1700000000000". The part before ".jpg" must be at least
                                        // 13 characters long.
                                        thumbImage = sPath.split(".jpg")[0];
                                        thumbImage = thumbImage.substring(thumbImage.length() - 13);
                                        imagePath = "Images/" + MyApplication.phone_without_plus + "/Clients/" + thumbImage + ".jpg";
                                        StorageReference desertRef = FirebaseStorage.getInstance().getReference().child(imagePath);
                                        desertRef.delete()
                                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                    @Override
                                                    public void onSuccess(@NonNull Void unused) {
                                                        // Local image paths are cleared only after the main
                                                        // image is deleted. The thumbnail delete result is
                                                        // not checked.
                                                        DA.updateClientsImagePaths(finalIdentifier);
                                                    }
                                                });

                                        String thumbImagePathThumbnail = "Images/" + MyApplication.phone_without_plus + "/Clients/" + thumbImage + "_thumb.jpg";
                                        StorageReference desertRefThumbnail = FirebaseStorage.getInstance().getReference().child(thumbImagePathThumbnail);
                                        // Delete the file
                                        desertRefThumbnail.delete();
                                    }

                                } else {
                                    // Uploads only when no storage path is recorded, so an image
                                    // already in storage is not uploaded again.
                                    if (sPath == null || sPath.isEmpty()) { //check if image already exist on FS
                                        saveClientImageToFirebaseStorage(DA, fbId, localPath);
                                    }
                                }
                            }
                        } else {
                            // Neither deleted nor edited: push the full record with device details
                            String finalFbId = fbId;
                            Map<String, Object> client = new HashMap<>();
                            client.put("name", clientName);
                            client.put("type", type);
                            client.put("isArchived", isArchived);
                            client.put("amount", amount);
                            client.put("subamount", subAmount);
                            client.put("address", address);
                            client.put("created_at", createdAt);
                            client.put("updated_at", updatedAt);
                            if (type == 2) {
                                client.put("account", location);
                                client.put("title", notification);
                            } else {
                                client.put("phone", result_phone);
                                client.put("country_code", countryCode);
                                client.put("paydate", payDate);
                                client.put("notification", notification);
                                client.put("sPath", sPath);
                                client.put("house", house);
                                client.put("nearby", nearby);
                                client.put("postcode", postcode);
                                client.put("city", city);
                                client.put("province", province);
                                client.put("phone2", phone2);
                                client.put("code2", code2);
                                client.put("cnic", cnic);
                            }
                            String android_id = SharedPreferenceClass.getValue("androidId", null);
                            client.put("app", MyApplication.app_version);
                            client.put("deviceId", android_id);
                            client.put("platform", "1");
                            client.put("pst", serverTime);
                            if (MyApplication.serverTime != null && !MyApplication.serverTime.isEmpty()) {
                                client.put("pst_sync", MyApplication.serverTime);
                            }
                            databaseReference.child(finalFbId).updateChildren(client)
                                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(@NonNull Void unused) {
                                            try {
                                                DA.changeStatusOfClient(finalIdentifier);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            if (finalLocalPath != null && !finalLocalPath.isEmpty()) {
                                                saveClientImageToFirebaseStorage(DA, finalFbId, finalLocalPath);
                                            }
                                        }
                                    });
                        }
                    }
                }
            }
            // Runs after every client row has been handled, including when there are no rows, but
            // only when a phone number is set.
            sendClientAccountsToFirebase(DA);
        }
    }

    /**
     * Sends only when a phone number is set and the device is online. setValue replaces any
     * earlier message stored under the same identifier.
     */
    public void sendErrorToFirebase(String errorIdentifier, String errorMessage) {
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
            if (isOnline()) {
                FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).
                        child("Exception").child(errorIdentifier).setValue(errorMessage);
            }
        }
    }

    /**
     * isInProcess blocks a new pass while uploads from an earlier one are still running. In that
     * case devicesAPI is skipped too.
     */
    public void sendImagesToStorage(boolean devices) {
        if (!MyApplication.isInProcess) {
            ArrayList<ImageModel> list = MyApplication.DA.getAllTransactionImages();
            if (list.size() > 0) {
                // Counts the items finished in this pass. When it reaches list.size(), the batch
                // is treated as complete.
                uploaded = 0;
                assignPhone();
                StorageReference storageReference = FirebaseStorage.getInstance().getReference()
                        .child("Images").child(MyApplication.phone_without_plus).child("Transactions");
                StorageReference storageRef = FirebaseStorage.getInstance()
                        .getReference("Voices/" + MyApplication.phone_without_plus);
                for (int i = 0; i < list.size(); i++) {
                    ImageModel model = list.get(i);
                    String identifier = model.getId();
                    String local_path = model.getLocal_path();
                    String storage_path = model.getStorage_path();
                    // A row with a storage path is already uploaded. The only remote action left
                    // is deleting it from storage once the local copy is marked "deleted".
                    if (storage_path != null && !storage_path.isEmpty()) {
                        if (local_path != null && local_path.equals("deleted")) {
                            String thumbImage;
                            if (storage_path.contains(".pdf")) { // A Pdf
                                String[] storagePdf = storage_path.split(".pdf");
                                String actualPath = storagePdf[0];
                                // Storage download URLs encode "/" as "%2F", so the text after the
                                // last "2F" is the file name. For example,
                                // ".../Transactions%2Fbill%20one.pdf?alt=media" gives "bill
                                // one.pdf" after "%20" is turned back into a space.
                                String[] pdf = actualPath.split("2F");
                                thumbImage = pdf[pdf.length - 1];
                                thumbImage = thumbImage.replaceAll("%20", " ");
                                thumbImage = thumbImage + ".pdf";
                            } else { //Image
                                String[] storageImage = storage_path.split(".jpg");
                                String actualImagePath = storageImage[0];
                                // Image names get no "%20" decoding, unlike PDF names.
                                String[] image = actualImagePath.split("2F");
                                thumbImage = image[image.length - 1];
                                thumbImage = thumbImage + ".jpg";
                            }
                            String thumbImagePath = "Images/" + MyApplication.phone_without_plus + "/Transactions/" + thumbImage;
                            StorageReference desertRef = FirebaseStorage.getInstance().getReference().child(thumbImagePath);
                            // The listeners receive the whole list so they can track completion
                            // against its size.
                            desertRef.delete()
                                    .addOnSuccessListener(new ParentSuccessListener(
                                            ParentClass.this, identifier, list,2))
                                    .addOnFailureListener(new UploadFailureListener(ParentClass.this, identifier,
                                            list,1));
                        }
                    } else {
                        if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                            try {
                                if (local_path.endsWith(".pdf")) {
                                    // A PDF is stored under the part of its local path after
                                    // "/DigiKhata/", with "%20" turned back into a space.
                                    String image[] = local_path.split("/DigiKhata/");
                                    String PdfNameForLocal = image[image.length - 1];
                                    PdfNameForLocal = PdfNameForLocal.replaceAll("%20", " ");
                                    File imgFile = new File(URI.create(local_path).getPath());
                                    // If the local file is gone, the row is deleted instead of
                                    // uploaded, so it is not retried on later passes.
                                    if (imgFile.exists()) {
                                        Uri file = Uri.parse(local_path);
                                        // Set before the upload starts, so calls that arrive while
                                        // it is running skip the whole pass.
                                        MyApplication.isInProcess = true;
                                        storageReference.child(PdfNameForLocal).putFile(file)
                                                .addOnSuccessListener(new TransactionUploadListener(
                                                        ParentClass.this, storageReference, PdfNameForLocal, identifier, list,0))
                                                .addOnFailureListener(new DeleteFailureListener(ParentClass.this, list, 2));
                                    } else {
                                        MyApplication.DA.deleteTrxImage(identifier);
                                    }

                                } else if (local_path.contains(".wav") || local_path.contains(".m4a")) {
                                    final File imgFile = new File(URI.create(local_path).getPath());
                                    if (imgFile.exists()) {
                                        Uri audioUri = Uri.parse(local_path);
                                        String audioUriString = audioUri.toString();
                                        String audioFileName = audioUri.getLastPathSegment();
                                        MyApplication.isInProcess = true;
                                        // Audio goes to Voices/<phone>/ under the last path
                                        // segment of its URI, not under Images.
                                        StorageReference desertRef = storageRef.child(audioUri.getLastPathSegment());
                                        desertRef.putFile(audioUri)
                                                .addOnSuccessListener(new UploadSnapshotListener(
                                                        ParentClass.this, desertRef, identifier, list,1))
                                                .addOnFailureListener(new DeleteFailureListener(this,
                                                        list, 3));
                                    } else {
                                        MyApplication.DA.deleteTrxImage(identifier);
                                    }
                                } else {
                                    // An image is stored as the last 13 characters before ".jpg",
                                    // plus ".jpg". For example, ".../IMG_1700000000000.jpg" gives
                                    // "1700000000000.jpg".
                                    String[] imageName = local_path.split(".jpg");
                                    String imgName = imageName[0];
                                    imgName = imgName.substring(imgName.length() - 13) + ".jpg";
                                    // Spaces are encoded because URI.create throws on a raw space.
                                    // Any such exception is caught below, and the item is skipped.
                                    String localImageUrl = local_path.replace(" ", "%20");
                                    File imgFile = new File(URI.create(localImageUrl).getPath());
                                    if (imgFile.exists()) {
                                        final Uri file = Uri.parse(local_path);
                                        MyApplication.isInProcess = true;
                                        storageReference.child(imgName).putFile(file)
                                                .addOnSuccessListener(new TransactionUploadListener(ParentClass.this, storageReference,
                                                        imgName, identifier, list,1))
                                                .addOnFailureListener(new DeleteFailureListener(ParentClass.this, list,4));
                                    } else {
                                        MyApplication.DA.deleteTrxImage(identifier);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A file deleted before it was ever uploaded needs no remote work. Its
                            // row is removed and counted as finished. The last finished item
                            // clears isInProcess and starts the follow-up task.
                            if (local_path != null && local_path.equals("deleted")) {
                                try {
                                    MyApplication.DA.deleteTrxImage(identifier);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                uploaded = uploaded + 1;
                                if (uploaded >= list.size()) {
                                    MyApplication.isInProcess = false;
                                    MyApplication.executorService.execute(new ParentRunnable(
                                            ParentClass.this,13)
                                    );
                                }
                            }
                        }
                    }
                }
            }
            // Runs on every pass that was not blocked, even when there are no images to send.
            devicesAPI(devices);
        }
    }


}
