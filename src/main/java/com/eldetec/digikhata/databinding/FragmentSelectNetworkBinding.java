/*
 * Binds the fragment_select_network layout, rooted at a RelativeLayout, to three LinearLayout
 * fields, a TextView and a plain View. Both inflate overloads end in bind, which must find all
 * five children before the private constructor runs. If any child is missing, bind throws a
 * NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class FragmentSelectNetworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearUfon;

  @NonNull
  public final LinearLayout linearjazz;

  @NonNull
  public final LinearLayout linearzong;

  @NonNull
  public final TextView tvChoseNetwork;

  /**
   * Typed only as View, so bind accepts any widget under this id without a cast failure.
   */
  @NonNull
  public final View viewone;

  private FragmentSelectNetworkBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearUfon, @NonNull LinearLayout linearjazz,
      @NonNull LinearLayout linearzong, @NonNull TextView tvChoseNetwork, @NonNull View viewone) {
    this.rootView = rootView;
    this.linearUfon = linearUfon;
    this.linearjazz = linearjazz;
    this.linearzong = linearzong;
    this.tvChoseNetwork = tvChoseNetwork;
    this.viewone = viewone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; it is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectNetworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // Lookups run in field order, so if two ids are absent, only the earlier one is reported.
    missingId: {
      id = R.id.linearUfon;
      LinearLayout linearUfon = ViewBindings.findChildViewById(rootView, id);
      if (linearUfon == null) {
        break missingId;
      }

      id = R.id.linearjazz;
      LinearLayout linearjazz = ViewBindings.findChildViewById(rootView, id);
      if (linearjazz == null) {
        break missingId;
      }

      id = R.id.linearzong;
      LinearLayout linearzong = ViewBindings.findChildViewById(rootView, id);
      if (linearzong == null) {
        break missingId;
      }

      id = R.id.tvChoseNetwork;
      TextView tvChoseNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvChoseNetwork == null) {
        break missingId;
      }

      id = R.id.viewone;
      View viewone = ViewBindings.findChildViewById(rootView, id);
      if (viewone == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the inflated root to be a
      // RelativeLayout.
      return new FragmentSelectNetworkBinding((RelativeLayout) rootView, linearUfon, linearjazz,
          linearzong, tvChoseNetwork, viewone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
