/*
 * Binds the kunnda_reg_dialog_full layout, a RelativeLayout root with twelve children: an image, a
 * check box, an image button, a button, a RelativeLayout, a LinearLayout and six text views.
 * inflate builds the tree and defers to bind. bind resolves each child by id in field order and
 * throws naming the first absent id, so a constructed binding always holds every view. Callers
 * reach the views through the public final fields and the root through getRoot.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class KunndaRegDialogFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView though bound from R.id.btn_back; the field name drops the underscore.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageButton ibFaqs;

  /**
   * bind assigns this lookup to a Button, so a different widget at this id fails with
   * ClassCastException.
   */
  @NonNull
  public final Button reg;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final LinearLayout terms;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView tvamount;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txtValue;

  /**
   * The name keeps its layout spelling, as do tvamount and txtterms.
   */
  @NonNull
  public final TextView txtinsufficent;

  @NonNull
  public final TextView txtterms;

  private KunndaRegDialogFullBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull CheckBox checkbox, @NonNull ImageButton ibFaqs, @NonNull Button reg,
      @NonNull RelativeLayout rlTop, @NonNull LinearLayout terms, @NonNull TextView top,
      @NonNull TextView tvamount, @NonNull TextView txt2, @NonNull TextView txtValue,
      @NonNull TextView txtinsufficent, @NonNull TextView txtterms) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.checkbox = checkbox;
    this.ibFaqs = ibFaqs;
    this.reg = reg;
    this.rlTop = rlTop;
    this.terms = terms;
    this.top = top;
    this.tvamount = tvamount;
    this.txt2 = txt2;
    this.txtValue = txtValue;
    this.txtinsufficent = txtinsufficent;
    this.txtterms = txtterms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KunndaRegDialogFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KunndaRegDialogFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view stays the root, while a supplied parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.kunnda_reg_dialog_full, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true; the one-argument inflate never
      // gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KunndaRegDialogFullBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // btn_back is checked first, so if it is absent, any later missing ids are left out of the
      // error message.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ibFaqs;
      ImageButton ibFaqs = ViewBindings.findChildViewById(rootView, id);
      if (ibFaqs == null) {
        break missingId;
      }

      id = R.id.reg;
      Button reg = ViewBindings.findChildViewById(rootView, id);
      if (reg == null) {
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

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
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

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      id = R.id.txtinsufficent;
      TextView txtinsufficent = ViewBindings.findChildViewById(rootView, id);
      if (txtinsufficent == null) {
        break missingId;
      }

      // Last of the twelve lookups; falling through to the return means none was null.
      id = R.id.txtterms;
      TextView txtterms = ViewBindings.findChildViewById(rootView, id);
      if (txtterms == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new KunndaRegDialogFullBinding((RelativeLayout) rootView, btnBack, checkbox, ibFaqs,
          reg, rlTop, terms, top, tvamount, txt2, txtValue, txtinsufficent, txtterms);
    }
    // Turns the stored id into a resource name, for example package:id/txtterms when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
