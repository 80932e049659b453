/*
 * Shows a list of unit choices and highlights the entry whose unit equals the unit given at
 * construction. A tap hands that entry's unit back to the add or edit item screen through its
 * setUnit. The row text comes from the model's name, while the match and the value passed back use
 * its unit.
 */
package com.eldetec.digikhata.activity.inventory.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.inventory.AddNewItemActivity;
import com.eldetec.digikhata.activity.inventory.EditItemActivity;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;

public class UnitsAdapter extends RecyclerView.Adapter<UnitsAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<ItemModel> list;
    private final String language= SharedPreferenceClass.getValue("language","");
    /**
     * The unit is never changed inside this adapter, so the highlighted row reflects only the
     * value given to the constructor.
     */
    private String unit;

    public UnitsAdapter(Context context, ArrayList<ItemModel> list, String unit) {
        this.context = context;
        this.list = list;
        this.unit = unit;
    }

    @NonNull
    @Override
    public UnitsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent,R.layout.cardlayout_units,parent,false);
        return new UnitsAdapter.ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        LinearLayout linearDetails;

        public ViewHolder(@NonNull View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            linearDetails=view.findViewById(R.id.linearDetails);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemModel commonModel = list.get(position);

        holder.tvName.setText(commonModel.getName());

        // getUnit must not be null, because equals is called on it. Both branches set the
        // background and text color because holders are reused; without that, a row highlighted
        // earlier would keep its border.
        if (commonModel.getUnit().equals(unit)) {
            holder.linearDetails.setBackgroundResource(R.drawable.border_language_selection);
            ViewUtils.setTextColorFromResource(context, R.color.headingTxtColor, holder.tvName);
        } else {
            holder.linearDetails.setBackgroundResource(R.drawable.bg_round_gray);
            ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvName);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two item screens receive the choice. With any other context the tap has
                // no effect.
                if (context instanceof AddNewItemActivity ){
                    ((AddNewItemActivity) context).setUnit(commonModel.getUnit());
                }else if (context instanceof EditItemActivity ){
                    ((EditItemActivity) context).setUnit(commonModel.getUnit());
                }

            }
        });
    }
}
