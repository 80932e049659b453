/*
 * Lists cash categories by name. A tap on a row's edit area asks EditCashCatActivity to open its
 * edit sheet with that row's position, id and name. The click handler casts the context to that
 * activity, so it must be the host.
 */
package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.cashRegister.EditCashCatActivity;
import com.eldetec.digikhata.model.CashCategoryModel;

import java.util.ArrayList;

public class EditCashCatAdapter extends RecyclerView.Adapter<EditCashCatAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list object itself. Changes the caller makes show up after the caller notifies
     * this adapter.
     */
    private ArrayList<CashCategoryModel> list;

    public static class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout linearEdit;
        TextView textView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linearEdit=itemView.findViewById(R.id.linearEdit);
            textView=itemView.findViewById(R.id.textView);
        }
    }

    public EditCashCatAdapter(Context context, ArrayList<CashCategoryModel> list) {
        this.context=context;
        this.list=list;
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= ViewUtils.inflateLayout(parent,R.layout.cardlayout_edit_cash_cat,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final CashCategoryModel model=list.get(position);
        holder.textView.setText(model.getName());
        holder.linearEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditCashCatActivity)context).showEditSheet(holder.getAbsoluteAdapterPosition(), model.getId(), model.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
