/*
 * Binds the fragment_previous layout, which must have a RelativeLayout root, to typed fields for
 * its two required children, linearNoCollection and recyclerView. inflate builds the tree and
 * defers to bind, which either returns a binding holding both views or throws, naming the first
 * view that is missing.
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

public final class FragmentPreviousBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearNoCollection;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPreviousBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentPreviousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout attributes here. Attaching, when requested, happens on the next
    // line and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_previous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviousBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // linearNoCollection is checked before recyclerView, so if both are absent the message names
    // linearNoCollection, because id is not updated after the first break.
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

      return new FragmentPreviousBinding((RelativeLayout) rootView, linearNoCollection,
          recyclerView);
    }
    // The lookup order therefore decides which ID the failure reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
