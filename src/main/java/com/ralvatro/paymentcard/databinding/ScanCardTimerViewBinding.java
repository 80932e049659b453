/*
 * Holds typed references to the two views of the scan_card_timer_view layout, a CountdownView and
 * a LinearProgressIndicator, under a LinearLayout root. An instance comes from inflate, which
 * inflates the layout and then calls bind, or from bind on an existing view.
 * ScanCardDialogViewBinding.bind calls bind here on its included scanCardTimer view.
 */
package com.ralvatro.paymentcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvatro.paymentcard.R;
import com.ralvatro.paymentcard.utils.countdownview.CountdownView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ScanCardTimerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownView scanCardTimerCountdown;

  @NonNull
  public final LinearProgressIndicator scanCardTimerProgress;

  private ScanCardTimerViewBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView scanCardTimerCountdown,
      @NonNull LinearProgressIndicator scanCardTimerProgress) {
    this.rootView = rootView;
    this.scanCardTimerCountdown = scanCardTimerCountdown;
    this.scanCardTimerProgress = scanCardTimerProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanCardTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanCardTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the root itself; the parent, if any, only supplies layout parameters,
    // and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.scan_card_timer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanCardTimerViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.scanCardTimerCountdown;
      CountdownView scanCardTimerCountdown = ViewBindings.findChildViewById(rootView, id);
      if (scanCardTimerCountdown == null) {
        break missingId;
      }

      id = R.id.scanCardTimerProgress;
      LinearProgressIndicator scanCardTimerProgress = ViewBindings.findChildViewById(rootView, id);
      if (scanCardTimerProgress == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and runs only after both lookups succeed.
      return new ScanCardTimerViewBinding((LinearLayout) rootView, scanCardTimerCountdown,
          scanCardTimerProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
