/*
 * Binds the card_budles layout, a RelativeLayout root holding one Button, nine LinearLayouts,
 * thirteen TextViews and six plain Views, into a single holder. Either inflate overload builds the
 * tree and hands its root to bind, which looks up all twenty-nine children by id in the order the
 * fields are declared and constructs the holder only when every one is found. Calling code then
 * reads or updates the views through the public final fields, each named after the id it was found
 * by, and passes getRoot to whatever displays the layout.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardBudlesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to RelativeLayout
   * so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be a Button or a subclass of it in the layout; any other view under this id makes bind
   * fail with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final Button btnbuy;

  @NonNull
  public final LinearLayout linearAllnet;

  @NonNull
  public final LinearLayout linearMin;

  @NonNull
  public final LinearLayout linearNote;

  @NonNull
  public final LinearLayout linearON;

  @NonNull
  public final LinearLayout linearOff;

  @NonNull
  public final LinearLayout linearPkg;

  @NonNull
  public final LinearLayout linearSms;

  @NonNull
  public final LinearLayout linearbuy;

  @NonNull
  public final LinearLayout lineargb;

  @NonNull
  public final TextView onn;

  @NonNull
  public final TextView tvAllnetWork;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMinText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvONMin;

  @NonNull
  public final TextView tvOffMin;

  @NonNull
  public final TextView tvRs;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvgb;

  @NonNull
  public final TextView tvnote;

  @NonNull
  public final TextView txtgbs;

  /**
   * Declared as plain View, as are the five fields after it, so bind takes whatever view class the
   * layout uses for this id and only its absence can stop binding.
   */
  @NonNull
  public final View viewAllNetwork;

  @NonNull
  public final View viewGb;

  @NonNull
  public final View viewMin;

  @NonNull
  public final View viewOff;

  @NonNull
  public final View viewOn;

  @NonNull
  public final View viewSms;

  /**
   * Called only from bind once all children exist, so no field is null afterwards. Many parameters
   * share a type, so the compiler cannot catch two swapped arguments; the parameter order here and
   * the argument order in bind must stay aligned field for field.
   */
  private CardBudlesBinding(@NonNull RelativeLayout rootView, @NonNull Button btnbuy,
      @NonNull LinearLayout linearAllnet, @NonNull LinearLayout linearMin,
      @NonNull LinearLayout linearNote, @NonNull LinearLayout linearON,
      @NonNull LinearLayout linearOff, @NonNull LinearLayout linearPkg,
      @NonNull LinearLayout linearSms, @NonNull LinearLayout linearbuy,
      @NonNull LinearLayout lineargb, @NonNull TextView onn, @NonNull TextView tvAllnetWork,
      @NonNull TextView tvDays, @NonNull TextView tvMin, @NonNull TextView tvMinText,
      @NonNull TextView tvName, @NonNull TextView tvONMin, @NonNull TextView tvOffMin,
      @NonNull TextView tvRs, @NonNull TextView tvSms, @NonNull TextView tvgb,
      @NonNull TextView tvnote, @NonNull TextView txtgbs, @NonNull View viewAllNetwork,
      @NonNull View viewGb, @NonNull View viewMin, @NonNull View viewOff, @NonNull View viewOn,
      @NonNull View viewSms) {
    this.rootView = rootView;
    this.btnbuy = btnbuy;
    this.linearAllnet = linearAllnet;
    this.linearMin = linearMin;
    this.linearNote = linearNote;
    this.linearON = linearON;
    this.linearOff = linearOff;
    this.linearPkg = linearPkg;
    this.linearSms = linearSms;
    this.linearbuy = linearbuy;
    this.lineargb = lineargb;
    this.onn = onn;
    this.tvAllnetWork = tvAllnetWork;
    this.tvDays = tvDays;
    this.tvMin = tvMin;
    this.tvMinText = tvMinText;
    this.tvName = tvName;
    this.tvONMin = tvONMin;
    this.tvOffMin = tvOffMin;
    this.tvRs = tvRs;
    this.tvSms = tvSms;
    this.tvgb = tvgb;
    this.tvnote = tvnote;
    this.txtgbs = txtgbs;
    this.viewAllNetwork = viewAllNetwork;
    this.viewGb = viewGb;
    this.viewMin = viewMin;
    this.viewOff = viewOff;
    this.viewOn = viewOn;
    this.viewSms = viewSms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching, so the root gets no
   * layout parameters from any parent.
   */
  @NonNull
  public static CardBudlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach; parent, when given, only supplies layout parameters for
   * the root. Attaching is then done by addView, so attachToParent true with a null parent ends in
   * a NullPointerException before bind runs.
   */
  @NonNull
  public static CardBudlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_budles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout containing all twenty-nine ids, whether
   * inflated here or elsewhere, and returns a new holder on each call without changing the views.
   */
  @NonNull
  public static CardBudlesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each missing view records its id and breaks out of this block, skipping later lookups; only
    // the first absent id in field order is reported, so a layout lacking linearMin and tvRs
    // reports linearMin.
    missingId: {
      Button btnbuy = (Button) ViewBindings.findChildViewById(rootView, R.id.btnbuy);
      if (btnbuy == null) {
        id = R.id.btnbuy;
        break missingId;
      }

      // The nine LinearLayout lookups come right after the button, in the same order as their
      // fields.
      LinearLayout linearAllnet = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearAllnet);
      if (linearAllnet == null) {
        id = R.id.linearAllnet;
        break missingId;
      }

      LinearLayout linearMin = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearMin);
      if (linearMin == null) {
        id = R.id.linearMin;
        break missingId;
      }

      LinearLayout linearNote = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearNote);
      if (linearNote == null) {
        id = R.id.linearNote;
        break missingId;
      }

      LinearLayout linearON = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearON);
      if (linearON == null) {
        id = R.id.linearON;
        break missingId;
      }

      LinearLayout linearOff = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearOff);
      if (linearOff == null) {
        id = R.id.linearOff;
        break missingId;
      }

      LinearLayout linearPkg = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearPkg);
      if (linearPkg == null) {
        id = R.id.linearPkg;
        break missingId;
      }

      LinearLayout linearSms = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearSms);
      if (linearSms == null) {
        id = R.id.linearSms;
        break missingId;
      }

      LinearLayout linearbuy = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearbuy);
      if (linearbuy == null) {
        id = R.id.linearbuy;
        break missingId;
      }

      LinearLayout lineargb = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lineargb);
      if (lineargb == null) {
        id = R.id.lineargb;
        break missingId;
      }

      // The TextView casts, from here to txtgbs, fail with ClassCastException if the layout puts a
      // view that is not a TextView under one of these ids.
      TextView onn = (TextView) ViewBindings.findChildViewById(rootView, R.id.onn);
      if (onn == null) {
        id = R.id.onn;
        break missingId;
      }

      TextView tvAllnetWork = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAllnetWork);
      if (tvAllnetWork == null) {
        id = R.id.tvAllnetWork;
        break missingId;
      }

      TextView tvDays = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDays);
      if (tvDays == null) {
        id = R.id.tvDays;
        break missingId;
      }

      TextView tvMin = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMin);
      if (tvMin == null) {
        id = R.id.tvMin;
        break missingId;
      }

      TextView tvMinText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMinText);
      if (tvMinText == null) {
        id = R.id.tvMinText;
        break missingId;
      }

      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      TextView tvONMin = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvONMin);
      if (tvONMin == null) {
        id = R.id.tvONMin;
        break missingId;
      }

      TextView tvOffMin = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOffMin);
      if (tvOffMin == null) {
        id = R.id.tvOffMin;
        break missingId;
      }

      TextView tvRs = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRs);
      if (tvRs == null) {
        id = R.id.tvRs;
        break missingId;
      }

      TextView tvSms = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSms);
      if (tvSms == null) {
        id = R.id.tvSms;
        break missingId;
      }

      TextView tvgb = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvgb);
      if (tvgb == null) {
        id = R.id.tvgb;
        break missingId;
      }

      TextView tvnote = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvnote);
      if (tvnote == null) {
        id = R.id.tvnote;
        break missingId;
      }

      TextView txtgbs = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtgbs);
      if (txtgbs == null) {
        id = R.id.txtgbs;
        break missingId;
      }

      // No cast is applied to these six lookups, so here only a missing id can break out of the
      // block.
      View viewAllNetwork = ViewBindings.findChildViewById(rootView, R.id.viewAllNetwork);
      if (viewAllNetwork == null) {
        id = R.id.viewAllNetwork;
        break missingId;
      }

      View viewGb = ViewBindings.findChildViewById(rootView, R.id.viewGb);
      if (viewGb == null) {
        id = R.id.viewGb;
        break missingId;
      }

      View viewMin = ViewBindings.findChildViewById(rootView, R.id.viewMin);
      if (viewMin == null) {
        id = R.id.viewMin;
        break missingId;
      }

      View viewOff = ViewBindings.findChildViewById(rootView, R.id.viewOff);
      if (viewOff == null) {
        id = R.id.viewOff;
        break missingId;
      }

      View viewOn = ViewBindings.findChildViewById(rootView, R.id.viewOn);
      if (viewOn == null) {
        id = R.id.viewOn;
        break missingId;
      }

      View viewSms = ViewBindings.findChildViewById(rootView, R.id.viewSms);
      if (viewSms == null) {
        id = R.id.viewSms;
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded; the root cast throws
      // ClassCastException if the passed view is not a RelativeLayout.
      return new CardBudlesBinding((RelativeLayout) rootView, btnbuy, linearAllnet, linearMin,
          linearNote, linearON, linearOff, linearPkg, linearSms, linearbuy, lineargb, onn,
          tvAllnetWork, tvDays, tvMin, tvMinText, tvName, tvONMin, tvOffMin, tvRs, tvSms, tvgb,
          tvnote, txtgbs, viewAllNetwork, viewGb, viewMin, viewOff, viewOn, viewSms);
    }
    // The numeric id is turned into its full resource name so the exception message names the
    // absent view, for example in the form package:id/tvRs, instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
