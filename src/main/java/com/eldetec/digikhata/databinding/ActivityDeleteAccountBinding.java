/*
 * Binds the views of the activity_delete_account layout to typed final fields. The two inflate
 * overloads both funnel into bind, which callers may also use directly on a view tree inflated
 * elsewhere. bind resolves 21 descendant views by id in declaration order and throws a
 * NullPointerException naming the first id it cannot find. Only a complete set of views reaches
 * the private constructor, so every field of a built binding is non-null.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Fields are final and public, assigned once in the constructor from the views bind found.
 */
public final class ActivityDeleteAccountBinding implements ViewBinding {
  /**
   * The layout's top view, cast to RelativeLayout in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageView call;

  @NonNull
  public final Button cancel;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etCity;

  /**
   * A TextView despite its prefix, since bind fetches it into a TextView variable.
   */
  @NonNull
  public final TextView etForget;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final LinearLayout linearWhatsApp;

  @NonNull
  public final LinearLayout lrInfo;

  @NonNull
  public final LinearLayout lrOtp;

  @NonNull
  public final Button otp;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvResendByCall;

  @NonNull
  public final TextView tvResendSms;

  @NonNull
  public final TextView txtSms;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtWhatsApp;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all 21
   * lookups succeed.
   */
  private ActivityDeleteAccountBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull ImageView call, @NonNull Button cancel, @NonNull CheckBox checkbox,
      @NonNull EditText etCity, @NonNull TextView etForget, @NonNull EditText etOtp,
      @NonNull EditText etPass, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearShare, @NonNull LinearLayout linearWhatsApp,
      @NonNull LinearLayout lrInfo, @NonNull LinearLayout lrOtp, @NonNull Button otp,
      @NonNull RelativeLayout rl1, @NonNull TextView tvCountdown, @NonNull TextView tvResendByCall,
      @NonNull TextView tvResendSms, @NonNull TextView txtSms, @NonNull TextView txtTop,
      @NonNull TextView txtWhatsApp) {
    this.rootView = rootView;
    this.back = back;
    this.call = call;
    this.cancel = cancel;
    this.checkbox = checkbox;
    this.etCity = etCity;
    this.etForget = etForget;
    this.etOtp = etOtp;
    this.etPass = etPass;
    this.linearBottom = linearBottom;
    this.linearShare = linearShare;
    this.linearWhatsApp = linearWhatsApp;
    this.lrInfo = lrInfo;
    this.lrOtp = lrOtp;
    this.otp = otp;
    this.rl1 = rl1;
    this.tvCountdown = tvCountdown;
    this.tvResendByCall = tvResendByCall;
    this.tvResendSms = tvResendSms;
    this.txtSms = txtSms;
    this.txtTop = txtTop;
    this.txtWhatsApp = txtWhatsApp;
  }

  /**
   * Returns the exact view given to bind, suitable for setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching the result anywhere.
   */
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the returned root is the layout's own top view, while parent still
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws, and root may already have been added to parent
    // by that point.
    return bind(root);
  }

  /**
   * Accepts any tree whose top is a RelativeLayout holding all 21 ids, searching descendants of
   * rootView for each.
   */
  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If, say, etOtp is the first missing view, the six lookups before it succeed, id is left as
      // R.id.etOtp, and the remaining lookups are skipped.
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.call;
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etForget;
      TextView etForget = ViewBindings.findChildViewById(rootView, id);
      if (etForget == null) {
        break missingId;
      }

      id = R.id.etOtp;
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.etPass;
      EditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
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

      id = R.id.lrInfo;
      LinearLayout lrInfo = ViewBindings.findChildViewById(rootView, id);
      if (lrInfo == null) {
        break missingId;
      }

      id = R.id.lrOtp;
      LinearLayout lrOtp = ViewBindings.findChildViewById(rootView, id);
      if (lrOtp == null) {
        break missingId;
      }

      id = R.id.otp;
      Button otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvResendByCall;
      TextView tvResendByCall = ViewBindings.findChildViewById(rootView, id);
      if (tvResendByCall == null) {
        break missingId;
      }

      id = R.id.tvResendSms;
      TextView tvResendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvResendSms == null) {
        break missingId;
      }

      id = R.id.txtSms;
      TextView txtSms = ViewBindings.findChildViewById(rootView, id);
      if (txtSms == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.txtWhatsApp;
      TextView txtWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatsApp == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even with every child
      // present.
      return new ActivityDeleteAccountBinding((RelativeLayout) rootView, back, call, cancel,
          checkbox, etCity, etForget, etOtp, etPass, linearBottom, linearShare, linearWhatsApp,
          lrInfo, lrOtp, otp, rl1, tvCountdown, tvResendByCall, tvResendSms, txtSms, txtTop,
          txtWhatsApp);
    }
    // Resolves the numeric id to a name such as "com.eldetec.digikhata:id/etOtp" for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message always names the first missing view rather than
    // every missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
