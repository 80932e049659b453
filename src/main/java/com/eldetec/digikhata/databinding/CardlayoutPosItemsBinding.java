/*
 * Gathers the views of the cardlayout_pos_items layout, whose root is a LinearLayout, into one
 * object with typed fields for the amount, name, quantity and rate text views and the details
 * container. Both inflate overloads end in bind, which resolves every child before building the
 * instance and otherwise throws a NullPointerException naming the first absent ID. The root view
 * is both what getRoot returns and the rlMain field.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutPosItemsBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; it is the same object as rlMain.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linearDetails;

    /**
     * Never looked up by ID: bind assigns the root view itself here.
     */
    @NonNull
    public final LinearLayout rlMain;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvQty;

    @NonNull
    public final TextView tvRate;

    private CardlayoutPosItemsBinding(@NonNull LinearLayout rootView,
                                      @NonNull LinearLayout linearDetails, @NonNull LinearLayout rlMain,
                                      @NonNull TextView tvAmount, @NonNull TextView tvName,
                                      @NonNull TextView tvQty, @NonNull TextView tvRate) {
        this.rootView = rootView;
        this.linearDetails = linearDetails;
        this.rlMain = rlMain;
        this.tvAmount = tvAmount;
        this.tvName = tvName;
        this.tvQty = tvQty;
        this.tvRate = tvRate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardlayoutPosItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardlayoutPosItemsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root, which bind needs,
        // while parent still supplies layout params; attaching happens on the next lines.
        View root = inflater.inflate(R.layout.cardlayout_pos_items, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardlayoutPosItemsBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by resource name.
        int id;
        missingId: {
            id = R.id.linearDetails;
            LinearLayout linearDetails = ViewBindings.findChildViewById(rootView, id);
            if (linearDetails == null) {
                break missingId;
            }

            // A cast, not a search; a root that is not a LinearLayout fails here with
            // ClassCastException.
            LinearLayout rlMain = (LinearLayout) rootView;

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

            id = R.id.tvQty;
            TextView tvQty = ViewBindings.findChildViewById(rootView, id);
            if (tvQty == null) {
                break missingId;
            }

            id = R.id.tvRate;
            TextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            return new CardlayoutPosItemsBinding((LinearLayout) rootView, linearDetails, rlMain,
                    tvAmount, tvName, tvQty, tvRate);
        }
        // id still holds the lookup that failed: with tvName present but tvQty absent, the break
        // follows id = R.id.tvQty, so the message ends with a name of the form package:id/tvQty.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
