/*
 * Holds the views of the cardlayout_pos_new layout under a RelativeLayout root: a button, a
 * quantity EditText with minus and plus image buttons, an image, three RelativeLayouts, a
 * CardView, five text views and a plain View. inflate parses the layout and hands its root to
 * bind, which looks up every child by ID and builds the instance only when all fifteen are found.
 * Otherwise it throws a NullPointerException that names the first ID, in lookup order, that came
 * back empty. No field here refers to the root view itself.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutPosNewBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind fills it by casting the view it was given, not by an ID
     * lookup.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final EditText etQtyAdded;

    @NonNull
    public final ImageButton ibMinus;

    @NonNull
    public final ImageButton ibPlus;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final RelativeLayout linearMain;

    @NonNull
    public final RelativeLayout rlAdd;

    @NonNull
    public final RelativeLayout rlAdded;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPer;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvQtyAdded;

    @NonNull
    public final TextView tvUnit;

    /**
     * Typed as plain View, so its lookup accepts any view class carrying this ID.
     */
    @NonNull
    public final View vDummy;

    private CardlayoutPosNewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
                                    @NonNull CardView cardView, @NonNull EditText etQtyAdded,
                                    @NonNull ImageButton ibMinus, @NonNull ImageButton ibPlus,
                                    @NonNull ImageView ivPic, @NonNull RelativeLayout linearMain,
                                    @NonNull RelativeLayout rlAdd, @NonNull RelativeLayout rlAdded,
                                    @NonNull TextView tvName, @NonNull TextView tvPer,
                                    @NonNull TextView tvPrice, @NonNull TextView tvQtyAdded,
                                    @NonNull TextView tvUnit, @NonNull View vDummy) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.cardView = cardView;
        this.etQtyAdded = etQtyAdded;
        this.ibMinus = ibMinus;
        this.ibPlus = ibPlus;
        this.ivPic = ivPic;
        this.linearMain = linearMain;
        this.rlAdd = rlAdd;
        this.rlAdded = rlAdded;
        this.tvName = tvName;
        this.tvPer = tvPer;
        this.tvPrice = tvPrice;
        this.tvQtyAdded = tvQtyAdded;
        this.tvUnit = tvUnit;
        this.vDummy = vDummy;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardlayoutPosNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root is built without a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardlayoutPosNewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater's return value as the layout root rather than parent,
        // which bind relies on; the optional attach follows.
        View root = inflater.inflate(R.layout.cardlayout_pos_new, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardlayoutPosNewBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by resource name.
        int id;
        missingId: {
            id = R.id.btnAdd;
            // findChildViewById takes its result type from this assignment, so a view with this ID
            // but another class fails here with ClassCastException rather than reaching the null
            // check.
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.etQtyAdded;
            EditText etQtyAdded = ViewBindings.findChildViewById(rootView, id);
            if (etQtyAdded == null) {
                break missingId;
            }

            id = R.id.ibMinus;
            ImageButton ibMinus = ViewBindings.findChildViewById(rootView, id);
            if (ibMinus == null) {
                break missingId;
            }

            id = R.id.ibPlus;
            ImageButton ibPlus = ViewBindings.findChildViewById(rootView, id);
            if (ibPlus == null) {
                break missingId;
            }

            id = R.id.ivPic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.linearMain;
            // Declared as RelativeLayout, so the view with this ID must be a RelativeLayout or a
            // subclass.
            RelativeLayout linearMain = ViewBindings.findChildViewById(rootView, id);
            if (linearMain == null) {
                break missingId;
            }

            id = R.id.rlAdd;
            RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
            if (rlAdd == null) {
                break missingId;
            }

            id = R.id.rlAdded;
            RelativeLayout rlAdded = ViewBindings.findChildViewById(rootView, id);
            if (rlAdded == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPer;
            TextView tvPer = ViewBindings.findChildViewById(rootView, id);
            if (tvPer == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvQtyAdded;
            TextView tvQtyAdded = ViewBindings.findChildViewById(rootView, id);
            if (tvQtyAdded == null) {
                break missingId;
            }

            id = R.id.tvUnit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // Last in the chain, so a layout missing both vDummy and an earlier view reports the
            // earlier one.
            id = R.id.vDummy;
            View vDummy = ViewBindings.findChildViewById(rootView, id);
            if (vDummy == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed; the cast requires the root to be a
            // RelativeLayout.
            return new CardlayoutPosNewBinding((RelativeLayout) rootView, btnAdd, cardView,
                    etQtyAdded, ibMinus, ibPlus, ivPic, linearMain, rlAdd, rlAdded, tvName, tvPer,
                    tvPrice, tvQtyAdded, tvUnit, vDummy);
        }
        // getResourceName turns the numeric id left by the failed step into a readable name, such
        // as one ending in id/tvPrice when tvPrice was the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
