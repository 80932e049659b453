/*
 * Binds the bottomsheet_bulk_reminder_success layout: a LinearLayout root with a Lottie animation
 * view, an OK button, a RecyclerView and two TextViews. Both inflate overloads lead into bind,
 * which resolves the five children in order. It builds the holder only when all are found, and
 * otherwise throws naming the first missing id.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;

public final class BottomsheetBulkReminderSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name differs from its layout id, since bind looks it up as R.id.animation_view2.
   */
  @NonNull
  public final LottieAnimationView animationView2;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHistory;

  private BottomsheetBulkReminderSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView2, @NonNull Button btnOk,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCount, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.animationView2 = animationView2;
    this.btnOk = btnOk;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetBulkReminderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetBulkReminderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and then adding the view manually keeps the returned view as the layout
    // root in both cases.
    View root = inflater.inflate(R.layout.bottomsheet_bulk_reminder_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetBulkReminderSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps to the throw after the block. For example, a missing btnOk
    // leaves id at R.id.btnOk, and recyclerView, tvCount and tvHistory are not looked up.
    missingId: {
      id = R.id.animation_view2;
      LottieAnimationView animationView2 = ViewBindings.findChildViewById(rootView, id);
      if (animationView2 == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout, or this line throws ClassCastException.
      return new BottomsheetBulkReminderSuccessBinding((LinearLayout) rootView, animationView2,
          btnOk, recyclerView, tvCount, tvHistory);
    }
    // Resolves id to its resource name so the exception text is readable rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
