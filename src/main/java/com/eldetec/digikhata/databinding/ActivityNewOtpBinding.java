/*
 * Holds typed, non-null references to the 119 views found below the root of the activity_new_otp
 * layout, so callers can reach them without their own findViewById calls and casts. Instances come
 * only from bind, either called directly or through one of the two inflate overloads. inflate
 * builds the view tree from the layout, optionally adds it to a parent, and hands the root to
 * bind. bind looks up every id in a fixed order and throws as soon as one is missing, before any
 * instance exists, so a binding object always has every field set. The root itself must be a
 * RelativeLayout, and getRoot returns it.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The class is final and its constructor is private, so the static factories below are the only
 * way to get an instance. Every field is final, so nothing in a binding changes after
 * construction. A binding stays tied to the single view tree passed to bind. Inflating again gives
 * a new tree and a new binding whose fields point to different views.
 */
public final class ActivityNewOtpBinding implements ViewBinding {
  /**
   * Unlike the other fields this one is private and is exposed only through getRoot. It is the
   * same view that was passed to bind, cast to RelativeLayout, so the layout's top element must be
   * a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText Passcode;

  @NonNull
  public final LinearLayout Reset;

  @NonNull
  public final LinearLayout across;

  @NonNull
  public final Button b0;

  @NonNull
  public final Button b1;

  @NonNull
  public final Button b2;

  @NonNull
  public final Button b3;

  @NonNull
  public final Button b4;

  @NonNull
  public final Button b5;

  @NonNull
  public final Button b6;

  @NonNull
  public final Button b7;

  @NonNull
  public final Button b8;

  @NonNull
  public final Button b9;

  @NonNull
  public final Button bX;

  @NonNull
  public final ImageButton back1;

  @NonNull
  public final ImageButton back2;

  @NonNull
  public final ImageButton backPin;

  @NonNull
  public final RelativeLayout bottom;

  /**
   * Declared as TextView rather than Button. The layout element under this id must therefore be a
   * TextView or a subclass of it, because bind assigns the looked-up view to this type and an
   * incompatible class fails with ClassCastException.
   */
  @NonNull
  public final TextView btnEditNumber;

  /**
   * Typed as RelativeLayout, not as a button class. Any View method, such as setOnClickListener,
   * still applies, but Button-specific methods are not available without a cast.
   */
  @NonNull
  public final RelativeLayout btnGetPin;

  @NonNull
  public final Button btnGoogle;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout btnResendCall;

  @NonNull
  public final LinearLayout btnResendCode;

  @NonNull
  public final Button btnSubmit;

  /**
   * CardView is imported from the androidx cardview library, so the layout must use that class, or
   * a subclass of it, for this id.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView cen;

  @NonNull
  public final EditText etCode;

  /**
   * etConfirm, etPass and etPassword are Material TextInputEditText fields, while the other
   * EditText fields are plain EditText. Methods specific to TextInputEditText can be called on
   * these three without a cast.
   */
  @NonNull
  public final TextInputEditText etConfirm;

  @NonNull
  public final EditText etHidden;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final TextInputEditText etPass;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final EditText etfive;

  @NonNull
  public final EditText etfour;

  @NonNull
  public final EditText etone;

  @NonNull
  public final EditText etsix;

  @NonNull
  public final EditText etthree;

  @NonNull
  public final EditText ettwo;

  @NonNull
  public final TextView four;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView heading2;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout inputRv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivSecure;

  @NonNull
  public final ImageView ivSetup;

  @NonNull
  public final ImageView ivflag;

  /**
   * layoutEtConfirm and layoutEtPassword are the only TextInputLayout fields. Both use the
   * Material class imported at the top.
   */
  @NonNull
  public final TextInputLayout layoutEtConfirm;

  @NonNull
  public final TextInputLayout layoutEtPassword;

  @NonNull
  public final LinearLayout linLay;

  @NonNull
  public final RelativeLayout linearCode;

  @NonNull
  public final LinearLayout linearEnterPass;

  @NonNull
  public final Button linearFingerprint;

  @NonNull
  public final LinearLayout linearGoogle;

  @NonNull
  public final LinearLayout linearGoogle2;

