/*
 * Holds typed references to the views of the activity_sign_aggreement layout, so callers can use
 * them without looking up ids themselves. Either inflate method inflates the layout without
 * attaching it, optionally adds the root to a parent, and passes the root to bind. bind looks up
 * each required id beneath the root in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names it. If every lookup succeeds, bind builds the binding
 * through the private constructor. The root must be a RelativeLayout; it is stored both as the
 * value getRoot returns and as the public main field.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

/**
 * Instances come only from bind, which checks every lookup before calling the constructor, so
 * every public field of a returned binding is non-null and, being final, keeps its reference for
 * the binding's lifetime.
 */
public final class ActivitySignAggreementBinding implements ViewBinding {
  /**
   * The layout root handed to bind and returned by getRoot; main refers to the same object.
   */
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

  @NonNull
  public final ImageView imvSIGN;

  @NonNull
  public final ImageView imvSign;

  @NonNull
  public final LinearLayout lr2;

  /**
   * Not found by id: bind sets it from the root view itself, so main and getRoot() are the same
   * view for every binding.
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
  public final RelativeLayout rvSign1;

  @NonNull
  public final RelativeLayout rvpF5;

  @NonNull
  public final RelativeLayout rvtcNew;

  @NonNull
  public final RelativeLayout saveImage;

  @NonNull
  public final TextView sig;

  @NonNull
  public final RelativeLayout sigRv11;

  /**
   * Bound from the id signature_pad; the field name drops the underscore, so search the layout for
   * signature_pad, not signaturePad.
   */
  @NonNull
  public final SignaturePad signaturePad;

  /**
   * Bound from the id signature_pad1, following the same naming rule as signaturePad.
   */
  @NonNull
  public final SignaturePad signaturePad1;

  @NonNull
  public final ScrollView sr;

  @NonNull
  public final TextView tShow;

  @NonNull
  public final RelativeLayout top;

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
  public final TextView txtTerms1;

  @NonNull
  public final TextView txtTerms11;

  @NonNull
  public final WebView webView;

  /**
   * Private so that only bind can supply the views; it stores each argument unchanged and does no
   * checks of its own, relying on bind's null tests.
   */
  private ActivitySignAggreementBinding(@NonNull RelativeLayout rootView, @NonNull TextView and,
      @NonNull TextView and1, @NonNull ImageButton back, @NonNull RelativeLayout bottomRv,
      @NonNull RelativeLayout bottomRv1, @NonNull Button btnCreate1, @NonNull CheckBox checkbox,
      @NonNull ImageButton edit, @NonNull TextView head, @NonNull TextView headSign,
      @NonNull ImageView imvCF5, @NonNull ImageView imvSIGN, @NonNull ImageView imvSign,
      @NonNull LinearLayout lr2, @NonNull RelativeLayout main, @NonNull RelativeLayout rvCheck,
      @NonNull RelativeLayout rvHead, @NonNull RelativeLayout rvSign, @NonNull RelativeLayout rvSign1,
      @NonNull RelativeLayout rvpF5, @NonNull RelativeLayout rvtcNew, @NonNull RelativeLayout saveImage,
      @NonNull TextView sig, @NonNull RelativeLayout sigRv11, @NonNull SignaturePad signaturePad,
      @NonNull SignaturePad signaturePad1, @NonNull ScrollView sr, @NonNull TextView tShow,
      @NonNull RelativeLayout top, @NonNull TextView tvSign, @NonNull TextView tvUpdate,
      @NonNull TextView txtPrivacy, @NonNull TextView txtPrivacy1, @NonNull TextView txtTerms,
      @NonNull TextView txtTerms1, @NonNull TextView txtTerms11, @NonNull WebView webView) {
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
    this.lr2 = lr2;
    this.main = main;
    this.rvCheck = rvCheck;
    this.rvHead = rvHead;
    this.rvSign = rvSign;
    this.rvSign1 = rvSign1;
    this.rvpF5 = rvpF5;
    this.rvtcNew = rvtcNew;
    this.saveImage = saveImage;
    this.sig = sig;
    this.sigRv11 = sigRv11;
    this.signaturePad = signaturePad;
    this.signaturePad1 = signaturePad1;
    this.sr = sr;
    this.tShow = tShow;
    this.top = top;
    this.tvSign = tvSign;
    this.tvUpdate = tvUpdate;
    this.txtPrivacy = txtPrivacy;
    this.txtPrivacy1 = txtPrivacy1;
    this.txtTerms = txtTerms;
    this.txtTerms1 = txtTerms1;
    this.txtTerms11 = txtTerms11;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, which is the view to hand to setContentView or to a parent;
    // it is the same object as main.
    return rootView;
  }

