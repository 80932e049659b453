/*
 * Saves a changed phone number when clicked. It builds the number from the code label and the
 * typed digits and validates it. On success it stores the number locally, merges phone and
 * updated_at into the remote node, and calls the activity's loadData with the snapshot and
 * reference given at construction. Empty input marks the field as required, and an invalid number
 * shows a toast.
 */
package com.eldetec.digikhata.activity.verification;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;

class PhoneNumberSaveClickListener implements View.OnClickListener {
   final NewOTPActivity activity;
   final DataSnapshot dataSnapshot;
   final EditText etNumber;
   final DatabaseReference reference;
   final TextView tvcode;

   public PhoneNumberSaveClickListener(NewOTPActivity activity, EditText etNumber, TextView tvcode, DatabaseReference reference, DataSnapshot dataSnapshot) {
      this.activity = activity;
      this.etNumber = etNumber;
      this.tvcode = tvcode;
      this.reference = reference;
      this.dataSnapshot = dataSnapshot;
   }

   // Success callback of the phone number update
   public static void onPhoneUpdated(Void result) {
      markCreatedTime(result);
   }

   /**
    * Ignores its argument and only sets the createdTime preference flag to true.
    */
   private static void markCreatedTime(Void result) {
      SharedPreferenceClass.setBooleanValue("createdTime", true);
   }

   @Override
   public void onClick(View view) {
      String input = androidx.recyclerview.widget.ScreenHelpers.trimmedText(this.etNumber);
      if (!input.isEmpty()) {
         String text = this.tvcode.getText().toString();
         // Only the plus sign is removed, so the label +92 gives 92.
         String countryCode = text;
         if (text.contains("+")) {
            countryCode = text.replace("+", "");
         }

         // Drop a leading zero of the local number
         text = input;
         // Only one zero is removed: input 03001 becomes 3001 and 0030 becomes 030, so with code
         // +92 the first gives 923001.
         if (input.charAt(0) == '0') {
            text = input.substring(1);
         }

         String phone = android.support.v4.media.StringJoins.concat(countryCode, text);
         this.activity.phoneValidation(phone, this.activity.shortnames);
         // Both static flags must be true after phoneValidation; the number is then stored without
         // a plus sign.
         if (MyApplication.isValid && MyApplication.ispossible) {
            SharedPreferenceClass.setValue("userPhone", phone);
            HashMap<String, Object> values = new HashMap<>();
            values.put("phone", phone);
            values.put("updated_at", this.activity.current_date_time());
            this.reference.updateChildren(values).addOnSuccessListener(new NetworkCheckRunnable(1));
            // loadData runs right after the update is queued and does not wait for it to succeed.
            this.activity.loadData(this.dataSnapshot, this.reference);
         } else {
            Toast.makeText(this.activity, "Invalid Number", Toast.LENGTH_SHORT).show();
         }
      } else {
         this.etNumber.setError("Required!");
      }

   }
}
