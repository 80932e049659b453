/*
 * Holds typed references to the views of the bottomsheet_upgrade_kyc_submit layout, whose root is
 * a RelativeLayout. Both inflate overloads build the layout and pass its root to bind. bind looks
 * up nine child ids, reuses the root itself as rlmain, and passes everything to the private
 * constructor. Construction happens only inside bind, and the first id bind cannot find makes it
 * throw.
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

public final class BottomsheetUpgradeKycSubmitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnsendotp;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RelativeLayout close;

  @NonNull
  public final LinearLayout linearDes;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlmain;

  @NonNull
  public final LinearLayout terms;

  @NonNull
  public final TextView txteasyload;

  @NonNull
  public final TextView txteasyload1;

  @NonNull
  public final TextView txtterms;

  @NonNull
  public final TextView txttop;

  private BottomsheetUpgradeKycSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnsendotp, @NonNull CheckBox checkbox, @NonNull RelativeLayout close,
      @NonNull LinearLayout linearDes, @NonNull RelativeLayout rlmain, @NonNull LinearLayout terms,
      @NonNull TextView txteasyload, @NonNull TextView txteasyload1, @NonNull TextView txtterms,
      @NonNull TextView txttop) {
    this.rootView = rootView;
    this.btnsendotp = btnsendotp;
    this.checkbox = checkbox;
    this.close = close;
    this.linearDes = linearDes;
    this.rlmain = rlmain;
    this.terms = terms;
    this.txteasyload = txteasyload;
    this.txteasyload1 = txteasyload1;
    this.txtterms = txtterms;
    this.txttop = txttop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetUpgradeKycSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams and nothing is attached;
    // the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetUpgradeKycSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, is returned and bound.
    // Attaching happens in addView below, which throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.bottomsheet_upgrade_kyc_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetUpgradeKycSubmitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so after a break id names the view that was not found. The first
    // missing id ends the search.
    missingId: {
      id = R.id.btnsendotp;
      Button btnsendotp = ViewBindings.findChildViewById(rootView, id);
      if (btnsendotp == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.close;
      RelativeLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.linearDes;
      LinearLayout linearDes = ViewBindings.findChildViewById(rootView, id);
      if (linearDes == null) {
        break missingId;
      }

      // No lookup or null check is made here, because findChildViewById skips the root view. The
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlmain = (RelativeLayout) rootView;

      id = R.id.terms;
      LinearLayout terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.txteasyload;
      TextView txteasyload = ViewBindings.findChildViewById(rootView, id);
      if (txteasyload == null) {
        break missingId;
      }

      id = R.id.txteasyload1;
      TextView txteasyload1 = ViewBindings.findChildViewById(rootView, id);
      if (txteasyload1 == null) {
        break missingId;
      }

      id = R.id.txtterms;
      TextView txtterms = ViewBindings.findChildViewById(rootView, id);
      if (txtterms == null) {
        break missingId;
      }

      id = R.id.txttop;
      TextView txttop = ViewBindings.findChildViewById(rootView, id);
      if (txttop == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. rootView is passed both as the root and as
      // rlmain.
      return new BottomsheetUpgradeKycSubmitBinding((RelativeLayout) rootView, btnsendotp, checkbox,
          close, linearDes, rlmain, terms, txteasyload, txteasyload1, txtterms, txttop);
    }
    // getResourceName gives the full name of the failing id for the message, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
