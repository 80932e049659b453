/*
 * Supplies autocomplete suggestions for a list of strings, drawing each one with a layout that
 * contains tvName. The filter always searches a copy of the list taken at construction. It then
 * replaces the adapter's items with the matches, and getView reads those items by position.
 */
package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.utilis.ParentClass;

import java.util.ArrayList;

public class AutocompleteCustomArrayAdapter extends ArrayAdapter<String> {
    final String TAG = "AutocompleteCustomArrayAdapter.java";

    Context mContext;
    int layoutResourceId;
    /**
     * A copy of the starting items, so filtering always searches the full set even after clear()
     * has emptied the displayed list.
     */
    ArrayList<String> tempItems;
    ArrayList<String> suggestions;
    ArrayList<String> list;

    public AutocompleteCustomArrayAdapter(Context mContext, int layoutResourceId, ArrayList<String> list) {
        super(mContext, layoutResourceId, list);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.list = list;
        tempItems = new ArrayList<>(list);
        suggestions = new ArrayList<String>();
    }

    Filter nameFilter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // A null constraint returns empty results with count 0, which leaves the displayed
            // items as they were.
            if (constraint != null) {
                // suggestions is a fresh list on every pass, so results are never carried
                // over from the previous query.
                ArrayList<String> suggestions = new ArrayList<String>();
                for (String names : tempItems) {
                    // Case-insensitive substring match, so typing "ka" keeps "Karachi" and
                    // "Lahkar".
                    if (names.toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(names);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<String> filteredList = (ArrayList<String>) results.values;
            // Items are replaced only when at least one name matches; with no matches the previous
            // suggestions stay on screen.
            if (results.count > 0) {
                clear();

                for (String c : filteredList) {
                    add(c);
                    // The adapter is notified after every add, once for each match.
                    notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        try {
            if (convertView == null) {
                // A new view is inflated only when there is none to recycle, and the context must
                // be a ParentClass to supply its LayoutInflater.
                LayoutInflater inflater = ((ParentClass) mContext).getLayoutInflater();
                view = inflater.inflate(layoutResourceId, parent, false);
            }

            // list is the object given to the ArrayAdapter constructor, so clear() and add()
            // change it and position indexes the current matches.
            final String name = list.get(position);
            TextView tvName = view.findViewById(R.id.tvName);
            tvName.setText(name);

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If inflation or binding throws, the error is logged and the view is returned as far as
        // it was set up, which can be null.
        return view;
    }
}
