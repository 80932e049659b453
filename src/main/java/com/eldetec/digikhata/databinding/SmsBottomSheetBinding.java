/*
 * Binds the sms_bottom_sheet layout to nine typed fields under a LinearLayout root: a button, a
 * checkbox, a RelativeLayout and six TextViews. inflate creates the view tree and calls bind. bind
 * requires every child to exist and to have the declared class before it builds the instance. An
 * absent child causes a NullPointerException that carries the child's resource name.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class SmsBottomSheetBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the root it gets to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RelativeLayout rlScreen;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvInclude;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  private SmsBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull CheckBox checkbox, @NonNull RelativeLayout rlScreen, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvInclude,
      @NonNull TextView tvInfo, @NonNull TextView tvName) {
    // Each field is final and set only here, and the private constructor is called only by bind,
    // so no field is ever null.
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.checkbox = checkbox;
    this.rlScreen = rlScreen;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvInclude = tvInclude;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the addView below handles it, so attachToParent
    // true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.sms_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id set, which is then reported.
    int id;
    // Lookups go btnSend, checkbox, rlScreen, tv1, tv2, tv3, tvInclude, tvInfo, tvName; the first
    // absent one stops the search and is the only id reported.
    missingId: {
      id = R.id.btnSend;
      // The result is cast to the declared type, so a view with this id that is not a Button
      // throws ClassCastException instead of being reported as missing.
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.rlScreen;
      RelativeLayout rlScreen = ViewBindings.findChildViewById(rootView, id);
      if (rlScreen == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvInclude;
      TextView tvInclude = ViewBindings.findChildViewById(rootView, id);
      if (tvInclude == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned a view; the cast of the root is the last
      // thing that can fail.
      return new SmsBottomSheetBinding((LinearLayout) rootView, btnSend, checkbox, rlScreen, tv1,
          tv2, tv3, tvInclude, tvInfo, tvName);
    }
    // If tvInclude is absent, id still holds R.id.tvInclude, and the message ends with a name of
    // the form package:id/tvInclude.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
