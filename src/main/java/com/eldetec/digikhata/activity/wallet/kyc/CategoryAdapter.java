/*
 * Backs a RecyclerView with a searchable list of Category items, each shown as one black text row.
 * The constructor keeps the caller's list as the full set and copies it into the displayed list.
 * filter rebuilds the displayed list from the full set, tells the listener whether anything
 * matched, and refreshes the view. Each bound row gets a MultiActionClickListener holding this
 * adapter and its category, and handleItemClick is the static route that forwards a click to
 * listener.onClick.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.supplier.MultiActionClickListener;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    /**
     * Holds the single TextView of the platform's simple_list_item_1 row, which carries the id
     * text1.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
            try{
                text.setTextColor(Color.BLACK); // Set the text color to black
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Full set, held by reference. filter only reads it, so changes the caller makes to this list
     * show up on the next filter call.
     */
    private List<Category> originalList;
    /**
     * Rows actually displayed. It starts as a copy of the full set, and filter clears and refills
     * it in place.
     */
    private List<Category> filteredList;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(Category category);
        void noItemFound(boolean isFound);
    }

    public CategoryAdapter(List<Category> originalList, OnItemClickListener listener) {
        this.originalList = originalList;
        this.filteredList = new ArrayList<>(originalList);
        this.listener = listener;
    }

    // Entry point used by the shared click listener to forward an item click
    public static void handleItemClick(CategoryAdapter adapter, Category category, View view) {
        adapter.onItemClicked(category, view);
    }

    /**
     * The view argument is not used. listener must be non-null, since it is called without a
     * check.
     */
    private void onItemClicked(Category category, View view) {
        listener.onClick(category);
    }

    /**
     * Case-insensitive substring match on the category name, and query must be non-null. For
     * example "gro" matches "Grocery", and an empty query restores every item.
     */
    public void filter(String query) {
        filteredList.clear();
        if (query.isEmpty()) {
            filteredList.addAll(originalList);
        } else {
            for (Category category : originalList) {
                if (category.getCatName().toLowerCase().contains(query.toLowerCase())) {
                    filteredList.add(category);
                }
            }
        }
        // The callback gets true when at least one item matched and false otherwise. Wrapping it
        // means an exception thrown inside the listener cannot stop the refresh below.
        try{
            if(filteredList.size() > 0)
                listener.noItemFound(true);
            else listener.noItemFound(false);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Refreshes the whole list, since any number of rows may have been added or removed.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Counts only the filtered rows, so positions in onBindViewHolder index filteredList, not
        // the full set.
        return filteredList.size();   }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The built-in one-line layout supplies the text1 view that ViewHolder looks up.
        View view = ViewUtils.inflateLayout(parent, android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Category category = filteredList.get(position);
        holder.text.setText(category.getCatName());

        try{
            holder.text.setTextColor(Color.BLACK);
        }catch (Exception e){
            e.printStackTrace();
        }

        // A new listener on each bind ties the row to the category now at this position, so a
        // recycled row carries its current item rather than the one it showed before.
        holder.itemView.setOnClickListener(new MultiActionClickListener(this, category, 8));
    }
}
