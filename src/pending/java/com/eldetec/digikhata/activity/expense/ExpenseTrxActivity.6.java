package com.eldetec.digikhata.activity.expense;

import android.os.Build;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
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
 * Screen that records or edits an expense entry. Most entry state lives in static fields, which
 * every instance shares and which keep their values for the life of the process. They must
 * therefore hold the current entry's values before save runs.
 */
public class ExpenseTrxActivity extends ParentClass {
    private static int cType;
    /**
     * tType "edit" selects the update path in save, and any other value creates a new entry.
     * tColor "green" makes the amount cash in; anything else, including the empty default, makes
     * it cash out. For an edit to proceed, eId must be a numeric string other than "0".
     */
    private static String tType = "", tColor = "", eId = "", exId = "", cPhone = "", bId = "", date = "", time = "", entryDate = "";
    private static String client_fbId = "";
    private static String client_id = "";
    /**
     * Holds the path of the entry being edited. An edit with a null or empty fbId shows "Entry not
     * updated!" and writes nothing.
     */
    private static String fbId;
    /**
     * This is treated as a cash register link whenever it contains "CashRegister". Such a link is
     * removed when the entry moves to a customer or the cash box is cleared, and reused when the
     * box is ticked again.
     */
    private static String previousCID = "";
    /**
     * Only the value 0 logs the first-transaction event on a new entry; the default -1 never
     * matches.
     */
    private static int trxCount = -1;
    TextView UserNameTv;
    private String audioFilePath;
    double cashIn;
    double cashOut;
    String coustmerID;
    private EditText edtBill;
    private EditText etDetails;
    /**
     * The loops in save declare their own i, which hides this field.
     */
    int i;
    private boolean isNewAudio;
    private boolean partyRemoved;
    private boolean partySelected;
    private CheckBox rbCash;
    private boolean saved = false;
    String cId = "";
    String catId = "";
    String catOfflineId = "";
    String catServerId = "";
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    String details = "";
    /**
     * When positive, an entry without a customer links to its own path, and an entry with a
     * customer gets a second, mirrored ledger row.
     */
    private int itemCount = 0;
    /**
     * Only the value 0 logs the first-client event when a client is created here; the default -1
     * never matches.
     */
    private int clientCount = -1;

