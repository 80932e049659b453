/*
 * Binds the bottom_sheet_data_error layout, a RelativeLayout holding a button, an image, a
 * LinearLayout and two text views, to typed fields. inflate creates the tree and hands it to bind.
 * bind is the only path to the private constructor, so every binding either has all five children
 * or was never created because bind threw.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class BottomSheetDataErrorBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout's root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddYourBankAccount;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout linearProgress;

  @NonNull
  public final TextView toptxt;

  @NonNull
  public final TextView txtBody;

  private BottomSheetDataErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddYourBankAccount, @NonNull ImageView img,
      @NonNull LinearLayout linearProgress, @NonNull TextView toptxt, @NonNull TextView txtBody) {
    this.rootView = rootView;
    this.btnAddYourBankAccount = btnAddYourBankAccount;
    this.img = img;
    this.linearProgress = linearProgress;
    this.toptxt = toptxt;
    this.txtBody = txtBody;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDataErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDataErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation rather than by the inflater, so a true flag with a
    // null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_data_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDataErrorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The label lets one throw serve all five checks. Any null lookup breaks out with id naming
    // that child; for example, a missing linearProgress gives a message with its resource name.
    missingId: {
      id = R.id.btnAddYourBankAccount;
      Button btnAddYourBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddYourBankAccount == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      LinearLayout linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.toptxt;
      TextView toptxt = ViewBindings.findChildViewById(rootView, id);
      if (toptxt == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      return new BottomSheetDataErrorBinding((RelativeLayout) rootView, btnAddYourBankAccount, img,
          linearProgress, toptxt, txtBody);
    }
    // getResourceName resolves the int ID to a full name; if the ID is unknown to these resources,
    // it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
