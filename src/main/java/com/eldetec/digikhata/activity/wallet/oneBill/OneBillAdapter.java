/*
 * Shows wallet bill records as rows, each with a coloured status label, invoice number, expiry
 * date and an amount in rupees. RecyclerView builds one ViewHolder per visible row from
 * cardlayout_one_bill_history, and onBindViewHolder fills it from the record at that position. A
 * tap on a row sends the record's amount, invoice number and expiry date to the ExistingFragment
 * held in the fragment field.
 */
package com.eldetec.digikhata.activity.wallet.oneBill;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.wallet.Adapter.WalletDetailModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class OneBillAdapter extends RecyclerView.Adapter<OneBillAdapter.ViewHolder> {
    ArrayList<WalletDetailModel> list;
    Context context;
    /**
     * Set only by the three-argument constructor; the two-argument constructor leaves it null, and
     * the row click listener calls it.
     */
    ExistingFragment fragment;
    String lan;

    public OneBillAdapter(ArrayList<WalletDetailModel> list, Context context) {
        this.list = list;
        this.context = context;
        lan = SharedPreferenceClass.getValue("language", "");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            final WalletDetailModel walletDetailModel = list.get(position);
            // The sign is dropped and US grouping is applied, so a total of -2500 is shown as "Rs.
            // 2,500".
            String amount = "Rs. " + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(walletDetailModel.getTotal_amount()));
            // Rows are recycled, so the label is cleared first; a null or empty status then leaves
            // it blank instead of showing the status of an earlier record.
            holder.tvCompanyName.setText("");
            if (walletDetailModel.getStatus() != null) {
                if (!walletDetailModel.getStatus().isEmpty()) {
                    // Lower-casing makes "SUCCESS" and "Success" both map to the fixed "Paid"
                    // label.
                    String status = walletDetailModel.getStatus().toLowerCase();
                    if (status.equals("success")) {
                        holder.tvCompanyName.setTextColor(context.getResources().getColor(R.color.colorGreen));
                        holder.tvCompanyName.setText("Paid");
                    } else if (status.equals("pending")) {
                        holder.tvCompanyName.setTextColor(context.getResources().getColor(R.color.BtnNewOrange));
                        holder.tvCompanyName.setText("Pending");

                    } else if (status.equals("cancelled")) {
                        holder.tvCompanyName.setTextColor(context.getResources().getColor(R.color.colorRed));
                        holder.tvCompanyName.setText("Cancelled");
                    } else if (status.equals("declined")) {
                        holder.tvCompanyName.setTextColor(context.getResources().getColor(R.color.colorRed));
                        holder.tvCompanyName.setText("Declined");
                    } else {
                        // Any other status is shown as received, in the heading colour.
                        holder.tvCompanyName.setTextColor(context.getResources().getColor(R.color.headingTxtColor));
                        holder.tvCompanyName.setText(walletDetailModel.getStatus());
                    }
                }
            }
            holder.tvDetail.setText(walletDetailModel.getInvoice_number());
            holder.tvDate.setText(walletDetailModel.getExpiry_date());
            holder.got.setText(amount);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The total is passed unformatted and keeps its sign, unlike the row label,
                    // and the same value fills both the first and third arguments.
                    fragment.dialogSuccess(String.valueOf(walletDetailModel.getTotal_amount()), walletDetailModel.getInvoice_number(), String.valueOf(walletDetailModel.getTotal_amount()), walletDetailModel.getExpiry_date());
                }
            });
        } catch (Exception e) {
            // A failure while binding is only logged, so a bad record leaves its row partly filled
            // and the rest of the list still binds.
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDetail, tvCompanyName, tvDate, got;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDetail = itemView.findViewById(R.id.tvDetail);
            tvCompanyName = itemView.findViewById(R.id.tvCompanyName);
            tvDate = itemView.findViewById(R.id.tvDate);
            got = itemView.findViewById(R.id.txtGot);
        }
    }

    @NonNull
    @Override
    public OneBillAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated from the one-bill history card layout.
        return new OneBillAdapter.ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_one_bill_history, parent, false));
    }

    /**
     * Use this constructor when rows must respond to taps, because it is the only one that sets
     * fragment.
     */
    public OneBillAdapter(ArrayList<WalletDetailModel> list, Context context, ExistingFragment fragment) {
        this.list = list;
        this.context = context;
        this.fragment = fragment;
        lan = SharedPreferenceClass.getValue("language", "");
    }


}
