package com.eldetec.digikhata.activity.bankbook;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
import java.util.ArrayList;
import java.util.Objects;

/**
 * Screen for adding or editing one bank-book entry. It also keeps the linked party transaction,
 * cash register row and stock rows in step with that entry.
 */
public class BankTransactionActivity extends ParentClass {

    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private String fbId = "", audioFilePath;
    private EditText edtBill, etNote;
    private TextView tvParty;
    private String tType = "", tColor = "", partyPhone, cId, partyId, prePartyId, partyFbId, tId, date_time = "",
            date = "", time = "", cDate;
    /**
     * Path of the row this entry is currently linked to; it may be a party transaction or a
     * CashRegister entry.
     */
    String ref = "";
    private boolean unPaid, paid, partySelected, partyRemoved, isPreviouslyUnPaid, isPreviouslyPaid, saved = false,
            canGoBack = true, isNewAudio;
    private Button btnSave;
    /**
     * Static, so the value is shared by every instance of this screen; -1 keeps the
     * first-transaction events from firing.
     */
    private static int trxCount = -1;
    /**
     * Above 0, an entry with no party or cash link keeps its own path as the link so that its
     * stock rows still have a target.
     */
    private int itemCount = 0;
    /**
     * Shadowed inside save by the local result i and by the item loop counter.
     */
    int i;

