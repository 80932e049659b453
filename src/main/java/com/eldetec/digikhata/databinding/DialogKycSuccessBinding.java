/*
 * Binds a dialog layout whose root is a LinearLayout to a required Button and TextView. inflate
 * builds the tree, and bind finds each child by id and either constructs the instance or throws
 * NullPointerException naming the missing id.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

@SuppressWarnings("ALL")
public final class DialogKycSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnreq;

  @NonNull
  public final TextView txt2;

  private DialogKycSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button btnreq,
      @NonNull TextView txt2) {
    this.rootView = rootView;
    this.btnreq = btnreq;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKycSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout parameters derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKycSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_kyc_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKycSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnreq;
      Button btnreq = ViewBindings.findChildViewById(rootView, id);
      if (btnreq == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // The cast means bind accepts only a LinearLayout root; a different root type fails with
      // ClassCastException after both children have been found.
      return new DialogKycSuccessBinding((LinearLayout) rootView, btnreq, txt2);
    }
    // Reached only through a break, so id holds btnreq's id when the Button is missing and txt2's
    // id otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
