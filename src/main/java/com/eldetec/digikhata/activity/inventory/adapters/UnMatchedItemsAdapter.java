/*
 * Lists invoice items by name and reports a tapped row's position to the callback passed into the
 * constructor. The whole row and its match button both lead to that one callback, because the
 * button just clicks the row.
 */
package com.eldetec.digikhata.activity.inventory.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.OCR.Interfaces.OnSelectionMadeCallback;
import com.eldetec.digikhata.activity.OCR.Model.InvoiceItem;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;

public class UnMatchedItemsAdapter extends RecyclerView.Adapter<UnMatchedItemsAdapter.ViewHolder> implements OnSelectionMadeCallback {
    TextView tvMatchButton;
    private final Context context;
    private final ArrayList<InvoiceItem> list;
    private final String language = SharedPreferenceClass.getValue("language", "");
    /**
     * This field receives the row position on each tap. It shares its name with its interface
     * type, and inside this class OnSelectionMadeCallback.onSelection resolves to this field, not
     * to a static call.
     */
    OnSelectionMadeCallback OnSelectionMadeCallback;

    public UnMatchedItemsAdapter(Context context, ArrayList<InvoiceItem> list, OnSelectionMadeCallback callback) {
        this.context = context;
        this.list = list;
        this.OnSelectionMadeCallback = callback;
    }

    @NonNull
    @Override
    public UnMatchedItemsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.card_layout_unmathced, parent, false);
        return new UnMatchedItemsAdapter.ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvMatchButton, tvQty, tvRate, tvAmount;
        RelativeLayout rlMain;

        public ViewHolder(@NonNull View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tvMatchButton = view.findViewById(R.id.tvMatchButton);
            tvQty = view.findViewById(R.id.tvQty);
            tvRate = view.findViewById(R.id.tvRate);
            tvAmount = view.findViewById(R.id.tvAmount);
            rlMain = view.findViewById(R.id.rlMain);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final InvoiceItem item = list.get(position);

        holder.tvName.setText(item.item_name);

        // Visibility is set on every bind so a recycled holder always shows its row.
        holder.rlMain.setVisibility(View.VISIBLE);

        holder.rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it follows
                // rows that have moved since binding. While the row's position is unknown,
                // RecyclerView returns NO_POSITION, which is -1, and that value would reach the
                // callback.
                OnSelectionMadeCallback.onSelection(holder.getAdapterPosition());
            }
        });


        holder.tvMatchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // performClick runs rlMain's listener, so the button and the row report the same
                // position.
                holder.rlMain.performClick();

            }
        });
    }

    @Override
    public void onSelection(int pos) {
    }
}
