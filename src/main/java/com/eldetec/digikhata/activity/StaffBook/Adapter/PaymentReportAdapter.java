/*
 * Binds one summary row per staff member for a payment report. Each row shows attendance counts,
 * current month salary and payment, the previous month's closing balance and the total balance. On
 * each bind, the row's salary strings are parsed into instance fields that serve as scratch values
 * for that row only. Their rounded magnitudes are formatted, and the two balances are coloured red
 * when negative and green otherwise. The month names passed to the constructor label every row.
 * Tapping the give-payment area opens GivePayments for that staff member, and the filter narrows
 * rows by name against the full list kept from construction.
 */
package com.eldetec.digikhata.activity.StaffBook.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.GivePayments;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class PaymentReportAdapter extends RecyclerView.Adapter<PaymentReportAdapter.ViewHolder>implements Filterable {


    /**
     * Rows currently shown. Each filter publish replaces this list, and binding indexes into it.
     */
    ArrayList<StaffModel> list;
    /**
     * Full list from the constructor. It is never reassigned, so searches always start from every
     * staff member.
     */
    ArrayList<StaffModel> _search;
    Context context;
    String language;

    /**
     * Scratch values overwritten on each bind. Between binds they hold only the figures of the
     * last row bound.
     */
    double PreviousMonthAmount;
    String CurrentMonth,preMonth;
    double Amount;
    double totalSalary,totalAmount;

    /**
     * preMonth and CurrentMonth are placed in front of localized labels in every row, such as
     * preMonth followed by the closing balance string.
     */
    public PaymentReportAdapter(ArrayList<StaffModel> list, Context context, String preMonth,String CurrentMonth) {
        this.list = list;
        this._search=list;
        this.context=context;
        this.preMonth=preMonth;
        this.CurrentMonth=CurrentMonth;
        language= SharedPreferenceClass.getValue("language","");
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.layout_report_payment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A failed parse or a missing field is printed and clears the row's amounts and tap action.
        try {
            final StaffModel model = list.get(position);

            holder.tvName.setText(model.getName());
            // Appends the literal word Staff to the row's time period.
            holder.tvType.setText(String.valueOf(model.getTime_period()+" Staff"));

            holder.tvInitials.setText(String.valueOf(model.getInitials()));

            holder.tvPresent.setText(String.valueOf(model.getIsPresent()));
            holder.tvAbsent.setText(String.valueOf(model.getIsAbsent()));
            holder.tvPaid.setText(String.valueOf(model.getIsPdid()));
            holder.tvNotMark.setText(String.valueOf(model.getNoMarked()));

            PreviousMonthAmount=model.getPreviousMonthAmount();

            // A blank or null salary string counts as 0. A non-numeric one throws into the catch,
            // which clears the amount fields and the tap action.
            if (model.getTotalSalary()!= null && !model.getTotalSalary().isEmpty())
            {
                totalSalary=Double.parseDouble(model.getTotalSalary());
            }else
            {
                totalSalary=0;
            }

            if (model.getAmount()!= null && !model.getAmount().isEmpty())
            {
                Amount=Double.parseDouble(model.getAmount());
            }else
            {
                Amount=0;
            }

            totalAmount=model.getTotalAmountTilToday();

            // Each figure shows only its magnitude. Math.round runs before Math.abs, so -2500.5
            // rounds to -2500 and shows 2,500, while 2500.5 rounds to 2501 and shows 2,501. The
            // sign survives only in the colours set below.
            holder.tvCurSalary.setText(MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Math.round(Amount))));  //Current Month salary
            holder.tvLastMonthBalnce.setText(MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Math.round(model.getPreviousMonthAmount()))));  //Last Month balance
            holder.tvCurPayment.setText(MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Math.round(totalSalary))));  //Current Month Payment
            holder.tvTotalBalance.setText(MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Math.round(totalAmount))));  //Total Balance

            // Zero is treated as non-negative and shown in green, both here and for the previous
            // month balance.
            if (totalAmount < 0)
            {
                holder.tvTotalBalance.setTextColor(context.getResources().getColor(R.color.colorRed));
            }
            else
            {
                holder.tvTotalBalance.setTextColor(context.getResources().getColor(R.color.colorGreen));

            }

            if (model.getPreviousMonthAmount() < 0)
            {
                holder.tvLastMonthBalnce.setTextColor(context.getResources().getColor(R.color.colorRed));
            }
            else
            {
                holder.tvLastMonthBalnce.setTextColor(context.getResources().getColor(R.color.colorGreen));

            }


            // Each label is the month name passed to the constructor, a space, then the localized
            // word. The same month text therefore appears on every row.
            holder.tvLastMonth.setText(preMonth+" "+context.getResources().getString(R.string.closing_b));


            holder.tvCurrentMonth.setText(CurrentMonth+" "+context.getResources().getString(R.string.salary));
            holder.tvCurrentMonthSalary.setText(CurrentMonth+" "+context.getResources().getString(R.string.payment));


            // The listener captures this row's model. The intent carries its id, fbId and salary,
            // with from set to add.
            holder.LinearGivePayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, GivePayments.class);
                    intent.putExtra("id",model.getId());
                    intent.putExtra("fbId",model.getFbId());
                    intent.putExtra("salary",model.getSalary());
                    intent.putExtra("from","add");
                    context.startActivity(intent);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
            holder.tvCurSalary.setText("");
            holder.tvLastMonthBalnce.setText("");
            holder.tvCurPayment.setText("");
            holder.tvTotalBalance.setText("");
            holder.LinearGivePayment.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, not the full one.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvName,tvType,tvTotalBalance,tvCurPayment,tvCurSalary,tvLastMonthBalnce,tvAddsalary,tvInitials,tvCurrentMonth,tvCurrentMonthSalary,tvLastMonth;
        TextView txtPresent,txtAbsent,txtPaid,txtNotMark,tvPresent,tvAbsent,tvPaid,tvNotMark,txtname,txtTime;
        LinearLayout LinearGivePayment;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvName=itemView.findViewById(R.id.tvName);
            tvType=itemView.findViewById(R.id.tvType);
            tvTotalBalance=itemView.findViewById(R.id.tvTotalBalance);
            tvLastMonthBalnce=itemView.findViewById(R.id.tvLastMonthBalnce);
            tvAddsalary=itemView.findViewById(R.id.tvAddsalary);
            tvInitials=itemView.findViewById(R.id.tvInitials);
            tvCurPayment=itemView.findViewById(R.id.tvCurPayment);
            tvCurSalary=itemView.findViewById(R.id.tvCurSalary);
            tvCurrentMonth=itemView.findViewById(R.id.tvCurrentMonth);
            tvCurrentMonthSalary=itemView.findViewById(R.id.tvCurrentMonthSalary);
            tvLastMonth=itemView.findViewById(R.id.tvLastMonth);
            LinearGivePayment=itemView.findViewById(R.id.LinearGivePayment);

            txtPresent=itemView.findViewById(R.id.txtPresent);
            txtAbsent=itemView.findViewById(R.id.txtAbsent);
            txtPaid=itemView.findViewById(R.id.txtPaid);
            txtNotMark=itemView.findViewById(R.id.txtNotMark);
            tvPresent=itemView.findViewById(R.id.tvPresent);
            tvAbsent=itemView.findViewById(R.id.tvAbsent);
            tvPaid=itemView.findViewById(R.id.tvPaid);
            tvNotMark=itemView.findViewById(R.id.tvNotMark);

        }

    }

    @Override
    public Filter getFilter() {
        // Keeps rows whose lowercased name contains the normalized search text. An empty search
        // returns the full list object itself rather than a copy.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String search = ViewUtils.toNormalizedLowerCase(constraint);
                ArrayList<StaffModel> result;
                if (search.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<StaffModel> filteredList = new ArrayList<>();
                    for (StaffModel list: _search ) {
                        if (list.getName().toLowerCase().contains(search)) {
                            filteredList.add(list);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Swaps in the result list and redraws every row. _search stays unchanged, so
                // clearing the search restores all staff.
                list = (ArrayList<StaffModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }


}
