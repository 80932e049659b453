/*
 * Binds the add-warehouse bottom sheet layout to typed fields. The layout is a LinearLayout root
 * with a save button, a name field, a close icon, a top bar and a title. Both inflate methods end
 * in bind, which looks up all five children before it builds anything. An instance therefore
 * exists only when every field holds a real view.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class AddWarehouseBottomseetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText eName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvTop;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private AddWarehouseBottomseetBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText eName, @NonNull ImageView ivClose, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.eName = eName;
    this.ivClose = ivClose;
    this.rlTop = rlTop;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWarehouseBottomseetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWarehouseBottomseetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off here and is done by hand below; if attachToParent is true but parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.add_warehouse_bottomseet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWarehouseBottomseetBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.eName;
      EditText eName = ViewBindings.findChildViewById(rootView, id);
      if (eName == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException instead of the missing-view error.
      return new AddWarehouseBottomseetBinding((LinearLayout) rootView, btnSave, eName, ivClose,
          rlTop, tvTop);
    }
    // id still holds the id that failed: if btnSave is found but eName is not, the message ends
    // with the eName resource name in package:id/eName form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
