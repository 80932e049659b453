/*
 * Gives typed, non-null access to the button, image and two text views of the KYC bottom-sheet
 * layout. Both inflate overloads end in bind, which can also wrap a root that is already inflated.
 * bind looks each child up by ID in a fixed order, then either builds the immutable holder or
 * throws an exception naming the first absent ID.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class FragmentKYCBottomsheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddYourBankAccount;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView toptxt;

  @NonNull
  public final TextView txtBody;

  private FragmentKYCBottomsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddYourBankAccount, @NonNull ImageView img, @NonNull TextView toptxt,
      @NonNull TextView txtBody) {
    this.rootView = rootView;
    this.btnAddYourBankAccount = btnAddYourBankAccount;
    this.img = img;
    this.toptxt = toptxt;
    this.txtBody = txtBody;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKYCBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static FragmentKYCBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params, while attachment is done separately
    // by the addView below.
    View root = inflater.inflate(R.layout.fragment_k_y_c_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKYCBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its search, so breaking out leaves id at the first absent view.
    // For example, if img is absent, id ends as R.id.img, and toptxt and txtBody are never
    // searched.
    missingId: {
      id = R.id.btnAddYourBankAccount;
      Button btnAddYourBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddYourBankAccount == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.toptxt;
      TextView toptxt = ViewBindings.findChildViewById(rootView, id);
      if (toptxt == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentKYCBottomsheetBinding((RelativeLayout) rootView, btnAddYourBankAccount,
          img, toptxt, txtBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
