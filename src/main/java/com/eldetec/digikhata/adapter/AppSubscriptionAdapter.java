/*
 * Shows subscription plans as selectable cards, each with a name, description, discount, price and
 * a buy button. The card count and contents come from googleSubscriptionModels, and the product
 * sent to billing comes from list at the same index. Tapping a card makes it the only selected
 * plan and reports its name to the SubscriptionActivity host. The buy button asks that activity to
 * start the purchase.
 */
package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.SubscriptionActivity;
import com.eldetec.digikhata.model.GoogleSubscriptionModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.List;

public class AppSubscriptionAdapter extends RecyclerView.Adapter<AppSubscriptionAdapter.ViewHolder> {
    private Context context;
    private String pid;
    private String language;
    /**
     * Billing products, looked up by the same index as googleSubscriptionModels, so both lists
     * must share the same order.
     */
    List<ProductDetails> list;
    List<GoogleSubscriptionModel> googleSubscriptionModels;

    public AppSubscriptionAdapter(Context context, List<ProductDetails> list, String pid, List<GoogleSubscriptionModel> googleSubscriptionModels) {
        this.context = context;
        this.googleSubscriptionModels = googleSubscriptionModels;
        this.list = list;
        this.pid = pid;
        language = SharedPreferenceClass.getValue("language", "");

    }

    @Override
    public int getItemCount() {
        // The row count comes from the display models, not from the billing product list.
        return googleSubscriptionModels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final GoogleSubscriptionModel commonModel = googleSubscriptionModels.get(position);
        holder.name.setText(commonModel.getName());
        holder.tvDesc.setText(commonModel.getDescription());
        holder.saveTextView.setText(commonModel.getDiscount());
        holder.tvPrice.setText(commonModel.getPrice());
        // The background follows the selected flag, so redrawing after a selection change updates
        // every card.
        if (commonModel.isSelected()) {
            holder.linearMain.setBackground(context.getResources().getDrawable(R.drawable.selected_subscription, null));
        } else {
            holder.linearMain.setBackground(context.getResources().getDrawable(R.drawable.white_rounded, null));
        }
        holder.linearMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a card that is already selected does nothing. Otherwise all flags are
                // rewritten so that exactly one card ends up selected.
                if (!commonModel.isSelected()) {
                    for (int i = 0; i < googleSubscriptionModels.size(); i++) {
                        // The live adapter position identifies the tapped card at click time.
                        if (i == holder.getAbsoluteAdapterPosition()) {
                            googleSubscriptionModels.get(i).setSelected(true);
                            ((SubscriptionActivity)context).setButtonText(googleSubscriptionModels.get(i).getName());
                        } else {
                            googleSubscriptionModels.get(i).setSelected(false);

                        }
                    }
                    // Every card is redrawn so the one previously selected loses its highlight.
                    notifyDataSetChanged();
                }
            }
        });
        // The host context must be a SubscriptionActivity, and it receives the ProductDetails at
        // this card's bound position.
        holder.btnSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SubscriptionActivity) context).launchPurchaseFlow(list.get(position));
            }
        });
    }

    @NonNull
    @Override
    public AppSubscriptionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_sub, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView tvDesc;
        TextView tvPrice;
        TextView saveTextView;
        Button btnSubscribe;
        LinearLayout linearMain;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.titleTextView);
            tvDesc = itemView.findViewById(R.id.descriptionTextView);
            tvPrice = itemView.findViewById(R.id.priceTextView);
            saveTextView = itemView.findViewById(R.id.saveTextView);
            btnSubscribe = itemView.findViewById(R.id.buyButton);
            linearMain = itemView.findViewById(R.id.linearMain);
        }
    }

}
