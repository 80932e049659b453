/*
 * Holds typed references to the views of the fragment_entry_notification layout and builds them
 * from an inflated or existing view tree. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up all eighteen child views by id in a fixed order and calls the
 * private constructor only after every lookup has succeeded. A failed lookup ends binding with a
 * NullPointerException naming the absent id, so a caller gets either a complete binding or none.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Instances do not change after construction: every view reference is final and is set once by the
 * constructor.
 */
public final class FragmentEntryNotificationBinding implements ViewBinding {

    /**
     * Root of the bound tree, reachable only through getRoot; bind casts it to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field is non-null because bind builds a binding only after all its lookups
     * have found a view; binding another tree needs a new instance from bind.
     */
    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final LinearLayout linear;

    @NonNull
    public final LinearLayout linearEnd;

    /**
     * This field is declared as a RelativeLayout and bind assigns the lookup to that type, so the
     * view with this id must be a RelativeLayout or bind fails with a ClassCastException.
     */
    @NonNull
    public final RelativeLayout linearNo;

    @NonNull
    public final LinearLayout linearStart;

    @NonNull
    public final LinearLayout linearTop;

    @NonNull
    public final LinearLayout linears;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlDetails;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final TextView tvEnd;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView txtInvite;

    @NonNull
    public final View view1;

    /**
     * Private, so bind is the only way to create a binding and its all-found check cannot be
     * skipped; the constructor only stores the references it is given.
     */
    private FragmentEntryNotificationBinding(@NonNull RelativeLayout rootView,
        @NonNull EditText etSearch, @NonNull ImageView iv1, @NonNull ImageView iv2,
        @NonNull ImageView ivClear, @NonNull LinearLayout linear, @NonNull LinearLayout linearEnd,
        @NonNull RelativeLayout linearNo, @NonNull LinearLayout linearStart,
        @NonNull LinearLayout linearTop, @NonNull LinearLayout linears,
        @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlDetails,
        @NonNull RelativeLayout rlSearch, @NonNull TextView tvEnd, @NonNull TextView tvMsg,
        @NonNull TextView tvStart, @NonNull TextView txtInvite, @NonNull View view1) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.ivClear = ivClear;
        this.linear = linear;
        this.linearEnd = linearEnd;
        this.linearNo = linearNo;
        this.linearStart = linearStart;
        this.linearTop = linearTop;
        this.linears = linears;
        this.recyclerView = recyclerView;
        this.rlDetails = rlDetails;
        this.rlSearch = rlSearch;
        this.tvEnd = tvEnd;
        this.tvMsg = tvMsg;
        this.tvStart = tvStart;
        this.txtInvite = txtInvite;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEntryNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEntryNotificationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create layout params for that container, while false
        // stops the inflater from attaching. Attaching happens below instead, so bind always
        // receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_entry_notification, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, because the root is added to it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a root that was already inflated from this layout; both inflate overloads also end
     * here.
     */
    @NonNull
    public static FragmentEntryNotificationBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the failure message names the missing view.
        int id;
        // Breaking out of this block skips the constructor call and falls through to the throw,
        // with id still holding the lookup that failed. For example, if etSearch and iv1 are found
        // but iv2 is not, binding stops at iv2 and the later views are never looked up.
        missingId: {
            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.linearEnd;
            LinearLayout linearEnd = ViewBindings.findChildViewById(rootView, id);
            if (linearEnd == null) {
                break missingId;
            }

            id = R.id.linearNo;
            RelativeLayout linearNo = ViewBindings.findChildViewById(rootView, id);
            if (linearNo == null) {
                break missingId;
            }

            id = R.id.linearStart;
            LinearLayout linearStart = ViewBindings.findChildViewById(rootView, id);
            if (linearStart == null) {
                break missingId;
            }

            id = R.id.linearTop;
            LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
            if (linearTop == null) {
                break missingId;
            }

            id = R.id.linears;
            LinearLayout linears = ViewBindings.findChildViewById(rootView, id);
            if (linears == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rlDetails;
            RelativeLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
            if (rlDetails == null) {
                break missingId;
            }

            id = R.id.rlSearch;
            RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.tvEnd;
            TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvEnd == null) {
                break missingId;
            }

            id = R.id.tvMsg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tvStart;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.txtInvite;
            TextView txtInvite = ViewBindings.findChildViewById(rootView, id);
            if (txtInvite == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups have returned a view; the cast throws a
            // ClassCastException if the root is not a RelativeLayout.
            return new FragmentEntryNotificationBinding((RelativeLayout) rootView, etSearch, iv1,
                iv2, ivClear, linear, linearEnd, linearNo, linearStart, linearTop, linears,
                recyclerView, rlDetails, rlSearch, tvEnd, tvMsg, tvStart, txtInvite, view1);
        }
        // Turns the numeric id into its resource name so the message is readable; in the iv2 case
        // the name ends in id/iv2.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract of bind and of both
        // inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
