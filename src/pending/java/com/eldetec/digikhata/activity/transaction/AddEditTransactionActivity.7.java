package com.eldetec.digikhata.activity.transaction;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import java.util.ArrayList;
import java.util.Objects;

public class AddEditTransactionActivity extends ParentClass {

    private Button btnSave;
    private EditText etNote, edtBill;
    private TextView tvParty;
    private String cId, cDate;

    private String fbId = "", partyId, partyFbId, partyPhone, prePartyId;
    private String from = "", tId, tType = "", tColor = "", date_time = "", date = "", time = "";
    /**
     * paid/unPaid describe the state being saved, and isPreviouslyPaid/isPreviouslyUnPaid the
     * stored one. partySelected means the party named in tvParty must be created as a new client.
     */
    private boolean paid, unPaid, isNewAudio, partyRemoved, partySelected, isPreviouslyPaid, isPreviouslyUnPaid;
    private String audioFilePath;
    /**
     * Firebase path of the record linked to the edited entry, either a party transaction or a cash
     * register entry. It is replaced by party_path when a new party copy is written.
     */
    String ref = "", invId = "";
    int i;
    /**
     * Static, so every instance of this screen shares it. Starting at -1 means the
     * first-transaction event fires only once it has been set to 0.
     */
    private static int trxCount = -1;

    private boolean saved = false;
    private boolean canGoBack = true;

    private ArrayList<ImageModel> imageList = new ArrayList<>();
    /**
     * Whether items are attached changes the debit/credit order of cash entries and which links
     * are kept.
     */
    private int itemCount = 0;

