/*
 * Bottom sheet that previews a ledger entry before it is added: the contact's initials, name,
 * number, date and detail, the entry amount, the previous balance and the balance after the entry.
 * Tapping the add area asks CustomerLedgerActivity to continue. All inputs are plain fields set by
 * the constructor, so onSaveInstanceState stores them and onCreateView reads them back when the
 * fragment is re-created through the empty constructor.
 */
package com.eldetec.digikhata.activity.notifications.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.NumberFormat;
import java.util.Locale;

public class EntryConfirmation extends BottomSheetDialogFragment {

    Context context;
    String status;
    String detail;
    double amount;
    String num;
    String name;
    String date;
    double total;
    View view;


    /**
     * Used when the framework re-creates the sheet; the fields then stay empty until onCreateView
     * restores them from the saved bundle.
     */
    public EntryConfirmation() {
        // Required empty public constructor
    }

    /**
     * The values are kept only in fields, not in an arguments bundle, so they survive re-creation
     * only through onSaveInstanceState.
     */
    public EntryConfirmation(Context context, String status, String detail, double amount, String num, String name, String date, double total) {
        this.context = context;
        this.status = status;
        this.detail = detail;
        this.amount = amount;
        this.num = num;
        this.name = name;
        this.date = date;
        this.total = total;
    }






    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_entry_confirmation, container, false);
        // After re-creation no context was passed in, so the hosting activity is used for the
        // click cast below.
        if (context == null) {
            context = getActivity();
        }
        // The restored values replace the fields, so the keys read here must match the keys
        // written in onSaveInstanceState.
        if (savedInstanceState != null) {
            status = savedInstanceState.getString("status");
            detail = savedInstanceState.getString("detail");
            amount = savedInstanceState.getDouble("amount");
            num = savedInstanceState.getString("num");
            name = savedInstanceState.getString("name");
            date = savedInstanceState.getString("date");
            total = savedInstanceState.getDouble("total");
        }
        String language = SharedPreferenceClass.getValue("language", "");
        RelativeLayout tvadd = view.findViewById(R.id.tvadd);
        LinearLayout linearEdit = view.findViewById(R.id.linearEdit);
        TextView tvBalance = view.findViewById(R.id.tvBalance);
        TextView txtAdd = view.findViewById(R.id.txtAdd);
        TextView Select = view.findViewById(R.id.Select);
        TextView tvamount = view.findViewById(R.id.tvamount);
        TextView tvnumber = view.findViewById(R.id.tvnumber);
        TextView txtDetail = view.findViewById(R.id.txtDetail);
        TextView tvDetail = view.findViewById(R.id.tvDetail);
        TextView tvName = view.findViewById(R.id.tvName);
        TextView tvDate = view.findViewById(R.id.tvDate);
        TextView tvInitials = view.findViewById(R.id.tvInitials);
        TextView txtRunning = view.findViewById(R.id.txtRunning);
        View viw = view.findViewById(R.id.view);
        TextView tvCurrentBalance = view.findViewById(R.id.tvCurrentBalance);

        // Parentheses are stripped from the detail, for example "Rent (May)" becomes "Rent May".
        if (detail != null && detail.contains("(")) {
            detail = detail.replace("(", "");
        }
        if (detail != null && detail.contains(")")) {
            detail = detail.replace(")", "");
        }

        try {
            // Initials use the first letters of the first and last words, as in "sara ahmed khan"
            // to "SK". An empty name yields " ", and a null name is caught and also yields " ".
            String[] split = name.trim().split(" ");
            StringBuilder names = new StringBuilder();
            if (split.length > 0) {
                try {
                    names.append(split[0], 0, 1);
                } catch (Exception e) {
                    names.append(" ");
                }
            }
            try {
                if (split.length > 1) {
                    try {
                        names.append(split[split.length - 1], 0, 1);
                    } catch (Exception e) {
                        names.append(" ");
                    }
                }
                tvInitials.setText(names.toString().toUpperCase());
            } catch (Exception e) {
                tvInitials.setText(" ");
            }
        }
        catch (Exception e){
            tvInitials.setText(" ");
        }
        Select.setText(status);

        // A number with a leading country code gets a plus sign, so "923001112222" is shown as
        // "+923001112222".
        if (num!=null && num.startsWith("92")){
            num = "+"+num;
        }
        tvnumber.setText(num);
        tvDetail.setText(detail);
        tvName.setText(name);
        tvDate.setText(date);

        try {
            // Each supported language code puts the name inside its own label text; any other
            // code, including an empty one, falls back to English.
            if (language.equals("en")){
                txtAdd.setText("Add entry to "+name+" ledger");
            }else  if (language.equals("ur")){
                txtAdd.setText(" کے لیجر میں ایڈ کریں "+name+" بزنس ");
            }else  if (language.equals("fa")){
                txtAdd.setText(" به لجر اضافه کنید "+name+" کسب و کار ");
            }else  if (language.equals("ps")){
                txtAdd.setText(" په لیجر کې اضافه کړئ "+name+" سوداګرۍ ");
            }else  if (language.equals("sd")){
                txtAdd.setText(" \u0644\u064a\u062c\u0631 \u06fe \u0634\u0627\u0645\u0644 \u06aa\u0631\u064a\u0648 "+name+" \u068c\u0646\u068c\u0648 ");
            }else {
                txtAdd.setText("Add entry to "+name+" ledger");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The previous balance shows its absolute value. A negative total is green, for example
        // -500 becomes "Rs 500", zero uses the heading colour, and a positive total is red. US
        // grouping formats 1234.5 as "1,234.5".
        if (total < 0) {
            tvBalance.setTextColor(getResources().getColor(R.color.colorGreen));
            tvBalance.setText("Rs " + NumberFormat.getNumberInstance(Locale.US).format(Math.abs((total))));
        } else if (total == 0) {
            tvBalance.setTextColor(getResources().getColor(R.color.headingTxtColor));
            tvBalance.setText("Rs " + NumberFormat.getNumberInstance(Locale.US).format((total)));
        } else {
            tvBalance.setTextColor(getResources().getColor(R.color.colorRed));
            tvBalance.setText("Rs " + NumberFormat.getNumberInstance(Locale.US).format((total)));
        }

        // A positive amount is shown as "you got", and the new balance is amount minus total. For
        // amount 200 and total 500 this gives -300, shown in red as "Rs 300".
        if (amount > 0) {
            tvadd.setBackground(getResources().getDrawable(R.drawable.bg_orange_border));
            Select.setText(R.string.youGot);
            tvamount.setTextColor(getResources().getColor(R.color.colorRed));
            BusinessUtils.setFormattedTextView(NumberFormat.getNumberInstance(Locale.US), amount, new StringBuilder("Rs "), tvamount);

            if (amount-total<0){
                tvCurrentBalance.setTextColor(getResources().getColor(R.color.colorRed));
                tvCurrentBalance.setText("Rs " + NumberFormat.getNumberInstance(Locale.US).format(Math.abs((amount-total))));
            }else {
                tvCurrentBalance.setTextColor(getResources().getColor(R.color.colorGreen));
                tvCurrentBalance.setText("Rs " + NumberFormat.getNumberInstance(Locale.US).format((amount-total)));
            }

        } else {
            // Zero or negative amounts are shown as "you gave" with the absolute amount. The new
            // balance is amount plus total, so -200 with total 500 gives 300 in green and -700
            // gives "Rs 200" in red.
            Select.setText(R.string.youGave);
            tvadd.setBackground(getResources().getDrawable(R.drawable.bg_orange_border));
            tvamount.setTextColor(getResources().getColor(R.color.colorRed));
            tvamount.setText("Rs " + NumberFormat.getNumberInstance(Locale.US).format(Math.abs((amount))));

            if (amount + total < 0) {
                tvCurrentBalance.setTextColor(getResources().getColor(R.color.colorRed));
                tvCurrentBalance.setText("Rs " + NumberFormat.getNumberInstance(Locale.US).format(Math.abs((amount + total))));
            } else {
                tvCurrentBalance.setTextColor(getResources().getColor(R.color.colorGreen));
                tvCurrentBalance.setText("Rs " + NumberFormat.getNumberInstance(Locale.US).format((amount + total)));
            }
        }

        // The detail row and its divider are hidden when there is no detail, including a detail of
        // "()" that the stripping above reduced to empty.
        if (detail == null || detail.isEmpty()){
            viw.setVisibility(View.GONE);
            txtDetail.setVisibility(View.GONE);
            tvDetail.setVisibility(View.GONE);
        }else {
            viw.setVisibility(View.VISIBLE);
            txtDetail.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.VISIBLE);
        }

        String value = String.valueOf(amount);
        if (value.contains("-")){
            value.replace("-","");

        }

        // The host must be a CustomerLedgerActivity, or the cast fails when the add area is
        // tapped.
        tvadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((CustomerLedgerActivity)context).UserSelected();
            }
        });


        return view;
    }

    /**
     * The detail is saved after its parentheses were removed, so restoring it shows the same
     * stripped text.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("status", status);
        outState.putString("detail", detail);
        outState.putDouble("amount", amount);
        outState.putString("num", num);
        outState.putString("name", name);
        outState.putString("date", date);
        outState.putDouble("total", total);
    }
}
