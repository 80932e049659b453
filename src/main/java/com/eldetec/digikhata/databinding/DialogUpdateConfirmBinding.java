/*
 * Binds the dialog_update_confirm layout, whose LinearLayout root holds the two TextViews btnClose
 * and btnupdate that callers reach through this binding. Either inflate overload builds the tree
 * and passes its root to bind. bind finds both ids and hands them to the private constructor, or
 * throws naming the first missing one.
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

public final class DialogUpdateConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final TextView btnupdate;

    private DialogUpdateConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
            @NonNull TextView btnupdate) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnupdate = btnupdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Follows the same scheme as the other inflate: attachToRoot stays false so bind receives the
     * new root, and a true attachToParent requires a non-null parent.
     */
    @NonNull
    public static DialogUpdateConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_update_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateConfirmBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            // btnClose is checked first, so if both ids are missing, the exception names btnClose.
            id = R.id.btnClose;
            TextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnupdate;
            TextView btnupdate = ViewBindings.findChildViewById(rootView, id);
            if (btnupdate == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root; any other root type throws ClassCastException
            // after both lookups succeed.
            return new DialogUpdateConfirmBinding((LinearLayout) rootView, btnClose, btnupdate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
