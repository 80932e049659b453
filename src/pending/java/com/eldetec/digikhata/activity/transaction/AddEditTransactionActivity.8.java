package com.eldetec.digikhata.activity.transaction;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.inventory.adapters.SelectedItemsAdapter;
import com.eldetec.digikhata.activity.transaction.adapter.TransactionImagesAdapter;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.service.SendNotificationWorker;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class AddEditTransactionActivity extends ParentClass {
    Button buttql;
    private EditText edAmount;
    private TextView tv_history, tv_result;
    ArrayList<Double> list, AllDatalist;
    ArrayList<String> minuslist;
    int i;
    double sum = 0;

    private EditText etNote;
    private Button btnSave;
    private String cId, cDate, fbId = "", from = "", tColor = "";
    private String phone;
    private static Bitmap bitmap;

    private ArrayList<ImageModel> imageList = new ArrayList<>();

    private ImageButton btnPicture;
    private TextView txtphotos;

    private TransactionImagesAdapter attachmentAdapter;
    private ArrayList<ImageModel> attachmentList;
    private RecyclerView attachmentRecycler;

    private void saveImagesPathAndroidR(final int transactionId, String storage_path, String fbId, DatabaseReference businessRef) {
        // A single try wraps the whole loop, so an exception on one image skips every image after
        // it. Unlike the legacy path, the row is inserted only after the bitmap is written and its
        // real path is resolved.
        try {
            if (imageList.size() > 0 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {

                String MEDIA_RELATIVE_PATH = Environment.DIRECTORY_PICTURES + "/Digi Khata";

                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                for (int i = 0; i < imageList.size(); i++) {

                    String id = imageList.get(i).getId();


                    // Entries that already have an id are stored and are skipped; only new
                    // attachments get a key and a file.
                    if (id == null || id.isEmpty()) {

                        String id2;
                        // After migration the key comes from newOfflineId(). Otherwise the
                        // Firebase push key is used, which is generated on the client without a
                        // network round trip.
                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                            id2 = newOfflineId();
                        } else {
                            id2 = businessRef.child(storage_path).child("Images").push().getKey();
                        }
                        if (id2 != null && !id2.isEmpty()) {
                            // Remote path layout is "<storage_path>/Images/<key>", e.g.
                            // "T/Images/abc". The same key is passed to the database row so local
                            // and remote entries match.
                            String storagePath2 = storage_path + "/Images/" + id2;

                            String fileType = imageList.get(i).getFileType();
                            String fileName = imageList.get(i).getFileName();
                            Uri pdfUir = imageList.get(i).getPdfUir();

                            // PDF entries are copied from their URI rather than compressed. A PDF
                            // with a null URI is silently skipped.
                            if (fileType != null && fileType.equals("pdf")) {

                                if (pdfUir != null) {
                                    copyPdfToFolder(pdfUir, fileName, transactionId, storagePath2, fbId, id2);
                                }

                            } else {

                                Bitmap bitmap = imageList.get(i).getBitmap();
                                String photoName = String.valueOf(System.currentTimeMillis());

                                ContentValues imageDetails = new ContentValues();
                                imageDetails.put(MediaStore.MediaColumns.DISPLAY_NAME, photoName);
                                imageDetails.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                                // RELATIVE_PATH places the image under Pictures/Digi Khata. That
                                // folder is also where showAttachments looks on R and later.
                                imageDetails.put(MediaStore.MediaColumns.RELATIVE_PATH, MEDIA_RELATIVE_PATH);

                                Uri imageContentUri = AddEditTransactionActivity.this.getContentResolver().insert(contentUri, imageDetails);

                                if (imageContentUri != null) {

                                    OutputStream fos = AddEditTransactionActivity.this.getContentResolver().openOutputStream(imageContentUri);
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                                    if (fos != null) {
                                        fos.flush();
                                        fos.close();
                                    }

                                    String localImagePath = getRealPathFromURI(imageContentUri);

                                    if (localImagePath != null && !localImagePath.isEmpty()) {

                                        if (!localImagePath.contains("file")) {
                                            localImagePath = "file://" + localImagePath;
                                        }

                                        MyApplication.DA.insertTransactionImages(transactionId, localImagePath, storagePath2, fbId, id2);

                                    }

                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void saveImagesPath(final int transactionId, String storage_path, String fbId, DatabaseReference businessRef) {
        if (imageList.size() > 0) {
            StringBuilder dirBuilder = new StringBuilder();
            ViewUtils.appendExternalStorageDir(dirBuilder);
            String baseInDir = dirBuilder.append(File.separator).append("Digi Khata").toString();

            for (int i = 0; i < imageList.size(); i++) {

                String id = imageList.get(i).getId();

                if (id == null || id.isEmpty()) {

                    String id2;
                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                        id2 = newOfflineId();
                    } else {
                        id2 = businessRef.child(storage_path).child("Images").push().getKey();
                    }
                    if (id2 != null && !id2.isEmpty()) {
                        String data2 = storage_path + "/Images/" + id2;

                        String fileType = imageList.get(i).getFileType();
                        String fileName = imageList.get(i).getFileName();
                        Uri pdfUir = imageList.get(i).getPdfUir();

                        if (fileType != null && fileType.equals("pdf")) {

                            if (pdfUir != null) {
                                copyPdfToFolder(pdfUir, fileName, transactionId, data2, fbId, id2);
                            }

                        } else {
                            Bitmap bitmap = imageList.get(i).getBitmap();

                            String fileNameTime = String.valueOf(System.currentTimeMillis());
                            File dir = new File(baseInDir);
                            if (!dir.exists()) {
                                dir.mkdir();
                            }
                            File file = new File(baseInDir, fileNameTime + ".jpg");
                            // The name is the current millisecond. A leftover file with the same
                            // name is deleted, so the new bitmap takes its place.
                            if (file.exists()) {
                                file.delete();
                            }

                            // Each image has its own try, so one failed write or insert does not
                            // stop the rest of the loop.
                            try {
                                String localImagePath = Uri.fromFile(file).toString();

                                // The database row is inserted before the JPEG is written. If the
                                // insert returns -1, no file is written and the toast shows a
                                // zero-based index, so the first image reads "Image 0".
                                long id1 = MyApplication.DA.insertTransactionImages(transactionId, localImagePath, data2, fbId, id2);
                                if (id1 != -1) {
                                    FileOutputStream out = new FileOutputStream(file);
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    out.flush();
                                    out.close();

                                    MediaScannerConnection.scanFile(
                                            this,
                                            new String[]{file.toString()},
                                            null,
                                            new MediaScannerConnection.OnScanCompletedListener() {
                                                public void onScanCompleted(String path, Uri uri) {

                                                    String uri1 = uri + "";

                                                }
                                            });
                                } else {

                                    Toast.makeText(this, "Image " + i + " not saved!", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    }
                }
            }
        }

    }


    private void saveImagesCashPath(String cashId, String storage_path, String fbId, DatabaseReference businessRef) {
        if (imageList.size() > 0) {
            StringBuilder dirBuilder = new StringBuilder();
            ViewUtils.appendExternalStorageDir(dirBuilder);
            String baseInDir = dirBuilder.append(File.separator).append("Digi Khata").toString();

            for (int i = 0; i < imageList.size(); i++) {

                String id = imageList.get(i).getId();

                if (id == null || id.isEmpty()) {

                    // This cash variant always takes a Firebase push key, whatever the migration
                    // flag. Every entry is treated as a bitmap.
                    String id2 = businessRef.child(storage_path).child("Images").push().getKey();
                    if (id2 != null && !id2.isEmpty()) {
                        String data2 = storage_path + "/Images/" + id2;

                        Bitmap bitmap = imageList.get(i).getBitmap();

                        String fileNameTime = String.valueOf(System.currentTimeMillis());
                        File dir = new File(baseInDir);
                        if (!dir.exists()) {
                            dir.mkdir();
                        }
                        File file = new File(baseInDir, fileNameTime + ".jpg");
                        if (file.exists()) {
                            file.delete();
                        }

                        try {
                            String localImagePath = Uri.fromFile(file).toString();

                            // A cashId that is not numeric throws NumberFormatException inside the
                            // try. That image is only logged, and the loop continues.
                            long id1 = MyApplication.DA.insertCashImages(Integer.parseInt(cashId), localImagePath, data2, fbId);
                            if (id1 != -1) {
                                FileOutputStream out = new FileOutputStream(file);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();

                                MediaScannerConnection.scanFile(
                                        this,
                                        new String[]{file.toString()},
                                        null,
                                        new MediaScannerConnection.OnScanCompletedListener() {
                                            public void onScanCompleted(String path, Uri uri) {

                                                String uri1 = uri + "";

                                            }
                                        });
                            } else {

                                Toast.makeText(this, "Image " + i + " not saved!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }
            }
        }

    }


    private void saveCashImagesPathAndroidR(final int cashId, String storage_path, String fbId, DatabaseReference businessRef) {
        try {
            // Only runs on Android R and later with at least one image; on older versions nothing
            // happens here.
            if (imageList.size() > 0 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {

                String MEDIA_RELATIVE_PATH = Environment.DIRECTORY_PICTURES + "/Digi Khata";

                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                for (int i = 0; i < imageList.size(); i++) {

                    String id = imageList.get(i).getId();


                    if (id == null || id.isEmpty()) {

                        String id2 = businessRef.child(storage_path).child("Images").push().getKey();

                        if (id2 != null && !id2.isEmpty()) {
                            String storagePath2 = storage_path + "/Images/" + id2;

                            Bitmap bitmap = imageList.get(i).getBitmap();
                            String photoName = String.valueOf(System.currentTimeMillis());

                            ContentValues imageDetails = new ContentValues();
                            imageDetails.put(MediaStore.MediaColumns.DISPLAY_NAME, photoName);
                            imageDetails.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                            imageDetails.put(MediaStore.MediaColumns.RELATIVE_PATH, MEDIA_RELATIVE_PATH);

                            Uri imageContentUri = AddEditTransactionActivity.this.getContentResolver().insert(contentUri, imageDetails);

                            if (imageContentUri != null) {

                                OutputStream fos = AddEditTransactionActivity.this.getContentResolver().openOutputStream(imageContentUri);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                                if (fos != null) {
                                    fos.flush();
                                    fos.close();
                                }

                                String localImagePath = getRealPathFromURI(imageContentUri);

                                if (localImagePath != null && !localImagePath.isEmpty()) {

                                    if (!localImagePath.contains("file")) {
                                        localImagePath = "file://" + localImagePath;
                                    }

                                    MyApplication.DA.insertCashImages(cashId, localImagePath, storagePath2, fbId);

                                }

                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private SelectedItemsAdapter adapter;
    private String audioFilePath;


    /**
     * Copies the recorded audio into the app's private files directory as "DK_<millis>.wav", then
     * records it as a transaction attachment.
     */
    private void saveWavFileToAppFolder(final int transactionId, String storage_path, String fbId, DatabaseReference businessRef) {
        String fileNameTime = "DK_" + System.currentTimeMillis() + ".wav";

        File sourceFile = new File(audioFilePath);

        File internalDir = getFilesDir();

        File destinationFile = new File(internalDir, fileNameTime);

        // The key is generated before the source is checked, so it is created even when no file
        // exists. If the key is null or empty, the storage path stays null and the row is still
        // inserted.
        String id;
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            id = newOfflineId();
        } else {
            id = businessRef.child(storage_path).child("Images").push().getKey();
        }
        String storagePath2 = null;
        if (id != null && !id.isEmpty()) {
            storagePath2 = storage_path + "/Images/" + id;
        }

        if (sourceFile.exists()) {
            try (FileInputStream inputStream = new FileInputStream(sourceFile);
                 FileOutputStream outputStream = new FileOutputStream(destinationFile)) {

                byte[] buffer = new byte[1024];
                int length;
                // read() returns -1 at end of file. try-with-resources closes both streams even
                // when the copy throws.
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
                outputStream.flush();

                System.out.println("File saved successfully: " + destinationFile.getAbsolutePath());

                String localImagePath = Uri.fromFile(destinationFile).toString();
                audioFilePath = localImagePath;

                MyApplication.DA.insertTransactionImages(transactionId, localImagePath, storagePath2, fbId, id);


            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("Source file does not exist: " + sourceFile.getAbsolutePath());
        }
    }


    private void sendNotificationOnly(String tId, String smsLedger, double balance, String amount, String number2) {
        String number1;
        // The recipient number comes from this screen's phone if set, otherwise from the caller's
        // number.
        if (this.phone != null && !this.phone.isEmpty()) {
            number1 = formatPhone(this.phone);
        } else {
            number1 = formatPhone(number2);
        }

        String cName = SharedPreferenceClass.getValue("username", "");


        String phone = SharedPreferenceClass.getValue("phone", "");
        String cPer1 = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        // The sender number prefers the business phone stored in the database and falls back to
        // the "phone" preference.
        String cPer;
        if (cPer1 != null && !cPer1.isEmpty()) {
            cPer = formatPhone(cPer1);
        } else {
            cPer = formatPhone(phone);
        }

        // This local cId shadows the field. The "fbId" key carries the client's Firebase id, while
        // the "cId" key carries the server id looked up from the field.
        String cId = MyApplication.DA.getClientFbId(this.cId);

        // Green entries are sent as a negative amount by prefixing the text, e.g. "500" becomes
        // "-500".
        if (tColor.equals("green")) {
            amount = "-" + amount;
        }

        // WorkManager input Data is capped at 10 KB, so a very long note can make build() throw.
        Data myData = new Data.Builder()
                .putString("smsLedger", smsLedger)
                .putString("fbId", cId)
                .putString("tId", tId)
                .putString("from", from)
                .putString("number", number1)
                .putString("cName", cName)
                .putString("cPhone", cPer)
                .putString("amount", amount)
                .putDouble("balance", balance)
                .putString("details", etNote.getText().toString().trim())
                .putString("entryDate", cDate)
                .putString("currency", MyApplication.currencySymbol)
                .putString("bId", MyApplication.DA.getServerId("Business", MyApplication.business_id))
                .putString("cId", MyApplication.DA.getServerId("Clients", this.cId))
                .build();

        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(SendNotificationWorker.class).
                addTag("SendNotificationWorker").
                setInputData(myData).
                build();

        WorkManager.getInstance().enqueue(oneTimeWorkRequest);

    }

    private void sendSmsStatus() {
        // Nothing is prepared unless both the user's phone and this record's Firebase id are
        // present.
        if (MyApplication.phone_without_plus == null || MyApplication.phone_without_plus.isEmpty() || fbId == null || fbId.isEmpty()) {
            return;
        }

        // builds the sms flag for the user's business; nothing is written to the reference
        DatabaseReference userReference = FirebaseDatabase.getInstance().getReference("Users")
                .child(MyApplication.phone_without_plus).child("Business");
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("sms", 0);
    }

    private void setData() {

        // Clears the calculator's operand lists so the next entry starts from the formatted sum
        // alone.
        list.clear();
        minuslist.clear();
        AllDatalist.clear();

        edAmount.setText("");

        // US symbols keep '.' as the decimal separator on any device locale, so the text can be
        // parsed back as a double.
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);

        // Pattern "##.##" has no grouping and at most two decimals. 1234.5 becomes "1234.5", 10.0
        // becomes "10", and 3.14159 becomes "3.14".
        DecimalFormat df = new DecimalFormat("##.##", otherSymbols);
        String formatResult = df.format(sum);
        edAmount.setText(String.valueOf(formatResult));

        btnSave.setVisibility(View.VISIBLE);
        buttql.setVisibility(View.GONE);
        buttql.setText("");

        tv_history.setText(String.valueOf(formatResult));
        tv_result.setText(String.valueOf(formatResult));
        topText(sum);
    }

    /**
     * Builds the list shown in the attachment strip. Each entry is marked downloaded when a bitmap
     * or URI is available locally. Otherwise it is marked not downloaded when only a remote path
     * exists; entries with neither are left out.
     */
    private void showAttachments() {
        if (!imageList.isEmpty()) {
            attachmentList = new ArrayList<>();

            ImageModel model;

            for (int i = 0; i < imageList.size(); i++) {
                model = imageList.get(i);

                Bitmap bitmap = model.getBitmap();
                String id = model.getId();
                String local_path = model.getLocal_path();
                String storage_path = model.getStorage_path();

                String fileType = model.getFileType();
                // For PDFs an in-memory URI wins, then a local path, then the remote path. A local
                // path of "deleted" counts as absent.
                if (fileType != null && fileType.equals("pdf")) {
                    if (model.getPdfUir() != null) {
                        model.setDownloaded(true);
                        model.setDownloading(false);
                        attachmentList.add(model);
                    } else if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                        try {
                            model.setPdfUir(Uri.parse(local_path));
                            model.setDownloaded(true);
                            model.setDownloading(false);
                            attachmentList.add(model);
                        } catch (Exception e) {
                            if (storage_path != null && !storage_path.isEmpty()) {
                                //download...
                                model.setDownloaded(false);
                                model.setDownloading(false);
                                attachmentList.add(model);
                            }
                        }
                    } else if (storage_path != null && !storage_path.isEmpty()) {
                        //download...
                        model.setDownloaded(false);
                        model.setDownloading(false);
                        attachmentList.add(model);
                    }
                } else {
                    // For images an in-memory bitmap wins, then a decodable local path, then a
                    // copy guessed from the remote file name.
                    if (bitmap != null) {
                        model.setDownloaded(true);
                        model.setDownloading(false);
                        attachmentList.add(model);
                    } else if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                        try {
                            model.setBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(local_path)));
                            model.setDownloaded(true);
                            model.setDownloading(false);
                            attachmentList.add(model);
                        } catch (Exception e) {
                            // If the local file cannot be decoded, the image is kept only when a
                            // remote path exists to download it from.
                            if (storage_path != null && !storage_path.isEmpty()) {
                                //download...
                                model.setDownloaded(false);
                                model.setDownloading(false);
                                attachmentList.add(model);
                            }
                        }
                    } else if (storage_path != null && !storage_path.isEmpty()) {
                        // Rebuilds a gallery file name from the remote storage path. For
                        // "a%2FImages%2F1690.jpg?alt=media", the text before ".jpg" is
                        // "a%2FImages%2F1690", splitting on "2F" (the encoded '/') leaves "1690",
                        // and the name becomes "1690.jpg". The split argument is a regex, so '.'
                        // matches any character.
                        String[] storage = storage_path.split(".jpg")[0].split("2F");
                        String pathName = storage[storage.length - 1];
                        pathName += ".jpg";

                        // Guesses where a save on this device would have put the file. R and later
                        // use Pictures/Digi Khata to match the MediaStore RELATIVE_PATH used when
                        // saving; older versions use the legacy external folder.
                        String gallerypath = "file:///storage/emulated/0/Digi%20Khata/" + pathName;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            gallerypath = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + pathName;
                        }

                        try {
                            model.setBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(gallerypath)));
                            model.setDownloaded(true);
                            model.setDownloading(false);
                            attachmentList.add(model);

                            try {
                                // Stores the guessed path so later loads take the local-path
                                // branch instead of guessing again. A failure here is only logged,
                                // and the image stays shown.
                                MyApplication.DA.updateTransactionImagesLocalPath(id, gallerypath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            //download...
                            model.setDownloaded(false);
                            model.setDownloading(false);
                            attachmentList.add(model);
                        }
                    }


                }
            }


            int totalTransactionImages = attachmentList.size();
            if (totalTransactionImages >= 1) {
                attachmentAdapter = new TransactionImagesAdapter(AddEditTransactionActivity.this, attachmentList);
                attachmentRecycler.setAdapter(attachmentAdapter);
                txtphotos.setVisibility(View.GONE);
                attachmentRecycler.setVisibility(View.VISIBLE);

            } else {
                txtphotos.setVisibility(View.VISIBLE);
                attachmentRecycler.setVisibility(View.GONE);
            }


            // With more than two attachments the add button is hidden, which caps a transaction at
            // three.
            if (totalTransactionImages > 2) {
                txtphotos.setVisibility(View.GONE);
                btnPicture.setVisibility(View.GONE);
            } else {
                btnPicture.setVisibility(View.VISIBLE);
            }

        } else {
            txtphotos.setVisibility(View.VISIBLE);
            attachmentRecycler.setVisibility(View.GONE);
        }
    }


}
