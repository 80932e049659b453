/*
 * Holds typed references to the views of the fragment_attandance layout, so callers can reach them
 * without repeated id lookups. A caller either inflates the layout through one of the inflate
 * overloads, which then delegate to bind, or passes an already inflated root straight to bind.
 * bind looks up each required child id in a fixed order and builds an instance only when all of
 * them are found; otherwise it throws, naming the first missing id. Every reference is set once in
 * the private constructor, and getRoot hands back the root RelativeLayout that bind received.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot; instances come only
 * from bind, because the constructor is private.
 */
public final class FragmentAttandanceBinding implements ViewBinding {
  /**
   * The root passed to bind, already cast to RelativeLayout; kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and non-null: bind returns an instance only after every lookup
   * succeeded, so callers can dereference these without null checks.
   */
  @NonNull
  public final ImageView ImgPerson;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnPresent;

  @NonNull
  public final Button btnTutorial;

  @NonNull
  public final CoordinatorLayout conrdinate;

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
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final LinearLayout linearSalary;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayout linearget;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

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
  public final TextView tvtxt;

  @NonNull
  public final TextView txAddCus;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final View vCenter;

  /**
   * Takes the views in the same order bind found them and stores each one without further checks;
   * the non-null guarantee rests on bind, its only caller.
   */
  private FragmentAttandanceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ImgPerson,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnPresent, @NonNull Button btnTutorial,
      @NonNull CoordinatorLayout conrdinate, @NonNull RelativeLayout date,
      @NonNull EditText etHidden, @NonNull EditText etSearch, @NonNull ImageButton ibFilters,
      @NonNull ImageButton ibPDF, @NonNull ImageView ivClear, @NonNull ImageView ivDateBack,
      @NonNull ImageView ivDateNext, @NonNull ImageView ivSearch,
      @NonNull LinearLayout linearAddStaff, @NonNull LinearLayout linearButtons,
      @NonNull LinearLayout linearNO, @NonNull LinearLayout linearReport,
      @NonNull LinearLayout linearSalary, @NonNull LinearLayout linearSearch,
      @NonNull LinearLayout linearget, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSearch, @NonNull TextView tvGet,
      @NonNull TextView tvGive, @NonNull TextView tvGreen, @NonNull TextView tvNO,
      @NonNull TextView tvRed, @NonNull TextView tvtxt, @NonNull TextView txAddCus,
      @NonNull TextView txtdate, @NonNull View vCenter) {
    this.rootView = rootView;
    this.ImgPerson = ImgPerson;
    this.appBarLayout = appBarLayout;
    this.btnPresent = btnPresent;
    this.btnTutorial = btnTutorial;
    this.conrdinate = conrdinate;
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
    this.linearButtons = linearButtons;
    this.linearNO = linearNO;
    this.linearReport = linearReport;
    this.linearSalary = linearSalary;
    this.linearSearch = linearSearch;
    this.linearget = linearget;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.tvGet = tvGet;
    this.tvGive = tvGive;
    this.tvGreen = tvGreen;
    this.tvNO = tvNO;
    this.tvRed = tvRed;
    this.tvtxt = tvtxt;
    this.txAddCus = txAddCus;
    this.txtdate = txtdate;
    this.vCenter = vCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root, the same view that was passed to bind, not a fresh inflation.
    return rootView;
  }

  @NonNull
  public static FragmentAttandanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params for the root, and the root
    // is left detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttandanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so the parent only
    // supplies layout params here and attachment happens separately below.
    View root = inflater.inflate(R.layout.fragment_attandance, parent, false);
    // A non-null parent is required whenever attachToParent is true, since addView is then called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned fields refer to the views now inside the
    // parent's hierarchy.
    return bind(root);
  }

  @NonNull
  public static FragmentAttandanceBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up; after a break it still holds the id that failed,
    // which the error message below resolves.
    int id;
    // Labelled block used as a single exit for all failed lookups: any null result breaks out to
    // the throw, and only full success reaches the return inside.
    missingId: {
      id = R.id.ImgPerson;
      // findChildViewById searches under rootView for the id and returns null when it is absent;
      // the assignment fixes the expected type, so a view of another class under that id fails
      // with a ClassCastException rather than null.
      ImageView ImgPerson = ViewBindings.findChildViewById(rootView, id);
      if (ImgPerson == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnPresent;
      Button btnPresent = ViewBindings.findChildViewById(rootView, id);
      if (btnPresent == null) {
        break missingId;
      }

      id = R.id.btnTutorial;
      Button btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.conrdinate;
      CoordinatorLayout conrdinate = ViewBindings.findChildViewById(rootView, id);
      if (conrdinate == null) {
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Lookups run in field order, and that order only decides which id is reported when several
      // are missing; with both recyclerView and tvGet absent, the message names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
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

      id = R.id.tvtxt;
      TextView tvtxt = ViewBindings.findChildViewById(rootView, id);
      if (tvtxt == null) {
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

      // vCenter is requested as a plain View, so any view class under that id satisfies this
      // lookup.
      id = R.id.vCenter;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast requires the inflated root
      // itself to be a RelativeLayout, which none of the child checks above tests.
      return new FragmentAttandanceBinding((RelativeLayout) rootView, ImgPerson, appBarLayout,
          btnPresent, btnTutorial, conrdinate, date, etHidden, etSearch, ibFilters, ibPDF, ivClear,
          ivDateBack, ivDateNext, ivSearch, linearAddStaff, linearButtons, linearNO, linearReport,
          linearSalary, linearSearch, linearget, progress, recyclerView, rlSearch, tvGet, tvGive,
          tvGreen, tvNO, tvRed, tvtxt, txAddCus, txtdate, vCenter);
    }
    // Turns the stored int id into its full resource name, a package prefix followed by id/tvGet
    // when tvGet was the first missing view, so the failure is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with a NullPointerException rather than returning a partly filled binding, so a
    // layout lacking any required view is caught at bind time, not at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
