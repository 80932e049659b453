/*
 * Gathers every widget of the item report screen layout into typed, final public fields, so
 * callers reach each view directly instead of searching the tree by id. Both inflate methods end
 * in bind, and bind can also take a root that was inflated elsewhere. bind looks up all 46
 * required children in a fixed order and stops at the first one that is missing. It calls the
 * private constructor only when every lookup has succeeded, so a binding never holds a null view.
 * After that the object has no mutable state, and all its fields point into the one root hierarchy
 * they were found in.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Declared final and given only a private constructor, so instances come only from bind, directly
 * or through inflate; implementing ViewBinding lets code that accepts any binding reach the top
 * view through getRoot.
 */
public final class ActivityItemReportBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed RelativeLayout because bind casts the root it
   * receives to that class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageButton backB;

  @NonNull
  public final TextView centre;

  @NonNull
  public final CardView cvThumb;

  @NonNull
  public final EditText etHidden;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView givegot;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSortArrow;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout linearEnd;

  @NonNull
  public final LinearLayout linearGave;

  @NonNull
  public final LinearLayout linearGot;

  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final LinearLayout linearStart;

  @NonNull
  public final LinearLayout linearStock;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final TextView mainDate;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  /**
   * Found under the layout id recycler_view, not recyclerView, so a search of the layout for the
   * field name will not find it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView repoDate;

  @NonNull
  public final TextView repoName;

  @NonNull
  public final TextView repoggave;

  @NonNull
  public final TextView repoggot;

  @NonNull
  public final Spinner reportSpinner;

  /**
   * Typed LinearLayout, matching the lookup in bind; if the layout element's class changes, this
   * field, the constructor parameter and that lookup must all change together, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSorting;

  @NonNull
  public final RelativeLayout rlSpinner;

  /**
   * Found under the layout id rl_toolbar.
   */
  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RelativeLayout second;

  @NonNull
  public final Button sort;

  @NonNull
  public final TextView sub;

  @NonNull
  public final RelativeLayout topBalance;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvSpinner;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView txStDate;

  @NonNull
  public final TextView txtTop;

  /**
   * Typed as plain View together with view1, so callers need a cast to use anything beyond View
   * methods.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  private ActivityItemReportBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull ImageButton backB, @NonNull TextView centre, @NonNull CardView cvThumb,
      @NonNull EditText etHidden, @NonNull EditText etSearch, @NonNull TextView givegot,
      @NonNull ImageView ivArrow, @NonNull ImageView ivClear, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSortArrow, @NonNull ImageView ivThumb, @NonNull LinearLayout linearEnd,
      @NonNull LinearLayout linearGave, @NonNull LinearLayout linearGot,
      @NonNull LinearLayout linearReport, @NonNull LinearLayout linearShare,
      @NonNull LinearLayout linearStart, @NonNull LinearLayout linearStock,
      @NonNull LinearLayout linearTop, @NonNull TextView mainDate, @NonNull TextView name,
      @NonNull TextView phone, @NonNull RecyclerView recyclerView, @NonNull TextView repoDate,
      @NonNull TextView repoName, @NonNull TextView repoggave, @NonNull TextView repoggot,
      @NonNull Spinner reportSpinner, @NonNull LinearLayout rlBottom,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSorting,
      @NonNull RelativeLayout rlSpinner, @NonNull RelativeLayout rlToolbar,
      @NonNull RelativeLayout second, @NonNull Button sort, @NonNull TextView sub,
      @NonNull RelativeLayout topBalance, @NonNull TextView tvBalance, @NonNull TextView tvEnd,
      @NonNull TextView tvSpinner, @NonNull TextView tvStart, @NonNull TextView txStDate,
      @NonNull TextView txtTop, @NonNull View view, @NonNull View view1) {
    // Plain stores only: no view is changed, listened to or copied, so building the binding has no
    // visible effect on the screen.
    this.rootView = rootView;
    this.amount = amount;
    this.backB = backB;
    this.centre = centre;
    this.cvThumb = cvThumb;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.givegot = givegot;
    this.ivArrow = ivArrow;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.ivSortArrow = ivSortArrow;
    this.ivThumb = ivThumb;
    this.linearEnd = linearEnd;
    this.linearGave = linearGave;
    this.linearGot = linearGot;
    this.linearReport = linearReport;
    this.linearShare = linearShare;
    this.linearStart = linearStart;
    this.linearStock = linearStock;
    this.linearTop = linearTop;
    this.mainDate = mainDate;
    this.name = name;
    this.phone = phone;
    this.recyclerView = recyclerView;
    this.repoDate = repoDate;
    this.repoName = repoName;
    this.repoggave = repoggave;
    this.repoggot = repoggot;
    this.reportSpinner = reportSpinner;
    this.rlBottom = rlBottom;
    this.rlSearch = rlSearch;
    this.rlSorting = rlSorting;
    this.rlSpinner = rlSpinner;
    this.rlToolbar = rlToolbar;
    this.second = second;
    this.sort = sort;
    this.sub = sub;
    this.topBalance = topBalance;
    this.tvBalance = tvBalance;
    this.tvEnd = tvEnd;
    this.tvSpinner = tvSpinner;
    this.tvStart = tvStart;
    this.txStDate = txStDate;
    this.txtTop = txtTop;
    this.view = view;
    this.view1 = view1;
  }

  /**
   * Returns the exact root passed to bind. It is the view to attach or display; the other fields
   * are its descendants.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so nothing is attached and the layout's root attributes are not
   * resolved against a parent's layout params; the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so inflate returns the
    // layout's own root rather than the parent. The parent, when given, still supplies layout
    // params for that root.
    View root = inflater.inflate(R.layout.activity_item_report, parent, false);
    // Attaching is done by hand so that bind below always gets the layout root. Precondition:
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, and with attachToParent true the root has already been
    // added to parent by then.
    return bind(root);
  }

  /**
   * Takes a root that has already been inflated, by inflate or by any other code. Each child is
   * found with ViewBindings.findChildViewById, which searches the root's descendants for the id.
   * The result is either a fully filled binding or a NullPointerException; no partial object is
   * returned.
   */
  @NonNull
  public static ActivityItemReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the exception
    // code, while id still holds the value that failed.
    missingId: {
      id = R.id.amount;
      // findChildViewById is generic and takes its type from the assignment target, so if the view
      // with this id is of another class, a ClassCastException is thrown on this line instead of
      // the missing-view error.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        // Lookups run in the order of the field names, so only the first missing id is reported:
        // if both ivClear and sort were absent, the message would name ivClear and sort would
        // never be checked.
        break missingId;
      }

      id = R.id.backB;
      ImageButton backB = ViewBindings.findChildViewById(rootView, id);
      if (backB == null) {
        break missingId;
      }

      id = R.id.centre;
      TextView centre = ViewBindings.findChildViewById(rootView, id);
      if (centre == null) {
        break missingId;
      }

      id = R.id.cvThumb;
      CardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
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

      id = R.id.givegot;
      TextView givegot = ViewBindings.findChildViewById(rootView, id);
      if (givegot == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.id.ivSortArrow;
      ImageView ivSortArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSortArrow == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.linearEnd;
      LinearLayout linearEnd = ViewBindings.findChildViewById(rootView, id);
      if (linearEnd == null) {
        break missingId;
      }

      id = R.id.linearGave;
      LinearLayout linearGave = ViewBindings.findChildViewById(rootView, id);
      if (linearGave == null) {
        break missingId;
      }

      id = R.id.linearGot;
      LinearLayout linearGot = ViewBindings.findChildViewById(rootView, id);
      if (linearGot == null) {
        break missingId;
      }

      id = R.id.linearReport;
      LinearLayout linearReport = ViewBindings.findChildViewById(rootView, id);
      if (linearReport == null) {
        break missingId;
      }

      id = R.id.linearShare;
      LinearLayout linearShare = ViewBindings.findChildViewById(rootView, id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.linearStart;
      LinearLayout linearStart = ViewBindings.findChildViewById(rootView, id);
      if (linearStart == null) {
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

      id = R.id.mainDate;
      TextView mainDate = ViewBindings.findChildViewById(rootView, id);
      if (mainDate == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The layout id is recycler_view, while the field and local variable are named recyclerView.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.repoDate;
      TextView repoDate = ViewBindings.findChildViewById(rootView, id);
      if (repoDate == null) {
        break missingId;
      }

      id = R.id.repoName;
      TextView repoName = ViewBindings.findChildViewById(rootView, id);
      if (repoName == null) {
        break missingId;
      }

      id = R.id.repoggave;
      TextView repoggave = ViewBindings.findChildViewById(rootView, id);
      if (repoggave == null) {
        break missingId;
      }

      id = R.id.repoggot;
      TextView repoggot = ViewBindings.findChildViewById(rootView, id);
      if (repoggot == null) {
        break missingId;
      }

      id = R.id.reportSpinner;
      Spinner reportSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reportSpinner == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlSorting;
      RelativeLayout rlSorting = ViewBindings.findChildViewById(rootView, id);
      if (rlSorting == null) {
        break missingId;
      }

      id = R.id.rlSpinner;
      RelativeLayout rlSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rlSpinner == null) {
        break missingId;
      }

      // The layout id is rl_toolbar, while the field is named rlToolbar.
      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.second;
      RelativeLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.sort;
      Button sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.topBalance;
      RelativeLayout topBalance = ViewBindings.findChildViewById(rootView, id);
      if (topBalance == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvSpinner;
      TextView tvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinner == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.txStDate;
      TextView txStDate = ViewBindings.findChildViewById(rootView, id);
      if (txStDate == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // The last two lookups are typed as plain View, so any widget class with these ids passes
      // without a cast error.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all 46 lookups returned non-null. The cast needs the root itself to be a
      // RelativeLayout; any other root class throws ClassCastException here, after every child was
      // found.
      return new ActivityItemReportBinding((RelativeLayout) rootView, amount, backB, centre,
          cvThumb, etHidden, etSearch, givegot, ivArrow, ivClear, ivSearch, ivSortArrow, ivThumb,
          linearEnd, linearGave, linearGot, linearReport, linearShare, linearStart, linearStock,
          linearTop, mainDate, name, phone, recyclerView, repoDate, repoName, repoggave, repoggot,
          reportSpinner, rlBottom, rlSearch, rlSorting, rlSpinner, rlToolbar, second, sort, sub,
          topBalance, tvBalance, tvEnd, tvSpinner, tvStart, txStDate, txtTop, view, view1);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so a missing amount
    // view shows up as com.eldetec.digikhata:id/amount, which is easier to trace than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers of bind and inflate never have to
    // null-check the binding itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