    /**
     * Stores the expense for total_amount: one of cashIn and cashOut becomes total_amount and the
     * other 0.0. An edit updates eId in place, or rebuilds the entry when the customer changed.
     * Any other call inserts a new entry along with its stock rows and either a customer ledger
     * row, a salary row or a cash register row. Paths that fail a precondition stop without a
     * message, and saved is false afterwards.
     */
    private void save(double total_amount) {
        try {
            InputMethodManager iMM = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // getCurrentFocus() returns null when no view has focus. The resulting
            // NullPointerException is caught, so a missing focus never blocks the save.
            Objects.requireNonNull(iMM).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Locale.US fixes '.' as the decimal mark and ',' as the grouping mark whatever the device
        // locale, and the grouping commas are then stripped. NumberFormat keeps at most three
        // fraction digits by default, rounding half-even: 1234567.891 gives "1,234,567.891" and
        // then "1234567.891", and 12.34567 gives "12.346".
        String displayAmount = NumberFormat.getNumberInstance(Locale.US).format(total_amount).replace(",", "");
        // 250.0 with tColor "green" gives cashIn 250.0 and cashOut 0.0; any other colour swaps
        // them.
        if (tColor.equals("green")) {
            cashOut = 0.0;
            cashIn = total_amount;
        } else {
            cashIn = 0.0;
            cashOut = total_amount;
        }

        // Read once here and used only to decide whether the female-user event is logged.
        String gender = SharedPreferenceClass.getValue("gender", "");

        // When the cached phone is missing, this call only fills it from preferences and writes no
        // entry. saved is still reset at the end, so a second save is needed to store anything.
        // When the number contains '+', substring(1) drops its first character: "+15550100"
        // becomes "15550100".
        if (MyApplication.phone_without_plus == null || MyApplication.phone_without_plus.isEmpty()) {
            String phoneNumber = SharedPreferenceClass.getValue("phone", "");
            if (phoneNumber.contains("+")) {
                MyApplication.phone_without_plus = phoneNumber.substring(1);
            } else {
                MyApplication.phone_without_plus = phoneNumber;
            }
        } else {
            try {
                details = etDetails.getText().toString().trim();
                String billNo = edtBill.getText().toString().trim();
                String createdDate = current_date_time();
                String master_fbId;
                // Used as a source of Firebase push keys and handed to the image and audio savers.
                // push().getKey() makes a unique key locally without writing anything.
                DatabaseReference businessRef = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
                if (tType.equals("edit")) {
                    // An edit with no entry id, or with id "0", writes nothing and shows no
                    // message.
                    if (!(eId == null || eId.isEmpty() || eId.equals("0"))) {
                        if (fbId != null && !fbId.isEmpty()) {
                            // A category with a local id but no server id has its status updated.
                            // catOfflineId is cleared when that update affects no row or when no
                            // category is chosen.
                            if (catId != null && !catId.isEmpty()) {
                                if (catServerId == null || catServerId.isEmpty()) {
                                    long cat_id = MyApplication.DA.updateCashCatStatus(catId, current_date_time(), false);
                                    if (cat_id <= 0) {
                                        catOfflineId = null;
                                    }
                                }
                            } else {
                                catOfflineId = null;
                            }

                            // Runs when the entry already belonged to customer coustmerID and
                            // client_id now names a different one. The old entry is not edited in
                            // place. It is discarded and rebuilt under a fresh key, so every later
                            // step in this block uses tId and entry_fbId rather than eId and fbId.
                            // If client_fbId is empty, nothing at all is written on this path.
                            if (!(coustmerID == null || coustmerID.isEmpty()) && !(client_id == null || client_id.isEmpty()) && !coustmerID.equals(client_id)) {
                                // Delete old entry info and insert new one
                                if (!(client_fbId == null || client_fbId.isEmpty())) {
                                    // deletData runs first, before the replacement entry is
                                    // inserted. Any failure after this point is only printed by
                                    // the outer catch, and nothing is restored.
                                    deletData();
                                    // Save new transaction/salary
                                    if (!(bId == null || bId.isEmpty()) && !bId.equals("0")) {
                                        if (!(MyApplication.phone_without_plus == null || MyApplication.phone_without_plus.isEmpty())) {
                                            master_fbId = MyApplication.DA.getBusinessFbId(bId);
                                            if (!(master_fbId == null || master_fbId.isEmpty())) {
                                                long tId;
                                                // When isMigrated is set, keys come from
                                                // newOfflineId; otherwise they are Firebase push
                                                // keys. On this path an empty key stops the save
                                                // with no message.
                                                String key = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : businessRef.push().getKey();
                                                if (!(key == null || key.isEmpty())) {
                                                    // The entry path joins the business path, the
                                                    // category key and the entry key. Master "B1",
                                                    // category "C7" and key "K9" give
                                                    // "B1/Expense/C7/Entries/K9".
                                                    String cat_fbId = MyApplication.DA.getOfflineId("ExpenseCategory", exId), client_fbId_2 = "";
                                                    if (!(cat_fbId == null || cat_fbId.isEmpty())) {
                                                        String entry_fbId = master_fbId + "/Expense/" + cat_fbId + "/Entries/" + key;
                                                        // With items attached, the fallback link path is the
                                                        // entry's own path.
                                                        if (itemCount > 0) {
                                                            client_fbId_2 = entry_fbId;
                                                        }
                                                        if (!(client_id == null || client_id.isEmpty())) {
                                                            if (!(client_fbId == null || client_fbId.isEmpty())) {
                                                                // cType 3 links under "/Salary/" and every other
                                                                // type under "/Transactions/". Both reuse the entry
                                                                // key.
                                                                String fbId2 = (cType == 3) ? client_fbId + "/Salary/" + key : client_fbId + "/Transactions/" + key;
                                                                tId = MyApplication.DA.insertExpenseEntry(bId, exId, entryDate, cashIn, cashOut, details, billNo, entry_fbId, createdDate, fbId2, MyApplication.serverTime, key);
                                                            } else {
                                                                tId = MyApplication.DA.insertExpenseEntry(bId, exId, entryDate, cashIn, cashOut, details, billNo, entry_fbId, createdDate, client_fbId_2, MyApplication.serverTime, key);
                                                            }
                                                        } else {
                                                            tId = MyApplication.DA.insertExpenseEntry(bId, exId, entryDate, cashIn, cashOut, details, billNo, entry_fbId, createdDate, client_fbId_2, MyApplication.serverTime, key);
                                                        }
                                                        // -1 is the failure value from insertExpenseEntry.
                                                        // In that case no stock, ledger, image or audio data
                                                        // is written.
                                                        if (tId == -1) {
                                                            Toast.makeText(this, "Entry not saved!", Toast.LENGTH_LONG).show();
                                                        } else {

                                                            // Add selected items when item selected
                                                            if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                                                for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                                                    ItemModel item = MyApplication.selectedItems.get(i);
                                                                    String item_id = item.getId(), item_fbId = item.getFbId(), stock_id = item.getStockId();

                                                                    double rate = item.getRate(), totalQty = item.getSelectedQty();
                                                                    String stockin, stockout, purchaseRate = String.valueOf(rate), stockOutAmt, stockInAmt, addedDate = createdDate, entryType = "CashRegister";
                                                                    // Stock moves against cash: a green (cash in) entry
                                                                    // takes the quantity out of stock, and a cash-out
                                                                    // entry puts it in. Qty 3 at rate 2.5 gives stockout
                                                                    // "3.0" and stockOutAmt "7.5", with stockin and
                                                                    // stockInAmt "0".
                                                                    if (tColor.equals("green")) {
                                                                        stockin = String.valueOf(0);
                                                                        stockout = String.valueOf(totalQty);
                                                                        stockOutAmt = String.valueOf(totalQty * rate);
                                                                        stockInAmt = String.valueOf(0);
                                                                    } else {
                                                                        stockin = String.valueOf(totalQty);
                                                                        stockout = String.valueOf(0);
                                                                        stockOutAmt = String.valueOf(0);
                                                                        stockInAmt = String.valueOf(totalQty * rate);
                                                                    }

                                                                    // An item that already has a stock row is updated,
                                                                    // or has its row marked deleted when the item was
                                                                    // removed. An item without a row gets a new one.
                                                                    if (stock_id != null && !stock_id.isEmpty()) {
                                                                        // If item deleted
                                                                        if (item.isDeleted()) {
                                                                            long status = MyApplication.DA.deleteStockStatus(stock_id, createdDate);
                                                                            if (status > 0) {
                                                                                try {
                                                                                    // After any stock change, the item's average value
                                                                                    // and quantity are recomputed and stored. A failure
                                                                                    // is printed and the loop goes on with the next
                                                                                    // item.
                                                                                    double avgP = MyApplication.DA.calculateStockValue(item_id), qty = MyApplication.DA.calculateStock(item_id);
                                                                                    MyApplication.DA.updateStockValueWithTime(item_id, avgP, qty, createdDate);
                                                                                } catch (Exception e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                            }
                                                                        } else {
                                                                            // The row is relinked to entry_fbId, the path of the
                                                                            // replacement entry.
                                                                            long sId = MyApplication.DA.updateStockFromCash(stock_id, stockin, stockout, purchaseRate, stockOutAmt, stockInAmt, details, entryDate, addedDate, entry_fbId);
                                                                            if (sId > 0) {
                                                                                try {
                                                                                    double avgP = MyApplication.DA.calculateStockValue(item_id), qty = MyApplication.DA.calculateStock(item_id);
                                                                                    MyApplication.DA.updateStockValueWithTime(item_id, avgP, qty, createdDate);
                                                                                } catch (Exception e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                            }
                                                                        }
                                                                    } else {
                                                                        // The stock path reuses the entry key, while stId is
                                                                        // a separate key for the stock row itself.
                                                                        String stock_fbId = item_fbId + "/Stock/" + key;
                                                                        String stId = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : businessRef.push().getKey();
                                                                        long sId = MyApplication.DA.insertStock(item_id, stockin, stockout, purchaseRate, stockOutAmt, stockInAmt, details, entryDate, stock_fbId, addedDate, entry_fbId, entryType, MyApplication.serverTime, stId);
                                                                        if (sId != -1) {
                                                                            try {
                                                                                if (tColor.equals("green")) {
                                                                                    // The string was built with String.valueOf(double),
                                                                                    // so it parses back to the same value.
                                                                                    double amount = Double.parseDouble(stockOutAmt);
                                                                                    logFirebaseValueEvent("trx_stockOUT", MyApplication.phone_without_plus, amount);
                                                                                    logAdjustEvent("wjo2tg", MyApplication.phone_without_plus);
                                                                                } else {
                                                                                    double amount = Double.parseDouble(stockInAmt);
                                                                                    logFirebaseValueEvent("trx_stockIN", MyApplication.phone_without_plus, amount);
                                                                                    logAdjustEvent("mk63db", MyApplication.phone_without_plus);
                                                                                }
                                                                                double avgP = MyApplication.DA.calculateStockValue(item_id), qty = MyApplication.DA.calculateStock(item_id);
                                                                                MyApplication.DA.updateStockValueWithTime(item_id, avgP, qty, createdDate);
                                                                            } catch (Exception e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                            // Add transaction if customer available
                                                            long trxId;
                                                            if (!(client_fbId == null || client_fbId.isEmpty())) {
                                                                // goBack is set here and on the edit path when a
                                                                // party is linked; the new-entry path leaves it
                                                                // unchanged.
                                                                MyApplication.goBack = true;
                                                                if (cType != 3) {
                                                                    String fbId2 = client_fbId + "/Transactions/" + key;
                                                                    String in = NumberFormat.getNumberInstance(Locale.US).format(cashIn).replace(",", "");
                                                                    String out = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");
                                                                    // Amounts go in as out then in; the mirrored row
                                                                    // added for items passes them the other way round. A
                                                                    // failed insert (-1) skips both the event and the
                                                                    // mirrored row, but the balance below is still
                                                                    // recomputed.
                                                                    trxId = MyApplication.DA.insertTransaction(client_id, out, in, details, entryDate, fbId2, entry_fbId, createdDate, MyApplication.serverTime, key, "");
                                                                    if (trxId > -1) {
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
                                                                        // Push to client_fbId (customer) Transactions
                                                                        if (itemCount > 0) {
                                                                            String fId = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : businessRef.push().getKey();
                                                                            String fbId3 = client_fbId + "/Transactions/" + fId;
                                                                            // This is the second ledger row for entries with
                                                                            // items. In and out are passed in the opposite order
                                                                            // to the first row, so this row mirrors it. It gets
                                                                            // its own key fId, and its event names are swapped
                                                                            // to match, so a green entry logs trx_gave here.
                                                                            long trxId2 = MyApplication.DA.insertTransaction(client_id, in, out, details, entryDate, fbId3, entry_fbId, createdDate, MyApplication.serverTime, fId, "");
                                                                            if (trxId2 > -1) {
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

                                                                    try {
                                                                        // update customer balance
                                                                        double bal = MyApplication.DA.getTotalBalance(client_id);
                                                                        // The balance is recomputed after the ledger inserts
                                                                        // so it includes them, and this runs even when an
                                                                        // insert failed. Salary parties skip this step.
                                                                        MyApplication.DA.updateCustomerBalance(client_id, bal, createdDate);
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                } else {
                                                                    String fbId2 = client_fbId + "/Salary/" + key;
                                                                    String amt = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");
                                                                    // Salary rows keep only the date: the entry's
                                                                    // "yyyy-MM-dd HH:mm:ss" value is reformatted to
                                                                    // "yyyy-MM-dd". Only cashOut is stored as the salary
                                                                    // amount.
                                                                    String edDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", entryDate);
                                                                    MyApplication.DA.insertSalaryFromCash(MyApplication.business_id, amt, details, edDate, createdDate, client_id, fbId2, entry_fbId, MyApplication.serverTime, key);
                                                                    // No row id is taken from the salary insert, so 0 is
                                                                    // passed on.
                                                                    trxId = 0;
                                                                }
                                                            } else {
                                                                trxId = 0;
                                                            }

                                                            logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                                            logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                                                            if (gender != null && (gender.equals("female"))) {
                                                                logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                                                            }

                                                            // Ids are cleared on every image before the images
                                                            // are attached to the newly inserted tId, so none
                                                            // keeps an id from the replaced entry.
                                                            if (imageList.size() > 0) {
                                                                for (int i = 0; i < imageList.size(); i++) {
                                                                    ImageModel i2 = imageList.get(i);
                                                                    i2.setId(null);
                                                                }
                                                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                                                                    // tId is a long row id cast to int, so ids above
                                                                    // Integer.MAX_VALUE would wrap to negative.
                                                                    saveImagesPathAndroidR((int) tId, entry_fbId, createdDate, businessRef);
                                                                } else {
                                                                    saveImagesPath((int) tId, entry_fbId, createdDate, businessRef);
                                                                }
                                                            }

                                                            // Audio is saved only when a new recording exists
                                                            // and has a file path.
                                                            if (isNewAudio && audioFilePath != null) {
                                                                saveWavFileToAppFolder((int) tId, entry_fbId, createdDate, businessRef);
                                                            }

                                                            if (client_id != null && !client_id.isEmpty()) {
                                                                // With a customer, the confirmation carries the
                                                                // amount and the ledger row id; otherwise it is
                                                                // shown blank.
                                                                showCorrectMarktwo(0.0, displayAmount, String.valueOf(trxId));
                                                            } else {
                                                                showCorrectMark(0.0, "", "");
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // As written this passes only when coustmerID is null and
                                // client_id is non-empty, meaning the entry had no customer before
                                // and has one now. An empty but non-null coustmerID fails it and
                                // goes to the last branch, which handles the unchanged, removed,
                                // newly created and no-party cases.
                                if (!(coustmerID != null || client_id == null || client_id.isEmpty())) {
                                    // Save new transaction/salary
                                    String key = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : businessRef.push().getKey();
                                    String fbId2;
                                    if (cType == 3) {
                                        // For salary
                                        fbId2 = client_fbId + "/Salary/" + key;
                                    } else {
                                        // For client
                                        fbId2 = client_fbId + "/Transactions/" + key;
                                    }
                                    // Returns more than 0 when the row was updated. The entry
                                    // keeps eId and fbId and gains the link fbId2.
                                    long tId = MyApplication.DA.updateExpenseEntryWithUser(eId, cashIn, cashOut, entryDate, details, createdDate, fbId2);
                                    if (tId > 0) {
                                        // The entry now points at the customer, so an old cash
                                        // register link is removed.
                                        if (previousCID != null && previousCID.contains("CashRegister")) {
                                            MyApplication.DA.deleteCashEntryFromTrans(previousCID, createdDate);
                                        }
                                        // Add selected items when item selected
                                        if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                                ItemModel item = MyApplication.selectedItems.get(i);
                                                String item_id = item.getId(), item_fbId = item.getFbId(), stock_id = item.getStockId();

                                                double rate = item.getRate(), totalQty = item.getSelectedQty();
                                                String stockin, stockout, purchaseRate = String.valueOf(rate), stockOutAmt, stockInAmt, addedDate = createdDate, entryType = "CashRegister";
                                                if (tColor.equals("green")) {
                                                    stockin = String.valueOf(0);
                                                    stockout = String.valueOf(totalQty);
                                                    stockOutAmt = String.valueOf(totalQty * rate);
                                                    stockInAmt = String.valueOf(0);
                                                } else {
                                                    stockin = String.valueOf(totalQty);
                                                    stockout = String.valueOf(0);
                                                    stockOutAmt = String.valueOf(0);
                                                    stockInAmt = String.valueOf(totalQty * rate);
                                                }

                                                if (stock_id != null && !stock_id.isEmpty()) {
                                                    // If item deleted
                                                    if (item.isDeleted()) {
                                                        long status = MyApplication.DA.deleteStockStatus(stock_id, createdDate);
                                                        if (status > 0) {
                                                            try {
                                                                double avgP = MyApplication.DA.calculateStockValue(item_id), qty = MyApplication.DA.calculateStock(item_id);
                                                                MyApplication.DA.updateStockValueWithTime(item_id, avgP, qty, createdDate);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    } else {
                                                        // Unlike the rebuild path, no entry path is passed
                                                        // when an existing stock row is updated here.
                                                        long sId = MyApplication.DA.updateStockFromLedger(stock_id, stockin, stockout, purchaseRate, stockOutAmt, stockInAmt, details, entryDate, addedDate);
                                                        if (sId > 0) {
                                                            try {
                                                                double avgP = MyApplication.DA.calculateStockValue(item_id), qty = MyApplication.DA.calculateStock(item_id);
                                                                MyApplication.DA.updateStockValueWithTime(item_id, avgP, qty, createdDate);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    String stock_fbId = item_fbId + "/Stock/" + key;
                                                    String stId = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : businessRef.push().getKey();
                                                    // New stock rows link to fbId, which stays the
                                                    // entry's path on this branch.
                                                    long sId = MyApplication.DA.insertStock(item_id, stockin, stockout, purchaseRate, stockOutAmt, stockInAmt, details, entryDate, stock_fbId, addedDate, fbId, entryType, MyApplication.serverTime, stId);
                                                    if (sId != -1) {
                                                        // Firebase Analytics Log
                                                        try {
                                                            if (tColor.equals("green")) {
                                                                double amount = Double.parseDouble(stockOutAmt);
                                                                logFirebaseValueEvent("trx_stockOUT", MyApplication.phone_without_plus, amount);
                                                                logAdjustEvent("wjo2tg", MyApplication.phone_without_plus);
                                                            } else {
                                                                double amount = Double.parseDouble(stockInAmt);
                                                                logFirebaseValueEvent("trx_stockIN", MyApplication.phone_without_plus, amount);
                                                                logAdjustEvent("mk63db", MyApplication.phone_without_plus);
                                                            }
                                                            double avgP = MyApplication.DA.calculateStockValue(item_id), qty = MyApplication.DA.calculateStock(item_id);
                                                            MyApplication.DA.updateStockValueWithTime(item_id, avgP, qty, createdDate);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        if (client_fbId != null && !client_fbId.isEmpty()) {
                                            MyApplication.goBack = true;
                                            if (cType == 3) {
                                                // For salary
                                                String out = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");
                                                String entyDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", entryDate);
                                                MyApplication.DA.insertSalaryFromCash(MyApplication.business_id, out, details, entyDate, createdDate, client_id, fbId2, fbId, MyApplication.serverTime, key);
                                            } else {
                                                // For client
                                                String in = NumberFormat.getNumberInstance(Locale.US).format(cashIn).replace(",", "");
                                                String out = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");
                                                // From here tId holds the ledger result; the image
                                                // and audio steps below use eId, not tId.
                                                tId = MyApplication.DA.insertTransaction(client_id, out, in, details, entryDate, fbId2, fbId, createdDate, MyApplication.serverTime, key, "");
                                                if (tId > -1) {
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
                                                    // Push to client_fbId (customer) Transactions
                                                    if (itemCount > 0) {
                                                        String fId = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : businessRef.push().getKey();
                                                        String fbId3 = client_fbId + "/Transactions/" + fId;
                                                        tId = MyApplication.DA.insertTransaction(client_id, in, out, details, entryDate, fbId3, fbId, createdDate, MyApplication.serverTime, fId, "");
                                                        if (tId > -1) {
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
                                                try {
                                                    // update customer balance
                                                    double bal = MyApplication.DA.getTotalBalance(client_id);
                                                    MyApplication.DA.updateCustomerBalance(client_id, bal, createdDate);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }

                                        if (imageList.size() > 0) {
                                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                                                // eId must parse as an int. A non-numeric value
                                                // throws here, after the entry, stock and ledger
                                                // writes, and the outer catch takes it, so images
                                                // and audio are then not saved.
                                                saveImagesPathAndroidR(Integer.parseInt(eId), fbId, createdDate, businessRef);
                                            } else {
                                                saveImagesPath(Integer.parseInt(eId), fbId, createdDate, businessRef);
                                            }
                                        }

                                        if (isNewAudio && audioFilePath != null) {
                                            saveWavFileToAppFolder(Integer.parseInt(eId), fbId, createdDate, businessRef);
                                        }

                                        logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                        logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                                        if (gender != null && (gender.equals("female"))) {
                                            logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                                        }

                                        if (client_fbId != null && !client_fbId.isEmpty()) {
                                            // Edits show the confirmation without an amount or row
                                            // id.
                                            showCorrectMarktwo(0.0, "", "");
                                        } else {
                                            showCorrectMark(0.0, "", "");
                                        }
                                    }
                                } else {
                                    // fbId2 holds the linked entry path, cash_fbId a new cash register path
                                    String key, cash_fbId, fbId2;
                                    if (coustmerID != null && !coustmerID.isEmpty() && !(client_id == null || client_id.isEmpty()) && coustmerID.equals(client_id)) {
                                        // When the customer is unchanged, the existing link
                                        // previousCID is kept and no cash register row is created.
                                        fbId2 = previousCID;
                                        key = "";
                                        cash_fbId = null;
                                    } else if (partyRemoved) {
                                        // remove permanently check for cash change
                                        try {
                                            // Each removal has its own try, so a failure in one
                                            // still lets the other run.
                                            MyApplication.DA.permanentDeleteBothTransactionStatusFromCash(fbId, createdDate);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            MyApplication.DA.deleteSalaryFromCash(fbId, createdDate);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // A ticked cash box reuses an existing cash register link.
                                        // Only when there is none is a new key made under this
                                        // business's CashRegister node.
                                        if (rbCash.isChecked()) {
                                            // active registerCash
                                            if (!(previousCID != null && previousCID.contains("CashRegister"))) {
                                                String fId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                                key = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : businessRef.child(fId).child("CashRegister").push().getKey();
                                                // cash_fbId and fbId2 hold the same new path. Later,
                                                // a non-null cash_fbId means insert a cash row, and
                                                // null means update the row at fbId2.
                                                cash_fbId = fId + "/CashRegister/" + key;
                                                fbId2 = fId + "/CashRegister/" + key;
                                            } else {
                                                fbId2 = previousCID;
                                                key = "";
                                                cash_fbId = null;
                                            }
                                        } else {
                                            fbId2 = fbId;
                                            // With items, the entry keeps a link to its own path;
                                            // without items, the link is cleared to "". The old
                                            // cash register row is removed either way.
                                            if (itemCount > 0) {
                                                if (previousCID != null && previousCID.contains("CashRegister")) {
                                                    MyApplication.DA.deleteCashEntryFromTrans(previousCID, createdDate);
                                                }
                                            } else {
                                                fbId2 = "";
                                                if (previousCID != null && previousCID.contains("CashRegister")) {
                                                    MyApplication.DA.deleteCashEntryFromTrans(previousCID, createdDate);
                                                }
                                            }
                                            key = "";
                                            cash_fbId = null;
                                        }
                                    } else if (partySelected) {
                                        String businessFBId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                        String clientKey = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : businessRef.child(businessFBId).child("Clients").push().getKey();
                                        String client_path = businessFBId + "/Clients/" + clientKey;
                                        // This local cId is a long and hides the String field cId
                                        // inside this block, so the field is not changed here. The
                                        // same clientKey is both the client's own key and the key
                                        // of its transaction path. For example, client path
                                        // "B1/Clients/Q2" gets the link
                                        // "B1/Clients/Q2/Transactions/Q2".
                                        long cId = MyApplication.DA.insertClient(MyApplication.business_id, 0, UserNameTv.getText().toString().trim(), client_path, createdDate, cPhone, MyApplication.serverTime, clientKey);
                                        if (cId != -1) {
                                            if (clientCount == 0) {
                                                logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                                logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                                            }
                                            // client_id and client_fbId are static. After this
                                            // assignment the rest of save treats the new client as
                                            // the entry's customer, and the values stay set for
                                            // later saves until overwritten.
                                            client_id = String.valueOf(cId); // client_id
                                            client_fbId = client_path;
                                            fbId2 = client_fbId + "/Transactions/" + clientKey;
                                        } else {
                                            fbId2 = "";
                                        }
                                        // If the entry had a previous customer, the ledger rows
                                        // tied to fbId are removed permanently before the new
                                        // client takes over.
                                        if (coustmerID != null && !coustmerID.isEmpty()) {
                                            try {
                                                MyApplication.DA.permanentDeleteBothTransactionStatusFromCash(fbId, createdDate);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        if (previousCID != null && previousCID.contains("CashRegister")) {
                                            MyApplication.DA.deleteCashEntryFromTrans(previousCID, createdDate);
                                        }
                                        key = "";
                                        cash_fbId = null;
                                    } else {
                                        // When there is no party change, an entry with items links
                                        // to itself. A ticked cash box replaces that link with a
                                        // cash register link.
                                        if (itemCount > 0) {
                                            fbId2 = fbId;
                                        } else {
                                            fbId2 = "";
                                        }
                                        if (rbCash.isChecked()) {
                                            // active registerCash
                                            if (!(previousCID != null && previousCID.contains("CashRegister"))) {
                                                String fId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                                key = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : businessRef.child(fId).child("CashRegister").push().getKey();
                                                cash_fbId = fId + "/CashRegister/" + key;
                                                fbId2 = fId + "/CashRegister/" + key;
                                            } else {
                                                fbId2 = previousCID;
                                                key = "";
                                                cash_fbId = null;
                                            }
                                        } else {
                                            if (previousCID != null && previousCID.contains("CashRegister")) {
                                                MyApplication.DA.deleteCashEntryFromTrans(previousCID, createdDate);
                                            }
                                            key = "";
                                            cash_fbId = null;
                                        }
                                    }

                                    // Update Expense Entry
                                    long tId = MyApplication.DA.updateExpenseEntryWithUser(eId, cashIn, cashOut, entryDate, details, createdDate, fbId2);
                                    // An empty fbId2 clears the entry's link. Nothing below runs
                                    // when the update changes no row.
                                    if (tId > 0) {
                                        if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                            // Add selected items when item selected
                                            String[] fbIdSplit = fbId.split("/");
                                            // item_fbId is reassigned for each item that needs a
                                            // new stock row.
                                            String f_id = fbIdSplit[fbIdSplit.length - 1], item_fbId = null;
                                            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                                ItemModel item = MyApplication.selectedItems.get(i);
                                                String item_id = item.getId(), item_fbId2 = item.getFbId(), stock_id = item.getStockId();

                                                double rate = item.getRate(), totalQty = item.getSelectedQty();
                                                String stockin, stockout, purchaseRate = String.valueOf(rate), stockOutAmt, stockInAmt, addedDate = createdDate, entryType = "CashRegister";
                                                if (tColor.equals("green")) {
                                                    stockin = String.valueOf(0);
                                                    stockout = String.valueOf(totalQty);
                                                    stockOutAmt = String.valueOf(totalQty * rate);
                                                    stockInAmt = String.valueOf(0);
                                                } else {
                                                    stockin = String.valueOf(totalQty);
                                                    stockout = String.valueOf(0);
                                                    stockOutAmt = String.valueOf(0);
                                                    stockInAmt = String.valueOf(totalQty * rate);
                                                }

                                                if (stock_id != null && !stock_id.isEmpty()) {
                                                    // If item deleted
                                                    if (item.isDeleted()) {
                                                        long status = MyApplication.DA.deleteStockStatus(stock_id, createdDate);
                                                        if (status > 0) {
                                                            try {
                                                                double avgP = MyApplication.DA.calculateStockValue(item_id), qty = MyApplication.DA.calculateStock(item_id);
                                                                MyApplication.DA.updateStockValueWithTime(item_id, avgP, qty, createdDate);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    } else {
                                                        long sId = MyApplication.DA.updateStockFromLedger(stock_id, stockin, stockout, purchaseRate, stockOutAmt, stockInAmt, details, entryDate, addedDate);
                                                        if (sId > 0) {
                                                            try {
                                                                double avgP = MyApplication.DA.calculateStockValue(item_id), qty = MyApplication.DA.calculateStock(item_id);
                                                                MyApplication.DA.updateStockValueWithTime(item_id, avgP, qty, createdDate);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    item_fbId = item_fbId2 + "/Stock/" + f_id;
                                                    String stId = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : businessRef.push().getKey();
                                                    long sId = MyApplication.DA.insertStock(item_id, stockin, stockout, purchaseRate, stockOutAmt, stockInAmt, details, entryDate, item_fbId, addedDate, fbId, entryType, MyApplication.serverTime, stId);
                                                    if (sId != -1) {
                                                        // Firebase Analytics Log
                                                        try {
                                                            if (tColor.equals("green")) {
                                                                double amount = Double.parseDouble(stockOutAmt);
                                                                logFirebaseValueEvent("trx_stockOUT", MyApplication.phone_without_plus, amount);
                                                                logAdjustEvent("wjo2tg", MyApplication.phone_without_plus);
                                                            } else {
                                                                double amount = Double.parseDouble(stockInAmt);
                                                                logFirebaseValueEvent("trx_stockIN", MyApplication.phone_without_plus, amount);
                                                                logAdjustEvent("mk63db", MyApplication.phone_without_plus);
                                                            }
                                                            double avgP = MyApplication.DA.calculateStockValue(item_id), qty = MyApplication.DA.calculateStock(item_id);
                                                            MyApplication.DA.updateStockValueWithTime(item_id, avgP, qty, createdDate);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // The String field cId defaults to "0" when null.
                                        if (cId == null) {
                                            cId = "0";
                                        }

                                        if (client_fbId != null && !client_fbId.isEmpty()) {
                                            // Updated customer associate item
                                            if (cType == 3) {
                                                // For salary
                                                String out = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");
                                                String entyDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", entryDate);
                                                // Salary parties get only the date part and cashOut.
                                                // Other parties get both amounts with the full entry
                                                // date.
                                                MyApplication.DA.updateSalaryCash(client_fbId, out, details, entyDate, createdDate);
                                            } else {
                                                // For client
                                                String in = NumberFormat.getNumberInstance(Locale.US).format(cashIn).replace(",", "");
                                                String out = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");
                                                MyApplication.DA.updateTrxCash(client_fbId, out, in, details, entryDate, createdDate);
                                            }
                                        } else {
                                            // Without customer update registerCash
                                            if (rbCash.isChecked()) {
                                                // Update or Insert registerCash
                                                if (cash_fbId != null) {
                                                    // insert to registerCash
                                                    MyApplication.DA.insertCashEntry(bId, entryDate, 0, cashOut, details, cash_fbId, createdDate, fbId, MyApplication.serverTime, key);
                                                } else {
                                                    // update to registerCash
                                                    MyApplication.DA.updateCashEntry(fbId2, 0, cashOut, details, entryDate, createdDate);
                                                }
                                            }
                                        }

                                        if (imageList.size() > 0) {
                                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                                                saveImagesPathAndroidR(Integer.parseInt(eId), fbId, createdDate, businessRef);
                                            } else {
                                                saveImagesPath(Integer.parseInt(eId), fbId, createdDate, businessRef);
                                            }
                                        }

                                        if (isNewAudio && audioFilePath != null) {
                                            saveWavFileToAppFolder(Integer.parseInt(eId), fbId, createdDate, businessRef);
                                        }

                                        logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                        logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                                        if (gender != null && (gender.equals("female"))) {
                                            logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                                        }

                                        if (client_fbId != null && !client_fbId.isEmpty()) {
                                            showCorrectMarktwo(0.0, "", "");
                                        } else {
                                            showCorrectMark(0.0, "", "");
                                        }
                                    }
                                }
                            }
                        } else {
                            // Reached when an edit has no fbId; nothing has been written.
                            Toast.makeText(this, "Entry not updated!", Toast.LENGTH_LONG).show();
                            saved = false;
                        }
                    }
                } else {
                    // Save new transaction/salary
                    if (!(bId == null || bId.isEmpty()) && !bId.equals("0")) {
                        if (!(MyApplication.phone_without_plus == null || MyApplication.phone_without_plus.isEmpty())) {
                            master_fbId = MyApplication.DA.getBusinessFbId(bId);
                            if (!(master_fbId == null || master_fbId.isEmpty())) {
                                String key = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : businessRef.push().getKey();
                                if (!(key == null || key.isEmpty())) {
                                    String cat_fbId = MyApplication.DA.getOfflineId("ExpenseCategory", exId), client_fbId_2;
                                    if (!(cat_fbId == null || cat_fbId.isEmpty())) {
                                        String entry_fbId = master_fbId + "/Expense/" + cat_fbId + "/Entries/" + key;
                                        client_fbId_2 = "";
                                        if (entryDate == null || entryDate.isEmpty()) {
                                            // An entry date not chosen on screen is built from
                                            // date and time joined by one space.
                                            entryDate = date.trim() + " " + time.trim();
                                        }

                                        if (itemCount > 0) {
                                            client_fbId_2 = entry_fbId;
                                        }

                                        // This is the same category status step as on the edit
                                        // path.
                                        if (catId != null && !catId.isEmpty()) {
                                            if (catServerId == null || catServerId.isEmpty()) {
                                                long cat_id = MyApplication.DA.updateCashCatStatus(catId, current_date_time(), false);
                                                if (cat_id <= 0) {
                                                    catOfflineId = null;
                                                }
                                            }
                                        } else {
                                            catOfflineId = null;
                                        }
                                        long tId;

                                        // This is set only when the cash box is ticked and the
                                        // entry has no customer path. It holds the new cash
                                        // register path, and it later decides whether a cash row
                                        // is inserted with the same key as the entry.
                                        String insertEntityFirebasePath = null;
                                        if (!(client_id == null || client_id.isEmpty())) {
                                            if (!(client_fbId == null || client_fbId.isEmpty())) {
                                                String fbId2 = (cType == 3) ? client_fbId + "/Salary/" + key : client_fbId + "/Transactions/" + key;
                                                tId = MyApplication.DA.insertExpenseEntry(bId, exId, entryDate, cashIn, cashOut, details, billNo, entry_fbId, createdDate, fbId2, MyApplication.serverTime, key);
                                            } else {
                                                if (rbCash.isChecked()) {
                                                    insertEntityFirebasePath = master_fbId + "/CashRegister/" + key;
                                                    tId = MyApplication.DA.insertExpenseEntry(bId, exId, entryDate, cashIn, cashOut, details, billNo, entry_fbId, createdDate, insertEntityFirebasePath, MyApplication.serverTime, key);
                                                } else {
                                                    tId = MyApplication.DA.insertExpenseEntry(bId, exId, entryDate, cashIn, cashOut, details, billNo, entry_fbId, createdDate, client_fbId_2, MyApplication.serverTime, key);
                                                }
                                            }
                                        } else {
                                            if (partySelected) {
                                                String client_path = master_fbId + "/Clients/" + key;
                                                // A client added from this screen takes the entry's
                                                // key, so the client path and the transaction path
                                                // share it. Key "K9" under master "B1" gives
                                                // "B1/Clients/K9" and
                                                // "B1/Clients/K9/Transactions/K9". If insertClient
                                                // returns -1, client_id and client_fbId keep
                                                // whatever values they held, and the check below
                                                // chooses the link.
                                                long cId = MyApplication.DA.insertClient(MyApplication.business_id, 0, UserNameTv.getText().toString().trim(), client_path, createdDate, cPhone, MyApplication.serverTime, key);
                                                if (cId != -1) {
                                                    if (clientCount == 0) {
                                                        logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                                        logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                                                    }
                                                    client_id = String.valueOf(cId); // client_id
                                                    client_fbId = client_path;
                                                }
                                                if (client_fbId != null && !client_fbId.isEmpty()) {
                                                    String fbId2 = client_fbId + "/Transactions/" + key;
                                                    tId = MyApplication.DA.insertExpenseEntry(bId, exId, entryDate, cashIn, cashOut, details, billNo, entry_fbId, createdDate, fbId2, MyApplication.serverTime, key);
                                                } else {
                                                    if (rbCash.isChecked()) {
                                                        insertEntityFirebasePath = master_fbId + "/CashRegister/" + key;
                                                        tId = MyApplication.DA.insertExpenseEntry(bId, exId, entryDate, cashIn, cashOut, details, billNo, entry_fbId, createdDate, insertEntityFirebasePath, MyApplication.serverTime, key);
                                                    } else {
                                                        tId = MyApplication.DA.insertExpenseEntry(bId, exId, entryDate, cashIn, cashOut, details, billNo, entry_fbId, createdDate, client_fbId_2, MyApplication.serverTime, key);
                                                    }
                                                }
                                            } else {
                                                // If party not selected
                                                // Without customer active registerCash
                                                if (rbCash.isChecked()) {
                                                    // active registerCash
                                                    insertEntityFirebasePath = master_fbId + "/CashRegister/" + key;
                                                    tId = MyApplication.DA.insertExpenseEntry(bId, exId, entryDate, cashIn, cashOut, details, billNo, entry_fbId, createdDate, insertEntityFirebasePath, MyApplication.serverTime, key);
                                                } else {
                                                    tId = MyApplication.DA.insertExpenseEntry(bId, exId, entryDate, cashIn, cashOut, details, billNo, entry_fbId, createdDate, client_fbId_2, MyApplication.serverTime, key);
                                                }
                                            }
                                        }

                                        if (tId == -1) {
                                            Toast.makeText(this, "Entry not saved!", Toast.LENGTH_LONG).show();
                                        } else {
                                            // Add selected items when item selected
                                            if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                                for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                                    ItemModel item = MyApplication.selectedItems.get(i);
                                                    String item_id = item.getId(), item_fbId = item.getFbId();
                                                    double rate = item.getRate(), totalQty = item.getSelectedQty();
                                                    String stockin, stockout, purchaseRate = String.valueOf(rate), stockOutAmt, stockInAmt, addedDate = createdDate, entryType = "CashRegister";
                                                    if (tColor.equals("green")) {
                                                        stockin = String.valueOf(0);
                                                        stockout = String.valueOf(totalQty);
                                                        stockOutAmt = String.valueOf(totalQty * rate);
                                                        stockInAmt = String.valueOf(0);
                                                    } else {
                                                        stockin = String.valueOf(totalQty);
                                                        stockout = String.valueOf(0);
                                                        stockOutAmt = String.valueOf(0);
                                                        stockInAmt = String.valueOf(totalQty * rate);
                                                    }

                                                    // On a new entry, every selected item gets a new
                                                    // stock row; stock_id and isDeleted are not
                                                    // consulted.
                                                    item_fbId = item_fbId + "/Stock/" + key;
                                                    String stId = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : businessRef.push().getKey();
                                                    long sId = MyApplication.DA.insertStock(item_id, stockin, stockout, purchaseRate, stockOutAmt, stockInAmt, details, entryDate, item_fbId, addedDate, entry_fbId, entryType, MyApplication.serverTime, stId);
                                                    if (sId != -1) {
                                                        // Firebase Analytics Log
                                                        try {
                                                            if (tColor.equals("green")) {
                                                                double amount = Double.parseDouble(stockOutAmt);
                                                                logFirebaseValueEvent("trx_stockOUT", MyApplication.phone_without_plus, amount);
                                                                logAdjustEvent("wjo2tg", MyApplication.phone_without_plus);
                                                            } else {
                                                                double amount = Double.parseDouble(stockInAmt);
                                                                logFirebaseValueEvent("trx_stockIN", MyApplication.phone_without_plus, amount);
                                                                logAdjustEvent("mk63db", MyApplication.phone_without_plus);
                                                            }
                                                            double avgP = MyApplication.DA.calculateStockValue(item_id), qty = MyApplication.DA.calculateStock(item_id);
                                                            MyApplication.DA.updateStockValueWithTime(item_id, avgP, qty, createdDate);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }

                                            long trxId;
                                            if (!(client_fbId == null || client_fbId.isEmpty())) {
                                                // The same ledger steps as the rebuild path: one row
                                                // for the amount, a mirrored row when items are
                                                // attached, then a balance recompute.
                                                if (cType != 3) {
                                                    String fbId2 = client_fbId + "/Transactions/" + key;
                                                    String in = NumberFormat.getNumberInstance(Locale.US).format(cashIn).replace(",", "");
                                                    String out = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");
                                                    trxId = MyApplication.DA.insertTransaction(client_id, out, in, details, entryDate, fbId2, entry_fbId, createdDate, MyApplication.serverTime, key, "");
                                                    if (trxId > -1) {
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
                                                        if (itemCount > 0) {
                                                            String fId = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : businessRef.push().getKey();
                                                            String fbId3 = client_fbId + "/Transactions/" + fId;
                                                            long trxId2 = MyApplication.DA.insertTransaction(client_id, in, out, details, entryDate, fbId3, entry_fbId, createdDate, MyApplication.serverTime, fId, "");
                                                            if (trxId2 > -1) {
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
                                                    try {
                                                        // update customer balance
                                                        double bal = MyApplication.DA.getTotalBalance(client_id);
                                                        MyApplication.DA.updateCustomerBalance(client_id, bal, createdDate);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else {
                                                    String fbId2 = client_fbId + "/Salary/" + key;
                                                    String out = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");
                                                    String entyDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", entryDate);
                                                    MyApplication.DA.insertSalaryFromCash(MyApplication.business_id, out, details, entyDate, createdDate, client_id, fbId2, entry_fbId, MyApplication.serverTime, key);
                                                    trxId = 0;
                                                }
                                            } else {
                                                // Insert registerCash
                                                if (rbCash.isChecked()) {
                                                    // active registerCash
                                                    if (insertEntityFirebasePath != null && !insertEntityFirebasePath.isEmpty()) {
                                                        // A cash row is written only on paths that set
                                                        // insertEntityFirebasePath. An entry linked to a
                                                        // customer never reaches here, because client_fbId
                                                        // was non-empty.
                                                        MyApplication.DA.insertCashEntry(bId, entryDate, 0, cashOut, details, insertEntityFirebasePath, createdDate, entry_fbId, MyApplication.serverTime, key);
                                                    }
                                                }
                                                trxId = 0;
                                            }

                                            logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                            logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                                            if (gender != null && (gender.equals("female"))) {
                                                logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                                            }

                                            // Logged only for new entries, and only when trxCount
                                            // is exactly 0.
                                            if (trxCount == 0) {
                                                logFirebaseEvent("first_trans", MyApplication.phone_without_plus);
                                                logAdjustEvent("kh4k3q", MyApplication.phone_without_plus);
                                            }

                                            try {
                                                // The cash-in or cash-out value event is logged only
                                                // for new entries, never on edits.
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

                                            if (imageList.size() > 0) {
                                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                                                    saveImagesPathAndroidR((int) tId, entry_fbId, createdDate, businessRef);
                                                } else {
                                                    saveImagesPath((int) tId, entry_fbId, createdDate, businessRef);
                                                }
                                            }

                                            if (isNewAudio && audioFilePath != null) {
                                                saveWavFileToAppFolder((int) tId, entry_fbId, createdDate, businessRef);
                                            }

                                            if (client_id != null && !client_id.isEmpty()) {
                                                showCorrectMarktwo(0.0, displayAmount, String.valueOf(trxId));
                                            } else {
                                                showCorrectMark(0.0, "", "");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception from the database calls lands here after the writes already made.
                // Nothing is undone and the user sees no message.
                e.printStackTrace();
            }
        }
        // Reached on every path that does not throw out of the method, so saved is false
        // afterwards.
        saved = false;
    }
}
