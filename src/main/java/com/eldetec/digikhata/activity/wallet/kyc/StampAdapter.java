/*
 * Shows a row of stamp bitmaps and outlines the selected one with a thick orange-red border,
 * drawing every other item with no stroke. A tap passes that item's bitmap to the StampInterface
 * given in the constructor, then redraws the old and new selections. The adapter keeps the list
 * itself, not a copy, so the caller must notify it after changing the list.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;

import java.util.ArrayList;

public class StampAdapter extends RecyclerView.Adapter<StampAdapter.ViewHolder> implements StampInterface {
    private final ArrayList<Bitmap> stampList;
    private final Context context;
    /**
     * Starts at 1, so the second item is highlighted before any tap. A list with one item shows no
     * highlight.
     */
    private int selectedPosition = 1;
    private StampInterface stampInterface;

    public StampAdapter(Context context, ArrayList<Bitmap> stampList, StampInterface stampInterface) {
        this.context = context;
        this.stampList = stampList;
        this.stampInterface = stampInterface;
    }

    @Override
    public int getItemCount() {
        return stampList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.imageView.setImageBitmap(stampList.get(position)); // Set image bitmap into ImageView
        if (position == selectedPosition) {
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE); // Set background color to white
            // The stroke width of 8 is in pixels, and the 0-width stroke in the other branch draws
            // no outline at all.
            border.setStroke(8, Color.parseColor("#e74425")); // Set border color
            holder.itemView.setBackground(border);
        } else {
            GradientDrawable border1 = new GradientDrawable();
            border1.setColor(Color.WHITE); // Set background color to white
            border1.setStroke(0, Color.parseColor("#cccccc")); // Set border color
            holder.itemView.setBackground(border1);
        }
        holder.itemView.setOnClickListener(v -> {
            // The old position is saved before it is overwritten, so both the old row and the new
            // row are rebound. Without this, the old row would keep its border.
            int previousPosition = selectedPosition;
            stampInterface.setSelection(stampList.get(position));
            selectedPosition = position;
            notifyItemChanged(previousPosition);  // Refresh previously selected item
            notifyItemChanged(position);
        });
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_stamp, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void setSelection(Bitmap bitmap) {

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        RelativeLayout bg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.stampImageView);
            bg = itemView.findViewById(R.id.bg);

        }
    }
}
