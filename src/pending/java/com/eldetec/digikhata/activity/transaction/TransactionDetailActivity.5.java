package com.eldetec.digikhata.activity.transaction;

import android.app.Dialog;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FileDownloadTask;

import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import org.json.JSONObject;

public class TransactionDetailActivity extends ParentClass {

    LottieAnimationView lottieAnimationView;
    private MediaPlayer player;
    private String audioFilePath;
    private ImageView playPauseButton;

    private boolean partySelected;
    private double amount, subAmount;

    String cNames, client_id, client_fbId, cPhone;

    private String id = "", sId = "", fbId = "", local_path = null, notes = null, details = "";
    private String bill = null;
    private ProgressBar audioProgressBar;
    private Handler progressHandler;
    private Runnable progressRunnable;

    private String tDate = "", created_at = "";

    private int  clientCount = -1;

    /**
     * This builds a new MediaPlayer each time. togglePlayPause only calls it while player is null,
     * so later taps pause or resume the same instance.
     */
    private void startPlayback() {
        try {
            player = new MediaPlayer();
            player.setDataSource(audioFilePath);
            // prepare() is synchronous and blocks until the file is ready, so getDuration below is
            // valid.
            player.prepare();
            player.start();
            playPauseButton.setImageResource(R.drawable.pause_svgrepo_com);
            try {
                lottieAnimationView.playAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The bar runs in milliseconds, the same unit as getCurrentPosition.
            audioProgressBar.setMax(player.getDuration());

            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    // This repeats every 100 ms only while playing. Once playback is paused or
                    // finished the loop stops rescheduling itself.
                    if (player != null && player.isPlaying()) {
                        audioProgressBar.setProgress(player.getCurrentPosition());
                        progressHandler.postDelayed(this, 100);
                    }
                }
            };
            progressHandler.post(progressRunnable); // Start the progress updates

            // The player is not released on completion. The next tap takes the start() branch of
            // togglePlayPause, which plays the file again from the beginning.
            player.setOnCompletionListener(mp -> {
                try {
                    lottieAnimationView.cancelAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
            });

        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            player.setOnCompletionListener(mp -> {
                try {
                    lottieAnimationView.cancelAnimation();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
            });
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Marks this transaction as deleted on the server, then re-uploads the owning client's row
     * from the local database. Nothing is sent at all while the user's phone is unknown or empty.
     */
    private void syncDeletedTransactions(String updatedDate) {
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
            DatabaseReference ref = FirebaseDatabase.getInstance().getReference("Users");
            DatabaseReference hopperRef = ref.child(MyApplication.phone_without_plus).child("Business");

            // The transaction is only flagged remotely when it has a server key; the client
            // re-upload below runs either way.
            if (fbId != null && !fbId.isEmpty()) {

                // US format with grouping and at most three fraction digits, with the commas then
                // stripped: 12345.6789 becomes "12,345.679" and then "12345.679". This keeps the
                // server value free of locale separators.
                String sub = NumberFormat.getNumberInstance(Locale.US).format(subAmount).replace(",", "");

                Map<String, Object> parentMap = new HashMap<>();
                String sub1 = NumberFormat.getNumberInstance(Locale.US).format(amount).replace(",", "");
                parentMap.put("amount", sub1);
                parentMap.put("subamount", sub);
                parentMap.put("date", tDate);
                parentMap.put("notes", notes);
                parentMap.put("bill", bill);
                // In updateChildren a null value removes that child, so the stored image key is
                // dropped rather than set to an empty value.
                parentMap.put("image", null);
                // The node is kept and flagged, not removed, so other devices can see the
                // deletion.
                parentMap.put("deleted", true);
                parentMap.put("created_at", created_at);
                // created_at keeps the original time; only updated_at takes the new time.
                parentMap.put("updated_at", updatedDate);

                DatabaseReference cashRef = hopperRef.child(fbId);
                cashRef.updateChildren(parentMap)
                        .addOnSuccessListener(unused -> {
                        });
            }

            Cursor cursorTrx = MyApplication.DA.getClientAndBusinessData(sId);
            if (cursorTrx != null && cursorTrx.getCount() > 0) {
                // This local fbId is the client's key and hides the transaction's fbId field
                // inside this block.
                String fbId = ViewUtils.getCursorString(cursorTrx, "fb_id");
                if (fbId != null && !fbId.isEmpty()) {
                    String cName = cursorTrx.getString(cursorTrx.getColumnIndexOrThrow("name"));
                    if (cName != null && !cName.isEmpty()) {

                        String cPhone = cursorTrx.getString(cursorTrx.getColumnIndexOrThrow("phone"));
                        String amount = cursorTrx.getString(cursorTrx.getColumnIndexOrThrow("amount"));
                        String subAmount = cursorTrx.getString(cursorTrx.getColumnIndexOrThrow("subamount"));
                        // The address is read from the "status" column and parsed below as JSON.
                        String cAddress = cursorTrx.getString(cursorTrx.getColumnIndexOrThrow("status"));
                        String cPayDate = cursorTrx.getString(cursorTrx.getColumnIndexOrThrow("paydate"));
                        String cNote = cursorTrx.getString(cursorTrx.getColumnIndexOrThrow("notification"));
                        String cDate2 = cursorTrx.getString(cursorTrx.getColumnIndexOrThrow("created_at"));
                        String cDate = cursorTrx.getString(cursorTrx.getColumnIndexOrThrow("updated_at"));
                        // storage_path may be absent from the cursor; getColumnIndexOrThrow then
                        // throws and the path stays null.
                        String cPath = null;
                        try {
                            cPath = cursorTrx.getString(cursorTrx.getColumnIndexOrThrow("storage_path"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The type falls back to 0 when the column is missing or unreadable.
                        int cType = 0;
                        try {
                            cType = cursorTrx.getInt(cursorTrx.getColumnIndexOrThrow("type"));
                        } catch (Exception e) {
                        }

                        String countryCode = null;
                        try {
                            if (cPhone != null && !cPhone.isEmpty()) {
                                // A phone in "code-number" form is split into its two parts, and
                                // the code keeps only its digits: "+44-7700" gives the country
                                // code "44". Any other form goes through formatPhone as one piece.
                                String[] parts = cPhone.split("-");

                                if (parts.length == 2) {
                                    countryCode = parts[0].replaceAll("[^0-9]", "");
                                    cPhone = remove92(parts[1]);
                                    // An empty number part clears the country code as well, so a
                                    // code is never uploaded without a number.
                                    if (cPhone.isEmpty()) {
                                        countryCode = null;
                                        cPhone = null;
                                    }
                                } else {
                                    cPhone = formatPhone(cPhone);
                                    if (cPhone.isEmpty()) {
                                        cPhone = null;
                                    }

                                }
                            } else {
                                cPhone = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String sAddress = null;
                        String span1 = null;
                        String span2 = null;
                        String span3 = null;
                        String span4 = null;
                        String span5 = null;

                        try {
                            if (cAddress != null && !cAddress.isEmpty()) {

                                // Status text containing "you'll" is not parsed, so sAddress and
                                // all parts stay null and their server keys are removed.
                                if (!cAddress.toLowerCase().contains("you'll")) {
                                    // The raw status text stays as the address if it can't be parsed
                                    sAddress = cAddress;
                                    // getString throws on a missing key. The parts already read
                                    // then keep their values, skip the empty-to-null step, and
                                    // sAddress keeps the raw text.
                                    JSONObject jsonObject = new JSONObject(cAddress);
                                    String flat = jsonObject.getString("flat");
                                    span1 = flat;
                                    String landmark = jsonObject.getString("landmark");
                                    span2 = landmark;
                                    String pin = jsonObject.getString("pincode");
                                    span3 = pin;
                                    String city = jsonObject.getString("city");
                                    span4 = city;
                                    String state = jsonObject.getString("state");
                                    span5 = state;
                                    // Parts are joined with single spaces and only the ends are
                                    // trimmed. With flat "A1", city "B" and the rest empty, "A1
                                    // B " becomes "A1   B".
                                    sAddress = flat + " " + landmark + " " + pin + " " + city + " " + state;
                                    sAddress = sAddress.trim();

                                    // Empty parts become null so updateChildren deletes those keys
                                    // instead of storing empty strings.
                                    if (span1.isEmpty()) {
                                        span1 = null;
                                    }
                                    if (span2.isEmpty()) {
                                        span2 = null;
                                    }
                                    if (span3.isEmpty()) {
                                        span3 = null;
                                    }
                                    if (span4.isEmpty()) {
                                        span4 = null;
                                    }
                                    if (span5.isEmpty()) {
                                        span5 = null;
                                    }

                                    if (sAddress.isEmpty()) {
                                        sAddress = null;
                                    }
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // Null values in this map, such as the phone, country code or address
                        // parts, delete those keys on the client node.
                        DatabaseReference database = FirebaseDatabase.getInstance().getReference();
                        DatabaseReference mReference = database.child("Users");
                        DatabaseReference nReference = mReference.child(MyApplication.phone_without_plus).child("Business");
                        Map<String, Object> children = new HashMap<>();
                        children.put("name", cName);
                        children.put("phone", cPhone);
                        children.put("amount", amount);
                        children.put("subamount", subAmount);
                        children.put("paydate", cPayDate);
                        children.put("address", sAddress);
                        children.put("notification", cNote);
                        children.put("updated_at", cDate);
                        children.put("created_at", cDate2);
                        children.put("type", cType);
                        children.put("country_code", countryCode);
                        children.put("sPath", cPath);
                        children.put("house", span1);
                        children.put("nearby", span2);
                        children.put("postcode", span3);
                        children.put("city", span4);
                        children.put("province", span5);

                        DatabaseReference rootReference = nReference.child(fbId);
                        rootReference.updateChildren(children).addOnSuccessListener(unused -> {
                        });
                    }
                }
            }
        }
    }

    /**
     * Static forwarders; each one only calls the matching instance method on the given activity.
     */
    public static void dispatchAudioDownload(TransactionDetailActivity activity, File file, FileDownloadTask.TaskSnapshot snapshot) {
        activity.handleAudioDownload(file, snapshot);
    }

    /**
     * Three states: no player yet starts fresh playback, playing pauses, and paused or completed
     * resumes.
     */
    private void togglePlayPause() {
        if (player == null) {
            // Start playing the audio if it hasn't been played yet
            startPlayback();
        } else if (player.isPlaying()) {
            try {
                lottieAnimationView.cancelAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
            player.pause();
            playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
        } else {
            try {
                lottieAnimationView.playAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
            player.start();
            playPauseButton.setImageResource(R.drawable.pause_svgrepo_com);
        }
    }

    public static void dispatchCreateClick8(TransactionDetailActivity activity, View view) {
        activity.onCreateClick8(view);
    }

    public static void dispatchCreateClick12(TransactionDetailActivity activity, View view) {
        activity.onCreateClick12(view);
    }

    public static void dispatchPlaybackCompleted(TransactionDetailActivity activity, MediaPlayer player) {
        activity.onPlaybackCompleted(player);
    }

    public static void dispatchCreateClick4(TransactionDetailActivity activity, View view) {
        activity.onCreateClick4(view);
    }

    public static void dispatchDeleteDialogClick(Dialog dialog, View view) {
        confirmDeleteDialog(dialog, view);
    }

    public static void dispatchPdfDownloadFailed(TransactionDetailActivity activity, ImageModel model, int layoutPosition, int pos, Exception e) {
        activity.onPdfDownloadFailed(model, layoutPosition, pos, e);
    }

    /**
     * An entryType containing "gave" edits the existing row in place. Any other value re-files it
     * as a new transaction under a client, which may be created here, and retires the old row.
     */
    public void SwitchEntry(String entryType) {
        String date = current_date_time();
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference("Users");
        DatabaseReference hopperRef = ref.child(MyApplication.phone_without_plus).child("Business");

        String given = entryType;
        if (given != null && given.contains("gave")) {
            // subAmount is passed before amount here, the opposite order from the
            // updateTrxDoubleEntry calls below.
            int ups = MyApplication.DA.updateTrx(id, String.valueOf(subAmount), String.valueOf(amount), details, tDate, date, local_path);
            // Linked entries, stock and sync are touched only when the local update changed a row.
            // Otherwise the screen stays open.
            if (ups > 0) {


                if (local_path != null && !local_path.isEmpty()) {
                    // The substring in local_path decides which linked record is edited along with
                    // this one.
                    if (local_path.contains("CashRegister")) {
                        MyApplication.DA.updateCashEntry(local_path, amount, subAmount, details, tDate, date);
                        MyApplication.DA.updateTrxDoubleEntry(id, String.valueOf(amount), String.valueOf(subAmount), details, tDate, date, local_path);

                        sendCashRegisterToFirebase(MyApplication.DA);

                    } else if (local_path.contains("Transactions")) {
                        // A local_path equal to fbId means the row points at itself, so there is
                        // no paired entry to update.
                        if (!local_path.equals(fbId)) {
                            MyApplication.DA.updateTrxDoubleEntry(id, String.valueOf(amount), String.valueOf(subAmount), details, tDate, date, fbId);

                            MyApplication.DA.updateTrxDoubleEntry(id, String.valueOf(amount), String.valueOf(subAmount), details, tDate, date, local_path);
                        }
                    }
                }

                if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                    for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                        String st = MyApplication.selectedItems.get(i).getStockId();
                        if (st != null && !st.isEmpty()) {
                            String stockBusinessId = MyApplication.selectedItems.get(i).getId();
                            double stockIn = MyApplication.selectedItems.get(i).getStockIN();
                            double stockOut = MyApplication.selectedItems.get(i).getStockOUT();
                            String amount = String.valueOf(MyApplication.selectedItems.get(i).getRate());
                            String outTotal = "0";
                            String inTotal = "0";
                            // Each item's total goes to exactly one side; the other stays "0". A
                            // stock-in above zero books it as in, anything else as out.
                            if (stockIn > 0) {
                                inTotal = String.valueOf(MyApplication.selectedItems.get(i).getTotalAmount());
                            } else {
                                outTotal = String.valueOf(MyApplication.selectedItems.get(i).getTotalAmount());
                            }
                            int sin = MyApplication.DA.updateStockFromLedger(st, String.valueOf(stockOut), String.valueOf(stockIn), amount, inTotal, outTotal, details, tDate, date);

                            if (sin > 0) {
                                try {
                                    // The stock level is recomputed from the ledger after the
                                    // change rather than adjusted by a difference.
                                    double stc = MyApplication.DA.calculateStock(stockBusinessId);
                                    MyApplication.DA.updateStockValueWithTime(stockBusinessId, 0, stc, date);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    sendStockToFirebase(MyApplication.DA);
                }

                sendTransactionToFirebase(MyApplication.DA);

                MyApplication.isChanged = true;
                finish();

            }
        } else {

            // A newly picked party is first inserted as a local client, and its path becomes
            // client_fbId for the transaction below.
            if (partySelected) {
                String businessNode = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                String pushKey = "";
                 // Migrated installs get a locally generated id. Otherwise push().getKey() makes a
                 // unique key on the device without writing anything.
                 if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                    pushKey = newOfflineId();
                } else {
                    pushKey = hopperRef.child(businessNode + "/Clients").push().getKey();
                }
                String pathToTrx = businessNode + "/Clients/" + pushKey;

                long pos = MyApplication.DA.insertClient(MyApplication.business_id, 0, cNames, pathToTrx, date, cPhone,
                        MyApplication.serverTime, pushKey);
                // insertClient returns -1 on failure. client_id and client_fbId then keep their
                // earlier values.
                if (pos != -1) {

                    // clientCount starts at -1, so the first-client events fire only when a count
                    // of exactly 0 was set.
                    if (clientCount == 0){
                        logFirebaseEvent("first_client",MyApplication.phone_without_plus);
                        logAdjustEvent("boi93t",MyApplication.phone_without_plus);
                    }

                    client_id = String.valueOf(pos);
                    client_fbId = pathToTrx;
                }
            }

            if (client_fbId != null && !client_fbId.isEmpty()) {
                String pushKey = "";
                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                    pushKey = newOfflineId();
                } else {
                    pushKey = hopperRef.child(client_fbId + "/Transactions").push().getKey();
                }
                String pathToTrx = null;

                // pathToTrx stays null when no key was obtained.
                if (pushKey != null && !pushKey.isEmpty()) {
                    pathToTrx = client_fbId + "/Transactions/" + pushKey;
                }

                // Cash and other-transaction links drop their old paired entry and keep the old
                // path as the link. Invoice and stock links keep theirs unchanged. Self-linked or
                // unlinked rows link to the new path only when items are selected.
                String locatPath = null;
                if (local_path != null && !local_path.isEmpty()) {
                    if (local_path.contains("CashRegister")) {
                        MyApplication.DA.deleteTrxDoubleEntry(id, local_path, date);
                        locatPath = local_path;
                    } else if (local_path.contains("Invoices")) {
                        locatPath = local_path;
                    } else if (local_path.contains("Stock")) {
                        locatPath = local_path;
                    } else if (local_path.contains("Transactions")) {
                        if (!local_path.equals(fbId)) {
                            MyApplication.DA.deleteTrxDoubleEntry(id, local_path, date);
                            locatPath = local_path;
                        } else {
                            if (MyApplication.selectedItems.size() > 0) {
                                locatPath = pathToTrx;
                            }
                        }
                    } else {
                        if (MyApplication.selectedItems.size() > 0) {
                            locatPath = pathToTrx;
                        }
                    }
                }

                // The new row is inserted before the old one is retired, so a failed insert leaves
                // the original entry in place.
                long upss = MyApplication.DA.insertTransaction(client_id,
                        String.valueOf(amount),
                        String.valueOf(subAmount),
                        notes,
                        tDate,
                        pathToTrx,
                        locatPath,
                        date,
                        MyApplication.serverTime,
                        pushKey,
                        "");
                // -1 means the insert failed. The activity stays open and nothing else is changed.
                if (upss == -1) {
                    Toast.makeText(TransactionDetailActivity.this, "Entry not saved!", Toast.LENGTH_LONG).show();
                } else {
                    if (local_path != null && !local_path.isEmpty()) {
                        if (local_path.contains("CashRegister")) {
                            // The cash entry is repointed from the old transaction to the new one.
                            MyApplication.DA.updateCashPath(local_path, pathToTrx, date);
                            if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                // With items selected, a second transaction is added with amount
                                // and subAmount in swapped argument positions, sharing the same
                                // link.
                                String p2Key = "";
                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                    p2Key = newOfflineId();
                                } else {
                                    p2Key = hopperRef.child(client_fbId + "/Transactions").push().getKey();
                                }

                                if (pushKey != null && !pushKey.isEmpty()) {
                                    String p2thToTrx = client_fbId + "/Transactions/" + p2Key;
                                    MyApplication.DA.insertTransaction(client_id,
                                            String.valueOf(subAmount),
                                            String.valueOf(amount),
                                            notes,
                                            tDate,
                                            p2thToTrx,
                                            locatPath,
                                            date,
                                            MyApplication.serverTime,
                                            p2Key,
                                            "");
                                }
                            }
                            sendCashRegisterToFirebase(MyApplication.DA);
                        } else if (local_path.contains("Invoices")) {

                            MyApplication.DA.updateInvoicePath(local_path, pathToTrx, date);

                            sendInvoiceToFirebase(MyApplication.DA);
                        } else if (local_path.contains("Stock")) {
                            if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                    String st = MyApplication.selectedItems.get(i).getStockId();
                                    if (st != null && !st.isEmpty()) {
                                        MyApplication.DA.updateStockLocalPath(st, pathToTrx, null, date);
                                    }
                                }

                                sendStockToFirebase(MyApplication.DA);
                            }
                        } else if (local_path.contains("Transactions")) {
                            if (!local_path.equals(fbId)) {

                                // The paired transaction is repointed to the new path before its
                                // stock items are relinked below.
                                MyApplication.DA.updateTransactionPath(local_path, pathToTrx, date);
                                if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                    String p2Key = "";
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        p2Key = newOfflineId();
                                    } else {
                                        p2Key = hopperRef.child(client_fbId + "/Transactions").push().getKey();
                                    }
                                    if (pushKey != null && !pushKey.isEmpty()) {
                                        String p2thToTrx = client_fbId + "/Transactions/" + p2Key;
                                        MyApplication.DA.insertTransaction(client_id,
                                                "" + subAmount,
                                                String.valueOf(amount),
                                                notes,
                                                tDate,
                                                p2thToTrx,
                                                locatPath,
                                                date,
                                                MyApplication.serverTime,
                                                p2Key,
                                                "");
                                    }
                                }
                            }

                            if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                    String st = MyApplication.selectedItems.get(i).getStockId();
                                    if (st != null && !st.isEmpty()) {
                                        MyApplication.DA.updateStockLocalPath(st, pathToTrx, null, date);
                                    }
                                }

                                sendStockToFirebase(MyApplication.DA);
                            }

                        }
                    }

                    // The old row is retired only after the new row was saved.
                    MyApplication.DA.permanentDeleteTransactionStatus(id, date);
                    sendClientToFirebase(MyApplication.DA);
                    sendTransactionToFirebase(MyApplication.DA);

                    MyApplication.isChanged = true;
                    finish();
                }
            }
        }
    }
}
