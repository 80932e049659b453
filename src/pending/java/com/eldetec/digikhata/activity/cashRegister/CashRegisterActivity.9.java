package com.eldetec.digikhata.activity.cashRegister;

import android.os.AsyncTask;
import android.support.v4.media.a_2;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.model.CashModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.database.DataSnapshot;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class CashRegisterActivity extends ParentClass {

    private String bId = "";
    private boolean cashAdded = false;

    public boolean Lock = false;

    private boolean isCountDownload;

    private String defaultLocalPath = "";

    @Override
    public void onTrimMemory(int level) {
        // Raised when the app's UI is no longer visible. Lock is then set if a passcode (stored as
        // the string "true") or fingerprint unlock is enabled.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String LockScreen = EnablePassCodeActivty.getPREF_PassCodeEnabled(CashRegisterActivity.this);
            boolean isFp_enable = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (LockScreen.equals("true") || isFp_enable) {
                Lock = true;
            }
        }
    }


    /**
     * Processes one CashRegister snapshot off the main thread. It inserts new entries, updates
     * changed ones and applies delete flags and images. As an inner class it holds a reference to
     * the activity for the whole task.
     */
    public class CashSync extends AsyncTask<Void, Void, Void> {

        private DataSnapshot snapshot;

        public CashSync(DataSnapshot dSnapshot) {
            snapshot = dSnapshot;
        }

        @Override
        public Void doInBackground(Void... unused) {
            try {
                if (isCountDownload) {
                    int cashDataBytes = SharedPreferenceClass.getIntegerValue("cashData", 0);
                    // Java strings hold two bytes per char, so the running total grows by twice
                    // the snapshot's text length. A 500-character snapshot adds 1000. A failure
                    // here is only logged and never stops the sync below.
                    cashDataBytes = cashDataBytes + (snapshot.toString().length() * 2);
                    SharedPreferenceClass.setIntegerValue("cashData", cashDataBytes);
                }
            } catch (Exception w) {
                w.printStackTrace();
            }


            String synchBusinessFBID = MyApplication.DA.getBusinessFbId(bId);

            // Without a business id nothing is synced, but onPostExecute still reloads the list
            // and sets cashAdded.
            if (synchBusinessFBID != null) {
                if (!synchBusinessFBID.isEmpty()) {
                    for (DataSnapshot cash : snapshot.getChildren()) {

                        String cashKeyFB = cash.getKey();

                        if (cashKeyFB != null) {
                            if (!cashKeyFB.isEmpty()) {

                                String cashINstr = "", cashOUTstr = "", notes = "", bill = "", imageStoragePath = "";
                                String entryDate = "", createdAt = "", updatedAt = "";
                                if (cash.hasChild("cashIN")) {
                                    cashINstr = ViewUtils.getSnapshotValue(cash, "cashIN");
                                }
                                if (cash.hasChild("cashOUT")) {
                                    cashOUTstr = ViewUtils.getSnapshotValue(cash, "cashOUT");
                                }
                                if (cash.hasChild("entryDate")) {
                                    entryDate = ViewUtils.getSnapshotValue(cash, "entryDate");
                                } else {
                                    entryDate = current_date_time();
                                }
                                if (cash.hasChild("notes")) {
                                    notes = ViewUtils.getSnapshotValue(cash, "notes");
                                }
                                if (cash.hasChild("bill")) {
                                    bill = ViewUtils.getSnapshotValue(cash, "bill");
                                }
                                if (cash.hasChild("created_at")) {
                                    createdAt = ViewUtils.getSnapshotValue(cash, "created_at");
                                } else {
                                    createdAt = current_date_time();
                                }
                                if (cash.hasChild("updated_at")) {
                                    updatedAt = ViewUtils.getSnapshotValue(cash, "updated_at");
                                } else {
                                    // A record without updated_at takes its created_at, which
                                    // itself may have just been set to the current time.
                                    updatedAt = createdAt;
                                }
                                if (cash.hasChild("ref")) {
                                    imageStoragePath = ViewUtils.getSnapshotValue(cash, "ref");
                                }
                                // The bill reference travels inside notes after the "_bill_"
                                // marker. With no notes, bill "b1" gives notes "_bill_b1".
                                if (bill != null) {
                                    if (!bill.isEmpty()) {
                                        if (notes != null) {
                                            if (!notes.isEmpty()) {
                                                notes = a_2.D(notes, "_bill_", bill);
                                            } else {
                                                notes = "_bill_".concat(bill);
                                            }
                                        } else {
                                            notes = "_bill_".concat(bill);
                                        }
                                    }
                                }

                                // The lookup key must be built exactly as fbaseId is built before
                                // insertion. That way an entry inserted on one sync is found as
                                // existing on the next one, instead of being inserted again.
                                String FirebaseId = a_2.D(synchBusinessFBID, "/CashRegister/", cashKeyFB);
                                ArrayList<CashModel> updateTransactionModels = MyApplication.DA.cashRegisterWithFB_ID(FirebaseId);
                                // update transaction
                                if (updateTransactionModels != null && updateTransactionModels.size() > 0) {

                                    try {
                                        // pDel wins over deleted. A record with neither flag goes
                                        // through the third call on every sync. A failure here is
                                        // only logged, so the amounts and images below are still
                                        // processed.
                                        if (cash.hasChild("pDel")) {
                                            MyApplication.DA.updatePermanentDeleteCashEntry(FirebaseId);
                                        } else if (cash.hasChild("deleted")) {
                                            MyApplication.DA.updateDeletedCashEntry(FirebaseId);
                                        } else {
                                            MyApplication.DA.changeDeleteStatusOfCashEntry(FirebaseId);
                                        }
                                    } catch (Exception k) {
                                        k.printStackTrace();
                                    }


                                    // Everything except digits and dots is removed, so "1,250.50 "
                                    // becomes "1250.50". The same cleanup is repeated in the
                                    // insert branch so that both paths parse alike.
                                    cashINstr = cashINstr.trim();
                                    cashINstr = cashINstr.replaceAll("[^0-9.]", "");

                                    cashOUTstr = cashOUTstr.trim();
                                    cashOUTstr = cashOUTstr.replaceAll("[^0-9.]", "");

                                    // A record missing either amount keeps it as "", so its
                                    // amounts are left unchanged, though its images are still
                                    // processed.
                                    if (!cashINstr.isEmpty() && !cashOUTstr.isEmpty()) {

                                        // The comparison below is done on strings, so the remote
                                        // amounts must already be stripped to digits and dots.
                                        double cashInOld = updateTransactionModels.get(0).getCashIN();
                                        double cashOutOld = updateTransactionModels.get(0).getCashOUT();
                                        String cashIN_str = androidx.recyclerview.widget.a_2.o(Locale.US, cashInOld, ",", "");
                                        String cashOUT_str = androidx.recyclerview.widget.a_2.o(Locale.US, cashOutOld, ",", "");

                                        String localStoragePath = "";
                                        if (updateTransactionModels.get(0).getLocalPath() != null) {
                                            localStoragePath = updateTransactionModels.get(0).getLocalPath();
                                        }

                                        //update transaction entry only when it has modification
                                        if (!cashINstr.equals(cashIN_str) || !cashOUTstr.equals(cashOUT_str)
                                                || !notes.equals(updateTransactionModels.get(0).getDetails())
                                                || !entryDate.equals(updateTransactionModels.get(0).getEntryDate())
                                                || !imageStoragePath.equals(localStoragePath)
                                                || !createdAt.equals(updateTransactionModels.get(0).getCreated_at())
                                                || !updatedAt.equals(updateTransactionModels.get(0).getUpdated_at())) {

                                            double cashIN = Double.parseDouble(cashINstr);
                                            double cashOUT = Double.parseDouble(cashOUTstr);

                                            MyApplication.DA.updateCashEntryWithFirebase(updateTransactionModels.get(0).getId(), cashIN, cashOUT, entryDate, notes, createdAt, updatedAt, imageStoragePath);

                                        }
                                    }

                                    //part of images
                                    try {
                                        // Remote images are matched to known ones by storage path,
                                        // not by key. A known path flagged deleted is marked
                                        // deleted, an unknown path without the flag is added, and
                                        // every other case is left alone.
                                        if (cash.hasChild("Images")) {
                                            ArrayList<ImageModel> imagesList = MyApplication.DA.getTrxImages(FirebaseId);
                                            for (DataSnapshot issueSnapshot : cash.child("Images").getChildren()) {

                                                String imagePath = FirebaseId + "/Images/" + issueSnapshot.getKey();
                                                String storagePath = null;
                                                if (issueSnapshot.hasChild("sPath")) {
                                                    // If one image throws, the catch below ends image
                                                    // handling for this entry only. The images after it
                                                    // are skipped until the next sync, while other
                                                    // entries continue.
                                                    storagePath = issueSnapshot.child("sPath").getValue().toString();
                                                }
                                                if (storagePath != null) {
                                                    if (!storagePath.isEmpty()) {
                                                        int index = -1;

                                                        for (int i = 0; i < imagesList.size(); i++) {
                                                            if (storagePath.equals(imagesList.get(i).getStorage_path())) {
                                                                index = i;
                                                                break;
                                                            }
                                                        }
                                                        if (index > -1) {                           // delete images
                                                            if (issueSnapshot.hasChild("deleted")) {
                                                                MyApplication.DA.updateTransactionImagesDelete(imagesList.get(index).getId());
                                                            }
                                                        } else {
                                                            if (!issueSnapshot.hasChild("deleted")) {
                                                                // The stored entry id is a string, so it is parsed
                                                                // back to an int for the image row.
                                                                MyApplication.DA.insertTransactionImagesFromFirebase(Integer.parseInt(updateTransactionModels.get(0).getId()), storagePath, imagePath, true, createdAt);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    //add transaction
                                } else {
                                    // check deleted trans or not
                                    String pDeletion = "false";
                                    if (cash.hasChild("pDel")) {
                                        pDeletion = "true";
                                    }

                                    cashINstr = cashINstr.trim();
                                    cashINstr = cashINstr.replaceAll("[^0-9.]", "");

                                    cashOUTstr = cashOUTstr.trim();
                                    cashOUTstr = cashOUTstr.replaceAll("[^0-9.]", "");

                                    if (!cashINstr.isEmpty() && !cashOUTstr.isEmpty() && pDeletion.equals("false")) {

                                        String fbaseId = a_2.D(synchBusinessFBID, "/CashRegister/", cashKeyFB);

                                        double cashIN = Double.parseDouble(cashINstr);
                                        double cashOUT = Double.parseDouble(cashOUTstr);
                                        long entry_id;
                                        if (cash.hasChild("deleted")) {
                                            entry_id = MyApplication.DA.insertCashEntriesFromFirebase(bId, entryDate, cashIN, cashOUT, notes, fbaseId, createdAt, updatedAt, imageStoragePath, true);
                                        } else {
                                            entry_id = MyApplication.DA.insertCashEntriesFromFirebase(bId, entryDate, cashIN, cashOUT, notes, fbaseId, createdAt, updatedAt, imageStoragePath, false);
                                        }

                                        // Only a non-negative id is used for attaching images. The
                                        // id is narrowed to int when passed on.
                                        if (entry_id > -1 && cash.hasChild("Images")) {
                                            Iterator iterator = BusinessUtils.getChildrenIterator(cash, "Images");
                                            while (iterator.hasNext()) {
                                                DataSnapshot i = (DataSnapshot) iterator.next();
                                                // On a fresh insert, images without a storage path
                                                // or flagged deleted are skipped.
                                                if (i.hasChild("sPath") && !i.hasChild("deleted")) {
                                                    String keyUploaded = i.getKey();

                                                    String storagePath = ViewUtils.getSnapshotValue(i, "sPath");
                                                    if (!storagePath.isEmpty()) {
                                                        String firebase_path = a_2.D(fbaseId, "/Images/", keyUploaded);

                                                        try {
                                                            MyApplication.DA.insertTransactionImagesFromFirebase((int) entry_id, storagePath, firebase_path, true, createdAt);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }

                    }

                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // This runs on the main thread after the background work, so the list reload sees
            // every row written above. cashAdded is set only after the reload has been started.
            if (MyApplication.loadDataOnBG) {
                GetDataOnExecutor();
            } else {
                fetchListFromDB();
            }

            cashAdded = true;
        }
    }
}