  @NonNull
  public final LinearLayout linearOTP;

  @NonNull
  public final LinearLayout linearResend;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final LinearLayout linearetcode;

  @NonNull
  public final LinearLayout lrOtpNotReceived;

  @NonNull
  public final RelativeLayout next;

  @NonNull
  public final TextView one;

  @NonNull
  public final LinearLayout otpNumber;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView resendSMS;

  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final RelativeLayout rlBoxes;

  @NonNull
  public final RelativeLayout rlGoogle;

  @NonNull
  public final RelativeLayout rlOTP;

  @NonNull
  public final RelativeLayout rlPin;

  @NonNull
  public final RelativeLayout rlPinInfo;

  @NonNull
  public final RelativeLayout rlSetPass;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlnumberotp;

  @NonNull
  public final GridLayout rv;

  @NonNull
  public final LinearLayout rv1;

  @NonNull
  public final RelativeLayout rvBg1;

  @NonNull
  public final RelativeLayout rvBg2;

  @NonNull
  public final RelativeLayout rvBg3;

  @NonNull
  public final RelativeLayout rvBg4;

  @NonNull
  public final RelativeLayout rvBg5;

  @NonNull
  public final RelativeLayout rvBg6;

  @NonNull
  public final TextView selectlang;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topq;

  @NonNull
  public final EditText tv1;

  @NonNull
  public final EditText tv2;

  @NonNull
  public final EditText tv3;

  @NonNull
  public final EditText tv4;

  @NonNull
  public final EditText tv5;

  @NonNull
  public final EditText tv6;

  @NonNull
  public final TextView tvCodeSentTo;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDidNot;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvResendCall;

  @NonNull
  public final TextView tvcode;

  @NonNull
  public final TextView tvshortname;

  @NonNull
  public final TextView two;

  @NonNull
  public final TextView txtCall;

  @NonNull
  public final TextView txtGreat;

  @NonNull
  public final TextView txtLocked;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtReceive;

  @NonNull
  public final TextView txtSent;

  @NonNull
  public final TextView txtSms;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtTrust;

  @NonNull
  public final TextView txtor;

  /**
   * vClick and view are declared as plain View, so only View methods are available on them.
   * Reaching a more specific class placed in the layout needs a cast.
   */
  @NonNull
  public final View vClick;

  @NonNull
  public final View view;

  @NonNull
  public final TextView wrong;

