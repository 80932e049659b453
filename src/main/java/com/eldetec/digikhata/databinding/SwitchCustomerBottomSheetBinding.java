/*
 * Wraps the inflated switch_customer_bottom_sheet layout so callers reach its seven children
 * through final fields instead of repeated id lookups. The layout has a LinearLayout root holding
 * a Button, an inner LinearLayout and five TextViews. Both inflate overloads build the view tree
 * and pass it to bind. bind either returns a binding with every field filled or throws naming the
 * first id it could not find.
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

public final class SwitchCustomerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final LinearLayout linearClick;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTop;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private SwitchCustomerBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChange, @NonNull LinearLayout linearClick, @NonNull TextView tvInfo,
      @NonNull TextView tvInitials, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.linearClick = linearClick;
    this.tvInfo = tvInfo;
    this.tvInitials = tvInitials;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchCustomerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchCustomerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are made for that container. Attachment is
    // left false so that inflate returns the layout root itself; attachToParent true then adds it
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.switch_customer_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchCustomerBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnChange;
      // The lookup returns null when no view under the root has this id, and the result is cast to
      // Button, so a view of another type with this id fails with ClassCastException.
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.linearClick;
      LinearLayout linearClick = ViewBindings.findChildViewById(rootView, id);
      if (linearClick == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException and not with the missing-id message.
      return new SwitchCustomerBottomSheetBinding((LinearLayout) rootView, btnChange, linearClick,
          tvInfo, tvInitials, tvName, tvPhone, tvTop);
    }
    // id still holds the last id tried. For example, if btnChange and linearClick were found but
    // tvInfo was not, the message ends with a name of the form package:id/tvInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
