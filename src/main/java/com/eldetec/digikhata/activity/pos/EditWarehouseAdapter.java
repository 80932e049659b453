/*
 * Shows CashCategoryModel entries in a RecyclerView, one row per entry with its name and a
 * tappable edit area. Each tap calls showEditSheet on the hosting EditWarehouseActivity with the
 * row position, the entry id and its name. The adapter only reads the list it is given and never
 * adds or removes entries itself.
 */
package com.eldetec.digikhata.activity.pos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.CashCategoryModel;

import java.util.ArrayList;

public class EditWarehouseAdapter extends RecyclerView.Adapter<EditWarehouseAdapter.ViewHolder> {
    private ArrayList<CashCategoryModel> list;
    private Context context;
    /**
     * The list is kept by reference, so changes the caller makes appear after a RecyclerView
     * notify call. The context must be an EditWarehouseActivity, or a tap on the edit area throws
     * ClassCastException.
     */
    public EditWarehouseAdapter(Context context, ArrayList<CashCategoryModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EditWarehouseAdapter.ViewHolder holder, int position) {
        CashCategoryModel payment = list.get(position);

        holder.textView.setText(payment.getName());
        // A new listener is set on every bind, replacing the one left on a recycled row. The
        // position is read at click time, so it reflects moves since binding and can be
        // NO_POSITION if the row was removed. The id and name are the ones captured at this bind.
        holder.linearEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((EditWarehouseActivity)context).showEditSheet(holder.getAbsoluteAdapterPosition(), payment.getId(), payment.getName());
            }
        });

    }

    @NonNull
    @Override
    public EditWarehouseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EditWarehouseAdapter.ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_edit_warehouse, parent, false));
    }

    /**
     * Finds both child views once per holder so that binding does no view lookup.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearEdit;
        TextView textView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            linearEdit = itemView.findViewById(R.id.linearEdit);
            textView = itemView.findViewById(R.id.textView);

        }
    }
}
