/*
 * Lets the user register or update a bank account used for payouts. On create it fills the form
 * from cached preferences and, when online, asks the server for saved accounts and refreshes the
 * Play Integrity token if the cached one is old enough. Submitting runs two stages against the
 * same endpoint: fetchTitle sends confirmation=0, and on code 200 it keeps the returned Branch and
 * Name and calls savePOSBank, which sends confirmation=1 plus the typed title, Branch and Name. A
 * 403 from either stage hands off to otppin with a stage tag, and other codes show the server
 * message in a dialog. The progress dialog stays up from the start of fetchTitle until the save
 * ends.
 */
package com.eldetec.digikhata.activity.pos;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.Fragment.DialogClickListener;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.google.android.play.core.integrity.IntegrityTokenResponse;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddPOSBankActivity extends ParentClass {
   private ProgressDialog progressDialog;
   private Button submit;
   private TextInputEditText tieAccountNumber;
   private TextInputEditText tieAccountTitle;
   /**
    * Set only by a successful title lookup and read by savePOSBank and its response handler, so
    * they stay empty until the first stage returns code 200.
    */
   private String Branch = "";
   private String Name = "";

   /**
    * Shows the server's message in a full-width dialog and wires its close icon to a
    * DialogClickListener that holds the dialog.
    */
   private void prompterror(String message) {
      Dialog dialog = new Dialog(this);
      dialog.setContentView(R.layout.dialog_airtime_error);
      Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      TextView tvDescription = (TextView)dialog.findViewById(R.id.tverrorDiscription);
      dialog.getWindow().setBackgroundDrawableResource(17170445);
      ((ImageView)dialog.findViewById(R.id.btncross)).setOnClickListener(new DialogClickListener(dialog, 23));
      tvDescription.setText(message);
      dialog.show();
   }

   /**
    * First stage: it shows the progress dialog, which is not dismissed on code 200 because
    * savePOSBank keeps using it.
    */
   public void fetchTitle() {
      this.progressDialog.show();
      String androidId = SharedPreferenceClass.getValue("androidId", "");
      String userId = SharedPreferenceClass.getValue("atUserId", "");
      String atToken = androidx.recyclerview.widget.ScreenHelpers.appendSetting("atToken", "", new StringBuilder("Bearer "));
      String ipAddress = MyApplication.ipAddress;
      String fcmToken = SharedPreferenceClass.getValue("fcmToken", null);
      // Called before MyApplication.phone_without_plus is read for the user and receiver mobile
      // values below.
      this.assignPhone();
      String currentIp = MyApplication.ipAddress;
      String ip = ipAddress;
      // A null or empty IP is sent as "0", and an empty device id is also sent as "0", so neither
      // query value is ever blank.
      if(currentIp == null || currentIp.isEmpty()) {
         ip = "0";
      }

      String deviceId = androidId;
      if(androidId.isEmpty()) {
         deviceId = "0";
      }

      String accountNumber = ViewUtils.getTrimmedInputText(this.tieAccountNumber);
      String receiverMobile = android.support.v4.media.StringJoins.concat("0", this.remove92(MyApplication.phone_without_plus));
      // Empty until handleIntegrityTokenComplete has stored a token, in which case the intToken
      // parameter is sent with no value.
      String integrityToken = SharedPreferenceClass.getValue("integrityToken", "");
      StringBuilder builder = new StringBuilder();
      // All values go into the query string as they are; only savePOSBank runs Uri.encode, and
      // only on the title, Branch and Name.
      androidx.camera.core.processing.util.SubstringHelpers.appendAll(builder, Urls.urls, "api/p2p/getAcTE?walletId=1&userId=", userId, "&userMobile=");
      androidx.camera.core.processing.util.SubstringHelpers.appendAll(builder, MyApplication.phone_without_plus, "&receiverMobile=", receiverMobile, "&intToken=");
      builder.append(integrityToken);
      builder.append("&transactionAmount=1&description=Cashout Transfer Request&system=DigiKhata&source=android&longitude=");
      builder.append(MyApplication.longitude);
      builder.append("&latitude=");
      BusinessUtils.appendValues(builder, MyApplication.latitude, "&ip=", ip);
      androidx.camera.core.processing.util.SubstringHelpers.appendAll(builder, "&device_id=", deviceId, "&BankShortName=BOP&bankName=Bank of Punjab&accountType=0&accountNumber=", accountNumber);
      // confirmation=0 marks the lookup stage, and savePOSBank sends the same parameters with
      // confirmation=1 and the extra title fields.
      String url = android.support.v4.media.StringJoins.appendToString(builder, "&transactionPurpose=0350&requestID=0&fcmToken=", fcmToken,
            "&confirmation=0&ReceiverIBAN=&transfer=0&isKiryanaAccount=yes");
      // Method 1 is a Volley POST, but every parameter travels in the URL. Options 2 and 3 select
      // the listeners' success and error callbacks.
      Request<String> request = new StringRequest(1, url, new AddPosBankResponseListener(this, 2), new AddPosBankResponseListener(this, 3)) {
         @Override
         public Map<String, String> getHeaders() {
            HashMap<String, String> headers = new HashMap<>();
            // The header value is the "Bearer " prefix followed by the stored access token, read
            // once when the request is built.
            headers.put("authorization", atToken);
            return headers;
         }
      };
      // The shared RequestQueue is reused on every call.
      RequestQueue queue = VolleySingleton.getInstance(this).getRequestQueue();
      // A 200 second timeout with zero retries gives one long attempt, and turning caching off
      // makes each submit reach the server.
      request.setRetryPolicy(new DefaultRetryPolicy(200000, 0, 1.0F));
      request.setShouldCache(false);
      queue.add(request);
   }

   /**
    * Looks up the accounts saved for this phone number and device id. Its response may overwrite
    * the values onCreate filled in from the cache.
    */
   private void getPOSBank() {
      String androidId = SharedPreferenceClass.getValue("androidId", "");
      String url = android.support.v4.media.StringJoins.appendToString(new StringBuilder().append(Urls.urls)
            .append("api/fetchKiryanaBankAccounts?number="), MyApplication.phone_without_plus, "&device_id=", androidId);
      StringRequest request = new StringRequest(1, url, new AddPosBankResponseListener(this, 1), new androidx.constraintlayout.core.state.LoggingErrorListener(15));
      RequestQueue queue = VolleySingleton.getInstance(this).getRequestQueue();
      androidx.recyclerview.widget.ScreenHelpers.setRetryAndCache(150000, 0, 1.0F, request, false);
      queue.add(request);
   }

   private static void handleGetPosBankError(VolleyError error) {
   }

   /**
    * Static bridges let the separate listener classes reach the private handlers of this activity.
    */
   public static void onFetchTitleError(AddPOSBankActivity activity, VolleyError error) {
      activity.handleFetchTitleError(error);
   }

   private void handleFetchTitleError(VolleyError error) {
      try {
         Toast.makeText(this, error.toString(), Toast.LENGTH_LONG).show();
         this.progressDialog.dismiss();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public static void onFetchTitleResponse(AddPOSBankActivity activity, String response) {
      activity.handleFetchTitleResponse(response);
   }

   /**
    * Code 200 moves to the save stage, 403 passes control to otppin tagged "pos_title", and any
    * other code shows the message. A missing key throws JSONException, which is caught, closes the
    * dialog and shows the error as a toast.
    */
   private void handleFetchTitleResponse(String response) {
      try {
         JSONObject object = new JSONObject(response);
         int code = object.getInt("code");
         String message = object.getString("message");
         if(code == 200) {
            JSONObject data = object.getJSONObject("data");
            this.Branch = data.getString("Branch");
            this.Name = data.getString("Name");
            // The progress dialog is left showing, and savePOSBank only shows it again when it is
            // not already visible.
            this.savePOSBank();
            return;
         }

         if(code != 403) {
            this.progressDialog.dismiss();
            this.prompterror(message);
            return;
         }

         this.progressDialog.dismiss();
         this.otppin(this, "pos_title");
      } catch (Exception e) {
         e.printStackTrace();
         this.progressDialog.dismiss();
         Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
      }

   }

   public static void onGetPosBankResponse(AddPOSBankActivity activity, String response) {
      activity.handleGetPosBankResponse(response);
   }

   /**
    * Non-200 codes are ignored. Each account with a non-empty number and title overwrites the
    * cache and the fields, so with two valid entries A and B the form ends up showing B.
    */
   private void handleGetPosBankResponse(String response) {
      try {
         JSONObject object = new JSONObject(response);
         if(object.getInt("code") == 200) {
            JSONArray accounts = object.getJSONArray("data");
            for (int i = 0; i < accounts.length(); i++) {
               JSONObject account = accounts.getJSONObject(i);
               String accountNumber = this.nullStringToEmpty(account.getString("accountNumber"));
               String accountTitle = this.nullStringToEmpty(account.getString("accountTitle"));
               String status = this.nullStringToEmpty(account.getString("status"));
               if(!accountNumber.isEmpty() && !accountTitle.isEmpty()) {
                  // These cached values are what onCreate reads on the next launch to fill the
                  // form and decide how the submit button looks.
                  SharedPreferenceClass.setBooleanValue("kiryanaBankAdded", true);
                  SharedPreferenceClass.setValue("kiryanaAccountNumber", accountNumber);
                  SharedPreferenceClass.setValue("kiryanaAccountTitle", accountTitle);
                  SharedPreferenceClass.setValue("kiryanaAccountStatus", status);
                  this.tieAccountNumber.setText(accountNumber);
                  this.tieAccountTitle.setText(accountTitle);
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static void onGetPosBankError(VolleyError error) {
      handleGetPosBankError(error);
   }

   private void handleBackClick(View view) {
      this.finish();
   }

   /**
    * Both fields must be non-empty. The lookup stage sends only the account number, but the typed
    * title is sent later by savePOSBank.
    */
   private void handleSubmitClick(View view) {
      String accountNumber = ViewUtils.getTrimmedInputText(this.tieAccountNumber);
      String accountTitle = ViewUtils.getTrimmedInputText(this.tieAccountTitle);
      if(!accountNumber.isEmpty() && !accountTitle.isEmpty()) {
         if(this.isOnline()) {
            this.fetchTitle();
         } else {
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
         }
      } else {
         if(accountNumber.isEmpty()) {
            this.tieAccountNumber.setError("Required!");
         }

         if(accountTitle.isEmpty()) {
            this.tieAccountTitle.setError("Required!");
         }

      }
   }

   public static void onPromptDismissClick(Dialog d, View view) {
      dismissDialog(d, view);
   }

   private static void dismissDialog(Dialog d, View v){
      d.dismiss();
   }

   public static void onBackClick(AddPOSBankActivity activity, View view) {
      activity.handleBackClick(view);
   }

   public static void onSubmitClick(AddPOSBankActivity activity, View view) {
      activity.handleSubmitClick(view);
   }

   public static void onIntegrityTokenComplete(AddPOSBankActivity activity, Task task) {
      activity.handleIntegrityTokenComplete(task);
   }

   /**
    * On success it caches the token and the current time, which requestIntegrityToken compares
    * against. On failure both values stay as they were, so the next launch tries again.
    */
   private void handleIntegrityTokenComplete(Task task) {
      if(task.isSuccessful() && task.getResult() != null) {
            String token = ((IntegrityTokenResponse) task.getResult()).token();
            String safeToken = this.nullStringToEmpty(token);
            SharedPreferenceClass.setValue("integrityToken", safeToken);
            SharedPreferenceClass.setLongValue("lastTokenTime", System.currentTimeMillis());

      } else {
         task.getException();
      }

   }

   public static void onSavePosBankResponse(AddPOSBankActivity activity, String AccountNo, String response) {
      activity.handleSavePosBankResponse(AccountNo, response);
   }

   /**
    * The dialog is dismissed first, so every outcome below, including a parse exception, leaves it
    * closed.
    */
   private void handleSavePosBankResponse(String accountNumber, String response) {
      try {
         this.progressDialog.dismiss();
         JSONObject object = new JSONObject(response);
         int code = object.getInt("code");
         String message = object.getString("message");
         if(code == 200) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            SharedPreferenceClass.setBooleanValue("kiryanaBankAdded", true);
            // The stored title is the server's Name from the lookup, not the typed title, and the
            // status is set to "approved", which makes onCreate hide the submit button next time.
            SharedPreferenceClass.setValue("kiryanaAccountNumber", accountNumber);
            SharedPreferenceClass.setValue("kiryanaAccountTitle", this.Name);
            SharedPreferenceClass.setValue("kiryanaAccountStatus", "approved");
            MyApplication.goBack = true;
            this.finish();
            return;
         }

         if(code != 403) {
            this.prompterror(message);
            return;
         }

         // 403 at the save stage passes control to otppin with the "pos_acc" tag instead of
         // "pos_title".
         this.otppin(this, "pos_acc");
      } catch (Exception e) {
         e.printStackTrace();
         Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
      }

   }

   public static void onSavePosBankError(AddPOSBankActivity activity, VolleyError error) {
      activity.handleSavePosBankError(error);
   }

   private void handleSavePosBankError(VolleyError error) {
      try {
         Toast.makeText(this, error.toString(), Toast.LENGTH_LONG).show();
         this.progressDialog.dismiss();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Errors while building or sending the token request are caught and printed, and the activity
    * carries on with the cached token.
    */
   private void requestIntegrityToken() {
      try {
         // This value is used as the last token time when none has been stored yet.
         long defaultTokenTime = 1730886987358L;
         long lastTokenTime = SharedPreferenceClass.getLongValue("lastTokenTime", defaultTokenTime);
         // Request a new Play Integrity token only after the configured refresh interval
         if(TimeUnit.MINUTES.convert(System.currentTimeMillis() - lastTokenTime, TimeUnit.MILLISECONDS) >= SharedPreferenceClass.getIntegerValue("refresh_minutes", 5)) {
            IntegrityManager manager = IntegrityManagerFactory.create(this);
            // The nonce is a random UUID in Base64 with flag 2 (NO_WRAP), so the encoded string
            // has no line breaks.
            String nonce = Base64.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8), 2);
            manager.requestIntegrityToken(IntegrityTokenRequest.builder().setNonce(nonce).setCloudProjectNumber(1009553493959L).build()).addOnCompleteListener(new ActivityTaskCompleteListener(this, 0));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * The views must be looked up before the cached-account block runs, because that block writes
    * into them and changes the submit button.
    */
   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_add_pos_bank);
      this.assignValues();
      this.tieAccountNumber = (TextInputEditText)this.findViewById(R.id.tieAccountNumber);
      this.tieAccountTitle = (TextInputEditText)this.findViewById(R.id.tieAccountTitle);
      this.submit = (Button)this.findViewById(R.id.submit);
      ((TextView)this.findViewById(R.id.tvPhone)).setText("0" + this.remove92(SharedPreferenceClass.getValue("phone", "")));
      this.progressDialog = new ProgressDialog(this);
      // Because the dialog can be cancelled, the user can close it while a request is still
      // running, and its response is handled anyway.
      this.progressDialog.setCancelable(true);
      this.progressDialog.setMessage(this.getString(R.string.please_wait));
      ((ImageButton)this.findViewById(R.id.ibBack)).setOnClickListener(new AddPOSBankClickListener(this,0));
      String accountNumber;
      String accountTitle;
      if(SharedPreferenceClass.getBooleanValue("kiryanaBankAdded", false)) {
         accountNumber = SharedPreferenceClass.getValue("kiryanaAccountNumber", "");
         accountTitle = SharedPreferenceClass.getValue("kiryanaAccountTitle", "");
         String status = SharedPreferenceClass.getValue("kiryanaAccountStatus", "");
         if(!accountNumber.isEmpty() && !accountTitle.isEmpty()) {
            this.tieAccountNumber.setText(accountNumber);
            this.tieAccountTitle.setText(accountTitle);
            // An approved account hides submit completely, while any other status relabels it as
            // update so the user can resubmit.
            if(status.equalsIgnoreCase("approved")) {
               this.submit.setVisibility(View.GONE);
            } else {
               this.submit.setText(R.string.update);
            }
         }
      }

      this.submit.setOnClickListener(new AddPOSBankClickListener(this,1));
      // Both network calls are skipped when offline, so the form then shows only cached data and
      // the integrity token is not refreshed.
      if(this.isOnline()) {
         this.getPOSBank();
         this.requestIntegrityToken();
      }

   }

   /**
    * Second stage. It can also be called directly, in which case Branch and Name are sent empty if
    * no lookup has succeeded.
    */
   public void savePOSBank() {
      if(!this.progressDialog.isShowing()) {
         this.progressDialog.show();
      }

      String androidId = SharedPreferenceClass.getValue("androidId", "");
      String userId = SharedPreferenceClass.getValue("atUserId", "");
      String atToken = androidx.recyclerview.widget.ScreenHelpers.appendSetting("atToken", "", new StringBuilder("Bearer "));
      String ipAddress = MyApplication.ipAddress;
      String fcmToken = SharedPreferenceClass.getValue("fcmToken", null);
      String currentIp = MyApplication.ipAddress;
      String ip = ipAddress;
      if(currentIp == null || currentIp.isEmpty()) {
         ip = "0";
      }

      String deviceId = androidId;
      if(androidId.isEmpty()) {
         deviceId = "0";
      }

      String accountNumber = ViewUtils.getTrimmedInputText(this.tieAccountNumber);
      String accountTitle = ViewUtils.getTrimmedInputText(this.tieAccountTitle);
      String receiverMobile = android.support.v4.media.StringJoins.concat("0", this.remove92(MyApplication.phone_without_plus));
      String integrityToken = SharedPreferenceClass.getValue("integrityToken", "");
      StringBuilder builder = new StringBuilder();
      androidx.camera.core.processing.util.SubstringHelpers.appendAll(builder, Urls.urls, "api/p2p/getAcTE?walletId=1&userId=", userId, "&userMobile=");
      androidx.camera.core.processing.util.SubstringHelpers.appendAll(builder, MyApplication.phone_without_plus, "&receiverMobile=", receiverMobile, "&intToken=");
      builder.append(integrityToken);
      builder.append("&transactionAmount=1&description=Cashout Transfer Request&system=DigiKhata&source=android&longitude=");
      builder.append(MyApplication.longitude);
      builder.append("&latitude=");
      BusinessUtils.appendValues(builder, MyApplication.latitude, "&ip=", ip);
      androidx.camera.core.processing.util.SubstringHelpers.appendAll(builder, "&device_id=", deviceId, "&BankShortName=BOP&bankName=Bank of Punjab&accountType=0&accountNumber=", accountNumber);
      // confirmation=1 turns the lookup into a save, and the typed title is URL-encoded because it
      // may contain spaces.
      androidx.camera.core.processing.util.SubstringHelpers.appendAll(builder, "&transactionPurpose=0350&requestID=0&fcmToken=", fcmToken, "&confirmation=1&isKiryanaAccount=yes&ReceiverIBAN=&transfer=0&userTitle=", Uri.encode(accountTitle));
      String url = android.support.v4.media.StringJoins.appendToString(builder.append("&Branch=").append(Uri.encode(this.Branch)).append("&Fee=0&Name="),
            Uri.encode(this.Name), "&Tax=0");
      // The account number read here is captured in the success listener, so the response handler
      // caches the number that was sent even if the field is edited later.
      Request<String> request = new StringRequest(1, url, new androidx.camera.camera2.interop.SavePosBankResponseListener(this, accountNumber, 10), new AddPosBankResponseListener(this, 0)) {
         @Override
         public Map<String, String> getHeaders() {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("authorization", atToken);
            return headers;
         }
      };
      RequestQueue queue = VolleySingleton.getInstance(this).getRequestQueue();
      // This stage waits up to 150 seconds, shorter than the lookup's 200, and also makes no
      // retries and uses no cache.
      request.setRetryPolicy(new DefaultRetryPolicy(150000, 0, 1.0F));
      request.setShouldCache(false);
      queue.add(request);
   }

    // Static entry points of ActivityTaskCompleteListener, AddPOSBankClickListener.
    public static void onBankBackClick(AddPOSBankActivity target, View view) {
        target.handleBackClick(view);
    }

    public static void onBankTaskComplete(AddPOSBankActivity target, Task task) {
        target.handleIntegrityTokenComplete(task);
    }

    // Static entry points of AddPOSBankClickListener.
    public static void onSaveBankClick(AddPOSBankActivity target, View view) {
        target.handleSubmitClick(view);
    }
}
