/*
 * Binds the views of the activity_pos_intro layout to typed, final fields, so callers reach each
 * child without doing their own lookups. A caller either calls inflate, which inflates the layout
 * and hands the new root to bind, or calls bind directly on a root it has already inflated. bind
 * looks up each required child by id in a fixed order. Only if every lookup succeeds does it pass
 * them all to the private constructor, which stores them. If any child is absent, no binding is
 * built and a NullPointerException naming the first missing id is thrown instead. An instance
 * holds nothing but these view references.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Instances can only be created through bind, whether called directly or through inflate, so every
 * public field refers to a view that was found under the root at bind time.
 */
public final class ActivityPosIntroBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as ViewBinding requires; it is the very view
   * passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStartOnboarding;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ibMenu;

  @NonNull
  public final ImageView ic;

  @NonNull
  public final ImageView ic1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivNew;

  /**
   * Declared as RelativeLayout to match its lookup in bind, so code that treats it as a
   * LinearLayout would fail with a cast error.
   */
  @NonNull
  public final RelativeLayout linearDigiPOS;

  @NonNull
  public final LinearLayout linearHome;

  @NonNull
  public final LinearLayout linearMore;

  @NonNull
  public final LinearLayout linearPOS;

  @NonNull
  public final LinearLayout linearPay;

  @NonNull
  public final LinearLayout linearSendToBank;

  @NonNull
  public final LinearLayout linearStart;

  @NonNull
  public final LinearLayout lr1;

  @NonNull
  public final LinearLayout lr2;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rvCall;

  @NonNull
  public final RelativeLayout rvFront;

  @NonNull
  public final RelativeLayout rvSubmit;

  @NonNull
  public final RelativeLayout rvWhatsapp;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView tickFront;

  @NonNull
  public final ImageView tickFront2;

  /**
   * This is the AppCompat Toolbar class, so the layout must place that widget at this id; the
   * typed lookup in bind would throw ClassCastException for a framework Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBankApproval;

  @NonNull
  public final TextView tvBankStatus;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTop;

  /**
   * Private, and does no checks of its own: it only stores the references bind has already
   * verified as non-null, in the same order bind passes them.
   */
  private ActivityPosIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnStartOnboarding, @NonNull Button btnSubmit, @NonNull ImageView ibMenu,
      @NonNull ImageView ic, @NonNull ImageView ic1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView22, @NonNull ImageView imageView23, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView ivGif, @NonNull ImageView ivNew,
      @NonNull RelativeLayout linearDigiPOS, @NonNull LinearLayout linearHome,
      @NonNull LinearLayout linearMore, @NonNull LinearLayout linearPOS,
      @NonNull LinearLayout linearPay, @NonNull LinearLayout linearSendToBank,
      @NonNull LinearLayout linearStart, @NonNull LinearLayout lr1, @NonNull LinearLayout lr2,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rvCall,
      @NonNull RelativeLayout rvFront, @NonNull RelativeLayout rvSubmit,
      @NonNull RelativeLayout rvWhatsapp, @NonNull TextView text, @NonNull ImageView tickFront,
      @NonNull ImageView tickFront2, @NonNull Toolbar toolbar, @NonNull TextView tvBankApproval,
      @NonNull TextView tvBankStatus, @NonNull TextView tvCount2, @NonNull TextView tvDesc,
      @NonNull TextView tvPhone, @NonNull TextView tvReason, @NonNull TextView tvStatus,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.btnStartOnboarding = btnStartOnboarding;
    this.btnSubmit = btnSubmit;
    this.ibMenu = ibMenu;
    this.ic = ic;
    this.ic1 = ic1;
    this.imageView2 = imageView2;
    this.imageView22 = imageView22;
    this.imageView23 = imageView23;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivGif = ivGif;
    this.ivNew = ivNew;
    this.linearDigiPOS = linearDigiPOS;
    this.linearHome = linearHome;
    this.linearMore = linearMore;
    this.linearPOS = linearPOS;
    this.linearPay = linearPay;
    this.linearSendToBank = linearSendToBank;
    this.linearStart = linearStart;
    this.lr1 = lr1;
    this.lr2 = lr2;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
    this.rvCall = rvCall;
    this.rvFront = rvFront;
    this.rvSubmit = rvSubmit;
    this.rvWhatsapp = rvWhatsapp;
    this.text = text;
    this.tickFront = tickFront;
    this.tickFront2 = tickFront2;
    this.toolbar = toolbar;
    this.tvBankApproval = tvBankApproval;
    this.tvBankStatus = tvBankStatus;
    this.tvCount2 = tvCount2;
    this.tvDesc = tvDesc;
    this.tvPhone = tvPhone;
    this.tvReason = tvReason;
    this.tvStatus = tvStatus;
    this.tvTop = tvTop;
  }

  /**
   * Returns the root stored at construction, the same object bind received, so anything done to it
   * acts on the bound hierarchy itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; because attachToParent is false, the null parent is never touched and
   * this overload cannot reach the addView call.
   */
  @NonNull
  public static ActivityPosIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly;
   * with false, parent may be null.
   */
  @NonNull
  public static ActivityPosIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root itself rather than
    // parent; a non-null parent still lets the root's layout params be generated for it.
    View root = inflater.inflate(R.layout.activity_pos_intro, parent, false);
    // Attaching by hand gives the same result inflate would with attachToRoot true, while keeping
    // a reference to the root to pass to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing any required id fails with the same
    // exception whichever entry point was used.
    return bind(root);
  }

  /**
   * rootView must be the layout's root view and a RelativeLayout; each id is searched for among
   * its descendants.
   */
  @NonNull
  public static ActivityPosIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks past the return statement, skipping construction and
    // landing on the error path with id still holding the id that failed.
    missingId: {
      id = R.id.btnStartOnboarding;
      // findChildViewById is generic, so its result is cast to Button on assignment; a view of
      // another type at this id throws ClassCastException instead of taking the missing-view path.
      Button btnStartOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (btnStartOnboarding == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ibMenu;
      ImageView ibMenu = ViewBindings.findChildViewById(rootView, id);
      if (ibMenu == null) {
        break missingId;
      }

      id = R.id.ic;
      ImageView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      id = R.id.ic1;
      ImageView ic1 = ViewBindings.findChildViewById(rootView, id);
      if (ic1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivGif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      // The lookup order here matches the constructor's parameter order, so adding a field means
      // adding a lookup and a constructor argument in step.
      id = R.id.linearDigiPOS;
      RelativeLayout linearDigiPOS = ViewBindings.findChildViewById(rootView, id);
      if (linearDigiPOS == null) {
        break missingId;
      }

      id = R.id.linearHome;
      LinearLayout linearHome = ViewBindings.findChildViewById(rootView, id);
      if (linearHome == null) {
        break missingId;
      }

      id = R.id.linearMore;
      LinearLayout linearMore = ViewBindings.findChildViewById(rootView, id);
      if (linearMore == null) {
        break missingId;
      }

      id = R.id.linearPOS;
      LinearLayout linearPOS = ViewBindings.findChildViewById(rootView, id);
      if (linearPOS == null) {
        break missingId;
      }

      id = R.id.linearPay;
      LinearLayout linearPay = ViewBindings.findChildViewById(rootView, id);
      if (linearPay == null) {
        break missingId;
      }

      id = R.id.linearSendToBank;
      LinearLayout linearSendToBank = ViewBindings.findChildViewById(rootView, id);
      if (linearSendToBank == null) {
        break missingId;
      }

      id = R.id.linearStart;
      LinearLayout linearStart = ViewBindings.findChildViewById(rootView, id);
      if (linearStart == null) {
        break missingId;
      }

      id = R.id.lr1;
      LinearLayout lr1 = ViewBindings.findChildViewById(rootView, id);
      if (lr1 == null) {
        break missingId;
      }

      id = R.id.lr2;
      LinearLayout lr2 = ViewBindings.findChildViewById(rootView, id);
      if (lr2 == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rvCall;
      RelativeLayout rvCall = ViewBindings.findChildViewById(rootView, id);
      if (rvCall == null) {
        break missingId;
      }

      id = R.id.rvFront;
      RelativeLayout rvFront = ViewBindings.findChildViewById(rootView, id);
      if (rvFront == null) {
        break missingId;
      }

      id = R.id.rvSubmit;
      RelativeLayout rvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rvSubmit == null) {
        break missingId;
      }

      id = R.id.rvWhatsapp;
      RelativeLayout rvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (rvWhatsapp == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tickFront;
      ImageView tickFront = ViewBindings.findChildViewById(rootView, id);
      if (tickFront == null) {
        break missingId;
      }

      id = R.id.tickFront2;
      ImageView tickFront2 = ViewBindings.findChildViewById(rootView, id);
      if (tickFront2 == null) {
        break missingId;
      }

      // The declared variable type decides the cast applied to the found view, so changing this
      // widget in the layout requires changing the type here too.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBankApproval;
      TextView tvBankApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvBankApproval == null) {
        break missingId;
      }

      id = R.id.tvBankStatus;
      TextView tvBankStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBankStatus == null) {
        break missingId;
      }

      id = R.id.tvCount2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Final check: reaching the return below means every required child was found.
      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // rootView is cast only after all lookups, so a root that is not a RelativeLayout but has
      // all its children fails here with ClassCastException, not with the missing-view message.
      return new ActivityPosIntroBinding((RelativeLayout) rootView, btnStartOnboarding, btnSubmit,
          ibMenu, ic, ic1, imageView2, imageView22, imageView23, iv1, iv2, ivGif, ivNew,
          linearDigiPOS, linearHome, linearMore, linearPOS, linearPay, linearSendToBank,
          linearStart, lr1, lr2, rlBottom, rlTop, rvCall, rvFront, rvSubmit, rvWhatsapp, text,
          tickFront, tickFront2, toolbar, tvBankApproval, tvBankStatus, tvCount2, tvDesc, tvPhone,
          tvReason, tvStatus, tvTop);
    }
    // Worked case: if every lookup through tvCount2 succeeds but tvDesc is absent, id still holds
    // R.id.tvDesc, and getResourceName returns its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly filled binding; a
    // layout without these ids cannot be bound at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
