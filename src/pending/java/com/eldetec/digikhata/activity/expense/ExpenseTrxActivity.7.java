package com.eldetec.digikhata.activity.expense;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.cashRegister.AnimationUpdateListener;
import com.eldetec.digikhata.activity.inventory.adapters.SelectedItemsAdapter;
import com.eldetec.digikhata.activity.transaction.adapter.TransactionImagesAdapter;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.service.SendMessageWorker;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;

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
import java.util.Objects;

// Expense transaction screen: saves transaction images and attachments to storage and the database,
// sends data to Firebase and the messaging worker, and shows attachments and the success mark.
public class ExpenseTrxActivity extends ParentClass {

    /**
     * These static fields outlive the activity instance. resetStatics runs 900 ms after a save.
     */
    private static Bitmap bitmap;
    private static String cPhone = "";
    private static String client_id = "";
    private static String created_at;
    private static String entryDate = "";
    private static String tColor = "";
    private static String tType = "";
    private SelectedItemsAdapter adapter;
    LottieAnimationView animationView;
    private TransactionImagesAdapter attachmentAdapter;
    private ArrayList<ImageModel> attachmentList;
    private RecyclerView attachmentRecycler;
    private String audioFilePath;
    private ImageButton btnPicture;
    private Button btnSave;
    Button buttql;
    RelativeLayout done;
    RelativeLayout doneWithButton;
    private EditText etAmount;
    private EditText etDetails;
    int i;
    LinearLayout top;
    private TextView tvHistory;
    private TextView tvResult;
    private TextView txtphotos;
    String cId = "";
    double sum = 0.0;
    private ArrayList<ImageModel> imageList = new ArrayList<>();

