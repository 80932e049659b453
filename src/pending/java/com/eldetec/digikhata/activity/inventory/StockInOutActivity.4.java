package com.eldetec.digikhata.activity.inventory;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.FirebaseRefHelper;
import com.eldetec.digikhata.activity.expense.ExpenseTrxFailureListener;
import com.eldetec.digikhata.activity.expense.ExpenseTrxSuccessListener;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import java.util.ArrayList;

/**
 * Screen for recording a stock-in or stock-out entry against an item, optionally linked to a
 * party. Saving writes the local stock row first. The party transaction, balance, images and audio
 * follow only after that row succeeds.
 */
public class StockInOutActivity extends ParentClass {
    private Button btnSave;
    private ImageView playPauseButton;
    private TextView tvParty;
    private String partyId, prePartyId, tId, itemId, partyFbId, fbId = "", tType = "", tColor = "", date_time = "", date = "", time = "", partyTrxId, partyPhone;
    private boolean partySelected, partyRemoved, saved = false, canGoBack = true, isNewAudio;
    private static int trxCount = -1;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private EditText etNote, etTotal, edtBill;
    private MediaPlayer player;
    private MediaRecorder recorder;
    private String audioFilePath, localPath, cDate;
    private RelativeLayout playerLayout;
    private ProgressBar audioProgressBar;
    private Handler progressHandler;
    private Runnable progressRunnable;
    private int clientCount = -1;
    private String catOfflineId = "";

