/*
 * Connects the activity_pos layout to typed, non-null fields so callers can reach its 30 child
 * views and its RelativeLayout root without calling findViewById themselves. Callers obtain an
 * instance from inflate, which builds the view tree and hands it to bind, or from bind directly on
 * an already-inflated tree. bind looks up every id in a fixed order and only calls the private
 * constructor once all 30 are found. If any id is missing, it throws instead of returning a
 * partial binding. Every field is final, so a binding always points at the one tree it was built
 * from.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.eldetec.digikhata.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPosBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which lets the ViewBinding interface expose the
   * layout's top-level RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ibHistory;

  @NonNull
  public final ImageView ibMenu;

  @NonNull
  public final ImageButton ibPayment;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final RelativeLayout linearDigiPOS;

  @NonNull
  public final LinearLayout linearHome;

  @NonNull
  public final LinearLayout linearMore;

  @NonNull
  public final LinearLayout linearOtherPOS;

  @NonNull
  public final LinearLayout linearPOS;

  @NonNull
  public final LinearLayout linearPay;

  @NonNull
  public final LinearLayout linearProgress;

  @NonNull
  public final LinearLayout linearTabs;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvPOS;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewTop;

  private ActivityPosBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ibHistory,
      @NonNull ImageView ibMenu, @NonNull ImageButton ibPayment, @NonNull ImageView imageView2,
      @NonNull ImageView imageView22, @NonNull ImageView imageView23,
      @NonNull ImageView imageView24, @NonNull ImageView iv2, @NonNull ImageView ivNew,
      @NonNull LinearLayout linearBottom, @NonNull RelativeLayout linearDigiPOS,
      @NonNull LinearLayout linearHome, @NonNull LinearLayout linearMore,
      @NonNull LinearLayout linearOtherPOS, @NonNull LinearLayout linearPOS,
      @NonNull LinearLayout linearPay, @NonNull LinearLayout linearProgress,
      @NonNull LinearLayout linearTabs, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlTop, @NonNull TabLayout tabLayout, @NonNull TextView text,
      @NonNull Toolbar toolbar, @NonNull TextView tvCount2, @NonNull TextView tvPOS,
      @NonNull TextView tvPhone, @NonNull TextView tvSale, @NonNull TextView tvTop,
      @NonNull ViewPager2 viewPager, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ibHistory = ibHistory;
    this.ibMenu = ibMenu;
    this.ibPayment = ibPayment;
    this.imageView2 = imageView2;
    this.imageView22 = imageView22;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.iv2 = iv2;
    this.ivNew = ivNew;
    this.linearBottom = linearBottom;
    this.linearDigiPOS = linearDigiPOS;
    this.linearHome = linearHome;
    this.linearMore = linearMore;
    this.linearOtherPOS = linearOtherPOS;
    this.linearPOS = linearPOS;
    this.linearPay = linearPay;
    this.linearProgress = linearProgress;
    this.linearTabs = linearTabs;
    this.progressBar = progressBar;
    this.rlTop = rlTop;
    this.tabLayout = tabLayout;
    this.text = text;
    this.toolbar = toolbar;
    this.tvCount2 = tvCount2;
    this.tvPOS = tvPOS;
    this.tvPhone = tvPhone;
    this.tvSale = tvSale;
    this.tvTop = tvTop;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
  }

  /**
   * Returns the same RelativeLayout that bind cast from its argument, not a copy or a re-lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent
   * container, which suits setContentView in an activity.
   */
  @NonNull
  public static ActivityPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater itself never attaches. The parent is still
    // passed so the inflater can build layout params for the root from it. Attaching is done
    // below, only when asked.
    View root = inflater.inflate(R.layout.activity_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree goes through the same null checks as any tree passed to bind by a caller.
    return bind(root);
  }

  /**
   * rootView must be the root of an inflated activity_pos tree and must be a RelativeLayout, or
   * the cast at the end throws ClassCastException. Each lookup is generic, so a view found under
   * an id but of a different class also fails with ClassCastException when it is assigned.
   */
  @NonNull
  public static ActivityPosBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error. id still
    // holds the last id tried. For example, if only progressBar is absent, the 18 earlier lookups
    // succeed, id is left as R.id.progressBar, and that view alone is named in the message. Views
    // found before the break are simply dropped.
    missingId: {
      id = R.id.ibHistory;
      LinearLayout ibHistory = ViewBindings.findChildViewById(rootView, id);
      if (ibHistory == null) {
        break missingId;
      }

      id = R.id.ibMenu;
      ImageView ibMenu = ViewBindings.findChildViewById(rootView, id);
      if (ibMenu == null) {
        break missingId;
      }

      id = R.id.ibPayment;
      ImageButton ibPayment = ViewBindings.findChildViewById(rootView, id);
      if (ibPayment == null) {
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

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      // The lookup uses the snake_case resource name linear_bottom, while the field is named
      // linearBottom. Renaming the id in the layout means changing this reference, not the field.
      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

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

      id = R.id.linearOtherPOS;
      LinearLayout linearOtherPOS = ViewBindings.findChildViewById(rootView, id);
      if (linearOtherPOS == null) {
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

      id = R.id.linearProgress;
      LinearLayout linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.linearTabs;
      LinearLayout linearTabs = ViewBindings.findChildViewById(rootView, id);
      if (linearTabs == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // A TabLayout is looked up like any other view here. Pairing it with viewPager is left to
      // whoever holds the binding.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCount2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tvPOS;
      TextView tvPOS = ViewBindings.findChildViewById(rootView, id);
      if (tvPOS == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTop;
      // The last lookup is typed as a plain View, so any view class with this id is accepted.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reaching this point means all 30 lookups returned non-null. The root itself is never
      // searched for; it is only cast.
      return new ActivityPosBinding((RelativeLayout) rootView, ibHistory, ibMenu, ibPayment,
          imageView2, imageView22, imageView23, imageView24, iv2, ivNew, linearBottom, linearDigiPOS,
          linearHome, linearMore, linearOtherPOS, linearPOS, linearPay, linearProgress, linearTabs,
          progressBar, rlTop, tabLayout, text, toolbar, tvCount2, tvPOS, tvPhone, tvSale, tvTop,
          viewPager, viewTop);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable. It throws Resources.NotFoundException if the id is unknown to rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never have to
    // null-check the binding or its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
