/*
 * Lists earlier cash-register days, each showing its details text, a running balance and a daily
 * balance whose colour follows the sign. Tapping a day clears the hosting OldEntriesActivity's
 * Minimize flag, then starts PreviousDateActivity with the business id given to the constructor
 * and that row's entry date. The constructor also formats a yyyy-MM-dd US-locale date through
 * DateUtils.formatToday and reads the language preference.
 */
package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DateUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.cashRegister.OldEntriesActivity;
import com.eldetec.digikhata.activity.cashRegister.PreviousDateActivity;
import com.eldetec.digikhata.model.CashModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class OldEntriesAdapter extends RecyclerView.Adapter<OldEntriesAdapter.ViewHolder> {

    private Context context;
    private ArrayList<CashModel> list;
    private String todayDate, bId, language;

    public OldEntriesAdapter(Context context, ArrayList<CashModel> list, String bId) {
        this.context = context;
        this.list = list;
        this.bId = bId;
        this.language = SharedPreferenceClass.getValue("language", "");

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        todayDate = DateUtils.formatToday(simpleDateFormat);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent,R.layout.cardlayout_old_entries,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final CashModel cashModel = list.get(position);


        holder.tvDate.setText(cashModel.getDetails());
        // The entry count written here is replaced by the daily-balance block below, because every
        // branch of that block sets tvEntries.
        holder.tvEntries.setText(String.valueOf(cashModel.getEntriesCount()));

        double totalBalance = cashModel.getBalance();
        double receiveAmount = cashModel.getDailyBalance();


        // balance
        if (totalBalance > 0) {
            DateUtils.appendAmountToView(Locale.US, totalBalance, new StringBuilder().append(MyApplication.currencySymbol), holder.tvBalance);
            ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.tvBalance);
        } else if (totalBalance < 0) {
            holder.tvBalance.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totalBalance)));
            ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.tvBalance);
        } else {
            ViewUtils.appendAndSetText(new StringBuilder(), MyApplication.currencySymbol, "0", holder.tvBalance);
            holder.tvBalance.setTextColor(0xFF555555);
        }

        // daily balance
        if (receiveAmount > 0) {
            DateUtils.appendAmountToView(Locale.US, receiveAmount, new StringBuilder().append(MyApplication.currencySymbol), holder.tvEntries);
            ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.tvEntries);
        } else if (receiveAmount < 0) {
            holder.tvEntries.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(receiveAmount)));
            ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.tvEntries);
        } else {
            ViewUtils.appendAndSetText(new StringBuilder(), MyApplication.currencySymbol, "0", holder.tvEntries);
            holder.tvEntries.setTextColor(0xFF555555);
        }



        // The context must be OldEntriesActivity, since the cast happens on every tap. Minimize is
        // cleared before the new activity starts, and PreviousDateActivity reads the "bId" and
        // "entryDate" extras.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                OldEntriesActivity oldEntriesActivity = (OldEntriesActivity) context;
                oldEntriesActivity.Minimize = false;

                Intent intent = new Intent(context, PreviousDateActivity.class);
                intent.putExtra("bId",bId);
                intent.putExtra("entryDate",cashModel.getEntryDate());
                context.startActivity(intent);


            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the date, entries and balance labels along with the root layout of each day row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDate, tvEntries, tvBalance;
        RelativeLayout rlmain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);


            tvDate = itemView.findViewById(R.id.tvDate);
            tvEntries = itemView.findViewById(R.id.tvEntries);
            tvBalance = itemView.findViewById(R.id.tvBalance);
            rlmain = itemView.findViewById(R.id.rlmain);
        }
    }
}
