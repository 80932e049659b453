/*
 * Gives typed access to the seven child views of the statement-list card layout, whose root is a
 * LinearLayout. inflate inflates the layout and hands the result to bind. bind looks up each child
 * by id in declaration order and throws a NullPointerException naming the first missing id. On
 * success it casts the root and builds the binding through the private constructor; instances only
 * hold final references.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutStatementListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView  ivNext;
    @NonNull
    public final ImageView ivThumb;
    @NonNull
    public final LinearLayout linearImage;
    @NonNull
    public final TextView mainDate;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvBank;
    @NonNull
    public final TextView tvName;

    /**
     * Private, so every instance passes through bind's lookups first.
     */
    private CardlayoutStatementListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNext, @NonNull ImageView ivThumb, @NonNull LinearLayout linearImage, @NonNull TextView mainDate, @NonNull TextView tvAccount, @NonNull TextView tvBank, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivNext = ivNext;
        this.ivThumb = ivThumb;
        this.linearImage = linearImage;
        this.mainDate = mainDate;
        this.tvAccount = tvAccount;
        this.tvBank = tvBank;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardlayoutStatementListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardlayoutStatementListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view itself when asked, so bind receives
        // the card root rather than the parent. A true flag with a null parent fails at addView.
        View view = inflater.inflate(R.layout.cardlayout_statement_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CardlayoutStatementListBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this block with id set to the lookup that failed. With ivThumb absent,
        // for example, ivNext is found, the second check breaks, and the message names ivThumb.
        missingId: {
        id = R.id.ivNext;
        ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
        if (ivNext == null) {
            break missingId;
        }

        id = R.id.ivThumb;
        ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
        if (ivThumb == null) {
            break missingId;
        }

        id = R.id.linearImage;
        LinearLayout linearImage = ViewBindings.findChildViewById(rootView, id);
        if (linearImage == null) {
            break missingId;
        }

        id = R.id.mainDate;
        TextView mainDate = ViewBindings.findChildViewById(rootView, id);
        if (mainDate == null) {
            break missingId;
        }

        id = R.id.tvAccount;
        TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
        if (tvAccount == null) {
            break missingId;
        }

        id = R.id.tvBank;
        TextView tvBank = ViewBindings.findChildViewById(rootView, id);
        if (tvBank == null) {
            break missingId;
        }

        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            break missingId;
        }

        // The LinearLayout cast throws ClassCastException if the layout root has another type,
        // even after every child was found.
        return new CardlayoutStatementListBinding((LinearLayout) rootView, ivNext, ivThumb, linearImage, mainDate, tvAccount, tvBank, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the failing int id back into its readable resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
