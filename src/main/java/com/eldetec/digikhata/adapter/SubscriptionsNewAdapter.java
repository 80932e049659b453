/*
 * Shows store subscription offers as selectable cards and passes the chosen plan's name to the
 * hosting SubscriptionNewActivity. The item count comes from the ProductDetails list, but each
 * card is drawn from the GoogleSubscriptionModel at the same index, so the two lists must line up.
 * A tap on a card's parent layout goes through selectSubscription. That method marks only that
 * card as selected, updates the activity's button text and rebinds every row.
 */
package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.SubscriptionNewActivity;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.GoogleSubscriptionModel;

import java.util.List;

public class SubscriptionsNewAdapter extends RecyclerView.Adapter<SubscriptionsNewAdapter.ViewHolder> {

    private final Context context;
    /**
     * Sets the item count; the card contents come from googleSubscriptionModels instead.
     */
    List<ProductDetails> list;
    /**
     * Must hold at least as many entries as list, or onBindViewHolder throws
     * IndexOutOfBoundsException for the later positions.
     */
    List<GoogleSubscriptionModel> googleSubscriptionModels;

    public SubscriptionsNewAdapter(Context context, List<ProductDetails> list, List<GoogleSubscriptionModel> googleSubscriptionModels) {
        this.context = context;
        this.googleSubscriptionModels = googleSubscriptionModels;
        this.list = list;
    }

    @NonNull
    @Override
    public SubscriptionsNewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_subs, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoogleSubscriptionModel subscriptionModel = googleSubscriptionModels.get(position);

        holder.tvName.setText(subscriptionModel.getName());
        // Both price strings are shown exactly as the model holds them; no formatting is applied
        // here.
        holder.tvDouble.setText(subscriptionModel.getDoublePrice());
        holder.tvPrice.setText(subscriptionModel.getPrice());

        // Both branches reset the name and card backgrounds so a recycled holder does not keep an
        // old selection.
        if (subscriptionModel.isSelected()) {
            holder.tvName.setBackgroundResource(R.drawable.bg_sub_selected);
            holder.rlParent.setBackgroundResource(R.drawable.gray_10dp_rounded_selected);
        } else {
            holder.tvName.setBackgroundResource(R.drawable.bg_sub);
            holder.rlParent.setBackgroundResource(R.drawable.gray_10dp_rounded);
        }

        View.OnClickListener parentClick = v -> selectSubscription(subscriptionModel, holder, v);
        holder.rlParent.setOnClickListener(parentClick);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvPrice, tvDouble;
        RelativeLayout rlParent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvDouble = itemView.findViewById(R.id.tvDouble);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvName = itemView.findViewById(R.id.tvName);
            rlParent = itemView.findViewById(R.id.rlParent);
        }
    }

    private void selectSubscription(GoogleSubscriptionModel subscriptionModel, ViewHolder holder, View view) {
        // Only a tap on an unselected card changes anything; tapping the current choice neither
        // clears it nor calls the activity again.
        if (!subscriptionModel.isSelected()) {
            for (int i = 0; i < googleSubscriptionModels.size(); i++) {
                // The holder's current position decides which index gets the flag, and every other
                // entry is cleared.
                if (i == holder.getAbsoluteAdapterPosition()) {
                    googleSubscriptionModels.get(i).setSelected(true);
                    // The context must be a SubscriptionNewActivity or this cast throws
                    // ClassCastException; setButtonText receives the name of the plan just chosen.
                    SubscriptionNewActivity newActivity = (SubscriptionNewActivity) context;
                    newActivity.setButtonText(googleSubscriptionModels.get(i).getName());
                } else {
                    googleSubscriptionModels.get(i).setSelected(false);
                }
            }
            // Rebinding all rows removes the highlight from whichever card was selected before.
            notifyDataSetChanged();
        }
    }

    // Static entry point of AdapterClickListener.
    public static void onSubscriptionClick(SubscriptionsNewAdapter a, GoogleSubscriptionModel m, ViewHolder h, View v) { a.selectSubscription(m, h, v); }
}
