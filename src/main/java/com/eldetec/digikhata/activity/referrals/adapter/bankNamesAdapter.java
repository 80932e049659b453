/*
 * A spinner adapter whose ArrayAdapter base holds the string array, which sets the item count,
 * while each row shows the name and icon from the BankModel list at the same position. The closed
 * view and the drop-down both come from getCustomView. That method inflates custom_spinner on
 * every call and does not reuse convertView. arrayList needs at least as many entries as the
 * string array, or get(position) throws.
 */
package com.eldetec.digikhata.activity.referrals.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.BankModel;

import java.util.ArrayList;

public class bankNamesAdapter extends ArrayAdapter<String> {

    private ArrayList<BankModel> arrayList;

    public bankNamesAdapter(Context context, int textViewResourceId, String[] objects, ArrayList<BankModel> arrayList) {
        super(context, textViewResourceId, objects);
        this.arrayList = arrayList;
    }

    /**
     * Builds a fresh row for either spinner view from the BankModel at the given position.
     */
    private View getCustomView(final int position, View convertView, ViewGroup parent) {
        View row = ViewUtils.inflateLayout(parent, R.layout.custom_spinner, parent, false);

        TextView label = row.findViewById(R.id.tvName);
        ImageView img = row.findViewById(R.id.img);

        label.setText(arrayList.get(position).getName());
        // getImage supplies a drawable resource id for the row icon.
        img.setImageResource(arrayList.get(position).getImage());

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public @NonNull View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }
}
