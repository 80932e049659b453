/*
 * Lists subscription plans as cards with a name and a formatted rupee price, and lets the user
 * pick one. Selection lives in each SubscriptionModel's selected flag. Binding reads the flag to
 * choose the check icon and card background, and a tap rewrites the flags across the whole list
 * and redraws it.
 */
package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.SubscriptionModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class SubscriptionsAdapter extends RecyclerView.Adapter<SubscriptionsAdapter.ViewHolder> {

    private Context context;
    private ArrayList<SubscriptionModel> list;
    private String language;

    public SubscriptionsAdapter(Context context, ArrayList<SubscriptionModel> list) {
        this.context = context;
        this.list = list;
        language=SharedPreferenceClass.getValue("language","");
    }

    @NonNull
    @Override
    public SubscriptionsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = ViewUtils.inflateLayout(parent, R.layout.cardlayout_subscriptions, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubscriptionModel model = list.get(position);

        holder.name.setText(model.getName());
        // Locale.US fixes commas for grouping and a dot for decimals whatever the device settings,
        // e.g. a price of 1500.0 formats as "1,500" and is shown as "Rs 1,500 /-".
        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
        double price = model.getPrice();

        String formatted = format.format(price);
        holder.tvPrice.setText("Rs " + formatted + " /-");

        // Icon and background are set in both branches so a recycled holder never keeps the look
        // of a previously selected plan.
        if (model.isSelected()) {
            holder.ivSelected.setImageResource(R.drawable.ic_check_circle_blue_24dp);
            holder.rls.setBackground(context.getResources().getDrawable(R.drawable.bg_selection_blue, null));
        } else {
            holder.ivSelected.setImageResource(R.drawable.circle);
            holder.rls.setBackground(context.getResources().getDrawable(R.drawable.gray_12dp_rounded, null));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the plan that is already selected does nothing, so the selection can
                // move to another plan but is never cleared by a tap.
                if (!model.isSelected()) {
                    for (int i = 0; i < list.size(); i++) {
                        // The position is read from the holder at tap time rather than from the
                        // bind argument, so it stays current if rows move after binding.
                        if (i == holder.getAbsoluteAdapterPosition())
                            list.get(i).setSelected(true);
                        else
                            list.get(i).setSelected(false);
                    }
                    // Every row is rebound because the previously selected card, wherever it sits,
                    // must lose its highlight.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * This adapter fills only name, tvPrice, rls and ivSelected; the other views are looked up
     * from cardlayout_subscriptions and keep what the layout gives them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView name, tvDesc, tvPrice, tvValidity, tvExpires;
        Button btnSubscribe;
        RelativeLayout rls;
        ImageView ivSelected;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tvValidity = itemView.findViewById(R.id.tvValidity);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            btnSubscribe = itemView.findViewById(R.id.btnSubscribe);
            tvExpires = itemView.findViewById(R.id.tvExpires);
            rls = itemView.findViewById(R.id.rls);
            ivSelected = itemView.findViewById(R.id.ivSelected);
        }
    }
}
