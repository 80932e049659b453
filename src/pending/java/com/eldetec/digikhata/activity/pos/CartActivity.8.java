package com.eldetec.digikhata.activity.pos;

import android.content.Context;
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
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * Cart screen whose saveNew turns the selected items and the entered amounts into an invoice, with
 * optional stock, party transaction and cash register rows.
 */
public class CartActivity extends ParentClass {
    private static int trxCount = -1;
    private String fbId = "";
    private String tType = "";
    private String tColor = "";
    private String date_time = "";
    private String date = "";
    private String time = "";
    private boolean saved = false;
    private boolean canGoBack = true;
    private TextView tvParty;
    private String d1;
    private EditText etNote;
    private CheckBox checkbox;
    private String partyTrxId, localPath, partyId, partyFbId, tId;
    private boolean partySelected;
    private boolean paid;
    private String partyPhone;
    private RadioButton rbCash, rbOnline, rbUnpaid;
    private EditText edtAdvance, edtBill, edtDisc, edtTax;
    private String cDate;
    private Button btnSave;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    int billNo = 0;
    private int itemCount = 0;
    private int clientCount = -1;
    int i;
    private String warehouse_id;

    /**
     * Strips the total to digits and dots before use, e.g. "Rs 1,250.50" becomes "1250.50". Stops
     * with nothing written if the result is empty, the phone is missing, the business key is
     * missing or no record key could be made.
     */
    private void saveNew(String totalClipText) {
        try {
            // With no focused view the null check throws; that is caught so the save still goes
            // on.
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
        try {
            totalClipText = totalClipText.replaceAll("[^0-9.]", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (totalClipText.isEmpty()) {
                saved = false;
                return;
            }

            if (MyApplication.phone_without_plus == null || MyApplication.phone_without_plus.isEmpty()) {
                saved = false;
                return;
            }

            // Root for all keys made below: Users/<phone>/Business.
            final DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");

            String trxNote = etNote.getText().toString().trim();
            String enteredBill = edtBill.getText().toString().trim();
            // A typed bill number wins over billNo; billNo 0 adds nothing. E.g. note "Paid" with
            // bill 12 becomes "Paid_bill_12".
            if (enteredBill.isEmpty()) {
                if (billNo > 0)
                    trxNote = trxNote + "_bill_" + billNo;
            } else {
                trxNote = trxNote + "_bill_" + enteredBill;
            }

            // An empty or unparsable field counts as 0.
            double tax, advance, disc;
            try {
                tax = Double.parseDouble(edtTax.getText().toString().trim());
            } catch (Exception e) {
                tax = 0;
            }
            try {
                advance = Double.parseDouble(edtAdvance.getText().toString().trim());
            } catch (Exception e) {
                advance = 0;
            }
            try {
                disc = Double.parseDouble(edtDisc.getText().toString().trim());
            } catch (Exception e) {
                disc = 0;
            }
            boolean share_this_invoice = false;
            // 0 means no option checked, 1 unpaid, 2 cash, 3 online. Unpaid is tested first.
            int payMode = 0;
            if (checkbox.isChecked()) {
                share_this_invoice = true;
            }
            if (rbUnpaid.isChecked()) {
                payMode = 1;
            } else if (rbCash.isChecked()) {
                payMode = 2;
            } else if (rbOnline.isChecked()) {
                payMode = 3;
            }

            // An existing cDate is kept; only a missing one is built from the date and time
            // fields.
            if (cDate == null || cDate.isEmpty())
                cDate = date.trim() + " " + time.trim();

            date_time = current_date_time();

            String db_id;
            // Only the exact value "edit" updates the existing invoice; any other tType creates a
            // new one.
            if (!tType.equals("edit")) {
                String phone_without_plus = MyApplication.phone_without_plus;
                if (phone_without_plus == null || phone_without_plus.isEmpty()) {
                    saved = false;
                    return;
                }
                String businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                if (businessFbId == null || businessFbId.isEmpty()) {
                    saved = false;
                    return;
                }

                // Key source follows the isMigrated flag: a database push key before migration,
                // newOfflineId after it. The same rule is applied to every key made in this
                // method.
                if (!SharedPreferenceClass.getBooleanValue("isMigrated", false))
                    db_id = databaseReference.child(businessFbId).child("Invoices").push().getKey();
                else db_id = newOfflineId();

                if (db_id == null || db_id.isEmpty()) {
                    saved = false;
                    return;
                }
                // The new client row shares db_id with the invoice. partyId and partyFbId are
                // replaced only when the insert succeeds; otherwise the earlier values stay.
                if (partySelected) {
                    String clientFbId = businessFbId + "/Clients/" + db_id;
                    long partyID = MyApplication.DA.insertClient(MyApplication.business_id, 0, tvParty.getText().toString().trim(), clientFbId, date_time, partyPhone, MyApplication.serverTime, db_id);
                    if (partyID != -1) {
                        if (clientCount == 0) {
                            logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                            logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                        }
                        partyId = String.valueOf(partyID);
                        partyFbId = clientFbId;
                    }
                }

                String localPath = businessFbId + "/Invoices/" + db_id;
                // party transaction path, cash register path and the path the invoice is linked to
                String invoiceFbId = null;
                String cashRegisterFbId = null;
                String linkedFbId = null;
                // The linked path is picked in this order: party first, then paid, then an
                // items-only invoice. With none of these, linkedFbId stays null.
                if (partyFbId != null && !partyFbId.isEmpty()) {
                    invoiceFbId = partyFbId + "/Transactions/" + db_id;
                    linkedFbId = partyFbId + "/Transactions/" + db_id;
                } else if (paid) {
                    cashRegisterFbId = businessFbId + "/CashRegister/" + db_id;
                    linkedFbId = businessFbId + "/CashRegister/" + db_id;
                } else if (itemCount > 0) {
                    linkedFbId = localPath;
                }

                // Cash adds a cash register row even when a party is set, so a cash sale to a
                // party writes both a party transaction and a cash entry. Online does not add a
                // cash entry.
                if (rbCash.isChecked())
                    cashRegisterFbId = businessFbId + "/CashRegister/" + db_id;

                // A result of -1 is treated as failure: no stock, party, cash or image rows are
                // written and a toast is shown.
                long i = MyApplication.DA.insertInvoice(MyApplication.business_id, partyId, billNo, totalClipText, trxNote, "", cDate, localPath, date_time, linkedFbId,
                        MyApplication.serverTime, db_id, tax, advance, disc, share_this_invoice, payMode, "");
                if (i != -1) {
                    if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                        for (int a = 0; a < MyApplication.selectedItems.size(); a++) {
                            ItemModel model = MyApplication.selectedItems.get(a);
                            String itemId = model.getId();
                            String fbId = model.getFbId();
                            double selectedQty = model.getSelectedQty();
                            double rate = model.getRate();
                            // Line total is rate times quantity, e.g. 45.5 × 3 = 136.5.
                            double total = rate * selectedQty;

                            // Each item's stock path is the item path plus the invoice key, while
                            // each stock row gets its own key.
                            String itemFbId = fbId + "/Stock/" + db_id;
                            String stockKey;
                            if (!SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                stockKey = databaseReference.push().getKey();
                            else
                                stockKey = newOfflineId();
                            MyApplication.DA.insertStock(itemId, "0", String.valueOf(selectedQty), String.valueOf(rate), String.valueOf(total), "0", trxNote, cDate, itemFbId, date_time, localPath, "Invoice", MyApplication.serverTime, stockKey, warehouse_id);
                        }
                        // "green" is logged as stock coming in; any other colour as stock going
                        // out.
                        if (tColor.equals("green"))
                            logFirebaseValueEvent("trx_stockIN", MyApplication.phone_without_plus, MyApplication.totalSelectedAmount);
                        else
                            logFirebaseValueEvent("trx_stockOUT", MyApplication.phone_without_plus, MyApplication.totalSelectedAmount);
                    }
                    if (invoiceFbId != null) {
                        long id = MyApplication.DA.insertTransaction(partyId, totalClipText, "0", trxNote, cDate, invoiceFbId, localPath, date_time, MyApplication.serverTime, db_id, "");
                        if (id != -1) {
                            if (rbCash.isChecked() || rbOnline.isChecked()) {
                                if (partyFbId != null && !partyFbId.isEmpty()) {
                                    String inBalFbId;
                                    String db_id_temp;
                                    // The advance entry gets its own key, separate from db_id, so
                                    // its path never equals the invoice-linked party transaction
                                    // path.
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                        db_id_temp = newOfflineId();
                                    else
                                        db_id_temp = databaseReference.push().getKey();
                                    inBalFbId = partyFbId + "/Transactions/" + db_id_temp;

                                    // Formats the advance with US grouping and then drops the
                                    // commas, so 1234.5 is stored as "1234.5". The number format
                                    // keeps at most three decimals, so 1234.5678 is stored as
                                    // "1234.568".
                                    String storedCredit = NumberFormat.getNumberInstance(Locale.US).format(advance).replaceAll(",", "");
                                    MyApplication.DA.insertTransaction(partyId, "0", storedCredit, trxNote, cDate, inBalFbId, localPath, date_time, MyApplication.serverTime, db_id_temp, "");
                                }
                            }
                            try {
                                // The balance is recomputed after both party entries so it
                                // includes the advance. A failure here is only logged and does not
                                // undo the save.
                                double newSync = MyApplication.DA.getTotalBalance(partyId);
                                MyApplication.DA.updateCustomerBalance(partyId, newSync, date_time);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (tColor.equals("green")) {
                                // The "got" event is logged with value 0; the "gave" event with
                                // the total.
                                logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, Double.parseDouble("0"));
                                logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                            } else {
                                logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, Double.parseDouble(totalClipText));
                                logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                            }
                        }
                    }
                    if (cashRegisterFbId != null) {
                        // The cash register entry records the advance, not the invoice total.
                        long id = MyApplication.DA.insertCashEntry(MyApplication.business_id, cDate, advance, 0, trxNote, cashRegisterFbId, date_time, localPath, MyApplication.serverTime, db_id);
                        if (id != -1) {
                            logFirebaseValueEvent("trx_cashIN", MyApplication.phone_without_plus, Double.parseDouble(totalClipText));
                            logAdjustEvent("qpu6p0", MyApplication.phone_without_plus);
                        }
                    }

                    if (imageList.size() > 0) {
                        // From API 30 (R) on, images are saved through a separate routine. The
                        // invoice row id is cast to int.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                            saveImagesPathAndroidR((int) i, localPath, date_time, databaseReference);
                        else
                            saveImagesPath((int) i, localPath, date_time, databaseReference);
                    }

                    logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                    logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                    try {
                        logFirebaseValueEvent("trx_sales", MyApplication.phone_without_plus, Double.parseDouble(totalClipText));
                        logAdjustEvent("r9mwfy", MyApplication.phone_without_plus);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // trxCount starts at -1 and is shared by all instances; only a value of
                    // exactly 0 logs first_trans.
                    if (trxCount == 0) {
                        logFirebaseEvent("first_trans", MyApplication.phone_without_plus);
                        logAdjustEvent("kh4k3q", MyApplication.phone_without_plus);
                    }

                    // After a successful save the button is hidden and back navigation is blocked,
                    // so the same cart cannot be saved again from this screen.
                    btnSave.setVisibility(View.GONE);

                    canGoBack = false;
                    // These copies only carry values to completeTrx. The note passed is the text
                    // without the bill suffix, and the bill argument is the raw field text.
                    String transactionId = String.valueOf(i);
                    String trxNote1 = etNote.getText().toString().trim();
                    String totalClipText1 = totalClipText;
                    String llb = "0";
                    String trxNote2 = trxNote1;
                    String localPath1 = localPath;
                    String totalClipText2 = totalClipText1;
                    String totalClipText3 = llb;
                    String trxNote3 = trxNote2;
                    String llb1 = edtBill.getText().toString().trim();
                    String localPath2 = localPath1;
                    String date_time1 = date_time;
                    completeTrx(totalClipText2, totalClipText1, totalClipText3, transactionId, trxNote3, llb1, localPath2, date_time1);

                } else {
                    Toast.makeText(this, "Entry not saved!", Toast.LENGTH_LONG).show();
                }
                // saved is cleared on success as well as on failure.
                saved = false;
            } else {
                // path the invoice is linked to, party transaction path and cash register path
                String idRemoved = null;
                String clientFbId = null;
                String cashRegisterFbId = null;
                // Stays null when the business key or a new key is missing. The invoice is then
                // still updated, but without party or cash rows.
                db_id = null;
                try {
                    // Checks the localPath field; the local of the same name in the create branch
                    // is out of scope here.
                    if (localPath != null && !localPath.isEmpty()) {
                        MyApplication.DA.deleteCashAndPartyEntryFromInvoice(fbId, date_time);
                    }
                    String businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                    if (businessFbId != null && !businessFbId.isEmpty()) {
                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                            db_id = newOfflineId();
                        else
                            db_id = databaseReference.child(businessFbId).child("Invoices").push().getKey();

                        if (db_id != null && !db_id.isEmpty()) {
                            if (partySelected) {
                                String newClientFbId = businessFbId + "/Clients/" + db_id;
                                long partyID = MyApplication.DA.insertClient(MyApplication.business_id, 0, tvParty.getText().toString().trim(), newClientFbId, date_time, partyPhone, MyApplication.serverTime, db_id);
                                if (partyID != -1) {
                                    if (clientCount == 0) {
                                        logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                        logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                                    }
                                    partyId = String.valueOf(partyID);
                                    partyFbId = newClientFbId;
                                }
                            }

                            if (partyFbId != null && !partyFbId.isEmpty()) {
                                clientFbId = partyFbId + "/Transactions/" + db_id;
                                idRemoved = partyFbId + "/Transactions/" + db_id;
                            } else if (paid) {
                                cashRegisterFbId = businessFbId + "/CashRegister/" + db_id;
                                idRemoved = businessFbId + "/CashRegister/" + db_id;
                            } else if (itemCount > 0) {
                                // An items-only invoice links to its own stored path.
                                idRemoved = this.fbId;
                            }

                            if (rbCash.isChecked())
                                cashRegisterFbId = businessFbId + "/CashRegister/" + db_id;
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(this, "Entry not updated!", Toast.LENGTH_SHORT).show();
                    saved = false;
                    return;
                }

                // tId identifies the row being edited; a result above 0 is taken as success.
                int x = MyApplication.DA.updateInvoice(tId, null, totalClipText, trxNote, "", cDate, date_time, idRemoved, tax, advance, disc, share_this_invoice, payMode);
                if (x > 0) {
                    if (clientFbId != null) {
                        // Here the party transaction links to the invoice's stored fbId, while the
                        // create branch links to the freshly built path.
                        long id = MyApplication.DA.insertTransaction(partyId, totalClipText, "0", trxNote, cDate, clientFbId, fbId, date_time, MyApplication.serverTime, db_id, "");
                        if (id != -1) {
                            if (rbCash.isChecked() || rbOnline.isChecked()) {
                                if (partyFbId != null && !partyFbId.isEmpty()) {
                                    String inBalFbId;
                                    String db_id_temp;
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                        db_id_temp = newOfflineId();
                                    else
                                        db_id_temp = databaseReference.push().getKey();
                                    inBalFbId = partyFbId + "/Transactions/" + db_id_temp;
                                    clientFbId = inBalFbId;

                                    String storedCredit = NumberFormat.getNumberInstance(Locale.US).format(advance).replaceAll(",", "");
                                    MyApplication.DA.insertTransaction(partyId, "0", storedCredit, trxNote, cDate, inBalFbId, fbId, date_time, MyApplication.serverTime, db_id_temp, "");
                                }
                            }
                            try {
                                double newSync = MyApplication.DA.getTotalBalance(partyId);
                                MyApplication.DA.updateCustomerBalance(partyId, newSync, date_time);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            partyTrxId = String.valueOf(id);
                            this.localPath = clientFbId;
                            if (tColor.equals("green")) {
                                logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, Double.parseDouble("0"));
                                logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                            } else {
                                logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, Double.parseDouble(totalClipText));
                                logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                            }
                        }
                    }
                    if (cashRegisterFbId != null) {
                        long id = MyApplication.DA.insertCashEntry(MyApplication.business_id, cDate, advance, 0, trxNote, cashRegisterFbId, date_time, this.fbId, MyApplication.serverTime, db_id);
                        if (id != -1) {
                            // Logs the advance, while the create branch logs the total for the
                            // same event.
                            logFirebaseValueEvent("trx_cashIN", MyApplication.phone_without_plus, advance);
                            logAdjustEvent("qpu6p0", MyApplication.phone_without_plus);
                        }
                    }

                    // Last segment of the invoice path, e.g. "b1/Invoices/k9" gives "k9". New
                    // stock rows are filed under the invoice's existing key rather than the fresh
                    // db_id.
                    String stockFbId = fbId.split("/")[fbId.split("/").length - 1];
                    if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                        // This i and the fbId below shadow the fields, which is why the invoice
                        // path is read as this.fbId inside the loop.
                        for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                            ItemModel model = MyApplication.selectedItems.get(i);
                            String productId = model.getId();
                            String fbId = model.getFbId();
                            String stockId = model.getStockId();
                            double rate = model.getRate();
                            double selectedQty = model.getSelectedQty();
                            double total = model.getRate() * model.getSelectedQty();

                            // An item with a stockId already has a stock row: it is removed if
                            // marked deleted and rewritten otherwise. Items without a stockId are
                            // inserted. After each change the product's stock value and quantity
                            // are recomputed.
                            if (stockId != null && !stockId.isEmpty()) {

                                if (model.isDeleted()) {
                                    int a = MyApplication.DA.deleteStockStatus(stockId, date_time);
                                    if (a > 0) {
                                        try {
                                            double trxNew = MyApplication.DA.calculateStockValue(productId);
                                            double qtyNew = MyApplication.DA.calculateStock(productId);
                                            MyApplication.DA.updateStockValueWithTime(productId, trxNew, qtyNew, date_time);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    int a = MyApplication.DA.updateStockFromCash(stockId, "0", String.valueOf(selectedQty), String.valueOf(rate), String.valueOf(total), "0", trxNote, cDate, date_time, this.fbId);
                                    if (a > 0) {
                                        try {
                                            double trxNew = MyApplication.DA.calculateStockValue(productId);
                                            double qtyNew = MyApplication.DA.calculateStock(productId);
                                            MyApplication.DA.updateStockValueWithTime(productId, trxNew, qtyNew, date_time);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } else {
                                String itemFbId = fbId + "/Stock/" + stockFbId;
                                String stockKey;
                                if (!SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                    stockKey = databaseReference.push().getKey();
                                else
                                    stockKey = newOfflineId();
                                long stock_id = MyApplication.DA.insertStock(productId, "0", String.valueOf(selectedQty), String.valueOf(rate), String.valueOf(total), "0", trxNote, cDate, itemFbId, date_time, this.fbId, "Invoice", MyApplication.serverTime, stockKey, warehouse_id);
                                if (stock_id != -1) {
                                    try {
                                        double trxNew = MyApplication.DA.calculateStockValue(productId);
                                        double qtyNew = MyApplication.DA.calculateStock(productId);
                                        MyApplication.DA.updateStockValueWithTime(productId, trxNew, qtyNew, date_time);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }

                    if (imageList.size() > 0) {
                        if (this.fbId != null && !this.fbId.isEmpty()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                                saveImagesPathAndroidR(Integer.parseInt(tId), this.fbId, date_time, databaseReference);
                            else
                                saveImagesPath(Integer.parseInt(tId), this.fbId, date_time, databaseReference);
                        }
                    }

                    logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                    logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                    btnSave.setVisibility(View.GONE);

                    canGoBack = false;
                    // Set only when an existing invoice is updated.
                    MyApplication.goBack = true;
                    String transactionId = this.tId;
                    String trxNote1 = etNote.getText().toString().trim();
                    String totalClipText1 = totalClipText;
                    String llb = "0";
                    String trxNote2 = trxNote1;
                    // An edit passes an empty path to completeTrx, while a new invoice passes its
                    // built path.
                    String localPath1 = "";
                    String totalClipText2 = totalClipText1;
                    String totalClipText3 = llb;
                    String trxNote3 = trxNote2;
                    String llb1 = edtBill.getText().toString().trim();
                    String localPath2 = localPath1;
                    String date_time1 = date_time;
                    completeTrx(totalClipText2, totalClipText1, totalClipText3, transactionId, trxNote3, llb1, localPath2, date_time1);
                } else {
                    Toast.makeText(this, "Entry not updated!", Toast.LENGTH_SHORT).show();
                }
                saved = false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // Any unexpected failure lets the user leave the screen again.
            canGoBack = true;
        }
    }

}
