/*
 * Binds the five child views of the stock-value card, rooted at a RelativeLayout, to typed fields.
 * Callers use inflate, which inflates the layout and delegates to bind, or call bind directly on
 * an inflated root. bind checks the ids in a fixed order, and the first missing one aborts it with
 * a NullPointerException carrying that id's resource name. Otherwise it wraps the root and the
 * found children in a new immutable binding.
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

public final class CardlayoutStockValueBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView    gave;
    @NonNull
    public final LinearLayout linearDetails;
    @NonNull
    public final TextView     trGot;
    @NonNull
    public final TextView		 tvAmount;
    @NonNull
    public final TextView		 tvName;

    /**
     * Reached only from bind, after every argument has been checked for null.
     */
    private CardlayoutStockValueBinding(@NonNull RelativeLayout rootView, @NonNull TextView gave, @NonNull LinearLayout linearDetails, @NonNull TextView trGot, @NonNull TextView tvAmount, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.gave = gave;
        this.linearDetails = linearDetails;
        this.trGot = trGot;
        this.tvAmount = tvAmount;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardlayoutStockValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardlayoutStockValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation; attaching happens in the
        // next step, and only when requested, which needs a non-null parent.
        View view = inflater.inflate(R.layout.cardlayout_stock_value, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CardlayoutStockValueBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = R.id.gave;
        TextView gave = ViewBindings.findChildViewById(rootView, id);
        if (gave == null) {
            break missingId;
        }

        id = R.id.linearDetails;
        LinearLayout linearDetails = ViewBindings.findChildViewById(rootView, id);
        if (linearDetails == null) {
            break missingId;
        }

        // The field trGot maps to the resource id tr_got.
        id = R.id.tr_got;
        TextView trGot = ViewBindings.findChildViewById(rootView, id);
        if (trGot == null) {
            break missingId;
        }

        id = R.id.tvAmount;
        TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
        if (tvAmount == null) {
            break missingId;
        }

        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            break missingId;
        }

        // Every lookup succeeded. The RelativeLayout cast throws ClassCastException when the
        // layout root has another type.
        return new CardlayoutStockValueBinding((RelativeLayout) rootView, gave, linearDetails, trGot, tvAmount, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the id of the first missing view, because id still holds it when the
        // block is left.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
