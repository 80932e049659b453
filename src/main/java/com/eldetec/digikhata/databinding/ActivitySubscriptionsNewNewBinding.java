/*
 * Gives typed access to the views of the activity_subscriptions_new_new layout so callers need no
 * repeated findViewById calls. Both inflate overloads build the view tree and hand its root to
 * bind, which looks up each required child by id in a fixed order. If every lookup succeeds, bind
 * passes them all to the private constructor; the first missing id stops the search and raises an
 * exception naming that id. The layout root must be a RelativeLayout, because it is cast to that
 * type and also stored as rlParent.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Holds only final references set once in the constructor, so the binding never looks up views
 * again and sees only the tree it was built from.
 */
public final class ActivitySubscriptionsNewNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rlParent, because bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout btnNextFreeTrial;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final LinearLayout linearBar;

  @NonNull
  public final LinearLayout linearBottom;

  /**
   * Typed as TextView despite its name; bind assigns its lookup to a TextView, so a view of
   * another type under this id would throw ClassCastException.
   */
  @NonNull
  public final TextView linearCongo;

  @NonNull
  public final LinearLayout linearLimit;

  @NonNull
  public final LinearLayout linearTerms;

  @NonNull
  public final LinearLayout linearText;

  @NonNull
  public final LinearLayout linearTick;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlActivePlan;

  @NonNull
  public final RelativeLayout rlDone;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlOffer;

  /**
   * Not a child lookup: bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvEnds;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView tvExpires;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTAndC;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has returned a non-null view.
   */
  private ActivitySubscriptionsNewNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull LinearLayout btnNextFreeTrial,
      @NonNull Button btnStart, @NonNull Button btnSubscribe, @NonNull LinearLayout linearBar,
      @NonNull LinearLayout linearBottom, @NonNull TextView linearCongo,
      @NonNull LinearLayout linearLimit, @NonNull LinearLayout linearTerms,
      @NonNull LinearLayout linearText, @NonNull LinearLayout linearTick,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlActivePlan,
      @NonNull RelativeLayout rlDone, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlOffer, @NonNull RelativeLayout rlParent,
      @NonNull TextView textView2, @NonNull TextView tvChange, @NonNull TextView tvChoose,
      @NonNull TextView tvEnds, @NonNull TextView tvExpired, @NonNull TextView tvExpires,
      @NonNull TextView tvFree, @NonNull TextView tvName, @NonNull TextView tvPlan,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTAndC) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNextFreeTrial = btnNextFreeTrial;
    this.btnStart = btnStart;
    this.btnSubscribe = btnSubscribe;
    this.linearBar = linearBar;
    this.linearBottom = linearBottom;
    this.linearCongo = linearCongo;
    this.linearLimit = linearLimit;
    this.linearTerms = linearTerms;
    this.linearText = linearText;
    this.linearTick = linearTick;
    this.recyclerview = recyclerview;
    this.rlActivePlan = rlActivePlan;
    this.rlDone = rlDone;
    this.rlMain = rlMain;
    this.rlOffer = rlOffer;
    this.rlParent = rlParent;
    this.textView2 = textView2;
    this.tvChange = tvChange;
    this.tvChoose = tvChoose;
    this.tvEnds = tvEnds;
    this.tvExpired = tvExpired;
    this.tvExpires = tvExpires;
    this.tvFree = tvFree;
    this.tvName = tvName;
    this.tvPlan = tvPlan;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTAndC = tvTAndC;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers get the root
   * already typed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, for cases where the caller places the root itself;
   * without a parent, the root's layout_ attributes are not resolved against any container.
   */
  @NonNull
  public static ActivitySubscriptionsNewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the full overload, so both paths end in the same bind checks.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionsNewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attaching is wanted. With attach true,
    // LayoutInflater would return the parent rather than the layout root, and bind needs the
    // layout root to cast it to RelativeLayout. The parent is still passed so the root's layout
    // parameters are built for it.
    View root = inflater.inflate(R.layout.activity_subscriptions_new_new, parent, false);
    // Attaching requires a non-null parent; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionsNewNewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed, which the error
    // message after the block reports.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and the only normal exit is
    // the return at its end.
    missingId: {
      id = R.id.btnBack;
      // The lookup searches the root's descendants, which is why the root itself is not fetched
      // this way; the generic result is cast to the declared type on assignment.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_nextFreeTrial;
      LinearLayout btnNextFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnNextFreeTrial == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.linearBar;
      LinearLayout linearBar = ViewBindings.findChildViewById(rootView, id);
      if (linearBar == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearCongo;
      TextView linearCongo = ViewBindings.findChildViewById(rootView, id);
      if (linearCongo == null) {
        break missingId;
      }

      id = R.id.linearLimit;
      LinearLayout linearLimit = ViewBindings.findChildViewById(rootView, id);
      if (linearLimit == null) {
        break missingId;
      }

      id = R.id.linearTerms;
      LinearLayout linearTerms = ViewBindings.findChildViewById(rootView, id);
      if (linearTerms == null) {
        break missingId;
      }

      id = R.id.linearText;
      LinearLayout linearText = ViewBindings.findChildViewById(rootView, id);
      if (linearText == null) {
        break missingId;
      }

      id = R.id.linearTick;
      LinearLayout linearTick = ViewBindings.findChildViewById(rootView, id);
      if (linearTick == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rlActivePlan;
      RelativeLayout rlActivePlan = ViewBindings.findChildViewById(rootView, id);
      if (rlActivePlan == null) {
        break missingId;
      }

      id = R.id.rlDone;
      RelativeLayout rlDone = ViewBindings.findChildViewById(rootView, id);
      if (rlDone == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rlOffer;
      RelativeLayout rlOffer = ViewBindings.findChildViewById(rootView, id);
      if (rlOffer == null) {
        break missingId;
      }

      // The root is cast directly instead of looked up, so a root that is not a RelativeLayout
      // throws ClassCastException here, before the remaining lookups run.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvEnds;
      TextView tvEnds = ViewBindings.findChildViewById(rootView, id);
      if (tvEnds == null) {
        break missingId;
      }

      id = R.id.tvExpired;
      TextView tvExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tvExpires;
      TextView tvExpires = ViewBindings.findChildViewById(rootView, id);
      if (tvExpires == null) {
        break missingId;
      }

      id = R.id.tvFree;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // The resource id is tv_T_and_C, but the field is named tvTAndC, so a search for the id text
      // will not find the field.
      id = R.id.tv_T_and_C;
      TextView tvTAndC = ViewBindings.findChildViewById(rootView, id);
      if (tvTAndC == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as rlParent. The order of arguments
      // must match the constructor's parameter list exactly, because many arguments share a type
      // and a swap would still compile.
      return new ActivitySubscriptionsNewNewBinding((RelativeLayout) rootView, btnBack,
          btnNextFreeTrial, btnStart, btnSubscribe, linearBar, linearBottom, linearCongo,
          linearLimit, linearTerms, linearText, linearTick, recyclerview, rlActivePlan, rlDone,
          rlMain, rlOffer, rlParent, textView2, tvChange, tvChoose, tvEnds, tvExpired, tvExpires,
          tvFree, tvName, tvPlan, tvPrivacyPolicy, tvTAndC);
    }
    // Turns the numeric id into its resource name, in package:id/entry form, for example ending in
    // id/btnStart if that lookup failed, so the error points to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast when the layout and this binding disagree, so a missing view surfaces at bind
    // time rather than as a later null dereference in a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
