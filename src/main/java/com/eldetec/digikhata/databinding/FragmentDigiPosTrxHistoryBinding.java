/*
 * Gives typed access to the eleven child views of the fragment_digi_pos_trx_history layout, whose
 * root is a RelativeLayout. Both inflate overloads inflate that layout and then call bind on its
 * root. bind can also be called on a root inflated by other means. bind finds each view by id in
 * declaration order. It returns a binding only when every lookup succeeds and otherwise throws a
 * NullPointerException carrying the missing id's resource name.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentDigiPosTrxHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to RelativeLayout, so any other root type fails
   * with ClassCastException once all lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is assigned once by the constructor and holds a view that bind has
   * already found.
   */
  @NonNull
  public final Button btnSettlement;

  @NonNull
  public final LinearLayout linearFilters;

  @NonNull
  public final LinearLayout linearProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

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

  /**
   * Private, and called only at the end of bind, so no instance can exist with a null field.
   */
  private FragmentDigiPosTrxHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSettlement, @NonNull LinearLayout linearFilters,
      @NonNull LinearLayout linearProgress, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAll, @NonNull TextView tvCancelled,
      @NonNull TextView tvNo, @NonNull TextView tvRefund, @NonNull TextView tvSettled,
      @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.btnSettlement = btnSettlement;
    this.linearFilters = linearFilters;
    this.linearProgress = linearProgress;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvAll = tvAll;
    this.tvCancelled = tvCancelled;
    this.tvNo = tvNo;
    this.tvRefund = tvRefund;
    this.tvSettled = tvSettled;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static FragmentDigiPosTrxHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent, attachToParent must be false, because attaching calls addView on parent.
   */
  @NonNull
  public static FragmentDigiPosTrxHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so root is the layout's top view and not the
    // parent, which bind requires.
    View root = inflater.inflate(R.layout.fragment_digi_pos_trx_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view throws only after the root has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentDigiPosTrxHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // The labeled block ends early at the first null lookup. Code after it runs only on that path,
    // because the block's normal end is the return.
    missingId: {
      id = R.id.btnSettlement;
      Button btnSettlement = ViewBindings.findChildViewById(rootView, id);
      if (btnSettlement == null) {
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
      // As with every lookup here, the result is cast to the declared type on assignment, so a
      // view with this id of another class fails with ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Reached only after all eleven lookups have found their views.
      return new FragmentDigiPosTrxHistoryBinding((RelativeLayout) rootView, btnSettlement,
          linearFilters, linearProgress, progressBar, recyclerView, tvAll, tvCancelled, tvNo,
          tvRefund, tvSettled, tvSuccess);
    }
    // For example, if progressBar and tvAll were both missing, id holds R.id.progressBar, since
    // lookups stop at the first failure. The name comes back in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
