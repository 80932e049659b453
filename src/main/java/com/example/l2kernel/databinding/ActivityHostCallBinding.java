/*
 * View binding for the activity_host_call layout. inflate builds the view tree without attaching
 * it, optionally adds it to a parent, then passes it to bind, which wraps the root
 * ConstraintLayout; getRoot and the field main both return that same root.
 */
package com.example.l2kernel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.l2kernel.R;

public final class ActivityHostCallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Set to the same object as rootView, because bind passes the root view in both constructor
     * slots.
     */
    @NonNull
    public final ConstraintLayout main;

    private ActivityHostCallBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.main = constraintLayout2;
    }

    @NonNull
    public static ActivityHostCallBinding bind(@NonNull View view) {
        // A non-null view that is not a ConstraintLayout fails the cast with ClassCastException.
        if (view != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            return new ActivityHostCallBinding(constraintLayout, constraintLayout);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ActivityHostCallBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityHostCallBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // Passing true here would make inflate return viewGroup itself instead of the new view, so
        // attachment is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.activity_host_call, viewGroup, false);
        // Needs a non-null viewGroup whenever z is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
