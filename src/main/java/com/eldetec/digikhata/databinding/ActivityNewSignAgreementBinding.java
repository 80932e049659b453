/*
 * Binds the sign-agreement layout's view tree to typed fields, giving callers direct access to its
 * text views, buttons, checkbox, images, scroll view, containers and WebView. Either inflate
 * overload inflates the layout and passes the root to bind, and bind can also be called on an
 * existing tree. bind looks up each required child by id in a fixed order. It stops at the first
 * one missing and reports it by resource name; otherwise it passes them all to the private
 * constructor. The fields are final and set once, so a binding always reflects the tree it was
 * built from.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Holds the root plus one final reference per required view. main is the same object as the root,
 * not a separate child.
 */
public final class ActivityNewSignAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView and;

  @NonNull
  public final TextView and1;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final RelativeLayout bottomRv;

  @NonNull
  public final RelativeLayout bottomRv1;

  @NonNull
  public final Button btnCreate1;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageButton edit;

  @NonNull
  public final TextView head;

  @NonNull
  public final TextView headSign;

  @NonNull
  public final ImageView imvCF5;

  /**
   * imvSIGN and imvSign are distinct ids that differ only in letter case, so each is looked up and
   * stored separately.
   */
  @NonNull
  public final ImageView imvSIGN;

  @NonNull
  public final ImageView imvSign;

  /**
   * Refers to the root layout itself. bind sets it from a cast instead of a lookup, so main and
   * getRoot return the same view.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rvCheck;

  @NonNull
  public final RelativeLayout rvHead;

  @NonNull
  public final RelativeLayout rvSign;

  @NonNull
  public final RelativeLayout rvpF5;

  @NonNull
  public final TextView sig;

  @NonNull
  public final RelativeLayout sigRv11;

  @NonNull
  public final ScrollView sr;

  @NonNull
  public final TextView tShow;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView txtPrivacy;

  @NonNull
  public final TextView txtPrivacy1;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final TextView txtTerms11;

  @NonNull
  public final WebView webView;

  /**
   * Takes references only, and does no null checks because bind has already checked each one.
   * Argument order must match the call in bind: many parameters share a type, so a swapped pair
   * would still compile and bind the wrong views.
   */
  private ActivityNewSignAgreementBinding(@NonNull RelativeLayout rootView, @NonNull TextView and,
      @NonNull TextView and1, @NonNull ImageButton back, @NonNull RelativeLayout bottomRv,
      @NonNull RelativeLayout bottomRv1, @NonNull Button btnCreate1, @NonNull CheckBox checkbox,
      @NonNull ImageButton edit, @NonNull TextView head, @NonNull TextView headSign,
      @NonNull ImageView imvCF5, @NonNull ImageView imvSIGN, @NonNull ImageView imvSign,
      @NonNull RelativeLayout main, @NonNull RelativeLayout rvCheck, @NonNull RelativeLayout rvHead,
      @NonNull RelativeLayout rvSign, @NonNull RelativeLayout rvpF5, @NonNull TextView sig,
      @NonNull RelativeLayout sigRv11, @NonNull ScrollView sr, @NonNull TextView tShow,
      @NonNull RelativeLayout top, @NonNull TextView tvPhone, @NonNull TextView tvSign,
      @NonNull TextView tvUpdate, @NonNull TextView txtPrivacy, @NonNull TextView txtPrivacy1,
      @NonNull TextView txtTerms, @NonNull TextView txtTerms11, @NonNull WebView webView) {
    this.rootView = rootView;
    this.and = and;
    this.and1 = and1;
    this.back = back;
    this.bottomRv = bottomRv;
    this.bottomRv1 = bottomRv1;
    this.btnCreate1 = btnCreate1;
    this.checkbox = checkbox;
    this.edit = edit;
    this.head = head;
    this.headSign = headSign;
    this.imvCF5 = imvCF5;
    this.imvSIGN = imvSIGN;
    this.imvSign = imvSign;
    this.main = main;
    this.rvCheck = rvCheck;
    this.rvHead = rvHead;
    this.rvSign = rvSign;
    this.rvpF5 = rvpF5;
    this.sig = sig;
    this.sigRv11 = sigRv11;
    this.sr = sr;
    this.tShow = tShow;
    this.top = top;
    this.tvPhone = tvPhone;
    this.tvSign = tvSign;
    this.tvUpdate = tvUpdate;
    this.txtPrivacy = txtPrivacy;
    this.txtPrivacy1 = txtPrivacy1;
    this.txtTerms = txtTerms;
    this.txtTerms11 = txtTerms11;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSignAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets default layout params and stays detached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSignAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that bind receives the layout's own root even when
    // attaching; passing true would make the inflater return the parent. The parent is still given
    // so the layout params fit it. A true flag with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_sign_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Requires a tree inflated from this layout, or one with the same ids. A missing id ends the
   * search at once with NullPointerException, so no partly filled binding is ever returned.
   */
  @NonNull
  public static ActivityNewSignAgreementBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view, leaving its id for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If both and and webView are
      // absent, the message names and, because the block is left before webView is tried.
      id = R.id.and;
      TextView and = ViewBindings.findChildViewById(rootView, id);
      if (and == null) {
        break missingId;
      }

      id = R.id.and1;
      TextView and1 = ViewBindings.findChildViewById(rootView, id);
      if (and1 == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomRv;
      RelativeLayout bottomRv = ViewBindings.findChildViewById(rootView, id);
      if (bottomRv == null) {
        break missingId;
      }

      id = R.id.bottomRv1;
      RelativeLayout bottomRv1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomRv1 == null) {
        break missingId;
      }

      id = R.id.btnCreate1;
      Button btnCreate1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate1 == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.head;
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.headSign;
      TextView headSign = ViewBindings.findChildViewById(rootView, id);
      if (headSign == null) {
        break missingId;
      }

      id = R.id.imvCF5;
      ImageView imvCF5 = ViewBindings.findChildViewById(rootView, id);
      if (imvCF5 == null) {
        break missingId;
      }

      id = R.id.imvSIGN;
      ImageView imvSIGN = ViewBindings.findChildViewById(rootView, id);
      if (imvSIGN == null) {
        break missingId;
      }

      id = R.id.imvSign;
      ImageView imvSign = ViewBindings.findChildViewById(rootView, id);
      if (imvSign == null) {
        break missingId;
      }

      // main needs no lookup because it is the root. If the root is some other view type, this
      // cast throws ClassCastException before rvCheck is tried.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rvCheck;
      RelativeLayout rvCheck = ViewBindings.findChildViewById(rootView, id);
      if (rvCheck == null) {
        break missingId;
      }

      id = R.id.rvHead;
      RelativeLayout rvHead = ViewBindings.findChildViewById(rootView, id);
      if (rvHead == null) {
        break missingId;
      }

      id = R.id.rvSign;
      RelativeLayout rvSign = ViewBindings.findChildViewById(rootView, id);
      if (rvSign == null) {
        break missingId;
      }

      id = R.id.rvpF5;
      RelativeLayout rvpF5 = ViewBindings.findChildViewById(rootView, id);
      if (rvpF5 == null) {
        break missingId;
      }

      id = R.id.sig;
      TextView sig = ViewBindings.findChildViewById(rootView, id);
      if (sig == null) {
        break missingId;
      }

      id = R.id.sigRv11;
      RelativeLayout sigRv11 = ViewBindings.findChildViewById(rootView, id);
      if (sigRv11 == null) {
        break missingId;
      }

      id = R.id.sr;
      // findChildViewById returns an unchecked generic type. A view found under this id that is
      // not a ScrollView therefore fails here with ClassCastException instead of being reported as
      // missing.
      ScrollView sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.tShow;
      TextView tShow = ViewBindings.findChildViewById(rootView, id);
      if (tShow == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.txtPrivacy;
      TextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = R.id.txtPrivacy1;
      TextView txtPrivacy1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy1 == null) {
        break missingId;
      }

      id = R.id.txtTerms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      id = R.id.txtTerms11;
      TextView txtTerms11 = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms11 == null) {
        break missingId;
      }

      // webView is looked up last, so it is reported missing only after every earlier id was
      // found.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast again for the root field. It is the same object already stored in main,
      // so the root and main refer to one view.
      return new ActivityNewSignAgreementBinding((RelativeLayout) rootView, and, and1, back,
          bottomRv, bottomRv1, btnCreate1, checkbox, edit, head, headSign, imvCF5, imvSIGN, imvSign,
          main, rvCheck, rvHead, rvSign, rvpF5, sig, sigRv11, sr, tShow, top, tvPhone, tvSign,
          tvUpdate, txtPrivacy, txtPrivacy1, txtTerms, txtTerms11, webView);
    }
    // id still holds the last id tried, which is the one that was not found. The name has the form
    // "package:type/entry", e.g. "com.eldetec.digikhata:id/webView" when the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