  /**
   * The constructor is private so that bind, which has already checked every argument for null, is
   * its only caller. The parameters arrive in the same order as the fields. Many share a type,
   * such as the runs of Button or TextView, so swapping two same-typed arguments at the call in
   * bind would still compile but wire fields to the wrong views. Edit both lists together.
   */
  private ActivityNewOtpBinding(@NonNull RelativeLayout rootView, @NonNull EditText Passcode,
      @NonNull LinearLayout Reset, @NonNull LinearLayout across, @NonNull Button b0,
      @NonNull Button b1, @NonNull Button b2, @NonNull Button b3, @NonNull Button b4,
      @NonNull Button b5, @NonNull Button b6, @NonNull Button b7, @NonNull Button b8,
      @NonNull Button b9, @NonNull Button bX, @NonNull ImageButton back1,
      @NonNull ImageButton back2, @NonNull ImageButton backPin, @NonNull RelativeLayout bottom,
      @NonNull TextView btnEditNumber, @NonNull RelativeLayout btnGetPin,
      @NonNull Button btnGoogle, @NonNull Button btnNext, @NonNull LinearLayout btnResendCall,
      @NonNull LinearLayout btnResendCode, @NonNull Button btnSubmit, @NonNull CardView card,
      @NonNull TextView cen, @NonNull EditText etCode, @NonNull TextInputEditText etConfirm,
      @NonNull EditText etHidden, @NonNull EditText etName, @NonNull EditText etNumber,
      @NonNull TextInputEditText etPass, @NonNull TextInputEditText etPassword,
      @NonNull EditText etfive, @NonNull EditText etfour, @NonNull EditText etone,
      @NonNull EditText etsix, @NonNull EditText etthree, @NonNull EditText ettwo,
      @NonNull TextView four, @NonNull TextView heading, @NonNull TextView heading2,
      @NonNull ImageButton ibBack, @NonNull ImageView image, @NonNull ImageView imageView,
      @NonNull LinearLayout inputRv, @NonNull ImageView iv, @NonNull ImageView ivSecure,
      @NonNull ImageView ivSetup, @NonNull ImageView ivflag,
      @NonNull TextInputLayout layoutEtConfirm, @NonNull TextInputLayout layoutEtPassword,
      @NonNull LinearLayout linLay, @NonNull RelativeLayout linearCode,
      @NonNull LinearLayout linearEnterPass, @NonNull Button linearFingerprint,
      @NonNull LinearLayout linearGoogle, @NonNull LinearLayout linearGoogle2,
      @NonNull LinearLayout linearOTP, @NonNull LinearLayout linearResend,
      @NonNull LinearLayout linearTop, @NonNull LinearLayout linearetcode,
      @NonNull LinearLayout lrOtpNotReceived, @NonNull RelativeLayout next, @NonNull TextView one,
      @NonNull LinearLayout otpNumber, @NonNull ProgressBar progressbar,
      @NonNull TextView resendSMS, @NonNull LinearLayout rl, @NonNull RelativeLayout rlBoxes,
      @NonNull RelativeLayout rlGoogle, @NonNull RelativeLayout rlOTP,
      @NonNull RelativeLayout rlPin, @NonNull RelativeLayout rlPinInfo,
      @NonNull RelativeLayout rlSetPass, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlnumberotp, @NonNull GridLayout rv, @NonNull LinearLayout rv1,
      @NonNull RelativeLayout rvBg1, @NonNull RelativeLayout rvBg2,
      @NonNull RelativeLayout rvBg3, @NonNull RelativeLayout rvBg4,
      @NonNull RelativeLayout rvBg5, @NonNull RelativeLayout rvBg6,
      @NonNull TextView selectlang, @NonNull TextView t1, @NonNull TextView three,
      @NonNull TextView title, @NonNull TextView topq, @NonNull EditText tv1, @NonNull EditText tv2,
      @NonNull EditText tv3, @NonNull EditText tv4, @NonNull EditText tv5, @NonNull EditText tv6,
      @NonNull TextView tvCodeSentTo, @NonNull TextView tvCountdown, @NonNull TextView tvDidNot,
      @NonNull TextView tvError, @NonNull TextView tvResend, @NonNull TextView tvResendCall,
      @NonNull TextView tvcode, @NonNull TextView tvshortname, @NonNull TextView two,
      @NonNull TextView txtCall, @NonNull TextView txtGreat, @NonNull TextView txtLocked,
      @NonNull TextView txtNum, @NonNull TextView txtReceive, @NonNull TextView txtSent,
      @NonNull TextView txtSms, @NonNull TextView txtTop, @NonNull TextView txtTrust,
      @NonNull TextView txtor, @NonNull View vClick, @NonNull View view, @NonNull TextView wrong) {
    // Plain assignments only: no view is changed and no listener is attached, so constructing a
    // binding has no effect on the view tree.
    this.rootView = rootView;
    this.Passcode = Passcode;
    this.Reset = Reset;
    this.across = across;
    this.b0 = b0;
    this.b1 = b1;
    this.b2 = b2;
    this.b3 = b3;
    this.b4 = b4;
    this.b5 = b5;
    this.b6 = b6;
    this.b7 = b7;
    this.b8 = b8;
    this.b9 = b9;
    this.bX = bX;
    this.back1 = back1;
    this.back2 = back2;
    this.backPin = backPin;
    this.bottom = bottom;
    this.btnEditNumber = btnEditNumber;
    this.btnGetPin = btnGetPin;
    this.btnGoogle = btnGoogle;
    this.btnNext = btnNext;
    this.btnResendCall = btnResendCall;
    this.btnResendCode = btnResendCode;
    this.btnSubmit = btnSubmit;
    this.card = card;
    this.cen = cen;
    this.etCode = etCode;
    this.etConfirm = etConfirm;
    this.etHidden = etHidden;
    this.etName = etName;
    this.etNumber = etNumber;
    this.etPass = etPass;
    this.etPassword = etPassword;
    this.etfive = etfive;
    this.etfour = etfour;
    this.etone = etone;
    this.etsix = etsix;
    this.etthree = etthree;
    this.ettwo = ettwo;
    this.four = four;
    this.heading = heading;
    this.heading2 = heading2;
    this.ibBack = ibBack;
    this.image = image;
    this.imageView = imageView;
    this.inputRv = inputRv;
    this.iv = iv;
    this.ivSecure = ivSecure;
    this.ivSetup = ivSetup;
    this.ivflag = ivflag;
    this.layoutEtConfirm = layoutEtConfirm;
    this.layoutEtPassword = layoutEtPassword;
    this.linLay = linLay;
    this.linearCode = linearCode;
    this.linearEnterPass = linearEnterPass;
    this.linearFingerprint = linearFingerprint;
    this.linearGoogle = linearGoogle;
    this.linearGoogle2 = linearGoogle2;
    this.linearOTP = linearOTP;
    this.linearResend = linearResend;
    this.linearTop = linearTop;
    this.linearetcode = linearetcode;
    this.lrOtpNotReceived = lrOtpNotReceived;
    this.next = next;
    this.one = one;
    this.otpNumber = otpNumber;
    this.progressbar = progressbar;
    this.resendSMS = resendSMS;
    this.rl = rl;
    this.rlBoxes = rlBoxes;
    this.rlGoogle = rlGoogle;
    this.rlOTP = rlOTP;
    this.rlPin = rlPin;
    this.rlPinInfo = rlPinInfo;
    this.rlSetPass = rlSetPass;
    this.rlTop = rlTop;
    this.rlnumberotp = rlnumberotp;
    this.rv = rv;
    this.rv1 = rv1;
    this.rvBg1 = rvBg1;
    this.rvBg2 = rvBg2;
    this.rvBg3 = rvBg3;
    this.rvBg4 = rvBg4;
    this.rvBg5 = rvBg5;
    this.rvBg6 = rvBg6;
    this.selectlang = selectlang;
    this.t1 = t1;
    this.three = three;
    this.title = title;
    this.topq = topq;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvCodeSentTo = tvCodeSentTo;
    this.tvCountdown = tvCountdown;
    this.tvDidNot = tvDidNot;
    this.tvError = tvError;
    this.tvResend = tvResend;
    this.tvResendCall = tvResendCall;
    this.tvcode = tvcode;
    this.tvshortname = tvshortname;
    this.two = two;
    this.txtCall = txtCall;
    this.txtGreat = txtGreat;
    this.txtLocked = txtLocked;
    this.txtNum = txtNum;
    this.txtReceive = txtReceive;
    this.txtSent = txtSent;
    this.txtSms = txtSms;
    this.txtTop = txtTop;
    this.txtTrust = txtTrust;
    this.txtor = txtor;
    this.vClick = vClick;
    this.view = view;
    this.wrong = wrong;
  }

