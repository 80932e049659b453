/*
 * Binds the activity_stock_management layout: a RelativeLayout root plus twenty child views held
 * in public final fields, ranging from buttons and LinearLayout rows to a TabLayout, a ViewPager2
 * and a ProgressBar. Both inflate methods produce the tree and pass it to bind. bind resolves all
 * ids in a fixed sequence and returns an instance only if none is missing. Since only bind calls
 * the private constructor, every field of a live instance refers to a real view from that tree.
 * Nothing here sets listeners, adapters or visibility.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.eldetec.digikhata.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityStockManagementBinding implements ViewBinding {
  /**
   * Unlike the other fields, not public. getRoot is its only accessor and returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final Button btnInvoice;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout linearBill;

  @NonNull
  public final LinearLayout linearBin;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearCash;

  @NonNull
  public final LinearLayout linearExpense;

  @NonNull
  public final LinearLayout linearStaff;

  @NonNull
  public final LinearLayout linearStock;

  @NonNull
  public final LinearLayout linearSync;

  @NonNull
  public final LinearLayout linearValuation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * No link between tabLayout and viewPager is made in this class. Any pairing of the two is set
   * up by the code that uses the binding.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView txtSms;

  /**
   * Declared as plain View, so the view with this id may be any widget class without the lookup
   * failing on type.
   */
  @NonNull
  public final View vBack;

  @NonNull
  public final RelativeLayout vLayer;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores references without checking them, because bind has excluded nulls before calling it.
   */
  private ActivityStockManagementBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCreate,
      @NonNull Button btnInvoice, @NonNull ImageButton ibBack, @NonNull LinearLayout linearBill,
      @NonNull LinearLayout linearBin, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearCash, @NonNull LinearLayout linearExpense,
      @NonNull LinearLayout linearStaff, @NonNull LinearLayout linearStock,
      @NonNull LinearLayout linearSync, @NonNull LinearLayout linearValuation,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlTop, @NonNull TabLayout tabLayout,
      @NonNull TextView tvTop, @NonNull TextView txtSms, @NonNull View vBack,
      @NonNull RelativeLayout vLayer, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnInvoice = btnInvoice;
    this.ibBack = ibBack;
    this.linearBill = linearBill;
    this.linearBin = linearBin;
    this.linearBottom = linearBottom;
    this.linearCash = linearCash;
    this.linearExpense = linearExpense;
    this.linearStaff = linearStaff;
    this.linearStock = linearStock;
    this.linearSync = linearSync;
    this.linearValuation = linearValuation;
    this.progressBar = progressBar;
    this.rlTop = rlTop;
    this.tabLayout = tabLayout;
    this.tvTop = tvTop;
    this.txtSms = txtSms;
    this.vBack = vBack;
    this.vLayer = vLayer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and false. The root gets no
    // parent-derived layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so that inflate returns the new root rather than
    // parent; any attaching is done by the addView that follows.
    View root = inflater.inflate(R.layout.activity_stock_management, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose ids match this layout. The lookup order is fixed, so the reported id
   * is always the first absent one in sequence. For example, a tree missing both tabLayout and
   * viewPager fails naming tabLayout.
   */
  @NonNull
  public static ActivityStockManagementBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnCreate;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnInvoice;
      Button btnInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoice == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.linearBill;
      LinearLayout linearBill = ViewBindings.findChildViewById(rootView, id);
      if (linearBill == null) {
        break missingId;
      }

      id = R.id.linearBin;
      LinearLayout linearBin = ViewBindings.findChildViewById(rootView, id);
      if (linearBin == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearCash;
      LinearLayout linearCash = ViewBindings.findChildViewById(rootView, id);
      if (linearCash == null) {
        break missingId;
      }

      id = R.id.linearExpense;
      LinearLayout linearExpense = ViewBindings.findChildViewById(rootView, id);
      if (linearExpense == null) {
        break missingId;
      }

      id = R.id.linearStaff;
      LinearLayout linearStaff = ViewBindings.findChildViewById(rootView, id);
      if (linearStaff == null) {
        break missingId;
      }

      id = R.id.linearStock;
      LinearLayout linearStock = ViewBindings.findChildViewById(rootView, id);
      if (linearStock == null) {
        break missingId;
      }

      id = R.id.linearSync;
      LinearLayout linearSync = ViewBindings.findChildViewById(rootView, id);
      if (linearSync == null) {
        break missingId;
      }

      id = R.id.linearValuation;
      LinearLayout linearValuation = ViewBindings.findChildViewById(rootView, id);
      if (linearValuation == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // findChildViewById casts its result to the declared type. If this id sits on a view of
      // another class, a ClassCastException is thrown at this assignment instead of a break to the
      // error path.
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
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.txtSms;
      TextView txtSms = ViewBindings.findChildViewById(rootView, id);
      if (txtSms == null) {
        break missingId;
      }

      id = R.id.vBack;
      View vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vLayer;
      RelativeLayout vLayer = ViewBindings.findChildViewById(rootView, id);
      if (vLayer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The root cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityStockManagementBinding((RelativeLayout) rootView, btnCreate, btnInvoice,
          ibBack, linearBill, linearBin, linearBottom, linearCash, linearExpense, linearStaff,
          linearStock, linearSync, linearValuation, progressBar, rlTop, tabLayout, tvTop, txtSms,
          vBack, vLayer, viewPager);
    }
    // Produces the full resource name. For example, a missing pager gives "Missing required view
    // with ID: com.eldetec.digikhata:id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return true. The caller gets the exact missing id at bind
    // time, rather than a null dereference later in some unrelated method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
