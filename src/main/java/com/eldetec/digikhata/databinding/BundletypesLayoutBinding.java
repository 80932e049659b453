/*
 * Wraps the bundletypes_layout view tree in a typed holder: an inflate overload builds the tree,
 * then bind looks up the filters container and the tvAll label under the root and fails fast if
 * either is absent. Callers reach the views through the public final fields and hand getRoot to
 * whatever hosts the layout.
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

public final class BundletypesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filters;

  @NonNull
  public final TextView tvAll;

  private BundletypesLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout filters,
      @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.filters = filters;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BundletypesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters for the
   * root; attaching is done by the explicit addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static BundletypesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bundletypes_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BundletypesLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and the first null jumps out of this block with its id, so each
    // call reports only one missing view, and a root that is not a LinearLayout fails at the cast
    // below with ClassCastException.
    missingId: {
      LinearLayout filters = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.filters);
      if (filters == null) {
        id = R.id.filters;
        break missingId;
      }

      TextView tvAll = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAll);
      if (tvAll == null) {
        id = R.id.tvAll;
        break missingId;
      }

      return new BundletypesLayoutBinding((LinearLayout) rootView, filters, tvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
