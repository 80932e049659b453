/*
 * Shows a row of avatars, one per CommonModel, with a photo when one is available and the initials
 * otherwise. There is no filtering or click handling; each bind only picks an image source and
 * toggles which of the two views is visible.
 */
package com.eldetec.digikhata.activity.collections;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.CommonModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class InitialsAdapter extends RecyclerView.Adapter<InitialsAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so the caller must notify the adapter after changing it.
     */
    private ArrayList<CommonModel> list;


    public InitialsAdapter(Context context, ArrayList<CommonModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(ViewUtils.inflateLayout(parent,R.layout.cardlayout_initials,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        CommonModel model = list.get(position);

        // The initials are always set so the fallback view has text whenever the thumbnail is
        // hidden.
        holder.tvInitials.setText(model.getFirst());

        String uri = null;
        String imageResUrl = model.getLocal_path();
        String storage_path = model.getStorage_path();
        // The precedence is local path, then storage path through Glide, then a bank's drawable
        // for client type 2, and only then the initials.
        try {
            if (imageResUrl!=null) {
                uri = imageResUrl;
                // Cancels any Glide load still pending on this recycled ImageView so it cannot
                // overwrite the image chosen here.
                Glide.with(context).clear(holder.ivThumb);
                holder.ivThumb.setImageURI(Uri.parse(uri));
                holder.tvInitials.setVisibility(View.GONE);
                holder.ivThumb.setVisibility(View.VISIBLE);
            } else if(storage_path != null) {
                uri = storage_path;
                Glide.with(context).clear(holder.ivThumb);
                Glide.with(context).load(uri)
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.ic_account_circle_black_24dp)
                        .into(holder.ivThumb);
                holder.tvInitials.setVisibility(View.GONE);
                holder.ivThumb.setVisibility(View.VISIBLE);
            } else if(model.getClientType() == 2){
                Glide.with(context).clear(holder.ivThumb);
                holder.ivThumb.setImageResource(model.getImageResource());
                holder.tvInitials.setVisibility(View.GONE);
                holder.ivThumb.setVisibility(View.VISIBLE);
            }else {
                // Sets the default icon even though the thumbnail is hidden just after, so the
                // holder holds no image from a previous row.
                Glide.with(context).clear(holder.ivThumb);
                holder.ivThumb.setImageResource(R.drawable.ic_account_circle_black_24dp);
                holder.tvInitials.setVisibility(View.VISIBLE);
                holder.ivThumb.setVisibility(View.GONE);
            }
        } catch (OutOfMemoryError e) {

            // If decoding runs out of memory, the row falls back to showing the initials.
            holder.tvInitials.setVisibility(View.VISIBLE);
            holder.ivThumb.setVisibility(View.GONE);
        }



    }

    @Override
    public int getItemCount() {
        return list.size();
    }



    /**
     * Looks up the thumbnail and initials views once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivThumb;
        TextView tvInitials;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            tvInitials = itemView.findViewById(R.id.tvInitials);
        }
    }
}
