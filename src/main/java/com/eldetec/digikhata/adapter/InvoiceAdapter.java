/*
 * Shows invoice cards inflated from card_invoice. onBindViewHolder sets nothing, so every row
 * shows the layout exactly as defined.
 */
package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.Viewholder> {
    Context context;
    public class Viewholder extends RecyclerView.ViewHolder {
        public Viewholder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public InvoiceAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Viewholder(ViewUtils.inflateLayout(parent,R.layout.card_invoice,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is a constant, so the list always holds four cards, whatever data exists.
        return 4;
    }
}
