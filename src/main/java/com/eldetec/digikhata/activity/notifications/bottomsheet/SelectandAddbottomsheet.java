/*
 * Bottom sheet that shows one ledger entry (initials, name, phone and signed amount) and lists the
 * stored users whose phone matches it, so the entry can be linked to one of them or saved as a new
 * customer. A constructor stores the host Context, the model and, in the four-argument form, a raw
 * amount string. onCreateView fills the header from the model, looks up matches with
 * MyApplication.DA.getAllUser using the phone after ParentClass.remove92, and hands them to
 * SelectUserAdapter. The add-customer tap formats that phone and calls saveClient on the host,
 * cast to one of three activity types.
 */
package com.eldetec.digikhata.activity.notifications.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.notifications.Adapter.SelectUserAdapter;
import com.eldetec.digikhata.activity.notifications.NotificationsActivity;
import com.eldetec.digikhata.activity.wallet.AddAccountNumberActivity;
import com.eldetec.digikhata.activity.wallet.DebitCredit.DebitCard;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class SelectandAddbottomsheet extends BottomSheetDialogFragment {
    private CommonModel model;
    private ArrayList<CommonModel> arrayList;
    /**
     * status is stored only by the four-argument constructor and is not read in this class; the
     * adapter gets the model's own status instead.
     */
    String status, phone;
    /**
     * Amount shown in the header, either parsed from amounts or taken from the model's
     * long_amount.
     */
    double amount = 0;
    private Context context;
    /**
     * Raw amount text from the four-argument constructor; the AddAccountNumberActivity display and
     * the first two save branches parse it with Double.parseDouble, so those hosts need that
     * constructor.
     */
    String amounts;

    /**
     * Leaves amounts and status null, so this form fits hosts whose paths read the amount from the
     * model.
     */
    public SelectandAddbottomsheet(Context context, CommonModel model1) {
        this.context = context;
        this.model = model1;
        this.arrayList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_selectand_addbottomsheet, viewGroup, false);

        TextView txtAdd = view.findViewById(R.id.txtAdd);

        TextView tvInitials = view.findViewById(R.id.tvInitials);

        TextView tvName = view.findViewById(R.id.tvName);

        TextView tvAmount = view.findViewById(R.id.tvAmount);

        TextView tvStatus = view.findViewById(R.id.tvStatus);

        TextView tvPhone = view.findViewById(R.id.tvPhone);

        TextView tvFound = view.findViewById(R.id.tvFound);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        LinearLayout linearNo = view.findViewById(R.id.linearNO);

        LinearLayout linearAddCustomer = view.findViewById(R.id.linearAddCustomer);

        TextView tvNO = view.findViewById(R.id.tvNO);

        TextView txAddCus = view.findViewById(R.id.txAddCus);

        // Language code from preferences, empty when unset; it picks the wording of the match
        // count below.
        String language = SharedPreferenceClass.getValue("language", "");

        tvInitials.setText(model.getFirst());
        tvName.setText(model.getName());
        // Hyphens are removed for display only; the lookup below uses the raw model phone.
        String phone_number = model.getPhone();
        if (phone_number != null) {
            if (phone_number.contains("-")) {
                phone_number = phone_number.replace("-", "");
            }
        }
        tvPhone.setText(phone_number);

        // For this host the amount always shows as money given, whatever its sign. Stray "null"
        // text is stripped first: "null 1500" becomes "1500", which parses to 1500.0 and shows as
        // "Rs. 1,500" with US grouping.
        if (context instanceof AddAccountNumberActivity) {
            if (amounts != null && !amounts.isEmpty()) {
                amounts = amounts.replace("null", "");
                amounts = amounts.trim();
            }
            amount = Double.parseDouble(amounts);
            tvAmount.setTextColor(Color.parseColor("#F00000"));
            tvAmount.setText("Rs. " + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(amount)));
            tvStatus.setText(context.getString(R.string.you_gave_small));
        } else {
            // Otherwise the sign of long_amount chooses "got" (green) or "gave" (red); zero falls
            // into the gave branch. For -250 the text is the currency followed by "250", because
            // Math.abs drops the sign.
            amount = model.getLong_amount();
            if (amount > 0.0) {
                tvAmount.setTextColor(Color.parseColor("#009900"));
                BusinessUtils.setFormattedTextView(NumberFormat.getNumberInstance(Locale.US), amount, new StringBuilder().append(model.getCurrency()), tvAmount);
                tvStatus.setText(context.getString(R.string.you_got_small));
            } else {
                tvAmount.setTextColor(Color.parseColor("#F00000"));
                tvAmount.setText(model.getCurrency() + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(amount)));
                tvStatus.setText(context.getString(R.string.you_gave_small));
            }
        }

        // The host Context is cast to ParentClass, so this sheet only works inside such an
        // activity. The phone kept in this field is reused by the click listener.
        phone = ((ParentClass) context).remove92(model.getPhone());

        // Replaces the empty list made by the constructor with the users that match the phone.
        arrayList = MyApplication.DA.getAllUser(phone);

        if (arrayList.size() > 0) {

            try {
                // The match count is prefixed to a fixed label per language code. "en" switches
                // wording between exactly one match and more than one, and any other code,
                // including an empty one, falls back to "ledger found".
                if (language.equals("ur")) {
                    tvFound.setText(arrayList.size() + " \u0644\u06cc\u062c\u0631 \u0645\u0644\u06d2 ");
                } else if (language.equals("sd")) {
                    tvFound.setText(arrayList.size() + "  \u06a9\u0627\u062a\u0648 \u0645\u0644\u064a\u0648 ");
                } else if (language.equals("fa")) {
                    tvFound.setText(arrayList.size() + " \u0645\u0634\u062a\u06c1\u0631\u06a9\u06be\u0627\u062a\u06c1 \u062f\u0631\u06cc\u0627\u0641\u062a ");
                } else if (language.equals("ps")) {
                    tvFound.setText(arrayList.size() + "  \u062f\u064e \u06ab\u0627\u0647\u06a9 \u062d\u0633\u0627\u0628 \u06a9\u062a\u0627\u0628 \u0646\u0634\u062a\u0647 ");
                } else if (language.equals("en")) {
                    if (arrayList.size() == 1) {
                        tvFound.setText(arrayList.size() + " ledger mila");
                    } else {
                        tvFound.setText(arrayList.size() + " ledger mile");

                    }
                } else {
                    tvFound.setText(arrayList.size() + " ledger found");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
            // The adapter also gets the entry model and its status so that a chosen row can be
            // tied to this entry.
            recyclerView.setAdapter(new SelectUserAdapter(getContext(), arrayList, model, model.getStatus()));
        } else {
            // The text is set but then hidden; the linearNo empty-state layout is shown in its
            // place.
            tvFound.setText("No ledger found.");
            tvFound.setVisibility(View.GONE);
            linearNo.setVisibility(View.VISIBLE);
        }

        linearAddCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone is formatted in place at tap time, and the formatted value stays in
                // the field.
                phone = ((ParentClass) context).formatPhone(phone);
                // The three branches pass the same arguments except the amount: the first two
                // parse amounts, while the NotificationsActivity branch uses the model's
                // long_amount.
                if (context instanceof AddAccountNumberActivity) {
                    ((AddAccountNumberActivity) context).saveClient(model.getName(), phone, Double.parseDouble(amounts), "", model.getDate(), model.getId(), model.getFb_id(), model.getStatus(), model.getLong_balance());
                } else if (context instanceof DebitCard) {
                    ((DebitCard) context).saveClient(model.getName(), phone, Double.parseDouble(amounts), "", model.getDate(), model.getId(), model.getFb_id(), model.getStatus(), model.getLong_balance());
                } else {
                    ((NotificationsActivity) context).saveClient(model.getName(), phone, model.getLong_amount(), "", model.getDate(), model.getId(), model.getFb_id(), model.getStatus(), model.getLong_balance());
                }
            }
        });

        return view;
    }

    /**
     * Stores the amount text and status in addition to what the two-argument constructor keeps.
     */
    public SelectandAddbottomsheet(Context context, CommonModel model1, String amount, String status) {
        this.context = context;
        this.model = model1;
        this.arrayList = new ArrayList<>();
        this.amounts = amount;
        this.status = status;
    }
}
