/*
 * Gives typed, non-null access to the submit button, the etmpin input field and the txtmpin label
 * of the MPIN bottom-sheet layout. Either inflate overload inflates the layout and hands its root
 * to bind. bind resolves the three children by ID and builds the holder, or throws if any of them
 * is absent.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class FragmentMPINBottomsheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etmpin;

  @NonNull
  public final TextView txtmpin;

  /**
   * Reachable only through bind, so every field holds a view already confirmed present.
   */
  private FragmentMPINBottomsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etmpin, @NonNull TextView txtmpin) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etmpin = etmpin;
    this.txtmpin = txtmpin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMPINBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless inflate; the attach branch below is skipped because the flag is
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMPINBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_m_p_i_n_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMPINBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // The assignment to Button casts the found view. A view with this ID but a different type
      // throws ClassCastException rather than producing null.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etmpin;
      EditText etmpin = ViewBindings.findChildViewById(rootView, id);
      if (etmpin == null) {
        break missingId;
      }

      id = R.id.txtmpin;
      TextView txtmpin = ViewBindings.findChildViewById(rootView, id);
      if (txtmpin == null) {
        break missingId;
      }

      return new FragmentMPINBottomsheetBinding((RelativeLayout) rootView, btnSubmit, etmpin,
          txtmpin);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/etmpin, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
