/*
 * Binds the dialog_kunnda_eligibility_register_user layout, a RelativeLayout holding six required
 * TextViews, to final fields. inflate builds the tree without letting the inflater attach it, adds
 * it to parent on request, then passes the root to bind. bind checks the six ids in order and
 * throws on the first missing one. Otherwise it builds the instance through the private
 * constructor.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class DialogKunndaEligibilityRegisterUserBinding implements ViewBinding {
  /**
   * bind casts the view it gets to RelativeLayout, so this field is set only when the layout root
   * has that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView availlimit;

  @NonNull
  public final TextView latecharges;

  @NonNull
  public final TextView loadam;

  @NonNull
  public final TextView loantaken;

  @NonNull
  public final TextView tvamount;

  @NonNull
  public final TextView txt2;

  /**
   * Called only from bind once all six views are found; it just stores them.
   */
  private DialogKunndaEligibilityRegisterUserBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availlimit, @NonNull TextView latecharges, @NonNull TextView loadam,
      @NonNull TextView loantaken, @NonNull TextView tvamount, @NonNull TextView txt2) {
    this.rootView = rootView;
    this.availlimit = availlimit;
    this.latecharges = latecharges;
    this.loadam = loadam;
    this.loantaken = loantaken;
    this.tvamount = tvamount;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached, with no layout parameters taken from a container.
   */
  @NonNull
  public static DialogKunndaEligibilityRegisterUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because parent.addView is called.
   */
  @NonNull
  public static DialogKunndaEligibilityRegisterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root rather than parent, keeping
    // bind's search on the right view.
    View root = inflater.inflate(R.layout.dialog_kunnda_eligibility_register_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKunndaEligibilityRegisterUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is availlimit, latecharges, loadam, loantaken, tvamount, txt2. If loadam and txt2 are
    // both missing, id stops at loadam.
    missingId: {
      id = R.id.availlimit;
      TextView availlimit = ViewBindings.findChildViewById(rootView, id);
      if (availlimit == null) {
        break missingId;
      }

      id = R.id.latecharges;
      TextView latecharges = ViewBindings.findChildViewById(rootView, id);
      if (latecharges == null) {
        break missingId;
      }

      id = R.id.loadam;
      TextView loadam = ViewBindings.findChildViewById(rootView, id);
      if (loadam == null) {
        break missingId;
      }

      id = R.id.loantaken;
      TextView loantaken = ViewBindings.findChildViewById(rootView, id);
      if (loantaken == null) {
        break missingId;
      }

      id = R.id.tvamount;
      TextView tvamount = ViewBindings.findChildViewById(rootView, id);
      if (tvamount == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // All six lookups returned views; the cast is the last step that can fail.
      return new DialogKunndaEligibilityRegisterUserBinding((RelativeLayout) rootView, availlimit,
          latecharges, loadam, loantaken, tvamount, txt2);
    }
    // The message gives the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
