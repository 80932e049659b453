/*
 * Holds typed references to the views of the activity_all_transactios layout so callers avoid
 * repeated id lookups. inflate builds the view tree and hands its root to bind, and bind can also
 * wrap a tree that already exists. bind looks up each required child by id in a fixed order and
 * stops at the first one absent, turning that id into a resource name for a NullPointerException
 * message. Once built, the binding keeps the root and fourteen child references in final fields
 * that never change.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityAllTransactiosBinding implements ViewBinding {
  /**
   * The layout's root, which bind casts to RelativeLayout; unlike the children it is reached only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSettlement;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout linearFilters;

  @NonNull
  public final LinearLayout linearProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancelled;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvSettled;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView txtTop;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityAllTransactiosBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSettlement, @NonNull ImageButton ibBack,
      @NonNull LinearLayout linearFilters, @NonNull LinearLayout linearProgress,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rl1, @NonNull TextView tvAll, @NonNull TextView tvCancelled,
      @NonNull TextView tvNo, @NonNull TextView tvRefund, @NonNull TextView tvSettled,
      @NonNull TextView tvSuccess, @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.btnSettlement = btnSettlement;
    this.ibBack = ibBack;
    this.linearFilters = linearFilters;
    this.linearProgress = linearProgress;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rl1 = rl1;
    this.tvAll = tvAll;
    this.tvCancelled = tvCancelled;
    this.tvNo = tvNo;
    this.tvRefund = tvRefund;
    this.tvSettled = tvSettled;
    this.tvSuccess = tvSuccess;
    this.txtTop = txtTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllTransactiosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no layout params
    // taken from one; the caller attaches it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllTransactiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false so the parent only supplies layout params, and
    // the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_all_transactios, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException, so
    // parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any of the fourteen ids has no matching view under rootView,
   * and ClassCastException if rootView is not a RelativeLayout or a found view is not of its
   * field's type.
   */
  @NonNull
  public static ActivityAllTransactiosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step writes id before the lookup so that, after a break, id still names the view that
      // failed; a layout without tvRefund passes the first ten checks and leaves id equal to
      // R.id.tvRefund.
      id = R.id.btnSettlement;
      Button btnSettlement = ViewBindings.findChildViewById(rootView, id);
      if (btnSettlement == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.linearFilters;
      LinearLayout linearFilters = ViewBindings.findChildViewById(rootView, id);
      if (linearFilters == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      LinearLayout linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvCancelled;
      TextView tvCancelled = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelled == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvRefund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tvSettled;
      TextView tvSettled = ViewBindings.findChildViewById(rootView, id);
      if (tvSettled == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast assumes the layout's root
      // element is a RelativeLayout.
      return new ActivityAllTransactiosBinding((RelativeLayout) rootView, btnSettlement, ibBack,
          linearFilters, linearProgress, progressBar, recyclerView, rl1, tvAll, tvCancelled, tvNo,
          tvRefund, tvSettled, tvSuccess, txtTop);
    }
    // getResourceName gives the full "package:type/entry" form, so the message reads like "Missing
    // required view with ID: <package>:id/tvRefund".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