  /**
   * Returns the view that bind received, without another lookup. The return type narrows
   * ViewBinding's View to RelativeLayout, which is valid only because bind cast the root before
   * construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). No parent is involved, so the new tree is not
   * attached anywhere and its root gets no LayoutParams from a parent; the caller decides where
   * the tree goes.
   */
  @NonNull
  public static ActivityNewOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent; with null, parent.addView at the attach
   * step throws NullPointerException. If parent is non-null and attachToParent is false, parent is
   * used only to build the root's LayoutParams and the tree stays detached.
   */
  @NonNull
  public static ActivityNewOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent is. LayoutInflater.inflate with attachToRoot set to
    // true returns the parent, not the new layout root. Passing false keeps root as the layout's
    // own top view for bind, while a non-null parent still supplies LayoutParams built from the
    // layout's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_new_otp, parent, false);
    // Attaching by hand after inflation puts the root in the same place attachToRoot would,
    // appended as the parent's last child, and still keeps the returned root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the
    // NullPointerException is thrown while root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere, and checks it against this layout's ids.
   * It performs 119 lookups in the order written, stops at the first that returns null, and
   * otherwise builds the binding. findChildViewById is generic, so each result is cast to the
   * declared local type at the assignment. A view of an incompatible class throws
   * ClassCastException, which is not caught here.
   */
  @NonNull
  public static ActivityNewOtpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed check leave with one break to the shared error path
    // below, instead of nesting 119 conditionals. Control never runs off the end of the block,
    // because its last statement returns.
    missingId: {
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself. It
      // returns null when rootView is not a ViewGroup or when no descendant carries the id.
      id = R.id.Passcode;
      EditText Passcode = ViewBindings.findChildViewById(rootView, id);
      // The order of the checks decides which id the error names. If Passcode and Reset are both
      // absent, the break here fires first, the message names Passcode, and Reset is never looked
      // up. Fixing one missing view can therefore reveal the next one on the following run.
      if (Passcode == null) {
        break missingId;
      }

      id = R.id.Reset;
      LinearLayout Reset = ViewBindings.findChildViewById(rootView, id);
      if (Reset == null) {
        break missingId;
      }

      id = R.id.across;
      LinearLayout across = ViewBindings.findChildViewById(rootView, id);
      if (across == null) {
        break missingId;
      }

      // b0 through b9 and bX are assigned to Button locals. Any subclass of Button placed under
      // these ids also satisfies this type.
      id = R.id.b0;
      Button b0 = ViewBindings.findChildViewById(rootView, id);
      if (b0 == null) {
        break missingId;
      }

      id = R.id.b1;
      Button b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b2;
      Button b2 = ViewBindings.findChildViewById(rootView, id);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.b3;
      Button b3 = ViewBindings.findChildViewById(rootView, id);
      if (b3 == null) {
        break missingId;
      }

      id = R.id.b4;
      Button b4 = ViewBindings.findChildViewById(rootView, id);
      if (b4 == null) {
        break missingId;
      }

      id = R.id.b5;
      Button b5 = ViewBindings.findChildViewById(rootView, id);
      if (b5 == null) {
        break missingId;
      }

      id = R.id.b6;
      Button b6 = ViewBindings.findChildViewById(rootView, id);
      if (b6 == null) {
        break missingId;
      }

      id = R.id.b7;
      Button b7 = ViewBindings.findChildViewById(rootView, id);
      if (b7 == null) {
        break missingId;
      }

      id = R.id.b8;
      Button b8 = ViewBindings.findChildViewById(rootView, id);
      if (b8 == null) {
        break missingId;
      }

      id = R.id.b9;
      Button b9 = ViewBindings.findChildViewById(rootView, id);
      if (b9 == null) {
        break missingId;
      }

      id = R.id.bX;
      Button bX = ViewBindings.findChildViewById(rootView, id);
      if (bX == null) {
        break missingId;
      }

      // back1, back2, backPin and ibBack are ImageButton locals. ImageButton extends ImageView, so
      // code that needs only ImageView methods can treat them the same as the ImageView fields.
      id = R.id.back1;
      ImageButton back1 = ViewBindings.findChildViewById(rootView, id);
      if (back1 == null) {
        break missingId;
      }

      id = R.id.back2;
      ImageButton back2 = ViewBindings.findChildViewById(rootView, id);
      if (back2 == null) {
        break missingId;
      }

      id = R.id.backPin;
      ImageButton backPin = ViewBindings.findChildViewById(rootView, id);
      if (backPin == null) {
        break missingId;
      }

      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnEditNumber;
      TextView btnEditNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnEditNumber == null) {
        break missingId;
      }