    /**
     * Asks before deleting the second image, the one at index 1. In edit mode a stored image is
     * removed from the list only after its local row is deleted. Unsaved images are just dropped
     * from the list.
     */
    private void picTwoDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg), yes = dialog.findViewById(R.id.btnYes), no = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        yes.setOnClickListener(view -> {
            try {
                if (tType.equals("edit")) {
                    String id = imageList.get(1).getId();
                    if (id != null && !id.isEmpty()) {
                        String storage_path = imageList.get(1).getStorage_path();
                        String fb_id = imageList.get(1).getFb_id();
                        // The list changes only when at least one local row was deleted, which
                        // keeps the screen and the database in step.
                        if (MyApplication.DA.deleteTransactionImagesPath(id, storage_path) > 0) {
                            imageList.remove(1);
                            showSavedImages();

                            //FIREBASE IMAGE DELETED
                            if (isOnline())
                                removeImageFromFirebaseStorage(id, storage_path, fb_id);
                        } else
                            Toast.makeText(StockInOutActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    } else {
                        imageList.remove(1);
                        showSavedImages();
                    }
                } else {
                    imageList.remove(1);
                    showSavedImages();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when the list has fewer than two images, because that exception is caught
            // above.
            dialog.dismiss();
        });
        no.setOnClickListener(view -> dialog.dismiss());
        Window window = dialog.getWindow();
        assert window != null;
        androidx.recyclerview.widget.a_2.u(0, window, dialog);
    }

    /**
     * Static entry point that hands the click to the receiver's handler.
     */
    public static void forwardShowRecordingDialogClick22(StockInOutActivity receiver, View view) {
        receiver._lambda$showRecordingDialog$22(view);
    }

    /**
     * Needs the user's phone and a storage path. The Realtime Database node is flagged deleted
     * only for users who are not migrated and have an fb_id. The file name is then rebuilt from
     * the storage URL.
     */
    private void removeImageFromFirebaseStorage(String id, String storage_path, String fb_id) {
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
            if (storage_path != null && !storage_path.isEmpty()) {
                String fileName = null;
                if (fb_id != null && !fb_id.isEmpty() && !SharedPreferenceClass.getBooleanValue( "isMigrated", false)) {
                    DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Users");
                    FirebaseRefHelper.childPath(reference, MyApplication.phone_without_plus, "Business", fb_id, "deleted").setValue(true);
                }
                if (storage_path.contains(".pdf")) {
                    String[] splitFile = storage_path.split(".pdf");
                    // For ".../Transactions%2Fbill%20one.pdf?alt=media", the text after the last
                    // "2F" (an encoded slash) is "bill%20one".
                    String[] splitSlash = splitFile[0].split("2F");
                    fileName = androidx.recyclerview.widget.a_2.j(splitSlash[splitSlash.length - 1], "%20", " ", new StringBuilder(), ".pdf");
                } else {
                    // Any non-PDF path is treated as a JPEG. If ".jpg" is absent, the whole path
                    // goes into the split.
                    String[] splitFile = storage_path.split(".jpg");
                    String[] splitSlash = splitFile[0].split("2F");
                    fileName = android.support.v4.media.a_2.t(new StringBuilder(), splitSlash[splitSlash.length - 1], ".jpg");
                }
                androidx.recyclerview.widget.a_2.e(android.support.v4.media.a_2.u(new StringBuilder("Images/"), MyApplication.phone_without_plus, "/Transactions/", fileName)).
                        addOnSuccessListener(new ExpenseTrxSuccessListener(id, 1)).
                        addOnFailureListener(new ExpenseTrxFailureListener(id, 1));
            }
        }
    }

    /**
     * The player is paused before it is released. Callbacks are removed before the handler is
     * replaced, so no stale progress update reaches a released player. progressHandler and the
     * views must already exist.
     */
    private void resetVariables() {
        // Reset all necessary variables
        isNewAudio = false;
        playerLayout.setVisibility(View.GONE);

        // Reset MediaPlayer
        if (player != null) {
            if (player.isPlaying())
                player.pause();

            player.release();
        }

        // Reset MediaRecorder
        if (recorder != null) {
            recorder.release();
        }

        // Release the Handler and stop any pending callbacks
        progressHandler.removeCallbacks(progressRunnable);

        // Reset any other variables or states as needed
        player = null;
        recorder = null;
        audioFilePath = null;
        progressHandler = new Handler();
        audioProgressBar.setProgress(0);
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
    }

    public static void forwardShowRecordingDialogClick21(StockInOutActivity receiver, View view) {
        receiver._lambda$showRecordingDialog$21(view);
    }

    /**
     * Green entries are stock in: the total goes to da and ba to baIn. Any other colour puts them
     * in cr and baOut. Edit mode updates row tId; otherwise a new row is inserted under itemId.
     * saved always ends false, whether the save succeeded or not.
     */
    private void save(String amt, String ba) {
        try {
            // With no focused view, getWindowToken throws a NullPointerException. It is caught so
            // that saving still continues.
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            assert inputManager != null;
            View allButton1 = getCurrentFocus();
            assert allButton1 != null;
            IBinder binder1 = allButton1.getWindowToken();
            inputManager.hideSoftInputFromWindow(binder1, 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {
            // Keeps only digits and dots, so "1,250.50 " becomes "1250.50".
            amt = amt.replaceAll("[^0-9.]", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //FIND CREDIT & DEBIT
        double total = 0.0;
        // An empty or unparsable total stays 0.0, which is stored as the string "0.0".
        try {
            total = Double.parseDouble(etTotal.getText().toString().trim());
        } catch (Exception e) {
        }
        String cr = "0", da = "0", baIn = "0", baOut = "0";
        // Example: a total of 12.5 on a green entry gives da "12.5" and cr "0".
        if (tColor.equals("green")) {
            da = String.valueOf(total);
            baIn = ba;
        } else {
            cr = String.valueOf(total);
            baOut = ba;
        }
        //ADD NEW TRANSACTION
        try {
            // cr and da are never empty at this point, so the phone number is the real guard.
            // Without it nothing is written and no message is shown.
            if (!cr.isEmpty() && !da.isEmpty() && MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                DatabaseReference rootDbRef = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus);
                DatabaseReference businessDbRef = rootDbRef.child("Business");
                String noteStr = etNote.getText().toString().trim();
                String billStr = edtBill.getText().toString().trim();
                // The bill number is folded into the note. Note "Rice" with bill "77" is stored as
                // "Rice_bill_77".
                if (!billStr.isEmpty()) {
                    noteStr = noteStr + "_bill_" + billStr;
                }
                // An existing entry date is kept. Only a missing one is rebuilt from the date and
                // time fields.
                if (cDate == null || cDate.isEmpty()) {
                    cDate = date.trim() + " " + time.trim();
                }
                date_time = current_date_time();
                if (tType.equals("edit")) {  // TRX UPDATE
                    String clientTrxFbId = null;
                    String pushKey = null;
                    int updated;
                    if (partyId != null && !partyId.isEmpty()) { //PARTY PRESENT
                        if (prePartyId != null && !prePartyId.isEmpty()) {  //PARTY PRESENT BEFORE
                            // The old party link is tombstoned with deleteTime. The same
                            // deleteTime is then passed to updateStock, so both records carry one
                            // timestamp.
                            if (!partyId.equals(prePartyId)) { //SELECTED OTHER PARTY IN UPDATE
                                String deleteTime = current_date_time();
                                //ADD PREVIOUS PATH IN DELETE TOMBSTONE & DELETE TRX
                                try {
                                    MyApplication.DA.permanentDeleteTransactionStatusFromCah(localPath, deleteTime);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                //END
                                if (partyFbId != null && !partyFbId.isEmpty()) {
                                    // The party transaction reuses the stock entry's key. For fbId
                                    // "item1/Stock/-Nk2" the new path is partyFbId +
                                    // "/Transactions/-Nk2".
                                    String[] fbSplit = fbId.split("/");
                                    pushKey = fbSplit[fbSplit.length - 1];
                                    clientTrxFbId = partyFbId + "/" + "Transactions" + "/" + pushKey;
                                }
                                //UPDATE THIS TRX WITH NEW PARTY PATH
                                updated = MyApplication.DA.updateStock(tId, baIn, baOut, amt, cr, da,
                                        noteStr, cDate, deleteTime, clientTrxFbId, catOfflineId);
                            } else {  //SELECTED SAME PARTY IN UPDATE
                                //UPDATE THIS TRX WITH SAME PATH
                                updated = MyApplication.DA.updateStock(tId, baIn, baOut, amt, cr, da,
                                        noteStr, cDate, date_time, localPath, catOfflineId);
                            }
                        } else { //NO PARTY BEFORE
                            if (partyFbId != null && !partyFbId.isEmpty()) {
                                String[] fbSplit = fbId.split("/");
                                clientTrxFbId = partyFbId + "/" + "Transactions" + "/" + fbSplit[fbSplit.length - 1];
                            }
                            updated = MyApplication.DA.updateStock(tId, baIn, baOut, amt, cr, da,
                                    noteStr, cDate, date_time, clientTrxFbId, catOfflineId);
                        }
                    } else {
                        // checkParty is false when the party was removed, true when one was newly
                        // selected, and null when neither happened.
                        Boolean checkParty = null;
                        if (partyRemoved) {
                            checkParty = false;
                            //ADD THIS TRX IN DELETE TOMBSTONE
                            try {
                                MyApplication.DA.permanentDeleteTransactionStatusFromCah(localPath, date_time);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            //END
                        } else {
                            if (partySelected)
                                checkParty = true;
                        }

                        if (checkParty != null && checkParty) { //PARTY SELECTED IN UPDATE
                            String businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                            // Migrated users get a locally generated id, others a Firebase push
                            // key. That one key names both the client node and the client's
                            // transaction.
                            if (SharedPreferenceClass.getBooleanValue( "isMigrated", false)) {
                                pushKey = newOfflineId();
                            } else {
                                pushKey = businessDbRef.child(businessFbId).child("Clients").push().getKey();
                            }
                            String partyFbId = businessFbId + "/" + "Clients" + "/" + pushKey;
                            long id = MyApplication.DA.insertClient(MyApplication.business_id, 0,
                                    tvParty.getText().toString().trim(), partyFbId, date_time, partyPhone,
                                    MyApplication.serverTime, pushKey);
                            if (id != -1) {
                                // clientCount of 0 means this is the user's first client, so the
                                // one-time event fires.
                                if(clientCount == 0){
                                    logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                    logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                                }
                                this.partyId = String.valueOf(id);
                                this.partyFbId = partyFbId;
                                clientTrxFbId = partyFbId + "/" + "Transactions" + "/" + pushKey;
                            }

                            // The entry was linked to another party before, so that old link is
                            // tombstoned.
                            if (prePartyId != null && !prePartyId.isEmpty()) {
                                //ADD THIS TRX IN DELETE TOMBSTONE
                                try {
                                    MyApplication.DA.permanentDeleteTransactionStatusFromCah(localPath, date_time);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                //END
                            }
                        }

                        updated = MyApplication.DA.updateStock(tId, baIn, baOut, amt, cr, da,
                                noteStr, cDate, date_time, clientTrxFbId, catOfflineId);
                    }
                    // A new party link inserts a party transaction. An unchanged link updates the
                    // cash row at localPath. With no party, nothing party-side is written.
                    if (updated > 0) {
                        if (partyId != null && !partyId.isEmpty()) {
                            if (clientTrxFbId != null) {
                                long pTrxId = MyApplication.DA.insertTransaction(partyId, cr, da, noteStr,
                                        cDate, clientTrxFbId, this.fbId, date_time, MyApplication.serverTime,
                                        pushKey, "");

                                if (pTrxId != -1) {
                                    try {
                                        // The balance is recomputed from all of the party's
                                        // transactions after the insert. A failure here is logged
                                        // and does not undo the insert.
                                        double balance = MyApplication.DA.getTotalBalance(partyId);
                                        MyApplication.DA.updateCustomerBalance(partyId, balance, date_time);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    partyTrxId = pTrxId + "";
                                    // From here on, localPath points to the party transaction just
                                    // created.
                                    localPath = clientTrxFbId;
                                    if (tColor.equals("green")) {
                                        logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, Double.parseDouble(da));
                                        logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                                    } else {
                                        logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, Double.parseDouble(cr));
                                        logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                    }
                                }
                            } else {
                                MyApplication.DA.updateTrxCash(localPath, cr, da, noteStr, cDate, date_time);
                            }
                        }

                        // Images are attached only when the entry's Firebase path is known.
                        if (imageList.size() > 0 && fbId != null && !fbId.isEmpty()) {
                            if (partyTrxId != null && !partyTrxId.isEmpty()) {
                                Long.parseLong(partyTrxId);
                            }

                            // VERSION_CODES.R is API 30, which takes its own image-saving path.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                                saveImagesPathAndroidR(Integer.parseInt(tId), fbId, date_time, businessDbRef);
                            } else {
                                saveImagesPath(Integer.parseInt(tId), fbId, date_time, businessDbRef);
                            }
                        }

                        if (isNewAudio && audioFilePath != null) {
                            saveWavFileToAppFolder(Integer.parseInt(tId), fbId, date_time, businessDbRef);
                        }
                        logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                        logAdjustEvent("uveavk",MyApplication.phone_without_plus);
                        // Hiding Save and blocking back keeps a second tap from saving the entry
                        // twice.
                        btnSave.setVisibility(View.GONE);
                        canGoBack = false;
                        MyApplication.goBack = true;
                        completeTrx(amt, cr, da, tId, etNote.getText().toString().trim(),
                                edtBill.getText().toString().trim(), "", date_time);
                    } else {
                        Toast.makeText(this, "Entry not updated!", Toast.LENGTH_SHORT).show();
                        saved = false;
                    }
                } else {
                    // This local fbId shadows the field, so the new-entry path never changes
                    // this.fbId.
                    String fbId = null;
                    if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                        String itemFbId = MyApplication.DA.getItemFbId(itemId);
                        // A new entry needs the item's Firebase id. Without it nothing is saved
                        // and no message is shown.
                        if (itemFbId != null && !itemFbId.isEmpty()) {
                            if (SharedPreferenceClass.getBooleanValue( "isMigrated", false)) {
                                fbId = newOfflineId();
                            } else {
                                fbId = businessDbRef.child(itemFbId).child("Stock").push().getKey();
                            }
                            if (fbId != null && !fbId.isEmpty()) {
                                if (partySelected) {
                                    String businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                    // The new client node shares the stock entry's key, giving
                                    // businessFbId/Clients/<fbId>.
                                    String partyFbId = businessFbId + "/" + "Clients" + "/" + fbId;
                                    long clientId = MyApplication.DA.insertClient(MyApplication.business_id, 0,
                                            tvParty.getText().toString().trim(), partyFbId, date_time,
                                            partyPhone, MyApplication.serverTime, fbId);
                                    if (clientId != -1) {
                                        if(clientCount == 0){
                                            logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                            logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                                        }
                                        partyId = String.valueOf(clientId);
                                        this.partyFbId = partyFbId;
                                    }
                                }
                                // The stock path and the party transaction path end in the same
                                // key, so the two records stay paired.
                                String path = itemFbId + "/" + "Stock" + "/" + fbId;
                                String clientTrxFbId = null;
                                // this.partyFbId may also come from a party chosen before this
                                // save, not only from the client created above.
                                if (this.partyFbId != null && !this.partyFbId.isEmpty()) {
                                    clientTrxFbId = this.partyFbId + "/" + "Transactions" + "/" + fbId;
                                }
                                long id = MyApplication.DA.insertStock(itemId, baIn, baOut, amt, cr, da,
                                        noteStr, cDate, path, date_time, clientTrxFbId, "Stock",
                                        MyApplication.serverTime, fbId, catOfflineId);
                                if (id != -1) {
                                    if (clientTrxFbId != null) {
                                        long pTrxId = MyApplication.DA.insertTransaction(partyId, cr, da, noteStr,
                                                cDate, clientTrxFbId, path, date_time, MyApplication.serverTime,
                                                fbId, "");
                                        if (pTrxId != -1) {
                                            try {
                                                double balance = MyApplication.DA.getTotalBalance(partyId);
                                                MyApplication.DA.updateCustomerBalance(partyId, balance, date_time);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            if (tColor.equals("green")) {
                                                logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, Double.parseDouble(da));
                                                logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                                            } else {
                                                logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, Double.parseDouble(cr));
                                                logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                            }
                                        }
                                    }

                                    if (imageList.size() > 0) {
                                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                                            saveImagesPathAndroidR((int) id, path, date_time, businessDbRef);
                                        } else {
                                            saveImagesPath((int) id, path, date_time, businessDbRef);
                                        }
                                    }

                                    if (isNewAudio && audioFilePath != null) {
                                        saveWavFileToAppFolder((int) id, path, date_time, businessDbRef);
                                    }

                                    logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                    logAdjustEvent("uveavk",MyApplication.phone_without_plus);

                                    if (tColor.equals("green")) {
                                        logFirebaseValueEvent("trx_stockIN", MyApplication.phone_without_plus, total);
                                        logAdjustEvent("mk63db", MyApplication.phone_without_plus);
                                    } else {
                                        logFirebaseValueEvent("trx_stockOUT", MyApplication.phone_without_plus, total);
                                        logAdjustEvent("wjo2tg", MyApplication.phone_without_plus);
                                    }

                                    // trxCount is static, so its value is shared by every instance
                                    // of this screen.
                                    if (trxCount == 0) {
                                        logFirebaseEvent("first_trans", MyApplication.phone_without_plus);
                                        logAdjustEvent("kh4k3q", MyApplication.phone_without_plus);
                                    }

                                    btnSave.setVisibility(View.GONE);
                                    canGoBack = false;
                                    completeTrx(amt, cr, da, String.valueOf(id), etNote.getText().toString().trim(),
                                            edtBill.getText().toString().trim(), path, date_time);
                                } else {
                                    Toast.makeText(this, "Entry not saved!", Toast.LENGTH_LONG).show();
                                    saved = false;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during saving lets the user leave the screen again.
            canGoBack = true;
        }
        // Reset unconditionally, whether saving succeeded or failed.
        saved = false;
    }

    public static void forwardOnCreateClick2(StockInOutActivity receiver, View view) {
        receiver._lambda$onCreate$2(view);
    }
}
