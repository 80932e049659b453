/*
 * Holds typed references to the views of the bottomsheet_wrong_otp layout, whose root is a
 * RelativeLayout. Both inflate overloads build the layout and pass its root to bind. bind looks up
 * ten child ids, including retry, reuses the root itself as rlmain, and passes everything to the
 * private constructor. Instances come only from bind, which throws on the first id it cannot find
 * rather than returning a binding with null fields.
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

public final class BottomsheetWrongOtpBinding implements ViewBinding {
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

  @NonNull
  public final RelativeLayout retry;

  /**
   * Refers to the same object as rootView; bind assigns it from the root instead of searching for
   * an id.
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

  /**
   * Called only from bind once every view has been found, so each public field is non-null for the
   * life of the object.
   */
  private BottomsheetWrongOtpBinding(@NonNull RelativeLayout rootView, @NonNull Button btnsendotp,
      @NonNull CheckBox checkbox, @NonNull RelativeLayout close, @NonNull LinearLayout linearDes,
      @NonNull RelativeLayout retry, @NonNull RelativeLayout rlmain, @NonNull LinearLayout terms,
      @NonNull TextView txteasyload, @NonNull TextView txteasyload1, @NonNull TextView txtterms,
      @NonNull TextView txttop) {
    this.rootView = rootView;
    this.btnsendotp = btnsendotp;
    this.checkbox = checkbox;
    this.close = close;
    this.linearDes = linearDes;
    this.retry = retry;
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
  public static BottomsheetWrongOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout_ attributes get no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetWrongOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root, not parent. parent only supplies
    // LayoutParams, and a null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_wrong_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetWrongOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it still identifies the missing view.
    // For example, if btnsendotp through linearDes exist but retry does not, id is R.id.retry when
    // the block is left.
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

      id = R.id.retry;
      RelativeLayout retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The root is reused directly, with no lookup and no null check, since findChildViewById
      // never matches the root. A root that is not a RelativeLayout throws ClassCastException.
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

      // Reached only when all ten lookups succeeded. The same rootView object fills both the root
      // and rlmain.
      return new BottomsheetWrongOtpBinding((RelativeLayout) rootView, btnsendotp, checkbox, close,
          linearDes, retry, rlmain, terms, txteasyload, txteasyload1, txtterms, txttop);
    }
    // getResourceName turns the int id into its full resource name for the message, throwing
    // Resources.NotFoundException if the id is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
