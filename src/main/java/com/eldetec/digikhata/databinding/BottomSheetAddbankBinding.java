/*
 * Binds the bottom_sheet_addbank layout, whose RelativeLayout root holds a button, an image and
 * two text views, to typed fields. inflate builds the tree and passes it to bind. bind checks the
 * four children in field order and returns the binding only when all exist; otherwise it throws,
 * naming the first absent ID.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class BottomSheetAddbankBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so this binding cannot wrap a tree whose root is
   * another view type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddYourBankAccount;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView toptxt;

  @NonNull
  public final TextView txtBody;

  private BottomSheetAddbankBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddYourBankAccount, @NonNull ImageView img, @NonNull TextView toptxt,
      @NonNull TextView txtBody) {
    this.rootView = rootView;
    this.btnAddYourBankAccount = btnAddYourBankAccount;
    this.img = img;
    this.toptxt = toptxt;
    this.txtBody = txtBody;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddbankBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddbankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching, so the root is added only through the
    // check below. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_addbank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddbankBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out with id set to that child's ID, so the order of these checks
    // decides which missing view is reported when several are absent.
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

      return new BottomSheetAddbankBinding((RelativeLayout) rootView, btnAddYourBankAccount, img,
          toptxt, txtBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
