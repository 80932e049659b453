/*
 * Gives typed, non-null access to the views of the fragment_send_o_t_p_bottom layout, whose root
 * is a RelativeLayout. inflate inflates that layout and passes the root to bind, and bind can also
 * be called on a view inflated elsewhere. bind looks up twenty-eight child views by id one after
 * another and stops at the first that is absent, throwing a NullPointerException that names it.
 * Otherwise it passes those views, the root, and the root again as rlmain to the private
 * constructor. The fields are final and set once, so a binding never changes after it is built.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class FragmentSendOTPBottomBinding implements ViewBinding {
  /**
   * Same object as rlmain; getRoot returns it through the ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnResendCode;

  @NonNull
  public final ImageView btncross;

  @NonNull
  public final Button btnsendotp;

  @NonNull
  public final CheckBox checkbox;

  /**
   * etone through etsix and etotp are separate required EditText fields, and bind fails if any one
   * of these seven is absent from the layout.
   */
  @NonNull
  public final EditText etfive;

  @NonNull
  public final EditText etfour;

  @NonNull
  public final EditText etone;

  @NonNull
  public final EditText etotp;

  @NonNull
  public final EditText etsix;

  @NonNull
  public final EditText etthree;

  @NonNull
  public final EditText ettwo;

  @NonNull
  public final ImageView ivcall;

  @NonNull
  public final LinearLayout linearDes;

  @NonNull
  public final LinearLayout linearetcode;

  @NonNull
  public final LinearLayout linearotp;

  @NonNull
  public final LinearLayout linearsend;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout otplayout;

  @NonNull
  public final ProgressBar progressotp;

  /**
   * Not found by lookup: bind assigns the root view itself, so rlmain and getRoot() refer to the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlmain;

  @NonNull
  public final LinearLayout terms;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView txteasyload;

  @NonNull
  public final TextView txteasyload2;

  @NonNull
  public final TextView txtnum;

  @NonNull
  public final TextView txtotp;

  @NonNull
  public final TextView txtsecure;

  @NonNull
  public final TextView txtterms;

  @NonNull
  public final TextView txttop;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null. The
   * argument order must match the call in bind, because many neighbouring parameters share a type
   * and a swap would still compile.
   */
  private FragmentSendOTPBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnResendCode, @NonNull ImageView btncross, @NonNull Button btnsendotp,
      @NonNull CheckBox checkbox, @NonNull EditText etfive, @NonNull EditText etfour,
      @NonNull EditText etone, @NonNull EditText etotp, @NonNull EditText etsix,
      @NonNull EditText etthree, @NonNull EditText ettwo, @NonNull ImageView ivcall,
      @NonNull LinearLayout linearDes, @NonNull LinearLayout linearetcode,
      @NonNull LinearLayout linearotp, @NonNull LinearLayout linearsend, @NonNull ImageView logo,
      @NonNull RelativeLayout otplayout, @NonNull ProgressBar progressotp,
      @NonNull RelativeLayout rlmain, @NonNull LinearLayout terms, @NonNull TextView tvCountdown,
      @NonNull TextView txteasyload, @NonNull TextView txteasyload2, @NonNull TextView txtnum,
      @NonNull TextView txtotp, @NonNull TextView txtsecure, @NonNull TextView txtterms,
      @NonNull TextView txttop) {
    this.rootView = rootView;
    this.btnResendCode = btnResendCode;
    this.btncross = btncross;
    this.btnsendotp = btnsendotp;
    this.checkbox = checkbox;
    this.etfive = etfive;
    this.etfour = etfour;
    this.etone = etone;
    this.etotp = etotp;
    this.etsix = etsix;
    this.etthree = etthree;
    this.ettwo = ettwo;
    this.ivcall = ivcall;
    this.linearDes = linearDes;
    this.linearetcode = linearetcode;
    this.linearotp = linearotp;
    this.linearsend = linearsend;
    this.logo = logo;
    this.otplayout = otplayout;
    this.progressotp = progressotp;
    this.rlmain = rlmain;
    this.terms = terms;
    this.tvCountdown = tvCountdown;
    this.txteasyload = txteasyload;
    this.txteasyload2 = txteasyload2;
    this.txtnum = txtnum;
    this.txtotp = txtotp;
    this.txtsecure = txtsecure;
    this.txtterms = txtterms;
    this.txttop = txttop;
  }

  /**
   * Returns the RelativeLayout root, narrowing the ViewBinding return type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout's root is not attached anywhere and gets no
   * parent-derived LayoutParams.
   */
  @NonNull
  public static FragmentSendOTPBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendOTPBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root instead of the parent; the parent,
    // if any, only supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_send_o_t_p_bottom, parent, false);
    // With attachToParent true, the root is added as the parent's last child before the lookups in
    // bind run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Pass the root of an inflated copy of this layout, not one of its children, since the lookups
   * search beneath the given view and the root is cast to RelativeLayout.
   */
  @NonNull
  public static FragmentSendOTPBottomBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // The labeled block lets every failed lookup jump to the shared error code below with a single
    // break, leaving id set to the last id tried.
    missingId: {
      // Lookups run in this sequence. If, say, btnResendCode and btncross exist but btnsendotp is
      // absent, the third break leaves id equal to R.id.btnsendotp and that name appears in the
      // message.
      id = R.id.btnResendCode;
      ImageView btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.btncross;
      ImageView btncross = ViewBindings.findChildViewById(rootView, id);
      if (btncross == null) {
        break missingId;
      }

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

      id = R.id.etfive;
      EditText etfive = ViewBindings.findChildViewById(rootView, id);
      if (etfive == null) {
        break missingId;
      }

      id = R.id.etfour;
      EditText etfour = ViewBindings.findChildViewById(rootView, id);
      if (etfour == null) {
        break missingId;
      }

      id = R.id.etone;
      EditText etone = ViewBindings.findChildViewById(rootView, id);
      if (etone == null) {
        break missingId;
      }

      id = R.id.etotp;
      EditText etotp = ViewBindings.findChildViewById(rootView, id);
      if (etotp == null) {
        break missingId;
      }

      id = R.id.etsix;
      EditText etsix = ViewBindings.findChildViewById(rootView, id);
      if (etsix == null) {
        break missingId;
      }

      id = R.id.etthree;
      EditText etthree = ViewBindings.findChildViewById(rootView, id);
      if (etthree == null) {
        break missingId;
      }

      id = R.id.ettwo;
      EditText ettwo = ViewBindings.findChildViewById(rootView, id);
      if (ettwo == null) {
        break missingId;
      }

      id = R.id.ivcall;
      ImageView ivcall = ViewBindings.findChildViewById(rootView, id);
      if (ivcall == null) {
        break missingId;
      }

      id = R.id.linearDes;
      LinearLayout linearDes = ViewBindings.findChildViewById(rootView, id);
      if (linearDes == null) {
        break missingId;
      }

      id = R.id.linearetcode;
      LinearLayout linearetcode = ViewBindings.findChildViewById(rootView, id);
      if (linearetcode == null) {
        break missingId;
      }

      id = R.id.linearotp;
      LinearLayout linearotp = ViewBindings.findChildViewById(rootView, id);
      if (linearotp == null) {
        break missingId;
      }

      id = R.id.linearsend;
      LinearLayout linearsend = ViewBindings.findChildViewById(rootView, id);
      if (linearsend == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.otplayout;
      RelativeLayout otplayout = ViewBindings.findChildViewById(rootView, id);
      if (otplayout == null) {
        break missingId;
      }

      id = R.id.progressotp;
      ProgressBar progressotp = ViewBindings.findChildViewById(rootView, id);
      if (progressotp == null) {
        break missingId;
      }

      // The root is used for rlmain without a lookup, so it can never be reported missing. This
      // cast throws ClassCastException if the root is not a RelativeLayout, before the remaining
      // nine lookups run.
      RelativeLayout rlmain = (RelativeLayout) rootView;

      id = R.id.terms;
      LinearLayout terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.txteasyload;
      TextView txteasyload = ViewBindings.findChildViewById(rootView, id);
      if (txteasyload == null) {
        break missingId;
      }

      id = R.id.txteasyload2;
      TextView txteasyload2 = ViewBindings.findChildViewById(rootView, id);
      if (txteasyload2 == null) {
        break missingId;
      }

      id = R.id.txtnum;
      TextView txtnum = ViewBindings.findChildViewById(rootView, id);
      if (txtnum == null) {
        break missingId;
      }

      id = R.id.txtotp;
      TextView txtotp = ViewBindings.findChildViewById(rootView, id);
      if (txtotp == null) {
        break missingId;
      }

      id = R.id.txtsecure;
      TextView txtsecure = ViewBindings.findChildViewById(rootView, id);
      if (txtsecure == null) {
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

      // Reached only when all twenty-eight lookups succeed; rootView is cast again here and passed
      // alongside rlmain, so both fields hold the same object.
      return new FragmentSendOTPBottomBinding((RelativeLayout) rootView, btnResendCode, btncross,
          btnsendotp, checkbox, etfive, etfour, etone, etotp, etsix, etthree, ettwo, ivcall,
          linearDes, linearetcode, linearotp, linearsend, logo, otplayout, progressotp, rlmain,
          terms, tvCountdown, txteasyload, txteasyload2, txtnum, txtotp, txtsecure, txtterms,
          txttop);
    }
    // Reached only through a break; getResourceName converts the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, and a layout lacking a required id
    // fails as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
