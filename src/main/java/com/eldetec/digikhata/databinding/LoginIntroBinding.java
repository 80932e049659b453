/*
 * Binds the login_intro layout, a ConstraintLayout root with one Button, one ImageButton and five
 * TextViews, to final public fields. The inflate overloads inflate that layout and pass the root
 * to bind. bind locates each child by id and stops at the first one not found, throwing
 * NullPointerException with its resource name; otherwise it returns a binding whose fields are all
 * non-null.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class LoginIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddYourBankAccount;

  @NonNull
  public final ImageButton cancle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTAndC;

  /**
   * Private so that a binding can only come from bind, after all seven children have been found.
   */
  private LoginIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddYourBankAccount, @NonNull ImageButton cancle, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvTAndC) {
    this.rootView = rootView;
    this.btnAddYourBankAccount = btnAddYourBankAccount;
    this.cancle = cancle;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTAndC = tvTAndC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params for the root; with attachToParent true it is passed to addView
   * unchecked, so it must be non-null then.
   */
  @NonNull
  public static LoginIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the ConstraintLayout root itself, which bind casts; attaching is
    // then done explicitly.
    View root = inflater.inflate(R.layout.login_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order below, so when several ids are missing the exception names the
    // earliest, e.g. btnAddYourBankAccount before cancle.
    missingId: {
      id = R.id.btnAddYourBankAccount;
      Button btnAddYourBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddYourBankAccount == null) {
        break missingId;
      }

      id = R.id.cancle;
      ImageButton cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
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

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // The resource id is tv_T_and_C while the field is tvTAndC, so a search of the layout for
      // this view must use the underscored id.
      id = R.id.tv_T_and_C;
      TextView tvTAndC = ViewBindings.findChildViewById(rootView, id);
      if (tvTAndC == null) {
        break missingId;
      }

      return new LoginIntroBinding((ConstraintLayout) rootView, btnAddYourBankAccount, cancle, tv1,
          tv2, tv3, tvPrivacyPolicy, tvTAndC);
    }
    // id still holds the failed lookup's value here, and getResourceName gives its readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
