/*
 * Handles the one read of an account node after OTP login, using state held on NewOTPActivity: the
 * entered number, the progress dialog and the isCountDownload flag. A local user row for the
 * number is created first, and its id goes to preferences and MyApplication.user_id before either
 * branch runs. An existing account is restored by the activity's SaveData task. A new account gets
 * its phone and timestamps merged remotely and moves straight on to the username screen.
 */
package com.eldetec.digikhata.activity.verification;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

/**
 * Handles the read of the account node at reference. It clears local tables and creates a
 * local user row. It then either restores data from the snapshot or creates a fresh remote
 * profile.
 */
class LoginAccountListener implements ValueEventListener {
   final NewOTPActivity activity;
   final DatabaseReference reference;

   public LoginAccountListener(NewOTPActivity activity, DatabaseReference reference) {
      this.activity = activity;
      this.reference = reference;
   }

   // Success callback of the new user's profile update
   public static void onProfileUpdated(Void result) {
      markCreatedTime(result);
   }

   /**
    * Ignores its argument and only sets the createdTime preference flag to true.
    */
   private static void markCreatedTime(Void result) {
      SharedPreferenceClass.setBooleanValue("createdTime", true);
   }

   @Override
   public void onDataChange(@NonNull DataSnapshot snapshot) {
      // The logged number drops its plus sign, so +92300 becomes 92300.
      this.activity.logFirebaseEvent("login", this.activity.entered_number.replace("+", ""));

      try {
         // Local tables are cleared before the new user row is made; a failure here is only
         // printed and login carries on.
         MyApplication.DA.deleteTables();
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         // Adds the length of the snapshot's string form to the running loginData total; with 1200
         // stored and a 300-character snapshot it becomes 1500.
         if (this.activity.isCountDownload) {
            SharedPreferenceClass.setIntegerValue("loginData",
                    SharedPreferenceClass.getIntegerValue("loginData", 0) + snapshot.toString().length());
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      long userId = MyApplication.DA.newUser(this.activity.entered_number);
      // -1 is treated as a failed insert: no id or remote data is written, and only the dialog is
      // closed and a toast shown.
      if (userId == -1L) {
         if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
         }

         Toast.makeText(this.activity, "Something went wrong!", Toast.LENGTH_SHORT).show();
      } else {
         SharedPreferenceClass.setBooleanValue("MultipleNumbers", true);
         SharedPreferenceClass.setLongValue("user_id", userId);
         // Narrowed to int, so ids above Integer.MAX_VALUE would wrap.
         MyApplication.user_id = (int)userId;
         if (snapshot.exists()) {
            SharedPreferenceClass.setBooleanValue("notification_null", true);
            SharedPreferenceClass.setBooleanValue("bussniess_check", false);
            SharedPreferenceClass.setValue("new", "");
            this.activity.new SaveData(snapshot).execute(new Void[0]);
         } else {
            SharedPreferenceClass.setValue("phone", this.activity.entered_number);
            SharedPreferenceClass.setValue("device_login_date", this.activity.current_date_time());
            NewOTPActivity activity = this.activity;
            activity.logFirebaseEvent("first_login", activity.entered_number.replace("+", ""));
            // One timestamp feeds created_at, updated_at and user_created_at, so all three match.
            String now = this.activity.current_date_time();
            HashMap<String, Object> values = new HashMap<>();
            values.put("phone", this.activity.entered_number);
            values.put("created_at", now);
            values.put("updated_at", now);
            SharedPreferenceClass.setValue("user_created_at", now);
            // updateChildren merges only these three keys, and the username screen opens without
            // waiting for the write to finish.
            this.reference.updateChildren(values).addOnSuccessListener(new NetworkCheckRunnable(0));
            this.activity.goToUserNameActivity();
         }
      }

   }

   @Override
   public void onCancelled(@NonNull DatabaseError error) {
      if (this.activity.progressDialog.isShowing()) {
         this.activity.progressDialog.dismiss();
      }

      Toast.makeText(this.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
   }
}
