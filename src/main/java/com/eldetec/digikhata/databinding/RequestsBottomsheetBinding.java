/*
 * Wraps one inflated requests_bottomsheet layout, rooted in a CoordinatorLayout, and holds typed
 * references to twenty-three views in it, among them two EditTexts, a Button, an ImageView and two
 * views typed only as View. Callers get an instance from inflate, which builds the layout and
 * passes its root to bind, or by calling bind directly on a view they already hold. bind checks
 * each id in a fixed order and builds the binding only when all are present, so every field of a
 * returned instance is non-null. The first absent id ends binding with a NullPointerException that
 * carries its resource name.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class RequestsBottomsheetBinding implements ViewBinding {
  /**
   * Returned from getRoot typed as CoordinatorLayout, which is the class bind casts the supplied
   * root to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout amountLinear;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final EditText edAmount;

  @NonNull
  public final EditText edComment;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout linearNoInternet;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final LinearLayout linearWhatsApp;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvRs;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtRequesting;

  @NonNull
  public final TextView txtSms;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtWhatsApp;

  /**
   * view and view1 are declared as plain View, so any widget class under those ids satisfies the
   * lookup; for them only presence is checked.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Private, so bind is the sole way to obtain an instance, and it passes the twenty-three views
   * in the same order they are declared.
   */
  private RequestsBottomsheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout amountLinear, @NonNull Button btnProceed, @NonNull EditText edAmount,
      @NonNull EditText edComment, @NonNull ImageView ivClear,
      @NonNull LinearLayout linearNoInternet, @NonNull LinearLayout linearShare,
      @NonNull LinearLayout linearWhatsApp, @NonNull RelativeLayout rlDetails,
      @NonNull RelativeLayout top, @NonNull TextView tvInitials, @NonNull TextView tvRetry,
      @NonNull TextView tvRs, @NonNull TextView tvTop, @NonNull TextView txtAmount,
      @NonNull TextView txtPhone, @NonNull TextView txtRequesting, @NonNull TextView txtSms,
      @NonNull TextView txtStatus, @NonNull TextView txtUserName, @NonNull TextView txtWhatsApp,
      @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.amountLinear = amountLinear;
    this.btnProceed = btnProceed;
    this.edAmount = edAmount;
    this.edComment = edComment;
    this.ivClear = ivClear;
    this.linearNoInternet = linearNoInternet;
    this.linearShare = linearShare;
    this.linearWhatsApp = linearWhatsApp;
    this.rlDetails = rlDetails;
    this.top = top;
    this.tvInitials = tvInitials;
    this.tvRetry = tvRetry;
    this.tvRs = tvRs;
    this.tvTop = tvTop;
    this.txtAmount = txtAmount;
    this.txtPhone = txtPhone;
    this.txtRequesting = txtRequesting;
    this.txtSms = txtSms;
    this.txtStatus = txtStatus;
    this.txtUserName = txtUserName;
    this.txtWhatsApp = txtWhatsApp;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller decides where the returned root
   * goes.
   */
  @NonNull
  public static RequestsBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the CoordinatorLayout root itself rather than
    // parent. Attaching, when requested, happens in the next step, so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.requests_bottomsheet, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twenty-three lookups in declaration order and returns a new binding only when all
   * succeed. Otherwise it throws, so a caller never receives a partly filled binding.
   */
  @NonNull
  public static RequestsBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is overwritten before each search, so after a break it names the lookup that failed. For
    // example, if amountLinear and btnProceed are found but edAmount is not, control leaves with
    // id equal to R.id.edAmount and edComment onward is skipped.
    missingId: {
      id = R.id.amountLinear;
      LinearLayout amountLinear = ViewBindings.findChildViewById(rootView, id);
      if (amountLinear == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.edAmount;
      // The result is cast to EditText on assignment. A view of an unrelated class under this id
      // would throw ClassCastException here rather than the missing-view exception.
      EditText edAmount = ViewBindings.findChildViewById(rootView, id);
      if (edAmount == null) {
        break missingId;
      }

      id = R.id.edComment;
      EditText edComment = ViewBindings.findChildViewById(rootView, id);
      if (edComment == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.linearNoInternet;
      LinearLayout linearNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (linearNoInternet == null) {
        break missingId;
      }

      id = R.id.linearShare;
      LinearLayout linearShare = ViewBindings.findChildViewById(rootView, id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.linearWhatsApp;
      LinearLayout linearWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (linearWhatsApp == null) {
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

      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvRs;
      TextView tvRs = ViewBindings.findChildViewById(rootView, id);
      if (tvRs == null) {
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

      id = R.id.txtRequesting;
      TextView txtRequesting = ViewBindings.findChildViewById(rootView, id);
      if (txtRequesting == null) {
        break missingId;
      }

      id = R.id.txtSms;
      TextView txtSms = ViewBindings.findChildViewById(rootView, id);
      if (txtSms == null) {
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

      id = R.id.txtWhatsApp;
      TextView txtWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatsApp == null) {
        break missingId;
      }

      // Because the target type is View, this lookup can fail only by finding nothing, never by a
      // type mismatch.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all children are found. A root of another class
      // passes every lookup and then fails here with ClassCastException.
      return new RequestsBottomsheetBinding((CoordinatorLayout) rootView, amountLinear, btnProceed,
          edAmount, edComment, ivClear, linearNoInternet, linearShare, linearWhatsApp, rlDetails,
          top, tvInitials, tvRetry, tvRs, tvTop, txtAmount, txtPhone, txtRequesting, txtSms,
          txtStatus, txtUserName, txtWhatsApp, view, view1);
    }
    // The failing id is turned into its resource name so the message identifies which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
