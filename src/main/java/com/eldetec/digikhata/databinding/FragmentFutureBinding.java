/*
 * Holds typed references to the two views of the fragment_future layout under a RelativeLayout
 * root that getRoot returns. Both inflate overloads inflate that layout and pass the root to bind.
 * bind finds linearNoCollection and recyclerView by id and constructs the binding only if both
 * exist; otherwise it throws a NullPointerException carrying the resource name of the missing one.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class FragmentFutureBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout linearNoCollection;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so every instance has passed the checks in bind.
     */
    private FragmentFutureBinding(@NonNull RelativeLayout rootView,
        @NonNull LinearLayout linearNoCollection, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.linearNoCollection = linearNoCollection;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFutureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFutureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done below so that bind
        // receives the layout root.
        View root = inflater.inflate(R.layout.fragment_future, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFutureBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the failure message names the missing view.
        int id;
        // linearNoCollection is looked up first, so if both views are missing the message names
        // linearNoCollection and recyclerView is never looked up.
        missingId: {
            id = R.id.linearNoCollection;
            LinearLayout linearNoCollection = ViewBindings.findChildViewById(rootView, id);
            if (linearNoCollection == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentFutureBinding((RelativeLayout) rootView, linearNoCollection,
                recyclerView);
        }
        // getResourceName turns the id held at the break into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
