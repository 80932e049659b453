/*
 * Shows a bottom sheet that previews a payment reminder for the customers picked on the host
 * screen, then posts one bulk request for all of them. onCreateView reads the business name, phone
 * and currency from the local database and normalises them. It then builds the preview text and
 * the row of customer initials, and wires the sample, language and send controls. The language
 * dialog rewrites the preview and the lang field, which sendBulkReminder puts into every payload
 * entry. A server reply either opens the success sheet or brings back the send row.
 */
package com.eldetec.digikhata.bottomSheets;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.collections.InitialsAdapter;
import com.eldetec.digikhata.activity.collections.ReminderActivity;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.ProgressBarAnimation;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects the host activity to be a ReminderActivity that is also a ParentClass, since the send
 * handler casts requireActivity() to both.
 */
public class BulkReminderBottomSheet extends BottomSheetDialogFragment {
    private Context context;
    /**
     * arrayList holds every customer passed in and is matched against selectedIds by id;
     * recyclerList holds only the trimmed copies shown as initials.
     */
    private ArrayList<CommonModel> arrayList,recyclerList;
    private  ArrayList<String> selectedIds;
        private RelativeLayout rlProgress;
    /**
     * Business details are filled in onCreateView, and the defaults stay if the database read
     * throws. bPhone must end up all digits, because sendBulkReminder parses it as a long.
     */
    private String bName="",bPhone="",bCurrency = "Rs";
    private LinearProgressIndicator linearProgressIndicator;
    private LinearLayout linearSend;
    /**
     * Language code sent as lang in each payload entry; it starts as "as", matching the Roman Urdu
     * preview, and only the language dialog buttons change it.
     */
    private String lang = "as";
    private TextView tvLanguage, tvMessage;

    public BulkReminderBottomSheet() {
    }
    /**
     * Both lists are kept by reference, not copied, so the success sheet later sees the same
     * objects the caller passed here.
     */
    public BulkReminderBottomSheet(Context context, ArrayList<CommonModel> arrayList,  ArrayList<String> selectedIds) {
        this.context = context;
        this.arrayList = arrayList;
        this.selectedIds = selectedIds;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.bottomsheet_bulk_reminder,container,false);
        TextView tvName=v.findViewById(R.id.tvName);
         tvMessage=v.findViewById(R.id.tvMessage);
        TextView tvSample=v.findViewById(R.id.tvSample);
        RelativeLayout rlBody=v.findViewById(R.id.rlBody);
        RelativeLayout rlSms=v.findViewById(R.id.linearSMS);
        RecyclerView recyclerView=v.findViewById(R.id.recyclerView);
        linearSend=v.findViewById(R.id.linearSend);
        rlProgress=v.findViewById(R.id.rlProgress);
        tvLanguage=v.findViewById(R.id.tvLanguage);
        linearProgressIndicator=v.findViewById(R.id.linearProgressIndicator);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
String msg="";
        try {
            // Reads the current business's first row; if the cursor is empty or a column is
            // missing, the exception skips the rest of this block and msg stays empty.
            Cursor c = MyApplication.DA.getBusinessDetails(MyApplication.business_id);
            c.moveToFirst();
            bName=c.getString(c.getColumnIndexOrThrow("name"));
            bPhone=c.getString(c.getColumnIndexOrThrow("phone"));
            bCurrency=c.getString(c.getColumnIndexOrThrow("currency"));
            if(bPhone==null||bPhone.isEmpty())
                bPhone =SharedPreferenceClass.getValue("phone","");
            // Keeps digits only, then adds the 92 prefix to a local number: "0300-1234567" becomes
            // "03001234567" and then "923001234567", while "3001234567" becomes "923001234567".
            bPhone = bPhone.replaceAll("\\D", "");
            if(bPhone.startsWith("0"))
                bPhone =bPhone.replaceFirst("0","92");
            else if(bPhone.startsWith("3"))
                bPhone =bPhone.replaceFirst("3","923");
            if(bCurrency==null||bCurrency.isEmpty())
                bCurrency="Rs";
            else {
                // Keeps the text after the last dash, trimmed, and swaps the escaped sign
                // character for "Rs", so "PKR - Rs" gives "Rs"; a value with no dash is kept
                // whole, only trimmed.
                String[] parts = bCurrency.split("-");
                bCurrency = parts[parts.length - 1].trim().replace("\u20a8","Rs");

            }
            // Same wording as the Roman Urdu button in languageDialog, which agrees with the
            // default lang; amount and link are placeholders.
            msg = "Rs. XXXX ki payment " + bName.toUpperCase() + " (" + bPhone + ") ko pending hai. Yaha details dekhein:\nhttps://shop.example/xxxxxx";

        }catch (Exception e){
            e.printStackTrace();
        }
        recyclerList=new ArrayList<>();
        // Rows follow the order of selectedIds. Each id takes the first customer with that id, and
        // an id with no match adds nothing. Only the first, local_path and storage_path fields are
        // copied.
        if(selectedIds.size()>0)
        {
            ArrayList<String > ids=new ArrayList<>(selectedIds);
            if(ids.size()>0) {
                for (int i = 0; i < ids.size(); i++) {
                    String id=ids.get(i);
                    for(int j=0;j<arrayList.size();j++) {
                        if(id.equals(arrayList.get(j).getId())){
                            CommonModel model=new CommonModel();
                            model.setFirst(arrayList.get(j).getFirst());
                            model.setLocal_path(arrayList.get(j).getLocal_path());
                            model.setStorage_path(arrayList.get(j).getStorage_path());
                            recyclerList.add(model);
                            break;
                        }
                    }}
                InitialsAdapter adapter=new InitialsAdapter(requireActivity(),recyclerList);
                recyclerView.setAdapter(adapter);
            }}


