/*
 * Connects the dialog_kunnda layout to thirteen typed, final fields and exposes its LinearLayout
 * root. Inflation goes through either inflate overload into bind, which checks the required child
 * ids one at a time in a fixed order and throws on the first that is absent. The private
 * constructor runs only after all of them are found. Compared with DialogKunndaAvailBinding, this
 * class lacks btncross, share, whatsapp and several other views, adds txt2, and has a LinearLayout
 * root instead of a RelativeLayout.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class DialogKunndaBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a root of any other type throws ClassCastException
   * once the child checks have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final TextView btnskip;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView cmReq;

  @NonNull
  public final TextView dgBalance;

  @NonNull
  public final TextView loadam;

  @NonNull
  public final TextView loanReq;

  @NonNull
  public final TextView loanfee;

  @NonNull
  public final TextView repayDate;

  @NonNull
  public final TextView t4;

  @NonNull
  public final LinearLayout terms;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txtterms;

  /**
   * Reachable only from bind, which has already rejected every null view; the body just copies
   * references.
   */
  private DialogKunndaBinding(@NonNull LinearLayout rootView, @NonNull TextView btnComplete,
      @NonNull TextView btnskip, @NonNull CheckBox checkbox, @NonNull TextView cmReq,
      @NonNull TextView dgBalance, @NonNull TextView loadam, @NonNull TextView loanReq,
      @NonNull TextView loanfee, @NonNull TextView repayDate, @NonNull TextView t4,
      @NonNull LinearLayout terms, @NonNull TextView txt2, @NonNull TextView txtterms) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnskip = btnskip;
    this.checkbox = checkbox;
    this.cmReq = cmReq;
    this.dgBalance = dgBalance;
    this.loadam = loadam;
    this.loanReq = loanReq;
    this.loanfee = loanfee;
    this.repayDate = repayDate;
    this.t4 = t4;
    this.terms = terms;
    this.txt2 = txt2;
    this.txtterms = txtterms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static DialogKunndaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the true branch calls
   * parent.addView.
   */
  @NonNull
  public static DialogKunndaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root itself, which is the view
    // bind expects, rather than parent. parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_kunnda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The addView above has already happened, so if bind throws, the root stays attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogKunndaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are tried from btnComplete through txtterms. With btnskip and txt2 both absent, id stops
    // at btnskip and that name is reported.
    missingId: {
      id = R.id.btnComplete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnskip;
      TextView btnskip = ViewBindings.findChildViewById(rootView, id);
      if (btnskip == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cmReq;
      TextView cmReq = ViewBindings.findChildViewById(rootView, id);
      if (cmReq == null) {
        break missingId;
      }

      id = R.id.dgBalance;
      TextView dgBalance = ViewBindings.findChildViewById(rootView, id);
      if (dgBalance == null) {
        break missingId;
      }

      id = R.id.loadam;
      TextView loadam = ViewBindings.findChildViewById(rootView, id);
      if (loadam == null) {
        break missingId;
      }

      id = R.id.loanReq;
      TextView loanReq = ViewBindings.findChildViewById(rootView, id);
      if (loanReq == null) {
        break missingId;
      }

      id = R.id.loanfee;
      TextView loanfee = ViewBindings.findChildViewById(rootView, id);
      if (loanfee == null) {
        break missingId;
      }

      id = R.id.repayDate;
      TextView repayDate = ViewBindings.findChildViewById(rootView, id);
      if (repayDate == null) {
        break missingId;
      }

      id = R.id.t4;
      TextView t4 = ViewBindings.findChildViewById(rootView, id);
      if (t4 == null) {
        break missingId;
      }

      id = R.id.terms;
      LinearLayout terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txtterms;
      TextView txtterms = ViewBindings.findChildViewById(rootView, id);
      if (txtterms == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; only the LinearLayout cast can still fail.
      return new DialogKunndaBinding((LinearLayout) rootView, btnComplete, btnskip, checkbox, cmReq,
          dgBalance, loadam, loanReq, loanfee, repayDate, t4, terms, txt2, txtterms);
    }
    // The message carries the full resource name of the first absent id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
