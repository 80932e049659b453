/*
 * Binds the dialog_kunnda_eligibility layout, whose root is a RelativeLayout, to twelve typed,
 * final fields. Both inflate overloads inflate that layout without letting the inflater attach it,
 * optionally add it to parent, and then call bind. bind walks the required ids in a fixed order,
 * stops at the first missing one and throws with its resource name. A successful walk is the only
 * path to the private constructor.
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

public final class DialogKunndaEligibilityBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout after all twelve lookups pass, so a root of another
   * type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.btn_back, so an error about this view names btn_back, not the field name.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageButton ibFaqs;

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

  @NonNull
  public final TextView txtinsufficent;

  @NonNull
  public final TextView txtterms;

  /**
   * Only bind calls this, after every view has been found; nothing here can be null.
   */
  private DialogKunndaEligibilityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull CheckBox checkbox, @NonNull ImageButton ibFaqs,
      @NonNull Button reg, @NonNull RelativeLayout rlTop, @NonNull LinearLayout terms,
      @NonNull TextView top, @NonNull TextView tvamount, @NonNull TextView txt2,
      @NonNull TextView txtValue, @NonNull TextView txtinsufficent, @NonNull TextView txtterms) {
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

  /**
   * No parent is given, so the root is left detached and carries no parent-derived layout
   * parameters.
   */
  @NonNull
  public static DialogKunndaEligibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static DialogKunndaEligibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the return value is the layout root, which bind expects; returning
    // parent would make bind search the wrong view.
    View root = inflater.inflate(R.layout.dialog_kunnda_eligibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a missing view throws after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static DialogKunndaEligibilityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order runs from btn_back to txtterms. If reg and txtValue are both missing, id stops
    // at reg and that name ends up in the message.
    missingId: {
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

      id = R.id.txtterms;
      TextView txtterms = ViewBindings.findChildViewById(rootView, id);
      if (txtterms == null) {
        break missingId;
      }

      // Reached only when every one of the twelve views was found.
      return new DialogKunndaEligibilityBinding((RelativeLayout) rootView, btnBack, checkbox, ibFaqs,
          reg, rlTop, terms, top, tvamount, txt2, txtValue, txtinsufficent, txtterms);
    }
    // The numeric id is turned into a readable resource name so the failure points at the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
