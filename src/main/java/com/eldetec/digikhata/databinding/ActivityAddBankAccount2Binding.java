/*
 * Gives typed access to the views of the activity_add_bank_account2 layout, whose root must be a
 * RelativeLayout. Both inflate overloads inflate the layout and pass its root to bind; bind can
 * also be called directly on a view tree the caller already inflated. bind looks up twenty-three
 * views below the root by ID, one after another, and stops with an exception at the first one it
 * cannot find. An instance therefore exists only when every view is present, and it then just
 * holds final references to those views.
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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Screen code reads the public final fields directly. None of them can be null, because bind
 * throws before construction if any view is absent.
 */
public final class ActivityAddBankAccount2Binding implements ViewBinding {
  /**
   * Private, and returned by getRoot with the narrower RelativeLayout type, so callers can use
   * layout-specific methods on it without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextInputEditText etAccountNumber;

  @NonNull
  public final TextInputEditText etConfirmAccountNumber;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final ImageView ivContacts;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final RelativeLayout rlSpinner;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextInputLayout tilAccountNumber;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextView tvSpinner;

  @NonNull
  public final TextView txtTop;

  /**
   * Only bind reaches this private constructor. The four TextInputEditText parameters sit side by
   * side, as do text1, text2 and text3, so a swapped pair in bind's call would compile and
   * silently bind the wrong field; change both argument lists together.
   */
  private ActivityAddBankAccount2Binding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull CardView cardView, @NonNull CheckBox checkbox,
      @NonNull TextInputEditText etAccountNumber, @NonNull TextInputEditText etConfirmAccountNumber,
      @NonNull TextInputEditText etMobile, @NonNull TextInputEditText etName,
      @NonNull ImageButton ibBack, @NonNull ImageView ivArrow, @NonNull ImageView ivBank,
      @NonNull ImageView ivContacts, @NonNull LinearLayout linearName,
      @NonNull RelativeLayout rlSpinner, @NonNull RelativeLayout rlTop, @NonNull ScrollView scroll,
      @NonNull Spinner spinner, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextInputLayout tilAccountNumber,
      @NonNull TextInputLayout tilName, @NonNull TextView tvSpinner, @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cardView = cardView;
    this.checkbox = checkbox;
    this.etAccountNumber = etAccountNumber;
    this.etConfirmAccountNumber = etConfirmAccountNumber;
    this.etMobile = etMobile;
    this.etName = etName;
    this.ibBack = ibBack;
    this.ivArrow = ivArrow;
    this.ivBank = ivBank;
    this.ivContacts = ivContacts;
    this.linearName = linearName;
    this.rlSpinner = rlSpinner;
    this.rlTop = rlTop;
    this.scroll = scroll;
    this.spinner = spinner;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.tilAccountNumber = tilAccountNumber;
    this.tilName = tilName;
    this.tvSpinner = tvSpinner;
    this.txtTop = txtTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBankAccount2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root stays detached, gets no parent-derived
    // layout params, and must be attached by the caller through getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankAccount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With true, inflate would return the
    // parent, and bind would look up views and cast starting from the wrong root. A non-null
    // parent still provides layout params for the inflated root.
    View root = inflater.inflate(R.layout.activity_add_bank_account2, parent, false);
    // Attaching happens only here, after inflation. Passing true with a null parent makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBankAccount2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block works as a single failure exit. Each step records its view's ID in id,
    // searches for that view, and breaks on null, so id always names the view that was not found
    // when control leaves the block early. Success ends the method inside the block through the
    // return.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.etAccountNumber;
      // A TextInputEditText lookup succeeds only if the view with this ID is that type or a
      // subclass. The generic result is cast to the declared type, so a plain EditText under this
      // ID would throw a ClassCastException rather than return null.
      TextInputEditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.etConfirmAccountNumber;
      TextInputEditText etConfirmAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmAccountNumber == null) {
        break missingId;
      }

      id = R.id.etMobile;
      TextInputEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ibBack;
      // For example, if the layout lacks ibBack, the seven earlier lookups succeed, id becomes
      // R.id.ibBack, this search returns null, and the break skips every later lookup. The
      // exception then names only ibBack, even if views further down are also missing.
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBank;
      ImageView ivBank = ViewBindings.findChildViewById(rootView, id);
      if (ivBank == null) {
        break missingId;
      }

      id = R.id.ivContacts;
      ImageView ivContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivContacts == null) {
        break missingId;
      }

      id = R.id.linearName;
      LinearLayout linearName = ViewBindings.findChildViewById(rootView, id);
      if (linearName == null) {
        break missingId;
      }

      id = R.id.rlSpinner;
      RelativeLayout rlSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rlSpinner == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tilAccountNumber;
      TextInputLayout tilAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountNumber == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tvSpinner;
      TextView tvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinner == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // This line runs only after all twenty-three lookups found their views. The cast throws a
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityAddBankAccount2Binding((RelativeLayout) rootView, btnSave, cardView,
          checkbox, etAccountNumber, etConfirmAccountNumber, etMobile, etName, ibBack, ivArrow,
          ivBank, ivContacts, linearName, rlSpinner, rlTop, scroll, spinner, text1, text2, text3,
          tilAccountNumber, tilName, tvSpinner, txtTop);
    }
    // Reached only through a break. getResourceName maps the recorded numeric ID to its
    // package:type/entry name, so the message reads like "Missing required view with ID: "
    // followed by a name ending in id/ibBack, rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
