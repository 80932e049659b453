/*
 * Shows each cart item as a row with its name, selected quantity, rate and picture, and lets the
 * plus and minus buttons change that quantity in place. A button press changes the ItemModel in
 * the list passed to the constructor, then rebinds or removes the row. It then calls back into the
 * hosting CartNewActivity to recompute the total and, when a quantity reaches zero, to report the
 * removed item. The adapter keeps the caller's list object rather than a copy, so the activity and
 * the adapter see the same items.
 */
package com.eldetec.digikhata.activity.pos;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.ItemModel;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {
    private final Context context;
    /**
     * This is the caller's own list; onMinusClick removes entries from it, so whoever owns the
     * list sees those removals too.
     */
    private final ArrayList<ItemModel> list;

    public CartAdapter(Context context, ArrayList<ItemModel> list){
        this.context = context;
        this.list = list;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_cart, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder h, int position) {

        ItemModel myListData = list.get(position);
        h.tvName.setText(myListData.getName());
        // Quantity is a double shown with US grouping and no forced decimals, so 3.0 shows as 3
        // and 1500.0 as 1,500.
        h.tvQty.setText(NumberFormat.getInstance(Locale.US).format(myListData.getSelectedQty()));
        // The pattern keeps two decimals with US separators, so a rate of 1234.5 shows as
        // 1,234.50, while values under one show no leading digit, so 0.5 shows as .50.
        DecimalFormat formatter   = new DecimalFormat("#,###.00"   , new DecimalFormatSymbols(Locale.US));
        h.tvPrice.setText(formatter.format(myListData.getRate()));

        try {
            String local_path = myListData.getLocal_path();
            if (local_path != null) {
                // Cancels any Glide load still attached to this recycled view so it cannot later
                // overwrite the local image.
                Glide.with(context).clear(h.ivPic);
                Uri myUri = Uri.parse(local_path);
                h.ivPic.setImageURI(myUri);
            } else {
                String storage_path = myListData.getStorage_path();
                if (storage_path != null) {
                    // A remote path is loaded through Glide, with a tenth-size thumbnail shown
                    // first.
                    Glide.with(context).load(storage_path).thumbnail(.1f).into(h.ivPic);
                } else {
                    // With no path, clearing removes any picture left from the row this holder
                    // showed before.
                    Glide.with(context).clear(h.ivPic);
                }
            }
        } catch (OutOfMemoryError e) {
            // An out-of-memory error while decoding the image is only logged, leaving the rest of
            // the row bound.
            e.printStackTrace();
        }

        // Listeners are set again on every bind because holders are reused, and each one captures
        // this row's item and holder.
        h.ibPlus.setOnClickListener(view -> onPlusClick(myListData,h));
        h.ibMinus.setOnClickListener(view -> onMinusClick(myListData,h));
    }

    /**
     * Adds one to the item's quantity in place, so 2 becomes 3, rebinds the row and then asks the
     * host to recompute the total; the context must be a CartNewActivity or the cast throws.
     */
    private void onPlusClick(ItemModel myListData, ViewHolder h) {
        double qty  = myListData.getSelectedQty() + 1.0;
        myListData.setSelectedQty(qty);
        notifyItemChanged(h.getAbsoluteAdapterPosition());
        ((CartNewActivity) context).calculateTotal();
    }

    private void onMinusClick(ItemModel myListData, ViewHolder h) {
        // A quantity at zero is left alone, so this button never makes it negative.
        if (myListData.getSelectedQty()>0) {
            double qty  = myListData.getSelectedQty() - 1.0;
            myListData.setSelectedQty(qty);
            // Above zero the row is only rebound, as when 3 becomes 2; reaching zero, as when 1
            // becomes 0, reports the item to the activity, drops it from the list and animates the
            // row out. The total is recalculated in both cases.
            if (qty > 0) {
                notifyItemChanged(h.getAbsoluteAdapterPosition());
            } else {
                ((CartNewActivity) context).removedItems(myListData);
                list.remove(h.getAbsoluteAdapterPosition());
                notifyItemRemoved(h.getAbsoluteAdapterPosition());
            }
            ((CartNewActivity) context).calculateTotal();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView tvName, tvQty, tvPrice; ImageView ivPic; ImageButton ibMinus, ibPlus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName  = itemView.findViewById(R.id.tvName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvQty   = itemView.findViewById(R.id.tvQty);
            ivPic   = itemView.findViewById(R.id.ivPic);
            ibMinus = itemView.findViewById(R.id.ibMinus);
            ibPlus  = itemView.findViewById(R.id.ibPlus);
        }
    }

    // Static entry points of CartQuantityClickListener.
    public static void onMinusClick(CartAdapter target, ItemModel myListData, ViewHolder h, View view) {
        // Forwards to the private handler so code holding an adapter can run the same minus-button
        // logic.
        target.onMinusClick(myListData, h);
    }

    public static void onPlusClick(CartAdapter target, ItemModel myListData, ViewHolder h, View view) {
        // Forwards to the private handler so code holding an adapter can run the same plus-button
        // logic.
        target.onPlusClick(myListData, h);
    }
}
