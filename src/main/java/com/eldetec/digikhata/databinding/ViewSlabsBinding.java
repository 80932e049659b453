/*
 * Binds the view_slabs layout to its LinearLayout root, a nested LinearLayout called linearTop,
 * and two TextViews, tvcharges and tvslabs. inflate hands the new view to bind, which throws on
 * the first missing child and otherwise builds the binding.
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

public final class ViewSlabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final TextView tvcharges;

  @NonNull
  public final TextView tvslabs;

  private ViewSlabsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearTop,
      @NonNull TextView tvcharges, @NonNull TextView tvslabs) {
    this.rootView = rootView;
    this.linearTop = linearTop;
    this.tvcharges = tvcharges;
    this.tvslabs = tvslabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSlabsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSlabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand below means a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_slabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSlabsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // linearTop is searched for among the root's descendants, so it is a separate view from the
      // root even though both are LinearLayouts.
      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.tvcharges;
      TextView tvcharges = ViewBindings.findChildViewById(rootView, id);
      if (tvcharges == null) {
        break missingId;
      }

      id = R.id.tvslabs;
      TextView tvslabs = ViewBindings.findChildViewById(rootView, id);
      if (tvslabs == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the three children were already checked non-null above.
      return new ViewSlabsBinding((LinearLayout) rootView, linearTop, tvcharges, tvslabs);
    }
    // id still holds the ID whose lookup failed, turned here into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
