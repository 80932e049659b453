/*
 * Gives typed, non-null access to the views of the fragment_satff_report layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated tree to bind. Both paths end in bind, which looks up each required
 * child by id and only then calls the private constructor. Because the constructor is reached only
 * after every lookup succeeds, each public field holds a real view and no half-filled binding is
 * ever returned. If an id is absent, bind instead throws a NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * All view references are final and set once at construction, so a binding stays tied to one
 * inflated tree; inflating the layout again needs a new binding object.
 */
public final class FragmentSatffReportBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type from View
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnTutorial;

  @NonNull
  public final RelativeLayout date;

  @NonNull
  public final EditText etHidden;

  @NonNull
  public final EditText etSearch;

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
  public final LinearLayout linearAddStaff;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayout linearpdf;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView txAddCus;

  @NonNull
  public final TextView txtdate;

  /**
   * Private so that instances come only from bind, after each view has been found; it stores its
   * arguments and performs no checks of its own.
   */
  private FragmentSatffReportBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnTutorial,
      @NonNull RelativeLayout date, @NonNull EditText etHidden, @NonNull EditText etSearch,
      @NonNull ImageButton ibFilters, @NonNull ImageButton ibPDF, @NonNull ImageView ivClear,
      @NonNull ImageView ivDateBack, @NonNull ImageView ivDateNext, @NonNull ImageView ivSearch,
      @NonNull LinearLayout linearAddStaff, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearButtons, @NonNull LinearLayout linearNO,
      @NonNull LinearLayout linearSearch, @NonNull LinearLayout linearpdf,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rl,
      @NonNull RelativeLayout rlSearch, @NonNull TextView tvNO, @NonNull TextView txAddCus,
      @NonNull TextView txtdate) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnTutorial = btnTutorial;
    this.date = date;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ibFilters = ibFilters;
    this.ibPDF = ibPDF;
    this.ivClear = ivClear;
    this.ivDateBack = ivDateBack;
    this.ivDateNext = ivDateNext;
    this.ivSearch = ivSearch;
    this.linearAddStaff = linearAddStaff;
    this.linearBottom = linearBottom;
    this.linearButtons = linearButtons;
    this.linearNO = linearNO;
    this.linearSearch = linearSearch;
    this.linearpdf = linearpdf;
    this.recyclerView = recyclerView;
    this.rl = rl;
    this.rlSearch = rlSearch;
    this.tvNO = tvNO;
    this.txAddCus = txAddCus;
    this.txtdate = txtdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSatffReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach step, so the caller must place getRoot() into a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSatffReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater derive the root's layout params
    // from parent, while the actual attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_satff_report, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; when
    // it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, such as a root inflated elsewhere. The root
   * itself must be a RelativeLayout, or the cast in the return throws ClassCastException, and that
   * cast only runs after every lookup has passed.
   */
  @NonNull
  public static FragmentSatffReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, so control reaches the
    // throw below only on failure, with id still holding the id that failed. Lookups run in field
    // order: if etSearch and ivClear were both absent, the error would name etSearch.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so the cast to each variable's type happens at the
      // assignment. A view of another type under this id fails with ClassCastException rather than
      // with the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnTutorial;
      Button btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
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

      id = R.id.linearAddStaff;
      LinearLayout linearAddStaff = ViewBindings.findChildViewById(rootView, id);
      if (linearAddStaff == null) {
        break missingId;
      }

      // The field is linearBottom but the layout id is linear_bottom, so renaming either side must
      // keep this lookup in step.
      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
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

      id = R.id.linearSearch;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.linearpdf;
      LinearLayout linearpdf = ViewBindings.findChildViewById(rootView, id);
      if (linearpdf == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.txAddCus;
      TextView txAddCus = ViewBindings.findChildViewById(rootView, id);
      if (txAddCus == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      // Reached only when every lookup above has found a view. Many parameters share a type, so
      // swapping two arguments of the same type would still compile but bind the wrong views.
      return new FragmentSatffReportBinding((RelativeLayout) rootView, appBarLayout, btnTutorial,
          date, etHidden, etSearch, ibFilters, ibPDF, ivClear, ivDateBack, ivDateNext, ivSearch,
          linearAddStaff, linearBottom, linearButtons, linearNO, linearSearch, linearpdf,
          recyclerView, rl, rlSearch, tvNO, txAddCus, txtdate);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned after a failure, and the views already found are dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
