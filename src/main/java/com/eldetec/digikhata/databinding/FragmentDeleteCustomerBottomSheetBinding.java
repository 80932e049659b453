/*
 * Gives typed access to the eight child views of the fragment_delete_customer_bottom_sheet layout,
 * whose root is a LinearLayout. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up each id in order and builds the binding only when all eight are found.
 * Otherwise it throws, naming the first missing id.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class FragmentDeleteCustomerBottomSheetBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts its argument to LinearLayout, so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names match the layout ids exactly, including the capitalised No and Yes. Each public
   * field is non-null once constructed.
   */
  @NonNull
  public final Button No;

  @NonNull
  public final Button Yes;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout rlCall;

  @NonNull
  public final RelativeLayout rlWhatsApp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView txtCall;

  /**
   * Private, so it is reachable only from bind after every lookup has found its view.
   */
  private FragmentDeleteCustomerBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button No,
      @NonNull Button Yes, @NonNull CheckBox checkbox, @NonNull ImageView img,
      @NonNull RelativeLayout rlCall, @NonNull RelativeLayout rlWhatsApp, @NonNull TextView tvName,
      @NonNull TextView txtCall) {
    this.rootView = rootView;
    this.No = No;
    this.Yes = Yes;
    this.checkbox = checkbox;
    this.img = img;
    this.rlCall = rlCall;
    this.rlWhatsApp = rlWhatsApp;
    this.tvName = tvName;
    this.txtCall = txtCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteCustomerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent given with attachToParent false only supplies layout params. attachToParent true
   * requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentDeleteCustomerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own top view, which bind casts.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_delete_customer_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteCustomerBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return to the error code, with id set to the id just
    // tried.
    missingId: {
      id = R.id.No;
      Button No = ViewBindings.findChildViewById(rootView, id);
      if (No == null) {
        break missingId;
      }

      id = R.id.Yes;
      Button Yes = ViewBindings.findChildViewById(rootView, id);
      if (Yes == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // A view with this id that is not a CheckBox fails the assignment cast with
      // ClassCastException before the null check is reached.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.rlCall;
      RelativeLayout rlCall = ViewBindings.findChildViewById(rootView, id);
      if (rlCall == null) {
        break missingId;
      }

      id = R.id.rlWhatsApp;
      RelativeLayout rlWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (rlWhatsApp == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txtCall;
      TextView txtCall = ViewBindings.findChildViewById(rootView, id);
      if (txtCall == null) {
        break missingId;
      }

      return new FragmentDeleteCustomerBottomSheetBinding((LinearLayout) rootView, No, Yes,
          checkbox, img, rlCall, rlWhatsApp, tvName, txtCall);
    }
    // If Yes and txtCall were both absent, id still holds R.id.Yes here, because the first failure
    // ends the block; the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
