/*
 * Builds a typed holder for the splash layout. inflate turns the layout resource into a view tree
 * and passes it to bind. bind looks up each required child by id and hands the results to the
 * private constructor. A holder therefore exists only when the root is a RelativeLayout and both
 * children were found; otherwise bind throws before anything is built.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout linearMade;

    @NonNull
    public final ImageView secure;

    private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearMade,
            @NonNull ImageView secure) {
        this.rootView = rootView;
        this.linearMade = linearMade;
        this.secure = secure;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach false still lets the parent supply layout params, while
        // attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.linearMade;
            LinearLayout linearMade = ViewBindings.findChildViewById(rootView, id);
            if (linearMade == null) {
                break missingId;
            }

            id = R.id.secure;
            ImageView secure = ViewBindings.findChildViewById(rootView, id);
            if (secure == null) {
                break missingId;
            }

            // The cast requires the layout's top-level element to be a RelativeLayout; any other
            // root type throws ClassCastException here rather than reaching the error path below.
            return new ActivitySplashBinding((RelativeLayout) rootView, linearMade, secure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
