/*
 * Holds typed references to the four views of the fragment_existing layout. bind builds them
 * either from a view tree passed in or from one that an inflate overload has just created. It
 * resolves linearNO, linearProgress, reyclerView and tvNO in that order and constructs the binding
 * only when all of them are present. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class FragmentExistingBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout linearNO;

    @NonNull
    public final LinearLayout linearProgress;

    @NonNull
    public final RecyclerView reyclerView;

    @NonNull
    public final TextView tvNO;

    /**
     * Private, so instances come only from bind, after all four views have been found.
     */
    private FragmentExistingBinding(@NonNull RelativeLayout rootView,
        @NonNull LinearLayout linearNO, @NonNull LinearLayout linearProgress,
        @NonNull RecyclerView reyclerView, @NonNull TextView tvNO) {
        this.rootView = rootView;
        this.linearNO = linearNO;
        this.linearProgress = linearProgress;
        this.reyclerView = reyclerView;
        this.tvNO = tvNO;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExistingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExistingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below so that bind gets
        // the layout root, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_existing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExistingBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the failure message names the missing view.
        int id;
        // A failed lookup breaks out of this block to the throw, with id left on the missing view.
        // If only tvNO is absent, the first three are found and the message names tvNO.
        missingId: {
            id = R.id.linearNO;
            LinearLayout linearNO = ViewBindings.findChildViewById(rootView, id);
            if (linearNO == null) {
                break missingId;
            }

            id = R.id.linearProgress;
            LinearLayout linearProgress = ViewBindings.findChildViewById(rootView, id);
            if (linearProgress == null) {
                break missingId;
            }

            id = R.id.reyclerView;
            RecyclerView reyclerView = ViewBindings.findChildViewById(rootView, id);
            if (reyclerView == null) {
                break missingId;
            }

            id = R.id.tvNO;
            TextView tvNO = ViewBindings.findChildViewById(rootView, id);
            if (tvNO == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout.
            return new FragmentExistingBinding((RelativeLayout) rootView, linearNO, linearProgress,
                reyclerView, tvNO);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
