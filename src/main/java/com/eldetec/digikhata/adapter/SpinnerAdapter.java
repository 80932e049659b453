/*
 * Draws both the closed spinner and its dropdown rows with one custom layout that shows the string
 * at each position. The resource id 0 passed to super is never inflated, because getView and
 * getDropDownView are both overridden to route through createItemView.
 */
package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;

import java.util.Objects;

public class SpinnerAdapter extends ArrayAdapter<String> {
    private final Context mContext;
    private final String[] items;
    private String language;

    public SpinnerAdapter(@NonNull Context context, @NonNull String[] objects, String language) {
        super(context, 0, objects);
        this.mContext = context;
        this.items = objects;
        this.language = language;
    }

    private View createItemView(int position, View convertView, ViewGroup parent) {
        View view;

        // A recycled convertView is reused as it is; only its text is replaced.
        if (convertView == null) {
            LayoutInflater layoutInflator = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Fails at once with a NullPointerException if the inflater service is unavailable,
            // instead of failing later inside inflate.
            Objects.requireNonNull(layoutInflator);
            view = layoutInflator.inflate(R.layout.layout_spinner, parent, false);
        } else {
            view = convertView;
        }

        TextView textView = view.findViewById(R.id.text_spinner);
        textView.setText(items[position]);

        return view;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }
}
