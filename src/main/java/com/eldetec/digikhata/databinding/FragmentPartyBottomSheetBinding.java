/*
 * Gives typed access to the nine child views of the fragment_party_bottom_sheet layout, whose root
 * is a LinearLayout. Either inflate overload builds the tree and hands it to bind. bind finds each
 * view by id and passes them into the private constructor, or throws a NullPointerException that
 * names the first id it cannot find.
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

/**
 * All fields are final and set once in the constructor. They are non-null because bind builds no
 * instance while any lookup has failed.
 */
public final class FragmentPartyBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button No;

  @NonNull
  public final Button Yes;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView dontshow;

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
   * Only bind calls this constructor. It takes its arguments in the order that bind passes them,
   * which keeps the two Buttons No and Yes from being swapped.
   */
  private FragmentPartyBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button No,
      @NonNull Button Yes, @NonNull CheckBox checkbox, @NonNull TextView dontshow,
      @NonNull ImageView img, @NonNull RelativeLayout rlCall, @NonNull RelativeLayout rlWhatsApp,
      @NonNull TextView tvName, @NonNull TextView txtCall) {
    this.rootView = rootView;
    this.No = No;
    this.Yes = Yes;
    this.checkbox = checkbox;
    this.dontshow = dontshow;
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
  public static FragmentPartyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Like the over-time binding, this inflates without attaching and then calls addView itself,
    // so a true attachToParent with a null parent throws before bind runs.
    View root = inflater.inflate(R.layout.fragment_party_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartyBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the exception code, and id keeps
    // the id that failed.
    missingId: {
      // Lookups go in field order, so when several views are missing the message names only the
      // first of them, No before Yes.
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

      id = R.id.dontshow;
      TextView dontshow = ViewBindings.findChildViewById(rootView, id);
      if (dontshow == null) {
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

      // The cast throws a ClassCastException if the root view is not a LinearLayout.
      return new FragmentPartyBottomSheetBinding((LinearLayout) rootView, No, Yes, checkbox,
          dontshow, img, rlCall, rlWhatsApp, tvName, txtCall);
    }
    // The message carries the full resource name, such as com.eldetec.digikhata:id/Yes.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, so id always holds an id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
