/*
 * Holds typed references to the views of the activity_cash_register layout, so callers can reach
 * each widget without their own findViewById calls. Callers get an instance from one of the
 * inflate methods, which build the view tree from that layout and pass its root to bind, or by
 * calling bind directly on a tree they already have. bind looks up each required ID in a fixed
 * order, stops at the first one it cannot find, and throws with that ID's resource name. Only when
 * all lookups succeed does bind build the object through the private constructor. Every reference
 * is a final field set once, and getRoot returns the same root view each time.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Implementing ViewBinding exposes the layout's root through getRoot, the one method that
 * interface declares.
 */
public final class ActivityCashRegisterBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is the view handed to bind, cast to
   * RelativeLayout, so the layout's top-level element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final Button btnTutorial;

  @NonNull
  public final TextView center;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibClear;

  @NonNull
  public final ImageButton ibFilters;

  @NonNull
  public final ImageButton ibPDF;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linearArrow;

  @NonNull
  public final LinearLayout linearBill;

  @NonNull
  public final LinearLayout linearBin;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout linearCash;

  @NonNull
  public final LinearLayout linearExpense;

  @NonNull
  public final LinearLayout linearIN;

  @NonNull
  public final LinearLayout linearNoEntry;

  @NonNull
  public final LinearLayout linearOUT;

  @NonNull
  public final LinearLayout linearProgress;

  /**
   * Declared as RelativeLayout despite its name; the type must match the view under this ID in the
   * layout, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearSearch;

  @NonNull
  public final LinearLayout linearStaff;

  @NonNull
  public final LinearLayout linearStock;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final LinearLayout linearno;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final LinearLayout rlIn;

  @NonNull
  public final RelativeLayout rlOlderEntries;

  @NonNull
  public final LinearLayout rlOut;

  /**
   * Filled from the underscore ID rl_selection, as rlToolbar below is from rl_toolbar.
   */
  @NonNull
  public final RelativeLayout rlSelection;

  @NonNull
  public final LinearLayout rlToolbar;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvBalance;

  /**
   * Filled from the ID tv_count, while tvCount1 below is filled from the separate ID tvCount;
   * check bind before renaming or swapping either.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIN;

  @NonNull
  public final TextView tvInTotal;

  @NonNull
  public final TextView tvOUT;

  @NonNull
  public final TextView tvOlderEntries;

  @NonNull
  public final TextView tvOutTotal;

  @NonNull
  public final TextView tvTodayBalance;

  @NonNull
  public final TextView tvTodayDate;

  @NonNull
  public final TextView txtTop;

  /**
   * Typed as plain View, so any widget class may sit under this ID; callers need a cast to use
   * subclass methods. The same holds for vCenter and views.
   */
  @NonNull
  public final View vBack;

  @NonNull
  public final View vCenter;

  @NonNull
  public final RelativeLayout vLayer;

  @NonNull
  public final View views;

  /**
   * Private, so the only way to create an instance is through bind, which has already checked
   * every argument is non-null. The parameter order must match the argument order in bind's return
   * statement exactly; many parameters share a type, so a swap would still compile and wire the
   * wrong view to a field.
   */
  private ActivityCashRegisterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRestore,
      @NonNull Button btnTutorial, @NonNull TextView center, @NonNull EditText etSearch,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibClear, @NonNull ImageButton ibFilters,
      @NonNull ImageButton ibPDF, @NonNull ImageView ivAnimation, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearch, @NonNull LinearLayout linearArrow,
      @NonNull LinearLayout linearBill, @NonNull LinearLayout linearBin,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearButtons,
      @NonNull LinearLayout linearCash, @NonNull LinearLayout linearExpense,
      @NonNull LinearLayout linearIN, @NonNull LinearLayout linearNoEntry,
      @NonNull LinearLayout linearOUT, @NonNull LinearLayout linearProgress,
      @NonNull RelativeLayout linearSearch, @NonNull LinearLayout linearStaff,
      @NonNull LinearLayout linearStock, @NonNull LinearLayout linearTop,
      @NonNull LinearLayout linearno, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rlBottom,
      @NonNull RelativeLayout rlHead, @NonNull LinearLayout rlIn,
      @NonNull RelativeLayout rlOlderEntries, @NonNull LinearLayout rlOut,
      @NonNull RelativeLayout rlSelection, @NonNull LinearLayout rlToolbar,
      @NonNull RelativeLayout top, @NonNull TextView tvBalance, @NonNull TextView tvCount,
      @NonNull TextView tvCount1, @NonNull TextView tvDate, @NonNull TextView tvIN,
      @NonNull TextView tvInTotal, @NonNull TextView tvOUT, @NonNull TextView tvOlderEntries,
      @NonNull TextView tvOutTotal, @NonNull TextView tvTodayBalance, @NonNull TextView tvTodayDate,
      @NonNull TextView txtTop, @NonNull View vBack, @NonNull View vCenter,
      @NonNull RelativeLayout vLayer, @NonNull View views) {
    // Each argument is stored as is; no lookup or check happens here.
    this.rootView = rootView;
    this.btnRestore = btnRestore;
    this.btnTutorial = btnTutorial;
    this.center = center;
    this.etSearch = etSearch;
    this.ibBack = ibBack;
    this.ibClear = ibClear;
    this.ibFilters = ibFilters;
    this.ibPDF = ibPDF;
    this.ivAnimation = ivAnimation;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.linearArrow = linearArrow;
    this.linearBill = linearBill;
    this.linearBin = linearBin;
    this.linearBottom = linearBottom;
    this.linearButtons = linearButtons;
    this.linearCash = linearCash;
    this.linearExpense = linearExpense;
    this.linearIN = linearIN;
    this.linearNoEntry = linearNoEntry;
    this.linearOUT = linearOUT;
    this.linearProgress = linearProgress;
    this.linearSearch = linearSearch;
    this.linearStaff = linearStaff;
    this.linearStock = linearStock;
    this.linearTop = linearTop;
    this.linearno = linearno;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.rlHead = rlHead;
    this.rlIn = rlIn;
    this.rlOlderEntries = rlOlderEntries;
    this.rlOut = rlOut;
    this.rlSelection = rlSelection;
    this.rlToolbar = rlToolbar;
    this.top = top;
    this.tvBalance = tvBalance;
    this.tvCount = tvCount;
    this.tvCount1 = tvCount1;
    this.tvDate = tvDate;
    this.tvIN = tvIN;
    this.tvInTotal = tvInTotal;
    this.tvOUT = tvOUT;
    this.tvOlderEntries = tvOlderEntries;
    this.tvOutTotal = tvOutTotal;
    this.tvTodayBalance = tvTodayBalance;
    this.tvTodayDate = tvTodayDate;
    this.txtTop = txtTop;
    this.vBack = vBack;
    this.vCenter = vCenter;
    this.vLayer = vLayer;
    this.views = views;
  }

  /**
   * Returns RelativeLayout rather than View, a narrower return type than the one ViewBinding
   * declares, so callers get layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root therefore gets no layout params from a
   * container, and the caller must place it in a window or view tree.
   */
  @NonNull
  public static ActivityCashRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true,
   * parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityCashRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that attaching is done separately below. A non-null
    // parent is still used by the inflater to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_cash_register, parent, false);
    // The root is added to parent before bind runs, so if bind then throws, the root is already
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is what bind needs.
    return bind(root);
  }

  /**
   * Requires rootView to be the top-level view of a tree holding every ID below, and to be a
   * RelativeLayout. Each lookup's result is assigned to a variable of a specific widget type. If
   * the view under an ID has a different class, that implicit cast throws ClassCastException
   * rather than the NullPointerException at the end.
   */
  @NonNull
  public static ActivityCashRegisterBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that was not found.
    int id;
    // A labeled block: any failed lookup breaks out to the code after it and skips construction,
    // and the only way out of the block without a break is the return at its end. Lookups run top
    // to bottom, so when several IDs are absent, the first in this order is the one reported.
    // Example: if both ibPDF and tvIN were missing, the break happens with id equal to R.id.ibPDF,
    // and the message names ibPDF.
    missingId: {
      id = R.id.btnRestore;
      // findChildViewById searches beneath rootView, and a null result means no view with this ID
      // was found there. The same lookup-and-check pattern repeats for every field.
      Button btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btnTutorial;
      Button btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.center;
      TextView center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibClear;
      ImageButton ibClear = ViewBindings.findChildViewById(rootView, id);
      if (ibClear == null) {
        break missingId;
      }

      id = R.id.ibFilters;
      ImageButton ibFilters = ViewBindings.findChildViewById(rootView, id);
      if (ibFilters == null) {
        break missingId;
      }

      id = R.id.ibPDF;
      ImageButton ibPDF = ViewBindings.findChildViewById(rootView, id);
      if (ibPDF == null) {
        break missingId;
      }

      id = R.id.ivAnimation;
      ImageView ivAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimation == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.linearArrow;
      LinearLayout linearArrow = ViewBindings.findChildViewById(rootView, id);
      if (linearArrow == null) {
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

      id = R.id.linearButtons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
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

      id = R.id.linearIN;
      LinearLayout linearIN = ViewBindings.findChildViewById(rootView, id);
      if (linearIN == null) {
        break missingId;
      }

      id = R.id.linearNoEntry;
      LinearLayout linearNoEntry = ViewBindings.findChildViewById(rootView, id);
      if (linearNoEntry == null) {
        break missingId;
      }

      id = R.id.linearOUT;
      LinearLayout linearOUT = ViewBindings.findChildViewById(rootView, id);
      if (linearOUT == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      LinearLayout linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      // The result is assigned to a RelativeLayout, matching the field's declared type.
      id = R.id.linearSearch;
      RelativeLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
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

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.linearno;
      LinearLayout linearno = ViewBindings.findChildViewById(rootView, id);
      if (linearno == null) {
        break missingId;
      }

      // progressBar and linearProgress are both required here, like every other view, even if a
      // screen state hides one of them.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The RecyclerView is looked up like any other view; its adapter and layout manager are not
      // set here and must be supplied by the caller.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rlIn;
      LinearLayout rlIn = ViewBindings.findChildViewById(rootView, id);
      if (rlIn == null) {
        break missingId;
      }

      id = R.id.rlOlderEntries;
      RelativeLayout rlOlderEntries = ViewBindings.findChildViewById(rootView, id);
      if (rlOlderEntries == null) {
        break missingId;
      }

      id = R.id.rlOut;
      LinearLayout rlOut = ViewBindings.findChildViewById(rootView, id);
      if (rlOut == null) {
        break missingId;
      }

      // The underscore IDs rl_selection and rl_toolbar feed the camel-case variables rlSelection
      // and rlToolbar.
      id = R.id.rl_selection;
      RelativeLayout rlSelection = ViewBindings.findChildViewById(rootView, id);
      if (rlSelection == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      LinearLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      // tv_count fills the variable tvCount.
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // This second count view, under the ID tvCount, fills tvCount1. Both are distinct required
      // views.
      id = R.id.tvCount;
      TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvIN;
      TextView tvIN = ViewBindings.findChildViewById(rootView, id);
      if (tvIN == null) {
        break missingId;
      }

      id = R.id.tvInTotal;
      TextView tvInTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvInTotal == null) {
        break missingId;
      }

      id = R.id.tvOUT;
      TextView tvOUT = ViewBindings.findChildViewById(rootView, id);
      if (tvOUT == null) {
        break missingId;
      }

      id = R.id.tvOlderEntries;
      TextView tvOlderEntries = ViewBindings.findChildViewById(rootView, id);
      if (tvOlderEntries == null) {
        break missingId;
      }

      id = R.id.tvOutTotal;
      TextView tvOutTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTotal == null) {
        break missingId;
      }

      id = R.id.tvTodayBalance;
      TextView tvTodayBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayBalance == null) {
        break missingId;
      }

      id = R.id.tvTodayDate;
      TextView tvTodayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDate == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // vBack, vCenter and views are read as plain View, so this check tests only presence, not
      // widget class.
      id = R.id.vBack;
      View vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vCenter;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      // Unlike its neighbours vBack and vCenter, vLayer is typed RelativeLayout, so the view under
      // this ID must be one.
      id = R.id.vLayer;
      RelativeLayout vLayer = ViewBindings.findChildViewById(rootView, id);
      if (vLayer == null) {
        break missingId;
      }

      // Last lookup. Adding a view means adding a lookup in this block, a field, a constructor
      // parameter and a matching argument in the return below.
      id = R.id.views;
      View views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast needs rootView to be a
      // RelativeLayout; any other class throws ClassCastException here, after all lookups have
      // already passed.
      return new ActivityCashRegisterBinding((RelativeLayout) rootView, btnRestore, btnTutorial,
          center, etSearch, ibBack, ibClear, ibFilters, ibPDF, ivAnimation, ivClear, ivSearch,
          linearArrow, linearBill, linearBin, linearBottom, linearButtons, linearCash, linearExpense,
          linearIN, linearNoEntry, linearOUT, linearProgress, linearSearch, linearStaff, linearStock,
          linearTop, linearno, progressBar, recyclerView, rlBottom, rlHead, rlIn, rlOlderEntries,
          rlOut, rlSelection, rlToolbar, top, tvBalance, tvCount, tvCount1, tvDate, tvIN, tvInTotal,
          tvOUT, tvOlderEntries, tvOutTotal, tvTodayBalance, tvTodayDate, txtTop, vBack, vCenter,
          vLayer, views);
    }
    // Reached only through break missingId. getResourceName turns the numeric ID into its full
    // name in the form package:type/entry, such as com.eldetec.digikhata:id/tvIN. It would itself
    // throw Resources.NotFoundException if these resources did not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding. The message names only the first missing view in lookup order, so fixing one
    // ID may reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
