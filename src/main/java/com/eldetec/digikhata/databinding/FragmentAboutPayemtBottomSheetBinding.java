/*
 * Binds the fragment_about_payemt_bottom_sheet layout, whose root is a ConstraintLayout, to a
 * Button, four TextViews and two plain Views. inflate creates the view tree and hands it to bind.
 * bind looks up the seven children by id and stops at the first one absent, throwing
 * NullPointerException that names it. Otherwise it builds the binding through the private
 * constructor.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class FragmentAboutPayemtBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView sendPay;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvCtoR;

  @NonNull
  public final TextView tvRecive;

  /**
   * view1 and view2 are typed as plain View, so only View methods can be called on them without a
   * cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private FragmentAboutPayemtBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull TextView sendPay, @NonNull TextView textView,
      @NonNull TextView tvCtoR, @NonNull TextView tvRecive, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.sendPay = sendPay;
    this.textView = textView;
    this.tvCtoR = tvCtoR;
    this.tvRecive = tvRecive;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutPayemtBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutPayemtBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. The optional addView below does the attaching, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_about_payemt_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutPayemtBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is R.id.btn_next while the field is btnNext. The underscore form is what appears in
      // the layout and in the error message, e.g. "com.eldetec.digikhata:id/btn_next".
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.sendPay;
      TextView sendPay = ViewBindings.findChildViewById(rootView, id);
      if (sendPay == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvCtoR;
      TextView tvCtoR = ViewBindings.findChildViewById(rootView, id);
      if (tvCtoR == null) {
        break missingId;
      }

      id = R.id.tvRecive;
      TextView tvRecive = ViewBindings.findChildViewById(rootView, id);
      if (tvRecive == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. A root that is not a ConstraintLayout
      // fails the cast here with ClassCastException.
      return new FragmentAboutPayemtBottomSheetBinding((ConstraintLayout) rootView, btnNext,
          sendPay, textView, tvCtoR, tvRecive, view1, view2);
    }
    // Turns the id left by the failed lookup into its name, e.g.
    // "com.eldetec.digikhata:id/view2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
