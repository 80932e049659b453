/*
 * Shows expandable rows, each with a title, a detail line that is hidden until the row is opened,
 * and an image. The title and detail come from a CommonModel's name and phone fields, rendered as
 * HTML, and the image URL comes from its address field. Tapping a row opens it and closes any row
 * that was open before. Only one row is open at a time, because a single selectedPosition field
 * records it and every row is bound again after each tap.
 */
package com.eldetec.digikhata.activity.wallet.Adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class LoanInfoAdapter extends RecyclerView.Adapter<LoanInfoAdapter.ViewHolder> {
    ArrayList<CommonModel> list ;
    /**
     * The adapter position of the open row; -1 means that no row is open.
     */
    private int selectedPosition = -1;
    Context context;
    String language;
    public LoanInfoAdapter(ArrayList<CommonModel> list, Context context) {
        this.list = list;
        this.context = context;
        this.language = SharedPreferenceClass.getValue("language", "");
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.dialog_kuunda_loan_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // Any exception while filling in the text or image is caught and printed. The click
        // listener and open or closed state below are still applied, so the row can still be
        // toggled.
        try {
            CommonModel model = list.get(i);
            holder.txtManageCustomer.setText(Html.fromHtml(model.getName()));
            holder.txtDeatil1.setText(Html.fromHtml(model.getPhone()));
            // The address field is used as the image URL. If it is null, empty, or the literal
            // text "null", the bundled FAQ icon is shown.
            String imageUrl = model.getAddress();
            if (imageUrl != null && !imageUrl.isEmpty() && !imageUrl.equals("null")) {
                Glide.with(context).load(imageUrl).into(holder.ivperson);
            } else {
                Glide.with(context).load(context.getDrawable(R.drawable.ic_faqs)).into(holder.ivperson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the bind-time position, or clears it when the same row is tapped again,
                // and rebinds every row, so the previously selected row collapses.
                selectedPosition = (selectedPosition == i) ? -1 : i;
                notifyDataSetChanged();
            }
        });

        // The selected row is shown open; a second tap on the same row clears the selection and
        // collapses it. All other rows are forced closed.
        if (selectedPosition == i) {
            holder.txtDeatil1.setVisibility(View.VISIBLE);
            holder.ivKey.setImageResource(R.drawable.ic_baseline_arrow_drop_down_green);
        } else {
            holder.txtDeatil1.setVisibility(View.GONE);
            holder.ivKey.setImageResource(R.drawable.ic_keyyyy_orange);
        }
    }

    /**
     * Holds the title, detail, arrow and image views of one row, looked up once when the holder is
     * created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtManageCustomer, txtDeatil1;
        ImageView ivKey, ivperson;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtManageCustomer = itemView.findViewById(R.id.txtManageCustomer);
            txtDeatil1 = itemView.findViewById(R.id.txtDeatil1);
            ivKey = itemView.findViewById(R.id.ivKey);
            ivperson = itemView.findViewById(R.id.ivperson);

        }
    }
}
