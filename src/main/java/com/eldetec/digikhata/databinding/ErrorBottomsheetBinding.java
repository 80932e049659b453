/*
 * Gives typed access to the views of the error_bottomsheet layout, built either by inflating that
 * layout or by binding an existing RelativeLayout root. Each inflate call ends in bind, which
 * checks thirteen children by resource ID in a fixed order and throws on the first one that is
 * absent. A binding that is returned therefore has every field set. rlmain is not looked up; it is
 * the root itself, so rlmain and getRoot() give the same view.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ErrorBottomsheetBinding implements ViewBinding {
  /**
   * Root of the layout; bind also stores this same object in rlmain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnsendotp;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Held as a RelativeLayout; if the view with this ID has another type, the assignment in bind
   * throws ClassCastException instead of reporting it missing.
   */
  @NonNull
  public final RelativeLayout close;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final LinearLayout linearDes;

  @NonNull
  public final RelativeLayout retry;

  @NonNull
  public final TextView retryText;

  /**
   * Set from the root view in bind, not by ID lookup, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout rlmain;

  @NonNull
  public final LinearLayout terms;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView txteasyload;

  @NonNull
  public final TextView txteasyload1;

  @NonNull
  public final TextView txtterms;

  @NonNull
  public final TextView txttop;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private ErrorBottomsheetBinding(@NonNull RelativeLayout rootView, @NonNull Button btnsendotp,
      @NonNull CheckBox checkbox, @NonNull RelativeLayout close, @NonNull TextView headingText,
      @NonNull LinearLayout linearDes, @NonNull RelativeLayout retry, @NonNull TextView retryText,
      @NonNull RelativeLayout rlmain, @NonNull LinearLayout terms, @NonNull TextView tvOK,
      @NonNull TextView txteasyload, @NonNull TextView txteasyload1, @NonNull TextView txtterms,
      @NonNull TextView txttop) {
    this.rootView = rootView;
    this.btnsendotp = btnsendotp;
    this.checkbox = checkbox;
    this.close = close;
    this.headingText = headingText;
    this.linearDes = linearDes;
    this.retry = retry;
    this.retryText = retryText;
    this.rlmain = rlmain;
    this.terms = terms;
    this.tvOK = tvOK;
    this.txteasyload = txteasyload;
    this.txteasyload1 = txteasyload1;
    this.txtterms = txtterms;
    this.txttop = txttop;
  }

  /**
   * Typed as RelativeLayout, matching the cast that bind performs on the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must place getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attaching later lets the inflater derive layout params from parent, while
    // the returned view stays the layout root.
    View root = inflater.inflate(R.layout.error_bottomsheet, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so if a child is missing the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ErrorBottomsheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    // id changes before each lookup, so after a break it holds the failing one: if retryText is
    // absent, the first six lookups pass and id equals R.id.retryText.
    missingId: {
      id = R.id.btnsendotp;
      // findChildViewById searches below the root, so only descendant views can satisfy these IDs.
      Button btnsendotp = ViewBindings.findChildViewById(rootView, id);
      if (btnsendotp == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.close;
      RelativeLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.headingText;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.linearDes;
      LinearLayout linearDes = ViewBindings.findChildViewById(rootView, id);
      if (linearDes == null) {
        break missingId;
      }

      id = R.id.retry;
      RelativeLayout retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.retryText;
      TextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      // The root cast comes after seven lookups; a non-RelativeLayout root that passes them throws
      // ClassCastException here, not the missing-view exception.
      RelativeLayout rlmain = (RelativeLayout) rootView;

      id = R.id.terms;
      LinearLayout terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.tvOK;
      TextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.txteasyload;
      TextView txteasyload = ViewBindings.findChildViewById(rootView, id);
      if (txteasyload == null) {
        break missingId;
      }

      id = R.id.txteasyload1;
      TextView txteasyload1 = ViewBindings.findChildViewById(rootView, id);
      if (txteasyload1 == null) {
        break missingId;
      }

      id = R.id.txtterms;
      TextView txtterms = ViewBindings.findChildViewById(rootView, id);
      if (txtterms == null) {
        break missingId;
      }

      id = R.id.txttop;
      TextView txttop = ViewBindings.findChildViewById(rootView, id);
      if (txttop == null) {
        break missingId;
      }

      // Reaching this line means all thirteen lookups returned non-null, so the binding is
      // complete.
      return new ErrorBottomsheetBinding((RelativeLayout) rootView, btnsendotp, checkbox, close,
          headingText, linearDes, retry, retryText, rlmain, terms, tvOK, txteasyload, txteasyload1,
          txtterms, txttop);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's result non-null; callers get a NullPointerException naming the missing
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
