/*
 * Holds typed references to the views of the easyload_pin layout, built either by inflating that
 * layout or by binding a view tree that already exists. Both inflate overloads end in bind, so
 * inflating and binding the same tree give the same result. bind resolves nineteen children by
 * resource ID in a fixed order and throws on the first one it cannot find, so no binding is ever
 * built with only some fields set. The root must be a RelativeLayout, because bind casts it twice:
 * once for rootView and once for linearmain, so those two fields hold the same view.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class EasyloadPinBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the same object as linearmain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btncross;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etfour;

  @NonNull
  public final EditText etone;

  @NonNull
  public final EditText etotp;

  @NonNull
  public final EditText etthree;

  @NonNull
  public final EditText ettwo;

  @NonNull
  public final ImageView ivFinger;

  @NonNull
  public final ImageView ivclock;

  @NonNull
  public final LinearLayout linearetcode;

  /**
   * Unlike the other fields this is not found by ID: bind fills it with the root view itself, so
   * it always equals rootView.
   */
  @NonNull
  public final RelativeLayout linearmain;

  @NonNull
  public final LinearLayout linearotp;

  @NonNull
  public final ProgressBar progressotp;

  @NonNull
  public final LinearLayout terms;

  @NonNull
  public final TextView tvfinger;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtforgot;

  @NonNull
  public final TextView txtotp;

  @NonNull
  public final TextView txtsecure;

  @NonNull
  public final TextView txtterms;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before it calls this.
   */
  private EasyloadPinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btncross,
      @NonNull CheckBox checkbox, @NonNull EditText etfour, @NonNull EditText etone,
      @NonNull EditText etotp, @NonNull EditText etthree, @NonNull EditText ettwo,
      @NonNull ImageView ivFinger, @NonNull ImageView ivclock, @NonNull LinearLayout linearetcode,
      @NonNull RelativeLayout linearmain, @NonNull LinearLayout linearotp,
      @NonNull ProgressBar progressotp, @NonNull LinearLayout terms, @NonNull TextView tvfinger,
      @NonNull TextView txt, @NonNull TextView txtforgot, @NonNull TextView txtotp,
      @NonNull TextView txtsecure, @NonNull TextView txtterms) {
    this.rootView = rootView;
    this.btncross = btncross;
    this.checkbox = checkbox;
    this.etfour = etfour;
    this.etone = etone;
    this.etotp = etotp;
    this.etthree = etthree;
    this.ettwo = ettwo;
    this.ivFinger = ivFinger;
    this.ivclock = ivclock;
    this.linearetcode = linearetcode;
    this.linearmain = linearmain;
    this.linearotp = linearotp;
    this.progressotp = progressotp;
    this.terms = terms;
    this.tvfinger = tvfinger;
    this.txt = txt;
    this.txtforgot = txtforgot;
    this.txtotp = txtotp;
    this.txtsecure = txtsecure;
    this.txtterms = txtterms;
  }

  /**
   * Returns the RelativeLayout type rather than plain View, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyloadPinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container and
    // nothing is attached; the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasyloadPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params that
    // suit the parent while still returning the layout root; attaching here would make inflate
    // return the parent instead.
    View root = inflater.inflate(R.layout.easyload_pin, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static EasyloadPinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    // The label and the String missingId below share a name without conflict, because Java keeps
    // labels in their own namespace; id is reassigned before each lookup, so if etotp is absent
    // the first four lookups pass and id equals R.id.etotp when the block exits.
    missingId: {
      id = R.id.btncross;
      // findChildViewById searches below rootView, so only descendants can match; a view with this
      // ID but of another type fails the assignment with ClassCastException instead of being
      // reported as missing.
      ImageView btncross = ViewBindings.findChildViewById(rootView, id);
      if (btncross == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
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

      id = R.id.ivFinger;
      ImageView ivFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivFinger == null) {
        break missingId;
      }

      id = R.id.ivclock;
      ImageView ivclock = ViewBindings.findChildViewById(rootView, id);
      if (ivclock == null) {
        break missingId;
      }

      id = R.id.linearetcode;
      LinearLayout linearetcode = ViewBindings.findChildViewById(rootView, id);
      if (linearetcode == null) {
        break missingId;
      }

      // linearmain comes from the root, not from a lookup, and this cast throws ClassCastException
      // on a non-RelativeLayout root only after the first ten lookups have succeeded.
      RelativeLayout linearmain = (RelativeLayout) rootView;

      id = R.id.linearotp;
      LinearLayout linearotp = ViewBindings.findChildViewById(rootView, id);
      if (linearotp == null) {
        break missingId;
      }

      id = R.id.progressotp;
      ProgressBar progressotp = ViewBindings.findChildViewById(rootView, id);
      if (progressotp == null) {
        break missingId;
      }

      id = R.id.terms;
      LinearLayout terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.tvfinger;
      TextView tvfinger = ViewBindings.findChildViewById(rootView, id);
      if (tvfinger == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtforgot;
      TextView txtforgot = ViewBindings.findChildViewById(rootView, id);
      if (txtforgot == null) {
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

      // The second cast of the root cannot fail here, because the linearmain cast above already
      // succeeded on the same object.
      return new EasyloadPinBinding((RelativeLayout) rootView, btncross, checkbox, etfour, etone,
          etotp, etthree, ettwo, ivFinger, ivclock, linearetcode, linearmain, linearotp,
          progressotp, terms, tvfinger, txt, txtforgot, txtotp, txtsecure, txtterms);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull promise; callers see a NullPointerException whose message
    // ends with the missing resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
