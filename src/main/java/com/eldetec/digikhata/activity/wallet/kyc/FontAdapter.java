/*
 * Feeds a list of font names into a list view, showing each name in its own typeface loaded from
 * the app's assets.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.eldetec.digikhata.R;

import java.util.List;

public class FontAdapter extends ArrayAdapter<String> {
    private Context context;
    private List<String> fontNames;

    public FontAdapter(Context context, List<String> fontNames) {
        super(context, R.layout.list_item, fontNames);
        this.context = context;
        this.fontNames = fontNames;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list offers one and inflates list_item only otherwise.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        }

        TextView textView = convertView.findViewById(R.id.itemText);
        String fontName = fontNames.get(position);
        textView.setText(fontName);
        // A name X is loaded from fonts/X.ttf, so each entry must match an asset file name
        // exactly. A new Typeface is created on every getView call.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName + ".ttf");
        textView.setTypeface(typeface);
        return convertView;
    }
}