    /**
     * Writes a new entry (any tType other than "edit") or updates entry tId. It also keeps the
     * linked records in step: the party's mirror transaction, the cash register entry and the
     * per-item stock rows. Every DA call gets the same date_time as its modification time. An
     * exception that is not caught inside ends in the outer catch, which lets the user go back
     * again.
     */
    private void save(String amount_receive) {
        String cash_debit, cash_credit, type, note;
        try {
            // requireNonNull throws when no view has focus. That is caught, so saving carries on
            // with the keyboard possibly still shown.
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        try {
            // Keeps only digits and dots, e.g. "Rs 1,250.50" becomes "1250.50". Every dot is kept,
            // so "1.2.3" survives and later makes Double.parseDouble throw into the outer catch. A
            // null amount is caught here; it then fails the emptiness check below and also ends in
            // the outer catch.
            amount_receive = amount_receive.replaceAll("[^0-9\\.]", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // "green" means money received, recorded as credit; any other colour is recorded as debit.
        if (tColor.equals("green")) {
            cash_debit = "0";
            cash_credit = amount_receive;
        } else {
            cash_debit = amount_receive;
            cash_credit = "0";
        }
        // Only from "1" means supplier; any other value, including the default "", means customer.
        // This type is stored with each new stock row.
        if (from.equals("1"))
            type = "Supplier";
        else
            type = "Customer";
        String gender = SharedPreferenceClass.getValue("gender", "");
        try {
            // Only the amount side can be empty, since the other side is "0". Input with no
            // digits, e.g. "abc", becomes "", and nothing is saved.
            if (!cash_debit.isEmpty() && !cash_credit.isEmpty()) {
                // Every Firebase path is rooted at the signed-in phone number under Users, so
                // without it nothing is written.
                if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                    String pushId = null;
                    String path = null;
                    DatabaseAssist DA = MyApplication.DA;
                    DatabaseReference adminRef = FirebaseDatabase.getInstance().getReference("Users");
                    DatabaseReference reference = adminRef.child(MyApplication.phone_without_plus).child("Business");

                    String temp_note = etNote.getText().toString().trim();
                    String bill_no = edtBill.getText().toString().trim();
                    // The bill number travels inside the note, e.g. note "rent" and bill "42" give
                    // "rent_bill_42"; an empty note gives "_bill_42".
                    if (!bill_no.isEmpty())
                        temp_note = temp_note + "_bill_" + bill_no;
                    note = temp_note;
                    // A date already set wins. Otherwise date and time are joined with one space.
                    if (cDate == null || cDate.isEmpty())
                        cDate = date.trim() + " " + time.trim();
                    // One fresh modification time shared by every write in this save.
                    date_time = current_date_time();

                    String clientFBID;
                    long id = -1;
                    if (tType.equals("edit")) {
                        // path of the party's own copy of this entry and of a new cash register entry, if any
                        String party_path = null, cash_path = null;
                        // Previously paid. Turning unpaid with a selected party creates that party
                        // and links the entry to a transaction under it, keyed by the party's own
                        // pushId. Staying paid keeps ref. Being neither paid nor unpaid deletes
                        // the cash entry, and keeps fbId as the link only when items exist;
                        // otherwise path stays null.
                        if (isPreviouslyPaid) {
                            if (unPaid) {
                                if (partySelected) {
                                    clientFBID = DA.getBusinessFbId(MyApplication.business_id);
                                    // With isMigrated set, keys come from newOfflineId().
                                    // Otherwise they come from a Firebase push(), which makes the
                                    // key on the device.
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                        pushId = newOfflineId();
                                    else
                                        pushId = reference.child(clientFBID).child("Clients").push().getKey();
                                    // Client records live under the business's Firebase id, not
                                    // under the current client.
                                    String client_path = clientFBID + "/Clients/" + pushId;
                                    // The local partyId shadows the field. The field and partyFbId
                                    // are set only when insertClient does not return -1. The new
                                    // client's key is also the transaction key under it.
                                    long partyId = DA.insertClient(MyApplication.business_id, 0, tvParty.getText().toString().trim(), client_path, date_time, partyPhone, MyApplication.serverTime, pushId);
                                    if (partyId != -1) {
                                        this.partyId = String.valueOf(partyId);
                                        partyFbId = client_path;
                                        party_path = client_path + "/Transactions/" + pushId;
                                        path = client_path + "/Transactions/" + pushId;
                                    }
                                }
                            } else {
                                if (paid)
                                    path = ref;
                                else {
                                    if (itemCount > 0)
                                        path = fbId;
                                    DA.deleteCashEntryFromInvoice(ref, date_time);
                                }
                            }
                            id = DA.updateTrx(tId, cash_debit, cash_credit, note, cDate, date_time, path);

                        } else {
                            // Previously unpaid. Becoming paid drops the old party status if the
                            // party was removed and opens a new CashRegister record. With a party,
                            // ref is kept while the party is unchanged; otherwise the entry is
                            // re-linked to the new party's Transactions node.
                            if (isPreviouslyUnPaid) {
                                if (paid) {
                                    if (partyRemoved) {
                                        try {
                                            DA.permanentDeleteTransactionStatusFromCah(ref, date_time);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    clientFBID = DA.getBusinessFbId(MyApplication.business_id);
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                        pushId = newOfflineId();
                                    else
                                        pushId = reference.child(clientFBID).child("CashRegister").push().getKey();
                                    cash_path = clientFBID + "/CashRegister/" + pushId;
                                    path = clientFBID + "/CashRegister/" + pushId;
                                    id = DA.updateTrx(tId, cash_debit, cash_credit, note, cDate, date_time, path);

                                } else if (partyId != null && !partyId.isEmpty()) {
                                    if (prePartyId != null && !prePartyId.isEmpty()) {
                                        if (partyId.equals(prePartyId)) {
                                            id = DA.updateTrx(tId, cash_debit, cash_credit, note, cDate, date_time, ref);
                                        } else {
                                            try {
                                                DA.permanentDeleteTransactionStatusFromCah(ref, date_time);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // If the new party has no Firebase id, party_path
                                            // stays null and the entry is updated with a null
                                            // link.
                                            if (partyFbId != null && !partyFbId.isEmpty()) {
                                                // The new party record reuses the last segment of
                                                // fbId as its key, e.g.
                                                // "B1/Clients/C9/Transactions/T5" gives "T5", so
                                                // both copies share one key.
                                                String pathSegments[] = fbId.split("/");
                                                pushId = pathSegments[pathSegments.length - 1];
                                                party_path = partyFbId + "/Transactions/" + pushId;
                                            }
                                            id = DA.updateTrx(tId, cash_debit, cash_credit, note, cDate, date_time, party_path);
                                        }
                                    } else if (partyFbId != null && !partyFbId.isEmpty()) {
                                        String pathSegments[] = fbId.split("/");
                                        pushId = pathSegments[pathSegments.length - 1];
                                        party_path = partyFbId + "/Transactions/" + pushId;
                                        id = DA.updateTrx(tId, cash_debit, cash_credit, note, cDate, date_time, party_path);
                                    } else {
                                        id = DA.updateTrx(tId, cash_debit, cash_credit, note, cDate, date_time, ref);
                                    }
                                } else if (ref != null && !ref.isEmpty()) {
                                    if (partyRemoved) {
                                        try {
                                            DA.permanentDeleteTransactionStatusFromCah(ref, date_time);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (itemCount > 0)
                                            path = fbId;
                                    } else if (partySelected) {
                                        clientFBID = DA.getBusinessFbId(MyApplication.business_id);
                                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                            pushId = newOfflineId();
                                        else
                                            pushId = reference.child(clientFBID).child("Clients").push().getKey();
                                        String client_path = clientFBID + "/Clients/" + pushId;
                                        long partyId = DA.insertClient(MyApplication.business_id, 0, tvParty.getText().toString().trim(), client_path, date_time, partyPhone, MyApplication.serverTime, pushId);
                                        if (partyId != -1) {
                                            this.partyId = String.valueOf(partyId);
                                            partyFbId = client_path;
                                            party_path = client_path + "/Transactions/" + pushId;
                                            path = client_path + "/Transactions/" + pushId;
                                        }
                                        if (prePartyId != null && !prePartyId.isEmpty()) {
                                            try {
                                                DA.permanentDeleteTransactionStatusFromCah(ref, date_time);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        path = ref;
                                    }
                                    id = DA.updateTrx(tId, cash_debit, cash_credit, note, cDate, date_time, path);
                                } else {
                                    if (itemCount > 0)
                                        path = fbId;
                                    id = DA.updateTrx(tId, cash_debit, cash_credit, note, cDate, date_time, path);
                                }
                            } else {
                                // Neither previously paid nor unpaid. Paid opens a new
                                // CashRegister record. Unpaid links to a newly created party or to
                                // the existing party's node. Otherwise only items keep a self
                                // link.
                                if (paid) {
                                    clientFBID = DA.getBusinessFbId(MyApplication.business_id);
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                        pushId = newOfflineId();
                                    else
                                        pushId = reference.child(clientFBID).child("CashRegister").push().getKey();
                                    cash_path = clientFBID + "/CashRegister/" + pushId;
                                    path = clientFBID + "/CashRegister/" + pushId;
                                } else {
                                    if (unPaid) {
                                        if (partySelected) {
                                            clientFBID = DA.getBusinessFbId(MyApplication.business_id);
                                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                                pushId = newOfflineId();
                                            else
                                                pushId = reference.child(clientFBID).child("Clients").push().getKey();
                                            String client_path = clientFBID + "/Clients/" + pushId;
                                            long partyId = DA.insertClient(MyApplication.business_id, 0, tvParty.getText().toString().trim(), client_path, date_time, partyPhone, MyApplication.serverTime, pushId);
                                            if (partyId != -1) {
                                                this.partyId = String.valueOf(partyId);
                                                partyFbId = client_path;
                                                party_path = client_path + "/Transactions/" + pushId;
                                                path = client_path + "/Transactions/" + pushId;
                                            }
                                        } else {
                                            if (partyFbId != null && !partyFbId.isEmpty()) {
                                                String pathSegments[] = fbId.split("/");
                                                pushId = pathSegments[pathSegments.length - 1];
                                                party_path = partyFbId + "/Transactions/" + pushId;
                                                path = partyFbId + "/Transactions/" + pushId;

                                            }
                                        }
                                    } else {
                                        if (itemCount > 0)
                                            path = fbId;
                                    }
                                }
                                id = DA.updateTrx(tId, cash_debit, cash_credit, note, cDate, date_time, path);

                            }
                        }

                        // updateTrx returning 0 or less means nothing changed, so stop before
                        // touching the party, cash or stock records.
                        if (id <= 0) {
                            Toast.makeText(this, "Entry not updated!", Toast.LENGTH_SHORT).show();
                            saved = false;
                            return;
                        }
                        // This is the field, which may come from the screen or from insertClient
                        // above.
                        if (partyId != null && !partyId.isEmpty()) {
                            if (party_path != null) {
                                // The party's copy swaps debit and credit, because money this
                                // ledger received is money the party gave. It points back at fbId
                                // and reuses pushId. On success ref moves to party_path, so later
                                // steps see the new link.
                                long PID = DA.insertTransaction(partyId, cash_credit, cash_debit, note, cDate, party_path, fbId, date_time, MyApplication.serverTime, pushId, "");
                                if (PID != -1) {
                                    ref = party_path;
                                    String title, label;
                                    if (tColor.equals("green")) {
                                        title = "trx_got";
                                        label = "hwv99s";
                                        logFirebaseValueEvent(title, MyApplication.phone_without_plus, Double.parseDouble(cash_credit));
                                        logAdjustEvent(label, MyApplication.phone_without_plus);
                                    } else {
                                        title = "trx_gave";
                                        label = "dyd39w";
                                        logFirebaseValueEvent(title, MyApplication.phone_without_plus, Double.parseDouble(cash_debit));
                                        logAdjustEvent(label, MyApplication.phone_without_plus);
                                    }
                                }
                            } else {
                                // The party link did not change, so the linked record at ref is
                                // updated in place, again with credit and debit swapped.
                                DA.updateTrxCash(ref, cash_credit, cash_debit, note, cDate, date_time);
                            }
                        } else if (paid) {
                            if (cash_path != null) {
                                // insert in local cash register
                                long LID;
                                // With items the amounts go in debit-then-credit order, and
                                // without items in credit-then-debit order, so the cash book
                                // records the opposite direction. The logged cashIN/cashOUT events
                                // flip the same way, so a green entry with items is logged as cash
                                // out.
                                if (itemCount > 0)
                                    LID = DA.insertCashEntry(MyApplication.business_id, cDate, Double.parseDouble(cash_debit), Double.parseDouble(cash_credit), note, cash_path, date_time, fbId, MyApplication.serverTime, pushId);
                                else
                                    LID = DA.insertCashEntry(MyApplication.business_id, cDate, Double.parseDouble(cash_credit), Double.parseDouble(cash_debit), note, cash_path, date_time, fbId, MyApplication.serverTime, pushId);
                                if (LID != -1) {
                                    if (tColor.equals("green")) {
                                        if (itemCount > 0) {
                                            logFirebaseValueEvent("trx_cashOUT", MyApplication.phone_without_plus, Double.parseDouble(cash_debit));
                                            logAdjustEvent("po55gg", MyApplication.phone_without_plus);
                                        } else {
                                            logFirebaseValueEvent("trx_cashIN", MyApplication.phone_without_plus, Double.parseDouble(cash_credit));
                                            logAdjustEvent("qpu6p0", MyApplication.phone_without_plus);
                                        }
                                    } else {
                                        if (itemCount > 0) {
                                            logFirebaseValueEvent("trx_cashIN", MyApplication.phone_without_plus, Double.parseDouble(cash_credit));
                                            logAdjustEvent("qpu6p0", MyApplication.phone_without_plus);
                                        } else {
                                            logFirebaseValueEvent("trx_cashOUT", MyApplication.phone_without_plus, Double.parseDouble(cash_debit));
                                            logAdjustEvent("po55gg", MyApplication.phone_without_plus);
                                        }
                                    }
                                }
                            } else if (itemCount > 0) {
                                // No new cash path means the entry was already paid, so the cash
                                // entry at ref is updated, with the same item-dependent amount
                                // order as the insert.
                                DA.updateCashEntry(ref, Double.parseDouble(cash_debit), Double.parseDouble(cash_credit), note, cDate, date_time);
                            } else {
                                DA.updateCashEntry(ref, Double.parseDouble(cash_credit), Double.parseDouble(cash_debit), note, cDate, date_time);
                            }
                        }
                        // The last path segment of fbId is the entry's key; an fbId without "/" is
                        // used whole. New stock rows are stored under the item at Stock/<that
                        // key>.
                        String[] trxSegments = fbId.split("/");
                        String trxKey = trxSegments[trxSegments.length - 1];
                        ArrayList<ItemModel> selectedItems = MyApplication.selectedItems;
                        if (selectedItems != null && selectedItems.size() > 0) {
                            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                String stock_value_in;
                                String stock_value_out;
                                String stock_in;
                                String stock_out;
                                ItemModel itemModel = MyApplication.selectedItems.get(i);
                                String item_id = itemModel.getId();
                                String item_fbId = itemModel.getFbId();
                                String stockId = itemModel.getStockId();
                                double rate = itemModel.getRate();
                                double quantity = itemModel.getSelectedQty();
                                if (tColor.equals("green")) {
                                    stock_in = String.valueOf(quantity);
                                    stock_out = "0";
                                    // e.g. quantity 3 at rate 250.0 gives "750.0". Green is stock
                                    // in; any other colour is stock out.
                                    stock_value_in = String.valueOf(quantity * rate);
                                    stock_value_out = "0";
                                } else {
                                    stock_in = "0";
                                    stock_out = String.valueOf(quantity);
                                    stock_value_in = "0";
                                    stock_value_out = String.valueOf(quantity * rate);
                                }

                                // An item that already has a stock row is updated, or removed if
                                // marked deleted; after either, the item's totals are
                                // recalculated. Recalculation failures are only printed.
                                if (stockId != null && !stockId.isEmpty()) {
                                    if (itemModel.isDeleted()) {
                                        if (DA.deleteStockStatus(stockId, date_time) > 0) {
                                            try {
                                                double stockValue = DA.calculateStockValue(item_id);
                                                double stock = DA.calculateStock(item_id);
                                                DA.updateStockValueWithTime(item_id, stockValue, stock, date_time);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (DA.updateStockFromLedger(stockId, stock_in, stock_out, String.valueOf(rate), stock_value_out, stock_value_in, note, cDate, date_time) > 0) {
                                        try {
                                            double stock = DA.calculateStock(item_id);
                                            DA.updateStockValueWithTime(item_id, 0.0, stock, date_time);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    String stockKey;
                                    String stockPath = item_fbId + "/Stock/" + trxKey;
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                        stockKey = newOfflineId();
                                    else
                                        stockKey = reference.push().getKey();
                                    // Only a row actually inserted (not -1) triggers the stock
                                    // events and the recalculation of the item's value and
                                    // quantity.
                                    long stock_id = DA.insertStock(item_id, stock_in, stock_out, String.valueOf(rate), stock_value_out, stock_value_in, note, cDate, stockPath, date_time, fbId, type, MyApplication.serverTime, stockKey);
                                    if (stock_id != -1) {
                                        try {
                                            String title, label;
                                            if (tColor.equals("green")) {
                                                title = "trx_stockIN";
                                                label = "mk63db";
                                                logFirebaseValueEvent(title, MyApplication.phone_without_plus, Double.parseDouble(stock_value_in));
                                                logAdjustEvent(label, MyApplication.phone_without_plus);
                                            } else {
                                                title = "trx_stockOUT";
                                                label = "wjo2tg";
                                                logFirebaseValueEvent(title, MyApplication.phone_without_plus, Double.parseDouble(stock_value_out));
                                                logAdjustEvent(label, MyApplication.phone_without_plus);
                                            }
                                            double stockValue = DA.calculateStockValue(item_id);
                                            double stock = DA.calculateStock(item_id);
                                            DA.updateStockValueWithTime(item_id, stockValue, stock, date_time);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                        String title = "trx_users";
                        String label = "uveavk";
                        logFirebaseEvent(title, MyApplication.phone_without_plus);
                        logAdjustEvent(label, MyApplication.phone_without_plus);
                        if (gender != null) {
                            if (gender.equals("female")) {
                                String title_female = "trx_female_users";
                                logFirebaseEvent(title_female, MyApplication.phone_without_plus);

                            }
                        }
                        try {
                            // Any exception here, e.g. a null client id, leaves clientKeyFB as "".
                            String[] pathSegments = DA.getClientFbId(cId).split("/");
                            MyApplication.clientKeyFB = pathSegments[pathSegments.length - 1];
                        } catch (Exception e) {
                            MyApplication.clientKeyFB = "";
                        }
                        // tId must be a numeric string; anything else throws into the outer catch.
                        if (imageList.size() > 0 && fbId != null && !fbId.isEmpty()) {
                            // API level 30 and up use a separate save path for images.
                            if (Build.VERSION.SDK_INT >= 30)
                                saveImagesPathAndroidR(Integer.parseInt(tId), fbId, date_time, reference);
                            else
                                saveImagesPath(Integer.parseInt(tId), fbId, date_time, reference);
                        }
                        if ((isNewAudio && audioFilePath != null)) {
                            saveWavFileToAppFolder(Integer.parseInt(tId), fbId, date_time, reference);
                        }
                        // Hiding the button and blocking back after a successful save keeps the
                        // same entry from being saved twice.
                        btnSave.setVisibility(View.GONE);
                        canGoBack = false;
                        MyApplication.goBack = true;
                        if (ref != null && !ref.isEmpty()) {
                            ref.contains("CashRegister");
                        }
                        completeTrx(amount_receive, cash_debit, cash_credit, tId, etNote.getText().toString().trim(), edtBill.getText().toString().trim(), "", date_time);
                    } else {
                        mixpanel("AddEditTransaction", "btn_add_clicked_transaction_screen");
                        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                            // The client's Firebase id must exist; otherwise nothing is written.
                            clientFBID = DA.getClientFbId(cId);
                            if (clientFBID != null && !clientFBID.isEmpty()) {
                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                    pushId = newOfflineId();
                                else
                                    pushId = reference.child(clientFBID).child("Transactions").push().getKey();
                                // Without a key the save ends here without writing anything.
                                if (pushId != null && !pushId.isEmpty()) {
                                    // path is the entry's own record. The same pushId is reused
                                    // for a newly created party, the cash register entry and each
                                    // item's Stock node, so the linked records share one key.
                                    path = clientFBID + "/Transactions/" + pushId;
                                    String business_fbID = DA.getBusinessFbId(MyApplication.business_id);
                                    // A newly selected party is created first so that linked_path
                                    // can point at it.
                                    if (partySelected) {
                                        String client_path = business_fbID + "/Clients/" + pushId;
                                        long partyId = DA.insertClient(MyApplication.business_id, 0, tvParty.getText().toString().trim(), client_path, date_time, partyPhone, MyApplication.serverTime, pushId);
                                        if (partyId != -1) {
                                            this.partyId = String.valueOf(partyId);
                                            partyFbId = client_path;
                                        }
                                    }
                                    String party_path = null, cash_path = null, linked_path = null;
                                    String stockTableID = null;
                                    // linked_path points at the counterpart record. With a party
                                    // it is the party's transaction. Without a party it is the
                                    // cash register entry when paid, otherwise the entry itself
                                    // when items exist, otherwise null.
                                    if (partyFbId != null && !partyFbId.isEmpty()) {
                                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                            stockTableID = newOfflineId();
                                        else
                                            stockTableID = reference.child(partyFbId).child("Transactions").push().getKey();
                                        party_path = partyFbId + "/Transactions/" + stockTableID;
                                        linked_path = partyFbId + "/Transactions/" + stockTableID;
                                    } else {
                                        if (paid) {
                                            cash_path = business_fbID + "/CashRegister/" + pushId;
                                            linked_path = business_fbID + "/CashRegister/" + pushId;
                                        } else {
                                            if (itemCount > 0) {
                                                linked_path = path;
                                            }
                                        }
                                    }
                                    id = DA.insertTransaction(cId, cash_debit, cash_credit, note, cDate, path, linked_path, date_time, MyApplication.serverTime, pushId, invId);

                                    // -1 means the row was not written, so stop before any linked
                                    // records are made.
                                    if (id == -1) {
                                        Toast.makeText(this, "Entry not saved!", Toast.LENGTH_LONG).show();
                                        saved = false;
                                        return;
                                    } else {
                                        if (cash_path != null) {
                                            // insert in local cash register
                                            try {
                                                long LID;
                                                if (itemCount > 0)
                                                    LID = DA.insertCashEntry(MyApplication.business_id, cDate, Double.parseDouble(cash_debit), Double.parseDouble(cash_credit), note, linked_path, date_time, path, MyApplication.serverTime, pushId);
                                                else
                                                    LID = DA.insertCashEntry(MyApplication.business_id, cDate, Double.parseDouble(cash_credit), Double.parseDouble(cash_debit), note, linked_path, date_time, path, MyApplication.serverTime, pushId);
                                                if (LID != -1) {
                                                    try {
                                                        String TrxID;
                                                        if (itemCount > 0) {
                                                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                                                TrxID = newOfflineId();
                                                            else
                                                                TrxID = reference.push().getKey();
                                                            String trx_path1 = clientFBID + "/Transactions/" + TrxID;
                                                            // With items, a second entry with debit and credit
                                                            // swapped goes onto the same client's ledger under a
                                                            // fresh key and points at the same linked_path.
                                                            DA.insertTransaction(cId, cash_credit, cash_debit, note, cDate, trx_path1, linked_path, date_time, MyApplication.serverTime, TrxID, invId);
                                                        }
                                                        if (tColor.equals("green")) {
                                                            if (itemCount > 0) {
                                                                logFirebaseValueEvent("trx_cashOUT", MyApplication.phone_without_plus, Double.parseDouble(cash_debit));
                                                                logAdjustEvent("po55gg", MyApplication.phone_without_plus);
                                                            } else {
                                                                logFirebaseValueEvent("trx_cashIN", MyApplication.phone_without_plus, Double.parseDouble(cash_credit));
                                                                logAdjustEvent("qpu6p0", MyApplication.phone_without_plus);
                                                            }
                                                        } else {
                                                            if (itemCount > 0) {
                                                                logFirebaseValueEvent("trx_cashIN", MyApplication.phone_without_plus, Double.parseDouble(cash_credit));
                                                                logAdjustEvent("qpu6p0", MyApplication.phone_without_plus);
                                                            } else {
                                                                logFirebaseValueEvent("trx_cashOUT", MyApplication.phone_without_plus, Double.parseDouble(cash_debit));
                                                                logAdjustEvent("po55gg", MyApplication.phone_without_plus);
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else if (party_path != null) {
                                            // The party copy swaps debit and credit, points back
                                            // at path, and uses stockTableID as its key so its
                                            // path and key match.
                                            long PID = DA.insertTransaction(partyId, cash_credit, cash_debit, note, cDate, party_path, path, date_time, MyApplication.serverTime, stockTableID, invId);
                                            if (PID != -1) {
                                                if (itemCount > 0) {
                                                    String TrxID;
                                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                                        TrxID = newOfflineId();
                                                    else
                                                        TrxID = reference.push().getKey();
                                                    String trx_path1 = clientFBID + "/Transactions/" + TrxID;
                                                    DA.insertTransaction(cId, cash_credit, cash_debit, note, cDate, trx_path1, linked_path, date_time, MyApplication.serverTime, TrxID, invId);
                                                }
                                                String title, label;
                                                if (tColor.equals("green")) {
                                                    title = "trx_got";
                                                    label = "hwv99s";
                                                    logFirebaseValueEvent(title, MyApplication.phone_without_plus, Double.parseDouble(cash_credit));
                                                    logAdjustEvent(label, MyApplication.phone_without_plus);
                                                } else {
                                                    title = "trx_gave";
                                                    label = "dyd39w";
                                                    logFirebaseValueEvent(title, MyApplication.phone_without_plus, Double.parseDouble(cash_debit));
                                                    logAdjustEvent(label, MyApplication.phone_without_plus);

                                                }
                                            }
                                        }
                                    }
                                    ArrayList<ItemModel> selectedItems = MyApplication.selectedItems;
                                    if (selectedItems != null && selectedItems.size() > 0) {
                                        for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                            String stock_value_in;
                                            String stock_value_out;
                                            String stock_in;
                                            String stock_out;
                                            ItemModel itemModel = MyApplication.selectedItems.get(i);
                                            // item_fbId here holds getId(), the item's local id,
                                            // which the DB lookups use. The Firebase id is read
                                            // separately for stockPath.
                                            String item_fbId = itemModel.getId();
                                            double rate = itemModel.getRate();
                                            double quantity = itemModel.getSelectedQty();
                                            if (tColor.equals("green")) {
                                                stock_in = String.valueOf(quantity);
                                                stock_out = "0";
                                                stock_value_in = String.valueOf(quantity * rate);
                                                stock_value_out = "0";
                                            } else {
                                                stock_in = "0";
                                                stock_out = String.valueOf(quantity);
                                                stock_value_in = "0";
                                                stock_value_out = String.valueOf(quantity * rate);
                                            }

                                            String stockId;
                                            // The Stock node is keyed by the entry's pushId.
                                            String stockPath = itemModel.getFbId() + "/Stock/" + pushId;
                                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                                stockId = newOfflineId();
                                            else
                                                stockId = reference.push().getKey();
                                            long stock_id = DA.insertStock(item_fbId, stock_in, stock_out, String.valueOf(rate), stock_value_out, stock_value_in, note, cDate, stockPath, date_time, linked_path, type, MyApplication.serverTime, stockId);
                                            if (stock_id != -1) {
                                                try {
                                                    String title, label;
                                                    if (tColor.equals("green")) {
                                                        title = "trx_stockIN";
                                                        label = "mk63db";
                                                        logFirebaseValueEvent(title, MyApplication.phone_without_plus, Double.parseDouble(stock_value_in));
                                                        logAdjustEvent(label, MyApplication.phone_without_plus);
                                                    } else {
                                                        title = "trx_stockOUT";
                                                        label = "wjo2tg";
                                                        logFirebaseValueEvent(title, MyApplication.phone_without_plus, Double.parseDouble(stock_value_out));
                                                        logAdjustEvent(label, MyApplication.phone_without_plus);
                                                    }
                                                    double stockValue = DA.calculateStockValue(item_fbId);
                                                    double stock = DA.calculateStock(item_fbId);
                                                    DA.updateStockValueWithTime(item_fbId, stockValue, stock, date_time);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                    String title = "trx_users";
                                    String label = "uveavk";
                                    logFirebaseEvent(title, MyApplication.phone_without_plus);
                                    logAdjustEvent(label, MyApplication.phone_without_plus);
                                    if (gender != null) {
                                        if (gender.equals("female")) {
                                            String title_female = "trx_female_users";
                                            logFirebaseEvent(title_female, MyApplication.phone_without_plus);

                                        }
                                    }
                                    // Only a count of exactly 0 logs the first-transaction event;
                                    // the initial -1 never does.
                                    if (trxCount == 0) {
                                        String title_first = "first_trans";
                                        String label_first = "kh4k3q";
                                        logFirebaseEvent(title_first, MyApplication.phone_without_plus);
                                        logAdjustEvent(label_first, MyApplication.phone_without_plus);
                                    }
                                    try {
                                        if (tColor.equals("green")) {
                                            logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, Double.parseDouble(cash_credit));
                                            logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                                        } else {
                                            logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, Double.parseDouble(cash_debit));
                                            logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        String[] pathSegments = clientFBID.split("/");
                                        MyApplication.clientKeyFB = pathSegments[pathSegments.length - 1];
                                    } catch (Exception e) {
                                        MyApplication.clientKeyFB = "";
                                    }
                                    // The row id is narrowed to int for the image and audio saves.
                                    if (imageList.size() > 0) {
                                        if (Build.VERSION.SDK_INT >= 30)
                                            saveImagesPathAndroidR((int) id, path, date_time, reference);
                                        else
                                            saveImagesPath((int) id, path, date_time, reference);
                                    }
                                    if ((isNewAudio && audioFilePath != null)) {
                                        saveWavFileToAppFolder((int) id, path, date_time, reference);
                                    }
                                    btnSave.setVisibility(View.GONE);
                                    canGoBack = false;
                                    completeTrx(amount_receive, cash_debit, cash_credit, String.valueOf(id), etNote.getText().toString().trim(), edtBill.getText().toString().trim(), path, date_time);
                                }
                            }
                        }
                    }
                }
            }
            // Cleared on every normal exit, as on the early returns above.
            saved = false;
        } catch (Exception e) {
            e.printStackTrace();
            // After a failure the user may leave the screen again.
            canGoBack = true;
        }
    }

}
