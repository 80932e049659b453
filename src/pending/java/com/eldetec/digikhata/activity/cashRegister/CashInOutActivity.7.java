package com.eldetec.digikhata.activity.cashRegister;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.a_2;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * Activity that records cash-in and cash-out entries, optionally linked to a contact, stock items,
 * images and audio. Most entry state lives in static fields, so it outlives one instance and must
 * be set before save runs.
 */
public class CashInOutActivity extends ParentClass {

    /**
     * cType 3 marks salary entries; every other value goes to the transaction ledger.
     */
    private static int cType;
    private static String cPhone = "";
    TextView UserNameTv;
    String coustmerID;
    String cId = "";
    String invId = "";
    private static String tType = "";
    String catId = "", catOfflineId = "", catServerId = "";
    private static String eId = "";//entry id when we want to edit
    private static String entryDate = "";
    private static String client_id = "";
    private static String previousCID = "";
    private static String client_fbId = "";
    private static String bId = "";
    private static String fbId;
    int i;
    private String audioFilePath;
    private boolean partySelected;
    private boolean partyRemoved;
    private boolean isNewAudio;
    private static String tColor = "";
    /**
     * -1 means the count is unknown; only 0 triggers the first-entry event.
     */
    private static int trxCount = -1;
    private boolean saved = false;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private EditText etDetails;
    private EditText edtBill;
    String details = "";
    private int itemCount = 0;
    private static String date = "", time = "";
    /**
     * -1 means the count is unknown; only 0 triggers the first-client event.
     */
    private int clientCount = -1;
    double cashIn, cashOut;

