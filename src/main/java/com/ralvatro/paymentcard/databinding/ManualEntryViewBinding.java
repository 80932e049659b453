/*
 * Binds the manual_entry_view layout, a LinearLayout with card number and expiry input fields and
 * a continue button, to typed fields. Both inflate overloads create the tree and pass its root to
 * bind. bind looks up btnContinue, txtCardExpiry and txtCardNumner in that order and throws a
 * NullPointerException naming the first one missing. A returned binding therefore holds three
 * found views plus the root.
 */
package com.ralvatro.paymentcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvatro.paymentcard.R;

public final class ManualEntryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * Both inputs are EditText fields, and the binding itself does no parsing or checking of their
   * content.
   */
  @NonNull
  public final EditText txtCardExpiry;

  @NonNull
  public final EditText txtCardNumner;

  private ManualEntryViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue,
      @NonNull EditText txtCardExpiry, @NonNull EditText txtCardNumner) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.txtCardExpiry = txtCardExpiry;
    this.txtCardNumner = txtCardNumner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualEntryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached. The root joins the parent only through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.manual_entry_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualEntryViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.txtCardExpiry;
      EditText txtCardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (txtCardExpiry == null) {
        break missingId;
      }

      id = R.id.txtCardNumner;
      EditText txtCardNumner = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNumner == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ManualEntryViewBinding((LinearLayout) rootView, btnContinue, txtCardExpiry,
          txtCardNumner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
