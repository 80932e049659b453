/*
 * Lists uploaded bank statements as cards showing the bank name, the holder's name, the account
 * number, the upload date and an invoice thumbnail. Each text field is hidden when its value is
 * null or empty. Tapping a card starts BankStatementActivity with the statement's bank id and
 * statement id. The context must be a ParentClass for date formatting.
 */
package com.eldetec.digikhata.activity.bankbook.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.bankbook.BankStatementActivity;
import com.eldetec.digikhata.model.Statement;
import com.eldetec.digikhata.utilis.ParentClass;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BankStatementListAdapter extends RecyclerView.Adapter<BankStatementListAdapter.ViewHolder> {

    /**
     * The caller's list, held by reference; this adapter only reads it.
     */
    private final ArrayList<Statement> list;
    private final Context context;

    public BankStatementListAdapter(Context context, ArrayList<Statement> list) {
        this.context = context;
        this.list = list;
    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Statement item = list.get(position);

        String bankName = item.getBank_name();
        String name = item.getName();
        String ac = item.getAccount_no();

        // Visibility is set in both branches, so a recycled view that hid a field for an earlier
        // row shows it again when the new value is present.
        if (bankName==null || bankName.isEmpty()) {
            holder.tvBank.setVisibility(View.GONE);
        }
        else{
            holder.tvBank.setVisibility(View.VISIBLE);
            holder.tvBank.setText(bankName);
        }
        if (name==null || name.isEmpty()) {
            holder.tvName.setVisibility(View.GONE);
        }
        else {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(name);
        }
        if (ac==null || ac.isEmpty()) {
            holder.tvAccount.setVisibility(View.GONE);
        }
        else {
            holder.tvAccount.setVisibility(View.VISIBLE);
            holder.tvAccount.setText(ac);
        }

        // Formats the timestamp as short weekday, day, short month and two-digit year, followed by
        // a bullet and 12-hour time with an AM/PM marker.
        String mainDate=((ParentClass)context).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss","EEE, dd MMM yy • hh:mm aa",item.getDate());
        holder.mainDate.setText(mainDate);

        // Glide loads the invoice URL into the thumbnail, tied to the lifecycle of the given
        // context.
        Glide.with(context).load(item.getInvoice_url()).into(holder.ivThumb);

        holder.ivThumb.setOnClickListener(BankStatementListAdapter::onThumbClick);
        holder.itemView.setOnClickListener(view -> openStatement(item,view));
    }

    // Consumes thumbnail taps so they do not open the statement.
    public static void onThumbClick(View view) {
    }

    /**
     * The extra keys "bankServerId" and "statementId" must match the names the started activity
     * looks up.
     */
    private void openStatement(Statement item, View view){
        Intent statementIntent = new Intent(context, BankStatementActivity.class);
        statementIntent.putExtra("bankServerId",item.getBank_id());
        statementIntent.putExtra("statementId",item.getId());
        context.startActivity(statementIntent);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_statement_list, parent, false));
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivThumb;
        TextView mainDate,tvBank,tvName,tvAccount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            mainDate = itemView.findViewById(R.id.mainDate);
            tvBank = itemView.findViewById(R.id.tvBank);
            tvName = itemView.findViewById(R.id.tvName);
            tvAccount = itemView.findViewById(R.id.tvAccount);
        }
    }

    // Static entry points of ArgumentClickDispatcher.
    public static void openStatement(BankStatementListAdapter target, Statement item, View view) {
        // Forwards to the private openStatement of the given adapter instance.
        target.openStatement(item, view);
    }
}
