/*
 * Holds typed references to the four required views of the bottom_sheet_payment_bank layout, with
 * a RelativeLayout as root. The inflate overloads build the tree and pass its root to bind, which
 * is the only place a binding is created because the constructor is private. Unlike the
 * no-internet sheet it has no linearProgress view, so it checks four ids instead of five.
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

public final class BottomSheetPaymentBankBinding implements ViewBinding {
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

  private BottomSheetPaymentBankBinding(@NonNull RelativeLayout rootView,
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
  public static BottomSheetPaymentBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPaymentBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching so that the inflated view itself comes back. The
    // parent, when given, only shapes its layout params until the addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_payment_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPaymentBankBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in field order. The first null lookup skips the return and leaves id at
    // that view, so later views are never looked up.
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

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even after
      // all four children were found.
      return new BottomSheetPaymentBankBinding((RelativeLayout) rootView, btnAddYourBankAccount,
          img, toptxt, txtBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
