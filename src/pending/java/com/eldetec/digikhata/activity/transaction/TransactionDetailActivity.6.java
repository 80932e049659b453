package com.eldetec.digikhata.activity.transaction;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.cashRegister.ImageDownloadSuccessListener;
import com.eldetec.digikhata.activity.cashRegister.ImageUploadFailureListener;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.activity.transaction.adapter.ImagesAndFilesAdapter;
import com.eldetec.digikhata.bottomSheets.SwitchCustomerOfEntryBottomSheet;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class TransactionDetailActivity extends ParentClass {
    private String id = "", name2 = "", sId = "", local_path = null;
    private LinearLayout rlBottom;
    private ImageView ivFlag;
    private TextView tvCode;
    private ArrayList<CurrencyModel> listt;
    private Dialog partyDialog, curDialog;
    private RelativeLayout body, FullImage;
    private boolean Minimize = true, partySelected = false, partyRemoved = false;
    private ArrayList<ImageModel> imageList = new ArrayList<>(), attachmentList;
    private ImagesAndFilesAdapter attachmentAdapter;

    String client_id;
    String cNames;
    String cPhone;
    String client_fbId;
    /**
     * This handles picking another party for this entry. It stores the choice, builds a
     * confirmation text in the stored language and opens the switch sheet.
     */
    public void UserSelected(String name, String customer_id, String Firebase_id, String cm_customer_id) {
        FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
        client_id = customer_id;
        client_fbId = Firebase_id;
        cPhone = cm_customer_id;
        cNames = name;

        // partySelected becomes true only when customer_id is null or empty. partyRemoved is
        // cleared either way.
        if (customer_id == null || customer_id.isEmpty()) {
            partySelected = true;
            partyRemoved = false;
        } else {
            partySelected = false;
            partyRemoved = false;
        }

        // An empty or unknown language code falls through to English.
        String msg ="", desc="";
        String current_lang = SharedPreferenceClass.getValue("language", "");
        if (current_lang.equals("ur")) {
            msg = "'"+name2+" \u06a9\u0648 '"+cNames+"' \u0633\u06d2 \u0628\u062f\u0644\u06cc\u06ba\u061f ";
            desc = "'"+name2+" \u06a9\u06cc \u06cc\u06c1 \u0627\u0646\u0679\u0631\u06cc \u062d\u0641\u0627\u0638\u062a \u06a9\u06d2 \u0633\u0627\u062a\u06be '"+cNames+"' \u0644\u06cc\u062c\u0631 \u0645\u06cc\u06ba \u0679\u0631\u0627\u0646\u0633\u0641\u0631 \u06a9\u0631 \u062f\u06cc \u062c\u0627\u0626\u06d2 \u06af\u06cc\u06d4 ";
        } else if (current_lang.equals("as")) {
            msg = "'" + name2 + "' ko '" + cNames + "' se badlein?";
            desc = "'" + name2 + "' ki ye entry safely '" + cNames + "' ledger mein transfer kar di jaye gi.";
        } else if (current_lang.equals("sd")) {
            msg = "'"+name2+" \u06a9\u064a '"+cNames+"' \u0633\u0627\u0646 \u062a\u0628\u062f\u064a\u0644 \u06aa\u0631\u064a\u0648\u061f ";
            desc =  "'"+name2+" \u0633\u0680\u0626\u064a \u062f\u0627\u062e\u0644\u0627 \u0645\u062d\u0641\u0648\u0638 \u0637\u0648\u0631 \u062a\u064a '"+cNames+"' \u0644\u06cc\u062c\u0631 \u068f\u0627\u0646\u0647\u0646 \u0645\u0646\u062a\u0642\u0644 \u06aa\u064a\u0627 \u0648\u064a\u0646\u062f\u0627\u06d4 ";
        } else if (current_lang.equals("fa")) {
            msg = "\u062a\u0628\u062f\u06cc\u0644 "+name2+" \u0628\u0647 "+cNames+"\u061f ";
            desc = "'"+name2+" \u0648\u0631\u0648\u062f\u06cc \u0647\u0627 \u0628\u0627 \u062e\u06cc\u0627\u0644 \u0631\u0627\u062d\u062a \u0627\u0632 \u0628\u062e\u0634 '"+cNames+" \u0645\u0646\u062a\u0642\u0644 \u0645\u06cc \u0634\u0648\u0646\u062f. ";
        }
        else {
            msg = "Change '" + name2 + "' to '" + cNames + "' ?";
            desc = "This entry of '" + name2 + "' will be safely moved to '" + cNames + "' ledger.";
        }
        // partyDialog must already exist; a null field throws here.
        partyDialog.dismiss();
        SwitchCustomerOfEntryBottomSheet switchCustomerOfEntryBottomSheet = new SwitchCustomerOfEntryBottomSheet(TransactionDetailActivity.this, msg, desc);
        switchCustomerOfEntryBottomSheet.show(TransactionDetailActivity.this.getSupportFragmentManager(), "SwitchCustomerOfEntryBottomSheet");
    }

    /**
     * Each call builds a new dialog and replaces curDialog. The list is filtered on every
     * keystroke.
     */
    public void currencyDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_currency_picker);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        CoutryCodeadapter adapter = new CoutryCodeadapter(TransactionDetailActivity.this, listt);
        recyclerView.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The window background is made transparent so only the layout's own background shows.
        curDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        curDialog.show();
    }

    public void currencySelected(String name, String code, String countryCode, int resId) {
        // This also swallows the case where curDialog is null because the picker was never opened.
        try {
            ivFlag.setImageResource(resId);
            tvCode.setText(code);
            curDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteTrans() {
        // One timestamp is shared by every row changed during this delete and by the device
        // activity date, so they all match.
        String dateTime = current_date_time();
        try {
            // Linked records, stock, balance and sync are touched only when this status update
            // returns a positive value.
            long Tvalue = MyApplication.DA.deleteTransactionStatus(id, dateTime);
            if (Tvalue > 0) {
                if (local_path != null && !local_path.isEmpty()) {
                    // The first matching segment wins. A path containing both "CashRegister" and
                    // "Transactions" is handled only as a cash register entry.
                    if (local_path.contains("CashRegister")) {
                        long val = MyApplication.DA.deleteCashEntryFromTrans(local_path, dateTime);
                        // The double entry is removed and the sync sent only if the cash entry
                        // itself was deleted.
                        if (val > 0) {
                            MyApplication.DA.deleteCashDoubleEntry(id, local_path, dateTime);
                            sendCashRegisterToFirebase(MyApplication.DA);
                        }
                    } else if (local_path.contains("Invoices")) {
                        long val = MyApplication.DA.deleteBillFromTrans(local_path, dateTime);
                        if (val > 0) {
                            sendInvoiceToFirebase(MyApplication.DA);
                        }
                    } else if (local_path.contains("Transactions")) {
                        MyApplication.DA.deleteCashDoubleEntry(id, local_path, dateTime);
                    } else if (local_path.contains("Entries")) {
                        MyApplication.DA.deleteExpenseEntry(id, local_path, dateTime);
                    } else if (local_path.contains("BankTrx")) {
                        MyApplication.DA.deleteBankTrxFromTrans(local_path, dateTime);
                    }
                }

                // Stock is reversed only for selected items that carry a stock id. Each item's
                // stock value is recalculated after its stock row is deleted.
                if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                    for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                        String sStockId = MyApplication.selectedItems.get(i).getStockId();
                        if (sStockId != null && !sStockId.isEmpty()) {
                            String item_id = MyApplication.selectedItems.get(i).getId();
                            long value = MyApplication.DA.permanentDeleteStockStatus(sStockId, dateTime);
                            if (value > 0) {
                                try {
                                    double stock = MyApplication.DA.calculateStock(item_id);
                                    MyApplication.DA.updateStockValueWithTime(item_id, 0.0, stock, dateTime);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // This runs once after the loop, even when no stock row was deleted.
                    sendStockToFirebase(MyApplication.DA);
                }


                String gender = SharedPreferenceClass.getValue("gender", "");
                logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                if (gender != null && gender.equals("female"))
                    logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);


                // The balance is recomputed after the transaction is deleted. A failed update is
                // logged and the delete still completes.
                double sum = MyApplication.DA.getTotalBalance(sId);
                try {
                    MyApplication.DA.updateCustomerBalance(sId, sum, dateTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                MyApplication.isChanged = true;
                sendClientToFirebase(MyApplication.DA);
                sendTransactionToFirebase(MyApplication.DA);
                SharedPreferenceClass.setValue("device_activity_date", dateTime);
                finish();
            } else {
                Toast.makeText(TransactionDetailActivity.this, "Entry not deleted!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(TransactionDetailActivity.this, "Entry not deleted!", Toast.LENGTH_SHORT).show();
        }
    }

    public void downloadImage(int position, ImageModel item) {
        if (isOnline()) {
            String storage_path = item.getStorage_path();
            String flag_id = item.getId();
            // The adapter position and the imageList index can differ, so the item is found again
            // by id. If the id is missing, index stays -1 and only the attachment list is updated.
            int index = -1;
            for (int i = 0; i < imageList.size(); i++) {
                String ids = imageList.get(i).getId();
                if (ids != null && ids.equals(flag_id)) {
                    index = i;
                    break;
                }
            }
            if (storage_path != null && !storage_path.isEmpty()) {
                // The item is marked as downloading before the async load so the row shows
                // progress at once.
                item.setDownloading(true);
                item.setDownloaded(false);
                attachmentList.set(position, item);
                attachmentAdapter.notifyItemChanged(position);
                if (index > -1)
                    imageList.set(index, item);
                // This is an effectively final copy so the anonymous target can capture it.
                int finalIndex = index;
                Glide.with(TransactionDetailActivity.this).asBitmap().load(storage_path).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The file name comes from the storage URL: the text before ".jpg", then
                        // the part after the last "2F" (an encoded slash). For example,
                        // ".../o%2FImages%2Fabc123.jpg?alt=media" gives "abc123". Note that split
                        // takes a regex, so the dot matches any character.
                        String url = storage_path.split(".jpg")[0];
                        String[] split_url = url.split("2F");
                        String full_image_name = split_url[split_url.length - 1];
                        String locl_path = null;
                        // If saving fails, the local path stays unset, yet the bitmap is still
                        // shown and the item is marked downloaded.
                        try {
                            locl_path = gallery_path(resource, full_image_name);
                            MyApplication.DA.updateTransactionImagesLocalPath(flag_id, locl_path);
                            item.setLocal_path(locl_path);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        item.setBitmap(resource);
                        item.setDownloading(false);
                        item.setDownloaded(true);
                        attachmentList.set(position, item);
                        attachmentAdapter.notifyItemChanged(position);
                        if (finalIndex > -1)
                            imageList.set(finalIndex, item);
                    }

                    // Nothing is held here to release; the bitmap lives on the item.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        } else {
            Toast.makeText(TransactionDetailActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    public void downloadPdf(int position, ImageModel item) {
        File myDirectory;
        // On Android 11 and later the folder goes under the public Documents directory; below
        // that, it goes under the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            myDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DigiKhata");
        } else {  // below android 11, we used this to create folder
            myDirectory = new File(Environment.getExternalStorageDirectory(), "DigiKhata");
        }
        if (!myDirectory.exists()) {
            myDirectory.mkdirs();
        }
        String download_url = item.getStorage_path();
        if (download_url != null && !download_url.isEmpty()) {
            String flag_id = item.getId();

            int index = -1;
            for (int i = 0; i < imageList.size(); i++) {
                String ids = imageList.get(i).getId();
                if (ids != null && ids.equals(flag_id)) {
                    index = i;
                    break;
                }
            }

            // The same rule applies for PDFs, and "%20" then becomes a space. For example,
            // ".../o%2FDocs%2Fmy%20bill.pdf?alt=media" gives "my bill.pdf". Other percent escapes
            // stay as they are.
            String[] splitStr = download_url.split(".pdf");
            String[] str = splitStr[0].split("2F");
            String fileNames = str[str.length - 1].concat(".pdf");
            fileNames = fileNames.replace("%20", " ");

            File file2 = new File(myDirectory, fileNames);
            // An existing file of the same name is reused without downloading, and its path is
            // stored.
            if (file2.exists()) {
                Uri outFileUri = Uri.fromFile(file2);
                String file_path = BusinessUtils.setModelPdfDetails(outFileUri, item, outFileUri,
                        fileNames, false);
                item.setDownloaded(true);
                attachmentList.set(position, item);
                attachmentAdapter.notifyItemChanged(position);
                if (index > -1)
                    imageList.set(index, item);

                try {
                    MyApplication.DA.updateTransactionImagesLocalPath(flag_id, file_path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // getFile writes straight into file2. The listeners receive both position and
                // index so they can update both lists.
                item.setDownloading(true);
                item.setDownloaded(false);
                attachmentList.set(position, item);
                attachmentAdapter.notifyItemChanged(position);
                if (index > -1)
                    imageList.set(index, item);
                StorageReference refs = FirebaseStorage.getInstance().getReferenceFromUrl(download_url);
                refs.getFile(file2).addOnSuccessListener(new ImageDownloadSuccessListener(TransactionDetailActivity.this,
                        file2, item, fileNames, position, index, flag_id, 10)).addOnFailureListener(
                        new ImageUploadFailureListener(TransactionDetailActivity.this, item,
                                position, index, 10));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes the full image view and restores the hidden views.
        if (FullImage.getVisibility() == View.VISIBLE) {
            FullImage.setVisibility(View.GONE);
            rlBottom.setVisibility(View.VISIBLE);
            body.setVisibility(View.VISIBLE);
        } else {
            // Minimize is cleared before finishing.
            Minimize = false;
            finish();
        }
    }
}
