/*
 * Gives typed access to the children of the switch_customer_entry_bottom_sheet layout. That layout
 * has the same shape and ids as the plain switch-customer sheet: a LinearLayout root with a
 * Button, an inner LinearLayout and five TextViews. Inflating always ends in bind, which resolves
 * the ids in a fixed order. bind builds the binding only when all seven are present and otherwise
 * throws with the name of the first absent one.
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

public final class SwitchCustomerEntryBottomSheetBinding implements ViewBinding {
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
   * Only bind calls this, after confirming each view exists, which is why every parameter can be
   * marked non-null.
   */
  private SwitchCustomerEntryBottomSheetBinding(@NonNull LinearLayout rootView,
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
  public static SwitchCustomerEntryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a parent; the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchCustomerEntryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachment false makes inflate create layout params suited
    // to that parent and return the inflated root. When attachToParent is true the root is then
    // added explicitly, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.switch_customer_entry_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchCustomerEntryBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Ids are checked in the order the fields are declared, and the first null breaks out with
      // id pointing at it.
      id = R.id.btnChange;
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

      // The cast to LinearLayout happens last, after all children are found, so a wrong root type
      // shows up as ClassCastException rather than a missing-view error.
      return new SwitchCustomerEntryBottomSheetBinding((LinearLayout) rootView, btnChange,
          linearClick, tvInfo, tvInitials, tvName, tvPhone, tvTop);
    }
    // The numeric id is turned into its resource name for the message. For example, a layout
    // lacking only tvPhone yields a name ending in id/tvPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
