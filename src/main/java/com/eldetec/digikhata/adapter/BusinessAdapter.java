/*
 * Shows the user's businesses as cards with the name, a customer count, a label shown for eligible
 * businesses, and a tick on the business whose id equals MyApplication.business_id. When a
 * BusinessBottomSheet is passed, the edit icon opens that sheet's menu. Otherwise the context is
 * cast to BusinessActivity, so a null sheet requires that host. A card tap goes to
 * BusinessActivity.checkDataStatus there; elsewhere it makes the business current and asks a
 * DashboardActivity or MoreActivity host to dismiss its sheet.
 */
package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.MoreActivity;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessActivity;
import com.eldetec.digikhata.activity.business.bottomsheet.BusinessBottomSheet;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;

/**
 * Lists the user's businesses, on BusinessActivity or in the business sheet of the dashboard or More.
 * The edit icon opens the menu of BusinessActivity, or of the sheet.
 */
public class BusinessAdapter extends RecyclerView.Adapter<BusinessAdapter.ViewHolder> {
    private Context context;
    private ArrayList<CommonModel> list;
    /**
     * Null when hosted by BusinessActivity; the edit-icon handler checks for null to choose the
     * menu owner.
     */
    BusinessBottomSheet businessBottomSheet;
    private String language;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name,tvParties,tvDokaan;
        Button delete;
        RelativeLayout rls,rlmain;
        ImageView iv_selected, iv_edited;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            tvParties = itemView.findViewById(R.id.tvParties);
            tvDokaan = itemView.findViewById(R.id.tvDokaan);
            delete = itemView.findViewById(R.id.btnDelete);
            rls = itemView.findViewById(R.id.rls);
            iv_selected = itemView.findViewById(R.id.iv_selected);
            iv_edited = itemView.findViewById(R.id.iv_edited);
            rlmain = itemView.findViewById(R.id.rlmain);
        }
    }

    public BusinessAdapter(Context context, ArrayList<CommonModel> list, BusinessBottomSheet businessBottomSheet) {
        this.context = context;
        this.list = list;
        this.businessBottomSheet = businessBottomSheet;
        language = SharedPreferenceClass.getValue("language", "");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final CommonModel tempValue = list.get(position);
        holder.name.setText(tempValue.getName());
        int count = tempValue.getItemCount();
        // A count of 1 gives "1 " plus the singular string, 5 gives "5 " plus the plural one. Zero
        // or less sets the text but hides the view.
        if (count>0) {
            if (count == 1)
                holder.tvParties.setText(count + " " + context.getString(R.string.customer));
            else
                holder.tvParties.setText(count + " " + context.getString(R.string.cus));
            holder.tvParties.setVisibility(View.VISIBLE);
        }else {
            holder.tvParties.setText(count + " " + context.getString(R.string.customer));
            holder.tvParties.setVisibility(View.GONE);
        }

        // Both branches set visibility, because a recycled card may come from an eligible
        // business.
        if (tempValue.isIs_eligible()){
            holder.tvDokaan.setVisibility(View.VISIBLE);
        }else {
            holder.tvDokaan.setVisibility(View.GONE);
        }

        holder.iv_edited.setVisibility(View.VISIBLE);
        holder.iv_edited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // in the business sheet of the dashboard or More, the sheet's own menu (business card, delete)
                if (businessBottomSheet != null) businessBottomSheet.showmenu(v, tempValue.getId());
                else ((BusinessActivity) context).showmenu(v, tempValue.getId());

            }
        });
        // Compares against the app-wide current business id, so getId() must be non-null. Cards
        // are only re-marked when they are rebound.
        if (tempValue.getId().equals(MyApplication.business_id)) {
            holder.iv_selected.setVisibility(View.VISIBLE);
        } else {
            holder.iv_selected.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning here leaves selection entirely to BusinessActivity, which does not
                // call makeCurrent from this adapter.
                if (context instanceof BusinessActivity) {
                    ((BusinessActivity) context).checkDataStatus(tempValue);
                    return;
                }
                // The business sheet of the dashboard or More: the business tapped becomes current there.
                BusinessActivity.makeCurrent(tempValue);
                // Under any other host, the business still becomes current but no sheet is
                // dismissed.
                if (context instanceof DashboardActivity) ((DashboardActivity) context).dismisShet();
                else if (context instanceof MoreActivity) ((MoreActivity) context).dismisShet();
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching to the RecyclerView.
        return new ViewHolder(ViewUtils.inflateLayout(parent,R.layout.cardlayout_business, parent, false));
    }
}
