package com.eldetec.digikhata.activity.pos;

import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import java.util.ArrayList;

public class CartActivity extends ParentClass {
    private EditText etNote, edtBill, edtTax, edtAdvance, edtDisc;
    private String fbId = "";
    int i;
    private String tType = "", tColor = "";
    private TextView tvParty;
    private String partyId, tId;
    private String partyFbId;
    private String prePartyId;
    private String partyPhone;
    private boolean partySelected;
    private boolean partyRemoved;
    private RadioButton rbCash, rbOnline, rbUnpaid;
    private CheckBox checkbox;
    private Button btnSave;
    private String localPath;
    private String partyTrxId;
    /**
     * -1 means the count is not known yet, and only 0 triggers the first-transaction event.
     */
    private static int trxCount = -1;
    private String date_time = "";
    private String date = "";
    private String time = "";
    private String cDate;
    private String d1;
    private boolean saved = false;
    private boolean canGoBack = true;

    private boolean paid;
    private boolean unPaid;
    private boolean isPreviouslyPaid;
    private boolean isPreviouslyUnPaid;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    /**
     * Counter appended to the note when no bill text is typed; it is zeroed once typed text is
     * used.
     */
    int billNo = 0;
    private int itemCount = 0;
    /**
     * -1 means the count is not known yet, and only 0 triggers the first-client event.
     */
    private int clientCount = -1;