    /**
     * Writes each attachment that has no id yet as a JPEG in the "Digi Khata" folder on external
     * storage and records it in the transaction images table. Attachments that already have an id
     * are skipped.
     */
    private void saveImages(int cRegisterRowId, String imgPath, String parentTId, DatabaseReference mRef) {
        try {
            if (imageList.size() > 0) {
                String path = Environment.getExternalStorageDirectory().toString() + File.separator + "Digi Khata";
                for (int i = 0; i < imageList.size(); i++) {
                    String cImageId = imageList.get(i).getId();
                    if (cImageId == null || cImageId.isEmpty()) {
                        String cId = "";
                        // Migrated accounts use a local id. Otherwise push().getKey() produces a
                        // fresh Firebase key on the client without writing anything.
                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) cId = newOfflineId();
                        else cId = mRef.child(imgPath).child("Images").push().getKey();
                        // With no id, the image is neither written nor recorded.
                        if (cId != null && !cId.isEmpty()) {
                            String cImgPath = imgPath + "/Images/" + cId;
                            Bitmap bitmap = imageList.get(i).getBitmap();
                            String fName = String.valueOf(System.currentTimeMillis());
                            File dir = new File(path);
                            if (!dir.exists()) {
                                dir.mkdir();
                            }
                            File file = new File(path, fName + ".jpg");
                            if (file.exists()) {
                                file.delete();
                            }
                            try {
                                Uri uri = Uri.fromFile(file);
                                String uriPath = uri.toString();
                                // The database row is inserted first. The file is written only if
                                // the insert succeeded (-1 means it failed), so a failed insert
                                // leaves no orphan file.
                                long idd = MyApplication.DA.insertTransactionImages(cRegisterRowId, uriPath, cImgPath, parentTId, cId);
                                if (idd != -1) {
                                    FileOutputStream out = new FileOutputStream(file);
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    out.flush();
                                    out.close();
                                    // The scan makes the new file visible to the gallery. The
                                    // callback result is not used.
                                    MediaScannerConnection.scanFile(this,
                                            new String[]{file.toString()},
                                            null,
                                            new MediaScannerConnection.OnScanCompletedListener() {
                                                @Override
                                                public void onScanCompleted(String path, Uri uri) {
                                                    Objects.toString(uri);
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as saveImages, but goes through MediaStore into Pictures/Digi Khata. Does nothing below
     * Android R.
     */
    private void saveImagesAndroidR(int cRegisterRowId, String imgPath, String parentTId, DatabaseReference mRef) {
        try {
            if (imageList.size() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                String path = Environment.DIRECTORY_PICTURES + "/Digi Khata";
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                for (int i = 0; i < imageList.size(); i++) {
                    String cImageId = imageList.get(i).getId();
                    if (cImageId == null || cImageId.isEmpty()) {
                        String cId = "";
                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) cId = newOfflineId();
                        else cId = mRef.child(imgPath).child("Images").push().getKey();
                        if (cId != null && !cId.isEmpty()) {
                            String cImgPath = imgPath + "/Images/" + cId;
                            Bitmap bitmap = imageList.get(i).getBitmap();
                            String fName = String.valueOf(System.currentTimeMillis());
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fName);
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, path);
                            // A null Uri means MediaStore created no entry; that image is skipped
                            // without a message.
                            Uri uri1 = getContentResolver().insert(uri, contentValues);
                            if (uri1 != null) {
                                OutputStream fos = getContentResolver().openOutputStream(uri1);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                if (fos != null) {
                                    fos.flush();
                                    fos.close();
                                }
                                // Here the row is inserted only after the file is written, and
                                // only if a real path can be resolved.
                                String newPath = getRealPathFromURI(uri1);
                                if (newPath != null && !newPath.isEmpty()) {
                                    if (!newPath.contains("file")) {
                                        newPath = "file://" + newPath;
                                    }
                                    MyApplication.DA.insertTransactionImages(cRegisterRowId, newPath, cImgPath, parentTId, cId);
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

    /**
     * Like saveImages, but PDFs are copied through copyPdfToFolder instead of being compressed.
     * Only the JPEG write is inside a try, so other exceptions reach the caller.
     */
    private void saveImagesPath(int cRegisterRowId, String imgPath, String parentTId, DatabaseReference mRef) {
        if (imageList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            ViewUtils.appendExternalStorageDir(builder);
            String path = builder.append(File.separator).append("Digi Khata").toString();
            for (int i = 0; i < imageList.size(); i++) {
                String cImageId = imageList.get(i).getId();
                if (cImageId == null || cImageId.isEmpty()) {
                    String cId = "";
                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) cId = newOfflineId();
                    else cId = mRef.child(imgPath).child("Images").push().getKey();
                    if (cId != null && !cId.isEmpty()) {
                        String cImgPath = imgPath + "/Images/" + cId;
                        String fileType = imageList.get(i).getFileType();
                        String fileName = imageList.get(i).getFileName();
                        Uri pdfUri = imageList.get(i).getPdfUir();
                        // A PDF entry without a Uri is skipped, though it has already taken an id.
                        if (fileType != null && fileType.equals("pdf")) {
                            if (pdfUri != null) {
                                copyPdfToFolder(pdfUri, fileName, cRegisterRowId, cImgPath, parentTId, cId);
                            }
                        } else {
                            Bitmap bitmap = imageList.get(i).getBitmap();
                            String fName = String.valueOf(System.currentTimeMillis());
                            File dir = new File(path);
                            if (!dir.exists()) {
                                dir.mkdir();
                            }
                            File file = new File(path, fName + ".jpg");
                            if (file.exists()) {
                                file.delete();
                            }
                            try {
                                Uri uri = Uri.fromFile(file);
                                String uriPath = uri.toString();
                                long idd = MyApplication.DA.insertTransactionImages(cRegisterRowId, uriPath, cImgPath, parentTId, cId);
                                if (idd != -1) {
                                    FileOutputStream out = new FileOutputStream(file);
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    out.flush();
                                    out.close();
                                    MediaScannerConnection.scanFile(this,
                                            new String[]{file.toString()},
                                            null,
                                            new MediaScannerConnection.OnScanCompletedListener() {
                                                @Override
                                                public void onScanCompleted(String path, Uri uri) {
                                                    Objects.toString(uri);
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

    /**
     * The Android R variant of saveImagesPath: PDFs are copied, images go through MediaStore into
     * Pictures/Digi Khata.
     */
    private void saveImagesPathAndroidR(int cRegisterRowId, String imgPath, String parentTId, DatabaseReference mRef) {
        try {
            if (imageList.size() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                String path = Environment.DIRECTORY_PICTURES + "/Digi Khata";
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                for (int i = 0; i < imageList.size(); i++) {
                    String cImageId = imageList.get(i).getId();
                    if (cImageId == null || cImageId.isEmpty()) {
                        String cId = "";
                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) cId = newOfflineId();
                        else cId = mRef.child(imgPath).child("Images").push().getKey();
                        if (cId != null && !cId.isEmpty()) {
                            String cImgPath = imgPath + "/Images/" + cId;
                            String fileType = imageList.get(i).getFileType();
                            String fileName = imageList.get(i).getFileName();
                            Uri pdfUri = imageList.get(i).getPdfUir();
                            if (fileType != null && fileType.equals("pdf")) {
                                if (pdfUri != null) {
                                    copyPdfToFolder(pdfUri, fileName, cRegisterRowId, cImgPath, parentTId, cId);
                                }
                            } else {
                                Bitmap bitmap = imageList.get(i).getBitmap();
                                String fName = String.valueOf(System.currentTimeMillis());
                                ContentValues contentValues = new ContentValues();
                                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fName);
                                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, path);
                                Uri uri1 = getContentResolver().insert(uri, contentValues);
                                if (uri1 != null) {
                                    OutputStream fos = getContentResolver().openOutputStream(uri1);
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                    if (fos != null) {
                                        fos.flush();
                                        fos.close();
                                    }
                                    String newPath = getRealPathFromURI(uri1);
                                    if (newPath != null && !newPath.isEmpty()) {
                                        if (!newPath.contains("file")) {
                                            newPath = "file://" + newPath;
                                        }
                                        MyApplication.DA.insertTransactionImages(cRegisterRowId, newPath, cImgPath, parentTId, cId);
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

    private void saveWavFileToAppFolder(int cRegisterRowId, String imgPath, String parentTId, DatabaseReference mRef) {
        String fName = ViewUtils.appendCurrentTimeMillis(new StringBuilder().append("DK_"), ".wav");
        File sourceFile = new File(audioFilePath);
        File appFolder = getFilesDir(); // Get app's internal storage directory
        File destinationFile = new File(appFolder, fName);

        String cId = "";
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) cId = newOfflineId();
        else cId = mRef.child(imgPath).child("Images").push().getKey();
        // cImgPath stays null when no id is obtained, and the row is still inserted with it.
        String cImgPath = null;
        if (cId != null && !cId.isEmpty()) {
            cImgPath = imgPath + "/Images/" + cId;
        }

        if (sourceFile.exists()) {
            try (FileInputStream in = new FileInputStream(sourceFile);
                 FileOutputStream out = new FileOutputStream(destinationFile)) {
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, which ends the loop.
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
                out.flush();
                System.out.println("File saved successfully: " + destinationFile.getAbsolutePath());
                Uri uri = Uri.fromFile(destinationFile);
                audioFilePath = uri.toString();
                MyApplication.DA.insertTransactionImages(cRegisterRowId, audioFilePath, cImgPath, parentTId, cId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("Source file does not exist: " + sourceFile.getAbsolutePath());
        }
    }

    /**
     * Queues a SendMessageWorker job carrying the ledger message and the sender and receiver
     * details. Sending happens later, off this screen.
     */
    private void sendNotification(String clientId, String fMessage, double balance, String totalAmount) {
        // numberTo must be read here, from the static cPhone. The local cPhone declared below
        // hides it and holds the sender's own phone instead.
        String numberTo = formatPhone(cPhone);
        String cName = SharedPreferenceClass.getValue("username", "");
        String cPhone = SharedPreferenceClass.getValue("phone", "");
        String myPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (myPhone != null && !myPhone.isEmpty()) {
            cPhone = myPhone;
        }
        cPhone = formatPhone(cPhone);
        String fbId = MyApplication.DA.getClientFbId(client_id);
        // For green entries the amount is sent negated, e.g. "500" becomes "-500".
        if (tColor.equals("green")) totalAmount = "-" + totalAmount;
        String fromScreen = MyApplication.DA.getClientType(client_id);
        Data data = new Data.Builder()
                .putString("smsLedger", fMessage)
                .putString("fbId", fbId)
                .putString("tId", clientId)
                .putString("from", fromScreen)
                .putString("number", numberTo)
                .putString("cName", cName)
                .putString("cPhone", cPhone)
                .putString("amount", totalAmount)
                .putDouble("balance", balance)
                .putString("details", etDetails.getText().toString().trim())
                .putString("entryDate", current_date_time())
                .putString("currency", MyApplication.currencySymbol)
                .putString("bId", MyApplication.DA.getServerId("Business", MyApplication.business_id))
                .putString("cId", MyApplication.DA.getServerId("Clients", cId))
                .build();

        OneTimeWorkRequest myWorkRequest = new OneTimeWorkRequest.Builder(SendMessageWorker.class)
                .addTag("SendMessageWorkerTag")
                .setInputData(data)
                .build();
        WorkManager workManager = WorkManager.getInstance();
        workManager.enqueue(myWorkRequest);
    }

    private void sendToFirebase(final DatabaseReference mDatabase, final String rowId, double cashIN, double cashOUT, final String note, final String billNo,
                                final String updateId, final String updateDate, String ref) {
        final String dueDate = MyApplication.phone_without_plus;
        // Nothing is written when MyApplication.phone_without_plus is null or empty.
        if (dueDate != null && !dueDate.isEmpty()) {
            HashMap<String, Object> amount = new HashMap<>();
            // Rounds to whole units and strips grouping, e.g. 1234.56 becomes "1,235" and then
            // "1235".
            amount.put("cashIN", String.format(Locale.US, "%,.0f", cashIN).trim().replace(",", ""));
            amount.put("cashOUT", String.format(Locale.US, "%,.0f", cashOUT).trim().replace(",", ""));
            amount.put("entryDate", entryDate);
            amount.put("updated_at", updateDate);
            // An edit keeps its stored created_at. A new entry uses updateDate and adds location
            // and IP when they are known.
            if (tType.equals("edit")) {
                amount.put("created_at", created_at);
            } else {
                amount.put("created_at", updateDate);
                try {
                    // Location is sent only when both coordinates are nonzero.
                    if (MyApplication.latitude != 0 && MyApplication.longitude != 0) {
                        amount.put("lat", MyApplication.latitude);
                        amount.put("lng", MyApplication.longitude);
                    }
                    if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()) {
                        amount.put("ip", MyApplication.ipAddress);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Writing null through updateChildren removes the child in Firebase, so cleared notes,
            // bill and ref do not linger. note, billNo and ref must not be null, or isEmpty
            // throws.
            if (note.isEmpty()) {
                amount.put("notes", null);
            } else {
                amount.put("notes", note);
            }

            if (billNo.isEmpty()) {
                amount.put("bill", null);
            } else {
                amount.put("bill", billNo);
            }

            if (ref.isEmpty()) {
                amount.put("ref", null);
            } else {
                amount.put("ref", ref);
            }

            // updateChildren merges into the existing node rather than replacing it. The local
            // row's status changes only after the server confirms; on failure it keeps its old
            // status.
            mDatabase.child(updateId).updateChildren(amount).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    try {
                        MyApplication.DA.changeStatusOfCashRegister(rowId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void setData() {
        etAmount.setText("");
        // Up to two decimals, no grouping. US symbols keep "." as the decimal point whatever the
        // device locale, e.g. 1234.5 gives "1234.5" and 10.0 gives "10".
        DecimalFormat formatter = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
        String formattedPrice = formatter.format(sum);
        btnSave.setVisibility(View.VISIBLE);
        buttql.setVisibility(View.GONE);
        tvResult.setText(formattedPrice);
        tvHistory.setText(formattedPrice);
        etAmount.setText(formattedPrice);
    }

    /**
     * Builds the attachment list from imageList. An entry is shown if it has data in memory, a
     * readable local path other than "deleted", or a storage path to download from.
     */
    private void showAttachments() {
        if (!imageList.isEmpty()) {
            attachmentList = new ArrayList<>();
            for (int i = 0; i < imageList.size(); i++) {
                ImageModel model = imageList.get(i);
                Bitmap bitmap = model.getBitmap();
                String id = model.getId();
                String locPath = model.getLocal_path();
                String path = model.getStorage_path();
                String fileType = model.getFileType();
                if (fileType != null && fileType.equals("pdf")) {
                    if (model.getPdfUir() != null) {
                        model.setDownloaded(true);
                        model.setDownloading(false);
                        attachmentList.add(model);
                    } else if (locPath != null && !locPath.isEmpty() && !locPath.equals("deleted")) {
                        try {
                            Uri uri = Uri.parse(locPath);
                            model.setPdfUir(uri);
                            model.setDownloaded(true);
                            model.setDownloading(false);
                            attachmentList.add(model);
                        } catch (Exception e) {
                            if (path != null && !path.isEmpty()) {
                                model.setDownloaded(false);
                                model.setDownloading(false);
                                attachmentList.add(model);
                            }
                        }
                    } else if (path != null && !path.isEmpty()) {
                        model.setDownloaded(false);
                        model.setDownloading(false);
                        attachmentList.add(model);
                    }
                } else {
                    if (bitmap != null) {
                        model.setDownloaded(true);
                        model.setDownloading(false);
                        attachmentList.add(model);
                    } else if (locPath != null && !locPath.isEmpty() && !locPath.equals("deleted")) {
                        try {
                            Uri uri = Uri.parse(locPath);
                            // Loading can throw when the file is missing. The entry is then shown
                            // as not downloaded, but only if it has a storage path.
                            Bitmap bitmap2 = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            model.setBitmap(bitmap2);
                            model.setDownloaded(true);
                            model.setDownloading(false);
                            attachmentList.add(model);
                        } catch (Exception e) {
                            if (path != null && !path.isEmpty()) {
                                model.setDownloaded(false);
                                model.setDownloading(false);
                                attachmentList.add(model);
                            }
                        }
                    } else if (path != null && !path.isEmpty()) {
                        // Rebuild the local file path from the file name in the storage path
                        String[] folders = path.split(".jpg")[0].split("2F");
                        String image = folders[folders.length - 1] + ".jpg";
                        String locPathTemp = "";
                        // These two folders are the ones saveImages and saveImagesAndroidR write
                        // to, so an image saved on this device can be found again by name.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            locPathTemp = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + image;
                        } else {
                            locPathTemp = "file:///storage/emulated/0/Digi%20Khata/" + image;
                        }
                        try {
                            Uri uri = Uri.parse(locPathTemp);
                            Bitmap bitmap2 = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            model.setBitmap(bitmap2);
                            model.setDownloaded(true);
                            model.setDownloading(false);
                            attachmentList.add(model);
                            try {
                                // Storing the rebuilt path lets the next call take the local-path
                                // branch instead of rebuilding it. A failure here only loses that
                                // shortcut, not the attachment.
                                MyApplication.DA.updateTransactionImagesLocalPath(id, locPathTemp);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        } catch (Exception e) {
                            // An attachment whose local copy cannot be read is still listed,
                            // marked as not downloaded.
                            model.setDownloaded(false);
                            model.setDownloading(false);
                            attachmentList.add(model);
                        }
                    }
                }
            }
            if (attachmentList.size() >= 1) {
                attachmentAdapter = new TransactionImagesAdapter(ExpenseTrxActivity.this, attachmentList);
                attachmentRecycler.setAdapter(attachmentAdapter);
                txtphotos.setVisibility(View.GONE);
                attachmentRecycler.setVisibility(View.VISIBLE);
            } else {
                txtphotos.setVisibility(View.VISIBLE);
                attachmentRecycler.setVisibility(View.GONE);
            }
            // With three attachments the add button is hidden, so no more than three can be
            // attached here.
            if (attachmentList.size() > 2) {
                txtphotos.setVisibility(View.GONE);
                btnPicture.setVisibility(View.GONE);
            } else {
                btnPicture.setVisibility(View.VISIBLE);
            }
        } else {
            // With no images the placeholder text shows and the list is hidden.
            txtphotos.setVisibility(View.VISIBLE);
            attachmentRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the success animation, starts the sync, decides whether to offer the survey, and
     * clears the static fields after a short delay.
     */
    private void showCorrectMark(final double balance, final String fbPath, final String fMessage) {
        top.setVisibility(View.INVISIBLE);
        done.setVisibility(View.VISIBLE);
        animationView.addAnimatorUpdateListener(new AnimationUpdateListener(3));
        animationView.playAnimation();
        animationView.setSpeed(2f);
        animationView.loop(false);
        doneWithButton.setVisibility(View.INVISIBLE);
        SharedPreferenceClass.setValue("device_activity_date", current_date_time());
        // Migrated accounts sync through businessAPI on the background executor. Otherwise the
        // three Firebase sends run on this thread.
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    businessAPI(true);
                }
            });
        else {
            sendCashRegisterToFirebase(MyApplication.DA);
            sendTransactionToFirebase(MyApplication.DA);
            sendStockToFirebase(MyApplication.DA);
        }
        if (!SharedPreferenceClass.getBooleanValue("surveyDone", false)) {
            // The survey is offered only for numbers starting with "92". Other numbers are marked
            // done, so this check never runs again for them.
            if (MyApplication.phone_without_plus.startsWith("92")) {
                if (isOnline()) {
                    long time = SharedPreferenceClass.getLongValue("nextSurveyTime", 1610218800000L);
                    // showSurvey is set once the current time passes the stored nextSurveyTime.
                    if (System.currentTimeMillis() > time)
                        SharedPreferenceClass.setBooleanValue("showSurvey", true);
                }
            } else {
                SharedPreferenceClass.setBooleanValue("surveyDone", true);
            }
        }
        MyApplication.isChanged = true;
        // The delay lets the animation play before the static fields are cleared.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                resetStatics();
            }
        }, 900);
    }
}