    /**
     * Writes the entry for amount: it edits when tType is "edit" and creates one otherwise. Each
     * write is checked through its return value, and later steps are skipped when the main entry
     * write fails.
     */
    private void save(final double amount) {
        try {
            // Hiding the keyboard is best effort. With no focused view, requireNonNull throws and
            // the catch lets the save go on.
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = this.getCurrentFocus();
            Objects.requireNonNull(imm).hideSoftInputFromWindow(Objects.requireNonNull(view).getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // sms_amount is shown only through showCorrectMarktwo when a contact is set.
        final String sms_amount = a_2.o(Locale.US, amount, ",", "");

        // Only "green" counts as cash in. Any other colour, including an empty one, books the
        // whole amount as cash out and leaves cashIn at 0.
        if (tColor.equals("green")) {
            cashIn = amount;
            cashOut = 0;
        } else {
            cashIn = 0;
            cashOut = amount;
        }

        String g = SharedPreferenceClass.getValue("gender", "");

        // When no phone is cached, this call only fills the cache from preferences and writes
        // nothing. The entry is saved only by a later call.
        if (MyApplication.phone_without_plus == null || MyApplication.phone_without_plus.isEmpty()) {
            String phone = SharedPreferenceClass.getValue("phone", "");
            // Only the first character is dropped, so a plus is assumed to lead the number, e.g.
            // "+12345" becomes "12345".
            if (phone.contains("+")) {
                MyApplication.phone_without_plus = phone.substring(1);
            } else {
                MyApplication.phone_without_plus = phone;
            }
        } else {
            try {
                details = etDetails.getText().toString().trim();
                String bill = edtBill.getText().toString().trim();

                if (!bill.isEmpty()) {
                    // The bill number is appended after a "_bill_" marker, e.g. details "rent" and
                    // bill "42" give "rent_bill_42"; empty details give "_bill_42".
                    details = details + "_bill_" + bill;
                }

                // created_on is taken once, so every row written by this save shares one
                // timestamp; only the category status update makes its own current_date_time call.
                String created_on = current_date_time();

                //firebase reference
                DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Users")
                        .child(MyApplication.phone_without_plus).child("Business");

                // An edit needs an eId that is set and is not "0"; otherwise this save writes
                // nothing and shows no message.
                if (tType.equals("edit")) {
                    if (eId != null && !eId.isEmpty() && !eId.equals("0")) {

                        // Without the entry's fbId the edit cannot link its rows, so the user is
                        // told it was not updated.
                        if (fbId != null && !fbId.isEmpty()) {

                            //check for category offline id
                            if (catId != null && !catId.isEmpty()) {
                                // An empty server id marks a category created offline. If marking
                                // it fails, the entry is saved with no category link.
                                if (catServerId == null || catServerId.isEmpty()) { // offline cat is added
                                    if (MyApplication.DA.updateCashCatStatus(catId, current_date_time(), false) <= 0) {
                                        catOfflineId = null;
                                    }
                                }
                            } else {
                                catOfflineId = null;
                            }

                            //contact changed: delete previous trx and save the entry again for the new contact
                            if (coustmerID != null && !coustmerID.isEmpty() && client_id != null && !client_id.isEmpty() && !coustmerID.equals(client_id)) {
                                // Only a new contact with a firebase id takes this path; without
                                // one, the edit writes nothing.
                                if (client_fbId != null && !client_fbId.isEmpty()) {
                                    // A changed contact is handled by deleting the old entry and
                                    // inserting a fresh one under a new key, rather than updating
                                    // eId in place.
                                    deletData();

                                    if (bId != null && !bId.isEmpty() && !bId.equals("0") && MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {

                                        String businessfbId = MyApplication.DA.getBusinessFbId(bId);

                                        if (businessfbId != null && !businessfbId.isEmpty()) {
                                            //firebase id
                                            String firebaseId = "";
                                            // Migrated users get ids from newOfflineId and others
                                            // get a Firebase push key. The same rule picks every
                                            // new id in this method.
                                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                                firebaseId = newOfflineId();
                                            } else {
                                                firebaseId = reference.push().getKey();
                                            }

                                            if (firebaseId != null && !firebaseId.isEmpty()) {
                                                // This local fbId shadows the static field for the
                                                // rest of the block, so every row written below
                                                // links to the newly created entry path, not the one
                                                // being edited.
                                                String fbId = businessfbId + "/CashRegister/" + firebaseId;
                                                // The local catId shadows the category field. It
                                                // holds the entry path only when items are attached,
                                                // and it is the link stored when no contact is set.
                                                String trx_id_students = "", catId = "";

                                                // With items attached, the entry links to its own
                                                // path when no contact is set.
                                                if (itemCount > 0) {
                                                    catId = fbId;
                                                }

                                                long result = -1;

                                                //insert to ledger if contact is selected and send entry date for trx
                                                if (client_id != null && !client_id.isEmpty() && (client_fbId != null && !client_fbId.isEmpty())) {

                                                    // cType 3 files the link under the contact's Salary
                                                    // node; every other type goes under Transactions.
                                                    if (cType == 3) { //salary
                                                        trx_id_students = client_fbId + "/Salary/" + firebaseId;
                                                    } else {
                                                        trx_id_students = client_fbId + "/Transactions/" + firebaseId;
                                                    }

                                                    result = MyApplication.DA.insertCashEntry(bId, entryDate, cashIn, cashOut,
                                                            details, fbId, created_on, trx_id_students, MyApplication.serverTime, firebaseId, catOfflineId, invId);
                                                } else { //contact is not selected
                                                    result = MyApplication.DA.insertCashEntry(bId, entryDate, cashIn, cashOut, details, fbId, created_on, catId, MyApplication.serverTime, firebaseId, catOfflineId, invId);
                                                }

                                                // A result of -1 means the entry was not written,
                                                // and no stock, ledger, image or audio rows follow.
                                                if (result == -1) { //unsuccessful entry
                                                    Toast.makeText(this, "Entry not saved!", Toast.LENGTH_LONG).show();
                                                } else { //successful entry

                                                    // stock entries if item is selected
                                                    if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                                        for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                                            ItemModel itemModel = MyApplication.selectedItems.get(i);
                                                            String itemId = itemModel.getId();
                                                            String itemfbId = itemModel.getFbId();
                                                            String stockId = itemModel.getStockId();
                                                            double rate = itemModel.getRate();
                                                            double qty = itemModel.getSelectedQty();

                                                            String out = "0", in = "0", stock_amount = "0", stock_amount_out = "0";
                                                            // A cash-in entry puts the quantity in the in column
                                                            // and the value in stock_amount; cash out uses the
                                                            // out columns. For qty 2 and rate 150.0 the strings
                                                            // are "2.0" and "300.0".
                                                            if (tColor.equals("green")) { //cashIn
                                                                stock_amount = String.valueOf(qty * rate);
                                                                in = String.valueOf(qty);
                                                            } else {
                                                                stock_amount_out = String.valueOf(qty * rate);
                                                                out = String.valueOf(qty);
                                                            }

                                                            //existing stock
                                                            if (stockId != null && !stockId.isEmpty()) {

                                                                //delete stock made from this trx
                                                                if (itemModel.isDeleted()) {
                                                                    // isDeleted is checked only for items that already
                                                                    // have a stockId. A new item never reaches this
                                                                    // check and gets a stock row inserted.
                                                                    if (MyApplication.DA.deleteStockStatus(stockId, created_on) > 0) {
                                                                        //update stock average value on stock delete
                                                                        try {
                                                                            // Average value and available quantity are read
                                                                            // after the stock row changes, so they include it. A
                                                                            // failure here only skips the recompute.
                                                                            double avgStoreVal = MyApplication.DA.calculateStockValue(itemId);
                                                                            double availableQty = MyApplication.DA.calculateStock(itemId);
                                                                            MyApplication.DA.updateStockValueWithTime(itemId, avgStoreVal, availableQty, created_on);
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    }
                                                                } else { //update stock entry

                                                                    //update local stock as edit
                                                                    if (MyApplication.DA.updateStockFromCash(stockId, out, in, String.valueOf(rate),
                                                                            stock_amount, stock_amount_out, details, entryDate, created_on, fbId) > 0) {

                                                                        //update stock average value
                                                                        try {
                                                                            double avgStoreVal = MyApplication.DA.calculateStockValue(itemId);
                                                                            double availableQty = MyApplication.DA.calculateStock(itemId);
                                                                            MyApplication.DA.updateStockValueWithTime(itemId, avgStoreVal, availableQty, created_on);
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    }
                                                                }
                                                            } else { //create stock from cash entry

                                                                // New stock rows reuse the cash entry's key under
                                                                // the item's Stock node, so the stock path and the
                                                                // entry path share a key.
                                                                String stockfbId = itemfbId + "/Stock/" + firebaseId;
                                                                String offline_id = "";

                                                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                                                    // Each stock row also gets its own offline id,
                                                                    // separate from the entry key.
                                                                    offline_id = newOfflineId();
                                                                } else {
                                                                    offline_id = reference.push().getKey();
                                                                }

                                                                long stockOfflineCount = MyApplication.DA.insertStock(itemId, out, in, String.valueOf(rate),
                                                                        stock_amount, stock_amount_out, details, entryDate, stockfbId, created_on, fbId, "CashRegister",
                                                                        MyApplication.serverTime, offline_id);

                                                                if (stockOfflineCount != -1) {
                                                                    // Logging and the stock recompute share one try, so
                                                                    // a parse or logging failure skips the recompute for
                                                                    // that item.
                                                                    try {
                                                                        if (tColor.equals("green")) {
                                                                            //firebase log event for sold stock item with amount
                                                                            logFirebaseValueEvent("trx_stockOUT", MyApplication.phone_without_plus, Double.parseDouble(stock_amount));
                                                                            logAdjustEvent("wjo2tg", MyApplication.phone_without_plus);

                                                                        } else {
                                                                            //firebase log event for added stock item with amount
                                                                            logFirebaseValueEvent("trx_stockIN", MyApplication.phone_without_plus, Double.parseDouble(stock_amount_out));
                                                                            logAdjustEvent("mk63db", MyApplication.phone_without_plus);
                                                                        }

                                                                        //update stock average value
                                                                        double avgStoreVal = MyApplication.DA.calculateStockValue(itemId);
                                                                        double availableQty = MyApplication.DA.calculateStock(itemId);
                                                                        MyApplication.DA.updateStockValueWithTime(itemId, avgStoreVal, availableQty, created_on);
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            }
                                                        }

                                                    }

                                                    //transaction ledger
                                                    long id;
                                                    if (client_fbId != null && !client_fbId.isEmpty()) {
                                                        // goBack is set only when a contact ledger row is
                                                        // written.
                                                        MyApplication.goBack = true;
                                                        if (cType != 3) {
                                                            trx_id_students = client_fbId + "/Transactions/" + firebaseId;
                                                            // Amounts are formatted with US grouping and the
                                                            // commas are then removed, e.g. 1234.5 gives
                                                            // "1,234.5" and then "1234.5". NumberFormat keeps at
                                                            // most three fraction digits, so 1234.5678 is stored
                                                            // as "1234.568".
                                                            String in_amount = NumberFormat.getNumberInstance(Locale.US).format(cashIn).replace(",", "");
                                                            String out_amount = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");

                                                            // insertTransaction takes the out amount before the
                                                            // in amount.
                                                            id = MyApplication.DA.insertTransaction(client_id, out_amount, in_amount, details,
                                                                    entryDate, trx_id_students, fbId, created_on, MyApplication.serverTime, firebaseId, "");

                                                            if (id > -1) {
                                                                //firebase event
                                                                try {
                                                                    if (tColor.equals("green")) {
                                                                        logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, cashIn);
                                                                        logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                                                                    } else {
                                                                        logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, cashOut);
                                                                        logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                                                    }

                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }

                                                                //saving item bill if item is selected
                                                                if (itemCount > 0) {
                                                                    //firebase id
                                                                    String fId = "";
                                                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                                                        fId = newOfflineId();
                                                                    } else {
                                                                        fId = reference.push().getKey();
                                                                    }

                                                                    String fireId_trx = client_fbId + "/Transactions/" + fId;
                                                                    //saving to ledger
                                                                    if (MyApplication.DA.insertTransaction(client_id, in_amount, out_amount, details,
                                                                            entryDate, fireId_trx, fbId, created_on, MyApplication.serverTime, fId, "") > -1) { //success
                                                                        try {
                                                                            if (tColor.equals("green")) {
                                                                                logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, cashIn);
                                                                                logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                                                            } else {
                                                                                logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, cashOut);
                                                                                logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                                                                            }
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    }

                                                                }
                                                            }
                                                            //update contact balance table after insert
                                                            try {
                                                                // The contact balance is recomputed after the ledger
                                                                // inserts. A failure is logged and the save
                                                                // continues.
                                                                double balance = MyApplication.DA.getTotalBalance(client_id);
                                                                MyApplication.DA.updateCustomerBalance(client_id, balance, created_on);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        } else {
                                                            trx_id_students = client_fbId + "/Salary/" + firebaseId;
                                                            String out_amount = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");
                                                            // entryDate is expected in the "yyyy-MM-dd HH:mm:ss"
                                                            // pattern; the salary row keeps only the day part.
                                                            String smonth = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", entryDate);

                                                            MyApplication.DA.insertSalaryFromCash(MyApplication.business_id, out_amount, details,
                                                                    smonth, created_on, client_id, trx_id_students, fbId, MyApplication.serverTime, firebaseId);
                                                            // Salary rows give no transaction id, so 0 is passed
                                                            // on to the success mark.
                                                            id = 0;
                                                        }
                                                    } else {
                                                        id = 0;
                                                    }

                                                    //log event
                                                    logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                                    logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                                                    if (g != null && g.equals("female")) {
                                                        logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                                                    }

                                                    //Save images ENTRY
                                                    if (imageList.size() > 0) {
                                                        //clear image ids so they are stored as new
                                                        for (int i = 0; i < imageList.size(); i++) {
                                                            // The entry was re-inserted under a new result id,
                                                            // so the old image ids must not be carried over.
                                                            imageList.get(i).setId(null);
                                                        }

                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                                            // The long insert result is narrowed to int and used
                                                            // as the entry id that the images are attached to.
                                                            saveImagesPathAndroidR((int) result, fbId, created_on, reference);
                                                        } else {
                                                            saveImagesPath((int) result, fbId, created_on, reference);
                                                        }
                                                    }

                                                    //audio save
                                                    if (isNewAudio && audioFilePath != null) {
                                                        // Audio is saved only when a new recording exists
                                                        // and its path is set.
                                                        saveWavFileToAppFolder((int) result, fbId, created_on, reference);
                                                    }

                                                    //show offline success item
                                                    if (client_id != null && !client_id.isEmpty()) {
                                                        // Contact entries show the amount and the ledger id;
                                                        // all others show an empty mark.
                                                        showCorrectMarktwo(0.0, sms_amount, String.valueOf(id));
                                                    } else {
                                                        showCorrectMark(0.0, "", "");
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }

                            } else if (coustmerID == null && client_id != null && !client_id.isEmpty()) { //contact updated

                                //firebase id
                                String fId = "";
                                // The entry keeps eId; only the new contact link gets a fresh key.
                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                    fId = newOfflineId();
                                } else {
                                    fId = reference.push().getKey();
                                }

                                String trx_id_students;
                                if (cType == 3) {//salary
                                    trx_id_students = client_fbId + "/Salary/" + fId;
                                } else {
                                    trx_id_students = client_fbId + "/Transactions/" + fId;
                                }

                                // The entry stays under eId and is pointed at the new contact
                                // link.
                                long result = MyApplication.DA.updateCashEntryWithUser(eId, cashIn, cashOut, entryDate, details, created_on, trx_id_students, catOfflineId);

                                if (result > 0) { //entry updated

                                    // stock entries if item is selected
                                    if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                        for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                            ItemModel itemModel = MyApplication.selectedItems.get(i);
                                            String itemId = itemModel.getId();
                                            String itemfbId = itemModel.getFbId();
                                            String stockId = itemModel.getStockId();
                                            double rate = itemModel.getRate();
                                            double qty = itemModel.getSelectedQty();

                                            String out = "0", in_qty = "0", stock_amount = "0", stock_amount_out = "0";
                                            if (tColor.equals("green")) { //cashIn
                                                stock_amount = String.valueOf(qty * rate);
                                                in_qty = String.valueOf(qty);
                                            } else {
                                                stock_amount_out = String.valueOf(qty * rate);
                                                out = String.valueOf(qty);
                                            }

                                            //existing stock
                                            if (stockId != null && !stockId.isEmpty()) {

                                                //delete stock made from this trx
                                                if (itemModel.isDeleted()) {
                                                    if (MyApplication.DA.deleteStockStatus(stockId, created_on) > 0) {
                                                        //update stock average value on stock delete
                                                        try {
                                                            double avgStoreVal = MyApplication.DA.calculateStockValue(itemId);
                                                            double availableQty = MyApplication.DA.calculateStock(itemId);
                                                            MyApplication.DA.updateStockValueWithTime(itemId, avgStoreVal, availableQty, created_on);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                } else { //update stock entry

                                                    //update local stock as edit
                                                    if (MyApplication.DA.updateStockFromLedger(stockId, out, in_qty, String.valueOf(rate),
                                                            stock_amount, stock_amount_out, details, entryDate, created_on) > 0) {

                                                        //update stock average value
                                                        try {
                                                            double avgStoreVal = MyApplication.DA.calculateStockValue(itemId);
                                                            double availableQty = MyApplication.DA.calculateStock(itemId);
                                                            MyApplication.DA.updateStockValueWithTime(itemId, avgStoreVal, availableQty, created_on);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            } else { //create stock from cash entry

                                                // New stock rows in this branch take the contact
                                                // link key fId.
                                                String stockfbId = itemfbId + "/Stock/" + fId;
                                                String offline_id = "";

                                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                                    offline_id = newOfflineId();
                                                } else {
                                                    offline_id = reference.push().getKey();
                                                }

                                                long stockOfflineCount = MyApplication.DA.insertStock(itemId, out, in_qty, String.valueOf(rate),
                                                        stock_amount, stock_amount_out, details, entryDate, stockfbId, created_on, fbId, "CashRegister",
                                                        MyApplication.serverTime, offline_id);

                                                if (stockOfflineCount != -1) {
                                                    try {
                                                        if (tColor.equals("green")) {
                                                            //firebase log event for sold stock item with amount
                                                            logFirebaseValueEvent("trx_stockOUT", MyApplication.phone_without_plus, Double.parseDouble(stock_amount));
                                                            logAdjustEvent("wjo2tg", MyApplication.phone_without_plus);

                                                        } else {
                                                            //firebase log event for added stock item with amount
                                                            logFirebaseValueEvent("trx_stockIN", MyApplication.phone_without_plus, Double.parseDouble(stock_amount_out));
                                                            logAdjustEvent("mk63db", MyApplication.phone_without_plus);
                                                        }

                                                        //update stock average value
                                                        double avgStoreVal = MyApplication.DA.calculateStockValue(itemId);
                                                        double availableQty = MyApplication.DA.calculateStock(itemId);
                                                        MyApplication.DA.updateStockValueWithTime(itemId, avgStoreVal, availableQty, created_on);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        }

                                    }


                                    //if ledger exists
                                    if (client_fbId != null && !client_fbId.isEmpty()) {
                                        MyApplication.goBack = true;
                                        if (cType == 3) {//salary
                                            String out_amount = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");
                                            String smonth = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", entryDate);

                                            MyApplication.DA.insertSalaryFromCash(MyApplication.business_id, out_amount, details,
                                                    smonth, created_on, CashInOutActivity.client_id, trx_id_students, CashInOutActivity.fbId, MyApplication.serverTime, fId);

                                        } else {
                                            String in_amount = NumberFormat.getNumberInstance(Locale.US).format(cashIn).replace(",", "");
                                            String out_amount = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");

                                            result = MyApplication.DA.insertTransaction(CashInOutActivity.client_id, out_amount, in_amount, details,
                                                    entryDate, trx_id_students, CashInOutActivity.fbId, created_on, MyApplication.serverTime, fId, "");
                                            if (result > -1) { //success
                                                try {
                                                    if (tColor.equals("green")) {
                                                        logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, cashIn);
                                                        logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                                                    } else {
                                                        logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, cashOut);
                                                        logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                //saving item bill if item is selected
                                                if (itemCount > 0) {
                                                    //firebase id
                                                    String fId_trx = "";
                                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                                        fId_trx = newOfflineId();
                                                    } else {
                                                        fId_trx = reference.push().getKey();
                                                    }

                                                    String fireId_trx = client_fbId + "/Transactions/" + fId_trx;
                                                    //saving to ledger
                                                    if (MyApplication.DA.insertTransaction(CashInOutActivity.client_id, in_amount, out_amount, details,
                                                            entryDate, fireId_trx, CashInOutActivity.fbId, created_on, MyApplication.serverTime, fId_trx, "") > -1) { //success
                                                        try {
                                                            if (tColor.equals("green")) {
                                                                logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, cashIn);
                                                                logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                                            } else {
                                                                logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, cashOut);
                                                                logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
                                            //update contact balance table after insert
                                            try {
                                                double balance = MyApplication.DA.getTotalBalance(client_id);
                                                MyApplication.DA.updateCustomerBalance(client_id, balance, created_on);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }


                                    //Save images ENTRY
                                    if (imageList.size() > 0) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                                            // eId must parse as an int here. A non-numeric id
                                            // throws, and the outer catch then skips audio, events
                                            // and the success mark, while the rows already updated
                                            // stay.
                                            saveImagesPathAndroidR(Integer.parseInt(eId), fbId, created_on, reference);
                                        } else {
                                            saveImagesPath(Integer.parseInt(eId), fbId, created_on, reference);
                                        }
                                    }

                                    //audio save
                                    if (isNewAudio && audioFilePath != null) {
                                        saveWavFileToAppFolder(Integer.parseInt(eId), fbId, created_on, reference);
                                    }

                                    //log event
                                    logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                    logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                                    if (g != null && g.equals("female")) {
                                        logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                                    }

                                    //show offline success item
                                    if (client_fbId != null && !client_fbId.isEmpty()) {
                                        showCorrectMarktwo(0.0, "", "");
                                    } else {
                                        showCorrectMark(0.0, "", "");
                                    }

                                }
                            } else {

                                //firebase id the cash entry is linked to
                                String in;
                                if (coustmerID != null && !coustmerID.isEmpty() && client_id != null && !client_id.isEmpty() && coustmerID.equals(client_id)) { //keep contact as it is

                                    //firebase id of previous entry
                                    in = previousCID;

                                } else if (partyRemoved) { //previous contact is removed from previously added cash entry

                                    //delete previous transaction and salary paid to removed contact
                                    try {
                                        // The old contact's transaction rows and salary rows are
                                        // removed in separate trys, so one failing does not stop
                                        // the other.
                                        MyApplication.DA.permanentDeleteBothTransactionStatusFromCash(fbId, created_on);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        MyApplication.DA.deleteSalaryFromCash(fbId, created_on);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // With no contact, the entry links to its own path when items
                                    // are attached, and to nothing otherwise.
                                    if (itemCount > 0) {
                                        in = fbId;
                                    } else {
                                        in = "";
                                    }

                                } else if (partySelected) {

                                    // The new client is filed under MyApplication.business_id, not
                                    // bId.
                                    String businessfbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);

                                    String fsId = "";
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        fsId = newOfflineId();
                                    } else {
                                        fsId = reference.child(businessfbId).child("Clients").push().getKey();
                                    }

                                    // fireId is the business path, then the Clients node, then the
                                    // new key.
                                    String fireId = businessfbId + "/Clients/" + fsId;

                                    // new party is added
                                    long id = MyApplication
                                            .DA.insertClient(
                                                    MyApplication.business_id,
                                                    0,
                                                    UserNameTv.getText().toString().trim(),
                                                    fireId,
                                                    created_on,
                                                    cPhone,
                                                    MyApplication.serverTime, fsId);
                                    // If the client insert fails, the entry is updated without a
                                    // contact link.
                                    if (id == -1) {//client not saved
                                        in = "";
                                    } else {

                                        if (clientCount == 0) {
                                            //first client log event
                                            logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                            logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                                        }

                                        //assign new client id
                                        CashInOutActivity.client_id = String.valueOf(id);
                                        client_fbId = fireId;
                                        in = client_fbId + "/Transactions/" + fsId;
                                    }
                                    // When the entry had a previous contact, that contact's
                                    // transaction rows are removed once the new client exists.
                                    if (coustmerID != null && !coustmerID.isEmpty()) {
                                        try {
                                            MyApplication.DA.permanentDeleteBothTransactionStatusFromCash(fbId, created_on);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else { //no ledger used
                                    if (itemCount > 0) {
                                        in = fbId;
                                    } else {
                                        in = "";
                                    }
                                }

                                // The link chosen above replaces the entry's stored link.
                                long result = MyApplication.DA.updateCashEntryWithUser(eId, cashIn, cashOut, entryDate, details, created_on, in, catOfflineId);

                                if (result > 0) { //entry updated

                                    // stock entries if item is selected
                                    if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                        // fbId is a path such as "biz/CashRegister/key1"; its last
                                        // segment, "key1", becomes the key of new stock rows, so
                                        // they share the cash entry's key.
                                        String arr[] = fbId.split("/");
                                        String id = arr[arr.length - 1];
                                        for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                            ItemModel itemModel = MyApplication.selectedItems.get(i);
                                            String itemId = itemModel.getId();
                                            String itemfbId = itemModel.getFbId();
                                            String stockId = itemModel.getStockId();
                                            double rate = itemModel.getRate();
                                            double qty = itemModel.getSelectedQty();

                                            String out = "0", in_qty = "0", stock_amount = "0", stock_amount_out = "0";
                                            if (tColor.equals("green")) { //cashIn
                                                stock_amount = String.valueOf(qty * rate);
                                                in_qty = String.valueOf(qty);
                                            } else {
                                                stock_amount_out = String.valueOf(qty * rate);
                                                out = String.valueOf(qty);
                                            }


                                            //existing stock
                                            if (stockId != null && !stockId.isEmpty()) {

                                                //delete stock made from this trx
                                                if (itemModel.isDeleted()) {
                                                    if (MyApplication.DA.deleteStockStatus(stockId, created_on) > 0) {
                                                        //update stock average value on stock delete
                                                        try {
                                                            double avgStoreVal = MyApplication.DA.calculateStockValue(itemId);
                                                            double availableQty = MyApplication.DA.calculateStock(itemId);
                                                            MyApplication.DA.updateStockValueWithTime(itemId, avgStoreVal, availableQty, created_on);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                } else { //update stock entry

                                                    //update local stock as edit
                                                    if (MyApplication.DA.updateStockFromLedger(stockId, out, in_qty, String.valueOf(rate),
                                                            stock_amount, stock_amount_out, details, entryDate, created_on) > 0) {

                                                        //update stock average value
                                                        try {
                                                            double avgStoreVal = MyApplication.DA.calculateStockValue(itemId);
                                                            double availableQty = MyApplication.DA.calculateStock(itemId);
                                                            MyApplication.DA.updateStockValueWithTime(itemId, avgStoreVal, availableQty, created_on);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            } else { //create stock from cash entry

                                                // New stock rows here take the entry's own key, read
                                                // from fbId.
                                                String stockfbId = itemfbId + "/Stock/" + id;
                                                String offline_id = "";

                                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                                    offline_id = newOfflineId();
                                                } else {
                                                    offline_id = reference.push().getKey();
                                                }

                                                long stockOfflineCount = MyApplication.DA.insertStock(itemId, out, in_qty, String.valueOf(rate),
                                                        stock_amount, stock_amount_out, details, entryDate, stockfbId, created_on, fbId, "CashRegister",
                                                        MyApplication.serverTime, offline_id);

                                                if (stockOfflineCount != -1) {
                                                    try {
                                                        if (tColor.equals("green")) {
                                                            //firebase log event for sold stock item with amount
                                                            logFirebaseValueEvent("trx_stockOUT", MyApplication.phone_without_plus, Double.parseDouble(stock_amount));
                                                            logAdjustEvent("wjo2tg", MyApplication.phone_without_plus);

                                                        } else {
                                                            //firebase log event for added stock item with amount
                                                            logFirebaseValueEvent("trx_stockIN", MyApplication.phone_without_plus, Double.parseDouble(stock_amount_out));
                                                            logAdjustEvent("mk63db", MyApplication.phone_without_plus);
                                                        }

                                                        //update stock average value
                                                        double avgStoreVal = MyApplication.DA.calculateStockValue(itemId);
                                                        double availableQty = MyApplication.DA.calculateStock(itemId);
                                                        MyApplication.DA.updateStockValueWithTime(itemId, avgStoreVal, availableQty, created_on);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        }

                                    }

                                    if (cId == null) {
                                        cId = "0";
                                    }
                                    //if ledger exists
                                    if (client_fbId != null && !client_fbId.isEmpty()) {
                                        if (cType == 3) {//salary
                                            String out_amount = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");
                                            String smonth = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", entryDate);

                                            // In this branch, salary and transaction rows are
                                            // updated through client_fbId rather than inserted.
                                            MyApplication.DA.updateSalaryCash(CashInOutActivity.client_fbId, out_amount, details, smonth, created_on);
                                        } else {
                                            String in_amount = NumberFormat.getNumberInstance(Locale.US).format(cashIn).replace(",", "");
                                            String out_amount = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");

                                            MyApplication.DA.updateTrxCash(CashInOutActivity.client_fbId, out_amount, in_amount, details,
                                                    entryDate, created_on);
                                        }
                                    }


                                    //Images ENTRY
                                    if (imageList.size() > 0) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                            saveImagesPathAndroidR(Integer.parseInt(eId), fbId, created_on, reference);
                                        } else {
                                            saveImagesPath(Integer.parseInt(eId), fbId, created_on, reference);
                                        }
                                    }

                                    //audio save
                                    if (isNewAudio && audioFilePath != null) {
                                        saveWavFileToAppFolder(Integer.parseInt(eId), fbId, created_on, reference);
                                    }


                                    //log event
                                    logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                    logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                                    if (g != null && g.equals("female")) {
                                        logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                                    }

                                    //show offline success item
                                    if (client_fbId != null && !client_fbId.isEmpty()) {
                                        showCorrectMarktwo(0.0, "", "");
                                    } else {
                                        showCorrectMark(0.0, "", "");
                                    }

                                }
                            }
                        } else {
                            Toast.makeText(this, "Entry not updated!", Toast.LENGTH_LONG).show();
                            saved = false;
                        }
                    }

                } else { //new entry


                    //firebase id
                    String fId = "", catId = "";

                    // A new entry needs a business id that is set and is not "0", plus a cached
                    // phone; otherwise nothing is saved and no message is shown.
                    if (bId != null && !bId.isEmpty() && !bId.equals("0") && MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {

                        String businessfbId = MyApplication.DA.getBusinessFbId(bId);
                        if (businessfbId != null && !businessfbId.isEmpty()) {
                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                fId = newOfflineId();
                            } else {
                                fId = reference.push().getKey();
                            }

                            // A null or empty key stops the save without a message.
                            if (fId != null && !fId.isEmpty()) {
                                String fbId = businessfbId + "/CashRegister/" + fId;
                                long result = -1;
                                // An empty entry date is built from the date and time fields,
                                // trimmed and joined by one space.
                                if (entryDate == null || entryDate.isEmpty()) {
                                    entryDate = date.trim() + " " + time.trim();
                                }

                                if (itemCount > 0) {
                                    catId = fbId;
                                }

                                //check for category offline id
                                if (this.catId != null && !this.catId.isEmpty()) {
                                    if (catServerId == null || catServerId.isEmpty()) { // offline cat is added
                                        if (MyApplication.DA.updateCashCatStatus(this.catId, current_date_time(), false) <= 0) {
                                            catOfflineId = null;
                                        }
                                    }
                                } else {
                                    catOfflineId = null;
                                }

                                //if contact is selected for transaction
                                if (client_id != null && !client_id.isEmpty()) {
                                    if (client_fbId != null && !client_fbId.isEmpty()) {
                                        String trx_id_students = "";
                                        if (cType == 3) { //salary
                                            trx_id_students = client_fbId + "/Salary/" + fId;
                                        } else {
                                            trx_id_students = client_fbId + "/Transactions/" + fId;
                                        }

                                        result = MyApplication.DA.insertCashEntry(bId, entryDate, cashIn, cashOut,
                                                details, fbId, created_on, trx_id_students, MyApplication.serverTime, fId, catOfflineId, invId);
                                    } else {
                                        result = MyApplication.DA.insertCashEntry(bId, entryDate, cashIn, cashOut,
                                                details, fbId, created_on, catId, MyApplication.serverTime, fId, catOfflineId, invId);
                                    }

                                } else if (partySelected) { //add selected party as a new contact

                                    // The new client reuses the entry key fId, so the client path
                                    // and the entry path share a key.
                                    String fireId = businessfbId + "/Clients/" + fId;

                                    long id = MyApplication
                                            .DA.insertClient(
                                                    MyApplication.business_id,
                                                    0,
                                                    UserNameTv.getText().toString().trim(),
                                                    fireId,
                                                    created_on,
                                                    cPhone,
                                                    MyApplication.serverTime, fId);

                                    // If insertClient fails, client_id and client_fbId keep their
                                    // earlier values, and the check below picks the link from
                                    // those values.
                                    if (id != -1) { //client saved successfully

                                        // clientCount starts at -1, so the first-client event
                                        // fires only once the count is known to be 0.
                                        if (clientCount == 0) {
                                            //first client log event
                                            logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                            logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                                        }

                                        client_id = String.valueOf(id);
                                        client_fbId = fireId;
                                    }

                                    if (client_fbId != null && !client_fbId.isEmpty()) {
                                        // A party added here is always linked under Transactions,
                                        // whatever cType is.
                                        String trx_id_students = client_fbId + "/Transactions/" + fId;
                                        result = MyApplication.DA.insertCashEntry(bId, entryDate, cashIn, cashOut,
                                                details, fbId, created_on, trx_id_students, MyApplication.serverTime, fId, catOfflineId, invId);

                                    } else {
                                        result = MyApplication.DA.insertCashEntry(bId, entryDate, cashIn, cashOut,
                                                details, fbId, created_on, catId, MyApplication.serverTime, fId, catOfflineId, invId);
                                    }
                                } else { //contact is not selected
                                    result = MyApplication.DA.insertCashEntry(bId, entryDate, cashIn, cashOut,
                                            details, fbId, created_on, catId, MyApplication.serverTime, fId, catOfflineId, invId);
                                }


                                if (result == -1) { //unsuccessful entry
                                    Toast.makeText(CashInOutActivity.this, "Entry not saved!", Toast.LENGTH_LONG).show();
                                } else { //successful entry

                                    // stock entries if item is selected
                                    if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                        for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                            ItemModel itemModel = MyApplication.selectedItems.get(i);
                                            String itemId = itemModel.getId();
                                            String itemfbId = itemModel.getFbId();
                                            double rate = itemModel.getRate();
                                            double qty = itemModel.getSelectedQty();

                                            String out = "0", in = "0", stock_amount = "0", stock_amount_out = "0";
                                            if (tColor.equals("green")) { //cashIn
                                                stock_amount = String.valueOf(qty * rate);
                                                in = String.valueOf(qty);
                                            } else {
                                                stock_amount_out = String.valueOf(qty * rate);
                                                out = String.valueOf(qty);
                                            }

                                            String stockfbId = itemfbId + "/Stock/" + fId;
                                            String stockOffline = "";

                                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                                stockOffline = newOfflineId();
                                            } else {
                                                stockOffline = reference.push().getKey();
                                            }

                                            long stockOfflineCount = MyApplication.DA.insertStock(itemId, out, in, String.valueOf(rate),
                                                    stock_amount, stock_amount_out, details, entryDate, stockfbId, created_on, fbId, "CashRegister",
                                                    MyApplication.serverTime, stockOffline);

                                            if (stockOfflineCount != -1) {
                                                try {
                                                    if (tColor.equals("green")) {
                                                        //firebase log event for sold stock item with amount
                                                        logFirebaseValueEvent("trx_stockOUT", MyApplication.phone_without_plus, Double.parseDouble(stock_amount));
                                                        logAdjustEvent("wjo2tg", MyApplication.phone_without_plus);

                                                    } else {
                                                        //firebase log event for added stock item with amount
                                                        logFirebaseValueEvent("trx_stockIN", MyApplication.phone_without_plus, Double.parseDouble(stock_amount_out));
                                                        logAdjustEvent("mk63db", MyApplication.phone_without_plus);
                                                    }

                                                    //update stock average value
                                                    double avgStoreVal = MyApplication.DA.calculateStockValue(itemId);
                                                    double availableQty = MyApplication.DA.calculateStock(itemId);
                                                    MyApplication.DA.updateStockValueWithTime(itemId, avgStoreVal, availableQty, created_on);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }

                                    }

                                    long id;
                                    if (client_fbId != null && !client_fbId.isEmpty()) {

                                        if (cType == 3) { //salary
                                            String fbId_salary = client_fbId + "/Salary/" + fId;
                                            String out_amount = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");
                                            String smonth = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", entryDate);

                                            MyApplication.DA.insertSalaryFromCash(MyApplication.business_id, out_amount, details,
                                                    smonth, created_on, client_id, fbId_salary, fbId, MyApplication.serverTime, fId);
                                            id = 0;
                                        } else {

                                            String fbId_trx = client_fbId + "/Transactions/" + fId;
                                            String in_amount = NumberFormat.getNumberInstance(Locale.US).format(cashIn).replace(",", "");
                                            String out_amount = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");


                                            id = MyApplication.DA.insertTransaction(client_id, out_amount, in_amount, details,
                                                    entryDate, fbId_trx, fbId, created_on, MyApplication.serverTime, fId, "");
                                            if (id > -1) { //success
                                                //firebase event
                                                try {
                                                    if (tColor.equals("green")) {
                                                        logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, cashIn);
                                                        logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                                                    } else {
                                                        logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, cashOut);
                                                        logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                // As in the edit path, items add a second ledger row
                                                // with in and out swapped.
                                                if (itemCount > 0) {
                                                    //firebase id
                                                    String fId_trx = "";
                                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                                        fId_trx = newOfflineId();
                                                    } else {
                                                        fId_trx = reference.push().getKey();
                                                    }
                                                    String fireId = client_fbId + "/Transactions/" + fId_trx;
                                                    //saving to ledger
                                                    if (MyApplication.DA.insertTransaction(client_id, in_amount, out_amount, details,
                                                            entryDate, fireId, fbId, created_on, MyApplication.serverTime, fId_trx, "") > -1) { //success
                                                        try {
                                                            if (tColor.equals("green")) {
                                                                logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, cashIn);
                                                                logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                                            } else {
                                                                logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, cashOut);
                                                                logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                }

                                            }
                                            //update contact balance table after insert
                                            try {
                                                double balance = MyApplication.DA.getTotalBalance(client_id);
                                                MyApplication.DA.updateCustomerBalance(client_id, balance, created_on);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }


                                    } else {
                                        id = 0;
                                    }

                                    logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                    logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                                    if (g != null && g.equals("female")) {
                                        logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                                    }
                                    // trxCount stays -1 until it is known, so the first-entry
                                    // event fires only when it is exactly 0.
                                    if (trxCount == 0) { //first entry by user
                                        logFirebaseEvent("first_trans", MyApplication.phone_without_plus);
                                        logAdjustEvent("kh4k3q", MyApplication.phone_without_plus);
                                    }

                                    // Cash events are logged in their own try, so a logging
                                    // failure does not stop image or audio saving.
                                    try {
                                        if (tColor.equals("green")) {
                                            logFirebaseValueEvent("trx_cashIN", MyApplication.phone_without_plus, cashIn);
                                            logAdjustEvent("qpu6p0", MyApplication.phone_without_plus);
                                        } else {
                                            logFirebaseValueEvent("trx_cashOUT", MyApplication.phone_without_plus, cashOut);
                                            logAdjustEvent("po55gg", MyApplication.phone_without_plus);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    //Images ENTRY
                                    if (imageList.size() > 0) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                                            // The long insert result is narrowed to int and used
                                            // as the entry id for the images.
                                            saveImagesPathAndroidR((int) result, fbId, created_on, reference);
                                        } else {
                                            saveImagesPath((int) result, fbId, created_on, reference);
                                        }
                                    }

                                    //audio save
                                    if (isNewAudio && audioFilePath != null) {
                                        saveWavFileToAppFolder((int) result, fbId, created_on, reference);
                                    }

                                    //show offline success item
                                    if (client_id != null && !client_id.isEmpty()) {
                                        // id is the ledger row id, or 0 for salary entries and
                                        // contacts without a firebase id.
                                        showCorrectMarktwo(0.0, sms_amount, String.valueOf(id));
                                    } else {
                                        showCorrectMark(0.0, "", "");
                                    }
                                }
                            }
                        }
                    }


                }
            } catch (Exception e) {
                // Any exception ends the save here. Rows already written stay, and no message is
                // shown.
                e.printStackTrace();
            }

        }

        // saved is cleared on every path, including when nothing was written.
        saved = false;
    }

}
