/*
 * Wraps the views of the pos_intro_bottom_sheet layout, whose root is a ScrollView, behind typed
 * fields. Both inflate overloads build the tree and pass it to bind. bind looks up seven child IDs
 * in the order the fields are declared. It constructs the binding only when all seven are present,
 * and otherwise throws naming the first one missing.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class PosIntroBottomSheetBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView, so a view of another type passed to bind fails with
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final LinearLayout linearDetails;

  @NonNull
  public final LinearLayout linearPOS;

  @NonNull
  public final LinearLayout linearStart;

  @NonNull
  public final ImageView mastercard;

  private PosIntroBottomSheetBinding(@NonNull ScrollView rootView, @NonNull Button btnNext,
      @NonNull Button btnStart, @NonNull ImageView ivGif, @NonNull LinearLayout linearDetails,
      @NonNull LinearLayout linearPOS, @NonNull LinearLayout linearStart,
      @NonNull ImageView mastercard) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnStart = btnStart;
    this.ivGif = ivGif;
    this.linearDetails = linearDetails;
    this.linearPOS = linearPOS;
    this.linearStart = linearStart;
    this.mastercard = mastercard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PosIntroBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached, and the caller is responsible for adding getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosIntroBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root afterwards, so the view handed to bind is the
    // layout root rather than the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pos_intro_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosIntroBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break here carries id, the ID being tried, to the throw below. Lookup order decides which
    // view is reported when several are absent. For example, if btnStart and mastercard are both
    // gone, only btnStart is named, because it is checked second and mastercard seventh.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.ivGif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.linearDetails;
      LinearLayout linearDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearDetails == null) {
        break missingId;
      }

      id = R.id.linearPOS;
      LinearLayout linearPOS = ViewBindings.findChildViewById(rootView, id);
      if (linearPOS == null) {
        break missingId;
      }

      id = R.id.linearStart;
      LinearLayout linearStart = ViewBindings.findChildViewById(rootView, id);
      if (linearStart == null) {
        break missingId;
      }

      id = R.id.mastercard;
      ImageView mastercard = ViewBindings.findChildViewById(rootView, id);
      if (mastercard == null) {
        break missingId;
      }

      // All seven views were found, so the constructor receives no null argument.
      return new PosIntroBottomSheetBinding((ScrollView) rootView, btnNext, btnStart, ivGif,
          linearDetails, linearPOS, linearStart, mastercard);
    }
    // Converts the integer ID to its resource name so the exception identifies the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
