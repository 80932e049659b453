/*
 * Binds a list of CommonModel referrals into cardlayout_earned rows. Each row shows the name with
 * the phone in parentheses, and either the paid block or the receive text, depending on whether
 * the balance status is 5. The adapter keeps the caller's list object itself, so getItemCount
 * follows that list's current size.
 */
package com.eldetec.digikhata.activity.referrals.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.referrals.fragments.EarnedFragment;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;

public class EarnedAdapter extends RecyclerView.Adapter<EarnedAdapter.ViewHolder> {

    private Context context;
    /**
     * The constructor assigns the caller's list here. Changes the caller makes to it appear after
     * the adapter is notified.
     */
    private ArrayList<CommonModel> list;

    private EarnedFragment earnedFragment;
    private String language;

    public EarnedAdapter(Context context, ArrayList<CommonModel> list, EarnedFragment earnedFragment){

        this.context = context;
        this.list = list;
        this.earnedFragment = earnedFragment;
        language = SharedPreferenceClass.getValue("language","");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        CommonModel commonModel = list.get(position);

        // For a name of "Sam" and a phone of "5551234", the row reads "Sam (5551234)".
        holder.tvName.setText(commonModel.getName()+" ("+commonModel.getPhone()+")");

        // Status 5 shows linearPaid and hides tvReceive, and every other value does the reverse.
        // Both branches set both views because a recycled holder would otherwise keep the previous
        // row's visibility.
        if (commonModel.getBalanceStatus()==5){
            holder.linearPaid.setVisibility(View.VISIBLE);
            holder.tvReceive.setVisibility(View.GONE);
        }
        else {
            holder.linearPaid.setVisibility(View.GONE);
            holder.tvReceive.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {

        View view = ViewUtils.inflateLayout(parent, R.layout.cardlayout_earned, parent, false);

        return new ViewHolder(view);

    }

    /**
     * Looks up each child view once when a row is inflated, so binding can reuse the references
     * without searching again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvReceive, txtSent, txtInstalled, txtEntry, tvRemind;

        LinearLayout linearPaid;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            tvReceive = itemView.findViewById(R.id.tvReceive);

            linearPaid = itemView.findViewById(R.id.linearPaid);
            txtSent = itemView.findViewById(R.id.txtSent);
            txtInstalled = itemView.findViewById(R.id.txtInstalled);
            txtEntry = itemView.findViewById(R.id.txtEntry);
            tvRemind = itemView.findViewById(R.id.tvRemind);

        }
    }
}