    /**
     * Writes the cart as an invoice and, depending on party and payment choice, a party
     * transaction, a cash-register entry and stock rows. tColor "green" books the amount as got;
     * any other value books it as gave, and the other side stays "0".
     */
    private void save(String amount) {
        try {
            // getCurrentFocus() is null when no view has focus; the resulting NullPointerException
            // is caught so the save continues.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {
            // Keeps only digits and dots, so "Rs 1,250.50" becomes "1250.50". Several dots
            // survive, so a later parseDouble can throw into the outer catch. A null amount stays
            // null, and the emptiness check below then throws into the outer catch.
            amount = amount.replaceAll("[^0-9.]", "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String gotAmount = "0";
        String gaveAmount = "0";
        if (tColor.equals("green")) {
            gotAmount = amount;
        } else {
            gaveAmount = amount;
        }
        try {
            // An amount stripped to "" skips every write and falls through to saved = false.
            if (!gaveAmount.isEmpty() && !gotAmount.isEmpty()) {
                if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                    String insertNote = "";
                    String invoiceId = "";

                    FirebaseDatabase database = FirebaseDatabase.getInstance();
                    DatabaseReference tempRef = database.getReference("Users").child(MyApplication.phone_without_plus).child("Business");

                    insertNote = etNote.getText().toString().trim();

                    String billNoText = edtBill.getText().toString().trim();

                    // Typed bill text wins and clears the counter. Note "rice" with bill "42"
                    // gives "rice_bill_42"; an empty note gives "_bill_42".
                    if (!billNoText.isEmpty()) {
                        billNo = 0;
                        insertNote = insertNote + "_bill_" + billNoText;
                    } else if (billNo > 0) {
                        insertNote = insertNote + "_bill_" + billNo;
                    }

                    String taxTxt;
                    double taxAmount = 0;
                    String advanceTxt;
                    double advanceAmount = 0;
                    String discountTxt;
                    double discountAmount = 0;

                    // Empty or non-numeric tax, advance or discount text throws on parse and
                    // leaves the value at 0.
                    try {
                        taxTxt = edtTax.getText().toString().trim();
                        taxAmount = Double.parseDouble(taxTxt);
                    } catch (Exception e) {
                        // keep the default 0
                    }
                    try {
                        advanceTxt = edtAdvance.getText().toString().trim();
                        advanceAmount = Double.parseDouble(advanceTxt);
                    } catch (Exception e) {
                        // keep the default 0
                    }

                    try {
                        discountTxt = edtDisc.getText().toString().trim();
                        discountAmount = Double.parseDouble(discountTxt);
                    } catch (Exception e) {
                        // keep the default 0
                    }

                    boolean taxInclude = checkbox.isChecked();
                    int paymentType = 0;
                    // Checked in this order, so Unpaid wins if more than one button reads checked;
                    // 0 means none is checked.
                    if (rbUnpaid.isChecked()) {
                        paymentType = 1;
                    } else if (rbCash.isChecked()) {
                        paymentType = 2;
                    } else if (rbOnline.isChecked()) {
                        paymentType = 3;
                    }

                    // Set only when empty and kept across later saves, so a resave keeps the first
                    // entry date.
                    if (cDate == null || cDate.isEmpty()) {
                        cDate = date.trim() + " " + time.trim();
                    }
                    String trxPath = null, trxFbId = null, keyTrx = null;
                    String cashRegFbId = null;
                    String invoiceFbId = null;
                    // One timestamp is shared by every row written in this save.
                    date_time = current_date_time();

                    String businessFbId;
                    // In edit mode, the rows to write depend on the previous payment state
                    // (isPreviouslyPaid, isPreviouslyUnPaid) and the new one (paid, unPaid).
                    if (tType.equals("edit")) {
                        int updateId;
                        if (isPreviouslyPaid) {
                            if (unPaid) {
                                if (partySelected) {
                                    businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        keyTrx = newOfflineId();
                                    } else {
                                        keyTrx = tempRef.child(businessFbId).child("Clients").push().getKey();
                                    }
                                    // This local shadows the partyFbId field, which is set only
                                    // after the client row is inserted. The client's key is reused
                                    // as its first transaction key.
                                    String partyFbId = businessFbId + "/Clients/" + keyTrx;
                                    long partyInsertId = MyApplication.DA.insertClient(MyApplication.business_id, 0, tvParty.getText().toString().trim(), partyFbId, date_time, partyPhone, MyApplication.serverTime, keyTrx);
                                    if (partyInsertId != -1) {
                                        // first_client fires only when clientCount is exactly 0;
                                        // the -1 default never matches.
                                        if (clientCount == 0) {
                                            logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                            logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                                        }
                                        partyId = String.valueOf(partyInsertId);
                                        this.partyFbId = partyFbId;
                                        trxFbId = partyFbId + "/Transactions/" + keyTrx;
                                        invoiceFbId = partyFbId + "/Transactions/" + keyTrx;
                                    }
                                } else if (partyFbId != null && !partyFbId.isEmpty()) {
                                    String trxKey;
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        trxKey = newOfflineId();
                                    } else {
                                        trxKey = tempRef.child(partyFbId).child("Transactions").push().getKey();
                                    }
                                    trxFbId = partyFbId + "/Transactions/" + trxKey;
                                    invoiceFbId = partyFbId + "/Transactions/" + trxKey;
                                }
                                // Moving from paid to not paid removes the cash-register entry at
                                // localPath.
                                MyApplication.DA.deleteCashEntryFromInvoice(localPath, date_time);
                            } else if (paid) {
                                // Still paid, so the existing cash-register path is kept.
                                invoiceFbId = localPath;
                            } else {
                                if (itemCount > 0) {
                                    invoiceFbId = fbId;
                                }
                                MyApplication.DA.deleteCashEntryFromInvoice(localPath, date_time);
                            }
                            updateId = MyApplication.DA.updateInvoice(tId, null, amount, insertNote, invoiceId, cDate, date_time, invoiceFbId, taxAmount, advanceAmount, discountAmount, taxInclude, paymentType);
                        } else if (isPreviouslyUnPaid) {
                            if (paid) {
                                if (partyRemoved) {
                                    try {
                                        // Moving from unpaid to paid with the party removed drops
                                        // the party transaction before a new cash-register path is
                                        // made. Failures are logged and the save goes on.
                                        MyApplication.DA.permanentDeleteTransactionStatusFromCah(localPath, date_time);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                    keyTrx = newOfflineId();
                                } else {
                                    keyTrx = tempRef.child(businessFbId).child("CashRegister").push().getKey();
                                }
                                cashRegFbId = businessFbId + "/CashRegister/" + keyTrx;
                                invoiceFbId = businessFbId + "/CashRegister/" + keyTrx;
                                updateId = MyApplication.DA.updateInvoice(tId, null, amount, insertNote, invoiceId, cDate, date_time, invoiceFbId, taxAmount, advanceAmount, discountAmount, taxInclude, paymentType);
                            } else if (partyId != null && !partyId.isEmpty()) {
                                if (prePartyId != null && !prePartyId.isEmpty()) {
                                    if (!partyId.equals(prePartyId)) {
                                        String updateTime = current_date_time();
                                        try {
                                            // The party changed, so the old party's transaction at
                                            // localPath is removed before the invoice moves to the
                                            // new party. A failure here is logged and the save
                                            // goes on.
                                            MyApplication.DA.permanentDeleteTransactionStatusFromCah(localPath, updateTime);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (partyFbId != null && !partyFbId.isEmpty()) {
                                            String trxKey = fbId;
                                            // Reuses the last segment of the invoice path as the
                                            // transaction key under the new party. For example,
                                            // fbId "b1/Invoices/k9" gives the key "k9" under the
                                            // new party's Transactions. A null fbId throws here
                                            // and the outer catch ends the save.
                                            String[] trxKeySplit = trxKey.split("/");
                                            trxKey = trxKeySplit[trxKeySplit.length - 1];
                                            keyTrx = trxKey;

                                            trxFbId = partyFbId + "/Transactions/" + trxKey;
                                        } else {
                                            trxFbId = null;
                                        }

                                        updateId = MyApplication.DA.updateInvoice(tId, partyId, amount, insertNote, invoiceId, cDate, updateTime, trxFbId, taxAmount, advanceAmount, discountAmount, taxInclude, paymentType);
                                    } else {
                                        // Same party, so the existing transaction path is kept.
                                        updateId = MyApplication.DA.updateInvoice(tId, partyId, amount, insertNote, invoiceId, cDate, date_time, localPath, taxAmount, advanceAmount, discountAmount, taxInclude, paymentType);
                                    }
                                } else if (partyFbId != null && !partyFbId.isEmpty()) {
                                    String trxKey = fbId;
                                    String[] trxKeySplit = trxKey.split("/");
                                    trxKey = trxKeySplit[trxKeySplit.length - 1];
                                    keyTrx = trxKey;
                                    trxFbId = partyFbId + "/Transactions/" + trxKey;
                                    updateId = MyApplication.DA.updateInvoice(tId, partyId, amount, insertNote, invoiceId, cDate, date_time, trxFbId, taxAmount, advanceAmount, discountAmount, taxInclude, paymentType);
                                } else {
                                    updateId = MyApplication.DA.updateInvoice(tId, partyId, amount, insertNote, invoiceId, cDate, date_time, localPath, taxAmount, advanceAmount, discountAmount, taxInclude, paymentType);
                                }

                            } else {
                                // No party is attached now. A removed party's transaction is
                                // dropped, and the invoice points at itself only if it has items.
                                // A newly selected party gets a client row and a new transaction,
                                // and any earlier party's transaction at localPath is removed.
                                String invId;
                                if (localPath != null && !localPath.isEmpty()) {
                                    if (partyRemoved) {
                                        try {
                                            MyApplication.DA.permanentDeleteTransactionStatusFromCah(localPath, date_time);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (itemCount > 0) {
                                            invId = fbId;
                                        } else {
                                            invId = null;
                                        }
                                    } else if (partySelected) {
                                        businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                            keyTrx = newOfflineId();
                                        } else {
                                            keyTrx = tempRef.child(businessFbId).child("Clients").push().getKey();
                                        }
                                        String partyFbId = businessFbId + "/Clients/" + keyTrx;
                                        long partyInsertId = MyApplication.DA.insertClient(MyApplication.business_id, 0, tvParty.getText().toString().trim(), partyFbId, date_time, partyPhone, MyApplication.serverTime, keyTrx);
                                        if (partyInsertId != -1) {
                                            if (clientCount == 0) {
                                                logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                                logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                                            }
                                            partyId = String.valueOf(partyInsertId);
                                            this.partyFbId = partyFbId;
                                            trxFbId = partyFbId + "/Transactions/" + keyTrx;
                                            invId = partyFbId + "/Transactions/" + keyTrx;
                                        } else {
                                            invId = null;
                                        }

                                        if (prePartyId != null && !prePartyId.isEmpty()) {
                                            try {
                                                MyApplication.DA.permanentDeleteTransactionStatusFromCah(localPath, date_time);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        invId = localPath;
                                    }


                                } else {
                                    if (itemCount > 0) {
                                        invId = fbId;
                                    } else {
                                        invId = null;
                                    }
                                }
                                updateId = MyApplication.DA.updateInvoice(tId, null, amount, insertNote, invoiceId, cDate, date_time, invId, taxAmount, advanceAmount, discountAmount, taxInclude, paymentType);
                            }
                        } else {
                            // Neither earlier payment state was set, so paths are built as for a
                            // fresh payment choice.
                            if (paid) {
                                businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                    keyTrx = newOfflineId();
                                } else {
                                    keyTrx = tempRef.child(businessFbId).child("CashRegister").push().getKey();
                                }
                                cashRegFbId = businessFbId + "/CashRegister/" + keyTrx;
                                invoiceFbId = businessFbId + "/CashRegister/" + keyTrx;
                            } else if (unPaid) {
                                if (partySelected) {
                                    businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        keyTrx = newOfflineId();
                                    } else {
                                        keyTrx = tempRef.child(businessFbId).child("Clients").push().getKey();
                                    }
                                    String partyFbId = businessFbId + "/Clients/" + keyTrx;
                                    long partyInsertId = MyApplication.DA.insertClient(MyApplication.business_id, 0, tvParty.getText().toString().trim(), partyFbId, date_time, partyPhone, MyApplication.serverTime, keyTrx);
                                    if (partyInsertId != -1) {
                                        if (clientCount == 0) {
                                            logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                            logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                                        }
                                        partyId = String.valueOf(partyInsertId);
                                        this.partyFbId = partyFbId;
                                        trxFbId = partyFbId + "/Transactions/" + keyTrx;
                                        invoiceFbId = partyFbId + "/Transactions/" + keyTrx;
                                    }
                                } else if (partyFbId != null && !partyFbId.isEmpty()) {
                                    String trxKey;
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        trxKey = newOfflineId();
                                    } else {
                                        trxKey = tempRef.child(partyFbId).child("Transactions").push().getKey();
                                    }
                                    trxFbId = partyFbId + "/Transactions/" + trxKey;
                                    invoiceFbId = partyFbId + "/Transactions/" + trxKey;
                                }
                            } else if (itemCount > 0) {
                                //just an invoice without party
                                invoiceFbId = fbId;
                            }
                            updateId = MyApplication.DA.updateInvoice(tId, null, amount, insertNote, invoiceId, cDate, date_time, invoiceFbId, taxAmount, advanceAmount, discountAmount, taxInclude, paymentType);
                        }

                        // Only a positive updateInvoice result goes on to write transactions,
                        // stock and images; otherwise a toast is shown and saved is reset.
                        if (updateId > 0) {
                            // A set partyId takes precedence over paid, so cash-register rows are
                            // touched only when no party is attached. A non-null trxFbId means a
                            // new ledger path was built above, so a transaction is inserted;
                            // otherwise the one at localPath is updated.
                            if (partyId != null && !partyId.isEmpty()) {
                                if (trxFbId != null) {
                                    //save transaction locally
                                    long trxId = MyApplication.DA.insertTransaction(partyId, gaveAmount, gotAmount, insertNote, cDate, trxFbId, fbId, date_time, MyApplication.serverTime, keyTrx, "");
                                    if (trxId != -1) {
                                        try {
                                            double balance = MyApplication.DA.getTotalBalance(partyId);
                                            MyApplication.DA.updateCustomerBalance(partyId, balance, date_time);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        partyTrxId = String.valueOf(trxId);
                                        // Points localPath at the new transaction so a later save
                                        // in this screen updates it instead of inserting again.
                                        localPath = trxFbId;
                                        if (tColor.equals("green")) {
                                            logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, Double.parseDouble(gotAmount));
                                            logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                                        } else {
                                            logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, Double.parseDouble(gaveAmount));
                                            logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                        }
                                    }
                                } else {
                                    MyApplication.DA.updateTrxCash(localPath, gaveAmount, gotAmount, insertNote, cDate, date_time);
                                }
                            } else if (paid) {
                                if (cashRegFbId != null) {
                                    long cashId = MyApplication.DA.insertCashEntry(MyApplication.business_id, cDate, Double.parseDouble(amount), 0, insertNote, cashRegFbId, date_time, fbId, MyApplication.serverTime, keyTrx);
                                    if (cashId != -1) {
                                        logFirebaseValueEvent("trx_cashIN", MyApplication.phone_without_plus, Double.parseDouble(amount));
                                        logAdjustEvent("qpu6p0", MyApplication.phone_without_plus);
                                    }
                                } else {
                                    MyApplication.DA.updateCashEntry(localPath, Double.parseDouble(amount), 0, insertNote, cDate, date_time);
                                }
                            }

                            //the invoice key is the last segment of its fb id
                            String[] invoiceKeySplit = fbId.split("/");
                            String invoiceKey = invoiceKeySplit[invoiceKeySplit.length - 1];
                            if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                    ItemModel itemModel = MyApplication.selectedItems.get(i);
                                    String item_id = itemModel.getId();
                                    String fb_id = itemModel.getFbId();
                                    String stockId = itemModel.getStockId();
                                    double rate = itemModel.getRate();
                                    double qty = itemModel.getSelectedQty();
                                    // totalProfit is rate × qty; rate 25 and qty 4 give "100.0".
                                    String totalProfit = String.valueOf(rate * qty);
                                    boolean stockChanged;
                                    if (stockId != null && !stockId.isEmpty()) {
                                        // Items with a stock row are updated, or their row is
                                        // deleted when the item is marked deleted; items without
                                        // one get a new row.
                                        if (itemModel.isDeleted()) {
                                            stockChanged = MyApplication.DA.deleteStockStatus(stockId, date_time) > 0;
                                        } else {
                                            stockChanged = MyApplication.DA.updateStockFromCash(stockId, "0", String.valueOf(qty), String.valueOf(rate), totalProfit, "0", insertNote, cDate, date_time, fbId) > 0;
                                        }
                                    } else {
                                        // New stock rows are keyed by item path plus invoice key,
                                        // so the same item listed twice in selectedItems maps to
                                        // one stock path.
                                        String stockFbId = fb_id + "/Stock/" + invoiceKey;
                                        String key;
                                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                            key = newOfflineId();
                                        } else {
                                            key = tempRef.push().getKey();
                                        }
                                        stockChanged = MyApplication.DA.insertStock(item_id, "0", String.valueOf(qty), String.valueOf(rate), totalProfit, "0", insertNote, cDate, stockFbId, date_time, fbId, "Invoice", MyApplication.serverTime, key) != -1;
                                    }
                                    // Stock totals are recalculated only when a stock row actually
                                    // changed, and a failure there is only logged.
                                    if (stockChanged) {
                                        //recalculate the item's stock
                                        try {
                                            double stockValue = MyApplication.DA.calculateStockValue(item_id);
                                            double stock = MyApplication.DA.calculateStock(item_id);
                                            MyApplication.DA.updateStockValueWithTime(item_id, stockValue, stock, date_time);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }

                            // Images are linked only when the invoice has a path.
                            // Integer.parseInt(tId) throws on non-numeric tId, and the outer catch
                            // ends the save. API 30 (R) and later take a separate path.
                            if (imageList.size() > 0 && fbId != null && !fbId.isEmpty()) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    saveImagesPathAndroidR(Integer.parseInt(tId), fbId, date_time, tempRef);
                                } else {
                                    saveImagesPath(Integer.parseInt(tId), fbId, date_time, tempRef);
                                }
                            }

                            logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                            logAdjustEvent("uveavk", MyApplication.phone_without_plus);

                            // Save is hidden and back is blocked before completeTrx. If
                            // completeTrx throws, back is allowed again and the method returns.
                            btnSave.setVisibility(View.GONE);
                            canGoBack = false;
                            MyApplication.goBack = true;
                            String noText = etNote.getText().toString().trim();
                            String billText = edtBill.getText().toString().trim();
                            try {
                                completeTrx(amount, gaveAmount, gotAmount, tId, noText, billText, "", date_time);
                            } catch (Exception e) {
                                e.printStackTrace();
                                canGoBack = true;
                                return;
                            }
                        } else {
                            Toast.makeText(CartActivity.this, "Entry not updated!", Toast.LENGTH_SHORT).show();
                            saved = false;
                            return;
                        }

                    } else {
                        // Repeats the outer phone check; the phone keys the Users/<phone>/Business
                        // root used for every key below.
                        if (MyApplication.phone_without_plus == null || MyApplication.phone_without_plus.isEmpty()) {
                            saved = false;
                            return;
                        }
                        businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                        // Without a business path or a key no rows are written and saved is reset.
                        if (businessFbId == null || businessFbId.isEmpty()) {
                            saved = false;
                            return;
                        }
                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                            keyTrx = newOfflineId();
                        } else {
                            // One key per new sale. The same keyTrx names the invoice, the new
                            // client, the party transaction and the cash-register entry. For
                            // example, businessFbId "b1" and key "k7" give "b1/Invoices/k7",
                            // "b1/Clients/k7" and "b1/Clients/k7/Transactions/k7". After migration
                            // keys come from newOfflineId; otherwise push().getKey() makes a key
                            // on the device without writing anything.
                            keyTrx = tempRef.child(businessFbId).child("Invoices").push().getKey();
                        }
                        if (keyTrx == null || keyTrx.isEmpty()) {
                            saved = false;
                            return;
                        }

                        if (partySelected) {
                            String partyFbId = businessFbId + "/Clients/" + keyTrx;
                            long partyInsertId = MyApplication.DA.insertClient(MyApplication.business_id, 0, tvParty.getText().toString().trim(), partyFbId, date_time, partyPhone, MyApplication.serverTime, keyTrx);
                            if (partyInsertId != -1) {
                                if (clientCount == 0) {
                                    logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                    logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                                }
                                partyId = String.valueOf(partyInsertId);
                                this.partyFbId = partyFbId;
                            }
                        }

                        invoiceFbId = businessFbId + "/Invoices/" + keyTrx;
                        // A party takes priority over payment. With a party, the sale goes to the
                        // party's ledger and no cash-register entry is made even when paid.
                        // Without a party, a paid sale goes to the cash register. Otherwise an
                        // item-only invoice points at itself, and if none of these apply trxFbId
                        // stays null.
                        if (partyFbId != null && !partyFbId.isEmpty()) {
                            trxPath = partyFbId + "/Transactions/" + keyTrx;
                            trxFbId = partyFbId + "/Transactions/" + keyTrx;
                        } else if (paid) {
                            cashRegFbId = businessFbId + "/CashRegister/" + keyTrx;
                            trxFbId = businessFbId + "/CashRegister/" + keyTrx;
                        } else if (itemCount > 0) {
                            trxFbId = invoiceFbId;
                        }

                        // Stores the billNo counter, which is 0 whenever bill text was typed.
                        long localInsertId = MyApplication.DA.insertInvoice(MyApplication.business_id, partyId, billNo, amount, insertNote, invoiceId, cDate, invoiceFbId, date_time, trxFbId, MyApplication.serverTime, keyTrx, taxAmount, advanceAmount, discountAmount, taxInclude, paymentType, "");

                        if (localInsertId != -1) {
                            if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                String item_id;
                                String fb_id;
                                double rate, qty, profit;
                                for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                    ItemModel itemModel = MyApplication.selectedItems.get(i);
                                    item_id = itemModel.getId();
                                    fb_id = itemModel.getFbId();
                                    qty = itemModel.getSelectedQty();
                                    rate = itemModel.getRate();
                                    profit = qty * rate;
                                    String totalProfit = String.valueOf(profit);
                                    // One stock row per item per invoice, keyed
                                    // itemFbId/Stock/keyTrx and linked to the invoice path.
                                    fb_id = fb_id + "/Stock/" + keyTrx;
                                    String key;
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        key = newOfflineId();
                                    } else {
                                        key = tempRef.push().getKey();
                                    }
                                    MyApplication.DA.insertStock(item_id, "0", String.valueOf(qty), String.valueOf(rate), totalProfit, "0", insertNote, cDate, fb_id, date_time, invoiceFbId, "Invoice", MyApplication.serverTime, key);
                                }
                                if(tColor.equals("green")){
                                    logFirebaseValueEvent("trx_stockIN",MyApplication.phone_without_plus, MyApplication.totalSelectedAmount);
                                }else{
                                    logFirebaseValueEvent("trx_stockOUT",MyApplication.phone_without_plus, MyApplication.totalSelectedAmount);
                                }
                            }

                            if (trxPath != null) {
                                //save transaction locally
                                long trxId = MyApplication.DA.insertTransaction(partyId, gaveAmount, gotAmount, insertNote, cDate, trxPath, invoiceFbId, date_time, MyApplication.serverTime, keyTrx, "");
                                if (trxId != -1) {
                                    try {
                                        double balance = MyApplication.DA.getTotalBalance(partyId);
                                        MyApplication.DA.updateCustomerBalance(partyId, balance, date_time);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (tColor.equals("green")) {
                                        logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, Double.parseDouble(gotAmount));
                                        logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                                    } else {
                                        logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, Double.parseDouble(gaveAmount));
                                        logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                    }
                                }
                            }
                            //need to insert as cash entry

                            if (cashRegFbId != null) {
                                // The cash entry is linked back to the invoice path, and
                                // cashRegFbId is set only for a paid sale without a party.
                                long cashId = MyApplication.DA.insertCashEntry(MyApplication.business_id, cDate, Double.parseDouble(amount), 0, insertNote, cashRegFbId, date_time, invoiceFbId, MyApplication.serverTime, keyTrx);
                                if (cashId != -1) {
                                    logFirebaseValueEvent("trx_cashIN", MyApplication.phone_without_plus, Double.parseDouble(amount));
                                    logAdjustEvent("qpu6p0", MyApplication.phone_without_plus);
                                }

                            }
                            if (imageList.size() > 0) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    saveImagesPathAndroidR((int) localInsertId, invoiceFbId, date_time, tempRef);
                                } else {
                                    saveImagesPath((int) localInsertId, invoiceFbId, date_time, tempRef);
                                }
                            }

                            logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                            logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                            try {
                                logFirebaseValueEvent("trx_sales", MyApplication.phone_without_plus, Double.parseDouble(amount));
                                logAdjustEvent("r9mwfy", MyApplication.phone_without_plus);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            // trxCount starts at -1, so first_trans fires only once it is set to
                            // exactly 0.
                            if (trxCount == 0) {
                                logFirebaseEvent("first_trans", MyApplication.phone_without_plus);
                                logAdjustEvent("kh4k3q", MyApplication.phone_without_plus);
                            }


                            btnSave.setVisibility(View.GONE);
                            canGoBack = false;
                            invoiceId = String.valueOf(localInsertId);
                            String noText = etNote.getText().toString().trim();
                            // This local shadows the billNo field; it holds the typed bill text
                            // passed on, not the counter.
                            String billNo = edtBill.getText().toString().trim();
                            try {
                                completeTrx(amount, gaveAmount, gotAmount, invoiceId, noText, billNo, invoiceFbId, date_time);
                            } catch (Exception e) {
                                e.printStackTrace();
                                canGoBack = true;
                                return;
                            }

                        } else {
                            Toast.makeText(CartActivity.this, "Entry not saved!", Toast.LENGTH_LONG).show();
                            saved = false;
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            canGoBack = true;
            return;
        }
        // Reached after a successful save and when the amount or phone is empty. The outer catch
        // returns before this line, leaving saved unchanged.
        saved = false;
    }

}
