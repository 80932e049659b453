/*
 * Binds the fragment_staff_delete_bottom layout to typed final fields: a LinearLayout root, two
 * buttons named No and Yes, a checkbox, an image, two RelativeLayout children and two text views.
 * The inflate overloads inflate the layout detached, attach it to the parent only on request, and
 * hand the root to bind. bind looks up all eight children by id in field order, builds the
 * instance only when every one exists, and otherwise throws a NullPointerException naming the
 * first missing id.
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

public final class FragmentStaffDeleteBottomBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a layout with another root
   * type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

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

  private FragmentStaffDeleteBottomBinding(@NonNull LinearLayout rootView, @NonNull Button No,
      @NonNull Button Yes, @NonNull CheckBox checkbox, @NonNull ImageView img,
      @NonNull RelativeLayout rlCall, @NonNull RelativeLayout rlWhatsApp,
      @NonNull TextView tvName, @NonNull TextView txtCall) {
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
  public static FragmentStaffDeleteBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaffDeleteBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout parameters; the false flag keeps inflate
    // from adding it, which the next lines do when asked.
    View root = inflater.inflate(R.layout.fragment_staff_delete_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaffDeleteBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that was not
    // found, e.g. R.id.img when No, Yes and checkbox exist but img does not.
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

      return new FragmentStaffDeleteBottomBinding((LinearLayout) rootView, No, Yes, checkbox, img,
          rlCall, rlWhatsApp, tvName, txtCall);
    }
    // Resolves the leftover id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
