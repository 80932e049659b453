/*
 * Holds typed references to the twelve named views of the pay-requests bottom sheet layout and to
 * its LinearLayout root. The inflate methods build the view tree from
 * R.layout.pay_requests_bottomsheet and pass it to bind. bind looks up every required id in a
 * fixed order and either returns a fully filled instance or throws at the first id it cannot find.
 * The fields are final and set once, so after construction callers read them without null checks.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class PayRequestsBottomsheetBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and reached through getRoot, whose return type narrows
   * ViewBinding's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final EditText edAmount;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final ImageView userImage;

  /**
   * Typed as plain View, so a widget of any class carrying the id view satisfies its lookup in
   * bind.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each argument
   * is non-null when it arrives.
   */
  private PayRequestsBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnProceed, @NonNull EditText edAmount, @NonNull ImageView ivClear,
      @NonNull RelativeLayout rlDetails, @NonNull RelativeLayout top, @NonNull TextView tvTop,
      @NonNull TextView txtAmount, @NonNull TextView txtPhone, @NonNull TextView txtStatus,
      @NonNull TextView txtUserName, @NonNull ImageView userImage, @NonNull View view) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.edAmount = edAmount;
    this.ivClear = ivClear;
    this.rlDetails = rlDetails;
    this.top = top;
    this.tvTop = tvTop;
    this.txtAmount = txtAmount;
    this.txtPhone = txtPhone;
    this.txtStatus = txtStatus;
    this.txtUserName = txtUserName;
    this.userImage = userImage;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayRequestsBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached and gets no parent-specific LayoutParams,
    // so the caller must attach it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayRequestsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes become LayoutParams suited to it;
    // attaching is always deferred to the addView call below.
    View root = inflater.inflate(R.layout.pay_requests_bottomsheet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static PayRequestsBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnProceed;
      // The first failed lookup leaves the block with id still set to that view's id, so only the
      // earliest missing view in this order is reported.
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.edAmount;
      EditText edAmount = ViewBindings.findChildViewById(rootView, id);
      if (edAmount == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rlDetails;
      RelativeLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlDetails == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class fails here
      // with ClassCastException even when every child was found.
      return new PayRequestsBottomsheetBinding((LinearLayout) rootView, btnProceed, edAmount,
          ivClear, rlDetails, top, tvTop, txtAmount, txtPhone, txtStatus, txtUserName, userImage,
          view);
    }
    // Yields the full resource name, e.g. "com.eldetec.digikhata:id/btnProceed", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception, so bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