    /**
     * Saves or updates the entry from the typed amount. The amount goes to the "got" side when
     * tColor is "green" and to the "gave" side otherwise; tType "edit" selects the update path.
     */
    private void save(String inputAmount) {
        // getCurrentFocus can be null when no view has focus; the exception is caught so saving
        // still goes on.
        try {
            ((InputMethodManager) Objects.requireNonNull(getSystemService(INPUT_METHOD_SERVICE)))
                    .hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }


        try {
            // Keeps only digits and dots, so "Rs 1,250.50" becomes "1250.50" and a minus sign is
            // dropped. Text that still does not parse, such as "1.2.3", throws at a later
            // Double.parseDouble and ends in the outer catch.
            inputAmount = inputAmount.replaceAll("[^0-9.]", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both sides start at "0"; only the side chosen by the colour receives the amount.
        String gaveAmount = "0";
        String gotAmount = gaveAmount;

        if (tColor.equals("green")) {
            gotAmount = inputAmount;
        } else {
            gaveAmount = inputAmount;
        }

        String selectedGender = SharedPreferenceClass.getValue("gender", "");

        try {
            // An empty amount after cleaning leaves one side empty and nothing is saved. The phone
            // number is required because it is the root key of every Firebase path used here.
            if (!gaveAmount.isEmpty() && !gotAmount.isEmpty() &&
                    MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                // push().getKey() on this reference only creates a key locally; no data is written
                // through mDatabase in this method.
                DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus)
                        .child("Business");


                String note = etNote.getText().toString().trim(), noteToSend;
                String bill = edtBill.getText().toString().trim();
                // Bill numbers travel inside the note, so "rent" with bill "42" is stored as
                // "rent_bill_42".
                if (!bill.isEmpty())
                    noteToSend = note + "_bill_" + bill;
                else
                    noteToSend = note;
                // The entry date is built only once, from date and time joined by a space; a set
                // cDate is kept on later saves.
                if (cDate == null || cDate.isEmpty())
                    cDate = date.trim() + " " + time.trim();
                // One timestamp is shared by every row written during this save.
                date_time = current_date_time();

                // Works out the new link path tFbId from the previous state (paid or unpaid) and
                // the current one.
                if (tType.equals("edit")) {
                    String tFbId = null, transFbId = null, cashFbId = null, clientId, trxId, businessFbId,
                            updateTime = date_time;
                    // From paid: becoming unpaid with a chosen party creates a new client, staying
                    // paid keeps ref, and any other state drops the invoice's cash row.
                    if (isPreviouslyPaid) {
                        if (unPaid) {
                            if (partySelected) {
                                businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                // Migrated accounts take locally made ids; others use a Firebase
                                // push key. The same choice repeats below.
                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                    clientId = newOfflineId();
                                } else
                                    clientId = mDatabase.child(businessFbId).child("Clients").push().getKey();
                                String clientFbId = businessFbId + "/Clients/" + clientId;
                                long insertedClientId = MyApplication.DA.insertClient(
                                        MyApplication.business_id, 0, tvParty.getText().toString().trim(),
                                        clientFbId, date_time, partyPhone, MyApplication.serverTime, clientId);
                                // insertClient returns -1 on failure. partyId and tFbId are then
                                // left as they were, so tFbId stays null.
                                if (insertedClientId != -1) {
                                    partyId = String.valueOf(insertedClientId);
                                    partyFbId = clientFbId;
                                    // The new client's key is reused as the key of its
                                    // transaction, giving
                                    // "<business>/Clients/<key>/Transactions/<key>".
                                    transFbId = clientFbId + "/Transactions/" + clientId;
                                    tFbId = clientFbId + "/Transactions/" + clientId;
                                }
                            }
                        } else if (paid) {
                            tFbId = ref;
                        } else {
                            // With items attached, the entry keeps its own path as the link; with
                            // none the link is cleared.
                            tFbId = itemCount > 0 ? fbId : null;
                            MyApplication.DA.deleteCashEntryFromInvoice(ref, date_time);
                        }
                    } else if (isPreviouslyUnPaid) {
                        // Was unpaid, is still not paid: the party link is kept, moved or removed.
                        if (!paid) {
                            if (partyId != null && !partyId.isEmpty()) {
                                if (prePartyId != null && !prePartyId.isEmpty()) {
                                    if (!partyId.equals(prePartyId)) {
                                        // the party changed: the old party's entry is removed and the update is stamped with a fresh time
                                        updateTime = current_date_time();
                                        try {
                                            // The old party's row at ref is deleted before the
                                            // entry is relinked; a failure here is only logged.
                                            MyApplication.DA.permanentDeleteTransactionStatusFromCah(ref, updateTime);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (partyFbId != null && !partyFbId.isEmpty()) {
                                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                                trxId = newOfflineId();
                                            } else {
                                                // When not migrated, the last segment of this
                                                // entry's own path is reused as the transaction key,
                                                // so "x/Transactions/k9" gives "k9". An empty fbId
                                                // splits to [""] and gives an empty key.
                                                String[] fbPathArray = fbId.split("/");
                                                trxId = fbPathArray[fbPathArray.length - 1];
                                            }
                                            transFbId = partyFbId + "/Transactions/" + trxId;
                                        }
                                        // transFbId is still null when partyFbId is empty, which
                                        // clears the link.
                                        tFbId = transFbId;
                                    } else {
                                        tFbId = ref;
                                    }
                                } else if (partyFbId != null && !partyFbId.isEmpty()) {
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        trxId = newOfflineId();
                                    } else {
                                        String[] fbPathArray = fbId.split("/");
                                        trxId = fbPathArray[fbPathArray.length - 1];
                                    }
                                    transFbId = partyFbId + "/Transactions/" + trxId;
                                    tFbId = transFbId;
                                } else {
                                    tFbId = ref;
                                }
                            } else if (ref != null && !ref.isEmpty()) {
                                if (partyRemoved) {
                                    try {
                                        MyApplication.DA.permanentDeleteTransactionStatusFromCah(ref, date_time);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    tFbId = itemCount > 0 ? fbId : null;
                                } else if (partySelected) {
                                    businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        clientId = newOfflineId();
                                    } else
                                        clientId = mDatabase.child(businessFbId).child("Clients").push().getKey();
                                    String clientFbId = businessFbId + "/Clients/" + clientId;
                                    long insertedClientId = MyApplication.DA.insertClient(
                                            MyApplication.business_id, 0, tvParty.getText().toString().trim(),
                                            clientFbId, date_time, partyPhone, MyApplication.serverTime, clientId);
                                    if (insertedClientId != -1) {
                                        partyId = String.valueOf(insertedClientId);
                                        partyFbId = clientFbId;
                                        transFbId = clientFbId + "/Transactions/" + clientId;
                                        tFbId = clientFbId + "/Transactions/" + clientId;
                                    }
                                    // If the entry had a party before, that party's row is deleted
                                    // now that a new client has taken its place.
                                    if (prePartyId != null && !prePartyId.isEmpty()) {
                                        try {
                                            MyApplication.DA.permanentDeleteTransactionStatusFromCah(ref, date_time);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    tFbId = ref;
                                }
                            } else {
                                tFbId = itemCount > 0 ? fbId : null;
                            }
                        } else {
                            // Was unpaid, now paid: the party row goes if the party was removed,
                            // and a new CashRegister key is made.
                            if (partyRemoved) {
                                try {
                                    MyApplication.DA.permanentDeleteTransactionStatusFromCah(ref, date_time);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                trxId = newOfflineId();
                            } else
                                trxId = mDatabase.child(businessFbId).child("CashRegister").push().getKey();
                            cashFbId = businessFbId + "/CashRegister/" + trxId;
                            tFbId = businessFbId + "/CashRegister/" + trxId;
                        }
                    } else if (paid) {
                        businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                            trxId = newOfflineId();
                        } else
                            trxId = mDatabase.child(businessFbId).child("CashRegister").push().getKey();
                        cashFbId = businessFbId + "/CashRegister/" + trxId;
                        tFbId = businessFbId + "/CashRegister/" + trxId;
                    } else if (unPaid) {
                        if (partySelected) {
                            businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                clientId = newOfflineId();
                            } else
                                clientId = mDatabase.child(businessFbId).child("Clients").push().getKey();
                            String clientFbId = businessFbId + "/Clients/" + clientId;
                            long insertedClientId = MyApplication.DA.insertClient(
                                    MyApplication.business_id, 0, tvParty.getText().toString().trim(),
                                    clientFbId, date_time, partyPhone, MyApplication.serverTime, clientId);
                            if (insertedClientId != -1) {
                                partyId = String.valueOf(insertedClientId);
                                partyFbId = clientFbId;
                                transFbId = clientFbId + "/Transactions/" + clientId;
                                tFbId = clientFbId + "/Transactions/" + clientId;
                            }
                        } else if (partyFbId != null && !partyFbId.isEmpty()) {
                            // This branch always reuses the last segment of fbId, whatever the
                            // migration flag.
                            String[] fbPathArray = fbId.split("/");
                            trxId = fbPathArray[fbPathArray.length - 1];
                            transFbId = partyFbId + "/Transactions/" + trxId;
                            tFbId = partyFbId + "/Transactions/" + trxId;
                        }
                    } else {
                        tFbId = itemCount > 0 ? fbId : null;
                    }

                    // Returns the number of rows changed; 0 means nothing was saved and the error
                    // toast below is shown. updateTime differs from date_time only when the party
                    // was changed.
                    int i = MyApplication.DA.updateTrx(tId, gaveAmount, gotAmount, noteToSend, cDate, updateTime, tFbId);
                    if (i > 0) {
                        if (partyId != null && !partyId.isEmpty()) {
                            // A non-null transFbId means a new party row must be inserted;
                            // otherwise the party row already at ref is updated in place.
                            if (transFbId != null) {
                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                    clientId = newOfflineId();
                                } else {
                                    clientId = mDatabase.push().getKey();
                                }
                                // The party's copy is written with the amounts swapped (got before
                                // gave, the reverse of this entry's own row), so what this entry
                                // gave is recorded as what the party got.
                                long result = MyApplication.DA.insertTransaction(partyId, gotAmount, gaveAmount,
                                        noteToSend, cDate, transFbId, fbId, date_time, MyApplication.serverTime, clientId, "");

                                if (result != -1) {
                                    // ref now points to the new party row, so a later save on this
                                    // screen treats it as the existing link.
                                    ref = transFbId;
                                    if (tColor.equals("green")) {
                                        logFirebaseValueEvent("trx_got",
                                                MyApplication.phone_without_plus, Double.parseDouble(gotAmount));
                                        logAdjustEvent("hwv99s", MyApplication.phone_without_plus);

                                    } else {
                                        logFirebaseValueEvent("trx_gave",
                                                MyApplication.phone_without_plus, Double.parseDouble(gaveAmount));
                                        logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                    }
                                }
                            } else {
                                MyApplication.DA.updateTrxCash(ref, gotAmount, gaveAmount, noteToSend, cDate, date_time);
                            }
                        } else if (paid) {
                            // A non-null cashFbId means a new cash row is needed; otherwise the
                            // existing one at ref is updated.
                            if (cashFbId != null) {
                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                    clientId = newOfflineId();
                                } else
                                    clientId = mDatabase.push().getKey();
                                long result = MyApplication.DA.insertCashEntry(
                                        MyApplication.business_id, cDate, Double.parseDouble(inputAmount),
                                        0, noteToSend, cashFbId, date_time, fbId, MyApplication.serverTime, clientId);
                                if (result != -1) {
                                    logFirebaseValueEvent("trx_cashIN", MyApplication.phone_without_plus, Double.parseDouble(inputAmount));
                                    logAdjustEvent("qpu6p0", MyApplication.phone_without_plus);
                                }

                            } else {
                                MyApplication.DA.updateCashEntry(ref, Double.parseDouble(gotAmount), Double.parseDouble(gaveAmount), noteToSend, cDate, date_time);
                            }
                        }
                        String stockId;
                        // The last segment of this entry's path, for example "k9" from "a/b/k9",
                        // is the key for stock rows created during an edit.
                        String[] fbPathArray = fbId.split("/");
                        stockId = fbPathArray[fbPathArray.length - 1];

                        if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                            for (int j = 0; j < MyApplication.selectedItems.size(); j++) {
                                ItemModel selectedItem = MyApplication.selectedItems.get(j);
                                // The loop's local fbId shadows the field and holds the item's own
                                // path; the entry's path is reached as this.fbId in the insert
                                // below.
                                String itemId, fbId, smId, inQty = "0", outQty = "0",
                                        inAmount = "0", outAmount = "0", smUploadId = "";
                                itemId = selectedItem.getId();
                                double sellingPrice = selectedItem.getRate(), qty;
                                fbId = selectedItem.getFbId();
                                smId = selectedItem.getStockId();
                                qty = selectedItem.getSelectedQty();
                                // Green means stock in, otherwise stock out. The value is qty
                                // times rate, so 3 at 150.0 gives "450.0".
                                if (tColor.equals("green")) {
                                    inQty = String.valueOf(qty);
                                    inAmount = String.valueOf(qty * sellingPrice);
                                } else {
                                    outQty = String.valueOf(qty);
                                    outAmount = String.valueOf(qty * sellingPrice);
                                }
                                // An existing stock id means the row already exists and is deleted
                                // or updated; without one a new row is inserted.
                                if (smId != null && !smId.isEmpty()) {
                                    if (selectedItem.isDeleted()) {
                                        int result = MyApplication.DA.deleteStockStatus(smId, date_time);
                                        if (result > 0) {
                                            try {
                                                double stockValue, stock;
                                                // After each stock change, the item's stock value
                                                // and quantity are recomputed and stored with this
                                                // save's time. Failures are only logged.
                                                stockValue = MyApplication.DA.calculateStockValue(itemId);
                                                stock = MyApplication.DA.calculateStock(itemId);

                                                MyApplication.DA.updateStockValueWithTime(itemId, stockValue, stock, date_time);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        int result = MyApplication.DA.updateStockFromLedger(smId, inQty, outQty,
                                                String.valueOf(sellingPrice), outAmount, inAmount, noteToSend, cDate, date_time);

                                        if (result > 0) {
                                            try {
                                                double stockValue, stock;
                                                stockValue = MyApplication.DA.calculateStockValue(itemId);
                                                stock = MyApplication.DA.calculateStock(itemId);

                                                MyApplication.DA.updateStockValueWithTime(itemId, stockValue, stock, date_time);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                } else {
                                    // New stock path: "<itemFbId>/Stock/<stockId>".
                                    String smFbId = fbId + "/Stock/" + stockId;
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        smUploadId = newOfflineId();
                                    } else {
                                        smUploadId = mDatabase.push().getKey();
                                    }
                                    long result = MyApplication.DA.insertStock(itemId, inQty, outQty,
                                            String.valueOf(sellingPrice), outAmount, inAmount, noteToSend, cDate,
                                            smFbId, date_time, this.fbId, "Bank", MyApplication.serverTime, smUploadId);

                                    if (result != -1) {

                                        try {
                                            if (tColor.equals("green")) {
                                                logFirebaseValueEvent("trx_stockIN", MyApplication.phone_without_plus,
                                                        Double.parseDouble(inAmount));
                                                logAdjustEvent("mk63db", MyApplication.phone_without_plus);
                                            } else {
                                                logFirebaseValueEvent("trx_stockOUT", MyApplication.phone_without_plus,
                                                        Double.parseDouble(outAmount));
                                                logAdjustEvent("wjo2tg", MyApplication.phone_without_plus);
                                            }
                                            double stockValue = MyApplication.DA.calculateStockValue(itemId);
                                            double stock = MyApplication.DA.calculateStock(itemId);
                                            MyApplication.DA.updateStockValueWithTime(itemId, stockValue, stock, date_time);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                        logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                        logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                        if (selectedGender != null && selectedGender.equals("female"))
                            logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                        try {
                            // A null or missing client path throws here and leaves clientKeyFB
                            // empty.
                            String[] tokenArray = MyApplication.DA.getClientFbId(cId).split("/");
                            MyApplication.clientKeyFB = tokenArray[tokenArray.length - 1];
                        } catch (Exception e) {
                            MyApplication.clientKeyFB = "";
                        }
                        // After the item loop, fbId is the field again, so images are stored only
                        // when this entry has a Firebase path.
                        if (imageList.size() > 0 && fbId != null && !fbId.isEmpty()) {
                            // Android R (API 30) and above take a separate image-saving path.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                // A tId that is not numeric throws and ends in the outer catch.
                                saveImagesPathAndroidR(Integer.parseInt(tId), fbId, date_time, mDatabase);
                            } else {
                                saveImagesPath(Integer.parseInt(tId), fbId, date_time, mDatabase);
                            }
                        }

                        if (isNewAudio && audioFilePath != null) {
                            saveWavFileToAppFolder(Integer.parseInt(tId), fbId, date_time, mDatabase);
                        }

                        // After a successful save, the button is hidden and back navigation is
                        // blocked until completeTrx finishes.
                        btnSave.setVisibility(View.GONE);
                        canGoBack = false;
                        MyApplication.goBack = true;
                        // Only a link into CashRegister is pushed right away. If the push throws,
                        // completeTrx is skipped and the save button stays hidden.
                        if (ref != null && !ref.isEmpty() && ref.contains("CashRegister")) {
                            try {
                                sendCashRegisterToFirebase(MyApplication.DA);
                            } catch (Exception e) {
                                Toast.makeText(this, "Entry not updated!", Toast.LENGTH_SHORT).show();
                                saved = false;
                                return;
                            }
                        }
                        // completeTrx receives the note and bill separately, not the combined
                        // noteToSend.
                        completeTrx(inputAmount, gaveAmount, gotAmount, tId, etNote.getText().toString().trim(), edtBill.getText().toString().trim(), "", date_time);
                    } else {
                        Toast.makeText(this, "Entry not updated!", Toast.LENGTH_SHORT).show();
                        saved = false;
                    }
                } else {
                    // Add path: the new entry hangs under the client's path.
                    mixpanel("AddEditTransaction", "btn_add_clicked_transaction_screen");
                    String tFbId, trxId, businessFbId, clientFbId, clientId;
                    if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                        clientFbId = MyApplication.DA.getClientFbId(cId);
                        // Without a client path nothing is saved and no message is shown.
                        if (clientFbId != null && !clientFbId.isEmpty()) {
                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                trxId = newOfflineId();
                            } else
                                trxId = mDatabase.child(clientFbId).child("Transactions").push().getKey();
                            if (trxId != null && !trxId.isEmpty()) {
                                tFbId = clientFbId + "/Transactions/" + trxId;
                                businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                // A party typed by name becomes a new client record before it is
                                // linked.
                                if (partySelected) {
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        clientId = newOfflineId();
                                    } else
                                        clientId = mDatabase.child(businessFbId).child("Clients").push().getKey();
                                    String partyClientFbId = businessFbId + "/Clients/" + clientId;
                                    long insertedClientId = MyApplication.DA.insertClient(
                                            MyApplication.business_id, 0, tvParty.getText().toString().trim(),
                                            partyClientFbId, date_time, partyPhone, MyApplication.serverTime, clientId);
                                    if (insertedClientId != -1) {
                                        partyId = String.valueOf(insertedClientId);
                                        partyFbId = partyClientFbId;
                                    }
                                }
                                // the entry is linked either to a party transaction, to a cash register entry, or to nothing
                                String partyTrxFbId = null, partyTrxId = null, cashFbId = null, linkedFbId;
                                if (partyFbId != null && !partyFbId.isEmpty()) {
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        partyTrxId = newOfflineId();
                                    } else
                                        partyTrxId = mDatabase.child(partyFbId).child("Transactions").push().getKey();
                                    partyTrxFbId = partyFbId + "/Transactions/" + partyTrxId;
                                    linkedFbId = partyFbId + "/Transactions/" + partyTrxId;
                                } else if (paid) {
                                    // The cash register row reuses this entry's trxId as its key,
                                    // so the bank and cash rows share one key.
                                    cashFbId = businessFbId + "/CashRegister/" + trxId;
                                    linkedFbId = businessFbId + "/CashRegister/" + trxId;
                                } else {
                                    // With no party and not paid, the link is the entry's own path
                                    // only when items are attached.
                                    linkedFbId = itemCount > 0 ? tFbId : null;
                                }
                                // result is the local row id; later it is narrowed to int for the
                                // image and audio rows.
                                long result = MyApplication.DA.insertTransaction(cId, gaveAmount, gotAmount,
                                        noteToSend, cDate, tFbId, linkedFbId, date_time, MyApplication.serverTime, trxId, "");
                                if (result != -1) {
                                    if (cashFbId != null) {
                                        try {
                                            // A failure writing the cash row is only logged; the
                                            // entry itself is already saved.
                                            MyApplication.DA.insertCashEntry(MyApplication.business_id, cDate, Double.parseDouble(gotAmount),
                                                    Double.parseDouble(gaveAmount), noteToSend, linkedFbId, date_time, tFbId,
                                                    MyApplication.serverTime, trxId);
                                            if (tColor.equals("green")) {
                                                logFirebaseValueEvent("trx_cashIN", MyApplication.phone_without_plus,
                                                        Double.parseDouble(gotAmount));
                                                logAdjustEvent("qpu6p0", MyApplication.phone_without_plus);

                                            } else {
                                                logFirebaseValueEvent("trx_cashOUT", MyApplication.phone_without_plus,
                                                        Double.parseDouble(gaveAmount));
                                                logAdjustEvent("po55gg", MyApplication.phone_without_plus);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (partyTrxFbId != null) {
                                        // As in the edit path, the party's mirror row swaps got
                                        // and gave, and it links back to this entry through tFbId.
                                        long result2 = MyApplication.DA.insertTransaction(partyId, gotAmount, gaveAmount,
                                                noteToSend, cDate, partyTrxFbId, tFbId, date_time, MyApplication.serverTime, partyTrxId, "");
                                        if (result2 != -1) {
                                            if (tColor.equals("green")) {
                                                logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus,
                                                        Double.parseDouble(gotAmount));
                                                logAdjustEvent("hwv99s", MyApplication.phone_without_plus);

                                            } else {
                                                logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus,
                                                        Double.parseDouble(gaveAmount));
                                                logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                            }
                                        }
                                    }
                                    if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                        for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                            ItemModel selectedItem = MyApplication.selectedItems.get(i);
                                            String itemId, fbId, inQty = "0", outQty = "0",
                                                    inAmount = "0", outAmount = "0", smUploadId = "";
                                            itemId = selectedItem.getId();
                                            double sellingPrice = selectedItem.getRate(), qty;
                                            fbId = selectedItem.getFbId();
                                            qty = selectedItem.getSelectedQty();
                                            if (tColor.equals("green")) {
                                                inQty = String.valueOf(qty);
                                                inAmount = String.valueOf(qty * sellingPrice);
                                            } else {
                                                outQty = String.valueOf(qty);
                                                outAmount = String.valueOf(qty * sellingPrice);
                                            }
                                            // A new stock row is keyed by this entry's trxId, so
                                            // item, entry and stock share the key.
                                            String smFbId = fbId + "/Stock/" + trxId;
                                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                                smUploadId = newOfflineId();
                                            } else {
                                                smUploadId = mDatabase.push().getKey();
                                            }
                                            long stockResult = MyApplication.DA.insertStock(itemId, inQty, outQty,
                                                    String.valueOf(sellingPrice), outAmount, inAmount, noteToSend, cDate,
                                                    smFbId, date_time, linkedFbId, "Bank", MyApplication.serverTime, smUploadId);

                                            if (stockResult != -1) {
                                                try {
                                                    if (tColor.equals("green")) {
                                                        logFirebaseValueEvent("trx_stockIN",
                                                                MyApplication.phone_without_plus, Double.parseDouble(inAmount));
                                                        logAdjustEvent("mk63db", MyApplication.phone_without_plus);

                                                    } else {
                                                        logFirebaseValueEvent("trx_stockOUT",
                                                                MyApplication.phone_without_plus, Double.parseDouble(outAmount));
                                                        logAdjustEvent("wjo2tg", MyApplication.phone_without_plus);
                                                    }
                                                    double stockValue = MyApplication.DA.calculateStockValue(itemId);
                                                    double stock = MyApplication.DA.calculateStock(itemId);
                                                    MyApplication.DA.updateStockValueWithTime(itemId, stockValue, stock, date_time);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                    logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                    logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                                    if (selectedGender != null && selectedGender.equals("female"))
                                        logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                                    // trxCount is static and starts at -1, so the
                                    // first-transaction events fire only when it has been set to
                                    // exactly 0.
                                    if (trxCount == 0) {
                                        logFirebaseEvent("first_trans", MyApplication.phone_without_plus);
                                        logAdjustEvent("kh4k3q", MyApplication.phone_without_plus);
                                    }
                                    // Logged once for every added entry, whether or not a party
                                    // row was written above.
                                    try {
                                        if (tColor.equals("green")) {
                                            logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus,
                                                    Double.parseDouble(gotAmount));
                                            logAdjustEvent("hwv99s", MyApplication.phone_without_plus);

                                        } else {
                                            logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus,
                                                    Double.parseDouble(gaveAmount));
                                            logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // clientFbId is non-null here because it was checked earlier.
                                    String[] tokenArray = clientFbId.split("/");
                                    try {
                                        MyApplication.clientKeyFB = tokenArray[tokenArray.length - 1];
                                    } catch (Exception e) {
                                        MyApplication.clientKeyFB = "";
                                    }
                                    try {
                                        if (imageList.size() > 0) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                                saveImagesPathAndroidR((int) result, tFbId, date_time, mDatabase);
                                            } else {
                                                saveImagesPath((int) result, tFbId, date_time, mDatabase);
                                            }
                                        }

                                        if (isNewAudio && audioFilePath != null) {
                                            saveWavFileToAppFolder((int) result, tFbId, date_time, mDatabase);
                                        }
                                    } catch (Exception e) {
                                        Toast.makeText(this, "Entry not updated!", Toast.LENGTH_SHORT).show();
                                        saved = false;
                                        return;
                                    }

                                    btnSave.setVisibility(View.GONE);
                                    canGoBack = false;
                                    completeTrx(inputAmount, gaveAmount, gotAmount, String.valueOf(result), etNote.getText().toString().trim(), edtBill.getText().toString().trim(), tFbId, date_time);
                                } else {
                                    Toast.makeText(this, "Entry not saved!", Toast.LENGTH_LONG).show();
                                    saved = false;
                                }
                            }
                        }
                    }
                }


            }
            // Reached on every path that does not throw, success included, so saved ends up false
            // here too.
            saved = false;
        } catch (Exception e) {
            e.printStackTrace();
            // Rows written before the exception stay written; only back navigation is restored.
            canGoBack = true;
        }
    }

}
