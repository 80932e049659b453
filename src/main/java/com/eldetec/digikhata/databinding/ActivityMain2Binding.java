/*
 * Gives typed access to the fifty-four child views of the activity_main2 layout, whose root is a
 * RelativeLayout. Callers reach each view through a final field instead of repeated id lookups.
 * The inflate overloads turn the layout resource into a view tree, attach it to a parent if asked,
 * and pass the root to bind. bind looks up every child by id in a fixed order. It then either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. Fields are set once, so a binding always refers to the tree it was bound to; a freshly
 * inflated tree needs a new binding.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root through
 * getRoot. Instances can only come from inflate or bind, because the constructor is private.
 */
public final class ActivityMain2Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It holds the same object passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is camel case while the layout id it is read from is animation_view2. Renaming
   * either side changes which lookup bind performs.
   */
  @NonNull
  public final LottieAnimationView animationView2;

  /**
   * Declared as plain View, so bind accepts any view type under this id, but only View methods are
   * available without a cast.
   */
  @NonNull
  public final View bView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ImageView ibArchived;

  @NonNull
  public final ImageButton ibClearSelection;

  @NonNull
  public final ImageButton ibFaq;

  @NonNull
  public final ImageView ibMenu;

  @NonNull
  public final ImageView ibPin;

  @NonNull
  public final ImageView ibUnpin;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgb;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final LinearLayout linearBottom;

  /**
   * Although it shares the linear prefix with its neighbours, this is a TextView. Its declared
   * type must match the layout element, or bind fails with a ClassCastException when the lookup
   * result is assigned.
   */
  @NonNull
  public final TextView linearCongo;

  /**
   * A RelativeLayout rather than a LinearLayout, despite the prefix. The same type-matching rule
   * applies as for every field.
   */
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
  public final LinearLayout linearReminder;

  @NonNull
  public final LinearLayout linearTabs;

  @NonNull
  public final LinearLayout linearTick;

  @NonNull
  public final RelativeLayout rlBackup;

  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final RelativeLayout rlCollections;

  @NonNull
  public final RelativeLayout rlDone;

  @NonNull
  public final RelativeLayout rlNotif;

  @NonNull
  public final RelativeLayout rlSelection;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTops;

  @NonNull
  public final RelativeLayout rlupdate;

  /**
   * The Material Components TabLayout, so the layout element must be that class or a subclass of
   * it.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView text;

  /**
   * This is the AppCompat Toolbar, not the platform android.widget.Toolbar. A platform toolbar
   * under this id would make bind throw a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvExpires;

  @NonNull
  public final TextView tvPOS;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtSms;

  /**
   * A ViewPager2 from the androidx library, not the older ViewPager. The two are unrelated
   * classes, so the layout must use the matching one.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMain2Binding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView2, @NonNull View bView,
      @NonNull TextView btnStart, @NonNull TextView btnUpdate, @NonNull ImageView ibArchived,
      @NonNull ImageButton ibClearSelection, @NonNull ImageButton ibFaq,
      @NonNull ImageView ibMenu, @NonNull ImageView ibPin, @NonNull ImageView ibUnpin,
      @NonNull ImageView imageView2, @NonNull ImageView imageView22,
      @NonNull ImageView imageView23, @NonNull ImageView imageView24, @NonNull ImageView img,
      @NonNull ImageView imgb, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView ivClose, @NonNull ImageView ivNew, @NonNull LinearLayout linearBottom,
      @NonNull TextView linearCongo, @NonNull RelativeLayout linearDigiPOS,
      @NonNull LinearLayout linearHome, @NonNull LinearLayout linearMore,
      @NonNull LinearLayout linearOtherPOS, @NonNull LinearLayout linearPOS,
      @NonNull LinearLayout linearPay, @NonNull LinearLayout linearReminder,
      @NonNull LinearLayout linearTabs, @NonNull LinearLayout linearTick,
      @NonNull RelativeLayout rlBackup, @NonNull RelativeLayout rlClick,
      @NonNull RelativeLayout rlCollections, @NonNull RelativeLayout rlDone,
      @NonNull RelativeLayout rlNotif, @NonNull RelativeLayout rlSelection,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTops,
      @NonNull RelativeLayout rlupdate, @NonNull TabLayout tabLayout, @NonNull TextView text,
      @NonNull Toolbar toolbar, @NonNull TextView tvBusinessName, @NonNull TextView tvCount,
      @NonNull TextView tvCount2, @NonNull TextView tvExpires, @NonNull TextView tvPOS,
      @NonNull TextView tvPlan, @NonNull TextView tvSale, @NonNull TextView tvSelectCount,
      @NonNull TextView txt, @NonNull TextView txtSms, @NonNull ViewPager2 viewPager) {
    // Each reference is stored as given, with no copying or checks. The binding and the view tree
    // therefore share the same view objects.
    this.rootView = rootView;
    this.animationView2 = animationView2;
    this.bView = bView;
    this.btnStart = btnStart;
    this.btnUpdate = btnUpdate;
    this.ibArchived = ibArchived;
    this.ibClearSelection = ibClearSelection;
    this.ibFaq = ibFaq;
    this.ibMenu = ibMenu;
    this.ibPin = ibPin;
    this.ibUnpin = ibUnpin;
    this.imageView2 = imageView2;
    this.imageView22 = imageView22;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.img = img;
    this.imgb = imgb;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivClose = ivClose;
    this.ivNew = ivNew;
    this.linearBottom = linearBottom;
    this.linearCongo = linearCongo;
    this.linearDigiPOS = linearDigiPOS;
    this.linearHome = linearHome;
    this.linearMore = linearMore;
    this.linearOtherPOS = linearOtherPOS;
    this.linearPOS = linearPOS;
    this.linearPay = linearPay;
    this.linearReminder = linearReminder;
    this.linearTabs = linearTabs;
    this.linearTick = linearTick;
    this.rlBackup = rlBackup;
    this.rlClick = rlClick;
    this.rlCollections = rlCollections;
    this.rlDone = rlDone;
    this.rlNotif = rlNotif;
    this.rlSelection = rlSelection;
    this.rlTop = rlTop;
    this.rlTops = rlTops;
    this.rlupdate = rlupdate;
    this.tabLayout = tabLayout;
    this.text = text;
    this.toolbar = toolbar;
    this.tvBusinessName = tvBusinessName;
    this.tvCount = tvCount;
    this.tvCount2 = tvCount2;
    this.tvExpires = tvExpires;
    this.tvPOS = tvPOS;
    this.tvPlan = tvPlan;
    this.tvSale = tvSale;
    this.tvSelectCount = tvSelectCount;
    this.txt = txt;
    this.txtSms = txtSms;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call. The covariant RelativeLayout return type spares callers
    // a cast that the ViewBinding signature would otherwise need.
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root element's layout_ attributes have no parent to resolve
    // against. The inflated root is also left detached.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching is requested. With true,
    // LayoutInflater would return the parent instead of the layout root, and bind would then
    // search the wrong tree.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view. The
    // parent only supplies layout params during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so a tree from inflate is checked exactly as a
    // caller-supplied tree would be.
    return bind(root);
  }

  /**
   * Every lookup searches among rootView's descendants by id. The order of lookups decides which
   * id is reported when several are absent. All must succeed for a binding to be returned.
   */
  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the first missing view can be reported by name.
    int id;
    // A break from this labelled block skips the return and falls through to the throw. At that
    // point id still holds the id of the lookup that just failed.
    missingId: {
      // id is set before each lookup, not after it. A failed lookup therefore leaves the matching
      // id in place for the error message.
      id = R.id.animation_view2;
      // The LottieAnimationView type is checked only when the result is assigned. A different view
      // class under this id throws a ClassCastException rather than breaking out.
      LottieAnimationView animationView2 = ViewBindings.findChildViewById(rootView, id);
      if (animationView2 == null) {
        break missingId;
      }

      id = R.id.bView;
      // The View type accepts whatever element carries this id, so only its absence can stop the
      // lookup.
      View bView = ViewBindings.findChildViewById(rootView, id);
      if (bView == null) {
        break missingId;
      }

      id = R.id.btnStart;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ibArchived;
      ImageView ibArchived = ViewBindings.findChildViewById(rootView, id);
      if (ibArchived == null) {
        break missingId;
      }

      id = R.id.ibClearSelection;
      // ImageButton here, while the other ib-prefixed fields above and below are ImageView. The
      // declared type must match each layout element individually.
      ImageButton ibClearSelection = ViewBindings.findChildViewById(rootView, id);
      if (ibClearSelection == null) {
        break missingId;
      }

      id = R.id.ibFaq;
      ImageButton ibFaq = ViewBindings.findChildViewById(rootView, id);
      if (ibFaq == null) {
        break missingId;
      }

      id = R.id.ibMenu;
      ImageView ibMenu = ViewBindings.findChildViewById(rootView, id);
      if (ibMenu == null) {
        break missingId;
      }

      id = R.id.ibPin;
      ImageView ibPin = ViewBindings.findChildViewById(rootView, id);
      if (ibPin == null) {
        break missingId;
      }

      id = R.id.ibUnpin;
      ImageView ibUnpin = ViewBindings.findChildViewById(rootView, id);
      if (ibUnpin == null) {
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

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgb;
      ImageView imgb = ViewBindings.findChildViewById(rootView, id);
      if (imgb == null) {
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

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      // The layout id uses snake case, linear_bottom, unlike the field name. This lookup breaks if
      // the id is renamed in the layout without changing this line.
      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearCongo;
      // The result is assigned to a TextView. A LinearLayout carrying this id would throw a
      // ClassCastException here, not a missing-view error.
      TextView linearCongo = ViewBindings.findChildViewById(rootView, id);
      if (linearCongo == null) {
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

      id = R.id.linearReminder;
      LinearLayout linearReminder = ViewBindings.findChildViewById(rootView, id);
      if (linearReminder == null) {
        break missingId;
      }

      id = R.id.linearTabs;
      LinearLayout linearTabs = ViewBindings.findChildViewById(rootView, id);
      if (linearTabs == null) {
        break missingId;
      }

      id = R.id.linearTick;
      LinearLayout linearTick = ViewBindings.findChildViewById(rootView, id);
      if (linearTick == null) {
        break missingId;
      }

      id = R.id.rlBackup;
      RelativeLayout rlBackup = ViewBindings.findChildViewById(rootView, id);
      if (rlBackup == null) {
        break missingId;
      }

      id = R.id.rlClick;
      RelativeLayout rlClick = ViewBindings.findChildViewById(rootView, id);
      if (rlClick == null) {
        break missingId;
      }

      id = R.id.rlCollections;
      RelativeLayout rlCollections = ViewBindings.findChildViewById(rootView, id);
      if (rlCollections == null) {
        break missingId;
      }

      id = R.id.rlDone;
      RelativeLayout rlDone = ViewBindings.findChildViewById(rootView, id);
      if (rlDone == null) {
        break missingId;
      }

      id = R.id.rlNotif;
      RelativeLayout rlNotif = ViewBindings.findChildViewById(rootView, id);
      if (rlNotif == null) {
        break missingId;
      }

      id = R.id.rlSelection;
      RelativeLayout rlSelection = ViewBindings.findChildViewById(rootView, id);
      if (rlSelection == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlTops;
      RelativeLayout rlTops = ViewBindings.findChildViewById(rootView, id);
      if (rlTops == null) {
        break missingId;
      }

      id = R.id.rlupdate;
      RelativeLayout rlupdate = ViewBindings.findChildViewById(rootView, id);
      if (rlupdate == null) {
        break missingId;
      }

      id = R.id.tabLayout;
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
      // If the layout declares a platform Toolbar under this id, this assignment throws a
      // ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBusinessName;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCount2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tvExpires;
      TextView tvExpires = ViewBindings.findChildViewById(rootView, id);
      if (tvExpires == null) {
        break missingId;
      }

      id = R.id.tvPOS;
      TextView tvPOS = ViewBindings.findChildViewById(rootView, id);
      if (tvPOS == null) {
        break missingId;
      }

      id = R.id.tvPlan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tvSale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tvSelectCount;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtSms;
      TextView txtSms = ViewBindings.findChildViewById(rootView, id);
      if (txtSms == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The last lookup. Reaching the return means all fifty-four children were found.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child lookup has passed. A root that is not
      // a RelativeLayout therefore throws a ClassCastException here, even when all children exist.
      return new ActivityMain2Binding((RelativeLayout) rootView, animationView2, bView, btnStart,
          btnUpdate, ibArchived, ibClearSelection, ibFaq, ibMenu, ibPin, ibUnpin, imageView2,
          imageView22, imageView23, imageView24, img, imgb, iv1, iv2, ivClose, ivNew, linearBottom,
          linearCongo, linearDigiPOS, linearHome, linearMore, linearOtherPOS, linearPOS, linearPay,
          linearReminder, linearTabs, linearTick, rlBackup, rlClick, rlCollections, rlDone,
          rlNotif, rlSelection, rlTop, rlTops, rlupdate, tabLayout, text, toolbar, tvBusinessName,
          tvCount, tvCount2, tvExpires, tvPOS, tvPlan, tvSale, tvSelectCount, txt, txtSms,
          viewPager);
    }
    // Reached only by a break, so id is the first id that had no matching view. For example, if
    // ibFaq is absent, getResourceName yields the full name com.eldetec.digikhata:id/ibFaq.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the message. For the example above, the exception reads
    // "Missing required view with ID: com.eldetec.digikhata:id/ibFaq".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
