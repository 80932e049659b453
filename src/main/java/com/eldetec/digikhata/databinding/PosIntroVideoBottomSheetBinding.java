/*
 * Wraps the three named children of the pos_intro_video_bottom_sheet layout, rooted in a
 * ScrollView. Inflation always ends in bind. bind checks btnNext, ivGif and linearPOS in that
 * order, and either returns a binding holding all three or throws naming the first one missing.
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

public final class PosIntroVideoBottomSheetBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final LinearLayout linearPOS;

  private PosIntroVideoBottomSheetBinding(@NonNull ScrollView rootView, @NonNull Button btnNext,
      @NonNull ImageView ivGif, @NonNull LinearLayout linearPOS) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivGif = ivGif;
    this.linearPOS = linearPOS;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PosIntroVideoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosIntroVideoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand, so this method still returns a binding over the layout
    // root. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.pos_intro_video_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosIntroVideoBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Leaving this block through a break means a lookup failed, and id then holds that view's ID.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivGif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.linearPOS;
      LinearLayout linearPOS = ViewBindings.findChildViewById(rootView, id);
      if (linearPOS == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView.
      return new PosIntroVideoBottomSheetBinding((ScrollView) rootView, btnNext, ivGif, linearPOS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
