/*
 * Binds the activity_payment_requests layout. inflate turns the layout into a view tree and passes
 * its root to bind. bind finds each required child by id and constructs the binding only when all
 * are present; otherwise it throws a NullPointerException naming the first missing id. Fields are
 * final and exposed directly, and getRoot returns the RelativeLayout root.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityPaymentRequestsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Matches the id LinearInfo exactly, capital first letter included.
   */
  @NonNull
  public final LinearLayout LinearInfo;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvPaymentRequest;

  @NonNull
  public final TextView tvRs;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Reached only from bind after every argument has been null-checked, so no field of a built
   * binding is null.
   */
  private ActivityPaymentRequestsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearInfo, @NonNull ImageButton back, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull ImageView ivSearch, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout top, @NonNull TextView tvHead,
      @NonNull TextView tvPaymentRequest, @NonNull TextView tvRs, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.LinearInfo = LinearInfo;
    this.back = back;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.top = top;
    this.tvHead = tvHead;
    this.tvPaymentRequest = tvPaymentRequest;
    this.tvRs = tvRs;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only provides layout params. Attaching happens in the next step, so bind
    // receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_payment_requests, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout containing all these ids. A view with a
   * matching id but another class throws a ClassCastException at its assignment instead.
   */
  @NonNull
  public static ActivityPaymentRequestsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Assign id before each search so that a break leaves it pointing at the failed lookup.
      // Views are checked in this order, so a missing LinearInfo is reported ahead of any later
      // missing id.
      id = R.id.LinearInfo;
      LinearLayout LinearInfo = ViewBindings.findChildViewById(rootView, id);
      if (LinearInfo == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // This layout uses the id recyclerView, unlike recycler_view in the payment report layout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvPaymentRequest;
      TextView tvPaymentRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentRequest == null) {
        break missingId;
      }

      id = R.id.tvRs;
      TextView tvRs = ViewBindings.findChildViewById(rootView, id);
      if (tvRs == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share a type, so a swap
      // would still compile.
      return new ActivityPaymentRequestsBinding((RelativeLayout) rootView, LinearInfo, back,
          etSearch, ivClear, ivSearch, recyclerView, rlSearch, top, tvHead, tvPaymentRequest, tvRs,
          tvTotalAmount);
    }
    // Resolves the failed id to its resource name and reports it as a NullPointerException. For
    // example, if tvRs is absent, the name ends in id/tvRs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
