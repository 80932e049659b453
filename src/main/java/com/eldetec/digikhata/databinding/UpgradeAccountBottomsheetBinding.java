/*
 * Binds the upgrade_account_bottomsheet layout to typed fields for its LinearLayout root and nine
 * child views. Both inflate methods end in bind, which can also take a view inflated elsewhere.
 * bind looks up each child by ID and throws at the first one missing, so an instance exists only
 * when every field holds a view. The fields are final and keep those same views for the binding's
 * life.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class UpgradeAccountBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddYourBankAccount;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView toptxt;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCurentAccountLevel;

  @NonNull
  public final TextView tvCurrentLimit;

  @NonNull
  public final TextView tvUpgradedLimit;

  @NonNull
  public final TextView txtBody;

  /**
   * Private, so bind is the only caller, and bind calls it only after every lookup has returned a
   * non-null view.
   */
  private UpgradeAccountBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddYourBankAccount, @NonNull ImageView img, @NonNull TextView toptxt,
      @NonNull TextView tv, @NonNull TextView tv1, @NonNull TextView tvCurentAccountLevel,
      @NonNull TextView tvCurrentLimit, @NonNull TextView tvUpgradedLimit,
      @NonNull TextView txtBody) {
    this.rootView = rootView;
    this.btnAddYourBankAccount = btnAddYourBankAccount;
    this.img = img;
    this.toptxt = toptxt;
    this.tv = tv;
    this.tv1 = tv1;
    this.tvCurentAccountLevel = tvCurentAccountLevel;
    this.tvCurrentLimit = tvCurrentLimit;
    this.tvUpgradedLimit = tvUpgradedLimit;
    this.txtBody = txtBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeAccountBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached, so the caller must add getRoot() to a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeAccountBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout parameters and never attaches it.
    // The add happens below only on request, and attachToParent set to true with a null parent
    // fails at parent.addView.
    View root = inflater.inflate(R.layout.upgrade_account_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeAccountBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      // Lookups run in this fixed order, so if btnAddYourBankAccount and txtBody were both
      // missing, only btnAddYourBankAccount is reported.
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

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvCurentAccountLevel;
      TextView tvCurentAccountLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurentAccountLevel == null) {
        break missingId;
      }

      id = R.id.tvCurrentLimit;
      TextView tvCurrentLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLimit == null) {
        break missingId;
      }

      id = R.id.tvUpgradedLimit;
      TextView tvUpgradedLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradedLimit == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout; another root type throws
      // ClassCastException here even when every child was found.
      return new UpgradeAccountBottomsheetBinding((LinearLayout) rootView, btnAddYourBankAccount,
          img, toptxt, tv, tv1, tvCurentAccountLevel, tvCurrentLimit, tvUpgradedLimit, txtBody);
    }
    // getResourceName turns the integer in id into its full package:type/entry name, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
