/*
 * Binds the views of the subscription screen layout to typed, final fields. Both inflate overloads
 * build the tree from R.layout.activity_subscriptions_new and feed its root to bind. bind resolves
 * each of 24 child ids in a fixed order and then passes the views to the private constructor.
 * Every widget is required: a single absent id aborts binding with an exception that names it, and
 * a built binding never changes.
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

public final class ActivitySubscriptionsNewBinding implements ViewBinding {
  /**
   * The layout root as passed to bind, typed as RelativeLayout because bind casts it before
   * construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnNextFreeTrial;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LinearLayout lineList;

  @NonNull
  public final LinearLayout linearBar;

  @NonNull
  public final LinearLayout linearBottom;

  /**
   * Declared as a TextView, so the lookup in bind only succeeds when the layout element with id
   * linearCongo is a TextView or a subclass of it.
   */
  @NonNull
  public final TextView linearCongo;

  @NonNull
  public final LinearLayout linearFree;

  @NonNull
  public final LinearLayout linearFreeText;

  @NonNull
  public final LinearLayout linearTerms;

  @NonNull
  public final LinearLayout linearTick;

  @NonNull
  public final TextView priceTextView;

  /**
   * The field and id are both recyclerview in lower case, unlike the camel-case style of the other
   * fields.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlDone;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvExpires;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTAndC;

  @NonNull
  public final TextView txtTop;

  /**
   * Only bind calls this constructor, so each argument has already passed a null check. It stores
   * references and nothing else.
   */
  private ActivitySubscriptionsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnNextFreeTrial, @NonNull Button btnStart,
      @NonNull Button btnSubscribe, @NonNull TextView descriptionTextView,
      @NonNull LinearLayout lineList, @NonNull LinearLayout linearBar,
      @NonNull LinearLayout linearBottom, @NonNull TextView linearCongo,
      @NonNull LinearLayout linearFree, @NonNull LinearLayout linearFreeText,
      @NonNull LinearLayout linearTerms, @NonNull LinearLayout linearTick,
      @NonNull TextView priceTextView, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout rlDone, @NonNull RelativeLayout rlTop, @NonNull TextView textView2,
      @NonNull TextView titleTextView, @NonNull TextView tvExpires, @NonNull TextView tvPlan,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTAndC, @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNextFreeTrial = btnNextFreeTrial;
    this.btnStart = btnStart;
    this.btnSubscribe = btnSubscribe;
    this.descriptionTextView = descriptionTextView;
    this.lineList = lineList;
    this.linearBar = linearBar;
    this.linearBottom = linearBottom;
    this.linearCongo = linearCongo;
    this.linearFree = linearFree;
    this.linearFreeText = linearFreeText;
    this.linearTerms = linearTerms;
    this.linearTick = linearTick;
    this.priceTextView = priceTextView;
    this.recyclerview = recyclerview;
    this.rlDone = rlDone;
    this.rlTop = rlTop;
    this.textView2 = textView2;
    this.titleTextView = titleTextView;
    this.tvExpires = tvExpires;
    this.tvPlan = tvPlan;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTAndC = tvTAndC;
    this.txtTop = txtTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root without any lookup, so repeated calls give the same object.
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The returned root has no container
    // to derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false, so the inflater returns the layout root and not parent.
    // Parent, when present, is used only for layout parameters.
    View root = inflater.inflate(R.layout.activity_subscriptions_new, parent, false);
    // A true flag with a null parent makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so a binding failure can leave root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionsNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnBack;
      // Assignment casts to ImageButton. A view that exists under this id with an unrelated class
      // raises ClassCastException rather than the missing-view error.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // This id is btn_nextFreeTrial while the field is btnNextFreeTrial, and tv_T_and_C below
      // maps to tvTAndC. Error messages show the resource spelling, not the field name.
      id = R.id.btn_nextFreeTrial;
      Button btnNextFreeTrial = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.lineList;
      LinearLayout lineList = ViewBindings.findChildViewById(rootView, id);
      if (lineList == null) {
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

      // Unlike its neighbours, this lookup expects a TextView, so swapping the layout element for
      // a LinearLayout would break binding with a cast error.
      id = R.id.linearCongo;
      TextView linearCongo = ViewBindings.findChildViewById(rootView, id);
      if (linearCongo == null) {
        break missingId;
      }

      id = R.id.linearFree;
      LinearLayout linearFree = ViewBindings.findChildViewById(rootView, id);
      if (linearFree == null) {
        break missingId;
      }

      id = R.id.linearFreeText;
      LinearLayout linearFreeText = ViewBindings.findChildViewById(rootView, id);
      if (linearFreeText == null) {
        break missingId;
      }

      id = R.id.linearTerms;
      LinearLayout linearTerms = ViewBindings.findChildViewById(rootView, id);
      if (linearTerms == null) {
        break missingId;
      }

      id = R.id.linearTick;
      LinearLayout linearTick = ViewBindings.findChildViewById(rootView, id);
      if (linearTick == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rlDone;
      RelativeLayout rlDone = ViewBindings.findChildViewById(rootView, id);
      if (rlDone == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tvExpires;
      TextView tvExpires = ViewBindings.findChildViewById(rootView, id);
      if (tvExpires == null) {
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

      id = R.id.tv_T_and_C;
      TextView tvTAndC = ViewBindings.findChildViewById(rootView, id);
      if (tvTAndC == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // Runs only when no lookup broke out. The cast needs the inflated root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new ActivitySubscriptionsNewBinding((RelativeLayout) rootView, btnBack,
          btnNextFreeTrial, btnStart, btnSubscribe, descriptionTextView, lineList, linearBar,
          linearBottom, linearCongo, linearFree, linearFreeText, linearTerms, linearTick,
          priceTextView, recyclerview, rlDone, rlTop, textView2, titleTextView, tvExpires, tvPlan,
          tvPrivacyPolicy, tvTAndC, txtTop);
    }
    // When several ids are absent, the first in lookup order wins. For example, with both btnStart
    // and tvPlan gone, the message names btnStart. getResourceName expands the int into
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null, which keeps its @NonNull promise for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
