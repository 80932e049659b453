/*
 * Binds a list of order line items into RecyclerView rows that show the product name, optional
 * variant attributes, quantity, price and a product image. onCreateViewHolder inflates the row
 * layout, and the ViewHolder looks up its child views once. onBindViewHolder then reads the item
 * at the given position and fills those cached views each time a row is shown or recycled. The
 * list is stored as passed, so a caller that changes it must notify the adapter itself.
 */
package com.eldetec.digikhata.activity.wallet.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.wallet.Models.OrderDetail;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<OrderDetail> list;

    public OrderDetailAdapter(Context context, ArrayList<OrderDetail> list) {
        this.context = context;
        this.list = list;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final OrderDetail model = list.get(position);

        holder.tvName.setText(model.getProductName());
        // Recycled rows keep the previous item's views, so both branches set the text and the
        // visibility. An empty attribute string hides the whole variant row.
        if (!model.getAttributes().isEmpty()) {
            holder.tvVariant.setText(model.getAttributes());
            holder.linearVariants.setVisibility(View.VISIBLE);
        } else {
            holder.tvVariant.setText("");
            holder.linearVariants.setVisibility(View.GONE);
        }
        // The US number format groups thousands with commas, so a quantity of 1234 shows as
        // "1,234".
        holder.tvQty.setText(NumberFormat.getInstance(Locale.US).format(model.getQty()));

        // The pattern groups thousands and keeps at most two decimals, dropping trailing zeros:
        // 1234.5 gives "1,234.5", 1200.0 gives "1,200" and 1234.567 rounds to "1,234.57". US
        // symbols keep '.' and ',' whatever the device locale.
        DecimalFormat formatter = new DecimalFormat("#,###.##", new DecimalFormatSymbols(Locale.US));
        BusinessUtils.setConcatenatedText("Rs ", formatter.format(model.getPrice()), holder.tvPrice);

        try {
            String productImage = model.getProductImage();
            if (productImage != null && !productImage.isEmpty()) {
                // Clearing first cancels any pending load for this recycled view, so an earlier
                // row's image cannot land in this row. The 0.1f thumbnail shows a tenth-size
                // version while the full image loads.
                Glide.with(context).clear(holder.ivPic);
                Glide.with(context).load(productImage).thumbnail(0.1f).into(holder.ivPic);
            } else {
                Glide.with(context).clear(holder.ivPic);
            }
        } catch (OutOfMemoryError e) {
            // An OutOfMemoryError while starting the load is printed here instead of leaving this
            // method, and the row may be left without its image.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_order_detail, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvPrice, tvQty, tvVariant;
        ImageView ivPic;
        LinearLayout linearVariants;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvQty = itemView.findViewById(R.id.tvQty);
            ivPic = itemView.findViewById(R.id.ivPic);
            tvVariant = itemView.findViewById(R.id.tvVariant);
            linearVariants = itemView.findViewById(R.id.linearVariants);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
