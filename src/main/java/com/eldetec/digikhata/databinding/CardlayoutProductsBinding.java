/*
 * Binds the cardlayout_products layout, a LinearLayout root with two check boxes, a product image,
 * two RelativeLayouts and three text views. inflate parses the layout and calls bind, which looks
 * up all eight children by ID in a fixed order and constructs the instance, or throws a
 * NullPointerException naming the first child it could not find. The resulting object keeps the
 * root private behind getRoot and exposes the children as public final fields.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutProductsBinding implements ViewBinding {
    /**
     * Obtained in bind by casting the view passed in, so it must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox chAll;

    @NonNull
    public final CheckBox check;

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final RelativeLayout rlClick;

    @NonNull
    public final RelativeLayout rlSubCat;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSubCat;

    private CardlayoutProductsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chAll,
                                      @NonNull CheckBox check, @NonNull ImageView ivProduct,
                                      @NonNull RelativeLayout rlClick, @NonNull RelativeLayout rlSubCat,
                                      @NonNull TextView tvName, @NonNull TextView tvPrice,
                                      @NonNull TextView tvSubCat) {
        this.rootView = rootView;
        this.chAll = chAll;
        this.check = check;
        this.ivProduct = ivProduct;
        this.rlClick = rlClick;
        this.rlSubCat = rlSubCat;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvSubCat = tvSubCat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardlayoutProductsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardlayoutProductsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects, not the
        // parent.
        View root = inflater.inflate(R.layout.cardlayout_products, parent, false);
        if (attachToParent) {
            // parent must not be null here, as addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardlayoutProductsBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by resource name.
        int id;
        missingId: {
            id = R.id.chAll;
            // Lookup order decides the reported ID: with both chAll and tvPrice absent, the break
            // happens here, so the message names chAll.
            CheckBox chAll = ViewBindings.findChildViewById(rootView, id);
            if (chAll == null) {
                break missingId;
            }

            id = R.id.check;
            CheckBox check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.ivProduct;
            ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivProduct == null) {
                break missingId;
            }

            id = R.id.rlClick;
            RelativeLayout rlClick = ViewBindings.findChildViewById(rootView, id);
            if (rlClick == null) {
                break missingId;
            }

            id = R.id.rlSubCat;
            RelativeLayout rlSubCat = ViewBindings.findChildViewById(rootView, id);
            if (rlSubCat == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvSubCat;
            TextView tvSubCat = ViewBindings.findChildViewById(rootView, id);
            if (tvSubCat == null) {
                break missingId;
            }

            // Runs only once all eight children are found; the cast fails with ClassCastException
            // for a root that is not a LinearLayout.
            return new CardlayoutProductsBinding((LinearLayout) rootView, chAll, check, ivProduct,
                    rlClick, rlSubCat, tvName, tvPrice, tvSubCat);
        }
        // getResourceName converts the last id assigned before the break into its resource name,
        // which becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
