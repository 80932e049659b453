package com.eldetec.digikhata.activity.airtime;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.DeviceModel;
import com.eldetec.digikhata.utilis.ParentClass;

import java.util.ArrayList;

/**
 * The other devices with airtime access on RegisterActivity; tapping a row's action revokes that
 * device there. Rows in selected are highlighted.
 */
public class DevicesListAdapter extends RecyclerView.Adapter<DevicesListAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<DeviceModel> list;
    private final ArrayList<DeviceModel> selected;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvDate, ivtxt;
        RelativeLayout rlAmount, rlParent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvDate = itemView.findViewById(R.id.tvDate);
            ivtxt = itemView.findViewById(R.id.ivtxt);
            rlAmount = itemView.findViewById(R.id.rlAmount);
            rlParent = itemView.findViewById(R.id.rlParent);
        }
    }

    /** context must be the RegisterActivity showing the list. */
    public DevicesListAdapter(Context context, ArrayList<DeviceModel> list, ArrayList<DeviceModel> selected, boolean storage_permission) {
        this.context = context;
        this.list = list;
        this.selected = selected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_devices, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DeviceModel model = list.get(position);
        String brand = model.getBrand() == null ? "" : model.getBrand();
        String name = model.getModel() == null ? "" : model.getModel().replace(brand, "");
        holder.tvName.setText(brand + " " + name);
        if (model.getDate_time() != null) {
            holder.tvDate.setText(((ParentClass) context).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss",
                    "EEE, dd MMM yy \u2022 hh:mm aa", model.getDate_time()));
        }
        holder.ivtxt.setText(String.valueOf(position + 1));
        if (selected.contains(model)) {
            holder.rlParent.setBackgroundColor(context.getResources().getColor(R.color.selectedColor));
        } else {
            holder.rlParent.setBackground(context.getResources().getDrawable(R.drawable.items_bg));
        }
        holder.rlAmount.setOnClickListener(v -> ((RegisterActivity) context).revokeDevice(model, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
