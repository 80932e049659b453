/*
 * Wraps the view tree from R.layout.dialog_verify_otp, holding its RelativeLayout root and
 * thirty-three descendant views, seven of them EditTexts. Both inflate methods hand the inflated
 * root to bind. bind searches for every child by id in the order the fields are declared and calls
 * the private constructor only after all are found. A single missing view aborts the whole bind
 * with a NullPointerException naming that view, so callers never receive a partly filled binding.
 * The references are final and do not change once the binding exists.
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

public final class DialogVerifyOtpBinding implements ViewBinding {
  /**
   * Same object that was passed to bind; every view below was found among its descendants,
   * including the nested RelativeLayouts otplayout and rlTop.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from the view under the R.id of the
   * same name, and is non-null because bind throws before construction when a lookup fails.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout btnResendCall;

  @NonNull
  public final LinearLayout btnResendCode;

  @NonNull
  public final ImageView btncross;

  @NonNull
  public final Button btnsendotp;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Field declaration order matches the lookup order in bind, which decides which id is reported
   * when several views are missing at once.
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
   * txtTop and txttop differ only in letter case; they are distinct fields bound from distinct
   * ids, R.id.txtTop and R.id.txttop, and the layout must contain both.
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
   * Private, so bind is the only way to build an instance. The call in bind must match this
   * parameter list position by position: many neighbours share a type, so a swapped argument would
   * still compile but bind the wrong view to a field.
   */
  private DialogVerifyOtpBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull LinearLayout btnResendCall, @NonNull LinearLayout btnResendCode,
      @NonNull ImageView btncross, @NonNull Button btnsendotp, @NonNull CheckBox checkbox,
      @NonNull EditText etfive, @NonNull EditText etfour, @NonNull EditText etone,
      @NonNull EditText etotp, @NonNull EditText etsix, @NonNull EditText etthree,
      @NonNull EditText ettwo, @NonNull ImageView ivcall, @NonNull LinearLayout linearDes,
      @NonNull LinearLayout linearetcode, @NonNull LinearLayout linearotp,
      @NonNull LinearLayout linearsend, @NonNull ImageView logo,
      @NonNull RelativeLayout otplayout, @NonNull ProgressBar progressotp,
      @NonNull RelativeLayout rlTop, @NonNull LinearLayout terms, @NonNull TextView tvCountdown,
      @NonNull TextView txtCall, @NonNull TextView txtSms, @NonNull TextView txtTop,
      @NonNull TextView txteasyload, @NonNull TextView txtnum, @NonNull TextView txtotp,
      @NonNull TextView txtsecure, @NonNull TextView txtterms, @NonNull TextView txttop) {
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
  public static DialogVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root comes back detached, and its layout_ attributes go unused
    // until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view must be the layout root for bind, so inflation never attaches and addView
    // does it instead. Passing true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyOtpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is rewritten before each of the thirty-three lookups, and a break at any check carries
    // the id just tried out of the block. If every view up to txtotp is present but txtsecure is
    // not, the thirty-first check breaks with id == R.id.txtsecure, and txtterms and txttop are
    // never searched.
    missingId: {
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

      // The same id name appears in the mpin dialog binding, but this lookup only searches below
      // this root, so the two layouts resolve independently.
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

      // Last required lookup; reaching the return below means every one of the thirty-three ids
      // resolved.
      id = R.id.txttop;
      TextView txttop = ViewBindings.findChildViewById(rootView, id);
      if (txttop == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only here, after all lookups pass, so a root of another
      // type fails with ClassCastException rather than a missing-view error.
      return new DialogVerifyOtpBinding((RelativeLayout) rootView, btnBack, btnResendCall,
          btnResendCode, btncross, btnsendotp, checkbox, etfive, etfour, etone, etotp, etsix,
          etthree, ettwo, ivcall, linearDes, linearetcode, linearotp, linearsend, logo, otplayout,
          progressotp, rlTop, terms, tvCountdown, txtCall, txtSms, txtTop, txteasyload, txtnum,
          txtotp, txtsecure, txtterms, txttop);
    }
    // getResourceName turns the saved id into its package:type/entry name for the message, so the
    // report names the absent view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
