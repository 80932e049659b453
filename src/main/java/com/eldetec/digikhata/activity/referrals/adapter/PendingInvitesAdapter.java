/*
 * Renders pending referral invites as rows with a two-step progress track, chosen from each item's
 * balance status, and passes the row actions to PendingInvitesFragment. Status 2 completes the
 * first step and shows the remind section. Status 3 completes both steps and shows collect.
 * Statuses 6 and 7 show gray icons with a claimed message, and any other value shows everything
 * gray with remind. Every branch sets both icons, both connectors and all three sections, so a
 * recycled holder never keeps an earlier row's state.
 */
package com.eldetec.digikhata.activity.referrals.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.referrals.fragments.PendingInvitesFragment;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;

public class PendingInvitesAdapter extends RecyclerView.Adapter<PendingInvitesAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list is used directly, and its size drives getItemCount.
     */
    private ArrayList<CommonModel> list;

    private PendingInvitesFragment pendingInvitesFragment;
    private String language;

    public PendingInvitesAdapter(Context context, ArrayList<CommonModel> list, PendingInvitesFragment pendingInvitesFragment) {

        this.context = context;
        this.list = list;
        this.pendingInvitesFragment = pendingInvitesFragment;
        language = SharedPreferenceClass.getValue("language","");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final CommonModel commonModel = list.get(position);

        holder.tvName.setText(commonModel.getName()+" ("+commonModel.getPhone()+")");

        int balance_status = commonModel.getBalanceStatus();

        // Status 2: iv2 is checked in black while iv3 stays gray, the first connector turns
        // orange, and only the remind section is visible.
        if (balance_status==2){

            holder.iv2.setImageResource(R.drawable.ic_check_circle_black_24dp);
            holder.iv3.setImageResource(R.drawable.ic_check_circle_gray_24dp);

            holder.view1.setBackgroundResource(R.drawable.vertical_dots_orange);
            holder.view2.setBackgroundResource(R.drawable.vertical_dots);

            holder.rlRemind.setVisibility(View.VISIBLE);
            holder.rlCollect.setVisibility(View.GONE);
            holder.linearClaimed.setVisibility(View.GONE);

        }
        else if (balance_status==3){

            // Status 3: both icons and both connectors show as complete, and only the collect
            // button section is visible.
            holder.iv2.setImageResource(R.drawable.ic_check_circle_black_24dp);
            holder.iv3.setImageResource(R.drawable.ic_check_circle_black_24dp);

            holder.view1.setBackgroundResource(R.drawable.vertical_dots_orange);
            holder.view2.setBackgroundResource(R.drawable.vertical_dots_orange);

            holder.rlRemind.setVisibility(View.GONE);
            holder.rlCollect.setVisibility(View.VISIBLE);
            holder.linearClaimed.setVisibility(View.GONE);

        }
        else if (balance_status==6){
            // Status 6: the icons are gray but both connectors are orange. Remind and collect are
            // hidden, and linearClaimed shows the already-claimed string resource.
            holder.iv2.setImageResource(R.drawable.ic_check_circle_gray_24dp);
            holder.iv3.setImageResource(R.drawable.ic_check_circle_gray_24dp);

            holder.view1.setBackgroundResource(R.drawable.vertical_dots_orange);
            holder.view2.setBackgroundResource(R.drawable.vertical_dots_orange);

            holder.rlRemind.setVisibility(View.GONE);
            holder.rlCollect.setVisibility(View.GONE);
            // tvReceive is only set in the 6 and 7 branches. The other branches hide
            // linearClaimed, so any earlier text stays out of view.
            holder.tvReceive.setText(R.string.referral_already_claimed);
            holder.linearClaimed.setVisibility(View.VISIBLE);
        }
        else if (balance_status==7){
            // Status 7 looks the same as 6 but shows a fixed English message instead of a string
            // resource.
            holder.iv2.setImageResource(R.drawable.ic_check_circle_gray_24dp);
            holder.iv3.setImageResource(R.drawable.ic_check_circle_gray_24dp);

            holder.view1.setBackgroundResource(R.drawable.vertical_dots_orange);
            holder.view2.setBackgroundResource(R.drawable.vertical_dots_orange);

            holder.rlRemind.setVisibility(View.GONE);
            holder.rlCollect.setVisibility(View.GONE);
            holder.tvReceive.setText("Downloaded on same device!");
            holder.linearClaimed.setVisibility(View.VISIBLE);
        }
        else {
            // Any other status, for example 0, 1, 4 or 5, shows both icons gray, both connectors
            // plain and the remind section.
            holder.iv2.setImageResource(R.drawable.ic_check_circle_gray_24dp);
            holder.iv3.setImageResource(R.drawable.ic_check_circle_gray_24dp);

            holder.view1.setBackgroundResource(R.drawable.vertical_dots);
            holder.view2.setBackgroundResource(R.drawable.vertical_dots);

            holder.rlRemind.setVisibility(View.VISIBLE);
            holder.rlCollect.setVisibility(View.GONE);
            holder.linearClaimed.setVisibility(View.GONE);

        }

        // Listeners are replaced on every bind, so each one refers to the item currently bound to
        // this holder.
        holder.linearWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingInvitesFragment.sendInvitesWhatsApp(commonModel.getPhone());
            }
        });

        holder.linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingInvitesFragment.sendInviteSMS(commonModel.getPhone());
            }
        });

        holder.btnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collect sends the item's id, phone and fb id to the fragment's bottom sheet.
                pendingInvitesFragment.showBottomSheet(commonModel.getId(), commonModel.getPhone(), commonModel.getFb_id());
            }
        });

        holder.ibDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete passes the position from bind time, together with the item's id and fb
                // id.
                pendingInvitesFragment.deleteInvite(commonModel.getId(), commonModel.getFb_id(), position);
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {

        View view = ViewUtils.inflateLayout(parent, R.layout.cardlayout_pending_invites, parent, false);

        return new ViewHolder(view);

    }

    /**
     * Holds the row's views, found once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvReceive, txtSent, txtInstalled, txtEntry, txtWhatsApp, txtSms, tvRemind, tvCongrats;
        LinearLayout linearWhatsApp, linearShare, linearClaimed;
        RelativeLayout rlRemind, rlCollect;
        View view1, view2;
        ImageView iv2, iv3;
        ImageButton ibDelete;
        Button btnCollect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);

            view1 = itemView.findViewById(R.id.view1);
            view2 = itemView.findViewById(R.id.view2);

            iv2 = itemView.findViewById(R.id.iv2);
            iv3 = itemView.findViewById(R.id.iv3);

            tvRemind = itemView.findViewById(R.id.tvRemind);

            linearWhatsApp = itemView.findViewById(R.id.linearWhatsApp);
            linearShare = itemView.findViewById(R.id.linearShare);

            rlRemind = itemView.findViewById(R.id.rlRemind);
            rlCollect = itemView.findViewById(R.id.rlCollect);
            btnCollect = itemView.findViewById(R.id.btnCollect);

            tvReceive = itemView.findViewById(R.id.tvReceive);

            txtSent = itemView.findViewById(R.id.txtSent);
            txtInstalled = itemView.findViewById(R.id.txtInstalled);
            txtEntry = itemView.findViewById(R.id.txtEntry);
            txtWhatsApp = itemView.findViewById(R.id.txtWhatsApp);
            txtSms = itemView.findViewById(R.id.txtSms);
            tvCongrats = itemView.findViewById(R.id.tvCongrats);

            ibDelete = itemView.findViewById(R.id.ibDelete);
            linearClaimed = itemView.findViewById(R.id.linearClaimed);

        }
    }
}
