/*
 * Binds the cardlayout_previous layout, whose RelativeLayout root holds a CardView, an ImageView,
 * two further RelativeLayouts and six text views. The two inflate overloads parse the layout and
 * pass the root to bind, which searches for ten children by ID and stores the root itself as
 * rlParent. The first child not found ends the search with a NullPointerException carrying that
 * ID's resource name. Callers then read the views through the public final fields and getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutPreviousBinding implements ViewBinding {
    /**
     * Same object as rlParent; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cvThumb;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final RelativeLayout rlAmount;

    @NonNull
    public final RelativeLayout rlDetails;

    /**
     * Holds the root view, not a separate child.
     */
    @NonNull
    public final RelativeLayout rlParent;

    @NonNull
    public final TextView sendReq;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvInitials;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView txtDate;

    private CardlayoutPreviousBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvThumb,
                                      @NonNull ImageView ivThumb, @NonNull RelativeLayout rlAmount,
                                      @NonNull RelativeLayout rlDetails, @NonNull RelativeLayout rlParent,
                                      @NonNull TextView sendReq, @NonNull TextView tvAmount,
                                      @NonNull TextView tvDate, @NonNull TextView tvInitials,
                                      @NonNull TextView tvName, @NonNull TextView txtDate) {
        this.rootView = rootView;
        this.cvThumb = cvThumb;
        this.ivThumb = ivThumb;
        this.rlAmount = rlAmount;
        this.rlDetails = rlDetails;
        this.rlParent = rlParent;
        this.sendReq = sendReq;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvInitials = tvInitials;
        this.tvName = tvName;
        this.txtDate = txtDate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardlayoutPreviousBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardlayoutPreviousBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root even when parent is given, so
        // bind sees the right view; parent only shapes layout params.
        View root = inflater.inflate(R.layout.cardlayout_previous, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardlayoutPreviousBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by resource name.
        int id;
        missingId: {
            id = R.id.cvThumb;
            CardView cvThumb = ViewBindings.findChildViewById(rootView, id);
            if (cvThumb == null) {
                break missingId;
            }

            id = R.id.ivThumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.rlAmount;
            RelativeLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
            if (rlAmount == null) {
                break missingId;
            }

            id = R.id.rlDetails;
            RelativeLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
            if (rlDetails == null) {
                break missingId;
            }

            // Takes the root by cast instead of lookup, so id still holds R.id.rlDetails here, and
            // a root of another layout class throws ClassCastException before sendReq is searched.
            RelativeLayout rlParent = (RelativeLayout) rootView;

            id = R.id.sendReq;
            TextView sendReq = ViewBindings.findChildViewById(rootView, id);
            if (sendReq == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvInitials;
            TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
            if (tvInitials == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Looked up separately from tvDate; both IDs must be present for bind to succeed.
            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned views.
            return new CardlayoutPreviousBinding((RelativeLayout) rootView, cvThumb, ivThumb,
                    rlAmount, rlDetails, rlParent, sendReq, tvAmount, tvDate, tvInitials, tvName,
                    txtDate);
        }
        // For example, if only tvInitials is absent, id was set to R.id.tvInitials just before the
        // break, so the exception names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
