/*
 * Shows a list of color strings as tinted circles in a RecyclerView and lets the user pick one of
 * them. The index in selectedPosition marks the single row whose checkmark is visible. A tap on a
 * circle moves that index, redraws every row so the old checkmark hides, and then reports the
 * position and color string to the listener set with setOnColorItemClickListener.
 */
package com.eldetec.digikhata.activity.inventory.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;

import java.util.List;

public class CircleColorAdapter extends RecyclerView.Adapter<CircleColorAdapter.ViewHolder> {

    String selec;
    private Context context;
    private List<String> colors;
    /**
     * Index into colors of the checked row; a value outside 0..size-1, such as -1, leaves every
     * checkmark hidden.
     */
    private int selectedPosition;
    private CircleColorAdapter.OnColorItemClickListener clickListener;

    public CircleColorAdapter(Context context, List<String> colors, int selectedPosition) {
        this.context = context;
        this.colors = colors;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.circle_color_item, parent, false);
        return new CircleColorAdapter.ViewHolder(view);
    }

    public void setOnColorItemClickListener(OnColorItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull CircleColorAdapter.ViewHolder holder, int position) {

        String color = colors.get(position);

        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for an unparseable string, so each entry in colors must be a
        // valid color.
        ViewCompat.setBackgroundTintList(holder.colorCircle, ColorStateList.valueOf(Color.parseColor(color)));
        if (position == selectedPosition) {
            holder.checkmark.setVisibility(View.VISIBLE);
        } else {
            holder.checkmark.setVisibility(View.GONE);
        }
    }

    public interface OnColorItemClickListener {
        void onColorItemClick(int position, String color);
    }

    /**
     * Inner (non-static) class, so its click handler can write the adapter's selectedPosition and
     * call notifyDataSetChanged.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        View colorCircle;
        ImageView checkmark;

        public ViewHolder(View itemView) {
            super(itemView);
            colorCircle = itemView.findViewById(R.id.color_circle);
            checkmark = itemView.findViewById(R.id.checkmark);

            colorCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION while the row is being removed or the
                    // data awaits a layout pass; such taps are ignored.
                    if (position != RecyclerView.NO_POSITION) {
                        selectedPosition = position;
                        // A full refresh redraws both the newly tapped row and the previously
                        // checked one; without it neither checkmark would change.
                        notifyDataSetChanged();
                        if (clickListener != null) {
                            String color = colors.get(position);
                            clickListener.onColorItemClick(position, color);
                        }
                    }
                }
            });
        }
    }
}
