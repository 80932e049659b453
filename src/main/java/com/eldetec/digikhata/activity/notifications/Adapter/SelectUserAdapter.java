/*
 * Shows a list of users as tappable rows, each with a name, a creation date and a one- or
 * two-letter initials badge. When a row is tapped, the adapter sends the tapped user's id,
 * business id and fb id to the hosting screen's goToNextScreen, together with the name, phone,
 * amount, notes, date and id of the single model passed to the constructor. It passes the
 * constructor's status string as well. The list and that model are shared by all rows.
 */
package com.eldetec.digikhata.activity.notifications.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.notifications.NotificationsActivity;
import com.eldetec.digikhata.activity.wallet.AddAccountNumberActivity;
import com.eldetec.digikhata.activity.wallet.DebitCredit.DebitCard;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;

public class SelectUserAdapter extends RecyclerView.Adapter<SelectUserAdapter.ViewHoolder> {
    String modelid,modeldetal,modeldate,modelbid,modelfb,id,detail,name,phone,status , stat;
    double longamount,amount,totalbalane;
    private Context context;
    private ArrayList<CommonModel> list;
    private String language = "";
    private CommonModel model;



    /**
     * The model and status given here are the same for every row; only the row's own CommonModel
     * varies per click.
     */
    public SelectUserAdapter(Context context, ArrayList<CommonModel> list, CommonModel model, String status) {
        this.context = context;
        this.list = list;
        this.model = model;
        this.status = status;

    }

    @NonNull
    @Override
    public ViewHoolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Each holder caches its view lookups once, so binding a recycled row does not search the
        // layout again.
        ViewHoolder viewHoolder = new ViewHoolder(ViewUtils.inflateLayout(viewGroup, R.layout.all_user_layout, viewGroup, false));
        language = SharedPreferenceClass.getValue("language", "");
        return viewHoolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoolder viewHolder, int i) {
        try {
            CommonModel commonModel = list.get(i);
            // Name and date are padded with one space on each side before display.
            viewHolder.name.setText(" "+commonModel.getName()+" ");
            viewHolder.mainDate.setText(" "+commonModel.getCreated_at()+" ");

            // Both branches set the same background; only the initials text colour depends on
            // client type, green for type 1 and red for any other value.
            if (commonModel.getClientType() == 1) {
                viewHolder.tvInitials.setBackgroundResource(R.drawable.bg_round_filled_orange);
                viewHolder.tvInitials.setTextColor(context.getResources().getColor(R.color.colorGreen));
            } else {
                viewHolder.tvInitials.setBackgroundResource(R.drawable.bg_round_filled_orange);
                viewHolder.tvInitials.setTextColor(context.getResources().getColor(R.color.colorRed));
            }

            try {
                // Initials come from the first letter of the first and last words, so "ali khan
                // raza" gives "AR" and "ali" gives "A". An empty name splits into one empty word,
                // append throws, and the badge gets " ". A null name fails at trim and the outer
                // catch sets " ".
                String[] split = commonModel.getName().trim().split(" ");
                StringBuilder names = new StringBuilder();
                if (split.length > 0) {
                    try {
                        names.append(split[0], 0, 1);
                    } catch (Exception e) {
                        names.append(" ");
                    }
                }
                if (split.length > 1) {
                    try {
                        names.append(split[split.length - 1], 0, 1);
                    } catch (Exception e) {
                        names.append(" ");
                    }
                }
                // The computed initials are written back into the list item, so the model itself
                // carries the badge text after binding.
                commonModel.setFirst(names.toString().toUpperCase());
            } catch (Exception e) {
                commonModel.setFirst(" ");
            }
            viewHolder.tvInitials.setText(commonModel.getFirst());
            viewHolder.rlClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The host type decides the target; any context that is neither of the first
                    // two is cast to NotificationsActivity, so the adapter must be hosted by one
                    // of these three screens.
                    if (context instanceof  AddAccountNumberActivity){
                        ((AddAccountNumberActivity)context).goToNextScreen(commonModel.getId(),model.getName(),model.getPhone(),model.getLong_amount(),model.getNotes(),model.getDate(),model.getId(),commonModel.getBusiness_id(),commonModel.getFb_id(),status,0.0);
                    }else if (context instanceof DebitCard){
                        ((DebitCard)context).goToNextScreen(commonModel.getId(),model.getName(),model.getPhone(),model.getLong_amount(),model.getNotes(),model.getDate(),model.getId(),commonModel.getBusiness_id(),commonModel.getFb_id(),status,0.0);
                    } else {
                        ((NotificationsActivity)context).goToNextScreen(commonModel.getId(),model.getName(),model.getPhone(),model.getLong_amount(),model.getNotes(),model.getDate(),model.getId(),commonModel.getBusiness_id(),commonModel.getFb_id(),status,0.0);
                    }

                }
            });
        }catch (NullPointerException e){
            // Only a NullPointerException is caught here, for example from a null list or a view
            // id missing from the layout; the row then keeps whatever it showed before.
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        // A null list throws on size() and is reported as zero rows instead of failing.
        try {
            return list.size();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Views not present in all_user_layout come back null from findViewById and are never touched
     * during binding.
     */
    public static class ViewHoolder extends RecyclerView.ViewHolder {
        CardView cvThumb;
        TextView name, mainDate;
        ImageView ivThumb, cross;
        TextView tvBusiness;
        TextView txtDate;
        TextView sub,givegot,notfound,tvInitials;
        RelativeLayout rlClick;

        public ViewHoolder(@NonNull View view) {
            super(view);
            cvThumb = view.findViewById(R.id.cvThumb);
            ivThumb = view.findViewById(R.id.ivThumb);
            name = view.findViewById(R.id.name);
            tvInitials = view.findViewById(R.id.tvInitials);
            mainDate = view.findViewById(R.id.mainDate);
            sub = view.findViewById(R.id.sub);
            givegot=view.findViewById(R.id.givegot);
            notfound=view.findViewById(R.id.notfound);
            rlClick=view.findViewById(R.id.click);
            txtDate=view.findViewById(R.id.txtDate);
            tvBusiness=view.findViewById(R.id.tvBusiness);

        }

    }
}
