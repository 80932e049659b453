/*
 * View binding for the activity_api_response layout: a ScrollView root that holds one required
 * TextView. inflate builds the view tree and hands its root to bind. bind looks up the child and
 * throws at once if the layout lacks it.
 */
package com.ralvatro.paymentcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvatro.paymentcard.R;

public final class ActivityApiResponseBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView txt;

    private ActivityApiResponseBinding(@NonNull ScrollView rootView, @NonNull TextView txt) {
        this.rootView = rootView;
        this.txt = txt;
    }

    @NonNull
    public static ActivityApiResponseBinding bind(@NonNull View rootView) {
        // The id is kept so that the exception can name the missing resource.
        int i = R.id.txt;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt);
        if (textView == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast assumes the bound root is a ScrollView; any other root type throws
        // ClassCastException.
        return new ActivityApiResponseBinding((ScrollView) rootView, textView);
    }

    @NonNull
    public static ActivityApiResponseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityApiResponseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the layout root instead of the
        // parent. The view is attached explicitly below, so bind always receives the inflated view
        // itself.
        View view = inflater.inflate(R.layout.activity_api_response, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }
}
