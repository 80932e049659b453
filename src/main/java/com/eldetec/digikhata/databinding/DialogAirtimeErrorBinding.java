/*
 * Binds the dialog_airtime_error layout in the same way: inflate inflates the layout and hands the
 * root to bind. bind requires six child views (three ImageViews, then three TextViews) in a fixed
 * order and throws naming the first missing id. It then stores those views, with the root cast to
 * RelativeLayout, in final fields that getRoot and the public fields expose.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class DialogAirtimeErrorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btncross;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivbalance;

    @NonNull
    public final TextView tverrorDiscription;

    @NonNull
    public final TextView tverrrorHeading;

    @NonNull
    public final TextView txtsecure;

    private DialogAirtimeErrorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btncross, @NonNull ImageView ivIcon,
            @NonNull ImageView ivbalance, @NonNull TextView tverrorDiscription, @NonNull TextView tverrrorHeading, @NonNull TextView txtsecure) {
        this.rootView = rootView;
        this.btncross = btncross;
        this.ivIcon = ivIcon;
        this.ivbalance = ivbalance;
        this.tverrorDiscription = tverrorDiscription;
        this.tverrrorHeading = tverrrorHeading;
        this.txtsecure = txtsecure;
    }

    /**
     * Each lookup runs only if the previous one succeeded. The root must be a RelativeLayout, or
     * the cast at construction throws ClassCastException.
     */
    @NonNull
    public static DialogAirtimeErrorBinding bind(@NonNull View view) {
        // id tracks the id currently being looked up, so the throw below can name the first one
        // that failed.
        int id = R.id.btncross;
        ImageView btncross = ViewBindings.findChildViewById(view, R.id.btncross);
        if (btncross != null) {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(view, R.id.ivIcon);
            if (ivIcon != null) {
                id = R.id.ivbalance;
                ImageView ivbalance = ViewBindings.findChildViewById(view, R.id.ivbalance);
                if (ivbalance != null) {
                    id = R.id.tverrorDiscription;
                    TextView tverrorDiscription = ViewBindings.findChildViewById(view, R.id.tverrorDiscription);
                    if (tverrorDiscription != null) {
                        id = R.id.tverrrorHeading;
                        TextView tverrrorHeading = ViewBindings.findChildViewById(view, R.id.tverrrorHeading);
                        if (tverrrorHeading != null) {
                            id = R.id.txtsecure;
                            TextView txtsecure = ViewBindings.findChildViewById(view, R.id.txtsecure);
                            if (txtsecure != null) {
                                return new DialogAirtimeErrorBinding((RelativeLayout) view, btncross, ivIcon, ivbalance, tverrorDiscription, tverrrorHeading, txtsecure);
                            }
                        }
                    }
                }
            }
        }
        // For example, if btncross and ivIcon exist but ivbalance is missing, id is
        // R.id.ivbalance, and its resource name is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogAirtimeErrorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogAirtimeErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // viewGroup supplies the root's LayoutParams, but attachment happens only through the
        // addView below, which needs a non-null viewGroup when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.dialog_airtime_error, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
