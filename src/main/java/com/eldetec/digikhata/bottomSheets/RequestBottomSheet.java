/*
 * Builds a bottom sheet that shows one contact's name, phone, initials and balance from a
 * PaymentModel, and lets the user edit a request amount and add a comment. The WhatsApp and share
 * buttons follow the same path. Each parses the typed amount and rejects anything below 100. It
 * then normalizes the contact's phone and fills the model with sender, recipient, business number
 * and fixed Easypaisa fields. Finally it picks the host activity's send method by instanceof and
 * dismisses the sheet. The context must be a ParentClass, because the online checks, phone
 * formatting and progress dialog all come from it.
 */
package com.eldetec.digikhata.bottomSheets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.collections.CollectionsActivity;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;
import com.eldetec.digikhata.activity.wallet.RequestMoney.ReqMoneyHome;
import com.eldetec.digikhata.activity.wallet.RequestMoney.SeeOldActivities;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.json.JSONObject;

/**
 * Takes its inputs through constructors rather than a Bundle, so the host context and model live
 * only in these fields.
 */
public class RequestBottomSheet extends BottomSheetDialogFragment {
    /**
     * Serves both as the host activity that receives the request and as the ParentClass that every
     * cast in this class relies on.
     */
    private Context context;
    private EditText edAmount, edComment;
    private String bankName,   cnic,   accNumber,   bankShortName;
    private Dialog progressDialog;
    private PaymentModel model;
    String lan = "";
    private LinearLayout linearWhatsApp,linearShare;
    /**
     * sms overrides the payment-type label only in the CustomerLedgerActivity share branch, and
     * jsonObject is sent only by the SeeOldActivities share branch; both stay null when the
     * two-argument constructor is used.
     */
    String phones,sms,t;
    /**
     * Holds the display form shown in txtPhone; the click handlers declare their own local phone
     * that shadows this field.
     */
    String phone;
    JSONObject jsonObject;
    /**
     * Leaves phones, sms and jsonObject null, so a CustomerLedgerActivity share falls back to the
     * literal "sms".
     */
    public RequestBottomSheet(Context context, PaymentModel model) {
        this.context = context;
        this.model = model;
        lan = SharedPreferenceClass.getValue("language", "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.requests_bottomsheet,container,false);

        Button btnProceed = v.findViewById(R.id.btnProceed);
        edAmount = v.findViewById(R.id.edAmount);
        edComment = v.findViewById(R.id.edComment);
        TextView txtUserName = v.findViewById(R.id.txtUserName);
        TextView txtPhone = v.findViewById(R.id.txtPhone);
        TextView txtAmount = v.findViewById(R.id.txtAmount);
        ImageView ivClear = v.findViewById(R.id.ivClear);
         linearWhatsApp = v.findViewById(R.id.linearWhatsApp);
          linearShare = v.findViewById(R.id.linearShare);
        LinearLayout linearNoInternet = v.findViewById(R.id.linearNoInternet);
        TextView tvRetry = v.findViewById(R.id.tvRetry);
        TextView tvInitials =v. findViewById(R.id.tvInitials);
        TextView txtStatus =v. findViewById(R.id.txtStatus);

        // Online state is read when the view is built and again on each retry tap; the two share
        // buttons change enabled state only at these points.
        if (!((ParentClass)context).isOnline()) {
            linearWhatsApp.setEnabled(false);
            linearShare.setEnabled(false);
            linearNoInternet.setVisibility(View.VISIBLE);
        } else {
            linearWhatsApp.setEnabled(true);
            linearShare.setEnabled(true);
            linearNoInternet.setVisibility(View.GONE);
        }
        tvRetry.setOnClickListener(v1 -> {

            if (!((ParentClass)context).isOnline()) {
                linearWhatsApp.setEnabled(false);
                linearShare.setEnabled(false);
                linearNoInternet.setVisibility(View.VISIBLE);
            } else {
                linearWhatsApp.setEnabled(true);
                linearShare.setEnabled(true);
                linearNoInternet.setVisibility(View.GONE);
            }
        });
        txtUserName.setText(model.getcName());

        if (model.getcPhone().contains("-")) {
            String pp = model.getcPhone();
            pp = pp.replace("-", "");
            phone = pp;
        }
           // Takes the model's phone through ParentClass.formatPhone and then adds a leading '+'
           // unless one is present or the string is empty. For example, if formatPhone returns
           // 923001234567, the label shows +923001234567.
           phone = model.getcPhone();
            phone = ((ParentClass)context).formatPhone(phone);

            // The empty branch keeps a value that already starts with '+' unchanged.
            if (phone != null && !phone.isEmpty() && phone.charAt(0) == '+') {

            } else if (!phone.isEmpty()) {
                phone = "+"+phone;
            }

            txtPhone.setText(phone);
        try {
            // Removes "Rs" from the trimmed amount, and removes commas only when "Rs" was found.
            // "Rs 1,500" becomes " 1500" in the edit box, while a plain "1,500" keeps its comma.
            // txtAmount still shows the model's original text.
            if (model.getAmount() != null && !model.getAmount().isEmpty()) {
                String amount = model.getAmount().trim();
                if (!amount.isEmpty()) {
                    if (amount.contains("Rs")) {
                        amount = amount.replace("Rs", "");
                        if (amount.contains(",")) {
                            amount = amount.replaceAll(",", "");
                        }
                    }
                }
                txtAmount.setText(model.getAmount());
                edAmount.setText(amount);

                // Counts the balance as zero only when exactly "0" remains after removing
                // currencySymbol and commas. A zero hides the status label and uses the heading
                // colour; any other value turns the amount red.
                if (model.getAmount().replace(MyApplication.currencySymbol,"").replace(",","").equals("0")){
                    txtStatus.setVisibility(View.INVISIBLE);
                    txtAmount.setTextColor(context.getResources().getColor(R.color.headingTxtColor));
                }
                else {
                    txtAmount.setTextColor(Color.parseColor("#F00000"));
                }

            }

        } catch (Exception e) {
            // Any failure while reading the amount leaves both amount views with their layout
            // defaults.
            e.printStackTrace();
        }
        try {
            String name = model.getcName();
            // Builds initials from the first character of the first and last space-separated
            // words, so "Ali Khan" gives "AK" and "Ali" gives "A". An empty word, as in " Ali",
            // makes append throw and puts a space in its place, giving " A". A null name reaches
            // the outer catch and blanks the view.
            String[] names = name.split(" ");
            StringBuilder init = new StringBuilder();
            if (names.length > 0) {

                try {
                    init.append(names[0], 0, 1);
                } catch (Exception e3) {
                    init.append(" ");
                }

            }
            if (names.length > 1) {
                try {
                    init.append(names[names.length - 1], 0, 1);
                } catch (Exception e3) {
                    init.append(" ");
                }
            }
            tvInitials.setText(init.toString().toUpperCase());
        } catch (Exception e3) {
            tvInitials.setText("");
        }
        edAmount.requestFocus();
        progressDialog = ((ParentClass)context).progressBarDialog(context, "Please wait", false, false);
         // When the host is SeeOldActivities, the amount field is locked, so the request goes out
         // with the amount it was opened with.
         if (context instanceof SeeOldActivities){
            edAmount.setEnabled(false);
        }
        else {
            edAmount.setEnabled(true);
        }
        linearWhatsApp.setOnClickListener(view -> {
            String amount = edAmount.getText().toString().trim();
            // Keeps only digits and dots, so "Rs 1,500.75" becomes "1500.75" and min becomes 1500.
            // Text that fails to parse, such as "1.2.3", leaves min at 0 and is rejected as below
            // 100.
            amount = amount.replaceAll("[^0-9.]", "");
            int min = 0;
            if (!amount.isEmpty()) {
                try {
                    double amt = Double.parseDouble(amount);
                    min = (int) amt;
                } catch (Exception e) { e.printStackTrace(); }
            }
            // min is the truncated integer, so 99.99 gives 99 and is rejected, while 100 is
            // accepted.
            if (!amount.isEmpty() && min>99) {
                if (amount.isEmpty()) {
                    edAmount.setError("Required!");
                }
                else
                {
                    String phone = model.getcPhone();
                    // This path needs more than four raw characters, while the share path needs
                    // more than nine.
                    if (phone != null && !phone.isEmpty() && phone.length()>4) {
                        // normalize the number to the 92XXXXXXXXXX form
                        phone = phone.trim().replaceAll("[^0-9]", "");
                        // Traced on the digits only: "0300-1234567" becomes "03001234567", matches
                        // "03", and turns into "923001234567". "00923001234567" loses its "00",
                        // and "3001234567" gains a "92" prefix.
                        String firstChar = phone.substring(0, 1);
                        String sub = phone.substring(0, 3);
                        String subOO = phone.substring(0, 2);
                        if (subOO.equals("03")) {
                            firstChar = phone.substring(1);
                            firstChar = "92" + firstChar;
                            phone = firstChar;
                        } else if (subOO.equals("00")) {
                            firstChar = phone.substring(2);
                            phone = firstChar;
                        } else if (firstChar.equals("3")) {
                            firstChar = "92" + phone;
                            phone = firstChar;
                        } else if (sub.equals("+92")) {
                            firstChar = phone.substring(1);
                            phone = firstChar;
                        }
                        // Looks up the phone stored for the current business id; a missing value
                        // becomes empty before formatPhone runs.
                        String busPhone= MyApplication.DA.getBusinessPhone(MyApplication.business_id);
                        if (busPhone==null){
                            busPhone="";
                        }
                        String bphone=((ParentClass)context).formatPhone(busPhone);

                        // Falls back to phone_without_plus as the sender when no username is
                        // stored. The account, bank and short name are fixed values here, and the
                        // payment type marks this as a WhatsApp request.
                        model.setSender(SharedPreferenceClass.getValue("username", MyApplication.phone_without_plus));
                        model.setTo(phone);
                        model.setFrom(MyApplication.phone_without_plus);
                        model.setBusNumber(bphone);
                        model.setAmount(amount);
                        model.setComment(edComment.getText().toString().trim());
                        model.setAccountNUmber("0");
                        model.setBankName("Easypaisa");
                        model.setBankShortName("EP");
                        model.setPaymentType("whatsapp");

                        // The ledger, dashboard, collections and ReqMoneyHome hosts receive the
                        // contact's raw phone with dashes removed, not the normalized number,
                        // which goes only through model.setTo. Their other arguments are the
                        // customer id twice, an empty string and "0". DashboardActivity and
                        // CollectionsActivity use sendReqs, while SeeOldActivities calls
                        // requestMoney with the model's stored request URL.
                        if (context instanceof ReqMoneyHome) {
                            String phn=model.getcPhone().trim();
                            if (phn.contains("-")){
                                phn=phn.replace("-","");
                            }
                            ((ReqMoneyHome) context).sendReq(amount,phn,model.getcId(),model.getcName(),"",model.getcId(),"0","whatsapp",model);

                        } else if (context instanceof CustomerLedgerActivity) {
                            String phn=model.getcPhone().trim();
                            if (phn.contains("-")){
                                phn=phn.replace("-","");
                            }
                            ((CustomerLedgerActivity) context).sendReq(amount,phn,model.getcId(),model.getcName(),"",model.getcId(),"0","whatsapp",model);

                        }else if (context instanceof SupplierLedgerActivity) {
                            String phn=model.getcPhone().trim();
                            if (phn.contains("-")){
                                phn=phn.replace("-","");
                            }
                            ((SupplierLedgerActivity) context).sendReq(amount,phn,model.getcId(),model.getcName(),"",model.getcId(),"0","whatsapp",model);

                        }
                        else if (context instanceof DashboardActivity) {
                            String phn=model.getcPhone().trim();
                            if (phn.contains("-")){
                                phn=phn.replace("-","");
                            }
                            ((DashboardActivity) context).sendReqs(amount,phn,model.getcId(),model.getcName(),"",model.getcId(),"0","whatsapp",model);

                        }
                        else if (context instanceof CollectionsActivity) {
                            String phn=model.getcPhone().trim();
                            if (phn.contains("-")){
                                phn=phn.replace("-","");
                            }
                            ((CollectionsActivity) context).sendReqs(amount,phn,model.getcId(),model.getcName(),"",model.getcId(),"0","whatsapp",model);

                        }
                        else if (context instanceof SeeOldActivities) {
                            ((SeeOldActivities) context).requestMoney(getActivity(), model,model.getReqPAyUrl());
                        }
                        // Runs after any matching branch; a host of another type gets no call, but
                        // the sheet still closes.
                        dismiss();
                    } else {
                        // Reached when the contact phone is null, empty or four characters or
                        // fewer.
                        Toast.makeText(context, "Phone number not valid!", Toast.LENGTH_LONG).show();
                    }
                }
            }
            else {
                Toast.makeText(context, "Amount must be greater than or equal to 100", Toast.LENGTH_SHORT).show();
            }

        });

        // Uses the same parsing as the WhatsApp button; the check below is the same 100 minimum,
        // written as a rejection.
        linearShare.setOnClickListener(view -> {


            String amount = edAmount.getText().toString().trim();
            amount = amount.replaceAll("[^0-9.]", "");
            int min = 0;
            if (!amount.isEmpty()) {
                double amt = 0;
                try {
                     amt = Double.parseDouble(amount);
                    min = (int) amt;
                }catch (Exception e){ e.printStackTrace(); }
            }

            if (amount.isEmpty() || min<100) {
                Toast.makeText(context, "Amount must be greater than or equal to 100", Toast.LENGTH_SHORT).show();
            }
            else {
                if (amount.isEmpty()) {
                    edAmount.setError("Required!");
                    return;
                }
                String phone = model.getcPhone();
                // Requires more than nine raw characters before the prefix normalization below.
                if (phone != null && !phone.isEmpty() && phone.length()>9) {
                    // normalize the number to the 92XXXXXXXXXX form
                    phone = phone.trim().replaceAll("[^0-9]", "");
                    String firstChar = phone.substring(0, 1);
                    String sub = phone.substring(0, 3);
                    String subOO = phone.substring(0, 2);
                    if (subOO.equals("03")) {
                        firstChar = phone.substring(1);
                        firstChar = "92" + firstChar;
                        phone = firstChar;
                    } else if (subOO.equals("00")) {
                        firstChar = phone.substring(2);
                        phone = firstChar;
                    } else if (firstChar.equals("3")) {
                        firstChar = "92" + phone;
                        phone = firstChar;
                    } else if (sub.equals("+92")) {
                        firstChar = phone.substring(1);
                        phone = firstChar;
                    }
                    String busPhone=MyApplication.DA.getBusinessPhone(MyApplication.business_id);
                    if (busPhone==null){
                        busPhone="";
                    }
                    String bphone=((ParentClass)context).formatPhone(busPhone);

                    model.setSender(SharedPreferenceClass.getValue("username", MyApplication.phone_without_plus));
                    model.setTo(phone);
                    model.setFrom(MyApplication.phone_without_plus);
                    model.setBusNumber(bphone);
                    model.setAmount(amount);
                    model.setComment(edComment.getText().toString().trim());
                    model.setAccountNUmber("0");
                    model.setBankName("Easypaisa");
                    model.setBankShortName("EP");
                    // Marks the model as an SMS request before dispatching to the host.
                    model.setPaymentType("sms");
                    // ReqMoneyHome gets the trimmed phone without dash removal, unlike the other
                    // hosts. SeeOldActivities ignores the model arguments and sends the stored
                    // jsonObject to "sms/req_money".
                    if (context instanceof ReqMoneyHome) {
                        String phn = model.getcPhone().trim();
                        ((ReqMoneyHome) context).sendReq(amount, phn, model.getcId(), model.getcName(), "", model.getcId(), "0", "sms", model);
                    } else if (context instanceof SeeOldActivities) {
                            ((SeeOldActivities) context).sendMessage(jsonObject, "sms/req_money");
                    } else if (context instanceof CustomerLedgerActivity) {
                        String phn = model.getcPhone().trim();
                        if (phn.contains("-")) {
                            phn = phn.replace("-", "");
                        }
                        ((CustomerLedgerActivity) context).sendReq(amount, phn, model.getcId(), model.getcName(), "", model.getcId(), "0", sms != null ? sms : "sms", model);

                    } else if (context instanceof DashboardActivity) {
                        String phn = model.getcPhone().trim();
                        if (phn.contains("-")) {
                            phn = phn.replace("-", "");
                        }
                        ((DashboardActivity) context).sendReqs(amount, phn, model.getcId(), model.getcName(), "", model.getcId(), "0", "sms", model);

                    } else if (context instanceof CollectionsActivity) {
                        String phn = model.getcPhone().trim();
                        if (phn.contains("-")) {
                            phn = phn.replace("-", "");
                        }
                        ((CollectionsActivity) context).sendReqs(amount, phn, model.getcId(), model.getcName(), "", model.getcId(), "0", "sms", model);

                    }else if (context instanceof SupplierLedgerActivity) {
                        String phn=model.getcPhone().trim();
                        if (phn.contains("-")){
                            phn=phn.replace("-","");
                        }
                        ((SupplierLedgerActivity) context).sendReq(amount,phn,model.getcId(),model.getcName(),"",model.getcId(),"0","sms",model);

                    }
                    // Closes the sheet once a branch has been tried, matching the WhatsApp path.
                    dismiss();
                } else {
                    // Reached when the contact phone is null, empty or nine characters or fewer.
                    Toast.makeText(context, "Phone number not valid!", Toast.LENGTH_LONG).show();
                }
            }


        });

        // The close icon dismisses the sheet without changing the model or calling the host.
        ivClear.setOnClickListener(view -> {
            dismiss();
        });
        return  v;
    }

    /**
     * Also stores phones, sms and jsonObject for the share path; it is otherwise identical to the
     * two-argument constructor.
     */
    public RequestBottomSheet(Context context, PaymentModel model, String phones, String sms, JSONObject jsonObject) {
        this.context = context;
        this.model = model;
        lan = SharedPreferenceClass.getValue("language", "");

        this.sms=sms;
        this.phones=phones;
        this.jsonObject=jsonObject;
    }
}
