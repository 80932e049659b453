/*
 * Turns the fragment_app_lock_bottom layout into an object whose public final fields point
 * directly at its views, so callers avoid repeated id lookups. Callers either use inflate, which
 * builds the view tree and then hands it to bind, or call bind on a tree they already have. bind
 * resolves 29 views by id in a fixed order and takes the root itself as rlmain. It then passes all
 * of them to the private constructor, so an instance exists only when every view was found. A
 * missing view stops binding with a NullPointerException that names the first absent id.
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

/**
 * Implements ViewBinding so generic code can reach the layout's top view through getRoot without
 * knowing the concrete view types.
 */
public final class FragmentAppLockBottomBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot; it is the same object as rlmain because bind
   * passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAddYourBankAccount;

  @NonNull
  public final ImageView btnResendCode;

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
  public final LinearLayout linearset;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout otplayout;

  @NonNull
  public final ProgressBar progressotp;

  /**
   * Not looked up by id: bind casts the root view itself to RelativeLayout, so this field and
   * getRoot return the same instance.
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
   * Private so that instances come only from bind, which supplies non-null arguments; the
   * constructor stores references and checks nothing itself.
   */
  private FragmentAppLockBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAddYourBankAccount, @NonNull ImageView btnResendCode,
      @NonNull ImageView btncross, @NonNull Button btnsendotp, @NonNull CheckBox checkbox,
      @NonNull EditText etfive, @NonNull EditText etfour, @NonNull EditText etone,
      @NonNull EditText etotp, @NonNull EditText etsix, @NonNull EditText etthree,
      @NonNull EditText ettwo, @NonNull ImageView ivcall, @NonNull LinearLayout linearDes,
      @NonNull LinearLayout linearetcode, @NonNull LinearLayout linearotp,
      @NonNull LinearLayout linearsend, @NonNull LinearLayout linearset, @NonNull ImageView logo,
      @NonNull RelativeLayout otplayout, @NonNull ProgressBar progressotp,
      @NonNull RelativeLayout rlmain, @NonNull LinearLayout terms, @NonNull TextView tvCountdown,
      @NonNull TextView txteasyload, @NonNull TextView txtnum, @NonNull TextView txtotp,
      @NonNull TextView txtsecure, @NonNull TextView txtterms, @NonNull TextView txttop) {
    this.rootView = rootView;
    this.btnAddYourBankAccount = btnAddYourBankAccount;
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
    this.linearset = linearset;
    this.logo = logo;
    this.otplayout = otplayout;
    this.progressotp = progressotp;
    this.rlmain = rlmain;
    this.terms = terms;
    this.tvCountdown = tvCountdown;
    this.txteasyload = txteasyload;
    this.txtnum = txtnum;
    this.txtotp = txtotp;
    this.txtsecure = txtsecure;
    this.txtterms = txtterms;
    this.txttop = txttop;
  }

  /**
   * Returns the stored root typed as RelativeLayout rather than plain View, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller must then add getRoot to
   * a container itself, for example by returning it as a fragment's view.
   */
  @NonNull
  public static FragmentAppLockBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it. With a null parent the inflated root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentAppLockBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with false lets the inflater build layout params for the root from
    // the parent's type, while the attach decision is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_app_lock_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout holding all the required ids; the tree
   * need not come from inflate.
   */
  @NonNull
  public static FragmentAppLockBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup leave through one break while id still holds the
    // id that was just searched. Falling out of the block is the only path to the throw below;
    // success returns from inside it.
    missingId: {
      // Each step stores the id before searching, so the order of these steps decides which view
      // is reported when several are missing. For example, with both etone and txttop absent the
      // error names etone, because it is checked first.
      id = R.id.btnAddYourBankAccount;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches, which triggers the break.
      TextView btnAddYourBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddYourBankAccount == null) {
        break missingId;
      }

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

      id = R.id.linearset;
      LinearLayout linearset = ViewBindings.findChildViewById(rootView, id);
      if (linearset == null) {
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

      // The cast sits between lookups, so a root that is not a RelativeLayout causes a
      // ClassCastException only after the first 21 views were found. An earlier missing view is
      // reported first, as a NullPointerException.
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

      // The root is cast again here for the rootView parameter. Reaching this line means all 29
      // lookups succeeded, so no field of the new binding is null.
      return new FragmentAppLockBottomBinding((RelativeLayout) rootView, btnAddYourBankAccount,
          btnResendCode, btncross, btnsendotp, checkbox, etfive, etfour, etone, etotp, etsix,
          etthree, ettwo, ivcall, linearDes, linearetcode, linearotp, linearsend, linearset, logo,
          otplayout, progressotp, rlmain, terms, tvCountdown, txteasyload, txtnum, txtotp,
          txtsecure, txtterms, txttop);
    }
    // Converts the numeric id left by the break into its resource name, which has the form
    // package:id/entry. When etotp is absent, for example, the message ends in id/etotp.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException instead of returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
