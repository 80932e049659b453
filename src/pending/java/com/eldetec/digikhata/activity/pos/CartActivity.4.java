package com.eldetec.digikhata.activity.pos;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.SearchFilterHelper;
import com.eldetec.digikhata.activity.business.AttachmentFileHelper;
import com.eldetec.digikhata.activity.transaction.adapter.TransactionImagesAdapter;
import com.eldetec.digikhata.adapter.PartySelectionAdapter;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.model.DisplayNameAndSize;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.google.firebase.storage.FileDownloadTask;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class CartActivity extends ParentClass
{

    // Buttons
    Button buttql;

    RelativeLayout rl_memory;

    ArrayList<Double> AllDatalist;
    ArrayList<String> minuslist;
    int i;
    TextView array;
    ArrayList<Double> list;

    private String fbId = "";
    private String tType = "";
    private String date = "";
    private String time = "";

    private boolean saved = false;

    private static String selected_date = "";
    private static String formatted_date = "";
    private static String history_string = "";

    private TextView tvAddDetails, txtView, txtDate, txtTime;
    private LinearLayout linear_calculator, linearAdvance;
    private RelativeLayout rlNotes, rl_history, rlClient, rlCustomer, rlAddNew, rlNumber;
    private EditText etNote, edAmount, edtBill, edtTax, edtAdvance, edtDisc;
    private Button btnSave, btnPaid, btnUnPaid;
    private TextView tv_result, tv_history;
    private RadioButton rbCash, rbOnline, rbUnpaid;
    private CheckBox checkbox;
    private TextView tvParty, tvCode;
    private ImageView ivClear;
    private boolean isPreviouslyUnPaid, unPaid;
    private boolean isPreviouslyPaid, paid;

    private String tId, cDate, localPath, prePartyId, partyId, partyTrxId, prePartyFbId, partyPhone;

    private ArrayList<CurrencyModel> listt;

    private PartySelectionAdapter partySelectionAdapter;
    private ArrayList<ContactsModel> phoneList;
    private boolean isAddNewClicked, partySelected;

    private ArrayList<ImageModel> imageList = new ArrayList<>();

    private TransactionImagesAdapter attachmentAdapter;
    private ArrayList<ImageModel> attachmentList;

    double sum = 0, sub = 0, tax = 0, advance = 0, discount = 0;
    private String m1, created_at;
    int billNo = 0;

    /**
     * Loads the saved invoice for tId into the form. Each row overwrites the same fields, so if
     * the cursor has several rows, the last row's values are the ones kept. Images are loaded
     * once, after the loop.
     */
    private void getTransaction() {

        Cursor invoiceCursor = MyApplication.DA.getInvoiceDetail(tId);

        if (invoiceCursor.getCount() > 0) {

            while (invoiceCursor.moveToNext()) {

                double amount = invoiceCursor.getDouble(invoiceCursor.getColumnIndexOrThrow("amount"));
                String note = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("details"));

                fbId = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("fbId"));
                cDate = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("entryDate"));
                localPath = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("local_path"));
                created_at = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("created_at"));
                prePartyId = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("customer_id"));
                // Both ids start from the same stored customer_id column.
                partyId = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("customer_id"));
                partyTrxId = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("tId"));
                billNo = invoiceCursor.getInt(invoiceCursor.getColumnIndexOrThrow("bill"));

                // Edit party details
                if (prePartyId != null && !prePartyId.isEmpty())
                {
                    String partyName;

                    partyName = MyApplication.DA.getClientName(prePartyId);
                    partyPhone = MyApplication.DA.getClientPhone(prePartyId);
                    prePartyFbId = MyApplication.DA.getClientFbId(prePartyId);

                    tvParty.setText(partyName);
                    ivClear.setVisibility(View.VISIBLE);

                    isPreviouslyUnPaid = true;
                    unPaid = true;
                    btnUnPaid.setBackground(getDrawable(R.drawable.bg_red_right_12dp));

                    rlClient.setVisibility(View.VISIBLE);
                    rlCustomer.setVisibility(View.GONE);
                }
                else if (localPath != null && localPath.contains("CashRegister")) {
                    isPreviouslyPaid = true;
                    paid = true;
                    btnPaid.setBackground(getDrawable(R.drawable.bg_red_left_12dp));
                }

                // get all selected items
                MyApplication.selectedItems = MyApplication.DA.getSelectedItems(fbId);

                // Uses at most two decimals, a dot separator whatever the device locale, and no
                // grouping. For example, 1234.5 gives "1234.5" and 10.0 gives "10". negative()
                // later reads tv_result back with Double.parseDouble, which needs the dot.
                DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                String formatted = df.format(amount);

                edAmount.setText(formatted);
                tv_history.setText(formatted);
                tv_result.setText(formatted);

                topText(amount);
                edAmount.setSelection(edAmount.getText().toString().trim().length());

                // Note and bill number of saved entry
                if (note != null && !note.isEmpty()) {

                    // A note may carry the bill number after the "_bill_" marker. For example,
                    // "rent_bill_42" gives the note "rent" and the bill "42". A note that starts
                    // with the marker holds only a bill number.
                    if(note.contains("_bill_"))

                    {
                        if (note.startsWith("_bill_"))
                        {
                            edtBill.setText(note.replace("_bill_", ""));
                            txtView.setText(getString(R.string.bill_num)+note.replace("_bill_","")); }

                        else try {

                            String[] split = note.split("_bill_");

                            etNote.setText(split[0]);
                            edtBill.setText(split[split.length - 1]);
                            txtView.setText(getString(R.string.bill_num)+note.replace("_bill_","")); }

                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    else
                    {
                        txtView.setText(getString(R.string.bill_num)+ String.valueOf(billNo));
                        etNote.setText(note);
                    }
                }

                if (note != null && !note.isEmpty()) {
                    tvAddDetails.setVisibility(View.GONE);
                    rlNotes.setVisibility(View.VISIBLE);
                }

                if (cDate != null)
                {
                    // cDate is expected as "yyyy-MM-dd HH:mm:ss". A value without a space leaves
                    // date, time and both labels unchanged.
                    String[] split = cDate.split(" ");
                    if (split.length > 1) {
                        date = split[0];
                        time = split[1];
                        txtDate.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy", cDate));
                        txtTime.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "hh:mm aa", cDate));
                    }
                }

                // getColumnIndexOrThrow throws when the column is absent, so a missing tax,
                // advance or discount column counts as 0.0.
                try {

                    tax = invoiceCursor.getDouble(invoiceCursor.getColumnIndexOrThrow("tax"));

                } catch (Exception e) {
                    tax = 0.0;
                }
                try {
                    advance = invoiceCursor.getDouble(invoiceCursor.getColumnIndexOrThrow("advance"));
                } catch (Exception e) {
                    advance = 0.0;
                }
                try {
                    discount = invoiceCursor.getDouble(invoiceCursor.getColumnIndexOrThrow("discount"));
                } catch (Exception e) {
                    discount = 0.0;
                }

                // Only positive amounts fill the fields. The US number format groups with commas,
                // which are then stripped: 1234.5 gives "1,234.5" and then "1234.5". It keeps at
                // most three decimals, so 0.12345 gives "0.123".
                if (tax > 0.0)
                    edtTax.setText(NumberFormat.getNumberInstance(Locale.US).format(tax).replaceAll(",", ""));
                if (advance > 0.0)
                    edtAdvance.setText(NumberFormat.getNumberInstance(Locale.US).format(advance).replaceAll(",", ""));
                if (discount > 0.0)
                    edtDisc.setText(NumberFormat.getNumberInstance(Locale.US).format(discount).replaceAll(",", ""));


                try
                {
                    // This local variable hides the paid field, so is_paid only sets the checkbox
                    // and leaves the paid/unpaid mode alone.
                    boolean paid = invoiceCursor.getInt(invoiceCursor.getColumnIndexOrThrow("is_paid")) > 0;
                    checkbox.setChecked(paid);

                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            // saved images
            try
            {
                // An empty local path is turned into null, so empty and missing paths reach
                // getImages the same way.
                if(localPath == null || localPath.isEmpty())
                {
                    localPath = null;
                }

                imageList = MyApplication.DA.getImages(fbId, localPath);

            } catch (Exception e) {
                e.printStackTrace();
            }


            // Only reached when the cursor had rows.
            showSavedImages();
        }

    }

    private void history_visibility()
    {
        if(rl_history.getVisibility()!=View.VISIBLE) {
            rl_history.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Case-insensitive ordering by lowercasing in the default locale. A null name throws.
     */
    private static int comparePartyNames(ContactsModel model1, ContactsModel model2) {
        return model1.getName().toLowerCase().compareTo(model2.getName().toLowerCase());
    }

    public static void hideCalculatorOnFocus(CartActivity cartActivity, View view, boolean hasFocus) {
        cartActivity.onRemarkFocusChanged(view, hasFocus);
    }

    public static void onAddNewCustomerClicked(CartActivity cartActivity, RecyclerView recyclerView, EditText editText, View view) {
        cartActivity.showAddNewCustomerFields(recyclerView, editText, view);
    }

    /**
     * finalCurrentPos indexes attachmentList. finalIndex indexes imageList and is -1 when the item
     * is not there.
     */
    private void onPdfDownloaded(File file, ImageModel imageModel, String mediaId, int finalCurrentPos, int finalIndex, String transactionId, FileDownloadTask.TaskSnapshot taskSnapshot) {
        Uri pdfUri = Uri.fromFile(file);
        String filePath = AttachmentFileHelper.saveDownloadedFile(pdfUri, imageModel, pdfUri,  mediaId, false);

        imageModel.setDownloaded(true);
        attachmentList.set(finalCurrentPos, imageModel);
        attachmentAdapter.notifyItemChanged(finalCurrentPos);

        if (finalIndex > -1) {
            this.imageList.set(finalIndex, imageModel);
        }

        // update local path in database
        try {
            MyApplication.DA.updateTransactionImagesLocalPath(
                    transactionId,
                    filePath
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPdfDownloadFailed(ImageModel imageModel, int finalCurrentPos, int finalIndex, Exception exception) {
        imageModel.setDownloading(false);
        imageModel.setDownloaded(false);
        attachmentList.set(finalCurrentPos, imageModel);
        attachmentAdapter.notifyItemChanged(finalCurrentPos);

        if (finalIndex > -1) {
            imageList.set(finalIndex, imageModel);
        }
    }

    private void onMediaDeleteConfirmed(ImageModel imageModel, int pos, Dialog dialog, View view1) {
        try {
            // Local DB id
            String imageId = imageModel.getId();

            // Matches only by a non-null local id. An image with no id leaves index at -1, and
            // imageList is not touched.
            int index = -1;
            for(int i = 0; i < imageList.size(); i++) {
                ImageModel localImage = imageList.get(i);
                String localImageId = localImage.getId();
                if(localImageId != null && localImageId.equals(imageId)) {
                    index = i;
                    break;
                }
            }

            // In edit mode, a stored image is removed from the local database first. The on-screen
            // lists change only when at least one row was deleted. Storage removal is attempted
            // only while online.
            if(tType.equals("edit")) {
                if(imageId != null && !imageId.isEmpty()) {
                    // image already saved in local db
                    String storagePath = imageModel.getStorage_path();
                    String fbId = imageModel.getFb_id();
                    int result = MyApplication.DA.deleteTransactionImagesPath(imageId, storagePath);

                    // also remove from the list
                    if(result > 0) {
                        attachmentList.remove(pos);
                        attachmentAdapter.notifyItemChanged(pos);

                        if(index > -1) {
                            imageList.remove(index);
                        }

                        // were able to delete from local db
                        // if online remove from firebase storage
                        if(isOnline()) {
                            removeImageFromFirebaseStorage(imageId, storagePath, fbId);
                        }
                    } else {
                        // could not delete from local db
                        Toast.makeText(CartActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // image not saved in local db yet
                    attachmentList.remove(pos);
                    attachmentAdapter.notifyItemChanged(pos);

                    if(index > -1) {
                        imageList.remove(index);
                    }
                }
            } else {
                attachmentList.remove(pos);
                attachmentAdapter.notifyItemChanged(pos);

                if(index > -1) {
                    imageList.remove(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dialog is dismissed even when the removal threw.
        dialog.dismiss();
    }

    private static void onMediaDeleteCancelled(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void onPositiveClicked(View v) {
        positive();
    }

    private void onFocusChangedHideCalculator(View view, boolean hasFocus) {
        if (hasFocus) {
            linear_calculator.setVisibility(View.GONE);
        }
    }

    private void onEditTextFocusChanged(View view, boolean hasFocus) {
        if (hasFocus)
            linear_calculator.setVisibility(View.GONE);
    }

    private void onRemarkFocusChanged(View view, boolean hasFocus) {
        if (hasFocus)
            linear_calculator.setVisibility(View.GONE);
    }

    /**
     * Attachments are capped at three, counted on imageList.
     */
    private void onImagesPicked(List imageUris){
        if (!imageUris.isEmpty()) {
            int size = imageUris.size();

            for (int i = 0; i < imageUris.size(); i++) {

                if (imageList.size() < 3) {
                    Uri uri = (Uri) imageUris.get(i);
                    getBitmapFromUri(uri);
                }

            }
        }

        // Restores the date, date label and history text from the static fields, and marks the
        // form unsaved.
        showSavedImages();
        saved = false;
        cDate = selected_date;
        txtDate.setText(formatted_date);
        tv_history.setText(history_string);
        calculate_history();

    }

    private void onPdfPicked(ActivityResult result) {

        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null)
            {
                Uri pdfUri = data.getData();
                if(pdfUri != null) {
                    String pdfUriString = pdfUri.toString();

                    DisplayNameAndSize nameAndSize = getFileNameAndSize(pdfUri);
                    String pdfName = nameAndSize.getName();
                    long pdfSize = nameAndSize.getSize();

                    // about 2 MB
                    if(pdfSize > 2099999L) {
                        Toast.makeText(this, "Max file size should be 2 MB", Toast.LENGTH_SHORT).show();
                    } else {
                        // With three attachments already present, the PDF is dropped without a
                        // message.
                        if(imageList.size() < 3) {
                            ImageModel imageModel = new ImageModel();
                            imageModel.setPdfUir(pdfUri);
                            imageModel.setFileName(pdfName);
                            imageModel.setFileType("pdf");

                            // add the pdf on the list
                            imageList.add(imageModel);

                            // re-draw the attachments
                            showAttachments();
                        }
                    }
                }
            }
        } else {
            // A cancelled picker shows this message. RESULT_OK with no data does nothing.
            Toast.makeText(this, "No PDF selected", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The three payment options are kept exclusive by hand. Unpaid also clears any advance and
     * hides the advance row.
     */
    private void onUnpaidSelected(View v) {
        rbUnpaid.setChecked(true);
        rbCash.setChecked(false);
        rbOnline.setChecked(false);
        edtAdvance.setText("");
        paid = false;
        calculateDueBalance();
        linearAdvance.setVisibility(View.GONE);
        btnSave.setEnabled(true);
        btnSave.getBackground().setAlpha(255);
    }

    private void onCashSelected(View v) {
        rbUnpaid.setChecked(false);
        rbCash.setChecked(true);
        rbOnline.setChecked(false);
        paid = true;
        // The advance is computed only when it is 0.0, so a loaded or typed advance is kept.
        if(advance == 0.0) {
            calculateAdvance();
        }
        calculateDueBalance();
        linearAdvance.setVisibility(View.VISIBLE);
        btnSave.setEnabled(true);
        btnSave.getBackground().setAlpha(255);
    }

    private void onOnlineSelected(View v) {
        rbUnpaid.setChecked(false);
        rbCash.setChecked(false);
        rbOnline.setChecked(true);
        // Online leaves paid false, like unpaid, but keeps the advance row.
        paid = false;
        if(advance == 0.0) {
            calculateAdvance();
        }
        calculateDueBalance();
        linearAdvance.setVisibility(View.VISIBLE);
        btnSave.setEnabled(true);
        btnSave.getBackground().setAlpha(255);
    }

    private void onPartySearchFocusChanged(ImageView ivClear, EditText editText, View view, boolean hasFocus) {
        if (hasFocus) {
            ivClear.setVisibility(View.VISIBLE);

            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onAddNewCustomerCancelled(EditText editText, EditText editText2, TextView textView, ImageView ivClear, View view) {
        editText.setText("");
        editText.clearFocus();
        editText2.requestFocus();
        textView.setText(getString(R.string.add_new_customer));

        ivClear.setVisibility(View.INVISIBLE);
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(editText2.getWindowToken(), 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new adapter is built on every click, and its filter is attached to the search box.
     */
    private void showAddNewCustomerFields(RecyclerView recyclerView, EditText partySearch, View layoutPartyCode) {
        isAddNewClicked = true;
        rlAddNew.setVisibility(View.GONE);
        rlNumber.setVisibility(View.VISIBLE);

        partySelectionAdapter = new PartySelectionAdapter(CartActivity.this, phoneList);
        recyclerView.setAdapter(partySelectionAdapter);

        SearchFilterHelper.attachFilter(partySearch, partySelectionAdapter.getFilter());
    }

    /**
     * A name is required. The phone gets the country code and "-" in front only when remove92
     * returns a non-empty value. Otherwise the phone is passed as typed.
     */
    private void onPartyConfirmed(EditText etCustomerName, EditText etCustomerPhone, View layoutPartyCode) {
        String partyName = androidx.recyclerview.widget.a_2.f(etCustomerName);
        String partyPhone = androidx.recyclerview.widget.a_2.f(etCustomerPhone);
        String partyCode = tvCode.getText().toString();

        if (!partyName.isEmpty()) {

            if (!partyPhone.isEmpty()) {

                String remove = remove92(partyPhone);
                if (remove != null && !remove.isEmpty())
                    partyPhone = android.support.v4.media.a_2.D(partyCode, "-", remove);


            }

            partySelected(partyName, "", "", partyPhone, 0);

        } else {
            etCustomerName.setError("Name required!");
        }
    }

    private void onCurrencyClicked(View v){
        // The country list is built on first use and reused after that.
        if (listt.size() == 0)
            listt = countryCodeList();

        promptCurrencyDialog();
    }

    /**
     * Memory-minus key. It subtracts the current result from the running sum and logs each step in
     * the memory panel.
     */
    private void negative() {

     rl_history.setVisibility(View.GONE);

        // Skipped for an empty result or an entry of 15 or more characters. The three lists are
        // appended together, so they stay the same length for the log loop below.
        if (tv_result.getText().length() != 0 && edAmount.getText().length() < 15) {

            list.add(Double.parseDouble(tv_result.getText().toString()));
            minuslist.add(tv_history.getText().toString());

            Double num1 = -Double.parseDouble(tv_result.getText().toString());
            AllDatalist.add(num1);

        }
        int max = AllDatalist.size();
        array.setText("");
        i = 0;
        while (i < max) {
            // Rebuilt from scratch each time, one "(M) history=value" line per stored entry.
            array.append("(M) " + minuslist.get(i)+ "" + "" + "=" + "" + AllDatalist.get(i) + "" + "\n");
            i++;
        }
        if (tv_result.getText().toString().isEmpty() && edAmount.getText().length() < 15) {


        }

        else
        {
            // The parse relies on the dot-separated text written with the US symbols.
            sub = Double.parseDouble(tv_result.getText().toString());
        }

        // Example: with a sum of 0 and a result of 50, the sum becomes -50 and the label reads "Mr
        // = -50".
        sum = sum - sub;
        if (list.size() > 0) {
            rl_memory.setVisibility(View.VISIBLE);
            buttql.setText("");
            // setting the format for final result
            DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
            String formatted = df.format(sum);
            buttql.setText("Mr = " + formatted);
            // Save is hidden while the memory result is shown.
            btnSave.setVisibility(View.GONE);
            buttql.setVisibility(View.VISIBLE);
            // After this, list holds only the running sum. sub is reset so a later call without a
            // result subtracts nothing.
            list.clear();

            list.add(sum);
            sub = 0;
        } else {
            btnSave.setVisibility(View.VISIBLE);
            buttql.setVisibility(View.GONE);
        }

        edAmount.setText("");
        tv_history.setText("");
    }

}
