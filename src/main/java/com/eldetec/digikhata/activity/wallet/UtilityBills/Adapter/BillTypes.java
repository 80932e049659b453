/*
 * Lists bill categories by name; tapping a row opens the BillCompany screen with that category's
 * id under the extra "catId". It shows the list it is given as-is, with no search of its own.
 */
package com.eldetec.digikhata.activity.wallet.UtilityBills.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.wallet.UtilityBills.BillCompany;
import com.eldetec.digikhata.activity.wallet.UtilityBills.Models.BillTypeModel;

import java.util.ArrayList;

public class BillTypes extends RecyclerView.Adapter<BillTypes.ViewHolder> implements Filterable {
    Context context;
    ArrayList<BillTypeModel> list;
    public BillTypes(Context context, ArrayList<BillTypeModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Exceptions during binding are swallowed, so a row that fails stays partly bound.
        try {


            BillTypeModel commonModel = list.get(position);
            // Only the category name is shown; the parties label from the shared layout is hidden.
            holder.name.setText(commonModel.getCategoryName());

            holder.tvParties.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The adapter's context starts the activity directly, so it has to be able to
                    // launch activities.
                    Intent intent=new Intent(context, BillCompany.class);
                    intent.putExtra("catId",commonModel.getId());
                    context.startActivity(intent);

                }
            });
        } catch (Exception ignored) {
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(ViewUtils.inflateLayout(parent,R.layout.bill_type_layout,parent,false));
    }

    /**
     * Holds the views of bill_type_layout; binding uses only name, tvParties and the row itself.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView tvParties;
        Button delete;
        RelativeLayout rls;
        RelativeLayout rlmain;
        ImageView iv_selected, iv_edited;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            tvParties = itemView.findViewById(R.id.tvParties);
            delete = itemView.findViewById(R.id.btnDelete);
            rls = itemView.findViewById(R.id.rls);
            iv_selected = itemView.findViewById(R.id.iv_selected);
            iv_edited = itemView.findViewById(R.id.iv_edited);
            rlmain = itemView.findViewById(R.id.rlmain);
        }
    }
}