  @NonNull
  public static ActivitySignAggreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and the caller decides where it
    // goes, for example by passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignAggreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than the parent,
    // which is the view bind needs. When parent is non-null, it is still used to build the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_sign_aggreement, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; a null parent with attachToParent set to true
      // throws a NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignAggreementBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so when a lookup fails and control breaks out of the
    // block, id still names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; only a run in which
    // all lookups succeed reaches the return inside it. The checks stop at the first failure, so
    // if both tShow and webView were absent the error would name tShow.
    missingId: {
      id = R.id.and;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared type on assignment, so a view found with the right id but
      // the wrong class throws ClassCastException instead of breaking out.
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

      id = R.id.lr2;
      LinearLayout lr2 = ViewBindings.findChildViewById(rootView, id);
      if (lr2 == null) {
        break missingId;
      }

      // main is the root, which findChildViewById would skip, so it is cast directly. The cast
      // throws ClassCastException if the root is not a RelativeLayout. Because it runs after the
      // lr2 check, a layout missing one of the earlier ids reports that id first. A layout with a
      // LinearLayout root that lacks only rvCheck fails here on the cast rather than reporting
      // rvCheck.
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

      id = R.id.rvSign1;
      RelativeLayout rvSign1 = ViewBindings.findChildViewById(rootView, id);
      if (rvSign1 == null) {
        break missingId;
      }

      id = R.id.rvpF5;
      RelativeLayout rvpF5 = ViewBindings.findChildViewById(rootView, id);
      if (rvpF5 == null) {
        break missingId;
      }

      id = R.id.rvtcNew;
      RelativeLayout rvtcNew = ViewBindings.findChildViewById(rootView, id);
      if (rvtcNew == null) {
        break missingId;
      }

      id = R.id.saveImage;
      RelativeLayout saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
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

      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.signature_pad1;
      SignaturePad signaturePad1 = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad1 == null) {
        break missingId;
      }

      id = R.id.sr;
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

      id = R.id.txtTerms1;
      TextView txtTerms1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms1 == null) {
        break missingId;
      }

      id = R.id.txtTerms11;
      TextView txtTerms11 = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms11 == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast again and passed twice, once as rootView and once as main, so both fields
      // refer to the same view.
      return new ActivitySignAggreementBinding((RelativeLayout) rootView, and, and1, back,
          bottomRv, bottomRv1, btnCreate1, checkbox, edit, head, headSign, imvCF5, imvSIGN, imvSign,
          lr2, main, rvCheck, rvHead, rvSign, rvSign1, rvpF5, rvtcNew, saveImage, sig, sigRv11,
          signaturePad, signaturePad1, sr, tShow, top, tvSign, tvUpdate, txtPrivacy, txtPrivacy1,
          txtTerms, txtTerms1, txtTerms11, webView);
    }
    // getResourceName turns the numeric id into a readable "package:type/entry" name, for example
    // "com.eldetec.digikhata:id/webView" when the web view is the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching here means a required view is absent, so the method throws rather than return a
    // partly filled binding. The message is the fixed prefix followed by the resource name from
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
