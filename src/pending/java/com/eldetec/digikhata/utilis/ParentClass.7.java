package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.PaymentModel;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {

    private List<String> logList;

    private DatabaseReference backupRef;

    /**
     * Clears the in-process flag first so later syncs are not blocked. Timeouts and lost
     * connections go to checkNetwork. A 400 whose body is a JSON array with first code 401
     * refreshes the token and passes isFinal on. Every error is reported and logged. On the final
     * request the cash images step is queued.
     */
    private void handleTransactionImagesError(boolean isFinal, VolleyError error) {
        MyApplication.isInProcess = false;
        String body;
        // In Volley, NoConnectionError is a subclass of NetworkError, so it would also match the
        // last branch. Here both lead to checkNetwork.
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            checkNetwork();
        } else if (error instanceof ClientError) {
            // ClientError is a kind of ServerError, so it is checked before the other errors
            if (error.networkResponse != null) {
                if (error.networkResponse.data != null) {
                    // Only 400 is inspected. Other statuses go straight to the reporting below.
                    switch (error.networkResponse.statusCode) {
                        case 400:
                            body = new String(error.networkResponse.data);
                            try {
                                // The body must be a JSON array. A parse failure is printed and
                                // only skips the refresh.
                                JSONArray array = new JSONArray(body);
                                JSONObject object = array.getJSONObject(0);
                                int code = object.getInt("code");
                                object.getString("message");
                                if (code == 401) {
                                    refreshToken("transactionImagesAPI", isFinal);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            }
        } else if (error instanceof NetworkError) {
            checkNetwork();
        }
        // Reporting runs for every error type, including one that triggered a token refresh.
        try {
            sendServerError("transactionImagesAPI", error.toString());
            api_logs("/transactions/createUpdateTransactionImages", error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isFinal) {
            // Runs on the shared executor rather than on the thread that delivered the error.
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    cashImagesAPI(true);
                }
            });
        }
    }

    /**
     * Code 200 is silent and 401 refreshes the token. Any other code is reported and logged with
     * the full response. If the array is empty or has no "code", only the exception text is
     * reported and nothing goes to api_logs.
     */
    private void handleUserResponse(boolean isFinal, JSONArray response) {
        try {
            MyApplication.isInProcess = false;
            JSONObject object = response.getJSONObject(0);
            int code = object.getInt("code");
            switch (code) {
                case 200:
                    break;
                case 401:
                    refreshToken("userAPI", isFinal);
                    break;
                default:
                    sendServerError("userAPI", response.toString());
                    api_logs("/users/updateUser", response.toString());
                    break;
            }
        } catch (Exception e) {
            sendServerError("userAPI", e.toString());
        }
    }

    /**
     * Clears the in-process flag, then reports and logs the failure. A reporting failure is only
     * printed.
     */
    private void handleUserError(VolleyError error) {
        MyApplication.isInProcess = false;
        try {
            sendServerError("userAPI", error.toString());
            api_logs("/users/updateUser", error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one record to logList and writes the whole list under Backup_Logs/<phone
     * digits>/<androidId>/<adminData>. setValue replaces that node, so every call rewrites all
     * records collected so far, not just the new one.
     */
    private void sendBackupLogs(String adminData, JSONObject object, Exception e) {
        try {
            String androidId = nullStringToEmpty(SharedPreferenceClass.getValue("androidId", ""));
            if (androidId != null) {
                // The reference is created on first use and then reused for later calls.
                if (backupRef == null) {
                    backupRef = FirebaseDatabase.getInstance().getReference("Backup_Logs");
                }
                object.put("exception", e.toString());
                object.put("logDateTime", current_date_time());
                logList.add(object.toString());
                String mPhone = SharedPreferenceClass.getValue("phone", "");
                // Firebase keys may not contain '.', '#', '$', '[' or ']', so only digits are
                // kept. For example, "+1 (555) 010-0000" becomes "15550100000".
                mPhone = mPhone.replaceAll("[^0-9]", "");

                backupRef.child(mPhone).child(androidId).child(adminData).setValue(logList);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Static entry points that forward to the matching handler, so callbacks can reach instance
     * handlers through a ParentClass argument.
     */
    public static void onTransactionImageSaved(DatabaseAssist databaseAssist, String androidUserId,
                                               DatabaseReference ref, String id, Uri downloadUri) {
        handleTransactionImageSaved(databaseAssist, androidUserId, ref, id, downloadUri);
    }

    public static void onSendImagesFailure2(ParentClass parentClass, ArrayList paths, Exception e) {
        parentClass.handleSendImagesFailure(paths, e);
    }

    public static void onSendSmsError(VolleyError volleyError) {
        handleSmsError(volleyError);
    }


    /**
     * Callbacks for a dialog's edit and close buttons.
     */
    public interface OnDialogButtonClickListener {
        void onEditClicked();

        void onCloseClicked();
    }

    public static void onTransactionImageFailed(DatabaseAssist databaseAssist, String androidUserId,
                                                DatabaseReference ref, String id, Uri downloadUri) {
        handleTransactionImageFailed(databaseAssist, androidUserId, ref, id, downloadUri);
    }

    public static void onItemCategorySent(DatabaseAssist databaseAssist, String items, Void aVoid) {
        handleItemCategorySent(databaseAssist, items, aVoid);
    }

    public static void onCnicInquiryResponse(ParentClass parentClass, PaymentModel model,
                                             Context context, String response) {
        parentClass.handleCnicInquiry(model, context, response);
    }

    public static void onCnicPaymentError(ParentClass parentClass, Context context, VolleyError error) {
        parentClass.handleCnicPaymentError(context, error);
    }

    public static void onExpenseCategoryError(ParentClass parentClass, boolean isUpdate, VolleyError error) {
        parentClass.handleExpenseCategoryError(isUpdate, error);
    }

    /**
     * Shows the result dialog, then records the payment in the local ledger for the sender
     * customer (cId). If the payment answers a request (reqId) with addEntry set, it is also
     * recorded for the requester found by phone. fee and tax are parsed first, so a non-numeric
     * value throws before anything is recorded.
     */
    private void paymentSuccessDialog(Context context, PaymentModel model, String trxId, String fromAccount,
                                      String toAccount, String toAccountNumber, String amount, String tax,
                                      String fee, String purpose) {
        promptInquiryNewDialog(context, model, "You have paid!", current_date_time(), trxId,
                SharedPreferenceClass.getValue("username", ""), fromAccount, toAccount, model.getTo(),
                model.getBankName(), toAccountNumber, amount, purpose, Double.parseDouble(fee),
                Double.parseDouble(tax), "transfer");
        // Set before the request block, which stores this MSISDN as the requester's account.
        model.setMSISDN(fromAccount);
        String cIdSender = model.getcId();
        if (cIdSender != null && !cIdSender.isEmpty()) {
            String dateFirebase = current_date_time();
            try {
                // A bank account is stored only while the customer has fewer than 3 and the same
                // bank and number is not already present. If context is not a ParentClass, the
                // cast throws and is caught here. The transaction below is still inserted.
                int totalAccounts = ((ParentClass) context).accountsCount(cIdSender);
                if (totalAccounts < 3) {
                    String id = MyApplication.DA.accountExists(cIdSender, model.getBankName(), model.getAccountNUmber());
                    if (id == null || id.isEmpty()) {
                        MyApplication.DA.insertBankAccount(cIdSender, model.getBankName(),
                                model.getBankShortName(),
                                model.getAccountNUmber(), null, dateFirebase);
                        ((ParentClass) context).sendClientAccountsToFirebase(MyApplication.DA);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Users")
                    .child(MyApplication.phone_without_plus).child("Business");
            String tPath = MyApplication.DA.getClientFbId(cIdSender);
            // push() only generates a unique key on the client and writes nothing. The stored path
            // is "<clientFbId>/Transactions/<key>".
            tPath += "/Transactions/" + reference.child(tPath).child("Transactions").push().getKey();
            String purposeExplanation = "Trx ID: " + model.getTrxId() + "\n" + model.getcName() + "\n" +
                    model.getAccountNUmber() + " - " + model.getBankName();
            long id = MyApplication.DA.insertTransaction(cIdSender, amount, "0", purposeExplanation,
                    dateFirebase, tPath, "Online", dateFirebase, null,
                    newOfflineId(), "");
            // A positive row id means the insert succeeded. Only then is it synced and the balance
            // recomputed.
            if (id > 0) {
                sendTransactionToFirebase(MyApplication.DA);
                try {
                    // The balance is recomputed from all of the customer's transactions rather
                    // than adjusted by this amount.
                    double balance = MyApplication.DA.getTotalBalance(cIdSender);
                    MyApplication.DA.updateCustomerBalance(cIdSender, balance, dateFirebase);
                    sendClientToFirebase(MyApplication.DA);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        String reqID = model.getReqId();
        if (reqID != null && !reqID.isEmpty() && model.isAddEntry()) {
            String phone = model.getTo();
            if (phone != null && !phone.isEmpty()) {
                phone = remove92(phone);
                String cId = MyApplication.DA.clientExists(MyApplication.business_id, phone);
                String dateFirebase = current_date_time();
                if (cId != null && !cId.isEmpty()) {
                    try {
                        int totalAccounts = ((ParentClass) context).accountsCount(cId);
                        if (totalAccounts < 3) {
                            String id = MyApplication.DA.accountExists(cId, "Easypaisa", model.getMSISDN());
                            if (id == null || id.isEmpty()) {
                                MyApplication.DA.insertBankAccount(cId, "Easypaisa",
                                        "EP",
                                        model.getMSISDN(), null, dateFirebase);
                                ((ParentClass) context).sendClientAccountsToFirebase(MyApplication.DA);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String purposeExplanation = "Trx ID: " + model.getTrxId() + "\n" + model.getcName() + "\n" +
                            model.getAccountNUmber() + " - " + model.getBankName();
                    long id = MyApplication.DA.insertTransaction(cId, amount, "0", purposeExplanation,
                            dateFirebase, null, "Online", dateFirebase, null,
                            newOfflineId(), "");
                    if (id > 0) {
                        sendTransactionToFirebase(MyApplication.DA);
                        try {
                            double balance = MyApplication.DA.getTotalBalance(cId);
                            MyApplication.DA.updateCustomerBalance(cId, balance, dateFirebase);
                            sendClientToFirebase(MyApplication.DA);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // No customer with this phone exists in the business, so one is created with
                    // "0" prepended to the remove92 result. The account is added without the
                    // 3-account check because the customer is new.
                    long cIdTemp = MyApplication.DA.insertClient(MyApplication.business_id, 0,
                            model.getReceiverName(), null, dateFirebase, "0" + phone,
                            null, null);
                    if (cIdTemp > 0) {
                        try {
                            MyApplication.DA.insertBankAccount(String.valueOf(cIdTemp),
                                    "Easypaisa", "EP",
                                    model.getMSISDN(), null, dateFirebase);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        sendClientToFirebase(MyApplication.DA);
                        String purposeExplanation = "Trx ID: " + model.getTrxId() + "\n" + model.getcName() + "\n" +
                                model.getAccountNUmber() + " - " + model.getBankName();
                        long id = MyApplication.DA.insertTransaction(String.valueOf(cIdTemp), amount, "0", purposeExplanation,
                                dateFirebase, null, "Online", dateFirebase, null,
                                newOfflineId(), "");
                        if (id > 0) {
                            sendTransactionToFirebase(MyApplication.DA);
                        }
                    }
                }
            }
        }
        // Reads the payee's device list once. A device gets a notification only if the part of
        // "app" before "(" parses to an int above 74 and it has a token that is non-empty and not
        // "web". For example, "80(2.1)" gives 80.
        FirebaseDatabase.getInstance().getReference("Users")
                .child(model.getTo()).child("Devices").addListenerForSingleValueEvent(new
                                                                                              ValueEventListener() {
                                                                                                  @Override
                                                                                                  public void onDataChange(@NonNull DataSnapshot snapshot) {
                                                                                                      if (snapshot.exists()) {
                                                                                                          @SuppressLint("SimpleDateFormat") SimpleDateFormat
                                                                                                                  sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                                                                                                          String dateTimeDB = sdf.format(Calendar.getInstance().getTime());
                                                                                                          ArrayList<String> tokens = new ArrayList<>();
                                                                                                          for (DataSnapshot snap : snapshot.getChildren()) {
                                                                                                              if (snap.hasChild("app")) {
                                                                                                                  String versionName = snap.child("app").getValue().toString();
                                                                                                                  String[] vN = versionName.split("\\(");
                                                                                                                  try {
                                                                                                                      // A non-numeric prefix throws NumberFormatException,
                                                                                                                      // which is caught, and that device is skipped.
                                                                                                                      int versionCode = Integer.parseInt(vN[0]);
                                                                                                                      if (versionCode > 74) {
                                                                                                                          if (snap.hasChild("token")) {
                                                                                                                              String token = snap.child("token").getValue().toString();
                                                                                                                              if (!token.isEmpty() && !token.equals("web")) {
                                                                                                                                  tokens.add(token);
                                                                                                                              }
                                                                                                                          }
                                                                                                                      }
                                                                                                                  } catch (Exception e) {
                                                                                                                      e.printStackTrace();
                                                                                                                  }
                                                                                                              }
                                                                                                          }
                                                                                                          if (tokens.size() > 0) {
                                                                                                              // Sending starts at index 0 of the collected token
                                                                                                              // list.
                                                                                                              sendRequestedPaymentNotifications(tokens, 0, dateTimeDB, model, context);
                                                                                                          }
                                                                                                      }
                                                                                                  }

                                                                                                  @Override
                                                                                                  public void onCancelled(@NonNull DatabaseError error) {

                                                                                                  }
                                                                                              });

    }

    String name = "";
    boolean dismiss = false;

    /**
     * Confirmation step before a payment. Confirm dispatches on the payment type ("e2e", "ibft" or
     * "cnic"), compared case-sensitively. Any other type only closes the dialog.
     */
    private void promptInquiryDialog(final Context context, final PaymentModel model, final String trxId,
                                     final String fromAccount,
                                     final String toAccount, final String toAccountNumber, final String amount,
                                     final String tax, final String fee, String purpose) {
        final Dialog dialog = new Dialog(context);
        final Context mContext = context;
        dialog.setContentView(R.layout.dialog_inquiry);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvTrxId = dialog.findViewById(R.id.tvTrxId);
        TextView tvFromAccount = dialog.findViewById(R.id.tvFromAcc);
        TextView tvToAccount = dialog.findViewById(R.id.tvToAcc);
        TextView tvToAccountNumber = dialog.findViewById(R.id.tvToAccNumber);
        TextView tvAmount = dialog.findViewById(R.id.tvAmount);
        TextView tvTax = dialog.findViewById(R.id.tvTax);
        TextView tvFee = dialog.findViewById(R.id.tvFee);
        TextView tvPurpose = dialog.findViewById(R.id.tvPurpose);
        TextView btnConfirm = dialog.findViewById(R.id.btnConfirm);
        TextView btnCancel = dialog.findViewById(R.id.btnCancel);
        TextView tvtotal = dialog.findViewById(R.id.tvtotal);
        ImageView ivBank = dialog.findViewById(R.id.ivBank);
        LinearLayout linearPurpose = dialog.findViewById(R.id.linearPurpose);
        loadLanguage();
        tvTrxId.setText(trxId);
        tvFromAccount.setText(fromAccount + " - " + "EasyPaisa");
        tvToAccount.setText(toAccount);
        tvToAccountNumber.setText(toAccountNumber + " - " + model.getBankName());
        tvAmount.setText(amount);
        tvTax.setText(tax);
        tvFee.setText(fee);
        tvPurpose.setText(purpose);
        ivBank.setImageResource(getBankLogo(model.getBankName()));
        try {
            String strSum;
            double total = 0;
            // For example, amount "1000", tax "15" and fee "10" show "1,025" with US grouping. Any
            // unparsable or null value falls back to showing the raw amount.
            total = Double.parseDouble(amount) + Double.parseDouble(tax) + Double.parseDouble(fee);
            strSum = NumberFormat.getNumberInstance(Locale.US).format(total);
            tvtotal.setText(strSum);
        } catch (Exception e) {
            tvtotal.setText(amount);
        }
        if (purpose != null && !purpose.isEmpty()) {
            // Known purpose codes are shown by label and unknown codes as they are.
            purpose = purpose.equals("0251") ? "Family Support" :
                    purpose.equals("0336") ? "Education" :
                            purpose.equals("0112") ? "Business" :
                                    purpose.equals("0358") ? "Transport" :
                                            purpose.equals("0307") ? "Credit Card Payment" :
                                                    purpose.equals("0252") ? "Medical Payment" :
                                                            purpose.equals("0315") ? "Online Purchase" :
                                                                    purpose.equals("0350") ? "Miscellaneous Payments" :
                                                                            purpose;
            tvPurpose.setText(purpose);
        } else {
            // INVISIBLE hides the row but keeps its space in the layout.
            linearPurpose.setVisibility(View.INVISIBLE);
        }
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getPaymentType().equals("e2e")) {
                    E2EPayment(context,model);
                } else if (model.getPaymentType().equals("ibft")) {
                    ibftPayment(context, model);
                }else if (model.getPaymentType().equals("cnic")) {
                    cnicPayment(mContext, model);
                }
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps are ignored, so only the two buttons close the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void onInvoiceResponse(ParentClass parentClass, JSONArray response, boolean saveToFirebase) {
        parentClass.handleInvoice(saveToFirebase, response);
    }

    public static void onDialogFileDownloadClick(OnDialogButtonClickListener listener,
                                                 Dialog dialog, View view) {
        handleFileDownloadClick(listener, dialog, view);
    }


    public static void onSendImagesError(ParentClass parentClass, ArrayList paths, Exception e) {
        parentClass.handleSendImagesError(paths, e);

    }

    public static void onSendImagesUploadError(ParentClass parentClass, ArrayList paths, Exception e) {
        parentClass.handleSendImagesUploadError(paths, e);
    }

    /**
     * Recycles source, so the caller must not touch the passed bitmap afterwards. widthO and
     * heightO must lie within the source or createBitmap throws. Filtering smooths the rotated
     * pixels.
     */
    private Bitmap rotateImage(Bitmap source, int widthO, int heightO, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0, 0, widthO, heightO,
                matrix, true);
        source.recycle();
        return rotatedBitmap;
    }

    /**
     * EXIF is read from the Uri's path, so it works only when that path is a readable file. Any
     * failure, a missing path, a flip orientation or normal orientation returns the bitmap
     * unchanged.
     */
    private Bitmap rotateImageIfRequired(Bitmap bitmap, Uri selectedImage, int widthO, int heightO)
            throws IOException {
        try {
            if (selectedImage != null) {
                String path = selectedImage.getPath();
                if (path != null && !path.isEmpty()) {
                    ExifInterface ei = new ExifInterface(path);
                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            return rotateImage(bitmap, widthO, heightO, 90);
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            return rotateImage(bitmap, widthO, heightO, 180);
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            return rotateImage(bitmap, widthO, heightO, 270);
                        default:
                            return bitmap;
                    }
                } else {
                    return bitmap;
                }
            } else {
                return bitmap;
            }
        } catch (Exception e) {
            return bitmap;
        }
    }

    public static void onTransactionImageUploadSuccess(StorageReference mStorageRef,
                                                       String androidUserId, DatabaseAssist databaseAssist,
                                                       String id, DatabaseReference ref, String tPath,
                                                       UploadTask.TaskSnapshot taskSnapshot) {
        handleTransactionImageUploadSuccess(mStorageRef, androidUserId, databaseAssist, id,
                ref, tPath, taskSnapshot);
    }

    public static void onCashRegisterError(ParentClass parentClass, boolean isLastRequest,
                                           VolleyError volleyError) {
        parentClass.handleCashRegisterError(isLastRequest, volleyError);
    }

    /**
     * assignPhone runs first because phone_without_plus is part of the storage path. The image is
     * uploaded to Images/<phone>/Business/<id>.jpg. On success its download URL goes to both the
     * Business and B_Details nodes and to the local database. If decoding fails, nothing is
     * uploaded.
     */
    private void saveBusinessImageToFirebaseStorage(final DatabaseAssist databaseAssist, final String id,
                                                    String sPath) {
        assignPhone();
        final StorageReference mStorageRef = FirebaseStorage.getInstance().getReference()
                .child("Images").child(MyApplication.phone_without_plus).child("Business");
        final String in = id + ".jpg";
        Uri selectedImage = Uri.parse(sPath);
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),
                    selectedImage);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 100 means no extra JPEG loss on re-encoding.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] data = baos.toByteArray();
            // Safe to free now that the bytes are copied into data.
            bitmap.recycle();
            UploadTask uploadTask = mStorageRef.child(in).putBytes(data);
            uploadTask.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception exception) {
                    // Handle unsuccessful uploads
                }
            }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                    mStorageRef.child(in).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                        @Override
                        public void onSuccess(Uri uri) {
                            String sPath = uri.toString();
                            FirebaseDatabase.getInstance().getReference("Users")
                                    .child(MyApplication.phone_without_plus).child("Business").child(id)
                                    .child("sPath").setValue(sPath);
                            FirebaseDatabase.getInstance().getReference("Users")
                                    .child(MyApplication.phone_without_plus).child("B_Details").child(id)
                                    .child("sPath").setValue(sPath);
                            databaseAssist.insertBusinessStoragePath(id, sPath);
                        }
                    });
                }
            });
        }
    }

    /**
     * The "jid" extra is built from the recipient plus the fixed suffix. The action set in the
     * constructor is replaced by ACTION_SEND. setPackage limits delivery to package p. If it is
     * not installed, startActivity throws ActivityNotFoundException.
     */
    private void sendToWhatsApp(String to, String text, String p) {
        Intent sendIntent = new Intent("android.intent.action.MAIN");
        ViewUtils.putConcatExtra(to, "@s.whatsapp.net", sendIntent, "jid");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setPackage(p);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }


    private void sendToWhatsApps(Context context, File file, String to, String text, String p) {
        // The authority must match the FileProvider declared in the manifest, or getUriForFile
        // throws.
        Uri path = FileProvider.getUriForFile(context, "com.eldetec.digikhata.fileprovider", file);
        Intent sendIntent = new Intent("android.intent.action.MAIN");
        ViewUtils.putConcatExtra(to, "@s.whatsapp.net", sendIntent, "jid");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_STREAM, path);
        // Lets the receiving app read the content URI without storage permission.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.setPackage(p);
        sendIntent.setType("image/jpeg");
        startActivity(sendIntent);
    }

}
