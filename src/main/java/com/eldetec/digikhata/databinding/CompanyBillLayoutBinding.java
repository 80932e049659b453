/*
 * Wraps the company_bill_layout layout, a LinearLayout root with a logo ImageView and a name
 * TextView, so callers reach both views through final fields. inflate creates the views and always
 * routes the root through bind. bind finds each child by id in order and, on the first miss,
 * throws a NullPointerException carrying that id's resource name.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CompanyBillLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  private CompanyBillLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.logo = logo;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyBillLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyBillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflated root itself comes back for bind; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.company_bill_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyBillLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before each lookup so the error path after the block reports whichever view
    // was being searched for when the break ran.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Built only after both views are found; a root that is not a LinearLayout fails this cast.
      return new CompanyBillLayoutBinding((LinearLayout) rootView, logo, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing name view the message ends in "com.eldetec.digikhata:id/name".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
