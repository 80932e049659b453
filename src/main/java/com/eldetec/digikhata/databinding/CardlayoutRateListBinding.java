/*
 * Binds the cardlayout_rate_list layout, a RelativeLayout root with two text views and a
 * LinearLayout, to typed fields. inflate parses the layout and passes its root to bind, which
 * finds the three children by ID and builds the object, or throws a NullPointerException naming
 * the first one absent.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutRateListBinding implements ViewBinding {
    /**
     * Returned by getRoot; set from the cast root view in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView gave;

    @NonNull
    public final LinearLayout linearDetails;

    @NonNull
    public final TextView tvName;

    private CardlayoutRateListBinding(@NonNull RelativeLayout rootView, @NonNull TextView gave,
                                      @NonNull LinearLayout linearDetails, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.gave = gave;
        this.linearDetails = linearDetails;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardlayoutRateListBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardlayoutRateListBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout's root, with parent used only for layout
        // params.
        View root = inflater.inflate(R.layout.cardlayout_rate_list, parent, false);
        if (attachToParent) {
            // Assumes a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardlayoutRateListBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by resource name.
        int id;
        missingId: {
            id = R.id.gave;
            // Checked first, so if gave and tvName are both absent the error names gave.
            TextView gave = ViewBindings.findChildViewById(rootView, id);
            if (gave == null) {
                break missingId;
            }

            id = R.id.linearDetails;
            LinearLayout linearDetails = ViewBindings.findChildViewById(rootView, id);
            if (linearDetails == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root.
            return new CardlayoutRateListBinding((RelativeLayout) rootView, gave, linearDetails,
                    tvName);
        }
        // id still holds the ID of the lookup that failed at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