      id = R.id.btnGetPin;
      RelativeLayout btnGetPin = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPin == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      Button btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnResendCall;
      LinearLayout btnResendCall = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCall == null) {
        break missingId;
      }

      id = R.id.btnResendCode;
      LinearLayout btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // card must resolve to androidx.cardview.widget.CardView or a subclass, as imported. Any
      // other class under this id passes the null check but fails the cast at this assignment.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cen;
      TextView cen = ViewBindings.findChildViewById(rootView, id);
      if (cen == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // etConfirm, etPass and etPassword are assigned to TextInputEditText locals, so these ids
      // must use the Material text field class in the layout. A plain EditText there throws
      // ClassCastException here even though the lookup itself succeeds, because EditText is a
      // superclass of TextInputEditText, not a subtype.
      id = R.id.etConfirm;
      TextInputEditText etConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etConfirm == null) {
        break missingId;
      }

      id = R.id.etHidden;
      EditText etHidden = ViewBindings.findChildViewById(rootView, id);
      if (etHidden == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.etPass;
      TextInputEditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etfive;
      EditText etfive = ViewBindings.findChildViewById(rootView, id);
      if (etfive == null) {
        break missingId;
      }

      id = R.id.etfour;
      EditText etfour = ViewBindings.findChildViewById(rootView, id);
      if (etfour == null) {
        break missingId;
      }

      id = R.id.etone;
      EditText etone = ViewBindings.findChildViewById(rootView, id);
      if (etone == null) {
        break missingId;
      }

      id = R.id.etsix;
      EditText etsix = ViewBindings.findChildViewById(rootView, id);
      if (etsix == null) {
        break missingId;
      }

      id = R.id.etthree;
      EditText etthree = ViewBindings.findChildViewById(rootView, id);
      if (etthree == null) {
        break missingId;
      }

      id = R.id.ettwo;
      EditText ettwo = ViewBindings.findChildViewById(rootView, id);
      if (ettwo == null) {
        break missingId;
      }

      id = R.id.four;
      TextView four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.heading2;
      TextView heading2 = ViewBindings.findChildViewById(rootView, id);
      if (heading2 == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.inputRv;
      LinearLayout inputRv = ViewBindings.findChildViewById(rootView, id);
      if (inputRv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivSecure;
      ImageView ivSecure = ViewBindings.findChildViewById(rootView, id);
      if (ivSecure == null) {
        break missingId;
      }

      id = R.id.ivSetup;
      ImageView ivSetup = ViewBindings.findChildViewById(rootView, id);
      if (ivSetup == null) {
        break missingId;
      }

      id = R.id.ivflag;
      ImageView ivflag = ViewBindings.findChildViewById(rootView, id);
      if (ivflag == null) {
        break missingId;
      }

      // The R.id constant keeps the underscore, layout_etConfirm, while the local and the field
      // use the camelCase form layoutEtConfirm. Renaming the id in the layout changes this
      // constant, and both this line and the field name must follow it.
      id = R.id.layout_etConfirm;
      TextInputLayout layoutEtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtConfirm == null) {
        break missingId;
      }

      id = R.id.layout_etPassword;
      TextInputLayout layoutEtPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtPassword == null) {
        break missingId;
      }

      id = R.id.linLay;
      LinearLayout linLay = ViewBindings.findChildViewById(rootView, id);
      if (linLay == null) {
        break missingId;
      }

      id = R.id.linearCode;
      RelativeLayout linearCode = ViewBindings.findChildViewById(rootView, id);
      if (linearCode == null) {
        break missingId;
      }

      id = R.id.linearEnterPass;
      LinearLayout linearEnterPass = ViewBindings.findChildViewById(rootView, id);
      if (linearEnterPass == null) {
        break missingId;
      }

      // linearFingerprint is assigned to a Button local, unlike the LinearLayout locals around it.
      // The layout element for this id must be a Button or a subclass; a LinearLayout there would
      // pass the null check but fail this assignment.
      id = R.id.linearFingerprint;
      Button linearFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (linearFingerprint == null) {
        break missingId;
      }

      id = R.id.linearGoogle;
      LinearLayout linearGoogle = ViewBindings.findChildViewById(rootView, id);
      if (linearGoogle == null) {
        break missingId;
      }

      id = R.id.linearGoogle2;
      LinearLayout linearGoogle2 = ViewBindings.findChildViewById(rootView, id);
      if (linearGoogle2 == null) {
        break missingId;
      }

      id = R.id.linearOTP;
      LinearLayout linearOTP = ViewBindings.findChildViewById(rootView, id);
      if (linearOTP == null) {
        break missingId;
      }

      id = R.id.linearResend;
      LinearLayout linearResend = ViewBindings.findChildViewById(rootView, id);
      if (linearResend == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.linearetcode;
      LinearLayout linearetcode = ViewBindings.findChildViewById(rootView, id);
      if (linearetcode == null) {
        break missingId;
      }

      id = R.id.lrOtpNotReceived;
      LinearLayout lrOtpNotReceived = ViewBindings.findChildViewById(rootView, id);
      if (lrOtpNotReceived == null) {
        break missingId;
      }

      id = R.id.next;
      RelativeLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.one;
      TextView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.otpNumber;
      LinearLayout otpNumber = ViewBindings.findChildViewById(rootView, id);
      if (otpNumber == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.resendSMS;
      TextView resendSMS = ViewBindings.findChildViewById(rootView, id);
      if (resendSMS == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rlBoxes;
      RelativeLayout rlBoxes = ViewBindings.findChildViewById(rootView, id);
      if (rlBoxes == null) {
        break missingId;
      }

      id = R.id.rlGoogle;
      RelativeLayout rlGoogle = ViewBindings.findChildViewById(rootView, id);
      if (rlGoogle == null) {
        break missingId;
      }

      id = R.id.rlOTP;
      RelativeLayout rlOTP = ViewBindings.findChildViewById(rootView, id);
      if (rlOTP == null) {
        break missingId;
      }

      id = R.id.rlPin;
      RelativeLayout rlPin = ViewBindings.findChildViewById(rootView, id);
      if (rlPin == null) {
        break missingId;
      }

      id = R.id.rlPinInfo;
      RelativeLayout rlPinInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPinInfo == null) {
        break missingId;
      }

      id = R.id.rlSetPass;
      RelativeLayout rlSetPass = ViewBindings.findChildViewById(rootView, id);
      if (rlSetPass == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlnumberotp;
      RelativeLayout rlnumberotp = ViewBindings.findChildViewById(rootView, id);
      if (rlnumberotp == null) {
        break missingId;
      }

      // The cast target is android.widget.GridLayout, taken from the imports. An androidx
      // GridLayout under this id throws ClassCastException here, since the two classes are
      // unrelated.
      id = R.id.rv;
      GridLayout rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv1;
      LinearLayout rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rvBg1;
      RelativeLayout rvBg1 = ViewBindings.findChildViewById(rootView, id);
      if (rvBg1 == null) {
        break missingId;
      }

      id = R.id.rvBg2;
      RelativeLayout rvBg2 = ViewBindings.findChildViewById(rootView, id);
      if (rvBg2 == null) {
        break missingId;
      }

      id = R.id.rvBg3;
      RelativeLayout rvBg3 = ViewBindings.findChildViewById(rootView, id);
      if (rvBg3 == null) {
        break missingId;
      }

      id = R.id.rvBg4;
      RelativeLayout rvBg4 = ViewBindings.findChildViewById(rootView, id);
      if (rvBg4 == null) {
        break missingId;
      }

      id = R.id.rvBg5;
      RelativeLayout rvBg5 = ViewBindings.findChildViewById(rootView, id);
      if (rvBg5 == null) {
        break missingId;
      }

      id = R.id.rvBg6;
      RelativeLayout rvBg6 = ViewBindings.findChildViewById(rootView, id);
      if (rvBg6 == null) {
        break missingId;
      }

      id = R.id.selectlang;
      TextView selectlang = ViewBindings.findChildViewById(rootView, id);
      if (selectlang == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.three;
      TextView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topq;
      TextView topq = ViewBindings.findChildViewById(rootView, id);
      if (topq == null) {
        break missingId;
      }

      // tv1 through tv6 are assigned to EditText locals. A plain TextView under these ids passes
      // the null check but fails this assignment, because TextView is the superclass of EditText
      // and not a subtype.
      id = R.id.tv1;
      EditText tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      EditText tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      EditText tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      EditText tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      EditText tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      EditText tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tvCodeSentTo;
      TextView tvCodeSentTo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeSentTo == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // The id is tv_did_not in R.id, while the local and the field are tvDidNot. The same
      // underscore-to-camelCase mapping applies to layout_etConfirm and layout_etPassword above.
      id = R.id.tv_did_not;
      TextView tvDidNot = ViewBindings.findChildViewById(rootView, id);
      if (tvDidNot == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tvResendCall;
      TextView tvResendCall = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCall == null) {
        break missingId;
      }

      id = R.id.tvcode;
      TextView tvcode = ViewBindings.findChildViewById(rootView, id);
      if (tvcode == null) {
        break missingId;
      }

      id = R.id.tvshortname;
      TextView tvshortname = ViewBindings.findChildViewById(rootView, id);
      if (tvshortname == null) {
        break missingId;
      }

      id = R.id.two;
      TextView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.txtCall;
      TextView txtCall = ViewBindings.findChildViewById(rootView, id);
      if (txtCall == null) {
        break missingId;
      }

      id = R.id.txtGreat;
      TextView txtGreat = ViewBindings.findChildViewById(rootView, id);
      if (txtGreat == null) {
        break missingId;
      }

      id = R.id.txtLocked;
      TextView txtLocked = ViewBindings.findChildViewById(rootView, id);
      if (txtLocked == null) {
        break missingId;
      }

      id = R.id.txtNum;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txtReceive;
      TextView txtReceive = ViewBindings.findChildViewById(rootView, id);
      if (txtReceive == null) {
        break missingId;
      }

      id = R.id.txtSent;
      TextView txtSent = ViewBindings.findChildViewById(rootView, id);
      if (txtSent == null) {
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

      id = R.id.txtTrust;
      TextView txtTrust = ViewBindings.findChildViewById(rootView, id);
      if (txtTrust == null) {
        break missingId;
      }

      id = R.id.txtor;
      TextView txtor = ViewBindings.findChildViewById(rootView, id);
      if (txtor == null) {
        break missingId;
      }

      // vClick and view take plain View locals, so any view class in the layout passes the type
      // check for these two ids. Only their absence can make this step fail.
      id = R.id.vClick;
      View vClick = ViewBindings.findChildViewById(rootView, id);
      if (vClick == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This is the last of the 119 checks. Passing it means every local handed to the constructor
      // below is non-null.
      id = R.id.wrong;
      TextView wrong = ViewBindings.findChildViewById(rootView, id);
      if (wrong == null) {
        break missingId;
      }

      // Every local here is non-null, which is what makes the field annotations hold. The
      // (RelativeLayout) cast on rootView is the only check of the root's type, and it comes after
      // all lookups. A tree with every id present but a different root class therefore still
      // fails, with ClassCastException rather than the missing-view message.
      return new ActivityNewOtpBinding((RelativeLayout) rootView, Passcode, Reset, across, b0, b1,
          b2, b3, b4, b5, b6, b7, b8, b9, bX, back1, back2, backPin, bottom, btnEditNumber,
          btnGetPin, btnGoogle, btnNext, btnResendCall, btnResendCode, btnSubmit, card, cen, etCode,
          etConfirm, etHidden, etName, etNumber, etPass, etPassword, etfive, etfour, etone, etsix,
          etthree, ettwo, four, heading, heading2, ibBack, image, imageView, inputRv, iv, ivSecure,
          ivSetup, ivflag, layoutEtConfirm, layoutEtPassword, linLay, linearCode, linearEnterPass,
          linearFingerprint, linearGoogle, linearGoogle2, linearOTP, linearResend, linearTop,
          linearetcode, lrOtpNotReceived, next, one, otpNumber, progressbar, resendSMS, rl,
          rlBoxes, rlGoogle, rlOTP, rlPin, rlPinInfo, rlSetPass, rlTop, rlnumberotp, rv, rv1, rvBg1,
          rvBg2, rvBg3, rvBg4, rvBg5, rvBg6, selectlang, t1, three, title, topq, tv1, tv2, tv3, tv4,
          tv5, tv6, tvCodeSentTo, tvCountdown, tvDidNot, tvError, tvResend, tvResendCall, tvcode,
          tvshortname, two, txtCall, txtGreat, txtLocked, txtNum, txtReceive, txtSent, txtSms,
          txtTop, txtTrust, txtor, vClick, view, wrong);
    }
    // This is reached only through a break, so id always holds the identifier whose lookup
    // returned null. getResourceName returns the full "package:type/entry" form. For the first
    // check, that gives "com.eldetec.digikhata:id/Passcode". It throws
    // Resources.NotFoundException instead if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // that want to tell failures apart must catch that type. For a tree lacking only wrong, the
    // message reads "Missing required view with ID: com.eldetec.digikhata:id/wrong".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
