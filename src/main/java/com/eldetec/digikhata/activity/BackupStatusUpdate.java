/*
 * Refreshes the backup screen's status after a backup attempt. It closes the progress dialog, then
 * asks MyApplication.DA how many records remain unsynced, using the stored isMigrated flag. With
 * none left, it records the backup time and shows the backed-up state; if stopAutoBackup is set,
 * it also clears the user's matchingIds entry in Firebase before resetting that flag. Otherwise it
 * shows the not-backed-up state with the pending count.
 */
package com.eldetec.digikhata.activity;

import android.graphics.Color;
import android.view.View;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.database.FirebaseDatabase;

class BackupStatusUpdate implements Runnable {
        final BackupActivity backupActivity;
        
        public BackupStatusUpdate(BackupActivity backupActivity) {
            this.backupActivity = backupActivity;
        }
        
        /**
         * Performs the same reset as the success callback in run, shaped to match a listener that
         * takes Void.
         */
        static void resetAutoBackupFlag(Void unused) {
            SharedPreferenceClass.setBooleanValue("stopAutoBackup", false);
        }

        public void run() {
            try {
                // Any exception from dismissing is only logged, so the status update still runs.
                if (this.backupActivity.progressDialog.isShowing()) {
                    this.backupActivity.progressDialog.dismiss();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            
            if (MyApplication.DA.getCountOfNotSynced(SharedPreferenceClass.getBooleanValue("isMigrated", false)) == 0) {
                SharedPreferenceClass.setBooleanValue("isReverted", false);
                // The same timestamp is stored as timeBackup and reformatted for display, while
                // noBackUpTime keeps epoch milliseconds.
                String dateBackUp = this.backupActivity.current_date_time();
                SharedPreferenceClass.setValue("timeBackup", dateBackUp);
                SharedPreferenceClass.setLongValue("noBackUpTime", System.currentTimeMillis());
                String showDate = this.backupActivity.dateFormat("yyyy-MM-dd HH:mm:ss", "hh:mm aa MMM dd, yyyy", dateBackUp);
                this.backupActivity.backupTime.setText(showDate);
                this.backupActivity.tv_status.setTextColor(Color.parseColor("#008000"));
                this.backupActivity.tv_status.setText(R.string.backup);
                this.backupActivity.btnBackup.setVisibility(View.INVISIBLE);
                this.backupActivity.linearCount.setVisibility(View.GONE);
                
                if (SharedPreferenceClass.getBooleanValue("stopAutoBackup", false)) {
                    // The flag is cleared only after Firebase reports the removal succeeded, so a
                    // failed write leaves it set.
                    FirebaseDatabase.getInstance().getReference("Users")
                        .child(MyApplication.phone_without_plus)
                        .child("matchingIds")
                        .setValue(null)
                        .addOnSuccessListener(unused ->
                                SharedPreferenceClass.setBooleanValue("stopAutoBackup", false));
                }
            }
            else {
                this.backupActivity.tv_status.setTextColor(Color.parseColor("#b30000"));
                this.backupActivity.tv_status.setText(R.string.not_backup);
                this.backupActivity.btnBackup.setVisibility(View.VISIBLE);
                
                try {
                    // A failure while counting or showing pending records is logged and leaves
                    // linearCount's visibility unchanged.
                    this.backupActivity.tvCount.setText(MyApplication.DA.getDataCount(SharedPreferenceClass.getBooleanValue("isMigrated", false)));
                    this.backupActivity.linearCount.setVisibility(View.VISIBLE);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
