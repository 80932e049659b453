/*
 * Gives typed access to the thirty-three named children of the dialog_dc_otp layout under a
 * RelativeLayout root. Among them are seven EditTexts, ten TextViews, seven LinearLayouts, two
 * inner RelativeLayouts, three ImageViews, an ImageButton, a Button, a CheckBox and a ProgressBar.
 * Either inflate overload creates the tree and passes it to bind. bind resolves every child by id
 * in declaration order and builds the instance only when all are found. Otherwise it throws with
 * the resource name of the first absent id. Once built, the fields are final, so each instance
 * stays tied to the one view tree it was bound from.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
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

public final class DialogDcOtpBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; its declared type matches the covariant return type of that
   * method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Declared as a LinearLayout despite its name, so only View and LinearLayout methods apply;
   * click listeners still work because they are defined on View.
   */
  @NonNull
  public final LinearLayout btnResendCall;

  @NonNull
  public final LinearLayout btnResendCode;

  /**
   * An ImageView rather than a button type, so any click handling relies on the View listener API.
   */
  @NonNull
  public final ImageView btncross;

  @NonNull
  public final Button btnsendotp;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etfive;

  @NonNull
  public final EditText etfour;

  @NonNull
  public final EditText etone;

  /**
   * A separate EditText from the six others, with its own id, so it is checked and assigned on its
   * own.
   */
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

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final LinearLayout terms;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView txtCall;

  @NonNull
  public final TextView txtSms;

  /**
   * Differs from txttop only by letter case; the two fields are bound from separate ids, and both
   * must exist in the layout.
   */
  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txteasyload;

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
   * Private and called only by bind. Many parameters share a type, such as seven EditTexts and ten
   * TextViews, so swapping two of them in the call would still compile but would bind the wrong
   * views.
   */
  private DialogDcOtpBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull LinearLayout btnResendCall, @NonNull LinearLayout btnResendCode,
      @NonNull ImageView btncross, @NonNull Button btnsendotp, @NonNull CheckBox checkbox,
      @NonNull EditText etfive, @NonNull EditText etfour, @NonNull EditText etone,
      @NonNull EditText etotp, @NonNull EditText etsix, @NonNull EditText etthree,
      @NonNull EditText ettwo, @NonNull ImageView ivcall, @NonNull LinearLayout linearDes,
      @NonNull LinearLayout linearetcode, @NonNull LinearLayout linearotp,
      @NonNull LinearLayout linearsend, @NonNull ImageView logo, @NonNull RelativeLayout otplayout,
      @NonNull ProgressBar progressotp, @NonNull RelativeLayout rlTop, @NonNull LinearLayout terms,
      @NonNull TextView tvCountdown, @NonNull TextView txtCall, @NonNull TextView txtSms,
      @NonNull TextView txtTop, @NonNull TextView txteasyload, @NonNull TextView txtnum,
      @NonNull TextView txtotp, @NonNull TextView txtsecure, @NonNull TextView txtterms,
      @NonNull TextView txttop) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnResendCall = btnResendCall;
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
    this.rlTop = rlTop;
    this.terms = terms;
    this.tvCountdown = tvCountdown;
    this.txtCall = txtCall;
    this.txtSms = txtSms;
    this.txtTop = txtTop;
    this.txteasyload = txteasyload;
    this.txtnum = txtnum;
    this.txtotp = txtotp;
    this.txtsecure = txtsecure;
    this.txtterms = txtterms;
    this.txttop = txttop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDcOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDcOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; the view is added in the next step when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_dc_otp, parent, false);
    // parent must not be null when this flag is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDcOtpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets each failed check leave with one break instead of nesting
    // thirty-three ifs. The return inside is reached only when every lookup has succeeded.
    missingId: {
      // id is assigned before each lookup, so at a break it names the view that was just searched
      // for and not found.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnResendCall;
      LinearLayout btnResendCall = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCall == null) {
        break missingId;
      }

      id = R.id.btnResendCode;
      LinearLayout btnResendCode = ViewBindings.findChildViewById(rootView, id);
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

      // rlTop and otplayout are both RelativeLayouts, and a wrong id here would pair the field
      // with the other container.
      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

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

      id = R.id.txtCall;
      TextView txtCall = ViewBindings.findChildViewById(rootView, id);
      if (txtCall == null) {
        break missingId;
      }

      id = R.id.txtSms;
      TextView txtSms = ViewBindings.findChildViewById(rootView, id);
      if (txtSms == null) {
        break missingId;
      }

      // txtTop and txttop are looked up in turn, and the absence of either one stops the binding.
      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.txteasyload;
      TextView txteasyload = ViewBindings.findChildViewById(rootView, id);
      if (txteasyload == null) {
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

      // The root cast needs a RelativeLayout root element. The argument order must match the
      // constructor's parameter order exactly, because same-typed views cannot be told apart by
      // the compiler.
      return new DialogDcOtpBinding((RelativeLayout) rootView, btnBack, btnResendCall,
          btnResendCode, btncross, btnsendotp, checkbox, etfive, etfour, etone, etotp, etsix,
          etthree, ettwo, ivcall, linearDes, linearetcode, linearotp, linearsend, logo, otplayout,
          progressotp, rlTop, terms, tvCountdown, txtCall, txtSms, txtTop, txteasyload, txtnum,
          txtotp, txtsecure, txtterms, txttop);
    }
    // The message carries the full resource name in package:type/entry form, for example
    // com.eldetec.digikhata:id/etotp when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for a missing layout entry even though nothing was
    // dereferenced, so only the message tells this failure apart from other null errors.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