        // "en" and "as" titles read left to right, and any other value gets the Urdu-script title
        // read right to left. The block below replaces it with a singular form when exactly one
        // customer is selected.
        String language= SharedPreferenceClass.getValue("language","");
        if(language.equals("en"))
            tvName.setText("Send Bulk Reminder to "+ selectedIds.size() + " Customers");
        else if(language.equals("as")) {
            tvName.setText(selectedIds.size() + " customers ko bulk reminder bhejein");
            tvName.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
        else{
            tvName.setText(" "+ selectedIds.size()+" کسٹمرز کو بلک ریمائنڈر بھیجیں ");
            tvName.setTextDirection(View.TEXT_DIRECTION_RTL);

        }

        if(selectedIds.size()==1){
            if(language.equals("en"))
                tvName.setText("Send Bulk Reminder to 1 Customer");
            else if(language.equals("as")) {
                tvName.setText("1 customer ko bulk reminder bhejein");
                tvName.setTextDirection(View.TEXT_DIRECTION_LTR);

            }
            else{
                tvName.setText(" "+ selectedIds.size()+" کسٹمر کو بلک ریمائنڈر بھیجیں ");
                tvName.setTextDirection(View.TEXT_DIRECTION_RTL);

            }
        }

        tvMessage.setText(msg);

        // Tapping the sample label shows or hides the preview body.
        tvSample.setOnClickListener((clickView) -> toggleVisibility(rlBody, clickView));
        tvLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                languageDialog();
            }
        });
        rlSms.setOnClickListener((clickView) -> handleSendClick((View)clickView));


        // Tints the bar that is animated while the request is in flight.
        linearProgressIndicator.getProgressDrawable()
                .setColorFilter(Color.parseColor("#E74425"),
                        PorterDuff.Mode.SRC_IN);

        return v;
    }
    /**
     * Static, so it touches only the view passed in; it flips between VISIBLE and GONE, treating
     * INVISIBLE as hidden.
     */
    private static void toggleVisibility(RelativeLayout rlBody, View clickView) {
        if (rlBody.getVisibility() == View.VISIBLE) {
            rlBody.setVisibility(View.GONE);
        } else {
            rlBody.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends only when online and the stored SMSCount is strictly greater than the selection size,
     * so 5 credits for 5 customers is not enough. Otherwise, when isDC is set and either the
     * country is "pk" or the user's number starts with 92, a missing atUserId opens the payment
     * dashboard. A present atUserId shows the low-balance sheet, and every other case gets a
     * toast.
     */
    private void handleSendClick(View clickView) {
        if (((ReminderActivity) requireActivity()).isOnline()) {
            int smscount = SharedPreferenceClass.getIntegerValue("SMSCount", 0);
            if (smscount > selectedIds.size())
                sendBulkReminder();
                else {

                boolean isDC = SharedPreferenceClass.getBooleanValue("isDC", false);
                if (isDC) {
                    //check kiya app pakistan k ni
                    String country = ((ParentClass) requireActivity()).getCountry();
                    if (country != null && country.equalsIgnoreCase("pk")) {
                        String atuid = SharedPreferenceClass.getValue("atUserId", "");
                        //agar account register nhi kia ..
                        if ((atuid == null || atuid.isEmpty())) {
                            Intent intent = new Intent(requireActivity(), PaymentDashboardActivity.class);
                            startActivity(intent);
                        }
                        //agar account register kia
                        else {
                            LowBalanceBottomSheet lowBalanceSheet = new LowBalanceBottomSheet();
                            lowBalanceSheet.show(getChildFragmentManager(), "LowBalanceBottomSheet");
                        }
                    } else {
                        // The country is not "pk" or is null, so the user's own number prefix
                        // decides instead.
                        if (MyApplication.phone_without_plus.startsWith("92")) {
                            String atuid = SharedPreferenceClass.getValue("atUserId", "");
                            if ((atuid == null || atuid.isEmpty())) {
                                Intent intent = new Intent(requireActivity(), PaymentDashboardActivity.class);
                                startActivity(intent);
                            } else {
                                LowBalanceBottomSheet lowBalanceSheet = new LowBalanceBottomSheet();
                                lowBalanceSheet.show(getChildFragmentManager(), "LowBalanceBottomSheet");
                            }
                        } else {
                            Toast.makeText(requireActivity(), "Currently, Not available!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(requireActivity(), "Currently, Not available!", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Uses the constructor's context rather than requireActivity().
            Toast.makeText(context, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a new dialog on each call. Its title follows the app language, while the highlighted
     * button follows the label now on tvLanguage, so the two can differ. Each button sets lang,
     * rebuilds the preview from the business fields and relabels tvLanguage before dismissing.
     */
    private void languageDialog() {
        Dialog dialog=new Dialog(requireActivity());
        dialog.setContentView(R.layout.sms_language_dialog);
        TextView tvSelect=dialog.findViewById(R.id.tvSelect);
        Button btnEnglish=dialog.findViewById(R.id.btnEnglish);
        Button btnRomanUr=dialog.findViewById(R.id.btnRomanUrdu);
        Button btnUrdu=dialog.findViewById(R.id.btnUrdu);
        Button btnSindhi=dialog.findViewById(R.id.btnSindhi);
        // Only English, Roman Urdu and Urdu are offered.
        btnSindhi.setVisibility(View.GONE);
        btnUrdu.setVisibility(View.VISIBLE);
        String atLang= SharedPreferenceClass.getValue("language","");
        try{
            if(atLang.equals("ur")) {
                tvSelect.setText("ایس ام ایس کی زبان منتخب کریں");
            }
            else if (atLang.equals("sd")){
                tvSelect.setText("ايس ايم ايس ٻولي چونڊيو");

            }else {
                tvSelect.setText("Select SMS Language");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Matches the labels the buttons below set. The Urdu-script label highlights Urdu, and
        // "english" in any case highlights English. Anything else, including "URDU" and the
        // layout's initial text, highlights Roman Urdu.
        String language= ViewUtils.getTrimmedText(tvLanguage);
        if(language.equals("اردو")) {
            btnUrdu.setBackground(getResources().getDrawable(R.drawable.border_language_selection));
            btnUrdu.setTextColor(Color.parseColor("#E74425"));
        }
        else if (language.toLowerCase().equals("english")){
            btnEnglish.setBackground(getResources().getDrawable(R.drawable.border_language_selection));
            btnEnglish.setTextColor(Color.parseColor("#E74425"));
        }
        else{
            btnRomanUr.setBackground(getResources().getDrawable(R.drawable.border_language_selection));
            btnRomanUr.setTextColor(Color.parseColor("#E74425"));
        }

        btnEnglish.setOnClickListener(v->{
            try {
                tvLanguage.setText("ENGLISH");
                lang = "en";
                String msg = "Payment of Rs. XXXX is pending with " + bName.toUpperCase() + " (" + bPhone + "). Check details here:\nhttps://shop.example/xxxxxx";

                tvMessage.setText(msg);
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        btnRomanUr.setOnClickListener(v->{

            try {
                lang = "as";
                String msg = "Rs. XXXX ki payment " + bName.toUpperCase() + " (" + bPhone + ") ko pending hai. Yaha details dekhein:\nhttps://shop.example/xxxxxx";
                tvMessage.setText(msg);
                tvLanguage.setText("URDU");
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        btnUrdu.setOnClickListener(v->{
            try {

                lang = "ur";
                String msg = "Rs. XXXX کی پیمنٹ " + bName.toUpperCase() + " (" + bPhone + ") کو پینڈنگ ہے۔ یہاں ڈیٹیل دیکھیں:\nhttps://shop.example/xxxxxx";

                tvMessage.setText(msg);
                tvLanguage.setText("اردو");
                dialog.dismiss();

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Clears the window's default background so only the layout's own drawing shows.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Builds one JSON entry per selected customer, in selection order, and posts them together
     * under "data". The nested loop takes the first customer with each id, and the send row is
     * swapped for a progress bar while waiting.
     */
    private void sendBulkReminder() {
        JSONArray jsonArray = new JSONArray();
        if (selectedIds.size() > 0) {
            ArrayList<String> ids = new ArrayList<>(selectedIds);
            if (ids.size() > 0) {
                for (int i = 0; i < ids.size(); i++) {
                    String id = ids.get(i);
                    for (int j = 0; j < arrayList.size(); j++) {
                        if (id.equals(arrayList.get(j).getId())) {
                            String phone = arrayList.get(j).getPhone();
                            try {
                                // Normalises common forms to 12 digits starting with 92. 13 digits
                                // drops the first ("0923001234567" to "923001234567"). 11 digits
                                // swaps the leading digit for 92 ("03001234567" to
                                // "923001234567"). 10 digits gets a 92 prefix, 14 digits drops
                                // two, and other lengths pass unchanged.
                                phone = phone.replaceAll("[^0-9]", "");
                                if (phone.length() == 13) phone = phone.substring(1);
                                else if (phone.length() == 11)
                                    phone = "92" + phone.substring(1);
                                else if (phone.length() == 10) phone = "92" + phone;
                                phone = phone.trim();
                                if (phone.length() == 14) phone = phone.substring(2);

                                // Any exception here, such as a null phone or a number too long
                                // for a long, drops only this customer, since the entry is added
                                // after every parse succeeds. An empty or non-numeric bPhone drops
                                // every entry.
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("currency", bCurrency);
                                // Amount comes from each customer's getLong_amount, while
                                // currency, business name, business phone and lang are the same in
                                // every entry.
                                jsonObject.put("amount", arrayList.get(j).getLong_amount());
                                jsonObject.put("bName", bName);
                                jsonObject.put("bPhone", Long.parseLong(bPhone));
                                jsonObject.put("sentTo", Long.parseLong(phone));
                                jsonObject.put("dk_number", Long.parseLong(MyApplication.phone_without_plus));
                                jsonObject.put("ledger", "");
                                jsonObject.put("ver", "9.2.0");
                                jsonObject.put("lang", lang);
                                jsonArray.put(jsonObject);
                                jsonObject.toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                                String answer = e.toString();
                            }
                            break;
                        }
                    }
                }

                JSONObject jsonBody = new JSONObject();
                try {
                    jsonBody.put("data", jsonArray);
                    jsonBody.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The request is sent even if jsonArray ended up empty; the reply goes to
                // onReminderSent or onReminderError.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Urls.urls+"api/sms/bulkReminderSms", jsonBody, this::onReminderSent, this::onReminderError);
                RequestQueue queue = Volley.newRequestQueue(requireActivity());
                // 60-second timeout; with a maximum retry count below zero Volley makes no retry,
                // so a timeout goes straight to onReminderError.
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(jsonObjectRequest);

                linearSend.setVisibility(View.GONE);
                rlProgress.setVisibility(View.VISIBLE);
                // Fills the bar from 0 to 100 over 2 seconds whenever the server answers; the
                // sheet stays in this state until a callback runs.
                ProgressBarAnimation anim=new ProgressBarAnimation(linearProgressIndicator,0,100);
                anim.setDuration(2000);
                linearProgressIndicator.startAnimation(anim);
            }
        }
    }
    /**
     * Shown through the parent fragment manager so it outlives this sheet's dismiss(), and it
     * receives the same lists by reference.
     */
    private void showSuccess() {
        BulkReminderSuccessBottomSheet bc=new BulkReminderSuccessBottomSheet(requireActivity(),arrayList,selectedIds);bc.show(getParentFragmentManager(),"BulkReminderSuccessBottomSheet");
        dismiss();
    }

/**
 * The response body is not examined; any successful reply counts as sent.
 */
private void onReminderSent(JSONObject response) {
        String result = response.toString();
        // The success sheet waits for the server's answer; a sheet already closed shows nothing.
        if (isAdded()) showSuccess();
    }

    /**
     * Network failures, server errors and the timeout all end here.
     */
    private void onReminderError(VolleyError error) {
        String result =error.toString();
        // Not sent: the send row comes back so the user can try again.
        if (isAdded()) {
            Toast.makeText(requireActivity(), R.string.Something_went_wrong, Toast.LENGTH_SHORT).show();
            rlProgress.setVisibility(View.GONE);
            linearSend.setVisibility(View.VISIBLE);
        }
    }

}
