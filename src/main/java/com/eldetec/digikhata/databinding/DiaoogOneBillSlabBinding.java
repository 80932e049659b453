/*
 * Gives typed access to the two required children of the diaoog_one_bill_slab layout: a
 * LinearLayout named linearTop and a RecyclerView named rec. Both inflate overloads go through
 * bind. bind checks linearTop before rec and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class DiaoogOneBillSlabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearTop;

  /**
   * The RecyclerView is only looked up here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rec;

  private DiaoogOneBillSlabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearTop, @NonNull RecyclerView rec) {
    this.rootView = rootView;
    this.linearTop = linearTop;
    this.rec = rec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaoogOneBillSlabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaoogOneBillSlabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here. Attaching is left to addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.diaoog_one_bill_slab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaoogOneBillSlabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // If linearTop is absent, the break happens with id at R.id.linearTop and rec is never
    // checked.
    missingId: {
      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DiaoogOneBillSlabBinding((LinearLayout) rootView, linearTop, rec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
