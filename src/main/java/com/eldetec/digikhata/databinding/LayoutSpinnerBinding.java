/*
 * Binds the single TextView found under R.id.text_spinner in the layout_spinner resource, together
 * with its RelativeLayout root. inflate inflates the layout unattached, adds it to parent when
 * asked, and calls bind; if the view is absent, bind throws a NullPointerException naming that id.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class LayoutSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind looks this up as R.id.text_spinner, not under the field's own spelling.
   */
  @NonNull
  public final TextView textSpinner;

  private LayoutSpinnerBinding(@NonNull RelativeLayout rootView, @NonNull TextView textSpinner) {
    this.rootView = rootView;
    this.textSpinner = textSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so bind gets the layout root rather than parent; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.text_spinner;
      TextView textSpinner = ViewBindings.findChildViewById(rootView, id);
      if (textSpinner == null) {
        break missingId;
      }

      // The root type is checked only by this cast, after the lookup; a non-RelativeLayout root
      // throws ClassCastException.
      return new LayoutSpinnerBinding((RelativeLayout) rootView, textSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
