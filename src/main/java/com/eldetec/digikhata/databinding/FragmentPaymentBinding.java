/*
 * Wraps the view tree of the fragment_payment layout in an object whose thirty-eight public final
 * fields each hold one child view found by id, mixing Material, AndroidX and framework widget
 * types. The inflate methods inflate the layout and pass its root to bind; bind can also be called
 * on a root the caller already has. bind looks up every id in a fixed order, stops at the first
 * one it cannot find and throws with that id's resource name, so a returned binding never holds a
 * null field. Several ids, such as etSearch, ivClear, recyclerView, linearNO and tvNO, are the
 * same R.id constants the payable binding uses, each resolved within its own layout's tree.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Immutable once built: all fields are final and set once in the constructor, so replacing a view
 * in the tree later does not update the binding.
 */
public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; it is returned by getRoot and is never looked
   * up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the Material AppBarLayout, so the layout must declare that class or a subclass under
   * this id for bind to succeed.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnTutorial;

  /**
   * Held as an AndroidX CoordinatorLayout; a view of another class under this id fails the lookup
   * with ClassCastException rather than a null check.
   */
  @NonNull
  public final CoordinatorLayout cordinate;

  @NonNull
  public final RelativeLayout date;

  @NonNull
  public final EditText etHidden;

  @NonNull
  public final EditText etSearch;

  /**
   * ImageButton is a subclass of ImageView, so a plain ImageView under ibFilters or ibPDF would
   * not satisfy this field's type.
   */
  @NonNull
  public final ImageButton ibFilters;

  @NonNull
  public final ImageButton ibPDF;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivDateBack;

  @NonNull
  public final ImageView ivDateNext;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearPaySalary;

  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final LinearLayout linearSalary;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayout linearget;

  @NonNull
  public final LinearLayout linearrec;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlHeading;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvDue;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView txAddCus;

  @NonNull
  public final TextView txEntries;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtGave;

  @NonNull
  public final TextView txtGot;

  @NonNull
  public final TextView txtdate;

  /**
   * vCenter and view are typed as plain View, so any widget class under those ids passes the
   * lookup; callers must cast themselves to use anything more specific.
   */
  @NonNull
  public final View vCenter;

  @NonNull
  public final View view;

  /**
   * Takes the root plus thirty-seven children in exactly the field order; since many arguments
   * share a type, a call that swaps two TextViews or two LinearLayouts still compiles but binds
   * the wrong views, so bind's call must keep this order.
   */
  private FragmentPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnTutorial,
      @NonNull CoordinatorLayout cordinate, @NonNull RelativeLayout date,
      @NonNull EditText etHidden, @NonNull EditText etSearch, @NonNull ImageButton ibFilters,
      @NonNull ImageButton ibPDF, @NonNull ImageView ivClear, @NonNull ImageView ivDateBack,
      @NonNull ImageView ivDateNext, @NonNull ImageView ivSearch,
      @NonNull LinearLayout linearButtons, @NonNull LinearLayout linearNO,
      @NonNull LinearLayout linearPaySalary, @NonNull LinearLayout linearReport,
      @NonNull LinearLayout linearSalary, @NonNull LinearLayout linearSearch,
      @NonNull LinearLayout linearget, @NonNull LinearLayout linearrec,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlHeading, @NonNull RelativeLayout rlSearch, @NonNull TextView tvDue,
      @NonNull TextView tvGet, @NonNull TextView tvGive, @NonNull TextView tvGreen,
      @NonNull TextView tvNO, @NonNull TextView tvRed, @NonNull TextView txAddCus,
      @NonNull TextView txEntries, @NonNull TextView txt, @NonNull TextView txtGave,
      @NonNull TextView txtGot, @NonNull TextView txtdate, @NonNull View vCenter,
      @NonNull View view) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnTutorial = btnTutorial;
    this.cordinate = cordinate;
    this.date = date;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ibFilters = ibFilters;
    this.ibPDF = ibPDF;
    this.ivClear = ivClear;
    this.ivDateBack = ivDateBack;
    this.ivDateNext = ivDateNext;
    this.ivSearch = ivSearch;
    this.linearButtons = linearButtons;
    this.linearNO = linearNO;
    this.linearPaySalary = linearPaySalary;
    this.linearReport = linearReport;
    this.linearSalary = linearSalary;
    this.linearSearch = linearSearch;
    this.linearget = linearget;
    this.linearrec = linearrec;
    this.recyclerView = recyclerView;
    this.rl = rl;
    this.rlHeading = rlHeading;
    this.rlSearch = rlSearch;
    this.tvDue = tvDue;
    this.tvGet = tvGet;
    this.tvGive = tvGive;
    this.tvGreen = tvGreen;
    this.tvNO = tvNO;
    this.tvRed = tvRed;
    this.txAddCus = txAddCus;
    this.txEntries = txEntries;
    this.txt = txt;
    this.txtGave = txtGave;
    this.txtGot = txtGot;
    this.txtdate = txtdate;
    this.vCenter = vCenter;
    this.view = view;
  }

  /**
   * Returns the stored root rather than looking it up, so it is the same object bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the root ends up detached and
   * without container layout params.
   */
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then calls addView itself, so bind always receives the inflated
   * root regardless of attachToParent; a null parent with attachToParent true throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is still passed so the inflater can create layout params matching the parent's type
    // for the root.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains every required id below it; the lookup
   * searches the root's children and their subtrees, not the root view itself.
   */
  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed check breaks out of this labeled block with id set to that lookup's id; only a
    // full pass reaches the return, so control never falls through to the throw after success.
    missingId: {
      // The lookup order fixes which id the exception reports: when both appBarLayout and view are
      // missing, only appBarLayout is named, because it is checked first.
      id = R.id.appBarLayout;
      // The lookup's result type is inferred from the local variable, so a view of an incompatible
      // class under this id throws ClassCastException here instead of yielding null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnTutorial;
      Button btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.cordinate;
      CoordinatorLayout cordinate = ViewBindings.findChildViewById(rootView, id);
      if (cordinate == null) {
        break missingId;
      }

      id = R.id.date;
      RelativeLayout date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.etHidden;
      EditText etHidden = ViewBindings.findChildViewById(rootView, id);
      if (etHidden == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivDateBack;
      ImageView ivDateBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDateBack == null) {
        break missingId;
      }

      id = R.id.ivDateNext;
      ImageView ivDateNext = ViewBindings.findChildViewById(rootView, id);
      if (ivDateNext == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.linearButtons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.linearNO;
      LinearLayout linearNO = ViewBindings.findChildViewById(rootView, id);
      if (linearNO == null) {
        break missingId;
      }

      id = R.id.linearPaySalary;
      LinearLayout linearPaySalary = ViewBindings.findChildViewById(rootView, id);
      if (linearPaySalary == null) {
        break missingId;
      }

      id = R.id.linearReport;
      LinearLayout linearReport = ViewBindings.findChildViewById(rootView, id);
      if (linearReport == null) {
        break missingId;
      }

      id = R.id.linearSalary;
      LinearLayout linearSalary = ViewBindings.findChildViewById(rootView, id);
      if (linearSalary == null) {
        break missingId;
      }

      id = R.id.linearSearch;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.linearget;
      LinearLayout linearget = ViewBindings.findChildViewById(rootView, id);
      if (linearget == null) {
        break missingId;
      }

      id = R.id.linearrec;
      LinearLayout linearrec = ViewBindings.findChildViewById(rootView, id);
      if (linearrec == null) {
        break missingId;
      }

      // recyclerView is checked after all LinearLayout lookups, so a layout missing both linearrec
      // and recyclerView reports linearrec.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rlHeading;
      RelativeLayout rlHeading = ViewBindings.findChildViewById(rootView, id);
      if (rlHeading == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tvDue;
      TextView tvDue = ViewBindings.findChildViewById(rootView, id);
      if (tvDue == null) {
        break missingId;
      }

      id = R.id.tvGet;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tvGive;
      TextView tvGive = ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      id = R.id.tvGreen;
      TextView tvGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvGreen == null) {
        break missingId;
      }

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.tvRed;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.txAddCus;
      TextView txAddCus = ViewBindings.findChildViewById(rootView, id);
      if (txAddCus == null) {
        break missingId;
      }

      id = R.id.txEntries;
      TextView txEntries = ViewBindings.findChildViewById(rootView, id);
      if (txEntries == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtGave;
      TextView txtGave = ViewBindings.findChildViewById(rootView, id);
      if (txtGave == null) {
        break missingId;
      }

      id = R.id.txtGot;
      TextView txtGot = ViewBindings.findChildViewById(rootView, id);
      if (txtGot == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      // The two plain View lookups come last; any view class under these ids is accepted, and only
      // a missing id stops bind here.
      id = R.id.vCenter;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all thirty-seven child lookups succeeded; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentPaymentBinding((RelativeLayout) rootView, appBarLayout, btnTutorial,
          cordinate, date, etHidden, etSearch, ibFilters, ibPDF, ivClear, ivDateBack, ivDateNext,
          ivSearch, linearButtons, linearNO, linearPaySalary, linearReport, linearSalary,
          linearSearch, linearget, linearrec, recyclerView, rl, rlHeading, rlSearch, tvDue, tvGet,
          tvGive, tvGreen, tvNO, tvRed, txAddCus, txEntries, txt, txtGave, txtGot, txtdate,
          vCenter, view);
    }
    // Converts the failing numeric id into its package:type/entry resource name; getResourceName
    // throws Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as NullPointerException with the resource name appended, so the failure
    // names the exact view that the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
