/*
 * Shows a bottom-sheet preview of the SMS that a client would receive, and saves the chosen SMS
 * settings for that client. The constructor captures the host context, the client's id, name and
 * phone, the SMS type, the SMS language, the display language and the details flag. onCreateView
 * wires the checkbox and Send button, then calls showMessage to render the preview into tv1.
 * Toggling the checkbox rewrites the shared details field and re-renders the preview. Send stores
 * a comma-joined settings string through DatabaseAssist, copies the flag into the host profile
 * activity, syncs the client to Firebase and dismisses; the host context must be a ParentClass.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.customer.CustomerProfileActivity;
import com.eldetec.digikhata.activity.supplier.SupplierProfileActivity;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SMSBottomSheet extends BottomSheetDialogFragment {

    /**
     * Built from the constructor's context and used only by the Send handler.
     */
    private DatabaseAssist DA;
    private Context context;
    /**
     * sms selects the preview footer (the value "ledger" versus anything else); language selects
     * the wording ("ur", "en", or any other value for the third variant).
     */
    private String cId, cName, cPhone, sms, smsLang, language, smsDetail;
    /**
     * Seeded by the constructor, flipped by the checkbox, and read by both the preview and the
     * saved string.
     */
    private boolean details;
    private TextView tv1, tv2, tv3;

    /**
     * Leaves every field at its default (null or false).
     */
    public SMSBottomSheet() {}
    /**
     * sms, smsLang and language are dereferenced without null checks later, and context is cast to
     * ParentClass on Send, so callers must supply all of them.
     */
    public SMSBottomSheet(Context context, String cId, String cName, String cPhone, String sms,
                          String smsLang, String language, boolean details) {
        this.DA = new DatabaseAssist(context);
        this.context = context;
        this.cId = cId;
        this.cName = cName;
        this.cPhone = cPhone;
        this.sms = sms;
        this.smsLang = smsLang;
        this.language = language;
        this.details = details;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sms_bottom_sheet, container,false);

        TextView tvInclude = view.findViewById(R.id.tvInclude);
        TextView tvName = view.findViewById(R.id.tvName);
        TextView tvInfo = view.findViewById(R.id.tvInfo);
        Button btnSend = view.findViewById(R.id.btnSend);
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);
        CheckBox checkbox = view.findViewById(R.id.checkbox);
        // The checkbox starts from the caller's flag so the preview and the saved value agree from
        // the first render.
        checkbox.setChecked(details);

        try {
            SharedPreferenceClass.getValue("language","");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Writing the field here makes the next Send save the new flag without reading the
        // checkbox again.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                details = b;
                showMessage();
            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty parts are skipped and the flag always comes last, so the string holds one
                // to three fields. For example, sms "ledger", smsLang "en" and details true give
                // "ledger,en,1", while both strings empty with details false give "0".
                String smsText = "";
                if (!sms.isEmpty()) {
                    smsText += sms + ",";
                }
                if (!smsLang.isEmpty()) {
                    smsText += smsLang + ",";
                }
                if(details){
                    smsText += "1";
                } else {
                    smsText += "0";
                }
                // The update is stamped with ParentClass's current date-time, and a return value
                // above zero is taken as success.
                if (DA.updateClientMessage(cId,smsText,((ParentClass) context).current_date_time()) > 0) {
                    // The host's smsDetail is kept in step with the saved flag; for any other
                    // context type only the Firebase sync below runs.
                    if(context instanceof CustomerProfileActivity){
                        ((CustomerProfileActivity) context).smsDetail = details;
                    } else if(context instanceof SupplierProfileActivity){
                        ((SupplierProfileActivity) context).smsDetail = details;
                    }
                    ((ParentClass) context).sendSingleClientToFirebase(DA,cId);
                    // The sheet closes only after a successful save; otherwise it stays open
                    // behind the toast so the user can retry.
                    dismiss();
                } else {
                    Toast.makeText(context, "Not saved!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Runs after tv1 is looked up, because showMessage writes into tv1.
        showMessage();

        return view;
    }

    /**
     * Chooses wording by host type first (CustomerProfileActivity versus every other context),
     * then by language: "ur" right-aligns tv1, while "en" and the fallback left-align it. The
     * phone is added in parentheses only when it is non-null and non-empty. For example, an
     * English customer named "Shop" with phone "0300" and details off gives "You gave 'XXX' to
     * Shop.(0300)." The footer is a fixed link when sms equals "ledger"; otherwise it is the
     * stored "smsLink" preference, or its default.
     */
    private void showMessage() {
        String text;
        if(context instanceof CustomerProfileActivity){

            if(language.equals("ur")){
                tv1.setGravity(Gravity.RIGHT);
                text = " ا\u0653پ نے "+cName;
                if (cPhone != null && !cPhone.isEmpty()) {
                    text += "("+cPhone+")";
                }
                if(details){
                    text += " کو  'XXX' دیے 'XXXXXXXXXX' تفصیل کے ساتھ۔ ";
                } else {
                    text += " کو  'XXX' دیے۔ ";
                }
                text += "\nا\u0653پ کو ٹوٹل'XXX' ملیں گے۔ ";

                // equals is case-sensitive, so only the exact value "ledger" selects the fixed
                // link.
                if(sms.equals("ledger")){
                    text += "\n\nتفصیل دیکھیں\n" + "https://app.example/l1/XXXXXXX";
                } else {
                    text += "\n\nفری لیجر ایپ\n" + SharedPreferenceClass.getValue("smsLink", "https://app.example/install");
                }
            } else if(language.equals("en")){
                tv1.setGravity(Gravity.LEFT);
                if(details){
                    text = "You gave 'XXX' to "+cName;
                    if (cPhone != null && !cPhone.isEmpty()) {
                        text += "("+cPhone+")";
                    }
                    text += " with detail 'XXXXXXXXXX'.";
                } else {
                    text = "You gave 'XXX' to "+cName+".";
                    if (cPhone != null && !cPhone.isEmpty()) {
                        text += "("+cPhone+").";
                    }
                }
                text += "\nYou will receive 'XXX' in total.";

                if(sms.equals("ledger")){
                    text += "\n\nSee details\n" + "https://app.example/l1/XXXXXXX";
                } else {
                    text += "\n\nFree Ledger App\n" + SharedPreferenceClass.getValue("smsLink", "https://app.example/install");
                }
            } else {
                tv1.setGravity(Gravity.LEFT);
                text = "Aapne "+cName;
                if (cPhone != null && !cPhone.isEmpty()) {
                    text += "("+cPhone+")";
                }
                if(details){
                    text += " ko 'XXX' diye 'XXXXXXXXXX' detail ke sath.";
                } else {
                    text += " ko 'XXX' diye.";
                }
                text += "\nAapko total 'XXX' mile ge.";

                if(sms.equals("ledger")){
                    text += "\n\nDetails dekhein\n" + "https://app.example/l1/XXXXXXX";
                } else {
                    text += "\n\nFree Ledger App\n" + SharedPreferenceClass.getValue("smsLink", "https://app.example/install");
                }
            }
        } else {
            if(language.equals("ur")){
                tv1.setGravity(Gravity.RIGHT);
                text = "ا\u0653پ سے "+cName;
                if (cPhone != null && !cPhone.isEmpty()) {
                    text += "("+cPhone+")";
                }
                if(details){
                    text += " نے 'XXX' کی خریداری کی ہے۔ 'XXXXXXXXXX' تفصیل کے ساتھ۔";
                } else {
                    text += " نے 'XXX' کی خریداری کی ہے۔";
                }
                text += "\nبقایا بیلنس ہے 'XXX'۔";

                if(sms.equals("ledger")){
                    text += "\n\nتفصیل دیکھیں\n" + "https://app.example/l1/XXXXXXX";
                } else {
                    text += "\n\nفری لیجر ایپ\n" + SharedPreferenceClass.getValue("smsLink", "https://app.example/install");
                }
            } else if(language.equals("en")){
                tv1.setGravity(Gravity.LEFT);
                if(details){
                    text = "You made a purchase of 'XXX' from "+cName;
                    if (cPhone != null && !cPhone.isEmpty()) {
                        text += "("+cPhone+")";
                    }
                    text += " with detail 'XXXXXXXXXX'.";
                } else {
                    text = "You gave 'XXX' to "+cName+".";
                    if (cPhone != null && !cPhone.isEmpty()) {
                        text += "("+cPhone+").";
                    }
                }
                text += "\nPending balance is 'XXX'.";

                if(sms.equals("ledger")){
                    text += "\n\nSee details\n" + "https://app.example/l1/XXXXXXX";
                } else {
                    text += "\n\nFree Ledger App\n" + SharedPreferenceClass.getValue("smsLink", "https://app.example/install");
                }
            } else {
                tv1.setGravity(Gravity.LEFT);
                text = cName;
                if (cPhone != null && !cPhone.isEmpty()) {
                    text += "("+cPhone+")";
                }
                if(details){
                    text += " ne aapse 'XXX' ki purchase ki he. 'XXXXXXXXXX' detail ke sath.";
                } else {
                    text += " ne aapse 'XXX' ki purchase ki he.";
                }
                text += "\nPending balance he 'XXX'.";

                if(sms.equals("ledger")){
                    text += "\n\nDetails dekhein\n" + "https://app.example/l1/XXXXXXX";
                } else {
                    text += "\n\nFree Ledger App\n" + SharedPreferenceClass.getValue("smsLink", "https://app.example/install");
                }
            }
        }
        // Only tv1 is written, so tv2 and tv3 keep whatever the layout gave them.
        tv1.setText(text);
    }

    /**
     * Splits the English customer wording across three views: the sentence goes to tv1, the total
     * line to tv2 and the "smsLink" footer to tv3. Unlike showMessage, it separates the phone with
     * a space instead of parentheses.
     */
    private void setTexts() {
        String text;
        if(details){
            text = "You gave 'XXX' to "+cName;
            if (cPhone != null && !cPhone.isEmpty()) {
                text += " "+cPhone;
            }
            text += " with detail 'XXXXXXXXXX'.";
        } else {
            text = "You gave 'XXX' to "+cName+".";
            if (cPhone != null && !cPhone.isEmpty()) {
                text += " "+cPhone+".";
            }
        }
        String smsLink = "Free Ledger App\n" + SharedPreferenceClass.getValue("smsLink", "https://app.example/install");
        tv1.setText(text);
        tv2.setText("You will receive 'XXX' in total.");
        tv3.setText(smsLink);

    }

}
