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
 * Handles the read of the account node at val$reference. It clears local tables and creates a
 * local user row. It then either restores data from the snapshot or creates a fresh remote
 * profile.
 */
class NewOTPActivity$28 implements ValueEventListener {
   final NewOTPActivity this$0;
   final DatabaseReference val$reference;

   public NewOTPActivity$28(NewOTPActivity activity, DatabaseReference reference) {
      this.this$0 = activity;
      this.val$reference = reference;
   }

   // Success callback of the new user's profile update
   public static void onProfileUpdated(Void result) {
      markCreatedTime(result);
   }

   private static void markCreatedTime(Void result) {
      SharedPreferenceClass.setBooleanValue("createdTime", true);
   }

   @Override
   public void onDataChange(@NonNull DataSnapshot snapshot) {
      this.this$0.logFirebaseEvent("login", this.this$0.entered_number.replace("+", ""));

      try {
         // Local tables are cleared before newUser so the new login doesn't mix with earlier rows.
         // A failure is only logged and login carries on.
         MyApplication.DA.deleteTables();
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         if (this.this$0.isCountDownload) {
            // Adds the snapshot's string length to the running "loginData" total. For example, a
            // snapshot printing as 1200 characters adds 1200.
            SharedPreferenceClass.setIntegerValue("loginData",
                    SharedPreferenceClass.getIntegerValue("loginData", 0) + snapshot.toString().length());
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      long userId = MyApplication.DA.newUser(this.this$0.entered_number);
      // -1 means the local user wasn't created. The dialog is closed so the screen isn't left
      // blocked.
      if (userId == -1L) {
         if (this.this$0.progressDialog.isShowing()) {
            this.this$0.progressDialog.dismiss();
         }

         Toast.makeText(this.this$0, "Something went wrong!", Toast.LENGTH_SHORT).show();
      } else {
         SharedPreferenceClass.setBooleanValue("MultipleNumbers", true);
         SharedPreferenceClass.setLongValue("user_id", userId);
         // Narrowing cast: ids above Integer.MAX_VALUE would wrap.
         MyApplication.user_id = (int)userId;
         if (snapshot.exists()) {
            SharedPreferenceClass.setBooleanValue("notification_null", true);
            SharedPreferenceClass.setBooleanValue("bussniess_check", false);
            SharedPreferenceClass.setValue("new", "");
            this.this$0.new SaveData(snapshot).execute(new Void[0]);
         } else {
            SharedPreferenceClass.setValue("phone", this.this$0.entered_number);
            SharedPreferenceClass.setValue("device_login_date", this.this$0.current_date_time());
            NewOTPActivity activity = this.this$0;
            activity.logFirebaseEvent("first_login", activity.entered_number.replace("+", ""));
            String now = this.this$0.current_date_time();
            HashMap<String, Object> values = new HashMap<>();
            values.put("phone", this.this$0.entered_number);
            values.put("created_at", now);
            values.put("updated_at", now);
            SharedPreferenceClass.setValue("user_created_at", now);
            // goToUserNameActivity runs without waiting for this write. created_at and updated_at
            // share one timestamp.
            this.val$reference.updateChildren(values).addOnSuccessListener(new NetworkCheckRunnable(0));
            this.this$0.goToUserNameActivity();
         }
      }

   }

   @Override
   public void onCancelled(@NonNull DatabaseError error) {
      if (this.this$0.progressDialog.isShowing()) {
         this.this$0.progressDialog.dismiss();
      }

      Toast.makeText(this.this$0, error.getMessage(), Toast.LENGTH_SHORT).show();
   }
}
