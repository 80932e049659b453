package com.eldetec.digikhata.activity.inventory;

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

public class InvoiceInOutActivity extends ParentClass{
    private String partyId, localPath, tId, partyTrxId, fbId="", partyPhone, partyFbId;
    private String cDate, tType="", tColor="", date_time="", date="", time="";
    private String d1;
    String invId = "";
    int i;
    private String audioFilePath;
    private Button btnSave;
    private EditText  edtBill,etNote;
    private TextView tvParty;
    private CheckBox checkbox;
    private RadioButton rbCash,rbOnline,rbUnpaid;
    private EditText  edtTax,edtDisc,edtAdvance;
    private boolean partySelected, paid, isNewAudio;

    private boolean saved = false;
    private boolean canGoBack = true;
    /**
     * -1 means no count has been set. Only 0 triggers the first_trans event.
     */
    private static int  trxCount = -1;
    private int clientCount = -1;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    double itemTotal = 0;
    int billNo = 0;

    private int itemCount = 0;

    /**
     * Saves a new invoice or, when editing, updates the existing one together with its party
     * transactions, cash entries, stock rows, images and audio.
     */
    private void saveNew(String amount){
        try {
            // No focused view throws an NPE, which is ignored. The keyboard is then simply left as
            // it is.
            InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
        } catch (NullPointerException e) {e.printStackTrace();}
        try {
            // Everything except digits and dots is dropped, so "Rs 1,250.50" becomes "1250.50" and
            // a minus sign is lost. If no digit is left and itemTotal is 0, parseDouble on the
            // next lines throws, and the outer catch ends the save with canGoBack set back to
            // true.
            amount = amount.replaceAll("[^0-9.]", "");
        } catch (Exception e) {e.printStackTrace();}

        String trxAmount = amount,invoiceAmount = amount;
        if (itemTotal>0){
            // With items picked, the invoice is stored at the item total rather than the typed
            // amount. For example, 1234.5678 formats as "1,234.568" and then becomes "1234.568".
            invoiceAmount = NumberFormat.getInstance(Locale.US).format(itemTotal).replaceAll("[^0-9.]", "");
        }
        double opd = Double.parseDouble(invoiceAmount),itemDisc = 0;
        double advance = 0,taxes = 0,discs = 0,total = 0;

        try {
            // Nothing is written when the amount is empty or no phone is known. The method then
            // falls through to reset saved.
            if (!amount.isEmpty() && (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) ) {
                DatabaseReference myRef = FirebaseDatabase.getInstance().getReference("Users")
                        .child(MyApplication.phone_without_plus).child("Business");
                String note = etNote.getText().toString().trim();

                // A typed bill number takes precedence over billNo. billNo is appended only when
                // it is positive. Both are appended after the "_bill_" marker.
                if (!edtBill.getText().toString().trim().isEmpty()){
                    note += "_bill_"+edtBill.getText().toString().trim();
                }else if (billNo > 0){
                    note += "_bill_"+billNo;
                }

                // fields that are empty or not a number stay 0
                try {
                    taxes = Double.parseDouble(edtTax.getText().toString().trim());
                } catch (Exception e) {}

                try {
                    advance = Double.parseDouble(edtAdvance.getText().toString().trim());
                } catch (Exception e) {}

                try {
                    discs = Double.parseDouble(edtDisc.getText().toString().trim());
                } catch (Exception e) {}

                if (discs>0){
                    // discs is a percentage of opd, which is the item total whenever items were
                    // picked. For example, opd 1000 with discs 10 gives itemDisc 100.
                    itemDisc = opd*discs/100;
                }

                // Tax is added and the discount taken off, but the advance is not. For example,
                // 1000 + 50 - 100 = 950, written as "950". The US format keeps at most three
                // decimals, so 12.34567 is written as "12.346".
                total = Double.parseDouble(amount)+taxes-itemDisc;
                String amountToWrite = NumberFormat.getInstance(Locale.US).format(total)
                        .replaceAll("[^0-9.]", "");

                boolean taxIncluded = checkbox.isChecked();

                // 1 = unpaid, 2 = cash, 3 = online, 0 = none selected
                int paymentType = 0;
                if (rbUnpaid.isChecked()){
                    paymentType = 1;
                }else if (rbCash.isChecked()){
                    paymentType = 2;
                }else if (rbOnline.isChecked()){
                    paymentType = 3;
                }

                // Without an explicit date, the separate date and time fields are joined with one
                // space.
                if (cDate == null || cDate.isEmpty()){
                    cDate = date.trim() +" "+ time.trim();
                }

                date_time = current_date_time();

                if (tType.equals("edit")){
                    String trxListFbId = null,cashFbId = null,trFbId = null;
                    String key = null;
                    try {
                        // The cash and party rows linked to fbId are removed before new ones are
                        // written below. Without this, an edit would add a second set of rows.
                        // This only runs when a party path was kept in localPath.
                        if (this.localPath != null && !this.localPath.isEmpty()) {
                            MyApplication.DA.deleteCashAndPartyEntryFromInvoice(fbId, date_time);
                        }
                        String businessKey = MyApplication.DA.getBusinessFbId(MyApplication.business_id);

                        if (businessKey != null && !businessKey.isEmpty()){
                            // Once migrated, keys come from newOfflineId. Otherwise, Firebase
                            // push() creates a unique key on the device without writing anything.
                            if(SharedPreferenceClass.getBooleanValue("isMigrated",false)){
                                key = newOfflineId();
                            }else {
                                key = myRef.child(businessKey).child("Invoices").push().getKey();
                            }

                            // In edit mode a missing key is not fatal. All paths stay null, and
                            // only the invoice row is updated, with a null trFbId.
                            if (key != null && !key.isEmpty()){
                                if (partySelected) {
                                    // The new client reuses the invoice key, so the client path
                                    // and its transaction path share one key.
                                    String users = businessKey + "/Clients/" + key;
                                    long cId = MyApplication.DA.insertClient(MyApplication.business_id, 0,
                                            tvParty.getText().toString().trim(), users, date_time, partyPhone, MyApplication.serverTime,key);
                                    if (cId != -1) {
                                        // first_client fires only when the client count is exactly
                                        // 0. The starting value of -1 never fires it.
                                        if (clientCount == 0) {
                                            logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                            logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                                        }
                                        partyId = String.valueOf(cId);
                                        partyFbId = users;
                                    }
                                }

                                // Path precedence: a party gets a transaction path. With no party,
                                // a paid invoice gets a cash register path. An unpaid invoice with
                                // items points at the invoice itself. Otherwise trFbId stays null.
                                if (partyFbId != null && !partyFbId.isEmpty()) {
                                    trxListFbId = partyFbId + "/Transactions/" + key;
                                    trFbId = partyFbId + "/Transactions/" + key;
                                } else {
                                    if (paid) {
                                        cashFbId = businessKey + "/CashRegister/" + key;
                                        trFbId = businessKey + "/CashRegister/" + key;
                                    } else if (itemCount > 0) {
                                        trFbId = this.fbId;
                                    }
                                }
                                // Cash adds a cash register entry even when a party transaction is
                                // also written. Online never does.
                                if (rbCash.isChecked()) {
                                    cashFbId = businessKey + "/CashRegister/" + key;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.toString();
                        Toast.makeText(InvoiceInOutActivity.this, "Entry not updated!", Toast.LENGTH_SHORT).show();
                        saved = false;
                        return;
                    }

                    int i = MyApplication.DA.updateInvoice(tId, null, invoiceAmount, note, "", this.cDate,
                            date_time, trFbId, taxes, advance, discs, taxIncluded, paymentType);

                    if (i > 0) {
                        if (trxListFbId != null) {
                            // The party row carries the full total in the first amount column. A
                            // cash or online payment then adds a second row with the advance in
                            // the other column. For example, a total of 950 and an advance of 300
                            // give rows 950/0 and 0/300.
                            long trxId = MyApplication.DA.insertTransaction(partyId, amountToWrite, "0", note, cDate,
                                    trxListFbId, fbId, date_time, MyApplication.serverTime,key,"");
                            if (trxId != -1) {
                                if (rbCash.isChecked() || rbOnline.isChecked() ){
                                    if (partyFbId != null && !partyFbId.isEmpty()) {
                                        String lisKey = "";
                                        if(SharedPreferenceClass.getBooleanValue("isMigrated",false)){
                                            lisKey = newOfflineId();
                                        }else {
                                            lisKey = myRef.push().getKey();
                                        }
                                        trxListFbId = partyFbId + "/Transactions/" + lisKey;
                                        double amt = advance;
                                        // Grouping commas are removed. For example, 1234.5 is
                                        // written as "1234.5".
                                        String txr = NumberFormat.getNumberInstance(Locale.US).format(amt)
                                                .replaceAll(",", "");
                                        MyApplication.DA.insertTransaction(partyId, "0", txr, note, cDate, trxListFbId,
                                                fbId, date_time, MyApplication.serverTime,lisKey,"");
                                    }
                                }
                                try {
                                    // The balance is recomputed from all of the party's
                                    // transactions, not adjusted by this entry. A failure here is
                                    // only printed.
                                    double balance = MyApplication.DA.getTotalBalance(partyId);
                                    MyApplication.DA.updateCustomerBalance(partyId, balance, date_time);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                partyTrxId = String.valueOf(trxId);
                                // When an advance row was added, localPath holds that row's path,
                                // not the main transaction path.
                                localPath = trxListFbId;
                                if (tColor.equals("green")) {
                                    logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, 0);
                                    logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                                } else {
                                    logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, Double.parseDouble(amount));
                                    logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                }
                            }
                        }
                        if (cashFbId != null) {
                            // The cash entry records only the advance, not the invoice total.
                            long csId = MyApplication.DA.insertCashEntry(MyApplication.business_id,
                                    cDate, advance, 0, note, cashFbId, date_time, fbId, MyApplication.serverTime,key);
                            if (csId != -1) {
                                logFirebaseValueEvent("trx_cashIN", MyApplication.phone_without_plus, advance);
                                logAdjustEvent("qpu6p0", MyApplication.phone_without_plus);
                            }
                        }
                        // fbId must be a non-null slash-separated path. Its last segment is the
                        // invoice key used to name new stock rows.
                        String[] parts = fbId.split("/");
                        String invoiceId = parts[parts.length - 1];

                        if (MyApplication.selectedItems != null) {
                            if (MyApplication.selectedItems.size() > 0) {
                                for (int j = 0; j < MyApplication.selectedItems.size(); j++) {
                                    ItemModel item = MyApplication.selectedItems.get(j);
                                    String clientId = item.getId();
                                    String userFbId = item.getFbId();
                                    String stockId = item.getStockId();
                                    double price = item.getRate();
                                    double qty = item.getSelectedQty();
                                    String unitTotal = String.valueOf(price * qty);

                                    // Items with a stockId already have a row: deleted ones are
                                    // removed, the rest are rewritten. Items without one get a new
                                    // row under the item's path.
                                    if (stockId != null && !stockId.isEmpty()) {
                                        if (item.isDeleted()) {
                                            int isDeleted = MyApplication.DA.deleteStockStatus(stockId, date_time);
                                            if (isDeleted > 0) {
                                                try {
                                                    // Stock value and quantity are recomputed from all
                                                    // of the item's rows after every change. If this
                                                    // fails, the row change still stands.
                                                    double stockValue = MyApplication.DA.calculateStockValue(clientId);
                                                    double quantity = MyApplication.DA.calculateStock(clientId);
                                                    MyApplication.DA.updateStockValueWithTime(clientId, stockValue, quantity, date_time);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } else {
                                            int updated = MyApplication.DA.updateStockFromCash(stockId, "0",
                                                    String.valueOf(qty), String.valueOf(price), unitTotal, "0", note, cDate, date_time, fbId);
                                            if (updated > 0) {
                                                try {
                                                    double stockValue = MyApplication.DA.calculateStockValue(clientId);
                                                    double quantity = MyApplication.DA.calculateStock(clientId);
                                                    MyApplication.DA.updateStockValueWithTime(clientId, stockValue, quantity, date_time);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    } else {
                                        String usrPath = userFbId+ "/Stock/" + invoiceId;
                                        String smKey = "";
                                        if(SharedPreferenceClass.getBooleanValue("isMigrated",false)){
                                            smKey = newOfflineId();
                                        }else {
                                            smKey = myRef.push().getKey();
                                        }
                                        long stockId2 = MyApplication.DA.insertStock(clientId, "0", String.valueOf(qty),
                                                String.valueOf(price), unitTotal, "0", note, cDate, usrPath, date_time, fbId, "Invoice", MyApplication.serverTime,smKey);
                                        if (stockId2 != -1) {
                                            try {
                                                double stockValue = MyApplication.DA.calculateStockValue(clientId);
                                                double quantity = MyApplication.DA.calculateStock(clientId);
                                                MyApplication.DA.updateStockValueWithTime(clientId, stockValue, quantity, date_time);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (imageList.size() > 0) {
                            if (fbId != null && !fbId.isEmpty()) {
                                // API 30 and above save images through saveImagesPathAndroidR.
                                if(android.os.Build.VERSION.SDK_INT >=Build.VERSION_CODES.R) {
                                    // tId must parse as an integer local row id, or the outer
                                    // catch ends the save.
                                    saveImagesPathAndroidR(Integer.parseInt(tId), fbId, date_time,myRef);
                                }else {
                                    saveImagesPath(Integer.parseInt(tId), fbId, date_time, myRef);
                                }
                            }
                        }
                        if (isNewAudio) {
                            if (audioFilePath != null) {
                                saveWavFileToAppFolder(Integer.parseInt(tId), fbId, date_time,myRef);
                            }
                        }
                        logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                        logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                        // Hiding the button and blocking back keep the invoice from being saved
                        // twice while completeTrx runs.
                        btnSave.setVisibility(View.GONE);
                        canGoBack = false;
                        MyApplication.goBack = true;
                        // Edit passes the computed total, while a new invoice passes the stripped
                        // typed amount.
                        completeTrx(invoiceAmount, amountToWrite, "0", tId, etNote.getText().toString().trim(),
                                edtBill.getText().toString().trim(), "", date_time);
                    } else {
                        Toast.makeText(InvoiceInOutActivity.this, "Entry not updated!", Toast.LENGTH_SHORT).show();
                        saved = false;
                    }
                }
                else {
                    if (MyApplication.phone_without_plus == null || MyApplication.phone_without_plus.isEmpty()){
                        saved = false;
                        return;
                    }
                    String businessKey = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                    if (businessKey == null|| businessKey.isEmpty()){
                        saved = false;
                        return;
                    }

                    String key = "";
                    if(SharedPreferenceClass.getBooleanValue("isMigrated",false)){
                        key = newOfflineId();
                    }else {
                        key = myRef.child(businessKey).child("Invoices").push().getKey();
                    }
                    // A new invoice cannot be saved without a key. Nothing has been written at
                    // this point.
                    if (key == null|| key.isEmpty()){
                        saved = false;
                        return;
                    }

                    if (partySelected){
                        String users = businessKey+"/Clients/"+key;
                        long cId = MyApplication.DA.insertClient(MyApplication.business_id,0,
                                tvParty.getText().toString().trim(),users,date_time,partyPhone,MyApplication.serverTime,key);
                        if (cId!=-1){
                            if (clientCount == 0){
                                logFirebaseEvent("first_client",MyApplication.phone_without_plus);
                                logAdjustEvent("boi93t",MyApplication.phone_without_plus);
                            }
                            partyId = String.valueOf(cId);
                            partyFbId = users;
                        }
                    }
                    String invoices = businessKey + "/Invoices/" + key;
                    String trxListFbId = null,cashFbId = null, trFbId = null;
                    if (partyFbId != null && !partyFbId.isEmpty()){
                        trxListFbId = partyFbId+"/Transactions/"+key;
                        trFbId = partyFbId + "/Transactions/" + key;
                    }else {
                        if (paid) {
                            cashFbId = businessKey+"/CashRegister/"+key;
                            trFbId = businessKey+"/CashRegister/"+key;
                        }else if (itemCount > 0){
                            trFbId = invoices;
                        }
                    }
                    if (rbCash.isChecked()){
                        cashFbId = businessKey+"/CashRegister/"+key;
                    }

                    // The invoice stores invoiceAmount, while the party transaction stores the
                    // computed total.
                    long id = MyApplication.DA.insertInvoice(MyApplication.business_id, partyId, billNo, invoiceAmount, note, "",
                            this.cDate, invoices, date_time, trFbId, MyApplication.serverTime,key,taxes,advance,
                            discs,taxIncluded,paymentType,invId);
                    if (id != -1) {
                        if (MyApplication.selectedItems != null) {
                            if (MyApplication.selectedItems.size() > 0) {
                                for (int k = 0 ; k < MyApplication.selectedItems.size(); k++) {
                                    ItemModel item = MyApplication.selectedItems.get(k);
                                    String stockFbId = item.getFbId();
                                    String clientId = item.getId();
                                    double qty = item.getSelectedQty();
                                    double rate = item.getRate();
                                    String amt = String.valueOf(rate * qty);
                                    // Each item's stock row is keyed by the invoice key under that
                                    // item's path. Each row also gets its own smKey.
                                    String userFbId = stockFbId+ "/Stock/" + key;
                                    String smKey = "";
                                    if(SharedPreferenceClass.getBooleanValue("isMigrated",false)){
                                        smKey = newOfflineId();
                                    }else {
                                        smKey = myRef.push().getKey();
                                    }
                                    MyApplication.DA.insertStock(clientId, "0", String.valueOf(qty),
                                            String.valueOf(rate), amt, "0", note, this.cDate, userFbId, date_time, invoices, "Invoice", MyApplication.serverTime,smKey);
                                }
                                // This is logged once per save, after all stock rows, using the
                                // stored selection total.
                                if (tColor.equals("green")) {
                                    logFirebaseValueEvent("trx_stockIN", MyApplication.phone_without_plus, MyApplication.totalSelectedAmount);
                                }else {
                                    logFirebaseValueEvent("trx_stockOUT", MyApplication.phone_without_plus, MyApplication.totalSelectedAmount);
                                }
                            }
                        }
                        if (trxListFbId != null){
                            long trxId = MyApplication.DA.insertTransaction(partyId, amountToWrite, "0", note, cDate, trxListFbId,invoices,
                                    date_time, MyApplication.serverTime,key,"");
                            if (trxId != -1) {
                                if (rbCash.isChecked() || rbOnline.isChecked() ){
                                    if (partyFbId != null && !partyFbId.isEmpty()) {
                                        String lisKey = "";
                                        if(SharedPreferenceClass.getBooleanValue("isMigrated",false)){
                                            lisKey = newOfflineId();
                                        }else {
                                            lisKey = myRef.push().getKey();
                                        }
                                        String usrPath = partyFbId + "/Transactions/" + lisKey;
                                        double txr = advance;
                                        String amt = NumberFormat.getNumberInstance(Locale.US).format(txr)
                                                .replaceAll(",", "");
                                        MyApplication.DA.insertTransaction(partyId, "0", amt, note, cDate, usrPath,
                                                invoices, date_time, MyApplication.serverTime,lisKey,"");
                                    }
                                }
                                try {
                                    double balance = MyApplication.DA.getTotalBalance(partyId);
                                    MyApplication.DA.updateCustomerBalance(partyId, balance, date_time);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (tColor.equals("green")) {
                                    logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, 0);
                                    logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                                }else {
                                    logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, Double.parseDouble(amount));
                                    logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                }
                            }
                        }
                        if (cashFbId  != null){
                            long csId = MyApplication.DA.insertCashEntry(MyApplication.business_id,
                                    cDate, advance, 0, note, cashFbId, date_time, invoices,MyApplication.serverTime,key);
                            if (csId != -1){
                                logFirebaseValueEvent("trx_cashIN",MyApplication.phone_without_plus,Double.parseDouble(amount));
                                logAdjustEvent("qpu6p0",MyApplication.phone_without_plus);
                            }
                        }

                        if (imageList.size() > 0) {
                            if(android.os.Build.VERSION.SDK_INT >=Build.VERSION_CODES.R) {
                                // The long row id is narrowed to int for the image rows.
                                saveImagesPathAndroidR((int) id, invoices, date_time,myRef);
                            }else {
                                saveImagesPath((int) id, invoices, date_time, myRef);
                            }
                        }
                        if (isNewAudio){
                            if (audioFilePath != null){
                                saveWavFileToAppFolder((int) id, invoices, date_time,myRef);
                            }
                        }
                        // Log an app event
                        logFirebaseEvent("trx_users",MyApplication.phone_without_plus);
                        logAdjustEvent("uveavk",MyApplication.phone_without_plus);
                        try {
                            double salesAmount = Double.parseDouble(amount);
                            logFirebaseValueEvent("trx_sales",MyApplication.phone_without_plus,salesAmount);
                            logAdjustEvent("r9mwfy",MyApplication.phone_without_plus);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // trxCount is static, so it is shared by every instance. first_trans fires
                        // only when it is exactly 0.
                        if (trxCount == 0){
                            logFirebaseEvent("first_trans",MyApplication.phone_without_plus);
                            logAdjustEvent("kh4k3q",MyApplication.phone_without_plus);
                        }

                        btnSave.setVisibility(View.GONE);
                        canGoBack = false;
                        String idd = String.valueOf(id);
                        completeTrx(invoiceAmount,trxAmount,"0",idd,etNote.getText().toString().trim(),
                                edtBill.getText().toString().trim(),invoices,date_time);
                    } else {
                        Toast.makeText(this, "Entry not saved!", Toast.LENGTH_LONG).show();
                        saved = false;
                    }
                }
            }
            // Every pass that does not throw ends with saved set to false, including a successful
            // save. After a success, the hidden save button and canGoBack are what stop a second
            // save.
            saved = false;
        } catch (Exception e) {
            e.printStackTrace();
            canGoBack = true;
        }
    }
}
