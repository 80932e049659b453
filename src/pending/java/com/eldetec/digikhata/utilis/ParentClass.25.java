package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.eldetec.digikhata.activity.BackupUploadSuccessListener;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.PaymentModel;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Base activity holding shared helpers for saving images locally and syncing transaction images,
 * item images and staff attendance to Firebase.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity   {
    private PaymentModel model;

    public String saveImageToGallery(Bitmap b) throws IOException {
        String returnPath = "";
        long file_suffix = System.currentTimeMillis();
        String file_prefix = "IMG_";
        // From R onward the image goes through MediaStore with RELATIVE_PATH. Older versions write
        // straight to the external storage folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String folderDir = Environment.DIRECTORY_PICTURES+"/Digi Khata";
            Uri imgCollection =  MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues contentValues = ViewUtils.createContentValues(MediaStore.Images.Media.DISPLAY_NAME, file_prefix + file_suffix, MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, folderDir);
            Uri imgUri = getContentResolver().insert(imgCollection, contentValues);
            if (imgUri != null) {
                OutputStream imgStream = getContentResolver().openOutputStream(imgUri);
                b.compress(Bitmap.CompressFormat.JPEG, 100, imgStream);
                if (imgStream != null) {
                    imgStream.flush();
                    imgStream.close();
                }
                String path = getRealPathFromURI(imgUri);
                if (path != null && !path.isEmpty()) {
                    returnPath = !path.contains("file") ? "file://" + path : path;
                    MediaScannerConnection.scanFile(this, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Objects.toString(uri);
                        }
                    });
                }
            }
        } else {
            StringBuilder builder = new StringBuilder();
            ViewUtils.appendExternalStorageDir(builder);
            String folderDir = builder.append(File.separator).append("Digi Khata").toString();
            File toPath = new File(folderDir);
            // Only the last folder level is created. mkdir does not create missing parents.
            if (!toPath.exists()) {
                toPath.mkdir();
            }
            File file = new File(folderDir, file_prefix + file_suffix + ".jpg");
            // A file with the same millisecond name is replaced rather than appended to.
            if (file.exists()) {
                file.delete();
            }
            Uri uri = Uri.fromFile(file);
            returnPath = uri.toString();
            FileOutputStream out = new FileOutputStream(file);
            String path = com.eldetec.digikhata.activity.StaffBook.ViewUtils.saveBitmap(b, Bitmap.CompressFormat.JPEG, 100, out, file);
            MediaScannerConnection.scanFile(this, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                    Objects.toString(uri);
                }
            });
        }
        return returnPath;
    }

    /**
     * Uploads the item image and a thumbnail under Images/<phone>/Items. Once the full image is
     * stored, its download URL is written to Business/<path>/sPath and to the local database.
     */
    public void saveItemImageToFirebaseStorage(DatabaseAssist databaseAssist, String path, String imagePath) {
        try {
            // This must run before MyApplication.phone_without_plus is read into the storage path.
            assignPhone();
            final StorageReference child = FirebaseStorage.getInstance().getReference().child("Images").child(MyApplication.phone_without_plus).child("Items");
            Uri imageUri = Uri.parse(imagePath);
            Bitmap bmp = null;
            try {
                bmp = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A bitmap that cannot be read means no upload, and nothing is recorded.
            if (bmp != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] data = baos.toByteArray();
                // The last 17 characters are taken as the stored name, e.g.
                // ".../IMG_1700000000000.jpg" gives "1700000000000.jpg" (13 digits plus ".jpg"). A
                // path shorter than 17 characters throws here, and only OutOfMemoryError is caught
                // below.
                String fileName = imagePath.substring(imagePath.length() - 17);
                child.child(fileName).putBytes(data).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                    }
                }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                        // The URL is requested only after the upload succeeds. Upload and URL
                        // failures are silent, so neither store is updated.
                        child.child(fileName).getDownloadUrl()
                                .addOnSuccessListener(new OnSuccessListener<Uri>() {
                                    @Override
                                    public void onSuccess(Uri url) {
                                        String pdfLink = url.toString();
                                        FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(path).child("sPath").setValue(pdfLink);

                                        databaseAssist.insertItemStoragePath(path, pdfLink);
                                    }
                                });
                    }
                });

                // From R onward the thumbnail comes from the same bitmap, re-encoded at quality
                // 10.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ByteArrayOutputStream baost = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.JPEG, 10, baost);
                    byte[] dataThumb = baost.toByteArray();
                    // Recycling must stay after both compress calls, because a recycled bitmap can
                    // no longer be encoded. The full-size upload already holds its own byte copy.
                    bmp.recycle();
                    // Drops the 4-character ".jpg" and adds "_thumb.jpg", so "1700000000000.jpg"
                    // becomes "1700000000000_thumb.jpg".
                    child.child(fileName.substring(0, fileName.length() - 4) + "_thumb.jpg").putBytes(dataThumb).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {

                        }
                    }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                        }
                    });
                } else {
                    bmp.recycle();
                    // Below R the thumbnail is read from a "Thumbnails/" folder in the image's own
                    // directory, under the same 17-character name, instead of being re-encoded.
                    imageUri = Uri.parse(imagePath.substring(0, imagePath.length() - 17) + "Thumbnails/" + fileName);
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bitmap != null) {
                        bmp = bitmap;
                        ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos2);
                        byte[] data2 = baos2.toByteArray();
                        bmp.recycle();
                        child.child(fileName.substring(0, fileName.length() - 4) + "_thumb.jpg").putBytes(data2).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {

                            }
                        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                            }
                        });
                    }
                }
            }
            return;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * getInstance is called for its side effect before the static setValue.
     */
    public void saveLanguage(String str) {
        SharedPreferenceClass.getInstance(getApplicationContext());
        SharedPreferenceClass.setValue("language", str);
    }

    public void saveTransactionImagesToFirebaseStorage(DatabaseAssist databaseAssist) {
        // The whole transaction sync is skipped for migrated accounts. Reverted accounts,
        // isAuthRequired "2", a missing phone or no connection also skip it.
        if (!SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            try {
                boolean isReverted = SharedPreferenceClass.getBooleanValue("isReverted", false);
                if (!isReverted && !SharedPreferenceClass.getValue("isAuthRequired", "").equals("2") && MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty() && isOnline()) {
                    ArrayList<ImageModel> arrayList = databaseAssist.getAllTransactionImages();
                    if (arrayList.size() > 0) {
                        assignPhone();
                        StorageReference child = FirebaseStorage.getInstance().getReference().child("Images").child(MyApplication.phone_without_plus).child("Transactions");
                        StorageReference audioRef = FirebaseStorage.getInstance().getReference("Voices/" + MyApplication.phone_without_plus);
                        DatabaseReference FBBussinessRef = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
                        for (int i = 0; i < arrayList.size(); i++) {
                            final ImageModel imageModel = arrayList.get(i);
                            final String id = imageModel.getId();
                            final String fbID = imageModel.getFb_id();
                            final String local_path = imageModel.getLocal_path();
                            String storage_path = imageModel.getStorage_path();
                            // Records without a Firebase id are skipped entirely, even when a
                            // local file exists.
                            if (fbID != null && !fbID.isEmpty()) {
                                // Already uploaded: either delete the remote file for a "deleted"
                                // marker, or just write the known URL to sPath again.
                                if (storage_path != null && !storage_path.isEmpty()) {
                                    String fileName;
                                    String storageFilePath;
                                    if (local_path != null && !local_path.isEmpty()) {
                                        // "deleted" is a marker value, not a path. The remote
                                        // record is flagged and the stored file removed.
                                        if (local_path.equals("deleted")) {
                                            FBBussinessRef.child(fbID).child("deleted").setValue(true);
                                            if (storage_path.contains(".pdf")) {
                                                // The download URL encodes "/" as "%2F", so
                                                // splitting on "2F" leaves the last path segment as
                                                // the file name, e.g.
                                                // "...%2FTransactions%2F1700000000000.jpg?alt=media"
                                                // gives "1700000000000.jpg".
                                                String[] parts = storage_path.split(".pdf")[0].split("2F");
                                                // "%20" is turned back into a space so the name
                                                // matches the decoded name PDFs are uploaded under.
                                                fileName = parts[parts.length - 1].replaceAll("%20", " ") + ".pdf";
                                            } else {
                                                String[] parts = storage_path.split(".jpg")[0].split("2F");
                                                fileName = parts[parts.length - 1] + ".jpg";
                                            }
                                            storageFilePath = "Images/" + MyApplication.phone_without_plus + "/Transactions/" + fileName;
                                            // Each branch passes its own code to the listener, so
                                            // the outcome can be told apart by path.
                                            FirebaseStorage.getInstance().getReference().child(storageFilePath).delete().addOnSuccessListener(new StoragePathUpdateListener(databaseAssist, id, 1)).addOnFailureListener(new DeleteFailureListener(databaseAssist, id, 6));
                                        } else {
                                            FBBussinessRef.child(fbID).child("sPath").setValue(storage_path).addOnSuccessListener(new StoragePathUpdateListener(databaseAssist, id, 2));
                                        }
                                    } else {
                                        FBBussinessRef.child(fbID).child("sPath").setValue(storage_path).addOnSuccessListener(new StoragePathUpdateListener(databaseAssist, id, 3));
                                    }
                                } else if (local_path != null && !local_path.isEmpty()) {
                                    try {
                                        if (!local_path.equals("deleted")) {
                                            Uri file;
                                            if (local_path.endsWith(".pdf")) {
                                                // The PDF name is whatever follows the last
                                                // "/DigiKhata/" in the path.
                                                String[] arrOfStr = local_path.split("/DigiKhata/");
                                                String pdfName = arrOfStr[arrOfStr.length - 1];

                                                String decodedPdfName = arrOfStr[arrOfStr.length - 1].replaceAll("%20", " ");
                                                File imgFile = new File(URI.create(local_path).getPath());
                                                if (imgFile.exists()) {
                                                    file = Uri.parse(local_path);
                                                    child.child(decodedPdfName).putFile(file).addOnSuccessListener(new UploadSuccessListener(child, decodedPdfName, databaseAssist, id, FBBussinessRef, fbID, 0));
                                                } else {
                                                    databaseAssist.deleteTrxImage(id);
                                                }
                                            } else if (!local_path.contains(".wav") && !local_path.contains(".m4a")) {
                                                String[] jpgParts = local_path.split(".jpg");
                                                // Keeps the 13 characters just before ".jpg", e.g.
                                                // ".../IMG_1700000000000.jpg" gives
                                                // "1700000000000.jpg", matching the name used for
                                                // item images.
                                                String imageName = jpgParts[0].substring(jpgParts[0].length() - 13) + ".jpg";
                                                // Spaces are encoded first because URI.create
                                                // rejects a raw space. The upload itself uses the
                                                // unencoded local_path.
                                                File imgFile = new File(URI.create(local_path.replace(" ", "%20")).getPath());
                                                if (imgFile.exists()) {
                                                    file = Uri.parse(local_path);
                                                    child.child(imageName).putFile(file).addOnSuccessListener(new UploadSuccessListener(child, imageName, databaseAssist, id, FBBussinessRef, fbID, 1));
                                                } else {
                                                    databaseAssist.deleteTrxImage(id);
                                                }
                                            } else {
                                                File audioFile = new File(URI.create(local_path).getPath());
                                                if (audioFile.exists()) {
                                                    file = Uri.parse(local_path);
                                                    // Audio goes under Voices/<phone>/ with the file's
                                                    // own last path segment as its name.
                                                    StorageReference audioChild = audioRef.child(file.getLastPathSegment());
                                                    audioChild.putFile(file).addOnSuccessListener(new BackupUploadSuccessListener(audioChild, databaseAssist, id, FBBussinessRef, fbID));
                                                } else {
                                                    databaseAssist.deleteTrxImage(id);
                                                }
                                            }
                                        } else {
                                            databaseAssist.deleteTrxImage(id);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scales so the longer side fits maxImageSize, e.g. 2000x1000 with max 500 gives min(0.25,
     * 0.5) = 0.25 and 500x250.
     */
    public Bitmap scaleDown(Bitmap realImage, float maxImageSize, Uri imageUri, boolean filter) throws IOException {
        float ratio = Math.min((float) maxImageSize / realImage.getWidth(), (float) maxImageSize / realImage.getHeight());
        // An image already within bounds is returned as is, and is not passed through rotation.
        if (ratio >= 1.0) {
            return realImage;
        }
        int width = Math.round(ratio * (float) realImage.getWidth());
        int height = Math.round(ratio * (float) realImage.getHeight());
        Bitmap bitmap = Bitmap.createScaledBitmap(realImage, width, height, filter);
        return rotateImageIfRequired(bitmap, imageUri, width, height);
    }

    public void sendAttendancetoFirebase(final DatabaseAssist DA) {
        // Migrated accounts sync attendance through attendanceAPI on the background executor and
        // never reach the Firebase path below.
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    attendanceAPI(false);
                }
            });
            return;
        }
        try {
            boolean isReverted = SharedPreferenceClass.getBooleanValue("isReverted", false);
            // Nothing is sent after a revert or when isAuthRequired is "2".
            if (!isReverted && !SharedPreferenceClass.getValue("isAuthRequired", "").equals("2")) {
                Cursor c = DA.getAttendance();
                if (c.getCount() > 0) {
                    DatabaseReference FBBussinessRef2 = FirebaseDatabase.getInstance().getReference().child("Users").child(MyApplication.phone_without_plus).child("Business");
                    new StaffModel();
                    while (c.moveToNext()) {
                        final String id = c.getString(c.getColumnIndexOrThrow("id"));
                        String date = c.getString(c.getColumnIndexOrThrow("entryDate"));
                        String todaySalary=c.getString(c.getColumnIndexOrThrow("todaysalary"));
                        String totaSalary=c.getString(c.getColumnIndexOrThrow("totalSalary"));
                        String hour=c.getString(c.getColumnIndexOrThrow("working_hour"));
                        String overTimehour=c.getString(c.getColumnIndexOrThrow("overtime_hour"));
                        String overTimeFineSalary=c.getString(c.getColumnIndexOrThrow("overtime_salary"));
                        String fineFFromLateSalary=c.getString(c.getColumnIndexOrThrow("late_fine"));
                        String fineLateSTime=c.getString(c.getColumnIndexOrThrow("late_time"));
                        String attendFBKey = c.getString(c.getColumnIndexOrThrow("fbId"));

                        boolean isAbsent = false; // 0 = false; 1 = true
                        if (c.getInt(c.getColumnIndexOrThrow("isAbsent")) > 0) {
                            isAbsent = true;
                        }

                        boolean isPresent = false; // 0 = false; 1 = true
                        if (c.getInt(c.getColumnIndexOrThrow("isPresent")) > 0) {
                           isPresent = true;
                        }

                        boolean isPaid = false; // 0 = false; 1 = true
                        if (c.getInt(c.getColumnIndexOrThrow("isPaid")) > 0) {
                            isPaid = true;
                        }

                        String created_at = c.getString(c.getColumnIndexOrThrow("created_at"));
                        String updated_at = c.getString(c.getColumnIndexOrThrow("updated_at"));
                        c.getInt(c.getColumnIndexOrThrow("isDeleted"));
                        boolean isEdited = false; // 0 = false; 1 = true
                        if (c.getInt(c.getColumnIndexOrThrow("isEdited")) > 0) {
                            isEdited = true;
                        }

                        try{
                            // The serverTime column may not exist in this cursor.
                            // getColumnIndexOrThrow would throw, so it is read in its own try, and
                            // the value is discarded.
                            c.getString(c.getColumnIndexOrThrow("serverTime"));
                        } catch (Exception e) {
                        }
                        // Rows without a Firebase key are never sent. They stay pending locally.
                        if (attendFBKey != null && !attendFBKey.isEmpty()) {
                            if (isEdited) {
                                // A null value passed to updateChildren removes that child in the
                                // Realtime Database, so each null below deletes the stored field.
                                HashMap<String, Object> map = new HashMap<>();
                                // In the edited branch, later puts overwrite earlier ones. The
                                // isAbsent and isPaid blocks clear the fine and overtime keys set
                                // here, and the salary checks at the end always decide todaySalary
                                // and totalSalary, whatever the status blocks put.
                                if (overTimeFineSalary != null && !overTimeFineSalary.isEmpty() && !overTimeFineSalary.equals("0") && !overTimeFineSalary.equals("0.0")&&!overTimehour.isEmpty() && !overTimehour.equals("0")) {
                                    map.put("overtime_salary", overTimeFineSalary);
                                    map.put("overtime_hour", overTimehour);
                                    map.put("isPaid", null);
                                } else {
                                    map.put("overtime_hour", null);
                                    map.put("overtime_salary",null);
                                }


                                if (fineFFromLateSalary != null && !fineFFromLateSalary.isEmpty() && !fineFFromLateSalary.equals("0") && !fineFFromLateSalary.equals("0.0") && !fineLateSTime.isEmpty() && !fineLateSTime.equals("0")) {
                                    map.put("late_fine", fineFFromLateSalary);
                                    map.put("late_time", fineLateSTime);
                                    map.put("isPaid", null);
                                } else {
                                    map.put("late_fine", null);
                                    map.put("late_time", null);

                                }

                                if (isAbsent) {
                                    map.put("isAbsent", true);
                                    map.put("isPresent", null);
                                    map.put("isPaid", null);
                                    map.put("totalSalary", null);
                                    map.put("todaySalary", null);

                                    map.put("late_fine", null);
                                    map.put("late_time", null);
                                    map.put("overtime_salary",null);
                                    map.put("overtime_hour",null);
                                }

                                if (isPresent) {
                                    map.put("isPresent", true);
                                    map.put("isAbsent", null);
                                    map.put("isPaid", null);
                                }

                                if (isPaid) {
                                    map.put("isPaid", true);
                                    map.put("isPresent", null);
                                    map.put("isAbsent", null);

                                    map.put("late_fine", null);
                                    map.put("late_time", null);
                                    map.put("overtime_salary",null);
                                    map.put("overtime_hour",null);

                                }

                                if (!isPaid && !isAbsent && !isPresent) {
                                    map.put("isPaid", null);
                                    map.put("isPresent", null);
                                    map.put("isAbsent", null);
                                    map.put("totalSalary", null);
                                    map.put("todaySalary", null);
                                }


                                if (todaySalary != null && !todaySalary.isEmpty() &&
                                        !todaySalary.equals("0.0") && !todaySalary.equals("0")) {
                                    map.put("todaySalary", todaySalary);
                                } else {
                                    map.put("todaySalary", null);
                                }

                                if (totaSalary != null && !totaSalary.isEmpty()
                                        && !totaSalary.equals("0.0") && !totaSalary.equals("0")) {
                                    map.put("totalSalary", totaSalary);
                                } else {
                                    map.put("totalSalary", null);
                                }
                                map.put("updated_at", updated_at);
                                map.put("workingHour", hour);
                                map.put("entryDate", date);
                                map.put("created_at", created_at);
                                // The local row is marked synced only after the remote update
                                // succeeds, so a failed write is retried on the next run.
                                FBBussinessRef2.child(attendFBKey).updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        DA.updateStatusAttendance(id);
                                    }
                                });

                            } else {
                                // Unlike the edited branch, zero overtime or late fine values are
                                // simply left out here, so any existing remote values stay
                                // untouched.
                                HashMap<String, Object> map = new HashMap<>();
                                if(isAbsent) {
                                    map.put("isAbsent", true);
                                    map.put("isPresent", null);
                                    map.put("isPaid", null);
                                }
                                if (isPresent) {
                                    map.put("isPresent", true);
                                    map.put("isAbsent", null);
                                    map.put("isPaid", null);

                                }

                                if (overTimeFineSalary !=null&& !overTimeFineSalary.isEmpty() && !overTimeFineSalary.equals("0") && !overTimeFineSalary.equals("0.0")&&!overTimehour.isEmpty() && !overTimehour.equals("0")) {
                                    map.put("overtime_salary", overTimeFineSalary);
                                    map.put("overtime_hour", overTimehour);
                                }
                                if(fineFFromLateSalary !=null&& !fineFFromLateSalary.isEmpty() && !fineFFromLateSalary.equals("0") && !fineFFromLateSalary.equals("0.0")&&!fineLateSTime.isEmpty() && !fineLateSTime.equals("0")){
                                    map.put("late_fine", fineFFromLateSalary);
                                    map.put("late_time",fineLateSTime);
                                }


                                if (isPaid) {
                                    map.put("isPaid", true);
                                    map.put("isPresent", null);
                                    map.put("isAbsent", null);
                                }
                                if (!isPaid && !isAbsent && !isPresent) {
                                    map.put("isPresent", null);
                                    map.put("isAbsent", null);
                                    map.put("isPaid", null);
                                }

                                if (todaySalary != null && !todaySalary.isEmpty() &&
                                        !todaySalary.equals("0.0") && !todaySalary.equals("0")) {
                                    map.put("todaySalary", todaySalary);
                                } else {
                                    map.put("todaySalary", null);
                                }

                                if (totaSalary != null && !totaSalary.isEmpty()
                                        && !totaSalary.equals("0.0") && !totaSalary.equals("0")) {
                                    map.put("totalSalary", totaSalary);
                                } else {
                                    map.put("totalSalary", null);
                                }
                                map.put("updated_at", updated_at);
                                map.put("workingHour", hour);
                                map.put("entryDate", date);
                                map.put("created_at", created_at);
                                FBBussinessRef2.child(attendFBKey).updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        // The non-edited branch marks sync through
                                        // updateAttendanceStatus, while the edited branch uses
                                        // updateStatusAttendance.
                                        DA.updateAttendanceStatus(id);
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
