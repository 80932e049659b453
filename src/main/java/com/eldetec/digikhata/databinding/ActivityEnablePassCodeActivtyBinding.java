/*
 * Gives typed access to the five views of the activity_enable_pass_code_activty layout: two
 * Buttons, an ImageButton, a RelativeLayout and a TextView under a RelativeLayout root. inflate
 * creates the tree and calls bind, which looks up each id in turn and builds the binding only when
 * all are present. If any id is absent, bind throws a NullPointerException naming the first one,
 * so a returned binding never has a null field.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityEnablePassCodeActivtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field keeps the layout id's capitalised spelling, ChangePassCode, unlike the other fields,
   * so code must refer to it with the capital C.
   */
  @NonNull
  public final Button ChangePassCode;

  @NonNull
  public final ImageButton backEntry;

  @NonNull
  public final Button disable;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView txtTop;

  private ActivityEnablePassCodeActivtyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button ChangePassCode, @NonNull ImageButton backEntry, @NonNull Button disable,
      @NonNull RelativeLayout top, @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.ChangePassCode = ChangePassCode;
    this.backEntry = backEntry;
    this.disable = disable;
    this.top = top;
    this.txtTop = txtTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnablePassCodeActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnablePassCodeActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the result is the inflated layout rather than the parent.
    // The addView call below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_enable_pass_code_activty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnablePassCodeActivtyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in this fixed order, and the first null result stops the search. If both
      // ChangePassCode and disable are missing, only ChangePassCode is reported.
      id = R.id.ChangePassCode;
      Button ChangePassCode = ViewBindings.findChildViewById(rootView, id);
      if (ChangePassCode == null) {
        break missingId;
      }

      id = R.id.backEntry;
      ImageButton backEntry = ViewBindings.findChildViewById(rootView, id);
      if (backEntry == null) {
        break missingId;
      }

      id = R.id.disable;
      Button disable = ViewBindings.findChildViewById(rootView, id);
      if (disable == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout, since getRoot returns
      // that type.
      return new ActivityEnablePassCodeActivtyBinding((RelativeLayout) rootView, ChangePassCode,
          backEntry, disable, top, txtTop);
    }
    // Resolves the failing id to its full name, for example "com.eldetec.digikhata:id/disable",
    // so the error points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
